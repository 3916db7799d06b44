/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Knopf, der zur Seite nach den gezeigten Seiten blättert.
 */
package org.faceless.pdf2.viewer2.feature;

import java.util.List;

import org.faceless.pdf2.viewer2.DocumentPanel;
import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.ViewerWidget;

public class PageNext extends ViewerWidget {
	@Override
	public void initialize(PDFViewer viewer) {
		super.initialize(viewer);
		setButton("PageNext", e -> {
			DocumentPanel panel = getViewer().getActiveDocumentPanel();
			List<Integer> shown = panel.getViewport().getPages();
			int next = shown.get(shown.size() - 1) + 1;
			if (next < panel.getPDF().getNumberOfPages()) {
				panel.setPageNumber(next);
			}
		});
	}
}
