/*
 * Opens an issue's PDF file in a PDFViewer built with the feature list from DocumentFeatures and
 * moves to the requested page. The main window embeds the viewer and hands this object to the
 * magazine control bar.
 */
package com.garnoza.holzwerkenlib;

import com.garnoza.holzwerkenlib.controlls.DocumentFeatures;
import com.garnoza.holzwerkenlib.data.Issue;

import java.io.IOException;
import java.util.ArrayList;

import org.faceless.pdf2.PDF;
import org.faceless.pdf2.PDFReader;
import org.faceless.pdf2.viewer2.DocumentPanel;
import org.faceless.pdf2.viewer2.PDFViewer;

/**
 * Zeigt die PDF einer Ausgabe im PDF-Viewer, mit den Features der Magazinleiste.
 */
public class DocumentProvider {

	private final Issue issue;
	/**
	 * The same list instance is given to the viewer and returned by getFeatures.
	 */
	private final ArrayList features = new DocumentFeatures().getFeatures();
	private final PDFViewer viewer = new PDFViewer(features);

	public DocumentProvider(Issue issue, int page) throws IOException {
		this.issue = issue;
		viewer.loadPDF(new PDF(new PDFReader(issue.getPdf(), "PDF_PASSWORD_PLACEHOLDER")));
		getPanel().setPageNumber(page);
	}

	public DocumentPanel getPanel() {
		return viewer.getActiveDocumentPanel();
	}

	public Issue getIssue() {
		return issue;
	}

	public ArrayList getFeatures() {
		return features;
	}

	public PDFViewer getViewer() {
		return viewer;
	}
}
