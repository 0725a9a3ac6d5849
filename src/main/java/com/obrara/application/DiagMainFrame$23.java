package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to jButton_RemoveSlave_actionPerformed on the DiagMainFrame given at
 * construction.
 */
class DiagMainFrame$23
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$23(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jButton_RemoveSlave_actionPerformed(e);
    }
}
