/*
 * Label set for a horizontal grid axis: labels are spaced by their widest text, and each is offset
 * by one font height.
 */
package com.ibm.qmf.graphutil;

import java.awt.FontMetrics;

class HorGridLabelSet extends GridLabelSet 
{
    HorGridLabelSet(FontMetrics fontMetrics, DecimalGrid grid, int scrStart, int scrEnd)
    {
        super(fontMetrics, grid, scrStart, scrEnd);
    }

    int getLabelDistBetween()
    {
        return maxLabelWidth();
    }

    int getLabelOffset(int i)
    {
        return getFontMetrics().getHeight();
    }
}
