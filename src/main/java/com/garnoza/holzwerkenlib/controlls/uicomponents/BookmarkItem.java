/*
 * Renders one bookmark as a list row. The row shows a 100-pixel-wide scaled image on the left and,
 * stacked beside it, the issue label, the one-based page number and the note text. When the row is
 * selected, its text turns white, and paintComponent adds a filled background and a frame that
 * both stop PADDING pixels above the bottom. Every row, selected or not, gets a faint separator
 * line in that bottom gap.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import com.garnoza.holzwerkenlib.IssueManager;
import com.garnoza.holzwerkenlib.data.Bookmark;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class BookmarkItem extends JPanel{
	
	
	/**
	 * HEIGHT is the height the image is scaled to, and PADDING is the gap reserved at the bottom
	 * of each row for the separator.
	 */
	public static int HEIGHT = 133;
	public static int PADDING = 10;
	private Bookmark bookmark;
	
	JLabel title;
	JLabel page;
	JLabel comment;
	
	Boolean selected;
	
	public BookmarkItem (Bookmark bm,Boolean isSelected) {
		bookmark = bm;
		selected = isSelected;
		
		// The 110-pixel left inset keeps the labels clear of the 100-pixel-wide image drawn at x
		// 0.
		this.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 110, 0, 0));
		

		BoxLayout box = new BoxLayout(this,BoxLayout.Y_AXIS);
		
		this.setLayout(box);
		
		// The issue is looked up by its GUID, and the label is read from the result without a null
		// check.
		title = new JLabel(IssueManager.instance().getIssueByGUID(bm.getIssue()).getLabel());
		title.setFont(new Font(title.getFont().getName(), Font.BOLD, 20));
		this.add(title);
		
		// Pages are stored zero-based, so page 0 is shown as "Seite 1".
		page = new JLabel("Seite " + Integer.toString( bm.getPage() +1 ));
		this.add(page);
		
		this.add(Box.createRigidArea( new Dimension(0,10) )); 
		
		comment = new JLabel(bm.getInfo());
		this.add(comment);
		
		if(selected){
			title.setForeground(Color.WHITE);
			page.setForeground(Color.WHITE);
			comment.setForeground(Color.WHITE);
		}
		
		this.setOpaque(false);

	}
	
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		if(selected){
			// Füllt den Hintergrund, wenn ausgewählt
			g.setColor( new Color(0xC38B61));
			// The fill leaves the bottom PADDING pixels empty. For example, on a 143-pixel row it
			// covers heights 0 to 132.
			g.fillRect(0, 0, this.getWidth(), this.getHeight()-BookmarkItem.PADDING );
		}
		
		// ZEICHNE AUSGABENBILD
		
		Image img = bookmark.getImg().getScaledInstance(100, BookmarkItem.HEIGHT, Image.SCALE_SMOOTH);
		// The image is rescaled on every paint, stretching it to 100 by HEIGHT pixels whatever its
		// aspect ratio.
		g.drawImage(img, 0, 0, null);
		
			
		if(selected){
			//Zeichnet den Rahmen, wenn ausgewaehlt
			g.setColor( new Color(0x3D3026));
			
			// The frame is drawn after the image, so it outlines the image as well.
			g.drawRect(0, 0, this.getWidth(), this.getHeight()-BookmarkItem.PADDING );
		}
			

		// An ARGB colour with alpha 0x33, which gives a mostly transparent line.
		g.setColor(new Color(0x333D3026, true));
		
		// The separator sits at height minus round(5.0), so on a 143-pixel row it is drawn at y
		// 138, inside the unfilled bottom gap.
		g.drawLine(0, this.getHeight()-(int)Math.round(BookmarkItem.PADDING * 0.5), this.getWidth(), this.getHeight()-(int)Math.round(BookmarkItem.PADDING * 0.5));
	}
	

}
