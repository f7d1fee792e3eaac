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

public class RQWBAS_Package extends SQLJPackage
    {
    /**
     * Typed row cursor for statement 10: two string columns read by 1-based position.
     */
    static class Iterator10 extends ResultSetIterImpl implements PositionedIterator
        {
        private static final String m_53795719 = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        public Iterator10(RQWBAS_Package rqwbasPackage, RTResultSet resultSet) throws SQLException
            {
            // The 2 is the column count the iterator expects; it must match the two getColN
            // accessors and the select list of statement 10.
            super(resultSet, 2);
            this.rqwbasPackage = rqwbasPackage;
            }

        public java.lang.String getCol1() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(1));
            }

        public java.lang.String getCol2() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(2));
            }

        /**
         * Back-reference to the owning package, kept so the iterator is tied to the package that
         * produced it.
         */
        private final RQWBAS_Package rqwbasPackage;
        }


    /**
     * Runs statement 10 of profile entry 0 with seven parameters, in order string, string,
     * integer, then four strings.
     */
    private class Statement10 extends SQLJStatement
        {
        private static final String m_49765657 = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement10()
            {
            }

        Statement10(Connection conn, ConnectedProfile profile) throws SQLException
            {
            // The 7 is the parameter count; it must match the seven getParameter reads and setX
            // binds below, or a read past the last parameter will fail.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
            }

        /**
         * Factory hook so the base class can make a fresh statement bound to another connection
         * and profile; the no-argument constructor does not set up a context.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
            {
            return new Statement10(conn, profile);
            }

        /**
         * Returns the result set of the wrapped iterator; the same object is also kept through
         * setResultSet, so closing one affects the other.
         */
        public ResultSet executeQuery() throws SQLException
            {
            RQWBAS_Conn_ContextEx ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // Parameter slots are 0-based while statement binds are 1-based, so slot 0 binds to
            // marker 1, slot 2 to marker 3, and so on.
            java.lang.String x1 = (java.lang.String)getParameter(0);
            java.lang.String x2 = (java.lang.String)getParameter(1);
            // Slot 2 is the only integer here; it is bound with setIntWrapper so a null Integer
            // reaches the database as SQL NULL rather than failing on unboxing.
            java.lang.Integer x3 = (java.lang.Integer)getParameter(2);
            java.lang.String x4 = (java.lang.String)getParameter(3);
            java.lang.String x5 = (java.lang.String)getParameter(4);
            java.lang.String x6 = (java.lang.String)getParameter(5);
            java.lang.String x7 = (java.lang.String)getParameter(6);
            // Checks run after the parameter casts, so a wrongly typed parameter raises
            // ClassCastException before a missing context is reported.
            if (ctx == null)
                {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
            if (execCtx == null)
                {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
            ResultSetIterImpl iter;
            // The execution context is shared, so registering, binding, executing and releasing
            // must happen under one lock; otherwise another thread could bind parameters into this
            // statement or release it mid-execution.
            synchronized (execCtx)
                {
                // The last argument selects the statement within profile entry 0; each StatementN
                // passes its own number (10 here), so renumbering a class without changing this
                // value would run a different SQL statement.
                RTStatement __stmt = execCtx.registerStatement(ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 10);
                try
                    {
                    __stmt.setString(1, x1);
                    __stmt.setString(2, x2);
                    __stmt.setIntWrapper(3, x3);
                    __stmt.setString(4, x4);
                    __stmt.setString(5, x5);
                    __stmt.setString(6, x6);
                    __stmt.setString(7, x7);
                    RTResultSet _resultSet = execCtx.executeQuery();
                    iter = new Iterator10(RQWBAS_Package.this, _resultSet);
                    }
                finally
                    {
                    execCtx.releaseStatement();
                    }
                }
            // The iterator and result set are stored only after the lock is released; if
            // executeQuery threw, iter is never assigned and nothing is stored.
            setIterator(iter);
            ResultSet _resultSet = iter.getResultSet();
            setResultSet(_resultSet);
            return _resultSet;
            }
        }


    /**
     * Typed cursor for statement 9: two string columns.
     */
    static class Iterator9 extends ResultSetIterImpl implements PositionedIterator
        {
        private static final String m_48963260 = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        public Iterator9(RQWBAS_Package rqwbasPackage, RTResultSet resultSet) throws SQLException
            {
            super(resultSet, 2);
            this.rqwbasPackage = rqwbasPackage;
            }

        public java.lang.String getCol1() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(1));
            }

        public java.lang.String getCol2() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(2));
            }

        private final RQWBAS_Package rqwbasPackage;
        }


    /**
     * Runs statement 9 of profile entry 0 with six string parameters bound in slot order.
     */
    private class Statement9 extends SQLJStatement
        {
        private static final String m_60455884 = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement9()
            {
            }

        Statement9(Connection conn, ConnectedProfile profile) throws SQLException
            {
            // Six parameters, all strings, matching the six binds below.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
            }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
            {
            return new Statement9(conn, profile);
            }

        public ResultSet executeQuery() throws SQLException
            {
            RQWBAS_Conn_ContextEx ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            java.lang.String x1 = (java.lang.String)getParameter(0);
            java.lang.String x2 = (java.lang.String)getParameter(1);
            java.lang.String x3 = (java.lang.String)getParameter(2);
            java.lang.String x4 = (java.lang.String)getParameter(3);
            java.lang.String x5 = (java.lang.String)getParameter(4);
            java.lang.String x6 = (java.lang.String)getParameter(5);
            if (ctx == null)
                {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
            if (execCtx == null)
                {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
            ResultSetIterImpl iter;
            synchronized (execCtx)
                {
                // Statement number 9 within profile entry 0; it must stay unique to this class.
                RTStatement __stmt = execCtx.registerStatement(ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 9);
                try
                    {
                    __stmt.setString(1, x1);
                    __stmt.setString(2, x2);
                    __stmt.setString(3, x3);
                    __stmt.setString(4, x4);
                    __stmt.setString(5, x5);
                    __stmt.setString(6, x6);
                    RTResultSet _resultSet = execCtx.executeQuery();
                    iter = new Iterator9(RQWBAS_Package.this, _resultSet);
                    }
                finally
                    {
                    execCtx.releaseStatement();
                    }
                }
            setIterator(iter);
            ResultSet _resultSet = iter.getResultSet();
            setResultSet(_resultSet);
            return _resultSet;
            }
        }


    static class Iterator8 extends ResultSetIterImpl implements PositionedIterator
        {
        private static final String m_9811944 = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        public Iterator8(RQWBAS_Package rqwbasPackage, RTResultSet resultSet) throws SQLException
            {
            // Seven columns: positions 1 to 4 and 6 to 7 are strings, position 5 is a nullable
            // integer.
            super(resultSet, 7);
            this.rqwbasPackage = rqwbasPackage;
            }

        public java.lang.String getCol1() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(1));
            }

        public java.lang.String getCol2() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(2));
            }

        public java.lang.String getCol3() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(3));
            }

        public java.lang.String getCol4() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(4));
            }

        public java.lang.Integer getCol5() throws SQLException
            {
            // getIntWrapper returns null for SQL NULL instead of 0, so callers can tell a missing
            // value from zero.
            return ((java.lang.Integer)resultSet.getIntWrapper(5));
            }

        public java.lang.String getCol6() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(6));
            }

        public java.lang.String getCol7() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(7));
            }

        private final RQWBAS_Package rqwbasPackage;
        }


    /**
     * Runs statement 8 of profile entry 0 with seven parameters; slot 1 is the integer, unlike
     * Statement10 where slot 2 is.
     */
    private class Statement8 extends SQLJStatement
        {
        private static final String m_98866765 = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement8()
            {
            }

        Statement8(Connection conn, ConnectedProfile profile) throws SQLException
            {
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
            }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
            {
            return new Statement8(conn, profile);
            }

        public ResultSet executeQuery() throws SQLException
            {
            RQWBAS_Conn_ContextEx ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            java.lang.String x1 = (java.lang.String)getParameter(0);
            // Slot 1 must hold an Integer or be null; any other type fails this cast.
            java.lang.Integer x2 = (java.lang.Integer)getParameter(1);
            java.lang.String x3 = (java.lang.String)getParameter(2);
            java.lang.String x4 = (java.lang.String)getParameter(3);
            java.lang.String x5 = (java.lang.String)getParameter(4);
            java.lang.String x6 = (java.lang.String)getParameter(5);
            java.lang.String x7 = (java.lang.String)getParameter(6);
            if (ctx == null)
                {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
            if (execCtx == null)
                {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
            ResultSetIterImpl iter;
            synchronized (execCtx)
                {
                // Statement number 8 within profile entry 0.
                RTStatement __stmt = execCtx.registerStatement(ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 8);
                try
                    {
                    __stmt.setString(1, x1);
                    __stmt.setIntWrapper(2, x2);
                    __stmt.setString(3, x3);
                    __stmt.setString(4, x4);
                    __stmt.setString(5, x5);
                    __stmt.setString(6, x6);
                    __stmt.setString(7, x7);
                    RTResultSet _resultSet = execCtx.executeQuery();
                    iter = new Iterator8(RQWBAS_Package.this, _resultSet);
                    }
                finally
                    {
                    execCtx.releaseStatement();
                    }
                }
            setIterator(iter);
            ResultSet _resultSet = iter.getResultSet();
            setResultSet(_resultSet);
            return _resultSet;
            }
        }


    /**
     * Typed cursor for statement 7 with the same seven-column layout as Iterator8; column 5 is a
     * nullable integer.
     */
    static class Iterator7 extends ResultSetIterImpl implements PositionedIterator
        {
        private static final String m_4796240 = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        public Iterator7(RQWBAS_Package rqwbasPackage, RTResultSet resultSet) throws SQLException
            {
            super(resultSet, 7);
            this.rqwbasPackage = rqwbasPackage;
            }

        public java.lang.String getCol1() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(1));
            }

        public java.lang.String getCol2() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(2));
            }

        public java.lang.String getCol3() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(3));
            }

        public java.lang.String getCol4() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(4));
            }

        public java.lang.Integer getCol5() throws SQLException
            {
            return ((java.lang.Integer)resultSet.getIntWrapper(5));
            }

        public java.lang.String getCol6() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(6));
            }

        public java.lang.String getCol7() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(7));
            }

        private final RQWBAS_Package rqwbasPackage;
        }


    /**
     * Runs statement 7 of profile entry 0 with six string parameters, the same shape as Statement9
     * but a different SQL statement.
     */
    private class Statement7 extends SQLJStatement
        {
        private static final String m_94361366 = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement7()
            {
            }

        Statement7(Connection conn, ConnectedProfile profile) throws SQLException
            {
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
            }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
            {
            return new Statement7(conn, profile);
            }

        public ResultSet executeQuery() throws SQLException
            {
            RQWBAS_Conn_ContextEx ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            java.lang.String x1 = (java.lang.String)getParameter(0);
            java.lang.String x2 = (java.lang.String)getParameter(1);
            java.lang.String x3 = (java.lang.String)getParameter(2);
            java.lang.String x4 = (java.lang.String)getParameter(3);
            java.lang.String x5 = (java.lang.String)getParameter(4);
            java.lang.String x6 = (java.lang.String)getParameter(5);
            if (ctx == null)
                {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
            if (execCtx == null)
                {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
            ResultSetIterImpl iter;
            synchronized (execCtx)
                {
                // Statement number 7 within profile entry 0.
                RTStatement __stmt = execCtx.registerStatement(ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 7);
                try
                    {
                    __stmt.setString(1, x1);
                    __stmt.setString(2, x2);
                    __stmt.setString(3, x3);
                    __stmt.setString(4, x4);
                    __stmt.setString(5, x5);
                    __stmt.setString(6, x6);
                    RTResultSet _resultSet = execCtx.executeQuery();
                    iter = new Iterator7(RQWBAS_Package.this, _resultSet);
                    }
                finally
                    {
                    execCtx.releaseStatement();
                    }
                }
            setIterator(iter);
            ResultSet _resultSet = iter.getResultSet();
            setResultSet(_resultSet);
            return _resultSet;
            }
        }


    /**
     * Typed cursor for statement 6; seven columns, column 5 a nullable integer.
     */
    static class Iterator6 extends ResultSetIterImpl implements PositionedIterator
        {
        private static final String m_92126022 = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        public Iterator6(RQWBAS_Package rqwbasPackage, RTResultSet resultSet) throws SQLException
            {
            super(resultSet, 7);
            this.rqwbasPackage = rqwbasPackage;
            }

        public java.lang.String getCol1() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(1));
            }

        public java.lang.String getCol2() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(2));
            }

        public java.lang.String getCol3() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(3));
            }

        public java.lang.String getCol4() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(4));
            }

        public java.lang.Integer getCol5() throws SQLException
            {
            return ((java.lang.Integer)resultSet.getIntWrapper(5));
            }

        public java.lang.String getCol6() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(6));
            }

        public java.lang.String getCol7() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(7));
            }

        private final RQWBAS_Package rqwbasPackage;
        }


    /**
     * Runs statement 6 of profile entry 0; parameter layout is the same as Statement8, integer in
     * slot 1.
     */
    private class Statement6 extends SQLJStatement
        {
        private static final String m_80499485 = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement6()
            {
            }

        Statement6(Connection conn, ConnectedProfile profile) throws SQLException
            {
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
            }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
            {
            return new Statement6(conn, profile);
            }

        public ResultSet executeQuery() throws SQLException
            {
            RQWBAS_Conn_ContextEx ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            java.lang.String x1 = (java.lang.String)getParameter(0);
            java.lang.Integer x2 = (java.lang.Integer)getParameter(1);
            java.lang.String x3 = (java.lang.String)getParameter(2);
            java.lang.String x4 = (java.lang.String)getParameter(3);
            java.lang.String x5 = (java.lang.String)getParameter(4);
            java.lang.String x6 = (java.lang.String)getParameter(5);
            java.lang.String x7 = (java.lang.String)getParameter(6);
            if (ctx == null)
                {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
            if (execCtx == null)
                {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
            ResultSetIterImpl iter;
            synchronized (execCtx)
                {
                // Statement number 6 within profile entry 0.
                RTStatement __stmt = execCtx.registerStatement(ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 6);
                try
                    {
                    __stmt.setString(1, x1);
                    __stmt.setIntWrapper(2, x2);
                    __stmt.setString(3, x3);
                    __stmt.setString(4, x4);
                    __stmt.setString(5, x5);
                    __stmt.setString(6, x6);
                    __stmt.setString(7, x7);
                    RTResultSet _resultSet = execCtx.executeQuery();
                    iter = new Iterator6(RQWBAS_Package.this, _resultSet);
                    }
                finally
                    {
                    execCtx.releaseStatement();
                    }
                }
            setIterator(iter);
            ResultSet _resultSet = iter.getResultSet();
            setResultSet(_resultSet);
            return _resultSet;
            }
        }


    /**
     * Typed cursor with the seven-column layout used by Iterator6 to Iterator8; no statement in
     * this class creates it.
     */
    static class Iterator5 extends ResultSetIterImpl implements PositionedIterator
        {
        private static final String m_72388558 = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        public Iterator5(RQWBAS_Package rqwbasPackage, RTResultSet resultSet) throws SQLException
            {
            super(resultSet, 7);
            this.rqwbasPackage = rqwbasPackage;
            }

        public java.lang.String getCol1() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(1));
            }

        public java.lang.String getCol2() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(2));
            }

        public java.lang.String getCol3() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(3));
            }

        public java.lang.String getCol4() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(4));
            }

        public java.lang.Integer getCol5() throws SQLException
            {
            return ((java.lang.Integer)resultSet.getIntWrapper(5));
            }

        public java.lang.String getCol6() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(6));
            }

        public java.lang.String getCol7() throws SQLException
            {
            return ((java.lang.String)resultSet.getString(7));
            }

        private final RQWBAS_Package rqwbasPackage;
        }
    }
