/*
 * Owns the toolbar and the central area of the main window, and swaps which of three chart panels
 * is shown there. Each toolbar click hides the top panel and removes any chart. It then builds a
 * new chart for the chosen mode, updates the button icons and enabled states, reports the mode to
 * BinomVert.setMenueFunktionsart, and shows the panel again. All charts share one
 * EingabeParameter. The constructor only builds the buttons; addToFrame must run before any click
 * or setFunktionsart, because those use panel, which addToFrame creates.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class GuiManager
{

	private JToolBar toolBar = null;
	private JButton BT_B_Vert = null;
	private JButton Bt_B_VB = null;
	private JButton Bt_B_50Sim = null;
	private JButton generate_b = null;
	private JPanel panel = null;

	private JFrame Hauptfenster = null;

	private JPanel HauptFensterMitte = null;
	
	/**
	 * Shared by every chart. It stays null until addB_verteil first runs, which addToFrame does.
	 */
	private EingabeParameter eingabeparameter = null;

	// 3 Diagramme ----------------
	private MainBinomial_VB zeichenbereich1 = null;
	private MainBinomial zeichenbereich2 = null;
	private MainBinom_50Sim zeichenbereich3 = null;
	
	static public int number=0;

	// **********************************************************
	// * Konstruktor                *
	// **********************************************************

	public GuiManager(JFrame Fenster, boolean IsApplet)
	{
		Hauptfenster = Fenster;

		// Zeichenbereich instanzieren ********
		HauptFensterMitte = new JPanel();
		Hauptfenster.getContentPane().add(HauptFensterMitte, BorderLayout.CENTER);
		BoxLayout mbl = new BoxLayout(HauptFensterMitte, BoxLayout.Y_AXIS);
		HauptFensterMitte.setLayout(mbl);

		// *******************
		// * Toolbar *
		// *******************
		// der Toolbar muss ja noch ein Listener zugefuegt werden
		BT_B_Vert = new JButton(BinomVert.getsymbolAkPressedLogo(0));
		BT_B_Vert.setToolTipText("Verteilungsfunktion mit Stichprobenergebnis ");
		Bt_B_VB = new JButton(BinomVert.getsymbolPressedLogo(4));
		Bt_B_VB.setToolTipText("Entstehung Vertrauensbereich");
		Bt_B_50Sim = new JButton(BinomVert.getsymbolPressedLogo(5));
		Bt_B_50Sim.setToolTipText("50 Stichprobenergebnisse und Vertrauensbereiche");
		generate_b = new JButton(BinomVert.getsymbolPressedLogo(6));
		generate_b.setToolTipText("Neue Zufallszahl(en) generieren");
		BT_B_Vert.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
				panel.setVisible(false);
				removeVerteilungen();
				addB_verteil();
				panel.setVisible(true);
			}
		});
		Bt_B_VB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
				panel.setVisible(false);
				removeVerteilungen();
				addB_VB();
				panel.setVisible(true);
			}
		});
		Bt_B_50Sim.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
				panel.setVisible(false);
				removeVerteilungen();
				addB_50Sim();
				panel.setVisible(true);
			}
		});
		
		generate_b.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
				panel.setVisible(false);
				removeVerteilungen();
				// Rebuilds the 50-sample chart when EingabeParameter.funktionsart is 3 and the
				// distribution chart otherwise. In the confidence-region view addB_VB disables
				// this button.
				if(EingabeParameter.funktionsart==3)
					addB_50Sim();
				else
					addB_verteil();
				panel.setVisible(true);
			}
		});

		toolBar = new JToolBar();

		// Toolbuttons auf Toolbar aufnehmen
		toolBar.add(BT_B_Vert);
		toolBar.add(Bt_B_VB);
		toolBar.add(Bt_B_50Sim);
		toolBar.add(generate_b);
	}

	protected void removeVerteilungen()
	{
		// Removes whichever charts exist and nulls all three references, so the next builder
		// starts from an empty centre area.
		if (zeichenbereich1 != null)
			HauptFensterMitte.remove(zeichenbereich1);
		if (zeichenbereich2 != null)
			HauptFensterMitte.remove(zeichenbereich2);
		if (zeichenbereich3 != null)
			HauptFensterMitte.remove(zeichenbereich3);
		
		zeichenbereich1 = null;
		zeichenbereich2 = null;
		zeichenbereich3 = null;
	}

	public void addToFrame()
	{
		panel = new JPanel();
		Hauptfenster.getContentPane().add(panel, BorderLayout.NORTH);
		BoxLayout pbl = new BoxLayout(panel, BoxLayout.X_AXIS);
		panel.setLayout(pbl);
		panel.add(toolBar);
		addB_verteil();
	}

	private void addB_verteil()
	{
		// The active mode's button gets the AkPressed icon and the others get ordinary pressed
		// icons.
		BT_B_Vert.setIcon(BinomVert.getsymbolAkPressedLogo(0));
		Bt_B_VB.setIcon(BinomVert.getsymbolPressedLogo(4));
		Bt_B_50Sim.setIcon(BinomVert.getsymbolPressedLogo(5));

		zeichenbereich2 = null;
		
		// Created once and reused by every later chart, including those built by addB_VB and
		// addB_50Sim.
		if (eingabeparameter == null)
			eingabeparameter = new EingabeParameter();
		eingabeparameter.addToFrame(Hauptfenster);
		zeichenbereich2 = new MainBinomial(eingabeparameter);
		HauptFensterMitte.add(zeichenbereich2);
		
		Bt_B_VB.setEnabled(true);
		generate_b.setEnabled(true);
		BinomVert.setMenueFunktionsart(2);

	}

	private void addB_VB()
	{
		BT_B_Vert.setIcon(BinomVert.getsymbolPressedLogo(3));
		Bt_B_VB.setIcon(BinomVert.getsymbolAkPressedLogo(1));
		Bt_B_50Sim.setIcon(BinomVert.getsymbolPressedLogo(5));

		zeichenbereich1 = null;

		// Relies on eingabeparameter being set already, which holds once addToFrame has run.
		zeichenbereich1 = new MainBinomial_VB(eingabeparameter);
		HauptFensterMitte.add(zeichenbereich1);

		Bt_B_VB.setEnabled(true);
		// New values cannot be generated in this mode, and the unpressed icon is shown while the
		// button is disabled.
		generate_b.setEnabled(false);
		generate_b.setDisabledIcon(BinomVert.getsymbolUnPressedLogo(6));

		BinomVert.setMenueFunktionsart(1);
	}

	private void addB_50Sim()
	{
		MainBinom_50Sim.changer = true;
		BT_B_Vert.setIcon(BinomVert.getsymbolPressedLogo(3));
		Bt_B_VB.setIcon(BinomVert.getsymbolUnPressedLogo(4));
		Bt_B_50Sim.setIcon(BinomVert.getsymbolAkPressedLogo(2));
		zeichenbereich1 = null;
		
		zeichenbereich3 = new MainBinom_50Sim(eingabeparameter);
		
		HauptFensterMitte.add(zeichenbereich3);
		
		// Disabling the confidence-region button in mode 3 matches the menu, which disables its
		// confidence-region item for mode 3.
		Bt_B_VB.setEnabled(false);
		Bt_B_VB.setDisabledIcon(BinomVert.getsymbolUnPressedLogo(4));
		generate_b.setEnabled(true);
		BinomVert.setMenueFunktionsart(3);
	}

	/**
	 * Uses the same mode codes as the menu: 1 is the confidence region, 2 the distribution and 3
	 * the fifty samples. An unknown code prints an empty line and leaves the centre area empty
	 * after the removal.
	 */
	public void setFunktionsart(int funktionsart)
    {
    	panel.setVisible(false);
    	removeVerteilungen();
    	
    	switch(funktionsart)
    	{
	    	case 1: addB_VB();
            		break;
	    	case 2: addB_verteil();
    		        break;
	    	case 3: addB_50Sim();
    				break;
    		default: System.out.println("");
			break;
    	}
    	
    	panel.setVisible(true);
    }
}
