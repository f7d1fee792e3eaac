/*
 * Builds the shapefile index file: one eight-byte entry per shape record is gathered in memory,
 * then the entries are prefixed with a copy of the main file's header and written out. Entries
 * must be appended in record order using the offset and length GeoConverter reports.
 * makeFinalOperations must run after GeoConverter's own, so that the copied header already holds
 * the bounding box.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.util.ByteBuffer;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GeoIdxCreator
{
    private static final String LICENSE_NOTICE =
    "Licensed Materials - Property of Acme\n" +
    "5625-DB2\n5724-E86\n" +
    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Northwind Labs 1999 - 2004  " +
    "All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    private QMFResultSet m_qrs = null;
    private QMFResultSetMetaData m_qrsmd = null;

    private DataOutputStream m_dos = null;
    private FileOutputStream m_fos = null;

    public GeoIdxCreator(
        QMFResultSet qrs,
        File fileex,
        QMFSession qmfSession) throws QMFExportException
    {
        super();

        m_qrs = qrs;

        try
        {
            m_qrsmd = m_qrs.getMetaData();
        }
        catch(QMFDbioException e)
        {
            throw new QMFExportException(QMFExportException.exportFailure);
        }

        m_bb = new ByteBuffer();

        try
        {
            m_fos = new FileOutputStream(fileex);
        }
        catch(IOException e)
        {
            throw new QMFExportException(QMFExportException.fileMakeError);
        }

        m_dos = new DataOutputStream(m_fos);
    }

    /**
     * Each entry is eight bytes: the record header offset and the content length, both converted
     * from bytes to 16-bit words and stored big-endian, so (100, 20) becomes 50 and 10; integer
     * division drops an odd final byte.
     */
    public void appendDataRecord(int iOfs, int iLen)
    {
        byte byArr[] = new byte[4];

        GeoMainCreator.intToBytesConvBE(byArr, iOfs / 2);
        m_bb.append(byArr);
        GeoMainCreator.intToBytesConvBE(byArr, iLen / 2);
        m_bb.append(byArr);
    }

    /**
     * Copies the first 100 bytes of the shape buffer, its patched header, to the front of the
     * index, then overwrites offset 24 with the index's own length; three entries give 100 + 24 =
     * 124 bytes, stored as 62 words. The shape buffer must hold at least 100 bytes or arraycopy
     * throws.
     */
    public void makeFinalOperations(GeoConverter geoConv) throws QMFExportException
    {
        ByteBuffer bufFromGeoConv = geoConv.getByteBuffer();

        byte byArr[] = new byte[100];
        System.arraycopy(bufFromGeoConv.getInternalBytesArray(), 0,
                         byArr, 0, byArr.length);

        m_bb.insertBytesAt(0, byArr);

        GeoMainCreator.setFileLength(m_bb, true);

        try {
            m_dos.write(m_bb.getInternalBytesArray(), 0,
                                 m_bb.getLength());
            m_dos.close();
            m_fos.close();
        } catch (IOException e) {
            throw new QMFExportException(QMFExportException.fileMakeError);
        }
    }

    private transient ByteBuffer m_bb;
}
