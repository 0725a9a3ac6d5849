/*
 * A background thread that, while active, sends a modem-mode status poll every pollInterval
 * milliseconds to address 255,255,n. After each poll n goes up by one and wraps from 255 to 0.
 * setActive starts and pauses the polling, and shutdown ends the loop after the current sleep.
 */
package com.obrara.application;

import com.obrara.utility.diagnostics.DiagnosticPacketEvent;
import com.obrara.utility.diagnostics.DiagnosticParser;

public class RandomAddressPoller extends Thread {
  DiagnosticParser dp;
  /**
   * Volatile so changes made by other threads are seen by the polling loop.
   */
  volatile boolean running = true;
  volatile boolean active = false;
  /**
   * At 25 ms per poll, a sweep of all 256 values takes at least 6.4 s.
   */
  long pollInterval = 25;
  boolean debug = false;

  public RandomAddressPoller(DiagnosticParser dp) {
    this.dp=dp;
  }

  public void setDiagnosticParser(DiagnosticParser dp) {
    // The parser can only be replaced while polling is paused.
    if (!active)
      this.dp = dp;
  }

  public void run() {
    int addressByte0=255,addressByte1=255,addressByte2=0;
    while (running) {
      try {
        sleep(pollInterval);
      } catch (InterruptedException e) {}
      if (active) {
        dp.sendStatusPollPacket(DiagnosticParser.addressToString(addressByte0,addressByte1,addressByte2),DiagnosticPacketEvent.MODEM_MODE);
        addressByte2++;
        // For example, after polling 255 the byte becomes 256 and is reset to 0.
        if (addressByte2 == 256)
          addressByte2=0;
        if (debug) System.out.println("RandomAddressPoller-->Polling: "+String.valueOf(addressByte2));
      }
    }
  }

  public void shutdown() {
    active = false;
    running = false;
  }

  public void setActive(boolean active) {
    this.active = active;
  }
}
