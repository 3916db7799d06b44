/*
 * Opens a single five-page issue in the reader and works through the magazine control bar like a
 * user. The test covers page steps, typed page numbers, single and double pages, zoom and fit,
 * drag scrolling and the print button. Every step is checked against the viewer panel's own state.
 * A second test opens the same issue from the library's context menu. Both tests share one running
 * window.
 */
package com.garnoza.holzwerkenlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnoza.holzwerkenlib.controlls.MagazineControlBar;
import com.garnoza.holzwerkenlib.controlls.views.LibraryView;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JViewport;

import org.faceless.pdf2.viewer2.DocumentPanel;
import org.faceless.pdf2.viewer2.DocumentViewport;
import org.faceless.pdf2.viewer2.DualPageDocumentViewport;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Eine Ausgabe lesen */
class ReaderTest {

	static HolzwerkenLibrary main;

	@BeforeAll
	static void start() throws Exception {
		// Five pages, so the reader's last page index is 4.
		Gui.issue(new java.io.File(Gui.freshBase(), "docs"), "Hobel", 2015, 1, "Seite eins", "Seite zwei",
				"Seite drei", "Seite vier", "Seite fünf");
		main = Gui.start();
	}

	@Test
	void doubleClickOpensTheIssueAndTheBarMovesThroughIt() throws Exception {
		Gui.click(main, "Home");
		// A double click on the first cell opens Hobel in the reader.
		Gui.mouse(Gui.find(main, LibraryView.class), MouseEvent.MOUSE_CLICKED, 20, 20, 2, MouseEvent.BUTTON1);
		MagazineControlBar bar = Gui.find(main, MagazineControlBar.class);
		DocumentPanel panel = Gui.find(main, DocumentPanel.class);
		JTextField number = Gui.find(bar, JTextField.class);
		assertEquals("Hobel", Gui.find(bar, JLabel.class, l -> "Hobel".equals(l.getText())).getText());
		assertEquals("/ 5", Gui.find(bar, JLabel.class, l -> l.getText().startsWith("/")).getText());
		// The field shows page numbers from 1, while panel.getPageNumber() below counts from 0.
		assertEquals("1", number.getText());

		Gui.click(bar, ToolTips.VOR);
		assertEquals("2", number.getText());
		Gui.click(bar, ToolTips.FFWD);
		// From index 1, FFWD jumps to the last page, index 4; ZURUECK then goes to 3 and FREW to
		// 0.
		assertEquals(4, panel.getPageNumber());
		Gui.click(bar, ToolTips.ZURUECK);
		assertEquals(3, panel.getPageNumber());
		Gui.click(bar, ToolTips.FREW);
		assertEquals(0, panel.getPageNumber());
		Gui.run(() -> {
			number.setText("3");
			// Enter arrives as a KEY_TYPED '\n' after the text is set; shown page 3 becomes index
			// 2.
			number.dispatchEvent(new KeyEvent(number, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
		});
		assertEquals(2, panel.getPageNumber());

		Gui.click(bar, ToolTips.DOPPELSEITE);
		assertTrue(panel.getViewport() instanceof DualPageDocumentViewport);
		// From index 2 the spread holds pages 2 and 3; one step forward leaves only page 4, the
		// last of five.
		assertEquals(List.of(2, 3), panel.getViewport().getPages());
		Gui.click(bar, ToolTips.VOR);
		assertEquals(List.of(4), panel.getViewport().getPages());
		Gui.click(bar, ToolTips.EINZELSEITE);
		// Compared by exact class, not with instanceof.
		assertEquals(DocumentViewport.class, panel.getViewport().getClass());

		Gui.click(bar, ToolTips.ZOOMIN);
		assertEquals(1.25f, panel.getZoom());
		Gui.click(bar, ToolTips.ZOOMOUT);
		assertEquals(1f, panel.getZoom());
		JViewport port = panel.getScrollPane().getViewport();
		Gui.click(bar, ToolTips.BREITE);
		// Fit to width is accepted within 2 pixels and polled until it holds.
		Gui.waitFor(() -> Math.abs(panel.getViewport().getPreferredSize().width - port.getWidth()) <= 2);
		Gui.click(bar, ToolTips.HOEHE);
		Gui.waitFor(() -> Math.abs(panel.getViewport().getPreferredSize().height - port.getHeight()) <= 2);

		Gui.click(bar, ToolTips.ZOOMIN);
		Gui.click(bar, ToolTips.ZOOMIN);
		// Two more zoom steps make the page over 100 pixels taller than the visible area, so there
		// is room to drag.
		Gui.waitFor(() -> port.getViewSize().height > port.getHeight() + 100);
		Gui.mouse(port, MouseEvent.MOUSE_PRESSED, 200, 200, 1, MouseEvent.BUTTON1);
		Gui.mouse(port, MouseEvent.MOUSE_DRAGGED, 200, 140, 0, MouseEvent.BUTTON1);
		// Dragging from y 200 to 140 pulls the content up 60 pixels, which scrolls the view down
		// to y 60.
		assertEquals(new Point(0, 60), Gui.edt(port::getViewPosition));

		// der Druckdialog von java.awt.print (ohne Drucker: dessen Hinweis)
		Gui.later(Gui.button(bar, ToolTips.DRUCKEN)::doClick);
		// The dialog is modal, hence the queued click; the test closes whichever JDialog shows
		// first.
		Gui.waitFor(() -> Gui.window(JDialog.class) != null);
		Gui.run(Gui.window(JDialog.class)::dispose);
	}

	@Test
	void contextMenuOpensTheIssue() throws Exception {
		Gui.click(main, "Home");
		Gui.mouse(Gui.find(main, LibraryView.class), MouseEvent.MOUSE_CLICKED, 20, 20, 1, MouseEvent.BUTTON3);
		JMenuItem show = Gui.find(main, JMenuItem.class, item -> "Ausgabe anzeigen".equals(item.getText()));
		Gui.mouse(show, MouseEvent.MOUSE_RELEASED, 5, 5, 1, MouseEvent.BUTTON1);
		// The menu route must also open the issue at page 1.
		assertEquals("1", Gui.find(Gui.find(main, MagazineControlBar.class), JTextField.class).getText());
	}
}
