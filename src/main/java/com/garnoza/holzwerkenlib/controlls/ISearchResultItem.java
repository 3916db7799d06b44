package com.garnoza.holzwerkenlib.controlls;

import com.garnoza.holzwerkenlib.HolzwerkenLibrary;
import com.garnoza.holzwerkenlib.data.SearchResult;

import javax.swing.JLabel;

/**
 * One entry in a search result list: the search result, the label of the PDF page it occurs on,
 * its index and line, and the main instance. init() does the base setup of the element.
 */
public interface ISearchResultItem {
	/**
	 * Hält das Label der entsprechende Seite im PDF in dem es vorkommt
	 */
	public JLabel getLabel();

	/**
	 * Setze das Label der jeweiligen Seite in dem das Suchergebnis vorkommt
	 * 
	 * @param label
	 */
	public void setLabel(JLabel label);
	
	/**
	 * Hält das Suchergebnis
	 */
	public SearchResult getResult();

	/**
	 * Setze das das jeweilige Suchergebnis
	 * 
	 * @param result
	 */
	public void setResult(SearchResult result);

	/**
	 * Hält den Index auf dem jeweiligen Item
	 */
	public int getIndex();

	/**
	 * Setze den Index auf das jeweilige Objekt
	 * 
	 * @param index
	 */
	public void setIndex(int index);

	/**
	 * Hält die Zeile in dem das Ergebnis vorkommt
	 */
	public int getLine();

	/**
	 * Setze die Zeile in dem das Ergebnis vorkommt.
	 * 
	 * @param line
	 */
	public void setLine(int line);

	/**
	 * Hält die Referenz auf die Hauptinstanz
	 */
	public HolzwerkenLibrary getMain();

	/**
	 * Setze die Referenz auf die Hauptinstanz
	 * 
	 * @param main
	 */
	public void setMain(HolzwerkenLibrary main);

	/**
	 * 
	 * Grund Initialisierung des Elements vornehmen
	 * 
	 */
	public void init();
}
