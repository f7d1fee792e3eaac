/*
 * Models one stored procedure parameter: its direction, SQL and internal type, length, precision,
 * scale, name, initializer and encoding, plus optional CLOB or BLOB input streams. saveId turns
 * the declaration into one delimited string and loadId rebuilds a parameter from such a string.
 * prepareSQLData creates the exchange helper that setResultSetData and getDBExchangeHandler use,
 * so it must run first. The LOB streams belong to the parameter: replacing one closes the previous
 * stream, and releaseAssociatedInResources closes both.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.ColumnDescriptor;
import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.LobStorage;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;
import java.sql.Types;
import java.util.StringTokenizer;

public final class StProcParam
	implements Cloneable, StProcConstants
{
	// Constants
	private static final char ID_DELIMITER = (char)1;
	/**
	 * One-character string form of the delimiter, which loadId passes to StringTokenizer as its
	 * delimiter set.
	 */
	private static final String ID_DELIMITER_STRING = ID_DELIMITER + "";
	/**
	 * loadId removes exactly one leading character from each string token, so this prefix must
	 * stay one character long.
	 */
	private static final char ID_DUMMY = ' ';

	// Variables
	private int m_iSQLType;
	private DataTypes m_InternalType;
	private String m_strInitializer;
	/**
	 * Direction code: 0 counts only as input, 2 only as output, and 1 as both, per isInParameter
	 * and isOutParameter.
	 */
	private int m_iInOutType = 1;
	private String m_strParamName;
	private int m_iPrecision = 0;
	private long m_lLength = 0;
	private int m_iScale = 0;
	private String m_strSQLTypeName;
	/**
	 * Stays null until prepareSQLData runs.
	 */
	private DBExchangeNullable m_exchangeHelper;
	private String m_strEncoding;
	private Reader m_rdrClobData;
	private InputStream m_istBlobData; 


	// Fills the parameter with a default CHAR in/out declaration
	void initByDefault(int paramIndex) {
		if (m_strParamName == null) {
			setParamName("VAR" + paramIndex);
		}
		setSQLTypeName("CHAR");
		setDataType(Types.CHAR, StProcConstants.DEFAULT_TYPE_INTERNAL_CODE);
		setInOutType(1);
	}

	String getEncoding() {
		return(m_strEncoding);
	}

	void setEncoding(String str) {
		m_strEncoding = str;
	}

	long getLength() {
		return(m_lLength);
	}

	void setLength(long len) {
		m_lLength = len;
	}

	int getPrecision() {
		return(m_iPrecision);
	}

	void setPrecision(int prec) {
		m_iPrecision = prec;
	}

	int getScale() {
		return(m_iScale);
	}

	void setScale(int scale) {
		m_iScale = scale;
	}

	/**
	 * Object.clone copies fields shallowly, so the copy shares the exchange helper and LOB streams
	 * with this object. The catch cannot trigger because the class implements Cloneable.
	 */
	public Object clone() {
		Object clone = null;
		try {
			clone = super.clone();
		}
		catch (CloneNotSupportedException exception) {
		}
		return clone;
	}

	public int getInOutType() {
		return(m_iInOutType);
	}

	void setInOutType(int iInOutType)
	{
		m_iInOutType = iInOutType;
	}

	boolean isInParameter() {
		return m_iInOutType == 0 || m_iInOutType == 1;
	}

	boolean isOutParameter() {
		//in/out type 1 is a superset of <IN> and <OUT> 
		// parameters.
		return m_iInOutType == 2 || m_iInOutType == 1;
	}


	int getSQLType()
	{
		return m_iSQLType;
	}
	
	DataTypes getInternalType()
	{
		return m_InternalType;
	}

	void setDataType(int sqlType, DataTypes internalType) 
	{
		m_iSQLType = sqlType;
		m_InternalType = internalType;
	}
	

	public String getSQLTypeName()
		// Database type name
	{
		return m_strSQLTypeName;
	}

	void setSQLTypeName(String strSQLTypeName)
	{
		m_strSQLTypeName = strSQLTypeName;
	}


	void setInitializer(String strInitializer)
	{
		m_strInitializer = strInitializer;
	}

	public String getInitializer()
	{
		return m_strInitializer;
	}
	

	// Routines
	void prepareSQLData(QMFSession session, LobStorage lobStorage)
		throws StProcParseException, QMFDbioException
	{
		m_exchangeHelper = StProcDataConvertor.getExchangeHelper( this, session, lobStorage );
	}
	
	ColumnDescriptor describeParameter(int ordinalNumber)
	{
		// Length is narrowed to int for both the size and the display size.
		return new ColumnDescriptor (
						ordinalNumber,
						"",									// database name
						"",									// owner name
						"",									// table name
						getParamName(),						// column name
						getParamName(),						// column label
						getSQLType(),
						getSQLTypeName(),
						getInternalType(), 
						(int)getLength(),					// size
						(int)getLength(),					// display size
						getPrecision(),
						getScale(),
						2,
						"",
						""
					);
	}
	
	/**
	 * Writes the helper's value into the given storage column; SQLException and QMFDbioException
	 * are discarded, so the caller gets no signal of failure.
	 */
	void setResultSetData(SQLStorage sqlStorage, int columnOrdinal)
	{
		try { 
			m_exchangeHelper.setValue( sqlStorage, columnOrdinal );
		} catch (SQLException sqle) {
		} catch (QMFDbioException e) {
		} 
	}
	
	DBExchangeNullable getDBExchangeHandler() { 
		return m_exchangeHelper;  
	}

	public String getParamName()
	{
		return m_strParamName;
	}
	void setParamName(String strParamName)
	{
		// Null becomes the empty string and other names are trimmed, so " P1 " is stored as "P1".
		if( strParamName == null)
		{
			m_strParamName = "";
		}
		else
		{
			m_strParamName = strParamName.trim();
		}
	}

	// Serialization
	public String saveId()
	{
		// Writes nine fields separated by char 1: direction, precision, scale, SQL type and
		// length, then encoding, initializer, name and type name, each behind a leading space. For
		// example, a CHAR(10) named P1 with direction 1 and no encoding yields 1,0,0,1,10," ","
		// ...".
		StringBuffer buffer = new StringBuffer( 64 );

		buffer.append(m_iInOutType);
		buffer.append(ID_DELIMITER);
		buffer.append(m_iPrecision);
		buffer.append(ID_DELIMITER);
		buffer.append(m_iScale);
		buffer.append(ID_DELIMITER);
		buffer.append(m_iSQLType);
		buffer.append(ID_DELIMITER);
		buffer.append(m_lLength);
		buffer.append(ID_DELIMITER);

		// String fields are prefixed with a dummy character so that empty strings survive tokenizing
		buffer.append(ID_DUMMY + (m_strEncoding == null ? "" : m_strEncoding));
		buffer.append(ID_DELIMITER);
		buffer.append(ID_DUMMY + (m_strInitializer == null ? "" : m_strInitializer));
		buffer.append(ID_DELIMITER);
		buffer.append(ID_DUMMY + (m_strParamName == null ? "" : m_strParamName));
		buffer.append(ID_DELIMITER);
		buffer.append(ID_DUMMY + (m_strSQLTypeName == null ? "" : m_strSQLTypeName));
		
		return buffer.toString();
	}

	public static StProcParam loadId(String strId)
	{
		// StringTokenizer drops empty tokens, so the fields are read in the same order saveId
		// wrote them.
		StringTokenizer tokenizer = new StringTokenizer(strId, ID_DELIMITER_STRING);
		StProcParam param = new StProcParam();

	  	try
	  	{
	  		// Dummy characters ID_DUMMY are used to prevent problems with empty strings
			
			param.m_iInOutType = StringUtils.parseInt(tokenizer.nextToken(), 1);
			param.m_iPrecision = StringUtils.parseInt(tokenizer.nextToken(), 0);
			param.m_iScale = StringUtils.parseInt(tokenizer.nextToken(), 0);
			param.m_iSQLType = StringUtils.parseInt(tokenizer.nextToken(), 0);
			param.m_lLength = StringUtils.parseLong(tokenizer.nextToken(), 0);

			param.m_strEncoding = tokenizer.nextToken().substring(1);

			param.m_strInitializer = tokenizer.nextToken().substring(1);
			param.m_strParamName = tokenizer.nextToken().substring(1);
			param.m_strSQLTypeName = tokenizer.nextToken().substring(1);
		}
		catch (Exception exception)
		{
			// A short or malformed string ends reading at the failing token; fields read before it
			// keep their parsed values, the rest keep their defaults, and the partly filled
			// parameter is still returned.
			DebugTracer.errPrintStackTrace(exception);
		}

		return param;
	}

	void setClobData(Reader data) 
	{
		// Passing null only closes and drops the current reader.
		releaseClobData();
		m_rdrClobData = data; 
	}
	
	Reader getClobData()
	{
		return m_rdrClobData;
	}
	
	void setBlobData(InputStream data) 
	{
		releaseBlobData();
		m_istBlobData = data; 
	}
	
	InputStream getBlobData()
	{
		return m_istBlobData;
	}
	
	
	boolean isLOBParam()
	{
		// Checks only the JDBC type code, whatever the direction; the two methods below also
		// require direction 0 or 1.
		return( 	m_iSQLType == Types.CLOB || m_iSQLType == Types.BLOB );
	}

	boolean isClobDataNeeded() {
		return isInParameter() && getSQLType() == Types.CLOB;
	}

	boolean isBlobDataNeeded() {
		return isInParameter() && getSQLType() == Types.BLOB;
	}
	
	private void releaseClobData()
	{
		if(m_rdrClobData!=null)
		{
			try	{
				m_rdrClobData.close();
				// The field is cleared only after close succeeds; if close throws IOException, the
				// reference is kept.
				m_rdrClobData = null;
			} catch (IOException ioe) {}
		}
	}
	
	private void releaseBlobData()
	{
		if(m_istBlobData!=null)
		{
			try	{
				m_istBlobData.close();
				m_istBlobData = null;
			} catch (IOException ioe) {}
		}
	}
	
	/**
	 * Closes both LOB input streams that the parameter holds.
	 */
	void releaseAssociatedInResources()
	{
		releaseBlobData();
		releaseClobData();
	}
}
