/*
 * Runs the statements of one SQLJ profile and gives typed access to what they return.
 * registerStatements adds one prototype of each statement class to the base package, and
 * getInstance on a prototype builds a copy bound to a connection and a connected profile. Each
 * execute method reads its host values by index and checks both contexts for null. It then locks
 * the execution context, registers under profile key 0 with its own entry number, binds the values
 * by position, runs, and releases the statement in a finally block. Queries wrap the runtime
 * result in a matching iterator and return its JDBC result set; updates return the execution
 * context's update count.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.PositionedIterator;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Every statement in this class registers under RQWBAS_Package_SJProfileKeys.getKey(0) with an
 * entry number equal to its own class number, so Statement17 registers entry 17 and Statement60
 * registers entry 60. Renumbering a class without changing that literal in its registerStatement
 * call would send its bound values to another profile entry, whose SQL may expect different types
 * and positions.
 */
public class RQWBAS_Package
  extends SQLJPackage
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Hands only the package name to the base. The statements do not look their SQL up through this
   * name; each one asks RQWBAS_Package_SJProfileKeys for key 0 at the moment it executes.
   */
  public RQWBAS_Package()
  {
    super("RQWBAS");
  }
  
  /**
   * Adds one prototype of each statement class, Statement0 through Statement79, eighty in all.
   * Each is built with its private no-argument constructor, so no prototype carries a connection
   * context or a parameter count; a working statement comes from calling getInstance on a
   * prototype with a connection and a connected profile. A new statement class needs both a line
   * here and a registerStatement call that names its own entry number.
   */
  public void registerStatements()
  {
    // Forty of the eighty classes added here override executeQuery and return rows: 0 to 27, 44 to
    // 47, 52, 53 and 74 to 79. The other forty (28 to 43, 48 to 51 and 54 to 73) override
    // executeUpdate and return a count, so a caller must use the method that matches the class.
    addStatement(new Statement0());
    addStatement(new Statement1());
    addStatement(new Statement2());
    addStatement(new Statement3());
    addStatement(new Statement4());
    addStatement(new Statement5());
    addStatement(new Statement6());
    addStatement(new Statement7());
    addStatement(new Statement8());
    addStatement(new Statement9());
    // Statements 9 to 16 all return two String columns, read through Iterator9 to Iterator16, even
    // though the host values they bind differ in number and type.
    addStatement(new Statement10());
    addStatement(new Statement11());
    addStatement(new Statement12());
    addStatement(new Statement13());
    addStatement(new Statement14());
    addStatement(new Statement15());
    addStatement(new Statement16());
    addStatement(new Statement17());
    // Statement17 and Statement18 are the first queries whose rows carry a Short column, and
    // Statement22 and Statement23 return the widest rows in this class, with 24 columns each.
    addStatement(new Statement18());
    addStatement(new Statement19());
    addStatement(new Statement20());
    addStatement(new Statement21());
    addStatement(new Statement22());
    addStatement(new Statement23());
    addStatement(new Statement24());
    addStatement(new Statement25());
    addStatement(new Statement26());
    addStatement(new Statement27());
    // Statement28 is the first update here; from this point on some statements bind Short, byte
    // array, Date, Time and Timestamp values as well as Strings and Integers.
    addStatement(new Statement28());
    addStatement(new Statement29());
    addStatement(new Statement30());
    addStatement(new Statement31());
    addStatement(new Statement32());
    addStatement(new Statement33());
    addStatement(new Statement34());
    addStatement(new Statement35());
    addStatement(new Statement36());
    addStatement(new Statement37());
    addStatement(new Statement38());
    addStatement(new Statement39());
    addStatement(new Statement40());
    addStatement(new Statement41());
    addStatement(new Statement42());
    addStatement(new Statement43());
    addStatement(new Statement44());
    addStatement(new Statement45());
    addStatement(new Statement46());
    addStatement(new Statement47());
    addStatement(new Statement48());
    addStatement(new Statement49());
    addStatement(new Statement50());
    addStatement(new Statement51());
    addStatement(new Statement52());
    addStatement(new Statement53());
    addStatement(new Statement54());
    addStatement(new Statement55());
    addStatement(new Statement56());
    addStatement(new Statement57());
    addStatement(new Statement58());
    addStatement(new Statement59());
    addStatement(new Statement60());
    addStatement(new Statement61());
    addStatement(new Statement62());
    addStatement(new Statement63());
    addStatement(new Statement64());
    addStatement(new Statement65());
    addStatement(new Statement66());
    addStatement(new Statement67());
    addStatement(new Statement68());
    addStatement(new Statement69());
    addStatement(new Statement70());
    addStatement(new Statement71());
    addStatement(new Statement72());
    addStatement(new Statement73());
    addStatement(new Statement74());
    addStatement(new Statement75());
    addStatement(new Statement76());
    addStatement(new Statement77());
    addStatement(new Statement78());
    // Statement79 is the last prototype added, and 79 is also the highest entry number any
    // registerStatement call in this class uses.
    addStatement(new Statement79());
  }

  /**
   * Query for profile entry 0. It reads no host values and returns rows with a single Integer
   * column through Iterator0; Statement26 has the same shape, reading through Iterator26 instead.
   */
  private class Statement0 extends SQLJStatement {
    private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    /**
     * Prototype constructor, reached only from registerStatements. It runs the base's no-argument
     * constructor, so this object has no connection context of its own and is not meant to execute
     * directly.
     */
    private Statement0() {}
    Statement0(Connection connection, ConnectedProfile connectedProfile) throws SQLException {
      // Wraps the JDBC connection and connected profile in a new RQWBAS_Conn_ContextEx on every
      // construction. The zero passed alongside it equals the number of getParameter calls in
      // executeQuery, which is none.
      super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 0);
    }

    /**
     * Produces the working copy of the prototype. Each call builds a fresh Statement0 with its own
     * connection context, so two connections never share one context object through this method.
     */
    public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedProfile)
      throws SQLException
    {
      return new Statement0(connection, connectedProfile);
    }

    /**
     * Runs entry 0 and returns its rows. It fetches both contexts from the base, checks them for
     * null, locks the execution context, registers the entry, runs the query and wraps the runtime
     * result in Iterator0. It then releases the statement and records the iterator and its JDBC
     * result set on the base before returning that result set.
     */
    public ResultSet executeQuery() throws SQLException {
      // The cast relies on the two-argument constructor having stored a RQWBAS_Conn_ContextEx; a
      // context of any other class would fail here with ClassCastException before any database
      // work starts.
      RQWBAS_Conn_ContextEx rQWBAS_Conn_ContextEx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      RQWBAS_Conn_ContextEx conn_context = rQWBAS_Conn_ContextEx;
      // A missing connection context is reported through the SQLJ runtime's error helper before
      // the lock is taken, so nothing is registered without one.
      if (conn_context == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      // The execution context is needed three ways below: as the lock object, as the registrar of
      // the statement and as the object that runs and releases it, so a null one is rejected here.
      ExecutionContext execution_context = executionContext;
      if (execution_context == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      // Declared outside the synchronized block so the iterator built inside it is still in scope
      // afterwards. The compiler accepts the later use because the only way out of the try without
      // assigning it is an exception.
      Iterator0 iter;
      // Holding the execution context's monitor keeps this thread's register, execute and release
      // calls together. Every execute method in this class locks its execution context the same
      // way, so two statements sharing one context cannot interleave their steps.
      synchronized (execution_context) {
        // statement 0 takes no parameters
        execution_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 0);
        
        try {
          // The RTStatement returned by registerStatement above is not kept, so the query runs
          // straight after registration with nothing bound.
          RTResultSet rtresultset = execution_context.executeQuery();
          // Passes the execution context's current fetch size and maximum row count to the
          // iterator, so values set on that context before this call travel with the result.
          iter = new Iterator0(RQWBAS_Package.this, rtresultset, execution_context.getFetchSize(), execution_context.getMaxRows());
        }
        finally
          {
            // In a finally block, so the registered statement is released even when executeQuery
            // or the Iterator0 constructor throws. The exception then continues to the caller and
            // nothing is stored on the base.
            execution_context.releaseStatement();
          }
        }
      // Reached only on success, after the lock is dropped. The iterator is stored on the base
      // first and its JDBC result set second; the caller receives the same ResultSet object that
      // setResultSet stores.
      setIterator(iter);
      ResultSet rs = iter.getResultSet();
      setResultSet(rs);
      return rs;
    }
  }

  /**
   * Typed reader for the rows of entry 0: one column, returned as an Integer. Being static, it
   * holds no implicit reference to a package instance, so it keeps one explicitly.
   */
  static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {
    private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    /**
     * The package that created the iterator, passed in by the statement as RQWBAS_Package.this. A
     * static nested class has no enclosing instance, so the reference has to be stored by hand.
     */
    private final RQWBAS_Package outer;

    /**
     * This form passes the runtime result and the column count only, with no fetch size or maximum
     * row count.
     */
    public Iterator0(RQWBAS_Package outer, RTResultSet rtresultset) throws SQLException {
      // The 1 is the column count given to the base iterator and matches the single accessor
      // getCol1.
      super(rtresultset, 1);
      this.outer = outer;
    }
    
    /**
     * Form used by Statement0; fetchSize and maxRows are the execution context's values at the
     * moment the query ran.
     */
    public Iterator0(RQWBAS_Package outer, RTResultSet rtresultset, int fetchSize, int maxRows) throws SQLException {
      super(rtresultset, fetchSize, maxRows, 1);
      this.outer = outer;
    }
    
    /**
     * Reads column 1 of the current row from the inherited resultSet field through the wrapper
     * accessor, so the value arrives as an Integer object rather than a primitive int.
     */
    public Integer getCol1() throws SQLException {
      return resultSet.getIntWrapper(1);
    }

  }

  /**
   * Query for entry 1 with six String host values; its rows have seven columns read through
   * Iterator1. Statement3, Statement5, Statement7, Statement9, Statement11, Statement13 and
   * Statement15 also read six Strings, though the later ones give them different names.
   */
  private class Statement1 extends SQLJStatement {
    private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private Statement1() {}
    Statement1(Connection connection, ConnectedProfile connectedProfile) throws SQLException {
      // The 6 equals the number of values executeQuery reads with getParameter, indices 0 to 5. A
      // change to the number of host values needs this count changed with it.
      super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 6);
    }

    public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedProfile)
      throws SQLException
    {
      return new Statement1(connection, connectedProfile);
    }

    /**
     * Each of the six values is cast to String as it is read; a value of another type at any index
     * fails with ClassCastException before the contexts are even checked.
     */
    public ResultSet executeQuery() throws SQLException {
      RQWBAS_Conn_ContextEx rQWBAS_Conn_ContextEx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      // The names are swapped against their indices (arg1 holds index 0, arg0 holds index 1), but
      // binding below follows index order, so position 1 receives arg1, which is parameter 0.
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
        // Entry 1 under profile key 0. The returned RTStatement is the object that every setString
        // below writes into.
        RTStatement rtstmt = execution_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 1);
        
        try {
          // Positions are 1-based while getParameter counts from 0, so parameter i lands at
          // position i + 1: arg5, read from index 5, goes to position 6.
          rtstmt.setString(1, arg1);
          rtstmt.setString(2, arg0);
          rtstmt.setString(3, arg2);
          rtstmt.setString(4, arg3);
          rtstmt.setString(5, arg4);
          rtstmt.setString(6, arg5);
          // Runs only after all six positions are set; a failing setString skips execution and
          // goes straight to the finally block, which still releases the statement.
          RTResultSet rtresultset = execution_context.executeQuery();
          iter = new Iterator1(RQWBAS_Package.this, rtresultset, execution_context.getFetchSize(), execution_context.getMaxRows());
        }
        finally
          {
            execution_context.releaseStatement();
          }
        }
      // setIterator and setResultSet run outside the lock; by then the statement has been
      // released, but the iterator still holds the runtime result it was built with.
      setIterator(iter);
      ResultSet rs = iter.getResultSet();
      setResultSet(rs);
      return rs;
    }
  }

  /**
   * Seven-column reader for entry 1: Strings in columns 1 to 4, 6 and 7 and an Integer in column
   * 5. Iterator2 through Iterator8 have the same column types.
   */
  static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {
    private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private final RQWBAS_Package outer;

    public Iterator1(RQWBAS_Package outer, RTResultSet rtresultset) throws SQLException {
      // 7 matches the seven accessors getCol1 to getCol7.
      super(rtresultset, 7);
      this.outer = outer;
    }
    
    /**
     * Form used by Statement1, carrying the fetch size and maximum row count from the execution
     * context.
     */
    public Iterator1(RQWBAS_Package outer, RTResultSet rtresultset, int fetchSize, int maxRows) throws SQLException {
      super(rtresultset, fetchSize, maxRows, 7);
      this.outer = outer;
    }
    
    /**
     * Column numbers are 1-based and fixed: getColN always reads column N, so a change to the
     * column order of entry 1 has to be mirrored in these accessors.
     */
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
    /**
     * The only non-String column; the wrapper accessor yields an Integer object, so the caller is
     * not handed a primitive int.
     */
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
   * Query for entry 2 with seven host values: six Strings and one Integer at index 2. Statement10
   * reads the same type list; the rows have seven columns through Iterator2.
   */
  private class Statement2 extends SQLJStatement {
    private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private Statement2() {}
    Statement2(Connection connection, ConnectedProfile connectedProfile) throws SQLException {
      // 7 matches getParameter indices 0 to 6.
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
      // The Integer sits at index 2, so a caller storing an int there has to box it; any other
      // type throws ClassCastException on this cast.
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
        // Entry 2 under the same profile key 0 as every other statement.
        RTStatement rtstmt = execution_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 2);
        
        try {
          rtstmt.setString(1, arg1);
          rtstmt.setString(2, arg0);
          // Index 2 goes to position 3 and is bound with setIntWrapper, matching its Integer type;
          // the rest still follow index plus one, so arg5 at index 6 lands at position 7.
          rtstmt.setIntWrapper(3, arg6);
          rtstmt.setString(4, arg2);
          rtstmt.setString(5, arg3);
          rtstmt.setString(6, arg4);
          rtstmt.setString(7, arg5);
          RTResultSet rtresultset = execution_context.executeQuery();
          // Same construction as in Statement1 but with Iterator2, so the caller sees seven
          // columns.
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

  /**
   * Same seven-column layout as Iterator1, with the Integer in column 5, bound to the result of
   * entry 2.
   */
  static class Iterator2 extends ResultSetIterImpl implements PositionedIterator {
    private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private final RQWBAS_Package outer;

    public Iterator2(RQWBAS_Package outer, RTResultSet rtresultset) throws SQLException {
      super(rtresultset, 7);
      this.outer = outer;
    }
    
    public Iterator2(RQWBAS_Package outer, RTResultSet rtresultset, int fetchSize, int maxRows) throws SQLException {
      // 7 columns, matching getCol1 to getCol7.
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
    /**
     * Column 5 again uses the wrapper accessor and returns an Integer object.
     */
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
   * Query for entry 3; its host values are the same six Strings in the same order as Statement1,
   * and only the entry number it registers tells the two apart.
   */
  private class Statement3 extends SQLJStatement {
    private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private Statement3() {}
    Statement3(Connection connection, ConnectedProfile connectedProfile) throws SQLException {
      // Six host values, indices 0 to 5.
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
      // Values are read before the null checks, so a cast failure is reported ahead of a missing
      // context.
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
        // The literal 3 is what separates this class from Statement1 at run time; the binding code
        // is otherwise the same.
        RTStatement rtstmt = execution_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 3);
        
        try {
          // Positions 1 to 6 take indices 0 to 5 in order; arg1 and arg0 keep the swapped naming
          // seen in Statement1.
          rtstmt.setString(1, arg1);
          rtstmt.setString(2, arg0);
          rtstmt.setString(3, arg2);
          rtstmt.setString(4, arg3);
          rtstmt.setString(5, arg4);
          rtstmt.setString(6, arg5);
          RTResultSet rtresultset = execution_context.executeQuery();
          // Iterator3 has the same seven-column layout as Iterator1.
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

  /**
   * Seven columns for entry 3, Strings except for the Integer in column 5.
   */
  static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {
    private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private final RQWBAS_Package outer;

    public Iterator3(RQWBAS_Package outer, RTResultSet rtresultset) throws SQLException {
      // 7 columns, matching the seven accessors.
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
   * Query for entry 4 with seven host values: an Integer first, then six Strings. Statement12
   * reads the same type list; rows come through Iterator4.
   */
  private class Statement4 extends SQLJStatement {
    private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private Statement4() {}
    Statement4(Connection connection, ConnectedProfile connectedProfile) throws SQLException {
      // 7 host values, indices 0 to 6.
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
      // Index 0 holds the Integer here, where Statement2 keeps it at index 2; a caller must fill
      // the indices in this class's order.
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
        // Entry 4 of profile key 0.
        RTStatement rtstmt = execution_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 4);
        
        try {
          // The Integer goes to position 1 through setIntWrapper; positions 2 to 7 take the
          // Strings at indices 1 to 6.
          rtstmt.setIntWrapper(1, arg6);
          rtstmt.setString(2, arg1);
          rtstmt.setString(3, arg0);
          rtstmt.setString(4, arg2);
          rtstmt.setString(5, arg3);
          rtstmt.setString(6, arg4);
          rtstmt.setString(7, arg5);
          RTResultSet rtresultset = execution_context.executeQuery();
          // Wrapped in Iterator4 while the context is still locked.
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

  /**
   * Seven columns for entry 4 in the Iterator1 layout: Integer in column 5, Strings elsewhere.
   */
  static class Iterator4 extends ResultSetIterImpl implements PositionedIterator {
    private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private final RQWBAS_Package outer;

    public Iterator4(RQWBAS_Package outer, RTResultSet rtresultset) throws SQLException {
      // 7 columns.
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
   * Query for entry 5, again with six Strings in the Statement1 order; rows come back through
   * Iterator5.
   */
  private class Statement5 extends SQLJStatement {
    private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5625-DB2\n5724-E86\n(c) Copyright Sample Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    private Statement5() {}
    Statement5(Connection connection, ConnectedProfile connectedProfile) throws SQLException {
      // Six host values.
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
        // Entry 5; positions 1 to 6 take indices 0 to 5.
        RTStatement rtstmt = execution_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 5);
        
        try {
          rtstmt.setString(1, arg1);
          rtstmt.setString(2, arg0);
          rtstmt.setString(3, arg2);
          rtstmt.setString(4, arg3);
          rtstmt.setString(5, arg4);
          rtstmt.setString(6, arg5);
          RTResultSet rtresultset = execution_context.executeQuery();
          // The fetch size and row limit are read from the execution context while it is still
          // locked, so another thread cannot change them between execution and wrapping.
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

/**
 * Each statement type runs one query of the SQLJ profile with its own set of
 * parameters, and each iterator type reads the columns of that query's result.
 */
    static class Iterator5 extends ResultSetIterImpl implements PositionedIterator {

        private static final String copyrightNotice = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
        /**
         * Set by both constructors from the first argument; the statement passes its enclosing
         * package here.
         */
        private final RQWBAS_Package outer;

        public Iterator5(RQWBAS_Package rqwbas_package, RTResultSet _rtrs) throws SQLException {
            // 7 columns, matching getCol1 to getCol7.
            super(_rtrs, 7);
            outer = rqwbas_package;
        }

        public Iterator5(RQWBAS_Package rqwbas_package, RTResultSet _rtrs, int fetchSize, int maxRows) throws SQLException {
            // Form used by Statement5, carrying the execution context's fetch size and maximum row
            // count.
            super(_rtrs, fetchSize, maxRows, 7);
            outer = rqwbas_package;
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

        /**
         * The wrapper accessor returns column 5 as an Integer object.
         */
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
     * Query for entry 6 with seven host values: a String, an Integer at index 1 and five Strings.
     * Statement8, Statement14 and Statement16 read the same type list.
     */
    private class Statement6 extends SQLJStatement {

        /**
         * Prototype form with no context, used by registerStatements.
         */
        private Statement6() {
        }

        Statement6(Connection connection, ConnectedProfile profile) throws SQLException {
            // 7 host values, indices 0 to 6.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 7);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement6(connection, profile);
        }

        /**
         * Unlike Statement0 to Statement5, the Iterator6 local is declared before the null checks,
         * and each value is copied into a second local ending in parm before binding. The copies
         * hold the same references, so nothing is duplicated.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn_context = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_context = getExecutionContext();
            String s_col1 = (String) getParameter(0);
            // Index 1 is the only Integer; it is bound at position 2 with setIntWrapper.
            Integer it_Append_Sort = (Integer) getParameter(1);
            String p_subselect = (String) getParameter(2);
            String p_mainquery = (String) getParameter(3);
            String p_subquery = (String) getParameter(4);
            String p_sortlist = (String) getParameter(5);
            String p_wherelist = (String) getParameter(6);
            Iterator6 localIterator;
            // The null checks run after all seven casts, so a wrongly typed parameter surfaces as
            // ClassCastException even when a context is also missing.
            if (conn_context == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (exec_context == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String s_col1parm = s_col1;
            Integer it_Append_Sortparm = it_Append_Sort;
            String p_subselectparm = p_subselect;
            String p_mainqueryparm = p_mainquery;
            String p_subqueryparm = p_subquery;
            String p_sortlistparm = p_sortlist;
            String p_wherelistparm = p_wherelist;
            // Same locking as the other statements: the monitor of exec_context is held from
            // registration through release.
            synchronized (exec_context) {
                // Entry 6 under profile key 0.
                RTStatement rtps = exec_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 6);
                try {
                    rtps.setString(1, s_col1parm);
                    // Position 2 takes the Integer from index 1; the rest follow index plus one,
                    // so p_wherelist at index 6 lands at position 7.
                    rtps.setIntWrapper(2, it_Append_Sortparm);
                    rtps.setString(3, p_subselectparm);
                    rtps.setString(4, p_mainqueryparm);
                    rtps.setString(5, p_subqueryparm);
                    rtps.setString(6, p_sortlistparm);
                    rtps.setString(7, p_wherelistparm);
                    RTResultSet _rtrs = exec_context.executeQuery();
                    // Iterator6 exposes seven columns with the same types as Iterator1.
                    localIterator = new Iterator6(RQWBAS_Package.this, _rtrs, exec_context.getFetchSize(), exec_context.getMaxRows());
                }
                finally {
                    exec_context.releaseStatement();
                }
            }
            // Recorded on the base only after the lock is dropped and the statement released.
            setIterator(localIterator);
            ResultSet _rs = localIterator.getResultSet();
            setResultSet(_rs);
            return _rs;
        }
    }

    /**
     * Seven columns for entry 6: Strings apart from the Integer in column 5.
     */
    static class Iterator6 extends ResultSetIterImpl implements PositionedIterator {

        private static final String copyrightNotice = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
        private final RQWBAS_Package outer;

        public Iterator6(RQWBAS_Package rqwbas_package, RTResultSet _rtrs) throws SQLException {
            // 7 matches getCol1 to getCol7.
            super(_rtrs, 7);
            outer = rqwbas_package;
        }

        public Iterator6(RQWBAS_Package rqwbas_package, RTResultSet _rtrs, int fetchSize, int maxRows) throws SQLException {
            super(_rtrs, fetchSize, maxRows, 7);
            outer = rqwbas_package;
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
     * Query for entry 7 with six String host values: s_col1, s_col2, p_subselect, p_mainquery,
     * p_subquery and p_sortlist. Statement9 differs by having p_wherelist last instead of
     * p_sortlist and by returning two columns.
     */
    private class Statement7 extends SQLJStatement {

        private Statement7() {
        }

        Statement7(Connection connection, ConnectedProfile profile) throws SQLException {
            // Six values, indices 0 to 5.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 6);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement7(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn_context = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_context = getExecutionContext();
            // Every value must be a String; the cast fails for any other type.
            String s_col1 = (String) getParameter(0);
            String s_col2 = (String) getParameter(1);
            String p_subselect = (String) getParameter(2);
            String p_mainquery = (String) getParameter(3);
            String p_subquery = (String) getParameter(4);
            String p_sortlist = (String) getParameter(5);
            Iterator7 localIterator;
            if (conn_context == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (exec_context == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String s_col1parm = s_col1;
            String s_col2parm = s_col2;
            String p_subselectparm = p_subselect;
            String p_mainqueryparm = p_mainquery;
            String p_subqueryparm = p_subquery;
            String p_sortlistparm = p_sortlist;
            synchronized (exec_context) {
                // Entry 7.
                RTStatement rtps = exec_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 7);
                try {
                    rtps.setString(1, s_col1parm);
                    rtps.setString(2, s_col2parm);
                    rtps.setString(3, p_subselectparm);
                    rtps.setString(4, p_mainqueryparm);
                    rtps.setString(5, p_subqueryparm);
                    // p_sortlist, read from index 5, binds to position 6, the last one.
                    rtps.setString(6, p_sortlistparm);
                    RTResultSet _rtrs = exec_context.executeQuery();
                    localIterator = new Iterator7(RQWBAS_Package.this, _rtrs, exec_context.getFetchSize(), exec_context.getMaxRows());
                }
                finally {
                    exec_context.releaseStatement();
                }
            }
            setIterator(localIterator);
            ResultSet _rs = localIterator.getResultSet();
            setResultSet(_rs);
            return _rs;
        }
    }

    /**
     * Same seven-column layout as Iterator1, for entry 7.
     */
    static class Iterator7 extends ResultSetIterImpl implements PositionedIterator {

        private static final String copyrightNotice = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
        private final RQWBAS_Package outer;

        public Iterator7(RQWBAS_Package rqwbas_package, RTResultSet _rtrs) throws SQLException {
            // 7 columns.
            super(_rtrs, 7);
            outer = rqwbas_package;
        }

        public Iterator7(RQWBAS_Package rqwbas_package, RTResultSet _rtrs, int fetchSize, int maxRows) throws SQLException {
            super(_rtrs, fetchSize, maxRows, 7);
            outer = rqwbas_package;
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
     * Query for entry 8; its host values match Statement6 name for name and type for type, so only
     * the entry number differs.
     */
    private class Statement8 extends SQLJStatement {

        private Statement8() {
        }

        Statement8(Connection connection, ConnectedProfile profile) throws SQLException {
            // 7 host values.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 7);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement8(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn_context = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_context = getExecutionContext();
            String s_col1 = (String) getParameter(0);
            // The Integer at index 1, as in Statement6.
            Integer it_Append_Sort = (Integer) getParameter(1);
            String p_subselect = (String) getParameter(2);
            String p_mainquery = (String) getParameter(3);
            String p_subquery = (String) getParameter(4);
            String p_sortlist = (String) getParameter(5);
            String p_wherelist = (String) getParameter(6);
            Iterator8 localIterator;
            if (conn_context == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (exec_context == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String s_col1parm = s_col1;
            Integer it_Append_Sortparm = it_Append_Sort;
            String p_subselectparm = p_subselect;
            String p_mainqueryparm = p_mainquery;
            String p_subqueryparm = p_subquery;
            String p_sortlistparm = p_sortlist;
            String p_wherelistparm = p_wherelist;
            synchronized (exec_context) {
                // Entry 8; the binding positions are identical to Statement6.
                RTStatement rtps = exec_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 8);
                try {
                    rtps.setString(1, s_col1parm);
                    rtps.setIntWrapper(2, it_Append_Sortparm);
                    rtps.setString(3, p_subselectparm);
                    rtps.setString(4, p_mainqueryparm);
                    rtps.setString(5, p_subqueryparm);
                    rtps.setString(6, p_sortlistparm);
                    rtps.setString(7, p_wherelistparm);
                    RTResultSet _rtrs = exec_context.executeQuery();
                    localIterator = new Iterator8(RQWBAS_Package.this, _rtrs, exec_context.getFetchSize(), exec_context.getMaxRows());
                }
                finally {
                    exec_context.releaseStatement();
                }
            }
            setIterator(localIterator);
            ResultSet _rs = localIterator.getResultSet();
            setResultSet(_rs);
            return _rs;
        }
    }

    /**
     * Seven columns for entry 8, with the Integer in column 5.
     */
    static class Iterator8 extends ResultSetIterImpl implements PositionedIterator {

        private static final String copyrightNotice = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
        private final RQWBAS_Package outer;

        public Iterator8(RQWBAS_Package rqwbas_package, RTResultSet _rtrs) throws SQLException {
            // 7 columns.
            super(_rtrs, 7);
            outer = rqwbas_package;
        }

        public Iterator8(RQWBAS_Package rqwbas_package, RTResultSet _rtrs, int fetchSize, int maxRows) throws SQLException {
            super(_rtrs, fetchSize, maxRows, 7);
            outer = rqwbas_package;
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
     * Query for entry 9 with six Strings; unlike Statement7 its last value is p_wherelist, and its
     * rows have only two columns.
     */
    private class Statement9 extends SQLJStatement {

        private Statement9() {
        }

        Statement9(Connection connection, ConnectedProfile profile) throws SQLException {
            // Six host values.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 6);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement9(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn_context = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_context = getExecutionContext();
            String s_col1 = (String) getParameter(0);
            String s_col2 = (String) getParameter(1);
            String p_subselect = (String) getParameter(2);
            String p_mainquery = (String) getParameter(3);
            String p_subquery = (String) getParameter(4);
            // p_wherelist is read at index 5 and bound at position 6.
            String p_wherelist = (String) getParameter(5);
            Iterator9 localIterator;
            if (conn_context == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (exec_context == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String s_col1parm = s_col1;
            String s_col2parm = s_col2;
            String p_subselectparm = p_subselect;
            String p_mainqueryparm = p_mainquery;
            String p_subqueryparm = p_subquery;
            String p_wherelistparm = p_wherelist;
            synchronized (exec_context) {
                // Entry 9.
                RTStatement rtps = exec_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 9);
                try {
                    rtps.setString(1, s_col1parm);
                    rtps.setString(2, s_col2parm);
                    rtps.setString(3, p_subselectparm);
                    rtps.setString(4, p_mainqueryparm);
                    rtps.setString(5, p_subqueryparm);
                    rtps.setString(6, p_wherelistparm);
                    RTResultSet _rtrs = exec_context.executeQuery();
                    // Iterator9 exposes two String columns rather than seven.
                    localIterator = new Iterator9(RQWBAS_Package.this, _rtrs, exec_context.getFetchSize(), exec_context.getMaxRows());
                }
                finally {
                    exec_context.releaseStatement();
                }
            }
            setIterator(localIterator);
            ResultSet _rs = localIterator.getResultSet();
            setResultSet(_rs);
            return _rs;
        }
    }

    /**
     * Two-column reader for entry 9; both columns are Strings.
     */
    static class Iterator9 extends ResultSetIterImpl implements PositionedIterator {

        private static final String copyrightNotice = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
        private final RQWBAS_Package outer;

        public Iterator9(RQWBAS_Package rqwbas_package, RTResultSet _rtrs) throws SQLException {
            // 2 matches getCol1 and getCol2.
            super(_rtrs, 2);
            outer = rqwbas_package;
        }

        public Iterator9(RQWBAS_Package rqwbas_package, RTResultSet _rtrs, int fetchSize, int maxRows) throws SQLException {
            super(_rtrs, fetchSize, maxRows, 2);
            outer = rqwbas_package;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }
    }

    /**
     * Query for entry 10 with seven values: two Strings, an Integer at index 2, then four Strings
     * ending in p_wherelist; the type order matches Statement2.
     */
    private class Statement10 extends SQLJStatement {

        private Statement10() {
        }

        Statement10(Connection connection, ConnectedProfile profile) throws SQLException {
            // 7 host values.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 7);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement10(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn_context = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_context = getExecutionContext();
            String s_col1 = (String) getParameter(0);
            String s_col2 = (String) getParameter(1);
            // Read at index 2 and bound at position 3 with setIntWrapper.
            Integer it_Append_Sort = (Integer) getParameter(2);
            String p_subselect = (String) getParameter(3);
            String p_mainquery = (String) getParameter(4);
            String p_subquery = (String) getParameter(5);
            String p_wherelist = (String) getParameter(6);
            Iterator10 localIterator;
            if (conn_context == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (exec_context == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String s_col1parm = s_col1;
            String s_col2parm = s_col2;
            Integer it_Append_Sortparm = it_Append_Sort;
            String p_subselectparm = p_subselect;
            String p_mainqueryparm = p_mainquery;
            String p_subqueryparm = p_subquery;
            String p_wherelistparm = p_wherelist;
            synchronized (exec_context) {
                // Entry 10.
                RTStatement rtps = exec_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 10);
                try {
                    rtps.setString(1, s_col1parm);
                    rtps.setString(2, s_col2parm);
                    rtps.setIntWrapper(3, it_Append_Sortparm);
                    rtps.setString(4, p_subselectparm);
                    rtps.setString(5, p_mainqueryparm);
                    rtps.setString(6, p_subqueryparm);
                    rtps.setString(7, p_wherelistparm);
                    RTResultSet _rtrs = exec_context.executeQuery();
                    // Rows are two Strings, read through Iterator10.
                    localIterator = new Iterator10(RQWBAS_Package.this, _rtrs, exec_context.getFetchSize(), exec_context.getMaxRows());
                }
                finally {
                    exec_context.releaseStatement();
                }
            }
            setIterator(localIterator);
            ResultSet _rs = localIterator.getResultSet();
            setResultSet(_rs);
            return _rs;
        }
    }

    /**
     * Two String columns for entry 10.
     */
    static class Iterator10 extends ResultSetIterImpl implements PositionedIterator {

        private static final String copyrightNotice = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
        private final RQWBAS_Package outer;

        public Iterator10(RQWBAS_Package rqwbas_package, RTResultSet _rtrs) throws SQLException {
            // 2 columns.
            super(_rtrs, 2);
            outer = rqwbas_package;
        }

        public Iterator10(RQWBAS_Package rqwbas_package, RTResultSet _rtrs, int fetchSize, int maxRows) throws SQLException {
            super(_rtrs, fetchSize, maxRows, 2);
            outer = rqwbas_package;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }
    }

    /**
     * Two String columns for entry 16. The iterators and statements numbered 11 to 16 appear in
     * descending order; the placement of nested classes has no effect at run time, since each
     * statement names its iterator class directly.
     */
    static class Iterator16 extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        /**
         * Named owner rather than outer; it plays the same part, holding the package that created
         * the iterator.
         */
        private final RQWBAS_Package owner;

        public Iterator16(RQWBAS_Package pkg, RTResultSet rtResultSet)
            throws SQLException
        {
            // 2 columns, matching getCol1 and getCol2.
            super(rtResultSet, 2);
            this.owner = pkg;
        }

        public Iterator16(RQWBAS_Package pkg, RTResultSet rtResultSet,
                          int fetchSize, int maxRows)
            throws SQLException
        {
            super(rtResultSet, fetchSize, maxRows, 2);
            this.owner = pkg;
        }

        public String getCol1()
            throws SQLException
        {
            // Reads through this.resultSet, the same inherited field the other iterators use
            // without the prefix.
            return this.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return this.resultSet.getString(2);
        }
    }

    /**
     * Query for entry 16 with seven host values typed like Statement6: a String, an Integer, then
     * five Strings.
     */
    private class Statement16 extends SQLJStatement
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement16()
        {
        }

        Statement16(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Seven host values, indices 0 to 6.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement16(conn, profile);
        }

        /**
         * Same sequence as the other queries: read the values, check the contexts, lock, register,
         * bind, execute, wrap, release, then record on the base.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx connCtx =
                (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // hostVar1 is index 0; each hostVarN comes from index N − 1, is copied to bindN and
            // binds to position N.
            String hostVar1 = (String) getParameter(0);
            Integer hostVar2 = (Integer) getParameter(1);
            String hostVar3 = (String) getParameter(2);
            String hostVar4 = (String) getParameter(3);
            String hostVar5 = (String) getParameter(4);
            String hostVar6 = (String) getParameter(5);
            String hostVar7 = (String) getParameter(6);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String bind1 = hostVar1;
            Integer bind2 = hostVar2;
            String bind3 = hostVar3;
            String bind4 = hostVar4;
            String bind5 = hostVar5;
            String bind6 = hostVar6;
            String bind7 = hostVar7;
            // Set to null here, whereas Statement1 leaves its iterator unassigned; either way it
            // is read only after a successful try, when it holds the new Iterator16.
            Iterator16 iterator = null;
            synchronized (execCtx)
            {
                // Entry 16.
                RTStatement stmt =
                    execCtx.registerStatement(connCtx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 16);
                try
                {
                    stmt.setString(1, bind1);
                    // bind2, the Integer from index 1, goes to position 2.
                    stmt.setIntWrapper(2, bind2);
                    stmt.setString(3, bind3);
                    stmt.setString(4, bind4);
                    stmt.setString(5, bind5);
                    stmt.setString(6, bind6);
                    stmt.setString(7, bind7);
                    RTResultSet resultSet = execCtx.executeQuery();
                    // Iterator16 gives the caller two String columns.
                    iterator =
                        new Iterator16(
                            RQWBAS_Package.this, resultSet,
                            execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally {
                    execCtx.releaseStatement();
                }
            }
            // By this point the statement is released; the iterator is kept on the base and its
            // JDBC result set returned.
            setIterator(iterator);
            ResultSet rs = iterator.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }



    /**
     * Two String columns for entry 15.
     */
    static class Iterator15 extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private final RQWBAS_Package owner;

        public Iterator15(RQWBAS_Package pkg, RTResultSet rtResultSet)
            throws SQLException
        {
            // 2 columns.
            super(rtResultSet, 2);
            this.owner = pkg;
        }

        public Iterator15(RQWBAS_Package pkg, RTResultSet rtResultSet,
                          int fetchSize, int maxRows)
            throws SQLException
        {
            super(rtResultSet, fetchSize, maxRows, 2);
            this.owner = pkg;
        }

        public String getCol1()
            throws SQLException
        {
            return this.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return this.resultSet.getString(2);
        }
    }

    /**
     * Query for entry 15 with six String host values, read as hostVar1 to hostVar6.
     */
    private class Statement15 extends SQLJStatement
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement15()
        {
        }

        Statement15(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Six host values.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement15(conn, profile);
        }

        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx connCtx =
                (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            String hostVar1 = (String) getParameter(0);
            String hostVar2 = (String) getParameter(1);
            String hostVar3 = (String) getParameter(2);
            String hostVar4 = (String) getParameter(3);
            String hostVar5 = (String) getParameter(4);
            String hostVar6 = (String) getParameter(5);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String bind1 = hostVar1;
            String bind2 = hostVar2;
            String bind3 = hostVar3;
            String bind4 = hostVar4;
            String bind5 = hostVar5;
            String bind6 = hostVar6;
            // Null until the try block assigns it.
            Iterator15 iterator = null;
            synchronized (execCtx)
            {
                // Entry 15; positions 1 to 6 take bind1 to bind6.
                RTStatement stmt =
                    execCtx.registerStatement(connCtx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 15);
                try
                {
                    stmt.setString(1, bind1);
                    stmt.setString(2, bind2);
                    stmt.setString(3, bind3);
                    stmt.setString(4, bind4);
                    stmt.setString(5, bind5);
                    stmt.setString(6, bind6);
                    RTResultSet resultSet = execCtx.executeQuery();
                    iterator =
                        new Iterator15(
                            RQWBAS_Package.this, resultSet,
                            execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally {
                    execCtx.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet rs = iterator.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }


    /**
     * Two String columns for entry 14.
     */
    static class Iterator14 extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private final RQWBAS_Package owner;

        public Iterator14(RQWBAS_Package pkg, RTResultSet rtResultSet)
            throws SQLException
        {
            // 2 columns.
            super(rtResultSet, 2);
            this.owner = pkg;
        }

        public Iterator14(RQWBAS_Package pkg, RTResultSet rtResultSet,
                          int fetchSize, int maxRows)
            throws SQLException
        {
            super(rtResultSet, fetchSize, maxRows, 2);
            this.owner = pkg;
        }

        public String getCol1()
            throws SQLException
        {
            return this.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return this.resultSet.getString(2);
        }
    }

    /**
     * Query for entry 14; same seven-value type list as Statement16, with the Integer at index 1.
     */
    private class Statement14 extends SQLJStatement
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement14()
        {
        }

        Statement14(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // 7 host values.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement14(conn, profile);
        }

        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx connCtx =
                (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            String hostVar1 = (String) getParameter(0);
            // Index 1 must hold an Integer; it is bound at position 2 with setIntWrapper.
            Integer hostVar2 = (Integer) getParameter(1);
            String hostVar3 = (String) getParameter(2);
            String hostVar4 = (String) getParameter(3);
            String hostVar5 = (String) getParameter(4);
            String hostVar6 = (String) getParameter(5);
            String hostVar7 = (String) getParameter(6);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String bind1 = hostVar1;
            Integer bind2 = hostVar2;
            String bind3 = hostVar3;
            String bind4 = hostVar4;
            String bind5 = hostVar5;
            String bind6 = hostVar6;
            String bind7 = hostVar7;
            Iterator14 iterator = null;
            synchronized (execCtx)
            {
                // Entry 14.
                RTStatement stmt =
                    execCtx.registerStatement(connCtx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 14);
                try
                {
                    stmt.setString(1, bind1);
                    stmt.setIntWrapper(2, bind2);
                    stmt.setString(3, bind3);
                    stmt.setString(4, bind4);
                    stmt.setString(5, bind5);
                    stmt.setString(6, bind6);
                    stmt.setString(7, bind7);
                    RTResultSet resultSet = execCtx.executeQuery();
                    iterator =
                        new Iterator14(
                            RQWBAS_Package.this, resultSet,
                            execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally {
                    execCtx.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet rs = iterator.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }



    /**
     * Two String columns for entry 13.
     */
    static class Iterator13 extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private final RQWBAS_Package owner;

        public Iterator13(RQWBAS_Package pkg, RTResultSet rtResultSet)
            throws SQLException
        {
            super(rtResultSet, 2);
            this.owner = pkg;
        }

        public Iterator13(RQWBAS_Package pkg, RTResultSet rtResultSet,
                          int fetchSize, int maxRows)
            throws SQLException
        {
            super(rtResultSet, fetchSize, maxRows, 2);
            this.owner = pkg;
        }

        public String getCol1()
            throws SQLException
        {
            return this.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return this.resultSet.getString(2);
        }
    }

    /**
     * Query for entry 13 with six String host values.
     */
    private class Statement13 extends SQLJStatement
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement13()
        {
        }

        Statement13(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Six host values.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement13(conn, profile);
        }

        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx connCtx =
                (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            String hostVar1 = (String) getParameter(0);
            String hostVar2 = (String) getParameter(1);
            String hostVar3 = (String) getParameter(2);
            String hostVar4 = (String) getParameter(3);
            String hostVar5 = (String) getParameter(4);
            String hostVar6 = (String) getParameter(5);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String bind1 = hostVar1;
            String bind2 = hostVar2;
            String bind3 = hostVar3;
            String bind4 = hostVar4;
            String bind5 = hostVar5;
            String bind6 = hostVar6;
            Iterator13 iterator = null;
            synchronized (execCtx)
            {
                // Entry 13; positions 1 to 6 follow indices 0 to 5.
                RTStatement stmt =
                    execCtx.registerStatement(connCtx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 13);
                try
                {
                    stmt.setString(1, bind1);
                    stmt.setString(2, bind2);
                    stmt.setString(3, bind3);
                    stmt.setString(4, bind4);
                    stmt.setString(5, bind5);
                    stmt.setString(6, bind6);
                    RTResultSet resultSet = execCtx.executeQuery();
                    iterator =
                        new Iterator13(
                            RQWBAS_Package.this, resultSet,
                            execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally {
                    execCtx.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet rs = iterator.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }


    /**
     * Two String columns for entry 12.
     */
    static class Iterator12 extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private final RQWBAS_Package owner;

        public Iterator12(RQWBAS_Package pkg, RTResultSet rtResultSet)
            throws SQLException
        {
            super(rtResultSet, 2);
            this.owner = pkg;
        }

        public Iterator12(RQWBAS_Package pkg, RTResultSet rtResultSet,
                          int fetchSize, int maxRows)
            throws SQLException
        {
            super(rtResultSet, fetchSize, maxRows, 2);
            this.owner = pkg;
        }

        public String getCol1()
            throws SQLException
        {
            return this.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return this.resultSet.getString(2);
        }
    }

    /**
     * Query for entry 12 with an Integer first and then six Strings, the same type list as
     * Statement4.
     */
    private class Statement12 extends SQLJStatement
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement12()
        {
        }

        Statement12(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // 7 host values.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement12(conn, profile);
        }

        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx connCtx =
                (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // The Integer at index 0.
            Integer hostVar1 = (Integer) getParameter(0);
            String hostVar2 = (String) getParameter(1);
            String hostVar3 = (String) getParameter(2);
            String hostVar4 = (String) getParameter(3);
            String hostVar5 = (String) getParameter(4);
            String hostVar6 = (String) getParameter(5);
            String hostVar7 = (String) getParameter(6);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            Integer bind1 = hostVar1;
            String bind2 = hostVar2;
            String bind3 = hostVar3;
            String bind4 = hostVar4;
            String bind5 = hostVar5;
            String bind6 = hostVar6;
            String bind7 = hostVar7;
            Iterator12 iterator = null;
            synchronized (execCtx)
            {
                RTStatement stmt =
                    execCtx.registerStatement(connCtx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 12);
                try
                {
                    // Position 1 is the Integer; positions 2 to 7 take the Strings from indices 1
                    // to 6.
                    stmt.setIntWrapper(1, bind1);
                    stmt.setString(2, bind2);
                    stmt.setString(3, bind3);
                    stmt.setString(4, bind4);
                    stmt.setString(5, bind5);
                    stmt.setString(6, bind6);
                    stmt.setString(7, bind7);
                    RTResultSet resultSet = execCtx.executeQuery();
                    iterator =
                        new Iterator12(
                            RQWBAS_Package.this, resultSet,
                            execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally {
                    execCtx.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet rs = iterator.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }



    /**
     * Two String columns for entry 11.
     */
    static class Iterator11 extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private final RQWBAS_Package owner;

        public Iterator11(RQWBAS_Package pkg, RTResultSet rtResultSet)
            throws SQLException
        {
            super(rtResultSet, 2);
            this.owner = pkg;
        }

        public Iterator11(RQWBAS_Package pkg, RTResultSet rtResultSet,
                          int fetchSize, int maxRows)
            throws SQLException
        {
            super(rtResultSet, fetchSize, maxRows, 2);
            this.owner = pkg;
        }

        public String getCol1()
            throws SQLException
        {
            return this.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return this.resultSet.getString(2);
        }
    }

    /**
     * Query for entry 11 with six String host values.
     */
    private class Statement11 extends SQLJStatement
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement11()
        {
        }

        Statement11(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Six host values.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement11(conn, profile);
        }

        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx connCtx =
                (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            String hostVar1 = (String) getParameter(0);
            String hostVar2 = (String) getParameter(1);
            String hostVar3 = (String) getParameter(2);
            String hostVar4 = (String) getParameter(3);
            String hostVar5 = (String) getParameter(4);
            String hostVar6 = (String) getParameter(5);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String bind1 = hostVar1;
            String bind2 = hostVar2;
            String bind3 = hostVar3;
            String bind4 = hostVar4;
            String bind5 = hostVar5;
            String bind6 = hostVar6;
            Iterator11 iterator = null;
            synchronized (execCtx)
            {
                // Entry 11.
                RTStatement stmt =
                    execCtx.registerStatement(connCtx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 11);
                try
                {
                    stmt.setString(1, bind1);
                    stmt.setString(2, bind2);
                    stmt.setString(3, bind3);
                    stmt.setString(4, bind4);
                    stmt.setString(5, bind5);
                    stmt.setString(6, bind6);
                    RTResultSet resultSet = execCtx.executeQuery();
                    iterator =
                        new Iterator11(
                            RQWBAS_Package.this, resultSet,
                            execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally {
                    execCtx.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet rs = iterator.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    /**
     * Reader for entry 17 with two columns: a Short in column 1 and a byte array in column 2.
     */
    static class Iterator17 extends ResultSetIterImpl 
        implements PositionedIterator
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        /**
         * The four-argument constructor comes first in this class and the owner field is declared
         * at its end; neither order changes behaviour.
         */
        public Iterator17(RQWBAS_Package pkg, RTResultSet result, int $fetchSize, int $maxRows)
            throws SQLException
        {
            // 2 columns, matching getCol1 and getCol2.
            super(result, $fetchSize, $maxRows, 2);
            owner= pkg;
        }
        public Iterator17(RQWBAS_Package pkg, RTResultSet result) throws SQLException
        {
            super(result, 2);
            owner= pkg;
        }
        /**
         * Uses the Short wrapper accessor, so column 1 comes back as a Short object rather than a
         * primitive short.
         */
        public Short getCol1()
            throws SQLException
        {
            return super.resultSet.getShortWrapper(1);
        }
        /**
         * Returns the bytes of column 2 as the runtime result set gives them.
         */
        public byte[] getCol2()
            throws SQLException
        {
            return super.resultSet.getBytes(2);
        }
        /**
         * Final and assigned in both constructors, as Java requires for a blank final field.
         */
        private final RQWBAS_Package owner;
    }
    /**
     * Query for entry 17 with two String host values; rows come back through Iterator17.
     */
    private class Statement17 extends SQLJStatement
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        /**
         * 2 host values, indices 0 and 1.
         */
        Statement17(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            super(new RQWBAS_Conn_ContextEx(con, cprofile), 2);
        }
        private Statement17()
        {
        }
        public SQLJStatement getInstance(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            return new Statement17(con, cprofile);
        }
        /**
         * The locals are declared first and assigned later, and the host values are held in final
         * locals; they are then copied to arg_3 and arg_4 before binding, all referring to the
         * same String objects.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_tmp;
            ExecutionContext ctx_tmp;
            final String $$value_0;
            final String $$value_1;
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_0;
            rqwbas_conn_contextex_tmp= (RQWBAS_Conn_ContextEx)super.getConnectionContext();
            ctx_tmp= super.getExecutionContext();
            $$value_0= (String)super.getParameter(0);
            $$value_1= (String)super.getParameter(1);
            rqwbas_conn_contextex_0= rqwbas_conn_contextex_tmp;
            // Same null check as elsewhere, on a second alias of the connection context.
            if(rqwbas_conn_contextex_0 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ectx_0= ctx_tmp;
            if(ectx_0 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String arg_3= $$value_0;
            String arg_4= $$value_1;
            // Typed as ResultSetIterImpl rather than Iterator17, which is enough because only
            // setIterator and getResultSet are called on it afterwards.
            ResultSetIterImpl resultsetiterimpl_0= null;
            synchronized(ectx_0)
            {
                // Entry 17.
                RTStatement profileStmt= ectx_0.registerStatement(rqwbas_conn_contextex_0, RQWBAS_Package_SJProfileKeys.getKey(0), 17);
                try
                {
                    profileStmt.setString(1, arg_3);
                    profileStmt.setString(2, arg_4);
                    RTResultSet profileStmtResults= ectx_0.executeQuery();
                    // The runtime result is wrapped in Iterator17 before the statement is
                    // released.
                    resultsetiterimpl_0= new Iterator17(RQWBAS_Package.this,profileStmtResults,ectx_0.getFetchSize(),ectx_0.getMaxRows());
                }
                finally
                {
                    ectx_0.releaseStatement();
                }
            }
            // Reached only when the try completed, so resultsetiterimpl_0 is no longer null here.
            setIterator(resultsetiterimpl_0);
            ResultSet jdbcResults= resultsetiterimpl_0.getResultSet();
            setResultSet(jdbcResults);
            return jdbcResults;
        }
    }
    /**
     * Reader for entry 18: a Short in column 1 and a String in column 2.
     */
    static class Iterator18 extends ResultSetIterImpl 
        implements PositionedIterator
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        public Iterator18(RQWBAS_Package pkg, RTResultSet result, int $fetchSize, int $maxRows)
            throws SQLException
        {
            // 2 columns.
            super(result, $fetchSize, $maxRows, 2);
            owner= pkg;
        }
        public Iterator18(RQWBAS_Package pkg, RTResultSet result) throws SQLException
        {
            super(result, 2);
            owner= pkg;
        }
        /**
         * Short wrapper accessor for column 1.
         */
        public Short getCol1()
            throws SQLException
        {
            return super.resultSet.getShortWrapper(1);
        }
        /**
         * Column 2 is a String here, where Iterator17 returns bytes.
         */
        public String getCol2()
            throws SQLException
        {
            return super.resultSet.getString(2);
        }
        private final RQWBAS_Package owner;
    }
    /**
     * Query for entry 18 with three host values: an Integer, then two Strings. Statement21 and
     * Statement23 read the same list.
     */
    private class Statement18 extends SQLJStatement
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        Statement18(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            // 3 host values.
            super(new RQWBAS_Conn_ContextEx(con, cprofile), 3);
        }
        private Statement18()
        {
        }
        public SQLJStatement getInstance(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            return new Statement18(con, cprofile);
        }
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_tmp;
            ExecutionContext ctx_tmp;
            final Integer $$value_0;
            final String $$value_1;
            final String $$value_2;
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_0;
            rqwbas_conn_contextex_tmp= (RQWBAS_Conn_ContextEx)super.getConnectionContext();
            ctx_tmp= super.getExecutionContext();
            // Index 0 must hold an Integer, indices 1 and 2 Strings.
            $$value_0= (Integer)super.getParameter(0);
            $$value_1= (String)super.getParameter(1);
            $$value_2= (String)super.getParameter(2);
            rqwbas_conn_contextex_0= rqwbas_conn_contextex_tmp;
            if(rqwbas_conn_contextex_0 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ectx_0= ctx_tmp;
            if(ectx_0 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            Integer arg_4= $$value_0;
            String arg_5= $$value_1;
            String arg_6= $$value_2;
            ResultSetIterImpl resultsetiterimpl_0= null;
            synchronized(ectx_0)
            {
                // Entry 18.
                RTStatement profileStmt= ectx_0.registerStatement(rqwbas_conn_contextex_0, RQWBAS_Package_SJProfileKeys.getKey(0), 18);
                try
                {
                    // The Integer goes to position 1; the Strings go to positions 2 and 3.
                    profileStmt.setIntWrapper(1, arg_4);
                    profileStmt.setString(2, arg_5);
                    profileStmt.setString(3, arg_6);
                    RTResultSet profileStmtResults= ectx_0.executeQuery();
                    resultsetiterimpl_0= new Iterator18(RQWBAS_Package.this,profileStmtResults,ectx_0.getFetchSize(),ectx_0.getMaxRows());
                }
                finally
                {
                    ectx_0.releaseStatement();
                }
            }
            setIterator(resultsetiterimpl_0);
            ResultSet jdbcResults= resultsetiterimpl_0.getResultSet();
            setResultSet(jdbcResults);
            return jdbcResults;
        }
    }
    /**
     * Reader for entry 19 with five columns: Strings in 1, 2, 4 and 5 and an Integer in column 3.
     * Iterator20, Iterator21, Iterator46 and Iterator47 share this layout.
     */
    static class Iterator19 extends ResultSetIterImpl 
        implements PositionedIterator
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        public Iterator19(RQWBAS_Package pkg, RTResultSet result, int $fetchSize, int $maxRows)
            throws SQLException
        {
            // 5 columns.
            super(result, $fetchSize, $maxRows, 5);
            owner= pkg;
        }
        public Iterator19(RQWBAS_Package pkg, RTResultSet result) throws SQLException
        {
            super(result, 5);
            owner= pkg;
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
        /**
         * Column 3 through the Integer wrapper accessor.
         */
        public Integer getCol3()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(3);
        }
        public String getCol4()
            throws SQLException
        {
            return super.resultSet.getString(4);
        }
        public String getCol5()
            throws SQLException
        {
            return super.resultSet.getString(5);
        }
        private final RQWBAS_Package owner;
    }
    /**
     * Query for entry 19 with two String host values and five-column rows.
     */
    private class Statement19 extends SQLJStatement
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        Statement19(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            // 2 host values.
            super(new RQWBAS_Conn_ContextEx(con, cprofile), 2);
        }
        private Statement19()
        {
        }
        public SQLJStatement getInstance(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            return new Statement19(con, cprofile);
        }
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_tmp;
            ExecutionContext ctx_tmp;
            final String $$value_0;
            final String $$value_1;
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_0;
            rqwbas_conn_contextex_tmp= (RQWBAS_Conn_ContextEx)super.getConnectionContext();
            ctx_tmp= super.getExecutionContext();
            $$value_0= (String)super.getParameter(0);
            $$value_1= (String)super.getParameter(1);
            rqwbas_conn_contextex_0= rqwbas_conn_contextex_tmp;
            if(rqwbas_conn_contextex_0 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ectx_0= ctx_tmp;
            if(ectx_0 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String arg_3= $$value_0;
            String arg_4= $$value_1;
            ResultSetIterImpl resultsetiterimpl_0= null;
            synchronized(ectx_0)
            {
                // Entry 19; positions 1 and 2 take indices 0 and 1.
                RTStatement profileStmt= ectx_0.registerStatement(rqwbas_conn_contextex_0, RQWBAS_Package_SJProfileKeys.getKey(0), 19);
                try
                {
                    profileStmt.setString(1, arg_3);
                    profileStmt.setString(2, arg_4);
                    RTResultSet profileStmtResults= ectx_0.executeQuery();
                    resultsetiterimpl_0= new Iterator19(RQWBAS_Package.this,profileStmtResults,ectx_0.getFetchSize(),ectx_0.getMaxRows());
                }
                finally
                {
                    ectx_0.releaseStatement();
                }
            }
            setIterator(resultsetiterimpl_0);
            ResultSet jdbcResults= resultsetiterimpl_0.getResultSet();
            setResultSet(jdbcResults);
            return jdbcResults;
        }
    }
    /**
     * Five columns for entry 20, with the same types as Iterator19.
     */
    static class Iterator20 extends ResultSetIterImpl 
        implements PositionedIterator
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        public Iterator20(RQWBAS_Package pkg, RTResultSet result, int $fetchSize, int $maxRows)
            throws SQLException
        {
            // 5 columns.
            super(result, $fetchSize, $maxRows, 5);
            owner= pkg;
        }
        public Iterator20(RQWBAS_Package pkg, RTResultSet result) throws SQLException
        {
            super(result, 5);
            owner= pkg;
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
        public Integer getCol3()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(3);
        }
        public String getCol4()
            throws SQLException
        {
            return super.resultSet.getString(4);
        }
        public String getCol5()
            throws SQLException
        {
            return super.resultSet.getString(5);
        }
        private final RQWBAS_Package owner;
    }
    /**
     * Query for entry 20: two Strings in, five columns out through Iterator20.
     */
    private class Statement20 extends SQLJStatement
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        Statement20(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            // 2 host values.
            super(new RQWBAS_Conn_ContextEx(con, cprofile), 2);
        }
        private Statement20()
        {
        }
        public SQLJStatement getInstance(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            return new Statement20(con, cprofile);
        }
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_tmp;
            ExecutionContext ctx_tmp;
            final String $$value_0;
            final String $$value_1;
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_0;
            rqwbas_conn_contextex_tmp= (RQWBAS_Conn_ContextEx)super.getConnectionContext();
            ctx_tmp= super.getExecutionContext();
            $$value_0= (String)super.getParameter(0);
            $$value_1= (String)super.getParameter(1);
            rqwbas_conn_contextex_0= rqwbas_conn_contextex_tmp;
            if(rqwbas_conn_contextex_0 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ectx_0= ctx_tmp;
            if(ectx_0 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String arg_3= $$value_0;
            String arg_4= $$value_1;
            ResultSetIterImpl resultsetiterimpl_0= null;
            synchronized(ectx_0)
            {
                // Entry 20.
                RTStatement profileStmt= ectx_0.registerStatement(rqwbas_conn_contextex_0, RQWBAS_Package_SJProfileKeys.getKey(0), 20);
                try
                {
                    profileStmt.setString(1, arg_3);
                    profileStmt.setString(2, arg_4);
                    RTResultSet profileStmtResults= ectx_0.executeQuery();
                    resultsetiterimpl_0= new Iterator20(RQWBAS_Package.this,profileStmtResults,ectx_0.getFetchSize(),ectx_0.getMaxRows());
                }
                finally
                {
                    ectx_0.releaseStatement();
                }
            }
            setIterator(resultsetiterimpl_0);
            ResultSet jdbcResults= resultsetiterimpl_0.getResultSet();
            setResultSet(jdbcResults);
            return jdbcResults;
        }
    }
    /**
     * Five columns for entry 21, with the same types as Iterator19.
     */
    static class Iterator21 extends ResultSetIterImpl 
        implements PositionedIterator
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        public Iterator21(RQWBAS_Package pkg, RTResultSet result, int $fetchSize, int $maxRows)
            throws SQLException
        {
            super(result, $fetchSize, $maxRows, 5);
            owner= pkg;
        }
        public Iterator21(RQWBAS_Package pkg, RTResultSet result) throws SQLException
        {
            super(result, 5);
            owner= pkg;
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
        public Integer getCol3()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(3);
        }
        public String getCol4()
            throws SQLException
        {
            return super.resultSet.getString(4);
        }
        public String getCol5()
            throws SQLException
        {
            return super.resultSet.getString(5);
        }
        private final RQWBAS_Package owner;
    }
    /**
     * Query for entry 21 with the Integer, String, String list of Statement18.
     */
    private class Statement21 extends SQLJStatement
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        Statement21(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            // 3 host values.
            super(new RQWBAS_Conn_ContextEx(con, cprofile), 3);
        }
        private Statement21()
        {
        }
        public SQLJStatement getInstance(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            return new Statement21(con, cprofile);
        }
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_tmp;
            ExecutionContext ctx_tmp;
            final Integer $$value_0;
            final String $$value_1;
            final String $$value_2;
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_0;
            rqwbas_conn_contextex_tmp= (RQWBAS_Conn_ContextEx)super.getConnectionContext();
            ctx_tmp= super.getExecutionContext();
            // Integer at index 0.
            $$value_0= (Integer)super.getParameter(0);
            $$value_1= (String)super.getParameter(1);
            $$value_2= (String)super.getParameter(2);
            rqwbas_conn_contextex_0= rqwbas_conn_contextex_tmp;
            if(rqwbas_conn_contextex_0 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ectx_0= ctx_tmp;
            if(ectx_0 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            Integer arg_4= $$value_0;
            String arg_5= $$value_1;
            String arg_6= $$value_2;
            ResultSetIterImpl resultsetiterimpl_0= null;
            synchronized(ectx_0)
            {
                // Entry 21.
                RTStatement profileStmt= ectx_0.registerStatement(rqwbas_conn_contextex_0, RQWBAS_Package_SJProfileKeys.getKey(0), 21);
                try
                {
                    profileStmt.setIntWrapper(1, arg_4);
                    profileStmt.setString(2, arg_5);
                    profileStmt.setString(3, arg_6);
                    RTResultSet profileStmtResults= ectx_0.executeQuery();
                    resultsetiterimpl_0= new Iterator21(RQWBAS_Package.this,profileStmtResults,ectx_0.getFetchSize(),ectx_0.getMaxRows());
                }
                finally
                {
                    ectx_0.releaseStatement();
                }
            }
            setIterator(resultsetiterimpl_0);
            ResultSet jdbcResults= resultsetiterimpl_0.getResultSet();
            setResultSet(jdbcResults);
            return jdbcResults;
        }
    }
    /**
     * The widest readers in this class: 24 columns for entry 22. Columns 1 to 3 are Integers, then
     * three runs of seven with the types Date, Time, String, String, byte array, String, String
     * (columns 4 to 10, 11 to 17 and 18 to 24). Iterator23 has the same layout.
     */
    static class Iterator22 extends ResultSetIterImpl 
        implements PositionedIterator
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        public Iterator22(RQWBAS_Package pkg, RTResultSet result, int $fetchSize, int $maxRows)
            throws SQLException
        {
            // 24 columns, matching getCol1 to getCol24.
            super(result, $fetchSize, $maxRows, 24);
            owner= pkg;
        }
        public Iterator22(RQWBAS_Package pkg, RTResultSet result) throws SQLException
        {
            super(result, 24);
            owner= pkg;
        }
        /**
         * Columns 1 to 3 use the Integer wrapper accessor.
         */
        public Integer getCol1()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(1);
        }
        public Integer getCol2()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(2);
        }
        public Integer getCol3()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(3);
        }
        /**
         * Start of the first seven-column run; the same types repeat seven columns later, so
         * getCol11 and getCol18 also return Date.
         */
        public Date getCol4()
            throws SQLException
        {
            return super.resultSet.getDate(4);
        }
        /**
         * Time columns sit at 5, 12 and 19, each right after a Date column.
         */
        public Time getCol5()
            throws SQLException
        {
            return super.resultSet.getTime(5);
        }
        public String getCol6()
            throws SQLException
        {
            return super.resultSet.getString(6);
        }
        public String getCol7()
            throws SQLException
        {
            return super.resultSet.getString(7);
        }
        /**
         * Byte array columns are 8, 15 and 22, seven apart like the other repeats.
         */
        public byte[] getCol8()
            throws SQLException
        {
            return super.resultSet.getBytes(8);
        }
        public String getCol9()
            throws SQLException
        {
            return super.resultSet.getString(9);
        }
        public String getCol10()
            throws SQLException
        {
            return super.resultSet.getString(10);
        }
        /**
         * The second run begins at column 11, which is 4 + 7.
         */
        public Date getCol11()
            throws SQLException
        {
            return super.resultSet.getDate(11);
        }
        public Time getCol12()
            throws SQLException
        {
            return super.resultSet.getTime(12);
        }
        public String getCol13()
            throws SQLException
        {
            return super.resultSet.getString(13);
        }
        public String getCol14()
            throws SQLException
        {
            return super.resultSet.getString(14);
        }
        public byte[] getCol15()
            throws SQLException
        {
            return super.resultSet.getBytes(15);
        }
        public String getCol16()
            throws SQLException
        {
            return super.resultSet.getString(16);
        }
        public String getCol17()
            throws SQLException
        {
            return super.resultSet.getString(17);
        }
        /**
         * The third run begins at column 18, which is 11 + 7.
         */
        public Date getCol18()
            throws SQLException
        {
            return super.resultSet.getDate(18);
        }
        public Time getCol19()
            throws SQLException
        {
            return super.resultSet.getTime(19);
        }
        public String getCol20()
            throws SQLException
        {
            return super.resultSet.getString(20);
        }
        public String getCol21()
            throws SQLException
        {
            return super.resultSet.getString(21);
        }
        public byte[] getCol22()
            throws SQLException
        {
            return super.resultSet.getBytes(22);
        }
        public String getCol23()
            throws SQLException
        {
            return super.resultSet.getString(23);
        }
        public String getCol24()
            throws SQLException
        {
            return super.resultSet.getString(24);
        }
        private final RQWBAS_Package owner;
    }
    /**
     * Query for entry 22 with two String host values; it returns the 24-column rows read through
     * Iterator22.
     */
    private class Statement22 extends SQLJStatement
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        Statement22(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            // 2 host values.
            super(new RQWBAS_Conn_ContextEx(con, cprofile), 2);
        }
        private Statement22()
        {
        }
        public SQLJStatement getInstance(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            return new Statement22(con, cprofile);
        }
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_tmp;
            ExecutionContext ctx_tmp;
            final String $$value_0;
            final String $$value_1;
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_0;
            rqwbas_conn_contextex_tmp= (RQWBAS_Conn_ContextEx)super.getConnectionContext();
            ctx_tmp= super.getExecutionContext();
            $$value_0= (String)super.getParameter(0);
            $$value_1= (String)super.getParameter(1);
            rqwbas_conn_contextex_0= rqwbas_conn_contextex_tmp;
            if(rqwbas_conn_contextex_0 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ectx_0= ctx_tmp;
            if(ectx_0 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String arg_3= $$value_0;
            String arg_4= $$value_1;
            ResultSetIterImpl resultsetiterimpl_0= null;
            synchronized(ectx_0)
            {
                // Entry 22.
                RTStatement profileStmt= ectx_0.registerStatement(rqwbas_conn_contextex_0, RQWBAS_Package_SJProfileKeys.getKey(0), 22);
                try
                {
                    profileStmt.setString(1, arg_3);
                    profileStmt.setString(2, arg_4);
                    RTResultSet profileStmtResults= ectx_0.executeQuery();
                    // Wrapped in Iterator22 while the context is locked.
                    resultsetiterimpl_0= new Iterator22(RQWBAS_Package.this,profileStmtResults,ectx_0.getFetchSize(),ectx_0.getMaxRows());
                }
                finally
                {
                    ectx_0.releaseStatement();
                }
            }
            setIterator(resultsetiterimpl_0);
            ResultSet jdbcResults= resultsetiterimpl_0.getResultSet();
            setResultSet(jdbcResults);
            return jdbcResults;
        }
    }

   /**
    * Same 24-column layout as Iterator22, read from entry 23.
    */
   static class Iterator23 extends ResultSetIterImpl implements PositionedIterator {
      private final RQWBAS_Package owner;

      public Iterator23(RQWBAS_Package owner, RTResultSet rtResultSet) throws SQLException {
         // 24 columns.
         super(rtResultSet, 24);
         this.owner = owner;
      }

      public Iterator23(RQWBAS_Package owner, RTResultSet rtResultSet, int fetchSize, int maxRows) throws SQLException {
         super(rtResultSet, fetchSize, maxRows, 24);
         this.owner = owner;
      }

      /**
       * Column 1 as an Integer; columns 2 and 3 follow the same way.
       */
      public Integer getCol1() throws SQLException {
         return this.resultSet.getIntWrapper(1);
      }

      public Integer getCol2() throws SQLException {
         return this.resultSet.getIntWrapper(2);
      }

      public Integer getCol3() throws SQLException {
         return this.resultSet.getIntWrapper(3);
      }

      public Date getCol4() throws SQLException {
         return this.resultSet.getDate(4);
      }

      public Time getCol5() throws SQLException {
         return this.resultSet.getTime(5);
      }

      public String getCol6() throws SQLException {
         return this.resultSet.getString(6);
      }

      public String getCol7() throws SQLException {
         return this.resultSet.getString(7);
      }

      public byte[] getCol8() throws SQLException {
         return this.resultSet.getBytes(8);
      }

      public String getCol9() throws SQLException {
         return this.resultSet.getString(9);
      }

      public String getCol10() throws SQLException {
         return this.resultSet.getString(10);
      }

      public Date getCol11() throws SQLException {
         return this.resultSet.getDate(11);
      }

      public Time getCol12() throws SQLException {
         return this.resultSet.getTime(12);
      }

      public String getCol13() throws SQLException {
         return this.resultSet.getString(13);
      }

      public String getCol14() throws SQLException {
         return this.resultSet.getString(14);
      }

      public byte[] getCol15() throws SQLException {
         return this.resultSet.getBytes(15);
      }

      public String getCol16() throws SQLException {
         return this.resultSet.getString(16);
      }

      public String getCol17() throws SQLException {
         return this.resultSet.getString(17);
      }

      public Date getCol18() throws SQLException {
         return this.resultSet.getDate(18);
      }

      public Time getCol19() throws SQLException {
         return this.resultSet.getTime(19);
      }

      public String getCol20() throws SQLException {
         return this.resultSet.getString(20);
      }

      public String getCol21() throws SQLException {
         return this.resultSet.getString(21);
      }

      public byte[] getCol22() throws SQLException {
         return this.resultSet.getBytes(22);
      }

      public String getCol23() throws SQLException {
         return this.resultSet.getString(23);
      }

      public String getCol24() throws SQLException {
         return this.resultSet.getString(24);
      }
   }

   /**
    * Query for entry 23 with Integer, String, String host values, the same list as Statement18,
    * returning 24-column rows.
    */
   private class Statement23 extends SQLJStatement {
      /**
       * Prototype constructor, used by registerStatements.
       */
      private Statement23() {}

      Statement23(Connection connection, ConnectedProfile profile) throws SQLException {
         super(new RQWBAS_Conn_ContextEx(connection, profile), 3);
      }

      public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
         // The qualified RQWBAS_Package.this.new form names the enclosing instance explicitly; the
         // plain new used in other classes picks the same instance.
         return RQWBAS_Package.this.new Statement23(connection, profile);
      }

      public ResultSet executeQuery() throws SQLException {
         RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
         ExecutionContext executionContext = this.getExecutionContext();
         // param0 must be an Integer.
         Integer param0 = (Integer)this.getParameter(0);
         String param1 = (String)this.getParameter(1);
         String param2 = (String)this.getParameter(2);
         if (connectionContext == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
         }

         if (executionContext == null) {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
         }

         Integer value0 = param0;
         String value1 = param1;
         String value2 = param2;
         // Declared as ResultSetIterImpl and left unassigned until the try; definite assignment
         // holds because leaving the try without it means an exception.
         ResultSetIterImpl iterator;
         synchronized(executionContext) {
            // Entry 23.
            RTStatement statement = executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 23);

            try {
               statement.setIntWrapper(1, value0);
               statement.setString(2, value1);
               statement.setString(3, value2);
               RTResultSet rtResultSet = executionContext.executeQuery();
               // Iterator23 wraps the 24-column result.
               iterator = new Iterator23(RQWBAS_Package.this, rtResultSet, executionContext.getFetchSize(), executionContext.getMaxRows());
            } finally {
               executionContext.releaseStatement();
            }
         }

         this.setIterator(iterator);
         ResultSet resultSet = iterator.getResultSet();
         this.setResultSet(resultSet);
         return resultSet;
      }
   }

   /**
    * One Integer column for entry 24.
    */
   static class Iterator24 extends ResultSetIterImpl implements PositionedIterator {
      private final RQWBAS_Package owner;

      public Iterator24(RQWBAS_Package owner, RTResultSet rtResultSet) throws SQLException {
         // 1 column.
         super(rtResultSet, 1);
         this.owner = owner;
      }

      public Iterator24(RQWBAS_Package owner, RTResultSet rtResultSet, int fetchSize, int maxRows) throws SQLException {
         super(rtResultSet, fetchSize, maxRows, 1);
         this.owner = owner;
      }

      public Integer getCol1() throws SQLException {
         return this.resultSet.getIntWrapper(1);
      }
   }

   /**
    * Query for entry 24 with one String host value, returning a single Integer column.
    */
   private class Statement24 extends SQLJStatement {
      private Statement24() {}

      Statement24(Connection connection, ConnectedProfile profile) throws SQLException {
         // One host value.
         super(new RQWBAS_Conn_ContextEx(connection, profile), 1);
      }

      public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
         return RQWBAS_Package.this.new Statement24(connection, profile);
      }

      public ResultSet executeQuery() throws SQLException {
         RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
         ExecutionContext executionContext = this.getExecutionContext();
         // Index 0 must be a String.
         String param0 = (String)this.getParameter(0);
         if (connectionContext == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
         }

         if (executionContext == null) {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
         }

         String value0 = param0;
         ResultSetIterImpl iterator;
         synchronized(executionContext) {
            // Entry 24; position 1 takes value0.
            RTStatement statement = executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 24);

            try {
               statement.setString(1, value0);
               RTResultSet rtResultSet = executionContext.executeQuery();
               iterator = new Iterator24(RQWBAS_Package.this, rtResultSet, executionContext.getFetchSize(), executionContext.getMaxRows());
            } finally {
               executionContext.releaseStatement();
            }
         }

         this.setIterator(iterator);
         ResultSet resultSet = iterator.getResultSet();
         this.setResultSet(resultSet);
         return resultSet;
      }
   }

   /**
    * One Integer column for entry 25.
    */
   static class Iterator25 extends ResultSetIterImpl implements PositionedIterator {
      private final RQWBAS_Package owner;

      public Iterator25(RQWBAS_Package owner, RTResultSet rtResultSet) throws SQLException {
         super(rtResultSet, 1);
         this.owner = owner;
      }

      public Iterator25(RQWBAS_Package owner, RTResultSet rtResultSet, int fetchSize, int maxRows) throws SQLException {
         super(rtResultSet, fetchSize, maxRows, 1);
         this.owner = owner;
      }

      public Integer getCol1() throws SQLException {
         return this.resultSet.getIntWrapper(1);
      }
   }

   /**
    * Query for entry 25 with an Integer and a String; rows are one Integer column.
    */
   private class Statement25 extends SQLJStatement {
      private Statement25() {}

      Statement25(Connection connection, ConnectedProfile profile) throws SQLException {
         // 2 host values.
         super(new RQWBAS_Conn_ContextEx(connection, profile), 2);
      }

      public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
         return RQWBAS_Package.this.new Statement25(connection, profile);
      }

      public ResultSet executeQuery() throws SQLException {
         RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
         ExecutionContext executionContext = this.getExecutionContext();
         // Integer at index 0, String at 1.
         Integer param0 = (Integer)this.getParameter(0);
         String param1 = (String)this.getParameter(1);
         if (connectionContext == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
         }

         if (executionContext == null) {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
         }

         Integer value0 = param0;
         String value1 = param1;
         ResultSetIterImpl iterator;
         synchronized(executionContext) {
            // Entry 25.
            RTStatement statement = executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 25);

            try {
               statement.setIntWrapper(1, value0);
               statement.setString(2, value1);
               RTResultSet rtResultSet = executionContext.executeQuery();
               iterator = new Iterator25(RQWBAS_Package.this, rtResultSet, executionContext.getFetchSize(), executionContext.getMaxRows());
            } finally {
               executionContext.releaseStatement();
            }
         }

         this.setIterator(iterator);
         ResultSet resultSet = iterator.getResultSet();
         this.setResultSet(resultSet);
         return resultSet;
      }
   }

   /**
    * One Integer column for entry 26.
    */
   static class Iterator26 extends ResultSetIterImpl implements PositionedIterator {
      private final RQWBAS_Package owner;

      public Iterator26(RQWBAS_Package owner, RTResultSet rtResultSet) throws SQLException {
         super(rtResultSet, 1);
         this.owner = owner;
      }

      public Iterator26(RQWBAS_Package owner, RTResultSet rtResultSet, int fetchSize, int maxRows) throws SQLException {
         super(rtResultSet, fetchSize, maxRows, 1);
         this.owner = owner;
      }

      public Integer getCol1() throws SQLException {
         return this.resultSet.getIntWrapper(1);
      }
   }

   /**
    * Query for entry 26 with no host values, like Statement0.
    */
   private class Statement26 extends SQLJStatement {
      private Statement26() {}

      Statement26(Connection connection, ConnectedProfile profile) throws SQLException {
         // Zero host values, matching the lack of getParameter calls below.
         super(new RQWBAS_Conn_ContextEx(connection, profile), 0);
      }

      public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
         return RQWBAS_Package.this.new Statement26(connection, profile);
      }

      public ResultSet executeQuery() throws SQLException {
         RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
         ExecutionContext executionContext = this.getExecutionContext();
         if (connectionContext == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
         }

         if (executionContext == null) {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
         }

         ResultSetIterImpl iterator;
         synchronized(executionContext) {
            // Nothing to bind, so the RTStatement this returns is discarded.
            executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 26);

            try {
               // The query runs straight after registration.
               RTResultSet rtResultSet = executionContext.executeQuery();
               iterator = new Iterator26(RQWBAS_Package.this, rtResultSet, executionContext.getFetchSize(), executionContext.getMaxRows());
            } finally {
               executionContext.releaseStatement();
            }
         }

         this.setIterator(iterator);
         ResultSet resultSet = iterator.getResultSet();
         this.setResultSet(resultSet);
         return resultSet;
      }
   }

   /**
    * One Integer column for entry 27.
    */
   static class Iterator27 extends ResultSetIterImpl implements PositionedIterator {
      private final RQWBAS_Package owner;

      public Iterator27(RQWBAS_Package owner, RTResultSet rtResultSet) throws SQLException {
         super(rtResultSet, 1);
         this.owner = owner;
      }

      public Iterator27(RQWBAS_Package owner, RTResultSet rtResultSet, int fetchSize, int maxRows) throws SQLException {
         super(rtResultSet, fetchSize, maxRows, 1);
         this.owner = owner;
      }

      public Integer getCol1() throws SQLException {
         return this.resultSet.getIntWrapper(1);
      }
   }

   /**
    * Query for entry 27 with one Integer host value and one Integer result column.
    */
   private class Statement27 extends SQLJStatement {
      private Statement27() {}

      Statement27(Connection connection, ConnectedProfile profile) throws SQLException {
         // One host value.
         super(new RQWBAS_Conn_ContextEx(connection, profile), 1);
      }

      public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
         return RQWBAS_Package.this.new Statement27(connection, profile);
      }

      public ResultSet executeQuery() throws SQLException {
         RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
         ExecutionContext executionContext = this.getExecutionContext();
         // Index 0 must hold an Integer.
         Integer param0 = (Integer)this.getParameter(0);
         if (connectionContext == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
         }

         if (executionContext == null) {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
         }

         Integer value0 = param0;
         ResultSetIterImpl iterator;
         synchronized(executionContext) {
            // Entry 27; the value is bound with setIntWrapper at position 1.
            RTStatement statement = executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 27);

            try {
               statement.setIntWrapper(1, value0);
               RTResultSet rtResultSet = executionContext.executeQuery();
               iterator = new Iterator27(RQWBAS_Package.this, rtResultSet, executionContext.getFetchSize(), executionContext.getMaxRows());
            } finally {
               executionContext.releaseStatement();
            }
         }

         this.setIterator(iterator);
         ResultSet resultSet = iterator.getResultSet();
         this.setResultSet(resultSet);
         return resultSet;
      }
   }

   /**
    * First update statement: entry 28 with five host values, three Strings, a Short and a byte
    * array. Statement29 binds the same values after a leading Integer.
    */
   private class Statement28 extends SQLJStatement {
      private Statement28() {}

      Statement28(Connection connection, ConnectedProfile profile) throws SQLException {
         // 5 host values.
         super(new RQWBAS_Conn_ContextEx(connection, profile), 5);
      }

      public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
         return RQWBAS_Package.this.new Statement28(connection, profile);
      }

      /**
       * Runs entry 28 as an update and returns the count. The flow matches the queries up to
       * execution, but no iterator is built: executeUpdate runs inside the lock, the statement is
       * released in finally, and the count is read from the execution context afterwards.
       */
      public int executeUpdate() throws SQLException {
         RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
         ExecutionContext executionContext = this.getExecutionContext();
         String param0 = (String)this.getParameter(0);
         String param1 = (String)this.getParameter(1);
         String param2 = (String)this.getParameter(2);
         // Index 3 must be a Short; an Integer fails this cast even when it holds a small number.
         Short param3 = (Short)this.getParameter(3);
         // Cast to byte[]; a null value passes the cast unchanged.
         byte[] param4 = (byte[])this.getParameter(4);
         if (connectionContext == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
         }

         if (executionContext == null) {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
         }

         String value0 = param0;
         String value1 = param1;
         String value2 = param2;
         Short value3 = param3;
         byte[] value4 = param4;
         // Declared outside the lock but used only inside it.
         RTStatement statement;
         synchronized(executionContext) {
            // Entry 28.
            statement = executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 28);

            try {
               statement.setString(1, value0);
               statement.setString(2, value1);
               statement.setString(3, value2);
               // The Short goes to position 4 through setShortWrapper.
               statement.setShortWrapper(4, value3);
               // The byte array goes to position 5.
               statement.setBytes(5, value4);
               // Runs the update; the count this method returns is read from the execution context
               // after the lock is released.
               executionContext.executeUpdate();
            } finally {
               executionContext.releaseStatement();
            }
         }

         // Returns the count recorded on the execution context; if executeUpdate threw, this line
         // is never reached.
         return executionContext.getUpdateCount();
      }
   }

/**
 * SQLJ package whose nested statement classes each wrap one SQL update,
 * register it with the execution context, bind their parameters and run it.
 */
  private class Statement39 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  /**
   * Prototype constructor for registerStatements.
   */
  private Statement39 () { }
  
  
  Statement39 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // Three host values, indices 0 to 2.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 3);
    }
    
  
  
  
  /**
   * Returns a new Statement39 bound to the given connection and profile.
   */
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement39 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    /**
     * Runs update entry 39 with an Integer and two Strings and returns the update count. The
     * contexts and values are held in final locals and re-assigned to the aliases p, r and a1 to
     * a3, which refer to the same objects.
     */
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      // Index 0 must be an Integer; indices 1 and 2 must be Strings.
      final Integer BREGIONSTART = (Integer)getParameter(0);
      final String BREGIONDESCRIP = (String)getParameter(1);
      final String BZONE = (String)getParameter(2);
      
      // p is the same connection context as ctx; the null check is made on the alias.
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final Integer a1 = BREGIONSTART;
      final String a2 = BREGIONDESCRIP;
      final String a3 = BZONE;
      
      // r is ectx under another name, so the lock, registration, execution and release all use one
      // execution context.
      synchronized (r){
        RTStatement s = r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          39);
        
        try {
          // a1, the Integer from index 0, goes to position 1.
          s.setIntWrapper (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      // ectx and r are the same object, so this reads the count left by r.executeUpdate.
      return ectx.getUpdateCount();
      }
  }
  
  /**
   * Update entry 38 with two String host values.
   */
  private class Statement38 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement38 () { }
  
  
  Statement38 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // 2 host values.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 2);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement38 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final String BSTATTYPENAME = (String)getParameter(0);
      final String BSTATCODE = (String)getParameter(1);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final String a1 = BSTATTYPENAME;
      final String a2 = BSTATCODE;
      
      synchronized (r){
        // Entry 38; positions 1 and 2 take indices 0 and 1.
        RTStatement s = r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          38);
        
        try {
          s.setString (1, a1);
          s.setString (2, a2);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      // Count from the execution context that ran the update.
      return ectx.getUpdateCount();
      }
  }
  
  /**
   * Update entry 37 with Integer, String, String, the same list as Statement39.
   */
  private class Statement37 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement37 () { }
  
  
  Statement37 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // 3 host values.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 3);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement37 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      // Index 0 is the Integer.
      final Integer BDCSTATUSVALUE = (Integer)getParameter(0);
      final String BDCSTATUSDESCRIP = (String)getParameter(1);
      final String BDCSTATUSTYPE = (String)getParameter(2);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final Integer a1 = BDCSTATUSVALUE;
      final String a2 = BDCSTATUSDESCRIP;
      final String a3 = BDCSTATUSTYPE;
      
      synchronized (r){
        // Entry 37.
        RTStatement s = r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          37);
        
        try {
          s.setIntWrapper (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  /**
   * Update entry 36 with two Strings.
   */
  private class Statement36 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement36 () { }
  
  
  Statement36 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // 2 host values.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 2);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement36 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final String BEXSTATTYPENAM = (String)getParameter(0);
      final String BEXSTATCODE = (String)getParameter(1);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final String a1 = BEXSTATTYPENAM;
      final String a2 = BEXSTATCODE;
      
      synchronized (r){
        // Entry 36; BEXSTATCODE at index 1 binds at position 2.
        RTStatement s = r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          36);
        
        try {
          s.setString (1, a1);
          s.setString (2, a2);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  /**
   * Update entry 35 with an Integer and two Strings.
   */
  private class Statement35 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement35 () { }
  
  
  Statement35 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // 3 host values.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 3);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement35 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      // Integer at index 0, bound at position 1.
      final Integer BMONTHVALUE = (Integer)getParameter(0);
      final String BMONTHNAME = (String)getParameter(1);
      final String BMONTHABBR = (String)getParameter(2);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final Integer a1 = BMONTHVALUE;
      final String a2 = BMONTHNAME;
      final String a3 = BMONTHABBR;
      
      synchronized (r){
        // Entry 35.
        RTStatement s = r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          35);
        
        try {
          s.setIntWrapper (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  /**
   * Update entry 34 with two Strings.
   */
  private class Statement34 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement34 () { }
  
  
  Statement34 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // 2 host values.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 2);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement34 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final String BFULLMONTHNAM = (String)getParameter(0);
      final String BMONTHABBR = (String)getParameter(1);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final String a1 = BFULLMONTHNAM;
      final String a2 = BMONTHABBR;
      
      synchronized (r){
        // Entry 34.
        RTStatement s = r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          34);
        
        try {
          s.setString (1, a1);
          s.setString (2, a2);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  /**
   * Update entry 33 with five host values: an Integer, then four Strings.
   */
  private class Statement33 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement33 () { }
  
  
  Statement33 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // 5 host values.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 5);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement33 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      // Index 0 holds the Integer; indices 1 to 4 hold Strings.
      final Integer BSIX_MONTHVALU = (Integer)getParameter(0);
      final String BSIX_MONTHNAME = (String)getParameter(1);
      final String BSIX_MONTHABBR = (String)getParameter(2);
      final String BTRIMSTRING5 = (String)getParameter(3);
      final String BTRIMSTRING6 = (String)getParameter(4);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final Integer a1 = BSIX_MONTHVALU;
      final String a2 = BSIX_MONTHNAME;
      final String a3 = BSIX_MONTHABBR;
      final String a4 = BTRIMSTRING5;
      final String a5 = BTRIMSTRING6;
      
      synchronized (r){
        // Entry 33; positions 1 to 5 follow indices 0 to 4.
        RTStatement s = r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          33);
        
        try {
          s.setIntWrapper (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          s.setString (4, a4);
          s.setString (5, a5);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  /**
   * Update entry 32 with four Strings.
   */
  private class Statement32 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement32 () { }
  
  
  Statement32 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // 4 host values.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 4);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement32 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final String BWRAPSTARTDATE = (String)getParameter(0);
      final String BWRAPENDDATE = (String)getParameter(1);
      final String BCONTENTSDESCRIP = (String)getParameter(2);
      final String BWRAPPERTYPE = (String)getParameter(3);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final String a1 = BWRAPSTARTDATE;
      final String a2 = BWRAPENDDATE;
      final String a3 = BCONTENTSDESCRIP;
      final String a4 = BWRAPPERTYPE;
      
      synchronized (r){
        // Entry 32.
        RTStatement s = r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          32);
        
        try {
          s.setString (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          s.setString (4, a4);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  /**
   * Update entry 31 with four Strings followed by an Integer, so its Integer sits last where
   * Statement33 puts it first.
   */
  private class Statement31 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement31 () { }
  
  
  Statement31 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // 5 host values.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 5);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement31 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final String BCURRENTPRODPO = (String)getParameter(0);
      final String BCURRENTRUN = (String)getParameter(1);
      final String BCURRENTTAG = (String)getParameter(2);
      final String BCURRENTWRAP = (String)getParameter(3);
      // The Integer is at index 4.
      final Integer BLATESTSEQNUM = (Integer)getParameter(4);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final String a1 = BCURRENTPRODPO;
      final String a2 = BCURRENTRUN;
      final String a3 = BCURRENTTAG;
      final String a4 = BCURRENTWRAP;
      final Integer a5 = BLATESTSEQNUM;
      
      synchronized (r){
        RTStatement s = r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          31);
        
        try {
          s.setString (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          s.setString (4, a4);
          // Bound at position 5 with setIntWrapper.
          s.setIntWrapper (5, a5);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  /**
   * Update entry 30 with four Strings.
   */
  private class Statement30 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement30 () { }
  
  
  Statement30 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // 4 host values.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 4);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement30 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final String BCHARGEARRANGEM = (String)getParameter(0);
      final String BCHARGEABLEPHENO = (String)getParameter(1);
      final String BCHARGEABLEBRANC = (String)getParameter(2);
      final String BCHARGEABLEIRUS = (String)getParameter(3);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final String a1 = BCHARGEARRANGEM;
      final String a2 = BCHARGEABLEPHENO;
      final String a3 = BCHARGEABLEBRANC;
      final String a4 = BCHARGEABLEIRUS;
      
      synchronized (r){
        // Entry 30.
        RTStatement s = r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          30);
        
        try {
          s.setString (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          s.setString (4, a4);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  /**
   * Update entry 29 with six values: an Integer, three Strings, a Short and a byte array;
   * Statement28 binds the same list without the leading Integer.
   */
  private class Statement29 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement29 () { }
  
  
  Statement29 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // 6 host values.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 6);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement29 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final Integer BSRUCONTENTTYPEI = (Integer)getParameter(0);
      final String BSRUMIME_TYPE = (String)getParameter(1);
      final String BSRUFILE_EXTENSION = (String)getParameter(2);
      final String BSRUTYPE = (String)getParameter(3);
      // Must be a Short object; a boxed Integer at index 4 fails this cast.
      final Short BSRUALTERED = (Short)getParameter(4);
      // Byte array at index 5.
      final byte[] BSRUCONTENT = (byte[])getParameter(5);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final Integer a1 = BSRUCONTENTTYPEI;
      final String a2 = BSRUMIME_TYPE;
      final String a3 = BSRUFILE_EXTENSION;
      final String a4 = BSRUTYPE;
      final Short a5 = BSRUALTERED;
      final byte[] a6 = BSRUCONTENT;
      
      synchronized (r){
        RTStatement s = r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          29);
        
        try {
          s.setIntWrapper (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          s.setString (4, a4);
          // Position 5 uses the Short wrapper setter.
          s.setShortWrapper (5, a5);
          // Position 6 takes the byte array.
          s.setBytes (6, a6);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }

  /**
   * Query for entry 47 with four host values, Integer, String, Integer, String, returning five
   * columns through Iterator47, which is declared further down; Statement45 reads the same list.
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
      // 4 host values.
      super(new RQWBAS_Conn_ContextEx(conn, prof), 4);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement47(conn, prof);
    }
    public  ResultSet executeQuery()
      throws SQLException
    {
      // Declared as the base iterator type before anything else and assigned only inside the try.
      ResultSetIterImpl ri_impl;
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();

      ExecutionContext gen_ec = getExecutionContext();
      // Indices 0 and 2 must be Integers, indices 1 and 3 Strings.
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
        // Entry 47.
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 47);
        try {
          // Integers go to positions 1 and 3 through setIntWrapper, Strings to positions 2 and 4.
          rts.setIntWrapper(1, as0);
          rts.setString(2, as1);
          rts.setIntWrapper(3, as2);
          rts.setString(4, as3);
          RTResultSet _rs = _ec.executeQuery();
          // Iterator47 is a static nested class defined later in this file; its position there
          // makes no difference to the compiler.
          ri_impl = new Iterator47(RQWBAS_Package.this, _rs, _ec.getFetchSize(), _ec.getMaxRows());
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
   * Five columns for entry 46: Strings in 1, 2, 4 and 5, an Integer in 3.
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
      // 5 columns.
      super(rtrs, 5);
      owner = outer;
    }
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

    /**
     * Column 3 through the Integer wrapper accessor.
     */
    public   Integer getCol3()
      throws SQLException
    {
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
   * Query for entry 46 with two String host values.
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
      // 2 host values.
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
         // Entry 46.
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
   * Six columns for entry 45: Strings in 1, 2, 5 and 6, Integers in 3 and 4. Iterator44 has the
   * same layout.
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
      // 6 columns.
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

    /**
     * Column 3 through the Integer wrapper accessor.
     */
    public  Integer getCol3()
      throws SQLException
    {
      return resultSet.getIntWrapper(3);
    }

    /**
     * Column 4 is an Integer too.
     */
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
   * Query for entry 45; its host values match Statement47 (Integer, String, Integer, String), but
   * its rows have six columns.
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
      // 4 host values.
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
        // Entry 45.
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
   * Six columns for entry 44, with the same types as Iterator45.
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
      // 6 columns.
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
   * Query for entry 44 with two Strings.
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
      // 2 host values.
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
        // Entry 44.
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
   * Update entry 43 with Integer, String, String; Statement41 reads the same list.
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
      // 3 host values.
      super(new RQWBAS_Conn_ContextEx(conn, prof), 3);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement43(conn, prof);
    }
    /**
     * Runs entry 43 and returns the count read from gen_ec, the same object as _ec.
     */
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
        // Entry 43.
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 43);
        try {
           rts.setIntWrapper(1, as0);
           rts.setString(2, as1);
           rts.setString(3, as2);
           _ec.executeUpdate();
        } finally {
           _ec.releaseStatement();
        }
      }
      // gen_ec and _ec refer to one execution context, so this is the count of the update just
      // run.
      return gen_ec.getUpdateCount();
    }
  }
  
  /**
   * Update entry 42 with two Strings.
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
      // 2 host values.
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
        // Entry 42.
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
   * Update entry 41 with Integer, String, String.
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
      // 3 host values.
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
        // Entry 41.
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
   * Update entry 40 with two Strings.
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
      // 2 host values.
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
        // Entry 40.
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

    /**
     * Reader for entry 53 with three Timestamp columns.
     */
    static class Iterator53
            extends ResultSetIterImpl
            implements PositionedIterator {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        /**
         * Holds the package that created the iterator.
         */
        private final RQWBAS_Package owner;

        public Iterator53(RQWBAS_Package pRQWBAS_Package, RTResultSet results)
                throws SQLException {
            // 3 columns.
            super(results, 3);
            this.owner = pRQWBAS_Package;
        }

        public Iterator53(RQWBAS_Package pRQWBAS_Package,
                RTResultSet results,
                int fetchSize,
                int maxRows) throws SQLException {
            super(results, fetchSize, maxRows, 3);
            this.owner = pRQWBAS_Package;
        }

        /**
         * Column 1 is read with getTimestamp; columns 2 and 3 the same way.
         */
        public Timestamp getCol1() throws SQLException {
            return this.resultSet.getTimestamp(1);
        }

        public Timestamp getCol2() throws SQLException {
            return this.resultSet.getTimestamp(2);
        }

        public Timestamp getCol3() throws SQLException {
            return this.resultSet.getTimestamp(3);
        }
    }

    /**
     * Query for entry 53 with an Integer, then two Strings; rows come back as three Timestamps.
     */
    private class Statement53
            extends SQLJStatement {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        /**
         * An explicit super() call, which Java would insert anyway.
         */
        private Statement53() {
            super();
        }

        Statement53(Connection connection, ConnectedProfile profile) throws SQLException {
            // 3 host values.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 3);
        }

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile profile) throws SQLException {
            return new Statement53(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_ctx = getExecutionContext();
            // Each value is declared and assigned on separate lines, then copied to a local with a
            // leading underscore; all are the same references.
            Integer numbr__;
            numbr__ = (Integer) getParameter(0);
            String name__;
            name__ = (String) getParameter(1);
            String owner__;
            owner__ = (String) getParameter(2);
            RQWBAS_Conn_ContextEx _conn_ctx = conn_ctx;
            if (_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext _exec_ctx = exec_ctx;
            if (_exec_ctx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            Integer _numbr__ = numbr__;
            String _name__ = name__;
            String _owner__ = owner__;
            ResultSetIterImpl rsIter;
            synchronized (_exec_ctx) {
                // Entry 53.
                RTStatement rtStmt =
                        _exec_ctx.registerStatement(_conn_ctx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 53);
                try {
                    rtStmt.setIntWrapper(1, _numbr__);
                    rtStmt.setString(2, _name__);
                    rtStmt.setString(3, _owner__);
                    RTResultSet results = _exec_ctx.executeQuery();
                    // Iterator53 wraps the result.
                    rsIter = (new Iterator53(RQWBAS_Package.this,
                            results,
                            _exec_ctx.getFetchSize(),
                            _exec_ctx.getMaxRows()));
                }
                finally {
                    _exec_ctx.releaseStatement();
                }
            }
            setIterator(rsIter);
            ResultSet rs = rsIter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    /**
     * Three Timestamp columns for entry 52.
     */
    static class Iterator52
            extends ResultSetIterImpl
            implements PositionedIterator {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private final RQWBAS_Package owner;

        public Iterator52(RQWBAS_Package pRQWBAS_Package, RTResultSet results)
                throws SQLException {
            super(results, 3);
            this.owner = pRQWBAS_Package;
        }

        public Iterator52(RQWBAS_Package pRQWBAS_Package,
                RTResultSet results,
                int fetchSize,
                int maxRows) throws SQLException {
            super(results, fetchSize, maxRows, 3);
            this.owner = pRQWBAS_Package;
        }

        public Timestamp getCol1() throws SQLException {
            return this.resultSet.getTimestamp(1);
        }

        public Timestamp getCol2() throws SQLException {
            return this.resultSet.getTimestamp(2);
        }

        public Timestamp getCol3() throws SQLException {
            return this.resultSet.getTimestamp(3);
        }
    }

    /**
     * Query for entry 52 with two Strings and three Timestamp columns; it reads the same values as
     * Statement53 minus the leading Integer.
     */
    private class Statement52
            extends SQLJStatement {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private Statement52() {
            super();
        }

        Statement52(Connection connection, ConnectedProfile profile) throws SQLException {
            // 2 host values.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 2);
        }

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile profile) throws SQLException {
            return new Statement52(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_ctx = getExecutionContext();
            String name__;
            name__ = (String) getParameter(0);
            String owner__;
            owner__ = (String) getParameter(1);
            RQWBAS_Conn_ContextEx _conn_ctx = conn_ctx;
            if (_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext _exec_ctx = exec_ctx;
            if (_exec_ctx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _name__ = name__;
            String _owner__ = owner__;
            ResultSetIterImpl rsIter;
            synchronized (_exec_ctx) {
                // Entry 52.
                RTStatement rtStmt =
                        _exec_ctx.registerStatement(_conn_ctx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 52);
                try {
                    rtStmt.setString(1, _name__);
                    rtStmt.setString(2, _owner__);
                    RTResultSet results = _exec_ctx.executeQuery();
                    rsIter = (new Iterator52(RQWBAS_Package.this,
                            results,
                            _exec_ctx.getFetchSize(),
                            _exec_ctx.getMaxRows()));
                }
                finally {
                    _exec_ctx.releaseStatement();
                }
            }
            setIterator(rsIter);
            ResultSet rs = rsIter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    /**
     * Update entry 51 with eight values: String, Integer, Integer, String, String, Date, Time,
     * Integer. Statement50 reads the same list without the Integer at index 1.
     */
    private class Statement51
            extends SQLJStatement {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private Statement51() {
            super();
        }

        Statement51(Connection connection, ConnectedProfile profile) throws SQLException {
            // 8 host values.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 8);
        }

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile profile) throws SQLException {
            return new Statement51(connection, profile);
        }

        public int executeUpdate() throws SQLException {
            RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_ctx = getExecutionContext();
            String title__;
            title__ = (String) getParameter(0);
            Integer numbr__;
            numbr__ = (Integer) getParameter(1);
            Integer clsnum__;
            clsnum__ = (Integer) getParameter(2);
            String privt__;
            privt__ = (String) getParameter(3);
            String conv_doc__;
            conv_doc__ = (String) getParameter(4);
            // This is java.sql.Date as imported above; a plain java.util.Date at index 5 fails the
            // cast.
            Date last_exc__;
            last_exc__ = (Date) getParameter(5);
            Time last_extime__;
            last_extime__ = (Time) getParameter(6);
            Integer use_range__;
            use_range__ = (Integer) getParameter(7);
            RQWBAS_Conn_ContextEx _conn_ctx = conn_ctx;
            if (_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext _exec_ctx = exec_ctx;
            if (_exec_ctx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _title__ = title__;
            Integer _numbr__ = numbr__;
            Integer _clsnum__ = clsnum__;
            String _privt__ = privt__;
            String _conv_doc__ = conv_doc__;
            Date _last_exc__ = last_exc__;
            Time _last_extime__ = last_extime__;
            Integer _use_range__ = use_range__;
            synchronized (_exec_ctx) {
                // Entry 51.
                RTStatement rtStmt =
                        _exec_ctx.registerStatement(_conn_ctx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 51);
                try {
                    rtStmt.setString(1, _title__);
                    rtStmt.setIntWrapper(2, _numbr__);
                    rtStmt.setIntWrapper(3, _clsnum__);
                    rtStmt.setString(4, _privt__);
                    rtStmt.setString(5, _conv_doc__);
                    // The Date at position 6 and the Time at position 7 use their own setters.
                    rtStmt.setDate(6, _last_exc__);
                    rtStmt.setTime(7, _last_extime__);
                    rtStmt.setIntWrapper(8, _use_range__);
                    _exec_ctx.executeUpdate();
                }
                finally {
                    _exec_ctx.releaseStatement();
                }
            }
            // exec_ctx and _exec_ctx are the same object.
            return exec_ctx.getUpdateCount();
        }
    }

    /**
     * Update entry 50 with seven values.
     */
    private class Statement50
            extends SQLJStatement {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private Statement50() {
            super();
        }

        Statement50(Connection connection, ConnectedProfile profile) throws SQLException {
            // 7 host values.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 7);
        }

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile profile) throws SQLException {
            return new Statement50(connection, profile);
        }

        public int executeUpdate() throws SQLException {
            RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_ctx = getExecutionContext();
            String title__;
            title__ = (String) getParameter(0);
            Integer clsnum__;
            clsnum__ = (Integer) getParameter(1);
            String privt__;
            privt__ = (String) getParameter(2);
            String conv_doc__;
            conv_doc__ = (String) getParameter(3);
            Date last_exc__;
            last_exc__ = (Date) getParameter(4);
            Time last_extime__;
            last_extime__ = (Time) getParameter(5);
            Integer use_range__;
            use_range__ = (Integer) getParameter(6);
            RQWBAS_Conn_ContextEx _conn_ctx = conn_ctx;
            if (_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext _exec_ctx = exec_ctx;
            if (_exec_ctx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _title__ = title__;
            Integer _clsnum__ = clsnum__;
            String _privt__ = privt__;
            String _conv_doc__ = conv_doc__;
            Date _last_exc__ = last_exc__;
            Time _last_extime__ = last_extime__;
            Integer _use_range__ = use_range__;
            synchronized (_exec_ctx) {
                // Entry 50; clsnum__ at index 1 binds to position 2.
                RTStatement rtStmt =
                        _exec_ctx.registerStatement(_conn_ctx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 50);
                try {
                    rtStmt.setString(1, _title__);
                    rtStmt.setIntWrapper(2, _clsnum__);
                    rtStmt.setString(3, _privt__);
                    rtStmt.setString(4, _conv_doc__);
                    rtStmt.setDate(5, _last_exc__);
                    rtStmt.setTime(6, _last_extime__);
                    rtStmt.setIntWrapper(7, _use_range__);
                    _exec_ctx.executeUpdate();
                }
                finally {
                    _exec_ctx.releaseStatement();
                }
            }
            return exec_ctx.getUpdateCount();
        }
    }

    /**
     * Update entry 49 with 18 values; Statement48 binds the same list without the leading numbr__.
     */
    private class Statement49
            extends SQLJStatement {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private Statement49() {
            super();
        }

        Statement49(Connection connection, ConnectedProfile profile) throws SQLException {
            // 18 host values.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 18);
        }

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile profile) throws SQLException {
            return new Statement49(connection, profile);
        }

        public int executeUpdate() throws SQLException {
            RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_ctx = getExecutionContext();
            Integer numbr__;
            numbr__ = (Integer) getParameter(0);
            String name__;
            name__ = (String) getParameter(1);
            String owner__;
            owner__ = (String) getParameter(2);
            String description__;
            description__ = (String) getParameter(3);
            Date last_exc__;
            last_exc__ = (Date) getParameter(4);
            Time last_exctime__;
            last_exctime__ = (Time) getParameter(5);
            String exc_creator__;
            exc_creator__ = (String) getParameter(6);
            String rowcount__;
            rowcount__ = (String) getParameter(7);
            String storage_date__;
            storage_date__ = (String) getParameter(8);
            String html_file_name__;
            html_file_name__ = (String) getParameter(9);
            Integer access__;
            access__ = (Integer) getParameter(10);
            Integer last_access__;
            last_access__ = (Integer) getParameter(11);
            String hyperviewnm__;
            hyperviewnm__ = (String) getParameter(12);
            // last_exctime__ at index 5 and last_extime__ at index 13 are separate Time values
            // with similar names.
            Time last_extime__;
            last_extime__ = (Time) getParameter(13);
            Integer use_count__;
            use_count__ = (Integer) getParameter(14);
            Integer endpage__;
            endpage__ = (Integer) getParameter(15);
            String lockstat__;
            lockstat__ = (String) getParameter(16);
            Integer locked_by__;
            locked_by__ = (Integer) getParameter(17);
            RQWBAS_Conn_ContextEx _conn_ctx = conn_ctx;
            if (_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext _exec_ctx = exec_ctx;
            if (_exec_ctx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            Integer _numbr__ = numbr__;
            String _name__ = name__;
            String _owner__ = owner__;
            String _description__ = description__;
            Date _last_exc__ = last_exc__;
            Time _last_exctime__ = last_exctime__;
            String _exc_creator__ = exc_creator__;
            String _rowcount__ = rowcount__;
            String _storage_date__ = storage_date__;
            String _html_file_name__ = html_file_name__;
            Integer _access__ = access__;
            Integer _last_access__ = last_access__;
            String _hyperviewnm__ = hyperviewnm__;
            Time _last_extime__ = last_extime__;
            Integer _use_count__ = use_count__;
            Integer _endpage__ = endpage__;
            String _lockstat__ = lockstat__;
            Integer _locked_by__ = locked_by__;
            synchronized (_exec_ctx) {
                // Entry 49.
                RTStatement rtStmt =
                        _exec_ctx.registerStatement(_conn_ctx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 49);
                try {
                    rtStmt.setIntWrapper(1, _numbr__);
                    rtStmt.setString(2, _name__);
                    rtStmt.setString(3, _owner__);
                    rtStmt.setString(4, _description__);
                    rtStmt.setDate(5, _last_exc__);
                    rtStmt.setTime(6, _last_exctime__);
                    rtStmt.setString(7, _exc_creator__);
                    rtStmt.setString(8, _rowcount__);
                    rtStmt.setString(9, _storage_date__);
                    rtStmt.setString(10, _html_file_name__);
                    rtStmt.setIntWrapper(11, _access__);
                    rtStmt.setIntWrapper(12, _last_access__);
                    rtStmt.setString(13, _hyperviewnm__);
                    rtStmt.setTime(14, _last_extime__);
                    rtStmt.setIntWrapper(15, _use_count__);
                    rtStmt.setIntWrapper(16, _endpage__);
                    rtStmt.setString(17, _lockstat__);
                    // The last position, 18, takes locked_by__ from index 17; each position is the
                    // index plus one.
                    rtStmt.setIntWrapper(18, _locked_by__);
                    _exec_ctx.executeUpdate();
                }
                finally {
                    _exec_ctx.releaseStatement();
                }
            }
            return exec_ctx.getUpdateCount();
        }
    }

    /**
     * Update entry 48 with 17 values.
     */
    private class Statement48
            extends SQLJStatement {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private Statement48() {
            super();
        }

        Statement48(Connection connection, ConnectedProfile profile) throws SQLException {
            // 17 host values.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 17);
        }

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile profile) throws SQLException {
            return new Statement48(connection, profile);
        }

        public int executeUpdate() throws SQLException {
            RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_ctx = getExecutionContext();
            String name__;
            name__ = (String) getParameter(0);
            String owner__;
            owner__ = (String) getParameter(1);
            String description__;
            description__ = (String) getParameter(2);
            Date last_exc__;
            last_exc__ = (Date) getParameter(3);
            Time last_exctime__;
            last_exctime__ = (Time) getParameter(4);
            String exc_creator__;
            exc_creator__ = (String) getParameter(5);
            String rowcount__;
            rowcount__ = (String) getParameter(6);
            String storage_date__;
            storage_date__ = (String) getParameter(7);
            String html_file_name__;
            html_file_name__ = (String) getParameter(8);
            Integer access__;
            access__ = (Integer) getParameter(9);
            Integer last_access__;
            last_access__ = (Integer) getParameter(10);
            String hyperviewnm__;
            hyperviewnm__ = (String) getParameter(11);
            Time last_extime__;
            last_extime__ = (Time) getParameter(12);
            Integer use_count__;
            use_count__ = (Integer) getParameter(13);
            Integer endpage__;
            endpage__ = (Integer) getParameter(14);
            String lockstat__;
            lockstat__ = (String) getParameter(15);
            Integer locked_by__;
            locked_by__ = (Integer) getParameter(16);
            RQWBAS_Conn_ContextEx _conn_ctx = conn_ctx;
            if (_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext _exec_ctx = exec_ctx;
            if (_exec_ctx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _name__ = name__;
            String _owner__ = owner__;
            String _description__ = description__;
            Date _last_exc__ = last_exc__;
            Time _last_exctime__ = last_exctime__;
            String _exc_creator__ = exc_creator__;
            String _rowcount__ = rowcount__;
            String _storage_date__ = storage_date__;
            String _html_file_name__ = html_file_name__;
            Integer _access__ = access__;
            Integer _last_access__ = last_access__;
            String _hyperviewnm__ = hyperviewnm__;
            Time _last_extime__ = last_extime__;
            Integer _use_count__ = use_count__;
            Integer _endpage__ = endpage__;
            String _lockstat__ = lockstat__;
            Integer _locked_by__ = locked_by__;
            synchronized (_exec_ctx) {
                // Entry 48; positions are one higher than indices, so locked_by__ from index 16
                // lands at position 17.
                RTStatement rtStmt =
                        _exec_ctx.registerStatement(_conn_ctx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 48);
                try {
                    rtStmt.setString(1, _name__);
                    rtStmt.setString(2, _owner__);
                    rtStmt.setString(3, _description__);
                    rtStmt.setDate(4, _last_exc__);
                    rtStmt.setTime(5, _last_exctime__);
                    rtStmt.setString(6, _exc_creator__);
                    rtStmt.setString(7, _rowcount__);
                    rtStmt.setString(8, _storage_date__);
                    rtStmt.setString(9, _html_file_name__);
                    rtStmt.setIntWrapper(10, _access__);
                    rtStmt.setIntWrapper(11, _last_access__);
                    rtStmt.setString(12, _hyperviewnm__);
                    rtStmt.setTime(13, _last_extime__);
                    rtStmt.setIntWrapper(14, _use_count__);
                    rtStmt.setIntWrapper(15, _endpage__);
                    rtStmt.setString(16, _lockstat__);
                    rtStmt.setIntWrapper(17, _locked_by__);
                    _exec_ctx.executeUpdate();
                }
                finally {
                    _exec_ctx.releaseStatement();
                }
            }
            return exec_ctx.getUpdateCount();
        }
    }

    /**
     * Five columns for entry 47 in the Iterator19 layout, used by Statement47 above.
     */
    static class Iterator47
            extends ResultSetIterImpl
            implements PositionedIterator {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private final RQWBAS_Package owner;

        public Iterator47(RQWBAS_Package pRQWBAS_Package, RTResultSet results)
                throws SQLException {
            // 5 columns.
            super(results, 5);
            this.owner = pRQWBAS_Package;
        }

        public Iterator47(RQWBAS_Package pRQWBAS_Package,
                RTResultSet results,
                int fetchSize,
                int maxRows) throws SQLException {
            super(results, fetchSize, maxRows, 5);
            this.owner = pRQWBAS_Package;
        }

        public String getCol1() throws SQLException {
            return this.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return this.resultSet.getString(2);
        }

        /**
         * Column 3 as an Integer.
         */
        public Integer getCol3() throws SQLException {
            return this.resultSet.getIntWrapper(3);
        }

        public String getCol4() throws SQLException {
            return this.resultSet.getString(4);
        }

        public String getCol5() throws SQLException {
            return this.resultSet.getString(5);
        }
    }

  /**
   * Update entry 60 with 27 host values: three runs of Date, Time, String, String, byte array,
   * String, String (indices 0 to 20), then three Integers and three Strings. The runs follow the
   * type order of the 24 Iterator22 columns after its three leading Integers; Statement62 binds
   * the same 27 types.
   */
  private class Statement60 extends SQLJStatement
  {
    private static final String COPYRIGHT =
       "Licensed Materials - Property of Acme Holdings\n"+
       "5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"+
       "(c) Copyright Northwind Labs Ltd 1999 - 2004  All Rights Reserved. \n"+
       "US Government Users Restricted Rights - Use, duplication or \n"+
       "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    private Statement60()
    {
    }

    Statement60(Connection conn, ConnectedProfile prof) throws SQLException
    {
      // 27 host values.
      super(new RQWBAS_Conn_ContextEx(conn, prof),27);
    }

    public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
    {
      return new Statement60(conn, prof);
    }

    public int executeUpdate() throws SQLException
    {
      RQWBAS_Conn_ContextEx connCtx = (RQWBAS_Conn_ContextEx) getConnectionContext();
      ExecutionContext     execCtx = getExecutionContext();
      // The types are spelled with java.sql. even though Date and Time are imported; they name the
      // same classes.
      java.sql.Date pt0 = (java.sql.Date) getParameter(0);
      java.sql.Time pt1 = (java.sql.Time) getParameter(1);
      String pt2 = (String) getParameter(2);
      String pt3 = (String) getParameter(3);
      byte[] pt4 = (byte[]) getParameter(4);
      String pt5 = (String) getParameter(5);
      String pt6 = (String) getParameter(6);
      java.sql.Date pt7 = (java.sql.Date) getParameter(7);
      java.sql.Time pt8 = (java.sql.Time) getParameter(8);
      String pt9 = (String) getParameter(9);
      String pt10 = (String) getParameter(10);
      byte[] pt11 = (byte[]) getParameter(11);
      String pt12 = (String) getParameter(12);
      String pt13 = (String) getParameter(13);
      java.sql.Date pt14 = (java.sql.Date) getParameter(14);
      java.sql.Time pt15 = (java.sql.Time) getParameter(15);
      String pt16 = (String) getParameter(16);
      String pt17 = (String) getParameter(17);
      byte[] pt18 = (byte[]) getParameter(18);
      String pt19 = (String) getParameter(19);
      String pt20 = (String) getParameter(20);
      // Indices 21 to 23 are Integers.
      Integer pt21 = (Integer) getParameter(21);
      Integer pt22 = (Integer) getParameter(22);
      Integer pt23 = (Integer) getParameter(23);
      String pt24 = (String) getParameter(24);
      String pt25 = (String) getParameter(25);
      String pt26 = (String) getParameter(26);
      if(connCtx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      if(execCtx == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      java.sql.Date tmpt0 = pt0;
      java.sql.Time tmpt1 = pt1;
      String tmpt2 = pt2;
      String tmpt3 = pt3;
      byte[] tmpt4 = pt4;
      String tmpt5 = pt5;
      String tmpt6 = pt6;
      java.sql.Date tmpt7 = pt7;
      java.sql.Time tmpt8 = pt8;
      String tmpt9 = pt9;
      String tmpt10 = pt10;
      byte[] tmpt11 = pt11;
      String tmpt12 = pt12;
      String tmpt13 = pt13;
      java.sql.Date tmpt14 = pt14;
      java.sql.Time tmpt15 = pt15;
      String tmpt16 = pt16;
      String tmpt17 = pt17;
      byte[] tmpt18 = pt18;
      String tmpt19 = pt19;
      String tmpt20 = pt20;
      Integer tmpt21 = pt21;
      Integer tmpt22 = pt22;
      Integer tmpt23 = pt23;
      String tmpt24 = pt24;
      String tmpt25 = pt25;
      String tmpt26 = pt26;
      synchronized(execCtx)
      {
        // Entry 60.
        RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0),60);
        try
        {
          // Position 1 takes index 0, and the pattern holds up to position 27 for index 26.
          rtStmt.setDate(1,tmpt0);
          rtStmt.setTime(2,tmpt1);
          rtStmt.setString(3,tmpt2);
          rtStmt.setString(4,tmpt3);
          rtStmt.setBytes(5,tmpt4);
          rtStmt.setString(6,tmpt5);
          rtStmt.setString(7,tmpt6);
          rtStmt.setDate(8,tmpt7);
          rtStmt.setTime(9,tmpt8);
          rtStmt.setString(10,tmpt9);
          rtStmt.setString(11,tmpt10);
          rtStmt.setBytes(12,tmpt11);
          rtStmt.setString(13,tmpt12);
          rtStmt.setString(14,tmpt13);
          rtStmt.setDate(15,tmpt14);
          rtStmt.setTime(16,tmpt15);
          rtStmt.setString(17,tmpt16);
          rtStmt.setString(18,tmpt17);
          rtStmt.setBytes(19,tmpt18);
          rtStmt.setString(20,tmpt19);
          rtStmt.setString(21,tmpt20);
          rtStmt.setIntWrapper(22,tmpt21);
          rtStmt.setIntWrapper(23,tmpt22);
          rtStmt.setIntWrapper(24,tmpt23);
          rtStmt.setString(25,tmpt24);
          rtStmt.setString(26,tmpt25);
          rtStmt.setString(27,tmpt26);
          execCtx.executeUpdate();
        }
        finally
        {
          execCtx.releaseStatement();
        }
      }
      // The count of the update.
      return execCtx.getUpdateCount();
    }
  }

  /**
   * Update entry 59 with ten values: an Integer, four Strings, an Integer, a String and three
   * Timestamps; Statement58 is the same without the leading Integer.
   */
  private class Statement59 extends SQLJStatement
  {
    private static final String COPYRIGHT =
       "Licensed Materials - Property of Acme Holdings\n"+
       "5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"+
       "(c) Copyright Northwind Labs Ltd 1999 - 2004  All Rights Reserved. \n"+
       "US Government Users Restricted Rights - Use, duplication or \n"+
       "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    private Statement59()
    {
    }

    Statement59(Connection conn, ConnectedProfile prof) throws SQLException
    {
      // 10 host values.
      super(new RQWBAS_Conn_ContextEx(conn, prof),10);
    }

    public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
    {
      return new Statement59(conn, prof);
    }

    public int executeUpdate() throws SQLException
    {
      RQWBAS_Conn_ContextEx connCtx = (RQWBAS_Conn_ContextEx) getConnectionContext();
      ExecutionContext     execCtx = getExecutionContext();
      Integer pt0 = (Integer) getParameter(0);
      String pt1 = (String) getParameter(1);
      String pt2 = (String) getParameter(2);
      String pt3 = (String) getParameter(3);
      String pt4 = (String) getParameter(4);
      Integer pt5 = (Integer) getParameter(5);
      String pt6 = (String) getParameter(6);
      // Three Timestamps at indices 7 to 9.
      java.sql.Timestamp pt7 = (java.sql.Timestamp) getParameter(7);
      java.sql.Timestamp pt8 = (java.sql.Timestamp) getParameter(8);
      java.sql.Timestamp pt9 = (java.sql.Timestamp) getParameter(9);
      if(connCtx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      if(execCtx == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      Integer tmpt0 = pt0;
      String tmpt1 = pt1;
      String tmpt2 = pt2;
      String tmpt3 = pt3;
      String tmpt4 = pt4;
      Integer tmpt5 = pt5;
      String tmpt6 = pt6;
      java.sql.Timestamp tmpt7 = pt7;
      java.sql.Timestamp tmpt8 = pt8;
      java.sql.Timestamp tmpt9 = pt9;
      synchronized(execCtx)
      {
        // Entry 59.
        RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0),59);
        try
        {
          rtStmt.setIntWrapper(1,tmpt0);
          rtStmt.setString(2,tmpt1);
          rtStmt.setString(3,tmpt2);
          rtStmt.setString(4,tmpt3);
          rtStmt.setString(5,tmpt4);
          rtStmt.setIntWrapper(6,tmpt5);
          rtStmt.setString(7,tmpt6);
          // Timestamps bind at positions 8 to 10.
          rtStmt.setTimestamp(8,tmpt7);
          rtStmt.setTimestamp(9,tmpt8);
          rtStmt.setTimestamp(10,tmpt9);
          execCtx.executeUpdate();
        }
        finally
        {
          execCtx.releaseStatement();
        }
      }
      return execCtx.getUpdateCount();
    }
  }

  /**
   * Update entry 58 with nine values.
   */
  private class Statement58 extends SQLJStatement
  {
    private static final String COPYRIGHT =
       "Licensed Materials - Property of Acme Holdings\n"+
       "5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"+
       "(c) Copyright Northwind Labs Ltd 1999 - 2004  All Rights Reserved. \n"+
       "US Government Users Restricted Rights - Use, duplication or \n"+
       "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    private Statement58()
    {
    }

    Statement58(Connection conn, ConnectedProfile prof) throws SQLException
    {
      // 9 host values.
      super(new RQWBAS_Conn_ContextEx(conn, prof),9);
    }

    public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
    {
      return new Statement58(conn, prof);
    }

    public int executeUpdate() throws SQLException
    {
      RQWBAS_Conn_ContextEx connCtx = (RQWBAS_Conn_ContextEx) getConnectionContext();
      ExecutionContext     execCtx = getExecutionContext();
      String pt0 = (String) getParameter(0);
      String pt1 = (String) getParameter(1);
      String pt2 = (String) getParameter(2);
      String pt3 = (String) getParameter(3);
      Integer pt4 = (Integer) getParameter(4);
      String pt5 = (String) getParameter(5);
      java.sql.Timestamp pt6 = (java.sql.Timestamp) getParameter(6);
      java.sql.Timestamp pt7 = (java.sql.Timestamp) getParameter(7);
      java.sql.Timestamp pt8 = (java.sql.Timestamp) getParameter(8);
      if(connCtx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      if(execCtx == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      String tmpt0 = pt0;
      String tmpt1 = pt1;
      String tmpt2 = pt2;
      String tmpt3 = pt3;
      Integer tmpt4 = pt4;
      String tmpt5 = pt5;
      java.sql.Timestamp tmpt6 = pt6;
      java.sql.Timestamp tmpt7 = pt7;
      java.sql.Timestamp tmpt8 = pt8;
      synchronized(execCtx)
      {
        // Entry 58; the Integer at index 4 goes to position 5.
        RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0),58);
        try
        {
          rtStmt.setString(1,tmpt0);
          rtStmt.setString(2,tmpt1);
          rtStmt.setString(3,tmpt2);
          rtStmt.setString(4,tmpt3);
          rtStmt.setIntWrapper(5,tmpt4);
          rtStmt.setString(6,tmpt5);
          rtStmt.setTimestamp(7,tmpt6);
          rtStmt.setTimestamp(8,tmpt7);
          rtStmt.setTimestamp(9,tmpt8);
          execCtx.executeUpdate();
        }
        finally
        {
          execCtx.releaseStatement();
        }
      }
      return execCtx.getUpdateCount();
    }
  }

  /**
   * Update entry 57 with six values: three Timestamps, two Strings and an Integer; Statement56 has
   * the first five.
   */
  private class Statement57 extends SQLJStatement
  {
    private static final String COPYRIGHT =
       "Licensed Materials - Property of Acme Holdings\n"+
       "5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"+
       "(c) Copyright Northwind Labs Ltd 1999 - 2004  All Rights Reserved. \n"+
       "US Government Users Restricted Rights - Use, duplication or \n"+
       "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    private Statement57()
    {
    }

    Statement57(Connection conn, ConnectedProfile prof) throws SQLException
    {
      // 6 host values.
      super(new RQWBAS_Conn_ContextEx(conn, prof),6);
    }

    public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
    {
      return new Statement57(conn, prof);
    }

    public int executeUpdate() throws SQLException
    {
      RQWBAS_Conn_ContextEx connCtx = (RQWBAS_Conn_ContextEx) getConnectionContext();
      ExecutionContext     execCtx = getExecutionContext();
      // The Timestamps come first here.
      java.sql.Timestamp pt0 = (java.sql.Timestamp) getParameter(0);
      java.sql.Timestamp pt1 = (java.sql.Timestamp) getParameter(1);
      java.sql.Timestamp pt2 = (java.sql.Timestamp) getParameter(2);
      String pt3 = (String) getParameter(3);
      String pt4 = (String) getParameter(4);
      Integer pt5 = (Integer) getParameter(5);
      if(connCtx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      if(execCtx == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      java.sql.Timestamp tmpt0 = pt0;
      java.sql.Timestamp tmpt1 = pt1;
      java.sql.Timestamp tmpt2 = pt2;
      String tmpt3 = pt3;
      String tmpt4 = pt4;
      Integer tmpt5 = pt5;
      synchronized(execCtx)
      {
        // Entry 57.
        RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0),57);
        try
        {
          rtStmt.setTimestamp(1,tmpt0);
          rtStmt.setTimestamp(2,tmpt1);
          rtStmt.setTimestamp(3,tmpt2);
          rtStmt.setString(4,tmpt3);
          rtStmt.setString(5,tmpt4);
          rtStmt.setIntWrapper(6,tmpt5);
          execCtx.executeUpdate();
        }
        finally
        {
          execCtx.releaseStatement();
        }
      }
      return execCtx.getUpdateCount();
    }
  }

  /**
   * Update entry 56 with five values.
   */
  private class Statement56 extends SQLJStatement
  {
    private static final String COPYRIGHT =
       "Licensed Materials - Property of Acme Holdings\n"+
       "5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"+
       "(c) Copyright Northwind Labs Ltd 1999 - 2004  All Rights Reserved. \n"+
       "US Government Users Restricted Rights - Use, duplication or \n"+
       "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    private Statement56()
    {
    }

    Statement56(Connection conn, ConnectedProfile prof) throws SQLException
    {
      // 5 host values.
      super(new RQWBAS_Conn_ContextEx(conn, prof),5);
    }

    public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
    {
      return new Statement56(conn, prof);
    }

    public int executeUpdate() throws SQLException
    {
      RQWBAS_Conn_ContextEx connCtx = (RQWBAS_Conn_ContextEx) getConnectionContext();
      ExecutionContext     execCtx = getExecutionContext();
      java.sql.Timestamp pt0 = (java.sql.Timestamp) getParameter(0);
      java.sql.Timestamp pt1 = (java.sql.Timestamp) getParameter(1);
      java.sql.Timestamp pt2 = (java.sql.Timestamp) getParameter(2);
      String pt3 = (String) getParameter(3);
      String pt4 = (String) getParameter(4);
      if(connCtx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      if(execCtx == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      java.sql.Timestamp tmpt0 = pt0;
      java.sql.Timestamp tmpt1 = pt1;
      java.sql.Timestamp tmpt2 = pt2;
      String tmpt3 = pt3;
      String tmpt4 = pt4;
      synchronized(execCtx)
      {
        // Entry 56.
        RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0),56);
        try
        {
          rtStmt.setTimestamp(1,tmpt0);
          rtStmt.setTimestamp(2,tmpt1);
          rtStmt.setTimestamp(3,tmpt2);
          rtStmt.setString(4,tmpt3);
          rtStmt.setString(5,tmpt4);
          execCtx.executeUpdate();
        }
        finally
        {
          execCtx.releaseStatement();
        }
      }
      return execCtx.getUpdateCount();
    }
  }

  /**
   * Update entry 55 with ten values: String, String, Integer, String, three Timestamps, String,
   * String, Integer; Statement54 has the first nine.
   */
  private class Statement55 extends SQLJStatement
  {
    private static final String COPYRIGHT =
       "Licensed Materials - Property of Acme Holdings\n"+
       "5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"+
       "(c) Copyright Northwind Labs Ltd 1999 - 2004  All Rights Reserved. \n"+
       "US Government Users Restricted Rights - Use, duplication or \n"+
       "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    private Statement55()
    {
    }

    Statement55(Connection conn, ConnectedProfile prof) throws SQLException
    {
      // 10 host values.
      super(new RQWBAS_Conn_ContextEx(conn, prof),10);
    }

    public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
    {
      return new Statement55(conn, prof);
    }

    public int executeUpdate() throws SQLException
    {
      RQWBAS_Conn_ContextEx connCtx = (RQWBAS_Conn_ContextEx) getConnectionContext();
      ExecutionContext     execCtx = getExecutionContext();
      String pt0 = (String) getParameter(0);
      String pt1 = (String) getParameter(1);
      Integer pt2 = (Integer) getParameter(2);
      String pt3 = (String) getParameter(3);
      java.sql.Timestamp pt4 = (java.sql.Timestamp) getParameter(4);
      java.sql.Timestamp pt5 = (java.sql.Timestamp) getParameter(5);
      java.sql.Timestamp pt6 = (java.sql.Timestamp) getParameter(6);
      String pt7 = (String) getParameter(7);
      String pt8 = (String) getParameter(8);
      Integer pt9 = (Integer) getParameter(9);
      if(connCtx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      if(execCtx == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      String tmpt0 = pt0;
      String tmpt1 = pt1;
      Integer tmpt2 = pt2;
      String tmpt3 = pt3;
      java.sql.Timestamp tmpt4 = pt4;
      java.sql.Timestamp tmpt5 = pt5;
      java.sql.Timestamp tmpt6 = pt6;
      String tmpt7 = pt7;
      String tmpt8 = pt8;
      Integer tmpt9 = pt9;
      synchronized(execCtx)
      {
        // Entry 55.
        RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0),55);
        try
        {
          rtStmt.setString(1,tmpt0);
          rtStmt.setString(2,tmpt1);
          rtStmt.setIntWrapper(3,tmpt2);
          rtStmt.setString(4,tmpt3);
          rtStmt.setTimestamp(5,tmpt4);
          rtStmt.setTimestamp(6,tmpt5);
          rtStmt.setTimestamp(7,tmpt6);
          rtStmt.setString(8,tmpt7);
          rtStmt.setString(9,tmpt8);
          rtStmt.setIntWrapper(10,tmpt9);
          execCtx.executeUpdate();
        }
        finally
        {
          execCtx.releaseStatement();
        }
      }
      return execCtx.getUpdateCount();
    }
  }

  /**
   * Update entry 54 with nine values.
   */
  private class Statement54 extends SQLJStatement
  {
    private static final String COPYRIGHT =
       "Licensed Materials - Property of Acme Holdings\n"+
       "5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"+
       "(c) Copyright Northwind Labs Ltd 1999 - 2004  All Rights Reserved. \n"+
       "US Government Users Restricted Rights - Use, duplication or \n"+
       "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    private Statement54()
    {
    }

    Statement54(Connection conn, ConnectedProfile prof) throws SQLException
    {
      // 9 host values.
      super(new RQWBAS_Conn_ContextEx(conn, prof),9);
    }

    public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
    {
      return new Statement54(conn, prof);
    }

    public int executeUpdate() throws SQLException
    {
      RQWBAS_Conn_ContextEx connCtx = (RQWBAS_Conn_ContextEx) getConnectionContext();
      ExecutionContext     execCtx = getExecutionContext();
      String pt0 = (String) getParameter(0);
      String pt1 = (String) getParameter(1);
      Integer pt2 = (Integer) getParameter(2);
      String pt3 = (String) getParameter(3);
      java.sql.Timestamp pt4 = (java.sql.Timestamp) getParameter(4);
      java.sql.Timestamp pt5 = (java.sql.Timestamp) getParameter(5);
      java.sql.Timestamp pt6 = (java.sql.Timestamp) getParameter(6);
      String pt7 = (String) getParameter(7);
      String pt8 = (String) getParameter(8);
      if(connCtx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      if(execCtx == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      String tmpt0 = pt0;
      String tmpt1 = pt1;
      Integer tmpt2 = pt2;
      String tmpt3 = pt3;
      java.sql.Timestamp tmpt4 = pt4;
      java.sql.Timestamp tmpt5 = pt5;
      java.sql.Timestamp tmpt6 = pt6;
      String tmpt7 = pt7;
      String tmpt8 = pt8;
      synchronized(execCtx)
      {
        // Entry 54.
        RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0),54);
        try
        {
          rtStmt.setString(1,tmpt0);
          rtStmt.setString(2,tmpt1);
          rtStmt.setIntWrapper(3,tmpt2);
          rtStmt.setString(4,tmpt3);
          rtStmt.setTimestamp(5,tmpt4);
          rtStmt.setTimestamp(6,tmpt5);
          rtStmt.setTimestamp(7,tmpt6);
          rtStmt.setString(8,tmpt7);
          rtStmt.setString(9,tmpt8);
          execCtx.executeUpdate();
        }
        finally
        {
          execCtx.releaseStatement();
        }
      }
      return execCtx.getUpdateCount();
    }
  }

  /**
   * Update entry 61 with 28 values: the 27-value list of Statement60 followed by one more Integer
   * at index 27.
   */
  private class Statement61 extends SQLJStatement {

    private Statement61() {}

    Statement61(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      // 28 host values.
      super(new RQWBAS_Conn_ContextEx(paramConnection, paramConnectedProfile), 28);
    }

    public SQLJStatement getInstance(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      return new Statement61(paramConnection, paramConnectedProfile);
    }

    public int executeUpdate() throws SQLException {
      RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      Date param1 = (Date)getParameter(0);
      Time param2 = (Time)getParameter(1);
      String param3 = (String)getParameter(2);
      String param4 = (String)getParameter(3);
      byte[] param5 = (byte[])getParameter(4);
      String param6 = (String)getParameter(5);
      String param7 = (String)getParameter(6);
      Date param8 = (Date)getParameter(7);
      Time param9 = (Time)getParameter(8);
      String param10 = (String)getParameter(9);
      String param11 = (String)getParameter(10);
      byte[] param12 = (byte[])getParameter(11);
      String param13 = (String)getParameter(12);
      String param14 = (String)getParameter(13);
      Date param15 = (Date)getParameter(14);
      Time param16 = (Time)getParameter(15);
      String param17 = (String)getParameter(16);
      String param18 = (String)getParameter(17);
      byte[] param19 = (byte[])getParameter(18);
      String param20 = (String)getParameter(19);
      String param21 = (String)getParameter(20);
      Integer param22 = (Integer)getParameter(21);
      Integer param23 = (Integer)getParameter(22);
      Integer param24 = (Integer)getParameter(23);
      String param25 = (String)getParameter(24);
      String param26 = (String)getParameter(25);
      String param27 = (String)getParameter(26);
      // The extra Integer, bound last at position 28.
      Integer param28 = (Integer)getParameter(27);
      if (connectionContext == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      if (executionContext == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      // Unlike the earlier statements, the values are bound straight from the param locals without
      // a second set of copies; the references would be the same either way.
      synchronized (executionContext) {
        // Entry 61.
        RTStatement statement = executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 61);

        // param1 is index 0; paramN comes from index N − 1 and binds at position N.
        try { statement.setDate(1, param1);
          statement.setTime(2, param2);
          statement.setString(3, param3);
          statement.setString(4, param4);
          statement.setBytes(5, param5);
          statement.setString(6, param6);
          statement.setString(7, param7);
          statement.setDate(8, param8);
          statement.setTime(9, param9);
          statement.setString(10, param10);
          statement.setString(11, param11);
          statement.setBytes(12, param12);
          statement.setString(13, param13);
          statement.setString(14, param14);
          statement.setDate(15, param15);
          statement.setTime(16, param16);
          statement.setString(17, param17);
          statement.setString(18, param18);
          statement.setBytes(19, param19);
          statement.setString(20, param20);
          statement.setString(21, param21);
          statement.setIntWrapper(22, param22);
          statement.setIntWrapper(23, param23);
          statement.setIntWrapper(24, param24);
          statement.setString(25, param25);
          statement.setString(26, param26);
          statement.setString(27, param27);
          statement.setIntWrapper(28, param28);
          executionContext.executeUpdate();
        }
        finally {
          executionContext.releaseStatement();
        } }
      // Count of the update.
      return executionContext.getUpdateCount();
    }
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

  /**
   * Update entry 62 with the same 27 types as Statement60.
   */
  private class Statement62 extends SQLJStatement {

    private Statement62() {}

    Statement62(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      // 27 host values.
      super(new RQWBAS_Conn_ContextEx(paramConnection, paramConnectedProfile), 27);
    }

    public SQLJStatement getInstance(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      return new Statement62(paramConnection, paramConnectedProfile);
    }

    public int executeUpdate() throws SQLException {
      RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      Date param1 = (Date)getParameter(0);
      Time param2 = (Time)getParameter(1);
      String param3 = (String)getParameter(2);
      String param4 = (String)getParameter(3);
      byte[] param5 = (byte[])getParameter(4);
      String param6 = (String)getParameter(5);
      String param7 = (String)getParameter(6);
      Date param8 = (Date)getParameter(7);
      Time param9 = (Time)getParameter(8);
      String param10 = (String)getParameter(9);
      String param11 = (String)getParameter(10);
      byte[] param12 = (byte[])getParameter(11);
      String param13 = (String)getParameter(12);
      String param14 = (String)getParameter(13);
      Date param15 = (Date)getParameter(14);
      Time param16 = (Time)getParameter(15);
      String param17 = (String)getParameter(16);
      String param18 = (String)getParameter(17);
      byte[] param19 = (byte[])getParameter(18);
      String param20 = (String)getParameter(19);
      String param21 = (String)getParameter(20);
      Integer param22 = (Integer)getParameter(21);
      Integer param23 = (Integer)getParameter(22);
      Integer param24 = (Integer)getParameter(23);
      String param25 = (String)getParameter(24);
      String param26 = (String)getParameter(25);
      String param27 = (String)getParameter(26);
      if (connectionContext == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      if (executionContext == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      synchronized (executionContext) {
        // Entry 62.
        RTStatement statement = executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 62);

        try { statement.setDate(1, param1);
          statement.setTime(2, param2);
          statement.setString(3, param3);
          statement.setString(4, param4);
          statement.setBytes(5, param5);
          statement.setString(6, param6);
          statement.setString(7, param7);
          statement.setDate(8, param8);
          statement.setTime(9, param9);
          statement.setString(10, param10);
          statement.setString(11, param11);
          statement.setBytes(12, param12);
          statement.setString(13, param13);
          statement.setString(14, param14);
          statement.setDate(15, param15);
          statement.setTime(16, param16);
          statement.setString(17, param17);
          statement.setString(18, param18);
          statement.setBytes(19, param19);
          statement.setString(20, param20);
          statement.setString(21, param21);
          statement.setIntWrapper(22, param22);
          statement.setIntWrapper(23, param23);
          statement.setIntWrapper(24, param24);
          statement.setString(25, param25);
          statement.setString(26, param26);
          statement.setString(27, param27);
          executionContext.executeUpdate();
        }
        finally {
          executionContext.releaseStatement();
        } }
      return executionContext.getUpdateCount();
    }
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

  /**
   * Update entry 63 with 28 values: an Integer first, then the 27-value list of Statement60
   * shifted one index.
   */
  private class Statement63 extends SQLJStatement {

    private Statement63() {}

    Statement63(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      // 28 host values.
      super(new RQWBAS_Conn_ContextEx(paramConnection, paramConnectedProfile), 28);
    }

    public SQLJStatement getInstance(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      return new Statement63(paramConnection, paramConnectedProfile);
    }

    public int executeUpdate() throws SQLException {
      RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      // The leading Integer at index 0.
      Integer param1 = (Integer)getParameter(0);
      Date param2 = (Date)getParameter(1);
      Time param3 = (Time)getParameter(2);
      String param4 = (String)getParameter(3);
      String param5 = (String)getParameter(4);
      byte[] param6 = (byte[])getParameter(5);
      String param7 = (String)getParameter(6);
      String param8 = (String)getParameter(7);
      Date param9 = (Date)getParameter(8);
      Time param10 = (Time)getParameter(9);
      String param11 = (String)getParameter(10);
      String param12 = (String)getParameter(11);
      byte[] param13 = (byte[])getParameter(12);
      String param14 = (String)getParameter(13);
      String param15 = (String)getParameter(14);
      Date param16 = (Date)getParameter(15);
      Time param17 = (Time)getParameter(16);
      String param18 = (String)getParameter(17);
      String param19 = (String)getParameter(18);
      byte[] param20 = (byte[])getParameter(19);
      String param21 = (String)getParameter(20);
      String param22 = (String)getParameter(21);
      Integer param23 = (Integer)getParameter(22);
      Integer param24 = (Integer)getParameter(23);
      Integer param25 = (Integer)getParameter(24);
      String param26 = (String)getParameter(25);
      String param27 = (String)getParameter(26);
      String param28 = (String)getParameter(27);
      if (connectionContext == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      if (executionContext == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      synchronized (executionContext) {
        // Entry 63.
        RTStatement statement = executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 63);

        // The Integer at position 1 shifts every later value by one, so the first Date, at index
        // 1, binds at position 2.
        try { statement.setIntWrapper(1, param1);
          statement.setDate(2, param2);
          statement.setTime(3, param3);
          statement.setString(4, param4);
          statement.setString(5, param5);
          statement.setBytes(6, param6);
          statement.setString(7, param7);
          statement.setString(8, param8);
          statement.setDate(9, param9);
          statement.setTime(10, param10);
          statement.setString(11, param11);
          statement.setString(12, param12);
          statement.setBytes(13, param13);
          statement.setString(14, param14);
          statement.setString(15, param15);
          statement.setDate(16, param16);
          statement.setTime(17, param17);
          statement.setString(18, param18);
          statement.setString(19, param19);
          statement.setBytes(20, param20);
          statement.setString(21, param21);
          statement.setString(22, param22);
          statement.setIntWrapper(23, param23);
          statement.setIntWrapper(24, param24);
          statement.setIntWrapper(25, param25);
          statement.setString(26, param26);
          statement.setString(27, param27);
          statement.setString(28, param28);
          executionContext.executeUpdate();
        }
        finally {
          executionContext.releaseStatement();
        } }
      return executionContext.getUpdateCount();
    }
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

  /**
   * Update entry 64 with two Strings.
   */
  private class Statement64 extends SQLJStatement {

    private Statement64() {}

    Statement64(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      // 2 host values.
      super(new RQWBAS_Conn_ContextEx(paramConnection, paramConnectedProfile), 2);
    }

    public SQLJStatement getInstance(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      return new Statement64(paramConnection, paramConnectedProfile);
    }

    public int executeUpdate() throws SQLException {
      RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      String param1 = (String)getParameter(0);
      String param2 = (String)getParameter(1);
      if (connectionContext == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      if (executionContext == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      synchronized (executionContext) {
        // Entry 64.
        RTStatement statement = executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 64);

        try { statement.setString(1, param1);
          statement.setString(2, param2);
          executionContext.executeUpdate();
        }
        finally {
          executionContext.releaseStatement();
        } }
      return executionContext.getUpdateCount();
    }
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

  /**
   * Update entry 65 with Integer, String, String.
   */
  private class Statement65 extends SQLJStatement {

    private Statement65() {}

    Statement65(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      // 3 host values.
      super(new RQWBAS_Conn_ContextEx(paramConnection, paramConnectedProfile), 3);
    }

    public SQLJStatement getInstance(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      return new Statement65(paramConnection, paramConnectedProfile);
    }

    public int executeUpdate() throws SQLException {
      RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      Integer param1 = (Integer)getParameter(0);
      String param2 = (String)getParameter(1);
      String param3 = (String)getParameter(2);
      if (connectionContext == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      if (executionContext == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      synchronized (executionContext) {
        // Entry 65.
        RTStatement statement = executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 65);

        try { statement.setIntWrapper(1, param1);
          statement.setString(2, param2);
          statement.setString(3, param3);
          executionContext.executeUpdate();
        }
        finally {
          executionContext.releaseStatement();
        } }
      return executionContext.getUpdateCount();
    }
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

/**
 * SQLJ package with the nested iterator and statement classes that run
 * queries and updates for this package.
 */
 	static class Iterator74 extends ResultSetIterImpl implements PositionedIterator 
	{
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Holds the package that created the iterator.
	 */
	private final RQWBAS_Package owner;

	//constructors
	public Iterator74 (RQWBAS_Package owner, RTResultSet resultSet) throws SQLException {
	  // 3 columns.
	  super(resultSet, 3);

	this.owner = owner;
	}

	/**
	 * Form used by Statement74.
	 */
	public Iterator74 (RQWBAS_Package owner, RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
	  super(resultSet, fetchSize, maxRows, 3);

	this.owner = owner;
	}

	//accessor methods
	public Integer getCol1 () throws SQLException { return resultSet.getIntWrapper(1); }
	/**
	 * Columns 2 and 3 are Strings; column 1 is an Integer.
	 */
	public String getCol2 () throws SQLException { return resultSet.getString(2); }
	public String getCol3 () throws SQLException { return resultSet.getString(3); }
	}

	/**
	 * Query for entry 74 with four String host values; rows are an Integer and two Strings through
	 * Iterator74.
	 */
	private class Statement74 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement74 () {}

	Statement74 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// 4 host values.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 4);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement74(connection, connectedProfile);
	}

	/**
	 * The body sits inside an extra pair of braces, which only limits the scope of the locals.
	 */
	public ResultSet executeQuery() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		// Each value passes through _host_varN and svarN before binding; all refer to one object.
		String _host_var0;
		_host_var0 = (String) this.getParameter(0);
		String _host_var1;
		_host_var1 = (String) this.getParameter(1);
		String _host_var2;
		_host_var2 = (String) this.getParameter(2);
		String _host_var3;
		_host_var3 = (String) this.getParameter(3);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		String svar0 = _host_var0;
		String svar1 = _host_var1;
		String svar2 = _host_var2;
		String svar3 = _host_var3;
		ResultSetIterImpl resultSetIterImpl;
		synchronized (_execCtx) {
			// Entry 74.
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 74);
			try {
			_stmt.setString(1, svar0);
			_stmt.setString(2, svar1);
			_stmt.setString(3, svar2);
			_stmt.setString(4, svar3);
			RTResultSet _resultSet = _execCtx.executeQuery();
			// The qualified name RQWBAS_Package.Iterator74 resolves to the same nested class.
			resultSetIterImpl = new RQWBAS_Package.Iterator74(RQWBAS_Package.this, _resultSet, _execCtx.getFetchSize(), _execCtx.getMaxRows());
			} finally {_execCtx.releaseStatement();}
		}
		this.setIterator(resultSetIterImpl);
		ResultSet _returnValue = resultSetIterImpl.getResultSet();
		this.setResultSet (_returnValue);
		return _returnValue;
		}
	}
	}


	/**
	 * Update entry 73 with eight values: three Integers, two Strings, a Date, a Time and an
	 * Integer.
	 */
	private class Statement73 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement73 () {}

	Statement73 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// 8 host values.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 8);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement73(connection, connectedProfile);
	}

	/**
	 * Same register, bind, execute and release sequence as the queries, returning the execution
	 * context's update count instead of a result set.
	 */
	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		// Indices 0 to 2 are Integers.
		Integer _host_var0;
		_host_var0 = (Integer) this.getParameter(0);
		Integer _host_var1;
		_host_var1 = (Integer) this.getParameter(1);
		Integer _host_var2;
		_host_var2 = (Integer) this.getParameter(2);
		String _host_var3;
		_host_var3 = (String) this.getParameter(3);
		String _host_var4;
		_host_var4 = (String) this.getParameter(4);
		Date _host_var5;
		_host_var5 = (Date) this.getParameter(5);
		Time _host_var6;
		_host_var6 = (Time) this.getParameter(6);
		Integer _host_var7;
		_host_var7 = (Integer) this.getParameter(7);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		Integer svar0 = _host_var0;
		Integer svar1 = _host_var1;
		Integer svar2 = _host_var2;
		String svar3 = _host_var3;
		String svar4 = _host_var4;
		Date svar5 = _host_var5;
		Time svar6 = _host_var6;
		Integer svar7 = _host_var7;
		synchronized (_execCtx) {
			// Entry 73.
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 73);
			try {
			_stmt.setIntWrapper(1, svar0);
			_stmt.setIntWrapper(2, svar1);
			_stmt.setIntWrapper(3, svar2);
			_stmt.setString(4, svar3);
			_stmt.setString(5, svar4);
			_stmt.setDate(6, svar5);
			_stmt.setTime(7, svar6);
			_stmt.setIntWrapper(8, svar7);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		// Read after the lock is released.
		return _execCtx.getUpdateCount();
		}
	}
	}


	/**
	 * Update entry 72 with seven values: two Integers, two Strings, a Date, a Time and an Integer;
	 * Statement71 and Statement69 read the same list.
	 */
	private class Statement72 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement72 () {}

	Statement72 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// 7 host values.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 7);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement72(connection, connectedProfile);
	}

	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		Integer _host_var0;
		_host_var0 = (Integer) this.getParameter(0);
		Integer _host_var1;
		_host_var1 = (Integer) this.getParameter(1);
		String _host_var2;
		_host_var2 = (String) this.getParameter(2);
		String _host_var3;
		_host_var3 = (String) this.getParameter(3);
		Date _host_var4;
		_host_var4 = (Date) this.getParameter(4);
		Time _host_var5;
		_host_var5 = (Time) this.getParameter(5);
		Integer _host_var6;
		_host_var6 = (Integer) this.getParameter(6);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		Integer svar0 = _host_var0;
		Integer svar1 = _host_var1;
		String svar2 = _host_var2;
		String svar3 = _host_var3;
		Date svar4 = _host_var4;
		Time svar5 = _host_var5;
		Integer svar6 = _host_var6;
		synchronized (_execCtx) {
			// Entry 72.
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 72);
			try {
			_stmt.setIntWrapper(1, svar0);
			_stmt.setIntWrapper(2, svar1);
			_stmt.setString(3, svar2);
			_stmt.setString(4, svar3);
			_stmt.setDate(5, svar4);
			_stmt.setTime(6, svar5);
			_stmt.setIntWrapper(7, svar6);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		return _execCtx.getUpdateCount();
		}
	}
	}


	/**
	 * Update entry 71, with the Statement72 type list.
	 */
	private class Statement71 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement71 () {}

	Statement71 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// 7 host values.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 7);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement71(connection, connectedProfile);
	}

	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		Integer _host_var0;
		_host_var0 = (Integer) this.getParameter(0);
		Integer _host_var1;
		_host_var1 = (Integer) this.getParameter(1);
		String _host_var2;
		_host_var2 = (String) this.getParameter(2);
		String _host_var3;
		_host_var3 = (String) this.getParameter(3);
		Date _host_var4;
		_host_var4 = (Date) this.getParameter(4);
		Time _host_var5;
		_host_var5 = (Time) this.getParameter(5);
		Integer _host_var6;
		_host_var6 = (Integer) this.getParameter(6);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		Integer svar0 = _host_var0;
		Integer svar1 = _host_var1;
		String svar2 = _host_var2;
		String svar3 = _host_var3;
		Date svar4 = _host_var4;
		Time svar5 = _host_var5;
		Integer svar6 = _host_var6;
		synchronized (_execCtx) {
			// Entry 71.
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 71);
			try {
			_stmt.setIntWrapper(1, svar0);
			_stmt.setIntWrapper(2, svar1);
			_stmt.setString(3, svar2);
			_stmt.setString(4, svar3);
			_stmt.setDate(5, svar4);
			_stmt.setTime(6, svar5);
			_stmt.setIntWrapper(7, svar6);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		return _execCtx.getUpdateCount();
		}
	}
	}


	/**
	 * Update entry 70 with six values: Integer, two Strings, Date, Time, Integer; Statement68
	 * reads the same list.
	 */
	private class Statement70 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement70 () {}

	Statement70 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// 6 host values.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 6);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement70(connection, connectedProfile);
	}

	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		Integer _host_var0;
		_host_var0 = (Integer) this.getParameter(0);
		String _host_var1;
		_host_var1 = (String) this.getParameter(1);
		String _host_var2;
		_host_var2 = (String) this.getParameter(2);
		Date _host_var3;
		_host_var3 = (Date) this.getParameter(3);
		Time _host_var4;
		_host_var4 = (Time) this.getParameter(4);
		Integer _host_var5;
		_host_var5 = (Integer) this.getParameter(5);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		Integer svar0 = _host_var0;
		String svar1 = _host_var1;
		String svar2 = _host_var2;
		Date svar3 = _host_var3;
		Time svar4 = _host_var4;
		Integer svar5 = _host_var5;
		synchronized (_execCtx) {
			// Entry 70.
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 70);
			try {
			_stmt.setIntWrapper(1, svar0);
			_stmt.setString(2, svar1);
			_stmt.setString(3, svar2);
			_stmt.setDate(4, svar3);
			_stmt.setTime(5, svar4);
			_stmt.setIntWrapper(6, svar5);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		return _execCtx.getUpdateCount();
		}
	}
	}


	/**
	 * Update entry 69 with the Statement72 type list.
	 */
	private class Statement69 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement69 () {}

	Statement69 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// 7 host values.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 7);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement69(connection, connectedProfile);
	}

	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		Integer _host_var0;
		_host_var0 = (Integer) this.getParameter(0);
		Integer _host_var1;
		_host_var1 = (Integer) this.getParameter(1);
		String _host_var2;
		_host_var2 = (String) this.getParameter(2);
		String _host_var3;
		_host_var3 = (String) this.getParameter(3);
		Date _host_var4;
		_host_var4 = (Date) this.getParameter(4);
		Time _host_var5;
		_host_var5 = (Time) this.getParameter(5);
		Integer _host_var6;
		_host_var6 = (Integer) this.getParameter(6);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		Integer svar0 = _host_var0;
		Integer svar1 = _host_var1;
		String svar2 = _host_var2;
		String svar3 = _host_var3;
		Date svar4 = _host_var4;
		Time svar5 = _host_var5;
		Integer svar6 = _host_var6;
		synchronized (_execCtx) {
			// Entry 69.
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 69);
			try {
			_stmt.setIntWrapper(1, svar0);
			_stmt.setIntWrapper(2, svar1);
			_stmt.setString(3, svar2);
			_stmt.setString(4, svar3);
			_stmt.setDate(5, svar4);
			_stmt.setTime(6, svar5);
			_stmt.setIntWrapper(7, svar6);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		return _execCtx.getUpdateCount();
		}
	}
	}


	/**
	 * Update entry 68 with the Statement70 type list.
	 */
	private class Statement68 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement68 () {}

	Statement68 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// 6 host values.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 6);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement68(connection, connectedProfile);
	}

	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		Integer _host_var0;
		_host_var0 = (Integer) this.getParameter(0);
		String _host_var1;
		_host_var1 = (String) this.getParameter(1);
		String _host_var2;
		_host_var2 = (String) this.getParameter(2);
		Date _host_var3;
		_host_var3 = (Date) this.getParameter(3);
		Time _host_var4;
		_host_var4 = (Time) this.getParameter(4);
		Integer _host_var5;
		_host_var5 = (Integer) this.getParameter(5);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		Integer svar0 = _host_var0;
		String svar1 = _host_var1;
		String svar2 = _host_var2;
		Date svar3 = _host_var3;
		Time svar4 = _host_var4;
		Integer svar5 = _host_var5;
		synchronized (_execCtx) {
			// Entry 68.
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 68);
			try {
			_stmt.setIntWrapper(1, svar0);
			_stmt.setString(2, svar1);
			_stmt.setString(3, svar2);
			_stmt.setDate(4, svar3);
			_stmt.setTime(5, svar4);
			_stmt.setIntWrapper(6, svar5);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		return _execCtx.getUpdateCount();
		}
	}
	}


	/**
	 * Update entry 67 with Integer, String, String.
	 */
	private class Statement67 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement67 () {}

	Statement67 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// 3 host values.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 3);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement67(connection, connectedProfile);
	}

	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		Integer _host_var0;
		_host_var0 = (Integer) this.getParameter(0);
		String _host_var1;
		_host_var1 = (String) this.getParameter(1);
		String _host_var2;
		_host_var2 = (String) this.getParameter(2);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		Integer svar0 = _host_var0;
		String svar1 = _host_var1;
		String svar2 = _host_var2;
		synchronized (_execCtx) {
			// Entry 67.
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 67);
			try {
			_stmt.setIntWrapper(1, svar0);
			_stmt.setString(2, svar1);
			_stmt.setString(3, svar2);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		return _execCtx.getUpdateCount();
		}
	}
	}


	/**
	 * Update entry 66 with two Strings.
	 */
	private class Statement66 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement66 () {}

	Statement66 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// 2 host values.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 2);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement66(connection, connectedProfile);
	}

	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		String _host_var0;
		_host_var0 = (String) this.getParameter(0);
		String _host_var1;
		_host_var1 = (String) this.getParameter(1);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		String svar0 = _host_var0;
		String svar1 = _host_var1;
		synchronized (_execCtx) {
			// Entry 66.
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 66);
			try {
			_stmt.setString(1, svar0);
			_stmt.setString(2, svar1);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		return _execCtx.getUpdateCount();
		}
	}
	}
  
  /**
   * Query for entry 75 with six values: Integer, String, String, Integer, String, String; rows are
   * Integer, String, String through Iterator75.
   */
  private class Statement75
    extends SQLJStatement
  {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private Statement75() {}
    
    Statement75(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      // 6 host values.
      super(new RQWBAS_Conn_ContextEx(paramConnection, paramConnectedProfile), 6);
    }
    
    public SQLJStatement getInstance(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      return new Statement75(paramConnection, paramConnectedProfile);
    }
    
    public ResultSet executeQuery()
      throws SQLException
    {
      RQWBAS_Conn_ContextEx localRQWBAS_Conn_ContextEx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext localExecutionContext = getExecutionContext();
      // Integers at indices 0 and 3.
      Integer localInteger1 = (Integer)getParameter(0);
      String str1 = (String)getParameter(1);
      String str2 = (String)getParameter(2);
      Integer localInteger2 = (Integer)getParameter(3);
      String str3 = (String)getParameter(4);
      String str4 = (String)getParameter(5);
      if (localRQWBAS_Conn_ContextEx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      if (localExecutionContext == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      Integer localInteger3 = localInteger1;
      String str5 = str1;
      String str6 = str2;
      Integer localInteger4 = localInteger2;
      String str7 = str3;
      String str8 = str4;
      ResultSetIterImpl localResultSetIterImpl;
      synchronized (localExecutionContext)
      {
        // Entry 75.
        RTStatement localRTStatement = localExecutionContext.registerStatement(localRQWBAS_Conn_ContextEx, RQWBAS_Package_SJProfileKeys.getKey(0), 75);
        try
        {
          // Integers at positions 1 and 4.
          localRTStatement.setIntWrapper(1, localInteger3);
          
          localRTStatement.setString(2, str5);
          
          localRTStatement.setString(3, str6);
          
          localRTStatement.setIntWrapper(4, localInteger4);
          
          localRTStatement.setString(5, str7);
          
          localRTStatement.setString(6, str8);
          
          RTResultSet localRTResultSet = localExecutionContext.executeQuery();
          // Wrapped in Iterator75.
          localResultSetIterImpl = new RQWBAS_Package.Iterator75(RQWBAS_Package.this, localRTResultSet, localExecutionContext.getFetchSize(), localExecutionContext.getMaxRows());
        }
        finally
        {
          localExecutionContext.releaseStatement();
        }
      }
      setIterator(localResultSetIterImpl);
      ResultSet localResultSet = localResultSetIterImpl.getResultSet();
      setResultSet(localResultSet);
      return localResultSet;
    }
  }
  
  /**
   * Query for entry 76 with seven Strings; rows are read through Iterator76.
   */
  private class Statement76
    extends SQLJStatement
  {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private Statement76() {}
    
    Statement76(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      // 7 host values.
      super(new RQWBAS_Conn_ContextEx(paramConnection, paramConnectedProfile), 7);
    }
    
    public SQLJStatement getInstance(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      return new Statement76(paramConnection, paramConnectedProfile);
    }
    
    public ResultSet executeQuery()
      throws SQLException
    {
      RQWBAS_Conn_ContextEx localRQWBAS_Conn_ContextEx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext localExecutionContext = getExecutionContext();
      String str1 = (String)getParameter(0);
      String str2 = (String)getParameter(1);
      String str3 = (String)getParameter(2);
      String str4 = (String)getParameter(3);
      String str5 = (String)getParameter(4);
      String str6 = (String)getParameter(5);
      String str7 = (String)getParameter(6);
      if (localRQWBAS_Conn_ContextEx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      if (localExecutionContext == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      String str8 = str1;
      String str9 = str2;
      String str10 = str3;
      String str11 = str4;
      String str12 = str5;
      String str13 = str6;
      String str14 = str7;
      ResultSetIterImpl localResultSetIterImpl;
      synchronized (localExecutionContext)
      {
        // Entry 76.
        RTStatement localRTStatement = localExecutionContext.registerStatement(localRQWBAS_Conn_ContextEx, RQWBAS_Package_SJProfileKeys.getKey(0), 76);
        try
        {
          localRTStatement.setString(1, str8);
          
          localRTStatement.setString(2, str9);
          
          localRTStatement.setString(3, str10);
          
          localRTStatement.setString(4, str11);
          
          localRTStatement.setString(5, str12);
          
          localRTStatement.setString(6, str13);
          
          localRTStatement.setString(7, str14);
          
          RTResultSet localRTResultSet = localExecutionContext.executeQuery();
          localResultSetIterImpl = new RQWBAS_Package.Iterator76(RQWBAS_Package.this, localRTResultSet, localExecutionContext.getFetchSize(), localExecutionContext.getMaxRows());
        }
        finally
        {
          localExecutionContext.releaseStatement();
        }
      }
      setIterator(localResultSetIterImpl);
      ResultSet localResultSet = localResultSetIterImpl.getResultSet();
      setResultSet(localResultSet);
      return localResultSet;
    }
  }
  
  /**
   * Query for entry 77 with eight values: an Integer, then seven Strings, the Statement76 list
   * shifted by one.
   */
  private class Statement77
    extends SQLJStatement
  {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private Statement77() {}
    
    Statement77(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      // 8 host values.
      super(new RQWBAS_Conn_ContextEx(paramConnection, paramConnectedProfile), 8);
    }
    
    public SQLJStatement getInstance(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      return new Statement77(paramConnection, paramConnectedProfile);
    }
    
    public ResultSet executeQuery()
      throws SQLException
    {
      RQWBAS_Conn_ContextEx localRQWBAS_Conn_ContextEx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext localExecutionContext = getExecutionContext();
      Integer localInteger1 = (Integer)getParameter(0);
      String str1 = (String)getParameter(1);
      String str2 = (String)getParameter(2);
      String str3 = (String)getParameter(3);
      String str4 = (String)getParameter(4);
      String str5 = (String)getParameter(5);
      String str6 = (String)getParameter(6);
      String str7 = (String)getParameter(7);
      if (localRQWBAS_Conn_ContextEx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      if (localExecutionContext == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      Integer localInteger2 = localInteger1;
      String str8 = str1;
      String str9 = str2;
      String str10 = str3;
      String str11 = str4;
      String str12 = str5;
      String str13 = str6;
      String str14 = str7;
      ResultSetIterImpl localResultSetIterImpl;
      synchronized (localExecutionContext)
      {
        // Entry 77; the Integer binds at position 1 and str14 at position 8.
        RTStatement localRTStatement = localExecutionContext.registerStatement(localRQWBAS_Conn_ContextEx, RQWBAS_Package_SJProfileKeys.getKey(0), 77);
        try
        {
          localRTStatement.setIntWrapper(1, localInteger2);
          
          localRTStatement.setString(2, str8);
          
          localRTStatement.setString(3, str9);
          
          localRTStatement.setString(4, str10);
          
          localRTStatement.setString(5, str11);
          
          localRTStatement.setString(6, str12);
          
          localRTStatement.setString(7, str13);
          
          localRTStatement.setString(8, str14);
          
          RTResultSet localRTResultSet = localExecutionContext.executeQuery();
          localResultSetIterImpl = new RQWBAS_Package.Iterator77(RQWBAS_Package.this, localRTResultSet, localExecutionContext.getFetchSize(), localExecutionContext.getMaxRows());
        }
        finally
        {
          localExecutionContext.releaseStatement();
        }
      }
      setIterator(localResultSetIterImpl);
      ResultSet localResultSet = localResultSetIterImpl.getResultSet();
      setResultSet(localResultSet);
      return localResultSet;
    }
  }
  
  /**
   * Query for entry 78 with three Strings, returning two String columns.
   */
  private class Statement78
    extends SQLJStatement
  {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private Statement78() {}
    
    Statement78(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      // 3 host values.
      super(new RQWBAS_Conn_ContextEx(paramConnection, paramConnectedProfile), 3);
    }
    
    public SQLJStatement getInstance(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      return new Statement78(paramConnection, paramConnectedProfile);
    }
    
    public ResultSet executeQuery()
      throws SQLException
    {
      RQWBAS_Conn_ContextEx localRQWBAS_Conn_ContextEx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext localExecutionContext = getExecutionContext();
      String str1 = (String)getParameter(0);
      String str2 = (String)getParameter(1);
      String str3 = (String)getParameter(2);
      if (localRQWBAS_Conn_ContextEx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      if (localExecutionContext == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      String str4 = str1;
      String str5 = str2;
      String str6 = str3;
      ResultSetIterImpl localResultSetIterImpl;
      synchronized (localExecutionContext)
      {
        // Entry 78.
        RTStatement localRTStatement = localExecutionContext.registerStatement(localRQWBAS_Conn_ContextEx, RQWBAS_Package_SJProfileKeys.getKey(0), 78);
        try
        {
          localRTStatement.setString(1, str4);
          
          localRTStatement.setString(2, str5);
          
          localRTStatement.setString(3, str6);
          
          RTResultSet localRTResultSet = localExecutionContext.executeQuery();
          localResultSetIterImpl = new RQWBAS_Package.Iterator78(RQWBAS_Package.this, localRTResultSet, localExecutionContext.getFetchSize(), localExecutionContext.getMaxRows());
        }
        finally
        {
          localExecutionContext.releaseStatement();
        }
      }
      setIterator(localResultSetIterImpl);
      ResultSet localResultSet = localResultSetIterImpl.getResultSet();
      setResultSet(localResultSet);
      return localResultSet;
    }
  }
  
  /**
   * Query for entry 79 with five values: Integer, String, String, Integer, String, which is the
   * Statement75 list without its last String.
   */
  private class Statement79
    extends SQLJStatement
  {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private Statement79() {}
    
    Statement79(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      // 5 host values.
      super(new RQWBAS_Conn_ContextEx(paramConnection, paramConnectedProfile), 5);
    }
    
    public SQLJStatement getInstance(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      return new Statement79(paramConnection, paramConnectedProfile);
    }
    
    public ResultSet executeQuery()
      throws SQLException
    {
      RQWBAS_Conn_ContextEx localRQWBAS_Conn_ContextEx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext localExecutionContext = getExecutionContext();
      Integer localInteger1 = (Integer)getParameter(0);
      String str1 = (String)getParameter(1);
      String str2 = (String)getParameter(2);
      Integer localInteger2 = (Integer)getParameter(3);
      String str3 = (String)getParameter(4);
      if (localRQWBAS_Conn_ContextEx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      if (localExecutionContext == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      Integer localInteger3 = localInteger1;
      String str4 = str1;
      String str5 = str2;
      Integer localInteger4 = localInteger2;
      String str6 = str3;
      ResultSetIterImpl localResultSetIterImpl;
      synchronized (localExecutionContext)
      {
        // Entry 79.
        RTStatement localRTStatement = localExecutionContext.registerStatement(localRQWBAS_Conn_ContextEx, RQWBAS_Package_SJProfileKeys.getKey(0), 79);
        try
        {
          localRTStatement.setIntWrapper(1, localInteger3);
          
          localRTStatement.setString(2, str4);
          
          localRTStatement.setString(3, str5);
          
          localRTStatement.setIntWrapper(4, localInteger4);
          
          localRTStatement.setString(5, str6);
          
          RTResultSet localRTResultSet = localExecutionContext.executeQuery();
          localResultSetIterImpl = new RQWBAS_Package.Iterator79(RQWBAS_Package.this, localRTResultSet, localExecutionContext.getFetchSize(), localExecutionContext.getMaxRows());
        }
        finally
        {
          localExecutionContext.releaseStatement();
        }
      }
      setIterator(localResultSetIterImpl);
      ResultSet localResultSet = localResultSetIterImpl.getResultSet();
      setResultSet(localResultSet);
      return localResultSet;
    }
  }
  
  /**
   * Three columns for entry 75: Integer, String, String, the same types as Iterator74.
   */
  static class Iterator75
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final RQWBAS_Package owner;
    
    public Iterator75(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet)
      throws SQLException
    {
      // 3 columns.
      super(paramRTResultSet, 3);
      this.owner = paramRQWBAS_Package;
    }
    
    public Iterator75(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet, int paramInt1, int paramInt2)
      throws SQLException
    {
      super(paramRTResultSet, paramInt1, paramInt2, 3);
      this.owner = paramRQWBAS_Package;
    }
    
    /**
     * super.resultSet names the same inherited field the other iterators read.
     */
    public Integer getCol1()
      throws SQLException
    {
      return super.resultSet.getIntWrapper(1);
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
   * Four columns for entry 76: String, Integer, String, Timestamp; Iterator77 has the same layout.
   */
  static class Iterator76
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final RQWBAS_Package owner;
    
    public Iterator76(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet)
      throws SQLException
    {
      // 4 columns.
      super(paramRTResultSet, 4);
      this.owner = paramRQWBAS_Package;
    }
    
    public Iterator76(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet, int paramInt1, int paramInt2)
      throws SQLException
    {
      super(paramRTResultSet, paramInt1, paramInt2, 4);
      this.owner = paramRQWBAS_Package;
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
    
    /**
     * Column 4 is read with getTimestamp.
     */
    public Timestamp getCol4()
      throws SQLException
    {
      return super.resultSet.getTimestamp(4);
    }
  }
  
  /**
   * Four columns for entry 77, with the same types as Iterator76.
   */
  static class Iterator77
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final RQWBAS_Package owner;
    
    public Iterator77(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet)
      throws SQLException
    {
      // 4 columns.
      super(paramRTResultSet, 4);
      this.owner = paramRQWBAS_Package;
    }
    
    public Iterator77(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet, int paramInt1, int paramInt2)
      throws SQLException
    {
      super(paramRTResultSet, paramInt1, paramInt2, 4);
      this.owner = paramRQWBAS_Package;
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
    
    public Timestamp getCol4()
      throws SQLException
    {
      return super.resultSet.getTimestamp(4);
    }
  }
  
  /**
   * Two String columns for entry 78.
   */
  static class Iterator78
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final RQWBAS_Package owner;
    
    public Iterator78(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet)
      throws SQLException
    {
      // 2 columns.
      super(paramRTResultSet, 2);
      this.owner = paramRQWBAS_Package;
    }
    
    public Iterator78(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet, int paramInt1, int paramInt2)
      throws SQLException
    {
      super(paramRTResultSet, paramInt1, paramInt2, 2);
      this.owner = paramRQWBAS_Package;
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
  }
  
  /**
   * Two String columns for entry 79.
   */
  static class Iterator79
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final RQWBAS_Package owner;
    
    public Iterator79(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet)
      throws SQLException
    {
      // 2 columns.
      super(paramRTResultSet, 2);
      this.owner = paramRQWBAS_Package;
    }
    
    public Iterator79(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet, int paramInt1, int paramInt2)
      throws SQLException
    {
      super(paramRTResultSet, paramInt1, paramInt2, 2);
      this.owner = paramRQWBAS_Package;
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
  }
}
