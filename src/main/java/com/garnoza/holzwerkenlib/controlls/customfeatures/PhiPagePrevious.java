/*
 * Swaps the library's previous-page button for a borderless, transparent icon button with its own
 * tooltip, reusing the first ActionListener of the default button. super.initialize must run
 * before this, because that is where the reused listener comes from.
 */
package com.garnoza.holzwerkenlib.controlls.customfeatures;

import com.garnoza.holzwerkenlib.ToolTips;

import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.feature.PagePrevious;

public class PhiPagePrevious extends PagePrevious {
	
	public void initialize(PDFViewer viewer) {
        super.initialize(viewer);
		ActionListener[] currentActions = ((JButton)getComponent()).getActionListeners();
    	JButton button = new JButton();
        button.setBorder(BorderFactory.createEmptyBorder());
		button.setIcon(new ImageIcon(this.getClass().getResource("/assets/prev.png")));
		button.setContentAreaFilled(false);
		button.addActionListener(currentActions[0]);
		button.setToolTipText(ToolTips.ZURUECK);
		
		this.setComponent("",button);
    }

}
