/*
 * Stand-in for the SerialPort type of the commercial Serialio serial-port library, which no
 * package registry serves. Only the members this program calls.
 */
package Serialio;

import java.io.IOException;

public abstract class SerialPort {
	/** Discards the input waiting on the port. */
	public abstract void rxFlush() throws IOException;

	/** Sends the output still buffered for the port. */
	public abstract void txFlush() throws IOException;

	/** Receive timeout in milliseconds. */
	public abstract void setTimeoutRx(int ms) throws IOException;

	public abstract void setDTR(boolean on) throws IOException;

	public abstract void close() throws IOException;

	/** Bytes waiting to be read. */
	abstract int rxReadyCount() throws IOException;

	abstract int getByte() throws IOException;

	abstract void putData(byte[] b, int off, int len) throws IOException;
}
