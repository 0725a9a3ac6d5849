package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to jMenuItem_RemoveSlave_actionPerformed on the DiagMainFrame given
 * at construction.
 */
class DiagMainFrame$6
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$6(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jMenuItem_RemoveSlave_actionPerformed(e);
    }
}
