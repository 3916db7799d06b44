/*
 * Creates the icon-only button shown after the search text field: an image from the classpath, no
 * border, and a tooltip taken from ToolTips.LUPE.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import com.garnoza.holzwerkenlib.ToolTips;

import java.awt.Component;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

public class SearchFieldButton extends JButton {

	public SearchFieldButton() {
		super();

		// If the image cannot be read, the border, alignment and tooltip settings are skipped as
		// well.
		try {

			setIcon(new ImageIcon(ImageIO.read(getClass().getResource(
					"/assets/searchbutton.png"))));

			setBorder(BorderFactory.createEmptyBorder());
			setVerticalAlignment(SwingConstants.CENTER);
			setAlignmentY(Component.CENTER_ALIGNMENT);
			setHorizontalTextPosition(SwingConstants.CENTER);
			setVerticalTextPosition(SwingConstants.CENTER);

			setToolTipText(ToolTips.LUPE);

		} catch (Exception err) {

		}

	}
}
