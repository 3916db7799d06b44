/*
 * Builds the top bar of the main window: a painted logo on the left, a right-aligned status label
 * in the middle and a row of buttons on the right, with a white line along the bottom. The Home,
 * bookmark and imprint buttons call back into the HolzwerkenLibrary passed to the constructor. The
 * folder and shop buttons hand off to the desktop's file manager and browser. The two import
 * buttons delegate to IssueManager, passing it both the clicked button and the shared info label.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import com.garnoza.holzwerkenlib.HolzwerkenLibrary;
import com.garnoza.holzwerkenlib.IssueManager;
import com.garnoza.holzwerkenlib.ToolTips;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class TopBar extends JPanel {

	/**
	 * Routes the Home, bookmark and imprint clicks back to the application.
	 */
	private final HolzwerkenLibrary mainapp;
	private BufferedImage logo;
	/**
	 * Starts empty; within this class it is only laid out and passed to the import calls.
	 */
	private JLabel info = new JLabel("");

	public TopBar(HolzwerkenLibrary main) {
		super();
		mainapp = main;

		// A fixed 60-pixel height with unbounded width lets a box layout stretch the bar across
		// the window.
		Dimension dim = new Dimension(Integer.MAX_VALUE, 60);
		setPreferredSize(dim);
		setMaximumSize(dim);
		setMinimumSize(dim);

		setLayout(new BorderLayout(0, 0));

		JPanel buttons = new JPanel();
		buttons.setOpaque(false);

		// The 15-pixel right inset keeps the buttons off the window edge.
		setBorder(new EmptyBorder(0, 0, 0, 15));

		BoxLayout layout = new BoxLayout(buttons, BoxLayout.X_AXIS);
		buttons.setLayout(layout);

		setOpaque(false);

		try {
			logo = ImageIO.read(getClass().getResource("/assets/logo.png"));
		} catch (IOException e2) {

		}

		buttons.add(Box.createVerticalGlue());

		// ========= BUTTONS ==========================================//

		TopBarButton home = new TopBarButton("Home", ToolTips.HOME);
		home.setContentAreaFilled(false);
		home.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				mainapp.showLib();
			}
		});

		buttons.add(home);

		TopBarButton pdfs = new TopBarButton("PDF-Ordner anzeigen",
				ToolTips.FOLDER);
		pdfs.setContentAreaFilled(false);
		pdfs.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Opens IssueManager's base folder in the system file manager; an IOException is
				// only printed.
				try {
					Desktop.getDesktop().open(
							new File(IssueManager.instance().getBase()
									.getAbsolutePath()));
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});
		buttons.add(pdfs);

		TopBarButton shop = new TopBarButton("Shop", ToolTips.SHOP);
		shop.setContentAreaFilled(false);
		shop.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Opens a fixed shop address in the default browser. A URISyntaxException or an
				// IOException is printed and otherwise ignored.
				try {
					try {
						URI url = new URI(
								"http://www.woodshop.example/Shop?utm_source=Archivsoftware&utm_medium=Button");
						Desktop.getDesktop().browse(url);
					} catch (URISyntaxException e1) {
						e1.printStackTrace();
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});
		buttons.add(shop);

		// Declared final so the anonymous listener can hand the button itself, together with info,
		// to IssueManager.
		final TopBarButton startImport = new TopBarButton("Import Jahresdaten",
				ToolTips.IMPORT);
		startImport.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				IssueManager.instance().importIssues(startImport, info);
			}
		});

		buttons.add(startImport);
		
		// Same pattern as startImport, but calling importSingleIssues.
		final TopBarButton startSingleImport = new TopBarButton("Import Einzeldateien",
		 ToolTips.IMPORT);
		startSingleImport.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				IssueManager.instance().importSingleIssues(startSingleImport, info);
			}
		});

		buttons.add(startSingleImport);

		TopBarButton bookmarks = new TopBarButton("Lesezeichen",
				ToolTips.LESEZEICHEN);
		bookmarks.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				mainapp.showBookmarks();
			}
		});
		buttons.add(bookmarks);

		TopBarButton imprint = new TopBarButton("Impressum",
				ToolTips.LESEZEICHEN);
		imprint.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				mainapp.showImprint();
			}
		});
		buttons.add(imprint);

		// ========= END BUTTONS ==========================================//

		buttons.add(Box.createVerticalGlue());

		// The buttons sit at the right edge. The logo is painted rather than added as a component,
		// so the left side stays free for it.
		add(buttons, BorderLayout.LINE_END);

		// The info text is right-aligned in the centre area, so it ends 20 pixels before the
		// buttons.
		info.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 20));
		info.setHorizontalAlignment(SwingConstants.RIGHT);
		info.setVerticalAlignment(SwingConstants.CENTER);
		info.setFont(new Font(info.getFont().getName(), Font.BOLD, 16));
		add(info, BorderLayout.CENTER);

	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		// The logo is centred vertically at x = 20; with a 60-pixel bar and a 40-pixel logo it is
		// drawn at y = 10. This needs the logo to have loaded in the constructor.
		g.drawImage(logo, 20, (int) Math.round((getHeight() - logo.getHeight())
				* 0.5), null);

		g.setColor(Color.WHITE);
		((Graphics2D) g).setStroke(new BasicStroke(2.0f));
		// As in the search bar, the line at y = getHeight() leaves only the upper half of the
		// 2-pixel stroke inside the panel.
		g.drawLine(0, getHeight(), getWidth(), getHeight());

	}
}
