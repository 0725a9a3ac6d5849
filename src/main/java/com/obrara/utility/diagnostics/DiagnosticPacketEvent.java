package com.obrara.utility.diagnostics;

import java.util.EventObject;

/**
 * The <code>DiagnosticPacketEvent</code> is a class that holds the decoded Data Packet.
 */

public class DiagnosticPacketEvent extends EventObject {


/** Packet Type Definition for Master Status Packet */
	public static final int MASTER_STATUS = 0xF0;
/** Packet Type Definition for Slave Response Packet */
	public static final int SLAVE_RESPONSE = 0xF5;
/** Packet Type Definition for Slave Poll Status Packet */
	public static final int SLAVE_POLL_RESPONSE = 0xF8;
/** Packet Type Definition for Master Poll Response Packet */
	public static final int MASTER_POLL_RESPONSE = 0xF2;
/** Packet Type Definition for EPROM Response Packet */
	public static final int EPROM_RESPONSE = 0xF3;

/** Configuration Mode Mailboxe Definition for Master */
	public static final int MODEM_MODE_MASTER = 0x02;
/** Configuration Mode Mailboxe Definition for Slave */
	public static final int MODEM_MODE_SLAVE = 0x03;
/** Configuration Mode Mailboxe Definition for Repeater */
	public static final int MODEM_MODE_REPEATER = 0x07;
/** Configuration Mode Mailboxe Definition for Modem Mode */
	public static final int MODEM_MODE = 0xd80;
/** Configuration Mode Mailboxe Definition for Baud Rate Low Byte */
	public static final int BAUD_RATE_LOW = 0xd81;
/** Configuration Mode Mailboxe Definition for Baud Rate High Byte */
	public static final int BAUD_RATE_HIGH = 0xd94;
/** Configuration Mode Mailboxe Definition for RS232 Mode */
	public static final int RS232_MODE = 0xd95;
/** Configuration Mode Mailboxe Definition for Modbus RTU */
	public static final int MODBUS_RTU = 0xf33;
/** Configuration Mode Mailboxe Definition for Retry Timeout */	
	public static final int RETRY_TIMEOUT = 0xd82;
/** Configuration Mode Mailboxe Definition for Xtal Tune */
	public static final int XTAL_TUNE = 0xd83;
/** Configuration Mode Mailboxe Definition for Slicer Threshold */
	public static final int SLICER_THRESHOLD = 0xd84;
/** Configuration Mode Mailboxe Definition for Fequency */
	public static final int FREQUENCY = 0xd85;
/** Configuration Mode Mailboxe Definition for Fequency Key */
	public static final int FREQUENCY_KEY = 0xd86;
/** Configuration Mode Mailboxe Definition for Max Packet Size */
	public static final int MAX_PACKET_SIZE = 0xd87;
/** Configuration Mode Mailboxe Definition for RF Data Rate */
	public static final int RF_DATA_RATE = 0xd88;
/** Configuration Mode Mailboxe Definition for Min Packet Size */
	public static final int MIN_PACKET_SIZE = 0xd89;
/** Configuration Mode Mailboxe Definition for Transmit Power */
	public static final int XMIT_POWER = 0xd8b;
/** Configuration Mode Mailboxe Definition for RTS_CTS_CONTROL */
	public static final int RTS_CTS_CONTROL = 0xe12;
/** Configuration Mode Mailboxe Definition for Hop Table Size */
	public static final int HOP_TABLE_SIZE = 0xF35;
/** Configuration Mode Mailboxe Definition for Number of Repeaters */
	public static final int NUMBER_REPEATERS = 0xd8e;
/** Configuration Mode Mailboxe Definition for Master/Repetear Packet Repeat */
	public static final int MASTER_PACKET_REPEAT = 0xd8f;
/** Configuration Mode Mailboxe Definition for Max Slave Retrys */
	public static final int MAX_SLAVE_RETRY = 0xd90;
/** Configuration Mode Mailboxe Definition for Retry Odds */
	public static final int RETRY_ODDS = 0xd91;
/** Configuration Mode Mailboxe Definition for DTR Connect */
	public static final int DTR_CONNECT = 0xd92;
/** Configuration Mode Mailboxe Definition for Repeater Frequency */
	public static final int REPEATER_FREQ = 0xd93;
/** Configuration Mode Mailboxe Definition for Low Power Mode */
	public static final int LOW_POWER_MODE = 0xF39;
/** Configuration Mode Mailboxe Definition for Puse Per Second Enable */
	public static final int PPS_ENABLE = 0xF36;
/** Configuration Mode Mailboxe Definition for Slave Repeater*/
	public static final int SLAVE_REPEATER = 0xF3A;
/** Configuration Mode Mailboxe Definition for Multimaster Sync */
	public static final int MULTIMASTER_SYNC = 0xF2f;
/** Configuration Mode Mailboxe Definition for Network ID High */
	public static final int NETWORK_ID_HIGH = 0xf41;
/** Configuration Mode Mailboxe Definition for Network ID Low */	
	public static final int NETWORK_ID_LOW = 0xf2e;
/** Configuration Mode Mailboxe Definition for Subnet ID */
	public static final int SUBNET_ID = 0xf3e;
/** Configuration Mode Mailboxe Definition for Radio ID High */
	public static final int RADIO_ID_HIGH = 0xf3f;
/** Configuration Mode Mailboxe Definition for Radio ID Low */
	public static final int RADIO_ID_LOW = 0xf40;
/** Configuration Mode Mailboxe Definition for Frequency Table */	
	public static final int FREQUENCY_TABLE = 0xe0f;
/** Configuration Mode Mailboxe Definition for Diagnostics */
	public static final int DIAGNOSTICS = 0xf3c;
/** Configuration Mode Mailboxe Definition for Super Radio ID */
	public static final int RADIO_ID_SUPER = 0xf42;
		
	/**
	 * Element 0 holds the packet type, elements 1 to 3 hold the ID bytes, and the last element
	 * holds the checksum.
	 */
	int[] packet;

	/**
	 * Creates a new instance of DiagnosticPacketEvent from an integer array.
	 * @param source The object that is the source of the Event.
	 * @param p The packet Array.
	 * @throws com.obrara.utility.diagnostics.InvalidPacketException if the packet fails validation
	 */
	public DiagnosticPacketEvent(Object source,int[] p) throws InvalidPacketException {
		super(source);
		// Only these five packet types are accepted; any other type byte is rejected before the
		// checksum is checked.
		if ((p[0]==MASTER_STATUS)||(p[0]==SLAVE_POLL_RESPONSE)||(p[0]==MASTER_POLL_RESPONSE)||(p[0]==EPROM_RESPONSE)||(p[0]==SLAVE_RESPONSE)) {
				// Good
			} else {
				throw new InvalidPacketException("Unkown Packet");
			}
		// The array is stored as given, not copied, so later changes to it by the caller show up
		// in this event.
		packet = p;
		if (validate()) {
			// Proceed, validated packet
		} else {
			throw new InvalidPacketException("Invalid or Corrupt Packet");
		}
	}

	/**
	 * Returns the type of packet of this DiagnosticPacketEvent
	 * @return An integer indicating the packet type.
	 */
	public int type() {
		return packet[0];
	}

	/** The last element must equal the XOR of all preceding elements. */
	private boolean validate() {
		// XOR over every element except the last. For {0xF0, 1, 2, 0xF3}: 0xF0^1^2 = 0xF3, so this
		// packet validates. A one-element packet needs that element to be 0, and an empty array
		// throws ArrayIndexOutOfBoundsException here.
		int checksum = 0;
		for(int i=0;i<packet.length-1;i++) {
			checksum = checksum ^ packet[i];
		}
		if (checksum==packet[packet.length-1]) {
			return true;
		} else {
			return false;
		}
	}

/**
 * Returns the ID for this packet. This method should work for all packet types.
 * @return The packet ID.
 */
	public int getID() {
			// ID = packet[1]*65536 + packet[2]*256 + packet[3]; with bytes 1, 2, 3 that gives
			// 66051. A packet shorter than four elements throws ArrayIndexOutOfBoundsException.
			return (packet[1]*65536) + (packet[2]*256) + packet[3];
	}
	
/**
 * The kind of packet.
 * @return A String description of the packet.
 */
	public String kindOfPacket() {
		switch(packet[0]) {
			case MASTER_POLL_RESPONSE: 
				return "Master Poll Response Packet";
			case MASTER_STATUS: 
				return "Master Status Packet";
			case EPROM_RESPONSE:
				return "EPROM Response Packet";
			case SLAVE_POLL_RESPONSE:
				return "Slave/Repeater Poll Response Packet";
			// SLAVE_RESPONSE packets pass validation but have no case here, so they are described
			// as "Unkown Packet".
			default:
				return "Unkown Packet";
		}
	}
	
}
