/*
 * Shows one search hit in list form: the issue label above a wrapping list of page buttons, with
 * no cover. init computes the panel's size once, from the page count and the current width of the
 * search view. So the result and main must be set, and the search view laid out, before init runs.
 * Clicking a page button opens that issue at that page through main, and the background alternates
 * by index alone.
 */
package com.garnoza.holzwerkenlib.controlls.uicomponents;

import com.garnoza.holzwerkenlib.HolzwerkenLibrary;
import com.garnoza.holzwerkenlib.IssueManager;
import com.garnoza.holzwerkenlib.controlls.ISearchResultItem;
import com.garnoza.holzwerkenlib.controlls.cellrenderers.PageButtonRenderer;
import com.garnoza.holzwerkenlib.data.SearchResult;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ResultItemList extends JPanel implements ISearchResultItem {

 private JLabel label;
 private SearchResult result;
 private int index;
 private int line;
 private JList pageButtons = new JList();

 private HolzwerkenLibrary main;

 @Override
 public void init() {
    setLayout(new BorderLayout());

    setAlignmentX(Component.LEFT_ALIGNMENT);
    setAlignmentY(Component.TOP_ALIGNMENT);

    setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

    label = new JLabel(result.getIssue().getLabel());
    label.setFont(new Font(label.getFont().getName(), Font.BOLD, 20));
    label.setForeground(Color.WHITE);
    label.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
    add(label, BorderLayout.PAGE_START);

    pageButtons.setOpaque(false);
    pageButtons.setListData(result.getPages());
    pageButtons.setCellRenderer(new PageButtonRenderer());
    pageButtons.setLayoutOrientation(JList.HORIZONTAL_WRAP);
    // A row count of -1 makes HORIZONTAL_WRAP fit as many cells into each row as the width allows.
    pageButtons.setVisibleRowCount(-1);
    // This width must match the 86 used below to estimate how many rows the buttons need.
    pageButtons.setFixedCellWidth(86);

    pageButtons.addListSelectionListener(new ListSelectionListener() {

     @Override
     public void valueChanged(ListSelectionEvent list) {
        // Only the adjusting events from a mouse press open a page; selection changes without that
        // flag are ignored.
        if (list.getValueIsAdjusting()) {
           gotoPage(pageButtons.getSelectedIndex());
        }
     }
    });

    pageButtons.addMouseMotionListener(new MouseMotionListener() {

     @Override
     public void mouseMoved(MouseEvent mouse) {
        int x = mouse.getX();
        int y = mouse.getY();
        // Hand cursor over the area of all cells. An empty list gives a last index of -1, so
        // getCellBounds returns null and the cursor stays the default.
        Rectangle bounds = pageButtons.getCellBounds(0, pageButtons.getModel().getSize() - 1);
        if (bounds != null && bounds.contains(x, y)) {
           pageButtons.setCursor(new Cursor(Cursor.HAND_CURSOR));
        } else {
           pageButtons.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }

     }

     @Override
     public void mouseDragged(MouseEvent arg0) {

     }
    });

    add(pageButtons, BorderLayout.CENTER);

    // Total width of all buttons laid end to end; for example, 10 pages give 860 pixels.
    int listlength = result.getPages().size() * 86;

    // Number of rows needed plus one spare. With 860 and a view width of 400, the int division
    // gives 2, so numberoflines is 3. A view width of 0 would make this division throw
    // ArithmeticException.
    int numberoflines = (int) Math.ceil(listlength / IssueManager.instance().getSearchView().getWidth()) + 1;

    // Each row counts as 32 pixels, plus 50 for the label and borders, so 3 rows give a height of
    // 146. The width leaves 100 pixels of margin inside the search view.
    Dimension lib = new Dimension(IssueManager.instance().getSearchView().getWidth() - 100, numberoflines * 32 + 50);

    // Setting preferred, minimum and maximum size to the same value keeps the parent layout from
    // resizing the panel.
    setPreferredSize(lib);
    setMinimumSize(lib);
    setMaximumSize(lib);

    Dimension listsize = new Dimension(IssueManager.instance().getSearchView().getWidth() - 100, numberoflines * 32);

    pageButtons.setSize((int) listsize.getWidth(), (int) listsize.getHeight());

 }

 protected void gotoPage(int id) {
    Integer page = result.getPages().elementAt(id);
    main.showPDF(result.getIssue(), page);
 }

 @Override
 protected void paintComponent(Graphics g) {
    // Only index decides the colour here; line is stored but not read in this class.
    if (index % 2 == 0) {
       setBackground(new Color(0xc89c44));
    } else {
       setBackground(new Color(0xd6742f));
    }
    super.paintComponent(g);
 }

 public JLabel getLabel() {
    return label;
 }

 public void setLabel(JLabel label) {
    this.label = label;
 }

 public SearchResult getResult() {
    return result;
 }

 public void setResult(SearchResult result) {
    this.result = result;
 }

 public int getIndex() {
    return index;
 }

 public void setIndex(int index) {
    this.index = index;
 }

 public int getLine() {
    return line;
 }

 public void setLine(int line) {
    this.line = line;
 }

 @Override
 public HolzwerkenLibrary getMain() {
    return main;
 }

 @Override
 public void setMain(HolzwerkenLibrary main) {
    this.main = main;
 }

}
