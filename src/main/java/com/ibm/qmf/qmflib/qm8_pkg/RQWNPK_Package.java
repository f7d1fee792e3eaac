/*
 * Defines the SQLJ package RQWNPK as eleven statements that the SQLJStatement base class runs
 * against a connection. registerStatements stores an unconnected prototype of each statement
 * class, and getInstance later builds a copy bound to a Connection and ConnectedProfile through a
 * new RQWNPK_Conn_ContextEx. Statements 1 to 10 read their bind values from the base class
 * parameter list, bind them in order and return an update count. Statement0 runs a parameterless
 * query and returns its rows both as an Iterator0 and as a ResultSet. Every statement holds the
 * lock on its ExecutionContext while a runtime statement is registered, executed and released.
 */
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

/**
 * Holds no fields of its own; lookup and execution state lives in SQLJPackage and in the statement
 * instances it creates.
 */
public class RQWNPK_Package extends SQLJPackage
{
	public RQWNPK_Package()
	{
		// Identifies the package to SQLJPackage; the SQL each statement runs is chosen separately,
		// by profile key 0 and a statement index.
		super("RQWNPK");
	}

	/**
	 * Registers one prototype per statement, Statement0 through Statement10, each built with its
	 * private no-argument constructor so it carries no connection context until getInstance is
	 * called on it.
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
	}

	/**
	 * Runs statement index 10 with five bind values, four strings then an Integer.
	 */
	private class Statement10 extends SQLJStatement
	{

		/**
		 * Builds the unconnected prototype stored by registerStatements.
		 */
		private Statement10()
		{
		}

		Statement10(Connection conn, ConnectedProfile prof) throws SQLException
		{
			// The 5 equals the number of values read with getParameter in executeUpdate; every
			// statement in this package passes its own parameter count here, so the two must
			// change together.
			super(new RQWNPK_Conn_ContextEx(conn, prof), 5);
		}

		@Override
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
		{
			// Each call wraps the given connection and profile in a new context, so instances made
			// for different connections do not share a context object.
			return new Statement10(conn, prof);
		}

		@Override
		public int executeUpdate() throws SQLException
		{
			// The cast throws ClassCastException if the base class holds a context of another
			// type.
			RQWNPK_Conn_ContextEx connectionContext = (RQWNPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			// Parameters are read by 0-based index but bound by 1-based position: getParameter(0)
			// goes to position 1 and getParameter(4) to position 5. A value of the wrong type
			// fails its cast here, before anything reaches the database.
			String p0 = (String) getParameter(0);
			String p1 = (String) getParameter(1);
			String p2 = (String) getParameter(2);
			String p3 = (String) getParameter(3);
			Integer p4 = (Integer) getParameter(4);
			RQWNPK_Conn_ContextEx __sJT_cc = connectionContext;
			// A missing context is reported through the SQLJ runtime error helper before any
			// statement is registered.
			if (__sJT_cc == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_ec = executionContext;
			if (__sJT_ec == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			String __sJT_1 = p0;
			String __sJT_2 = p1;
			String __sJT_3 = p2;
			String __sJT_4 = p3;
			Integer __sJT_5 = p4;
			// The lock spans register, bind, execute and release, because these ExecutionContext
			// calls act on the statement it currently has registered; another thread using the
			// same context could otherwise bind into or release this one.
			synchronized (__sJT_ec)
			{
				// Profile key 0 with index 10 selects the SQL this class runs; in every statement
				// here the index equals the class number, so renumbering a class means changing
				// this argument too.
				RTStatement __sJT_rtps = __sJT_ec.registerStatement(__sJT_cc, RQWNPK_Package_SJProfileKeys.getKey(0), 10);
				try
				{
					__sJT_rtps.setString(1, __sJT_1);
					__sJT_rtps.setString(2, __sJT_2);
					__sJT_rtps.setString(3, __sJT_3);
					__sJT_rtps.setString(4, __sJT_4);
					// setIntWrapper takes the Integer object itself rather than an int, so the
					// value is never unboxed here.
					__sJT_rtps.setIntWrapper(5, __sJT_5);
					__sJT_ec.executeUpdate();
				}
				finally
				{
					// Runs in finally so the context gives up the statement even when a bind or
					// the update throws.
					__sJT_ec.releaseStatement();
				}
			}
			// Returns the row count the execution context recorded for the update just run.
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Same shape as Statement10, bound to statement index 9 with four strings and an Integer.
	 */
	private class Statement9 extends SQLJStatement
	{

		private Statement9()
		{
		}

		Statement9(Connection conn, ConnectedProfile prof) throws SQLException
		{
			super(new RQWNPK_Conn_ContextEx(conn, prof), 5);
		}

		@Override
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
		{
			return new Statement9(conn, prof);
		}

		@Override
		public int executeUpdate() throws SQLException
		{
			RQWNPK_Conn_ContextEx connectionContext = (RQWNPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String p0 = (String) getParameter(0);
			String p1 = (String) getParameter(1);
			String p2 = (String) getParameter(2);
			String p3 = (String) getParameter(3);
			Integer p4 = (Integer) getParameter(4);
			RQWNPK_Conn_ContextEx __sJT_cc = connectionContext;
			if (__sJT_cc == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_ec = executionContext;
			if (__sJT_ec == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			String __sJT_1 = p0;
			String __sJT_2 = p1;
			String __sJT_3 = p2;
			String __sJT_4 = p3;
			Integer __sJT_5 = p4;
			synchronized (__sJT_ec)
			{
				// Index 9 selects this class's SQL within profile key 0.
				RTStatement __sJT_rtps = __sJT_ec.registerStatement(__sJT_cc, RQWNPK_Package_SJProfileKeys.getKey(0), 9);
				try
				{
					__sJT_rtps.setString(1, __sJT_1);
					__sJT_rtps.setString(2, __sJT_2);
					__sJT_rtps.setString(3, __sJT_3);
					__sJT_rtps.setString(4, __sJT_4);
					// The Integer read at parameter index 4 is bound at position 5.
					__sJT_rtps.setIntWrapper(5, __sJT_5);
					__sJT_ec.executeUpdate();
				}
				finally
				{
					// Released in finally so a failing bind or update still frees the context.
					__sJT_ec.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Runs statement index 8 with four string values and no Integer, which is why 4 is passed to
	 * the base constructor.
	 */
	private class Statement8 extends SQLJStatement
	{

		private Statement8()
		{
		}

		Statement8(Connection conn, ConnectedProfile prof) throws SQLException
		{
			super(new RQWNPK_Conn_ContextEx(conn, prof), 4);
		}

		@Override
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
		{
			return new Statement8(conn, prof);
		}

		@Override
		public int executeUpdate() throws SQLException
		{
			RQWNPK_Conn_ContextEx connectionContext = (RQWNPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			// getParameter(0) through getParameter(3) map to bind positions 1 through 4.
			String p0 = (String) getParameter(0);
			String p1 = (String) getParameter(1);
			String p2 = (String) getParameter(2);
			String p3 = (String) getParameter(3);
			RQWNPK_Conn_ContextEx __sJT_cc = connectionContext;
			if (__sJT_cc == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_ec = executionContext;
			if (__sJT_ec == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			String __sJT_1 = p0;
			String __sJT_2 = p1;
			String __sJT_3 = p2;
			String __sJT_4 = p3;
			synchronized (__sJT_ec)
			{
				// Index 8 selects this class's SQL within profile key 0.
				RTStatement __sJT_rtps = __sJT_ec.registerStatement(__sJT_cc, RQWNPK_Package_SJProfileKeys.getKey(0), 8);
				try
				{
					__sJT_rtps.setString(1, __sJT_1);
					__sJT_rtps.setString(2, __sJT_2);
					__sJT_rtps.setString(3, __sJT_3);
					__sJT_rtps.setString(4, __sJT_4);
					// Runs only after all four positions are bound; a throw from any setString
					// skips the update but still reaches the release below.
					__sJT_ec.executeUpdate();
				}
				finally
				{
					__sJT_ec.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Four-string update bound to statement index 7.
	 */
	private class Statement7 extends SQLJStatement
	{

		private Statement7()
		{
		}

		Statement7(Connection conn, ConnectedProfile prof) throws SQLException
		{
			super(new RQWNPK_Conn_ContextEx(conn, prof), 4);
		}

		@Override
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
		{
			return new Statement7(conn, prof);
		}

		@Override
		public int executeUpdate() throws SQLException
		{
			RQWNPK_Conn_ContextEx connectionContext = (RQWNPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String p0 = (String) getParameter(0);
			String p1 = (String) getParameter(1);
			String p2 = (String) getParameter(2);
			String p3 = (String) getParameter(3);
			RQWNPK_Conn_ContextEx __sJT_cc = connectionContext;
			if (__sJT_cc == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_ec = executionContext;
			if (__sJT_ec == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			String __sJT_1 = p0;
			String __sJT_2 = p1;
			String __sJT_3 = p2;
			String __sJT_4 = p3;
			synchronized (__sJT_ec)
			{
				// Index 7 selects this class's SQL within profile key 0.
				RTStatement __sJT_rtps = __sJT_ec.registerStatement(__sJT_cc, RQWNPK_Package_SJProfileKeys.getKey(0), 7);
				try
				{
					__sJT_rtps.setString(1, __sJT_1);
					__sJT_rtps.setString(2, __sJT_2);
					__sJT_rtps.setString(3, __sJT_3);
					__sJT_rtps.setString(4, __sJT_4);
					__sJT_ec.executeUpdate();
				}
				finally
				{
					// Frees the registered statement whether or not the update succeeded.
					__sJT_ec.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Five-value update bound to statement index 6: four strings, then an Integer at position 5.
	 */
	private class Statement6 extends SQLJStatement
	{

		private Statement6()
		{
		}

		Statement6(Connection conn, ConnectedProfile prof) throws SQLException
		{
			super(new RQWNPK_Conn_ContextEx(conn, prof), 5);
		}

		@Override
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
		{
			return new Statement6(conn, prof);
		}

		@Override
		public int executeUpdate() throws SQLException
		{
			RQWNPK_Conn_ContextEx connectionContext = (RQWNPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String p0 = (String) getParameter(0);
			String p1 = (String) getParameter(1);
			String p2 = (String) getParameter(2);
			String p3 = (String) getParameter(3);
			Integer p4 = (Integer) getParameter(4);
			RQWNPK_Conn_ContextEx __sJT_cc = connectionContext;
			if (__sJT_cc == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_ec = executionContext;
			if (__sJT_ec == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			String __sJT_1 = p0;
			String __sJT_2 = p1;
			String __sJT_3 = p2;
			String __sJT_4 = p3;
			Integer __sJT_5 = p4;
			synchronized (__sJT_ec)
			{
				// Index 6 selects this class's SQL within profile key 0.
				RTStatement __sJT_rtps = __sJT_ec.registerStatement(__sJT_cc, RQWNPK_Package_SJProfileKeys.getKey(0), 6);
				try
				{
					__sJT_rtps.setString(1, __sJT_1);
					__sJT_rtps.setString(2, __sJT_2);
					__sJT_rtps.setString(3, __sJT_3);
					__sJT_rtps.setString(4, __sJT_4);
					// Binds the fifth value as an Integer; it is the only non-string parameter of
					// this statement.
					__sJT_rtps.setIntWrapper(5, __sJT_5);
					__sJT_ec.executeUpdate();
				}
				finally
				{
					__sJT_ec.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Four-string update bound to statement index 5.
	 */
	private class Statement5 extends SQLJStatement
	{

		private Statement5()
		{
		}

		Statement5(Connection conn, ConnectedProfile prof) throws SQLException
		{
			super(new RQWNPK_Conn_ContextEx(conn, prof), 4);
		}

		@Override
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
		{
			return new Statement5(conn, prof);
		}

		@Override
		public int executeUpdate() throws SQLException
		{
			RQWNPK_Conn_ContextEx connectionContext = (RQWNPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String p0 = (String) getParameter(0);
			String p1 = (String) getParameter(1);
			String p2 = (String) getParameter(2);
			String p3 = (String) getParameter(3);
			RQWNPK_Conn_ContextEx __sJT_cc = connectionContext;
			if (__sJT_cc == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_ec = executionContext;
			if (__sJT_ec == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			String __sJT_1 = p0;
			String __sJT_2 = p1;
			String __sJT_3 = p2;
			String __sJT_4 = p3;
			synchronized (__sJT_ec)
			{
				// Index 5 selects this class's SQL within profile key 0.
				RTStatement __sJT_rtps = __sJT_ec.registerStatement(__sJT_cc, RQWNPK_Package_SJProfileKeys.getKey(0), 5);
				try
				{
					__sJT_rtps.setString(1, __sJT_1);
					__sJT_rtps.setString(2, __sJT_2);
					__sJT_rtps.setString(3, __sJT_3);
					__sJT_rtps.setString(4, __sJT_4);
					__sJT_ec.executeUpdate();
				}
				finally
				{
					__sJT_ec.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Five-value update bound to statement index 4, with the same parameter layout as Statements
	 * 2, 6, 9 and 10.
	 */
	private class Statement4 extends SQLJStatement
	{

		private Statement4()
		{
		}

		Statement4(Connection conn, ConnectedProfile prof) throws SQLException
		{
			super(new RQWNPK_Conn_ContextEx(conn, prof), 5);
		}

		@Override
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
		{
			return new Statement4(conn, prof);
		}

		@Override
		public int executeUpdate() throws SQLException
		{
			RQWNPK_Conn_ContextEx connectionContext = (RQWNPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String p0 = (String) getParameter(0);
			String p1 = (String) getParameter(1);
			String p2 = (String) getParameter(2);
			String p3 = (String) getParameter(3);
			Integer p4 = (Integer) getParameter(4);
			RQWNPK_Conn_ContextEx __sJT_cc = connectionContext;
			if (__sJT_cc == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_ec = executionContext;
			if (__sJT_ec == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			String __sJT_1 = p0;
			String __sJT_2 = p1;
			String __sJT_3 = p2;
			String __sJT_4 = p3;
			Integer __sJT_5 = p4;
			synchronized (__sJT_ec)
			{
				// Index 4 selects this class's SQL within profile key 0.
				RTStatement __sJT_rtps = __sJT_ec.registerStatement(__sJT_cc, RQWNPK_Package_SJProfileKeys.getKey(0), 4);
				try
				{
					__sJT_rtps.setString(1, __sJT_1);
					__sJT_rtps.setString(2, __sJT_2);
					__sJT_rtps.setString(3, __sJT_3);
					__sJT_rtps.setString(4, __sJT_4);
					__sJT_rtps.setIntWrapper(5, __sJT_5);
					__sJT_ec.executeUpdate();
				}
				finally
				{
					__sJT_ec.releaseStatement();
				}
			}
			// The count is read after the lock is released, from the same execution context that
			// ran the update.
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Four-string update bound to statement index 3, with the same parameter layout as Statements
	 * 1, 5, 7 and 8.
	 */
	private class Statement3 extends SQLJStatement
	{

		private Statement3()
		{
		}

		Statement3(Connection conn, ConnectedProfile prof) throws SQLException
		{
			super(new RQWNPK_Conn_ContextEx(conn, prof), 4);
		}

		@Override
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
		{
			return new Statement3(conn, prof);
		}

		@Override
		public int executeUpdate() throws SQLException
		{
			RQWNPK_Conn_ContextEx connectionContext = (RQWNPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String p0 = (String) getParameter(0);
			String p1 = (String) getParameter(1);
			String p2 = (String) getParameter(2);
			String p3 = (String) getParameter(3);
			RQWNPK_Conn_ContextEx __sJT_cc = connectionContext;
			if (__sJT_cc == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_ec = executionContext;
			if (__sJT_ec == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			String __sJT_1 = p0;
			String __sJT_2 = p1;
			String __sJT_3 = p2;
			String __sJT_4 = p3;
			synchronized (__sJT_ec)
			{
				// Index 3 selects this class's SQL within profile key 0.
				RTStatement __sJT_rtps = __sJT_ec.registerStatement(__sJT_cc, RQWNPK_Package_SJProfileKeys.getKey(0), 3);
				try
				{
					__sJT_rtps.setString(1, __sJT_1);
					__sJT_rtps.setString(2, __sJT_2);
					__sJT_rtps.setString(3, __sJT_3);
					__sJT_rtps.setString(4, __sJT_4);
					__sJT_ec.executeUpdate();
				}
				finally
				{
					__sJT_ec.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Five-value update bound to statement index 2.
	 */
	private class Statement2 extends SQLJStatement
	{

		private Statement2()
		{
		}

		Statement2(Connection conn, ConnectedProfile prof) throws SQLException
		{
			super(new RQWNPK_Conn_ContextEx(conn, prof), 5);
		}

		@Override
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
		{
			return new Statement2(conn, prof);
		}

		@Override
		public int executeUpdate() throws SQLException
		{
			RQWNPK_Conn_ContextEx connectionContext = (RQWNPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String p0 = (String) getParameter(0);
			String p1 = (String) getParameter(1);
			String p2 = (String) getParameter(2);
			String p3 = (String) getParameter(3);
			Integer p4 = (Integer) getParameter(4);
			RQWNPK_Conn_ContextEx __sJT_cc = connectionContext;
			if (__sJT_cc == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_ec = executionContext;
			if (__sJT_ec == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			String __sJT_1 = p0;
			String __sJT_2 = p1;
			String __sJT_3 = p2;
			String __sJT_4 = p3;
			Integer __sJT_5 = p4;
			synchronized (__sJT_ec)
			{
				// Index 2 selects this class's SQL within profile key 0.
				RTStatement __sJT_rtps = __sJT_ec.registerStatement(__sJT_cc, RQWNPK_Package_SJProfileKeys.getKey(0), 2);
				try
				{
					__sJT_rtps.setString(1, __sJT_1);
					__sJT_rtps.setString(2, __sJT_2);
					__sJT_rtps.setString(3, __sJT_3);
					__sJT_rtps.setString(4, __sJT_4);
					__sJT_rtps.setIntWrapper(5, __sJT_5);
					__sJT_ec.executeUpdate();
				}
				finally
				{
					__sJT_ec.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Four-string update bound to statement index 1, the lowest index among the update statements.
	 */
	private class Statement1 extends SQLJStatement
	{

		private Statement1()
		{
		}

		Statement1(Connection conn, ConnectedProfile prof) throws SQLException
		{
			super(new RQWNPK_Conn_ContextEx(conn, prof), 4);
		}

		@Override
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
		{
			return new Statement1(conn, prof);
		}

		@Override
		public int executeUpdate() throws SQLException
		{
			RQWNPK_Conn_ContextEx connectionContext = (RQWNPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String p0 = (String) getParameter(0);
			String p1 = (String) getParameter(1);
			String p2 = (String) getParameter(2);
			String p3 = (String) getParameter(3);
			RQWNPK_Conn_ContextEx __sJT_cc = connectionContext;
			if (__sJT_cc == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_ec = executionContext;
			if (__sJT_ec == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			String __sJT_1 = p0;
			String __sJT_2 = p1;
			String __sJT_3 = p2;
			String __sJT_4 = p3;
			synchronized (__sJT_ec)
			{
				// Index 1 selects this class's SQL within profile key 0.
				RTStatement __sJT_rtps = __sJT_ec.registerStatement(__sJT_cc, RQWNPK_Package_SJProfileKeys.getKey(0), 1);
				try
				{
					__sJT_rtps.setString(1, __sJT_1);
					__sJT_rtps.setString(2, __sJT_2);
					__sJT_rtps.setString(3, __sJT_3);
					__sJT_rtps.setString(4, __sJT_4);
					__sJT_ec.executeUpdate();
				}
				finally
				{
					__sJT_ec.releaseStatement();
				}
			}
			// Returns the update count recorded by the execution context for this run.
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Typed iterator over the one-column result of Statement0; the trailing 1 passed to
	 * ResultSetIterImpl is that column count. Being static, it reaches the package only through
	 * its owner field.
	 */
	static class Iterator0 extends ResultSetIterImpl implements PositionedIterator
	{
		/**
		 * Package instance that created the iterator, set once in either constructor.
		 */
		private final RQWNPK_Package owner;

		public Iterator0(RQWNPK_Package owner, RTResultSet this_$$_$$_$_resultSet) throws SQLException
		{
			super(this_$$_$$_$_resultSet, 1);
			this.owner = owner;
		}

		/**
		 * Variant that also takes a fetch size and a maximum row count, the form Statement0 uses
		 * with values read from its execution context.
		 */
		public Iterator0(RQWNPK_Package owner, RTResultSet this_$$_$$_$_resultSet, int __sJT_fsz, int __sJT_msz) throws SQLException
		{
			super(this_$$_$$_$_resultSet, __sJT_fsz, __sJT_msz, 1);
			this.owner = owner;
		}

		public Integer getCol1() throws SQLException
		{
			// Reads column 1 of the current row as an Integer object rather than an int, so an SQL
			// NULL can be returned as null.
			return super.resultSet.getIntWrapper(1);
		}
	}

	/**
	 * Runs the query at statement index 0; it binds no parameters, which is why 0 is passed as the
	 * parameter count.
	 */
	private class Statement0 extends SQLJStatement
	{

		private Statement0()
		{
		}

		Statement0(Connection conn, ConnectedProfile prof) throws SQLException
		{
			super(new RQWNPK_Conn_ContextEx(conn, prof), 0);
		}

		@Override
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException
		{
			return new Statement0(conn, prof);
		}

		/**
		 * Executes the query, wraps the runtime result set in Iterator0, hands both the iterator
		 * and its ResultSet to the base class, and returns the ResultSet.
		 */
		@Override
		public ResultSet executeQuery() throws SQLException
		{
			RQWNPK_Conn_ContextEx connectionContext = (RQWNPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			RQWNPK_Conn_ContextEx __sJT_cc = connectionContext;
			if (__sJT_cc == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_ec = executionContext;
			if (__sJT_ec == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			Iterator0 iterator;
			synchronized (__sJT_ec)
			{
				// The registered statement is not kept in a local, since there is nothing to bind
				// before the query runs.
				__sJT_ec.registerStatement(__sJT_cc, RQWNPK_Package_SJProfileKeys.getKey(0), 0);
				try
				{
					RTResultSet __sJT_rtrs = __sJT_ec.executeQuery();
					// Fetch size and max rows are read while the lock is still held, so they are
					// the settings in force for this query.
					iterator = new Iterator0(RQWNPK_Package.this, __sJT_rtrs, __sJT_ec.getFetchSize(), __sJT_ec.getMaxRows());
				}
				finally
				{
					// The iterator built above outlives this release: its ResultSet is still
					// returned to the caller after the statement is given back.
					__sJT_ec.releaseStatement();
				}
			}
			// The iterator is stored before its ResultSet is taken from it, and both are passed to
			// the base class outside the lock.
			setIterator(iterator);
			ResultSet rs = iterator.getResultSet();
			setResultSet(rs);
			return rs;
		}
	}
}
