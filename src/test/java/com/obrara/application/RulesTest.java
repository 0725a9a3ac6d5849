/*
 * Checks the rules the frame applies to single packets and values, feeding hand-built F0 and F8
 * packets straight to newF0Packet and newF8Packet with no connection. f0 and f8 build packets
 * through DiagnosticParserTest.packet, with the radio ID split into three bytes; f8 also places
 * repeater IDs after a fixed head. Other tests cover the Add Slave ID check, the table's sort
 * order and the colours of the signal and decode renderers.
 */
package com.obrara.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.obrara.utility.diagnostics.DiagnosticParserTest.packet;

import java.awt.Color;
import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import com.obrara.utility.diagnostics.F0Event;
import com.obrara.utility.diagnostics.F8Event;

/**
 * The rules the window's jobs rest on: the radio ID filter, tree nesting, the Add Slave check,
 * the table order and the table colours.
 */
public class RulesTest {

  /**
   * The ID goes in high byte first, so 9100002 becomes 138, 218, 226 (138 × 65536 + 218 × 256 +
   * 226).
   */
  static F0Event f0(int id) throws Exception {
    return new F0Event("test", packet(0xF0, id >> 16 & 0xFF, id >> 8 & 0xFF, id & 0xFF, 1, 0, 10, 40,
        0, 0, 130, 112, 14));
  }

  /** A slave's F8 reply at the mode address; the repeaters are listed nearest first. */
  static F8Event f8(int id, int mode, int... repeaters) throws Exception {
    // The head fills the first 18 entries, and each repeater has a 6-entry slot whose first three
    // hold its ID; with two repeaters the array is 32 long and the IDs sit at 18–20 and 24–26.
    int[] p = new int[20 + 6 * repeaters.length];
    // Entry 7 holds the repeater count.
    int[] head = { 0xF8, 0x0D, 0x80, 0, id >> 16 & 0xFF, id >> 8 & 0xFF, id & 0xFF, repeaters.length,
        200, 90, 40, 0, 140, 130, 112, 0, mode, 14 };
    System.arraycopy(head, 0, p, 0, head.length);
    for (int i = 0; i < repeaters.length; i++) {
      p[18 + 6 * i] = repeaters[i] >> 16 & 0xFF;
      p[19 + 6 * i] = repeaters[i] >> 8 & 0xFF;
      p[20 + 6 * i] = repeaters[i] & 0xFF;
    }
    return new F8Event("test", packet(p));
  }

  static int id(DefaultMutableTreeNode node) {
    return ((RadioNode) node.getUserObject()).getID();
  }

  @Test
  public void onlySevenDigitIdsStartingWith9Or2AreTaken() throws Exception {
    DiagMainFrame f = new DiagMainFrame();
    // 912345 has six digits, 3123456 starts with 3 and 1234567 with 1, so none of them is taken.
    f.newF0Packet(f0(912345));
    f.newF0Packet(f0(3123456));
    f.newF8Packet(f8(1234567, 3));
    assertEquals(0, f.resultsMap.size());
    // A 2-prefixed master and a 9-prefixed slave are both taken.
    f.newF0Packet(f0(2000001));
    f.newF8Packet(f8(9100002, 3));
    assertEquals(2, f.resultsMap.size());
    f.dispose();
  }

  @Test
  public void newSlaveNestsUnderItsRepeatersCreatingMissingOnes() throws Exception {
    DiagMainFrame f = new DiagMainFrame();
    // Both slaves list 9100011 as the nearest repeater and 9100012 beyond it: the far one hangs
    // off the root, the near one below it holds both slaves, and each repeater is created once and
    // polled under its own ID.
    f.newF8Packet(f8(9100010, 3, 9100011, 9100012));
    f.newF8Packet(f8(9100013, 3, 9100011, 9100012));
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) f.jTree1.getModel().getRoot();
    assertEquals(1, root.getChildCount());
    DefaultMutableTreeNode far = (DefaultMutableTreeNode) root.getChildAt(0);
    DefaultMutableTreeNode near = (DefaultMutableTreeNode) far.getChildAt(0);
    assertEquals(9100012, id(far));
    assertEquals(9100011, id(near));
    assertEquals(2, near.getChildCount());
    assertEquals(RadioNode.MODE_REPEATER, ((RadioNode) near.getUserObject()).getMode());
    assertEquals("9100012", f.pollMap.get("9100012"));
    f.dispose();
  }

  @Test
  public void addSlaveRefusesWrongLengthNonDigitAndMinus() throws Exception {
    AddRadioDialog d = new AddRadioDialog(null, "Add Slave Radio", AddRadioDialog.ADD, true);
    // Six digits, a letter and a leading minus each bring up their own error dialog and leave no
    // ID.
    String[][] cases = { { "123456", "Bad Radio ID" }, { "91a0002", "Invalid Character in Radio ID" },
        { "-100002", "Invalid Character in Radio ID" } };
    for (int i = 0; i < cases.length; i++) {
      d.jTextField1.setText(cases[i][0]);
      Thread t = Gui.type(cases[i][1], "OK");
      // Calls the button handler directly; the error dialog is modal, so a helper answers it.
      d.jButton1_actionPerformed(null);
      Gui.join(t);
      assertNull(d.getRadioID());
    }
    d.jTextField1.setText("9100002");
    d.jButton1_actionPerformed(null);
    assertEquals("9100002", d.getRadioID());
  }

  @Test
  public void tableSortsMasterFirstThenAscendingId() throws Exception {
    // The master from f0 sorts first even with the highest ID, and the rest follow by ascending
    // ID, so 2100002 comes before 9100003.
    RadioNode[] rows = { new RadioNode(f8(9100003, 3)), new RadioNode(f0(9100009)), new RadioNode(f8(2100002, 7)) };
    Arrays.sort(rows, new RadioTableDataArrayComparator());
    assertEquals(9100009, rows[0].getID());
    assertEquals(2100002, rows[1].getID());
    assertEquals(9100003, rows[2].getID());
  }

  static Color colour(DefaultTableCellRenderer r, Object value) {
    // A fresh JTable gives the renderer a table to work with; only the foreground colour is read.
    return r.getTableCellRendererComponent(new JTable(), value, false, false, 0, 0).getForeground();
  }

  @Test
  public void weakSignalAndLowDecodeShowRed() {
    SignalTableCellRenderer signal = new SignalTableCellRenderer();
    // Signal values of 50 and below show red and 51 shows black; decode 75 and below shows red and
    // 80 black; N/A stays black in both.
    assertEquals(Color.RED, colour(signal, "50"));
    assertEquals(Color.RED, colour(signal, "9"));
    assertEquals(Color.black, colour(signal, "51"));
    assertEquals(Color.black, colour(signal, "N/A"));
    DecodeTableCellRenderer decode = new DecodeTableCellRenderer();
    assertEquals(Color.RED, colour(decode, "9"));
    assertEquals(Color.RED, colour(decode, "75"));
    assertEquals(Color.black, colour(decode, "80"));
    assertEquals(Color.black, colour(decode, "100"));
    assertEquals(Color.black, colour(decode, "N/A"));
  }
}
