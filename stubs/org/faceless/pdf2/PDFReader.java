/*
 * Ersatz für die kommerzielle PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * öffnet eine PDF-Datei mit Apache PDFBox.
 */
package org.faceless.pdf2;

import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PDFReader {
	PDDocument document;

	/** ein Leser ohne Dokument */
	public PDFReader() {
	}

	public PDFReader(File file, String password) throws IOException {
		document = Loader.loadPDF(file, password);
	}
}
