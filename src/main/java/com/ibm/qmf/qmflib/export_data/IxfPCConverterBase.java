/*
 * Holds the state shared by converters that write result-set data as PC IXF output.
 * initializeCodecs reads the export parameters and the result-set metadata, then picks the
 * single-byte and double-byte code pages. It builds the matching string encoders and stores both
 * code page numbers as five-digit ASCII byte arrays for subclasses. A static block encodes fixed
 * field values once, in the default HTTP encoding. Warnings gathered during conversion sit in a
 * capped, synchronized list behind the WarningsHolder methods. initializeCodecs must run before
 * the encoders or CCSID bytes are used, since until then they are null.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.CoreWarning;
import com.ibm.qmf.qmflib.WarningsHolder;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.ccsid_manager.CCSData;
import com.ibm.qmf.util.ccsid_manager.CodecEngineException;
import com.ibm.qmf.util.ccsid_manager.CodecFactory;
import com.ibm.qmf.util.ccsid_manager.CodecFactoryBase;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

public class IxfPCConverterBase implements WarningsHolder
{
	private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Numeric type codes available to subclasses; each LOB kind has a plain code plus two
	 * file-based codes, one in each IXF1/IXF2 group.
	 */
	protected static final int
		BLOB = 404, CLOB = 408, DBCLOB = 412, CHAR = 452, DATE = 384, DECIMAL = 484, FLOATING_POINT = 480,
		GRAPHIC = 468, INTEGER = 496, LONGVARCHAR = 456, LONGVARGRAPHIC = 472,
		SMALLINT = 500, TIME = 388, TIMESTAMP = 392, VARCHAR = 448, VARGRAPHIC = 464, BIGINT = 492,
		BLOB_FILE_IXF1 = 804, CLOB_FILE_IXF1 = 808, DBCLOB_FILE_IXF1 = 812,
		BLOB_FILE_IXF2 = 916, CLOB_FILE_IXF2 = 920, DBCLOB_FILE_IXF2 = 924;

	public final static int MAX_D_RECORD_DATA_SUBSTRING = 32771;

	/**
	 * Filled by addWarning and capped at 1000 entries; every access goes through this object's
	 * monitor via the synchronized methods.
	 */
	private final List m_lstWarnings = new LinkedList();

	/**
	 * Set by initializeCodecs and zero or null before it runs; a zero code page makes
	 * initializeCodecs reject character (SBCP) or graphic (DBCP) columns.
	 */
	protected int m_iSBCP = 0;
	protected SBStringEncoder m_sbEncoder = null;
	protected int m_iDBCP = 0;
	protected DBStringEncoder m_dbEncoder = null;
	protected boolean m_bSaveGraphicsAsUnicode = false;

	// the default http ascii encoding name
	protected static final String ASCII_ENCODING_NAME = NLSManager.getDefaultHttpEncoding().getJavaEncodingName();

	//  data elements as byte arrays
	protected static byte []
		BYTES_PC, BYTES_I, BYTES_M, BYTES_C, BYTES_N, BYTES_Y, BYTES_R,
		BYTES_2BLANKS, BYTES_5BLANKS, BYTES_4BLANKS,
		BYTES_257ZEROS, BYTES_00000, BYTES_18ZEROS, BYTES_3ZEROS;

	// null and not null signs that are written out before actual value
	private static final byte[] btArrNullSign = {(byte) 0xFF, (byte) 0xFF};
	private static final byte[] btArrNotNullSign = {(byte) 0x00, (byte) 0x00};

	/**
	 * Overridable so a subclass can supply other markers; the default arrays are shared statics,
	 * so callers must not modify the returned bytes.
	 */
	protected byte[] getNullSign()
	{
		return btArrNullSign;
	}

	protected byte[] getNotNullSign()
	{
		return btArrNotNullSign;
	}

	// the source's SBCCSID  byte array
	private byte[] m_arrbtSBCCSID;

	// the source's DBCCSID  byte array
	private byte[] m_arrbtDBCCSID;

        /**
         * Five-digit zero-padded ASCII text of m_iSBCP built in initializeCodecs; null until that
         * method has run.
         */
        protected final byte[] getSBCCSIDBytes()
	{
		return m_arrbtSBCCSID;
	}

        /**
         * Same form for m_iDBCP, e.g. 1200 yields the bytes of "01200".
         */
        protected final byte[] getDBCCSIDBytes()
	{
		return m_arrbtDBCCSID;
	}

	/**
	 * Encodes the fixed field values once per class load; an UnsupportedEncodingException stops
	 * the block and leaves the arrays not yet assigned null.
	 */
	static 
        {
                try
                {
                        BYTES_C	= "C"	.getBytes(ASCII_ENCODING_NAME);
                        BYTES_M = "M"	.getBytes(ASCII_ENCODING_NAME);
                        BYTES_PC = "PC   ".getBytes(ASCII_ENCODING_NAME);
                        BYTES_I = "I"	.getBytes(ASCII_ENCODING_NAME);
                        BYTES_N = "N"	.getBytes(ASCII_ENCODING_NAME);
                        BYTES_Y = "Y"	.getBytes(ASCII_ENCODING_NAME);
                        BYTES_R = "R"	.getBytes(ASCII_ENCODING_NAME);

                        BYTES_2BLANKS = StringUtils
                                        .duplicateCharacter((char) 0x20,
                                                        2)
                                        .getBytes(ASCII_ENCODING_NAME);
                        BYTES_5BLANKS = StringUtils
                                        .duplicateCharacter((char) 0x20,
                                                        5)
                                        .getBytes(ASCII_ENCODING_NAME);
                        BYTES_4BLANKS = StringUtils
                                        .duplicateCharacter((char) 0x20,
                                                        4)
                                        .getBytes(ASCII_ENCODING_NAME);

                        BYTES_00000 = "00000"
                                        .getBytes(ASCII_ENCODING_NAME);
                        BYTES_18ZEROS = "000000000000000000"
                                        .getBytes(ASCII_ENCODING_NAME);
                        BYTES_3ZEROS = "000"
                                        .getBytes(ASCII_ENCODING_NAME);
                        // Holds 257 NUL characters (0x00), unlike BYTES_00000 and the other runs
                        // of the digit zero.
                        BYTES_257ZEROS = StringUtils
                                        .duplicateCharacter((char) 0x00,
                                                        257)
                                        .getBytes(ASCII_ENCODING_NAME);
                } catch (UnsupportedEncodingException ignore)
                {}
	}

	protected IxfPCConverterBase()
	{}

	/**
	 * Must run before any encoding: it chooses both code pages, builds m_sbEncoder and
	 * m_dbEncoder, fills the CCSID byte arrays, and finally checks that every column's type has
	 * the code page it needs.
	 */
	protected void initializeCodecs(QMFResultSet rs, IxfExportParameters params) 
	throws SQLException, IOException, QMFDbioException, QMFExportException
	{
		CCSData ccsdataSB = null;
		CCSData ccsdataDB = null;
		CCSData ccsdataIxfCreationEncoding = null;
		QMFResultSetMetaData rsmd = null;

		// save graphics as unicode
		m_bSaveGraphicsAsUnicode = params.getSaveGraphicsAsUnicode();

		// source ixf codeset
		String strIxfEncoding = params.getExportDataEncoding();

		int sbccsid;

		CodecFactoryBase codecFactory = CodecFactory.getActiveInstance();

		try
		{
			// An export encoding unknown to the codec factory ends the export with
			// unsupportedIxfCCSID, carrying the encoding name as the message token.
			ccsdataIxfCreationEncoding = codecFactory.getCCSData(strIxfEncoding);
		}
		catch ( CodecEngineException ce )
		{
			throw new QMFExportException(QMFExportException.unsupportedIxfCCSID, strIxfEncoding);
		}

		// With Unicode graphics, the single-byte page is the export encoding's whole CCSID and the
		// double-byte page is fixed at 1200. Otherwise both come from the export encoding's
		// SBCCSID and DBCCSID, and a DBCCSID of 0 later rejects graphic columns.
		if (m_bSaveGraphicsAsUnicode) {
			// save G as Unicode. Set SBCP to Export Properties codeset, and DBCP to UTF16
			sbccsid = ccsdataIxfCreationEncoding.getCCSID();

			m_iSBCP = sbccsid;
			m_iDBCP = 1200;

		} else {
			// SBCP and DBCP are taken from the export codeset
			sbccsid = ccsdataIxfCreationEncoding.getSBCCSID();

			m_iSBCP = sbccsid;
			m_iDBCP = ccsdataIxfCreationEncoding.getDBCCSID();
		}

		// the single-byte codeset is looked up, but the single-byte encoder uses the export codeset itself
		try {
			codecFactory.getCCSData(m_iSBCP);
		} catch (CodecEngineException ce) {}

		try {
			ccsdataDB = codecFactory.getCCSData(m_iDBCP);
		} catch (CodecEngineException ce) {}

		// Lookup failures above are swallowed, so a positive DBCP without codec data falls back to
		// the export encoding's own data.
		if (m_iDBCP > 0 && ccsdataDB == null) {
			ccsdataDB = ccsdataIxfCreationEncoding;
		}		

		ccsdataSB = ccsdataIxfCreationEncoding;
		if (ccsdataSB == null) {
			try
			{
				ccsdataSB = codecFactory.getCCSData(NLSManager.getDefaultHttpEncoding().getName()); 
			} catch (CodecEngineException ce) {}
		}		

		// if a DBCP is specified but its encoding is not supported, the export codeset is used instead;
		// without any DBCP data UTF16 is used

		if (m_iDBCP > 0 && !isEncodingSupported( ccsdataDB )) {
			ccsdataDB = ccsdataIxfCreationEncoding;
		}		

		// Reached only when m_iDBCP is not positive and no data was found. The DB encoder is then
		// built from code page 1200, while m_iDBCP keeps its value.
		if (ccsdataDB == null) {
			try
			{
				ccsdataDB = codecFactory.getCCSData(1200);
			}  catch ( CodecEngineException ce ){} // have no reason to occur
		}

		// The single-byte encoder pads with a space, and the DB encoder reuses that same encoded
		// pad byte, so both kinds of field fill unused width alike.
		m_sbEncoder = SBStringEncoder.getInstance(ccsdataSB);
		m_sbEncoder.setPaddingChar((char)0x20);

		m_dbEncoder = DBStringEncoder.getInstance(ccsdataDB);
		m_dbEncoder.setPaddingByte(m_sbEncoder.getPaddingByte());

		// initialization of the byte arrays
		//............................................................
		String strSB = String.valueOf(m_iSBCP);
        	// Zero-pads on the left to five digits, e.g. 1200 becomes "01200", so the byte arrays
        	// hold five digits for any code page below 100000.
        	strSB = StringUtils.alignStringToRight(strSB, '0', 5);		

		String strDB = String.valueOf(m_iDBCP);
        	strDB = StringUtils.alignStringToRight(strDB, '0', 5);		

		m_arrbtSBCCSID = strSB.getBytes(ASCII_ENCODING_NAME);
		m_arrbtDBCCSID = strDB.getBytes(ASCII_ENCODING_NAME);

		//............................................................

		rsmd = rs.getMetaData();
		int cCol = rsmd.getColumnCount();
		int iColType;

		// Metadata columns are 1-based. The first character-type column with no SBCP, or
		// graphic-type column with no DBCP, aborts with absentSBCP or absentDBCP.
		for (int i = 1; i <= cCol; i++) {
			iColType = rsmd.getInternalType(i).value();

			switch (iColType) {
			case 2:
			case 3:
			case 8:
			case 12:
				// character columns require a single-byte codepage
				if (m_iSBCP == 0) {
					throw new QMFExportException(QMFExportException.absentSBCP);					
				}
				break;
			case 17:
			case 18:
			case 19:
			case 22:
				// graphic columns require a double-byte codepage
				if (m_iDBCP == 0) {
					throw new QMFExportException(QMFExportException.absentDBCP);					
				}
				break;
			default:
				break;
			} // switch (iColType)
		} // for (int i = 1; i <= cCol; i++)
	}

	/**
	 * True when NLSManager reports the codec's Java encoding name as usable by the Java runtime.
	 */
	private static boolean isEncodingSupported( CCSData ccsdata  )
	{
		return NLSManager.isEncodingSupported( ccsdata.getJavaName() );
	}

	/**
	 * Every call is traced. Warnings beyond the first 1000 are dropped silently, so a result set
	 * with many bad values cannot grow the list without bound.
	 */
	public synchronized void addWarning(CoreWarning warning)
	{	 
		DebugTracer.outPrintln("Ixf warning added");
		if (m_lstWarnings.size() < 1000) m_lstWarnings.add(warning);
	}

	/**
	 * Returns the live list, not a copy; the lock covers only this call, so code iterating it
	 * while others add must synchronize on this object.
	 */
	public synchronized List getWarnings()
	{
		return m_lstWarnings;
	}

	public synchronized void clearWarnings()
	{
		m_lstWarnings.clear();
	}
}
