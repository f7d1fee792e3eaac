package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

/**
 * Represents Null Shape
 */
public class GeoNullShape extends GeoObject
{
    /**
     * The header parse and coordinateParser both run inside this super call, so the whole decode
     * is finished before the constructor returns.
     */
    public GeoNullShape(byte[] btArrSource, RefSysDataKeeper rsdk) throws QMFExportException
    {
        super(btArrSource, rsdk);
    }

    /**
     * A null shape has no coordinates to convert.
     */
    public void coordinateParser()
    {
    }

    /**
     * Prepares the result of conversion in ByteBuffer to write into database
     * @return ByteBuffer consists:<br/>
     *         m_bb[0-3]   -  m_iObjectType
     */
    public ByteBuffer prepareDataToSave()
    {
        // Only the 4-byte type is written. A null shape carries no box or coordinates.
        ByteBufferHelper.append(m_bb, m_iObjectType);
        return m_bb;
    }
}
