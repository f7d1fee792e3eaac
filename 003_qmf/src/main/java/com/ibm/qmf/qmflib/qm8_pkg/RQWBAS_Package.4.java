package com.ibm.qmf.qmflib.qm8_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTStatement;

/**
 * Each inner class binds the parameters of one SQL statement and runs it through the SQLJ runtime.
 * The number in the class name is the statement index passed to registerStatement, so a class and
 * its index must stay matched.
 */
public class RQWBAS_Package extends SQLJPackage
{
  /**
   * Binds 27 parameters: three repeated groups of date, time, two strings, bytes and two strings,
   * then three Integers and three strings.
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
      // The count given to the superclass must equal the number of getParameter slots read below,
      // here 0 to 26. Changing the bound values means changing this number too.
      super(new RQWBAS_Conn_ContextEx(conn, prof),27);
    }

    /**
     * Builds a fresh statement bound to the given connection and profile, so a prototype instance
     * can be reused for other connections.
     */
    public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
    {
      return new Statement60(conn, prof);
    }

    /**
     * Runs the update and returns the row count from the execution context. A parameter of the
     * wrong Java type fails at its cast with a ClassCastException, before any database work.
     */
    public int executeUpdate() throws SQLException
    {
      RQWBAS_Conn_ContextEx connCtx = (RQWBAS_Conn_ContextEx) getConnectionContext();
      ExecutionContext     execCtx = getExecutionContext();
      // getParameter slots start at 0, while the rtStmt setters below start at 1. Slot k is always
      // bound to position k+1, so both lists must keep the same order.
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
      Integer pt21 = (Integer) getParameter(21);
      Integer pt22 = (Integer) getParameter(22);
      Integer pt23 = (Integer) getParameter(23);
      String pt24 = (String) getParameter(24);
      String pt25 = (String) getParameter(25);
      String pt26 = (String) getParameter(26);
      // These checks run after the parameters are read, so a wrong-typed parameter is reported
      // before a missing context.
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
      // Locking on the execution context keeps registering, binding, executing and releasing as
      // one unit. Another thread sharing this context cannot bind values into the registered
      // statement partway through.
      synchronized(execCtx)
      {
        // Profile key 0 and statement index 60 select the SQL text. Statement59 through
        // Statement54 use the same key with their own indices.
        RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0),60);
        try
        {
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
          // setIntWrapper takes the Integer object, so a null parameter can be bound here instead
          // of failing on unboxing.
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
          // Release runs even when binding or execution throws, so a failure leaves the context
          // free for the next statement.
          execCtx.releaseStatement();
        }
      }
      // This value comes from the execCtx.executeUpdate call above.
      return execCtx.getUpdateCount();
    }
  }

  /**
   * Binds 10 parameters: Integer, four strings, Integer, string, three Timestamps. It has the same
   * count as Statement55, but the types differ, so their bind lists cannot be swapped.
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
      // 10 matches getParameter slots 0 to 9 below.
      super(new RQWBAS_Conn_ContextEx(conn, prof),10);
    }

    public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
    {
      return new Statement59(conn, prof);
    }

    /**
     * Runs the update under statement index 59 and returns the row count. Slot k binds to position
     * k+1.
     */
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
        // Statement index 59 must match this class's parameter layout.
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
          rtStmt.setTimestamp(8,tmpt7);
          rtStmt.setTimestamp(9,tmpt8);
          rtStmt.setTimestamp(10,tmpt9);
          execCtx.executeUpdate();
        }
        finally
        {
          // Runs whether or not the update throws.
          execCtx.releaseStatement();
        }
      }
      return execCtx.getUpdateCount();
    }
  }

  /**
   * Binds 9 parameters: four strings, Integer, string, three Timestamps. Its layout is this
   * statement's own, separate from Statement54, which also has 9.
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
      // 9 matches getParameter slots 0 to 8 below.
      super(new RQWBAS_Conn_ContextEx(conn, prof),9);
    }

    public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
    {
      return new Statement58(conn, prof);
    }

    /**
     * Runs the update under statement index 58 and returns the row count. Slot k binds to position
     * k+1.
     */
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
        // Statement index 58 must match this class's parameter layout.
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
   * Binds 6 parameters: three Timestamps, two strings, then an Integer. The first five match
   * Statement56 in order and type, and the added Integer is bound at position 6.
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
      // 6 matches getParameter slots 0 to 5 below.
      super(new RQWBAS_Conn_ContextEx(conn, prof),6);
    }

    public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
    {
      return new Statement57(conn, prof);
    }

    /**
     * Runs the update under statement index 57 and returns the row count. Slot k binds to position
     * k+1.
     */
    public int executeUpdate() throws SQLException
    {
      RQWBAS_Conn_ContextEx connCtx = (RQWBAS_Conn_ContextEx) getConnectionContext();
      ExecutionContext     execCtx = getExecutionContext();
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
        // Statement index 57 must match this class's parameter layout.
        RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0),57);
        try
        {
          rtStmt.setTimestamp(1,tmpt0);
          rtStmt.setTimestamp(2,tmpt1);
          rtStmt.setTimestamp(3,tmpt2);
          rtStmt.setString(4,tmpt3);
          rtStmt.setString(5,tmpt4);
          // A null Integer can be bound through the wrapper setter.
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
   * Binds 5 parameters: three Timestamps and two strings. It is Statement57 without the trailing
   * Integer.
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
      // 5 matches getParameter slots 0 to 4 below.
      super(new RQWBAS_Conn_ContextEx(conn, prof),5);
    }

    public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
    {
      return new Statement56(conn, prof);
    }

    /**
     * Runs the update under statement index 56 and returns the row count. Slot k binds to position
     * k+1.
     */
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
        // Statement index 56 must match this class's parameter layout.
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
   * Binds 10 parameters: two strings, Integer, string, three Timestamps, two strings, Integer. The
   * first nine match Statement54, and the added Integer is bound at position 10.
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
      // 10 matches getParameter slots 0 to 9 below.
      super(new RQWBAS_Conn_ContextEx(conn, prof),10);
    }

    public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
    {
      return new Statement55(conn, prof);
    }

    /**
     * Runs the update under statement index 55 and returns the row count. Slot k binds to position
     * k+1.
     */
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
        // Statement index 55 must match this class's parameter layout.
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
   * Binds 9 parameters: two strings, Integer, string, three Timestamps, two strings. It is
   * Statement55 without the trailing Integer.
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
      // 9 matches getParameter slots 0 to 8 below.
      super(new RQWBAS_Conn_ContextEx(conn, prof),9);
    }

    public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
    {
      return new Statement54(conn, prof);
    }

    /**
     * Runs the update under statement index 54 and returns the row count. Slot k binds to position
     * k+1.
     */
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
        // Statement index 54 must match this class's parameter layout.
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
          // Runs whether or not the update throws, so the registered statement is always released.
          execCtx.releaseStatement();
        }
      }
      return execCtx.getUpdateCount();
    }
  }
}
