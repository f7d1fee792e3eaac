/*
 * Runs a package of thirteen fixed database queries under the package name RQWS8. Each query is a
 * statement class that binds its inputs and runs the query, paired with an iterator class that
 * reads typed columns from the rows. registerStatements adds one template instance of each
 * statement in index order. Calling getInstance on a template builds a new statement bound to a
 * given JDBC connection and profile. Its executeQuery reads the parameters, locks the execution
 * context, registers the query by index under profile key 0, binds the values and runs it, then
 * releases the registration and returns the result set wrapped in the matching iterator.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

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
 * Holds the thirteen statement and iterator pairs. The position of each statement in
 * registerStatements matches the index that the statement passes to registerStatement, so
 * Statement5 is added sixth and registers as index 5. Reordering the addStatement calls or
 * renumbering an index would pair a statement object with a different profile entry.
 */
public class RQWS8_Package extends SQLJPackage 
{
	private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	public RQWS8_Package()
	{
		// Passes the package name up to SQLJPackage. Every statement built from this package runs
		// under this name.
		super("RQWS8");
	}

	/**
	 * Iterator0 reads the one-column result of Statement0. The class is static, so the package
	 * that created it is passed in explicitly rather than reached through an enclosing instance.
	 */
	static class Iterator0 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Holds the package that created this iterator. It is set once in the constructor and
		 * never reassigned.
		 */
		private final RQWS8_Package outer;
		public Iterator0(RQWS8_Package rqwsPackage, RTResultSet rtresultset)
			throws SQLException
		{
			// The column count 1 matches the single getCol1 accessor. It must change together with
			// the accessors whenever the query's select list changes.
			super(rtresultset, 1);
			outer = rqwsPackage;
		}

		public Integer getCol1()
			throws SQLException
		{
			// getIntWrapper returns an Integer rather than an int, so an SQL NULL in column 1
			// comes back as null. Callers must handle null before unboxing.
			return super.resultSet.getIntWrapper(1);
		}
	}

	/**
	 * Statement0 takes no input parameters. It is an inner class, so executeQuery can pass the
	 * enclosing package to its iterator through RQWS8_Package.this.
	 */
	private class Statement0 extends SQLJStatement
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Builds a fresh Statement0 that is bound to the given connection and profile. The
		 * template instance made by registerStatements stays unbound.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			return new Statement0(connection, connectedprofile);
		}

		/**
		 * Runs query index 0 and returns its rows as a ResultSet. The same result set is also kept
		 * on the statement through setResultSet, and the iterator through setIterator.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			// The cast assumes the context was built by the two-argument constructor. On a
			// template made with the no-arg constructor, the context is whatever SQLJStatement's
			// default leaves, and a null fails the check below.
			RQWS8_Conn_ContextEx rqws8_conn_contextex = (RQWS8_Conn_ContextEx)getConnectionContext();
			ExecutionContext executioncontext = getExecutionContext();
			RQWS8_Conn_ContextEx connContext = rqws8_conn_contextex;
			// raise_NULL_CONN_CTX throws, so execution never goes on to lock or register with a
			// missing context.
			if(connContext == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execContext = executioncontext;
			// The null check must come before the synchronized block, because locking on a null
			// reference would throw a NullPointerException instead of the runtime's own error.
			if(execContext == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Iterator0 iterator;
			// The execution context holds one registered statement at a time. Locking it keeps
			// another thread that shares the context from registering or releasing between this
			// thread's register, execute and release steps.
			synchronized(execContext)
			{
				// Registers entry 0 of profile key 0. The returned RTStatement is not kept because
				// this query has no parameters to bind.
				execContext.registerStatement(connContext, RQWS8_Package_SJProfileKeys.getKey(0), 0);
				try
				{
					// Runs whichever statement was just registered on this context. This is why
					// the call must stay inside the same locked block as the registerStatement
					// call.
					RTResultSet rtresultset = execContext.executeQuery();
					// The iterator is built while the statement is still registered. If the
					// constructor throws, the finally block still releases the statement and no
					// iterator is stored.
					iterator = new Iterator0(RQWS8_Package.this, rtresultset);
				}
				finally
				{
					// Releasing in finally frees the context even when execution or iterator
					// construction fails. Without it, the next registerStatement on this context
					// would find a statement still registered.
					execContext.releaseStatement();
				}
			}
			// The iterator is stored before its result set is fetched and stored. Both steps run
			// outside the lock, because they touch only this statement's own state.
			setIterator(iterator);
			ResultSet resultset = iterator.getResultSet();
			setResultSet(resultset);
			return resultset;
		}

		/**
		 * The no-arg constructor builds the unbound template that registerStatements adds. It is
		 * private, so only code in this package class can create one.
		 */
		private Statement0()
		{
			super();
		}

		Statement0(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			// Wraps the connection and profile in a new connection context. The 0 matches the
			// number of getParameter reads in executeQuery, which is none here.
			super(new RQWS8_Conn_ContextEx(connection, connectedprofile), 0);
		}
	}

	/**
	 * Iterator1 reads the seven columns returned by Statement1. Columns 1 to 4 and 6 to 7 are
	 * Strings, and column 5 is an Integer.
	 */
	static class Iterator1 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Holds the creating package. It is assigned once, in the constructor.
		 */
		private final RQWS8_Package outer;
		public Iterator1(RQWS8_Package rqwsPackage, RTResultSet rtresultset)
			throws SQLException
		{
			// The count 7 equals the number of getColN accessors below. Adding or removing a
			// column in the query means changing both.
			super(rtresultset, 7);
			outer = rqwsPackage;
		}

		public String getCol1()
			throws SQLException
		{
			// Each accessor reads one fixed 1-based column index. For example, getCol1 reads
			// column 1, the first column in the select list.
			return super.resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return super.resultSet.getString(2);
		}

		public String getCol3()
			throws SQLException
		{
			return super.resultSet.getString(3);
		}

		public String getCol4()
			throws SQLException
		{
			return super.resultSet.getString(4);
		}

		public Integer getCol5()
			throws SQLException
		{
			// Column 5 is the only numeric column here. It is read as an Integer, so an SQL NULL
			// yields null rather than 0.
			return super.resultSet.getIntWrapper(5);
		}

		public String getCol6()
			throws SQLException
		{
			return super.resultSet.getString(6);
		}

		public String getCol7()
			throws SQLException
		{
			return super.resultSet.getString(7);
		}
	}

	/**
	 * Statement1 takes two String parameters and yields rows through Iterator1.
	 */
	private class Statement1 extends SQLJStatement
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Returns a new Statement1 bound to the given connection, for the caller to set parameters
		 * on and execute.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			return new Statement1(connection, connectedprofile);
		}

		/**
		 * Runs query index 1 with two String inputs. Parameters are read by 0-based position and
		 * bound by 1-based position.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			RQWS8_Conn_ContextEx rqws8_conn_contextex = (RQWS8_Conn_ContextEx)getConnectionContext();
			ExecutionContext executioncontext = getExecutionContext();
			// The cast to String assumes the caller stored a String, or null, at parameter
			// position 0. Any other type throws a ClassCastException before any database work
			// starts.
			String param1 = (String)getParameter(0);
			String param2 = (String)getParameter(1);
			RQWS8_Conn_ContextEx connContext = rqws8_conn_contextex;
			// Both contexts are checked after the parameters are read. A wrong parameter type is
			// reported before a missing context.
			if(connContext == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execContext = executioncontext;
			if(execContext == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			Iterator1 iterator;
			synchronized(execContext)
			{
				// Registers entry 1 of profile key 0. The returned RTStatement takes the bind
				// values for this one execution.
				RTStatement rtstatement = execContext.registerStatement(connContext, RQWS8_Package_SJProfileKeys.getKey(0), 1);
				try
				{
					// Binding follows the 1-based placeholder order: value1 from getParameter(0)
					// goes to placeholder 1, and value2 from getParameter(1) goes to placeholder
					// 2.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					// Values must be bound before this call. Running first would execute with
					// whatever bindings the runtime holds for the registered statement.
					RTResultSet rtresultset = execContext.executeQuery();
					iterator = new Iterator1(RQWS8_Package.this, rtresultset);
				}
				finally
				{
					// Frees the registration even if a bind or the query throws. This leaves the
					// shared execution context ready for the next statement.
					execContext.releaseStatement();
				}
			}
			// Stores the Iterator1 and its result set on the statement, then returns the same
			// result set to the caller.
			setIterator(iterator);
			ResultSet resultset = iterator.getResultSet();
			setResultSet(resultset);
			return resultset;
		}

		/**
		 * Template constructor, used only by registerStatements.
		 */
		private Statement1()
		{
			super();
		}

		Statement1(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			// The 2 matches the two getParameter reads in executeQuery. Asking for position 2 or
			// beyond would fall outside what this count sets up.
			super(new RQWS8_Conn_ContextEx(connection, connectedprofile), 2);
		}
	}

	/**
	 * Iterator2 has the same seven-column layout as Iterator1: six Strings and an Integer in
	 * column 5.
	 */
	static class Iterator2 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		private final RQWS8_Package outer;
		public Iterator2(RQWS8_Package rqwsPackage, RTResultSet rtresultset)
			throws SQLException
		{
			// The count 7 matches the seven accessors below.
			super(rtresultset, 7);
			outer = rqwsPackage;
		}

		public String getCol1()
			throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return super.resultSet.getString(2);
		}

		public String getCol3()
			throws SQLException
		{
			return super.resultSet.getString(3);
		}

		public String getCol4()
			throws SQLException
		{
			return super.resultSet.getString(4);
		}

		public Integer getCol5()
			throws SQLException
		{
			// Column 5 is read as an Integer, so it is null when the database value is NULL.
			return super.resultSet.getIntWrapper(5);
		}

		public String getCol6()
			throws SQLException
		{
			return super.resultSet.getString(6);
		}

		public String getCol7()
			throws SQLException
		{
			return super.resultSet.getString(7);
		}
	}

	/**
	 * Statement2 runs query index 2 with two String inputs, returning an Iterator2.
	 */
	private class Statement2 extends SQLJStatement
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Creates a Statement2 tied to the supplied connection and profile.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			return new Statement2(connection, connectedprofile);
		}

		/**
		 * Same flow as Statement1's executeQuery. Only the registered index and the iterator class
		 * differ.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			RQWS8_Conn_ContextEx rqws8_conn_contextex = (RQWS8_Conn_ContextEx)getConnectionContext();
			ExecutionContext executioncontext = getExecutionContext();
			// Both inputs must be Strings or null. Positions 0 and 1 feed placeholders 1 and 2.
			String param1 = (String)getParameter(0);
			String param2 = (String)getParameter(1);
			RQWS8_Conn_ContextEx connContext = rqws8_conn_contextex;
			if(connContext == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execContext = executioncontext;
			if(execContext == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			Iterator2 iterator;
			// Locks the shared execution context for the whole register, bind, run and release
			// sequence.
			synchronized(execContext)
			{
				// Index 2 selects this query's entry under profile key 0.
				RTStatement rtstatement = execContext.registerStatement(connContext, RQWS8_Package_SJProfileKeys.getKey(0), 2);
				try
				{
					// Binds both String inputs in placeholder order before the query runs.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					RTResultSet rtresultset = execContext.executeQuery();
					iterator = new Iterator2(RQWS8_Package.this, rtresultset);
				}
				finally
				{
					// Releases the registration whether or not the query succeeded.
					execContext.releaseStatement();
				}
			}
			// Keeps the iterator and its result set on this statement and hands back the result
			// set.
			setIterator(iterator);
			ResultSet resultset = iterator.getResultSet();
			setResultSet(resultset);
			return resultset;
		}

		/**
		 * Template constructor, used only by registerStatements.
		 */
		private Statement2()
		{
			super();
		}

		Statement2(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			// Declares two parameters, matching the two reads in executeQuery.
			super(new RQWS8_Conn_ContextEx(connection, connectedprofile), 2);
		}
	}

	/**
	 * Iterator3 reads seven columns: Strings in columns 1 to 4 and 6 to 7, and an Integer in
	 * column 5.
	 */
	static class Iterator3 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		private final RQWS8_Package outer;
		public Iterator3(RQWS8_Package rqwsPackage, RTResultSet rtresultset)
			throws SQLException
		{
			// The count 7 equals the number of getColN methods in this class.
			super(rtresultset, 7);
			outer = rqwsPackage;
		}

		public String getCol1()
			throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return super.resultSet.getString(2);
		}

		public String getCol3()
			throws SQLException
		{
			return super.resultSet.getString(3);
		}

		public String getCol4()
			throws SQLException
		{
			return super.resultSet.getString(4);
		}

		public Integer getCol5()
			throws SQLException
		{
			// Returns an Integer, with null for an SQL NULL.
			return super.resultSet.getIntWrapper(5);
		}

		public String getCol6()
			throws SQLException
		{
			return super.resultSet.getString(6);
		}

		public String getCol7()
			throws SQLException
		{
			return super.resultSet.getString(7);
		}
	}

	/**
	 * Statement3 runs query index 3 with two String inputs, returning an Iterator3.
	 */
	private class Statement3 extends SQLJStatement
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Builds a Statement3 bound to the given connection and profile.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			return new Statement3(connection, connectedprofile);
		}

		/**
		 * Reads two String parameters, checks both contexts and runs index 3 under the context
		 * lock.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			RQWS8_Conn_ContextEx rqws8_conn_contextex = (RQWS8_Conn_ContextEx)getConnectionContext();
			ExecutionContext executioncontext = getExecutionContext();
			String param1 = (String)getParameter(0);
			String param2 = (String)getParameter(1);
			RQWS8_Conn_ContextEx connContext = rqws8_conn_contextex;
			// Throws at once if no connection context was set, before any lock is taken.
			if(connContext == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execContext = executioncontext;
			if(execContext == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			Iterator3 iterator;
			synchronized(execContext)
			{
				// The index 3 must stay in step with this class's position in registerStatements.
				RTStatement rtstatement = execContext.registerStatement(connContext, RQWS8_Package_SJProfileKeys.getKey(0), 3);
				try
				{
					// Binds value1 to placeholder 1 and value2 to placeholder 2.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					RTResultSet rtresultset = execContext.executeQuery();
					iterator = new Iterator3(RQWS8_Package.this, rtresultset);
				}
				finally
				{
					// Frees the registration on both the normal path and the exception path.
					execContext.releaseStatement();
				}
			}
			// Records the iterator and its result set before returning the result set.
			setIterator(iterator);
			ResultSet resultset = iterator.getResultSet();
			setResultSet(resultset);
			return resultset;
		}

		/**
		 * Template constructor, used only by registerStatements.
		 */
		private Statement3()
		{
			super();
		}

		Statement3(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			// Declares two input parameters.
			super(new RQWS8_Conn_ContextEx(connection, connectedprofile), 2);
		}
	}

	/**
	 * Iterator4 uses the same seven-column layout: six Strings and an Integer in column 5.
	 */
	static class Iterator4 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		private final RQWS8_Package outer;
		public Iterator4(RQWS8_Package rqwsPackage, RTResultSet rtresultset)
			throws SQLException
		{
			// The count 7 matches the seven accessors.
			super(rtresultset, 7);
			outer = rqwsPackage;
		}

		public String getCol1()
			throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return super.resultSet.getString(2);
		}

		public String getCol3()
			throws SQLException
		{
			return super.resultSet.getString(3);
		}

		public String getCol4()
			throws SQLException
		{
			return super.resultSet.getString(4);
		}

		public Integer getCol5()
			throws SQLException
		{
			// Column 5 comes back as an Integer, or null when the value is NULL.
			return super.resultSet.getIntWrapper(5);
		}

		public String getCol6()
			throws SQLException
		{
			return super.resultSet.getString(6);
		}

		public String getCol7()
			throws SQLException
		{
			return super.resultSet.getString(7);
		}
	}

	/**
	 * Statement4 runs query index 4 with two String inputs, returning an Iterator4.
	 */
	private class Statement4 extends SQLJStatement
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Creates a Statement4 bound to the given connection and profile.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			return new Statement4(connection, connectedprofile);
		}

		/**
		 * Same steps as the other two-parameter statements, using index 4.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			RQWS8_Conn_ContextEx rqws8_conn_contextex = (RQWS8_Conn_ContextEx)getConnectionContext();
			ExecutionContext executioncontext = getExecutionContext();
			// Parameter positions 0 and 1 must hold Strings or null.
			String param1 = (String)getParameter(0);
			String param2 = (String)getParameter(1);
			RQWS8_Conn_ContextEx connContext = rqws8_conn_contextex;
			if(connContext == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execContext = executioncontext;
			if(execContext == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			Iterator4 iterator;
			// Serializes use of the execution context among threads that share it.
			synchronized(execContext)
			{
				// Index 4 selects this query's entry under profile key 0.
				RTStatement rtstatement = execContext.registerStatement(connContext, RQWS8_Package_SJProfileKeys.getKey(0), 4);
				try
				{
					// Inputs are bound in placeholder order before execution.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					RTResultSet rtresultset = execContext.executeQuery();
					iterator = new Iterator4(RQWS8_Package.this, rtresultset);
				}
				finally
				{
					// Always releases the registered statement, even on failure.
					execContext.releaseStatement();
				}
			}
			// The result set returned here is the one held by the stored iterator.
			setIterator(iterator);
			ResultSet resultset = iterator.getResultSet();
			setResultSet(resultset);
			return resultset;
		}

		/**
		 * Template constructor, used only by registerStatements.
		 */
		private Statement4()
		{
			super();
		}

		Statement4(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			// Two parameters, matching the reads in executeQuery.
			super(new RQWS8_Conn_ContextEx(connection, connectedprofile), 2);
		}
	}

	/**
	 * Iterator5 reads two String columns.
	 */
	static class Iterator5 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		private final RQWS8_Package outer;
		public Iterator5(RQWS8_Package rqwsPackage, RTResultSet rtresultset)
			throws SQLException
		{
			// The count 2 matches the two accessors getCol1 and getCol2.
			super(rtresultset, 2);
			outer = rqwsPackage;
		}

		public String getCol1()
			throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return super.resultSet.getString(2);
		}
	}

	/**
	 * Statement5 runs query index 5 with two String inputs, returning an Iterator5.
	 */
	private class Statement5 extends SQLJStatement
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Returns a new Statement5 bound to the given connection and profile.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			return new Statement5(connection, connectedprofile);
		}

		/**
		 * Binds two Strings and runs index 5, returning a two-column result set.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			RQWS8_Conn_ContextEx rqws8_conn_contextex = (RQWS8_Conn_ContextEx)getConnectionContext();
			ExecutionContext executioncontext = getExecutionContext();
			String param1 = (String)getParameter(0);
			String param2 = (String)getParameter(1);
			RQWS8_Conn_ContextEx connContext = rqws8_conn_contextex;
			// Raises the runtime's null-context error, so the lock below is never taken on null.
			if(connContext == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execContext = executioncontext;
			if(execContext == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			Iterator5 iterator;
			synchronized(execContext)
			{
				// Index 5 ties this statement to its entry under profile key 0.
				RTStatement rtstatement = execContext.registerStatement(connContext, RQWS8_Package_SJProfileKeys.getKey(0), 5);
				try
				{
					// getParameter(0) feeds placeholder 1, and getParameter(1) feeds placeholder
					// 2.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					RTResultSet rtresultset = execContext.executeQuery();
					iterator = new Iterator5(RQWS8_Package.this, rtresultset);
				}
				finally
				{
					// Releasing in finally keeps a failed run from blocking the next statement on
					// this context.
					execContext.releaseStatement();
				}
			}
			// The iterator is stored first, and then the result set taken from it.
			setIterator(iterator);
			ResultSet resultset = iterator.getResultSet();
			setResultSet(resultset);
			return resultset;
		}

		/**
		 * Template constructor, used only by registerStatements.
		 */
		private Statement5()
		{
			super();
		}

		Statement5(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			// Declares two parameters.
			super(new RQWS8_Conn_ContextEx(connection, connectedprofile), 2);
		}
	}

	/**
	 * Iterator6 reads two String columns from Statement6's rows.
	 */
	static class Iterator6 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		private final RQWS8_Package outer;
		public Iterator6(RQWS8_Package rqwsPackage, RTResultSet rtresultset)
			throws SQLException
		{
			// The count 2 must track the number of getColN accessors.
			super(rtresultset, 2);
			outer = rqwsPackage;
		}

		public String getCol1()
			throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return super.resultSet.getString(2);
		}
	}

	/**
	 * Statement6 runs query index 6 with two String inputs, returning an Iterator6.
	 */
	private class Statement6 extends SQLJStatement
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Creates a Statement6 that uses the supplied connection and profile.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			return new Statement6(connection, connectedprofile);
		}

		/**
		 * Same flow as Statement5, using index 6.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			RQWS8_Conn_ContextEx rqws8_conn_contextex = (RQWS8_Conn_ContextEx)getConnectionContext();
			ExecutionContext executioncontext = getExecutionContext();
			// A non-String value at either position throws a ClassCastException before execution.
			String param1 = (String)getParameter(0);
			String param2 = (String)getParameter(1);
			RQWS8_Conn_ContextEx connContext = rqws8_conn_contextex;
			if(connContext == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execContext = executioncontext;
			if(execContext == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			Iterator6 iterator;
			// Holds the context lock from registration until release.
			synchronized(execContext)
			{
				// Registers entry 6 of profile key 0.
				RTStatement rtstatement = execContext.registerStatement(connContext, RQWS8_Package_SJProfileKeys.getKey(0), 6);
				try
				{
					// Binds both inputs before the query runs.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					RTResultSet rtresultset = execContext.executeQuery();
					iterator = new Iterator6(RQWS8_Package.this, rtresultset);
				}
				finally
				{
					// Frees the context's registered statement whatever the outcome.
					execContext.releaseStatement();
				}
			}
			// Saves the iterator and result set on the statement for later use.
			setIterator(iterator);
			ResultSet resultset = iterator.getResultSet();
			setResultSet(resultset);
			return resultset;
		}

		/**
		 * Template constructor, used only by registerStatements.
		 */
		private Statement6()
		{
			super();
		}

		Statement6(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			// The parameter count is 2.
			super(new RQWS8_Conn_ContextEx(connection, connectedprofile), 2);
		}
	}

	/**
	 * Iterator7 reads two String columns.
	 */
	static class Iterator7 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		private final RQWS8_Package outer;
		public Iterator7(RQWS8_Package rqwsPackage, RTResultSet rtresultset)
			throws SQLException
		{
			// Two columns, matching the two accessors below.
			super(rtresultset, 2);
			outer = rqwsPackage;
		}

		public String getCol1()
			throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return super.resultSet.getString(2);
		}
	}

	/**
	 * Statement7 runs query index 7 with two String inputs, returning an Iterator7.
	 */
	private class Statement7 extends SQLJStatement
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Builds a Statement7 bound to the given connection and profile.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			return new Statement7(connection, connectedprofile);
		}

		/**
		 * Runs index 7 with the two bound Strings and returns its rows.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			RQWS8_Conn_ContextEx rqws8_conn_contextex = (RQWS8_Conn_ContextEx)getConnectionContext();
			ExecutionContext executioncontext = getExecutionContext();
			String param1 = (String)getParameter(0);
			String param2 = (String)getParameter(1);
			RQWS8_Conn_ContextEx connContext = rqws8_conn_contextex;
			// Throws before any database work if the connection context is missing.
			if(connContext == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execContext = executioncontext;
			if(execContext == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			Iterator7 iterator;
			synchronized(execContext)
			{
				// Index 7 must match this class's place in registerStatements.
				RTStatement rtstatement = execContext.registerStatement(connContext, RQWS8_Package_SJProfileKeys.getKey(0), 7);
				try
				{
					// Placeholders 1 and 2 receive value1 and value2 in that order.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					RTResultSet rtresultset = execContext.executeQuery();
					iterator = new Iterator7(RQWS8_Package.this, rtresultset);
				}
				finally
				{
					// Releases the registration on every path.
					execContext.releaseStatement();
				}
			}
			// Stores the iterator and its result set, then returns that result set.
			setIterator(iterator);
			ResultSet resultset = iterator.getResultSet();
			setResultSet(resultset);
			return resultset;
		}

		/**
		 * Template constructor, used only by registerStatements.
		 */
		private Statement7()
		{
			super();
		}

		Statement7(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			// Declares two parameters.
			super(new RQWS8_Conn_ContextEx(connection, connectedprofile), 2);
		}
	}

	/**
	 * Iterator8 reads two String columns.
	 */
	static class Iterator8 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		private final RQWS8_Package outer;
		public Iterator8(RQWS8_Package rqwsPackage, RTResultSet rtresultset)
			throws SQLException
		{
			// The count 2 matches getCol1 and getCol2.
			super(rtresultset, 2);
			outer = rqwsPackage;
		}

		public String getCol1()
			throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return super.resultSet.getString(2);
		}
	}

	/**
	 * Statement8 runs query index 8 with two String inputs, returning an Iterator8.
	 */
	private class Statement8 extends SQLJStatement
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Creates a Statement8 bound to the supplied connection and profile.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			return new Statement8(connection, connectedprofile);
		}

		/**
		 * Same two-String flow as the statements before it, using index 8.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			RQWS8_Conn_ContextEx rqws8_conn_contextex = (RQWS8_Conn_ContextEx)getConnectionContext();
			ExecutionContext executioncontext = getExecutionContext();
			String param1 = (String)getParameter(0);
			String param2 = (String)getParameter(1);
			RQWS8_Conn_ContextEx connContext = rqws8_conn_contextex;
			if(connContext == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execContext = executioncontext;
			if(execContext == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			Iterator8 iterator;
			// Locks the execution context around the whole register, bind, run and release
			// sequence.
			synchronized(execContext)
			{
				// Registers entry 8 of profile key 0.
				RTStatement rtstatement = execContext.registerStatement(connContext, RQWS8_Package_SJProfileKeys.getKey(0), 8);
				try
				{
					// Binds both String inputs before execution.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					RTResultSet rtresultset = execContext.executeQuery();
					iterator = new Iterator8(RQWS8_Package.this, rtresultset);
				}
				finally
				{
					// Frees the registration even if the query fails.
					execContext.releaseStatement();
				}
			}
			// Keeps the iterator and result set and returns the result set.
			setIterator(iterator);
			ResultSet resultset = iterator.getResultSet();
			setResultSet(resultset);
			return resultset;
		}

		/**
		 * Template constructor, used only by registerStatements.
		 */
		private Statement8()
		{
			super();
		}

		Statement8(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			// Declares two parameters.
			super(new RQWS8_Conn_ContextEx(connection, connectedprofile), 2);
		}
	}

	/**
	 * Iterator9 reads fifteen columns. Columns 3 and 4 are Shorts, columns 8 and 15 are
	 * Timestamps, and the rest are Strings.
	 */
	static class Iterator9 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		private final RQWS8_Package outer;
		public Iterator9(RQWS8_Package rqwsPackage, RTResultSet rtresultset)
			throws SQLException
		{
			// The count 15 equals the number of accessors below. Any change to the select list
			// needs both updated.
			super(rtresultset, 15);
			outer = rqwsPackage;
		}

		public String getCol1()
			throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return super.resultSet.getString(2);
		}

		public Short getCol3()
			throws SQLException
		{
			// getShortWrapper returns a Short, so an SQL NULL in column 3 is null rather than 0.
			return super.resultSet.getShortWrapper(3);
		}

		public Short getCol4()
			throws SQLException
		{
			return super.resultSet.getShortWrapper(4);
		}

		public String getCol5()
			throws SQLException
		{
			return super.resultSet.getString(5);
		}

		public String getCol6()
			throws SQLException
		{
			return super.resultSet.getString(6);
		}

		public String getCol7()
			throws SQLException
		{
			return super.resultSet.getString(7);
		}

		public Timestamp getCol8()
			throws SQLException
		{
			// Column 8 is read as a java.sql.Timestamp, keeping date, time and fractional seconds
			// together.
			return super.resultSet.getTimestamp(8);
		}

		public String getCol9()
			throws SQLException
		{
			return super.resultSet.getString(9);
		}

		public String getCol10()
			throws SQLException
		{
			return super.resultSet.getString(10);
		}

		public String getCol11()
			throws SQLException
		{
			return super.resultSet.getString(11);
		}

		public String getCol12()
			throws SQLException
		{
			return super.resultSet.getString(12);
		}

		public String getCol13()
			throws SQLException
		{
			return super.resultSet.getString(13);
		}

		public String getCol14()
			throws SQLException
		{
			return super.resultSet.getString(14);
		}

		public Timestamp getCol15()
			throws SQLException
		{
			// The last column, 15, is also a Timestamp.
			return super.resultSet.getTimestamp(15);
		}
	}

	/**
	 * Statement9 takes four inputs, two Strings followed by two Shorts, and returns an Iterator9.
	 */
	private class Statement9 extends SQLJStatement
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Returns a new Statement9 bound to the given connection and profile.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			return new Statement9(connection, connectedprofile);
		}

		/**
		 * Reads four parameters, checks both contexts, runs index 9 and wraps the rows in an
		 * Iterator9.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			RQWS8_Conn_ContextEx rqws8_conn_contextex = (RQWS8_Conn_ContextEx)getConnectionContext();
			ExecutionContext executioncontext = getExecutionContext();
			String param1 = (String)getParameter(0);
			String param2 = (String)getParameter(1);
			// Positions 2 and 3 must hold Short values or null. An Integer stored there throws a
			// ClassCastException.
			Short param3 = (Short)getParameter(2);
			Short param4 = (Short)getParameter(3);
			RQWS8_Conn_ContextEx connContext = rqws8_conn_contextex;
			if(connContext == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execContext = executioncontext;
			if(execContext == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			Short value3 = param3;
			Short value4 = param4;
			Iterator9 iterator;
			synchronized(execContext)
			{
				// Registers entry 9 of profile key 0 for this execution.
				RTStatement rtstatement = execContext.registerStatement(connContext, RQWS8_Package_SJProfileKeys.getKey(0), 9);
				try
				{
					// Binds by 1-based placeholder. For example, getParameter(2) becomes value3
					// and is bound to placeholder 3 with setShortWrapper.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					// setShortWrapper takes the wrapper type, so a null Short can be bound as an
					// SQL NULL.
					rtstatement.setShortWrapper(3, value3);
					rtstatement.setShortWrapper(4, value4);
					RTResultSet rtresultset = execContext.executeQuery();
					iterator = new Iterator9(RQWS8_Package.this, rtresultset);
				}
				finally
				{
					// Releases the registration even if a bind or the query throws.
					execContext.releaseStatement();
				}
			}
			// Stores the Iterator9 and its result set, then returns that result set.
			setIterator(iterator);
			ResultSet resultset = iterator.getResultSet();
			setResultSet(resultset);
			return resultset;
		}

		/**
		 * Template constructor, used only by registerStatements.
		 */
		private Statement9()
		{
			super();
		}

		Statement9(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			// The 4 matches the four getParameter reads, at positions 0 to 3.
			super(new RQWS8_Conn_ContextEx(connection, connectedprofile), 4);
		}
	}

	/**
	 * Iterator10 has the same fifteen-column layout as Iterator9: Shorts in columns 3 and 4,
	 * Timestamps in columns 8 and 15, and Strings elsewhere.
	 */
	static class Iterator10 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		private final RQWS8_Package outer;
		public Iterator10(RQWS8_Package rqwsPackage, RTResultSet rtresultset)
			throws SQLException
		{
			// The count 15 matches the fifteen accessors.
			super(rtresultset, 15);
			outer = rqwsPackage;
		}

		public String getCol1()
			throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return super.resultSet.getString(2);
		}

		public Short getCol3()
			throws SQLException
		{
			// Returns a Short, or null when column 3 is NULL.
			return super.resultSet.getShortWrapper(3);
		}

		public Short getCol4()
			throws SQLException
		{
			return super.resultSet.getShortWrapper(4);
		}

		public String getCol5()
			throws SQLException
		{
			return super.resultSet.getString(5);
		}

		public String getCol6()
			throws SQLException
		{
			return super.resultSet.getString(6);
		}

		public String getCol7()
			throws SQLException
		{
			return super.resultSet.getString(7);
		}

		public Timestamp getCol8()
			throws SQLException
		{
			// Column 8 is returned as a Timestamp.
			return super.resultSet.getTimestamp(8);
		}

		public String getCol9()
			throws SQLException
		{
			return super.resultSet.getString(9);
		}

		public String getCol10()
			throws SQLException
		{
			return super.resultSet.getString(10);
		}

		public String getCol11()
			throws SQLException
		{
			return super.resultSet.getString(11);
		}

		public String getCol12()
			throws SQLException
		{
			return super.resultSet.getString(12);
		}

		public String getCol13()
			throws SQLException
		{
			return super.resultSet.getString(13);
		}

		public String getCol14()
			throws SQLException
		{
			return super.resultSet.getString(14);
		}

		public Timestamp getCol15()
			throws SQLException
		{
			// Column 15 is returned as a Timestamp.
			return super.resultSet.getTimestamp(15);
		}
	}

	/**
	 * Statement10 takes two Strings and two Shorts and runs query index 10, returning an
	 * Iterator10.
	 */
	private class Statement10 extends SQLJStatement
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Creates a Statement10 bound to the given connection and profile.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			return new Statement10(connection, connectedprofile);
		}

		/**
		 * Same four-parameter flow as Statement9, using index 10.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			RQWS8_Conn_ContextEx rqws8_conn_contextex = (RQWS8_Conn_ContextEx)getConnectionContext();
			ExecutionContext executioncontext = getExecutionContext();
			String param1 = (String)getParameter(0);
			String param2 = (String)getParameter(1);
			// The casts require Shorts at positions 2 and 3, and Strings at positions 0 and 1.
			Short param3 = (Short)getParameter(2);
			Short param4 = (Short)getParameter(3);
			RQWS8_Conn_ContextEx connContext = rqws8_conn_contextex;
			if(connContext == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execContext = executioncontext;
			if(execContext == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			Short value3 = param3;
			Short value4 = param4;
			Iterator10 iterator;
			// Locks the shared context for the register, bind, run and release sequence.
			synchronized(execContext)
			{
				// Index 10 selects this query's entry under profile key 0.
				RTStatement rtstatement = execContext.registerStatement(connContext, RQWS8_Package_SJProfileKeys.getKey(0), 10);
				try
				{
					// Binds the inputs in order: Strings to placeholders 1 and 2, Shorts to
					// placeholders 3 and 4.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setShortWrapper(3, value3);
					rtstatement.setShortWrapper(4, value4);
					RTResultSet rtresultset = execContext.executeQuery();
					iterator = new Iterator10(RQWS8_Package.this, rtresultset);
				}
				finally
				{
					// Frees the registration on every path.
					execContext.releaseStatement();
				}
			}
			// Records the iterator and result set before returning.
			setIterator(iterator);
			ResultSet resultset = iterator.getResultSet();
			setResultSet(resultset);
			return resultset;
		}

		/**
		 * Template constructor, used only by registerStatements.
		 */
		private Statement10()
		{
			super();
		}

		Statement10(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			// Declares four parameters.
			super(new RQWS8_Conn_ContextEx(connection, connectedprofile), 4);
		}
	}

	/**
	 * Iterator11 reads a single String column.
	 */
	static class Iterator11 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		private final RQWS8_Package outer;
		public Iterator11(RQWS8_Package rqwsPackage, RTResultSet rtresultset)
			throws SQLException
		{
			// The count 1 matches the single accessor.
			super(rtresultset, 1);
			outer = rqwsPackage;
		}

		public String getCol1()
			throws SQLException
		{
			return super.resultSet.getString(1);
		}
	}

	/**
	 * Statement11 runs query index 11 with two String inputs, returning one-column rows through an
	 * Iterator11.
	 */
	private class Statement11 extends SQLJStatement
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Builds a Statement11 bound to the supplied connection and profile.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			return new Statement11(connection, connectedprofile);
		}

		/**
		 * Binds two Strings, runs index 11 and returns the result set.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			RQWS8_Conn_ContextEx rqws8_conn_contextex = (RQWS8_Conn_ContextEx)getConnectionContext();
			ExecutionContext executioncontext = getExecutionContext();
			String param1 = (String)getParameter(0);
			String param2 = (String)getParameter(1);
			RQWS8_Conn_ContextEx connContext = rqws8_conn_contextex;
			// Throws right away if the connection context is null.
			if(connContext == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execContext = executioncontext;
			if(execContext == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			Iterator11 iterator;
			synchronized(execContext)
			{
				// Registers entry 11 of profile key 0.
				RTStatement rtstatement = execContext.registerStatement(connContext, RQWS8_Package_SJProfileKeys.getKey(0), 11);
				try
				{
					// value1 goes to placeholder 1 and value2 to placeholder 2.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					RTResultSet rtresultset = execContext.executeQuery();
					iterator = new Iterator11(RQWS8_Package.this, rtresultset);
				}
				finally
				{
					// Releases the registration even when execution fails.
					execContext.releaseStatement();
				}
			}
			// Stores the iterator and result set on the statement.
			setIterator(iterator);
			ResultSet resultset = iterator.getResultSet();
			setResultSet(resultset);
			return resultset;
		}

		/**
		 * Template constructor, used only by registerStatements.
		 */
		private Statement11()
		{
			super();
		}

		Statement11(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			// Declares two parameters.
			super(new RQWS8_Conn_ContextEx(connection, connectedprofile), 2);
		}
	}

	/**
	 * Iterator12 reads seven mixed columns: Strings in columns 1, 2 and 5, an Integer in column 3,
	 * and Shorts in columns 4, 6 and 7.
	 */
	static class Iterator12 extends ResultSetIterImpl implements PositionedIterator
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		private final RQWS8_Package outer;
		public Iterator12(RQWS8_Package rqwsPackage, RTResultSet rtresultset)
			throws SQLException
		{
			// The count 7 matches the seven accessors.
			super(rtresultset, 7);
			outer = rqwsPackage;
		}

		public String getCol1()
			throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2()
			throws SQLException
		{
			return super.resultSet.getString(2);
		}

		public Integer getCol3()
			throws SQLException
		{
			// Column 3 is an Integer and column 4 is a Short. Both are wrappers, so NULL values
			// come back as null.
			return super.resultSet.getIntWrapper(3);
		}

		public Short getCol4()
			throws SQLException
		{
			return super.resultSet.getShortWrapper(4);
		}

		public String getCol5()
			throws SQLException
		{
			return super.resultSet.getString(5);
		}

		public Short getCol6()
			throws SQLException
		{
			return super.resultSet.getShortWrapper(6);
		}

		public Short getCol7()
			throws SQLException
		{
			return super.resultSet.getShortWrapper(7);
		}
	}

	/**
	 * Statement12 runs query index 12 with two String inputs, returning an Iterator12.
	 */
	private class Statement12 extends SQLJStatement
	{
		private static final String copyright = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
		/**
		 * Creates a Statement12 tied to the supplied connection and profile.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			return new Statement12(connection, connectedprofile);
		}

		/**
		 * Same two-String flow as the others, using index 12, with rows read through Iterator12.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			RQWS8_Conn_ContextEx rqws8_conn_contextex = (RQWS8_Conn_ContextEx)getConnectionContext();
			ExecutionContext executioncontext = getExecutionContext();
			String param1 = (String)getParameter(0);
			String param2 = (String)getParameter(1);
			RQWS8_Conn_ContextEx connContext = rqws8_conn_contextex;
			if(connContext == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execContext = executioncontext;
			if(execContext == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			Iterator12 iterator;
			synchronized(execContext)
			{
				// Index 12, the last entry, selects this query under profile key 0.
				RTStatement rtstatement = execContext.registerStatement(connContext, RQWS8_Package_SJProfileKeys.getKey(0), 12);
				try
				{
					// Binds both String inputs before execution.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					RTResultSet rtresultset = execContext.executeQuery();
					iterator = new Iterator12(RQWS8_Package.this, rtresultset);
				}
				finally
				{
					// Releases the registration whatever the outcome of the query.
					execContext.releaseStatement();
				}
			}
			// Stores the iterator and its result set and returns the result set.
			setIterator(iterator);
			ResultSet resultset = iterator.getResultSet();
			setResultSet(resultset);
			return resultset;
		}

		/**
		 * Template constructor, used only by registerStatements.
		 */
		private Statement12()
		{
			super();
		}

		Statement12(Connection connection, ConnectedProfile connectedprofile)
			throws SQLException
		{
			// Declares two parameters.
			super(new RQWS8_Conn_ContextEx(connection, connectedprofile), 2);
		}
	}


	/**
	 * Adds one unbound template of each statement, in index order 0 to 12. Callers then use
	 * getInstance on a template to get a statement bound to a connection.
	 */
	public void registerStatements()
	{
		// Statement0 is added first, matching registered index 0. Each later call follows the same
		// order, so the position of each template matches its index.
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
	}
}
