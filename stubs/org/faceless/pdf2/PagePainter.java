/*
 * Ersatz für die kommerzielle PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * rendert eine Seite mit Apache PDFBox in ein Bild.
 */
package org.faceless.pdf2;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.pdfbox.rendering.ImageType;

public class PagePainter {
	private final PDFParser parser;
	private final int page;

	PagePainter(PDFParser parser, int page) {
		this.parser = parser;
		this.page = page;
	}

	public BufferedImage getImage(float dpi) {
		return getImage(dpi, PDFParser.RGB);
	}

	/** die Seite mit dpi Punkten je Zoll, im Farbmodell model */
	public BufferedImage getImage(float dpi, ColorModel model) {
		BufferedImage rendered;
		try {
			rendered = parser.renderer.renderImageWithDPI(page, dpi, ImageType.RGB);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		BufferedImage image = new BufferedImage(model,
				model.createCompatibleWritableRaster(rendered.getWidth(), rendered.getHeight()), false, null);
		Graphics2D g = image.createGraphics();
		g.drawImage(rendered, 0, 0, null);
		g.dispose();
		return image;
	}
}
