/*
 * Builds a Swing side panel, with no layout manager, for entering a binomial sample size n, a
 * probability p and a count x, picking a 95% or 99% level, and showing lower and upper bounds in
 * read-only rows. Text fields and sliders mirror each other: every n or p listener reads the
 * fields back into the cached values through eingabewerteEinlesen, checks the range, and asks a
 * registered drawing area to repaint. The static funktionsart records which of the three
 * setZeichenbereich methods ran last and selects the repaint target, which rows format lays out,
 * and whether the value table is shown. Drawing areas read inputs through the getters and write
 * results back through the set_ methods; addToFrame must run before the panel can appear, and
 * after delete the object can no longer be used.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EingabeParameter {
	
	/*          KONSTRUKTION          */
	
	private Wertetabelle wertetabelle;
	
	private MainBinomial_VB zeichenbereich1 = null;
	private MainBinom_50Sim zeichenbereich3 = null;
	private MainBinomial zeichenbereich2 = null;
	/**
	 * Static, so shared by every instance: 0 until a setter runs, then 1, 2 or 3 for the setter
	 * called last, in any instance.
	 */
	public static int funktionsart = 0;
	/**
	 * Scale between p and the integer p slider: p 0.5 maps to slider value 500, and slider value
	 * 437 maps back to 0.437.
	 */
	private double Genauigkeit = 1000;
	/**
	 * The pattern "0" rounds to a whole number with DecimalFormat's default half-even rounding, so
	 * 2.5 prints "2" and 3.5 prints "4".
	 */
	DecimalFormat df0 = new DecimalFormat("0");
    DecimalFormat df2 = new DecimalFormat("0.00");
    DecimalFormat df3 = new DecimalFormat("0.000");
    DecimalFormat df4 = new DecimalFormat("0.0000");
	
	private JLabel anzahl_n = null;
	private JLabel anzahl_x = null;
	private JLabel anzahl_p = null;
	private JLabel f1_unten = null;
	private JLabel f2_unten = null;
	private JLabel f1_oben = null;
	private JLabel f2_oben = null;
	private JLabel f_unten = null;
	private JLabel f_oben = null;
	private JLabel p_unten = null;
	private JLabel p_oben = null;
	private JLabel error_label = null;
	private JLabel vb = null;
	/**
	 * Holds the literal "" after a successful read and "Keine Zahl!!!" after a parse failure; it
	 * is null only before the first read.
	 */
	private String error = null;
	private JButton b_95 = null;
	private JButton b_99 = null;
	
	private JTextField t_anzahl_n = null;
	private JTextField t_anzahl_x = null;
	private JTextField t_anzahl_p = null;
	private JTextField t_vb = null;
	private JTextField t_f1_unten = null;
	private JTextField t_f2_unten = null;
	private JTextField t_f1_oben = null;
	private JTextField t_f2_oben = null;
	private JTextField t_f_unten = null;
	private JTextField t_f_oben = null;
	private JTextField t_p_unten = null;
	private JTextField t_p_oben = null;
	private JPanel innerContent = null;
	private JSlider sl_anzahl;
	private JSlider sl_p_Wert = null;
	private int i_anzahl_n=200;
	private int i_anzahl_x=0;
	private double d_anzahl_p=.5;
	/**
	 * The default level 0.975 matches the 95% button, which starts with the pressed icon.
	 */
	private double d_vb=0.975;
		
	public EingabeParameter() {
		
		innerContent = new JPanel();
		// With a null layout every child shows only where setBounds places it, which is why format
		// repeats this layout.
		innerContent.setLayout(null);
		
		String s = df0.format(i_anzahl_n);
		t_anzahl_n = new JTextField(s,10);
		String s2 = df0.format(i_anzahl_x);
		t_anzahl_x = new JTextField(s2,10);
		String s3 = df2.format(d_anzahl_p);
		t_anzahl_p = new JTextField(s3,10);
		String s6 = df3.format(d_vb);
		t_vb = new JTextField(s6,10);
		t_f1_unten = new JTextField("",10);
		t_f2_unten = new JTextField("",10);
		t_f1_oben = new JTextField("",10);
		t_f2_oben = new JTextField("",10);
		t_f_oben = new JTextField("",10);
		t_f_unten = new JTextField("",10);
		t_p_oben = new JTextField("",10);
		t_p_unten = new JTextField("",10);
		
		anzahl_n = new JLabel("Anzahl n: ");
		anzahl_x = new JLabel("x: ");
		anzahl_p = new JLabel("p : ");
		f1_unten = new JLabel("f1 Untergrenze");
		f2_unten = new JLabel("f2 Untergrenze");
		f_unten  = new JLabel("F Untergrenze");
		p_unten  = new JLabel("P Untergrenze");
		f1_oben = new JLabel("f1 Obergrenze");
		f2_oben = new JLabel("f2 Obergrenze");
		f_oben  = new JLabel("F Obergrenze");
		p_oben  = new JLabel("P Obergrenze");
		vb = new JLabel("Vertrauensbereich in %");
		error_label = new JLabel("");
		error_label.setForeground(new Color(255, 0, 0));
		
		
		int x_punkt = 5;
		int x_laenge = 120;
		int y_hoehe = 21;
		int y_abstand = 20;
		// Starts at -13 so the first row, after adding y_abstand, sits at y 7; each further row is
		// 20 pixels lower.
		int y_start = +7 - y_abstand;
		
		// The slider covers 1 to 500, while the text field accepts up to 1000; JSlider clamps a
		// larger setValue to 500 but i_anzahl_n keeps the typed value.
		sl_anzahl = new JSlider(1,500,i_anzahl_n);
		sl_p_Wert = new JSlider(0,1000,(int)(Genauigkeit*d_anzahl_p));
		
		b_95 = new JButton(BinomVert.getsymbolPressedLogo(1));
		b_99 = new JButton(BinomVert.getsymbolUnPressedLogo(2));
		b_95.setToolTipText("95% Vertrauensbereich");
		b_99.setToolTipText("99% Vertrauensbereich");
		
		int y;
		anzahl_n.setBounds(x_punkt, y= y_start+y_abstand, x_laenge, y_hoehe);
		t_anzahl_n.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		sl_anzahl.setBounds(x_punkt, y+= y_abstand, x_laenge, y_hoehe);
		anzahl_p.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		t_anzahl_p.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		sl_p_Wert.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		anzahl_x.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		t_anzahl_x.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		// The hidden field only carries the level text that the two buttons write and
		// eingabewerteEinlesen parses into d_vb.
		t_vb.setVisible(false);
			
		vb.setBounds(x_punkt, y+=2*y_abstand, x_laenge, y_hoehe);
		b_95.setBounds(x_punkt+10, y+=y_abstand, 20, 20);
		b_99.setBounds(x_punkt+50, y, 20, 20);
		// Placed at a fixed position, independent of the running y; format later moves it
		// depending on funktionsart.
		error_label.setBounds(7, 200, 100, 50);
		f1_unten.setBounds(x_punkt, y+=1*y_abstand, x_laenge, y_hoehe);
		t_f1_unten.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		f2_unten.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		t_f2_unten.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		f_unten.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		t_f_unten.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		p_unten.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		t_p_unten.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		// A triple gap separates the lower-bound group from the upper-bound group.
		f1_oben.setBounds(x_punkt, y+=3*y_abstand, x_laenge, y_hoehe);
		t_f1_oben.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		f2_oben.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		t_f2_oben.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		f_oben.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		t_f_oben.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		p_oben.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		t_p_oben.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
		
		//Wertetabelle
		
			wertetabelle = new Wertetabelle();
			innerContent.repaint();
				
		/* ------ Aktions ----------- */
			
			t_anzahl_n.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent arg0) {
					
					// The shared flag is set before the input is read, so it is set even when
					// parsing fails.
					MainBinom_50Sim.changer = true;
					eingabewerteEinlesen();
					// A reference comparison; it works because eingabewerteEinlesen assigns the
					// same "" literal after a successful read.
					if(error != ""){
						error_label.setText(error);
					} else {
						// setValue fires the slider's change listener, which returns early because
						// the slider lacks focus while the text field has it, so n is not written
						// back.
						set_slider_n();
					int n_zaehler = get_anzahl_n();
					int x_zaehler = get_anzahl_x();
					
					// Only n from 1 to 1000 reaches the repaint; anything else shows the HTML
					// error text instead.
					if(n_zaehler > 0 && n_zaehler <= 1000){
						error_label.setText("");
						if (!t_anzahl_n.hasFocus()){
							return;
						} 	
						// Mode 2 repaints its area with the current x; any other mode, including 0
						// and 1, goes to the simulation area, which is skipped while unset.
						if (funktionsart==2){
							if(zeichenbereich2!=null){
								zeichenbereich2.Dorepaint2(x_zaehler);
							}	
						} else {
							if (zeichenbereich3!=null){
								zeichenbereich3.Dorepaint();
							}	
						}
					} else {
						error_label.setFont(new Font("Arial", Font.PLAIN, 11));
						error_label.setText("<html><body>"
								+ "n muss zwischen 0 und 1000 liegen !"
								+ "</body></html>");
					}
				}
				}
			});
			
			
						
			t_anzahl_p.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent arg0) {
					MainBinom_50Sim.changer = true;
					eingabewerteEinlesen();
					if(error != ""){
						error_label.setText(error);
					} else {
						// For p 0.37 the slider is set to 370; its listener then returns because
						// the slider lacks focus.
						set_slider_p();
					get_anzahl_n();
					int x_zaehler = get_anzahl_x();
					double p_zaehler = get_anzahl_p();
					// Accepts 0 < p ≤ 1, so 0 is rejected and 1 is allowed.
					if (p_zaehler <= 0 || p_zaehler > 1){
						error_label.setFont(new Font("Arial", Font.PLAIN, 11));
						error_label.setText("<html><body>"
								+ "p muss zwischen 0 und 1 liegen"
								+ "</body></html>");
					} else {
						error_label.setText("");
						if (!t_anzahl_p.hasFocus()){
							return;
						} 
						eingabewerteEinlesen();
						if (funktionsart==2){
							if(zeichenbereich2!=null){
								zeichenbereich2.Dorepaint2(x_zaehler);
							}	
						} else {
							if (zeichenbereich3!=null){
								zeichenbereich3.Dorepaint();
							}	
						}
					}
				}
				}
				});
			
			sl_p_Wert.addChangeListener(new ChangeListener(){

				@Override
				public void stateChanged(ChangeEvent e) {
					MainBinom_50Sim.changer = true;
					// Programmatic setValue from set_slider_p also fires this listener; the focus
					// check stops it from rewriting the text field during typing.
					if (!sl_p_Wert.hasFocus()){
						return;
					}
					int x_zaehler = get_anzahl_x();
					
					// Truncates rather than rounds: slider 437 gives 43.7 → 43 → 0.43, shown as
					// "0.43"; slider 0 yields p 0, which the range check below rejects. The
					// hundredths come from the slider value, as 0.29 * 100 gives 28.999….
					d_anzahl_p = sl_p_Wert.getValue()/Genauigkeit;
					// auf zwei Nachkommastellen abschneiden
					double temp = (sl_p_Wert.getValue()/(Genauigkeit/100));
					temp = (int) temp;
					d_anzahl_p = temp/100;
					String sp = df2.format(d_anzahl_p);
					t_anzahl_p.setText(sp);
					// Re-reading the field makes the cached p come from the text just written,
					// keeping field and value identical.
					eingabewerteEinlesen();
					double p_zaehler = get_anzahl_p();
					if (p_zaehler <= 0 || p_zaehler > 1){
						error_label.setFont(new Font("Arial", Font.PLAIN, 11));
						error_label.setText("<html><body>"
								+ "p muss zwischen 0 und 1 liegen"
								+ "</body></html>");
					} else {
						error_label.setText("");
						if (funktionsart==2){
							if(zeichenbereich2!=null){
								zeichenbereich2.Dorepaint2(x_zaehler);
							}	
						} else {
							if (zeichenbereich3!=null){
								zeichenbereich3.Dorepaint();
							}	
						}
					}
						
				}
				});
		
			
			
			b_99.addActionListener(new ActionListener(){

				@Override
				public void actionPerformed(ActionEvent arg0) {
					b_99.setIcon(BinomVert.getsymbolPressedLogo(2));
					b_95.setIcon(BinomVert.getsymbolUnPressedLogo(1));
					// The comma is turned into a dot by eingabewerteEinlesen, so d_vb becomes
					// 0.995; these buttons repaint only the mode 1 area.
					t_vb.setText("0,995");
					eingabewerteEinlesen();
					if (zeichenbereich1!=null){
						zeichenbereich1.Dorepaint();
					}
					
				}
				});
			
			b_95.addActionListener(new ActionListener(){

				@Override
				public void actionPerformed(ActionEvent arg0) {
					b_95.setIcon(BinomVert.getsymbolPressedLogo(1));
					b_99.setIcon(BinomVert.getsymbolUnPressedLogo(2));
					// Restores 0.975 and swaps the icons back so exactly one button looks pressed.
					t_vb.setText("0,975");
					eingabewerteEinlesen();
					if (zeichenbereich1!=null){
						zeichenbereich1.Dorepaint();
					}	
					
				}
				});
			
			sl_anzahl.addChangeListener(new ChangeListener(){

				@Override
				public void stateChanged(ChangeEvent e) {
					MainBinom_50Sim.changer = true;
					// x_zaehler is taken from the text fields before the slider value replaces n.
					eingabewerteEinlesen();
					get_anzahl_n();
					int x_zaehler = get_anzahl_x();
					// The error text is cleared even when the focus check below returns, including
					// during programmatic slider moves.
					error_label.setText("");
					if (!sl_anzahl.hasFocus()){
						return;
					}					
					// Written directly from the slider, so n needs no reparse after the text field
					// is updated.
					i_anzahl_n = sl_anzahl.getValue();
					String sl = df0.format(i_anzahl_n);
					t_anzahl_n.setText(sl);
					
					if (funktionsart==2){
						if(zeichenbereich2!=null){
							zeichenbereich2.Dorepaint2(x_zaehler);
						}	
					} else {
						if (zeichenbereich3!=null){
							zeichenbereich3.Dorepaint();
						}	
					}						
				}
				});
		
			
					
		/* ---------------- GROeSSE -------------------*/
			innerContent.setPreferredSize(new Dimension(x_punkt*2+x_laenge, 20));
		
		/* ---------------- ADDIEREN ------------------*/
		
		innerContent.add(anzahl_n);
		innerContent.add(t_anzahl_n);
		innerContent.add(anzahl_x);
		innerContent.add(t_anzahl_x);
		innerContent.add(anzahl_p);
		innerContent.add(t_anzahl_p);
		innerContent.add(t_vb);
		innerContent.add(error_label);
		innerContent.add(p_oben);
		innerContent.add(f_oben);
		innerContent.add(f1_oben);
		innerContent.add(f2_oben);
		innerContent.add(t_p_oben);
		innerContent.add(t_f_oben);
		innerContent.add(t_f1_oben);
		innerContent.add(t_f2_oben);
		innerContent.add(p_unten);
		innerContent.add(f_unten);
		innerContent.add(f1_unten);
		innerContent.add(f2_unten);
		innerContent.add(t_p_unten);
		innerContent.add(t_f_unten);
		innerContent.add(t_f1_unten);
		innerContent.add(t_f2_unten);
		innerContent.add(sl_anzahl);
		innerContent.add(b_95);
		innerContent.add(b_99);
		innerContent.add(vb);
		innerContent.add(sl_p_Wert);
	}
/* ----------- Ende Konstruktion --------------*/
		private void set_slider_p() {
			// Rounds toward zero to an integer slider position, for example p 0.999 gives 999.
			int p = (int)(Genauigkeit*get_anzahl_p());
			sl_p_Wert.setValue(p);
		}

		private void set_slider_n() {
			sl_anzahl.setValue(get_anzahl_n());
		}

		
		
		/**
		 * n and p are parsed inside the try: if n fails, p is not read and both keep their earlier
		 * values while error is set; x and the level are parsed outside it, so a non-numeric or
		 * empty x or level throws NumberFormatException out of the calling listener.
		 */
		private void eingabewerteEinlesen(){
			error = "";
			try
	        {
				// Commas become dots so "0,5" parses as 0.5 for p; Integer.parseInt still needs
				// plain digits for n.
				i_anzahl_n = Integer.parseInt(t_anzahl_n.getText().replace(",", "."));
				d_anzahl_p = Double.parseDouble(t_anzahl_p.getText().replace(",", "."));
	        }
	        catch (NumberFormatException ex)
	        {
	        	System.out.println(ex.toString());
	        	error = "Keine Zahl!!!";
	        }
			i_anzahl_x = Integer.parseInt(t_anzahl_x.getText().replace(",", "."));
			d_vb = Double.parseDouble(t_vb.getText().replace(",", "."));
		}
		
		/**
		 * Each setter replaces only its own reference; references from earlier setters stay, but
		 * funktionsart now routes repaints away from them.
		 */
		public void setZeichenbereich(MainBinomial zb2){
			funktionsart = 2;
			zeichenbereich2=zb2;
		}
		
		public void setZeichenbereich_50Sim(MainBinom_50Sim zb3){
			funktionsart = 3;
			zeichenbereich3=zb3;
		}
		
		public void setZeichenbereichBinomial_VB(MainBinomial_VB zb1){
			funktionsart = 1;
			zeichenbereich1=zb1;
		}
		
		public void addToFrame(JFrame theFrame){
			// Adds the panel on the west side of the frame's content pane.
			theFrame.getContentPane().add(innerContent,BorderLayout.WEST);
			innerContent.repaint();
		}
	
		
		
		public int get_anzahl_n(){
			return i_anzahl_n;
		}
		
		public int get_anzahl_x(){
			return i_anzahl_x;
		}
		
		public double get_anzahl_p(){
			return d_anzahl_p;
		}
		
		public double get_p_unten(){
			// Parses the text written by set_p_u; while that field is empty the call throws
			// NumberFormatException.
			return Double.parseDouble(t_p_unten.getText().replace(",", "."));
		}
		
		public double get_p_oben(){
			return Double.parseDouble(t_p_oben.getText().replace(",", "."));
		}
		
		public double get_vb(){
			return d_vb;
		}
		
		/**
		 * Uses df0, so the displayed f values are whole numbers, for example 12.6 shows as "13".
		 */
		public void set_f1_o(double x){
			t_f1_oben.setText(df0.format(x));
		}
		
		public void set_f2_o(double x){
			t_f2_oben.setText(df0.format(x));
		}
		
		public void set_f1_u(double x){
			t_f1_unten.setText(df0.format(x));
		}
		
		public void set_f2_u(double x){
			t_f2_unten.setText(df0.format(x));
		}
		
		public void set_f_u(String x){
			// String.valueOf turns a null argument into the text "null".
			t_f_unten.setText(String.valueOf(x));
		}
		
		public void set_f_o(String x){
			t_f_oben.setText(String.valueOf(x));
		}
		public void set_p_o(String x){
			t_p_oben.setText(String.valueOf(x));
		}
		public void set_p_u(String x){
			// Unlike the other string setters, this passes the text through unchanged.
			t_p_unten.setText(x);
		}
		
		/**
		 * Keeps only the characters before the first dot, so 7.0 gives "7" and 7.9 gives "7"; the
		 * field and the cached x are updated together without firing a listener.
		 */
		public void set_x(double x){
			String y = String.valueOf(x);
			String y_ = y.substring(0, y.indexOf("."));
			int z = Integer.parseInt(y_);
			t_anzahl_x.setText(y_);
			i_anzahl_x = z;
		}
		
		/**
		 * After this call the panel and the n slider are null, so format, addToFrame, the show and
		 * hide methods and the n slider listener would throw NullPointerException; only the mode 1
		 * reference is cleared.
		 */
		public void delete(JFrame theFrame) {
			innerContent.remove(t_anzahl_n);
			innerContent.remove(t_anzahl_x);
			innerContent.remove(t_f1_oben);
			innerContent.remove(t_f1_unten);
			innerContent.remove(t_f2_oben);
			innerContent.remove(t_f2_unten);
			innerContent.remove(sl_anzahl);
			sl_anzahl = null;			
			theFrame.getContentPane().remove(innerContent);
			innerContent = null;
			zeichenbereich1 = null;
		} 
		
		/**
		 * Hides the n, p and x rows including both sliders; the bound rows are left as they are.
		 */
		public void disable_components() {
			sl_anzahl.setVisible(false);
			t_anzahl_n.setVisible(false);
			anzahl_n.setVisible(false);
			
			t_anzahl_p.setVisible(false);
			sl_p_Wert.setVisible(false);
			anzahl_p.setVisible(false);
			
			t_anzahl_x.setVisible(false);
			anzahl_x.setVisible(false);
		} 
		
		/**
		 * The x field is shown but disabled with black text, making it a read-only display while n
		 * and p stay editable.
		 */
		public void enable_components() {
			sl_anzahl.setVisible(true);
			t_anzahl_n.setVisible(true);
			anzahl_n.setVisible(true);
			
			t_anzahl_p.setVisible(true);
			sl_p_Wert.setVisible(true);
			anzahl_p.setVisible(true);
			
			t_anzahl_x.setVisible(true);
			anzahl_x.setVisible(true);
			
			t_anzahl_n.setEnabled(true);
			t_anzahl_p.setEnabled(true);
			
			t_anzahl_x.setEnabled(false);
			t_anzahl_x.setDisabledTextColor(Color.BLACK);
		}
		
		/**
		 * Hides the confidence buttons and all bound rows; it shows the n, x and p labels but
		 * leaves the visibility of their fields unchanged.
		 */
		public void disable_vb_components() {
			b_95.setVisible(false);
			b_99.setVisible(false);
			anzahl_n.setVisible(true);
			anzahl_x.setVisible(true);
			anzahl_p.setVisible(true);
			
			f1_unten.setVisible(false);
			f2_unten.setVisible(false);
			f1_oben.setVisible(false);
			f2_oben.setVisible(false);
			f_unten.setVisible(false);
			f_oben.setVisible(false);
			p_unten.setVisible(false);
			p_oben.setVisible(false);
			error_label.setVisible(true);
			vb.setVisible(false);	
			
			t_f1_unten.setVisible(false);
			t_f2_unten.setVisible(false);
			t_f1_oben.setVisible(false);
			t_f2_oben.setVisible(false);
			t_f_unten.setVisible(false);
			t_f_oben.setVisible(false);
			t_p_unten.setVisible(false);
			t_p_oben.setVisible(false);
		} 
		
		/**
		 * Shows n and p as read-only black text and the bound rows, but does not change whether
		 * the sliders are visible.
		 */
		public void enable_vb_components() {
			anzahl_n.setVisible(true);
			anzahl_x.setVisible(true);
			anzahl_p.setVisible(true);
			
			t_anzahl_p.setVisible(true);
			t_anzahl_n.setVisible(true);
			t_anzahl_n.setEnabled(false);
			t_anzahl_n.setDisabledTextColor(Color.BLACK);
			t_anzahl_p.setEnabled(false);
			t_anzahl_p.setDisabledTextColor(Color.BLACK);
			t_anzahl_x.setEnabled(false);

			
			b_95.setVisible(true);
			b_99.setVisible(true);
			
			f1_unten.setVisible(true);
			f2_unten.setVisible(true);
			f1_oben.setVisible(true);
			f2_oben.setVisible(true);
			f_unten.setVisible(true);
			f_oben.setVisible(true);
			p_unten.setVisible(true);
			p_oben.setVisible(true);
			error_label.setVisible(true);
			vb.setVisible(true);	
			
			t_f1_unten.setVisible(true);
			t_f2_unten.setVisible(true);
			t_f1_oben.setVisible(true);
			t_f2_oben.setVisible(true);
			t_f_unten.setVisible(true);
			t_f_oben.setVisible(true);
			t_p_unten.setVisible(true);
			t_p_oben.setVisible(true);
		}

		/**
		 * Disables and hides the x field and its label; enable_x shows them again without
		 * re-enabling the field.
		 */
		public void disable_x() {
			t_anzahl_x.setEnabled(false);
			t_anzahl_x.setVisible(false);
			anzahl_x.setVisible(false);
		}
		
		public void enable_x() {
			t_anzahl_x.setVisible(true);
			anzahl_x.setVisible(true);
		}
		

		/**
		 * Repeats the constructor layout for the current mode: the two slider rows are skipped
		 * unless funktionsart is 2 or 3, so in mode 1 the following rows move up 40 pixels and the
		 * sliders keep their old bounds.
		 */
		public void format(){
			int x_punkt = 5;
			int x_laenge = 120;
			int y_hoehe = 21;
			int y_abstand = 20;
			int y_start = +7 - y_abstand;
			int y;
			anzahl_n.setBounds(x_punkt, y= y_start+y_abstand, x_laenge, y_hoehe);
			t_anzahl_n.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			if (funktionsart==2 || funktionsart==3) {
				sl_anzahl.setBounds(x_punkt, y+= y_abstand, x_laenge, y_hoehe);			
			}
			anzahl_p.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			t_anzahl_p.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			if (funktionsart==2 || funktionsart==3) {
				sl_p_Wert.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			}
			anzahl_x.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			t_anzahl_x.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			t_vb.setVisible(false);
			vb.setBounds(x_punkt, y+=2*y_abstand, x_laenge, y_hoehe);
			b_95.setBounds(x_punkt+10, y+=y_abstand, 20, 20);
			b_99.setBounds(x_punkt+50, y, 20, 20);
			// This position in the running layout is replaced at the end of the method by a fixed
			// one.
			error_label.setBounds(x_punkt, y+=2*y_abstand, x_laenge, y_hoehe);
			f1_unten.setBounds(x_punkt, y+=1*y_abstand, x_laenge, y_hoehe);
			t_f1_unten.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			f2_unten.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			t_f2_unten.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			f_unten.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			t_f_unten.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			p_unten.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			t_p_unten.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			f1_oben.setBounds(x_punkt, y+=3*y_abstand, x_laenge, y_hoehe);
			t_f1_oben.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			f2_oben.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			t_f2_oben.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			f_oben.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			t_f_oben.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			p_oben.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			t_p_oben.setBounds(x_punkt, y+=y_abstand, x_laenge, y_hoehe);
			
			// Final error position: y 120 in mode 3, otherwise y 170.
			if(funktionsart==3){
				error_label.setBounds(7, 120, 100, 50);
			} else {
				error_label.setBounds(7, 170, 100, 50);
			}
			
			//Wertetabelle
			wertetabelle.setBounds(x_punkt, 150, 475, 800);
			// The table is attached only in mode 3; removing a component that is not a child of
			// the panel has no effect, so other modes can call remove safely.
			if(funktionsart==3){
				innerContent.add(wertetabelle);
			} else {
				innerContent.remove(wertetabelle);
			}
			
			innerContent.repaint();	
		}
}
