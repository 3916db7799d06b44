/*
 * List row for one issue that shows its label in bold white text. The background alternates
 * between two colours based on the row's position, and the colour is chosen in paintComponent just
 * before the default background fill.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import com.garnoza.holzwerkenlib.data.Issue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class ListItem extends JPanel{
	
	private JLabel label;
	private JLabel date;
	/**
	 * The row's position, used only to pick the background colour.
	 */
	private int index;
	
	/**
	 * Listeneintrag für eine Ausgabe.
	 * @param data die anzuzeigende Ausgabe
	 * @param _index Position in der Liste, bestimmt die Hintergrundfarbe
	 */
	public ListItem(Issue data, int _index) {
		
		this.setLayout(new BorderLayout());
		this.setOpaque(true);
		this.index = _index;

		this.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		

		label = new JLabel(data.getLabel());
		label.setForeground(Color.WHITE);
		label.setFont(new Font(label.getFont().getName(), Font.BOLD, 20));
		this.add(label,BorderLayout.BEFORE_LINE_BEGINS);

		this.setToolTipText("Doppel-Click zum öffnen");


		
	}
	
	@Override
	protected void paintComponent(Graphics g) {

		
		// Even indexes get C89C44 and odd ones get D6742F, so rows 0 and 2 share a colour and row
		// 1 differs. A negative odd index gives remainder -1 and falls into the else branch.
		if((index)%2==0){
			this.setBackground(new Color(0xC89C44));
		}else{
			this.setBackground(new Color(0xD6742F));
		}
		
		// The background is set before super.paintComponent so that the opaque fill uses the
		// colour just chosen.
		super.paintComponent(g);
		
	}
	
	
}
