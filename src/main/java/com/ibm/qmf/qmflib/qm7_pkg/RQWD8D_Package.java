/*
 * Runs thirteen SQLJ profile statements as queries and returns their rows as JDBC result sets.
 * registerStatements adds one instance of each statement class built without a connection.
 * getInstance on such an instance builds a new one tied to a connection and profile. executeQuery
 * on that new instance reads the caller's parameters, runs the statement under the execution
 * context's lock and wraps the rows in a typed iterator. Every statement uses profile key 0 and
 * differs only in its statement number (0 to 12), its parameter list and its iterator. Each
 * iterator states its column count and has one getter per column, read by 1-based position.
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
 * SQLJ package RQWD8D
 */
@SuppressWarnings({ "javadoc", "unused", "java:S1133", "java:S2095", "java:S107" })
public class RQWD8D_Package extends SQLJPackage {

    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
            + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    // Passes the package name to the base class. The same RQWD8D prefix names the profile-keys
    // class and the connection-context class that the statements below use.
    public RQWD8D_Package() {
        super("RQWD8D"); //$NON-NLS-1$
    }

    // Adds one instance of each statement class, built with the private no-argument constructors,
    // so none of them is given a connection or profile here. The add order, Statement0 through
    // Statement12, matches the statement numbers 0 to 12 that each class passes to
    // registerStatement in its executeQuery.
    @Override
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

    // Wraps profile statement 0. It is the only statement here that reads no input parameters, and
    // it returns a single integer column through Iterator0.
    private class Statement0 extends SQLJStatement {
        /**
         * Used only by registerStatements. It gives the base class no connection context, so the
         * form that can actually run the query is the two-argument constructor reached through
         * getInstance.
         */
        private Statement0() {
        }

        /**
         * Creates a new connection context from the connection and profile. The 0 tells the base
         * class there are no parameters, which matches executeQuery reading none.
         */
        Statement0(
            Connection conn,
            ConnectedProfile prof)
            throws SQLException {
            super(new RQWD8D_Conn_ContextEx(conn, prof), 0);
        }

        /**
         * Called on the registered instance to get one bound to a particular connection. Each call
         * builds a separate connection context, so instances made for different connections never
         * share one.
         */
        @Override
        public SQLJStatement getInstance(
            Connection conn,
            ConnectedProfile prof) throws SQLException {
            return new Statement0(conn, prof);
        }

        /**
         * Runs statement 0 and returns its rows. The iterator and its ResultSet view are both
         * handed to the base class through setIterator and setResultSet before the ResultSet goes
         * back to the caller.
         */
        @Override
        public ResultSet executeQuery() throws SQLException {
            // The cast throws ClassCastException if the base class holds a context of any other
            // type. That happens before any database work starts.
            final RQWD8D_Conn_ContextEx conn_ctx = (RQWD8D_Conn_ContextEx) getConnectionContext();
            final ExecutionContext execCtx = getExecutionContext();
            final RQWD8D_Conn_ContextEx p_conn_ctx = conn_ctx;
            // A missing connection context is reported through the SQLJ runtime's error helper,
            // which raises an SQLException instead of letting a null reach registerStatement.
            if (p_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            final ExecutionContext p_ExecCtx = execCtx;
            if (p_ExecCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }

            final Iterator0 iterator;
            // Locking the execution context makes register, execute and release one step. The
            // context tracks a single current statement, so two threads sharing it must not
            // interleave these three calls.
            synchronized (p_ExecCtx) {
                // Selects statement number 0 from the profile found through key 0. No values need
                // binding, so the RTStatement handle that registerStatement returns is not kept.
                p_ExecCtx.registerStatement(p_conn_ctx, RQWD8D_Package_SJProfileKeys.getKey(0), 0);
                try {
                    final RTResultSet rtrs = p_ExecCtx.executeQuery();
                    // The iterator is built while the statement is still registered, so it wraps
                    // the result set before releaseStatement runs.
                    iterator = new Iterator0(RQWD8D_Package.this, rtrs);
                } finally {
                    // The release sits in finally so the execution context is freed even when
                    // executeQuery or the iterator constructor throws. The next statement run on
                    // this context can then register normally.
                    p_ExecCtx.releaseStatement();
                }
            }
            setIterator(iterator);

            // The ResultSet returned to the caller is the iterator's own view of the rows, not
            // rtrs itself, so the caller and the iterator work on the same result.
            final ResultSet result = iterator.getResultSet();
            setResultSet(result);
            return result;
        }
    } // class Statement0

    // Typed cursor over statement 0's rows. The 1 passed to the base constructor is the column
    // count, equal to the number of getters this class declares.
    static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator0(
            RQWD8D_Package owner,
            RTResultSet aResultSet)
            throws SQLException {
            super(aResultSet, 1);
            this.owner = owner;
        }

        /**
         * The iterator classes are static, so this field is their only reference to the package
         * instance whose statement created them.
         */
        final private RQWD8D_Package owner;

        /**
         * The wrapper getter returns an Integer, so an SQL NULL in column 1 can come back as null
         * rather than 0.
         */
        public Integer getCol1() throws SQLException {
            return resultSet.getIntWrapper(1);
        }
    } // class Iterator0

    // Wraps profile statement 1. It takes two String inputs and returns seven columns through
    // Iterator1. Statements 2, 3 and 4 have exactly this shape and differ only in the statement
    // number they register.
    private class Statement1 extends SQLJStatement {
        private Statement1() {
        }

        Statement1(
            Connection conn,
            ConnectedProfile prof)
            throws SQLException {
            // The 2 is the parameter count, matching the getParameter indices 0 and 1 read in
            // executeQuery.
            super(new RQWD8D_Conn_ContextEx(conn, prof), 2);
        }

        @Override
        public SQLJStatement getInstance(
            Connection conn,
            ConnectedProfile prof) throws SQLException {
            // Same factory pattern as Statement0: every call creates a new connection context, and
            // the registered instance is left unchanged.
            return new Statement1(conn, prof);
        }

        @Override
        public ResultSet executeQuery() throws SQLException {
            final RQWD8D_Conn_ContextEx conn_ctx = (RQWD8D_Conn_ContextEx) getConnectionContext();
            final ExecutionContext execCtx = getExecutionContext();
            // Parameters are read by 0-based index and cast to String. If the caller stored
            // another type there, a ClassCastException is thrown here, before the context null
            // checks run.
            final String value1 = (String) getParameter(0);
            final String value2 = (String) getParameter(1);
            final RQWD8D_Conn_ContextEx p_conn_ctx = conn_ctx;
            if (p_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            final ExecutionContext p_ExecCtx = execCtx;
            if (p_ExecCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            final String p_value1 = value1;
            final String p_value2 = value2;

            final Iterator1 iterator;
            synchronized (p_ExecCtx) {
                // The returned handle is used to bind the inputs. It is only touched before
                // releaseStatement in the finally block below.
                RTStatement statement =
                    p_ExecCtx.registerStatement(p_conn_ctx, RQWD8D_Package_SJProfileKeys.getKey(0), 1);
                try {
                    // Binding uses 1-based JDBC positions, so getParameter(0) goes to position 1
                    // and getParameter(1) to position 2. Swapping these two lines would swap the
                    // values in the SQL.
                    statement.setString(1, p_value1);
                    statement.setString(2, p_value2);
                    // If either bind throws, this call is skipped and control goes straight to the
                    // finally block, which still releases the statement.
                    final RTResultSet rtrs = p_ExecCtx.executeQuery();
                    iterator = new Iterator1(RQWD8D_Package.this, rtrs);
                } finally {
                    p_ExecCtx.releaseStatement();
                }
            }
            setIterator(iterator);

            final ResultSet result = iterator.getResultSet();
            setResultSet(result);
            return result;
        }
    } // class Statement1

    // Seven-column cursor for statement 1. Columns 1 to 4, 6 and 7 are read as String and column 5
    // as Integer.
    static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator1(
            RQWD8D_Package owner,
            RTResultSet aResultSet)
            throws SQLException {
            super(aResultSet, 7);
            this.owner = owner;
        }

        final private RQWD8D_Package owner;

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        public String getCol3() throws SQLException {
            return resultSet.getString(3);
        }

        public String getCol4() throws SQLException {
            return resultSet.getString(4);
        }

        /**
         * Column 5 is the only numeric column here. The wrapper getter keeps an SQL NULL distinct
         * from zero.
         */
        public Integer getCol5() throws SQLException {
            return resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }
    } // class Iterator1

    // Runs profile statement 2 with the same two String inputs and the same seven-column layout as
    // Statement1, so its rows are read the same way.
    private class Statement2 extends SQLJStatement {
        private Statement2() {
        }

        Statement2(
            Connection conn,
            ConnectedProfile prof)
            throws SQLException {
            super(new RQWD8D_Conn_ContextEx(conn, prof), 2);
        }

        @Override
        public SQLJStatement getInstance(
            Connection conn,
            ConnectedProfile prof) throws SQLException {
            return new Statement2(conn, prof);
        }

        @Override
        public ResultSet executeQuery() throws SQLException {
            final RQWD8D_Conn_ContextEx conn_ctx = (RQWD8D_Conn_ContextEx) getConnectionContext();
            final ExecutionContext execCtx = getExecutionContext();
            final String value1 = (String) getParameter(0);
            final String value2 = (String) getParameter(1);
            final RQWD8D_Conn_ContextEx p_conn_ctx = conn_ctx;
            if (p_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            final ExecutionContext p_ExecCtx = execCtx;
            if (p_ExecCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            final String p_value1 = value1;
            final String p_value2 = value2;

            final Iterator2 iterator;
            synchronized (p_ExecCtx) {
                RTStatement statement =
                    p_ExecCtx.registerStatement(p_conn_ctx, RQWD8D_Package_SJProfileKeys.getKey(0), 2);
                try {
                    statement.setString(1, p_value1);
                    statement.setString(2, p_value2);
                    final RTResultSet rtrs = p_ExecCtx.executeQuery();
                    iterator = new Iterator2(RQWD8D_Package.this, rtrs);
                } finally {
                    p_ExecCtx.releaseStatement();
                }
            }
            setIterator(iterator);

            final ResultSet result = iterator.getResultSet();
            setResultSet(result);
            return result;
        }
    } // class Statement2

    // Same column layout and column count of 7 as Iterator1. A separate class gives statement 2
    // its own result type.
    static class Iterator2 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator2(
            RQWD8D_Package owner,
            RTResultSet aResultSet)
            throws SQLException {
            super(aResultSet, 7);
            this.owner = owner;
        }

        final private RQWD8D_Package owner;

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        public String getCol3() throws SQLException {
            return resultSet.getString(3);
        }

        public String getCol4() throws SQLException {
            return resultSet.getString(4);
        }

        public Integer getCol5() throws SQLException {
            return resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }
    } // class Iterator2

    // Profile statement 3 follows the Statement1 pattern: two String parameters bound at positions
    // 1 and 2, and seven result columns.
    private class Statement3 extends SQLJStatement {
        private Statement3() {
        }

        Statement3(
            Connection conn,
            ConnectedProfile prof)
            throws SQLException {
            super(new RQWD8D_Conn_ContextEx(conn, prof), 2);
        }

        @Override
        public SQLJStatement getInstance(
            Connection conn,
            ConnectedProfile prof) throws SQLException {
            return new Statement3(conn, prof);
        }

        @Override
        public ResultSet executeQuery() throws SQLException {
            final RQWD8D_Conn_ContextEx conn_ctx = (RQWD8D_Conn_ContextEx) getConnectionContext();
            final ExecutionContext execCtx = getExecutionContext();
            final String value1 = (String) getParameter(0);
            final String value2 = (String) getParameter(1);
            final RQWD8D_Conn_ContextEx p_conn_ctx = conn_ctx;
            if (p_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            final ExecutionContext p_ExecCtx = execCtx;
            if (p_ExecCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            final String p_value1 = value1;
            final String p_value2 = value2;

            final Iterator3 iterator;
            synchronized (p_ExecCtx) {
                RTStatement statement =
                    p_ExecCtx.registerStatement(p_conn_ctx, RQWD8D_Package_SJProfileKeys.getKey(0), 3);
                try {
                    statement.setString(1, p_value1);
                    statement.setString(2, p_value2);
                    final RTResultSet rtrs = p_ExecCtx.executeQuery();
                    iterator = new Iterator3(RQWD8D_Package.this, rtrs);
                } finally {
                    p_ExecCtx.releaseStatement();
                }
            }
            setIterator(iterator);

            final ResultSet result = iterator.getResultSet();
            setResultSet(result);
            return result;
        }
    } // class Statement3

    // Iterator for statement 3, seven columns: strings everywhere except column 5, which is an
    // Integer.
    static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator3(
            RQWD8D_Package owner,
            RTResultSet aResultSet)
            throws SQLException {
            super(aResultSet, 7);
            this.owner = owner;
        }

        final private RQWD8D_Package owner;

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        public String getCol3() throws SQLException {
            return resultSet.getString(3);
        }

        public String getCol4() throws SQLException {
            return resultSet.getString(4);
        }

        public Integer getCol5() throws SQLException {
            return resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }
    } // class Iterator3

    // Profile statement 4 ends the group of four statements with two String inputs and seven
    // output columns.
    private class Statement4 extends SQLJStatement {
        private Statement4() {
        }

        Statement4(
            Connection conn,
            ConnectedProfile prof)
            throws SQLException {
            super(new RQWD8D_Conn_ContextEx(conn, prof), 2);
        }

        @Override
        public SQLJStatement getInstance(
            Connection conn,
            ConnectedProfile prof) throws SQLException {
            return new Statement4(conn, prof);
        }

        @Override
        public ResultSet executeQuery() throws SQLException {
            final RQWD8D_Conn_ContextEx conn_ctx = (RQWD8D_Conn_ContextEx) getConnectionContext();
            final ExecutionContext execCtx = getExecutionContext();
            final String value1 = (String) getParameter(0);
            final String value2 = (String) getParameter(1);
            final RQWD8D_Conn_ContextEx p_conn_ctx = conn_ctx;
            if (p_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            final ExecutionContext p_ExecCtx = execCtx;
            if (p_ExecCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            final String p_value1 = value1;
            final String p_value2 = value2;

            final Iterator4 iterator;
            synchronized (p_ExecCtx) {
                RTStatement statement =
                    p_ExecCtx.registerStatement(p_conn_ctx, RQWD8D_Package_SJProfileKeys.getKey(0), 4);
                try {
                    statement.setString(1, p_value1);
                    statement.setString(2, p_value2);
                    final RTResultSet rtrs = p_ExecCtx.executeQuery();
                    iterator = new Iterator4(RQWD8D_Package.this, rtrs);
                } finally {
                    p_ExecCtx.releaseStatement();
                }
            }
            setIterator(iterator);

            final ResultSet result = iterator.getResultSet();
            setResultSet(result);
            return result;
        }
    } // class Statement4

    // Seven-column cursor for statement 4. Its getters read the same positions with the same types
    // as Iterator1.
    static class Iterator4 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator4(
            RQWD8D_Package owner,
            RTResultSet aResultSet)
            throws SQLException {
            super(aResultSet, 7);
            this.owner = owner;
        }

        final private RQWD8D_Package owner;

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        public String getCol3() throws SQLException {
            return resultSet.getString(3);
        }

        public String getCol4() throws SQLException {
            return resultSet.getString(4);
        }

        public Integer getCol5() throws SQLException {
            return resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }
    } // class Iterator4

    // Wraps profile statement 5: two String inputs and two String columns out through Iterator5.
    // Statements 6, 7 and 8 share this shape.
    private class Statement5 extends SQLJStatement {
        private Statement5() {
        }

        Statement5(
            Connection conn,
            ConnectedProfile prof)
            throws SQLException {
            // The parameter count of 2 matches the two String values bound in executeQuery.
            super(new RQWD8D_Conn_ContextEx(conn, prof), 2);
        }

        @Override
        public SQLJStatement getInstance(
            Connection conn,
            ConnectedProfile prof) throws SQLException {
            return new Statement5(conn, prof);
        }

        @Override
        public ResultSet executeQuery() throws SQLException {
            final RQWD8D_Conn_ContextEx conn_ctx = (RQWD8D_Conn_ContextEx) getConnectionContext();
            final ExecutionContext execCtx = getExecutionContext();
            final String value1 = (String) getParameter(0);
            final String value2 = (String) getParameter(1);
            final RQWD8D_Conn_ContextEx p_conn_ctx = conn_ctx;
            if (p_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            final ExecutionContext p_ExecCtx = execCtx;
            if (p_ExecCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            final String p_value1 = value1;
            final String p_value2 = value2;

            final Iterator5 iterator;
            synchronized (p_ExecCtx) {
                RTStatement statement =
                    p_ExecCtx.registerStatement(p_conn_ctx, RQWD8D_Package_SJProfileKeys.getKey(0), 5);
                try {
                    statement.setString(1, p_value1);
                    statement.setString(2, p_value2);
                    final RTResultSet rtrs = p_ExecCtx.executeQuery();
                    iterator = new Iterator5(RQWD8D_Package.this, rtrs);
                } finally {
                    p_ExecCtx.releaseStatement();
                }
            }
            setIterator(iterator);

            final ResultSet result = iterator.getResultSet();
            setResultSet(result);
            return result;
        }
    } // class Statement5

    // Two-column cursor. The 2 passed to the base constructor equals the two String getters below.
    static class Iterator5 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator5(
            RQWD8D_Package owner,
            RTResultSet aResultSet)
            throws SQLException {
            super(aResultSet, 2);
            this.owner = owner;
        }

        final private RQWD8D_Package owner;

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }
    } // class Iterator5

    // Profile statement 6, with the same two String inputs and two String columns as Statement5.
    private class Statement6 extends SQLJStatement {
        private Statement6() {
        }

        Statement6(
            Connection conn,
            ConnectedProfile prof)
            throws SQLException {
            super(new RQWD8D_Conn_ContextEx(conn, prof), 2);
        }

        @Override
        public SQLJStatement getInstance(
            Connection conn,
            ConnectedProfile prof) throws SQLException {
            return new Statement6(conn, prof);
        }

        @Override
        public ResultSet executeQuery() throws SQLException {
            final RQWD8D_Conn_ContextEx conn_ctx = (RQWD8D_Conn_ContextEx) getConnectionContext();
            final ExecutionContext execCtx = getExecutionContext();
            final String value1 = (String) getParameter(0);
            final String value2 = (String) getParameter(1);
            final RQWD8D_Conn_ContextEx p_conn_ctx = conn_ctx;
            if (p_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            final ExecutionContext p_ExecCtx = execCtx;
            if (p_ExecCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            final String p_value1 = value1;
            final String p_value2 = value2;

            final Iterator6 iterator;
            synchronized (p_ExecCtx) {
                RTStatement statement =
                    p_ExecCtx.registerStatement(p_conn_ctx, RQWD8D_Package_SJProfileKeys.getKey(0), 6);
                try {
                    statement.setString(1, p_value1);
                    statement.setString(2, p_value2);
                    final RTResultSet rtrs = p_ExecCtx.executeQuery();
                    iterator = new Iterator6(RQWD8D_Package.this, rtrs);
                } finally {
                    p_ExecCtx.releaseStatement();
                }
            }
            setIterator(iterator);

            final ResultSet result = iterator.getResultSet();
            setResultSet(result);
            return result;
        }
    } // class Statement6

    // Two String columns, read by position 1 and 2, for statement 6.
    static class Iterator6 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator6(
            RQWD8D_Package owner,
            RTResultSet aResultSet)
            throws SQLException {
            super(aResultSet, 2);
            this.owner = owner;
        }

        final private RQWD8D_Package owner;

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }
    } // class Iterator6

    // Profile statement 7, again two String parameters in and two String columns out.
    private class Statement7 extends SQLJStatement {
        private Statement7() {
        }

        Statement7(
            Connection conn,
            ConnectedProfile prof)
            throws SQLException {
            super(new RQWD8D_Conn_ContextEx(conn, prof), 2);
        }

        @Override
        public SQLJStatement getInstance(
            Connection conn,
            ConnectedProfile prof) throws SQLException {
            return new Statement7(conn, prof);
        }

        @Override
        public ResultSet executeQuery() throws SQLException {
            final RQWD8D_Conn_ContextEx conn_ctx = (RQWD8D_Conn_ContextEx) getConnectionContext();
            final ExecutionContext execCtx = getExecutionContext();
            final String value1 = (String) getParameter(0);
            final String value2 = (String) getParameter(1);
            final RQWD8D_Conn_ContextEx p_conn_ctx = conn_ctx;
            if (p_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            final ExecutionContext p_ExecCtx = execCtx;
            if (p_ExecCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            final String p_value1 = value1;
            final String p_value2 = value2;

            final Iterator7 iterator;
            synchronized (p_ExecCtx) {
                RTStatement statement =
                    p_ExecCtx.registerStatement(p_conn_ctx, RQWD8D_Package_SJProfileKeys.getKey(0), 7);
                try {
                    statement.setString(1, p_value1);
                    statement.setString(2, p_value2);
                    final RTResultSet rtrs = p_ExecCtx.executeQuery();
                    iterator = new Iterator7(RQWD8D_Package.this, rtrs);
                } finally {
                    p_ExecCtx.releaseStatement();
                }
            }
            setIterator(iterator);

            final ResultSet result = iterator.getResultSet();
            setResultSet(result);
            return result;
        }
    } // class Statement7

    // Cursor for statement 7's two String columns.
    static class Iterator7 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator7(
            RQWD8D_Package owner,
            RTResultSet aResultSet)
            throws SQLException {
            super(aResultSet, 2);
            this.owner = owner;
        }

        final private RQWD8D_Package owner;

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }
    } // class Iterator7

    // Profile statement 8, the last of the group that returns two String columns.
    private class Statement8 extends SQLJStatement {
        private Statement8() {
        }

        Statement8(
            Connection conn,
            ConnectedProfile prof)
            throws SQLException {
            super(new RQWD8D_Conn_ContextEx(conn, prof), 2);
        }

        @Override
        public SQLJStatement getInstance(
            Connection conn,
            ConnectedProfile prof) throws SQLException {
            return new Statement8(conn, prof);
        }

        @Override
        public ResultSet executeQuery() throws SQLException {
            final RQWD8D_Conn_ContextEx conn_ctx = (RQWD8D_Conn_ContextEx) getConnectionContext();
            final ExecutionContext execCtx = getExecutionContext();
            final String value1 = (String) getParameter(0);
            final String value2 = (String) getParameter(1);
            final RQWD8D_Conn_ContextEx p_conn_ctx = conn_ctx;
            if (p_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            final ExecutionContext p_ExecCtx = execCtx;
            if (p_ExecCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            final String p_value1 = value1;
            final String p_value2 = value2;

            final Iterator8 iterator;
            synchronized (p_ExecCtx) {
                RTStatement statement =
                    p_ExecCtx.registerStatement(p_conn_ctx, RQWD8D_Package_SJProfileKeys.getKey(0), 8);
                try {
                    statement.setString(1, p_value1);
                    statement.setString(2, p_value2);
                    final RTResultSet rtrs = p_ExecCtx.executeQuery();
                    iterator = new Iterator8(RQWD8D_Package.this, rtrs);
                } finally {
                    p_ExecCtx.releaseStatement();
                }
            }
            setIterator(iterator);

            final ResultSet result = iterator.getResultSet();
            setResultSet(result);
            return result;
        }
    } // class Statement8

    // Two-column String cursor for statement 8.
    static class Iterator8 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator8(
            RQWD8D_Package owner,
            RTResultSet aResultSet)
            throws SQLException {
            super(aResultSet, 2);
            this.owner = owner;
        }

        final private RQWD8D_Package owner;

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }
    } // class Iterator8

    // Wraps profile statement 9. It takes four inputs, two Strings then two Shorts, and returns
    // sixteen columns through Iterator9. Statement10 has the same shape with number 10.
    private class Statement9 extends SQLJStatement {
        private Statement9() {
        }

        Statement9(
            Connection conn,
            ConnectedProfile prof)
            throws SQLException {
            // Four parameters, matching indices 0 to 3 read in executeQuery.
            super(new RQWD8D_Conn_ContextEx(conn, prof), 4);
        }

        @Override
        public SQLJStatement getInstance(
            Connection conn,
            ConnectedProfile prof) throws SQLException {
            return new Statement9(conn, prof);
        }

        @Override
        public ResultSet executeQuery() throws SQLException {
            final RQWD8D_Conn_ContextEx conn_ctx = (RQWD8D_Conn_ContextEx) getConnectionContext();
            final ExecutionContext execCtx = getExecutionContext();
            final String value1 = (String) getParameter(0);
            final String value2 = (String) getParameter(1);
            // Indices 2 and 3 must hold Short objects. An Integer stored there fails this cast,
            // because a cast never converts between wrapper types.
            final Short value3 = (Short) getParameter(2);
            final Short value4 = (Short) getParameter(3);
            final RQWD8D_Conn_ContextEx p_conn_ctx = conn_ctx;
            if (p_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            final ExecutionContext p_ExecCtx = execCtx;
            if (p_ExecCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            final String p_value1 = value1;
            final String p_value2 = value2;
            final Short p_value3 = value3;
            final Short p_value4 = value4;

            final Iterator9 iterator;
            synchronized (p_ExecCtx) {
                RTStatement statement =
                    p_ExecCtx.registerStatement(p_conn_ctx, RQWD8D_Package_SJProfileKeys.getKey(0), 9);
                try {
                    statement.setString(1, p_value1);
                    statement.setString(2, p_value2);
                    // The boxed Short is passed as is and never unboxed here, so a null value does
                    // not cause a NullPointerException in this method.
                    statement.setShortWrapper(3, p_value3);
                    statement.setShortWrapper(4, p_value4);
                    final RTResultSet rtrs = p_ExecCtx.executeQuery();
                    iterator = new Iterator9(RQWD8D_Package.this, rtrs);
                } finally {
                    p_ExecCtx.releaseStatement();
                }
            }
            setIterator(iterator);

            final ResultSet result = iterator.getResultSet();
            setResultSet(result);
            return result;
        }
    } // class Statement9

    // Sixteen-column cursor. All columns are String except Shorts at 3 and 4 and Timestamps at 8
    // and 15.
    static class Iterator9 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator9(
            RQWD8D_Package owner,
            RTResultSet aResultSet)
            throws SQLException {
            super(aResultSet, 16);
            this.owner = owner;
        }

        final private RQWD8D_Package owner;

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        /**
         * Uses the Short wrapper getter, so a NULL in column 3 comes back as null rather than 0.
         */
        public Short getCol3() throws SQLException {
            return resultSet.getShortWrapper(3);
        }

        public Short getCol4() throws SQLException {
            return resultSet.getShortWrapper(4);
        }

        public String getCol5() throws SQLException {
            return resultSet.getString(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }

        /**
         * Returns a java.sql.Timestamp, which JDBC gives as null when the column is SQL NULL.
         */
        public Timestamp getCol8() throws SQLException {
            return resultSet.getTimestamp(8);
        }

        public String getCol9() throws SQLException {
            return resultSet.getString(9);
        }

        public String getCol10() throws SQLException {
            return resultSet.getString(10);
        }

        public String getCol11() throws SQLException {
            return resultSet.getString(11);
        }

        public String getCol12() throws SQLException {
            return resultSet.getString(12);
        }

        public String getCol13() throws SQLException {
            return resultSet.getString(13);
        }

        public String getCol14() throws SQLException {
            return resultSet.getString(14);
        }

        public Timestamp getCol15() throws SQLException {
            return resultSet.getTimestamp(15);
        }

        public String getCol16() throws SQLException {
            return resultSet.getString(16);
        }
    } // class Iterator9

    // Profile statement 10, with the same four-parameter input and sixteen-column output as
    // Statement9.
    private class Statement10 extends SQLJStatement {
        private Statement10() {
        }

        Statement10(
            Connection conn,
            ConnectedProfile prof)
            throws SQLException {
            // The 4 matches the two String and two Short parameters bound in executeQuery.
            super(new RQWD8D_Conn_ContextEx(conn, prof), 4);
        }

        @Override
        public SQLJStatement getInstance(
            Connection conn,
            ConnectedProfile prof) throws SQLException {
            return new Statement10(conn, prof);
        }

        @Override
        public ResultSet executeQuery() throws SQLException {
            final RQWD8D_Conn_ContextEx conn_ctx = (RQWD8D_Conn_ContextEx) getConnectionContext();
            final ExecutionContext execCtx = getExecutionContext();
            final String value1 = (String) getParameter(0);
            final String value2 = (String) getParameter(1);
            final Short value3 = (Short) getParameter(2);
            final Short value4 = (Short) getParameter(3);
            final RQWD8D_Conn_ContextEx p_conn_ctx = conn_ctx;
            if (p_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            final ExecutionContext p_ExecCtx = execCtx;
            if (p_ExecCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            final String p_value1 = value1;
            final String p_value2 = value2;
            final Short p_value3 = value3;
            final Short p_value4 = value4;

            final Iterator10 iterator;
            synchronized (p_ExecCtx) {
                RTStatement statement =
                    p_ExecCtx.registerStatement(p_conn_ctx, RQWD8D_Package_SJProfileKeys.getKey(0), 10);
                try {
                    statement.setString(1, p_value1);
                    statement.setString(2, p_value2);
                    statement.setShortWrapper(3, p_value3);
                    statement.setShortWrapper(4, p_value4);
                    final RTResultSet rtrs = p_ExecCtx.executeQuery();
                    iterator = new Iterator10(RQWD8D_Package.this, rtrs);
                } finally {
                    p_ExecCtx.releaseStatement();
                }
            }
            setIterator(iterator);

            final ResultSet result = iterator.getResultSet();
            setResultSet(result);
            return result;
        }
    } // class Statement10

    // Sixteen-column cursor for statement 10, with the same types at the same positions as
    // Iterator9.
    static class Iterator10 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator10(
            RQWD8D_Package owner,
            RTResultSet aResultSet)
            throws SQLException {
            super(aResultSet, 16);
            this.owner = owner;
        }

        final private RQWD8D_Package owner;

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        /**
         * Column 3 is read as a Short wrapper, like column 4, so both can be null.
         */
        public Short getCol3() throws SQLException {
            return resultSet.getShortWrapper(3);
        }

        public Short getCol4() throws SQLException {
            return resultSet.getShortWrapper(4);
        }

        public String getCol5() throws SQLException {
            return resultSet.getString(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }

        public Timestamp getCol8() throws SQLException {
            return resultSet.getTimestamp(8);
        }

        public String getCol9() throws SQLException {
            return resultSet.getString(9);
        }

        public String getCol10() throws SQLException {
            return resultSet.getString(10);
        }

        public String getCol11() throws SQLException {
            return resultSet.getString(11);
        }

        public String getCol12() throws SQLException {
            return resultSet.getString(12);
        }

        public String getCol13() throws SQLException {
            return resultSet.getString(13);
        }

        public String getCol14() throws SQLException {
            return resultSet.getString(14);
        }

        /**
         * The second Timestamp column. Like column 8, it comes back as null for SQL NULL.
         */
        public Timestamp getCol15() throws SQLException {
            return resultSet.getTimestamp(15);
        }

        public String getCol16() throws SQLException {
            return resultSet.getString(16);
        }
    } // class Iterator10

    // Wraps profile statement 11. It takes two String inputs and returns a single String column
    // through Iterator11.
    private class Statement11 extends SQLJStatement {
        private Statement11() {
        }

        Statement11(
            Connection conn,
            ConnectedProfile prof)
            throws SQLException {
            super(new RQWD8D_Conn_ContextEx(conn, prof), 2);
        }

        @Override
        public SQLJStatement getInstance(
            Connection conn,
            ConnectedProfile prof) throws SQLException {
            return new Statement11(conn, prof);
        }

        @Override
        public ResultSet executeQuery() throws SQLException {
            final RQWD8D_Conn_ContextEx conn_ctx = (RQWD8D_Conn_ContextEx) getConnectionContext();
            final ExecutionContext execCtx = getExecutionContext();
            final String value1 = (String) getParameter(0);
            final String value2 = (String) getParameter(1);
            final RQWD8D_Conn_ContextEx p_conn_ctx = conn_ctx;
            if (p_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            final ExecutionContext p_ExecCtx = execCtx;
            if (p_ExecCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            final String p_value1 = value1;
            final String p_value2 = value2;

            final Iterator11 iterator;
            synchronized (p_ExecCtx) {
                RTStatement statement =
                    p_ExecCtx.registerStatement(p_conn_ctx, RQWD8D_Package_SJProfileKeys.getKey(0), 11);
                try {
                    statement.setString(1, p_value1);
                    statement.setString(2, p_value2);
                    final RTResultSet rtrs = p_ExecCtx.executeQuery();
                    iterator = new Iterator11(RQWD8D_Package.this, rtrs);
                } finally {
                    p_ExecCtx.releaseStatement();
                }
            }
            setIterator(iterator);

            final ResultSet result = iterator.getResultSet();
            setResultSet(result);
            return result;
        }
    } // class Statement11

    // One-column cursor. The 1 passed to the base constructor equals its single getter.
    static class Iterator11 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator11(
            RQWD8D_Package owner,
            RTResultSet aResultSet)
            throws SQLException {
            super(aResultSet, 1);
            this.owner = owner;
        }

        final private RQWD8D_Package owner;

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }
    } // class Iterator11

    // Wraps profile statement 12. It takes two String inputs and returns seven mixed-type columns
    // through Iterator12.
    private class Statement12 extends SQLJStatement {
        private Statement12() {
        }

        Statement12(
            Connection conn,
            ConnectedProfile prof)
            throws SQLException {
            super(new RQWD8D_Conn_ContextEx(conn, prof), 2);
        }

        @Override
        public SQLJStatement getInstance(
            Connection conn,
            ConnectedProfile prof) throws SQLException {
            return new Statement12(conn, prof);
        }

        @Override
        public ResultSet executeQuery() throws SQLException {
            final RQWD8D_Conn_ContextEx conn_ctx = (RQWD8D_Conn_ContextEx) getConnectionContext();
            final ExecutionContext execCtx = getExecutionContext();
            final String value1 = (String) getParameter(0);
            final String value2 = (String) getParameter(1);
            final RQWD8D_Conn_ContextEx p_conn_ctx = conn_ctx;
            if (p_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            final ExecutionContext p_ExecCtx = execCtx;
            if (p_ExecCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            final String p_value1 = value1;
            final String p_value2 = value2;

            final Iterator12 iterator;
            synchronized (p_ExecCtx) {
                RTStatement statement =
                    p_ExecCtx.registerStatement(p_conn_ctx, RQWD8D_Package_SJProfileKeys.getKey(0), 12);
                try {
                    statement.setString(1, p_value1);
                    statement.setString(2, p_value2);
                    final RTResultSet rtrs = p_ExecCtx.executeQuery();
                    iterator = new Iterator12(RQWD8D_Package.this, rtrs);
                } finally {
                    p_ExecCtx.releaseStatement();
                }
            }
            setIterator(iterator);

            final ResultSet result = iterator.getResultSet();
            setResultSet(result);
            return result;
        }
    } // class Statement12

    // Seven-column cursor. Column 1 and column 5 are String, columns 2, 3 and 6 are Integer, and
    // columns 4 and 7 are Short.
    static class Iterator12 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator12(
            RQWD8D_Package owner,
            RTResultSet aResultSet)
            throws SQLException {
            super(aResultSet, 7);
            this.owner = owner;
        }

        final private RQWD8D_Package owner;

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        /**
         * Integer wrapper, so a NULL in column 2 is returned as null instead of 0. Columns 3 and 6
         * behave the same way.
         */
        public Integer getCol2() throws SQLException {
            return resultSet.getIntWrapper(2);
        }

        public Integer getCol3() throws SQLException {
            return resultSet.getIntWrapper(3);
        }

        /**
         * Short wrapper for column 4. Column 7 uses the same getter type.
         */
        public Short getCol4() throws SQLException {
            return resultSet.getShortWrapper(4);
        }

        public String getCol5() throws SQLException {
            return resultSet.getString(5);
        }

        public Integer getCol6() throws SQLException {
            return resultSet.getIntWrapper(6);
        }

        public Short getCol7() throws SQLException {
            return resultSet.getShortWrapper(7);
        }
    } // class Iterator12

}
