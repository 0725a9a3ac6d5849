package com.obrara.utility.diagnostics;

import java.util.EventListener;

/**
 * The listener interface for receiving F2 packet events. The class that is
 * interested in processing a F2 event implements this interface, and the object
 * created with that class is registered with the DiagnosticParser, using
 * DiagnosticParser's addF2Listener method. When the event occurs that object's
 * newF2Packet method is invoked.
 * 
 * @see com.obrara.utility.diagnostics.F2Event
 */
public interface F2Listener extends EventListener {

	/**
	 * Invoked when an event occurs.
	 * 
	 * @param e
	 *            the F2Event that occured
	 */
	public void newF2Packet(F2Event e);
}
