package com.garnoza.holzwerkenlib.controlls;

import com.garnoza.holzwerkenlib.IssueManager;
import com.garnoza.holzwerkenlib.controlls.customfeatures.PhiDualPageView;
import com.garnoza.holzwerkenlib.controlls.customfeatures.PhiPageFirst;
import com.garnoza.holzwerkenlib.controlls.customfeatures.PhiPageLast;
import com.garnoza.holzwerkenlib.controlls.customfeatures.PhiPageNext;
import com.garnoza.holzwerkenlib.controlls.customfeatures.PhiPageNumber;
import com.garnoza.holzwerkenlib.controlls.customfeatures.PhiPagePrevious;
import com.garnoza.holzwerkenlib.controlls.customfeatures.PhiPrint;
import com.garnoza.holzwerkenlib.controlls.customfeatures.PhiSinglePageView;
import com.garnoza.holzwerkenlib.controlls.customfeatures.PhiTotalPages;
import com.garnoza.holzwerkenlib.controlls.customfeatures.PhiZoomFitHeight;
import com.garnoza.holzwerkenlib.controlls.customfeatures.PhiZoomFitWidth;
import com.garnoza.holzwerkenlib.controlls.customfeatures.PhiZoomIn;
import com.garnoza.holzwerkenlib.controlls.customfeatures.PhiZoomOut;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.faceless.pdf2.viewer2.feature.DragScroll;
import org.faceless.pdf2.viewer2.feature.TextHighlighter;
import org.faceless.pdf2.viewer2.feature.ZoomLevel;

/**
 * Default Features der PDF Leseranwendung überschrieben um ein <br>
 * <ul>
 * <li>gutes User Interface</li>
 * <li>Standardkonformes Verhalten</li>
 * <li>individuelle Anpassungen der Anforderungen</li>
 * </ul>
 * zu erhalten
 */
public class DocumentFeatures {
	/**
	 * Raw list of viewer features. The order in which the constructor adds them is the order of
	 * the list that getFeatures returns.
	 */
	private ArrayList features = new ArrayList();

	/**
	 * Erstelle alle Features die für ein optimales Verhalten und korrekte
	 * Darstellung notwendig sind.
	 */
	public DocumentFeatures() {
		// Drucken
		PhiPrint print = new PhiPrint();
		features.add(print);

		// Doppelseitige Ansicht einschalten
		PhiDualPageView dp = new PhiDualPageView();
		features.add(dp);
		
		// Einzelseitige Ansicht einschalten
		PhiSinglePageView sp = new PhiSinglePageView();
		features.add(sp);
		
		// Zur ersten Seite springen
		PhiPageFirst pageFirst = new PhiPageFirst();
		features.add(pageFirst);
				
		// Vorherige Seite einblenden
		PhiPagePrevious pagePrevious = new PhiPagePrevious();
		features.add(pagePrevious);
				
		// TextBox mit aktueller Seitenzahl
		PhiPageNumber pageNumber = new PhiPageNumber();
		// Page labels are off, so the field shows the zero-based page index plus one, which
		// matches how PhiPageNumber fills and reads its own text.
		pageNumber.setUsePageLabels(false);
		features.add(pageNumber);				
		
		// Anzeige aller Seiten im Dokument
		PhiTotalPages totalPage = new PhiTotalPages();
		features.add(totalPage);				
				
		// Nächste Seite einblenden
		PhiPageNext pageNext = new PhiPageNext();
		features.add(pageNext);
				
		// Zur letzten Seite springen
		PhiPageLast pageLast = new PhiPageLast();
		features.add(pageLast);
		
		// Seite auf Breite einstellen
		PhiZoomFitWidth fitWidth = new PhiZoomFitWidth();
		features.add(fitWidth);	
		
		// Seite auf Höhe einstellen
		PhiZoomFitHeight fitHeight = new PhiZoomFitHeight();
		features.add(fitHeight);	

		// Einzoomen
		PhiZoomIn zoomIn = new PhiZoomIn();
		features.add(zoomIn);	

		// Auszoomen
		PhiZoomOut zoomOut = new PhiZoomOut();
		features.add(zoomOut);	
		
		// Erlaube Dragging mit der Maus (zum Verschieben der Seite)
		DragScroll dragger = new DragScroll();
		features.add(dragger);	
		
		// Zeige Feld mit dem aktuellen Zoom Level an
		ZoomLevel zoomLevel = new ZoomLevel();
		features.add(zoomLevel);	
		
		// Hebe Suchbegriff hervor
		
		if(IssueManager.instance().getSearchPhrase().length() > 0)
		{
			// Only reached for a non-empty search phrase; without one, no highlighter is added at
			// all. Pattern.quote makes the phrase match literally, so characters such as '.' or
			// '*' are not read as regex. The group wraps the whole phrase, and matching ignores
			// case.
			Pattern pattern = Pattern.compile("("+Pattern.quote(IssueManager.instance().getSearchPhrase()) + ")",Pattern.CASE_INSENSITIVE);			
			TextHighlighter hl = new TextHighlighter();
			hl.setPattern(pattern);
			features.add(hl);
		}

	};

	/**
	 * Returns the list itself, not a copy. Adding or removing entries changes the features of this
	 * instance.
	 */
	public ArrayList getFeatures() {
		return features;
	}
}
