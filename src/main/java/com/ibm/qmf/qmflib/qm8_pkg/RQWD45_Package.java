/*
 * Binds twelve SQLJ statements to a connection profile and turns each query's JDBC result into a
 * typed row iterator. registerStatements adds one unbound prototype per statement class. Each
 * prototype's getInstance builds a copy tied to a Connection and ConnectedProfile through a fresh
 * RQWD45_Conn_ContextEx. On that copy, executeQuery reads any String parameters held by the base
 * class and locks the execution context. It then registers the statement under profile key 0 and
 * its own statement index, binds the parameters, executes, and wraps the result in the matching
 * IteratorN. The iterator and its ResultSet are stored on the statement and the ResultSet is
 * returned; each iterator's getColN methods read columns by 1-based position.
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

public class
RQWD45_Package
extends SQLJPackage
{
	private static final String COPYRIGHT_NOTICE =
		"Licensed Materials - Property of Northwind Group\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

	public RQWD45_Package()
	{
		// The package name given to the base class is the same prefix carried by the context and
		// profile-key classes used below.
		super("RQWD45");
	}

	/**
	 * Adds one prototype of each statement class, built with its private no-argument constructor,
	 * so registration needs no connection; connection-bound copies come later from each
	 * prototype's getInstance. Classes are added in the order of the statement index each one
	 * passes to registerStatement, 0 through 11.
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
	}


	/**
	 * The only statement without input parameters: it binds nothing, runs statement index 0 and
	 * returns its rows through Iterator0, a one-column iterator.
	 */
	private class Statement0
	extends SQLJStatement
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		/**
		 * Prototype constructor, called only from registerStatements; an instance built this way
		 * has no connection context of its own until getInstance makes a bound copy.
		 */
		private Statement0()
		{
		}

		/**
		 * Wraps the connection and profile in a new RQWD45_Conn_ContextEx owned by this instance;
		 * the 0 passed with it matches the number of parameters executeQuery reads, which is none.
		 */
		Statement0(final Connection conn, final ConnectedProfile profile)
			throws SQLException
		{
			super(new RQWD45_Conn_ContextEx(conn, profile), 0);
		}

		/**
		 * Factory called on the registered prototype: returns a new instance tied to the given
		 * connection and profile, leaving the prototype itself unbound.
		 */
		public SQLJStatement getInstance(
			final Connection conn,
			final ConnectedProfile profile)
			throws SQLException
		{
			return new Statement0(conn, profile);
		}


		/**
		 * Runs statement index 0 of the profile entry for key 0 and returns the rows as the JDBC
		 * ResultSet behind an Iterator0. Any SQLException from registration or execution
		 * propagates, but only after the execution context has been released.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			// A cast of null succeeds, so a missing connection context is not caught here but by
			// the null check that follows.
			final RQWD45_Conn_ContextEx connectionContext =
				(RQWD45_Conn_ContextEx)getConnectionContext();
			final ExecutionContext executionContext = getExecutionContext();
			final RQWD45_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
			{
				// raise_NULL_CONN_CTX throws, so a null context never reaches the synchronized
				// block, which would otherwise fail when locking.
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			final ExecutionContext execCtx = executionContext;
			if (execCtx == null)
			{
				// Same guard for the execution context; it must run before synchronized (execCtx),
				// because locking on null throws NullPointerException.
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			ResultSetIterImpl _iterator;
			// The execution context tracks one current statement, so register, execute and release
			// are kept together under its lock; without it another thread sharing the context
			// could swap the statement between registration and execution.
			synchronized (execCtx)
			{
			    // Selects statement index 0 under profile key 0; the returned statement is not
			    // kept because there is nothing to bind.
			    execCtx.registerStatement(connCtx,RQWD45_Package_SJProfileKeys.getKey(0),0);
				try
				{
					final RTResultSet _resultSet = execCtx.executeQuery();
					// The fetch size and row limit are read from the execution context now and
					// passed as plain ints, so later changes to the context do not reach this
					// iterator.
					_iterator = new Iterator0(RQWD45_Package.this,_resultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					// Runs even when execution or iterator construction throws, so the context is
					// free for the next statement registered on it.
					execCtx.releaseStatement();
				}
			}
			// The iterator and its ResultSet view are both recorded on the base statement before
			// the same ResultSet object is returned to the caller.
			setIterator(_iterator);
			final ResultSet _resultSet = _iterator.getResultSet();
			setResultSet(_resultSet);
			 return _resultSet;
		}
	}

	/**
	 * Takes two String parameters, runs statement index 1 and returns seven columns through
	 * Iterator1.
	 */
	private class Statement1
	extends SQLJStatement
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		private Statement1()
		{
		}

		/**
		 * The 2 passed with the new context matches the two parameters executeQuery reads.
		 */
		Statement1(final Connection conn, final ConnectedProfile profile)
			throws SQLException
		{
			super(new RQWD45_Conn_ContextEx(conn, profile), 2);
		}

		/**
		 * Gives each caller its own bound copy, so parameters and results set on one copy do not
		 * touch the prototype or other copies.
		 */
		public SQLJStatement getInstance(
			final Connection conn,
			final ConnectedProfile profile)
			throws SQLException
		{
			return new Statement1(conn, profile);
		}


		public ResultSet executeQuery()
			throws SQLException
		{
			final RQWD45_Conn_ContextEx connectionContext =
				(RQWD45_Conn_ContextEx)getConnectionContext();
			final ExecutionContext executionContext = getExecutionContext();
			// Parameters are read by 0-based index before any context check; a non-String value
			// fails this cast with ClassCastException, while null passes the cast and is bound as
			// null.
			final String _param1 = (String) getParameter(0);
			final String _param2 = (String) getParameter(1);
			final RQWD45_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			final ExecutionContext execCtx = executionContext;
			if (execCtx == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			ResultSetIterImpl _iterator;
			synchronized (execCtx)
			{
			    // registerStatement returns the statement to bind; JDBC positions start at 1, so
			    // parameter index 0 goes to position 1 and index 1 to position 2.
			    final RTStatement statement = execCtx.registerStatement(connCtx,RQWD45_Package_SJProfileKeys.getKey(0),1);
				try
				{
					statement.setString(1,_param1);
					statement.setString(2,_param2);
					// Binding must come before this call, and both happen while the lock is still
					// held.
					final RTResultSet _resultSet = execCtx.executeQuery();
					_iterator = new Iterator1(RQWD45_Package.this,_resultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					// Releases the registered statement whether binding, execution or iterator
					// construction succeeded or threw.
					execCtx.releaseStatement();
				}
			}
			// From here on the lock is no longer needed: only this statement's own fields are
			// updated.
			setIterator(_iterator);
			final ResultSet _resultSet = _iterator.getResultSet();
			setResultSet(_resultSet);
			 return _resultSet;
		}
	}

	/**
	 * Two String parameters, statement index 2, seven result columns read through Iterator2.
	 */
	private class Statement2
	extends SQLJStatement
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		private Statement2()
		{
		}

		Statement2(final Connection conn, final ConnectedProfile profile)
			throws SQLException
		{
			// The 2 matches the two parameters read in executeQuery.
			super(new RQWD45_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(
			final Connection conn,
			final ConnectedProfile profile)
			throws SQLException
		{
			return new Statement2(conn, profile);
		}


		public ResultSet executeQuery()
			throws SQLException
		{
			final RQWD45_Conn_ContextEx connectionContext =
				(RQWD45_Conn_ContextEx)getConnectionContext();
			final ExecutionContext executionContext = getExecutionContext();
			// A value that is not a String makes this cast throw before any database work starts.
			final String _param1 = (String) getParameter(0);
			final String _param2 = (String) getParameter(1);
			final RQWD45_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			final ExecutionContext execCtx = executionContext;
			if (execCtx == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			ResultSetIterImpl _iterator;
			synchronized (execCtx)
			{
			    // Uses statement index 2 under profile key 0; the two parameters bind to JDBC
			    // positions 1 and 2.
			    final RTStatement statement = execCtx.registerStatement(connCtx,RQWD45_Package_SJProfileKeys.getKey(0),2);
				try
				{
					statement.setString(1,_param1);
					statement.setString(2,_param2);
					final RTResultSet _resultSet = execCtx.executeQuery();
					_iterator = new Iterator2(RQWD45_Package.this,_resultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					// Keeps the context usable after a failed bind or execution.
					execCtx.releaseStatement();
				}
			}
			setIterator(_iterator);
			final ResultSet _resultSet = _iterator.getResultSet();
			setResultSet(_resultSet);
			 return _resultSet;
		}
	}

	/**
	 * Two String parameters, statement index 3, results through the seven-column Iterator3.
	 */
	private class Statement3
	extends SQLJStatement
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		private Statement3()
		{
		}

		Statement3(final Connection conn, final ConnectedProfile profile)
			throws SQLException
		{
			// The 2 matches the two getParameter calls in executeQuery.
			super(new RQWD45_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(
			final Connection conn,
			final ConnectedProfile profile)
			throws SQLException
		{
			return new Statement3(conn, profile);
		}


		public ResultSet executeQuery()
			throws SQLException
		{
			final RQWD45_Conn_ContextEx connectionContext =
				(RQWD45_Conn_ContextEx)getConnectionContext();
			final ExecutionContext executionContext = getExecutionContext();
			final String _param1 = (String) getParameter(0);
			final String _param2 = (String) getParameter(1);
			final RQWD45_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			final ExecutionContext execCtx = executionContext;
			if (execCtx == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			ResultSetIterImpl _iterator;
			synchronized (execCtx)
			{
			    // Statement index 3; parameter indexes 0 and 1 map to JDBC positions 1 and 2.
			    final RTStatement statement = execCtx.registerStatement(connCtx,RQWD45_Package_SJProfileKeys.getKey(0),3);
				try
				{
					statement.setString(1,_param1);
					statement.setString(2,_param2);
					final RTResultSet _resultSet = execCtx.executeQuery();
					// Takes the context's current fetch size and row limit for this result only.
					_iterator = new Iterator3(RQWD45_Package.this,_resultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(_iterator);
			final ResultSet _resultSet = _iterator.getResultSet();
			setResultSet(_resultSet);
			 return _resultSet;
		}
	}

	/**
	 * Two String parameters, statement index 4, seven result columns through Iterator4.
	 */
	private class Statement4
	extends SQLJStatement
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		private Statement4()
		{
		}

		Statement4(final Connection conn, final ConnectedProfile profile)
			throws SQLException
		{
			// The 2 matches the two parameters this statement binds.
			super(new RQWD45_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(
			final Connection conn,
			final ConnectedProfile profile)
			throws SQLException
		{
			return new Statement4(conn, profile);
		}


		public ResultSet executeQuery()
			throws SQLException
		{
			final RQWD45_Conn_ContextEx connectionContext =
				(RQWD45_Conn_ContextEx)getConnectionContext();
			final ExecutionContext executionContext = getExecutionContext();
			final String _param1 = (String) getParameter(0);
			final String _param2 = (String) getParameter(1);
			final RQWD45_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			final ExecutionContext execCtx = executionContext;
			if (execCtx == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			ResultSetIterImpl _iterator;
			synchronized (execCtx)
			{
			    // Statement index 4 under profile key 0, bound at positions 1 and 2.
			    final RTStatement statement = execCtx.registerStatement(connCtx,RQWD45_Package_SJProfileKeys.getKey(0),4);
				try
				{
					statement.setString(1,_param1);
					statement.setString(2,_param2);
					final RTResultSet _resultSet = execCtx.executeQuery();
					_iterator = new Iterator4(RQWD45_Package.this,_resultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					// Runs on every path out of the try block.
					execCtx.releaseStatement();
				}
			}
			setIterator(_iterator);
			final ResultSet _resultSet = _iterator.getResultSet();
			setResultSet(_resultSet);
			 return _resultSet;
		}
	}

	/**
	 * Two String parameters, statement index 5; unlike statements 1 to 4, the result has only two
	 * columns, read through Iterator5.
	 */
	private class Statement5
	extends SQLJStatement
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		private Statement5()
		{
		}

		Statement5(final Connection conn, final ConnectedProfile profile)
			throws SQLException
		{
			// The 2 matches the two parameters read below.
			super(new RQWD45_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(
			final Connection conn,
			final ConnectedProfile profile)
			throws SQLException
		{
			return new Statement5(conn, profile);
		}


		public ResultSet executeQuery()
			throws SQLException
		{
			final RQWD45_Conn_ContextEx connectionContext =
				(RQWD45_Conn_ContextEx)getConnectionContext();
			final ExecutionContext executionContext = getExecutionContext();
			final String _param1 = (String) getParameter(0);
			final String _param2 = (String) getParameter(1);
			final RQWD45_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			final ExecutionContext execCtx = executionContext;
			if (execCtx == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			ResultSetIterImpl _iterator;
			synchronized (execCtx)
			{
			    // Statement index 5, with parameters bound at positions 1 and 2.
			    final RTStatement statement = execCtx.registerStatement(connCtx,RQWD45_Package_SJProfileKeys.getKey(0),5);
				try
				{
					statement.setString(1,_param1);
					statement.setString(2,_param2);
					final RTResultSet _resultSet = execCtx.executeQuery();
					// Iterator5 expects two String columns.
					_iterator = new Iterator5(RQWD45_Package.this,_resultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(_iterator);
			final ResultSet _resultSet = _iterator.getResultSet();
			setResultSet(_resultSet);
			 return _resultSet;
		}
	}

	/**
	 * Two String parameters, statement index 6, two result columns through Iterator6.
	 */
	private class Statement6
	extends SQLJStatement
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		private Statement6()
		{
		}

		Statement6(final Connection conn, final ConnectedProfile profile)
			throws SQLException
		{
			// The 2 matches the two parameters read below.
			super(new RQWD45_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(
			final Connection conn,
			final ConnectedProfile profile)
			throws SQLException
		{
			return new Statement6(conn, profile);
		}


		public ResultSet executeQuery()
			throws SQLException
		{
			final RQWD45_Conn_ContextEx connectionContext =
				(RQWD45_Conn_ContextEx)getConnectionContext();
			final ExecutionContext executionContext = getExecutionContext();
			final String _param1 = (String) getParameter(0);
			final String _param2 = (String) getParameter(1);
			final RQWD45_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			final ExecutionContext execCtx = executionContext;
			if (execCtx == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			ResultSetIterImpl _iterator;
			synchronized (execCtx)
			{
			    // Statement index 6, with parameters bound at positions 1 and 2.
			    final RTStatement statement = execCtx.registerStatement(connCtx,RQWD45_Package_SJProfileKeys.getKey(0),6);
				try
				{
					statement.setString(1,_param1);
					statement.setString(2,_param2);
					final RTResultSet _resultSet = execCtx.executeQuery();
					// Iterator6 expects two String columns.
					_iterator = new Iterator6(RQWD45_Package.this,_resultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(_iterator);
			final ResultSet _resultSet = _iterator.getResultSet();
			setResultSet(_resultSet);
			 return _resultSet;
		}
	}

	/**
	 * Two String parameters, statement index 7, two result columns through Iterator7.
	 */
	private class Statement7
	extends SQLJStatement
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		private Statement7()
		{
		}

		Statement7(final Connection conn, final ConnectedProfile profile)
			throws SQLException
		{
			// The 2 matches the two parameters read below.
			super(new RQWD45_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(
			final Connection conn,
			final ConnectedProfile profile)
			throws SQLException
		{
			return new Statement7(conn, profile);
		}


		public ResultSet executeQuery()
			throws SQLException
		{
			final RQWD45_Conn_ContextEx connectionContext =
				(RQWD45_Conn_ContextEx)getConnectionContext();
			final ExecutionContext executionContext = getExecutionContext();
			final String _param1 = (String) getParameter(0);
			final String _param2 = (String) getParameter(1);
			final RQWD45_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			final ExecutionContext execCtx = executionContext;
			if (execCtx == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			ResultSetIterImpl _iterator;
			synchronized (execCtx)
			{
			    // Statement index 7, with parameters bound at positions 1 and 2.
			    final RTStatement statement = execCtx.registerStatement(connCtx,RQWD45_Package_SJProfileKeys.getKey(0),7);
				try
				{
					statement.setString(1,_param1);
					statement.setString(2,_param2);
					final RTResultSet _resultSet = execCtx.executeQuery();
					// Iterator7 expects two String columns.
					_iterator = new Iterator7(RQWD45_Package.this,_resultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(_iterator);
			final ResultSet _resultSet = _iterator.getResultSet();
			setResultSet(_resultSet);
			 return _resultSet;
		}
	}

	/**
	 * Two String parameters, statement index 8, two result columns through Iterator8.
	 */
	private class Statement8
	extends SQLJStatement
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		private Statement8()
		{
		}

		Statement8(final Connection conn, final ConnectedProfile profile)
			throws SQLException
		{
			// The 2 matches the two parameters read below.
			super(new RQWD45_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(
			final Connection conn,
			final ConnectedProfile profile)
			throws SQLException
		{
			return new Statement8(conn, profile);
		}


		public ResultSet executeQuery()
			throws SQLException
		{
			final RQWD45_Conn_ContextEx connectionContext =
				(RQWD45_Conn_ContextEx)getConnectionContext();
			final ExecutionContext executionContext = getExecutionContext();
			final String _param1 = (String) getParameter(0);
			final String _param2 = (String) getParameter(1);
			final RQWD45_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			final ExecutionContext execCtx = executionContext;
			if (execCtx == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			ResultSetIterImpl _iterator;
			synchronized (execCtx)
			{
			    // Statement index 8, with parameters bound at positions 1 and 2.
			    final RTStatement statement = execCtx.registerStatement(connCtx,RQWD45_Package_SJProfileKeys.getKey(0),8);
				try
				{
					statement.setString(1,_param1);
					statement.setString(2,_param2);
					final RTResultSet _resultSet = execCtx.executeQuery();
					// Iterator8 expects two String columns.
					_iterator = new Iterator8(RQWD45_Package.this,_resultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(_iterator);
			final ResultSet _resultSet = _iterator.getResultSet();
			setResultSet(_resultSet);
			 return _resultSet;
		}
	}

	/**
	 * One String parameter, statement index 9, seven result columns through Iterator9, whose
	 * fourth column is a Short.
	 */
	private class Statement9
	extends SQLJStatement
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		private Statement9()
		{
		}

		Statement9(final Connection conn, final ConnectedProfile profile)
			throws SQLException
		{
			// The 1 matches the single parameter executeQuery reads.
			super(new RQWD45_Conn_ContextEx(conn, profile), 1);
		}

		public SQLJStatement getInstance(
			final Connection conn,
			final ConnectedProfile profile)
			throws SQLException
		{
			return new Statement9(conn, profile);
		}


		public ResultSet executeQuery()
			throws SQLException
		{
			final RQWD45_Conn_ContextEx connectionContext =
				(RQWD45_Conn_ContextEx)getConnectionContext();
			final ExecutionContext executionContext = getExecutionContext();
			// Only parameter index 0 is read; it binds to JDBC position 1.
			final String _param1 = (String) getParameter(0);
			final RQWD45_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			final ExecutionContext execCtx = executionContext;
			if (execCtx == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			ResultSetIterImpl _iterator;
			synchronized (execCtx)
			{
			    // Statement index 9 under profile key 0, with a single bind.
			    final RTStatement statement = execCtx.registerStatement(connCtx,RQWD45_Package_SJProfileKeys.getKey(0),9);
				try
				{
					statement.setString(1,_param1);
					final RTResultSet _resultSet = execCtx.executeQuery();
					// Iterator9 reads column 4 as a Short wrapper and the other six columns as
					// String.
					_iterator = new Iterator9(RQWD45_Package.this,_resultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					// Releases the statement even when the single bind or the query fails.
					execCtx.releaseStatement();
				}
			}
			setIterator(_iterator);
			final ResultSet _resultSet = _iterator.getResultSet();
			setResultSet(_resultSet);
			 return _resultSet;
		}
	}

	/**
	 * One String parameter, statement index 10, seven result columns through Iterator10, which has
	 * the same layout as Iterator9.
	 */
	private class Statement10
	extends SQLJStatement
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		private Statement10()
		{
		}

		Statement10(final Connection conn, final ConnectedProfile profile)
			throws SQLException
		{
			// The 1 matches the single parameter read below.
			super(new RQWD45_Conn_ContextEx(conn, profile), 1);
		}

		public SQLJStatement getInstance(
			final Connection conn,
			final ConnectedProfile profile)
			throws SQLException
		{
			return new Statement10(conn, profile);
		}


		public ResultSet executeQuery()
			throws SQLException
		{
			final RQWD45_Conn_ContextEx connectionContext =
				(RQWD45_Conn_ContextEx)getConnectionContext();
			final ExecutionContext executionContext = getExecutionContext();
			final String _param1 = (String) getParameter(0);
			final RQWD45_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			final ExecutionContext execCtx = executionContext;
			if (execCtx == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			ResultSetIterImpl _iterator;
			synchronized (execCtx)
			{
			    // Statement index 10, with the one parameter bound at position 1.
			    final RTStatement statement = execCtx.registerStatement(connCtx,RQWD45_Package_SJProfileKeys.getKey(0),10);
				try
				{
					statement.setString(1,_param1);
					final RTResultSet _resultSet = execCtx.executeQuery();
					// Fetch size and row limit come from the context as it stands during this
					// call.
					_iterator = new Iterator10(RQWD45_Package.this,_resultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(_iterator);
			final ResultSet _resultSet = _iterator.getResultSet();
			setResultSet(_resultSet);
			 return _resultSet;
		}
	}

	/**
	 * One String parameter, statement index 11, a single Integer column through Iterator11.
	 */
	private class Statement11
	extends SQLJStatement
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		private Statement11()
		{
		}

		Statement11(final Connection conn, final ConnectedProfile profile)
			throws SQLException
		{
			// The 1 matches the single parameter read below.
			super(new RQWD45_Conn_ContextEx(conn, profile), 1);
		}

		public SQLJStatement getInstance(
			final Connection conn,
			final ConnectedProfile profile)
			throws SQLException
		{
			return new Statement11(conn, profile);
		}


		public ResultSet executeQuery()
			throws SQLException
		{
			final RQWD45_Conn_ContextEx connectionContext =
				(RQWD45_Conn_ContextEx)getConnectionContext();
			final ExecutionContext executionContext = getExecutionContext();
			final String _param1 = (String) getParameter(0);
			final RQWD45_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
			{
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			final ExecutionContext execCtx = executionContext;
			if (execCtx == null)
			{
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			ResultSetIterImpl _iterator;
			synchronized (execCtx)
			{
			    // Statement index 11, with the one parameter bound at position 1.
			    final RTStatement statement = execCtx.registerStatement(connCtx,RQWD45_Package_SJProfileKeys.getKey(0),11);
				try
				{
					statement.setString(1,_param1);
					final RTResultSet _resultSet = execCtx.executeQuery();
					// Iterator11 has the same one-column Integer layout as Iterator0.
					_iterator = new Iterator11(RQWD45_Package.this,_resultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(_iterator);
			final ResultSet _resultSet = _iterator.getResultSet();
			setResultSet(_resultSet);
			 return _resultSet;
		}
	}



    // Iterator classes

	static class Iterator0
	extends ResultSetIterImpl
	implements PositionedIterator
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		/**
		 * Reference to the package whose statement produced this iterator, set by both
		 * constructors.
		 */
		private final RQWD45_Package rqwdPackage;
		/**
		 * Constructor without fetch settings; the 1 given to the base matches the single getCol1
		 * accessor.
		 */
		public Iterator0(final RQWD45_Package rqwdp, final RTResultSet rs)
			throws SQLException
		{
			super(rs,1);
			rqwdPackage = rqwdp;
		}

		/**
		 * Form called from Statement0.executeQuery, carrying that context's fetch size and row
		 * limit through to the base iterator.
		 */
		public Iterator0(
			final RQWD45_Package rqwdp,
			final RTResultSet rs,
			final int fetchSize,
			final int maxRows)
			throws SQLException
		{
			super(rs, fetchSize, maxRows, 1);
			rqwdPackage = rqwdp;
		}

		/**
		 * Reads column 1 as an Integer wrapper instead of an int, so an SQL NULL comes back as
		 * null rather than 0.
		 */
		public Integer getCol1()
			throws SQLException
		{
			return resultSet.getIntWrapper(1);
		}
	}

	/**
	 * Seven-column row view for Statement1: columns 1 to 4, 6 and 7 are read as String and column
	 * 5 as Integer.
	 */
	static class Iterator1
	extends ResultSetIterImpl
	implements PositionedIterator
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		/**
		 * Set by both constructors to the package passed in.
		 */
		private final RQWD45_Package rqwdPackage;
		/**
		 * The 7 given to the base equals the number of getColN accessors below.
		 */
		public Iterator1(final RQWD45_Package rqwdp, final RTResultSet rs)
			throws SQLException
		{
			super(rs,7);
			rqwdPackage = rqwdp;
		}

		public Iterator1(
			final RQWD45_Package rqwdp,
			final RTResultSet rs,
			final int fetchSize,
			final int maxRows)
			throws SQLException
		{
			// Called from Statement1.executeQuery with the execution context's fetch size and row
			// limit.
			super(rs, fetchSize, maxRows, 7);
			rqwdPackage = rqwdp;
		}

		public String getCol1()
			throws SQLException
		{
			// Columns are read from the current row by 1-based position, so the iterator must be
			// on a row first.
			return resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return resultSet.getString(2);
		}

		public String getCol3()
			throws SQLException
		{
			return resultSet.getString(3);
		}

		public String getCol4()
			throws SQLException
		{
			return resultSet.getString(4);
		}

		public Integer getCol5()
			throws SQLException
		{
			// Column 5 is the only numeric column here; the wrapper type lets an SQL NULL come
			// back as null.
			return resultSet.getIntWrapper(5);
		}

		public String getCol6()
			throws SQLException
		{
			return resultSet.getString(6);
		}

		public String getCol7()
			throws SQLException
		{
			return resultSet.getString(7);
		}
	}

	/**
	 * Row view for Statement2, with the same seven-column layout as Iterator1: String columns
	 * except for the Integer in column 5.
	 */
	static class Iterator2
	extends ResultSetIterImpl
	implements PositionedIterator
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		/**
		 * Set by both constructors to the package passed in.
		 */
		private final RQWD45_Package rqwdPackage;
		public Iterator2(final RQWD45_Package rqwdp, final RTResultSet rs)
			throws SQLException
		{
			// The 7 matches the seven accessors below.
			super(rs,7);
			rqwdPackage = rqwdp;
		}

		public Iterator2(
			final RQWD45_Package rqwdp,
			final RTResultSet rs,
			final int fetchSize,
			final int maxRows)
			throws SQLException
		{
			// Called from Statement2.executeQuery with the context's fetch settings.
			super(rs, fetchSize, maxRows, 7);
			rqwdPackage = rqwdp;
		}

		public String getCol1()
			throws SQLException
		{
			return resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return resultSet.getString(2);
		}

		public String getCol3()
			throws SQLException
		{
			return resultSet.getString(3);
		}

		public String getCol4()
			throws SQLException
		{
			return resultSet.getString(4);
		}

		public Integer getCol5()
			throws SQLException
		{
			// The Integer wrapper keeps an SQL NULL distinct from 0.
			return resultSet.getIntWrapper(5);
		}

		public String getCol6()
			throws SQLException
		{
			return resultSet.getString(6);
		}

		public String getCol7()
			throws SQLException
		{
			return resultSet.getString(7);
		}
	}

	/**
	 * Row view for Statement3, with the same seven-column layout as Iterator1 and Iterator2.
	 */
	static class Iterator3
	extends ResultSetIterImpl
	implements PositionedIterator
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		/**
		 * Set by both constructors to the package passed in.
		 */
		private final RQWD45_Package rqwdPackage;
		public Iterator3(final RQWD45_Package rqwdp, final RTResultSet rs)
			throws SQLException
		{
			// The 7 matches the seven accessors below.
			super(rs,7);
			rqwdPackage = rqwdp;
		}

		public Iterator3(
			final RQWD45_Package rqwdp,
			final RTResultSet rs,
			final int fetchSize,
			final int maxRows)
			throws SQLException
		{
			// Called from Statement3.executeQuery with the context's fetch settings.
			super(rs, fetchSize, maxRows, 7);
			rqwdPackage = rqwdp;
		}

		public String getCol1()
			throws SQLException
		{
			return resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return resultSet.getString(2);
		}

		public String getCol3()
			throws SQLException
		{
			return resultSet.getString(3);
		}

		public String getCol4()
			throws SQLException
		{
			return resultSet.getString(4);
		}

		public Integer getCol5()
			throws SQLException
		{
			// The Integer wrapper keeps an SQL NULL distinct from 0.
			return resultSet.getIntWrapper(5);
		}

		public String getCol6()
			throws SQLException
		{
			return resultSet.getString(6);
		}

		public String getCol7()
			throws SQLException
		{
			return resultSet.getString(7);
		}
	}

	/**
	 * Row view for Statement4, with the same seven-column layout as Iterator1.
	 */
	static class Iterator4
	extends ResultSetIterImpl
	implements PositionedIterator
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		/**
		 * Set by both constructors to the package passed in.
		 */
		private final RQWD45_Package rqwdPackage;
		public Iterator4(final RQWD45_Package rqwdp, final RTResultSet rs)
			throws SQLException
		{
			// The 7 matches the seven accessors below.
			super(rs,7);
			rqwdPackage = rqwdp;
		}

		public Iterator4(
			final RQWD45_Package rqwdp,
			final RTResultSet rs,
			final int fetchSize,
			final int maxRows)
			throws SQLException
		{
			// Called from Statement4.executeQuery with the context's fetch settings.
			super(rs, fetchSize, maxRows, 7);
			rqwdPackage = rqwdp;
		}

		public String getCol1()
			throws SQLException
		{
			return resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return resultSet.getString(2);
		}

		public String getCol3()
			throws SQLException
		{
			return resultSet.getString(3);
		}

		public String getCol4()
			throws SQLException
		{
			return resultSet.getString(4);
		}

		public Integer getCol5()
			throws SQLException
		{
			// The Integer wrapper keeps an SQL NULL distinct from 0.
			return resultSet.getIntWrapper(5);
		}

		public String getCol6()
			throws SQLException
		{
			return resultSet.getString(6);
		}

		public String getCol7()
			throws SQLException
		{
			return resultSet.getString(7);
		}
	}

	/**
	 * Two-column row view for Statement5; both columns are read as String.
	 */
	static class Iterator5
	extends ResultSetIterImpl
	implements PositionedIterator
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		/**
		 * Set by both constructors to the package passed in.
		 */
		private final RQWD45_Package rqwdPackage;
		public Iterator5(final RQWD45_Package rqwdp, final RTResultSet rs)
			throws SQLException
		{
			// The 2 matches getCol1 and getCol2.
			super(rs,2);
			rqwdPackage = rqwdp;
		}

		public Iterator5(
			final RQWD45_Package rqwdp,
			final RTResultSet rs,
			final int fetchSize,
			final int maxRows)
			throws SQLException
		{
			// Called from Statement5.executeQuery with the context's fetch settings.
			super(rs, fetchSize, maxRows, 2);
			rqwdPackage = rqwdp;
		}

		public String getCol1()
			throws SQLException
		{
			return resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return resultSet.getString(2);
		}
	}

	/**
	 * Two-column String row view for Statement6, laid out like Iterator5.
	 */
	static class Iterator6
	extends ResultSetIterImpl
	implements PositionedIterator
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		/**
		 * Set by both constructors to the package passed in.
		 */
		private final RQWD45_Package rqwdPackage;
		public Iterator6(final RQWD45_Package rqwdp, final RTResultSet rs)
			throws SQLException
		{
			// The 2 matches the two accessors below.
			super(rs,2);
			rqwdPackage = rqwdp;
		}

		public Iterator6(
			final RQWD45_Package rqwdp,
			final RTResultSet rs,
			final int fetchSize,
			final int maxRows)
			throws SQLException
		{
			// Called from Statement6.executeQuery with the context's fetch settings.
			super(rs, fetchSize, maxRows, 2);
			rqwdPackage = rqwdp;
		}

		public String getCol1()
			throws SQLException
		{
			return resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return resultSet.getString(2);
		}
	}

	/**
	 * Two-column String row view for Statement7, laid out like Iterator5.
	 */
	static class Iterator7
	extends ResultSetIterImpl
	implements PositionedIterator
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		/**
		 * Set by both constructors to the package passed in.
		 */
		private final RQWD45_Package rqwdPackage;
		public Iterator7(final RQWD45_Package rqwdp, final RTResultSet rs)
			throws SQLException
		{
			// The 2 matches the two accessors below.
			super(rs,2);
			rqwdPackage = rqwdp;
		}

		public Iterator7(
			final RQWD45_Package rqwdp,
			final RTResultSet rs,
			final int fetchSize,
			final int maxRows)
			throws SQLException
		{
			// Called from Statement7.executeQuery with the context's fetch settings.
			super(rs, fetchSize, maxRows, 2);
			rqwdPackage = rqwdp;
		}

		public String getCol1()
			throws SQLException
		{
			return resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return resultSet.getString(2);
		}
	}

	/**
	 * Two-column String row view for Statement8, laid out like Iterator5.
	 */
	static class Iterator8
	extends ResultSetIterImpl
	implements PositionedIterator
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		/**
		 * Set by both constructors to the package passed in.
		 */
		private final RQWD45_Package rqwdPackage;
		public Iterator8(final RQWD45_Package rqwdp, final RTResultSet rs)
			throws SQLException
		{
			// The 2 matches the two accessors below.
			super(rs,2);
			rqwdPackage = rqwdp;
		}

		public Iterator8(
			final RQWD45_Package rqwdp,
			final RTResultSet rs,
			final int fetchSize,
			final int maxRows)
			throws SQLException
		{
			// Called from Statement8.executeQuery with the context's fetch settings.
			super(rs, fetchSize, maxRows, 2);
			rqwdPackage = rqwdp;
		}

		public String getCol1()
			throws SQLException
		{
			return resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return resultSet.getString(2);
		}
	}

	/**
	 * Seven-column row view for Statement9: column 4 is read as Short and the other six as String.
	 */
	static class Iterator9
	extends ResultSetIterImpl
	implements PositionedIterator
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		/**
		 * Set by both constructors to the package passed in.
		 */
		private final RQWD45_Package rqwdPackage;
		public Iterator9(final RQWD45_Package rqwdp, final RTResultSet rs)
			throws SQLException
		{
			// The 7 matches the seven accessors below.
			super(rs,7);
			rqwdPackage = rqwdp;
		}

		public Iterator9(
			final RQWD45_Package rqwdp,
			final RTResultSet rs,
			final int fetchSize,
			final int maxRows)
			throws SQLException
		{
			// Called from Statement9.executeQuery with the context's fetch settings.
			super(rs, fetchSize, maxRows, 7);
			rqwdPackage = rqwdp;
		}

		public String getCol1()
			throws SQLException
		{
			return resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return resultSet.getString(2);
		}

		public String getCol3()
			throws SQLException
		{
			return resultSet.getString(3);
		}

		public Short getCol4()
			throws SQLException
		{
			// The Short wrapper lets an SQL NULL in column 4 come back as null rather than 0.
			return resultSet.getShortWrapper(4);
		}

		public String getCol5()
			throws SQLException
		{
			return resultSet.getString(5);
		}

		public String getCol6()
			throws SQLException
		{
			return resultSet.getString(6);
		}

		public String getCol7()
			throws SQLException
		{
			return resultSet.getString(7);
		}
	}

	/**
	 * Row view for Statement10, with the same layout as Iterator9: String columns and a Short in
	 * column 4.
	 */
	static class Iterator10
	extends ResultSetIterImpl
	implements PositionedIterator
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		/**
		 * Set by both constructors to the package passed in.
		 */
		private final RQWD45_Package rqwdPackage;
		public Iterator10(final RQWD45_Package rqwdp, final RTResultSet rs)
			throws SQLException
		{
			// The 7 matches the seven accessors below.
			super(rs,7);
			rqwdPackage = rqwdp;
		}

		public Iterator10(
			final RQWD45_Package rqwdp,
			final RTResultSet rs,
			final int fetchSize,
			final int maxRows)
			throws SQLException
		{
			// Called from Statement10.executeQuery with the context's fetch settings.
			super(rs, fetchSize, maxRows, 7);
			rqwdPackage = rqwdp;
		}

		public String getCol1()
			throws SQLException
		{
			return resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return resultSet.getString(2);
		}

		public String getCol3()
			throws SQLException
		{
			return resultSet.getString(3);
		}

		public Short getCol4()
			throws SQLException
		{
			// Returns a Short wrapper so that null stands for an SQL NULL.
			return resultSet.getShortWrapper(4);
		}

		public String getCol5()
			throws SQLException
		{
			return resultSet.getString(5);
		}

		public String getCol6()
			throws SQLException
		{
			return resultSet.getString(6);
		}

		public String getCol7()
			throws SQLException
		{
			return resultSet.getString(7);
		}
	}

	/**
	 * One-column row view for Statement11, reading an Integer just as Iterator0 does.
	 */
	static class Iterator11
	extends ResultSetIterImpl
	implements PositionedIterator
	{
		private static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Northwind Group\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Tallpine Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Northwind Group.";

		/**
		 * Set by both constructors to the package passed in.
		 */
		private final RQWD45_Package rqwdPackage;
		public Iterator11(final RQWD45_Package rqwdp, final RTResultSet rs)
			throws SQLException
		{
			// The 1 matches the single accessor below.
			super(rs,1);
			rqwdPackage = rqwdp;
		}

		public Iterator11(
			final RQWD45_Package rqwdp,
			final RTResultSet rs,
			final int fetchSize,
			final int maxRows)
			throws SQLException
		{
			// Called from Statement11.executeQuery with the context's fetch settings.
			super(rs, fetchSize, maxRows, 1);
			rqwdPackage = rqwdp;
		}

		public Integer getCol1()
			throws SQLException
		{
			// The Integer wrapper returns null for an SQL NULL instead of 0.
			return resultSet.getIntWrapper(1);
		}
	}


}
