/*
 * Draws a millisecond timestamp as a clock time, in red when it is older than the interval and in
 * black otherwise.
 */
package com.obrara.application;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/**
 *
 * <p>Title: Last time cell renderer</p>
 * <p>Description: How the last time is displayed in the cell.</p>
 */
public class LastTimeTableCellRenderer extends DefaultTableCellRenderer {
  public long interval;
  public LastTimeTableCellRenderer(long interval) {
    this.interval=interval;

  }

  public void setValue(Object value) {
    // With an interval of 30000 ms, a value 45000 ms in the past is drawn red and one 10000 ms in
    // the past is drawn black.
    if (System.currentTimeMillis()-(Long)value > interval)
      this.setForeground(Color.RED);
    else
      this.setForeground(Color.black);
    // Uses a 12-hour clock with AM or PM, for example 3:07:09 PM.
    SimpleDateFormat df = new SimpleDateFormat("h:mm:ss a");
    setText(df.format(new Date(((Long)value).longValue() )));
  }

  /**
   * Takes effect at the next cell that is drawn.
   */
  public void setInterval(long interval) {
    this.interval=interval;
  }

}
