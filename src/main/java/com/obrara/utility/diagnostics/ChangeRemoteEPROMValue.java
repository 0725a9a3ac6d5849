/*
 * Changes one EPROM value on a remote unit through the parser in three steps: changeEPROM sends
 * F8, the matching F8 reply triggers F9 with the value, and the matching F3 reply triggers FA with
 * the location, after which all flags reset. Calls made while a change is pending are ignored.
 */
package com.obrara.utility.diagnostics;

public class ChangeRemoteEPROMValue implements F8Listener,F3Listener {
	DiagnosticParser dp = null;

	protected boolean sentF8 = false;
	protected boolean receivedF8 = false;
	protected boolean sentF9 = false;
	protected boolean receivedF3 = false;
	protected boolean sentFA = false;
	String currentID = null;
	int currentEPROMLocation = 0;
	int currentEPROMValue = 0;


	/**
	 * Creates a new instance of ChangeRemoteEPROMValue
	 */

	public ChangeRemoteEPROMValue(DiagnosticParser dp) {
			this.dp=dp;
			dp.addF3Listener(this);
			dp.addF8Listener(this);
		}

	public void changeEPROM(String id,int epromLocation, int epromValue) {
		if(!sentF8) {
			dp.sendF8Packet(id,epromLocation);
			currentID = id;
			currentEPROMLocation =epromLocation;
			currentEPROMValue = epromValue;
			sentF8 = true;		
		}
	}
	
	public void newF8Packet(F8Event e) {
		if(sentF8 && !sentF9) {	//F9 is sent once, for the first F8 reply
			// The integer ID is compared as decimal text, so 66051 matches "66051" but not
			// "066051".
			if(Integer.toString(e.getID()).equals(currentID)) {
				receivedF8 = true;
				dp.sendF9Packet(currentID,currentEPROMValue);
				sentF9 = true;			
			}
		}
	}


	public void newF3Packet(F3Event e) {
		if(sentF9){
			if(Integer.toString(e.getID()).equals(currentID)) {
				receivedF3 = true;
				dp.sendFAPacket(currentID,currentEPROMLocation);
				sentFA = true;
				// Reset the state for the next change
				sentFA = false;
				receivedF3 = false;
				sentF9 =false;
			
				receivedF8 = false;
				sentF8 = false;
				}
		}
	}
}
