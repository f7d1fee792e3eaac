package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

/**
 * Represents PolyLineM object.
 */
public class GeoPolyLineM extends GeoPolyLine
{
    public GeoPolyLineM(byte[] btArrSource, RefSysDataKeeper rsdk) throws QMFExportException
    {
        super(btArrSource, rsdk);
    }

    public void coordinateParser()
    {
        super.coordinateParser();
    }

    /**
     * Prepares the result of conversion in ByteBuffer to write into database
     * @return m_bb consists:<br/>
     *         m_bb[0-3]   -  m_iObjectType<br/>
     *         m_bb[4-35]  -  double[4] m_dblMinX,m_dblMinY,m_dblMaxX,m_dblMaxY<br/>
     *         m_bb[36-39]  -  int m_iArrIndexes.length<br/>
     *         m_bb[40-43]  -  int m_dblArrX.length<br/>
     *         m_bb[44 - m_iArrIndexes*4+43]  -  int[] m_iArrIndexes<br/>
     *         m_bb[start - m_dblArrX*16+start-1]  -  double[] m_dblArrX,m_dblArrY subsequently<br/>
     *         m_bb[start-(start+7)]  - m_dblMinM<br/>
     *         m_bb[(start+8)-(start+15)]  - m_dblMaxM<br/>
     *         m_bb[(start+16) - m_dblArrM*8+start+15]  -  double[] m_dblArrM
     */
    public ByteBuffer prepareDataToSave()
    {
        // The base PolyLine bytes are written first. The M range and M values follow, so they
        // share the same point order.
        super.prepareDataToSave();
        ByteBufferHelper.append(m_bb, m_dblMinM);
        ByteBufferHelper.append(m_bb, m_dblMaxM);
        // The number of M values equals the number of X values after separators are cut.
        for (int i = 0; i < m_dblArrM.length; i++)
        {
            ByteBufferHelper.append(m_bb, m_dblArrM[i]);
        }
        return m_bb;
    }
}
