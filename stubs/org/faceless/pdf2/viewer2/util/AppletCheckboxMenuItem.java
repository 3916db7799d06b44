/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * der Menüpunkt mit Häkchen, das Bedienelement von ZoomFitHeight.
 */
package org.faceless.pdf2.viewer2.util;

import javax.swing.JCheckBoxMenuItem;

@SuppressWarnings("serial")
public class AppletCheckboxMenuItem extends JCheckBoxMenuItem {
}
