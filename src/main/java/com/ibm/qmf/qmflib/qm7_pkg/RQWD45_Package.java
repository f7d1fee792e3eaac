/*
 * Runs twelve fixed SQLJ queries, each bound to an entry of one SQLJ profile, and gives each query
 * a typed iterator over its rows. registerStatements adds one unconnected prototype of each
 * statement to this package, and getInstance on a prototype builds a copy that holds a
 * RQWD45_Conn_ContextEx over a JDBC Connection and ConnectedProfile. executeQuery reads its String
 * inputs with getParameter: none for statement 0, two for statements 1 to 8 and one for statements
 * 9 to 11. It locks the shared ExecutionContext, registers profile entry N, binds the inputs, runs
 * the query and wraps the rows in IteratorN, releasing the statement even when a step fails. The
 * iterator and its ResultSet are then stored on the statement, and the ResultSet is returned so
 * callers can read columns through the getColK methods.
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
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Acts as a registry of twelve SQLJStatement prototypes, one for each profile entry 0 to 11, plus
 * one static iterator class per statement that fixes the column count and column types of that
 * query's result.
 */
public class RQWD45_Package extends SQLJPackage
{
	private static final String LICENSE_TEXT =
		"Licensed Materials - Property of Contoso\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";

	/**
	 * A no-argument constructor that passes the fixed package name to SQLJPackage; the statements
	 * are added later by registerStatements, not here.
	 */
	public RQWD45_Package()
	{
		// Every statement below builds its own RQWD45_Conn_ContextEx and uses profile key 0, so
		// the name passed here is the only package-level identity this class supplies to
		// SQLJPackage.
		super( "RQWD45" );
	}

	/**
	 * Adds each prototype once and in index order, so the Nth statement added is StatementN, which
	 * registers profile entry N; adding, removing or reordering a line changes which SQL entry
	 * each position maps to.
	 */
	public void registerStatements()
	{
		// These prototypes come from the private no-argument constructors and hold no connection;
		// only the copies made by getInstance carry a connection context that executeQuery can
		// use.
		addStatement( new Statement0() );
		addStatement( new Statement1() );
		addStatement( new Statement2() );
		addStatement( new Statement3() );
		addStatement( new Statement4() );
		addStatement( new Statement5() );
		addStatement( new Statement6() );
		addStatement( new Statement7() );
		addStatement( new Statement8() );
		addStatement( new Statement9() );
		addStatement( new Statement10() );
		addStatement( new Statement11() );
	}

	/**
	 * Query for profile entry 0, which takes no input parameters and returns a one-column result
	 * read through Iterator0.
	 */
	private class Statement0 extends SQLJStatement
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		/**
		 * Builds the unconnected prototype used by registerStatements; calling executeQuery on it
		 * relies on whatever getConnectionContext returns for an instance never given a context.
		 */
		private Statement0() {}

		/**
		 * Builds the connected copy by wrapping the JDBC connection and profile in a fresh
		 * RQWD45_Conn_ContextEx, so each instance owns its own connection context object.
		 */
		Statement0( Connection conn, ConnectedProfile prof )
			throws SQLException
		{
			// The second argument 0 equals the number of getParameter calls in this class's
			// executeQuery, since this query binds nothing.
			super( new RQWD45_Conn_ContextEx( conn, prof ), 0 );
		}

		/**
		 * Factory used on the prototype: each call returns a new connected Statement0, so separate
		 * connections never share one statement object.
		 */
		public SQLJStatement getInstance( Connection conn, ConnectedProfile prof )
			throws SQLException
		{ return new Statement0( conn, prof ); }

		/**
		 * Runs profile entry 0 and returns its rows as a JDBC ResultSet, also storing the iterator
		 * and the ResultSet on this statement through setIterator and setResultSet.
		 */
		public ResultSet executeQuery()
			throws SQLException
		{
			ResultSet rs =  null;

			// The cast assumes the context was created by the connected constructor; any other
			// ConnectionContext type makes this throw a ClassCastException before the null checks
			// run.
			RQWD45_Conn_ContextEx jc =
				(RQWD45_Conn_ContextEx) this.getConnectionContext();

			ExecutionContext ecx = this.getExecutionContext();

			// ensure that the contexts are non-null
			if( jc == (RQWD45_Conn_ContextEx) null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if( ecx == (ExecutionContext) null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			// Declared outside the lock so the iterator can be stored after the synchronized block
			// ends; it is assigned on every path that reaches the lines after the block.
			Iterator0 iter0;
			// All statements made from the same ExecutionContext share it, so register, execute
			// and release must run as one unit under its monitor or two threads could interleave
			// and run each other's registered statement.
			synchronized( ecx )
			{
				// The returned RTStatement is ignored here because entry 0 has no parameters to
				// bind; the other eleven statements keep it to call setString.
				ecx.registerStatement( jc,
					RQWD45_Package_SJProfileKeys.getKey( 0 ), 0 );

				try
				{
					// Executes the statement just registered on ecx; it must come after
					// registerStatement and before releaseStatement, which is why all three sit
					// inside the same lock.
					RTResultSet rtrs = ecx.executeQuery();
					// Iterator0 is a static nested class with no implicit outer instance, so the
					// enclosing package is passed explicitly with RQWD45_Package.this.
					iter0 = new Iterator0( RQWD45_Package.this,
						rtrs );
				}
				finally
				{
					// Runs even when execution or iterator construction throws, so the execution
					// context is never left holding this registration; the exception still
					// propagates and iter0 is never used.
					ecx.releaseStatement();
				}
			}
			// Storing the iterator before taking its ResultSet keeps a reference to the wrapper on
			// the statement while callers work only with the returned JDBC ResultSet.
			this.setIterator( iter0 );
			rs = iter0.getResultSet();
			this.setResultSet( rs );
			return rs;
		}
	}

	/**
	 * Row wrapper for statement 0: one integer column, read as a nullable Integer.
	 */
	static class Iterator0 extends ResultSetIterImpl
		implements PositionedIterator
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		/**
		 * Holds the package instance that created this iterator; none of the accessors below read
		 * it.
		 */
		private final RQWD45_Package rqwdPackage;

		public Iterator0 ( RQWD45_Package rqwdp, RTResultSet rts )
			throws SQLException
		{
			// The 1 is the column count passed to ResultSetIterImpl and matches the single getCol1
			// accessor below.
			super( rts, 1 );
			this.rqwdPackage = rqwdp;
		}

		/**
		 * Uses the wrapper getter rather than a primitive int so the column value comes back as an
		 * Integer object; it reads the row the iterator is currently positioned on.
		 */
		public Integer getCol1() throws SQLException
		{ return this.resultSet.getIntWrapper( 1 ); }
	}

	/**
	 * Query for profile entry 1, which binds two String inputs and returns seven columns read
	 * through Iterator1.
	 */
	private class Statement1 extends SQLJStatement
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private Statement1() {}

		Statement1( Connection conn, ConnectedProfile prof )
			throws SQLException
		{
			// Passes 2 because executeQuery reads getParameter(0) and getParameter(1); Statements
			// 2 to 8 pass the same value for the same reason.
			super( new RQWD45_Conn_ContextEx( conn, prof ), 2 );
		}

		public SQLJStatement getInstance( Connection conn, ConnectedProfile prof )
			throws SQLException
		{ return new Statement1( conn, prof ); }

		public ResultSet executeQuery()
			throws SQLException
		{
			ResultSet rs =  null;

			RQWD45_Conn_ContextEx jc =
				(RQWD45_Conn_ContextEx) this.getConnectionContext();

			ExecutionContext ecx = this.getExecutionContext();

			// Parameters are read before the context checks; each cast throws ClassCastException
			// if the stored value is not a String.
			String callString1 = ( String ) this.getParameter( 0 );
			String callString2 = ( String ) this.getParameter( 1 );

			// ensure that the contexts are non-null
			if( jc == (RQWD45_Conn_ContextEx) null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if( ecx == (ExecutionContext) null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Iterator1 iter1;
			synchronized( ecx )
			{
				// Registers entry 1 under profile key 0; every statement in this class uses key 0
				// and differs only in this index, so the index alone selects the SQL that runs.
				RTStatement rtstmt = ecx.registerStatement( jc,
					RQWD45_Package_SJProfileKeys.getKey( 0 ), 1 );

				try
				{
					// Set the IN/INOUT parameters
					rtstmt.setString( 1, callString1 );

					// JDBC-style positions start at 1 while getParameter starts at 0, so parameter
					// 0 goes to marker 1 and parameter 1 to marker 2; both are bound before
					// executeQuery below.
					rtstmt.setString( 2, callString2 );

					// Runs only after both markers are set; moving this above the setString calls
					// would execute with unbound inputs.
					RTResultSet rtrs = ecx.executeQuery();
					iter1 = new Iterator1( RQWD45_Package.this,
						rtrs );
				}
				finally
				{
					// Releases the registration even if setString or executeQuery throws, leaving
					// the shared ecx ready for the next caller.
					ecx.releaseStatement();
				}
			}
			// Runs outside the lock because the iterator is local to this call; only the register,
			// execute and release sequence needs the shared monitor.
			this.setIterator( iter1 );
			rs = iter1.getResultSet();
			this.setResultSet( rs );
			return rs;
		}
	}

	/**
	 * Row wrapper for statement 1: seven columns, with column 5 an integer and the other six
	 * strings.
	 */
	static class Iterator1 extends ResultSetIterImpl
		implements PositionedIterator
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private final RQWD45_Package rqwdPackage;

		public Iterator1 ( RQWD45_Package rqwdp, RTResultSet rts )
			throws SQLException
		{
			// The column count 7 must match the seven getColK methods below; Iterator2 to
			// Iterator4 use the same count and layout.
			super( rts, 7 );
			this.rqwdPackage = rqwdp;
		}

		public String getCol1 () throws SQLException
		{ return this.resultSet.getString( 1 ); }

		public String getCol2 () throws SQLException
		{ return this.resultSet.getString( 2 ); }

		public String getCol3 () throws SQLException
		{ return this.resultSet.getString( 3 ); }

		public String getCol4 () throws SQLException
		{ return this.resultSet.getString( 4 ); }

		/**
		 * The only non-string column of this result; for example, on a row whose fifth column
		 * holds 12 this returns the Integer 12.
		 */
		public Integer getCol5 () throws SQLException
		{ return this.resultSet.getIntWrapper( 5 ); }

		public String getCol6 () throws SQLException
		{ return this.resultSet.getString( 6 ); }

		public String getCol7 () throws SQLException
		{ return this.resultSet.getString( 7 ); }


	}

	/**
	 * Query for profile entry 2 with two String inputs; its result has the same seven-column
	 * layout as entry 1 but is read through its own Iterator2.
	 */
	private class Statement2 extends SQLJStatement
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private Statement2() {}

		Statement2( Connection conn, ConnectedProfile prof )
			throws SQLException
		{
			// Two inputs, matching the two getParameter calls in executeQuery.
			super( new RQWD45_Conn_ContextEx( conn, prof ), 2 );
		}

		public SQLJStatement getInstance( Connection conn, ConnectedProfile prof )
			throws SQLException
		{ return new Statement2( conn, prof ); }

		public ResultSet executeQuery()
			throws SQLException
		{
			ResultSet rs =  null;

			RQWD45_Conn_ContextEx jc =
				(RQWD45_Conn_ContextEx) this.getConnectionContext();

			ExecutionContext ecx = this.getExecutionContext();

			// Both values are taken from this statement's own parameter slots, so reusing one
			// statement instance reuses whatever parameters were last stored on it.
			String callString1 = ( String ) this.getParameter( 0 );
			String callString2 = ( String ) this.getParameter( 1 );

			// ensure that the contexts are non-null
			if( jc == (RQWD45_Conn_ContextEx) null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if( ecx == (ExecutionContext) null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Iterator2 iter2;
			synchronized( ecx )
			{
				// Index 2 selects entry 2 of profile key 0; changing it to another number would
				// run a different entry with this statement's parameters and iterator.
				RTStatement rtstmt = ecx.registerStatement( jc,
					RQWD45_Package_SJProfileKeys.getKey( 0 ), 2 );

				try
				{
					// Set the IN/INOUT parameters
					rtstmt.setString( 1, callString1 );

					rtstmt.setString( 2, callString2 );

					RTResultSet rtrs = ecx.executeQuery();
					iter2 = new Iterator2( RQWD45_Package.this,
						rtrs );
				}
				finally
				{
					// Release is tied to the finally clause so a failed bind or query for entry 2
					// does not leave ecx holding a registered statement.
					ecx.releaseStatement();
				}
			}
			this.setIterator( iter2 );
			rs = iter2.getResultSet();
			this.setResultSet( rs );
			return rs;
		}
	}

	/**
	 * Row wrapper for entry 2, with seven columns: strings in 1 to 4, 6 and 7, and an Integer in
	 * 5.
	 */
	static class Iterator2 extends ResultSetIterImpl
		implements PositionedIterator
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private final RQWD45_Package rqwdPackage;

		public Iterator2 ( RQWD45_Package rqwdp, RTResultSet rts )
			throws SQLException
		{
			// The count 7 passed to ResultSetIterImpl matches getCol1 to getCol7 below.
			super( rts, 7 );
			this.rqwdPackage = rqwdp;
		}

		public String getCol1 () throws SQLException
		{ return this.resultSet.getString( 1 ); }

		public String getCol2 () throws SQLException
		{ return this.resultSet.getString( 2 ); }

		public String getCol3 () throws SQLException
		{ return this.resultSet.getString( 3 ); }

		public String getCol4 () throws SQLException
		{ return this.resultSet.getString( 4 ); }

		/**
		 * The fifth column is read with getIntWrapper, so it comes back as an Integer rather than
		 * a string like its neighbours.
		 */
		public Integer getCol5 () throws SQLException
		{ return this.resultSet.getIntWrapper( 5 ); }

		public String getCol6 () throws SQLException
		{ return this.resultSet.getString( 6 ); }

		public String getCol7 () throws SQLException
		{ return this.resultSet.getString( 7 ); }


	}

	/**
	 * Query for profile entry 3; it takes two String inputs and reads its rows through Iterator3.
	 */
	private class Statement3 extends SQLJStatement
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private Statement3() {}

		Statement3( Connection conn, ConnectedProfile prof )
			throws SQLException
		{
			// The 2 again equals the number of parameters read in executeQuery below.
			super( new RQWD45_Conn_ContextEx( conn, prof ), 2 );
		}

		public SQLJStatement getInstance( Connection conn, ConnectedProfile prof )
			throws SQLException
		{ return new Statement3( conn, prof ); }

		public ResultSet executeQuery()
			throws SQLException
		{
			ResultSet rs =  null;

			RQWD45_Conn_ContextEx jc =
				(RQWD45_Conn_ContextEx) this.getConnectionContext();

			ExecutionContext ecx = this.getExecutionContext();

			// For example, if the parameters hold "A" and "B", "A" is bound to marker 1 and "B" to
			// marker 2 below.
			String callString1 = ( String ) this.getParameter( 0 );
			String callString2 = ( String ) this.getParameter( 1 );

			// ensure that the contexts are non-null
			if( jc == (RQWD45_Conn_ContextEx) null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if( ecx == (ExecutionContext) null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Iterator3 iter3;
			synchronized( ecx )
			{
				// Entry 3 of profile key 0; the index follows the class number, as in every
				// statement of this package.
				RTStatement rtstmt = ecx.registerStatement( jc,
					RQWD45_Package_SJProfileKeys.getKey( 0 ), 3 );

				try
				{
					// Set the IN/INOUT parameters
					rtstmt.setString( 1, callString1 );

					rtstmt.setString( 2, callString2 );

					RTResultSet rtrs = ecx.executeQuery();
					iter3 = new Iterator3( RQWD45_Package.this,
						rtrs );
				}
				finally
				{
					// Released inside the lock so that no other thread can register on ecx while
					// entry 3 is still registered.
					ecx.releaseStatement();
				}
			}
			// After this call the statement holds both the Iterator3 wrapper and, on the next
			// line, its underlying ResultSet.
			this.setIterator( iter3 );
			rs = iter3.getResultSet();
			this.setResultSet( rs );
			return rs;
		}
	}

	/**
	 * Row wrapper for entry 3; it has the same seven-column layout as Iterator1 and Iterator2.
	 */
	static class Iterator3 extends ResultSetIterImpl
		implements PositionedIterator
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private final RQWD45_Package rqwdPackage;

		public Iterator3 ( RQWD45_Package rqwdp, RTResultSet rts )
			throws SQLException
		{
			// Seven columns; a getColK with K above 7 would read outside the count declared here.
			super( rts, 7 );
			this.rqwdPackage = rqwdp;
		}

		public String getCol1 () throws SQLException
		{ return this.resultSet.getString( 1 ); }

		public String getCol2 () throws SQLException
		{ return this.resultSet.getString( 2 ); }

		public String getCol3 () throws SQLException
		{ return this.resultSet.getString( 3 ); }

		public String getCol4 () throws SQLException
		{ return this.resultSet.getString( 4 ); }

		/**
		 * Column 5 is the integer column of this seven-column layout, read as an Integer.
		 */
		public Integer getCol5 () throws SQLException
		{ return this.resultSet.getIntWrapper( 5 ); }

		public String getCol6 () throws SQLException
		{ return this.resultSet.getString( 6 ); }

		public String getCol7 () throws SQLException
		{ return this.resultSet.getString( 7 ); }


	}

	/**
	 * Query for profile entry 4 with two String inputs, read through Iterator4.
	 */
	private class Statement4 extends SQLJStatement
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private Statement4() {}

		Statement4( Connection conn, ConnectedProfile prof )
			throws SQLException
		{
			// The 2 equals the number of getParameter calls in this class.
			super( new RQWD45_Conn_ContextEx( conn, prof ), 2 );
		}

		public SQLJStatement getInstance( Connection conn, ConnectedProfile prof )
			throws SQLException
		{ return new Statement4( conn, prof ); }

		public ResultSet executeQuery()
			throws SQLException
		{
			ResultSet rs =  null;

			RQWD45_Conn_ContextEx jc =
				(RQWD45_Conn_ContextEx) this.getConnectionContext();

			ExecutionContext ecx = this.getExecutionContext();

			// Both inputs must be Strings; the casts fail before any database work starts.
			String callString1 = ( String ) this.getParameter( 0 );
			String callString2 = ( String ) this.getParameter( 1 );

			// ensure that the contexts are non-null
			if( jc == (RQWD45_Conn_ContextEx) null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if( ecx == (ExecutionContext) null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Iterator4 iter4;
			synchronized( ecx )
			{
				// Uses index 4; Statement4 and Iterator4 stay paired only because this index and
				// the iterator type below agree.
				RTStatement rtstmt = ecx.registerStatement( jc,
					RQWD45_Package_SJProfileKeys.getKey( 0 ), 4 );

				try
				{
					// Set the IN/INOUT parameters
					rtstmt.setString( 1, callString1 );

					rtstmt.setString( 2, callString2 );

					RTResultSet rtrs = ecx.executeQuery();
					iter4 = new Iterator4( RQWD45_Package.this,
						rtrs );
				}
				finally
				{
					// Guarantees release of entry 4's registration whether the query succeeds or
					// throws.
					ecx.releaseStatement();
				}
			}
			this.setIterator( iter4 );
			rs = iter4.getResultSet();
			this.setResultSet( rs );
			return rs;
		}
	}

	/**
	 * Row wrapper for entry 4, with seven columns and an Integer in position 5.
	 */
	static class Iterator4 extends ResultSetIterImpl
		implements PositionedIterator
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private final RQWD45_Package rqwdPackage;

		public Iterator4 ( RQWD45_Package rqwdp, RTResultSet rts )
			throws SQLException
		{
			// The count 7 matches the seven accessors below.
			super( rts, 7 );
			this.rqwdPackage = rqwdp;
		}

		public String getCol1 () throws SQLException
		{ return this.resultSet.getString( 1 ); }

		public String getCol2 () throws SQLException
		{ return this.resultSet.getString( 2 ); }

		public String getCol3 () throws SQLException
		{ return this.resultSet.getString( 3 ); }

		public String getCol4 () throws SQLException
		{ return this.resultSet.getString( 4 ); }

		/**
		 * Returns column 5 as an Integer object, as in Iterator1 to Iterator3.
		 */
		public Integer getCol5 () throws SQLException
		{ return this.resultSet.getIntWrapper( 5 ); }

		public String getCol6 () throws SQLException
		{ return this.resultSet.getString( 6 ); }

		public String getCol7 () throws SQLException
		{ return this.resultSet.getString( 7 ); }


	}

	/**
	 * Query for profile entry 5; it takes two String inputs and yields a two-column result read
	 * through Iterator5.
	 */
	private class Statement5 extends SQLJStatement
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private Statement5() {}

		Statement5( Connection conn, ConnectedProfile prof )
			throws SQLException
		{
			// Two inputs, so 2, even though the result has only two columns; the number passed
			// here follows the inputs, not the output.
			super( new RQWD45_Conn_ContextEx( conn, prof ), 2 );
		}

		public SQLJStatement getInstance( Connection conn, ConnectedProfile prof )
			throws SQLException
		{ return new Statement5( conn, prof ); }

		public ResultSet executeQuery()
			throws SQLException
		{
			ResultSet rs =  null;

			RQWD45_Conn_ContextEx jc =
				(RQWD45_Conn_ContextEx) this.getConnectionContext();

			ExecutionContext ecx = this.getExecutionContext();

			String callString1 = ( String ) this.getParameter( 0 );
			String callString2 = ( String ) this.getParameter( 1 );

			// ensure that the contexts are non-null
			if( jc == (RQWD45_Conn_ContextEx) null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if( ecx == (ExecutionContext) null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Iterator5 iter5;
			synchronized( ecx )
			{
				// Entry 5 of profile key 0; from this entry through entry 8, the iterators carry
				// two string columns instead of seven.
				RTStatement rtstmt = ecx.registerStatement( jc,
					RQWD45_Package_SJProfileKeys.getKey( 0 ), 5 );

				try
				{
					// Set the IN/INOUT parameters
					rtstmt.setString( 1, callString1 );

					rtstmt.setString( 2, callString2 );

					RTResultSet rtrs = ecx.executeQuery();
					iter5 = new Iterator5( RQWD45_Package.this,
						rtrs );
				}
				finally
				{
					ecx.releaseStatement();
				}
			}
			// Order matters here: the iterator is stored first, then its ResultSet is taken from
			// it and stored as the statement's current result.
			this.setIterator( iter5 );
			rs = iter5.getResultSet();
			this.setResultSet( rs );
			return rs;
		}
	}

	/**
	 * Row wrapper for entry 5: two string columns.
	 */
	static class Iterator5 extends ResultSetIterImpl
		implements PositionedIterator
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private final RQWD45_Package rqwdPackage;

		public Iterator5 ( RQWD45_Package rqwdp, RTResultSet rts )
			throws SQLException
		{
			// The count 2 matches getCol1 and getCol2 below; Iterator6 to Iterator8 use the same
			// count.
			super( rts, 2 );
			this.rqwdPackage = rqwdp;
		}

		/**
		 * Reads column 1 of the current row as a String; column 2 is read the same way by getCol2.
		 */
		public String getCol1 () throws SQLException
		{ return this.resultSet.getString( 1 ); }

		public String getCol2 () throws SQLException
		{ return this.resultSet.getString( 2 ); }


	}

	/**
	 * Query for profile entry 6 with two String inputs and a two-column string result.
	 */
	private class Statement6 extends SQLJStatement
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private Statement6() {}

		Statement6( Connection conn, ConnectedProfile prof )
			throws SQLException
		{
			// The 2 equals the parameter count read below.
			super( new RQWD45_Conn_ContextEx( conn, prof ), 2 );
		}

		public SQLJStatement getInstance( Connection conn, ConnectedProfile prof )
			throws SQLException
		{ return new Statement6( conn, prof ); }

		public ResultSet executeQuery()
			throws SQLException
		{
			ResultSet rs =  null;

			RQWD45_Conn_ContextEx jc =
				(RQWD45_Conn_ContextEx) this.getConnectionContext();

			ExecutionContext ecx = this.getExecutionContext();

			String callString1 = ( String ) this.getParameter( 0 );
			String callString2 = ( String ) this.getParameter( 1 );

			// ensure that the contexts are non-null
			if( jc == (RQWD45_Conn_ContextEx) null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if( ecx == (ExecutionContext) null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Iterator6 iter6;
			synchronized( ecx )
			{
				// Index 6 pairs this registration with Iterator6; the bound markers 1 and 2 follow
				// in the try block.
				RTStatement rtstmt = ecx.registerStatement( jc,
					RQWD45_Package_SJProfileKeys.getKey( 0 ), 6 );

				try
				{
					// Set the IN/INOUT parameters
					rtstmt.setString( 1, callString1 );

					rtstmt.setString( 2, callString2 );

					RTResultSet rtrs = ecx.executeQuery();
					iter6 = new Iterator6( RQWD45_Package.this,
						rtrs );
				}
				finally
				{
					ecx.releaseStatement();
				}
			}
			this.setIterator( iter6 );
			rs = iter6.getResultSet();
			this.setResultSet( rs );
			return rs;
		}
	}

	/**
	 * Row wrapper for entry 6, with two string columns.
	 */
	static class Iterator6 extends ResultSetIterImpl
		implements PositionedIterator
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private final RQWD45_Package rqwdPackage;

		public Iterator6 ( RQWD45_Package rqwdp, RTResultSet rts )
			throws SQLException
		{
			// Two columns, matching the two accessors.
			super( rts, 2 );
			this.rqwdPackage = rqwdp;
		}

		public String getCol1 () throws SQLException
		{ return this.resultSet.getString( 1 ); }

		public String getCol2 () throws SQLException
		{ return this.resultSet.getString( 2 ); }


	}

	/**
	 * Query for profile entry 7 with two String inputs and a two-column string result.
	 */
	private class Statement7 extends SQLJStatement
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private Statement7() {}

		Statement7( Connection conn, ConnectedProfile prof )
			throws SQLException
		{
			super( new RQWD45_Conn_ContextEx( conn, prof ), 2 );
		}

		public SQLJStatement getInstance( Connection conn, ConnectedProfile prof )
			throws SQLException
		{ return new Statement7( conn, prof ); }

		public ResultSet executeQuery()
			throws SQLException
		{
			ResultSet rs =  null;

			RQWD45_Conn_ContextEx jc =
				(RQWD45_Conn_ContextEx) this.getConnectionContext();

			ExecutionContext ecx = this.getExecutionContext();

			String callString1 = ( String ) this.getParameter( 0 );
			String callString2 = ( String ) this.getParameter( 1 );

			// ensure that the contexts are non-null
			if( jc == (RQWD45_Conn_ContextEx) null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if( ecx == (ExecutionContext) null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Iterator7 iter7;
			synchronized( ecx )
			{
				// Registers entry 7; only the index differs from the neighbouring statements, so a
				// wrong number here silently runs another query.
				RTStatement rtstmt = ecx.registerStatement( jc,
					RQWD45_Package_SJProfileKeys.getKey( 0 ), 7 );

				try
				{
					// Set the IN/INOUT parameters
					rtstmt.setString( 1, callString1 );

					rtstmt.setString( 2, callString2 );

					RTResultSet rtrs = ecx.executeQuery();
					iter7 = new Iterator7( RQWD45_Package.this,
						rtrs );
				}
				finally
				{
					// As in every statement here, release happens in finally under the same lock
					// as registration.
					ecx.releaseStatement();
				}
			}
			this.setIterator( iter7 );
			rs = iter7.getResultSet();
			this.setResultSet( rs );
			return rs;
		}
	}

	/**
	 * Row wrapper for entry 7, with two string columns.
	 */
	static class Iterator7 extends ResultSetIterImpl
		implements PositionedIterator
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private final RQWD45_Package rqwdPackage;

		public Iterator7 ( RQWD45_Package rqwdp, RTResultSet rts )
			throws SQLException
		{
			// The count 2 matches getCol1 and getCol2.
			super( rts, 2 );
			this.rqwdPackage = rqwdp;
		}

		public String getCol1 () throws SQLException
		{ return this.resultSet.getString( 1 ); }

		public String getCol2 () throws SQLException
		{ return this.resultSet.getString( 2 ); }


	}

	/**
	 * Query for profile entry 8, the last one that takes two String inputs.
	 */
	private class Statement8 extends SQLJStatement
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private Statement8() {}

		Statement8( Connection conn, ConnectedProfile prof )
			throws SQLException
		{
			// Two inputs, so 2; from Statement9 on, the value drops to 1.
			super( new RQWD45_Conn_ContextEx( conn, prof ), 2 );
		}

		public SQLJStatement getInstance( Connection conn, ConnectedProfile prof )
			throws SQLException
		{ return new Statement8( conn, prof ); }

		public ResultSet executeQuery()
			throws SQLException
		{
			ResultSet rs =  null;

			RQWD45_Conn_ContextEx jc =
				(RQWD45_Conn_ContextEx) this.getConnectionContext();

			ExecutionContext ecx = this.getExecutionContext();

			String callString1 = ( String ) this.getParameter( 0 );
			String callString2 = ( String ) this.getParameter( 1 );

			// ensure that the contexts are non-null
			if( jc == (RQWD45_Conn_ContextEx) null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if( ecx == (ExecutionContext) null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Iterator8 iter8;
			synchronized( ecx )
			{
				// Entry 8 of profile key 0, paired with Iterator8 below.
				RTStatement rtstmt = ecx.registerStatement( jc,
					RQWD45_Package_SJProfileKeys.getKey( 0 ), 8 );

				try
				{
					// Set the IN/INOUT parameters
					rtstmt.setString( 1, callString1 );

					rtstmt.setString( 2, callString2 );

					RTResultSet rtrs = ecx.executeQuery();
					iter8 = new Iterator8( RQWD45_Package.this,
						rtrs );
				}
				finally
				{
					ecx.releaseStatement();
				}
			}
			// The iterator is stored on the statement only after the lock is released and the
			// query has succeeded; on failure nothing is stored.
			this.setIterator( iter8 );
			rs = iter8.getResultSet();
			this.setResultSet( rs );
			return rs;
		}
	}

	/**
	 * Row wrapper for entry 8, with two string columns.
	 */
	static class Iterator8 extends ResultSetIterImpl
		implements PositionedIterator
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private final RQWD45_Package rqwdPackage;

		public Iterator8 ( RQWD45_Package rqwdp, RTResultSet rts )
			throws SQLException
		{
			// Two columns, matching the accessors below.
			super( rts, 2 );
			this.rqwdPackage = rqwdp;
		}

		public String getCol1 () throws SQLException
		{ return this.resultSet.getString( 1 ); }

		public String getCol2 () throws SQLException
		{ return this.resultSet.getString( 2 ); }


	}

	/**
	 * Query for profile entry 9; it binds a single String input and returns seven columns read
	 * through Iterator9.
	 */
	private class Statement9 extends SQLJStatement
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private Statement9() {}

		Statement9( Connection conn, ConnectedProfile prof )
			throws SQLException
		{
			// The 1 matches the single getParameter(0) call in executeQuery; Statements 10 and 11
			// also pass 1.
			super( new RQWD45_Conn_ContextEx( conn, prof ), 1 );
		}

		public SQLJStatement getInstance( Connection conn, ConnectedProfile prof )
			throws SQLException
		{ return new Statement9( conn, prof ); }

		public ResultSet executeQuery()
			throws SQLException
		{
			ResultSet rs =  null;

			RQWD45_Conn_ContextEx jc =
				(RQWD45_Conn_ContextEx) this.getConnectionContext();

			ExecutionContext ecx = this.getExecutionContext();

			// Only parameter slot 0 is read; a value stored in slot 1 would be ignored by this
			// statement.
			String callString = ( String ) this.getParameter( 0 );

			// ensure that the contexts are non-null
			if( jc == (RQWD45_Conn_ContextEx) null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if( ecx == (ExecutionContext) null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Iterator9 iter9;
			synchronized( ecx )
			{
				// Registers entry 9; its one input goes to marker 1 in the try block.
				RTStatement rtstmt = ecx.registerStatement( jc,
					RQWD45_Package_SJProfileKeys.getKey( 0 ), 9 );

				try
				{
					// Set the IN/INOUT parameters
					rtstmt.setString( 1, callString );

					// Runs with only marker 1 bound, which is all this entry binds.
					RTResultSet rtrs = ecx.executeQuery();
					iter9 = new Iterator9( RQWD45_Package.this,
						rtrs );
				}
				finally
				{
					ecx.releaseStatement();
				}
			}
			this.setIterator( iter9 );
			rs = iter9.getResultSet();
			this.setResultSet( rs );
			return rs;
		}
	}

	/**
	 * Row wrapper for entry 9: seven columns, with column 4 a small integer and the others
	 * strings.
	 */
	static class Iterator9 extends ResultSetIterImpl
		implements PositionedIterator
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private final RQWD45_Package rqwdPackage;

		public Iterator9 ( RQWD45_Package rqwdp, RTResultSet rts )
			throws SQLException
		{
			// The count 7 matches the seven accessors; the layout differs from Iterator1 in that
			// the numeric column is 4, not 5.
			super( rts, 7 );
			this.rqwdPackage = rqwdp;
		}

		public String getCol1 () throws SQLException
		{ return this.resultSet.getString( 1 ); }

		public String getCol2 () throws SQLException
		{ return this.resultSet.getString( 2 ); }

		public String getCol3 () throws SQLException
		{ return this.resultSet.getString( 3 ); }

		/**
		 * Reads column 4 with getShortWrapper, giving a Short object; for example, a stored 3
		 * comes back as the Short 3, and values outside the short range do not fit this type.
		 */
		public Short getCol4 () throws SQLException
		{ return this.resultSet.getShortWrapper( 4 ); }

		public String getCol5 () throws SQLException
		{ return this.resultSet.getString( 5 ); }

		public String getCol6 () throws SQLException
		{ return this.resultSet.getString( 6 ); }

		public String getCol7 () throws SQLException
		{ return this.resultSet.getString( 7 ); }


	}

	/**
	 * Query for profile entry 10 with one String input and the same seven-column layout as entry
	 * 9.
	 */
	private class Statement10 extends SQLJStatement
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private Statement10() {}

		Statement10( Connection conn, ConnectedProfile prof )
			throws SQLException
		{
			// One input, matching the single getParameter call.
			super( new RQWD45_Conn_ContextEx( conn, prof ), 1 );
		}

		public SQLJStatement getInstance( Connection conn, ConnectedProfile prof )
			throws SQLException
		{ return new Statement10( conn, prof ); }

		public ResultSet executeQuery()
			throws SQLException
		{
			ResultSet rs =  null;

			RQWD45_Conn_ContextEx jc =
				(RQWD45_Conn_ContextEx) this.getConnectionContext();

			ExecutionContext ecx = this.getExecutionContext();

			// The single input comes from slot 0 and is bound to marker 1 below.
			String callString = ( String ) this.getParameter( 0 );

			// ensure that the contexts are non-null
			if( jc == (RQWD45_Conn_ContextEx) null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if( ecx == (ExecutionContext) null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Iterator10 iter10;
			synchronized( ecx )
			{
				// Index 10 pairs this registration with Iterator10.
				RTStatement rtstmt = ecx.registerStatement( jc,
					RQWD45_Package_SJProfileKeys.getKey( 0 ), 10 );

				try
				{
					// Set the IN/INOUT parameters
					rtstmt.setString( 1, callString );

					RTResultSet rtrs = ecx.executeQuery();
					iter10 = new Iterator10( RQWD45_Package.this,
						rtrs );
				}
				finally
				{
					ecx.releaseStatement();
				}
			}
			this.setIterator( iter10 );
			rs = iter10.getResultSet();
			this.setResultSet( rs );
			return rs;
		}
	}

	/**
	 * Row wrapper for entry 10: strings in columns 1 to 3 and 5 to 7, and a Short in column 4.
	 */
	static class Iterator10 extends ResultSetIterImpl
		implements PositionedIterator
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private final RQWD45_Package rqwdPackage;

		public Iterator10 ( RQWD45_Package rqwdp, RTResultSet rts )
			throws SQLException
		{
			// Seven columns, as declared for Iterator9.
			super( rts, 7 );
			this.rqwdPackage = rqwdp;
		}

		public String getCol1 () throws SQLException
		{ return this.resultSet.getString( 1 ); }

		public String getCol2 () throws SQLException
		{ return this.resultSet.getString( 2 ); }

		public String getCol3 () throws SQLException
		{ return this.resultSet.getString( 3 ); }

		/**
		 * Column 4 is read as a Short object, matching Iterator9's layout.
		 */
		public Short getCol4 () throws SQLException
		{ return this.resultSet.getShortWrapper( 4 ); }

		public String getCol5 () throws SQLException
		{ return this.resultSet.getString( 5 ); }

		public String getCol6 () throws SQLException
		{ return this.resultSet.getString( 6 ); }

		public String getCol7 () throws SQLException
		{ return this.resultSet.getString( 7 ); }


	}

	/**
	 * Query for profile entry 11, the last one; it binds one String input and returns one integer
	 * column read through Iterator11.
	 */
	private class Statement11 extends SQLJStatement
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private Statement11() {}

		Statement11( Connection conn, ConnectedProfile prof )
			throws SQLException
		{
			// The 1 matches the one parameter read in executeQuery.
			super( new RQWD45_Conn_ContextEx( conn, prof ), 1 );
		}

		public SQLJStatement getInstance( Connection conn, ConnectedProfile prof )
			throws SQLException
		{ return new Statement11( conn, prof ); }

		public ResultSet executeQuery()
			throws SQLException
		{
			ResultSet rs =  null;

			RQWD45_Conn_ContextEx jc =
				(RQWD45_Conn_ContextEx) this.getConnectionContext();

			ExecutionContext ecx = this.getExecutionContext();

			// A non-String value in slot 0 fails this cast before the context checks run.
			String callString = ( String ) this.getParameter( 0 );

			// ensure that the contexts are non-null
			if( jc == (RQWD45_Conn_ContextEx) null )
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			if( ecx == (ExecutionContext) null )
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			Iterator11 iter11;
			synchronized( ecx )
			{
				// Entry 11 of profile key 0, the highest index registered by registerStatements.
				RTStatement rtstmt = ecx.registerStatement( jc,
					RQWD45_Package_SJProfileKeys.getKey( 0 ), 11 );

				try
				{
					// Set the IN/INOUT parameters
					rtstmt.setString( 1, callString );

					// Executes entry 11 with its single marker bound; the result is wrapped in
					// Iterator11 on the next line.
					RTResultSet rtrs = ecx.executeQuery();
					iter11 = new Iterator11( RQWD45_Package.this,
						rtrs );
				}
				finally
				{
					ecx.releaseStatement();
				}
			}
			// As with the other statements, the stored iterator and ResultSet replace those of any
			// earlier run of this same statement instance.
			this.setIterator( iter11 );
			rs = iter11.getResultSet();
			this.setResultSet( rs );
			return rs;
		}
	}

	/**
	 * Row wrapper for entry 11: one integer column, the same shape as Iterator0.
	 */
	static class Iterator11 extends ResultSetIterImpl
		implements PositionedIterator
	{
		private static final String LICENSE_TEXT =
			"Licensed Materials - Property of Contoso\n" +
				"5625-DB2\n" +
				"5724-E86\n" +
				"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
				"(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	

		private final RQWD45_Package rqwdPackage;

		public Iterator11 ( RQWD45_Package rqwdp, RTResultSet rts )
			throws SQLException
		{
			// The count 1 matches the single getCol1 accessor.
			super( rts, 1 );
			this.rqwdPackage = rqwdp;
		}

		/**
		 * Returns column 1 of the current row as an Integer object through the wrapper getter.
		 */
		public Integer getCol1() throws SQLException
		{ return this.resultSet.getIntWrapper( 1 ); }
	}
}
