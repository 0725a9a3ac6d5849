package com.obrara.utility.diagnostics;

import java.util.EventListener;

/**
 * The listener interface for receiving F0 packet events. The class that is
 * interested in processing a F0 event implements this interface, and the object
 * created with that class is registered with the DiagnosticParser, using
 * DiagnosticParser's addF0Listener method. When the event occurs that object's
 * newF0Packet method is invoked.
 * 
 * @see com.obrara.utility.diagnostics.F0Event
 */
public interface F0Listener extends EventListener {

	/**
	 * Methond newF0Packet
	 * 
	 * @param e
	 *            the F0Event that occured
	 */
	public void newF0Packet(F0Event e);

}
