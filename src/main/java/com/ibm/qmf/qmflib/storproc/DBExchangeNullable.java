/*
 * Decorates another DBDataExchange with an SQL NULL flag and a JDBC type code. Reads delegate to
 * the wrapped exchange and then set the flag from wasNull. Binds send setNull with the stored type
 * when the flag is set, and otherwise delegate. Call setWrappedInstance before getExchangeType,
 * any read or any bind made while the flag is clear, because all of these dereference the wrapped
 * instance.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBExchangeNullable implements DBDataExchange
{
	private int m_iSQLType;

	private DBDataExchange m_typedExchange;
	private boolean m_bNull;

	public int getSQLType()
	{
		return m_iSQLType;
	}

	public DBDataExchange getWrappedInstance()
	{
		return m_typedExchange;
	}
	public void setWrappedInstance(DBDataExchange exchange, int iSQLType)
	{
		m_typedExchange = exchange;
		m_iSQLType = iSQLType;
	}

	public boolean isNull()
	{
		return m_bNull;
	}
	public void setNull(boolean bNull)
	{
		m_bNull = bNull;
	}

	public int getExchangeType()
	{
		return  m_typedExchange.getExchangeType();
	}

	public void getValue(CallableStatement callStmt, int iParIdx)
		throws SQLException, QMFDbioException
	{
		// The wrapped read must come first: wasNull reports on the last value read, so swapping
		// these lines would test a stale column.
		m_typedExchange.getValue(callStmt, iParIdx);
		m_bNull = callStmt.wasNull();
	}

	public void getValue(QMFResultSet qrs, int iIdx) throws QMFDbioException
	{
		m_typedExchange.getValue(qrs, iIdx);
		m_bNull = qrs.wasNull();
	}

	public void getValue(ResultSet rs, int iIdx) throws SQLException, QMFDbioException
	{
		m_typedExchange.getValue(rs, iIdx);
		m_bNull = rs.wasNull();
	}

	public void setValue(PreparedStatement prepStmt, int iParIdx) throws SQLException, QMFDbioException
	{
		if (m_bNull)
			prepStmt.setNull(iParIdx, m_iSQLType);
		else
			m_typedExchange.setValue(prepStmt, iParIdx);
	}

	public void setValue(SQLStorage storageObject, int iParIdx) throws SQLException, QMFDbioException
	{
		if (m_bNull) {
			storageObject.setNull(iParIdx, m_iSQLType);
		}
		else
			m_typedExchange.setValue(storageObject, iParIdx);
	}
}
