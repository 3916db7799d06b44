/*
 * Builds a page-link button for a search result. Its label is "Seite " plus the one-based page
 * number, drawn in bold white over a background image from the classpath, with a hand cursor.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

public class PageButton extends JButton {

	public PageButton(int page) {
		// Page numbers come in zero-based, so page 0 is labelled "Seite 1".
		super("Seite " + (page+1) );

		try {

			// If the image cannot be read, the exception ends the try block and none of the
			// styling below is applied.
			setIcon(new ImageIcon(ImageIO.read(getClass().getResource(
					"/assets/resultpage.png"))));

			setBorder(BorderFactory.createEmptyBorder(0, 0, 8, 10));
			setVerticalAlignment(SwingConstants.CENTER);
			setAlignmentY(Component.CENTER_ALIGNMENT);
			setHorizontalTextPosition(SwingConstants.CENTER);
			setVerticalTextPosition(SwingConstants.CENTER);

			// Because the content area is not filled, only the icon and the text are painted.
			setContentAreaFilled(false);
			setFont(new Font(getFont().getName(), Font.BOLD, 12));
			setForeground(Color.WHITE);
			setCursor(new Cursor(Cursor.HAND_CURSOR));

		} catch (Exception err) {

		}
	}

}
