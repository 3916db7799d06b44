package com.garnoza.holzwerkenlib.controlls.uicomponents;

import com.garnoza.holzwerkenlib.ToolTips;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class SearchFieldButton extends JButton {

	public SearchFieldButton() {
		super();

		try {

			setIcon(new ImageIcon(ImageIO.read(getClass().getResource(
					"/assets/searchbutton.png"))));

			setBorder(BorderFactory.createEmptyBorder());
			setVerticalAlignment(0);
			setAlignmentY(0.5f);
			setHorizontalTextPosition(0);
			setVerticalTextPosition(0);

			setToolTipText(ToolTips.LUPE);

		} catch (Exception err) {

		}

	}
}
