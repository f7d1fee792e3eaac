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

/**
 * Holds one statement class and one two-column iterator class for each profile statement from 11
 * to 16. Every statement uses profile key 0.
 */
public class RQWBAS_Package extends SQLJPackage
{
    /**
     * Typed iterator over a two-column result, where both columns are read as strings by 1-based
     * position.
     */
    static class Iterator16 extends ResultSetIterImpl implements
                                                            PositionedIterator
    {
        private static final String m_72656525 = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        public String getCol1() throws java.sql.SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws java.sql.SQLException
        {
            return super.resultSet.getString(2);
        }
        private final RQWBAS_Package rqwbasPackage;
        public Iterator16(RQWBAS_Package rqwbasPackage, RTResultSet rtRes) throws java.sql.SQLException
        {
            // The 2 is the expected column count, matching the two accessors getCol1 and getCol2.
            super(rtRes, 2);
            this.rqwbasPackage = rqwbasPackage;
        }
    }
    /**
     * Runs profile statement 16 with seven parameters: a string, an integer, then five strings.
     */
    private class Statement16 extends SQLJStatement
    {
        private static final String m_77094339 = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        private Statement16()
        {
        }
        Statement16(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
        // The 7 is the parameter count. It must match the seven getParameter reads (indexes 0 to
        // 6) and the seven markers bound in executeQuery.
        super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }
        /**
         * Factory method that returns a new statement bound to the given connection and profile.
         * No state is shared with this instance.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
            return new Statement16(conn, profile);
        }
        /**
         * Reads the stored parameters, binds them to statement 16, and executes it. The resulting
         * iterator and result set are recorded on this object before the result set is returned. A
         * stored parameter of the wrong type fails at the cast with ClassCastException, before any
         * database work is done.
         */
        public ResultSet executeQuery() throws java.sql.SQLException
        {
            final RQWBAS_Conn_ContextEx cc = (RQWBAS_Conn_ContextEx) getConnectionContext();
            final ExecutionContext ec = getExecutionContext();
            final String x1 = (String) getParameter(0);
            final Integer x2 = (Integer) getParameter(1);
            final String x3 = (String) getParameter(2);
            final String x4 = (String) getParameter(3);
            final String x5 = (String) getParameter(4);
            final String x6 = (String) getParameter(5);
            final String x7 = (String) getParameter(6);

            RQWBAS_Conn_ContextEx connectionCtx = cc;
            // A missing connection context is reported through the SQLJ runtime error helper
            // before any statement is registered.
            if (connectionCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            // A missing execution context is reported the same way. It must not be null, because
            // it is also the lock object below.
            if (execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultSetIterImpl;
            final String x1$ = x1;
            final Integer x2$ = x2;
            final String x3$ = x3;
            final String x4$ = x4;
            final String x5$ = x5;
            final String x6$ = x6;
            final String x7$ = x7;
            // Registering, executing and releasing all work on the context's current statement, so
            // locking the shared execution context keeps another thread from swapping statements
            // between these calls.
            synchronized (execCtx)
            {
                // The statement number passed here selects the SQL entry in the profile for key 0,
                // and it must stay equal to the class suffix (16). The parameters bound below must
                // match that entry's markers in position and type.
                RTStatement rtStmt = execCtx.registerStatement(connectionCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 16);
                try
                {
                    rtStmt.setString(1, x1$);
                    // Marker 2 is the only integer here, and it is bound through the Integer
                    // wrapper. A null parameter is therefore passed on as is, not unboxed.
                    rtStmt.setIntWrapper(2, x2$);
                    rtStmt.setString(3, x3$);
                    rtStmt.setString(4, x4$);
                    rtStmt.setString(5, x5$);
                    rtStmt.setString(6, x6$);
                    rtStmt.setString(7, x7$);
                    RTResultSet rtRes = execCtx.executeQuery();
                    resultSetIterImpl = new Iterator16(RQWBAS_Package.this, rtRes);
                }
                finally
                {
                    // This runs whether or not binding or execution throws, so a failed query
                    // still frees the context's statement slot. The result set handed to the
                    // iterator stays open.
                    execCtx.releaseStatement();
                }
            }
            // The iterator is recorded before the result set, so both refer to the same cursor
            // from this execution.
            setIterator(resultSetIterImpl);
            ResultSet rs = resultSetIterImpl.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }
    static class Iterator15 extends ResultSetIterImpl implements
                                                            PositionedIterator
    {
        private static final String m_74391365 = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        public String getCol1() throws java.sql.SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws java.sql.SQLException
        {
            return super.resultSet.getString(2);
        }
        private final RQWBAS_Package rqwbasPackage;
        public Iterator15(RQWBAS_Package rqwbasPackage, RTResultSet rtRes) throws java.sql.SQLException
        {
            super(rtRes, 2);
            this.rqwbasPackage = rqwbasPackage;
        }
    }
    /**
     * Runs profile statement 15, which takes six string parameters.
     */
    private class Statement15 extends SQLJStatement
    {
        private static final String m_4940110 = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        private Statement15()
        {
        }
        Statement15(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
        // The 6 must match the six getParameter reads and the six string markers bound below.
        super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
            return new Statement15(conn, profile);
        }
        /**
         * Same flow as statement 16, but every parameter is a String and the profile entry is 15.
         */
        public ResultSet executeQuery() throws java.sql.SQLException
        {
            final RQWBAS_Conn_ContextEx cc = (RQWBAS_Conn_ContextEx) getConnectionContext();
            final ExecutionContext ec = getExecutionContext();
            final String x1 = (String) getParameter(0);
            final String x2 = (String) getParameter(1);
            final String x3 = (String) getParameter(2);
            final String x4 = (String) getParameter(3);
            final String x5 = (String) getParameter(4);
            final String x6 = (String) getParameter(5);

            RQWBAS_Conn_ContextEx connectionCtx = cc;
            if (connectionCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if (execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultSetIterImpl;
            final String x1$ = x1;
            final String x2$ = x2;
            final String x3$ = x3;
            final String x4$ = x4;
            final String x5$ = x5;
            final String x6$ = x6;
            synchronized (execCtx)
            {
                // Statement number 15 must match this class and its profile entry. The binding
                // order below follows marker positions 1 to 6.
                RTStatement rtStmt = execCtx.registerStatement(connectionCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 15);
                try
                {
                    rtStmt.setString(1, x1$);
                    rtStmt.setString(2, x2$);
                    rtStmt.setString(3, x3$);
                    rtStmt.setString(4, x4$);
                    rtStmt.setString(5, x5$);
                    rtStmt.setString(6, x6$);
                    RTResultSet rtRes = execCtx.executeQuery();
                    resultSetIterImpl = new Iterator15(RQWBAS_Package.this, rtRes);
                }
                finally
                {
                    // Frees the registered statement even when execution fails.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultSetIterImpl);
            ResultSet rs = resultSetIterImpl.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }
    static class Iterator14 extends ResultSetIterImpl implements
                                                            PositionedIterator
    {
        private static final String m_51702276 = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        public String getCol1() throws java.sql.SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws java.sql.SQLException
        {
            return super.resultSet.getString(2);
        }
        private final RQWBAS_Package rqwbasPackage;
        public Iterator14(RQWBAS_Package rqwbasPackage, RTResultSet rtRes) throws java.sql.SQLException
        {
            super(rtRes, 2);
            this.rqwbasPackage = rqwbasPackage;
        }
    }
    /**
     * Runs profile statement 14 with the same parameter layout as statement 16: a string, an
     * integer, then five strings.
     */
    private class Statement14 extends SQLJStatement
    {
        private static final String m_50204609 = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        private Statement14()
        {
        }
        Statement14(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
        // The 7 must match the seven parameters read and bound in executeQuery.
        super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
            return new Statement14(conn, profile);
        }
        /**
         * Binds and executes statement 14. The integer goes to marker 2 and all other markers take
         * strings.
         */
        public ResultSet executeQuery() throws java.sql.SQLException
        {
            final RQWBAS_Conn_ContextEx cc = (RQWBAS_Conn_ContextEx) getConnectionContext();
            final ExecutionContext ec = getExecutionContext();
            final String x1 = (String) getParameter(0);
            final Integer x2 = (Integer) getParameter(1);
            final String x3 = (String) getParameter(2);
            final String x4 = (String) getParameter(3);
            final String x5 = (String) getParameter(4);
            final String x6 = (String) getParameter(5);
            final String x7 = (String) getParameter(6);

            RQWBAS_Conn_ContextEx connectionCtx = cc;
            if (connectionCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if (execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultSetIterImpl;
            final String x1$ = x1;
            final Integer x2$ = x2;
            final String x3$ = x3;
            final String x4$ = x4;
            final String x5$ = x5;
            final String x6$ = x6;
            final String x7$ = x7;
            synchronized (execCtx)
            {
                // Statement number 14 ties this call to its profile entry. Changing it without
                // changing the bindings would send mismatched values.
                RTStatement rtStmt = execCtx.registerStatement(connectionCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 14);
                try
                {
                    rtStmt.setString(1, x1$);
                    rtStmt.setIntWrapper(2, x2$);
                    rtStmt.setString(3, x3$);
                    rtStmt.setString(4, x4$);
                    rtStmt.setString(5, x5$);
                    rtStmt.setString(6, x6$);
                    rtStmt.setString(7, x7$);
                    RTResultSet rtRes = execCtx.executeQuery();
                    resultSetIterImpl = new Iterator14(RQWBAS_Package.this, rtRes);
                }
                finally
                {
                    // Frees the registered statement even when execution fails.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultSetIterImpl);
            ResultSet rs = resultSetIterImpl.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }
    static class Iterator13 extends ResultSetIterImpl implements
                                                            PositionedIterator
    {
        private static final String m_35839156 = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        public String getCol1() throws java.sql.SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws java.sql.SQLException
        {
            return super.resultSet.getString(2);
        }
        private final RQWBAS_Package rqwbasPackage;
        public Iterator13(RQWBAS_Package rqwbasPackage, RTResultSet rtRes) throws java.sql.SQLException
        {
            super(rtRes, 2);
            this.rqwbasPackage = rqwbasPackage;
        }
    }
    /**
     * Runs profile statement 13, which takes six string parameters.
     */
    private class Statement13 extends SQLJStatement
    {
        private static final String m_87930143 = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        private Statement13()
        {
        }
        Statement13(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
        // The 6 must match the six parameters read and bound in executeQuery.
        super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
            return new Statement13(conn, profile);
        }
        /**
         * Binds six strings to statement 13 and executes it.
         */
        public ResultSet executeQuery() throws java.sql.SQLException
        {
            final RQWBAS_Conn_ContextEx cc = (RQWBAS_Conn_ContextEx) getConnectionContext();
            final ExecutionContext ec = getExecutionContext();
            final String x1 = (String) getParameter(0);
            final String x2 = (String) getParameter(1);
            final String x3 = (String) getParameter(2);
            final String x4 = (String) getParameter(3);
            final String x5 = (String) getParameter(4);
            final String x6 = (String) getParameter(5);

            RQWBAS_Conn_ContextEx connectionCtx = cc;
            if (connectionCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if (execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultSetIterImpl;
            final String x1$ = x1;
            final String x2$ = x2;
            final String x3$ = x3;
            final String x4$ = x4;
            final String x5$ = x5;
            final String x6$ = x6;
            synchronized (execCtx)
            {
                // Statement number 13 must match this class and its profile entry.
                RTStatement rtStmt = execCtx.registerStatement(connectionCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 13);
                try
                {
                    rtStmt.setString(1, x1$);
                    rtStmt.setString(2, x2$);
                    rtStmt.setString(3, x3$);
                    rtStmt.setString(4, x4$);
                    rtStmt.setString(5, x5$);
                    rtStmt.setString(6, x6$);
                    RTResultSet rtRes = execCtx.executeQuery();
                    resultSetIterImpl = new Iterator13(RQWBAS_Package.this, rtRes);
                }
                finally
                {
                    // Frees the registered statement even when execution fails.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultSetIterImpl);
            ResultSet rs = resultSetIterImpl.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }
    static class Iterator12 extends ResultSetIterImpl implements
                                                            PositionedIterator
    {
        private static final String m_44677945 = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        public String getCol1() throws java.sql.SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws java.sql.SQLException
        {
            return super.resultSet.getString(2);
        }
        private final RQWBAS_Package rqwbasPackage;
        public Iterator12(RQWBAS_Package rqwbasPackage, RTResultSet rtRes) throws java.sql.SQLException
        {
            super(rtRes, 2);
            this.rqwbasPackage = rqwbasPackage;
        }
    }
    /**
     * Runs profile statement 12. Unlike 14 and 16, its integer parameter comes first: an integer,
     * then six strings.
     */
    private class Statement12 extends SQLJStatement
    {
        private static final String m_91277387 = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        private Statement12()
        {
        }
        Statement12(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
        // The 7 must match the seven parameters read and bound in executeQuery.
        super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
            return new Statement12(conn, profile);
        }
        /**
         * Binds statement 12. Parameter 0 is cast to Integer, so callers must store an Integer
         * there, not a String.
         */
        public ResultSet executeQuery() throws java.sql.SQLException
        {
            final RQWBAS_Conn_ContextEx cc = (RQWBAS_Conn_ContextEx) getConnectionContext();
            final ExecutionContext ec = getExecutionContext();
            final Integer x1 = (Integer) getParameter(0);
            final String x2 = (String) getParameter(1);
            final String x3 = (String) getParameter(2);
            final String x4 = (String) getParameter(3);
            final String x5 = (String) getParameter(4);
            final String x6 = (String) getParameter(5);
            final String x7 = (String) getParameter(6);

            RQWBAS_Conn_ContextEx connectionCtx = cc;
            if (connectionCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if (execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultSetIterImpl;
            final Integer x1$ = x1;
            final String x2$ = x2;
            final String x3$ = x3;
            final String x4$ = x4;
            final String x5$ = x5;
            final String x6$ = x6;
            final String x7$ = x7;
            synchronized (execCtx)
            {
                // Statement number 12 must match this class and its profile entry.
                RTStatement rtStmt = execCtx.registerStatement(connectionCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 12);
                try
                {
                    // The integer goes to marker 1 here, unlike marker 2 in statements 14 and 16.
                    rtStmt.setIntWrapper(1, x1$);
                    rtStmt.setString(2, x2$);
                    rtStmt.setString(3, x3$);
                    rtStmt.setString(4, x4$);
                    rtStmt.setString(5, x5$);
                    rtStmt.setString(6, x6$);
                    rtStmt.setString(7, x7$);
                    RTResultSet rtRes = execCtx.executeQuery();
                    resultSetIterImpl = new Iterator12(RQWBAS_Package.this, rtRes);
                }
                finally
                {
                    // Frees the registered statement even when execution fails.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultSetIterImpl);
            ResultSet rs = resultSetIterImpl.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }
    static class Iterator11 extends ResultSetIterImpl implements
                                                            PositionedIterator
    {
        private static final String m_71915254 = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        public String getCol1() throws java.sql.SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws java.sql.SQLException
        {
            return super.resultSet.getString(2);
        }
        private final RQWBAS_Package rqwbasPackage;
        public Iterator11(RQWBAS_Package rqwbasPackage, RTResultSet rtRes) throws java.sql.SQLException
        {
            super(rtRes, 2);
            this.rqwbasPackage = rqwbasPackage;
        }
    }
    /**
     * Runs profile statement 11, which takes six string parameters.
     */
    private class Statement11 extends SQLJStatement
    {
        private static final String m_77290503 = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        private Statement11()
        {
        }
        Statement11(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
        // The 6 must match the six parameters read and bound in executeQuery.
        super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
            return new Statement11(conn, profile);
        }
        /**
         * Binds six strings to statement 11 and executes it.
         */
        public ResultSet executeQuery() throws java.sql.SQLException
        {
            final RQWBAS_Conn_ContextEx cc = (RQWBAS_Conn_ContextEx) getConnectionContext();
            final ExecutionContext ec = getExecutionContext();
            final String x1 = (String) getParameter(0);
            final String x2 = (String) getParameter(1);
            final String x3 = (String) getParameter(2);
            final String x4 = (String) getParameter(3);
            final String x5 = (String) getParameter(4);
            final String x6 = (String) getParameter(5);

            RQWBAS_Conn_ContextEx connectionCtx = cc;
            if (connectionCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if (execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultSetIterImpl;
            final String x1$ = x1;
            final String x2$ = x2;
            final String x3$ = x3;
            final String x4$ = x4;
            final String x5$ = x5;
            final String x6$ = x6;
            synchronized (execCtx)
            {
                // Statement number 11 must match this class and its profile entry.
                RTStatement rtStmt = execCtx.registerStatement(connectionCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 11);
                try
                {
                    rtStmt.setString(1, x1$);
                    rtStmt.setString(2, x2$);
                    rtStmt.setString(3, x3$);
                    rtStmt.setString(4, x4$);
                    rtStmt.setString(5, x5$);
                    rtStmt.setString(6, x6$);
                    RTResultSet rtRes = execCtx.executeQuery();
                    resultSetIterImpl = new Iterator11(RQWBAS_Package.this, rtRes);
                }
                finally
                {
                    // Frees the registered statement even when execution fails.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultSetIterImpl);
            ResultSet rs = resultSetIterImpl.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

}
