/*
 * Combines a centred text field and an icon button for searching. Pressing Enter in the field or
 * clicking the button both run IssueManager's search with the field's text, but only when it is
 * longer than three characters.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import com.garnoza.holzwerkenlib.IssueManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SearchField extends JPanel {

	private JTextField txtinput = new JTextField(25);
	private SearchFieldButton startButton = new SearchFieldButton();

	public SearchField() {
		// The negative gap of -3 pulls the button 3 pixels into the field, so the two overlap
		// slightly.
		setLayout(new FlowLayout(FlowLayout.CENTER, -3, 0));

		setOpaque(false);

		// When os.name is exactly "Mac OS X", the field is made 42 pixels high instead of 36.
		Boolean isMac = System.getProperty("os.name").equals("Mac OS X");

		Dimension fieldSize;
		if (isMac) {
			fieldSize = new Dimension(400, 42);
		} else {
			fieldSize = new Dimension(400, 36);
		}

		txtinput.setPreferredSize(fieldSize);
		txtinput.setHorizontalAlignment(JTextField.CENTER);
		txtinput.setBorder(BorderFactory.createEmptyBorder());

		txtinput.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Text of three or fewer characters is ignored: "abc" does nothing, while "abcd"
				// starts a search.
				if (txtinput.getText().length() > 3) {
					IssueManager.instance().search(txtinput.getText());
				}
			}
		});

		startButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The same length check as for Enter, so both ways of starting a search behave
				// alike.
				if (txtinput.getText().length() > 3) {
					IssueManager.instance().search(txtinput.getText());
				}
			}
		});

		add(txtinput);
		add(startButton);

	}

	public JTextField getTxtinput() {
		return txtinput;
	}
}
