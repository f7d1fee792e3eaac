package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

/**
 * Represents PointZM object.
 */
public class GeoPointZM extends GeoPointZ
{
    public GeoPointZM(byte[] btArrSource, RefSysDataKeeper rsdk) throws QMFExportException
    {
        super(btArrSource, rsdk);
    }

    public void coordinateParser()
    {
        // Decoding is inherited unchanged. Both Z and M arrays exist when the coordinate type is
        // XYZM.
        super.coordinateParser();
    }

    /**
     * Prepares the result of conversion in ByteBuffer to write into database
     * @return m_bb consists:<br/>
     *         m_bb[0-3]   -  m_iObjectType<br/>
     *         m_bb[4-11]  -  m_dblArrX[0]<br/>
     *         m_bb[12-19] -  m_dblArrY[0]<br/>
     *         m_bb[20-27] -  m_dblArrZ[0]<br/>
     *         m_bb[28-35] -  m_dblArrM[0]
     */
    public ByteBuffer prepareDataToSave()
    {
        // Z is written before M, 36 bytes in all. This order must match the reader.
        ByteBufferHelper.append(m_bb, m_iObjectType);
        ByteBufferHelper.append(m_bb, m_dblArrX[0]);
        ByteBufferHelper.append(m_bb, m_dblArrY[0]);
        ByteBufferHelper.append(m_bb, m_dblArrZ[0]);
        ByteBufferHelper.append(m_bb, m_dblArrM[0]);
        return m_bb;
    }
}
