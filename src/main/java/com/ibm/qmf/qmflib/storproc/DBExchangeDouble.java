/*
 * Carries one double between callers and JDBC. setValue(double) stores the value that the
 * PreparedStatement and SQLStorage setters later bind. The indexed getValue overloads overwrite it
 * from a callable statement out parameter, a result set or a QMFResultSet.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBExchangeDouble implements DBDataExchange
{
	private double m_dValue;

	public double getValue()
	{
		return m_dValue;
	}
	public void setValue(double dValue)
	{
		m_dValue = dValue;
	}

	public void setValue(PreparedStatement prepStmt, int iParIdx)
		throws SQLException
	{
		prepStmt.setDouble(iParIdx, m_dValue);
	}

	public void setValue(SQLStorage storageObject, int iParIdx)
		throws SQLException, QMFDbioException
	{
		storageObject.setDouble(iParIdx, m_dValue);
	}

	public void getValue(CallableStatement callStmt, int iParIdx)
		throws SQLException
	{
		// JDBC returns 0 for an SQL NULL, so NULL and zero look alike here; DBExchangeNullable can
		// wrap this class and check wasNull afterwards.
		m_dValue = callStmt.getDouble(iParIdx);
	}

	public void getValue(ResultSet rs, int iIdx)
		throws SQLException
	{
		m_dValue = rs.getDouble(iIdx);
	}

	public void getValue(QMFResultSet qrs, int iIdx) throws QMFDbioException
	{
		m_dValue = qrs.getDouble(iIdx);
	}

	public int getExchangeType()
	{
		return 5;
	}
}
