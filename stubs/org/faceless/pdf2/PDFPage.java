/*
 * Ersatz für die kommerzielle PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * eine Seite eines Dokuments, gezeichnet mit Apache PDFBox.
 */
package org.faceless.pdf2;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;

public class PDFPage {
	private final PDF pdf;
	final PDPage page;

	PDFPage(PDF pdf, PDPage page) {
		this.pdf = pdf;
		this.page = page;
	}

	/** zeichnet das Bild in das Rechteck von (x1, y1) bis (x2, y2) */
	public void drawImage(PDFImage image, float x1, float y1, float x2, float y2) {
		PDDocument document = pdf.getDocument();
		try (PDPageContentStream out = new PDPageContentStream(document, page, AppendMode.APPEND, true)) {
			out.drawImage(JPEGFactory.createFromImage(document, image.image, image.quality),
					Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
