package com.obrara.utility.diagnostics;

import java.util.EventListener;

/**
 * <p>
 * A listener interface for connection breaks on the data stream monitored by an
 * <code>DiagnosticParser</code> object.
 * 
 * @see com.obrara.utility.diagnostics.DisconnectedEvent
 */
public interface DisconnectedListener extends EventListener {

	/**
	 * Invoked when the connection to the remote machine/port is broken.
	 */
	public void dataStreamDisconnected(DisconnectedEvent e);
}
