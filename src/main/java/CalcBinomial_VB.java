/*
 * Computes confidence bounds for a binomial proportion from the entered n, x and level vb, plus
 * the values needed to draw and scale the related plots. werte_rechnen must run first. It derives
 * the F degrees of freedom and quantiles and writes them and both bounds as strings into the
 * shared EingabeParameter. It then fills x_mitte with P(X=j) at the entered p, and x_unten/x_oben
 * with P(X=j) at the lower and upper bound, all rounded to four decimals. The getters read these
 * lists for peaks and count ranges, and set_y_skala turns a peak into a y-axis maximum and tick
 * count.
 */
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Vector;

public class CalcBinomial_VB{
    
    //Formatierung der Ausgabezahlen
    DecimalFormat df2 = new DecimalFormat("0.00");
    DecimalFormat df3 = new DecimalFormat("0.000");
    
    private int Width, Height;                          //Viewportmaße
                                     
    private int Rand = 50;
    private EingabeParameter eingabeparameter = null;
    
    /**
     * Each list holds n+1 entries indexed by count j after werte_rechnen; before that they are
     * null, so every getter that walks them needs that call first.
     */
    Vector <Double> x_unten,x_oben,x_mitte;           //Wahrscheinlichkeiten
    /**
     * Copy of the level read in werte_rechnen; get_vb returns 0.0 before that call.
     */
    double vb;
    
    private double y_max_wert;                     //Maximalwert für die Y-Achsen
    private int y_max_anzahl;
    
    public CalcBinomial_VB(EingabeParameter eingabeparameter)
    { this.eingabeparameter= eingabeparameter;}
         
    //Viewport
    public int getRand()
    {return Rand;}
    public int getWidth()
    {return Width;}
    public int getHeight()
    {return Height;}
    
    public void Rechnen(int Width, int Height)
    {
        this.Width = Width;
        this.Height = Height;
    }
          
    //Untere Grenze (np)
    public double get_unten_max()
    { return eingabeparameter.get_anzahl_n()  * eingabeparameter.get_p_unten();  }
    
    //Oben Grenze (np)
    public double get_oben_max() 
    { return eingabeparameter.get_anzahl_n() * eingabeparameter.get_p_oben();    }
   
    //Werte berechnen
    public void werte_rechnen()
    {
        double p = eingabeparameter.get_anzahl_p();
         
        int n = eingabeparameter.get_anzahl_n();
        int x = eingabeparameter.get_anzahl_x();
        vb = eingabeparameter.get_vb();
                      
        //F-Werte      
      
        double f1_u = 2 * (n-x+1);
        // Degrees of freedom are 2(n−x+1), 2x for the lower and 2(x+1), 2(n−x) for the upper F
        // quantile; n = 10, x = 3 gives 16, 6 and 8, 14.
        double f2_u = 2 * x;
        
        double f1_o = 2 * (x+1);
        double f2_o = 2*(n-x);
                
        Double vb_f_o=null;
        
        // CalcBinomial_50Sim calls these same setters, so the parameter object holds the values of
        // whichever calculation ran last.
        eingabeparameter.set_f1_o(f1_o);       
        eingabeparameter.set_f2_o(f2_o);       
        eingabeparameter.set_f1_u(f1_u);        
        eingabeparameter.set_f2_u(f2_u);
         
        Functions f_u = new Functions(f1_u, f2_u,vb);       //Konstruktor untere Funktion
        Functions f_o = new Functions(f1_o, f2_o,vb);        //Konstruktor obere Funktion
       
        // Each result is used as the F quantile in the matching bound formula below.
        vb_f_o = f_o.SchreibeInvFtail();
        double vb_f_u = f_u.SchreibeInvFtail(); 

        //Eintragen der vb f-Verteilungen 
        String vb_f_u_s =   df3.format(vb_f_u);
        eingabeparameter.set_f_u(vb_f_u_s);
        
        String vb_f_o_s =   df3.format(vb_f_o);
        eingabeparameter.set_f_o(vb_f_o_s);
                
        //vb Grenzen
        double vb_p_o=(x+1)*vb_f_o/(n-x +(x+1)*vb_f_o);
                
        // Lower bound x/(x+(n−x+1)F) and upper bound (x+1)F/(n−x+(x+1)F): with n = 10, x = 3 and
        // both quantiles equal to 2 they give 3/19 ≈ 0.158 and 8/15 ≈ 0.533. For x = 0 the lower
        // bound is 0 for any finite positive F.
        double vb_p_u=x/(x +(n-x+1)*vb_f_u);   
        
        //Eintragen der vb_Grenzen
        String vb_p_u_s =   df3.format(vb_p_u);  
        // Only the stored strings are rounded to three decimals; the unrounded vb_p_u and vb_p_o
        // feed the distributions below.
        eingabeparameter.set_p_u(vb_p_u_s);
        
        String vb_p_o_s =   df3.format(vb_p_o);  
        eingabeparameter.set_p_o(vb_p_o_s);
                
        //Liste für x-Komponenten (untere und obere Grenze)
        x_unten = new Vector<Double>();
        x_oben = new Vector<Double>();
        
        //Liste für x-Komponenten (Mitte)
        x_mitte = new Vector<Double>();
                
        //berechnen aller x-werte (Mitte)
       
        for(int j = 0; j<=n; j++)
        {
             // C(n,j)·p^j·(1−p)^(n−j) at the entered p; with n = 2 and p = 0.5 the list is 0.25,
             // 0.5, 0.25.
             double x_m=  Functions.binomialWahrscheinlichkeit(n,j,p);         
            //Änderung der Nachkommastellen
             BigDecimal bc= new BigDecimal(x_m);  
             // Half-up rounding to four decimals through BigDecimal and its string form, e.g.
             // 0.03125 becomes 0.0313; anything under 0.00005 becomes 0.
             double x_wert = Double.parseDouble(String.valueOf(bc.setScale(4,BigDecimal.ROUND_HALF_UP)));
             try{x_mitte.add(x_wert);}catch (Exception e){System.out.println(e.toString());}
        }
        
        //berechnen aller x-werte (untere und obere Grenze)           
        for(int j = 0; j<=n; j++)
        {
            // Same binomial formula, evaluated at each end of the interval instead of at p, so
            // both lists also have n+1 entries indexed by count.
            double x_u=  Functions.binomialWahrscheinlichkeit(n,j,vb_p_u);
            double  x_o=  Functions.binomialWahrscheinlichkeit(n,j,vb_p_o);
            
            BigDecimal bc= new BigDecimal(x_u);  
            BigDecimal bc2= new BigDecimal(x_o);  
            
            String xU = String.valueOf(bc.setScale(4,BigDecimal.ROUND_HALF_UP));
            String xO = String.valueOf(bc2.setScale(4,BigDecimal.ROUND_HALF_UP));
            
            double xu = Double.parseDouble(xU);
            double xo = Double.parseDouble(xO);
           
            try{
                x_unten.add(Double.valueOf(xu));
                x_oben.add(Double.valueOf(xo));}
            catch (Exception e){System.out.println(e.toString());}
        }        
    }
    
    //Wahrscheinlichkeiten für alle X bei Unten- und Oben-Grenze
    public Vector<Double> get_xvec_unten()
    { return x_unten; }
      
    public Vector<Double> get_xvec_oben()
    { return x_oben;}

    //Größte Wahrscheinlichkeit bei Unten-Grenze
    public double getMax_xvec_unten()
    {   
        // Starting at 0.0 makes an empty list return 0.0; since the entries are non-negative, any
        // other list returns its true largest entry.
        double zahl=0.0;
       
        for(Double xWert : x_unten)
        {
            if(xWert > zahl)
            zahl=xWert;    
        } 
        
        return zahl;    
    }
    
    //Größte Wahrscheinlichkeit bei Oben-Grenze
    public double getMax_xvec_oben()
    {   
        // Same scan as getMax_xvec_unten, over the upper-bound distribution.
        double zahl=0.0;
      
        for(Double xWert : x_oben)
        {
            if(xWert > zahl)
                zahl=xWert;    
            } 
        
        return zahl;    }

    //Größte Wahrscheinlichkeit bei Mitte
    public double getMax_xvec_mitte()
    {   
        // Same scan over the distribution at the entered p.
        double zahl=0.0;
        
        for(Double xWert : x_mitte)
        {
            if(xWert > zahl)
                zahl=xWert;    
        } 
        
        return zahl;    
    }
   
    /**
     * Expected count n·p, e.g. n = 20 and p = 0.3 give 6.0.
     */
    public double get_mitte_max()
    { return eingabeparameter.get_anzahl_n()  * eingabeparameter.get_anzahl_p();  }
   
    //Größtes X mit Wahrscheinlichkeit ungleich 0
    public int get_x_max()
    {   
        // Scans downward for the highest count with a non-zero rounded probability. Tail entries
        // under 0.00005 are already 0, so for n = 100, p = 0.5 the result lies well below 100. It
        // returns 0 when every entry is 0.
        for(int i = x_mitte.size()-1; i>=0; i--)
        {
            if(x_mitte.get(i)!=0)
                return i;    
        } 
        
        return 0;    
    }
  
  //Kleinstes X mit Wahrscheinlichkeit ungleich 0
    public int get_x_min()
    {   
        // Mirror of get_x_max from the low end; it returns 0 both when entry 0 is non-zero and
        // when all entries are 0.
        for(int i = 0; i<=x_mitte.size()-1; i++)
        {
            if(x_mitte.get(i)!=0)
                return i;    
        } 
        
        return 0;    
    }
  
    //Hole anzahl_x
    public int get_x()
    {return eingabeparameter.get_anzahl_x();}
    
    //Hole anteilshypothese anzahl_x/anzahl_n 
    public double get_x_div_n()
    {
        // Reading both into doubles avoids integer division: x = 3, n = 10 gives 0.3.
        double n = eingabeparameter.get_anzahl_n();
        double x = eingabeparameter.get_anzahl_x();

        return  x/n;
    }
    
    //Y-Achsenteilung
    public void set_y_skala(double test_wert)
    {
        // Maps a peak value to an axis maximum that divides into even steps, from 0.2 down to
        // 0.01. For example, 0.25 gives 7 ticks up to 0.35 (0.05 each) and 0.7 gives 10 ticks up
        // to 1.00. Each range is open below and closed above; a value above 1.0 matches no branch
        // and leaves the previous scale in place.
        if(0.8<test_wert && test_wert<=1.0)
        {
            y_max_anzahl = 7; 
            y_max_wert = 1.40;
        }
        else if(0.6<test_wert && test_wert<=0.8)
        {
            y_max_anzahl = 10; 
            y_max_wert = 1.00;
        }
        else if(0.4<test_wert && test_wert<=0.6)
        {
            y_max_anzahl = 7; 
            y_max_wert = 0.70;
        }
        else if(0.3<test_wert && test_wert<=0.4)
        {
            y_max_anzahl = 10; 
            y_max_wert = 0.50;
        }
        else if(0.2<test_wert && test_wert<=0.3)
        {
            y_max_anzahl = 7; 
            y_max_wert = 0.35;
        }
        else if(0.15<test_wert && test_wert<=0.2)
        {
            y_max_anzahl = 6; 
            y_max_wert = 0.30;
        }

        else if(0.13<test_wert && test_wert<=0.15)
        {
            y_max_anzahl = 10; 
            y_max_wert = 0.20;
        }
        else if(0.125<test_wert && test_wert<=0.13)
        {
            y_max_anzahl = 9; 
            y_max_wert = 0.18;
        }
        else if(0.103<test_wert && test_wert<=0.125) 
        {
            y_max_anzahl = 8; 
            y_max_wert = 0.16;
        }
        else if(0.10<test_wert && test_wert<=0.103)
        {
            y_max_anzahl = 7; 
            y_max_wert = 0.14;
        }
        else if(0.08<test_wert && test_wert<=0.10)
        {
            y_max_anzahl = 6; 
            y_max_wert = 0.12;
        }
        
        else if(0.07<test_wert && test_wert<=0.08)
        {
            y_max_anzahl = 10; 
            y_max_wert = 0.10;
        }
        else if(0.06<test_wert && test_wert<=0.07)
        {
            y_max_anzahl = 9; 
            y_max_wert = 0.09;
        }
        else if(0.05<test_wert && test_wert<=0.06)
        {
            y_max_anzahl = 8; 
            y_max_wert = 0.08;
        }
        else if(0.04<test_wert && test_wert<=0.05)
        {
            y_max_anzahl = 7; 
            y_max_wert = 0.07;
        }
        else if(0.03<test_wert && test_wert<=0.05)
        {
            y_max_anzahl = 6; 
            y_max_wert = 0.06;
        }
        else if(test_wert<=0.03)
        {
            y_max_anzahl = 4; 
            y_max_wert = 0.04;          
               
        }
    }
    
    public int get_y_anzahl()
    { return y_max_anzahl; }

    public double get_y_skal_wert()
    { return y_max_wert; }
    
    public double get_p()
    { return eingabeparameter.get_anzahl_p();}
    
    public double get_p_unten()
    {return eingabeparameter.get_p_unten();}
    
    public double get_p_oben()
    {return eingabeparameter.get_p_oben();}
        
    public double get_vb()
    { return vb; }
    
    /**
     * Static form of the same rounded log-factorial binomial coefficient, e.g. C(5,2) ≈ exp(ln 120
     * − ln 2 − ln 6) = 10. It throws IllegalArgumentException for negative arguments or k > n.
     */
    public static double binomialCoeff(int n, int k)
    {
        if (k < 0 || n < 0)
            throw new IllegalArgumentException("\nn and k must be greater than or equal to zero");
        else if (k > n)
            throw new IllegalArgumentException("\nk is greater than n");
        else // k >= 0
            return Math.floor(0.5 + Math.exp(logFactorial(n) -
            logFactorial(k) - logFactorial(n - k)));
    }
    
    /**
     * Adds ln k for k = 2..n, so 0 and 1 give 0.0 and 4 gives ln 24.
     */
    public static double logFactorial(int n)
    {
        if (n <  0 || n - n != 0)
            throw new IllegalArgumentException("\nn must be a positive integer" +
            "\nIs a Gamma funtion [Fmath.gamma(x)] more appropriate?");
        else  // n >= 0
        {
            double sum = 0.0;
            for(int k = 2; k <= n; k++)
            {
                sum += Math.log(k);
            }
            return sum;
        }
    }
    
}
