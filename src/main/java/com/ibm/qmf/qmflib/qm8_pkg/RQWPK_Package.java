/*
 * Runs a fixed set of twenty-seven SQL statements, numbered 0 to 26, through the SQLJ runtime,
 * each as an inner SQLJStatement subclass whose prototype registerStatements adds to the package.
 * A prototype yields a connected copy through getInstance, parameter values are read back from
 * numbered slots with getParameter, and the execute method binds them to an RTStatement while
 * holding the execution context's monitor, runs it and releases the statement in a finally block.
 * The eleven query statements wrap their RTResultSet in a typed positional iterator and return its
 * JDBC ResultSet; the sixteen update statements return the execution context's update count. Every
 * statement registers under profile key 0 with its own number as the statement index.
 */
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

/*
 * SQLJ statements of the RQWPK package. Each StatementN binds its parameters
 * to profile entry N; query statements wrap their result in the matching iterator.
 */
public class RQWPK_Package extends SQLJPackage {
    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

    /**
     * Hands the package name RQWPK to SQLJPackage. The constructor itself adds no statements;
     * those come from registerStatements.
     */
    public RQWPK_Package() {
        super("RQWPK");
    }

    /**
     * Adds one prototype of each statement class in ascending order, Statement0 through
     * Statement26, twenty-seven in all. Each class number equals the statement index that class
     * passes to registerStatement, so a new statement class needs the next free number both in its
     * name and in its registerStatement call. The prototypes come from the private no-argument
     * constructors and so carry no connection or profile of their own.
     */
    public void registerStatements() {
        // Statement0 is the only statement that takes no parameters, and it comes first.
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
        addStatement(new Statement13());
        addStatement(new Statement14());
        addStatement(new Statement15());
        addStatement(new Statement16());
        addStatement(new Statement17());
        addStatement(new Statement18());
        addStatement(new Statement19());
        addStatement(new Statement20());
        addStatement(new Statement21());
        addStatement(new Statement22());
        addStatement(new Statement23());
        addStatement(new Statement24());
        addStatement(new Statement25());
        // Statement26 is the last prototype; 26 is the highest statement index passed to
        // registerStatement.
        addStatement(new Statement26());
    }

    /**
     * Parameterless query at statement index 0 whose single result column is read as an Integer
     * through Iterator0. As a non-static inner class it can name RQWPK_Package.this, which
     * executeQuery hands to the static iterator class.
     */
    private class Statement0 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor called from registerStatements; it supplies no connection context
         * or profile.
         */
        private Statement0() {
        }

        /**
         * Wraps the JDBC connection and connected profile in a new RQWPK_Conn_ContextEx and passes
         * 0, which equals the number of parameter slots executeQuery reads: none.
         */
        Statement0(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWPK_Conn_ContextEx(connection, profile), 0);
        }

        /**
         * Returns a new Statement0 tied to the given connection and profile. The object it is
         * called on is not changed, so one prototype can serve any number of connections.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement0(connection, profile);
        }

        /**
         * Registers statement 0 under profile key 0, runs it and wraps the RTResultSet in
         * Iterator0, sized by the fetch size and max rows of the execution context. The iterator
         * and its ResultSet are both stored on this statement before the ResultSet is returned.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            // A null connection context is reported through RuntimeRefErrors before any statement
            // is registered.
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            // A null execution context is reported the same way; the synchronized block that
            // follows would otherwise throw NullPointerException on a null monitor.
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            ResultSetIterImpl impl;
            // Holding the execution context's monitor keeps register, execute and release as one
            // unit with respect to any other thread that synchronizes on the same context.
            synchronized (execContext) {
                // With no parameters to bind, the RTStatement returned here is not kept.
                execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 0);
                try {
                    RTResultSet set = execContext.executeQuery();
                    // Fetch size and max rows are read from the execution context at this point
                    // and fixed in the iterator. The enclosing package is passed explicitly
                    // because Iterator0 is a static class.
                    impl = new Iterator0(RQWPK_Package.this, set, execContext.getFetchSize(), execContext.getMaxRows());
                } finally {
                    // Runs when executeQuery or the iterator constructor throws as well, so the
                    // registered statement is released on both the normal and the failing path.
                    execContext.releaseStatement();
                }
            }
            // Done after the lock is released. The iterator is kept through setIterator, while
            // only its JDBC view is handed back to the caller.
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Typed positional iterator over a one-column result. Both constructors pass the column count
     * 1 to ResultSetIterImpl, matching the single getter.
     */
    static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Enclosing package supplied by whoever builds the iterator; fixed for the iterator's
         * lifetime.
         */
        private final RQWPK_Package rqwpkPackage;

        /**
         * Form without fetch-size or max-row arguments. Statement0.executeQuery uses the
         * four-argument form.
         */
        public Iterator0(RQWPK_Package rqwpkPackage, RTResultSet set) throws SQLException {
            super(set, 1);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * i and j are the fetch size and max rows that Statement0.executeQuery reads from its
         * execution context; the last argument is the column count.
         */
        public Iterator0(RQWPK_Package rqwpkPackage, RTResultSet set, int i, int j) throws SQLException {
            super(set, i, j, 1);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * Column 1 of the current row is read with getIntWrapper, which yields an Integer object
         * rather than a primitive int.
         */
        public Integer getCol1() throws SQLException {
            return resultSet.getIntWrapper(1);
        }
    } // class

    /**
     * Query at statement index 1 that takes two String parameters and returns ten columns through
     * Iterator1. Those columns have the same types in the same order as the ten parameters of
     * Statement2.
     */
    private class Statement1 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement1() {
        }

        /**
         * The count 2 equals the parameter slots executeQuery reads, slots 0 and 1.
         */
        Statement1(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWPK_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Returns a fresh Statement1 bound to the given connection and profile; the prototype
         * stays unchanged.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement1(connection, profile);
        }

        /**
         * Reads slots 0 and 1 as Strings, binds them to positions 1 and 2, runs statement 1 and
         * wraps the result in Iterator1 with its ten typed columns.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            // Slot numbers start at 0 and bind positions start at 1: slot 0 goes to position 1 and
            // slot 1 to position 2. A non-String value in either slot fails the cast with
            // ClassCastException before anything reaches the database.
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            // Null connection context is reported before the lock is taken.
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            // Null execution context is reported before it is used as a monitor.
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            RTStatement statement;
            ResultSetIterImpl impl;
            synchronized (execContext) {
                // Statement index 1 under profile key 0. The returned RTStatement receives both
                // bound values.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 1);
                try {
                    // Binding has to follow registerStatement and precede executeQuery, and all
                    // three happen inside the same lock.
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    RTResultSet set = execContext.executeQuery();
                    // The resulting iterator's getters read positions 1 to 10 with the types fixed
                    // in Iterator1.
                    impl = new Iterator1(RQWPK_Package.this, set, execContext.getFetchSize(), execContext.getMaxRows());
                } finally {
                    // Releases the registered statement even when binding, execution or iterator
                    // construction throws.
                    execContext.releaseStatement();
                }
            }
            // Iterator and ResultSet are stored on the statement after the lock is released.
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Ten-column iterator: Strings at 1 to 4, an Integer at 5, Strings at 6 and 7, and Timestamps
     * at 8 to 10. Iterator5 has the same layout with a Short inserted as column 3, which shifts
     * every later column one place to the right.
     */
    static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Enclosing package passed in by the creating statement.
         */
        private final RQWPK_Package rqwpkPackage;

        /**
         * The column count 10 matches getCol1 through getCol10.
         */
        public Iterator1(RQWPK_Package rqwpkPackage, RTResultSet set) throws SQLException {
            super(set, 10);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * Fetch size i and max rows j come from the execution context in Statement1.executeQuery;
         * the count is again 10.
         */
        public Iterator1(RQWPK_Package rqwpkPackage, RTResultSet set, int i, int j) throws SQLException {
            super(set, i, j, 10);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * Each getter reads one fixed position of the current row; getCol1 reads position 1 as a
         * String.
         */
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
         * The only Integer column of the ten; getIntWrapper yields an Integer object.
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

        /**
         * Columns 8, 9 and 10 come back as java.sql.Timestamp values.
         */
        public Timestamp getCol8() throws SQLException {
            return resultSet.getTimestamp(8);
        }

        public Timestamp getCol9() throws SQLException {
            return resultSet.getTimestamp(9);
        }

        public Timestamp getCol10() throws SQLException {
            return resultSet.getTimestamp(10);
        }
    } // class

    /**
     * Update at statement index 2 with ten parameters in the column order of Iterator1: four
     * Strings, an Integer, two Strings and three Timestamps.
     */
    private class Statement2 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement2() {
        }

        Statement2(Connection connection, ConnectedProfile profile) throws SQLException {
            // 10 is the parameter slot count, not the statement index; index 2 is what
            // registerStatement receives.
            super(new RQWPK_Conn_ContextEx(connection, profile), 10);
        }

        /**
         * Returns a fresh Statement2 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement2(connection, profile);
        }

        /**
         * Binds ten slot values, runs the update and returns the update count held by the
         * execution context. No result set or iterator is created.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            // Each slot i is cast to the type bound at position i + 1. For example, slot 4 is an
            // Integer bound at position 5 with setIntWrapper, and slot 7 is a Timestamp bound at
            // position 8.
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            String arg2 = (String) getParameter(2);
            String arg3 = (String) getParameter(3);
            Integer arg4 = (Integer) getParameter(4);
            String arg5 = (String) getParameter(5);
            String arg6 = (String) getParameter(6);
            Timestamp arg7 = (Timestamp) getParameter(7);
            Timestamp arg8 = (Timestamp) getParameter(8);
            Timestamp arg9 = (Timestamp) getParameter(9);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            // Null connection context is reported before any binding.
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            // Null execution context is reported before the lock is taken.
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            String value2 = arg2;
            String value3 = arg3;
            Integer value4 = arg4;
            String value5 = arg5;
            String value6 = arg6;
            Timestamp value7 = arg7;
            Timestamp value8 = arg8;
            Timestamp value9 = arg9;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 2 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 2);
                try {
                    // Positions 1 to 4 take the String slots 0 to 3.
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    statement.setString(3, value2);
                    statement.setString(4, value3);
                    // The wrapper setter takes the Integer object as it is, so this method does no
                    // unboxing even when slot 4 holds null.
                    statement.setIntWrapper(5, value4);
                    statement.setString(6, value5);
                    statement.setString(7, value6);
                    // Positions 8 to 10 take the Timestamp slots 7 to 9.
                    statement.setTimestamp(8, value7);
                    statement.setTimestamp(9, value8);
                    statement.setTimestamp(10, value9);
                    // The count is not captured from this call; it is read from the execution
                    // context after the lock.
                    execContext.executeUpdate();
                } finally {
                    // Releases the statement whether the update succeeds or throws.
                    execContext.releaseStatement();
                }
            }
            // Reads the count through executionContext, the same object as execContext, after the
            // synchronized block has ended.
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Query at statement index 3 with two String parameters that returns four String columns
     * through Iterator3. Statement4 binds four Strings in the same order.
     */
    private class Statement3 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement3() {
        }

        Statement3(Connection connection, ConnectedProfile profile) throws SQLException {
            // Two parameter slots, 0 and 1.
            super(new RQWPK_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Returns a fresh Statement3 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement3(connection, profile);
        }

        /**
         * Same sequence as Statement1.executeQuery, with statement index 3 and the four-column
         * Iterator3.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            // Both slots must hold a String or null, or the cast throws ClassCastException.
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            RTStatement statement;
            ResultSetIterImpl impl;
            synchronized (execContext) {
                // Statement index 3 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 3);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    RTResultSet set = execContext.executeQuery();
                    // Four-column iterator sized by the execution context's fetch size and max
                    // rows.
                    impl = new Iterator3(RQWPK_Package.this, set, execContext.getFetchSize(), execContext.getMaxRows());
                } finally {
                    // Released even if execution or iterator construction fails.
                    execContext.releaseStatement();
                }
            }
            // Stored only after the lock has been released.
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Four String columns. Iterator7 is the same with a Short placed as column 3.
     */
    static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Enclosing package passed in by the creating statement.
         */
        private final RQWPK_Package rqwpkPackage;

        /**
         * The column count 4 matches getCol1 through getCol4.
         */
        public Iterator3(RQWPK_Package rqwpkPackage, RTResultSet set) throws SQLException {
            super(set, 4);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * i is the fetch size and j the max rows, both taken from the execution context.
         */
        public Iterator3(RQWPK_Package rqwpkPackage, RTResultSet set, int i, int j) throws SQLException {
            super(set, i, j, 4);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * Column 1 as a String; getCol2 to getCol4 read positions 2 to 4 the same way.
         */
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
    } // class

    /**
     * Update at statement index 4 that binds four String slots, 0 to 3, to positions 1 to 4.
     */
    private class Statement4 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement4() {
        }

        Statement4(Connection connection, ConnectedProfile profile) throws SQLException {
            // Four parameter slots; statement index 4 coincides with this count here, and only the
            // registerStatement argument is the index.
            super(new RQWPK_Conn_ContextEx(connection, profile), 4);
        }

        /**
         * Returns a fresh Statement4 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement4(connection, profile);
        }

        /**
         * Binds four Strings, runs statement 4 and returns the update count read after the lock.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            // Each slot must hold a String or null; slot 3 ends up at position 4.
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            String arg2 = (String) getParameter(2);
            String arg3 = (String) getParameter(3);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            String value2 = arg2;
            String value3 = arg3;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 4 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 4);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    statement.setString(3, value2);
                    statement.setString(4, value3);
                    // Runs the update once all four positions are bound.
                    execContext.executeUpdate();
                } finally {
                    // Releases the statement on both the normal and the failing path.
                    execContext.releaseStatement();
                }
            }
            // Update count read from the execution context after the synchronized block.
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Query at statement index 5 that takes the two Strings of Statement1 plus an Integer third,
     * and returns eleven columns through Iterator5.
     */
    private class Statement5 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement5() {
        }

        Statement5(Connection connection, ConnectedProfile profile) throws SQLException {
            // Three parameter slots: String, String, Integer.
            super(new RQWPK_Conn_ContextEx(connection, profile), 3);
        }

        /**
         * Returns a fresh Statement5 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement5(connection, profile);
        }

        /**
         * Binds two Strings and an Integer, runs statement 5 and returns the ResultSet of an
         * Iterator5.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            // Slot 2 must hold an Integer or null; any other type fails the cast with
            // ClassCastException.
            Integer arg2 = (Integer) getParameter(2);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            Integer value2 = arg2;
            RTStatement statement;
            ResultSetIterImpl impl;
            synchronized (execContext) {
                // Statement index 5 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 5);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    // The Integer in slot 2 goes to position 3 through the wrapper setter, with no
                    // unboxing in this method.
                    statement.setIntWrapper(3, value2);
                    RTResultSet set = execContext.executeQuery();
                    // Eleven-column iterator sized by the execution context.
                    impl = new Iterator5(RQWPK_Package.this, set, execContext.getFetchSize(), execContext.getMaxRows());
                } finally {
                    // Released whether or not the query succeeds.
                    execContext.releaseStatement();
                }
            }
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Update at statement index 6 with eleven parameters: two Strings, an Integer, two Strings, an
     * Integer, two Strings and three Timestamps.
     */
    private class Statement6 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement6() {
        }

        Statement6(Connection connection, ConnectedProfile profile) throws SQLException {
            // Eleven parameter slots, 0 to 10.
            super(new RQWPK_Conn_ContextEx(connection, profile), 11);
        }

        /**
         * Returns a fresh Statement6 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement6(connection, profile);
        }

        /**
         * Binds eleven slot values, runs statement 6 and returns the execution context's update
         * count.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            // Slots 2 and 5 are the two Integers, bound at positions 3 and 6.
            Integer arg2 = (Integer) getParameter(2);
            String arg3 = (String) getParameter(3);
            String arg4 = (String) getParameter(4);
            Integer arg5 = (Integer) getParameter(5);
            String arg6 = (String) getParameter(6);
            String arg7 = (String) getParameter(7);
            Timestamp arg8 = (Timestamp) getParameter(8);
            Timestamp arg9 = (Timestamp) getParameter(9);
            Timestamp arg10 = (Timestamp) getParameter(10);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            Integer value2 = arg2;
            String value3 = arg3;
            String value4 = arg4;
            Integer value5 = arg5;
            String value6 = arg6;
            String value7 = arg7;
            Timestamp value8 = arg8;
            Timestamp value9 = arg9;
            Timestamp value10 = arg10;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 6 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 6);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    // First Integer wrapper, position 3.
                    statement.setIntWrapper(3, value2);
                    statement.setString(4, value3);
                    statement.setString(5, value4);
                    // Second Integer wrapper, position 6.
                    statement.setIntWrapper(6, value5);
                    statement.setString(7, value6);
                    statement.setString(8, value7);
                    // Timestamps fill the last three positions, 9 to 11, from slots 8 to 10.
                    statement.setTimestamp(9, value8);
                    statement.setTimestamp(10, value9);
                    statement.setTimestamp(11, value10);
                    execContext.executeUpdate();
                } finally {
                    // Releases the statement even if any bind or the update throws.
                    execContext.releaseStatement();
                }
            }
            // Count read after the lock is released.
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Eleven columns: Iterator1's ten with a Short added at column 3, so the Integer sits at 6 and
     * the Timestamps at 9 to 11.
     */
    static class Iterator5 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Enclosing package passed in by the creating statement.
         */
        private final RQWPK_Package rqwpkPackage;

        /**
         * The column count 11 matches getCol1 through getCol11.
         */
        public Iterator5(RQWPK_Package rqwpkPackage, RTResultSet set) throws SQLException {
            super(set, 11);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * Fetch size i and max rows j come from Statement5.executeQuery.
         */
        public Iterator5(RQWPK_Package rqwpkPackage, RTResultSet set, int i, int j) throws SQLException {
            super(set, i, j, 11);
            this.rqwpkPackage = rqwpkPackage;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        /**
         * Column 3 is read as a Short wrapper; it is the column that Iterator1 lacks.
         */
        public Short getCol3() throws SQLException {
            return resultSet.getShortWrapper(3);
        }

        public String getCol4() throws SQLException {
            return resultSet.getString(4);
        }

        public String getCol5() throws SQLException {
            return resultSet.getString(5);
        }

        /**
         * The Integer column, at position 6 here rather than 5 as in Iterator1.
         */
        public Integer getCol6() throws SQLException {
            return resultSet.getIntWrapper(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }

        public String getCol8() throws SQLException {
            return resultSet.getString(8);
        }

        /**
         * Timestamps occupy positions 9 to 11.
         */
        public Timestamp getCol9() throws SQLException {
            return resultSet.getTimestamp(9);
        }

        public Timestamp getCol10() throws SQLException {
            return resultSet.getTimestamp(10);
        }

        public Timestamp getCol11() throws SQLException {
            return resultSet.getTimestamp(11);
        }
    } // class

    /**
     * Query at statement index 7 that takes String, String, Integer and returns the five columns
     * of Iterator7.
     */
    private class Statement7 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement7() {
        }

        Statement7(Connection connection, ConnectedProfile profile) throws SQLException {
            // Three parameter slots.
            super(new RQWPK_Conn_ContextEx(connection, profile), 3);
        }

        /**
         * Returns a fresh Statement7 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement7(connection, profile);
        }

        /**
         * Same parameter shape as Statement5, but runs statement 7 and wraps the result in
         * Iterator7.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            // Slot 2 must be an Integer or null, or the cast fails.
            Integer arg2 = (Integer) getParameter(2);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            Integer value2 = arg2;
            RTStatement statement;
            ResultSetIterImpl impl;
            synchronized (execContext) {
                // Statement index 7 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 7);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    // Integer wrapper bound at position 3.
                    statement.setIntWrapper(3, value2);
                    RTResultSet set = execContext.executeQuery();
                    // Five-column iterator.
                    impl = new Iterator7(RQWPK_Package.this, set, execContext.getFetchSize(), execContext.getMaxRows());
                } finally {
                    // Released even on failure.
                    execContext.releaseStatement();
                }
            }
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Five columns: Strings at 1, 2, 4 and 5 and a Short at 3, which is Iterator3's four Strings
     * with a Short inserted third.
     */
    static class Iterator7 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Enclosing package passed in by the creating statement.
         */
        private final RQWPK_Package rqwpkPackage;

        /**
         * The column count 5 matches getCol1 through getCol5.
         */
        public Iterator7(RQWPK_Package rqwpkPackage, RTResultSet set) throws SQLException {
            super(set, 5);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * i is the fetch size and j the max rows from the execution context.
         */
        public Iterator7(RQWPK_Package rqwpkPackage, RTResultSet set, int i, int j) throws SQLException {
            super(set, i, j, 5);
            this.rqwpkPackage = rqwpkPackage;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        /**
         * The Short column at position 3.
         */
        public Short getCol3() throws SQLException {
            return resultSet.getShortWrapper(3);
        }

        public String getCol4() throws SQLException {
            return resultSet.getString(4);
        }

        public String getCol5() throws SQLException {
            return resultSet.getString(5);
        }
    } // class

    /**
     * Update at statement index 8 with five slots: String, String, Integer, String, String.
     */
    private class Statement8 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement8() {
        }

        Statement8(Connection connection, ConnectedProfile profile) throws SQLException {
            // Five parameter slots, 0 to 4.
            super(new RQWPK_Conn_ContextEx(connection, profile), 5);
        }

        /**
         * Returns a fresh Statement8 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement8(connection, profile);
        }

        /**
         * Binds the five values, runs statement 8 and returns the update count.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            // Slot 2 is the only Integer and is bound at position 3.
            Integer arg2 = (Integer) getParameter(2);
            String arg3 = (String) getParameter(3);
            String arg4 = (String) getParameter(4);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            Integer value2 = arg2;
            String value3 = arg3;
            String value4 = arg4;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 8 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 8);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    // Wrapper setter, so a null Integer is passed on without unboxing here.
                    statement.setIntWrapper(3, value2);
                    statement.setString(4, value3);
                    statement.setString(5, value4);
                    execContext.executeUpdate();
                } finally {
                    // Releases the statement on every path out of the try.
                    execContext.releaseStatement();
                }
            }
            // Count read after the lock.
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Update at statement index 9 that binds three String slots to positions 1 to 3.
     */
    private class Statement9 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement9() {
        }

        Statement9(Connection connection, ConnectedProfile profile) throws SQLException {
            // Three parameter slots.
            super(new RQWPK_Conn_ContextEx(connection, profile), 3);
        }

        /**
         * Returns a fresh Statement9 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement9(connection, profile);
        }

        /**
         * Binds three Strings, runs statement 9 and returns the update count.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            String arg2 = (String) getParameter(2);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            String value2 = arg2;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 9 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 9);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    statement.setString(3, value2);
                    // Runs once positions 1 to 3 are bound.
                    execContext.executeUpdate();
                } finally {
                    // Released whether the update succeeds or throws.
                    execContext.releaseStatement();
                }
            }
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Update at statement index 10 whose first parameter is an Integer followed by three Strings.
     * Here the Integer is bound at position 1, not 3.
     */
    private class Statement10 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement10() {
        }

        Statement10(Connection connection, ConnectedProfile profile) throws SQLException {
            // Four parameter slots; statement index 10 appears only in the registerStatement call.
            super(new RQWPK_Conn_ContextEx(connection, profile), 4);
        }

        /**
         * Returns a fresh Statement10 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement10(connection, profile);
        }

        /**
         * Binds an Integer and three Strings, runs statement 10 and returns the update count.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            // Slot 0 must be an Integer or null, so a String there fails this cast.
            Integer arg0 = (Integer) getParameter(0);
            String arg1 = (String) getParameter(1);
            String arg2 = (String) getParameter(2);
            String arg3 = (String) getParameter(3);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            Integer value0 = arg0;
            String value1 = arg1;
            String value2 = arg2;
            String value3 = arg3;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 10 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 10);
                try {
                    // Integer wrapper at position 1; the Strings follow at 2 to 4.
                    statement.setIntWrapper(1, value0);
                    statement.setString(2, value1);
                    statement.setString(3, value2);
                    statement.setString(4, value3);
                    execContext.executeUpdate();
                } finally {
                    // Releases the statement on both the normal and the failing path.
                    execContext.releaseStatement();
                }
            }
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Update at statement index 11 with three String slots; same binding shape as Statement9 but a
     * different statement index.
     */
    private class Statement11 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement11() {
        }

        Statement11(Connection connection, ConnectedProfile profile) throws SQLException {
            // Three parameter slots.
            super(new RQWPK_Conn_ContextEx(connection, profile), 3);
        }

        /**
         * Returns a fresh Statement11 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement11(connection, profile);
        }

        /**
         * Binds slots 0 to 2 at positions 1 to 3, runs statement 11 and returns the update count.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            String arg2 = (String) getParameter(2);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            String value2 = arg2;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 11 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 11);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    statement.setString(3, value2);
                    execContext.executeUpdate();
                } finally {
                    // Released even when the update throws.
                    execContext.releaseStatement();
                }
            }
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Update at statement index 12, same binding shape as Statement10: an Integer at position 1
     * and Strings at 2 to 4.
     */
    private class Statement12 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement12() {
        }

        Statement12(Connection connection, ConnectedProfile profile) throws SQLException {
            // Four parameter slots.
            super(new RQWPK_Conn_ContextEx(connection, profile), 4);
        }

        /**
         * Returns a fresh Statement12 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement12(connection, profile);
        }

        /**
         * Runs statement 12 with the Integer and three Strings and returns the update count.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            // Slot 0 must hold an Integer or null.
            Integer arg0 = (Integer) getParameter(0);
            String arg1 = (String) getParameter(1);
            String arg2 = (String) getParameter(2);
            String arg3 = (String) getParameter(3);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            Integer value0 = arg0;
            String value1 = arg1;
            String value2 = arg2;
            String value3 = arg3;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 12 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 12);
                try {
                    statement.setIntWrapper(1, value0);
                    statement.setString(2, value1);
                    statement.setString(3, value2);
                    statement.setString(4, value3);
                    execContext.executeUpdate();
                } finally {
                    // Releases the statement whatever the outcome.
                    execContext.releaseStatement();
                }
            }
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Query at statement index 13 with two String parameters that returns a Short and a byte array
     * through Iterator13.
     */
    private class Statement13 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement13() {
        }

        Statement13(Connection connection, ConnectedProfile profile) throws SQLException {
            // Two parameter slots.
            super(new RQWPK_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Returns a fresh Statement13 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement13(connection, profile);
        }

        /**
         * Binds two Strings, runs statement 13 and returns the ResultSet of an Iterator13.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            RTStatement statement;
            ResultSetIterImpl impl;
            synchronized (execContext) {
                // Statement index 13 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 13);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    RTResultSet set = execContext.executeQuery();
                    // Two-column iterator sized by the execution context.
                    impl = new Iterator13(RQWPK_Package.this, set, execContext.getFetchSize(), execContext.getMaxRows());
                } finally {
                    // Released even if the query fails.
                    execContext.releaseStatement();
                }
            }
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Two columns: a Short at 1 and raw bytes at 2.
     */
    static class Iterator13 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Enclosing package passed in by the creating statement.
         */
        private final RQWPK_Package rqwpkPackage;

        /**
         * The column count 2 matches getCol1 and getCol2.
         */
        public Iterator13(RQWPK_Package rqwpkPackage, RTResultSet set) throws SQLException {
            super(set, 2);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * i is the fetch size and j the max rows from Statement13.executeQuery.
         */
        public Iterator13(RQWPK_Package rqwpkPackage, RTResultSet set, int i, int j) throws SQLException {
            super(set, i, j, 2);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * Column 1 as a Short wrapper.
         */
        public Short getCol1() throws SQLException {
            return resultSet.getShortWrapper(1);
        }

        /**
         * Column 2 as the byte array that getBytes returns.
         */
        public byte[] getCol2() throws SQLException {
            return resultSet.getBytes(2);
        }
    } // class

    /**
     * Query at statement index 14 that takes String, String, Integer and yields Iterator14's three
     * columns.
     */
    private class Statement14 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement14() {
        }

        Statement14(Connection connection, ConnectedProfile profile) throws SQLException {
            // Three parameter slots.
            super(new RQWPK_Conn_ContextEx(connection, profile), 3);
        }

        /**
         * Returns a fresh Statement14 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement14(connection, profile);
        }

        /**
         * Binds two Strings and an Integer, runs statement 14 and returns the ResultSet of an
         * Iterator14.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            // Slot 2 must be an Integer or null.
            Integer arg2 = (Integer) getParameter(2);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            Integer value2 = arg2;
            RTStatement statement;
            ResultSetIterImpl impl;
            synchronized (execContext) {
                // Statement index 14 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 14);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    // Integer wrapper bound at position 3.
                    statement.setIntWrapper(3, value2);
                    RTResultSet set = execContext.executeQuery();
                    impl = new Iterator14(RQWPK_Package.this, set, execContext.getFetchSize(), execContext.getMaxRows());
                } finally {
                    // Released on every exit from the try.
                    execContext.releaseStatement();
                }
            }
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Three columns: Iterator13's Short and bytes followed by a second Short at column 3.
     */
    static class Iterator14 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Enclosing package passed in by the creating statement.
         */
        private final RQWPK_Package rqwpkPackage;

        /**
         * The column count 3 matches getCol1 through getCol3.
         */
        public Iterator14(RQWPK_Package rqwpkPackage, RTResultSet set) throws SQLException {
            super(set, 3);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * Fetch size i and max rows j from the execution context.
         */
        public Iterator14(RQWPK_Package rqwpkPackage, RTResultSet set, int i, int j) throws SQLException {
            super(set, i, j, 3);
            this.rqwpkPackage = rqwpkPackage;
        }

        public Short getCol1() throws SQLException {
            return resultSet.getShortWrapper(1);
        }

        public byte[] getCol2() throws SQLException {
            return resultSet.getBytes(2);
        }

        /**
         * Second Short column, at position 3.
         */
        public Short getCol3() throws SQLException {
            return resultSet.getShortWrapper(3);
        }
    } // class

    /**
     * Update at statement index 15 with five slots: three Strings, a Short bound with
     * setShortWrapper and a byte array bound with setBytes.
     */
    private class Statement15 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement15() {
        }

        Statement15(Connection connection, ConnectedProfile profile) throws SQLException {
            // Five parameter slots, 0 to 4.
            super(new RQWPK_Conn_ContextEx(connection, profile), 5);
        }

        /**
         * Returns a fresh Statement15 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement15(connection, profile);
        }

        /**
         * Binds the five values, runs statement 15 and returns the update count.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            String arg2 = (String) getParameter(2);
            // Slot 3 must hold a Short; an Integer there fails this cast with ClassCastException.
            Short arg3 = (Short) getParameter(3);
            // Slot 4 must hold a byte array, and that array reference is what setBytes receives.
            byte[] arg4 = (byte[]) getParameter(4);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            String value2 = arg2;
            Short value3 = arg3;
            byte[] value4 = arg4;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 15 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 15);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    statement.setString(3, value2);
                    // Short wrapper at position 4, passed without unboxing.
                    statement.setShortWrapper(4, value3);
                    // Byte array at position 5.
                    statement.setBytes(5, value4);
                    execContext.executeUpdate();
                } finally {
                    // Releases the statement on both the normal and the failing path.
                    execContext.releaseStatement();
                }
            }
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Update at statement index 16: Statement15's five slots plus an Integer sixth, bound at
     * position 6.
     */
    private class Statement16 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement16() {
        }

        Statement16(Connection connection, ConnectedProfile profile) throws SQLException {
            // Six parameter slots, 0 to 5.
            super(new RQWPK_Conn_ContextEx(connection, profile), 6);
        }

        /**
         * Returns a fresh Statement16 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement16(connection, profile);
        }

        /**
         * Binds three Strings, a Short, a byte array and an Integer, runs statement 16 and returns
         * the update count.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            String arg2 = (String) getParameter(2);
            Short arg3 = (Short) getParameter(3);
            byte[] arg4 = (byte[]) getParameter(4);
            // Slot 5 must be an Integer or null.
            Integer arg5 = (Integer) getParameter(5);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            String value2 = arg2;
            Short value3 = arg3;
            byte[] value4 = arg4;
            Integer value5 = arg5;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 16 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 16);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    statement.setString(3, value2);
                    statement.setShortWrapper(4, value3);
                    statement.setBytes(5, value4);
                    // Integer wrapper at position 6, the only binding Statement15 lacks.
                    statement.setIntWrapper(6, value5);
                    execContext.executeUpdate();
                } finally {
                    // Released even when the update throws.
                    execContext.releaseStatement();
                }
            }
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Update at statement index 17 with two String slots.
     */
    private class Statement17 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement17() {
        }

        Statement17(Connection connection, ConnectedProfile profile) throws SQLException {
            // Two parameter slots.
            super(new RQWPK_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Returns a fresh Statement17 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement17(connection, profile);
        }

        /**
         * Binds two Strings, runs statement 17 and returns the update count.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 17 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 17);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    execContext.executeUpdate();
                } finally {
                    // Releases the statement whatever happens in the try.
                    execContext.releaseStatement();
                }
            }
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Update at statement index 18 with an Integer first and two Strings after it.
     */
    private class Statement18 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement18() {
        }

        Statement18(Connection connection, ConnectedProfile profile) throws SQLException {
            // Three parameter slots.
            super(new RQWPK_Conn_ContextEx(connection, profile), 3);
        }

        /**
         * Returns a fresh Statement18 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement18(connection, profile);
        }

        /**
         * Binds an Integer and two Strings, runs statement 18 and returns the update count.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            // Slot 0 must be an Integer or null.
            Integer arg0 = (Integer) getParameter(0);
            String arg1 = (String) getParameter(1);
            String arg2 = (String) getParameter(2);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            Integer value0 = arg0;
            String value1 = arg1;
            String value2 = arg2;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 18 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 18);
                try {
                    // Integer wrapper at position 1.
                    statement.setIntWrapper(1, value0);
                    statement.setString(2, value1);
                    statement.setString(3, value2);
                    execContext.executeUpdate();
                } finally {
                    // Released on every path out of the try.
                    execContext.releaseStatement();
                }
            }
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Query at statement index 19 with two String parameters that returns 27 columns through
     * Iterator19. Statement20's 27 parameters use the same types in the same order.
     */
    private class Statement19 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement19() {
        }

        Statement19(Connection connection, ConnectedProfile profile) throws SQLException {
            // Two parameter slots.
            super(new RQWPK_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Returns a fresh Statement19 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement19(connection, profile);
        }

        /**
         * Binds two Strings, runs statement 19 and returns the ResultSet of the 27-column
         * Iterator19.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            RTStatement statement;
            ResultSetIterImpl impl;
            synchronized (execContext) {
                // Statement index 19 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 19);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    RTResultSet set = execContext.executeQuery();
                    // Iterator sized by the execution context's fetch size and max rows.
                    impl = new Iterator19(RQWPK_Package.this, set, execContext.getFetchSize(), execContext.getMaxRows());
                } finally {
                    // Released even if the query or iterator construction fails.
                    execContext.releaseStatement();
                }
            }
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * 27 columns: Strings at 1 to 3, then a group of seven (Date, Time, String, String, byte
     * array, String, String) at 4 to 10 and again at 11 to 17, three Integers at 18 to 20, and the
     * same seven-column group once more at 21 to 27.
     */
    static class Iterator19 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Enclosing package passed in by the creating statement.
         */
        private final RQWPK_Package rqwpkPackage;

        /**
         * The column count 27 matches getCol1 through getCol27.
         */
        public Iterator19(RQWPK_Package rqwpkPackage, RTResultSet set) throws SQLException {
            super(set, 27);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * i is the fetch size and j the max rows from Statement19.executeQuery.
         */
        public Iterator19(RQWPK_Package rqwpkPackage, RTResultSet set, int i, int j) throws SQLException {
            super(set, i, j, 27);
            this.rqwpkPackage = rqwpkPackage;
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

        /**
         * First Date and Time pair, at positions 4 and 5.
         */
        public Date getCol4() throws SQLException {
            return resultSet.getDate(4);
        }

        public Time getCol5() throws SQLException {
            return resultSet.getTime(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }

        /**
         * Byte array at position 8; the same slot in the later groups is 15 and 25.
         */
        public byte[] getCol8() throws SQLException {
            return resultSet.getBytes(8);
        }

        public String getCol9() throws SQLException {
            return resultSet.getString(9);
        }

        public String getCol10() throws SQLException {
            return resultSet.getString(10);
        }

        /**
         * Second Date and Time pair, at positions 11 and 12.
         */
        public Date getCol11() throws SQLException {
            return resultSet.getDate(11);
        }

        public Time getCol12() throws SQLException {
            return resultSet.getTime(12);
        }

        public String getCol13() throws SQLException {
            return resultSet.getString(13);
        }

        public String getCol14() throws SQLException {
            return resultSet.getString(14);
        }

        public byte[] getCol15() throws SQLException {
            return resultSet.getBytes(15);
        }

        public String getCol16() throws SQLException {
            return resultSet.getString(16);
        }

        public String getCol17() throws SQLException {
            return resultSet.getString(17);
        }

        /**
         * Integers fill positions 18, 19 and 20.
         */
        public Integer getCol18() throws SQLException {
            return resultSet.getIntWrapper(18);
        }

        public Integer getCol19() throws SQLException {
            return resultSet.getIntWrapper(19);
        }

        public Integer getCol20() throws SQLException {
            return resultSet.getIntWrapper(20);
        }

        /**
         * Third Date and Time pair, at positions 21 and 22.
         */
        public Date getCol21() throws SQLException {
            return resultSet.getDate(21);
        }

        public Time getCol22() throws SQLException {
            return resultSet.getTime(22);
        }

        public String getCol23() throws SQLException {
            return resultSet.getString(23);
        }

        public String getCol24() throws SQLException {
            return resultSet.getString(24);
        }

        public byte[] getCol25() throws SQLException {
            return resultSet.getBytes(25);
        }

        public String getCol26() throws SQLException {
            return resultSet.getString(26);
        }

        public String getCol27() throws SQLException {
            return resultSet.getString(27);
        }
    } // class

    /**
     * Update at statement index 20 that binds 27 slots. Slot i goes to position i + 1 with the
     * setter for Iterator19's column type there: slot 3 is a Date at position 4, slot 7 a byte
     * array at 8, and slot 17 an Integer at 18.
     */
    private class Statement20 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement20() {
        }

        Statement20(Connection connection, ConnectedProfile profile) throws SQLException {
            // 27 parameter slots, 0 to 26.
            super(new RQWPK_Conn_ContextEx(connection, profile), 27);
        }

        /**
         * Returns a fresh Statement20 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement20(connection, profile);
        }

        /**
         * Reads and casts all 27 slots, binds them in order, runs statement 20 and returns the
         * update count.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            String arg2 = (String) getParameter(2);
            // Date and Time slots come in pairs: 3 and 4, 10 and 11, 20 and 21.
            Date arg3 = (Date) getParameter(3);
            Time arg4 = (Time) getParameter(4);
            String arg5 = (String) getParameter(5);
            String arg6 = (String) getParameter(6);
            // Byte-array slots are 7, 14 and 24.
            byte[] arg7 = (byte[]) getParameter(7);
            String arg8 = (String) getParameter(8);
            String arg9 = (String) getParameter(9);
            Date arg10 = (Date) getParameter(10);
            Time arg11 = (Time) getParameter(11);
            String arg12 = (String) getParameter(12);
            String arg13 = (String) getParameter(13);
            byte[] arg14 = (byte[]) getParameter(14);
            String arg15 = (String) getParameter(15);
            String arg16 = (String) getParameter(16);
            // Integer slots are 17, 18 and 19.
            Integer arg17 = (Integer) getParameter(17);
            Integer arg18 = (Integer) getParameter(18);
            Integer arg19 = (Integer) getParameter(19);
            Date arg20 = (Date) getParameter(20);
            Time arg21 = (Time) getParameter(21);
            String arg22 = (String) getParameter(22);
            String arg23 = (String) getParameter(23);
            byte[] arg24 = (byte[]) getParameter(24);
            String arg25 = (String) getParameter(25);
            String arg26 = (String) getParameter(26);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            String value2 = arg2;
            Date value3 = arg3;
            Time value4 = arg4;
            String value5 = arg5;
            String value6 = arg6;
            byte[] value7 = arg7;
            String value8 = arg8;
            String value9 = arg9;
            Date value10 = arg10;
            Time value11 = arg11;
            String value12 = arg12;
            String value13 = arg13;
            byte[] value14 = arg14;
            String value15 = arg15;
            String value16 = arg16;
            Integer value17 = arg17;
            Integer value18 = arg18;
            Integer value19 = arg19;
            Date value20 = arg20;
            Time value21 = arg21;
            String value22 = arg22;
            String value23 = arg23;
            byte[] value24 = arg24;
            String value25 = arg25;
            String value26 = arg26;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 20 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 20);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    statement.setString(3, value2);
                    // First Date and Time pair bound at positions 4 and 5.
                    statement.setDate(4, value3);
                    statement.setTime(5, value4);
                    statement.setString(6, value5);
                    statement.setString(7, value6);
                    statement.setBytes(8, value7);
                    statement.setString(9, value8);
                    statement.setString(10, value9);
                    statement.setDate(11, value10);
                    statement.setTime(12, value11);
                    statement.setString(13, value12);
                    statement.setString(14, value13);
                    statement.setBytes(15, value14);
                    statement.setString(16, value15);
                    statement.setString(17, value16);
                    // The three Integer wrappers go to positions 18 to 20.
                    statement.setIntWrapper(18, value17);
                    statement.setIntWrapper(19, value18);
                    statement.setIntWrapper(20, value19);
                    statement.setDate(21, value20);
                    statement.setTime(22, value21);
                    statement.setString(23, value22);
                    statement.setString(24, value23);
                    statement.setBytes(25, value24);
                    statement.setString(26, value25);
                    // Position 27 is the last, taking slot 26.
                    statement.setString(27, value26);
                    execContext.executeUpdate();
                } finally {
                    // Releases the statement even if one of the 27 binds throws.
                    execContext.releaseStatement();
                }
            }
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Query at statement index 21 with two Strings that returns 16 columns through Iterator21,
     * with the same types and order as Statement22's parameters.
     */
    private class Statement21 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement21() {
        }

        Statement21(Connection connection, ConnectedProfile profile) throws SQLException {
            // Two parameter slots.
            super(new RQWPK_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Returns a fresh Statement21 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement21(connection, profile);
        }

        /**
         * Binds two Strings, runs statement 21 and returns the ResultSet of an Iterator21.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            RTStatement statement;
            ResultSetIterImpl impl;
            synchronized (execContext) {
                // Statement index 21 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 21);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    RTResultSet set = execContext.executeQuery();
                    // Sixteen-column iterator sized by the execution context.
                    impl = new Iterator21(RQWPK_Package.this, set, execContext.getFetchSize(), execContext.getMaxRows());
                } finally {
                    // Released on every exit from the try.
                    execContext.releaseStatement();
                }
            }
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Update at statement index 22 with sixteen parameters in Iterator21's column order.
     */
    private class Statement22 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement22() {
        }

        Statement22(Connection connection, ConnectedProfile profile) throws SQLException {
            // Sixteen parameter slots, 0 to 15.
            super(new RQWPK_Conn_ContextEx(connection, profile), 16);
        }

        /**
         * Returns a fresh Statement22 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement22(connection, profile);
        }

        /**
         * Binds sixteen values, runs statement 22 and returns the update count.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            String arg2 = (String) getParameter(2);
            // Slot 3 is a Date and slots 4 and 13 are Times, bound at positions 4, 5 and 14.
            Date arg3 = (Date) getParameter(3);
            Time arg4 = (Time) getParameter(4);
            String arg5 = (String) getParameter(5);
            String arg6 = (String) getParameter(6);
            String arg7 = (String) getParameter(7);
            String arg8 = (String) getParameter(8);
            // Integer slots are 9, 10, 14 and 15, which land at positions 10, 11, 15 and 16.
            Integer arg9 = (Integer) getParameter(9);
            Integer arg10 = (Integer) getParameter(10);
            String arg11 = (String) getParameter(11);
            String arg12 = (String) getParameter(12);
            Time arg13 = (Time) getParameter(13);
            Integer arg14 = (Integer) getParameter(14);
            Integer arg15 = (Integer) getParameter(15);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            String value2 = arg2;
            Date value3 = arg3;
            Time value4 = arg4;
            String value5 = arg5;
            String value6 = arg6;
            String value7 = arg7;
            String value8 = arg8;
            Integer value9 = arg9;
            Integer value10 = arg10;
            String value11 = arg11;
            String value12 = arg12;
            Time value13 = arg13;
            Integer value14 = arg14;
            Integer value15 = arg15;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 22 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 22);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    statement.setString(3, value2);
                    statement.setDate(4, value3);
                    statement.setTime(5, value4);
                    statement.setString(6, value5);
                    statement.setString(7, value6);
                    statement.setString(8, value7);
                    statement.setString(9, value8);
                    statement.setIntWrapper(10, value9);
                    statement.setIntWrapper(11, value10);
                    statement.setString(12, value11);
                    statement.setString(13, value12);
                    // The lone Time after the Integers, at position 14.
                    statement.setTime(14, value13);
                    statement.setIntWrapper(15, value14);
                    statement.setIntWrapper(16, value15);
                    execContext.executeUpdate();
                } finally {
                    // Releases the statement whether the update succeeds or throws.
                    execContext.releaseStatement();
                }
            }
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Sixteen columns: Strings at 1 to 3, a Date at 4, a Time at 5, Strings at 6 to 9, Integers at
     * 10 and 11, Strings at 12 and 13, a Time at 14 and Integers at 15 and 16.
     */
    static class Iterator21 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Enclosing package passed in by the creating statement.
         */
        private final RQWPK_Package rqwpkPackage;

        /**
         * The column count 16 matches getCol1 through getCol16.
         */
        public Iterator21(RQWPK_Package rqwpkPackage, RTResultSet set) throws SQLException {
            super(set, 16);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * i is the fetch size and j the max rows from the execution context.
         */
        public Iterator21(RQWPK_Package rqwpkPackage, RTResultSet set, int i, int j) throws SQLException {
            super(set, i, j, 16);
            this.rqwpkPackage = rqwpkPackage;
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

        public Date getCol4() throws SQLException {
            return resultSet.getDate(4);
        }

        public Time getCol5() throws SQLException {
            return resultSet.getTime(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }

        public String getCol8() throws SQLException {
            return resultSet.getString(8);
        }

        public String getCol9() throws SQLException {
            return resultSet.getString(9);
        }

        /**
         * First pair of Integer columns, at positions 10 and 11.
         */
        public Integer getCol10() throws SQLException {
            return resultSet.getIntWrapper(10);
        }

        public Integer getCol11() throws SQLException {
            return resultSet.getIntWrapper(11);
        }

        public String getCol12() throws SQLException {
            return resultSet.getString(12);
        }

        public String getCol13() throws SQLException {
            return resultSet.getString(13);
        }

        /**
         * Second Time column, at position 14.
         */
        public Time getCol14() throws SQLException {
            return resultSet.getTime(14);
        }

        public Integer getCol15() throws SQLException {
            return resultSet.getIntWrapper(15);
        }

        public Integer getCol16() throws SQLException {
            return resultSet.getIntWrapper(16);
        }
    } // class

    /**
     * Query at statement index 23 that takes String, String, Integer and returns Iterator23's 28
     * columns.
     */
    private class Statement23 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement23() {
        }

        Statement23(Connection connection, ConnectedProfile profile) throws SQLException {
            // Three parameter slots.
            super(new RQWPK_Conn_ContextEx(connection, profile), 3);
        }

        /**
         * Returns a fresh Statement23 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement23(connection, profile);
        }

        /**
         * Same parameter shape as Statement5, but runs statement 23 and wraps the result in the
         * 28-column Iterator23.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            // Slot 2 must be an Integer or null.
            Integer arg2 = (Integer) getParameter(2);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            Integer value2 = arg2;
            RTStatement statement;
            ResultSetIterImpl impl;
            synchronized (execContext) {
                // Statement index 23 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 23);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    // Integer wrapper at position 3.
                    statement.setIntWrapper(3, value2);
                    RTResultSet set = execContext.executeQuery();
                    impl = new Iterator23(RQWPK_Package.this, set, execContext.getFetchSize(), execContext.getMaxRows());
                } finally {
                    // Released even if the query fails.
                    execContext.releaseStatement();
                }
            }
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * 28 columns: Iterator19's 27 with a Short inserted as column 3, so every later column sits
     * one position higher; for example Iterator19's first Date at 4 is at 5 here.
     */
    static class Iterator23 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Enclosing package passed in by the creating statement.
         */
        private final RQWPK_Package rqwpkPackage;

        /**
         * The column count 28 matches getCol1 through getCol28.
         */
        public Iterator23(RQWPK_Package rqwpkPackage, RTResultSet set) throws SQLException {
            super(set, 28);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * Fetch size i and max rows j from Statement23.executeQuery.
         */
        public Iterator23(RQWPK_Package rqwpkPackage, RTResultSet set, int i, int j) throws SQLException {
            super(set, i, j, 28);
            this.rqwpkPackage = rqwpkPackage;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        /**
         * The inserted Short column.
         */
        public Short getCol3() throws SQLException {
            return resultSet.getShortWrapper(3);
        }

        public String getCol4() throws SQLException {
            return resultSet.getString(4);
        }

        public Date getCol5() throws SQLException {
            return resultSet.getDate(5);
        }

        public Time getCol6() throws SQLException {
            return resultSet.getTime(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }

        public String getCol8() throws SQLException {
            return resultSet.getString(8);
        }

        public byte[] getCol9() throws SQLException {
            return resultSet.getBytes(9);
        }

        public String getCol10() throws SQLException {
            return resultSet.getString(10);
        }

        public String getCol11() throws SQLException {
            return resultSet.getString(11);
        }

        public Date getCol12() throws SQLException {
            return resultSet.getDate(12);
        }

        public Time getCol13() throws SQLException {
            return resultSet.getTime(13);
        }

        public String getCol14() throws SQLException {
            return resultSet.getString(14);
        }

        public String getCol15() throws SQLException {
            return resultSet.getString(15);
        }

        public byte[] getCol16() throws SQLException {
            return resultSet.getBytes(16);
        }

        public String getCol17() throws SQLException {
            return resultSet.getString(17);
        }

        public String getCol18() throws SQLException {
            return resultSet.getString(18);
        }

        /**
         * The three Integer columns sit at 19 to 21, one higher than in Iterator19.
         */
        public Integer getCol19() throws SQLException {
            return resultSet.getIntWrapper(19);
        }

        public Integer getCol20() throws SQLException {
            return resultSet.getIntWrapper(20);
        }

        public Integer getCol21() throws SQLException {
            return resultSet.getIntWrapper(21);
        }

        public Date getCol22() throws SQLException {
            return resultSet.getDate(22);
        }

        public Time getCol23() throws SQLException {
            return resultSet.getTime(23);
        }

        public String getCol24() throws SQLException {
            return resultSet.getString(24);
        }

        public String getCol25() throws SQLException {
            return resultSet.getString(25);
        }

        public byte[] getCol26() throws SQLException {
            return resultSet.getBytes(26);
        }

        public String getCol27() throws SQLException {
            return resultSet.getString(27);
        }

        public String getCol28() throws SQLException {
            return resultSet.getString(28);
        }
    } // class

    /**
     * Update at statement index 24 with 28 slots following Iterator23's layout, except that slot 2
     * is an Integer bound with setIntWrapper at position 3.
     */
    private class Statement24 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement24() {
        }

        Statement24(Connection connection, ConnectedProfile profile) throws SQLException {
            // 28 parameter slots, 0 to 27.
            super(new RQWPK_Conn_ContextEx(connection, profile), 28);
        }

        /**
         * Returns a fresh Statement24 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement24(connection, profile);
        }

        /**
         * Reads and casts all 28 slots, binds them at positions 1 to 28, runs statement 24 and
         * returns the update count.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            // Slot 2 must be an Integer; a Short here fails the cast with ClassCastException.
            Integer arg2 = (Integer) getParameter(2);
            String arg3 = (String) getParameter(3);
            Date arg4 = (Date) getParameter(4);
            Time arg5 = (Time) getParameter(5);
            String arg6 = (String) getParameter(6);
            String arg7 = (String) getParameter(7);
            byte[] arg8 = (byte[]) getParameter(8);
            String arg9 = (String) getParameter(9);
            String arg10 = (String) getParameter(10);
            Date arg11 = (Date) getParameter(11);
            Time arg12 = (Time) getParameter(12);
            String arg13 = (String) getParameter(13);
            String arg14 = (String) getParameter(14);
            byte[] arg15 = (byte[]) getParameter(15);
            String arg16 = (String) getParameter(16);
            String arg17 = (String) getParameter(17);
            // Integer slots 18 to 20 go to positions 19 to 21.
            Integer arg18 = (Integer) getParameter(18);
            Integer arg19 = (Integer) getParameter(19);
            Integer arg20 = (Integer) getParameter(20);
            Date arg21 = (Date) getParameter(21);
            Time arg22 = (Time) getParameter(22);
            String arg23 = (String) getParameter(23);
            String arg24 = (String) getParameter(24);
            byte[] arg25 = (byte[]) getParameter(25);
            String arg26 = (String) getParameter(26);
            String arg27 = (String) getParameter(27);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            Integer value2 = arg2;
            String value3 = arg3;
            Date value4 = arg4;
            Time value5 = arg5;
            String value6 = arg6;
            String value7 = arg7;
            byte[] value8 = arg8;
            String value9 = arg9;
            String value10 = arg10;
            Date value11 = arg11;
            Time value12 = arg12;
            String value13 = arg13;
            String value14 = arg14;
            byte[] value15 = arg15;
            String value16 = arg16;
            String value17 = arg17;
            Integer value18 = arg18;
            Integer value19 = arg19;
            Integer value20 = arg20;
            Date value21 = arg21;
            Time value22 = arg22;
            String value23 = arg23;
            String value24 = arg24;
            byte[] value25 = arg25;
            String value26 = arg26;
            String value27 = arg27;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 24 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 24);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    // Integer wrapper at position 3.
                    statement.setIntWrapper(3, value2);
                    statement.setString(4, value3);
                    // Date and Time pairs land at 5 and 6, 12 and 13, and 22 and 23.
                    statement.setDate(5, value4);
                    statement.setTime(6, value5);
                    statement.setString(7, value6);
                    statement.setString(8, value7);
                    // Byte arrays go to positions 9, 16 and 26.
                    statement.setBytes(9, value8);
                    statement.setString(10, value9);
                    statement.setString(11, value10);
                    statement.setDate(12, value11);
                    statement.setTime(13, value12);
                    statement.setString(14, value13);
                    statement.setString(15, value14);
                    statement.setBytes(16, value15);
                    statement.setString(17, value16);
                    statement.setString(18, value17);
                    statement.setIntWrapper(19, value18);
                    statement.setIntWrapper(20, value19);
                    statement.setIntWrapper(21, value20);
                    statement.setDate(22, value21);
                    statement.setTime(23, value22);
                    statement.setString(24, value23);
                    statement.setString(25, value24);
                    statement.setBytes(26, value25);
                    statement.setString(27, value26);
                    // Position 28, the last, takes slot 27.
                    statement.setString(28, value27);
                    execContext.executeUpdate();
                } finally {
                    // Releases the statement even if a bind or the update fails.
                    execContext.releaseStatement();
                }
            }
            return executionContext.getUpdateCount();
        }
    }

    /**
     * Seventeen columns: Iterator21's sixteen with a Short inserted as column 3, so the Integers
     * move to 11, 12, 16 and 17 and the second Time to 15.
     */
    static class Iterator25 extends ResultSetIterImpl implements PositionedIterator {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Enclosing package passed in by the creating statement.
         */
        private final RQWPK_Package rqwpkPackage;

        /**
         * The column count 17 matches getCol1 through getCol17.
         */
        public Iterator25(RQWPK_Package rqwpkPackage, RTResultSet set) throws SQLException {
            super(set, 17);
            this.rqwpkPackage = rqwpkPackage;
        }

        /**
         * i is the fetch size and j the max rows from Statement25.executeQuery.
         */
        public Iterator25(RQWPK_Package rqwpkPackage, RTResultSet set, int i, int j) throws SQLException {
            super(set, i, j, 17);
            this.rqwpkPackage = rqwpkPackage;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        /**
         * The inserted Short column at position 3.
         */
        public Short getCol3() throws SQLException {
            return resultSet.getShortWrapper(3);
        }

        public String getCol4() throws SQLException {
            return resultSet.getString(4);
        }

        public Date getCol5() throws SQLException {
            return resultSet.getDate(5);
        }

        public Time getCol6() throws SQLException {
            return resultSet.getTime(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }

        public String getCol8() throws SQLException {
            return resultSet.getString(8);
        }

        public String getCol9() throws SQLException {
            return resultSet.getString(9);
        }

        public String getCol10() throws SQLException {
            return resultSet.getString(10);
        }

        public Integer getCol11() throws SQLException {
            return resultSet.getIntWrapper(11);
        }

        public Integer getCol12() throws SQLException {
            return resultSet.getIntWrapper(12);
        }

        public String getCol13() throws SQLException {
            return resultSet.getString(13);
        }

        public String getCol14() throws SQLException {
            return resultSet.getString(14);
        }

        /**
         * Time at position 15, one higher than in Iterator21.
         */
        public Time getCol15() throws SQLException {
            return resultSet.getTime(15);
        }

        public Integer getCol16() throws SQLException {
            return resultSet.getIntWrapper(16);
        }

        public Integer getCol17() throws SQLException {
            return resultSet.getIntWrapper(17);
        }
    } // class

    /**
     * Query at statement index 25 that takes String, String, Integer and returns the seventeen
     * columns of Iterator25.
     */
    private class Statement25 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement25() {
        }

        Statement25(Connection connection, ConnectedProfile profile) throws SQLException {
            // Three parameter slots.
            super(new RQWPK_Conn_ContextEx(connection, profile), 3);
        }

        /**
         * Returns a fresh Statement25 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement25(connection, profile);
        }

        /**
         * Binds two Strings and an Integer, runs statement 25 and returns the ResultSet of an
         * Iterator25.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            // Slot 2 must be an Integer or null.
            Integer arg2 = (Integer) getParameter(2);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            Integer value2 = arg2;
            RTStatement statement;
            ResultSetIterImpl impl;
            synchronized (execContext) {
                // Statement index 25 under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 25);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    statement.setIntWrapper(3, value2);
                    RTResultSet set = execContext.executeQuery();
                    // Seventeen-column iterator sized by the execution context.
                    impl = new Iterator25(RQWPK_Package.this, set, execContext.getFetchSize(), execContext.getMaxRows());
                } finally {
                    // Released on every path out of the try.
                    execContext.releaseStatement();
                }
            }
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Update at statement index 26 with seventeen slots following Iterator25's layout, except that
     * slot 2 is an Integer bound at position 3.
     */
    private class Statement26 extends SQLJStatement {
        private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

        /**
         * Prototype constructor used by registerStatements.
         */
        private Statement26() {
        }

        Statement26(Connection connection, ConnectedProfile profile) throws SQLException {
            // Seventeen parameter slots, 0 to 16.
            super(new RQWPK_Conn_ContextEx(connection, profile), 17);
        }

        /**
         * Returns a fresh Statement26 bound to the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement26(connection, profile);
        }

        /**
         * Binds seventeen values, runs statement 26 and returns the update count.
         */
        public int executeUpdate() throws SQLException {
            RQWPK_Conn_ContextEx connectionContext = (RQWPK_Conn_ContextEx) getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            String arg0 = (String) getParameter(0);
            String arg1 = (String) getParameter(1);
            // Integer slots are 2, 10, 11, 15 and 16, bound at positions 3, 11, 12, 16 and 17.
            Integer arg2 = (Integer) getParameter(2);
            String arg3 = (String) getParameter(3);
            // Slot 4 is the Date and slots 5 and 14 are the Times, at positions 5, 6 and 15.
            Date arg4 = (Date) getParameter(4);
            Time arg5 = (Time) getParameter(5);
            String arg6 = (String) getParameter(6);
            String arg7 = (String) getParameter(7);
            String arg8 = (String) getParameter(8);
            String arg9 = (String) getParameter(9);
            Integer arg10 = (Integer) getParameter(10);
            Integer arg11 = (Integer) getParameter(11);
            String arg12 = (String) getParameter(12);
            String arg13 = (String) getParameter(13);
            Time arg14 = (Time) getParameter(14);
            Integer arg15 = (Integer) getParameter(15);
            Integer arg16 = (Integer) getParameter(16);

            RQWPK_Conn_ContextEx rqwpkConn = connectionContext;
            if (rqwpkConn == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            ExecutionContext execContext = executionContext;
            if (execContext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String value0 = arg0;
            String value1 = arg1;
            Integer value2 = arg2;
            String value3 = arg3;
            Date value4 = arg4;
            Time value5 = arg5;
            String value6 = arg6;
            String value7 = arg7;
            String value8 = arg8;
            String value9 = arg9;
            Integer value10 = arg10;
            Integer value11 = arg11;
            String value12 = arg12;
            String value13 = arg13;
            Time value14 = arg14;
            Integer value15 = arg15;
            Integer value16 = arg16;
            RTStatement statement;
            synchronized (execContext) {
                // Statement index 26, the highest registered, under profile key 0.
                statement = execContext.registerStatement(rqwpkConn, RQWPK_Package_SJProfileKeys.getKey(0), 26);
                try {
                    statement.setString(1, value0);
                    statement.setString(2, value1);
                    statement.setIntWrapper(3, value2);
                    statement.setString(4, value3);
                    statement.setDate(5, value4);
                    statement.setTime(6, value5);
                    statement.setString(7, value6);
                    statement.setString(8, value7);
                    statement.setString(9, value8);
                    statement.setString(10, value9);
                    statement.setIntWrapper(11, value10);
                    statement.setIntWrapper(12, value11);
                    statement.setString(13, value12);
                    statement.setString(14, value13);
                    // The lone later Time goes to position 15.
                    statement.setTime(15, value14);
                    statement.setIntWrapper(16, value15);
                    statement.setIntWrapper(17, value16);
                    execContext.executeUpdate();
                } finally {
                    // Releases the statement whether the update succeeds or throws.
                    execContext.releaseStatement();
                }
            }
            // Update count read from the execution context after the lock is released.
            return executionContext.getUpdateCount();
        }
    }
}
