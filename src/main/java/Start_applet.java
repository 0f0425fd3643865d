/*
 * Shows a start page for the applet: a null-layout content pane with a background colour and a
 * single button with a logo loaded from the classpath. init constructs one BinomVert up front and
 * does not keep it. Each click on the button creates a fresh BinomVert and calls main1 with this
 * applet.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Diese Klasse dient zum starten des Binomial Applets.
 * @see BinomVert
 */
public class Start_applet extends JApplet {
	private BinomVert binomvert;
	private JButton buttonStart;
	private Adapter adapter = new Adapter();
	private Color bgcolor;
	private JApplet applet=null;
	private static ImageIcon iconLogo = null;
	@Override
	public void init() {
		applet = this;
		bgcolor= new Color(235,238,247);
		// The null layout is why the button is placed with setBounds below.
		getContentPane().setLayout(null);
		getContentPane().setBackground(bgcolor);
		
		new BinomVert();
		try {
			iconLogo = new ImageIcon(ImageIO.read(Start_applet.class.getResourceAsStream("/images/applet_logo_klein.jpg")));
		} catch (IOException e) {
			// If reading fails, the stack trace is printed and the button is created with a null
			// icon.
			e.printStackTrace();
		}
		buttonStart = new JButton("Applet starten",iconLogo);
		buttonStart.setBackground(bgcolor);
		buttonStart.setFont(new Font("SansSerif", Font.BOLD, 14));
		buttonStart.setHorizontalAlignment(SwingConstants.LEFT);
		buttonStart.setIconTextGap(20);
		buttonStart.addActionListener(adapter);
		buttonStart.setBounds(10, 10, 250, 100);
		getContentPane().add(buttonStart);
	}
	class Adapter extends WindowAdapter implements ActionListener{
		public void windowClosing(WindowEvent e) {
			
		}
		public void actionPerformed(ActionEvent e) {
			if(e.getSource()==buttonStart){
				binomvert = new BinomVert();
				try {
					// An IOException from main1 is caught and its stack trace printed.
					binomvert.main1(applet);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}
}
