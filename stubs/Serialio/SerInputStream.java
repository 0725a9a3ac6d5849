/*
 * Stand-in for the SerInputStream class of the commercial Serialio serial-port library, which no
 * package registry serves: an InputStream that reads through a SerialPort.
 */
package Serialio;

import java.io.IOException;
import java.io.InputStream;

public class SerInputStream extends InputStream {
	private final SerialPort port;

	public SerInputStream(SerialPort port) {
		this.port = port;
	}

	public int available() throws IOException {
		return port.rxReadyCount();
	}

	public int read() throws IOException {
		return port.getByte();
	}

	public void close() throws IOException {
		port.close();
	}
}
