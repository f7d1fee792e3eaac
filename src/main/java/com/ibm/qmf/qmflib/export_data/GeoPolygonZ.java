/*
 * Adds height values to a polygon: parsing is the parent's unchanged, and saving writes the full
 * polygon record into m_bb first, then appends the Z minimum, the Z maximum and one value for each
 * entry of m_dblArrZ.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

public class GeoPolygonZ extends GeoPolygon
{
  private final static String COPYRIGHT_NOTICE =
    "Licensed Materials - Property of Contoso Group\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright Contoso Group 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";

  public GeoPolygonZ(byte[] a_arrBytes,RefSysDataKeeper a_rfsyKeeper)
    throws QMFExportException
  {
    super(a_arrBytes,a_rfsyKeeper);
  }

  public void coordinateParser()
  {
    super.coordinateParser();
  }

  public ByteBuffer prepareDataToSave()
  {
    // This call must come first so that the Z block directly follows the X/Y pairs in m_bb.
    super.prepareDataToSave();
    ByteBufferHelper.append(m_bb,m_dblMinZ);
    ByteBufferHelper.append(m_bb,m_dblMaxZ);

    for (int i_j=0;i_j<m_dblArrZ.length;i_j++)
    {
      ByteBufferHelper.append(m_bb,m_dblArrZ[i_j]);
    }

    return m_bb;
  }


} //class GeoPolygonZ
