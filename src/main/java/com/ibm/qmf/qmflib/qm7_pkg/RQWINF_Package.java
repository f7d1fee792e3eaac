/*
 * Runs five fixed SQLJ queries and returns their rows as JDBC result sets. registerStatements adds
 * one unconnected prototype of each statement class. getInstance on a prototype builds a copy
 * bound to a Connection and a ConnectedProfile. executeQuery on that copy reads its parameters,
 * registers entry N of profile key 0 for StatementN, binds the values, runs the query and wraps
 * the rows in the matching IteratorN. Before returning the ResultSet, each executeQuery stores
 * both the iterator and the ResultSet on the statement.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.PositionedIterator;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ResultSetIterImpl;

public class RQWINF_Package extends SQLJPackage
{
  private static final String LICENSE_NOTICE = new StringBuffer().append("Licensed Materials - Property of Acme Systems\n").append("5625-DB2\n").append("5724-E86\n").append("(c) Copyright Acme Systems Co. 1999, 2004  All Rights Reserved.\n").append("(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n").append("US Government Users Restricted Rights - Use, duplication or \n").append("disclosure restricted by GSA ADP Schedule Contract with Acme Systems Co.")
			.toString();

  /**
   * The name given to the base class is the same RQWINF prefix used by the profile-key class these
   * statements read their key from.
   */
  public RQWINF_Package()
  {
    super("RQWINF");
  }
  /**
   * The five prototypes are added in entry order, 0 to 4. Each one comes from a private
   * no-argument constructor and has no connection context until getInstance is called on it.
   */
  public void registerStatements() {
    SQLJStatement stmt;
    stmt = new Statement0();
    addStatement(stmt);
    stmt = new Statement1();
    addStatement(stmt);
    stmt = new Statement2();
    addStatement(stmt);
    stmt = new Statement3();
    addStatement(stmt);
    stmt = new Statement4();
    addStatement(stmt);
  }
  /**
   * Query with no input parameters. It registers profile entry 0 and yields one-column rows
   * through Iterator0.
   */
  private class Statement0 extends SQLJStatement {
	private final String LICENSE_NOTICE = new StringBuffer().append("Licensed Materials - Property of Acme Systems\n").append("5625-DB2\n").append("5724-E86\n").append("(c) Copyright Acme Systems Co. 1999, 2004  All Rights Reserved.\n").append("(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n").append("US Government Users Restricted Rights - Use, duplication or \n").append("disclosure restricted by GSA ADP Schedule Contract with Acme Systems Co.").toString();

    /**
     * Prototype constructor used by registerStatements. It leaves the statement without a
     * connection context.
     */
    private Statement0() {}

    Statement0(Connection con, ConnectedProfile connectedProfile)
      throws SQLException
    {
      // The 0 passed with the new context matches the number of parameters executeQuery reads,
      // which is none here.
      super(new RQWINF_Conn_ContextEx(con, connectedProfile), 0);
    }

    /**
     * Returns a fresh statement bound to con and connectedProfile instead of altering this
     * prototype, so one registered prototype can serve many connections.
     */
    public SQLJStatement getInstance(Connection con, ConnectedProfile connectedProfile) throws SQLException {
      return new Statement0(con, connectedProfile);
    }

    /**
     * Steps: fetch both contexts, reject nulls, register entry 0 under the context's lock,
     * execute, wrap the rows in Iterator0, then release the statement.
     */
    public ResultSet executeQuery() throws SQLException {
      RQWINF_Conn_ContextEx contextL = (RQWINF_Conn_ContextEx)getConnectionContext();
      ExecutionContext execContextL = getExecutionContext();

      RQWINF_Conn_ContextEx connCtx = contextL;
      // The null contexts are checked before the lock is taken, because the synchronized block
      // below needs a non-null execution context to lock on.
      if (connCtx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }

      ExecutionContext execCtx = execContextL;
      ResultSetIterImpl resIter;
      if (execCtx == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }synchronized (execCtx) {
        // Holding the execution context's lock keeps registerStatement, executeQuery and
        // releaseStatement together. Another thread sharing this context therefore cannot register
        // its own statement in between.
        execCtx.registerStatement(connCtx, RQWINF_Package_SJProfileKeys.getKey(0), 0);

        try
        {
          RTResultSet resultSet = execCtx.executeQuery();
          resIter = new RQWINF_Package.Iterator0(RQWINF_Package.this, resultSet);
        } finally {
          // Runs whether the query succeeds or throws, so the context is freed for its next
          // statement even when executeQuery or the Iterator0 constructor fails.
          execCtx.releaseStatement();
        }
      }

      // The iterator is kept on the statement next to the ResultSet taken from it, which is the
      // object handed back to the caller.
      setIterator(resIter);
      ResultSet rs = resIter.getResultSet();
      setResultSet(rs);
      return rs;
    }
  }

  /**
   * Typed view over Statement0's rows. The 1 passed to the superclass matches the single column
   * that getCol1 reads.
   */
  static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {
	private static final String LICENSE_NOTICE = new StringBuffer().append("Licensed Materials - Property of Acme Systems\n").append("5625-DB2\n").append("5724-E86\n").append("(c) Copyright Acme Systems Co. 1999, 2004  All Rights Reserved.\n").append("(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n").append("US Government Users Restricted Rights - Use, duplication or \n").append("disclosure restricted by GSA ADP Schedule Contract with Acme Systems Co.").toString();

    private final RQWINF_Package rqwinfPackage;

    public Iterator0(RQWINF_Package rqwinfPackage, RTResultSet resultEnumIn) throws SQLException {
      super(resultEnumIn, 1);
      this.rqwinfPackage = rqwinfPackage;
    }

    /**
     * Column 1 is read as an Integer wrapper rather than an int, so a SQL NULL can come back as
     * null instead of 0.
     */
    public Integer getCol1()
      throws SQLException
    {
      return super.resultSet.getIntWrapper(1);
    }
  }

  /**
   * Query taking one Integer parameter. It registers profile entry 1 and produces three-column
   * rows through Iterator1.
   */
  private class Statement1 extends SQLJStatement {
	private final String LICENSE_NOTICE = new StringBuffer().append("Licensed Materials - Property of Acme Systems\n").append("5625-DB2\n").append("5724-E86\n").append("(c) Copyright Acme Systems Co. 1999, 2004  All Rights Reserved.\n").append("(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n").append("US Government Users Restricted Rights - Use, duplication or \n").append("disclosure restricted by GSA ADP Schedule Contract with Acme Systems Co.").toString();

    private Statement1() {}

    Statement1(Connection con, ConnectedProfile connectedProfile)
      throws SQLException
    {
      // The count 1 matches the single getParameter call in executeQuery.
      super(new RQWINF_Conn_ContextEx(con, connectedProfile), 1);
    }

    public SQLJStatement getInstance(Connection con, ConnectedProfile connectedProfile) throws SQLException {
      return new Statement1(con, connectedProfile);
    }

    public ResultSet executeQuery() throws SQLException {
      RQWINF_Conn_ContextEx contextL = (RQWINF_Conn_ContextEx)getConnectionContext();
      ExecutionContext execContextL = getExecutionContext();

      int idx = 0;

      // Parameter 0 must be an Integer, or the cast throws ClassCastException before any database
      // work. A null passes the cast and reaches setIntWrapper unchanged.
      Integer namedSubsys_ValueW = (Integer)getParameter(idx++);

      RQWINF_Conn_ContextEx connCtx = contextL;
      if (connCtx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }

      ExecutionContext execCtx = execContextL;
      ResultSetIterImpl resIter;
      if (execCtx == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }

      Integer namedSubsys_Value = namedSubsys_ValueW;

      synchronized (execCtx) {
        // Unlike Statement0, this keeps the returned RTStatement, because the parameter has to be
        // bound before executeQuery runs.
        RTStatement pstmt = execCtx.registerStatement(connCtx, RQWINF_Package_SJProfileKeys.getKey(0), 1);

        try
        {
          // getParameter index 0 binds to placeholder 1, since statement positions start at 1.
          pstmt.setIntWrapper(1, namedSubsys_Value);

          RTResultSet resultSet = execCtx.executeQuery();
          resIter = new RQWINF_Package.Iterator1(RQWINF_Package.this, resultSet);
        } finally {
          execCtx.releaseStatement();
        }
      }

      setIterator(resIter);
      ResultSet rs = resIter.getResultSet();
      setResultSet(rs);
      return rs;
    }
  }

  /**
   * Typed view over Statement1's rows: a Short, a String and an Integer, in that order. The 3
   * given to the superclass is that column count.
   */
  static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {
	private static final String LICENSE_NOTICE = new StringBuffer().append("Licensed Materials - Property of Acme Systems\n").append("5625-DB2\n").append("5724-E86\n").append("(c) Copyright Acme Systems Co. 1999, 2004  All Rights Reserved.\n").append("(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n").append("US Government Users Restricted Rights - Use, duplication or \n").append("disclosure restricted by GSA ADP Schedule Contract with Acme Systems Co.").toString();

    private final RQWINF_Package rqwinfPackage;

    public Iterator1(RQWINF_Package rqwinfPackage, RTResultSet resultEnumIn) throws SQLException {
      super(resultEnumIn, 3);
      this.rqwinfPackage = rqwinfPackage;
    }

    /**
     * Short and Integer wrappers are used so that nullable numeric columns can be returned as
     * null.
     */
    public Short getCol1()
      throws SQLException
    {
      return super.resultSet.getShortWrapper(1);
    }
    public String getCol2()
      throws SQLException
    {
      return super.resultSet.getString(2);
    }
    public Integer getCol3()
      throws SQLException
    {
      return super.resultSet.getIntWrapper(3);
    }
  }

  /**
   * Same shape as Statement1, but its single parameter is a String bound with setString, and it
   * registers profile entry 2 with rows read through Iterator2.
   */
  private class Statement2 extends SQLJStatement {
	private final String LICENSE_NOTICE = new StringBuffer().append("Licensed Materials - Property of Acme Systems\n").append("5625-DB2\n").append("5724-E86\n").append("(c) Copyright Acme Systems Co. 1999, 2004  All Rights Reserved.\n").append("(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n").append("US Government Users Restricted Rights - Use, duplication or \n").append("disclosure restricted by GSA ADP Schedule Contract with Acme Systems Co.").toString();

    private Statement2() {}

    Statement2(Connection con, ConnectedProfile connectedProfile)
      throws SQLException
    {
      // The count 1 matches the one parameter read in executeQuery.
      super(new RQWINF_Conn_ContextEx(con, connectedProfile), 1);
    }

    public SQLJStatement getInstance(Connection con, ConnectedProfile connectedProfile) throws SQLException {
      return new Statement2(con, connectedProfile);
    }

    public ResultSet executeQuery() throws SQLException {
      RQWINF_Conn_ContextEx contextL = (RQWINF_Conn_ContextEx)getConnectionContext();
      ExecutionContext execContextL = getExecutionContext();

      int idx = 0;

      // A non-String value at index 0 fails this cast with ClassCastException before the statement
      // is registered.
      String namedSubsys_ConncetModeW = (String)getParameter(idx++);

      RQWINF_Conn_ContextEx connCtx = contextL;
      if (connCtx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }

      ExecutionContext execCtx = execContextL;
      ResultSetIterImpl resIter;
      if (execCtx == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }

      String namedSubsys_ConncetMode = namedSubsys_ConncetModeW;

      synchronized (execCtx) {
        // Entry 2 of the same profile key 0 that Statement0 and Statement1 use. Only the entry
        // number tells the statements apart.
        RTStatement pstmt = execCtx.registerStatement(connCtx, RQWINF_Package_SJProfileKeys.getKey(0), 2);

        try
        {
          pstmt.setString(1, namedSubsys_ConncetMode);

          RTResultSet resultSet = execCtx.executeQuery();
          resIter = new RQWINF_Package.Iterator2(RQWINF_Package.this, resultSet);
        } finally {
          execCtx.releaseStatement();
        }
      }

      setIterator(resIter);
      ResultSet rs = resIter.getResultSet();
      setResultSet(rs);
      return rs;
    }
  }

  /**
   * Typed view over Statement2's rows: String, Integer, String. The 3 passed to the superclass is
   * that column count.
   */
  static class Iterator2 extends ResultSetIterImpl implements PositionedIterator {
	private static final String LICENSE_NOTICE = new StringBuffer().append("Licensed Materials - Property of Acme Systems\n").append("5625-DB2\n").append("5724-E86\n").append("(c) Copyright Acme Systems Co. 1999, 2004  All Rights Reserved.\n").append("(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n").append("US Government Users Restricted Rights - Use, duplication or \n").append("disclosure restricted by GSA ADP Schedule Contract with Acme Systems Co.").toString();

    private final RQWINF_Package rqwinfPackage;

    public Iterator2(RQWINF_Package rqwinfPackage, RTResultSet resultEnumIn) throws SQLException {
      super(resultEnumIn, 3);
      this.rqwinfPackage = rqwinfPackage;
    }

    public String getCol1()
      throws SQLException
    {
      return super.resultSet.getString(1);
    }
    public Integer getCol2()
      throws SQLException
    {
      return super.resultSet.getIntWrapper(2);
    }
    public String getCol3()
      throws SQLException
    {
      return super.resultSet.getString(3);
    }
  }

  /**
   * Parameterless query on profile entry 3, like Statement0 but returning three String columns
   * through Iterator3.
   */
  private class Statement3 extends SQLJStatement {
	private final String LICENSE_NOTICE = new StringBuffer().append("Licensed Materials - Property of Acme Systems\n").append("5625-DB2\n").append("5724-E86\n").append("(c) Copyright Acme Systems Co. 1999, 2004  All Rights Reserved.\n").append("(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n").append("US Government Users Restricted Rights - Use, duplication or \n").append("disclosure restricted by GSA ADP Schedule Contract with Acme Systems Co.").toString();

    private Statement3() {}

    Statement3(Connection con, ConnectedProfile connectedProfile)
      throws SQLException
    {
      // The 0 matches executeQuery reading no parameters.
      super(new RQWINF_Conn_ContextEx(con, connectedProfile), 0);
    }

    public SQLJStatement getInstance(Connection con, ConnectedProfile connectedProfile) throws SQLException {
      return new Statement3(con, connectedProfile);
    }

    public ResultSet executeQuery() throws SQLException {
      RQWINF_Conn_ContextEx contextL = (RQWINF_Conn_ContextEx)getConnectionContext();
      ExecutionContext execContextL = getExecutionContext();

      RQWINF_Conn_ContextEx connCtx = contextL;
      if (connCtx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }

      ExecutionContext execCtx = execContextL;
      ResultSetIterImpl resIter;
      if (execCtx == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }synchronized (execCtx) {
        // The returned RTStatement is not kept, because there is nothing to bind before executing.
        execCtx.registerStatement(connCtx, RQWINF_Package_SJProfileKeys.getKey(0), 3);

        try
        {
          RTResultSet resultSet = execCtx.executeQuery();
          resIter = new RQWINF_Package.Iterator3(RQWINF_Package.this, resultSet);
        } finally {
          execCtx.releaseStatement();
        }
      }

      setIterator(resIter);
      ResultSet rs = resIter.getResultSet();
      setResultSet(rs);
      return rs;
    }
  }

  /**
   * Typed view over Statement3's rows. All three columns are read as Strings, and the 3 passed to
   * the superclass is that column count.
   */
  static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {
	private static final String LICENSE_NOTICE = new StringBuffer().append("Licensed Materials - Property of Acme Systems\n").append("5625-DB2\n").append("5724-E86\n").append("(c) Copyright Acme Systems Co. 1999, 2004  All Rights Reserved.\n").append("(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n").append("US Government Users Restricted Rights - Use, duplication or \n").append("disclosure restricted by GSA ADP Schedule Contract with Acme Systems Co.").toString();

    private final RQWINF_Package rqwinfPackage;

    public Iterator3(RQWINF_Package rqwinfPackage, RTResultSet resultEnumIn) throws SQLException {
      super(resultEnumIn, 3);
      this.rqwinfPackage = rqwinfPackage;
    }

    public String getCol1()
      throws SQLException
    {
      return super.resultSet.getString(1);
    }
    public String getCol2()
      throws SQLException
    {
      return super.resultSet.getString(2);
    }
    public String getCol3()
      throws SQLException
    {
      return super.resultSet.getString(3);
    }
  }

  /**
   * Query taking five String parameters. It registers profile entry 4 and returns rows of String,
   * Integer, String through Iterator4.
   */
  private class Statement4 extends SQLJStatement {
	private final String LICENSE_NOTICE = new StringBuffer().append("Licensed Materials - Property of Acme Systems\n").append("5625-DB2\n").append("5724-E86\n").append("(c) Copyright Acme Systems Co. 1999, 2004  All Rights Reserved.\n").append("(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n").append("US Government Users Restricted Rights - Use, duplication or \n").append("disclosure restricted by GSA ADP Schedule Contract with Acme Systems Co.").toString();

    private Statement4() {}

    Statement4(Connection con, ConnectedProfile connectedProfile)
      throws SQLException
    {
      // The 5 matches the five getParameter calls in executeQuery.
      super(new RQWINF_Conn_ContextEx(con, connectedProfile), 5);
    }

    public SQLJStatement getInstance(Connection con, ConnectedProfile connectedProfile) throws SQLException {
      return new Statement4(con, connectedProfile);
    }

    public ResultSet executeQuery() throws SQLException {
      RQWINF_Conn_ContextEx contextL = (RQWINF_Conn_ContextEx)getConnectionContext();
      ExecutionContext execContextL = getExecutionContext();

      int idx = 0;

      // Parameters are read by index 0 to 4 in the order Type, DName, Connect, TNames, UserName.
      // Each is cast to String, so a caller must supply five Strings in exactly this order.
      String namedSubsys_TypeW = (String)getParameter(idx++);

      String namedSubsys_DNameW = (String)getParameter(idx++);

      String namedSubsys_ConnectW = (String)getParameter(idx++);

      String namedSubsys_TNamesW = (String)getParameter(idx++);

      String namedSubsys_UserNameW = (String)getParameter(idx++);

      RQWINF_Conn_ContextEx connCtx = contextL;
      if (connCtx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }

      ExecutionContext execCtx = execContextL;
      ResultSetIterImpl resIter;
      if (execCtx == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }

      // These copies are made in reverse order, which has no effect. Only the setString positions
      // below decide which value goes where.
      String namedSubsys_UserName = namedSubsys_UserNameW;

      String namedSubsys_TNames = namedSubsys_TNamesW;

      String namedSubsys_Connect = namedSubsys_ConnectW;

      String namedSubsys_DName = namedSubsys_DNameW;

      String namedSubsys_Type = namedSubsys_TypeW;

      synchronized (execCtx) {
        RTStatement pstmt = execCtx.registerStatement(connCtx, RQWINF_Package_SJProfileKeys.getKey(0), 4);

        try
        {
          // Binding positions follow the read order: index 0 (Type) goes to placeholder 1, and so
          // on, up to index 4 (UserName) at placeholder 5.
          pstmt.setString(1, namedSubsys_Type);

          pstmt.setString(2, namedSubsys_DName);

          pstmt.setString(3, namedSubsys_Connect);

          pstmt.setString(4, namedSubsys_TNames);

          pstmt.setString(5, namedSubsys_UserName);

          RTResultSet resultSet = execCtx.executeQuery();
          resIter = new RQWINF_Package.Iterator4(RQWINF_Package.this, resultSet);
        } finally {
          execCtx.releaseStatement();
        }
      }

      setIterator(resIter);
      ResultSet rs = resIter.getResultSet();
      setResultSet(rs);
      return rs;
    }
  }

  /**
   * Typed view over Statement4's rows: String, Integer, String. The 3 passed to the superclass is
   * that column count.
   */
  static class Iterator4 extends ResultSetIterImpl implements PositionedIterator {
	private static final String LICENSE_NOTICE = new StringBuffer().append("Licensed Materials - Property of Acme Systems\n").append("5625-DB2\n").append("5724-E86\n").append("(c) Copyright Acme Systems Co. 1999, 2004  All Rights Reserved.\n").append("(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n").append("US Government Users Restricted Rights - Use, duplication or \n").append("disclosure restricted by GSA ADP Schedule Contract with Acme Systems Co.").toString();

    private final RQWINF_Package rqwinfPackage;

    public Iterator4(RQWINF_Package rqwinfPackage, RTResultSet resultEnumIn) throws SQLException {
      super(resultEnumIn, 3);
      this.rqwinfPackage = rqwinfPackage;
    }

    public String getCol1()
      throws SQLException
    {
      return super.resultSet.getString(1);
    }
    public Integer getCol2()
      throws SQLException
    {
      return super.resultSet.getIntWrapper(2);
    }
    public String getCol3()
      throws SQLException
    {
      return super.resultSet.getString(3);
    }
  }
}
