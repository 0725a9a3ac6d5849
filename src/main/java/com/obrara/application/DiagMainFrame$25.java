package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event it receives to jRadioButtonMenuItem_LocalSerialPort_actionPerformed
 * on the DiagMainFrame given at construction.
 */
class DiagMainFrame$25
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$25(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jRadioButtonMenuItem_LocalSerialPort_actionPerformed(e);
    }
}
