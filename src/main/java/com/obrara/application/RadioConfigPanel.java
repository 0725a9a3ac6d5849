package com.obrara.application;

import javax.swing.JPanel;

/**
 * <p>Title: Radio Config Panel</p>
 * <p>Description: The configuration panel of one radio, kept by its RadioNode.</p>
 */
public class RadioConfigPanel extends JPanel {
  private int id;

  /**
   * Holds the ID of the radio whose configuration this panel shows.
   */
  public RadioConfigPanel(int id) {
    this.id = id;
  }
}
