/*
 * Modal dialog that shows a bookmark's image above a note field with OK and cancel buttons. The
 * constructor builds the layout, centres the dialog and shows it, and since the dialog is modal
 * the constructor does not return until the dialog is disposed. On OK the note text is written
 * into the bookmark, which is then handed to the shared BookmarkManager. Cancel or closing the
 * window discards the bookmark.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import com.garnoza.holzwerkenlib.BookmarkManager;
import com.garnoza.holzwerkenlib.data.Bookmark;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

@SuppressWarnings("serial")
/**
 * Ein eigener Dialog, welcher beim Hinzufügen des Lesezeichens ausgeführt wird.
 */

public class BookmarkDialog extends JDialog implements ActionListener {
	
	/**
	 * The bookmark being added; it gets its note text only when OK is pressed.
	 */
	private Bookmark bookmark;
	private JTextField txt = new JTextField();
	
	private TopBarButton ok = new TopBarButton("OK","");
	private TopBarButton cancel = new TopBarButton("abbrechen","");

	/**
	 * The bookmark's image must be non-null, since it is wrapped in an ImageIcon to build the
	 * preview.
	 */
	public BookmarkDialog(Bookmark bm, JFrame frame) {
		super(frame, "Lesezeichen hinzufügen",  Dialog.ModalityType.TOOLKIT_MODAL);
		
		bookmark = bm;
		
		// With a null layout, every child below must be placed with setBounds or it stays at size
		// zero and is not shown.
		setLayout(null);
		this.getContentPane().setBackground(Color.WHITE);
		
		// Mac gets a slightly smaller fixed size, 270x485 against 277x497 elsewhere.
		Boolean isMac = (System.getProperty("os.name").equals("Mac OS X"));
		
		Dimension d;
		
		if(isMac){
			 d = new Dimension(270,485);
		}else{
			 d = new Dimension(277,497);
		}

		
		setPreferredSize(d);
		setMinimumSize(d);
		setMaximumSize(d);
		setResizable(false);
		
				
		// ERSTELLE BILD
		JLabel image = new JLabel(new ImageIcon(bm.getImg()));
		image.setBorder(javax.swing.BorderFactory.createLineBorder(Color.DARK_GRAY));
		// The image sits at (9,10) at its natural size, so the note field at y 387 and the buttons
		// at y 432 assume an image about 370 pixels tall.
		image.setBounds(9, 10, (int)image.getPreferredSize().getWidth(), (int)image.getPreferredSize().getHeight() );
		

		
		this.add(image,null);
		
		
		add(txt,1);

		Dimension dtxt = new Dimension(252,40);
		
		txt.setPreferredSize(dtxt);
		txt.setMinimumSize(dtxt);
		txt.setMaximumSize(dtxt);


		Border line = BorderFactory.createLineBorder(Color.DARK_GRAY);
		txt.setBorder(BorderFactory.createTitledBorder( line, "Notiz:"));
		// The titled border takes up part of the 40-pixel height, leaving a single text line for
		// the note.
		txt.setBounds(9, 387, (int)dtxt.getWidth(), (int)dtxt.getHeight() );
		
		JPanel buttons = new JPanel(new FlowLayout( FlowLayout.LEFT,10,0));

		buttons.add(ok);
		buttons.add(cancel);
		
		cancel.addActionListener(this);
		ok.addActionListener(this);
		
		add(buttons,2);
		// The buttons row spans from x 0, and the FlowLayout's 10-pixel horizontal gap offsets the
		// first button.
		buttons.setBounds(0, 432, (int)buttons.getPreferredSize().getWidth(), (int)buttons.getPreferredSize().getHeight() );
		
		buttons.setBackground(Color.WHITE);
		
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		setLocationByPlatform(true);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	    // Centring relies on setMinimumSize having grown the window to d. For example, on a
	    // 1920x1080 screen a non-Mac dialog lands at (960-138, 540-248) = (822, 292).
	    this.setLocation(dim.width / 2 - this.getSize().width / 2, dim.height / 2 - this.getSize().height / 2);
		// Because the dialog is TOOLKIT_MODAL, setVisible blocks here until dispose is called from
		// actionPerformed or the window is closed.
		this. setVisible(true);
		repaint();
	}
	
	/**
	 * Both buttons close the dialog, but only OK stores the note and registers the bookmark.
	 */
	public void actionPerformed(ActionEvent e)
    {
		
		if(e.getSource() == ok){
			bookmark.setInfo(txt.getText());
			BookmarkManager.instance().addBookmark(bookmark);
		}
		
		dispose();
    }

}
