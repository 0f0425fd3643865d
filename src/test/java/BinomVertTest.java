/*
 * Die Aufgaben der Anwendung, gestartet über BinomVert.main und bedient über Menü, Werkzeugleiste
 * und Seitenleiste.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test starts the application with BinomVert.main, finds its main window by title and
 * disposes every window afterwards, so each test works on a newly built window.
 */
public class BinomVertTest extends TestHilfe {

	private JFrame fenster;

	@BeforeEach
	void starten() throws Exception {
		BinomVert.main(new String[0]);
		fenster = hauptfenster();
		// Die erste Zeichnung zieht x und schreibt die Grenzen
		warte(() -> !feld(fenster, "P Untergrenze").getText().isEmpty());
	}

	@AfterEach
	void schliessen() throws Exception {
		// Disposing every window, hidden ones included, leaves only the next test's window visible
		// with the main title, which is what hauptfenster looks for.
		alleSchliessen();
	}

	@Test
	void startZeigtFensterMenueUndWerkzeugleiste() throws Exception {
		JMenuBar leiste = fenster.getJMenuBar();
		List<String> menues = new ArrayList<>();
		for (int i = 0; i < leiste.getMenuCount(); i++)
			menues.add(leiste.getMenu(i).getText());
		// The menus must appear in exactly this order, because the list is compared as a whole.
		assertEquals(List.of("Datei", "Grafikauswahl", "Ansicht", "?"), menues);
		// knopfMitTooltip compares with equals, so the trailing space in the first tooltip has to
		// match the button's tooltip exactly.
		for (String tooltip : new String[] {"Verteilungsfunktion mit Stichprobenergebnis ",
				"Entstehung Vertrauensbereich", "50 Stichprobenergebnisse und Vertrauensbereiche",
				"Neue Zufallszahl(en) generieren"})
			assertTrue(knopfMitTooltip(fenster, tooltip).isShowing());
		// Jede Tastenkombination gehört zu genau einem Menüpunkt
		Set<Object> tasten = new HashSet<>();
		// alle also descends into submenus through getMenuComponents, so every item is checked.
		// Set.add returns false for a key already seen, and the assertion then fails with the
		// item's text as its message.
		for (JMenuItem item : alle(leiste, JMenuItem.class))
			assertTrue(item.getAccelerator() == null || tasten.add(item.getAccelerator()), item.getText());
	}

	/** Prüft, dass die P-Felder das exakte Intervall zum angezeigten x zeigen. */
	private int pruefeGrenzen(double alpha, int stellen) throws Exception {
		int x = (int) zahl(feld(fenster, "x: "));
		int n = (int) zahl(feld(fenster, "Anzahl n: "));
		assertTrue(x >= 0 && x <= n);
		double[] grenzen = clopperPearson(x, n, alpha);
		double genauigkeit = 0.5 * Math.pow(10, -stellen) + 1e-4;
		assertEquals(grenzen[0], zahl(feld(fenster, "P Untergrenze")), genauigkeit);
		assertEquals(grenzen[1], zahl(feld(fenster, "P Obergrenze")), genauigkeit);
		// This assumes one leading digit and a separator, so "0.57" or "1.00" has length 4 and
		// gives 2 digits.
		assertEquals(stellen, text(feld(fenster, "P Obergrenze")).length() - 2);
		return x;
	}

	@Test
	void verteilungZeigtStichprobeUndIhrIntervall() throws Exception {
		assertEquals("200", text(feld(fenster, "Anzahl n: ")));
		assertEquals("0.50", text(feld(fenster, "p : ")));
		// The distribution view shows the bounds with two digits at the 95 % level.
		int x = pruefeGrenzen(0.05, 2);
		int neu = x;
		// For B(200, 0.5) no single x has a probability above about 0.0564. Ten redraws that all
		// repeat x are therefore less likely than 0.0564^10. Each redraw also checks the bounds
		// again.
		for (int i = 0; i < 10 && neu == x; i++) {
			klicke(knopfMitTooltip(fenster, "Neue Zufallszahl(en) generieren"));
			neu = pruefeGrenzen(0.05, 2);
		}
		assertNotEquals(x, neu);
	}

	@Test
	void entstehungZeigt95UndNach99Knopf99Prozent() throws Exception {
		// x is read before the switch to show that changing the view does not draw a new x.
		int x = (int) zahl(feld(fenster, "x: "));
		klicke(menuepunkt(fenster, "Grafikauswahl", "Entstehung Vertrauensbereich"));
		JTextField n = feld(fenster, "Anzahl n: ");
		assertFalse(n.isEnabled());
		// This view keeps x but shows three digits.
		assertEquals(x, pruefeGrenzen(0.05, 3));
		// The 99 % button only changes alpha to 0.01; the same x must still be shown.
		klicke(knopfMitTooltip(fenster, "99% Vertrauensbereich"));
		assertEquals(x, pruefeGrenzen(0.01, 3));
	}

	/**
	 * Reads all rows on the event thread as lists of the three cell values. Wertetabelle stores
	 * x/n as text formatted with four decimals.
	 */
	private List<List<Object>> zeilen(JTable tabelle) throws Exception {
		return aufEdt(() -> {
			List<List<Object>> liste = new ArrayList<>();
			for (int i = 0; i < tabelle.getRowCount(); i++)
				liste.add(List.of(tabelle.getValueAt(i, 0), tabelle.getValueAt(i, 1), tabelle.getValueAt(i, 2)));
			return liste;
		});
	}

	/**
	 * Each of the 50 rows must be numbered 1 to 50 and have 0 <= x <= n. Its x/n must agree with x
	 * / n within half of the fourth decimal.
	 */
	private void pruefeTabelle(List<List<Object>> zeilen, int n) {
		assertEquals(50, zeilen.size());
		for (int j = 0; j < 50; j++) {
			assertEquals(j + 1, zeilen.get(j).get(0));
			// The cast works because addRow receives an autoboxed int for x.
			int x = (Integer) zeilen.get(j).get(1);
			assertTrue(x >= 0 && x <= n);
			assertEquals((double) x / n, Double.parseDouble(zeilen.get(j).get(2).toString()), 0.5e-4);
		}
	}

	@Test
	void fuenfzigStichprobenFuellenDieWertetabelle() throws Exception {
		klicke(knopfMitTooltip(fenster, "50 Stichprobenergebnisse und Vertrauensbereiche"));
		// The first JTable found in the window is the value table of this view.
		JTable tabelle = alle(fenster, JTable.class).get(0);
		warte(() -> tabelle.isShowing() && tabelle.getRowCount() == 50);
		List<List<Object>> vorher = zeilen(tabelle);
		pruefeTabelle(vorher, 200);
		// Neu gezeichnet ohne neue Ziehung (etwa wieder aufgedeckt) zeigt die Fläche ihr Diagramm
		MainBinom_50Sim flaeche = alle(fenster, MainBinom_50Sim.class).get(0);
		// With changer set to false the surface is painted into an off-screen image on the event
		// thread. This copies a repaint without a new draw.
		int farbe = aufEdt(() -> {
			MainBinom_50Sim.changer = false;
			BufferedImage bild = new BufferedImage(flaeche.getWidth(), flaeche.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics g = bild.getGraphics();
			flaeche.paint(g);
			g.dispose();
			// The mask drops the alpha byte so only the RGB value is compared.
			return bild.getRGB(52, 52) & 0xffffff;
		});
		assertEquals(0xffff82, farbe);
		// Unchanged rows show that the repaint did not draw new samples or refill the table.
		assertEquals(vorher, zeilen(tabelle));
		klicke(knopfMitTooltip(fenster, "Neue Zufallszahl(en) generieren"));
		// The condition runs on the event thread, and aufEdt then calls zeilen's task directly
		// instead of waiting on the event thread.
		warte(() -> tabelle.getRowCount() == 50 && !zeilen(tabelle).equals(vorher));
		pruefeTabelle(zeilen(tabelle), 200);
	}

	/**
	 * Joins the text of every label that contains "!" or "muss"; an empty result means no such
	 * message is shown.
	 */
	private String fehlertext() throws Exception {
		return aufEdt(() -> {
			String text = "";
			for (JLabel l : alle(fenster, JLabel.class))
				if (l.getText().contains("!") || l.getText().contains("muss"))
					text += l.getText();
			return text;
		});
	}

	@Test
	void falscheEingabenZeigenMeldungUndGueltigeLoeschenSie() throws Exception {
		JTextField n = feld(fenster, "Anzahl n: ");
		JTextField p = feld(fenster, "p : ");
		// tippe fires the field's action as if Enter were pressed, so each entry is checked at
		// once.
		tippe(n, "abc");
		assertEquals("Keine Zahl!!!", fehlertext());
		tippe(n, "1001");
		assertTrue(fehlertext().contains("n muss zwischen 0 und 1000 liegen !"));
		tippe(n, "200");
		assertEquals("", fehlertext());
		tippe(p, "0");
		assertTrue(fehlertext().contains("p muss zwischen 0 und 1 liegen"));
		// A decimal comma is accepted and clears the p message.
		tippe(p, "0,5");
		assertEquals("", fehlertext());
	}

	@Test
	void rasterLaesstSichAusUndEinschalten() throws Exception {
		// The first click switches the grid off, which relies on it being on after the start.
		klicke(menuepunkt(fenster, "Ansicht", "Raster anzeigen"));
		assertFalse(BinomVert.rasterAnzeigen);
		klicke(menuepunkt(fenster, "Ansicht", "Raster anzeigen"));
		assertTrue(BinomVert.rasterAnzeigen);
	}

	/**
	 * Returns the visible dialog titled "Info", or null if there is none.
	 */
	private JDialog info() throws Exception {
		return aufEdt(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isVisible() && "Info".equals(((JDialog) w).getTitle()))
					return (JDialog) w;
			return null;
		});
	}

	@Test
	void infoOeffnetDenDialogUndDieTitelleisteSchliesstIhn() throws Exception {
		klicke(menuepunkt(fenster, "?", "Info"));
		JDialog dialog = info();
		assertTrue(dialog != null);
		// Waiting until the dialog is active makes sure the close event reaches a dialog that is
		// fully shown.
		warte(dialog::isActive);
		aufEdt(() -> {
			// WINDOW_CLOSING is the event the title bar's close button sends; ruhe then lets its
			// handling finish.
			dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		ruhe();
		assertEquals(null, info());
	}
}
