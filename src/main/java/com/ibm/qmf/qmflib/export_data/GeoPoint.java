package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

/**
 * Represents Point object.
 */
public class GeoPoint extends GeoObject
{
    public GeoPoint(byte[] btArrSource, RefSysDataKeeper rsdk) throws QMFExportException
    {
        super(btArrSource, rsdk);
    }

    public void coordinateParser()
    {
        //first the simpliest thing to do is to set absolute coordinates
        prepareAbsCoord();
        //then set extremal coordinates for box
        setExtremalValues();
    }

    /**
     * Prepares the result of conversion in ByteBuffer to write into database
     * @return m_bb consists:<br/>
     *         m_bb[0-3]   -  m_iObjectType<br/>
     *         m_bb[4-11]  -  m_dblArrX[0]<br/>
     *         m_bb[12-19] -  m_dblArrY[0]
     */
    public ByteBuffer prepareDataToSave()
    {
        // The box is not written for points. Only the type and the first point's X and Y are
        // written, 20 bytes.
        ByteBufferHelper.append(m_bb, m_iObjectType);
        ByteBufferHelper.append(m_bb, m_dblArrX[0]);
        ByteBufferHelper.append(m_bb, m_dblArrY[0]);
        return m_bb;
    }
}
