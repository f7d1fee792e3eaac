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
 * Holds one Statement/Iterator pair per SQL statement of this package. Each StatementN registers
 * entry N of profile key 0 and binds its host variables in parameter order, and each IteratorN
 * reads two string columns from the result.
 */
public class RQWBAS_Package extends SQLJPackage
{
    /**
     * Positioned iterator over a two-column result. The 2 passed to the superclass is the expected
     * column count, so it must match the select list of statement 16.
     */
    static class Iterator16 extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private final RQWBAS_Package owner;

        /**
         * This form takes no fetch size or row limit. The executeQuery below always uses the
         * four-argument form.
         */
        public Iterator16(RQWBAS_Package pkg, RTResultSet rtResultSet)
            throws SQLException
        {
            super(rtResultSet, 2);
            this.owner = pkg;
        }

        /**
         * The fetch size and row limit come from the execution context at the moment the query
         * runs. Later changes to the context do not reach an iterator that is already open.
         */
        public Iterator16(RQWBAS_Package pkg, RTResultSet rtResultSet,
                          int fetchSize, int maxRows)
            throws SQLException
        {
            super(rtResultSet, fetchSize, maxRows, 2);
            this.owner = pkg;
        }

        /**
         * Columns are read by 1-based position, so the order of the select list decides what
         * getCol1 and getCol2 return.
         */
        public String getCol1()
            throws SQLException
        {
            return this.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return this.resultSet.getString(2);
        }
    }

    /**
     * Runs entry 16 of the profile with seven host variables. Parameter 1 is an Integer and the
     * rest are Strings.
     */
    private class Statement16 extends SQLJStatement
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement16()
        {
        }

        /**
         * The 7 is the number of parameters this statement expects. It has to stay equal to the
         * getParameter reads and set calls in executeQuery.
         */
        Statement16(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }

        /**
         * Returns a new statement bound to the given connection rather than reusing this one, so
         * each connection gets its own context.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement16(conn, profile);
        }

        /**
         * Casts each stored parameter to its declared type. A value of another type fails here
         * with ClassCastException, before any database work starts.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx connCtx =
                (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            String hostVar1 = (String) getParameter(0);
            Integer hostVar2 = (Integer) getParameter(1);
            String hostVar3 = (String) getParameter(2);
            String hostVar4 = (String) getParameter(3);
            String hostVar5 = (String) getParameter(4);
            String hostVar6 = (String) getParameter(5);
            String hostVar7 = (String) getParameter(6);
            // Both contexts are checked only after the parameters are read, and before the lock is
            // taken. The raise methods end the call with an exception, so the code below never
            // sees a null context.
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String bind1 = hostVar1;
            Integer bind2 = hostVar2;
            String bind3 = hostVar3;
            String bind4 = hostVar4;
            String bind5 = hostVar5;
            String bind6 = hostVar6;
            String bind7 = hostVar7;
            Iterator16 iterator = null;
            // The execution context holds one current statement between registerStatement and
            // releaseStatement. Locking it keeps another thread on the same context from
            // registering in between.
            synchronized (execCtx)
            {
                // The last argument must match this statement's entry number in profile key 0. A
                // wrong number runs a different SQL text against these bindings.
                RTStatement stmt =
                    execCtx.registerStatement(connCtx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 16);
                // Bind positions are 1-based while getParameter is 0-based: parameter i goes to
                // position i + 1.
                try
                {
                    stmt.setString(1, bind1);
                    // Position 2 takes the boxed Integer, so a null host value is passed through
                    // rather than unboxed.
                    stmt.setIntWrapper(2, bind2);
                    stmt.setString(3, bind3);
                    stmt.setString(4, bind4);
                    stmt.setString(5, bind5);
                    stmt.setString(6, bind6);
                    stmt.setString(7, bind7);
                    // The iterator is built inside the try, so a failing query or a failing
                    // constructor still reaches the finally.
                    RTResultSet resultSet = execCtx.executeQuery();
                    iterator =
                        new Iterator16(
                            RQWBAS_Package.this, resultSet,
                            execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally {
                    // Runs on every path, including a bind or execute failure, so the context is
                    // not left holding this statement.
                    execCtx.releaseStatement();
                }
            }
            // The iterator is non-null here, because any failure above has already thrown. The
            // iterator is stored before its result set is published.
            setIterator(iterator);
            ResultSet rs = iterator.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }



    /**
     * Same layout as Iterator16: two string columns read by position for statement 15. The column
     * count passed to the superclass must stay at 2.
     */
    static class Iterator15 extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private final RQWBAS_Package owner;

        public Iterator15(RQWBAS_Package pkg, RTResultSet rtResultSet)
            throws SQLException
        {
            super(rtResultSet, 2);
            this.owner = pkg;
        }

        /**
         * Takes the fetch size and row limit that the execution context had when the query ran.
         */
        public Iterator15(RQWBAS_Package pkg, RTResultSet rtResultSet,
                          int fetchSize, int maxRows)
            throws SQLException
        {
            super(rtResultSet, fetchSize, maxRows, 2);
            this.owner = pkg;
        }

        public String getCol1()
            throws SQLException
        {
            return this.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return this.resultSet.getString(2);
        }
    }

    /**
     * Runs entry 15 with six String host variables. There is no integer parameter, unlike
     * statements 16, 14 and 12.
     */
    private class Statement15 extends SQLJStatement
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement15()
        {
        }

        Statement15(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // The 6 must equal the number of getParameter reads and setString calls below.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement15(conn, profile);
        }

        /**
         * Parameters 0 to 5 are cast to String. A value of another type fails before the contexts
         * are checked.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx connCtx =
                (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            String hostVar1 = (String) getParameter(0);
            String hostVar2 = (String) getParameter(1);
            String hostVar3 = (String) getParameter(2);
            String hostVar4 = (String) getParameter(3);
            String hostVar5 = (String) getParameter(4);
            String hostVar6 = (String) getParameter(5);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String bind1 = hostVar1;
            String bind2 = hostVar2;
            String bind3 = hostVar3;
            String bind4 = hostVar4;
            String bind5 = hostVar5;
            String bind6 = hostVar6;
            Iterator15 iterator = null;
            // The register and release pair must stay inside this lock, for the same reason as in
            // statement 16.
            synchronized (execCtx)
            {
                // Entry number 15 selects the SQL text. It must agree with this class and with its
                // six bindings.
                RTStatement stmt =
                    execCtx.registerStatement(connCtx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 15);
                try
                {
                    stmt.setString(1, bind1);
                    stmt.setString(2, bind2);
                    stmt.setString(3, bind3);
                    stmt.setString(4, bind4);
                    stmt.setString(5, bind5);
                    stmt.setString(6, bind6);
                    RTResultSet resultSet = execCtx.executeQuery();
                    iterator =
                        new Iterator15(
                            RQWBAS_Package.this, resultSet,
                            execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally {
                    // Always releases the registered statement, even when binding or execution
                    // throws.
                    execCtx.releaseStatement();
                }
            }
            // Reached only after a successful query, so the iterator is never null here.
            setIterator(iterator);
            ResultSet rs = iterator.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }


    /**
     * Two-column positional iterator for statement 14. Column order follows the select list.
     */
    static class Iterator14 extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private final RQWBAS_Package owner;

        public Iterator14(RQWBAS_Package pkg, RTResultSet rtResultSet)
            throws SQLException
        {
            super(rtResultSet, 2);
            this.owner = pkg;
        }

        public Iterator14(RQWBAS_Package pkg, RTResultSet rtResultSet,
                          int fetchSize, int maxRows)
            throws SQLException
        {
            super(rtResultSet, fetchSize, maxRows, 2);
            this.owner = pkg;
        }

        public String getCol1()
            throws SQLException
        {
            return this.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return this.resultSet.getString(2);
        }
    }

    /**
     * Runs entry 14. Its parameter types match statement 16: an Integer second and Strings
     * elsewhere.
     */
    private class Statement14 extends SQLJStatement
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement14()
        {
        }

        Statement14(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Seven parameters. This count and the reads in executeQuery must change together.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement14(conn, profile);
        }

        /**
         * The second parameter must be an Integer, or the cast throws ClassCastException.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx connCtx =
                (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            String hostVar1 = (String) getParameter(0);
            Integer hostVar2 = (Integer) getParameter(1);
            String hostVar3 = (String) getParameter(2);
            String hostVar4 = (String) getParameter(3);
            String hostVar5 = (String) getParameter(4);
            String hostVar6 = (String) getParameter(5);
            String hostVar7 = (String) getParameter(6);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String bind1 = hostVar1;
            Integer bind2 = hostVar2;
            String bind3 = hostVar3;
            String bind4 = hostVar4;
            String bind5 = hostVar5;
            String bind6 = hostVar6;
            String bind7 = hostVar7;
            Iterator14 iterator = null;
            // Lock the shared execution context for the whole register, bind, execute and release
            // sequence.
            synchronized (execCtx)
            {
                // Entry number 14 must match this statement's position in the profile.
                RTStatement stmt =
                    execCtx.registerStatement(connCtx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 14);
                try
                {
                    stmt.setString(1, bind1);
                    // The boxed Integer goes to position 2, with no unboxing of a null value.
                    stmt.setIntWrapper(2, bind2);
                    stmt.setString(3, bind3);
                    stmt.setString(4, bind4);
                    stmt.setString(5, bind5);
                    stmt.setString(6, bind6);
                    stmt.setString(7, bind7);
                    RTResultSet resultSet = execCtx.executeQuery();
                    iterator =
                        new Iterator14(
                            RQWBAS_Package.this, resultSet,
                            execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally {
                    // Release runs whether or not the query succeeded.
                    execCtx.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet rs = iterator.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }



    /**
     * Two-column positional iterator for statement 13.
     */
    static class Iterator13 extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private final RQWBAS_Package owner;

        public Iterator13(RQWBAS_Package pkg, RTResultSet rtResultSet)
            throws SQLException
        {
            super(rtResultSet, 2);
            this.owner = pkg;
        }

        public Iterator13(RQWBAS_Package pkg, RTResultSet rtResultSet,
                          int fetchSize, int maxRows)
            throws SQLException
        {
            super(rtResultSet, fetchSize, maxRows, 2);
            this.owner = pkg;
        }

        public String getCol1()
            throws SQLException
        {
            return this.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return this.resultSet.getString(2);
        }
    }

    /**
     * Runs entry 13 with six String host variables, the same shape as statement 15 and statement
     * 11.
     */
    private class Statement13 extends SQLJStatement
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement13()
        {
        }

        Statement13(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // The declared count of 6 must match the six bindings below.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement13(conn, profile);
        }

        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx connCtx =
                (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            String hostVar1 = (String) getParameter(0);
            String hostVar2 = (String) getParameter(1);
            String hostVar3 = (String) getParameter(2);
            String hostVar4 = (String) getParameter(3);
            String hostVar5 = (String) getParameter(4);
            String hostVar6 = (String) getParameter(5);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String bind1 = hostVar1;
            String bind2 = hostVar2;
            String bind3 = hostVar3;
            String bind4 = hostVar4;
            String bind5 = hostVar5;
            String bind6 = hostVar6;
            Iterator13 iterator = null;
            // Register and release must happen under this lock so that concurrent callers sharing
            // the context do not interleave.
            synchronized (execCtx)
            {
                // Entry number 13 chooses the SQL text that these six strings are bound into.
                RTStatement stmt =
                    execCtx.registerStatement(connCtx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 13);
                try
                {
                    stmt.setString(1, bind1);
                    stmt.setString(2, bind2);
                    stmt.setString(3, bind3);
                    stmt.setString(4, bind4);
                    stmt.setString(5, bind5);
                    stmt.setString(6, bind6);
                    RTResultSet resultSet = execCtx.executeQuery();
                    iterator =
                        new Iterator13(
                            RQWBAS_Package.this, resultSet,
                            execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally {
                    // Keeps the context free for the next statement even after a failure.
                    execCtx.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet rs = iterator.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }


    /**
     * Two-column positional iterator for statement 12.
     */
    static class Iterator12 extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private final RQWBAS_Package owner;

        public Iterator12(RQWBAS_Package pkg, RTResultSet rtResultSet)
            throws SQLException
        {
            super(rtResultSet, 2);
            this.owner = pkg;
        }

        public Iterator12(RQWBAS_Package pkg, RTResultSet rtResultSet,
                          int fetchSize, int maxRows)
            throws SQLException
        {
            super(rtResultSet, fetchSize, maxRows, 2);
            this.owner = pkg;
        }

        public String getCol1()
            throws SQLException
        {
            return this.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return this.resultSet.getString(2);
        }
    }

    /**
     * Runs entry 12. Here the Integer is the first parameter, not the second as in statements 16
     * and 14.
     */
    private class Statement12 extends SQLJStatement
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement12()
        {
        }

        Statement12(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Seven parameters. Keep this count equal to the number of reads and set calls.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement12(conn, profile);
        }

        /**
         * Parameter 0 is cast to Integer and parameters 1 to 6 to String. A caller that swaps the
         * order fails at the cast.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx connCtx =
                (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            Integer hostVar1 = (Integer) getParameter(0);
            String hostVar2 = (String) getParameter(1);
            String hostVar3 = (String) getParameter(2);
            String hostVar4 = (String) getParameter(3);
            String hostVar5 = (String) getParameter(4);
            String hostVar6 = (String) getParameter(5);
            String hostVar7 = (String) getParameter(6);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            Integer bind1 = hostVar1;
            String bind2 = hostVar2;
            String bind3 = hostVar3;
            String bind4 = hostVar4;
            String bind5 = hostVar5;
            String bind6 = hostVar6;
            String bind7 = hostVar7;
            Iterator12 iterator = null;
            // The same lock discipline as the other statements: one registered statement per
            // context at a time.
            synchronized (execCtx)
            {
                // Entry number 12 must agree with the Integer-first binding order below.
                RTStatement stmt =
                    execCtx.registerStatement(connCtx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 12);
                try
                {
                    // The Integer binds to position 1, because it is parameter 0.
                    stmt.setIntWrapper(1, bind1);
                    stmt.setString(2, bind2);
                    stmt.setString(3, bind3);
                    stmt.setString(4, bind4);
                    stmt.setString(5, bind5);
                    stmt.setString(6, bind6);
                    stmt.setString(7, bind7);
                    RTResultSet resultSet = execCtx.executeQuery();
                    iterator =
                        new Iterator12(
                            RQWBAS_Package.this, resultSet,
                            execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally {
                    // Runs on both success and failure, so no statement stays registered.
                    execCtx.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet rs = iterator.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }



    /**
     * Two-column positional iterator for statement 11.
     */
    static class Iterator11 extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private final RQWBAS_Package owner;

        public Iterator11(RQWBAS_Package pkg, RTResultSet rtResultSet)
            throws SQLException
        {
            super(rtResultSet, 2);
            this.owner = pkg;
        }

        public Iterator11(RQWBAS_Package pkg, RTResultSet rtResultSet,
                          int fetchSize, int maxRows)
            throws SQLException
        {
            super(rtResultSet, fetchSize, maxRows, 2);
            this.owner = pkg;
        }

        public String getCol1()
            throws SQLException
        {
            return this.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return this.resultSet.getString(2);
        }
    }

    /**
     * Runs entry 11 with six String host variables.
     */
    private class Statement11 extends SQLJStatement
    {
        private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n"+
        "5625-DB2\n"+
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement11()
        {
        }

        Statement11(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // The 6 must equal the number of bindings in executeQuery.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement11(conn, profile);
        }

        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx connCtx =
                (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            String hostVar1 = (String) getParameter(0);
            String hostVar2 = (String) getParameter(1);
            String hostVar3 = (String) getParameter(2);
            String hostVar4 = (String) getParameter(3);
            String hostVar5 = (String) getParameter(4);
            String hostVar6 = (String) getParameter(5);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String bind1 = hostVar1;
            String bind2 = hostVar2;
            String bind3 = hostVar3;
            String bind4 = hostVar4;
            String bind5 = hostVar5;
            String bind6 = hostVar6;
            Iterator11 iterator = null;
            // Locks the execution context so that registering, binding, executing and releasing
            // happen as one unit.
            synchronized (execCtx)
            {
                // Entry number 11 selects the SQL text for these bindings.
                RTStatement stmt =
                    execCtx.registerStatement(connCtx,
                        RQWBAS_Package_SJProfileKeys.getKey(0), 11);
                try
                {
                    stmt.setString(1, bind1);
                    stmt.setString(2, bind2);
                    stmt.setString(3, bind3);
                    stmt.setString(4, bind4);
                    stmt.setString(5, bind5);
                    stmt.setString(6, bind6);
                    RTResultSet resultSet = execCtx.executeQuery();
                    iterator =
                        new Iterator11(
                            RQWBAS_Package.this, resultSet,
                            execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally {
                    // Always releases, including when the query throws.
                    execCtx.releaseStatement();
                }
            }
            // Stores the iterator and then its result set, and hands the same result set to the
            // caller.
            setIterator(iterator);
            ResultSet rs = iterator.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }


}
