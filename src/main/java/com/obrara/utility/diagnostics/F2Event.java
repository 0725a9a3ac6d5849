package com.obrara.utility.diagnostics;

/**
 * An object created by the <code>DiagnosticParser</code> when an F2 packet
 * is received.
 * 
 * @see com.obrara.utility.diagnostics.F2Listener
 */
public class F2Event extends DiagnosticPacketEvent {

	public F2Event(Object source, int[] packet)
		throws InvalidPacketException {
		super(source, packet);
	}

	/**
	 * Method getEEPROMAddress.
	 * 
	 * @return the address of the eeprom value returned
	 */
	public int getEEPROMAddress() {
		// Byte 4 is the high byte. For example, 0x01 and 0x20 give 288.
		return ((packet[4] << 8) + (packet[5]));
	}

	/**
	 * Method getEEPROMValue.
	 * 
	 * @return the value found
	 */
	public int getEEPROMValue() {
		return (packet[6]);
	}
}
