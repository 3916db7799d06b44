/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Knopf, der zur letzten Seite springt.
 */
package org.faceless.pdf2.viewer2.feature;

import org.faceless.pdf2.viewer2.DocumentPanel;
import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.ViewerWidget;

public class PageLast extends ViewerWidget {
	@Override
	public void initialize(PDFViewer viewer) {
		super.initialize(viewer);
		setButton("PageLast", e -> {
			DocumentPanel panel = getViewer().getActiveDocumentPanel();
			panel.setPageNumber(panel.getPDF().getNumberOfPages() - 1);
		});
	}
}
