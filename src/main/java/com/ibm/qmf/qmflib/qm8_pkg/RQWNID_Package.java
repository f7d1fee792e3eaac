/*
 * Defines a package of two SQL queries for the SQLJ statement framework. registerStatements adds
 * one unbound instance of each statement, and getInstance yields a copy bound to a connection and
 * a connected profile. A bound statement's executeQuery registers itself by profile key and
 * statement index on its execution context, runs the query and wraps the rows in a typed iterator.
 * It then stores both the iterator and the ResultSet on the statement. The first query yields one
 * integer column; the second yields a date, a time, a timestamp and two strings.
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
import sqlj.runtime.ref.ResultSetIterImpl;

public class RQWNID_Package extends SQLJPackage
{

 public RQWNID_Package ()
 {
  // Passes the package name to the SQLJPackage base.
  super("RQWNID");
 }


 // Method to register all statements in this package.

 public void registerStatements()
 {
  // These instances are built without a connection or profile; getInstance makes the bound copies
  // used for execution.
  addStatement(new Statement0());
  addStatement(new Statement1());
 }


 // First statement in this package.

  private class Statement0 extends SQLJStatement
  {
   /**
    * Called only from registerStatements to create the unbound instance.
    */
   private Statement0() {}
   Statement0(Connection conn, ConnectedProfile profile)
              throws SQLException
   {
      // Each bound statement gets its own extended context, so the given profile overrides the
      // per-key lookup.
      super(new RQWNID_Conn_ContextEx(conn, profile), 0);
   }

   public SQLJStatement getInstance(Connection conn, 
                              ConnectedProfile profile) throws SQLException
   {
    // Returns a new statement tied to the given connection and profile and leaves this instance
    // unchanged.
    return new Statement0(conn, profile);
   }


 // Method to execute the SELECT statement.

   public ResultSet executeQuery()
          throws SQLException
   {
    // The cast relies on the context being the RQWNID_Conn_ContextEx passed in the constructor.
    RQWNID_Conn_ContextEx ctx =
       (RQWNID_Conn_ContextEx) getConnectionContext();
    ExecutionContext execCtx = getExecutionContext();

    ResultSetIterImpl sjResultSet;
    RQWNID_Conn_ContextEx checkedCtx = ctx;   
    // A missing connection context is reported through the SQLJ runtime error helper before
    // anything is registered.
    if (checkedCtx == null)
    {
     RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
    ExecutionContext checkedExecCtx = execCtx;
    // A missing execution context is reported the same way, before the lock below is taken on it.
    if (checkedExecCtx == null)
    {
     RuntimeRefErrors.raise_NULL_EXEC_CTX();
    }

    // Locking the execution context keeps register, execute and release together, so another
    // thread using the same execution context cannot interleave its own statement.
    synchronized(checkedExecCtx)
    {
     // Profile key 0 plus statement index 0 selects the first query in the profile.
     checkedExecCtx.registerStatement(
        checkedCtx, 
        RQWNID_Package_SJProfileKeys.getKey(0),
        0
     );
     try
     {
       RTResultSet _resultSet
         = checkedExecCtx.executeQuery();
      // The iterator takes the execution context's current fetch size and row limit, and it must
      // be built before the statement is released.
      sjResultSet = new Iterator0( 
        RQWNID_Package.this,
        _resultSet,
        checkedExecCtx.getFetchSize(),
        checkedExecCtx.getMaxRows());
     }
     finally
     {
      // Runs even when executeQuery throws, so the execution context is never left holding this
      // statement.
      checkedExecCtx.releaseStatement();
     }
    }

    // Both the iterator and its ResultSet are stored on the statement before the ResultSet is
    // returned to the caller.
    this.setIterator(sjResultSet);
         ResultSet rs = sjResultSet.getResultSet();
         this.setResultSet(rs);
         return rs;
   }

   private final static String COPYRIGHT =
   "Licensed Materials - Property of Contoso\n" +
   "5625-DB2\n" +
   "5724-E86\n" +
   "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
   "(c) Copyright Fabrikam LLC 1999 - 2004" +
   "  All Rights Reserved. \n" +
   "US Government Users Restricted Rights - Use, " +
   "duplication or \n" +
   "disclosure restricted by GSA ADP Schedule " +
   "Contract with Contoso Ltd.";
  }

 // Iterator over the result of the first statement.

  static class Iterator0 extends ResultSetIterImpl implements PositionedIterator
  {
   private final RQWNID_Package owner;

   public Iterator0(RQWNID_Package owner, RTResultSet resultSet)
      throws SQLException 
   {
    // Declares one result column to the base iterator and leaves fetch size and row limit to the
    // base class.
    super(resultSet, 1);
    this.owner = owner;
   }

   public Iterator0(RQWNID_Package owner, RTResultSet resultSet,
                       int fetchSize, int maxRows)
      throws SQLException 
   {
    // The variant that executeQuery uses; it passes on the execution context's fetch size and row
    // limit, and the trailing 1 is the column count.
    super(resultSet, fetchSize, maxRows, 1);
    this.owner = owner;
   }

   public Integer getCol1() throws SQLException
   {
    // Reads column 1 as an Integer object rather than a primitive int.
    return super.resultSet.getIntWrapper(1);
   }

   private final static String COPYRIGHT =
   "Licensed Materials - Property of Contoso\n" +
   "5625-DB2\n" +
   "5724-E86\n" +
   "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
   "(c) Copyright Fabrikam LLC 1999 - 2004" +
   "  All Rights Reserved. \n" +
   "US Government Users Restricted Rights - Use, " +
   "duplication or \n" +
   "disclosure restricted by GSA ADP Schedule " +
   "Contract with Contoso Ltd.";
  }

 // Second statement in this package.

  private class Statement1 extends SQLJStatement
  {
   private Statement1() {}
   Statement1(Connection conn, ConnectedProfile profile)
              throws SQLException
   {
      // Like the first statement, it gets its own extended context holding the given profile.
      super(new RQWNID_Conn_ContextEx(conn, profile), 0);
   }

   public SQLJStatement getInstance(Connection conn, 
                              ConnectedProfile profile) throws SQLException
   {
    // Returns a new bound copy tied to the given connection and profile.
    return new Statement1(conn, profile);
   }


 // Method to execute the SELECT statement.

   public ResultSet executeQuery()
          throws SQLException
   {
    RQWNID_Conn_ContextEx ctx =
       (RQWNID_Conn_ContextEx) getConnectionContext();
    ExecutionContext execCtx = getExecutionContext();

    ResultSetIterImpl sjResultSet;
    RQWNID_Conn_ContextEx checkedCtx = ctx;   
    if (checkedCtx == null)
    {
     RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
    ExecutionContext checkedExecCtx = execCtx;
    if (checkedExecCtx == null)
    {
     RuntimeRefErrors.raise_NULL_EXEC_CTX();
    }

    synchronized(checkedExecCtx)
    {
     // Uses the same profile key as the first statement, but index 1 selects the second query.
     checkedExecCtx.registerStatement(
        checkedCtx, 
        RQWNID_Package_SJProfileKeys.getKey(0),
        1
     );
     try
     {
       RTResultSet _resultSet
         = checkedExecCtx.executeQuery();
      // Builds the five-column iterator while the execution context is still locked and
      // registered.
      sjResultSet = new Iterator1( 
        RQWNID_Package.this,
        _resultSet,
        checkedExecCtx.getFetchSize(),
        checkedExecCtx.getMaxRows());
     }
     finally
     {
      // Releases the statement even on failure, as in the first statement.
      checkedExecCtx.releaseStatement();
     }
    }

    this.setIterator(sjResultSet);
         ResultSet rs = sjResultSet.getResultSet();
         this.setResultSet(rs);
         return rs;
   }

   private final static String COPYRIGHT =
   "Licensed Materials - Property of Contoso\n" +
   "5625-DB2\n" +
   "5724-E86\n" +
   "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
   "(c) Copyright Fabrikam LLC 1999 - 2004" +
   "  All Rights Reserved. \n" +
   "US Government Users Restricted Rights - Use, " +
   "duplication or \n" +
   "disclosure restricted by GSA ADP Schedule " +
   "Contract with Contoso Ltd.";
  }

 // Iterator over the result of the second statement.

  static class Iterator1 extends ResultSetIterImpl implements PositionedIterator
  {
   private final RQWNID_Package owner;

   public Iterator1(RQWNID_Package owner, RTResultSet resultSet)
      throws SQLException 
   {
    // Declares five result columns, matching the getters below.
    super(resultSet, 5);
    this.owner = owner;
   }

   public Iterator1(RQWNID_Package owner, RTResultSet resultSet,
                       int fetchSize, int maxRows)
      throws SQLException 
   {
    // The trailing 5 is the column count; fetch size and row limit come from the execution
    // context.
    super(resultSet, fetchSize, maxRows, 5);
    this.owner = owner;
   }

   /**
    * Columns are read by position: 1 is a date, 2 a time, 3 a timestamp, and 4 and 5 are strings.
    */
   public Date getCol1() throws SQLException
   {
    return super.resultSet.getDate(1);
   }

   public Time getCol2() throws SQLException
   {
    return super.resultSet.getTime(2);
   }

   public Timestamp getCol3() throws SQLException
   {
    return super.resultSet.getTimestamp(3);
   }

   public String getCol4() throws SQLException
   {
    return super.resultSet.getString(4);
   }

   public String getCol5() throws SQLException
   {
    return super.resultSet.getString(5);
   }

   private final static String COPYRIGHT =
   "Licensed Materials - Property of Contoso\n" +
   "5625-DB2\n" +
   "5724-E86\n" +
   "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
   "(c) Copyright Fabrikam LLC 1999 - 2004" +
   "  All Rights Reserved. \n" +
   "US Government Users Restricted Rights - Use, " +
   "duplication or \n" +
   "disclosure restricted by GSA ADP Schedule " +
   "Contract with Contoso Ltd.";
  }
  private final static String COPYRIGHT =
  "Licensed Materials - Property of Contoso\n" +
  "5625-DB2\n" +
  "5724-E86\n" +
  "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
  "(c) Copyright Fabrikam LLC 1999 - 2004" +
  "  All Rights Reserved. \n" +
  "US Government Users Restricted Rights - Use, " +
  "duplication or \n" +
  "disclosure restricted by GSA ADP Schedule " +
  "Contract with Contoso Ltd.";
 }
