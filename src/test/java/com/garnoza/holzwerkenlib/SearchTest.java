/*
 * Runs full-text searches from the search field and checks the result view in its cover and list
 * forms. It also checks clearing the results and opening a hit in the reader with the term
 * highlighted. Three issues with known page texts make the expected hits exact. type and search
 * enter a term, and waitForItems polls until the view holds a given number of result items.
 */
package com.garnoza.holzwerkenlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnoza.holzwerkenlib.controlls.MagazineControlBar;
import com.garnoza.holzwerkenlib.controlls.uicomponents.ResultItem;
import com.garnoza.holzwerkenlib.controlls.uicomponents.ResultItemList;
import com.garnoza.holzwerkenlib.controlls.uicomponents.SearchField;
import com.garnoza.holzwerkenlib.controlls.views.LibraryView;
import com.garnoza.holzwerkenlib.controlls.views.SearchResultView;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.faceless.pdf2.viewer2.DocumentViewport;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Volltextsuche, mit dem Öffnen eines Treffers im Leser */
class SearchTest {

	static HolzwerkenLibrary main;

	@BeforeAll
	static void start() throws Exception {
		File docs = new File(Gui.freshBase(), "docs");
		// 'hobel' occurs on Alpha pages 0 and 2 and on Beta page 1; Gamma never has it.
		Gui.issue(docs, "Alpha", 2015, 1, "Der Hobel im Einsatz", "Leim und Zwingen", "Hobel scharf machen");
		Gui.issue(docs, "Beta", 2015, 2, "Die Säge", "Ein Hobel");
		Gui.issue(docs, "Gamma", 2016, 1, "Nur Leim");
		main = Gui.start();
	}

	/** tippt den Suchbegriff ins Suchfeld und drückt Enter */
	private JTextField type(String phrase) throws Exception {
		JTextField field = Gui.find(main, SearchField.class).getTxtinput();
		Gui.run(() -> {
			field.setText(phrase);
			// postActionEvent fires the field's action listeners as Enter would.
			field.postActionEvent();
		});
		return field;
	}

	private SearchResultView search(String phrase) throws Exception {
		type(phrase);
		return Gui.find(main, SearchResultView.class);
	}

	private void waitForItems(SearchResultView view, Class<? extends JPanel> type, int count) throws Exception {
		// Waits for exactly count items, not at least count.
		Gui.waitFor(() -> Gui.all(view, type, item -> true).size() == count);
	}

	@Test
	void searchShowsResultsAsCoversOrListAndClears() throws Exception {
		Gui.click(main, "Home");
		JTextField field = type("hob");
		Gui.find(main, LibraryView.class);
		// After 'hob' the library stays and no result view is shown, though it is a prefix of the
		// matches below.
		assertTrue(Gui.edt(() -> Gui.all(main, SearchResultView.class, v -> true).isEmpty()));

		SearchResultView view = search("hobel");
		waitForItems(view, ResultItem.class, 2);
		List<ResultItem> items = Gui.edt(() -> Gui.all(view, ResultItem.class, item -> true));
		// Alpha comes first and lists its zero-based matching pages.
		assertEquals("Alpha", items.get(0).getResult().getIssue().getLabel());
		assertEquals(List.of(0, 2), items.get(0).getResult().getPages());
		assertEquals(List.of(1), items.get(1).getResult().getPages());

		// Switching views swaps the item class; each switch must again show the same two results.
		Gui.click(main, "Listen-Ansicht");
		waitForItems(view, ResultItemList.class, 2);
		Gui.click(main, "Cover-Ansicht");
		waitForItems(view, ResultItem.class, 2);

		Gui.click(view, "Suchergebnisse löschen");
		Gui.find(main, LibraryView.class);
		// Clearing also empties the search field and returns to the library.
		assertEquals("", field.getText());
	}

	@Test
	void resultPageOpensTheIssueThereHighlightedAndZurueckReturns() throws Exception {
		SearchResultView view = search("hobel");
		waitForItems(view, ResultItem.class, 2);
		JList<?> pages = Gui.find(Gui.find(view, ResultItem.class), JList.class);
		// Cell 1 of Alpha's page list is page index 2, which the reader shows as '3'.
		Rectangle seite3 = Gui.edt(() -> pages.getCellBounds(1, 1));
		Gui.mouse(pages, MouseEvent.MOUSE_PRESSED, seite3.x + 5, seite3.y + 5, 1, MouseEvent.BUTTON1);

		MagazineControlBar bar = Gui.find(main, MagazineControlBar.class);
		assertEquals("3", Gui.find(bar, JTextField.class).getText());
		DocumentViewport viewport = Gui.find(main, DocumentViewport.class);
		BufferedImage shot = Gui.edt(() -> {
			BufferedImage image = new BufferedImage(viewport.getWidth(), viewport.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			viewport.paint(g);
			g.dispose();
			return image;
		});
		int highlighted = 0;
		for (int y = 0; y < shot.getHeight(); y++) {
			for (int x = 0; x < shot.getWidth(); x++) {
				int rgb = shot.getRGB(x, y);
				// Counts yellowish pixels: red and green above 200, blue below 200; pure yellow
				// counts, white does not because its blue is 255.
				if ((rgb >> 16 & 0xff) > 200 && (rgb >> 8 & 0xff) > 200 && (rgb & 0xff) < 200) {
					highlighted++;
				}
			}
		}
		// More than 50 such pixels show the term is highlighted on the page.
		assertTrue(highlighted > 50, "Suchbegriff nicht hervorgehoben");

		// The reader's 'zurück' button must lead back to the kept result view.
		Gui.click(bar, "zurück");
		Gui.find(main, SearchResultView.class);
	}
}
