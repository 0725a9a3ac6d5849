/*
 * Stand-in for the ModemEvent class of the commercial Serialio library's modem support, which no
 * package registry serves. Type 1 carries a line the modem answered, type 5 the result of a
 * request that succeeded.
 */
package Serialio.modem;

public class ModemEvent {
	private final int type;
	private final int request;
	private final String message;

	public ModemEvent(int type, int request, String message) {
		this.type = type;
		this.request = request;
		this.message = message;
	}

	public int getEventType() {
		return type;
	}

	public int getEventRequest() {
		return request;
	}

	public String getEventMessage() {
		return message;
	}
}
