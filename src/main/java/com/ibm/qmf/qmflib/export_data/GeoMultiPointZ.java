/*
 * Extends the multipoint record with a Z block: after the base content it appends the Z range and
 * then one Z value per point, in the same order as the X, Y pairs.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

public class GeoMultiPointZ extends GeoMultiPoint
{
    private static final String LICENSE_NOTICE =
    "Licensed Materials - Property of Acme\n" +
    "5625-DB2\n5724-E86\n" +
    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Northwind Labs 1999 - 2004  " +
    "All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    public GeoMultiPointZ(byte byArr[], RefSysDataKeeper rsdk) throws QMFExportException
    {
        super(byArr, rsdk);
    }

    public void coordinateParser()
    {
        super.coordinateParser();
    }

    public ByteBuffer prepareDataToSave ()
    {
        super.prepareDataToSave();

        // The range is written min first, then max; m_dblArrZ must hold at least
        // m_iAllPointsAmount values or the loop throws.
        ByteBufferHelper.append(m_bb, m_dblMinZ);
        ByteBufferHelper.append(m_bb, m_dblMaxZ);

        for(int i = 0; i < m_iAllPointsAmount; i++)
        {
            ByteBufferHelper.append(m_bb, m_dblArrZ[i]);
        }

        return m_bb;
    }
}
