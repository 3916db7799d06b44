/*
 * Ersatz für die kommerzielle PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein geöffnetes oder neues Dokument, getragen von einem PDDocument aus Apache PDFBox.
 */
package org.faceless.pdf2;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PDF {
	private final PDDocument document;

	/** ein neues, leeres Dokument */
	public PDF() {
		this(new PDFReader());
	}

	/** das Dokument des Lesers; ein leerer Leser ergibt ein Dokument ohne Seiten */
	public PDF(PDFReader reader) {
		document = reader.document != null ? reader.document : new PDDocument();
	}

	/** das PDFBox-Dokument, für den Viewer-Teil des Ersatzes */
	public PDDocument getDocument() {
		return document;
	}

	public int getNumberOfPages() {
		return document.getNumberOfPages();
	}

	public PDFPage getPage(int index) {
		return new PDFPage(this, document.getPage(index));
	}

	/** hängt eine neue Seite von width × height Punkten an */
	public PDFPage newPage(int width, int height) {
		PDPage page = new PDPage(new PDRectangle(width, height));
		document.addPage(page);
		return new PDFPage(this, page);
	}

	/**
	 * Only the version is used here; the library's output profile also sets allowed features.
	 */
	public void setOutputProfile(OutputProfile profile) {
		document.setVersion(profile.version);
	}

	/** schreibt das Dokument als PDF */
	public void render(OutputStream out) throws IOException {
		document.save(out);
	}
}
