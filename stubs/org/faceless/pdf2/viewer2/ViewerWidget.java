/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Merkmal mit einem Bedienelement.
 */
package org.faceless.pdf2.viewer2;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

public abstract class ViewerWidget extends ViewerFeature {
	private JComponent component;

	public JComponent getComponent() {
		return component;
	}

	public void setComponent(String name, JComponent component) {
		this.component = component;
	}

	/** macht das Bedienelement: ein Knopf, dessen einziger Listener die Arbeit tut */
	protected void setButton(String name, ActionListener action) {
		JButton button = new JButton(name);
		button.addActionListener(action);
		setComponent(name, button);
	}
}
