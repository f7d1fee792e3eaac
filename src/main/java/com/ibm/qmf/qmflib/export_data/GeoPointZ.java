package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

/**
 * Represents PointZ object.
 */
public class GeoPointZ extends GeoPoint
{
    public GeoPointZ(byte[] btArrSource, RefSysDataKeeper rsdk) throws QMFExportException
    {
        super(btArrSource, rsdk);
    }

    public void coordinateParser()
    {
        // Decoding is the same as for Point. The Z array exists because setObjectTypeFull set the
        // Z flag.
        super.coordinateParser();
    }

    /**
     * Prepares the result of conversion in ByteBuffer to write into database
     * @return m_bb consists:<br/>
     *         m_bb[0-3]   -  m_iObjectType<br/>
     *         m_bb[4-11]  -  m_dblArrX[0]<br/>
     *         m_bb[12-19] -  m_dblArrY[0]<br/>
     *         m_bb[20-27] -  m_dblArrZ[0]
     */
    public ByteBuffer prepareDataToSave()
    {
        // The layout is the Point layout with Z appended, 28 bytes. m_dblArrZ is non-null only
        // when the Z flag was set.
        ByteBufferHelper.append(m_bb, m_iObjectType);
        ByteBufferHelper.append(m_bb, m_dblArrX[0]);
        ByteBufferHelper.append(m_bb, m_dblArrY[0]);
        ByteBufferHelper.append(m_bb, m_dblArrZ[0]);
        return m_bb;
    }
}
