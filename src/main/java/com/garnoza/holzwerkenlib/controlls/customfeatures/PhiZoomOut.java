/*
 * Gives the inherited zoom-out feature a borderless icon button with a tooltip. The button
 * forwards clicks to the first action listener taken from the feature's original button.
 */
package com.garnoza.holzwerkenlib.controlls.customfeatures;

import com.garnoza.holzwerkenlib.ToolTips;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.feature.ZoomOut;

@SuppressWarnings("serial")
public class PhiZoomOut extends ZoomOut{
	public void initialize(final PDFViewer viewer){
		super.initialize(viewer);
		// Runs after super.initialize so the original button exists; the cast and aL[0] need a
		// JButton with at least one listener.
		ActionListener[] aL = ((JButton)getComponent()).getActionListeners();
		JButton zoomOut = new JButton();
		zoomOut.setBorder(javax.swing.BorderFactory.createEmptyBorder());
		zoomOut.setIcon(new ImageIcon(this.getClass().getResource("/assets/zoomout.png")));
		zoomOut.setContentAreaFilled(false);
		zoomOut.addActionListener(aL[0]);
		zoomOut.setToolTipText(ToolTips.ZOOMOUT);
		
		setComponent("", zoomOut );
	}
	

}
