package com.garnoza.holzwerkenlib.controlls.uicomponents;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class PageButton extends JButton {

	public PageButton(int page) {
		super("Seite " + (page+1) );

		try {

			setIcon(new ImageIcon(ImageIO.read(getClass().getResource(
					"/assets/resultpage.png"))));

			setBorder(BorderFactory.createEmptyBorder(0, 0, 8, 10));
			setVerticalAlignment(0);
			setAlignmentY(0.5f);
			setHorizontalTextPosition(0);
			setVerticalTextPosition(0);

			setContentAreaFilled(false);
			setFont(new Font(getFont().getName(), Font.BOLD, 12));
			setForeground(Color.WHITE);
			setCursor(new Cursor(Cursor.HAND_CURSOR));

		} catch (Exception err) {

		}
	}

}
