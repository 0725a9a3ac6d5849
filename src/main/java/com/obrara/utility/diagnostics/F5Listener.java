package com.obrara.utility.diagnostics;

import java.util.EventListener;

/**
 * The listener interface for receiving F5 packet events. The class that is
 * interested in processing a F5 event implements this interface, and the object
 * created with that class is registered with the DiagnosticParser, using
 * DiagnosticParser's addF5Listener method. When the event occurs that object's
 * newF5Packet method is invoked.
 * 
 * @see com.obrara.utility.diagnostics.F5Event
 */
public interface F5Listener extends EventListener {

	/**
	 * Invoked when an event occurs.
	 * 
	 * @param e
	 *            the F5Event that occured
	 */
	public void newF5Packet(F5Event e);
}
