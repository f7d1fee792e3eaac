/*
 * Common statement interface the query code executes against, whichever back end is in use.
 * SqljHelper returns either an SQLJ-backed or a JDBC-backed implementation from
 * doGetQueryPreparedStatement. The methods reuse the names and signatures of
 * java.sql.PreparedStatement and Statement for a subset of their operations. Callers can therefore
 * bind parameters, execute and read results without knowing which implementation they hold.
 */
package com.ibm.qmf.sq;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;

public interface SQPreparedStatement {
    static final String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Acme Holdings\n" +
      "5625-DB2\n" +
      "5724-E86\n" +
      "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"+
      "(c) Copyright Contoso Ltd. 1999 - 2004  All Rights Reserved. \n"+
      "US Government Users Restricted Rights - Use, duplication or \n"+
      "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

  boolean execute() throws SQLException;

  int executeUpdate() throws SQLException;

  ResultSet executeQuery() throws SQLException;

  void setTimestamp(int index, Timestamp value) throws SQLException;

  void setInt(int index, int value) throws SQLException;

  void setDate(int index, Date value) throws SQLException;

  void setString(int index, String value) throws SQLException;

  void setTime(int index, Time value) throws SQLException;

  /**
   * Implementations may ignore sqlType; SQLJPreparedStatement binds null by index alone.
   */
  void setNull(int index, int sqlType) throws SQLException;

  void setBoolean(int index, boolean value) throws SQLException;

  void setByte(int index, byte value) throws SQLException;

  void setFloat(int index, float value) throws SQLException;

  void setLong(int index, long value) throws SQLException;

  void setBytes(int index, byte[] value) throws SQLException;

  void setBigDecimal(int index, BigDecimal value) throws SQLException;

  void setShort(int index, short value) throws SQLException;

  void setDouble(int index, double value) throws SQLException;

  /**
   * Not every implementation supports multiple results; SQLJPreparedStatement always returns
   * false.
   */
  boolean getMoreResults() throws SQLException;

  void close() throws SQLException;

  int getUpdateCount() throws SQLException;

  int getMaxRows() throws SQLException;

  void setMaxRows(int aMaxRows) throws SQLException;

  /**
   * The name may be discarded, as SQLJPreparedStatement does.
   */
  void setCursorName(String aName) throws SQLException;

  int getMaxFieldSize() throws SQLException;

  void setMaxFieldSize(int max) throws SQLException;

  int getQueryTimeout() throws SQLException;

  void setQueryTimeout(int seconds) throws SQLException;

  ResultSet getResultSet() throws SQLException;

  /**
   * May be a no-op, in which case later getWarnings calls still return earlier warnings.
   */
  void clearWarnings() throws SQLException;

  void setEscapeProcessing(boolean enable) throws SQLException;

  void cancel() throws SQLException;

  SQLWarning getWarnings() throws SQLException;
}
