package com.obrara.utility.diagnostics;

import java.util.EventListener;

/**
 * The listener interface for receiving F3 packet events. The class that is
 * interested in processing a F3 event implements this interface, and the object
 * created with that class is registered with the DiagnosticParser, using
 * DiagnosticParser's addF3Listener method. When the event occurs that object's
 * newF3Packet method is invoked.
 * 
 * @see com.obrara.utility.diagnostics.F3Event
 */
public interface F3Listener extends EventListener {

	/**
	 * Invoked when an event occurs.
	 * 
	 * @param e
	 *            the F3Event that occured
	 */
	public void newF3Packet(F3Event e);
}
