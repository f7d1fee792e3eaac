/*
 * Runs thirteen fixed SQLJ queries, each held in a statement class that binds typed parameters and
 * returns a JDBC ResultSet. registerStatements adds one connection-less instance of each statement
 * to the package. getInstance on such an instance builds a copy tied to a Connection and
 * ConnectedProfile through a new RQWA67_Conn_ContextEx. That copy's executeQuery reads its
 * parameters from the base class and checks both contexts. Then, while holding a lock on the
 * ExecutionContext, it registers entry N of profile key 0, binds, executes, wraps the rows in the
 * matching typed IteratorN and releases the statement. The iterator and its ResultSet are stored
 * on the statement before the ResultSet is returned.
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

/**
 * Each nested StatementN pairs with an IteratorN of the same number, and that number is also the
 * entry index StatementN passes to registerStatement, so Statement4 runs entry 4 and reads its
 * rows through Iterator4. Renumbering a statement means changing together the class, the index
 * literal in its executeQuery and the iterator it constructs.
 */
public class RQWA67_Package extends SQLJPackage {
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

    /**
     * Hands the fixed name RQWA67 to the base package; the connection context class and the
     * profile-key class used by every statement below carry the same prefix.
     */
    public RQWA67_Package() {
        super("RQWA67");
    }

    /**
     * Adds one instance per statement, each built with its private no-argument constructor, so
     * none of them holds a connection; connection-bound copies come from calling getInstance on
     * these instances. Thirteen statements are added, numbered 0 through 12.
     */
    public void registerStatements() {
        // Added in ascending order, so a statement's place in this sequence equals its numeric
        // suffix and the entry index it registers in executeQuery; keep the order intact when
        // inserting or removing one.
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
     * Typed row reader for Statement12, with seven columns read as String, String, Integer, Short,
     * String, Integer, Short. No other iterator here has this layout, so it cannot stand in for
     * Iterator9 or Iterator10, which also have seven columns.
     */
    static class Iterator12 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        /**
         * Reference to the package whose statement created this iterator; it is set once in the
         * constructor.
         */
        private final RQWA67_Package outer;

        /**
         * The 7 given to ResultSetIterImpl is the number of columns this iterator expects, and it
         * equals the highest getColN index below; a query returning a different column count would
         * not line up with these getters.
         */
        public Iterator12(RQWA67_Package outer, RTResultSet set) throws SQLException {
            super(set, 7);
            this.outer = outer;
        }

        /**
         * Column indexes are 1-based, as in JDBC, so getCol1 reads the first column of the current
         * row.
         */
        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        /**
         * The wrapper getter returns an Integer object rather than a primitive int, so the value
         * can be null where a primitive could not.
         */
        public Integer getCol3() throws SQLException {
            return super.resultSet.getIntWrapper(3);
        }

        /**
         * Column 4 comes back as a Short object, so its values lie in the Java short range of
         * -32768 to 32767, unlike the Integer read from column 3.
         */
        public Short getCol4() throws SQLException {
            return super.resultSet.getShortWrapper(4);
        }

        public String getCol5() throws SQLException {
            return super.resultSet.getString(5);
        }

        public Integer getCol6() throws SQLException {
            return super.resultSet.getIntWrapper(6);
        }

        /**
         * Column 7 is read the same way as column 4, as a nullable Short.
         */
        public Short getCol7() throws SQLException {
            return super.resultSet.getShortWrapper(7);
        }
    }

    /**
     * Query statement taking one Integer parameter and producing Iterator12 rows; being an inner
     * class lets executeQuery hand the enclosing package to the iterator as RQWA67_Package.this.
     */
    private class Statement12 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        /**
         * Called by registerStatements to build the instance that has no connection context; being
         * private, it cannot be used from outside this top-level class.
         */
        private Statement12() {
        }

        /**
         * Wraps the JDBC connection and profile in a new RQWA67_Conn_ContextEx for this statement;
         * the 1 passed to the base constructor equals the single parameter slot executeQuery reads
         * with getParameter(0).
         */
        Statement12(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWA67_Conn_ContextEx(connection, profile), 1);
        }

        /**
         * Each call builds a fresh statement with a fresh connection context, so copies made from
         * the same instance never share a context with one another.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement12(connection, profile);
        }

        /**
         * Runs entry 12 with one Integer bound at position 1 and returns the rows as a JDBC
         * ResultSet. Parameters must already be stored on the base class; base slot n always feeds
         * SQL position n + 1, so getParameter(0) supplies position 1.
         */
        public ResultSet executeQuery() throws SQLException {
            // The cast matches what the connection constructor installs, an RQWA67_Conn_ContextEx;
            // a statement holding any other context type would fail here with ClassCastException.
            RQWA67_Conn_ContextEx connectionContext = (RQWA67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            // Slot 0 must hold an Integer or null; a String or Short stored there throws
            // ClassCastException at this cast, before any database work begins.
            Integer firstParam = (java.lang.Integer) getParameter(0);
            RQWA67_Conn_ContextEx conn = connectionContext;
            // Reports a missing connection context through the SQLJ runtime's standard error,
            // before the execution context is used for anything.
            if (conn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            // The execution context is checked next because it is needed both as the lock object
            // and as the object that runs the query.
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            Integer first = firstParam;
            ResultSetIterImpl iterator;
            // Locking the execution context keeps register, bind, execute and release together, so
            // another thread using the same ExecutionContext cannot register its own statement
            // between these steps.
            synchronized (execContext) {
                // Asks the runtime for entry 12 of the profile named by key 0; every statement in
                // this package uses key 0 and differs only in the entry index.
                RTStatement rtStatement = execContext.registerStatement(conn,
                        RQWA67_Package_SJProfileKeys.getKey(0), 12);
                try {
                    // Binds the Integer object at the query's first marker; this is the only
                    // statement here whose single parameter is numeric.
                    rtStatement.setIntWrapper(1, first);
                    // Execution comes after the bind so the marker already holds its value when
                    // the query runs.
                    RTResultSet rtResultSet = execContext.executeQuery();
                    // The iterator is built inside the try, so if its construction fails the
                    // release below still runs.
                    iterator = new Iterator12(RQWA67_Package.this, rtResultSet);
                } finally {
                    // Runs whether binding, execution or iterator construction threw, so a failure
                    // never leaves this statement registered on the execution context other
                    // callers lock.
                    execContext.releaseStatement();
                }
            }
            // Reached only when the try block finished, so the iterator is always assigned here;
            // any exception above skips these lines and leaves the statement's stored iterator
            // untouched.
            setIterator(iterator);
            ResultSet resultSet = iterator.getResultSet();
            // The ResultSet is stored on the base statement as well as returned, so later calls on
            // this statement can reach the same open rows.
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * One-column reader for Statement11's rows, whose only column is read as an Integer; it has
     * the same shape as Iterator0.
     */
    static class Iterator11 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        private final RQWA67_Package outer;

        public Iterator11(RQWA67_Package outer, RTResultSet set) throws SQLException {
            // Column count 1 matches the single getter getCol1.
            super(set, 1);
            this.outer = outer;
        }

        /**
         * Returns the first column as an Integer object, as the wrapper getters in the larger
         * iterators do.
         */
        public Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }
    }

    /**
     * Like Statement12 it takes one parameter, but that parameter is a String, and it registers
     * entry 11.
     */
    private class Statement11 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        /**
         * Used by registerStatements for the connection-less Statement11 instance; copies that can
         * run come from getInstance.
         */
        private Statement11() {
        }

        /**
         * Base count 1 matches the one String parameter read in executeQuery.
         */
        Statement11(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWA67_Conn_ContextEx(connection, profile), 1);
        }

        /**
         * Gives a new Statement11 bound to the given connection and profile, leaving this instance
         * unchanged.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement11(connection, profile);
        }

        /**
         * Trace: a String stored in slot 0 is bound to position 1, entry 11 executes, and its rows
         * are read through Iterator11 as a single Integer column.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWA67_Conn_ContextEx connectionContext = (RQWA67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            // A non-String object in slot 0 fails this cast with ClassCastException; a null passes
            // the cast and is handed to setString as it is.
            String firstParam = (String) getParameter(0);
            RQWA67_Conn_ContextEx conn = connectionContext;
            if (conn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String first = firstParam;
            ResultSetIterImpl iterator;
            // The lock scope matches Statement12: only registration through release is held under
            // it, not the storing of results afterwards.
            synchronized (execContext) {
                // Entry index 11 must stay equal to this class's suffix and its place in
                // registerStatements.
                RTStatement rtStatement = execContext.registerStatement(conn,
                        RQWA67_Package_SJProfileKeys.getKey(0), 11);
                try {
                    // setString is used because this statement's only marker takes text, unlike
                    // the Integer marker of Statement12.
                    rtStatement.setString(1, first);
                    RTResultSet rtResultSet = execContext.executeQuery();
                    iterator = new Iterator11(RQWA67_Package.this, rtResultSet);
                } finally {
                    // Frees the registration even if setString or executeQuery throws, so the
                    // shared context is never left with entry 11 registered.
                    execContext.releaseStatement();
                }
            }
            // The iterator is recorded before its ResultSet, the same order every statement here
            // uses.
            setIterator(iterator);
            ResultSet resultSet = iterator.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Reader for Statement10's rows: String, Short, Short, String, Integer, String, String.
     * Iterator9 has the same column layout, which is worth checking when either query's columns
     * change.
     */
    static class Iterator10 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        private final RQWA67_Package outer;

        public Iterator10(RQWA67_Package outer, RTResultSet set) throws SQLException {
            // Seven columns, matching getCol1 through getCol7.
            super(set, 7);
            this.outer = outer;
        }

        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        /**
         * Columns 2 and 3 are both Short objects, kept within the Java short range.
         */
        public Short getCol2() throws SQLException {
            return super.resultSet.getShortWrapper(2);
        }

        public Short getCol3() throws SQLException {
            return super.resultSet.getShortWrapper(3);
        }

        public String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }

        /**
         * Column 5 is the only Integer column in this layout; the rest are text or Short.
         */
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

    /**
     * Three-parameter statement, a String and two Shorts, bound at positions 1 to 3, with rows
     * read through Iterator10.
     */
    private class Statement10 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        private Statement10() {
        }

        Statement10(Connection connection, ConnectedProfile profile) throws SQLException {
            // The 3 given to the base constructor matches the getParameter slots 0, 1 and 2 read
            // in executeQuery.
            super(new RQWA67_Conn_ContextEx(connection, profile), 3);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            // Returns a fresh Statement10 with its own connection context for the given connection
            // and profile.
            return new Statement10(connection, profile);
        }

        /**
         * Slot 0 goes to position 1 through setString, and slots 1 and 2 go to positions 2 and 3
         * through setShortWrapper. An Integer stored in slot 1 or 2 fails the Short cast even when
         * its value would fit in a short.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWA67_Conn_ContextEx connectionContext = (RQWA67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String firstParam = (String) getParameter(0);
            // Both numeric slots must hold Short objects; this cast and the next throw
            // ClassCastException for any other boxed type.
            Short secondParam = (java.lang.Short) getParameter(1);
            Short thirdParam = (java.lang.Short) getParameter(2);
            RQWA67_Conn_ContextEx conn = connectionContext;
            if (conn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String first = firstParam;
            Short second = secondParam;
            Short third = thirdParam;
            ResultSetIterImpl iterator;
            // The lock is taken only after both null checks, since synchronizing on a null context
            // would not be possible.
            synchronized (execContext) {
                // Entry 10 of profile key 0; the bind types below must match what that entry
                // declares for its three markers.
                RTStatement rtStatement = execContext.registerStatement(conn,
                        RQWA67_Package_SJProfileKeys.getKey(0), 10);
                try {
                    // Binding order follows marker positions 1, 2, 3; swapping the two Short binds
                    // would silently exchange their values.
                    rtStatement.setString(1, first);
                    // The wrapper setter takes the Short object as stored, the same way
                    // setIntWrapper takes the Integer in Statement12.
                    rtStatement.setShortWrapper(2, second);
                    rtStatement.setShortWrapper(3, third);
                    RTResultSet rtResultSet = execContext.executeQuery();
                    iterator = new Iterator10(RQWA67_Package.this, rtResultSet);
                } finally {
                    // Release is in finally so an error from any of the three binds still frees
                    // the registration.
                    execContext.releaseStatement();
                }
            }
            // Stores the Iterator10 and its ResultSet on the statement, then returns the ResultSet
            // to the caller.
            setIterator(iterator);
            ResultSet resultSet = iterator.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Reader for Statement9's rows, with the same seven-column layout as Iterator10: text in
     * columns 1, 4, 6 and 7, Short in 2 and 3, Integer in 5.
     */
    static class Iterator9 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        private final RQWA67_Package outer;

        public Iterator9(RQWA67_Package outer, RTResultSet set) throws SQLException {
            // The column count of 7 must agree with the seven getters below.
            super(set, 7);
            this.outer = outer;
        }

        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        /**
         * Column 2 is read as a Short wrapper, as in Iterator10.
         */
        public Short getCol2() throws SQLException {
            return super.resultSet.getShortWrapper(2);
        }

        public Short getCol3() throws SQLException {
            return super.resultSet.getShortWrapper(3);
        }

        public String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }

        /**
         * Column 5 is read through the Integer wrapper getter.
         */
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

    /**
     * Takes the same three parameter types as Statement10 but registers entry 9 and reads its rows
     * through Iterator9.
     */
    private class Statement9 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        /**
         * Only registerStatements calls this constructor, for the instance that holds no
         * connection.
         */
        private Statement9() {
        }

        Statement9(Connection connection, ConnectedProfile profile) throws SQLException {
            // Parameter count 3, matching the three slots executeQuery casts.
            super(new RQWA67_Conn_ContextEx(connection, profile), 3);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            // Builds a Statement9 bound to the supplied connection and profile.
            return new Statement9(connection, profile);
        }

        /**
         * Same flow as Statement10 with entry 9; for example a String in slot 0 and Shorts in
         * slots 1 and 2 become markers 1, 2 and 3 in that order.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWA67_Conn_ContextEx connectionContext = (RQWA67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String firstParam = (String) getParameter(0);
            // Slot 1 must hold a Short; the following cast places the same requirement on slot 2.
            Short secondParam = (java.lang.Short) getParameter(1);
            Short thirdParam = (java.lang.Short) getParameter(2);
            RQWA67_Conn_ContextEx conn = connectionContext;
            if (conn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String first = firstParam;
            Short second = secondParam;
            Short third = thirdParam;
            ResultSetIterImpl iterator;
            // Synchronizes on the execution context for the whole register-to-release sequence.
            synchronized (execContext) {
                // Entry 9 differs from Statement10 only in this index; the two statements share
                // bind types and column layouts.
                RTStatement rtStatement = execContext.registerStatement(conn,
                        RQWA67_Package_SJProfileKeys.getKey(0), 9);
                try {
                    // The first marker takes the String; the two Short markers follow.
                    rtStatement.setString(1, first);
                    rtStatement.setShortWrapper(2, second);
                    rtStatement.setShortWrapper(3, third);
                    RTResultSet rtResultSet = execContext.executeQuery();
                    iterator = new Iterator9(RQWA67_Package.this, rtResultSet);
                } finally {
                    // Always releases entry 9, even when execution or iterator construction fails.
                    execContext.releaseStatement();
                }
            }
            // Keeps the iterator on the statement so it stays reachable alongside the returned
            // ResultSet.
            setIterator(iterator);
            ResultSet resultSet = iterator.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Two-column reader whose columns are both text; Iterator5, Iterator6 and Iterator7 have the
     * same shape.
     */
    static class Iterator8 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        private final RQWA67_Package outer;

        public Iterator8(RQWA67_Package outer, RTResultSet set) throws SQLException {
            // Two columns, matching getCol1 and getCol2.
            super(set, 2);
            this.outer = outer;
        }

        /**
         * Both columns are returned as String.
         */
        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
    }

    /**
     * Two-String-parameter statement for entry 8, with rows read through Iterator8.
     */
    private class Statement8 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        /**
         * Constructor for the connection-less instance added by registerStatements.
         */
        private Statement8() {
        }

        Statement8(Connection connection, ConnectedProfile profile) throws SQLException {
            // The base count of 2 equals the two String slots read in executeQuery.
            super(new RQWA67_Conn_ContextEx(connection, profile), 2);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            // Returns a new Statement8 with a newly built RQWA67_Conn_ContextEx.
            return new Statement8(connection, profile);
        }

        /**
         * Slot 0 is bound to position 1 and slot 1 to position 2, both as text, and the result
         * arrives as two String columns.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWA67_Conn_ContextEx connectionContext = (RQWA67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String firstParam = (String) getParameter(0);
            // The second slot must also be a String or null, or this cast throws
            // ClassCastException.
            String secondParam = (String) getParameter(1);
            RQWA67_Conn_ContextEx conn = connectionContext;
            if (conn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String first = firstParam;
            String second = secondParam;
            ResultSetIterImpl iterator;
            // The lock covers registration through release only; storing the iterator happens
            // after it is dropped.
            synchronized (execContext) {
                // Registers entry 8 of profile key 0.
                RTStatement rtStatement = execContext.registerStatement(conn,
                        RQWA67_Package_SJProfileKeys.getKey(0), 8);
                try {
                    // Markers are bound in ascending position order before execution.
                    rtStatement.setString(1, first);
                    rtStatement.setString(2, second);
                    RTResultSet rtResultSet = execContext.executeQuery();
                    iterator = new Iterator8(RQWA67_Package.this, rtResultSet);
                } finally {
                    // Frees entry 8 whether or not the query succeeded.
                    execContext.releaseStatement();
                }
            }
            // The same store-then-return sequence as the other statements, here for Iterator8.
            setIterator(iterator);
            ResultSet resultSet = iterator.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Reader for Statement7's two text columns, with the same shape as Iterator8.
     */
    static class Iterator7 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        private final RQWA67_Package outer;

        public Iterator7(RQWA67_Package outer, RTResultSet set) throws SQLException {
            // Expects exactly two columns from entry 7's query.
            super(set, 2);
            this.outer = outer;
        }

        /**
         * Reads the first text column of the current row.
         */
        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
    }

    /**
     * Two String parameters, entry 7, rows through Iterator7.
     */
    private class Statement7 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        /**
         * Builds the instance registerStatements adds, which carries no connection context.
         */
        private Statement7() {
        }

        Statement7(Connection connection, ConnectedProfile profile) throws SQLException {
            // Count 2, matching getParameter slots 0 and 1.
            super(new RQWA67_Conn_ContextEx(connection, profile), 2);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            // Factory for a Statement7 bound to a connection and profile.
            return new Statement7(connection, profile);
        }

        /**
         * Same two-String pattern as Statement8, but registering entry 7; changing only the index
         * would run a different query with the same binds.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWA67_Conn_ContextEx connectionContext = (RQWA67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String firstParam = (String) getParameter(0);
            // The cast enforces that slot 1 holds text.
            String secondParam = (String) getParameter(1);
            RQWA67_Conn_ContextEx conn = connectionContext;
            if (conn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String first = firstParam;
            String second = secondParam;
            ResultSetIterImpl iterator;
            // Synchronizing here keeps entry 7's registration and release paired for this thread.
            synchronized (execContext) {
                // Entry index 7, kept equal to the class suffix.
                RTStatement rtStatement = execContext.registerStatement(conn,
                        RQWA67_Package_SJProfileKeys.getKey(0), 7);
                try {
                    // The first String goes to marker 1, the second to marker 2 on the next line.
                    rtStatement.setString(1, first);
                    rtStatement.setString(2, second);
                    RTResultSet rtResultSet = execContext.executeQuery();
                    iterator = new Iterator7(RQWA67_Package.this, rtResultSet);
                } finally {
                    // Guarantees release of entry 7 on both success and failure.
                    execContext.releaseStatement();
                }
            }
            // Records the Iterator7 before exposing its ResultSet.
            setIterator(iterator);
            ResultSet resultSet = iterator.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Two-column text reader for Statement6, shaped like Iterators 5, 7 and 8.
     */
    static class Iterator6 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        private final RQWA67_Package outer;

        public Iterator6(RQWA67_Package outer, RTResultSet set) throws SQLException {
            // Column count 2.
            super(set, 2);
            this.outer = outer;
        }

        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        /**
         * Reads the second text column of the current row.
         */
        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
    }

    /**
     * Entry 6 statement with two String parameters and Iterator6 rows.
     */
    private class Statement6 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        /**
         * Used to build the connection-less instance in registerStatements.
         */
        private Statement6() {
        }

        Statement6(Connection connection, ConnectedProfile profile) throws SQLException {
            // Two parameters, as read in executeQuery.
            super(new RQWA67_Conn_ContextEx(connection, profile), 2);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            // Returns a fresh Statement6 with its own connection context.
            return new Statement6(connection, profile);
        }

        /**
         * Trace: slot 0 goes to marker 1, slot 1 to marker 2, entry 6 executes and the result
         * becomes an Iterator6 over two text columns.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWA67_Conn_ContextEx connectionContext = (RQWA67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String firstParam = (String) getParameter(0);
            // Slot 1 is cast to String; other types throw here.
            String secondParam = (String) getParameter(1);
            RQWA67_Conn_ContextEx conn = connectionContext;
            if (conn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String first = firstParam;
            String second = secondParam;
            ResultSetIterImpl iterator;
            // The lock is held while the runtime has entry 6 registered.
            synchronized (execContext) {
                // Registers entry 6 under profile key 0.
                RTStatement rtStatement = execContext.registerStatement(conn,
                        RQWA67_Package_SJProfileKeys.getKey(0), 6);
                try {
                    rtStatement.setString(1, first);
                    // Second marker bound just before execution.
                    rtStatement.setString(2, second);
                    RTResultSet rtResultSet = execContext.executeQuery();
                    iterator = new Iterator6(RQWA67_Package.this, rtResultSet);
                } finally {
                    // Release happens in finally so entry 6 never stays registered after an error.
                    execContext.releaseStatement();
                }
            }
            // Stores the Iterator6 and its ResultSet on the statement.
            setIterator(iterator);
            ResultSet resultSet = iterator.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Two-column text reader for Statement5, the lowest-numbered of the four iterators with this
     * shape.
     */
    static class Iterator5 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        private final RQWA67_Package outer;

        public Iterator5(RQWA67_Package outer, RTResultSet set) throws SQLException {
            // Expects two columns.
            super(set, 2);
            this.outer = outer;
        }

        /**
         * Reads column 1 as a String.
         */
        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
    }

    /**
     * Entry 5 statement binding two Strings and reading Iterator5 rows.
     */
    private class Statement5 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        /**
         * Constructor behind the connection-less instance added by registerStatements.
         */
        private Statement5() {
        }

        Statement5(Connection connection, ConnectedProfile profile) throws SQLException {
            // Count 2, matching the two parameter slots.
            super(new RQWA67_Conn_ContextEx(connection, profile), 2);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            // Builds a Statement5 tied to the supplied connection and profile.
            return new Statement5(connection, profile);
        }

        /**
         * Follows the same path as Statements 6 to 8 with entry 5: cast two Strings, check both
         * contexts, lock, register, bind, execute, wrap, release, store.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWA67_Conn_ContextEx connectionContext = (RQWA67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String firstParam = (String) getParameter(0);
            // Enforces a String in slot 1.
            String secondParam = (String) getParameter(1);
            RQWA67_Conn_ContextEx conn = connectionContext;
            if (conn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String first = firstParam;
            String second = secondParam;
            ResultSetIterImpl iterator;
            // Lock on the execution context for the register-to-release span.
            synchronized (execContext) {
                // Entry 5 of profile key 0.
                RTStatement rtStatement = execContext.registerStatement(conn,
                        RQWA67_Package_SJProfileKeys.getKey(0), 5);
                try {
                    // Marker 1 gets slot 0's String.
                    rtStatement.setString(1, first);
                    rtStatement.setString(2, second);
                    RTResultSet rtResultSet = execContext.executeQuery();
                    iterator = new Iterator5(RQWA67_Package.this, rtResultSet);
                } finally {
                    // Entry 5 is released even when execution fails.
                    execContext.releaseStatement();
                }
            }
            // The iterator and ResultSet are kept on the statement after the lock is gone.
            setIterator(iterator);
            ResultSet resultSet = iterator.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Seven-column reader for Statement4: four text columns, an Integer in column 5, then two more
     * text columns. Iterators 1, 2 and 3 share this layout.
     */
    static class Iterator4 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        private final RQWA67_Package outer;

        public Iterator4(RQWA67_Package outer, RTResultSet set) throws SQLException {
            // Seven columns, matching getCol1 through getCol7.
            super(set, 7);
            this.outer = outer;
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

        /**
         * Column 5 is the only numeric column here and is read as an Integer object.
         */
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

    /**
     * Entry 4 statement: two String parameters but seven result columns, showing that the
     * parameter count and the column count are independent.
     */
    private class Statement4 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        /**
         * Constructor for the connection-less instance in registerStatements.
         */
        private Statement4() {
        }

        Statement4(Connection connection, ConnectedProfile profile) throws SQLException {
            // The 2 counts parameters, not result columns; Iterator4 separately declares 7
            // columns.
            super(new RQWA67_Conn_ContextEx(connection, profile), 2);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            // Returns a new Statement4 bound to the connection and profile.
            return new Statement4(connection, profile);
        }

        /**
         * Binds two Strings to markers 1 and 2, runs entry 4 and wraps the seven-column result in
         * Iterator4.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWA67_Conn_ContextEx connectionContext = (RQWA67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String firstParam = (String) getParameter(0);
            // Slot 1 must be a String or null.
            String secondParam = (String) getParameter(1);
            RQWA67_Conn_ContextEx conn = connectionContext;
            if (conn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String first = firstParam;
            String second = secondParam;
            ResultSetIterImpl iterator;
            // Register, bind, execute and release happen together under this lock.
            synchronized (execContext) {
                // Entry index 4 ties this statement to its profile entry.
                RTStatement rtStatement = execContext.registerStatement(conn,
                        RQWA67_Package_SJProfileKeys.getKey(0), 4);
                try {
                    // The first text parameter fills marker 1.
                    rtStatement.setString(1, first);
                    rtStatement.setString(2, second);
                    RTResultSet rtResultSet = execContext.executeQuery();
                    iterator = new Iterator4(RQWA67_Package.this, rtResultSet);
                } finally {
                    // Entry 4 is freed whether or not any earlier step threw.
                    execContext.releaseStatement();
                }
            }
            // Stores the Iterator4 on the statement and exposes its ResultSet.
            setIterator(iterator);
            ResultSet resultSet = iterator.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Statement3's reader, with the same seven-column layout as Iterator4: text, text, text, text,
     * Integer, text, text.
     */
    static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        private final RQWA67_Package outer;

        public Iterator3(RQWA67_Package outer, RTResultSet set) throws SQLException {
            // Column count 7 for entry 3's rows.
            super(set, 7);
            this.outer = outer;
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

        /**
         * Column 5 is read as an Integer object.
         */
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

    /**
     * Entry 3 statement with two String parameters and Iterator3 rows.
     */
    private class Statement3 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        /**
         * Used only for the instance registerStatements adds.
         */
        private Statement3() {
        }

        Statement3(Connection connection, ConnectedProfile profile) throws SQLException {
            // Parameter count 2.
            super(new RQWA67_Conn_ContextEx(connection, profile), 2);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            // Factory for a Statement3 on the given connection and profile.
            return new Statement3(connection, profile);
        }

        /**
         * Same flow as Statement4, with entry 3 registered and its rows read through Iterator3.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWA67_Conn_ContextEx connectionContext = (RQWA67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String firstParam = (String) getParameter(0);
            // Slot 1 is cast to String.
            String secondParam = (String) getParameter(1);
            RQWA67_Conn_ContextEx conn = connectionContext;
            if (conn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String first = firstParam;
            String second = secondParam;
            ResultSetIterImpl iterator;
            // Locks the execution context for entry 3's registration.
            synchronized (execContext) {
                // Registers entry 3 under profile key 0.
                RTStatement rtStatement = execContext.registerStatement(conn,
                        RQWA67_Package_SJProfileKeys.getKey(0), 3);
                try {
                    // Binds slot 0 at marker 1, then slot 1 at marker 2.
                    rtStatement.setString(1, first);
                    rtStatement.setString(2, second);
                    RTResultSet rtResultSet = execContext.executeQuery();
                    iterator = new Iterator3(RQWA67_Package.this, rtResultSet);
                } finally {
                    // Releases entry 3 in every case.
                    execContext.releaseStatement();
                }
            }
            // Records the iterator and ResultSet for later use through the statement.
            setIterator(iterator);
            ResultSet resultSet = iterator.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Statement2's reader, another copy of the four-text, Integer, two-text layout.
     */
    static class Iterator2 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        private final RQWA67_Package outer;

        public Iterator2(RQWA67_Package outer, RTResultSet set) throws SQLException {
            // Expects seven columns from entry 2.
            super(set, 7);
            this.outer = outer;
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

        /**
         * Column 5 comes back as an Integer object.
         */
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

    /**
     * Entry 2 statement binding two Strings, with rows read through Iterator2.
     */
    private class Statement2 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        /**
         * Builds the connection-less instance added by registerStatements.
         */
        private Statement2() {
        }

        Statement2(Connection connection, ConnectedProfile profile) throws SQLException {
            // Count 2, matching slots 0 and 1.
            super(new RQWA67_Conn_ContextEx(connection, profile), 2);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            // Returns a fresh Statement2 bound to the connection and profile.
            return new Statement2(connection, profile);
        }

        /**
         * Casts two String parameters, checks both contexts, then runs entry 2 and wraps the rows
         * in Iterator2.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWA67_Conn_ContextEx connectionContext = (RQWA67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String firstParam = (String) getParameter(0);
            // Slot 1 must hold a String or null.
            String secondParam = (String) getParameter(1);
            RQWA67_Conn_ContextEx conn = connectionContext;
            if (conn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String first = firstParam;
            String second = secondParam;
            ResultSetIterImpl iterator;
            // The lock guards entry 2's registration until release.
            synchronized (execContext) {
                // Entry index 2 of profile key 0.
                RTStatement rtStatement = execContext.registerStatement(conn,
                        RQWA67_Package_SJProfileKeys.getKey(0), 2);
                try {
                    // Marker 1 receives the first String and marker 2 the second.
                    rtStatement.setString(1, first);
                    rtStatement.setString(2, second);
                    RTResultSet rtResultSet = execContext.executeQuery();
                    iterator = new Iterator2(RQWA67_Package.this, rtResultSet);
                } finally {
                    // Frees entry 2 even after an error.
                    execContext.releaseStatement();
                }
            }
            // Stores the Iterator2 and its ResultSet on the statement.
            setIterator(iterator);
            ResultSet resultSet = iterator.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Statement1's reader, with the same seven-column layout as Iterators 2 to 4.
     */
    static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        private final RQWA67_Package outer;

        public Iterator1(RQWA67_Package outer, RTResultSet set) throws SQLException {
            // Seven expected columns.
            super(set, 7);
            this.outer = outer;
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

        /**
         * Column 5 is the Integer column of this layout.
         */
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

    /**
     * Entry 1 statement with two String parameters and Iterator1 rows.
     */
    private class Statement1 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        /**
         * Constructor for the connection-less instance from registerStatements.
         */
        private Statement1() {
        }

        Statement1(Connection connection, ConnectedProfile profile) throws SQLException {
            // Two parameters are declared to the base class.
            super(new RQWA67_Conn_ContextEx(connection, profile), 2);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            // Builds a Statement1 tied to the given connection and profile.
            return new Statement1(connection, profile);
        }

        /**
         * Binds slots 0 and 1 as text at markers 1 and 2, runs entry 1 and returns Iterator1's
         * ResultSet.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWA67_Conn_ContextEx connectionContext = (RQWA67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String firstParam = (String) getParameter(0);
            // Casts slot 1 to String.
            String secondParam = (String) getParameter(1);
            RQWA67_Conn_ContextEx conn = connectionContext;
            if (conn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String first = firstParam;
            String second = secondParam;
            ResultSetIterImpl iterator;
            // Lock on the execution context spanning registration to release.
            synchronized (execContext) {
                // Registers entry 1 of profile key 0.
                RTStatement rtStatement = execContext.registerStatement(conn,
                        RQWA67_Package_SJProfileKeys.getKey(0), 1);
                try {
                    // The first String goes to marker 1.
                    rtStatement.setString(1, first);
                    rtStatement.setString(2, second);
                    RTResultSet rtResultSet = execContext.executeQuery();
                    iterator = new Iterator1(RQWA67_Package.this, rtResultSet);
                } finally {
                    // Entry 1 is always released, whatever happens in the try block.
                    execContext.releaseStatement();
                }
            }
            // Records the iterator and ResultSet on the statement before returning.
            setIterator(iterator);
            ResultSet resultSet = iterator.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * One-column reader for Statement0, whose single column is an Integer, the same shape as
     * Iterator11.
     */
    static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        private final RQWA67_Package outer;

        public Iterator0(RQWA67_Package outer, RTResultSet set) throws SQLException {
            // Column count 1, matching getCol1.
            super(set, 1);
            this.outer = outer;
        }

        /**
         * Returns column 1 as an Integer object.
         */
        public Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }
    }

    /**
     * The only statement here with no parameters; it runs entry 0 and reads its single Integer
     * column through Iterator0.
     */
    private class Statement0 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Widget Labs 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

        /**
         * Constructor for the connection-less instance in registerStatements.
         */
        private Statement0() {
        }

        Statement0(Connection connection, ConnectedProfile profile) throws SQLException {
            // Parameter count 0, since executeQuery reads no slots.
            super(new RQWA67_Conn_ContextEx(connection, profile), 0);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            // Returns a fresh Statement0 bound to the connection and profile.
            return new Statement0(connection, profile);
        }

        /**
         * With nothing to bind, the path is: check both contexts, lock, register entry 0, execute,
         * wrap in Iterator0, release, store and return.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWA67_Conn_ContextEx connectionContext = (RQWA67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            // The connection context still has to be present even though no parameters are bound.
            RQWA67_Conn_ContextEx conn = connectionContext;
            if (conn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            ResultSetIterImpl iterator;
            // The lock is still needed, because registration and execution share the execution
            // context with other callers.
            synchronized (execContext) {
                // The returned RTStatement is not kept, as there are no markers to bind.
                execContext.registerStatement(conn,
                        RQWA67_Package_SJProfileKeys.getKey(0), 0);
                try {
                    // Executes entry 0 straight after registration.
                    RTResultSet rtResultSet = execContext.executeQuery();
                    iterator = new Iterator0(RQWA67_Package.this, rtResultSet);
                } finally {
                    // Releases entry 0 even if execution or iterator construction throws.
                    execContext.releaseStatement();
                }
            }
            // Stores the Iterator0 and its ResultSet on the statement, as every other statement
            // does.
            setIterator(iterator);
            ResultSet resultSet = iterator.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }
}
