/*
 * Segment pairs a VRControl with a real-valued span and an integer cell range whose start and
 * finish are both inclusive. As a result, the width counts every cell from start through finish.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.layout.vr.VRControl;
import com.ibm.qmf.util.struct.FloatSegment;
import com.ibm.qmf.util.struct.IntSegment;

public final class Segment
{
    private final static String LICENSE = 
         "Licensed Materials - Property of IBM\n" + 
   "5625-DB2\n" + 
   "5724-E86\n" + 
   "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" + 
   "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" + 
   "US Government Users Restricted Rights - Use, duplication or \n" + 
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private VRControl	m_control;
    private FloatSegment m_fReal;
    private IntSegment   m_iCell;
    
    Segment(VRControl	control, FloatSegment fReal)
    {
        m_control = control;
        m_fReal   = fReal;

        // The cell range is created here rather than passed in, so each Segment owns its bounds
        // and setStart and setFinish change only this object.
        m_iCell = new IntSegment();
    }

    public final VRControl getControl()
    {
        return m_control;
    }

    public final int getStart()
    {
        return m_iCell.s;
    }

    public final int getFinish()
    {
        return m_iCell.f;
    }

    public final void setStart(int s)
    {
        m_iCell.s = s;
    }

    public final void setFinish(int f)
    {
        m_iCell.f = f;
    }

    public final int getWidth()
    {
        // Both ends are inclusive: start 2 and finish 4 give 4 - 2 + 1 = 3 cells, and a start
        // equal to the finish gives 1.
        return (m_iCell.f - m_iCell.s + 1);
    }
}
