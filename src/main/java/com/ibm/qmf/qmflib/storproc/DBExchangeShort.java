/*
 * Carries one short between callers and JDBC. setValue(short) stores the value that the
 * PreparedStatement and SQLStorage setters later bind at the given index. The indexed getValue
 * overloads overwrite it with a value read from a callable statement, a result set or a
 * QMFResultSet.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBExchangeShort implements DBDataExchange
{
	private short m_shValue;

	public short getValue()
	{
		return m_shValue;
	}
	public void setValue(short shValue)
	{
		m_shValue = shValue;
	}

	public void setValue(PreparedStatement prepStmt, int iParIdx)
		throws SQLException
	{
		prepStmt.setShort(iParIdx, m_shValue);
	}

	public void setValue(SQLStorage storageObject, int iParIdx)
		throws SQLException, QMFDbioException
	{
		storageObject.setShort(iParIdx, m_shValue);
	}

	public void getValue(CallableStatement callStmt, int iParIdx)
		throws SQLException
	{
		// JDBC returns 0 for an SQL NULL, so NULL and zero match here unless a wrapper checks
		// wasNull afterwards.
		m_shValue = callStmt.getShort(iParIdx);
	}

	public void getValue(ResultSet rs, int iIdx)
		throws SQLException
	{
		m_shValue = rs.getShort(iIdx);
	}

	public void getValue(QMFResultSet qrs, int iIdx) throws QMFDbioException
	{
		m_shValue = qrs.getShort(iIdx);
	}

	public int getExchangeType()
	{
		return 10;
	}
}
