/*
 * Lists issues from its model as wrapping cover tiles or as a single column, depending on the
 * renderer given to changeCellRenderer. A mouse listener maps each click to the nearest item. A
 * right click selects that item and opens an IssueContextMenu, and a double click opens the
 * issue's PDF in the main window at page 0.
 */
package com.garnoza.holzwerkenlib.controlls.views;

import com.garnoza.holzwerkenlib.HolzwerkenLibrary;
import com.garnoza.holzwerkenlib.controlls.cellrenderers.CoverCellRenderer;
import com.garnoza.holzwerkenlib.controlls.uicomponents.IssueContextMenu;
import com.garnoza.holzwerkenlib.data.Issue;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

/**
 * Die Bibliothek: alle Ausgaben als Cover (Standard) oder als Liste.
 * Doppel-Click öffnet eine Ausgabe, Rechts-Click zeigt das Kontextmenü.
 */
@SuppressWarnings("serial")
public class LibraryView extends JList {

	public LibraryView(final HolzwerkenLibrary main) {
		setOpaque(false);
		// A visible row count of -1 combined with HORIZONTAL_WRAP lets the list fit as many cells
		// per row as its width allows.
		setVisibleRowCount(-1);
		changeCellRenderer(new CoverCellRenderer());

		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int index = locationToIndex(e.getPoint());
				// locationToIndex returns -1 only for an empty model; a click below the last cell
				// still maps to the nearest cell.
				if (index == -1) {
					return;
				}
				Issue issue = (Issue) getModel().getElementAt(index);
				if (SwingUtilities.isRightMouseButton(e)) {
					setSelectedIndex(index);
					new IssueContextMenu(issue, main).show(LibraryView.this, e.getX(), e.getY());
				} else if (e.getClickCount() == 2) {
					main.showPDF(issue);
				}
			}
		});
	}

	/** Cover in umbrechenden Zeilen, jede andere Darstellung in einer Spalte */
	public void changeCellRenderer(ListCellRenderer renderer) {
		setCellRenderer(renderer);
		setLayoutOrientation(renderer instanceof CoverCellRenderer ? JList.HORIZONTAL_WRAP : JList.VERTICAL);
	}
}
