package com.ibm.qmf.graphutil;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * This class handles item events.
 *
 * Is in charge of updating the graph applet so can be made the
 * new changes visible to the user.
 */
public class HandlesItemEvents implements ItemListener
{

    private Chart theApplet;

    public HandlesItemEvents()
    {
    }

    public HandlesItemEvents(Chart d)
    {
        theApplet = d;
    }

    /**
     * Any item change repaints the whole chart.
     */
    public void itemStateChanged(ItemEvent evt)
    {
        theApplet.repaintComponents();
    }

}
