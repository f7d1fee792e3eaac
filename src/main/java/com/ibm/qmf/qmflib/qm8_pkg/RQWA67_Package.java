/*
 * Runs thirteen prepared queries from one SQLJ profile. Each query has its own statement class,
 * and each returns its rows both as a typed positional iterator and as a JDBC ResultSet.
 * registerStatements hands one unbound prototype per query to the SQLJPackage base. getInstance
 * then builds a copy bound to a Connection and ConnectedProfile through an RQWA67_Conn_ContextEx.
 * Every executeQuery follows the same order: read and cast parameters, check both contexts, lock
 * the execution context, register the statement under profile key 0 and its own section index,
 * bind, execute, wrap the rows in the matching IteratorN, release, then store the iterator and its
 * ResultSet on the statement.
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
 * Holds the statement prototypes for the package named in its constructor. The statement classes
 * are inner, so executeQuery can pass the enclosing package to each iterator through
 * RQWA67_Package.this. The iterator classes are static and receive that reference as a constructor
 * argument.
 */
public class RQWA67_Package extends SQLJPackage {
	
	/**
	 * Query with no host parameters. It registers section 0 of the profile and returns its rows
	 * through the one-column Iterator0, whose single column is read as an Integer.
	 */
	private class Statement0 extends SQLJStatement {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

		/**
		 * Prototype constructor, called from registerStatements. The instance it builds carries no
		 * Connection; getInstance is what produces a bound copy.
		 */
		private Statement0() {}

		Statement0(Connection conn, ConnectedProfile conprf) throws SQLException {
			// The new connection context wraps the given Connection and ConnectedProfile. The
			// second argument, 0, matches the number of getParameter slots executeQuery reads
			// here, which is none.
			super(new RQWA67_Conn_ContextEx(conn, conprf), 0);
		}

		/**
		 * Factory called on the prototype. Each call returns a fresh statement with its own
		 * connection context, so one unbound prototype can serve any number of connections.
		 */
		public SQLJStatement getInstance(Connection conn, ConnectedProfile conprf) throws SQLException {
			return new Statement0(conn, conprf);
		}

		/**
		 * Executes section 0 and returns the rows as a JDBC ResultSet. Before returning, it stores
		 * both that ResultSet and the Iterator0 behind it on this statement, so the base class can
		 * reach either one later.
		 */
		public ResultSet executeQuery() throws SQLException {
			RQWA67_Conn_ContextEx conCtxObj = (RQWA67_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			RQWA67_Conn_ContextEx conCtx = conCtxObj;
			// Both null checks run before the synchronized block. Locking on a null execution
			// context would otherwise throw a NullPointerException instead of going through the
			// runtime's error helper.
			if (conCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx = execCtx;
			if (ctx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Iterator0 iter;
			// Locking the execution context makes register, bind, execute and release one unit.
			// Two threads that share an ExecutionContext therefore cannot interleave their
			// sequences on it.
			synchronized (ctx) {
				// Every statement in this package uses profile key 0. The third argument is the
				// section index, and it equals the class number: Statement0 uses 0 and Statement12
				// uses 12.
				RTStatement pstmt = ctx.registerStatement(conCtx, RQWA67_Package_SJProfileKeys
						.getKey(0), 0);
				try {
					// The query runs through the context on the statement just registered. Fetch
					// size and max rows are read from the same context, so the iterator follows
					// whatever limits were set on it.
					RTResultSet rs = ctx.executeQuery();
					iter = new Iterator0(RQWA67_Package.this, rs,ctx.getFetchSize(), ctx.getMaxRows());
				} finally {
					// Runs whether execution or iterator construction succeeds or throws. This
					// frees the context for the next registration even after an SQLException.
					ctx.releaseStatement();
				}
			}
			// Runs after the lock is released. The iterator is stored first, then its ResultSet
			// view, which is the value callers receive.
			setIterator(iter);
			ResultSet result = iter.getResultSet();
			setResultSet(result);
			return result;
		}
	}

	/**
	 * Takes two String parameters and runs section 1. Its rows come back through Iterator1, which
	 * has seven columns: Strings in columns 1 to 4, 6 and 7, and an Integer in column 5.
	 */
	private class Statement1 extends SQLJStatement {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

		private Statement1() {}

		Statement1(Connection conn, ConnectedProfile conprf) throws SQLException {
			// The 2 matches the two parameter slots, 0 and 1, that executeQuery reads.
			super(new RQWA67_Conn_ContextEx(conn, conprf), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile conprf) throws SQLException {
			// Same prototype pattern as the other statements: the returned copy is bound to conn
			// and conprf, and the prototype itself is left untouched.
			return new Statement1(conn, conprf);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWA67_Conn_ContextEx conCtxObj = (RQWA67_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			// Both parameters are read and cast before any check or lock. A non-String value in
			// slot 0 or 1 therefore fails with a ClassCastException before any statement is
			// registered.
			String p0 = (String)getParameter(0);
			String p1 = (String)getParameter(1);
			RQWA67_Conn_ContextEx conCtx = conCtxObj;
			if (conCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx = execCtx;
			if (ctx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String z0 = p0;
			String z1 = p1;
			Iterator1 iter;
			synchronized (ctx) {
				// Section index 1 selects this query within profile key 0. Using the wrong index
				// would run a different query's SQL, with a different parameter shape, behind this
				// iterator.
				RTStatement pstmt = ctx.registerStatement(conCtx, RQWA67_Package_SJProfileKeys
						.getKey(0), 1);
				try {
					// Bind positions are 1-based: slot 0 goes to position 1 and slot 1 goes to
					// position 2. Both binds must happen after registerStatement and before
					// executeQuery.
					pstmt.setString(1, z0);
					pstmt.setString(2, z1);
					RTResultSet rs = ctx.executeQuery();
					// Iterator1 is built inside the try, so if its constructor throws, the finally
					// block still releases the statement.
					iter = new Iterator1(RQWA67_Package.this, rs,ctx.getFetchSize(), ctx.getMaxRows());
				} finally {
					ctx.releaseStatement();
				}
			}
			setIterator(iter);
			ResultSet result = iter.getResultSet();
			setResultSet(result);
			return result;
		}
	}

	/**
	 * Takes one String and two Short parameters and runs section 10. Its rows come back through
	 * Iterator10, which has String, Short, Short, String, Integer, String, String columns. It is
	 * declared third but registered eleventh.
	 */
	private class Statement10 extends SQLJStatement {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

		private Statement10() {}

		Statement10(Connection conn, ConnectedProfile conprf) throws SQLException {
			// The 3 matches the three parameter slots read below.
			super(new RQWA67_Conn_ContextEx(conn, conprf), 3);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile conprf) throws SQLException {
			return new Statement10(conn, conprf);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWA67_Conn_ContextEx conCtxObj = (RQWA67_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			String p0 = (String)getParameter(0);
			// The Short casts accept null, so an unset numeric slot stays null here rather than
			// failing the cast.
			Short p1 = (Short)getParameter(1);
			Short p2 = (Short)getParameter(2);
			RQWA67_Conn_ContextEx conCtx = conCtxObj;
			if (conCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx = execCtx;
			if (ctx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String z0 = p0;
			Short z1 = p1;
			Short z2 = p2;
			Iterator10 iter;
			synchronized (ctx) {
				// Section 10 ties this statement to its own SQL within profile key 0, just as
				// Statement9 uses section 9 for a query with the same parameter shape.
				RTStatement pstmt = ctx.registerStatement(conCtx, RQWA67_Package_SJProfileKeys
						.getKey(0), 10);
				try {
					pstmt.setString(1, z0);
					// The wrapper setter takes the Short object, so a null parameter is bound as
					// SQL NULL instead of being unboxed into a primitive.
					pstmt.setShortWrapper(2, z1);
					pstmt.setShortWrapper(3, z2);
					RTResultSet rs = ctx.executeQuery();
					// Fetch size and max rows come from the execution context at run time, not
					// from the statement, so changing them on the context affects the next call.
					iter = new Iterator10(RQWA67_Package.this, rs, ctx.getFetchSize(),ctx.getMaxRows());
				} finally {
					ctx.releaseStatement();
				}
			}
			setIterator(iter);
			ResultSet result = iter.getResultSet();
			setResultSet(result);
			return result;
		}
	}

	/**
	 * Takes a single String parameter and runs section 11. Its rows come back through Iterator11,
	 * which has one Integer column.
	 */
	private class Statement11 extends SQLJStatement {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

		private Statement11() {}

		Statement11(Connection conn, ConnectedProfile conprf) throws SQLException {
			// The 1 matches the single parameter slot read in executeQuery.
			super(new RQWA67_Conn_ContextEx(conn, conprf), 1);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile conprf) throws SQLException {
			return new Statement11(conn, conprf);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWA67_Conn_ContextEx conCtxObj = (RQWA67_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			String p0 = (String)getParameter(0);
			RQWA67_Conn_ContextEx conCtx = conCtxObj;
			if (conCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx = execCtx;
			if (ctx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String z0 = p0;
			Iterator11 iter;
			synchronized (ctx) {
				RTStatement pstmt = ctx.registerStatement(conCtx, RQWA67_Package_SJProfileKeys
						.getKey(0), 11);
				try {
					// The only bind. If slot 0 was never set, getParameter's result, which may be
					// null, is passed to setString unchanged.
					pstmt.setString(1, z0);
					RTResultSet rs = ctx.executeQuery();
					iter = new Iterator11(RQWA67_Package.this, rs, ctx.getFetchSize(), ctx.getMaxRows());
				} finally {
					ctx.releaseStatement();
				}
			}
			setIterator(iter);
			ResultSet result = iter.getResultSet();
			setResultSet(result);
			return result;
		}
	}

	/**
	 * Takes a single Integer parameter and runs section 12. Its rows come back through Iterator12,
	 * which has seven mixed columns: String, String, Integer, Short, String, Integer, Short.
	 */
	private class Statement12 extends SQLJStatement {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

		private Statement12() {}

		Statement12(Connection conn, ConnectedProfile conprf) throws SQLException {
			// The 1 matches the single Integer slot read below.
			super(new RQWA67_Conn_ContextEx(conn, conprf), 1);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile conprf) throws SQLException {
			return new Statement12(conn, conprf);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWA67_Conn_ContextEx conCtxObj = (RQWA67_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			// The cast requires slot 0 to hold an Integer or null. A Short or Long stored there
			// would fail the cast before any statement is registered.
			Integer p0 = (Integer)getParameter(0);
			RQWA67_Conn_ContextEx conCtx = conCtxObj;
			if (conCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx = execCtx;
			if (ctx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Integer z0 = p0;
			Iterator12 iter;
			synchronized (ctx) {
				RTStatement pstmt = ctx.registerStatement(conCtx, RQWA67_Package_SJProfileKeys
						.getKey(0), 12);
				try {
					// The Integer wrapper setter allows null, which is bound as SQL NULL.
					pstmt.setIntWrapper(1, z0);
					RTResultSet rs = ctx.executeQuery();
					iter = new Iterator12(RQWA67_Package.this, rs,ctx.getFetchSize(), ctx.getMaxRows());
				} finally {
					ctx.releaseStatement();
				}
			}
			setIterator(iter);
			ResultSet result = iter.getResultSet();
			setResultSet(result);
			return result;
		}
	}

	/**
	 * Takes two String parameters and runs section 2. Its rows come back through Iterator2, which
	 * has the same seven-column layout as Iterator1.
	 */
	private class Statement2 extends SQLJStatement {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

		private Statement2() {}

		Statement2(Connection conn, ConnectedProfile conprf) throws SQLException {
			// The 2 matches the two String slots read in executeQuery.
			super(new RQWA67_Conn_ContextEx(conn, conprf), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile conprf) throws SQLException {
			return new Statement2(conn, conprf);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWA67_Conn_ContextEx conCtxObj = (RQWA67_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			String p0 = (String)getParameter(0);
			String p1 = (String)getParameter(1);
			RQWA67_Conn_ContextEx conCtx = conCtxObj;
			if (conCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx = execCtx;
			if (ctx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String z0 = p0;
			String z1 = p1;
			Iterator2 iter;
			synchronized (ctx) {
				// Section 2 of profile key 0. Only this index, and the iterator class built below,
				// differ from Statement1's execution path.
				RTStatement pstmt = ctx.registerStatement(conCtx, RQWA67_Package_SJProfileKeys
						.getKey(0), 2);
				try {
					pstmt.setString(1, z0);
					pstmt.setString(2, z1);
					RTResultSet rs = ctx.executeQuery();
					// Iterator2 is constructed while the context is still locked and before the
					// statement is released, because the result set it wraps comes from this
					// execution.
					iter = new Iterator2(RQWA67_Package.this, rs, ctx.getFetchSize(), ctx.getMaxRows());
				} finally {
					ctx.releaseStatement();
				}
			}
			setIterator(iter);
			ResultSet result = iter.getResultSet();
			setResultSet(result);
			return result;
		}
	}

	/**
	 * Takes two String parameters and runs section 3. Its rows come back through Iterator3, which
	 * has four String columns, an Integer in column 5, and two more Strings.
	 */
	private class Statement3 extends SQLJStatement {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

		private Statement3() {}

		Statement3(Connection conn, ConnectedProfile conprf) throws SQLException {
			// The 2 matches the two parameter slots read below.
			super(new RQWA67_Conn_ContextEx(conn, conprf), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile conprf) throws SQLException {
			return new Statement3(conn, conprf);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWA67_Conn_ContextEx conCtxObj = (RQWA67_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			String p0 = (String)getParameter(0);
			String p1 = (String)getParameter(1);
			RQWA67_Conn_ContextEx conCtx = conCtxObj;
			if (conCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx = execCtx;
			if (ctx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String z0 = p0;
			String z1 = p1;
			Iterator3 iter;
			synchronized (ctx) {
				// Section 3. If the binds below throw, for example on a closed connection, the
				// finally block still releases the registration.
				RTStatement pstmt = ctx.registerStatement(conCtx, RQWA67_Package_SJProfileKeys
						.getKey(0), 3);
				try {
					pstmt.setString(1, z0);
					pstmt.setString(2, z1);
					RTResultSet rs = ctx.executeQuery();
					iter = new Iterator3(RQWA67_Package.this, rs, ctx.getFetchSize(), ctx.getMaxRows());
				} finally {
					ctx.releaseStatement();
				}
			}
			setIterator(iter);
			ResultSet result = iter.getResultSet();
			setResultSet(result);
			return result;
		}
	}

	/**
	 * Takes two String parameters and runs section 4. Its rows come back through Iterator4, which
	 * has the seven-column String/Integer layout shared with Iterators 1 to 3.
	 */
	private class Statement4 extends SQLJStatement {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

		private Statement4() {}

		Statement4(Connection conn, ConnectedProfile conprf) throws SQLException {
			// The 2 matches the two String slots, 0 and 1, read in executeQuery.
			super(new RQWA67_Conn_ContextEx(conn, conprf), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile conprf) throws SQLException {
			return new Statement4(conn, conprf);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWA67_Conn_ContextEx conCtxObj = (RQWA67_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			String p0 = (String)getParameter(0);
			String p1 = (String)getParameter(1);
			RQWA67_Conn_ContextEx conCtx = conCtxObj;
			if (conCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx = execCtx;
			if (ctx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String z0 = p0;
			String z1 = p1;
			Iterator4 iter;
			synchronized (ctx) {
				// Section 4. The parameter order is slot 0 to position 1 and slot 1 to position 2,
				// the same as in the other two-String statements.
				RTStatement pstmt = ctx.registerStatement(conCtx, RQWA67_Package_SJProfileKeys
						.getKey(0), 4);
				try {
					pstmt.setString(1, z0);
					pstmt.setString(2, z1);
					RTResultSet rs = ctx.executeQuery();
					iter = new Iterator4(RQWA67_Package.this, rs, ctx.getFetchSize(), ctx.getMaxRows());
				} finally {
					ctx.releaseStatement();
				}
			}
			setIterator(iter);
			ResultSet result = iter.getResultSet();
			setResultSet(result);
			return result;
		}
	}

	/**
	 * Takes two String parameters and runs section 5. Its rows come back through the two-column
	 * Iterator5, both columns read as Strings.
	 */
	private class Statement5 extends SQLJStatement {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

		private Statement5() {}

		Statement5(Connection conn, ConnectedProfile conprf) throws SQLException {
			// The 2 matches the two parameters read below. Here the parameter count and the result
			// column count happen to be equal.
			super(new RQWA67_Conn_ContextEx(conn, conprf), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile conprf) throws SQLException {
			return new Statement5(conn, conprf);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWA67_Conn_ContextEx conCtxObj = (RQWA67_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			String p0 = (String)getParameter(0);
			String p1 = (String)getParameter(1);
			RQWA67_Conn_ContextEx conCtx = conCtxObj;
			if (conCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx = execCtx;
			if (ctx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String z0 = p0;
			String z1 = p1;
			Iterator5 iter;
			synchronized (ctx) {
				// Section 5. The iterator built below expects exactly two result columns, matching
				// the count it passes to its base class.
				RTStatement pstmt = ctx.registerStatement(conCtx, RQWA67_Package_SJProfileKeys
						.getKey(0), 5);
				try {
					pstmt.setString(1, z0);
					pstmt.setString(2, z1);
					RTResultSet rs = ctx.executeQuery();
					iter = new Iterator5(RQWA67_Package.this, rs, ctx.getFetchSize(), ctx.getMaxRows());
				} finally {
					ctx.releaseStatement();
				}
			}
			setIterator(iter);
			ResultSet result = iter.getResultSet();
			setResultSet(result);
			return result;
		}
	}

	/**
	 * Takes two String parameters and runs section 6. Its rows come back through the
	 * two-String-column Iterator6.
	 */
	private class Statement6 extends SQLJStatement {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

		private Statement6() {}

		Statement6(Connection conn, ConnectedProfile conprf) throws SQLException {
			// The 2 matches the two String slots read in executeQuery.
			super(new RQWA67_Conn_ContextEx(conn, conprf), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile conprf) throws SQLException {
			return new Statement6(conn, conprf);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWA67_Conn_ContextEx conCtxObj = (RQWA67_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			String p0 = (String)getParameter(0);
			String p1 = (String)getParameter(1);
			RQWA67_Conn_ContextEx conCtx = conCtxObj;
			if (conCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx = execCtx;
			if (ctx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String z0 = p0;
			String z1 = p1;
			Iterator6 iter;
			synchronized (ctx) {
				// Section 6 of profile key 0. The binding and release sequence is the same as in
				// Statement5.
				RTStatement pstmt = ctx.registerStatement(conCtx, RQWA67_Package_SJProfileKeys
						.getKey(0), 6);
				try {
					pstmt.setString(1, z0);
					pstmt.setString(2, z1);
					RTResultSet rs = ctx.executeQuery();
					iter = new Iterator6(RQWA67_Package.this, rs, ctx.getFetchSize(), ctx.getMaxRows());
				} finally {
					ctx.releaseStatement();
				}
			}
			setIterator(iter);
			ResultSet result = iter.getResultSet();
			setResultSet(result);
			return result;
		}
	}

	/**
	 * Takes two String parameters and runs section 7. Its rows come back through the
	 * two-String-column Iterator7.
	 */
	private class Statement7 extends SQLJStatement {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

		private Statement7() {}

		Statement7(Connection conn, ConnectedProfile conprf) throws SQLException {
			// The 2 matches the two parameter slots read below.
			super(new RQWA67_Conn_ContextEx(conn, conprf), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile conprf) throws SQLException {
			return new Statement7(conn, conprf);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWA67_Conn_ContextEx conCtxObj = (RQWA67_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			String p0 = (String)getParameter(0);
			String p1 = (String)getParameter(1);
			RQWA67_Conn_ContextEx conCtx = conCtxObj;
			if (conCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx = execCtx;
			if (ctx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String z0 = p0;
			String z1 = p1;
			Iterator7 iter;
			synchronized (ctx) {
				// Section 7. Both parameter values are bound in order before executeQuery, while
				// the context is still locked.
				RTStatement pstmt = ctx.registerStatement(conCtx, RQWA67_Package_SJProfileKeys
						.getKey(0), 7);
				try {
					pstmt.setString(1, z0);
					pstmt.setString(2, z1);
					RTResultSet rs = ctx.executeQuery();
					iter = new Iterator7(RQWA67_Package.this, rs, ctx.getFetchSize(), ctx.getMaxRows());
				} finally {
					ctx.releaseStatement();
				}
			}
			setIterator(iter);
			ResultSet result = iter.getResultSet();
			setResultSet(result);
			return result;
		}
	}

	/**
	 * Takes two String parameters and runs section 8. Its rows come back through the
	 * two-String-column Iterator8.
	 */
	private class Statement8 extends SQLJStatement {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

		private Statement8() {}

		Statement8(Connection conn, ConnectedProfile conprf) throws SQLException {
			// The 2 matches the two String slots read in executeQuery.
			super(new RQWA67_Conn_ContextEx(conn, conprf), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile conprf) throws SQLException {
			return new Statement8(conn, conprf);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWA67_Conn_ContextEx conCtxObj = (RQWA67_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			String p0 = (String)getParameter(0);
			String p1 = (String)getParameter(1);
			RQWA67_Conn_ContextEx conCtx = conCtxObj;
			if (conCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx = execCtx;
			if (ctx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String z0 = p0;
			String z1 = p1;
			Iterator8 iter;
			synchronized (ctx) {
				// Section 8. This is the last two-String statement, and it follows the same
				// register, bind, execute, release order as sections 1 to 7.
				RTStatement pstmt = ctx.registerStatement(conCtx, RQWA67_Package_SJProfileKeys
						.getKey(0), 8);
				try {
					pstmt.setString(1, z0);
					pstmt.setString(2, z1);
					RTResultSet rs = ctx.executeQuery();
					iter = new Iterator8(RQWA67_Package.this, rs, ctx.getFetchSize(), ctx.getMaxRows());
				} finally {
					ctx.releaseStatement();
				}
			}
			setIterator(iter);
			ResultSet result = iter.getResultSet();
			setResultSet(result);
			return result;
		}
	}

	/**
	 * Takes one String and two Short parameters and runs section 9. Its rows come back through
	 * Iterator9, whose column types match Iterator10. Only the section index and the iterator
	 * class differ from Statement10.
	 */
	private class Statement9 extends SQLJStatement {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

		private Statement9() {}

		Statement9(Connection conn, ConnectedProfile conprf) throws SQLException {
			// The 3 matches the String slot and the two Short slots read below.
			super(new RQWA67_Conn_ContextEx(conn, conprf), 3);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile conprf) throws SQLException {
			return new Statement9(conn, conprf);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWA67_Conn_ContextEx conCtxObj = (RQWA67_Conn_ContextEx)getConnectionContext();
			ExecutionContext execCtx = getExecutionContext();
			String p0 = (String)getParameter(0);
			// Slots 1 and 2 must hold a Short or null. An Integer value there would make the cast
			// throw before the context checks.
			Short p1 = (Short)getParameter(1);
			Short p2 = (Short)getParameter(2);
			RQWA67_Conn_ContextEx conCtx = conCtxObj;
			if (conCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx = execCtx;
			if (ctx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String z0 = p0;
			Short z1 = p1;
			Short z2 = p2;
			Iterator9 iter;
			synchronized (ctx) {
				RTStatement pstmt = ctx.registerStatement(conCtx, RQWA67_Package_SJProfileKeys
						.getKey(0), 9);
				try {
					pstmt.setString(1, z0);
					// The Short wrapper binds keep null as SQL NULL. Positions 2 and 3 take slots
					// 1 and 2.
					pstmt.setShortWrapper(2, z1);
					pstmt.setShortWrapper(3, z2);
					RTResultSet rs = ctx.executeQuery();
					iter = new Iterator9(RQWA67_Package.this, rs, ctx.getFetchSize(), ctx.getMaxRows());
				} finally {
					ctx.releaseStatement();
				}
			}
			setIterator(iter);
			ResultSet result = iter.getResultSet();
			setResultSet(result);
			return result;
		}
	}

	/**
	 * Cursor over the rows of Statement0. The ResultSetIterImpl base class moves between rows, and
	 * getCol1 reads the current row's only column.
	 */
	static class Iterator0 extends ResultSetIterImpl implements
																PositionedIterator {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
		
		private final RQWA67_Package rqwa67Package;

		/**
		 * Constructor without fetch settings; executeQuery uses the four-argument form below
		 * instead.
		 */
		public Iterator0(RQWA67_Package rqwa67Package, RTResultSet rs) throws SQLException {
			// The 1 equals the number of column accessors this iterator defines.
			super(rs, 1);
			this.rqwa67Package = rqwa67Package;
		}
		
		public Iterator0(RQWA67_Package rqwa67Package, RTResultSet rs,
				int fetchSize, int maxRows) throws SQLException {
			// fetchSize and maxRows come from the execution context that ran the query, so the
			// cursor follows the caller's limits.
			super(rs, fetchSize, maxRows, 1);
			this.rqwa67Package = rqwa67Package;
		}

		public Integer getCol1() throws SQLException {
			// Reads column 1 as an Integer wrapper, so an SQL NULL comes back as null rather than
			// 0.
			return resultSet.getIntWrapper(1);
		}
	}

	/**
	 * Seven-column cursor for Statement1's rows. Columns are read by 1-based position from the
	 * current row.
	 */
	static class Iterator1 extends ResultSetIterImpl implements
																PositionedIterator {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
		
		private final RQWA67_Package rqwa67Package;

		public Iterator1(RQWA67_Package rqwa67Package, RTResultSet rs) throws SQLException {
			// The 7 equals the number of getColN accessors below.
			super(rs, 7);
			this.rqwa67Package = rqwa67Package;
		}
		
		public Iterator1(RQWA67_Package rqwa67Package, RTResultSet rs,
				int fetchSize, int maxRows) throws SQLException {
			// Same column count as the two-argument form, plus the fetch settings passed in by
			// executeQuery.
			super(rs, fetchSize, maxRows, 7);
			this.rqwa67Package = rqwa67Package;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return resultSet.getString(2);
		}

		public String getCol3() throws SQLException {
			return resultSet.getString(3);
		}

		public String getCol4() throws SQLException {
			return resultSet.getString(4);
		}

		/**
		 * Column 5 is the only numeric column in this layout. It is read through the Integer
		 * wrapper, so SQL NULL stays null.
		 */
		public Integer getCol5() throws SQLException {
			return resultSet.getIntWrapper(5);
		}

		public String getCol6() throws SQLException {
			return resultSet.getString(6);
		}

		public String getCol7() throws SQLException {
			return resultSet.getString(7);
		}
	}

	/**
	 * Seven-column cursor for Statement10's rows, with Short values in columns 2 and 3 and an
	 * Integer in column 5.
	 */
	static class Iterator10 extends ResultSetIterImpl implements
																		PositionedIterator {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
		
		private final RQWA67_Package rqwa67Package;

		public Iterator10(RQWA67_Package rqwa67Package, RTResultSet rs) throws SQLException {
			// The 7 equals the number of accessors declared below.
			super(rs, 7);
			this.rqwa67Package = rqwa67Package;
		}
		
		public Iterator10(RQWA67_Package rqwa67Package, RTResultSet rs,
				int fetchSize, int maxRows) throws SQLException {
			super(rs, fetchSize, maxRows, 7);
			this.rqwa67Package = rqwa67Package;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public Short getCol2() throws SQLException {
			// The Short wrapper lets an SQL NULL in column 2 come back as null. Column 3 is read
			// the same way below.
			return resultSet.getShortWrapper(2);
		}

		public Short getCol3() throws SQLException {
			return resultSet.getShortWrapper(3);
		}

		public String getCol4() throws SQLException {
			return resultSet.getString(4);
		}

		/**
		 * Column 5 is read as an Integer wrapper, in the same place as in the String-only
		 * seven-column iterators.
		 */
		public Integer getCol5() throws SQLException {
			return resultSet.getIntWrapper(5);
		}

		public String getCol6() throws SQLException {
			return resultSet.getString(6);
		}

		public String getCol7() throws SQLException {
			return resultSet.getString(7);
		}
	}

	/**
	 * One-column cursor for Statement11's rows; getCol1 reads that column as an Integer.
	 */
	static class Iterator11 extends ResultSetIterImpl implements
																		PositionedIterator {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
		
		private final RQWA67_Package rqwa67Package;

		public Iterator11(RQWA67_Package rqwa67Package, RTResultSet rs) throws SQLException {
			// The 1 equals the single accessor below.
			super(rs, 1);
			this.rqwa67Package = rqwa67Package;
		}
		
		
		public Iterator11(RQWA67_Package rqwa67Package, RTResultSet rs,
				int fetchSize, int maxRows) throws SQLException {
			super(rs, fetchSize, maxRows, 1);
			this.rqwa67Package = rqwa67Package;
		}

		public Integer getCol1() throws SQLException {
			// Returns null, not 0, when the column is SQL NULL.
			return resultSet.getIntWrapper(1);
		}
	}

	/**
	 * Seven-column cursor for Statement12's rows. Its mixed layout differs from every other
	 * seven-column iterator here: Integers in columns 3 and 6, Shorts in 4 and 7.
	 */
	static class Iterator12 extends ResultSetIterImpl implements
																		PositionedIterator {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
		
		private final RQWA67_Package rqwa67Package;

		public Iterator12(RQWA67_Package rqwa67Package, RTResultSet rs) throws SQLException {
			// The 7 equals the seven accessors below.
			super(rs, 7);
			this.rqwa67Package = rqwa67Package;
		}
		
		public Iterator12(RQWA67_Package rqwa67Package, RTResultSet rs,
				int fetchSize, int maxRows) throws SQLException {
			super(rs, fetchSize, maxRows, 7);
			this.rqwa67Package = rqwa67Package;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return resultSet.getString(2);
		}

		public Integer getCol3() throws SQLException {
			// Integer column. SQL NULL is returned as null.
			return resultSet.getIntWrapper(3);
		}

		public Short getCol4() throws SQLException {
			// Short column. The wrapper type keeps SQL NULL distinct from 0.
			return resultSet.getShortWrapper(4);
		}

		public String getCol5() throws SQLException {
			return resultSet.getString(5);
		}

		public Integer getCol6() throws SQLException {
			return resultSet.getIntWrapper(6);
		}

		public Short getCol7() throws SQLException {
			// Last column of the row, read as a Short wrapper like column 4.
			return resultSet.getShortWrapper(7);
		}
	}

	/**
	 * Seven-column cursor for Statement2's rows, with the same String/Integer layout as Iterator1.
	 */
	static class Iterator2 extends ResultSetIterImpl implements
																PositionedIterator {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
		
		private final RQWA67_Package rqwa67Package;

		public Iterator2(RQWA67_Package rqwa67Package, RTResultSet rs) throws SQLException {
			// The 7 equals the number of getColN accessors.
			super(rs, 7);
			this.rqwa67Package = rqwa67Package;
		}
		
		public Iterator2(RQWA67_Package rqwa67Package, RTResultSet rs,
				int fetchSize, int maxRows) throws SQLException {
			super(rs, fetchSize, maxRows, 7);
			this.rqwa67Package = rqwa67Package;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return resultSet.getString(2);
		}

		public String getCol3() throws SQLException {
			return resultSet.getString(3);
		}

		public String getCol4() throws SQLException {
			return resultSet.getString(4);
		}

		public Integer getCol5() throws SQLException {
			// Integer column, read through the wrapper so SQL NULL stays null.
			return resultSet.getIntWrapper(5);
		}

		public String getCol6() throws SQLException {
			return resultSet.getString(6);
		}

		public String getCol7() throws SQLException {
			return resultSet.getString(7);
		}
	}

	/**
	 * Seven-column cursor for Statement3's rows, with the Iterator1 layout.
	 */
	static class Iterator3 extends ResultSetIterImpl implements
																PositionedIterator {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
		
		private final RQWA67_Package rqwa67Package;

		public Iterator3(RQWA67_Package rqwa67Package, RTResultSet rs) throws SQLException {
			// The 7 equals the accessors declared below.
			super(rs, 7);
			this.rqwa67Package = rqwa67Package;
		}
		
		public Iterator3(RQWA67_Package rqwa67Package, RTResultSet rs,
				int fetchSize, int maxRows) throws SQLException {
			super(rs, fetchSize, maxRows, 7);
			this.rqwa67Package = rqwa67Package;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return resultSet.getString(2);
		}

		public String getCol3() throws SQLException {
			return resultSet.getString(3);
		}

		public String getCol4() throws SQLException {
			return resultSet.getString(4);
		}

		public Integer getCol5() throws SQLException {
			// Column 5 is an Integer wrapper. The other six columns are Strings.
			return resultSet.getIntWrapper(5);
		}

		public String getCol6() throws SQLException {
			return resultSet.getString(6);
		}

		public String getCol7() throws SQLException {
			return resultSet.getString(7);
		}
	}

	/**
	 * Seven-column cursor for Statement4's rows, with the Iterator1 layout.
	 */
	static class Iterator4 extends ResultSetIterImpl implements
																PositionedIterator {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
		
		private final RQWA67_Package rqwa67Package;

		public Iterator4(RQWA67_Package rqwa67Package, RTResultSet rs) throws SQLException {
			// The 7 equals the number of column accessors.
			super(rs, 7);
			this.rqwa67Package = rqwa67Package;
		}
		
		public Iterator4(RQWA67_Package rqwa67Package, RTResultSet rs,
				int fetchSize, int maxRows) throws SQLException {
			super(rs, fetchSize, maxRows, 7);
			this.rqwa67Package = rqwa67Package;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return resultSet.getString(2);
		}

		public String getCol3() throws SQLException {
			return resultSet.getString(3);
		}

		public String getCol4() throws SQLException {
			return resultSet.getString(4);
		}

		public Integer getCol5() throws SQLException {
			// The only non-String column of this cursor, read as a nullable Integer.
			return resultSet.getIntWrapper(5);
		}

		public String getCol6() throws SQLException {
			return resultSet.getString(6);
		}

		public String getCol7() throws SQLException {
			return resultSet.getString(7);
		}
	}

	/**
	 * Two-column cursor for Statement5's rows, both columns read as Strings.
	 */
	static class Iterator5 extends ResultSetIterImpl implements
																PositionedIterator {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
		
		private final RQWA67_Package rqwa67Package;

		public Iterator5(RQWA67_Package rqwa67Package, RTResultSet rs) throws SQLException {
			// The 2 equals the two accessors below.
			super(rs, 2);
			this.rqwa67Package = rqwa67Package;
		}
		
		public Iterator5(RQWA67_Package rqwa67Package, RTResultSet rs,
				int fetchSize, int maxRows) throws SQLException {
			// The fetch settings come from the context that executed section 5.
			super(rs, fetchSize, maxRows, 2);
			this.rqwa67Package = rqwa67Package;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return resultSet.getString(2);
		}
	}

	/**
	 * Two-column String cursor for Statement6's rows.
	 */
	static class Iterator6 extends ResultSetIterImpl implements
																PositionedIterator {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
		
		private final RQWA67_Package rqwa67Package;

		public Iterator6(RQWA67_Package rqwa67Package, RTResultSet rs) throws SQLException {
			// The 2 equals the two accessors declared below.
			super(rs, 2);
			this.rqwa67Package = rqwa67Package;
		}
		
		public Iterator6(RQWA67_Package rqwa67Package, RTResultSet rs,
				int fetchSize, int maxRows) throws SQLException {
			super(rs, fetchSize, maxRows, 2);
			this.rqwa67Package = rqwa67Package;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return resultSet.getString(2);
		}
	}

	/**
	 * Two-column String cursor for Statement7's rows.
	 */
	static class Iterator7 extends ResultSetIterImpl implements
																PositionedIterator {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
		
		private final RQWA67_Package rqwa67Package;

		public Iterator7(RQWA67_Package rqwa67Package, RTResultSet rs) throws SQLException {
			// The 2 equals the number of accessors.
			super(rs, 2);
			this.rqwa67Package = rqwa67Package;
		}
		
		public Iterator7(RQWA67_Package rqwa67Package, RTResultSet rs,
				int fetchSize, int maxRows) throws SQLException {
			super(rs, fetchSize, maxRows, 2);
			this.rqwa67Package = rqwa67Package;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return resultSet.getString(2);
		}
	}

	/**
	 * Two-column String cursor for Statement8's rows.
	 */
	static class Iterator8 extends ResultSetIterImpl implements
																PositionedIterator {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
		
		private final RQWA67_Package rqwa67Package;

		public Iterator8(RQWA67_Package rqwa67Package, RTResultSet rs) throws SQLException {
			// The 2 equals the two getColN methods below.
			super(rs, 2);
			this.rqwa67Package = rqwa67Package;
		}
		
		public Iterator8(RQWA67_Package rqwa67Package, RTResultSet rs,
				int fetchSize, int maxRows) throws SQLException {
			super(rs, fetchSize, maxRows, 2);
			this.rqwa67Package = rqwa67Package;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return resultSet.getString(2);
		}
	}

	/**
	 * Seven-column cursor for Statement9's rows. Its column types are the same as Iterator10:
	 * String, Short, Short, String, Integer, String, String.
	 */
	static class Iterator9 extends ResultSetIterImpl implements
																PositionedIterator {

		private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
				+ "5625-DB2\n"
				+ "5724-E86\n"
				+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
		
		private final RQWA67_Package rqwa67Package;

		public Iterator9(RQWA67_Package rqwa67Package, RTResultSet rs) throws SQLException {
			// The 7 equals the seven accessors below.
			super(rs, 7);
			this.rqwa67Package = rqwa67Package;
		}
		
		public Iterator9(RQWA67_Package rqwa67Package, RTResultSet rs,
				int fetchSize, int maxRows) throws SQLException {
			super(rs, fetchSize, maxRows, 7);
			this.rqwa67Package = rqwa67Package;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public Short getCol2() throws SQLException {
			// Short wrapper read; SQL NULL returns null. Column 3 follows the same rule.
			return resultSet.getShortWrapper(2);
		}

		public Short getCol3() throws SQLException {
			return resultSet.getShortWrapper(3);
		}

		public String getCol4() throws SQLException {
			return resultSet.getString(4);
		}

		public Integer getCol5() throws SQLException {
			// Integer wrapper read for column 5.
			return resultSet.getIntWrapper(5);
		}

		public String getCol6() throws SQLException {
			return resultSet.getString(6);
		}

		public String getCol7() throws SQLException {
			return resultSet.getString(7);
		}
	}

	private static final String copyright = "Licensed Materials - Property of Acme Holdings\n"
			+ "5625-DB2\n"
			+ "5724-E86\n"
			+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Northwind Systems 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

	/**
	 * Passes the package name to SQLJPackage. No statements are added here; that happens only when
	 * registerStatements is called.
	 */
	public RQWA67_Package() {
		super("RQWA67");
	}

	/**
	 * Adds one unbound prototype per query, thirteen in all. The calls run in numeric order,
	 * Statement0 through Statement12, so the k-th prototype added is the one whose executeQuery
	 * registers section k. This differs from the order in which the classes are declared above.
	 */
	public void registerStatements() {
		// Each new StatementN() uses the private prototype constructor, so none of the added
		// objects holds a Connection until getInstance is called on it.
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
