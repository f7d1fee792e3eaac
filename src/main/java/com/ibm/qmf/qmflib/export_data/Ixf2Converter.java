package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.dbio.BlobLocator;
import com.ibm.qmf.dbio.ClobLocator;
import com.ibm.qmf.dbio.DataTypes;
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
import java.io.FilterOutputStream;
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

/**
 * This class performs IXF formatted QMF exports. Ixf2Converter converts
 * QMFResultSet to IXF files. Only IXF version 2 exports are supported
 * by this class.
 */
public class Ixf2Converter extends IxfPCConverterBase
{	
	/**
	 * IXF file name attribute which will be written to the IXF file header
	 */
	String          m_strFilename = "";
	/**
	 * Instance of QMFResultSet with fetched data
	 */
	private QMFResultSet        m_qrs = null;
	/**
	 * QMFResultSetMetaData for the current instance of QMFResultSet
	 */
	private QMFResultSetMetaData  m_qrsmd = null;
	/**
	 * Data output stream of current IXF export file
	 */
	private DataOutputStream m_dos=null;
	/**
	 * File output stream for the output file.
	 */
	private OutputStream m_fos=null;
	/**
	 * IXF version number. Two is the only choice in the current implementation.
	 */
	private int         m_iIXFVersionNo = 0;
	/**
	 * Whether exported LOBs are in external files 
	 */
    private boolean       m_bLobsInFiles = false;
	
    /**
     * Output file bundle for the export process
     */
    private ExportDataFilesBundle m_outputBundle = null;
    
    /**
     * Maximal allowed length of LOB write in the export data represented as
     * single IXF D-record
     */
    private int		m_iMaxLobInlineLength = 32765;
    /**
     * Whether the value of LOB write has been reduced during export run
	 */
    private boolean	m_bLOBReduced = false;
    /**
     * Stores references to files generated during the export procedure.
     */
    private Vector m_vctAllFiles = new Vector();

	//---------------------------------------------------------------

	/**
	 * D-record identifier (break level) of each column, indexed by column number
	 */ 
    private int[] m_iArrColBreakLevel = null;
	/**
	 * Position of each column inside its D-record, indexed by column number
	 */ 
	private int[] m_iArrColPosition = null;
	private int m_iCurrentCol = 0;	// number of current column

	private transient ByteBuffer m_bb;	 // ByteBuffer to marshall the record pieces together
   	/**
   	 * Is this converter issued warning report about truncation of the record
   	 */
   	private boolean m_bWarningIssued = false;
   
	/**
	 * Creates new Ixf2Converter with data specified by the argument.
	 * 
	 * @param qrs result set to be exported to IXF file(s)
	 * @param bundle output file bundle to save data to
	 * @param serverInfo server information
	 * @param args specified IXF attributes values
	 * @throws SQLException
	 * @throws IOException
	 * @throws QMFDbioException
	 * @throws QMFExportException
	 */
	public Ixf2Converter(QMFResultSet qrs, ExportDataFilesBundle bundle,
    		GenericServerInfo serverInfo, IxfExportParameters args) 
    throws SQLException, IOException, QMFDbioException, QMFExportException
	{ 	
		initialize(qrs, bundle, serverInfo, args);
	}

    private Ixf2Converter(QMFResultSet qrs, ExportDataFilesBundle bundle, GenericServerInfo serverInfo,
			String exportDataEncoding,
			boolean placeLobsInsideFile) 
    throws SQLException, IOException, QMFDbioException, QMFExportException
    {
    	IxfExportParameters srv_args = new IxfExportParameters();
    	srv_args.setExportDataEncoding(exportDataEncoding);
    	srv_args.setPlaceLOBsOutline(placeLobsInsideFile);
    
    	initialize(qrs, bundle, serverInfo, srv_args);	
    }
    
	/**
	 * This sets up the codecs and the primary .ixf file, then assigns every column to its
	 * D-record. Any column rejected by checkColWidth throws before data is written.
	 */
	protected void initialize(QMFResultSet qrs, ExportDataFilesBundle bundle,
    		GenericServerInfo serverInfo, IxfExportParameters args) 
    throws SQLException, IOException, QMFDbioException, QMFExportException
	{ 	
		super.initializeCodecs(qrs, args);
		String fileName = args.getTargetFileName();
		if (fileName != null && fileName.length() > 0)
			bundle.setPrimaryFileNameAttribute(fileName);
		
		bundle.setLobsPattern(args.getLobFileNamePattern());		

		// initialize the IXF Converter with the provided properties
		m_qrs = qrs;
		m_qrsmd = m_qrs.getMetaData();
		m_outputBundle = bundle;

		// The primary file is recorded both in m_vctAllFiles and in the bundle.
		File file = m_outputBundle.getExportDataFile(
				"e", "ixf", null);
		m_vctAllFiles.addElement(file);
		m_strFilename = file.getName();
		m_outputBundle.setPrimaryFile(file);
	    
		m_fos = m_outputBundle.createFileOutputStream(file);
		m_dos = new DataOutputStream(m_fos);

	    m_bb = new ByteBuffer();

		m_iIXFVersionNo = 2;	// this is the supported version for the current class
			
		m_bLobsInFiles = args.getPlaceLOBsOutline();
		
		{
			/*
			 * Prepare
			 * record identifiers and positions of columns
			 */
		    int iColsNum = m_qrsmd.getColumnCount();
		    m_iArrColBreakLevel = new int[iColsNum+1]; // index 0 is unused
		    m_iArrColPosition = new int[iColsNum+1];
		    m_iArrColBreakLevel[1] = 1; // first column has record identifier 001
		    // For column 1 the loop inside getColPositionInDRec does not run, so this is always 1.
		    // The loop below overwrites it anyway.
		    m_iArrColPosition[1] = getColPositionInDRec(1);

		    int iKey = 1;
		    int iBreakDataLen = 0;

		    // Columns are packed into D-records in order. When the running width would pass 32771
		    // bytes, a new record is started. For example, widths 20000 and 15000 give 35000 >
		    // 32771, so the second column goes to record 2 at position 1, and the running total
		    // restarts at 15000.
		    for (int iPos=1; iPos <= iColsNum; iPos++)
		    {
		    	checkColWidth(iPos); // check if current column width is supported by IXF - if not, throw exception
            
		    	// This width includes the 2-byte null indicator for nullable columns. That keeps
		    	// positions consistent with the bytes getDColumnarData actually writes.
		    	int iColIXFWidth = getDataLength(iPos);
		        
		        // start new break if the current one exceeded DRec max length
		    	int iColPos = 0;
		    	// A column's position is the byte just after all the preceding columns of the same
		    	// record.
		    	iColPos = iBreakDataLen + 1; 
		    	if ((iBreakDataLen += iColIXFWidth) > 32771)
		    	{
		    		iBreakDataLen = iColIXFWidth;
		    		iKey++;
		    		// A position of 1 marks the first column of a record. createDrecordSet relies
		    		// on this to find where each D-record begins.
		    		iColPos = 1; // first column in the breaked record
		    	}
		    	m_iArrColBreakLevel[iPos] = iKey;
		    	m_iArrColPosition[iPos] = iColPos;
		    }
		}
	}
	/**
	 * Writes the IXF representation of the result set associated with the current
	 * Ixf2Converter to the IXF file.
	 * 
	 * @throws IOException
	 * @throws SQLException
	 * @throws QMFDbioException
	 */
	public void convert() throws IOException, SQLException, QMFDbioException 
	{
		// This writes the H, T and C records, then one D-record set per row, in that order. It
		// closes the streams and the result set only after everything succeeds.
		m_bWarningIssued = false;
		createHRecord();
		createTRecord();
		createCRecords();
		// data records:
		createDRecords();

		m_dos.close();
		m_fos.close();
		// close the result set
		m_qrs.close();
    }
	/**
	   * Generates H-record (header record) of IXF file. 
	   * H-record specifies basic information about IXF file. 
	   * 
	 * @throws UnsupportedEncodingException
	 * @throws IOException
	 * @throws SQLException
	 */
	private void createHRecord() 
	throws UnsupportedEncodingException, IOException, SQLException
    {
		reservLengthPositions();	// 000000
		getH_RecBeginning();		// record type id
		getIXFVersion();
		getProductNameAndVersion();
		getCurrentDate();
		getCurrentTime();
		getNumRecordsBeforeD();
		getCCSIDS();
		getHReservedPositions();
		
		// now write bytes
		setIXFStringLength();
		m_dos.write(m_bb.getInternalBytesArray(), 0, m_bb.getLength());
    }
    /**
     * Generates T-record (table record) of IXF file
     * 
     * @throws UnsupportedEncodingException
     * @throws IOException
     */
    private void createTRecord() 
    throws UnsupportedEncodingException, IOException
    {
    	reservLengthPositions();	// 000000
       	getT_RecBeginning();		// record type id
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
		getPrimKeyName();
		getTReservedPositionsTail();

		// now write bytes
		setIXFStringLength();
		m_dos.write(m_bb.getInternalBytesArray(), 0, m_bb.getLength());
    }
    /**
     * Generates C-records (column record) of IXF file
     * 
     * @throws UnsupportedEncodingException
     * @throws IOException
     * @throws QMFDbioException
     */
    private void createCRecords() 
    throws UnsupportedEncodingException, IOException, QMFDbioException
    {
    	int iCurrentColNo = 0;
    	// One C-record is written per column, numbered from 1.
    	int iColumnsNo = m_qrs.getMetaData().getColumnCount();
        while (iCurrentColNo++ < iColumnsNo)
        {
            reservLengthPositions();	// 000000
            getC_RecBeginning();		// record type id
            getColName(iCurrentColNo);
            getColNullAvailable(iCurrentColNo);
            getColHasDefaultVal(iCurrentColNo);
            getColSelectedFlag(iCurrentColNo);
            getPosInKey(iCurrentColNo);
            getColDataClass(iCurrentColNo);
            getColDataType_Encodings_Length(iCurrentColNo);
            getColDRecordIdentifierAndColPosition(iCurrentColNo);
            getColDescription(iCurrentColNo);
            getLobColumnLength(iCurrentColNo);
            getZerosSequence();
            getColNumberOfDimentions(iCurrentColNo);
            getColSizeOfDimentions(iCurrentColNo);

            // write c-record to the disk
            setIXFStringLength();
    		m_dos.write(m_bb.getInternalBytesArray(), 0, m_bb.getLength());
        }
    }
    /**
     * Generates D-records (data records) containing data which will be written 
     * to the result file exported in IXF format. 
     * 
     * @throws IOException
     * @throws SQLException
     * @throws QMFDbioException
     */
    private void createDRecords() 
    throws IOException, SQLException, QMFDbioException
    {	 	
        while (m_qrs.next()) createDrecordSet();
    }
    
	/**
	 * Writes to the beginning of the current m_bb - 
	 * its positions 0-5 (number of bytes in following part of the record).
	 */
	private void setIXFStringLength() 
	{ 	
		setIXFStringLength(0);
	}
	/**
	 * Writes to the beginning of the current m_bb -
	 * number of bytes in following part of the record.
	 * @param iExtraLength - extra length increase - positive or negative
	 */
	private void setIXFStringLength(int iExtraLength) 
	{
		// real length is measured by got byte array (without first 6 bytes)
		int iLen = m_bb.getLength() - 6 + iExtraLength; 

		int iPos = 5;	// position in byte buffer, digits are written from the right

		while (iLen > 0)
		{
			int i = iLen % 10;
			iLen/=10;
			m_bb.setByteAt(iPos, (byte)(i + 0x30));
			iPos--;
		}
	}

	/**
	 * Every record starts by clearing m_bb and reserving the 6-byte length field. This call must
	 * come before any other part of a record.
	 */
	private void reservLengthPositions() throws UnsupportedEncodingException
	{
		m_bb.setLength(0);
		m_bb.append("000000".getBytes(ASCII_ENCODING_NAME));
	}

	private void getH_RecBeginning() throws UnsupportedEncodingException
	{
		m_bb.append("HIXF", ASCII_ENCODING_NAME);
	}

//	 12 bytes: Product Name
//	 and Version
	private void getProductNameAndVersion()
	throws UnsupportedEncodingException 
	{
		m_bb.append("DB2    02.00", ASCII_ENCODING_NAME);
	}
	private void getIXFVersion() 
	{
		m_bb.appendAsciiInteger(m_iIXFVersionNo, 4);
	}
	/**
	 * 8 bytes: Date (4 - year, 2 - month, 2 - day)
	 */
	private void getCurrentDate() 
	{
		Calendar calendar = new GregorianCalendar();
		int iYear = calendar.get(Calendar.YEAR);
		int iMonth = calendar.get(Calendar.MONTH);
		int iDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar months start at 0, so January becomes 1.
		iMonth++; // Calendar months are zero-based
		m_bb.appendAsciiInteger(iYear, 4);
		m_bb.appendAsciiInteger(iMonth, 2);
		m_bb.appendAsciiInteger(iDay, 2);    
	}
	/**
	 * 6 bytes: Time (2 - hour, 0..23; 2 - minute, 0..59; 2 - second, 0..59)
	 */
	private void getCurrentTime() 
	{
		Calendar calendar = new GregorianCalendar();
		int iHours = calendar.get(Calendar.HOUR_OF_DAY);
		int iMinutes = calendar.get(Calendar.MINUTE);
		int iSeconds = calendar.get(Calendar.SECOND);

		m_bb.appendAsciiInteger(iHours, 2);
		m_bb.appendAsciiInteger(iMinutes, 2);
		m_bb.appendAsciiInteger(iSeconds, 2);
	}
	/**
	 * 5 bytes: Number of IXF Records before D-records. 
	 * 
	 * @throws SQLException
	 */
	private void getNumRecordsBeforeD() throws SQLException 
	{
		int iNumColumnsInRec;
		iNumColumnsInRec = m_qrsmd.getColumnCount();

		// one C-record per column plus the H- and T-records
		iNumColumnsInRec+=2;
		
		m_bb.appendAsciiInteger(iNumColumnsInRec, 5);
	}
	
	private void getCCSIDS() 
	{
		m_bb.append(getSBCCSIDBytes());
	    m_bb.append(getDBCCSIDBytes());
	}
	
	private void getHReservedPositions() 
	{
		m_bb.append(BYTES_2BLANKS);
	}

	/**
	 * Generates T-record begin, which contains the record type.
	 * 
	 * @throws UnsupportedEncodingException
	 */
	private void getT_RecBeginning() throws UnsupportedEncodingException 
	{
		m_bb.append("T", ASCII_ENCODING_NAME);
	}
	
	private void getFilename() throws UnsupportedEncodingException 
	{
		// The name is encoded into 256 bytes. The 3-digit prefix holds the encoded length actually
		// used.
		byte[] fnbytes = m_sbEncoder.encodeString(m_strFilename,256);
		m_bb.appendAsciiInteger(m_sbEncoder.getRealLength(), 3);
		m_bb.append(fnbytes);			
	}

	/**
	 * Qualifier: 3 zeros for the length followed by 256 blanks.
	 * Attribute is present, but not supported.
	 */		
	private void getQualifier() 
	{
		m_bb.append(BYTES_3ZEROS);
		m_bb.append(m_sbEncoder.encodeString(StringUtils.fillSpaces(256)));
	}
	/**
	 * 12 bytes: Datasource (String). 
	 * Attribute is present, but not supported.
	 */ 
	private void getDatasource() 
	{		
		m_bb.append(m_sbEncoder.encodeString(StringUtils.fillSpaces(12)));
	}
	/**
	 * 1 byte: Data Convention IXF code.
	 */
	private void getDataConvention() 
	{ 
	   	m_bb.append(BYTES_C);
	}
	/**
	 * 1 byte: Data Format IXF code.
	 */ 
	private void getDataFormat() 
	{
	    m_bb.append(BYTES_M);    
	}
	/**
	 * 2 bytes: Machine Format IXF code for the source machine format.
	 */
	private void getMachineFormat() 
	{
	    m_bb.append(BYTES_PC);
	}
	/**
	 * 1 byte: Data Location IXF code.
	 */
	private void getDataLocation() 
	{ 
	    m_bb.append(BYTES_I); 
	}
	/**
	 * 5 bytes: C-record Count.
	 * An integer value which equals to the number of columns in the table.
	 */
	private void getCRecordCount() 
	{
		int iColsNum = m_qrsmd.getColumnCount();
	    m_bb.appendAsciiInteger(iColsNum, 5);
	}
	/**
	 * 2 bytes: Spaces.
	 */
	private void getTReservedPositions() 
	{
	    m_bb.append(BYTES_2BLANKS);
	}	
	/**
	 * 30 bytes: Data Description (String). 
	 * Attribute is present, but not supported.
	 */
	private void getDataDescription() 
	{
	    m_bb.append(m_sbEncoder.encodeString(StringUtils.fillSpaces(30)));
	}
	/**
	 * Primary Key Name: 257 zeros.
	 * Attribute is present, but not supported.
	 */
	private void getPrimKeyName() 
	{
	    m_bb.append(BYTES_257ZEROS);
	}
	/**
	 * Reserved positions: three blocks of 257 zeros.
	 */
	private void getTReservedPositionsTail() 
	{
	    m_bb.append(BYTES_257ZEROS);
	    m_bb.append(BYTES_257ZEROS);
	    m_bb.append(BYTES_257ZEROS);
	}

	private void getC_RecBeginning() throws UnsupportedEncodingException 
	{
	    m_bb.append("C", ASCII_ENCODING_NAME);
	}
	
	private void getColName(int iCol) throws UnsupportedEncodingException 
	{
	    // The name length is the number of bytes actually encoded, as for the T-record file name.
	    byte[] fnbytes = m_sbEncoder.encodeString(m_qrsmd.getColumnName(iCol), 256);
	    m_bb.appendAsciiInteger(m_sbEncoder.getRealLength(), 3);
	    m_bb.append(fnbytes);        
	}

	private void getColNullAvailable(int iCol) 
	{
	    // 1 means the column is nullable
	    m_bb.append(m_qrsmd.isNullable(iCol) == QMFResultSetMetaData.columnNullable 
                ? BYTES_Y : BYTES_N);
	}
	private void getColHasDefaultVal(int iCol) 
	{
	    m_bb.append(BYTES_Y);
	}
	private void getColSelectedFlag(int iCol) 
	{
	    m_bb.append(BYTES_N);
	}
	/**
	 * Specifies is a column a part of the primary key. Currently not used
	 * and mock ('N' character) is returned.
	 * 
	 * @param iCol
	 * @throws UnsupportedEncodingException
	 */
	private void getPosInKey(int iCol) throws UnsupportedEncodingException 
	{
	    // currently it always returns 'N' as QMF does not support this property for columns now
	    m_bb.append("N",ASCII_ENCODING_NAME);
	    // A zero byte follows the flag, so this field takes 2 bytes.
	    m_bb.append((byte)0);
	}	
	private void getColDataClass(int iCol) 
	{
	    m_bb.append(BYTES_R);
	}	
	/**
	 * Appends the C-record field which contains column data type IXF code,
	 * IXF encoding numbers and data column length. Length of the appended
	 * representation is 18 bytes.
	 * 
	 * @param iCol
	 */
	private void getColDataType_Encodings_Length(int iCol) 
	{		
		// The field always takes 18 bytes: a 3-digit type, two 5-byte CCSID fields, and a
		// 5-character length. Zeros or blanks fill any part that does not apply.
		int iColLen;
		switch(m_qrsmd.getInternalType(iCol).value())
	    {
	    	case 1: // BLOB
	    		if (m_bLobsInFiles)
	    		{	// LOB is exported to the external file
	    			m_bb.appendAsciiInteger(916, 3);
	    			m_bb.append(BYTES_00000);
	    			m_bb.append(BYTES_00000);
	    			// A file-placed LOB declares its field width minus 1.
	    			m_bb.appendAsciiInteger(getColIXFWidth(iCol) - 1, 5);
	    		}
	    		else
	    		{	// export LOB inside the main DRecord - so get inside LOB length as appropriate
	    			m_bb.appendAsciiInteger(404, 3);
	    			// append zeros instead of SBCCSID, DBCCSID
	    			m_bb.append(BYTES_00000);
	    			m_bb.append(BYTES_00000);
	    			// append column length
	    			iColLen = getColIXFWidth(iCol);
	    			// The declared length excludes the 4-byte inline length prefix and is capped
	    			// at m_iMaxLobInlineLength. m_bLOBReduced records that the cap was applied.
	    			iColLen-=4; // field for length itself
	    			// if the length exceeds the inline limit, than cut it to this value
	    			if (iColLen > m_iMaxLobInlineLength)
	    			{
	    				iColLen = m_iMaxLobInlineLength;
	    				m_bLOBReduced = true;
	    			}
	    			
	    			m_bb.appendAsciiInteger(iColLen, 5);	    			
	    		}
	    		break;
	    	case 2: // CLOB
	    	case 22:
	    		if (m_bLobsInFiles)
	    		{	// LOB is exported to the external file
	    			m_bb.appendAsciiInteger(920, 3);
	    			m_bb.append(getSBCCSIDBytes());
	    			m_bb.append(getDBCCSIDBytes());
	    			m_bb.appendAsciiInteger(getColIXFWidth(iCol) - 1, 5);
	    		}
	    		else
	    		{	// export LOB inside the main DRecord - so get inside LOB length as appropriate
	    			m_bb.appendAsciiInteger(408, 3);
	    			// append SBCSID
	    			m_bb.append(getSBCCSIDBytes());
	    			// append DBCCSID
	    			m_bb.append(getDBCCSIDBytes());
	    			// append column length
	    			iColLen = getColIXFWidth(iCol) - 4;
	    			if (iColLen > m_iMaxLobInlineLength)
	    			{
	    				iColLen = m_iMaxLobInlineLength;
	    				m_bLOBReduced = true;
	    			}
	    			
	    			m_bb.appendAsciiInteger(iColLen, 5);
	    		}
	    		break;	    	
	    	case 3:
	    		m_bb.appendAsciiInteger(452, 3);
	    		// append SBCSID as IXF_CCSID
	    		m_bb.append(getSBCCSIDBytes());
	    		// append DBCCSID
	    		m_bb.append(getDBCCSIDBytes());
	    		// append column length
	    		iColLen = getColIXFWidth(iCol);
	    		m_bb.appendAsciiInteger(iColLen, 5);
	    	    break;
	    	case 4: // DATE
	    		m_bb.appendAsciiInteger(384, 3);
    			// append SBCSID as IXF_CCSID
    			m_bb.append(getSBCCSIDBytes());
    			// append zeros instead of DBCCSID
    			m_bb.append(BYTES_00000);
    			// append blanks instead of column length
    			m_bb.append(BYTES_5BLANKS);
	    	    break;
	    	case 5: // DECIMAL
	    		m_bb.appendAsciiInteger(484, 3);
    			// append zeros instead of SBCCSID and DBCCSID
    			m_bb.append(BYTES_00000);
    			m_bb.append(BYTES_00000);
    			// append precision and scale
    			int iScale = m_qrsmd.getScale(iCol);
    			iColLen = m_qrsmd.getPrecision(iCol);
    			
    			m_bb.appendAsciiInteger(iColLen, 3);
    			m_bb.appendAsciiInteger(iScale, 2);
	    	    break;
	    	case 6:
	    	case 15:
	    		m_bb.appendAsciiInteger(480, 3);
    			// append zeros instead of SBCCSID and DBCCSID
    			m_bb.append(BYTES_00000);
    			m_bb.append(BYTES_00000);
    			// append column length
    			iColLen = 8; // for all floats
    			m_bb.appendAsciiInteger(iColLen, 5);
	    	    break;
	    	case 7: // INTEGER
	    		m_bb.appendAsciiInteger(496, 3);
    			// append zeros instead of SBCCSID and DBCCSID
    			m_bb.append(BYTES_00000);
    			m_bb.append(BYTES_00000);
    			// append blanks
    			m_bb.append(BYTES_5BLANKS);
	    	    break;
	    	case 8:
	    		m_bb.appendAsciiInteger(456, 3);
    			// append SBCSID as IXF_CCSID
    			m_bb.append(getSBCCSIDBytes());
    			// append zeros instead of DBCCSID
    			m_bb.append(BYTES_00000);
    			// append column length without the length prefix
    			iColLen = getColIXFWidth(iCol) - 2;
    			m_bb.appendAsciiInteger(iColLen, 5);
	    	    break;
	    	case 9: // SMALLINT
	    		m_bb.appendAsciiInteger(500, 3);
    			m_bb.append(BYTES_00000);
    			m_bb.append(BYTES_00000);
    			m_bb.append(BYTES_5BLANKS);
	    	    break;
	    	case 10: // TIME
	    		m_bb.appendAsciiInteger(388, 3);
    			m_bb.append(getSBCCSIDBytes());
    			m_bb.append(BYTES_00000);
    			m_bb.append(BYTES_5BLANKS);
	    	    break;
	    	case 11: // TIMESTAMP
	    		m_bb.appendAsciiInteger(392, 3);
    			m_bb.append(getSBCCSIDBytes());
    			m_bb.append(BYTES_00000);
    			m_bb.append(BYTES_5BLANKS);
	    	    break;
	    	case 12:
	    		m_bb.appendAsciiInteger(448, 3);
    			// append SBCSID as IXF_CCSID
    			m_bb.append(getSBCCSIDBytes());
    			// append zeros instead of DBCCSID
    			m_bb.append(BYTES_00000);
    			// append column length without the length prefix
    			iColLen = getColIXFWidth(iCol) - 2;
    			m_bb.appendAsciiInteger(iColLen, 5);
	    	    break;
	    	case 13:
	    		m_bb.appendAsciiInteger(452, 3);
    			m_bb.append(BYTES_00000);
    			m_bb.append(BYTES_00000);
    			iColLen = getColIXFWidth(iCol);
    			m_bb.appendAsciiInteger(iColLen, 5);
	    	    break;
	    	case 14:
	    	case 23:
	    		m_bb.appendAsciiInteger(448, 3);
    			m_bb.append(BYTES_00000);
    			m_bb.append(BYTES_00000);
    			iColLen = getColIXFWidth(iCol) - 2;
    			m_bb.appendAsciiInteger(iColLen, 5);
	    	    break;
	    	case 16:
	    		m_bb.appendAsciiInteger(492, 3);
    			m_bb.append(BYTES_00000);
    			m_bb.append(BYTES_00000);
    			m_bb.append(BYTES_5BLANKS);
	    	    break;
	    	case 17:
	    		m_bb.appendAsciiInteger(468, 3);
    			m_bb.append(BYTES_00000);
    			m_bb.append(getDBCCSIDBytes());
    			// length in double-byte characters
    			iColLen = getColIXFWidth(iCol) / 2;
    			m_bb.appendAsciiInteger(iColLen, 5);
	    	    break;
	    	case 18:
	    		m_bb.appendAsciiInteger(464, 3);
    			m_bb.append(BYTES_00000);
    			m_bb.append(getDBCCSIDBytes());
    			// length in double-byte characters without the length prefix
    			iColLen = (getColIXFWidth(iCol) - 2) / 2;
    			m_bb.appendAsciiInteger(iColLen, 5);
	    	    break;
	    	case 19:
	    		m_bb.appendAsciiInteger(472, 3);
    			m_bb.append(BYTES_00000);
    			m_bb.append(getDBCCSIDBytes());
    			// length in double-byte characters without the length prefix
    			iColLen = (getColIXFWidth(iCol) - 2) / 2;
    			m_bb.appendAsciiInteger(iColLen, 5);
	    	    break;
	    	case 21:
	    		m_bb.appendAsciiInteger(456, 3);
    			m_bb.append(BYTES_00000);
    			m_bb.append(BYTES_00000);
    			iColLen = getColIXFWidth(iCol) - 2;
    			m_bb.appendAsciiInteger(iColLen, 5);
	    	    break;
	    	default:
	    		// Unlisted types fill the 18-byte field with zeros so the record layout stays
	    		// aligned.
	    		m_bb.append(BYTES_18ZEROS);
	    		break;
	    }
	    return;
	}

	private void getColDRecordIdentifierAndColPosition(int iCol) 
	{
		m_bb.appendAsciiInteger(m_iArrColBreakLevel[iCol], 3);
		m_bb.appendAsciiInteger(m_iArrColPosition[iCol], 6);	    
	}
	
	private int getColPositionInDRec(int iCol) 
	{
		int iResult = 0;
		// 1st field and first drec has position 1
		iResult = 1;
		
		// add the widths (and null indicators) of all preceding columns
		boolean bFlag = false;
		// Each preceding nullable column adds 2 bytes for its indicator, in addition to its field
		// width.
		for(int i=1; i < iCol; i++)
		{
			if (m_qrsmd.isNullable(i) == QMFResultSetMetaData.columnNullable)
				bFlag = true;

			if (bFlag == true)
			{
				bFlag = false;
				iResult+=2;
			}

			int iColLen = getColIXFWidth(i);
			iResult+=iColLen;	 // skipping real data field		
		}
		return iResult;
	} 
	
	/**
	 * Generating of column description in the metadata
	 * @param iCol
	 */
	private void getColDescription(int iCol) 
	{
	    m_bb.append(m_sbEncoder.encodeString(StringUtils.fillSpaces(30)));
	}
	/**
	 * 20 digits: 
	 * Length of column's LOB. The column's length if the column is a LOB,
	 * otherwise zero.
	 * @param iCol	
	 */
	private void getLobColumnLength(int iCol) throws UnsupportedEncodingException
	{
	    // length is filled with zeros if it is not LOB column
	    int iLength = 0;

	    // if it is Lobs column - calculate its length:
	    if ((m_qrsmd.getInternalType(iCol) == DataTypes.BLOB) || 
	        (m_qrsmd.getInternalType(iCol) == DataTypes.CLOB))
    	{	
	        iLength = getColIXFWidth(iCol, true);
	    }
	    // Non-LOB columns write 20 zeros.
	    m_bb.appendAsciiInteger(iLength, 20);
	}

	private void getZerosSequence() 
	throws UnsupportedEncodingException
	{
	    m_bb.append(StringUtils.duplicateCharacter('0', 527).getBytes(ASCII_ENCODING_NAME));
	}

	private void getColNumberOfDimentions(int iCol) 
	{
	    m_bb.appendAsciiInteger(0, 2); // IXF flags that no dimension
	}

	private void getColSizeOfDimentions(int iCol) 
	{
	    // no actions, because this COL is used only for arrays
	    // but QMF doesn't support them
	}

	private void getD_RecBeginning() 
	throws UnsupportedEncodingException
	{
		m_bb.append("D",ASCII_ENCODING_NAME);		
	}

	private void getDRecordIdentifier(int iID) 
	{
		m_bb.appendAsciiInteger(iID, 3);
	}

	private void getDReservedPositions() 
	{
		m_bb.append(BYTES_4BLANKS);
	}
	
	/**
	 * Instruct converter class to convert fetched data to 
	 * the IXF columnar format. 
	 * 
	 * @param firstCol the first column to be considered as a part of DRecord
	 * @param lastCol - last column to be considered as a part of DRecord
	 * @throws SQLException
	 * @throws IOException
	 * @throws QMFDbioException
	 */
	private void getDColumnarData(int firstCol, int lastCol) 
	throws SQLException, IOException, QMFDbioException
	{
		// The padding array is sized to the widest column, so any field's padding can be taken
		// from it.
		int iColCount = m_qrsmd.getColumnCount();
        // find max IXF column width - used as the size of the padding array
        int iMaxLen = 0;
        for (int iCol = 1; iCol <= iColCount; iCol++)
        {
        	int iLen = getColIXFWidth(iCol);
        	if (iMaxLen < iLen) iMaxLen = iLen;
        }
        
        // zero-filled array used for padding
        byte []barrSpacesPadding = new byte[iMaxLen];

        // write fields:
		int iFieldWidth;
		int iCol;
		for (iCol = firstCol; iCol <= lastCol; iCol++)
		{
			// calculate IXF length
			iFieldWidth = getColIXFWidth(iCol);
			// Nullable columns get a 2-byte indicator. A null value is followed by zero bytes for
			// the full field width, so the next column stays at its declared position.
			if (m_qrsmd.isNullable(iCol) == QMFResultSetMetaData.columnNullable) 
	        {
	        	if (m_qrs.isNullColValue(iCol)) 
	        	{
	        		m_bb.append(getNullSign());
                	m_bb.append(barrSpacesPadding, 0, iFieldWidth);
                	continue;
	        	}
	        	else
	        		m_bb.append(getNotNullSign());
	        }
			// is value not null then place it in appropriate format
			if (!m_qrs.isNullColValue(iCol))
	        {			
			switch(m_qrsmd.getInternalType(iCol).value())
	        {
	            case 1: // BLOB
	            	if (m_bLobsInFiles == true)
	            	{
	            		// create new exported object file
	            		byte[] encoded_fname_clob;
	            		// The LOB file is named from the current row and iCol+1.
	            		File fleLOB = m_outputBundle.getLOBFile(m_qrs.getRow(), iCol+1);
	            		OutputStream fstrmLOB = null;
	            		FilterOutputStream fltrstrmLOB = null;
	            		//------ get data
	            		BlobLocator blob = m_qrs.getBlob(iCol);
	            		InputStream bin = null;
	            		BufferedInputStream bfis = null; 
	            		try
	            		{
	            			bin = blob.getBinaryStream();
		            		bfis = new BufferedInputStream(bin);
		            		fstrmLOB = new BufferedOutputStream(m_outputBundle.createFileOutputStream(fleLOB));
		            		fltrstrmLOB = new DataOutputStream(fstrmLOB);
		            		
		            		FileUtils.copy(bfis, fltrstrmLOB, false);
	            		}
	            		finally
	            		{
	            			FileUtils.closeStreamNoEx(bfis);
	            			// fltrstrmLOB should be closed because it flush buffered data and without it File obj size will return 0.
	            			fltrstrmLOB.close();
	            			if (fstrmLOB != null)
		            			fstrmLOB.close();
	            		}
	            		
	            		// add file name and its delimiter
	            		int iFileLength = (int)fleLOB.length();
	            		m_vctAllFiles.addElement(fleLOB);
	            		String sFileName = fleLOB.getName();
	            		// field layout: name length, file length, constant 2, file name
	            		encoded_fname_clob = m_sbEncoder.encodeString(sFileName);
	            		// iAllLengths grows by the size of each integer appended, so it ends up as
	            		// the total bytes written for this field.
	            		int iFieldLenExcludingReservedAndLengthStored = encoded_fname_clob.length;
	            		byte[] arrTmp2;
	            		int iAllLengths = iFieldLenExcludingReservedAndLengthStored;
	    		    	
	            		arrTmp2 = TypeConverter.convertInteger(iAllLengths);
	            		iAllLengths+=arrTmp2.length;
  		    			m_bb.append(arrTmp2); // length of the file name
  		    			
  		    			// second parameter: length of the LOB file
	            		arrTmp2 = TypeConverter.convertInteger(iFileLength);
	            		iAllLengths+=arrTmp2.length;
	    		    	m_bb.append(arrTmp2);
	    		    	
	    		    	// third parameter: constant 2
	    		    	arrTmp2 = TypeConverter.convertInteger(2);
	    		    	iAllLengths+=arrTmp2.length;
	    		        m_bb.append(arrTmp2);
	            		
	            		// fourth: file name
	            		m_bb.append(encoded_fname_clob);
	            		
	            		if (iAllLengths < iFieldWidth)
	            			m_bb.append(barrSpacesPadding, 0, iFieldWidth - iAllLengths);
	            	}
	            	else
	            	{
	            		// export LOB data inside the D-record
	            		BlobLocator blob2 = m_qrs.getBlob(iCol);
	            		InputStream bin2 = null;
	            		BufferedInputStream bfis2 = null;
	            		ByteArrayOutputStream boas;
	            		try
	            		{
	            			bin2 = blob2.getBinaryStream();
		            		bfis2 = new BufferedInputStream(bin2);
		            		boas = new ByteArrayOutputStream(100);

		            		FileUtils.copy(bfis2, boas, false);	
		            		boas.flush();
	            		}
	            		finally
	            		{
	            			FileUtils.closeStreamNoEx(bfis2);
	            		}
	            		// An inline BLOB is written as a 4-byte length followed by the bytes, then
	            		// padded to the field width.
	            		byte[] res3 = boas.toByteArray();
	            		
	            		int iStrLen3 = res3.length < iFieldWidth - 4 ? res3.length : iFieldWidth - 4;
	            		byte[] barrLength = TypeConverter.convertInteger(iStrLen3);
	            		
	            		m_bb.append(barrLength); // length
	    		        m_bb.append(res3, 0, iStrLen3);
	    		        
	    		        int iWrittenLen = iStrLen3 + 4; // data and its four byte length
	    		        if (iWrittenLen < iFieldWidth)
	    		        	m_bb.append(barrSpacesPadding, 0, iFieldWidth - iWrittenLen);
	            	}
	            	break;
	            case 2: // CLOB
	            case 22:
	            	if (m_bLobsInFiles == true)
	            	{
	            		File fleCLOB = m_outputBundle.getLOBFile(m_qrs.getRow(), iCol+1);
	            		OutputStream fstrmCLOB = new BufferedOutputStream(m_outputBundle.createFileOutputStream(fleCLOB));
	            		OutputStreamWriter wrtrCLOB = new OutputStreamWriter(fstrmCLOB,
	            				m_sbEncoder.getEncodingName());
	            		ClobLocator clob = m_qrs.getClob(iCol);
	            		BufferedReader brdr = null;
	            		try
	            		{
	            			Reader rdr = clob.getReader();
	            			brdr = new BufferedReader(rdr);
	            			FileUtils.copy(brdr, wrtrCLOB, false);
	            		}
	            		finally
	            		{
	            			if (brdr != null)
	            			{
	            				FileUtils.closeReaderNoEx(brdr);
	            				// Closing the writer flushes any encoded characters before the
	            				// file length is read.
	            				wrtrCLOB.close();
	            			}
	            			if (fstrmCLOB != null)
	            				fstrmCLOB.close();
	            		}
	            		
	            		int iFileLength = (int)fleCLOB.length();
	            		m_vctAllFiles.addElement(fleCLOB);
	            		String sFileName = fleCLOB.getName();
	            		// field layout: name length, file length, constant 2, file name
	            		byte[] encoded_fname = m_sbEncoder.encodeString(sFileName);
	            		int iAllLengths = encoded_fname.length;
	            		byte[] arrTmp;
	            		
	            		arrTmp = TypeConverter.convertInteger(iAllLengths);
	            		iAllLengths+=arrTmp.length;
	            		m_bb.append(arrTmp);
	            		
	            		arrTmp = TypeConverter.convertInteger(iFileLength);
	            		iAllLengths+=arrTmp.length;
	            		m_bb.append(arrTmp);
	            		
	            		arrTmp = TypeConverter.convertInteger(2);
	            		iAllLengths+=arrTmp.length;
	            		m_bb.append(arrTmp);
	            		
	            		m_bb.append(encoded_fname);
	            		
	            		if (iAllLengths < iFieldWidth)
	            			m_bb.append(barrSpacesPadding, 0, iFieldWidth - iAllLengths);
	            	}
	            	else
	            	{
	            		// export LOB data inside the D-record
	            		ClobLocator clob2 = m_qrs.getClob(iCol);
	            		BufferedReader brdr2 = null;
	            		StringWriter swrtr;
	            		try
	            		{
	            			Reader rdr2 = clob2.getReader();
	            			brdr2 = new BufferedReader(rdr2);
	            			swrtr = new StringWriter(100);
	            			FileUtils.copy(brdr2, swrtr, false);
	            			swrtr.flush();
	            		}
	            		finally
	            		{
	            			if (brdr2 != null)
	            				FileUtils.closeReaderNoEx(brdr2);
	            		}
	            		String sClob = swrtr.getBuffer().toString();
	            		// inline LOB data is limited to m_iMaxLobInlineLength
	            		if (iFieldWidth > m_iMaxLobInlineLength + 4)
	            			iFieldWidth = m_iMaxLobInlineLength + 4;
	            		byte[] barrClob = m_sbEncoder.encodeString(sClob, iFieldWidth - 4);
	            		// The length prefix holds the number of bytes actually encoded, not the
	            		// padded width.
	            		byte[] barrClobLen = TypeConverter.convertInteger(m_sbEncoder.getRealLength());
	            		m_bb.append(barrClobLen);
	            		m_bb.append(barrClob);
	            	}
	            	break;
	            case 3:
	            	String str2 = m_qrs.getString(iCol);
    	            byte[] barr4 = m_sbEncoder.encodeString(str2, iFieldWidth);
    	            // truncation is reported only once per export run
    	            if (m_sbEncoder.isTruncated() && !m_bWarningIssued)
			        {
			        	UnlocalizedMessage err3 = new UnlocalizedMessage(QMF.getResourceManager(), "IDS_Governor_ExportDataTruncationWarning");
			        	this.addWarning(new CoreWarning(CoreWarning.IXF_STRING_TRUNCATED, err3));
			        	m_bWarningIssued = true;
			        }
    	            m_bb.append(barr4);
		            break;
	            case 4: // DATE
	            	Date dt = m_qrs.getDate(iCol);
	            	ByteBufferHelper.append(m_bb, dt, m_sbEncoder.getEncodingName());
	                break;
	            case 5: // DECIMAL
	                int iScale = m_qrsmd.getScale(iCol);
    	            int iPrecision = m_qrsmd.getPrecision(iCol);
    	            byte[] barrDecimal = TypeConverter.convertDecimal(m_qrs.getBigDecimal(iCol), iPrecision, iScale);
    	            m_bb.append(barrDecimal);
	                break;
	            case 6:
	            	byte[] barrDbl = TypeConverter.convertDouble(m_qrs.getDouble(iCol));
	            	m_bb.append(barrDbl);
	            	break;
	            case 7: // INTEGER
	            	byte[] internal = TypeConverter.convertInteger(m_qrs.getInt(iCol));
	                m_bb.append(internal);
	                break;
	            case 8:
	            case 12:
	            	String str3 = m_qrs.getString(iCol);
	            	// add length of the field:
	            	byte barr5[] = m_sbEncoder.encodeString(str3,iFieldWidth-2);
	    		    // Here a warning is added for every truncated value.
	    		    if (m_sbEncoder.isTruncated() == true)
			        {
			        	UnlocalizedMessage err4 = new UnlocalizedMessage(QMF.getResourceManager(), "IDS_Governor_ExportDataTruncationWarning");
			        	this.addWarning(new CoreWarning(CoreWarning.IXF_STRING_TRUNCATED, err4));
			        }
	            	// The 2-byte prefix holds the encoded byte length. The encoding is limited to
	            	// the field width minus 2 bytes.
	            	byte[] barr6 = TypeConverter.convertSmallInt(m_sbEncoder.getRealLength());
	            	m_bb.append(barr6); // length as the two byte value
	            	m_bb.append(barr5);
	            	break;
	            case 9: // SMALLINT
	                byte[] barrShort = TypeConverter.convertSmallInt(m_qrs.getInt(iCol));
	                m_bb.append(barrShort);
	                break;
	            case 10: // TIME
	            	Time tm = m_qrs.getTime(iCol);
	            	ByteBufferHelper.append(m_bb, tm, m_sbEncoder.getEncodingName());
	                break;
	            case 11: // TIMESTAMP
	            	Timestamp tmst = m_qrs.getTimestamp(iCol);
	            	ByteBufferHelper.append(m_bb, tmst, m_sbEncoder.getEncodingName());
	                break;
	            case 13:
	            	byte[] barrBytes = m_qrs.getBytes(iCol);
	            	int iBytesLen = barrBytes.length;
	            	m_bb.append(barrBytes);
	            	if (iBytesLen < iFieldWidth)
	            		m_bb.append(barrSpacesPadding, 0, iFieldWidth - iBytesLen);
	            	break;
	            case 14:
	            case 21:
	            case 23:
	            	byte[] barrVarBytes = m_qrs.getBytes(iCol);
	            	int iVarBytesLen = barrVarBytes.length;
	            	byte[] barrVarBytesLen = TypeConverter.convertSmallInt(iVarBytesLen);
	            	// Each column is given the D-record number it belongs to and its 1-based start
	            	// within that record. Index 0 is never read, so column numbers can be used
	            	// directly as indexes.
	            	m_bb.append(barrVarBytesLen);
	            	m_bb.append(barrVarBytes);
	            	// The 2-byte length prefix is counted when computing the padding.
	            	int iVarWrittenLen = iVarBytesLen + 2; // data and its two byte length
	            	if (iVarWrittenLen < iFieldWidth)
	            		m_bb.append(barrSpacesPadding, 0, iFieldWidth - iVarWrittenLen);
	            	break;
	            case 15:
	                byte[] barrDouble = TypeConverter.convertDouble(m_qrs.getFloat(iCol));
    	            m_bb.append(barrDouble);
	                break;
	            case 16:
	            	byte[] barrBigInt = TypeConverter.convertBigInt(m_qrs.getBigDecimal(iCol), 8);
	            	m_bb.append(barrBigInt);
	            	break;
	            case 17:
	            	String str4 = m_qrs.getString(iCol);
	            	byte[] barr7 = m_dbEncoder.encodeDBString(str4, iFieldWidth);
	            	m_bb.append(barr7);
	            	break;
	            case 18:
	            case 19:
	            	String str6 = m_qrs.getString(iCol);
	            	// add length of the field:
	            	byte barr9[] = m_dbEncoder.encodeDBString(str6,iFieldWidth-2);
	            	// The prefix counts double-byte characters, so the byte length is halved. For
	            	// example, 10 bytes gives 5.
	            	byte[] barr10 = TypeConverter.convertSmallInt(m_dbEncoder.getRealLength() / 2);
	            	m_bb.append(barr10); // length in double bytes
	            	m_bb.append(barr9);
	            	break;
	            default:
	            	break;
	        }//case 
	    }//if not null
	  }// for rec fields
	 return;
	}
	/**
	 * Writes the D-records of the current row. A new D-record is started
	 * at every column placed at position 1 of its record.
	 * @throws IOException
	 * @throws QMFDbioException
	 */
	public void createDrecordSet() 
	throws IOException, QMFDbioException
	{	 	
	 	 int iCol = 0;
	 	 
	 	 // The number of columns is recovered from the array size, since index 0 is unused.
	 	 int iColumnsNo = m_iArrColPosition.length-1;
	 	 
	 	 int iDRecCount = 0;
	 	 
	 	 // Every column at position 1 starts a new D-record. For example, positions 1, 21, 1 give
	 	 // two records: columns 1-2 and column 3.
	 	 for(iCol = 1; iCol < m_iArrColPosition.length; iCol++)
	 	 	if (m_iArrColPosition[iCol] == 1) iDRecCount++;
	 	 
	 	 int[] iArrColBegins = new int[iDRecCount];
	 	 int iPos = 0;
	 	 
	 	 for(iCol = 1; iCol < m_iArrColPosition.length; iCol++)
	 	 	if (m_iArrColPosition[iCol] == 1) {iArrColBegins[iPos] = iCol; iPos++;}
	 	 
	 	 int iDRecLastColNo;
		 iCol = 0;
		 for(iPos=0; iPos < iArrColBegins.length; iPos++)
		 {
	 	 	// D-record as bytes array:
	 	 	m_bb.setLength(0);
	 	 	// Each record reuses the same buffer. It is cleared here and pre-sized to the maximum
	 	 	// record size.
	 	 	m_bb.increaseCapacity(32771);
	 	 	
		 	iCol = iArrColBegins[iPos];
		 	
		 	// the last column of this D-record precedes the first column of the next one
	 	 	iDRecLastColNo = iPos+1 < iArrColBegins.length ? iArrColBegins[iPos+1]-1 : iColumnsNo;
	 	 	
	 	 	reservLengthPositions();	// 000000
	 	 	getD_RecBeginning();		// record type id
	 	 	getDRecordIdentifier(iPos+1); // number of break starting from 1
	 	 	getDReservedPositions();
	 	 	
	 	 	// record length is calculated from the declared column widths
	 	 	setIXFStringLength(getDataLength(iCol, iDRecLastColNo));
	 	 	
		 	// If an SQLException occurs, it is passed on as an IOException and the record is not
		 	// written.
		 	try
		 	{
		 		getDColumnarData(iCol, iDRecLastColNo);
		 	}
		 	catch(SQLException e)
		 	{
		 		IOException ioe = new IOException(e.getMessage());
		 		ioe.initCause(e);
		 		throw ioe;
		 	}

		    // write it to output stream:
            if (m_bb.getLength() > 0)
            	m_dos.write(m_bb.getInternalBytesArray(), 0, m_bb.getLength());
		 }
	}
	
	/**
	 *  Checks if estimated length of generated column data can be represented as 
	 *  IXF field. Throws QMFExportException if column width overloads limits of
	 *  corresponded IXF field.
	 * @param iCol
	 * @throws QMFExportException
	 */
	public void checkColWidth(int iCol) 
	throws QMFExportException
	{
	  	switch(m_qrsmd.getInternalType(iCol).value())
        {
        	// Inline LOBs are limited to 32767 bytes. LOBs placed in files have no limit checked
        	// here.
        	case 1:
        		// limit for inline BLOB IXF field is 2**15 - 1 bytes
		       	if (!m_bLobsInFiles && m_qrsmd.getColumnSize(iCol)>32767)
		       		throw new QMFExportException(QMFExportException.colWidthOutRange, 
		       				m_qrsmd.getColumnName(iCol), "32767");
		       	break;
        	case 2:
        	case 22:
        		// limit for inline CLOB IXF fields is 2**15 - 1 bytes
        		if (!m_bLobsInFiles && m_qrsmd.getColumnSize(iCol)>32767)
        			throw new QMFExportException(QMFExportException.colWidthOutRange, 
        					m_qrsmd.getColumnName(iCol), "32767");
        		break;
        	case 3:
       			if (m_qrsmd.getColumnSize(iCol)>254)
       				throw new QMFExportException(QMFExportException.colWidthOutRange, 
       						m_qrsmd.getColumnName(iCol), "254");
        		break;
        	case 5:
        		// Check for precision overflow  
        		int iPrecision = m_qrsmd.getPrecision(iCol);
        			// The precision must be between 1 and 31.
        			if (iPrecision > 31 || iPrecision < 1)
        				throw new QMFExportException(QMFExportException.colPrecisionOutRange, 
            					m_qrsmd.getColumnName(iCol), "1", "31");
        		break;
        	case 8:
        		if (m_qrsmd.getColumnSize(iCol)>32767) 
        			throw new QMFExportException(QMFExportException.colWidthOutRange, 
        				m_qrsmd.getColumnName(iCol), "32767");
        		break;
        	case 13: 
        	case 14: 
        	case 23: 
        		if (m_qrsmd.getColumnSize(iCol)>254)
        			throw new QMFExportException(QMFExportException.colWidthOutRange,
	        			m_qrsmd.getColumnName(iCol), "254"); 			
        		break;
        	// The size is checked in bytes but reported in double-byte characters: 254 bytes is
        	// 127.
        	case 17:
        		// limit is given in double-byte characters
        		if (m_qrsmd.getColumnSize(iCol)>254)
        			throw new QMFExportException(QMFExportException.colWidthOutRange,
        				m_qrsmd.getColumnName(iCol), "127");
        		break;
        	case 18:
        		if (m_qrsmd.getColumnSize(iCol)>254)
        			throw new QMFExportException(QMFExportException.colWidthOutRange,
        				m_qrsmd.getColumnName(iCol), "127");
        		break;
        	case 19:
       			// A size of 32766 bytes is reported as 16383 double-byte characters.
       			if (m_qrsmd.getColumnSize(iCol)>32766)
       				throw new QMFExportException(QMFExportException.colWidthOutRange, 
       					m_qrsmd.getColumnName(iCol), "16383");
       			break; 			
        	case 21:
       			if (m_qrsmd.getColumnSize(iCol)>32767)
       				throw new QMFExportException(QMFExportException.colWidthOutRange, 
       					m_qrsmd.getColumnName(iCol), "32767");
       			break;
        	default:
        		break;
        }
	  }
	  
	  public int getColIXFWidth(int iCol) {
		    return getColIXFWidth(iCol, false);
		  }
	  /** 
	   * Returns data length for column number iCol according to specifical of IXF format.
	   * 
	   * For LOBs the flag selects whether the actual column size is returned
	   * instead of the width of the IXF field.
	   */
	  public int getColIXFWidth(int iCol, boolean bInCaseOfLOBsNotEntireField) {
	    int iColIXFWidth = 0;
	    switch(m_qrsmd.getInternalType(iCol).value())
	    {
	      case 1: 
	      case 2:
	      case 22:
	    	// if file is used then set pre-calculated length:
	      	if (m_bLobsInFiles)
	      		iColIXFWidth = 268;	      		
	      	else
	      	{	// inline store of field
	      		// An inline LOB takes its size plus a 4-byte length. It is capped at
	      		// m_iMaxLobInlineLength + 4 = 32769 bytes. For example, a size of 100 gives 104.
	      		iColIXFWidth = m_qrsmd.getColumnSize(iCol)+ 4;
      	    
	      		if (iColIXFWidth > (m_iMaxLobInlineLength + 4))
	      			iColIXFWidth = m_iMaxLobInlineLength + 4;
	      	}
	      	// in some calculations we need "real" width without aditional LOB data:	      		      	
	      	if (bInCaseOfLOBsNotEntireField)
	      		iColIXFWidth = m_qrsmd.getColumnSize(iCol);
	      	break;
	      case 3:
	      case 17: 
	      	iColIXFWidth = m_qrsmd.getColumnSize(iCol);
	      	break;
	      case 4: 
	        iColIXFWidth = 10;
	        break;     
	      case 5: 
	            // Packed decimal uses two digits per byte plus a sign half-byte. For example,
	            // precision 7 gives (7+2)/2 = 4 bytes, and precision 31 gives 16 bytes.
	            iColIXFWidth = (m_qrsmd.getPrecision(iCol) + 2)/2;
	        break;
	      case 6: 
	        iColIXFWidth = 8; 
	        break;
	      case 7:  
	        iColIXFWidth = 4; 
	        break;
	      case 8:
	      case 12:
	      case 18:
	      case 19:
	    	// Varying-length types add a 2-byte length prefix to the column size.
	    	iColIXFWidth = m_qrsmd.getColumnSize(iCol) + 2;
	        break;
	      case 9:   
	        iColIXFWidth = 2; 
	        break;   
	      case 10: 
	        iColIXFWidth = 8;
	        break;     
	      case 11: 
	        iColIXFWidth = 26;
	        break;     
	      case 13: 
	    	  iColIXFWidth = m_qrsmd.getColumnSize(iCol);
	    	  break;
	      case 14: 
	      case 23: 
	    	  iColIXFWidth = m_qrsmd.getColumnSize(iCol) + 2;
	    	  break;
	      case 15: 
	        iColIXFWidth = 8; 
	        break;
	      case 16: 
	    	  iColIXFWidth = 8;
	    	  break;
	      case 21: 
	    	  iColIXFWidth = m_qrsmd.getColumnSize(iCol) + 2;
	    	  break;
	      default:
	    	  break;
	    }
	    return iColIXFWidth;
	  }
	  
	public int getDataLength(int iFromCol, int iLastCol) 
	{
		int iResult = 0;
		
		for (int i=iFromCol; i <= iLastCol; i++)
			iResult+=getDataLength(i);
		
		return iResult;
	}
	public int getDataLength(int iColIndex) 
	{
		// if field is nullable - add bytes for 'notNull' indicator
		if (m_qrsmd.isNullable(iColIndex) == QMFResultSetMetaData.columnNullable)
			return getColIXFWidth(iColIndex) + 2;
		else
			return getColIXFWidth(iColIndex);	  
	}
	
  }//Ixf2Converter
