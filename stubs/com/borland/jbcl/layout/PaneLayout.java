/*
 * Stand-in for JBuilder's PaneLayout (com.borland.jbcl.layout), which no package registry serves.
 * It handles the one use in this program: the component placed at "Root" fills the container.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

/**
 * Components with any position but Root, and all proportions, are ignored here, whereas JBuilder's
 * PaneLayout splits the area among such panes.
 */
public class PaneLayout implements LayoutManager2 {
	private Component root;

	public void addLayoutComponent(Component comp, Object constraints) {
		if (constraints instanceof PaneConstraints
				&& PaneConstraints.ROOT.equals(((PaneConstraints) constraints).position))
			root = comp;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		if (comp == root)
			root = null;
	}

	public Dimension preferredLayoutSize(Container parent) {
		return size(parent, root == null ? new Dimension() : root.getPreferredSize());
	}

	public Dimension minimumLayoutSize(Container parent) {
		return size(parent, root == null ? new Dimension() : root.getMinimumSize());
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	private Dimension size(Container parent, Dimension d) {
		Insets insets = parent.getInsets();
		return new Dimension(d.width + insets.left + insets.right, d.height + insets.top + insets.bottom);
	}

	public void layoutContainer(Container parent) {
		if (root != null) {
			Insets insets = parent.getInsets();
			root.setBounds(insets.left, insets.top, parent.getWidth() - insets.left - insets.right,
					parent.getHeight() - insets.top - insets.bottom);
		}
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}
}
