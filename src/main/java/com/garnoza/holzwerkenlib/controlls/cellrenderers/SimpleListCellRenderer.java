/*
 * Renders each JList entry as a new ListItem built from the value cast to Issue and its row index,
 * while selection and focus are not passed on.
 */
package com.garnoza.holzwerkenlib.controlls.cellrenderers;

import com.garnoza.holzwerkenlib.controlls.uicomponents.ListItem;
import com.garnoza.holzwerkenlib.data.Issue;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class SimpleListCellRenderer implements ListCellRenderer {
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus ) 
	{
		ListItem label = new ListItem((Issue)value, index);
		return label;
	}
}
