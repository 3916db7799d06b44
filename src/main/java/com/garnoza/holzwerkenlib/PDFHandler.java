/*
 * Wraps one PDF opened with the org.faceless.pdf2 library and turns its pages into output in a
 * target folder: one JPEG per page, a single sprite sheet, a text dump and an all-image copy of
 * the PDF. It can also build an in-memory word list for each page. The constructor builds the
 * reader, document and parser once, and every page operation then goes through that shared parser
 * with zero-based page indices. Call set_targetFolder before writing output, since every output
 * path is built from that folder's absolute path.
 */
package com.garnoza.holzwerkenlib;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Vector;

import javax.imageio.ImageIO;

import org.apache.commons.io.FilenameUtils;
import org.faceless.pdf2.OutputProfile;
import org.faceless.pdf2.PDF;
import org.faceless.pdf2.PDFImage;
import org.faceless.pdf2.PDFPage;
import org.faceless.pdf2.PDFParser;
import org.faceless.pdf2.PDFReader;
import org.faceless.pdf2.PageExtractor;
import org.faceless.pdf2.PagePainter;

public class PDFHandler {
	/**
	 * Resolution used by the one-argument getPageAsBitmap, and through it by single-page rendering
	 * and the sprite sheet; rasterize uses its own 300.
	 */
	private static int DPI = 200;
	
	private File _pdfFile;
	/**
	 * This default reader is replaced in the constructor by one opened on the source file.
	 */
	private PDFReader _reader = new PDFReader();
	private PDF _pdf;
	private PDFParser _parser;
	private ColorModel _colorModel = PDFParser.RGB;
	private File _targetFolder = new File("");
	
	/**
	 * Any exception while opening the file with the given password is rethrown as an unchecked
	 * IllegalArgumentException, so a handler is either fully opened or never created.
	 */
	public PDFHandler(String sourcePDF,String password) {
		this._pdfFile = new File(sourcePDF);
		try {
			this._reader = new PDFReader(this._pdfFile, password);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		this._pdf = new PDF(this._reader);
		this._parser = new PDFParser(this._pdf);
	}
	
	public BufferedImage getPageAsBitmap(int pageNum,int pageDPI) {
		PagePainter painter = this._parser.getPagePainter(pageNum);
		return painter.getImage(pageDPI , this._colorModel);
	}
	
	public BufferedImage getPageAsBitmap(int pageNum) {
		return this.getPageAsBitmap(pageNum, PDFHandler.DPI);
	}
	
	/**
	 * The JPEG is written under pageN.tmp and then renamed to pageN.jpg; the existence check looks
	 * at the .tmp path.
	 */
	private void renderSinglePage(int pageNum) {
		File output = new File(this._targetFolder.getAbsolutePath()+"/page"+pageNum+".tmp");
		if(!output.exists()) {
			BufferedImage img = this.getPageAsBitmap(pageNum);
			try {
				
				ImageIO.write(img, "JPG", output);
			} catch (IOException e) {
			}
			output.renameTo(new File(this._targetFolder.getAbsolutePath()+"/page"+pageNum+".jpg"));
		}
	}
	
	/**
	 * Text items are joined in display order with no separator added, so any spacing comes from
	 * the items themselves.
	 */
	private String extractTextFromPage(int page) {
		String tmp = "";
		PageExtractor extractor = this._parser.getPageExtractor(page);
		Collection<PageExtractor.Text> texts = extractor.getTextInDisplayOrder();
		for(PageExtractor.Text t: texts) {
			tmp += t.getText();
		}
		return tmp;
	}
	
	public void extractText() {
		File output = new File(this._targetFolder.getAbsolutePath()+"/text.txt");
		BufferedWriter writer = null;
		try {
		    writer = new BufferedWriter(new FileWriter(output));
		    for(int i = 0; i < this._pdf.getNumberOfPages();i++) {
		    	// Each page's text is preceded by a <seite> marker and no line break is added, so
		    	// the marker is the only page boundary in text.txt.
		    	writer.write("<seite>"+this.extractTextFromPage(i));
		    }
		    
		} catch (IOException e) {
		} finally {
		    try {
		        if (writer != null) {
		            writer.close();
		        }
		    } catch (IOException e) {
		    }
		}
	}
	
	/**
	 * List index equals page index; each word is kept once per page in first-seen order. Example:
	 * "Holz holz  Werk" splits into Holz, holz, "", Werk and yields [holz, "", werk], since the
	 * double space produces an empty word.
	 */
	public Vector<Vector<String>> extractSearchIndex() {
		Vector<Vector<String>> txt = new Vector<Vector<String>>(); 
		for(int i = 0; i < this._pdf.getNumberOfPages();i++) {
			Vector<String> page = new Vector<String>();
			String[] tmp = this.extractTextFromPage(i).split(" ");
			for(String word : tmp) {
				String w = word.trim().replaceAll("\n", "").replaceAll("\r", "").replaceAll("\r\n", "").toLowerCase();
				if(!page.contains(w)) {
					page.add(w);
				}
			}
			System.out.println("Page To String" + page.toString());
			txt.add(page);
		}
		
		return txt;
	}
	
	public void renderAll(int startAt) {
		for(int i = 0; i < this._pdf.getNumberOfPages();i++) {
			// Wraps past the last page, so with 5 pages and startAt 3 the order is 3, 4, 0, 1, 2.
			this.renderSinglePage((startAt + i) % this._pdf.getNumberOfPages());
		}
	}
	
	public void renderAll() {
		for(int i = 0; i < this._pdf.getNumberOfPages();i++) {
			this.renderSinglePage(i);
		}
	}
	
	public void renderPage(int pageNum , Boolean doublePage) {
		this.renderSinglePage(pageNum);
		if(doublePage) {
			// The following page is rendered only when pageNum is not the last index; with 10
			// pages, pageNum 9 renders only page 9.
			if(pageNum < this._pdf.getNumberOfPages()-1) this.renderSinglePage(pageNum+1);
		}
	}
	
	/*
	 * Generates a all images version of the PDF
	 */
	public void rasterize() {
		 // Each source page is rendered at 300 DPI in RGB and drawn as one image filling a new
		 // page sized to the image's pixel width and height.
		 PDF newpdf = new PDF();
		 OutputProfile outputProfile = OutputProfile.AcrobatXCompatible;
		 newpdf.setOutputProfile(outputProfile);
		 System.out.println(outputProfile.isSet(OutputProfile.Feature.FullPageImage));
		 for(int i = 0; i < this._pdf.getNumberOfPages();i++) {
			 try {
				 this._pdf.getPage(i);
				 PagePainter painter = this._parser.getPagePainter(i);
				 BufferedImage bufimage = painter.getImage(300,PDFParser.RGB);
				 try {
					 PDFImage pdfimage = new PDFImage(bufimage, "JPG=95");
					 int width = bufimage.getWidth();
					 int height = bufimage.getHeight();
					 PDFPage newpage = newpdf.newPage(width, height);
					 newpage.drawImage(pdfimage, 0, 0, width, height);
				 }catch(InterruptedException err){
					 System.out.println(err.getLocalizedMessage());
				 }								 
			 } catch(IllegalArgumentException err) {
				 // A page that throws IllegalArgumentException is reported and left out, so the
				 // output can have fewer pages than the source.
				 System.out.println("ERROR ON PAGE "+i);
			 }
		 }	 
		 try{
			 // The document is written only after all pages are added.
			 OutputStream out = new FileOutputStream(new File(this._targetFolder.getAbsolutePath()+"/rasterized.pdf"));
			 newpdf.render(out);
			 out.close();
		 }catch(Exception err) {
			 System.out.println(err.getLocalizedMessage());
		 }
	}

	/**
	 * Only inspects the folder: prints the extension of each regular file, ignores subfolders and
	 * imports nothing.
	 */
	public void importFolder(File sourceFolder) {
		File[] files = sourceFolder.listFiles();
		for(int i = 0; i < files.length;i++) {
			File f = files[i];
			if(f.isFile()) {
				System.out.println("FILE EXTENSION: "+FilenameUtils.getExtension(f.getName()));
			}
		}
	}
	
	public File get_targetFolder() {
		return _targetFolder;
	}

	public void set_targetFolder(File _targetFolder) {
		// Creates the folder and any missing parents before storing it, so later writes into it
		// find it present.
		if(!_targetFolder.exists()) {
			_targetFolder.mkdirs();
		}
		this._targetFolder = _targetFolder;
	}
	
	/**
	 * Draws pages at 200 DPI in cells of 1658 by 2343 pixels, ten per row, page i at column i % 10
	 * and row i / 10; page 23 lands at x 4974, y 4686.
	 */
	public void createSpritesheet() {
		int pw = 1658;
		int ph = 2343;
		int perLine = 10;
		int w = pw*perLine;
		// Rows are the integer quotient of pages by ten, plus one; for 25 pages that is 3 rows,
		// 7029 pixels high.
		int h = ((int)Math.ceil(this._pdf.getNumberOfPages()/perLine)+1)*ph;
		BufferedImage sprite = new BufferedImage(w,h,BufferedImage.TYPE_INT_RGB);
		Graphics2D dg = sprite.createGraphics();
		for(int i = 0; i < this._pdf.getNumberOfPages(); i++) {
			try {
				BufferedImage page = this.getPageAsBitmap(i);
				dg.drawImage(page, pw*(i%perLine), (int)Math.floor(i/perLine)*ph, null);				
			} catch(IllegalArgumentException e) {
				
			}			
		}
		File output = new File(this._targetFolder.getAbsolutePath()+"/sprite.tmp");
		if(!output.exists()) {
			try {				
				ImageIO.write(sprite, "JPG", output);
			} catch (IOException e) {
			}
			output.renameTo(new File(this._targetFolder.getAbsolutePath()+"/sprite.jpg"));
		}
	}
	
	/*
	 * Rescales an RGB image from indpi to outdpi and converts it to 24, 8 or 1 bits per pixel
	 */
	private static BufferedImage fixImage(BufferedImage image, int indpi, int outdpi, int bpp) {
		ColorModel cm = image.getColorModel();
		WritableRaster raster = image.getRaster();
		int w = raster.getWidth();
		int h = raster.getHeight();

		// Example: 1000 by 1400 pixels going from 200 to 100 DPI gives scale 0.5 and a 500 by 700
		// raster, sizes truncated by the cast.
		if (indpi != outdpi) {
			double scale = (double)outdpi / indpi;
			w = (int)(w * scale);
			h = (int)(h * scale);
			WritableRaster outraster = cm.createCompatibleWritableRaster(w, h);
			AffineTransform tran = AffineTransform.getScaleInstance(scale, scale);
			AffineTransformOp scaler = new AffineTransformOp(tran,AffineTransformOp.TYPE_BICUBIC);
			scaler.filter(raster, outraster);			
			raster = outraster;
		}

		if (bpp == 8) {
			cm = PDFParser.GRAYSCALE;
			WritableRaster outraster = cm.createCompatibleWritableRaster(w, h);
			// Reads three bytes per pixel, red, green, blue, from a byte buffer and writes one
			// gray byte each.
			byte in[] = ((DataBufferByte)raster.getDataBuffer()).getData();
			byte out[] = ((DataBufferByte)outraster.getDataBuffer()).getData();
			for (int i=0, j=0; i<in.length;) {
				int rgb = ((in[i++]&0xff) << 16) | ((in[i++]&0xff) << 8) | (in[i++]&0xff);
				// White is special-cased because its weighted sum is 19660 + 38684 + 7209 = 65553,
				// which shifts to 256 and would wrap to 0 as a byte; pure red gives 19660 >> 8 =
				// 76.
				int gray = (rgb == 0xffffff ? 255 : (
					      (rgb & 0xff0000) / 850 +
				          ((rgb << 8) & 0xff0000) / 432 +
				          ((rgb << 16) & 0xff0000) / 2318 ) >> 8);
				out[j++] = (byte)gray;
			}
			raster = outraster;
		} else if (bpp == 1) {
			cm = PDFParser.BLACKANDWHITE;
			WritableRaster outraster = cm.createCompatibleWritableRaster(w, h);
			byte in[] = ((DataBufferByte)raster.getDataBuffer()).getData();
			byte out[] = ((DataBufferByte)outraster.getDataBuffer()).getData();
			// Packs eight pixels per byte with the first pixel in the high bit, setting the bit
			// when gray exceeds 128.
			for (int i=0, j=0, y=0; y<h; y++) {
				int x = 0;
				int n = 0;
				for (x=0; x<w; x++) {
					int rgb = ((in[i++]&0xff) << 16) | ((in[i++]&0xff) << 8) | (in[i++]&0xff);
					int gray = (rgb == 0xffffff ? 255 : (
						      (rgb & 0xff0000) / 850 +
					          ((rgb << 8) & 0xff0000) / 432 +
					          ((rgb << 16) & 0xff0000) / 2318 ) >> 8);
					n <<= 1;
					if (gray > 128) {
						n |= 1;
					}
					if ((x&7) == 7) {
						out[j++] = (byte)n;
						n = 0;
					}
				}
				// pad the remaining bits of the last byte in the row
				if ((x & 7) != 0) {
					// For width 10 the last two bits move left by 6 into the top bits, giving two
					// bytes per row.
					n <<= (8 - (x & 7));
					out[j++] = (byte)n;
				}
			}
			raster = outraster;
		} else if (bpp != 24) {
			throw new IllegalArgumentException("bpp must be 24, 8 or 1");
		}
		// At 24 bpp with equal DPI the raster is unchanged and the input image itself is returned.
		if (raster != image.getRaster()) {
			image = new BufferedImage(cm, raster, false, null);
		}
		return image;
	}
	
}
