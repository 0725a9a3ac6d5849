package com.obrara.application;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Starts the Obrara RF Diagnostics Utility: creates the main frame, centres it on the screen and
 * shows it.
 */
public class DiagApplication {

  public DiagApplication() {
    DiagMainFrame frame = new DiagMainFrame();
    frame.validate();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    // validate() first so getSize() returns the laid-out size; an 800-wide frame on a 1280-wide
    // screen goes to x = 240.
    frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);
  }

  public static void main(String[] args) {
    new DiagApplication();
  }
}
