/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Knopf, der zur Seite vor den gezeigten Seiten blättert.
 */
package org.faceless.pdf2.viewer2.feature;

import org.faceless.pdf2.viewer2.DocumentPanel;
import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.ViewerWidget;

public class PagePrevious extends ViewerWidget {
	@Override
	public void initialize(PDFViewer viewer) {
		super.initialize(viewer);
		setButton("PagePrevious", e -> {
			DocumentPanel panel = getViewer().getActiveDocumentPanel();
			int previous = panel.getViewport().getPages().get(0) - 1;
			if (previous >= 0) {
				panel.setPageNumber(previous);
			}
		});
	}
}
