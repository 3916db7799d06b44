/*
 * Provides a white panel that stacks its children top to bottom and tiles a background image along
 * its top edge.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class Stage extends JPanel {

	private BufferedImage background;

	public Stage() {

		BoxLayout layout = new BoxLayout(this, BoxLayout.Y_AXIS);
		setLayout(layout);

		setBackground(Color.WHITE);

		try {

			background = ImageIO.read(this.getClass().getResource(
					"/assets/mainbg.png"));

		} catch (IOException err) {
			System.out.println(err.getLocalizedMessage());
		}

	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		int bw = background.getWidth();

		// Draws copies side by side from x = 0 until the panel width is covered. With a width of
		// 1000 and an image 300 wide, copies land at 0, 300, 600 and 900. This relies on the image
		// having loaded in the constructor.
		for (int i = 0; i < getWidth(); i = i + bw) {
			g.drawImage(background, i, 0, null);
		}
	}
}
