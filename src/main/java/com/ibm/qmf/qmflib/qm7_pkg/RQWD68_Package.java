/*
 * Defines thirteen SQLJ statements under the package name RQWD68, numbered 0 to 12. Each statement
 * class is paired with a typed positioned iterator over its result columns. registerStatements
 * adds one unconnected instance of each to the SQLJPackage base, and getInstance on that instance
 * builds a copy bound to a Connection and ConnectedProfile through a new RQWD68_Conn_ContextEx.
 * executeQuery reads the parameter slots, registers statement N under profile key 0 on the
 * execution context, binds the values in order, runs the query and wraps the result in IteratorN,
 * releasing the statement even on failure. The iterator and its JDBC ResultSet are then stored on
 * the statement base, and the ResultSet is returned.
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
 * Three numbers must stay in step for each statement: StatementN registers statement number N with
 * the execution context, wraps its result in IteratorN, and that iterator passes a column count
 * equal to its highest getter index. Renumbering one without the others pairs a query with the
 * wrong column layout.
 */
public class RQWD68_Package extends SQLJPackage
{
	/**
	 * Fixes the package name as RQWD68. The statements themselves are added separately by
	 * registerStatements.
	 */
	public RQWD68_Package()
	{
		super("RQWD68");
	}

	/**
	 * Adds the thirteen statements in ascending order, 0 to 12, which is the same as the statement
	 * numbers they register at execution. Each is built with its private no-argument constructor,
	 * so it carries no connection context of its own. Connected copies come from calling
	 * getInstance on it.
	 */
	public void	registerStatements()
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
		addStatement(new Statement12());
	}

	/**
	 * Typed view over the one-column result of statement 12. Column 1 is read as a String.
	 */
	static class Iterator12 extends ResultSetIterImpl implements PositionedIterator
	{
		/**
		 * Back reference to the enclosing package, set once in the constructor. The getters read
		 * only the inherited result set.
		 */
		private final RQWD68_Package owner;

		public Iterator12(RQWD68_Package owner, RTResultSet rtResultSet) throws SQLException
		{
			// The 1 passed to ResultSetIterImpl is the column count. It equals the highest index
			// any getter reads, which is column 1 here.
			super(rtResultSet, 1);
			this.owner = owner;
		}

		public String getCol1() throws SQLException
		{
			// Reads from the current row, so the iterator must already be positioned on a row
			// before this is called.
			return super.resultSet.getString(1);
		}
	}

	/**
	 * Statement 12 takes two String inputs and returns one String column through Iterator12.
	 */
	private class Statement12 extends SQLJStatement
	{
		/**
		 * Builds the unconnected instance that registerStatements adds to the package.
		 */
		private Statement12()
		{
			super();
		}

		/**
		 * Wraps the given connection and profile in a fresh RQWD68_Conn_ContextEx. The 2 passed to
		 * the base matches the two parameter slots, 0 and 1, that executeQuery reads.
		 */
		Statement12(Connection conn, ConnectedProfile profile) throws SQLException
		{
			super(new RQWD68_Conn_ContextEx(conn, profile), 2);
		}

		/**
		 * Returns a new connected statement on each call and leaves the receiver unchanged, so one
		 * registered instance can produce copies for many connections.
		 */
		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement12(conn, profile);
		}

		/**
		 * Reads parameter slots 0 and 1 as Strings, binds them to markers 1 and 2 of statement 12,
		 * and returns the JDBC ResultSet behind the new Iterator12. A non-String value in either
		 * slot fails its cast with ClassCastException before any database work is done.
		 */
		public ResultSet executeQuery() throws SQLException
		{
			RQWD68_Conn_ContextEx contextEx1 = (RQWD68_Conn_ContextEx) getConnectionContext();
			ExecutionContext ctx1 = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWD68_Conn_ContextEx contextEx2 = contextEx1;
			// A missing connection context is reported through the SQLJ runtime error helper
			// before anything is registered.
			if (contextEx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx2 = ctx1;
			// Both null checks run before the synchronized block because the lock is taken on the
			// execution context itself, and synchronizing on null would throw NullPointerException
			// instead of the runtime's own error.
			if (ctx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl result;
			String constant1 = param1;
			String constant2 = param2;
			// An execution context holds one registered statement between registerStatement and
			// releaseStatement. The lock keeps other threads sharing this context from registering
			// a different statement in the middle of this bind and execute.
			synchronized (ctx2)
			{
				// Looks up statement number 12 under profile key 0. The returned RTStatement is
				// the handle the inputs are bound on.
				RTStatement rtStatement = ctx2.registerStatement(contextEx2, RQWD68_Package_SJProfileKeys
						.getKey(0), 12);
				try
				{
					// Markers are 1-based while parameter slots are 0-based, so slot 0 goes to
					// marker 1 and slot 1 goes to marker 2.
					rtStatement.setString(1, constant1);
					rtStatement.setString(2, constant2);
					RTResultSet res = ctx2.executeQuery();
					// This runs inside the try, so if building the iterator throws, the finally
					// block still releases the statement.
					result = new Iterator12(RQWD68_Package.this, res);
				}
				finally
				{
					// Runs on success and on any exception from binding, executing or wrapping, so
					// this method does not leave the context holding statement 12.
					ctx2.releaseStatement();
				}
			}
			// Stores the typed iterator, then its underlying JDBC ResultSet, on the SQLJStatement
			// base. The caller receives a plain ResultSet while the iterator stays reachable from
			// the statement.
			setIterator(result);
			ResultSet resultSet = result.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	/**
	 * Seven-column view for statement 11. Columns 1 and 5 are Strings, columns 2, 3 and 6 are
	 * Integers, and columns 4 and 7 are Shorts.
	 */
	static class Iterator11 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWD68_Package owner;

		public Iterator11(RQWD68_Package owner, RTResultSet rtResultSet) throws SQLException
		{
			// 7 is the column count, equal to the highest index read by getCol7.
			super(rtResultSet, 7);
			this.owner = owner;
		}

		public String getCol1() throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public Integer getCol2() throws SQLException
		{
			// The wrapper getter returns an Integer object, so an SQL NULL comes back as null
			// rather than 0. A caller that unboxes it must check for null first.
			return super.resultSet.getIntWrapper(2);
		}

		public Integer getCol3() throws SQLException
		{
			return super.resultSet.getIntWrapper(3);
		}

		public Short getCol4() throws SQLException
		{
			// This is a Short wrapper, so a NULL in column 4 arrives as null, not 0.
			return super.resultSet.getShortWrapper(4);
		}

		public String getCol5() throws SQLException
		{
			return super.resultSet.getString(5);
		}

		public Integer getCol6() throws SQLException
		{
			return super.resultSet.getIntWrapper(6);
		}

		public Short getCol7() throws SQLException
		{
			return super.resultSet.getShortWrapper(7);
		}
	}

	/**
	 * Statement 11 takes the same two String inputs as statement 12 and returns the seven
	 * mixed-type columns read by Iterator11.
	 */
	private class Statement11 extends SQLJStatement
	{
		private Statement11()
		{
			super();
		}

		Statement11(Connection conn, ConnectedProfile profile) throws SQLException
		{
			// Two parameter slots, matching the two values that executeQuery reads.
			super(new RQWD68_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement11(conn, profile);
		}

		/**
		 * Same flow as the other two-String statements, except that it registers statement number
		 * 11 and wraps the rows in Iterator11. A wrong type in slot 0 or 1 fails the cast here.
		 */
		public ResultSet executeQuery() throws SQLException
		{
			RQWD68_Conn_ContextEx contextEx1 = (RQWD68_Conn_ContextEx) getConnectionContext();
			ExecutionContext ctx1 = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWD68_Conn_ContextEx contextEx2 = contextEx1;
			if (contextEx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx2 = ctx1;
			if (ctx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl result;
			String constant1 = param1;
			String constant2 = param2;
			// The parameters are fetched before locking, so only registration, binding, execution
			// and wrapping run while the execution context is held.
			synchronized (ctx2)
			{
				// Statement number 11 is paired with Iterator11 below, and the two must change
				// together.
				RTStatement rtStatement = ctx2.registerStatement(contextEx2, RQWD68_Package_SJProfileKeys
						.getKey(0), 11);
				try
				{
					rtStatement.setString(1, constant1);
					rtStatement.setString(2, constant2);
					RTResultSet res = ctx2.executeQuery();
					result = new Iterator11(RQWD68_Package.this, res);
				}
				finally
				{
					// Released even if binding or execution throws.
					ctx2.releaseStatement();
				}
			}
			// The iterator is stored before its ResultSet, and both go on the base before the
			// ResultSet is returned.
			setIterator(result);
			ResultSet resultSet = result.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	/**
	 * Sixteen-column view for statement 10, with the same layout as Iterator9. Columns 3 and 4 are
	 * Shorts, columns 8 and 15 are Timestamps, and every other column is a String.
	 */
	static class Iterator10 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWD68_Package owner;

		public Iterator10(RQWD68_Package owner, RTResultSet rtResultSet) throws SQLException
		{
			// 16 matches getCol16, the highest column read.
			super(rtResultSet, 16);
			this.owner = owner;
		}

		public String getCol1() throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2() throws SQLException
		{
			return super.resultSet.getString(2);
		}

		public Short getCol3() throws SQLException
		{
			// Short wrapper, so an SQL NULL in column 3 yields null instead of 0.
			return super.resultSet.getShortWrapper(3);
		}

		public Short getCol4() throws SQLException
		{
			return super.resultSet.getShortWrapper(4);
		}

		public String getCol5() throws SQLException
		{
			return super.resultSet.getString(5);
		}

		public String getCol6() throws SQLException
		{
			return super.resultSet.getString(6);
		}

		public String getCol7() throws SQLException
		{
			return super.resultSet.getString(7);
		}

		public Timestamp getCol8() throws SQLException
		{
			// Column 8 is read as java.sql.Timestamp, and a NULL value gives a null reference.
			return super.resultSet.getTimestamp(8);
		}

		public String getCol9() throws SQLException
		{
			return super.resultSet.getString(9);
		}

		public String getCol10() throws SQLException
		{
			return super.resultSet.getString(10);
		}

		public String getCol11() throws SQLException
		{
			return super.resultSet.getString(11);
		}

		public String getCol12() throws SQLException
		{
			return super.resultSet.getString(12);
		}

		public String getCol13() throws SQLException
		{
			return super.resultSet.getString(13);
		}

		public String getCol14() throws SQLException
		{
			return super.resultSet.getString(14);
		}

		public Timestamp getCol15() throws SQLException
		{
			// The second Timestamp column, 15. Columns 9 to 14 between the two Timestamps are all
			// Strings.
			return super.resultSet.getTimestamp(15);
		}

		public String getCol16() throws SQLException
		{
			return super.resultSet.getString(16);
		}
	}

	/**
	 * Statement 10 takes four inputs, two Strings followed by two Shorts, and returns the sixteen
	 * columns of Iterator10.
	 */
	private class Statement10 extends SQLJStatement
	{
		private Statement10()
		{
			super();
		}

		Statement10(Connection conn, ConnectedProfile profile) throws SQLException
		{
			// The 4 matches the four parameter slots, 0 to 3, that executeQuery reads.
			super(new RQWD68_Conn_ContextEx(conn, profile), 4);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement10(conn, profile);
		}

		/**
		 * Reads slots 0 and 1 as Strings and slots 2 and 3 as Shorts, then binds them to markers 1
		 * to 4 in that order. A value of another type in any slot fails its cast before the
		 * database is reached.
		 */
		public ResultSet executeQuery() throws SQLException
		{
			RQWD68_Conn_ContextEx contextEx1 = (RQWD68_Conn_ContextEx) getConnectionContext();
			ExecutionContext ctx1 = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			// Slots 2 and 3 must hold Short objects. An Integer holding 5, for example, fails this
			// cast even though its value fits in sixteen bits.
			Short param3 = (Short) getParameter(2);
			Short param4 = (Short) getParameter(3);
			RQWD68_Conn_ContextEx contextEx2 = contextEx1;
			if (contextEx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx2 = ctx1;
			if (ctx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl result;
			String constant1 = param1;
			String constant2 = param2;
			Short constant3 = param3;
			Short constant4 = param4;
			synchronized (ctx2)
			{
				// Registers statement number 10 under profile key 0.
				RTStatement rtStatement = ctx2.registerStatement(contextEx2, RQWD68_Package_SJProfileKeys
						.getKey(0), 10);
				try
				{
					rtStatement.setString(1, constant1);
					rtStatement.setString(2, constant2);
					// The wrapper setter takes the Short object as it is, so nothing is unboxed in
					// this method, and a null reference is passed to the runtime rather than
					// throwing NullPointerException here.
					rtStatement.setShortWrapper(3, constant3);
					rtStatement.setShortWrapper(4, constant4);
					RTResultSet res = ctx2.executeQuery();
					result = new Iterator10(RQWD68_Package.this, res);
				}
				finally
				{
					// Released whether or not binding, execution or wrapping succeeded.
					ctx2.releaseStatement();
				}
			}
			// Hands both the iterator and its ResultSet to the statement base.
			setIterator(result);
			ResultSet resultSet = result.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	/**
	 * Sixteen-column view used by statement 9, with the same layout and getter types as
	 * Iterator10.
	 */
	static class Iterator9 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWD68_Package owner;

		public Iterator9(RQWD68_Package owner, RTResultSet rtResultSet) throws SQLException
		{
			// 16 columns, matching getCol16.
			super(rtResultSet, 16);
			this.owner = owner;
		}

		public String getCol1() throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2() throws SQLException
		{
			return super.resultSet.getString(2);
		}

		public Short getCol3() throws SQLException
		{
			// A NULL in column 3 comes back as a null Short.
			return super.resultSet.getShortWrapper(3);
		}

		public Short getCol4() throws SQLException
		{
			return super.resultSet.getShortWrapper(4);
		}

		public String getCol5() throws SQLException
		{
			return super.resultSet.getString(5);
		}

		public String getCol6() throws SQLException
		{
			return super.resultSet.getString(6);
		}

		public String getCol7() throws SQLException
		{
			return super.resultSet.getString(7);
		}

		public Timestamp getCol8() throws SQLException
		{
			// Timestamp getter, which returns null for an SQL NULL.
			return super.resultSet.getTimestamp(8);
		}

		public String getCol9() throws SQLException
		{
			return super.resultSet.getString(9);
		}

		public String getCol10() throws SQLException
		{
			return super.resultSet.getString(10);
		}

		public String getCol11() throws SQLException
		{
			return super.resultSet.getString(11);
		}

		public String getCol12() throws SQLException
		{
			return super.resultSet.getString(12);
		}

		public String getCol13() throws SQLException
		{
			return super.resultSet.getString(13);
		}

		public String getCol14() throws SQLException
		{
			return super.resultSet.getString(14);
		}

		public Timestamp getCol15() throws SQLException
		{
			return super.resultSet.getTimestamp(15);
		}

		public String getCol16() throws SQLException
		{
			return super.resultSet.getString(16);
		}
	}

	/**
	 * Statement 9 mirrors statement 10, with the same four inputs in the same order and the same
	 * sixteen-column result. Only the registered statement number, 9, differs.
	 */
	private class Statement9 extends SQLJStatement
	{
		private Statement9()
		{
			super();
		}

		Statement9(Connection conn, ConnectedProfile profile) throws SQLException
		{
			// Four parameter slots: two Strings followed by two Shorts.
			super(new RQWD68_Conn_ContextEx(conn, profile), 4);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement9(conn, profile);
		}

		/**
		 * Binds String, String, Short and Short to markers 1 to 4 of statement 9, then returns the
		 * ResultSet that sits under Iterator9.
		 */
		public ResultSet executeQuery() throws SQLException
		{
			RQWD68_Conn_ContextEx contextEx1 = (RQWD68_Conn_ContextEx) getConnectionContext();
			ExecutionContext ctx1 = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			// Slots 2 and 3 are cast to Short, so an Integer or other numeric type stored there
			// throws ClassCastException.
			Short param3 = (Short) getParameter(2);
			Short param4 = (Short) getParameter(3);
			RQWD68_Conn_ContextEx contextEx2 = contextEx1;
			if (contextEx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx2 = ctx1;
			if (ctx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl result;
			String constant1 = param1;
			String constant2 = param2;
			Short constant3 = param3;
			Short constant4 = param4;
			synchronized (ctx2)
			{
				// Statement number 9 under profile key 0, paired with Iterator9 below.
				RTStatement rtStatement = ctx2.registerStatement(contextEx2, RQWD68_Package_SJProfileKeys
						.getKey(0), 9);
				try
				{
					rtStatement.setString(1, constant1);
					rtStatement.setString(2, constant2);
					// Marker 3 takes slot 2 and marker 4 takes slot 3, preserving slot order.
					rtStatement.setShortWrapper(3, constant3);
					rtStatement.setShortWrapper(4, constant4);
					RTResultSet res = ctx2.executeQuery();
					result = new Iterator9(RQWD68_Package.this, res);
				}
				finally
				{
					// Released even if binding or execution fails.
					ctx2.releaseStatement();
				}
			}
			setIterator(result);
			ResultSet resultSet = result.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	/**
	 * Two String columns for statement 8. Iterator5, Iterator6 and Iterator7 have the same layout.
	 */
	static class Iterator8 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWD68_Package owner;

		public Iterator8(RQWD68_Package owner, RTResultSet rtResultSet) throws SQLException
		{
			// 2 matches getCol2, the highest column read.
			super(rtResultSet, 2);
			this.owner = owner;
		}

		public String getCol1() throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2() throws SQLException
		{
			return super.resultSet.getString(2);
		}
	}

	/**
	 * Statement 8 takes two String inputs and returns two String columns.
	 */
	private class Statement8 extends SQLJStatement
	{
		private Statement8()
		{
			super();
		}

		Statement8(Connection conn, ConnectedProfile profile) throws SQLException
		{
			// Two parameter slots.
			super(new RQWD68_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement8(conn, profile);
		}

		/**
		 * Follows the same checks, lock, bind, execute and wrap steps as statement 12, using
		 * statement number 8 and Iterator8.
		 */
		public ResultSet executeQuery() throws SQLException
		{
			RQWD68_Conn_ContextEx contextEx1 = (RQWD68_Conn_ContextEx) getConnectionContext();
			ExecutionContext ctx1 = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWD68_Conn_ContextEx contextEx2 = contextEx1;
			if (contextEx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx2 = ctx1;
			if (ctx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl result;
			String constant1 = param1;
			String constant2 = param2;
			synchronized (ctx2)
			{
				// Statement number 8, which must stay paired with Iterator8.
				RTStatement rtStatement = ctx2.registerStatement(contextEx2, RQWD68_Package_SJProfileKeys
						.getKey(0), 8);
				try
				{
					rtStatement.setString(1, constant1);
					rtStatement.setString(2, constant2);
					RTResultSet res = ctx2.executeQuery();
					result = new Iterator8(RQWD68_Package.this, res);
				}
				finally
				{
					// Released on every exit path from the try.
					ctx2.releaseStatement();
				}
			}
			// Stores the iterator and its ResultSet before returning the ResultSet.
			setIterator(result);
			ResultSet resultSet = result.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	/**
	 * Two String columns for statement 7.
	 */
	static class Iterator7 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWD68_Package owner;

		public Iterator7(RQWD68_Package owner, RTResultSet rtResultSet) throws SQLException
		{
			// Column count 2.
			super(rtResultSet, 2);
			this.owner = owner;
		}

		public String getCol1() throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2() throws SQLException
		{
			return super.resultSet.getString(2);
		}
	}

	/**
	 * Statement 7 takes two String inputs and returns two String columns through Iterator7.
	 */
	private class Statement7 extends SQLJStatement
	{
		private Statement7()
		{
			super();
		}

		Statement7(Connection conn, ConnectedProfile profile) throws SQLException
		{
			// Two parameter slots, 0 and 1.
			super(new RQWD68_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement7(conn, profile);
		}

		/**
		 * Casts slots 0 and 1 to String, binds them to markers 1 and 2 of statement 7, and returns
		 * the wrapped ResultSet.
		 */
		public ResultSet executeQuery() throws SQLException
		{
			RQWD68_Conn_ContextEx contextEx1 = (RQWD68_Conn_ContextEx) getConnectionContext();
			ExecutionContext ctx1 = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWD68_Conn_ContextEx contextEx2 = contextEx1;
			if (contextEx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx2 = ctx1;
			if (ctx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl result;
			String constant1 = param1;
			String constant2 = param2;
			synchronized (ctx2)
			{
				// Statement number 7 under profile key 0.
				RTStatement rtStatement = ctx2.registerStatement(contextEx2, RQWD68_Package_SJProfileKeys
						.getKey(0), 7);
				try
				{
					rtStatement.setString(1, constant1);
					rtStatement.setString(2, constant2);
					RTResultSet res = ctx2.executeQuery();
					result = new Iterator7(RQWD68_Package.this, res);
				}
				finally
				{
					// Released even when execution throws.
					ctx2.releaseStatement();
				}
			}
			// Iterator first, then its ResultSet, on the statement base.
			setIterator(result);
			ResultSet resultSet = result.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	/**
	 * Two String columns for statement 6.
	 */
	static class Iterator6 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWD68_Package owner;

		public Iterator6(RQWD68_Package owner, RTResultSet rtResultSet) throws SQLException
		{
			// Column count 2, matching getCol2.
			super(rtResultSet, 2);
			this.owner = owner;
		}

		public String getCol1() throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2() throws SQLException
		{
			return super.resultSet.getString(2);
		}
	}

	/**
	 * Statement 6 takes two String inputs and returns two String columns through Iterator6.
	 */
	private class Statement6 extends SQLJStatement
	{
		private Statement6()
		{
			super();
		}

		Statement6(Connection conn, ConnectedProfile profile) throws SQLException
		{
			// Two parameter slots.
			super(new RQWD68_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement6(conn, profile);
		}

		/**
		 * Same bind and execute flow, registering statement number 6 and wrapping the result in
		 * Iterator6.
		 */
		public ResultSet executeQuery() throws SQLException
		{
			RQWD68_Conn_ContextEx contextEx1 = (RQWD68_Conn_ContextEx) getConnectionContext();
			ExecutionContext ctx1 = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWD68_Conn_ContextEx contextEx2 = contextEx1;
			if (contextEx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx2 = ctx1;
			if (ctx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl result;
			String constant1 = param1;
			String constant2 = param2;
			synchronized (ctx2)
			{
				// Statement number 6, paired with Iterator6.
				RTStatement rtStatement = ctx2.registerStatement(contextEx2, RQWD68_Package_SJProfileKeys
						.getKey(0), 6);
				try
				{
					rtStatement.setString(1, constant1);
					rtStatement.setString(2, constant2);
					RTResultSet res = ctx2.executeQuery();
					result = new Iterator6(RQWD68_Package.this, res);
				}
				finally
				{
					// Always runs, so statement 6 does not stay registered after an error.
					ctx2.releaseStatement();
				}
			}
			setIterator(result);
			ResultSet resultSet = result.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	/**
	 * Two String columns for statement 5.
	 */
	static class Iterator5 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWD68_Package owner;

		public Iterator5(RQWD68_Package owner, RTResultSet rtResultSet) throws SQLException
		{
			// Column count 2.
			super(rtResultSet, 2);
			this.owner = owner;
		}

		public String getCol1() throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2() throws SQLException
		{
			return super.resultSet.getString(2);
		}
	}

	/**
	 * Statement 5 takes two String inputs and returns two String columns through Iterator5.
	 */
	private class Statement5 extends SQLJStatement
	{
		private Statement5()
		{
			super();
		}

		Statement5(Connection conn, ConnectedProfile profile) throws SQLException
		{
			// Two parameter slots.
			super(new RQWD68_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement5(conn, profile);
		}

		/**
		 * Binds slot 0 to marker 1 and slot 1 to marker 2 of statement 5, then returns the
		 * ResultSet under Iterator5.
		 */
		public ResultSet executeQuery() throws SQLException
		{
			RQWD68_Conn_ContextEx contextEx1 = (RQWD68_Conn_ContextEx) getConnectionContext();
			ExecutionContext ctx1 = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWD68_Conn_ContextEx contextEx2 = contextEx1;
			if (contextEx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx2 = ctx1;
			if (ctx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl result;
			String constant1 = param1;
			String constant2 = param2;
			synchronized (ctx2)
			{
				// Statement number 5 under profile key 0.
				RTStatement rtStatement = ctx2.registerStatement(contextEx2, RQWD68_Package_SJProfileKeys
						.getKey(0), 5);
				try
				{
					rtStatement.setString(1, constant1);
					rtStatement.setString(2, constant2);
					RTResultSet res = ctx2.executeQuery();
					result = new Iterator5(RQWD68_Package.this, res);
				}
				finally
				{
					// Released on success and on failure.
					ctx2.releaseStatement();
				}
			}
			setIterator(result);
			ResultSet resultSet = result.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	/**
	 * Seven columns for statement 4. All are Strings except column 5, which is read as an Integer.
	 * Iterator1, Iterator2 and Iterator3 share this layout.
	 */
	static class Iterator4 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWD68_Package owner;

		public Iterator4(RQWD68_Package owner, RTResultSet rtResultSet) throws SQLException
		{
			// 7 matches getCol7, the highest column read.
			super(rtResultSet, 7);
			this.owner = owner;
		}

		public String getCol1() throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2() throws SQLException
		{
			return super.resultSet.getString(2);
		}

		public String getCol3() throws SQLException
		{
			return super.resultSet.getString(3);
		}

		public String getCol4() throws SQLException
		{
			return super.resultSet.getString(4);
		}

		public Integer getCol5() throws SQLException
		{
			// Column 5 returns an Integer object, so an SQL NULL is null, not 0.
			return super.resultSet.getIntWrapper(5);
		}

		public String getCol6() throws SQLException
		{
			return super.resultSet.getString(6);
		}

		public String getCol7() throws SQLException
		{
			return super.resultSet.getString(7);
		}
	}

	/**
	 * Statement 4 takes two String inputs and returns Iterator4's seven columns.
	 */
	private class Statement4 extends SQLJStatement
	{
		private Statement4()
		{
			super();
		}

		Statement4(Connection conn, ConnectedProfile profile) throws SQLException
		{
			// Two parameter slots.
			super(new RQWD68_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement4(conn, profile);
		}

		/**
		 * Same flow, registering statement number 4 and wrapping the result in Iterator4.
		 */
		public ResultSet executeQuery() throws SQLException
		{
			RQWD68_Conn_ContextEx contextEx1 = (RQWD68_Conn_ContextEx) getConnectionContext();
			ExecutionContext ctx1 = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWD68_Conn_ContextEx contextEx2 = contextEx1;
			if (contextEx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx2 = ctx1;
			if (ctx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl result;
			String constant1 = param1;
			String constant2 = param2;
			synchronized (ctx2)
			{
				// Statement number 4, paired with Iterator4.
				RTStatement rtStatement = ctx2.registerStatement(contextEx2, RQWD68_Package_SJProfileKeys
						.getKey(0), 4);
				try
				{
					rtStatement.setString(1, constant1);
					rtStatement.setString(2, constant2);
					RTResultSet res = ctx2.executeQuery();
					result = new Iterator4(RQWD68_Package.this, res);
				}
				finally
				{
					// Released even if binding fails.
					ctx2.releaseStatement();
				}
			}
			setIterator(result);
			ResultSet resultSet = result.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	/**
	 * Seven columns for statement 3, with the same layout as Iterator4.
	 */
	static class Iterator3 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWD68_Package owner;

		public Iterator3(RQWD68_Package owner, RTResultSet rtResultSet) throws SQLException
		{
			// Column count 7.
			super(rtResultSet, 7);
			this.owner = owner;
		}

		public String getCol1() throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2() throws SQLException
		{
			return super.resultSet.getString(2);
		}

		public String getCol3() throws SQLException
		{
			return super.resultSet.getString(3);
		}

		public String getCol4() throws SQLException
		{
			return super.resultSet.getString(4);
		}

		public Integer getCol5() throws SQLException
		{
			// Integer wrapper for column 5, which is null when the column is NULL.
			return super.resultSet.getIntWrapper(5);
		}

		public String getCol6() throws SQLException
		{
			return super.resultSet.getString(6);
		}

		public String getCol7() throws SQLException
		{
			return super.resultSet.getString(7);
		}
	}

	/**
	 * Statement 3 takes two String inputs and returns seven columns through Iterator3.
	 */
	private class Statement3 extends SQLJStatement
	{
		private Statement3()
		{
			super();
		}

		Statement3(Connection conn, ConnectedProfile profile) throws SQLException
		{
			// Two parameter slots.
			super(new RQWD68_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement3(conn, profile);
		}

		/**
		 * Binds the two String slots to markers 1 and 2 of statement 3 and returns the wrapped
		 * ResultSet.
		 */
		public ResultSet executeQuery() throws SQLException
		{
			RQWD68_Conn_ContextEx contextEx1 = (RQWD68_Conn_ContextEx) getConnectionContext();
			ExecutionContext ctx1 = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWD68_Conn_ContextEx contextEx2 = contextEx1;
			if (contextEx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx2 = ctx1;
			if (ctx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl result;
			String constant1 = param1;
			String constant2 = param2;
			synchronized (ctx2)
			{
				// Statement number 3 under profile key 0.
				RTStatement rtStatement = ctx2.registerStatement(contextEx2, RQWD68_Package_SJProfileKeys
						.getKey(0), 3);
				try
				{
					rtStatement.setString(1, constant1);
					rtStatement.setString(2, constant2);
					RTResultSet res = ctx2.executeQuery();
					result = new Iterator3(RQWD68_Package.this, res);
				}
				finally
				{
					// Released on every path out of the try.
					ctx2.releaseStatement();
				}
			}
			setIterator(result);
			ResultSet resultSet = result.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	/**
	 * Seven columns for statement 2, with the same layout as Iterator4.
	 */
	static class Iterator2 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWD68_Package owner;

		public Iterator2(RQWD68_Package owner, RTResultSet rtResultSet) throws SQLException
		{
			// Column count 7.
			super(rtResultSet, 7);
			this.owner = owner;
		}

		public String getCol1() throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2() throws SQLException
		{
			return super.resultSet.getString(2);
		}

		public String getCol3() throws SQLException
		{
			return super.resultSet.getString(3);
		}

		public String getCol4() throws SQLException
		{
			return super.resultSet.getString(4);
		}

		public Integer getCol5() throws SQLException
		{
			// Column 5 is an Integer wrapper, and a NULL value yields null.
			return super.resultSet.getIntWrapper(5);
		}

		public String getCol6() throws SQLException
		{
			return super.resultSet.getString(6);
		}

		public String getCol7() throws SQLException
		{
			return super.resultSet.getString(7);
		}
	}

	/**
	 * Statement 2 takes two String inputs and returns seven columns through Iterator2.
	 */
	private class Statement2 extends SQLJStatement
	{
		private Statement2()
		{
			super();
		}

		Statement2(Connection conn, ConnectedProfile profile) throws SQLException
		{
			// Two parameter slots.
			super(new RQWD68_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement2(conn, profile);
		}

		/**
		 * Same flow, using statement number 2 and Iterator2.
		 */
		public ResultSet executeQuery() throws SQLException
		{
			RQWD68_Conn_ContextEx contextEx1 = (RQWD68_Conn_ContextEx) getConnectionContext();
			ExecutionContext ctx1 = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWD68_Conn_ContextEx contextEx2 = contextEx1;
			if (contextEx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx2 = ctx1;
			if (ctx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl result;
			String constant1 = param1;
			String constant2 = param2;
			synchronized (ctx2)
			{
				// Statement number 2, paired with Iterator2.
				RTStatement rtStatement = ctx2.registerStatement(contextEx2, RQWD68_Package_SJProfileKeys
						.getKey(0), 2);
				try
				{
					rtStatement.setString(1, constant1);
					rtStatement.setString(2, constant2);
					RTResultSet res = ctx2.executeQuery();
					result = new Iterator2(RQWD68_Package.this, res);
				}
				finally
				{
					// Released even if execution fails.
					ctx2.releaseStatement();
				}
			}
			setIterator(result);
			ResultSet resultSet = result.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	/**
	 * Seven columns for statement 1, with the same layout as Iterator4.
	 */
	static class Iterator1 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWD68_Package owner;

		public Iterator1(RQWD68_Package owner, RTResultSet rtResultSet) throws SQLException
		{
			// Column count 7.
			super(rtResultSet, 7);
			this.owner = owner;
		}

		public String getCol1() throws SQLException
		{
			return super.resultSet.getString(1);
		}

		public String getCol2() throws SQLException
		{
			return super.resultSet.getString(2);
		}

		public String getCol3() throws SQLException
		{
			return super.resultSet.getString(3);
		}

		public String getCol4() throws SQLException
		{
			return super.resultSet.getString(4);
		}

		public Integer getCol5() throws SQLException
		{
			// Integer wrapper for column 5, null on SQL NULL.
			return super.resultSet.getIntWrapper(5);
		}

		public String getCol6() throws SQLException
		{
			return super.resultSet.getString(6);
		}

		public String getCol7() throws SQLException
		{
			return super.resultSet.getString(7);
		}
	}

	/**
	 * Statement 1 takes two String inputs and returns seven columns through Iterator1.
	 */
	private class Statement1 extends SQLJStatement
	{
		private Statement1()
		{
			super();
		}

		Statement1(Connection conn, ConnectedProfile profile) throws SQLException
		{
			// Two parameter slots.
			super(new RQWD68_Conn_ContextEx(conn, profile), 2);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement1(conn, profile);
		}

		/**
		 * Casts slots 0 and 1 to String, binds them to statement 1, and returns the ResultSet
		 * under Iterator1.
		 */
		public ResultSet executeQuery() throws SQLException
		{
			RQWD68_Conn_ContextEx contextEx1 = (RQWD68_Conn_ContextEx) getConnectionContext();
			ExecutionContext ctx1 = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWD68_Conn_ContextEx contextEx2 = contextEx1;
			if (contextEx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx2 = ctx1;
			if (ctx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl result;
			String constant1 = param1;
			String constant2 = param2;
			synchronized (ctx2)
			{
				// Statement number 1 under profile key 0.
				RTStatement rtStatement = ctx2.registerStatement(contextEx2, RQWD68_Package_SJProfileKeys
						.getKey(0), 1);
				try
				{
					rtStatement.setString(1, constant1);
					rtStatement.setString(2, constant2);
					RTResultSet res = ctx2.executeQuery();
					result = new Iterator1(RQWD68_Package.this, res);
				}
				finally
				{
					// Released whether or not the query succeeds.
					ctx2.releaseStatement();
				}
			}
			setIterator(result);
			ResultSet resultSet = result.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}

	/**
	 * One-column view for statement 0, read as an Integer.
	 */
	static class Iterator0 extends ResultSetIterImpl implements PositionedIterator
	{
		private final RQWD68_Package owner;

		public Iterator0(RQWD68_Package owner, RTResultSet rtResultSet) throws SQLException
		{
			// 1 matches getCol1.
			super(rtResultSet, 1);
			this.owner = owner;
		}

		public Integer getCol1() throws SQLException
		{
			// A NULL in the column returns null rather than 0, so a caller that unboxes the value
			// must check for null first.
			return super.resultSet.getIntWrapper(1);
		}
	}

	/**
	 * Statement 0 takes no inputs and returns one Integer column through Iterator0.
	 */
	private class Statement0 extends SQLJStatement
	{
		private Statement0()
		{
			super();
		}

		Statement0(Connection conn, ConnectedProfile profile) throws SQLException
		{
			// The 0 matches executeQuery, which reads no parameter slots.
			super(new RQWD68_Conn_ContextEx(conn, profile), 0);
		}

		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement0(conn, profile);
		}

		/**
		 * Skips reading and binding parameters, but otherwise follows the same null checks, lock,
		 * register, execute, wrap and release sequence as the other statements.
		 */
		public ResultSet executeQuery() throws SQLException
		{
			RQWD68_Conn_ContextEx contextEx1 = (RQWD68_Conn_ContextEx) getConnectionContext();
			ExecutionContext ctx1 = getExecutionContext();
			RQWD68_Conn_ContextEx contextEx2 = contextEx1;
			if (contextEx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ctx2 = ctx1;
			if (ctx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl result;
			synchronized (ctx2)
			{
				// The RTStatement returned here is not kept because there is nothing to bind.
				// Registration alone makes statement 0 the one that the following executeQuery
				// runs.
				ctx2.registerStatement(contextEx2, RQWD68_Package_SJProfileKeys
						.getKey(0), 0);
				try
				{
					RTResultSet res = ctx2.executeQuery();
					result = new Iterator0(RQWD68_Package.this, res);
				}
				finally
				{
					// Released even if execution or wrapping throws.
					ctx2.releaseStatement();
				}
			}
			// Stores the iterator and then its ResultSet on the base before returning the
			// ResultSet.
			setIterator(result);
			ResultSet resultSet = result.getResultSet();
			setResultSet(resultSet);
			return resultSet;
		}
	}
}
