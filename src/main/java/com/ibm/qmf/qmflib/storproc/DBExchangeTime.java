/*
 * Carries one java.sql.Time between callers and JDBC. setValue(Time) stores the value that the
 * PreparedStatement and SQLStorage setters later bind at the given index. The indexed getValue
 * overloads overwrite it from a callable statement out parameter, a result set or a QMFResultSet.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;

public class DBExchangeTime implements DBDataExchange
{
	private Time m_tmValue;

	public Time getValue()
	{
		return m_tmValue;
	}
	public void setValue(Time tmValue)
	{
		m_tmValue = tmValue;
	}

	public void setValue(PreparedStatement prepStmt, int iParIdx)
		throws SQLException
	{
		prepStmt.setTime(iParIdx, m_tmValue);
	}

	public void setValue(SQLStorage storageObject, int iParIdx)
		throws SQLException, QMFDbioException
	{
		storageObject.setTime(iParIdx, m_tmValue);
	}

	public void getValue(CallableStatement callStmt, int iParIdx)
		throws SQLException
	{
		// An SQL NULL reads back as a null Time per JDBC, so the stored value may become null.
		m_tmValue = callStmt.getTime(iParIdx);
	}

	public void getValue(ResultSet rs, int iIdx)
		throws SQLException
	{
		m_tmValue = rs.getTime(iIdx);
	}

	public void getValue(QMFResultSet qrs, int iIdx) throws QMFDbioException
	{
		m_tmValue = qrs.getTime(iIdx);
	}

	public int getExchangeType()
	{
		return 12;
	}
}
