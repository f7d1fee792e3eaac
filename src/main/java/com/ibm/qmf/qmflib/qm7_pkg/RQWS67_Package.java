/*
 * Runs thirteen fixed SQL queries through the SQLJ runtime and returns each result as a JDBC
 * ResultSet. registerStatements adds one unconnected StatementN prototype per query. Each
 * prototype's getInstance pairs a fresh copy with a Connection and ConnectedProfile. That copy's
 * executeQuery binds its stored parameters and runs entry N under profile key 0 while holding a
 * lock on the execution context. It then wraps the runtime result in the matching IteratorN, which
 * gives typed, 1-based column access. StatementN, entry number N and IteratorN's column count and
 * getter types must stay in step, because the iterator reads whatever shape entry N returns.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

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
 * The statement classes are inner (non-static) classes, so executeQuery can pass this package to
 * each iterator it builds as RQWS67_Package.this; the iterator classes are static nested classes
 * and take that reference through their constructor.
 */
public class RQWS67_Package extends SQLJPackage {

    /**
     * Notice text held as a class constant; every nested class below carries its own copy of the
     * same text.
     */
    private static final String LICENSE =
    "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
    ;

    /**
     * Names the package RQWS67 to SQLJPackage. Building it registers no statements; that happens
     * only when registerStatements is called.
     */
    public RQWS67_Package() {
        super("RQWS67");
    };

    /**
     * Typed view over the rows of entry 7, which has two columns, both read as strings.
     */
    static class Iterator7 extends ResultSetIterImpl implements PositionedIterator {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        /**
         * Package that ran the query, handed in by Statement7.executeQuery as RQWS67_Package.this
         * when the iterator is built.
         */
        private final RQWS67_Package owner;

        public Iterator7(RQWS67_Package owner, RTResultSet resultSet) throws SQLException {
            // Declares 2 columns to ResultSetIterImpl. This count must equal the number of columns
            // entry 7 returns, or the base class and the getters below will disagree with the
            // actual rows.
            super(resultSet, 2);
            this.owner = owner;
        }

        /**
         * Column indexes are 1-based, so getCol1 reads index 1. It only returns a value once the
         * iterator has been moved onto a row.
         */
        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        /**
         * Reads the second and last column; there is no index 3 in this result.
         */
        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
    }

    /**
     * Row view for entry 6: two string columns, the same shape as Iterator5, Iterator7 and
     * Iterator8, but tied to a different statement number.
     */
    static class Iterator6 extends ResultSetIterImpl implements PositionedIterator {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        /**
         * Enclosing package passed in by Statement6.executeQuery.
         */
        private final RQWS67_Package owner;

        public Iterator6(RQWS67_Package owner, RTResultSet resultSet) throws SQLException {
            // Column count 2, which must match what entry 6 selects.
            super(resultSet, 2);
            this.owner = owner;
        }

        /**
         * First column of the current row, read as a string through the runtime result set in
         * super.resultSet.
         */
        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        /**
         * Second column; for this iterator it is also the last one.
         */
        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
    }

    /**
     * Row view for entry 5, with two string columns.
     */
    static class Iterator5 extends ResultSetIterImpl implements PositionedIterator {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        /**
         * Package that built this iterator, supplied by Statement5.
         */
        private final RQWS67_Package owner;

        public Iterator5(RQWS67_Package owner, RTResultSet resultSet) throws SQLException {
            // Expects exactly two columns from entry 5.
            super(resultSet, 2);
            this.owner = owner;
        }

        /**
         * Index 1 is the first column; JDBC-style numbering starts at 1, not 0.
         */
        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
    }

    /**
     * Row view for entry 12, with seven columns of mixed types: strings at 1, 2 and 5, an Integer
     * at 3 and Shorts at 4, 6 and 7.
     */
    static class Iterator12 extends ResultSetIterImpl implements PositionedIterator {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        /**
         * Enclosing package, supplied by Statement12.executeQuery.
         */
        private final RQWS67_Package owner;

        public Iterator12(RQWS67_Package owner, RTResultSet resultSet) throws SQLException {
            // Declares 7 columns, matching getCol1 through getCol7 below.
            super(resultSet, 7);
            this.owner = owner;
        }

        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        /**
         * getIntWrapper returns an Integer object rather than an int, so a SQL NULL in column 3
         * can come back as null instead of a primitive default such as 0.
         */
        public Integer getCol3() throws SQLException {
            return super.resultSet.getIntWrapper(3);
        }

        /**
         * Column 4 is read as a Short wrapper for the same reason as column 3: a null result stays
         * distinguishable from 0.
         */
        public Short getCol4() throws SQLException {
            return super.resultSet.getShortWrapper(4);
        }

        /**
         * Column 5 is the only string column between the numeric ones.
         */
        public String getCol5() throws SQLException {
            return super.resultSet.getString(5);
        }

        /**
         * Columns 6 and 7 are Shorts as well; a caller that unboxes them must handle null first.
         */
        public Short getCol6() throws SQLException {
            return super.resultSet.getShortWrapper(6);
        }

        public Short getCol7() throws SQLException {
            return super.resultSet.getShortWrapper(7);
        }
    }

    /**
     * Row view for entry 9, with fourteen columns: strings at 1, 2, 5 to 7 and 9 to 14, Shorts at
     * 3 and 4, and a Timestamp at 8. Iterator10 has exactly the same layout.
     */
    static class Iterator9 extends ResultSetIterImpl implements PositionedIterator {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        /**
         * Package that created the iterator, supplied by Statement9.
         */
        private final RQWS67_Package owner;

        public Iterator9(RQWS67_Package owner, RTResultSet resultSet) throws SQLException {
            // Declares 14 columns, the widest result in this package; getCol1 to getCol14 cover
            // every index.
            super(resultSet, 14);
            this.owner = owner;
        }

        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        /**
         * Shorts at 3 and 4 come back as wrapper objects, so a NULL can be returned as null.
         */
        public Short getCol3() throws SQLException {
            return super.resultSet.getShortWrapper(3);
        }

        public Short getCol4() throws SQLException {
            return super.resultSet.getShortWrapper(4);
        }

        public String getCol5() throws SQLException {
            return super.resultSet.getString(5);
        }

        public String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }

        /**
         * Column 8 is read as a java.sql.Timestamp, the only date-time column in this package.
         */
        public Timestamp getCol8() throws SQLException {
            return super.resultSet.getTimestamp(8);
        }

        public String getCol9() throws SQLException {
            return super.resultSet.getString(9);
        }

        public String getCol10() throws SQLException {
            return super.resultSet.getString(10);
        }

        public String getCol11() throws SQLException {
            return super.resultSet.getString(11);
        }

        public String getCol12() throws SQLException {
            return super.resultSet.getString(12);
        }

        public String getCol13() throws SQLException {
            return super.resultSet.getString(13);
        }

        /**
         * Last column of the fourteen.
         */
        public String getCol14() throws SQLException {
            return super.resultSet.getString(14);
        }
    }

    /**
     * Row view for entry 1, with seven columns: strings at 1 to 4, 6 and 7, and an Integer at 5.
     * Iterator2, Iterator3 and Iterator4 share this layout.
     */
    static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        /**
         * Enclosing package, passed by Statement1.executeQuery.
         */
        private final RQWS67_Package owner;

        public Iterator1(RQWS67_Package owner, RTResultSet resultSet) throws SQLException {
            // Seven columns expected from entry 1.
            super(resultSet, 7);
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

        /**
         * Column 5 is the single numeric column here; as an Integer wrapper it can be null, so
         * callers must check before unboxing.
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
     * Row view for entry 10, with the same fourteen-column layout as Iterator9: strings, two
     * Shorts at 3 and 4, and a Timestamp at 8.
     */
    static class Iterator10 extends ResultSetIterImpl implements PositionedIterator {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        /**
         * Package that built this iterator, supplied by Statement10.
         */
        private final RQWS67_Package owner;

        public Iterator10(RQWS67_Package owner, RTResultSet resultSet) throws SQLException {
            // Declares 14 columns; if entry 10's select list changes, this count and the getters
            // must change with it.
            super(resultSet, 14);
            this.owner = owner;
        }

        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }

        /**
         * Short wrappers for columns 3 and 4, so null survives.
         */
        public Short getCol3() throws SQLException {
            return super.resultSet.getShortWrapper(3);
        }

        public Short getCol4() throws SQLException {
            return super.resultSet.getShortWrapper(4);
        }

        public String getCol5() throws SQLException {
            return super.resultSet.getString(5);
        }

        public String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }

        public String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }

        /**
         * Timestamp column at position 8, read with getTimestamp.
         */
        public Timestamp getCol8() throws SQLException {
            return super.resultSet.getTimestamp(8);
        }

        public String getCol9() throws SQLException {
            return super.resultSet.getString(9);
        }

        public String getCol10() throws SQLException {
            return super.resultSet.getString(10);
        }

        public String getCol11() throws SQLException {
            return super.resultSet.getString(11);
        }

        public String getCol12() throws SQLException {
            return super.resultSet.getString(12);
        }

        public String getCol13() throws SQLException {
            return super.resultSet.getString(13);
        }

        public String getCol14() throws SQLException {
            return super.resultSet.getString(14);
        }
    }

    /**
     * Row view for entry 8, with two string columns.
     */
    static class Iterator8 extends ResultSetIterImpl implements PositionedIterator {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        /**
         * Enclosing package, supplied by Statement8.executeQuery.
         */
        private final RQWS67_Package owner;

        public Iterator8(RQWS67_Package owner, RTResultSet resultSet) throws SQLException {
            // Entry 8 must return exactly two columns.
            super(resultSet, 2);
            this.owner = owner;
        }

        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
    }

    /**
     * Row view for entry 3, with seven columns and an Integer at position 5, all others strings.
     */
    static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private final RQWS67_Package owner;

        /**
         * Column count 7 for entry 3.
         */
        public Iterator3(RQWS67_Package owner, RTResultSet resultSet) throws SQLException {
            super(resultSet, 7);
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

        /**
         * Integer wrapper at index 5; a NULL value comes back as null rather than 0.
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
     * Row view for entry 11, with a single string column, although Statement11 binds two
     * parameters to produce it.
     */
    static class Iterator11 extends ResultSetIterImpl implements PositionedIterator {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        /**
         * Package that built this iterator, supplied by Statement11.
         */
        private final RQWS67_Package owner;

        public Iterator11(RQWS67_Package owner, RTResultSet resultSet) throws SQLException {
            // One column only; getCol1 is the sole accessor.
            super(resultSet, 1);
            this.owner = owner;
        }

        public String getCol1() throws SQLException {
            return super.resultSet.getString(1);
        }
    }

    /**
     * Row view for entry 2, with the same seven-column layout as Iterator1.
     */
    static class Iterator2 extends ResultSetIterImpl implements PositionedIterator {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private final RQWS67_Package owner;

        public Iterator2(RQWS67_Package owner, RTResultSet resultSet) throws SQLException {
            // Declares 7 columns for entry 2.
            super(resultSet, 7);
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

        /**
         * Fifth column read as an Integer wrapper.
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
     * Row view for entry 4, with seven columns; position 5 is an Integer, the rest are strings.
     */
    static class Iterator4 extends ResultSetIterImpl implements PositionedIterator {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private final RQWS67_Package owner;

        public Iterator4(RQWS67_Package owner, RTResultSet resultSet) throws SQLException {
            // Column count 7, matching getCol1 to getCol7.
            super(resultSet, 7);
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

        /**
         * Integer wrapper at index 5, so a null value is kept.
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
     * Row view for entry 0, whose single column is an Integer; it pairs with Statement0, the only
     * statement that binds no parameters.
     */
    static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private final RQWS67_Package owner;

        public Iterator0(RQWS67_Package owner, RTResultSet resultSet) throws SQLException {
            // Declares one column.
            super(resultSet, 1);
            this.owner = owner;
        }

        /**
         * Reads the only column as an Integer wrapper, so a NULL result is returned as null rather
         * than 0.
         */
        public Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }
    }

    /**
     * Query wrapper for profile entry 7: it binds two string parameters and returns the rows
     * through Iterator7.
     */
    private class Statement7 extends SQLJStatement {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        // Unconnected prototype used for registration; getInstance creates connected copies.
        private Statement7() {}

        /**
         * Wraps the connection and profile in a new RQWS67_Conn_ContextEx and declares 2
         * parameters, the two slots executeQuery reads with getParameter(0) and getParameter(1).
         */
        Statement7(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWS67_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Called on the registered prototype to get a statement bound to a real connection; each
         * call builds a separate context, so callers do not share one.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement7(connection, profile);
        }

        /**
         * Runs the query in five steps: fetch the contexts and parameters, check the contexts for
         * null, bind and execute under a lock, wrap the result in Iterator7, then record the
         * iterator and its result set on this statement.
         */
        public ResultSet executeQuery() throws SQLException {
            // The cast relies on the connected constructor having stored an RQWS67_Conn_ContextEx
            // as the connection context.
            RQWS67_Conn_ContextEx connCtx = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // Parameters are read 0-based but bound 1-based: getParameter(0) goes to position 1
            // and getParameter(1) to position 2. A value that is not a String in either slot fails
            // this cast with ClassCastException.
            String p0 = (String) getParameter(0);
            String p1 = (String) getParameter(1);
            // Both checks run before the synchronized block, because synchronizing on a null
            // execution context would throw NullPointerException and a null connection context
            // cannot register a statement.
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String argP0 = p0;
            String argP1 = p1;
            ResultSetIterImpl resultHandler;
            // Between registerStatement and releaseStatement the execution context holds one
            // current statement. Locking it keeps two threads that share the context from binding
            // into, or running, each other's statement.
            synchronized (execCtx) {
                // Selects entry 7 under profile key 0; this number must match the Iterator7 built
                // from the result.
                RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWS67_Package_SJProfileKeys.getKey(0), 7);
                try {
                    // Binds both parameters as strings at positions 1 and 2, in the order entry 7
                    // expects them.
                    rtStmt.setString(1, argP0);
                    rtStmt.setString(2, argP1);
                    // The result comes from the statement just registered on the context. The code
                    // relies on it staying readable after releaseStatement, since the iterator
                    // reads it later.
                    RTResultSet result = execCtx.executeQuery();
                    resultHandler = new Iterator7(RQWS67_Package.this, result);
                } finally {
                    // Runs in finally, so a failed bind or a failed query still frees the context
                    // for the next registration.
                    execCtx.releaseStatement();
                }
            }
            // The iterator is stored first, then the JDBC ResultSet drawn from it, so the
            // statement holds both views of the same rows before the result set goes back to the
            // caller.
            setIterator(resultHandler);
            ResultSet resultSet = resultHandler.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Query wrapper for entry 6, with two string parameters and an Iterator6 result.
     */
    private class Statement6 extends SQLJStatement {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private Statement6() {}

        /**
         * Connected form: a fresh context and a parameter count of 2.
         */
        Statement6(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWS67_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Gives the caller a new connected Statement6 built from the prototype.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement6(connection, profile);
        }

        /**
         * Same flow as the other two-parameter statements; only the entry number 6 and the
         * Iterator6 wrapper differ.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx connCtx = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // Slots 0 and 1 must hold Strings, or the casts throw before any database work starts.
            String p0 = (String) getParameter(0);
            String p1 = (String) getParameter(1);
            // Null contexts are rejected here, before the lock, which cannot be taken on null.
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String argP0 = p0;
            String argP1 = p1;
            ResultSetIterImpl resultHandler;
            // Serializes register, bind, execute and release on the shared execution context.
            synchronized (execCtx) {
                // Entry 6 under profile key 0.
                RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWS67_Package_SJProfileKeys.getKey(0), 6);
                try {
                    rtStmt.setString(1, argP0);
                    rtStmt.setString(2, argP1);
                    RTResultSet result = execCtx.executeQuery();
                    resultHandler = new Iterator6(RQWS67_Package.this, result);
                } finally {
                    // Always releases the registered statement, even when execution throws.
                    execCtx.releaseStatement();
                }
            }
            // Publishes the iterator and its ResultSet on the statement before returning.
            setIterator(resultHandler);
            ResultSet resultSet = resultHandler.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Query wrapper for entry 5, with two string parameters and rows in Iterator5.
     */
    private class Statement5 extends SQLJStatement {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private Statement5() {}

        /**
         * Declares two parameters and wraps the connection and profile in a new connection
         * context.
         */
        Statement5(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWS67_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Factory: the prototype from registerStatements creates connected instances here.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement5(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx connCtx = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // Parameter slots 0 and 1, bound at positions 1 and 2 below.
            String p0 = (String) getParameter(0);
            String p1 = (String) getParameter(1);
            // A missing context is reported before the lock is taken.
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String argP0 = p0;
            String argP1 = p1;
            ResultSetIterImpl resultHandler;
            // Lock held across the whole register, execute and release sequence.
            synchronized (execCtx) {
                // Runs entry 5; changing this number without changing Iterator5 would mismatch the
                // columns.
                RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWS67_Package_SJProfileKeys.getKey(0), 5);
                try {
                    rtStmt.setString(1, argP0);
                    rtStmt.setString(2, argP1);
                    RTResultSet result = execCtx.executeQuery();
                    resultHandler = new Iterator5(RQWS67_Package.this, result);
                } finally {
                    // The finally block keeps the context from being left with a registered
                    // statement after an error.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultHandler);
            ResultSet resultSet = resultHandler.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Query wrapper for entry 4, with two string parameters and an Iterator4 result of seven
     * columns.
     */
    private class Statement4 extends SQLJStatement {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private Statement4() {}

        /**
         * Two parameters and a new connection context.
         */
        Statement4(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWS67_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Returns a connected Statement4 for the given connection and profile.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement4(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx connCtx = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // Both values must be Strings; they map to positions 1 and 2.
            String p0 = (String) getParameter(0);
            String p1 = (String) getParameter(1);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String argP0 = p0;
            String argP1 = p1;
            ResultSetIterImpl resultHandler;
            // Guards the execution context's single current statement.
            synchronized (execCtx) {
                // Entry 4 under profile key 0.
                RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWS67_Package_SJProfileKeys.getKey(0), 4);
                try {
                    rtStmt.setString(1, argP0);
                    rtStmt.setString(2, argP1);
                    RTResultSet result = execCtx.executeQuery();
                    resultHandler = new Iterator4(RQWS67_Package.this, result);
                } finally {
                    // Released whether or not the query succeeds.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultHandler);
            ResultSet resultSet = resultHandler.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Query wrapper for entry 3, with two string parameters and a seven-column Iterator3 result.
     */
    private class Statement3 extends SQLJStatement {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private Statement3() {}

        /**
         * Connected constructor with 2 parameters.
         */
        Statement3(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWS67_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Creates a new connected copy from the prototype.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement3(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx connCtx = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // Reads the two string parameters; each cast fails fast on a wrong type.
            String p0 = (String) getParameter(0);
            String p1 = (String) getParameter(1);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String argP0 = p0;
            String argP1 = p1;
            ResultSetIterImpl resultHandler;
            // Lock on the execution context for the duration of the call.
            synchronized (execCtx) {
                // Entry 3 under profile key 0.
                RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWS67_Package_SJProfileKeys.getKey(0), 3);
                try {
                    rtStmt.setString(1, argP0);
                    rtStmt.setString(2, argP1);
                    RTResultSet result = execCtx.executeQuery();
                    resultHandler = new Iterator3(RQWS67_Package.this, result);
                } finally {
                    // Releases the statement in every case.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultHandler);
            ResultSet resultSet = resultHandler.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Query wrapper for entry 2, with two string parameters and rows in Iterator2.
     */
    private class Statement2 extends SQLJStatement {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private Statement2() {}

        /**
         * A new context per connected instance and a parameter count of 2.
         */
        Statement2(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWS67_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Factory producing a connected Statement2.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement2(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx connCtx = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // Slot 0 goes to position 1, slot 1 to position 2.
            String p0 = (String) getParameter(0);
            String p1 = (String) getParameter(1);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String argP0 = p0;
            String argP1 = p1;
            ResultSetIterImpl resultHandler;
            // Keeps concurrent users of one execution context apart.
            synchronized (execCtx) {
                // Entry 2 under profile key 0.
                RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWS67_Package_SJProfileKeys.getKey(0), 2);
                try {
                    rtStmt.setString(1, argP0);
                    rtStmt.setString(2, argP1);
                    RTResultSet result = execCtx.executeQuery();
                    resultHandler = new Iterator2(RQWS67_Package.this, result);
                } finally {
                    // Always releases, so the next registration starts clean.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultHandler);
            ResultSet resultSet = resultHandler.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Query wrapper for entry 12, with two string parameters and a seven-column Iterator12 result
     * of mixed string, Integer and Short values.
     */
    private class Statement12 extends SQLJStatement {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private Statement12() {}

        /**
         * Declares 2 parameters even though the result has seven columns; the parameter count
         * covers only bind values.
         */
        Statement12(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWS67_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Returns a connected Statement12.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement12(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx connCtx = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // Two string inputs, bound at positions 1 and 2.
            String p0 = (String) getParameter(0);
            String p1 = (String) getParameter(1);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String argP0 = p0;
            String argP1 = p1;
            ResultSetIterImpl resultHandler;
            // Serializes use of the shared execution context.
            synchronized (execCtx) {
                // Entry 12 under profile key 0, read back through Iterator12.
                RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWS67_Package_SJProfileKeys.getKey(0), 12);
                try {
                    rtStmt.setString(1, argP0);
                    rtStmt.setString(2, argP1);
                    RTResultSet result = execCtx.executeQuery();
                    resultHandler = new Iterator12(RQWS67_Package.this, result);
                } finally {
                    // The finally block frees the context even on failure.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultHandler);
            ResultSet resultSet = resultHandler.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Query wrapper for entry 11: two string parameters go in and a single string column comes
     * back in Iterator11.
     */
    private class Statement11 extends SQLJStatement {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private Statement11() {}

        /**
         * Two parameters and a new connection context per instance.
         */
        Statement11(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWS67_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Factory for connected Statement11 instances.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement11(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx connCtx = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // Both parameters must be Strings.
            String p0 = (String) getParameter(0);
            String p1 = (String) getParameter(1);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String argP0 = p0;
            String argP1 = p1;
            ResultSetIterImpl resultHandler;
            // Holds the context's lock from registration to release.
            synchronized (execCtx) {
                // Entry 11 under profile key 0.
                RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWS67_Package_SJProfileKeys.getKey(0), 11);
                try {
                    rtStmt.setString(1, argP0);
                    rtStmt.setString(2, argP1);
                    RTResultSet result = execCtx.executeQuery();
                    resultHandler = new Iterator11(RQWS67_Package.this, result);
                } finally {
                    // Released in every outcome.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultHandler);
            ResultSet resultSet = resultHandler.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Query wrapper for entry 10: it binds two strings and two Shorts and returns fourteen columns
     * through Iterator10.
     */
    private class Statement10 extends SQLJStatement {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private Statement10() {}

        /**
         * Declares 4 parameters, matching the four getParameter calls in executeQuery.
         */
        Statement10(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWS67_Conn_ContextEx(connection, profile), 4);
        }

        /**
         * Returns a connected Statement10.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement10(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx connCtx = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            String p0 = (String) getParameter(0);
            String p1 = (String) getParameter(1);
            // Slots 2 and 3 must hold Short objects; an Integer there would fail the cast even for
            // a small value.
            Short p2 = (Short) getParameter(2);
            Short p3 = (Short) getParameter(3);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            // Bind order is fixed: strings at positions 1 and 2, Shorts at positions 3 and 4.
            String argP0 = p0;
            String argP1 = p1;
            Short argP2 = p2;
            Short argP3 = p3;
            ResultSetIterImpl resultHandler;
            // Lock held across the four binds and the execution.
            synchronized (execCtx) {
                // Entry 10 under profile key 0.
                RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWS67_Package_SJProfileKeys.getKey(0), 10);
                try {
                    rtStmt.setString(1, argP0);
                    rtStmt.setString(2, argP1);
                    // setShortWrapper takes a Short object rather than a primitive, so a null
                    // parameter value can be handed to the runtime without unboxing.
                    rtStmt.setShortWrapper(3, argP2);
                    rtStmt.setShortWrapper(4, argP3);
                    RTResultSet result = execCtx.executeQuery();
                    resultHandler = new Iterator10(RQWS67_Package.this, result);
                } finally {
                    // Always releases, even if a bind fails.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultHandler);
            ResultSet resultSet = resultHandler.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Query wrapper for entry 9, with the same four parameters as Statement10 (two strings, two
     * Shorts) and the same fourteen-column layout, read through Iterator9.
     */
    private class Statement9 extends SQLJStatement {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private Statement9() {}

        /**
         * Connected form with 4 parameters.
         */
        Statement9(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWS67_Conn_ContextEx(connection, profile), 4);
        }

        /**
         * Builds a new connected Statement9 from the prototype.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement9(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx connCtx = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            String p0 = (String) getParameter(0);
            String p1 = (String) getParameter(1);
            // Parameters 2 and 3 are cast to Short; any other type throws ClassCastException here.
            Short p2 = (Short) getParameter(2);
            Short p3 = (Short) getParameter(3);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String argP0 = p0;
            String argP1 = p1;
            Short argP2 = p2;
            Short argP3 = p3;
            ResultSetIterImpl resultHandler;
            // Serializes register, bind, execute and release on the execution context.
            synchronized (execCtx) {
                // Entry 9 under profile key 0.
                RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWS67_Package_SJProfileKeys.getKey(0), 9);
                try {
                    rtStmt.setString(1, argP0);
                    rtStmt.setString(2, argP1);
                    // Short values at positions 3 and 4, passed as wrappers.
                    rtStmt.setShortWrapper(3, argP2);
                    rtStmt.setShortWrapper(4, argP3);
                    RTResultSet result = execCtx.executeQuery();
                    resultHandler = new Iterator9(RQWS67_Package.this, result);
                } finally {
                    // The finally block frees the context for the next call.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultHandler);
            ResultSet resultSet = resultHandler.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Query wrapper for entry 8, with two string parameters and two string columns in Iterator8.
     */
    private class Statement8 extends SQLJStatement {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private Statement8() {}

        /**
         * Two parameters and a fresh context.
         */
        Statement8(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWS67_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Factory for connected Statement8 instances.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement8(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx connCtx = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // Reads slots 0 and 1, which must be Strings.
            String p0 = (String) getParameter(0);
            String p1 = (String) getParameter(1);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String argP0 = p0;
            String argP1 = p1;
            ResultSetIterImpl resultHandler;
            // Lock on the execution context, as in the other statements.
            synchronized (execCtx) {
                // Entry 8 under profile key 0.
                RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWS67_Package_SJProfileKeys.getKey(0), 8);
                try {
                    rtStmt.setString(1, argP0);
                    rtStmt.setString(2, argP1);
                    RTResultSet result = execCtx.executeQuery();
                    resultHandler = new Iterator8(RQWS67_Package.this, result);
                } finally {
                    // Released on success and on failure.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultHandler);
            ResultSet resultSet = resultHandler.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Query wrapper for entry 1, with two string parameters and a seven-column Iterator1 result.
     */
    private class Statement1 extends SQLJStatement {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private Statement1() {}

        /**
         * Declares 2 parameters and wraps the connection and profile.
         */
        Statement1(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWS67_Conn_ContextEx(connection, profile), 2);
        }

        /**
         * Returns a connected Statement1.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement1(connection, profile);
        }

        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx connCtx = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // String parameters for positions 1 and 2.
            String p0 = (String) getParameter(0);
            String p1 = (String) getParameter(1);
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String argP0 = p0;
            String argP1 = p1;
            ResultSetIterImpl resultHandler;
            // Guards the context's single current statement.
            synchronized (execCtx) {
                // Entry 1 under profile key 0.
                RTStatement rtStmt = execCtx.registerStatement(connCtx, RQWS67_Package_SJProfileKeys.getKey(0), 1);
                try {
                    rtStmt.setString(1, argP0);
                    rtStmt.setString(2, argP1);
                    RTResultSet result = execCtx.executeQuery();
                    resultHandler = new Iterator1(RQWS67_Package.this, result);
                } finally {
                    // Always released in finally.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultHandler);
            ResultSet resultSet = resultHandler.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Query wrapper for entry 0, the only statement with no parameters; it returns one Integer
     * column through Iterator0.
     */
    private class Statement0 extends SQLJStatement {

        private static final String LICENSE =
        "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."
        ;

        private Statement0() {}

        /**
         * Parameter count 0, so no getParameter calls are made and nothing is bound.
         */
        Statement0(Connection connection, ConnectedProfile profile) throws SQLException {
            super(new RQWS67_Conn_ContextEx(connection, profile), 0);
        }

        /**
         * Returns a connected Statement0.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile) throws SQLException {
            return new Statement0(connection, profile);
        }

        /**
         * Same flow as the others, minus parameter reading and binding.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWS67_Conn_ContextEx connCtx = (RQWS67_Conn_ContextEx) getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // The null checks still come before the lock, since a null execution context cannot be
            // synchronized on.
            if (connCtx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            if (execCtx == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            ResultSetIterImpl resultHandler;
            synchronized (execCtx) {
                // Nothing needs binding, so the RTStatement returned here is not kept;
                // registration alone makes it the context's current statement for executeQuery.
                execCtx.registerStatement(connCtx, RQWS67_Package_SJProfileKeys.getKey(0), 0);
                try {
                    RTResultSet result = execCtx.executeQuery();
                    resultHandler = new Iterator0(RQWS67_Package.this, result);
                } finally {
                    // Released in finally, as in the other statements.
                    execCtx.releaseStatement();
                }
            }
            // The iterator and its ResultSet are recorded before the result set is returned.
            setIterator(resultHandler);
            ResultSet resultSet = resultHandler.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Adds one unconnected prototype of each of the thirteen statement classes, 0 through 12 in
     * ascending order. Later each prototype's getInstance creates the connected copies that
     * actually run queries. It must be called before those statements can be obtained from the
     * package.
     */
    public void registerStatements() {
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
}
