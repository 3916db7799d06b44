/*
 * Ersatz für die kommerzielle PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Bild, das als JPEG in eine Seite kommt; "JPG=95" heißt JPEG mit der Qualität 0,95.
 */
package org.faceless.pdf2;

import java.awt.image.BufferedImage;

public class PDFImage {
	final BufferedImage image;
	final float quality;

	public PDFImage(BufferedImage image, String type) throws InterruptedException {
		this.image = image;
		this.quality = Integer.parseInt(type.substring(type.indexOf('=') + 1)) / 100f;
	}
}
