/*
 * Renders each JList entry by casting it to Bookmark and building a fresh BookmarkItem with the
 * selection flag, so every paint call creates a new component.
 */
package com.garnoza.holzwerkenlib.controlls.cellrenderers;

import com.garnoza.holzwerkenlib.controlls.uicomponents.BookmarkItem;
import com.garnoza.holzwerkenlib.data.Bookmark;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class BookmarkCellRenderer implements ListCellRenderer {
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus ) 
	{
		Bookmark data = (Bookmark)value;
		BookmarkItem label = new BookmarkItem(data,isSelected);
		return label;
	}
}
