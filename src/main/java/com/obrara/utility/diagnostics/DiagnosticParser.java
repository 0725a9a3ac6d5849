package com.obrara.utility.diagnostics;

import Serialio.SerInputStream;
import Serialio.SerOutputStream;
import Serialio.SerialConfig;
import Serialio.SerialPort;
import Serialio.SerialPortLocal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Vector;

/**
 * <p>
 * The DiagnosticParser class is used to receive and parse diagnostic packet
 * data from a unit.
 * 
 * <p>
 * To connect to the local serial port with settings:
 * 
 * <pre>
 * DiagnosticParser parser;
 * 
 * // with SerialConfig object
 * try {
 *     parser = new DiagnosticParser(config);
 * } catch (IOException ioe) {
 * }
 * </pre>
 * 
 * To connect to the remote machine/port 80 with debug to the console:
 * 
 * <pre>
 * DiagnosticParser parser;
 * 
 * try {
 *     parser = new DiagnosticParser(&quot;127.0.0.1&quot;,80);
 * } catch (IOException ex) {
 * }
 * 
 * parser.setDebug(true);
 * </pre>
 * 
 * To make use of parser after it's created with proper settings:
 * 
 * <pre>
 * parser.addDisconnectedListener(this);
 * parser.addF0Listener(this);
 * parser.addF2Listener(this);
 * parser.addF3Listener(this);
 * parser.addF5Listener(this);
 * parser.addF8Listener(this);
 * 
 * parser.start();
 * 
 * parser.sendF8Packet(this.uid, 0);
 * </pre>
 * 
 * When done with parser, shutdown properly:
 * 
 * <pre>
 * parser.shutdown();
 * </pre>
 */
public class DiagnosticParser extends Thread {
	/**
	 * Flag determining whether or not to keep thread running.
	 */
	private volatile boolean running = true;

	/**
	 * Guards the check and clearing of running in kill. The senders' lock is not used there, as
	 * a sender holds it while it reports a write error to the listeners.
	 */
	private final Object killLock = new Object();

	/**
	 * The serial port used to listen for communications.
	 */
	SerialPort sp;

	/**
	 * The socket used to connect to remote machine.
	 */
	private Socket s;

	/**
	 * The input stream used by this object.
	 */
	InputStream in;

	/**
	 * The output stream used by this object.
	 */
	OutputStream out;

	/**
	 * Flag determining whether or not debug is sent to the console.
	 */
	private boolean debug = true;

	/**
	 * A list of objects listening for disconnected events.
	 */
	private transient Vector disconnectedListeners;

	/**
	 * A list of objects listening for F0 packets.
	 */
	private transient Vector f0Listeners;

	/**
	 * A list of objects listening for F2 packets.
	 */
	private transient Vector f2Listeners;

	/**
	 * A list of objects listening for F3 packets.
	 */
	private transient Vector f3Listeners;

	/**
	 * A list of objects listening for F5 packets.
	 */
	private transient Vector f5Listeners;

	/**
	 * A list of objects listening for F8 packets.
	 */
	private transient Vector f8Listeners;

	/**
	 * Creates a new instance of DiagnosticParser.
	 * 
	 * @param config
	 *            A SerialConfig object containing configuration settings used
	 *            when opening a local serial port.
	 * @exception IOException
	 *                Thrown if an error occurs while opening the serial port.
	 */
	public DiagnosticParser(SerialConfig config) throws java.io.IOException {
		// Both buffers are flushed so that stale bytes cannot be read as the start of a packet.
		// The 1 ms receive timeout is passed straight to the serial library.
		super();
		sp = new SerialPortLocal(config);
		sp.rxFlush();
		sp.txFlush();
		sp.setTimeoutRx(1);
		in = new SerInputStream(sp);
		out = new SerOutputStream(sp);
	}

	/**
	 * Creates a new DiagnosticParser.
	 * 
	 * @param in
	 *            the input stream
	 * @param out
	 *            the output stream
	 */
	public DiagnosticParser(InputStream in, OutputStream out) {
		// Neither a serial port nor a socket is opened here, so kill only stops the loop and
		// notifies listeners. Closing the given streams is left to the caller.
		this.in = in;
		this.out = out;
	}

	/**
	 * Creates a new DiagnosticParser.
	 * 
	 * @param address
	 *            the address
	 * @param port
	 *            the port
	 * @exception IOException
	 *                Thrown if an error occurs while opening connection.
	 */
	public DiagnosticParser(String address, int port) throws java.io.IOException {
		super();
		// The socket opens in the constructor, so connection failures surface as IOException
		// before the thread is started.
		s = new Socket(address, port);
		in = s.getInputStream();
		out = s.getOutputStream();
	}

	/**
	 * Stops the receive loop; the given streams are not applied.
	 * <em>WARNING: Use only if you know what you are doing with this class.</em>
	 * 
	 * @param in
	 *            the input stream.
	 * @param out
	 *            the output stream.
	 */
	public void setStreams(InputStream in, OutputStream out) {
		running = false;
		if (running) {
			this.in = in;
			this.out = out;
		}
	}

	/**
	 * Allow for turning on or off of debug.
	 * 
	 * @param f
	 *            <code>true</code> for on, <code>false</code> for off.
	 */
	public void setDebug(boolean f) {
		debug = f;
	}

	/**
	 * Stops the receive loop, closes the serial port and the Socket object
	 * used to connect to remote machine, and notifies DisconnectedListeners.
	 */
	public void kill() {
		// Checking and clearing the running flag under the lock makes kill run once only, even
		// when two threads call it together. A second call neither closes the port again nor
		// fires a second disconnected event.
		boolean wasRunning;
		synchronized (killLock) {
			wasRunning = running;
			running = false;
		}
		if (wasRunning) {
			try {
				if (sp != null) {
					sp.close();
				}
				if (s != null) {
					s.close();
				}
			}
			catch (java.io.IOException ioe) {
				// just close
			}

			// Listeners are notified after the port or socket is closed, on whatever thread called
			// kill. After a read or write error, that is the receive thread or the sending thread.
			fireDataStreamDisconnected(new DisconnectedEvent(this));
		}
	}

	/**
	 * Properly shuts down receive thread by calling kill.
	 */
	public void shutdown() {
		kill();
	}

	/**
	 * Continually reads from the input stream until a complete packet of data
	 * is read and then fires the matching packet event.
	 */
	public void run() {
		int c;
		int[] packet;
		int i;
		try {
			while (running) {
				// Poll for data
				try {
					// The 1 ms pause keeps the polling loop from spinning the CPU while no data
					// arrives.
					sleep(1);
				}
				catch (InterruptedException ie) {
				}

				// If something in input buffer, read it. A socket is read even when nothing is
				// waiting, as only a read shows that the peer closed it; kill closes the socket,
				// which ends that read.
				if (this.in.available() > 0 || s != null) {
					c = this.in.read();
				}
				else {
					c = 0;
				}
				if (c < 0) {
					throw new java.io.EOFException();	//End of stream ends the loop through kill
				}

				// The first byte selects the packet type and its length. Off a socket, only this
				// byte is guarded by available(); the reads that follow block until the remaining
				// bytes arrive, and store -1 if the stream ends.
				switch (c) {
					case 0xF8: {
							int temp[] = new int[8];
							temp[0] = c;
							for (i = 1; i < temp.length; i++) {
								temp[i] = this.in.read();
							}

							// Byte 7 is the repeater count that sizes the rest of the packet. A
							// value of -1 means the stream ended in the header, so the packet is
							// dropped.
							if (temp[7] < 0) {
								if (debug) System.out.println("Incomplete Packet-->" + Integer.toString(c, 16));
								continue;
							}

							// Each packet has 18 header bytes, 6 bytes per repeater and 3 trailing
							// bytes. For example, 2 repeaters give 21 + 12 = 33 bytes.
							packet = new int[21 + (temp[7] * 6)];

							for (i = 0; i < temp.length; i++) {
								packet[i] = temp[i];
							}

							for (i = 8; i < packet.length; i++) {
								packet[i] = this.in.read();
							}

							// An InvalidPacketException from the event constructor drops only this
							// packet, and parsing resumes with the next byte.
							try {
								fireNewF8Packet(new F8Event(this, packet));
							}
							catch (InvalidPacketException hah) {
								if (debug)
									hah.printStackTrace();
							}
							break;
						}

					case 0xF0: {
							// An F0 packet is a fixed 14 bytes, counting the type byte.
							packet = new int[14];
							packet[0] = c;
							for (i = 1; i < packet.length; i++) {
								packet[i] = this.in.read();
							}

							try {
								fireNewF0Packet(new F0Event(this, packet));
							}
							catch (InvalidPacketException hah) {
								if (debug)
									hah.printStackTrace();
							}
							break;
						}

					case 0xF2: {
							// An F2 packet is a fixed 8 bytes, counting the type byte.
							packet = new int[8];
							packet[0] = c;
							for (i = 1; i < packet.length; i++) {
								packet[i] = this.in.read();
							}

							try {
								fireNewF2Packet(new F2Event(this, packet));
							}
							catch (InvalidPacketException hah) {
								if (debug)
									hah.printStackTrace();
							}
							break;
						}

					case 0xF3: {
							packet = new int[8];
							packet[0] = c;
							for (i = 1; i < packet.length; i++) {
								packet[i] = this.in.read();
							}

							try {
								fireNewF3Packet(new F3Event(this, packet));
							}
							catch (InvalidPacketException hah) {
								if (debug)
									hah.printStackTrace();
							}
							break;
						}

					case 0xF5: {
							// An F5 packet is a fixed 12 bytes, counting the type byte.
							packet = new int[12];
							packet[0] = c;
							for (i = 1; i < packet.length; i++) {
								packet[i] = this.in.read();
							}

							try {
								fireNewF5Packet(new F5Event(this, packet));
							}
							catch (InvalidPacketException hah) {
								if (debug)
									hah.printStackTrace();
							}
							break;
						}

					// Zero is also the idle value from the poll above, so a real 0x00 byte on the
					// line is discarded as well.
					case 0x00: {
							continue;
						}

					// Unknown bytes are discarded one at a time. The loop therefore falls back
					// into step at the next byte that matches a known type.
					default:
						if (debug) System.out.println("Unknown Packet Type-->" + Integer.toString(c, 16));
						continue;
				}
			}
		
		}
		catch (java.io.IOException ioe) {
			// Any read error ends the loop through kill, which notifies the disconnected
			// listeners.
			kill();
		}
	}

	/**
	 * Sends an F8 Status Poll packet to the device using the device address.
	 * The F8 packet requests a long list of values from the unit including
	 * part of the EEPROM data.
	 * 
	 * @param id
	 *            the device id to send the packet to
	 * @param epromLocation
	 *            the location in the eprom to read the value from
	 */
	synchronized public void sendStatusPollPacket(String id, int epromLocation) {
		// Request layout: type, three id bytes, zero, EEPROM address high byte, low byte, then an
		// XOR checksum. A non-numeric id throws NumberFormatException even when the parser is
		// stopped.
		int packet[] = new int[8];
		byte temp[] = new byte[8];
		int[] bid = addressToByte(Integer.parseInt(id));
		int checksum = 0x0000;

		if (running) {
			packet[0] = 0xF8;

			// Bytes 1 to 3 hold the id, high byte first. For example, id "66051" gives 01 02 03.
			for (int i = 0; i < 3; i++) {
				packet[i + 1] = bid[i];
			}

			packet[4] = 0;
			// Only the low 16 bits of the location are sent. For example, 0x1234 gives 0x12 then
			// 0x34.
			packet[5] = (epromLocation & 0xFF00) >> 8;
			packet[6] = epromLocation & 0x00FF;

			// The checksum is the XOR of bytes 0 to 6, so it stays within 0 to 255 while every
			// byte does.
			for (int i = 0; i < (packet.length - 1); i++) {
				checksum = checksum ^ packet[i];
			}

			packet[7] = checksum;

			for (int i = 0; i < temp.length; i++) {
				// The cast keeps the low 8 bits of each value.
				temp[i] = (byte) packet[i];
			}

			try {
				try {
					// Status polls wait 50 ms before writing; the FA and F9 sends write at once.
					sleep(50);
				}
				catch (InterruptedException ie) {
				}
				out.write(temp);
				out.flush();
			}
			catch (java.io.IOException ioe) {
				// A write failure is treated as a disconnect.
				kill();
			}
		}
	}

	/**
	 * Sends an F8 packet to the device using the device address. The F8 packet
	 * requests a long list of values from the unit including part of the
	 * EEPROM data.
	 * 
	 * @param id
	 *            the device id to send the packet to
	 * @param epromLocation
	 *            the location in the eprom to read the value from
	 */
	synchronized public void sendF8Packet(String id, int epromLocation) {
		// This is the same request as sendStatusPollPacket, including the 50 ms delay.
		sendStatusPollPacket(id, epromLocation);
	}

	/**
	 * Sends an FA packet to the device using the device address, requesting
	 * the data in the EEPROM at the given address.
	 * 
	 * @param id
	 *            the device id to send the packet to
	 * @param epromLocation
	 *            the location in the eprom to read the value from
	 */
	public void sendFAPacket(String id, int epromLocation) {
		// This uses the same layout as the status poll with type 0xFA. It has no delay and, unlike
		// the F8 and F9 senders, is not synchronized.
		int packet[] = new int[8];
		byte temp[] = new byte[8];
		int[] bid = addressToByte(Integer.parseInt(id));
		int checksum = 0x0000;

		if (running) {
			packet[0] = 0xFA;

			for (int i = 0; i < 3; i++) {
				packet[i + 1] = bid[i];
			}

			packet[4] = 0;
			packet[5] = (epromLocation & 0xFF00) >> 8;
			packet[6] = epromLocation & 0x00FF;

			for (int i = 0; i < (packet.length - 1); i++) {
				checksum = checksum ^ packet[i];
			}

			packet[7] = checksum;

			for (int i = 0; i < temp.length; i++) {
				temp[i] = (byte) packet[i];
			}

			try {
				out.write(temp);
				out.flush();
			}
			catch (java.io.IOException ioe) {
				kill();
			}
		}
	}

	/**
	 * Sends an F9 packet to the device using the device address, carrying the
	 * given EEPROM value in both data bytes.
	 * 
	 * @param id
	 *            the device id to send the packet to
	 * @param epromValue
	 *            the value to write to the EEPROM
	 */
	synchronized public void sendF9Packet(String id, int epromValue) {
		int packet[] = new int[8];
		byte temp[] = new byte[8];
		int[] bid = addressToByte(Integer.parseInt(id));
		int checksum = 0x0000;

		if (running) {
			packet[0] = 0xF9;

			for (int i = 0; i < 3; i++) {
				packet[i + 1] = bid[i];
			}

			packet[4] = 0;
			// The same value goes in both data bytes, so the two cancel in the XOR. The checksum
			// then depends only on the type and id bytes.
			packet[5] = epromValue;
			packet[6] = epromValue;

			for (int i = 0; i < (packet.length - 1); i++) {
				checksum = checksum ^ packet[i];
			}

			packet[7] = checksum;

			for (int i = 0; i < temp.length; i++) {
				temp[i] = (byte) packet[i];
			}

			try {
				out.write(temp);
				out.flush();
			}
			catch (java.io.IOException ioe) {
				kill();
			}
		}
	}

	/**
	 * Method to convert the 3 byte address found in the packet into the integer
	 * identification number
	 * 
	 * @param b1
	 *            (int) - the highest order byte of the id number
	 * @param b2
	 *            (int) - the middle order byte of the id number
	 * @param b3
	 *            (int) - the lowest order byte of the id number
	 * @return (String) - a string representation of the id number
	 */
	public static final String addressToString(int b1, int b2, int b3) {
		// The inputs are expected to be 0 to 255. For example, 1, 2, 3 gives 65536 + 512 + 3 =
		// 66051.
		return Integer.toString((b1 << 16) + (b2 << 8) + b3);
	}

	/**
	 * Method addressToByte
	 * 
	 * @param address
	 *            (int) - the address to convert to bytes
	 * @return (int[]) - the byte array
	 */
	public static final int[] addressToByte(int address) {
		int[] baddress = new int[3];
		// Bits above the low 24 are dropped, so ids above 16777215 wrap around. For example, 66051
		// gives {1, 2, 3}.
		baddress[0] = (address & 0x00FF0000) >> 16;
		baddress[1] = (address & 0x0000FF00) >> 8;
		baddress[2] = address & 0x000000FF;

		return (baddress);
	}

	/**
	 * Removes an F0Listener from the notification list for F0 packets.
	 * 
	 * @param l
	 *            the F0Listener to be removed
	 */
	synchronized public void removeF0Listener(F0Listener l) {
		if (f0Listeners != null && f0Listeners.contains(l)) {
			// The list is copy-on-write. A fire method that already holds the old Vector finishes
			// its loop unaffected by the removal.
			Vector v = (Vector) f0Listeners.clone();
			v.removeElement(l);
			f0Listeners = v;
		}
	}

	/**
	 * Adds an F0Listener to the notification list for F0 packets.
	 * 
	 * @param l
	 *            the F0Listener to be added
	 */
	synchronized public void addF0Listener(F0Listener l) {
		// Duplicate registrations are ignored, and the first list starts with capacity 2.
		Vector v = f0Listeners == null ? new Vector(2) : (Vector) f0Listeners.clone();
		if (!v.contains(l)) {
			v.addElement(l);
			f0Listeners = v;
		}
	}

	/**
	 * Send an F0 packet to all registered F0Listeners.
	 * 
	 * @param e
	 *            the parsed F0 packet event
	 */
	protected void fireNewF0Packet(F0Event e) {
		// The field is read once into a local without locking. Add and remove replace the Vector
		// rather than changing it, so this loop sees a stable list.
		if (f0Listeners != null) {
			Vector listeners = f0Listeners;
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((F0Listener) listeners.elementAt(i)).newF0Packet(e);
			}
		}
	}

	/**
	 * Removes an F2Listener from the notification list for F2 packets.
	 * 
	 * @param l
	 *            the F2Listener to be removed
	 */
	synchronized public void removeF2Listener(F2Listener l) {
		if (f2Listeners != null && f2Listeners.contains(l)) {
			Vector v = (Vector) f2Listeners.clone();
			v.removeElement(l);
			f2Listeners = v;
		}
	}

	/**
	 * Adds an F2Listener to the notification list for F2 packets.
	 * 
	 * @param l
	 *            the F2Listener to be added
	 */
	synchronized public void addF2Listener(F2Listener l) {
		// This follows the same copy-on-write rule as addF0Listener.
		Vector v = f2Listeners == null ? new Vector(2) : (Vector) f2Listeners.clone();
		if (!v.contains(l)) {
			v.addElement(l);
			f2Listeners = v;
		}
	}

	/**
	 * Send an F2 packet to all registered F2Listeners.
	 * 
	 * @param e
	 *            the parsed F2 packet event
	 */
	protected void fireNewF2Packet(F2Event e) {
		if (f2Listeners != null) {
			Vector listeners = f2Listeners;
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((F2Listener) listeners.elementAt(i)).newF2Packet(e);
			}
		}
	}

	/**
	 * Removes an F3Listener from the notification list for F3 packets.
	 * 
	 * @param l
	 *            the F3Listener to be removed
	 */
	synchronized public void removeF3Listener(F3Listener l) {
		if (f3Listeners != null && f3Listeners.contains(l)) {
			Vector v = (Vector) f3Listeners.clone();
			v.removeElement(l);
			f3Listeners = v;
		}
	}

	/**
	 * Adds an F3Listener to the notification list for F3 packets.
	 * 
	 * @param l
	 *            the F3Listener to be added
	 */
	synchronized public void addF3Listener(F3Listener l) {
		Vector v = f3Listeners == null ? new Vector(2) : (Vector) f3Listeners.clone();
		if (!v.contains(l)) {
			v.addElement(l);
			f3Listeners = v;
		}
	}

	/**
	 * Send an F3 packet to all registered F3Listeners.
	 * 
	 * @param e
	 *            the parsed F3 packet event
	 */
	protected void fireNewF3Packet(F3Event e) {
		if (f3Listeners != null) {
			Vector listeners = f3Listeners;
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((F3Listener) listeners.elementAt(i)).newF3Packet(e);
			}
		}
	}

	/**
	 * Removes an F5Listener from the notification list for F5 packets.
	 * 
	 * @param l
	 *            the F5Listener to be removed
	 */
	synchronized public void removeF5Listener(F5Listener l) {
		if (f5Listeners != null && f5Listeners.contains(l)) {
			Vector v = (Vector) f5Listeners.clone();
			v.removeElement(l);
			f5Listeners = v;
		}
	}

	/**
	 * Adds an F5Listener to the notification list for F5 packets.
	 * 
	 * @param l
	 *            the F5Listener to be added
	 */
	synchronized public void addF5Listener(F5Listener l) {
		Vector v = f5Listeners == null ? new Vector(2) : (Vector) f5Listeners.clone();
		if (!v.contains(l)) {
			v.addElement(l);
			f5Listeners = v;
		}
	}

	/**
	 * Send an F5 packet to all registered F5Listeners.
	 * 
	 * @param e
	 *            the parsed F5 packet event
	 */
	protected void fireNewF5Packet(F5Event e) {
		if (f5Listeners != null) {
			Vector listeners = f5Listeners;
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((F5Listener) listeners.elementAt(i)).newF5Packet(e);
			}
		}
	}

	/**
	 * Removes an F8Listener from the notification list for F8 packets.
	 * 
	 * @param l
	 *            the F8Listener to be removed
	 */
	synchronized public void removeF8Listener(F8Listener l) {
		if (f8Listeners != null && f8Listeners.contains(l)) {
			Vector v = (Vector) f8Listeners.clone();
			v.removeElement(l);
			f8Listeners = v;
		}
	}

	/**
	 * Adds an F8Listener to the notification list for F8 packets.
	 * 
	 * @param l
	 *            the F8Listener to be added
	 */
	synchronized public void addF8Listener(F8Listener l) {
		Vector v = f8Listeners == null ? new Vector(2) : (Vector) f8Listeners.clone();
		if (!v.contains(l)) {
			v.addElement(l);
			f8Listeners = v;
		}
	}

	/**
	 * Send an F8 packet to all registered F8Listeners.
	 * 
	 * @param e
	 *            the parsed F8 packet event
	 */
	protected void fireNewF8Packet(F8Event e) {
		// This runs on the receive thread, so a slow listener delays the reading of later packets.
		if (f8Listeners != null) {
			Vector listeners = f8Listeners;
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((F8Listener) listeners.elementAt(i)).newF8Packet(e);
			}
		}
	}

	/**
	 * Removes a DisconnectedListener from the notification list for Disconnected
	 * events.
	 * 
	 * @param l
	 *            the DisconnectedListener to be removed
	 */
	synchronized public void removeDisconnectedListener(DisconnectedListener l) {
		if (disconnectedListeners != null && disconnectedListeners.contains(l)) {
			Vector v = (Vector) disconnectedListeners.clone();
			v.removeElement(l);
			disconnectedListeners = v;
		}
	}

	/**
	 * Adds a DisconnectedListener to the notification list for Disconnected
	 * events.
	 * 
	 * @param l
	 *            the DisconnectedListener to be added
	 */
	synchronized public void addDisconnectedListener(DisconnectedListener l) {
		Vector v = disconnectedListeners == null ? new Vector(2) : (Vector) disconnectedListeners.clone();
		if (!v.contains(l)) {
			v.addElement(l);
			disconnectedListeners = v;
		}
	}

	/**
	 * Sends notification to all registered DisconnectedListeners.
	 * 
	 * @param e
	 *            the DisconnectedEvent
	 */
	protected void fireDataStreamDisconnected(DisconnectedEvent e) {
		// This runs on the thread that called kill, which may be the receive thread or a sender.
		if (disconnectedListeners != null) {
			Vector listeners = disconnectedListeners;
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((DisconnectedListener) listeners.elementAt(i)).dataStreamDisconnected(e);
			}
		}
	}
}
