/*
 * Stand-in for the ModemInterfaceProvider interface of the commercial Serialio library's modem
 * support, which no package registry serves: the port a Modem works on.
 */
package Serialio.modem;

import java.io.IOException;

public interface ModemInterfaceProvider {
	public String getDevName();

	public void setDTR(boolean onOff) throws IOException;
}
