/*
 * Ersatz für die kommerzielle PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * liest den Text einer Seite mit Apache PDFBox in Lesereihenfolge.
 */
package org.faceless.pdf2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.pdfbox.text.PDFTextStripper;

public class PageExtractor {
	private final PDF pdf;
	private final int page;

	PageExtractor(PDF pdf, int page) {
		this.pdf = pdf;
		this.page = page;
	}

	/** die Zeilen der Seite von oben nach unten, jede mit einem Leerzeichen am Ende */
	public Collection<Text> getTextInDisplayOrder() {
		PDFTextStripper stripper = new PDFTextStripper();
		stripper.setSortByPosition(true);
		stripper.setStartPage(page + 1);
		stripper.setEndPage(page + 1);
		Collection<Text> texts = new ArrayList<>();
		try {
			for (String line : stripper.getText(pdf.getDocument()).split("\\R")) {
				texts.add(new Text(line + " "));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return texts;
	}

	public static class Text {
		private final String text;

		Text(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
