/*
 * Wraps thirteen fixed SQLJ queries, numbered 0 to 12, as statement objects that a SQLJPackage can
 * hold and run against a JDBC connection. registerStatements adds one unbound prototype of each
 * statement, and a prototype's getInstance builds a working copy tied to a Connection and
 * ConnectedProfile through RQWS5_Conn_ContextEx. Each executeQuery reads its parameters from the
 * base class and locks the shared ExecutionContext. Under that lock it registers its own statement
 * index under profile key 0, binds the parameters, runs the query and releases the statement. The
 * runtime result is wrapped in the matching IteratorN, whose getColN methods read typed columns by
 * position, and both the iterator and its JDBC ResultSet are stored on the statement before the
 * ResultSet is returned.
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
 * The statement classes are inner (non-static) so each can hand RQWS5_Package.this to the iterator
 * it builds, while the iterator classes are static and receive the package as a constructor
 * argument instead.
 */
public class RQWS5_Package extends SQLJPackage
{
	// constructor
	public RQWS5_Package()
	{
		// Passes the package name RQWS5 to SQLJPackage; the constructor adds no statements, so the
		// package holds none until registerStatements runs.
		super("RQWS5");
	}

	/**
	 * Adds one prototype of every statement, each built with its private no-arg constructor and so
	 * given no connection; callers get a usable copy through that prototype's getInstance. Each
	 * StatementN later registers itself with runtime index N, so the class number decides which
	 * profile entry actually runs.
	 */
	public void registerStatements()
	{
		//register all the statements contained in this package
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

	/**
	 * Typed cursor over the result of Statement12, which has a single character column.
	 */
	static class Iterator12 extends ResultSetIterImpl implements PositionedIterator
	{
		/**
		 * Owning package, supplied by the creating statement because a static nested class has no
		 * enclosing instance of its own.
		 */
		private final RQWS5_Package pkg;

		public Iterator12(RQWS5_Package pkg, RTResultSet results) throws SQLException
		{
			// The second argument is the column count this iterator is built for, here 1, matching
			// its only getter; wider iterators pass larger counts, up to 13 for Iterator9 and
			// Iterator10.
			super(results,
							1);
			this.pkg = pkg;
		}

		/**
		 * Reads column 1 of the current row as a String; positions are one-based, so column 1 is
		 * the first selected value, and the iterator must already be on a row.
		 */
		public java.lang.String getCol1() throws SQLException
		{
			return resultSet.getString(1);
		}
	}

	/**
	 * Runs query index 12 with two String parameters and returns its rows through Iterator12.
	 */
	private class Statement12 extends SQLJStatement
	{
		/**
		 * Factory called on the registered prototype: returns a fresh Statement12 tied to the
		 * given connection and profile, leaving the prototype itself unbound.
		 */
		public SQLJStatement getInstance(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			return new Statement12(conn, profile);
		}

		Statement12(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			// Builds a connection context from the JDBC connection and profile and declares 2
			// parameters to the base class, matching the getParameter(0) and getParameter(1) reads
			// in executeQuery.
			super(new RQWS5_Conn_ContextEx(conn, profile),
							2);
		}

		/**
		 * Creates the prototype that registerStatements adds; no connection or profile is given
		 * here.
		 */
		private Statement12()
		{
			super();
		}

		/**
		 * Gathers the contexts and parameters, binds and runs the query under the
		 * execution-context lock, then wraps and publishes the result. If binding or execution
		 * throws, the statement is still released, the SQLException propagates, and setIterator
		 * and setResultSet are never reached.
		 */
		public java.sql.ResultSet executeQuery() throws java.sql.SQLException
		{
			RQWS5_Conn_ContextEx ctx =
							(RQWS5_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext exCtx = getExecutionContext();

			// Parameters are fetched by zero-based index and cast to String; a value of another
			// type stored at index 0 or 1 fails here with ClassCastException before any database
			// work starts.
			java.lang.String p0 = (java.lang.String)getParameter(0);
			java.lang.String p1 = (java.lang.String)getParameter(1);

			// Both contexts are checked before execCtx is used as a lock, so a missing context is
			// reported through the SQLJ runtime's own error rather than a NullPointerException
			// from the synchronized statement.
			if ( ctx == null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if ( exCtx == null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			RQWS5_Conn_ContextEx connCtx = ctx;
			sqlj.runtime.ExecutionContext execCtx = exCtx;
			java.lang.String _p0 = p0;
			java.lang.String _p1 = p1;

			ResultSetIterImpl rs = null;

			// The execution context carries one registered statement at a time, so registering,
			// binding, executing and releasing all happen under its lock; this keeps another
			// thread that shares the same context from interleaving between those steps.
			synchronized (execCtx)
			{
				// Registers runtime statement 12 of the profile found under key 0; every statement
				// in this package uses key 0 and differs only in this index, so changing the
				// number would run a different query.
				RTStatement rtps =
								execCtx.registerStatement(connCtx,
												RQWS5_Package_SJProfileKeys.getKey(0),
												12);
				try
				{
					// Bind positions are one-based: parameter 0 goes to position 1 and parameter 1
					// to position 2, so values ("X", "Y") bind X at 1 and Y at 2.
					rtps.setString(1, _p0);
					rtps.setString(2, _p1);

					// The query is run through the execution context; rtps is used only to bind
					// the values.
					RTResultSet _result = execCtx.executeQuery();

					// The runtime result set is wrapped before the finally block releases the
					// statement, and the enclosing package is passed explicitly because Iterator12
					// is static.
					rs = new Iterator12(RQWS5_Package.this, _result);
				}
				finally
				{
					// Release runs whether binding or execution succeeded, so a failed call does
					// not leave statement 12 registered on the shared context for the next caller.
					execCtx.releaseStatement();
				}
			}
			// Control gets here only when execution succeeded, so rs is non-null; the iterator is
			// stored on the statement before its JDBC ResultSet is taken.
			setIterator(rs);

			// The iterator exposes its underlying JDBC ResultSet, and that same reference is both
			// recorded with setResultSet and returned, so the caller and the statement object
			// share one cursor.
			ResultSet _result = rs.getResultSet();
			setResultSet(_result);

			return _result;
		}
	}

	/**
	 * Cursor for Statement11's seven columns: Strings in 1, 2 and 5, an Integer in 3, and Shorts
	 * in 4, 6 and 7.
	 */
	static class Iterator11 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWS5_Package pkg;

		public Iterator11(RQWS5_Package pkg, RTResultSet results) throws SQLException
		{
			// Expects 7 columns, the highest position any getter here reads.
			super(results,
							7);
			this.pkg = pkg;
		}

		public java.lang.String getCol1() throws SQLException
		{
			return resultSet.getString(1);
		}

		public java.lang.String getCol2() throws SQLException
		{
			return resultSet.getString(2);
		}

		public java.lang.Integer getCol3() throws SQLException
		{
			// The wrapper getter returns column 3 as a boxed Integer, which can be null, instead
			// of a primitive int.
			return resultSet.getIntWrapper(3);
		}

		public java.lang.Short getCol4() throws SQLException
		{
			// Short columns 4, 6 and 7 all use getShortWrapper and so return boxed values in the
			// same way.
			return resultSet.getShortWrapper(4);
		}

		public java.lang.String getCol5() throws SQLException
		{
			return resultSet.getString(5);
		}

		public java.lang.Short getCol6() throws SQLException
		{
			return resultSet.getShortWrapper(6);
		}

		public java.lang.Short getCol7() throws SQLException
		{
			return resultSet.getShortWrapper(7);
		}
	}

	/**
	 * Runs query index 11 with two String parameters, producing the seven-column Iterator11.
	 */
	private class Statement11 extends SQLJStatement
	{
		public SQLJStatement getInstance(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			return new Statement11(conn, profile);
		}

		Statement11(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			// Declares 2 parameters, matching indices 0 and 1 read in executeQuery.
			super(new RQWS5_Conn_ContextEx(conn, profile),
							2);
		}

		private Statement11()
		{
			super();
		}

		/**
		 * Follows the same flow as Statement12's executeQuery, differing only in runtime index 11
		 * and the iterator class it builds.
		 */
		public java.sql.ResultSet executeQuery() throws java.sql.SQLException
		{
			RQWS5_Conn_ContextEx ctx =
							(RQWS5_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext exCtx = getExecutionContext();

			java.lang.String p0 = (java.lang.String)getParameter(0);
			java.lang.String p1 = (java.lang.String)getParameter(1);

			if ( ctx == null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if ( exCtx == null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			RQWS5_Conn_ContextEx connCtx = ctx;
			sqlj.runtime.ExecutionContext execCtx = exCtx;
			java.lang.String _p0 = p0;
			java.lang.String _p1 = p1;

			ResultSetIterImpl rs = null;

			synchronized (execCtx)
			{
				// Index 11 selects the query whose rows Iterator11 reads; statement and iterator
				// are paired by the same number throughout this class.
				RTStatement rtps =
								execCtx.registerStatement(connCtx,
												RQWS5_Package_SJProfileKeys.getKey(0),
												11);
				try
				{
					rtps.setString(1, _p0);
					rtps.setString(2, _p1);

					RTResultSet _result = execCtx.executeQuery();

					rs = new Iterator11(RQWS5_Package.this, _result);
				}
				finally
				{
					// Releasing in finally frees the execution context even when a bind or the
					// query throws.
					execCtx.releaseStatement();
				}
			}
			setIterator(rs);

			ResultSet _result = rs.getResultSet();
			setResultSet(_result);

			return _result;
		}
	}

	/**
	 * Cursor for Statement10's 13 columns: Strings everywhere except Shorts in 3 and 4 and a
	 * Timestamp in 8; Iterator9 has exactly the same layout.
	 */
	static class Iterator10 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWS5_Package pkg;

		public Iterator10(RQWS5_Package pkg, RTResultSet results) throws SQLException
		{
			// Column count 13, the widest iterator in this package.
			super(results,
							13);
			this.pkg = pkg;
		}

		public java.lang.String getCol1() throws SQLException
		{
			return resultSet.getString(1);
		}

		public java.lang.String getCol2() throws SQLException
		{
			return resultSet.getString(2);
		}

		public java.lang.Short getCol3() throws SQLException
		{
			// Column 3, like column 4 below, is returned as a boxed Short so that an absent value
			// can be represented as null.
			return resultSet.getShortWrapper(3);
		}

		public java.lang.Short getCol4() throws SQLException
		{
			return resultSet.getShortWrapper(4);
		}

		public java.lang.String getCol5() throws SQLException
		{
			return resultSet.getString(5);
		}

		public java.lang.String getCol6() throws SQLException
		{
			return resultSet.getString(6);
		}

		public java.lang.String getCol7() throws SQLException
		{
			return resultSet.getString(7);
		}

		public java.sql.Timestamp getCol8() throws SQLException
		{
			// Column 8 is read as java.sql.Timestamp; Iterator9 is the only other iterator with a
			// Timestamp, also at column 8.
			return resultSet.getTimestamp(8);
		}

		public java.lang.String getCol9() throws SQLException
		{
			return resultSet.getString(9);
		}

		public java.lang.String getCol10() throws SQLException
		{
			return resultSet.getString(10);
		}

		public java.lang.String getCol11() throws SQLException
		{
			return resultSet.getString(11);
		}

		public java.lang.String getCol12() throws SQLException
		{
			return resultSet.getString(12);
		}

		public java.lang.String getCol13() throws SQLException
		{
			return resultSet.getString(13);
		}
	}

	/**
	 * Runs query index 10 with four parameters, two Strings followed by two Shorts, yielding
	 * Iterator10.
	 */
	private class Statement10 extends SQLJStatement
	{
		public SQLJStatement getInstance(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			return new Statement10(conn, profile);
		}

		Statement10(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			// Declares 4 parameters, one for each getParameter index from 0 through 3.
			super(new RQWS5_Conn_ContextEx(conn, profile),
							4);
		}

		private Statement10()
		{
			super();
		}

		public java.sql.ResultSet executeQuery() throws java.sql.SQLException
		{
			RQWS5_Conn_ContextEx ctx =
							(RQWS5_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext exCtx = getExecutionContext();

			java.lang.String p0 = (java.lang.String)getParameter(0);
			java.lang.String p1 = (java.lang.String)getParameter(1);
			// Parameters 2 and 3 are cast to Short, so the caller must store boxed Short values
			// there; an Integer at these indices fails the cast.
			java.lang.Short p2 = (java.lang.Short)getParameter(2);
			java.lang.Short p3 = (java.lang.Short)getParameter(3);

			if ( ctx == null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if ( exCtx == null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			RQWS5_Conn_ContextEx connCtx = ctx;
			sqlj.runtime.ExecutionContext execCtx = exCtx;
			java.lang.String _p0 = p0;
			java.lang.String _p1 = p1;
			java.lang.Short _p2 = p2;
			java.lang.Short _p3 = p3;

			ResultSetIterImpl rs = null;

			synchronized (execCtx)
			{
				RTStatement rtps =
								execCtx.registerStatement(connCtx,
												RQWS5_Package_SJProfileKeys.getKey(0),
												10);
				try
				{
					rtps.setString(1, _p0);
					rtps.setString(2, _p1);
					// Shorts are bound with the wrapper setter, which takes the boxed value; for
					// parameters ("A", "B", 3, 7), A goes to position 1, B to 2, 3 to 3 and 7 to
					// 4.
					rtps.setShortWrapper(3, _p2);
					rtps.setShortWrapper(4, _p3);

					RTResultSet _result = execCtx.executeQuery();

					rs = new Iterator10(RQWS5_Package.this, _result);
				}
				finally
				{
					// The registered statement is released even if any of the four binds fails.
					execCtx.releaseStatement();
				}
			}
			setIterator(rs);

			ResultSet _result = rs.getResultSet();
			setResultSet(_result);

			return _result;
		}
	}

	/**
	 * Same 13-column layout as Iterator10, paired with statement index 9.
	 */
	static class Iterator9 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWS5_Package pkg;

		public Iterator9(RQWS5_Package pkg, RTResultSet results) throws SQLException
		{
			super(results,
							13);
			this.pkg = pkg;
		}

		public java.lang.String getCol1() throws SQLException
		{
			return resultSet.getString(1);
		}

		public java.lang.String getCol2() throws SQLException
		{
			return resultSet.getString(2);
		}

		public java.lang.Short getCol3() throws SQLException
		{
			return resultSet.getShortWrapper(3);
		}

		public java.lang.Short getCol4() throws SQLException
		{
			return resultSet.getShortWrapper(4);
		}

		public java.lang.String getCol5() throws SQLException
		{
			return resultSet.getString(5);
		}

		public java.lang.String getCol6() throws SQLException
		{
			return resultSet.getString(6);
		}

		public java.lang.String getCol7() throws SQLException
		{
			return resultSet.getString(7);
		}

		public java.sql.Timestamp getCol8() throws SQLException
		{
			return resultSet.getTimestamp(8);
		}

		public java.lang.String getCol9() throws SQLException
		{
			return resultSet.getString(9);
		}

		public java.lang.String getCol10() throws SQLException
		{
			return resultSet.getString(10);
		}

		public java.lang.String getCol11() throws SQLException
		{
			return resultSet.getString(11);
		}

		public java.lang.String getCol12() throws SQLException
		{
			return resultSet.getString(12);
		}

		public java.lang.String getCol13() throws SQLException
		{
			return resultSet.getString(13);
		}
	}

	/**
	 * Runs query index 9 with the same four-parameter signature as Statement10: String, String,
	 * Short, Short.
	 */
	private class Statement9 extends SQLJStatement
	{
		public SQLJStatement getInstance(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			return new Statement9(conn, profile);
		}

		Statement9(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			// Four parameters again, read by executeQuery as indices 0 through 3.
			super(new RQWS5_Conn_ContextEx(conn, profile),
							4);
		}

		private Statement9()
		{
			super();
		}

		public java.sql.ResultSet executeQuery() throws java.sql.SQLException
		{
			RQWS5_Conn_ContextEx ctx =
							(RQWS5_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext exCtx = getExecutionContext();

			java.lang.String p0 = (java.lang.String)getParameter(0);
			java.lang.String p1 = (java.lang.String)getParameter(1);
			// Indices 2 and 3 must hold Short objects, as in Statement10.
			java.lang.Short p2 = (java.lang.Short)getParameter(2);
			java.lang.Short p3 = (java.lang.Short)getParameter(3);

			if ( ctx == null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if ( exCtx == null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			RQWS5_Conn_ContextEx connCtx = ctx;
			sqlj.runtime.ExecutionContext execCtx = exCtx;
			java.lang.String _p0 = p0;
			java.lang.String _p1 = p1;
			java.lang.Short _p2 = p2;
			java.lang.Short _p3 = p3;

			ResultSetIterImpl rs = null;

			synchronized (execCtx)
			{
				// The runtime index 9 is what separates this registration from Statement10's,
				// since the key, parameter types and iterator layout all match.
				RTStatement rtps =
								execCtx.registerStatement(connCtx,
												RQWS5_Package_SJProfileKeys.getKey(0),
												9);
				try
				{
					rtps.setString(1, _p0);
					rtps.setString(2, _p1);
					rtps.setShortWrapper(3, _p2);
					rtps.setShortWrapper(4, _p3);

					RTResultSet _result = execCtx.executeQuery();

					rs = new Iterator9(RQWS5_Package.this, _result);
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(rs);

			ResultSet _result = rs.getResultSet();
			setResultSet(_result);

			return _result;
		}
	}

	/**
	 * Two-column cursor whose getters both return Strings; Iterator5, Iterator6 and Iterator7
	 * share this exact shape.
	 */
	static class Iterator8 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWS5_Package pkg;

		public Iterator8(RQWS5_Package pkg, RTResultSet results) throws SQLException
		{
			// Two columns expected, matching getCol1 and getCol2.
			super(results,
							2);
			this.pkg = pkg;
		}

		public java.lang.String getCol1() throws SQLException
		{
			return resultSet.getString(1);
		}

		public java.lang.String getCol2() throws SQLException
		{
			return resultSet.getString(2);
		}
	}

	/**
	 * Runs query index 8 with two String parameters, returning rows through Iterator8.
	 */
	private class Statement8 extends SQLJStatement
	{
		public SQLJStatement getInstance(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			return new Statement8(conn, profile);
		}

		Statement8(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			// Two parameters declared for the base class, both read as Strings.
			super(new RQWS5_Conn_ContextEx(conn, profile),
							2);
		}

		private Statement8()
		{
			super();
		}

		public java.sql.ResultSet executeQuery() throws java.sql.SQLException
		{
			RQWS5_Conn_ContextEx ctx =
							(RQWS5_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext exCtx = getExecutionContext();

			java.lang.String p0 = (java.lang.String)getParameter(0);
			java.lang.String p1 = (java.lang.String)getParameter(1);

			if ( ctx == null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if ( exCtx == null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			RQWS5_Conn_ContextEx connCtx = ctx;
			sqlj.runtime.ExecutionContext execCtx = exCtx;
			java.lang.String _p0 = p0;
			java.lang.String _p1 = p1;

			ResultSetIterImpl rs = null;

			synchronized (execCtx)
			{
				// Registers index 8; Statement5 through Statement8 are identical apart from this
				// number and the iterator class they build.
				RTStatement rtps =
								execCtx.registerStatement(connCtx,
												RQWS5_Package_SJProfileKeys.getKey(0),
												8);
				try
				{
					rtps.setString(1, _p0);
					rtps.setString(2, _p1);

					RTResultSet _result = execCtx.executeQuery();

					rs = new Iterator8(RQWS5_Package.this, _result);
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(rs);

			ResultSet _result = rs.getResultSet();
			setResultSet(_result);

			return _result;
		}
	}

	/**
	 * Two String columns, the same shape as Iterator8.
	 */
	static class Iterator7 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWS5_Package pkg;

		public Iterator7(RQWS5_Package pkg, RTResultSet results) throws SQLException
		{
			super(results,
							2);
			this.pkg = pkg;
		}

		public java.lang.String getCol1() throws SQLException
		{
			return resultSet.getString(1);
		}

		public java.lang.String getCol2() throws SQLException
		{
			return resultSet.getString(2);
		}
	}

	/**
	 * Runs query index 7 with two String parameters into Iterator7.
	 */
	private class Statement7 extends SQLJStatement
	{
		public SQLJStatement getInstance(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			return new Statement7(conn, profile);
		}

		Statement7(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			super(new RQWS5_Conn_ContextEx(conn, profile),
							2);
		}

		private Statement7()
		{
			super();
		}

		public java.sql.ResultSet executeQuery() throws java.sql.SQLException
		{
			RQWS5_Conn_ContextEx ctx =
							(RQWS5_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext exCtx = getExecutionContext();

			java.lang.String p0 = (java.lang.String)getParameter(0);
			java.lang.String p1 = (java.lang.String)getParameter(1);

			if ( ctx == null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if ( exCtx == null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			RQWS5_Conn_ContextEx connCtx = ctx;
			sqlj.runtime.ExecutionContext execCtx = exCtx;
			java.lang.String _p0 = p0;
			java.lang.String _p1 = p1;

			ResultSetIterImpl rs = null;

			synchronized (execCtx)
			{
				// Runtime index 7 under the shared profile key 0.
				RTStatement rtps =
								execCtx.registerStatement(connCtx,
												RQWS5_Package_SJProfileKeys.getKey(0),
												7);
				try
				{
					rtps.setString(1, _p0);
					rtps.setString(2, _p1);

					RTResultSet _result = execCtx.executeQuery();

					rs = new Iterator7(RQWS5_Package.this, _result);
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(rs);

			ResultSet _result = rs.getResultSet();
			setResultSet(_result);

			return _result;
		}
	}

	/**
	 * Two String columns, again matching Iterator8.
	 */
	static class Iterator6 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWS5_Package pkg;

		public Iterator6(RQWS5_Package pkg, RTResultSet results) throws SQLException
		{
			super(results,
							2);
			this.pkg = pkg;
		}

		public java.lang.String getCol1() throws SQLException
		{
			return resultSet.getString(1);
		}

		public java.lang.String getCol2() throws SQLException
		{
			return resultSet.getString(2);
		}
	}

	/**
	 * Runs query index 6 with two String parameters into Iterator6.
	 */
	private class Statement6 extends SQLJStatement
	{
		public SQLJStatement getInstance(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			return new Statement6(conn, profile);
		}

		Statement6(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			super(new RQWS5_Conn_ContextEx(conn, profile),
							2);
		}

		private Statement6()
		{
			super();
		}

		public java.sql.ResultSet executeQuery() throws java.sql.SQLException
		{
			RQWS5_Conn_ContextEx ctx =
							(RQWS5_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext exCtx = getExecutionContext();

			java.lang.String p0 = (java.lang.String)getParameter(0);
			java.lang.String p1 = (java.lang.String)getParameter(1);

			if ( ctx == null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if ( exCtx == null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			RQWS5_Conn_ContextEx connCtx = ctx;
			sqlj.runtime.ExecutionContext execCtx = exCtx;
			java.lang.String _p0 = p0;
			java.lang.String _p1 = p1;

			ResultSetIterImpl rs = null;

			synchronized (execCtx)
			{
				// Runtime index 6; binding and execution follow the two-parameter pattern used by
				// statements 5 to 8.
				RTStatement rtps =
								execCtx.registerStatement(connCtx,
												RQWS5_Package_SJProfileKeys.getKey(0),
												6);
				try
				{
					rtps.setString(1, _p0);
					rtps.setString(2, _p1);

					RTResultSet _result = execCtx.executeQuery();

					rs = new Iterator6(RQWS5_Package.this, _result);
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(rs);

			ResultSet _result = rs.getResultSet();
			setResultSet(_result);

			return _result;
		}
	}

	/**
	 * Two String columns for the results of Statement5.
	 */
	static class Iterator5 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWS5_Package pkg;

		public Iterator5(RQWS5_Package pkg, RTResultSet results) throws SQLException
		{
			super(results,
							2);
			this.pkg = pkg;
		}

		public java.lang.String getCol1() throws SQLException
		{
			return resultSet.getString(1);
		}

		public java.lang.String getCol2() throws SQLException
		{
			return resultSet.getString(2);
		}
	}

	/**
	 * Runs query index 5 with two String parameters into Iterator5.
	 */
	private class Statement5 extends SQLJStatement
	{
		public SQLJStatement getInstance(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			return new Statement5(conn, profile);
		}

		Statement5(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			super(new RQWS5_Conn_ContextEx(conn, profile),
							2);
		}

		private Statement5()
		{
			super();
		}

		public java.sql.ResultSet executeQuery() throws java.sql.SQLException
		{
			RQWS5_Conn_ContextEx ctx =
							(RQWS5_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext exCtx = getExecutionContext();

			java.lang.String p0 = (java.lang.String)getParameter(0);
			java.lang.String p1 = (java.lang.String)getParameter(1);

			if ( ctx == null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if ( exCtx == null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			RQWS5_Conn_ContextEx connCtx = ctx;
			sqlj.runtime.ExecutionContext execCtx = exCtx;
			java.lang.String _p0 = p0;
			java.lang.String _p1 = p1;

			ResultSetIterImpl rs = null;

			synchronized (execCtx)
			{
				// Runtime index 5 under profile key 0.
				RTStatement rtps =
								execCtx.registerStatement(connCtx,
												RQWS5_Package_SJProfileKeys.getKey(0),
												5);
				try
				{
					rtps.setString(1, _p0);
					rtps.setString(2, _p1);

					RTResultSet _result = execCtx.executeQuery();

					rs = new Iterator5(RQWS5_Package.this, _result);
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(rs);

			ResultSet _result = rs.getResultSet();
			setResultSet(_result);

			return _result;
		}
	}

	/**
	 * Seven-column cursor: Strings in columns 1 to 4, 6 and 7 and an Integer in 5; Iterator1,
	 * Iterator2 and Iterator3 use the same layout.
	 */
	static class Iterator4 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWS5_Package pkg;

		public Iterator4(RQWS5_Package pkg, RTResultSet results) throws SQLException
		{
			// Seven columns expected, the last being column 7 read by getCol7.
			super(results,
							7);
			this.pkg = pkg;
		}

		public java.lang.String getCol1() throws SQLException
		{
			return resultSet.getString(1);
		}

		public java.lang.String getCol2() throws SQLException
		{
			return resultSet.getString(2);
		}

		public java.lang.String getCol3() throws SQLException
		{
			return resultSet.getString(3);
		}

		public java.lang.String getCol4() throws SQLException
		{
			return resultSet.getString(4);
		}

		public java.lang.Integer getCol5() throws SQLException
		{
			// Column 5 is the only non-String column here and is returned as a boxed Integer, so
			// it may be null.
			return resultSet.getIntWrapper(5);
		}

		public java.lang.String getCol6() throws SQLException
		{
			return resultSet.getString(6);
		}

		public java.lang.String getCol7() throws SQLException
		{
			return resultSet.getString(7);
		}
	}

	/**
	 * Runs query index 4 with two String parameters into Iterator4.
	 */
	private class Statement4 extends SQLJStatement
	{
		public SQLJStatement getInstance(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			return new Statement4(conn, profile);
		}

		Statement4(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			super(new RQWS5_Conn_ContextEx(conn, profile),
							2);
		}

		private Statement4()
		{
			super();
		}

		public java.sql.ResultSet executeQuery() throws java.sql.SQLException
		{
			RQWS5_Conn_ContextEx ctx =
							(RQWS5_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext exCtx = getExecutionContext();

			java.lang.String p0 = (java.lang.String)getParameter(0);
			java.lang.String p1 = (java.lang.String)getParameter(1);

			if ( ctx == null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if ( exCtx == null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			RQWS5_Conn_ContextEx connCtx = ctx;
			sqlj.runtime.ExecutionContext execCtx = exCtx;
			java.lang.String _p0 = p0;
			java.lang.String _p1 = p1;

			ResultSetIterImpl rs = null;

			synchronized (execCtx)
			{
				// Runtime index 4; Statement1 through Statement4 differ only in this number and
				// their iterator class.
				RTStatement rtps =
								execCtx.registerStatement(connCtx,
												RQWS5_Package_SJProfileKeys.getKey(0),
												4);
				try
				{
					rtps.setString(1, _p0);
					rtps.setString(2, _p1);

					RTResultSet _result = execCtx.executeQuery();

					rs = new Iterator4(RQWS5_Package.this, _result);
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(rs);

			ResultSet _result = rs.getResultSet();
			setResultSet(_result);

			return _result;
		}
	}

	/**
	 * Same seven-column layout as Iterator4, with an Integer at column 5.
	 */
	static class Iterator3 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWS5_Package pkg;

		public Iterator3(RQWS5_Package pkg, RTResultSet results) throws SQLException
		{
			super(results,
							7);
			this.pkg = pkg;
		}

		public java.lang.String getCol1() throws SQLException
		{
			return resultSet.getString(1);
		}

		public java.lang.String getCol2() throws SQLException
		{
			return resultSet.getString(2);
		}

		public java.lang.String getCol3() throws SQLException
		{
			return resultSet.getString(3);
		}

		public java.lang.String getCol4() throws SQLException
		{
			return resultSet.getString(4);
		}

		public java.lang.Integer getCol5() throws SQLException
		{
			// Integer wrapper for column 5, as in the other seven-column iterators.
			return resultSet.getIntWrapper(5);
		}

		public java.lang.String getCol6() throws SQLException
		{
			return resultSet.getString(6);
		}

		public java.lang.String getCol7() throws SQLException
		{
			return resultSet.getString(7);
		}
	}

	/**
	 * Runs query index 3 with two String parameters into Iterator3.
	 */
	private class Statement3 extends SQLJStatement
	{
		public SQLJStatement getInstance(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			return new Statement3(conn, profile);
		}

		Statement3(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			super(new RQWS5_Conn_ContextEx(conn, profile),
							2);
		}

		private Statement3()
		{
			super();
		}

		public java.sql.ResultSet executeQuery() throws java.sql.SQLException
		{
			RQWS5_Conn_ContextEx ctx =
							(RQWS5_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext exCtx = getExecutionContext();

			java.lang.String p0 = (java.lang.String)getParameter(0);
			java.lang.String p1 = (java.lang.String)getParameter(1);

			if ( ctx == null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if ( exCtx == null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			RQWS5_Conn_ContextEx connCtx = ctx;
			sqlj.runtime.ExecutionContext execCtx = exCtx;
			java.lang.String _p0 = p0;
			java.lang.String _p1 = p1;

			ResultSetIterImpl rs = null;

			synchronized (execCtx)
			{
				// Runtime index 3 under profile key 0.
				RTStatement rtps =
								execCtx.registerStatement(connCtx,
												RQWS5_Package_SJProfileKeys.getKey(0),
												3);
				try
				{
					rtps.setString(1, _p0);
					rtps.setString(2, _p1);

					RTResultSet _result = execCtx.executeQuery();

					rs = new Iterator3(RQWS5_Package.this, _result);
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(rs);

			ResultSet _result = rs.getResultSet();
			setResultSet(_result);

			return _result;
		}
	}

	/**
	 * Seven columns with the same types and positions as Iterator4.
	 */
	static class Iterator2 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWS5_Package pkg;

		public Iterator2(RQWS5_Package pkg, RTResultSet results) throws SQLException
		{
			super(results,
							7);
			this.pkg = pkg;
		}

		public java.lang.String getCol1() throws SQLException
		{
			return resultSet.getString(1);
		}

		public java.lang.String getCol2() throws SQLException
		{
			return resultSet.getString(2);
		}

		public java.lang.String getCol3() throws SQLException
		{
			return resultSet.getString(3);
		}

		public java.lang.String getCol4() throws SQLException
		{
			return resultSet.getString(4);
		}

		public java.lang.Integer getCol5() throws SQLException
		{
			return resultSet.getIntWrapper(5);
		}

		public java.lang.String getCol6() throws SQLException
		{
			return resultSet.getString(6);
		}

		public java.lang.String getCol7() throws SQLException
		{
			return resultSet.getString(7);
		}
	}

	/**
	 * Runs query index 2 with two String parameters into Iterator2.
	 */
	private class Statement2 extends SQLJStatement
	{
		public SQLJStatement getInstance(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			return new Statement2(conn, profile);
		}

		Statement2(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			super(new RQWS5_Conn_ContextEx(conn, profile),
							2);
		}

		private Statement2()
		{
			super();
		}

		public java.sql.ResultSet executeQuery() throws java.sql.SQLException
		{
			RQWS5_Conn_ContextEx ctx =
							(RQWS5_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext exCtx = getExecutionContext();

			java.lang.String p0 = (java.lang.String)getParameter(0);
			java.lang.String p1 = (java.lang.String)getParameter(1);

			if ( ctx == null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if ( exCtx == null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			RQWS5_Conn_ContextEx connCtx = ctx;
			sqlj.runtime.ExecutionContext execCtx = exCtx;
			java.lang.String _p0 = p0;
			java.lang.String _p1 = p1;

			ResultSetIterImpl rs = null;

			synchronized (execCtx)
			{
				// Runtime index 2; the two String parameters bind to positions 1 and 2 below.
				RTStatement rtps =
								execCtx.registerStatement(connCtx,
												RQWS5_Package_SJProfileKeys.getKey(0),
												2);
				try
				{
					rtps.setString(1, _p0);
					rtps.setString(2, _p1);

					RTResultSet _result = execCtx.executeQuery();

					rs = new Iterator2(RQWS5_Package.this, _result);
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(rs);

			ResultSet _result = rs.getResultSet();
			setResultSet(_result);

			return _result;
		}
	}

	/**
	 * Seven columns, identical in layout to Iterator4.
	 */
	static class Iterator1 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWS5_Package pkg;

		public Iterator1(RQWS5_Package pkg, RTResultSet results) throws SQLException
		{
			super(results,
							7);
			this.pkg = pkg;
		}

		public java.lang.String getCol1() throws SQLException
		{
			return resultSet.getString(1);
		}

		public java.lang.String getCol2() throws SQLException
		{
			return resultSet.getString(2);
		}

		public java.lang.String getCol3() throws SQLException
		{
			return resultSet.getString(3);
		}

		public java.lang.String getCol4() throws SQLException
		{
			return resultSet.getString(4);
		}

		public java.lang.Integer getCol5() throws SQLException
		{
			return resultSet.getIntWrapper(5);
		}

		public java.lang.String getCol6() throws SQLException
		{
			return resultSet.getString(6);
		}

		public java.lang.String getCol7() throws SQLException
		{
			return resultSet.getString(7);
		}
	}

	/**
	 * Runs query index 1 with two String parameters into Iterator1.
	 */
	private class Statement1 extends SQLJStatement
	{
		public SQLJStatement getInstance(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			return new Statement1(conn, profile);
		}

		Statement1(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			super(new RQWS5_Conn_ContextEx(conn, profile),
							2);
		}

		private Statement1()
		{
			super();
		}

		public java.sql.ResultSet executeQuery() throws java.sql.SQLException
		{
			RQWS5_Conn_ContextEx ctx =
							(RQWS5_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext exCtx = getExecutionContext();

			java.lang.String p0 = (java.lang.String)getParameter(0);
			java.lang.String p1 = (java.lang.String)getParameter(1);

			if ( ctx == null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if ( exCtx == null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			RQWS5_Conn_ContextEx connCtx = ctx;
			sqlj.runtime.ExecutionContext execCtx = exCtx;
			java.lang.String _p0 = p0;
			java.lang.String _p1 = p1;

			ResultSetIterImpl rs = null;

			synchronized (execCtx)
			{
				// Runtime index 1 under profile key 0.
				RTStatement rtps =
								execCtx.registerStatement(connCtx,
												RQWS5_Package_SJProfileKeys.getKey(0),
												1);
				try
				{
					rtps.setString(1, _p0);
					rtps.setString(2, _p1);

					RTResultSet _result = execCtx.executeQuery();

					rs = new Iterator1(RQWS5_Package.this, _result);
				}
				finally
				{
					execCtx.releaseStatement();
				}
			}
			setIterator(rs);

			ResultSet _result = rs.getResultSet();
			setResultSet(_result);

			return _result;
		}
	}

	/**
	 * Cursor with a single Integer column, the only one-column iterator that reads a number rather
	 * than a String.
	 */
	static class Iterator0 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWS5_Package pkg;

		public Iterator0(RQWS5_Package pkg, RTResultSet results) throws SQLException
		{
			// One column expected, matching getCol1.
			super(results,
							1);
			this.pkg = pkg;
		}

		/**
		 * Returns column 1 as a boxed Integer, so a null value comes back as null rather than 0.
		 */
		public java.lang.Integer getCol1() throws SQLException
		{
			return resultSet.getIntWrapper(1);
		}
	}

	/**
	 * Runs query index 0, which takes no parameters, and returns the one-column Iterator0.
	 */
	private class Statement0 extends SQLJStatement
	{
		public SQLJStatement getInstance(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			return new Statement0(conn, profile);
		}

		Statement0(Connection conn,
						ConnectedProfile profile)
						throws SQLException
		{
			// Declares 0 parameters, which is why executeQuery reads none from the base class.
			super(new RQWS5_Conn_ContextEx(conn, profile),
							0);
		}

		private Statement0()
		{
			super();
		}

		/**
		 * Same lock, register, execute and release sequence as the other statements, minus any
		 * parameter reads or binds.
		 */
		public java.sql.ResultSet executeQuery() throws java.sql.SQLException
		{
			RQWS5_Conn_ContextEx ctx =
							(RQWS5_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext exCtx = getExecutionContext();

			if ( ctx == null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if ( exCtx == null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			RQWS5_Conn_ContextEx connCtx = ctx;
			sqlj.runtime.ExecutionContext execCtx = exCtx;

			ResultSetIterImpl rs = null;

			synchronized (execCtx)
			{
				// The RTStatement returned by registration is not kept because there is nothing to
				// bind before executing.
				execCtx.registerStatement(connCtx,
								RQWS5_Package_SJProfileKeys.getKey(0),
								0);
				try
				{
					RTResultSet _result = execCtx.executeQuery();

					rs = new Iterator0(RQWS5_Package.this, _result);
				}
				finally
				{
					// Released in finally so the shared execution context is freed even if the
					// query throws.
					execCtx.releaseStatement();
				}
			}
			// Reached only after a successful query, so rs is set and its ResultSet can be
			// published and returned.
			setIterator(rs);

			ResultSet _result = rs.getResultSet();
			setResultSet(_result);

			return _result;
		}
	}

	/**
	 * Licensing notice held as a private constant string within the class.
	 */
	private final static String COPYRIGHT =
					"Licensed Materials - Property of Contoso\n" +
					"5625-DB2\n" +
					"5724-E86\n" +
					"(c) Copyright Contoso Corp. 1999, 2004  All Rights Reserved.\n" +
					"(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
					"US Government Users Restricted Rights - Use, duplication or \n" +
					"disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";
}
