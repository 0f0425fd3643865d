/*
 * Empfaenger der Werte aus MainBinom_50Sim: vor jeder Zeichnung werden alle Punkte geloescht,
 * danach kommt fuer jede der 50 Stichproben ein Punkt mit Nummer j, x und x/n.
 */
public interface WerteListener {

	public void removeAllPoints();

	public void addpoints(int j, int x, double x_n);
}
