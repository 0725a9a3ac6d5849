/*
 * A Swing table model that shows one row per radio node held in a shared map, with 15 fixed
 * columns each carrying a title, width, alignment and cell renderer. setDefaultData copies the
 * map's values into an array, sorts it and tells listening tables to redraw. getValueAt maps each
 * column index to one RadioNode getter, and the column's renderer then decides how that value
 * looks. The table has no rows until setDefaultData has been called at least once.
 */
package com.obrara.application;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 *
 * <p>Title: Diagnostics Table Data</p>
 * <p>Description: Contains the data displayed in the table.</p>
 */
public class DiagnosticsTableData extends AbstractTableModel {


  /**
   * The array size fixes getColumnCount, so each index here must match its case in getValueAt's
   * switch.
   */
  public ColumnData[] columns = new ColumnData[15];
  /**
   * Stays null until setDefaultData runs. It is a copy of the map's values, so nodes added to the
   * map later only appear after the next reload.
   */
  public RadioNode[] dataArray;
  protected long interval;
  /**
   * Keys are ignored and each value is cast to RadioNode when the rows are loaded.
   */
  public Map resultsMap;

  public DiagnosticsTableData(long interval, Map resultsMap) {
    this.interval = interval;
    this.resultsMap = resultsMap;
    columns[0] = new ColumnData("Radio ID", 50, JLabel.LEFT, new DefaultTableCellRenderer());
    columns[1] = new ColumnData("Mode", 35, JLabel.LEFT, new ModemModeTableCellRenderer());
    columns[2] = new ColumnData("Sig", 30, JLabel.LEFT, new SignalTableCellRenderer());
    columns[3] = new ColumnData("Noise", 30, JLabel.LEFT, new DefaultTableCellRenderer());
    columns[4] = new ColumnData("R1 ID", 50, JLabel.LEFT, new DefaultTableCellRenderer());
    columns[5] = new ColumnData("R1 Sig", 30, JLabel.LEFT, new SignalTableCellRenderer());
    columns[6] = new ColumnData("R2 ID", 50, JLabel.LEFT, new DefaultTableCellRenderer());
    columns[7] = new ColumnData("R2 Sig", 30, JLabel.LEFT, new SignalTableCellRenderer());
    columns[8] = new ColumnData("R3 ID", 50, JLabel.LEFT, new DefaultTableCellRenderer());
    columns[9] = new ColumnData("R3 Sig", 30, JLabel.LEFT, new SignalTableCellRenderer());
    columns[10] = new ColumnData("Temp(C)", 50, JLabel.LEFT, new VoltageTemperatureTableCellRenderer());
    columns[11] = new ColumnData("Vin(V)", 25, JLabel.LEFT, new VoltageTemperatureTableCellRenderer());
    columns[12] = new ColumnData("Decode(%)", 55, JLabel.LEFT, new DecodeTableCellRenderer());
    columns[13] = new ColumnData("# Disc", 25, JLabel.LEFT, new DefaultTableCellRenderer());
    // This renderer gets the same interval, so a last response older than it is drawn in red.
    columns[14] = new ColumnData("Last Resp", 60, JLabel.LEFT, new LastTimeTableCellRenderer(interval));

  }

  /**
   * Loads the default data set.
   */
  public void setDefaultData() {
    dataArray = new RadioNode[resultsMap.size()];
    Iterator iter = resultsMap.entrySet().iterator();
    int rowcount=0;
    while (iter.hasNext()) {
      // A value that is not a RadioNode makes this cast throw ClassCastException.
      dataArray[rowcount++] = (RadioNode)((Map.Entry)iter.next()).getValue();
    }
    // The comparator puts master nodes first and then orders by ascending ID, so IDs 12 (slave), 3
    // (master) and 7 (repeater) come out as 3, 7, 12.
    Arrays.sort(dataArray,new RadioTableDataArrayComparator());
    // Fired after the array is replaced, so the table asks again for the row count and every cell.
    this.fireTableDataChanged();
  }

  public int getRowCount() {
    // Returns zero before the first load.
    return dataArray == null ? 0 : dataArray.length;
  }

  public int getColumnCount() {
    return columns.length;
  }

  public String getColumnName(int column) {
    return columns[column].title;
  }

  public boolean isCellEditable(int nRow, int nCol) {
    return false;
  }

  public Object getValueAt(int nRow, int nCol) {
    // An out-of-range row gives an empty cell instead of throwing.
    if (nRow < 0 || nRow >= getRowCount())
      return "";

    RadioNode row = dataArray[nRow];

    switch (nCol) {
      case 0: return new Integer(row.getID());
      case 1: return row.getModeForTableView();
      case 2: return row.getSignal();
      case 3: return row.getNoise();
      // Repeater slots are 1-based. A node with fewer repeaters than the slot number gets "0" for
      // the ID and "N/A" for the signal.
      case 4: return row.getRepeaterIDAt(1);
      case 5: return row.getRepeaterSignalAt(1);
      case 6: return row.getRepeaterIDAt(2);
      case 7: return row.getRepeaterSignalAt(2);
      case 8: return row.getRepeaterIDAt(3);
      case 9: return row.getRepeaterSignalAt(3);
      case 10: return row.getTemp();
      case 11: return row.getVoltage();
      case 12: return row.getDecodeSuccess();
      case 13: return row.getNumDisconnects();
      case 14: return row.getLastPing();
      default: return "";
    }
  }
}
