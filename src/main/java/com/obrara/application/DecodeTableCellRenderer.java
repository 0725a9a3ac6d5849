package com.obrara.application;

import java.awt.Color;

import javax.swing.table.DefaultTableCellRenderer;

public class DecodeTableCellRenderer extends DefaultTableCellRenderer {

  /**
   * Compared as a number when the value is one, else as text.
   */
  public String decode_threshold;
  public DecodeTableCellRenderer()
  {
    decode_threshold="75";
  }

  public void setValue(Object value)
  {

     boolean low;
     // compare numerically when possible; non-numeric values such as "N/A" keep the text comparison
     try {
       // Values at or below the threshold, e.g. "9" or "75", show red; "80" and "100" show black.
       low = Integer.parseInt(((String)value).trim()) <= Integer.parseInt(decode_threshold.trim());
     } catch (NumberFormatException e) {
       // For non-numeric text, e.g. "N/A", the result follows string ordering, where "N/A" sorts
       // above "75"; "100" is excluded explicitly.
       low = ( ((String)value).compareTo(decode_threshold) <= 0 ) && ((((String)value).compareTo("100") !=  0));
     }
     if( low )
     {
       setForeground(Color.RED);
     }
     else
     {
       setForeground(Color.black);
     }
     setText(value.toString());
  }
}
