/*
 * Round-trips a Network config through its XML file, and checks that content the schema forbids
 * fails to load with a JDOMException.
 */
package com.obrara.utility.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.jdom.JDOMException;
import org.junit.Test;

/**
 * Loading and saving the XML config, checked against DiagnosticsConfig.xsd.
 */
public class NetworkTest {

  @Test
  public void l3ConfigIsWrittenAndReadBack() throws Exception {
    // The temporary directory is fresh, so net.xml does not exist yet and the constructor starts
    // from defaults, serial input among them.
    File file = new File(Files.createTempDirectory("net").toFile(), "net.xml");
    Network n = new Network(file);
    assertEquals(Network.SERIAL_INPUT, n.getSelectedInputType());
    n.setInterval(30000);
    n.setSelectedInputType(Network.DIALUP_INPUT);
    n.setInputPort("/dev/ttyS1");
    n.setDialupPhoneNumber("5551234");
    n.setIPAddress("radiohost");
    n.setIPPort(4001);
    n.addSlave(new Slave("9100002"));
    n.addSlave(new Slave("9100003"));
    // 9100003 is added and then removed, so the saved file must hold only 9100002.
    n.removeSlave("9100003");
    n.writeConfigFile();

    Network back = new Network(file);
    assertEquals(30000, back.getInterval());
    assertEquals(Network.DIALUP_INPUT, back.getSelectedInputType());
    assertEquals("/dev/ttyS1", back.getInputPort());
    assertEquals("5551234", back.getDialupPhoneNumber());
    assertEquals("radiohost", back.getIPAddress());
    assertEquals(4001, back.getIPPort());
    assertTrue(back.getSlaves().containsKey("9100002"));
    assertFalse(back.getSlaves().containsKey("9100003"));
    // A Slave built from an ID alone reads back with the name Unknown.
    assertEquals("Unknown", ((Slave) back.getSlaves().get("9100002")).getName());
  }

  @Test
  public void schemaRejectsOtherContentAndUnknownTypeReadsAsSerial() throws Exception {
    File dir = Files.createTempDirectory("net").toFile();
    // Each string is expected to fail loading. The first holds an element other than network, and
    // the second names the input type USB.
    String[] bad = { "<diagnostics><other/></diagnostics>",
        "<diagnostics><network name='n' interval='1000'><input selectedType='USB'>"
            + "<input.serial port='None'/><input.ip port='3002' address='h'/>"
            + "<input.dialup port='None' phonenumber=''/></input></network></diagnostics>" };
    for (int i = 0; i < bad.length; i++) {
      File file = new File(dir, i + ".xml");
      Files.write(file.toPath(), bad[i].getBytes("UTF-8"));
      try {
        new Network(file);
        fail("accepted " + bad[i]);
      }
      catch (JDOMException expected) {
      }
    }
    // ok.xml is not written beforehand, so this Network starts from defaults.
    Network n = new Network(new File(dir, "ok.xml"));
    // Setting the field directly puts an unknown type in place, which the getter reports as
    // serial.
    n.selectedInputType = "USB";
    assertEquals(Network.SERIAL_INPUT, n.getSelectedInputType());
  }
}
