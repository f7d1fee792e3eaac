/*
 * Carries one String between callers and JDBC. setValue(String) stores the text that the
 * PreparedStatement and SQLStorage setters later bind. The indexed getValue overloads overwrite it
 * with text read from a callable statement, a result set or a QMFResultSet.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBExchangeString implements DBDataExchange
{
	private String m_strValue;
	private long m_lLength;
	private int m_iFieldSize;
	GenericServerInfo m_serverInfo;




	public DBExchangeString(GenericServerInfo info, long lLength)
	{
		m_serverInfo = info;
		m_lLength = lLength;
	}

	public String getValue()
	{
		return m_strValue;
	}
	public void setValue(String strValue)
	{
		m_strValue = strValue;
	}

	public void setValue(PreparedStatement prepStmt, int iParIdx)
		throws SQLException
	{
		prepStmt.setString(iParIdx, m_strValue);
	}

	public void setValue(SQLStorage storageObject, int iParIdx)
		throws SQLException, QMFDbioException
	{
		storageObject.setString(iParIdx, m_strValue);
	}

	public void getValue(CallableStatement callStmt, int iParIdx)
		throws SQLException
	{
		m_strValue = callStmt.getString(iParIdx);
	}

	public void getValue(ResultSet rs, int iIdx)
		throws SQLException
	{
		// Only the plain ResultSet read goes through the server info object. The callable
		// statement and QMFResultSet reads take the string directly from the driver or the
		// wrapper.
		m_strValue = m_serverInfo.getStringFromDatabase(rs, iIdx);
	}

	public void getValue(QMFResultSet qrs, int iIdx) throws QMFDbioException
	{
		m_strValue = qrs.getString(iIdx);
	}

	public int getExchangeType()
	{
		return 11;
	}
}
