/*
 * Restyles the page-number text field with black bold text, a fixed 35 x 28 size and a white line
 * border. It accepts typed one-based page numbers and jumps on Enter, and pageChanged shows the
 * panel's zero-based page plus one.
 */
package com.garnoza.holzwerkenlib.controlls.customfeatures;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.feature.PageNumber;

public class PhiPageNumber extends PageNumber {
	
	public void initialize(PDFViewer viewer) {
        super.initialize(viewer);
        final JTextField txt = (JTextField) getComponent();
//      Anpassung an das Design
        txt.setForeground(Color.BLACK);
        txt.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.WHITE), BorderFactory.createEmptyBorder(5, 5, 7, 5)));
        
        txt.setHorizontalAlignment(SwingConstants.CENTER);
        Dimension d = new Dimension(35,28);
        txt.setMaximumSize(d);
        txt.setPreferredSize(d);
        txt.setEnabled(true);
        txt.setFont(new Font(txt.getFont().getName(),Font.BOLD,20));
        
        txt.addKeyListener(new KeyAdapter(){
        	@Override
        	public void keyTyped(KeyEvent e){
    	        char c = e.getKeyChar();
    	        // Non-digit characters other than backspace and delete are consumed. Enter is
    	        // still handled on the field's current text.
    	        if(((c < '0') || (c > '9')) && (c != KeyEvent.VK_BACK_SPACE) && c != KeyEvent.VK_DELETE  ){
    	            e.consume();
    	        }
    	        if (c == KeyEvent.VK_ENTER && txt.getText().length() > 0) {
    	            System.out.println("PRESS ENTER "+ txt.getText());
    	            int p = Integer.parseInt(txt.getText());
    	            int max = viewer.getActiveDocumentPanel().getPDF().getNumberOfPages();
    	            
    	            // Clamps the typed number to 1..page count and converts it to a zero-based
    	            // index. With 100 pages, 250 becomes 99, and 0 becomes 0.
    	            viewer.getActiveDocumentPanel().setPageNumber(Math.max(Math.min(p, max), 1)-1);
    	        }
        	}
        });
          
    }

	protected void pageChanged() 
	{
        super.pageChanged();
        JTextField txt = (JTextField) getComponent();
        // With no PDF loaded the field is cleared, otherwise index 4 is shown as 5. The field is
        // made editable in both cases.
        if (this.pdf == null) {
            txt.setText("");
        } else {
            int page = this.docpanel.getPageNumber();
            txt.setText(Integer.toString(page+1));
        }
        txt.setEditable(true);
    }
}
