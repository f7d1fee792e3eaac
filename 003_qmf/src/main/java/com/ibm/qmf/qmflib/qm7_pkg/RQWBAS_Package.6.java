package com.ibm.qmf.qmflib.qm7_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTStatement;

public class RQWBAS_Package extends SQLJPackage{
	/**
	 * Runs profile statement 39 as an update with one Integer and two String parameters.
	 */
	private class Statement39 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement39() {
		}

		Statement39(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// The count given to the superclass is the number of bind parameters; here it is 3,
			// matching the three values read by getParameter(0) to getParameter(2) below.
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 3);
		}

		/**
		 * Factory used by the package to get a new statement bound to the given connection and
		 * profile; each call builds a fresh connection context rather than sharing one.
		 */
		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement39(connection, connectedprofile);
		}

		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			// Parameters are read from 0-based positions but bound at 1-based positions, so
			// getParameter(0) goes to marker 1, getParameter(1) to marker 2 and so on; a wrong
			// cast here throws ClassCastException before anything reaches the database.
			Integer param1 = (Integer) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			// A missing connection or execution context is reported through the SQLJ runtime's own
			// error helpers before any statement is registered.
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Integer value1 = param1;
			String value2 = param2;
			String value3 = param3;
			// Registering, binding, executing and releasing all use state held by the execution
			// context, so they are done under its lock; two threads sharing one context would
			// otherwise bind values onto each other's statement.
			synchronized (execCtx) {
				// The statement number passed here selects which entry of the profile runs, so it
				// must stay equal to the number in this class's name; a mismatch would run another
				// statement's SQL with these bind values.
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 39);
				try {
					// setIntWrapper takes the Integer object rather than an int, so a null
					// parameter is bound as SQL NULL instead of failing on unboxing.
					rtstatement.setIntWrapper(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setString(3, value3);
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			// The result is the number of rows the update changed, as recorded by the execution
			// context after the call.
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Runs profile statement 38 as an update with two String parameters.
	 */
	private class Statement38 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement38() {
		}

		Statement38(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// Count 2 matches the two values read by getParameter(0) and getParameter(1).
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 2);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement38(connection, connectedprofile);
		}

		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			synchronized (execCtx) {
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 38);
				try {
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Runs profile statement 37 as an update with one Integer and two String parameters, bound in
	 * that order.
	 */
	private class Statement37 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement37() {
		}

		Statement37(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 3);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement37(connection, connectedprofile);
		}

		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			Integer param1 = (Integer) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Integer value1 = param1;
			String value2 = param2;
			String value3 = param3;
			synchronized (execCtx) {
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 37);
				try {
					rtstatement.setIntWrapper(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setString(3, value3);
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Runs profile statement 36 as an update with two String parameters.
	 */
	private class Statement36 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement36() {
		}

		Statement36(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 2);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement36(connection, connectedprofile);
		}

		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			synchronized (execCtx) {
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 36);
				try {
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Runs profile statement 35 as an update with one Integer and two String parameters.
	 */
	private class Statement35 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement35() {
		}

		Statement35(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 3);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement35(connection, connectedprofile);
		}

		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			Integer param1 = (Integer) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Integer value1 = param1;
			String value2 = param2;
			String value3 = param3;
			synchronized (execCtx) {
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 35);
				try {
					rtstatement.setIntWrapper(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setString(3, value3);
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Runs profile statement 34 as an update with two String parameters.
	 */
	private class Statement34 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement34() {
		}

		Statement34(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 2);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement34(connection, connectedprofile);
		}

		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			synchronized (execCtx) {
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 34);
				try {
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Runs profile statement 33 as an update with one Integer followed by four String parameters.
	 */
	private class Statement33 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement33() {
		}

		Statement33(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// Count 5 matches the five values read from positions 0 to 4.
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 5);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement33(connection, connectedprofile);
		}

		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			Integer param1 = (Integer) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			String param4 = (String) getParameter(3);
			String param5 = (String) getParameter(4);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Integer value1 = param1;
			String value2 = param2;
			String value3 = param3;
			String value4 = param4;
			String value5 = param5;
			synchronized (execCtx) {
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 33);
				try {
					rtstatement.setIntWrapper(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setString(3, value3);
					rtstatement.setString(4, value4);
					rtstatement.setString(5, value5);
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Runs profile statement 32 as an update with four String parameters.
	 */
	private class Statement32 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement32() {
		}

		Statement32(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// Count 4 matches the four values read from positions 0 to 3.
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 4);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement32(connection, connectedprofile);
		}

		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			String param4 = (String) getParameter(3);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			String value3 = param3;
			String value4 = param4;
			synchronized (execCtx) {
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 32);
				try {
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setString(3, value3);
					rtstatement.setString(4, value4);
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Runs profile statement 31 as an update with four String parameters and a trailing Integer.
	 */
	private class Statement31 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement31() {
		}

		Statement31(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 5);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement31(connection, connectedprofile);
		}

		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			String param4 = (String) getParameter(3);
			// Unlike the other statements, the Integer comes last here, so it is read from
			// position 4 and bound to marker 5.
			Integer param5 = (Integer) getParameter(4);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			String value3 = param3;
			String value4 = param4;
			Integer value5 = param5;
			synchronized (execCtx) {
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 31);
				try {
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setString(3, value3);
					rtstatement.setString(4, value4);
					// A null Integer is bound as SQL NULL, as with setIntWrapper elsewhere.
					rtstatement.setIntWrapper(5, value5);
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Runs profile statement 30 as an update with four String parameters.
	 */
	private class Statement30 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement30() {
		}

		Statement30(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// Count 4 matches the four values read from positions 0 to 3.
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 4);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement30(connection, connectedprofile);
		}

		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			String param4 = (String) getParameter(3);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			String value3 = param3;
			String value4 = param4;
			synchronized (execCtx) {
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 30);
				try {
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setString(3, value3);
					rtstatement.setString(4, value4);
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			return executionContext.getUpdateCount();
		}
	}

}
