package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.layout.vr.VRControl;
import com.ibm.qmf.qmflib.layout.vr.VRLayout;
import com.ibm.qmf.qmflib.layout.vr.VRLine;
import com.ibm.qmf.qmflib.layout.vr.VRSection;
import com.ibm.qmf.util.struct.ColorDescription;

import java.util.Arrays;
import java.util.Comparator;

final public class VRTable
{
    // ================================================= PRIVATE CONSTANTS
    private final static String LICENSE_NOTICE =
        "Licensed Materials - Property of Examplesoft\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Examplesoft Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Sampleware, Inc. 1999 - 2004  All Rights Reserved. \n"+
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

    // ================================================= PRIVATE DATA MEMBERS
    private int m_iRows;
    private int m_iCols;
    private int m_iControlsNum;
    private VRControl m_avrSrc[];

    private int m_aiStart[][];
    private int m_aiFinish[][];

    private float m_fSegments[][];

    private final int m_iUnits;

    /**********************************************************************
     *             CONSTRUCTOR SECTION
     **********************************************************************/
    VRTable(VRSection dSrc, int iUnits)
    {
        m_iUnits = iUnits;
        init(dSrc);
    } // end of VRTable

    /**********************************************************************
     *             PRIVATE SECTION
     **********************************************************************/
    private void init(VRSection dSrc)
    {
        VRControl avrSrcControls[] = dSrc.getControls(true);
        int iCount = 0;
        // Only the leading run of non-null controls is used; anything after the first null is
        // ignored.
        while (iCount < avrSrcControls.length)
        {
            if (avrSrcControls[iCount] == null) break;
            iCount++;
        }
        //  Keep the array as is; only the first iCount entries are used
        m_avrSrc = avrSrcControls;
        m_iControlsNum = iCount;
        // With no controls the arrays stay null and the counts stay 0, so getTable returns a table
        // with a single header row and no columns.
        if (m_iControlsNum == 0) return; // empty

        m_aiStart = new int[2][m_iControlsNum];
        m_aiFinish = new int[2][m_iControlsNum];
        m_fSegments = new float[2][m_iControlsNum * 2];

        //  Process columns and rows (0 for columns, 1 for rows)
        init(COL_DIM);
        init(ROW_DIM);
    } // end of init

    /**
     * Turns the start and finish of every control along one axis into boundary indices. Example:
     * controls at 0..2 and 1..3 sort to boundaries 0, 1, 2, 3, giving segment start indices 0 and
     * 1 and finish indices 1 and 2, with 3 segments on this axis.
     */
    private void init(int iView)
    {
        // Two entries per control, one for its start and one for its finish; every entry is
        // filled, so the sort sees no nulls.
        FloatHolder pairs[] = new FloatHolder[2 * m_iControlsNum];

        int iCount = 0;

        //  Fill in the pairs
        for (int i = 0; i < m_iControlsNum; i++)
        {
            VRControl vrCur = m_avrSrc[i];
            float fStart = vrCur.getStart(iView);
            float fFinish = vrCur.getFinish(iView);

            pairs[iCount++] = new FloatHolder(i, fStart, true);
            pairs[iCount++] = new FloatHolder(i, fFinish, false);
        }

        //  Let's sort them
        Arrays.sort(pairs);

        //  Now let's fill in indices (points closer than 0.01 share one segment boundary)
        float fCurPt = pairs[0].m_pt;
        int iCurPt = 0;
        m_fSegments[iView][iCurPt] = fCurPt;
        for (int i = 0; i < pairs.length; i++)
        {
            FloatHolder fhCur = pairs[i];
            int iControlIndex = fhCur.m_index;
            // A point within 0.01 of the current boundary joins it instead of opening a new one,
            // so 10.0 and 10.005 share boundary k, while 10.02 opens boundary k+1.
            if (fhCur.m_pt - fCurPt > 0.01f)
            {
                fCurPt = fhCur.m_pt;
                m_fSegments[iView][++iCurPt] = fCurPt;
            }
            if (fhCur.m_bStart)
            {
                m_aiStart[iView][iControlIndex] = iCurPt;
            }
            else
            {
                if (m_avrSrc[fhCur.m_index].getType() == VRControl.TYPE_LINE)
                {
                    VRLine lCur = (VRLine) m_avrSrc[fhCur.m_index];
                    float fStart = lCur.getStart(iView);
                    float fFinish = lCur.getFinish(iView);
                    int iFinish = iCurPt;
                    // A line with real extent along this axis ends like any control, one segment
                    // before its end boundary; a line with no extent here keeps its finish on the
                    // same boundary as its start.
                    if (Math.abs(fStart - fFinish) > 0.01f)
                    {
                        iFinish--;
                    }
                    m_aiFinish[iView][iControlIndex] = iFinish;
                }
                else
                {
                    // A finish maps to the last segment the control covers, one before the
                    // boundary it ends on: a control from boundary 1 to boundary 3 spans segments
                    // 1 and 2, so its finish index is 2.
                    m_aiFinish[iView][iControlIndex] = iCurPt - 1;
                }
            }
        }

        // The number of segments is the index of the last boundary, since n boundaries make n-1
        // segments.
        if (iView == COL_DIM)
        {
            m_iCols = iCurPt;
        }
        else
        {
            m_iRows = iCurPt;
        }
    } // end of init

    /**********************************************************************
     *             PACKAGE SECTION
     **********************************************************************/
    VRCell[][] getTable()
    {
        /////////////////////////////////////////////////
        //  First table holds the cells at their top-left position [rows+header][cols]
        int cell_rows = m_iRows+1; //  (for headers)
        int cell_cols = m_iCols;
        VRCell vCurTable[][] = new VRCell[cell_rows][cell_cols];
        //  The second table points to the real owner of the cell
        VRCell cTable[][] = new VRCell[cell_rows][cell_cols];

        //***************************************************
        //  SESSION I
        //      Let's first process all controls
        //      except for lines and controls of type 0
        //-----------------------------------------------------
        for (int iCurCtrl = 0; iCurCtrl < m_iControlsNum; iCurCtrl++)
        {
            VRControl vCurVRCtrl = m_avrSrc[iCurCtrl];

            //------------------------
            //  Lines are processed separately (see below)
            //      Controls of type 0 are ignored
            if (vCurVRCtrl.getType() == VRControl.TYPE_SECTION ||
                vCurVRCtrl.getType() == VRControl.TYPE_LINE) continue;
            //------------------------
            int iLeft = m_aiStart[0][iCurCtrl]; //  column (from 0, no headers)
            int iUp   = m_aiStart[1][iCurCtrl]; //  row    (from 0, no headers)
            int iRight  = m_aiFinish[0][iCurCtrl]; //  column
            int iBottom = m_aiFinish[1][iCurCtrl]; //  row

            VRCell vTemplate = new VRCell(vCurVRCtrl,
                                    iRight-iLeft+1,
                                    iBottom-iUp+1);
            vTemplate.setWidth(vCurVRCtrl.getWidth());
            vTemplate.setHeight(vCurVRCtrl.getHeight());

            vCurTable[iUp+1][iLeft] = vTemplate;

            //  Register that cells belongs to this original element
            for (int y = iUp+1; y <= iBottom+1 && y < cell_rows; y++)
            {
                for (int x = iLeft; x <= iRight && x < cell_cols; x++)
                {
                    cTable[y][x] = vTemplate;
                }
            }
        } // end of for iCurCtrl

        //***************************************************
        //  SESSION II
        //      Then we process Lines
        VRLine vlCur; //  for convenience
        int iCurCtrl;
        for (iCurCtrl = 0; iCurCtrl < m_iControlsNum; iCurCtrl++)
        {
            VRControl vCurVRCtrl = m_avrSrc[iCurCtrl];

            //------------------------
            //  We ignore everything, except for lines
            if (vCurVRCtrl.getType() != VRControl.TYPE_LINE) continue;
            vlCur = (VRLine) vCurVRCtrl;
            //------------------------

            int iLeft = m_aiStart[0][iCurCtrl]; //  column (from 0, no headers)
            int iUp = m_aiStart[1][iCurCtrl]; //  row    (from 0, no headers)
            int iRight = m_aiFinish[0][iCurCtrl]; //  column
            int iBottom = m_aiFinish[1][iCurCtrl]; //  row

            int iSpecialBorder = -1;

            if (vlCur.getOrientation() == 0)
            {
                //  We are looking for the neighbors just above the line

                int iStartD = iLeft;

                //  a line at the very top becomes
                //      the top border of the first row

                iSpecialBorder = 3;

                // A horizontal line at control row 0 or above becomes the top border (side 1) of
                // table row 1; otherwise it becomes the bottom border (side 3) of the row above
                // it, which is table row iUp.
                if (iUp <= 0)
                {
                    iSpecialBorder = 1;
                    iUp = 1;
                }

                // Each run of empty positions between occupied neighbors along the line is filled
                // with a line cell, and each occupied neighbor gets the line as its border;
                // iStartD marks where the current empty run begins.
                for (int X = iLeft; X <= iRight; X++)
                {
                    VRCell vNeighbor = cTable[iUp][X];
                    if (vNeighbor != null)
                    {
                        //  make a line with all began from iStartD and finished by X
                        if (iStartD < iLeft || iStartD >= X)
                        {
                            //  nothing
                        }
                        else
                        {
                            VRCell vCenterCell = new VRCell(vlCur, X-iStartD, 1);
                            vCenterCell.setBorder(new VRBorder(0));
                            vCenterCell.setSpecialBorder(iSpecialBorder, new VRBorder(vlCur));

                            // This takes the width from segment iStartD up to X, covering the
                            // X-iStartD columns that the cell spans.
                            vCenterCell.setWidth(m_fSegments[0][X]-m_fSegments[0][iStartD]);
                            vCenterCell.setHeight(m_fSegments[1][iUp+1-1]-m_fSegments[1][iUp-1]);


                            vCurTable[iUp][iStartD] = vCenterCell; //  the line fills the gap itself

                            //  Register that cells belongs to this original element
                            for (int x = iStartD; x < X; x++)
                            {
                                cTable[iUp][x] = vCenterCell;
                            }
                        }

                        //  and remember the next possible start
                        iStartD = X+1;

                        vNeighbor.setSpecialBorder(iSpecialBorder, new VRBorder(vlCur));
                    }
                }
                //  at the end: we process the gap: from iStartD to iRight
                if (iStartD < iLeft || iStartD > iRight)
                {
                    //  nothing
                }
                else
                {
                    VRCell vCenterCell = new VRCell(vlCur, iRight-iStartD+1, 1);
                    vCenterCell.setBorder(new VRBorder(0));
                    vCenterCell.setSpecialBorder(iSpecialBorder, new VRBorder(vlCur));

                    float fWidth = m_fSegments[0][iRight+1]-m_fSegments[0][iStartD];
                    float fHeight = m_fSegments[1][iUp+1-1]-m_fSegments[1][iUp-1];
                    vCenterCell.setWidth(fWidth);
                    vCenterCell.setHeight(fHeight);

                    vCurTable[iUp][iStartD] = vCenterCell; //  the line fills the gap itself

                    //  Register that cells belongs to this original element
                    for (int x = iStartD; x <= iRight; x++)
                    {
                        cTable[iUp][x] = vCenterCell;
                    }
                }
            }
            else
            {
                //  We are looking for the neighbors just left of the line

                iUp++; //  shift to table rows (row 0 is the header)
                iBottom++;

                // Vertical lines work in table rows, so they are shifted by one for the header;
                // sides 2 and 0 mirror the bottom and top choice used for horizontal lines.
                if (iUp<1) iUp = 1;

                iLeft--; //  the column left of the line
                iSpecialBorder = 2;

                if (iLeft < 0)
                {
                    iSpecialBorder = 0;
                    iLeft = 0;
                }

                int iStartR = iUp;
                for (int Y = iUp; Y <= iBottom; Y++)
                {
                    VRCell vNeighbor = cTable[Y][iLeft];
                    if (vNeighbor != null)
                    {
                        //  make a line with all began from iStartR and finished by Y

                        if (iStartR < iUp || iStartR > iBottom)
                        {
                            //  nothing
                        }
                        else
                        {
                            float fWidth = m_fSegments[0][iLeft+1]-m_fSegments[0][iLeft];

                            // Vertical gaps are filled with one 1x1 cell per row, because one cell
                            // spanning several rows could not have its own height in each row.
                            for (int L = iStartR; L < Y; L++)
                            {
                                VRCell vCenterCell = new VRCell(vlCur, 1, 1);
                                vCenterCell.setBorder(new VRBorder(0));
                                vCenterCell.setSpecialBorder(iSpecialBorder, new VRBorder(vlCur));
                                float fHeight = m_fSegments[1][L+1-1]-m_fSegments[1][L-1];
                                vCenterCell.setWidth(fWidth);
                                vCenterCell.setHeight(fHeight);
                                vCurTable[L][iLeft] = vCenterCell;

                                //  Register that cells belongs to this original
                                cTable[L][iLeft] = vCenterCell;
                            }
                        }

                        //  and remember the next possible start
                        iStartR = Y+1;

                        vNeighbor.setSpecialBorder(iSpecialBorder, new VRBorder(vlCur));
                    }
                }
                //  at the end: we process the gap: from iStartR to iBottom
                if (iStartR < iUp || iStartR > iBottom)
                {
                    //  nothing
                }
                else
                {
                    float fWidth = m_fSegments[0][iLeft+1]-m_fSegments[0][iLeft];
                    for (int L = iStartR; L <= iBottom; L++)
                    {
                        VRCell vCenterCell = new VRCell(vlCur, 1, 1);
                        vCenterCell.setBorder(new VRBorder(0));
                        vCenterCell.setSpecialBorder(iSpecialBorder, new VRBorder(vlCur));
                        float fHeight = m_fSegments[1][L+1-1]-m_fSegments[1][L-1];
                        vCenterCell.setWidth(fWidth);
                        vCenterCell.setHeight(fHeight);
                        vCurTable[L][iLeft] = vCenterCell;

                        //  Register that cells belongs to this original
                        cTable[L][iLeft] = vCenterCell;
                    }
                }
            }
        } // end of for 2

        //***************************************************
        //  SESSION III
        //  Let's build it all together
        for (int row = 0; row < cell_rows; row++)
        {
            // cell_cols means no empty run has started; otherwise this is the first column of the
            // pending run of unowned positions, which will become one filler cell.
            int iDefaultStarted = cell_cols;

            for (int col = 0; col < cell_cols; col++)
            {
                if (row == 0)
                {
                    //  Header row: one empty cell per column
                    VRCell vTemplate = new VRCell(null, 1, 1);
                    vTemplate.setWidth(m_fSegments[0][col+1] - m_fSegments[0][col]);
                    vTemplate.setHeight(1);
                    vCurTable[row][col] = vTemplate;

                    cTable[row][col] = vTemplate;
                }
                else if (cTable[row][col] != null)
                {
                    //  An occupied cell: fill the pending gap,
                    //      then skip over the occupying cell

                    if (col > iDefaultStarted)
                    {
                        VRCell vTemplate = new VRCell(null, col-iDefaultStarted, 1);
                        float fWidth = m_fSegments[0][col] - m_fSegments[0][iDefaultStarted];
                        float fHeight = m_fSegments[1][row+1-1] - m_fSegments[1][row-1];
                        vTemplate.setWidth(fWidth);
                        vTemplate.setHeight(fHeight);

                        vCurTable[row][iDefaultStarted] = vTemplate;

                        //  Register that cells belongs to this original element
                        for (int x = iDefaultStarted; x < col; x++)
                        {
                            cTable[row][x] = vTemplate;
                        }
                    }
                    iDefaultStarted = cell_cols;

                    int iSkipOver = cTable[row][col].getColSpan();
                    // Skips over every column the occupying cell spans, so a wide cell is counted
                    // only once.
                    col += iSkipOver-1;
                }
                else if (iDefaultStarted >= cell_cols)
                {
                    iDefaultStarted = col;
                }
            }
            if (row > 0 && iDefaultStarted < cell_cols)
            {
                VRCell vTemplate = new VRCell(null, cell_cols - iDefaultStarted, 1);
                float fWidth = m_fSegments[0][cell_cols] - m_fSegments[0][iDefaultStarted];
                float fHeight = m_fSegments[1][row+1-1] - m_fSegments[1][row-1];
                vTemplate.setWidth(fWidth);
                vTemplate.setHeight(fHeight);

                vCurTable[row][iDefaultStarted] = vTemplate;

                //  Register that cells belongs to this original element
                for (int x = iDefaultStarted; x < cell_cols; x++)
                {
                    cTable[row][x] = vTemplate;
                }
            }
        } //  for HEADER and rows

        //***************************************************
        //  SESSION IV
        //      remove duplicated borders between neighboring cells
        for (int row = 1; row < cell_rows; row++) // for headers it won't work
        {
            for (int col = 0; col < cell_cols; col++)
            {
                VRCell vCommon = vCurTable[row][col];
                if (vCommon == null) continue;

                if (vCommon.isDiv()) continue;

                //----------------------------------------
                int iRowSpan = vCommon.getRowSpan();
                int iColSpan = vCommon.getColSpan();

                //  * check the neighbors on every side
                for (int i = 0; i < iRowSpan; i++)
                {
                    checkNeighbor(vCommon,
                        row + iRowSpan-1,
                        vCurTable, cTable,
                        i+row,
                        col-1,
                        0); // Left
                    checkNeighbor(vCommon,
                        row + iRowSpan-1,
                        vCurTable, cTable,
                        i+row,
                        col+iColSpan,
                        2); // Right
                }
                for (int i = 0; i < iColSpan; i++)
                {
                    checkNeighbor(vCommon,
                        col + iColSpan-1,
                        vCurTable, cTable,
                        row-1,
                        col+i,
                        1); // Top
                    checkNeighbor(vCommon,
                        col + iColSpan-1,
                        vCurTable, cTable,
                        row+iRowSpan,
                        col+i,
                        3); // Bottom
                }
            } // for col
        }

        //***************************************************
        //  SESSION V
        //      revisit all cells to make sure they "behave"

        //  1) Mark borders as inner within row spans of growable controls
        int iFirstRow = -1;
        int iLastRow = -1;
        int f_leave_only_bottom = 0;
        for (int row = 1; row < cell_rows; row++)
        {
            if (row > iLastRow)
            {
                iFirstRow = -1;
                iLastRow  = -1;
                f_leave_only_bottom = 0;
            }
            for (int col = 0; col < cell_cols; col++)
            {
                VRCell vCommon = vCurTable[row][col];
                if (vCommon == null || vCommon.getControl() == null) continue;

                if (vCommon.getControl().canGrow())
                {
                    if (iLastRow < 0)
                    {
                        iLastRow = row + vCommon.getRowSpan()-1;
                    }
                    else
                    {
                        int iNextLastRow = Math.max(iLastRow, row + vCommon.getRowSpan()-1 );
                        if (iNextLastRow != iLastRow)
                        {
                            // Once a later growable control makes the band longer, every cell in
                            // the rest of the band is marked, not just those whose bottom edge
                            // differs.
                            f_leave_only_bottom = 1;
                        }
                        iLastRow = iNextLastRow;
                    }
                    if (iFirstRow < 0)
                    {
                        iFirstRow = row;
                    }
                }
            }
            for (int col = 0; col < cell_cols; col++)
            {
                VRCell vCommon = vCurTable[row][col];
                if (vCommon == null || vCommon.getControl() == null) continue;

                VRControl vvCurControl = vCommon.getControl();

                if (f_leave_only_bottom == 1 ||
                    (iFirstRow >= 0 && row > iFirstRow) ||
                    (iLastRow >= 0 && row + vCommon.getRowSpan()-1 != iLastRow))
                {
                    VRBorder vb[] = vCommon.getSpecialBorders();
                    if (vb != null)
                    {
                        for (int i = 0; i < vb.length; i++)
                        {
                            if (vb[i] == null) continue;
                            vb[i].setOwner(1);
                        }
                    }
                    VRBorder vBorder = vCommon.getBorder();
                    if (vBorder != null)
                    {
                        vBorder.setOwner(1);
                    }
                }
            }
        }

        //  2) Update headers (top row)
        //      (looking for connections with the next level only)
        if (cell_rows > 1)
        {
            int iRow = 0;
            for (int col = 0; col < cell_cols; col++)
            {
                VRCell vTop = vCurTable[iRow][col];

                //  Take the top, left and right borders and the fill
                //      from the cell below; no bottom border

                int iCol = findNotNull(vCurTable, iRow+1, col);
                VRCell vUpper = null;
                if (iCol >= 0)
                {
                    vUpper = vCurTable[iRow+1][iCol];
                }
                else
                {
                    vUpper = new VRCell(null, 1, 1);
                }
                vTop.setSpecialBorder(1, new VRBorder(vUpper.getSpecialBorder(1)));
                vTop.setSpecialBorder(0, (iCol == col) ? new VRBorder(vUpper.getSpecialBorder(0)) : new VRBorder(0));
                VRBorder vOppositeBorder =
                    (iCol >= 0 && iCol+vUpper.getColSpan()-1==col) ?
                            new VRBorder(vUpper.getSpecialBorder(2)) :
                            new VRBorder(0);
                vTop.setSpecialBorder(2, vOppositeBorder);
                vTop.setSpecialBorder(3, new VRBorder(0));
                if (vUpper.getColor() != null)
                {
                    vTop.setColor(new ColorDescription(vUpper.getColor().toIntValue()));
                }
            }
            //  Now, for the next row: take care of upper borders
            for (int col = 0; col < cell_cols; col++)
            {
                VRCell vCurrent = vCurTable[iRow+1][col];
                if (vCurrent == null) continue;
                vCurrent.setSpecialBorder(1, new VRBorder(0));
            }
        }

        //  3) Shrink widths by thick left/right borders given in points (not below 0.01)
        for (int col = 0; col < cell_cols; col++)
        {
            // iTCompensation holds the widest left border and iBCompensation the widest right
            // border seen in this column, both counted only where the border unit is 0.
            int iTCompensation = 0;
            int iBCompensation = 0;

            //-----------------
            //  going DOWN
            for (int row = 0; row < cell_rows; row++)
            {
                // A right border counts only in the column where its cell ends, found by checking
                // that the covering cell's top-left sits colSpan-1 columns back.
                VRCell vCurName = vCurTable[row][col];
                if (vCurName == null)
                {
                    vCurName = cTable[row][col];
                    if (vCurName == null) continue;

                    //  only if this is the last column of the cell
                    int iCurFullName = col - vCurName.getColSpan() + 1;
                    if (iCurFullName < 0 || vCurTable[row][iCurFullName] != vCurName) continue;

                    VRBorder vBorder = vCurName.getSpecialBorder(2);
                    if (vBorder.getUnit() == VRBorder.UNIT_PT)
                    {
                        iBCompensation = Math.max(iBCompensation, vBorder.getWidth());
                    }
                }
                else
                {
                    VRBorder vBorder = vCurName.getSpecialBorder(0);
                    if (vBorder.getUnit() == VRBorder.UNIT_PT)
                    {
                        iTCompensation = Math.max(iTCompensation, vBorder.getWidth());
                    }
                    if (vCurName.getColSpan() <= 1)
                    {
                        vBorder = vCurName.getSpecialBorder(2);
                        if (vBorder.getUnit() == VRBorder.UNIT_PT)
                        {
                            iBCompensation = Math.max(iBCompensation, vBorder.getWidth());
                        }
                    }
                }
            }

            //  everything is found at this point in points
            if (iTCompensation + iBCompensation > 0)
            {
                // Converts points to report units: unit 0 gives centimetres (2 points are about
                // 0.0706), unit 1 gives inches (72 points are 1.0), and unit 3 gives millimetres.
                // Any other unit keeps points.
                double fWidth = (double) iTCompensation + (double) iBCompensation;

                //  convert into the report units
                switch(m_iUnits)
                {
                case VRLayout.MEASURE_CENTIMETERS:
                    fWidth = fWidth * 2.54 / 72.0;
                    break;
                case VRLayout.MEASURE_INCHES:
                    fWidth /= 72f;
                    break;
                case VRLayout.MEASURE_MILLIMETERS:
                    fWidth = fWidth * 25.4 / 72.0;
                    break;
                }
                //  Compensate for a column
                for (int row = 0; row < cell_rows; row++)
                {
                    VRCell vCurName = vCurTable[row][col];
                    if (vCurName == null)
                    {
                        vCurName = cTable[row][col];
                        if (vCurName == null) continue;

                        //  only if this is the last column of the cell
                        int iCurFullName = col - vCurName.getColSpan() + 1;
                        if (iCurFullName < 0 || vCurTable[row][iCurFullName] != vCurName) continue;

                        double fOldWidth = vCurName.getWidth();
                        // A width is never reduced below 0.01, so a thick border cannot give a
                        // cell zero or negative width.
                        double fNewWidth = fOldWidth > fWidth + 0.01f ? fOldWidth - fWidth : 0.01f;
                        vCurName.setWidth((float) fNewWidth);
                    }
                    else
                    {
                        double fOldWidth = vCurName.getWidth();
                        double fNewWidth = fOldWidth > fWidth + 0.01f ? fOldWidth - fWidth : 0.01f;
                        vCurName.setWidth((float) fNewWidth);
                    }
                }
            }
        }

        return vCurTable;
    } // end of getTable

    class SegmentComparator implements Comparator
    {
        private final static String LICENSE_NOTICE =
            "Licensed Materials - Property of Examplesoft\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Examplesoft Corp. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Sampleware, Inc. 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

        public int compare(Object oSource1, Object oSource2)
        {
            // The int subtraction would overflow, and give the wrong sign, for starts more than
            // Integer.MAX_VALUE apart.
            return ((Segment)oSource1).getStart() - ((Segment)oSource2).getStart();
        } // end of compare
    } // end of SegmentComparator

    class FloatHolder implements Comparable
    {
        private final static String LICENSE_NOTICE =
            "Licensed Materials - Property of Examplesoft\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Examplesoft Corp. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Sampleware, Inc. 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

        int m_index;
        float m_pt;
        boolean m_bStart;

        FloatHolder(int index, float pt, boolean bStart)
        {
            m_index = index;
            m_pt = pt;
            m_bStart = bStart;
        }
        public int compareTo(Object oFH)
        {
            // Returns -1, 0 or 1 from the sign of the float difference rather than casting it to
            // int, so points less than 1 apart still sort in order; equal points compare as 0 and
            // keep no start-before-finish order.
            float diff = (m_pt - ((FloatHolder) oFH).m_pt);
            if (diff > +0d) return 1;
            else if (diff < -0d) return -1;
            else return 0;
        } // end of compareTo
    } // end of FloatHolder

    /**
     * Clears the narrower of two matching borders that a cell and its neighbor share on one side;
     * a tie clears the neighbor's. Borders match only when their type, unit and color are all
     * equal. Positions outside the grid, covered non-owner positions, and borders of type 0 or
     * width 0 are left as they are.
     */
    private void checkNeighbor(VRCell vCommon,
                            int dim,
                            VRCell vCurTable[][],
                            VRCell cTable[][],
                            int row,
                            int col,
                            int direction)
    {
        //  Of two matching borders shared with the neighbor, keep only the wider one

        VRBorder vBorder = vCommon.getSpecialBorder(direction);
        if (row <= 0 || row > m_iRows || col < 0 || col >= m_iCols || vBorder.getType() == VRBorder.TYPE_NONE || vBorder.getWidth()==0) return;
        VRCell vNeighbor = vCurTable[row][col];
        if (vNeighbor == null || vNeighbor != cTable[row][col]) return;
        if (direction == 1 || direction == 3)
        {
            // A neighbor that reaches past vCommon's span is left alone, so a border shared with
            // only part of a larger cell is kept.
            if (col+vNeighbor.getColSpan()-1 > dim) return;
        }
        else
        {
            if (row+vNeighbor.getRowSpan()-1 > dim) return;
        }

        int iOpposite = VRCell.getOpposite(direction);
        VRBorder vOppositeBorder = vNeighbor.getSpecialBorder(iOpposite);
        if (vOppositeBorder.getType() != vBorder.getType() ||
            vOppositeBorder.getUnit() != vBorder.getUnit() ||
            !vOppositeBorder.getColor().equals(vBorder.getColor())) return;

        if (vOppositeBorder.getWidth() > vBorder.getWidth())
        {
            vCommon.setSpecialBorder(direction, new VRBorder(0));
        }
        else
        {
            vNeighbor.setSpecialBorder(iOpposite, new VRBorder(0));
        }
    } // end of checkNeighbor

    /**
     * Walks left to the nearest stored cell in this row and returns its column if its span covers
     * iCol, or -1 if it does not. Column 0 ends the walk, so a null at column 0 of that row would
     * throw a NullPointerException.
     */
    private int findNotNull(VRCell vCurTable[][], int iRow, int iCol)
    {
        //  We find the closest cell to the left and see whether it still covers iCol
        int iOwner = iCol;
        while (true)
        {
            if (iOwner <= 0 || vCurTable[iRow][iOwner] != null) break;
            iOwner--;
        }
        return (iOwner + vCurTable[iRow][iOwner].getColSpan() > iCol) ? iOwner : -1;
    } // end of findNotNull

    public final int getRows()
    {
        return m_iRows;
    } // end of getRows

    // ================================================= PUBLIC CONSTANTS
    public final static int COL_DIM = 0;
    public final static int ROW_DIM = 1;
}
