/*
 * Draws a binomial bar chart on a Swing panel: a red bar for each outcome from x_min to x_max, a
 * blue bar for the observed x, and markers on a second axis for p, x/n and the bounds labelled 95%
 * and 99% that CalcBinomial reports. Every paint asks CalcBinomial to recompute for the current
 * panel size (Rechnen, then werte_rechnen). It then fills the background, draws the diagram and
 * draws the axes last, over it. The EingabeParameter object is shared: the panel registers itself
 * with it, reads get_anzahl_n() from it, and builds CalcBinomial from the same object. Dorepaint
 * and Dorepaint2 set CalcBinomial's change flag before asking for a repaint.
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

public class MainBinomial extends JPanel
{

  /**
   * Set only by the first Dorepaint2 call; later calls leave it unchanged.
   */
  int global_x;
  /**
   * True until the first Dorepaint2 call, which clears it so that global_x keeps its first value.
   */
  boolean not_change = true;

  /**
   * Two-decimal format for every number printed on the chart: p, x/n, the bounds and the y-axis
   * ticks.
   */
  DecimalFormat df2 = new DecimalFormat("0.00");
  DecimalFormat df1 = new DecimalFormat("0.0");

  /**
   * Font and metrics are assigned again in each paint pass by PrintAchsen and PrintDiagramm, so
   * they carry nothing between paints.
   */
  private FontMetrics fmBeschriftung;
  private Font fontBeschriftung;
  /**
   * Supplies the margin, panel size, distribution values, y scale and the p and x markers; its
   * values are refreshed on every paint before anything is drawn.
   */
  private CalcBinomial skalierung = null;
  private EingabeParameter Eingabeparameter = null;

  //Konstruktor
  public MainBinomial(EingabeParameter eingabeparameter)
  {
    // The panel is handed to the parameter object and the component-state calls run before
    // CalcBinomial is created, so CalcBinomial is built only after the parameter object has its
    // drawing area.
    Eingabeparameter = eingabeparameter;
    Eingabeparameter.setZeichenbereich(this);
    Eingabeparameter.format();
    Eingabeparameter.enable_components();
    Eingabeparameter.disable_vb_components();
    Eingabeparameter.enable_x();
    skalierung = new CalcBinomial(Eingabeparameter);
  }

  /**
   * Clears CalcBinomial's change flag and repaints; the values are recomputed inside
   * paintComponent.
   */
  public void Dorepaint()
  {
    skalierung.change = false;
    repaint();
  }

  /**
   * Marks the data as changed, recomputes at once with the current panel size, then repaints; only
   * the argument of the first call is kept in global_x.
   */
  public void Dorepaint2(int global_x) {
    skalierung.change = true;
    if (not_change)
    {
      this.global_x = global_x;
    }
    not_change = false;
    // Same order as in paintComponent: Rechnen with the size first, then werte_rechnen.
    skalierung.Rechnen(this.getWidth(), this.getHeight()); // neu berechnen
    skalierung.werte_rechnen();
    repaint();
  }

  /*
   * Zeichen komp.
   *
   */
  @Override
  protected void paintComponent(Graphics g)
  {
    // super clears the panel first, so nothing from the last frame stays under the new drawing.
    super.paintComponent(g);
    // Recomputed on every paint with the panel's current size, so the chart follows resizing.
    skalierung.Rechnen(this.getWidth(), this.getHeight()); //neu berechnen
    skalierung.werte_rechnen();
    // Order sets the overlap: background first, then bars, grid and markers, then the axes drawn
    // over them.
    PrintBackground(g); //füllt Hintergrund
    PrintDiagramm(g); //druckt Diagr.
    PrintAchsen(g);
  }

  /*
   * Hintergrund füllen
   *
   */
  private void PrintBackground(Graphics g)
  {
    Graphics2D g2 = (Graphics2D) g;

    g2.setColor(new Color(255, 255, 130));
    // Fills the area inside the margin: the rectangle starts at (rand, rand) and is 2*rand
    // narrower and shorter than the size CalcBinomial reports. Example: width 600 and rand 10 give
    // x from 10 and a width of 580.
    g2.fill(new Rectangle(skalierung.getRand(), skalierung.getRand(),
                          skalierung.getWidth() - skalierung.getRand() * 2,
                          skalierung.getHeight() - skalierung.getRand() * 2));
    g2.setColor(Color.YELLOW);

  } //PrintBackground

  /*
   * Achsen zeichnen
   */
  private void PrintAchsen(Graphics g)
  {
    fontBeschriftung = new Font("Dialog", Font.BOLD, 11);
    fmBeschriftung = getFontMetrics(fontBeschriftung);
    g.setFont(fontBeschriftung);
    g.setColor(Color.black);

    // linke , bzw untere und rechte Linie x-Achse
    int x_diag_links = skalierung.getRand() + 30;
    int x_diag_rechts = skalierung.getWidth() - skalierung.getRand() - 30;

    // d. komme von oben
    int y_diag_oben = skalierung.getRand() + 30;
    int y_diag_unten = skalierung.getHeight() - skalierung.getRand() - 30;

    // y-Achse und zwei x-Achsen
    g.drawLine(x_diag_links, y_diag_oben, x_diag_links, y_diag_unten + 30);
    g.drawLine(x_diag_links + 1, y_diag_oben + 1, x_diag_links + 1,
               y_diag_unten + 1 + 30);

    g.drawLine(x_diag_links - 30, y_diag_unten, x_diag_rechts, y_diag_unten);
    g.drawLine(x_diag_links - 30, y_diag_unten + 1, x_diag_rechts, y_diag_unten + 1);

    g.drawLine(x_diag_links - 30, y_diag_unten + 30, x_diag_rechts, y_diag_unten + 30);
    g.drawLine(x_diag_links - 30, y_diag_unten + 31, x_diag_rechts, y_diag_unten + 31);

    // Pfeil
    // x-Achse
    g.drawLine(x_diag_rechts, y_diag_unten + 1, x_diag_rechts + 5,
               y_diag_unten + 1);
    g.drawLine(x_diag_rechts, y_diag_unten, x_diag_rechts + 5, y_diag_unten);
    g.drawLine(x_diag_rechts, y_diag_unten - 1, x_diag_rechts + 3,
               y_diag_unten - 1);
    g.drawLine(x_diag_rechts, y_diag_unten + 2, x_diag_rechts + 3,
               y_diag_unten + 2);
    g.drawLine(x_diag_rechts, y_diag_unten - 2, x_diag_rechts + 1,
               y_diag_unten - 2);
    g.drawLine(x_diag_rechts, y_diag_unten + 3, x_diag_rechts + 1,
               y_diag_unten + 3);

    // y-Achse
    g.drawLine(x_diag_links, y_diag_oben, x_diag_links, y_diag_oben - 5);
    g.drawLine(x_diag_links + 1, y_diag_oben, x_diag_links + 1,
               y_diag_oben - 5);
    g.drawLine(x_diag_links - 1, y_diag_oben, x_diag_links - 1,
               y_diag_oben - 3);
    g.drawLine(x_diag_links + 2, y_diag_oben, x_diag_links + 2,
               y_diag_oben - 3);
    g.drawLine(x_diag_links - 2, y_diag_oben, x_diag_links - 2,
               y_diag_oben - 1);
    g.drawLine(x_diag_links + 3, y_diag_oben, x_diag_links + 3,
               y_diag_oben - 1);

    // zweite x-Achse (p bzw x/n)
    g.drawLine(x_diag_rechts, y_diag_unten + 30 + 1,
               x_diag_rechts + 5, y_diag_unten + 1 + 30);
    g.drawLine(x_diag_rechts, y_diag_unten + 30, x_diag_rechts + 5,
               y_diag_unten + 30);
    g.drawLine(x_diag_rechts, y_diag_unten - 1 + 30,
               x_diag_rechts + 3, y_diag_unten - 1 + 30);
    g.drawLine(x_diag_rechts, y_diag_unten + 2 + 30,
               x_diag_rechts + 3, y_diag_unten + 2 + 30);
    g.drawLine(x_diag_rechts, y_diag_unten - 2 + 30,
               x_diag_rechts + 1, y_diag_unten - 2 + 30);
    g.drawLine(x_diag_rechts, y_diag_unten + 3 + 30,
               x_diag_rechts + 1, y_diag_unten + 3 + 30);

    //Achsenbeschriftung
    fontBeschriftung = new Font("Dialog", Font.BOLD, 11);
    fmBeschriftung = getFontMetrics(fontBeschriftung);
    g.setFont(fontBeschriftung);
    // Axis titles sit just beyond the arrow tips: g(x) above the y-axis, and x and "p bzw x/n" at
    // the right ends of the two x-axes.
    g.drawString("g(x)", x_diag_links - 25, y_diag_oben - 10);
    g.drawString("x", x_diag_rechts, y_diag_unten + 14);
    g.drawString("p bzw x/n", x_diag_rechts, y_diag_unten + 14 + 30);

  } //* PrintAchsen *//

  /**
   * Outcome i is placed (i - x_min_scal) * x_skal_faktor px right of the y-axis, and a value v
   * rises v * y_skal_faktor2 px above the first x-axis.
   */
  private void PrintDiagramm(Graphics g)
  {
    int x_diag_links = skalierung.getRand() + 30;
    int x_diag_rechts = skalierung.getWidth() - skalierung.getRand() - 30;

    // d. komme von oben
    int y_diag_oben = skalierung.getRand() + 30 + 99;

    int y_diag_unten = skalierung.getHeight() - skalierung.getRand() - 30;

    g.setColor(Color.red);

    //xAchse
    int x_max = skalierung.get_x_max();
    int x_min = skalierung.get_x_min();
    // The ifs are not chained with else, so a widened value can match the next range too: x_max 40
    // becomes 40 + 20 = 60, then 60 + 9 = 69. Values of 800 or more stay as they are.
    if (x_max > 0 && x_max < 50)
      x_max = x_max + new Double(x_max * 0.5).intValue();
    if (x_max > 49 && x_max < 100)
      x_max = x_max + new Double(x_max * 0.15).intValue();
    if (x_max > 99 && x_max < 400)
      x_max = x_max + new Double(x_max * 0.1).intValue();
    if (x_max > 399 && x_max < 800)
      x_max = x_max + new Double(x_max * 0.05).intValue();
    // x_min is pulled down to leave room on the left: below 25 it becomes 0, 120 becomes 120 - 18
    // = 102, and a negative value is also set to 0.
    if (x_min > 0 && x_min < 25)
      x_min = 0;
    if (x_min > 24 && x_min < 100)
      x_min = x_min - new Double(x_min * 0.25).intValue();
    if (x_min > 99 && x_min < 300)
      x_min = x_min - new Double(x_min * 0.15).intValue();
    if (x_min > 299 && x_min < 500)
      x_min = x_min - new Double(x_min * 0.1).intValue();
    if (x_min <= 0)
      x_min = 0;

    // The widened end never passes get_anzahl_n().
    if (x_max > Eingabeparameter.get_anzahl_n())
      x_max = Eingabeparameter.get_anzahl_n();
    double max_xvec_mitte = skalierung.getMax_xvec_mitte();
    // Copy of the distribution values, indexed by outcome; it needs an entry for every index up to
    // x_max and for get_x().
    Vector<Double> unscaled_Xwert = new Vector<Double>(skalierung.get_xvec_mitte());

    // x- und y-Achse Skalierung
    int x_laenge = x_diag_rechts - x_diag_links;
    int y_laenge = y_diag_unten - y_diag_oben;
    int x_min_scal = 0;

    // Beginn der x-Skala auf volle Zehner abrunden
    if (x_min > 10)
      x_min_scal = x_min - (x_min % 10);

    // Skalenbeschreibung
    skalierung.set_y_skala(max_xvec_mitte);
    int y_anzahl = skalierung.get_y_anzahl();
    double y_skal_wert = skalierung.get_y_skal_wert();

    // Skalierung
    // y-Achse
    double y_skal_faktor2 = (y_anzahl * ( (y_laenge) / (y_anzahl))) / y_skal_wert;
    // Both operands are int, so the step is truncated to whole pixels before becoming a double:
    // 500 px over 45 steps gives 11. x_max must exceed x_min_scal, or the division throws
    // ArithmeticException.
    double x_skal_faktor = (x_laenge) / (x_max - x_min_scal);

    // Darstellung
    // Balken
    int x = 0;
    // x counts steps from the left edge, so outcome i lands x * x_skal_faktor px right of the
    // y-axis; x_max is included.
    for (int i = x_min_scal; i <= x_max; i++) {
      int x_skal_faktor2 = new Double(x * x_skal_faktor).intValue();
      double balken = unscaled_Xwert.get(i) * y_skal_faktor2;
      int a = new Double(balken).intValue();
      // Outcome 0 gets no grid line; when the scale starts at 0, its bar lies on the y-axis.
      if (i != 0) {
        g.setColor(Color.lightGray);

        // Grid lines appear only when the static flag BinomVert.rasterAnzeigen is set.
        if (BinomVert.rasterAnzeigen)
          g.drawLine(x_diag_links + x_skal_faktor2,
                     y_diag_unten,
                     x_diag_links + x_skal_faktor2,
                     y_diag_oben);

      }

      g.setColor(Color.red);

      // Each bar is two pixels wide and rises a px from the axis; its grid line was drawn first,
      // so the red bar stays on top.
      g.drawLine(x_diag_links + x_skal_faktor2,
                 y_diag_unten,
                 x_diag_links + x_skal_faktor2,
                 y_diag_unten - a);
      g.drawLine(x_diag_links + 1 + x_skal_faktor2,
                 y_diag_unten,
                 x_diag_links + 1 + x_skal_faktor2,
                 y_diag_unten - a);
      x++;
    }

    // Zufallszahl
    gibZufallszahl(1);

    //Zeichnen x/n
    fontBeschriftung = new Font("Dialog", Font.BOLD, 11);
    fmBeschriftung = getFontMetrics(fontBeschriftung);
    g.setFont(fontBeschriftung);
    // The observed x is redrawn in blue over its red bar with the same scale, and gets a tick on
    // the second axis with its x/n value below.
    int x_wert = skalierung.get_x();
    double newxvec = unscaled_Xwert.get(x_wert) *
        y_skal_faktor2;
    int x_hoehe = new Double(newxvec).intValue();
    int a = new Double((x_wert - x_min_scal) * x_skal_faktor).intValue();
    g.setColor(Color.blue);
    g.drawLine(x_diag_links + a,
               y_diag_unten, x_diag_links + a, y_diag_unten - x_hoehe);
    g.drawLine(x_diag_links + 1 + a,
               y_diag_unten, x_diag_links + 1 + a,
               y_diag_unten - x_hoehe);
    // Ticks on the second axis run from 27 to 33 px below the first axis, crossing its double line
    // at 30 and 31.
    g.drawLine(x_diag_links + a,
               y_diag_unten + 27, x_diag_links + a, y_diag_unten + 33);
    g.drawLine(x_diag_links + 1 + a, y_diag_unten + 27,
               x_diag_links + 1 + a, y_diag_unten + 33);

    // Labels use two rows, 50 and 65 px below the first axis (x/n and lower bounds at 65, p and
    // upper bounds at 50), so neighbouring labels sit on different rows.
    g.drawString(df2.format(skalierung.get_x_div_n()), x_diag_links + 1 + a - 5,
                 y_diag_unten + 65);
    g.drawString("x/n", x_diag_links + 1 + a - 5, y_diag_unten + 25);

    // zum Schluß Mitte_max drüber legen
    double y_i = skalierung.get_mitte_max();
    double y_mitte = y_i;
    int ganzzahl = new Double(y_i).intValue();
    String mitte_string = String.valueOf(y_i);
    int nachkomma_index = mitte_string.indexOf(".");
    nachkomma_index++;
    int achsenanfang = new Double(x_min_scal * x_skal_faktor).intValue();
    // Only the first digit after the point is read, so positions resolve to a tenth of a step.
    double nachkomma = Double.parseDouble("" + mitte_string.charAt(nachkomma_index));
    double schrittbreite = new Double(x_skal_faktor).intValue();

    // Position aus ganzzahligem Anteil und erster Nachkommastelle
    double w_ganz = ganzzahl * x_skal_faktor;
    int w = new Double(w_ganz + schrittbreite * (nachkomma / 10)).
        intValue();

    g.setColor(new Color(999999));
    g.drawLine(x_diag_links + w - achsenanfang + 1,
               y_diag_unten,
               x_diag_links + w - achsenanfang + 1,
               y_diag_oben);
    // A full-height line through the plot, with its value printed just above the bar area.
    g.drawString(df2.format(y_mitte),
                 x_diag_links + w - achsenanfang + 5 + 1,
                 y_diag_oben - 5);
    g.drawLine(x_diag_links + w - achsenanfang + 1,
               y_diag_unten,
               x_diag_links + w - achsenanfang + 1,
               y_diag_oben);
    g.drawLine(x_diag_links + w - achsenanfang + 1,
               y_diag_unten + 27,
               x_diag_links + w - achsenanfang + 1,
               y_diag_unten + 33);
    g.drawLine(x_diag_links + w - achsenanfang + 1 - 1,
               y_diag_unten + 27,
               x_diag_links + w - achsenanfang + 1 - 1,
               y_diag_unten + 33);
    g.drawString(df2.format(skalierung.get_p()),
                 x_diag_links + w - achsenanfang - 5,
                 y_diag_unten + 50);

    // Mitte_unten
    y_i = skalierung.get_unten_max();
    ganzzahl = new Double(y_i).intValue();
    mitte_string = String.valueOf(y_i);
    nachkomma_index = mitte_string.indexOf(".");
    nachkomma_index++;
    achsenanfang = new Double(x_min_scal * x_skal_faktor).intValue();
    nachkomma = Double.parseDouble("" + mitte_string.charAt(nachkomma_index));
    schrittbreite = new Double(x_skal_faktor).intValue();

    w_ganz = ganzzahl * x_skal_faktor;
    w = new Double(w_ganz + schrittbreite * (nachkomma / 10)).
        intValue();

    g.setColor(new Color(138, 43, 226));
    g.drawLine(x_diag_links + w - achsenanfang + 1,
               y_diag_unten + 27,
               x_diag_links + w - achsenanfang + 1,
               y_diag_unten + 33);
    g.drawLine(x_diag_links + w - achsenanfang + 1 - 1,
               y_diag_unten + 27,
               x_diag_links + w - achsenanfang + 1 - 1,
               y_diag_unten + 33);
    g.drawString(df2.format(skalierung.get_p_unten()),
                 x_diag_links + w - achsenanfang - 5,
                 y_diag_unten + 65);
    g.drawString("95%", x_diag_links + w - achsenanfang - 5,
                 y_diag_unten + 25);

    // Mitte_oben
    y_i = skalierung.get_oben_max();
    ganzzahl = new Double(y_i).intValue();
    mitte_string = String.valueOf(y_i);
    nachkomma_index = mitte_string.indexOf(".");
    nachkomma_index++;
    achsenanfang = new Double(x_min_scal * x_skal_faktor).intValue();
    nachkomma = Double.parseDouble("" + mitte_string.charAt(nachkomma_index));
    schrittbreite = new Double(x_skal_faktor).intValue();

    w_ganz = ganzzahl * x_skal_faktor;
    w = new Double(w_ganz + schrittbreite * (nachkomma / 10)).
        intValue();

    g.drawLine(x_diag_links + w - achsenanfang + 1,
               y_diag_unten + 27,
               x_diag_links + w - achsenanfang + 1,
               y_diag_unten + 33);
    g.drawLine(x_diag_links + w - achsenanfang + 1 - 1,
               y_diag_unten + 27,
               x_diag_links + w - achsenanfang + 1 - 1,
               y_diag_unten + 33);
    g.drawString(df2.format(skalierung.get_p_oben()),
                 x_diag_links + w - achsenanfang - 5,
                 y_diag_unten + 65);
    g.drawString("95%", x_diag_links + w - achsenanfang - 5 - 10,
                 y_diag_unten + 25);

    // wenn p nicht innerhalb liegt
    g.setColor(Color.red);
    // The message appears when get_p() lies above get_p_oben() or below get_p_unten().
    if (skalierung.get_p_oben() < skalierung.get_p() ||
        skalierung.get_p_unten() > skalierung.get_p()) {
      g.drawString("p außerhalb des Vertrauensbereichs", x_diag_links + 100,
                   y_diag_oben - 30);
    }

    // Mitte_oben99
    y_i = skalierung.get_oben_max_99();
    ganzzahl = new Double(y_i).intValue();
    mitte_string = String.valueOf(y_i);
    nachkomma_index = mitte_string.indexOf(".");
    nachkomma_index++;
    achsenanfang = new Double(x_min_scal * x_skal_faktor).intValue();
    nachkomma = Double.parseDouble("" + mitte_string.charAt(nachkomma_index));
    schrittbreite = new Double(x_skal_faktor).intValue();

    w_ganz = ganzzahl * x_skal_faktor;
    w = new Double(w_ganz + schrittbreite * (nachkomma / 10)).
        intValue();

    g.setColor(new Color(0, 206, 220));
    g.drawLine(x_diag_links + w - achsenanfang + 1,
               y_diag_unten + 27,
               x_diag_links + w - achsenanfang + 1,
               y_diag_unten + 33);
    g.drawLine(x_diag_links + w - achsenanfang + 1 - 1,
               y_diag_unten + 27,
               x_diag_links + w - achsenanfang + 1 - 1,
               y_diag_unten + 33);
    g.drawString(df2.format(skalierung.get_p_oben_99()),
                 x_diag_links + w - achsenanfang - 5,
                 y_diag_unten + 50);
    g.drawString("99%", x_diag_links + w - achsenanfang - 5 + 5,
                 y_diag_unten + 25);

    // Mitte_unten99
    y_i = skalierung.get_unten_max_99();
    ganzzahl = new Double(y_i).intValue();
    mitte_string = String.valueOf(y_i);
    nachkomma_index = mitte_string.indexOf(".");
    nachkomma_index++;
    achsenanfang = new Double(x_min_scal * x_skal_faktor).intValue();
    nachkomma = Double.parseDouble("" + mitte_string.charAt(nachkomma_index));
    schrittbreite = new Double(x_skal_faktor).intValue();

    w_ganz = ganzzahl * x_skal_faktor;
    w = new Double(w_ganz + schrittbreite * (nachkomma / 10)).
        intValue();

    g.setColor(new Color(0, 206, 220));
    g.drawLine(x_diag_links + w - achsenanfang + 1,
               y_diag_unten + 27,
               x_diag_links + w - achsenanfang + 1,
               y_diag_unten + 33);
    g.drawLine(x_diag_links + w - achsenanfang + 1 - 1,
               y_diag_unten + 27,
               x_diag_links + w - achsenanfang + 1 - 1,
               y_diag_unten + 33);
    g.drawString(df2.format(skalierung.get_p_unten_99()),
                 x_diag_links + w - achsenanfang - 5,
                 y_diag_unten + 50);
    g.drawString("99%", x_diag_links + w - achsenanfang - 5 - 10,
                 y_diag_unten + 25);

    // y-Achse Skala mit Werten
    y_skal_faktor2 = y_laenge / y_anzahl;

    int y_skal_faktor_it = new Double(y_skal_faktor2).intValue();
    for (int i = 0; i <= y_anzahl; i++) {

      g.setColor(Color.black);
      double y_skal_i = y_skal_wert / y_anzahl;
      // Tick 0 lies on the x-axis and gets no label or grid line.
      if (i > 0) {
        g.drawString(df2.format(i * y_skal_i),
                     x_diag_links - 25,
                     y_diag_unten - (y_skal_faktor_it * i));
        g.setColor(Color.lightGray);

        if (BinomVert.rasterAnzeigen)
          g.drawLine(x_diag_links, y_diag_unten - (y_skal_faktor_it * i),
                     x_diag_rechts, y_diag_unten - (y_skal_faktor_it * i));

      }
    }

    // X-Achse Strich
    g.setColor(Color.black);

    //Anzahl Werte
    if (x_skal_faktor < 10) {
      x = 0;
      for (int i = x_min_scal; i < x_max; i += 10) {
        // a is reused as a pixel offset; x advances with i, so each label lines up with the bar of
        // outcome i.
        a = new Double(x * x_skal_faktor).intValue();

        g.drawString(String.valueOf(i), x_diag_links + a - 4, y_diag_unten + 15);

        x += 10;
      }
    }
    else { // x=5 Sprünge
      x = 0;
      for (int i = x_min_scal; i < x_max; i += 5) {
        a = new Double(x * x_skal_faktor).intValue();

        // Labels shift 4 px left to centre them; 0 moves further left, clear of the y-axis, and 5
        // is not shifted.
        if (i == 0)
          g.drawString(String.valueOf(i), x_diag_links -10 + a,
                       y_diag_unten + 15);
        else if (i == 5)
          g.drawString(String.valueOf(i), x_diag_links + a, y_diag_unten + 15);
        else
          g.drawString(String.valueOf(i), x_diag_links - 4 + a,
                       y_diag_unten + 15);

        x += 5;
      }
    }

  }

  /**
   * Liefert eine Zufallszahl zwischen 0 und factor.
   *
   * @param factor int
   * @return double
   */
  public double gibZufallszahl(int factor)
  {
    // Math.random() is at least 0 and below 1, so the result lies in [0, factor) and never reaches
    // factor.
    return Math.random() * factor;
  }
}
