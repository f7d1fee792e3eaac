/*
 * Carries one int between callers and JDBC. setValue(int) stores the value that the
 * PreparedStatement and SQLStorage setters bind at the given index. The indexed getValue overloads
 * overwrite it from a callable statement, a result set or a QMFResultSet.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBExchangeInt implements DBDataExchange
{
	private int m_iValue;


	public int getValue()
	{
		return m_iValue;
	}
	public void setValue(int iValue)
	{
		m_iValue = iValue;
	}

	public void setValue(PreparedStatement prepStmt, int iParIdx)
		throws SQLException
	{
		prepStmt.setInt(iParIdx, m_iValue);
	}

	public void setValue(SQLStorage storageObject, int iParIdx)
		throws SQLException, QMFDbioException
	{
		storageObject.setInt(iParIdx, m_iValue);
	}

	public void getValue(CallableStatement callStmt, int iParIdx)
		throws SQLException
	{
		// JDBC yields 0 for an SQL NULL, so a wrapping DBExchangeNullable must call wasNull right
		// after this read.
		m_iValue = callStmt.getInt(iParIdx);
	}

	public void getValue(ResultSet rs, int iIdx)
		throws SQLException
	{
		m_iValue = rs.getInt(iIdx);
	}

	public void getValue(QMFResultSet qrs, int iIdx) throws QMFDbioException
	{
		m_iValue = qrs.getInt(iIdx);
	}

	public int getExchangeType()
	{
		return 7;
	}
}
