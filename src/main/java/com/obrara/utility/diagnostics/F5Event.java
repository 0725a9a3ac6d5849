package com.obrara.utility.diagnostics;

/**
 * An object created by the <code>DiagnosticParser</code> when an F5 packet
 * is received.
 * 
 * @see com.obrara.utility.diagnostics.F5Listener
 */
public class F5Event extends DiagnosticPacketEvent {

	public F5Event(Object source, int[] packet)
		throws InvalidPacketException {
		super(source, packet);
	}

	/**
	 * Method getID.
	 * 
	 * @return the id of the mobile unit
	 */
	public int getID() {
		// The id is built from bytes 1 to 3, high first, the same layout addressToString decodes.
		return ((packet[1] * (256 * 256)) + (packet[2] * 256) + (packet[3]));
	}

	/**
	 * Method getDataReceived.
	 * 
	 * @return the data received
	 */
	public int getDataReceived() {
		// Byte 4 is the high byte. For example, 1 and 2 give 258.
		return ((packet[4] * 256) + packet[5]);
	}

	/**
	 * Method getLength.
	 * 
	 * @return the length of the packet
	 */
	public int getLength() {
		return packet.length;
	}

	/**
	 * Method getPacketBytesInHex
	 * 
	 * @return (String) - the packet in hex to print
	 */
	public String getPacketBytesInHex() {
		// Bytes are printed in hex without zero padding, each followed by a colon. For example, 5
		// becomes "5:".
		String x = "Packet in Hex--> ";

		for (int i = 0; i < packet.length; i++) {
			x = x + Integer.toHexString(packet[i]) + ":";
		}

		return (x);
	}
}
