/*
 * Renders each JList entry as a new PageButton built from the value unboxed to int, so the list
 * model must hold Integer values.
 */
package com.garnoza.holzwerkenlib.controlls.cellrenderers;

import com.garnoza.holzwerkenlib.controlls.uicomponents.PageButton;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class PageButtonRenderer implements ListCellRenderer {
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus ) 
	{
		PageButton label = new PageButton((int)value);
		return label;
	}
}
