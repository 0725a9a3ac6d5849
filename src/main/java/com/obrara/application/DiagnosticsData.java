/*
 * Holds one unit's diagnostics row in public boxed fields, including up to five pairs of repeater
 * ID and signal. Both constructors set lastPing to the current time and give every repeater slot
 * ID 0 and signal "N/A". The second constructor also takes a disconnect count and fills repeater
 * slots from an array, in order.
 */
package com.obrara.application;

public class DiagnosticsData
{
  public Integer unitID;
  public String mode;
  public String signal;
  public Integer noise;
  public Double temp;
  public Double voltage;
  public String decodeSuccess;
  /**
   * Milliseconds since the epoch, taken from System.currentTimeMillis when the object is built.
   */
  public Long lastPing;
  public Integer numDisconnects;
  public Integer repeater1ID;
  /**
   * Repeater signals are stored as text: an unfilled slot holds "N/A", a filled one holds the
   * decimal string of its signal.
   */
  public String repeater1Signal;
  public Integer repeater2ID;
  public String repeater2Signal;
  public Integer repeater3ID;
  public String repeater3Signal;
  public Integer repeater4ID;
  public String repeater4Signal;
  public Integer repeater5ID;
  public String repeater5Signal;

  public DiagnosticsData(int unitID, String mode, String signal,
    int noise, double temp, double voltage, String decodeSuccess)
  {
    this.unitID = new Integer(unitID);
    this.mode = mode;
    this.signal = signal;
    this.noise = new Integer(noise);
    this.temp = new Double(temp);
    this.voltage = new Double(voltage);
    this.decodeSuccess = decodeSuccess;
    // The shorter constructor always starts the disconnect count at zero.
    this.numDisconnects = new Integer( 0 );
    this.lastPing = new Long(System.currentTimeMillis());
    this.repeater1ID = new Integer(0);
    this.repeater1Signal = "N/A";
    this.repeater2ID = new Integer(0);
    this.repeater2Signal = "N/A";
    this.repeater3ID = new Integer(0);
    this.repeater3Signal = "N/A";
    this.repeater4ID = new Integer(0);
    this.repeater4Signal = "N/A";
    this.repeater5ID = new Integer(0);
    this.repeater5Signal = "N/A";
  }

  /**
   * Each repeaters row is read as [ID, signal], and rows after the fifth are ignored. For example,
   * {{1234567, 80}} sets repeater1ID to 1234567 and repeater1Signal to "80", and leaves slots 2 to
   * 5 at 0 and "N/A".
   */
  public DiagnosticsData(int unitID, String mode, String signal,
    int noise, double temp, double voltage, String decodeSuccess,
    int numDisconnects,
    int[][] repeaters)
  {
    this.unitID = new Integer(unitID);
    this.mode = mode;
    this.signal = signal;
    this.noise = new Integer(noise);
    this.temp = new Double(temp);
    this.voltage = new Double(voltage);
    this.decodeSuccess = decodeSuccess;
    this.numDisconnects = new Integer( numDisconnects );
    this.lastPing = new Long(System.currentTimeMillis());
    this.repeater1ID = new Integer(0);
    this.repeater1Signal = "N/A";
    this.repeater2ID = new Integer(0);
    this.repeater2Signal = "N/A";
    this.repeater3ID = new Integer(0);
    this.repeater3Signal = "N/A";
    this.repeater4ID = new Integer(0);
    this.repeater4Signal = "N/A";
    this.repeater5ID = new Integer(0);
    this.repeater5Signal = "N/A";
    // A row shorter than two elements throws ArrayIndexOutOfBoundsException here.
    if( repeaters.length > 0 ) {
      this.repeater1ID = new Integer(repeaters[0][0]);
      this.repeater1Signal = Integer.toString( repeaters[0][1]);
    }
    if( repeaters.length > 1 ) {
      this.repeater2ID = new Integer(repeaters[1][0]);
      this.repeater2Signal = Integer.toString(repeaters[1][1]);
    }
    if( repeaters.length > 2 ) {
      this.repeater3ID = new Integer(repeaters[2][0]);
      this.repeater3Signal = Integer.toString(repeaters[2][1]);
    }
    if( repeaters.length > 3 ) {
      this.repeater4ID = new Integer(repeaters[3][0]);
      this.repeater4Signal = Integer.toString(repeaters[3][1]);
    }
    if( repeaters.length > 4 ) {
      this.repeater5ID = new Integer(repeaters[4][0]);
      this.repeater5Signal = Integer.toString(repeaters[4][1]);
    }
  }

}
