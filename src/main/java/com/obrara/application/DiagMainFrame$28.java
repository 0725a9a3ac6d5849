package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to jRadioButtonSerialCommon_actionPerformed on its DiagMainFrame, the
 * same handler DiagMainFrame$26 and $27 call.
 */
class DiagMainFrame$28
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$28(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jRadioButtonSerialCommon_actionPerformed(e);
    }
}
