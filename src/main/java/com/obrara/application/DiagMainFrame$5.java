package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to jMenuItem_AddSlave_actionPerformed on the DiagMainFrame given at
 * construction.
 */
class DiagMainFrame$5
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$5(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jMenuItem_AddSlave_actionPerformed(e);
    }
}
