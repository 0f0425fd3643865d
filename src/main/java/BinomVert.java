/*
 * Starts the binomial confidence-interval program, either as a standalone application through main
 * or inside an applet through main1. Both entry points fill the same static icon arrays from the
 * classpath and then call Hauptprogramm. Hauptprogramm sets the look and feel, builds the
 * GuiManager toolbar and the Fenstermenue menu around one shared frame, then sizes, centres and
 * shows it. Static setters let other classes reach the toolbar, the menu and the grid flag without
 * a reference to this class.
 */
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class BinomVert {
	private static JFrame Hauptfenster;
	//Angabe Version:  false --> Applikation  true -->Applet
	private static boolean IsApplet=true;
	// Variable für das Icon welches in der Titelleiste angezeigt wird
	private static ImageIcon iconLogo=null;
	// Variable für die Symbole in der Toolbar
	private static ImageIcon[] symbolPressedLogo;
	/**
	 * Filled index by index alongside symbolPressedLogo, so indexes 0 to 6 pair a pressed and an
	 * unpressed image of the same button.
	 */
	private static ImageIcon[] symbolUnPressedLogo;
	/**
	 * Has only three entries, so getsymbolAkPressedLogo accepts indexes 0 to 2 rather than 0 to 6.
	 */
	private static ImageIcon[] symbolAkPressedLogo;
	public static boolean rasterAnzeigen=true;
	/**
	 * Stays null until Hauptprogramm creates it, which is why setToolbarFunktionsart checks for
	 * null; fenstermenue below works the same way.
	 */
	private static GuiManager guimanager=null;
	private static Fenstermenue fenstermenue=null;
	// Hauptfenstergröße X-Richtung
	private static final int groesseHauptfenster_X=930;

	/**
	 * Set only by main1; when started through main it stays null and is passed to Fenstermenue as
	 * null.
	 */
	private static JApplet applet=null;
	
	/**
	 * Liefert das Icon welches in der Titelleiste des Programmfensters angezeigt wird.
	 * @return Icon für die Titelleiste
	 * 
	 */
	public static ImageIcon getIconLogo(){
		return iconLogo;
	}
	
	/**
	 * Liefert das Icon für die Toolbarsymbole im inaktiven Zustand
	 * @return Icon
	 * 
	 */
	public static ImageIcon getsymbolUnPressedLogo(int index){
		// Throws ArrayIndexOutOfBoundsException outside 0 to 6, and NullPointerException if
		// neither main nor main1 has filled the array yet.
		return symbolUnPressedLogo[index];
	}
	
	/**
	 * Liefert das Icon für die Toolbarsymbole im aktiven Zustand
	 * @return Icon
	 * 
	 */
	public static ImageIcon getsymbolAkPressedLogo(int index){
		return symbolAkPressedLogo[index];
	}
	/**
	 * Liefert das Icon für die Toolbarsymbole
	 * @return Icon
	 * 
	 */
	public static ImageIcon getsymbolPressedLogo(int index){
		return symbolPressedLogo[index];
	}
	

	/**
	 * Mit dieser Methode wird die Anwendung als Java-Applikation initialisiert 
	 * @throws IOException 
	 * 
	 */		

	public static void main(String[] args) throws IOException {
		// Marks a standalone run, which makes Hauptprogramm end the JVM on window close; main1
		// keeps the initial value true.
		IsApplet=false;
		symbolPressedLogo=new ImageIcon[7];
		symbolUnPressedLogo=new ImageIcon[7];
		symbolAkPressedLogo=new ImageIcon[3];
		// If a resource under /images is missing, getResourceAsStream gives null and ImageIO.read
		// throws, so startup stops before any window exists.
		symbolPressedLogo[0] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/B.gif")));
		symbolPressedLogo[1] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/95_aktiv.gif")));
		symbolPressedLogo[2] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/99_aktiv.gif")));
		symbolPressedLogo[3] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/1.gif")));
		symbolPressedLogo[4] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/2.gif")));
		symbolPressedLogo[5] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/3.gif")));
		symbolPressedLogo[6] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/g.png")));
		symbolUnPressedLogo[0] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/Binaktiv.gif")));
		symbolUnPressedLogo[1] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/95_inaktiv.gif")));
		symbolUnPressedLogo[2] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/99_inaktiv.gif")));
		symbolUnPressedLogo[3] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/1_de.gif")));
		symbolUnPressedLogo[4] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/2_de.gif")));
		symbolUnPressedLogo[5] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/3_de.gif")));
		symbolUnPressedLogo[6] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/g_de.gif")));
		symbolAkPressedLogo[0] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/1_ak.gif")));
		symbolAkPressedLogo[1] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/2_ak.gif")));
		symbolAkPressedLogo[2] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/3_ak.gif")));
				// Called only after the arrays are filled, so anything built inside Hauptprogramm
				// can already read icons through the static getters.
				Hauptprogramm();
	}
	
	/**
	 * Mit dieser Methode wird die Anwendung als Applet (im Browser) initialisiert 
	 * @param applet1 das Applet
	 * @throws IOException 
	 * 
	 */	
	public void main1(JApplet applet1) throws IOException {
		// Applet entry point: an instance method, unlike main, and it leaves IsApplet true, so
		// closing the frame does not exit the JVM.
		symbolPressedLogo=new ImageIcon[7];
		symbolUnPressedLogo=new ImageIcon[7];
		symbolAkPressedLogo=new ImageIcon[3];
		symbolPressedLogo[0] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/B.gif")));
		symbolPressedLogo[1] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/95_aktiv.gif")));
		symbolPressedLogo[2] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/99_aktiv.gif")));
		symbolPressedLogo[3] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/1.gif")));
		symbolPressedLogo[4] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/2.gif")));
		symbolPressedLogo[5] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/3.gif")));
		symbolPressedLogo[6] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/g.png")));
		symbolUnPressedLogo[0] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/Binaktiv.gif")));
		symbolUnPressedLogo[1] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/95_inaktiv.gif")));
		symbolUnPressedLogo[2] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/99_inaktiv.gif")));
		symbolUnPressedLogo[3] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/1_de.gif")));
		symbolUnPressedLogo[4] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/2_de.gif")));
		symbolUnPressedLogo[5] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/3_de.gif")));
		symbolUnPressedLogo[6] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/g_de.gif")));
		symbolAkPressedLogo[0] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/1_ak.gif")));
		symbolAkPressedLogo[1] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/2_ak.gif")));
		symbolAkPressedLogo[2] = new ImageIcon(ImageIO.read(BinomVert.class.getResourceAsStream("/images/3_ak.gif")));
		applet=applet1;
		Hauptprogramm();
	}
	
	/**
	 * Methode mit welcher die Anwendung gestartet wird 
	 * 
	 */		
	private static void Hauptprogramm(){
		// The look and feel must be set before any component is created so that all of them use
		// it; where this Windows class is unavailable, the exception is only printed and Swing
		// keeps its default look.
		try {
			  UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			} catch (Exception e) {
			  e.printStackTrace();
			}
		// Hauptfenster erzeugen
		Hauptfenster= new JFrame("Vertrauensbereich für Anteile (Binomialverteilung)");
		// Standardverhalten für die X-Schaltfläche definieren
		if (!IsApplet)
		{
			// In the applet case the frame keeps the JFrame default of hiding on close.
			Hauptfenster.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		}
		// Komponenten der Toolbar instanzieren und mit dem Hauptfenster verbinden
		guimanager=new GuiManager(Hauptfenster,IsApplet);
		// Komponenten mit dem Fenster verbinden
		guimanager.addToFrame();	
		// Menü starten
		fenstermenue=new Fenstermenue(Hauptfenster,IsApplet,applet);
		//Größe des Hauptfensters einstellen
		Hauptfenster.setSize(groesseHauptfenster_X,697);
		
		//Bildschirmpositionierung 
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Integer centring: on a 1920x1080 screen, x = 960 - 465 = 495 and y = 540 - 348 = 192; a
		// screen smaller than the window gives negative coordinates.
		int x = screenSize.width/2 - Hauptfenster.getWidth()/2;
		int y = screenSize.height/2 - Hauptfenster.getHeight()/2;
		//Hauptfenster mittig auf dem Bildschirm setzen
		Hauptfenster.setLocation(x, y); 
		
		//Wird die Größe des Fensters verändert, muss das Nullpunktkreuz neu gezeichnet werden
		Hauptfenster.addComponentListener(new ComponentAdapter() {
			  // Sets MainBinom_50Sim.changer to true on every resize, whatever the focus state.
			  public void componentResized(ComponentEvent e) {
				  //Nullpunktkreuz muss neu gezeichnet werden
				  MainBinom_50Sim.changer=true;
				  if (!Hauptfenster.getFocusableWindowState())
				  	{
					  MainBinom_50Sim.changer=true;
				  	}
			      
			  }
		});
		
		// Shown only after size, position and resize listener are in place, so it first appears
		// centred at its final size.
		Hauptfenster.setVisible(true);
		// Gaining or losing focus sets the same flag as a resize, so whatever reads it sees one
		// signal for both kinds of event.
		Hauptfenster.addWindowFocusListener(new WindowFocusListener() {
			  public void windowGainedFocus(WindowEvent e) {
				  MainBinom_50Sim.changer=true;
			  }
			  public void windowLostFocus(WindowEvent e) {
				  MainBinom_50Sim.changer=true;
			  }
			});
	}
	
	/**
	 * Forwards the mode to the toolbar; a call made before Hauptprogramm has run is silently
	 * ignored.
	 */
	public static void setToolbarFunktionsart(int funktionsart){
		if (guimanager!=null)
			{
			guimanager.setFunktionsart(funktionsart);
			}
	}

	public static void setMenueFunktionsart(int funktionsart){
		if (fenstermenue!=null)
			{
			fenstermenue.setFunktionsart(funktionsart);
			}
	}

	/**
	 * Only stores the flag; nothing repaints here, so the new value counts from the next time
	 * rasterAnzeigen is read.
	 */
	public static void Raster_set(boolean enable_raster){
		rasterAnzeigen=enable_raster;
	}
	
}
