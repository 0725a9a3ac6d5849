/*
 * Runs DiagnosticParser on piped streams: bytes written to radio reach the parser, its listeners
 * queue each decoded event for next(), and its requests come back through fromParser. packet() and
 * f8() build byte arrays with their XOR checksum. Later tests build events straight from arrays
 * and check rejection and field decoding. They also check that a read or write failure ends the
 * parser and reports a disconnect once.
 */
package com.obrara.utility.diagnostics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/**
 * The packet format: DiagnosticParser on a stream pair, the packet events, and
 * ChangeRemoteEPROMValue.
 */
public class DiagnosticParserTest {
  /**
   * Filled by listeners on the parser's thread and drained by next() on the test thread, so it has
   * to be a thread-safe queue.
   */
  final LinkedBlockingQueue events = new LinkedBlockingQueue();
  PipedOutputStream radio = new PipedOutputStream();
  PipedInputStream fromParser = new PipedInputStream(4096);
  DiagnosticParser dp;

  @After
  public void stop() {
    if (dp != null)
      dp.kill();
  }

  /** A packet of these bytes with its XOR checksum appended. */
  public static int[] packet(int... bytes) {
    int[] p = new int[bytes.length + 1];
    for (int i = 0; i < bytes.length; i++) {
      p[i] = bytes[i];
      // The last slot starts at zero and each byte is XORed into it, so packet(0xF8, 1, 3) gives
      // {0xF8, 1, 3, 0xFA}.
      p[bytes.length] ^= bytes[i];
    }
    return p;
  }

  /** An F8 reply of radio 9100002 (8A DA E2) at an EEPROM address, with repeaters. */
  static int[] f8(int address, int value, int lineState, int... repeaters) {
    // The reply is eighteen header bytes, six bytes per repeater and then two zero bytes.
    // Repeaters are given as ID byte triples, so two repeaters (six ints) make 32 bytes before the
    // checksum.
    int[] p = new int[20 + 2 * repeaters.length];
    int[] head = { 0xF8, address >> 8, address & 0xFF, 0, 0x8A, 0xDA, 0xE2, repeaters.length / 3,
        200, 90, 40, lineState, 140, 130, 112, 0, value, 14 };
    System.arraycopy(head, 0, p, 0, head.length);
    for (int i = 0; i < repeaters.length; i++)
      p[18 + (i / 3) * 6 + i % 3] = repeaters[i];
    for (int i = 0; i < repeaters.length / 3; i++)
      p[21 + i * 6] = 16 + 50 + i;
    return packet(p);
  }

  void write(int[] p) throws IOException {
    for (int i = 0; i < p.length; i++)
      radio.write(p[i]);
    radio.flush();
  }

  int[] read(int n) throws IOException {
    int[] p = new int[n];
    for (int i = 0; i < n; i++)
      p[i] = fromParser.read();
    return p;
  }

  DiagnosticParser start() throws IOException {
    dp = new DiagnosticParser(new PipedInputStream(radio), new PipedOutputStream(fromParser));
    dp.setDebug(false);
    dp.addF0Listener(e -> events.add(e));
    dp.addF2Listener(e -> events.add(e));
    dp.addF3Listener(e -> events.add(e));
    dp.addF5Listener(e -> events.add(e));
    dp.addF8Listener(e -> events.add(e));
    dp.start();
    return dp;
  }

  Object next() throws InterruptedException {
    // A null result means no event arrived within five seconds. Failing here gives a clearer
    // message than the test time-out.
    Object e = events.poll(5, TimeUnit.SECONDS);
    if (e == null)
      fail("no packet");
    return e;
  }

  @Test(timeout = 10000)
  public void l1ParsesPacketsAndWritesRequests() throws Exception {
    start();
    write(packet(0xF0, 0x8A, 0xDA, 0xE1, 1, 0x01, 0x02, 0x30, 0, 0, 130, 112, 14));
    F0Event f0 = (F0Event) next();
    assertEquals(9100001, f0.getID());
    // The bytes 0x01 0x02, read high byte first, give 258. The noise byte 0x30 is reported less
    // 16, as 32.
    assertEquals(258, f0.getDataReceived());
    assertEquals(0x30 - 16, f0.getNoiseLevel());
    assertEquals(14, f0.getFirmwareVersion());
    write(packet(0xF5, 0x8A, 0xDA, 0xE2, 0x01, 0x00, 0, 0, 0, 0, 0));
    assertEquals(256, ((F5Event) next()).getDataReceived());
    // 3456 is 0x0D80, so the poll carries the address bytes 0x0D 0x80 after the ID and a zero
    // byte.
    dp.sendStatusPollPacket("9100002", 3456);
    assertArrayEquals(packet(0xF8, 0x8A, 0xDA, 0xE2, 0, 0x0D, 0x80), read(8));
  }

  @Test(timeout = 10000)
  public void l2ChangeRemoteEpromSendsF8ThenF9ThenFA() throws Exception {
    start();
    ChangeRemoteEPROMValue change = new ChangeRemoteEPROMValue(dp);
    change.changeEPROM("9100002", 0xd85, 42);
    assertArrayEquals(packet(0xF8, 0x8A, 0xDA, 0xE2, 0, 0x0D, 0x85), read(8));
    write(f8(0xd85, 7, 0));
    assertArrayEquals(packet(0xF9, 0x8A, 0xDA, 0xE2, 0, 42, 42), read(8));
    write(packet(0xF3, 0x8A, 0xDA, 0xE2, 0x0D, 0x85, 42));
    assertArrayEquals(packet(0xFA, 0x8A, 0xDA, 0xE2, 0, 0x0D, 0x85), read(8));
    while (change.sentF8) // reset just after FA is sent; the time-out fails the test otherwise
      Thread.sleep(10);
  }

  @Test(timeout = 10000)
  public void parserSkipsUnknownBytesDropsCorruptPacketsAndReadsRepeatersToTheEnd() throws Exception {
    start();
    radio.write(new byte[] { 0x11, 0x42 });
    int[] corrupt = packet(0xF2, 0x8A, 0xDA, 0xE2, 0x0D, 0x85, 1);
    // Flipping the checksum byte spoils the whole F2 packet, so no event is expected for it.
    corrupt[7] ^= 0xFF;
    write(corrupt);
    write(f8(3456, 3, 0, 0x8A, 0xDA, 0xE3, 0x8A, 0xDA, 0xE4));
    // An F2 event right after the F8 one shows that the parser consumed the F8 repeater bytes up
    // to the packet's end.
    write(packet(0xF2, 0x8A, 0xDA, 0xE2, 0x0D, 0x85, 9));
    F8Event f8 = (F8Event) next();
    assertEquals(2, f8.getNumberOfRepeaters());
    assertEquals(9100003, f8.getRepeaterSignalLevels()[0][0]);
    assertEquals(50, f8.getRepeaterSignalLevels()[0][1]);
    assertEquals(9100004, f8.getRepeaterSignalLevels()[1][0]);
    assertEquals(9, ((F2Event) next()).getEEPROMValue());
  }

  @Test
  public void readOrWriteErrorKillsAndTellsDisconnectedListenerOnce() throws Exception {
    final int[] told = new int[1];
    InputStream broken = new InputStream() {
      public int available() throws IOException {
        throw new IOException("gone");
      }

      public int read() {
        return -1;
      }
    };
    dp = new DiagnosticParser(broken, new ByteArrayOutputStream());
    dp.addDisconnectedListener(e -> told[0]++);
    dp.start();
    dp.join(5000);
    assertFalse(dp.isAlive());
    // Killing a thread that has already ended must not report the disconnect again.
    dp.kill();
    assertEquals(1, told[0]);

    // This parser is never started, so the write errors arise inside the send methods on the
    // calling thread.
    DiagnosticParser writer = new DiagnosticParser(broken, new ByteArrayOutputStream() {
      public void write(byte[] b) throws IOException {
        throw new IOException("gone");
      }
    });
    writer.addDisconnectedListener(e -> told[0]++);
    writer.sendStatusPollPacket("9100002", 3456);
    writer.sendFAPacket("9100002", 3456);
    // The two failed sends together raise the count by only one, from the first part's 1 to 2.
    assertEquals(2, told[0]);
  }

  @Test
  public void eventsRejectWrongChecksumAndUnknownType() {
    int[] bad = packet(0xF3, 1, 2, 3, 0, 1, 5);
    // Only the checksum is wrong here. The F7 array below has a correct checksum but a type that
    // F3Event refuses.
    bad[7]++;
    for (int[] p : new int[][] { bad, packet(0xF7, 1, 2, 3, 0, 1, 5) }) {
      try {
        new F3Event(this, p);
        fail("accepted " + p[0]);
      }
      catch (InvalidPacketException expected) {
      }
    }
  }

  @Test
  public void f8ModeOnlyAtModeAddressAndLinesActiveLow() throws Exception {
    assertEquals(7, new F8Event(this, f8(3456, 7, 0)).getModemMode());
    // The line bits are active low. Bit 7 set reads as RTS off, the clear bits read as CTS and DTR
    // on, and the low bits give 5 disconnects. Address 0xd85 is not 3456, so the mode reads -1.
    F8Event other = new F8Event(this, f8(0xd85, 7, (1 << 7) | 5));
    assertEquals(-1, other.getModemMode());
    assertEquals(7, other.getEEPROMValue());
    assertFalse(other.getRTSStatus());
    assertTrue(other.getCTSStatus() && other.getDTRStatus());
    assertEquals(5, other.getNumberOfDisconnects());
    assertEquals(9100002, other.getID());
  }
}
