/*
 * Asks how a chosen PDF file should be imported and offers two buttons that differ only in the
 * isCustom flag passed to IssueManager.fileToIssue. Either button imports the file and then
 * disposes the importer frame that hosts this panel, so the choice is made once per file.
 */
package com.garnoza.holzwerkenlib.controlls.views;

import com.garnoza.holzwerkenlib.IssueManager;
import com.garnoza.holzwerkenlib.controlls.uicomponents.TopBarButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Fragt, ob die gewählte Datei als HolzWerken-Ausgabe oder als eigene PDF importiert wird.
 */
@SuppressWarnings("serial")
public class ImportWizardView extends JPanel {

	public ImportWizardView(File pdf, JFrame importer) {
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		add(new JLabel("<html>Wie soll die Datei <b>" + pdf.getName() + "</b> importiert werden?<br><br>"
				+ "Eine HolzWerken-Ausgabe heißt Name_JJJJ-N.pdf (z. B. HolzWerken_2015-3.pdf).</html>"),
				BorderLayout.CENTER);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 0));
		buttons.add(importButton("HolzWerken-Ausgabe", "Als Ausgabe des Magazins importieren", false, pdf, importer));
		buttons.add(importButton("Eigene PDF", "Unter \"Eigene PDFs\" importieren", true, pdf, importer));
		add(buttons, BorderLayout.PAGE_END);
	}

	private TopBarButton importButton(String title, String tooltip, final boolean isCustom, final File pdf,
			final JFrame importer) {
		TopBarButton button = new TopBarButton(title, tooltip);
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The import runs before dispose, so the frame closes only after fileToIssue
				// returns; if that call throws, the frame stays open.
				IssueManager.instance().fileToIssue(isCustom, pdf);
				importer.dispose();
			}
		});
		return button;
	}
}
