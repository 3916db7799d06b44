package com.garnoza.holzwerkenlib.controlls.uicomponents;

/**
 * Knopf der oberen Leiste, der Dialoge und der Magazinleiste, im Stil der SearchBarButtons.
 */
@SuppressWarnings("serial")
public class TopBarButton extends SearchBarButton {

	public TopBarButton(String title, String tooltip) {
		super(title, tooltip);
	}
}
