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

public class RQWBAS_Package
extends SQLJPackage
{
  
  /**
   * Runs the query registered under number 47 in profile key 0, taking an Integer, String,
   * Integer, String parameter list and exposing rows through Iterator47.
   */
  private  class Statement47
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement47() {
    }
    Statement47(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      // The second argument is the parameter count and must match the four getParameter calls and
      // bind positions in executeQuery.
      super(new RQWBAS_Conn_ContextEx(conn, prof), 4);
    }
    /**
     * Gives the package a fresh statement bound to the given connection and profile, so each
     * connection gets its own context.
     */
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement47(conn, prof);
    }
    public  ResultSet executeQuery()
      throws SQLException
    {
      ResultSetIterImpl ri_impl;
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();

      ExecutionContext gen_ec = getExecutionContext();
      // Casts fail with ClassCastException if a caller stored a value of another type at this
      // index, before any database work starts.
      Integer para1 = (Integer)getParameter(0);
      String para2 = (String)getParameter(1);
      Integer para3 = (Integer)getParameter(2);
      String para4 = (String)getParameter(3);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      // Both null checks run before the lock, since synchronizing on a null execution context
      // would throw a NullPointerException instead of the runtime error.
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final Integer as0 = para1;
      final String as1 = para2;
      final Integer as2 = para3;
      final String as3 = para4;
      synchronized(_ec) {
        // The execution context is locked while the statement is registered, bound, run and
        // released, so two threads sharing it cannot interleave their bindings or results.
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 47);
        try {
          // Bind positions are 1-based and follow getParameter indexes 0 to 3 in order; reordering
          // either side sends values to the wrong markers.
          rts.setIntWrapper(1, as0);
          rts.setString(2, as1);
          rts.setIntWrapper(3, as2);
          rts.setString(4, as3);
          RTResultSet _rs = _ec.executeQuery();
          // The iterator is built inside the lock because it reads the fetch size and max rows
          // from the same execution context that ran the query.
          ri_impl = new Iterator47(RQWBAS_Package.this, _rs, _ec.getFetchSize(), _ec.getMaxRows());
        } finally {
          // Runs even when binding or execution throws, so the execution context never stays
          // holding this statement.
          _ec.releaseStatement();
        }
      }
      // Iterator and result set are stored only after the lock is released; if the query threw,
      // neither is replaced.
      setIterator(ri_impl);
      ResultSet result_set = ri_impl.getResultSet();
      setResultSet(result_set);
      return result_set;
    }
  }
  
  /**
   * Typed row reader for five columns: strings in 1, 2, 4, 5 and a nullable Integer in 3.
   */
  static class Iterator46
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private final RQWBAS_Package owner;
    public Iterator46(RQWBAS_Package outer, RTResultSet rtrs)
      throws SQLException
    {
      // The last argument is the column count and must equal the number of getCol accessors.
      super(rtrs, 5);
      owner = outer;
    }
    /**
     * fs and mr carry the execution context's fetch size and max rows into the iterator.
     */
    public Iterator46(RQWBAS_Package outer, RTResultSet rtrs, int fs, int mr)
      throws SQLException
    {
      super(rtrs, fs, mr, 5);
      owner = outer;
    }
    public   String getCol1()
      throws SQLException
    {
      return resultSet.getString(1);
    }

    public   String getCol2()
      throws SQLException
    {
      return resultSet.getString(2);
    }

    public   Integer getCol3()
      throws SQLException
    {
      // Returns an Integer wrapper so a SQL NULL in this column arrives as null rather than zero.
      return resultSet.getIntWrapper(3);
    }

    public   String getCol4()
      throws SQLException
    {
      return resultSet.getString(4);
    }

    public   String getCol5()
      throws SQLException
    {
      return resultSet.getString(5);
    }

  }
  
  /**
   * Runs query 46 with two String parameters and returns rows through Iterator46.
   */
  private  class Statement46
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement46() {
    }
    Statement46(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      // Two parameters, matching the two bind positions below.
      super(new RQWBAS_Conn_ContextEx(conn, prof), 2);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement46(conn, prof);
    }
    public  ResultSet executeQuery()
      throws SQLException
    {
      ResultSetIterImpl ri_impl;
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext gen_ec = getExecutionContext();
      String para1 = (String)getParameter(0);
      String para2 = (String)getParameter(1);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final String as0 = para1;
      final String as1 = para2;
      synchronized(_ec) {
         // The statement number must match this class; registering a different number runs another
         // statement's SQL with these bindings.
         RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 46);
         try {
           rts.setString(1, as0);
           rts.setString(2, as1);
           RTResultSet _rs = _ec.executeQuery();
           ri_impl = new Iterator46(RQWBAS_Package.this, _rs, _ec.getFetchSize(), _ec.getMaxRows());
         } finally {
           _ec.releaseStatement();
         }
      }
      setIterator(ri_impl);
      ResultSet result_set = ri_impl.getResultSet();
      setResultSet(result_set);
      return result_set;
    }
  }
  
  /**
   * Typed row reader for six columns: strings in 1, 2, 5, 6 and nullable Integers in 3 and 4.
   */
  static class Iterator45
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private final RQWBAS_Package owner;
    public Iterator45(RQWBAS_Package outer, RTResultSet rtrs)
      throws SQLException
    {
      super(rtrs, 6);
      owner = outer;
    }
    public Iterator45(RQWBAS_Package outer, RTResultSet rtrs, int fs, int mr)
      throws SQLException
    {
      super(rtrs, fs, mr, 6);
      owner = outer;
    }
    public  String getCol1()
      throws SQLException
    {
      return resultSet.getString(1);
    }

    public  String getCol2()
      throws SQLException
    {
      return resultSet.getString(2);
    }

    public  Integer getCol3()
      throws SQLException
    {
      return resultSet.getIntWrapper(3);
    }

    public  Integer getCol4()
      throws SQLException
    {
      return resultSet.getIntWrapper(4);
    }

    public  String getCol5()
      throws SQLException
    {
      return resultSet.getString(5);
    }

    public  String getCol6()
      throws SQLException
    {
      return resultSet.getString(6);
    }

  }
  
  /**
   * Runs query 45 with Integer, String, Integer, String parameters and returns rows through
   * Iterator45.
   */
  private  class Statement45
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement45() {
    }
    Statement45(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      super(new RQWBAS_Conn_ContextEx(conn, prof), 4);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement45(conn, prof);
    }
    public  ResultSet executeQuery()
      throws SQLException
    {
      ResultSetIterImpl ri_impl;
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext gen_ec = getExecutionContext();
      Integer para1 = (Integer)getParameter(0);
      String para2 = (String)getParameter(1);
      Integer para3 = (Integer)getParameter(2);
      String para4 = (String)getParameter(3);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final Integer as0 = para1;
      final String as1 = para2;
      final Integer as2 = para3;
      final String as3 = para4;
      synchronized(_ec) {
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 45);
        try {
          rts.setIntWrapper(1, as0);
          rts.setString(2, as1);
          rts.setIntWrapper(3, as2);
          rts.setString(4, as3);
          RTResultSet _rs = _ec.executeQuery();
          ri_impl = new Iterator45(RQWBAS_Package.this, _rs, _ec.getFetchSize(), _ec.getMaxRows());
        } finally {
          _ec.releaseStatement();
        }
      }
      setIterator(ri_impl);
      ResultSet result_set = ri_impl.getResultSet();
      setResultSet(result_set);
      return result_set;
    }
  }
  
  /**
   * Same six-column shape as Iterator45, used for the rows of query 44.
   */
  static class Iterator44
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private final RQWBAS_Package owner;
    public Iterator44(RQWBAS_Package outer, RTResultSet rtrs)
      throws SQLException
    {
      super(rtrs, 6);
      owner = outer;
    }
    public Iterator44(RQWBAS_Package outer, RTResultSet rtrs, int fs, int mr)
      throws SQLException
    {
      super(rtrs, fs, mr, 6);
      owner = outer;
    }
    public  String getCol1()
      throws SQLException
    {
      return resultSet.getString(1);
    }

    public  String getCol2()
      throws SQLException
    {
      return resultSet.getString(2);
    }

    public  Integer getCol3()
      throws SQLException
    {
      return resultSet.getIntWrapper(3);
    }

    public  Integer getCol4()
      throws SQLException
    {
      return resultSet.getIntWrapper(4);
    }

    public  String getCol5()
      throws SQLException
    {
      return resultSet.getString(5);
    }

    public  String getCol6()
      throws SQLException
    {
      return resultSet.getString(6);
    }

  }
  
  /**
   * Runs query 44 with two String parameters and returns rows through Iterator44.
   */
  private  class Statement44
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement44() {
    }
    Statement44(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      super(new RQWBAS_Conn_ContextEx(conn, prof), 2);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement44(conn, prof);
    }
    public  ResultSet executeQuery()
      throws SQLException
    {
      ResultSetIterImpl ri_impl;
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext gen_ec = getExecutionContext();
      String para1 = (String)getParameter(0);
      String para2 = (String)getParameter(1);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final String as0 = para1;
      final String as1 = para2;
      synchronized(_ec) {
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 44);
        try {
           rts.setString(1, as0);
           rts.setString(2, as1);
           RTResultSet _rs = _ec.executeQuery();
           ri_impl = new Iterator44(RQWBAS_Package.this, _rs, _ec.getFetchSize(), _ec.getMaxRows());
        } finally {
           _ec.releaseStatement();
        }
      }
      setIterator(ri_impl);
      ResultSet result_set = ri_impl.getResultSet();
      setResultSet(result_set);
      return result_set;
    }
  }
  
  /**
   * Runs update statement 43 with Integer, String, String parameters and returns the affected row
   * count.
   */
  private  class Statement43
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement43() {
    }
    Statement43(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      // Three parameters, matching bind positions 1 to 3.
      super(new RQWBAS_Conn_ContextEx(conn, prof), 3);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement43(conn, prof);
    }
    public  int executeUpdate()
      throws SQLException
    {
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext gen_ec = getExecutionContext();
      Integer para1 = (Integer)getParameter(0);
      String para2 = (String)getParameter(1);
      String para3 = (String)getParameter(2);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final Integer as0 = para1;
      final String as1 = para2;
      final String as2 = para3;
      synchronized(_ec) {
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 43);
        try {
           // setIntWrapper lets a null Integer be sent as SQL NULL.
           rts.setIntWrapper(1, as0);
           rts.setString(2, as1);
           rts.setString(3, as2);
           _ec.executeUpdate();
        } finally {
           _ec.releaseStatement();
        }
      }
      // The count is read after the lock is released; another thread using the same execution
      // context in between could replace it.
      return gen_ec.getUpdateCount();
    }
  }
  
  /**
   * Runs update statement 42 with two String parameters and returns the affected row count.
   */
  private  class Statement42
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement42() {
    }
    Statement42(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      super(new RQWBAS_Conn_ContextEx(conn, prof), 2);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement42(conn, prof);
    }
    public  int executeUpdate()
      throws SQLException
    {
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext gen_ec = getExecutionContext();
      String para1 = (String)getParameter(0);
      String para2 = (String)getParameter(1);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final String as0 = para1;
      final String as1 = para2;
      synchronized(_ec) {
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 42);
        try {
           rts.setString(1, as0);
           rts.setString(2, as1);
           _ec.executeUpdate();
      } finally {
           _ec.releaseStatement();
      }
      }
      return gen_ec.getUpdateCount();
    }
  }
  
  /**
   * Runs update statement 41 with Integer, String, String parameters and returns the affected row
   * count.
   */
  private  class Statement41
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement41() {
    }
    Statement41(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      super(new RQWBAS_Conn_ContextEx(conn, prof), 3);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement41(conn, prof);
    }
    public  int executeUpdate()
      throws SQLException
    {
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext gen_ec = getExecutionContext();
      Integer para1 = (Integer)getParameter(0);
      String para2 = (String)getParameter(1);
      String para3 = (String)getParameter(2);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final Integer as0 = para1;
      final String as1 = para2;
      final String as2 = para3;
      synchronized(_ec) {
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 41);
        try {
           rts.setIntWrapper(1, as0);
           rts.setString(2, as1);
           rts.setString(3, as2);
           _ec.executeUpdate();
        } finally {
           _ec.releaseStatement();
       }
      }
      return gen_ec.getUpdateCount();
    }
  }
  
  /**
   * Runs update statement 40 with two String parameters and returns the affected row count.
   */
  private  class Statement40
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement40() {
    }
    Statement40(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      super(new RQWBAS_Conn_ContextEx(conn, prof), 2);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement40(conn, prof);
    }
    public  int executeUpdate()
      throws SQLException
    {
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext gen_ec = getExecutionContext();
      String para1 = (String)getParameter(0);
      String para2 = (String)getParameter(1);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final String as0 = para1;
      final String as1 = para2;
      synchronized(_ec) {
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 40);
        try {
           rts.setString(1, as0);
           rts.setString(2, as1);
           _ec.executeUpdate();
        } finally {
           _ec.releaseStatement();
        }
      }
      return gen_ec.getUpdateCount();
    }
  }
  
}
