/*
 * Hilfsmittel der Tests: findet Komponenten wie ein Benutzer (Menüpunkt, Tooltip, Feld unter seiner
 * Beschriftung), tippt in Felder, wartet auf die Oberfläche und berechnet das exakte
 * (Clopper-Pearson-)Vertrauensintervall aus der Binomialverteilung.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Its static helpers let the tests drive the Swing interface from the test thread.
 */
public class TestHilfe {

	static final String TITEL = "Vertrauensbereich für Anteile (Binomialverteilung)";

	/**
	 * On the event thread the task runs directly, because invokeAndWait would throw an Error
	 * there. Otherwise exceptions are rethrown in the caller's thread. Errors such as
	 * AssertionError are not caught here; invokeAndWait reports them as InvocationTargetException.
	 */
	static <T> T aufEdt(Callable<T> aufgabe) throws Exception {
		if (SwingUtilities.isEventDispatchThread())
			return aufgabe.call();
		AtomicReference<T> ergebnis = new AtomicReference<>();
		AtomicReference<Exception> fehler = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				ergebnis.set(aufgabe.call());
			} catch (Exception e) {
				fehler.set(e);
			}
		});
		if (fehler.get() != null)
			throw fehler.get();
		return ergebnis.get();
	}

	/** Wartet, bis alle Ereignisse und Zeichnungen abgearbeitet sind. */
	static void ruhe() throws Exception {
		// Three rounds of waitForIdle with a pause let repaints triggered by earlier events run as
		// well. Robot needs a graphics environment that is not headless.
		Robot robot = new Robot();
		for (int i = 0; i < 3; i++) {
			robot.waitForIdle();
			Thread.sleep(100);
		}
	}

	/**
	 * Checks the condition on the event thread up to 100 times, every 100 ms, which is about 10
	 * seconds.
	 */
	static void warte(Callable<Boolean> bedingung) throws Exception {
		for (int i = 0; i < 100; i++) {
			if (aufEdt(bedingung))
				return;
			Thread.sleep(100);
		}
		throw new AssertionError("Bedingung nicht erreicht");
	}

	static JFrame hauptfenster() throws Exception {
		return aufEdt(() -> {
			for (Frame f : Frame.getFrames())
				if (f.isVisible() && TITEL.equals(f.getTitle()))
					return (JFrame) f;
			return null;
		});
	}

	static void alleSchliessen() throws Exception {
		aufEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
			return null;
		});
	}

	/**
	 * Searches depth-first. A component that matches and is also a container is added and searched
	 * too. JMenu children come from getMenuComponents, because the items sit in the menu's popup.
	 */
	static <T extends Component> List<T> alle(Container c, Class<T> typ) {
		List<T> liste = new ArrayList<>();
		for (Component k : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents()) {
			if (typ.isInstance(k))
				liste.add(typ.cast(k));
			if (k instanceof Container)
				liste.addAll(alle((Container) k, typ));
		}
		return liste;
	}

	static JMenuItem menuepunkt(JFrame fenster, String menue, String punkt) {
		for (int i = 0; i < fenster.getJMenuBar().getMenuCount(); i++) {
			JMenu m = fenster.getJMenuBar().getMenu(i);
			if (m.getText().equals(menue))
				for (JMenuItem item : alle(m, JMenuItem.class))
					if (item.getText().equals(punkt))
						return item;
		}
		throw new AssertionError("Kein Menüpunkt " + menue + " → " + punkt);
	}

	/**
	 * ruhe after the click lets the action and its repaints finish before the test reads the
	 * window.
	 */
	static void klicke(AbstractButton knopf) throws Exception {
		aufEdt(() -> {
			knopf.doClick();
			return null;
		});
		ruhe();
	}

	static AbstractButton knopfMitTooltip(Container c, String tooltip) {
		for (AbstractButton b : alle(c, AbstractButton.class))
			if (tooltip.equals(b.getToolTipText()))
				return b;
		throw new AssertionError("Kein Knopf " + tooltip);
	}

	/** Das Textfeld, das in der Seitenleiste direkt unter der Beschriftung steht. */
	static JTextField feld(Container c, String beschriftung) {
		for (JLabel l : alle(c, JLabel.class))
			if (beschriftung.equals(l.getText()))
				for (JTextField t : alle(l.getParent(), JTextField.class))
					if (t.getX() == l.getX() && t.getY() == l.getY() + 20)
						return t;
		throw new AssertionError("Kein Feld unter " + beschriftung);
	}

	/** Tippt den Text ein und bestätigt ihn mit der Eingabetaste. */
	static void tippe(JTextField feld, String text) throws Exception {
		aufEdt(() -> {
			feld.setText(text);
			feld.postActionEvent();
			return null;
		});
	}

	static String text(JTextField feld) throws Exception {
		return aufEdt(feld::getText);
	}

	static double zahl(JTextField feld) throws Exception {
		// Replacing the comma lets values such as "0,5" parse.
		return Double.parseDouble(text(feld).replace(",", "."));
	}

	/** P(X <= x) für X ~ B(n, p). */
	static double verteilung(int x, int n, double p) {
		double summe = 0;
		for (int k = 0; k <= x; k++)
			summe += wahrscheinlichkeit(k, n, p);
		return summe;
	}

	/**
	 * The calculation works in logarithms so that C(n, k) cannot overflow for large n. The loop
	 * builds C(n, k) as the product of (n-k+i)/i; for n = 4, k = 2 that is 3/1 * 4/2 = 6. p = 0
	 * and p = 1 are handled first because log(0) is negative infinity.
	 */
	static double wahrscheinlichkeit(int k, int n, double p) {
		if (p == 0 || p == 1)
			return (p == 0 ? k == 0 : k == n) ? 1 : 0;
		double log = k * Math.log(p) + (n - k) * Math.log(1 - p);
		for (int i = 1; i <= k; i++)
			log += Math.log(n - k + i) - Math.log(i);
		return Math.exp(log);
	}

	/** Exaktes zweiseitiges Intervall zur Sicherheit 1 - alpha: {untere, obere Grenze}. */
	static double[] clopperPearson(int x, int n, double alpha) {
		double unten = 0, oben = 1;
		if (x > 0)
			unten = halbiere(p -> 1 - verteilung(x - 1, n, p) - alpha / 2);
		if (x < n)
			oben = halbiere(p -> alpha / 2 - verteilung(x, n, p));
		return new double[] {unten, oben};
	}

	/** Nullstelle einer in p steigenden Funktion auf [0, 1]. */
	private static double halbiere(java.util.function.DoubleUnaryOperator f) {
		double a = 0, b = 1;
		for (int i = 0; i < 60; i++) {
			double m = (a + b) / 2;
			if (f.applyAsDouble(m) < 0)
				a = m;
			else
				b = m;
		}
		return (a + b) / 2;
	}
}
