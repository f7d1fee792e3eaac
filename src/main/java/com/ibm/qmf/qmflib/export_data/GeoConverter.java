/*
 * Builds a shapefile main file in memory from a result set and writes it to disk. The constructor
 * opens the output file and picks the geometry column. Callers must then run makeHeader once,
 * appendDataRecord once per positioned row, and makeFinalOperations last; the final step patches
 * the file length and bounding box into the header, then writes and closes the file. A GeoObject
 * subclass turns each row's geometry bytes into record content, and that object also widens the
 * running X, Y, Z and M ranges. The index writer reads the buffer and the offset and length
 * reported after each append.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.util.ByteBuffer;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GeoConverter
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

    /**
     * One-based record number written into each record header; it advances only after a record is
     * fully appended.
     */
    private int m_iGeoRecNo = 1;
    private int m_iGeoColNo = 0;

    /**
     * Stays NullShape unless the constructor finds a BLOB column, in which case it becomes Point;
     * the value goes into the header and selects the parser in appendDataRecord.
     */
    private int m_iShapeType = GeoObject.NullShape;

    private double m_dblXmin = 0.0;
    private double m_dblXmax = 0.0;
    private double m_dblYmin = 0.0;
    private double m_dblYmax = 0.0;

    private double m_dblZmin = 0.0;
    private double m_dblZmax = 0.0;

    private double m_dblMmin = 0.0;
    private double m_dblMmax = 0.0;

    private int m_iCurRecPos = 0;
    private int m_iCurRecLen = 0;

    boolean m_bBoxInitialised = false;

    private RefSysDataKeeper m_rsdk = null;

    private GeoObject m_GeoObject = null;

    public GeoConverter(
        QMFResultSet qrs,
        File fileex,
        QMFSession qmfSession) throws QMFExportException
    {
        super();

        //Create an instance of the reference system data keeper
        m_qrs = qrs;
        m_rsdk = new RefSysDataKeeper(qmfSession);

        try
        {
            m_qrsmd = m_qrs.getMetaData();
        }
        catch(QMFDbioException e)
        {
            throw new QMFExportException(QMFExportException.exportFailure);
        }

        // The whole file is assembled in this buffer and reaches disk only in makeFinalOperations;
        // later steps patch fixed header offsets in it.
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

        // Column indices start at 1; when several columns are BLOBs the last one wins, and with
        // none m_iGeoColNo stays 0.
        for(int i = 1; i <= m_qrsmd.getColumnCount(); i++)
        {
            if(m_qrsmd.getInternalType(i) == DataTypes.BLOB)
            {
                m_iGeoColNo = i;
                m_iShapeType = GeoObject.Point;
            }
        }
    }

    /**
     * Appends the 100-byte header in file order, with zero placeholders for the length and box; it
     * must run once, before any record, because the later patches assume these offsets.
     */
    public void makeHeader()
    {
        setFileCode();
        setReservedPos();
        setVersion();
        setShapeType();
        setReservedBoxPos();
    }

    public void setFileCode()
    {
        // Writes 9994 big-endian, giving bytes 00 00 27 0A at offsets 0 to 3.
        byte byArr[] = new byte[4];
        // shapefile file code
        GeoMainCreator.intToBytesConvBE(byArr, 9994);
        m_bb.append(byArr);
    }

    public void setReservedPos()
    {
        // These 24 zero bytes cover offsets 4 to 27, including the length slot at 24 that
        // setFileLength fills later.
        m_bb.append(GeoMainCreator.m_btArrZeros, 0, 24);
    }

    public void setVersion()
    {
        // shapefile format version
        ByteBufferHelper.append(m_bb, 1000);
    }

    public void setShapeType()
    {
        ByteBufferHelper.append(m_bb, m_iShapeType);
    }

    public void setReservedBoxPos()
    {
        // Reserves offsets 36 to 99 for the box that setBox writes at the end.
        m_bb.append(GeoMainCreator.m_btArrZeros, 0, 64);
    }

    /**
     * Overwrites the reserved box with eight little-endian doubles, eight bytes apart from offset
     * 36, in the order Xmin, Ymin, Xmax, Ymax, Zmin, Zmax, Mmin, Mmax; ranges no record seeded
     * stay 0.0.
     */
    public void setBox()
    {
        byte byArr[] = new byte[8];

        GeoMainCreator.doubleToBytesConvLE(byArr, m_dblXmin);
        m_bb.setBytesAt(36, byArr);

        GeoMainCreator.doubleToBytesConvLE(byArr, m_dblYmin);
        m_bb.setBytesAt(44, byArr);

        GeoMainCreator.doubleToBytesConvLE(byArr, m_dblXmax);
        m_bb.setBytesAt(52, byArr);

        GeoMainCreator.doubleToBytesConvLE(byArr, m_dblYmax);
        m_bb.setBytesAt(60, byArr);

        GeoMainCreator.doubleToBytesConvLE(byArr, m_dblZmin);
        m_bb.setBytesAt(68, byArr);

        GeoMainCreator.doubleToBytesConvLE(byArr, m_dblZmax);
        m_bb.setBytesAt(76, byArr);

        GeoMainCreator.doubleToBytesConvLE(byArr, m_dblMmin);
        m_bb.setBytesAt(84, byArr);

        GeoMainCreator.doubleToBytesConvLE(byArr, m_dblMmax);
        m_bb.setBytesAt(92, byArr);
    }

    public void appendDataRecord() throws QMFExportException
    {
        // Captured before the record header is appended, so the index points at the header, not
        // the content; the first record after the 100-byte header starts at 100, which
        // GeoIdxCreator stores as 50.
        m_iCurRecPos = m_bb.getLength();

        try
        {
            // Every case reads the same column's bytes; only the GeoObject subclass that parses
            // and serializes them differs.
            switch(m_iShapeType)
            {
                case GeoObject.NullShape:
                    m_GeoObject = new
                        GeoNullShape(m_qrs.getBytes(m_iGeoColNo), m_rsdk);
                    break;

                case GeoObject.Point:
                    m_GeoObject = new
                        GeoPoint(m_qrs.getBytes(m_iGeoColNo), m_rsdk);
                    break;

                case GeoObject.MultiPoint:
                    m_GeoObject = new
                        GeoMultiPoint(m_qrs.getBytes(m_iGeoColNo), m_rsdk);
                    break;

                case GeoObject.PolyLine:
                    m_GeoObject = new
                        GeoPolyLine(m_qrs.getBytes(m_iGeoColNo), m_rsdk);
                    break;

                case GeoObject.Polygon:
                    m_GeoObject = new
                        GeoPolygon(m_qrs.getBytes(m_iGeoColNo), m_rsdk);
                    break;

                case GeoObject.PointZ:
                    m_GeoObject = new
                        GeoPointZ(m_qrs.getBytes(m_iGeoColNo), m_rsdk);
                    break;

                case GeoObject.MultiPointZ:
                    m_GeoObject = new
                        GeoMultiPointZ(m_qrs.getBytes(m_iGeoColNo), m_rsdk);
                    break;

                case GeoObject.PolyLineZ:
                    m_GeoObject = new
                        GeoPolyLineZ(m_qrs.getBytes(m_iGeoColNo), m_rsdk);
                    break;

                case GeoObject.PolygonZ:
                    m_GeoObject = new
                        GeoPolygonZ(m_qrs.getBytes(m_iGeoColNo), m_rsdk);
                    break;

                case GeoObject.PointM:
                    m_GeoObject = new
                        GeoPointM(m_qrs.getBytes(m_iGeoColNo), m_rsdk);
                    break;

                case GeoObject.MultiPointM:
                    m_GeoObject = new
                        GeoMultiPointM(m_qrs.getBytes(m_iGeoColNo), m_rsdk);
                    break;

                case GeoObject.PolyLineM:
                    m_GeoObject = new
                        GeoPolyLineM(m_qrs.getBytes(m_iGeoColNo), m_rsdk);
                    break;

                case GeoObject.PolygonM:
                    m_GeoObject = new
                        GeoPolygonM(m_qrs.getBytes(m_iGeoColNo), m_rsdk);
                    break;
            }

            ByteBuffer bufByObj = m_GeoObject.prepareDataToSave();

            byte byArr[] = new byte[4];

            // Record header: the record number, then the content length in 16-bit words, both
            // big-endian, so 20 content bytes give 10. m_iCurRecLen keeps the byte count, without
            // these 8 header bytes, for the index writer.
            GeoMainCreator.intToBytesConvBE(byArr, m_iGeoRecNo);
            m_bb.append(byArr);
            GeoMainCreator.intToBytesConvBE(byArr, (m_iCurRecLen = bufByObj.getLength()) / 2);
            m_bb.append(byArr);

            m_bb.append(bufByObj.getInternalBytesArray(), 0, bufByObj.getLength());

            // Once seeded, the box only widens; Z and M are compared only for objects that carry
            // those arrays.
            if(m_bBoxInitialised)
            {
                if(m_GeoObject.m_dblMaxX > m_dblXmax)
                    m_dblXmax = m_GeoObject.m_dblMaxX;

                if(m_GeoObject.m_dblMaxY > m_dblYmax)
                    m_dblYmax = m_GeoObject.m_dblMaxY;

                if(m_GeoObject.m_dblMinX < m_dblXmin)
                    m_dblXmin = m_GeoObject.m_dblMinX;

                if(m_GeoObject.m_dblMinY < m_dblYmin)
                    m_dblYmin = m_GeoObject.m_dblMinY;

                if(m_GeoObject.m_dblArrZ != null)
                {
                    if(m_GeoObject.m_dblMaxZ > m_dblZmax)
                        m_dblZmax = m_GeoObject.m_dblMaxZ;

                    if(m_GeoObject.m_dblMinZ < m_dblZmin)
                        m_dblZmin = m_GeoObject.m_dblMinZ;
                }

                if(m_GeoObject.m_dblArrM != null)
                {
                    if(m_GeoObject.m_dblMaxM > m_dblMmax)
                        m_dblMmax = m_GeoObject.m_dblMaxM;

                    if(m_GeoObject.m_dblMinM < m_dblMmin)
                        m_dblMmin = m_GeoObject.m_dblMinM;
                }
            }
            else
            {
                // The first object with X values seeds the box. Objects without X values leave it
                // unseeded, and if no record has any, the header box stays all 0.0.
                if(m_GeoObject.m_dblArrX != null)
                {
                    m_dblXmin = m_GeoObject.m_dblMinX;
                    m_dblXmax = m_GeoObject.m_dblMaxX;
                    m_dblYmin = m_GeoObject.m_dblMinY;
                    m_dblYmax = m_GeoObject.m_dblMaxY;

                    m_bBoxInitialised = true;

                    if(m_GeoObject.m_dblArrZ != null)
                    {
                        m_dblZmin = m_GeoObject.m_dblMinZ;
                        m_dblZmax = m_GeoObject.m_dblMaxZ;
                    }

                    if(m_GeoObject.m_dblArrM != null)
                    {
                        m_dblMmin = m_GeoObject.m_dblMinM;
                        m_dblMmax = m_GeoObject.m_dblMaxM;
                    }
                }
            }
        }
        catch(QMFDbioException e)
        {
            // A read failure aborts with sourceDataAccessError before the record number advances.
            throw new QMFExportException(QMFExportException.sourceDataAccessError);
        }

        m_iGeoRecNo++;
    }

    /**
     * Must follow the last appendDataRecord. It patches the length and box, writes the buffer and
     * closes both streams, but the buffer stays readable so GeoIdxCreator can copy its header.
     */
    public void makeFinalOperations() throws QMFExportException
    {
        // true stores the total length in 16-bit words at offset 24, rounding an odd byte count
        // up.
        GeoMainCreator.setFileLength(m_bb, true);
        setBox();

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

    public void setByteBuffer(ByteBuffer bb)
    {
        m_bb = bb;
    }

    /**
     * GeoIdxCreator reads this buffer to copy its first 100 header bytes.
     */
    public ByteBuffer getByteBuffer()
    {
        return (m_bb);
    }

    /**
     * Byte offset of the latest record header, set at the start of each appendDataRecord.
     */
    public int getCurRecPos()
    {
        return m_iCurRecPos;
    }

    /**
     * Content length in bytes of the latest record, not halved and without its header.
     */
    public int getCurRecLen()
    {
        return m_iCurRecLen;
    }
}
