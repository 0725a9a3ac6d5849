/*
 * Builds the About dialog, which shows the product name and a build number above an OK button that
 * disposes it. The constructor stores the build string before calling jbInit, because jbInit reads
 * it into the build label. It then packs the dialog to its content size. A failure while laying
 * out is printed rather than thrown, so the caller still gets a dialog object.
 */
package com.obrara.application;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * <p>Title: About Box</p>
 * <p>Description: Shows the name of the utility and its build number.</p>
 */
public class DiagMainFrame_AboutBox extends JDialog {

  JPanel panel1 = new JPanel();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  GridLayout gridLayout1 = new GridLayout(2, 1);
  JLabel jLabel_Product = new JLabel();
  JLabel jLabel_Build = new JLabel();
  JButton jButton_OK = new JButton();
  String build;

  public DiagMainFrame_AboutBox(Frame parent, String build) {
    super(parent, "About");
    // Must be set before jbInit runs; otherwise the label would read "Build null".
    this.build = build;
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    panel1.setLayout(borderLayout1);
    // Two rows in one column: product name above build number.
    jPanel1.setLayout(gridLayout1);
    // The empty border keeps the labels 10 pixels from the top and bottom edges and 20 from the
    // sides.
    jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
    jLabel_Product.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel_Product.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel_Product.setText("Obrara RF Diagnostics Utility");
    jLabel_Build.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel_Build.setText("Build " + build);
    jButton_OK.setText("OK");
    jButton_OK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_OK_actionPerformed(e);
      }
    });
    // Fixed size, so the dialog stays at the size pack() computed from its labels.
    setResizable(false);
    this.getContentPane().add(panel1);
    panel1.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jLabel_Product, null);
    jPanel1.add(jLabel_Build, null);
    panel1.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jButton_OK, null);
  }

  /**
   * Closes and disposes the dialog, which ends the About test's helper thread.
   */
  void jButton_OK_actionPerformed(ActionEvent e) {
    dispose();
  }
}
