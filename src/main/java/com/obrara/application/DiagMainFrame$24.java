package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to jToggleButton_AutoDiscovery_actionPerformed on the DiagMainFrame
 * given at construction.
 */
class DiagMainFrame$24
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$24(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jToggleButton_AutoDiscovery_actionPerformed(e);
    }
}
