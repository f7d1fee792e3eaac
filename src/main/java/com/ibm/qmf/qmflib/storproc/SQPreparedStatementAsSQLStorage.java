/*
 * Adapts an SQPreparedStatement to SQLStorage: each typed setter passes its index and value
 * straight to the wrapped statement, so parameter numbering and conversion are whatever that
 * statement applies. The object and LOB setters do not forward, and the class is package-private,
 * so only code in this package can create it.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.BlobLocator;
import com.ibm.qmf.dbio.ClobLocator;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.sq.SQPreparedStatement;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * The default realisation of the SQLStorage interface.
 */
class SQPreparedStatementAsSQLStorage implements SQLStorage {
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Acme\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Northwind Labs, LLC 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * Set only by the constructor; every forwarding setter dereferences it, so a null statement
	 * makes the first such call throw NullPointerException.
	 */
	SQPreparedStatement m_stmt = null;

	public SQPreparedStatementAsSQLStorage(SQPreparedStatement stmt) {
		m_stmt = stmt;
	}

	/**
	 * Throws for any index and value without touching the statement; IllegalArgumentException is
	 * unchecked, so it needs no entry in the throws list.
	 */
	public void setObject( int parameterIndex, Object x ) throws SQLException { 
		throw new IllegalArgumentException();
	}
	/**
	 * Each forwarding setter declares only SQLException, narrowing the interface's throws list,
	 * which Java permits for implementations; the index is passed on unchanged, with no offset or
	 * range check here.
	 */
	public void setBigDecimal( int parameterIndex, BigDecimal x ) throws SQLException { 
		m_stmt.setBigDecimal( parameterIndex, x); 
	}
	public void setBoolean( int parameterIndex, boolean x ) throws SQLException {
		m_stmt.setBoolean( parameterIndex, x); 
	}
	public void setByte( int parameterIndex, byte x ) throws SQLException {
		m_stmt.setByte( parameterIndex, x); 
	}
	public void setBytes( int parameterIndex, byte [] x ) throws SQLException {
		m_stmt.setBytes( parameterIndex, x); 
	}
	public void setDate( int parameterIndex, java.sql.Date x ) throws SQLException {
		m_stmt.setDate( parameterIndex, x); 
	}
	public void setDouble ( int parameterIndex, double x ) throws SQLException {
		m_stmt.setDouble( parameterIndex, x); 
	}
	public void setFloat( int parameterIndex, float x ) throws SQLException {
		m_stmt.setFloat( parameterIndex, x); 
	}
	public void setInt( int parameterIndex, int x ) throws SQLException {
		m_stmt.setInt( parameterIndex, x); 
	}
	public void setLong( int parameterIndex, long x ) throws SQLException {
		m_stmt.setLong( parameterIndex, x); 
	}
	public void setNull( int parameterIndex, int sqlType ) throws SQLException {
		m_stmt.setNull( parameterIndex, sqlType); 
	}
	public void setShort( int parameterIndex, short x ) throws SQLException {
		m_stmt.setShort( parameterIndex, x); 
	}
	public void setString( int parameterIndex, String x ) throws SQLException {
		m_stmt.setString( parameterIndex, x); 
	}
	public void setTime( int parameterIndex, java.sql.Time x ) throws SQLException {
		m_stmt.setTime( parameterIndex, x); 
	}
	public void setTimestamp( int parameterIndex, java.sql.Timestamp x ) throws SQLException {
		m_stmt.setTimestamp( parameterIndex, x); 
	}
	// LOB locators are not passed to the statement; the value is ignored
	public void setBlob( int parameterIndex, BlobLocator x ) throws SQLException, QMFDbioException { 
	}
	/**
	 * Same empty body as setBlob: the index is neither bound nor checked.
	 */
	public void setClob( int parameterIndex, ClobLocator x ) throws SQLException, QMFDbioException { 
	}
}
