/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Menüpunkt, der so zoomt, dass die Höhe der Seiten die Höhe des Rollbereichs füllt.
 */
package org.faceless.pdf2.viewer2.feature;

import org.faceless.pdf2.viewer2.DocumentPanel;
import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.ViewerWidget;
import org.faceless.pdf2.viewer2.util.AppletCheckboxMenuItem;

public class ZoomFitHeight extends ViewerWidget {
	@Override
	public void initialize(PDFViewer viewer) {
		super.initialize(viewer);
		AppletCheckboxMenuItem item = new AppletCheckboxMenuItem();
		item.addActionListener(e -> {
			DocumentPanel panel = getViewer().getActiveDocumentPanel();
			panel.setZoom(panel.getZoom() * panel.getScrollPane().getHeight() / panel.getViewport().getPreferredSize().height);
		});
		setComponent("ZoomFitHeight", item);
	}
}
