/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Label mit der Seitenzahl des gezeigten Dokuments.
 */
package org.faceless.pdf2.viewer2.feature;

import javax.swing.JLabel;

import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.ViewerWidget;

public class TotalPages extends ViewerWidget {
	@Override
	public void initialize(PDFViewer viewer) {
		super.initialize(viewer);
		setComponent("TotalPages", new JLabel());
	}

	@Override
	protected void pageChanged() {
		((JLabel) getComponent()).setText("/ " + getViewer().getActiveDocumentPanel().getPDF().getNumberOfPages());
	}
}
