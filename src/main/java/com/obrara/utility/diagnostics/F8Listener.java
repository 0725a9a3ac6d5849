package com.obrara.utility.diagnostics;

import java.util.EventListener;

/**
 * The listener interface for receiving F8 packet events. The class that is
 * interested in processing a F8 event implements this interface, and the object
 * created with that class is registered with the DiagnosticParser, using
 * DiagnosticParser's addF8Listener method. When the event occurs that object's
 * newF8Packet method is invoked.
 * 
 * @see com.obrara.utility.diagnostics.F8Event
 */
public interface F8Listener extends EventListener {

	/**
	 * Invoked when an event occurs.
	 * 
	 * @param e
	 *            the F8Event that occured
	 */
	public void newF8Packet(F8Event e);
}
