/*
 * Builds the window's menu bar with file, chart-selection, view and help menus, and keeps the
 * three chart check boxes behaving like a radio group. Each chart item's listener checks itself,
 * unchecks the other two and passes its mode number (1, 2 or 3) to
 * BinomVert.setToolbarFunktionsart. setFunktionsart lets outside code move the check marks without
 * running those listeners. The static helpers turn an underscore in a label into a mnemonic and a
 * character into a Ctrl accelerator. The help items open pages through the applet context when
 * running as an applet, and local PDF files through Desktop otherwise.
 */
import java.awt.Desktop;
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class Fenstermenue
{	
	/**
	 * Chart check boxes: item_b is mode 2, item_p is mode 1 and item_s is mode 3, matching the
	 * cases in setFunktionsart.
	 */
	private JCheckBoxMenuItem item_p;
	private JCheckBoxMenuItem item_b;
	private JCheckBoxMenuItem item_s;
	private JCheckBoxMenuItem item_raster;
	private JApplet applet = null;
	
	private boolean raster_state = true;
	public Fenstermenue(JFrame Fenster, final boolean IsApplet, JApplet applet)
	{	
		this.applet = applet;
		JMenuBar MeBar = new JMenuBar();
		JMenu Datei = addMenuBarItem(MeBar, "_Datei");
		JMenu Auswahl = addMenuBarItem(MeBar, "_Grafikauswahl");
		JMenu Ansicht = addMenuBarItem(MeBar, "Ansicht");
		JMenu Hilfe = addMenuBarItem(MeBar, "?");

		JMenuItem Beenden = addMenuItem(Datei, "_Beenden", 'B');
		Beenden.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
		    	// As an application the whole JVM exits; as an applet only this frame is hidden.
		    	if (IsApplet != true)
		    			System.exit(0);
				    else
				    {
				    		Fenster.setVisible(false);
				    }
			}
		});

		item_b = addCheckBoxMenuItem(Auswahl, "Verteilungsfunktion und Stichprobenergebnis", 'V');
		item_b.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// A check box toggles its own state before its listeners run, so clicking an
				// already checked item would uncheck it; forcing true keeps exactly one chart item
				// checked. item_p is re-enabled here because choosing mode 3 disables it.
				item_b.setState(true);
				item_p.setEnabled(true);
				item_p.setState(false);
				item_s.setState(false);
				BinomVert.setToolbarFunktionsart(2);
			}
		});

		item_p = addCheckBoxMenuItem(Auswahl, "Entstehung Vertrauensbereich", 'E');
		item_p.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				item_b.setState(false);
				item_s.setState(false);
				item_p.setState(true);
				BinomVert.setToolbarFunktionsart(1);
			}
		});

		item_s = addCheckBoxMenuItem(Auswahl, "50 Stichprobenergebnisse und Vertrauensbereiche", 'S');
		item_s.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				item_p.setState(false);
				item_b.setState(false);
				// The confidence-region item stays disabled in mode 3 until mode 2 is chosen
				// again.
				item_p.setEnabled(false);
				item_s.setState(true);
				BinomVert.setToolbarFunktionsart(3);
			}
		});
		
		item_raster = addCheckBoxMenuItem(Ansicht, "Raster anzeigen", 'R');
		item_raster.setState(true);
		item_raster.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// getState already holds the state after the click's toggle, so false means the
				// grid was just switched off.
				if (item_raster.getState() == false)
				{
					System.out.println("in If == false drin " + item_raster.getState());
					BinomVert.Raster_set(false);
					// Passes the stored EingabeParameter.funktionsart, so the same mode is requested
					// again after the grid flag changes.
					BinomVert.setToolbarFunktionsart(EingabeParameter.funktionsart);
				}
				else
				{
					System.out.println("in else == true drin " + item_raster.getState());
					BinomVert.Raster_set(true);
					BinomVert.setToolbarFunktionsart(EingabeParameter.funktionsart);
				}
			}
		}
		);
		
		if (IsApplet == true)
		{
			JMenuItem Hilfe1 = addMenuItem(Hilfe, "_Hilfe zum Applet", 'H');
			Hilfe1.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					URL url;
					try
					{
						// The page name is resolved against the applet's code base, and "_blank"
						// asks the browser for a new window.
						url = new URL(applet.getCodeBase(),"Bedienungsanleitung.htm");
						applet.getAppletContext().showDocument(url,"_blank");
						System.out.println("Bedienung");
					} catch (MalformedURLException e)
					{
						e.printStackTrace();
						System.out.println(e.toString());
					}
				}
			});
		
			JMenuItem Hilfe2 = addMenuItem(Hilfe, "_Übungen", 'U');
			Hilfe2.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					URL url;
					try
					{
						url = new URL(applet.getCodeBase(),"Uebungen.htm");
						applet.getAppletContext().showDocument(url,"_blank");
						System.out.println("Übung");
					} catch (MalformedURLException e)
					{
						e.printStackTrace();
						System.out.println(e.toString());
					}
				}
			});
		}
		else
		{
			JMenuItem Hilfe1 = addMenuItem(Hilfe, "_Hilfe zum Applet", 'H');
			Hilfe1.addActionListener(new ActionListener()
			{
	    		public void actionPerformed(ActionEvent ae)
	    		{
	    			// The relative path is resolved against the working directory. Desktop.open
	    			// hands the file to the system's default viewer, and an IOException, such as a
	    			// missing file, is only printed.
	    			File file = new File("Anleitung_Vertrauensbereich.pdf");
	    			try
					{
						Desktop.getDesktop().open(file);
					} catch (IOException e)
					{
						e.printStackTrace();
					}
	    		}
	    	});
			
			JMenuItem Hilfe2 = addMenuItem(Hilfe, "_Übungen", 'U');
			Hilfe2.addActionListener(new ActionListener()
			{
	    		public void actionPerformed(ActionEvent ae)
	    		{
	    			File file = new File("Uebungen.pdf");
	    			try
					{
						Desktop.getDesktop().open(file);
					} catch (IOException e)
					{
						e.printStackTrace();
					}
	    		}
	    	});
		}
    	
    	JMenuItem Hilfe3 = addMenuItem(Hilfe, "_Info", 'I');
    	// actionShowAbout is an instance field initializer, which Java runs before this
    	// constructor body, so it is already set here.
    	Hilfe3.addActionListener(actionShowAbout);

    	Fenster.setJMenuBar(MeBar);
    	
    	item_b.setState(true);
	}

	/**
	 * setState fires no ActionEvent, so none of the listeners above run and BinomVert is not
	 * called back. Any code other than 1 to 3 leaves all three items unchecked.
	 */
	public void setFunktionsart(int funktionsart)
    {
		item_b.setState(false);
		item_p.setState(false);
		item_s.setState(false);
    	switch(funktionsart)
    	{
	    	case 1: item_p.setState(true);
	    			break;
	    	case 2: item_b.setState(true);
    				item_p.setEnabled(true);
    				break;
	    	case 3: item_s.setState(true);
    				item_p.setEnabled(false);
    				break;
    		default: break;
    	}
    }
	
	/**
	 * Only the first underscore is removed, and the character after it becomes the mnemonic:
	 * "_Datei" gives the label "Datei" with mnemonic 'D'. An underscore as the last character
	 * makes charAt throw.
	 */
	public static JMenu addMenuBarItem(JMenuBar parent, String text)
	{
		JMenu result;
		if (text.indexOf("_") > -1)
		{
			int index = text.indexOf("_");
			char ch = text.charAt(index + 1);
			StringBuffer str = new StringBuffer(text);
			str.delete(index, index + 1);
			result = new JMenu(str.toString());
			result.setMnemonic(ch);
		}
		else
			result = new JMenu(text);
		parent.add(result);
		return result;
	}
	
	ActionListener actionShowAbout = new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			new DlgAbout().showInfoDlg();
		}
	};

	private static JMenuItem processMnemonic(String text)
	{
		if (text.indexOf("_") > -1)
		{
			int index = text.indexOf("_");
			char ch = text.charAt(index + 1);
			StringBuffer str = new StringBuffer(text);
			str.delete(index, index + 1);
			return new JMenuItem(str.toString(), ch);
		}
		else
			return new JMenuItem(text);
	}

	/**
	 * A label starting with "-" adds a separator and returns null. A non-zero accelerator becomes
	 * Ctrl plus that key: the char widens to the int key-code overload, so uppercase letters match
	 * their KeyEvent constants, and 'E' gives Ctrl+E.
	 */
	public static JMenuItem addMenuItem(JMenu parent, String text, char accelerator,
				ActionListener actionListener)
		{
			if (text.startsWith("-"))
			{
				parent.addSeparator();
				return null;
			}
			JMenuItem result = processMnemonic(text);
			parent.add(result);
			if (accelerator != 0)
				result.setAccelerator(KeyStroke.getKeyStroke(accelerator, Event.CTRL_MASK));
			if (actionListener != null)
				result.addActionListener(actionListener);
			return result;
		}
	
		/**
		 * Removes the first underscore like processMnemonic but sets no mnemonic on the check box.
		 */
		private static JCheckBoxMenuItem processCheckBoxMnemonic(String text)
			{
				if (text.indexOf("_") > -1)
				{
					int index = text.indexOf("_");
					char ch = text.charAt(index + 1);
					StringBuffer str = new StringBuffer(text);
					str.delete(index, index + 1);
					return new JCheckBoxMenuItem(str.toString());
				}
				else
					return new JCheckBoxMenuItem(text);
			} 

		public static JCheckBoxMenuItem addCheckBoxMenuItem(JMenu parent, String text, char accelerator,
			ActionListener actionListener)
			{
				if (text.startsWith("-"))
				{
					parent.addSeparator();
					return null;
				}
				JCheckBoxMenuItem result = processCheckBoxMnemonic(text);
				parent.add(result);
				if (accelerator != 0)
					result.setAccelerator(KeyStroke.getKeyStroke(accelerator, Event.CTRL_MASK));
				if (actionListener != null)
					result.addActionListener(actionListener);
				return result;
			}

		/**
		 * These shorthand overloads pass a null listener or (char) 0, which means no accelerator.
		 */
		public static JMenuItem addMenuItem(JMenu parent, String text,
				char accelerator)
			{
				return addMenuItem(parent, text, accelerator, null);
			}

		public static JCheckBoxMenuItem addCheckBoxMenuItem(JMenu parent, String text,
				char accelerator)
			{
				return addCheckBoxMenuItem(parent, text, accelerator, null);
			}

		public static JMenuItem addMenuItem(JMenu parent, String text)
			{
				return addMenuItem(parent, text, (char) 0, null);
			}

		public static JMenuItem addMenuItem(JMenu parent, String text,
					ActionListener actionListener)
			{
				return addMenuItem(parent, text, (char) 0, actionListener);
			}
}
