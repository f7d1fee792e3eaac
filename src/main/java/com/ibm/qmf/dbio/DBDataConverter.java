package com.ibm.qmf.dbio;

import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * DBDataConverter is abstract class which manages 
 * serialization and deserialization of different databases data in dependence
 * on server encoding.
 */

public abstract class DBDataConverter
{

	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The system default instance of 
	 * DataConverter
	 **/
	private static DBDataConverter m_SystemDefaultInstance = null;
	
	/**
	 * The encoding information for the database
	 */
	protected NLSEncodingData m_DBEncodingData = null;
	
	/**
	 * The Java name of encoding for the database 
	 */
	protected String m_strDBEncoding = ""; //$NON-NLS-1$

	/**
	 * Number of bytes last read from server 
	 */
	protected int m_iReadBytesCount;
	
	protected DBDataConverter()
	{
	}

	/**
	 * The factory method for obtaining instance of DBDataConverter.
	 * The system default instance is returned regardless of
	 * the given encoding name.
	 * 
	 * @param zDBEncoding the name of the Java encoding
	 * @return  the system default <code>DBDataConverter</code> object
	 **/ 
	public static DBDataConverter getInstance(String zDBEncoding)
	{
		// The encoding argument is ignored, and every call returns the same shared instance.
		return getSystemDefaultInstance();
	}

	/** 
	 * Maps properly data for server encoding from String to byte array and assigns
	 * it to statement
	 */
	public void setStringToStatement(PreparedStatement statement, int idx, String str, int sqlType) throws SQLException
	{
		try
		{
			// If the encoding is not supported, the exception is swallowed and the parameter is
			// left unset.
			statement.setBytes(idx, StringUtils.getBytes(str, m_strDBEncoding, 0, false));
		}
		catch (UnsupportedEncodingException e)
		{
		}
	}

	/**
	 * Maps properly data for server encoding from String to byte array and assigns
	 * it to statement
	 */
	public void setStringToStatement(SQPreparedStatement statement, int idx, String str, int sqlType) throws SQLException
	{
		try
		{
			// Same swallowed exception as in the PreparedStatement overload, here for the SQ
			// statement type.
			statement.setBytes(idx, StringUtils.getBytes(str, m_strDBEncoding, 0, false));
		}
		catch (UnsupportedEncodingException e)
		{
		}
	}

	/**
	 * String data value extraction from the result set.
	 * If the driver does some charset conversions in <code>ResultSet.getString()</code>
	 * implementation, these conversions should be avoided. To do this we use 
	 * <code>ResultSet.getBytes()</code>, then <code>convertToLocal()</code> and then 
	 * create string. 
	 * @param  resSet  the result set from which value will be retrieved
	 * @param  nCol    th number of the column between 1 and ResultSet.getMetaData().getColumnCount()
	 * @return         string data value
	 */
	public abstract String getStringFromDatabase (ResultSet resSet, int nCol) throws SQLException;

	/**
	 * String data value extraction from the result set. If the driver does some
	 * charset conversions in ResultSet.getString() implementation, these
	 * conversions should be avoided. To do this we use
	 * ResultSet.getBytes(), then convertToLocal() and then create string.
	 * 
	 * @param resSet
	 *            the result set from which value will be retrieved
	 * @param zColumnName
	 *            the name of the column
	 * @return String data value
	 */
	public abstract String getStringFromDatabase(ResultSet resSet, String zColumnName) throws SQLException;

	/**
	 * Returns number of data bytes read in the last operation. 
	 * @return number of data bytes
	 */
	public final int getReadBytesCount()
	{
		return m_iReadBytesCount;
	}
	
	public void setDBEncoding(NLSEncodingData zDBEncodingData)
	{
		m_DBEncodingData  = zDBEncodingData;
		// The argument must not be null, because its Java encoding name is read at once.
		m_strDBEncoding = m_DBEncodingData.getJavaEncodingName();
	}
	
	/**
	 * Default (system) instance of parse control. Its encoding must be employed
	 * when there are no information on the JDBC server side encoding is available
	 * or encoding is not valid
	 * 
	 * @return the default (system) instance of parse control
	 */
	static synchronized DBDataConverter getSystemDefaultInstance()
	{
		// The method is synchronized, so concurrent first calls create only one instance.
		if (m_SystemDefaultInstance == null)
			m_SystemDefaultInstance = new SystemDefaultDBDataConverter();
		return m_SystemDefaultInstance;
	}
}
