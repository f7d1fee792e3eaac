/*
 * Carries one java.sql.Date between callers and JDBC. setValue(Date) stores the value that the
 * PreparedStatement and SQLStorage setters later bind at the given index. The indexed getValue
 * overloads overwrite it with a date read from a callable statement's out parameter, a result set
 * or a QMFResultSet.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBExchangeDate implements DBDataExchange
{
	private Date m_dtValue;

	public Date getValue()
	{
		return m_dtValue;
	}
	public void setValue(Date dtValue)
	{
		m_dtValue = dtValue;
	}

	public void setValue(PreparedStatement prepStmt, int iParIdx)
		throws SQLException
	{
		prepStmt.setDate(iParIdx, m_dtValue);
	}

	public void setValue(SQLStorage storageObject, int iParIdx)
		throws SQLException, QMFDbioException
	{
		storageObject.setDate(iParIdx, m_dtValue);
	}

	public void getValue(CallableStatement callStmt, int iParIdx)
		throws SQLException
	{
		// Per JDBC, an SQL NULL comes back as a null Date, so the stored value can become null
		// here.
		m_dtValue = callStmt.getDate(iParIdx);
	}

	public void getValue(ResultSet rs, int iIdx)
		throws SQLException
	{
		m_dtValue = rs.getDate(iIdx);
	}

	public void getValue(QMFResultSet qrs, int iIdx) throws QMFDbioException
	{
		m_dtValue = qrs.getDate(iIdx);
	}

	public int getExchangeType()
	{
		return 4;
	}
}
