package com.obrara.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to jButton_Connect_actionPerformed on the DiagMainFrame given at
 * construction.
 */
class DiagMainFrame$20
    implements ActionListener
{
    private final DiagMainFrame frame;

    DiagMainFrame$20(DiagMainFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e)
    {
        frame.jButton_Connect_actionPerformed(e);
    }
}
