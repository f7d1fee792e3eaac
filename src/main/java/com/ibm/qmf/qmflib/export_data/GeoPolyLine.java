package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

/**
 * Represents PolyLine object.
 */
public class GeoPolyLine extends GeoObject
{
    public GeoPolyLine(byte[] btArrSource, RefSysDataKeeper rsdk) throws QMFExportException
    {
        super(btArrSource, rsdk);
    }

    public void coordinateParser()
    {
        //first move buffer's elements with double coordinates to double array deleting separators and making indexes
        cutSeparatorsAndMakeIndexes();
        //then convert relative coordinates into absolute
        prepareAbsCoord();
        //then set extremal coordinates for box
        setExtremalValues();
    }

    /**
     * Prepares the result of conversion in ByteBuffer to write into database
     * @return m_bb consists:<br/>
     *         m_bb[0-3]   -  m_iObjectType<br/>
     *         m_bb[4-35]  -  double[4] m_dblMinX,m_dblMinY,m_dblMaxX,m_dblMaxY<br/>
     *         m_bb[36-39]  -  int m_iArrIndexes.length<br/>
     *         m_bb[40-43]  -  int m_dblArrX.length<br/>
     *         m_bb[44 - m_iArrIndexes*4+43]  -  int[] m_iArrIndexes<br/>
     *         m_bb[start - m_dblArrX*16+start-1]  -  double[] m_dblArrX,m_dblArrY subsequently
     */
    public ByteBuffer prepareDataToSave()
    {
        ByteBufferHelper.append(m_bb, m_iObjectType);
        appendBox();
        // The part count comes first, then the point count excluding separators, then each part's
        // starting point index.
        ByteBufferHelper.append(m_bb, m_iArrIndexes.length);
        ByteBufferHelper.append(m_bb, m_dblArrX.length);
        for (int i = 0; i < m_iArrIndexes.length; i++)
        {
            ByteBufferHelper.append(m_bb, m_iArrIndexes[i]);
        }
        // X and Y are interleaved per point, 16 bytes each. For example, 3 points take 48 bytes.
        for (int i = 0; i < m_dblArrX.length; i++)
        {
            ByteBufferHelper.append(m_bb, m_dblArrX[i]);
            ByteBufferHelper.append(m_bb, m_dblArrY[i]);
        }
        return m_bb;
    }
}
