/*
 * Displays live diagnostics for one radio: a scrolling strip chart of signal, noise and margin, a
 * header row with ID, role, firmware, distance and last poll time, and boxes that each show a
 * current value with a running maximum and minimum and the time each was reached. The constructor
 * builds every widget and the chart series through jbInit before any update can arrive, and each
 * event handler feeds the chart and labels from that point on. Three updateStats overloads take
 * the event types: an F8 event refreshes almost everything, an F0 event refreshes noise, voltage,
 * temperature, firmware and the byte count, and an F5 event only adds to the byte count. The
 * running extremes, the byte total, the last-arrival timestamps and the three time series are
 * fields shared across these handlers, so every event for this radio moves the same statistics
 * forward.
 */
package com.obrara.application;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.obrara.utility.diagnostics.F0Event;
import com.obrara.utility.diagnostics.F5Event;
import com.obrara.utility.diagnostics.F8Event;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.Legend;
import org.jfree.ui.Spacer;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.DefaultXYItemRenderer;
import org.jfree.data.general.SeriesException;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * One panel is made per radio ID; the ID picks the firmware prefix in updateStats and labels
 * console errors, and the statistics held here start fresh with each new panel.
 */
public class RadioDiagDataPanel extends JPanel {

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel stripChartJPanel = new JPanel();
    /**
     * Sum of the data byte counts reported by F0 and F5 events; as an int it wraps to a negative
     * value once the sum passes Integer.MAX_VALUE.
     */
    private int totalBytesReceived=0;
    /**
     * The three series are created in jbInit and capped at 65 points each, so once full every new
     * point pushes out the oldest one.
     */
    private TimeSeries signalSeries1;
    private TimeSeries noiseSeries2;
    private TimeSeries marginSeries3;
    /**
     * Running extremes start at sentinel values: each max starts at 0 and each min starts at 100,
     * 110 or 1000, so the first reading normally replaces both. For example, a first signal of 45
     * passes 45 >= 0 and 45 <= 110 and becomes both max and min, while a first noise reading of
     * 120 sets the max but leaves the min at 100 because 120 <= 100 fails.
     */
    private int maxSignal=0;
    private int minSignal=110;
    private int maxNoise=0;
    private int minNoise=100;
    private int maxMargin=0;
    private int minMargin=100;
    private double maxVoltage=0.0;
    private double minVoltage=100.0;
    private double maxTemp=0.0;
    private double minTemp=100.0;
    private double maxVCO=0.0;
    private double minVCO=1000.0;
    private int maxDecode=0;
    private int minDecode=100;
    /**
     * Formatted times at which each extreme was last set; "--" means that extreme has not been
     * reached yet.
     */
    private String maxSignalTime="--";
    private String minSignalTime="--";
    private String maxNoiseTime="--";
    private String minNoiseTime="--";
    private String maxMarginTime="--";
    private String minMarginTime="--";
    private String maxVoltageTime="--";
    private String minVoltageTime="--";
    private String maxTempTime="--";
    private String minTempTime="--";
    private String maxVCOTime="--";
    private String minVCOTime="--";
    private String maxDecodeTime="--";
    private String minDecodeTime="--";
    /**
     * The two calendars and two pings are reused by the F0 handler to compare the clock second of
     * this arrival with the one before, which limits how often F0 events add chart points.
     */
    private Calendar tempCalPrevious=new GregorianCalendar();
    private Calendar tempCalCurrent= new GregorianCalendar();
    private Long lastPing;
    private Long previousLastPing;
    private int id;
    /**
     * When true, a failed chart insert also prints the radio ID to the console; the stack trace is
     * printed either way.
     */
    private boolean debug=false;
    /**
     * Formats every timestamp shown in the panel as hour, minutes, seconds and AM/PM marker, then
     * month/day/two-digit year.
     */
    SimpleDateFormat df=new SimpleDateFormat("h:mm:ss a - MM/dd/yy");
    /**
     * nf is set in jbInit to exactly one decimal place (voltage and temperature) and nf2 to
     * exactly two (the VCO reading), so 12 shows as "12.0" through nf and 3.456 shows as "3.46"
     * through nf2.
     */
    NumberFormat nf=NumberFormat.getInstance();
    NumberFormat nf2=NumberFormat.getInstance();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    TitledBorder titledBorder2;
    Border border3;
    TitledBorder titledBorder3;
    JPanel jPanel1 = new JPanel();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel3 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanel2 = new JPanel();
    JPanel diagTextValuesJPanel = new JPanel();
    JPanel jPanel6 = new JPanel();
    GridLayout gridLayout3 = new GridLayout();
    GridLayout gridLayout4 = new GridLayout();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel12 = new JPanel();
    Border border4;
    TitledBorder titledBorder4;
    Border border5;
    TitledBorder titledBorder5;
    Border border6;
    TitledBorder titledBorder6;
    Border border7;
    TitledBorder titledBorder7;
    Border border8;
    TitledBorder titledBorder8;
    Border border9;
    TitledBorder titledBorder9;
    JPanel jPanel13 = new JPanel();
    JPanel topJPanel = new JPanel();
    JLabel roleJLabel = new JLabel();
    JLabel idJLabel = new JLabel();
    FlowLayout flowLayout3 = new FlowLayout();
    FlowLayout flowLayout2 = new FlowLayout();
    GridLayout gridLayout1 = new GridLayout();
    JPanel roleJPanel = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel firmwareVersionJPanel = new JPanel();
    JPanel idJPanel = new JPanel();
    JLabel firmwareJLabel = new JLabel();
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    Border border10;
    TitledBorder titledBorder10;
    Border border11;
    TitledBorder titledBorder11;
    Border border12;
    TitledBorder titledBorder12;
    Border border13;
    TitledBorder titledBorder13;
    Border border14;
    TitledBorder titledBorder14;
    Border border15;
    TitledBorder titledBorder15;
    JPanel jPanel17 = new JPanel();
    JPanel jPanel16 = new JPanel();
    JLabel lastPollResponseJLabel = new JLabel();
    JLabel distanceJLabel = new JLabel();
    FlowLayout flowLayout4 = new FlowLayout();
    FlowLayout flowLayout5 = new FlowLayout();
    JLabel rtsJLabel = new JLabel();
    Border border16;
    JLabel ctsJLabel = new JLabel();
    JLabel dtrJLabel = new JLabel();
    JLabel numDisconnectsJLabel = new JLabel();
    FlowLayout flowLayout6 = new FlowLayout();
    FlowLayout flowLayout7 = new FlowLayout();
    FlowLayout flowLayout8 = new FlowLayout();
    JLabel vcoMonitorJLabel = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JLabel jLabel1 = new JLabel();
    JLabel currentSignalJLabel = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel maxSignalJLabel = new JLabel();
    JLabel minSignalJLabel = new JLabel();
    JLabel maxSignalTimeJLabel = new JLabel();
    JLabel minSignalTimeJLabel = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel currentNoiseJLabel = new JLabel();
    JLabel minNoiseJLabel = new JLabel();
    JLabel maxNoiseJLabel = new JLabel();
    JLabel maxNoiseTimeJLabel = new JLabel();
    JLabel minNoiseTimeJLabel = new JLabel();
    JLabel jLabel17 = new JLabel();
    JLabel jLabel18 = new JLabel();
    JLabel jLabel19 = new JLabel();
    JLabel currentMarginJLabel = new JLabel();
    JLabel maxMarginJLabel = new JLabel();
    JLabel minMarginJLabel = new JLabel();
    JLabel maxMarginTimeJLabel = new JLabel();
    JLabel minMarginTimeJLabel = new JLabel();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    JLabel jLabel25 = new JLabel();
    JLabel currentVoltageJLabel = new JLabel();
    JLabel jLabel27 = new JLabel();
    JLabel maxVoltageJLabel = new JLabel();
    JLabel maxVoltageTimeJLabel = new JLabel();
    JLabel minVoltageTimeJLabel = new JLabel();
    JLabel minVoltageJLabel = new JLabel();
    JLabel jLabel32 = new JLabel();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    JLabel jLabel33 = new JLabel();
    JLabel jLabel34 = new JLabel();
    JLabel jLabel35 = new JLabel();
    JLabel currentTempJLabel = new JLabel();
    JLabel maxTempJLabel = new JLabel();
    JLabel minTempJLabel = new JLabel();
    JLabel maxTempTimeJLabel = new JLabel();
    JLabel minTempTimeJLabel = new JLabel();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    JLabel jLabel41 = new JLabel();
    JLabel jLabel42 = new JLabel();
    JLabel jLabel43 = new JLabel();
    JLabel currentDecodeJLabel = new JLabel();
    JLabel maxDecodeJLabel = new JLabel();
    JLabel minDecodeJLabel = new JLabel();
    JLabel maxDecodeTimeJLabel = new JLabel();
    JLabel minDecodeTimeJLabel = new JLabel();
    JPanel jPanel14 = new JPanel();
    JPanel jPanel15 = new JPanel();
    Border border17;
    TitledBorder titledBorder16;
    Border border18;
    TitledBorder titledBorder17;
    JLabel numRepeatersJLabel = new JLabel();
    JLabel numBytesReceivedLabel = new JLabel();
    FlowLayout flowLayout9 = new FlowLayout();
    FlowLayout flowLayout10 = new FlowLayout();

    /**
     * If jbInit throws, the exception is only printed and the panel is left partly built. setID
     * runs afterward so the ID label replaces the "xxxxxxx" placeholder that jbInit sets.
     */
    public RadioDiagDataPanel(int id) {
        this.id=id;
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        setID(this.id);
    }

    /**
     * Builds the whole layout: the header row goes in the NORTH area, the chart in CENTER, and
     * three rows of statistics boxes in SOUTH. It also sets up the number formats, seeds lastPing
     * and creates the chart series, so it must finish before any update method runs.
     */
    void jbInit() throws Exception {
        // Each titled border names one statistics box; the borders are attached to panels below.
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140))
                                         ,"Margin");
        border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140))
                                         ,"Signal");
        border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder3 = new TitledBorder(border3, "Noise");
        border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder4 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140))
                                         ,"Voltage (V)");
        border5 = BorderFactory.createEmptyBorder();
        titledBorder5 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140))
                                         ,"Temperature (C)");
        border6 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder6 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140))
                                         ,"Decode Success (%)");
        border7 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder7 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140))
                                         ,"Frequency Error (ppm)");
        border8 = BorderFactory.createEmptyBorder();
        titledBorder8 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140))
                                         ,"RTS, CTS, DTR - State");
        border9 = BorderFactory.createEmptyBorder();
        titledBorder9 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140))
                                         ,"# Disconnects");
        border10 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder10 = new TitledBorder(border10, "Total Bytes Received");
        border11 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new
                                    Color(148, 145, 140));
        titledBorder11 = new TitledBorder(border11, "Distance (km)");
        border12 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new
                                    Color(148, 145, 140));
        titledBorder12 = new TitledBorder(border12, "Last Poll Response");
        border13 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new
                                    Color(148, 145, 140));
        titledBorder13 = new TitledBorder(border13, "Radio ID");
        border14 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new
                                    Color(148, 145, 140));
        titledBorder14 = new TitledBorder(border14, "Operation Mode (Role)");
        border15 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new
                                    Color(148, 145, 140));
        titledBorder15 = new TitledBorder(border15, "Firmware Version");
        border16 = BorderFactory.createCompoundBorder(BorderFactory.
                createLineBorder(Color.black, 2),
                BorderFactory.createEmptyBorder(1, 1, 1, 1));
        border17 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new
                                    Color(148, 145, 140));
        titledBorder16 = new TitledBorder(border17, "# Repeaters");
        border18 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new
                                    Color(148, 145, 140));
        titledBorder17 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140))
                                          ,"Bytes Out");
        // The panel itself uses BorderLayout, and jPanel1 stacks its three statistics rows
        // vertically.
        this.setLayout(borderLayout1);
        jPanel1.setLayout(verticalFlowLayout1);
        // The Signal, Noise, Margin, Voltage, Temperature and Decode boxes each use a
        // GridBagLayout with three columns: captions in column 0, values in column 1, and "at ..."
        // timestamps in column 2.
        jPanel4.setBorder(titledBorder1);
        jPanel4.setLayout(gridBagLayout3);
        jPanel3.setBorder(titledBorder2);
        jPanel3.setLayout(gridBagLayout1);
        jPanel2.setBorder(titledBorder3);
        jPanel2.setLayout(gridBagLayout2);
        diagTextValuesJPanel.setLayout(gridLayout2);
        jPanel6.setLayout(gridLayout4);
        jPanel5.setLayout(gridLayout3);
        jPanel7.setBorder(titledBorder4);
        jPanel7.setLayout(gridBagLayout4);
        jPanel9.setBorder(titledBorder5);
        jPanel9.setLayout(gridBagLayout5);
        jPanel8.setBorder(titledBorder6);
        jPanel8.setLayout(gridBagLayout6);
        jPanel10.setBorder(titledBorder7);
        jPanel10.setLayout(flowLayout6);
        jPanel12.setBorder(titledBorder8);
        jPanel12.setLayout(flowLayout7);
        jPanel11.setBorder(titledBorder9);
        jPanel11.setLayout(flowLayout8);
        // The header row is a GridLayout, so the ID, role, firmware, distance and last-poll boxes
        // share the width equally.
        topJPanel.setLayout(gridLayout1);
        roleJLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        roleJLabel.setForeground(Color.blue);
        roleJLabel.setMinimumSize(new Dimension(56, 15));
        // The placeholder text stays until setID and setMode, or the first F8 event, replace it.
        roleJLabel.setText("xxxxxxx");
        idJLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        idJLabel.setForeground(Color.blue);
        idJLabel.setMinimumSize(new Dimension(56, 15));
        idJLabel.setText("xxxxxxx");
        flowLayout3.setHgap(0);
        flowLayout3.setVgap(0);
        flowLayout2.setHgap(0);
        flowLayout2.setVgap(0);
        roleJPanel.setBorder(titledBorder14);
        roleJPanel.setLayout(flowLayout2);
        flowLayout1.setHgap(0);
        flowLayout1.setVgap(0);
        firmwareVersionJPanel.setBorder(titledBorder15);
        firmwareVersionJPanel.setLayout(flowLayout3);
        idJPanel.setBorder(titledBorder13);
        idJPanel.setLayout(flowLayout1);
        firmwareJLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        firmwareJLabel.setForeground(Color.blue);
        firmwareJLabel.setMinimumSize(new Dimension(28, 15));
        // The "x.xx" placeholder is replaced by a version string built in updateStats.
        firmwareJLabel.setText("x.xx");
        jPanel13.setLayout(verticalFlowLayout2);
        verticalFlowLayout2.setHgap(2);
        verticalFlowLayout2.setVgap(2);
        jPanel17.setBorder(titledBorder11);
        jPanel17.setLayout(flowLayout4);
        jPanel16.setBorder(titledBorder12);
        jPanel16.setLayout(flowLayout5);
        lastPollResponseJLabel.setForeground(Color.blue);
        lastPollResponseJLabel.setText("--");

        distanceJLabel.setForeground(Color.blue);
        distanceJLabel.setText("N/A");
        flowLayout5.setHgap(0);
        flowLayout5.setVgap(0);
        flowLayout4.setHgap(0);
        flowLayout4.setVgap(0);
        // The RTS, CTS and DTR labels must be opaque for their background colour to show;
        // updateStats turns each one red or light gray.
        rtsJLabel.setBackground(Color.lightGray);
        rtsJLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        rtsJLabel.setOpaque(true);
        rtsJLabel.setText(" RTS ");
        ctsJLabel.setBackground(Color.lightGray);
        ctsJLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        ctsJLabel.setOpaque(true);
        ctsJLabel.setText(" CTS ");
        dtrJLabel.setBackground(Color.lightGray);
        dtrJLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        dtrJLabel.setOpaque(true);
        dtrJLabel.setToolTipText("");
        dtrJLabel.setText(" DTR ");
        numDisconnectsJLabel.setForeground(Color.blue);
        numDisconnectsJLabel.setToolTipText("");
        numDisconnectsJLabel.setText("N/A");
        flowLayout6.setHgap(0);
        flowLayout6.setVgap(0);
        flowLayout7.setVgap(0);
        flowLayout8.setHgap(0);
        flowLayout8.setVgap(0);
        vcoMonitorJLabel.setForeground(Color.blue);
        vcoMonitorJLabel.setText("N/A");
        // Value labels in every statistics box get the same fixed 30x17 size and timestamp labels
        // get 125x17, so the columns keep their width as the text changes from "N/A" to numbers
        // and times.
        jLabel1.setText("Current:");
        currentSignalJLabel.setForeground(Color.blue);
        currentSignalJLabel.setMaximumSize(new Dimension(30, 17));
        currentSignalJLabel.setMinimumSize(new Dimension(30, 17));
        currentSignalJLabel.setPreferredSize(new Dimension(30, 17));
        currentSignalJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        currentSignalJLabel.setText("N/A");
        jLabel3.setText("Max:");
        jLabel4.setText("Min:");
        maxSignalJLabel.setForeground(Color.blue);
        maxSignalJLabel.setMaximumSize(new Dimension(30, 17));
        maxSignalJLabel.setMinimumSize(new Dimension(30, 17));
        maxSignalJLabel.setPreferredSize(new Dimension(30, 17));
        maxSignalJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        maxSignalJLabel.setText("0");
        minSignalJLabel.setForeground(Color.blue);
        minSignalJLabel.setMaximumSize(new Dimension(30, 17));
        minSignalJLabel.setMinimumSize(new Dimension(30, 17));
        minSignalJLabel.setPreferredSize(new Dimension(30, 17));
        minSignalJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        minSignalJLabel.setText("0");
        maxSignalTimeJLabel.setMaximumSize(new Dimension(125, 17));
        maxSignalTimeJLabel.setMinimumSize(new Dimension(125, 17));
        maxSignalTimeJLabel.setPreferredSize(new Dimension(125, 17));
        maxSignalTimeJLabel.setText("at --");
        minSignalTimeJLabel.setMaximumSize(new Dimension(125, 17));
        minSignalTimeJLabel.setMinimumSize(new Dimension(125, 17));
        minSignalTimeJLabel.setPreferredSize(new Dimension(125, 17));
        minSignalTimeJLabel.setText("at --");
        jLabel9.setText("Current:");
        jLabel10.setText("Max:");
        jLabel11.setText("Min:");
        currentNoiseJLabel.setForeground(Color.blue);
        currentNoiseJLabel.setMaximumSize(new Dimension(30, 17));
        currentNoiseJLabel.setMinimumSize(new Dimension(30, 17));
        currentNoiseJLabel.setPreferredSize(new Dimension(30, 17));
        currentNoiseJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        currentNoiseJLabel.setText("0");
        minNoiseJLabel.setForeground(Color.blue);
        minNoiseJLabel.setMaximumSize(new Dimension(30, 17));
        minNoiseJLabel.setMinimumSize(new Dimension(30, 17));
        minNoiseJLabel.setPreferredSize(new Dimension(30, 17));
        minNoiseJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        minNoiseJLabel.setText("0");
        maxNoiseJLabel.setForeground(Color.blue);
        maxNoiseJLabel.setMaximumSize(new Dimension(30, 17));
        maxNoiseJLabel.setMinimumSize(new Dimension(30, 17));
        maxNoiseJLabel.setPreferredSize(new Dimension(30, 17));
        maxNoiseJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        maxNoiseJLabel.setText("0");
        maxNoiseTimeJLabel.setMaximumSize(new Dimension(125, 17));
        maxNoiseTimeJLabel.setMinimumSize(new Dimension(125, 17));
        maxNoiseTimeJLabel.setPreferredSize(new Dimension(125, 17));
        maxNoiseTimeJLabel.setText("at --");
        minNoiseTimeJLabel.setMaximumSize(new Dimension(125, 17));
        minNoiseTimeJLabel.setMinimumSize(new Dimension(125, 17));
        minNoiseTimeJLabel.setPreferredSize(new Dimension(125, 17));
        minNoiseTimeJLabel.setText("at --");
        jLabel17.setText("Current:");
        jLabel18.setText("Max:");
        jLabel19.setText("Min:");
        currentMarginJLabel.setForeground(Color.blue);
        currentMarginJLabel.setMaximumSize(new Dimension(30, 17));
        currentMarginJLabel.setMinimumSize(new Dimension(30, 17));
        currentMarginJLabel.setPreferredSize(new Dimension(30, 17));
        currentMarginJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        currentMarginJLabel.setText("N/A");
        maxMarginJLabel.setForeground(Color.blue);
        maxMarginJLabel.setMaximumSize(new Dimension(30, 17));
        maxMarginJLabel.setMinimumSize(new Dimension(30, 17));
        maxMarginJLabel.setPreferredSize(new Dimension(30, 17));
        maxMarginJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        maxMarginJLabel.setText("0");
        minMarginJLabel.setForeground(Color.blue);
        minMarginJLabel.setMaximumSize(new Dimension(30, 17));
        minMarginJLabel.setMinimumSize(new Dimension(30, 17));
        minMarginJLabel.setPreferredSize(new Dimension(30, 17));
        minMarginJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        minMarginJLabel.setText("0");
        maxMarginTimeJLabel.setMaximumSize(new Dimension(125, 17));
        maxMarginTimeJLabel.setMinimumSize(new Dimension(125, 17));
        maxMarginTimeJLabel.setPreferredSize(new Dimension(125, 17));
        maxMarginTimeJLabel.setText("at --");
        minMarginTimeJLabel.setMaximumSize(new Dimension(125, 17));
        minMarginTimeJLabel.setMinimumSize(new Dimension(125, 17));
        minMarginTimeJLabel.setPreferredSize(new Dimension(125, 17));
        minMarginTimeJLabel.setText("at --");
        jLabel25.setText("Current:");
        currentVoltageJLabel.setForeground(Color.blue);
        currentVoltageJLabel.setMaximumSize(new Dimension(30, 17));
        currentVoltageJLabel.setMinimumSize(new Dimension(30, 17));
        currentVoltageJLabel.setPreferredSize(new Dimension(30, 17));
        currentVoltageJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        currentVoltageJLabel.setText("0");
        jLabel27.setText("Max:");
        maxVoltageJLabel.setForeground(Color.blue);
        maxVoltageJLabel.setMaximumSize(new Dimension(30, 17));
        maxVoltageJLabel.setMinimumSize(new Dimension(30, 17));
        maxVoltageJLabel.setPreferredSize(new Dimension(30, 17));
        maxVoltageJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        maxVoltageJLabel.setText("0");
        maxVoltageTimeJLabel.setMaximumSize(new Dimension(125, 17));
        maxVoltageTimeJLabel.setMinimumSize(new Dimension(125, 17));
        maxVoltageTimeJLabel.setPreferredSize(new Dimension(125, 17));
        maxVoltageTimeJLabel.setText("at --");
        minVoltageTimeJLabel.setToolTipText("");
        minVoltageTimeJLabel.setText("at --");
        minVoltageJLabel.setForeground(Color.blue);
        minVoltageJLabel.setMaximumSize(new Dimension(30, 17));
        minVoltageJLabel.setMinimumSize(new Dimension(30, 17));
        minVoltageJLabel.setPreferredSize(new Dimension(30, 17));
        minVoltageJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        minVoltageJLabel.setText("0");
        jLabel32.setText("Min:");
        jLabel33.setText("Current:");
        jLabel34.setText("Max:");
        jLabel35.setText("Min:");
        currentTempJLabel.setForeground(Color.blue);
        currentTempJLabel.setMaximumSize(new Dimension(30, 17));
        currentTempJLabel.setMinimumSize(new Dimension(30, 17));
        currentTempJLabel.setPreferredSize(new Dimension(30, 17));
        currentTempJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        currentTempJLabel.setText("0");
        maxTempJLabel.setForeground(Color.blue);
        maxTempJLabel.setMaximumSize(new Dimension(30, 17));
        maxTempJLabel.setMinimumSize(new Dimension(30, 17));
        maxTempJLabel.setPreferredSize(new Dimension(30, 17));
        maxTempJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        maxTempJLabel.setText("0");
        minTempJLabel.setForeground(Color.blue);
        minTempJLabel.setMaximumSize(new Dimension(30, 17));
        minTempJLabel.setMinimumSize(new Dimension(30, 17));
        minTempJLabel.setPreferredSize(new Dimension(30, 17));
        minTempJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        minTempJLabel.setText("0");
        maxTempTimeJLabel.setMaximumSize(new Dimension(125, 17));
        maxTempTimeJLabel.setMinimumSize(new Dimension(125, 17));
        maxTempTimeJLabel.setPreferredSize(new Dimension(125, 17));
        maxTempTimeJLabel.setText("at --");
        minTempTimeJLabel.setText("at --");
        jLabel41.setText("Current:");
        jLabel42.setText("Max:");
        jLabel43.setText("Min:");
        currentDecodeJLabel.setForeground(Color.blue);
        currentDecodeJLabel.setMaximumSize(new Dimension(30, 17));
        currentDecodeJLabel.setMinimumSize(new Dimension(30, 17));
        currentDecodeJLabel.setPreferredSize(new Dimension(30, 17));
        currentDecodeJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        currentDecodeJLabel.setText("N/A");
        maxDecodeJLabel.setForeground(Color.blue);
        maxDecodeJLabel.setMaximumSize(new Dimension(30, 17));
        maxDecodeJLabel.setMinimumSize(new Dimension(30, 17));
        maxDecodeJLabel.setPreferredSize(new Dimension(30, 17));
        maxDecodeJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        maxDecodeJLabel.setText("0");
        minDecodeJLabel.setForeground(Color.blue);
        minDecodeJLabel.setMaximumSize(new Dimension(30, 17));
        minDecodeJLabel.setMinimumSize(new Dimension(30, 17));
        minDecodeJLabel.setPreferredSize(new Dimension(30, 17));
        minDecodeJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        minDecodeJLabel.setText("0");
        maxDecodeTimeJLabel.setMaximumSize(new Dimension(125, 17));
        maxDecodeTimeJLabel.setMinimumSize(new Dimension(125, 17));
        maxDecodeTimeJLabel.setPreferredSize(new Dimension(125, 17));
        maxDecodeTimeJLabel.setText("at --");
        minDecodeTimeJLabel.setMaximumSize(new Dimension(125, 17));
        minDecodeTimeJLabel.setMinimumSize(new Dimension(125, 17));
        minDecodeTimeJLabel.setPreferredSize(new Dimension(125, 17));
        minDecodeTimeJLabel.setText("at --");
        jPanel15.setBorder(titledBorder16);
        jPanel15.setLayout(flowLayout9);
        jPanel14.setBorder(titledBorder10);
        jPanel14.setLayout(flowLayout10);
        numRepeatersJLabel.setForeground(Color.blue);
        numRepeatersJLabel.setText("N/A");
        numBytesReceivedLabel.setForeground(Color.blue);
        numBytesReceivedLabel.setText("0");
        flowLayout9.setHgap(0);
        flowLayout9.setVgap(0);
        flowLayout10.setHgap(0);
        flowLayout10.setVgap(0);
        // The chart panel fills the CENTER area and the statistics stack sits below it in SOUTH.
        this.add(stripChartJPanel, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.SOUTH);
        // Signal, Noise and Margin are added in that order to diagTextValuesJPanel, which forms
        // the first statistics row.
        diagTextValuesJPanel.add(jPanel3, null);
        // In each box, row 0 holds the current value, row 1 the maximum with its time and row 2
        // the minimum with its time; each GridBagConstraints gives the column first and then the
        // row.
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(currentSignalJLabel,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(maxSignalJLabel,
                    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(minSignalJLabel,
                    new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(maxSignalTimeJLabel,
                    new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(minSignalTimeJLabel,
                    new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        diagTextValuesJPanel.add(jPanel2, null);
        jPanel2.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel11, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(currentNoiseJLabel,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(minNoiseJLabel,
                    new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(maxNoiseJLabel,
                    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(maxNoiseTimeJLabel,
                    new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(minNoiseTimeJLabel,
                    new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        diagTextValuesJPanel.add(jPanel4, null);
        jPanel4.add(jLabel17, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jLabel18, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jLabel19, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(currentMarginJLabel,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(maxMarginJLabel,
                    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(minMarginJLabel,
                    new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(maxMarginTimeJLabel,
                    new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(minMarginTimeJLabel,
                    new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        // jPanel1 stacks three rows: signal/noise/margin, then voltage/temperature/decode
        // (jPanel6), then the single-value boxes (jPanel5).
        jPanel1.add(diagTextValuesJPanel, null);
        jPanel1.add(jPanel6, null);
        jPanel1.add(jPanel5, null);
        jPanel6.add(jPanel7, null);
        jPanel7.add(jLabel25, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(currentVoltageJLabel,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(jLabel27, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(maxVoltageJLabel,
                    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(maxVoltageTimeJLabel,
                    new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(minVoltageTimeJLabel,
                    new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(minVoltageJLabel,
                    new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(jLabel32, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel6.add(jPanel9, null);
        jPanel9.add(jLabel33, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel9.add(jLabel34, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel9.add(jLabel35, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel9.add(currentTempJLabel,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel9.add(maxTempJLabel,
                    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel9.add(minTempJLabel,
                    new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel9.add(maxTempTimeJLabel,
                    new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel9.add(minTempTimeJLabel,
                    new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel6.add(jPanel8, null);
        jPanel8.add(jLabel41, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(jLabel42, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(jLabel43, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(currentDecodeJLabel,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(maxDecodeJLabel,
                    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(minDecodeJLabel,
                    new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(maxDecodeTimeJLabel,
                    new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(minDecodeTimeJLabel,
                    new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        // The bottom row holds frequency error, repeater count, total bytes, disconnects and the
        // RTS/CTS/DTR indicators, in the order they are added.
        jPanel5.add(jPanel10, null);
        jPanel10.add(vcoMonitorJLabel, null);
        jPanel5.add(jPanel15, null);
        jPanel15.add(numRepeatersJLabel, null);
        jPanel5.add(jPanel14, null);
        jPanel14.add(numBytesReceivedLabel, null);
        jPanel12.add(rtsJLabel, null);
        jPanel12.add(ctsJLabel, null);
        jPanel12.add(dtrJLabel, null);
        jPanel5.add(jPanel11, null);
        jPanel11.add(numDisconnectsJLabel, null);
        jPanel5.add(jPanel12, null);
        // The header goes in the NORTH area through jPanel13, with ID, role, firmware, distance
        // and last poll response from left to right.
        this.add(jPanel13, BorderLayout.NORTH);
        jPanel13.add(topJPanel, null);
        topJPanel.add(idJPanel, null);
        idJPanel.add(idJLabel, null);
        topJPanel.add(roleJPanel, null);
        roleJPanel.add(roleJLabel, null);
        topJPanel.add(firmwareVersionJPanel, null);
        firmwareVersionJPanel.add(firmwareJLabel, null);
        topJPanel.add(jPanel17, null);
        topJPanel.add(jPanel16, null);

        //Number decimalFormat
        nf.setMaximumFractionDigits(1);
        nf.setMinimumFractionDigits(1);
        nf2.setMaximumFractionDigits(2);
        nf2.setMinimumFractionDigits(2);

        // Seeds lastPing with the construction time so that the first F0 event already has a
        // previous value to compare against; without it previousLastPing would be null and its
        // longValue call would throw.
        lastPing = new Long(System.currentTimeMillis());

        /*-- instantiate dynamic chart here  --*/
        //define the three time series.
        signalSeries1 = new TimeSeries("Signal", Millisecond.class);
        noiseSeries2 = new TimeSeries("Noise", Millisecond.class);
        marginSeries3 = new TimeSeries("Margin", Millisecond.class);

        //add them to respective data seriesCollections
        TimeSeriesCollection dataset1 = new TimeSeriesCollection(signalSeries1);
        TimeSeriesCollection dataset2 = new TimeSeriesCollection(noiseSeries2);
        TimeSeriesCollection dataset3 = new TimeSeriesCollection(marginSeries3);
        //create time chart with Signal seriesCollection
        JFreeChart chart = ChartFactory.createTimeSeriesChart(null,
                "System Time",
                "Signal, Noise", dataset1,
                true, true, false);
        //create and set legend anchor

        Legend legend = chart.getLegend();
        legend.setAnchor(Legend.EAST);

        // At one point per second, 65 points span a little more than the 60-second window set
        // below, so the visible part of the chart stays full.
        signalSeries1.setMaximumItemCount(65);
        noiseSeries2.setMaximumItemCount(65);
        marginSeries3.setMaximumItemCount(65);
        XYPlot plot = chart.getXYPlot();
        plot.setBackgroundPaint(Color.white);
        plot.setDomainGridlinePaint(Color.black);
        plot.setRangeGridlinePaint(Color.black);
        plot.setAxisOffset(new Spacer(Spacer.ABSOLUTE, 4.0, 4.0, 4.0, 4.0));
        ValueAxis axis = plot.getDomainAxis();
        ValueAxis axis2 = plot.getRangeAxis();
        ( (NumberAxis) axis2).setRange(0, 100);
        plot.getRenderer().setSeriesPaint(0, Color.blue);
        // A fixed auto range of 60000 ms keeps the time axis at the most recent minute, so the
        // chart scrolls as new points arrive.
        axis.setAutoRange(true);
        axis.setFixedAutoRange(60000.);

        // add the noise and margin data sets to the same plot as secondary data sets
        plot.setDataset(1, dataset2);
        plot.setDataset(2, dataset3);

        NumberAxis rangeAxis2 = new NumberAxis("Noise Range");
        rangeAxis2.setAutoRangeIncludesZero(true);
        NumberAxis rangeAxis3 = new NumberAxis("Margin Range");
        rangeAxis3.setAutoRangeIncludesZero(true);

        //renderers for the secondary data sets, drawn as lines
        plot.setRenderer(1, new DefaultXYItemRenderer());
        plot.getRenderer(1).setSeriesPaint(0, Color.red);
        plot.setRenderer(2, new DefaultXYItemRenderer());
        plot.getRenderer(2).setSeriesPaint(0, Color.green);

        //add the chart to a panel...
        //add this panel to the GUI
        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(600, 240));
        stripChartJPanel.add(chartPanel);
        jPanel16.add(lastPollResponseJLabel, null);
        jPanel17.add(distanceJLabel, null);
    }

    /**
     * Shows the ID as given in the header; it changes only the label, not the id field that
     * updateStats uses.
     */
    public void setID(int id) {
        idJLabel.setText(Integer.toString(id));
    }

    /**
     * Shows whatever text it is given; updateStats passes the result of getModeAsString.
     */
    public void setMode(String mode) {
        roleJLabel.setText(mode);
    }

    public void setFirmwareVersion(String version) {
        firmwareJLabel.setText(version);
    }

    /**
     * All three series get a point at the same Millisecond, so their lines stay aligned in time.
     * The margin point is signal minus noise but never below zero: signal 60 and noise 25 plot 35,
     * while signal 20 and noise 30 plot 0.
     */
    public void updateSignalAndNoiseChart(double signal, double noise) {
        Millisecond tempSeconds = new Millisecond();
        try {
            // TimeSeries.add throws SeriesException when the series already holds a point for that
            // millisecond; an error on the signal insert skips the noise and margin inserts, since
            // they come after it in the same try block.
            signalSeries1.add(tempSeconds, signal);
            noiseSeries2.add(tempSeconds, noise);
            if (signal > noise) {
                marginSeries3.add(tempSeconds, signal - noise);
            }
            else {
                marginSeries3.add(tempSeconds, 0.0);
            }
        }
        catch (SeriesException jfse) {
            // The exception is swallowed so that a failed chart insert never stops the label
            // updates that follow in the calling handler.
            if (debug) {
                System.out.println(
                        "RadioDiagDataPanel-->Error Adding data to series for radio ID: " +
                        id);
            }
            jfse.printStackTrace();
        }
    }

    /**
     * Handles an F8 event: adds a chart point, stamps the last poll time, then refreshes firmware,
     * mode, disconnects, VCO, repeaters, every current value, every running extreme and the three
     * line-state colours. Signal, noise and margin are only refreshed here and never by the F0
     * handler.
     */
    public void updateStats(F8Event fe) {
        updateSignalAndNoiseChart(fe.getSignalLevel(), fe.getNoiseLevel());
        lastPollResponseJLabel.setText(df.format(new Date(System.currentTimeMillis())));
        // Both bounds are exclusive, and the range the ID falls in sets the firmware major digit
        // placed before the reported number. For example, ID 9500000 with version 7 shows "2.7",
        // ID 2450000 shows "3.7", and anything else, including exactly 9110000 or 2499999, shows
        // "5.7".
        if (id > 9110000 && id < 9990000) {
            firmwareJLabel.setText("2." +
                                   Integer.toString(fe.getFirmwareVersion()));
        }
        else if (id > 2410000 && id < 2499999) {
            firmwareJLabel.setText("3." +
                                   Integer.toString(fe.getFirmwareVersion()));
        }
        else {
            firmwareJLabel.setText("5." +
                                   Integer.toString(fe.getFirmwareVersion()));
        }
        // The raw mode number is turned into text by getModeAsString before it is shown.
        setMode(getModeAsString(fe.getModemMode()));
        numDisconnectsJLabel.setText(Integer.toString(fe.
                getNumberOfDisconnects()));
        vcoMonitorJLabel.setText(nf2.format(fe.getVCOMonitorValue()));
        currentSignalJLabel.setText(Integer.toString(fe.getSignalLevel()));
        currentNoiseJLabel.setText(Integer.toString(fe.getNoiseLevel()));
        // The margin label shows the plain difference, which can be negative, while the chart
        // clamps it at zero: signal 20 and noise 30 show "-10" here but plot 0.
        currentMarginJLabel.setText(Integer.toString(fe.getSignalLevel() -
                fe.getNoiseLevel()));
        currentVoltageJLabel.setText(nf.format(fe.getVoltageFGR()));
        currentTempJLabel.setText(nf.format(fe.getTemperatureC()));
        currentDecodeJLabel.setText(Integer.toString(fe.getDecodeSuccess()));
        numRepeatersJLabel.setText(Integer.toString(fe.getNumberOfRepeaters()));
        //set Signal max & min
        if (fe.getSignalLevel() >= maxSignal) {
            maxSignal = fe.getSignalLevel();
            maxSignalTime = df.format(new Date(System.currentTimeMillis()));
            maxSignalJLabel.setText(Integer.toString(maxSignal));
            maxSignalTimeJLabel.setText("at " + maxSignalTime);
        }
        if (fe.getSignalLevel() <= minSignal) {
            minSignal = fe.getSignalLevel();
            minSignalTime = df.format(new Date(System.currentTimeMillis()));
            minSignalJLabel.setText(Integer.toString(minSignal));
            minSignalTimeJLabel.setText("at " + minSignalTime);
        }
        //set Noise max & min
        if (fe.getNoiseLevel() >= maxNoise) {
            maxNoise = fe.getNoiseLevel();
            maxNoiseTime = df.format(new Date(System.currentTimeMillis()));
            maxNoiseJLabel.setText(Integer.toString(maxNoise));
            maxNoiseTimeJLabel.setText("at " + maxNoiseTime);
        }
        if (fe.getNoiseLevel() <= minNoise) {
            minNoise = fe.getNoiseLevel();
            minNoiseTime = df.format(new Date(System.currentTimeMillis()));
            minNoiseJLabel.setText(Integer.toString(minNoise));
            minNoiseTimeJLabel.setText("at " + minNoiseTime);
        }
        //set Margin max & min
        if ( (fe.getSignalLevel() - fe.getNoiseLevel()) >= maxMargin) {
            maxMargin = fe.getSignalLevel() - fe.getNoiseLevel();
            maxMarginTime = df.format(new Date(System.currentTimeMillis()));
            maxMarginJLabel.setText(Integer.toString(fe.getSignalLevel() -
                    fe.getNoiseLevel()));
            maxMarginTimeJLabel.setText("at " + maxMarginTime);
        }
        if ( (fe.getSignalLevel() - fe.getNoiseLevel()) <= minMargin) {
            minMargin = fe.getSignalLevel() - fe.getNoiseLevel();
            minMarginTime = df.format(new Date(System.currentTimeMillis()));
            minMarginJLabel.setText(Integer.toString(fe.getSignalLevel() -
                    fe.getNoiseLevel()));
            minMarginTimeJLabel.setText("at " + minMarginTime);
        }
        //set Voltage max & min
        if (fe.getVoltageFGR() >= maxVoltage) {
            maxVoltage = fe.getVoltageFGR();
            maxVoltageTime = df.format(new Date(System.currentTimeMillis()));
            maxVoltageJLabel.setText(nf.format(maxVoltage));
            maxVoltageTimeJLabel.setText("at " + maxVoltageTime);
        }
        if (fe.getVoltageFGR() <= minVoltage) {
            minVoltage = fe.getVoltageFGR();
            minVoltageTime = df.format(new Date(System.currentTimeMillis()));
            minVoltageJLabel.setText(nf.format(minVoltage));
            minVoltageTimeJLabel.setText("at " + minVoltageTime);
        }
        //set Temp max & min
        if (fe.getTemperatureC() >= maxTemp) {
            maxTemp = fe.getTemperatureC();
            maxTempTime = df.format(new Date(System.currentTimeMillis()));
            maxTempJLabel.setText(nf.format(maxTemp));
            maxTempTimeJLabel.setText("at " + maxTempTime);
        }
        if (fe.getTemperatureC() <= minTemp) {
            minTemp = fe.getTemperatureC();
            minTempTime = df.format(new Date(System.currentTimeMillis()));
            minTempJLabel.setText(nf.format(minTemp));
            minTempTimeJLabel.setText("at " + minTempTime);
        }
        //set VCO Monitor max & min
        if (fe.getVCOMonitorValue() >= maxVCO) {
            maxVCO = fe.getVCOMonitorValue();
            maxVCOTime = df.format(new Date(System.currentTimeMillis()));
        }
        if (fe.getVCOMonitorValue() <= minVCO) {
            minVCO = fe.getVCOMonitorValue();
            minVCOTime = df.format(new Date(System.currentTimeMillis()));
        }
        //set decode success max & min
        if (fe.getDecodeSuccess() >= maxDecode) {
            maxDecode = fe.getDecodeSuccess();
            maxDecodeTime = df.format(new Date(System.currentTimeMillis()));
            maxDecodeJLabel.setText(Integer.toString(maxDecode));
            maxDecodeTimeJLabel.setText("at " + maxDecodeTime);
        }
        if (fe.getDecodeSuccess() <= minDecode) {
            minDecode = fe.getDecodeSuccess();
            minDecodeTime = df.format(new Date(System.currentTimeMillis()));
            minDecodeJLabel.setText(Integer.toString(minDecode));
            minDecodeTimeJLabel.setText("at " + minDecodeTime);
        }
        //if RTSStatus == true, highlight the JLabel in red

        if (fe.getRTSStatus()) {
            rtsJLabel.setBackground(Color.red);
        }
        else {
            rtsJLabel.setBackground(Color.lightGray);
        }
        //if CTSStatus == true, highlight the JLabel in red
        if (fe.getCTSStatus()) {
            ctsJLabel.setBackground(Color.red);
        }
        else {
            ctsJLabel.setBackground(Color.lightGray);
        }
        //if DTRStatus == true, highlight the JLabel in red
        if (fe.getDTRStatus()) {
            dtrJLabel.setBackground(Color.red);
        }
        else {
            dtrJLabel.setBackground(Color.lightGray);
        }
    }

    /**
     * Handles an F0 event: it may add a noise-only chart point, stamps the poll time, refreshes
     * firmware, adds to the byte total, and updates noise, voltage and temperature with their
     * extremes. Signal, margin, decode and the line-state labels are left as the last F8 event set
     * them.
     */
    public void updateStats(F0Event fe) {
        // Moves the old arrival time into previousLastPing before recording the new one; lastPing
        // is never null because jbInit seeds it, and this handler and no other updates the pair.
        previousLastPing = lastPing;
        lastPing = new Long(System.currentTimeMillis());
        tempCalCurrent.setTimeInMillis(lastPing.longValue());
        tempCalPrevious.setTimeInMillis(previousLastPing.longValue());
        // Only the seconds field is compared, so a chart point is added when this arrival falls in
        // a different clock second from the last one. For example, arrivals at 12.3 s and 12.9 s
        // add nothing for the second, while 12.9 s followed by 13.1 s adds a point. Two arrivals
        // exactly a whole minute apart share a seconds value and also add nothing.
        if (tempCalCurrent.get(Calendar.SECOND) !=
            tempCalPrevious.get(Calendar.SECOND)) {
            // The signal is plotted as 0.0, so the margin point comes out as 0 for any noise of
            // zero or more.
            updateSignalAndNoiseChart(0.0, fe.getNoiseLevel());
        }
        lastPollResponseJLabel.setText(df.format(new Date(System.
                currentTimeMillis())));
        // The same exclusive ID ranges as in the F8 handler pick the firmware major digit.
        if (id > 9110000 && id < 9990000) {
            firmwareJLabel.setText("2." +
                                   Integer.toString(fe.getFirmwareVersion()));
        }
        else if (id > 2410000 && id < 2499999) {
            firmwareJLabel.setText("3." +
                                   Integer.toString(fe.getFirmwareVersion()));
        }
        else {
            firmwareJLabel.setText("5." +
                                   Integer.toString(fe.getFirmwareVersion()));
        }
        // F0 and F5 events both add to this running total, which is never reset while the panel
        // exists.
        totalBytesReceived += fe.getDataReceived();
        numBytesReceivedLabel.setText(Integer.toString(totalBytesReceived));

        //F0 updates Noise, Voltage and Temp
        currentNoiseJLabel.setText(Integer.toString(fe.getNoiseLevel()));
        currentVoltageJLabel.setText(nf.format(fe.getVoltageFGR()));
        currentTempJLabel.setText(nf.format(fe.getTemperatureC()));
        //set Noise max & min
        if (fe.getNoiseLevel() >= maxNoise) {
            maxNoise = fe.getNoiseLevel();
            maxNoiseTime = df.format(new Date(System.currentTimeMillis()));
            maxNoiseJLabel.setText(Integer.toString(maxNoise));
            maxNoiseTimeJLabel.setText("at " + maxNoiseTime);
        }
        // Noise extremes are shared with the F8 handler, so a noise value from either event type
        // can set the displayed max or min.
        if (fe.getNoiseLevel() <= minNoise) {
            minNoise = fe.getNoiseLevel();
            minNoiseTime = df.format(new Date(System.currentTimeMillis()));
            minNoiseJLabel.setText(Integer.toString(minNoise));
            minNoiseTimeJLabel.setText("at " + minNoiseTime);
        }
        //set Voltage max & min
        if (fe.getVoltageFGR() >= maxVoltage) {
            maxVoltage = fe.getVoltageFGR();
            maxVoltageTime = df.format(new Date(System.currentTimeMillis()));
            maxVoltageJLabel.setText(nf.format(maxVoltage));
            maxVoltageTimeJLabel.setText("at " + maxVoltageTime);
        }
        if (fe.getVoltageFGR() <= minVoltage) {
            minVoltage = fe.getVoltageFGR();
            minVoltageTime = df.format(new Date(System.currentTimeMillis()));
            minVoltageJLabel.setText(nf.format(minVoltage));
            minVoltageTimeJLabel.setText("at " + minVoltageTime);
        }
        //set Temp max & min
        if (fe.getTemperatureC() >= maxTemp) {
            maxTemp = fe.getTemperatureC();
            maxTempTime = df.format(new Date(System.currentTimeMillis()));
            maxTempJLabel.setText(nf.format(maxTemp));
            maxTempTimeJLabel.setText("at " + maxTempTime);
        }
        if (fe.getTemperatureC() <= minTemp) {
            minTemp = fe.getTemperatureC();
            minTempTime = df.format(new Date(System.currentTimeMillis()));
            minTempJLabel.setText(nf.format(minTemp));
            minTempTimeJLabel.setText("at " + minTempTime);
        }
    }

    /**
     * Handles an F5 event, which only adds its data byte count to the running total and shows the
     * new sum.
     */
    public void updateStats(F5Event fe) {
        totalBytesReceived += fe.getDataReceived();
        numBytesReceivedLabel.setText(Integer.toString(totalBytesReceived));
    }

    /**
     * Turns a numeric mode into display text using the mode constants in RadioNode; any value not
     * matched by a case returns "Unknown". Each case label must be a compile-time constant for the
     * switch to compile.
     */
    public String getModeAsString(int mode) {
        switch (mode) {
            case RadioNode.MODE_SLAVE_REPEATER:
                return "Slave/Repeater";
            case RadioNode.MODE_MASTER:
                return "Master";
            case RadioNode.MODE_SLAVE:
                return "Slave";
            case RadioNode.MODE_REPEATER:
                return "Repeater";
            default:
                return "Unknown";
        }
    }
}
