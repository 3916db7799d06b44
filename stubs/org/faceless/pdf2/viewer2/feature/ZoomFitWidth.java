/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Knopf, der so zoomt, dass die Breite der Seiten die sichtbare Breite füllt.
 */
package org.faceless.pdf2.viewer2.feature;

import org.faceless.pdf2.viewer2.DocumentPanel;
import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.ViewerWidget;

public class ZoomFitWidth extends ViewerWidget {
	@Override
	public void initialize(PDFViewer viewer) {
		super.initialize(viewer);
		setButton("ZoomFitWidth", e -> {
			DocumentPanel panel = getViewer().getActiveDocumentPanel();
			panel.setZoom(panel.getZoom() * panel.getScrollPane().getViewport().getWidth()
					/ panel.getViewport().getPreferredSize().width);
		});
	}
}
