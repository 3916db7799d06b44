/*
 * Builds the main window: a Stage holding the top bar, search bar, year bar and one content panel
 * whose center shows one view at a time. The constructor wires the library list, search results
 * and bookmark views into IssueManager and BookmarkManager before calling IssueManager.init, and
 * then shows the library. Year bar buttons ask IssueManager to filter or sort, and they switch
 * back to the library only when no search is active. Each time an issue is opened, a new
 * DocumentProvider and control bar are created.
 */
package com.garnoza.holzwerkenlib;

import com.garnoza.holzwerkenlib.controlls.MagazineControlBar;
import com.garnoza.holzwerkenlib.controlls.uicomponents.ImprintDialog;
import com.garnoza.holzwerkenlib.controlls.uicomponents.SearchBar;
import com.garnoza.holzwerkenlib.controlls.uicomponents.SearchBarButton;
import com.garnoza.holzwerkenlib.controlls.uicomponents.Stage;
import com.garnoza.holzwerkenlib.controlls.uicomponents.TopBar;
import com.garnoza.holzwerkenlib.controlls.views.BookmarkView;
import com.garnoza.holzwerkenlib.controlls.views.LibraryView;
import com.garnoza.holzwerkenlib.controlls.views.SearchResultView;
import com.garnoza.holzwerkenlib.data.Issue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Das Hauptfenster der HolzWerken-Bibliothek: obere Leiste, Suchleiste, Jahresleiste und ein Inhaltsbereich,
 * der die Bibliothek, die Suchergebnisse, die Lesezeichen oder eine Ausgabe zeigt.
 */
@SuppressWarnings("serial")
public class HolzwerkenLibrary extends JFrame {

	private SearchBar searchBar = new SearchBar();
	private JPanel yearbar = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
	private JPanel content = new JPanel(new BorderLayout());
	private LibraryView lib;
	private JScrollPane libScroller;
	private SearchResultView searchView;
	private BookmarkView bookmarkView;

	public HolzwerkenLibrary() {
		super("HolzWerken-Bibliothek");
		StatusSplash.instance().status("Lade Bibliothek");
		// The base folder is the current working directory. It is set before the views are
		// registered and before IssueManager.init runs.
		IssueManager.instance().BASE = new File("").getAbsolutePath();

		Stage stage = new Stage();
		stage.add(new TopBar(this));
		stage.add(searchBar);
		yearbar.setOpaque(false);
		// Limits only the height of the year bar; the width is unbounded.
		yearbar.setMaximumSize(new Dimension(Integer.MAX_VALUE, 56));
		stage.add(yearbar);
		content.setOpaque(false);
		stage.add(content);
		setContentPane(stage);

		lib = new LibraryView(this);
		libScroller = new JScrollPane(lib);
		libScroller.setOpaque(false);
		libScroller.getViewport().setOpaque(false);
		libScroller.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		IssueManager.instance().registerIssueDisplay(lib);
		searchBar.setLib(lib);

		searchView = new SearchResultView(this);
		IssueManager.instance().setSearchView(searchView);
		searchView.setSearchText(searchBar.getSearch());
		bookmarkView = new BookmarkView();
		BookmarkManager.instance().init(this);

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(1280, 800);
		setLocationRelativeTo(null);
		IssueManager.instance().init(this);
		showLib();
		setVisible(true);
	}

	/* Baut die Jahresleiste: alle Ausgaben, ein Knopf je Jahr, eigene PDFs und die Sortierung */
	public void initYearbar() {
		yearbar.removeAll();
		// A year of -1 from getYears stands for the all-issues entry, and every other value is
		// labelled with its year number.
		for (int year : IssueManager.instance().getYears()) {
			if (year == -1) {
				addToYearbar("Alle Ausgaben", ToolTips.ALLEAUSGABEN, year, null);
			} else {
				addToYearbar(Integer.toString(year), ToolTips.JAHRXXXX.replace("XXXX", Integer.toString(year)), year, null);
			}
		}
		// The custom PDFs button passes 1970 to filterYears, just as a year button passes its
		// year.
		addToYearbar("Eigene PDFs", ToolTips.EIGENE, 1970, null);
		// Sort buttons pass no year, so their listener takes the sort branch: false means oldest
		// first and true means newest first.
		addToYearbar("Älteste zuerst", ToolTips.AUSSTEIGEND, null, false);
		addToYearbar("Neueste zuerst", ToolTips.ABSTEIGEND, null, true);
		yearbar.revalidate();
		yearbar.repaint();
	}

	/* Ein Knopf filtert nach einem Jahr oder sortiert auf- bzw. absteigend */
	private void addToYearbar(String title, String tooltip, final Integer year, final Boolean descent) {
		SearchBarButton button = new SearchBarButton(title, tooltip);
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (year != null) {
					IssueManager.instance().filterYears(year);
				} else {
					IssueManager.instance().setDescent(descent);
					IssueManager.instance().sortIssues();
				}
				// While a search is active, the results view stays on screen instead of the
				// library.
				if (!IssueManager.instance().getSearch()) {
					showLib();
				}
			}
		});
		yearbar.add(button);
	}

	public void clearStage() {
		content.removeAll();
		content.revalidate();
		content.repaint();
	}

	/**
	 * Every view change goes through here, so the content panel holds only the new view in its
	 * center, plus the control bar that showPDF adds afterwards.
	 */
	private void show(Component view) {
		clearStage();
		content.add(view, BorderLayout.CENTER);
	}

	public void showLib() {
		show(libScroller);
	}

	public void showSearchResults() {
		show(searchView);
		content.validate();
		searchView.init();
		searchView.revalidate();
	}

	public void showBookmarks() {
		// init reloads the list from BookmarkManager, which also prunes bookmarks whose issue no
		// longer exists.
		bookmarkView.init();
		show(bookmarkView);
	}

	public void showPDF(Issue issue) {
		showPDF(issue, 0);
	}

	public void showPDF(Issue issue, int page) {
		try {
			DocumentProvider doc = new DocumentProvider(issue, page);
			MagazineControlBar bar = new MagazineControlBar(doc);
			bar.setTitle(issue.getLabel());
			// The viewer goes to the center and the control bar to PAGE_START of the same panel.
			// If the PDF cannot be read, the constructor above throws before show runs, so the
			// previous view stays and only a console line is printed.
			show(doc.getViewer());
			content.add(bar, BorderLayout.PAGE_START);
		} catch (IOException e) {
			System.out.println("PDF NICHT LESBAR " + e.getLocalizedMessage());
		}
	}

	public void showImprint() {
		new ImprintDialog(this);
	}

	public static void main(String[] args) {
		new HolzwerkenLibrary();
	}
}
