/*
 * Draws a chart of 50 rows on a horizontal scale from 0 to 1. Each row shows a 95% and a 99%
 * interval and an x/n marker, and a vertical line marks p. Drawing runs only while the static
 * flag changer is true. paintComponent then has skalierung compute its scale from the panel size,
 * fills the background, draws the rows, and draws the axis last, on top, into an image that every
 * later paint shows again until the flag is set once more. Each row calls
 * skalierung.neue_zufall before reading its values and stores x and x/n; after all rows, these go
 * to the static WerteListener in reverse order and the flag is cleared.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.JPanel;

public class MainBinom_50Sim extends JPanel {

    /**
     * Holds the x of each of the 50 rows in drawing order, with werte_x_n holding the matching
     * x/n; both are emptied at the start of every draw.
     */
    private Vector werte_x = new Vector();
    private Vector werte_x_n = new Vector();
    /**
     * Static, so it is shared by all instances, and it is used directly while drawing, so
     * addNeueKoordinatenwerteListener must be called before the first paint with changer set.
     */
    private static WerteListener wertelistener;
    DecimalFormat df2 = new DecimalFormat("0.00");
    DecimalFormat df1 = new DecimalFormat("0.0");

    private FontMetrics fmBeschriftung;
    private Font fontBeschriftung;
    private CalcBinomial_50Sim skalierung = null;
    private int anzahl_werte;
    private EingabeParameter eingabeparameter = null;
    /**
     * Gate for drawing: while it is false paintComponent only shows the last chart, and
     * PrintDiagramm sets it back to false after each full draw, so other code must set it before
     * every redraw.
     */
    public static boolean changer = false;
    /**
     * The chart from the last draw with changer set, shown again by paints without it.
     */
    private BufferedImage bild = null;


    /**
     * Registers this panel with the input parameters and sets their component states before
     * building the calculator, which gets the same parameter object.
     */
    public MainBinom_50Sim (EingabeParameter eingabeparameter) {
        this.eingabeparameter = eingabeparameter;
        this.eingabeparameter.setZeichenbereich_50Sim(this);
        this.eingabeparameter.format();
        this.eingabeparameter.enable_components();
        this.eingabeparameter.disable_vb_components();
        this.eingabeparameter.disable_x();
        skalierung = new CalcBinomial_50Sim(this.eingabeparameter);
    }

    /**
     * Requests a repaint, which draws new rows only if changer is true.
     */
    public void Dorepaint(){
        this.repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (changer)//boolean auf true bei Änderung von p oder n
        {
            bild = new BufferedImage(this.getWidth(), this.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics gb = bild.getGraphics();
            super.paintComponent(gb);
            // Scale and values are computed from the current panel size before drawing, since
            // every print method reads getRand, getWidth and getHeight from skalierung.
            skalierung.Rechnen(this.getWidth(), this.getHeight());
            skalierung.werte_rechnen();
            PrintBackground(gb);
            PrintDiagramm(gb);
            PrintAchsen(gb);
            gb.dispose();
        }
        g.drawImage(bild, 0, 0, null);
    }


    private void PrintBackground(final Graphics grafik) {
        final Graphics2D g = (Graphics2D) grafik;
        g.setColor(new Color(255, 255, 130)); //Hintergrundfarbe des Diagramm-Feldes definieren
        // The fill is inset by getRand on each side; with width 600, height 400 and rand 20 it is
        // a 560 by 360 rectangle at (20, 20).
        g.fill(new Rectangle(skalierung.getRand(), skalierung.getRand(), skalierung.getWidth() - skalierung.getRand() * 2, skalierung.getHeight() - skalierung.getRand() * 2));

        g.setColor(Color.YELLOW);
    }


    /**
     * Draws only the horizontal axis, as a two-pixel line with a small arrowhead, at height minus
     * rand.
     */
    private void PrintAchsen(Graphics grafik) {
        Graphics2D g = (Graphics2D) grafik;

        //DEFINIEREN DER ACHSENFARBEN
        fontBeschriftung = new Font("Dialog", Font.BOLD, 11);
        fmBeschriftung = getFontMetrics(fontBeschriftung);
        grafik.setFont(fontBeschriftung);
        grafik.setColor(Color.black);

        int ABSTAND_X = 30; // horitontaler Abstand der x-Achse zum Rand des Feldes

        // With width 600, height 400 and rand 20, Y_NULL is 50, Y_GROESSE 550 and X_GROESSE 350,
        // so the axis runs from x 20 to 550 at y 380 and 381.
        int Y_NULL = skalierung.getRand() + ABSTAND_X; // Position der y-Achse auf der x-Achse
        int Y_GROESSE = skalierung.getWidth() - skalierung.getRand() - ABSTAND_X; // reale Y-Groesse der Achse
        int X_NULL = skalierung.getRand() + ABSTAND_X; //Nullpunkt der y-Achse
        int X_GROESSE = skalierung.getHeight() - skalierung.getRand() - ABSTAND_X; //reale x-Groesse der Achse

        // Waagerechte Achse
        g.drawLine(Y_NULL - ABSTAND_X, X_GROESSE + ABSTAND_X, Y_GROESSE, X_GROESSE + ABSTAND_X);
        g.drawLine(Y_NULL - ABSTAND_X, X_GROESSE + ABSTAND_X + 1, Y_GROESSE, X_GROESSE + ABSTAND_X + 1);  //damit Linie zweifarbig ist

        // The tip reaches 5 px past Y_GROESSE; the side lines below, 3 and 1 px long at one and
        // two pixels above and below, widen it into an arrowhead.
        g.drawLine(Y_GROESSE, X_GROESSE + ABSTAND_X + 1, Y_GROESSE + 5, X_GROESSE + 1 + ABSTAND_X);  //Pfeil-Spitze
        g.drawLine(Y_GROESSE, X_GROESSE + ABSTAND_X, Y_GROESSE + 5, X_GROESSE + ABSTAND_X);  //Pfeil-Spitze

        //Pfeil seitlich
        g.drawLine(Y_GROESSE, X_GROESSE - 1 + ABSTAND_X, Y_GROESSE + 3, X_GROESSE - 1 + ABSTAND_X);
        g.drawLine(Y_GROESSE, X_GROESSE + 2 + ABSTAND_X, Y_GROESSE + 3, X_GROESSE + 2 + ABSTAND_X);
        g.drawLine(Y_GROESSE, X_GROESSE - 2 + ABSTAND_X, Y_GROESSE + 1, X_GROESSE - 2 + ABSTAND_X);
        g.drawLine(Y_GROESSE, X_GROESSE + 3 + ABSTAND_X, Y_GROESSE + 1, X_GROESSE + 3 + ABSTAND_X);

    }


    /**
     * Must run after skalierung.Rechnen and werte_rechnen, because it reads the scale and values
     * they set; it ends by handing the row values to the listener and clearing changer.
     */
    private void PrintDiagramm(Graphics grafik) {

        int ABSTAND_X = 30; // horitontaler Abstand der x-Achse zum Rand des Feldes
        int ABSTAND_Y = 30; // vertikaler Abstand der y-Achse zum Rand des Feldes
        int X_GROESSE_REAL = 99;


        int Y_NULL = skalierung.getRand() + ABSTAND_X; // Position der y-Achse auf der x-Achse
        int Y_GROESSE = skalierung.getWidth() - skalierung.getRand() - ABSTAND_X; // reale Y-Groesse der Achse
        // X_NULL - 120 works out to rand + 9, the top edge used by the grid lines, the p line and
        // the row area.
        int X_NULL = skalierung.getRand() + ABSTAND_Y + X_GROESSE_REAL; //Nullpunkt der y-Achse
        int X_GROESSE = skalierung.getHeight() - skalierung.getRand() - ABSTAND_X; //reale x-Groesse der Achse


        final Graphics2D g = (Graphics2D) grafik;

        g.setColor(Color.black);
        fontBeschriftung = new Font("Dialog", Font.BOLD, 11);
        fmBeschriftung = getFontMetrics(fontBeschriftung);
        g.setFont(fontBeschriftung);

        double hilf;
        // span is the pixel width of the range 0 to 1; a value v sits at Y_NULL + (int)(v * span),
        // so with span 500 the value 0.5 lands at Y_NULL + 250.
        int span = Y_GROESSE - Y_NULL;

        double wert_p = skalierung.get_p(); //p


        /* Markierungen und Beschriftung der x-Achse in 0.1er Schritten bis 1.0 */

        for (int i = 0; i <= 10; i++) {
            hilf = ((0.1) * i * span);
            Integer hilf1 = new Double(hilf).intValue(); //Umwandlung des double-Wertes in Integer

            //Raster (oberes Ende bei X_NULL - 120)
            g.setColor(Color.lightGray);
            // Vertical grid lines appear only while BinomVert.rasterAnzeigen is true; tick marks are
            // drawn either way.
            if (BinomVert.rasterAnzeigen == true) {
                g.drawLine(Y_NULL + hilf1, X_GROESSE + ABSTAND_Y, Y_NULL + hilf1, X_NULL - 120);
            }

            //Beschriftungen
            g.setColor(Color.black);
            double check1, check2;
            // A tick and its label are left out when p lies within 0.04 of it, so the p label does
            // not overlap; with p = 0.32 the 0.3 tick is skipped since |0.32 - 0.3| = 0.02.
            check1 = Math.abs(wert_p - (0.1 * i));
            check2 = 0.04;

            //Markierungen
            if (check1 > check2) {
                g.drawLine(Y_NULL + hilf1, X_GROESSE + ABSTAND_Y, Y_NULL + hilf1, X_GROESSE + ABSTAND_Y + 5);
                g.drawLine(Y_NULL + hilf1 + 1, X_GROESSE + ABSTAND_Y, Y_NULL + hilf1 + 1, X_GROESSE + ABSTAND_Y + 5);
                g.drawString(df1.format(0.1 * i), Y_NULL + hilf1 - 4, X_GROESSE + ABSTAND_Y + 20);
            }
        }


        /* Markierung und Beschriftung der x-Achse bei p */

        hilf = (wert_p * span);
        Integer hilf1 = new Double(hilf).intValue(); //Umwandlung des double-Wertes in Integer

        g.setColor(Color.black);
        // The p line is two pixels wide and runs from 5 px below the axis to the top of the row
        // area, so it crosses every row's intervals.
        g.drawLine(Y_NULL + hilf1, X_GROESSE + ABSTAND_Y + 5, Y_NULL + hilf1, X_NULL - 120); //Linie fuer p
        g.drawLine(Y_NULL + hilf1 + 1, X_GROESSE + ABSTAND_Y + 5, Y_NULL + hilf1 + 1, X_NULL - 120);

        g.drawString(df2.format(wert_p), Y_NULL + hilf1 - 4, X_GROESSE + ABSTAND_Y + 20); //Beschriftung der Linie für p


        int werte;

        // Both lists and the listener's points are emptied so each draw yields exactly the 50 rows
        // drawn in it.
        werte_x.clear();
        werte_x_n.clear();
        wertelistener.removeAllPoints();

        for (werte = 0; werte < 50; werte++) {

            // Called once per row before any of its bounds, x or x/n are read, so each row shows
            // the values from its own call.
            skalierung.neue_zufall();

            // pixel_n is the row area height, (height - rand) - (rand + 9); with height 400 and
            // rand 20 it is 351.
            int pixel_n = X_GROESSE + ABSTAND_Y - (X_NULL - 120);

            anzahl_werte = 50; //fester Wert für Bsp
            // pixel_n / anzahl_werte is integer division, so rows are spaced by whole pixels: 351
            // / 50 gives 7, placing row werte at X_GROESSE + 25 - 7 * werte, with row 0 at the
            // bottom.
            double hilf2 = werte * (pixel_n / anzahl_werte); //gibt die Pixelzahlzur positin auf der Y-Achse an.

            Integer werte_hoehe = new Double(hilf2).intValue(); //Umwandlung des double-Wertes in Integer
            g.setColor(Color.lightGray);


            // Every fifth row except row 0 gets a grid line and the label 50 - werte, so labels
            // count down going up: row 5 reads 45 and row 45 reads 5.
            if (werte % 5 == 0 && werte != 0) // Nummerierung der Versuche auf der Y-Achse
            {
                if (BinomVert.rasterAnzeigen == true) {
                    g.drawLine(Y_NULL, X_GROESSE + 25 - werte_hoehe, Y_GROESSE, X_GROESSE + 25 - werte_hoehe);
                }
                g.setColor(Color.DARK_GRAY);

                if (BinomVert.rasterAnzeigen == true) {
                    g.drawString(String.valueOf(50 - werte), Y_NULL - 15, X_GROESSE + 25 - werte_hoehe - 2);
                    g.drawString("Nr.", Y_NULL - 15, X_NULL - 110);
                }
            }


            /* Vertrauensbereich 95% */

            Integer hilf_unten;
            Integer hilf_oben;

            hilf = (skalierung.get_p_unten2() * span);
            hilf_unten = new Double(hilf).intValue(); //Umwandlung des double-Wertes in Integer


            hilf = (skalierung.get_p_oben2() * span);
            hilf_oben = new Double(hilf).intValue(); //Umwandlung des double-Wertes in Integer

            // A row turns red when p lies above its upper or below its lower 95% bound, and the
            // message is then written at the same legend spot; otherwise the bar is purple.
            if (skalierung.get_p_oben2() < skalierung.get_p() || skalierung.get_p_unten2() > skalierung.get_p()) {
                g.setColor(new Color(255, 0, 0));
                g.drawLine(Y_NULL + hilf_oben, X_GROESSE + 26 - werte_hoehe, Y_NULL + hilf_unten, X_GROESSE + 26 - werte_hoehe);
                g.drawLine(Y_NULL + hilf_oben, X_GROESSE + 25 - werte_hoehe, Y_NULL + hilf_unten, X_GROESSE + 25 - werte_hoehe);
                g.drawString("p außerhalb des Vertrauensbereiches", Y_NULL + 350, X_GROESSE + 63);

            } else {
                g.setColor(new Color(138, 43, 226));
                g.drawLine(Y_NULL + hilf_oben, X_GROESSE + 26 - werte_hoehe, Y_NULL + hilf_unten, X_GROESSE + 26 - werte_hoehe);
                g.drawLine(Y_NULL + hilf_oben, X_GROESSE + 25 - werte_hoehe, Y_NULL + hilf_unten, X_GROESSE + 25 - werte_hoehe);

            }


            /* Vertrauensbereich 99% */

            hilf = (skalierung.get_p_unten2_99() * span);
            hilf_unten = new Double(hilf).intValue(); //Umwandlung des double-Wertes in Integer


            hilf = (skalierung.get_p_oben2_99() * span);
            hilf_oben = new Double(hilf).intValue(); //Umwandlung des double-Wertes in Integer

            // The 99% bar sits two pixels above the 95% bar (offsets 23 and 24 against 25 and 26)
            // and uses the same red-or-colour test with its own bounds.
            if (skalierung.get_p_oben2_99() < skalierung.get_p() || skalierung.get_p_unten2_99() > skalierung.get_p()) {
                g.setColor(new Color(255, 0, 0));
                g.drawLine(Y_NULL + hilf_oben, X_GROESSE + 23 - werte_hoehe, Y_NULL + hilf_unten, X_GROESSE + 23 - werte_hoehe);
                g.drawLine(Y_NULL + hilf_oben, X_GROESSE + 24 - werte_hoehe, Y_NULL + hilf_unten, X_GROESSE + 24 - werte_hoehe);
                g.drawString("p außerhalb des Vertrauensbereiches", Y_NULL + 350, X_GROESSE + 63);
            } else {
                g.setColor(new Color(0, 206, 220));
                g.drawLine(Y_NULL + hilf_oben, X_GROESSE + 23 - werte_hoehe, Y_NULL + hilf_unten, X_GROESSE + 23 - werte_hoehe);
                g.drawLine(Y_NULL + hilf_oben, X_GROESSE + 24 - werte_hoehe, Y_NULL + hilf_unten, X_GROESSE + 24 - werte_hoehe);
            }



            /* Werte für die Berechnung der Sachstandschätzung */
            int x = skalierung.get_x2(); // Anzahl der gefundenen großen Zahlen
            // x/n uses the same 0-to-1 scale; the blue two-pixel marker from offset 22 to 28 spans
            // both bars of the row.
            hilf = (skalierung.get_x_div_n_2() * span);
            int x_n = new Double(hilf).intValue(); //x/n
            int n = eingabeparameter.get_anzahl_n(); //n

            g.setColor(Color.blue);
            g.drawLine(Y_NULL + x_n, X_GROESSE + 22 - werte_hoehe, Y_NULL + x_n, X_GROESSE + 28 - werte_hoehe);
            g.drawLine(Y_NULL + x_n + 1, X_GROESSE + 22 - werte_hoehe, Y_NULL + x_n + 1, X_GROESSE + 28 - werte_hoehe);


            /* Werte für Datenerfassung */

            Double dnehmer = new Double(x);
            Double dteiler = new Double(n);
            // The division is on Double values, so an n of zero gives infinity or NaN here rather
            // than an exception.
            Double quotient = dnehmer / dteiler;

            werte_x.add(x);
            werte_x_n.add(quotient);

        }


        /* Beschriftungen der Farben */

        g.setColor(new Color(138, 43, 226));
        // Legend colours match the 95% and 99% bars; the red message shares this baseline further
        // right, at Y_NULL + 350.
        g.drawLine(Y_NULL - 20, X_GROESSE + 58, Y_NULL - 15, X_GROESSE + 58);
        g.drawLine(Y_NULL - 20, X_GROESSE + 59, Y_NULL - 15, X_GROESSE + 59);
        g.drawString("95%-Vertrauensbereiche", Y_NULL - 10, X_GROESSE + 63);


        g.setColor(new Color(0, 206, 220));
        g.drawLine(Y_NULL + 140, X_GROESSE + 58, Y_NULL + 145, X_GROESSE + 58);
        g.drawLine(Y_NULL + 140, X_GROESSE + 59, Y_NULL + 145, X_GROESSE + 59);
        g.drawString("99%-Vertrauensbereiche", Y_NULL + 150, X_GROESSE + 63);


        int j = 1;

        // Points go from the last row to the first, so listener point j matches the axis label: j
        // = 1 is row 49, the top row. Values are rebuilt from their string forms, x as int and x/n
        // as double.
        for (int i = 49; i >= 0; i--) {
            wertelistener.addpoints(j, Integer.parseInt(werte_x.get(i).toString()), Double.parseDouble(werte_x_n.get(i).toString()));
            j++;

        }

        // After this, later paints show this chart until changer is set again, so one set of 50
        // rows is drawn each time the flag is set.
        changer = false;

    }


    /**
     * Replaces any earlier listener; being static, it is shared by every instance of the panel.
     */
    public static void addNeueKoordinatenwerteListener(WerteListener listener) {
        wertelistener = listener;
    }

}
