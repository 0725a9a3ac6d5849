package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event it receives to jRadioButtonMenuItem_10Seconds_actionPerformed on the
 * DiagMainFrame given at construction.
 */
class DiagMainFrame$13
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$13(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jRadioButtonMenuItem_10Seconds_actionPerformed(e);
    }
}
