package com.ibm.qmf.qmflib.qm7_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTStatement;

/**
 * Each nested class wraps one statement of the serialized profile, chosen by the number passed to
 * registerStatement. Host values are read from getParameter by zero-based index and bound by
 * one-based JDBC position, so parameter i always goes to position i+1.
 */
public class RQWBAS_Package extends SQLJPackage {
	private class Statement66 extends SQLJStatement {
		private static final String m_73831911 = "Licensed Materials - Property of Acme Ltd.\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Widget Works LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private Statement66() {}
		Statement66(Connection conn, ConnectedProfile prof)
				throws SQLException {
			// The second argument is the parameter count, and it must match the number of
			// getParameter reads and set calls in executeUpdate. Here that is 2, for positions 1
			// and 2.
			super(new RQWBAS_Conn_ContextEx(conn, prof), 2);
		}
		/**
		 * This returns a fresh statement bound to the given connection and profile, so one
		 * prototype can be copied per connection without sharing its connection context.
		 */
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
				throws SQLException {
			return new RQWBAS_Package.Statement66(conn, prof);
		}
		/**
		 * This binds two strings and runs statement 66. It returns the update count taken from the
		 * execution context after the statement has been released.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx _conn_ = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext _ectx_ = getExecutionContext();
			// The casts fix the Java type of each slot. A caller that stores another type at index
			// 0 or 1 gets a ClassCastException before any database work is done.
			String _host_reg_0_ = (String) getParameter(0);
			String _host_reg_1_ = (String) getParameter(1);
			RQWBAS_Conn_ContextEx _ctx_ = _conn_;
			// A null connection or execution context is reported through the SQLJ runtime error
			// helpers before anything is registered, so no statement is left half-prepared.
			if (_ctx_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext _execCtx = _ectx_;
			if (_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String _hostExpr0_ = _host_reg_0_;
			String _hostExpr1_ = _host_reg_1_;
			// The lock on the execution context keeps register, bind, execute and release as one
			// unit. Another thread sharing the context cannot swap in its own statement or read a
			// foreign update count in the middle.
			synchronized (_execCtx) {
				// Key 0 picks the profile, and 66 picks the statement inside it. Changing the
				// number runs different SQL with the same bindings.
				RTStatement _prepStmt_ = _execCtx
						.registerStatement(
								_ctx_,
								RQWBAS_Package_SJProfileKeys.getKey(0), 66);
				try {
					_prepStmt_.setString(1, _hostExpr0_);
					_prepStmt_.setString(2, _hostExpr1_);
					_execCtx.executeUpdate();
				} finally {
					_execCtx.releaseStatement();
				}
			}
			// This is read outside the synchronized block, after release. It reflects the last
			// statement run on this context, which could be another thread's if the context is
			// shared.
			return _ectx_.getUpdateCount();
		}
	}
	private class Statement65 extends SQLJStatement {
		private static final String m_44520363 = "Licensed Materials - Property of Acme Ltd.\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Widget Works LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private Statement65() {}
		Statement65(Connection conn, ConnectedProfile prof)
				throws SQLException {
			// The count is 3: one Integer followed by two strings.
			super(new RQWBAS_Conn_ContextEx(conn, prof), 3);
		}
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
				throws SQLException {
			return new RQWBAS_Package.Statement65(conn, prof);
		}
		/**
		 * This binds an Integer and two strings and runs statement 65.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx _conn_ = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext _ectx_ = getExecutionContext();
			Integer _host_reg_0_ = (Integer) getParameter(0);
			String _host_reg_1_ = (String) getParameter(1);
			String _host_reg_2_ = (String) getParameter(2);
			RQWBAS_Conn_ContextEx _ctx_ = _conn_;
			if (_ctx_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext _execCtx = _ectx_;
			if (_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Integer _hostExpr0_ = _host_reg_0_;
			String _hostExpr1_ = _host_reg_1_;
			String _hostExpr2_ = _host_reg_2_;
			synchronized (_execCtx) {
				RTStatement _prepStmt_ = _execCtx
						.registerStatement(
								_ctx_,
								RQWBAS_Package_SJProfileKeys.getKey(0), 65);
				try {
					// setIntWrapper takes the boxed Integer, so a null value can reach the
					// statement as a null, whereas a primitive int setter would have to unbox it
					// first.
					_prepStmt_.setIntWrapper(1, _hostExpr0_);
					_prepStmt_.setString(2, _hostExpr1_);
					_prepStmt_.setString(3, _hostExpr2_);
					_execCtx.executeUpdate();
				} finally {
					_execCtx.releaseStatement();
				}
			}
			return _ectx_.getUpdateCount();
		}
	}
	/**
	 * This has the same shape as Statement66, with two string parameters, but it registers
	 * statement 64.
	 */
	private class Statement64 extends SQLJStatement {
		private static final String m_76173457 = "Licensed Materials - Property of Acme Ltd.\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Widget Works LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private Statement64() {}
		Statement64(Connection conn, ConnectedProfile prof)
				throws SQLException {
			// The count is 2, matching the two getParameter reads and the two setString calls.
			super(new RQWBAS_Conn_ContextEx(conn, prof), 2);
		}
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
				throws SQLException {
			return new RQWBAS_Package.Statement64(conn, prof);
		}
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx _conn_ = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext _ectx_ = getExecutionContext();
			String _host_reg_0_ = (String) getParameter(0);
			String _host_reg_1_ = (String) getParameter(1);
			RQWBAS_Conn_ContextEx _ctx_ = _conn_;
			if (_ctx_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext _execCtx = _ectx_;
			if (_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String _hostExpr0_ = _host_reg_0_;
			String _hostExpr1_ = _host_reg_1_;
			synchronized (_execCtx) {
				RTStatement _prepStmt_ = _execCtx
						.registerStatement(
								_ctx_,
								RQWBAS_Package_SJProfileKeys.getKey(0), 64);
				try {
					_prepStmt_.setString(1, _hostExpr0_);
					_prepStmt_.setString(2, _hostExpr1_);
					_execCtx.executeUpdate();
				} finally {
					_execCtx.releaseStatement();
				}
			}
			return _ectx_.getUpdateCount();
		}
	}
	/**
	 * Statement 63 takes 28 parameters. Positions 2 to 22 form three identical groups of seven:
	 * Date, Time, String, String, bytes, String, String. They are followed by three Integers and
	 * three strings, and one leading Integer comes before the groups.
	 */
	private class Statement63 extends SQLJStatement {
		private static final String m_70211429 = "Licensed Materials - Property of Acme Ltd.\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Widget Works LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private Statement63() {}
		Statement63(Connection conn, ConnectedProfile prof)
				throws SQLException {
			// The count is 28. This covers 1 leading Integer, plus 3 groups of 7 (21), plus 3
			// Integers, plus 3 strings. That is 1 + 21 + 3 + 3 = 28.
			super(new RQWBAS_Conn_ContextEx(conn, prof), 28);
		}
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
				throws SQLException {
			return new RQWBAS_Package.Statement63(conn, prof);
		}
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx _conn_ = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext _ectx_ = getExecutionContext();
			// Indexes 0 through 27 here must stay in step with the set calls that follow, at
			// positions 1 through 28. Inserting a slot shifts every later position.
			Integer _host_reg_0_ = (Integer) getParameter(0);
			Date _host_reg_1_ = (Date) getParameter(1);
			Time _host_reg_2_ = (Time) getParameter(2);
			String _host_reg_3_ = (String) getParameter(3);
			String _host_reg_4_ = (String) getParameter(4);
			byte[] _host_reg_5_ = (byte[]) getParameter(5);
			String _host_reg_6_ = (String) getParameter(6);
			String _host_reg_7_ = (String) getParameter(7);
			Date _host_reg_8_ = (Date) getParameter(8);
			Time _host_reg_9_ = (Time) getParameter(9);
			String _host_reg_10_ = (String) getParameter(10);
			String _host_reg_11_ = (String) getParameter(11);
			byte[] _host_reg_12_ = (byte[]) getParameter(12);
			String _host_reg_13_ = (String) getParameter(13);
			String _host_reg_14_ = (String) getParameter(14);
			Date _host_reg_15_ = (Date) getParameter(15);
			Time _host_reg_16_ = (Time) getParameter(16);
			String _host_reg_17_ = (String) getParameter(17);
			String _host_reg_18_ = (String) getParameter(18);
			byte[] _host_reg_19_ = (byte[]) getParameter(19);
			String _host_reg_20_ = (String) getParameter(20);
			String _host_reg_21_ = (String) getParameter(21);
			Integer _host_reg_22_ = (Integer) getParameter(22);
			Integer _host_reg_23_ = (Integer) getParameter(23);
			Integer _host_reg_24_ = (Integer) getParameter(24);
			String _host_reg_25_ = (String) getParameter(25);
			String _host_reg_26_ = (String) getParameter(26);
			String _host_reg_27_ = (String) getParameter(27);
			RQWBAS_Conn_ContextEx _ctx_ = _conn_;
			if (_ctx_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext _execCtx = _ectx_;
			if (_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Integer _hostExpr0_ = _host_reg_0_;
			Date _hostExpr1_ = _host_reg_1_;
			Time _hostExpr2_ = _host_reg_2_;
			String _hostExpr3_ = _host_reg_3_;
			String _hostExpr4_ = _host_reg_4_;
			byte[] _hostExpr5_ = _host_reg_5_;
			String _hostExpr6_ = _host_reg_6_;
			String _hostExpr7_ = _host_reg_7_;
			Date _hostExpr8_ = _host_reg_8_;
			Time _hostExpr9_ = _host_reg_9_;
			String _hostExpr10_ = _host_reg_10_;
			String _hostExpr11_ = _host_reg_11_;
			byte[] _hostExpr12_ = _host_reg_12_;
			String _hostExpr13_ = _host_reg_13_;
			String _hostExpr14_ = _host_reg_14_;
			Date _hostExpr15_ = _host_reg_15_;
			Time _hostExpr16_ = _host_reg_16_;
			String _hostExpr17_ = _host_reg_17_;
			String _hostExpr18_ = _host_reg_18_;
			byte[] _hostExpr19_ = _host_reg_19_;
			String _hostExpr20_ = _host_reg_20_;
			String _hostExpr21_ = _host_reg_21_;
			Integer _hostExpr22_ = _host_reg_22_;
			Integer _hostExpr23_ = _host_reg_23_;
			Integer _hostExpr24_ = _host_reg_24_;
			String _hostExpr25_ = _host_reg_25_;
			String _hostExpr26_ = _host_reg_26_;
			String _hostExpr27_ = _host_reg_27_;
			// All 28 values are bound before executeUpdate is called, and the statement is
			// released in the finally block whether or not any bind fails.
			synchronized (_execCtx) {
				RTStatement _prepStmt_ = _execCtx
						.registerStatement(
								_ctx_,
								RQWBAS_Package_SJProfileKeys.getKey(0), 63);
				try {
					_prepStmt_.setIntWrapper(1, _hostExpr0_);
					_prepStmt_.setDate(2, _hostExpr1_);
					_prepStmt_.setTime(3, _hostExpr2_);
					_prepStmt_.setString(4, _hostExpr3_);
					_prepStmt_.setString(5, _hostExpr4_);
					// setBytes passes the array reference from getParameter, so the caller's array
					// should not be changed while the statement runs.
					_prepStmt_.setBytes(6, _hostExpr5_);
					_prepStmt_.setString(7, _hostExpr6_);
					_prepStmt_.setString(8, _hostExpr7_);
					_prepStmt_.setDate(9, _hostExpr8_);
					_prepStmt_.setTime(10, _hostExpr9_);
					_prepStmt_.setString(11, _hostExpr10_);
					_prepStmt_.setString(12, _hostExpr11_);
					_prepStmt_.setBytes(13, _hostExpr12_);
					_prepStmt_.setString(14, _hostExpr13_);
					_prepStmt_.setString(15, _hostExpr14_);
					_prepStmt_.setDate(16, _hostExpr15_);
					_prepStmt_.setTime(17, _hostExpr16_);
					_prepStmt_.setString(18, _hostExpr17_);
					_prepStmt_.setString(19, _hostExpr18_);
					_prepStmt_.setBytes(20, _hostExpr19_);
					_prepStmt_.setString(21, _hostExpr20_);
					_prepStmt_.setString(22, _hostExpr21_);
					// Positions 23 to 25 are nullable Integer wrappers, and their order is the
					// same as indexes 22 to 24.
					_prepStmt_.setIntWrapper(23, _hostExpr22_);
					_prepStmt_.setIntWrapper(24, _hostExpr23_);
					_prepStmt_.setIntWrapper(25, _hostExpr24_);
					_prepStmt_.setString(26, _hostExpr25_);
					_prepStmt_.setString(27, _hostExpr26_);
					_prepStmt_.setString(28, _hostExpr27_);
					_execCtx.executeUpdate();
				} finally {
					_execCtx.releaseStatement();
				}
			}
			return _ectx_.getUpdateCount();
		}
	}
	/**
	 * Statement 62 is the same layout as Statement63 without the leading Integer. It has three
	 * seven-field groups, then three Integers, then three strings, for 27 parameters in all.
	 */
	private class Statement62 extends SQLJStatement {
		private static final String m_72631869 = "Licensed Materials - Property of Acme Ltd.\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Widget Works LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private Statement62() {}
		Statement62(Connection conn, ConnectedProfile prof)
				throws SQLException {
			// The count is 27. This is 3 groups of 7 (21), plus 3 Integers, plus 3 strings: 21 + 3
			// + 3 = 27.
			super(new RQWBAS_Conn_ContextEx(conn, prof), 27);
		}
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
				throws SQLException {
			return new RQWBAS_Package.Statement62(conn, prof);
		}
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx _conn_ = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext _ectx_ = getExecutionContext();
			// Index 0 here is a Date, not an Integer. Callers filling parameters for Statement63
			// and Statement62 must not share one layout.
			Date _host_reg_0_ = (Date) getParameter(0);
			Time _host_reg_1_ = (Time) getParameter(1);
			String _host_reg_2_ = (String) getParameter(2);
			String _host_reg_3_ = (String) getParameter(3);
			byte[] _host_reg_4_ = (byte[]) getParameter(4);
			String _host_reg_5_ = (String) getParameter(5);
			String _host_reg_6_ = (String) getParameter(6);
			Date _host_reg_7_ = (Date) getParameter(7);
			Time _host_reg_8_ = (Time) getParameter(8);
			String _host_reg_9_ = (String) getParameter(9);
			String _host_reg_10_ = (String) getParameter(10);
			byte[] _host_reg_11_ = (byte[]) getParameter(11);
			String _host_reg_12_ = (String) getParameter(12);
			String _host_reg_13_ = (String) getParameter(13);
			Date _host_reg_14_ = (Date) getParameter(14);
			Time _host_reg_15_ = (Time) getParameter(15);
			String _host_reg_16_ = (String) getParameter(16);
			String _host_reg_17_ = (String) getParameter(17);
			byte[] _host_reg_18_ = (byte[]) getParameter(18);
			String _host_reg_19_ = (String) getParameter(19);
			String _host_reg_20_ = (String) getParameter(20);
			Integer _host_reg_21_ = (Integer) getParameter(21);
			Integer _host_reg_22_ = (Integer) getParameter(22);
			Integer _host_reg_23_ = (Integer) getParameter(23);
			String _host_reg_24_ = (String) getParameter(24);
			String _host_reg_25_ = (String) getParameter(25);
			String _host_reg_26_ = (String) getParameter(26);
			RQWBAS_Conn_ContextEx _ctx_ = _conn_;
			if (_ctx_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext _execCtx = _ectx_;
			if (_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Date _hostExpr0_ = _host_reg_0_;
			Time _hostExpr1_ = _host_reg_1_;
			String _hostExpr2_ = _host_reg_2_;
			String _hostExpr3_ = _host_reg_3_;
			byte[] _hostExpr4_ = _host_reg_4_;
			String _hostExpr5_ = _host_reg_5_;
			String _hostExpr6_ = _host_reg_6_;
			Date _hostExpr7_ = _host_reg_7_;
			Time _hostExpr8_ = _host_reg_8_;
			String _hostExpr9_ = _host_reg_9_;
			String _hostExpr10_ = _host_reg_10_;
			byte[] _hostExpr11_ = _host_reg_11_;
			String _hostExpr12_ = _host_reg_12_;
			String _hostExpr13_ = _host_reg_13_;
			Date _hostExpr14_ = _host_reg_14_;
			Time _hostExpr15_ = _host_reg_15_;
			String _hostExpr16_ = _host_reg_16_;
			String _hostExpr17_ = _host_reg_17_;
			byte[] _hostExpr18_ = _host_reg_18_;
			String _hostExpr19_ = _host_reg_19_;
			String _hostExpr20_ = _host_reg_20_;
			Integer _hostExpr21_ = _host_reg_21_;
			Integer _hostExpr22_ = _host_reg_22_;
			Integer _hostExpr23_ = _host_reg_23_;
			String _hostExpr24_ = _host_reg_24_;
			String _hostExpr25_ = _host_reg_25_;
			String _hostExpr26_ = _host_reg_26_;
			// The locking and release rules are the same as in the other statements. The statement
			// number is 62.
			synchronized (_execCtx) {
				RTStatement _prepStmt_ = _execCtx
						.registerStatement(
								_ctx_,
								RQWBAS_Package_SJProfileKeys.getKey(0), 62);
				try {
					_prepStmt_.setDate(1, _hostExpr0_);
					_prepStmt_.setTime(2, _hostExpr1_);
					_prepStmt_.setString(3, _hostExpr2_);
					_prepStmt_.setString(4, _hostExpr3_);
					_prepStmt_.setBytes(5, _hostExpr4_);
					_prepStmt_.setString(6, _hostExpr5_);
					_prepStmt_.setString(7, _hostExpr6_);
					_prepStmt_.setDate(8, _hostExpr7_);
					_prepStmt_.setTime(9, _hostExpr8_);
					_prepStmt_.setString(10, _hostExpr9_);
					_prepStmt_.setString(11, _hostExpr10_);
					_prepStmt_.setBytes(12, _hostExpr11_);
					_prepStmt_.setString(13, _hostExpr12_);
					_prepStmt_.setString(14, _hostExpr13_);
					_prepStmt_.setDate(15, _hostExpr14_);
					_prepStmt_.setTime(16, _hostExpr15_);
					_prepStmt_.setString(17, _hostExpr16_);
					_prepStmt_.setString(18, _hostExpr17_);
					_prepStmt_.setBytes(19, _hostExpr18_);
					_prepStmt_.setString(20, _hostExpr19_);
					_prepStmt_.setString(21, _hostExpr20_);
					// Positions 22 to 24 carry the three Integer values, read from indexes 21 to
					// 23.
					_prepStmt_.setIntWrapper(22, _hostExpr21_);
					_prepStmt_.setIntWrapper(23, _hostExpr22_);
					_prepStmt_.setIntWrapper(24, _hostExpr23_);
					_prepStmt_.setString(25, _hostExpr24_);
					_prepStmt_.setString(26, _hostExpr25_);
					_prepStmt_.setString(27, _hostExpr26_);
					_execCtx.executeUpdate();
				} finally {
					_execCtx.releaseStatement();
				}
			}
			return _ectx_.getUpdateCount();
		}
	}
	/**
	 * Statement 61 is the Statement62 layout plus one trailing Integer, for 28 parameters in all.
	 */
	private class Statement61 extends SQLJStatement {
		private static final String m_34899012 = "Licensed Materials - Property of Acme Ltd.\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Widget Works LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private Statement61() {}
		Statement61(Connection conn, ConnectedProfile prof)
				throws SQLException {
			// The count is 28. This is the 27 fields of Statement62 plus one trailing Integer at
			// index 27.
			super(new RQWBAS_Conn_ContextEx(conn, prof), 28);
		}
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
				throws SQLException {
			return new RQWBAS_Package.Statement61(conn, prof);
		}
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx _conn_ = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext _ectx_ = getExecutionContext();
			Date _host_reg_0_ = (Date) getParameter(0);
			Time _host_reg_1_ = (Time) getParameter(1);
			String _host_reg_2_ = (String) getParameter(2);
			String _host_reg_3_ = (String) getParameter(3);
			byte[] _host_reg_4_ = (byte[]) getParameter(4);
			String _host_reg_5_ = (String) getParameter(5);
			String _host_reg_6_ = (String) getParameter(6);
			Date _host_reg_7_ = (Date) getParameter(7);
			Time _host_reg_8_ = (Time) getParameter(8);
			String _host_reg_9_ = (String) getParameter(9);
			String _host_reg_10_ = (String) getParameter(10);
			byte[] _host_reg_11_ = (byte[]) getParameter(11);
			String _host_reg_12_ = (String) getParameter(12);
			String _host_reg_13_ = (String) getParameter(13);
			Date _host_reg_14_ = (Date) getParameter(14);
			Time _host_reg_15_ = (Time) getParameter(15);
			String _host_reg_16_ = (String) getParameter(16);
			String _host_reg_17_ = (String) getParameter(17);
			byte[] _host_reg_18_ = (byte[]) getParameter(18);
			String _host_reg_19_ = (String) getParameter(19);
			String _host_reg_20_ = (String) getParameter(20);
			Integer _host_reg_21_ = (Integer) getParameter(21);
			Integer _host_reg_22_ = (Integer) getParameter(22);
			Integer _host_reg_23_ = (Integer) getParameter(23);
			String _host_reg_24_ = (String) getParameter(24);
			String _host_reg_25_ = (String) getParameter(25);
			String _host_reg_26_ = (String) getParameter(26);
			// The extra last slot is an Integer. It is bound at position 28 with setIntWrapper, so
			// a null is allowed there too.
			Integer _host_reg_27_ = (Integer) getParameter(27);
			RQWBAS_Conn_ContextEx _ctx_ = _conn_;
			if (_ctx_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext _execCtx = _ectx_;
			if (_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Date _hostExpr0_ = _host_reg_0_;
			Time _hostExpr1_ = _host_reg_1_;
			String _hostExpr2_ = _host_reg_2_;
			String _hostExpr3_ = _host_reg_3_;
			byte[] _hostExpr4_ = _host_reg_4_;
			String _hostExpr5_ = _host_reg_5_;
			String _hostExpr6_ = _host_reg_6_;
			Date _hostExpr7_ = _host_reg_7_;
			Time _hostExpr8_ = _host_reg_8_;
			String _hostExpr9_ = _host_reg_9_;
			String _hostExpr10_ = _host_reg_10_;
			byte[] _hostExpr11_ = _host_reg_11_;
			String _hostExpr12_ = _host_reg_12_;
			String _hostExpr13_ = _host_reg_13_;
			Date _hostExpr14_ = _host_reg_14_;
			Time _hostExpr15_ = _host_reg_15_;
			String _hostExpr16_ = _host_reg_16_;
			String _hostExpr17_ = _host_reg_17_;
			byte[] _hostExpr18_ = _host_reg_18_;
			String _hostExpr19_ = _host_reg_19_;
			String _hostExpr20_ = _host_reg_20_;
			Integer _hostExpr21_ = _host_reg_21_;
			Integer _hostExpr22_ = _host_reg_22_;
			Integer _hostExpr23_ = _host_reg_23_;
			String _hostExpr24_ = _host_reg_24_;
			String _hostExpr25_ = _host_reg_25_;
			String _hostExpr26_ = _host_reg_26_;
			Integer _hostExpr27_ = _host_reg_27_;
			// The same locking, release and update-count rules apply, with statement number 61.
			synchronized (_execCtx) {
				RTStatement _prepStmt_ = _execCtx
						.registerStatement(
								_ctx_,
								RQWBAS_Package_SJProfileKeys.getKey(0), 61);
				try {
					_prepStmt_.setDate(1, _hostExpr0_);
					_prepStmt_.setTime(2, _hostExpr1_);
					_prepStmt_.setString(3, _hostExpr2_);
					_prepStmt_.setString(4, _hostExpr3_);
					_prepStmt_.setBytes(5, _hostExpr4_);
					_prepStmt_.setString(6, _hostExpr5_);
					_prepStmt_.setString(7, _hostExpr6_);
					_prepStmt_.setDate(8, _hostExpr7_);
					_prepStmt_.setTime(9, _hostExpr8_);
					_prepStmt_.setString(10, _hostExpr9_);
					_prepStmt_.setString(11, _hostExpr10_);
					_prepStmt_.setBytes(12, _hostExpr11_);
					_prepStmt_.setString(13, _hostExpr12_);
					_prepStmt_.setString(14, _hostExpr13_);
					_prepStmt_.setDate(15, _hostExpr14_);
					_prepStmt_.setTime(16, _hostExpr15_);
					_prepStmt_.setString(17, _hostExpr16_);
					_prepStmt_.setString(18, _hostExpr17_);
					_prepStmt_.setBytes(19, _hostExpr18_);
					_prepStmt_.setString(20, _hostExpr19_);
					_prepStmt_.setString(21, _hostExpr20_);
					_prepStmt_.setIntWrapper(22, _hostExpr21_);
					_prepStmt_.setIntWrapper(23, _hostExpr22_);
					_prepStmt_.setIntWrapper(24, _hostExpr23_);
					_prepStmt_.setString(25, _hostExpr24_);
					_prepStmt_.setString(26, _hostExpr25_);
					_prepStmt_.setString(27, _hostExpr26_);
					// The trailing Integer is the only binding that Statement62 lacks. Both
					// classes share positions 1 to 27, and this class adds position 28.
					_prepStmt_.setIntWrapper(28, _hostExpr27_);
					_execCtx.executeUpdate();
				} finally {
					_execCtx.releaseStatement();
				}
			}
			return _ectx_.getUpdateCount();
		}
	}
}
