package com.obrara.application;

import java.awt.Color;

import javax.swing.table.DefaultTableCellRenderer;

public class DecodeTableCellRenderer extends DefaultTableCellRenderer {

  /**
   * Compared as text, not as a number.
   */
  public String decode_threashold;
  public DecodeTableCellRenderer()
  {
    decode_threashold="75";
  }

  public void setValue(Object value)
  {

     // Red when the value sorts at or below the threshold as a string, except exactly "100". For
     // example, "50" is red and "80" is black.
     if( ( ((String)value).compareTo(decode_threashold) <= 0 ) && ((((String)value).compareTo("100") !=  0)) )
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
