package com.ibm.qmf.qmflib.qm8_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTStatement;

public class RQWBAS_Package extends SQLJPackage {

  /**
   * Wraps SQLJ profile statement 61: an update taking 28 host variables, bound in the exact order
   * and with the exact JDBC types the profile entry expects.
   */
  private class Statement61 extends SQLJStatement {

    private Statement61() {}

    Statement61(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      // The 28 passed to the base constructor is the parameter count; it must equal the number of
      // getParameter slots read in executeUpdate (indexes 0 through 27).
      super(new RQWBAS_Conn_ContextEx(paramConnection, paramConnectedProfile), 28);
    }

    /**
     * Factory used by the package to build a fresh statement bound to another connection and
     * profile; each call yields a new instance, so state is not shared between connections.
     */
    public SQLJStatement getInstance(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      return new Statement61(paramConnection, paramConnectedProfile);
    }

    /**
     * Returns the update count reported by the execution context after the statement runs.
     */
    public int executeUpdate() throws SQLException {
      RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      // Parameter slots are zero-based while JDBC bind positions are one-based, so slot n is bound
      // at position n + 1. A slot holding an object of another type fails here with
      // ClassCastException before anything reaches the database.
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
      Integer param28 = (Integer)getParameter(27);
      // Both contexts are checked before the lock is taken, because synchronizing on a null
      // execution context would throw NullPointerException instead of the SQLJ runtime error.
      if (connectionContext == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      if (executionContext == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      // The execution context holds one registered statement at a time, so registration, binding,
      // execution and release must run under its lock to keep concurrent callers from
      // interleaving.
      synchronized (executionContext) {
        // Profile key 0 with statement number 61 picks the profile entry; the number must match
        // this class or the wrong SQL text and bind layout would be used.
        RTStatement statement = executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 61);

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
          // setIntWrapper takes the boxed Integer, so a null slot can be bound rather than unboxed
          // into a NullPointerException.
          statement.setIntWrapper(22, param22);
          statement.setIntWrapper(23, param23);
          statement.setIntWrapper(24, param24);
          statement.setString(25, param25);
          statement.setString(26, param26);
          statement.setString(27, param27);
          statement.setIntWrapper(28, param28);
          // getUpdateCount below reads the result of this call, so it has to complete before the
          // context is reused.
          executionContext.executeUpdate();
        }
        finally {
          // Release runs even when a bind or the update throws, so the execution context is left
          // free for the next statement.
          executionContext.releaseStatement();
        } }
      return executionContext.getUpdateCount();
    }
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

  /**
   * Wraps profile statement 62. It has the same bind layout as statement 61 minus the trailing
   * integer at position 28, giving 27 host variables.
   */
  private class Statement62 extends SQLJStatement {

    private Statement62() {}

    Statement62(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      // The 27 here must match the 27 slots read in executeUpdate.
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
        // Statement number 62 selects this entry under profile key 0; it must agree with the
        // class.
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
          // With 27 binds, position 28 from statement 61 is never set here.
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
   * Wraps profile statement 63, which has 28 host variables. An Integer comes first, followed by
   * the date, time, string and bytes groups shifted one position to the right compared with
   * statement 61.
   */
  private class Statement63 extends SQLJStatement {

    private Statement63() {}

    Statement63(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      // The parameter count of 28 includes the leading Integer slot.
      super(new RQWBAS_Conn_ContextEx(paramConnection, paramConnectedProfile), 28);
    }

    public SQLJStatement getInstance(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      return new Statement63(paramConnection, paramConnectedProfile);
    }

    public int executeUpdate() throws SQLException {
      RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext executionContext = getExecutionContext();
      // Slot 0 is an Integer here rather than a Date, so callers must fill slots in this
      // statement's own order, not in statement 61's order.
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
        // Statement number 63 under profile key 0.
        RTStatement statement = executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 63);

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
   * Wraps profile statement 64, an update with two string host variables.
   */
  private class Statement64 extends SQLJStatement {

    private Statement64() {}

    Statement64(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      // A parameter count of 2 matches slots 0 and 1.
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
        // Statement number 64 under profile key 0.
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
   * Wraps profile statement 65, an update that binds an Integer and then two strings.
   */
  private class Statement65 extends SQLJStatement {

    private Statement65() {}

    Statement65(Connection paramConnection, ConnectedProfile paramConnectedProfile) throws SQLException {
      // A parameter count of 3 matches slots 0 through 2.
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
        // Statement number 65 under profile key 0.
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
}
