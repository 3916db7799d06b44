/*
 * Swaps the button of the inherited fit-width zoom feature for a borderless icon button with a
 * tooltip. The new button forwards clicks to the original button's first action listener, so the
 * zoom behaviour is unchanged and only the look differs.
 */
package com.garnoza.holzwerkenlib.controlls.customfeatures;

import com.garnoza.holzwerkenlib.ToolTips;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.feature.ZoomFitWidth;

/**
 * Ausgebesserte Methode in der externen Klasse FitWidth. Diese lässt den
 * PDF-Viewer in der Breite passgenau anzeigen.
 */

@SuppressWarnings("serial")
public class PhiZoomFitWidth extends ZoomFitWidth {

	public void initialize(final PDFViewer viewer){
		super.initialize(viewer);
		// Must follow super.initialize, because the component read here is the one present after
		// that call. The cast assumes that component is a JButton.
		ActionListener[] aL = ((JButton)getComponent()).getActionListeners();
		JButton fitWidth = new JButton();
		fitWidth.setBorder(javax.swing.BorderFactory.createEmptyBorder());
		fitWidth.setIcon(new ImageIcon(this.getClass().getResource("/assets/fitwidth.png")));
		fitWidth.setContentAreaFilled(false);
		// Reusing aL[0] needs at least one listener on the original button, or the index throws.
		fitWidth.addActionListener(aL[0]);
		fitWidth.setToolTipText(ToolTips.BREITE);
		
		setComponent("", fitWidth);
	}
}
