/*
 * Decides whether an OLAP report record is shown by comparing each dimension's requested level in
 * aiLevels with the collapse level taken from the total mask. Top records check the top dimensions
 * starting at 0, and side records check the side dimensions that follow them. validateDimensions
 * returns -1 to accept and otherwise a column-based reason value, which
 * acceptSideRecordAndGiveAReason passes through. The column data arguments are not read.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.layout.OlapQueryLayout;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.olap.QMFOlapException;

public class OlapRowFilter
    implements RowFilter
{
    private OlapQuery m_query;

    public OlapRowFilter(OlapQuery query)
    {
        m_query = query;
    }

    public boolean acceptTopRecord(
        boolean[] abTotalMask,
        QMFFormColumnDataHolder[] aColumnData,
        int[] aiLevels)
        throws QMFOlapException
    {
        OlapQueryLayout queryLayout =
                (OlapQueryLayout) m_query.getLayout();
        int iBegin = 0;
        // Top dimensions are numbered from 0, so aiLevels[0] matches dimension 0.
        int iEnd = m_query.getTopCubeDimensionRefsCount();

        return validateDimensions(
            queryLayout, abTotalMask, aiLevels, iBegin, iEnd) == -1;
    }

    public boolean acceptSideRecord(
        boolean[] abTotalMask,
        QMFFormColumnDataHolder[] aColumnData,
        int[] aiLevels)
        throws QMFOlapException
    {
        OlapQueryLayout queryLayout =
                (OlapQueryLayout) m_query.getLayout();
        // Side dimensions follow the top ones, and aiLevels is indexed relative to iBegin.
        int iBegin = m_query.getTopCubeDimensionRefsCount();
        int iEnd = iBegin + m_query.getSideCubeDimensionRefsCount();

        return validateDimensions(
            queryLayout, abTotalMask, aiLevels, iBegin, iEnd) == -1;
    }

    public int acceptSideRecordAndGiveAReason(
        boolean[] abTotalMask,
        QMFFormColumnDataHolder[] aColumnData,
        int[] aiLevels)
        throws QMFOlapException
    {
        OlapQueryLayout queryLayout =
                (OlapQueryLayout) m_query.getLayout();
        int iBegin = m_query.getTopCubeDimensionRefsCount();
        int iEnd = iBegin + m_query.getSideCubeDimensionRefsCount();

        return validateDimensions(
            queryLayout, abTotalMask, aiLevels, iBegin, iEnd);
    }

    private static int validateDimensions(
        OlapQueryLayout layout,
        boolean[] abTotalMask,
        int[] aiLevels,
        int iBegin,
        int iEnd)
    {
        for (int dimension = iBegin; dimension < iEnd; ++dimension)
        {
            int beg = layout.getDimensionStartColumn(dimension);
            int end =
                beg + layout.getDimensionColumnsNumber(dimension);
            // id est the level you should show. For example, if levels are
            // (ALL, Month) you should show only 2d column
            int collapsedLevel = getCollapseLevel(abTotalMask, beg, end);
            // levels to show.
            int dimensionLevel = aiLevels[dimension - iBegin];
            // When fewer levels are requested than the mask collapses to, the record is rejected
            // with end - collapsedLevel - 1. For example, end 3 and collapsed level 1 give 1.
            if (dimensionLevel < collapsedLevel)
            {
                return end - collapsedLevel - 1;
            }
            else if (dimensionLevel > collapsedLevel)
            {
                // When more levels are requested, the record is still accepted if every later
                // dimension in the range requests exactly its column count.
                if (isTotalDataOnly(
                    layout, aiLevels, iBegin, iEnd, dimension + 1))
                {
                    return -1;
                }
                return end - dimensionLevel;
            }
        }
        // Reached only when every dimension's requested level equals its collapse level.
        return -1;
    }

    private static int getCollapseLevel(
        boolean[] abTotalMask, int beg, int end)
    {
        // The first true mask entry inside the dimension sets the level. With beg 0, end 3 and
        // only abTotalMask[1] true, the result is 1, and a dimension with no true entry gives 0.
        for (int i = beg; i < end; ++i)
        {
            if (abTotalMask[i])
            {
                return end - i - 1;
            }
        }
        return 0;
    }

    private static boolean isTotalDataOnly(
        OlapQueryLayout queryLayout,
        int[] aiLevels,
        int iDimensionBeg,
        int iDimensionEnd,
        int iAt)
    {
        for (int i = iAt; i < iDimensionEnd; ++i)
        {
            int columns =
                queryLayout.getDimensionColumnsNumber(i);
            int level = aiLevels[i - iDimensionBeg];
            if (columns != level)
            {
                return false;
            }
        }
        return true;
    }
}
