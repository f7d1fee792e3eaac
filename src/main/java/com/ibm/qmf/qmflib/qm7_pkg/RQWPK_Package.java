/*
 * Defines 27 SQL statements, numbered 0 to 26, and runs each one through the SQLJ runtime on a
 * connection context owned by that statement instance. registerStatements adds an unconnected
 * instance of every statement class, and each class's getInstance builds a copy bound to a JDBC
 * Connection and ConnectedProfile. An execute call reads its inputs with getParameter, casts them
 * to fixed types and binds them in order. It then runs the entry with the same number under
 * profile key 0 while holding the execution context's lock. Query statements wrap the rows in a
 * nested Iterator class whose getColN methods read columns by position, and update statements
 * return the execution context's update count.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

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

/**
 * Statement classes are inner, non-static classes because each query passes RQWPK_Package.this to
 * its iterator. The Iterator classes are static nested classes and get that reference through
 * their constructor instead. Of the 27 statements, 11 are queries (0, 1, 3, 5, 7, 13, 14, 19, 21,
 * 23, 25) and 16 are updates.
 */
public class RQWPK_Package extends SQLJPackage {

	private static final String LICENSE_TEXT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
			+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Hands the fixed package name "RQWPK" to SQLJPackage; this class adds its statements only in
	 * registerStatements, not here.
	 */
	public RQWPK_Package() {
		super("RQWPK");
	}

	/**
	 * Adds one unconnected instance of each statement class in ascending order, 0 through 26,
	 * using each class's private no-argument constructor. A statement's class number, its place in
	 * this list and the entry number it passes to registerStatement all agree. For example, the
	 * twenty-first call adds Statement20, which runs entry 20. Adding a statement means keeping
	 * these three numbers aligned.
	 */
	public void registerStatements() 
	{
		addStatement (new Statement0());
		addStatement (new Statement1());
		addStatement (new Statement2());
		addStatement (new Statement3());
		addStatement (new Statement4());
		addStatement (new Statement5());
		addStatement (new Statement6());
		addStatement (new Statement7());
		addStatement (new Statement8());
		addStatement (new Statement9());
		addStatement (new Statement10());
		addStatement (new Statement11());
		addStatement (new Statement12());
		addStatement (new Statement13());
		addStatement (new Statement14());
		addStatement (new Statement15());
		addStatement (new Statement16());
		addStatement (new Statement17());
		addStatement (new Statement18());
		addStatement (new Statement19());
		addStatement (new Statement20());
		addStatement (new Statement21());
		addStatement (new Statement22());
		addStatement (new Statement23());
		addStatement (new Statement24());
		addStatement (new Statement25());
		addStatement (new Statement26());
	}

	/**
	 * Query entry 0, which binds no inputs and returns rows through Iterator0, whose one column is
	 * read as an Integer.
	 */
	private class Statement0 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		/**
		 * Used only by registerStatements; unlike the two-argument constructor it creates no
		 * RQWPK_Conn_ContextEx.
		 */
		private Statement0() {
		}

		/**
		 * Wraps the connection and profile in a new RQWPK_Conn_ContextEx owned by this instance.
		 * The 0 passed on equals the number of parameter slots executeQuery reads, which is none
		 * for this statement.
		 */
		Statement0(Connection con, ConnectedProfile profiler) throws SQLException {
			super(new RQWPK_Conn_ContextEx(con, profiler), 0);
		}

		/**
		 * Turns the unconnected instance into a connected one; every call builds a fresh context
		 * wrapper, so two instances from this method never share one.
		 */
		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement0(con, profiler); 
		}

		/**
		 * Checks both contexts, registers entry 0, executes it and wraps the result in Iterator0,
		 * all while holding the execution context's lock. The iterator is stored on this statement
		 * and its ResultSet is returned to the caller. Because nothing is bound, the RTStatement
		 * returned by registerStatement is not kept.
		 */
		public ResultSet executeQuery() 
			throws SQLException 
		{
			// The cast needs the base class to hold an RQWPK_Conn_ContextEx; a context of any
			// other type fails here with ClassCastException, while a null passes the cast and is
			// caught by the check below.
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			ResultSetIterImpl _ri_;
			// Locking the execution context keeps register, execute and release in one unbroken
			// sequence for any other statement that uses the same ExecutionContext object.
			synchronized (_execContext_) {
				// Entry 0 under profile key 0; every statement in this class uses key 0 and its
				// own class number as the entry.
				_execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 0);
				try {
					// Iterator0 is built while entry 0 is still registered, before the finally
					// block releases it.
					RTResultSet _resultSet_ = _execContext_.executeQuery();
					_ri_ = new Iterator0(RQWPK_Package.this, _resultSet_);
				}
				finally {
					// Runs whether execution or iterator construction succeeds or throws, so the
					// context is not left holding the registered statement; any exception still
					// propagates after the release.
					_execContext_.releaseStatement();
				}
			}
			// Outside the lock, setIterator and setResultSet record the iterator and its ResultSet
			// on this statement, and the caller gets that same ResultSet back.
			setIterator(_ri_);
			ResultSet _ret_ = _ri_.getResultSet();
			setResultSet(_ret_);
			return _ret_;
		}
	} // end of class Statement0


	/**
	 * Reads entry 0's single column. The owner reference is supplied explicitly because a static
	 * nested class has no enclosing instance.
	 */
	static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		@SuppressWarnings("unused")
		private final RQWPK_Package owner;

		/**
		 * The 1 given to ResultSetIterImpl equals the number of getCol accessors below; change
		 * both together if the column list changes.
		 */
		public Iterator0(RQWPK_Package owner, RTResultSet _resultSet) throws SQLException {
			super(_resultSet, 1);
			this.owner = owner;
		}

		/**
		 * getIntWrapper yields an Integer object rather than an int, so a SQL NULL in column 1 can
		 * reach the caller as null; check before unboxing.
		 */
		public Integer getCol1() throws SQLException {
			return resultSet.getIntWrapper(1);
		}

	} // end of class Iterator0

	/**
	 * Query entry 1 with two String inputs. Its ten result columns, read by Iterator1, have the
	 * same types in the same order as the ten inputs Statement2 binds.
	 */
	private class Statement1 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement1() {
		}

		/**
		 * The 2 matches the two slots executeQuery reads, getParameter(0) and getParameter(1).
		 */
		Statement1(Connection con, ConnectedProfile profiler) throws SQLException {
			super(new RQWPK_Conn_ContextEx(con, profiler), 2);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement1(con, profiler); 
		}

		/**
		 * Reads and casts the inputs first, then checks the contexts. It then binds and executes
		 * under the lock and wraps the rows in Iterator1, following the same sequence as
		 * Statement0 plus the binds.
		 */
		public ResultSet executeQuery() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			// Parameter slots are zero-based while bind positions are one-based, so slot 0 is
			// bound at position 1 and slot 1 at position 2. Each cast throws ClassCastException if
			// the stored value is not a String; a null passes the cast.
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;

			ResultSetIterImpl _ri_;
			synchronized (_execContext_) {
				// Unlike Statement0, the RTStatement is kept here because the two inputs must be
				// bound on it before executeQuery runs.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 1);
				try {
					// Bind order follows the placeholders of entry 1: the first String fills
					// position 1 and the second fills position 2.
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					RTResultSet _resultSet_ = _execContext_.executeQuery();
					// The iterator is created before release, inside the try, so a failure in its
					// constructor still reaches the finally block.
					_ri_ = new Iterator1(RQWPK_Package.this, _resultSet_);
				}
				finally {
					// Releases entry 1 on every path, including a bind that throws before
					// execution starts.
					_execContext_.releaseStatement();
				}
			}
			// The stored iterator and ResultSet refer to the same rows; the ResultSet returned is
			// the one Iterator1 wraps.
			setIterator(_ri_);
			ResultSet _ret_ = _ri_.getResultSet();
			setResultSet(_ret_);
			return _ret_;
		}
	} // end of class Statement1


	/**
	 * Ten columns: Strings at 1 to 4, an Integer at 5, Strings at 6 and 7, and Timestamps at 8 to
	 * 10.
	 */
	static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		@SuppressWarnings("unused")
		private final RQWPK_Package owner;

		public Iterator1(RQWPK_Package owner, RTResultSet _resultSet) throws SQLException {
			// 10 equals the number of getCol accessors; column positions here are one-based, from
			// getCol1 to getCol10.
			super(_resultSet, 10);
			this.owner = owner;
		}

		/**
		 * getString returns null for a SQL NULL instead of an empty string.
		 */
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
		 * Column 5 goes through the Integer wrapper, so a SQL NULL stays distinguishable from
		 * zero.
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

		/**
		 * Columns 8 to 10 are java.sql.Timestamp values, the same type Statement2 casts slots 7 to
		 * 9 to.
		 */
		public Timestamp getCol8() throws SQLException {
			return resultSet.getTimestamp(8);
		}

		public Timestamp getCol9() throws SQLException {
			return resultSet.getTimestamp(9);
		}

		public Timestamp getCol10() throws SQLException {
			return resultSet.getTimestamp(10);
		}

	} // end of class Iterator1

	/**
	 * Update entry 2 with ten inputs whose types match Iterator1's columns in order, so column n
	 * of an Iterator1 row fits slot n-1. For example, column 5's Integer goes into slot 4 and is
	 * bound at position 5. It returns the update count.
	 */
	private class Statement2 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement2() {
		}

		Statement2(Connection con, ConnectedProfile profiler) throws SQLException {
			// 10 equals the number of parameter slots read, 0 through 9.
			super(new RQWPK_Conn_ContextEx(con, profiler), 10);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement2(con, profiler); 
		}

		/**
		 * All ten inputs are read and cast before the context checks, so a wrongly typed value
		 * fails with ClassCastException even if a context is also missing.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			// Slots 0 to 3 must hold Strings or null; any other type throws ClassCastException at
			// its cast.
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			String param4 = (String) getParameter(3);
			// Slot 4 must hold an Integer, not a Short or Long, because of this cast; the wrapper
			// keeps a null from being unboxed before setIntWrapper receives it.
			Integer param5 = (Integer) getParameter(4);
			String param6 = (String) getParameter(5);
			String param7 = (String) getParameter(6);
			// Slots 7 to 9 must be java.sql.Timestamp; a java.util.Date or java.sql.Date fails the
			// cast.
			Timestamp param8 = (Timestamp) getParameter(7);
			Timestamp param9 = (Timestamp) getParameter(8);
			Timestamp param10 = (Timestamp) getParameter(9);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			String    _param3 = param3;
			String    _param4 = param4;
			Integer    _param5 = param5;
			String    _param6 = param6;
			String    _param7 = param7;
			Timestamp    _param8 = param8;
			Timestamp    _param9 = param9;
			Timestamp    _param10 = param10;

			// One lock covers registration, all ten binds and the update; the finally block
			// releases entry 2 while the lock is still held.
			synchronized (_execContext_) {
				// Entry 2 under profile key 0, matching the class number.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 2);
				try {
					// Positions 1 to 10 take slots 0 to 9 in order; a setter whose type does not
					// fit a placeholder of entry 2 would surface as a SQLException from the
					// runtime.
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setString(3, _param3);
					_stmt_.setString(4, _param4);
					_stmt_.setIntWrapper(5, _param5);
					_stmt_.setString(6, _param6);
					_stmt_.setString(7, _param7);
					_stmt_.setTimestamp(8, _param8);
					_stmt_.setTimestamp(9, _param9);
					_stmt_.setTimestamp(10, _param10);
					// The int returned by executeUpdate is not used; the count is read from the
					// execution context afterwards.
					_execContext_.executeUpdate();
				}
				finally {
					_execContext_.releaseStatement();
				}
			}
			// Reads the count after the lock is released. __executionContext and _execContext_ are
			// the same reference, so this is the context that ran the update.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement2


	/**
	 * Query entry 3 with two String inputs; Iterator3 returns four String columns, the same shape
	 * Statement4 binds.
	 */
	private class Statement3 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement3() {
		}

		Statement3(Connection con, ConnectedProfile profiler) throws SQLException {
			// 2 matches the two slots read by executeQuery.
			super(new RQWPK_Conn_ContextEx(con, profiler), 2);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement3(con, profiler); 
		}

		/**
		 * Follows Statement1's sequence, registering entry 3 and wrapping the rows in Iterator3.
		 */
		public ResultSet executeQuery() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			// Both slots must hold Strings or null; other types fail the cast with
			// ClassCastException.
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;

			ResultSetIterImpl _ri_;
			// The execution context's lock guards the register, bind, execute and release steps
			// for entry 3.
			synchronized (_execContext_) {
				// Entry 3 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 3);
				try {
					// Slot 0 is bound at position 1 and slot 1 at position 2.
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					RTResultSet _resultSet_ = _execContext_.executeQuery();
					// The iterator is built while entry 3 is registered; its column count must
					// match what entry 3 returns.
					_ri_ = new Iterator3(RQWPK_Package.this, _resultSet_);
				}
				finally {
					// Releases entry 3 even if a bind or the query throws.
					_execContext_.releaseStatement();
				}
			}
			// Records iterator and ResultSet on the statement before returning the ResultSet.
			setIterator(_ri_);
			ResultSet _ret_ = _ri_.getResultSet();
			setResultSet(_ret_);
			return _ret_;
		}
	} // end of class Statement3


	/**
	 * Four String columns, read through getCol1 to getCol4.
	 */
	static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		@SuppressWarnings("unused")
		private final RQWPK_Package owner;

		public Iterator3(RQWPK_Package owner, RTResultSet _resultSet) throws SQLException {
			// 4 equals the four accessors.
			super(_resultSet, 4);
			this.owner = owner;
		}

		/**
		 * A SQL NULL in any of these columns comes back as null.
		 */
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

	} // end of class Iterator3

	/**
	 * Update entry 4 with four String inputs at positions 1 to 4, the same count and types as
	 * Iterator3's columns; it returns the update count.
	 */
	private class Statement4 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement4() {
		}

		Statement4(Connection con, ConnectedProfile profiler) throws SQLException {
			// 4 equals slots 0 through 3 read below.
			super(new RQWPK_Conn_ContextEx(con, profiler), 4);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement4(con, profiler); 
		}

		/**
		 * Casts the four inputs, checks the contexts, binds and runs entry 4 under the lock, then
		 * returns the count.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			// Each slot must be a String or null; slot n is bound at position n+1.
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			String param4 = (String) getParameter(3);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			String    _param3 = param3;
			String    _param4 = param4;

			// The lock spans registration through release, so the four binds cannot mix with
			// another statement's binds on this context.
			synchronized (_execContext_) {
				// Entry 4 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 4);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setString(3, _param3);
					_stmt_.setString(4, _param4);
					// The update's own return value is ignored; the count comes from the context
					// after the lock.
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 4 on every path.
					_execContext_.releaseStatement();
				}
			}
			// The same execution context that ran entry 4 supplies the row count.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement4


	/**
	 * Query entry 5 with inputs String, String, Integer; Iterator5 returns eleven columns.
	 */
	private class Statement5 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement5() {
		}

		Statement5(Connection con, ConnectedProfile profiler) throws SQLException {
			// 3 matches slots 0 to 2.
			super(new RQWPK_Conn_ContextEx(con, profiler), 3);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement5(con, profiler); 
		}

		/**
		 * Same sequence as Statement1, with a third, Integer input bound before entry 5 runs.
		 */
		public ResultSet executeQuery() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			// Slot 2 must hold an Integer; a Short or Long stored there throws ClassCastException
			// at this cast.
			Integer param3 = (Integer) getParameter(2);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			Integer    _param3 = param3;

			ResultSetIterImpl _ri_;
			synchronized (_execContext_) {
				// Entry 5 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 5);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					// The Integer wrapper is bound at position 3, so a null reaches setIntWrapper
					// unboxed only by the runtime.
					_stmt_.setIntWrapper(3, _param3);
					RTResultSet _resultSet_ = _execContext_.executeQuery();
					// Iterator5 is constructed before release, inside the try.
					_ri_ = new Iterator5(RQWPK_Package.this, _resultSet_);
				}
				finally {
					// Releases entry 5 whether or not the query succeeds.
					_execContext_.releaseStatement();
				}
			}
			// Stores iterator and ResultSet, then returns the ResultSet.
			setIterator(_ri_);
			ResultSet _ret_ = _ri_.getResultSet();
			setResultSet(_ret_);
			return _ret_;
		}
	} // end of class Statement5


	/**
	 * Eleven columns: Strings at 1 and 2, a Short at 3, Strings at 4 and 5, an Integer at 6,
	 * Strings at 7 and 8, and Timestamps at 9 to 11.
	 */
	static class Iterator5 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		@SuppressWarnings("unused")
		private final RQWPK_Package owner;

		public Iterator5(RQWPK_Package owner, RTResultSet _resultSet) throws SQLException {
			// 11 equals the eleven getCol accessors.
			super(_resultSet, 11);
			this.owner = owner;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return resultSet.getString(2);
		}

		/**
		 * Column 3 is a Short. Statement6 casts the matching slot 2 to Integer, so a copied value
		 * must be widened first, for example Integer.valueOf(col3.intValue()).
		 */
		public Short getCol3() throws SQLException {
			return resultSet.getShortWrapper(3);
		}

		public String getCol4() throws SQLException {
			return resultSet.getString(4);
		}

		public String getCol5() throws SQLException {
			return resultSet.getString(5);
		}

		/**
		 * Column 6 is an Integer wrapper and may be null for a SQL NULL.
		 */
		public Integer getCol6() throws SQLException {
			return resultSet.getIntWrapper(6);
		}

		public String getCol7() throws SQLException {
			return resultSet.getString(7);
		}

		public String getCol8() throws SQLException {
			return resultSet.getString(8);
		}

		/**
		 * Columns 9 to 11 are Timestamps, matching Statement6's slots 8 to 10.
		 */
		public Timestamp getCol9() throws SQLException {
			return resultSet.getTimestamp(9);
		}

		public Timestamp getCol10() throws SQLException {
			return resultSet.getTimestamp(10);
		}

		public Timestamp getCol11() throws SQLException {
			return resultSet.getTimestamp(11);
		}

	} // end of class Iterator5

	/**
	 * Update entry 6 with eleven inputs. Their order and types repeat Iterator5's columns except
	 * slot 2, which is cast to Integer where Iterator5 yields a Short. It returns the update
	 * count.
	 */
	private class Statement6 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement6() {
		}

		Statement6(Connection con, ConnectedProfile profiler) throws SQLException {
			// 11 equals slots 0 through 10.
			super(new RQWPK_Conn_ContextEx(con, profiler), 11);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement6(con, profiler); 
		}

		/**
		 * Casts eleven inputs, checks contexts, binds positions 1 to 11 and runs entry 6 under the
		 * lock.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			// Storing the Short from Iterator5 column 3 here unchanged would throw
			// ClassCastException; it has to be an Integer.
			Integer param3 = (Integer) getParameter(2);
			String param4 = (String) getParameter(3);
			String param5 = (String) getParameter(4);
			// Slot 5 is an Integer as well, matching Iterator5 column 6 without conversion.
			Integer param6 = (Integer) getParameter(5);
			String param7 = (String) getParameter(6);
			String param8 = (String) getParameter(7);
			// Slots 8 to 10 must be java.sql.Timestamp.
			Timestamp param9 = (Timestamp) getParameter(8);
			Timestamp param10 = (Timestamp) getParameter(9);
			Timestamp param11 = (Timestamp) getParameter(10);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			Integer    _param3 = param3;
			String    _param4 = param4;
			String    _param5 = param5;
			Integer    _param6 = param6;
			String    _param7 = param7;
			String    _param8 = param8;
			Timestamp    _param9 = param9;
			Timestamp    _param10 = param10;
			Timestamp    _param11 = param11;

			// One lock covers registration, eleven binds, the update and the release.
			synchronized (_execContext_) {
				// Entry 6 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 6);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					// Position 3 receives the Integer from slot 2 through the wrapper setter.
					_stmt_.setIntWrapper(3, _param3);
					_stmt_.setString(4, _param4);
					_stmt_.setString(5, _param5);
					_stmt_.setIntWrapper(6, _param6);
					_stmt_.setString(7, _param7);
					_stmt_.setString(8, _param8);
					_stmt_.setTimestamp(9, _param9);
					_stmt_.setTimestamp(10, _param10);
					_stmt_.setTimestamp(11, _param11);
					// The count is read later from the context, not taken from this call.
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 6 even if a bind throws.
					_execContext_.releaseStatement();
				}
			}
			// Update count from the context that ran entry 6.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement6


	/**
	 * Query entry 7 with inputs String, String, Integer, the same input shape as Statement5;
	 * Iterator7 returns five columns.
	 */
	private class Statement7 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement7() {
		}

		Statement7(Connection con, ConnectedProfile profiler) throws SQLException {
			// 3 matches the three slots read.
			super(new RQWPK_Conn_ContextEx(con, profiler), 3);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement7(con, profiler); 
		}

		/**
		 * Same flow as Statement5, registering entry 7 and wrapping the rows in Iterator7.
		 */
		public ResultSet executeQuery() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			// Slot 2 must be an Integer or null.
			Integer param3 = (Integer) getParameter(2);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			Integer    _param3 = param3;

			ResultSetIterImpl _ri_;
			synchronized (_execContext_) {
				// Entry 7 under profile key 0; binds go in the order String, String, Integer.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 7);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setIntWrapper(3, _param3);
					RTResultSet _resultSet_ = _execContext_.executeQuery();
					// Iterator7 is created while entry 7 is registered.
					_ri_ = new Iterator7(RQWPK_Package.this, _resultSet_);
				}
				finally {
					// Releases entry 7 on every path.
					_execContext_.releaseStatement();
				}
			}
			// Records the iterator and its ResultSet before returning the ResultSet.
			setIterator(_ri_);
			ResultSet _ret_ = _ri_.getResultSet();
			setResultSet(_ret_);
			return _ret_;
		}
	} // end of class Statement7


	/**
	 * Five columns: Strings at 1 and 2, a Short at 3, and Strings at 4 and 5. These are the first
	 * five columns of Iterator5's layout.
	 */
	static class Iterator7 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		@SuppressWarnings("unused")
		private final RQWPK_Package owner;

		public Iterator7(RQWPK_Package owner, RTResultSet _resultSet) throws SQLException {
			// 5 equals the five accessors.
			super(_resultSet, 5);
			this.owner = owner;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return resultSet.getString(2);
		}

		/**
		 * Column 3 is a Short, and Statement8 expects an Integer in slot 2.
		 */
		public Short getCol3() throws SQLException {
			return resultSet.getShortWrapper(3);
		}

		public String getCol4() throws SQLException {
			return resultSet.getString(4);
		}

		public String getCol5() throws SQLException {
			return resultSet.getString(5);
		}

	} // end of class Iterator7

	/**
	 * Update entry 8 binding String, String, Integer, String and String at positions 1 to 5. This
	 * follows Iterator7's column order with the Short widened to Integer, and the update count is
	 * returned.
	 */
	private class Statement8 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement8() {
		}

		Statement8(Connection con, ConnectedProfile profiler) throws SQLException {
			// 5 equals slots 0 through 4.
			super(new RQWPK_Conn_ContextEx(con, profiler), 5);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement8(con, profiler); 
		}

		/**
		 * Casts five inputs, checks contexts, binds and runs entry 8 under the lock.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			// Slot 2 must be an Integer; a Short read from Iterator7 column 3 needs converting
			// first.
			Integer param3 = (Integer) getParameter(2);
			String param4 = (String) getParameter(3);
			String param5 = (String) getParameter(4);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			Integer    _param3 = param3;
			String    _param4 = param4;
			String    _param5 = param5;

			// The lock holds from registration to release of entry 8.
			synchronized (_execContext_) {
				// Entry 8 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 8);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					// The Integer is bound at position 3 between the String pairs.
					_stmt_.setIntWrapper(3, _param3);
					_stmt_.setString(4, _param4);
					_stmt_.setString(5, _param5);
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 8 on every path.
					_execContext_.releaseStatement();
				}
			}
			// Update count read from the same context after the lock.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement8


	/**
	 * Update entry 9 with three String inputs at positions 1 to 3, returning the update count.
	 */
	private class Statement9 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement9() {
		}

		Statement9(Connection con, ConnectedProfile profiler) throws SQLException {
			// 3 equals slots 0 to 2.
			super(new RQWPK_Conn_ContextEx(con, profiler), 3);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement9(con, profiler); 
		}

		/**
		 * Same update sequence as Statement4 with three Strings and entry 9.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			// Each slot must be a String or null.
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			String    _param3 = param3;

			synchronized (_execContext_) {
				// Entry 9 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 9);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setString(3, _param3);
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 9 even when the update throws.
					_execContext_.releaseStatement();
				}
			}
			// Returns the count for entry 9.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement9


	/**
	 * Update entry 10 whose first input is an Integer, followed by three Strings; it returns the
	 * update count.
	 */
	private class Statement10 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement10() {
		}

		Statement10(Connection con, ConnectedProfile profiler) throws SQLException {
			// 4 equals slots 0 to 3.
			super(new RQWPK_Conn_ContextEx(con, profiler), 4);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement10(con, profiler); 
		}

		/**
		 * Casts the Integer and three Strings, checks contexts, binds and runs entry 10 under the
		 * lock.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			// Slot 0 must hold an Integer here, unlike most statements in this class, where slot 0
			// is a String.
			Integer param1 = (Integer) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			String param4 = (String) getParameter(3);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Integer    _param1 = param1;
			String    _param2 = param2;
			String    _param3 = param3;
			String    _param4 = param4;

			synchronized (_execContext_) {
				// Entry 10 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 10);
				try {
					// The Integer is bound first, at position 1, through the wrapper setter.
					_stmt_.setIntWrapper(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setString(3, _param3);
					_stmt_.setString(4, _param4);
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 10 on every path.
					_execContext_.releaseStatement();
				}
			}
			// Update count from the context that ran entry 10.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement10


	/**
	 * Update entry 11 with three String inputs; it has the same input shape as Statement9 but runs
	 * a different entry.
	 */
	private class Statement11 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement11() {
		}

		Statement11(Connection con, ConnectedProfile profiler) throws SQLException {
			// 3 equals slots 0 to 2.
			super(new RQWPK_Conn_ContextEx(con, profiler), 3);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement11(con, profiler); 
		}

		/**
		 * Casts three Strings, checks contexts, binds and runs entry 11 under the lock.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			String    _param3 = param3;

			synchronized (_execContext_) {
				// Entry 11 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 11);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setString(3, _param3);
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 11 even if a bind or the update throws.
					_execContext_.releaseStatement();
				}
			}
			// Returns the count for entry 11.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement11


	/**
	 * Update entry 12, with the same input shape as Statement10: an Integer at position 1, then
	 * three Strings.
	 */
	private class Statement12 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement12() {
		}

		Statement12(Connection con, ConnectedProfile profiler) throws SQLException {
			// 4 equals slots 0 to 3.
			super(new RQWPK_Conn_ContextEx(con, profiler), 4);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement12(con, profiler); 
		}

		/**
		 * Casts inputs, checks contexts, binds and runs entry 12 under the lock.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			// Slot 0 must be an Integer or null; a String here throws ClassCastException.
			Integer param1 = (Integer) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			String param4 = (String) getParameter(3);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Integer    _param1 = param1;
			String    _param2 = param2;
			String    _param3 = param3;
			String    _param4 = param4;

			synchronized (_execContext_) {
				// Entry 12 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 12);
				try {
					// Position 1 takes the Integer wrapper and positions 2 to 4 take the Strings.
					_stmt_.setIntWrapper(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setString(3, _param3);
					_stmt_.setString(4, _param4);
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 12 on every path.
					_execContext_.releaseStatement();
				}
			}
			// Update count for entry 12.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement12


	/**
	 * Query entry 13 with two String inputs; Iterator13 returns a Short and a byte array per row.
	 */
	private class Statement13 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement13() {
		}

		Statement13(Connection con, ConnectedProfile profiler) throws SQLException {
			// 2 matches the two slots read.
			super(new RQWPK_Conn_ContextEx(con, profiler), 2);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement13(con, profiler); 
		}

		/**
		 * Same sequence as Statement1, registering entry 13 and wrapping the rows in Iterator13.
		 */
		public ResultSet executeQuery() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;

			ResultSetIterImpl _ri_;
			synchronized (_execContext_) {
				// Entry 13 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 13);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					RTResultSet _resultSet_ = _execContext_.executeQuery();
					// Iterator13 is built before release, inside the try.
					_ri_ = new Iterator13(RQWPK_Package.this, _resultSet_);
				}
				finally {
					// Releases entry 13 whether or not the query succeeds.
					_execContext_.releaseStatement();
				}
			}
			// Stores the iterator and ResultSet, then returns the ResultSet.
			setIterator(_ri_);
			ResultSet _ret_ = _ri_.getResultSet();
			setResultSet(_ret_);
			return _ret_;
		}
	} // end of class Statement13


	/**
	 * Two columns: a Short at 1 and raw bytes at 2.
	 */
	static class Iterator13 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		@SuppressWarnings("unused")
		private final RQWPK_Package owner;

		public Iterator13(RQWPK_Package owner, RTResultSet _resultSet) throws SQLException {
			// 2 equals the two accessors.
			super(_resultSet, 2);
			this.owner = owner;
		}

		/**
		 * Short wrapper, so a SQL NULL comes back as null.
		 */
		public Short getCol1() throws SQLException {
			return resultSet.getShortWrapper(1);
		}

		/**
		 * getBytes returns the column as a byte array, or null for a SQL NULL.
		 */
		public byte[] getCol2() throws SQLException {
			return resultSet.getBytes(2);
		}

	} // end of class Iterator13

	/**
	 * Query entry 14 with inputs String, String, Integer; Iterator14 returns Short, bytes and
	 * Short.
	 */
	private class Statement14 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement14() {
		}

		Statement14(Connection con, ConnectedProfile profiler) throws SQLException {
			// 3 matches slots 0 to 2.
			super(new RQWPK_Conn_ContextEx(con, profiler), 3);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement14(con, profiler); 
		}

		/**
		 * Same flow as Statement5, registering entry 14 and wrapping the rows in Iterator14.
		 */
		public ResultSet executeQuery() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			// Slot 2 must be an Integer or null.
			Integer param3 = (Integer) getParameter(2);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			Integer    _param3 = param3;

			ResultSetIterImpl _ri_;
			synchronized (_execContext_) {
				// Entry 14 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 14);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setIntWrapper(3, _param3);
					RTResultSet _resultSet_ = _execContext_.executeQuery();
					// Iterator14 is created while entry 14 is registered.
					_ri_ = new Iterator14(RQWPK_Package.this, _resultSet_);
				}
				finally {
					// Releases entry 14 on every path.
					_execContext_.releaseStatement();
				}
			}
			// Records the iterator and ResultSet before returning the ResultSet.
			setIterator(_ri_);
			ResultSet _ret_ = _ri_.getResultSet();
			setResultSet(_ret_);
			return _ret_;
		}
	} // end of class Statement14


	/**
	 * Three columns: Iterator13's Short and bytes, plus a second Short at 3.
	 */
	static class Iterator14 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		@SuppressWarnings("unused")
		private final RQWPK_Package owner;

		public Iterator14(RQWPK_Package owner, RTResultSet _resultSet) throws SQLException {
			// 3 equals the three accessors.
			super(_resultSet, 3);
			this.owner = owner;
		}

		public Short getCol1() throws SQLException {
			return resultSet.getShortWrapper(1);
		}

		public byte[] getCol2() throws SQLException {
			return resultSet.getBytes(2);
		}

		/**
		 * Column 3 is also a Short wrapper and may be null.
		 */
		public Short getCol3() throws SQLException {
			return resultSet.getShortWrapper(3);
		}

	} // end of class Iterator14

	/**
	 * Update entry 15 binding three Strings, a Short at position 4 and a byte array at position 5;
	 * it returns the update count.
	 */
	private class Statement15 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement15() {
		}

		Statement15(Connection con, ConnectedProfile profiler) throws SQLException {
			// 5 equals slots 0 to 4.
			super(new RQWPK_Conn_ContextEx(con, profiler), 5);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement15(con, profiler); 
		}

		/**
		 * Casts the five inputs, checks contexts, binds and runs entry 15 under the lock.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			// Slot 3 must be a Short, the same type Iterator13 and Iterator14 return in column 1,
			// and slot 4 must be a byte array; an Integer in slot 3 fails this cast.
			Short param4 = (Short) getParameter(3);
			byte[] param5 = (byte[]) getParameter(4);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			String    _param3 = param3;
			Short    _param4 = param4;
			byte[]    _param5 = param5;

			synchronized (_execContext_) {
				// Entry 15 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 15);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setString(3, _param3);
					// Position 4 uses the Short wrapper setter and position 5 the byte-array
					// setter.
					_stmt_.setShortWrapper(4, _param4);
					_stmt_.setBytes(5, _param5);
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 15 on every path.
					_execContext_.releaseStatement();
				}
			}
			// Update count for entry 15.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement15


	/**
	 * Update entry 16, which takes Statement15's five inputs plus an Integer at position 6 and
	 * returns the update count.
	 */
	private class Statement16 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement16() {
		}

		Statement16(Connection con, ConnectedProfile profiler) throws SQLException {
			// 6 equals slots 0 to 5.
			super(new RQWPK_Conn_ContextEx(con, profiler), 6);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement16(con, profiler); 
		}

		/**
		 * Casts six inputs, checks contexts, binds and runs entry 16 under the lock.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			// Slot 3 must be a Short, slot 4 a byte array and slot 5 an Integer; each mismatch
			// throws ClassCastException.
			Short param4 = (Short) getParameter(3);
			byte[] param5 = (byte[]) getParameter(4);
			Integer param6 = (Integer) getParameter(5);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			String    _param3 = param3;
			Short    _param4 = param4;
			byte[]    _param5 = param5;
			Integer    _param6 = param6;

			synchronized (_execContext_) {
				// Entry 16 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 16);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setString(3, _param3);
					_stmt_.setShortWrapper(4, _param4);
					_stmt_.setBytes(5, _param5);
					// The Integer from slot 5 fills the last position, 6.
					_stmt_.setIntWrapper(6, _param6);
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 16 even if a bind throws.
					_execContext_.releaseStatement();
				}
			}
			// Update count for entry 16.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement16


	/**
	 * Update entry 17 with two String inputs, returning the update count.
	 */
	private class Statement17 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement17() {
		}

		Statement17(Connection con, ConnectedProfile profiler) throws SQLException {
			// 2 equals slots 0 and 1.
			super(new RQWPK_Conn_ContextEx(con, profiler), 2);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement17(con, profiler); 
		}

		/**
		 * Casts two Strings, checks contexts, binds and runs entry 17 under the lock.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;

			synchronized (_execContext_) {
				// Entry 17 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 17);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 17 on every path.
					_execContext_.releaseStatement();
				}
			}
			// Update count for entry 17.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement17


	/**
	 * Update entry 18 with an Integer at position 1 followed by two Strings; it returns the update
	 * count.
	 */
	private class Statement18 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement18() {
		}

		Statement18(Connection con, ConnectedProfile profiler) throws SQLException {
			// 3 equals slots 0 to 2.
			super(new RQWPK_Conn_ContextEx(con, profiler), 3);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement18(con, profiler); 
		}

		/**
		 * Casts inputs, checks contexts, binds and runs entry 18 under the lock.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			// Slot 0 must be an Integer, as in Statement10 and Statement12.
			Integer param1 = (Integer) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Integer    _param1 = param1;
			String    _param2 = param2;
			String    _param3 = param3;

			synchronized (_execContext_) {
				// Entry 18 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 18);
				try {
					_stmt_.setIntWrapper(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setString(3, _param3);
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 18 on every path.
					_execContext_.releaseStatement();
				}
			}
			// Update count for entry 18.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement18


	/**
	 * Query entry 19 with two String inputs, returning 27 columns through Iterator19. Statement20
	 * takes inputs of exactly those types.
	 */
	private class Statement19 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement19() {
		}

		Statement19(Connection con, ConnectedProfile profiler) throws SQLException {
			// 2 matches the two slots read.
			super(new RQWPK_Conn_ContextEx(con, profiler), 2);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement19(con, profiler); 
		}

		/**
		 * Same sequence as Statement1, registering entry 19 and wrapping the rows in Iterator19.
		 */
		public ResultSet executeQuery() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;

			ResultSetIterImpl _ri_;
			synchronized (_execContext_) {
				// Entry 19 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 19);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					RTResultSet _resultSet_ = _execContext_.executeQuery();
					// Iterator19 is built before release; its declared column count must match
					// entry 19's result.
					_ri_ = new Iterator19(RQWPK_Package.this, _resultSet_);
				}
				finally {
					// Releases entry 19 whether or not the query succeeds.
					_execContext_.releaseStatement();
				}
			}
			// Stores the iterator and ResultSet, then returns the ResultSet.
			setIterator(_ri_);
			ResultSet _ret_ = _ri_.getResultSet();
			setResultSet(_ret_);
			return _ret_;
		}
	} // end of class Statement19


	/**
	 * Twenty-seven columns in this order: Strings 1 to 3; Date, Time, two Strings and bytes at 4
	 * to 8; Strings 9 and 10; Date, Time, two Strings and bytes at 11 to 15; Strings 16 and 17;
	 * Integers 18 to 20; Date, Time, two Strings and bytes at 21 to 25; Strings 26 and 27.
	 */
	static class Iterator19 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		@SuppressWarnings("unused")
		private final RQWPK_Package owner;

		public Iterator19(RQWPK_Package owner, RTResultSet _resultSet) throws SQLException {
			// 27 equals the accessor count, and also the number of slots Statement20 reads.
			super(_resultSet, 27);
			this.owner = owner;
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

		/**
		 * Date and time arrive as separate java.sql.Date and java.sql.Time columns, here 4 and 5,
		 * not as one Timestamp.
		 */
		public Date getCol4() throws SQLException {
			return resultSet.getDate(4);
		}

		public Time getCol5() throws SQLException {
			return resultSet.getTime(5);
		}

		public String getCol6() throws SQLException {
			return resultSet.getString(6);
		}

		public String getCol7() throws SQLException {
			return resultSet.getString(7);
		}

		/**
		 * Byte columns 8, 15 and 25 come back as arrays, or null for a SQL NULL.
		 */
		public byte[] getCol8() throws SQLException {
			return resultSet.getBytes(8);
		}

		public String getCol9() throws SQLException {
			return resultSet.getString(9);
		}

		public String getCol10() throws SQLException {
			return resultSet.getString(10);
		}

		public Date getCol11() throws SQLException {
			return resultSet.getDate(11);
		}

		public Time getCol12() throws SQLException {
			return resultSet.getTime(12);
		}

		public String getCol13() throws SQLException {
			return resultSet.getString(13);
		}

		public String getCol14() throws SQLException {
			return resultSet.getString(14);
		}

		public byte[] getCol15() throws SQLException {
			return resultSet.getBytes(15);
		}

		public String getCol16() throws SQLException {
			return resultSet.getString(16);
		}

		public String getCol17() throws SQLException {
			return resultSet.getString(17);
		}

		/**
		 * Columns 18 to 20 are Integer wrappers and can each be null.
		 */
		public Integer getCol18() throws SQLException {
			return resultSet.getIntWrapper(18);
		}

		public Integer getCol19() throws SQLException {
			return resultSet.getIntWrapper(19);
		}

		public Integer getCol20() throws SQLException {
			return resultSet.getIntWrapper(20);
		}

		/**
		 * The third Date and Time pair sits at 21 and 22.
		 */
		public Date getCol21() throws SQLException {
			return resultSet.getDate(21);
		}

		public Time getCol22() throws SQLException {
			return resultSet.getTime(22);
		}

		public String getCol23() throws SQLException {
			return resultSet.getString(23);
		}

		public String getCol24() throws SQLException {
			return resultSet.getString(24);
		}

		public byte[] getCol25() throws SQLException {
			return resultSet.getBytes(25);
		}

		public String getCol26() throws SQLException {
			return resultSet.getString(26);
		}

		public String getCol27() throws SQLException {
			return resultSet.getString(27);
		}

	} // end of class Iterator19

	/**
	 * Update entry 20 with 27 inputs whose types, in order, are exactly Iterator19's column types.
	 * Column n of an Iterator19 row therefore fits slot n-1; for example, column 25's bytes go
	 * into slot 24 and are bound at position 25. It returns the update count.
	 */
	private class Statement20 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement20() {
		}

		Statement20(Connection con, ConnectedProfile profiler) throws SQLException {
			// 27 equals slots 0 through 26.
			super(new RQWPK_Conn_ContextEx(con, profiler), 27);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement20(con, profiler); 
		}

		/**
		 * Casts all 27 inputs, checks contexts, binds positions 1 to 27 and runs entry 20 under
		 * the lock.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			// Slots 3, 10 and 20 must be java.sql.Date, and slots 4, 11 and 21 must be
			// java.sql.Time; a Timestamp fails these casts.
			Date param4 = (Date) getParameter(3);
			Time param5 = (Time) getParameter(4);
			String param6 = (String) getParameter(5);
			String param7 = (String) getParameter(6);
			// Slots 7, 14 and 24 must be byte arrays.
			byte[] param8 = (byte[]) getParameter(7);
			String param9 = (String) getParameter(8);
			String param10 = (String) getParameter(9);
			Date param11 = (Date) getParameter(10);
			Time param12 = (Time) getParameter(11);
			String param13 = (String) getParameter(12);
			String param14 = (String) getParameter(13);
			byte[] param15 = (byte[]) getParameter(14);
			String param16 = (String) getParameter(15);
			String param17 = (String) getParameter(16);
			// Slots 17 to 19 must be Integers.
			Integer param18 = (Integer) getParameter(17);
			Integer param19 = (Integer) getParameter(18);
			Integer param20 = (Integer) getParameter(19);
			Date param21 = (Date) getParameter(20);
			Time param22 = (Time) getParameter(21);
			String param23 = (String) getParameter(22);
			String param24 = (String) getParameter(23);
			byte[] param25 = (byte[]) getParameter(24);
			String param26 = (String) getParameter(25);
			String param27 = (String) getParameter(26);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			String    _param3 = param3;
			Date    _param4 = param4;
			Time    _param5 = param5;
			String    _param6 = param6;
			String    _param7 = param7;
			byte[]    _param8 = param8;
			String    _param9 = param9;
			String    _param10 = param10;
			Date    _param11 = param11;
			Time    _param12 = param12;
			String    _param13 = param13;
			String    _param14 = param14;
			byte[]    _param15 = param15;
			String    _param16 = param16;
			String    _param17 = param17;
			Integer    _param18 = param18;
			Integer    _param19 = param19;
			Integer    _param20 = param20;
			Date    _param21 = param21;
			Time    _param22 = param22;
			String    _param23 = param23;
			String    _param24 = param24;
			byte[]    _param25 = param25;
			String    _param26 = param26;
			String    _param27 = param27;

			// One lock covers registration, 27 binds, the update and the release of entry 20.
			synchronized (_execContext_) {
				// Entry 20 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 20);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setString(3, _param3);
					// Date and Time values use their own setters, positions 4 and 5 here, then 11
					// and 12, then 21 and 22.
					_stmt_.setDate(4, _param4);
					_stmt_.setTime(5, _param5);
					_stmt_.setString(6, _param6);
					_stmt_.setString(7, _param7);
					// Byte arrays are bound at positions 8, 15 and 25.
					_stmt_.setBytes(8, _param8);
					_stmt_.setString(9, _param9);
					_stmt_.setString(10, _param10);
					_stmt_.setDate(11, _param11);
					_stmt_.setTime(12, _param12);
					_stmt_.setString(13, _param13);
					_stmt_.setString(14, _param14);
					_stmt_.setBytes(15, _param15);
					_stmt_.setString(16, _param16);
					_stmt_.setString(17, _param17);
					// Positions 18 to 20 take the Integer wrappers from slots 17 to 19.
					_stmt_.setIntWrapper(18, _param18);
					_stmt_.setIntWrapper(19, _param19);
					_stmt_.setIntWrapper(20, _param20);
					_stmt_.setDate(21, _param21);
					_stmt_.setTime(22, _param22);
					_stmt_.setString(23, _param23);
					_stmt_.setString(24, _param24);
					_stmt_.setBytes(25, _param25);
					_stmt_.setString(26, _param26);
					_stmt_.setString(27, _param27);
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 20 even if one of the 27 binds throws.
					_execContext_.releaseStatement();
				}
			}
			// Update count for entry 20.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement20


	/**
	 * Query entry 21 with two String inputs, returning 16 columns through Iterator21. Statement22
	 * takes the same types in the same order.
	 */
	private class Statement21 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement21() {
		}

		Statement21(Connection con, ConnectedProfile profiler) throws SQLException {
			// 2 matches the two slots read.
			super(new RQWPK_Conn_ContextEx(con, profiler), 2);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement21(con, profiler); 
		}

		/**
		 * Same sequence as Statement1, registering entry 21 and wrapping the rows in Iterator21.
		 */
		public ResultSet executeQuery() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;

			ResultSetIterImpl _ri_;
			synchronized (_execContext_) {
				// Entry 21 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 21);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					RTResultSet _resultSet_ = _execContext_.executeQuery();
					// Iterator21 is created while entry 21 is registered.
					_ri_ = new Iterator21(RQWPK_Package.this, _resultSet_);
				}
				finally {
					// Releases entry 21 on every path.
					_execContext_.releaseStatement();
				}
			}
			// Records the iterator and ResultSet before returning the ResultSet.
			setIterator(_ri_);
			ResultSet _ret_ = _ri_.getResultSet();
			setResultSet(_ret_);
			return _ret_;
		}
	} // end of class Statement21


	/**
	 * Sixteen columns: Strings 1 to 3, Date 4, Time 5, Strings 6 to 9, Integers 10 and 11, Strings
	 * 12 and 13, Time 14, and Integers 15 and 16.
	 */
	static class Iterator21 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		@SuppressWarnings("unused")
		private final RQWPK_Package owner;

		public Iterator21(RQWPK_Package owner, RTResultSet _resultSet) throws SQLException {
			// 16 equals the accessor count.
			super(_resultSet, 16);
			this.owner = owner;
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

		public Date getCol4() throws SQLException {
			return resultSet.getDate(4);
		}

		public Time getCol5() throws SQLException {
			return resultSet.getTime(5);
		}

		public String getCol6() throws SQLException {
			return resultSet.getString(6);
		}

		public String getCol7() throws SQLException {
			return resultSet.getString(7);
		}

		public String getCol8() throws SQLException {
			return resultSet.getString(8);
		}

		public String getCol9() throws SQLException {
			return resultSet.getString(9);
		}

		/**
		 * Columns 10 and 11 are Integer wrappers and may be null.
		 */
		public Integer getCol10() throws SQLException {
			return resultSet.getIntWrapper(10);
		}

		public Integer getCol11() throws SQLException {
			return resultSet.getIntWrapper(11);
		}

		public String getCol12() throws SQLException {
			return resultSet.getString(12);
		}

		public String getCol13() throws SQLException {
			return resultSet.getString(13);
		}

		/**
		 * Column 14 is a Time with no Date column beside it.
		 */
		public Time getCol14() throws SQLException {
			return resultSet.getTime(14);
		}

		/**
		 * Columns 15 and 16 are Integer wrappers as well.
		 */
		public Integer getCol15() throws SQLException {
			return resultSet.getIntWrapper(15);
		}

		public Integer getCol16() throws SQLException {
			return resultSet.getIntWrapper(16);
		}

	} // end of class Iterator21

	/**
	 * Update entry 22 with 16 inputs matching Iterator21's column types exactly, so column n fits
	 * slot n-1; it returns the update count.
	 */
	private class Statement22 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement22() {
		}

		Statement22(Connection con, ConnectedProfile profiler) throws SQLException {
			// 16 equals slots 0 through 15.
			super(new RQWPK_Conn_ContextEx(con, profiler), 16);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement22(con, profiler); 
		}

		/**
		 * Casts sixteen inputs, checks contexts, binds and runs entry 22 under the lock.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			// Slot 3 must be a java.sql.Date, and slots 4 and 13 java.sql.Time.
			Date param4 = (Date) getParameter(3);
			Time param5 = (Time) getParameter(4);
			String param6 = (String) getParameter(5);
			String param7 = (String) getParameter(6);
			String param8 = (String) getParameter(7);
			String param9 = (String) getParameter(8);
			// Slots 9, 10, 14 and 15 must be Integers.
			Integer param10 = (Integer) getParameter(9);
			Integer param11 = (Integer) getParameter(10);
			String param12 = (String) getParameter(11);
			String param13 = (String) getParameter(12);
			Time param14 = (Time) getParameter(13);
			Integer param15 = (Integer) getParameter(14);
			Integer param16 = (Integer) getParameter(15);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			String    _param3 = param3;
			Date    _param4 = param4;
			Time    _param5 = param5;
			String    _param6 = param6;
			String    _param7 = param7;
			String    _param8 = param8;
			String    _param9 = param9;
			Integer    _param10 = param10;
			Integer    _param11 = param11;
			String    _param12 = param12;
			String    _param13 = param13;
			Time    _param14 = param14;
			Integer    _param15 = param15;
			Integer    _param16 = param16;

			// The lock spans registration, sixteen binds, the update and the release.
			synchronized (_execContext_) {
				// Entry 22 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 22);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setString(3, _param3);
					_stmt_.setDate(4, _param4);
					_stmt_.setTime(5, _param5);
					_stmt_.setString(6, _param6);
					_stmt_.setString(7, _param7);
					_stmt_.setString(8, _param8);
					_stmt_.setString(9, _param9);
					_stmt_.setIntWrapper(10, _param10);
					_stmt_.setIntWrapper(11, _param11);
					_stmt_.setString(12, _param12);
					_stmt_.setString(13, _param13);
					// Position 14 takes the lone Time value from slot 13.
					_stmt_.setTime(14, _param14);
					_stmt_.setIntWrapper(15, _param15);
					_stmt_.setIntWrapper(16, _param16);
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 22 on every path.
					_execContext_.releaseStatement();
				}
			}
			// Update count for entry 22.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement22


	/**
	 * Query entry 23 with inputs String, String, Integer; Iterator23 returns 28 columns.
	 */
	private class Statement23 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement23() {
		}

		Statement23(Connection con, ConnectedProfile profiler) throws SQLException {
			// 3 matches slots 0 to 2.
			super(new RQWPK_Conn_ContextEx(con, profiler), 3);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement23(con, profiler); 
		}

		/**
		 * Same flow as Statement5, registering entry 23 and wrapping the rows in Iterator23.
		 */
		public ResultSet executeQuery() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			Integer param3 = (Integer) getParameter(2);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			Integer    _param3 = param3;

			ResultSetIterImpl _ri_;
			synchronized (_execContext_) {
				// Entry 23 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 23);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setIntWrapper(3, _param3);
					RTResultSet _resultSet_ = _execContext_.executeQuery();
					// Iterator23 is built before release, inside the try.
					_ri_ = new Iterator23(RQWPK_Package.this, _resultSet_);
				}
				finally {
					// Releases entry 23 whether or not the query succeeds.
					_execContext_.releaseStatement();
				}
			}
			// Stores the iterator and ResultSet, then returns the ResultSet.
			setIterator(_ri_);
			ResultSet _ret_ = _ri_.getResultSet();
			setResultSet(_ret_);
			return _ret_;
		}
	} // end of class Statement23


	/**
	 * Iterator19's 27-column layout with a Short inserted at position 3 and every later column
	 * shifted by one. For example, Iterator19's Date at column 4 is column 5 here, and its last
	 * String, column 27, is column 28.
	 */
	static class Iterator23 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		@SuppressWarnings("unused")
		private final RQWPK_Package owner;

		public Iterator23(RQWPK_Package owner, RTResultSet _resultSet) throws SQLException {
			// 28 equals the accessor count.
			super(_resultSet, 28);
			this.owner = owner;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return resultSet.getString(2);
		}

		/**
		 * Column 3 is a Short, while Statement24 casts slot 2 to Integer, so a copied value must
		 * be widened.
		 */
		public Short getCol3() throws SQLException {
			return resultSet.getShortWrapper(3);
		}

		public String getCol4() throws SQLException {
			return resultSet.getString(4);
		}

		public Date getCol5() throws SQLException {
			return resultSet.getDate(5);
		}

		public Time getCol6() throws SQLException {
			return resultSet.getTime(6);
		}

		public String getCol7() throws SQLException {
			return resultSet.getString(7);
		}

		public String getCol8() throws SQLException {
			return resultSet.getString(8);
		}

		/**
		 * Byte columns sit at 9, 16 and 26, each one past Iterator19's positions.
		 */
		public byte[] getCol9() throws SQLException {
			return resultSet.getBytes(9);
		}

		public String getCol10() throws SQLException {
			return resultSet.getString(10);
		}

		public String getCol11() throws SQLException {
			return resultSet.getString(11);
		}

		public Date getCol12() throws SQLException {
			return resultSet.getDate(12);
		}

		public Time getCol13() throws SQLException {
			return resultSet.getTime(13);
		}

		public String getCol14() throws SQLException {
			return resultSet.getString(14);
		}

		public String getCol15() throws SQLException {
			return resultSet.getString(15);
		}

		public byte[] getCol16() throws SQLException {
			return resultSet.getBytes(16);
		}

		public String getCol17() throws SQLException {
			return resultSet.getString(17);
		}

		public String getCol18() throws SQLException {
			return resultSet.getString(18);
		}

		/**
		 * Integer columns are 19 to 21 here.
		 */
		public Integer getCol19() throws SQLException {
			return resultSet.getIntWrapper(19);
		}

		public Integer getCol20() throws SQLException {
			return resultSet.getIntWrapper(20);
		}

		public Integer getCol21() throws SQLException {
			return resultSet.getIntWrapper(21);
		}

		public Date getCol22() throws SQLException {
			return resultSet.getDate(22);
		}

		public Time getCol23() throws SQLException {
			return resultSet.getTime(23);
		}

		public String getCol24() throws SQLException {
			return resultSet.getString(24);
		}

		public String getCol25() throws SQLException {
			return resultSet.getString(25);
		}

		public byte[] getCol26() throws SQLException {
			return resultSet.getBytes(26);
		}

		public String getCol27() throws SQLException {
			return resultSet.getString(27);
		}

		public String getCol28() throws SQLException {
			return resultSet.getString(28);
		}

	} // end of class Iterator23

	/**
	 * Update entry 24 with 28 inputs matching Iterator23's columns in order, except slot 2, which
	 * is cast to Integer where Iterator23 yields a Short. It returns the update count.
	 */
	private class Statement24 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement24() {
		}

		Statement24(Connection con, ConnectedProfile profiler) throws SQLException {
			// 28 equals slots 0 through 27.
			super(new RQWPK_Conn_ContextEx(con, profiler), 28);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement24(con, profiler); 
		}

		/**
		 * Casts 28 inputs, checks contexts, binds positions 1 to 28 and runs entry 24 under the
		 * lock.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			// Slot 2 must be an Integer; passing Iterator23's Short from column 3 unchanged throws
			// ClassCastException.
			Integer param3 = (Integer) getParameter(2);
			String param4 = (String) getParameter(3);
			// Slots 4, 11 and 21 must be java.sql.Date, and slots 5, 12 and 22 java.sql.Time.
			Date param5 = (Date) getParameter(4);
			Time param6 = (Time) getParameter(5);
			String param7 = (String) getParameter(6);
			String param8 = (String) getParameter(7);
			// Slots 8, 15 and 25 must be byte arrays.
			byte[] param9 = (byte[]) getParameter(8);
			String param10 = (String) getParameter(9);
			String param11 = (String) getParameter(10);
			Date param12 = (Date) getParameter(11);
			Time param13 = (Time) getParameter(12);
			String param14 = (String) getParameter(13);
			String param15 = (String) getParameter(14);
			byte[] param16 = (byte[]) getParameter(15);
			String param17 = (String) getParameter(16);
			String param18 = (String) getParameter(17);
			Integer param19 = (Integer) getParameter(18);
			Integer param20 = (Integer) getParameter(19);
			Integer param21 = (Integer) getParameter(20);
			Date param22 = (Date) getParameter(21);
			Time param23 = (Time) getParameter(22);
			String param24 = (String) getParameter(23);
			String param25 = (String) getParameter(24);
			byte[] param26 = (byte[]) getParameter(25);
			String param27 = (String) getParameter(26);
			String param28 = (String) getParameter(27);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			Integer    _param3 = param3;
			String    _param4 = param4;
			Date    _param5 = param5;
			Time    _param6 = param6;
			String    _param7 = param7;
			String    _param8 = param8;
			byte[]    _param9 = param9;
			String    _param10 = param10;
			String    _param11 = param11;
			Date    _param12 = param12;
			Time    _param13 = param13;
			String    _param14 = param14;
			String    _param15 = param15;
			byte[]    _param16 = param16;
			String    _param17 = param17;
			String    _param18 = param18;
			Integer    _param19 = param19;
			Integer    _param20 = param20;
			Integer    _param21 = param21;
			Date    _param22 = param22;
			Time    _param23 = param23;
			String    _param24 = param24;
			String    _param25 = param25;
			byte[]    _param26 = param26;
			String    _param27 = param27;
			String    _param28 = param28;

			// One lock covers registration, 28 binds, the update and the release.
			synchronized (_execContext_) {
				// Entry 24 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 24);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					// Position 3 receives the Integer from slot 2.
					_stmt_.setIntWrapper(3, _param3);
					_stmt_.setString(4, _param4);
					_stmt_.setDate(5, _param5);
					_stmt_.setTime(6, _param6);
					_stmt_.setString(7, _param7);
					_stmt_.setString(8, _param8);
					// Byte arrays are bound at positions 9, 16 and 26.
					_stmt_.setBytes(9, _param9);
					_stmt_.setString(10, _param10);
					_stmt_.setString(11, _param11);
					_stmt_.setDate(12, _param12);
					_stmt_.setTime(13, _param13);
					_stmt_.setString(14, _param14);
					_stmt_.setString(15, _param15);
					_stmt_.setBytes(16, _param16);
					_stmt_.setString(17, _param17);
					_stmt_.setString(18, _param18);
					_stmt_.setIntWrapper(19, _param19);
					_stmt_.setIntWrapper(20, _param20);
					_stmt_.setIntWrapper(21, _param21);
					_stmt_.setDate(22, _param22);
					_stmt_.setTime(23, _param23);
					_stmt_.setString(24, _param24);
					_stmt_.setString(25, _param25);
					_stmt_.setBytes(26, _param26);
					_stmt_.setString(27, _param27);
					_stmt_.setString(28, _param28);
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 24 even if a bind throws.
					_execContext_.releaseStatement();
				}
			}
			// Update count for entry 24.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement24


	/**
	 * Query entry 25 with inputs String, String, Integer; Iterator25 returns 17 columns.
	 */
	private class Statement25 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement25() {
		}

		Statement25(Connection con, ConnectedProfile profiler) throws SQLException {
			// 3 matches slots 0 to 2.
			super(new RQWPK_Conn_ContextEx(con, profiler), 3);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement25(con, profiler); 
		}

		/**
		 * Same flow as Statement5, registering entry 25 and wrapping the rows in Iterator25.
		 */
		public ResultSet executeQuery() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			Integer param3 = (Integer) getParameter(2);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			Integer    _param3 = param3;

			ResultSetIterImpl _ri_;
			synchronized (_execContext_) {
				// Entry 25 under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 25);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setIntWrapper(3, _param3);
					RTResultSet _resultSet_ = _execContext_.executeQuery();
					// Iterator25 is created while entry 25 is registered.
					_ri_ = new Iterator25(RQWPK_Package.this, _resultSet_);
				}
				finally {
					// Releases entry 25 on every path.
					_execContext_.releaseStatement();
				}
			}
			// Records the iterator and ResultSet before returning the ResultSet.
			setIterator(_ri_);
			ResultSet _ret_ = _ri_.getResultSet();
			setResultSet(_ret_);
			return _ret_;
		}
	} // end of class Statement25


	/**
	 * Iterator21's 16-column layout with a Short inserted at position 3 and later columns shifted
	 * by one. For example, Iterator21's Time at column 14 is column 15 here.
	 */
	static class Iterator25 extends ResultSetIterImpl implements PositionedIterator {
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		@SuppressWarnings("unused")
		private final RQWPK_Package owner;

		public Iterator25(RQWPK_Package owner, RTResultSet _resultSet) throws SQLException {
			// 17 equals the accessor count.
			super(_resultSet, 17);
			this.owner = owner;
		}

		public String getCol1() throws SQLException {
			return resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return resultSet.getString(2);
		}

		/**
		 * Column 3 is a Short, while Statement26 casts slot 2 to Integer.
		 */
		public Short getCol3() throws SQLException {
			return resultSet.getShortWrapper(3);
		}

		public String getCol4() throws SQLException {
			return resultSet.getString(4);
		}

		public Date getCol5() throws SQLException {
			return resultSet.getDate(5);
		}

		public Time getCol6() throws SQLException {
			return resultSet.getTime(6);
		}

		public String getCol7() throws SQLException {
			return resultSet.getString(7);
		}

		public String getCol8() throws SQLException {
			return resultSet.getString(8);
		}

		public String getCol9() throws SQLException {
			return resultSet.getString(9);
		}

		public String getCol10() throws SQLException {
			return resultSet.getString(10);
		}

		/**
		 * Integer columns are 11, 12, 16 and 17, each one past Iterator21's positions.
		 */
		public Integer getCol11() throws SQLException {
			return resultSet.getIntWrapper(11);
		}

		public Integer getCol12() throws SQLException {
			return resultSet.getIntWrapper(12);
		}

		public String getCol13() throws SQLException {
			return resultSet.getString(13);
		}

		public String getCol14() throws SQLException {
			return resultSet.getString(14);
		}

		public Time getCol15() throws SQLException {
			return resultSet.getTime(15);
		}

		public Integer getCol16() throws SQLException {
			return resultSet.getIntWrapper(16);
		}

		public Integer getCol17() throws SQLException {
			return resultSet.getIntWrapper(17);
		}

	} // end of class Iterator25

	/**
	 * Update entry 26 with 17 inputs matching Iterator25's columns in order, except slot 2, which
	 * is cast to Integer where Iterator25 yields a Short. It returns the update count.
	 */
	private class Statement26 extends SQLJStatement 
	{ 
		private static final String LICENSE_TEXT2 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n"
				+ "5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private Statement26() {
		}

		Statement26(Connection con, ConnectedProfile profiler) throws SQLException {
			// 17 equals slots 0 through 16.
			super(new RQWPK_Conn_ContextEx(con, profiler), 17);
		}

		@Override
		public SQLJStatement getInstance(Connection con, ConnectedProfile profiler) throws SQLException { 
			return new Statement26(con, profiler); 
		}

		/**
		 * Casts seventeen inputs, checks contexts, binds and runs entry 26 under the lock.
		 */
		public int executeUpdate() 
			throws SQLException 
		{
			RQWPK_Conn_ContextEx __connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
			ExecutionContext __executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			// Slot 2 must be an Integer, so a Short from Iterator25 column 3 needs converting
			// first.
			Integer param3 = (Integer) getParameter(2);
			String param4 = (String) getParameter(3);
			// Slot 4 must be a java.sql.Date, and slots 5 and 14 java.sql.Time.
			Date param5 = (Date) getParameter(4);
			Time param6 = (Time) getParameter(5);
			String param7 = (String) getParameter(6);
			String param8 = (String) getParameter(7);
			String param9 = (String) getParameter(8);
			String param10 = (String) getParameter(9);
			// Slots 10, 11, 15 and 16 must be Integers.
			Integer param11 = (Integer) getParameter(10);
			Integer param12 = (Integer) getParameter(11);
			String param13 = (String) getParameter(12);
			String param14 = (String) getParameter(13);
			Time param15 = (Time) getParameter(14);
			Integer param16 = (Integer) getParameter(15);
			Integer param17 = (Integer) getParameter(16);

			// run-time will raise exception(s) if it finds an invalid connection context
			// or execution context:
			RQWPK_Conn_ContextEx  _connContext_ = __connectionContext;
			if (_connContext_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext  _execContext_ = __executionContext;
			if (_execContext_ == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			String    _param1 = param1;
			String    _param2 = param2;
			Integer    _param3 = param3;
			String    _param4 = param4;
			Date    _param5 = param5;
			Time    _param6 = param6;
			String    _param7 = param7;
			String    _param8 = param8;
			String    _param9 = param9;
			String    _param10 = param10;
			Integer    _param11 = param11;
			Integer    _param12 = param12;
			String    _param13 = param13;
			String    _param14 = param14;
			Time    _param15 = param15;
			Integer    _param16 = param16;
			Integer    _param17 = param17;

			// The lock covers registration, seventeen binds, the update and the release.
			synchronized (_execContext_) {
				// Entry 26, the last one registered, under profile key 0.
				RTStatement _stmt_ = _execContext_.registerStatement(_connContext_, RQWPK_Package_SJProfileKeys.getKey(0), 26);
				try {
					_stmt_.setString(1, _param1);
					_stmt_.setString(2, _param2);
					_stmt_.setIntWrapper(3, _param3);
					_stmt_.setString(4, _param4);
					_stmt_.setDate(5, _param5);
					_stmt_.setTime(6, _param6);
					_stmt_.setString(7, _param7);
					_stmt_.setString(8, _param8);
					_stmt_.setString(9, _param9);
					_stmt_.setString(10, _param10);
					_stmt_.setIntWrapper(11, _param11);
					_stmt_.setIntWrapper(12, _param12);
					_stmt_.setString(13, _param13);
					_stmt_.setString(14, _param14);
					// Position 15 takes the Time from slot 14.
					_stmt_.setTime(15, _param15);
					_stmt_.setIntWrapper(16, _param16);
					_stmt_.setIntWrapper(17, _param17);
					_execContext_.executeUpdate();
				}
				finally {
					// Releases entry 26 on every path.
					_execContext_.releaseStatement();
				}
			}
			// Update count for entry 26, read after the lock from the same context.
			return __executionContext.getUpdateCount();
		}
	} // end of class Statement26

} // end of class RQWPK_Package
