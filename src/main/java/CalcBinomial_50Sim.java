/*
 * Draws one random count from a binomial distribution and computes confidence bounds for it at two
 * fixed levels. werte_rechnen must run first. It fills x_mitte with the rounded probabilities
 * P(X=j) for j = 0..n at the entered p. It also writes degrees of freedom, F quantiles and an
 * upper bound into the shared EingabeParameter. neue_zufall then picks x2 from x_mitte and fills
 * p_unten2/p_oben2 and the *_99 fields, which the getters return as proportions or scale by n.
 */
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Vector;

public class CalcBinomial_50Sim{
    //Formatierung der Ausgabezahlen
    DecimalFormat df2 = new DecimalFormat("0.00");
    
    private int Width, Height;                          //Viewportmaße
    private double  p_unten2, p_oben2,              //Konfidenzgrenzen
                    p_unten2_99, p_oben2_99; 
    /**
     * Count drawn by neue_zufall, between 0 and n; it stays 0 until the first draw.
     */
    private int x2;                                    //zufällige Anteilshypothese
    private int Rand = 50;                                                   
    private EingabeParameter eingabeparameter = null;
    
    /**
     * After werte_rechnen it holds n+1 entries, with index j being the count; before that it is
     * null, so neue_zufall cannot run first.
     */
    Vector <Double> x_mitte;                       //Wahrscheinlichkeiten für alle X-Werte
    
    private double y_max_wert;                     
    private int y_max_anzahl;
    
    public CalcBinomial_50Sim(EingabeParameter eingabeparameter)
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
    
    //Hole untere Schranke für Bernoulischema
    public double get_unten_max2()
    { return eingabeparameter.get_anzahl_n()  * p_unten2;   }
    
    /**
     * Like get_oben_max2 and its _99 twin, this turns a proportion bound into a position on the
     * count axis by multiplying with n, e.g. 0.1 with n = 20 gives 2.0.
     */
    public double get_unten_max2_99()
    { return eingabeparameter.get_anzahl_n()  * p_unten2_99;   }
    
    //Hole obere Schranke für Bernoulischema
    public double get_oben_max2() 
    { return eingabeparameter.get_anzahl_n() * p_oben2;    }
    
    public double get_oben_max2_99() 
    { return eingabeparameter.get_anzahl_n() * p_oben2_99;    }
         
    public double get_p()
    { return eingabeparameter.get_anzahl_p();}
    
    public double get_p_unten2()
    {return p_unten2;}
    
    public double get_p_unten2_99()
    {return p_unten2_99;}
    
    public double get_p_oben2_99()
    {return p_oben2_99;}
        
    public double get_p_oben()
    {return eingabeparameter.get_p_oben();}

    public double get_p_oben2()
    {return p_oben2;}
       
    //Hole anteilshypothese x/n 
    public double get_x_div_n_2()
    {
        // Reading n into a double makes x2/n a floating-point division: x2 = 3, n = 10 gives 0.3
        // instead of 0.
        double n = eingabeparameter.get_anzahl_n();

        return  x2/n;
    }
    
    //Werte berechnen
    public void werte_rechnen()
    { 
        int n = eingabeparameter.get_anzahl_n();
        int x = eingabeparameter.get_anzahl_x();
        double vb = eingabeparameter.get_vb();
       
        double p = eingabeparameter.get_anzahl_p();
        
        x_mitte= new Vector<Double>();
        
        //berechnen aller x-werte
        for(int j = 0; j<=n; j++)
        {
             // C(n,j)·p^j·(1−p)^(n−j); with n = 2 and p = 0.5 the three entries are 0.25, 0.5 and
             // 0.25.
             double x_m=  Functions.binomialWahrscheinlichkeit(n,j,p);         
             //Änderung der Nachkommastellen
             BigDecimal bc= new BigDecimal(x_m);  
             // Rounds half-up to four decimals via BigDecimal and its string form, e.g. 0.03125
             // becomes 0.0313; values under 0.00005 become 0, so the list need not sum to exactly
             // 1.
             double x_wert = Double.parseDouble(String.valueOf(bc.setScale(4,BigDecimal.ROUND_HALF_UP)));
             try{x_mitte.add(x_wert);}catch (Exception e){}
        }
                
        //F-Werte      
        double f1_u = 2 * (n-x+1);
        // F degrees of freedom are 2(n−x+1), 2x for the lower bound and 2(x+1), 2(n−x) for the
        // upper; n = 10, x = 3 gives 16, 6 and 8, 14.
        double f2_u = 2 * x;
        
        double f1_o = 2 * (x+1);
        double f2_o = 2*(n-x);

        Double vb_f_o=null;
        
        // CalcBinomial_VB calls the same setters, so the parameter object holds whichever
        // calculation ran last.
        eingabeparameter.set_f1_o(f1_o);       
        eingabeparameter.set_f2_o(f2_o);       
        eingabeparameter.set_f1_u(f1_u);        
        eingabeparameter.set_f2_u(f2_u);
         
        Functions f_u = new Functions(f1_u, f2_u,vb);       //Konstruktor untere Funktion
        Functions f_o = new Functions(f1_o, f2_o,vb);        //Konstruktor obere Funktion
       
        vb_f_o = f_o.SchreibeInvFtail();
        double vb_f_u = f_u.SchreibeInvFtail(); 
                  
        //Eintragen der vb f-Verteilungen 
        String vb_f_u_s =   df2.format(vb_f_u);
        eingabeparameter.set_f_u(vb_f_u_s);
               
        String vb_f_o_s =   df2.format(vb_f_o);
        eingabeparameter.set_f_o(vb_f_o_s);
                
        //vb Grenzen
        double vb_p_o=(x+1)*vb_f_o/(n-x +(x+1)*vb_f_o);
                
        // Lower bound x/(x+(n−x+1)F): n = 10, x = 3 and a quantile F = 2 give 3/19 ≈ 0.158; x = 0
        // gives 0 for any finite positive F. neue_zufall later overwrites this field.
        p_unten2=x/(x +(n-x+1)*vb_f_u);   

        //Eintragen der vb_Grenzen
        String vb_p_o_s =   df2.format(vb_p_o);  
        // The upper bound (x+1)F/(n−x+(x+1)F) is kept only as a two-decimal string; n = 10, x = 3,
        // F = 2 give 8/15 ≈ 0.53.
        eingabeparameter.set_p_o(vb_p_o_s);
        
    }
    
    //zufällige Anteilshypothese
    public void neue_zufall()
    {
        // If no running sum reaches the draw, which the rounding of x_mitte allows for draws very
        // close to 1, x keeps the last count whose rounded probability is not 0.
        int x=0;
        double p_tmp = 0.0; 
        
        double zufall = gibZufallszahl(1);
        
        // Inverse-CDF sampling: add up P(X=i) until the sum reaches the uniform draw; with entries
        // 0.25, 0.5, 0.25 and a draw of 0.6 the sum first reaches it (0.75) at i = 1.
        for(int i = 0; i<x_mitte.size(); i++)
        {
            p_tmp = p_tmp+x_mitte.get(i);
            if (x_mitte.get(i)>0)
                x=i;
            if (p_tmp>=zufall)
            {
                x=i;
                break;
            }    
        }
        
        x2 = x;
        //aktuelle Werte übernehmen
        int n = eingabeparameter.get_anzahl_n();
        eingabeparameter.get_anzahl_p();
        eingabeparameter.get_vb();
            
        // 0.995 feeds the *_99 fields and 0.975 feeds p_unten2 and p_oben2; the entered level
        // plays no part here.
        double vb_99 = 0.995;
        
        double vb_95 = 0.975;
        double f1_u = 2 * (n-x+1);
        double f2_u = 2 * x;
        
        double f1_o = 2 * (x+1);
        double f2_o = 2*(n-x);
       
        Double vb_f_o_99=null;
        Double vb_f_o=null;
        Functions f_u_95 = new Functions(f1_u, f2_u,vb_95);       //Konstruktor untere Funktion
        Functions f_o_95 = new Functions(f1_o, f2_o,vb_95);        //Konstruktor obere Funktion
              
        Functions f_u_99 = new Functions(f1_u, f2_u,vb_99);       //Konstruktor untere Funktion
        Functions f_o_99 = new Functions(f1_o, f2_o,vb_99);        //Konstruktor obere Funktion
       
        vb_f_o_99 = f_o_99.SchreibeInvFtail();
        
        double vb_f_u_99 = f_u_99.SchreibeInvFtail(); 
                  
        double vb_f_u_95 = f_u_95.SchreibeInvFtail(); 
              
        vb_f_o = f_o_95.SchreibeInvFtail();
                        
        // Same bound formulas as werte_rechnen, applied to the drawn x once per level.
        double vb_p_o_99=(x+1)*vb_f_o_99/(n-x +(x+1)*vb_f_o_99);
            
        double vb_p_o=(x+1)*vb_f_o/(n-x +(x+1)*vb_f_o);
    
        double vb_p_u_99=x/(x +(n-x+1)*vb_f_u_99);   

        p_unten2=x/(x +(n-x+1)*vb_f_u_95);
        p_oben2=vb_p_o;
        p_unten2_99=vb_p_u_99;
        p_oben2_99=vb_p_o_99;
       
        
    }
    
    public int get_x2()
    {return x2;        }
    
    /**
     * Uniform value in [0, grenze); neue_zufall passes 1, the total probability.
     */
    public double gibZufallszahl(int grenze)
    {
        return Math.random()*grenze;
    }
    
    /**
     * Computes C(n,k) as exp(ln n! − ln k! − ln(n−k)!) rounded to the nearest whole number, e.g.
     * C(5,2) = exp(ln 120 − ln 2 − ln 6) ≈ 10. Negative arguments or k > n throw
     * IllegalArgumentException.
     */
    public double binomialCoeff(int n, int k)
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
     * Sums ln k for k = 2..n, so 0 and 1 give 0 and 5 gives ln 120; adding logs avoids forming n!
     * itself.
     */
    public double logFactorial(int n)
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
