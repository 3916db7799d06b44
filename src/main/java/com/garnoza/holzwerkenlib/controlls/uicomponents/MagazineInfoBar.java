/*
 * Title bar shown above an open issue, with the issue label centred between horizontal glue. When
 * search results exist at construction time, a back button that returns to the search list is
 * added on the left. A 120-pixel filler is then added on the right to balance it, so the title
 * stays centred. The title text is set later through init.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import com.garnoza.holzwerkenlib.IssueManager;
import com.garnoza.holzwerkenlib.data.Issue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class MagazineInfoBar extends JPanel {

	private JLabel title;
	private TopBarButton search 		= new TopBarButton(	"zurück",	"Kehren Sie zur Suchergebnissliste zurück");
	
	public MagazineInfoBar() {
		this.setBackground(new Color(0x8F5937));
		this.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
		
		Dimension d = new Dimension();
		// Width may stretch without limit while the maximum height is held at 40.
		d.setSize(Integer.MAX_VALUE,40);
		this.setSize(d);
		this.setMaximumSize(d);
		
		this.setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		
		
		title = new JLabel();
		title.setHorizontalAlignment(JLabel.CENTER);
		title.setForeground(Color.WHITE);
		title.setFont(new Font(title.getFont().getName(), Font.BOLD, 20));
		
		// Erzeugt den Zurück-Button wenn Suchresultate vorhanden
		if(IssueManager.instance().hasSearchResults()){
			// The search results are checked only once, here in the constructor, so the back
			// button does not appear or vanish if results change later.
			this.add(search);
			search.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e){
					IssueManager.instance().returnToSearch();
				}
			});
		}
		
		
		add(Box.createHorizontalGlue());
		add(title);
		add(Box.createHorizontalGlue());
		
		// Erzeugt einen leeren Platzhalter, damit der Buchtitel mittig platziert wird, wenn Suchresultate vorhanden
		if(IssueManager.instance().hasSearchResults()){
			// A fixed 120x1 filler counterweights the back button so the glue centres the title
			// across the bar.
			Dimension d2 = new Dimension(120,1);
			add(new Box.Filler(d2, d2, d2));
		}
	}
	
	
	/**
	 * Must be called after construction with a non-null issue, since the title starts empty.
	 */
	public void init(Issue issue){
		title.setText(issue.getLabel());
	}
	

}
