/*
 * Declares index-based setters that bind one value each to a placeholder of a stored-procedure
 * call, one setter per value type, and every setter may fail with either SQLException or
 * QMFDbioException; SQPreparedStatementAsSQLStorage implements it by forwarding to an
 * SQPreparedStatement.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.BlobLocator;
import com.ibm.qmf.dbio.ClobLocator;
import com.ibm.qmf.dbio.QMFDbioException;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * o Interface for parameter setting This interface is used for 
 * assign a place holder with
 * a value when making a stored procedure call. Contains analogs of
 * the relevant calls of the PreparedStatement for setting parameters.
 * o 
 */
public interface SQLStorage {
    /**
     * Interface fields are implicitly public, static and final, so implementers inherit this
     * constant unless they declare their own, as SQPreparedStatementAsSQLStorage does with a
     * private field that hides it.
     */
    String COPYRIGHT = 
		"Licensed Materials - Property of Acme\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Northwind Labs, LLC 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * sqlType carries the type code of the null value; the statement-backed implementation passes
     * it through unchanged.
     */
    void setNull( int parameterIndex, int sqlType ) throws SQLException, QMFDbioException;
    void setBigDecimal( int parameterIndex, BigDecimal x ) throws SQLException, QMFDbioException;
    void setBoolean( int parameterIndex, boolean x ) throws SQLException, QMFDbioException;
    void setByte( int parameterIndex, byte x ) throws SQLException, QMFDbioException;
    void setBytes( int parameterIndex, byte [] x ) throws SQLException, QMFDbioException;
    void setDate( int parameterIndex, java.sql.Date x ) throws SQLException, QMFDbioException;
    void setDouble ( int parameterIndex, double x ) throws SQLException, QMFDbioException;
    void setFloat( int parameterIndex, float x ) throws SQLException, QMFDbioException;
    void setInt( int parameterIndex, int x ) throws SQLException, QMFDbioException;
    void setLong( int parameterIndex, long x ) throws SQLException, QMFDbioException;
    /**
     * SQPreparedStatementAsSQLStorage throws IllegalArgumentException here for any arguments, so
     * values bound through it need one of the typed setters.
     */
    void setObject( int parameterIndex, Object x ) throws SQLException, QMFDbioException;
    void setShort( int parameterIndex, short x ) throws SQLException, QMFDbioException;
    void setString( int parameterIndex, String x ) throws SQLException, QMFDbioException;
    void setTime( int parameterIndex, java.sql.Time x ) throws SQLException, QMFDbioException;
    void setTimestamp( int parameterIndex, java.sql.Timestamp x ) throws SQLException, QMFDbioException;
    /**
     * In SQPreparedStatementAsSQLStorage both LOB setters have empty bodies, so a locator set
     * through that implementation reaches no statement.
     */
    void setBlob( int parameterIndex, BlobLocator blob ) throws SQLException, QMFDbioException;
    void setClob( int parameterIndex, ClobLocator clob) throws SQLException, QMFDbioException;
}
