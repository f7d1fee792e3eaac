package com.ibm.qmf.qmflib.qm8_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.PositionedIterator;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * SQLJ package with the nested iterator and statement classes that run
 * queries and updates for this package.
 */
public class RQWBAS_Package extends SQLJPackage {

 	/**
 	 * Typed, positional view over a three-column result: an integer followed by two strings. The
 	 * column count passed to the superclass must equal the number of accessors, or column
 	 * positions and row shape fall out of step.
 	 */
 	static class Iterator74 extends ResultSetIterImpl implements PositionedIterator 
	{
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private final RQWBAS_Package owner;

	//constructors
	public Iterator74 (RQWBAS_Package owner, RTResultSet resultSet) throws SQLException {
	  // Passes 3 as the expected column count; any change to the selected columns has to change
	  // this number and the accessors together.
	  super(resultSet, 3);

	this.owner = owner;
	}

	/**
	 * Variant used by executeQuery that carries over the context's fetch size and row limit for
	 * this run.
	 */
	public Iterator74 (RQWBAS_Package owner, RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
	  super(resultSet, fetchSize, maxRows, 3);

	this.owner = owner;
	}

	//accessor methods
	public Integer getCol1 () throws SQLException { return resultSet.getIntWrapper(1); }
	public String getCol2 () throws SQLException { return resultSet.getString(2); }
	public String getCol3 () throws SQLException { return resultSet.getString(3); }
	}

	/**
	 * Query statement over four string parameters; it returns its rows through Iterator74.
	 */
	private class Statement74 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Private no-argument constructor. Every instance that runs a statement is built through the
	 * connection constructor, which sets up the context.
	 */
	private Statement74 () {}

	Statement74 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// The 4 is the parameter count and equals the number of getParameter reads in
		// executeQuery. A connection context is made fresh from the given connection and profile
		// for each instance.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 4);
	}

	/**
	 * Factory used by the base class to get a new statement bound to another connection. It never
	 * shares state with this instance.
	 */
	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement74(connection, connectedProfile);
	}

	/**
	 * Copies the four bound parameters into the statement in slot order and runs the query.
	 * Parameter i read from getParameter(i) is bound to SQL position i + 1, so slot 0 feeds the
	 * first marker; reordering either side shifts every value by one position.
	 */
	public ResultSet executeQuery() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		String _host_var0;
		_host_var0 = (String) this.getParameter(0);
		String _host_var1;
		_host_var1 = (String) this.getParameter(1);
		String _host_var2;
		_host_var2 = (String) this.getParameter(2);
		String _host_var3;
		_host_var3 = (String) this.getParameter(3);
		// A null connection or execution context is raised as a runtime error before anything is
		// registered, so the locked section below never sees null.
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		// Locals fixed before locking, so each value bound below is the one read from the
		// parameter slots at this point.
		String svar0 = _host_var0;
		String svar1 = _host_var1;
		String svar2 = _host_var2;
		String svar3 = _host_var3;
		ResultSetIterImpl resultSetIterImpl;
		// Registration, binding, execution and release must happen as one unit on the shared
		// execution context. Without the lock, another thread using the same context could
		// register its own statement between these steps and bind or run the wrong one.
		synchronized (_execCtx) {
			// Profile key 0 and entry number 74 select the statement text inside the serialized
			// profile. The number must match the class, so Statement74 always registers 74;
			// copying a class without changing it runs the other statement.
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 74);
			try {
			_stmt.setString(1, svar0);
			_stmt.setString(2, svar1);
			_stmt.setString(3, svar2);
			_stmt.setString(4, svar3);
			RTResultSet _resultSet = _execCtx.executeQuery();
			// The iterator is built while the context is still locked, so it picks up the fetch
			// size and maximum row count in force for this execution rather than values another
			// thread sets later.
			resultSetIterImpl = new RQWBAS_Package.Iterator74(RQWBAS_Package.this, _resultSet, _execCtx.getFetchSize(), _execCtx.getMaxRows());
			} finally {_execCtx.releaseStatement();}
		}
		// The iterator is stored before its result set is handed back, so the base statement keeps
		// hold of both and the caller's ResultSet stays tied to this statement.
		this.setIterator(resultSetIterImpl);
		ResultSet _returnValue = resultSetIterImpl.getResultSet();
		this.setResultSet (_returnValue);
		return _returnValue;
		}
	}
	}


	/**
	 * Update statement with eight parameters of mixed type: three integers, two strings, a date, a
	 * time and a final integer.
	 */
	private class Statement73 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement73 () {}

	Statement73 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// The 8 must match the eight parameter slots read in executeUpdate; the casts below throw
		// ClassCastException if a slot holds another type.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 8);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement73(connection, connectedProfile);
	}

	/**
	 * Binds the eight slots to positions 1 to 8 in order and returns the row count that the
	 * execution context reports.
	 */
	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		Integer _host_var0;
		_host_var0 = (Integer) this.getParameter(0);
		Integer _host_var1;
		_host_var1 = (Integer) this.getParameter(1);
		Integer _host_var2;
		_host_var2 = (Integer) this.getParameter(2);
		String _host_var3;
		_host_var3 = (String) this.getParameter(3);
		String _host_var4;
		_host_var4 = (String) this.getParameter(4);
		Date _host_var5;
		_host_var5 = (Date) this.getParameter(5);
		Time _host_var6;
		_host_var6 = (Time) this.getParameter(6);
		Integer _host_var7;
		_host_var7 = (Integer) this.getParameter(7);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		Integer svar0 = _host_var0;
		Integer svar1 = _host_var1;
		Integer svar2 = _host_var2;
		String svar3 = _host_var3;
		String svar4 = _host_var4;
		Date svar5 = _host_var5;
		Time svar6 = _host_var6;
		Integer svar7 = _host_var7;
		synchronized (_execCtx) {
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 73);
			try {
			// setIntWrapper lets a null Integer go through as SQL NULL; unboxing to int would
			// throw instead.
			_stmt.setIntWrapper(1, svar0);
			_stmt.setIntWrapper(2, svar1);
			_stmt.setIntWrapper(3, svar2);
			_stmt.setString(4, svar3);
			_stmt.setString(5, svar4);
			_stmt.setDate(6, svar5);
			_stmt.setTime(7, svar6);
			_stmt.setIntWrapper(8, svar7);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		// The count is read from the context after the lock is released, so a concurrent call on
		// the same context could replace it before this read.
		return _execCtx.getUpdateCount();
		}
	}
	}


	/**
	 * Seven-parameter update with binding order int, int, string, string, date, time, int; it is
	 * run as profile entry 72.
	 */
	private class Statement72 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement72 () {}

	Statement72 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// Parameter count 7 matches slots 0 to 6.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 7);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement72(connection, connectedProfile);
	}

	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		Integer _host_var0;
		_host_var0 = (Integer) this.getParameter(0);
		Integer _host_var1;
		_host_var1 = (Integer) this.getParameter(1);
		String _host_var2;
		_host_var2 = (String) this.getParameter(2);
		String _host_var3;
		_host_var3 = (String) this.getParameter(3);
		Date _host_var4;
		_host_var4 = (Date) this.getParameter(4);
		Time _host_var5;
		_host_var5 = (Time) this.getParameter(5);
		Integer _host_var6;
		_host_var6 = (Integer) this.getParameter(6);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		Integer svar0 = _host_var0;
		Integer svar1 = _host_var1;
		String svar2 = _host_var2;
		String svar3 = _host_var3;
		Date svar4 = _host_var4;
		Time svar5 = _host_var5;
		Integer svar6 = _host_var6;
		synchronized (_execCtx) {
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 72);
			try {
			_stmt.setIntWrapper(1, svar0);
			_stmt.setIntWrapper(2, svar1);
			_stmt.setString(3, svar2);
			_stmt.setString(4, svar3);
			_stmt.setDate(5, svar4);
			_stmt.setTime(6, svar5);
			_stmt.setIntWrapper(7, svar6);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		return _execCtx.getUpdateCount();
		}
	}
	}


	/**
	 * Same parameter shape as Statement72 but runs profile entry 71; only the entry number tells
	 * the two apart.
	 */
	private class Statement71 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement71 () {}

	Statement71 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// Parameter count 7 matches slots 0 to 6.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 7);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement71(connection, connectedProfile);
	}

	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		Integer _host_var0;
		_host_var0 = (Integer) this.getParameter(0);
		Integer _host_var1;
		_host_var1 = (Integer) this.getParameter(1);
		String _host_var2;
		_host_var2 = (String) this.getParameter(2);
		String _host_var3;
		_host_var3 = (String) this.getParameter(3);
		Date _host_var4;
		_host_var4 = (Date) this.getParameter(4);
		Time _host_var5;
		_host_var5 = (Time) this.getParameter(5);
		Integer _host_var6;
		_host_var6 = (Integer) this.getParameter(6);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		Integer svar0 = _host_var0;
		Integer svar1 = _host_var1;
		String svar2 = _host_var2;
		String svar3 = _host_var3;
		Date svar4 = _host_var4;
		Time svar5 = _host_var5;
		Integer svar6 = _host_var6;
		synchronized (_execCtx) {
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 71);
			try {
			_stmt.setIntWrapper(1, svar0);
			_stmt.setIntWrapper(2, svar1);
			_stmt.setString(3, svar2);
			_stmt.setString(4, svar3);
			_stmt.setDate(5, svar4);
			_stmt.setTime(6, svar5);
			_stmt.setIntWrapper(7, svar6);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		return _execCtx.getUpdateCount();
		}
	}
	}


	/**
	 * Six-parameter update with order int, string, string, date, time, int; it runs profile entry
	 * 70.
	 */
	private class Statement70 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement70 () {}

	Statement70 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// Parameter count 6 matches slots 0 to 5.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 6);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement70(connection, connectedProfile);
	}

	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		Integer _host_var0;
		_host_var0 = (Integer) this.getParameter(0);
		String _host_var1;
		_host_var1 = (String) this.getParameter(1);
		String _host_var2;
		_host_var2 = (String) this.getParameter(2);
		Date _host_var3;
		_host_var3 = (Date) this.getParameter(3);
		Time _host_var4;
		_host_var4 = (Time) this.getParameter(4);
		Integer _host_var5;
		_host_var5 = (Integer) this.getParameter(5);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		Integer svar0 = _host_var0;
		String svar1 = _host_var1;
		String svar2 = _host_var2;
		Date svar3 = _host_var3;
		Time svar4 = _host_var4;
		Integer svar5 = _host_var5;
		synchronized (_execCtx) {
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 70);
			try {
			_stmt.setIntWrapper(1, svar0);
			_stmt.setString(2, svar1);
			_stmt.setString(3, svar2);
			_stmt.setDate(4, svar3);
			_stmt.setTime(5, svar4);
			_stmt.setIntWrapper(6, svar5);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		return _execCtx.getUpdateCount();
		}
	}
	}


	/**
	 * Seven-parameter update with the same shape as Statement72, run as profile entry 69.
	 */
	private class Statement69 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement69 () {}

	Statement69 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// Parameter count 7 matches slots 0 to 6.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 7);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement69(connection, connectedProfile);
	}

	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		Integer _host_var0;
		_host_var0 = (Integer) this.getParameter(0);
		Integer _host_var1;
		_host_var1 = (Integer) this.getParameter(1);
		String _host_var2;
		_host_var2 = (String) this.getParameter(2);
		String _host_var3;
		_host_var3 = (String) this.getParameter(3);
		Date _host_var4;
		_host_var4 = (Date) this.getParameter(4);
		Time _host_var5;
		_host_var5 = (Time) this.getParameter(5);
		Integer _host_var6;
		_host_var6 = (Integer) this.getParameter(6);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		Integer svar0 = _host_var0;
		Integer svar1 = _host_var1;
		String svar2 = _host_var2;
		String svar3 = _host_var3;
		Date svar4 = _host_var4;
		Time svar5 = _host_var5;
		Integer svar6 = _host_var6;
		synchronized (_execCtx) {
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 69);
			try {
			_stmt.setIntWrapper(1, svar0);
			_stmt.setIntWrapper(2, svar1);
			_stmt.setString(3, svar2);
			_stmt.setString(4, svar3);
			_stmt.setDate(5, svar4);
			_stmt.setTime(6, svar5);
			_stmt.setIntWrapper(7, svar6);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		return _execCtx.getUpdateCount();
		}
	}
	}


	/**
	 * Six-parameter update with the same shape as Statement70, run as profile entry 68.
	 */
	private class Statement68 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement68 () {}

	Statement68 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// Parameter count 6 matches slots 0 to 5.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 6);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement68(connection, connectedProfile);
	}

	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		Integer _host_var0;
		_host_var0 = (Integer) this.getParameter(0);
		String _host_var1;
		_host_var1 = (String) this.getParameter(1);
		String _host_var2;
		_host_var2 = (String) this.getParameter(2);
		Date _host_var3;
		_host_var3 = (Date) this.getParameter(3);
		Time _host_var4;
		_host_var4 = (Time) this.getParameter(4);
		Integer _host_var5;
		_host_var5 = (Integer) this.getParameter(5);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		Integer svar0 = _host_var0;
		String svar1 = _host_var1;
		String svar2 = _host_var2;
		Date svar3 = _host_var3;
		Time svar4 = _host_var4;
		Integer svar5 = _host_var5;
		synchronized (_execCtx) {
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 68);
			try {
			_stmt.setIntWrapper(1, svar0);
			_stmt.setString(2, svar1);
			_stmt.setString(3, svar2);
			_stmt.setDate(4, svar3);
			_stmt.setTime(5, svar4);
			_stmt.setIntWrapper(6, svar5);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		return _execCtx.getUpdateCount();
		}
	}
	}


	/**
	 * Three-parameter update binding one integer and two strings; it runs profile entry 67.
	 */
	private class Statement67 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement67 () {}

	Statement67 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// Parameter count 3 matches slots 0 to 2.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 3);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement67(connection, connectedProfile);
	}

	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		Integer _host_var0;
		_host_var0 = (Integer) this.getParameter(0);
		String _host_var1;
		_host_var1 = (String) this.getParameter(1);
		String _host_var2;
		_host_var2 = (String) this.getParameter(2);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		Integer svar0 = _host_var0;
		String svar1 = _host_var1;
		String svar2 = _host_var2;
		synchronized (_execCtx) {
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 67);
			try {
			_stmt.setIntWrapper(1, svar0);
			_stmt.setString(2, svar1);
			_stmt.setString(3, svar2);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		return _execCtx.getUpdateCount();
		}
	}
	}


	/**
	 * Two-string update that runs profile entry 66.
	 */
	private class Statement66 extends SQLJStatement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Statement66 () {}

	Statement66 (	Connection connection, ConnectedProfile connectedProfile ) 
				throws SQLException {
		// Parameter count 2 matches slots 0 and 1.
		super(new RQWBAS_Conn_ContextEx(connection, connectedProfile), 2);
	}

	public SQLJStatement getInstance (Connection connection, ConnectedProfile connectedProfile) throws SQLException {
		return new Statement66(connection, connectedProfile);
	}

	public int executeUpdate() throws SQLException {
		RQWBAS_Conn_ContextEx m_connCtx = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
		ExecutionContext m_execCtx = this.getExecutionContext();
		{
		String _host_var0;
		_host_var0 = (String) this.getParameter(0);
		String _host_var1;
		_host_var1 = (String) this.getParameter(1);
		RQWBAS_Conn_ContextEx _client_cc = m_connCtx;
		if (_client_cc == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext _execCtx = m_execCtx;
		if (_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		String svar0 = _host_var0;
		String svar1 = _host_var1;
		synchronized (_execCtx) {
			RTStatement _stmt = _execCtx.registerStatement(_client_cc, RQWBAS_Package_SJProfileKeys.getKey(0), 66);
			try {
			_stmt.setString(1, svar0);
			_stmt.setString(2, svar1);
			_execCtx.executeUpdate();
			} finally {_execCtx.releaseStatement();}
		}
		return _execCtx.getUpdateCount();
		}
	}
	}

}
