/*
 * Holds the latest diagnostics for one radio, together with its configuration and diagnostics
 * panels. A node is built from an ID and mode, or from an F0 or F8 event. The updateDiagData
 * overloads refresh the values, ignore events that carry a different ID, stamp lastPing with the
 * current time and pass the data on to the diagnostics panel. The table model and the tree
 * renderer read the node through its getters and toString.
 */
package com.obrara.application;

import com.obrara.utility.diagnostics.F0Event;
import com.obrara.utility.diagnostics.F5Event;
import com.obrara.utility.diagnostics.F8Event;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JPanel;

/**
 * <p>Title: RadioNode</p>
 * <p>Description: The primary data primitive. A RadioNode is an interface to the
 * data associated with an instance of the Allthings MiniGateway in an AllThings
 * Radio Network. Note that this entity only represents the data loaded into the
 * Salsa2 on the Mini-Gateway associated with a HOST PC Application.</p>
 * <p>
 * Mini-Gateway Modes are:
 * </p>
 * 0 = Master
 * 3 = Slave
 * 7 = Repeater
 * 99 = Slave/Repeater
 */
public class RadioNode {
  /**
   * Mode codes. getModeAsString turns them into words, and getModeForTableView turns them into the
   * table's text.
   */
  public static final int MODE_MASTER = 0;
  public static final int MODE_SLAVE = 3;
  public static final int MODE_REPEATER = 7;
  public static final int MODE_SLAVE_REPEATER = 99;

  /**
   * Every constructor sets STATE_STATIC, and nothing in this class reads the state.
   */
  public static final int STATE_STATIC = 0;
  public static final int STATE_PENDING = 1;

  private int id;
  /**
   * Row i holds the ID at [0] and the signal at [1] of repeater i+1. It is null after the id/mode
   * constructor and empty after the F0 constructor.
   */
  private int[][] repeaters=null;
  private RadioConfigPanel configPanel;
  private RadioDiagDataPanel diagPanel;
  private int state;
  /**
   * Kept as text because it can be "N/A".
   */
  private String signal;
  private Integer noise;
  private Double temp;
  private Double voltage;
  private String decodeSuccess;
  /**
   * Milliseconds since the epoch of the latest update. previousLastPing keeps the value before it,
   * which the master branch of the value-based update compares against.
   */
  private Long lastPing;
  private Long previousLastPing;
  private Integer numDisconnects;
  private int mode;
  private int baudRate;
  private int retryTimeout;
  private int frequencyKey;
  private int networkNumber;
  private int subnetID;
  private int xmitPower;
  /**
   * Reused on each update to compare the seconds field of the two ping times.
   */
  Calendar tempCalPrevious = new GregorianCalendar();
  Calendar tempCalCurrent = new GregorianCalendar();

  /**
   * Constructs a new RadioNode with default diagnostic values.
   *
   * @param id int
   * @param mode int
   */
  public RadioNode(int id, int mode) {
    this.id=id;
    this.mode=mode;
    configPanel = new RadioConfigPanel(this.id);
    state = STATE_STATIC;
    signal = "0";
    noise = new Integer(0);
    temp = new Double(0.0);
    voltage = new Double(0.0);
    decodeSuccess = "0";
    numDisconnects = new Integer(0);
    // Stamped at construction, so a new node does not show as stale at once.
    lastPing = new Long(System.currentTimeMillis());
    previousLastPing = lastPing;
    diagPanel = new RadioDiagDataPanel(id);
  }

  /**
   * Constructs a new RadioNode from an F0Event.
   * The following information is unknown by the Salsa2 and is set to defaults:
   * <ul>
   * <li>Signal Strength = N/A</li>
   * <li>Decoding Success = N/A</li>
   * <li>Num Disconnects = 0</li>
   * </ul>
   * @param fe The F0 Event to construct this RadioNode from
   */
  public RadioNode(F0Event fe) {
    this.id = fe.getID();
    // A node built from an F0 event is always a master.
    this.mode = RadioNode.MODE_MASTER;
    this.state = STATE_STATIC;
    this.signal = "N/A";
    this.noise = new Integer(fe.getNoiseLevel());
    this.temp = new Double( fe.getTemperatureC() );
    this.voltage = new Double( fe.getVoltageFGR() );
    this.decodeSuccess = "N/A";
    this.numDisconnects = new Integer(0);
    this.lastPing = new Long(System.currentTimeMillis());
    // An empty repeater table makes the repeater lookups return their defaults.
    this.repeaters = new int[0][0];
    this.firmwareVersion = fe.getFirmwareVersion();
    this.totalDataReceived = fe.getDataReceived();
    this.configPanel = new RadioConfigPanel(id);
    this.diagPanel = new RadioDiagDataPanel(id);
    this.diagPanel.setMode(getModeAsString());
  }

  /**
   * Constructs a new Radio Node from an F8Event
   * @param fe F8Event
   */
  public RadioNode(F8Event fe) {
    this.id = fe.getID();
    this.mode = fe.getModemMode();
    this.state = STATE_STATIC;
    this.signal = Integer.toString( fe.getSignalLevel() );
    this.noise = new Integer(fe.getNoiseLevel());
    this.temp = new Double( fe.getTemperatureC() );
    this.voltage = new Double( fe.getVoltageFGR() );
    this.decodeSuccess = Integer.toString( fe.getDecodeSuccess() );
    this.numDisconnects = new Integer(fe.getNumberOfDisconnects());
    this.lastPing = new Long(System.currentTimeMillis());
    this.previousLastPing = lastPing;
    this.repeaters = fe.getRepeaterSignalLevels();
    this.firmwareVersion = fe.getFirmwareVersion();
    // Starts at zero because this path does not take a data count from the F8 event.
    this.totalDataReceived = 0;
    this.configPanel = new RadioConfigPanel(id);
    this.diagPanel = new RadioDiagDataPanel(id);
  }

  public void updateDiagData(String signal,int noise,double temp,double voltage,String decodeSuccess,int numDisconnects, int[][] repeaters) {
    this.signal=signal;
    this.noise=new Integer(noise);
    this.temp=new Double(temp);
    this.voltage=new Double(voltage);
    this.decodeSuccess=decodeSuccess;
    this.numDisconnects=new Integer(numDisconnects);
    // The old ping time must be saved before lastPing is overwritten below.
    previousLastPing = lastPing;

    // re-assign latest ping time
    lastPing=new Long(System.currentTimeMillis());
    this.repeaters = repeaters;

    // the chart plots an unknown signal as 0; the stored value stays as given
    if (signal.equals("N/A")) {
      signal = "0";
    }

    // A master is charted only when the seconds field differs between the two pings. For example,
    // 12:00:05.100 and 12:00:05.900 both have second 5, so the chart is skipped, while
    // 12:00:05.900 and 12:00:06.100 are charted. Pings exactly 60 s apart are also skipped.
    if (mode == MODE_MASTER) {
      tempCalCurrent.setTimeInMillis(lastPing.longValue());
      tempCalPrevious.setTimeInMillis(previousLastPing.longValue());
      if (tempCalCurrent.get(Calendar.SECOND) != tempCalPrevious.get(Calendar.SECOND)) {
        // parseDouble throws NumberFormatException for a signal that is neither numeric nor the
        // "N/A" that was turned into "0" above.
        diagPanel.updateSignalAndNoiseChart(Double.parseDouble(signal), Double.parseDouble(this.noise.toString()));
        diagPanel.setMode(getModeAsString());
        diagPanel.setFirmwareVersion("TBD");
      }
    } else {
      // Nodes that are not masters update the chart on every call.
      diagPanel.updateSignalAndNoiseChart(Double.parseDouble(signal), Double.parseDouble(this.noise.toString()));
      diagPanel.setMode(getModeAsString());
      diagPanel.setFirmwareVersion("TBD");
    }
  }

  public void updateDiagData(F0Event fe) {
    // An event for another radio is ignored.
    if (fe.getID() == this.id) {
      this.noise = new Integer(fe.getNoiseLevel());
      this.temp = new Double(fe.getTemperatureC() );
      this.voltage = new Double(fe.getVoltageFGR() );
      this.lastPing=new Long(System.currentTimeMillis());
      this.firmwareVersion = fe.getFirmwareVersion();
      this.totalDataReceived = fe.getDataReceived();
      diagPanel.updateStats(fe);
    }
  }

  public void updateDiagData(F8Event fe) {
    if (fe.getID() == this.id) {
      this.signal = Integer.toString(fe.getSignalLevel());
      // An F8 event can change the node's mode.
      this.mode = fe.getModemMode();
      this.noise = new Integer(fe.getNoiseLevel());
      this.temp = new Double(fe.getTemperatureC() );
      this.voltage = new Double(fe.getVoltageFGR() );
      this.previousLastPing = lastPing;
      this.decodeSuccess = Integer.toString(fe.getDecodeSuccess());
      this.numDisconnects = new Integer(fe.getNumberOfDisconnects() );
      this.lastPing=new Long(System.currentTimeMillis());
      this.firmwareVersion = fe.getFirmwareVersion();
      this.repeaters = fe.getRepeaterSignalLevels();
      diagPanel.updateStats(fe);
    }
  }

  /**
   * F5 data only goes to the panel; no field and no ping time changes.
   */
  public void updateDiagData(F5Event fe) {
    if (fe.getID() == this.id)
      diagPanel.updateStats(fe);
  }

  /**
   * The tree renderer uses this text as the node's label.
   */
  public String toString() {
    return Integer.toString(id);
  }

  public int[][] getRepeaters() {
    return this.repeaters;
  }

  public void setRepeaters(int[][] repeaters) {
    this.repeaters=repeaters;
  }

  public boolean hasRepeaters() {
    return this.repeaters.length != 0;
  }

  public int getMode() {
    return this.mode;
  }

  /**
   * Nodes that are not masters return their numeric code, which ModemModeTableCellRenderer turns
   * into a word. Any unknown mode gives "00".
   */
  public String getModeForTableView() {
    switch (mode) {
    case MODE_MASTER:
      return "Master";
    case MODE_SLAVE:
      return "3";
    case MODE_REPEATER:
      return "7";
    case MODE_SLAVE_REPEATER:
      return "99";
    default:
      return "00";
    }
  }

  public String getModeAsString() {
    switch (mode) {
      case MODE_MASTER:
        return "Master";
      case MODE_SLAVE:
        return "Slave";
      case MODE_REPEATER:
        return "Repeater";
      case MODE_SLAVE_REPEATER:
        return "Slave/Repeater";
      default:
        return "Unknown";
    }
  }

  public void setMode(int mode) {
    this.mode=mode;
  }

  public int getID() {
    return this.id;
  }

  public Integer getIDForTable() {
    return new Integer(this.id);
  }

  public void setID(int id) {
    this.id=id;
  }

  /**
   * This overload takes an int and does not override Object.equals, so collections still compare
   * nodes by identity.
   */
  public boolean equals(int id) {
    return id == this.id;
  }

  public JPanel getConfigPanel() {
    return configPanel;
  }

  public JPanel getDiagPanel() {
    return diagPanel;
  }

  public String getSignal() {
    return signal;
  }

  public Integer getNoise() {
    return noise;
  }

  public Double getTemp() {
    return temp;
  }

  public Double getVoltage() {
    return voltage;
  }

  public String getDecodeSuccess() {
    return decodeSuccess;
  }

  public Integer getNumDisconnects() {
    return numDisconnects;
  }

  public Long getLastPing() {
    return lastPing;
  }

  /**
   * The index is 1-based. With two repeater rows, index 2 reads row 1 and index 3 returns "0".
   */
  public String getRepeaterIDAt(int index) {
    if (repeaters != null) {
      if (repeaters.length >= index)
        return Integer.toString(repeaters[index - 1][0]);
    }
    return "0";
  }

  /**
   * Same rule as getRepeaterIDAt, but it returns "N/A" when the slot is absent.
   */
  public String getRepeaterSignalAt(int index) {
    if (repeaters != null) {
      if (repeaters.length >= index)
        return Integer.toString(repeaters[index - 1][1]);
    }
    return "N/A";
  }

  private int firmwareVersion;
  private int totalDataReceived;

  private boolean debug = false;
}
