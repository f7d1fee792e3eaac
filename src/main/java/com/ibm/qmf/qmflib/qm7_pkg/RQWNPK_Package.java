/*
 * Binds and runs eleven SQL statements through the SQLJ runtime, all found under the first profile
 * key of the package named RQWNPK. registerStatements adds one template object per statement, and
 * getInstance on a template builds a copy tied to a JDBC connection and profile. Ten statements
 * are updates: each reads four strings from the base class parameter list, plus a trailing Integer
 * in five of them, binds them, executes, and returns the update count. Statement0 is the only
 * query; it wraps its rows in Iterator0, which exposes one integer column, and hands both the
 * iterator and its result set to the base class.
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

public class RQWNPK_Package extends SQLJPackage {

    /**
     * Registers one template of each statement, each built with its no-argument constructor and so
     * tied to no connection; the number in each class name is the same statement index that class
     * passes to registerStatement.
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
    }

    public RQWNPK_Package() {
	// Hands the package name to SQLJPackage, while the statements below find their SQL through
	// RQWNPK_Package_SJProfileKeys.getKey(0) and a numeric index.
	super("RQWNPK");
    }

    /**
     * Update at index 10 of profile key 0 taking five parameters: four strings bound to positions
     * 1 to 4 and an Integer bound to position 5.
     */
    private class Statement10 extends SQLJStatement {
	/**
	 * Template constructor used by registerStatements; instances made this way serve only as the
	 * source for getInstance.
	 */
	private Statement10() {}

	Statement10(Connection conn, ConnectedProfile profile)
	    throws SQLException {
	    // Each bound instance gets its own connection context wrapping the given connection and
	    // profile; 5 matches the five parameters read in executeUpdate.
	    super(new RQWNPK_Conn_ContextEx(conn, profile), 5);
	}
	public SQLJStatement getInstance(Connection conn,
					 ConnectedProfile profile)
	    throws SQLException {
	    // Called on the registered template to get an instance bound to a connection; every call
	    // builds a new context, so bound instances are not shared between connections.
	    return new Statement10(conn, profile);
	}

	public int executeUpdate()  throws SQLException {

	    RQWNPK_Conn_ContextEx conCtx =
		(RQWNPK_Conn_ContextEx) getConnectionContext();
	    ExecutionContext execCtx = getExecutionContext();
	    // getParameter is zero based while the SQL markers are one based, so parameter 0 goes to
	    // position 1 and parameter 4 to position 5; a value of the wrong type fails at these casts
	    // with a ClassCastException before any database work.
	    String arg0 = (String) getParameter(0);
	    String arg1 = (String) getParameter(1);
	    String arg2 = (String) getParameter(2);
	    String arg3 = (String) getParameter(3);
	    Integer arg4 = (Integer) getParameter(4);
	    final RQWNPK_Conn_ContextEx conn = conCtx;
	    // The null checks come before synchronizing on ec, because synchronizing on a null
	    // reference would throw a NullPointerException instead of the SQLJ error.
	    if (conn == null)
		RuntimeRefErrors.raise_NULL_CONN_CTX();
	    final ExecutionContext ec = execCtx;
	    if (ec == null)
		RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    final String v0 = arg0;
	    final String v1 = arg1;
	    final String v2 = arg2;
	    final String v3 = arg3;
	    final Integer v4 = arg4;
	    // ec.executeUpdate and ec.releaseStatement take no statement argument, so ec holds the
	    // statement it is running; one lock on ec keeps register, bind, execute and release
	    // together so threads sharing ec cannot bind into each other's statement.
	    synchronized (ec) {
		RTStatement stmt = ec.registerStatement(conn,
						       RQWNPK_Package_SJProfileKeys.getKey(0),
						       10);
		try {

		stmt.setString(1,v0);
		stmt.setString(2,v1);
		stmt.setString(3,v2);
		stmt.setString(4,v3);
		// setIntWrapper takes the Integer object itself, so v4 is not unboxed in this method and a
		// null value does not throw a NullPointerException here.
		stmt.setIntWrapper(5,v4);
		ec.executeUpdate();
	    }

	    finally {
		// Runs even when a setter or the execute throws, so ec is freed before the lock is
		// released and the next statement can register.
		ec.releaseStatement();
	    }
	    }
	    // The count is read from the execution context that the preceding executeUpdate ran on; it
	    // is the method's result.
	    return execCtx.getUpdateCount();

	}


    }

    /**
     * Five-parameter update at index 9 of profile key 0, with the same layout as Statement10: four
     * strings then an Integer.
     */
    private class Statement9 extends SQLJStatement {
	private Statement9() {}

	Statement9(Connection conn, ConnectedProfile profile)
	    throws SQLException {
	    super(new RQWNPK_Conn_ContextEx(conn, profile), 5);
	}
	public SQLJStatement getInstance(Connection conn,
					 ConnectedProfile profile)
	    throws SQLException {
	    return new Statement9(conn, profile);
	}

	public int executeUpdate()  throws SQLException {

	    RQWNPK_Conn_ContextEx conCtx =
		(RQWNPK_Conn_ContextEx) getConnectionContext();
	    ExecutionContext execCtx = getExecutionContext();
	    String arg0 = (String) getParameter(0);
	    String arg1 = (String) getParameter(1);
	    String arg2 = (String) getParameter(2);
	    String arg3 = (String) getParameter(3);
	    Integer arg4 = (Integer) getParameter(4);
	    final RQWNPK_Conn_ContextEx conn = conCtx;
	    if (conn == null)
		RuntimeRefErrors.raise_NULL_CONN_CTX();
	    final ExecutionContext ec = execCtx;
	    if (ec == null)
		RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    final String v0 = arg0;
	    final String v1 = arg1;
	    final String v2 = arg2;
	    final String v3 = arg3;
	    final Integer v4 = arg4;
	    synchronized (ec) {
		// Index 9 selects this statement's SQL within the profile; it is the only value that
		// differs from Statement10.
		RTStatement stmt = ec.registerStatement(conn,
						       RQWNPK_Package_SJProfileKeys.getKey(0),
						       9);
		try {

		stmt.setString(1,v0);
		stmt.setString(2,v1);
		stmt.setString(3,v2);
		stmt.setString(4,v3);
		// Position 5 takes the Integer read as parameter 4; without this call the fifth marker
		// would go unbound.
		stmt.setIntWrapper(5,v4);
		ec.executeUpdate();
	    }

	    finally {
		ec.releaseStatement();
	    }
	    }
	    return execCtx.getUpdateCount();

	}


    }

    /**
     * Update at index 8 with four string parameters and no Integer, so the count passed to the
     * base class is 4.
     */
    private class Statement8 extends SQLJStatement {
	private Statement8() {}

	Statement8(Connection conn, ConnectedProfile profile)
	    throws SQLException {
	    // 4 matches the four parameters read below; this class never reads getParameter(4).
	    super(new RQWNPK_Conn_ContextEx(conn, profile), 4);
	}
	public SQLJStatement getInstance(Connection conn,
					 ConnectedProfile profile)
	    throws SQLException {
	    return new Statement8(conn, profile);
	}

	public int executeUpdate()  throws SQLException {

	    RQWNPK_Conn_ContextEx conCtx =
		(RQWNPK_Conn_ContextEx) getConnectionContext();
	    ExecutionContext execCtx = getExecutionContext();
	    String arg0 = (String) getParameter(0);
	    String arg1 = (String) getParameter(1);
	    String arg2 = (String) getParameter(2);
	    String arg3 = (String) getParameter(3);
	    final RQWNPK_Conn_ContextEx conn = conCtx;
	    if (conn == null)
		RuntimeRefErrors.raise_NULL_CONN_CTX();
	    final ExecutionContext ec = execCtx;
	    if (ec == null)
		RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    final String v0 = arg0;
	    final String v1 = arg1;
	    final String v2 = arg2;
	    final String v3 = arg3;
	    synchronized (ec) {
		RTStatement stmt = ec.registerStatement(conn,
						       RQWNPK_Package_SJProfileKeys.getKey(0),
						       8);
		try {

		stmt.setString(1,v0);
		stmt.setString(2,v1);
		stmt.setString(3,v2);
		stmt.setString(4,v3);
		// Only positions 1 to 4 are bound before the update runs.
		ec.executeUpdate();
	    }

	    finally {
		ec.releaseStatement();
	    }
	    }
	    return execCtx.getUpdateCount();

	}


    }

    /**
     * Four-string update at index 7; apart from that index it matches Statement8.
     */
    private class Statement7 extends SQLJStatement {
	private Statement7() {}

	Statement7(Connection conn, ConnectedProfile profile)
	    throws SQLException {
	    super(new RQWNPK_Conn_ContextEx(conn, profile), 4);
	}
	public SQLJStatement getInstance(Connection conn,
					 ConnectedProfile profile)
	    throws SQLException {
	    return new Statement7(conn, profile);
	}

	public int executeUpdate()  throws SQLException {

	    RQWNPK_Conn_ContextEx conCtx =
		(RQWNPK_Conn_ContextEx) getConnectionContext();
	    ExecutionContext execCtx = getExecutionContext();
	    String arg0 = (String) getParameter(0);
	    String arg1 = (String) getParameter(1);
	    String arg2 = (String) getParameter(2);
	    String arg3 = (String) getParameter(3);
	    final RQWNPK_Conn_ContextEx conn = conCtx;
	    if (conn == null)
		RuntimeRefErrors.raise_NULL_CONN_CTX();
	    final ExecutionContext ec = execCtx;
	    if (ec == null)
		RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    final String v0 = arg0;
	    final String v1 = arg1;
	    final String v2 = arg2;
	    final String v3 = arg3;
	    synchronized (ec) {
		// Index 7 picks this update's SQL under the same profile key shared by every statement
		// here.
		RTStatement stmt = ec.registerStatement(conn,
						       RQWNPK_Package_SJProfileKeys.getKey(0),
						       7);
		try {

		stmt.setString(1,v0);
		stmt.setString(2,v1);
		stmt.setString(3,v2);
		stmt.setString(4,v3);
		ec.executeUpdate();
	    }

	    finally {
		ec.releaseStatement();
	    }
	    }
	    return execCtx.getUpdateCount();

	}


    }

    /**
     * Five-parameter update at index 6, laid out like Statement10.
     */
    private class Statement6 extends SQLJStatement {
	private Statement6() {}

	Statement6(Connection conn, ConnectedProfile profile)
	    throws SQLException {
	    super(new RQWNPK_Conn_ContextEx(conn, profile), 5);
	}
	public SQLJStatement getInstance(Connection conn,
					 ConnectedProfile profile)
	    throws SQLException {
	    return new Statement6(conn, profile);
	}

	public int executeUpdate()  throws SQLException {

	    RQWNPK_Conn_ContextEx conCtx =
		(RQWNPK_Conn_ContextEx) getConnectionContext();
	    ExecutionContext execCtx = getExecutionContext();
	    String arg0 = (String) getParameter(0);
	    String arg1 = (String) getParameter(1);
	    String arg2 = (String) getParameter(2);
	    String arg3 = (String) getParameter(3);
	    // The fifth parameter is cast to Integer, so it has to be set as an Integer or null before
	    // executeUpdate.
	    Integer arg4 = (Integer) getParameter(4);
	    final RQWNPK_Conn_ContextEx conn = conCtx;
	    if (conn == null)
		RuntimeRefErrors.raise_NULL_CONN_CTX();
	    final ExecutionContext ec = execCtx;
	    if (ec == null)
		RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    final String v0 = arg0;
	    final String v1 = arg1;
	    final String v2 = arg2;
	    final String v3 = arg3;
	    final Integer v4 = arg4;
	    synchronized (ec) {
		RTStatement stmt = ec.registerStatement(conn,
						       RQWNPK_Package_SJProfileKeys.getKey(0),
						       6);
		try {

		stmt.setString(1,v0);
		stmt.setString(2,v1);
		stmt.setString(3,v2);
		stmt.setString(4,v3);
		stmt.setIntWrapper(5,v4);
		ec.executeUpdate();
	    }

	    finally {
		ec.releaseStatement();
	    }
	    }
	    return execCtx.getUpdateCount();

	}


    }

    /**
     * Four-string update at index 5, laid out like Statement8.
     */
    private class Statement5 extends SQLJStatement {
	private Statement5() {}

	Statement5(Connection conn, ConnectedProfile profile)
	    throws SQLException {
	    super(new RQWNPK_Conn_ContextEx(conn, profile), 4);
	}
	public SQLJStatement getInstance(Connection conn,
					 ConnectedProfile profile)
	    throws SQLException {
	    return new Statement5(conn, profile);
	}

	public int executeUpdate()  throws SQLException {

	    RQWNPK_Conn_ContextEx conCtx =
		(RQWNPK_Conn_ContextEx) getConnectionContext();
	    ExecutionContext execCtx = getExecutionContext();
	    String arg0 = (String) getParameter(0);
	    String arg1 = (String) getParameter(1);
	    String arg2 = (String) getParameter(2);
	    String arg3 = (String) getParameter(3);
	    final RQWNPK_Conn_ContextEx conn = conCtx;
	    if (conn == null)
		RuntimeRefErrors.raise_NULL_CONN_CTX();
	    final ExecutionContext ec = execCtx;
	    if (ec == null)
		RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    final String v0 = arg0;
	    final String v1 = arg1;
	    final String v2 = arg2;
	    final String v3 = arg3;
	    synchronized (ec) {
		// Index 5 is this class's own number, as registered in registerStatements.
		RTStatement stmt = ec.registerStatement(conn,
						       RQWNPK_Package_SJProfileKeys.getKey(0),
						       5);
		try {

		stmt.setString(1,v0);
		stmt.setString(2,v1);
		stmt.setString(3,v2);
		stmt.setString(4,v3);
		ec.executeUpdate();
	    }

	    finally {
		ec.releaseStatement();
	    }
	    }
	    return execCtx.getUpdateCount();

	}


    }

    /**
     * Five-parameter update at index 4: four strings and a trailing Integer.
     */
    private class Statement4 extends SQLJStatement {
	private Statement4() {}

	Statement4(Connection conn, ConnectedProfile profile)
	    throws SQLException {
	    super(new RQWNPK_Conn_ContextEx(conn, profile), 5);
	}
	public SQLJStatement getInstance(Connection conn,
					 ConnectedProfile profile)
	    throws SQLException {
	    return new Statement4(conn, profile);
	}

	public int executeUpdate()  throws SQLException {

	    RQWNPK_Conn_ContextEx conCtx =
		(RQWNPK_Conn_ContextEx) getConnectionContext();
	    ExecutionContext execCtx = getExecutionContext();
	    String arg0 = (String) getParameter(0);
	    String arg1 = (String) getParameter(1);
	    String arg2 = (String) getParameter(2);
	    String arg3 = (String) getParameter(3);
	    Integer arg4 = (Integer) getParameter(4);
	    final RQWNPK_Conn_ContextEx conn = conCtx;
	    if (conn == null)
		RuntimeRefErrors.raise_NULL_CONN_CTX();
	    final ExecutionContext ec = execCtx;
	    if (ec == null)
		RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    final String v0 = arg0;
	    final String v1 = arg1;
	    final String v2 = arg2;
	    final String v3 = arg3;
	    final Integer v4 = arg4;
	    synchronized (ec) {
		RTStatement stmt = ec.registerStatement(conn,
						       RQWNPK_Package_SJProfileKeys.getKey(0),
						       4);
		try {

		stmt.setString(1,v0);
		stmt.setString(2,v1);
		stmt.setString(3,v2);
		stmt.setString(4,v3);
		// The Integer goes last, at position 5, after the four strings.
		stmt.setIntWrapper(5,v4);
		ec.executeUpdate();
	    }

	    finally {
		ec.releaseStatement();
	    }
	    }
	    return execCtx.getUpdateCount();

	}


    }

    /**
     * Four-string update at index 3, laid out like Statement8.
     */
    private class Statement3 extends SQLJStatement {
	private Statement3() {}

	Statement3(Connection conn, ConnectedProfile profile)
	    throws SQLException {
	    super(new RQWNPK_Conn_ContextEx(conn, profile), 4);
	}
	public SQLJStatement getInstance(Connection conn,
					 ConnectedProfile profile)
	    throws SQLException {
	    return new Statement3(conn, profile);
	}

	public int executeUpdate()  throws SQLException {

	    RQWNPK_Conn_ContextEx conCtx =
		(RQWNPK_Conn_ContextEx) getConnectionContext();
	    ExecutionContext execCtx = getExecutionContext();
	    String arg0 = (String) getParameter(0);
	    String arg1 = (String) getParameter(1);
	    String arg2 = (String) getParameter(2);
	    String arg3 = (String) getParameter(3);
	    final RQWNPK_Conn_ContextEx conn = conCtx;
	    if (conn == null)
		RuntimeRefErrors.raise_NULL_CONN_CTX();
	    final ExecutionContext ec = execCtx;
	    if (ec == null)
		RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    final String v0 = arg0;
	    final String v1 = arg1;
	    final String v2 = arg2;
	    final String v3 = arg3;
	    synchronized (ec) {
		RTStatement stmt = ec.registerStatement(conn,
						       RQWNPK_Package_SJProfileKeys.getKey(0),
						       3);
		try {

		stmt.setString(1,v0);
		stmt.setString(2,v1);
		stmt.setString(3,v2);
		stmt.setString(4,v3);
		ec.executeUpdate();
	    }

	    finally {
		ec.releaseStatement();
	    }
	    }
	    return execCtx.getUpdateCount();

	}


    }

    /**
     * Five-parameter update at index 2, laid out like Statement10.
     */
    private class Statement2 extends SQLJStatement {
	private Statement2() {}

	Statement2(Connection conn, ConnectedProfile profile)
	    throws SQLException {
	    super(new RQWNPK_Conn_ContextEx(conn, profile), 5);
	}
	public SQLJStatement getInstance(Connection conn,
					 ConnectedProfile profile)
	    throws SQLException {
	    return new Statement2(conn, profile);
	}

	public int executeUpdate()  throws SQLException {

	    RQWNPK_Conn_ContextEx conCtx =
		(RQWNPK_Conn_ContextEx) getConnectionContext();
	    ExecutionContext execCtx = getExecutionContext();
	    String arg0 = (String) getParameter(0);
	    String arg1 = (String) getParameter(1);
	    String arg2 = (String) getParameter(2);
	    String arg3 = (String) getParameter(3);
	    Integer arg4 = (Integer) getParameter(4);
	    final RQWNPK_Conn_ContextEx conn = conCtx;
	    if (conn == null)
		RuntimeRefErrors.raise_NULL_CONN_CTX();
	    final ExecutionContext ec = execCtx;
	    if (ec == null)
		RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    final String v0 = arg0;
	    final String v1 = arg1;
	    final String v2 = arg2;
	    final String v3 = arg3;
	    final Integer v4 = arg4;
	    synchronized (ec) {
		RTStatement stmt = ec.registerStatement(conn,
						       RQWNPK_Package_SJProfileKeys.getKey(0),
						       2);
		try {

		stmt.setString(1,v0);
		stmt.setString(2,v1);
		stmt.setString(3,v2);
		stmt.setString(4,v3);
		stmt.setIntWrapper(5,v4);
		ec.executeUpdate();
	    }

	    finally {
		ec.releaseStatement();
	    }
	    }
	    return execCtx.getUpdateCount();

	}


    }

    /**
     * Four-string update at index 1, laid out like Statement8.
     */
    private class Statement1 extends SQLJStatement {
	private Statement1() {}

	Statement1(Connection conn, ConnectedProfile profile)
	    throws SQLException {
	    super(new RQWNPK_Conn_ContextEx(conn, profile), 4);
	}
	public SQLJStatement getInstance(Connection conn,
					 ConnectedProfile profile)
	    throws SQLException {
	    return new Statement1(conn, profile);
	}

	public int executeUpdate()  throws SQLException {

	    RQWNPK_Conn_ContextEx conCtx =
		(RQWNPK_Conn_ContextEx) getConnectionContext();
	    ExecutionContext execCtx = getExecutionContext();
	    String arg0 = (String) getParameter(0);
	    String arg1 = (String) getParameter(1);
	    String arg2 = (String) getParameter(2);
	    String arg3 = (String) getParameter(3);
	    final RQWNPK_Conn_ContextEx conn = conCtx;
	    if (conn == null)
		RuntimeRefErrors.raise_NULL_CONN_CTX();
	    final ExecutionContext ec = execCtx;
	    if (ec == null)
		RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    final String v0 = arg0;
	    final String v1 = arg1;
	    final String v2 = arg2;
	    final String v3 = arg3;
	    synchronized (ec) {
		RTStatement stmt = ec.registerStatement(conn,
						       RQWNPK_Package_SJProfileKeys.getKey(0),
						       1);
		try {

		stmt.setString(1,v0);
		stmt.setString(2,v1);
		stmt.setString(3,v2);
		stmt.setString(4,v3);
		ec.executeUpdate();
	    }

	    finally {
		ec.releaseStatement();
	    }
	    }
	    return execCtx.getUpdateCount();

	}


    }


    /**
     * The only query: index 0 of profile key 0, no parameters, with its rows read through
     * Iterator0.
     */
    private class Statement0 extends SQLJStatement {
	private Statement0() {}

	Statement0(Connection conn, ConnectedProfile profile)
	    throws SQLException {
	    // 0 parameters, so executeQuery neither reads getParameter nor binds any marker.
	    super(new RQWNPK_Conn_ContextEx(conn, profile), 0);
	}
	public SQLJStatement getInstance(Connection conn,
					 ConnectedProfile profile)
	    throws SQLException {
	    return new Statement0(conn, profile);
	}

	/**
	 * Returns the JDBC result set behind Iterator0, after storing the iterator and that result set
	 * on the base class through setIterator and setResultSet.
	 */
	public ResultSet executeQuery()  throws SQLException {

	    RQWNPK_Conn_ContextEx conCtx =
		(RQWNPK_Conn_ContextEx) getConnectionContext();
	    ExecutionContext execCtx = getExecutionContext();
	    final RQWNPK_Conn_ContextEx conn = conCtx;
	    if (conn == null)
		RuntimeRefErrors.raise_NULL_CONN_CTX();
	    final ExecutionContext ec = execCtx;
	    if (ec == null)
		RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    ResultSetIterImpl impl = null;
	    synchronized (ec) {
		    // The RTStatement returned here is not kept because there is nothing to bind; ec then
		    // runs the registered statement itself.
		    ec.registerStatement(conn,
					 RQWNPK_Package_SJProfileKeys.getKey(0),
					 0);

		// Iterator0 is built inside the try so releaseStatement runs even if the query or the
		// iterator constructor throws; in that case the exception leaves the method and
		// setIterator is never reached.
		try {
		    RTResultSet rs = ec.executeQuery();
		    // Iterator0 is a static class, so the enclosing package is passed explicitly as
		    // RQWNPK_Package.this.
		    impl = new Iterator0(RQWNPK_Package.this, rs);
		}
		finally {
		    ec.releaseStatement();
		}
	    }
	    // Runs after the lock on ec is released, since only the finished iterator is needed from
	    // here on.
	    setIterator(impl);
	    // The ResultSet is taken from the iterator, so the caller and Iterator0 read the same
	    // rows.
	    ResultSet result = impl.getResultSet();
	    setResultSet(result);
	    return result;

	}

    }
    /**
     * Positioned iterator over the query's rows with a single column, declared as 1 in the
     * constructor and read through getCol1.
     */
    static class Iterator0 extends ResultSetIterImpl
	implements PositionedIterator {

	public Iterator0(RQWNPK_Package pkg, RTResultSet resultSet)
	    throws SQLException {
	    // 1 is the column count, matching the single accessor getCol1.
	    super(resultSet, 1);
	    this.pkg = pkg;
	}
	public Integer getCol1()
	    throws SQLException {
	    // Reads column 1 of the current row as an Integer object rather than an int, through the
	    // resultSet held by ResultSetIterImpl.
	    return resultSet.getIntWrapper(1);
	}

	/**
	 * Reference to the package whose Statement0 built this iterator, set once in the constructor.
	 */
	private final RQWNPK_Package pkg;

    }

}
