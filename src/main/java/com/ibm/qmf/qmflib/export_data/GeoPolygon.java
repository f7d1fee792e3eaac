/*
 * Serializes a polygon into the shared buffer m_bb. coordinateParser runs three inherited
 * preparation steps in a fixed order. prepareDataToSave then writes the object type, the bounding
 * box, the part and point counts, the part indexes and the X/Y coordinates. The Z and M subclasses
 * call it first and append their own blocks after it.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

public class GeoPolygon extends GeoObject
{

 private final static String COPYRIGHT_NOTICE =
  "Licensed Materials - Property of Contoso Group\n" +
  "5625-DB2\n" +
  "5724-E86\n" +
  "(c) Copyright Contoso Group 1999, 2004  All Rights Reserved.\n" +
  "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" +
  "US Government Users Restricted Rights - Use, duplication or \n" +
  "disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";

  public GeoPolygon(byte[] a_arrBytes,RefSysDataKeeper a_rfsyKeeper)
    throws QMFExportException
  {
    super(a_arrBytes,a_rfsyKeeper);
  }

  public void coordinateParser()
  {
    makeIndexesForPolygons();
    prepareAbsCoord();
    setExtremalValues();
  }

  public ByteBuffer prepareDataToSave()
  {
    ByteBufferHelper.append(m_bb,m_iObjectType);
    appendBox();
    // Both counts come before the data: two parts of 5 points each write 2 and 10, then two
    // indexes, then ten X/Y pairs.
    ByteBufferHelper.append(m_bb,m_iArrIndexes.length);
    ByteBufferHelper.append(m_bb,m_dblArrX.length);
    int i_j;

    for (i_j=0;i_j<m_iArrIndexes.length;i_j++)
    {
      ByteBufferHelper.append(m_bb,m_iArrIndexes[i_j]);
    }

    // Points are interleaved as X then Y, so m_dblArrY must be at least as long as m_dblArrX.
    for (i_j=0;i_j<m_dblArrX.length;i_j++)
    {
      ByteBufferHelper.append(m_bb,m_dblArrX[i_j]);
      ByteBufferHelper.append(m_bb,m_dblArrY[i_j]);
    }

    return m_bb;
  }


} //class GeoPolygon
