/*
 * Replaces the library's dual-page toggle with a borderless icon button that keeps the first
 * original ActionListener. After each viewport update it sets handedness 0 and re-sets the current
 * page by jumping away and back.
 */
package com.garnoza.holzwerkenlib.controlls.customfeatures;

import com.garnoza.holzwerkenlib.ToolTips;

import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.faceless.pdf2.viewer2.DocumentPanel;
import org.faceless.pdf2.viewer2.DocumentViewport;
import org.faceless.pdf2.viewer2.DualPageDocumentViewport;
import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.feature.DualPageView;

public class PhiDualPageView extends DualPageView {

    public void initialize(PDFViewer viewer) {
        super.initialize(viewer);
		// super.initialize must run first so the default button exists to take the listener from.
		// The new button then replaces it through setComponent.
		ActionListener[] currentActions = ((JButton)getComponent()).getActionListeners();
    	JButton button = new JButton();
        button.setBorder(BorderFactory.createEmptyBorder());
		button.setIcon(new ImageIcon(this.getClass().getResource("/assets/dual.png")));
		button.addActionListener(currentActions[0]);
		button.setContentAreaFilled(false);
		button.setToolTipText(ToolTips.DOPPELSEITE);
		this.setComponent("",button);
    }
    
    protected void updateViewport(DocumentViewport vp, boolean selected) {
    	super.updateViewport(vp,selected);
        DualPageDocumentViewport nvp = (DualPageDocumentViewport) getViewer().getDocumentPanels()[0].getViewport();
        nvp.setHandedness(0);
        int num = getViewer().getActiveDocumentPanel().getPageNumber();
        DocumentPanel p = getViewer().getActiveDocumentPanel();
        try
        {
	        // Jumps two pages forward, or from the last page two back, and then returns to the
	        // original page. For a 10-page PDF at index 9, 9 < 9 fails, so the page goes to 7 and
	        // back to 9. An out-of-range index only prints its message.
	        if(num < getViewer().getActiveDocumentPanel().getPDF().getNumberOfPages() - 1)
	        {	        
	        	p.setPageNumber(num+2);
	        	p.setPageNumber(num);
	        	
	        }
	        else
	        {
	        	p.setPageNumber(num-2);
	        	p.setPageNumber(num);	        	
	        }
        }catch(ArrayIndexOutOfBoundsException err)
        {
        	System.out.println(err.getMessage());
        }
        System.out.println("PAGENUM "+ num);
    }
}
