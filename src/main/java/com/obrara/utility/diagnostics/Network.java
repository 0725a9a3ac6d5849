/*
 * Keeps the settings of one diagnostics network (name, polling interval, the chosen input and the
 * serial, dial-up and TCP/IP input details, and a table of slaves keyed by ID) and moves them to
 * and from a schema-validated XML file. Constructing a Network runs init, which first writes the
 * current field defaults out if the file is missing, then parses the file and overwrites the
 * fields with its values. The setters change only memory until writeConfigFile is called, which
 * rebuilds the whole document from the bundled default.xml plus one network element and replaces
 * the file.
 */
package com.obrara.utility.diagnostics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public class Network
{
	private static final Namespace XMLNS_NAMESPACE = Namespace.getNamespace("xmlns");
	/**
	 * Input codes used by setSelectedInputType and getSelectedInputType, which map 0, 1 and 2 to
	 * the stored strings "SERIAL", "DIALUP" and "TCPIP".
	 */
	public static final int SERIAL_INPUT = 0,
		IP_INPUT = 2,
		DIALUP_INPUT = 1;
	public static final int COMMUNICATOR = 0,
		NAVIGATOR = 1;
	protected Document doc = null;
	/**
	 * Validating Xerces parser shared by init and writeConfigFile, so the bundled default.xml is
	 * validated as well as the config file.
	 */
	protected SAXBuilder builder
		 = new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);
	protected String name = "Sample RF Diagnostics";
	/**
	 * Slave ID to Slave; putting an ID that is already present replaces the earlier slave, so IDs
	 * stay unique.
	 */
	protected Hashtable slaves = new Hashtable();
	protected File config = new File("config.xml");
	protected long interval = 1000;
	protected String selectedInputType = "SERIAL";
	/**
	 * Held only in memory: neither init nor writeConfigFile reads or writes this field, unlike
	 * selectedInputType.
	 */
	protected int inputType = 0;
	protected String	inputPort = "None",
						dialupPort = "None",
						dialupNumber = "",
						ipAddress = "127.0.0.1";
	protected int ipPort = 3002;

	public Network() throws JDOMException, FileNotFoundException, IOException
	{
		init();
	}

	public Network(File name)
			throws JDOMException, FileNotFoundException, IOException
	{
		// Must be assigned before init, which reads this file or creates it.
		config = name;
		init();
	}

	protected void init() throws JDOMException, FileNotFoundException,
			IOException
	{
		// keep external entities in the parsed files from being resolved
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/validation/schema", true);
		builder.setProperty("http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation", Network.class.getResource("DiagnosticsConfig.xsd").toString());
		// A missing file is first written from the field defaults above, so a first run yields a
		// file with no slaves that is then parsed back.
		if (!config.exists())
			writeConfigFile();
		doc = builder.build(config);
		// Each chained getChild returns null when an element is absent, so a file lacking network,
		// input or one of the three input elements ends in a NullPointerException; a non-numeric
		// interval or IP port throws NumberFormatException.
		name = doc.getRootElement().getChild("network").
			getAttributeValue("name");
		interval = Long.parseLong(doc.getRootElement().getChild("network").
			getAttributeValue("interval"));
		selectedInputType = doc.getRootElement().getChild("network").
			getChild("input").getAttributeValue("selectedType");
		inputPort = doc.getRootElement().getChild("network").getChild("input").
			getChild("input.serial").getAttributeValue("port");
		dialupPort = doc.getRootElement().getChild("network").getChild("input").
			getChild("input.dialup").getAttributeValue("port");
		dialupNumber = doc.getRootElement().getChild("network").getChild("input").
			getChild("input.dialup").getAttributeValue("phonenumber");
		ipPort = Integer.parseInt(doc.getRootElement().getChild("network").
			getChild("input").getChild("input.ip").getAttributeValue("port"));
		ipAddress = doc.getRootElement().getChild("network").getChild("input").
			getChild("input.ip").getAttributeValue("address");

		for (Iterator slaveIterator
			 = doc.getRootElement().getChild("network").
				getChildren("slave").iterator();
			 slaveIterator.hasNext();)
		{
			Element slaveElement = (Element)slaveIterator.next();
			// A slave without a name attribute gets "Unknown"; a repeated id keeps only the last
			// slave read.
			Slave tmp = new Slave(slaveElement.getAttributeValue("id"),
				slaveElement.getAttributeValue("name", "Unknown"));
			slaves.put(slaveElement.getAttributeValue("id"), tmp);
		}
	}

	public static void main(String[] args)
	{
		try
		{
			Network network = new Network();
			network.addSlave(new Slave("9079898"));
			network.addSlave(new Slave("9079899"));
			network.setInputPort("COM5");
			network.setInputType(Network.SERIAL_INPUT);
			// Writes a config to the temp directory and reads it back, so the file just written is
			// parsed and validated again.
			network.writeConfigFile(new File(new File(System.getProperty("java.io.tmpdir")), "test.xml"));
			network = new Network(new File(new File(System.getProperty("java.io.tmpdir")), "test.xml"));
		}
		catch (Exception oops)
		{
			oops.printStackTrace();
			System.exit(1);
		}
	}

	public void writeConfigFile(File f)
		throws JDOMException, FileNotFoundException, IOException
	{
		// Also retargets config, so later calls to the no-argument writeConfigFile go to this file
		// too.
		config = f;
		writeConfigFile();
	}

	public void writeConfigFile()
			throws JDOMException, FileNotFoundException, IOException
	{
		Document doc = builder.build(Network.class.getResourceAsStream("default.xml"));
		Element root = doc.getRootElement();
		Element networkE = new Element("network");
		networkE.setAttribute("name", name);
		networkE.setAttribute("interval", Long.toString(interval));
		Element inputE = new Element("input");
		inputE.setAttribute("selectedType", selectedInputType);

		Element inputTypeE = new Element("input.serial");
		inputTypeE.setAttribute("port", inputPort);
		inputE.addContent(inputTypeE);
		inputTypeE = new Element("input.ip");
		inputTypeE.setAttribute("port", Integer.toString(ipPort));
		inputTypeE.setAttribute("address", ipAddress);
		inputE.addContent(inputTypeE);
		inputTypeE = new Element("input.dialup");
		inputTypeE.setAttribute("port", dialupPort);
		inputTypeE.setAttribute("phonenumber", dialupNumber);
		inputE.addContent(inputTypeE);

		networkE.addContent(inputE);
		for (Enumeration e = slaves.elements(); e.hasMoreElements(); )
		{
			Element slaveE = new Element("slave");
			Slave temp = (Slave)e.nextElement();
			slaveE.setAttribute("id", temp.getID());
			slaveE.setAttribute("name", temp.getName());
			// Every slave is written with type communicator whatever the Slave holds; Hashtable
			// gives no fixed order, so slave order in the file can vary.
			slaveE.setAttribute("type", "communicator");
			networkE.addContent(slaveE);
		}
		root.addContent(networkE);
		XMLOutputter outp = new XMLOutputter();
		// Truncates any existing file; the finally block closes the stream even when output fails.
		FileOutputStream out = new FileOutputStream(config);
		try
		{
			outp.output(doc, out);
		}
		finally
		{
			out.close();
		}
	}

	public void setInterval(long interval)
	{
		this.interval = interval;
	}

	public long getInterval()
	{
		return interval;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
	
	/**
	 * Values other than the three input codes leave the selection unchanged.
	 */
	public void setSelectedInputType(int type)
	{
		switch (type)
		{
			case Network.SERIAL_INPUT:
				selectedInputType = "SERIAL";
				break;
			case Network.DIALUP_INPUT:
				selectedInputType = "DIALUP";
				break;
			case Network.IP_INPUT:
				selectedInputType = "TCPIP";
				break;
		}
	}

	public int getSelectedInputType()
	{
		if (selectedInputType.equals("SERIAL"))
			return Network.SERIAL_INPUT;
		if (selectedInputType.equals("DIALUP"))
			return Network.DIALUP_INPUT;
		if (selectedInputType.equals("TCPIP"))
			return Network.IP_INPUT;
		// An unrecognised stored string is reported as serial input.
		return Network.SERIAL_INPUT;
	}
	
	public void setInputType(int type)
	{
		inputType = type;
	}

	public int getInputType()
	{
		return inputType;
	}

	public void setDialupPhoneNumber(String number)
	{
		dialupNumber = number;
	}

	public String getDialupPhoneNumber()
	{
		return dialupNumber;
	}

	public void setDialupPort(String port)
	{
		dialupPort = port;
	}

	public String getDialupPort()
	{
		return dialupPort;
	}

	public void setIPAddress(String address)
	{
		ipAddress = address;
	}

	public String getIPAddress()
	{
		return ipAddress;
	}

	public void setIPPort(int port)
	{
		ipPort = port;
	}

	public int getIPPort()
	{
		return ipPort;
	}

	public void setInputPort(String port)
	{
		inputPort = port;
	}

	public String getInputPort()
	{
		return inputPort;
	}
	
	public void addSlave(Slave slave)
	{
		slaves.put(slave.getID(),slave);
	}

	public void removeSlave(String id)
	{
		slaves.remove(id);
	}

	/**
	 * Returns the live table, so callers that change it change this network.
	 */
	public Hashtable getSlaves()
	{
		return slaves;
	}
	
	public Enumeration getSlaveIDs()
	{
		return slaves.keys();
	}
}
