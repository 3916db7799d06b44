/*
 * Builds the bar shown above a document, with three regions. A bold white title sits on the left.
 * The centre holds a bookmark button followed by the viewer feature widgets taken from the
 * DocumentProvider. A return-to-search button sits on the right, but only when the IssueManager
 * holds search results at construction time. The bookmark button snapshots the displayed page into
 * a thumbnail and passes a new Bookmark to the BookmarkManager dialog, and setTitle changes only
 * the title label.
 */
package com.garnoza.holzwerkenlib.controlls;

import com.garnoza.holzwerkenlib.BookmarkManager;
import com.garnoza.holzwerkenlib.DocumentProvider;
import com.garnoza.holzwerkenlib.IssueManager;
import com.garnoza.holzwerkenlib.ToolTips;
import com.garnoza.holzwerkenlib.controlls.uicomponents.TopBarButton;
import com.garnoza.holzwerkenlib.data.Bookmark;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import org.faceless.pdf2.PDFPage;
import org.faceless.pdf2.viewer2.ViewerWidget;
import org.faceless.pdf2.viewer2.feature.DragScroll;
import org.faceless.pdf2.viewer2.feature.PageNumber;
import org.faceless.pdf2.viewer2.feature.ZoomLevel;

public class MagazineControlBar extends JPanel {
	private final DocumentProvider doc;
	private JLabel title;
	/**
	 * Added to the bar and wired to IssueManager.returnToSearch only when search results exist
	 * while the constructor runs.
	 */
	private TopBarButton search = new TopBarButton("zurück", "Kehren Sie zur Suchergebnissliste zurück");
	private JPanel middle;
	
	public MagazineControlBar(DocumentProvider docInput)
	{
		setBackground(new Color(0x8F5937));
		setLayout(new BorderLayout(0, 0));
		setBorder(new EmptyBorder(0, 10, 0, 10));
		middle = new JPanel();
		middle.setOpaque(false);
		add(middle,BorderLayout.CENTER);
		this.doc = docInput;
		
		// grund Größe des Panels anpassen
		Dimension d = getSize();
		// Size, maximum and minimum all get the same Dimension, which fixes the height at 40 and
		// leaves the width unbounded. Layouts that honour these limits can stretch the bar
		// sideways but never change its height.
		d.height = 40;
		d.width = Integer.MAX_VALUE;
		setSize(d);
		setMaximumSize(d);
		setMinimumSize(d);
		
		
		title = new JLabel();
		title.setHorizontalAlignment(SwingConstants.CENTER);
		title.setForeground(Color.WHITE);
		title.setFont(new Font(title.getFont().getName(),Font.BOLD,20));
		add(title,BorderLayout.LINE_START);
		
		// Lesezeichen erstellen
		JButton bookmark = new JButton(new ImageIcon(getClass().getResource("/assets/bookmark.png")));
		bookmark.setContentAreaFilled(false);
		bookmark.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
		bookmark.setCursor(new Cursor(Cursor.HAND_CURSOR));
		bookmark.setToolTipText(ToolTips.NEUESLESEZEICHEN);
		bookmark.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
		    	PDFPage page = doc.getPanel().getPage();				 
		        int newW = 250;
		        int newH = 375;
		        
		        // Renders the displayed page at 72 dpi and scales it smoothly to 250 x 375 pixels,
		        // a 2:3 portrait thumbnail.
		        Image tmp = doc.getPanel().getParser().getPagePainter(page).getImage(72f).getScaledInstance(newW, newH, Image.SCALE_SMOOTH);
		        
		        // Draws the scaled Image into an RGB BufferedImage of the same size and disposes
		        // the graphics context once drawing is done.
		        BufferedImage image = new BufferedImage(newW,newH,BufferedImage.TYPE_INT_RGB);     
		        Graphics2D g2d = image.createGraphics(); 
		        g2d.drawImage(tmp, 0, 0,null);
		        g2d.dispose();
		        // Erstelle ein neues Lesezeichen mit aktueller PDF und Seite
		        Bookmark bookmark = new Bookmark(doc.getIssue().getGuid(),"",doc.getPanel().getPageNumber(), image,Calendar.getInstance());
		        BookmarkManager.instance().showDialog(bookmark);
			}
		});
		middle.add(bookmark);
		
		// Adds each feature's component to the centre strip in list order, except ZoomLevel and
		// DragScroll, which get no control in the bar. An entry that is not a ViewerWidget, or
		// whose add throws NullPointerException, is skipped by the catch.
		for (Object w : this.doc.getFeatures())
		{
			try {
				ViewerWidget widget = (ViewerWidget) w ;
				if(!(widget instanceof ZoomLevel) && !(widget instanceof DragScroll))
				{
					middle.add(widget.getComponent());
				}
				if(widget instanceof PageNumber)
				{
				}
			} catch (ClassCastException | NullPointerException e)
			{
				
			}
		}
		
		if(IssueManager.instance().hasSearchResults())
		{
			add(search,BorderLayout.LINE_END);
			search.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					IssueManager.instance().returnToSearch();
				}
			});
		}
		
	}
	
	/** 
	 * Setze den Titel des des Panels immer auf den Namen des aktuellen Magazins
	 * 
	 * @param title
	 */
	public void setTitle(String title)
	{
		this.title.setText(title);
	}
	
	private void testClick()
	{
		doc.getPanel().setPageNumber(doc.getPanel().getPageNumber() + 1);
	}
	
}
