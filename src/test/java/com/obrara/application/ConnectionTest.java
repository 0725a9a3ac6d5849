/*
 * Runs a DiagMainFrame against radio simulator processes started from the test classpath. A single
 * TCP simulator, shared by most tests, is started once by startRadios with slaves 9100002 and
 * 9100032, repeater 9100003, and slave 9100004 reached through it; stopRadios kills it. The serial
 * and dialup tests start their own simulator over a socat pty pair. Each test makes a frame in f,
 * and close() disconnects it, disposes it and stops any pty pair, so the next test starts
 * unconnected. Anything that waits on packets is polled with Gui.await rather than checked once.
 */
package com.obrara.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The jobs that need a connection, against the radio stand-in from stubs/: over TCP/IP on a
 * loopback port, and over a socat pty pair as a local serial port and as a dialup modem.
 */
public class ConnectionTest {
  /**
   * Stops a test that hangs, such as one blocked on an unanswered dialog, after a minute.
   */
  @Rule
  public Timeout timeout = Timeout.seconds(60);
  static Process radios;
  static int port;
  DiagMainFrame f;
  Process pty;

  @BeforeClass
  public static void startRadios() throws Exception {
    // The listening port is read from the simulator's first output line, so Gui.port must be
    // called before any other simulator starts and replaces that line.
    radios = Gui.simulator("--tcp", "0", "--slave", "9100002", "--repeater", "9100003",
        "--slave", "9100004,via=9100003", "--slave", "9100032");
    port = Gui.port();
  }

  @AfterClass
  public static void stopRadios() {
    radios.destroy();
  }

  @After
  public void close() {
    // Clicking Connect while connected disconnects, so the link to the simulator closes before the
    // frame is disposed.
    if (f != null && f.connected)
      f.jButton_Connect.doClick();
    if (f != null)
      f.dispose();
    if (pty != null)
      pty.destroy();
  }

  /** A socat pty pair in a new directory; close() stops it. */
  File ptyPair() throws Exception {
    File dir = Files.createTempDirectory("pty").toFile();
    pty = Gui.ptyPair(dir);
    return dir;
  }

  /**
   * Connects to the shared simulator's port.
   */
  void connectTcp() throws Exception {
    connectTcp(port);
  }

  /**
   * Selects TCPIP mode, clicks Connect, fills host and port in the dialog and waits until the
   * master has arrived; the parameter lets a test use its own simulator.
   */
  void connectTcp(int port) throws Exception {
    f = new DiagMainFrame();
    f.jRadioButtonMenuItem_TCPIP.doClick();
    Thread t = Gui.type("TCP Connection Properties", "Connect", "localhost", Integer.toString(port));
    f.jButton_Connect.doClick();
    Gui.join(t);
    awaitMaster();
  }

  void awaitMaster() throws Exception {
    // newF0Packet fills resultsMap before it sets the tree root
    Gui.await("master", () -> ((RadioNode) root().getUserObject()).getID() == 9100001);
  }

  /**
   * Add Slave only records the ID; the slave reaches resultsMap later, once it answers, so callers
   * await it.
   */
  void addSlave(String id) throws Exception {
    Thread t = Gui.type("Add Slave Radio", "Add", id);
    f.jButton_AddSlave.doClick();
    Gui.join(t);
  }

  DefaultMutableTreeNode root() {
    return (DefaultMutableTreeNode) f.jTree1.getModel().getRoot();
  }

  @Test
  public void j5ConnectOverTcpShowsMasterAndDisconnects() throws Exception {
    connectTcp();
    assertEquals(" Status: Running", f.statusBar_StatusMessage.getText());
    assertEquals(9100001, ((RadioNode) root().getUserObject()).getID());
    Gui.await("table row", () -> f.jTable_DiagnosticsResults.getRowCount() == 1);
    assertEquals(new Integer(9100001), f.jTable_DiagnosticsResults.getValueAt(0, 0));
    // A second click disconnects: the status returns to Ready, the button reads Connect and
    // logging is disabled.
    f.jButton_Connect.doClick();
    assertEquals(" Status: Ready", f.statusBar_StatusMessage.getText());
    assertEquals("Connect", f.jButton_Connect.getText());
    assertFalse(f.jButton_LogData.isEnabled());
    // Marking the config saved and then reconnecting with the same host and port checks that
    // unchanged settings do not mark it unsaved.
    f.configSaved = true;
    Thread t = Gui.type("TCP Connection Properties", "Connect", "localhost", Integer.toString(port));
    f.jButton_Connect.doClick();
    Gui.join(t);
    assertTrue("the same host and port leave the config saved", f.configSaved);
  }

  @Test
  public void j5LostConnectionWarnsAndTearsDown() throws Exception {
    // Its own simulator, so killing it leaves the shared one untouched for the other tests.
    Process own = Gui.simulator("--tcp", "0");
    try {
      connectTcp(Gui.port());
      // waitFor makes sure the process is gone before the frame is expected to notice.
      own.destroy();
      own.waitFor();
      Thread t = Gui.type("Lost Connection", "OK"); // with nothing polled, so the read side sees it
      Gui.join(t);
      // teardown clears connected first and resets the status bar last
      Gui.await("teardown", () -> " Status: Ready".equals(f.statusBar_StatusMessage.getText()));
      assertFalse(f.connected);
    }
    finally {
      own.destroy();
    }
  }

  @Test
  public void j8AddSlaveAppearsOnceItAnswersNestedUnderItsRepeater() throws Exception {
    connectTcp();
    // Adding a slave marks the config unsaved and puts the ID in the setup's slave list at once.
    addSlave("9100004");
    assertFalse(f.configSaved);
    assertTrue(f.currentDiagAppSetup.getSlaves().containsKey("9100004"));
    Gui.await("slave row", () -> f.resultsMap.containsKey("9100004"));
    // 9100004 is reached through 9100003, so the repeater becomes the root's first child with the
    // slave below it.
    DefaultMutableTreeNode repeater = (DefaultMutableTreeNode) root().getChildAt(0);
    assertEquals(9100003, ((RadioNode) repeater.getUserObject()).getID());
    assertEquals(9100004, ((RadioNode) ((DefaultMutableTreeNode) repeater.getChildAt(0)).getUserObject()).getID());
    assertTrue("the repeater is polled too", f.pollMap.containsKey("9100003"));
  }

  @Test
  public void j9RemoveSlaveTakesItsSubtree() throws Exception {
    connectTcp();
    addSlave("9100004");
    addSlave("9100002");
    Gui.await("slaves", () -> f.resultsMap.containsKey("9100004") && f.resultsMap.containsKey("9100002"));
    // Removing the repeater takes 9100004 with it from resultsMap, pollMap and the tree, and drops
    // 9100003 from the setup's slaves.
    Thread t = Gui.type("Remove Slave Radio", "Remove", "9100003");
    f.jButton_RemoveSlave.doClick();
    Gui.join(t);
    for (String id : new String[] { "9100003", "9100004" }) {
      assertFalse(f.resultsMap.containsKey(id));
      assertFalse(f.pollMap.containsKey(id));
    }
    assertFalse(f.currentDiagAppSetup.getSlaves().containsKey("9100003"));
    // What is left is the master with 9100002 under it, and two table rows.
    assertEquals(1, root().getChildCount());
    assertEquals(9100002, ((RadioNode) ((DefaultMutableTreeNode) root().getChildAt(0)).getUserObject()).getID());
    assertEquals(2, f.jTable_DiagnosticsResults.getRowCount());

    t = Gui.type("Remove Slave Radio", "Remove", "9100001"); // the master is no slave
    f.jButton_RemoveSlave.doClick();
    Gui.join(t);
    // Removing the master's ID must change nothing, and the frame must still take packets
    // afterwards, shown by adding 9100004 again.
    assertEquals(9100001, ((RadioNode) root().getUserObject()).getID());
    assertTrue(f.resultsMap.containsKey("9100002"));
    addSlave("9100004");
    Gui.await("packets still taken", () -> f.resultsMap.containsKey("9100004"));
  }

  @Test
  public void j10AutoDiscoveryFindsRadiosNeverAdded() throws Exception {
    connectTcp();
    // Auto discovery must find 9100032, a radio no test adds; toggling it off must leave rap
    // inactive.
    f.jToggleButton_AutoDiscovery.doClick();
    Gui.await("discovered", () -> f.resultsMap.containsKey("9100032"));
    f.jToggleButton_AutoDiscovery.doClick();
    assertFalse(f.rap.active);
  }

  @Test
  public void j11LogDataWritesOneCsvLinePerPacketAndAppends() throws Exception {
    File dir = Files.createTempDirectory("log").toFile();
    connectTcp();
    // The chooser is given "radios", and the log is expected at radios.log.
    Thread t = Gui.choose("Save", new File(dir, "radios"));
    f.jButton_LogData.doClick();
    Gui.join(t);
    assertEquals("Stop Logging", f.jButton_LogData.getText());
    File log = new File(dir, "radios.log");
    Gui.sleep(2500); // the writer is flushed when logging stops
    f.jButton_LogData.doClick();
    assertEquals(" Logging: Off", f.jLabel_LoggingStatus.getText());
    List<String> lines = Files.readAllLines(log.toPath());
    // One header line, then one CSV line per packet; for the master, signal and decode read N/A,
    // temperature and voltage have one decimal, and the time is a 12-hour clock with a date.
    assertEquals("# RadioID,OperationMode,Signal,Noise,Temp(C),Voltage,DecodeSuccess%,TimeStamp", lines.get(0));
    assertTrue(lines.get(1), lines.get(1).matches("9100001,Master,N/A,-?\\d+,-?[\\d.]+\\.\\d,[\\d.]+\\.\\d,N/A,\\d+:\\d\\d:\\d\\d [AP]M - \\d\\d/\\d\\d/\\d\\d"));
    int before = lines.size();

    // Choosing the same file again brings up the exists dialog; Yes appends, so the file grows and
    // still holds exactly one header line.
    t = Gui.choose("Save", log);
    Thread append = Gui.type("Log File Already Exists", "Yes");
    f.jButton_LogData.doClick();
    Gui.join(t);
    Gui.join(append);
    Gui.sleep(2500);
    f.jButton_LogData.doClick();
    lines = Files.readAllLines(log.toPath());
    assertTrue(lines.size() > before);
    assertEquals(1, lines.stream().filter(l -> l.startsWith("#")).count());
  }

  @Test
  public void j16SelectingARadioShowsItsDetail() throws Exception {
    connectTcp();
    addSlave("9100002");
    Gui.await("slave", () -> f.resultsMap.containsKey("9100002"));
    RadioNode slave = (RadioNode) f.resultsMap.get("9100002");
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) root().getChildAt(0);
    f.jTree1.setSelectionPath(new TreePath(node.getPath()));
    // Selecting the node puts that radio's own diagnostics panel on the right side of the split
    // pane.
    assertTrue(f.jSplitPane1.getRightComponent() == slave.getDiagPanel());
    RadioDiagDataPanel panel = (RadioDiagDataPanel) slave.getDiagPanel();
    assertTrue(panel.getComponentCount() > 0);
    // These values come from what the simulator reports for 9100002.
    assertEquals("Slave", panel.roleJLabel.getText());
    assertEquals("5.14", panel.firmwareJLabel.getText());
    assertEquals(Color.red, panel.rtsJLabel.getBackground());
    assertEquals(Color.lightGray, panel.ctsJLabel.getBackground());
    assertTrue(panel.currentSignalJLabel.getText().matches("\\d+"));
    assertTrue(panel.maxSignalTimeJLabel.getText().startsWith("at "));
  }

  @Test
  public void j17SummaryTableListsMasterFirstThenAscendingIds() throws Exception {
    connectTcp();
    addSlave("9100004");
    addSlave("9100002");
    // Waits for all four radios and for the repeater's signal to leave "0", so every row holds
    // reported data before the table is read.
    Gui.await("rows", () -> f.resultsMap.size() == 4 && !((RadioNode) f.resultsMap.get("9100003")).getSignal().equals("0"));
    f.jButton_Connect.doClick(); // rebuilds the table once more, and no packet rebuilds it while it is read
    // Master first, then ascending IDs.
    int[] ids = { 9100001, 9100002, 9100003, 9100004 };
    for (int row = 0; row < ids.length; row++)
      assertEquals(new Integer(ids[row]), f.jTable_DiagnosticsResults.getValueAt(row, 0));
    assertEquals("Master", rendered(0, 1));
    assertEquals("Slave", rendered(1, 1));
    assertEquals("Repeater", rendered(2, 1));
    assertTrue(rendered(0, 10).matches("-?\\d+\\.\\d"));
    assertTrue(rendered(0, 11).matches("\\d+\\.\\d"));
    // A null value in column 10 renders as empty text.
    assertEquals("", ((javax.swing.JLabel) f.dtd.columns[10].renderer.getTableCellRendererComponent(
        f.jTable_DiagnosticsResults, null, false, false, 0, 10)).getText());
    // Row 3 is 9100004, and column 4 holds its repeater's ID as a string.
    assertEquals("9100003", f.jTable_DiagnosticsResults.getValueAt(3, 4));
  }

  /**
   * Returns the text a cell shows after its renderer runs, not the raw model value, so formatted
   * text such as "Master" can be checked.
   */
  String rendered(int row, int col) {
    return ((javax.swing.JLabel) f.jTable_DiagnosticsResults.prepareRenderer(
        f.jTable_DiagnosticsResults.getCellRenderer(row, col), row, col)).getText();
  }

  @Test
  public void j6ConnectOverLocalSerialPort() throws Exception {
    // The simulator opens ttyRadio and the frame opens ttyApp, the two ends that socat links.
    File dir = ptyPair();
    Process sim = Gui.simulator("--tty", new File(dir, "ttyRadio").getPath(), "--slave", "9100002");
    try {
      f = new DiagMainFrame();
      selectPort(new File(dir, "ttyApp").getPath());
      f.jButton_Connect.doClick();
      awaitMaster();
      addSlave("9100002");
      Gui.await("slave", () -> f.resultsMap.containsKey("9100002"));
      f.jButton_Connect.doClick();
      assertEquals(" Status: Ready", f.statusBar_StatusMessage.getText());
    }
    finally {
      sim.destroy();
    }
  }

  /**
   * Enters a port name through the Other... item, since a pty path is not in the listed ports.
   */
  void selectPort(String name) throws Exception {
    Thread t = Gui.type("Manual Serial Port Name Entry", "OK", name);
    Gui.click(f.jMenu_SerialPortSelection.getPopupMenu(), "Other...");
    Gui.join(t);
  }

  /**
   * A path that cannot exist makes opening the port fail with an error dialog, leaving the frame
   * unconnected and the button reading Connect.
   */
  @Test
  public void j6PortThatCannotOpenShowsError() throws Exception {
    f = new DiagMainFrame();
    selectPort("/nonexistent/ttyNone");
    Thread t = Gui.type("Error Opening Serial Port", "OK");
    f.jButton_Connect.doClick();
    Gui.join(t);
    assertFalse(f.connected);
    assertEquals("Connect", f.jButton_Connect.getText());
  }

  @Test
  public void j7DialupInitDialThenHangUp() throws Exception {
    dialThenHangUp(dialupPty());
  }

  /** A frame in Dialup mode, and the pty pair that it dials over. */
  File dialupPty() throws Exception {
    File dir = ptyPair();
    f = new DiagMainFrame();
    f.jRadioButtonMenuItem_Dialup.doClick();
    return dir;
  }

  void dialThenHangUp(File dir) throws Exception {
    // waitFor after destroy makes sure this simulator is gone before a later dial, so that dial
    // finds nothing at the other end.
    Process sim = Gui.simulator("--tty", new File(dir, "ttyRadio").getPath(), "--modem");
    try {
      selectPort(new File(dir, "ttyApp").getPath());
      Thread t = Gui.type("Enter Dialup Number", "Dial", "5551234");
      f.jButton_Connect.doClick();
      Gui.join(t);
      // During a dialup connection the Connect button reads Hang Up.
      assertEquals("Hang Up", f.jButton_Connect.getText());
      awaitMaster();
      f.jButton_Connect.doClick();
      assertEquals(" Status: Ready", f.statusBar_StatusMessage.getText());
    }
    finally {
      sim.destroy();
      sim.waitFor();
    }
  }

  @Test
  public void j7ModemThatDoesNotAnswerFailsInit() throws Exception {
    // a good call first: its success must not carry over to a dial that nothing answers
    dialThenHangUp(dialupPty());
    // With the simulator gone, this dial must show the init failure dialog and leave the frame
    // unconnected.
    Thread t = Gui.type("Enter Dialup Number", "Dial", "5551234");
    Thread failure = Gui.type("Modem Init Failure", "OK");
    f.jButton_Connect.doClick();
    Gui.join(t);
    Gui.join(failure);
    assertFalse(f.connected);
  }
}
