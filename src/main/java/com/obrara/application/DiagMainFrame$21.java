package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to jButton_AddSlave_actionPerformed on the DiagMainFrame given at
 * construction.
 */
class DiagMainFrame$21
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$21(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jButton_AddSlave_actionPerformed(e);
    }
}
