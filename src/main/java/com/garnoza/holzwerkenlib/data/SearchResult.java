/*
 * Pairs an issue with the pages where a search matched, keeping each page once, in the order it
 * was first added.
 */
package com.garnoza.holzwerkenlib.data;

import java.util.Vector;

public class SearchResult {
	
	private Issue issue;
	private Vector<Integer> pages = new Vector<Integer>();
	
	public SearchResult(Issue i) {
		this.issue = i;
	}

	public void addPage(int page) {
		// indexOf compares boxed values with equals in a linear scan, so adding 12, 4, 12 leaves
		// [12, 4].
		if (pages.indexOf(page) == -1) {
			pages.add(page);
		}
	}
	
	public Vector<Integer> getPages() {
		return pages;
	}

	/**
	 * A vector set here replaces the list as given, with no duplicate check.
	 */
	public void setPages(Vector<Integer> pages) {
		this.pages = pages;
	}

	public Issue getIssue() {
		return issue;
	}

	public void setIssue(Issue issue) {
		this.issue = issue;
	}
}
