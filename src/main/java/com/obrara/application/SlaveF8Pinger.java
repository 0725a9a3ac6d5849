package com.obrara.application;

import com.obrara.utility.diagnostics.DiagnosticParser;
import com.obrara.utility.diagnostics.DiagnosticPacketEvent;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

/**
 * Background thread that, once per poll interval, sends a status poll to every value in the poll
 * map; it runs until shutdown() clears the running flag.
 */
public class SlaveF8Pinger extends Thread {
	
	DiagnosticParser dp = null;
	long pollInterval = 0;
	volatile boolean running  =true;

	Map pollMap = null;
	boolean debug = false;
	
		/**
	 * Creates a new instance of SlaveF8Pinger
	 */
	public SlaveF8Pinger(DiagnosticParser dp,long pollInterval,Map pollMap) {
		
		this.dp = dp;
		this.pollInterval = pollInterval;
		this.pollMap	= pollMap;
	}
	
		/**
	 * Every poll interval, sends a status poll packet to each ID in the poll map,
	 * pausing 200 ms between packets, until shut down.
	 */
	public void run() {
		running = true;
		while(running) {
			try {
				// The sleep comes before the first sweep, so no poll goes out until one full
				// interval has passed; an interrupt only cuts the wait short.
				Thread.sleep(pollInterval);
			} catch (InterruptedException e) {
			
			}
			Iterator iter = pollMap.entrySet().iterator();
			
			if(debug)
				System.out.println("SlaveF8Pinger-->Number of Entries in the PollMap-->"+String.valueOf(pollMap.size()));
				try {
			while (iter.hasNext()) {
				
					// Each map value must be a String ID, or the cast throws ClassCastException
					// and ends the thread.
					dp.sendStatusPollPacket((String) ((Map.Entry) iter.next()).getValue(), DiagnosticPacketEvent.MODEM_MODE);
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
				
					}
			}
				} catch (java.util.ConcurrentModificationException cme){
					if(debug)
						System.out.println("Error in F8 Pinger:");
						if(debug)
							cme.printStackTrace();
				}
		}
	}

	public void shutdown() {
		// The thread is not interrupted, so the loop can finish its current sleep and sweep before
		// it stops.
		running = false;
	}

	public void setPollInterval(long pollInterval){
		this.pollInterval = pollInterval;
	}

	public long getPollInterval(){
		return pollInterval;
	}

}
