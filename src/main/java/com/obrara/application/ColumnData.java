/*
 * Holds one table column's title, width, alignment and cell renderer in public fields, which the
 * constructor sets.
 */
package com.obrara.application;

import javax.swing.table.DefaultTableCellRenderer;

public class ColumnData
{
  public String title;
  public int width;
  public int alignment;
  public DefaultTableCellRenderer renderer;

  public ColumnData(String title, int width, int alignment, DefaultTableCellRenderer renderer)
  {
    this.title = title;
    this.width = width;
    this.renderer = renderer;
    this.alignment = alignment;
  }
}
