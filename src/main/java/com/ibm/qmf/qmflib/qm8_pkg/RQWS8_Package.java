/*
 * Groups thirteen SQL queries under the package name handed to SQLJPackage, and pairs each one
 * with a typed iterator that reads that query's result columns. registerStatements adds an
 * unconnected prototype of each statement, and getInstance on a prototype builds a copy bound to a
 * Connection and ConnectedProfile through a new RQWS8_Conn_ContextEx. executeQuery on statement N
 * reads its stored parameters with getParameter. While holding the execution context's lock, it
 * registers query N under profile key 0, binds the parameters by position, runs the query, wraps
 * the runtime result in IteratorN and releases the statement. The iterator and the JDBC ResultSet
 * it exposes are then recorded on the statement, and that ResultSet is returned.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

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

public class RQWS8_Package extends SQLJPackage {
	private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
			+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * Every statement below registers under RQWS8_Package_SJProfileKeys.getKey(0), so all thirteen
	 * queries come from the single profile tied to this package.
	 */
	public RQWS8_Package() {
		super("RQWS8");
	}

	/**
	 * Adds one prototype per query in ascending order. The position of each call in this list
	 * matches the number that statement's executeQuery passes to registerStatement (Statement0
	 * uses 0, Statement12 uses 12). Reordering or inserting calls would put the list order and
	 * those numbers out of step.
	 */
	public void registerStatements() {
		this.addStatement(new Statement0());
		this.addStatement(new Statement1());
		this.addStatement(new Statement2());
		this.addStatement(new Statement3());
		this.addStatement(new Statement4());
		this.addStatement(new Statement5());
		this.addStatement(new Statement6());
		this.addStatement(new Statement7());
		this.addStatement(new Statement8());
		this.addStatement(new Statement9());
		this.addStatement(new Statement10());
		this.addStatement(new Statement11());
		this.addStatement(new Statement12());
	}

	/**
	 * Reads the seven-column result of query 12: columns 1, 2 and 5 as String, column 3 as
	 * Integer, and columns 4, 6 and 7 as Short. The 7 passed to ResultSetIterImpl equals the
	 * highest getColN index.
	 */
	static class Iterator12 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		/**
		 * The static nesting means this class cannot reach RQWS8_Package.this, so the creating
		 * statement passes the owning package in explicitly.
		 */
		private final RQWS8_Package pkg;

		/**
		 * Builds the iterator without a fetch size or row limit of its own. Every executeQuery in
		 * this file uses the four-argument form instead.
		 */
		public Iterator12(RQWS8_Package pkg, RTResultSet resultSet) throws SQLException {
			super(resultSet, 7);
			this.pkg = pkg;
		}

		/**
		 * fetchSize and maxRows are the values the ExecutionContext held when the query ran,
		 * passed through to ResultSetIterImpl together with the column count.
		 */
		public Iterator12(RQWS8_Package pkg, RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
			super(resultSet, fetchSize, maxRows, 7);
			this.pkg = pkg;
		}

		/**
		 * Reads column 1 of the current row, so it is only meaningful once the iterator or its
		 * ResultSet has been advanced onto a row.
		 */
		public String getCol1() throws SQLException {
			return this.resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return this.resultSet.getString(2);
		}

		/**
		 * getIntWrapper returns a boxed Integer, so a SQL NULL here can come back as null rather
		 * than 0. Unboxing the result without a check would then throw NullPointerException.
		 */
		public Integer getCol3() throws SQLException {
			return this.resultSet.getIntWrapper(3);
		}

		/**
		 * Boxed Short, like the later Short columns, so a caller must allow for null before
		 * unboxing.
		 */
		public Short getCol4() throws SQLException {
			return this.resultSet.getShortWrapper(4);
		}

		public String getCol5() throws SQLException {
			return this.resultSet.getString(5);
		}

		public Short getCol6() throws SQLException {
			return this.resultSet.getShortWrapper(6);
		}

		public Short getCol7() throws SQLException {
			return this.resultSet.getShortWrapper(7);
		}
	}

	/**
	 * Runs query 12 with two String parameters and returns its rows through Iterator12. The class
	 * is non-static so that executeQuery can hand RQWS8_Package.this to the static iterator.
	 */
	private class Statement12 extends SQLJStatement {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		/**
		 * Unconnected prototype, created only by registerStatements. Connected copies come from
		 * getInstance.
		 */
		private Statement12() {
		}

		/**
		 * Wraps the connection and profile in a fresh RQWS8_Conn_ContextEx. The 2 passed to
		 * SQLJStatement equals the number of parameter slots executeQuery reads, 0 and 1.
		 */
		Statement12(Connection connection, ConnectedProfile profile) throws SQLException {
			super(new RQWS8_Conn_ContextEx(connection, profile), 2);
		}

		/**
		 * Returns a new connected Statement12. Each call builds its own RQWS8_Conn_ContextEx, so
		 * the copies do not share a connection context.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
			return new Statement12(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			// The cast relies on the context having come from the connected constructor. Any other
			// context type fails here with ClassCastException before any SQL runs.
			RQWS8_Conn_ContextEx conn = (RQWS8_Conn_ContextEx) this.getConnectionContext();
			ExecutionContext exec = this.getExecutionContext();
			// Slots are 0-based here but bound at 1-based positions below, so slot 0 goes to
			// position 1. A non-String value in either slot throws ClassCastException at this
			// point.
			String par1 = (String) this.getParameter(0);
			String par2 = (String) this.getParameter(1);

			Iterator12 iter;

			RQWS8_Conn_ContextEx conn_ = conn;
			// A missing connection context is reported through RuntimeRefErrors before anything is
			// registered on the execution context.
			if (conn_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext exec_ = exec;
			if (exec_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String par1_ = par1;
			String par2_ = par2;

			// Holds the execution context's lock across register, bind, execute and release.
			// Another thread sharing this context therefore cannot register its own statement
			// between these steps.
			synchronized (exec_) {
				// Selects query 12 of the profile behind key 0. The returned RTStatement is where
				// the parameters are bound.
				RTStatement rtStmt = exec_.registerStatement(conn_, RQWS8_Package_SJProfileKeys.getKey(0), 12);
				try {
					// Binds positions 1 and 2 from slots 0 and 1, in that order. The values are
					// handed on unchanged, including null.
					rtStmt.setString(1, par1_);
					rtStmt.setString(2, par2_);
					RTResultSet rsi = exec_.executeQuery();
					// Captures the fetch size and row limit the context holds right now. Changing
					// the context after this call does not alter the values this iterator
					// received.
					iter = new Iterator12(RQWS8_Package.this, rsi, exec_.getFetchSize(), exec_.getMaxRows());
				} finally {
					// Runs even when binding or execution throws, so the registered statement is
					// always released and the context is left free for the next call. On that
					// failure path iter stays unassigned, but the method exits by exception and
					// never reaches the lines below.
					exec_.releaseStatement();
				}
			}
			// Recorded outside the lock; only the register-to-release sequence touches the shared
			// execution context.
			this.setIterator(iter);

			// The ResultSet handed back is the one backing the iterator, so reading rows through
			// either one advances the same cursor.
			ResultSet rs = iter.getResultSet();
			this.setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Reads the one-column result of query 11, whose single column is a String. The 1 passed to
	 * ResultSetIterImpl is that column count.
	 */
	static class Iterator11 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private final RQWS8_Package pkg;

		/**
		 * Form without a fetch size or row limit; Statement11 uses the four-argument constructor
		 * below.
		 */
		public Iterator11(RQWS8_Package pkg, RTResultSet resultSet) throws SQLException {
			super(resultSet, 1);
			this.pkg = pkg;
		}

		public Iterator11(RQWS8_Package pkg, RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
			super(resultSet, fetchSize, maxRows, 1);
			this.pkg = pkg;
		}

		/**
		 * The only column; reading it before the cursor is on a row is not meaningful.
		 */
		public String getCol1() throws SQLException {
			return this.resultSet.getString(1);
		}
	}

	/**
	 * Runs query 11 with two String parameters and exposes the single-column result through
	 * Iterator11.
	 */
	private class Statement11 extends SQLJStatement {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement11() {
		}

		/**
		 * The 2 matches the two slots, 0 and 1, that executeQuery reads.
		 */
		Statement11(Connection connection, ConnectedProfile profile) throws SQLException {
			super(new RQWS8_Conn_ContextEx(connection, profile), 2);
		}

		/**
		 * Each call gives the new statement its own RQWS8_Conn_ContextEx built from the given
		 * connection and profile.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
			return new Statement11(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWS8_Conn_ContextEx conn = (RQWS8_Conn_ContextEx) this.getConnectionContext();
			ExecutionContext exec = this.getExecutionContext();
			// Both slots must hold String values, or the cast throws before the null-context
			// checks run.
			String par1 = (String) this.getParameter(0);
			String par2 = (String) this.getParameter(1);

			Iterator11 iter;

			RQWS8_Conn_ContextEx conn_ = conn;
			if (conn_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext exec_ = exec;
			if (exec_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String par1_ = par1;
			String par2_ = par2;

			// Same locking rule as the other statements: the whole register-bind-execute-release
			// sequence runs under the execution context's monitor.
			synchronized (exec_) {
				// Query index 11, matching the twelfth call in registerStatements.
				RTStatement rtStmt = exec_.registerStatement(conn_, RQWS8_Package_SJProfileKeys.getKey(0), 11);
				try {
					rtStmt.setString(1, par1_);
					rtStmt.setString(2, par2_);
					RTResultSet rsi = exec_.executeQuery();
					iter = new Iterator11(RQWS8_Package.this, rsi, exec_.getFetchSize(), exec_.getMaxRows());
				} finally {
					// Releases the statement whether the query succeeded or threw.
					exec_.releaseStatement();
				}
			}
			this.setIterator(iter);

			ResultSet rs = iter.getResultSet();
			this.setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Reads the fifteen-column result of query 10. Columns 3 and 4 are Short, columns 8 and 15 are
	 * Timestamp, and the other eleven are String. Its layout is the same as Iterator9's.
	 */
	static class Iterator10 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private final RQWS8_Package pkg;

		public Iterator10(RQWS8_Package pkg, RTResultSet resultSet) throws SQLException {
			super(resultSet, 15);
			this.pkg = pkg;
		}

		/**
		 * The 15 passed last equals the number of getColN methods in this class.
		 */
		public Iterator10(RQWS8_Package pkg, RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
			super(resultSet, fetchSize, maxRows, 15);
			this.pkg = pkg;
		}

		public String getCol1() throws SQLException {
			return this.resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return this.resultSet.getString(2);
		}

		/**
		 * Boxed Short, so a SQL NULL can arrive as null.
		 */
		public Short getCol3() throws SQLException {
			return this.resultSet.getShortWrapper(3);
		}

		public Short getCol4() throws SQLException {
			return this.resultSet.getShortWrapper(4);
		}

		public String getCol5() throws SQLException {
			return this.resultSet.getString(5);
		}

		public String getCol6() throws SQLException {
			return this.resultSet.getString(6);
		}

		public String getCol7() throws SQLException {
			return this.resultSet.getString(7);
		}

		/**
		 * getTimestamp returns a java.sql.Timestamp, the same type getCol15 returns.
		 */
		public Timestamp getCol8() throws SQLException {
			return this.resultSet.getTimestamp(8);
		}

		public String getCol9() throws SQLException {
			return this.resultSet.getString(9);
		}

		public String getCol10() throws SQLException {
			return this.resultSet.getString(10);
		}

		public String getCol11() throws SQLException {
			return this.resultSet.getString(11);
		}

		public String getCol12() throws SQLException {
			return this.resultSet.getString(12);
		}

		public String getCol13() throws SQLException {
			return this.resultSet.getString(13);
		}

		public String getCol14() throws SQLException {
			return this.resultSet.getString(14);
		}

		public Timestamp getCol15() throws SQLException {
			return this.resultSet.getTimestamp(15);
		}
	}

	/**
	 * Runs query 10, the first of the two statements with four parameters: two String followed by
	 * two Short.
	 */
	private class Statement10 extends SQLJStatement {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement10() {
		}

		/**
		 * The 4 given to SQLJStatement equals the four slots, 0 through 3, that executeQuery
		 * reads.
		 */
		Statement10(Connection connection, ConnectedProfile profile) throws SQLException {
			super(new RQWS8_Conn_ContextEx(connection, profile), 4);
		}

		public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
			return new Statement10(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWS8_Conn_ContextEx conn = (RQWS8_Conn_ContextEx) this.getConnectionContext();
			ExecutionContext exec = this.getExecutionContext();
			// Slots 0 and 1 must hold String values and slots 2 and 3 must hold Short values. A
			// wrong type in any slot throws ClassCastException.
			String par1 = (String) this.getParameter(0);
			String par2 = (String) this.getParameter(1);
			Short par3 = (Short) this.getParameter(2);
			Short par4 = (Short) this.getParameter(3);

			Iterator10 iter;

			RQWS8_Conn_ContextEx conn_ = conn;
			if (conn_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext exec_ = exec;
			if (exec_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String par1_ = par1;
			String par2_ = par2;
			Short par3_ = par3;
			Short par4_ = par4;

			synchronized (exec_) {
				// Query index 10, matching the eleventh call in registerStatements.
				RTStatement rtStmt = exec_.registerStatement(conn_, RQWS8_Package_SJProfileKeys.getKey(0), 10);
				try {
					// The Strings go to positions 1 and 2 and the Shorts to positions 3 and 4, in
					// slot order.
					rtStmt.setString(1, par1_);
					rtStmt.setString(2, par2_);
					// setShortWrapper takes the boxed Short, so a null slot is handed to the
					// runtime as is rather than unboxed here.
					rtStmt.setShortWrapper(3, par3_);
					rtStmt.setShortWrapper(4, par4_);
					RTResultSet rsi = exec_.executeQuery();
					iter = new Iterator10(RQWS8_Package.this, rsi, exec_.getFetchSize(), exec_.getMaxRows());
				} finally {
					// Always runs, so a failure in any of the four binds or in the query still
					// releases the statement.
					exec_.releaseStatement();
				}
			}
			this.setIterator(iter);

			ResultSet rs = iter.getResultSet();
			this.setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Reads the fifteen-column result of query 9, with the same column types and order as
	 * Iterator10.
	 */
	static class Iterator9 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private final RQWS8_Package pkg;

		public Iterator9(RQWS8_Package pkg, RTResultSet resultSet) throws SQLException {
			super(resultSet, 15);
			this.pkg = pkg;
		}

		/**
		 * The column count of 15 must keep pace with the getColN methods if the query's select
		 * list changes.
		 */
		public Iterator9(RQWS8_Package pkg, RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
			super(resultSet, fetchSize, maxRows, 15);
			this.pkg = pkg;
		}

		public String getCol1() throws SQLException {
			return this.resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return this.resultSet.getString(2);
		}

		public Short getCol3() throws SQLException {
			return this.resultSet.getShortWrapper(3);
		}

		public Short getCol4() throws SQLException {
			return this.resultSet.getShortWrapper(4);
		}

		public String getCol5() throws SQLException {
			return this.resultSet.getString(5);
		}

		public String getCol6() throws SQLException {
			return this.resultSet.getString(6);
		}

		public String getCol7() throws SQLException {
			return this.resultSet.getString(7);
		}

		/**
		 * Column 8 is one of the two Timestamp columns; column 15 is the other.
		 */
		public Timestamp getCol8() throws SQLException {
			return this.resultSet.getTimestamp(8);
		}

		public String getCol9() throws SQLException {
			return this.resultSet.getString(9);
		}

		public String getCol10() throws SQLException {
			return this.resultSet.getString(10);
		}

		public String getCol11() throws SQLException {
			return this.resultSet.getString(11);
		}

		public String getCol12() throws SQLException {
			return this.resultSet.getString(12);
		}

		public String getCol13() throws SQLException {
			return this.resultSet.getString(13);
		}

		public String getCol14() throws SQLException {
			return this.resultSet.getString(14);
		}

		public Timestamp getCol15() throws SQLException {
			return this.resultSet.getTimestamp(15);
		}
	}

	/**
	 * Runs query 9. It takes the same four parameters as Statement10 (two String, then two Short)
	 * and returns a fifteen-column result.
	 */
	private class Statement9 extends SQLJStatement {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement9() {
		}

		/**
		 * Four parameter slots, read as indexes 0 through 3 in executeQuery.
		 */
		Statement9(Connection connection, ConnectedProfile profile) throws SQLException {
			super(new RQWS8_Conn_ContextEx(connection, profile), 4);
		}

		public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
			return new Statement9(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWS8_Conn_ContextEx conn = (RQWS8_Conn_ContextEx) this.getConnectionContext();
			ExecutionContext exec = this.getExecutionContext();
			String par1 = (String) this.getParameter(0);
			String par2 = (String) this.getParameter(1);
			// Slots 2 and 3 must hold Short objects; a String or Integer there throws
			// ClassCastException.
			Short par3 = (Short) this.getParameter(2);
			Short par4 = (Short) this.getParameter(3);

			Iterator9 iter;

			RQWS8_Conn_ContextEx conn_ = conn;
			if (conn_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext exec_ = exec;
			if (exec_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String par1_ = par1;
			String par2_ = par2;
			Short par3_ = par3;
			Short par4_ = par4;

			synchronized (exec_) {
				// Query index 9, matching the tenth call in registerStatements.
				RTStatement rtStmt = exec_.registerStatement(conn_, RQWS8_Package_SJProfileKeys.getKey(0), 9);
				try {
					rtStmt.setString(1, par1_);
					rtStmt.setString(2, par2_);
					// Binds positions 3 and 4 as boxed Shorts, so null slots are passed through as
					// is.
					rtStmt.setShortWrapper(3, par3_);
					rtStmt.setShortWrapper(4, par4_);
					RTResultSet rsi = exec_.executeQuery();
					iter = new Iterator9(RQWS8_Package.this, rsi, exec_.getFetchSize(), exec_.getMaxRows());
				} finally {
					exec_.releaseStatement();
				}
			}
			this.setIterator(iter);

			ResultSet rs = iter.getResultSet();
			this.setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Reads the two String columns of query 8. Iterators 5 through 8 all share this shape.
	 */
	static class Iterator8 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private final RQWS8_Package pkg;

		public Iterator8(RQWS8_Package pkg, RTResultSet resultSet) throws SQLException {
			super(resultSet, 2);
			this.pkg = pkg;
		}

		/**
		 * The 2 is the column count, equal to the number of getters below.
		 */
		public Iterator8(RQWS8_Package pkg, RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
			super(resultSet, fetchSize, maxRows, 2);
			this.pkg = pkg;
		}

		public String getCol1() throws SQLException {
			return this.resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return this.resultSet.getString(2);
		}
	}

	/**
	 * Runs query 8 with two String parameters; the rows come back through Iterator8.
	 */
	private class Statement8 extends SQLJStatement {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement8() {
		}

		/**
		 * Two parameter slots, matching the two getParameter calls in executeQuery.
		 */
		Statement8(Connection connection, ConnectedProfile profile) throws SQLException {
			super(new RQWS8_Conn_ContextEx(connection, profile), 2);
		}

		public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
			return new Statement8(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWS8_Conn_ContextEx conn = (RQWS8_Conn_ContextEx) this.getConnectionContext();
			ExecutionContext exec = this.getExecutionContext();
			// Slot 0 binds to position 1 and slot 1 to position 2.
			String par1 = (String) this.getParameter(0);
			String par2 = (String) this.getParameter(1);

			Iterator8 iter;

			RQWS8_Conn_ContextEx conn_ = conn;
			if (conn_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext exec_ = exec;
			if (exec_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String par1_ = par1;
			String par2_ = par2;

			synchronized (exec_) {
				// Query index 8, matching the ninth call in registerStatements.
				RTStatement rtStmt = exec_.registerStatement(conn_, RQWS8_Package_SJProfileKeys.getKey(0), 8);
				try {
					rtStmt.setString(1, par1_);
					rtStmt.setString(2, par2_);
					RTResultSet rsi = exec_.executeQuery();
					iter = new Iterator8(RQWS8_Package.this, rsi, exec_.getFetchSize(), exec_.getMaxRows());
				} finally {
					// Releases the statement on both the success and the failure path.
					exec_.releaseStatement();
				}
			}
			this.setIterator(iter);

			ResultSet rs = iter.getResultSet();
			this.setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Two String columns from query 7.
	 */
	static class Iterator7 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private final RQWS8_Package pkg;

		public Iterator7(RQWS8_Package pkg, RTResultSet resultSet) throws SQLException {
			super(resultSet, 2);
			this.pkg = pkg;
		}

		/**
		 * fetchSize and maxRows are taken from the execution context when Statement7 runs.
		 */
		public Iterator7(RQWS8_Package pkg, RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
			super(resultSet, fetchSize, maxRows, 2);
			this.pkg = pkg;
		}

		public String getCol1() throws SQLException {
			return this.resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return this.resultSet.getString(2);
		}
	}

	/**
	 * Runs query 7 with two String parameters; the rows come back through Iterator7.
	 */
	private class Statement7 extends SQLJStatement {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement7() {
		}

		/**
		 * Each connected copy gets a fresh RQWS8_Conn_ContextEx; the 2 is the parameter count.
		 */
		Statement7(Connection connection, ConnectedProfile profile) throws SQLException {
			super(new RQWS8_Conn_ContextEx(connection, profile), 2);
		}

		public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
			return new Statement7(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWS8_Conn_ContextEx conn = (RQWS8_Conn_ContextEx) this.getConnectionContext();
			ExecutionContext exec = this.getExecutionContext();
			// Both slots are cast to String, so a value of any other type fails before
			// registration.
			String par1 = (String) this.getParameter(0);
			String par2 = (String) this.getParameter(1);

			Iterator7 iter;

			RQWS8_Conn_ContextEx conn_ = conn;
			if (conn_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext exec_ = exec;
			if (exec_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String par1_ = par1;
			String par2_ = par2;

			synchronized (exec_) {
				// Query index 7, matching the eighth call in registerStatements.
				RTStatement rtStmt = exec_.registerStatement(conn_, RQWS8_Package_SJProfileKeys.getKey(0), 7);
				try {
					rtStmt.setString(1, par1_);
					rtStmt.setString(2, par2_);
					RTResultSet rsi = exec_.executeQuery();
					iter = new Iterator7(RQWS8_Package.this, rsi, exec_.getFetchSize(), exec_.getMaxRows());
				} finally {
					// The statement is released even if execution fails, which keeps the shared
					// context usable.
					exec_.releaseStatement();
				}
			}
			this.setIterator(iter);

			ResultSet rs = iter.getResultSet();
			this.setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Two String columns from query 6.
	 */
	static class Iterator6 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private final RQWS8_Package pkg;

		public Iterator6(RQWS8_Package pkg, RTResultSet resultSet) throws SQLException {
			super(resultSet, 2);
			this.pkg = pkg;
		}

		/**
		 * Used by Statement6 with the execution context's current fetch size and row limit.
		 */
		public Iterator6(RQWS8_Package pkg, RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
			super(resultSet, fetchSize, maxRows, 2);
			this.pkg = pkg;
		}

		public String getCol1() throws SQLException {
			return this.resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return this.resultSet.getString(2);
		}
	}

	/**
	 * Runs query 6 with two String parameters; the rows come back through Iterator6.
	 */
	private class Statement6 extends SQLJStatement {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement6() {
		}

		/**
		 * The 2 matches the parameter slots 0 and 1 read in executeQuery.
		 */
		Statement6(Connection connection, ConnectedProfile profile) throws SQLException {
			super(new RQWS8_Conn_ContextEx(connection, profile), 2);
		}

		public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
			return new Statement6(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWS8_Conn_ContextEx conn = (RQWS8_Conn_ContextEx) this.getConnectionContext();
			ExecutionContext exec = this.getExecutionContext();
			// Slots 0 and 1 feed bind positions 1 and 2.
			String par1 = (String) this.getParameter(0);
			String par2 = (String) this.getParameter(1);

			Iterator6 iter;

			RQWS8_Conn_ContextEx conn_ = conn;
			if (conn_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext exec_ = exec;
			if (exec_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String par1_ = par1;
			String par2_ = par2;

			synchronized (exec_) {
				// Query index 6, matching the seventh call in registerStatements.
				RTStatement rtStmt = exec_.registerStatement(conn_, RQWS8_Package_SJProfileKeys.getKey(0), 6);
				try {
					rtStmt.setString(1, par1_);
					rtStmt.setString(2, par2_);
					RTResultSet rsi = exec_.executeQuery();
					iter = new Iterator6(RQWS8_Package.this, rsi, exec_.getFetchSize(), exec_.getMaxRows());
				} finally {
					// The release happens inside the lock, before setIterator runs.
					exec_.releaseStatement();
				}
			}
			this.setIterator(iter);

			ResultSet rs = iter.getResultSet();
			this.setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Two String columns from query 5.
	 */
	static class Iterator5 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private final RQWS8_Package pkg;

		public Iterator5(RQWS8_Package pkg, RTResultSet resultSet) throws SQLException {
			super(resultSet, 2);
			this.pkg = pkg;
		}

		/**
		 * The column count of 2 equals the number of getters.
		 */
		public Iterator5(RQWS8_Package pkg, RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
			super(resultSet, fetchSize, maxRows, 2);
			this.pkg = pkg;
		}

		public String getCol1() throws SQLException {
			return this.resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return this.resultSet.getString(2);
		}
	}

	/**
	 * Runs query 5 with two String parameters; the rows come back through Iterator5.
	 */
	private class Statement5 extends SQLJStatement {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement5() {
		}

		/**
		 * Two parameter slots, matching executeQuery.
		 */
		Statement5(Connection connection, ConnectedProfile profile) throws SQLException {
			super(new RQWS8_Conn_ContextEx(connection, profile), 2);
		}

		public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
			return new Statement5(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWS8_Conn_ContextEx conn = (RQWS8_Conn_ContextEx) this.getConnectionContext();
			ExecutionContext exec = this.getExecutionContext();
			// The casts run before the null-context checks, so a type error surfaces first.
			String par1 = (String) this.getParameter(0);
			String par2 = (String) this.getParameter(1);

			Iterator5 iter;

			RQWS8_Conn_ContextEx conn_ = conn;
			if (conn_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext exec_ = exec;
			if (exec_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String par1_ = par1;
			String par2_ = par2;

			synchronized (exec_) {
				// Query index 5, matching the sixth call in registerStatements.
				RTStatement rtStmt = exec_.registerStatement(conn_, RQWS8_Package_SJProfileKeys.getKey(0), 5);
				try {
					rtStmt.setString(1, par1_);
					rtStmt.setString(2, par2_);
					RTResultSet rsi = exec_.executeQuery();
					iter = new Iterator5(RQWS8_Package.this, rsi, exec_.getFetchSize(), exec_.getMaxRows());
				} finally {
					// Always releases, whether the query succeeded or threw.
					exec_.releaseStatement();
				}
			}
			this.setIterator(iter);

			ResultSet rs = iter.getResultSet();
			this.setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Reads seven columns of query 4. Column 5 is an Integer and the rest are String. Iterators 1
	 * through 4 all share this shape.
	 */
	static class Iterator4 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private final RQWS8_Package pkg;

		public Iterator4(RQWS8_Package pkg, RTResultSet resultSet) throws SQLException {
			super(resultSet, 7);
			this.pkg = pkg;
		}

		/**
		 * The 7 equals the number of getColN methods below.
		 */
		public Iterator4(RQWS8_Package pkg, RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
			super(resultSet, fetchSize, maxRows, 7);
			this.pkg = pkg;
		}

		public String getCol1() throws SQLException {
			return this.resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return this.resultSet.getString(2);
		}

		public String getCol3() throws SQLException {
			return this.resultSet.getString(3);
		}

		public String getCol4() throws SQLException {
			return this.resultSet.getString(4);
		}

		/**
		 * Boxed Integer, so a SQL NULL in column 5 can come back as null instead of 0.
		 */
		public Integer getCol5() throws SQLException {
			return this.resultSet.getIntWrapper(5);
		}

		public String getCol6() throws SQLException {
			return this.resultSet.getString(6);
		}

		public String getCol7() throws SQLException {
			return this.resultSet.getString(7);
		}
	}

	/**
	 * Runs query 4 with two String parameters and returns its seven-column rows through Iterator4.
	 */
	private class Statement4 extends SQLJStatement {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement4() {
		}

		/**
		 * The 2 matches the two getParameter calls in executeQuery.
		 */
		Statement4(Connection connection, ConnectedProfile profile) throws SQLException {
			super(new RQWS8_Conn_ContextEx(connection, profile), 2);
		}

		public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
			return new Statement4(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWS8_Conn_ContextEx conn = (RQWS8_Conn_ContextEx) this.getConnectionContext();
			ExecutionContext exec = this.getExecutionContext();
			// Both slots must hold String values, or the cast throws.
			String par1 = (String) this.getParameter(0);
			String par2 = (String) this.getParameter(1);

			Iterator4 iter;

			RQWS8_Conn_ContextEx conn_ = conn;
			if (conn_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext exec_ = exec;
			if (exec_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String par1_ = par1;
			String par2_ = par2;

			synchronized (exec_) {
				// Query index 4, matching the fifth call in registerStatements.
				RTStatement rtStmt = exec_.registerStatement(conn_, RQWS8_Package_SJProfileKeys.getKey(0), 4);
				try {
					rtStmt.setString(1, par1_);
					rtStmt.setString(2, par2_);
					RTResultSet rsi = exec_.executeQuery();
					iter = new Iterator4(RQWS8_Package.this, rsi, exec_.getFetchSize(), exec_.getMaxRows());
				} finally {
					// Frees the registered statement even when binding or execution throws.
					exec_.releaseStatement();
				}
			}
			this.setIterator(iter);

			ResultSet rs = iter.getResultSet();
			this.setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Seven columns of query 3: String, except for the Integer in column 5.
	 */
	static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private final RQWS8_Package pkg;

		public Iterator3(RQWS8_Package pkg, RTResultSet resultSet) throws SQLException {
			super(resultSet, 7);
			this.pkg = pkg;
		}

		/**
		 * The fetch size and row limit come from the execution context at execution time.
		 */
		public Iterator3(RQWS8_Package pkg, RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
			super(resultSet, fetchSize, maxRows, 7);
			this.pkg = pkg;
		}

		public String getCol1() throws SQLException {
			return this.resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return this.resultSet.getString(2);
		}

		public String getCol3() throws SQLException {
			return this.resultSet.getString(3);
		}

		public String getCol4() throws SQLException {
			return this.resultSet.getString(4);
		}

		/**
		 * Boxed Integer; check for null before unboxing.
		 */
		public Integer getCol5() throws SQLException {
			return this.resultSet.getIntWrapper(5);
		}

		public String getCol6() throws SQLException {
			return this.resultSet.getString(6);
		}

		public String getCol7() throws SQLException {
			return this.resultSet.getString(7);
		}
	}

	/**
	 * Runs query 3 with two String parameters; the rows come back through Iterator3.
	 */
	private class Statement3 extends SQLJStatement {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement3() {
		}

		/**
		 * Two parameter slots, read as indexes 0 and 1.
		 */
		Statement3(Connection connection, ConnectedProfile profile) throws SQLException {
			super(new RQWS8_Conn_ContextEx(connection, profile), 2);
		}

		public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
			return new Statement3(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWS8_Conn_ContextEx conn = (RQWS8_Conn_ContextEx) this.getConnectionContext();
			ExecutionContext exec = this.getExecutionContext();
			// Slot 0 binds to position 1 and slot 1 to position 2.
			String par1 = (String) this.getParameter(0);
			String par2 = (String) this.getParameter(1);

			Iterator3 iter;

			RQWS8_Conn_ContextEx conn_ = conn;
			if (conn_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext exec_ = exec;
			if (exec_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String par1_ = par1;
			String par2_ = par2;

			synchronized (exec_) {
				// Query index 3, matching the fourth call in registerStatements.
				RTStatement rtStmt = exec_.registerStatement(conn_, RQWS8_Package_SJProfileKeys.getKey(0), 3);
				try {
					rtStmt.setString(1, par1_);
					rtStmt.setString(2, par2_);
					RTResultSet rsi = exec_.executeQuery();
					iter = new Iterator3(RQWS8_Package.this, rsi, exec_.getFetchSize(), exec_.getMaxRows());
				} finally {
					// Releases the statement whether or not the query succeeded.
					exec_.releaseStatement();
				}
			}
			this.setIterator(iter);

			ResultSet rs = iter.getResultSet();
			this.setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Seven columns of query 2, with the same types and order as Iterators 1, 3 and 4.
	 */
	static class Iterator2 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private final RQWS8_Package pkg;

		public Iterator2(RQWS8_Package pkg, RTResultSet resultSet) throws SQLException {
			super(resultSet, 7);
			this.pkg = pkg;
		}

		/**
		 * The 7 equals the number of getters in this class.
		 */
		public Iterator2(RQWS8_Package pkg, RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
			super(resultSet, fetchSize, maxRows, 7);
			this.pkg = pkg;
		}

		public String getCol1() throws SQLException {
			return this.resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return this.resultSet.getString(2);
		}

		public String getCol3() throws SQLException {
			return this.resultSet.getString(3);
		}

		public String getCol4() throws SQLException {
			return this.resultSet.getString(4);
		}

		/**
		 * Column 5 is the only Integer column, returned boxed so that it can be null.
		 */
		public Integer getCol5() throws SQLException {
			return this.resultSet.getIntWrapper(5);
		}

		public String getCol6() throws SQLException {
			return this.resultSet.getString(6);
		}

		public String getCol7() throws SQLException {
			return this.resultSet.getString(7);
		}
	}

	/**
	 * Runs query 2 with two String parameters; the rows come back through Iterator2.
	 */
	private class Statement2 extends SQLJStatement {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement2() {
		}

		/**
		 * The 2 matches the parameter slots read in executeQuery.
		 */
		Statement2(Connection connection, ConnectedProfile profile) throws SQLException {
			super(new RQWS8_Conn_ContextEx(connection, profile), 2);
		}

		public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
			return new Statement2(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWS8_Conn_ContextEx conn = (RQWS8_Conn_ContextEx) this.getConnectionContext();
			ExecutionContext exec = this.getExecutionContext();
			// Both slots are cast to String before any registration happens.
			String par1 = (String) this.getParameter(0);
			String par2 = (String) this.getParameter(1);

			Iterator2 iter;

			RQWS8_Conn_ContextEx conn_ = conn;
			if (conn_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext exec_ = exec;
			if (exec_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String par1_ = par1;
			String par2_ = par2;

			synchronized (exec_) {
				// Query index 2, matching the third call in registerStatements.
				RTStatement rtStmt = exec_.registerStatement(conn_, RQWS8_Package_SJProfileKeys.getKey(0), 2);
				try {
					rtStmt.setString(1, par1_);
					rtStmt.setString(2, par2_);
					RTResultSet rsi = exec_.executeQuery();
					iter = new Iterator2(RQWS8_Package.this, rsi, exec_.getFetchSize(), exec_.getMaxRows());
				} finally {
					// Releases the statement on every exit from the try block.
					exec_.releaseStatement();
				}
			}
			this.setIterator(iter);

			ResultSet rs = iter.getResultSet();
			this.setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Seven columns of query 1: four String columns, an Integer in column 5, then two more String
	 * columns.
	 */
	static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private final RQWS8_Package pkg;

		public Iterator1(RQWS8_Package pkg, RTResultSet resultSet) throws SQLException {
			super(resultSet, 7);
			this.pkg = pkg;
		}

		/**
		 * This is the form Statement1 uses, with the context's fetch size and row limit.
		 */
		public Iterator1(RQWS8_Package pkg, RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
			super(resultSet, fetchSize, maxRows, 7);
			this.pkg = pkg;
		}

		public String getCol1() throws SQLException {
			return this.resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return this.resultSet.getString(2);
		}

		public String getCol3() throws SQLException {
			return this.resultSet.getString(3);
		}

		public String getCol4() throws SQLException {
			return this.resultSet.getString(4);
		}

		/**
		 * Boxed Integer; a SQL NULL can come back as null.
		 */
		public Integer getCol5() throws SQLException {
			return this.resultSet.getIntWrapper(5);
		}

		public String getCol6() throws SQLException {
			return this.resultSet.getString(6);
		}

		public String getCol7() throws SQLException {
			return this.resultSet.getString(7);
		}
	}

	/**
	 * Runs query 1 with two String parameters; the rows come back through Iterator1.
	 */
	private class Statement1 extends SQLJStatement {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement1() {
		}

		/**
		 * The 2 matches the two getParameter calls in executeQuery.
		 */
		Statement1(Connection connection, ConnectedProfile profile) throws SQLException {
			super(new RQWS8_Conn_ContextEx(connection, profile), 2);
		}

		public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
			return new Statement1(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWS8_Conn_ContextEx conn = (RQWS8_Conn_ContextEx) this.getConnectionContext();
			ExecutionContext exec = this.getExecutionContext();
			// Slot 0 binds to position 1 and slot 1 to position 2.
			String par1 = (String) this.getParameter(0);
			String par2 = (String) this.getParameter(1);

			Iterator1 iter;

			RQWS8_Conn_ContextEx conn_ = conn;
			if (conn_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext exec_ = exec;
			if (exec_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String par1_ = par1;
			String par2_ = par2;

			synchronized (exec_) {
				// Query index 1, matching the second call in registerStatements.
				RTStatement rtStmt = exec_.registerStatement(conn_, RQWS8_Package_SJProfileKeys.getKey(0), 1);
				try {
					rtStmt.setString(1, par1_);
					rtStmt.setString(2, par2_);
					RTResultSet rsi = exec_.executeQuery();
					iter = new Iterator1(RQWS8_Package.this, rsi, exec_.getFetchSize(), exec_.getMaxRows());
				} finally {
					// The statement is released even if execution throws.
					exec_.releaseStatement();
				}
			}
			this.setIterator(iter);

			ResultSet rs = iter.getResultSet();
			this.setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Reads the single Integer column of query 0.
	 */
	static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private final RQWS8_Package pkg;

		public Iterator0(RQWS8_Package pkg, RTResultSet resultSet) throws SQLException {
			super(resultSet, 1);
			this.pkg = pkg;
		}

		/**
		 * The 1 passed last is the column count.
		 */
		public Iterator0(RQWS8_Package pkg, RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
			super(resultSet, fetchSize, maxRows, 1);
			this.pkg = pkg;
		}

		/**
		 * getIntWrapper keeps a SQL NULL distinguishable from 0 by returning a boxed Integer.
		 */
		public Integer getCol1() throws SQLException {
			return this.resultSet.getIntWrapper(1);
		}
	}

	/**
	 * Runs query 0, the only statement with no parameters, and returns its single Integer column
	 * through Iterator0.
	 */
	private class Statement0 extends SQLJStatement {
		private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement0() {
		}

		/**
		 * The 0 given to SQLJStatement matches the absence of any getParameter call in
		 * executeQuery.
		 */
		Statement0(Connection connection, ConnectedProfile profile) throws SQLException {
			super(new RQWS8_Conn_ContextEx(connection, profile), 0);
		}

		public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
			return new Statement0(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWS8_Conn_ContextEx conn = (RQWS8_Conn_ContextEx) this.getConnectionContext();
			ExecutionContext exec = this.getExecutionContext();

			Iterator0 iter;

			RQWS8_Conn_ContextEx conn_ = conn;
			if (conn_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext exec_ = exec;
			if (exec_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			synchronized (exec_) {
				// The returned RTStatement is not kept because there is nothing to bind before
				// executing query 0.
				exec_.registerStatement(conn_, RQWS8_Package_SJProfileKeys.getKey(0), 0);
				try {
					RTResultSet rsi = exec_.executeQuery();
					iter = new Iterator0(RQWS8_Package.this, rsi, exec_.getFetchSize(), exec_.getMaxRows());
				} finally {
					// Releases the statement even if execution throws, which keeps the execution
					// context free for the other statements.
					exec_.releaseStatement();
				}
			}
			this.setIterator(iter);

			ResultSet rs = iter.getResultSet();
			this.setResultSet(rs);
			return rs;
		}
	}
}
