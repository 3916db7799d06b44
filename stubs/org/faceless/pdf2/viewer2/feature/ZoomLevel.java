/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Label mit dem Zoom in Prozent.
 */
package org.faceless.pdf2.viewer2.feature;

import javax.swing.JLabel;

import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.ViewerWidget;

public class ZoomLevel extends ViewerWidget {
	@Override
	public void initialize(PDFViewer viewer) {
		super.initialize(viewer);
		setComponent("ZoomLevel", new JLabel());
	}

	@Override
	protected void pageChanged() {
		((JLabel) getComponent()).setText(Math.round(getViewer().getActiveDocumentPanel().getZoom() * 100) + " %");
	}
}
