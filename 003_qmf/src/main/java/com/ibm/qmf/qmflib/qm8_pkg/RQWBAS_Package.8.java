package com.ibm.qmf.qmflib.qm8_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.PositionedIterator;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * One SQLJ-style statement class per profile entry, with a positioned iterator class for each
 * query; all statements share profile key 0 and differ only in the entry number passed to
 * registerStatement.
 */
public class RQWBAS_Package extends SQLJPackage {

   /**
    * Positioned iterator over 24 result columns; the count passed to the superclass must equal the
    * number of getColN accessors, and each accessor reads its column by position.
    */
   static class Iterator23 extends ResultSetIterImpl implements PositionedIterator {
      private final RQWBAS_Package owner;

      public Iterator23(RQWBAS_Package owner, RTResultSet rtResultSet) throws SQLException {
         // With no fetch size and no row limit given, the runtime's defaults apply; the statements
         // below always use the four-argument form.
         super(rtResultSet, 24);
         this.owner = owner;
      }

      public Iterator23(RQWBAS_Package owner, RTResultSet rtResultSet, int fetchSize, int maxRows) throws SQLException {
         super(rtResultSet, fetchSize, maxRows, 24);
         this.owner = owner;
      }

      /**
       * Returns null for an SQL NULL instead of 0, which is why wrapper types are used for the
       * integer columns.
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

   private class Statement23 extends SQLJStatement {
      private Statement23() {}

      Statement23(Connection connection, ConnectedProfile profile) throws SQLException {
         // The final argument, 3, is the parameter count; executeQuery reads exactly indexes 0 to
         // 2, so it must agree with the binds below.
         super(new RQWBAS_Conn_ContextEx(connection, profile), 3);
      }

      /**
       * Factory used to create a fresh statement bound to a given connection and profile; the
       * private no-argument constructor leaves the contexts unset for use only as a prototype.
       */
      public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
         return RQWBAS_Package.this.new Statement23(connection, profile);
      }

      public ResultSet executeQuery() throws SQLException {
         RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
         ExecutionContext executionContext = this.getExecutionContext();
         // Parameters are cast to the types bound below; a value stored under the wrong type fails
         // here with ClassCastException before any database work. A null Integer or String is
         // passed through unchanged to the binders.
         Integer param0 = (Integer)this.getParameter(0);
         String param1 = (String)this.getParameter(1);
         String param2 = (String)this.getParameter(2);
         // Null contexts are reported through the runtime's standard errors rather than as a
         // NullPointerException inside the synchronized block.
         if (connectionContext == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
         }

         if (executionContext == null) {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
         }

         Integer value0 = param0;
         String value1 = param1;
         String value2 = param2;
         ResultSetIterImpl iterator;
         // Register, bind, execute and release all happen under the execution context lock, so two
         // statements sharing one context cannot interleave their bindings or swap the registered
         // statement.
         synchronized(executionContext) {
            // Entry number 23 must match this class and the profile entry it was built for;
            // registering a different number runs a different statement against these bindings.
            RTStatement statement = executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 23);

            try {
               // Bind positions are 1-based while getParameter is 0-based, so parameter 0 goes to
               // position 1.
               statement.setIntWrapper(1, value0);
               statement.setString(2, value1);
               statement.setString(3, value2);
               RTResultSet rtResultSet = executionContext.executeQuery();
               // Fetch size and row limit are read from the execution context at execution time,
               // so changes made to the context afterwards do not affect this iterator.
               iterator = new Iterator23(RQWBAS_Package.this, rtResultSet, executionContext.getFetchSize(), executionContext.getMaxRows());
            } finally {
               executionContext.releaseStatement();
            }
         }

         // The iterator is built inside the lock, but it is only handed to the base class after
         // the lock is released; it already owns its result set by then.
         this.setIterator(iterator);
         ResultSet resultSet = iterator.getResultSet();
         this.setResultSet(resultSet);
         return resultSet;
      }
   }

   /**
    * Single-column iterator; Iterator25, Iterator26 and Iterator27 have the same shape, and each
    * is paired only with the statement of the same number.
    */
   static class Iterator24 extends ResultSetIterImpl implements PositionedIterator {
      private final RQWBAS_Package owner;

      public Iterator24(RQWBAS_Package owner, RTResultSet rtResultSet) throws SQLException {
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

   private class Statement24 extends SQLJStatement {
      private Statement24() {}

      Statement24(Connection connection, ConnectedProfile profile) throws SQLException {
         // One parameter: a String bound at position 1.
         super(new RQWBAS_Conn_ContextEx(connection, profile), 1);
      }

      public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
         return RQWBAS_Package.this.new Statement24(connection, profile);
      }

      public ResultSet executeQuery() throws SQLException {
         RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
         ExecutionContext executionContext = this.getExecutionContext();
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

   private class Statement25 extends SQLJStatement {
      private Statement25() {}

      Statement25(Connection connection, ConnectedProfile profile) throws SQLException {
         // Two parameters: an Integer at position 1 and a String at position 2.
         super(new RQWBAS_Conn_ContextEx(connection, profile), 2);
      }

      public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
         return RQWBAS_Package.this.new Statement25(connection, profile);
      }

      public ResultSet executeQuery() throws SQLException {
         RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
         ExecutionContext executionContext = this.getExecutionContext();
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

   private class Statement26 extends SQLJStatement {
      private Statement26() {}

      Statement26(Connection connection, ConnectedProfile profile) throws SQLException {
         // Zero parameters; executeQuery reads nothing from getParameter and binds nothing.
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
            // The returned statement is not kept because there is nothing to bind.
            executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 26);

            try {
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

   private class Statement27 extends SQLJStatement {
      private Statement27() {}

      Statement27(Connection connection, ConnectedProfile profile) throws SQLException {
         // One parameter: an Integer bound at position 1.
         super(new RQWBAS_Conn_ContextEx(connection, profile), 1);
      }

      public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
         return RQWBAS_Package.this.new Statement27(connection, profile);
      }

      public ResultSet executeQuery() throws SQLException {
         RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
         ExecutionContext executionContext = this.getExecutionContext();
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
    * Update statement; it has no iterator, and executeUpdate returns the row count instead of a
    * result set.
    */
   private class Statement28 extends SQLJStatement {
      private Statement28() {}

      Statement28(Connection connection, ConnectedProfile profile) throws SQLException {
         // Five parameters: three Strings, a Short and a byte array, read in that order as indexes
         // 0 to 4.
         super(new RQWBAS_Conn_ContextEx(connection, profile), 5);
      }

      public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
         return RQWBAS_Package.this.new Statement28(connection, profile);
      }

      public int executeUpdate() throws SQLException {
         RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
         ExecutionContext executionContext = this.getExecutionContext();
         String param0 = (String)this.getParameter(0);
         String param1 = (String)this.getParameter(1);
         String param2 = (String)this.getParameter(2);
         Short param3 = (Short)this.getParameter(3);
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
         RTStatement statement;
         synchronized(executionContext) {
            statement = executionContext.registerStatement(connectionContext, RQWBAS_Package_SJProfileKeys.getKey(0), 28);

            try {
               statement.setString(1, value0);
               statement.setString(2, value1);
               statement.setString(3, value2);
               // The wrapper binder lets a null Short reach the database as SQL NULL instead of
               // failing on unboxing.
               statement.setShortWrapper(4, value3);
               statement.setBytes(5, value4);
               executionContext.executeUpdate();
            } finally {
               executionContext.releaseStatement();
            }
         }

         // The update count is read after the lock is released, so a different statement running
         // on the same execution context in between could change what is returned.
         return executionContext.getUpdateCount();
      }
   }
}
