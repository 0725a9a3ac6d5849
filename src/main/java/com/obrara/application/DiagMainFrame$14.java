package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event it receives to jRadioButtonMenuItem_30Seconds_actionPerformed on the
 * DiagMainFrame given at construction.
 */
class DiagMainFrame$14
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$14(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jRadioButtonMenuItem_30Seconds_actionPerformed(e);
    }
}
