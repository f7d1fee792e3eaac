/*
 * Runs five fixed SQLJ queries, each a Statement class paired with an Iterator class that reads
 * its result columns. registerStatements adds one unbound prototype of each statement to the
 * package, and getInstance on a prototype builds a copy bound to a JDBC connection and a
 * ConnectedProfile. executeQuery reads the stored parameters, locks the execution context,
 * registers the statement under profile key 0 with its own index, binds the parameters, runs it
 * and wraps the result in the matching iterator. It then records the iterator and ResultSet on the
 * statement and returns that ResultSet. All five statements share the single key held by
 * RQWINF_Package_SJProfileKeys.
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

public class RQWINF_Package extends SQLJPackage {
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets LLC\n5625-DB2\n5724-E86\n(c) Copyright Acme Widgets LLC 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Systems LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets LLC.";

	public RQWINF_Package() {
		super("RQWINF");
	}

	/**
	 * Statements are added in index order 0 through 4, the same numbers each one later passes to
	 * registerStatement; the prototypes come from the connectionless constructors, and getInstance
	 * on any of them yields a connection-bound copy.
	 */
	public void registerStatements() {
		addStatement(new Statement0());
		addStatement(new Statement1());
		addStatement(new Statement2());
		addStatement(new Statement3());
		addStatement(new Statement4());
	}

	/**
	 * Reads rows of statement 4's result: a string, an Integer and a string in columns 1 to 3; the
	 * 3 given to the superclass is the number of columns this iterator reads.
	 */
	static class Iterator4 extends ResultSetIterImpl implements PositionedIterator {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets LLC\n5625-DB2\n5724-E86\n(c) Copyright Acme Widgets LLC 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Systems LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets LLC.";
	
		/**
		 * Package instance that created this iterator, assigned once in the constructor.
		 */
		private final RQWINF_Package owner;
	
		/**
		 * Form without fetch size or row limit; the statements in this package build their
		 * iterators with the four-argument form instead.
		 */
		public Iterator4(RQWINF_Package owner, RTResultSet rtrs) throws SQLException {
			super(rtrs, 3);
			this.owner = owner;
		}
	
		/**
		 * Called from Statement4.executeQuery with the fetch size and maximum row count read from
		 * the execution context for that run.
		 */
		public Iterator4(RQWINF_Package owner, RTResultSet rtrs, int fetchSize, int maxRows) throws SQLException {
			super(rtrs, fetchSize, maxRows, 3);
			this.owner = owner;
		}
	
		/**
		 * Columns are read by 1-based position, so each getter's index must line up with the
		 * query's select list.
		 */
		public String getCol1() throws SQLException
		{
			return super.resultSet.getString(1);
		}
		
		/**
		 * getIntWrapper yields an Integer object rather than a primitive int, so a database NULL
		 * can come back as null instead of 0.
		 */
		public Integer getCol2() throws SQLException
		{
			return super.resultSet.getIntWrapper(2);
		}
		
		public String getCol3() throws SQLException
		{
			return super.resultSet.getString(3);
		}
	}
	/**
	 * Query with five string parameters, run as statement index 4 of the shared profile.
	 */
	private class Statement4 extends SQLJStatement {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets LLC\n5625-DB2\n5724-E86\n(c) Copyright Acme Widgets LLC 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Systems LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets LLC.";

		/**
		 * Prototype constructor, called only from registerStatements; unlike the two-argument
		 * constructor it attaches no connection context or profile.
		 */
		private Statement4() {
		}
		Statement4(Connection connection, ConnectedProfile cp) throws SQLException {
			// The 5 matches the five parameters executeQuery reads, with getParameter indexes 0 to
			// 4.
			super(new RQWINF_Conn_ContextEx(connection, cp), 5);
		}
	
		/**
		 * Factory called on a prototype: returns a new statement bound to the given connection and
		 * profile, leaving the prototype itself unchanged.
		 */
		public SQLJStatement getInstance(Connection connection, ConnectedProfile cp) throws SQLException {
			return new Statement4(connection, cp);
		}
	
		public ResultSet executeQuery() throws SQLException {
			// The cast expects the context built by the two-argument constructor; a context of any
			// other type throws ClassCastException here.
			RQWINF_Conn_ContextEx connectionContext = (RQWINF_Conn_ContextEx)getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			// Parameters are fetched by 0-based index and cast to String, so a value of another
			// type fails here before anything is executed.
			String parm0 = (String)getParameter(0);
			String parm1 = (String)getParameter(1);
			String parm2 = (String)getParameter(2);
			String parm3 = (String)getParameter(3);
			String parm4 = (String)getParameter(4);
			RQWINF_Conn_ContextEx cc = connectionContext;
			// Missing contexts are reported through RuntimeRefErrors before the execution context
			// is locked or used.
			if(cc == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ec = executionContext;
			if(ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Host-variable copies bound below in the same order: parameter 0 goes to position 1,
			// parameter 1 to position 2, up to parameter 4 at position 5.
			String hv320 = parm0;
			String hv351 = parm1;
			String hv384 = parm2;
			String hv430 = parm3;
			String hv476 = parm4;
			ResultSetIterImpl jdbcIter;
			// The execution context holds one registered statement between registerStatement and
			// releaseStatement, so the lock keeps other threads sharing ec from interleaving their
			// binds and executions with this one.
			synchronized(ec)
			{
				// Key 0 identifies the one profile all five statements share; only the statement
				// index, here 4, tells them apart.
				RTStatement rtStmt = ec.registerStatement(cc, RQWINF_Package_SJProfileKeys.getKey(0), 4);
				try {
					rtStmt.setString(1, hv320);
					rtStmt.setString(2, hv351);
					rtStmt.setString(3, hv384);
					rtStmt.setString(4, hv430);
					rtStmt.setString(5, hv476);
					RTResultSet rtResult = ec.executeQuery();
					// Fetch size and row limit are read from ec while still under the lock, so the
					// iterator gets the settings in force for this execution.
					jdbcIter = new Iterator4(RQWINF_Package.this, rtResult, ec.getFetchSize(), ec.getMaxRows());
				} finally {
					// Runs even when binding or execution throws, so ec is never left holding this
					// statement; the iterator built above is still used after the release.
					ec.releaseStatement();
				}
			}
			// Recorded after the lock is released; the same JDBC ResultSet is both stored through
			// setResultSet and returned to the caller.
			setIterator(jdbcIter);
			java.sql.ResultSet rs = jdbcIter.getResultSet();
			setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Reads three string columns from statement 3's result, by position 1 to 3.
	 */
	static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets LLC\n5625-DB2\n5724-E86\n(c) Copyright Acme Widgets LLC 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Systems LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets LLC.";
	
		private final RQWINF_Package owner;
	
		public Iterator3(RQWINF_Package owner, RTResultSet rtrs) throws SQLException {
			super(rtrs, 3);
			this.owner = owner;
		}
	
		public Iterator3(RQWINF_Package owner, RTResultSet rtrs, int fetchSize, int maxRows) throws SQLException {
			super(rtrs, fetchSize, maxRows, 3);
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
	}
	/**
	 * Parameterless query run as statement index 3; the 0 passed to the superclass matches the
	 * absence of any getParameter call.
	 */
	private class Statement3 extends SQLJStatement {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets LLC\n5625-DB2\n5724-E86\n(c) Copyright Acme Widgets LLC 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Systems LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets LLC.";

		private Statement3() {
		}
		Statement3(Connection connection, ConnectedProfile cp) throws SQLException {
			super(new RQWINF_Conn_ContextEx(connection, cp), 0);
		}
	
		public SQLJStatement getInstance(Connection connection, ConnectedProfile cp) throws SQLException {
			return new Statement3(connection, cp);
		}
	
		public ResultSet executeQuery() throws SQLException {
			RQWINF_Conn_ContextEx connectionContext = (RQWINF_Conn_ContextEx)getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			RQWINF_Conn_ContextEx cc = connectionContext;
			if(cc == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ec = executionContext;
			if(ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl jdbcIter;
			synchronized(ec)
			{
				// The returned RTStatement is not kept because nothing needs binding;
				// ec.executeQuery runs the statement just registered.
				ec.registerStatement(cc, RQWINF_Package_SJProfileKeys.getKey(0), 3);
				try {
					RTResultSet rtResult = ec.executeQuery();
					jdbcIter = new Iterator3(RQWINF_Package.this, rtResult, ec.getFetchSize(), ec.getMaxRows());
				} finally {
					ec.releaseStatement();
				}
			}
			setIterator(jdbcIter);
			java.sql.ResultSet rs = jdbcIter.getResultSet();
			setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Same column shape as Iterator4 (string, Integer, string), used for statement 2's result.
	 */
	static class Iterator2 extends ResultSetIterImpl implements PositionedIterator {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets LLC\n5625-DB2\n5724-E86\n(c) Copyright Acme Widgets LLC 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Systems LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets LLC.";
	
		private final RQWINF_Package owner;
	
		public Iterator2(RQWINF_Package owner, RTResultSet rtrs) throws SQLException {
			super(rtrs, 3);
			this.owner = owner;
		}
	
		public Iterator2(RQWINF_Package owner, RTResultSet rtrs, int fetchSize, int maxRows) throws SQLException {
			super(rtrs, fetchSize, maxRows, 3);
			this.owner = owner;
		}
	
		public String getCol1() throws SQLException
		{
			return super.resultSet.getString(1);
		}
		
		public Integer getCol2() throws SQLException
		{
			return super.resultSet.getIntWrapper(2);
		}
		
		public String getCol3() throws SQLException
		{
			return super.resultSet.getString(3);
		}
	}
	/**
	 * Query with a single string parameter, run as statement index 2; the 1 given to the
	 * superclass is that parameter count.
	 */
	private class Statement2 extends SQLJStatement {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets LLC\n5625-DB2\n5724-E86\n(c) Copyright Acme Widgets LLC 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Systems LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets LLC.";

		private Statement2() {
		}
		Statement2(Connection connection, ConnectedProfile cp) throws SQLException {
			super(new RQWINF_Conn_ContextEx(connection, cp), 1);
		}
	
		public SQLJStatement getInstance(Connection connection, ConnectedProfile cp) throws SQLException {
			return new Statement2(connection, cp);
		}
	
		public ResultSet executeQuery() throws SQLException {
			RQWINF_Conn_ContextEx connectionContext = (RQWINF_Conn_ContextEx)getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String parm0 = (String)getParameter(0);
			RQWINF_Conn_ContextEx cc = connectionContext;
			if(cc == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ec = executionContext;
			if(ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String hv315 = parm0;
			ResultSetIterImpl jdbcIter;
			synchronized(ec)
			{
				RTStatement rtStmt = ec.registerStatement(cc, RQWINF_Package_SJProfileKeys.getKey(0), 2);
				try {
					// The only parameter goes to position 1.
					rtStmt.setString(1, hv315);
					RTResultSet rtResult = ec.executeQuery();
					jdbcIter = new Iterator2(RQWINF_Package.this, rtResult, ec.getFetchSize(), ec.getMaxRows());
				} finally {
					ec.releaseStatement();
				}
			}
			setIterator(jdbcIter);
			java.sql.ResultSet rs = jdbcIter.getResultSet();
			setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Row reader for statement 1: a Short in column 1, a string in column 2 and an Integer in
	 * column 3.
	 */
	static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets LLC\n5625-DB2\n5724-E86\n(c) Copyright Acme Widgets LLC 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Systems LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets LLC.";
	
		private final RQWINF_Package owner;
	
		public Iterator1(RQWINF_Package owner, RTResultSet rtrs) throws SQLException {
			super(rtrs, 3);
			this.owner = owner;
		}
	
		public Iterator1(RQWINF_Package owner, RTResultSet rtrs, int fetchSize, int maxRows) throws SQLException {
			super(rtrs, fetchSize, maxRows, 3);
			this.owner = owner;
		}
	
		public Short getCol1() throws SQLException
		{
			// Returned as a Short object, so the caller must handle a null result rather than rely
			// on a primitive default.
			return super.resultSet.getShortWrapper(1);
		}
		
		public String getCol2() throws SQLException
		{
			return super.resultSet.getString(2);
		}
		
		public Integer getCol3() throws SQLException
		{
			return super.resultSet.getIntWrapper(3);
		}
	}
	/**
	 * Query with a single Integer parameter, run as statement index 1.
	 */
	private class Statement1 extends SQLJStatement {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets LLC\n5625-DB2\n5724-E86\n(c) Copyright Acme Widgets LLC 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Systems LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets LLC.";

		private Statement1() {
		}
		Statement1(Connection connection, ConnectedProfile cp) throws SQLException {
			super(new RQWINF_Conn_ContextEx(connection, cp), 1);
		}
	
		public SQLJStatement getInstance(Connection connection, ConnectedProfile cp) throws SQLException {
			return new Statement1(connection, cp);
		}
	
		public ResultSet executeQuery() throws SQLException {
			RQWINF_Conn_ContextEx connectionContext = (RQWINF_Conn_ContextEx)getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			// The parameter must be an Integer or null; null passes the cast, while any other type
			// throws ClassCastException.
			Integer parm0 = (Integer)getParameter(0);
			RQWINF_Conn_ContextEx cc = connectionContext;
			if(cc == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ec = executionContext;
			if(ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Integer hv165 = parm0;
			ResultSetIterImpl jdbcIter;
			synchronized(ec)
			{
				RTStatement rtStmt = ec.registerStatement(cc, RQWINF_Package_SJProfileKeys.getKey(0), 1);
				try {
					// Bound through the Integer wrapper setter, so the object is passed on without
					// unboxing and a null value does not throw NullPointerException at this line.
					rtStmt.setIntWrapper(1, hv165);
					RTResultSet rtResult = ec.executeQuery();
					jdbcIter = new Iterator1(RQWINF_Package.this, rtResult, ec.getFetchSize(), ec.getMaxRows());
				} finally {
					ec.releaseStatement();
				}
			}
			setIterator(jdbcIter);
			java.sql.ResultSet rs = jdbcIter.getResultSet();
			setResultSet(rs);
			return rs;
		}
	}

	/**
	 * Single-column reader: the 1 given to the superclass is its column count, and getCol1 returns
	 * column 1 as an Integer.
	 */
	static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets LLC\n5625-DB2\n5724-E86\n(c) Copyright Acme Widgets LLC 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Systems LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets LLC.";
	
		private final RQWINF_Package owner;
	
		public Iterator0(RQWINF_Package owner, RTResultSet rtrs) throws SQLException {
			super(rtrs, 1);
			this.owner = owner;
		}
	
		public Iterator0(RQWINF_Package owner, RTResultSet rtrs, int fetchSize, int maxRows) throws SQLException {
			super(rtrs, fetchSize, maxRows, 1);
			this.owner = owner;
		}
	
		public Integer getCol1() throws SQLException
		{
			return super.resultSet.getIntWrapper(1);
		}
		
	}
	/**
	 * Parameterless query run as statement index 0, the first statement registerStatements adds.
	 */
	private class Statement0 extends SQLJStatement {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets LLC\n5625-DB2\n5724-E86\n(c) Copyright Acme Widgets LLC 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Systems LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets LLC.";

		private Statement0() {
		}
		Statement0(Connection connection, ConnectedProfile cp) throws SQLException {
			super(new RQWINF_Conn_ContextEx(connection, cp), 0);
		}
	
		public SQLJStatement getInstance(Connection connection, ConnectedProfile cp) throws SQLException {
			return new Statement0(connection, cp);
		}
	
		public ResultSet executeQuery() throws SQLException {
			RQWINF_Conn_ContextEx connectionContext = (RQWINF_Conn_ContextEx)getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			RQWINF_Conn_ContextEx cc = connectionContext;
			if(cc == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext ec = executionContext;
			if(ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
			ResultSetIterImpl jdbcIter;
			synchronized(ec)
			{
				ec.registerStatement(cc, RQWINF_Package_SJProfileKeys.getKey(0), 0);
				try {
					RTResultSet rtResult = ec.executeQuery();
					jdbcIter = new Iterator0(RQWINF_Package.this, rtResult, ec.getFetchSize(), ec.getMaxRows());
				} finally {
					ec.releaseStatement();
				}
			}
			setIterator(jdbcIter);
			java.sql.ResultSet rs = jdbcIter.getResultSet();
			setResultSet(rs);
			return rs;
		}
	}

}
