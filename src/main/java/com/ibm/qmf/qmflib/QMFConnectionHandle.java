package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFServerInfo;
import com.ibm.qmf.sq.SQExecutionMode;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.sq.StaticQuery;
import com.ibm.qmf.sq.StaticQueryException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * QMFConnectionHandle.java
 * 
 * Connection handle (Server or User) and appropriate interface.
 * 
 */
public final class QMFConnectionHandle
{
	/**
	 * The handle only routes calls; each method forwards to the wrapped QMFConnection.
	 */
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// true if handle set to the Server connection, false if handle set to the User connection
	private boolean m_bServer;

	// internal QMFConnection object
	private QMFConnection m_conn;

	/**
	 * Constructor
	 *
	 * @param conn	: QMFConnection object
	 * @param bServer	: true if handle set to the Server connection, false if handle set to the User connection
	 */
	QMFConnectionHandle(QMFConnection conn, boolean bServer)
	{
		// m_bServer selects the connection used by getStatement and createStatement; the other
		// methods do not depend on it.
		m_bServer = bServer;
		m_conn = conn;
	}

	/**
	 * Gets whether the connection is made to a single server.
	 *
	 * @return boolean
	 */
	boolean isConnectedToSingleServer()
	{
		return m_conn.isConnectedToSingleServer();
	}

	/**
	 * Gets QMF Server Info object.
	 *
	 * @return QMFServerInfo object
	 */
	QMFServerInfo getQMFSystemServerInfo()
	{
		return m_conn.getQMFSystemServerInfo();
	}

	/**
	 * Gets the user server info.
	 *
	 * @return GenericServerInfo object
	 */
	GenericServerInfo getUserServerInfo()
	{
		return m_conn.getUserServerInfo();
	}

	/**
	 * Returns connection's PreparedStatement object for the prepared statement provided.
	 *
	 * @param queryText text of SQL.
	 * @return Connection's PreparedStatement object for the prepared statement provided.
	 * @throws StaticQueryException
	 * @throws QMFException
	 * @exception java.sql.SQLException 
	 */
	SQPreparedStatement getStatement(String queryText) throws StaticQueryException, QMFException,
                                                                                                                                  SQLException
	{
		// return according connection's PreparedStatement object depending on
		// the connection type
		return m_bServer ? m_conn.getStatementAtQMFSystemConnection(queryText) : m_conn
				.getStatementAtUserConnection(queryText);
	}

	/**
	 * Returns query execution mode.
	 *
	 * @return com.ibm.qmf.sq.SQExecutionMode
	 */
	SQExecutionMode getExecutionMode(String queryText) throws StaticQueryException, QMFException
	{
		// The execution mode comes from the shared connection whatever the handle type.
		return m_conn.getQueryExecutionMode(queryText);
	}

	/**
	 * Closes Statement onto the original connection.
	 *
	 * @param statement to close
	 */
	void closeStatement(SQPreparedStatement statement)
	{
		// The NoEx variants are used, so close failures are not raised to the caller.
		m_conn.closeStatementNoEx(statement);
	}

	/**
	 * Closes JDBC Statement onto the original connection.
	 *
	 * @param statement JDBC statement to close
	 */
	void closeStatement(Statement statement)
	{
		m_conn.closeStatementNoEx(statement);
	}

	/**
	 * Closes ResultSet onto the original connection.
	 *
	 * @param resultSet JDBC resultset to close
	 */
	void closeRS(ResultSet resultSet)
	{
		m_conn.closeResultsetNoEx(resultSet);
	}

	/**
	 * Creates Statement onto the original connection.
	 *
	 * @return java.sql.Statement
	 * @exception com.ibm.qmf.qmflib.QMFException generated error code
	 * @throws java.sql.SQLException 
	 */
	Statement createStatement() throws QMFException, SQLException
	{
		// return according connection's Statement object depending on
		// the connection type
		return m_bServer ? m_conn.createQMFSystemStatement() : m_conn.createUserStatement();
	}

	/**
	 * Gets SQ(static query) object
	 *
	 * @param queryText static query text
	 */
	StaticQuery getQuery(String queryText)
	{
		return m_conn.getQuery(queryText);
	}

	/**
	 * Gets User connection
	 */
	Connection getUserConnection() throws QMFException
	{
		// The user connection is returned even when the handle is set to the server connection.
		return m_conn.getUserConnection();
	}
}
