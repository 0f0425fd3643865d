/*
 * Wertetabelle fuer die Darstellung "50 Stichprobenergebnisse und Vertrauensbereiche": zeigt je
 * Stichprobe eine Zeile mit Nr., x und x/n. Sie meldet sich bei der Erzeugung selbst als
 * WerteListener bei MainBinom_50Sim an, das sie bei jeder Zeichnung leert und neu fuellt.
 */
import java.text.DecimalFormat;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class Wertetabelle extends JPanel implements WerteListener {

	DecimalFormat df4 = new DecimalFormat("0.0000");

	private DefaultTableModel werte = new DefaultTableModel(new Object[] {"Nr.", "x", "x/n"}, 0);
	private JTable tabelle = new JTable(werte);

	public Wertetabelle() {
		setLayout(null);
		// Werte nur anzeigen, nicht bearbeiten
		tabelle.setDefaultEditor(Object.class, null);
		// Spalte x/n breiter als Nr. und x
		tabelle.getColumnModel().getColumn(0).setPreferredWidth(45);
		tabelle.getColumnModel().getColumn(2).setPreferredWidth(120);
		JScrollPane scrollbereich = new JScrollPane(tabelle);
		// sichtbarer Teil der Seitenleiste (125 Pixel breit), Rest der Liste ueber Bildlauf
		scrollbereich.setBounds(0, 0, 125, 440);
		add(scrollbereich);
		MainBinom_50Sim.addNeueKoordinatenwerteListener(this);
	}

	public void removeAllPoints() {
		werte.setRowCount(0);
	}

	public void addpoints(int j, int x, double x_n) {
		werte.addRow(new Object[] {j, x, df4.format(x_n)});
	}
}
