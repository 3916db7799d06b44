/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * zeigt ein Dokument in einem DocumentViewport mit Rollbalken, bei einer Seite und einem Zoom.
 */
package org.faceless.pdf2.viewer2;

import java.awt.BorderLayout;
import java.awt.Point;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.faceless.pdf2.PDF;
import org.faceless.pdf2.PDFPage;
import org.faceless.pdf2.PDFParser;

@SuppressWarnings("serial")
public class DocumentPanel extends JPanel {
	final PDFViewer viewer;
	private final JScrollPane scroller = new JScrollPane();
	private DocumentViewport viewport;
	private PDF pdf;
	private PDFParser parser;
	private int pageNumber;
	private float zoom = 1;

	DocumentPanel(PDFViewer viewer) {
		super(new BorderLayout());
		this.viewer = viewer;
		scroller.setBorder(null);
		add(scroller, BorderLayout.CENTER);
		setViewport(new DocumentViewport());
	}

	void setPDF(PDF pdf) {
		this.pdf = pdf;
		this.parser = new PDFParser(pdf);
		setPageNumber(0);
	}

	public PDF getPDF() {
		return pdf;
	}

	public PDFParser getParser() {
		return parser;
	}

	/** die angezeigte Seite */
	public PDFPage getPage() {
		return pdf.getPage(pageNumber);
	}

	/** die angezeigte Seite, ab 0 gezählt */
	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int page) {
		if (page < 0 || page >= pdf.getNumberOfPages()) {
			throw new ArrayIndexOutOfBoundsException("Seite " + page);
		}
		pageNumber = page;
		scroller.getViewport().setViewPosition(new Point());
		changed();
	}

	public DocumentViewport getViewport() {
		return viewport;
	}

	public void setViewport(DocumentViewport viewport) {
		this.viewport = viewport;
		viewport.panel = this;
		scroller.setViewportView(viewport);
	}

	public JScrollPane getScrollPane() {
		return scroller;
	}

	/** Pixel je Punkt der Seite */
	public float getZoom() {
		return zoom;
	}

	public void setZoom(float zoom) {
		this.zoom = Math.max(0.1f, Math.min(zoom, 8f));
		changed();
	}

	private void changed() {
		viewport.revalidate();
		viewport.repaint();
		viewer.changed();
	}
}
