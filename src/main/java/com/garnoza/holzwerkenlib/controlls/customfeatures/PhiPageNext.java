/*
 * Swaps the library's next-page button for a borderless, transparent icon button with its own
 * tooltip, reusing the first ActionListener of the default button. super.initialize must run
 * first, because the listener is read from the button it creates.
 */
package com.garnoza.holzwerkenlib.controlls.customfeatures;

import com.garnoza.holzwerkenlib.ToolTips;

import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.feature.PageNext;

public class PhiPageNext extends PageNext {
    public void initialize(PDFViewer viewer) {
        super.initialize(viewer);
		ActionListener[] currentActions = ((JButton)getComponent()).getActionListeners();
    	JButton button = new JButton();
        button.setBorder(BorderFactory.createEmptyBorder());
		button.setIcon(new ImageIcon(this.getClass().getResource("/assets/next.png")));
		button.setContentAreaFilled(false);
		button.addActionListener(currentActions[0]);
		button.setToolTipText(ToolTips.VOR);
		
		this.setComponent("",button);
    }
}
