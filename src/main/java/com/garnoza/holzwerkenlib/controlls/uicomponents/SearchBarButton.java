/*
 * Makes a bold white text button drawn centred over a shared background image, with a hand cursor
 * and the given tooltip.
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

public class SearchBarButton extends JButton {

	public SearchBarButton(String title, String tooltip) {

		super(title);

		// A failure to read the image ends the try block, so the border, font, cursor and tooltip
		// are not set either.
		try {

			setIcon(new ImageIcon(ImageIO.read(getClass().getResource(
					"/assets/searchbarbutton.png"))));

			// The empty border removes Swing's default button border.
			setBorder(BorderFactory.createEmptyBorder());
			setVerticalAlignment(SwingConstants.CENTER);
			setAlignmentY(Component.CENTER_ALIGNMENT);
			setHorizontalTextPosition(SwingConstants.CENTER);
			setVerticalTextPosition(SwingConstants.CENTER);

			setFont(new Font(getFont().getName(), Font.BOLD, 12));
			setForeground(Color.WHITE);
			setCursor(new Cursor(Cursor.HAND_CURSOR));
			setToolTipText(tooltip);
		} catch (Exception err) {

		}

	}
}
