package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event it receives to jMenuFileExit_actionPerformed on the DiagMainFrame
 * passed to its constructor.
 */
class DiagMainFrame$1
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$1(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jMenuFileExit_actionPerformed(e);
    }
}
