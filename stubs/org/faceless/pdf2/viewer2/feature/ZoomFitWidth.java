/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Knopf, der so zoomt, dass die Breite der Seiten die Breite neben dem senkrechten Rollbalken füllt.
 */
package org.faceless.pdf2.viewer2.feature;

import javax.swing.JScrollPane;

import org.faceless.pdf2.viewer2.DocumentPanel;
import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.ViewerWidget;

public class ZoomFitWidth extends ViewerWidget {
	@Override
	public void initialize(PDFViewer viewer) {
		super.initialize(viewer);
		setButton("ZoomFitWidth", e -> {
			DocumentPanel panel = getViewer().getActiveDocumentPanel();
			JScrollPane scroller = panel.getScrollPane();
			panel.setZoom(panel.getZoom() * (scroller.getWidth() - scroller.getVerticalScrollBar().getPreferredSize().width)
					/ panel.getViewport().getPreferredSize().width);
		});
	}
}
