/*
 * Draws the mode codes "3" and "7" as Slave and Repeater; any other string, such as "Master" or
 * "99", is shown unchanged.
 */
package com.obrara.application;

import javax.swing.table.DefaultTableCellRenderer;

public class ModemModeTableCellRenderer extends DefaultTableCellRenderer {
  public void setValue(Object value) {
    if (((String)value).equals("3")) {
      setText("Slave");
    } else if (((String)value).equals("7")) {
      setText("Repeater");
    } else {
      setText((String)value);
    }
  }
}
