/*
 * Replaces the checkbox menu item of the inherited fit-height zoom feature with a borderless icon
 * button that carries a tooltip. The button reuses the feature's own first action listener, so
 * clicking it runs the same fit-height zoom as the original item.
 */
package com.garnoza.holzwerkenlib.controlls.customfeatures;

import com.garnoza.holzwerkenlib.ToolTips;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.feature.ZoomFitHeight;
import org.faceless.pdf2.viewer2.util.AppletCheckboxMenuItem;

/**
 * Ausgebesserte Methode in der externen ZoomFitHeight-Klasse. Diese lässt den
 * PDF-Viewer in der Höhe passgenau anzeigen.
 */

@SuppressWarnings("serial")
public class PhiZoomFitHeight extends ZoomFitHeight{
	

	
	@Override
	public void initialize( final PDFViewer viewer){
		super.initialize(viewer);
		// Reads the component that exists after super.initialize, so this must come after that
		// call. The cast throws ClassCastException if that component is not an
		// AppletCheckboxMenuItem.
		ActionListener[] aL = ((AppletCheckboxMenuItem)getComponent()).getActionListeners();
		
		JButton fitHeight = new JButton();
		fitHeight.setBorder(javax.swing.BorderFactory.createEmptyBorder());
		fitHeight.setIcon(new ImageIcon(this.getClass().getResource("/assets/fitheight.png")));
		fitHeight.setContentAreaFilled(false);
		// Only the first listener is forwarded; if the original item has none, aL[0] throws
		// ArrayIndexOutOfBoundsException.
		fitHeight.addActionListener(aL[0]);
		fitHeight.setToolTipText(ToolTips.HOEHE);
		
		// The button replaces the menu item as the feature's component, registered under an empty
		// name.
		setComponent("", fitHeight);
	}
	
	
}
