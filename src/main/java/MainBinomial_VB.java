/*
 * Draws a bar chart comparing two value vectors supplied by a CalcBinomial_VB object, with a grid,
 * two x axes and vertical marker lines for the lower, upper and middle values. The constructor
 * first sets up the EingabeParameter object and only then builds the calculator from it. On each
 * repaint, paintComponent passes the current panel size to the calculator and has it recompute its
 * values before any getter is read. It then draws the background, then the bars and markers, then
 * the axes, so the axes lie on top. The static flag BinomVert.rasterAnzeigen decides whether grid
 * lines are drawn.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.JPanel;

public class MainBinomial_VB extends JPanel {
	/* Formatierung der Zahlen in double Format für die Ausgabe */
   DecimalFormat df2 = new DecimalFormat("0.00");
   /**
    * df3 (three decimals) is used for the p_unten/p_oben tick labels; df2 (two decimals) is used
    * for the y-axis labels and the marker values.
    */
   DecimalFormat df3 = new DecimalFormat("0.000");
   
   // Schriftarten für Software
   private FontMetrics fmBeschriftung;
   /**
    * Both font fields are recreated on every paint, in PrintAchsen and in PrintDiagramm.
    */
   private Font fontBeschriftung;
   
   
   // Einbinden der Skalierung
   private CalcBinomial_VB skalierung = null;
   
   private int anzahl_werte;
   
   // Klasse EingabeParameter
   private EingabeParameter eingabeparameter = null;
   
   // Konstruktor 
   public MainBinomial_VB(EingabeParameter ep){
	   eingabeparameter = ep;
	   
	   // alle Komponenten, die nicht zum VB gehören, werden disabled
       eingabeparameter.disable_components();
       // alle Komponenten, die zum VB gehören, werden enabled
        eingabeparameter.enable_vb_components();
       
        eingabeparameter.enable_x(); // aktiviert x Eingabefeld
        eingabeparameter.setZeichenbereichBinomial_VB(this); 
        eingabeparameter.format();
        
       // Built last, after the parameter object is configured; paintComponent dereferences it
       // without a null check.
       skalierung = new CalcBinomial_VB(eingabeparameter); // Uebergabe Objekt der EingabeParameter Klasse
   }
   
   /**
    * Only schedules a repaint; Swing later calls paintComponent, which recalculates everything for
    * the current size.
    */
   public void Dorepaint() {
       this.repaint();
   }
   
   protected void paintComponent(Graphics g){
       super.paintComponent(g);
       // Rechnen must run before werte_rechnen and before getRand/getWidth/getHeight are read
       // below, because those getters reflect the size passed here.
       skalierung.Rechnen(this.getWidth(),this.getHeight()); // Leitet Breite und Hoehe an Calc weiter
       skalierung.werte_rechnen(); // Werte_rechnen Methode wird aufgerufen
       PrintBackground(g);
       PrintDiagramm(g);
       PrintAchsen(g);
       
   }
   
   private void PrintBackground(Graphics g){
       Graphics2D g2 = (Graphics2D) g;
 
       // Hintergrundfarbe wird festgelegt
       g2.setColor(new Color(255,255,130));
            // The fill is inset by rand on every side; for example, width 600 and rand 10 give a
            // rectangle starting at x 10 that is 580 wide.
            g2.fill(new Rectangle(skalierung.getRand(),
                         skalierung.getRand(),
                          skalierung.getWidth() - skalierung.getRand()*2,
                          skalierung.getHeight() - skalierung.getRand()*2));
       g2.setColor(Color.YELLOW);
   }
   
   private void PrintAchsen(Graphics g){
       int x_start=0, x_end, y_start, y_end;
         
       fontBeschriftung = new Font("Dialog", Font.BOLD, 11); // Schriftart für Beschriftung wird festgelegt
       fmBeschriftung = getFontMetrics(fontBeschriftung); // Metriken für die Font Engine
       g.setFont(fontBeschriftung); // g bekommt diese Schriftart
       g.setColor(Color.black); // Farbe wird schwarz gesetzt
        
        // Grenzen, auf die die Achsen gezeichnet werden sollen
	     x_start=skalierung.getRand()+30;
	     // The axes sit 30 px inside the rand border; for example, rand 10 and width 600 give
	     // x_start 40 and x_end 560.
	     x_end=skalierung.getWidth()-skalierung.getRand()-30;
	     y_start=skalierung.getRand()+30; 
	     y_end=skalierung.getHeight()-skalierung.getRand()-30; 
	     
	    // Y - Achse
	     g.drawLine(x_start,y_start,x_start,y_end+30);
	     // Each axis is drawn twice, offset by one pixel, to make it two pixels thick.
	     g.drawLine(x_start+1,y_start+1,x_start+1,y_end+1+30); 
	     
        // X - Achse
	     g.drawLine(x_start-30,y_end,x_end,y_end);
	     // The x axis starts 30 px left of the y axis, and the y axis runs 30 px past it down to
	     // the second x axis.
	     g.drawLine(x_start-30,y_end+1,x_end,y_end+1); 
	     
	     // Pfeil - Spitze
	     g.drawLine(x_end,y_end+1,x_end+5,y_end+1);
	     // The arrowhead is stacked horizontal lines of length 5, 5, 3, 3, 1, 1 centred on the
	     // axis, which form a small triangle.
	     g.drawLine(x_end,y_end,x_end+5,y_end);
	     g.drawLine(x_end,y_end-1,x_end+3,y_end-1);
	     g.drawLine(x_end,y_end+2,x_end+3,y_end+2);
	     g.drawLine(x_end,y_end-2,x_end+1,y_end-2);
	     g.drawLine(x_end,y_end+3,x_end+1,y_end+3);
	     
	      // Pfeil - Spitze
	     g.drawLine(x_start,y_start,x_start,y_start-5);
	     // Same triangle turned upward with vertical lines, to tip the y axis.
	     g.drawLine(x_start+1,y_start,x_start+1,y_start-5);
	     g.drawLine(x_start-1,y_start,x_start-1,y_start-3);
	     g.drawLine(x_start+2,y_start,x_start+2,y_start-3);
	     g.drawLine(x_start-2,y_start,x_start-2,y_start-1);
	     g.drawLine(x_start+3,y_start,x_start+3,y_start-1);
	     
	   // Versatz, um die 2. X - Achse zu zeichnen, vgl. Pfeil - Spitze
	     y_end=y_end+30;
	     
	     // 2. X - Achse
	     g.drawLine(x_start-30,y_end,x_end,y_end);
	     // The second x axis lies 30 px below the first; this is where PrintDiagramm places its p
	     // and x/n ticks.
	     g.drawLine(x_start-30,y_end+1,x_end,y_end+1); 
	     
	     // Pfeil - Spitze
	     g.drawLine(x_end,y_end+1,x_end+5,y_end+1);
	     g.drawLine(x_end,y_end,x_end+5,y_end);
	     g.drawLine(x_end,y_end-1,x_end+3,y_end-1);
	     g.drawLine(x_end,y_end+2,x_end+3,y_end+2);
	     g.drawLine(x_end,y_end-2,x_end+1,y_end-2);
	     g.drawLine(x_end,y_end+3,x_end+1,y_end+3);
	     
	     // Beschriftung der Achsen
	     g.drawString("g(x)", x_start-25, y_start-10);   // g(x)
	     // y_end was shifted by 30 above, so y_end-30+14 puts the "x" label just below the upper
	     // axis.
	     g.drawString("x", x_end, y_end-30+14);          // obere X - Achse
	     g.drawString("p bzw x/n", x_end, y_end+14);  	 // untere X - Achse
       
    }

   private void PrintDiagramm(Graphics g){
    int x_start=0, x_end, y_start, y_end, y, diff, diff2;
    double scale_x, hoehe1, hoehe2;
    
    int rand=0,wert, x0=0, y0;
    int x=0;
    
    double max_xvec_unten,max_xvec_oben,max_xvec_mitte;
    
    // Grenzen, auf die das Diagramm gezeichnet wird
    x_start=skalierung.getRand()+30;
    x_end=skalierung.getWidth()-skalierung.getRand()-30;
    // The bar area starts 99 px lower than the axis top, which leaves room above it for the marker
    // labels.
    y_start=skalierung.getRand()+30+99;
    y_end=skalierung.getHeight()-skalierung.getRand()-30;
    
    Graphics2D g2 = (Graphics2D) g;
   
    g.setColor(Color.red); // Farbe setzen 
    
    int x_oben = skalierung.get_x_max();
    // Next, x_oben is widened upward and x_unten downward by percentages that depend on their
    // range. The ifs run in sequence, so a value pushed into the next range is widened again:
    // x_oben 40 becomes 60, and then 69.
    int x_unten = skalierung.get_x_min();
    
    
    // Neue Skalierung für X-Achse des VB , Absatz Skalierung
    // Je nach X_Werten wird die Skalierung angepasst
	if((x_oben>0)&&(x_oben<50))
		x_oben= x_oben + (new Double(x_oben*0.5)).intValue();
	if((x_oben>49)&&(x_oben<100))
		x_oben = x_oben + (new Double(x_oben*0.15)).intValue();
	if((x_oben>99)&&(x_oben<400))
		x_oben = x_oben + (new Double(x_oben*0.1)).intValue();
	if((x_oben>399)&&(x_oben<800))
		x_oben = x_oben + (new Double(x_oben*0.05)).intValue();

	 // Lower bounds from 1 to 24 snap straight to 0; for example, 30 becomes 30-7=23.
	 if((x_unten>0)&&(x_unten<25))
		 x_unten =0;
	 if(((x_unten>24)&&(x_unten<100)))
		x_unten = x_unten - (new Double(x_unten*0.25)).intValue();
	 if(((x_unten>99)&&(x_unten<300)))
		x_unten = x_unten - (new Double(x_unten*0.15)).intValue();
	 if(((x_unten>299)&&(x_unten<500)))
		x_unten = x_unten - (new Double(x_unten*0.1)).intValue();
	 
	if(x_unten<=0) // Wenn x_unten negative Werte ergibt, werden diese zu x=0 gesetzt
    x_unten=0;
        
	// Capping at n keeps the last bar index no higher than n.
	if(x_oben>eingabeparameter.get_anzahl_n()) //  Wenn x_oben groesser ist als die Stichprobenlaenge
    x_oben=eingabeparameter.get_anzahl_n();    // dann wird der groesste Wert von n gewaehlt x_oben=n
    
    // Maximale Werte für die Vergleiche in einem Vektor
    max_xvec_unten=skalierung.getMax_xvec_unten();
    max_xvec_oben=skalierung.getMax_xvec_oben();
    max_xvec_mitte=skalierung.getMax_xvec_mitte();
    
    double max; 
    
    // Hoechstwert: bei x<=5 aus dem unteren bzw. oberen Vektor, sonst aus dem mittleren
    if(skalierung.get_x()<=5){
     if(max_xvec_unten>=max_xvec_oben)
    	 max=max_xvec_unten;
     else
    	 max=max_xvec_oben;
    }
    else 
    	max=max_xvec_mitte;
    
    // Werte des oberen und unteren Vektors
    Vector<Double> x_vec_oben=new Vector<Double>(skalierung.get_xvec_oben());
    Vector<Double> x_vec_unten=new Vector<Double>(skalierung.get_xvec_unten());
    double diff_beta_vb=0.; 
    // xvec_unten2[i] = unten[i]-oben[i], and xvec_oben2 holds the negation. Both loops index the
    // other vector, so the two vectors must be the same size, or Vector.get throws
    // ArrayIndexOutOfBoundsException.
    Vector<Double> xvec_unten2=new Vector<Double>(); // Vektor hält die Differenz zwischen x_vec_unten und x_vec_oben
    Vector<Double> xvec_oben2=new Vector<Double>(); // Vektor hält die Differenz zwischen x_vec_oben und x_vec_unten

    for(int i=0;i<x_vec_unten.size();i++){ // Schleife geht so lange durch, bis der Vektor nicht mehr befüllt ist
   	 diff_beta_vb=x_vec_unten.get(i)-x_vec_oben.get(i);
   	 xvec_unten2.add(diff_beta_vb); 
    }
    
    for(int i=0;i<x_vec_oben.size();i++){
     	 diff_beta_vb=x_vec_oben.get(i)-x_vec_unten.get(i);
    	 xvec_oben2.add(diff_beta_vb);
    }
   
	diff = x_end - x_start;
	diff2 = y_end - y_start;
	
	// Wenn x_unten groesser ist als 10, wird auf die letzte Zehnerstelle gerundet 
	if(x_unten>10)
		x_unten = x_unten -(x_unten % 10);
	else
		x_unten = 0;
	
	// Für die Hochachse wird neue Skala, je nach maximalem Wert, erstellt
    skalierung.set_y_skala(max);
    // By this point x_unten has been rounded down to a multiple of ten (47 becomes 40), or set to
    // 0 if it is 10 or less. set_y_skala must run before y_anzahl and the scale value are read.
    int y_anzahl=skalierung.get_y_anzahl();
    double yskalawert=skalierung.get_y_skal_wert();
    // diff2/y_anzahl is integer division, so the numerator is diff2 rounded down to a multiple of
    // y_anzahl. For example, diff2 403 and y_anzahl 5 give 400; with yskalawert 0.25 the factor is
    // 1600 px per unit, so a value of 0.1 is drawn 160 px tall.
    double faktor = (y_anzahl*(diff2/y_anzahl))/yskalawert; // um die Werte umzurechnen, wird ein Faktor errechnet
    
    double abstand=0.;
    
    // If n is zero, the integer division below throws ArithmeticException.
    int n=x_oben-x_unten; // Für die Startposition auf der X-Achse, größter Wert mit Offset minus kleinster Wert mit Offset
    
    // diff/n is integer division, so the pixels per value are whole numbers. For example, diff 520
    // and n 69 give scale_x 7; abstand becomes 3.5, and count*abstand*2 steps 7 px per bar.
    abstand=diff/n;
    scale_x=abstand; // Pixel pro Wert auf der X-Achse
	abstand=abstand/2;
	
	int count=0; // erhoeht sich nachdem ein Balken gezeichnet wurde
	
	// The range is inclusive, and each vector is indexed by pos, so both need at least x_oben+1
	// entries.
	for(int pos=x_unten; pos<=x_oben; pos++){	
		x = new Double(count*abstand*2).intValue(); 
	    hoehe1 = x_vec_oben.get(pos)*faktor;
	    hoehe2 = x_vec_unten.get(pos)*faktor;
	    y0 = new Double(hoehe1).intValue();
	    wert = new Double(hoehe2).intValue();
	    
	    if(pos!=0){
		   	// Raster nur wenn gewuenscht, je nach drücken des Buttons
		    g.setColor(Color.lightGray);
	        if(BinomVert.rasterAnzeigen==true){  
	      	 g.drawLine(x_start+x,y_end,x_start+x,y_start); 
	      	}
	    }
	
	 // Balken zeichnen
	g.setColor(new Color(250,134,11));
	// Both bars share the same x and are 2 px wide, drawn from the axis upward: y0 comes from the
	// upper vector and wert from the lower one. The taller bar stays visible behind the shorter
	// one.
	g.drawLine(x_start+x,y_end,x_start+x,y_end-y0); 
	g.drawLine(x_start+x+1,y_end,x_start+x+1,y_end-y0);
	
	g2.setColor(new Color(250,134,11)); 
  g2.drawLine(x_start+x,y_end,x_start+x,y_end-wert);
	g2.drawLine(x_start+x+1,y_end,x_start+x+1,y_end-wert); 	
	
	// ist die Differenz unten minus oben positiv, wird der obere Balken gruen ueberzeichnet,
	// ist die Differenz oben minus unten positiv oder sind beide Differenzen gleich, wird der untere Balken gruen ueberzeichnet
	if((xvec_unten2.get(pos))>0 && xvec_unten2.get(pos).doubleValue()!=(x_vec_unten.get(pos))){
		 // Reached when unten exceeds oben at pos and the difference differs from unten itself
		 // (that is, oben is not 0). The shorter upper-vector bar is then repainted green.
		 g.setColor(Color.green);
		 g.drawLine(x_start+x,y_end,x_start+x,y_end-y0);
		 g.drawLine(x_start+x+1,y_end,x_start+x+1,y_end-y0);
	}
		 
	// && binds tighter than ||. The lower-vector bar turns green when oben exceeds a non-zero
	// unten, or when the two values are equal (the difference of the negated differences is
	// 2*(oben-unten)).
	if((xvec_oben2.get(pos))>0 && xvec_oben2.get(pos).doubleValue()!=(x_vec_oben.get(pos)) || xvec_oben2.get(pos)-xvec_unten2.get(pos)==0){
		 g.setColor(Color.GREEN);
		 g.drawLine(x_start+x,y_end,x_start+x,y_end-wert);
		 g.drawLine(x_start+x+1,y_end,x_start+x+1,y_end-wert);
	}
	
	count++; 
	}
	
	// Whole pixels per scale step. For example, yskalawert 0.25 and y_anzahl 5 give labels 0.05 to
	// 0.25; i=0 gets no label or grid line.
	y = new Double(diff2/y_anzahl).intValue(); // mit Pixel, Hochachse
	 for(int i=0;i<=y_anzahl;i++) {
    	g.setColor(Color.black); // Farbe zeichnen
    	fontBeschriftung = new Font("Dialog", Font.BOLD, 11); // Schriftart für Beschriftung wird festgelegt
        fmBeschriftung = getFontMetrics(fontBeschriftung); // Metriken für die Font Engine
        g.setFont(fontBeschriftung); // g bekommt diese Schriftart
        double w_3=yskalawert/y_anzahl;
  	    if(i>0) {
  	    g.drawString(df2.format(i*w_3), x_start-25, y_end-y*i); //y - Achsen Beschriftung
  	     	g.setColor(Color.lightGray);
  	    if(BinomVert.rasterAnzeigen==true){  
  	     g.drawLine(x_start,y_end-y*i,x_end,y_end-y*i); // Raster wenn gewuenscht, je nach drücken des Buttons
  	    }
  	    }
  	     
  	   }
	 
	 g.setColor(Color.black);
	  
	 // rand counts values from x_unten, and x_oben itself gets no label. For example, scale_x 7
	 // and x_unten 40 put labels 40, 50, 60 at 0, 70 and 140 px.
	 if(scale_x<10) { // Werden die Werte auf der X-Achse zu nahe zusammengeschoben, wird nur jeder zweite Wert angezeigt
	 	rand=0;
	    for (x0=x_unten;x0<x_oben;x0=x0+10)
		   {
		    x = new Double(rand*scale_x).intValue();
		    g.drawString(String.valueOf(x0), x_start + x - 4, y_end + 15);
		    
		    rand=rand+10;
		   }
	    
	   }
	  
	   
	  else{
		rand=0;
		for (x0=x_unten;x0<x_oben;x0=x0+5) // X - Achsen Beschriftung in Fünferschritten
		   {
		    x = new Double(rand*scale_x).intValue();
		    // Label 0 is shifted 10 px left and label 5 is not shifted; all other labels are
		    // shifted 4 px left.
		    if(x0==0)
		    	g.drawString(String.valueOf(x0), x_start-10 + x, y_end + 15);	
		    else if(x0==5)
		    	g.drawString(String.valueOf(x0), x_start + x, y_end + 15);	
			else
			 g.drawString(String.valueOf(x0), x_start-4 + x, y_end + 15); 	
		    rand=rand+5;
		   }
	   }
	
	  
	 int ganzzahl=0, achsenanfang, w=0, schrittbreite=0;
	 double nachkomma, w_ganz;
	 
	 double unten_max=skalierung.get_unten_max(); 
	 // A marker's pixel offset is the integer part times scale_x, plus (int)scale_x times the
	 // first decimal digit taken from the value's string, divided by ten, minus x_unten*scale_x.
	 // For example, 12.37 with scale_x 7 and x_unten 0 gives 84+2.1, which truncates to 86.
	 ganzzahl=new Double(unten_max).intValue();
	 String wert1 = String.valueOf(unten_max);
	 int nachkomma_index=wert1.indexOf(".");
  	 nachkomma_index++;
  	achsenanfang=new Double(x_unten*scale_x).intValue(); 
  	nachkomma=Double.parseDouble(""+wert1.charAt(nachkomma_index)); 
  	schrittbreite=new Double(scale_x).intValue(); 
  	w_ganz=ganzzahl*scale_x; 
  	
  	w=new Double(w_ganz+(schrittbreite*(nachkomma/10))).intValue();
  	// The exact equality test picks one colour for 0.975 and another for any other vb.
  	if (skalierung.get_vb()==0.975) // Wenn der vertrauensbereich 0.975 ist, wird eine andere Farbe gewaehlt, als bei 0.95
  		   g.setColor(new Color(138, 43,226));
  	else
  		   g.setColor(new Color(0, 206,220));
	// The line runs from the axis up to the top of the bar area. The label reads "n", a single
	// pixel drawn by a zero-length line, "p", subscript "un" and the value.
	g.drawLine(x_start+w-achsenanfang+1,y_end,x_start+w-achsenanfang+1,y_start);
	
	g.drawString("n", x_start+w-achsenanfang+1-15,y_start-5);
	g.drawLine(x_start+w-achsenanfang+1-5,y_start-8,x_start+w-achsenanfang+1-5,y_start-8);
	g.drawString("p", x_start+w-achsenanfang+1,y_start-5);
	g.drawString("un", (x_start+w-achsenanfang+1)+7,y_start);
	g.drawString("="+df2.format(unten_max), x_start+w-achsenanfang+20,y_start-5);
	
	// Same placement rule as above, applied to oben_max with the subscript "ob".
	double oben_max=skalierung.get_oben_max();
	ganzzahl =new Double(oben_max).intValue();
  	String wert2 = String.valueOf(oben_max);
  	int nachkomma_index2=wert2.indexOf(".");  	  
  	nachkomma_index2++;
  	achsenanfang = new Double(x_unten*scale_x).intValue(); 
  	nachkomma=Double.parseDouble(""+wert2.charAt(nachkomma_index2)); 
  	schrittbreite=new Double(scale_x).intValue();	
  	w_ganz=ganzzahl*scale_x; 
  	
  	w=new Double(w_ganz+(schrittbreite*(nachkomma/10))).intValue();
  
  	if (skalierung.get_vb()==0.975) // vb == 0.975, dann eine andere Farbe benutzen
		   g.setColor(new Color(138, 43,226));
  	else
 		   g.setColor(new Color(0, 206,220));
	 g.drawLine(x_start+w-achsenanfang+1,y_end,x_start+w-achsenanfang+1,y_start);
	 
	 g.drawString("n", x_start+w-achsenanfang+1-15,y_start-5);
	 g.drawLine(x_start+w-achsenanfang+1-5,y_start-8,x_start+w-achsenanfang+1-5,y_start-8);
	 g.drawString("p", x_start+w-achsenanfang+1,y_start-5);
	 g.drawString("ob", (x_start+w-achsenanfang+1)+7,y_start);
	 g.drawString("="+df2.format(oben_max), x_start+w-achsenanfang+20,y_start-5);
	
	
  // Mittlerer Verteilungswert
	double mitte_max=skalierung.get_mitte_max();
	// The middle marker's label sits 15 px higher than the outer labels, so the labels do not
	// overlap.
	ganzzahl =new Double(mitte_max).intValue();
  	String wert3 = String.valueOf(mitte_max);
  	int nachkomma_index3=wert3.indexOf(".");
  	nachkomma_index3++;

	achsenanfang = new Double(x_unten*scale_x).intValue(); 
  	nachkomma=Double.parseDouble(""+wert3.charAt(nachkomma_index3)); 
  	schrittbreite=new Double(scale_x).intValue();	
  	w_ganz=ganzzahl*scale_x;
  	
  	w=new Double(w_ganz+(schrittbreite*(nachkomma/10))).intValue();
  	
   	 g.setColor(new Color(0x0F423F));
	 g.drawLine(x_start+w-achsenanfang+1,y_end,x_start+w-achsenanfang+1,y_start);
	 
	 g.drawString("n", x_start+w-achsenanfang+1-15,y_start-20);
	 g.drawLine(x_start+w-achsenanfang+1-5,y_start-23,x_start+w-achsenanfang+1-5,y_start-23);
	 g.drawString("p", x_start+w-achsenanfang+1,y_start-20);
	 g.drawString("="+df2.format(mitte_max), x_start+w-achsenanfang+10,y_start-20);
	 g.drawLine(x_start+w-achsenanfang+1,y_end,x_start+w-achsenanfang+1,y_start);
	 // A tick from y_end+27 to y_end+33 crosses the second x axis at y_end+30; it is labelled with
	 // get_p() below that axis.
	 g.drawLine(x_start+w-achsenanfang+1,y_end+27,x_start+w-achsenanfang+1,y_end+33);
	 g.drawLine(x_start+w-achsenanfang+1-1,y_end+27,x_start+w-achsenanfang+1-1,y_end+33);
	 g.drawString(String.valueOf(skalierung.get_p()), x_start+w-achsenanfang-5,y_end+50);

	 // The marker positions are recomputed to put p_unten and p_oben ticks on the second axis; the
	 // upper tick keeps the colour chosen here.
	 double unten_max2=skalierung.get_unten_max();
	ganzzahl =new Double(unten_max2).intValue();
  	String wert4 = String.valueOf(unten_max2);
  	int nachkomma_index4=wert4.indexOf(".");
  	nachkomma_index4++;

  	achsenanfang = new Double(x_unten*scale_x).intValue();
  		 
  	nachkomma=Double.parseDouble(""+wert4.charAt(nachkomma_index4)); 
  	schrittbreite=new Double(scale_x).intValue(); 
  	w_ganz=ganzzahl*scale_x; 
 	if (skalierung.get_vb()==0.975) // vb == 0.975 
		   g.setColor(new Color(138, 43,226));
  	else
 		   g.setColor(new Color(0, 206,220));
  	w=new Double(w_ganz+(schrittbreite*(nachkomma/10))).intValue();
  	g.drawLine(x_start+w-achsenanfang+1,y_end+27,x_start+w-achsenanfang+1,y_end+33);
	g.drawLine(x_start+w-achsenanfang+1-1,y_end+27,x_start+w-achsenanfang+1-1,y_end+33);
	 
	g.drawString(df3.format(skalierung.get_p_unten()), x_start+w-achsenanfang-5,y_end+50);
	

	double oben_max2=skalierung.get_oben_max();
	ganzzahl =new Double(oben_max2).intValue();

  	String wert7 = String.valueOf(oben_max2);
  	int nachkomma_index7=wert7.indexOf(".");
  	nachkomma_index7++;

  	achsenanfang = new Double(x_unten*scale_x).intValue();

  	nachkomma=Double.parseDouble(""+wert7.charAt(nachkomma_index7)); 
  	schrittbreite=new Double(scale_x).intValue();	

  	w_ganz=ganzzahl*scale_x; 
  	
  	w=new Double(w_ganz+(schrittbreite*(nachkomma/10))).intValue();
  	
  	g.drawLine(x_start+w-achsenanfang+1,y_end+27,x_start+w-achsenanfang+1,y_end+33);
  	g.drawLine(x_start+w-achsenanfang+1-1,y_end+27,x_start+w-achsenanfang+1-1,y_end+33);
  	
  	g.drawString(df3.format(skalierung.get_p_oben()), x_start+w-achsenanfang-5,y_end+50);

  	g.setColor(Color.blue);
  	
  	// For example, x 50, x_unten 40 and scale_x 7 put the tick 70 px right of the y axis; x/n is
  	// printed beneath it.
  	double pos_x=(skalierung.get_x()-x_unten)*scale_x; // x minus kleinster Wert, mal Pixel pro Wert (Abstand)
  	int xn=new Double(pos_x).intValue(); // Pixelposition von x auf der X - Achse
	g.drawLine(x_start+xn,y_end+27,x_start+xn,y_end+33);
	g.drawLine(x_start+1+xn,y_end+27,x_start+1+xn,y_end+33);
	g.drawString(df2.format(skalierung.get_x_div_n()), (x_start+1+xn)-5,y_end+65);
  	
	// The larger font affects only the following "x"; PrintAchsen resets it to size 11 afterwards.
	fontBeschriftung = new Font("Dialog", Font.BOLD, 16); // Schriftart für Beschriftung wird festgelegt
    fmBeschriftung = getFontMetrics(fontBeschriftung); // Metriken für die Font Engine
    g.setFont(fontBeschriftung); // g bekommt diese Schriftart
	g.drawString("x",(x_start+2+xn)-5,y_end+5);
	
}

}
