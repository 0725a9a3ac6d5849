/*
 * Stand-in for the SerOutputStream class of the commercial Serialio serial-port library, which no
 * package registry serves: an OutputStream that writes through a SerialPort.
 */
package Serialio;

import java.io.IOException;
import java.io.OutputStream;

public class SerOutputStream extends OutputStream {
	private final SerialPort port;

	public SerOutputStream(SerialPort port) {
		this.port = port;
	}

	public void write(int b) throws IOException {
		write(new byte[] { (byte) b }, 0, 1);
	}

	public void write(byte[] b, int off, int len) throws IOException {
		port.putData(b, off, len);
	}

	public void flush() throws IOException {
		port.txFlush();
	}

	public void close() throws IOException {
		port.close();
	}
}
