/*
 * Builds the 60-pixel-high bar above the content: view buttons on the left, the search field in
 * the centre and a fixed-size empty spacer on the right, with a white line along the bottom. Each
 * view button checks IssueManager's search state. During a search it tells the search view which
 * result panel class to use; otherwise it swaps the library view's cell renderer. So setLib must
 * have been called before a click outside a search.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import com.garnoza.holzwerkenlib.IssueManager;
import com.garnoza.holzwerkenlib.ToolTips;
import com.garnoza.holzwerkenlib.controlls.cellrenderers.CoverCellRenderer;
import com.garnoza.holzwerkenlib.controlls.cellrenderers.SimpleListCellRenderer;
import com.garnoza.holzwerkenlib.controlls.views.LibraryView;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class SearchBar extends JPanel {

	private LibraryView lib;
	private SearchField searchField;

	public SearchBar() {

		// Unbounded width with a fixed height lets a box layout stretch the bar sideways while
		// keeping it 60 pixels tall.
		Dimension dim = new Dimension(Integer.MAX_VALUE, 60);
		setPreferredSize(dim);
		setMaximumSize(dim);
		setMinimumSize(dim);

		setBorder(new EmptyBorder(10, 0, 0, 0));

		BorderLayout layout = new BorderLayout();
		setLayout(layout);

		setOpaque(false);

		JPanel viewChange = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
		viewChange.setBackground(null);
		viewChange.setOpaque(false);
		add(viewChange, BorderLayout.LINE_START);

		SearchBarButton cover = new SearchBarButton("Cover-Ansicht",
				ToolTips.COVER);
		cover.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				if (IssueManager.instance().getSearch()) {
					// The panel class is named by its fully qualified name, so renaming or moving
					// ResultItem means updating this string.
					IssueManager
							.instance()
							.getSearchView()
							.setListType(
									"com.garnoza.holzwerkenlib.controlls.uicomponents.ResultItem");
				} else {
					lib.changeCellRenderer(new CoverCellRenderer());
				}
			}
		});
		viewChange.add(cover);

		SearchBarButton list = new SearchBarButton("Listen-Ansicht",
				ToolTips.LISTE);
		list.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (IssueManager.instance().getSearch()) {
					// The same applies here to ResultItemList.
					IssueManager
							.instance()
							.getSearchView()
							.setListType(
									"com.garnoza.holzwerkenlib.controlls.uicomponents.ResultItemList");
				} else {
					lib.changeCellRenderer(new SimpleListCellRenderer());
				}
			}
		});
		viewChange.add(list);

		searchField = new SearchField();
		add(searchField, BorderLayout.CENTER);

		// This transparent spacer reserves 330 by 50 pixels at the right edge; its red background
		// is not drawn while the panel is non-opaque.
		Dimension fake = new Dimension(330, 50);

		JPanel sortChange = new JPanel(null);
		sortChange.setBackground(Color.RED);
		sortChange.setOpaque(false);
		sortChange.setPreferredSize(fake);
		sortChange.setSize(fake);
		add(sortChange, BorderLayout.LINE_END);

	}

	public LibraryView getLib() {
		return lib;
	}

	public void setLib(LibraryView lib) {
		this.lib = lib;
	}

	/**
	 * Returns the text field held inside SearchField, not the SearchField panel.
	 */
	public JTextField getSearch() {
		return searchField.getTxtinput();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		g.setColor(Color.WHITE);
		((Graphics2D) g).setStroke(new BasicStroke(2.0f));
		// The line lies at y = getHeight(), so only the upper half of the 2-pixel stroke falls
		// inside the panel.
		g.drawLine(0, getHeight(), getWidth(), getHeight());

	}
}
