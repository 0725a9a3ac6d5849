package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to jMenuItem_Open_actionPerformed on the DiagMainFrame given at
 * construction.
 */
class DiagMainFrame$7
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$7(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jMenuItem_Open_actionPerformed(e);
    }
}
