/*
 * Adapts an SQLJStatement to the SQPreparedStatement interface, so static SQLJ execution is driven
 * through the same calls as the JDBC path. Most methods forward to the wrapped statement with the
 * same arguments. getMoreResults, setCursorName, clearWarnings and setEscapeProcessing do not
 * forward: each either does nothing or returns a fixed value. setNull forwards only the index.
 * Callers bind parameters with the set methods, then run one of the execute methods, as with a
 * JDBC PreparedStatement.
 */
package com.ibm.qmf.sq;

import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;

public class SQLJPreparedStatement implements SQPreparedStatement {
 private static final String COPYRIGHT_NOTICE =
   "Licensed Materials - Property of Acme Holdings\n" +
   "5625-DB2\n" +
   "5724-E86\n" +
   "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"+
   "(c) Copyright Contoso Ltd. 1999 - 2004  All Rights Reserved. \n"+
   "US Government Users Restricted Rights - Use, duplication or \n"+
   "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

  /**
   * The wrapped statement, never reassigned after construction; close on this adapter closes it.
   */
  private SQLJStatement m_stmt;

  /**
   * st is stored without a null check, so a null statement fails with NullPointerException on the
   * first forwarded call rather than here.
   */
  public SQLJPreparedStatement(SQLJStatement st) throws SQLException {
    m_stmt = st;
  }

  public boolean execute() throws SQLException {
    return m_stmt.execute();
  }

  public int executeUpdate() throws SQLException {
    return m_stmt.executeUpdate();
  }

  public ResultSet executeQuery() throws SQLException {
    return m_stmt.executeQuery();
  }

  public void setTimestamp(int index, Timestamp value) throws SQLException {
    m_stmt.setTimestamp(index, value);
  }

  public void setInt(int index, int value) throws SQLException {
    m_stmt.setInt(index, value);
  }

  public void setDate(int index, Date value) throws SQLException {
    m_stmt.setDate(index, value);
  }

  public void setString(int index, String value) throws SQLException {
    m_stmt.setString(index, value);
  }

  public void setTime(int index, Time value) throws SQLException {
    m_stmt.setTime(index, value);
  }

  /**
   * The SQLJ call takes only the index, so sqlType is dropped and the parameter is bound as null
   * whatever type code is passed.
   */
  public void setNull(int index, int sqlType) throws SQLException {
    m_stmt.setNull(index);
  }

  public void setBoolean(int index, boolean value) throws SQLException {
    m_stmt.setBoolean(index, value);
  }

  public void setByte(int index, byte value) throws SQLException {
    m_stmt.setByte(index, value);
  }

  public void setFloat(int index, float value) throws SQLException {
    m_stmt.setFloat(index, value);
  }

  public void setLong(int index, long value) throws SQLException {
    m_stmt.setLong(index, value);
  }

  public void setBytes(int index, byte[] value) throws SQLException {
    m_stmt.setBytes(index, value);
  }

  public void setBigDecimal(int index, BigDecimal value) throws SQLException {
    m_stmt.setBigDecimal(index, value);
  }

  public void setShort(int index, short value) throws SQLException {
    m_stmt.setShort(index, value);
  }

  public void setDouble(int index, double value) throws SQLException {
    m_stmt.setDouble(index, value);
  }

  public boolean getMoreResults()
    throws SQLException {
    // not supported; always reports that there are no more results
    return false;
  }

  /**
   * The adapter holds no resource of its own, so closing the wrapped statement is all that is
   * needed.
   */
  public void close() throws SQLException {
    m_stmt.close();
  }

  public int getUpdateCount() throws SQLException {
    return m_stmt.getUpdateCount();
  }

  public int getMaxRows() throws SQLException {
    return m_stmt.getMaxRows();
  }

  public void setMaxRows(int aMaxRows) throws SQLException {
    m_stmt.setMaxRows(aMaxRows);
  }

  public void setCursorName(String aName) throws SQLException {
    // not supported by SQLJ code
  }

  public int getMaxFieldSize() throws SQLException
  {
    return m_stmt.getMaxFieldSize();
  }

  public void setMaxFieldSize(int max) throws SQLException
  {
    m_stmt.setMaxFieldSize(max);
  }

  public int getQueryTimeout() throws SQLException
  {
    return m_stmt.getQueryTimeout();
  }

  public void setQueryTimeout(int seconds) throws SQLException
  {
    m_stmt.setQueryTimeout(seconds);
  }

  public ResultSet getResultSet() throws SQLException
  {
    return m_stmt.getResultSet();
  }

  /**
   * Because this does nothing, getWarnings keeps returning whatever warnings the wrapped statement
   * holds.
   */
  public void clearWarnings() throws SQLException
  {
    //not supported
  }

  public void setEscapeProcessing(boolean enable) throws SQLException
  {
    // no escape processing is done by this api
  }

  public void cancel() throws SQLException
  {
    m_stmt.cancel();
  }

  /**
   * Forwarded even though clearWarnings is not, so warnings can accumulate across executions.
   */
  public SQLWarning getWarnings() throws SQLException
  {
    return m_stmt.getWarnings();
  }
}
