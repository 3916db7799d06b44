/*
 * Keeps one list of bookmarks that is read by Java serialization from bookmarks.hwb in the issue
 * base folder when the instance is built, and rewritten in full after each add or remove. Views
 * read the list through getBookmarks, which first drops bookmarks whose issue GUID no longer
 * resolves, and sort reorders that same list in place. init must receive the main window before
 * removeBookmark, sort, open or showDialog are used, because they call back into it to refresh the
 * bookmark view or show a PDF.
 */
package com.garnoza.holzwerkenlib;

import com.garnoza.holzwerkenlib.controlls.uicomponents.BookmarkDialog;
import com.garnoza.holzwerkenlib.data.Bookmark;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Verwaltet die Lesezeichen; sie liegen in einer Datei im HolzWerken-Ordner und überdauern einen Neustart.
 */
public class BookmarkManager {

	private static BookmarkManager _instance;
	private HolzwerkenLibrary mainapp;
	/**
	 * The path uses IssueManager's base folder as it is when this object is built; a later change
	 * of the base does not move the file.
	 */
	private File file = new File(IssueManager.instance().getBase(), "bookmarks.hwb");
	private Vector<Bookmark> bookmarks = new Vector<>();
	/**
	 * asc false negates the comparator result; name true sorts by the issue label instead of the
	 * creation date.
	 */
	private Boolean asc = true;
	private Boolean name = false;

	@SuppressWarnings("unchecked")
	public BookmarkManager() {
		if (file.exists()) {
			try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
				// If the file is missing or reading fails, the empty Vector from the field
				// initializer stays in place.
				bookmarks = (Vector<Bookmark>) ois.readObject();
			} catch (IOException | ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	public void init(HolzwerkenLibrary main) {
		mainapp = main;
	}

	/** die Lesezeichen, deren Ausgabe es noch gibt; die anderen werden verworfen */
	public Vector<Bookmark> getBookmarks() {
		// Iterates over a copy so that removing from bookmarks does not disturb the loop; the
		// pruned list reaches the file only with the next save.
		for (Bookmark bookmark : new Vector<>(bookmarks)) {
			if (IssueManager.instance().getIssueByGUID(bookmark.getIssue()) == null) {
				bookmarks.remove(bookmark);
			}
		}
		return bookmarks;
	}

	public void showDialog(Bookmark bookmark) {
		new BookmarkDialog(bookmark, mainapp);
	}

	public void addBookmark(Bookmark bookmark) {
		bookmarks.add(bookmark);
		save();
	}

	public void removeBookmark(Bookmark bookmark) {
		bookmarks.remove(bookmark);
		save();
		mainapp.showBookmarks();
	}

	public void setAsc(Boolean asc) {
		this.asc = asc;
	}

	public void setName(Boolean name) {
		this.name = name;
	}

	/* Sortiert nach dem Namen der Ausgabe oder nach dem Erstellungsdatum */
	public void sort() {
		Collections.sort(getBookmarks(), new Comparator<Bookmark>() {
			@Override
			public int compare(Bookmark o1, Bookmark o2) {
				int order = name ? label(o1).compareTo(label(o2)) : o1.getCreated().compareTo(o2.getCreated());
				// Negating flips the order: two dates that compare to -1 with asc true give 1 with
				// asc false.
				return asc ? order : -order;
			}
		});
		mainapp.showBookmarks();
	}

	private String label(Bookmark bookmark) {
		return IssueManager.instance().getIssueByGUID(bookmark.getIssue()).getLabel();
	}

	public void open(Bookmark bookmark) {
		mainapp.showPDF(IssueManager.instance().getIssueByGUID(bookmark.getIssue()), bookmark.getPage());
	}

	private void save() {
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file))) {
			oos.writeObject(bookmarks);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static BookmarkManager instance() {
		if (_instance == null) {
			_instance = new BookmarkManager();
		}
		return _instance;
	}
}
