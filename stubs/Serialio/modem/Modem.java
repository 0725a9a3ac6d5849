/*
 * Stand-in for the Modem class of the commercial Serialio library's modem support, which no
 * package registry serves. It speaks Hayes AT commands over the streams it is given. Requests run
 * synchronously: request(1) initialises the modem, request(3) dials the phone number; each line
 * the modem answers reaches the acceptor as a type-1 event, and a request that succeeds fires a
 * type-5 event before request() returns. Only the members this program calls.
 */
package Serialio.modem;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class Modem {
	public static final int REQUEST_INIT = 1;
	public static final int REQUEST_DIAL = 3;
	static final long INIT_TIMEOUT = 3000;
	static final long DIAL_TIMEOUT = 30000;

	private final ModemInterfaceProvider provider;
	private final OutputStream out;
	private final InputStream in;
	private ModemStatusAcceptor acceptor;
	private String phoneNumber = "";
	private Locale locale;
	private boolean showModemStatusExpert;
	private boolean notifyBeforeModemEvent;
	private volatile boolean stopped = false;

	public Modem(ModemInterfaceProvider provider, OutputStream out, InputStream in) {
		this.provider = provider;
		this.out = out;
		this.in = in;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public void setModemStatusAcceptor(ModemStatusAcceptor acceptor) {
		this.acceptor = acceptor;
	}

	public void setShowModemStatusExpert(boolean on) {
		showModemStatusExpert = on;
	}

	public void setPhoneNumber(String number) {
		phoneNumber = number;
	}

	public void setNotifyBeforeModemEvent(boolean on) {
		notifyBeforeModemEvent = on;
	}

	/**
	 * Runs a request: 1 initialises, 3 dials. Any other request has nothing left to do, since the
	 * requests before it have already finished.
	 */
	public void request(int request) {
		try {
			boolean done = false;
			if (request == REQUEST_INIT) {
				status("Initializing modem on " + provider.getDevName());
				provider.setDTR(true);
				done = command("ATZ", "OK", INIT_TIMEOUT, request);
			}
			else if (request == REQUEST_DIAL) {
				status("Dialing " + phoneNumber);
				done = command("ATDT" + phoneNumber, "CONNECT", DIAL_TIMEOUT, request);
			}
			if (done)
				event(5, request, "Request " + request + " done");
		}
		catch (IOException ioe) {
			status("Modem error: " + ioe.getMessage());
		}
	}

	public void stop() {
		stopped = true;
	}

	/**
	 * Sends one command line and reads the answer lines until one starts with the expected word,
	 * another final result arrives, or the time runs out.
	 */
	private boolean command(String line, String expected, long timeout, int request) throws IOException {
		out.write((line + "\r").getBytes("US-ASCII"));
		out.flush();
		long end = System.currentTimeMillis() + timeout;
		StringBuffer answer = new StringBuffer();
		while (!stopped && System.currentTimeMillis() < end) {
			if (in.available() <= 0) {
				try {
					Thread.sleep(10);
				}
				catch (InterruptedException ie) {
					return false;
				}
				continue;
			}
			int c = in.read();
			if (c < 0)
				return false;
			if (c != '\r' && c != '\n') {
				answer.append((char) c);
				continue;
			}
			String reply = answer.toString().trim();
			answer.setLength(0);
			if (reply.length() == 0 || reply.equals(line))
				continue;
			event(1, request, reply);
			if (reply.startsWith(expected))
				return true;
			if (reply.equals("ERROR") || reply.startsWith("NO ") || reply.equals("BUSY"))
				return false;
		}
		return false;
	}

	private void event(int type, int request, String message) {
		if (acceptor != null)
			acceptor.modemEvent(new ModemEvent(type, request, message));
	}

	private void status(String msg) {
		if (acceptor != null)
			acceptor.statusMsgEvent(msg);
	}
}
