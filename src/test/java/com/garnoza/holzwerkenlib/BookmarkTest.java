/*
 * Drives the running main window like a user to create, sort, open and delete bookmarks, then
 * checks what is saved. The @BeforeAll writes three issues into a fresh base folder and starts the
 * application once, so both tests act on the same window and the same bookmark store. addBookmark
 * opens an issue from the library, pages forward and fills the bookmark dialog. notes reads the
 * bookmark list back on the event thread, and navigate clicks the view's buttons.
 */
package com.garnoza.holzwerkenlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.garnoza.holzwerkenlib.controlls.MagazineControlBar;
import com.garnoza.holzwerkenlib.controlls.uicomponents.BookmarkDialog;
import com.garnoza.holzwerkenlib.controlls.views.BookmarkView;
import com.garnoza.holzwerkenlib.controlls.views.LibraryView;
import com.garnoza.holzwerkenlib.data.Bookmark;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Lesezeichen */
class BookmarkTest {

	static HolzwerkenLibrary main;

	@BeforeAll
	static void start() throws Exception {
		File docs = new File(Gui.freshBase(), "docs");
		// Alpha, Beta and Gamma sort oldest first in the library, so addBookmark's index 0, 1 and
		// 2 pick them in that order; Gamma has a single page.
		Gui.issue(docs, "Alpha", 2015, 1, "Eins", "Zwei", "Drei");
		Gui.issue(docs, "Beta", 2015, 2, "Eins", "Zwei", "Drei");
		Gui.issue(docs, "Gamma", 2016, 1, "Eins");
		main = Gui.start();
	}

	/** öffnet die Ausgabe an der Stelle index der Bibliothek, blättert vor und setzt ein Lesezeichen */
	private void addBookmark(int index, int forward, String note) throws Exception {
		Gui.click(main, "Home");
		LibraryView lib = Gui.find(main, LibraryView.class);
		Rectangle cell = Gui.edt(() -> lib.getCellBounds(index, index));
		// A double click with button 1 inside the cell opens that issue in the reader.
		Gui.mouse(lib, MouseEvent.MOUSE_CLICKED, cell.x + 10, cell.y + 10, 2, MouseEvent.BUTTON1);
		MagazineControlBar bar = Gui.find(main, MagazineControlBar.class);
		for (int i = 0; i < forward; i++) {
			Gui.click(bar, ToolTips.VOR);
		}
		// The bookmark dialog is modal, so the click is queued with Gui.later; a blocking run
		// would not return until the dialog closed.
		Gui.later(Gui.button(bar, ToolTips.NEUESLESEZEICHEN)::doClick);
		Gui.waitFor(() -> Gui.window(BookmarkDialog.class) != null);
		BookmarkDialog dialog = Gui.window(BookmarkDialog.class);
		JTextField text = Gui.find(dialog, JTextField.class);
		Gui.run(() -> text.setText(note));
		Gui.click(dialog, "OK");
	}

	private List<String> notes(JList<?> list) throws Exception {
		return Gui.edt(() -> {
			List<String> notes = new ArrayList<>();
			for (int i = 0; i < list.getModel().getSize(); i++) {
				// Casts each element to Bookmark and keeps its note text, in the list's current
				// order.
				notes.add(((Bookmark) list.getModel().getElementAt(i)).getInfo());
			}
			return notes;
		});
	}

	private void navigate(BookmarkView view, String button) throws Exception {
		Gui.mouse(Gui.button(view, button), MouseEvent.MOUSE_CLICKED, 5, 5, 1, MouseEvent.BUTTON1);
	}

	@Test
	void bookmarksAreListedSortedOpenedDeletedAndKept() throws Exception {
		addBookmark(1, 2, "Beta hinten");
		// Gives the second bookmark a later creation time, which the date sorts below rely on.
		Thread.sleep(20);
		addBookmark(0, 1, "Alpha vorn");

		Gui.click(main, "Lesezeichen");
		BookmarkView view = Gui.find(main, BookmarkView.class);
		JList<?> list = Gui.find(view, JList.class);
		assertEquals(List.of("Beta hinten", "Alpha vorn"), notes(list));
		navigate(view, "Ausgabe aufsteigend");
		assertEquals(List.of("Alpha vorn", "Beta hinten"), notes(list));
		navigate(view, "Ausgabe absteigend");
		assertEquals(List.of("Beta hinten", "Alpha vorn"), notes(list));
		// Newest first: 'Alpha vorn' was added after 'Beta hinten'.
		navigate(view, "Datum absteigend");
		assertEquals(List.of("Alpha vorn", "Beta hinten"), notes(list));
		navigate(view, "Datum aufsteigend");
		assertEquals(List.of("Beta hinten", "Alpha vorn"), notes(list));

		// In the date-ascending order just set, cell 1 is 'Alpha vorn'; the press lands 20 pixels
		// into that cell to select it.
		Gui.mouse(list, MouseEvent.MOUSE_PRESSED, 20, Gui.edt(() -> list.getCellBounds(1, 1).y) + 20, 1, MouseEvent.BUTTON1);
		navigate(view, "Lesezeichen öffnen");
		MagazineControlBar bar = Gui.find(main, MagazineControlBar.class);
		Gui.find(bar, JLabel.class, l -> "Alpha".equals(l.getText()));
		// The bookmark was set after one step forward, so the reader reopens on shown page 2.
		assertEquals("2", Gui.find(bar, JTextField.class).getText());

		Gui.click(main, "Lesezeichen");
		// y = 20 falls in the first cell, 'Beta hinten', which is the one deleted.
		Gui.mouse(list, MouseEvent.MOUSE_PRESSED, 20, 20, 1, MouseEvent.BUTTON1);
		navigate(view, "Lesezeichen löschen");
		assertEquals(List.of("Alpha vorn"), notes(list));

		// wie nach einem Neustart: die gespeicherte Liste, mit ihren Bildern
		List<Bookmark> saved = new BookmarkManager().getBookmarks();
		assertEquals(1, saved.size());
		// The stored page is zero-based: shown page 2 is kept as 1.
		assertEquals(1, saved.get(0).getPage());
		assertEquals(250, saved.get(0).getImg().getWidth());
	}

	@Test
	void bookmarkOfADeletedIssueIsNotListed() throws Exception {
		addBookmark(2, 0, "Gamma weg");
		Gui.click(main, "Home");
		LibraryView lib = Gui.find(main, LibraryView.class);
		Rectangle cell = Gui.edt(() -> lib.getCellBounds(2, 2));
		// A button-3 click on Gamma's cell opens the library's context menu; its item is then
		// triggered by a release event.
		Gui.mouse(lib, MouseEvent.MOUSE_CLICKED, cell.x + 10, cell.y + 10, 1, MouseEvent.BUTTON3);
		JMenuItem delete = Gui.find(main, JMenuItem.class, item -> "Ausgabe löschen".equals(item.getText()));
		Gui.mouse(delete, MouseEvent.MOUSE_RELEASED, 5, 5, 1, MouseEvent.BUTTON1);
		Gui.click(main, "Lesezeichen");
		assertFalse(notes(Gui.find(Gui.find(main, BookmarkView.class), JList.class)).contains("Gamma weg"));
	}
}
