/*
 * Collects a host name and a TCP port for a connection, with Connect and Cancel buttons that
 * record which one was pressed in status and then hide the dialog. A caller shows the dialog, then
 * reads getStatus to decide whether to use the values from getHostname and getPortNumber. The
 * setters can fill in the fields before the dialog is shown.
 */
package com.obrara.application;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TCPIPConnectionDialog extends JDialog {
	public static final int CANCEL = 0;

	public static final int CONNECT = 1;
	
	JPanel panel1 = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	JButton jButton_Connect = new JButton();

	JButton jButton_Cancel = new JButton();

	GridBagLayout gridBagLayout1 = new GridBagLayout();
	
	JLabel jLabel_Hostname = new JLabel();

	JTextField jTextField_HostName = new JTextField();

	JLabel jLabel_TCPPort = new JLabel();

	JTextField jTextField_PortNumber = new JTextField();
	
	/**
	 * Starts as CANCEL and is changed only by the two button handlers, so a dialog closed by its
	 * window frame keeps its previous status.
	 */
	int status = CANCEL;
	
	public TCPIPConnectionDialog(Frame frame, String title, boolean modal) {
		super(frame, "TCP Connection Properties", modal);
		// If building the layout fails, the trace is printed and the dialog is still created,
		// possibly without all of its parts.
		try {
			jbInit();
			pack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Creates a dialog with no owner frame that is not modal.
	 */
	public TCPIPConnectionDialog() {
		this(null, "", false);
	}

	void jbInit() throws Exception {
		panel1.setLayout(borderLayout1);
		jButton_Connect.setText("Connect");
		jButton_Connect.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Connect_actionPerformed(e);
			}
		});
		jButton_Cancel.setText("Cancel");
		jButton_Cancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Cancel_actionPerformed(e);
			}
		});
		jPanel1.setLayout(gridBagLayout1);
		jLabel_Hostname.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabel_Hostname.setText("Hostname/IP Address: ");
		jTextField_HostName.setPreferredSize(new Dimension(150, 21));
		jTextField_HostName.setToolTipText("");
		jLabel_TCPPort.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabel_TCPPort.setText("TCP Port: ");
		jTextField_PortNumber.setPreferredSize(new Dimension(80, 21));
		// The port field starts with 3001, so getPortNumber works even if the user types only a
		// host.
		jTextField_PortNumber.setText("3001");
		setResizable(false);
		panel1.setMinimumSize(new Dimension(279, 79));
		getContentPane().add(panel1);
		panel1.add(jPanel1, BorderLayout.CENTER);
		// The form is a two-column grid: the labels sit in column 0, aligned right, and the fields
		// sit in column 1. Only the port field stretches horizontally.
		jPanel1.add(jLabel_Hostname, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jTextField_HostName, new GridBagConstraints(1, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jLabel_TCPPort, new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jTextField_PortNumber, new GridBagConstraints(1, 1, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		panel1.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(jButton_Connect, null);
		jPanel2.add(jButton_Cancel, null);
	}
	
	public String getHostname() {
		return jTextField_HostName.getText();
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException on empty or non-numeric text, so "3001" gives
	 * 3001 but "" fails.
	 */
	public int getPortNumber() {
		return Integer.parseInt(jTextField_PortNumber.getText());
	}

	void jButton_Connect_actionPerformed(ActionEvent e) {
		status = CONNECT;
		// Hiding a modal dialog lets the caller's show call return, so the status must be set
		// before this call.
		hide();
	}

	void jButton_Cancel_actionPerformed(ActionEvent e) {
		status = CANCEL;
		hide();
	}
	
	public int getStatus() {
		return status;
	}
	
	public void setHostname(String hostname) {
		jTextField_HostName.setText(hostname);
	}
	
	public void setPortNumber(int portNumber) {
		jTextField_PortNumber.setText(Integer.toString(portNumber));
	}
}
