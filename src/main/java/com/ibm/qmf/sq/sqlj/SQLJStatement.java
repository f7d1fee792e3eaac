/*
 * Base for a single executable SQLJ statement. Its no-argument constructor builds a context-less
 * prototype. getInstance, implemented by subclasses, builds working copies with the context
 * constructor. Each working copy holds a connection context, an execution context, the current
 * iterator or result set, and an array of bound parameter values. The execute methods throw until
 * a subclass overrides them. reset clears parameters and the iterator between runs, and close also
 * releases the connection context.
 */
package com.ibm.qmf.sq.sqlj;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.ResultSetIterator;
import sqlj.runtime.profile.ConnectedProfile;

public abstract class SQLJStatement
{
   private final static String COPYRIGHT
         = "Licensed Materials - Property of Example Vendor\n" + "5625-DB2\n"
                + "5724-E86\n" + "(c) Copyright Example Vendor 1999, 2004  "
                + "All Rights Reserved.\n"
                + "(c) Copyright Sample Partner 1999 - 2004  "
                + "All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

   /**
    * All stay null on a prototype made with the no-argument constructor.
    */
   Connection m_conn = null;

   ConnectionContext m_connContext = null;

   ExecutionContext m_execContext = null;

   ResultSetIterator m_iterator = null;

   ResultSet m_resultset = null;

   Object[] m_arrParameters = null;

   int m_iParamCount = 0;

   SQLWarning m_warnings = null;

   /**
    * Message for the IllegalStateException thrown by the unoverridden execute methods.
    */
   private static String NOT_IMPLEMENTED = "Not implemented";

   protected SQLJStatement()
   {
      super();
   }

   protected SQLJStatement(ConnectionContext ctx, int paramCount)
         throws SQLException
   {
      super();
      m_connContext = ctx;
      m_conn = ctx.getConnection();
      m_execContext = new ExecutionContext();
      // The array gets one more slot than paramCount. With paramCount 3 it has length 4, indices 0
      // to 3.
      m_iParamCount = paramCount + 1;
      m_arrParameters = new Object[m_iParamCount];
   }

   /**
    * Gets a new instance of this SQLJStatement.
    * 
    * @param conn - the new connection to be used with new instance
    * @param profile - the connected profile to be used with new instance
    * @throws SQLException
    */
   public abstract SQLJStatement getInstance(Connection conn,
         ConnectedProfile profile) throws SQLException;

   /**
    * Closes an open iterator and replaces the parameter array with an empty one of the same
    * length, so the statement can be bound and run again.
    */
   public void reset() throws SQLException
   {
      if (m_iterator != null && !m_iterator.isClosed())
      {
         m_iterator.close();
         m_iterator = null;
      }
      m_arrParameters = new Object[m_iParamCount];
   }

   public void close() throws SQLException
   {
      if (m_iterator != null && !m_iterator.isClosed())
      {
         m_iterator.close();
         m_iterator = null;
      }
      if (m_connContext != null && !m_connContext.isClosed())
      {
         // Passing false to the SQLJ ConnectionContext close asks it to keep the underlying JDBC
         // connection open. The connection remains owned by whoever supplied it.
         m_connContext.close(false);
      }
   }

   /**
    * Any SQLException from close is swallowed so that finalization always reaches the superclass.
    */
   protected void finalize() throws Throwable
   {
      try
      {
         close();
      }
      catch(SQLException e)
      {}

      super.finalize();
   }

   protected void setIterator(ResultSetIterator iterator)
   {
      m_iterator = iterator;
   }

   protected ConnectionContext getConnectionContext()
   {
      return m_connContext;
   }

   protected ExecutionContext getExecutionContext()
   {
      return m_execContext;
   }

   protected void setResultSet(ResultSet rs)
   {
      m_resultset = rs;
   }

   public ResultSet getResultSet()
   {
      return m_resultset;
   }

   /**
    * Throws IllegalStateException unless a subclass overrides it. The same holds for executeUpdate
    * and executeQuery below.
    */
   public boolean execute() throws SQLException
   {
      throw new IllegalStateException(NOT_IMPLEMENTED);
   }

   public int executeUpdate() throws SQLException
   {
      throw new IllegalStateException(NOT_IMPLEMENTED);
   }

   public ResultSet executeQuery() throws SQLException
   {
      throw new IllegalStateException(NOT_IMPLEMENTED);
   }

   /**
    * Setters take one-based JDBC-style indices and box primitives before storing them through
    * setParameter.
    */
   public void setBoolean(int i, boolean x) throws SQLException
   {
      setParameter(i, new Boolean(x));
   }

   public void setByte(int i, byte x) throws SQLException
   {
      setParameter(i, new Byte(x));
   }

   public void setBytes(int i, byte[] x) throws SQLException
   {
      setParameter(i, x);
   }

   public void setDate(int i, Date x) throws SQLException
   {
      setParameter(i, x);
   }

   public void setDouble(int i, double x) throws SQLException
   {
      setParameter(i, new Double(x));
   }

   public void setFloat(int i, float x) throws SQLException
   {
      setParameter(i, new Float(x));
   }

   public void setInt(int i, int x) throws SQLException
   {
      setParameter(i, new Integer(x));
   }

   public void setLong(int i, long x) throws SQLException
   {
      setParameter(i, new Long(x));
   }

   public void setNull(int i) throws SQLException
   {
      setParameter(i, null);
   }

   public void setObject(int i, Object x) throws SQLException
   {
      setParameter(i, x);
   }

   public void setShort(int i, short x) throws SQLException
   {
      setParameter(i, new Short(x));
   }

   public void setString(int i, String x) throws SQLException
   {
      setParameter(i, x);
   }

   public void setTime(int i, Time x) throws SQLException
   {
      setParameter(i, x);
   }

   public void setTimestamp(int i, Timestamp x) throws SQLException
   {
      setParameter(i, x);
   }

   public void setBigDecimal(int i, BigDecimal x) throws SQLException
   {
      setParameter(i, x);
   }

   /**
    * Shifts the one-based index down by one. setInt(3, 7) stores an Integer in slot 2, and index 0
    * raises ArrayIndexOutOfBoundsException.
    */
   protected void setParameter(int i, Object value)
   {
      m_arrParameters[i - 1] = value;
   }

   /**
    * Reads slot i directly without shifting, so getParameter(0) returns the value stored by
    * setParameter(1, ...).
    */
   protected Object getParameter(int i)
   {
      return m_arrParameters[i];
   }

   /**
    * These execution-context accessors need an instance made with the context constructor. On a
    * prototype the execution context is null and they throw NullPointerException.
    */
   public int getUpdateCount() throws SQLException
   {
      return m_execContext.getUpdateCount();
   }

   public int getMaxRows() throws SQLException
   {
      return m_execContext.getMaxRows();
   }

   public void setMaxRows(int max) throws SQLException
   {
      m_execContext.setMaxRows(max);
   }

   public int getMaxFieldSize() throws SQLException
   {
      return m_execContext.getMaxFieldSize();
   }

   public void setMaxFieldSize(int max) throws SQLException
   {
      m_execContext.setMaxFieldSize(max);
   }

   public int getQueryTimeout() throws SQLException
   {
      return m_execContext.getQueryTimeout();
   }

   public void setQueryTimeout(int seconds) throws SQLException
   {
      m_execContext.setQueryTimeout(seconds);
   }

   public SQLWarning getWarnings() throws SQLException
   {
      return m_execContext.getWarnings();
   }

   public void cancel() throws SQLException
   {
      m_execContext.cancel();
   }

}
