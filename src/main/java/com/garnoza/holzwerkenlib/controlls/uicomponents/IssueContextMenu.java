/*
 * Right-click menu for one issue with two items. The first asks the main window to show the
 * issue's PDF, and the second removes the issue through the shared IssueManager. Both items act on
 * the issue that was captured when the menu was built.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import com.garnoza.holzwerkenlib.HolzwerkenLibrary;
import com.garnoza.holzwerkenlib.IssueManager;
import com.garnoza.holzwerkenlib.data.Issue;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

@SuppressWarnings("serial")
public class IssueContextMenu extends JPopupMenu {

	JMenuItem del, show;
	
	public IssueContextMenu(final Issue issue, final HolzwerkenLibrary main) {
		show = new JMenuItem("Ausgabe anzeigen");
		
		// Acts on mouseReleased rather than an ActionListener, so only mouse clicks trigger it and
		// keyboard activation does not.
		show.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				main.showPDF(issue);
			}
		});

		add(show);
		
		del = new JMenuItem("Ausgabe löschen");
		del.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				// Removal happens at once, with no confirmation step in this menu.
				IssueManager.instance().remove(issue);
			}
		});
		add(del);
		
		System.out.println(issue.getLabel());
	}
}
