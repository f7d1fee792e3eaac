/*
 * Carries one java.sql.Timestamp between callers and JDBC. setValue(Timestamp) stores the value
 * that the PreparedStatement and SQLStorage setters later bind at the given index. The indexed
 * getValue overloads replace it with a value read from a callable statement out parameter, a
 * result set or a QMFResultSet.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class DBExchangeTimestamp implements DBDataExchange
{
	private Timestamp m_tsValue;

	public Timestamp getValue()
	{
		return m_tsValue;
	}
	public void setValue(Timestamp tsValue)
	{
		m_tsValue = tsValue;
	}

	public void setValue(PreparedStatement prepStmt, int iParIdx)
		throws SQLException
	{
		prepStmt.setTimestamp(iParIdx, m_tsValue);
	}

	public void setValue(SQLStorage storageObject, int iParIdx)
		throws SQLException, QMFDbioException
	{
		storageObject.setTimestamp(iParIdx, m_tsValue);
	}

	public void getValue(CallableStatement callStmt, int iParIdx)
		throws SQLException
	{
		// Per JDBC, an SQL NULL comes back as a null Timestamp, which then replaces any value
		// stored before.
		m_tsValue = callStmt.getTimestamp(iParIdx);
	}

	public void getValue(ResultSet rs, int iIdx)
		throws SQLException
	{
		m_tsValue = rs.getTimestamp(iIdx);
	}

	public void getValue(QMFResultSet qrs, int iIdx) throws QMFDbioException
	{
		m_tsValue = qrs.getTimestamp(iIdx);
	}

	public int getExchangeType()
	{
		return 13;
	}
}
