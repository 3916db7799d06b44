/*
 * Holds the German tooltip texts as public static strings for controls such as home, import,
 * bookmarks, search, sorting, printing, page navigation, zoom, the shop and the PDF folder. The
 * fields are not final, so any code may replace a text at run time, and every read sees the
 * current value.
 */
package com.garnoza.holzwerkenlib;

public class ToolTips {
	public static String HOME = "Zurück zur Startansicht";
	public static String IMPORT = "Neue Magazine auf Ihren Rechner importieren";
	public static String LESEZEICHEN = "Eine Übersicht der von Ihnen erstellten Lesezeichen";
	public static String COVER = "Klicken Sie hier für eine Übersicht aller Ausgaben mit Covern";
	public static String LISTE = "Klicken Sie hier für eine Übersicht aller Ausgaben ohne Covern";
	public static String LUPE = "Suche starten";
	/**
	 * AUSSTEIGEND reads oldest issues first, ABSTEIGEND newest first.
	 */
	public static String AUSSTEIGEND = "Älteste Magazine zuerst";
	public static String ABSTEIGEND = "Neueste Magazine zuerst";
	public static String EIGENE = "Eigene PDF-Dateien anzeigen";
	public static String ALLEAUSGABEN = "Alle Ausgaben anzeigen";
	/**
	 * The text contains the literal XXXX where a year appears; this class substitutes nothing.
	 */
	public static String JAHRXXXX = "Alle Ausgaben des Jahres XXXX anzeigen";
	public static String NEUESLESEZEICHEN = "Neues Lesezeichen hinzufügen";
	public static String DRUCKEN = "Drucken";
	public static String DOPPELSEITE = "Doppel-Seiten-Ansicht";
	public static String EINZELSEITE = "Einzel-Seiten-Ansicht";
	public static String FREW = "Zur ersten Seite";
	public static String ZURUECK = "Seite zurück";
	public static String VOR = "Seite vor";
	public static String FFWD = "Zur letzten Seite";
	public static String BREITE = "Magazin auf Breite vergrößern";
	public static String HOEHE = "Magazin auf Höhe vergrößern";
	public static String ZOOMIN = "Vergrößern";
	public static String ZOOMOUT = "Verkleinern";
	public static String SHOP = "Hier können Sie weitere HolzWerken-Ausgaben und Bücher erwerben.";
	public static String FOLDER = "Öffnet den Ordner, in dem die PDF-Dateien gespeichert sind. Nutzbar für die Übertragung auf mobile Geräte.";
	
}
