/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * zeichnet die aktuelle Seite im Zoom ihres Panels, mit Apache PDFBox gerendert.
 */
package org.faceless.pdf2.viewer2;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

@SuppressWarnings("serial")
public class DocumentViewport extends JComponent {
	DocumentPanel panel;
	private Map<Integer, BufferedImage> images = new HashMap<>();
	private float imagesZoom;

	/** die Seiten, die nebeneinander stehen */
	public List<Integer> getPages() {
		return List.of(panel.getPageNumber());
	}

	/** das Bild der Seite im aktuellen Zoom; nur die gezeigten Seiten bleiben im Speicher */
	private BufferedImage image(int page) {
		float zoom = panel.getZoom();
		if (zoom != imagesZoom) {
			images.clear();
			imagesZoom = zoom;
		}
		images.keySet().retainAll(getPages());
		return images.computeIfAbsent(page, p -> panel.getParser().getPagePainter(p).getImage(72 * zoom));
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = new Dimension();
		for (int page : getPages()) {
			BufferedImage image = image(page);
			size.width += image.getWidth();
			size.height = Math.max(size.height, image.getHeight());
		}
		return size;
	}

	@Override
	protected void paintComponent(Graphics g) {
		int x = Math.max(0, (getWidth() - getPreferredSize().width) / 2);
		for (int page : getPages()) {
			BufferedImage image = image(page);
			g.drawImage(image, x, 0, null);
			Graphics2D pageGraphics = (Graphics2D) g.create(x, 0, image.getWidth(), image.getHeight());
			for (Object feature : panel.viewer.features) {
				((ViewerFeature) feature).paintPage(pageGraphics, panel, page, panel.getZoom());
			}
			pageGraphics.dispose();
			x += image.getWidth();
		}
	}
}
