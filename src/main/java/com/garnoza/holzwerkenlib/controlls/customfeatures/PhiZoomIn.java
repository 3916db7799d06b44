/*
 * Gives the inherited zoom-in feature a borderless icon button with a tooltip. Clicks are handed
 * to the first action listener of the feature's original button.
 */
package com.garnoza.holzwerkenlib.controlls.customfeatures;

import com.garnoza.holzwerkenlib.ToolTips;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.feature.ZoomIn;

@SuppressWarnings("serial")
public class PhiZoomIn extends ZoomIn {
	public void initialize(final PDFViewer viewer){
		super.initialize(viewer);
		// Listeners are read after super.initialize; the cast and aL[0] need a JButton with at
		// least one listener.
		ActionListener[] aL = ((JButton)getComponent()).getActionListeners();
		JButton zoomIn = new JButton();
		zoomIn.setBorder(javax.swing.BorderFactory.createEmptyBorder());
		zoomIn.setIcon(new ImageIcon(this.getClass().getResource("/assets/zoomin.png")));
		zoomIn.setContentAreaFilled(false);
		zoomIn.addActionListener(aL[0]);
		zoomIn.setToolTipText(ToolTips.ZOOMIN);
		
		setComponent("", zoomIn );
	}
}
