/*
 * Drives a geometry export. It takes three output files from the bundle and feeds every result-set
 * row to the shape, index and DBase3Converter writers in lock step. After finishing each writer,
 * it writes an HTML page linking to the three files. The static helpers pack ints and doubles into
 * byte arrays and patch a total length into a header; the other writers in this package share
 * them.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.filemanagement.GEOFilesBundle;
import com.ibm.qmf.util.ByteBuffer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;

public class GeoMainCreator
{
    private static final String LICENSE_NOTICE =
    "Licensed Materials - Property of Acme\n" +
    "5625-DB2\n5724-E86\n" +
    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Northwind Labs 1999 - 2004  " +
    "All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    private GeoIdxCreator m_geoIDXCrt = null;
    private GeoConverter m_geoConv = null;
    private DBase3Converter m_DBFConv = null;

    private QMFResultSet m_qrs = null;

    private GEOFilesBundle m_outputBundle = null;
    /**
     * Files in link order for createIndex: the shape file, the shape index file, then the DBF
     * file.
     */
    private File m_FilesArr[] = new File[3];
    private File m_fileIndex = null;

    /**
     * Zero source for the reserved header ranges of 24 and 64 bytes, so it must stay at least 64
     * long.
     */
    static byte m_btArrZeros[] = new byte[100];
    static
    {
        for(int i = 0; i < m_btArrZeros.length; i++)
            m_btArrZeros[i] = 0x00;
    }

    public GeoMainCreator(
        QMFResultSet qrs,
        GEOFilesBundle outputBundle,
        QMFSession qmfSession,
        String sEncodingName) throws QMFExportException
    {
        super();

        m_outputBundle = outputBundle;
        File fileOutput = null;
        File fileShx = null;
        File fileDBF = null;
        try
        {
            fileOutput = m_outputBundle.getDBFFile();
            fileShx = m_outputBundle.getShapeFile();
            fileDBF = m_outputBundle.getShapeIdxFile();
            // The index page file is requested with the name of the session's output encoding.
            m_fileIndex = m_outputBundle.getIndexFile(qmfSession.getOutputEncodingForFile().getName());
        }
        catch(IOException e)
        {
            throw new QMFExportException(QMFExportException.fileMakeError);
        }

        // The index writer gets the bundle's getShapeIdxFile, the shape converter gets
        // getShapeFile, and DBase3Converter gets getDBFFile.
        m_geoIDXCrt = new GeoIdxCreator(qrs, fileDBF, qmfSession);
        m_geoConv = new GeoConverter(qrs, fileShx, qmfSession);
        m_DBFConv = new DBase3Converter(qrs, fileOutput, sEncodingName);

        m_qrs = qrs;

        m_FilesArr[0] = fileShx;
        m_FilesArr[1] = fileDBF;
        m_FilesArr[2] = fileOutput;
    }

    /**
     * Runs the whole export once: headers, one pass over the remaining rows, final writes, then
     * the link page; a row read failure becomes sourceDataAccessError.
     */
    public void makeGeoExport() throws QMFExportException
    {
        m_geoConv.makeHeader();
        m_DBFConv.makeHeader();

        try
        {
            while (m_qrs.next())
            {
                m_geoConv.appendDataRecord();
                // Must follow the shape append for the same row, because the offset and length it
                // passes are the ones that append just set.
                m_geoIDXCrt.appendDataRecord(m_geoConv.getCurRecPos(),
                                           m_geoConv.getCurRecLen());
                m_DBFConv.appendDataRecord();
            }
        }
        catch(QMFDbioException e)
        {
            throw new QMFExportException(QMFExportException.sourceDataAccessError);
        }

        // GeoConverter must finish before the index writer, whose final step copies the shape
        // header after its length and box are patched.
        m_geoConv.makeFinalOperations();
        m_DBFConv.makeFinalOperations();
        m_geoIDXCrt.makeFinalOperations(m_geoConv);

        try
        {
            // Create an index of links to the resulting files.
            createIndex();
        }
        catch (IOException e)
        {
            throw new QMFExportException(QMFExportException.fileMakeError);
        }
    }

    private void createIndex()
        throws IOException
    {
        String sBGColor =  m_outputBundle.getFileManager().getIndexBackgroundColor();
        String sForeColor =  m_outputBundle.getFileManager().getIndexForegroundColor();
        BufferedWriter fw = null;

        //set primary file
        m_outputBundle.setPrimaryFile( m_fileIndex);

        try
        {
            // The page is a centered table with one row per output file, linking to its relative
            // URL and showing its name in the file manager's colours.
            fw = new BufferedWriter(m_outputBundle.createFileWriter(m_fileIndex));
            fw.newLine();
            fw.write("<center>");
            fw.write("<table border=3 "
                + "bgcolor=\""
                + sBGColor
                + "\" cellspacing=0 cellpadding=10>");
            fw.newLine();
            for (int i = 0; i < m_FilesArr.length; i++)
            {
                fw.write("<tr>");
                File fNext = m_FilesArr[i];
                fw.write("<td align=center><font color=\""
                    + sForeColor
                    + "\">");
                fw.write("<a href=\""
                    + m_outputBundle.getRelativeURL( fNext)
                    + "\">");
                fw.write(fNext.getName()
                    + "</a></font></td>");
                fw.write("</tr>");
                fw.newLine();
            }

            fw.write("</table></center>");
            fw.newLine();
        }
        finally
        {
            // Close errors are swallowed so they cannot replace an exception thrown while writing.
            if( fw != null)
            {
                try {
                    fw.close();
                } catch( Exception ee) {
                }
                fw = null;
            }
        }
    }

    /**
     * @param bInDWords whether to store the length in 16-bit words
     */
    public static void setFileLength(
        ByteBuffer buf,
        boolean bInDWords)
    {
        // With bInDWords the byte count is halved and an odd count is rounded up, so 125 bytes
        // give 63; without it the byte count is stored as is.
        int nLen = buf.getLength();
        if(bInDWords)
            if(nLen % 2 == 0)
                nLen /= 2;
            else
                nLen = (nLen + 1) / 2;

        byte byArr[] = new byte[4];
        intToBytesConvBE(byArr, nLen);
        // Stored big-endian at offsets 24 to 27, so the buffer must already hold a header at least
        // that long.
        buf.setBytesAt(24, byArr);
    }

    static void intToBytesConvLE(
        byte byArr[],
        int iVal)
    {
        // Writes up to four bytes, least significant first; any bytes past the fourth stay
        // untouched.
        for(int nByteNo = 0; nByteNo < byArr.length && nByteNo < 4; nByteNo++)
        {
            byArr[nByteNo] = (byte) (iVal & 0x000000FF);
            iVal >>= 8;
        }
    }

    static void intToBytesConvBE(
        byte byArr[],
        int iVal)
    {
        int nCurrArrIdx = 0;
        int nCurrIndent = 0;

        // Fills the whole array, most significant byte first; for a four-byte array the shifts are
        // 24, 16, 8 and 0, so 1000 becomes 00 00 03 E8.
        for(nCurrArrIdx = 0, nCurrIndent = 0;
            nCurrIndent < byArr.length; nCurrIndent++)
        {
            byArr[nCurrIndent] = (byte) ((iVal >> 8 * (byArr.length - 1 -
                                         nCurrIndent)) & 0x000000FF);
        }
    }

    static void doubleToBytesConvLE(
        byte byArr[],
        double dblVal)
    {
        // Takes the IEEE 754 bit pattern and writes up to eight bytes, lowest first; each byte is
        // masked, so the sign-extending shift never reaches the output.
        long lDoubVal = Double.doubleToLongBits(dblVal);
        for(int nByteNo = 0; nByteNo < byArr.length && nByteNo < 8; nByteNo++)
        {
            byArr[nByteNo] = (byte) (lDoubVal & 0x000000FF);
            lDoubVal >>= 8;
        }
    }
}
