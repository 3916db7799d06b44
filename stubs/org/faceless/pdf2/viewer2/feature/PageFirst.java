/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Knopf, der zur ersten Seite springt.
 */
package org.faceless.pdf2.viewer2.feature;

import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.ViewerWidget;

public class PageFirst extends ViewerWidget {
	@Override
	public void initialize(PDFViewer viewer) {
		super.initialize(viewer);
		setButton("PageFirst", e -> getViewer().getActiveDocumentPanel().setPageNumber(0));
	}
}
