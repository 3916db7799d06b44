/*
 * Toolbar strip above the bookmark list, with sort buttons on the left and right and open and
 * delete buttons in the middle. A single mouse handler serves all six buttons. The sort buttons
 * set the order direction and the sort key on the shared BookmarkManager and then ask it to sort,
 * and they work even when nothing is selected. The open and delete buttons act on the list's
 * current selection and do nothing when no entry is selected.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import com.garnoza.holzwerkenlib.BookmarkManager;
import com.garnoza.holzwerkenlib.controlls.views.BookmarkView;
import com.garnoza.holzwerkenlib.data.Bookmark;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JList;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class BookmarkNavigation extends JPanel implements MouseListener{
	
	private SearchBarButton open 			= new SearchBarButton("Lesezeichen öffnen", "Öffnet das ausgewählte Lesezeichen");
	private SearchBarButton delete 			= new SearchBarButton("Lesezeichen löschen", "Löscht das ausgewählte Lesezeichen");
	private SearchBarButton nameOrderAsc	= new SearchBarButton("Ausgabe aufsteigend", "Liste nach Ausgabennamen aufsteigend sortieren");
	private SearchBarButton nameOrderDesc 	= new SearchBarButton("Ausgabe absteigend", "Liste nach Ausgabennamen absteigend sortieren");
	private SearchBarButton dateOrderAsc 	= new SearchBarButton("Datum aufsteigend", "Liste nach Erstellungsdatum aufsteigend sortieren");
	private SearchBarButton dateOrderDesc 	= new SearchBarButton("Datum absteigend", "Liste nach Erstellungsdatum absteigend sortieren");
	

	private JList 				list;
	private BookmarkView 		view;
	
	public BookmarkNavigation(JList list,BookmarkView view) {
		this.setOpaque(false);
		// Height is pinned to 60 while width may stretch freely, so a box-style parent gives the
		// bar the full width.
		Dimension dim = new Dimension(Integer.MAX_VALUE, 60);
		this.setPreferredSize(dim);
		this.setMaximumSize(dim);
		this.setMinimumSize(dim);
		
		this.list 	= list; 
		this.view 	= view;
		
		this.setLayout( new BorderLayout());

		JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT,10,0));
		namePanel.add(nameOrderAsc);
		namePanel.add(nameOrderDesc);
		namePanel.setBackground(null);
		namePanel.setOpaque(false);
		// BEFORE_LINE_BEGINS and AFTER_LINE_ENDS resolve to the left and right edges in a
		// left-to-right orientation.
		add(namePanel,BorderLayout.BEFORE_LINE_BEGINS);
		
		JPanel funcPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,10,0));
		funcPanel.add(open);
		funcPanel.add(delete);
		funcPanel.setBackground(null);
		funcPanel.setOpaque(false);
		add(funcPanel,BorderLayout.CENTER);
		
		JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,10,0));
		datePanel.add(dateOrderAsc);
		datePanel.add(dateOrderDesc);
		datePanel.setBackground(null);
		datePanel.setOpaque(false);
		add(datePanel,BorderLayout.AFTER_LINE_ENDS);
		
		// The buttons are wired through MouseListener, so only mouseClicked acts, and a click
		// needs press and release on the same spot.
		open.addMouseListener(this);
		delete.addMouseListener(this);
		
		nameOrderAsc.addMouseListener(this);
		nameOrderDesc.addMouseListener(this);
		
		dateOrderAsc.addMouseListener(this);
		dateOrderDesc.addMouseListener(this);
	}
	
	/**
	 * Sort handling runs before the selection check so that sorting works with an empty selection.
	 * Open and delete are reached only when an entry is selected.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		
		// Both flags are set before sort(), so the sort uses the key and direction chosen by this
		// click.
		if(e.getSource() == nameOrderAsc 	){ BookmarkManager.instance().setAsc(true);  BookmarkManager.instance().setName(true);  BookmarkManager.instance().sort();}
		if(e.getSource() == nameOrderDesc 	){ BookmarkManager.instance().setAsc(false); BookmarkManager.instance().setName(true);  BookmarkManager.instance().sort(); }
		if(e.getSource() == dateOrderAsc 	){ BookmarkManager.instance().setAsc(true);  BookmarkManager.instance().setName(false); BookmarkManager.instance().sort(); }
		if(e.getSource() == dateOrderDesc 	){ BookmarkManager.instance().setAsc(false); BookmarkManager.instance().setName(false); BookmarkManager.instance().sort(); }
		
		// A selected index of -1 means no selection, which ends the handler before the open and
		// delete cases.
		if(list.getSelectedIndex() == -1 ){ return; }
		
		// The list is raw, so its entries are cast to Bookmark and must be Bookmarks.
		Bookmark b = (Bookmark)list.getSelectedValue();
		
		if(e.getSource() == open	){ BookmarkManager.instance().open(b); }
		if(e.getSource() == delete 	){ BookmarkManager.instance().removeBookmark(b); }
	}

	/**
	 * Left empty, because MouseListener requires all five methods even though only clicks are
	 * handled.
	 */
	@Override
	public void mousePressed(MouseEvent e) {

		
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		


		
	}

	@Override
	public void mouseEntered(MouseEvent e) { 

		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		

		
	}

}
