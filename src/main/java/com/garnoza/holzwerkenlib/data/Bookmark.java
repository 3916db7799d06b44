/*
 * Holds one bookmark: the issue it belongs to, a note, a page number, an image and its creation
 * time, and supports Java serialization. The transient image is handled by a custom
 * writeObject/readObject pair, which append it as JPEG after the regular fields and read it back
 * in the same order.
 */
package com.garnoza.holzwerkenlib.data;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Serializable;
import java.util.Calendar;

import javax.imageio.ImageIO;

public class Bookmark implements Serializable {
	
	private String issue, info;
	private int page;	
	private transient BufferedImage img;
	private Calendar created;	

	public Bookmark(String issue, String info, int page, BufferedImage img, Calendar created) {
		this.issue = issue;
		this.info = info;
		this.page = page;
		this.img = img;
		this.created = created;
	}

	public String getIssue() {
		return issue;
	}

	public void setIssue(String issue) {
		this.issue = issue;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public BufferedImage getImg() {
		return img;
	}

	public void setImg(BufferedImage img) {
		this.img = img;
	}

	public Calendar getCreated() {
		return created;
	}

	public void setCreated(Calendar created) {
		this.created = created;
	}
	
	// the image is not serializable, so it is written as JPEG after the default fields
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        try {
        	out.defaultWriteObject();
			// JPEG is lossy, so the restored image may differ pixel by pixel from the one written.
			ImageIO.write(img, "jpg", out);
		} 
        catch (Exception err) {
           // Any failure here, including one in defaultWriteObject, is only printed and not
           // rethrown, so the caller sees a normal return.
           System.out.println("ERROR "+ err.getLocalizedMessage());
          }
       }
	    
     private void readObject(java.io.ObjectInputStream in) throws IOException {
       try {
			in.defaultReadObject();
			// Must come after defaultReadObject to mirror the write order; it decodes the image
			// from the rest of the stream.
			img = ImageIO.read(in);
			
		} catch (ClassNotFoundException e) {}
     }


}
