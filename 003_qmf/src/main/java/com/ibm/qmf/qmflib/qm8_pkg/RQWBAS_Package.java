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

public class RQWBAS_Package
  extends SQLJPackage
{
  private static final String m_16034243 = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  public RQWBAS_Package()
  {
    super("RQWBAS");
  }
  
  /**
   * Order of these calls defines the order in which statements are registered with the package.
   * Keep one call per StatementN and add new ones at the end so existing entries do not shift.
   */
  public void registerStatements()
  {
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
    addStatement(new Statement13());
    addStatement(new Statement14());
    addStatement(new Statement15());
    addStatement(new Statement16());
    addStatement(new Statement17());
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
    addStatement(new Statement79());
  }
  
  private class Statement75
    extends SQLJStatement
  {
    private static final String m_18488639 = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Not used for execution. Runnable instances come from the two-argument constructor, through
     * getInstance.
     */
    private Statement75() {}
    
    Statement75(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      // The 6 must equal the number of parameters read in executeQuery, indices 0 to 5. A smaller
      // value would leave later getParameter calls without a slot.
      super(new RQWBAS_Conn_ContextEx(paramConnection, paramConnectedProfile), 6);
    }
    
    /**
     * Factory used by the package to make a statement bound to a particular connection and
     * profile. Each call builds a new connection context around the given Connection.
     */
    public SQLJStatement getInstance(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      return new Statement75(paramConnection, paramConnectedProfile);
    }
    
    /**
     * Runs the query with six bound values and returns its rows. The iterator is also kept through
     * setIterator and the result set through setResultSet, so the caller and this statement share
     * one cursor.
     */
    public ResultSet executeQuery()
      throws SQLException
    {
      RQWBAS_Conn_ContextEx localRQWBAS_Conn_ContextEx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext localExecutionContext = getExecutionContext();
      // Parameter slots are zero-based, while the JDBC positions they bind to below are one-based.
      // Slot 0 goes to position 1, slot 5 to position 6. Each cast throws ClassCastException if
      // the caller stored a value of another type in that slot.
      Integer localInteger1 = (Integer)getParameter(0);
      String str1 = (String)getParameter(1);
      String str2 = (String)getParameter(2);
      Integer localInteger2 = (Integer)getParameter(3);
      String str3 = (String)getParameter(4);
      String str4 = (String)getParameter(5);
      // These checks come before the synchronized block because synchronizing on a null execution
      // context would throw a NullPointerException instead of the SQLJ runtime error.
      if (localRQWBAS_Conn_ContextEx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      if (localExecutionContext == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      // The values are copied into locals before the lock is taken, so the bind calls use exactly
      // what was read from the parameter slots.
      Integer localInteger3 = localInteger1;
      String str5 = str1;
      String str6 = str2;
      Integer localInteger4 = localInteger2;
      String str7 = str3;
      String str8 = str4;
      ResultSetIterImpl localResultSetIterImpl;
      // Locking the execution context stops another thread from registering a different statement
      // on it between registration, binding and execution.
      synchronized (localExecutionContext)
      {
        // Profile key 0 together with entry 75 selects the SQL text that runs here. The binds that
        // follow must match that entry's markers in count, order and type. Changing the number
        // without changing the binds would send these values to a different statement.
        RTStatement localRTStatement = localExecutionContext.registerStatement(localRQWBAS_Conn_ContextEx, RQWBAS_Package_SJProfileKeys.getKey(0), 75);
        try
        {
          // setIntWrapper takes an Integer object, so a null slot is bound as an SQL null rather
          // than failing on unboxing.
          localRTStatement.setIntWrapper(1, localInteger3);
          
          localRTStatement.setString(2, str5);
          
          localRTStatement.setString(3, str6);
          
          localRTStatement.setIntWrapper(4, localInteger4);
          
          localRTStatement.setString(5, str7);
          
          localRTStatement.setString(6, str8);
          
          RTResultSet localRTResultSet = localExecutionContext.executeQuery();
          // Fetch size and maximum rows come from the execution context, so limits set there
          // before the call apply to this cursor.
          localResultSetIterImpl = new RQWBAS_Package.Iterator75(RQWBAS_Package.this, localRTResultSet, localExecutionContext.getFetchSize(), localExecutionContext.getMaxRows());
        }
        finally
        {
          // Runs even when a bind, the execution or the iterator constructor throws. The context
          // is then free for the next statement, and the exception still reaches the caller. In
          // that case nothing after this block runs, so no iterator or result set is recorded.
          localExecutionContext.releaseStatement();
        }
      }
      setIterator(localResultSetIterImpl);
      ResultSet localResultSet = localResultSetIterImpl.getResultSet();
      setResultSet(localResultSet);
      return localResultSet;
    }
  }
  
  private class Statement76
    extends SQLJStatement
  {
    private static final String m_72889805 = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private Statement76() {}
    
    Statement76(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      // The 7 matches the seven string parameters read below, slots 0 to 6.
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
      // Same pattern as Statement75: read slots, check contexts, copy, then bind, execute and
      // release under the context lock.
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
        // Entry 76 of profile key 0. Its SQL must take seven character markers in this order.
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
          // Rows come back through Iterator76, which exposes four columns. The column layout has
          // to match the SQL of entry 76.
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
  
  private class Statement77
    extends SQLJStatement
  {
    private static final String m_61362767 = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private Statement77() {}
    
    Statement77(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      // The 8 matches one Integer and seven strings, slots 0 to 7.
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
      // Slot 0 is the only numeric value here. It binds to position 1 and is followed by seven
      // strings at positions 2 to 8.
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
        // Entry 77 of profile key 0. The bind order below, one int then seven strings, must follow
        // that entry's markers.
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
          // Iterator77 has the same four-column layout as Iterator76: string, int, string,
          // timestamp.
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
  
  private class Statement78
    extends SQLJStatement
  {
    private static final String m_62052686 = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private Statement78() {}
    
    Statement78(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      // The 3 matches the three string parameters read below.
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
        // Entry 78 of profile key 0, with three character markers.
        RTStatement localRTStatement = localExecutionContext.registerStatement(localRQWBAS_Conn_ContextEx, RQWBAS_Package_SJProfileKeys.getKey(0), 78);
        try
        {
          localRTStatement.setString(1, str4);
          
          localRTStatement.setString(2, str5);
          
          localRTStatement.setString(3, str6);
          
          RTResultSet localRTResultSet = localExecutionContext.executeQuery();
          // Iterator78 exposes two string columns.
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
  
  private class Statement79
    extends SQLJStatement
  {
    private static final String m_88141541 = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private Statement79() {}
    
    Statement79(Connection paramConnection, ConnectedProfile paramConnectedProfile)
      throws SQLException
    {
      // The 5 matches slots 0 to 4: an Integer, two strings, an Integer and a string.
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
      // The second numeric value sits in slot 3, mirroring the first five slots of Statement75.
      // Its type must stay Integer to match the setIntWrapper bind at position 4.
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
        // Entry 79 of profile key 0. Markers are bound int, string, string, int, string.
        RTStatement localRTStatement = localExecutionContext.registerStatement(localRQWBAS_Conn_ContextEx, RQWBAS_Package_SJProfileKeys.getKey(0), 79);
        try
        {
          localRTStatement.setIntWrapper(1, localInteger3);
          
          localRTStatement.setString(2, str4);
          
          localRTStatement.setString(3, str5);
          
          localRTStatement.setIntWrapper(4, localInteger4);
          
          localRTStatement.setString(5, str6);
          
          RTResultSet localRTResultSet = localExecutionContext.executeQuery();
          // Iterator79 exposes two string columns.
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
   * Typed cursor over the rows of entry 75. The count given to the superclass, 3, must equal the
   * number of columns read by the getColN methods.
   */
  static class Iterator75
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private static final String m_22963413 = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final RQWBAS_Package owner;
    
    /**
     * Uses the runtime's default fetch size and row limit. The four-argument form takes them from
     * the caller.
     */
    public Iterator75(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet)
      throws SQLException
    {
      super(paramRTResultSet, 3);
      this.owner = paramRQWBAS_Package;
    }
    
    /**
     * The first int is the fetch size and the second is the maximum number of rows, in the order
     * Statement75 passes them.
     */
    public Iterator75(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet, int paramInt1, int paramInt2)
      throws SQLException
    {
      super(paramRTResultSet, paramInt1, paramInt2, 3);
      this.owner = paramRQWBAS_Package;
    }
    
    /**
     * Columns are one-based. getIntWrapper returns an Integer, so an SQL null comes back as null
     * rather than 0.
     */
    public Integer getCol1()
      throws SQLException
    {
      Integer localInteger = (Integer)super.resultSet.getIntWrapper(1);
      return localInteger;
    }
    
    public String getCol2()
      throws SQLException
    {
      String str = (String)super.resultSet.getString(2);
      return str;
    }
    
    public String getCol3()
      throws SQLException
    {
      String str = (String)super.resultSet.getString(3);
      return str;
    }
  }
  
  /**
   * Typed cursor with four columns: string, int, string, timestamp. The superclass count 4 must
   * follow any change to the getters.
   */
  static class Iterator76
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private static final String m_98447738 = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final RQWBAS_Package owner;
    
    public Iterator76(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet)
      throws SQLException
    {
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
      String str = (String)super.resultSet.getString(1);
      return str;
    }
    
    /**
     * Returned as an Integer so that an SQL null stays null.
     */
    public Integer getCol2()
      throws SQLException
    {
      Integer localInteger = (Integer)super.resultSet.getIntWrapper(2);
      return localInteger;
    }
    
    public String getCol3()
      throws SQLException
    {
      String str = (String)super.resultSet.getString(3);
      return str;
    }
    
    /**
     * An SQL null timestamp comes back as null.
     */
    public Timestamp getCol4()
      throws SQLException
    {
      Timestamp localTimestamp = (Timestamp)super.resultSet.getTimestamp(4);
      return localTimestamp;
    }
  }
  
  /**
   * Layout is identical to Iterator76, but it is kept as a separate type because Statement77
   * constructs it directly.
   */
  static class Iterator77
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private static final String m_30549038 = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final RQWBAS_Package owner;
    
    public Iterator77(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet)
      throws SQLException
    {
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
      String str = (String)super.resultSet.getString(1);
      return str;
    }
    
    public Integer getCol2()
      throws SQLException
    {
      Integer localInteger = (Integer)super.resultSet.getIntWrapper(2);
      return localInteger;
    }
    
    public String getCol3()
      throws SQLException
    {
      String str = (String)super.resultSet.getString(3);
      return str;
    }
    
    public Timestamp getCol4()
      throws SQLException
    {
      Timestamp localTimestamp = (Timestamp)super.resultSet.getTimestamp(4);
      return localTimestamp;
    }
  }
  
  /**
   * Two-column string cursor. The superclass count 2 must match the getters.
   */
  static class Iterator78
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private static final String m_94638629 = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final RQWBAS_Package owner;
    
    public Iterator78(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet)
      throws SQLException
    {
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
      String str = (String)super.resultSet.getString(1);
      return str;
    }
    
    public String getCol2()
      throws SQLException
    {
      String str = (String)super.resultSet.getString(2);
      return str;
    }
  }
  
  /**
   * Two-column string cursor with the same layout as Iterator78, created only by Statement79.
   */
  static class Iterator79
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private static final String m_76313076 = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final RQWBAS_Package owner;
    
    public Iterator79(RQWBAS_Package paramRQWBAS_Package, RTResultSet paramRTResultSet)
      throws SQLException
    {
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
      String str = (String)super.resultSet.getString(1);
      return str;
    }
    
    public String getCol2()
      throws SQLException
    {
      String str = (String)super.resultSet.getString(2);
      return str;
    }
  }
}
