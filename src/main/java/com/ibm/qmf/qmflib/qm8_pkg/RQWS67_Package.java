/*
 * Registers thirteen SQLJ queries under the package name RQWS67 and runs each on demand, returning
 * its rows as a JDBC ResultSet. registerStatements gives the base class one unbound prototype per
 * query, and getInstance on a prototype builds a copy bound to a Connection and ConnectedProfile.
 * A bound statement's executeQuery reads its positional parameters, registers statement N of
 * profile key 0 on the execution context, binds the parameters, executes, and wraps the result in
 * the matching IteratorN. Each IteratorN's column count and typed getters follow that query's
 * select list. Work on the execution context is done under a lock on that context, and the
 * registered statement is released in a finally block before the iterator and its ResultSet are
 * stored.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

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
 * Each nested StatementN is paired with an IteratorN, and N is also the statement number that
 * StatementN passes to registerStatement. Adding or changing a query means keeping the statement
 * class, its iterator and that number in step.
 */
public class RQWS67_Package extends SQLJPackage {
    /**
     * Passes the fixed package name to SQLJPackage. This constructor adds no statements itself;
     * they are added by registerStatements.
     */
    public RQWS67_Package() {
        super("RQWS67");
    }

    /**
     * Adds one prototype per query in order 0 to 12. The prototypes come from the private
     * no-argument constructors, so they hold no connection and act only as factories through
     * getInstance. Each class also hard-codes its own number in registerStatement, so a new query
     * needs both an entry here and a matching number there.
     */
    public void registerStatements() {
        // Statement0 reads no parameters, Statement9 and Statement10 read four each, and every
        // other statement reads two.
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

    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Holdings\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    /**
     * Row view for Statement12's result, seven columns wide. Column 3 is read as Integer, columns
     * 4, 6 and 7 as Short, and columns 1, 2 and 5 as String.
     */
    static class Iterator12 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator12(RQWS67_Package rqwsPackage, RTResultSet resultset)
                throws SQLException {
            // This form passes only the expected column count, 7, and no fetch size or row limit.
            super(resultset, 7);
            this.rqwsPackage = rqwsPackage;
        }

        public Iterator12(RQWS67_Package rqwsPackage, RTResultSet resultset,
                int i, int j) throws SQLException {
            // At the Statement12 call site, i is the execution context's fetch size and j its
            // max-rows setting. The trailing 7 again states the column count.
            super(resultset, i, j, 7);
            this.rqwsPackage = rqwsPackage;
        }

        /**
         * Columns are 1-based as in JDBC, so getCol1 reads the first select-list column of the
         * current row.
         */
        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        /**
         * Returning the Integer wrapper rather than int lets an SQL NULL come back as null instead
         * of 0.
         */
        public Integer getCol3() throws SQLException {
            return resultSet.getIntWrapper(3);
        }

        /**
         * Short wrapper for a small-integer column. As with getCol3, a NULL value yields null
         * rather than 0.
         */
        public Short getCol4() throws SQLException {
            return resultSet.getShortWrapper(4);
        }

        public String getCol5() throws SQLException {
            return resultSet.getString(5);
        }

        public Short getCol6() throws SQLException {
            return resultSet.getShortWrapper(6);
        }

        public Short getCol7() throws SQLException {
            return resultSet.getShortWrapper(7);
        }

        /**
         * The owning package instance, handed in by the statement that builds the iterator. A
         * static nested class has no implicit outer reference, so this field is its only link to
         * the package.
         */
        private final RQWS67_Package rqwsPackage;

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
    }

    /**
     * Runs query 12 with two String parameters and returns rows shaped by Iterator12. As an inner
     * class, each instance belongs to one RQWS67_Package object and passes that object to the
     * iterator it creates.
     */
    private class Statement12 extends SQLJStatement {

        /**
         * Prototype constructor used by registerStatements. It binds no connection, which is why
         * getInstance exists.
         */
        private Statement12() {}

        /**
         * Called on the prototype to get a working statement for a given Connection and profile.
         * Each call builds a new instance, so a bound statement is never reused for a second
         * connection.
         */
        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement12(connection, connectedprofile);
        }

        Statement12(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Wraps the JDBC connection and profile in the package's connection context. The
            // second argument, 2, matches the two parameters executeQuery reads.
            super(new RQWS67_Conn_ContextEx(connection, connectedprofile), 2);
        }

        /**
         * Executes the query and returns its ResultSet. Parameters set earlier on this statement
         * are fetched by zero-based index and cast, so a value of the wrong type fails here with
         * ClassCastException before anything reaches the database.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx rqwsconncontextex = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executioncontext = getExecutionContext();
            // getParameter(0) feeds host variable position 1 and getParameter(1) feeds position 2.
            // The offset of one comes from JDBC positions starting at 1.
            String s = (String) getParameter(0);
            String s1 = (String) getParameter(1);
            // These checks raise the SQLJ runtime error for a missing connection or execution
            // context. That gives a specific error instead of a NullPointerException from
            // synchronizing on a null lock below.
            RQWS67_Conn_ContextEx rqwsconncontextex1 = rqwsconncontextex;
            if (rqwsconncontextex1 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext executioncontext1 = executioncontext;
            if (executioncontext1 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultsetiterimpl;
            // Locking the execution context makes register, bind, execute and release one unit.
            // Two threads sharing this context therefore cannot interleave and bind values into
            // each other's statement.
            synchronized (executioncontext1) {
                // Profile key 0 selects this package's profile, and 12 selects the statement
                // within it. Parameters are bound on the returned RTStatement.
                RTStatement rtstatement = executioncontext1
                        .registerStatement(
                                rqwsconncontextex1,
                                RQWS67_Package_SJProfileKeys.getKey(0),
                                12);
                try {
                    rtstatement.setString(1, s);
                    rtstatement.setString(2, s1);
                    // Executes the statement just registered on this context, which is why
                    // registration and execution must stay inside the same lock.
                    RTResultSet rtresultset = executioncontext1.executeQuery();
                    // Forwards the context's current fetch size and max-rows setting to the
                    // iterator, together with the outer package instance.
                    resultsetiterimpl = new Iterator12(RQWS67_Package.this,
                            rtresultset, executioncontext1.getFetchSize(),
                            executioncontext1.getMaxRows());
                } finally {
                    // Done in finally so that a failed bind or query still releases the registered
                    // statement and leaves the context ready for its next one.
                    executioncontext1.releaseStatement();
                }
            }
            // Runs after the lock is released. The iterator is stored on this statement, then its
            // underlying JDBC ResultSet is stored and returned, so callers work with plain JDBC
            // while the iterator stays reachable from the statement.
            setIterator(resultsetiterimpl);
            ResultSet resultset = resultsetiterimpl.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    }

    /**
     * Single-column view for Statement11 that reads column 1 as a String. Both constructors
     * declare a width of 1.
     */
    static class Iterator11 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator11(RQWS67_Package rqwsPackage, RTResultSet resultset)
                throws SQLException {
            super(resultset, 1);
            this.rqwsPackage = rqwsPackage;
        }

        public Iterator11(RQWS67_Package rqwsPackage, RTResultSet resultset,
                int i, int j) throws SQLException {
            // i and j are the fetch size and max-rows values forwarded by Statement11, and 1 is
            // the column count.
            super(resultset, i, j, 1);
            this.rqwsPackage = rqwsPackage;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        /**
         * Back-reference to the package that created this iterator, set once in either
         * constructor.
         */
        private final RQWS67_Package rqwsPackage;

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
    }

    /**
     * Same flow as Statement12, but it registers statement 11 and wraps the result in the
     * one-column Iterator11. It still binds two String parameters.
     */
    private class Statement11 extends SQLJStatement {

        private Statement11() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement11(connection, connectedprofile);
        }

        Statement11(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // The 2 declares two parameters, matching the reads at indexes 0 and 1 in
            // executeQuery.
            super(new RQWS67_Conn_ContextEx(connection, connectedprofile), 2);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx rqwsconncontextex = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executioncontext = getExecutionContext();
            // A null parameter passes the String cast unchanged and is handed to setString as is.
            String s = (String) getParameter(0);
            String s1 = (String) getParameter(1);
            RQWS67_Conn_ContextEx rqwsconncontextex1 = rqwsconncontextex;
            if (rqwsconncontextex1 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext executioncontext1 = executioncontext;
            if (executioncontext1 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultsetiterimpl;
            synchronized (executioncontext1) {
                // Statement number 11 is what tells this query apart. All thirteen statements use
                // the same profile key, getKey(0).
                RTStatement rtstatement = executioncontext1
                        .registerStatement(
                                rqwsconncontextex1,
                                RQWS67_Package_SJProfileKeys.getKey(0),
                                11);
                try {
                    // Binding order matters only through the position numbers: position 1 takes
                    // the first parameter and position 2 the second.
                    rtstatement.setString(1, s);
                    rtstatement.setString(2, s1);
                    RTResultSet rtresultset = executioncontext1.executeQuery();
                    resultsetiterimpl = new Iterator11(RQWS67_Package.this,
                            rtresultset, executioncontext1.getFetchSize(),
                            executioncontext1.getMaxRows());
                } finally {
                    // Releasing in finally covers failures from both setString calls and from
                    // executeQuery.
                    executioncontext1.releaseStatement();
                }
            }
            // The iterator and ResultSet are stored only after a successful run. If executeQuery
            // throws, neither is replaced on this statement.
            setIterator(resultsetiterimpl);
            ResultSet resultset = resultsetiterimpl.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    }

    /**
     * Fourteen-column view for Statement10. Columns 3 and 4 are Short, column 8 is a Timestamp,
     * and the other eleven are Strings.
     */
    static class Iterator10 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator10(RQWS67_Package rqwsPackage, RTResultSet resultset)
                throws SQLException {
            super(resultset, 14);
            this.rqwsPackage = rqwsPackage;
        }

        public Iterator10(RQWS67_Package rqwsPackage, RTResultSet resultset,
                int i, int j) throws SQLException {
            // Fetch size i and row limit j come from the execution context at the Statement10 call
            // site, and 14 is the expected width.
            super(resultset, i, j, 14);
            this.rqwsPackage = rqwsPackage;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        /**
         * Shorts in columns 3 and 4 mirror the two Short parameters Statement10 binds, but the
         * getters read whatever the query returns in those positions.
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
         * The date and time come back together as one java.sql.Timestamp, and a NULL column yields
         * null.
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

        /**
         * The last of the fourteen columns. A getter for column 15 would read past the select
         * list.
         */
        public String getCol14() throws SQLException {
            return resultSet.getString(14);
        }

        private final RQWS67_Package rqwsPackage;

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
    }

    /**
     * Takes four parameters, two Strings followed by two Shorts, bound to positions 1 to 4 in that
     * order, and returns rows through Iterator10.
     */
    private class Statement10 extends SQLJStatement {

        private Statement10() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement10(connection, connectedprofile);
        }

        Statement10(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // 4 matches the four parameters read at indexes 0 through 3 below.
            super(new RQWS67_Conn_ContextEx(connection, connectedprofile), 4);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx rqwsconncontextex = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executioncontext = getExecutionContext();
            String s = (String) getParameter(0);
            String s1 = (String) getParameter(1);
            // Parameters 2 and 3 must be Short objects. An Integer stored there fails this cast:
            // the value 5 autoboxed as Integer is rejected, while (short) 5 is accepted.
            Short short1 = (Short) getParameter(2);
            Short short2 = (Short) getParameter(3);
            RQWS67_Conn_ContextEx rqwsconncontextex1 = rqwsconncontextex;
            if (rqwsconncontextex1 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext executioncontext1 = executioncontext;
            if (executioncontext1 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultsetiterimpl;
            synchronized (executioncontext1) {
                // Registers statement 10 of profile key 0. Its four bind positions must line up
                // with the four parameter reads above.
                RTStatement rtstatement = executioncontext1
                        .registerStatement(
                                rqwsconncontextex1,
                                RQWS67_Package_SJProfileKeys.getKey(0),
                                10);
                try {
                    rtstatement.setString(1, s);
                    rtstatement.setString(2, s1);
                    // setShortWrapper takes the Short object as is, so a null parameter can be
                    // bound, which a primitive short could not carry.
                    rtstatement.setShortWrapper(3, short1);
                    rtstatement.setShortWrapper(4, short2);
                    RTResultSet rtresultset = executioncontext1.executeQuery();
                    // Iterator10 receives the context's fetch size and max-rows setting at the
                    // time of the call. Changes made to the context afterwards are not passed on
                    // by this code.
                    resultsetiterimpl = new Iterator10(RQWS67_Package.this,
                            rtresultset, executioncontext1.getFetchSize(),
                            executioncontext1.getMaxRows());
                } finally {
                    // Releases the statement even if one of the four binds throws partway through.
                    executioncontext1.releaseStatement();
                }
            }
            setIterator(resultsetiterimpl);
            ResultSet resultset = resultsetiterimpl.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    }

    /**
     * Same fourteen-column layout as Iterator10: Short in columns 3 and 4, Timestamp in column 8,
     * String everywhere else. It is created only by Statement9.
     */
    static class Iterator9 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator9(RQWS67_Package rqwsPackage, RTResultSet resultset)
                throws SQLException {
            super(resultset, 14);
            this.rqwsPackage = rqwsPackage;
        }

        public Iterator9(RQWS67_Package rqwsPackage, RTResultSet resultset, int i,
                int j) throws SQLException {
            // As in Iterator10, i and j are the fetch size and row limit, and 14 is the declared
            // width.
            super(resultset, i, j, 14);
            this.rqwsPackage = rqwsPackage;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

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
         * Column 8 is the only date-time column in this view.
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

        /**
         * Set once from the creating Statement9's outer instance.
         */
        private final RQWS67_Package rqwsPackage;

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
    }

    /**
     * Same four-parameter pattern as Statement10, registered as statement 9. The two classes
     * differ only in that number and in their iterator type.
     */
    private class Statement9 extends SQLJStatement {

        private Statement9() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement9(connection, connectedprofile);
        }

        Statement9(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Declares four parameters: two Strings and two Shorts.
            super(new RQWS67_Conn_ContextEx(connection, connectedprofile), 4);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx rqwsconncontextex = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executioncontext = getExecutionContext();
            String s = (String) getParameter(0);
            String s1 = (String) getParameter(1);
            // A missing Short parameter stays null through the cast and is bound as null by
            // setShortWrapper.
            Short short1 = (Short) getParameter(2);
            Short short2 = (Short) getParameter(3);
            RQWS67_Conn_ContextEx rqwsconncontextex1 = rqwsconncontextex;
            if (rqwsconncontextex1 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext executioncontext1 = executioncontext;
            if (executioncontext1 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultsetiterimpl;
            synchronized (executioncontext1) {
                // Statement 9 in the shared profile. Copying this class for a new query without
                // changing the number would run query 9 again.
                RTStatement rtstatement = executioncontext1
                        .registerStatement(
                                rqwsconncontextex1,
                                RQWS67_Package_SJProfileKeys.getKey(0),
                                9);
                try {
                    rtstatement.setString(1, s);
                    rtstatement.setString(2, s1);
                    // Positions 3 and 4 take the Short values in the same order they were read.
                    rtstatement.setShortWrapper(3, short1);
                    rtstatement.setShortWrapper(4, short2);
                    RTResultSet rtresultset = executioncontext1.executeQuery();
                    resultsetiterimpl = new Iterator9(RQWS67_Package.this,
                            rtresultset, executioncontext1.getFetchSize(),
                            executioncontext1.getMaxRows());
                } finally {
                    // Runs whether or not the query succeeded, so the execution context is not
                    // left holding statement 9.
                    executioncontext1.releaseStatement();
                }
            }
            // Statement9 keeps the iterator, and the returned ResultSet is the same object the
            // iterator reads from.
            setIterator(resultsetiterimpl);
            ResultSet resultset = resultsetiterimpl.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    }

    /**
     * Two-column view for Statement8, with both columns read as Strings.
     */
    static class Iterator8 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator8(RQWS67_Package rqwsPackage, RTResultSet resultset)
                throws SQLException {
            super(resultset, 2);
            this.rqwsPackage = rqwsPackage;
        }

        public Iterator8(RQWS67_Package rqwsPackage, RTResultSet resultset, int i,
                int j) throws SQLException {
            // i and j forward the fetch size and max rows, and 2 is the column count.
            super(resultset, i, j, 2);
            this.rqwsPackage = rqwsPackage;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        /**
         * Set from the creating Statement8's outer package instance.
         */
        private final RQWS67_Package rqwsPackage;

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
    }

    /**
     * Runs query 8 with two String parameters and returns its two-column result through Iterator8.
     */
    private class Statement8 extends SQLJStatement {

        private Statement8() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement8(connection, connectedprofile);
        }

        Statement8(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Two declared parameters, read at indexes 0 and 1.
            super(new RQWS67_Conn_ContextEx(connection, connectedprofile), 2);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx rqwsconncontextex = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executioncontext = getExecutionContext();
            // The casts run before the null checks on the contexts, so a wrongly typed parameter
            // is reported before a missing context.
            String s = (String) getParameter(0);
            String s1 = (String) getParameter(1);
            RQWS67_Conn_ContextEx rqwsconncontextex1 = rqwsconncontextex;
            if (rqwsconncontextex1 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext executioncontext1 = executioncontext;
            if (executioncontext1 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultsetiterimpl;
            synchronized (executioncontext1) {
                // Number 8 picks this query out of the profile behind getKey(0).
                RTStatement rtstatement = executioncontext1
                        .registerStatement(
                                rqwsconncontextex1,
                                RQWS67_Package_SJProfileKeys.getKey(0),
                                8);
                try {
                    rtstatement.setString(1, s);
                    rtstatement.setString(2, s1);
                    // Runs under the same lock as the binds, so no other thread's statement can be
                    // executed between them.
                    RTResultSet rtresultset = executioncontext1.executeQuery();
                    resultsetiterimpl = new Iterator8(RQWS67_Package.this,
                            rtresultset, executioncontext1.getFetchSize(),
                            executioncontext1.getMaxRows());
                } finally {
                    executioncontext1.releaseStatement();
                }
            }
            // Stores the iterator and its ResultSet on this statement before returning the
            // ResultSet.
            setIterator(resultsetiterimpl);
            ResultSet resultset = resultsetiterimpl.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    }

    /**
     * Two String columns, the same shape as Iterator8, used only for Statement7's result.
     */
    static class Iterator7 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator7(RQWS67_Package rqwsPackage, RTResultSet resultset)
                throws SQLException {
            super(resultset, 2);
            this.rqwsPackage = rqwsPackage;
        }

        public Iterator7(RQWS67_Package rqwsPackage, RTResultSet resultset, int i,
                int j) throws SQLException {
            // Fetch size i, row limit j and two columns, in the order the superclass constructor
            // takes them.
            super(resultset, i, j, 2);
            this.rqwsPackage = rqwsPackage;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        private final RQWS67_Package rqwsPackage;

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
    }

    /**
     * Runs query 7 with two String parameters and returns rows shaped by Iterator7.
     */
    private class Statement7 extends SQLJStatement {

        private Statement7() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement7(connection, connectedprofile);
        }

        Statement7(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // The 2 matches the two String parameters read below.
            super(new RQWS67_Conn_ContextEx(connection, connectedprofile), 2);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx rqwsconncontextex = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executioncontext = getExecutionContext();
            String s = (String) getParameter(0);
            // Both parameters are expected to be Strings, and any other type fails the cast here.
            String s1 = (String) getParameter(1);
            RQWS67_Conn_ContextEx rqwsconncontextex1 = rqwsconncontextex;
            if (rqwsconncontextex1 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext executioncontext1 = executioncontext;
            if (executioncontext1 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultsetiterimpl;
            synchronized (executioncontext1) {
                // Statement number 7 in the shared profile.
                RTStatement rtstatement = executioncontext1
                        .registerStatement(
                                rqwsconncontextex1,
                                RQWS67_Package_SJProfileKeys.getKey(0),
                                7);
                try {
                    rtstatement.setString(1, s);
                    rtstatement.setString(2, s1);
                    RTResultSet rtresultset = executioncontext1.executeQuery();
                    resultsetiterimpl = new Iterator7(RQWS67_Package.this,
                            rtresultset, executioncontext1.getFetchSize(),
                            executioncontext1.getMaxRows());
                } finally {
                    // Releasing here keeps the context usable even when binding or execution
                    // throws.
                    executioncontext1.releaseStatement();
                }
            }
            // Past this point the execution-context lock is no longer held.
            setIterator(resultsetiterimpl);
            ResultSet resultset = resultsetiterimpl.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    }

    /**
     * Two-column String view for Statement6, laid out like Iterator7 and Iterator8.
     */
    static class Iterator6 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator6(RQWS67_Package rqwsPackage, RTResultSet resultset)
                throws SQLException {
            super(resultset, 2);
            this.rqwsPackage = rqwsPackage;
        }

        public Iterator6(RQWS67_Package rqwsPackage, RTResultSet resultset, int i,
                int j) throws SQLException {
            // Fetch size i and max rows j forwarded from Statement6, with a width of 2.
            super(resultset, i, j, 2);
            this.rqwsPackage = rqwsPackage;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        private final RQWS67_Package rqwsPackage;

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
    }

    /**
     * Runs query 6 with two String parameters and returns rows through Iterator6.
     */
    private class Statement6 extends SQLJStatement {

        private Statement6() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement6(connection, connectedprofile);
        }

        Statement6(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Declares the same two parameters that executeQuery reads.
            super(new RQWS67_Conn_ContextEx(connection, connectedprofile), 2);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx rqwsconncontextex = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executioncontext = getExecutionContext();
            String s = (String) getParameter(0);
            // Index 1 here feeds bind position 2.
            String s1 = (String) getParameter(1);
            RQWS67_Conn_ContextEx rqwsconncontextex1 = rqwsconncontextex;
            if (rqwsconncontextex1 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext executioncontext1 = executioncontext;
            if (executioncontext1 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultsetiterimpl;
            synchronized (executioncontext1) {
                // Number 6 selects the query. The RTStatement it returns is valid only until
                // releaseStatement runs in the finally block below.
                RTStatement rtstatement = executioncontext1
                        .registerStatement(
                                rqwsconncontextex1,
                                RQWS67_Package_SJProfileKeys.getKey(0),
                                6);
                try {
                    rtstatement.setString(1, s);
                    rtstatement.setString(2, s1);
                    RTResultSet rtresultset = executioncontext1.executeQuery();
                    resultsetiterimpl = new Iterator6(RQWS67_Package.this,
                            rtresultset, executioncontext1.getFetchSize(),
                            executioncontext1.getMaxRows());
                } finally {
                    // Frees the registered statement whatever the outcome of the query.
                    executioncontext1.releaseStatement();
                }
            }
            // Records the iterator and ResultSet on this statement and returns the ResultSet.
            setIterator(resultsetiterimpl);
            ResultSet resultset = resultsetiterimpl.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    }

    /**
     * Two String columns for Statement5's result.
     */
    static class Iterator5 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator5(RQWS67_Package rqwsPackage, RTResultSet resultset)
                throws SQLException {
            super(resultset, 2);
            this.rqwsPackage = rqwsPackage;
        }

        public Iterator5(RQWS67_Package rqwsPackage, RTResultSet resultset, int i,
                int j) throws SQLException {
            // Same argument order as the other iterators: result set, fetch size, max rows, column
            // count.
            super(resultset, i, j, 2);
            this.rqwsPackage = rqwsPackage;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        private final RQWS67_Package rqwsPackage;

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
    }

    /**
     * Runs query 5 with two String parameters and returns rows through Iterator5.
     */
    private class Statement5 extends SQLJStatement {

        private Statement5() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement5(connection, connectedprofile);
        }

        Statement5(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Two parameters, consistent with the two getParameter calls below.
            super(new RQWS67_Conn_ContextEx(connection, connectedprofile), 2);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx rqwsconncontextex = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executioncontext = getExecutionContext();
            // The first parameter goes to bind position 1.
            String s = (String) getParameter(0);
            String s1 = (String) getParameter(1);
            RQWS67_Conn_ContextEx rqwsconncontextex1 = rqwsconncontextex;
            if (rqwsconncontextex1 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext executioncontext1 = executioncontext;
            if (executioncontext1 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultsetiterimpl;
            synchronized (executioncontext1) {
                // Statement number 5 in the shared profile.
                RTStatement rtstatement = executioncontext1
                        .registerStatement(
                                rqwsconncontextex1,
                                RQWS67_Package_SJProfileKeys.getKey(0),
                                5);
                try {
                    rtstatement.setString(1, s);
                    rtstatement.setString(2, s1);
                    // A failure here still passes through the finally block, so the context is
                    // released before the exception leaves this method.
                    RTResultSet rtresultset = executioncontext1.executeQuery();
                    resultsetiterimpl = new Iterator5(RQWS67_Package.this,
                            rtresultset, executioncontext1.getFetchSize(),
                            executioncontext1.getMaxRows());
                } finally {
                    executioncontext1.releaseStatement();
                }
            }
            // The iterator stays on this statement, and the returned ResultSet is the one it
            // wraps.
            setIterator(resultsetiterimpl);
            ResultSet resultset = resultsetiterimpl.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    }

    /**
     * Seven-column view for Statement4. Column 5 is read as Integer, so an SQL NULL there comes
     * back as null, and the other six are Strings.
     */
    static class Iterator4 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator4(RQWS67_Package rqwsPackage, RTResultSet resultset)
                throws SQLException {
            super(resultset, 7);
            this.rqwsPackage = rqwsPackage;
        }

        public Iterator4(RQWS67_Package rqwsPackage, RTResultSet resultset, int i,
                int j) throws SQLException {
            // i and j are the fetch size and max rows from Statement4, and 7 is the width.
            super(resultset, i, j, 7);
            this.rqwsPackage = rqwsPackage;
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

        /**
         * The only numeric column in this view.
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

        private final RQWS67_Package rqwsPackage;

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
    }

    /**
     * Runs query 4 with two String parameters and returns its seven-column rows through Iterator4.
     */
    private class Statement4 extends SQLJStatement {

        private Statement4() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement4(connection, connectedprofile);
        }

        Statement4(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // 2 matches the parameter reads at indexes 0 and 1.
            super(new RQWS67_Conn_ContextEx(connection, connectedprofile), 2);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx rqwsconncontextex = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executioncontext = getExecutionContext();
            String s = (String) getParameter(0);
            // Both values are cast to String, so they must have been set as Strings beforehand.
            String s1 = (String) getParameter(1);
            RQWS67_Conn_ContextEx rqwsconncontextex1 = rqwsconncontextex;
            if (rqwsconncontextex1 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext executioncontext1 = executioncontext;
            if (executioncontext1 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultsetiterimpl;
            synchronized (executioncontext1) {
                // Number 4 selects this query from the profile.
                RTStatement rtstatement = executioncontext1
                        .registerStatement(
                                rqwsconncontextex1,
                                RQWS67_Package_SJProfileKeys.getKey(0),
                                4);
                try {
                    rtstatement.setString(1, s);
                    rtstatement.setString(2, s1);
                    RTResultSet rtresultset = executioncontext1.executeQuery();
                    // Iterator4 gets the outer package plus the context's fetch size and row
                    // limit.
                    resultsetiterimpl = new Iterator4(RQWS67_Package.this,
                            rtresultset, executioncontext1.getFetchSize(),
                            executioncontext1.getMaxRows());
                } finally {
                    // Released in finally, so the execution context can take its next statement
                    // even after an error.
                    executioncontext1.releaseStatement();
                }
            }
            // Storing the iterator and ResultSet happens outside the lock, once the query has
            // succeeded.
            setIterator(resultsetiterimpl);
            ResultSet resultset = resultsetiterimpl.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    }

    /**
     * Same seven-column layout as Iterator4, with column 5 read as Integer and the rest as
     * Strings, used for Statement3.
     */
    static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator3(RQWS67_Package rqwsPackage, RTResultSet resultset)
                throws SQLException {
            super(resultset, 7);
            this.rqwsPackage = rqwsPackage;
        }

        public Iterator3(RQWS67_Package rqwsPackage, RTResultSet resultset, int i,
                int j) throws SQLException {
            // Fetch size i, row limit j and width 7.
            super(resultset, i, j, 7);
            this.rqwsPackage = rqwsPackage;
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

        /**
         * An Integer wrapper so that a NULL in column 5 is returned as null.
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

        private final RQWS67_Package rqwsPackage;

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
    }

    /**
     * Runs query 3 with two String parameters and returns rows through Iterator3.
     */
    private class Statement3 extends SQLJStatement {

        private Statement3() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement3(connection, connectedprofile);
        }

        Statement3(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Declares two parameters.
            super(new RQWS67_Conn_ContextEx(connection, connectedprofile), 2);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx rqwsconncontextex = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executioncontext = getExecutionContext();
            String s = (String) getParameter(0);
            // The second parameter feeds bind position 2.
            String s1 = (String) getParameter(1);
            RQWS67_Conn_ContextEx rqwsconncontextex1 = rqwsconncontextex;
            if (rqwsconncontextex1 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext executioncontext1 = executioncontext;
            if (executioncontext1 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultsetiterimpl;
            synchronized (executioncontext1) {
                // Number 3 in the shared profile.
                RTStatement rtstatement = executioncontext1
                        .registerStatement(
                                rqwsconncontextex1,
                                RQWS67_Package_SJProfileKeys.getKey(0),
                                3);
                try {
                    rtstatement.setString(1, s);
                    rtstatement.setString(2, s1);
                    // Executes while still holding the execution-context lock taken above.
                    RTResultSet rtresultset = executioncontext1.executeQuery();
                    resultsetiterimpl = new Iterator3(RQWS67_Package.this,
                            rtresultset, executioncontext1.getFetchSize(),
                            executioncontext1.getMaxRows());
                } finally {
                    // Always runs, so a failed statement 3 does not stay registered on the
                    // context.
                    executioncontext1.releaseStatement();
                }
            }
            // Keeps the iterator and exposes its ResultSet to the caller.
            setIterator(resultsetiterimpl);
            ResultSet resultset = resultsetiterimpl.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    }

    /**
     * Seven-column view for Statement2, with the same column types as Iterator3 and Iterator4.
     */
    static class Iterator2 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator2(RQWS67_Package rqwsPackage, RTResultSet resultset)
                throws SQLException {
            super(resultset, 7);
            this.rqwsPackage = rqwsPackage;
        }

        public Iterator2(RQWS67_Package rqwsPackage, RTResultSet resultset, int i,
                int j) throws SQLException {
            // Forwards fetch size i and max rows j, with 7 columns.
            super(resultset, i, j, 7);
            this.rqwsPackage = rqwsPackage;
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
            return resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }

        private final RQWS67_Package rqwsPackage;

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
    }

    /**
     * Runs query 2 with two String parameters and returns rows through Iterator2.
     */
    private class Statement2 extends SQLJStatement {

        private Statement2() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement2(connection, connectedprofile);
        }

        Statement2(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // 2 declares the two String parameters.
            super(new RQWS67_Conn_ContextEx(connection, connectedprofile), 2);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx rqwsconncontextex = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executioncontext = getExecutionContext();
            // Zero-based reads here map to one-based binds below.
            String s = (String) getParameter(0);
            String s1 = (String) getParameter(1);
            RQWS67_Conn_ContextEx rqwsconncontextex1 = rqwsconncontextex;
            if (rqwsconncontextex1 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext executioncontext1 = executioncontext;
            if (executioncontext1 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultsetiterimpl;
            synchronized (executioncontext1) {
                // Number 2 selects this query from the shared profile.
                RTStatement rtstatement = executioncontext1
                        .registerStatement(
                                rqwsconncontextex1,
                                RQWS67_Package_SJProfileKeys.getKey(0),
                                2);
                try {
                    rtstatement.setString(1, s);
                    rtstatement.setString(2, s1);
                    RTResultSet rtresultset = executioncontext1.executeQuery();
                    // Builds the seven-column iterator over the fresh result.
                    resultsetiterimpl = new Iterator2(RQWS67_Package.this,
                            rtresultset, executioncontext1.getFetchSize(),
                            executioncontext1.getMaxRows());
                } finally {
                    // Frees the context's statement before the lock is released.
                    executioncontext1.releaseStatement();
                }
            }
            // Results are stored after the lock is released, when the query has succeeded.
            setIterator(resultsetiterimpl);
            ResultSet resultset = resultsetiterimpl.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    }

    /**
     * Seven-column view for Statement1, with an Integer in column 5 and Strings elsewhere.
     */
    static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator1(RQWS67_Package rqwsPackage, RTResultSet resultset)
                throws SQLException {
            super(resultset, 7);
            this.rqwsPackage = rqwsPackage;
        }

        public Iterator1(RQWS67_Package rqwsPackage, RTResultSet resultset, int i,
                int j) throws SQLException {
            // i is the fetch size, j the max-rows limit, and 7 the column count.
            super(resultset, i, j, 7);
            this.rqwsPackage = rqwsPackage;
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
            return resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return resultSet.getString(7);
        }

        private final RQWS67_Package rqwsPackage;

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
    }

    /**
     * Runs query 1 with two String parameters and returns rows through Iterator1.
     */
    private class Statement1 extends SQLJStatement {

        private Statement1() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement1(connection, connectedprofile);
        }

        Statement1(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Two declared parameters, matching the reads below.
            super(new RQWS67_Conn_ContextEx(connection, connectedprofile), 2);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx rqwsconncontextex = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executioncontext = getExecutionContext();
            String s = (String) getParameter(0);
            String s1 = (String) getParameter(1);
            RQWS67_Conn_ContextEx rqwsconncontextex1 = rqwsconncontextex;
            if (rqwsconncontextex1 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext executioncontext1 = executioncontext;
            if (executioncontext1 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultsetiterimpl;
            synchronized (executioncontext1) {
                // Statement number 1 in the profile selected by getKey(0).
                RTStatement rtstatement = executioncontext1
                        .registerStatement(
                                rqwsconncontextex1,
                                RQWS67_Package_SJProfileKeys.getKey(0),
                                1);
                try {
                    rtstatement.setString(1, s);
                    rtstatement.setString(2, s1);
                    RTResultSet rtresultset = executioncontext1.executeQuery();
                    resultsetiterimpl = new Iterator1(RQWS67_Package.this,
                            rtresultset, executioncontext1.getFetchSize(),
                            executioncontext1.getMaxRows());
                } finally {
                    // Releases statement 1 even when execution fails.
                    executioncontext1.releaseStatement();
                }
            }
            // Stores the iterator and returns its ResultSet.
            setIterator(resultsetiterimpl);
            ResultSet resultset = resultsetiterimpl.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    }

    /**
     * Single-column view for Statement0 that reads column 1 as an Integer, so a NULL yields null.
     */
    static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {
        public Iterator0(RQWS67_Package rqwsPackage, RTResultSet resultset)
                throws SQLException {
            super(resultset, 1);
            this.rqwsPackage = rqwsPackage;
        }

        public Iterator0(RQWS67_Package rqwsPackage, RTResultSet resultset, int i,
                int j) throws SQLException {
            // Fetch size i, row limit j and a width of 1.
            super(resultset, i, j, 1);
            this.rqwsPackage = rqwsPackage;
        }

        public Integer getCol1() throws SQLException {
            return resultSet.getIntWrapper(1);
        }

        private final RQWS67_Package rqwsPackage;

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
    }

    /**
     * Runs query 0, which takes no parameters, and returns its one-column result through
     * Iterator0.
     */
    private class Statement0 extends SQLJStatement {

        private Statement0() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement0(connection, connectedprofile);
        }

        Statement0(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Passes 0 because this query reads no parameters.
            super(new RQWS67_Conn_ContextEx(connection, connectedprofile), 0);
        }

        /**
         * Unlike the other statements, this method reads no parameters, so only the two context
         * checks come before execution.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx rqwsconncontextex = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext executioncontext = getExecutionContext();
            RQWS67_Conn_ContextEx rqwsconncontextex1 = rqwsconncontextex;
            if (rqwsconncontextex1 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext executioncontext1 = executioncontext;
            if (executioncontext1 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultsetiterimpl;
            synchronized (executioncontext1) {
                // The returned RTStatement is not kept because there is nothing to bind;
                // registration still has to happen before executeQuery.
                executioncontext1
                        .registerStatement(
                                rqwsconncontextex1,
                                RQWS67_Package_SJProfileKeys.getKey(0),
                                0);
                try {
                    // Executes statement 0 directly after registration, inside the lock.
                    RTResultSet rtresultset = executioncontext1.executeQuery();
                    resultsetiterimpl = new Iterator0(RQWS67_Package.this,
                            rtresultset, executioncontext1.getFetchSize(),
                            executioncontext1.getMaxRows());
                } finally {
                    // Released in finally, as in every other statement, so the context is freed on
                    // failure too.
                    executioncontext1.releaseStatement();
                }
            }
            // Stores the iterator and its ResultSet on this statement and returns the ResultSet.
            setIterator(resultsetiterimpl);
            ResultSet resultset = resultsetiterimpl.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

        private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Holdings\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Globex Systems 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    }
}
