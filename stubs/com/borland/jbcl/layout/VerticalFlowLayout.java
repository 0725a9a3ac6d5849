/*
 * Stand-in for JBuilder's VerticalFlowLayout (com.borland.jbcl.layout), which no package registry
 * serves. It lays the visible components out top to bottom, each as wide as the container less
 * the horizontal gaps, at its preferred height, with vgap between them.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class VerticalFlowLayout implements LayoutManager {
	private int hgap = 5;
	private int vgap = 5;

	public void setHgap(int hgap) {
		this.hgap = hgap;
	}

	public void setVgap(int vgap) {
		this.vgap = vgap;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		return size(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return size(parent, false);
	}

	private Dimension size(Container parent, boolean preferred) {
		Insets insets = parent.getInsets();
		int width = 0, height = vgap;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component c = parent.getComponent(i);
			if (!c.isVisible())
				continue;
			Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
			width = Math.max(width, d.width);
			height += d.height + vgap;
		}
		return new Dimension(width + 2 * hgap + insets.left + insets.right,
				height + insets.top + insets.bottom);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int width = parent.getWidth() - insets.left - insets.right - 2 * hgap;
		int y = insets.top + vgap;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component c = parent.getComponent(i);
			if (!c.isVisible())
				continue;
			int height = c.getPreferredSize().height;
			c.setBounds(insets.left + hgap, y, width, height);
			y += height + vgap;
		}
	}
}
