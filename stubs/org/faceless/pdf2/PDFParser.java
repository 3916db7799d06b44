/*
 * Ersatz für die kommerzielle PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * rendert Seiten und liest ihren Text mit Apache PDFBox.
 */
package org.faceless.pdf2;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.IndexColorModel;

import org.apache.pdfbox.rendering.PDFRenderer;

public class PDFParser {
	/** ein Byte je Farbe, drei je Pixel */
	public static final ColorModel RGB = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false,
			false, Transparency.OPAQUE, DataBuffer.TYPE_BYTE);
	/** ein Byte je Pixel */
	public static final ColorModel GRAYSCALE = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_GRAY),
			false, false, Transparency.OPAQUE, DataBuffer.TYPE_BYTE);
	/** ein Bit je Pixel */
	public static final ColorModel BLACKANDWHITE = new IndexColorModel(1, 2, new byte[] { 0, -1 },
			new byte[] { 0, -1 }, new byte[] { 0, -1 });

	final PDF pdf;
	final PDFRenderer renderer;

	public PDFParser(PDF pdf) {
		this.pdf = pdf;
		this.renderer = new PDFRenderer(pdf.getDocument());
	}

	public PagePainter getPagePainter(int page) {
		return new PagePainter(this, page);
	}

	public PagePainter getPagePainter(PDFPage page) {
		return getPagePainter(pdf.getDocument().getPages().indexOf(page.page));
	}

	public PageExtractor getPageExtractor(int page) {
		return new PageExtractor(pdf, page);
	}
}
