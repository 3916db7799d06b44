/*
 * Shows the bookmarks in a JList drawn by BookmarkCellRenderer, with a BookmarkNavigation bar
 * above it that receives both the list and this panel. The list stays empty until init copies in
 * the current bookmarks, which the main window does each time it shows this view.
 */
package com.garnoza.holzwerkenlib.controlls.views;

import com.garnoza.holzwerkenlib.BookmarkManager;
import com.garnoza.holzwerkenlib.controlls.cellrenderers.BookmarkCellRenderer;
import com.garnoza.holzwerkenlib.controlls.uicomponents.BookmarkItem;
import com.garnoza.holzwerkenlib.controlls.uicomponents.BookmarkNavigation;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Übersicht der Lesezeichen mit der Navigation zum Sortieren, Öffnen und Löschen.
 */
@SuppressWarnings("serial")
public class BookmarkView extends JPanel {

	private JList list = new JList();

	public BookmarkView() {
		setLayout(new BorderLayout());
		setOpaque(false);
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		list.setCellRenderer(new BookmarkCellRenderer());
		// A fixed height spares Swing from measuring each cell; every row is the item height plus
		// its padding.
		list.setFixedCellHeight(BookmarkItem.HEIGHT + BookmarkItem.PADDING);
		list.setOpaque(false);

		JScrollPane scroller = new JScrollPane(list);
		scroller.setOpaque(false);
		scroller.getViewport().setOpaque(false);
		scroller.setBorder(BorderFactory.createEmptyBorder());

		add(new BookmarkNavigation(list, this), BorderLayout.PAGE_START);
		add(scroller, BorderLayout.CENTER);
	}

	/** liest die Lesezeichen neu ein */
	public void init() {
		list.setListData(BookmarkManager.instance().getBookmarks());
	}
}
