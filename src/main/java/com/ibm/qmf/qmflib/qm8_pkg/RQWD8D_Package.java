/*
 * Defines thirteen parameterized queries, each as a Statement class that binds values and runs one
 * entry of a shared profile, paired with an Iterator class that reads typed columns from the rows.
 * registerStatements hands one unconnected instance of each Statement to the SQLJPackage base
 * class. getInstance builds a copy bound to a Connection and ConnectedProfile through
 * RQWD8D_Conn_ContextEx. executeQuery reads the bound parameters and registers the statement under
 * profile key 0 with its own index. It then sets the parameters, runs the query, and wraps the
 * runtime result in the matching iterator. It stores that iterator and its JDBC ResultSet on the
 * statement before returning the ResultSet, and all work on the execution context is done while
 * holding its lock.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.PositionedIterator;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Outer container for the statements and iterators. The Statement classes are inner classes
 * because executeQuery passes RQWD8D_Package.this to the iterator it builds. The Iterator classes
 * are static and receive that reference through a constructor argument instead.
 */
public class RQWD8D_Package extends SQLJPackage
{
  private static final String COPYRIGHT = 
"Licensed Materials - Property of Acme\n"
+ "5625-DB2\n"
+ "5724-E86\n"
+ "(c) Copyright Acme Corp. 1999, 2004  All Rights "
+ "Reserved.\n"
+ "(c) Copyright Widgetworks, Inc. 1999 - 2004  All Rights Reserved. \n"
+ "US Government Users Restricted Rights - Use, duplication or \n"
+ "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

  /**
   * Creates the package with no statements yet; they are added only when registerStatements is
   * called.
   */
  public RQWD8D_Package()
  {
    
    // Passes the package name RQWD8D to SQLJPackage. The same prefix is used by the connection
    // context class and the profile key class that the statements rely on.
    super("RQWD8D");
     
  } // public RQWD8D_Package() 
  /**
   * Adds one unconnected instance of every Statement class, in ascending order 0 through 12. Each
   * number is also the index that statement passes to registerStatement, so adding, removing or
   * reordering a line here should keep the class numbers and profile entries in step.
   */
  public void registerStatements() {
    
    // Statement0 is the only statement with no parameters; every later one reads at least two.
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
    addStatement(new Statement10());
    addStatement(new Statement11());
    addStatement(new Statement12());
    
  } // public void registerStatements()
  /**
   * Row reader for Statement12's query. It exposes seven columns in this order: a String, two
   * Integers, a Short, a String, an Integer and a Short. Rows are advanced through the
   * ResultSetIterImpl base class; each getter reads the current row only.
   */
  static class Iterator12 extends ResultSetIterImpl implements PositionedIterator {

    /**
     * Copy of the outer notice text; every nested class below repeats this field with the same
     * value.
     */
    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    /**
     * Two-argument form that leaves fetch size and row limit to the base class defaults.
     * Statement12.executeQuery uses the four-argument form instead.
     */
    public Iterator12(RQWD8D_Package outer, RTResultSet resultSet)
      throws SQLException
    {
      
      // The 7 is the column count and matches the seven getCol accessors below; it must change if
      // a getter is added or removed.
      super(resultSet, 7);
      this.outer = outer;
      
    } // public Iterator12(RQWD8D_Package outer, RTResultSet resultSet)

    /**
     * Form used by Statement12.executeQuery. It passes along the execution context's fetch size
     * and maximum row count as they stood when the query ran.
     */
    public Iterator12(RQWD8D_Package outer, RTResultSet resultSet,
      int fetchSize, int maxRows)

      throws SQLException
    {
      
      // Same column count of 7 as the other constructor, now with the fetch settings placed before
      // it.
      super(resultSet, fetchSize, maxRows, 7);
      this.outer = outer;
      
    } // public Iterator12(RQWD8D_Package outer, RTResultSet resultSet, ...)

    /**
     * Package instance that created this iterator, supplied as RQWD8D_Package.this by the
     * statement. None of the getters in this class read it.
     */
    private final RQWD8D_Package outer;

    public String getCol1 ()
    throws SQLException
    {
      // Column indexes are 1-based, so getCol1 reads the first column of the current row.
      return this.resultSet.getString(1) ;
      
    } // public String getCol1 () 

    /**
     * Returns an Integer wrapper, so a SQL NULL can come back as null instead of 0. A caller that
     * unboxes the result into an int would throw NullPointerException on such a row.
     */
    public Integer getCol2 ()
    throws SQLException
    {
      return this.resultSet.getIntWrapper(2) ;
      
    } // public Integer getCol2 () 

    public Integer getCol3 ()
    throws SQLException
    {
      return this.resultSet.getIntWrapper(3) ;
      
    } // public Integer getCol3 () 

    /**
     * Short wrapper for column 4, with the same null handling as the Integer getters.
     */
    public Short getCol4 ()
    throws SQLException
    {
      return this.resultSet.getShortWrapper(4) ;
      
    } // public Short getCol4 () 

    public String getCol5 ()
    throws SQLException
    {
      // Column 5 is the second text column in this row layout.
      return this.resultSet.getString(5) ;
      
    } // public String getCol5 () 

    public Integer getCol6 ()
    throws SQLException
    {
      // Column 6 is the third Integer-wrapped column after columns 2 and 3.
      return this.resultSet.getIntWrapper(6) ;
      
    } // public Integer getCol6 () 

    public Short getCol7 ()
    throws SQLException
    {
      // Last column; its index matches the column count of 7 given to the base class.
      return this.resultSet.getShortWrapper(7) ;
      
    } // public Short getCol7 () 

  } // static class Iterator12 extends ResultSetIterImpl implements PositionedIterator
  /**
   * Runs profile entry 12 with two String parameters and returns rows read through Iterator12.
   */
  private class Statement12 extends SQLJStatement
  {
    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    /**
     * Used only by registerStatements. It gives the base class no connection context, so executing
     * this instance would reach the null-context check below unless the base class supplies one.
     */
    private Statement12 ()
    {
      
    } // private Statement12 ()

    /**
     * Connected form that wraps conn and profil in a new RQWD8D_Conn_ContextEx for the base class.
     */
    Statement12(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // The 2 equals the number of parameters executeQuery reads, getParameter(0) and
      // getParameter(1).
      super(new RQWD8D_Conn_ContextEx(conn, profil), 2);
      
    } // Statement12(Connection conn, ConnectedProfile profil)

    /**
     * Returns a new connected Statement12 and leaves the instance it is called on unchanged, so
     * the registered instance can serve many connections.
     */
    public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      return new Statement12(conn, profil);
      
    } // public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)

    /**
     * Steps in order: fetch the contexts and parameters, check the contexts for null, then under
     * the execution-context lock register, bind and execute. The iterator is built before the
     * statement is released. Any SQLException from binding or execution reaches the caller after
     * the release in the finally block has run.
     */
    public ResultSet executeQuery()
    throws SQLException
    {
      
      // The cast throws ClassCastException if the base class holds a context of another type. The
      // connected constructor always stores an RQWD8D_Conn_ContextEx.
      RQWD8D_Conn_ContextEx   temp_connection_context =
        (RQWD8D_Conn_ContextEx)getConnectionContext();
      ExecutionContext temp_execution_context = 
        getExecutionContext();
      // Parameter slots are 0-based, while the bind positions below are 1-based. Slot 0 goes to
      // position 1 and slot 1 to position 2. A value of another type in a slot fails this cast
      // with ClassCastException.
      final String CT_param_1 = (String) getParameter(0);
      final String CT_param_2 = (String) getParameter(1);

      final RQWD8D_Conn_ContextEx conn_ctx = temp_connection_context;
      // Makes the runtime raise its null-connection-context error instead of failing later inside
      // registerStatement.
      if (conn_ctx == null) {
         RuntimeRefErrors.raise_NULL_CONN_CTX ();
      }
      final ExecutionContext ec = temp_execution_context;
      // Same guard for the execution context, which every later step goes through.
      if (ec == null) {
         RuntimeRefErrors.raise_NULL_EXEC_CTX ();
      }
      
      ResultSetIterImpl itr;
      final String CT_param_1_ = CT_param_1 ;
      final String CT_param_2_ = CT_param_2 ;
      // registerStatement, executeQuery and releaseStatement keep the current statement on the
      // shared execution context between calls. The lock stops another thread from registering a
      // different statement in between.
      synchronized (ec) {
        RTStatement rts;
        // Profile key 0 with statement index 12 selects this query's entry. Every statement in the
        // package uses key 0 and differs only in this index.
        rts = ec.registerStatement (conn_ctx, 
            RQWD8D_Package_SJProfileKeys.getKey(0), 12) ;
        // The try begins right after registration, so releaseStatement runs whether binding,
        // execution or iterator construction throws.
        try {

        // Binds slot 0 at position 1 and slot 1 at position 2. The order must match the parameter
        // markers in profile entry 12.
        rts.setString(1, CT_param_1_);
        rts.setString(2, CT_param_2_);
        
        // Takes no statement argument; it executes whatever was registered and bound on ec just
        // above, which is why these calls cannot be reordered.
        RTResultSet result = ec.executeQuery();
        // Wraps the runtime result in Iterator12 and applies ec's fetch size and row limit. This
        // happens before the finally block releases the statement.
        itr = new RQWD8D_Package.Iterator12 (RQWD8D_Package.this, 
          result, ec.getFetchSize(), ec.getMaxRows());
      
      } finally { ec.releaseStatement(); }
      } // synchronized (ec) 
      
      // Stores the iterator on the base statement, outside the lock, so it can be retrieved after
      // this call returns.
      setIterator(itr);
      // The JDBC ResultSet is taken from the iterator, so both objects read the same rows.
      ResultSet rs = itr.getResultSet();
      // Also records the ResultSet on the base statement alongside the iterator.
      setResultSet(rs);
      // Returns the same ResultSet that was stored; advancing it also advances the iterator kept
      // by setIterator.
      return rs;
      
    } // public ResultSet executeQuery()

  } // private class Statement12 extends SQLJStatement
  /**
   * Row reader for Statement11's query; each row has a single String column.
   */
  static class Iterator11 extends ResultSetIterImpl implements PositionedIterator {

    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    public Iterator11(RQWD8D_Package outer, RTResultSet resultSet)
      throws SQLException
    {
      
      // Column count 1, matching the single getter.
      super(resultSet, 1);
      this.outer = outer;
      
    } // public Iterator11(RQWD8D_Package outer, RTResultSet resultSet)

    public Iterator11(RQWD8D_Package outer, RTResultSet resultSet,
      int fetchSize, int maxRows)

      throws SQLException
    {
      
      // Four-argument form used by Statement11.executeQuery, with the execution context's fetch
      // settings.
      super(resultSet, fetchSize, maxRows, 1);
      this.outer = outer;
      
    } // public Iterator11(RQWD8D_Package outer, RTResultSet resultSet, ...)

    private final RQWD8D_Package outer;

    public String getCol1 ()
    throws SQLException
    {
      // Reads the only column of the current row as text.
      return this.resultSet.getString(1) ;
      
    } // public String getCol1 () 

  } // static class Iterator11 extends ResultSetIterImpl implements PositionedIterator
  /**
   * Runs profile entry 11 with two String parameters and returns single-column rows through
   * Iterator11.
   */
  private class Statement11 extends SQLJStatement
  {
    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    private Statement11 ()
    {
      
    } // private Statement11 ()

    Statement11(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // Two parameters, matching slots 0 and 1 read in executeQuery.
      super(new RQWD8D_Conn_ContextEx(conn, profil), 2);
      
    } // Statement11(Connection conn, ConnectedProfile profil)

    public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // New connected copy; the registered instance keeps no connection.
      return new Statement11(conn, profil);
      
    } // public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)

    /**
     * Follows the same register, bind, execute and release sequence as Statement12; only the index
     * 11 and the iterator type differ.
     */
    public ResultSet executeQuery()
    throws SQLException
    {
      
      RQWD8D_Conn_ContextEx   temp_connection_context =
        (RQWD8D_Conn_ContextEx)getConnectionContext();
      ExecutionContext temp_execution_context = 
        getExecutionContext();
      // Both slots are cast to String; a non-String value throws ClassCastException before any
      // database work starts.
      final String CT_param_1 = (String) getParameter(0);
      final String CT_param_2 = (String) getParameter(1);

      final RQWD8D_Conn_ContextEx conn_ctx = temp_connection_context;
      if (conn_ctx == null) {
         RuntimeRefErrors.raise_NULL_CONN_CTX ();
      }
      final ExecutionContext ec = temp_execution_context;
      if (ec == null) {
         RuntimeRefErrors.raise_NULL_EXEC_CTX ();
      }
      
      ResultSetIterImpl itr;
      final String CT_param_1_ = CT_param_1 ;
      final String CT_param_2_ = CT_param_2 ;
      // Lock on the shared execution context for the whole register-to-release span.
      synchronized (ec) {
        RTStatement rts;
        // Index 11 picks this statement's entry under profile key 0.
        rts = ec.registerStatement (conn_ctx, 
            RQWD8D_Package_SJProfileKeys.getKey(0), 11) ;
        try {

        // Slot 0 goes to position 1 and slot 1 to position 2.
        rts.setString(1, CT_param_1_);
        rts.setString(2, CT_param_2_);
        
        RTResultSet result = ec.executeQuery();
        // Iterator11 is built inside the try, before releaseStatement runs.
        itr = new RQWD8D_Package.Iterator11 (RQWD8D_Package.this, 
          result, ec.getFetchSize(), ec.getMaxRows());
      
      } finally { ec.releaseStatement(); }
      } // synchronized (ec) 
      
      // The iterator and ResultSet are stored on the base statement as in the other statements.
      setIterator(itr);
      ResultSet rs = itr.getResultSet();
      setResultSet(rs);
      return rs;
      
    } // public ResultSet executeQuery()

  } // private class Statement11 extends SQLJStatement
  /**
   * Row reader for Statement10's query, with 16 columns. Columns 1 and 2 are Strings, 3 and 4 are
   * Shorts, and 5 through 7 are Strings. Column 8 is a Timestamp, 9 through 14 are Strings, 15 is
   * a Timestamp and 16 is a String. Iterator9 has the identical layout.
   */
  static class Iterator10 extends ResultSetIterImpl implements PositionedIterator {

    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    public Iterator10(RQWD8D_Package outer, RTResultSet resultSet)
      throws SQLException
    {
      
      // The 16 must equal the number of getCol accessors, the highest of which is getCol16.
      super(resultSet, 16);
      this.outer = outer;
      
    } // public Iterator10(RQWD8D_Package outer, RTResultSet resultSet)

    public Iterator10(RQWD8D_Package outer, RTResultSet resultSet,
      int fetchSize, int maxRows)

      throws SQLException
    {
      
      // Four-argument form used by Statement10.executeQuery.
      super(resultSet, fetchSize, maxRows, 16);
      this.outer = outer;
      
    } // public Iterator10(RQWD8D_Package outer, RTResultSet resultSet, ...)

    private final RQWD8D_Package outer;

    public String getCol1 ()
    throws SQLException
    {
      return this.resultSet.getString(1) ;
      
    } // public String getCol1 () 

    public String getCol2 ()
    throws SQLException
    {
      return this.resultSet.getString(2) ;
      
    } // public String getCol2 () 

    public Short getCol3 ()
    throws SQLException
    {
      // Short wrapper, so a SQL NULL in column 3 reads as null.
      return this.resultSet.getShortWrapper(3) ;
      
    } // public Short getCol3 () 

    public Short getCol4 ()
    throws SQLException
    {
      return this.resultSet.getShortWrapper(4) ;
      
    } // public Short getCol4 () 

    public String getCol5 ()
    throws SQLException
    {
      return this.resultSet.getString(5) ;
      
    } // public String getCol5 () 

    public String getCol6 ()
    throws SQLException
    {
      return this.resultSet.getString(6) ;
      
    } // public String getCol6 () 

    public String getCol7 ()
    throws SQLException
    {
      return this.resultSet.getString(7) ;
      
    } // public String getCol7 () 

    public Timestamp getCol8 ()
    throws SQLException
    {
      // First of the two Timestamp columns. getTimestamp returns a java.sql.Timestamp, or null for
      // SQL NULL under JDBC rules.
      return this.resultSet.getTimestamp(8) ;
      
    } // public Timestamp getCol8 () 

    public String getCol9 ()
    throws SQLException
    {
      return this.resultSet.getString(9) ;
      
    } // public String getCol9 () 

    public String getCol10 ()
    throws SQLException
    {
      return this.resultSet.getString(10) ;
      
    } // public String getCol10 () 

    public String getCol11 ()
    throws SQLException
    {
      return this.resultSet.getString(11) ;
      
    } // public String getCol11 () 

    public String getCol12 ()
    throws SQLException
    {
      return this.resultSet.getString(12) ;
      
    } // public String getCol12 () 

    public String getCol13 ()
    throws SQLException
    {
      return this.resultSet.getString(13) ;
      
    } // public String getCol13 () 

    public String getCol14 ()
    throws SQLException
    {
      return this.resultSet.getString(14) ;
      
    } // public String getCol14 () 

    public Timestamp getCol15 ()
    throws SQLException
    {
      // Second Timestamp column, read the same way as column 8.
      return this.resultSet.getTimestamp(15) ;
      
    } // public Timestamp getCol15 () 

    public String getCol16 ()
    throws SQLException
    {
      // Final column; its index equals the count of 16 given to the base class.
      return this.resultSet.getString(16) ;
      
    } // public String getCol16 () 

  } // static class Iterator10 extends ResultSetIterImpl implements PositionedIterator
  /**
   * Runs profile entry 10 with four parameters, two Strings followed by two Shorts, and returns
   * 16-column rows through Iterator10.
   */
  private class Statement10 extends SQLJStatement
  {
    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    private Statement10 ()
    {
      
    } // private Statement10 ()

    Statement10(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // The 4 equals the four parameter slots 0 to 3 read in executeQuery.
      super(new RQWD8D_Conn_ContextEx(conn, profil), 4);
      
    } // Statement10(Connection conn, ConnectedProfile profil)

    public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // New connected copy bound to conn and profil.
      return new Statement10(conn, profil);
      
    } // public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)

    /**
     * Same sequence as the two-parameter statements, except that two Short values are also bound
     * at positions 3 and 4.
     */
    public ResultSet executeQuery()
    throws SQLException
    {
      
      RQWD8D_Conn_ContextEx   temp_connection_context =
        (RQWD8D_Conn_ContextEx)getConnectionContext();
      ExecutionContext temp_execution_context = 
        getExecutionContext();
      final String CT_param_1 = (String) getParameter(0);
      final String CT_param_2 = (String) getParameter(1);
      // Slots 2 and 3 must hold Short objects; an Integer there fails the cast with
      // ClassCastException.
      final Short CT_param_3 = (Short) getParameter(2);
      final Short CT_param_4 = (Short) getParameter(3);

      final RQWD8D_Conn_ContextEx conn_ctx = temp_connection_context;
      if (conn_ctx == null) {
         RuntimeRefErrors.raise_NULL_CONN_CTX ();
      }
      final ExecutionContext ec = temp_execution_context;
      if (ec == null) {
         RuntimeRefErrors.raise_NULL_EXEC_CTX ();
      }
      
      ResultSetIterImpl itr;
      final String CT_param_1_ = CT_param_1 ;
      final String CT_param_2_ = CT_param_2 ;
      final Short CT_param_3_ = CT_param_3 ;
      final Short CT_param_4_ = CT_param_4 ;
      // Lock held from registration through release.
      synchronized (ec) {
        RTStatement rts;
        // Index 10 selects this statement's entry under profile key 0.
        rts = ec.registerStatement (conn_ctx, 
            RQWD8D_Package_SJProfileKeys.getKey(0), 10) ;
        try {

        // String slots 0 and 1 go to positions 1 and 2.
        rts.setString(1, CT_param_1_);
        rts.setString(2, CT_param_2_);
        // setShortWrapper takes the Short object itself, so a null slot is passed through as a
        // null value rather than unboxed. Slot 2 goes to position 3 and slot 3 to position 4.
        rts.setShortWrapper(3, CT_param_3_);
        rts.setShortWrapper(4, CT_param_4_);
        
        RTResultSet result = ec.executeQuery();
        // Wraps the result in Iterator10 before the statement is released.
        itr = new RQWD8D_Package.Iterator10 (RQWD8D_Package.this, 
          result, ec.getFetchSize(), ec.getMaxRows());
      
      } finally { ec.releaseStatement(); }
      } // synchronized (ec) 
      
      // Saved on the base statement after the lock is let go.
      setIterator(itr);
      ResultSet rs = itr.getResultSet();
      setResultSet(rs);
      return rs;
      
    } // public ResultSet executeQuery()

  } // private class Statement10 extends SQLJStatement
  /**
   * Row reader for Statement9's query, with the same 16-column layout as Iterator10. The two
   * classes are kept separate, so a change to one query's columns needs the matching iterator
   * changed on its own.
   */
  static class Iterator9 extends ResultSetIterImpl implements PositionedIterator {

    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    public Iterator9(RQWD8D_Package outer, RTResultSet resultSet)
      throws SQLException
    {
      
      // Column count 16, matching getCol1 through getCol16.
      super(resultSet, 16);
      this.outer = outer;
      
    } // public Iterator9(RQWD8D_Package outer, RTResultSet resultSet)

    public Iterator9(RQWD8D_Package outer, RTResultSet resultSet,
      int fetchSize, int maxRows)

      throws SQLException
    {
      
      // Four-argument form used by Statement9.executeQuery.
      super(resultSet, fetchSize, maxRows, 16);
      this.outer = outer;
      
    } // public Iterator9(RQWD8D_Package outer, RTResultSet resultSet, ...)

    private final RQWD8D_Package outer;

    public String getCol1 ()
    throws SQLException
    {
      return this.resultSet.getString(1) ;
      
    } // public String getCol1 () 

    public String getCol2 ()
    throws SQLException
    {
      return this.resultSet.getString(2) ;
      
    } // public String getCol2 () 

    public Short getCol3 ()
    throws SQLException
    {
      return this.resultSet.getShortWrapper(3) ;
      
    } // public Short getCol3 () 

    public Short getCol4 ()
    throws SQLException
    {
      return this.resultSet.getShortWrapper(4) ;
      
    } // public Short getCol4 () 

    public String getCol5 ()
    throws SQLException
    {
      return this.resultSet.getString(5) ;
      
    } // public String getCol5 () 

    public String getCol6 ()
    throws SQLException
    {
      return this.resultSet.getString(6) ;
      
    } // public String getCol6 () 

    public String getCol7 ()
    throws SQLException
    {
      return this.resultSet.getString(7) ;
      
    } // public String getCol7 () 

    public Timestamp getCol8 ()
    throws SQLException
    {
      // Timestamp column, with the same position as in Iterator10.
      return this.resultSet.getTimestamp(8) ;
      
    } // public Timestamp getCol8 () 

    public String getCol9 ()
    throws SQLException
    {
      return this.resultSet.getString(9) ;
      
    } // public String getCol9 () 

    public String getCol10 ()
    throws SQLException
    {
      return this.resultSet.getString(10) ;
      
    } // public String getCol10 () 

    public String getCol11 ()
    throws SQLException
    {
      return this.resultSet.getString(11) ;
      
    } // public String getCol11 () 

    public String getCol12 ()
    throws SQLException
    {
      return this.resultSet.getString(12) ;
      
    } // public String getCol12 () 

    public String getCol13 ()
    throws SQLException
    {
      return this.resultSet.getString(13) ;
      
    } // public String getCol13 () 

    public String getCol14 ()
    throws SQLException
    {
      return this.resultSet.getString(14) ;
      
    } // public String getCol14 () 

    public Timestamp getCol15 ()
    throws SQLException
    {
      // Second Timestamp column, at index 15.
      return this.resultSet.getTimestamp(15) ;
      
    } // public Timestamp getCol15 () 

    public String getCol16 ()
    throws SQLException
    {
      return this.resultSet.getString(16) ;
      
    } // public String getCol16 () 

  } // static class Iterator9 extends ResultSetIterImpl implements PositionedIterator
  /**
   * Runs profile entry 9 with two String and two Short parameters and reads rows through
   * Iterator9. Apart from the index and iterator, it is the same as Statement10.
   */
  private class Statement9 extends SQLJStatement
  {
    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    private Statement9 ()
    {
      
    } // private Statement9 ()

    Statement9(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // Four parameters, matching slots 0 to 3.
      super(new RQWD8D_Conn_ContextEx(conn, profil), 4);
      
    } // Statement9(Connection conn, ConnectedProfile profil)

    public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      return new Statement9(conn, profil);
      
    } // public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)

    /**
     * Same bind order as Statement10: Strings at positions 1 and 2, then Shorts at positions 3 and
     * 4.
     */
    public ResultSet executeQuery()
    throws SQLException
    {
      
      RQWD8D_Conn_ContextEx   temp_connection_context =
        (RQWD8D_Conn_ContextEx)getConnectionContext();
      ExecutionContext temp_execution_context = 
        getExecutionContext();
      final String CT_param_1 = (String) getParameter(0);
      final String CT_param_2 = (String) getParameter(1);
      // Slots 2 and 3 are cast to Short, as in Statement10.
      final Short CT_param_3 = (Short) getParameter(2);
      final Short CT_param_4 = (Short) getParameter(3);

      final RQWD8D_Conn_ContextEx conn_ctx = temp_connection_context;
      if (conn_ctx == null) {
         RuntimeRefErrors.raise_NULL_CONN_CTX ();
      }
      final ExecutionContext ec = temp_execution_context;
      if (ec == null) {
         RuntimeRefErrors.raise_NULL_EXEC_CTX ();
      }
      
      ResultSetIterImpl itr;
      final String CT_param_1_ = CT_param_1 ;
      final String CT_param_2_ = CT_param_2 ;
      final Short CT_param_3_ = CT_param_3 ;
      final Short CT_param_4_ = CT_param_4 ;
      // Lock on the execution context covers registration, binding, execution and release.
      synchronized (ec) {
        RTStatement rts;
        // Index 9 under profile key 0.
        rts = ec.registerStatement (conn_ctx, 
            RQWD8D_Package_SJProfileKeys.getKey(0), 9) ;
        try {

        rts.setString(1, CT_param_1_);
        rts.setString(2, CT_param_2_);
        // Binds the first Short at position 3; the fourth slot follows at position 4.
        rts.setShortWrapper(3, CT_param_3_);
        rts.setShortWrapper(4, CT_param_4_);
        
        RTResultSet result = ec.executeQuery();
        // Builds Iterator9 from the result before releaseStatement runs.
        itr = new RQWD8D_Package.Iterator9 (RQWD8D_Package.this, 
          result, ec.getFetchSize(), ec.getMaxRows());
      
      } finally { ec.releaseStatement(); }
      } // synchronized (ec) 
      
      setIterator(itr);
      ResultSet rs = itr.getResultSet();
      setResultSet(rs);
      return rs;
      
    } // public ResultSet executeQuery()

  } // private class Statement9 extends SQLJStatement
  /**
   * Row reader for Statement8's query, with two String columns. Iterator5, Iterator6 and Iterator7
   * have the same shape.
   */
  static class Iterator8 extends ResultSetIterImpl implements PositionedIterator {

    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    public Iterator8(RQWD8D_Package outer, RTResultSet resultSet)
      throws SQLException
    {
      
      // Column count 2, matching getCol1 and getCol2.
      super(resultSet, 2);
      this.outer = outer;
      
    } // public Iterator8(RQWD8D_Package outer, RTResultSet resultSet)

    public Iterator8(RQWD8D_Package outer, RTResultSet resultSet,
      int fetchSize, int maxRows)

      throws SQLException
    {
      
      // Four-argument form used by Statement8.executeQuery.
      super(resultSet, fetchSize, maxRows, 2);
      this.outer = outer;
      
    } // public Iterator8(RQWD8D_Package outer, RTResultSet resultSet, ...)

    private final RQWD8D_Package outer;

    public String getCol1 ()
    throws SQLException
    {
      return this.resultSet.getString(1) ;
      
    } // public String getCol1 () 

    public String getCol2 ()
    throws SQLException
    {
      // Second and last column of the row.
      return this.resultSet.getString(2) ;
      
    } // public String getCol2 () 

  } // static class Iterator8 extends ResultSetIterImpl implements PositionedIterator
  /**
   * Runs profile entry 8 with two String parameters and returns two-column rows through Iterator8.
   */
  private class Statement8 extends SQLJStatement
  {
    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    private Statement8 ()
    {
      
    } // private Statement8 ()

    Statement8(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // Two parameters, read from slots 0 and 1.
      super(new RQWD8D_Conn_ContextEx(conn, profil), 2);
      
    } // Statement8(Connection conn, ConnectedProfile profil)

    public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      return new Statement8(conn, profil);
      
    } // public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)

    /**
     * Same sequence as the other two-parameter statements, with index 8.
     */
    public ResultSet executeQuery()
    throws SQLException
    {
      
      RQWD8D_Conn_ContextEx   temp_connection_context =
        (RQWD8D_Conn_ContextEx)getConnectionContext();
      ExecutionContext temp_execution_context = 
        getExecutionContext();
      final String CT_param_1 = (String) getParameter(0);
      final String CT_param_2 = (String) getParameter(1);

      final RQWD8D_Conn_ContextEx conn_ctx = temp_connection_context;
      if (conn_ctx == null) {
         RuntimeRefErrors.raise_NULL_CONN_CTX ();
      }
      final ExecutionContext ec = temp_execution_context;
      if (ec == null) {
         RuntimeRefErrors.raise_NULL_EXEC_CTX ();
      }
      
      ResultSetIterImpl itr;
      final String CT_param_1_ = CT_param_1 ;
      final String CT_param_2_ = CT_param_2 ;
      synchronized (ec) {
        RTStatement rts;
        // Index 8 under profile key 0; this must agree with the entry that holds this query.
        rts = ec.registerStatement (conn_ctx, 
            RQWD8D_Package_SJProfileKeys.getKey(0), 8) ;
        try {

        // Slot 0 is bound at position 1, then slot 1 at position 2.
        rts.setString(1, CT_param_1_);
        rts.setString(2, CT_param_2_);
        
        RTResultSet result = ec.executeQuery();
        // Iterator8 wraps the result before the statement is released.
        itr = new RQWD8D_Package.Iterator8 (RQWD8D_Package.this, 
          result, ec.getFetchSize(), ec.getMaxRows());
      
      } finally { ec.releaseStatement(); }
      } // synchronized (ec) 
      
      setIterator(itr);
      ResultSet rs = itr.getResultSet();
      setResultSet(rs);
      return rs;
      
    } // public ResultSet executeQuery()

  } // private class Statement8 extends SQLJStatement
  /**
   * Row reader for Statement7's query, with two String columns.
   */
  static class Iterator7 extends ResultSetIterImpl implements PositionedIterator {

    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    public Iterator7(RQWD8D_Package outer, RTResultSet resultSet)
      throws SQLException
    {
      
      // Column count 2.
      super(resultSet, 2);
      this.outer = outer;
      
    } // public Iterator7(RQWD8D_Package outer, RTResultSet resultSet)

    public Iterator7(RQWD8D_Package outer, RTResultSet resultSet,
      int fetchSize, int maxRows)

      throws SQLException
    {
      
      super(resultSet, fetchSize, maxRows, 2);
      this.outer = outer;
      
    } // public Iterator7(RQWD8D_Package outer, RTResultSet resultSet, ...)

    private final RQWD8D_Package outer;

    public String getCol1 ()
    throws SQLException
    {
      return this.resultSet.getString(1) ;
      
    } // public String getCol1 () 

    public String getCol2 ()
    throws SQLException
    {
      return this.resultSet.getString(2) ;
      
    } // public String getCol2 () 

  } // static class Iterator7 extends ResultSetIterImpl implements PositionedIterator
  /**
   * Runs profile entry 7 with two String parameters and reads rows through Iterator7.
   */
  private class Statement7 extends SQLJStatement
  {
    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    private Statement7 ()
    {
      
    } // private Statement7 ()

    Statement7(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // Two parameters.
      super(new RQWD8D_Conn_ContextEx(conn, profil), 2);
      
    } // Statement7(Connection conn, ConnectedProfile profil)

    public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      return new Statement7(conn, profil);
      
    } // public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)

    public ResultSet executeQuery()
    throws SQLException
    {
      
      RQWD8D_Conn_ContextEx   temp_connection_context =
        (RQWD8D_Conn_ContextEx)getConnectionContext();
      ExecutionContext temp_execution_context = 
        getExecutionContext();
      final String CT_param_1 = (String) getParameter(0);
      final String CT_param_2 = (String) getParameter(1);

      final RQWD8D_Conn_ContextEx conn_ctx = temp_connection_context;
      if (conn_ctx == null) {
         RuntimeRefErrors.raise_NULL_CONN_CTX ();
      }
      final ExecutionContext ec = temp_execution_context;
      if (ec == null) {
         RuntimeRefErrors.raise_NULL_EXEC_CTX ();
      }
      
      ResultSetIterImpl itr;
      final String CT_param_1_ = CT_param_1 ;
      final String CT_param_2_ = CT_param_2 ;
      synchronized (ec) {
        RTStatement rts;
        // Index 7 under profile key 0.
        rts = ec.registerStatement (conn_ctx, 
            RQWD8D_Package_SJProfileKeys.getKey(0), 7) ;
        try {

        rts.setString(1, CT_param_1_);
        rts.setString(2, CT_param_2_);
        
        RTResultSet result = ec.executeQuery();
        // Iterator7 is built with ec's fetch size and row limit before release.
        itr = new RQWD8D_Package.Iterator7 (RQWD8D_Package.this, 
          result, ec.getFetchSize(), ec.getMaxRows());
      
      } finally { ec.releaseStatement(); }
      } // synchronized (ec) 
      
      setIterator(itr);
      ResultSet rs = itr.getResultSet();
      setResultSet(rs);
      return rs;
      
    } // public ResultSet executeQuery()

  } // private class Statement7 extends SQLJStatement
  /**
   * Row reader for Statement6's query, with two String columns.
   */
  static class Iterator6 extends ResultSetIterImpl implements PositionedIterator {

    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    public Iterator6(RQWD8D_Package outer, RTResultSet resultSet)
      throws SQLException
    {
      
      // Column count 2.
      super(resultSet, 2);
      this.outer = outer;
      
    } // public Iterator6(RQWD8D_Package outer, RTResultSet resultSet)

    public Iterator6(RQWD8D_Package outer, RTResultSet resultSet,
      int fetchSize, int maxRows)

      throws SQLException
    {
      
      super(resultSet, fetchSize, maxRows, 2);
      this.outer = outer;
      
    } // public Iterator6(RQWD8D_Package outer, RTResultSet resultSet, ...)

    private final RQWD8D_Package outer;

    public String getCol1 ()
    throws SQLException
    {
      return this.resultSet.getString(1) ;
      
    } // public String getCol1 () 

    public String getCol2 ()
    throws SQLException
    {
      return this.resultSet.getString(2) ;
      
    } // public String getCol2 () 

  } // static class Iterator6 extends ResultSetIterImpl implements PositionedIterator
  /**
   * Runs profile entry 6 with two String parameters and reads rows through Iterator6.
   */
  private class Statement6 extends SQLJStatement
  {
    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    private Statement6 ()
    {
      
    } // private Statement6 ()

    Statement6(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // Two parameters.
      super(new RQWD8D_Conn_ContextEx(conn, profil), 2);
      
    } // Statement6(Connection conn, ConnectedProfile profil)

    public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      return new Statement6(conn, profil);
      
    } // public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)

    public ResultSet executeQuery()
    throws SQLException
    {
      
      RQWD8D_Conn_ContextEx   temp_connection_context =
        (RQWD8D_Conn_ContextEx)getConnectionContext();
      ExecutionContext temp_execution_context = 
        getExecutionContext();
      final String CT_param_1 = (String) getParameter(0);
      final String CT_param_2 = (String) getParameter(1);

      final RQWD8D_Conn_ContextEx conn_ctx = temp_connection_context;
      if (conn_ctx == null) {
         RuntimeRefErrors.raise_NULL_CONN_CTX ();
      }
      final ExecutionContext ec = temp_execution_context;
      if (ec == null) {
         RuntimeRefErrors.raise_NULL_EXEC_CTX ();
      }
      
      ResultSetIterImpl itr;
      final String CT_param_1_ = CT_param_1 ;
      final String CT_param_2_ = CT_param_2 ;
      synchronized (ec) {
        RTStatement rts;
        // Index 6 under profile key 0.
        rts = ec.registerStatement (conn_ctx, 
            RQWD8D_Package_SJProfileKeys.getKey(0), 6) ;
        try {

        rts.setString(1, CT_param_1_);
        rts.setString(2, CT_param_2_);
        
        RTResultSet result = ec.executeQuery();
        // Iterator6 is created inside the try, so a constructor failure still releases the
        // statement.
        itr = new RQWD8D_Package.Iterator6 (RQWD8D_Package.this, 
          result, ec.getFetchSize(), ec.getMaxRows());
      
      } finally { ec.releaseStatement(); }
      } // synchronized (ec) 
      
      setIterator(itr);
      ResultSet rs = itr.getResultSet();
      setResultSet(rs);
      return rs;
      
    } // public ResultSet executeQuery()

  } // private class Statement6 extends SQLJStatement
  /**
   * Row reader for Statement5's query, with two String columns.
   */
  static class Iterator5 extends ResultSetIterImpl implements PositionedIterator {

    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    public Iterator5(RQWD8D_Package outer, RTResultSet resultSet)
      throws SQLException
    {
      
      // Column count 2.
      super(resultSet, 2);
      this.outer = outer;
      
    } // public Iterator5(RQWD8D_Package outer, RTResultSet resultSet)

    public Iterator5(RQWD8D_Package outer, RTResultSet resultSet,
      int fetchSize, int maxRows)

      throws SQLException
    {
      
      super(resultSet, fetchSize, maxRows, 2);
      this.outer = outer;
      
    } // public Iterator5(RQWD8D_Package outer, RTResultSet resultSet, ...)

    private final RQWD8D_Package outer;

    public String getCol1 ()
    throws SQLException
    {
      return this.resultSet.getString(1) ;
      
    } // public String getCol1 () 

    public String getCol2 ()
    throws SQLException
    {
      return this.resultSet.getString(2) ;
      
    } // public String getCol2 () 

  } // static class Iterator5 extends ResultSetIterImpl implements PositionedIterator
  /**
   * Runs profile entry 5 with two String parameters and reads rows through Iterator5.
   */
  private class Statement5 extends SQLJStatement
  {
    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    private Statement5 ()
    {
      
    } // private Statement5 ()

    Statement5(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // Two parameters.
      super(new RQWD8D_Conn_ContextEx(conn, profil), 2);
      
    } // Statement5(Connection conn, ConnectedProfile profil)

    public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      return new Statement5(conn, profil);
      
    } // public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)

    public ResultSet executeQuery()
    throws SQLException
    {
      
      RQWD8D_Conn_ContextEx   temp_connection_context =
        (RQWD8D_Conn_ContextEx)getConnectionContext();
      ExecutionContext temp_execution_context = 
        getExecutionContext();
      final String CT_param_1 = (String) getParameter(0);
      final String CT_param_2 = (String) getParameter(1);

      final RQWD8D_Conn_ContextEx conn_ctx = temp_connection_context;
      if (conn_ctx == null) {
         RuntimeRefErrors.raise_NULL_CONN_CTX ();
      }
      final ExecutionContext ec = temp_execution_context;
      if (ec == null) {
         RuntimeRefErrors.raise_NULL_EXEC_CTX ();
      }
      
      ResultSetIterImpl itr;
      final String CT_param_1_ = CT_param_1 ;
      final String CT_param_2_ = CT_param_2 ;
      synchronized (ec) {
        RTStatement rts;
        // Index 5 under profile key 0.
        rts = ec.registerStatement (conn_ctx, 
            RQWD8D_Package_SJProfileKeys.getKey(0), 5) ;
        try {

        rts.setString(1, CT_param_1_);
        rts.setString(2, CT_param_2_);
        
        RTResultSet result = ec.executeQuery();
        // Iterator5 wraps the result before the statement is released.
        itr = new RQWD8D_Package.Iterator5 (RQWD8D_Package.this, 
          result, ec.getFetchSize(), ec.getMaxRows());
      
      } finally { ec.releaseStatement(); }
      } // synchronized (ec) 
      
      setIterator(itr);
      ResultSet rs = itr.getResultSet();
      setResultSet(rs);
      return rs;
      
    } // public ResultSet executeQuery()

  } // private class Statement5 extends SQLJStatement
  /**
   * Row reader for Statement4's query, with seven columns: four Strings, an Integer in column 5,
   * then two Strings. Iterator1, Iterator2 and Iterator3 share this layout.
   */
  static class Iterator4 extends ResultSetIterImpl implements PositionedIterator {

    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    public Iterator4(RQWD8D_Package outer, RTResultSet resultSet)
      throws SQLException
    {
      
      // Column count 7, matching getCol1 through getCol7.
      super(resultSet, 7);
      this.outer = outer;
      
    } // public Iterator4(RQWD8D_Package outer, RTResultSet resultSet)

    public Iterator4(RQWD8D_Package outer, RTResultSet resultSet,
      int fetchSize, int maxRows)

      throws SQLException
    {
      
      // Four-argument form used by Statement4.executeQuery.
      super(resultSet, fetchSize, maxRows, 7);
      this.outer = outer;
      
    } // public Iterator4(RQWD8D_Package outer, RTResultSet resultSet, ...)

    private final RQWD8D_Package outer;

    public String getCol1 ()
    throws SQLException
    {
      return this.resultSet.getString(1) ;
      
    } // public String getCol1 () 

    public String getCol2 ()
    throws SQLException
    {
      return this.resultSet.getString(2) ;
      
    } // public String getCol2 () 

    public String getCol3 ()
    throws SQLException
    {
      return this.resultSet.getString(3) ;
      
    } // public String getCol3 () 

    public String getCol4 ()
    throws SQLException
    {
      return this.resultSet.getString(4) ;
      
    } // public String getCol4 () 

    public Integer getCol5 ()
    throws SQLException
    {
      // The only numeric column in this layout; it is read as an Integer wrapper, so a SQL NULL
      // comes back as null.
      return this.resultSet.getIntWrapper(5) ;
      
    } // public Integer getCol5 () 

    public String getCol6 ()
    throws SQLException
    {
      return this.resultSet.getString(6) ;
      
    } // public String getCol6 () 

    public String getCol7 ()
    throws SQLException
    {
      return this.resultSet.getString(7) ;
      
    } // public String getCol7 () 

  } // static class Iterator4 extends ResultSetIterImpl implements PositionedIterator
  /**
   * Runs profile entry 4 with two String parameters and reads seven-column rows through Iterator4.
   */
  private class Statement4 extends SQLJStatement
  {
    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    private Statement4 ()
    {
      
    } // private Statement4 ()

    Statement4(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // Two parameters.
      super(new RQWD8D_Conn_ContextEx(conn, profil), 2);
      
    } // Statement4(Connection conn, ConnectedProfile profil)

    public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      return new Statement4(conn, profil);
      
    } // public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)

    public ResultSet executeQuery()
    throws SQLException
    {
      
      RQWD8D_Conn_ContextEx   temp_connection_context =
        (RQWD8D_Conn_ContextEx)getConnectionContext();
      ExecutionContext temp_execution_context = 
        getExecutionContext();
      final String CT_param_1 = (String) getParameter(0);
      final String CT_param_2 = (String) getParameter(1);

      final RQWD8D_Conn_ContextEx conn_ctx = temp_connection_context;
      if (conn_ctx == null) {
         RuntimeRefErrors.raise_NULL_CONN_CTX ();
      }
      final ExecutionContext ec = temp_execution_context;
      if (ec == null) {
         RuntimeRefErrors.raise_NULL_EXEC_CTX ();
      }
      
      ResultSetIterImpl itr;
      final String CT_param_1_ = CT_param_1 ;
      final String CT_param_2_ = CT_param_2 ;
      synchronized (ec) {
        RTStatement rts;
        // Index 4 under profile key 0.
        rts = ec.registerStatement (conn_ctx, 
            RQWD8D_Package_SJProfileKeys.getKey(0), 4) ;
        try {

        rts.setString(1, CT_param_1_);
        rts.setString(2, CT_param_2_);
        
        RTResultSet result = ec.executeQuery();
        // Iterator4 is built from the result before release.
        itr = new RQWD8D_Package.Iterator4 (RQWD8D_Package.this, 
          result, ec.getFetchSize(), ec.getMaxRows());
      
      } finally { ec.releaseStatement(); }
      } // synchronized (ec) 
      
      setIterator(itr);
      ResultSet rs = itr.getResultSet();
      setResultSet(rs);
      return rs;
      
    } // public ResultSet executeQuery()

  } // private class Statement4 extends SQLJStatement
  /**
   * Row reader for Statement3's query, with the same seven-column layout as Iterator4.
   */
  static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {

    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    public Iterator3(RQWD8D_Package outer, RTResultSet resultSet)
      throws SQLException
    {
      
      // Column count 7.
      super(resultSet, 7);
      this.outer = outer;
      
    } // public Iterator3(RQWD8D_Package outer, RTResultSet resultSet)

    public Iterator3(RQWD8D_Package outer, RTResultSet resultSet,
      int fetchSize, int maxRows)

      throws SQLException
    {
      
      super(resultSet, fetchSize, maxRows, 7);
      this.outer = outer;
      
    } // public Iterator3(RQWD8D_Package outer, RTResultSet resultSet, ...)

    private final RQWD8D_Package outer;

    public String getCol1 ()
    throws SQLException
    {
      return this.resultSet.getString(1) ;
      
    } // public String getCol1 () 

    public String getCol2 ()
    throws SQLException
    {
      return this.resultSet.getString(2) ;
      
    } // public String getCol2 () 

    public String getCol3 ()
    throws SQLException
    {
      return this.resultSet.getString(3) ;
      
    } // public String getCol3 () 

    public String getCol4 ()
    throws SQLException
    {
      return this.resultSet.getString(4) ;
      
    } // public String getCol4 () 

    public Integer getCol5 ()
    throws SQLException
    {
      // Integer-wrapped column 5, as in Iterator4.
      return this.resultSet.getIntWrapper(5) ;
      
    } // public Integer getCol5 () 

    public String getCol6 ()
    throws SQLException
    {
      return this.resultSet.getString(6) ;
      
    } // public String getCol6 () 

    public String getCol7 ()
    throws SQLException
    {
      return this.resultSet.getString(7) ;
      
    } // public String getCol7 () 

  } // static class Iterator3 extends ResultSetIterImpl implements PositionedIterator
  /**
   * Runs profile entry 3 with two String parameters and reads rows through Iterator3.
   */
  private class Statement3 extends SQLJStatement
  {
    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    private Statement3 ()
    {
      
    } // private Statement3 ()

    Statement3(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // Two parameters.
      super(new RQWD8D_Conn_ContextEx(conn, profil), 2);
      
    } // Statement3(Connection conn, ConnectedProfile profil)

    public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      return new Statement3(conn, profil);
      
    } // public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)

    public ResultSet executeQuery()
    throws SQLException
    {
      
      RQWD8D_Conn_ContextEx   temp_connection_context =
        (RQWD8D_Conn_ContextEx)getConnectionContext();
      ExecutionContext temp_execution_context = 
        getExecutionContext();
      final String CT_param_1 = (String) getParameter(0);
      final String CT_param_2 = (String) getParameter(1);

      final RQWD8D_Conn_ContextEx conn_ctx = temp_connection_context;
      if (conn_ctx == null) {
         RuntimeRefErrors.raise_NULL_CONN_CTX ();
      }
      final ExecutionContext ec = temp_execution_context;
      if (ec == null) {
         RuntimeRefErrors.raise_NULL_EXEC_CTX ();
      }
      
      ResultSetIterImpl itr;
      final String CT_param_1_ = CT_param_1 ;
      final String CT_param_2_ = CT_param_2 ;
      synchronized (ec) {
        RTStatement rts;
        // Index 3 under profile key 0.
        rts = ec.registerStatement (conn_ctx, 
            RQWD8D_Package_SJProfileKeys.getKey(0), 3) ;
        try {

        rts.setString(1, CT_param_1_);
        rts.setString(2, CT_param_2_);
        
        RTResultSet result = ec.executeQuery();
        // Iterator3 wraps the result before release.
        itr = new RQWD8D_Package.Iterator3 (RQWD8D_Package.this, 
          result, ec.getFetchSize(), ec.getMaxRows());
      
      } finally { ec.releaseStatement(); }
      } // synchronized (ec) 
      
      setIterator(itr);
      ResultSet rs = itr.getResultSet();
      setResultSet(rs);
      return rs;
      
    } // public ResultSet executeQuery()

  } // private class Statement3 extends SQLJStatement
  /**
   * Row reader for Statement2's query, with the same seven-column layout as Iterator4.
   */
  static class Iterator2 extends ResultSetIterImpl implements PositionedIterator {

    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    public Iterator2(RQWD8D_Package outer, RTResultSet resultSet)
      throws SQLException
    {
      
      // Column count 7.
      super(resultSet, 7);
      this.outer = outer;
      
    } // public Iterator2(RQWD8D_Package outer, RTResultSet resultSet)

    public Iterator2(RQWD8D_Package outer, RTResultSet resultSet,
      int fetchSize, int maxRows)

      throws SQLException
    {
      
      super(resultSet, fetchSize, maxRows, 7);
      this.outer = outer;
      
    } // public Iterator2(RQWD8D_Package outer, RTResultSet resultSet, ...)

    private final RQWD8D_Package outer;

    public String getCol1 ()
    throws SQLException
    {
      return this.resultSet.getString(1) ;
      
    } // public String getCol1 () 

    public String getCol2 ()
    throws SQLException
    {
      return this.resultSet.getString(2) ;
      
    } // public String getCol2 () 

    public String getCol3 ()
    throws SQLException
    {
      return this.resultSet.getString(3) ;
      
    } // public String getCol3 () 

    public String getCol4 ()
    throws SQLException
    {
      return this.resultSet.getString(4) ;
      
    } // public String getCol4 () 

    public Integer getCol5 ()
    throws SQLException
    {
      // Integer-wrapped column 5.
      return this.resultSet.getIntWrapper(5) ;
      
    } // public Integer getCol5 () 

    public String getCol6 ()
    throws SQLException
    {
      return this.resultSet.getString(6) ;
      
    } // public String getCol6 () 

    public String getCol7 ()
    throws SQLException
    {
      return this.resultSet.getString(7) ;
      
    } // public String getCol7 () 

  } // static class Iterator2 extends ResultSetIterImpl implements PositionedIterator
  /**
   * Runs profile entry 2 with two String parameters and reads rows through Iterator2.
   */
  private class Statement2 extends SQLJStatement
  {
    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    private Statement2 ()
    {
      
    } // private Statement2 ()

    Statement2(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // Two parameters.
      super(new RQWD8D_Conn_ContextEx(conn, profil), 2);
      
    } // Statement2(Connection conn, ConnectedProfile profil)

    public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      return new Statement2(conn, profil);
      
    } // public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)

    public ResultSet executeQuery()
    throws SQLException
    {
      
      RQWD8D_Conn_ContextEx   temp_connection_context =
        (RQWD8D_Conn_ContextEx)getConnectionContext();
      ExecutionContext temp_execution_context = 
        getExecutionContext();
      final String CT_param_1 = (String) getParameter(0);
      final String CT_param_2 = (String) getParameter(1);

      final RQWD8D_Conn_ContextEx conn_ctx = temp_connection_context;
      if (conn_ctx == null) {
         RuntimeRefErrors.raise_NULL_CONN_CTX ();
      }
      final ExecutionContext ec = temp_execution_context;
      if (ec == null) {
         RuntimeRefErrors.raise_NULL_EXEC_CTX ();
      }
      
      ResultSetIterImpl itr;
      final String CT_param_1_ = CT_param_1 ;
      final String CT_param_2_ = CT_param_2 ;
      synchronized (ec) {
        RTStatement rts;
        // Index 2 under profile key 0.
        rts = ec.registerStatement (conn_ctx, 
            RQWD8D_Package_SJProfileKeys.getKey(0), 2) ;
        try {

        rts.setString(1, CT_param_1_);
        rts.setString(2, CT_param_2_);
        
        RTResultSet result = ec.executeQuery();
        // Iterator2 wraps the result before release.
        itr = new RQWD8D_Package.Iterator2 (RQWD8D_Package.this, 
          result, ec.getFetchSize(), ec.getMaxRows());
      
      } finally { ec.releaseStatement(); }
      } // synchronized (ec) 
      
      setIterator(itr);
      ResultSet rs = itr.getResultSet();
      setResultSet(rs);
      return rs;
      
    } // public ResultSet executeQuery()

  } // private class Statement2 extends SQLJStatement
  /**
   * Row reader for Statement1's query, with the same seven-column layout as Iterator4.
   */
  static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {

    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    public Iterator1(RQWD8D_Package outer, RTResultSet resultSet)
      throws SQLException
    {
      
      // Column count 7.
      super(resultSet, 7);
      this.outer = outer;
      
    } // public Iterator1(RQWD8D_Package outer, RTResultSet resultSet)

    public Iterator1(RQWD8D_Package outer, RTResultSet resultSet,
      int fetchSize, int maxRows)

      throws SQLException
    {
      
      super(resultSet, fetchSize, maxRows, 7);
      this.outer = outer;
      
    } // public Iterator1(RQWD8D_Package outer, RTResultSet resultSet, ...)

    private final RQWD8D_Package outer;

    public String getCol1 ()
    throws SQLException
    {
      return this.resultSet.getString(1) ;
      
    } // public String getCol1 () 

    public String getCol2 ()
    throws SQLException
    {
      return this.resultSet.getString(2) ;
      
    } // public String getCol2 () 

    public String getCol3 ()
    throws SQLException
    {
      return this.resultSet.getString(3) ;
      
    } // public String getCol3 () 

    public String getCol4 ()
    throws SQLException
    {
      return this.resultSet.getString(4) ;
      
    } // public String getCol4 () 

    public Integer getCol5 ()
    throws SQLException
    {
      // Integer-wrapped column 5.
      return this.resultSet.getIntWrapper(5) ;
      
    } // public Integer getCol5 () 

    public String getCol6 ()
    throws SQLException
    {
      return this.resultSet.getString(6) ;
      
    } // public String getCol6 () 

    public String getCol7 ()
    throws SQLException
    {
      return this.resultSet.getString(7) ;
      
    } // public String getCol7 () 

  } // static class Iterator1 extends ResultSetIterImpl implements PositionedIterator
  /**
   * Runs profile entry 1 with two String parameters and reads rows through Iterator1.
   */
  private class Statement1 extends SQLJStatement
  {
    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    private Statement1 ()
    {
      
    } // private Statement1 ()

    Statement1(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // Two parameters.
      super(new RQWD8D_Conn_ContextEx(conn, profil), 2);
      
    } // Statement1(Connection conn, ConnectedProfile profil)

    public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      return new Statement1(conn, profil);
      
    } // public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)

    public ResultSet executeQuery()
    throws SQLException
    {
      
      RQWD8D_Conn_ContextEx   temp_connection_context =
        (RQWD8D_Conn_ContextEx)getConnectionContext();
      ExecutionContext temp_execution_context = 
        getExecutionContext();
      final String CT_param_1 = (String) getParameter(0);
      final String CT_param_2 = (String) getParameter(1);

      final RQWD8D_Conn_ContextEx conn_ctx = temp_connection_context;
      if (conn_ctx == null) {
         RuntimeRefErrors.raise_NULL_CONN_CTX ();
      }
      final ExecutionContext ec = temp_execution_context;
      if (ec == null) {
         RuntimeRefErrors.raise_NULL_EXEC_CTX ();
      }
      
      ResultSetIterImpl itr;
      final String CT_param_1_ = CT_param_1 ;
      final String CT_param_2_ = CT_param_2 ;
      synchronized (ec) {
        RTStatement rts;
        // Index 1 under profile key 0.
        rts = ec.registerStatement (conn_ctx, 
            RQWD8D_Package_SJProfileKeys.getKey(0), 1) ;
        try {

        rts.setString(1, CT_param_1_);
        rts.setString(2, CT_param_2_);
        
        RTResultSet result = ec.executeQuery();
        // Iterator1 wraps the result before release.
        itr = new RQWD8D_Package.Iterator1 (RQWD8D_Package.this, 
          result, ec.getFetchSize(), ec.getMaxRows());
      
      } finally { ec.releaseStatement(); }
      } // synchronized (ec) 
      
      setIterator(itr);
      ResultSet rs = itr.getResultSet();
      setResultSet(rs);
      return rs;
      
    } // public ResultSet executeQuery()

  } // private class Statement1 extends SQLJStatement
  /**
   * Row reader for Statement0's query, whose rows hold one Integer column.
   */
  static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {

    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    public Iterator0(RQWD8D_Package outer, RTResultSet resultSet)
      throws SQLException
    {
      
      // Column count 1, matching the single getter.
      super(resultSet, 1);
      this.outer = outer;
      
    } // public Iterator0(RQWD8D_Package outer, RTResultSet resultSet)

    public Iterator0(RQWD8D_Package outer, RTResultSet resultSet,
      int fetchSize, int maxRows)

      throws SQLException
    {
      
      // Four-argument form used by Statement0.executeQuery.
      super(resultSet, fetchSize, maxRows, 1);
      this.outer = outer;
      
    } // public Iterator0(RQWD8D_Package outer, RTResultSet resultSet, ...)

    private final RQWD8D_Package outer;

    public Integer getCol1 ()
    throws SQLException
    {
      // Integer wrapper, so a SQL NULL in the single column reads as null.
      return this.resultSet.getIntWrapper(1) ;
      
    } // public Integer getCol1 () 

  } // static class Iterator0 extends ResultSetIterImpl implements PositionedIterator
  /**
   * Runs profile entry 0, which takes no parameters, and reads single-Integer rows through
   * Iterator0.
   */
  private class Statement0 extends SQLJStatement
  {
    private static final String COPYRIGHT = RQWD8D_Package.COPYRIGHT;

    private Statement0 ()
    {
      
    } // private Statement0 ()

    Statement0(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      // The 0 matches the absence of getParameter calls in executeQuery.
      super(new RQWD8D_Conn_ContextEx(conn, profil), 0);
      
    } // Statement0(Connection conn, ConnectedProfile profil)

    public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)
    throws SQLException
    {
      
      return new Statement0(conn, profil);
      
    } // public SQLJStatement getInstance(Connection conn, ConnectedProfile profil)

    /**
     * Same flow as the other statements but with no parameter reading or binding. The query runs
     * directly after registration.
     */
    public ResultSet executeQuery()
    throws SQLException
    {
      
      RQWD8D_Conn_ContextEx   temp_connection_context =
        (RQWD8D_Conn_ContextEx)getConnectionContext();
      ExecutionContext temp_execution_context = 
        getExecutionContext();
      final RQWD8D_Conn_ContextEx conn_ctx = temp_connection_context;
      if (conn_ctx == null) {
         RuntimeRefErrors.raise_NULL_CONN_CTX ();
      }
      final ExecutionContext ec = temp_execution_context;
      if (ec == null) {
         RuntimeRefErrors.raise_NULL_EXEC_CTX ();
      }
      
      ResultSetIterImpl itr;
      synchronized (ec) {
        RTStatement rts;
        // Index 0 under profile key 0.
        rts = ec.registerStatement (conn_ctx, 
            RQWD8D_Package_SJProfileKeys.getKey(0), 0) ;
        // Nothing is bound, so the only calls that can fail inside the try are the execution and
        // the iterator construction; the statement is still released afterward.
        try {

        
        RTResultSet result = ec.executeQuery();
        // Iterator0 wraps the result with ec's fetch settings before release.
        itr = new RQWD8D_Package.Iterator0 (RQWD8D_Package.this, 
          result, ec.getFetchSize(), ec.getMaxRows());
      
      } finally { ec.releaseStatement(); }
      } // synchronized (ec) 
      
      // Stores the iterator on the base statement, then records and returns its ResultSet, as in
      // every other statement.
      setIterator(itr);
      ResultSet rs = itr.getResultSet();
      setResultSet(rs);
      return rs;
      
    } // public ResultSet executeQuery()

  } // private class Statement0 extends SQLJStatement
}
