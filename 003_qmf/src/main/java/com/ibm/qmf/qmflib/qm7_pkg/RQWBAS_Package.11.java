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

public class RQWBAS_Package extends SQLJPackage {

    /** Iterator over a single integer column. */
    static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {
        private final RQWBAS_Package owner;

        public Iterator0(RQWBAS_Package owner, RTResultSet results)
                throws SQLException {
            // The column count is checked against the result set. A query that returns a different
            // number of columns fails here.
            super(results, 1);
            this.owner = owner;
        }

        public Integer getCol1() throws SQLException {
            // The boxed Integer lets a column with no value come back as null rather than a
            // primitive.
            return super.resultSet.getIntWrapper(1);
        }
    }

    private class Statement0 extends SQLJStatement {
        /**
         * The private no-argument constructor builds an instance with no connection context.
         * executeQuery on such an instance raises the null-context error.
         */
        private Statement0() {
        }

        Statement0(Connection conn, ConnectedProfile profile)
                throws SQLException {
            // The second argument is 0, and executeQuery reads no parameters. For Statement1 to
            // Statement5 this number equals how many getParameter calls their executeQuery makes.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 0);
        }

        /**
         * Builds a fresh statement bound to the given connection and profile. This statement's own
         * context is not reused.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException {
            return new Statement0(conn, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx con_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exe_ctx = getExecutionContext();

            RQWBAS_Conn_ContextEx conn1 = con_ctx;
            // The null checks come before the synchronized block because locking on a null context
            // would throw a plain NullPointerException instead of the runtime's own error.
            if (conn1 == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ec2 = exe_ctx;
            if (ec2 == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl iter;
            // registerStatement, executeQuery and releaseStatement keep per-statement state on the
            // execution context. Holding its lock across all three stops another thread sharing
            // this context from registering a different statement in between.
            synchronized (ec2) {
                // Every statement class uses profile key 0, and this index picks the entry within
                // that profile. Statement0 uses 0 and StatementN uses N, so an index must not be
                // reused or shifted.
                ec2.registerStatement(
                    conn1,
                    RQWBAS_Package_SJProfileKeys.getKey(0),
                    0 );

                RTResultSet _iter6 = null;
                try {
                    _iter6 = ec2.executeQuery();
                    // The iterator is built inside the try, so it is assigned only after the query
                    // returns. If either step throws, the method exits and the code after the lock
                    // never sees an unassigned iter.
                    iter = new Iterator0(
                        RQWBAS_Package.this,
                        _iter6 );
                } finally {
                    // The release runs whether or not the query throws, so a failed execution
                    // never leaves the context holding a registered statement.
                    ec2.releaseStatement();
                }
            }

            // The iterator and its result set are both recorded on this statement, and the same
            // result set is returned. Callers and the recorded state therefore share one cursor.
            setIterator(iter);
            ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    /**
     * Reads seven columns: strings at 1 to 4, 6 and 7 and a boxed integer at 5. Iterator2,
     * Iterator3 and Iterator4 expect the same layout.
     */
    static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {
        private final RQWBAS_Package owner;

        public Iterator1(RQWBAS_Package owner, RTResultSet results)
                throws SQLException {
            // Seven must match the column count of the query registered at index 1.
            super(results, 7);
            this.owner = owner;
        }

        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        public String getCol3() throws SQLException {
            return super.resultSet.getString(3);
        }

        public String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }

        public Integer getCol5() throws SQLException {
            // Column 5 is the only non-string column in this layout. Reading it with getString
            // would change both the type and the null handling.
            return super.resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }
    }

    private class Statement1 extends SQLJStatement {
        private Statement1() {
        }

        Statement1(Connection conn, ConnectedProfile profile)
                throws SQLException {
            // Six parameters, matching getParameter(0) through getParameter(5) below and bind
            // positions 1 to 6.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException {
            return new Statement1(conn, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx con_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exe_ctx = getExecutionContext();
            // Each cast throws ClassCastException if the caller stored a value of another type at
            // that index. Each one must stay in step with the setter used for the same position.
            String _hostExp0 = (String) getParameter(0);
            String _hostExp1 = (String) getParameter(1);
            String _hostExp2 = (String) getParameter(2);
            String _hostExp3 = (String) getParameter(3);
            String _hostExp4 = (String) getParameter(4);
            String _hostExp5 = (String) getParameter(5);

            RQWBAS_Conn_ContextEx conn1 = con_ctx;
            if (conn1 == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ec2 = exe_ctx;
            if (ec2 == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
            // The parameters are copied into locals before the lock is taken. Binding then uses
            // the values read at entry, even if the statement's parameters change while this
            // thread waits on the lock.
            String _hostExp3_1 = _hostExp0;
            String _hostExp4_1 = _hostExp1;
            String _hostExp5_1 = _hostExp2;
            String _hostExp6_1 = _hostExp3;
            String _hostExp7 = _hostExp4;
            String _hostExp8 = _hostExp5;
            ResultSetIterImpl iter;
            synchronized (ec2) {
                RTStatement stmt5 = ec2.registerStatement(
                    conn1,
                    RQWBAS_Package_SJProfileKeys.getKey(0),
                    1 );
                RTResultSet _iter6 = null;

                try {
                    // Positions are 1-based: getParameter(0) goes to position 1 and
                    // getParameter(5) to position 6.
                    stmt5.setString(1, _hostExp3_1);
                    stmt5.setString(2, _hostExp4_1);
                    stmt5.setString(3, _hostExp5_1);
                    stmt5.setString(4, _hostExp6_1);
                    stmt5.setString(5, _hostExp7);
                    stmt5.setString(6, _hostExp8);

                    _iter6 = ec2.executeQuery();
                    iter = new Iterator1(
                        RQWBAS_Package.this,
                        _iter6 );
                } finally {
                    ec2.releaseStatement();
                }
            }

            setIterator(iter);
            ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    static class Iterator2 extends ResultSetIterImpl implements PositionedIterator {
        private final RQWBAS_Package owner;

        public Iterator2(RQWBAS_Package owner, RTResultSet results)
                throws SQLException {
            super(results, 7);
            this.owner = owner;
        }

        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        public String getCol3() throws SQLException {
            return super.resultSet.getString(3);
        }

        public String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }

        public Integer getCol5() throws SQLException {
            return super.resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }
    }

    private class Statement2 extends SQLJStatement {
        private Statement2() {
        }

        Statement2(Connection conn, ConnectedProfile profile)
                throws SQLException {
            // Seven parameters, matching getParameter(0) through getParameter(6) and bind
            // positions 1 to 7.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException {
            return new Statement2(conn, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx con_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exe_ctx = getExecutionContext();
            String _hostExp0 = (String) getParameter(0);
            String _hostExp1 = (String) getParameter(1);
            Integer _hostExp2 = (Integer) getParameter(2);
            String _hostExp3 = (String) getParameter(3);
            String _hostExp4 = (String) getParameter(4);
            String _hostExp5 = (String) getParameter(5);
            String _hostExp6 = (String) getParameter(6);

            RQWBAS_Conn_ContextEx conn1 = con_ctx;
            if (conn1 == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ec2 = exe_ctx;
            if (ec2 == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String _hostExp3_1 = _hostExp0;
            String _hostExp4_1 = _hostExp1;
            Integer _hostExp5_1 = _hostExp2;
            String _hostExp6_1 = _hostExp3;
            String _hostExp7 = _hostExp4;
            String _hostExp8 = _hostExp5;
            String _hostExp9 = _hostExp6;
            ResultSetIterImpl iter;
            synchronized (ec2) {
                RTStatement stmt5 = ec2.registerStatement(
                    conn1,
                    RQWBAS_Package_SJProfileKeys.getKey(0),
                    2 );
                RTResultSet _iter6 = null;

                try {
                    stmt5.setString(1, _hostExp3_1);
                    stmt5.setString(2, _hostExp4_1);
                    // setIntWrapper takes the boxed Integer, so a null parameter reaches the
                    // driver as a value rather than failing on unboxing here.
                    stmt5.setIntWrapper(3, _hostExp5_1);
                    stmt5.setString(4, _hostExp6_1);
                    stmt5.setString(5, _hostExp7);
                    stmt5.setString(6, _hostExp8);
                    stmt5.setString(7, _hostExp9);

                    _iter6 = ec2.executeQuery();
                    iter = new Iterator2(
                        RQWBAS_Package.this,
                        _iter6 );
                } finally {
                    ec2.releaseStatement();
                }
            }

            setIterator(iter);
            ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {
        private final RQWBAS_Package owner;

        public Iterator3(RQWBAS_Package owner, RTResultSet results)
                throws SQLException {
            super(results, 7);
            this.owner = owner;
        }

        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        public String getCol3() throws SQLException {
            return super.resultSet.getString(3);
        }

        public String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }

        public Integer getCol5() throws SQLException {
            return super.resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }
    }

    private class Statement3 extends SQLJStatement {
        private Statement3() {
        }

        Statement3(Connection conn, ConnectedProfile profile)
                throws SQLException {
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException {
            return new Statement3(conn, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx con_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exe_ctx = getExecutionContext();
            String _hostExp0 = (String) getParameter(0);
            String _hostExp1 = (String) getParameter(1);
            String _hostExp2 = (String) getParameter(2);
            String _hostExp3 = (String) getParameter(3);
            String _hostExp4 = (String) getParameter(4);
            String _hostExp5 = (String) getParameter(5);

            RQWBAS_Conn_ContextEx conn1 = con_ctx;
            if (conn1 == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ec2 = exe_ctx;
            if (ec2 == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String _hostExp3_1 = _hostExp0;
            String _hostExp4_1 = _hostExp1;
            String _hostExp5_1 = _hostExp2;
            String _hostExp6_1 = _hostExp3;
            String _hostExp7 = _hostExp4;
            String _hostExp8 = _hostExp5;
            ResultSetIterImpl iter;
            synchronized (ec2) {
                RTStatement stmt5 = ec2.registerStatement(
                    conn1,
                    RQWBAS_Package_SJProfileKeys.getKey(0),
                    3 );
                RTResultSet _iter6 = null;

                try {
                    stmt5.setString(1, _hostExp3_1);
                    stmt5.setString(2, _hostExp4_1);
                    stmt5.setString(3, _hostExp5_1);
                    stmt5.setString(4, _hostExp6_1);
                    stmt5.setString(5, _hostExp7);
                    stmt5.setString(6, _hostExp8);

                    _iter6 = ec2.executeQuery();
                    iter = new Iterator3(
                        RQWBAS_Package.this,
                        _iter6 );
                } finally {
                    ec2.releaseStatement();
                }
            }

            setIterator(iter);
            ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    static class Iterator4 extends ResultSetIterImpl implements PositionedIterator {
        private final RQWBAS_Package owner;

        public Iterator4(RQWBAS_Package owner, RTResultSet results)
                throws SQLException {
            super(results, 7);
            this.owner = owner;
        }

        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        public String getCol3() throws SQLException {
            return super.resultSet.getString(3);
        }

        public String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }

        public Integer getCol5() throws SQLException {
            return super.resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }
    }

    private class Statement4 extends SQLJStatement {
        private Statement4() {
        }

        Statement4(Connection conn, ConnectedProfile profile)
                throws SQLException {
            // Seven parameters. Unlike Statement2, the Integer is the first one, so it binds at
            // position 1.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException {
            return new Statement4(conn, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx con_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exe_ctx = getExecutionContext();
            Integer _hostExp0 = (Integer) getParameter(0);
            String _hostExp1 = (String) getParameter(1);
            String _hostExp2 = (String) getParameter(2);
            String _hostExp3 = (String) getParameter(3);
            String _hostExp4 = (String) getParameter(4);
            String _hostExp5 = (String) getParameter(5);
            String _hostExp6 = (String) getParameter(6);

            RQWBAS_Conn_ContextEx conn1 = con_ctx;
            if (conn1 == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ec2 = exe_ctx;
            if (ec2 == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
            Integer _hostExp3_1 = _hostExp0;
            String _hostExp4_1 = _hostExp1;
            String _hostExp5_1 = _hostExp2;
            String _hostExp6_1 = _hostExp3;
            String _hostExp7 = _hostExp4;
            String _hostExp8 = _hostExp5;
            String _hostExp9 = _hostExp6;
            ResultSetIterImpl iter;
            synchronized (ec2) {
                RTStatement stmt5 = ec2.registerStatement(
                    conn1,
                    RQWBAS_Package_SJProfileKeys.getKey(0),
                    4 );
                RTResultSet _iter6 = null;

                try {
                    // The Integer comes from getParameter(0) and binds at position 1. The six
                    // strings follow at positions 2 to 7.
                    stmt5.setIntWrapper(1, _hostExp3_1);
                    stmt5.setString(2, _hostExp4_1);
                    stmt5.setString(3, _hostExp5_1);
                    stmt5.setString(4, _hostExp6_1);
                    stmt5.setString(5, _hostExp7);
                    stmt5.setString(6, _hostExp8);
                    stmt5.setString(7, _hostExp9);

                    _iter6 = ec2.executeQuery();
                    iter = new Iterator4(
                        RQWBAS_Package.this,
                        _iter6 );
                } finally {
                    ec2.releaseStatement();
                }
            }

            setIterator(iter);
            ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    /**
     * Binds six strings at statement index 5 and wraps the result in an Iterator5.
     */
    private class Statement5 extends SQLJStatement {
        private Statement5() {
        }

        Statement5(Connection conn, ConnectedProfile profile)
                throws SQLException {
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException {
            return new Statement5(conn, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx con_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exe_ctx = getExecutionContext();
            String _hostExp0 = (String) getParameter(0);
            String _hostExp1 = (String) getParameter(1);
            String _hostExp2 = (String) getParameter(2);
            String _hostExp3 = (String) getParameter(3);
            String _hostExp4 = (String) getParameter(4);
            String _hostExp5 = (String) getParameter(5);

            RQWBAS_Conn_ContextEx conn1 = con_ctx;
            if (conn1 == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ec2 = exe_ctx;
            if (ec2 == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String _hostExp3_1 = _hostExp0;
            String _hostExp4_1 = _hostExp1;
            String _hostExp5_1 = _hostExp2;
            String _hostExp6_1 = _hostExp3;
            String _hostExp7 = _hostExp4;
            String _hostExp8 = _hostExp5;
            ResultSetIterImpl iter;
            synchronized (ec2) {
                RTStatement stmt5 = ec2.registerStatement(
                    conn1,
                    RQWBAS_Package_SJProfileKeys.getKey(0),
                    5 );
                RTResultSet _iter6 = null;

                try {
                    stmt5.setString(1, _hostExp3_1);
                    stmt5.setString(2, _hostExp4_1);
                    stmt5.setString(3, _hostExp5_1);
                    stmt5.setString(4, _hostExp6_1);
                    stmt5.setString(5, _hostExp7);
                    stmt5.setString(6, _hostExp8);

                    _iter6 = ec2.executeQuery();
                    iter = new Iterator5(
                        RQWBAS_Package.this,
                        _iter6 );
                } finally {
                    ec2.releaseStatement();
                }
            }

            setIterator(iter);
            ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

}
