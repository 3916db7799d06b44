/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * Ziehen mit der Maus verschiebt die Seite.
 */
package org.faceless.pdf2.viewer2.feature;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.ViewerWidget;

public class DragScroll extends ViewerWidget {
	private Point last;

	@Override
	public void initialize(PDFViewer viewer) {
		super.initialize(viewer);
		final JScrollPane scroller = viewer.getActiveDocumentPanel().getScrollPane();
		MouseAdapter drag = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				last = e.getLocationOnScreen();
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				Point now = e.getLocationOnScreen();
				JScrollBar horizontal = scroller.getHorizontalScrollBar(), vertical = scroller.getVerticalScrollBar();
				horizontal.setValue(horizontal.getValue() + last.x - now.x);
				vertical.setValue(vertical.getValue() + last.y - now.y);
				last = now;
			}
		};
		JViewport port = scroller.getViewport();
		port.addMouseListener(drag);
		port.addMouseMotionListener(drag);
	}
}
