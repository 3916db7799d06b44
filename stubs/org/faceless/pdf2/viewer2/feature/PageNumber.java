/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Textfeld mit der aktuellen Seite, ab 1 gezählt.
 */
package org.faceless.pdf2.viewer2.feature;

import javax.swing.JTextField;

import org.faceless.pdf2.PDF;
import org.faceless.pdf2.viewer2.DocumentPanel;
import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.ViewerWidget;

public class PageNumber extends ViewerWidget {
	/** das gezeigte Dokument, oder null */
	protected PDF pdf;
	protected DocumentPanel docpanel;

	@Override
	public void initialize(PDFViewer viewer) {
		super.initialize(viewer);
		setComponent("PageNumber", new JTextField(3));
	}

	/** Seitenlabels kennt der Ersatz nicht: er zeigt immer die Seitenzahl, wie der Aufrufer es mit false verlangt */
	public void setUsePageLabels(boolean use) {
	}

	@Override
	protected void pageChanged() {
		docpanel = getViewer().getActiveDocumentPanel();
		pdf = docpanel.getPDF();
		((JTextField) getComponent()).setText(Integer.toString(docpanel.getPageNumber() + 1));
	}
}
