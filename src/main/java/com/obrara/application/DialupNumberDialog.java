/*
 * A dialog with a "Number to Dial" text field and Dial and Cancel buttons. The caller builds it,
 * shows it, and after it is hidden reads getStatus and getDialupNumber. Dial stores DIAL and
 * copies the field's text into the number. Cancel stores CANCEL and leaves the number as it was.
 * The number passed to the constructor is kept in a field but is not put into the text field.
 */
package com.obrara.application;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *
 * <p>Title: Dialup Number Dialog</p>
 * <p>Description: Displays a dialog for selecting the Dialup number to dial.
 * </p>
 */
public class DialupNumberDialog extends JDialog {

    /**
     * Status codes returned by getStatus.
     */
    public static final int CANCEL = 0;
    public static final int DIAL = 1;

    JPanel panel1 = new JPanel();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton jButton_Dial = new JButton();
    JButton jButton_Cancel = new JButton();
    BorderLayout borderLayout1 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    private String dialupNumber = "";

    /**
     * Starts as CANCEL, so a dialog closed from its window frame, without either button, still
     * reports CANCEL.
     */
    private int status = CANCEL;

    /**
     * Displays a dialog for manually entering a dialup number to dial.
     *
     * @param frame ParentFrame - frame to display dialog over
     * @param title String - Title of the dialog
     */
    public DialupNumberDialog(Frame frame, String title, boolean modal, String dialupNumber) {
        super(frame, title, modal);
        this.dialupNumber = dialupNumber;
        setSize(275, 150);
        // Any exception while building the components is printed and swallowed, so the dialog
        // still exists, possibly only partly laid out.
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Displays a dialup dialog with no parent frame and no dialup number.
     */
    public DialupNumberDialog() {
        // No parent frame, non-modal, empty title and empty number.
        this(null, "", false, "");
    }

    /**
     * Builds the layout: the buttons sit in a flow panel at the south, and the label and field sit
     * in a grid-bag panel at the centre, in row 0, columns 0 and 1.
     */
    void jbInit() throws Exception {
        panel1.setLayout(borderLayout1);
        jButton_Dial.setText("Dial");
        jButton_Dial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Dial_actionPerformed(e);
            }
        });
        jButton_Cancel.setText("Cancel");
        jButton_Cancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Cancel_actionPerformed(e);
            }
        });
        jPanel2.setLayout(gridBagLayout1);
        jLabel1.setFont(new java.awt.Font("Dialog", 1, 12));
        jLabel1.setToolTipText("");
        jLabel1.setText("Number to Dial:");
        // With fill NONE the grid bag uses the preferred size and falls back to the minimum when
        // space is short, so both are set to keep the field 90 by 21 pixels.
        jTextField1.setMinimumSize(new Dimension(90, 21));
        jTextField1.setPreferredSize(new Dimension(90, 21));
        this.getContentPane().add(panel1);
        panel1.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(jButton_Dial, null);
        jPanel1.add(jButton_Cancel, null);
        panel1.add(jPanel2, BorderLayout.CENTER);
        // Zero weights keep both cells at their own size, centred in the panel.
        jPanel2.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jTextField1,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Changes only the value that getDialupNumber returns; the text field is not updated.
     */
    public void setDialupNumber(String number) {
        dialupNumber = number;
    }

    public String getDialupNumber() {
        return dialupNumber;
    }

    void jButton_Dial_actionPerformed(ActionEvent e) {
        status = DIAL;
        // The text is read when Dial is pressed and replaces any earlier number, even when the
        // field is empty.
        dialupNumber = jTextField1.getText();
        // For a modal dialog, hiding it lets the caller's show call return so the caller can read
        // the status.
        this.hide();
    }

    void jButton_Cancel_actionPerformed(ActionEvent e) {
        // The stored number is left unchanged.
        status = CANCEL;
        this.hide();
    }

    public int getStatus() {
        return status;
    }
}
