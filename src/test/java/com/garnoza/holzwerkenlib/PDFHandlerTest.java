/*
 * Exercises PDFHandler's exports on a generated three-page PDF of 200 × 300 points. It covers
 * single-page and full rendering to JPEG, text extraction, a rasterized PDF and a sprite sheet.
 * All of these go into one target folder, set before the first export. A second test checks that a
 * missing file fails already at construction.
 */
package com.garnoza.holzwerkenlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Die Exporte des PDFHandlers: Seitenbilder, Text, gerasterte PDF, Sprite */
class PDFHandlerTest {

	/** Breite und Höhe eines JPEGs, ohne es zu dekodieren */
	private static int[] size(File jpg) throws Exception {
		try (ImageInputStream in = ImageIO.createImageInputStream(jpg)) {
			// Takes the first reader ImageIO offers; a file it cannot read as an image ends in a
			// NoSuchElementException here.
			ImageReader reader = ImageIO.getImageReaders(in).next();
			reader.setInput(in);
			return new int[] { reader.getWidth(0), reader.getHeight(0) };
		}
	}

	@Test
	void exportsWritePagesTextRasterizedPdfAndSprite(@TempDir File folder) throws Exception {
		File pdf = Gui.pdf(folder, "heft.pdf", "Erste Seite", "Zweite Seite", "Dritte Seite");
		PDFHandler handler = new PDFHandler(pdf.getPath(), "PDF_PASSWORD_PLACEHOLDER");
		File target = new File(folder, "export");
		handler.set_targetFolder(target);

		handler.renderPage(1, true);
		assertTrue(new File(target, "page2.jpg").exists());
		// Only the requested page is written: index 1 appears as page2.jpg, and no page0.jpg
		// exists yet.
		assertFalse(new File(target, "page0.jpg").exists());
		handler.renderAll();
		// 200 × 300 Punkte bei 200 dpi
		assertEquals(555, size(new File(target, "page0.jpg"))[0]);
		assertEquals(833, size(new File(target, "page0.jpg"))[1]);

		handler.extractText();
		String text = FileUtils.readFileToString(new File(target, "text.txt"), StandardCharsets.UTF_8);
		// Counts the <seite> markers: with limit -1 the split keeps empty pieces, so three markers
		// give four parts, e.g. "<seite>a<seite>b<seite>c" splits into "", a, b, c.
		assertEquals(3, text.split("<seite>", -1).length - 1);
		assertTrue(text.contains("<seite>Zweite Seite"));

		handler.rasterize();
		try (PDDocument rasterized = Loader.loadPDF(new File(target, "rasterized.pdf"))) {
			assertEquals(3, rasterized.getNumberOfPages());
			// eine Seite je Bild, 300 dpi
			assertEquals(833, rasterized.getPage(0).getMediaBox().getWidth());
			// At least one XObject in the page resources shows the page carries an image.
			assertTrue(rasterized.getPage(0).getResources().getXObjectNames().iterator().hasNext());
		}

		handler.createSpritesheet();
		// The sprite's size is pinned exactly, so any change to its layout or resolution changes
		// these two values.
		assertEquals(16580, size(new File(target, "sprite.jpg"))[0]);
		assertEquals(2343, size(new File(target, "sprite.jpg"))[1]);
	}

	@Test
	void fileThatCannotBeOpenedIsReported(@TempDir File folder) {
		// The constructor itself reports a missing file as IllegalArgumentException.
		assertThrows(IllegalArgumentException.class,
				() -> new PDFHandler(new File(folder, "fehlt.pdf").getPath(), "PDF_PASSWORD_PLACEHOLDER"));
	}
}
