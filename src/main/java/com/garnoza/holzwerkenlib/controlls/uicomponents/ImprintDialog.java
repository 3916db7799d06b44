/*
 * Modal imprint window that loads an RTF file from the library's base folder into a read-only
 * editor pane inside a scroll pane. If the file is missing or unreadable, a message is printed to
 * the console and the pane stays empty. The dialog is centred on the screen and shown from the
 * constructor.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import com.garnoza.holzwerkenlib.IssueManager;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.rtf.RTFEditorKit;

public class ImprintDialog extends JDialog{

	public ImprintDialog(JFrame frame) {
		super(frame, "Impressum",  Dialog.ModalityType.TOOLKIT_MODAL);
		
		
		// Mac uses a shorter window, 570x300 against 570x497 elsewhere.
		Boolean isMac = (System.getProperty("os.name").equals("Mac OS X"));
		
		Dimension d;
		
		if(isMac){
			d = new Dimension(570,300);
		}else{
			d = new Dimension(570,497);
		}
		
		setPreferredSize(d);
		setMinimumSize(d);
		setMaximumSize(d);
		setResizable(false);

		// The same kit is used both as the editor's kit and to parse the file into the editor's
		// document.
		RTFEditorKit rtf = new RTFEditorKit();
		
		JEditorPane editor = new JEditorPane();
		editor.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		editor.setEditorKit(rtf);
		editor.setEditable(false);
		
		JScrollPane scroller = new JScrollPane();
		scroller.getViewport().add(editor);
		
		scroller.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		
		add(scroller);
		
		try{
			System.out.println("IMPRINT 2 " +IssueManager.instance().BASE + "/assets/imprint.rtf");
			
			// The path is built by string concatenation from IssueManager's BASE, so BASE must not
			// end with a separator for the path to stay clean.
			FileInputStream fi = new FileInputStream(IssueManager.instance().BASE + "/assets/imprint.rtf");
			// Parses the RTF and inserts it at offset 0 of the initially empty document.
			rtf.read(fi, editor.getDocument(), 0);
			
		    } catch (FileNotFoundException e) {
		      System.out.println("File not found");
		    } catch (IOException e) {
		      System.out.println("I/O error");
		    } 
			catch (BadLocationException e) {
			}

		// Moves the caret to the start so the pane opens scrolled to the top of the text instead
		// of the end.
		editor.setCaretPosition(0);
		
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		setLocationByPlatform(true);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	    this.setLocation(dim.width / 2 - this.getSize().width / 2, dim.height / 2 - this.getSize().height / 2);
		// Since the dialog is TOOLKIT_MODAL, setVisible blocks until the dialog is closed, so the
		// lines after it run only then.
		this. setVisible(true);
		repaint();
		
		System.out.println(editor.getSize());
		scroller.getVerticalScrollBar().setValue(-1);

		
		
	}
	
	

}
