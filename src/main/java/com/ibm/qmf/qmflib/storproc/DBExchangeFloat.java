/*
 * Carries one float between callers and JDBC. setValue(float) stores the value that the
 * PreparedStatement and SQLStorage setters later bind. Each indexed getValue overwrites it with a
 * value read from a callable statement, a result set or a QMFResultSet.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBExchangeFloat implements DBDataExchange
{
	private float m_fValue;

	public float getValue()
	{
		return m_fValue;
	}
	public void setValue(float fValue)
	{
		m_fValue = fValue;
	}

	public void setValue(PreparedStatement prepStmt, int iParIdx)
		throws SQLException
	{
		prepStmt.setFloat(iParIdx, m_fValue);
	}

	public void setValue(SQLStorage storageObject, int iParIdx)
		throws SQLException, QMFDbioException
	{
		storageObject.setFloat(iParIdx, m_fValue);
	}

	public void getValue(CallableStatement callStmt, int iParIdx)
		throws SQLException
	{
		// An SQL NULL arrives as 0 per JDBC and cannot be told from a real zero without a later
		// wasNull check, as DBExchangeNullable does.
		m_fValue = callStmt.getFloat(iParIdx);
	}

	public void getValue(ResultSet rs, int iIdx)
		throws SQLException
	{
		m_fValue = rs.getFloat(iIdx);
	}

	public void getValue(QMFResultSet qrs, int iIdx) throws QMFDbioException
	{
		m_fValue = qrs.getFloat(iIdx);
	}

	public int getExchangeType()
	{
		return 6;
	}
}
