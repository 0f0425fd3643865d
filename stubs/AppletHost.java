/*
 * Stand-in fuer den Applet-Host des Browsers: JDK 17 hat keinen Appletviewer mehr. Erzeugt
 * Start_applet mit Code- und Dokumentbasis im Projektordner, ruft init() und start() auf und zeigt
 * das Applet in einem Fenster von der Groesse seines Startknopfs. showDocument gibt die URL aus und
 * oeffnet sie im Browser des Desktops, sofern es einen gibt. Start aus dem Projektordner:
 *   java -cp target/classes stubs/AppletHost.java
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub, AppletContext {

	private final URL basis;

	AppletHost(URL basis) {
		this.basis = basis;
	}

	public static void main(String[] args) throws Exception {
		Start_applet applet = new Start_applet();
		applet.setStub(new AppletHost(new File("").getAbsoluteFile().toURI().toURL()));
		applet.init();
		applet.start();
		JFrame fenster = new JFrame("Applet");
		fenster.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		fenster.getContentPane().add(applet);
		// Startknopf liegt bei (10, 10) und ist 250 x 100 gross
		fenster.getContentPane().setPreferredSize(new Dimension(270, 120));
		fenster.pack();
		fenster.setVisible(true);
	}

	// AppletStub
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return basis; }
	public URL getCodeBase() { return basis; }
	public String getParameter(String name) { return null; }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }

	// AppletContext
	public void showDocument(URL url) {
		showDocument(url, "_self");
	}

	public void showDocument(URL url, String target) {
		System.out.println(url);
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				Desktop.getDesktop().browse(url.toURI());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return null; }
	public void showStatus(String status) { }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return null; }
}
