package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to jRadioButtonMenuItem_5Seconds_actionPerformed on the DiagMainFrame
 * given at construction.
 */
class DiagMainFrame$12
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$12(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jRadioButtonMenuItem_5Seconds_actionPerformed(e);
    }
}
