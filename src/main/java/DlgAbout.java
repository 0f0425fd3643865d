/*
 * Shows a non-modal info dialog with the program title and credit lines, owned by this frame and
 * centred on the screen. showInfoDlg places every component at fixed pixel positions, because the
 * content pane has no layout manager. DialogListener shows the dialog again each time it loses
 * activation. The close button's Adapter, like closing through the title bar, stops this by setting
 * the shared closing flag before the dialog is hidden.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Fenster mit Infos zum Programm
 */

public class DlgAbout extends JFrame {
    private JDialog dlgAbout;
    private Adapter adapter = new Adapter();
    /**
     * Written by Adapter and windowClosing and read by DialogListener; no shown code resets it, so
     * after the first close, deactivation no longer brings the dialog back.
     */
    private boolean closing = false;
    private Font f_big = new Font("Dialog",Font.PLAIN,12);

    public DlgAbout() {
        // Passing false makes the dialog non-modal, so other windows stay usable while it is open.
        dlgAbout = new JDialog(this, "Info", false);
        // With a null layout every component needs setBounds, as showInfoDlg does for each one.
        dlgAbout.getContentPane().setLayout(null);
        dlgAbout.getContentPane().setBackground(SystemColor.control);
    }

    public void showInfoDlg() {
        JLabel label0 = new JLabel();
        label0.setBounds(12, 45, 75, 54);
        dlgAbout.getContentPane().add(label0);
        
        JLabel titel = new JLabel();
        JLabel unter_titel = new JLabel();
        JLabel orga = new JLabel();
        JLabel orga1 = new JLabel();

        titel.setText("Vertrauensbereich f\u00FCr Anteile");
        titel.setFont(f_big);
        titel.setBounds(90, 40, 320, 15);
        dlgAbout.getContentPane().add(titel);
        
        unter_titel.setText("(Binomialverteilung)");
        unter_titel.setFont(f_big);
        unter_titel.setBounds(115, 55, 320, 15);
        dlgAbout.getContentPane().add(unter_titel);
        
        orga.setText("Studienarbeit - Max Mustermann");
        orga.setFont(f_big);
        orga.setBounds(90, 80, 320, 15);
        dlgAbout.getContentPane().add(orga);
        
        orga1.setText("Hochschule Musterstadt - Informatik (WS 07/08)");
        orga1.setFont(f_big);
        orga1.setBounds(115, 95, 320, 15);
        dlgAbout.getContentPane().add(orga1);
              
        JButton ok = new JButton();
        ok.setText("Schlie\u00DFen");        
        // The mnemonic lets the S key together with the look-and-feel modifier (usually Alt) press
        // the button.
        ok.setMnemonic(KeyEvent.VK_S);
        ok.setBackground(SystemColor.control);
        ok.setFont(f_big);
        ok.addActionListener(adapter);
        ok.setBounds(130, 140, 100, 25);        
        ok.setToolTipText("<html>Klicken Sie hier,<br>um das Dialogfenster zu schlie\u00DFen.</html>");
        dlgAbout.getContentPane().add(ok);
                
        dlgAbout.setSize(360, 250);
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centring needs the size set just before: a 1920x1080 screen and a 360x250 dialog put the
        // origin at (780, 415).
        dlgAbout.setLocation((screenSize.width - dlgAbout.getSize().width) / 2,
        (screenSize.height - dlgAbout.getSize().height) / 2);
        dlgAbout.setVisible(true);
        dlgAbout.addWindowListener(new DialogListener());
        dlgAbout.repaint();
    }
   
    class DialogListener extends WindowAdapter {
        /**
         * Reacts to every loss of activation, e.g. a click into another window, by showing the
         * dialog again unless closing is set.
         */
        public void windowDeactivated(WindowEvent e) {
            if (!closing)
                dlgAbout.setVisible(true);
        }

        // Runs before the dialog hides itself on a title-bar close.
        public void windowClosing(WindowEvent e) {
            closing = true;
        }
    }
    
    class Adapter implements ActionListener  {
        public void actionPerformed(ActionEvent e) {
            // The flag is set before hiding, because hiding can deactivate the dialog and the
            // listener would otherwise show it again.
            closing = true;
            dlgAbout.setVisible(false);
        }
    }
      
}
