package com.obrara.utility.diagnostics;

/**
 * An object created by the <code>DiagnosticParser</code> when an F8 packet
 * is received.
 * 
 * @see com.obrara.utility.diagnostics.F8Listener
 */
public class F8Event extends DiagnosticPacketEvent {

	public F8Event(Object source, int[] packet)
		throws InvalidPacketException {
		super(source, packet);
	}

	/**
	 * Method getID.
	 * 
	 * @return the id of the unit whos data was returned
	 */
	public int getID() {
		// The responding id is read from bytes 4 to 6, while bytes 1 to 2 carry the EEPROM
		// address.
		return ((packet[4] * (256 * 256)) + (packet[5] * 256) + (packet[6]));
	}

	/**
	 * Method getModemMode.
	 * 
	 * @return the diagnostic mode of the respondent
	 */
	public int getModemMode() {
		// Byte 16 is read as a mode only when the EEPROM address is MODEM_MODE. Any other address,
		// or a byte other than 2, 3 or 7, gives -1.
		if (((packet[1] << 8) + packet[2]) == MODEM_MODE) {
			if (packet[16] == MODEM_MODE_MASTER) {
				return (MODEM_MODE_MASTER);
			}
			else if (packet[16] == MODEM_MODE_SLAVE) {
				return (MODEM_MODE_SLAVE);
			}
			else if (packet[16] == MODEM_MODE_REPEATER) {
				return (MODEM_MODE_REPEATER);
			}
			else {
				return (-1);
			}
		}
		else {
			return (-1);
		}
	}

	/**
	 * Method getNoiseLevel.
	 * 
	 * @return the noise level in dbm
	 */
	public int getNoiseLevel() {
		// Packets from the parser always start with 0xF8, so -1 is returned only for arrays built
		// elsewhere.
		if (packet[0] == SLAVE_POLL_RESPONSE) {
			return (packet[10] - 16);
		}
		else {
			return (-1);
		}
	}

	/**
	 * Method getSignalLevel.
	 * 
	 * @return the signal level in dbm
	 */
	public int getSignalLevel() {
		if (packet[0] == SLAVE_POLL_RESPONSE) {
			return (packet[9] - 16);
		}
		else {
			return (-1);
		}
	}

	/**
	 * Method getDecodeSuccess.
	 * 
	 * @return the percentage of successful decode
	 */
	public int getDecodeSuccess() {
		if (packet[0] == SLAVE_POLL_RESPONSE) {
			// The byte is scaled to a percentage and truncated. For example, 255 gives 100 and 128
			// gives 50.
			return ((int) ((packet[8] / 255.0) * 100.0));
		}
		else {
			return (-1);
		}
	}

	/**
	 * Method getEEPROMAddress.
	 * 
	 * @return the address of the eeprom value returned
	 */
	public int getEEPROMAddress() {
		// Bytes 1 and 2 form the address, high byte first.
		return ((packet[1] << 8) + (packet[2]));
	}

	/**
	 * Method getEEPROMValue.
	 * 
	 * @return the value found
	 */
	public int getEEPROMValue() {
		return (packet[16]);
	}

	/**
	 * Method getNumberOfRepeaters.
	 * 
	 * @return the number of repeaters on the network
	 */
	public int getNumberOfRepeaters() {
		return (packet[7]);
	}

	/**
	 * Method getVCOMonitorValue.
	 * 
	 * @return the value of the VCO monitor
	 */
	public double getVCOMonitorValue() {
		return ((packet[12] - 128.0) / 100.0);
	}

	/**
	 * Method getDTRStatus.
	 * 
	 * @return the true if the DTR is asserting
	 */
	public boolean getDTRStatus() {
		// This line is active low: a set bit 4 means not asserted.
		if ((packet[11] & (1 << 4)) > 0) {
			return (false);
		}
		else {
			return (true);
		}
	}

	/**
	 * Method getCTSStatus.
	 * 
	 * @return the true if the CTS is asserting
	 */
	public boolean getCTSStatus() {
		// This line is active low: a set bit 3 means not asserted.
		if ((packet[11] & (1 << 3)) > 0) {
			return (false);
		}
		else {
			return (true);
		}
	}

	/**
	 * Method getRTSStatus.
	 * 
	 * @return the true if the RTS is asserting
	 */
	public boolean getRTSStatus() {
		// This line is active low: a set bit 7 means not asserted.
		if ((packet[11] & (1 << 7)) > 0) {
			return (false);
		}
		else {
			return (true);
		}
	}

	/**
	 * Method getTemperatureC.
	 * 
	 * @return the temperature of the unit in Celsius
	 */
	public double getTemperatureC() {
		// A byte of 255 makes 1 - t zero, so the ratio below becomes infinite.
		double t = packet[13] / 255.0;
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
	 * @return the temperature of the unit in Fahrenheit
	 */
	public double getTemperatureF() {
		double t = packet[13] / 255.0;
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
	 * @return the voltage of the mobile unit
	 */
	public double getVoltageFGR() {
		// The same byte scales differently per unit type. For example, 100 gives 10.74 here and
		// 6.45 for DGR.
		return (packet[14] * 0.1074);
	}

	/**
	 * Method getVoltageDGR.
	 * 
	 * @return the voltage of the mobile unit
	 */
	public double getVoltageDGR() {
		return (packet[14] * 0.0645);
	}

	/**
	 * Method getFirmwareVersion.
	 * 
	 * @return the MCU firmware version of the mobile unit
	 */
	public int getFirmwareVersion() {
		return (packet[17]);
	}

	/**
	 * Method getRoundTripTime.
	 * 
	 * @return the round trip delay time for the unit
	 */
	public double getRoundTripTime() {
		return (0x1600
				- ((packet[18 + (packet[7] * 6)] * 0x100) + packet[19 + (packet[7] * 6)]))
				* 69.44444
				/ 512.0 * 300.0;
	}

	/**
	 * Method getNumberOfDisconnects.
	 * 
	 * @return the number of times the unit sent data out of turn
	 */
	public int getNumberOfDisconnects() {
		// The low three bits of byte 11 are the count, so the result ranges from 0 to 7.
		return (packet[11] & 7);
	}

	/**
	 * Method getRepeaterSignalLevels
	 * 
	 * @return the signal levels and addresses of the repeaters seen
	 */
	public int[][] getRepeaterSignalLevels() {
		// Each repeater takes 6 bytes starting at 18 + 6i: a 3-byte id, a level offset by 16, and
		// a 2-byte value. For example, repeater 1 uses bytes 24 to 29.
		int[][] b = new int[packet[7]][3];

		for (int i = 0; i < packet[7]; i++) {
			b[i][0] =
				packet[18 + i * 6] * 256 * 256
					+ packet[19 + i * 6] * 256
					+ packet[20 + i * 6];
			b[i][1] = packet[21 + i * 6] - 16;
			b[i][2] = packet[22 + i * 6] * 256 + packet[23 + i * 6];
		}

		return (b);
	}
}
