package com.obrara.utility.diagnostics;

/**
 * An exception thrown by packet event constructors when the given packet is
 * not valid for the event type.
 */
public class InvalidPacketException extends java.lang.Exception {

	/**
	 * Creates an exception without a message.
	 */
	public InvalidPacketException() {
		// No message is set, so getMessage returns null.
		super();
	}

	/**
	 * Allows for exception to contain a human-readable string.
	 */
	public InvalidPacketException(String s) {
		super(s);
	}
}
