/*
 * Restyles the total-pages label created by the superclass with white bold 20-point text and a
 * preferred size of 78 by 48 pixels.
 */
package com.garnoza.holzwerkenlib.controlls.customfeatures;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;

import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.feature.TotalPages;

public class PhiTotalPages extends TotalPages {
	
	public void initialize(PDFViewer viewer) {
        super.initialize(viewer);
        JLabel txt = (JLabel) getComponent();
//      Anpassung an das Design
        txt.setForeground(Color.WHITE);
        txt.setPreferredSize(new Dimension(78,48));
        txt.setFont(new Font(txt.getFont().getName(),Font.BOLD,20));
        
        
        
    }

}
