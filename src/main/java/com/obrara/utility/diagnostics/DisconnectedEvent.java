package com.obrara.utility.diagnostics;

import java.util.EventObject;

/**
 * <p>
 * An object created by an <code>DiagnosticParser</code> when a valid
 * connection to the remote machine/port is broken.
 * </p>
 * 
 * @see com.obrara.utility.diagnostics.DiagnosticParser
 * @see com.obrara.utility.diagnostics.DisconnectedListener
 */
public class DisconnectedEvent extends EventObject {

	/**
	 * The source is the parser whose kill call closed the connection.
	 */
	public DisconnectedEvent(Object source) {
		super(source);
	}
}
