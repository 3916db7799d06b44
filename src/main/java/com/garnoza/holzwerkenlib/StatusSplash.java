/*
 * Shows a borderless, always-on-top 600 by 370 window centred on the screen, with a splash image
 * and one line of status text. instance() lazily creates one shared window. status() updates the
 * text and shows the window again, and close() only hides it.
 */
package com.garnoza.holzwerkenlib;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class StatusSplash extends JFrame {
	
	private static StatusSplash _instance;
	
	private BufferedImage image;
	private String status = "";
	
	public StatusSplash() {
		try {
			System.out.println("-----");
			System.out.println(new File("./assets").getAbsolutePath());
			System.out.println("-----");
			// The image is loaded from the classpath; if that fails, image stays null and the
			// window is still shown.
			this.image = ImageIO.read(this.getClass().getResource("/assets/splash.png"));
		} catch (Exception e) {
			
		} 
		setLayout(new FlowLayout());
		setUndecorated(true);
		setSize(600, 370);
		this.setAlwaysOnTop(true);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation(dim.width / 2 - getSize().width / 2, dim.height / 2
				- getSize().height / 2);
		setVisible(true);
	}

	@Override
	public void paint(Graphics g) {
		g.drawImage(this.image, 0, 0, 600, 370,null);
		g.setFont(new Font(g.getFont().getName(),Font.BOLD,20));
		g.setColor(new Color(0x8A5B3E));
		int stringLen = (int)(g.getFontMetrics().getStringBounds(this.status,g).getWidth()); 
		// The text's right edge sits at x 300, the window's horizontal centre, so a 120-pixel
		// string starts at x 180.
		int pos = 300-stringLen;
		g.drawString(this.status,pos,250);
	}

	public void init() {

	}
	
	public void status(String message) {
		this.status = message;
		this.repaint();
		this.setVisible(true);
	}
	
	public void close() {
		this.setVisible(false);
	}
	
	public static StatusSplash instance() {
		if(_instance == null) _instance = new StatusSplash();
		return _instance;
	}

}
