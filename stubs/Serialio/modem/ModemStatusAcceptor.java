/*
 * Stand-in for the ModemStatusAcceptor interface of the commercial Serialio library's modem
 * support, which no package registry serves: it is told what a Modem does.
 */
package Serialio.modem;

public interface ModemStatusAcceptor {
	public void modemEvent(ModemEvent mev);

	public void statusMsgEvent(String msg);
}
