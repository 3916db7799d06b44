/*
 * Shows the current search results from IssueManager as a scrollable grid of item panels, with a
 * button above it that clears the query. The constructor builds the fixed layout once, and init()
 * fills the grid, rebuilding it from scratch on every call. Items are created by reflection from
 * the class chosen through setListType, so the same view can show results as two-column tiles or
 * as a single-column list.
 */
package com.garnoza.holzwerkenlib.controlls.views;

import com.garnoza.holzwerkenlib.HolzwerkenLibrary;
import com.garnoza.holzwerkenlib.IssueManager;
import com.garnoza.holzwerkenlib.controlls.ISearchResultItem;
import com.garnoza.holzwerkenlib.controlls.uicomponents.ResultItem;
import com.garnoza.holzwerkenlib.controlls.uicomponents.ResultItemList;
import com.garnoza.holzwerkenlib.data.SearchResult;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class SearchResultView extends JPanel {
	
	private JButton clear = new JButton("Suchergebnisse löschen");
	private JPanel list = new JPanel();
	private JScrollPane scroller;
	private HolzwerkenLibrary mainapp;
	/**
	 * Class instantiated once per result in init(); it needs a public no-arg constructor, must
	 * implement ISearchResultItem and must be a JPanel, otherwise creating or casting the item
	 * throws and that result is skipped.
	 */
	private Class<?> listType;
	private JTextField searchText;
	
	public SearchResultView(HolzwerkenLibrary main) {
		setListType("com.garnoza.holzwerkenlib.controlls.uicomponents.ResultItem");
		mainapp = main;
		
		this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));		
		setLayout(new BorderLayout());
		
		try {
			// The icon is drawn behind the centred white label; an IOException while reading it is
			// ignored and the button keeps its text.
			clear.setIcon(new ImageIcon(ImageIO.read(getClass().getResource("/assets/clearesults.png"))));
		}
		catch (IOException e1) {}
		
		clear.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		clear.setHorizontalTextPosition(JButton.CENTER);
		clear.setVerticalTextPosition(JButton.CENTER);
		clear.setForeground(Color.WHITE);
		clear.setContentAreaFilled(false);
		
		clear.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// setSearchText must have been called before the button is pressed, since the
				// field is used here without a null check.
				searchText.setText("");
				IssueManager.instance().search("");
			}			
		});	
		add(clear, BorderLayout.PAGE_START);
		
		// The panel, the list, the scroll pane and its viewport are all made non-opaque, so the
		// parent's background shows through all of them.
		this.setOpaque(false);
		scroller = new JScrollPane(list);
		list.setLayout(new GridLayout(0, 2));
		list.setOpaque(false);
		
		scroller.setOpaque(false);
		scroller.getViewport().setOpaque(false);
		scroller.setBorder(BorderFactory.createEmptyBorder());
		
		add(scroller, BorderLayout.CENTER);		
	}
	
	public void init() {
		// Old item panels are dropped first, so repeated calls do not stack results.
		list.removeAll();
		Constructor<?> constr;
		Vector<SearchResult> results = IssueManager.instance().getSearchResults();
		// Ends up holding the kind of the last item created; with no results it stays false and
		// the grid keeps two columns.
		Boolean isList = false;
		
		for (int i = 0; i < results.size(); i++) {
			try {
				// items are created reflectively from the configured list type
				constr = this.listType.getConstructor();
				ISearchResultItem resultItem = (ISearchResultItem) constr.newInstance();
				isList = (resultItem instanceof ResultItemList);		
				resultItem.setResult(results.elementAt(i));
				resultItem.setIndex(i);
				resultItem.setLine(resultItem instanceof ResultItem ? i/2 : i);
				resultItem.setMain(mainapp);
				resultItem.init();
				
				list.add((JPanel) resultItem);	
			}
			catch (Exception err) {
				System.out.println(err.getCause());
			}
		}
		// The layout is chosen after the items are added: one column for list items, two
		// otherwise.
		list.setLayout(!isList ? new GridLayout(0, 2) : new GridLayout(0, 1));
	}

	public JTextField getSearchText() {
		return searchText;
	}

	public void setSearchText(JTextField searchText) {
		this.searchText = searchText;
	}

	/**
	 * Resolves the class, then asks the main app to clear its stage and show the search results
	 * again. The type is stored before those calls, so it stays set even if they fail, and any
	 * failure is only printed as "ERR".
	 */
	public void setListType(String listType) {
		try {
		this.listType = Class.forName(listType);
		mainapp.clearStage();
		mainapp.showSearchResults();
		
	}
		catch(Exception err) {
			System.out.println("ERR");
		}
	}

}
