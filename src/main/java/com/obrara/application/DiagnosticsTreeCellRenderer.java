package com.obrara.application;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 *
 * <p>Title: Diagnostics Tree Cell Renderer</p>
 * <p>Description: This class is responsible for populating/rendering the diagnostics tree
 * </p>
 *
 */
public class DiagnosticsTreeCellRenderer extends DefaultTreeCellRenderer {
  ImageIcon slaveIcon =
      new ImageIcon(DiagnosticsTreeCellRenderer.class.getResource(
      "Slave_Icon_Small.gif"));
  ImageIcon repeaterIcon =
      new ImageIcon(DiagnosticsTreeCellRenderer.class.getResource(
      "Repeater_Icon_Small.gif"));
  ImageIcon masterIcon =
      new ImageIcon(DiagnosticsTreeCellRenderer.class.getResource(
      "Master_Icon_Small.gif"));
  ImageIcon slaveRepeaterIcon =
      new ImageIcon(DiagnosticsTreeCellRenderer.class.getResource(
      "SlaveRepeater_Icon_Small.gif"));

  /**
   * getTreeCellRendererComponent
   *
   * @param tree JTree
   * @param value Object
   * @param sel boolean
   * @param expanded boolean
   * @param leaf boolean
   * @param row int
   * @param hasFocus boolean
   * @return Component
   */
  public Component getTreeCellRendererComponent(JTree tree, Object value,
      boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
    // Every tree node must hold a RadioNode as its user object; anything else fails the cast
    // below.
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
    Object obj = node.getUserObject();

    setText(obj.toString());

    // Modes outside the four constants keep whatever icon this shared renderer last set for
    // another row.
    switch (((RadioNode) obj).getMode()) {
      case RadioNode.MODE_MASTER:
        setIcon(masterIcon);
        break;
      case RadioNode.MODE_REPEATER:
        setIcon(repeaterIcon);
        break;
      case RadioNode.MODE_SLAVE:
        setIcon(slaveIcon);
        break;
      case RadioNode.MODE_SLAVE_REPEATER:
        setIcon(slaveRepeaterIcon);
        break;
        default:
    }

    setFont(tree.getFont());
    // Opaque must be on or the background colours set below are not painted.
    setOpaque(true);

    // Selection colours are set by hand on every call because this one component is reused for
    // every row.
    if (sel) {
      setForeground(Color.white);
      setBackground(Color.gray);
    } else {
      setForeground(Color.black);
      setBackground(Color.white);
    }

    return this;
  }
}
