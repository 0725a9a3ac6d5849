/*
 * Drives a DiagMainFrame in-process with no radio connection and checks what the window does on
 * its own: start-up layout and config file, the serial port menu, the connection mode and poll
 * rate menus, opening and saving configs, exit with unsaved changes, and the About box. Each test
 * builds its own frame in f, and close() disposes it afterwards. A modal dialog is answered by a
 * Gui helper thread started before the click that opens it, then joined, because that click does
 * not return until the dialog closes.
 */
package com.obrara.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import Serialio.SerialPortLocal;

import com.obrara.utility.diagnostics.Network;
import com.obrara.utility.diagnostics.Slave;

/**
 * The jobs of the main window that need no connection.
 */
public class AppTest {
  /**
   * Ends any test that hangs after one minute, for example on a modal dialog that no helper
   * answers.
   */
  @Rule
  public Timeout timeout = Timeout.seconds(60);
  DiagMainFrame f;

  /**
   * Runs after each test, even a failing one; f is null if the test failed before it made a frame.
   */
  @After
  public void close() {
    if (f != null)
      f.dispose();
  }

  /**
   * Turns menu components into their texts, with "-" for anything that is not a JMenuItem, such as
   * a separator, so a menu compares to a plain list like [Open, Save, Save As..., -, Exit].
   */
  static List texts(Component[] items) {
    List texts = new ArrayList();
    for (int i = 0; i < items.length; i++)
      texts.add(items[i] instanceof JMenuItem ? ((JMenuItem) items[i]).getText() : "-");
    return texts;
  }

  @Test
  public void j1StartShowsMainWindowAndWritesValidConfig() throws Exception {
    // Deleting config.xml in the working directory first means a file left by an earlier run
    // cannot satisfy the last assertion.
    File config = new File("config.xml");
    config.delete();
    DiagApplication.main(new String[0]);
    // main returns no frame, so the test takes the last entry of Frame.getFrames() as the one it
    // made.
    Frame[] frames = Frame.getFrames();
    f = (DiagMainFrame) frames[frames.length - 1];
    assertTrue(f.isShowing());
    assertEquals(Arrays.asList(new String[] { "File", "Action", "Help" }), texts(f.jMenuBar1.getComponents()));
    assertEquals(Arrays.asList(new String[] { "Open", "Save", "Save As...", "-", "Exit" }),
        texts(f.jMenuFile.getMenuComponents()));
    assertEquals(15, f.jTable_DiagnosticsResults.getColumnCount());
    assertEquals("Radio ID", f.jTable_DiagnosticsResults.getColumnName(0));
    assertEquals("Last Resp", f.jTable_DiagnosticsResults.getColumnName(14));
    assertEquals(6, f.jPanel_StatusBar.getComponentCount());
    assertEquals(" Connection: Local Serial", f.jLabel_ConnectionStatus.getText());
    assertEquals("Path View", f.jTabbedPane_DataDisplay.getTitleAt(1));
    // Selecting the tab and validating on the EDT lays out the Path View, so its panel and split
    // pane have real sizes to compare.
    SwingUtilities.invokeAndWait(() -> f.jTabbedPane_DataDisplay.setSelectedIndex(1));
    SwingUtilities.invokeAndWait(() -> f.validate());
    Insets in = f.jPanel_DiagnosticsPathView.getInsets();
    // The split pane must fill the panel inside its border: for example, a panel 500 wide with
    // left and right insets of 2 needs a split pane 496 wide.
    assertEquals(f.jPanel_DiagnosticsPathView.getWidth() - in.left - in.right, f.jSplitPane1.getWidth());
    assertEquals(f.jPanel_DiagnosticsPathView.getHeight() - in.top - in.bottom, f.jSplitPane1.getHeight());
    assertTrue(f.jTree1.isShowing());
    assertEquals(1000, new Network(config).getInterval()); // parsed against the schema
  }

  @Test
  public void j2SerialPortMenuListsPortsOtherAndNone() throws Exception {
    f = new DiagMainFrame();
    List expected = new ArrayList();
    expected.add("None");
    // None comes first, then the ports SerialPortLocal reports on this machine, then Other..., so
    // the expected list depends on the host.
    expected.addAll(Arrays.asList(SerialPortLocal.getPortList()));
    expected.add("Other...");
    assertEquals(expected, texts(f.jMenu_SerialPortSelection.getMenuComponents()));
    // The helper starts waiting before the click, because clicking Other... opens a modal dialog
    // and blocks until it closes.
    Thread t = Gui.type("Manual Serial Port Name Entry", "OK", "/dev/ttyXY");
    Gui.click(f.jMenu_SerialPortSelection.getPopupMenu(), "Other...");
    Gui.join(t);
    assertEquals(" Port: /dev/ttyXY", f.jLabel_PortStatus.getText());
    assertTrue(f.jButton_Connect.isEnabled() && f.jMenuItem_Connect.isEnabled());
    // Cancelling the manual entry leaves no port, which disables both Connect controls.
    t = Gui.type("Manual Serial Port Name Entry", "Cancel");
    Gui.click(f.jMenu_SerialPortSelection.getPopupMenu(), "Other...");
    Gui.join(t);
    assertEquals(" Port: None", f.jLabel_PortStatus.getText());
    assertFalse(f.jButton_Connect.isEnabled() || f.jMenuItem_Connect.isEnabled());
  }

  @Test
  public void j3ConnectionModeSetsLabelSerialMenuAndConnect() {
    f = new DiagMainFrame();
    // doClick runs the item's listeners on this thread, so the labels can be checked right
    // afterwards.
    f.jRadioButtonMenuItem_TCPIP.doClick();
    assertEquals(" Connection: TCPIP", f.jLabel_ConnectionStatus.getText());
    // TCP/IP needs no serial port, so the port menu is off while Connect stays enabled.
    assertFalse(f.jMenu_SerialPortSelection.isEnabled());
    assertTrue(f.jButton_Connect.isEnabled());
    f.jRadioButtonMenuItem_Dialup.doClick();
    assertEquals(" Connection: DialUp", f.jLabel_ConnectionStatus.getText());
    assertTrue(f.jMenu_SerialPortSelection.isEnabled());
    // Dialup with no port chosen leaves Connect disabled.
    assertFalse(f.jButton_Connect.isEnabled());
    f.jRadioButtonMenuItem_LocalSerialPort.doClick();
    assertEquals(" Connection: Local Serial", f.jLabel_ConnectionStatus.getText());
  }

  @Test
  public void j4PollRateSetsIntervalAndStaleLastResponse() {
    f = new DiagMainFrame();
    f.jRadioButtonMenuItem_5Seconds.doClick();
    assertEquals(5000, f.pingInterval);
    // Changing the poll rate marks the config unsaved.
    assertFalse(f.configSaved);
    // Column 14 is Last Resp; at a 5000 ms rate, a response 45 s old stays black and one 55 s old
    // turns red.
    LastTimeTableCellRenderer r = (LastTimeTableCellRenderer) f.dtd.columns[14].renderer;
    assertEquals(Color.black, RulesTest.colour(r, new Long(System.currentTimeMillis() - 45000)));
    assertEquals(Color.RED, RulesTest.colour(r, new Long(System.currentTimeMillis() - 55000)));
  }

  @Test
  public void j12OpenConfigAppliesItsSettings() throws Exception {
    // Writes a real config through Network, so Open reads settings this test controls: a 5 s rate,
    // TCP/IP input and one slave.
    File file = new File(Files.createTempDirectory("cfg").toFile(), "site.xml");
    Network n = new Network(file);
    n.setInterval(5000);
    n.setSelectedInputType(Network.IP_INPUT);
    n.setIPAddress("radiohost");
    n.setIPPort(4000);
    n.addSlave(new Slave("9100002"));
    n.writeConfigFile();
    // A file that is not a config, used to check the error path of Open before the good path.
    File bad = new File(file.getParentFile(), "notes.xml");
    Files.write(bad.toPath(), "not a config".getBytes());
    f = new DiagMainFrame();
    // A packet before Open puts a radio in the tree, so the zero-children check below shows that
    // Open cleared it.
    f.newF8Packet(RulesTest.f8(9100002, 3));
    Thread t = Gui.choose("Open", bad);
    Thread error = Gui.type("Bad Configuration File", "OK");
    f.jMenuItem_Open.doClick();
    Gui.join(t);
    Gui.join(error);
    assertNull("a later Save does not write over the bad file", f.currentConfigFilename);
    t = Gui.choose("Open", file);
    f.jMenuItem_Open.doClick();
    Gui.join(t);
    assertEquals(5000, f.pingInterval);
    assertTrue(f.jRadioButtonMenuItem_5Seconds.isSelected());
    assertEquals(" Connection: TCPIP", f.jLabel_ConnectionStatus.getText());
    assertTrue(f.pollMap.containsKey("9100002"));
    assertEquals("site.xml - Obrara RF Diagnostics Utility", f.getTitle());
    assertEquals(0, f.jTree1.getModel().getChildCount(f.jTree1.getModel().getRoot()));
    // After Open, a new packet for the listed slave must reach the tree as the very RadioNode
    // object held in resultsMap.
    f.newF8Packet(RulesTest.f8(9100002, 3));
    Object node = ((DefaultMutableTreeNode) f.jTree1.getModel().getChild(f.jTree1.getModel().getRoot(), 0)).getUserObject();
    assertSame("the tree shows the radio the table shows", f.resultsMap.get("9100002"), node);
  }

  @Test
  public void j13SaveAsAppendsXmlAndSaveWritesAgain() throws Exception {
    File dir = Files.createTempDirectory("cfg").toFile();
    f = new DiagMainFrame();
    // Adding a slave makes the config differ from what is saved, which gives Save As something to
    // write.
    Thread t = Gui.type("Add Slave Radio", "Add", "9100002");
    f.jButton_AddSlave.doClick();
    Gui.join(t);
    // The chooser is given "net" with no extension; the file is expected as net.xml.
    t = Gui.choose("Save", new File(dir, "net"));
    f.jMenuItem_SaveAs.doClick();
    Gui.join(t);
    File saved = new File(dir, "net.xml");
    assertTrue(f.configSaved);
    assertTrue(new Network(saved).getSlaves().containsKey("9100002"));
    assertEquals("net.xml - Obrara RF Diagnostics Utility", f.getTitle());
    // Save after Save As writes to the same file without a chooser, so the new 10 s rate shows
    // when the file is read again.
    f.jRadioButtonMenuItem_10Seconds.doClick();
    f.jMenuItem_Save.doClick();
    assertEquals(10000, new Network(saved).getInterval());
  }

  @Test
  public void j14ExitWithUnsavedChangesCancelledKeepsWindow() throws Exception {
    f = new DiagMainFrame();
    // Made visible so that isShowing can show whether the window survived.
    f.setVisible(true);
    f.jRadioButtonMenuItem_2Seconds.doClick();
    // Both ways out, the Exit menu item and the window's close event, must ask about unsaved
    // changes, and Cancel keeps the window.
    Thread t = Gui.type("Current Config Not Saved.", "Cancel");
    f.jMenuFileExit.doClick();
    Gui.join(t);
    t = Gui.type("Current Config Not Saved.", "Cancel");
    f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
    Gui.join(t);
    assertTrue(f.isShowing());
    // Yes means save first; cancelling the Save chooser must then stop the exit as well.
    t = Gui.type("Current Config Not Saved.", "Yes");
    Thread cancel = Gui.answer("Save", d -> ((JFileChooser) Gui.all(d, JFileChooser.class).get(0)).cancelSelection());
    f.jMenuFileExit.doClick();
    Gui.join(t);
    Gui.join(cancel);
    assertTrue("an unsaved config keeps the window", f.isShowing());
  }

  @Test
  public void j15AboutShowsBuild() throws Exception {
    f = new DiagMainFrame();
    // Filled on the EDT by the helper thread and read only after join.
    final List labels = new ArrayList();
    Thread t = Gui.answer("About", d -> {
      for (Object l : Gui.all(d, JLabel.class))
        labels.add(((JLabel) l).getText());
      Gui.click(d, "OK");
    });
    f.jMenuItem_HelpAbout.doClick();
    Gui.join(t);
    assertTrue(labels.contains("Obrara RF Diagnostics Utility"));
    // The label list is also the failure message, so a failed check shows the texts that were
    // found.
    assertTrue(labels.toString(), labels.toString().contains("030"));
  }
}
