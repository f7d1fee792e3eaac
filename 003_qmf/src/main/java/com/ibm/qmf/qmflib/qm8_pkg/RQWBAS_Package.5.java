package com.ibm.qmf.qmflib.qm8_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.PositionedIterator;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Holds the statement and iterator classes for this package. Each statement binds its slots by
 * position and runs one profile entry under the execution-context lock.
 */
public class RQWBAS_Package extends SQLJPackage {

    /**
     * Typed row iterator for the result of statement 53: three timestamp columns.
     */
    static class Iterator53
            extends ResultSetIterImpl
            implements PositionedIterator {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private final RQWBAS_Package owner;

        public Iterator53(RQWBAS_Package pRQWBAS_Package, RTResultSet results)
                throws SQLException {
            // The 3 is the column count this iterator expects. It must equal the number of columns
            // the statement's select list returns.
            super(results, 3);
            this.owner = pRQWBAS_Package;
        }

        public Iterator53(RQWBAS_Package pRQWBAS_Package,
                RTResultSet results,
                int fetchSize,
                int maxRows) throws SQLException {
            super(results, fetchSize, maxRows, 3);
            this.owner = pRQWBAS_Package;
        }

        /**
         * Columns are read by position, 1 to 3. Renaming or reordering these getters does not
         * change which column each one returns.
         */
        public Timestamp getCol1() throws SQLException {
            return this.resultSet.getTimestamp(1);
        }

        public Timestamp getCol2() throws SQLException {
            return this.resultSet.getTimestamp(2);
        }

        public Timestamp getCol3() throws SQLException {
            return this.resultSet.getTimestamp(3);
        }
    }

    /**
     * Query statement 53, bound with a number, a name and an owner. It returns a result set read
     * through Iterator53.
     */
    private class Statement53
            extends SQLJStatement {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        /**
         * Private no-arg form, used only to reach getInstance. It is not tied to any connection.
         */
        private Statement53() {
            super();
        }

        Statement53(Connection connection, ConnectedProfile profile) throws SQLException {
            // The 3 is the number of parameter slots. It must equal the getParameter reads in
            // executeQuery: slots 0 to 2 here.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 3);
        }

        /**
         * Factory: each call makes a fresh statement bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile profile) throws SQLException {
            return new Statement53(connection, profile);
        }

        /**
         * Reads the bound slots, checks both contexts are non-null, then runs the query. Casting a
         * slot to the wrong type throws ClassCastException before any database work is done.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_ctx = getExecutionContext();
            Integer numbr__;
            // Slot indices start at 0, while the bind positions below start at 1. Slot 0 goes to
            // position 1, slot 1 to position 2, and so on.
            numbr__ = (Integer) getParameter(0);
            String name__;
            name__ = (String) getParameter(1);
            String owner__;
            owner__ = (String) getParameter(2);
            RQWBAS_Conn_ContextEx _conn_ctx = conn_ctx;
            // The null contexts are caught here, before the lock. Synchronizing on a null context
            // would throw a NullPointerException without a clear message.
            if (_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext _exec_ctx = exec_ctx;
            if (_exec_ctx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            Integer _numbr__ = numbr__;
            String _name__ = name__;
            String _owner__ = owner__;
            ResultSetIterImpl rsIter;
            // Register, execute and release run under one lock on the execution context, so two
            // threads sharing it cannot interleave their binds or read each other's results.
            synchronized (_exec_ctx) {
                RTStatement rtStmt =
                        _exec_ctx.registerStatement(_conn_ctx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 53);
                try {
                    // setIntWrapper takes an Integer, so a null number can be bound where a
                    // primitive int could not.
                    rtStmt.setIntWrapper(1, _numbr__);
                    rtStmt.setString(2, _name__);
                    rtStmt.setString(3, _owner__);
                    RTResultSet results = _exec_ctx.executeQuery();
                    // The iterator is built while the lock is still held. The fetch size and row
                    // limit it takes are the ones set on this context when the query ran.
                    rsIter = (new Iterator53(RQWBAS_Package.this,
                            results,
                            _exec_ctx.getFetchSize(),
                            _exec_ctx.getMaxRows()));
                }
                finally {
                    // The registered statement is released in finally, so the context is freed
                    // even when a bind or the query throws.
                    _exec_ctx.releaseStatement();
                }
            }
            // The iterator is stored before its result set is handed out, so the base class holds
            // both for the later fetch and close.
            setIterator(rsIter);
            ResultSet rs = rsIter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    /**
     * Typed row iterator for the result of statement 52. Its columns match Iterator53: three
     * timestamps.
     */
    static class Iterator52
            extends ResultSetIterImpl
            implements PositionedIterator {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private final RQWBAS_Package owner;

        public Iterator52(RQWBAS_Package pRQWBAS_Package, RTResultSet results)
                throws SQLException {
            super(results, 3);
            this.owner = pRQWBAS_Package;
        }

        public Iterator52(RQWBAS_Package pRQWBAS_Package,
                RTResultSet results,
                int fetchSize,
                int maxRows) throws SQLException {
            super(results, fetchSize, maxRows, 3);
            this.owner = pRQWBAS_Package;
        }

        public Timestamp getCol1() throws SQLException {
            return this.resultSet.getTimestamp(1);
        }

        public Timestamp getCol2() throws SQLException {
            return this.resultSet.getTimestamp(2);
        }

        public Timestamp getCol3() throws SQLException {
            return this.resultSet.getTimestamp(3);
        }
    }

    /**
     * Query statement 52. It is like 53 without the leading number, so name binds at position 1
     * and owner at position 2.
     */
    private class Statement52
            extends SQLJStatement {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private Statement52() {
            super();
        }

        Statement52(Connection connection, ConnectedProfile profile) throws SQLException {
            // The 2 must equal the two slots read in executeQuery.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 2);
        }

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile profile) throws SQLException {
            return new Statement52(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_ctx = getExecutionContext();
            String name__;
            name__ = (String) getParameter(0);
            String owner__;
            owner__ = (String) getParameter(1);
            RQWBAS_Conn_ContextEx _conn_ctx = conn_ctx;
            if (_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext _exec_ctx = exec_ctx;
            if (_exec_ctx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _name__ = name__;
            String _owner__ = owner__;
            ResultSetIterImpl rsIter;
            synchronized (_exec_ctx) {
                RTStatement rtStmt =
                        _exec_ctx.registerStatement(_conn_ctx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 52);
                try {
                    rtStmt.setString(1, _name__);
                    rtStmt.setString(2, _owner__);
                    RTResultSet results = _exec_ctx.executeQuery();
                    rsIter = (new Iterator52(RQWBAS_Package.this,
                            results,
                            _exec_ctx.getFetchSize(),
                            _exec_ctx.getMaxRows()));
                }
                finally {
                    _exec_ctx.releaseStatement();
                }
            }
            setIterator(rsIter);
            ResultSet rs = rsIter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    /**
     * Update statement 51: eight values bound in a fixed order, returning the update count.
     */
    private class Statement51
            extends SQLJStatement {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private Statement51() {
            super();
        }

        Statement51(Connection connection, ConnectedProfile profile) throws SQLException {
            // The 8 must equal slots 0 to 7 read in executeUpdate.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 8);
        }

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile profile) throws SQLException {
            return new Statement51(connection, profile);
        }

        /**
         * The values are bound by position 1 to 8 and then executed as an update. Date and Time
         * values are bound with their own setters, so their SQL types are kept.
         */
        public int executeUpdate() throws SQLException {
            RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_ctx = getExecutionContext();
            String title__;
            title__ = (String) getParameter(0);
            Integer numbr__;
            numbr__ = (Integer) getParameter(1);
            Integer clsnum__;
            clsnum__ = (Integer) getParameter(2);
            String privt__;
            privt__ = (String) getParameter(3);
            String conv_doc__;
            conv_doc__ = (String) getParameter(4);
            Date last_exc__;
            last_exc__ = (Date) getParameter(5);
            Time last_extime__;
            last_extime__ = (Time) getParameter(6);
            Integer use_range__;
            use_range__ = (Integer) getParameter(7);
            RQWBAS_Conn_ContextEx _conn_ctx = conn_ctx;
            if (_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext _exec_ctx = exec_ctx;
            if (_exec_ctx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _title__ = title__;
            Integer _numbr__ = numbr__;
            Integer _clsnum__ = clsnum__;
            String _privt__ = privt__;
            String _conv_doc__ = conv_doc__;
            Date _last_exc__ = last_exc__;
            Time _last_extime__ = last_extime__;
            Integer _use_range__ = use_range__;
            synchronized (_exec_ctx) {
                RTStatement rtStmt =
                        _exec_ctx.registerStatement(_conn_ctx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 51);
                try {
                    rtStmt.setString(1, _title__);
                    rtStmt.setIntWrapper(2, _numbr__);
                    rtStmt.setIntWrapper(3, _clsnum__);
                    rtStmt.setString(4, _privt__);
                    rtStmt.setString(5, _conv_doc__);
                    rtStmt.setDate(6, _last_exc__);
                    rtStmt.setTime(7, _last_extime__);
                    rtStmt.setIntWrapper(8, _use_range__);
                    // No result set is kept for an update. The row count is read from the context
                    // after the lock is released.
                    _exec_ctx.executeUpdate();
                }
                finally {
                    _exec_ctx.releaseStatement();
                }
            }
            // Returns the count from the last update run on this execution context.
            return exec_ctx.getUpdateCount();
        }
    }

    /**
     * Update statement 50. It is statement 51 without the number, so every value after title moves
     * up one position.
     */
    private class Statement50
            extends SQLJStatement {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private Statement50() {
            super();
        }

        Statement50(Connection connection, ConnectedProfile profile) throws SQLException {
            // The 7 must equal slots 0 to 6 read in executeUpdate.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 7);
        }

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile profile) throws SQLException {
            return new Statement50(connection, profile);
        }

        public int executeUpdate() throws SQLException {
            RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_ctx = getExecutionContext();
            String title__;
            title__ = (String) getParameter(0);
            Integer clsnum__;
            clsnum__ = (Integer) getParameter(1);
            String privt__;
            privt__ = (String) getParameter(2);
            String conv_doc__;
            conv_doc__ = (String) getParameter(3);
            Date last_exc__;
            last_exc__ = (Date) getParameter(4);
            Time last_extime__;
            last_extime__ = (Time) getParameter(5);
            Integer use_range__;
            use_range__ = (Integer) getParameter(6);
            RQWBAS_Conn_ContextEx _conn_ctx = conn_ctx;
            if (_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext _exec_ctx = exec_ctx;
            if (_exec_ctx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _title__ = title__;
            Integer _clsnum__ = clsnum__;
            String _privt__ = privt__;
            String _conv_doc__ = conv_doc__;
            Date _last_exc__ = last_exc__;
            Time _last_extime__ = last_extime__;
            Integer _use_range__ = use_range__;
            synchronized (_exec_ctx) {
                RTStatement rtStmt =
                        _exec_ctx.registerStatement(_conn_ctx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 50);
                try {
                    rtStmt.setString(1, _title__);
                    // Position 2 is clsnum here, where statement 51 has numbr. The two orders must
                    // not be swapped.
                    rtStmt.setIntWrapper(2, _clsnum__);
                    rtStmt.setString(3, _privt__);
                    rtStmt.setString(4, _conv_doc__);
                    rtStmt.setDate(5, _last_exc__);
                    rtStmt.setTime(6, _last_extime__);
                    rtStmt.setIntWrapper(7, _use_range__);
                    _exec_ctx.executeUpdate();
                }
                finally {
                    _exec_ctx.releaseStatement();
                }
            }
            return exec_ctx.getUpdateCount();
        }
    }

    /**
     * Update statement 49 with 18 values. The number comes first, then name, owner and the
     * remaining fields.
     */
    private class Statement49
            extends SQLJStatement {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private Statement49() {
            super();
        }

        Statement49(Connection connection, ConnectedProfile profile) throws SQLException {
            // The 18 must equal slots 0 to 17 read in executeUpdate.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 18);
        }

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile profile) throws SQLException {
            return new Statement49(connection, profile);
        }

        public int executeUpdate() throws SQLException {
            RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_ctx = getExecutionContext();
            Integer numbr__;
            numbr__ = (Integer) getParameter(0);
            String name__;
            name__ = (String) getParameter(1);
            String owner__;
            owner__ = (String) getParameter(2);
            String description__;
            description__ = (String) getParameter(3);
            Date last_exc__;
            last_exc__ = (Date) getParameter(4);
            // Two time values are bound: last_exctime at position 6 and last_extime at position
            // 14. They are separate parameters.
            Time last_exctime__;
            last_exctime__ = (Time) getParameter(5);
            String exc_creator__;
            exc_creator__ = (String) getParameter(6);
            String rowcount__;
            // rowcount and storage_date are passed as strings, not numbers or dates. Their slots
            // must hold String values, or the cast throws.
            rowcount__ = (String) getParameter(7);
            String storage_date__;
            storage_date__ = (String) getParameter(8);
            String html_file_name__;
            html_file_name__ = (String) getParameter(9);
            Integer access__;
            access__ = (Integer) getParameter(10);
            Integer last_access__;
            last_access__ = (Integer) getParameter(11);
            String hyperviewnm__;
            hyperviewnm__ = (String) getParameter(12);
            Time last_extime__;
            last_extime__ = (Time) getParameter(13);
            Integer use_count__;
            use_count__ = (Integer) getParameter(14);
            Integer endpage__;
            endpage__ = (Integer) getParameter(15);
            String lockstat__;
            lockstat__ = (String) getParameter(16);
            Integer locked_by__;
            locked_by__ = (Integer) getParameter(17);
            RQWBAS_Conn_ContextEx _conn_ctx = conn_ctx;
            if (_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext _exec_ctx = exec_ctx;
            if (_exec_ctx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            Integer _numbr__ = numbr__;
            String _name__ = name__;
            String _owner__ = owner__;
            String _description__ = description__;
            Date _last_exc__ = last_exc__;
            Time _last_exctime__ = last_exctime__;
            String _exc_creator__ = exc_creator__;
            String _rowcount__ = rowcount__;
            String _storage_date__ = storage_date__;
            String _html_file_name__ = html_file_name__;
            Integer _access__ = access__;
            Integer _last_access__ = last_access__;
            String _hyperviewnm__ = hyperviewnm__;
            Time _last_extime__ = last_extime__;
            Integer _use_count__ = use_count__;
            Integer _endpage__ = endpage__;
            String _lockstat__ = lockstat__;
            Integer _locked_by__ = locked_by__;
            synchronized (_exec_ctx) {
                RTStatement rtStmt =
                        _exec_ctx.registerStatement(_conn_ctx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 49);
                try {
                    // Positions 1 to 18 follow slots 0 to 17 one for one. Inserting a parameter
                    // means shifting every later position and the count passed to the constructor.
                    rtStmt.setIntWrapper(1, _numbr__);
                    rtStmt.setString(2, _name__);
                    rtStmt.setString(3, _owner__);
                    rtStmt.setString(4, _description__);
                    rtStmt.setDate(5, _last_exc__);
                    rtStmt.setTime(6, _last_exctime__);
                    rtStmt.setString(7, _exc_creator__);
                    rtStmt.setString(8, _rowcount__);
                    rtStmt.setString(9, _storage_date__);
                    rtStmt.setString(10, _html_file_name__);
                    rtStmt.setIntWrapper(11, _access__);
                    rtStmt.setIntWrapper(12, _last_access__);
                    rtStmt.setString(13, _hyperviewnm__);
                    rtStmt.setTime(14, _last_extime__);
                    rtStmt.setIntWrapper(15, _use_count__);
                    rtStmt.setIntWrapper(16, _endpage__);
                    rtStmt.setString(17, _lockstat__);
                    rtStmt.setIntWrapper(18, _locked_by__);
                    _exec_ctx.executeUpdate();
                }
                finally {
                    _exec_ctx.releaseStatement();
                }
            }
            return exec_ctx.getUpdateCount();
        }
    }

    /**
     * Update statement 48. It is statement 49 without the leading number, so each later value sits
     * one position lower.
     */
    private class Statement48
            extends SQLJStatement {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private Statement48() {
            super();
        }

        Statement48(Connection connection, ConnectedProfile profile) throws SQLException {
            // The 17 must equal slots 0 to 16 read in executeUpdate.
            super(new RQWBAS_Conn_ContextEx(connection, profile), 17);
        }

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile profile) throws SQLException {
            return new Statement48(connection, profile);
        }

        public int executeUpdate() throws SQLException {
            RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exec_ctx = getExecutionContext();
            String name__;
            name__ = (String) getParameter(0);
            String owner__;
            owner__ = (String) getParameter(1);
            String description__;
            description__ = (String) getParameter(2);
            Date last_exc__;
            last_exc__ = (Date) getParameter(3);
            Time last_exctime__;
            last_exctime__ = (Time) getParameter(4);
            String exc_creator__;
            exc_creator__ = (String) getParameter(5);
            String rowcount__;
            rowcount__ = (String) getParameter(6);
            String storage_date__;
            storage_date__ = (String) getParameter(7);
            String html_file_name__;
            html_file_name__ = (String) getParameter(8);
            Integer access__;
            access__ = (Integer) getParameter(9);
            Integer last_access__;
            last_access__ = (Integer) getParameter(10);
            String hyperviewnm__;
            hyperviewnm__ = (String) getParameter(11);
            Time last_extime__;
            last_extime__ = (Time) getParameter(12);
            Integer use_count__;
            use_count__ = (Integer) getParameter(13);
            Integer endpage__;
            endpage__ = (Integer) getParameter(14);
            String lockstat__;
            lockstat__ = (String) getParameter(15);
            Integer locked_by__;
            locked_by__ = (Integer) getParameter(16);
            RQWBAS_Conn_ContextEx _conn_ctx = conn_ctx;
            if (_conn_ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext _exec_ctx = exec_ctx;
            if (_exec_ctx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _name__ = name__;
            String _owner__ = owner__;
            String _description__ = description__;
            Date _last_exc__ = last_exc__;
            Time _last_exctime__ = last_exctime__;
            String _exc_creator__ = exc_creator__;
            String _rowcount__ = rowcount__;
            String _storage_date__ = storage_date__;
            String _html_file_name__ = html_file_name__;
            Integer _access__ = access__;
            Integer _last_access__ = last_access__;
            String _hyperviewnm__ = hyperviewnm__;
            Time _last_extime__ = last_extime__;
            Integer _use_count__ = use_count__;
            Integer _endpage__ = endpage__;
            String _lockstat__ = lockstat__;
            Integer _locked_by__ = locked_by__;
            synchronized (_exec_ctx) {
                RTStatement rtStmt =
                        _exec_ctx.registerStatement(_conn_ctx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 48);
                try {
                    // Here name is at position 1, where statement 49 binds it at position 2.
                    rtStmt.setString(1, _name__);
                    rtStmt.setString(2, _owner__);
                    rtStmt.setString(3, _description__);
                    rtStmt.setDate(4, _last_exc__);
                    rtStmt.setTime(5, _last_exctime__);
                    rtStmt.setString(6, _exc_creator__);
                    rtStmt.setString(7, _rowcount__);
                    rtStmt.setString(8, _storage_date__);
                    rtStmt.setString(9, _html_file_name__);
                    rtStmt.setIntWrapper(10, _access__);
                    rtStmt.setIntWrapper(11, _last_access__);
                    rtStmt.setString(12, _hyperviewnm__);
                    rtStmt.setTime(13, _last_extime__);
                    rtStmt.setIntWrapper(14, _use_count__);
                    rtStmt.setIntWrapper(15, _endpage__);
                    rtStmt.setString(16, _lockstat__);
                    rtStmt.setIntWrapper(17, _locked_by__);
                    _exec_ctx.executeUpdate();
                }
                finally {
                    _exec_ctx.releaseStatement();
                }
            }
            return exec_ctx.getUpdateCount();
        }
    }

    /**
     * Typed row iterator with five columns: strings in columns 1, 2, 4 and 5, and an Integer in
     * column 3.
     */
    static class Iterator47
            extends ResultSetIterImpl
            implements PositionedIterator {
        private static final String LICENSE_NOTICE =
                "Licensed Materials - Property of Example Corp.\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private final RQWBAS_Package owner;

        public Iterator47(RQWBAS_Package pRQWBAS_Package, RTResultSet results)
                throws SQLException {
            // The 5 must equal the column count of the matching select list.
            super(results, 5);
            this.owner = pRQWBAS_Package;
        }

        public Iterator47(RQWBAS_Package pRQWBAS_Package,
                RTResultSet results,
                int fetchSize,
                int maxRows) throws SQLException {
            super(results, fetchSize, maxRows, 5);
            this.owner = pRQWBAS_Package;
        }

        public String getCol1() throws SQLException {
            return this.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return this.resultSet.getString(2);
        }

        public Integer getCol3() throws SQLException {
            // getIntWrapper returns an Integer, so a SQL NULL in column 3 comes back as null
            // rather than 0.
            return this.resultSet.getIntWrapper(3);
        }

        public String getCol4() throws SQLException {
            return this.resultSet.getString(4);
        }

        public String getCol5() throws SQLException {
            return this.resultSet.getString(5);
        }
    }

}
