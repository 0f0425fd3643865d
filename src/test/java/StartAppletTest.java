/*
 * Das Applet, wie ein Browser es startet: mit eigenem AppletStub und AppletContext, die sich die
 * angeforderten Dokumente merken.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The applet is started the way a browser starts it, and the test records every document it asks
 * the browser to show.
 */
public class StartAppletTest extends TestHilfe {

	private final List<URL> dokumente = new ArrayList<>();
	private URL basis;
	private JFrame fenster;

	@BeforeEach
	void appletStarten() throws Exception {
		// The working directory, as a file URL, serves as both code base and document base.
		basis = new File("").getAbsoluteFile().toURI().toURL();
		// One proxy implements both AppletStub and AppletContext, and getAppletContext returns the
		// proxy itself. showDocument calls are recorded whichever overload is used; other methods
		// return null.
		Object browser = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {AppletStub.class, AppletContext.class}, (proxy, methode, argumente) -> {
					switch (methode.getName()) {
					case "getCodeBase":
					case "getDocumentBase":
						return basis;
					case "getAppletContext":
						return proxy;
					case "isActive":
						return true;
					case "showDocument":
						dokumente.add((URL) argumente[0]);
					}
					return null;
				});
		// setStub must come before init. The calls run on the event thread in the order a browser
		// uses: init, then start.
		Start_applet applet = aufEdt(() -> {
			Start_applet a = new Start_applet();
			a.setStub((AppletStub) browser);
			a.init();
			a.start();
			return a;
		});
		// The start button is the first button in the applet's content pane and must carry an
		// icon.
		AbstractButton start = alle(applet.getContentPane(), AbstractButton.class).get(0);
		assertEquals("Applet starten", start.getText());
		assertNotNull(start.getIcon());
		klicke(start);
		fenster = hauptfenster();
	}

	@AfterEach
	void schliessen() throws Exception {
		alleSchliessen();
	}

	@Test
	void startKnopfOeffnetFensterDasBeimSchliessenNurVerschwindet() throws Exception {
		assertTrue(fenster.isShowing());
		aufEdt(() -> {
			fenster.dispatchEvent(new WindowEvent(fenster, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		// Closing only hides the main window; the test run goes on afterwards.
		assertFalse(fenster.isVisible());
	}

	@Test
	void hilfeUndUebungenGehenAnDenBrowser() throws Exception {
		klicke(menuepunkt(fenster, "?", "Hilfe zum Applet"));
		klicke(menuepunkt(fenster, "?", "Übungen"));
		// The URLs are resolved against the base in the order of the clicks, and the files must
		// exist in the working directory.
		assertEquals(List.of(new URL(basis, "Bedienungsanleitung.htm"), new URL(basis, "Uebungen.htm")), dokumente);
		for (URL url : dokumente)
			assertTrue(new File(url.toURI()).isFile());
	}
}
