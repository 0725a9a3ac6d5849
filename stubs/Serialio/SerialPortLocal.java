/*
 * Stand-in for the SerialPortLocal class of the commercial Serialio serial-port library, which no
 * package registry serves. It opens the port named in its SerialConfig as a device file for
 * reading and writing (on Linux /dev/ttyS0, /dev/ttyUSB0, or one end of a pty pair), leaving line
 * settings to the device. Only the members this program calls.
 */
package Serialio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class SerialPortLocal extends SerialPort {
	private final FileInputStream in;
	private final FileOutputStream out;
	private int timeoutRx;
	private boolean dtr = true;

	public SerialPortLocal(SerialConfig config) throws IOException {
		File device = new File(config.getPortName());
		if (!device.exists() || device.isDirectory())
			throw new IOException("No such serial port: " + config.getPortName());
		in = new FileInputStream(device);
		try {
			out = new FileOutputStream(device);
		}
		catch (IOException ioe) {
			in.close();
			throw ioe;
		}
	}

	/** The serial devices present under /dev, sorted; empty when there are none. */
	public static String[] getPortList() throws IOException {
		ArrayList names = new ArrayList();
		String[] entries = new File("/dev").list();
		if (entries != null) {
			Arrays.sort(entries);
			for (int i = 0; i < entries.length; i++) {
				if (entries[i].startsWith("ttyS") || entries[i].startsWith("ttyUSB") || entries[i].startsWith("ttyACM"))
					names.add("/dev/" + entries[i]);
			}
		}
		return (String[]) names.toArray(new String[names.size()]);
	}

	public void rxFlush() throws IOException {
		// a tty cannot seek, so the waiting bytes are read and dropped
		int waiting = in.available();
		if (waiting > 0)
			in.read(new byte[waiting]);
	}

	public void txFlush() throws IOException {
		out.flush();
	}

	public void setTimeoutRx(int ms) {
		timeoutRx = ms;
	}

	/**
	 * Only records the value; the device's DTR line stays as it is, whereas Serialio sets the
	 * line.
	 */
	public void setDTR(boolean on) {
		dtr = on;
	}

	public void close() throws IOException {
		try {
			in.close();
		}
		finally {
			out.close();
		}
	}

	int rxReadyCount() throws IOException {
		return in.available();
	}

	int getByte() throws IOException {
		return in.read();
	}

	void putData(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
	}
}
