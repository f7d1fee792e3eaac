package com.ibm.qmf.qmflib.qm8_pkg;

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

public class RQWBAS_Package extends SQLJPackage
{
  /**
   * Runs profile statement 0, a query with no input parameters that yields Iterator0 rows.
   */
  private class Statement0 extends SQLJStatement {
    private static final String m_76926783 = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    /**
     * The no-argument constructor sets up no connection context. getConnectionContext on such an
     * instance is then expected to give null, which executeQuery reports through
     * raise_NULL_CONN_CTX.
     */
    private Statement0() {}
    Statement0(Connection connection, ConnectedProfile connectedProfile) throws SQLException {
      // Statement 0 declares 0 parameters, so executeQuery reads none and binds nothing.
      super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 0);
    }

    /**
     * Factory that lets the base class create a fresh statement bound to another connection and
     * profile. The new statement starts from the same parameter count.
     */
    public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedProfile)
      throws SQLException
    {
      return new Statement0(connection, connectedProfile);
    }

    public ResultSet executeQuery() throws SQLException {
      // Both contexts are fetched before any check, so a failing cast or a null shows up before
      // the lock is taken.
      RQWBAS_Conn_ContextEx rQWBAS_Conn_ContextEx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      RQWBAS_Conn_ContextEx conn_context = rQWBAS_Conn_ContextEx;
      // raise_NULL_CONN_CTX is expected to throw. The null check must stay ahead of the
      // synchronized block, which would fail on a null lock object.
      if (conn_context == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext execution_context = executionContext;
      // The null check here guards the synchronized block below: synchronizing on null would throw
      // a NullPointerException instead of the runtime's own error.
      if (execution_context == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      Iterator0 iter;
      // Registering, binding, executing and releasing must all happen under the execution
      // context's lock. Another thread sharing the same context would otherwise interleave its
      // statement with this one.
      synchronized (execution_context) {
        // statement 0 takes no parameters
        execution_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 0);
        
        try {
          RTResultSet rtresultset = execution_context.executeQuery();
          // Fetch size and max rows are read from the execution context while still inside the
          // lock. That way the iterator uses the settings in force for this execution.
          iter = new Iterator0(RQWBAS_Package.this, rtresultset, execution_context.getFetchSize(), execution_context.getMaxRows());
        }
        finally
          {
            // Release runs in finally so the registered statement is freed even when executeQuery
            // or the iterator constructor throws. In that case the exception propagates, and
            // setIterator and setResultSet are never reached.
            execution_context.releaseStatement();
          }
        }
      // The iterator is stored before its result set is exposed, so the base class holds both the
      // iterator and the result set it returns.
      setIterator(iter);
      // The caller gets the JDBC view of the same rows the stored iterator walks. Advancing one
      // also advances the other.
      ResultSet rs = iter.getResultSet();
      setResultSet(rs);
      return rs;
    }
  }

  /**
   * Typed iterator over the result of statement 0: one integer column.
   */
  static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {
    private static final String m_97738222 = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private final RQWBAS_Package outer;

    public Iterator0(RQWBAS_Package outer, RTResultSet rtresultset) throws SQLException {
      // The 1 is the column count and matches the single getter getCol1.
      super(rtresultset, 1);
      this.outer = outer;
    }
    
    /**
     * This constructor also passes the fetch size and row limit on to the result set. The
     * statements use this form.
     */
    public Iterator0(RQWBAS_Package outer, RTResultSet rtresultset, int fetchSize, int maxRows) throws SQLException {
      super(rtresultset, fetchSize, maxRows, 1);
      this.outer = outer;
    }
    
    public Integer getCol1() throws SQLException {
      // getIntWrapper returns an Integer rather than an int, so a SQL NULL in column 1 can come
      // back as null.
      return resultSet.getIntWrapper(1);
    }

  }

  /**
   * Runs profile statement 1, which takes six string parameters and yields Iterator1 rows.
   */
  private class Statement1 extends SQLJStatement {
    private static final String m_6296618 = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private Statement1() {}
    Statement1(Connection connection, ConnectedProfile connectedProfile) throws SQLException {
      // The 6 passed to super matches the six getParameter calls, indices 0 to 5, in executeQuery.
      // If a marker is added or removed, this count, the reads and the set calls must all change
      // together.
      super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 6);
    }

    public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedProfile)
      throws SQLException
    {
      return new Statement1(connection, connectedProfile);
    }

    public ResultSet executeQuery() throws SQLException {
      RQWBAS_Conn_ContextEx rQWBAS_Conn_ContextEx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      // The casts assume the caller stored Strings at indices 0 to 5. Any other type fails here
      // with ClassCastException, before the context checks run.
      String arg1 = (String)getParameter(0);
      String arg0 = (String)getParameter(1);
      String arg2 = (String)getParameter(2);
      String arg3 = (String)getParameter(3);
      String arg4 = (String)getParameter(4);
      String arg5 = (String)getParameter(5);
      RQWBAS_Conn_ContextEx conn_context = rQWBAS_Conn_ContextEx;
      if (conn_context == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext execution_context = executionContext;
      if (execution_context == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      Iterator1 iter;
      synchronized (execution_context) {
        // The third argument picks this statement's entry in the profile: 1 here, matching the
        // class number. The key is getKey(0) for every statement in this package, so only that
        // index tells the statements apart. Changing it runs a different SQL text against these
        // bound values.
        RTStatement rtstmt = execution_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 1);
        
        try {
          // Bind positions follow getParameter order, not the local names. Position 1 gets
          // parameter 0 (arg1) and position 2 gets parameter 1 (arg0). Reordering these lines to
          // follow the names would swap the first two markers.
          rtstmt.setString(1, arg1);
          rtstmt.setString(2, arg0);
          rtstmt.setString(3, arg2);
          rtstmt.setString(4, arg3);
          rtstmt.setString(5, arg4);
          rtstmt.setString(6, arg5);
          RTResultSet rtresultset = execution_context.executeQuery();
          iter = new Iterator1(RQWBAS_Package.this, rtresultset, execution_context.getFetchSize(), execution_context.getMaxRows());
        }
        finally
          {
            execution_context.releaseStatement();
          }
        }
      setIterator(iter);
      ResultSet rs = iter.getResultSet();
      setResultSet(rs);
      return rs;
    }
  }

  /**
   * Typed iterator over the result of statement 1: columns 1 to 4 and 6 to 7 are strings, and
   * column 5 is an Integer.
   */
  static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {
    private static final String m_24961240 = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private final RQWBAS_Package outer;

    public Iterator1(RQWBAS_Package outer, RTResultSet rtresultset) throws SQLException {
      // The 7 is the column count, matching getCol1 to getCol7. Iterator2, Iterator3 and Iterator4
      // use the same shape.
      super(rtresultset, 7);
      this.outer = outer;
    }
    
    public Iterator1(RQWBAS_Package outer, RTResultSet rtresultset, int fetchSize, int maxRows) throws SQLException {
      super(rtresultset, fetchSize, maxRows, 7);
      this.outer = outer;
    }
    
    public String getCol1() throws SQLException {
      return resultSet.getString(1);
    }
    public String getCol2() throws SQLException {
      return resultSet.getString(2);
    }
    public String getCol3() throws SQLException {
      return resultSet.getString(3);
    }
    public String getCol4() throws SQLException {
      return resultSet.getString(4);
    }
    public Integer getCol5() throws SQLException {
      // Column 5 is the only numeric column, and it is read as an Integer so that NULL can be
      // returned. The other six columns are strings.
      return resultSet.getIntWrapper(5);
    }
    public String getCol6() throws SQLException {
      return resultSet.getString(6);
    }
    public String getCol7() throws SQLException {
      return resultSet.getString(7);
    }

  }

  /**
   * Runs profile statement 2, which takes six strings and one Integer (the third marker) and
   * yields Iterator2 rows.
   */
  private class Statement2 extends SQLJStatement {
    private static final String m_13240583 = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private Statement2() {}
    Statement2(Connection connection, ConnectedProfile connectedProfile) throws SQLException {
      // The 7 matches the seven parameters read in executeQuery: six strings and one Integer, at
      // getParameter index 2.
      super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 7);
    }

    public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedProfile)
      throws SQLException
    {
      return new Statement2(connection, connectedProfile);
    }

    public ResultSet executeQuery() throws SQLException {
      RQWBAS_Conn_ContextEx rQWBAS_Conn_ContextEx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      String arg1 = (String)getParameter(0);
      String arg0 = (String)getParameter(1);
      // This cast requires an Integer, or null, at index 2. A String there fails with
      // ClassCastException before any database work.
      Integer arg6 = (Integer)getParameter(2);
      String arg2 = (String)getParameter(3);
      String arg3 = (String)getParameter(4);
      String arg4 = (String)getParameter(5);
      String arg5 = (String)getParameter(6);
      RQWBAS_Conn_ContextEx conn_context = rQWBAS_Conn_ContextEx;
      if (conn_context == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext execution_context = executionContext;
      if (execution_context == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      Iterator2 iter;
      synchronized (execution_context) {
        // The profile index 2 selects this statement, and it expects seven markers.
        RTStatement rtstmt = execution_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 2);
        
        try {
          rtstmt.setString(1, arg1);
          rtstmt.setString(2, arg0);
          // Position 3 is the only Integer parameter here, taken from getParameter(2). It must
          // keep setIntWrapper so that a null Integer can be bound. The strings around it keep
          // their getParameter order: 0, 1, then 3 to 6.
          rtstmt.setIntWrapper(3, arg6);
          rtstmt.setString(4, arg2);
          rtstmt.setString(5, arg3);
          rtstmt.setString(6, arg4);
          rtstmt.setString(7, arg5);
          RTResultSet rtresultset = execution_context.executeQuery();
          iter = new Iterator2(RQWBAS_Package.this, rtresultset, execution_context.getFetchSize(), execution_context.getMaxRows());
        }
        finally
          {
            execution_context.releaseStatement();
          }
        }
      setIterator(iter);
      ResultSet rs = iter.getResultSet();
      setResultSet(rs);
      return rs;
    }
  }

  static class Iterator2 extends ResultSetIterImpl implements PositionedIterator {
    private static final String m_62306414 = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private final RQWBAS_Package outer;

    public Iterator2(RQWBAS_Package outer, RTResultSet rtresultset) throws SQLException {
      super(rtresultset, 7);
      this.outer = outer;
    }
    
    public Iterator2(RQWBAS_Package outer, RTResultSet rtresultset, int fetchSize, int maxRows) throws SQLException {
      super(rtresultset, fetchSize, maxRows, 7);
      this.outer = outer;
    }
    
    public String getCol1() throws SQLException {
      return resultSet.getString(1);
    }
    public String getCol2() throws SQLException {
      return resultSet.getString(2);
    }
    public String getCol3() throws SQLException {
      return resultSet.getString(3);
    }
    public String getCol4() throws SQLException {
      return resultSet.getString(4);
    }
    public Integer getCol5() throws SQLException {
      return resultSet.getIntWrapper(5);
    }
    public String getCol6() throws SQLException {
      return resultSet.getString(6);
    }
    public String getCol7() throws SQLException {
      return resultSet.getString(7);
    }

  }

  /**
   * Runs profile statement 3, which has the same six-string parameter shape as statement 1 and
   * yields Iterator3 rows.
   */
  private class Statement3 extends SQLJStatement {
    private static final String m_39351795 = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private Statement3() {}
    Statement3(Connection connection, ConnectedProfile connectedProfile) throws SQLException {
      super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 6);
    }

    public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedProfile)
      throws SQLException
    {
      return new Statement3(connection, connectedProfile);
    }

    public ResultSet executeQuery() throws SQLException {
      RQWBAS_Conn_ContextEx rQWBAS_Conn_ContextEx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      String arg1 = (String)getParameter(0);
      String arg0 = (String)getParameter(1);
      String arg2 = (String)getParameter(2);
      String arg3 = (String)getParameter(3);
      String arg4 = (String)getParameter(4);
      String arg5 = (String)getParameter(5);
      RQWBAS_Conn_ContextEx conn_context = rQWBAS_Conn_ContextEx;
      if (conn_context == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext execution_context = executionContext;
      if (execution_context == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      Iterator3 iter;
      synchronized (execution_context) {
        // The profile index 3 selects this statement. The binding order matches statements 1 and
        // 5.
        RTStatement rtstmt = execution_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 3);
        
        try {
          rtstmt.setString(1, arg1);
          rtstmt.setString(2, arg0);
          rtstmt.setString(3, arg2);
          rtstmt.setString(4, arg3);
          rtstmt.setString(5, arg4);
          rtstmt.setString(6, arg5);
          RTResultSet rtresultset = execution_context.executeQuery();
          iter = new Iterator3(RQWBAS_Package.this, rtresultset, execution_context.getFetchSize(), execution_context.getMaxRows());
        }
        finally
          {
            execution_context.releaseStatement();
          }
        }
      setIterator(iter);
      ResultSet rs = iter.getResultSet();
      setResultSet(rs);
      return rs;
    }
  }

  static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {
    private static final String m_57817286 = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private final RQWBAS_Package outer;

    public Iterator3(RQWBAS_Package outer, RTResultSet rtresultset) throws SQLException {
      super(rtresultset, 7);
      this.outer = outer;
    }
    
    public Iterator3(RQWBAS_Package outer, RTResultSet rtresultset, int fetchSize, int maxRows) throws SQLException {
      super(rtresultset, fetchSize, maxRows, 7);
      this.outer = outer;
    }
    
    public String getCol1() throws SQLException {
      return resultSet.getString(1);
    }
    public String getCol2() throws SQLException {
      return resultSet.getString(2);
    }
    public String getCol3() throws SQLException {
      return resultSet.getString(3);
    }
    public String getCol4() throws SQLException {
      return resultSet.getString(4);
    }
    public Integer getCol5() throws SQLException {
      return resultSet.getIntWrapper(5);
    }
    public String getCol6() throws SQLException {
      return resultSet.getString(6);
    }
    public String getCol7() throws SQLException {
      return resultSet.getString(7);
    }

  }

  /**
   * Runs profile statement 4, which takes an Integer first and then six strings, and yields
   * Iterator4 rows.
   */
  private class Statement4 extends SQLJStatement {
    private static final String m_94879005 = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private Statement4() {}
    Statement4(Connection connection, ConnectedProfile connectedProfile) throws SQLException {
      // The 7 matches the seven parameters read in executeQuery. Here the Integer is at index 0.
      super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 7);
    }

    public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedProfile)
      throws SQLException
    {
      return new Statement4(connection, connectedProfile);
    }

    public ResultSet executeQuery() throws SQLException {
      RQWBAS_Conn_ContextEx rQWBAS_Conn_ContextEx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      Integer arg6 = (Integer)getParameter(0);
      String arg1 = (String)getParameter(1);
      String arg0 = (String)getParameter(2);
      String arg2 = (String)getParameter(3);
      String arg3 = (String)getParameter(4);
      String arg4 = (String)getParameter(5);
      String arg5 = (String)getParameter(6);
      RQWBAS_Conn_ContextEx conn_context = rQWBAS_Conn_ContextEx;
      if (conn_context == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext execution_context = executionContext;
      if (execution_context == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      Iterator4 iter;
      synchronized (execution_context) {
        // The profile index 4 selects this statement, and it expects seven markers with the
        // Integer first.
        RTStatement rtstmt = execution_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 4);
        
        try {
          // This statement's first marker is the Integer from getParameter(0), bound with
          // setIntWrapper. The six strings then fill positions 2 to 7 in getParameter order.
          rtstmt.setIntWrapper(1, arg6);
          rtstmt.setString(2, arg1);
          rtstmt.setString(3, arg0);
          rtstmt.setString(4, arg2);
          rtstmt.setString(5, arg3);
          rtstmt.setString(6, arg4);
          rtstmt.setString(7, arg5);
          RTResultSet rtresultset = execution_context.executeQuery();
          iter = new Iterator4(RQWBAS_Package.this, rtresultset, execution_context.getFetchSize(), execution_context.getMaxRows());
        }
        finally
          {
            execution_context.releaseStatement();
          }
        }
      setIterator(iter);
      ResultSet rs = iter.getResultSet();
      setResultSet(rs);
      return rs;
    }
  }

  static class Iterator4 extends ResultSetIterImpl implements PositionedIterator {
    private static final String m_34029663 = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private final RQWBAS_Package outer;

    public Iterator4(RQWBAS_Package outer, RTResultSet rtresultset) throws SQLException {
      super(rtresultset, 7);
      this.outer = outer;
    }
    
    public Iterator4(RQWBAS_Package outer, RTResultSet rtresultset, int fetchSize, int maxRows) throws SQLException {
      super(rtresultset, fetchSize, maxRows, 7);
      this.outer = outer;
    }
    
    public String getCol1() throws SQLException {
      return resultSet.getString(1);
    }
    public String getCol2() throws SQLException {
      return resultSet.getString(2);
    }
    public String getCol3() throws SQLException {
      return resultSet.getString(3);
    }
    public String getCol4() throws SQLException {
      return resultSet.getString(4);
    }
    public Integer getCol5() throws SQLException {
      return resultSet.getIntWrapper(5);
    }
    public String getCol6() throws SQLException {
      return resultSet.getString(6);
    }
    public String getCol7() throws SQLException {
      return resultSet.getString(7);
    }

  }

  /**
   * Runs profile statement 5 with six string parameters, bound in the same order as statements 1
   * and 3.
   */
  private class Statement5 extends SQLJStatement {
    private static final String m_38173286 = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private Statement5() {}
    Statement5(Connection connection, ConnectedProfile connectedProfile) throws SQLException {
      super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 6);
    }

    public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedProfile)
      throws SQLException
    {
      return new Statement5(connection, connectedProfile);
    }

    public ResultSet executeQuery() throws SQLException {
      RQWBAS_Conn_ContextEx rQWBAS_Conn_ContextEx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      String arg1 = (String)getParameter(0);
      String arg0 = (String)getParameter(1);
      String arg2 = (String)getParameter(2);
      String arg3 = (String)getParameter(3);
      String arg4 = (String)getParameter(4);
      String arg5 = (String)getParameter(5);
      RQWBAS_Conn_ContextEx conn_context = rQWBAS_Conn_ContextEx;
      if (conn_context == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext execution_context = executionContext;
      if (execution_context == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      Iterator5 iter;
      synchronized (execution_context) {
        // The profile index 5 selects this statement. As in statement 1, positions 1 and 2 take
        // parameters 0 and 1 in that order.
        RTStatement rtstmt = execution_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 5);
        
        try {
          rtstmt.setString(1, arg1);
          rtstmt.setString(2, arg0);
          rtstmt.setString(3, arg2);
          rtstmt.setString(4, arg3);
          rtstmt.setString(5, arg4);
          rtstmt.setString(6, arg5);
          RTResultSet rtresultset = execution_context.executeQuery();
          iter = new Iterator5(RQWBAS_Package.this, rtresultset, execution_context.getFetchSize(), execution_context.getMaxRows());
        }
        finally
          {
            execution_context.releaseStatement();
          }
        }
      setIterator(iter);
      ResultSet rs = iter.getResultSet();
      setResultSet(rs);
      return rs;
    }
  }

}
