/*
 * Declares private integer fields for a radio node's readings and settings, plus a two-dimensional
 * repeaters array, with a constructor that takes an ID and a mode.
 */
package com.obrara.application;

public class DiagRadioNode
{
  private int id;
  private int mode; // Master or Slave Mode identification
  private int signal; // Signal strength
  private int noise; // Noise level
  private int temperature;
  private int voltage; // System Voltage
  private int decodeSuccess;
  private int numDisconnects;
  private int lastResponseToPingTime;
  private int[][] repeaters;

  private int baudRate;
  private int rs232Mode;
  private int modBusRTU;
  private int retryTimeOut;
  private int xtalTune;
  private int slicerFrequency;
  private int frequency;
  private int frequencyKey;
  private int maxPacketSize;
  private int minPacketSize;
  private int rfDataRate;
  private int xmitPower;
  private int rtsCtsControl;
  private int hopTableSize;
  private int numberRepeaters;
  private int masterPacketRepeat;
  private int maxSlaveRetry;
  private int retryOdds;
  private int dtrConnectMode;
  private int repeaterFrequency;
  private int lowPowerMode;
  private int ppsEnableDelay;
  private int slaveRepeaterMode;
  private int multiMasterSync;
  private int networkID;
  private int xmitSubnetID;
  private int recSubnetId;
  private int radioID;
  private int frequencyTable;
  private int diagnosticsMode;

  public DiagRadioNode(int ID, int mode)
  {

  }
}
