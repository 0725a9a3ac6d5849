/*
 * Stand-in for the SerialConfig class of the commercial Serialio serial-port library, which no
 * package registry serves. Only the members this program calls; the settings are kept, the port
 * name is what SerialPortLocal opens.
 */
package Serialio;

public class SerialConfig {
	private String portName;
	private int dataBits, stopBits, parity, handshake, bitRate;

	public SerialConfig(String portName) {
		this.portName = portName;
	}

	public String getPortName() {
		return portName;
	}

	public void setDataBits(int dataBits) {
		this.dataBits = dataBits;
	}

	public void setStopBits(int stopBits) {
		this.stopBits = stopBits;
	}

	public void setParity(int parity) {
		this.parity = parity;
	}

	public void setHandshake(int handshake) {
		this.handshake = handshake;
	}

	public void setBitRate(int bitRate) {
		this.bitRate = bitRate;
	}
}
