/*
 * Imports PDFs through the main window's file dialogs and import wizard. It then checks the
 * library's year filter and the files written to or removed from the base folder. One application
 * instance and one library view serve all tests, and test PDFs are created in a shared temporary
 * folder. Tests combine choose, importAs and deleteFirst: pick a file, answer the wizard, delete
 * through the context menu.
 */
package com.garnoza.holzwerkenlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnoza.holzwerkenlib.controlls.views.ImportWizardView;
import com.garnoza.holzwerkenlib.controlls.views.LibraryView;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.apache.pdfbox.Loader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Import eines Jahrgangs, Import einer Datei, Löschen */
class ImportTest {

	/**
	 * Shared by every test in the class, so each test uses its own file names.
	 */
	@TempDir
	static File files;
	static File base;
	static HolzwerkenLibrary main;
	static LibraryView lib;

	@BeforeAll
	static void start() throws Exception {
		base = Gui.freshBase();
		main = Gui.start();
		// Kept for all tests; each test filters it with a year or category button before reading
		// labels.
		lib = Gui.find(main, LibraryView.class);
	}

	/** klickt den Import-Knopf und wählt file im Dateidialog */
	private void choose(String button, File file) throws Exception {
		// The file chooser is modal, so the click is queued rather than waited for; Gui.anywhere
		// then finds the chooser in whichever window shows it.
		Gui.later(Gui.button(main, button)::doClick);
		JFileChooser chooser = Gui.anywhere(JFileChooser.class);
		Gui.run(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/** antwortet dem Import-Assistenten */
	private void importAs(String choice) throws Exception {
		ImportWizardView wizard = Gui.anywhere(ImportWizardView.class);
		Window frame = SwingUtilities.getWindowAncestor(wizard);
		// A width of zero would mean the wizard is showing but not laid out.
		assertTrue(Gui.edt(wizard::getWidth) > 0, "Assistent nicht zu sehen");
		Gui.click(wizard, choice);
		// Gui.click waits for the click handler, so the wizard's window must already be gone when
		// it returns.
		assertFalse(frame.isShowing());
	}

	/** Rechts-Click auf die erste Ausgabe, dann „Ausgabe löschen“ */
	private void deleteFirst() throws Exception {
		// (20, 20) lies in the first cell; button 3 opens the context menu.
		Gui.mouse(lib, MouseEvent.MOUSE_CLICKED, 20, 20, 1, MouseEvent.BUTTON3);
		JMenuItem delete = Gui.find(main, JMenuItem.class, item -> "Ausgabe löschen".equals(item.getText()));
		Gui.mouse(delete, MouseEvent.MOUSE_RELEASED, 5, 5, 1, MouseEvent.BUTTON1);
	}

	@Test
	void yearFolderIsImported() throws Exception {
		File folder = new File(files, "2014");
		// Names follow label_year-month.pdf, so these become issues Hobel and Leim under a new
		// year button 2014, month 1 before month 2.
		Gui.pdf(folder, "Hobel_2014-1.pdf", "Der Hobel", "Noch eine Seite");
		Gui.pdf(folder, "Leim_2014-2.pdf", "Der Leim");
		choose("Import Jahresdaten", folder);
		Gui.click(main, "2014");
		assertEquals(List.of("Hobel", "Leim"), Gui.labels(lib));
		assertTrue(new File(base, "docs/Hobel_2014-1.hwd").exists());
	}

	@Test
	void singleFileIsImportedAsIssueOrAsOwnPdf() throws Exception {
		choose("Import Einzeldateien", Gui.pdf(files, "Säge_2012-3.pdf", "Die Säge"));
		importAs("HolzWerken-Ausgabe");
		Gui.click(main, "2012");
		assertEquals(List.of("Säge"), Gui.labels(lib));

		choose("Import Einzeldateien", Gui.pdf(files, "Mein Plan.pdf", "Ein Plan"));
		// As an own PDF, the whole file name without extension becomes the label, and the .hwd
		// goes to own/ instead of docs/.
		importAs("Eigene PDF");
		Gui.click(main, "Eigene PDFs");
		assertEquals(List.of("Mein Plan"), Gui.labels(lib));
		assertTrue(new File(base, "own/Mein Plan.hwd").exists());
	}

	@Test
	void upperCasePdfKeepsItsDocumentAndIsDeletedWhole() throws Exception {
		choose("Import Einzeldateien", Gui.pdf(files, "Raspel_2013-4.PDF", "Die Raspel"));
		importAs("HolzWerken-Ausgabe");
		Gui.click(main, "2013");
		assertEquals(List.of("Raspel"), Gui.labels(lib));
		// Loading proves the upper-case .PDF was stored under its own name; closing at once leaves
		// no handle open before the delete.
		Loader.loadPDF(new File(base, "docs/Raspel_2013-4.PDF")).close();

		deleteFirst();
		// Zero names starting with Raspel means both the PDF and its .hwd are gone.
		assertEquals(0, new File(base, "docs").list((docs, name) -> name.startsWith("Raspel")).length);
	}

	@Test
	void fileThatIsNoPdfOrIsBadlyNamedGivesAnErrorAndNoIssue() throws Exception {
		File noPdf = new File(files, "Kaputt_2011-1.pdf");
		// This one has a valid issue name but text content, while 'Ohne Jahr.pdf' below is a real
		// PDF without year and month; each must fail on its own.
		FileUtils.writeStringToFile(noPdf, "keine PDF", StandardCharsets.UTF_8);
		for (File file : new File[] { noPdf, Gui.pdf(files, "Ohne Jahr.pdf", "Text") }) {
			choose("Import Einzeldateien", file);
			importAs("HolzWerken-Ausgabe");
			Gui.find(main, JLabel.class, l -> l.getText().startsWith("Fehler beim Import!"));
			assertFalse(new File(base, "docs/" + file.getName().replace(".pdf", ".hwd")).exists());
		}
		Gui.click(main, "Alle Ausgaben");
		// The failed imports must leave no entry in the full list either.
		assertFalse(Gui.labels(lib).contains("Kaputt"));
		assertFalse(Gui.labels(lib).contains("Ohne Jahr"));
	}

	@Test
	void deletedIssueLeavesNeitherFileAndIsOffTheList() throws Exception {
		File folder = new File(files, "2010");
		Gui.pdf(folder, "Zwinge_2010-1.pdf", "Die Zwinge");
		choose("Import Jahresdaten", folder);
		Gui.click(main, "2010");
		assertEquals(List.of("Zwinge"), Gui.labels(lib));

		deleteFirst();
		assertEquals(List.of(), Gui.labels(lib));
		assertEquals(0, new File(base, "docs").list((docs, name) -> name.startsWith("Zwinge")).length);
	}
}
