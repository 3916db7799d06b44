/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Knopf, der zwei Seiten nebeneinander zeigt.
 */
package org.faceless.pdf2.viewer2.feature;

import org.faceless.pdf2.viewer2.DocumentViewport;
import org.faceless.pdf2.viewer2.DualPageDocumentViewport;
import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.ViewerWidget;

public class DualPageView extends ViewerWidget {
	@Override
	public void initialize(PDFViewer viewer) {
		super.initialize(viewer);
		setButton("DualPageView", e -> updateViewport(new DualPageDocumentViewport(), true));
	}

	/** setzt den Viewport in das aktive Panel, wenn diese Ansicht gewählt ist */
	protected void updateViewport(DocumentViewport viewport, boolean selected) {
		if (selected) {
			getViewer().getActiveDocumentPanel().setViewport(viewport);
		}
	}
}
