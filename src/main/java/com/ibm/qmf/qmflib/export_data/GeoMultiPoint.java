/*
 * Writes a multipoint record's content into the inherited buffer: the shape type, the bounding
 * box, the point count, then every point as an X, Y pair; subclasses append Z or M blocks after
 * it.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

public class GeoMultiPoint extends GeoObject
{
    private static final String LICENSE_NOTICE =
    "Licensed Materials - Property of Acme\n" +
    "5625-DB2\n5724-E86\n" +
    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Northwind Labs 1999 - 2004  " +
    "All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    public GeoMultiPoint(byte byArr[], RefSysDataKeeper rsdk) throws QMFExportException
    {
        super(byArr, rsdk);
    }
    
    public void coordinateParser()
    {
        prepareAbsCoord();
        setExtremalValues();
    }

    public ByteBuffer prepareDataToSave()
    {
        ByteBufferHelper.append(m_bb, m_iObjectType);
        appendBox();

        ByteBufferHelper.append(m_bb, m_iAllPointsAmount);

        // Points are interleaved, so three points give six doubles after the count; both arrays
        // must hold at least m_iAllPointsAmount values.
        for(int i = 0; i < m_iAllPointsAmount; i++)
        {
            ByteBufferHelper.append(m_bb, m_dblArrX[i]);
            ByteBufferHelper.append(m_bb, m_dblArrY[i]);
        }

        return m_bb;
    }
}
