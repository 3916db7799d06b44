/*
 * Draws an issue's cover image at its natural size. The panel is sized to match the cover exactly.
 * When the panel is selected, paintComponent lays a semi-transparent brown strip over the bottom
 * 60 pixels and reveals a centred white label with the issue name in that strip.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import com.garnoza.holzwerkenlib.data.Issue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

@SuppressWarnings("serial")
public class ImagePanel extends JPanel {
	
	/**
	 * Height of the caption strip at the bottom of the cover, shared by the strip fill and the
	 * label bounds.
	 */
	private static int LABELHEIGHT = 60;
	
	private BufferedImage img; // contains the image to display
	private Boolean selected;
	private JLabel label;
	private JLabel del;

	/**
	 * Zeigt das Cover einer Ausgabe an.
	 * @param data die Ausgabe, deren Cover angezeigt wird
	 * @param isSelected ob das Panel als ausgewählt dargestellt wird
	 */
	public ImagePanel(Issue data, Boolean isSelected) {
		selected = isSelected;
		img = data.getCover();
		// The cover must be non-null, since its size fixes the panel's preferred, minimum and
		// maximum size.
		Dimension d = new Dimension(img.getWidth(),img.getHeight());
		
		this.setPreferredSize(d);
		this.setMinimumSize(d);
		this.setMaximumSize(d);
		
		
		this.setBackground(null);// Hintergrund durchsichtig
		this.setOpaque(false);
		// A null layout keeps the label where setBounds puts it instead of letting a layout
		// manager move it.
		this.setLayout(null);
		
		label = new JLabel(data.getLabel(), SwingConstants.CENTER);
		
		label.setSize(d.width,50);
		label.setForeground(Color.WHITE);
		label.setVisible(false);
		// The label fills the caption strip. For example, a 400-pixel-tall cover gets the strip
		// from y 340 to 400.
		label.setBounds(0, img.getHeight() - LABELHEIGHT, img.getWidth(), LABELHEIGHT);
		label.setFont(new Font(label.getFont().getName(), Font.BOLD, 20));
		add(label);
		
		this.setToolTipText("Doppel-Click zum öffnen");
	}

	
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(img, 0, 0, null);
		
		
		// selected is fixed at construction, so a panel made unselected never shows its label.
		if(selected){
			g.setColor(new Color(141,86,49,192));
			g.fillRect(0, img.getHeight() - LABELHEIGHT, img.getWidth(), LABELHEIGHT);
			
			label.setVisible(true);
			
		}	
		
		
	}
	
	
}
