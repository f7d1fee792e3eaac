package com.ibm.qmf.qmflib.qm8_pkg;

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
 * Each statement type runs one query of the SQLJ profile with its own set of
 * parameters, and each iterator type reads the columns of that query's result.
 */
public class RQWBAS_Package extends SQLJPackage {

    static class Iterator5 extends ResultSetIterImpl implements PositionedIterator {

        private static final String copyrightNotice = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
        private final RQWBAS_Package outer;

        public Iterator5(RQWBAS_Package rqwbas_package, RTResultSet _rtrs) throws SQLException {
            // The 7 is the column count expected in each row. It must match the select list of the
            // statement that feeds this iterator and the getters below.
            super(_rtrs, 7);
            outer = rqwbas_package;
        }

        public Iterator5(RQWBAS_Package rqwbas_package, RTResultSet _rtrs, int fetchSize, int maxRows) throws SQLException {
            // Same as above, but with the fetch size and row limit taken from the execution
            // context.
            super(_rtrs, fetchSize, maxRows, 7);
            outer = rqwbas_package;
        }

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
            // Column 5 is read as an Integer wrapper, so SQL NULL comes back as null instead of 0.
            return resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }
    }

    private class Statement6 extends SQLJStatement {

        private Statement6() {
        }

        Statement6(Connection connection, ConnectedProfile profile) throws SQLException {
            // The 7 is the parameter count and must equal the number of getParameter slots read in
            // executeQuery (0 to 6).
            super(new RQWBAS_Conn_ContextEx(connection, profile), 7);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            // Builds a fresh statement bound to the given connection and profile, so each
            // connection gets its own instance and contexts.
            return new Statement6(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            // The cast holds because the constructor always passes an RQWBAS_Conn_ContextEx.
            RQWBAS_Conn_ContextEx conn_context = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_context = getExecutionContext();
            // Each cast fails with ClassCastException if the caller stored a different type at
            // that index. Slot 1 must hold an Integer and the rest Strings.
            String s_col1 = (String) getParameter(0);
            Integer it_Append_Sort = (Integer) getParameter(1);
            String p_subselect = (String) getParameter(2);
            String p_mainquery = (String) getParameter(3);
            String p_subquery = (String) getParameter(4);
            String p_sortlist = (String) getParameter(5);
            String p_wherelist = (String) getParameter(6);
            Iterator6 localIterator;
            if (conn_context == null) {
                // A missing connection context is reported before anything is registered on the
                // execution context.
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (exec_context == null) {
                // This check must come before synchronized (exec_context), which would fail on
                // null.
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String s_col1parm = s_col1;
            Integer it_Append_Sortparm = it_Append_Sort;
            String p_subselectparm = p_subselect;
            String p_mainqueryparm = p_mainquery;
            String p_subqueryparm = p_subquery;
            String p_sortlistparm = p_sortlist;
            String p_wherelistparm = p_wherelist;
            // The execution context is shared state. Registering, binding, executing and releasing
            // must happen as one unit, or another thread using the same context could bind into or
            // release this statement partway through.
            synchronized (exec_context) {
                // Profile key 0 with statement number 6 selects the SQL this class runs. The seven
                // binds below must match that statement's placeholders in count, type and order.
                RTStatement rtps = exec_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 6);
                try {
                    // Bind positions are 1-based while getParameter is 0-based, so parameter n
                    // goes to position n + 1.
                    rtps.setString(1, s_col1parm);
                    // setIntWrapper takes an Integer, so a null it_Append_Sort is bound as SQL
                    // NULL rather than failing on unboxing.
                    rtps.setIntWrapper(2, it_Append_Sortparm);
                    rtps.setString(3, p_subselectparm);
                    rtps.setString(4, p_mainqueryparm);
                    rtps.setString(5, p_subqueryparm);
                    rtps.setString(6, p_sortlistparm);
                    rtps.setString(7, p_wherelistparm);
                    RTResultSet _rtrs = exec_context.executeQuery();
                    // Fetch size and max rows are read inside the lock, so the iterator gets the
                    // values in effect for this execution.
                    localIterator = new Iterator6(RQWBAS_Package.this, _rtrs, exec_context.getFetchSize(), exec_context.getMaxRows());
                }
                finally {
                    // The statement is released even when a bind or the query throws. In that case
                    // the exception propagates, localIterator stays unassigned and no iterator or
                    // result set is recorded.
                    exec_context.releaseStatement();
                }
            }
            // The iterator and its result set are both kept on this statement, so later calls see
            // the rows of the latest execution.
            setIterator(localIterator);
            ResultSet _rs = localIterator.getResultSet();
            setResultSet(_rs);
            return _rs;
        }
    }

    static class Iterator6 extends ResultSetIterImpl implements PositionedIterator {

        private static final String copyrightNotice = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
        private final RQWBAS_Package outer;

        public Iterator6(RQWBAS_Package rqwbas_package, RTResultSet _rtrs) throws SQLException {
            // The 7 is the column count of the result read by Statement6 and must match getCol1 to
            // getCol7.
            super(_rtrs, 7);
            outer = rqwbas_package;
        }

        public Iterator6(RQWBAS_Package rqwbas_package, RTResultSet _rtrs, int fetchSize, int maxRows) throws SQLException {
            super(_rtrs, fetchSize, maxRows, 7);
            outer = rqwbas_package;
        }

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
            // Returns null for SQL NULL, so callers must check before unboxing.
            return resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }
    }

    private class Statement7 extends SQLJStatement {

        private Statement7() {
        }

        Statement7(Connection connection, ConnectedProfile profile) throws SQLException {
            // Six parameters here: two strings, then the subselect, main query, subquery and sort
            // list. There is no integer and no where list.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 6);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement7(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn_context = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_context = getExecutionContext();
            String s_col1 = (String) getParameter(0);
            String s_col2 = (String) getParameter(1);
            String p_subselect = (String) getParameter(2);
            String p_mainquery = (String) getParameter(3);
            String p_subquery = (String) getParameter(4);
            String p_sortlist = (String) getParameter(5);
            Iterator7 localIterator;
            if (conn_context == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (exec_context == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String s_col1parm = s_col1;
            String s_col2parm = s_col2;
            String p_subselectparm = p_subselect;
            String p_mainqueryparm = p_mainquery;
            String p_subqueryparm = p_subquery;
            String p_sortlistparm = p_sortlist;
            synchronized (exec_context) {
                // Statement number 7 in profile key 0. Its placeholders take six strings in the
                // order bound below.
                RTStatement rtps = exec_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 7);
                try {
                    // All six binds are strings, so a null value is passed to the statement as
                    // given.
                    rtps.setString(1, s_col1parm);
                    rtps.setString(2, s_col2parm);
                    rtps.setString(3, p_subselectparm);
                    rtps.setString(4, p_mainqueryparm);
                    rtps.setString(5, p_subqueryparm);
                    rtps.setString(6, p_sortlistparm);
                    RTResultSet _rtrs = exec_context.executeQuery();
                    localIterator = new Iterator7(RQWBAS_Package.this, _rtrs, exec_context.getFetchSize(), exec_context.getMaxRows());
                }
                finally {
                    // Released in finally for the same reason as in Statement6, so a failed bind
                    // cannot leave the context holding this statement.
                    exec_context.releaseStatement();
                }
            }
            setIterator(localIterator);
            ResultSet _rs = localIterator.getResultSet();
            setResultSet(_rs);
            return _rs;
        }
    }

    static class Iterator7 extends ResultSetIterImpl implements PositionedIterator {

        private static final String copyrightNotice = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
        private final RQWBAS_Package outer;

        public Iterator7(RQWBAS_Package rqwbas_package, RTResultSet _rtrs) throws SQLException {
            // The 7 is the column count of Statement7's result and must match the seven getters.
            super(_rtrs, 7);
            outer = rqwbas_package;
        }

        public Iterator7(RQWBAS_Package rqwbas_package, RTResultSet _rtrs, int fetchSize, int maxRows) throws SQLException {
            super(_rtrs, fetchSize, maxRows, 7);
            outer = rqwbas_package;
        }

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
            // Column 5 is the only numeric column. It is null when the database value is NULL.
            return resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }
    }

    private class Statement8 extends SQLJStatement {

        private Statement8() {
        }

        Statement8(Connection connection, ConnectedProfile profile) throws SQLException {
            // Seven parameters in the same layout as Statement6: s_col1, an Integer, then five
            // strings.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 7);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement8(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn_context = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_context = getExecutionContext();
            String s_col1 = (String) getParameter(0);
            // Slot 1 must hold an Integer, or the cast throws before any statement is registered.
            Integer it_Append_Sort = (Integer) getParameter(1);
            String p_subselect = (String) getParameter(2);
            String p_mainquery = (String) getParameter(3);
            String p_subquery = (String) getParameter(4);
            String p_sortlist = (String) getParameter(5);
            String p_wherelist = (String) getParameter(6);
            Iterator8 localIterator;
            if (conn_context == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (exec_context == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String s_col1parm = s_col1;
            Integer it_Append_Sortparm = it_Append_Sort;
            String p_subselectparm = p_subselect;
            String p_mainqueryparm = p_mainquery;
            String p_subqueryparm = p_subquery;
            String p_sortlistparm = p_sortlist;
            String p_wherelistparm = p_wherelist;
            synchronized (exec_context) {
                // Statement number 8. The parameter layout matches Statement6, but a different
                // profile entry is executed.
                RTStatement rtps = exec_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 8);
                try {
                    rtps.setString(1, s_col1parm);
                    // A null Integer is bound as SQL NULL.
                    rtps.setIntWrapper(2, it_Append_Sortparm);
                    rtps.setString(3, p_subselectparm);
                    rtps.setString(4, p_mainqueryparm);
                    rtps.setString(5, p_subqueryparm);
                    rtps.setString(6, p_sortlistparm);
                    rtps.setString(7, p_wherelistparm);
                    RTResultSet _rtrs = exec_context.executeQuery();
                    localIterator = new Iterator8(RQWBAS_Package.this, _rtrs, exec_context.getFetchSize(), exec_context.getMaxRows());
                }
                finally {
                    // Always released, whether the query succeeds or throws.
                    exec_context.releaseStatement();
                }
            }
            setIterator(localIterator);
            ResultSet _rs = localIterator.getResultSet();
            setResultSet(_rs);
            return _rs;
        }
    }

    static class Iterator8 extends ResultSetIterImpl implements PositionedIterator {

        private static final String copyrightNotice = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
        private final RQWBAS_Package outer;

        public Iterator8(RQWBAS_Package rqwbas_package, RTResultSet _rtrs) throws SQLException {
            // The 7 is the column count of Statement8's result.
            super(_rtrs, 7);
            outer = rqwbas_package;
        }

        public Iterator8(RQWBAS_Package rqwbas_package, RTResultSet _rtrs, int fetchSize, int maxRows) throws SQLException {
            super(_rtrs, fetchSize, maxRows, 7);
            outer = rqwbas_package;
        }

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
            // Null when column 5 is SQL NULL.
            return resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }
    }

    private class Statement9 extends SQLJStatement {

        private Statement9() {
        }

        Statement9(Connection connection, ConnectedProfile profile) throws SQLException {
            // Six parameters: two strings, three query parts and a where list. There is no sort
            // list and no integer.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 6);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement9(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn_context = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_context = getExecutionContext();
            String s_col1 = (String) getParameter(0);
            String s_col2 = (String) getParameter(1);
            String p_subselect = (String) getParameter(2);
            String p_mainquery = (String) getParameter(3);
            String p_subquery = (String) getParameter(4);
            String p_wherelist = (String) getParameter(5);
            Iterator9 localIterator;
            if (conn_context == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (exec_context == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String s_col1parm = s_col1;
            String s_col2parm = s_col2;
            String p_subselectparm = p_subselect;
            String p_mainqueryparm = p_mainquery;
            String p_subqueryparm = p_subquery;
            String p_wherelistparm = p_wherelist;
            synchronized (exec_context) {
                // Statement number 9, whose result has only two columns, as Iterator9 expects.
                RTStatement rtps = exec_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 9);
                try {
                    rtps.setString(1, s_col1parm);
                    rtps.setString(2, s_col2parm);
                    rtps.setString(3, p_subselectparm);
                    rtps.setString(4, p_mainqueryparm);
                    rtps.setString(5, p_subqueryparm);
                    // The where list is bound last, at position 6.
                    rtps.setString(6, p_wherelistparm);
                    RTResultSet _rtrs = exec_context.executeQuery();
                    localIterator = new Iterator9(RQWBAS_Package.this, _rtrs, exec_context.getFetchSize(), exec_context.getMaxRows());
                }
                finally {
                    // Released in finally so the context is free for the next statement even on
                    // failure.
                    exec_context.releaseStatement();
                }
            }
            setIterator(localIterator);
            ResultSet _rs = localIterator.getResultSet();
            setResultSet(_rs);
            return _rs;
        }
    }

    static class Iterator9 extends ResultSetIterImpl implements PositionedIterator {

        private static final String copyrightNotice = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
        private final RQWBAS_Package outer;

        public Iterator9(RQWBAS_Package rqwbas_package, RTResultSet _rtrs) throws SQLException {
            // Only 2 columns are expected. Reading column 3 or later through this iterator has no
            // getter.
            super(_rtrs, 2);
            outer = rqwbas_package;
        }

        public Iterator9(RQWBAS_Package rqwbas_package, RTResultSet _rtrs, int fetchSize, int maxRows) throws SQLException {
            // Same two-column rule, with fetch size and row limit applied.
            super(_rtrs, fetchSize, maxRows, 2);
            outer = rqwbas_package;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }
    }

    private class Statement10 extends SQLJStatement {

        private Statement10() {
        }

        Statement10(Connection connection, ConnectedProfile profile) throws SQLException {
            // Seven parameters: two strings, an Integer at slot 2, then four strings.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 7);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement10(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn_context = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_context = getExecutionContext();
            String s_col1 = (String) getParameter(0);
            String s_col2 = (String) getParameter(1);
            // Unlike Statement6 and Statement8, the Integer sits at slot 2 here, so it binds to
            // position 3.
            Integer it_Append_Sort = (Integer) getParameter(2);
            String p_subselect = (String) getParameter(3);
            String p_mainquery = (String) getParameter(4);
            String p_subquery = (String) getParameter(5);
            String p_wherelist = (String) getParameter(6);
            Iterator10 localIterator;
            if (conn_context == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (exec_context == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String s_col1parm = s_col1;
            String s_col2parm = s_col2;
            Integer it_Append_Sortparm = it_Append_Sort;
            String p_subselectparm = p_subselect;
            String p_mainqueryparm = p_mainquery;
            String p_subqueryparm = p_subquery;
            String p_wherelistparm = p_wherelist;
            synchronized (exec_context) {
                // Statement number 10, which returns two columns, as Iterator10 expects.
                RTStatement rtps = exec_context.registerStatement(conn_context, RQWBAS_Package_SJProfileKeys.getKey(0), 10);
                try {
                    rtps.setString(1, s_col1parm);
                    rtps.setString(2, s_col2parm);
                    // Position 3 takes the Integer, and a null is bound as SQL NULL.
                    rtps.setIntWrapper(3, it_Append_Sortparm);
                    rtps.setString(4, p_subselectparm);
                    rtps.setString(5, p_mainqueryparm);
                    rtps.setString(6, p_subqueryparm);
                    // The where list is last, at position 7.
                    rtps.setString(7, p_wherelistparm);
                    RTResultSet _rtrs = exec_context.executeQuery();
                    localIterator = new Iterator10(RQWBAS_Package.this, _rtrs, exec_context.getFetchSize(), exec_context.getMaxRows());
                }
                finally {
                    // Released even when binding or execution throws.
                    exec_context.releaseStatement();
                }
            }
            setIterator(localIterator);
            ResultSet _rs = localIterator.getResultSet();
            setResultSet(_rs);
            return _rs;
        }
    }

    static class Iterator10 extends ResultSetIterImpl implements PositionedIterator {

        private static final String copyrightNotice = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
        private final RQWBAS_Package outer;

        public Iterator10(RQWBAS_Package rqwbas_package, RTResultSet _rtrs) throws SQLException {
            // The 2 is the column count of Statement10's result and must match getCol1 and
            // getCol2.
            super(_rtrs, 2);
            outer = rqwbas_package;
        }

        public Iterator10(RQWBAS_Package rqwbas_package, RTResultSet _rtrs, int fetchSize, int maxRows) throws SQLException {
            // Same two-column rule, with the execution context's fetch size and row limit.
            super(_rtrs, fetchSize, maxRows, 2);
            outer = rqwbas_package;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }
    }

}
