/*
 * Die Rechnungen, auf denen die Darstellungen beruhen: F-Quantile, Binomialwahrscheinlichkeiten,
 * die Ziehung von x und die exakten Grenzen mit ihren Rändern x = 0, x = n und p = 1. Die Eingaben
 * kommen wie im Programm über die Felder einer EingabeParameter-Seitenleiste.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The tests build EingabeParameter and the calculation classes directly, without the main window,
 * and read the results from the sidebar fields and getters.
 */
public class RechnungTest extends TestHilfe {

	private EingabeParameter eingabe;
	private JFrame rahmen;

	/**
	 * Starting and closing the application once runs its start-up code before any calculation
	 * class is used on its own.
	 */
	@BeforeAll
	static void symboleLaden() throws Exception {
		BinomVert.main(new String[0]);
		alleSchliessen();
	}

	/**
	 * The sidebar is added to a JFrame that is never shown; it gives feld a container to search. n
	 * and p are then entered and confirmed.
	 */
	private void eingabe(int n, String p) throws Exception {
		eingabe = aufEdt(EingabeParameter::new);
		rahmen = new JFrame();
		eingabe.addToFrame(rahmen);
		tippe(feld(rahmen, "Anzahl n: "), String.valueOf(n));
		tippe(feld(rahmen, "p : "), p);
	}

	/** Kleinstes x mit P(X <= x) >= u. */
	private static int quantil(double u, int n, double p) {
		int x = 0;
		while (verteilung(x, n, p) < u)
			x++;
		return x;
	}

	@Test
	void fQuantileStimmenMitDerTabelle() {
		// F-Tabelle: F(0,975; 5, 10) = 4,236, F(0,995; 10, 20) = 3,847, F(0,975; 1, 10) = 6,937
		assertEquals(4.236, new Functions(5, 10, 0.975).SchreibeInvFtail(), 2e-3);
		assertEquals(3.847, new Functions(10, 20, 0.995).SchreibeInvFtail(), 2e-3);
		assertEquals(6.937, new Functions(1, 10, 0.975).SchreibeInvFtail(), 2e-3);
	}

	@Test
	void verteilungZiehungUndGrenzen() throws Exception {
		eingabe(10, "0.3");
		for (double u : new double[] {0.01, 0.5, 0.95}) {
			// The overridden gibZufallszahl ignores its argument and returns u, so the draw of x
			// is fixed.
			CalcBinomial rechnung = new CalcBinomial(eingabe) {
				public double gibZufallszahl(int f) {
					return u;
				}
			};
			rechnung.werte_rechnen();
			for (int k = 0; k <= 10; k++)
				assertEquals(wahrscheinlichkeit(k, 10, 0.3), rechnung.get_xvec_mitte().get(k), 0.5e-4 + 1e-9);
			// x must be the smallest value whose cumulative probability reaches u.
			int x = quantil(u, 10, 0.3);
			assertEquals(String.valueOf(x), text(feld(rahmen, "x: ")));
			pruefeGrenzen(rechnung, x, 10);
		}
		// p = 1 gibt immer x = n
		tippe(feld(rahmen, "p : "), "1");
		// No override is needed here: with p = 1 every random number must give x = n. For x = n,
		// clopperPearson keeps the upper bound at 1.
		CalcBinomial rechnung = new CalcBinomial(eingabe);
		rechnung.werte_rechnen();
		assertEquals("10", text(feld(rahmen, "x: ")));
		pruefeGrenzen(rechnung, 10, 10);
	}

	private void pruefeGrenzen(CalcBinomial rechnung, int x, int n) {
		double[] g95 = clopperPearson(x, n, 0.05);
		double[] g99 = clopperPearson(x, n, 0.01);
		// The 95 % bounds are compared within two decimals plus 1e-4; the 99 % bounds must be
		// accurate to 1e-4.
		assertEquals(g95[0], rechnung.get_p_unten(), 0.005 + 1e-4);
		assertEquals(g95[1], rechnung.get_p_oben(), 0.005 + 1e-4);
		assertEquals(g99[0], rechnung.get_p_unten_99(), 1e-4);
		assertEquals(g99[1], rechnung.get_p_oben_99(), 1e-4);
	}

	@Test
	void entstehungRechnetGrenzenFWerteUndVerteilungenAnDenGrenzen() throws Exception {
		eingabe(20, "0.5");
		// x = 0 and x = 20 test the edges where the lower bound is 0 or the upper bound is 1.
		// set_x sets x without a draw.
		for (int x : new int[] {0, 7, 20}) {
			eingabe.set_x(x);
			CalcBinomial_VB rechnung = new CalcBinomial_VB(eingabe);
			rechnung.werte_rechnen();
			double[] g = clopperPearson(x, 20, 0.05);
			assertEquals(g[0], zahl(feld(rahmen, "P Untergrenze")), 0.0005 + 1e-4);
			assertEquals(g[1], zahl(feld(rahmen, "P Obergrenze")), 0.0005 + 1e-4);
			for (int k = 0; k <= 20; k++) {
				// The vectors must hold the B(20, p) probabilities at the lower and the upper
				// bound.
				assertEquals(wahrscheinlichkeit(k, 20, g[0]), rechnung.get_xvec_unten().get(k), 1.5e-4);
				assertEquals(wahrscheinlichkeit(k, 20, g[1]), rechnung.get_xvec_oben().get(k), 1.5e-4);
			}
			// For n = 20 and x = 7 the degrees of freedom are 2(n-x+1) = 28 and 2x = 14 at the
			// lower bound, and 2(x+1) = 16 and 2(n-x) = 26 at the upper bound.
			if (x == 7) {
				assertEquals("28", text(feld(rahmen, "f1 Untergrenze")));
				assertEquals("14", text(feld(rahmen, "f2 Untergrenze")));
				assertEquals("16", text(feld(rahmen, "f1 Obergrenze")));
				assertEquals("26", text(feld(rahmen, "f2 Obergrenze")));
				// aus p_un = x / (x + (n-x+1) F) und p_ob = (x+1) F / (n-x + (x+1) F)
				assertEquals(7 * (1 - g[0]) / (14 * g[0]), zahl(feld(rahmen, "F Untergrenze")), 0.002);
				assertEquals(13 * g[1] / (8 * (1 - g[1])), zahl(feld(rahmen, "F Obergrenze")), 0.002);
			}
		}
	}

	@Test
	void simulationZiehtNachDerVerteilungUndRechnetBeideNiveaus() throws Exception {
		eingabe(10, "0.3");
		// The one-element array lets the anonymous subclass read a value that the loop changes
		// later.
		double[] u = {0};
		CalcBinomial_50Sim rechnung = new CalcBinomial_50Sim(eingabe) {
			public double gibZufallszahl(int grenze) {
				return u[0];
			}
		};
		// werte_rechnen runs once; after that, each neue_zufall draws again with the current u.
		rechnung.werte_rechnen();
		for (double w : new double[] {0.01, 0.5, 0.95}) {
			u[0] = w;
			rechnung.neue_zufall();
			int x = quantil(w, 10, 0.3);
			assertEquals(x, rechnung.get_x2());
			assertEquals(x / 10.0, rechnung.get_x_div_n_2(), 1e-12);
			double[] g95 = clopperPearson(x, 10, 0.05);
			double[] g99 = clopperPearson(x, 10, 0.01);
			assertEquals(g95[0], rechnung.get_p_unten2(), 1e-4);
			assertEquals(g95[1], rechnung.get_p_oben2(), 1e-4);
			assertEquals(g99[0], rechnung.get_p_unten2_99(), 1e-4);
			assertEquals(g99[1], rechnung.get_p_oben2_99(), 1e-4);
		}
	}
}
