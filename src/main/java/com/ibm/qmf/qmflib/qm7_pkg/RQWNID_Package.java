/*
 * Defines a SQLJ statement package of two query statements that share one profile key. They differ
 * only in the statement index they register and the iterator they build. registerStatements adds a
 * prototype of each statement, and getInstance later creates a bound copy that wraps the JDBC
 * connection and a given ConnectedProfile in an RQWNID_Conn_ContextEx. executeQuery on a bound
 * copy registers the statement with its execution context, runs it and wraps the runtime result
 * set in a typed iterator. It records both the iterator and its JDBC ResultSet on the statement
 * before returning the result set.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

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
import sqlj.runtime.ref.ResultSetIterImpl;

public class RQWNID_Package extends SQLJPackage
{
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Labs\n5625-DB2\n5724-E86\n(c) Copyright Acme Labs 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Group 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Labs.";
	/**
	 *	Constructor for a Package
	 */
	public RQWNID_Package()
	{
		super("RQWNID");
	}

	/**
	 *	Registers all the SQLJ statements in this package
	 */
	public void registerStatements()
	{
		// These prototypes are built without a connection; bound statements come from their
		// getInstance methods.
		addStatement(new Statement0());
		addStatement(new Statement1());
	}

	//******************************************************************************
	//	NESTED CLASSES
	//******************************************************************************

	/*
	**	Iterator class
	*/
	static class Iterator1 extends ResultSetIterImpl implements PositionedIterator
	{
	    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Labs\n5625-DB2\n5724-E86\n(c) Copyright Acme Labs 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Group 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Labs.";
		private final RQWNID_Package owner;

		public Iterator1(RQWNID_Package owner, RTResultSet rts) throws SQLException
		{
			// The 5 is the column count of the result, matching the five typed getters below,
			// which read columns 1 through 5 by position.
			super(rts,5);
			this.owner = owner;
		}

		public java.sql.Date getCol1() throws SQLException
		{
			return super.resultSet.getDate(1);
		}

		public java.sql.Time getCol2() throws SQLException
		{
			return super.resultSet.getTime(2);
		}

		public java.sql.Timestamp getCol3() throws SQLException
		{
			return super.resultSet.getTimestamp(3);
		}

		public String getCol4() throws SQLException
		{
			return super.resultSet.getString(4);
		}

		public String getCol5() throws SQLException
		{
			return super.resultSet.getString(5);
		}
	}

	private class Statement1 extends SQLJStatement
	{
	    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Labs\n5625-DB2\n5724-E86\n(c) Copyright Acme Labs 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Group 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Labs.";
		/**
		 * Returns a new statement bound to the connection and profile, leaving this instance
		 * unchanged.
		 */
		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement1(conn, profile);
		}

		private Statement1()
		{
		}

		Statement1(Connection conn, ConnectedProfile profile) throws SQLException
		{
			// Each bound statement gets its own context wrapper, so the ConnectedProfile passed in
			// is the one its query runs with.
			super(new RQWNID_Conn_ContextEx(conn, profile), 0);
		}

		public java.sql.ResultSet executeQuery() throws SQLException
		{
			ResultSet _result;
			RQWNID_Conn_ContextEx ctxex = (RQWNID_Conn_ContextEx) getConnectionContext();
			ExecutionContext exec = getExecutionContext();

			// A missing connection or execution context is reported through the SQLJ runtime error
			// helpers before anything is registered.
			if (ctxex == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			if (exec == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Iterator1 resultIter;
			// Holding the execution context's lock keeps register, execute and release together,
			// so another thread sharing this context cannot interleave its own statement.
			synchronized (exec)
			{
				// Profile key 0 is the package's single profile; the trailing 1 selects this
				// statement's entry within it, while Statement0 uses entry 0 of the same profile.
				exec.registerStatement(ctxex, RQWNID_Package_SJProfileKeys.getKey(0), 1);
				try
				{
					RTResultSet rts = exec.executeQuery();
					resultIter = new Iterator1(RQWNID_Package.this, rts);
				}
				finally
				{
					// Released in finally so the execution context is freed even when the query
					// throws.
					exec.releaseStatement();
				}
			}
			// Runs outside the lock; the iterator and result set are recorded on the statement
			// only after the query has succeeded.
			setIterator(resultIter);
			_result = resultIter.getResultSet();
			setResultSet(_result);
			return _result;
		}
	}

	/*
	**	Iterator class
	*/
	static class Iterator0 extends ResultSetIterImpl implements PositionedIterator
	{
	    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Labs\n5625-DB2\n5724-E86\n(c) Copyright Acme Labs 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Group 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Labs.";
		private final RQWNID_Package owner;

		public Iterator0(RQWNID_Package owner, RTResultSet rts) throws SQLException
		{
			// A single column, read as an Integer by getCol1.
			super(rts,1);
			this.owner = owner;
		}

		public Integer getCol1() throws SQLException
		{
			return super.resultSet.getIntWrapper(1);
		}
	}

	private class Statement0 extends SQLJStatement
	{
	    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Labs\n5625-DB2\n5724-E86\n(c) Copyright Acme Labs 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Group 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Labs.";
		public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException
		{
			return new Statement0(conn, profile);
		}

		private Statement0()
		{
		}

		Statement0(Connection conn, ConnectedProfile profile) throws SQLException
		{
			super(new RQWNID_Conn_ContextEx(conn, profile), 0);
		}

		public java.sql.ResultSet executeQuery() throws SQLException
		{
			ResultSet _result;
			RQWNID_Conn_ContextEx ctxex = (RQWNID_Conn_ContextEx) getConnectionContext();
			ExecutionContext exec = getExecutionContext();

			if (ctxex == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			if (exec == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Iterator0 resultIter;
			synchronized (exec)
			{
				// Same profile key as Statement1, but statement entry 0.
				exec.registerStatement(ctxex, RQWNID_Package_SJProfileKeys.getKey(0), 0);
				try
				{
					RTResultSet rts = exec.executeQuery();
					resultIter = new Iterator0(RQWNID_Package.this, rts);
				}
				finally
				{
					exec.releaseStatement();
				}
			}
			setIterator(resultIter);
			_result = resultIter.getResultSet();
			setResultSet(_result);
			return _result;
		}
	}

}
