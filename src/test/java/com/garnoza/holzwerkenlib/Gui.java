package com.garnoza.holzwerkenlib;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnoza.holzwerkenlib.data.Issue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/** Hilfen der Tests: PDFs und Ausgaben anlegen, das Hauptfenster starten und wie ein Benutzer bedienen. */
public final class Gui {

	/** ~/HolzWerken unter target/, leer; jede Testklasse läuft in einer eigenen JVM */
	public static File freshBase() throws Exception {
		// The folder follows user.home and is deleted recursively; it is not recreated here, since
		// pdf creates the folders it writes into.
		File base = new File(System.getProperty("user.home"), "HolzWerken");
		FileUtils.deleteDirectory(base);
		return base;
	}

	/** eine PDF mit einer Textzeile je Seite */
	public static File pdf(File folder, String name, String... pages) throws Exception {
		// Callers may pass folders that do not exist yet, such as freshBase()/docs.
		folder.mkdirs();
		File file = new File(folder, name);
		try (PDDocument document = new PDDocument()) {
			for (String text : pages) {
				// Each page is 200 × 300 points; the pixel sizes in PDFHandlerTest are derived
				// from this.
				PDPage page = new PDPage(new PDRectangle(200, 300));
				document.addPage(page);
				try (PDPageContentStream out = new PDPageContentStream(document, page)) {
					out.beginText();
					out.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 14);
					out.newLineAtOffset(20, 250);
					out.showText(text);
					out.endText();
				}
			}
			document.save(file);
		}
		return file;
	}

	/** eine Ausgabe, wie sie auf der DVD liegt: die PDF und daneben ihre .hwd */
	public static void issue(File folder, String label, int year, int month, String... pages) throws Exception {
		// For example "Alpha", 2015, 1 gives Alpha_2015-1.pdf, and below Alpha_2015-1.hwd.
		File pdf = pdf(folder, label + "_" + year + "-" + month + ".pdf", pages);
		Calendar released = Calendar.getInstance();
		// Calendar months are zero-based, hence month - 1; the day is the 1st, and the time of day
		// stays as getInstance set it.
		released.set(year, month - 1, 1);
		Issue issue = new Issue(label, pdf, new BufferedImage(Issue.COVER_WIDTH, Issue.COVER_HEIGHT,
				BufferedImage.TYPE_INT_RGB), released);
		issue.setSearch(new PDFHandler(pdf.getPath(), "").extractSearchIndex());
		// replace changes every lowercase ".pdf" in the path, folder names included; a ".PDF"
		// ending would be left as it is.
		try (ObjectOutputStream out = new ObjectOutputStream(
				new FileOutputStream(pdf.getPath().replace(".pdf", ".hwd")))) {
			out.writeObject(issue);
		}
	}

	/** startet die Anwendung wie ihr main und gibt das Hauptfenster zurück */
	public static HolzwerkenLibrary start() throws Exception {
		HolzwerkenLibrary.main(new String[0]);
		// main may return before the frame is showing, so this polls for it.
		waitFor(() -> window(HolzwerkenLibrary.class) != null);
		return window(HolzwerkenLibrary.class);
	}

	/**
	 * Runs call on the EDT and returns its result; a checked exception reaches the caller as an
	 * InvocationTargetException from invokeAndWait. Calling this from the EDT itself throws.
	 */
	public static <T> T edt(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		return result.get();
	}

	public static void run(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	/** für Knöpfe, die einen modalen Dialog öffnen */
	public static void later(Runnable action) {
		SwingUtilities.invokeLater(action);
	}

	public static void waitFor(BooleanSupplier condition) throws Exception {
		// Polls every 50 ms for up to 30 s, always checking the condition on the EDT.
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			if (edt(condition::getAsBoolean)) {
				return;
			}
		}
		// One last check after the timeout, so a failure is reported as an assertion instead of
		// returning silently.
		assertTrue(edt(condition::getAsBoolean), "Bedingung nicht erfüllt");
	}

	/** das sichtbare Fenster der Klasse, oder null */
	public static <T extends Window> T window(Class<T> type) {
		// If several windows of the type are showing, the first in getWindows order wins.
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isShowing()) {
				return type.cast(w);
			}
		}
		return null;
	}

	/** alle sichtbaren Komponenten der Klasse unter root, die test erfüllen */
	public static <T extends Component> List<T> all(Container root, Class<T> type, Predicate<T> test) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			// Only showing components match; the search still descends into every container,
			// parents before children.
			if (type.isInstance(c) && c.isShowing() && test.test(type.cast(c))) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(all((Container) c, type, test));
			}
		}
		return found;
	}

	public static <T extends Component> T find(Container root, Class<T> type) throws Exception {
		return find(root, type, c -> true);
	}

	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) throws Exception {
		// Waits until a match exists, then searches again on the EDT; the first match in
		// depth-first order is returned.
		waitFor(() -> !all(root, type, test).isEmpty());
		return edt(() -> all(root, type, test).get(0));
	}

	/** die erste sichtbare Komponente der Klasse in irgendeinem Fenster, etwa einem Dialog */
	public static <T extends Component> T anywhere(Class<T> type) throws Exception {
		AtomicReference<T> found = new AtomicReference<>();
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				for (T c : all(w, type, c -> true)) {
					found.set(c);
					return true;
				}
			}
			return false;
		});
		return found.get();
	}

	/** der sichtbare Knopf mit dieser Beschriftung oder diesem Tooltip */
	public static AbstractButton button(Container root, String text) throws Exception {
		// Icon-only buttons are found by their tooltip, such as the ToolTips constants.
		return find(root, AbstractButton.class, b -> text.equals(b.getText()) || text.equals(b.getToolTipText()));
	}

	public static void click(Container root, String text) throws Exception {
		AbstractButton button = button(root, text);
		// doClick blocks here until the action has run; buttons that open a modal dialog need
		// later instead.
		run(button::doClick);
	}

	/** ein Mausereignis, wie es ein Klick an (x, y) auslöst */
	public static void mouse(Component c, int id, int x, int y, int clicks, int button) throws Exception {
		// The event goes straight to the component, not through the system queue; no press/release
		// pair is made, and popupTrigger is always false. Any button other than BUTTON3 gets the
		// BUTTON1 mask.
		run(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
				button == MouseEvent.BUTTON3 ? MouseEvent.BUTTON3_DOWN_MASK : MouseEvent.BUTTON1_DOWN_MASK, x, y, clicks,
				false, button)));
	}

	/** die Namen der Ausgaben, die die Bibliothek zeigt */
	public static List<String> labels(JList<?> list) throws Exception {
		return edt(() -> {
			List<String> labels = new ArrayList<>();
			for (int i = 0; i < list.getModel().getSize(); i++) {
				// The list model must hold Issue objects, otherwise the cast fails.
				labels.add(((Issue) list.getModel().getElementAt(i)).getLabel());
			}
			return labels;
		});
	}
}
