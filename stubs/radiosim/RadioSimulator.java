/*
 * Stand-in for a network of RF radio modems (a master, its slaves and repeaters), which is a
 * device and cannot be had here. It speaks the diagnostics packet format that DiagnosticParser and
 * the packet events read and write, over a loopback TCP port or a serial device such as one end of
 * a pty pair, optionally behind a Hayes modem. It is a separate program:
 *
 *   java -cp target/rf-diagnostics.jar radiosim.RadioSimulator --tcp 3002 --slave 9100002
 *   java -cp target/rf-diagnostics.jar radiosim.RadioSimulator --tty /tmp/ttyRadio --modem
 *
 * Options: --tcp PORT or --tty PATH (one of them), --modem (with --tty), --master ID (default
 * 9100001), --slave ID and --repeater ID (repeatable), each optionally followed by ,via=REPEATER.
 * It prints one line for each packet it receives and sends.
 */
package radiosim;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RadioSimulator {
	/** The EEPROM address at which an F8 reply carries the radio's mode. */
	static final int MODE_ADDRESS = 3456;
	static final int MODE_SLAVE = 3, MODE_REPEATER = 7;

	final Random random = new Random();
	final int masterId;
	final Map radios = new LinkedHashMap(); // Integer id -> Radio
	final boolean modem;
	private OutputStream out;
	private volatile boolean online;

	/** One simulated slave or repeater. */
	class Radio {
		final int id, mode;
		final Integer via;
		final Map eeprom = new HashMap(); // Integer address -> Integer value
		int lastAddress = MODE_ADDRESS;
		int answers;
		int signal = 70 + random.nextInt(15), noise = 20 + random.nextInt(8);
		int decode = 220 + random.nextInt(35), temp = 130, volt = 112, vco = 150;

		Radio(int id, int mode, Integer via) {
			this.id = id;
			this.mode = mode;
			this.via = via;
		}

		/** The repeaters between this radio and the master, the nearest first. */
		List path() {
			List path = new ArrayList();
			for (Radio r = this; r.via != null && !path.contains(r.via); r = (Radio) radios.get(r.via)) {
				path.add(r.via);
				if (radios.get(r.via) == null)
					break;
			}
			return path;
		}

		void wander() {
			signal = walk(signal, 56, 100);
			noise = walk(noise, 30, 50);
			decode = walk(decode, 170, 255);
			temp = walk(temp, 120, 145);
			volt = walk(volt, 108, 118);
			vco = walk(vco, 120, 180);
		}
	}

	RadioSimulator(int masterId, boolean modem) {
		this.masterId = masterId;
		this.modem = modem;
	}

	int walk(int value, int min, int max) {
		return Math.max(min, Math.min(max, value + random.nextInt(5) - 2));
	}

	public static void main(String[] args) throws Exception {
		int tcpPort = -1, master = 9100001;
		String tty = null;
		boolean modem = false;
		List specs = new ArrayList(); // {mode, "ID[,via=ID]"}
		for (int i = 0; i < args.length; i++) {
			String a = args[i];
			if (a.equals("--modem"))
				modem = true;
			else if (i + 1 < args.length && a.equals("--tcp"))
				tcpPort = Integer.parseInt(args[++i]);
			else if (i + 1 < args.length && a.equals("--tty"))
				tty = args[++i];
			else if (i + 1 < args.length && a.equals("--master"))
				master = Integer.parseInt(args[++i]);
			else if (i + 1 < args.length && a.equals("--slave"))
				specs.add(new Object[] { new Integer(MODE_SLAVE), args[++i] });
			else if (i + 1 < args.length && a.equals("--repeater"))
				specs.add(new Object[] { new Integer(MODE_REPEATER), args[++i] });
			else {
				usage("unknown argument " + a);
			}
		}
		if ((tcpPort < 0) == (tty == null) || (modem && tty == null))
			usage("give either --tcp PORT or --tty PATH; --modem goes with --tty");
		RadioSimulator sim = new RadioSimulator(master, modem);
		for (int i = 0; i < specs.size(); i++) {
			Object[] spec = (Object[]) specs.get(i);
			String[] parts = ((String) spec[1]).split(",");
			Integer via = null;
			if (parts.length > 1 && parts[1].startsWith("via="))
				via = Integer.valueOf(parts[1].substring(4));
			int id = Integer.parseInt(parts[0]);
			sim.radios.put(new Integer(id), sim.new Radio(id, ((Integer) spec[0]).intValue(), via));
		}
		sim.start();
		if (tty != null) {
			System.out.println("RadioSimulator: master " + master + " on " + tty);
			sim.serve(new FileInputStream(tty), new FileOutputStream(tty));
		}
		else {
			ServerSocket server = new ServerSocket(tcpPort, 1, InetAddress.getLoopbackAddress());
			System.out.println("RadioSimulator: master " + master + " on "
					+ server.getInetAddress().getHostAddress() + ":" + server.getLocalPort());
			while (true) {
				Socket s = server.accept();
				System.out.println("RadioSimulator: client connected");
				sim.serve(s.getInputStream(), s.getOutputStream());
				s.close();
				System.out.println("RadioSimulator: client left");
			}
		}
	}

	static void usage(String why) {
		System.err.println("RadioSimulator: " + why + "\nusage: (--tcp PORT | --tty PATH [--modem])"
				+ " [--master ID] [--slave ID[,via=ID]]... [--repeater ID[,via=ID]]...");
		System.exit(2);
	}

	/** Sends the master's F0 status packet every second while a client is on line. */
	void start() {
		Thread ticker = new Thread("F0 ticker") {
			public void run() {
				while (true) {
					try {
						Thread.sleep(1000);
					}
					catch (InterruptedException ie) {
						return;
					}
					if (online)
						sendF0();
				}
			}
		};
		ticker.setDaemon(true);
		ticker.start();
	}

	/** Reads from one connection until it ends. */
	void serve(InputStream in, OutputStream out) throws IOException {
		synchronized (this) {
			this.out = out;
		}
		online = !modem;
		int[] packet = new int[8];
		int filled = 0;
		StringBuffer line = new StringBuffer();
		try {
			for (int c = in.read(); c >= 0; c = in.read()) {
				// a modem takes AT command lines until it connects, and again after a hang-up
				if (!online || (modem && filled == 0 && c != 0xF8 && c != 0xF9 && c != 0xFA)) {
					if (c != '\r' && c != '\n') {
						line.append((char) c);
					}
					else if (line.length() > 0) {
						answerModem(line.toString().trim().toUpperCase());
						line.setLength(0);
					}
					continue;
				}
				if (filled == 0 && c != 0xF8 && c != 0xF9 && c != 0xFA) {
					System.out.println("<- skipped byte " + Integer.toHexString(c));
					continue;
				}
				packet[filled++] = c;
				if (filled == packet.length) {
					filled = 0;
					received(packet);
				}
			}
		}
		catch (IOException ioe) {
			System.out.println("RadioSimulator: " + ioe.getMessage());
		}
		online = false;
	}

	void answerModem(String command) throws IOException {
		System.out.println("<- " + command);
		String reply = command.startsWith("ATD") ? "CONNECT 9600" : command.startsWith("AT") ? "OK" : "ERROR";
		System.out.println("-> " + reply);
		synchronized (this) {
			out.write(("\r\n" + reply + "\r\n").getBytes("US-ASCII"));
			out.flush();
		}
		online = reply.startsWith("CONNECT");
	}

	/** Answers one 8-byte request: F8 status poll, F9 EEPROM write or FA EEPROM read. */
	void received(int[] p) throws IOException {
		int checksum = 0;
		for (int i = 0; i < 7; i++)
			checksum ^= p[i];
		System.out.println("<- " + hex(p) + (checksum == p[7] ? "" : " bad checksum, dropped"));
		if (checksum != p[7])
			return;
		int id = (p[1] << 16) + (p[2] << 8) + p[3];
		int address = (p[5] << 8) + p[6];
		if (p[0] == 0xF8 && p[1] == 255 && p[2] == 255) {
			// the auto-discovery sweep: every radio whose lowest ID byte matches answers
			Object[] all = radios.values().toArray();
			for (int i = 0; i < all.length; i++) {
				if ((((Radio) all[i]).id & 0xFF) == p[3])
					answerPoll((Radio) all[i], address);
			}
			return;
		}
		Radio r = (Radio) radios.get(new Integer(id));
		if (r == null)
			return;
		if (p[0] == 0xF8) {
			answerPoll(r, address);
		}
		else if (p[0] == 0xF9) {
			r.eeprom.put(new Integer(r.lastAddress), new Integer(p[5]));
			send(new int[] { 0xF3, p[1], p[2], p[3], r.lastAddress >> 8, r.lastAddress & 0xFF, p[5], 0 });
		}
		else {
			send(new int[] { 0xF2, p[1], p[2], p[3], p[5], p[6], stored(r, address), 0 });
		}
	}

	int stored(Radio r, int address) {
		Integer value = (Integer) r.eeprom.get(new Integer(address));
		return value == null ? 0 : value.intValue();
	}

	/** The F8 reply of one radio, followed by an F5 data packet after every third answer. */
	void answerPoll(Radio r, int address) throws IOException {
		r.lastAddress = address;
		r.wander();
		List path = r.path();
		int n = path.size();
		int[] p = new int[21 + 6 * n];
		p[0] = 0xF8;
		p[1] = (address >> 8) & 0xFF;
		p[2] = address & 0xFF;
		p[4] = (r.id >> 16) & 0xFF;
		p[5] = (r.id >> 8) & 0xFF;
		p[6] = r.id & 0xFF;
		p[7] = n;
		p[8] = r.decode;
		p[9] = r.signal;
		p[10] = r.noise;
		// line state, active low: RTS (bit 7) and DTR (bit 4) asserted, CTS (bit 3) not; 1 disconnect
		p[11] = (1 << 3) | 1;
		p[12] = r.vco;
		p[13] = r.temp;
		p[14] = r.volt;
		p[16] = address == MODE_ADDRESS ? r.mode : stored(r, address);
		p[17] = 14;
		for (int i = 0; i < n; i++) {
			int via = ((Integer) path.get(i)).intValue();
			p[18 + 6 * i] = (via >> 16) & 0xFF;
			p[19 + 6 * i] = (via >> 8) & 0xFF;
			p[20 + 6 * i] = via & 0xFF;
			p[21 + 6 * i] = 16 + 60 + random.nextInt(10);
		}
		p[18 + 6 * n] = 0x15;
		p[19 + 6 * n] = random.nextInt(256);
		send(p);
		if (++r.answers % 3 == 0) {
			int bytes = 20 + random.nextInt(200);
			send(new int[] { 0xF5, p[4], p[5], p[6], bytes >> 8, bytes & 0xFF, 0, 0, 0, 0, 0, 0 });
		}
	}

	void sendF0() {
		int bytes = 100 + random.nextInt(400); // received since the last F0
		int[] p = new int[14];
		p[0] = 0xF0;
		p[1] = (masterId >> 16) & 0xFF;
		p[2] = (masterId >> 8) & 0xFF;
		p[3] = masterId & 0xFF;
		p[4] = 1;
		p[5] = (bytes >> 8) & 0xFF;
		p[6] = bytes & 0xFF;
		p[7] = 16 + 20 + random.nextInt(6);
		p[8] = (bytes >> 16) & 0xFF;
		p[10] = 130 + random.nextInt(6);
		p[11] = 110 + random.nextInt(4);
		p[12] = 14;
		try {
			send(p);
		}
		catch (IOException ioe) {
			online = false;
		}
	}

	/** Fills in the XOR checksum as the last byte and writes the packet. */
	synchronized void send(int[] p) throws IOException {
		int checksum = 0;
		byte[] b = new byte[p.length];
		for (int i = 0; i < p.length - 1; i++) {
			checksum ^= p[i];
			b[i] = (byte) p[i];
		}
		p[p.length - 1] = checksum;
		b[p.length - 1] = (byte) checksum;
		System.out.println("-> " + hex(p));
		out.write(b);
		out.flush();
	}

	static String hex(int[] p) {
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < p.length; i++)
			s.append(i == 0 ? "" : " ").append(Integer.toHexString(0x100 | p[i]).substring(1));
		return s.toString();
	}
}
