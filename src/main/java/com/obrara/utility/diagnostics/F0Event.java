package com.obrara.utility.diagnostics;

/**
 * An object created by the <code>DiagnosticParser</code> when an F0 packet
 * is received.
 * 
 * @see com.obrara.utility.diagnostics.F0Listener
 */
public class F0Event extends DiagnosticPacketEvent {

	public F0Event(Object source, int[] packet)
		throws InvalidPacketException {
		super(source, packet);
	}

	/**
	 * Method getSlotNumber
	 * 
	 * @return the slot number
	 */
	public int getSlotNumber() {
		return packet[4];
	}

	/**
	 * Method getDataReceived.
	 * 
	 * @return the data in hex
	 */
	public int getDataReceived() {
		// Byte 8 is the high byte, then byte 5, then byte 6. For example, 1, 2, 3 gives 66051.
		return (packet[8] * (256 * 256)) + (packet[5] * 256) + packet[6];
	}

	/**
	 * Method getNoiseLevel.
	 * 
	 * @return the noise level in dbm
	 */
	public int getNoiseLevel() {
		// Bit 3 is cleared before the offset of 16. For example, 0x3C (60) becomes 0x34 (52),
		// giving 36.
		return (packet[7] & 0xF7) - 16;
	}

	/**
	 * Method getTemperatureC.
	 * 
	 * @return the temperature in Celsius
	 */
	public double getTemperatureC() {
		// A byte of 255 makes 1 - t zero, so the ratio below becomes infinite.
		double t = packet[10] / 255.0;
		t = (22.0 * t / (1.0 - t)) / 25 + .01;
		t =
			(-.0196
				+ Math.sqrt(
					.0196 * .0196 + 4 * (Math.log(t) / Math.log(10)) * .000057))
				/ (2 * .000057);
		t = 25 - t;
		return (t);
	}

	/**
	 * Method getTemperatureF.
	 * 
	 * @return the temperature in farenheit
	 */
	public double getTemperatureF() {
		double t = packet[10] / 255.0;
		t = (22.0 * t / (1.0 - t)) / 25 + .01;
		t =
			(-.0196
				+ Math.sqrt(
					.0196 * .0196 + 4 * (Math.log(t) / Math.log(10)) * .000057))
				/ (2 * .000057);
		t = 25 - t;
		return ((1.8 * t) + 32);
	}

	/**
	 * Method getVoltageFGR.
	 * 
	 * @return the voltage of a mobile unit
	 */
	public double getVoltageFGR() {
		// The same byte scales differently per unit type. For example, 100 gives 10.74 here and
		// 6.45 for DGR.
		return (packet[11] * 0.1074);
	}

	/**
	 * Method getVoltageDGR.
	 * 
	 * @return the voltage of a mobile unit
	 */
	public double getVoltageDGR() {
		return (packet[11] * 0.0645);
	}

	/**
	 * Method getFirmwareVersion.
	 * 
	 * @return the version number of a unit's firmware
	 */
	public int getFirmwareVersion() {
		return (packet[12]);
	}
}
