/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * zeichnet das Seitenpaar, das die aktuelle Seite hält, nebeneinander.
 */
package org.faceless.pdf2.viewer2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class DualPageDocumentViewport extends DocumentViewport {
	private int handedness;

	/** 0: links stehen die Seiten mit geradem Index (0|1, 2|3 …); 1: die erste Seite steht allein (0, 1|2 …) */
	public void setHandedness(int handedness) {
		this.handedness = handedness;
	}

	@Override
	public List<Integer> getPages() {
		int page = panel.getPageNumber();
		int left = page - (page + handedness) % 2;
		List<Integer> pages = new ArrayList<>();
		for (int p = left; p <= left + 1; p++) {
			if (p >= 0 && p < panel.getPDF().getNumberOfPages()) {
				pages.add(p);
			}
		}
		return pages;
	}
}
