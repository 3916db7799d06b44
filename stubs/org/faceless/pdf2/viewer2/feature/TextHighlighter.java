/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * hebt jeden Treffer eines Musters auf der gezeigten Seite durchscheinend hervor, dort wo er steht
 * (Textpositionen von Apache PDFBox).
 */
package org.faceless.pdf2.viewer2.feature;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.faceless.pdf2.viewer2.DocumentPanel;
import org.faceless.pdf2.viewer2.ViewerFeature;

public class TextHighlighter extends ViewerFeature {
	private Pattern pattern;
	private final Map<Integer, List<Rectangle2D>> matches = new HashMap<>();

	public void setPattern(Pattern pattern) {
		this.pattern = pattern;
	}

	@Override
	protected void paintPage(Graphics2D g, DocumentPanel panel, int page, float scale) {
		g.setColor(new Color(255, 230, 0, 110));
		g.scale(scale, scale);
		for (Rectangle2D match : matches.computeIfAbsent(page, p -> find(panel.getPDF().getDocument(), p))) {
			g.fill(match);
		}
	}

	/** die Rechtecke der Treffer auf der Seite, in Punkten ab oben links */
	private List<Rectangle2D> find(PDDocument document, int page) {
		final StringBuilder text = new StringBuilder();
		final List<TextPosition> positions = new ArrayList<>();
		try {
			PDFTextStripper stripper = new PDFTextStripper() {
				@Override
				protected void writeString(String string, List<TextPosition> letters) {
					for (TextPosition letter : letters) {
						for (int i = 0; i < letter.getUnicode().length(); i++) {
							text.append(letter.getUnicode().charAt(i));
							positions.add(letter);
						}
					}
					text.append(' ');
					positions.add(null);
				}
			};
			stripper.setSortByPosition(true);
			stripper.setStartPage(page + 1);
			stripper.setEndPage(page + 1);
			stripper.getText(document);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		List<Rectangle2D> found = new ArrayList<>();
		Matcher matcher = pattern.matcher(text);
		while (matcher.find()) {
			Rectangle2D box = null;
			for (int i = matcher.start(); i < matcher.end(); i++) {
				TextPosition p = positions.get(i);
				if (p != null) {
					Rectangle2D letter = new Rectangle2D.Float(p.getXDirAdj(), p.getYDirAdj() - p.getHeightDir(),
							p.getWidthDirAdj(), p.getHeightDir());
					box = box == null ? letter : box.createUnion(letter);
				}
			}
			if (box != null) {
				found.add(box);
			}
		}
		return found;
	}
}
