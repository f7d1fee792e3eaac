package com.ibm.qmf.qmflib.qm7_pkg;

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
 * Holds one nested statement class per statement number (23 to 29) and one iterator class per
 * query. Every statement registers under profile key 0 with its own number, so the number passed
 * to registerStatement must stay paired with the SQL and the bind order of that slot.
 */
public class RQWBAS_Package extends SQLJPackage {

    /**
     * Update statement number 29 with six host variables. The count of 6 given to the superclass
     * must equal the number of getParameter slots read in executeUpdate (0 to 5).
     */
    private class Statement29 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private Statement29() {}

        Statement29(Connection conn, ConnectedProfile prof) throws SQLException {
            // The second argument is the parameter count. Each call builds a new connection
            // context over the given connection and profile.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 6);
        }

        /**
         * Factory hook, so the base class can make a fresh statement bound to another connection
         * without knowing the concrete type.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement29(conn, prof);
        }

        /**
         * Reads parameter slots 0 to 5, binds them to positions 1 to 6 and runs the update. A slot
         * whose value has a different type than the cast fails with ClassCastException before
         * anything is registered. A null wrapper or array is still bound and passed through.
         */
        public int executeUpdate() throws SQLException {
            RQWBAS_Conn_ContextEx conn = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
            ExecutionContext exec = this.getExecutionContext();
            Integer intArg = (Integer) this.getParameter(0);
            String strArg1 = (String) this.getParameter(1);
            String strArg2 = (String) this.getParameter(2);
            String strArg3 = (String) this.getParameter(3);
            Short shortArg = (Short) this.getParameter(4);
            byte[] bytesArg = (byte[]) this.getParameter(5);
            // The connection and execution contexts are checked for null before the lock is taken.
            // The raise calls are expected to throw, so a null never reaches synchronized, which
            // would throw NullPointerException instead.
            RQWBAS_Conn_ContextEx i_conn = conn;
            if (i_conn == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext i_exec = exec;
            if (i_exec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();

            Integer i_intArg = intArg;
            String i_strArg1 = strArg1;
            String i_strArg2 = strArg2;
            String i_strArg3 = strArg3;
            Short i_shortArg = shortArg;
            byte[] i_bytesArg = bytesArg;
            {
                // The execution context holds the single statement that is currently registered.
                // Locking it keeps two threads from interleaving register, bind, execute and
                // release on the same context.
                synchronized(i_exec) 
                {
                    // Statement slot 29 of the profile behind key 0. JDBC positions start at 1
                    // while parameter slots start at 0, so slot n binds to position n+1.
                    RTStatement rtps = i_exec.registerStatement(i_conn, RQWBAS_Package_SJProfileKeys.getKey(0), 29);

                    try
                    {

                        // Host expressions:
                        // 1:i_intArg
                        rtps.setIntWrapper(1, (Integer) i_intArg);
                        // 2:i_strArg1
                        rtps.setString(2, (String) i_strArg1);
                        // 3:i_strArg2
                        rtps.setString(3, (String) i_strArg2);
                        // 4:i_strArg3
                        rtps.setString(4, (String) i_strArg3);
                        // 5:i_shortArg
                        rtps.setShortWrapper(5, (Short) i_shortArg);
                        // 6:i_bytesArg
                        rtps.setBytes(6, (byte[]) i_bytesArg);

                        // The finally block releases the registered statement even when binding or
                        // executing throws. Without it the next registerStatement on this context
                        // would find a stale statement.
                        i_exec.executeUpdate();
                    } finally {
                    // CLEANUP
                    
                    i_exec.releaseStatement();
                }
                }
            }

            // Read after the lock is released, from the same context. A concurrent statement on
            // that context could overwrite the count in between.
            return exec.getUpdateCount();
        }
    }

    /**
     * Update statement number 28. It matches statement 29 but has no leading integer, so its five
     * values take parameter slots 0 to 4 and positions 1 to 5.
     */
    private class Statement28 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private Statement28() {}

        Statement28(Connection conn, ConnectedProfile prof) throws SQLException {
            super(new RQWBAS_Conn_ContextEx(conn, prof), 5);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement28(conn, prof);
        }

        /**
         * The column order is string, string, string, short, bytes. Changing it means changing the
         * SQL of slot 28 as well.
         */
        public int executeUpdate() throws SQLException {
            RQWBAS_Conn_ContextEx conn = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
            ExecutionContext exec = this.getExecutionContext();
            String strArg1 = (String) this.getParameter(0);
            String strArg2 = (String) this.getParameter(1);
            String strArg3 = (String) this.getParameter(2);
            Short shortArg = (Short) this.getParameter(3);
            byte[] bytesArg = (byte[]) this.getParameter(4);
            RQWBAS_Conn_ContextEx i_conn = conn;
            if (i_conn == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext i_exec = exec;
            if (i_exec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();

            String i_strArg1 = strArg1;
            String i_strArg2 = strArg2;
            String i_strArg3 = strArg3;
            Short i_shortArg = shortArg;
            byte[] i_bytesArg = bytesArg;
            {
                synchronized(i_exec) 
                {
                    RTStatement rtps = i_exec.registerStatement(i_conn, RQWBAS_Package_SJProfileKeys.getKey(0), 28);

                    try
                    {

                        // Host expressions:
                        // 1:i_strArg1
                        rtps.setString(1, (String) i_strArg1);
                        // 2:i_strArg2
                        rtps.setString(2, (String) i_strArg2);
                        // 3:i_strArg3
                        rtps.setString(3, (String) i_strArg3);
                        // 4:i_shortArg
                        rtps.setShortWrapper(4, (Short) i_shortArg);
                        // 5:i_bytesArg
                        rtps.setBytes(5, (byte[]) i_bytesArg);

                        i_exec.executeUpdate();
                    } finally {
                    // CLEANUP
                    
                    i_exec.releaseStatement();
                }
                }
            }

            // Returns the row count of the update just run, subject to the same unlocked read as
            // statement 29.
            return exec.getUpdateCount();
        }
    }

    /**
     * Wraps the result of statement 27. The 1 given to the superclass is the expected column
     * count, a single integer column.
     */
    static class Iterator27 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        /**
         * Kept only as a back-reference to the package instance that ran the query.
         */
        private final RQWBAS_Package owner;

        public Iterator27(RQWBAS_Package parent, RTResultSet rtrs) throws SQLException {
            super(rtrs, 1);
            owner = parent;
        }

        /**
         * Reads column 1 as a wrapper, so an SQL NULL comes back as null and not as 0.
         */
        public Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }
    }

    /**
     * Query statement number 27 with one integer parameter. The result is returned both as a
     * ResultSet and as an Iterator27.
     */
    private class Statement27 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private Statement27() {}

        Statement27(Connection conn, ConnectedProfile prof) throws SQLException {
            super(new RQWBAS_Conn_ContextEx(conn, prof), 1);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement27(conn, prof);
        }

        /**
         * The iterator is created inside the try block, so it exists before the statement is
         * released. The result set is expected to stay readable after the release.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
            ExecutionContext exec = this.getExecutionContext();
            Integer intArg = (Integer) this.getParameter(0);
            RQWBAS_Conn_ContextEx i_conn = conn;
            if (i_conn == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext i_exec = exec;
            if (i_exec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();

            Integer i_intArg = intArg;
            ResultSetIterImpl iter;
            {
                synchronized(i_exec) 
                {
                    RTStatement rtps = i_exec.registerStatement(i_conn, RQWBAS_Package_SJProfileKeys.getKey(0), 27);

                    try
                    {

                        // Host expressions:
                        // 1:i_intArg
                        rtps.setIntWrapper(1, (Integer) i_intArg);

                        RTResultSet rtrs = i_exec.executeQuery();
                        // RQWBAS_Package.this is needed because the iterator is a static nested
                        // class while this statement class is an inner class.
                        iter = new Iterator27(RQWBAS_Package.this, rtrs);
                    } finally {
                    // CLEANUP
                    
                    i_exec.releaseStatement();
                }
                }
            }

            // Both the iterator and its ResultSet are stored on the statement, so later calls on
            // the statement reach this result.
            this.setIterator(iter);
            ResultSet rs = iter.getResultSet();
            this.setResultSet(rs);

            return rs;
        }
    }

    /**
     * Iterator for statement 26, with the same single integer column as Iterator27.
     */
    static class Iterator26 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private final RQWBAS_Package owner;

        public Iterator26(RQWBAS_Package parent, RTResultSet rtrs) throws SQLException {
            super(rtrs, 1);
            owner = parent;
        }

        public Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }
    }

    /**
     * Query statement number 26. It takes no parameters, so the count passed to the superclass is
     * 0.
     */
    private class Statement26 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private Statement26() {}

        Statement26(Connection conn, ConnectedProfile prof) throws SQLException {
            super(new RQWBAS_Conn_ContextEx(conn, prof), 0);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement26(conn, prof);
        }

        /**
         * The handle returned by registerStatement is not kept because nothing is bound. Execution
         * still goes through the registered statement on the context.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
            ExecutionContext exec = this.getExecutionContext();
            RQWBAS_Conn_ContextEx i_conn = conn;
            if (i_conn == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext i_exec = exec;
            if (i_exec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();

            ResultSetIterImpl iter;
            {
                synchronized(i_exec) 
                {
                    // no host expressions to bind
                    i_exec.registerStatement(i_conn, RQWBAS_Package_SJProfileKeys.getKey(0), 26);

                    try
                    {
                        RTResultSet rtrs = i_exec.executeQuery();
                        iter = new Iterator26(RQWBAS_Package.this, rtrs);
                    } finally {
                    // CLEANUP
                    
                    i_exec.releaseStatement();
                }
                }
            }

            this.setIterator(iter);
            ResultSet rs = iter.getResultSet();
            this.setResultSet(rs);

            return rs;
        }
    }

    /**
     * Iterator for statement 25, with one integer column.
     */
    static class Iterator25 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private final RQWBAS_Package owner;

        public Iterator25(RQWBAS_Package parent, RTResultSet rtrs) throws SQLException {
            super(rtrs, 1);
            owner = parent;
        }

        public Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }
    }

    /**
     * Query statement 25. Parameter slot 0 is an integer bound at position 1, and slot 1 is a
     * string bound at position 2.
     */
    private class Statement25 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private Statement25() {}

        Statement25(Connection conn, ConnectedProfile prof) throws SQLException {
            super(new RQWBAS_Conn_ContextEx(conn, prof), 2);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement25(conn, prof);
        }

        /**
         * A null string or Integer is bound as given. Whether it matches any rows depends on the
         * SQL of slot 25.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
            ExecutionContext exec = this.getExecutionContext();
            Integer intArg = (Integer) this.getParameter(0);
            String strArg = (String) this.getParameter(1);
            RQWBAS_Conn_ContextEx i_conn = conn;
            if (i_conn == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext i_exec = exec;
            if (i_exec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();

            Integer i_intArg = intArg;
            String i_strArg = strArg;
            ResultSetIterImpl iter;
            {
                synchronized(i_exec) 
                {
                    RTStatement rtps = i_exec.registerStatement(i_conn, RQWBAS_Package_SJProfileKeys.getKey(0), 25);

                    try
                    {

                        // Host expressions:
                        // 1:i_intArg
                        rtps.setIntWrapper(1, (Integer) i_intArg);
                        // 2:i_strArg
                        rtps.setString(2, (String) i_strArg);

                        RTResultSet rtrs = i_exec.executeQuery();
                        iter = new Iterator25(RQWBAS_Package.this, rtrs);
                    } finally {
                    // CLEANUP
                    
                    i_exec.releaseStatement();
                }
                }
            }

            this.setIterator(iter);
            ResultSet rs = iter.getResultSet();
            this.setResultSet(rs);

            return rs;
        }
    }

    /**
     * Iterator for statement 24, with one integer column.
     */
    static class Iterator24 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private final RQWBAS_Package owner;

        public Iterator24(RQWBAS_Package parent, RTResultSet rtrs) throws SQLException {
            super(rtrs, 1);
            owner = parent;
        }

        public Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }
    }

    /**
     * Query statement 24 with a single string parameter.
     */
    private class Statement24 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private Statement24() {}

        Statement24(Connection conn, ConnectedProfile prof) throws SQLException {
            super(new RQWBAS_Conn_ContextEx(conn, prof), 1);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement24(conn, prof);
        }

        /**
         * Binds parameter slot 0 to position 1, then wraps the result in Iterator24.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
            ExecutionContext exec = this.getExecutionContext();
            String strArg = (String) this.getParameter(0);
            RQWBAS_Conn_ContextEx i_conn = conn;
            if (i_conn == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext i_exec = exec;
            if (i_exec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();

            String i_strArg = strArg;
            ResultSetIterImpl iter;
            {
                synchronized(i_exec) 
                {
                    RTStatement rtps = i_exec.registerStatement(i_conn, RQWBAS_Package_SJProfileKeys.getKey(0), 24);

                    try
                    {

                        // Host expressions:
                        // 1:i_strArg
                        rtps.setString(1, (String) i_strArg);

                        RTResultSet rtrs = i_exec.executeQuery();
                        iter = new Iterator24(RQWBAS_Package.this, rtrs);
                    } finally {
                    // CLEANUP
                    
                    i_exec.releaseStatement();
                }
                }
            }

            this.setIterator(iter);
            ResultSet rs = iter.getResultSet();
            this.setResultSet(rs);

            return rs;
        }
    }

    /**
     * Iterator for statement 23, which expects 24 columns. Each getter's JDBC type must match its
     * column: 1 to 3 are integers, and then the same eight-column cycle starts at columns 4, 11
     * and 18, read as Date, Time, String, String, bytes, String, String. For example, column 8 is
     * read as bytes and column 11 as a Date.
     */
    static class Iterator23 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private final RQWBAS_Package owner;

        public Iterator23(RQWBAS_Package parent, RTResultSet rtrs) throws SQLException {
            // 24 must equal the number of columns the query in slot 23 returns. Adding a column
            // means changing this count and adding a getter.
            super(rtrs, 24);
            owner = parent;
        }

        /**
         * The integer columns are read as wrappers, so NULL gives null. Dates, times, strings and
         * byte arrays also give null for SQL NULL.
         */
        public Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }

        public Integer getCol2() throws SQLException {
            return super.resultSet.getIntWrapper(2);
        }

        public Integer getCol3() throws SQLException {
            return super.resultSet.getIntWrapper(3);
        }

        public Date getCol4() throws SQLException {
            return super.resultSet.getDate(4);
        }

        public Time getCol5() throws SQLException {
            return super.resultSet.getTime(5);
        }

        public String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }

        public byte[] getCol8() throws SQLException {
            return super.resultSet.getBytes(8);
        }

        public String getCol9() throws SQLException {
            return super.resultSet.getString(9);
        }

        public String getCol10() throws SQLException {
            return super.resultSet.getString(10);
        }

        public Date getCol11() throws SQLException {
            return super.resultSet.getDate(11);
        }

        public Time getCol12() throws SQLException {
            return super.resultSet.getTime(12);
        }

        public String getCol13() throws SQLException {
            return super.resultSet.getString(13);
        }

        public String getCol14() throws SQLException {
            return super.resultSet.getString(14);
        }

        public byte[] getCol15() throws SQLException {
            return super.resultSet.getBytes(15);
        }

        public String getCol16() throws SQLException {
            return super.resultSet.getString(16);
        }

        public String getCol17() throws SQLException {
            return super.resultSet.getString(17);
        }

        public Date getCol18() throws SQLException {
            return super.resultSet.getDate(18);
        }

        public Time getCol19() throws SQLException {
            return super.resultSet.getTime(19);
        }

        public String getCol20() throws SQLException {
            return super.resultSet.getString(20);
        }

        public String getCol21() throws SQLException {
            return super.resultSet.getString(21);
        }

        public byte[] getCol22() throws SQLException {
            return super.resultSet.getBytes(22);
        }

        public String getCol23() throws SQLException {
            return super.resultSet.getString(23);
        }

        public String getCol24() throws SQLException {
            return super.resultSet.getString(24);
        }
    }

    /**
     * Query statement 23 with three parameters: an integer at position 1 and two strings at
     * positions 2 and 3. Its rows are read through Iterator23.
     */
    private class Statement23 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private Statement23() {}

        Statement23(Connection conn, ConnectedProfile prof) throws SQLException {
            super(new RQWBAS_Conn_ContextEx(conn, prof), 3);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement23(conn, prof);
        }

        /**
         * The three casts must stay in line with the types the caller put into parameter slots 0
         * to 2.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
            ExecutionContext exec = this.getExecutionContext();
            Integer intArg = (Integer) this.getParameter(0);
            String strArg1 = (String) this.getParameter(1);
            String strArg2 = (String) this.getParameter(2);
            RQWBAS_Conn_ContextEx i_conn = conn;
            if (i_conn == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext i_exec = exec;
            if (i_exec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();

            Integer i_intArg = intArg;
            String i_strArg1 = strArg1;
            String i_strArg2 = strArg2;
            ResultSetIterImpl iter;
            {
                synchronized(i_exec) 
                {
                    RTStatement rtps = i_exec.registerStatement(i_conn, RQWBAS_Package_SJProfileKeys.getKey(0), 23);

                    try
                    {

                        // Host expressions:
                        // 1:i_intArg
                        rtps.setIntWrapper(1, (Integer) i_intArg);
                        // 2:i_strArg1
                        rtps.setString(2, (String) i_strArg1);
                        // 3:i_strArg2
                        rtps.setString(3, (String) i_strArg2);

                        RTResultSet rtrs = i_exec.executeQuery();
                        // The iterator is built before the release in the finally block, the same
                        // ordering the other query statements rely on.
                        iter = new Iterator23(RQWBAS_Package.this, rtrs);
                    } finally {
                    // CLEANUP
                    
                    i_exec.releaseStatement();
                }
                }
            }

            this.setIterator(iter);
            ResultSet rs = iter.getResultSet();
            this.setResultSet(rs);

            return rs;
        }
    }

}
