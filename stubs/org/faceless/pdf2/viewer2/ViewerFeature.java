/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * die Basis jedes Merkmals, das der PDFViewer beim Start initialisiert.
 */
package org.faceless.pdf2.viewer2;

import java.awt.Graphics2D;

public abstract class ViewerFeature {
	private PDFViewer viewer;

	public void initialize(PDFViewer viewer) {
		this.viewer = viewer;
	}

	public PDFViewer getViewer() {
		return viewer;
	}

	/** Dokument, Seite oder Zoom des aktiven Panels haben sich geändert */
	protected void pageChanged() {
	}

	/** zeichnet über die Seite page; g hat seinen Ursprung oben links auf der Seite, scale Pixel je Punkt */
	protected void paintPage(Graphics2D g, DocumentPanel panel, int page, float scale) {
	}
}
