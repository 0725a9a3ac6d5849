package com.obrara.utility.diagnostics;

/**
 * One slave radio of a Network: its ID, its name and its type (Network.COMMUNICATOR or
 * Network.NAVIGATOR). A slave whose name is not given is named "Unknown".
 */
public class Slave
{
	protected String id;
	protected String name = "Unknown";
	protected int type = Network.COMMUNICATOR;

	public Slave(String id)
	{
		this.id = id;
	}

	/**
	 * A named slave keeps type Network.COMMUNICATOR. No constructor sets both a name and a type.
	 */
	public Slave(String id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public Slave(String id, int type)
	{
		this.id = id;
		this.type = type;
	}

	public String getID()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}
}
