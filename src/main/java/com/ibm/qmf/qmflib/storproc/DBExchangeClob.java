/*
 * Carries one CLOB locator between callers and the database. setValue(ClobLocator) stores a
 * locator, which the PreparedStatement and SQLStorage setters then bind at the given index. Each
 * indexed getValue replaces the stored locator with one read from a callable statement, a result
 * set or a QMFResultSet. JDBC reads and binds go through the server info object, and only the
 * CallableStatement and ResultSet reads pass it the lob storage given to the constructor.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.ClobLocator;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.LobStorage;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBExchangeClob implements DBDataExchange
{
	private ClobLocator m_CLValue;
	private GenericServerInfo m_serverInfo;
	private LobStorage m_ls = null;

	public DBExchangeClob (LobStorage ls,GenericServerInfo info)
	{
		m_ls = ls;
		m_serverInfo = info;
	}

	public ClobLocator getValue()
	{
		return m_CLValue;
	}
	public void setValue(ClobLocator value)
	{
		m_CLValue = value;
	}

	public int getExchangeType()
	{
		// Fixed code for this exchange kind; DBExchangeNullable reports the same code when it
		// wraps this class.
		return 14;
	}

	public void getValue(CallableStatement callStmt, int iParIdx)
		throws SQLException, QMFDbioException
	{
		m_CLValue = m_serverInfo.getClobFromDatabase(callStmt, iParIdx, m_ls);
	}

	public void getValue(QMFResultSet qrs, int iIdx) throws QMFDbioException
	{
		m_CLValue = qrs.getClob(iIdx);
	}

	public void getValue(ResultSet rs, int iIdx) throws SQLException, QMFDbioException
	{
		m_CLValue = m_serverInfo.getClobFromDatabase(rs, iIdx, 0, m_ls);
	}

	public void setValue(PreparedStatement prepStmt, int iParIdx) throws SQLException, QMFDbioException
	{
		m_serverInfo.setClobToStatement(prepStmt, iParIdx, m_CLValue);
	}

	public void setValue(SQLStorage storageObject, int iParIdx) throws SQLException, QMFDbioException
	{
		storageObject.setClob(iParIdx, m_CLValue);
	}
}
