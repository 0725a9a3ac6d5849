/*
 * Draws a signal value in red when it is at or below the threshold and in black otherwise.
 */
package com.obrara.application;

import java.awt.Color;

import javax.swing.table.DefaultTableCellRenderer;

public class SignalTableCellRenderer extends DefaultTableCellRenderer {
  public String signal_threshold = "50";
  public SignalTableCellRenderer() {
    super();
  }

  public void setValue(Object value) {
    boolean weak;
    // compare numerically when possible; non-numeric values such as "N/A" keep the text comparison
    try {
      // For example, "45" and "50" are drawn red, and "51" is drawn black.
      weak = Integer.parseInt(((String)value).trim()) <= Integer.parseInt(signal_threshold.trim());
    } catch (NumberFormatException e) {
      // A value that is not a number is compared as text instead. "N/A" sorts after "50" because
      // 'N' comes after '5', so it is drawn black.
      weak = (((String)value).compareTo(signal_threshold) <= 0) && (((String)value).compareTo("100") != 0);
    }
    if (weak)
      this.setForeground(Color.RED);
    else
      this.setForeground(Color.black);

    setText(value.toString());
  }

}
