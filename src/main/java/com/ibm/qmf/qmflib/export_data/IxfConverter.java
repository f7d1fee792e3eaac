/*
 * Writes a query result set out as an IXF file, with large-object values either inline or in
 * separate files created through the export bundle. The constructor opens the data file, checks
 * each column's width and lays the columns out across D records. convert then writes one H record,
 * one T record, one C record per column and the D records for every fetched row, in that order,
 * and closes the streams and the result set. Every record is built in the shared buffer m_bb,
 * which begins with six ASCII digits that receive the record length once it is known.
 * getColIXFWidth supplies each column's byte width to the layout, to the C record lengths and to
 * the D record padding, so these parts must agree.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.dbio.BlobLocator;
import com.ibm.qmf.dbio.ClobLocator;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.CoreWarning;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.filemanagement.ExportDataFilesBundle;
import com.ibm.qmf.util.ByteBuffer;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public class IxfConverter extends IxfPCConverterBase{

    /**
     * Name of the primary data file without its directory; the T record stores it.
     */
    String m_strFilename = "";

    private final static String LICENSE_NOTICE =
    "Licensed Materials - Property of Example Corp" +
    "\n5625-DB2"+
    "\n5724-E86"+
    "\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved." +
    "\n(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. " +
    "\nUS Government Users Restricted Rights - Use, duplication or " +
    "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    

    /**
     * Rows are read in createDRecords, and the result set is closed at the end of convert.
     */
    private QMFResultSet m_qrs = null;  //contains the dataresultset that is in the IXF file;
    /**
     * Column count, types, sizes and nullability from this metadata drive every record layout and
     * width check.
     */
    private QMFResultSetMetaData m_qrsmd = null; //contains the metadata for the IXF file;

    /**
     * Wraps m_fos and receives every finished record; convert closes it before m_fos.
     */
    private java.io.DataOutputStream m_dos     = null; //contains the output stream that writes bytes to the IXF file;
    private OutputStream m_fos = null; //contains the file outputstream;


    /**
     * Set to 1 by initialize and written as four ASCII digits in the H record.
     */
    private int m_iIXFVersionNo = 0;

    /**
     * When true, each LOB value goes to its own file and the D record holds a fixed 268-byte
     * reference; when false, LOB bytes are written inline up to m_iMaxLobInlineLength.
     */
    private boolean m_bLobsInFiles = false;

    // output bundle used for export data     
    private ExportDataFilesBundle m_outputBundle = null;

    // maximum length for inline LOB 
    private int m_iMaxLobInlineLength = 0x7FFD;

    // flag for LOB reduced to maximum length
    private boolean m_bLOBReduced = false;

    // vector of all created files (first is data file, others are LOB files)
    private Vector m_vctAllFiles = new Vector();

    /**
     * Indexed from 1, with slot 0 unused; holds the D record identifier that each column's C
     * record declares.
     */
    private int[] m_iArrColBreakLevel = null;

    /**
     * Indexed from 1; holds the 1-based position of each column within its D record's data, and a
     * value of 1 marks a column that starts a new D record, which createDrecordSet relies on.
     */
    private int[] m_iArrColPosition = null;

    private int m_iCurrentCol;

    /**
     * Reused for every record: reservLengthPositions clears it, the fields are appended, and the
     * used bytes of its internal array are written out.
     */
    private transient ByteBuffer m_bb; 
    
    /**
     * Limits the fixed-width string truncation warning to one per convert call; convert resets it
     * at the start.
     */
    private boolean m_bWarningIssued = false;

    /**
     * Does all setup, including opening the data file; convert later closes the streams it writes
     * to.
     */
    public IxfConverter(QMFResultSet qrs,  ExportDataFilesBundle bundle, GenericServerInfo gsi, IxfExportParameters params)
                throws SQLException, IOException, QMFDbioException, QMFExportException{
        initialize(qrs, bundle, gsi, params);
    }
    
    
    /**
     * Builds a fresh IxfExportParameters holding only the encoding and the LOB placement flag,
     * then delegates to initialize.
     */
    private IxfConverter(QMFResultSet qrs, ExportDataFilesBundle bundle, GenericServerInfo gsi, String exportDataEncoding, boolean placeLOBinFiles) 
                throws SQLException, IOException, QMFDbioException, QMFExportException{
        
		IxfExportParameters params = new IxfExportParameters();
		params.setExportDataEncoding(exportDataEncoding);
		params.setPlaceLOBsOutline(placeLOBinFiles);
        
		initialize(qrs, bundle, gsi, params);
    }

    /**
     * Registers file naming with the bundle, opens the IXF data file and computes the D record
     * layout; a QMFExportException from checkColWidth ends construction after the data file has
     * already been opened.
     */
    private void initialize(QMFResultSet qrs, ExportDataFilesBundle bundle, GenericServerInfo gsi, IxfExportParameters params) 
        throws SQLException, IOException, QMFDbioException, QMFExportException
    {
        super.initializeCodecs(qrs, params);
        
        
        // Only a non-empty target name replaces the bundle's primary file name attribute, while
        // the LOB file pattern is passed through as returned.
        String pFileName = params.getTargetFileName();
        if (pFileName != null && pFileName.length() > 0) {
            bundle.setPrimaryFileNameAttribute(pFileName);
        }
        bundle.setLobsPattern(params.getLobFileNamePattern());
        
        m_qrs = qrs;
        m_qrsmd = m_qrs.getMetaData();
        
        m_outputBundle = bundle;
        File out = m_outputBundle.getExportDataFile("e", "ixf", null);
        // The data file comes first in m_vctAllFiles, and LOB files are appended after it as they
        // are written.
        m_vctAllFiles.addElement(out);
        m_strFilename = out.getName();
        
        m_outputBundle.setPrimaryFile(out);   
        
        m_fos = m_outputBundle.createFileOutputStream(out);
        m_dos = new DataOutputStream( m_fos );
        m_bb = new ByteBuffer();
        
        m_iIXFVersionNo = 1;

        // Must be set before the layout loop, because the width check and the width of LOB columns
        // depend on it.
        m_bLobsInFiles = params.getPlaceLOBsOutline();
        
        //Initialize two arrays column position and column breaking level
        int nColNumber = m_qrsmd.getColumnCount();
        m_iArrColBreakLevel = new int[nColNumber + 1];
        m_iArrColPosition = new int[nColNumber + 1];
        m_iArrColBreakLevel[1] = 1;
        m_iArrColPosition[1] = getColPositionInDRec(1);
        
        int bLevelCounter = 1;
        int recLength = 0;
        
        // Packs the columns into D records in order, each taking its IXF width plus 2 if nullable;
        // a column that would push the running total past 32771 starts the next record at position
        // 1. Example: non-nullable columns of 20000, 10000 and 5000 bytes get (record 1, position
        // 1), then (1, 20001), then, since 35000 exceeds 32771, (2, 1).
        for (int i = 1; i <= nColNumber; i++) {
            // Rejects a column too wide for its type before its layout is recorded.
            checkColWidth(i);
            int colWidth = getDataLength(i);
            int colPos = recLength + 1;
            recLength += colWidth;
            if (recLength > 32771) {
                // column does not fit, so it starts the next D record
                bLevelCounter++;
                // The new record holds only this column so far, so the total restarts from its
                // width.
                recLength = colWidth;
                colPos = 1;
            }
            m_iArrColBreakLevel[i] = bLevelCounter;
            m_iArrColPosition[i] = colPos;
        }
        
    }

    /**
     * Executes a convert operation using all initialized constructor parameters.
     */
    public void convert() throws IOException, SQLException, QMFDbioException{ 
        // Cleared so that each conversion can issue its own truncation warning.
        m_bWarningIssued = false;
        // The order is fixed: H, then T, then one C record per column, then the D records; each
        // method builds and writes complete records.
        createHRecord();
        createTRecord();
        createCRecords();
        createDRecords();
        m_dos.close();
        m_fos.close();
        m_qrs.close();
    }

    /**
     * Creates the H record.
     */
    private void createHRecord() throws UnsupportedEncodingException, IOException, SQLException {
        // After the six length digits come "HIXF", a four-digit version, a 12-character product
        // field, the date as YYYYMMDD, the time as HHMMSS, a five-digit record count, both CCSIDs
        // and two blanks; the length is filled in last.
        reservLengthPositions();
        getH_RecBeginning();
        getIXFVersion();
        getProductNameAndVersion();
        getCurrentDate();
        getCurrentTime();
        getNumRecordsBeforeD();
        getCCSIDS();
        getHReservedPositions();
        getIXFStringLength();

        // Writes only getLength bytes of the internal array.
        m_dos.write(m_bb.getInternalBytesArray(), 0, m_bb.getLength());
    }

    /**
     * Creates the T record
     */
    private void createTRecord() throws UnsupportedEncodingException, IOException {
        // After the record type come the file name, a blank qualifier and data source, the
        // convention, format, machine and location flags, the C record count, two reserved blanks
        // and a 30-blank description.
        reservLengthPositions();
        getT_RecBeginning();
        getFilename();
        getQualifier();
        getDatasource();
        getDataConvention();
        getDataFormat();
        getMachineFormat();
        getDataLocation();
        getCRecordCount();
        getTReservedPositions();
        getDataDescription();
        getIXFStringLength();
        m_dos.write(m_bb.getInternalBytesArray(), 0, m_bb.getLength());
    }

    /**
     * Creates the column description records.
     */
    private void createCRecords() throws UnsupportedEncodingException, IOException, QMFDbioException {
        // Each column gets its own C record built from an empty buffer; its D record identifier
        // and position come from the arrays filled in initialize.
        int nCols = m_qrs.getMetaData().getColumnCount();
        for (int col = 1; col <= nCols; ++col) {
            reservLengthPositions();
            getC_RecBeginning();
            getColName(col);
            getColNullAvailable(col);
            getColSelectedFlag(col);
            getColKeyFlag(col);
            getColDataClass(col);
            getColDataType_Encodings_Length(col);
            getColDRecordIdentifierAndColPosition(col);
            getColDescription(col);
            getColNumberOfDimentions(col);
            getColSizeOfDimentions(col);
            getIXFStringLength();
            m_dos.write(m_bb.getInternalBytesArray(), 0, m_bb.getLength());
        }
    }

    /**
     * Creates the data records.
     */
    private void createDRecords() throws IOException, SQLException, QMFDbioException {
        // Each row yields one D record per segment of the column layout.
        while (m_qrs.next()) {
            //Traverse all fetched rows.
            createDrecordSet();
        }
    }


    /** 
     * Writes the length of the record being built into its six leading positions.
     */
    private void getIXFStringLength() {
        getIXFStringLength(0);
    }

    /** 
     * Writes the length of the record being built, plus extra data length, into its
     * six leading positions.
     */
    private void getIXFStringLength(int newDataLen) {
        // Counts everything after the six length digits, plus newDataLen bytes not yet appended.
        // Digits go right to left into positions 5 down to 0, and untouched positions keep the '0'
        // from reservLengthPositions. Example: a 50-byte buffer gives 44, so positions 4 and 5
        // become '4' and the field reads 000044; a length of 0 leaves 000000.
        int nLen = (m_bb.getLength() - 6) + newDataLen;
        int nPow = 1;
        for (int i = 5; nLen > 0; i--) {
            int nCurDigit = nLen % 10;
            nLen = nLen / 10;
            // 0x30 is ASCII '0', so adding the digit gives its character.
            m_bb.setByteAt(i, (byte)(nCurDigit + 0x30));
        }
    }

    /**
     * First 6 positions of each records are allocated for the length.
     */
    private void reservLengthPositions() throws UnsupportedEncodingException {
        // Clearing first lets each record reuse the buffer; the six '0' bytes are what
        // getIXFStringLength later overwrites.
        m_bb.setLength(0);
        m_bb.append("000000".getBytes(ASCII_ENCODING_NAME));
    }

    /*
     * The following methods write the required data to the corresponding positions in
     * the structures
     */
    
    // HRecord data
	private void getH_RecBeginning() throws UnsupportedEncodingException {
		m_bb.append("HIXF", ASCII_ENCODING_NAME);
	}

	private void getIXFVersion() {
		m_bb.appendAsciiInteger(m_iIXFVersionNo, 4);
	}

	private void getProductNameAndVersion() throws UnsupportedEncodingException {
		m_bb.append("DB2    01.00", ASCII_ENCODING_NAME);
	}

	private void getCurrentDate() {
		// Uses the default time zone; date and time each read a separate calendar.
		Calendar now = new GregorianCalendar();
		int nYear = now.get(Calendar.YEAR);
		int nMon = now.get(Calendar.MONTH);
		int nDay = now.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH counts from 0, so January becomes 1.
		nMon++;
		m_bb.appendAsciiInteger(nYear, 4);
		m_bb.appendAsciiInteger(nMon, 2);
		m_bb.appendAsciiInteger(nDay, 2);
	}

	private void getCurrentTime() {
		Calendar now = new GregorianCalendar();
		int nHour = now.get(Calendar.HOUR_OF_DAY);
		int nMin = now.get(Calendar.MINUTE);
		int nSec = now.get(Calendar.SECOND);
		m_bb.appendAsciiInteger( nHour, 2 );
		m_bb.appendAsciiInteger( nMin, 2 );
		m_bb.appendAsciiInteger( nSec, 2 );
	}
	
	private void getNumRecordsBeforeD() throws SQLException 
	{
		// Counts the records written before the first D record: the H and T records plus one C
		// record per column. Example: 5 columns gives 00007.
		int iRecords = m_qrsmd.getColumnCount() + 2; 
		m_bb.appendAsciiInteger(iRecords, 5);
	}

	private void getCCSIDS() {
	    m_bb.append(getSBCCSIDBytes());
	    m_bb.append(getDBCCSIDBytes());
	}

	private void getHReservedPositions() {
		m_bb.append(BYTES_2BLANKS);
	}

	//TRecord data
	private void getT_RecBeginning() throws UnsupportedEncodingException {
		m_bb.append("T", ASCII_ENCODING_NAME);
	}

	private void getFilename() throws UnsupportedEncodingException {
		// The name is encoded into at most 18 positions, preceded by the encoder's real length as
		// two ASCII digits.
		byte[] filename = m_sbEncoder.encodeString(m_strFilename, 18);
		m_bb.appendAsciiInteger(m_sbEncoder.getRealLength(), 2);
		m_bb.append(filename);
	}

	private void getQualifier() {
		m_bb.append(m_sbEncoder.encodeString(StringUtils.fillSpaces(8)));
	}

	private void getDatasource() {
		m_bb.append(m_sbEncoder.encodeString(StringUtils.fillSpaces(12)));
	}

	private void getDataConvention() {
		m_bb.append(BYTES_C);
	}

	private void getDataFormat() {
		m_bb.append(BYTES_M);
	}

	private void getMachineFormat() {
		m_bb.append(BYTES_PC);
	}
	
	private void getDataLocation() {
		m_bb.append(BYTES_I);
	}

	private void getCRecordCount() {
		// Matches the number of C records that createCRecords writes.
		int iCount = m_qrsmd.getColumnCount();
		m_bb.appendAsciiInteger(iCount, 5);
	}

	private void getTReservedPositions() {
		m_bb.append(BYTES_2BLANKS);
	}

	private void getDataDescription() {
		m_bb.append(m_sbEncoder.encodeString(StringUtils.fillSpaces(30)));
	}

	//CRecord data
	private void getC_RecBeginning() throws UnsupportedEncodingException {
		m_bb.append("C", ASCII_ENCODING_NAME); 
	}

	private void getColName(int iCol) throws UnsupportedEncodingException {
		// Column names use the same two-digit length and 18-position field as the file name in the
		// T record.
		byte[] filename = m_sbEncoder.encodeString(m_qrsmd.getColumnName(iCol), 18);
		m_bb.appendAsciiInteger(m_sbEncoder.getRealLength(), 2);
		m_bb.append(filename);
	}

	private void getColNullAvailable(int iCurCol) {
		// Writes Y only when the metadata reports columnNullable, which matches the D record code:
		// it adds a null indicator under the same test.
		m_bb.append((m_qrsmd.isNullable(iCurCol) == QMFResultSetMetaData.columnNullable) ? BYTES_Y : BYTES_N);
	}

	/**
	 * Every column is marked selected and not a key, and gets data class R, whatever its metadata
	 * says.
	 */
	private void getColSelectedFlag(int iCurCol) {
		m_bb.append(BYTES_Y);
	}
	
	private void getColKeyFlag(int iCurCol) {
		m_bb.append(BYTES_N);
	}

	private void getColDataClass(int iCurCol) {
		m_bb.append(BYTES_R);
	}

	private void getColDataType_Encodings_Length(int iCol) 
	{
	    int iColLength;
	    // Writes a three-digit IXF type code, two CCSID fields and a five-digit length. The case
	    // values are the internal type codes that getColIXFWidth, checkColWidth and
	    // getDColumnarData also switch on, so adding a type means changing all four.
	    switch (m_qrsmd.getInternalType(iCol).value()) 
		{
	        case 1:
	            // Case 1 is read with getBlob in the D records and has no CCSIDs. File placement
	            // uses code 804 and length 268 - 1 = 267, while inline placement uses 404 and the
	            // width minus the 4-byte length prefix.
	            if (m_bLobsInFiles) { 
	                m_bb.appendAsciiInteger(804, 3);
	                m_bb.append(BYTES_00000);
	                m_bb.append(BYTES_00000);
	                iColLength = getColIXFWidth(iCol) - 1;
	                m_bb.appendAsciiInteger(iColLength, 5);
	            } else {
        	        m_bb.appendAsciiInteger(404, 3);
        	        m_bb.append(BYTES_00000);
        	        m_bb.append(BYTES_00000);
        	        iColLength = getColIXFWidth(iCol);
					// Removes the 4-byte length prefix that precedes inline LOB bytes. Example:
					// column size 100 gives width 104 and a declared length of 100.
					iColLength = iColLength - 4;       
					if (iColLength > m_iMaxLobInlineLength)
					{
					    iColLength = m_iMaxLobInlineLength;
						m_bLOBReduced = true;
					}
        	        
        	        m_bb.appendAsciiInteger(iColLength, 5);
	            }
        	    break;

        	case 2:
            case 22:
    	        // Cases 2 and 22 are read with getClob and carry both CCSIDs; file placement uses
    	        // 808 and inline uses 408, with lengths derived as in case 1.
    	        if (m_bLobsInFiles) { 
    	            m_bb.appendAsciiInteger(808, 3);
    	            m_bb.append(getSBCCSIDBytes());
    	            m_bb.append(getDBCCSIDBytes());
    	            iColLength = getColIXFWidth(iCol) - 1;
    	            m_bb.appendAsciiInteger(iColLength, 5);
    	        } else {
		            m_bb.appendAsciiInteger(408, 3);
		            m_bb.append(getSBCCSIDBytes());
		            m_bb.append(getDBCCSIDBytes());
		            iColLength = getColIXFWidth(iCol);                     
					iColLength = iColLength - 4;
					if (iColLength > m_iMaxLobInlineLength)
					{
						iColLength = m_iMaxLobInlineLength;
						m_bLOBReduced = true;
					}
		            
		            m_bb.appendAsciiInteger(iColLength, 5);
    	        }

		        break;

        	case 3:
			{
			    // A fixed-width string declares its full width, with no prefix to subtract.
			    m_bb.appendAsciiInteger(452, 3);
                m_bb.append(getSBCCSIDBytes());
                m_bb.append(getDBCCSIDBytes());
                iColLength = getColIXFWidth(iCol);
			    m_bb.appendAsciiInteger(iColLength, 5);
			    break;
			}
            case 4:
            {
			    // Case 4 writes five blanks instead of a length; the D record appends a date value
			    // there, for which getColIXFWidth reserves 10 bytes.
			    m_bb.appendAsciiInteger(384, 3);
                m_bb.append(getSBCCSIDBytes());
                m_bb.append(BYTES_00000);
	            m_bb.append(BYTES_5BLANKS);
			    break;
			}
			case 5:
            {
                // Case 5 replaces the five-digit length with the precision in three digits and the
                // scale in two. Example: precision 9 and scale 2 write 00902.
                m_bb.appendAsciiInteger(484, 3);
	            m_bb.append(BYTES_00000);
	            m_bb.append(BYTES_00000);
		        int iDec = 0, iLong = 0;
		        iDec = m_qrsmd.getScale(iCol);
		        iLong = m_qrsmd.getPrecision(iCol);
                m_bb.appendAsciiInteger(iLong, 3);
                m_bb.appendAsciiInteger(iDec, 2);
			    break;
            }
            case 6:
				m_bb.appendAsciiInteger(480, 3);
	            m_bb.append(BYTES_00000);
	            m_bb.append(BYTES_00000);
	            // Case 6 values are stored as 8-byte doubles.
	            iColLength = 8;
	            m_bb.appendAsciiInteger(iColLength, 5);
            break;
            case 7:
				m_bb.appendAsciiInteger(496, 3);
	            m_bb.append(BYTES_00000);
	            m_bb.append(BYTES_00000);
	            m_bb.append(BYTES_5BLANKS);
            break;
            case 8:
                // Only the single-byte CCSID is set, and the 2-byte length prefix is subtracted
                // from the width. Example: size 50 gives width 52 and declares 50.
                m_bb.appendAsciiInteger(456, 3);
                m_bb.append(getSBCCSIDBytes());
                m_bb.append(BYTES_00000);
                iColLength = getColIXFWidth(iCol) - 2;
                m_bb.appendAsciiInteger(iColLength, 5);
            break;
			case 9:
				m_bb.appendAsciiInteger(500, 3);
	            m_bb.append(BYTES_00000);
	            m_bb.append(BYTES_00000);
	            m_bb.append(BYTES_5BLANKS);
            break;
            case 10:
				m_bb.appendAsciiInteger(388, 3);
	            m_bb.append(getSBCCSIDBytes());
	            m_bb.append(BYTES_00000);
	            m_bb.append(BYTES_5BLANKS);
            break;
            case 11:
				m_bb.appendAsciiInteger(392, 3);
	            m_bb.append(getSBCCSIDBytes());
	            m_bb.append(BYTES_00000);
	            m_bb.append(BYTES_5BLANKS);
            break;
            case 12:
            {   
				m_bb.appendAsciiInteger(448, 3);
	            m_bb.append(getSBCCSIDBytes());
	            m_bb.append(BYTES_00000);
	            iColLength = getColIXFWidth(iCol) - 2;                     
	            m_bb.appendAsciiInteger(iColLength, 5);
            }
            break;
            case 13:
                // Fixed-width binary has no CCSIDs and no length prefix.
                m_bb.appendAsciiInteger(452, 3);
                m_bb.append(BYTES_00000);
                m_bb.append(BYTES_00000);
                iColLength = getColIXFWidth(iCol);
                m_bb.appendAsciiInteger(iColLength, 5);
            break;
            case 14:
            case 23:
                // Variable-length binary declares the width minus its 2-byte length prefix and has
                // no CCSIDs.
                m_bb.appendAsciiInteger(448, 3);
                m_bb.append(BYTES_00000);
                m_bb.append(BYTES_00000);
                iColLength = getColIXFWidth(iCol) - 2;
                m_bb.appendAsciiInteger(iColLength, 5);
            break;
            case 15:
                // Declared as an 8-byte double because the D record widens the float value with
                // convertDouble.
                m_bb.appendAsciiInteger(480, 3);
                m_bb.append(BYTES_00000);
                m_bb.append(BYTES_00000);
                iColLength = 8;
                m_bb.appendAsciiInteger(iColLength, 5);
            break;
            case 16:
                // No length is written; the D record holds 8 bytes from convertBigInt.
                m_bb.appendAsciiInteger(492, 3);
                m_bb.append(BYTES_00000);
                m_bb.append(BYTES_00000);
                m_bb.append(BYTES_5BLANKS);
            break;
			case 17:
                // Cases 17 to 19 set only the double-byte CCSID. Example: a 40-byte case 17 column
                // declares length 20.
                m_bb.appendAsciiInteger(468, 3);
                m_bb.append(BYTES_00000);
                m_bb.append(getDBCCSIDBytes());
		     // IXF length of graphic is that divided by 2
                iColLength = getColIXFWidth(iCol) / 2;
                m_bb.appendAsciiInteger(iColLength, 5);
	            break;
	            
            case 18:
                m_bb.appendAsciiInteger(464, 3);
                m_bb.append(BYTES_00000);
                m_bb.append(getDBCCSIDBytes());
                // IXF length of graphic is that divided by 2
                iColLength = (getColIXFWidth(iCol) - 2) / 2;
                m_bb.appendAsciiInteger(iColLength, 5);
                break;
                
            case 19:
                m_bb.appendAsciiInteger(472, 3);
                m_bb.append(BYTES_00000);
                m_bb.append(getDBCCSIDBytes());
                // IXF length of graphic is that divided by 2
                iColLength = (getColIXFWidth(iCol) - 2) / 2;
                m_bb.appendAsciiInteger(iColLength, 5);
                break;
                
            case 21:
                m_bb.appendAsciiInteger(456, 3);
                m_bb.append(BYTES_00000);
                m_bb.append(BYTES_00000);
                iColLength = getColIXFWidth(iCol) - 2;
                m_bb.appendAsciiInteger(iColLength, 5);
                break;
                
			default:
	            // Unhandled types get 18 zero bytes in place of the type, CCSID and length fields;
	            // getColIXFWidth gives them width 0, and the D record writes no value for them.
	            m_bb.append(BYTES_18ZEROS);
            break;
        }
    }

    private void getColDRecordIdentifierAndColPosition(int iCurCol){
        // Writes a three-digit D record identifier and a six-digit 1-based position, both taken
        // from the layout computed in initialize.
        m_bb.appendAsciiInteger(m_iArrColBreakLevel[iCurCol], 3);
        m_bb.appendAsciiInteger(m_iArrColPosition[iCurCol], 6);
    }

    private int getColPositionInDRec(int iCurCol){
        // Sums the widths of all earlier columns from position 1, plus 2 for each nullable one,
        // ignoring record breaks. Example: one nullable 4-byte column before column 2 puts column
        // 2 at 1 + 2 + 4 = 7.
        int iStartPos = 1;
        
        for(int col = 1; col < iCurCol; col++){
            iStartPos += (m_qrsmd.isNullable(col) == QMFResultSetMetaData.columnNullable)?2:0;
            iStartPos += getColIXFWidth(col);
        }
        return iStartPos;
    }

    private void getColDescription(int iCurCol){
        m_bb.append(m_sbEncoder.encodeString(StringUtils.fillSpaces(30)));
    }

    /**
     * Declares zero dimensions, which is why getColSizeOfDimentions appends nothing.
     */
    private void getColNumberOfDimentions(int iCurCol){
        m_bb.appendAsciiInteger(0, 2);
    }

    private void getColSizeOfDimentions(int iCurCol){
        //For strings with one dimention this is empty.
    }

    //DRecord data
    private void getD_RecBeginning() throws UnsupportedEncodingException {
        m_bb.append("D", ASCII_ENCODING_NAME);
    }
    
    private void getDRecordIdentifier(int iIdentifier){
        m_bb.appendAsciiInteger(iIdentifier, 3);
    }

    private void getDReservedPositions(){
        m_bb.append(BYTES_4BLANKS);
    }

	/**
	 * Appends the current row's values for columns iStart to iEnding inclusive, in the layout the
	 * C records declare: a 2-byte null indicator for nullable columns, then the value, zero-padded
	 * to its IXF width where the type needs it.
	 */
	private void getDColumnarData(int iStart, int iEnding) throws SQLException, IOException, QMFDbioException {
        int nCols = m_qrsmd.getColumnCount();
        int bufLen = 0;
        // The padding buffer is as large as the widest column in the row, so any column's width
        // fits; Java zero-fills a new array.
        for (int i = 1; i <= nCols; ++i) {
		    int iColWidth = getColIXFWidth(i);
		    if (bufLen < iColWidth) {
		        bufLen = iColWidth;
		    }
        }
        // zero bytes used for padding
        byte[] tmpBuf = new byte[bufLen];
        String sStr = null;
		byte[] bArrStr = {};
		byte[] bArrNumb;
		byte[] bNumb;
        int iColWidth = 0;
        //The next snippet writes content of one column of a row.
        for(int index = iStart; index <= iEnding; index++){
		    iColWidth = getColIXFWidth(index);
            // Only columnNullable columns get an indicator; a null value is followed by a full
            // width of zero bytes, so the later columns keep their declared positions.
            if(m_qrsmd.isNullable(index) == QMFResultSetMetaData.columnNullable) {
                if (m_qrs.isNullColValue(index)) {
	            m_bb.append(getNullSign());
	            m_bb.append(tmpBuf, 0, iColWidth);
                } else {
                    m_bb.append(getNotNullSign());
                }
	        }
            // Non-null values, which include every value of a non-nullable column, are written
            // according to the internal type; the default case writes nothing.
            if (!m_qrs.isNullColValue(index)) {
                switch ( m_qrsmd.getInternalType( index ).value() ) {
                    case 1:
                        if (m_bLobsInFiles) {
                            //write content into external file
                            // write Length, file size, status, string name of file;
                            File lobFile = m_outputBundle.getLOBFile(m_qrs.getRow(), index + 1);
                            OutputStream fos = null;
                            OutputStream osw = null;
                            BlobLocator blob = m_qrs.getBlob(index);
                            InputStream bis = null;
                            try {
                                InputStream is = blob.getBinaryStream();
	                            bis = new BufferedInputStream(is);
	                            fos = new BufferedOutputStream(m_outputBundle.createFileOutputStream(lobFile));
	                            osw = new DataOutputStream(fos);
	                            // The whole binary stream is copied to the file before its size is
	                            // read back from disk for the reference.
	                            FileUtils.copy(bis, osw, false);
	                        } finally {
                                FileUtils.closeStreamNoEx(bis);
                                osw.close();
								if (fos != null) {
								    fos.close();
								}
	                        }
							int blobLength = (int)lobFile.length();

							m_vctAllFiles.addElement(lobFile);
							String lobFileName = lobFile.getName();

                            byte[] bFileName = m_sbEncoder.encodeString(lobFileName);
                            // The reference is the name's byte length, the file size and the
                            // status, each from convertInteger, followed by the name; iRecWritten
                            // totals them so the rest of the 268-byte width can be zero-padded.
                            byte[] bLen = TypeConverter.convertInteger(bFileName.length); //Static part
                            int iRecWritten;
                            iRecWritten = bFileName.length + bLen.length;
                            m_bb.append(bLen);
                            byte[] bSize = TypeConverter.convertInteger(blobLength);
	                        iRecWritten += bSize.length;
                            m_bb.append(bSize);
                            // status 2: LOB stored in external file
                            byte[] bStatus = TypeConverter.convertInteger(2); //Static part
	                        iRecWritten += bStatus.length;
                            m_bb.append(bStatus);
                            m_bb.append(bFileName);

                            //padding of the column width full written
                            if (iRecWritten < iColWidth) {
                                m_bb.append(tmpBuf, 0, iColWidth - iRecWritten);
                            }
                        } else {
                            // write content into data record
                            BlobLocator blob = m_qrs.getBlob(index);

                            InputStream bis = null;
                            ByteArrayOutputStream sw = null;
                            try {
                                InputStream is = blob.getBinaryStream();
		                        bis = new BufferedInputStream(is);
		                        sw = new ByteArrayOutputStream(100);
		                        FileUtils.copy(bis, sw, false);
		                        sw.flush(); 
		                    } finally {
		                        FileUtils.closeStreamNoEx(bis);
		                    }
							// The whole BLOB is read into memory. The C record caps the declared
							// length at m_iMaxLobInlineLength, and only as many bytes as the
							// column width holds are appended.
							byte[] bLobStr = sw.toByteArray();

                            bArrStr  = bLobStr;
                            // Writes at most the width minus the 4-byte prefix. Example: with
                            // width 104, a 150-byte BLOB writes 100 bytes and no padding, while a
                            // 30-byte BLOB writes 30 bytes followed by 104 - 34 = 70 zero bytes.
                            int iLobLen = bArrStr.length < iColWidth - 4 ? bArrStr.length : iColWidth - 4;
                            bArrNumb = TypeConverter.convertInteger(iLobLen);
                            m_bb.append(bArrNumb);
                            m_bb.append(bArrStr, 0, iLobLen);

	                        int iPlace = iLobLen + 4;
                            if (iPlace < iColWidth) {
                                m_bb.append(tmpBuf, 0, iColWidth - iPlace);
                            }
                        }
                    break;
                    case 2:
                    case 22:
                        if (m_bLobsInFiles) {
                            //write content into external file
                            // write Length, file size, status, string name of file;
                            File lobFile = m_outputBundle.getLOBFile(m_qrs.getRow(), index + 1);
                            OutputStream fos = new BufferedOutputStream(m_outputBundle.createFileOutputStream(lobFile));
                            // Characters are encoded into the file with the single-byte encoder's
                            // encoding, so the size read back below is a byte count in that
                            // encoding.
                            OutputStreamWriter osw = new OutputStreamWriter(fos, m_sbEncoder.getEncodingName());
                            ClobLocator clob = m_qrs.getClob(index);
                            Reader br = null;
                            try {
	                            br = new BufferedReader(clob.getReader());
	                            FileUtils.copy(br, osw, false);
	                        } finally {
								if (null != br) {
								    FileUtils.closeReaderNoEx(br);
								    osw.close();
								}
	                            if (fos != null) {
	                                fos.close();
	                            }
	                        }
							int clobLength = (int)lobFile.length();
							m_vctAllFiles.addElement(lobFile);
							String lobFileName = lobFile.getName();

                            // Same reference layout as for binary LOB files: length, size and
                            // status 2, then the name, padded to the column width.
                            byte[] bFileName = m_sbEncoder.encodeString(lobFileName);
                            byte[] bLen = TypeConverter.convertInteger(bFileName.length); //Static part
                            int iRecWritten;
                            iRecWritten = bFileName.length + bLen.length;
                            m_bb.append(bLen);
                            byte[] bSize = TypeConverter.convertInteger(clobLength);
	                        iRecWritten += bSize.length;
							m_bb.append(bSize);
                            // status 2: LOB stored in external file
                            byte[] bStatus = TypeConverter.convertInteger(2); //Static part
	                        iRecWritten += bStatus.length;
                            m_bb.append(bStatus);
                            m_bb.append(bFileName);

                            //padding of the column width full written
                            if (iRecWritten < iColWidth) {
                                m_bb.append(tmpBuf, 0, iColWidth - iRecWritten);
                            }

                        } else {
                            ClobLocator clob = m_qrs.getClob(index);

                            Reader br = null;
                            StringWriter sw = null;
                            try {
	                            br = new BufferedReader(clob.getReader());
	                            sw = new StringWriter(100);
	                            FileUtils.copy(br, sw, false);
	                            sw.flush();
	                        } finally {
							    if (br != null) {
							        FileUtils.closeReaderNoEx(br);
							    }
	                        }
							// The whole CLOB is held in memory as a string before it is encoded.
							String sClobStr = sw.getBuffer().toString();

	                        // Caps the text at the inline maximum. Example: width 40004 gives
	                        // 0x7FFD + 4, which leaves 0x7FFD bytes of text after the 4-byte
	                        // prefix.
	                        int iLobLineWidth = iColWidth > m_iMaxLobInlineLength + 4 ? m_iMaxLobInlineLength + 4 : iColWidth;

                            bArrStr = m_sbEncoder.encodeString(sClobStr, iLobLineWidth - 4);
                            // The 4-byte prefix holds the encoder's real length of the encoded
                            // text, not the column width.
                            bArrNumb = TypeConverter.convertInteger(m_sbEncoder.getRealLength());
                            m_bb.append(bArrNumb);
                            m_bb.append(bArrStr);
                        }
                    break;
                    case 3:
                        // Encoded to the full column width, with no length prefix.
                        sStr = m_qrs.getString(index);
                        bArrStr  = m_sbEncoder.encodeString(sStr,iColWidth);
                       // Only the first truncation in a convert call issues a warning, tracked by
                       // m_bWarningIssued.
                       if(m_sbEncoder.isTruncated() && !m_bWarningIssued){
                            UnlocalizedMessage msg = 
                                new UnlocalizedMessage(QMF.getResourceManager(), "IDS_Governor_ExportDataTruncationWarning");
                                addWarning(new CoreWarning(CoreWarning.IXF_STRING_TRUNCATED, msg));
                                m_bWarningIssued = true;
                        }                           
                        m_bb.append(bArrStr);
                    break;
					case 4:
			            Date dt = m_qrs.getDate(index);
			             // Date, time and timestamp values are appended by ByteBufferHelper using
			             // the single-byte encoder's encoding name.
			             ByteBufferHelper.append(m_bb, dt, m_sbEncoder.getEncodingName());
			        break;
                    case 5:
                        int iDec = 0, iScale = 0;
                        iScale = m_qrsmd.getScale(index);
                        iDec = m_qrsmd.getPrecision(index);
                        // Precision is read into iDec and scale into iScale; getColIXFWidth
                        // reserves (precision + 2) / 2 bytes for the result, so precision 7
                        // reserves 4.
                        bNumb = TypeConverter.convertDecimal(m_qrs.getBigDecimal(index), iDec, iScale);
                        m_bb.append(bNumb);
                    break;
                    case 6:
                        bNumb = TypeConverter.convertDouble(m_qrs.getDouble(index));
                        m_bb.append(bNumb);
                    break;
                    case 7:
                        bArrNumb = TypeConverter.convertInteger(m_qrs.getInt(index));
                        m_bb.append(bArrNumb);
                    break;
                    case 8:
                    case 12:
                        sStr = m_qrs.getString(index);
                        // Encoded into at most the width minus 2, behind a 2-byte length; unlike
                        // case 3, a warning is added on every truncation.
                        bArrStr = m_sbEncoder.encodeString(sStr, iColWidth - 2);
                        bArrNumb = TypeConverter.convertSmallInt(m_sbEncoder.getRealLength());
                        if (m_sbEncoder.isTruncated()) {
                            UnlocalizedMessage msg = 
                                new UnlocalizedMessage(QMF.getResourceManager(), "IDS_Governor_ExportDataTruncationWarning");
                            addWarning(new CoreWarning(CoreWarning.IXF_STRING_TRUNCATED, msg));
                        }
                        m_bb.append(bArrNumb);
                        m_bb.append(bArrStr);
                    break;
                    case 9:
                        bArrNumb = TypeConverter.convertSmallInt(m_qrs.getInt(index));
                        m_bb.append(bArrNumb);
                    break;
                    case 10:
                        Time tEt = m_qrs.getTime(index);
                        ByteBufferHelper.append(m_bb, tEt, m_sbEncoder.getEncodingName());
                        break;
                    case 11:
                        Timestamp ts = m_qrs.getTimestamp(index);
                        ByteBufferHelper.append(m_bb, ts, m_sbEncoder.getEncodingName());
                        break;
                    case 13:
                    {
                        // Fixed-width binary is zero-padded when the value is shorter than the
                        // width.
                        byte[] bYTES = m_qrs.getBytes(index);
                        int fLen = bYTES.length;
                        m_bb.append(bYTES);
                        if (fLen < iColWidth) {
                            m_bb.append(tmpBuf, 0, iColWidth - fLen);
                        }
                    }
                    break;
                    case 14:
                    case 21:
                    case 23:
                    {
                        byte[] bYTES = m_qrs.getBytes(index);
                        int fLen = bYTES.length;
                        // Writes a 2-byte length, then the bytes, then zero padding. Example:
                        // width 12 and a 7-byte value pad 12 - 9 = 3 bytes.
                        bArrNumb = TypeConverter.convertSmallInt(fLen);
                        m_bb.append(bArrNumb);
                        m_bb.append(bYTES);
                        int iPlace = fLen + 2;
                        if (iPlace < iColWidth) {
                            m_bb.append(tmpBuf, 0, iColWidth - iPlace);
                        }
                    }
                    break;
                    case 15:
                        // The float is widened and stored as an 8-byte double, matching the C
                        // record.
                        bNumb = TypeConverter.convertDouble(m_qrs.getFloat(index));
                        m_bb.append(bNumb);
                    break;
					case 16:
						// The 8-byte integer is built from the BigDecimal value.
						bNumb = TypeConverter.convertBigInt(m_qrs.getBigDecimal(index), 8);
						m_bb.append(bNumb);
					break;
                    case 17:
                        sStr = m_qrs.getString(index);
                        // Fixed double-byte strings use the double-byte encoder over the whole
                        // width.
                        bArrStr = m_dbEncoder.encodeDBString(sStr,iColWidth);
                        m_bb.append(bArrStr);
                    break;
                    case 18:
                    case 19:
                        sStr = m_qrs.getString(index);
                        bArrStr = m_dbEncoder.encodeDBString(sStr,iColWidth - 2);
                        // The prefix counts characters: the encoded byte length divided by 2.
                        bArrNumb = TypeConverter.convertSmallInt(m_dbEncoder.getRealLength() / 2);
                        m_bb.append(bArrNumb);
                        m_bb.append(bArrStr);
                    break;
					default:
					break;
                }
            }
        }
    }
    // create record set for each block
    public void createDrecordSet() throws IOException, QMFDbioException {
        // The layout arrays have a spare slot 0, so the column count is their length minus 1.
        int totCols = m_iArrColPosition.length - 1;
        int[] posArr = null;
        int iStartPos = 0;
        int numbElesFirst = 0;

        // Collects, in column order, the columns at position 1; each starts a D record. The record
        // covers columns up to the one before the next start, or up to the last column. Example:
        // positions 1, 20001, 1 give starts [1, 3], so columns 1 and 2 form record 1 and column 3
        // forms record 2.
        for (int i = 1; i < m_iArrColPosition.length; i++) {
            if (m_iArrColPosition[i] == 1) {
                numbElesFirst++;
            }
        }
        posArr = new int[numbElesFirst];
        int iIndexStart = 0;
        for (int i = 1; i < m_iArrColPosition.length; i++) {
            if (m_iArrColPosition[i] == 1) {
                posArr[iIndexStart] = i;
                iIndexStart++;
            }
        }
        int iEnding = 0;
        int recLength = 0;
        
        for (int i = 0; i < posArr.length; i++) {
            // get first and last column of the segment
            m_bb.setLength(0);
            m_bb.increaseCapacity(32771);
            iStartPos = posArr[i];
            if (i < posArr.length - 1) {
                iEnding = posArr[i + 1] - 1;
            } else {
                iEnding = totCols;
            }
            // record of structure
            // D<ln><id><blks><col0><col1>...
            reservLengthPositions();
            getD_RecBeginning();
            // D record identifiers count the segments from 1.
            getDRecordIdentifier(i + 1);
            getDReservedPositions();
            // The length field is filled in before any data is appended, from the widths the
            // layout predicts for these columns plus the header bytes already after the length
            // digits. Example: an 8-byte header and one nullable 4-byte column make the field read
            // 000014.
            recLength = getDataLength(iStartPos, iEnding);
            getIXFStringLength(recLength);
            try {
                getDColumnarData(iStartPos, iEnding);
            } catch (SQLException e) {
                // the record is not written when a column value cannot be read
                throw (IOException) new IOException(e.getMessage()).initCause(e);
            }
            if (m_bb.getLength() > 0) {
                m_dos.write(m_bb.getInternalBytesArray(), 0, m_bb.getLength());
            }
        }
    }

    // Throws if the column width can't be stored in an IXF record
    public void checkColWidth(int iCol) throws QMFExportException {
        // Compares the metadata column size, or the precision for case 5, with a per-type limit
        // and throws QMFExportException naming the column and the limit; types not listed pass
        // without a check.
        switch (m_qrsmd.getInternalType(iCol).value()) {
            case 1:
                // Inline LOBs must fit in Short.MAX_VALUE; LOBs placed in files get no size check.
                if (!m_bLobsInFiles) {
                    if (m_qrsmd.getColumnSize(iCol) > Short.MAX_VALUE) {
                        throw new QMFExportException(QMFExportException.colWidthOutRange, m_qrsmd.getColumnName(iCol), String.valueOf(Short.MAX_VALUE));
                    }
                }
	        break;
            case 2:
            case 22:
                if (!m_bLobsInFiles) {
                    if (m_qrsmd.getColumnSize(iCol) > Short.MAX_VALUE) {
                        throw new QMFExportException(QMFExportException.colWidthOutRange, m_qrsmd.getColumnName(iCol), String.valueOf(Short.MAX_VALUE));
                    }
                }
                break;
            case 3:
                // Fixed-width string columns allow at most 254.
                if (m_qrsmd.getColumnSize(iCol) > 254) {
                    throw new QMFExportException(QMFExportException.colWidthOutRange, m_qrsmd.getColumnName(iCol), "254");
                }
                break;
            case 5:
            int len = m_qrsmd.getPrecision(iCol);
            // Precision must lie between 1 and 31 inclusive.
            if ((len > 31 || len < 1)) {
                throw new QMFExportException(QMFExportException.colPrecisionOutRange, m_qrsmd.getColumnName(iCol), "1", "31");
            }
            break;
            case 8:
            {
                if (m_qrsmd.getColumnSize(iCol) > Short.MAX_VALUE) {
                    throw new QMFExportException(QMFExportException.colWidthOutRange, m_qrsmd.getColumnName(iCol), String.valueOf(Short.MAX_VALUE));
                }
            }
            break;
            case 13:
            case 14:
            case 23:
                if (m_qrsmd.getColumnSize(iCol) > 254) {
                    throw new QMFExportException(QMFExportException.colWidthOutRange, m_qrsmd.getColumnName(iCol), "254");
                }
                break;
            case 17:
                // Cases 17 and 18 check 254 bytes but report 127, half that count; case 19
                // likewise checks 32766 and reports 16383.
                if (m_qrsmd.getColumnSize(iCol) > 254) {
                    throw new QMFExportException(QMFExportException.colWidthOutRange, m_qrsmd.getColumnName(iCol), "127");
                }
                break;
            case 18:
                if (m_qrsmd.getColumnSize(iCol) > 254) {
                    throw new QMFExportException(QMFExportException.colWidthOutRange, m_qrsmd.getColumnName(iCol), "127");
                }
                break;
            case 19:
            {
                if (m_qrsmd.getColumnSize(iCol) > 32766) {
                    throw new QMFExportException(QMFExportException.colWidthOutRange, m_qrsmd.getColumnName(iCol), "16383");
                }
            }
            break;
            case 21:
                if (m_qrsmd.getColumnSize(iCol) > Short.MAX_VALUE) {
                    throw new QMFExportException(QMFExportException.colWidthOutRange, m_qrsmd.getColumnName(iCol), String.valueOf(Short.MAX_VALUE));
                }
                break;
            default:
            break;
        }
    }

    // return length of each column in IXF file
    // not in result set !!
    public int getColIXFWidth(int iCol) {
        // The width excludes the null indicator, which getDataLength adds; unlisted types return
        // 0.
        int iColIXFWidth = 0;

        switch ( m_qrsmd.getInternalType( iCol ).value() ) {
            case 1:
                if (m_bLobsInFiles) {
                    // A fixed 268 bytes holds the file reference, whatever the LOB size.
                    iColIXFWidth = 268;
                } else {
                    // Inline width is the size plus the 4-byte length prefix, capped at 0x7FFD + 4
                    // = 32769.
                    iColIXFWidth = m_qrsmd.getColumnSize(iCol) + 4;
                    if (iColIXFWidth > m_iMaxLobInlineLength + 4) {
                        iColIXFWidth = m_iMaxLobInlineLength + 4;
                    }
                }
            break;
            case 2:
            case 22:
                if (m_bLobsInFiles) {
                    iColIXFWidth = 268;
                } else {
                    iColIXFWidth = m_qrsmd.getColumnSize(iCol) + 4;
                    if (iColIXFWidth > m_iMaxLobInlineLength + 4) {
		                iColIXFWidth = m_iMaxLobInlineLength + 4;
					}
                }
            break;
            case 3:
            case 17:
                iColIXFWidth = m_qrsmd.getColumnSize(iCol);
            break;
            case 4:
                iColIXFWidth  = 10;
            break;
            case 5:
                // Example: precision 7 gives (7 + 2) / 2 = 4 bytes, and precision 8 gives 5.
                iColIXFWidth  = (m_qrsmd.getPrecision( iCol ) + 2) / 2;
            break;
			case 6:
                iColIXFWidth  = 8;
            break;
			case 7:
                iColIXFWidth  = 4;
            break;
            case 8:
            case 12:
            case 18:
            case 19:
                // Varying types add a 2-byte length prefix to the declared size.
                iColIXFWidth = m_qrsmd.getColumnSize(iCol) + 2;
            break;
            case 9:
                iColIXFWidth  = 2;
            break;
            case 10:
                iColIXFWidth  = 8;
            break;
            case 11:
				iColIXFWidth = 26;
            break;
            case 13:
	            iColIXFWidth = m_qrsmd.getColumnSize(iCol);
	        break;
            case 14:
            case 23:
                iColIXFWidth = m_qrsmd.getColumnSize( iCol ) + 2;
            break;
			case 15:
                iColIXFWidth  = 8;
            break;
			case 16:
                iColIXFWidth  = 8;
            break;
	        case 21:
                iColIXFWidth = m_qrsmd.getColumnSize(iCol) + 2;
	        break;
            default:
            break;
        }
        return iColIXFWidth;
    }


    /**
     * Total space of columns iStart to iEnding inclusive, null indicators included; the result is
     * 0 when iStart is greater than iEnding.
     */
    public int getDataLength(int iStart, int iEnding) {
        int iLen = 0;
        for(int i = iStart; i <= iEnding; i++)
            iLen += getDataLength(i);

        return iLen;
    }
    /**
     * The IXF width plus 2 for a columnNullable column's indicator. Example: a nullable case 7
     * column takes 4 + 2 = 6.
     */
    public int getDataLength(int iCol){
        int iColLen = getColIXFWidth(iCol);
        iColLen += m_qrsmd.isNullable(iCol) == QMFResultSetMetaData.columnNullable?2:0;
        return iColLen;

    }

}
