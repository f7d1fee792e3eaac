/*
 * Runs five fixed SQL statements of one SQLJ profile: four queries whose rows are read through
 * typed positional iterators, and one update bound to a single string parameter.
 * registerStatements hands no-argument prototypes to the SQLJPackage base, and getInstance on a
 * prototype yields a copy tied to a connection and profile, wrapped in an RQWSID_Conn_ContextEx.
 * Each execute method takes the connection and execution contexts from the base class and locks
 * the execution context. It then registers the statement by profile key 0 and its own statement
 * number, runs it, and releases it in a finally block. A query result is wrapped in the matching
 * iterator, whose ResultSet is stored on the statement and returned.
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

public class RQWSID_Package extends SQLJPackage
{

	private static final String COPYRIGHT =
                    "Licensed Materials - Property of Acme\n" +
		    "5625-DB2\n" +
		    "5724-E86\n" +
		    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
		    "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n" +
		    "US Government Users Restricted Rights - " +
		    "Use, duplication or \n" +
		    "disclosure restricted by GSA ADP Schedule " +
		    "Contract with Acme Ltd.";


	public RQWSID_Package()
	{
		// The name RQWSID is handed to the SQLJPackage base; it matches the prefix of the profile
		// and context classes used throughout this package.
		super("RQWSID");
	}

	/**
	 * Adds the statements in the same order as the statement numbers they pass to
	 * registerStatement, 0 through 4. Each is built by its private no-argument constructor, so
	 * none of them is bound to a connection.
	 */
	public void registerStatements()
	{
		addStatement(new RQWSID_Package.Statement0());
		addStatement(new RQWSID_Package.Statement1());
		addStatement(new RQWSID_Package.Statement2());
		addStatement(new RQWSID_Package.Statement3());
		addStatement(new RQWSID_Package.Statement4());
	}


	// iterator over the rows of Statement1: date, time, timestamp and two strings
	static class Iterator1 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String COPYRIGHT =
                    "Licensed Materials - Property of Acme\n" +
		    "5625-DB2\n" +
		    "5724-E86\n" +
		    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
		    "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n" +
		    "US Government Users Restricted Rights - " +
		    "Use, duplication or \n" +
		    "disclosure restricted by GSA ADP Schedule " +
		    "Contract with Acme Ltd.";


		private final RQWSID_Package owner;

		public Iterator1(RQWSID_Package owner, RTResultSet resultSet)
		throws SQLException
		{
			// The 5 is the column count of each row and must agree with the five getters below;
			// this form leaves fetch size and row limit to the base iterator.
			super(resultSet, 5);
			this.owner = owner;
		}

		public Iterator1(RQWSID_Package owner, RTResultSet resultSet, int fetchSize, int maxRows)
		throws SQLException
		{
			// This is the form Statement1 uses, copying fetch size and maximum row count from its
			// execution context.
			super(resultSet, fetchSize, maxRows, 5);
			this.owner = owner;
		}

		/**
		 * The getters read the current row by 1-based column position, not by name, so their order
		 * must follow the select list of statement 1.
		 */
		public Date getCol1() throws SQLException
		{
			return resultSet.getDate(1);
		}

		public Time getCol2() throws SQLException
		{
			return resultSet.getTime(2);
		}

		public Timestamp getCol3() throws SQLException
		{
			return resultSet.getTimestamp(3);
		}

		public String getCol4() throws SQLException
		{
			return resultSet.getString(4);
		}

		public String getCol5() throws SQLException
		{
			return resultSet.getString(5);
		}
	}

	/*
	 * SQLJ statement 1 of the RQWSID profile,
	 * a query read through Iterator1.
	 */
	private class Statement1 extends SQLJStatement
	{
		private static final String COPYRIGHT =
                    "Licensed Materials - Property of Acme\n" +
		    "5625-DB2\n" +
		    "5724-E86\n" +
		    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
		    "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n" +
		    "US Government Users Restricted Rights - " +
		    "Use, duplication or \n" +
		    "disclosure restricted by GSA ADP Schedule " +
		    "Contract with Acme Ltd.";


		/**
		 * This is the prototype form used only by registerStatements; connected copies come from
		 * getInstance.
		 */
		private Statement1()
		{
		}
		Statement1(Connection conn, ConnectedProfile profile)
		throws SQLException
		{
			// Wraps the connection and profile in a fresh RQWSID_Conn_ContextEx. The trailing 0 is
			// passed here, whereas Statement3, the only statement that reads a parameter, passes
			// 1.
			super(new RQWSID_Conn_ContextEx(conn, profile), 0);
		}
		/**
		 * Returns a new statement bound to the given connection and profile; this prototype itself
		 * is not modified.
		 */
		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
		throws SQLException
		{
			return new RQWSID_Package.Statement1(conn, profile);
		}
		public ResultSet executeQuery()
		throws SQLException
		{
			ResultSetIterImpl resultSetIterImpl;
			RQWSID_Conn_ContextEx connCtx = (RQWSID_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			// Both contexts are checked before the lock is taken, because synchronizing on a null
			// execution context would throw NullPointerException.
			if(connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			if(execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// The lock keeps registration, execution and release on this shared execution context
			// from interleaving with another thread that uses the same context.
			synchronized(execCtx)
			{
				// Statement number 1 within the profile identified by key 0 selects which SQL text
				// runs.
				execCtx.registerStatement(connCtx, RQWSID_Package_SJProfileKeys.getKey(0), 1);
				try
				{
					RTResultSet res = execCtx.executeQuery();
					// The iterator takes the execution context's fetch size and row limit, so
					// settings made there before this call apply to the query.
					resultSetIterImpl = new RQWSID_Package.Iterator1(RQWSID_Package.this, res, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					// Release runs even when execution or iterator creation throws. In that case
					// the exception leaves the method, and nothing is stored on the statement.
					execCtx.releaseStatement();
				}
			}
			// Both the iterator and its ResultSet are kept on the statement, but the caller
			// receives only the ResultSet.
			setIterator(resultSetIterImpl);
			ResultSet resultSet = resultSetIterImpl.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	// iterator over the rows of Statement0: one integer column
	static class Iterator0 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String COPYRIGHT =
                    "Licensed Materials - Property of Acme\n" +
		    "5625-DB2\n" +
		    "5724-E86\n" +
		    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
		    "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n" +
		    "US Government Users Restricted Rights - " +
		    "Use, duplication or \n" +
		    "disclosure restricted by GSA ADP Schedule " +
		    "Contract with Acme Ltd.";


		private final RQWSID_Package owner;

		public Iterator0(RQWSID_Package owner, RTResultSet resultSet)
		throws SQLException
		{
			// One column, matching the single getter.
			super(resultSet, 1);
			this.owner = owner;
		}

		public Iterator0(RQWSID_Package owner, RTResultSet resultSet, int fetchSize, int maxRows)
		throws SQLException
		{
			super(resultSet, fetchSize, maxRows, 1);
			this.owner = owner;
		}

		public Integer getCol1() throws SQLException
		{
			// getIntWrapper yields an Integer object rather than a primitive int.
			return resultSet.getIntWrapper(1);
		}
	}

	/*
	 * SQLJ statement 0 of the RQWSID profile,
	 * a query read through Iterator0.
	 */
	private class Statement0 extends SQLJStatement
	{
		private static final String COPYRIGHT =
                    "Licensed Materials - Property of Acme\n" +
		    "5625-DB2\n" +
		    "5724-E86\n" +
		    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
		    "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n" +
		    "US Government Users Restricted Rights - " +
		    "Use, duplication or \n" +
		    "disclosure restricted by GSA ADP Schedule " +
		    "Contract with Acme Ltd.";


		private Statement0()
		{
		}
		Statement0(Connection conn, ConnectedProfile profile)
		throws SQLException
		{
			super(new RQWSID_Conn_ContextEx(conn, profile), 0);
		}
		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
		throws SQLException
		{
			return new RQWSID_Package.Statement0(conn, profile);
		}
		public ResultSet executeQuery()
		throws SQLException
		{
			ResultSetIterImpl resultSetIterImpl;
			RQWSID_Conn_ContextEx connCtx = (RQWSID_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			if(connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			if(execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized(execCtx)
			{
				// Statement number 0; apart from this number and the iterator class, the steps are
				// the same as in Statement1.
				execCtx.registerStatement(connCtx, RQWSID_Package_SJProfileKeys.getKey(0), 0);
				try
				{
					RTResultSet res = execCtx.executeQuery();
					// Iterator0 exposes the single integer column of this query.
					resultSetIterImpl = new RQWSID_Package.Iterator0(RQWSID_Package.this, res, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(resultSetIterImpl);
			ResultSet resultSet = resultSetIterImpl.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	/**
	 * Iterator over the rows of Statement2: two strings followed by an integer, read by position.
	 */
	static class Iterator2 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String COPYRIGHT =
                    "Licensed Materials - Property of Acme\n" +
		    "5625-DB2\n" +
		    "5724-E86\n" +
		    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
		    "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n" +
		    "US Government Users Restricted Rights - " +
		    "Use, duplication or \n" +
		    "disclosure restricted by GSA ADP Schedule " +
		    "Contract with Acme Ltd.";


		private final RQWSID_Package owner;

		public Iterator2(RQWSID_Package owner, RTResultSet resultSet)
		throws SQLException
		{
			// Three columns, matching getCol1 through getCol3.
			super(resultSet, 3);
			this.owner = owner;
		}

		public Iterator2(RQWSID_Package owner, RTResultSet resultSet, int fetchSize, int maxRows)
		throws SQLException
		{
			super(resultSet, fetchSize, maxRows, 3);
			this.owner = owner;
		}

		public String getCol1() throws SQLException
		{
			return resultSet.getString(1);
		}

		public String getCol2() throws SQLException
		{
			return resultSet.getString(2);
		}

		public Integer getCol3() throws SQLException
		{
			return resultSet.getIntWrapper(3);
		}
	}

	/*
	 * SQLJ statement 2 of the RQWSID profile,
	 * a query read through Iterator2.
	 */
	private class Statement2 extends SQLJStatement
	{
		private static final String COPYRIGHT =
                    "Licensed Materials - Property of Acme\n" +
		    "5625-DB2\n" +
		    "5724-E86\n" +
		    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
		    "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n" +
		    "US Government Users Restricted Rights - " +
		    "Use, duplication or \n" +
		    "disclosure restricted by GSA ADP Schedule " +
		    "Contract with Acme Ltd.";


		private Statement2()
		{
		}
		Statement2(Connection conn, ConnectedProfile profile)
		throws SQLException
		{
			super(new RQWSID_Conn_ContextEx(conn, profile), 0);
		}
		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
		throws SQLException
		{
			return new RQWSID_Package.Statement2(conn, profile);
		}
		public ResultSet executeQuery()
		throws SQLException
		{
			ResultSetIterImpl resultSetIterImpl;
			RQWSID_Conn_ContextEx connCtx = (RQWSID_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			if(connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			if(execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized(execCtx)
			{
				// Statement number 2 in the profile under key 0.
				execCtx.registerStatement(connCtx, RQWSID_Package_SJProfileKeys.getKey(0), 2);
				try
				{
					RTResultSet res = execCtx.executeQuery();
					// Rows of this query are read as two strings and an integer.
					resultSetIterImpl = new RQWSID_Package.Iterator2(RQWSID_Package.this, res, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(resultSetIterImpl);
			ResultSet resultSet = resultSetIterImpl.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	/*
	 * SQLJ statement 3 of the RQWSID profile,
	 * an update taking one string parameter.
	 */
	private class Statement3 extends SQLJStatement
	{
		private static final String COPYRIGHT =
                    "Licensed Materials - Property of Acme\n" +
		    "5625-DB2\n" +
		    "5724-E86\n" +
		    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
		    "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n" +
		    "US Government Users Restricted Rights - " +
		    "Use, duplication or \n" +
		    "disclosure restricted by GSA ADP Schedule " +
		    "Contract with Acme Ltd.";


		private Statement3()
		{
		}
		Statement3(Connection conn, ConnectedProfile profile)
		throws SQLException
		{
			// The 1 here, where every query statement passes 0, goes with the single parameter
			// that executeUpdate reads.
			super(new RQWSID_Conn_ContextEx(conn, profile), 1);
		}
		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
		throws SQLException
		{
			return new RQWSID_Package.Statement3(conn, profile);
		}
		/**
		 * Binds the stored parameter as a string, runs the statement, and returns the row count
		 * reported by the execution context.
		 */
		public int executeUpdate()
		throws SQLException
		{
			RQWSID_Conn_ContextEx connCtx = (RQWSID_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			// The stored parameter at index 0 must be a String or null. Otherwise the cast throws
			// ClassCastException before either context is checked.
			String char1 = (String)getParameter(0);
			if(connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			if(execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized(execCtx)
			{
				// Unlike the queries, this keeps the returned RTStatement so the parameter can be
				// bound before execution.
				RTStatement rtstmt = execCtx.registerStatement(connCtx, RQWSID_Package_SJProfileKeys.getKey(0), 3);
				try
				{
					// Placeholders are 1-based, so stored parameter 0 binds to placeholder 1.
					rtstmt.setString(1, char1);
					execCtx.executeUpdate();
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			// The result is the update count that the execution context recorded for this run.
			return execCtx.getUpdateCount();
		}
	}

	// iterator over the rows of Statement4: a string and an integer
	static class Iterator4 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String COPYRIGHT =
                    "Licensed Materials - Property of Acme\n" +
		    "5625-DB2\n" +
		    "5724-E86\n" +
		    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
		    "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n" +
		    "US Government Users Restricted Rights - " +
		    "Use, duplication or \n" +
		    "disclosure restricted by GSA ADP Schedule " +
		    "Contract with Acme Ltd.";


		private final RQWSID_Package owner;

		public Iterator4(RQWSID_Package owner, RTResultSet resultSet)
		throws SQLException
		{
			// Two columns, a string then an integer, matching the two getters.
			super(resultSet, 2);
			this.owner = owner;
		}

		public Iterator4(RQWSID_Package owner, RTResultSet resultSet, int fetchSize, int maxRows)
		throws SQLException
		{
			super(resultSet, fetchSize, maxRows, 2);
			this.owner = owner;
		}

		public String getCol1() throws SQLException
		{
			return resultSet.getString(1);
		}

		public Integer getCol2() throws SQLException
		{
			return resultSet.getIntWrapper(2);
		}
	}

	/*
	 * SQLJ statement 4 of the RQWSID profile,
	 * a query read through Iterator4.
	 */
	private class Statement4 extends SQLJStatement
	{
		private static final String COPYRIGHT =
                    "Licensed Materials - Property of Acme\n" +
		    "5625-DB2\n" +
		    "5724-E86\n" +
		    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
		    "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n" +
		    "US Government Users Restricted Rights - " +
		    "Use, duplication or \n" +
		    "disclosure restricted by GSA ADP Schedule " +
		    "Contract with Acme Ltd.";


		private Statement4()
		{
		}
		Statement4(Connection conn, ConnectedProfile profile)
		throws SQLException
		{
			super(new RQWSID_Conn_ContextEx(conn, profile), 0);
		}
		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
		throws SQLException
		{
			return new RQWSID_Package.Statement4(conn, profile);
		}
		public ResultSet executeQuery()
		throws SQLException
		{
			ResultSetIterImpl resultSetIterImpl;
			RQWSID_Conn_ContextEx connCtx = (RQWSID_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			if(connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			if(execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized(execCtx)
			{
				// Statement number 4, the last one registered by registerStatements.
				execCtx.registerStatement(connCtx, RQWSID_Package_SJProfileKeys.getKey(0), 4);
				try
				{
					RTResultSet res = execCtx.executeQuery();
					// Rows come back through Iterator4 with the execution context's fetch size and
					// row limit.
					resultSetIterImpl = new RQWSID_Package.Iterator4(RQWSID_Package.this, res, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(resultSetIterImpl);
			ResultSet resultSet = resultSetIterImpl.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

}
