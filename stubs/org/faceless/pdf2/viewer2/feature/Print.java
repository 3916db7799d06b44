/*
 * Ersatz für den Viewer der kommerziellen PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Knopf, der das Dokument über den Druckdialog druckt (mit dem Drucksupport von Apache PDFBox).
 */
package org.faceless.pdf2.viewer2.feature;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import org.apache.pdfbox.printing.PDFPageable;
import org.faceless.pdf2.viewer2.PDFViewer;
import org.faceless.pdf2.viewer2.ViewerWidget;

public class Print extends ViewerWidget {
	@Override
	public void initialize(PDFViewer viewer) {
		super.initialize(viewer);
		setButton("Print", e -> {
			PrinterJob job = PrinterJob.getPrinterJob();
			job.setPageable(new PDFPageable(getViewer().getActiveDocumentPanel().getPDF().getDocument()));
			try {
				if (job.printDialog()) {
					job.print();
				}
			} catch (PrinterException err) {
				System.out.println(err.getLocalizedMessage());
			}
		});
	}
}
