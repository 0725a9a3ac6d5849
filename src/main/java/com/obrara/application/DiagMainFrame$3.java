package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to jMenuItem_Connect_actionPerformed on the DiagMainFrame given at
 * construction.
 */
class DiagMainFrame$3
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$3(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jMenuItem_Connect_actionPerformed(e);
    }
}
