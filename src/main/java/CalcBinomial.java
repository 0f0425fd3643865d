/*
 * Computes the binomial probabilities of every count from 0 to n for the n, p and x held by an
 * EingabeParameter, together with 95% and 99% confidence bounds for p and values for scaling a
 * chart. werte_rechnen is the central step. It rebuilds x_mitte, draws a random x on its first run
 * and writes it back, then derives F-distribution parameters and bounds and writes the formatted
 * results into the same EingabeParameter. The vector, extent, maximum and 99% getters read what
 * the last werte_rechnen left, so it must run before them.
 */
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Vector;

/**
 * Diese Klasse enthält Methoden, die eine Berechnung der Werte vornehmen
 * Die Ergebnisse können anschließend verfügbar und ausgelesen werden
 * Es handelt sich dabei um Wahrscheinlichkeiten einer Binomial-Verteilung
 * 
 */ 


public class CalcBinomial {
	
	//steuert, ob beim nächsten Rechnen ein Zufallswert für x erzeugt wird
	boolean change = true;
	
	//Variablen die später z.B. mit Seiten-Methoden behandelt werden können
	//dadurch können die änderungen an den Variablen ohne große Anstrengungen in
	//den anderen Klassen ausgewertet werden
	private int Width, Height;
	
	//Wir initialisieren die Zahlen Formatierungsinstanz für 2 Nachkommastellen
	DecimalFormat df2 = new DecimalFormat("0.00");
	
	//der empfohlene Abstand von den Enden des Fensters um Grenzen nicht zu überschreiten
	private int Rand = 50;
	
	/**
	 * Shared in both directions: read for n, p and x, and written with x, the F parameters and
	 * formatted bounds, so every holder of this object sees the updates.
	 */
	private EingabeParameter eingabeparameter = null;
	
	//Definition der gesuchten 3 temporären Vektoren
	//Die Verteilung fängt immer von 0 an deshalb keinen Beginn nötig
	//n muss aus EingabeParameter und weitere Werte auch
	
	Vector<Double> x_unten, x_oben, x_mitte;
	//Variablen für die Y-Skalierung:
	//					->y_max_wert größter Wert der Y-Skalierung
	//					->y_max_anzahl gewünschte Anzahl der Skalierungszeichen am Y-Vektor
	private double y_max_wert;
	private int y_max_anzahl;
	


	public CalcBinomial(EingabeParameter eingabeparameter){
		this.eingabeparameter = eingabeparameter;
		
	}		
				
	
	//Methode mit der ein Verlassen der Randvariable innerhalb der Klasse ermöglicht wird
	public int getRand(){
		return Rand;
		}
	//Methode mit der die Frama Maße in andere Klassen getragen werden können
	public int getWidth(){
		return Width;
		}
	public int getHeight(){
		return Height;
		}	
	
	
	//Übernimmt Breite und Höhe des Zeichenbereichs
	public void Rechnen(int b, int h){
		// Only stores the drawing-area size returned by getWidth and getHeight; the probabilities
		// themselves come from werte_rechnen.
		Width=b;
		Height=h;
		}
	
	public double get_unten_max(){
		return eingabeparameter.get_anzahl_n() * eingabeparameter.get_p_unten();
		}
	
	public double get_oben_max(){
		return eingabeparameter.get_anzahl_n() * eingabeparameter.get_p_oben();
	}
	public double get_p_unten(){
		return eingabeparameter.get_p_unten();
	}
	
	public double get_p_oben(){
		return eingabeparameter.get_p_oben();
	}
	
	public double get_p_unten_99(){
		return p_unten_99;
	}
	
	public double get_p_oben_99(){
		return p_oben_99;
	}
	public double get_x_div_n(){
		// n is widened to double so x/n is not integer division: x = 3, n = 10 gives 0.3, not 0.
		// With n = 0 the result is NaN or infinity instead of an exception.
		double helpA=eingabeparameter.get_anzahl_n();
		return eingabeparameter.get_anzahl_x() / helpA;
	}
	
	//Grenzen des 99%-Vertrauensbereichs, werden in werte_rechnen gesetzt
	double p_oben_99;
	double p_unten_99;
	public double get_oben_max_99(){
		return eingabeparameter.get_anzahl_n() * p_oben_99;
	}
	
	public double get_unten_max_99(){
		return eingabeparameter.get_anzahl_n() * p_unten_99;
	}
	
	public double get_mitte_max(){
		return eingabeparameter.get_anzahl_n() * eingabeparameter.get_anzahl_p();
	}
	
	public double get_p(){
		return eingabeparameter.get_anzahl_p();
	}
	public void werte_rechnen() 
	{
		int n = eingabeparameter.get_anzahl_n();
		double p = eingabeparameter.get_anzahl_p();
		eingabeparameter.get_vb();
		
		
		// Temporäre leere Vektoren bereit stellen (1xElementzahl) 
		x_unten = new Vector<Double>();
		x_oben = new Vector<Double>();
		// Each call builds new vectors, so values never accumulate across calls, while a vector
		// returned earlier by get_xvec_mitte keeps the old data.
		x_mitte = new Vector<Double>();  
		// Die Vektoren mit den benötigten Werten fühlen
		// zuerst mittig es binom von 0 bis n
		//Definition des Hauptteils des Binoms. Wir rechnen 0 bis N für jede Zahl in diesem
		//Intervall die jeweiligen Wahrscheinlichkeiten
		
		for (int k=0; k<=n; k++)
		{
			
			//Binomische Formel zur Berechnung einer Zelle
			double wahrpro = Functions.binomialWahrscheinlichkeit(n,k,p); 
			//wandelt den Wert vom Typ double in ein BigDecimal um, weil dies im zweiten Schritt dann auf 4 Stellen
			//hinter dem Komma überarbeitet (gekürzt wird)
			BigDecimal temp = new BigDecimal(wahrpro);
			// HALF_UP at scale 4 turns 0.1171875 into 0.1172 and anything below 0.00005 into 0.
			// This is why the tails for a large n become zero and get_x_min and get_x_max can find
			// the visible range.
			temp = temp.setScale(4, BigDecimal.ROUND_HALF_UP);
			//erzeugt hier im zweiten Schritt eine neue Zahl mit der Wahrscheinlichkeit mit 4 Nachkommastellen und
			//dem ROUND_HALF_UP wird aufgerundet
			String temp1 = String.valueOf(temp);
			double x_mitte_k = Double.parseDouble(temp1);
			try{
			//fügt die Wahrscheinlichkeit in den Vektor ein
			x_mitte.add(new Double(x_mitte_k));
			}
			catch(Exception t){
			}
							
		}
		//Vektoren wurden erzeugt und gefüllt, aber noch nicht ausgelesen!!
		
		
		/////////////////////////////////////////////////////////////
		////////Berechnungen zur Bestimmung eines Zufallswertes
		//Wir durchsuchen den Vektor x mitte.
		
		int zufallschoose = get_x_max();
		//change das allererste Mal falls das Programm startet oder gestartet wurde, muss hier ein Zufallswert erzeugt werden
		if(change == true){
			// Inverse-transform draw: probabilities are summed in order until the sum reaches a
			// uniform value in [0,1). For n = 2, p = 0.5 the values are 0.25, 0.5, 0.25; a draw of
			// 0.6 reaches 0.75 at j = 1, so x = 1. If the rounded sum stays below the draw, no
			// index matches and x is the end of the distribution (get_x_max).
			double summe = 0.0;
			double randomvalue = gibZufallszahl(1);
			for (int j=0; j<x_mitte.size(); j++)
			{
				//Wahrscheinlichkeiten aufsummieren
				summe = summe + x_mitte.get(j).doubleValue();
				//Summe größer oder gleich Zufallswert 
				if(summe >= randomvalue)
				{
					zufallschoose = j;
					break;
				}
			}
			//change ist nun false, damit der Zufallswert nur einmal erzeugt wird
			change = false;
			//Diese Zahl kommt als X in den X-Regler
			//übergibt also den Wert an die Eingabeparametersklasse
			eingabeparameter.set_x(zufallschoose);
		}
		int x = eingabeparameter.get_anzahl_x();
	
		//andere Wahrscheinlichkeiten 
		double alpha0995 = 0.995;
		double alpha0975 = 0.975;
		
		// Abkürzen
		
		double f1_u = 2*(n - x + 1);
		// Parameter pairs of the F-distribution form of the exact binomial interval; for n = 10, x
		// = 3 the lower pair is 16 and 6 and the upper pair is 8 and 14.
		double f2_u = 2*x;
		double f1_o = 2*(x+1);
		double f2_o = 2*(n-x);
		
		double f_o_99 = 0;
		double f_u_99 = 0;
		double f_o_95 = 0;
		double f_u_95 = 0;
		
		
		eingabeparameter.set_f1_o(f1_o);
		eingabeparameter.set_f2_o(f2_o);
		eingabeparameter.set_f1_u(f1_u);
		eingabeparameter.set_f2_u(f2_u);
		
		// The objects given 0.975 feed the 95% bounds and those given 0.995 feed the 99% bounds,
		// each level used once with the lower pair and once with the upper pair.
		Functions untenF95 = new Functions(f1_u,f2_u,alpha0975);
		Functions obenF95 = new Functions(f1_o,f2_o,alpha0975);
		Functions untenF99 = new Functions(f1_u,f2_u,alpha0995);
		Functions obenF99 = new Functions(f1_o,f2_o,alpha0995);
		
						
		double p_u_95 = 0;
		double p_o_95 = 0;
		
		f_o_95 = obenF95.SchreibeInvFtail();
		f_u_95 = untenF95.SchreibeInvFtail();
		f_o_99 = obenF99.SchreibeInvFtail();
		f_u_99 = untenF99.SchreibeInvFtail();
		
		// Only the 95% values are written back as two-decimal strings. DecimalFormat uses the
		// default locale, so the separator may be a comma, and its half-even rounding turns 0.125
		// into 0.12.
		String Fou = df2.format(f_u_95);
		eingabeparameter.set_f_u(Fou);
		
		String Foo = df2.format(f_o_95);
		eingabeparameter.set_f_o(Foo);

		
		// Upper bound (x+1)F / (n - x + (x+1)F) and lower bound x / (x + (n-x+1)F), computed in
		// double because F is double. For x = 0 the lower bound is 0 whenever its denominator is
		// nonzero.
		p_o_95 = (((x+1)*f_o_95)) 	/(n-x+((x+1)*f_o_95));
		p_u_95 = x 				/(x+((n-x+1)*(f_u_95)));
		
		//Grenzen des 99%-Bereichs werden in den Objektvariablen abgelegt
		p_unten_99 = x 				/(x+((n-x+1)*(f_u_99)));
		p_oben_99 = (((x+1)*f_o_99)) 	/(n-x+((x+1)*f_o_99));
		
		String pu = df2.format(p_u_95);
		eingabeparameter.set_p_u(pu);
		String po = df2.format(p_o_95);
		eingabeparameter.set_p_o(po);
	}
	
	
	//Beginn der Getter-Methoden
	
	//nimmt Den Errechneten X-Vektor mitte entgegen
	public Vector<Double> get_xvec_mitte() {
	  // Returns the field itself, so changes a caller makes are seen by every other getter; it is
	  // null before the first werte_rechnen.
	  return x_mitte;
	}
	
	//Methode mit der ein Verlassen des Max-Wertes der Verteilung innerhalb der Klasse ermöglicht wird
	
	public double getMax_xvec_mitte(){
		double m = 0;
		for(double y : x_mitte){
			if(y > m){
				m =  y;
			}
		}
		return m;
	}
	
	////////////////////////////////////////////////////////////////////////////
	//////////Methoden zum Ermitteln von Beginn und Ende der Verteilung////////
	
	//Ermittelt das Verteilungsende (letzter Wert ungleich 0).
	public int get_x_max(){
		// Scans from the end for the first nonzero rounded probability; for n = 100, p = 0.5 the
		// far tail rounds to 0, so the result lies well below 100.
		for(int l=x_mitte.size()-1;l>=0;l--){
			if(x_mitte.get(l).doubleValue()!=0){
				return l;
			}
		}
		//Für den Fall, dass nur Nullen im Vektor stehen wird 0 zurückgegeben.
		return 0;
	}
	
	public int get_x() {
		return eingabeparameter.get_anzahl_x();
	}
	
	//Ermittelt Verteilungsbeginn.
	public int get_x_min(){
		// Mirrors get_x_max from index 0; when all entries are 0, both return 0.
		for(int m=0;m<=x_mitte.size()-1;m++){
			if(x_mitte.get(m).doubleValue()!=0){
				return m;
			}
		}
		return 0;
	}
	
	//////////////////////////////////////////////////////////////////////////
	//////Methoden welche benötigt werden um die  Y-Skalierung zu ermöglichen/////////
	
	///Zuweisung der Y-Skalierung anhand des größten Wertes
	public void set_y_skala(double x) {
		// Picks the band containing x. For example, x = 0.25 falls in (0.2, 0.3] and gives 7 ticks
		// up to 0.35. Values above 1 match no branch and keep the previous settings, zero at
		// first, and zero or negative values take the last branch.
		if ((0.8 < x) && (x <= 1)) {		
			y_max_anzahl = 7;
			y_max_wert = 1.4;
		} else if ((0.6 < x) && (x <= 0.8)) {
			y_max_anzahl = 10;
			y_max_wert = 1;			
		} else if ((0.4 < x) && (x <= 0.6)) {
			y_max_anzahl = 7;
			y_max_wert = 0.7;			
		} else if ((0.3 < x) && (x <= 0.4)) {
			y_max_anzahl = 10;
			y_max_wert = 0.5;			
		} else if ((0.2 < x) && (x <= 0.3)) {
			y_max_anzahl = 7;
			y_max_wert = 0.35;	
		} else if ((0.15 < x) && (x <= 0.2)) {
			y_max_anzahl = 6;
			y_max_wert = 0.3;			
		} else if ((0.13 < x) && (x <= 0.15)) {
			y_max_anzahl = 10;
			y_max_wert = 0.2;			
		} else if ((0.125 < x) && (x <= 0.13)) {
			y_max_anzahl = 9;
			y_max_wert = 0.18;			
		} else if ((0.103 < x) && (x <= 0.125)) {
			y_max_anzahl = 8;
			y_max_wert = 0.16;			
		} else if ((0.1 < x) && (x <= 0.103)) {
			y_max_anzahl = 7;
			y_max_wert = 0.14;			
		} else if ((0.08 < x) && (x <= 0.1)) {
			y_max_anzahl = 6;
			y_max_wert = 0.12;			
		} else if ((0.07 < x) && (x <= 0.08)) {
			y_max_anzahl = 10;
			y_max_wert = 0.1;			
		} else if ((0.06 < x) && (x <= 0.07)) {
			y_max_anzahl = 9;
			y_max_wert = 0.09;			
		} else if ((0.05 < x) && (x <= 0.06)) {
			y_max_anzahl = 8;
			y_max_wert = 0.08;			
		} else if ((0.04 < x) && (x <= 0.05)) {
			y_max_anzahl = 7;
			y_max_wert = 0.07;			
		} else if ((0.03 < x) && (x <= 0.05)) {
			y_max_anzahl = 6;
			y_max_wert = 0.06;			
		} else if (x <= 0.03) {
			y_max_anzahl = 4;
			y_max_wert = 0.04;	
		} 
	}
	
	public int get_y_anzahl() {
	return y_max_anzahl;
	}
	
	public double get_y_skal_wert() {
	return y_max_wert;
	}
	
	///////////// Diese Methode berechnet den Binomialkoeffizienten
	//////////  über die Logarithmen der Fakultäten
	
	 public static double binomialCoeff(int n, int k)
	 {
	    if (k < 0 || n < 0) {
	      throw new IllegalArgumentException("\nn and k must be greater than or equal to zero");
	    }
	    
	    if (k > n) {
	    	throw new IllegalArgumentException("\nk is greater than n");
	    }
	    // Computes n!/(k!(n-k)!) as exp(ln n! - ln k! - ln (n-k)!), rounded to the nearest whole
	    // number by floor(0.5 + v); for n = 5, k = 2 this is exp(ln 120 - ln 2 - ln 6), about 10,
	    // giving 10.
	    return Math.floor(0.5+Math.exp(logFactorial(n)-logFactorial(k)-logFactorial(n-k)));
	}
	
	public static double logFactorial(int n) {
	    if (n < 0 || (n-n) != 0) {
	      throw new IllegalArgumentException("\nn must be a positive integer\nIs a Gamma funtion [Fmath.gamma(x)] more appropriate?");
	    }
	    if (n == 0 || n == 1) return 0;
	    double sum=0.0;
	    // Sums ln i for i = 2 to n in linear time; werte_rechnen calls this three times for each
	    // of the n+1 counts.
	    for (int i=2; i <= n; i++){
	      sum += Math.log(i);
	    }
	    return sum;
	  }
	
	//Methode zum finden von Zufallszahlen
	public double gibZufallszahl(int f){
		// Uniform value in [0, f); werte_rechnen passes f = 1 for its cumulative draw.
		return Math.random() * f;
	}
}
