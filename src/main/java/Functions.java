/*
 * Computes upper-tail probabilities and quantiles of the F distribution, plus log-gamma and
 * binomial helpers. SchreibeInvFtail turns the stored level vb into the tail probability 1 - vb
 * and passes it to invf. invf brackets x and then bisects until ftail(x) matches that probability.
 * ftail runs series either on x or on the reciprocal of x, and series builds its prefactor from
 * logamma.
 */
public class Functions
{
	double f1, f2, vb;
	// declare function constants
	double
	    SQRTI2PI = 0.398942280401432678,
	    HL2PI    = 0.918938533204672780;
	long UNENDLICH = 1000000000;
	
	// declare loop constants
	double 
	    
	    ARGMIN = 6,
	    SMALL = 1e-11,
	    S2 = 0.1,
	    EXPMIN = -30,
	    STARTFRACTION = 20,
	    ITERMAX = 100,
	    EPSILON = 0.0001 ;
	
//	############ Konstruktor
	public Functions(double f1, double f2,double vb)
	{
		this.f1 = f1;
		this.f2 = f2;
		this.vb = vb;
	}
	
	public double SchreibeInvFtail() 
	{
			// With vb = 0.95 this asks for the x where P(X > x) = 0.05.
			return invf(1.0 - vb, f1, f2);
	}

	
	private double invf(double p, double f1, double f2)
	{
		// Quantilen für F-Verteilung berechnen:

		if ((p < 0.0) || (p > 1.0) || (f2 < 0.0) || (f1 < 0.0))
		{
			return -1.0;
		}
		double g            = 0.0;
		double xu, x, xo;
		// ftail falls as x grows, so for a small tail x is doubled, testing 1, 2, 4 and so on,
		// until the tail drops to p or below, which leaves the bracket [x/2, x]. If 100 doublings
		// never get there, the last x is returned.
		if (p <= 0.5) //wenn p <= 0,5, dann setze xu auf 0,5
		{
			xu = 0.5;
			x  = xu;
			for (double iteration = 0; iteration < ITERMAX; iteration++)
			{
				x *= 2.0;
				g = ftail(x, f1, f2);
				if (g > p)
				{
					xu = x;
				}
				else
				{
					break;
				}
			}
			if (g > p)
			{
				return x;
			}
			xo = x;
		}
		else //sonst setze xo auf 2
		{
			// For a large tail the mirror search halves x, starting from 2.
			xo = 2.0;
			x  = xo;
			for (double iteration = 0; iteration < ITERMAX; iteration++)
			{
				x /= 2.0;
				g = ftail(x, f1, f2);
				if (g < p)
				{
					xo = x;
				}
				else
				{
					break;
				}
			}
			if (g < p)
			{
				return x;
			}
			xu = x;
		}
		x = (xo + xu) / 2;

		// Intervallhalbierung zwischen xu und xo
		for (double iteration = 0; iteration < ITERMAX; iteration++)
		{
			// Stops once the bracket is narrower than 0.0001 times the midpoint, which is a
			// relative precision, on an exact hit, or after 100 halvings.
			if (xo - xu > EPSILON * x)
			{
				x = (xo + xu) / 2;
				g = ftail(x, f1, f2);
				if (g < p)
					xo = x;
				else 
					if (g > p)
						xu = x;
					else
						return x;
			}
			else
				return x;
		}
		return x;
	};
	
	//ftail berechnet die Tail-Wahrscheinlichkeit einer F-Verteilung mit df1 und df2

	public double ftail(double x1, double df1, double df2)
	{
		double prob = 1.0;
		double x    = x1;  // x-Papameter
		double n1   = df1; // Freiheitsgrad1
		double n2   = df2; // Freiheitsgrad2
		// Invalid arguments skip the series and leave prob at 1.0, which the clamp below then
		// resolves by x.
		if ((x < 0.00001) || (n1 <= 0.0) || (n2 <= 0.0))
		{
			System.out.println("");
		}
		else
		{
			// Otherwise it uses P(F(n1,n2) > x) = 1 - P(F(n2,n1) > 1/x).
			if (x * n1 >= n2 || x > 1.0 + STARTFRACTION / n1 + 10.0 / Math.sqrt(n1))
				prob = series(x, n1, n2); //Reihe fuer Ftail
			else
				prob = 1.0 - series(1.0 / x, n2, n1); // 1 minus Reihe
		}
		// series returns -1 when its prefactor is negligible, which gives prob -1 or 2 here. Both
		// are replaced by 0 for x > 1, by 0.5 at x = 1 and by 1 otherwise.
		if ((prob >= 1.0) || (prob <= 0.0))
		{
			if (x1 > 1.0)
				prob = 0.0;
			else
				if (x == 1.0)
					prob = 0.5;
				else prob = 1.0;
		}
		return prob; //P(X>x)
	};

	public double series(double x, double n1, double n2)
	{
		double a = n1 / 2.0;
		double b = n2 / 2.0;
		double t = b / (b + a * x);

		double s = logamma(a + b) - logamma(a) - logamma(b + 1.0) +b * Math.log(t) + a * Math.log(1.0 - t);
		if (s < EXPMIN)
			return -1.0;
		double ap = a + b;
		double bp = b + 1.0;
		double z  = Math.exp(s);
		double ak = SMALL / z;
		double a1 = ap * t / bp;
		double sum = 1.0 + a1;
		int k = 0;
		double ao = 0.0;
		// Each term is multiplied by (a+b+k)t/(b+1+k). The loop ends once a term is below 1e-11/z,
		// so that it adds under 1e-11 to sum*z, and is no larger than the term before it.
		while (a1 > ak || a1 > ao)
		{
			k += 1;
			ao = a1;
			a1 = a1 * (ap + k) * t / (bp + k);
			sum += a1;
		}
		return sum * z;
	};

	// log(gamma)-Funktion
	public double logamma(double x)
	{
		// Shifts the argument up by f so the asymptotic series runs at y >= 6, then undoes each
		// step with lnΓ(y) = lnΓ(y+1) - ln y. For x = 2.5, f = 3 and y = 5.5, and the loop
		// subtracts ln 4.5, ln 3.5 and ln 2.5.
		double f   = ARGMIN - x + 0.0001;
		double y   = x;
		double ret = 0.0;
		f = Math.floor(f);
		if (f > 0.0)
			y += f;
		double t = 1.0 / (y * y);
		ret = ((1.0 - t * (1.0 / 30.0 - t * (1.0 / 105.0 - t * (1.0 / 140.0 - t * (1.0 / 99.0))))) / (y * 12.0));
		ret += ((y - 0.5) * Math.log(y) - y + HL2PI);
		for (double i = 0.0; i < f; i++)
		{
			y -= 1.0;
			ret -= Math.log(y);
		}
		return ret;
	}
	
	public static double binomialCoeff(int n, int k)
	{
		if (!(k >= 0 && n >= 0))
			throw new IllegalArgumentException("\nn and k must be greater than or equal to zero");
		if (k > n)
			throw new IllegalArgumentException("\nk is greater than n");

		// Adding 0.5 before floor rounds to the nearest whole number: n = 5, k = 2 gives exp(ln
		// 120 - ln 2 - ln 6), about 10.
		return Math.floor(0.5 + Math.exp(logFactorial(n) - logFactorial(k) - logFactorial(n - k)));
	}

	/**
	 * P(X=k) = C(n,k)·p^k·(1−p)^(n−k), über die Logarithmen gerechnet, damit der Koeffizient für
	 * großes n nicht unendlich wird; ln(p^k) hält p = 0 und p = 1 exakt (0^0 = 1).
	 */
	public static double binomialWahrscheinlichkeit(int n, int k, double p)
	{
		return Math.exp(logFactorial(n) - logFactorial(k) - logFactorial(n - k)
				+ Math.log(Math.pow(p, k)) + Math.log(Math.pow(1 - p, n - k)));
	}

	public static double logFactorial(int n)
	{
		if (!(n >= 0 && n - n == 0))
			throw new IllegalArgumentException("\nn must be a positive integer\n" + 
					"Is a Gamma funtion [Fmath.gamma(x)] more appropriate?");
		// compute rhs
		double rhs = 0.0;
		// Sums ln i from 2 to n, so n = 0 or n = 1 gives 0.
		for (int i = 2; i <= n; i++)
			rhs += Math.log(i);

		return rhs;
	}
}
