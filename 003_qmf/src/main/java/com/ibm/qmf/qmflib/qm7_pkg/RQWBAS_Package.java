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
 * SQLJ package RQWBAS: registers the package's statements and holds the
 * result iterators and statement wrappers that run them.
 */
public class RQWBAS_Package extends SQLJPackage {

	private static final String m_52638929 = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";

	public RQWBAS_Package() {
		// The name passed up is the package name the statements are bound under.
		super("RQWBAS");
	}

	/**
	 * Every statement class is registered once, from 0 to 79; a class left out here is never
	 * available to callers of the package.
	 */
	public void registerStatements() {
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
		addStatement(new Statement13());
		addStatement(new Statement14());
		addStatement(new Statement15());
		addStatement(new Statement16());
		addStatement(new Statement17());
		addStatement(new Statement18());
		addStatement(new Statement19());
		addStatement(new Statement20());
		addStatement(new Statement21());
		addStatement(new Statement22());
		addStatement(new Statement23());
		addStatement(new Statement24());
		addStatement(new Statement25());
		addStatement(new Statement26());
		addStatement(new Statement27());
		addStatement(new Statement28());
		addStatement(new Statement29());
		addStatement(new Statement30());
		addStatement(new Statement31());
		addStatement(new Statement32());
		addStatement(new Statement33());
		addStatement(new Statement34());
		addStatement(new Statement35());
		addStatement(new Statement36());
		addStatement(new Statement37());
		addStatement(new Statement38());
		addStatement(new Statement39());
		addStatement(new Statement40());
		addStatement(new Statement41());
		addStatement(new Statement42());
		addStatement(new Statement43());
		addStatement(new Statement44());
		addStatement(new Statement45());
		addStatement(new Statement46());
		addStatement(new Statement47());
		addStatement(new Statement48());
		addStatement(new Statement49());
		addStatement(new Statement50());
		addStatement(new Statement51());
		addStatement(new Statement52());
		addStatement(new Statement53());
		addStatement(new Statement54());
		addStatement(new Statement55());
		addStatement(new Statement56());
		addStatement(new Statement57());
		addStatement(new Statement58());
		addStatement(new Statement59());
		addStatement(new Statement60());
		addStatement(new Statement61());
		addStatement(new Statement62());
		addStatement(new Statement63());
		addStatement(new Statement64());
		addStatement(new Statement65());
		addStatement(new Statement66());
		addStatement(new Statement67());
		addStatement(new Statement68());
		addStatement(new Statement69());
		addStatement(new Statement70());
		addStatement(new Statement71());
		addStatement(new Statement72());
		addStatement(new Statement73());
		addStatement(new Statement74());
		addStatement(new Statement75());
		addStatement(new Statement76());
		addStatement(new Statement77());
		addStatement(new Statement78());
		addStatement(new Statement79());
	}

	static class Iterator79 extends ResultSetIterImpl implements
			PositionedIterator {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
		private final RQWBAS_Package owner;

		public Iterator79(RQWBAS_Package owner, RTResultSet results)
				throws SQLException {
			// The 2 is the number of result columns this iterator expects, matching the two
			// getters below; change both together if the query's select list changes.
			super(results, 2);
			this.owner = owner;
		}

		/**
		 * Columns are read by 1-based JDBC position, so getCol1 reads column 1 of the result.
		 */
		public String getCol1() throws SQLException {
			return super.resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return super.resultSet.getString(2);
		}
	}

	/**
	 * Runs entry 79 of the package profile with five host variables and wraps the rows in
	 * Iterator79.
	 */
	private class Statement79 extends SQLJStatement {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";

		/**
		 * The no-argument form is the one created in registerStatements; it has no connection of
		 * its own, and getInstance builds a connected copy for actual execution.
		 */
		private Statement79() {
		}

		Statement79(Connection connection, ConnectedProfile profile)
				throws SQLException {
			// The 5 must equal the number of parameters read in executeQuery (indices 0 to 4); a
			// mismatch would leave a marker unset or read past the supplied values.
			super(new RQWBAS_Conn_ContextEx(connection, profile), 5);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile profile) throws SQLException {
			return new Statement79(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext exec_ctx = getExecutionContext();
			// Parameters are stored 0-based but bound 1-based, so getParameter(0) goes to marker 1
			// and getParameter(4) to marker 5. The casts fix the expected types: Integer at 0 and
			// 3, String elsewhere, and a value of another type fails here with ClassCastException.
			Integer in0 = (Integer) getParameter(0);
			String in1 = (String) getParameter(1);
			String in2 = (String) getParameter(2);
			Integer in3 = (Integer) getParameter(3);
			String in4 = (String) getParameter(4);
			RQWBAS_Conn_ContextEx connCtx = conn_ctx;
			// The SQLJ runtime reports a missing connection or execution context as an
			// SQLException before any statement is registered.
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = exec_ctx;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Integer value0 = in0;
			String value1 = in1;
			String value2 = in2;
			Integer value3 = in3;
			String value4 = in4;
			ResultSetIterImpl executeResult;
			// Registering, binding, executing and releasing share state held in the execution
			// context, so the whole sequence is locked against other threads using the same
			// context.
			synchronized (execCtx) {
				RTStatement rtStatement = execCtx.registerStatement(connCtx,
						RQWBAS_Package_SJProfileKeys.getKey(0), 79);
				try {
					// setIntWrapper takes an Integer, so a null parameter is bound as SQL NULL
					// rather than failing on unboxing.
					rtStatement.setIntWrapper(1, value0);
					rtStatement.setString(2, value1);
					rtStatement.setString(3, value2);
					rtStatement.setIntWrapper(4, value3);
					rtStatement.setString(5, value4);
					RTResultSet rs = execCtx.executeQuery();
					executeResult = new Iterator79(RQWBAS_Package.this, rs);
				} finally {
					execCtx.releaseStatement();
				}
			}
			// The iterator and its result set are kept on the statement so the caller can close or
			// read them after this method returns.
			setIterator(executeResult);
			ResultSet executeRS = executeResult.getResultSet();
			setResultSet(executeRS);
			return executeRS;
		}
	}

	static class Iterator78 extends ResultSetIterImpl implements
			PositionedIterator {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
		private final RQWBAS_Package owner;

		public Iterator78(RQWBAS_Package owner, RTResultSet results)
				throws SQLException {
			// Two String columns, read by position.
			super(results, 2);
			this.owner = owner;
		}

		public String getCol1() throws SQLException {
			return super.resultSet.getString(1);
		}

		public String getCol2() throws SQLException {
			return super.resultSet.getString(2);
		}
	}

	/**
	 * Runs entry 78 of the package profile with three String host variables.
	 */
	private class Statement78 extends SQLJStatement {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";

		private Statement78() {
		}

		Statement78(Connection connection, ConnectedProfile profile)
				throws SQLException {
			// The 3 matches the three parameters bound below.
			super(new RQWBAS_Conn_ContextEx(connection, profile), 3);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile profile) throws SQLException {
			return new Statement78(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext exec_ctx = getExecutionContext();
			String in0 = (String) getParameter(0);
			String in1 = (String) getParameter(1);
			String in2 = (String) getParameter(2);
			RQWBAS_Conn_ContextEx connCtx = conn_ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = exec_ctx;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value0 = in0;
			String value1 = in1;
			String value2 = in2;
			ResultSetIterImpl executeResult;
			synchronized (execCtx) {
				RTStatement rtStatement = execCtx.registerStatement(connCtx,
						RQWBAS_Package_SJProfileKeys.getKey(0), 78);
				try {
					// Bind positions are the parameter index plus one.
					rtStatement.setString(1, value0);
					rtStatement.setString(2, value1);
					rtStatement.setString(3, value2);
					RTResultSet rs = execCtx.executeQuery();
					executeResult = new Iterator78(RQWBAS_Package.this, rs);
				} finally {
					execCtx.releaseStatement();
				}
			}
			setIterator(executeResult);
			ResultSet executeRS = executeResult.getResultSet();
			setResultSet(executeRS);
			return executeRS;
		}
	}

	static class Iterator77 extends ResultSetIterImpl implements
			PositionedIterator {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
		private final RQWBAS_Package owner;

		public Iterator77(RQWBAS_Package owner, RTResultSet results)
				throws SQLException {
			// Four columns: String, Integer, String, Timestamp in that order; each getter must use
			// the matching position and type.
			super(results, 4);
			this.owner = owner;
		}

		public String getCol1() throws SQLException {
			return super.resultSet.getString(1);
		}

		/**
		 * getIntWrapper returns null for SQL NULL instead of 0.
		 */
		public Integer getCol2() throws SQLException {
			return super.resultSet.getIntWrapper(2);
		}

		public String getCol3() throws SQLException {
			return super.resultSet.getString(3);
		}

		/**
		 * The timestamp is returned as the driver supplies it, with no time zone conversion here.
		 */
		public Timestamp getCol4() throws SQLException {
			return super.resultSet.getTimestamp(4);
		}
	}

	/**
	 * Runs entry 77 with eight host variables: one Integer first, then seven Strings.
	 */
	private class Statement77 extends SQLJStatement {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";

		private Statement77() {
		}

		Statement77(Connection connection, ConnectedProfile profile)
				throws SQLException {
			// The 8 covers parameter indices 0 to 7.
			super(new RQWBAS_Conn_ContextEx(connection, profile), 8);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile profile) throws SQLException {
			return new Statement77(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext exec_ctx = getExecutionContext();
			Integer in0 = (Integer) getParameter(0);
			String in1 = (String) getParameter(1);
			String in2 = (String) getParameter(2);
			String in3 = (String) getParameter(3);
			String in4 = (String) getParameter(4);
			String in5 = (String) getParameter(5);
			String in6 = (String) getParameter(6);
			String in7 = (String) getParameter(7);
			RQWBAS_Conn_ContextEx connCtx = conn_ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = exec_ctx;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Integer value0 = in0;
			String value1 = in1;
			String value2 = in2;
			String value3 = in3;
			String value4 = in4;
			String value5 = in5;
			String value6 = in6;
			String value7 = in7;
			ResultSetIterImpl executeResult;
			synchronized (execCtx) {
				RTStatement rtStatement = execCtx.registerStatement(connCtx,
						RQWBAS_Package_SJProfileKeys.getKey(0), 77);
				try {
					// Only the first marker is numeric; markers 2 to 8 are bound as Strings.
					rtStatement.setIntWrapper(1, value0);
					rtStatement.setString(2, value1);
					rtStatement.setString(3, value2);
					rtStatement.setString(4, value3);
					rtStatement.setString(5, value4);
					rtStatement.setString(6, value5);
					rtStatement.setString(7, value6);
					rtStatement.setString(8, value7);
					RTResultSet rs = execCtx.executeQuery();
					executeResult = new Iterator77(RQWBAS_Package.this, rs);
				} finally {
					execCtx.releaseStatement();
				}
			}
			setIterator(executeResult);
			ResultSet executeRS = executeResult.getResultSet();
			setResultSet(executeRS);
			return executeRS;
		}
	}

	/**
	 * Runs entry 76 with seven String host variables; its rows have the same shape as those of
	 * Statement77.
	 */
	static class Iterator76 extends ResultSetIterImpl implements
			PositionedIterator {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
		private final RQWBAS_Package owner;

		public Iterator76(RQWBAS_Package owner, RTResultSet results)
				throws SQLException {
			// Same four-column layout as Iterator77.
			super(results, 4);
			this.owner = owner;
		}

		public String getCol1() throws SQLException {
			return super.resultSet.getString(1);
		}

		public Integer getCol2() throws SQLException {
			return super.resultSet.getIntWrapper(2);
		}

		public String getCol3() throws SQLException {
			return super.resultSet.getString(3);
		}

		public Timestamp getCol4() throws SQLException {
			return super.resultSet.getTimestamp(4);
		}
	}

	private class Statement76 extends SQLJStatement {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";

		private Statement76() {
		}

		Statement76(Connection connection, ConnectedProfile profile)
				throws SQLException {
			// The 7 covers parameter indices 0 to 6.
			super(new RQWBAS_Conn_ContextEx(connection, profile), 7);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile profile) throws SQLException {
			return new Statement76(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext exec_ctx = getExecutionContext();
			String in0 = (String) getParameter(0);
			String in1 = (String) getParameter(1);
			String in2 = (String) getParameter(2);
			String in3 = (String) getParameter(3);
			String in4 = (String) getParameter(4);
			String in5 = (String) getParameter(5);
			String in6 = (String) getParameter(6);
			RQWBAS_Conn_ContextEx connCtx = conn_ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = exec_ctx;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value0 = in0;
			String value1 = in1;
			String value2 = in2;
			String value3 = in3;
			String value4 = in4;
			String value5 = in5;
			String value6 = in6;
			ResultSetIterImpl executeResult;
			synchronized (execCtx) {
				RTStatement rtStatement = execCtx.registerStatement(connCtx,
						RQWBAS_Package_SJProfileKeys.getKey(0), 76);
				try {
					rtStatement.setString(1, value0);
					rtStatement.setString(2, value1);
					rtStatement.setString(3, value2);
					rtStatement.setString(4, value3);
					rtStatement.setString(5, value4);
					rtStatement.setString(6, value5);
					rtStatement.setString(7, value6);
					RTResultSet rs = execCtx.executeQuery();
					executeResult = new Iterator76(RQWBAS_Package.this, rs);
				} finally {
					execCtx.releaseStatement();
				}
			}
			setIterator(executeResult);
			ResultSet executeRS = executeResult.getResultSet();
			setResultSet(executeRS);
			return executeRS;
		}
	}

	/**
	 * Three columns: an Integer followed by two Strings.
	 */
	static class Iterator75 extends ResultSetIterImpl implements
			PositionedIterator {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
		private final RQWBAS_Package owner;

		public Iterator75(RQWBAS_Package owner, RTResultSet results)
				throws SQLException {
			super(results, 3);
			this.owner = owner;
		}

		/**
		 * Returns null when column 1 is SQL NULL.
		 */
		public Integer getCol1() throws SQLException {
			return super.resultSet.getIntWrapper(1);
		}

		public String getCol2() throws SQLException {
			return super.resultSet.getString(2);
		}

		public String getCol3() throws SQLException {
			return super.resultSet.getString(3);
		}
	}

	/**
	 * Runs entry 75 with six host variables; the Integer values are at indices 0 and 3.
	 */
	private class Statement75 extends SQLJStatement {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";

		private Statement75() {
		}

		Statement75(Connection connection, ConnectedProfile profile)
				throws SQLException {
			// The 6 covers parameter indices 0 to 5.
			super(new RQWBAS_Conn_ContextEx(connection, profile), 6);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile profile) throws SQLException {
			return new Statement75(connection, profile);
		}

		public ResultSet executeQuery() throws SQLException {
			RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext exec_ctx = getExecutionContext();
			Integer in0 = (Integer) getParameter(0);
			String in1 = (String) getParameter(1);
			String in2 = (String) getParameter(2);
			Integer in3 = (Integer) getParameter(3);
			String in4 = (String) getParameter(4);
			String in5 = (String) getParameter(5);
			RQWBAS_Conn_ContextEx connCtx = conn_ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = exec_ctx;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Integer value0 = in0;
			String value1 = in1;
			String value2 = in2;
			Integer value3 = in3;
			String value4 = in4;
			String value5 = in5;
			ResultSetIterImpl executeResult;
			synchronized (execCtx) {
				RTStatement rtStatement = execCtx.registerStatement(connCtx,
						RQWBAS_Package_SJProfileKeys.getKey(0), 75);
				try {
					// Markers 1 and 4 take Integers, bound from parameters 0 and 3; the rest are
					// Strings.
					rtStatement.setIntWrapper(1, value0);
					rtStatement.setString(2, value1);
					rtStatement.setString(3, value2);
					rtStatement.setIntWrapper(4, value3);
					rtStatement.setString(5, value4);
					rtStatement.setString(6, value5);
					RTResultSet rs = execCtx.executeQuery();
					executeResult = new Iterator75(RQWBAS_Package.this, rs);
				} finally {
					execCtx.releaseStatement();
				}
			}
			setIterator(executeResult);
			ResultSet executeRS = executeResult.getResultSet();
			setResultSet(executeRS);
			return executeRS;
		}
	}
}
