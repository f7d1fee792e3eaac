package com.ibm.qmf.graphutil;

import java.awt.FontMetrics;

/** This class has the information of the labels of the nodes
    of a decimal grid alongside one axis of the graph.
 */

abstract class GridLabelSet extends LabelSet
{
    GridLabelSet(FontMetrics fontMetrics, DecimalGrid dg, int scrStart, int scrEnd)
    {
        super(fontMetrics);
        m_grid = dg;
        int scrLen = scrEnd - scrStart;
        if( scrLen < 0)
            scrLen = -scrLen;

        // Available pixels per grid step minus 6 pixels of spacing between labels.
        int maxSize = (int)(scrLen * m_grid.getGridSize() / m_grid.getIntervalLen()) - 6;
        int distBetween = 0;

        // reduce the number of nodes until the labels fit between them
        for( distBetween = getLabelDistBetween();
             distBetween > maxSize && m_grid.decreseNodeCount();
             distBetween = getLabelDistBetween())
            maxSize = (int)(scrLen * m_grid.getGridSize() / m_grid.getIntervalLen());
    }

    abstract int getLabelDistBetween();

    int getLabelCount()
    {
        return (int)(m_grid.getNodeCount());
    } 

    String getLabel(int i)
    {
        return m_grid.getNodeAsString(i);
    }

    DecimalGrid m_grid;
}
