/*
 * Carries one long between callers and JDBC. setValue(long) stores the value that the
 * PreparedStatement and SQLStorage setters later bind. The indexed getValue overloads replace it
 * with a value read from a callable statement out parameter, a result set or a QMFResultSet.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBExchangeLong implements DBDataExchange
{
	private long m_lValue;

	public long getValue()
	{
		return m_lValue;
	}
	public void setValue(long lValue)
	{
		m_lValue = lValue;
	}

	public void setValue(PreparedStatement prepStmt, int iParIdx)
		throws SQLException
	{
		prepStmt.setLong(iParIdx, m_lValue);
	}

	public void setValue(SQLStorage storageObject, int iParIdx)
		throws SQLException, QMFDbioException
	{

		storageObject.setLong(iParIdx, m_lValue);
	}

	public void getValue(CallableStatement callStmt, int iParIdx)
		throws SQLException
	{
		// Per JDBC, an SQL NULL reads as 0; only a wasNull check made right after, as in
		// DBExchangeNullable, reveals it.
		m_lValue = callStmt.getLong(iParIdx);
	}

	public void getValue(ResultSet rs, int iIdx)
		throws SQLException
	{
		m_lValue = rs.getLong(iIdx);
	}

	public void getValue(QMFResultSet qrs, int iIdx) throws QMFDbioException
	{
		m_lValue = qrs.getLong(iIdx);
	}

	public int getExchangeType()
	{
		return 8;
	}
}
