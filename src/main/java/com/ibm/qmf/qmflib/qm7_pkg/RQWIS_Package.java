/*
 * Runs thirteen fixed queries through the SQLJ runtime, most of them with input parameters, and
 * returns each result as a java.sql.ResultSet. The package object registers one prototype per
 * query. Each prototype's getInstance builds a copy tied to a JDBC Connection and
 * ConnectedProfile. That copy's executeQuery reads its parameters, binds them, runs statement N
 * under profile key 0, and wraps the rows in the matching IteratorN. Binding, execution and
 * iterator creation all happen while holding the ExecutionContext's lock, between
 * registerStatement and releaseStatement, and the iterator and result set are then handed to the
 * base class before the result set is returned.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.PositionedIterator;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Holds the thirteen statement classes and their iterators. Each StatementN pairs with IteratorN
 * and with statement index N in its registerStatement call, and keeping those three numbers
 * aligned ties a query to the right column layout.
 */
public class RQWIS_Package extends SQLJPackage {
    /**
     * Passes the name RQWIS to the base class and sets no other state; the statement list is
     * filled separately by registerStatements.
     */
    public RQWIS_Package() {
        super("RQWIS");
    }

    /**
     * Adds one prototype per query, in index order 0 through 12, each built with the no-argument
     * constructor and so not bound to any connection; getInstance makes a bound copy. Adding a
     * query means a new StatementN here, a new IteratorN, and the index N in its registerStatement
     * call.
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
    }

    /**
     * Single-column iterator for Statement0's result; column 1 is read as an Integer.
     */
    static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {

        public Iterator0(RQWIS_Package _owner, RTResultSet _rs)
                throws SQLException {
            // The 1 matches the single getCol1 accessor; if the query's select list changes, this
            // count and the accessors must change with it.
            super(_rs, 1);
            owner = _owner;
        }

        /**
         * getIntWrapper returns a java.lang.Integer, so a SQL NULL in column 1 comes back as null
         * instead of 0.
         */
        public java.lang.Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }

        /**
         * Back-reference to the package instance that ran the query, passed in as
         * RQWIS_Package.this from executeQuery.
         */
        private final RQWIS_Package owner;
    }

    /**
     * Query with no input parameters, run as statement index 0 and read through Iterator0.
     */
    private class Statement0 extends SQLJStatement {

        /**
         * Prototype constructor used by registerStatements; the connection-bound form below is
         * reached through getInstance.
         */
        private Statement0() {
        }

        Statement0(Connection conn, ConnectedProfile cp)
                throws SQLException {
            // Wraps the Connection and ConnectedProfile in an RQWIS_Conn_ContextEx that
            // executeQuery later casts back. The 0 equals the number of getParameter calls this
            // statement makes; the other statements pass 2 or 4 to match their own reads.
            super(new RQWIS_Conn_ContextEx(conn, cp), 0);
        }

        /**
         * Factory for a bound copy: the prototype itself is left as it is, and each call returns a
         * fresh Statement0 carrying the given connection and profile.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile cp)
                throws SQLException {
            return new Statement0(conn, cp);
        }

        /**
         * Executes statement 0 with nothing to bind, hands the iterator and result set to the base
         * class, and returns the result set; a SQLException from execution propagates only after
         * the statement is released.
         */
        public java.sql.ResultSet executeQuery()
                throws java.sql.SQLException {
            // The cast expects the context set by the bound constructor; a context of another type
            // fails here with ClassCastException before the null check runs.
            RQWIS_Conn_ContextEx conn = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext cntx = getExecutionContext();
            // The runtime raise helpers throw, so a missing connection or execution context ends
            // the call here, before anything is registered.
            if (conn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if (cntx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl iter;
            // Locking the execution context keeps other threads that lock the same context from
            // registering their own statement between this registration and its release.
            synchronized (cntx) {
                // Profile key 0 with index 0 selects this query's entry; the returned RTStatement
                // is not kept because there are no parameters to bind.
                cntx.registerStatement(conn,
									  RQWIS_Package_SJProfileKeys.getKey(0),
                							  0);
                try {
                	// Runs the statement currently registered on the context, which is why
                	// registration must come first.
                	RTResultSet rs = cntx.executeQuery();
			// The iterator is built inside the lock, so it wraps the result set before
			// releaseStatement runs.
			iter = new Iterator0(RQWIS_Package.this, rs);
		} finally {

			// Runs on success and on failure, so an exception from executeQuery or from the
			// iterator constructor still releases the registered statement.
			cntx.releaseStatement();
		}
	    }
            // Reached only when the try block completed, so iter is always assigned here.
            setIterator(iter);
            // getResultSet exposes the iterator's rows as a java.sql.ResultSet, which is both
            // handed to the base class and returned.
            java.sql.ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
	}
    }

    /**
     * Seven-column layout for Statement1: columns 1 to 4, 6 and 7 as String, and column 5 as a
     * nullable Integer. Iterator2, Iterator3 and Iterator4 declare the same layout.
     */
    static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {

        public Iterator1(RQWIS_Package _owner, RTResultSet _rs)
                throws SQLException {
            // 7 equals the count of getColN accessors, one per selected column.
            super(_rs, 7);
            owner = _owner;
        }

        public java.lang.String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public java.lang.String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        public java.lang.String getCol3() throws SQLException {
            return super.resultSet.getString(3);
        }

        public java.lang.String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }

        /**
         * Column 5 is the only numeric column here, read through the wrapper so SQL NULL maps to
         * null.
         */
        public java.lang.Integer getCol5() throws SQLException {
            return super.resultSet.getIntWrapper(5);
        }

        public java.lang.String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }

        public java.lang.String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }

        private final RQWIS_Package owner;
    }

    /**
     * Query with four String inputs, run as statement index 1. Statements 2, 3 and 4 have the same
     * shape and differ only in the index they register and the iterator they build.
     */
    private class Statement1 extends SQLJStatement {

        private Statement1() {
        }

        Statement1(Connection conn, ConnectedProfile cp)
                throws SQLException {
            // 4 matches the four getParameter reads in executeQuery.
            super(new RQWIS_Conn_ContextEx(conn, cp), 4);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile cp)
                throws SQLException {
            return new Statement1(conn, cp);
        }

        /**
         * Reads four String parameters, binds them to positions 1 to 4, runs statement 1 and wraps
         * the rows in Iterator1.
         */
        public java.sql.ResultSet executeQuery()
                throws java.sql.SQLException {
            RQWIS_Conn_ContextEx conn = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext cntx = getExecutionContext();
            // getParameter is zero-based while binding positions are one-based: parameter 0 goes
            // to position 1, and parameter 3 to position 4. Each read is cast to String, so a
            // parameter of another type fails here, before the context checks.
            java.lang.String arg1 =
                    (java.lang.String) getParameter(0);
            java.lang.String arg2 =
                    (java.lang.String) getParameter(1);
            java.lang.String arg3 =
                    (java.lang.String) getParameter(2);
            java.lang.String arg4 =
                    (java.lang.String) getParameter(3);
            // Null contexts are checked after the parameters are read, so a type mismatch in a
            // parameter surfaces first as a ClassCastException.
            if (conn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if (cntx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            // Local copies of the four arguments; these are the values bound inside the locked
            // section below.
            java.lang.String pv1 = arg1;
            java.lang.String pv2 = arg2;
            java.lang.String pv3 = arg3;
            java.lang.String pv4 = arg4;
            ResultSetIterImpl iter;
            // Same locking as Statement0: registration, binding, execution and release happen as
            // one unit on this context.
            synchronized (cntx) {
                // Unlike Statement0, the returned RTStatement is kept because the four inputs have
                // to be set on it before the query runs.
                RTStatement rtps = cntx.registerStatement(conn,
									  RQWIS_Package_SJProfileKeys.getKey(0),
									  1);
		try {
			// Binding happens on the statement returned by registerStatement, so it must sit
			// between registration and execution.
			rtps.setString(1, pv1);
			rtps.setString(2, pv2);
			rtps.setString(3, pv3);
			rtps.setString(4, pv4);
			// Executes with the four bound strings; a failure leaves iter unassigned and moves
			// straight to the finally block.
			RTResultSet rs = cntx.executeQuery();
			iter = new Iterator1(RQWIS_Package.this, rs);
		} finally {

			// Releases the registered statement whether binding, execution or iterator
			// construction failed.
			cntx.releaseStatement();
		}
	    }
            // Passes the iterator and then its result set to the base class, exactly as Statement0
            // does, and returns the result set.
            setIterator(iter);
            java.sql.ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
	}
    }

    /**
     * Same seven-column layout as Iterator1, used for statement index 2.
     */
    static class Iterator2 extends ResultSetIterImpl implements PositionedIterator {

        public Iterator2(RQWIS_Package _owner, RTResultSet _rs)
                throws SQLException {
            super(_rs, 7);
            owner = _owner;
        }

        public java.lang.String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public java.lang.String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        public java.lang.String getCol3() throws SQLException {
            return super.resultSet.getString(3);
        }

        public java.lang.String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }

        public java.lang.Integer getCol5() throws SQLException {
            return super.resultSet.getIntWrapper(5);
        }

        public java.lang.String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }

        public java.lang.String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }

        private final RQWIS_Package owner;
    }

    /**
     * Four String inputs like Statement1, but registered as index 2 and read through Iterator2.
     */
    private class Statement2 extends SQLJStatement {

        private Statement2() {
        }

        Statement2(Connection conn, ConnectedProfile cp)
                throws SQLException {
            // 4 matches the four parameter reads.
            super(new RQWIS_Conn_ContextEx(conn, cp), 4);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile cp)
                throws SQLException {
            return new Statement2(conn, cp);
        }

        public java.sql.ResultSet executeQuery()
                throws java.sql.SQLException {
            RQWIS_Conn_ContextEx conn = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext cntx = getExecutionContext();
            java.lang.String arg1 =
                    (java.lang.String) getParameter(0);
            java.lang.String arg2 =
                    (java.lang.String) getParameter(1);
            java.lang.String arg3 =
                    (java.lang.String) getParameter(2);
            java.lang.String arg4 =
                    (java.lang.String) getParameter(3);
            if (conn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if (cntx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            java.lang.String pv1 = arg1;
            java.lang.String pv2 = arg2;
            java.lang.String pv3 = arg3;
            java.lang.String pv4 = arg4;
            ResultSetIterImpl iter;
            synchronized (cntx) {
                // Index 2 under profile key 0 is what separates this query from Statements 1, 3
                // and 4, which bind the same way.
                RTStatement rtps = cntx.registerStatement(conn,
									  RQWIS_Package_SJProfileKeys.getKey(0),
									  2);
		try {
			// Parameters 0 to 3 bind to positions 1 to 4 in order; swapping two of these lines
			// would exchange the values the query receives without any error.
			rtps.setString(1, pv1);
			rtps.setString(2, pv2);
			rtps.setString(3, pv3);
			rtps.setString(4, pv4);
			RTResultSet rs = cntx.executeQuery();
			iter = new Iterator2(RQWIS_Package.this, rs);
		} finally {

			cntx.releaseStatement();
		}
	    }
            setIterator(iter);
            java.sql.ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
	}
    }

    /**
     * Seven-column layout identical to Iterator1, used for statement index 3.
     */
    static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {

        public Iterator3(RQWIS_Package _owner, RTResultSet _rs)
                throws SQLException {
            super(_rs, 7);
            owner = _owner;
        }

        public java.lang.String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public java.lang.String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        public java.lang.String getCol3() throws SQLException {
            return super.resultSet.getString(3);
        }

        public java.lang.String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }

        public java.lang.Integer getCol5() throws SQLException {
            return super.resultSet.getIntWrapper(5);
        }

        public java.lang.String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }

        public java.lang.String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }

        private final RQWIS_Package owner;
    }

    /**
     * Four String inputs, registered as index 3 and read through Iterator3.
     */
    private class Statement3 extends SQLJStatement {

        private Statement3() {
        }

        Statement3(Connection conn, ConnectedProfile cp)
                throws SQLException {
            // 4 matches the four parameter reads in executeQuery.
            super(new RQWIS_Conn_ContextEx(conn, cp), 4);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile cp)
                throws SQLException {
            return new Statement3(conn, cp);
        }

        public java.sql.ResultSet executeQuery()
                throws java.sql.SQLException {
            RQWIS_Conn_ContextEx conn = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext cntx = getExecutionContext();
            java.lang.String arg1 =
                    (java.lang.String) getParameter(0);
            java.lang.String arg2 =
                    (java.lang.String) getParameter(1);
            java.lang.String arg3 =
                    (java.lang.String) getParameter(2);
            java.lang.String arg4 =
                    (java.lang.String) getParameter(3);
            if (conn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if (cntx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            java.lang.String pv1 = arg1;
            java.lang.String pv2 = arg2;
            java.lang.String pv3 = arg3;
            java.lang.String pv4 = arg4;
            ResultSetIterImpl iter;
            synchronized (cntx) {
                // Index 3 selects this query's entry; binding and iterator use match Statements 1
                // and 2.
                RTStatement rtps = cntx.registerStatement(conn,
									  RQWIS_Package_SJProfileKeys.getKey(0),
									  3);
		try {
			// Same one-to-one mapping: getParameter(0) feeds position 1, through to
			// getParameter(3) feeding position 4.
			rtps.setString(1, pv1);
			rtps.setString(2, pv2);
			rtps.setString(3, pv3);
			rtps.setString(4, pv4);
			RTResultSet rs = cntx.executeQuery();
			iter = new Iterator3(RQWIS_Package.this, rs);
		} finally {

			cntx.releaseStatement();
		}
	    }
            setIterator(iter);
            java.sql.ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
	}
    }

    /**
     * Seven-column layout identical to Iterator1, used for statement index 4.
     */
    static class Iterator4 extends ResultSetIterImpl implements PositionedIterator {

        public Iterator4(RQWIS_Package _owner, RTResultSet _rs)
                throws SQLException {
            super(_rs, 7);
            owner = _owner;
        }

        public java.lang.String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public java.lang.String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        public java.lang.String getCol3() throws SQLException {
            return super.resultSet.getString(3);
        }

        public java.lang.String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }

        public java.lang.Integer getCol5() throws SQLException {
            return super.resultSet.getIntWrapper(5);
        }

        public java.lang.String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }

        public java.lang.String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }

        private final RQWIS_Package owner;
    }

    /**
     * Last of the four-String, seven-column group; registered as index 4 and read through
     * Iterator4.
     */
    private class Statement4 extends SQLJStatement {

        private Statement4() {
        }

        Statement4(Connection conn, ConnectedProfile cp)
                throws SQLException {
            // 4 matches the four parameter reads in executeQuery.
            super(new RQWIS_Conn_ContextEx(conn, cp), 4);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile cp)
                throws SQLException {
            return new Statement4(conn, cp);
        }

        public java.sql.ResultSet executeQuery()
                throws java.sql.SQLException {
            RQWIS_Conn_ContextEx conn = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext cntx = getExecutionContext();
            java.lang.String arg1 =
                    (java.lang.String) getParameter(0);
            java.lang.String arg2 =
                    (java.lang.String) getParameter(1);
            java.lang.String arg3 =
                    (java.lang.String) getParameter(2);
            java.lang.String arg4 =
                    (java.lang.String) getParameter(3);
            if (conn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if (cntx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            java.lang.String pv1 = arg1;
            java.lang.String pv2 = arg2;
            java.lang.String pv3 = arg3;
            java.lang.String pv4 = arg4;
            ResultSetIterImpl iter;
            synchronized (cntx) {
                // Index 4 under profile key 0; apart from this number and the iterator class,
                // execution is the same as in Statement1.
                RTStatement rtps = cntx.registerStatement(conn,
									  RQWIS_Package_SJProfileKeys.getKey(0),
									  4);
		try {
			rtps.setString(1, pv1);
			rtps.setString(2, pv2);
			rtps.setString(3, pv3);
			rtps.setString(4, pv4);
			RTResultSet rs = cntx.executeQuery();
			iter = new Iterator4(RQWIS_Package.this, rs);
		} finally {

			cntx.releaseStatement();
		}
	    }
            setIterator(iter);
            java.sql.ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
	}
    }

    /**
     * Thirteen-column layout for Statement5: every column is a String except columns 3 and 4, read
     * as Short, and column 9, read as a Timestamp. Iterator6 declares the same layout.
     */
    static class Iterator5 extends ResultSetIterImpl implements PositionedIterator {

        public Iterator5(RQWIS_Package _owner, RTResultSet _rs)
                throws SQLException {
            // 13 equals the number of getColN accessors below.
            super(_rs, 13);
            owner = _owner;
        }

        public java.lang.String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public java.lang.String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        /**
         * Columns 3 and 4 use getShortWrapper, so a SQL NULL comes back as null rather than 0.
         */
        public java.lang.Short getCol3() throws SQLException {
            return super.resultSet.getShortWrapper(3);
        }

        public java.lang.Short getCol4() throws SQLException {
            return super.resultSet.getShortWrapper(4);
        }

        public java.lang.String getCol5() throws SQLException {
            return super.resultSet.getString(5);
        }

        public java.lang.String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }

        public java.lang.String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }

        public java.lang.String getCol8() throws SQLException {
            return super.resultSet.getString(8);
        }

        /**
         * Column 9 is the only date-time column, returned as a java.sql.Timestamp.
         */
        public java.sql.Timestamp getCol9() throws SQLException {
            return super.resultSet.getTimestamp(9);
        }

        public java.lang.String getCol10() throws SQLException {
            return super.resultSet.getString(10);
        }

        public java.lang.String getCol11() throws SQLException {
            return super.resultSet.getString(11);
        }

        public java.lang.String getCol12() throws SQLException {
            return super.resultSet.getString(12);
        }

        public java.lang.String getCol13() throws SQLException {
            return super.resultSet.getString(13);
        }

        private final RQWIS_Package owner;
    }

    /**
     * Query with two String inputs followed by two Short inputs, registered as index 5 and read
     * through Iterator5.
     */
    private class Statement5 extends SQLJStatement {

        private Statement5() {
        }

        Statement5(Connection conn, ConnectedProfile cp)
                throws SQLException {
            // 4 matches the four getParameter reads, two String and two Short.
            super(new RQWIS_Conn_ContextEx(conn, cp), 4);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile cp)
                throws SQLException {
            return new Statement5(conn, cp);
        }

        public java.sql.ResultSet executeQuery()
                throws java.sql.SQLException {
            RQWIS_Conn_ContextEx conn = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext cntx = getExecutionContext();
            java.lang.String arg1 =
                    (java.lang.String) getParameter(0);
            java.lang.String arg2 =
                    (java.lang.String) getParameter(1);
            // Parameters 2 and 3 are cast to Short, so passing an Integer or another Number for
            // them fails here with ClassCastException.
            java.lang.Short arg3 =
                    (java.lang.Short) getParameter(2);
            java.lang.Short arg4 =
                    (java.lang.Short) getParameter(3);
            if (conn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if (cntx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            java.lang.String pv1 = arg1;
            java.lang.String pv2 = arg2;
            java.lang.Short pv3 = arg3;
            java.lang.Short pv4 = arg4;
            ResultSetIterImpl iter;
            synchronized (cntx) {
                // Index 5 selects this query; Statement6 binds the same types under index 6.
                RTStatement rtps = cntx.registerStatement(conn,
									  RQWIS_Package_SJProfileKeys.getKey(0),
									  5);
		try {
			rtps.setString(1, pv1);
			rtps.setString(2, pv2);
			// setShortWrapper takes the boxed Short as read, so positions 3 and 4 receive the
			// values of parameters 2 and 3.
			rtps.setShortWrapper(3, pv3);
			rtps.setShortWrapper(4, pv4);
			RTResultSet rs = cntx.executeQuery();
			iter = new Iterator5(RQWIS_Package.this, rs);
		} finally {

			cntx.releaseStatement();
		}
	    }
            setIterator(iter);
            java.sql.ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
	}
    }

    /**
     * Same thirteen-column layout as Iterator5, used for statement index 6.
     */
    static class Iterator6 extends ResultSetIterImpl implements PositionedIterator {

        public Iterator6(RQWIS_Package _owner, RTResultSet _rs)
                throws SQLException {
            super(_rs, 13);
            owner = _owner;
        }

        public java.lang.String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public java.lang.String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        public java.lang.Short getCol3() throws SQLException {
            return super.resultSet.getShortWrapper(3);
        }

        public java.lang.Short getCol4() throws SQLException {
            return super.resultSet.getShortWrapper(4);
        }

        public java.lang.String getCol5() throws SQLException {
            return super.resultSet.getString(5);
        }

        public java.lang.String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }

        public java.lang.String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }

        public java.lang.String getCol8() throws SQLException {
            return super.resultSet.getString(8);
        }

        public java.sql.Timestamp getCol9() throws SQLException {
            return super.resultSet.getTimestamp(9);
        }

        public java.lang.String getCol10() throws SQLException {
            return super.resultSet.getString(10);
        }

        public java.lang.String getCol11() throws SQLException {
            return super.resultSet.getString(11);
        }

        public java.lang.String getCol12() throws SQLException {
            return super.resultSet.getString(12);
        }

        public java.lang.String getCol13() throws SQLException {
            return super.resultSet.getString(13);
        }

        private final RQWIS_Package owner;
    }

    /**
     * Two String and two Short inputs like Statement5, registered as index 6 and read through
     * Iterator6.
     */
    private class Statement6 extends SQLJStatement {

        private Statement6() {
        }

        Statement6(Connection conn, ConnectedProfile cp)
                throws SQLException {
            // 4 matches the two String and two Short parameter reads.
            super(new RQWIS_Conn_ContextEx(conn, cp), 4);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile cp)
                throws SQLException {
            return new Statement6(conn, cp);
        }

        public java.sql.ResultSet executeQuery()
                throws java.sql.SQLException {
            RQWIS_Conn_ContextEx conn = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext cntx = getExecutionContext();
            java.lang.String arg1 =
                    (java.lang.String) getParameter(0);
            java.lang.String arg2 =
                    (java.lang.String) getParameter(1);
            java.lang.Short arg3 =
                    (java.lang.Short) getParameter(2);
            java.lang.Short arg4 =
                    (java.lang.Short) getParameter(3);
            if (conn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if (cntx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            java.lang.String pv1 = arg1;
            java.lang.String pv2 = arg2;
            java.lang.Short pv3 = arg3;
            java.lang.Short pv4 = arg4;
            ResultSetIterImpl iter;
            synchronized (cntx) {
                // Index 6 is the only difference in execution from Statement5.
                RTStatement rtps = cntx.registerStatement(conn,
									  RQWIS_Package_SJProfileKeys.getKey(0),
									  6);
		try {
			rtps.setString(1, pv1);
			rtps.setString(2, pv2);
			// The Short inputs go to positions 3 and 4 through the wrapper setter; the String
			// inputs above take positions 1 and 2.
			rtps.setShortWrapper(3, pv3);
			rtps.setShortWrapper(4, pv4);
			RTResultSet rs = cntx.executeQuery();
			iter = new Iterator6(RQWIS_Package.this, rs);
		} finally {

			cntx.releaseStatement();
		}
	    }
            setIterator(iter);
            java.sql.ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
	}
    }

    /**
     * Single String column for Statement7.
     */
    static class Iterator7 extends ResultSetIterImpl implements PositionedIterator {

        public Iterator7(RQWIS_Package _owner, RTResultSet _rs)
                throws SQLException {
            // 1 matches the single accessor.
            super(_rs, 1);
            owner = _owner;
        }

        public java.lang.String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        private final RQWIS_Package owner;
    }

    /**
     * Query with two String inputs, registered as index 7 and read through Iterator7.
     */
    private class Statement7 extends SQLJStatement {

        private Statement7() {
        }

        Statement7(Connection conn, ConnectedProfile cp)
                throws SQLException {
            // 2 matches the two getParameter reads in executeQuery, unlike the 4 used by most
            // statements here.
            super(new RQWIS_Conn_ContextEx(conn, cp), 2);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile cp)
                throws SQLException {
            return new Statement7(conn, cp);
        }

        public java.sql.ResultSet executeQuery()
                throws java.sql.SQLException {
            RQWIS_Conn_ContextEx conn = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext cntx = getExecutionContext();
            // Only parameters 0 and 1 are read; they bind to positions 1 and 2.
            java.lang.String arg1 =
                    (java.lang.String) getParameter(0);
            java.lang.String arg2 =
                    (java.lang.String) getParameter(1);
            if (conn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if (cntx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            java.lang.String pv1 = arg1;
            java.lang.String pv2 = arg2;
            ResultSetIterImpl iter;
            synchronized (cntx) {
                // Index 7 under profile key 0; the two bindings follow before execution.
                RTStatement rtps = cntx.registerStatement(conn,
									  RQWIS_Package_SJProfileKeys.getKey(0),
									  7);
		try {
			// Position 1 gets parameter 0 and position 2 gets parameter 1; the statement then runs
			// with these two values.
			rtps.setString(1, pv1);
			rtps.setString(2, pv2);
			RTResultSet rs = cntx.executeQuery();
			iter = new Iterator7(RQWIS_Package.this, rs);
		} finally {

			cntx.releaseStatement();
		}
	    }
            setIterator(iter);
            java.sql.ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
	}
    }

    /**
     * Eight-column layout for Statement8: columns 1, 2 and 6 as String, and columns 3, 4, 5, 7 and
     * 8 as nullable Integer.
     */
    static class Iterator8 extends ResultSetIterImpl implements PositionedIterator {

        public Iterator8(RQWIS_Package _owner, RTResultSet _rs)
                throws SQLException {
            // 8 equals the number of getColN accessors.
            super(_rs, 8);
            owner = _owner;
        }

        public java.lang.String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public java.lang.String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        /**
         * The Integer accessors use getIntWrapper so each numeric column can report SQL NULL as
         * null.
         */
        public java.lang.Integer getCol3() throws SQLException {
            return super.resultSet.getIntWrapper(3);
        }

        public java.lang.Integer getCol4() throws SQLException {
            return super.resultSet.getIntWrapper(4);
        }

        public java.lang.Integer getCol5() throws SQLException {
            return super.resultSet.getIntWrapper(5);
        }

        public java.lang.String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }

        public java.lang.Integer getCol7() throws SQLException {
            return super.resultSet.getIntWrapper(7);
        }

        public java.lang.Integer getCol8() throws SQLException {
            return super.resultSet.getIntWrapper(8);
        }

        private final RQWIS_Package owner;
    }

    /**
     * Two String inputs like Statement7, but registered as index 8 and read into the eight-column
     * Iterator8.
     */
    private class Statement8 extends SQLJStatement {

        private Statement8() {
        }

        Statement8(Connection conn, ConnectedProfile cp)
                throws SQLException {
            // 2 matches the two parameter reads.
            super(new RQWIS_Conn_ContextEx(conn, cp), 2);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile cp)
                throws SQLException {
            return new Statement8(conn, cp);
        }

        public java.sql.ResultSet executeQuery()
                throws java.sql.SQLException {
            RQWIS_Conn_ContextEx conn = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext cntx = getExecutionContext();
            java.lang.String arg1 =
                    (java.lang.String) getParameter(0);
            java.lang.String arg2 =
                    (java.lang.String) getParameter(1);
            if (conn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if (cntx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            java.lang.String pv1 = arg1;
            java.lang.String pv2 = arg2;
            ResultSetIterImpl iter;
            synchronized (cntx) {
                // Index 8 selects this query; binding order is the same as in Statement7.
                RTStatement rtps = cntx.registerStatement(conn,
									  RQWIS_Package_SJProfileKeys.getKey(0),
									  8);
		try {
			rtps.setString(1, pv1);
			rtps.setString(2, pv2);
			RTResultSet rs = cntx.executeQuery();
			iter = new Iterator8(RQWIS_Package.this, rs);
		} finally {

			cntx.releaseStatement();
		}
	    }
            setIterator(iter);
            java.sql.ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
	}
    }

    /**
     * Two String columns for Statement9; Iterator10, Iterator11 and Iterator12 have the same
     * layout.
     */
    static class Iterator9 extends ResultSetIterImpl implements PositionedIterator {

        public Iterator9(RQWIS_Package _owner, RTResultSet _rs)
                throws SQLException {
            super(_rs, 2);
            owner = _owner;
        }

        public java.lang.String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public java.lang.String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        private final RQWIS_Package owner;
    }

    /**
     * Four String inputs and a two-column result, registered as index 9; Statements 10 to 12 share
     * this shape under indexes 10 to 12.
     */
    private class Statement9 extends SQLJStatement {

        private Statement9() {
        }

        Statement9(Connection conn, ConnectedProfile cp)
                throws SQLException {
            // 4 matches the four String parameter reads.
            super(new RQWIS_Conn_ContextEx(conn, cp), 4);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile cp)
                throws SQLException {
            return new Statement9(conn, cp);
        }

        public java.sql.ResultSet executeQuery()
                throws java.sql.SQLException {
            RQWIS_Conn_ContextEx conn = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext cntx = getExecutionContext();
            java.lang.String arg1 =
                    (java.lang.String) getParameter(0);
            java.lang.String arg2 =
                    (java.lang.String) getParameter(1);
            java.lang.String arg3 =
                    (java.lang.String) getParameter(2);
            java.lang.String arg4 =
                    (java.lang.String) getParameter(3);
            if (conn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if (cntx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            java.lang.String pv1 = arg1;
            java.lang.String pv2 = arg2;
            java.lang.String pv3 = arg3;
            java.lang.String pv4 = arg4;
            ResultSetIterImpl iter;
            synchronized (cntx) {
                // Index 9 under profile key 0; parameters 0 to 3 bind to positions 1 to 4 below.
                RTStatement rtps = cntx.registerStatement(conn,
									  RQWIS_Package_SJProfileKeys.getKey(0),
									  9);
		try {
			rtps.setString(1, pv1);
			rtps.setString(2, pv2);
			rtps.setString(3, pv3);
			rtps.setString(4, pv4);
			RTResultSet rs = cntx.executeQuery();
			iter = new Iterator9(RQWIS_Package.this, rs);
		} finally {

			cntx.releaseStatement();
		}
	    }
            setIterator(iter);
            java.sql.ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
	}
    }

    /**
     * Same two-String layout as Iterator9, used for statement index 10.
     */
    static class Iterator10 extends ResultSetIterImpl implements PositionedIterator {

        public Iterator10(RQWIS_Package _owner, RTResultSet _rs)
                throws SQLException {
            super(_rs, 2);
            owner = _owner;
        }

        public java.lang.String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public java.lang.String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        private final RQWIS_Package owner;
    }

    /**
     * Four String inputs and a two-column result, registered as index 10 and read through
     * Iterator10.
     */
    private class Statement10 extends SQLJStatement {

        private Statement10() {
        }

        Statement10(Connection conn, ConnectedProfile cp)
                throws SQLException {
            super(new RQWIS_Conn_ContextEx(conn, cp), 4);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile cp)
                throws SQLException {
            return new Statement10(conn, cp);
        }

        public java.sql.ResultSet executeQuery()
                throws java.sql.SQLException {
            RQWIS_Conn_ContextEx conn = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext cntx = getExecutionContext();
            java.lang.String arg1 =
                    (java.lang.String) getParameter(0);
            java.lang.String arg2 =
                    (java.lang.String) getParameter(1);
            java.lang.String arg3 =
                    (java.lang.String) getParameter(2);
            java.lang.String arg4 =
                    (java.lang.String) getParameter(3);
            if (conn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if (cntx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            java.lang.String pv1 = arg1;
            java.lang.String pv2 = arg2;
            java.lang.String pv3 = arg3;
            java.lang.String pv4 = arg4;
            ResultSetIterImpl iter;
            synchronized (cntx) {
                // Index 10 is the only execution difference from Statement9.
                RTStatement rtps = cntx.registerStatement(conn,
									  RQWIS_Package_SJProfileKeys.getKey(0),
									  10);
		try {
			rtps.setString(1, pv1);
			rtps.setString(2, pv2);
			rtps.setString(3, pv3);
			rtps.setString(4, pv4);
			RTResultSet rs = cntx.executeQuery();
			iter = new Iterator10(RQWIS_Package.this, rs);
		} finally {

			cntx.releaseStatement();
		}
	    }
            setIterator(iter);
            java.sql.ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
	}
    }

    /**
     * Same two-String layout as Iterator9, used for statement index 11.
     */
    static class Iterator11 extends ResultSetIterImpl implements PositionedIterator {

        public Iterator11(RQWIS_Package _owner, RTResultSet _rs)
                throws SQLException {
            super(_rs, 2);
            owner = _owner;
        }

        public java.lang.String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public java.lang.String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        private final RQWIS_Package owner;
    }

    /**
     * Four String inputs and a two-column result, registered as index 11 and read through
     * Iterator11.
     */
    private class Statement11 extends SQLJStatement {

        private Statement11() {
        }

        Statement11(Connection conn, ConnectedProfile cp)
                throws SQLException {
            super(new RQWIS_Conn_ContextEx(conn, cp), 4);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile cp)
                throws SQLException {
            return new Statement11(conn, cp);
        }

        public java.sql.ResultSet executeQuery()
                throws java.sql.SQLException {
            RQWIS_Conn_ContextEx conn = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext cntx = getExecutionContext();
            java.lang.String arg1 =
                    (java.lang.String) getParameter(0);
            java.lang.String arg2 =
                    (java.lang.String) getParameter(1);
            java.lang.String arg3 =
                    (java.lang.String) getParameter(2);
            java.lang.String arg4 =
                    (java.lang.String) getParameter(3);
            if (conn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if (cntx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            java.lang.String pv1 = arg1;
            java.lang.String pv2 = arg2;
            java.lang.String pv3 = arg3;
            java.lang.String pv4 = arg4;
            ResultSetIterImpl iter;
            synchronized (cntx) {
                // Index 11 under profile key 0; binding and release follow the Statement9 pattern.
                RTStatement rtps = cntx.registerStatement(conn,
									  RQWIS_Package_SJProfileKeys.getKey(0),
									  11);
		try {
			rtps.setString(1, pv1);
			rtps.setString(2, pv2);
			rtps.setString(3, pv3);
			rtps.setString(4, pv4);
			RTResultSet rs = cntx.executeQuery();
			iter = new Iterator11(RQWIS_Package.this, rs);
		} finally {

			cntx.releaseStatement();
		}
	    }
            setIterator(iter);
            java.sql.ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
	}
    }

    /**
     * Same two-String layout as Iterator9, used for statement index 12, the highest index
     * registered.
     */
    static class Iterator12 extends ResultSetIterImpl implements PositionedIterator {

        public Iterator12(RQWIS_Package _owner, RTResultSet _rs)
                throws SQLException {
            super(_rs, 2);
            owner = _owner;
        }

        public java.lang.String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public java.lang.String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        private final RQWIS_Package owner;
    }

    /**
     * Last registered query: four String inputs, a two-column result, index 12, read through
     * Iterator12.
     */
    private class Statement12 extends SQLJStatement {

        private Statement12() {
        }

        Statement12(Connection conn, ConnectedProfile cp)
                throws SQLException {
            super(new RQWIS_Conn_ContextEx(conn, cp), 4);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile cp)
                throws SQLException {
            return new Statement12(conn, cp);
        }

        public java.sql.ResultSet executeQuery()
                throws java.sql.SQLException {
            RQWIS_Conn_ContextEx conn = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext cntx = getExecutionContext();
            java.lang.String arg1 =
                    (java.lang.String) getParameter(0);
            java.lang.String arg2 =
                    (java.lang.String) getParameter(1);
            java.lang.String arg3 =
                    (java.lang.String) getParameter(2);
            java.lang.String arg4 =
                    (java.lang.String) getParameter(3);
            if (conn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if (cntx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            java.lang.String pv1 = arg1;
            java.lang.String pv2 = arg2;
            java.lang.String pv3 = arg3;
            java.lang.String pv4 = arg4;
            ResultSetIterImpl iter;
            synchronized (cntx) {
                // Index 12 under profile key 0; registerStatements adds this statement last, after
                // Statement11.
                RTStatement rtps = cntx.registerStatement(conn,
									  RQWIS_Package_SJProfileKeys.getKey(0),
									  12);
		try {
			rtps.setString(1, pv1);
			rtps.setString(2, pv2);
			rtps.setString(3, pv3);
			rtps.setString(4, pv4);
			RTResultSet rs = cntx.executeQuery();
			iter = new Iterator12(RQWIS_Package.this, rs);
		} finally {

			cntx.releaseStatement();
		}
	    }
            // As in every statement, the iterator is handed over first and its result set second,
            // and the result set is what the caller gets back.
            setIterator(iter);
            java.sql.ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
	}
    }
}
