/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Panel mit einem DocumentPanel, aus einer Liste von Merkmalen gebaut.
 */
package org.faceless.pdf2.viewer2;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.JPanel;

import org.faceless.pdf2.PDF;

@SuppressWarnings("serial")
public class PDFViewer extends JPanel {
	final Collection<?> features;
	private final DocumentPanel panel;

	public PDFViewer(Collection<?> features) {
		super(new BorderLayout());
		this.features = features;
		panel = new DocumentPanel(this);
		add(panel, BorderLayout.CENTER);
		for (Object feature : features) {
			((ViewerFeature) feature).initialize(this);
		}
	}

	/**
	 * Always one panel here; the library viewer can hold several documents.
	 */
	public DocumentPanel[] getDocumentPanels() {
		return new DocumentPanel[] { panel };
	}

	public DocumentPanel getActiveDocumentPanel() {
		return panel;
	}

	/** zeigt das Dokument ab seiner ersten Seite */
	public void loadPDF(PDF pdf) {
		panel.setPDF(pdf);
	}

	void changed() {
		for (Object feature : features) {
			((ViewerFeature) feature).pageChanged();
		}
	}
}
