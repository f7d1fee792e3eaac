/*
 * Extends the Z multipoint record with a measure block, so its content is the base multipoint
 * data, then the Z range and values, then the M range and values.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

public class GeoMultiPointZM extends GeoMultiPointZ
{
    private static final String LICENSE_NOTICE =
    "Licensed Materials - Property of Acme\n" +
    "5625-DB2\n5724-E86\n" +
    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Northwind Labs 1999 - 2004  " +
    "All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    public GeoMultiPointZM(byte byArr[], RefSysDataKeeper rsdk) throws QMFExportException
    {
        super(byArr, rsdk);
    }

    public void coordinateParser()
    {
        super.coordinateParser();
    }

    public ByteBuffer prepareDataToSave ()
    {
        // The parent call has already appended the Z block, so the M range and values land after
        // it, one M per point in point order.
        super.prepareDataToSave();

        ByteBufferHelper.append(m_bb, m_dblMinM);
        ByteBufferHelper.append(m_bb, m_dblMaxM);

        for(int i = 0; i < m_iAllPointsAmount; i++)
        {
            ByteBufferHelper.append(m_bb, m_dblArrM[i]);
        }

        return m_bb;
    }
}
