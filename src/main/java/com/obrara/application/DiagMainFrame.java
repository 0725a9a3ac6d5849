package com.obrara.application;

import Serialio.SerInputStream;
import Serialio.SerOutputStream;
import Serialio.SerialConfig;
import Serialio.SerialPortLocal;
import Serialio.modem.Modem;
import Serialio.modem.ModemEvent;
import Serialio.modem.ModemInterfaceProvider;
import Serialio.modem.ModemStatusAcceptor;

import com.borland.jbcl.layout.PaneConstraints;
import com.borland.jbcl.layout.PaneLayout;
import com.obrara.utility.diagnostics.DiagnosticParser;
import com.obrara.utility.diagnostics.DisconnectedEvent;
import com.obrara.utility.diagnostics.DisconnectedListener;
import com.obrara.utility.diagnostics.F0Event;
import com.obrara.utility.diagnostics.F0Listener;
import com.obrara.utility.diagnostics.F5Event;
import com.obrara.utility.diagnostics.F5Listener;
import com.obrara.utility.diagnostics.F8Event;
import com.obrara.utility.diagnostics.F8Listener;
import com.obrara.utility.diagnostics.Network;
import com.obrara.utility.diagnostics.Slave;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.jdom.JDOMException;


/**
 * Main window of the diagnostics tool. It receives F0, F8 and F5 packets from the active
 * DiagnosticParser, modem events while dialing, and selection changes from the path tree. It keeps
 * three views in step: pollMap (IDs to poll), resultsMap (ID to RadioNode) and the tree under
 * jTree1.
 */
public class DiagMainFrame extends JFrame implements F0Listener, F8Listener, F5Listener, DisconnectedListener, ModemInterfaceProvider, ModemStatusAcceptor, TreeSelectionListener {

	JPanel contentPane;
	JMenuBar jMenuBar1 = new JMenuBar();
	JMenu jMenuFile = new JMenu();
	JMenuItem jMenuFileExit = new JMenuItem();
	JMenu jMenuHelp = new JMenu();
	JMenuItem jMenuItem_HelpAbout = new JMenuItem();
	JToolBar jToolBar = new JToolBar();
	JButton jButton_Connect = new JButton();
	JButton jButton_AddSlave = new JButton();
	JButton jButton_LogData = new JButton();	
    BorderLayout borderLayout1 = new BorderLayout();
	TitledBorder titledBorder1;
	JMenuItem jMenuItem_Open = new JMenuItem();
	JMenuItem jMenuItem_Save = new JMenuItem();
	JMenuItem jMenuItem_SaveAs = new JMenuItem();
	JMenuItem jMenuItem_Help = new JMenuItem();
	JMenu jMenu_Action = new JMenu();
	JMenuItem jMenuItem_Connect = new JMenuItem();
	JMenuItem jMenuItem_LogData = new JMenuItem();
	JMenuItem jMenuItem_AddSlave = new JMenuItem();
	JPanel jPanel_StatusBar = new JPanel();
	JLabel statusBar_StatusMessage = new JLabel();
	GridLayout gridLayout1 = new GridLayout();
	JLabel jLabel_LoggingStatus = new JLabel();
	TimerLabel jLabel_StatusBarTimer = new TimerLabel();
	Thread timerThread = new Thread(jLabel_StatusBarTimer);
	JMenu jMenu_PollRate = new JMenu();
	JRadioButtonMenuItem jRadioButtonMenuItem_1Second = new JRadioButtonMenuItem();
	JRadioButtonMenuItem jRadioButtonMenuItem_2Seconds = new JRadioButtonMenuItem();
	JRadioButtonMenuItem jRadioButtonMenuItem_5Seconds = new JRadioButtonMenuItem();
	JRadioButtonMenuItem jRadioButtonMenuItem_10Seconds = new JRadioButtonMenuItem();
	JRadioButtonMenuItem jRadioButtonMenuItem_30Seconds = new JRadioButtonMenuItem();
	JRadioButtonMenuItem jRadioButtonMenuItem_60Seconds = new JRadioButtonMenuItem();
	JRadioButtonMenuItem jRadioButtonMenuItem_10Minutes = new JRadioButtonMenuItem();
	JRadioButtonMenuItem jRadioButtonMenuItem_1Hour = new JRadioButtonMenuItem();
	ButtonGroup buttonGroup_PollRate = new ButtonGroup();
	ButtonGroup buttonGroup_ConnectionMode = new ButtonGroup();
	JMenu jMenu_SerialPortSelection = new JMenu();
	JRadioButtonMenuItem jRadioButtonMenuItem_None = new JRadioButtonMenuItem();
	ButtonGroup buttonGroup_SerialPort = new ButtonGroup();
	JLabel jLabel_ToolBarSpacer = new JLabel();
	JToggleButton jToggleButton_AutoDiscovery = new JToggleButton();
	ImageIcon slaveIcon;
	ImageIcon masterIcon;
	ImageIcon repeaterIcon;
	
	
	// Status Variables
	String build = "030";
	boolean debug = false;
	
	/**
	 * Example: a 1000 ms poll interval gives the last-time column a 10000 ms timeout. At 1 hour it
	 * is 36000000 ms.
	 */
	public static final int pollIntervalTimeoutMultiplier = 10; //Multiplied by the poll interval to give the timeout used by the last time column
			
	// Diagnostic Data Variables

	long pingInterval;
	DiagnosticsTableData dtd;
	Map pollMap = null;
	Map resultsMap = null;
	SlaveF8Pinger fp;
	DiagnosticParser dp;
	RandomAddressPoller rap;
	
	// Serial Port Variables
	SerialConfig sc;
	JLabel jLabel_PortStatus = new JLabel();
	String [] ports;	//Available serial ports
	String currentlySelectedPort;	//VERY Important variable.  Contains the currently selected serial port name.
	boolean connected = false;
	JButton jButton_RemoveSlave = new JButton();
	JMenuItem jMenuItem_RemoveSlave = new JMenuItem();
	
	
	//Config Variables
	Network currentDiagAppSetup;	//Container class for parsed XML Diag Config
	String currentConfigFilename = null;
	boolean configSaved = true;
	public static final String xmlExtension = "xml";
	public static final String logExtension = "log";
	
	//Logging Variables
	boolean logging = false;
	String loggingFilename = null;
	FileWriter loggingFileWriter = null;
	
	//Modem Variables
	boolean dialupEnabled = false;
	SerialPortLocal sp;
	SerInputStream sIn;
	SerOutputStream sOut;
	protected boolean isModemConnected=false;
	protected boolean isModemInitialized=false;
	protected Modem dialupModem;
	protected Locale curLocale = new Locale("en", "US");
	
	private int connectionMode = CONNECTION_MODE_LOCAL_SERIAL_PORT;
	
	public static final int
		CONNECTION_MODE_LOCAL_SERIAL_PORT = 0,
		CONNECTION_MODE_DIALUP = 1,
		CONNECTION_MODE_TCPIP = 2;
		
	private String
		hostName = "localhost";
		
	private int
		portNumber = 3002;
		
	private String
		dialupNumber = "";
		
	private boolean
		listening = true;
	JMenu jMenu_ConnectionMode = new JMenu();
	JRadioButtonMenuItem jRadioButtonMenuItem_Dialup = new JRadioButtonMenuItem();
	JRadioButtonMenuItem jRadioButtonMenuItem_TCPIP = new JRadioButtonMenuItem();
	JLabel jLabel_ConnectionStatus = new JLabel();
	JRadioButtonMenuItem jRadioButtonMenuItem_LocalSerialPort = new JRadioButtonMenuItem();
	JTabbedPane jTabbedPane_DataDisplay = new JTabbedPane();
	JTable jTable_DiagnosticsResults = new JTable();
	JPanel jPanel_DiagnosticsSummary = new JPanel();
	JScrollPane jScrollPane_DiagnosticsSummary = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel_DiagnosticsPathView = new JPanel();
	JSplitPane jSplitPane1 = new JSplitPane();

	JScrollPane jScrollPane1 = new JScrollPane();
	JPanel diagDataPanel = new JPanel();
	PaneLayout paneLayout1 = new PaneLayout();
	JTree jTree1 = new JTree();
	JLabel jLabel_NumRadios = new JLabel();	
	
	//Construct the frame
	public DiagMainFrame() {
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			jbInit();
			
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception  {
		this.setIconImage(Toolkit.getDefaultToolkit().createImage(DiagMainFrame.class.getResource("obrara_icon_small.gif")));
		slaveIcon = new ImageIcon(DiagMainFrame.class.getResource("Slave_Icon_Small.gif"));
		repeaterIcon = new ImageIcon(DiagMainFrame.class.getResource("Repeater_Icon_Small.gif"));
		masterIcon = new ImageIcon(DiagMainFrame.class.getResource("Master_Icon_Small.gif"));
		contentPane = (JPanel) this.getContentPane();
		titledBorder1 = new TitledBorder("");
		contentPane.setLayout(borderLayout1);
		this.setSize(new Dimension(892, 638));
		this.setTitle("Obrara RF Diagnostics Utility");

		jMenuFile.setText("File");
		jMenuFileExit.setText("Exit");
		jMenuFileExit.addActionListener(new DiagMainFrame_jMenuFileExit_ActionAdapter(this));
		jMenuHelp.setText("Help");
		jMenuItem_HelpAbout.setText("About");
		jMenuItem_HelpAbout.addActionListener(new DiagMainFrame_jMenuItem_HelpAbout_actionAdapter(this));
		jMenuItem_Connect.addActionListener(new DiagMainFrame_jMenuItem_Connect_actionAdapter(this));
		jMenuItem_LogData.addActionListener(new DiagMainFrame_jMenuItem_LogData_actionAdapter(this));
		jMenuItem_AddSlave.addActionListener(new DiagMainFrame_jMenuItem_AddSlave_actionAdapter(this));
		jMenuItem_RemoveSlave.addActionListener(new DiagMainFrame_jMenuItem_RemoveSlave_actionAdapter(this));
		jMenuItem_Open.addActionListener(new DiagMainFrame_jMenuItem_Open_actionAdapter(this));
		jMenuItem_Save.addActionListener(new DiagMainFrame_jMenuItem_Save_actionAdapter(this));
		jMenuItem_SaveAs.addActionListener(new DiagMainFrame_jMenuItem_SaveAs_actionAdapter(this));		
		jRadioButtonMenuItem_1Second.addActionListener(new DiagMainFrame_jRadioButtonMenuItem_1Second_actionAdapter(this));
		jRadioButtonMenuItem_2Seconds.addActionListener(new DiagMainFrame_jRadioButtonMenuItem_2Seconds_actionAdapter(this));
		jRadioButtonMenuItem_5Seconds.addActionListener(new DiagMainFrame_jRadioButtonMenuItem_5Seconds_actionAdapter(this));
		jRadioButtonMenuItem_10Seconds.addActionListener(new DiagMainFrame_jRadioButtonMenuItem_10Seconds_actionAdapter(this));
		jRadioButtonMenuItem_30Seconds.addActionListener(new DiagMainFrame_jRadioButtonMenuItem_30Seconds_actionAdapter(this));
		jRadioButtonMenuItem_60Seconds.addActionListener(new DiagMainFrame_jRadioButtonMenuItem_60Seconds_actionAdapter(this));
		jRadioButtonMenuItem_10Minutes.addActionListener(new DiagMainFrame_jRadioButtonMenuItem_10Minutes_actionAdapter(this));
		jRadioButtonMenuItem_1Hour.addActionListener(new DiagMainFrame_jRadioButtonMenuItem_1Hour_actionAdapter(this));
		jRadioButtonMenuItem_Dialup.addActionListener(new DiagMainFrame_jRadioButtonMenuItem_Dialup_actionAdapter(this));
		jRadioButtonMenuItem_TCPIP.addActionListener(new DiagMainFrame_jRadioButtonMenuItem_TCPIP_actionAdapter(this));
		jToolBar.setFloatable(false);
		jButton_Connect.setEnabled(false);
		jButton_Connect.setMaximumSize(new Dimension(89, 27));
		jButton_Connect.setMinimumSize(new Dimension(89, 27));
		jButton_Connect.setPreferredSize(new Dimension(89, 27));
		jButton_Connect.setToolTipText("Connect or Disconnect from Master Diagnostics Port");
		jButton_Connect.setText("Connect");
		jButton_Connect.addActionListener(new DiagMainFrame_jButton_Connect_actionAdapter(this));
		jButton_AddSlave.setPreferredSize(new Dimension(89, 27));
		jButton_AddSlave.setMaximumSize(new Dimension(89, 27));
		jButton_AddSlave.setMinimumSize(new Dimension(89, 27));
		jButton_AddSlave.setToolTipText("Add a slave or repeater ID number to network");
		jButton_AddSlave.setMnemonic('0');
		jButton_AddSlave.setText("Add Slave");
		jButton_AddSlave.addActionListener(new DiagMainFrame_jButton_AddSlave_actionAdapter(this));

		jButton_LogData.setEnabled(false);
		jButton_LogData.setMaximumSize(new Dimension(89, 27));
		jButton_LogData.setMinimumSize(new Dimension(89, 27));
		jButton_LogData.setPreferredSize(new Dimension(89, 27));
		jButton_LogData.setToolTipText("Record diagnostic data to flat file");
		jButton_LogData.setText("Log Data");
		jButton_LogData.addActionListener(new DiagMainFrame_jButton_LogData_actionAdapter(this));
		jMenuItem_Open.setText("Open");
		jMenuItem_Save.setText("Save");
		jMenuItem_SaveAs.setText("Save As...");
		jMenuItem_Help.setText("Help");
		jMenu_Action.setText("Action");
		jMenuItem_Connect.setEnabled(false);
		jMenuItem_Connect.setText("Connect");
		jMenuItem_LogData.setEnabled(false);
		jMenuItem_LogData.setText("Log Data");
		jMenuItem_AddSlave.setToolTipText("Add a Slave Transceiver to the Poll List");
		jMenuItem_AddSlave.setText("Add Slave");
		statusBar_StatusMessage.setBorder(BorderFactory.createLoweredBevelBorder());
		statusBar_StatusMessage.setToolTipText("Current Application Status");
		statusBar_StatusMessage.setText(" Status: Ready");
		jPanel_StatusBar.setLayout(gridLayout1);
		jLabel_LoggingStatus.setBorder(BorderFactory.createLoweredBevelBorder());
		jLabel_LoggingStatus.setToolTipText("Current Logging Status");
		jLabel_LoggingStatus.setText(" Logging: Off");
		jLabel_StatusBarTimer.setBorder(BorderFactory.createLoweredBevelBorder());
		jLabel_StatusBarTimer.setToolTipText("Current System Time");
		jLabel_StatusBarTimer.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_StatusBarTimer.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel_PortStatus.setBorder(BorderFactory.createLoweredBevelBorder());
		jLabel_PortStatus.setToolTipText("Current COM or IP Connection");
		jMenu_PollRate.setToolTipText("Set Slave Poll Rate");
		jMenu_PollRate.setText("Poll Rate");
		jRadioButtonMenuItem_1Second.setText("1 Sec");
		jRadioButtonMenuItem_2Seconds.setText("2 Sec");
		jRadioButtonMenuItem_5Seconds.setText("5 Sec");
		jRadioButtonMenuItem_10Seconds.setText("10 Sec");
		jRadioButtonMenuItem_30Seconds.setText("30 Sec");
		jRadioButtonMenuItem_60Seconds.setText("60 Sec");
		jRadioButtonMenuItem_10Minutes.setText("10 Min");
		jRadioButtonMenuItem_1Hour.setText("1 Hr");
		jMenu_SerialPortSelection.setToolTipText("Select Serial Port for Use");
		jMenu_SerialPortSelection.setText("Serial Port");
		jRadioButtonMenuItem_None.setText("None");
		jButton_RemoveSlave.setMaximumSize(new Dimension(89, 27));
		jButton_RemoveSlave.setMinimumSize(new Dimension(89, 27));
		jButton_RemoveSlave.setPreferredSize(new Dimension(89, 27));
		jButton_RemoveSlave.setToolTipText("Remove Slave Transceiver from Poll List");
		jButton_RemoveSlave.setText("Remove Slave");
		jButton_RemoveSlave.addActionListener(new DiagMainFrame_jButton_RemoveSlave_actionAdapter(this));
		jMenuItem_RemoveSlave.setToolTipText("Remove a Slave Transceiver from the Poll List");
		jMenuItem_RemoveSlave.setText("Remove Slave");
		jLabel_ToolBarSpacer.setText("        ");
		jToggleButton_AutoDiscovery.setEnabled(false);
		jToggleButton_AutoDiscovery.setMaximumSize(new Dimension(90, 27));
		jToggleButton_AutoDiscovery.setMinimumSize(new Dimension(90, 27));
		jToggleButton_AutoDiscovery.setPreferredSize(new Dimension(90, 27));
		jToggleButton_AutoDiscovery.setToolTipText("Toggle Auto-Discovery of Slaves On/Off");
		jToggleButton_AutoDiscovery.setText("AutoDiscovery");
		jToggleButton_AutoDiscovery.addActionListener(new DiagMainFrame_jToggleButton_AutoDiscovery_actionAdapter(this));
		jMenu_ConnectionMode.setToolTipText("Set Connection Mode");
		jMenu_ConnectionMode.setText("Connection Mode");
		jRadioButtonMenuItem_Dialup.setText("Dialup");
		jRadioButtonMenuItem_TCPIP.setText("TCP/IP");
		jLabel_ConnectionStatus.setBorder(BorderFactory.createLoweredBevelBorder());
		jLabel_ConnectionStatus.setMaximumSize(new Dimension(155, 21));
		jLabel_ConnectionStatus.setMinimumSize(new Dimension(155, 21));
		jLabel_ConnectionStatus.setPreferredSize(new Dimension(155, 21));
		jLabel_ConnectionStatus.setToolTipText("Connection Type: IP, Direct Serial or Dialup");
		jLabel_ConnectionStatus.setText(" Connection: Local Serial");
		jRadioButtonMenuItem_LocalSerialPort.setText("Local Serial Port");
		jRadioButtonMenuItem_LocalSerialPort.setSelected(true);
		jRadioButtonMenuItem_LocalSerialPort.addActionListener(new DiagMainFrame_jRadioButtonMenuItem_LocalSerialPort_actionAdapter(this));
		jPanel_DiagnosticsSummary.setBorder(BorderFactory.createEtchedBorder());
		jPanel_DiagnosticsSummary.setLayout(borderLayout2);
		jTable_DiagnosticsResults.setToolTipText("Network Diagnostics Summary Table");
		jPanel_DiagnosticsPathView.setBorder(BorderFactory.createEtchedBorder());
		jPanel_DiagnosticsPathView.setLayout(paneLayout1);
		jLabel_NumRadios.setBorder(BorderFactory.createLoweredBevelBorder());
		jLabel_NumRadios.setText(" # Radios: 0");
		jSplitPane1.setMinimumSize(new Dimension(113, 26));
		jScrollPane1.setMinimumSize(new Dimension(175, 24));
		jScrollPane1.setPreferredSize(new Dimension(175, 324));
		jToolBar.add(jButton_Connect);
		jToolBar.add(jButton_AddSlave);
		jToolBar.add(jButton_RemoveSlave, null);
		jToolBar.add(jButton_LogData);
		jToolBar.add(jLabel_ToolBarSpacer, null);
		jToolBar.add(jToggleButton_AutoDiscovery, null);
		jMenuFile.add(jMenuItem_Open);
		jMenuFile.add(jMenuItem_Save);
		jMenuFile.add(jMenuItem_SaveAs);
		jMenuFile.addSeparator();
		jMenuFile.add(jMenuFileExit);
		jMenuHelp.add(jMenuItem_Help);
		jMenuHelp.addSeparator();
		jMenuHelp.add(jMenuItem_HelpAbout);
		jMenuBar1.add(jMenuFile);
		jMenuBar1.add(jMenu_Action);
		jMenuBar1.add(jMenuHelp);
		this.setJMenuBar(jMenuBar1);
	    contentPane.add(jToolBar, BorderLayout.NORTH);
	    contentPane.add(jPanel_StatusBar, BorderLayout.SOUTH);
	    jPanel_StatusBar.add(statusBar_StatusMessage, null);
	    jPanel_StatusBar.add(jLabel_NumRadios, null);
	    jPanel_StatusBar.add(jLabel_PortStatus, null);
	    jPanel_StatusBar.add(jLabel_ConnectionStatus, null);
	    jPanel_StatusBar.add(jLabel_LoggingStatus, null);
	    jPanel_StatusBar.add(jLabel_StatusBarTimer, null);
	    contentPane.add(jTabbedPane_DataDisplay, BorderLayout.CENTER);
	    jTabbedPane_DataDisplay.add(jPanel_DiagnosticsSummary, "Summary View");
	    jMenu_Action.add(jMenu_SerialPortSelection);
	    jMenu_Action.add(jMenu_ConnectionMode);
	    jMenu_Action.add(jMenu_PollRate);
	    jMenu_Action.add(jMenuItem_Connect);
	    jMenu_Action.add(jMenuItem_AddSlave);
	    jMenu_Action.add(jMenuItem_RemoveSlave);
	    jMenu_Action.add(jMenuItem_LogData);
	    jMenu_PollRate.add(jRadioButtonMenuItem_1Second);
	    jMenu_PollRate.add(jRadioButtonMenuItem_2Seconds);
	    jMenu_PollRate.add(jRadioButtonMenuItem_5Seconds);
	    jMenu_PollRate.add(jRadioButtonMenuItem_10Seconds);
	    jMenu_PollRate.add(jRadioButtonMenuItem_30Seconds);
	    jMenu_PollRate.add(jRadioButtonMenuItem_60Seconds);
	    jMenu_PollRate.add(jRadioButtonMenuItem_10Minutes);
	    jMenu_PollRate.add(jRadioButtonMenuItem_1Hour);
	    buttonGroup_PollRate.add(jRadioButtonMenuItem_1Second);
	    buttonGroup_PollRate.add(jRadioButtonMenuItem_2Seconds);
	    buttonGroup_PollRate.add(jRadioButtonMenuItem_5Seconds);
	    buttonGroup_PollRate.add(jRadioButtonMenuItem_10Seconds);
	    buttonGroup_PollRate.add(jRadioButtonMenuItem_30Seconds);
	    buttonGroup_PollRate.add(jRadioButtonMenuItem_60Seconds);
	    buttonGroup_PollRate.add(jRadioButtonMenuItem_10Minutes);
	    buttonGroup_PollRate.add(jRadioButtonMenuItem_1Hour);
	    jMenu_ConnectionMode.add(jRadioButtonMenuItem_LocalSerialPort);
	    jMenu_ConnectionMode.add(jRadioButtonMenuItem_Dialup);
	    jMenu_ConnectionMode.add(jRadioButtonMenuItem_TCPIP);
	    buttonGroup_ConnectionMode.add(jRadioButtonMenuItem_LocalSerialPort);
	    buttonGroup_ConnectionMode.add(jRadioButtonMenuItem_Dialup);
	    buttonGroup_ConnectionMode.add(jRadioButtonMenuItem_TCPIP);
	    jMenu_SerialPortSelection.add(jRadioButtonMenuItem_None);
	    buttonGroup_SerialPort.add(jRadioButtonMenuItem_None);
	    timerThread.start();	//Start the StatusBar timer clock
	    ports = getPortList();	//Get a list of available Serial ports
	    currentlySelectedPort = "None";
	    jLabel_PortStatus.setText(" Port: " + currentlySelectedPort);
	    for(int x=0; x<ports.length; x++) {
			JRadioButtonMenuItem jRadioButtonMenuItem_Port = new JRadioButtonMenuItem();
			jRadioButtonMenuItem_Port.setText(ports[x]);
			jMenu_SerialPortSelection.add(jRadioButtonMenuItem_Port);
		
			buttonGroup_SerialPort.add(jRadioButtonMenuItem_Port);
			jRadioButtonMenuItem_Port.addActionListener(new DiagMainFrame_jRadioButtonSerialCommon_actionAdapter(this));	//Add this frame to actionEvent listener for the new JRadioButtonMenuItem
	    }
	    
	    JRadioButtonMenuItem jRadioButtonMenuItem_Other = new JRadioButtonMenuItem();
		jRadioButtonMenuItem_Other.setText("Other...");
		jMenu_SerialPortSelection.add(jRadioButtonMenuItem_Other);
		buttonGroup_SerialPort.add(jRadioButtonMenuItem_Other);
	      
		jRadioButtonMenuItem_Other.addActionListener(new DiagMainFrame_jRadioButtonSerialCommon_actionAdapter(this));
	    
	    jRadioButtonMenuItem_None.addActionListener(new DiagMainFrame_jRadioButtonSerialCommon_actionAdapter(this));
	    jRadioButtonMenuItem_None.setSelected(true);

	    // Both maps are wrapped so that single get, put and remove calls are synchronized.
	    // Iterating over them still needs a lock on the map itself.
	    pollMap = Collections.synchronizedMap(new HashMap());	//Synchronized map of polled IDs, key and value are both the ID
	    resultsMap = Collections.synchronizedMap(new HashMap());
	    
	    pingInterval = 1000;	//Set default poll interval to 1 sec.
	    jRadioButtonMenuItem_1Second.setSelected(true);
	    // At start-up the table timeout is 1000 × 10 = 10000 ms.
	    dtd = new DiagnosticsTableData(pingInterval * pollIntervalTimeoutMultiplier, resultsMap);	
	    	//Timeout is pollIntervalTimeoutMultiplier times the poll interval
	    
	    	//Set up the diagnostics table
	    jTable_DiagnosticsResults.setAutoCreateColumnsFromModel(false);
	    jTable_DiagnosticsResults.setModel(dtd);

	    for (int k = 0; k < dtd.columns.length; k++)
	    	{
	    	DefaultTableCellRenderer renderer = dtd.columns[k].renderer;
	      renderer.setHorizontalAlignment(dtd.columns[k].alignment);
	      TableColumn column = new TableColumn(k, dtd.columns[k].width, renderer, null);
	      jTable_DiagnosticsResults.addColumn(column);
	    }
	    
	    jScrollPane_DiagnosticsSummary.getViewport().add(jTable_DiagnosticsResults, null);
	    jPanel_DiagnosticsSummary.add(jScrollPane_DiagnosticsSummary, BorderLayout.CENTER);
	    jTabbedPane_DataDisplay.add(jPanel_DiagnosticsPathView, "Path View");
	    jPanel_DiagnosticsPathView.add(jSplitPane1, new PaneConstraints("jSplitPane1", "jSplitPane1", "Root", 1.0f));
	    jSplitPane1.add(jScrollPane1, JSplitPane.LEFT);
	    jSplitPane1.add(diagDataPanel, JSplitPane.RIGHT);
	    jSplitPane1.setDividerLocation(175);
	    
	    try {		
			currentDiagAppSetup = new Network();	//Create a default config
		}
	    catch (JDOMException jde) {
	    	JOptionPane.showMessageDialog(DiagMainFrame.this,"Error Parsing Configuration XML File.","Bad Configuration File",JOptionPane.ERROR_MESSAGE);
	    	jde.printStackTrace();
	    	currentDiagAppSetup=null;
	    }
		catch (Exception ex) {
			JOptionPane.showMessageDialog(DiagMainFrame.this,"Error Creating Default Configuration.\r\nConfirm \"default.xml\" and " 
            	+ "\"DiagnosticsConfig.xsd\" are in the\r\ninstallation directory.","Default Configuration Error",JOptionPane.ERROR_MESSAGE);   
        	ex.printStackTrace();
        	currentDiagAppSetup=null;
		}
		
		// Placeholder root, so the tree has a node to show before any F0 packet arrives.
		// newF0Packet replaces its user object with the master's RadioNode.
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(new RadioNode(9999999,RadioNode.MODE_MASTER));
		
	    jTree1 = new JTree(root);
	    jScrollPane1.getViewport().add(jTree1,null);
	    DiagnosticsTreeCellRenderer treeRenderer = new DiagnosticsTreeCellRenderer();
		jTree1.setCellRenderer(treeRenderer);
	    jTree1.setShowsRootHandles(true);
	    // Only one radio can be selected at a time, because valueChanged shows the data of a
	    // single node.
	    jTree1.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	    jTree1.addTreeSelectionListener(this);
	}
	//File | Exit action performed
	public void jMenuFileExit_actionPerformed(ActionEvent e) {
		
		if(debug) System.out.println("DiagMainFrame-->Exit was called");
		//SAVE CONFIG FIRST, TAKE CARE OF EXIT
		if(!configSaved) {
			// Yes saves through Save As and exits once the config is saved. No exits without
			// saving. Cancel returns without exiting. Open logging is stopped before every exit so
			// the file is flushed and closed.
			int value=JOptionPane.showConfirmDialog(DiagMainFrame.this, "Current Config not saved.  Changes will be lost.  Do you wish to save current Config?", "Current Config Not Saved.", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
			
			if(value==JOptionPane.YES_OPTION){
				jMenuItem_SaveAs_actionPerformed(null);
				if(configSaved) {	//Save As cancelled or failed: stay
					if(logging) toggleLogging();
					System.exit(0);
				}
			}
			else if(value==JOptionPane.NO_OPTION) {
				if(logging) toggleLogging();
				System.exit(0);
			}
		}
		else {
			if(logging) toggleLogging();
			System.exit(0);
		}
	}
	//Help | About action performed
	public void jMenuItem_HelpAbout_actionPerformed(ActionEvent e) {
		DiagMainFrame_AboutBox dlg = new DiagMainFrame_AboutBox(this, build); 
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = this.getSize();
		Point loc = this.getLocation();
		// Centers the dialog over this frame. Example: a 892-wide frame at x=100 and a 300-wide
		// dialog gives x = (892-300)/2 + 100 = 396.
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.show();
	}
	//Overridden so we can exit when window is closed
	protected void processWindowEvent(WindowEvent e) {
		// Closing the window goes through the same save prompt as File | Exit. If the user
		// cancels, show() keeps the frame on screen.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			jMenuFileExit_actionPerformed(null);
			this.show();
		}
		else {
			super.processWindowEvent(e);
		}
	}
	
	//This method is called when a F5 DiagnosticData packet is recieved.  At this point, the new data
	//is added to the map.
	public void newF5Packet(F5Event fe) {
		// While listening is false (during Remove Slave), F5 packets are dropped. This keeps an
		// arriving packet from re-adding an ID to pollMap halfway through the removal.
		if(listening) {
			String id = Integer.toString(fe.getID());
			RadioNode newData = (RadioNode)resultsMap.get(id);
			
			// Only radios that already have a RadioNode get their data updated. An unknown ID is
			// only queued in pollMap here. It gets a RadioNode and a tree node later, through an
			// F8 or F0 packet.
			if(newData != null) {	//If this is a valid ID and is in the map, then parse the rest of the data...
				newData.updateDiagData(fe);
			}
			else { //No valid ID Number
				if(!pollMap.containsKey(id)) {
					pollMap.put(Integer.toString(fe.getID()),id);	//id, id
				}
			}
		}
	}
		
	//This method is called when a F0 DiagnosticData packet is recieved.  At this point, the new data
	//is added to the map and the root of the tree is set to the master radio.
	public void newF0Packet(F0Event fe) {
	
		String id = Integer.toString(fe.getID());
		// Accepts only IDs whose decimal form has exactly 7 digits and starts with 9 or 2. For
		// example, 9123456 and 2000001 pass, while 912345 (6 digits) and 3123456 are thrown away.
		// A negative ID begins with "-" and is always rejected. This handler does not check
		// listening, so master packets are still taken during a removal.
		if(id.length() == 7 && (id.startsWith("9") || id.startsWith("2"))) {	//If this is a 7 digit ID number beginning with a 9 or 2, then process the packet
			RadioNode newData = (RadioNode)resultsMap.get(id);
			// The first packet from a given master ID replaces the root's placeholder user object.
			// A later packet from a different 7-digit ID replaces the root again. Both IDs stay in
			// resultsMap.
			if(newData == null) {	//If this is a valid ID and is NOT in the map, then parse the rest of the data...and add a new radio
				newData = new RadioNode(fe);
				resultsMap.put(id, newData);
				((DefaultMutableTreeNode)jTree1.getModel().getRoot()).setUserObject(newData);
				((DefaultTreeModel)jTree1.getModel()).nodeChanged((DefaultMutableTreeNode)jTree1.getModel().getRoot());	//Tell tree that root node user object has changed
				jLabel_NumRadios.setText(" # Radios: " + resultsMap.size());
			}
			newData.updateDiagData(fe);	//Update master radio data
			((DiagnosticsTableData)jTable_DiagnosticsResults.getModel()).setDefaultData();
			if(logging) logDataToFile(newData);
		}
		else {	//Bad Radio ID number, don't take action with this packet
			if(debug) System.out.println("DiagMainFrame-->Threw out packet with ID: " + fe.getID());
		}
	}

	public void newF8Packet(F8Event fe) {
		if(listening) {
			String id = Integer.toString(fe.getID());

			// Same 7-digit, 9-or-2 filter as newF0Packet.
			if(id.length() == 7 && (id.startsWith("9") || id.startsWith("2"))) {	//If this is a 7 digit ID number beginning with a 9 or 2, then process the packet
	
				RadioNode newData = (RadioNode)resultsMap.get(Integer.toString(fe.getID()));
	
				if(newData == null) {	//If this is a valid ID and is NOT in the map, then parse the rest of the data...and add a new radio
					newData = new RadioNode(fe);	//Creates new RadioNode
					newData.updateDiagData(fe);	//Updates new node with most recent data
					// Only a new RadioNode is placed in the tree. An existing node keeps its
					// position even if its repeater path changes in later packets.
					addRadio(newData);	//Add new radio to the tree
				}
				else {	//Already in the list, just update the data
					newData.updateDiagData(fe);	//Updates existing node with most recent data
				}
				//ALWAYS UPDATE THE MAP, POLL MAP, NUMRADIOS AND SLAVE LIST
				resultsMap.put(id, newData);
				if(!pollMap.containsKey(id)) {
					pollMap.put(Integer.toString(fe.getID()),id);	//ID,ID
				}
				// Each new slave heard over the air is also added to the configuration. A later
				// Save keeps it.
				if(currentDiagAppSetup != null)
					currentDiagAppSetup.addSlave(new Slave(id,Network.COMMUNICATOR));
				((DiagnosticsTableData)jTable_DiagnosticsResults.getModel()).setDefaultData();
				jLabel_NumRadios.setText(" # Radios: " + resultsMap.size());
				if(logging) {
					logDataToFile(newData);
				}
			}
			else {	//Bad Radio ID number, don't take action with this packet
				if(debug) System.out.println("DiagMainFrame-->Threw out packet with ID: " + fe.getID());
			}
		}
	}
	
	/**
	 * A slave added by hand goes only into pollMap and the configuration. It gets a RadioNode and
	 * a tree node once its first F8 packet passes the ID filter.
	 */
	void jButton_AddSlave_actionPerformed(ActionEvent e) {
		//Call AddRadioDialog, allow user to enter new radio ID
		AddRadioDialog addDialog = new AddRadioDialog(this,"Add Slave Radio",AddRadioDialog.ADD,true);
		addDialog.setLocationRelativeTo(this);
		addDialog.show();
		
		String newRadioID = addDialog.getRadioID();
		if(newRadioID != null) {	//If user clicked "OK" or "Add Radio" and didn't Cancel...
			pollMap.put(newRadioID,newRadioID);
			configSaved=false;
			if(currentDiagAppSetup != null)
				currentDiagAppSetup.addSlave(new Slave(newRadioID,Network.COMMUNICATOR));
		}
	}  	

  	/**
  	 * Returns the names the serial library reports. If the list cannot be read, the IOException is
  	 * printed and an empty list is returned.
  	 */
  	private String[] getPortList() {
  		String [] names=null;
  		
  		try {
  			names = SerialPortLocal.getPortList();
  		}
		catch (IOException ioe) {
			ioe.printStackTrace();
		}
		if(names == null) names = new String[0];	//No ports listed
		
		if(debug) {
    		System.out.println("DiagMainFrame-->DEBUG:Serial ports reported by system:");
    		for(int i=0; i<names.length; i++) {
    			System.out.println(names[i]);
    		}
  		}
  		return names;
  	}
  	
  	/**
  	 * Each poll-rate handler stores the interval in ms, passes it to a running pinger, and sets
  	 * the last-time renderer timeout to 10 × the interval. Example: 2 Sec gives 2000 ms and a
  	 * 20000 ms timeout.
  	 */
  	public void jRadioButtonMenuItem_1Second_actionPerformed(ActionEvent e) {
  		if(debug) System.out.println("DiagMainFrame-->1 Sec was selected");
  		pingInterval = 1000;
  		
  		if(fp != null) {
			fp.setPollInterval(pingInterval);
		}
		
		((LastTimeTableCellRenderer)jTable_DiagnosticsResults.getColumn(jTable_DiagnosticsResults.getColumnName(14)).getCellRenderer()).setInterval(pollIntervalTimeoutMultiplier * pingInterval);
  		configSaved=false;
  	}  	

  	public void jRadioButtonMenuItem_2Seconds_actionPerformed(ActionEvent e) {
   		if(debug) System.out.println("DiagMainFrame-->2 Sec was selected");
   		pingInterval = 2000;
   		if(fp != null) {
			fp.setPollInterval(pingInterval);
		}
		((LastTimeTableCellRenderer)jTable_DiagnosticsResults.getColumn(jTable_DiagnosticsResults.getColumnName(14)).getCellRenderer()).setInterval(pollIntervalTimeoutMultiplier * pingInterval);
   		configSaved=false;
  	}  	

   	public void jRadioButtonMenuItem_5Seconds_actionPerformed(ActionEvent e) {
  		if(debug) System.out.println("DiagMainFrame-->5 Sec was selected");
  		pingInterval = 5000;
  		if(fp != null) {
			fp.setPollInterval(pingInterval);
		}
		((LastTimeTableCellRenderer)jTable_DiagnosticsResults.getColumn(jTable_DiagnosticsResults.getColumnName(14)).getCellRenderer()).setInterval(pollIntervalTimeoutMultiplier * pingInterval);
  		configSaved=false;
  	}  	

  	public void jRadioButtonMenuItem_10Seconds_actionPerformed(ActionEvent e) {
  		if(debug) System.out.println("DiagMainFrame-->10 Sec was selected");
  		pingInterval = 10000;
  		if(fp != null) {
			fp.setPollInterval(pingInterval);
		}
		((LastTimeTableCellRenderer)jTable_DiagnosticsResults.getColumn(jTable_DiagnosticsResults.getColumnName(14)).getCellRenderer()).setInterval(pollIntervalTimeoutMultiplier * pingInterval);
  		configSaved=false;
  	}  	

  	public void jRadioButtonMenuItem_30Seconds_actionPerformed(ActionEvent e) {
  		if(debug) System.out.println("DiagMainFrame-->30 Sec was selected");
  		pingInterval = 30000;
  		if(fp != null) {
			fp.setPollInterval(pingInterval);
		}
		((LastTimeTableCellRenderer)jTable_DiagnosticsResults.getColumn(jTable_DiagnosticsResults.getColumnName(14)).getCellRenderer()).setInterval(pollIntervalTimeoutMultiplier * pingInterval);
  		configSaved=false;
  	}  	
 
  	public void jRadioButtonMenuItem_60Seconds_actionPerformed(ActionEvent e) {
  		if(debug) System.out.println("DiagMainFrame-->60 Sec was selected");
  		pingInterval = 60000;
  		if(fp != null) {
			fp.setPollInterval(pingInterval);
		}
		((LastTimeTableCellRenderer)jTable_DiagnosticsResults.getColumn(jTable_DiagnosticsResults.getColumnName(14)).getCellRenderer()).setInterval(pollIntervalTimeoutMultiplier * pingInterval);
  		configSaved=false;
  	}  	

  	public void jRadioButtonMenuItem_10Minutes_actionPerformed(ActionEvent e) {
   		if(debug) System.out.println("DiagMainFrame-->10 min was selected");
   		pingInterval = 600000;
   		if(fp != null) {
			fp.setPollInterval(pingInterval);
		}
		((LastTimeTableCellRenderer)jTable_DiagnosticsResults.getColumn(jTable_DiagnosticsResults.getColumnName(14)).getCellRenderer()).setInterval(pollIntervalTimeoutMultiplier * pingInterval);
  		configSaved=false;
  	}  	 	

  	public void jRadioButtonMenuItem_1Hour_actionPerformed(ActionEvent e) {
  		if(debug) System.out.println("DiagMainFrame-->1 hr was selected");
  		pingInterval = 3600000;
  		if(fp != null) {
			fp.setPollInterval(pingInterval);
		}
		((LastTimeTableCellRenderer)jTable_DiagnosticsResults.getColumn(jTable_DiagnosticsResults.getColumnName(14)).getCellRenderer()).setInterval(pollIntervalTimeoutMultiplier * pingInterval);
  		configSaved=false;
  	}  	
  	
  	/**
  	 * Port choice is ignored while connected. The menu is also disabled then.
  	 */
  	public void jRadioButtonSerialCommon_actionPerformed(ActionEvent e) {
  		if(!connected) {
  			currentlySelectedPort = ((JRadioButtonMenuItem)e.getSource()).getText();
  			
  			// Selecting "Other..." asks for a port name by hand. Cancelling that prompt returns
  			// null, which falls back to "None" below.
  			if(currentlySelectedPort == "Other...") {	//Reference comparison with the text set on the "Other..." item
  				currentlySelectedPort = JOptionPane.showInputDialog(
  					this,"Enter Port Name:","Manual Serial Port Name Entry",JOptionPane.PLAIN_MESSAGE);
  			}
  			
  			if(currentlySelectedPort == null) {
  				currentlySelectedPort = "None";
  			}
  			if(debug) System.out.println("DiagMainFrame-->Selected Port: "  + currentlySelectedPort);
  			jLabel_PortStatus.setText(" Port: " + currentlySelectedPort);
  			
  			// Connect is enabled only when a real port name is selected.
  			if(!currentlySelectedPort.equals("None")) {
  				jButton_Connect.setEnabled(true);	//Now enable Connect Button
  				jMenuItem_Connect.setEnabled(true);
  			}
  			else {
  				jButton_Connect.setEnabled(false);	//If "None" is selected, disable the connect button
  				jMenuItem_Connect.setEnabled(false);	
  			}
  			configSaved=false;
  		}
  	}
  	
	//CONNECT, DISCONNECT, HANGUP BUTTON__________________________
	void jButton_Connect_actionPerformed(ActionEvent e) {
		
		// Any pollers and parser left over from an earlier session are shut down first. The random
		// poller and the pinger are built on dp, so they are stopped before dp. Listeners are
		// removed before shutdown so no more packet callbacks reach this frame.
		if(!connected) {
			
			if(rap != null) {			//Shut the radio poller down.
				rap.shutdown();
				rap = null;	//Clear the object to be safe
			}
			if(fp != null) {		//If the Slave F8 pinger is there, then shut it down.
				fp.shutdown();
				fp = null;	//Clear the object to be safe
			}
			if(dp != null) {	//If the DiagParser is there, remove listeners and then stop it.
				dp.removeF0Listener(this);
	   			dp.removeF8Listener(this);
	   			dp.removeF5Listener(this);
				dp.shutdown();
				dp = null;	//Clear the object to be safe
			}
			
			// Each mode builds a DiagnosticParser differently. All of them then start the same
			// random address poller and slave pinger on it, and switch the UI to connected only
			// after these have started.
			switch (connectionMode) {
			
				case CONNECTION_MODE_LOCAL_SERIAL_PORT:
					//******************* LOCAL SERIAL PORT ********************
					sc = new SerialConfig(currentlySelectedPort);	//Create a new SerialConfig with the currently selected serial port
					//Fixed settings of the master diagnostics port
					sc.setDataBits(3);
					sc.setStopBits(0);
					sc.setParity(0);
					sc.setHandshake(0);
					sc.setBitRate(11);
	
			  		try {
				  		dp = new DiagnosticParser(sc);	//Create new Diagnostic Parser
				  		dp.addF0Listener(this);	//Add listener method for F0 packets
				  		dp.addF8Listener(this);	//Add listener method for F8 packets
				  		dp.addF5Listener(this);	//Add listener method for F5 packets
				  		dp.start();	//Start Diagnostic Parser
		
				  		// rap and fp are created only after dp.start(), and they share the same
				  		// parser instance.
				  		rap = new RandomAddressPoller(dp);	//Create the Random Poller with the currently active DiagnosticParser
						rap.start();
						
						// The pinger receives the live pollMap, not a copy, so IDs added later by
						// packets or Add Slave are picked up by the running pinger.
						fp = new SlaveF8Pinger(dp,pingInterval,pollMap);	//Create the Slave Pinger
						fp.start();
						
						statusBar_StatusMessage.setText(" Status: Running");	//Update status bar message
		
						jButton_LogData.setEnabled(true);					
						jMenuItem_LogData.setEnabled(true);
						
						connected = true;	//Update connection status
						jMenu_SerialPortSelection.setEnabled(false);	//Disable Serial Port menu
						jButton_Connect.setText("Disconnect");
						jMenuItem_Connect.setText("Disconnect");
						jToggleButton_AutoDiscovery.setEnabled(true);	//Enable the auto-discovery button
						
						jMenu_ConnectionMode.setEnabled(false);
			  			
			  		}
			  		catch(java.io.IOException ioe) {
			  			
		
			  			// If the parser cannot open the port, the UI is reset to the same
			  			// disconnected state that the Disconnect path produces.
			  			JOptionPane.showMessageDialog(this,"Could not open serial port: " +
				  			currentlySelectedPort+".\r\nSelect a different port.","Error Opening Serial Port", JOptionPane.ERROR_MESSAGE);
		
			  			connected = false;	//Set connected to false
			  			jButton_Connect.setText("Connect");	//Reset Connect button
			  			jMenuItem_Connect.setText("Connect");	//Reset Connect button
						statusBar_StatusMessage.setText(" Status: Ready");	//Update status bar message
						jButton_LogData.setEnabled(false);	//Disable logging button
						jMenuItem_LogData.setEnabled(false);	//Disable logging button
						jMenu_SerialPortSelection.setEnabled(true);	//Re enable Serial Port menu
						jToggleButton_AutoDiscovery.setEnabled(false);
						jMenu_ConnectionMode.setEnabled(true);
		
			   		}
			   	break;
		   	
		   	case CONNECTION_MODE_DIALUP:
		   	
		   		//*************************DIALUP**************************
		   		
		   		sc = new SerialConfig(currentlySelectedPort);	//Create a new SerialConfig with the currently selected serial port
				//Fixed settings of the modem port
				sc.setDataBits(3);
				sc.setStopBits(0);
				sc.setParity(0);
				sc.setHandshake(0);
				sc.setBitRate(11);
		   		
		   		try {
		   			// Both buffers are flushed before the modem streams are built, so leftover
		   			// bytes do not reach the modem dialog.
		   			sp = new SerialPortLocal(sc);
		   			sp.rxFlush();
					sp.txFlush();
					sp.setTimeoutRx(1);

					sIn = new SerInputStream(sp);
					sOut = new SerOutputStream(sp);
					
					DialupNumberDialog dnd = new DialupNumberDialog(this,"Enter Dialup Number",true,dialupNumber);
					Dimension dlgSize = dnd.getPreferredSize();
					Dimension frmSize = this.getSize();
					Point loc = this.getLocation();
					dnd.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
					dnd.show();
					
					// Dialing goes ahead only when the dialog returns DIAL and a non-empty
					// number. Otherwise the port and streams opened above are closed and cleared.
					if(dnd.getStatus()==DialupNumberDialog.DIAL && dnd.getDialupNumber().length()>=1) {
					
						// A changed phone number marks the config unsaved. Re-entering the same
						// number does not.
						if(!dialupNumber.equals(dnd.getDialupNumber()))	//If the phone number has changed
							configSaved=false;	//Mark the config as unsaved to prompt user to save changes
							
						dialupNumber=dnd.getDialupNumber();	//Update the global phone number
						
						// Init modem and set connect or disconnect state

						dialupModem = new Modem(this, sOut, sIn);
						dialupModem.setLocale(curLocale);
						dialupModem.setModemStatusAcceptor(this);
						dialupModem.setShowModemStatusExpert(false);
						dialupModem.setPhoneNumber(dialupNumber);
						dialupModem.setNotifyBeforeModemEvent(false);
						
						// INIT modem
						isModemInitialized = false;	//Both flags describe this call only
						isModemConnected = false;
						dialupModem.request(1);
						dialupModem.request(6);

						// isModemInitialized is set only from modemEvent when the request 1 result
						// arrives. This check relies on that callback having happened before
						// request returns.
						if(!isModemInitialized) {
							dialupModem.stop();
							dialupModem = null;
							sp.close();
							
							JOptionPane.showMessageDialog(this,"Modem Init Failure\r\n -Confirm modem power.\r\n -Confirm modem connection.", "Modem Init Failure", JOptionPane.ERROR_MESSAGE);
							if(debug) System.out.println("DiagMainFrame-->Could Not Initialize Modem");
							// break leaves the whole switch, so connected stays false and the UI
							// stays disconnected.
							break;
						}
						else {
							statusBar_StatusMessage.setText(" Status: Dialing...");
						}

						// DIAL modem
						dialupModem.request(3);
						dialupModem.request(6);

						dialupModem.request(7);	
						
						// isModemConnected is set from modemEvent when the result of request 3
						// arrives. The same timing assumption applies as for initialisation.
						if(!isModemConnected) {
							dialupModem.stop();
							dialupModem = null;
							sp.close();
							statusBar_StatusMessage.setText(" Status: Ready");	//Update status bar message
							JOptionPane.showMessageDialog(this,"Modem Connect Failure\r\n -Confirm telephone number.\r\n -Confirm modem connection.", "Modem Connect Failure", JOptionPane.ERROR_MESSAGE);
							if(debug) System.out.println("DiagMainFrame-->Modem Failed to Connect");
							break;
						}
						
						// In dialup mode the parser reads and writes through the modem's streams
						// instead of opening the port itself.
						dp = new DiagnosticParser(sIn,sOut);
				  		dp.addF0Listener(this);	//Add listener method for F0 packets
				  		dp.addF8Listener(this);	//Add listener method for F8 packets
				  		dp.addF5Listener(this);	//Add listener method for F5 packets
				  		dp.start();	//Start Diagnostic Parser

				  		rap = new RandomAddressPoller(dp);	//Start Random Radio Poller
						rap.start();
						
						fp = new SlaveF8Pinger(dp,pingInterval,pollMap);	//Create the Slave Pinger
						fp.start();				
						
						statusBar_StatusMessage.setText(" Status: Running");	//Update status bar message
		
						jButton_LogData.setEnabled(true);					
						jMenuItem_LogData.setEnabled(true);
						
						jMenu_ConnectionMode.setEnabled(false);
						
						connected = true;	//Update connection status
						jMenu_SerialPortSelection.setEnabled(false);	//Disable Serial Port menu
						// The button reads "Hang Up" in this mode, and the else branch of this
						// method also serves as hang-up.
						jButton_Connect.setText("Hang Up");
						jMenuItem_Connect.setText("Hang Up");
						jToggleButton_AutoDiscovery.setEnabled(true);	//Enable the auto-discovery button	
					}
					else {	//If "Cancel" was pressed or the Dialup number wasn't long enough
						
						sp.close();
						sIn.close();
						sOut.close();
						sp = null;
						sIn = null;
						sOut = null;
					}
		   		}
		   		catch (java.io.IOException ioee) {
		   			try {
		   				if(sp != null) sp.close();	//Release the port if it was opened
		   			}
		   			catch (IOException ioe) {}
		
		  			JOptionPane.showMessageDialog(this,"Could not open serial port: " +
		  			currentlySelectedPort+".\r\nSelect a different port.","Error Opening Serial Port", JOptionPane.ERROR_MESSAGE);
		   		}
		   	
		   	break;
		   	
		   	case CONNECTION_MODE_TCPIP:
		   	
		   		//*************** TCP/IP
		   		
				TCPIPConnectionDialog tcd = new TCPIPConnectionDialog(this,"",true);
				tcd.setHostname(hostName);
				tcd.setPortNumber(portNumber);
				Dimension dlgSize = tcd.getPreferredSize();
				Dimension frmSize = this.getSize();
				Point loc = this.getLocation();
				tcd.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
				tcd.show();
				
				// CONNECT from the dialog means the user confirmed. Any other status leaves
				// everything disconnected and unchanged.
				if(tcd.getStatus()==TCPIPConnectionDialog.CONNECT) {
					
					try {
						
						// A changed host name marks the config unsaved. Re-entering the same name does not.
						if(!hostName.equals(tcd.getHostname())) {
							configSaved=false;
						}
						hostName = tcd.getHostname();
						
						// Changing the TCP port number marks the config unsaved.
						if(portNumber!=tcd.getPortNumber())
							configSaved=false;
						portNumber = tcd.getPortNumber();
				  		
				  		dp = new DiagnosticParser(hostName,portNumber);
				  		dp.addF0Listener(this);	//Add listener method for F0 packets
				  		dp.addF8Listener(this);	//Add listener method for F8 packets
				  		dp.addF5Listener(this);	//Add listener method for F5 packets
			  			// Only the TCP parser gets a DisconnectedListener. A dropped connection
			  			// then calls dataStreamDisconnected, which runs this method's disconnect
			  			// branch.
			  			dp.addDisconnectedListener(this);	//Add a DisconnectedListener
				  		dp.start();	//Start Diagnostic Parser
		
				  		rap = new RandomAddressPoller(dp);	//Start Random Radio Poller
						rap.start();
						
						fp = new SlaveF8Pinger(dp,pingInterval,pollMap);	//Create the Slave Pinger
						fp.start();	
						
						statusBar_StatusMessage.setText(" Status: Running");	//Update status bar message
		
						jButton_LogData.setEnabled(true);					
						jMenuItem_LogData.setEnabled(true);
						
						connected = true;	//Update connection status
						jMenu_SerialPortSelection.setEnabled(false);	//Disable Serial Port menu
						jButton_Connect.setText("Disconnect");
						jMenuItem_Connect.setText("Disconnect");
						jToggleButton_AutoDiscovery.setEnabled(true);	//Enable the auto-discovery button
						
						jMenu_ConnectionMode.setEnabled(false);
			  			
			  		}
			  		catch(java.io.IOException ioe) {
		
			  			JOptionPane.showMessageDialog(this,"Error Establishing TCP Connection -\r\nCheck Hostname and TCP Port number.","Error Establishing TCP Connection", JOptionPane.ERROR_MESSAGE);
		
			  			connected = false;	//Set connected to false
			  			jButton_Connect.setText("Connect");	//Reset Connect button
			  			jMenuItem_Connect.setText("Connect");	//Reset Connect button
						statusBar_StatusMessage.setText(" Status: Ready");	//Update status bar message
						jButton_LogData.setEnabled(false);	//Disable logging button
						jMenuItem_LogData.setEnabled(false);	//Disable logging button
						jMenu_SerialPortSelection.setEnabled(true);	//Re enable Serial Port menu
						jToggleButton_AutoDiscovery.setEnabled(false);
						jMenu_ConnectionMode.setEnabled(true);
		
			   		}
				}
		   		
		   	break;

			default:
			
		   	break;
		   	
		  }//END SWITCH
	   }
	   
	   else { //Disconnect
		  // connected is cleared first, so a disconnect event arriving during teardown does not
		  // start a second disconnect.
		  connected = false;
		  
		  if(rap != null) {	
		  	rap.shutdown();	//Shutdown the RandomAddressPoller
		  	rap = null;	//Clear the object to be safe
		  }
		  if(fp != null) {		//Shutdown the SlaveF8Pinger
		  	fp.shutdown();
		  	fp = null;	//Clear the object to be safe
		  }
		  if(dp != null) {	//Shutdown the DiagnosticParser
		  	dp.removeF0Listener(this);	//Remove the F0 Listener
		  	dp.removeF8Listener(this);	//Remove the F8 Listener
			dp.removeF5Listener(this);	//Remove the F5 Listener
			dp.shutdown();
			dp = null;	//Clear the object to be safe
		  }
		  // DTR is dropped before the port is closed so the modem hangs up the line. Errors here
		  // are ignored so the UI is still reset.
		  if(connectionMode == CONNECTION_MODE_DIALUP) {
		  	try  {
				sp.setDTR(false);	//drop DTR
				sp.close();
			} 

			catch (IOException ioee)  {
				
			}
			
		  }
		  
		  jMenu_ConnectionMode.setEnabled(true);
		  
		  jButton_Connect.setText("Connect");
		  jMenuItem_Connect.setText("Connect");
		  
		  statusBar_StatusMessage.setText(" Status: Ready");	//Update status bar message
		
		  jButton_LogData.setEnabled(false);
		  jMenuItem_LogData.setEnabled(false);
		  
		  jMenu_SerialPortSelection.setEnabled(true);	//Re enable Serial Port menu
		  
		  // Auto-discovery is switched off so that the next connection starts with random polling
		  // not selected.
		  jToggleButton_AutoDiscovery.setSelected(false);
		  jToggleButton_AutoDiscovery.setEnabled(false);
		  ((DiagnosticsTableData)jTable_DiagnosticsResults.getModel()).setDefaultData();
		  
		  	
		 }
	}


  	public void jMenuItem_Connect_actionPerformed(ActionEvent e) {
  		jButton_Connect_actionPerformed(e);
  	}
  	public void jMenuItem_LogData_actionPerformed(ActionEvent e) {
  		jButton_LogData_actionPerformed(e);
  	}
  	public void jMenuItem_RemoveSlave_actionPerformed(ActionEvent e) {
  		jButton_RemoveSlave_actionPerformed(e);
  	}
  	
	public void jMenuItem_AddSlave_actionPerformed(ActionEvent e) {	//Just call the add button's actionPerformed method
  		jButton_AddSlave_actionPerformed(e);
  	}
  	
	void jButton_RemoveSlave_actionPerformed(ActionEvent e) {
		
		// Breadth-first order pushes the selected node first and its deepest descendants last.
		// Popping therefore removes leaves before their parents, and every node is still attached
		// when removeNodeFromParent runs on it.
		Stack nodeStack = new Stack(); //Nodes to be removed, filled in breadth first order from the selected radio's subtree
		
		AddRadioDialog addDialog = new AddRadioDialog(this,"Remove Slave Radio",AddRadioDialog.REMOVE,true);
		addDialog.setLocationRelativeTo(this);
		addDialog.show();
		
		String removeRadioID = addDialog.getRadioID();

		if(removeRadioID != null) {	//If user clicked "OK" or "Remove Radio" and didn't Cancel...
			
			DefaultMutableTreeNode tempNode = null;
			
			tempNode = findRadio(Integer.parseInt(removeRadioID));
			if(tempNode!=null && !tempNode.isRoot()) {	//The root is the master, not a slave
				// Suspends F5/F8 handling so incoming packets cannot re-insert IDs while the
				// subtree is being removed.
				stopListening();
				
				Enumeration enumeration = tempNode.breadthFirstEnumeration();
				while(enumeration.hasMoreElements()) {
					nodeStack.push(enumeration.nextElement());
					if(debug) System.out.println("DiagMainFrame-->Added 1 raido to stack for removal");
				}
				enumeration = null;
				
				while(!nodeStack.isEmpty()) {
					DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodeStack.pop();
					// RadioNode.toString() must give the same string as Integer.toString(id),
					// because both maps are keyed on that form. Otherwise these removals miss.
					String tempID = ((RadioNode)node.getUserObject()).toString();					
					resultsMap.remove(tempID);
					pollMap.remove(tempID);
					if(debug) System.out.println("DiagMainFrame-->About to remove ID-->" + tempID + " jtree");
					((DefaultTreeModel)jTree1.getModel()).removeNodeFromParent(node);
					jLabel_NumRadios.setText(" # Radios: " + resultsMap.size());
					if(debug) System.out.println("DiagMainFrame-->Successfully Removed ID-->" + tempID + " from resultsMap, pollMap and jtree");
				}		
				startListening();
				configSaved=false;
				if(currentDiagAppSetup != null)
					currentDiagAppSetup.removeSlave(removeRadioID);
				((DiagnosticsTableData)jTable_DiagnosticsResults.getModel()).setDefaultData();
			}
		}
  	}  	
  	
  	
  	/**
  	 * Pressing the button while logging is active stops logging. Pressing it otherwise opens the
  	 * file prompt.
  	 */
  	void jButton_LogData_actionPerformed(ActionEvent e) {	//Just toggle logging on or logging off.
		toggleLogging();
  	}
  	
  	/**
  	 * Yes saves through Save As first. No and Cancel both go on with Open, and unsaved changes are
  	 * lost.
  	 */
  	public void jMenuItem_Open_actionPerformed(ActionEvent e) {
		if(!configSaved){
			int value=JOptionPane.showConfirmDialog(DiagMainFrame.this, "Current Config not saved.  Changes will be lost.  Do you wish to save current Config?", "Current Config Not Saved.", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
			
			if(value==JOptionPane.YES_OPTION) {
				jMenuItem_SaveAs_actionPerformed(null);
			}
			//if Cancel or No was pressed, continue with Open
		}
		String tempConfigFilename = null;
		File file = null;
		//Create a file chooser dialog box
		JFileChooser fc = new JFileChooser();
		fc.addChoosableFileFilter(new DiagConfigFileFilter());
		
		//Open the file chooser dialog box
		int returnVal = fc.showDialog(DiagMainFrame.this,"Open");
		
		//If a file has been selected
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			file = fc.getSelectedFile();
			tempConfigFilename = file.getAbsolutePath();
				
			try {
				
								
				// The Network and the file name are replaced before any fields are read from it. If
				// parsing throws, the error is shown and the settings and file name keep their
				// previous values.
				currentDiagAppSetup = new Network(file);
				currentConfigFilename = tempConfigFilename;
																		
				pingInterval = currentDiagAppSetup.getInterval();
				
				// An interval read from the file that matches none of the eight menu values leaves
				// the previous radio button selected. pingInterval itself still takes the file
				// value.
				if (pingInterval == 1000)	//Select the pollInterval radio button that matches what is parsed from the Config file
	        		jRadioButtonMenuItem_1Second.setSelected(true);	
	        	else if (pingInterval == 2000)
	        		jRadioButtonMenuItem_2Seconds.setSelected(true);	
	        	else if (pingInterval == 5000)
	        		jRadioButtonMenuItem_5Seconds.setSelected(true);	
	        	else if (pingInterval == 10000)
	        		jRadioButtonMenuItem_10Seconds.setSelected(true);	
	        	else if (pingInterval == 30000)
	        		jRadioButtonMenuItem_30Seconds.setSelected(true);
	        	else if (pingInterval == 60000)
	        		jRadioButtonMenuItem_60Seconds.setSelected(true);	
	        	else if (pingInterval == 600000)
	        		jRadioButtonMenuItem_10Minutes.setSelected(true);
	        	else if (pingInterval == 3600000)
	        		jRadioButtonMenuItem_1Hour.setSelected(true);
			
	        	if(fp!=null) {
	        		fp.setPollInterval(pingInterval);	//Update poll interval...
	        	}
	        	((LastTimeTableCellRenderer)jTable_DiagnosticsResults.getColumn(jTable_DiagnosticsResults.getColumnName(14)).getCellRenderer()).setInterval(pollIntervalTimeoutMultiplier * pingInterval);	//and update renderer
			
				connectionMode = currentDiagAppSetup.getSelectedInputType();
				
				if(debug) System.out.println("DiagMainFrame-->Connection Mode Loaded from Config file-->"+connectionMode);
				
				// The mode handlers are called with a null event only to refresh the connection
				// label, the serial menu state and the Connect button.
				switch(connectionMode) {

					case CONNECTION_MODE_LOCAL_SERIAL_PORT:
						jRadioButtonMenuItem_LocalSerialPort.setSelected(true);
						jRadioButtonMenuItem_LocalSerialPort_actionPerformed(null);
					break;
					
					case CONNECTION_MODE_DIALUP:
						jRadioButtonMenuItem_Dialup.setSelected(true);
						jRadioButtonMenuItem_Dialup_actionPerformed(null);
					break;
					
					case CONNECTION_MODE_TCPIP:
						jRadioButtonMenuItem_TCPIP.setSelected(true);
						jRadioButtonMenuItem_TCPIP_actionPerformed(null);
					break;
				
					default:
					
					break;
				
				}
				
				dialupNumber=currentDiagAppSetup.getDialupPhoneNumber();
				
				hostName = currentDiagAppSetup.getIPAddress();
				portNumber = currentDiagAppSetup.getIPPort();
				
				currentlySelectedPort = currentDiagAppSetup.getInputPort();
				
				boolean found=false;
				// Every item in the serial port menu is cast to JRadioButtonMenuItem, so only such
				// items may be added to that menu.
				Component [] clist = jMenu_SerialPortSelection.getMenuComponents();
				
				for(int x=0; x<clist.length; x++) {
					if ( ((JRadioButtonMenuItem)clist[x]).getText().compareTo(currentlySelectedPort) == 0) {
						((JRadioButtonMenuItem)clist[x]).setSelected(true);
						found=true;
					}
					
				}
				
				// The last menu item is the "Other..." entry added in jbInit. A port name from the
				// file that matches no listed port selects that entry, while currentlySelectedPort
				// keeps the name from the file.
				if(!found) {	//If we didn't find the port that the config file was using, then we need to assume it is "Other..."
					((JRadioButtonMenuItem)clist[clist.length-1]).setSelected(true);
				}
				
  				if(debug) System.out.println("DiagMainFrame-->Selected Port: "  + currentlySelectedPort);
  				jLabel_PortStatus.setText(" Port: " + currentlySelectedPort);
  				// In TCP/IP mode the serial port does not control the Connect button. The TCPIP
  				// handler has already enabled it.
  				if(connectionMode != CONNECTION_MODE_TCPIP) {
	  				if(!currentlySelectedPort.equals("None")) {
	  					jButton_Connect.setEnabled(true);
	  					jMenuItem_Connect.setEnabled(true);
	  				}
	  				else {
	  					jButton_Connect.setEnabled(false);
	  					jMenuItem_Connect.setEnabled(false);	
	  				}
  				}
				// Both maps and the radios under the tree's root are cleared before the file's slave
				// IDs are loaded, so radios from the previous session are no longer polled or shown.
				pollMap.clear();
				resultsMap.clear();
				((DefaultMutableTreeNode)jTree1.getModel().getRoot()).removeAllChildren();
				((DefaultTreeModel)jTree1.getModel()).reload();
				((DiagnosticsTableData)jTable_DiagnosticsResults.getModel()).setDefaultData();
				Enumeration slaveIDs = currentDiagAppSetup.getSlaveIDs();
				while(slaveIDs.hasMoreElements()) {
					String tempUnitID = (String)slaveIDs.nextElement();
					
					if(debug) System.out.println("DiagMainFrame-->Loading Slave ID: " + tempUnitID);
					
					pollMap.put(tempUnitID,tempUnitID);	//Key and ID 
				}
				
				((DiagnosticsTableData)jTable_DiagnosticsResults.getModel()).setDefaultData();
				
				// The title always shows a .xml name, even when the chosen file had another
				// extension.
				if(getExtension(file) != null && getExtension(file).equals(xmlExtension)) {
					setTitle(file.getName() + " - Obrara RF Diagnostics Utility");
				}
				else {
					setTitle(file.getName() + "." + xmlExtension + " - Obrara RF Diagnostics Utility");
				}
			}
			catch(Exception ex) {
				JOptionPane.showMessageDialog(DiagMainFrame.this,"Error Parsing Configuration XML File.","Bad Configuration File",JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
			}
		}
	}

	/**
	 * With no file name yet, Save delegates to Save As. Save As sets the name and calls back into
	 * this method.
	 */
	public void jMenuItem_Save_actionPerformed(ActionEvent e) {
		// Check to see if filename has been specified, if not, do a Save As...
		if(currentConfigFilename==null) {
			jMenuItem_SaveAs_actionPerformed(null);
		}
		
		else {
		
			//Update the current setup to reflect whatever changes the user has made.
			currentDiagAppSetup.setInputPort(currentlySelectedPort);
			currentDiagAppSetup.setInterval(pingInterval);
	        currentDiagAppSetup.setDialupPhoneNumber(dialupNumber);
	        currentDiagAppSetup.setDialupPort(currentlySelectedPort);
	        currentDiagAppSetup.setIPPort(portNumber);
	        currentDiagAppSetup.setIPAddress(hostName);
	        
	        // The input type stored in the file is the connectionMode value: 0 for local serial, 1
	        // for dialup, 2 for TCP/IP.
	        switch(connectionMode) {
	        	
	        	case CONNECTION_MODE_LOCAL_SERIAL_PORT:
	        	
	        		currentDiagAppSetup.setSelectedInputType(Network.SERIAL_INPUT);
	        	
	        	break;
	        	
	        	case CONNECTION_MODE_DIALUP:
	        	
	        		currentDiagAppSetup.setSelectedInputType(Network.DIALUP_INPUT);
	        	
	        	break;
	        	
	        	case CONNECTION_MODE_TCPIP:
	        	
	        		currentDiagAppSetup.setSelectedInputType(Network.IP_INPUT);
	        	
	        	break;
	        	
	        	default:
	        	
	        	break;
	        }


			//Write new values out to config file
			try {
				File file = new File(currentConfigFilename);
				currentDiagAppSetup.writeConfigFile(file);
				configSaved=true;
				if(getExtension(file) != null && getExtension(file).equals(xmlExtension)) {
					setTitle(file.getName() + " - Obrara RF Diagnostics Utility");
				}
				else {
					setTitle(file.getName() + "." + xmlExtension + " - Obrara RF Diagnostics Utility");
				}
			}		
			catch (Exception ex) {
				JOptionPane.showMessageDialog(this,"Error Saving Properties File: " +
					currentConfigFilename+"\r\n\r\nConfig NOT Saved","Config Save Error", JOptionPane.ERROR_MESSAGE);
				// On a failed write the config stays marked unsaved, so exit and open still
				// prompt.
				configSaved=false;
			}
		}//end else	
		
	}

	public void jMenuItem_SaveAs_actionPerformed(ActionEvent e) {
	
		File file = null;
		//Create a file chooser dialog box
		JFileChooser fc = new JFileChooser();
		fc.addChoosableFileFilter(new DiagConfigFileFilter());
		//Open the file chooser dialog box
		int returnVal = fc.showSaveDialog(DiagMainFrame.this);
		
		//If a file has been selected
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			file = fc.getSelectedFile();
			if(getExtension(file) != null && getExtension(file).equals(xmlExtension)) {
				currentConfigFilename = file.getAbsolutePath();
			}
			else {
				// A name without the .xml extension gets it appended. For example, "net.txt"
				// becomes "net.txt.xml".
				currentConfigFilename = file.getAbsolutePath() + "." + xmlExtension;
			}
			jMenuItem_Save_actionPerformed(null);
		}
	}
  	
    void jRadioButtonMenuItem_LocalSerialPort_actionPerformed(ActionEvent e) {
  		
  		connectionMode = CONNECTION_MODE_LOCAL_SERIAL_PORT;
  		jLabel_ConnectionStatus.setText(" Connection: Local Serial");
  		jMenu_SerialPortSelection.setEnabled(true);
  		if(!currentlySelectedPort.equals("None")) {
  				jButton_Connect.setEnabled(true);
  				jMenuItem_Connect.setEnabled(true);
  			}
  			else {
  				jButton_Connect.setEnabled(false);
  				jMenuItem_Connect.setEnabled(false);	
  			}
  	}
	
    public void jRadioButtonMenuItem_Dialup_actionPerformed(ActionEvent e) {
  		
  		connectionMode = CONNECTION_MODE_DIALUP;
  		jLabel_ConnectionStatus.setText(" Connection: DialUp");
  		jMenu_SerialPortSelection.setEnabled(true);
  		
  		if(!currentlySelectedPort.equals("None")) {
  				jButton_Connect.setEnabled(true);
  				jMenuItem_Connect.setEnabled(true);
  			}
  			else {
  				jButton_Connect.setEnabled(false);
  				jMenuItem_Connect.setEnabled(false);	
  			}
  	}
    
    public void jRadioButtonMenuItem_TCPIP_actionPerformed(ActionEvent e) {
  		
  		connectionMode = CONNECTION_MODE_TCPIP;
  		jLabel_ConnectionStatus.setText(" Connection: TCPIP");
  		jMenu_SerialPortSelection.setEnabled(false);
  		
  		jButton_Connect.setEnabled(true);
  		jMenuItem_Connect.setEnabled(true);
  	}


/**

	Given a file, this method returns the extension for the file or null if there is no extension.
	
	@param f The file for which the extension is requested of this method.
	
*/

public static String getExtension(File f) {
	// Returns the text after the last dot, in lower case. For example, "Net.XML" gives "xml". A
	// leading dot as in ".cfg", a trailing dot as in "net.", or no dot at all gives null.
	String ext = null;
	String s = f.getName();
	int i = s.lastIndexOf('.');
	if (i > 0 && i < s.length() - 1) {
		ext = s.substring(i + 1).toLowerCase();
	}
	return ext;
}

/**

	Starts logging to a file chosen by the user, or stops logging if it is already running.
	
	If the chosen file exists, the user may append to it; otherwise a header row describing the 
	comma separated data is written first.
*/

private void toggleLogging() {
	
	// Starts logging through a save dialog that opens at the previous log file, if there was one.
	// A name without the .log extension gets it appended.
	if(!logging) {
		
		String loggingFilenameNoPath = null;
		File loggingFile = null;
		//Create a file chooser dialog box
		JFileChooser fc = null;
		
		if(loggingFilename != null) {
			fc = new JFileChooser(new File(loggingFilename));
		}
		else {
			fc = new JFileChooser();
		}
		
		fc.addChoosableFileFilter(new LoggingFileFilter());
		
		//Open the file chooser dialog box
		int returnVal = fc.showSaveDialog(DiagMainFrame.this);
		
		//If a file has been selected
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			loggingFile = fc.getSelectedFile();
			if(getExtension(loggingFile) != null && getExtension(loggingFile).equals(logExtension)) {
				loggingFilename = loggingFile.getAbsolutePath();
				loggingFilenameNoPath = loggingFile.getName();
			}
			else {
				loggingFilename = loggingFile.getAbsolutePath() + "." + logExtension;
				loggingFilenameNoPath = loggingFile.getName() + "." + logExtension;
			}
			File tempLoggingFile = new File(loggingFilename);
			
			try {
				if(tempLoggingFile.exists()) {	//If the file already exists then ask user if they want to OVERWRITE or APPEND
					int append = JOptionPane.showConfirmDialog(this,"The file:\r\n\r\n" + 
					loggingFilenameNoPath + "\r\n\r\nalready exists, click YES to APPEND\n\r" +
						"or NO to OVERWRITE.","Log File Already Exists",JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);	
					
					// When appending, no header line is written, so an existing file keeps a
					// single header at its top.
					if(append == JOptionPane.YES_OPTION) {
						loggingFileWriter = new FileWriter(tempLoggingFile,true);	//APPEND
					}
					else {
						loggingFileWriter = new FileWriter(tempLoggingFile);	//OVERWRITE
						loggingFileWriter.write("# RadioID,OperationMode,Signal,Noise,Temp(C),Voltage,DecodeSuccess%,TimeStamp\r\n");
					}
		
				}
				else {
					loggingFileWriter = new FileWriter(tempLoggingFile);
					loggingFileWriter.write("# RadioID,OperationMode,Signal,Noise,Temp(C),Voltage,DecodeSuccess%,TimeStamp\r\n");
				}
				
				// logging is set only after the writer opened without error. A failure or a
				// cancelled dialog leaves logging off.
				logging = true;
				jButton_LogData.setText("Stop Logging");
				jMenuItem_LogData.setText("Stop Logging");
				jLabel_LoggingStatus.setText(" Logging: Enabled - " + loggingFilenameNoPath);
			}
			catch (IOException ioe) {
				logging = false;
				JOptionPane.showMessageDialog(this,"Error Opening/Creating Log File.","Error Opening/Creating File", JOptionPane.ERROR_MESSAGE);
			}	//end catch	
			
		}	//end if file chooser approved
		
		else {
			logging = false;
		}	//end else file chooser cancelled
	}	//end if(!logging)
	
	else {
		logging = false;
		jButton_LogData.setText("Log Data");
		jMenuItem_LogData.setText("Log Data");
		jLabel_LoggingStatus.setText(" Logging: Off");
		// Stopping flushes and closes the writer. Close errors are ignored so the UI still shows
		// logging as off.
		if(loggingFileWriter!=null) {
			try {
				loggingFileWriter.flush();	//Flush last data to file
				loggingFileWriter.close();	//close file
			} catch (IOException e) {}
		}
	}
}	//end method

/**

	Appends one comma separated line with the current data of a RadioNode to the log file,
	including a date/time stamp of the last ping.
	
	@param rdata The radio whose data is logged.
*/
private synchronized void logDataToFile(RadioNode rdata)
{
	// One line per packet. Example: "9123456,<mode>,<signal>,<noise>,23.5,12.0,<decode>,3:04:05 PM
	// - 01/02/03". Temperature and voltage always have exactly one decimal digit.
	SimpleDateFormat df = new SimpleDateFormat("h:mm:ss a - MM/dd/yy");
	NumberFormat nf = NumberFormat.getInstance();
	nf.setMaximumFractionDigits(1);
	nf.setMinimumFractionDigits(1);
	
	String modemMode = rdata.getModeAsString();
	
	String voltage = nf.format(rdata.getVoltage().doubleValue());
	String temperature = nf.format(rdata.getTemp().doubleValue());
	// The time stamp is the radio's last ping time in ms, not the time of writing.
	String time = df.format(new Date(rdata.getLastPing().longValue()));
	
	try {
		loggingFileWriter.write(Integer.toString(rdata.getID())
			+","+modemMode
			+","+rdata.getSignal()
			+","+rdata.getNoise().toString()
			+","+temperature
			+","+voltage
			+","+rdata.getDecodeSuccess()
			+","+time
			+"\r\n");
	}
	catch (IOException ioe) {
		if(logging) toggleLogging();	//Stop logging, so it does not show as enabled while data is lost
	}
}

/**
 * Resets the port selection to "None" and the interval to 1 second. It does not update the pinger
 * or the last-time renderer.
 */
private void resetInitialState () {
		jRadioButtonMenuItem_None.setSelected(true);	//Resets the serial port, interval to default
	  	currentlySelectedPort = "None";
	  	jLabel_PortStatus.setText(" Port: " + currentlySelectedPort);
	  	pingInterval = 1000;
	  	jRadioButtonMenuItem_1Second.setSelected(true);
	}

	/**
	 * The toggle only pauses or resumes random address polling on an existing poller. With no
	 * poller, it does nothing.
	 */
	void jToggleButton_AutoDiscovery_actionPerformed(ActionEvent e) {

		if(jToggleButton_AutoDiscovery.isSelected()) {
			if(rap!=null) {
				rap.setActive(true);	//Resume random address polling
			}
		}
		else {
			if(rap!=null) {
				rap.setActive(false);	//Pause random address polling
			}
		}
	}

	/**
	 * Only event types 1 and 5 are handled. A type 5 result sets the init or connect flag that
	 * jButton_Connect_actionPerformed checks after each request.
	 */
	public void modemEvent(ModemEvent mev) {
	    
    	int reqType = mev.getEventRequest();
    	int mevType = mev.getEventType();
 	
 		switch (mevType) {
      	
      		case 1:	//Log message
      
      			System.out.println(mev.getEventMessage());
      			System.out.flush();
			break;
      		
			case 5:	//Request result
		        // Check modem status here
		        if (reqType == 1) {	//Init request
		          isModemInitialized = true;
		        }
		        if (reqType == 3) {	//Dial request
		          isModemConnected = true;
		        }
			break;
			}
	}
	
	public void statusMsgEvent(String msg) {
    	if(debug) System.out.println("DiagMainFrame-->Modem Status Message: " + msg);
  	}
  	
  	public String getDevName() {
    	return currentlySelectedPort;
  	}
  	
  	/**
  	 * Called through the modem interface. It does nothing until the dialup path has opened sp.
  	 */
  	public void setDTR(boolean onOff) throws IOException  {
   		if (sp != null) {
    		sp.setDTR(onOff);
    	}
  	}
  	
  	public void dataStreamDisconnected(DisconnectedEvent e) {
  		
  		// Only reacts while connected. Calling the Connect handler in that state takes its
  		// disconnect branch, so this tears the session down once.
  		if(connected) {
	  		JOptionPane.showMessageDialog(this,"Lost Connection to Master Radio - Please try to re-connect","Lost Connection", JOptionPane.WARNING_MESSAGE);
	  		jButton_Connect_actionPerformed(null);
  		}
  		if(debug) System.out.println("DiagMainFrame-->Received Disconnected Event");
  	}
  	
  	
  	//Adds a radio to the tree, creating nodes for any repeaters in its path that are not yet in the tree
  	private void addRadio(RadioNode newRadio) {
  		
  		// Walks the repeater list from index 0 and stops at the first repeater already in the
  		// tree. Repeaters seen before that one are pushed onto the stack. Popping them nests each
  		// under the previous, so the last pushed becomes the parent of the radio. Example:
  		// repeaters [A, B, C] with B already in the tree: A is pushed, B is found, C is never
  		// checked. A goes under B, and the new radio goes under A.
  		Stack repeaterStack = new Stack();	//Contains repeaters, LIFO
  		int [][]repeaters = null;
  		DefaultMutableTreeNode tempNode = null;
  		DefaultMutableTreeNode tempRepeaterNode = null;
  		
  		if(!newRadio.hasRepeaters()) {	//If no repeaters in path, add directly under the root
			if(findRadio(newRadio.getID())==null) {
				if(debug) System.out.println("DiagMainFrame-->About to add Slave or Repeater-->" + newRadio.getID() + " to the tree.");
				((DefaultTreeModel)jTree1.getModel()).insertNodeInto(new DefaultMutableTreeNode(newRadio),(DefaultMutableTreeNode)jTree1.getModel().getRoot(),0);
			}
			else {
				if(debug) System.out.println("DiagMainFrame-->Did NOT add Slave or Repeater-->" + newRadio.getID() + " because it already exists in the tree.");
			}
			
  		}
  		else {	//There ARE repeaters in path
  			repeaters = newRadio.getRepeaters();
  			int x = repeaters.length;
  			
  			for(int count=0; tempNode==null && count<x; count++) {
  			
  				tempNode = findRadio(repeaters[count][0]);
  				if(tempNode == null) {
  					repeaterStack.push(Integer.toString(repeaters[count][0]));
  				}
  			}
  			
  			// If no repeater in the path is known, the new chain hangs directly off the root.
  			if(tempNode == null) {
  				tempNode = (DefaultMutableTreeNode)jTree1.getModel().getRoot();	//if temp node is STILL null, then set equal to root
  			}
  			
			while(!repeaterStack.empty()) {
				// Repeaters created here are placeholders. They are registered in resultsMap and
				// pollMap so they get polled and counted, and their data fills in when their own
				// F8 arrives.
				RadioNode newRadioNode = new RadioNode(Integer.parseInt((String)repeaterStack.pop()),RadioNode.MODE_REPEATER);

				tempRepeaterNode = new DefaultMutableTreeNode(newRadioNode);
				resultsMap.put(Integer.toString(newRadioNode.getID()), newRadioNode);
				pollMap.put(Integer.toString(newRadioNode.getID()),Integer.toString(newRadioNode.getID()));
				((DefaultTreeModel)jTree1.getModel()).insertNodeInto(tempRepeaterNode,tempNode,0);
				tempNode=tempRepeaterNode;
			}
			if(debug) System.out.println("DiagMainFrame-->About to add Slave or Repeater-->" + newRadio.getID() + " AFTER checking and adding repeaters");
			((DefaultTreeModel)jTree1.getModel()).insertNodeInto(new DefaultMutableTreeNode(newRadio),tempNode,0);
  		}	//end else
  	}
  	
  	/**
  	 * Searches the whole tree, root included, in depth-first order. If an ID occurs more than
  	 * once, the last match in that order is returned. Returns null when the ID is absent.
  	 */
  	private DefaultMutableTreeNode findRadio(int id) {
  	
  		DefaultMutableTreeNode tempNode = null;
  		DefaultMutableTreeNode node = null;
  		Enumeration enumeration = ((DefaultMutableTreeNode)jTree1.getModel().getRoot()).depthFirstEnumeration();
  		
  		while(enumeration.hasMoreElements()) {
  			node = (DefaultMutableTreeNode)enumeration.nextElement();
  			// Every node's user object must be a RadioNode, or this cast throws.
  			if( ((RadioNode)node.getUserObject()).getID() == id) {
  				tempNode = node;
  				if(debug) System.out.println("DiagMainFrame-->Just Found ID-->" + id + " in the tree");
  			}
  		}
  		return tempNode;
  	}
  	
  	/**
  	 * A null selection path, for example after the selected node is removed, falls back to the
  	 * root. The right-hand pane is replaced with the selected radio's diagnostics panel.
  	 */
  	public void valueChanged(TreeSelectionEvent e) {
  		JTree tempTree = (JTree)e.getSource();
  		TreePath tempPath = tempTree.getSelectionPath();
  		DefaultMutableTreeNode tempNode;
  		
  		if(tempPath!=null) {
  			tempNode = (DefaultMutableTreeNode)tempPath.getLastPathComponent();
  			if(debug) System.out.println("DiagMainFrame-->The path was not Null.");
  		}
  		else {
  			tempNode = (DefaultMutableTreeNode)((JTree)e.getSource()).getModel().getRoot();
  			if(debug) System.out.println("DiagMainFrame-->The path was NULL.");
  		}

  		RadioNode tempRadioNode = (RadioNode)tempNode.getUserObject();
  		if(debug) System.out.println("DiagMainFrame-->A Node was selected, ID-->" + tempRadioNode.getID());
  		diagDataPanel = tempRadioNode.getDiagPanel();
  		jSplitPane1.add(diagDataPanel,JSplitPane.RIGHT);
  		repaint();
  	}
  	
  	private void stopListening() {
  		listening=false;
  	}
  	
  	private void startListening() {
  		listening=true;
  	}
  	  	
  	/**
  	 * File chooser filter for config files. It shows directories and files whose extension is xml
  	 * in any letter case.
  	 */
  	public class DiagConfigFileFilter extends FileFilter {
		
		//Accept all directories and all xml files.
		public boolean accept(File f) {
			if (f.isDirectory()) {
				return true;
			}
	
			String extension = getExtension(f);
			if (extension != null) {
				if (extension.equals(xmlExtension)) {
						return true;
				} else {
				return false;
				}
			}
				return false;
		}
	
		//The description of this filter
		public String getDescription() {
			return ("*."+xmlExtension);
			}
	}//end DiagConfigFileFilter class

	/**
	 * File chooser filter for log files. It shows directories and files whose extension is log in
	 * any letter case.
	 */
	public class LoggingFileFilter extends FileFilter {
		
		//Accept all directories and all log files.
		public boolean accept(File f) {
			if (f.isDirectory()) {
				return true;
			}
	
			String extension = getExtension(f);
			if (extension != null) {
				if (extension.equals(logExtension)) {
						return true;
				} else {
				return false;
				}
			}
				return false;
		}
	
		//The description of this filter
		public String getDescription() {
			return ("*."+logExtension);
			}
	}//end LoggingFileFilter class

}	//end DiagMainFrame CLASS********************************************************************************************************************************************************************************


//File | Exit
class DiagMainFrame_jMenuFileExit_ActionAdapter implements ActionListener {
	DiagMainFrame adaptee;

	DiagMainFrame_jMenuFileExit_ActionAdapter(DiagMainFrame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuFileExit_actionPerformed(e);
	}
}
//help | about
class DiagMainFrame_jMenuItem_HelpAbout_actionAdapter implements ActionListener {
	DiagMainFrame adaptee;

	DiagMainFrame_jMenuItem_HelpAbout_actionAdapter(DiagMainFrame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItem_HelpAbout_actionPerformed(e);
	}
}
//Add Slave
class DiagMainFrame_jButton_AddSlave_actionAdapter implements ActionListener {
  DiagMainFrame adaptee;

  DiagMainFrame_jButton_AddSlave_actionAdapter(DiagMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton_AddSlave_actionPerformed(e);
  }
}
//Connect
class DiagMainFrame_jButton_Connect_actionAdapter implements ActionListener {
  DiagMainFrame adaptee;

  DiagMainFrame_jButton_Connect_actionAdapter(DiagMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton_Connect_actionPerformed(e);
  }
}
//Log Data
class DiagMainFrame_jButton_LogData_actionAdapter implements ActionListener {

	DiagMainFrame adaptee;
	
	DiagMainFrame_jButton_LogData_actionAdapter(DiagMainFrame adaptee) {
		this.adaptee=adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton_LogData_actionPerformed(e);
	}
}

class DiagMainFrame_jMenuItem_Open_actionAdapter implements ActionListener {
  DiagMainFrame adaptee;

  DiagMainFrame_jMenuItem_Open_actionAdapter(DiagMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_Open_actionPerformed(e);
  }
}

class DiagMainFrame_jMenuItem_Save_actionAdapter implements ActionListener {
  DiagMainFrame adaptee;

  DiagMainFrame_jMenuItem_Save_actionAdapter(DiagMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_Save_actionPerformed(e);
  }
}

class DiagMainFrame_jMenuItem_SaveAs_actionAdapter implements ActionListener {
  DiagMainFrame adaptee;

  DiagMainFrame_jMenuItem_SaveAs_actionAdapter(DiagMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_SaveAs_actionPerformed(e);
  }
}  	
//JRadio PollInterval Buttons
class DiagMainFrame_jRadioButtonMenuItem_1Second_actionAdapter implements ActionListener{
	DiagMainFrame adaptee;
  	
  	DiagMainFrame_jRadioButtonMenuItem_1Second_actionAdapter(DiagMainFrame adaptee) {
    	this.adaptee = adaptee;
  	}
  	public void actionPerformed(ActionEvent e) {
  		adaptee.jRadioButtonMenuItem_1Second_actionPerformed(e);
  	}
  }
  
class DiagMainFrame_jRadioButtonMenuItem_2Seconds_actionAdapter implements ActionListener{
	DiagMainFrame adaptee;
  	
  	DiagMainFrame_jRadioButtonMenuItem_2Seconds_actionAdapter(DiagMainFrame adaptee) {
    	this.adaptee = adaptee;
  	}
  	public void actionPerformed(ActionEvent e) {
  		adaptee.jRadioButtonMenuItem_2Seconds_actionPerformed(e);
  	}
  }
  
class DiagMainFrame_jRadioButtonMenuItem_5Seconds_actionAdapter implements ActionListener{
	DiagMainFrame adaptee;
  	
  	DiagMainFrame_jRadioButtonMenuItem_5Seconds_actionAdapter(DiagMainFrame adaptee) {
    	this.adaptee = adaptee;
  	}
  	public void actionPerformed(ActionEvent e) {
  		adaptee.jRadioButtonMenuItem_5Seconds_actionPerformed(e);
  	}
  }
  
class DiagMainFrame_jRadioButtonMenuItem_10Seconds_actionAdapter implements ActionListener{
	DiagMainFrame adaptee;
  	
  	DiagMainFrame_jRadioButtonMenuItem_10Seconds_actionAdapter(DiagMainFrame adaptee) {
    	this.adaptee = adaptee;
  	}
  	public void actionPerformed(ActionEvent e) {
  		adaptee.jRadioButtonMenuItem_10Seconds_actionPerformed(e);
  	}
  }
  
class DiagMainFrame_jRadioButtonMenuItem_30Seconds_actionAdapter implements ActionListener{
	DiagMainFrame adaptee;
  	
  	DiagMainFrame_jRadioButtonMenuItem_30Seconds_actionAdapter(DiagMainFrame adaptee) {
    	this.adaptee = adaptee;
  	}
  	public void actionPerformed(ActionEvent e) {
  		adaptee.jRadioButtonMenuItem_30Seconds_actionPerformed(e);
  	}
  }
  
class DiagMainFrame_jRadioButtonMenuItem_60Seconds_actionAdapter implements ActionListener{
	DiagMainFrame adaptee;
  	
  	DiagMainFrame_jRadioButtonMenuItem_60Seconds_actionAdapter(DiagMainFrame adaptee) {
    	this.adaptee = adaptee;
  	}
  	public void actionPerformed(ActionEvent e) {
  		adaptee.jRadioButtonMenuItem_60Seconds_actionPerformed(e);
  	}
  }
  
class DiagMainFrame_jRadioButtonMenuItem_10Minutes_actionAdapter implements ActionListener{
	DiagMainFrame adaptee;
  	
  	DiagMainFrame_jRadioButtonMenuItem_10Minutes_actionAdapter(DiagMainFrame adaptee) {
    	this.adaptee = adaptee;
  	}
  	public void actionPerformed(ActionEvent e) {
  		adaptee.jRadioButtonMenuItem_10Minutes_actionPerformed(e);
  	}
  }
  
class DiagMainFrame_jRadioButtonMenuItem_1Hour_actionAdapter implements ActionListener{
	DiagMainFrame adaptee;
  	
  	DiagMainFrame_jRadioButtonMenuItem_1Hour_actionAdapter(DiagMainFrame adaptee) {
    	this.adaptee = adaptee;
  	}
  	public void actionPerformed(ActionEvent e) {
  		adaptee.jRadioButtonMenuItem_1Hour_actionPerformed(e);
  	}
  }

class DiagMainFrame_jRadioButtonSerialCommon_actionAdapter implements ActionListener{
	DiagMainFrame adaptee;
  	
  	DiagMainFrame_jRadioButtonSerialCommon_actionAdapter(DiagMainFrame adaptee) {
    	this.adaptee = adaptee;
  	}
  	public void actionPerformed(ActionEvent e) {
  		adaptee.jRadioButtonSerialCommon_actionPerformed(e);
  	}
  }

class DiagMainFrame_jMenuItem_Connect_actionAdapter implements ActionListener {
  DiagMainFrame adaptee;

  DiagMainFrame_jMenuItem_Connect_actionAdapter(DiagMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_Connect_actionPerformed(e);
  }
}  	

class DiagMainFrame_jMenuItem_LogData_actionAdapter implements ActionListener {
  DiagMainFrame adaptee;

  DiagMainFrame_jMenuItem_LogData_actionAdapter(DiagMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_LogData_actionPerformed(e);
  }
}  	

class DiagMainFrame_jMenuItem_AddSlave_actionAdapter implements ActionListener {
  DiagMainFrame adaptee;

  DiagMainFrame_jMenuItem_AddSlave_actionAdapter(DiagMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_AddSlave_actionPerformed(e);
  }
} 	

class DiagMainFrame_jButton_RemoveSlave_actionAdapter implements ActionListener {
  DiagMainFrame adaptee;

  DiagMainFrame_jButton_RemoveSlave_actionAdapter(DiagMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton_RemoveSlave_actionPerformed(e);
  }
} 	

class DiagMainFrame_jMenuItem_RemoveSlave_actionAdapter implements ActionListener {
  DiagMainFrame adaptee;

  DiagMainFrame_jMenuItem_RemoveSlave_actionAdapter(DiagMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_RemoveSlave_actionPerformed(e);
  }
} 


class DiagMainFrame_jToggleButton_AutoDiscovery_actionAdapter implements ActionListener {
  DiagMainFrame adaptee;

  DiagMainFrame_jToggleButton_AutoDiscovery_actionAdapter(DiagMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton_AutoDiscovery_actionPerformed(e);
  }
} 

class DiagMainFrame_jRadioButtonMenuItem_LocalSerialPort_actionAdapter implements ActionListener{
	DiagMainFrame adaptee;
  	
  	DiagMainFrame_jRadioButtonMenuItem_LocalSerialPort_actionAdapter(DiagMainFrame adaptee) {
    	this.adaptee = adaptee;
  	}
  	public void actionPerformed(ActionEvent e) {
  		adaptee.jRadioButtonMenuItem_LocalSerialPort_actionPerformed(e);
  	}
  }
  
class DiagMainFrame_jRadioButtonMenuItem_Dialup_actionAdapter implements ActionListener{
	DiagMainFrame adaptee;
  	
  	DiagMainFrame_jRadioButtonMenuItem_Dialup_actionAdapter(DiagMainFrame adaptee) {
    	this.adaptee = adaptee;
  	}
  	public void actionPerformed(ActionEvent e) {
  		adaptee.jRadioButtonMenuItem_Dialup_actionPerformed(e);
  	}
}

class DiagMainFrame_jRadioButtonMenuItem_TCPIP_actionAdapter implements ActionListener{
	DiagMainFrame adaptee;
  	
  	DiagMainFrame_jRadioButtonMenuItem_TCPIP_actionAdapter(DiagMainFrame adaptee) {
    	this.adaptee = adaptee;
  	}
  	public void actionPerformed(ActionEvent e) {
  		adaptee.jRadioButtonMenuItem_TCPIP_actionPerformed(e);
  	}
}
