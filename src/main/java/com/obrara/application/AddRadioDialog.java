/*
 * Asks for a radio ID in a fixed-size dialog whose confirm button reads Add or Remove, depending
 * on the mode given to the constructor. The confirm handler calls validateRadioID, which shows an
 * error box and returns false on a bad entry, so the dialog stays open. On success the handler
 * stores the text in radioID and hides the dialog. Cancel sets radioID to null and hides it, so a
 * caller reads getRadioID after the dialog closes and treats null as cancelled.
 */
package com.obrara.application;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddRadioDialog extends JDialog
{
  /**
   * Mode codes for the constructor; jbInit reads them only to label the confirm button.
   */
  public static final int ADD = 1;
  public static final int REMOVE = 2;

  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JPanel jPanel3 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();

  /**
   * Stays null until an entry passes validation, and Cancel sets it back to null.
   */
  String radioID = null;

  int mode = ADD;

  public AddRadioDialog(JFrame parent, String title, int mode,
    boolean modal)
  {
    super(parent, title, modal);
    // The mode must be stored before jbInit runs, because jbInit reads it to choose the button
    // label.
    this.mode = mode;
    setSize(275, 150);

    try
    {
      this.jbInit();
    }
    catch (Exception e)
    {
      // Errors raised while building the layout are only printed, so the constructor still returns
      // normally.
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    jPanel1.setLayout(borderLayout1);

    // A mode other than ADD or REMOVE leaves the confirm button without text.
    if( mode == ADD )
    {
      jButton1.setText("Add");
    }
    if( mode == REMOVE )
    {
      jButton1.setText("Remove");
    }

    jButton1.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jButton1_actionPerformed(e);
      }
    });
    jButton2.setText("Cancel");
    jButton2.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jButton2_actionPerformed(e);
      }
    });
    jPanel3.setLayout(gridBagLayout1);
    jLabel1.setText("Enter Radio ID (7 Digits):");
    jTextField1.setToolTipText("");
    this.setResizable(false);
    this.getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jButton1, null);
    jPanel2.add(jButton2, null);
    jPanel1.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.NONE,
      new Insets(0, 0, 0, 0), 0, 0));
    // The field spans three grid columns to the right of the label, and the internal padding of
    // 109 pixels widens it beyond its preferred width.
    jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 3, 1,
      0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
      new Insets(0, 0, 0, 0), 109, 0));
  }

  void jButton1_actionPerformed(ActionEvent e)
  {
    // When validation fails, validateRadioID has already shown its message, and radioID and the
    // dialog are left unchanged.
    if( validateRadioID(jTextField1.getText()) )
    {
      radioID = jTextField1.getText();
      hide();
    }
  }

  void jButton2_actionPerformed(ActionEvent e)
  {
    radioID = null;
    hide();
  }

  public String getRadioID()
  {
    return radioID;
  }

  /**
   * Runs three checks in order: the length is exactly 7, the text parses as a long, and it has no
   * leading sign. For example, "0012345" passes, "123456" fails the length check and "12a4567"
   * fails parsing.
   */
  private boolean validateRadioID(String id)
  {
    if( id.length() != 7 )
    {
      JOptionPane.showMessageDialog(this,
        "Radio ID must be a 7 digit number.", "Bad Radio ID",
        JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try
    {
      Long.parseLong(id);
    }
    catch(NumberFormatException nfe)
    {
      JOptionPane.showMessageDialog(this,
         "Radio ID must be a 7 digit number.",
         "Invalid Character in Radio ID",
         JOptionPane.ERROR_MESSAGE);
      return false;
    }

    // parseLong accepts a leading sign, so "-123456" and "+123456" pass the first two checks and
    // are rejected here.
    if( id.charAt(0) == '-' || id.charAt(0) == '+')
    {
       JOptionPane.showMessageDialog(this,
       "Radio ID must be a 7 digit number.",
       "Invalid Character in Radio ID",
       JOptionPane.ERROR_MESSAGE);

       return false;
    }
    return true;
  }
}
