/*
 * Describes one issue: a label, its PDF file, a release date, a table of search strings, a cover
 * image and a GUID string. It is serializable, and because the cover is transient, writeObject
 * appends it as JPEG after the default fields and readObject decodes it back in the same order.
 */
package com.garnoza.holzwerkenlib.data;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Calendar;
import java.util.UUID;
import java.util.Vector;

import javax.imageio.ImageIO;

public class Issue implements Serializable {	

	/**
	 * Public, static and not final, so these values are shared by every instance and can be
	 * changed at runtime.
	 */
	public static int COVER_WIDTH = 200;
	public static int COVER_HEIGHT = 285;
	
	private String label;
	private File   pdf;	
	private Calendar released;	
	/**
	 * Null until setSearch is called.
	 */
	private Vector<Vector<String>> search;
	
	private transient BufferedImage cover;
	/**
	 * A new random UUID is assigned on each construction, before the constructor body runs, so the
	 * constructor's log line already shows it. Deserialization restores the saved value instead,
	 * because this initializer does not run then.
	 */
	private String guid = UUID.randomUUID().toString();

	public Issue(String label, File pdf, BufferedImage img, Calendar released) {
		System.out.println("CHECK GUID "+guid);
		this.label    = label;
		this.pdf      = pdf;
		this.cover    = img; 
		this.released = released;		
	}

	public File getPdf() {
		return pdf;
	}

	public void setPdf(File path) {
		this.pdf = path;
	}

	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public Calendar getReleased() {
		return released;
	}

	public void setReleased(Calendar released) {
		this.released = released;
	}

	public BufferedImage getCover() {
		return cover;
	}

	public void setCover(BufferedImage cover) {
		this.cover = cover;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String s) {
		this.guid = s;
	}

	public Vector<Vector<String>> getSearch() {
		return search;
	}

	public void setSearch(Vector<Vector<String>> search) {
		this.search = search;
	}	
	  
	// the cover is not serializable, so it is written as JPEG after the default fields
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        try {
        	out.defaultWriteObject();
			// The same lossy JPEG round trip as for bookmark images, so a restored cover may
			// differ slightly.
			ImageIO.write(cover, "jpg", out);
		} 
        catch (Exception err) {
           System.out.println("ERROR "+ err.getLocalizedMessage());
          }
       }
	    
     private void readObject(java.io.ObjectInputStream in) throws IOException {
       try {
			in.defaultReadObject();
			// Reads the cover that writeObject appended after the default fields, so the two
			// methods must keep the same order.
			cover = ImageIO.read(in);			
		} catch (ClassNotFoundException e) {}
     }
	 
	
}
