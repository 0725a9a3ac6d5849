/*
 * Stand-in for JBuilder's PaneConstraints (com.borland.jbcl.layout), which no package registry
 * serves: where PaneLayout places a component. Only the members this program calls.
 */
package com.borland.jbcl.layout;

public class PaneConstraints {
	public static final String ROOT = "Root";

	String name;
	String splitComponentName;
	String position;
	float proportion;

	public PaneConstraints(String name, String splitComponentName, String position, float proportion) {
		this.name = name;
		this.splitComponentName = splitComponentName;
		this.position = position;
		this.proportion = proportion;
	}
}
