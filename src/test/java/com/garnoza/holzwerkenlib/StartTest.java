/*
 * Starts the application on prepared issues and checks the library's first state. It then checks
 * the cover and list switch, year and order filters, the imprint dialog and the buttons handed to
 * the desktop. When the root folder can be written, one issue is placed in a /hwdocs folder to
 * test copying at start. This runs only if that folder did not exist before, and @AfterAll removes
 * it again.
 */
package com.garnoza.holzwerkenlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnoza.holzwerkenlib.controlls.cellrenderers.CoverCellRenderer;
import com.garnoza.holzwerkenlib.controlls.cellrenderers.SimpleListCellRenderer;
import com.garnoza.holzwerkenlib.controlls.uicomponents.ImprintDialog;
import com.garnoza.holzwerkenlib.controlls.views.LibraryView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JList;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Start, Cover und Liste, Jahresleiste, Impressum, PDF-Ordner, Shop */
class StartTest {

	/** die DVD: ein Ordner hwdocs im Wurzelverzeichnis, wo der Test ihn anlegen darf */
	static File dvd = new File("/hwdocs");
	/**
	 * True only when the root is writable and /hwdocs did not exist yet, so the test never touches
	 * a folder it did not create.
	 */
	static boolean withDvd;
	static File base;
	static HolzwerkenLibrary main;

	@BeforeAll
	static void start() throws Exception {
		base = Gui.freshBase();
		withDvd = new File("/").canWrite() && !dvd.exists();
		// With the DVD, Hobel is placed there and must be copied in at start; otherwise it goes
		// straight into docs.
		Gui.issue(withDvd ? dvd : new File(base, "docs"), "Hobel", 2015, 1, "Der Hobel");
		Gui.issue(new File(base, "docs"), "Leim", 2016, 2, "Der Leim");
		Gui.issue(new File(base, "docs"), "Säge", 2015, 3, "Die Säge");
		// An own PDF, shown only under 'Eigene PDFs' and not among the issues.
		Gui.issue(new File(base, "own"), "Plan", 1970, 1, "Mein Plan");
		main = Gui.start();
	}

	@AfterAll
	static void removeDvd() throws Exception {
		if (withDvd) {
			// Removed only when this class created it.
			FileUtils.deleteDirectory(dvd);
		}
	}

	@Test
	void startCopiesTheDvdAndShowsTheLibrary() throws Exception {
		if (withDvd) {
			assertTrue(new File(base, "docs/Hobel_2015-1.hwd").exists());
		}
		assertFalse(StatusSplash.instance().isShowing());
		// Oldest first by default: Hobel 2015-1, Säge 2015-3, Leim 2016-2; Plan is not listed.
		assertEquals(List.of("Hobel", "Säge", "Leim"), Gui.labels(Gui.find(main, LibraryView.class)));
	}

	@Test
	void librarySwitchesBetweenCoversAndList() throws Exception {
		LibraryView lib = Gui.find(main, LibraryView.class);
		assertTrue(lib.getCellRenderer() instanceof CoverCellRenderer);
		// Covers wrap horizontally and the list runs vertically; each switch must change both the
		// renderer and the orientation.
		assertEquals(JList.HORIZONTAL_WRAP, lib.getLayoutOrientation());
		Gui.click(main, "Listen-Ansicht");
		assertTrue(lib.getCellRenderer() instanceof SimpleListCellRenderer);
		assertEquals(JList.VERTICAL, lib.getLayoutOrientation());
		Gui.click(main, "Cover-Ansicht");
		assertTrue(lib.getCellRenderer() instanceof CoverCellRenderer);
		assertEquals(JList.HORIZONTAL_WRAP, lib.getLayoutOrientation());
	}

	@Test
	void yearBarFiltersAndSorts() throws Exception {
		LibraryView lib = Gui.find(main, LibraryView.class);
		assertEquals("Alle Ausgaben des Jahres 2016 anzeigen", Gui.button(main, "2016").getToolTipText());
		Gui.click(main, "2015");
		assertEquals(List.of("Hobel", "Säge"), Gui.labels(lib));
		Gui.click(main, "Neueste zuerst");
		assertEquals(List.of("Säge", "Hobel"), Gui.labels(lib));
		Gui.click(main, "Eigene PDFs");
		assertEquals(List.of("Plan"), Gui.labels(lib));
		Gui.click(main, "Alle Ausgaben");
		// The newest-first order chosen above persists when the filter changes to all issues.
		assertEquals(List.of("Leim", "Säge", "Hobel"), Gui.labels(lib));
		Gui.click(main, "Älteste zuerst");
		assertEquals(List.of("Hobel", "Säge", "Leim"), Gui.labels(lib));
	}

	@Test
	void imprintShowsTheImprint() throws Exception {
		// The imprint dialog is modal, so its button is clicked via Gui.later; the text is then
		// read from the editor's whole document.
		Gui.later(Gui.button(main, "Impressum")::doClick);
		JEditorPane editor = Gui.anywhere(JEditorPane.class);
		assertTrue(Gui.edt(() -> editor.getText(0, editor.getDocument().getLength())).contains("Impressum"));
		Gui.run(Gui.window(ImprintDialog.class)::dispose);
	}

	@Test
	void folderAndShopReachTheDesktop() throws Exception {
		// ohne Dateimanager und Browser lehnt Desktop ab: der Aufruf muss dort ankommen und darf nirgends sonst scheitern
		for (String button : new String[] { "PDF-Ordner anzeigen", "Shop" }) {
			ByteArrayOutputStream err = new ByteArrayOutputStream();
			PrintStream console = System.err;
			// Anything printed to System.err during the click is captured, including stack traces.
			System.setErr(new PrintStream(err, true));
			try {
				// Gui.click uses invokeAndWait, which wraps an exception thrown by the button's
				// handler in InvocationTargetException.
				Gui.click(main, button);
			} catch (InvocationTargetException e) {
				e.getCause().printStackTrace();
			} finally {
				// Restored in finally so later output reaches the console even if the click fails
				// in another way.
				System.setErr(console);
			}
			// Passes when nothing was printed or the trace runs through java.awt.Desktop; on
			// failure the message shows the captured output.
			assertTrue(err.size() == 0 || err.toString().contains("at java.desktop/java.awt.Desktop."), err.toString());
		}
	}
}
