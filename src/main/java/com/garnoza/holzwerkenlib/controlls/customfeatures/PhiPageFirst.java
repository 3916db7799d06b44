/*
 * Swaps the library's first-page button for a borderless, transparent icon button with its own
 * tooltip, reusing the first ActionListener of the default button. super.initialize must run
 * before this, because that is where the default button and its listener come from.
 */
package com.garnoza.holzwerkenlib.controlls.customfeatures;

import com.garnoza.holzwerkenlib.ToolTips;

import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.feature.PageFirst;

public class PhiPageFirst extends PageFirst {
    public void initialize(PDFViewer viewer) {
        super.initialize(viewer);
		ActionListener[] currentActions = ((JButton)getComponent()).getActionListeners();
    	JButton button = new JButton();
        button.setBorder(BorderFactory.createEmptyBorder());
		button.setIcon(new ImageIcon(this.getClass().getResource("/assets/fprev.png")));
		button.setContentAreaFilled(false);
		button.setToolTipText(ToolTips.FREW);
		button.addActionListener(currentActions[0]);
		
		this.setComponent("",button);
    }
}
