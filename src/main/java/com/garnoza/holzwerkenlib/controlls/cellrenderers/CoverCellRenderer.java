/*
 * Renders each JList entry by casting it to Issue and building a fresh ImagePanel with the
 * selection flag, while index and focus are ignored.
 */
package com.garnoza.holzwerkenlib.controlls.cellrenderers;

import com.garnoza.holzwerkenlib.controlls.uicomponents.ImagePanel;
import com.garnoza.holzwerkenlib.data.Issue;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class CoverCellRenderer implements ListCellRenderer
{
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
	{
		{
			Issue data = (Issue)value;
			ImagePanel label = new ImagePanel(data,isSelected);
			return label;
		}
	}	
}
