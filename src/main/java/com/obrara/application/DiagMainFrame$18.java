package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to jRadioButtonMenuItem_Dialup_actionPerformed on the DiagMainFrame
 * given at construction.
 */
class DiagMainFrame$18
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$18(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jRadioButtonMenuItem_Dialup_actionPerformed(e);
    }
}
