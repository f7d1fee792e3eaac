/*
 * Writes the rows of a QMF result set as a text file in IXF layout: one H record, one T record,
 * one C record per column and one D record per row, each ended by the host line separator.
 * Construction checks column types and widths, computes each column's start position in a D record
 * and opens the writer from the export bundle. A call to convert then builds every record into one
 * shared StringBuffer, writes it out and closes both the writer and the result set. getColIXFWidth
 * supplies the field widths used by the C records, the positions and the D record data.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.filemanagement.ExportDataFilesBundle;
import com.ibm.qmf.util.NLSManager;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.GregorianCalendar;
import java.util.Vector;

public class Ixf370Converter
{
	private static final String COPYRIGHT_NOTICE = 
		"Licensed Materials - Property of Example Corp\n"
		+"5625-DB2\n"
		+"5724-E86\n"
		+"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
		+"(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
		+"US Government Users Restricted Rights - Use, duplication or \n"
		+"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    Object m_object = null;
    /**
     * Name of the primary export file, set in initialize.
     */
    String m_strFilename = "";
    /**
     * IXF column type codes; getColDataType_Encodings_Length writes the same numbers as
     * three-character literals into the C records.
     */
    private static final int DATE = 384;
    private static final int TIME = 388;
    private static final int TIMESTAMP = 392;
    private static final int VARCHAR = 448;
    private static final int CHAR = 452;
    private static final int FLOATING_POINT = 480;
    private static final int DECIMAL = 484;
    private static final int INTEGER = 496;
    private static final int SMALLINT = 500;
    private static final int LONGVARCHAR = 456;
    private static final int VARGRAPHIC = 464;
    private static final int GRAPHIC = 468;
    private static final int LONGVARGRAPHIC = 472;
    /**
     * Null indicator characters for a D record: '-' marks a null value and 32, a space, marks a
     * present one; getDColumnarData appends these as the literal strings "-" and " ".
     */
    private static final char m_cNullSign = '-';
    private static final byte m_cNotNullSign = 32;
    private QMFResultSet m_qrs = null;
    private QMFResultSetMetaData m_qrsmd = null;
    /**
     * Writer for the primary file, opened in initialize and closed by convert after the whole
     * buffer is written.
     */
    private java.io.Writer m_osw = null;
    private int m_iIXFVersionNo = 0;
    private String m_strSBCP = "";
    private String m_strDBCP = "";
    private ExportDataFilesBundle m_outputBundle = null;
    /**
     * Holds the complete file text; nothing reaches m_osw until convert has built every record, so
     * memory use grows with the row count.
     */
    private transient StringBuffer m_sb = null;
    private boolean m_bNeedToDoIndexFile = false;
    /**
     * Files created for this export; initialize adds the primary IXF file.
     */
    private Vector m_vctAllFiles = new Vector();
    int m_iSBCP = 0;
    int m_iDBCP = 0;
    /**
     * Reported as the DBCS indicator of the H record.
     */
    private boolean m_bDoubleByteDataAcceptable = false;
    private String m_strProductName = "QMFWIN";
    private String m_strProductReleaseLevel = "V8R1M0";
    /**
     * Record terminator, taken in initialize from the current host type's line separator and
     * appended after every record.
     */
    private String m_strStringDelimiter = "";
    /**
     * Set once in the static initializer from the default HTTP encoding's Java encoding name.
     */
    static final String m_strServiceEncoding;
    private int m_iArrColBreakLevel[] = null;
    /**
     * One-based start position of each column inside a D record; slot 0 is unused, so the array
     * has column count plus one entries.
     */
    private int m_iArrColPosition[] = null;
    private int m_iCurrentCol = 0;
    /**
     * Ten-character block that follows the type code in each C record;
     * getColDataType_Encodings_Length appends the same literal.
     */
    private static final String RESERVED = "00000     ";
    /**
     * Natural logarithm of 10, set by the constructors and used by formatFloat to turn Math.log
     * into a base-10 exponent.
     */
    private double dblLog_e_10;

    public Ixf370Converter(QMFResultSet qmfresultset, ExportDataFilesBundle exportdatafilesbundle, GenericServerInfo genericserverinfo, IxfExportParameters ixfexportparameters)
        throws SQLException, IOException, QMFDbioException, QMFExportException
    {
        dblLog_e_10 = Math.log(10D);
        initialize(qmfresultset, exportdatafilesbundle, genericserverinfo, ixfexportparameters);
    }

    private Ixf370Converter(QMFResultSet qmfresultset, ExportDataFilesBundle exportdatafilesbundle, GenericServerInfo genericserverinfo)
        throws SQLException, IOException, QMFDbioException, QMFExportException
    {
        dblLog_e_10 = Math.log(10D);
        // Same setup as the public constructor, with encoding and target name taken from a freshly
        // created IxfExportParameters.
        initialize(qmfresultset, exportdatafilesbundle, genericserverinfo, new IxfExportParameters());
    }

    private void initialize(QMFResultSet qmfresultset, ExportDataFilesBundle exportdatafilesbundle, GenericServerInfo genericserverinfo, IxfExportParameters ixfexportparameters)
        throws SQLException, IOException, QMFDbioException, QMFExportException
    {
        // The encoding is passed to the bundle when the export file is created.
        String strEncoding = ixfexportparameters.getExportDataEncoding();
        String targetFileName = ixfexportparameters.getTargetFileName();
        // A null or empty target name leaves the bundle's own primary file name in place.
        if(targetFileName != null && targetFileName.length() > 0)
            exportdatafilesbundle.setPrimaryFileNameAttribute(targetFileName);
        m_qrs = qmfresultset;
        m_qrsmd = m_qrs.getMetaData();
        m_outputBundle = exportdatafilesbundle;
        File file = m_outputBundle.getExportDataFile("e", "ixf", strEncoding);
        // The IXF file is recorded in m_vctAllFiles and made the bundle's primary file before its
        // writer is opened.
        m_vctAllFiles.addElement(file);
        m_strFilename = file.getName();
        m_outputBundle.setPrimaryFile(file);
        m_osw = m_outputBundle.createFileWriter(file);
        m_sb = new StringBuffer();
        m_iIXFVersionNo = 0;
        int i = m_qrsmd.getColumnCount();
        int k = 0;
        m_strStringDelimiter = com.ibm.qmf.util.HostTypes.getCurrentHostType().getLineSeparator();
        // Positions depend only on metadata, so they are computed once here and reused by every C
        // record; each width is checked first, so an oversized column fails before any record text
        // is built.
        m_iArrColPosition = new int[i + 1];
        for(int j = 1; j <= i; j++)
        {
            checkColWidth(j);
            m_iArrColPosition[j] = getColPositionInDRec(j);
        }

        k = 0;
        // Reject column types that cannot be written to an IXF file
        for(int l = 1; l <= i; l++)
		{
			// The first listed value found stops construction with the type name of that column;
			// values not listed fall to default and pass.
			switch(m_qrsmd.getInternalType(l).value())
			{
            default:
                break;

            case 0:
            case 1:
            case 2:
            case 13:
            case 14:
            case 17:
            case 18:
            case 19:
            case 21:
            case 22:
            case 23:
                throw new QMFExportException(QMFExportException.incorrectColTypes, m_qrsmd.getColumnTypeName(l));
			}
		}

    }

    public void convert()
        throws IOException, SQLException, QMFDbioException, QMFExportException
    {
        // The calls run in file order; the D records consume the result set, while the counts in H
        // and T come from metadata and are known before any row is read.
        createHRecord();
        createTRecord();
        createCRecords();
        createDRecords();
        // Nothing is written before this point, so an exception thrown while building records
        // means none of them are written.
        m_osw.write(m_sb.toString());
        m_osw.close();
        // Writer and result set are both closed here, so a second call would work on closed
        // objects.
        m_qrs.close();
    }

    private void createHRecord()
        throws java.io.UnsupportedEncodingException, IOException, SQLException
    {
        // The H record fields follow one another with fixed widths: 4-character tag, 4-character
        // version, 6-character product name and release level, 8-digit date, 6-digit time, 5-digit
        // record count, 1-character DBCS flag and 2 blanks.
        getH_RecBeginning();
        getIXFVersion();
        getProductName();
        getProductReleaseLevel();
        getCurrentDate();
        getCurrentTime();
        getNumRecordsBeforeD();
        getDBCSIndicator();
        getHReservedPositions();
        setEndOfRecord();
    }

    private void createTRecord()
        throws java.io.UnsupportedEncodingException, IOException
    {
        // T record: tag, blank fields of 18, 8 and 12 characters, the letters C, C and I, the
        // 5-digit column count, then 2 blanks and a 30-character blank field.
        getT_RecBeginning();
        getDataNameLength();
        getTableOwner();
        getDataBaseName();
        getConventionUsed();
        getDataFormat();
        getDataLocation();
        getCRecordCount();
        getTReservedPositions();
        getTEndBlanks();
        setEndOfRecord();
    }

    private void createCRecords()
        throws java.io.UnsupportedEncodingException, IOException, com.ibm.qmf.dbio.QMFDbioException
    {
        // Columns are one-based; each C record gets a line separator right after its closing pair
        // of zeros.
        int i = m_qrs.getMetaData().getColumnCount();
        for(int j = 1; j <= i; j++)
        {
            // Every field of one C record is built from the same index j, so its name,
            // nullability, type and D position all describe one column.
            getC_RecBeginning();
            getColNameLength(j);
            getColName(j);
            getColNullAvailable(j);
            getColSelectedFlag(j);
            getColKeyFlag(j);
            getColDataClass(j);
            getColDataType_Encodings_Length(j);
            getColDRecordPosition(j);
            getColLabelInfo(j);
            getColEndingZeroz();
            m_sb.append(m_strStringDelimiter);
        }

    }

    private void createDRecords()
        throws IOException, SQLException, com.ibm.qmf.dbio.QMFDbioException, QMFExportException
    {
        // Each call to next moves to the following row and createDrecordSet reads that row's
        // values, so rows are written in result set order.
        while(m_qrs.next()){
        	createDrecordSet();
            m_sb.append(m_strStringDelimiter);
        }
    }

    private void getH_RecBeginning()
        throws java.io.UnsupportedEncodingException
    {
        m_sb.append("HIXF");
    }

    private void getIXFVersion()
    {
        // Version 0 becomes a 4-character field padded with '0'.
        m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(m_iIXFVersionNo), '0', 4));
    }

    private void getProductName()
    {
        m_sb.append(m_strProductName);
    }

    private void getProductReleaseLevel()
    {
        m_sb.append(m_strProductReleaseLevel);
    }

    private void getCurrentDate()
    {
        java.util.GregorianCalendar gregoriancalendar = new GregorianCalendar();
        // Calendar field 1 is YEAR, 2 is MONTH, counted from 0 and so incremented below, and 5 is
        // DAY_OF_MONTH; each part is zero-padded, giving yyyyMMdd.
        int i = gregoriancalendar.get(1);
        int j = gregoriancalendar.get(2);
        int k = gregoriancalendar.get(5);
        j++;
        m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(i), '0', 4));
        m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(j), '0', 2));
        m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(k), '0', 2));
    }

    private void getCurrentTime()
    {
        java.util.GregorianCalendar gregoriancalendar = new GregorianCalendar();
        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, written as a 24-hour hhmmss
        // value.
        int i = gregoriancalendar.get(11);
        int j = gregoriancalendar.get(12);
        int k = gregoriancalendar.get(13);
        m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(i), '0', 2));
        m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(j), '0', 2));
        m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(k), '0', 2));
    }

    private void getNumRecordsBeforeD()
        throws SQLException
    {
        int i = m_qrsmd.getColumnCount();
        // Adds the H and T records to one C record per column; with 3 columns the field reads
        // 00005.
        i += 2;
        m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(i), '0', 5));
    }

    private void getDBCSIndicator()
    {
        // Written as N while the flag keeps its initial false value.
        m_sb.append(m_bDoubleByteDataAcceptable ? 'Y' : 'N');
    }

    private void setEndOfRecord()
    {
        m_sb.append(m_strStringDelimiter);
    }

    private void getHReservedPositions()
    {
        m_sb.append("  ");
    }

    private void getT_RecBeginning()
        throws java.io.UnsupportedEncodingException
    {
        m_sb.append("T00");
    }

    private void getDataNameLength()
    {
        m_sb.append("                  ");
    }

    private void getTableOwner()
    {
        m_sb.append("        ");
    }

    private void getDataBaseName()
    {
        m_sb.append("            ");
    }

    private void getConventionUsed()
    {
        m_sb.append("C");
    }

    private void getDataFormat()
    {
        m_sb.append("C");
    }

    private void getDataLocation()
    {
        m_sb.append("I");
    }

    private void getCRecordCount()
    {
        // Unlike the H record count, this is only the number of C records; 3 columns give 00003.
        int i = m_qrsmd.getColumnCount();
        m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(i), '0', 5));
    }

    private void getTReservedPositions()
    {
        m_sb.append("  ");
    }

    private void getTEndBlanks()
    {
        m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(" ", ' ', 30));
    }

    private void getC_RecBeginning()
        throws java.io.UnsupportedEncodingException
    {
        m_sb.append("C");
    }

    private void getColNameLength(int i)
    {
        String s = m_qrsmd.getColumnName(i);
        int j = Math.min(s.length(), 18);
        // The length takes 2 digits, while the name is padded to 18. A longer name is cut to 18
        // characters so later fields of the C record keep their positions.
        m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(j), '0', 2));
    }

    private void getColName(int i)
        throws java.io.UnsupportedEncodingException
    {
        String s = m_qrsmd.getColumnName(i);
        // Padded with blanks to 18 characters; a longer name is cut, matching the length written
        // by getColNameLength.
        m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(s.length() > 18 ? s.substring(0, 18) : s, ' ', 18));
    }

    private void getColNullAvailable(int i)
    {
        int j = m_qrsmd.isNullable(i);
        // Only columnNullable gives Y and any other value gives N; the same test decides in
        // getDColumnarData whether a null is marked with '-' and in getColPositionInDRec where the
        // column starts.
        m_sb.append(j != QMFResultSetMetaData.columnNullable ? "N" : "Y");
    }

    private void getColSelectedFlag(int i)
    {
        m_sb.append("Y");
    }

    private void getColKeyFlag(int i)
    {
        m_sb.append("Y");
    }

    private void getColDataClass(int i)
    {
        m_sb.append("R");
    }

    private void getColDataType_Encodings_Length(int k)
    {
        // Each case writes a 3-character IXF type code, the 10-character reserved block and a
        // 5-character length; for DECIMAL the length is 3 digits of precision and 2 of scale.
        switch(m_qrsmd.getInternalType(k).value())
        {
        case 18:
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(464), ' ', 3));
            m_sb.append("00000     ");
            int vargraphicLength = (getColIXFWidth(k) - 2) / 2;
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(vargraphicLength), '0', 5));
            break;

        case 8:
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(456), ' ', 3));
            m_sb.append("00000     ");
            // The width includes the 5-digit length prefix, so subtracting 5 leaves twice the
            // column size; a size of 100 gives width 205 and length 200.
            int longVarcharLength = getColIXFWidth(k) - 5;
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(longVarcharLength), '0', 5));
            break;

        case 17:
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(468), ' ', 3));
            m_sb.append("00000     ");
            int graphicLength = getColIXFWidth(k) / 2;
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(graphicLength), '0', 5));
            break;

        case 19:
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(472), ' ', 3));
            m_sb.append("00000     ");
            int longVargraphicLength = (getColIXFWidth(k) - 2) / 2;
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(longVargraphicLength), '0', 5));
            break;

        case 9:
            // SMALLINT, INTEGER, DATE, TIME and TIMESTAMP have fixed lengths, so their length
            // field is 5 blanks.
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(500), ' ', 3));
            m_sb.append("00000     ");
            m_sb.append("     ");
            break;

        case 7:
        case 16:
            // Values 7 and 16 share code 496, so a BIGINT column is described with the INTEGER
            // code.
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(496), ' ', 3));
            m_sb.append("00000     ");
            m_sb.append("     ");
            break;

        case 5:
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(484), '0', 3));
            m_sb.append("00000     ");
            int defaultPrecision = 0;
            int defaultScale = 0;
            int scale = m_qrsmd.getScale(k);
            int precision = m_qrsmd.getPrecision(k);
            // DECIMAL(9,2) writes 484, the reserved block, 009 and 02, so its length field reads
            // 00902.
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(precision), '0', 3));
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(scale), '0', 2));
            break;

        case 3:
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(452), ' ', 3));
            m_sb.append("00000     ");
            // The length is the column size itself, since getColIXFWidth adds nothing for this
            // type.
            int charLength = getColIXFWidth(k);
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(charLength), '0', 5));
            break;

        case 6:
        case 15:
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(480), ' ', 3));
            m_sb.append("00000     ");
            // Floating point columns report the length 8 given by getColIXFWidth.
            int floatLength = getColIXFWidth(k);
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(floatLength), '0', 5));
            break;

        case 11:
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(392), ' ', 3));
            m_sb.append("00000     ");
            m_sb.append("     ");
            break;

        case 4:
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(384), ' ', 3));
            m_sb.append("00000     ");
            m_sb.append("     ");
            break;

        case 10:
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(388), ' ', 3));
            m_sb.append("00000     ");
            m_sb.append("     ");
            break;

        case 12:
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(448), ' ', 3));
            m_sb.append("00000     ");
            // VARCHAR(10) has width 25, so the length field reads 00020, twice the column size.
            int varcharLength = getColIXFWidth(k) - 5;
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(varcharLength), '0', 5));
            break;

        default:
            m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft("", '0', 23));
            break;
        }
    }

    private void getColDRecordPosition(int i)
    {
        // The one-based position computed in initialize, padded with '0' to 6 digits.
        m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(m_iArrColPosition[i]), '0', 6));
    }

    private void getColReservedPositions()
    {
        m_sb.append("     ");
    }

    // Start position of the column inside a D record; floating point columns take 24 positions
    private int getColPositionInDRec(int i)
    {
        // Each earlier column adds its width plus 1 for the null indicator, except floating point
        // columns, which add a flat 24: the indicator plus formatFloat's 23 characters. A column
        // that cannot be null starts one place further on, after its indicator; for a nullable
        // CHAR(5) after an INTEGER, the CHAR starts at 1 + 12 = 13, or 14 if not nullable.
        int j = 0;
        int position = 1;
        for(int k = 1; k < i; k++)
        {
            DataTypes datatypes = m_qrsmd.getInternalType(k);
            if(datatypes == DataTypes.FLOAT || datatypes == DataTypes.DOUBLE)
                position += 24;
            else
                position += getColIXFWidth(k) + 1;
        }

        boolean flag = m_qrsmd.isNullable(i) == QMFResultSetMetaData.columnNullable;
        if(!flag)
            position++;
        return position;
    }

    private void getColLabelInfo(int i)
    {
        // Label information is written as 30 blanks.
        m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft("", ' ', 30));
    }

    private void getColEndingZeroz()
    {
        // Two zeros close each C record before the line separator.
        m_sb.append("00");
    }

    private void getD_RecBeginning()
    {
        m_sb.append("D");
    }

    private void getD_RecReservedPos()
    {
        m_sb.append("    ");
    }

    private void getDColumnarData()
        throws SQLException, IOException, com.ibm.qmf.dbio.QMFDbioException, QMFExportException
    {
        int columnCount = m_qrsmd.getColumnCount();
        int offset = 0;
        int maxWidth = 0;
        for(int col = 1; col <= columnCount; col++)
        {
            int width = getColIXFWidth(col);
            if(maxWidth < width)
                maxWidth = width;
        }

        byte buffer[] = new byte[maxWidth];
        int position = 0;
        for(int index = 0; index < columnCount; index++)
        {
            int k = index + 1;
            getColIXFWidth(k);
            // Every column gets one indicator character: a null in a nullable column gets '-'
            // followed by blanks of the column's width, 23 for floating point to match
            // formatFloat's output; every other value gets a blank.
            if(m_qrsmd.isNullable(k) == QMFResultSetMetaData.columnNullable)
                if(m_qrs.isNullColValue(k))
                {
                    m_sb.append("-");
                    if(m_qrsmd.getInternalType(k) == DataTypes.FLOAT || m_qrsmd.getInternalType(k) == DataTypes.DOUBLE)
                    	m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight("", ' ', 23));
                    else
                    	m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight("", ' ', getColIXFWidth(k)));
                } else
                {
                	m_sb.append(" ");
                }
            else
            	m_sb.append(" ");

            // Nulls are already written as padding, so only present values reach the switch; a
            // type value without a case writes only its indicator.
            if(!m_qrs.isNullColValue(k))
			{
				switch(m_qrsmd.getInternalType(k).value())
				{
				case 3:
					// Padded with blanks to the column size.
					String charValue = m_qrs.getString(k);
					m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(charValue, ' ', getColIXFWidth(k)));
					break;

				case 4:
					java.sql.Date date = m_qrs.getDate(k);
					// Date.toString gives yyyy-mm-dd, exactly the 10-character width.
					m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(date.toString(), '0', getColIXFWidth(k)));
					break;

				case 10:
					java.sql.Time time = m_qrs.getTime(k);
					// Time.toString gives hh:mm:ss, exactly the 8-character width.
					m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(time.toString(), '0', getColIXFWidth(k)));
					break;

				case 11:
					java.sql.Timestamp timestamp = m_qrs.getTimestamp(k);
					// Timestamp.toString drops trailing fraction zeros, so its length ranges from
					// 21 to 29; padding with '0' and cutting at 26 always yields 26 characters,
					// keeping six of nine nanosecond digits.
					m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(timestamp.toString(), '0', getColIXFWidth(k)).substring(0, getColIXFWidth(k)));
					break;

				case 8:
				case 12:
					String varcharValue = m_qrs.getString(k);
					int varcharLength = varcharValue.length();
					// A 5-digit character count precedes the text, which is padded with blanks to
					// twice the column size; VARCHAR(10) holding abc writes 00003, then abc and 17
					// blanks.
					m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(varcharLength), '0', 5));;
					m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(varcharValue, ' ', getColIXFWidth(k) - 5));
					break;

				case 16:
					String intString = m_qrs.getBigDecimal(k).toString();
					long bigIntValue = 0;
					try {
						// Every BIGINT value fits in a long; a text that does not parse is
						// swallowed and 0 is written.
						bigIntValue = Long.parseLong(intString);
					}
					catch (NumberFormatException numberformatexception) {}
					if(bigIntValue >= 0)
						m_sb.append(" ");
					else
					{
						m_sb.append("-");
						// The magnitude is written separately after the sign character, so the
						// digits field holds no '-'. Long.MIN_VALUE stays negative after
						// negation.
						bigIntValue *= -1;
					}
					// A value with more digits than the field holds is refused rather than cut.
					String bigIntDigits = String.valueOf(bigIntValue);
					// The width is 11, so 10 digits fit; 12345678901 has 11 digits and raises
					// colWidthOutRange naming the column and 10.
					int bigIntWidth = getColIXFWidth(k) - 1;
					if(bigIntDigits.length() > bigIntWidth)
						throw new QMFExportException(QMFExportException.colWidthOutRange, m_qrsmd.getColumnName(k), String.valueOf(bigIntWidth));
					m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(bigIntDigits, '0', bigIntWidth));
					break;

				case 7:
					// The sign goes first, then the magnitude zero-padded to 10 digits: -42
					// becomes a minus followed by 0000000042.
					int intValue = m_qrs.getInt(k);
					if(intValue >= 0)
						m_sb.append(" ");
					else
					{
						m_sb.append("-");
						intValue *= -1;
					}
					m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(intValue), '0', getColIXFWidth(k) - 1));
					break;

				case 9:
					// Width 6 leaves one sign and five digits: 300 becomes a blank followed by
					// 00300.
					int smallIntValue = m_qrs.getInt(k);
					if(smallIntValue >= 0)
						m_sb.append(" ");
					else
					{
						m_sb.append("-");
						smallIntValue *= -1;
					}
					m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(smallIntValue), '0', getColIXFWidth(k) - 1));
					break;

				case 5:
					int scale = m_qrsmd.getScale(k);
					int precision = m_qrsmd.getPrecision(k);
					BigDecimal bigdecimal = m_qrs.getBigDecimal(k);
					// The sign is written first and the magnitude converted after, so the text
					// below holds no minus.
					if(bigdecimal.signum() >= 0)
						m_sb.append(" ");
					else
					{
						bigdecimal = bigdecimal.negate();
						m_sb.append("-");
					}
					String decimalString = String.valueOf(bigdecimal);
					// The decimal separator is written as a comma, fraction padded to the scale
					if(decimalString.indexOf('.') > -1)
					{
						String integerPart = decimalString.substring(0, decimalString.indexOf('.'));
						String fractionPart = decimalString.substring(decimalString.indexOf('.') + 1);
						fractionPart = com.ibm.qmf.util.StringUtils.alignStringToLeft(fractionPart, '0', scale);
						decimalString = (new StringBuffer()).append(integerPart).append(',').append(fractionPart).toString();
					}
					// Padded with blanks to precision + 1, the width less the sign; DECIMAL(5,2)
					// holding -12.50 writes a minus, then 12,50 and one blank.
					m_sb.append(com.ibm.qmf.util.StringUtils.alignStringToLeft(decimalString, ' ', getColIXFWidth(k) - 1));
					break;

				case 6:
				case 15:
					double f = m_qrs.getDouble(k);
					// formatFloat writes its own sign, so the signed value is passed unchanged.
					m_sb.append(formatFloat(f));
					break;
				}
			}
		}
	}

	// Formats the value as sign, mantissa with comma separator and a two digit exponent
	public String formatFloat(double f)
	{
		String strAfterPrefix = "";
		String strPrefix = " ";
		String strE = "E";
		String strE_Sign = "+";
		int iE = 0;
		// A negative value gets a '-' prefix and continues as its magnitude; any other keeps the
		// blank prefix.
		if(f < 0.0F)
		{
			strPrefix = "-";
			f = Math.abs(f);
		}
		double d = f;
		// A zero input has no logarithm, so its exponent is written as 0.
		iE = d == 0.0D ? 0 : (int)Math.ceil(Math.log(d) / dblLog_e_10) - 1;
		if(iE < 0)
		{
			iE *= -1;
			strE_Sign = "-";
		}
		// Dividing by 10 to the signed exponent scales the mantissa: 1234.5 has log10 3.09,
		// ceiling 4, exponent 3 and mantissa 1.2345, while 0.05 gives exponent 2 with sign '-' and
		// mantissa 5.0.
		d /= Math.pow(10D, strE_Sign.equals("-") ? -iE : iE);
		// The mantissa is padded with '0' to 18 characters and its point becomes a comma, so with
		// the prefix, E, exponent sign and 2 exponent digits the result is 23 characters.
		strAfterPrefix = com.ibm.qmf.util.StringUtils.alignStringToLeft(String.valueOf(d), '0', 18).replace('.', ',');
		strAfterPrefix = (new StringBuffer()).append(strPrefix).append(strAfterPrefix).append(strE).append(strE_Sign).append(com.ibm.qmf.util.StringUtils.alignStringToRight(String.valueOf(iE), '0', 2)).toString();
		return strAfterPrefix;
	}

	public void createDrecordSet()
		throws QMFDbioException, SQLException, IOException, QMFExportException
	{
	    int i = m_iArrColPosition.length - 1;
	    // A D record is the letter D and 4 blanks, then the indicator and data of each column;
	    // createDRecords appends the line separator.
	    getD_RecBeginning();
	    getD_RecReservedPos();
	    getDColumnarData();
	}

	public void checkColWidth(int k)
		throws QMFExportException
	{
		// Limits are checked on metadata only, before any row is read: CHAR and VARCHAR at most
		// 254, LONG VARCHAR at most 32767, DECIMAL precision 1 to 31, each failure naming the
		// column and the limit.
		switch(m_qrsmd.getInternalType(k).value())
		{
		case 3:
		case 12:
			if(m_qrsmd.getColumnSize(k) > 254)
				throw new QMFExportException(QMFExportException.colWidthOutRange, m_qrsmd.getColumnName(k), "254");
			break;

		case 8:
			if(m_qrsmd.getColumnSize(k) > 32767)
				throw new QMFExportException(QMFExportException.colWidthOutRange, m_qrsmd.getColumnName(k), "32767");
			break;

		default:
			break;

		case 5:
			int precision = m_qrsmd.getPrecision(k);
			if(precision > 31 || precision < 1)
				throw new QMFExportException(QMFExportException.colPrecisionOutRange, m_qrsmd.getColumnName(k), "1", "31");
		}
	}

	public int getColIXFWidth(int i)
	{
		int j = 0;
		// Widths count data characters after the indicator; the varying types add a 5-digit length
		// to twice the column size, so VARCHAR(10) is 25 wide, and values in the last group or
		// without a case give 0.
		switch(m_qrsmd.getInternalType(i).value())
		{
		case 3:
		case 17:
			j = m_qrsmd.getColumnSize(i);
			break;

		case 11:
			j = 26;
			break;

		case 5:
			// DECIMAL(5,2) is 7 wide: a sign, five digits and the comma.
			j = m_qrsmd.getPrecision(i) + 2;
			break;

		case 18:
		case 19:
			j = m_qrsmd.getColumnSize(i) * 2 + 5;
			break;

		case 8:
		case 12:
			j = m_qrsmd.getColumnSize(i) * 2 + 5;
			break;

		case 16:
		case 7:
			// Eleven positions hold an int's digits, up to 10, after the sign. BIGINT shares this
			// width, so its values of more than 10 digits do not fit.
			j = 11;
			break;

		case 9:
			j = 6;
			break;

		case 4:
			j = 10;
			break;

		case 10:
			j = 8;
			break;

		case 15:
		case 6:
			j = 8;
			break;

		case 0:
		case 1:
		case 2:
		case 13:
		case 14:
		case 21:
		case 22:
		case 23:
			break;
		}
		return j;
	}

	public int getDataLength(int i)
	{
		// Adds the one-character null indicator for nullable columns: a nullable INTEGER gives 12,
		// a non-nullable one 11.
		if(m_qrsmd.isNullable(i) == QMFResultSetMetaData.columnNullable)
			return getColIXFWidth(i) + 1;
		else
			return getColIXFWidth(i);
	}

	static 
	{
		// Runs once when the class is loaded, before any constructor.
		m_strServiceEncoding = NLSManager.getDefaultHttpEncoding().getJavaEncodingName();
	}
}
