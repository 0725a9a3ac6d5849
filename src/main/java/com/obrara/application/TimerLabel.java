package com.obrara.application;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Label that shows the current system time, refreshed about once per second; the owning thread
 * stops when it is interrupted.
 */
public class TimerLabel extends JLabel implements Runnable {
  public void run() {
    while (true) {
      SimpleDateFormat df = new SimpleDateFormat("h:mm:ss a");

      try {
        Thread.sleep(1000);
      }
      catch (InterruptedException ie) { return; }
      // The first update appears one second after start, so the label stays blank until then.
      // The text is set on the event thread, as for any Swing component on screen.
      final String time = "System Time: " + df.format(new Date());
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          setText(time);
        }
      });
    }
  }
}
