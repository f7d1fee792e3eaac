/*
 * Runs eighty numbered SQL operations, statements 0 through 79, through the SQLJ reference runtime
 * for the SQLJPackage base class. registerStatements adds an unconnected template of each
 * statement class, and a template's getInstance builds a copy bound to a Connection and
 * ConnectedProfile through RQWBAS_Conn_ContextEx. Each copy reads its host values with
 * getParameter, locks the shared ExecutionContext, registers its own number under profile key 0,
 * binds, executes and releases in a finally block. Queries wrap the runtime rows in a typed
 * positioned iterator and publish it with setIterator and setResultSet; updates return the
 * context's update count.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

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
 * SQLJ package RQWBAS: registers the package's statements and holds the
 * result iterators and statement wrappers that run them.
 */
public class RQWBAS_Package extends SQLJPackage {

	private static final String COPYRIGHT = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";

	/**
	 * Hands the fixed name RQWBAS to SQLJPackage. No statements exist yet at this point; they are
	 * added only when registerStatements runs.
	 */
	public RQWBAS_Package() {
		super("RQWBAS");
	}

	/**
	 * Adds one template per statement class, numbers 0 to 79 in order, each built with its private
	 * no-argument constructor, so no template holds a connection. A class left out of this list is
	 * never added to the package by this code. Each class passes its own number to
	 * registerStatement, so a new statement needs both its class and a line here.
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
		addStatement(new Statement26());
		addStatement(new Statement27());
		addStatement(new Statement28());
		addStatement(new Statement29());
		addStatement(new Statement30());
		addStatement(new Statement31());
		addStatement(new Statement32());
		addStatement(new Statement33());
		addStatement(new Statement34());
		addStatement(new Statement35());
		addStatement(new Statement36());
		addStatement(new Statement37());
		addStatement(new Statement38());
		addStatement(new Statement39());
		addStatement(new Statement40());
		addStatement(new Statement41());
		addStatement(new Statement42());
		addStatement(new Statement43());
		addStatement(new Statement44());
		addStatement(new Statement45());
		addStatement(new Statement46());
		addStatement(new Statement47());
		addStatement(new Statement48());
		addStatement(new Statement49());
		addStatement(new Statement50());
		addStatement(new Statement51());
		addStatement(new Statement52());
		addStatement(new Statement53());
		addStatement(new Statement54());
		addStatement(new Statement55());
		addStatement(new Statement56());
		addStatement(new Statement57());
		addStatement(new Statement58());
		addStatement(new Statement59());
		addStatement(new Statement60());
		addStatement(new Statement61());
		addStatement(new Statement62());
		addStatement(new Statement63());
		addStatement(new Statement64());
		addStatement(new Statement65());
		addStatement(new Statement66());
		addStatement(new Statement67());
		addStatement(new Statement68());
		addStatement(new Statement69());
		addStatement(new Statement70());
		addStatement(new Statement71());
		addStatement(new Statement72());
		addStatement(new Statement73());
		addStatement(new Statement74());
		addStatement(new Statement75());
		addStatement(new Statement76());
		addStatement(new Statement77());
		addStatement(new Statement78());
		addStatement(new Statement79());
	}

    /** Iterator over a single integer column. */
    static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {
        /**
         * Package that built this iterator, passed in by Statement0 as RQWBAS_Package.this. The
         * class is static, so it has no implicit outer instance and must receive the package
         * explicitly.
         */
        private final RQWBAS_Package owner;

        public Iterator0(RQWBAS_Package owner, RTResultSet results)
                throws SQLException {
            // The 1 is the column count given to ResultSetIterImpl and matches the number of
            // getColN accessors, here only getCol1. Adding a column to the query means raising
            // this count and adding a getter.
            super(results, 1);
            this.owner = owner;
        }

        /**
         * Reads column 1 of the row the iterator is positioned on as an Integer object through the
         * runtime's wrapper getter rather than as a primitive. The caller must move the iterator
         * onto a row before calling it.
         */
        public Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }
    }

    /**
     * Statement 0: a query with no host parameters whose rows come back through Iterator0 as a
     * single Integer column.
     */
    private class Statement0 extends SQLJStatement {
        /**
         * Template constructor used only by registerStatements. It sets no connection context, so
         * the template serves as the source for getInstance rather than being run itself.
         */
        private Statement0() {
        }

        Statement0(Connection conn, ConnectedProfile profile)
                throws SQLException {
            // Wraps the connection and profile in the package's own context type. The 0 matches
            // the count of getParameter slots that executeQuery reads, which is none for this
            // statement.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 0);
        }

        /**
         * Called on the template to get a runnable copy. Each call returns a new Statement0 with a
         * fresh RQWBAS_Conn_ContextEx around the given Connection and profile, so copies for
         * different connections share no context.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException {
            return new Statement0(conn, profile);
        }

        /**
         * Runs statement 0 and returns the JDBC view of its rows. Before returning, it also stores
         * the iterator and the same ResultSet on this statement through setIterator and
         * setResultSet.
         */
        public ResultSet executeQuery() throws SQLException {
            // The cast relies on the context having been created by the constructor above. A
            // context of any other type would throw ClassCastException here, before anything is
            // registered.
            RQWBAS_Conn_ContextEx con_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exe_ctx = getExecutionContext();

            RQWBAS_Conn_ContextEx conn1 = con_ctx;
            // Both contexts are checked before the lock. Even if an error routine returned
            // normally, synchronizing on a null ec2 would throw NullPointerException, so no
            // statement is ever registered without a context.
            if (conn1 == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ec2 = exe_ctx;
            if (ec2 == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl iter;
            // Register, execute and release all happen under the ExecutionContext's monitor. Other
            // threads sharing this context therefore cannot slip their own registered statement in
            // between these steps.
            synchronized (ec2) {
                // Index 0 picks the statement within the profile that key 0 names. The returned
                // runtime statement is not kept, because this statement has no host values to
                // bind.
                ec2.registerStatement(
                    conn1,
                    RQWBAS_Package_SJProfileKeys.getKey(0),
                    0 );

                RTResultSet _iter6 = null;
                try {
                    // executeQuery on the execution context takes no statement argument and runs
                    // the one registered on it just above. That is why the call must stay inside
                    // the same lock as the registration.
                    _iter6 = ec2.executeQuery();
                    iter = new Iterator0(
                        RQWBAS_Package.this,
                        _iter6 );
                } finally {
                    // Releasing in finally ends the registration even when execution or iterator
                    // construction throws. In that case iter is never assigned, and the exception
                    // leaves the method before the calls below.
                    ec2.releaseStatement();
                }
            }

            // Runs after the monitor is released. These calls store state on this statement
            // object, not on the shared execution context.
            setIterator(iter);
            // getResultSet returns the JDBC ResultSet behind the iterator, and that ResultSet is
            // what this method hands back.
            ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    /**
     * Seven-column iterator built by Statement1. Columns 1 to 4, 6 and 7 are read as Strings and
     * column 5 as an Integer, and the 7 passed to ResultSetIterImpl matches these seven accessors.
     */
    static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {
        private final RQWBAS_Package owner;

        public Iterator1(RQWBAS_Package owner, RTResultSet results)
                throws SQLException {
            super(results, 7);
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
         * Column 5 is the only numeric column. getIntWrapper returns an Integer object, unlike the
         * String getters around it.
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
     * Statement 1: a query with six String host values whose rows are read through Iterator1.
     */
    private class Statement1 extends SQLJStatement {
        private Statement1() {
        }

        Statement1(Connection conn, ConnectedProfile profile)
                throws SQLException {
            // The 6 equals the number of getParameter slots, 0 to 5, that executeQuery reads.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }

        /**
         * Returns a new connected Statement1 for the given Connection and profile. The template
         * itself is never connected.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException {
            return new Statement1(conn, profile);
        }

        /**
         * Reads six String host values, binds them, runs statement 1 and returns its rows as a
         * ResultSet that is also stored on this statement.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx con_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exe_ctx = getExecutionContext();
            // Parameter slots are zero-based, while the SQL positions bound below are one-based.
            // Slot 0 binds to position 1 and slot 5 to position 6. A value of another type in any
            // slot throws ClassCastException at these casts, before any statement is registered.
            String _hostExp0 = (String) getParameter(0);
            String _hostExp1 = (String) getParameter(1);
            String _hostExp2 = (String) getParameter(2);
            String _hostExp3 = (String) getParameter(3);
            String _hostExp4 = (String) getParameter(4);
            String _hostExp5 = (String) getParameter(5);

            RQWBAS_Conn_ContextEx conn1 = con_ctx;
            if (conn1 == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ec2 = exe_ctx;
            if (ec2 == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
            // These copies hold the same six references as the values above. The bindings below
            // use the copies, and all of them were read before the lock is taken.
            String _hostExp3_1 = _hostExp0;
            String _hostExp4_1 = _hostExp1;
            String _hostExp5_1 = _hostExp2;
            String _hostExp6_1 = _hostExp3;
            String _hostExp7 = _hostExp4;
            String _hostExp8 = _hostExp5;
            ResultSetIterImpl iter;
            synchronized (ec2) {
                // Index 1 selects this statement inside the profile named by key 0. stmt5 receives
                // the bound values for this execution only.
                RTStatement stmt5 = ec2.registerStatement(
                    conn1,
                    RQWBAS_Package_SJProfileKeys.getKey(0),
                    1 );
                RTResultSet _iter6 = null;

                try {
                    // Positions 1 to 6 are bound in order from the copies. Every value is a
                    // String, so setString covers them all.
                    stmt5.setString(1, _hostExp3_1);
                    stmt5.setString(2, _hostExp4_1);
                    stmt5.setString(3, _hostExp5_1);
                    stmt5.setString(4, _hostExp6_1);
                    stmt5.setString(5, _hostExp7);
                    stmt5.setString(6, _hostExp8);

                    // Runs statement 1 with the values just bound. The result is wrapped in
                    // Iterator1 before the registration is released.
                    _iter6 = ec2.executeQuery();
                    iter = new Iterator1(
                        RQWBAS_Package.this,
                        _iter6 );
                } finally {
                    // Runs in finally, so the registration ends even if binding, execution or
                    // wrapping throws.
                    ec2.releaseStatement();
                }
            }

            // After release, the iterator and its ResultSet are stored on this statement, and the
            // ResultSet is returned.
            setIterator(iter);
            ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    /**
     * Iterator for statement 2 with the same shape as Iterator1: seven columns, all Strings except
     * an Integer in column 5, and the count 7 passed to ResultSetIterImpl.
     */
    static class Iterator2 extends ResultSetIterImpl implements PositionedIterator {
        private final RQWBAS_Package owner;

        public Iterator2(RQWBAS_Package owner, RTResultSet results)
                throws SQLException {
            super(results, 7);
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
         * Column 5 is read through the wrapper getter as an Integer; it is the only non-String
         * column.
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
     * Statement 2: a query with seven host values, six Strings and one Integer in slot 2, read
     * back through Iterator2.
     */
    private class Statement2 extends SQLJStatement {
        private Statement2() {
        }

        Statement2(Connection conn, ConnectedProfile profile)
                throws SQLException {
            // Seven matches the parameter slots 0 to 6 read in executeQuery.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }

        /**
         * Builds a connected copy of this statement for one Connection and profile.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException {
            return new Statement2(conn, profile);
        }

        /**
         * Same flow as statement 1 with one extra host value: read values, check contexts, lock,
         * register 2, bind, query, release, publish.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx con_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exe_ctx = getExecutionContext();
            String _hostExp0 = (String) getParameter(0);
            String _hostExp1 = (String) getParameter(1);
            // Slot 2 is the Integer and all other slots are Strings. It binds to position 3 below,
            // one higher than its slot number.
            Integer _hostExp2 = (Integer) getParameter(2);
            String _hostExp3 = (String) getParameter(3);
            String _hostExp4 = (String) getParameter(4);
            String _hostExp5 = (String) getParameter(5);
            String _hostExp6 = (String) getParameter(6);

            RQWBAS_Conn_ContextEx conn1 = con_ctx;
            if (conn1 == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ec2 = exe_ctx;
            if (ec2 == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String _hostExp3_1 = _hostExp0;
            String _hostExp4_1 = _hostExp1;
            // Copies of the host values are taken before locking. The Integer copy keeps its type,
            // so it goes to setIntWrapper.
            Integer _hostExp5_1 = _hostExp2;
            String _hostExp6_1 = _hostExp3;
            String _hostExp7 = _hostExp4;
            String _hostExp8 = _hostExp5;
            String _hostExp9 = _hostExp6;
            ResultSetIterImpl iter;
            synchronized (ec2) {
                // Index 2 selects statement 2 within the profile for key 0.
                RTStatement stmt5 = ec2.registerStatement(
                    conn1,
                    RQWBAS_Package_SJProfileKeys.getKey(0),
                    2 );
                RTResultSet _iter6 = null;

                try {
                    stmt5.setString(1, _hostExp3_1);
                    stmt5.setString(2, _hostExp4_1);
                    // Position 3 takes the Integer from slot 2 through setIntWrapper. The other
                    // six positions are Strings.
                    stmt5.setIntWrapper(3, _hostExp5_1);
                    stmt5.setString(4, _hostExp6_1);
                    stmt5.setString(5, _hostExp7);
                    stmt5.setString(6, _hostExp8);
                    stmt5.setString(7, _hostExp9);

                    // Executes with all seven values bound and wraps the rows in Iterator2 while
                    // the lock is held.
                    _iter6 = ec2.executeQuery();
                    iter = new Iterator2(
                        RQWBAS_Package.this,
                        _iter6 );
                } finally {
                    // Always runs, so a failed query still releases statement 2's registration.
                    ec2.releaseStatement();
                }
            }

            // Publishes the iterator and the JDBC ResultSet behind it once the lock has been
            // released.
            setIterator(iter);
            ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    /**
     * Seven-column iterator for statement 3, with an Integer in column 5 and Strings elsewhere,
     * the same layout as Iterators 1 and 2.
     */
    static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {
        private final RQWBAS_Package owner;

        public Iterator3(RQWBAS_Package owner, RTResultSet results)
                throws SQLException {
            super(results, 7);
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
         * Integer column 5, read with the wrapper getter.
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
     * Statement 3: a query with six String host values, the same parameter list as statement 1,
     * returning rows through Iterator3.
     */
    private class Statement3 extends SQLJStatement {
        private Statement3() {
        }

        Statement3(Connection conn, ConnectedProfile profile)
                throws SQLException {
            // Six parameter slots, 0 to 5.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }

        /**
         * Returns a new Statement3 tied to the given Connection and profile.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException {
            return new Statement3(conn, profile);
        }

        /**
         * Reads six Strings, runs statement 3 under the execution context's lock, and returns the
         * ResultSet behind Iterator3.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx con_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exe_ctx = getExecutionContext();
            // Slot i binds to position i + 1 below; for example, slot 4 becomes position 5.
            String _hostExp0 = (String) getParameter(0);
            String _hostExp1 = (String) getParameter(1);
            String _hostExp2 = (String) getParameter(2);
            String _hostExp3 = (String) getParameter(3);
            String _hostExp4 = (String) getParameter(4);
            String _hostExp5 = (String) getParameter(5);

            RQWBAS_Conn_ContextEx conn1 = con_ctx;
            if (conn1 == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ec2 = exe_ctx;
            if (ec2 == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
            // Reference copies of the host values, bound after the lock is taken.
            String _hostExp3_1 = _hostExp0;
            String _hostExp4_1 = _hostExp1;
            String _hostExp5_1 = _hostExp2;
            String _hostExp6_1 = _hostExp3;
            String _hostExp7 = _hostExp4;
            String _hostExp8 = _hostExp5;
            ResultSetIterImpl iter;
            synchronized (ec2) {
                // Index 3 selects this statement's entry in the profile found through key 0.
                RTStatement stmt5 = ec2.registerStatement(
                    conn1,
                    RQWBAS_Package_SJProfileKeys.getKey(0),
                    3 );
                RTResultSet _iter6 = null;

                try {
                    // All six positions are Strings, bound in slot order.
                    stmt5.setString(1, _hostExp3_1);
                    stmt5.setString(2, _hostExp4_1);
                    stmt5.setString(3, _hostExp5_1);
                    stmt5.setString(4, _hostExp6_1);
                    stmt5.setString(5, _hostExp7);
                    stmt5.setString(6, _hostExp8);

                    // Execution and wrapping both happen inside the try, so a failure in either
                    // still reaches releaseStatement.
                    _iter6 = ec2.executeQuery();
                    iter = new Iterator3(
                        RQWBAS_Package.this,
                        _iter6 );
                } finally {
                    // Ends this registration whatever happened in the try block.
                    ec2.releaseStatement();
                }
            }

            // The iterator and ResultSet are stored on this statement after the monitor is
            // released.
            setIterator(iter);
            ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    /**
     * Seven-column iterator for statement 4, with Strings in columns 1 to 4, 6 and 7 and an
     * Integer in column 5.
     */
    static class Iterator4 extends ResultSetIterImpl implements PositionedIterator {
        private final RQWBAS_Package owner;

        public Iterator4(RQWBAS_Package owner, RTResultSet results)
                throws SQLException {
            super(results, 7);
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
         * The only Integer column of the seven.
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
     * Statement 4: a query whose first host value is an Integer followed by six Strings, with rows
     * read through Iterator4.
     */
    private class Statement4 extends SQLJStatement {
        private Statement4() {
        }

        Statement4(Connection conn, ConnectedProfile profile)
                throws SQLException {
            // Seven parameter slots, 0 to 6.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }

        /**
         * Creates a connected Statement4 for the given Connection and profile.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException {
            return new Statement4(conn, profile);
        }

        /**
         * Same sequence as the other queries, except that the Integer is bound first.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx con_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exe_ctx = getExecutionContext();
            // Slot 0 is the Integer here and becomes position 1. Slots 1 to 6 become the String
            // positions 2 to 7.
            Integer _hostExp0 = (Integer) getParameter(0);
            String _hostExp1 = (String) getParameter(1);
            String _hostExp2 = (String) getParameter(2);
            String _hostExp3 = (String) getParameter(3);
            String _hostExp4 = (String) getParameter(4);
            String _hostExp5 = (String) getParameter(5);
            String _hostExp6 = (String) getParameter(6);

            RQWBAS_Conn_ContextEx conn1 = con_ctx;
            if (conn1 == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ec2 = exe_ctx;
            if (ec2 == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
            // Copies taken before the lock, with types unchanged.
            Integer _hostExp3_1 = _hostExp0;
            String _hostExp4_1 = _hostExp1;
            String _hostExp5_1 = _hostExp2;
            String _hostExp6_1 = _hostExp3;
            String _hostExp7 = _hostExp4;
            String _hostExp8 = _hostExp5;
            String _hostExp9 = _hostExp6;
            ResultSetIterImpl iter;
            synchronized (ec2) {
                // Index 4 selects statement 4 under profile key 0.
                RTStatement stmt5 = ec2.registerStatement(
                    conn1,
                    RQWBAS_Package_SJProfileKeys.getKey(0),
                    4 );
                RTResultSet _iter6 = null;

                try {
                    // Position 1 takes the Integer through setIntWrapper; positions 2 to 7 take
                    // Strings.
                    stmt5.setIntWrapper(1, _hostExp3_1);
                    stmt5.setString(2, _hostExp4_1);
                    stmt5.setString(3, _hostExp5_1);
                    stmt5.setString(4, _hostExp6_1);
                    stmt5.setString(5, _hostExp7);
                    stmt5.setString(6, _hostExp8);
                    stmt5.setString(7, _hostExp9);

                    // Runs statement 4 and wraps the RTResultSet in Iterator4 while still holding
                    // the lock.
                    _iter6 = ec2.executeQuery();
                    iter = new Iterator4(
                        RQWBAS_Package.this,
                        _iter6 );
                } finally {
                    // Release in finally, matching the register call above on every path.
                    ec2.releaseStatement();
                }
            }

            // Publishes the iterator and its ResultSet on this statement.
            setIterator(iter);
            ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    /**
     * Statement 5: a query with six String host values that returns rows through Iterator5, which
     * is declared further down the class.
     */
    private class Statement5 extends SQLJStatement {
        private Statement5() {
        }

        Statement5(Connection conn, ConnectedProfile profile)
                throws SQLException {
            // Six slots, matching the getParameter calls 0 to 5.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }

        /**
         * Factory for a connected Statement5.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws SQLException {
            return new Statement5(conn, profile);
        }

        /**
         * Reads six Strings, registers and runs statement 5, and returns the ResultSet of the
         * resulting Iterator5.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx con_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext exe_ctx = getExecutionContext();
            // Host values are read in slot order; slot 0 binds to position 1 and slot 5 to
            // position 6.
            String _hostExp0 = (String) getParameter(0);
            String _hostExp1 = (String) getParameter(1);
            String _hostExp2 = (String) getParameter(2);
            String _hostExp3 = (String) getParameter(3);
            String _hostExp4 = (String) getParameter(4);
            String _hostExp5 = (String) getParameter(5);

            RQWBAS_Conn_ContextEx conn1 = con_ctx;
            if (conn1 == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ec2 = exe_ctx;
            if (ec2 == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
            // The same references, copied before the lock is taken.
            String _hostExp3_1 = _hostExp0;
            String _hostExp4_1 = _hostExp1;
            String _hostExp5_1 = _hostExp2;
            String _hostExp6_1 = _hostExp3;
            String _hostExp7 = _hostExp4;
            String _hostExp8 = _hostExp5;
            ResultSetIterImpl iter;
            synchronized (ec2) {
                // Index 5 selects this statement within the profile for key 0.
                RTStatement stmt5 = ec2.registerStatement(
                    conn1,
                    RQWBAS_Package_SJProfileKeys.getKey(0),
                    5 );
                RTResultSet _iter6 = null;

                try {
                    // Six String bindings in position order.
                    stmt5.setString(1, _hostExp3_1);
                    stmt5.setString(2, _hostExp4_1);
                    stmt5.setString(3, _hostExp5_1);
                    stmt5.setString(4, _hostExp6_1);
                    stmt5.setString(5, _hostExp7);
                    stmt5.setString(6, _hostExp8);

                    // Runs statement 5. Iterator5 was built for seven columns, the layout this
                    // query returns.
                    _iter6 = ec2.executeQuery();
                    iter = new Iterator5(
                        RQWBAS_Package.this,
                        _iter6 );
                } finally {
                    // Releases the registration on every path.
                    ec2.releaseStatement();
                }
            }

            // Stores the iterator and ResultSet on this statement after the lock is released.
            setIterator(iter);
            ResultSet rs = iter.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

    /**
     * Two-column iterator for statement 10, both columns Strings. The 2 given to ResultSetIterImpl
     * matches getCol1 and getCol2.
     */
    static class Iterator10 extends ResultSetIterImpl implements PositionedIterator
        {
        private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        /**
         * Stores the owning package passed by Statement10, since a static nested class has no
         * outer instance.
         */
        public Iterator10(RQWBAS_Package rqwbasPackage, RTResultSet resultSet) throws SQLException
            {
            super(resultSet, 2);
            this.rqwbasPackage = rqwbasPackage;
            }

        public java.lang.String getCol1() throws SQLException
            {
            return resultSet.getString(1);
            }

        public java.lang.String getCol2() throws SQLException
            {
            return resultSet.getString(2);
            }

        private final RQWBAS_Package rqwbasPackage;
        }


    /**
     * Statement 10: a query with seven host values, Strings except an Integer in slot 2, that
     * returns two String columns through Iterator10.
     */
    private class Statement10 extends SQLJStatement
        {
        private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement10()
            {
            }

        Statement10(Connection conn, ConnectedProfile profile) throws SQLException
            {
            // Seven parameter slots, 0 to 6.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
            }

        /**
         * Returns a new Statement10 bound to the given Connection and profile.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
            {
            return new Statement10(conn, profile);
            }

        /**
         * This method uses the fetched contexts directly, without second copies. The order is
         * still the same: read values, check contexts, lock, register 10, bind, query, release,
         * publish.
         */
        public ResultSet executeQuery() throws SQLException
            {
            RQWBAS_Conn_ContextEx ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            java.lang.String x1 = (java.lang.String)getParameter(0);
            java.lang.String x2 = (java.lang.String)getParameter(1);
            // Slot 2 is the Integer and binds to position 3 through setIntWrapper.
            java.lang.Integer x3 = (java.lang.Integer)getParameter(2);
            java.lang.String x4 = (java.lang.String)getParameter(3);
            java.lang.String x5 = (java.lang.String)getParameter(4);
            java.lang.String x6 = (java.lang.String)getParameter(5);
            java.lang.String x7 = (java.lang.String)getParameter(6);
            // A null connection context is reported through the runtime's error routine before any
            // lock is taken.
            if (ctx == null)
                {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
            // A null execution context cannot serve as the monitor below; synchronizing on null
            // would throw NullPointerException.
            if (execCtx == null)
                {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
            ResultSetIterImpl iter;
            // Locking the execution context keeps this statement's register, bind, run and release
            // together against other threads that use the same context.
            synchronized (execCtx)
                {
                // Index 10 selects this statement within the profile found by key 0, on the
                // connection context ctx.
                RTStatement __stmt = execCtx.registerStatement(ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 10);
                try
                    {
                    // Bind order follows positions 1 to 7; x3 at position 3 is the only Integer.
                    __stmt.setString(1, x1);
                    __stmt.setString(2, x2);
                    __stmt.setIntWrapper(3, x3);
                    __stmt.setString(4, x4);
                    __stmt.setString(5, x5);
                    __stmt.setString(6, x6);
                    __stmt.setString(7, x7);
                    // Runs statement 10 and wraps its result in Iterator10 while the lock is held.
                    RTResultSet _resultSet = execCtx.executeQuery();
                    iter = new Iterator10(RQWBAS_Package.this, _resultSet);
                    }
                finally
                    {
                    // Release happens in finally, so a failure while binding or executing still
                    // ends the registration.
                    execCtx.releaseStatement();
                    }
                }
            // Publishes the iterator. The _resultSet declared here is the JDBC view, a different
            // variable from the RTResultSet inside the try.
            setIterator(iter);
            ResultSet _resultSet = iter.getResultSet();
            setResultSet(_resultSet);
            return _resultSet;
            }
        }


    /**
     * Two-column String iterator used by statement 9, built like Iterator10.
     */
    static class Iterator9 extends ResultSetIterImpl implements PositionedIterator
        {
        private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        /**
         * The 2 given to ResultSetIterImpl is the column count for getCol1 and getCol2.
         */
        public Iterator9(RQWBAS_Package rqwbasPackage, RTResultSet resultSet) throws SQLException
            {
            super(resultSet, 2);
            this.rqwbasPackage = rqwbasPackage;
            }

        public java.lang.String getCol1() throws SQLException
            {
            return resultSet.getString(1);
            }

        public java.lang.String getCol2() throws SQLException
            {
            return resultSet.getString(2);
            }

        private final RQWBAS_Package rqwbasPackage;
        }


    /**
     * Statement 9: a query with six String host values returning two String columns through
     * Iterator9.
     */
    private class Statement9 extends SQLJStatement
        {
        private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement9()
            {
            }

        Statement9(Connection conn, ConnectedProfile profile) throws SQLException
            {
            // Six parameter slots.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
            }

        /**
         * Factory for a connected Statement9.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
            {
            return new Statement9(conn, profile);
            }

        /**
         * Reads six Strings, registers statement 9, binds, queries, releases and publishes
         * Iterator9's ResultSet.
         */
        public ResultSet executeQuery() throws SQLException
            {
            RQWBAS_Conn_ContextEx ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // Slots 0 to 5 map to positions 1 to 6; for example, x4 from slot 3 binds at position
            // 4.
            java.lang.String x1 = (java.lang.String)getParameter(0);
            java.lang.String x2 = (java.lang.String)getParameter(1);
            java.lang.String x3 = (java.lang.String)getParameter(2);
            java.lang.String x4 = (java.lang.String)getParameter(3);
            java.lang.String x5 = (java.lang.String)getParameter(4);
            java.lang.String x6 = (java.lang.String)getParameter(5);
            // A null connection context triggers the runtime's error routine before the lock.
            if (ctx == null)
                {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
            // The execution context must be non-null before it is used as the lock.
            if (execCtx == null)
                {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
            ResultSetIterImpl iter;
            synchronized (execCtx)
                {
                // Index 9 picks this statement's entry under profile key 0.
                RTStatement __stmt = execCtx.registerStatement(ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 9);
                try
                    {
                    // All six positions are String bindings.
                    __stmt.setString(1, x1);
                    __stmt.setString(2, x2);
                    __stmt.setString(3, x3);
                    __stmt.setString(4, x4);
                    __stmt.setString(5, x5);
                    __stmt.setString(6, x6);
                    // Executes statement 9 and builds Iterator9 from the runtime result.
                    RTResultSet _resultSet = execCtx.executeQuery();
                    iter = new Iterator9(RQWBAS_Package.this, _resultSet);
                    }
                finally
                    {
                    // Releases the statement whether or not execution succeeded.
                    execCtx.releaseStatement();
                    }
                }
            // Stores the iterator and its ResultSet on this statement and returns the ResultSet.
            setIterator(iter);
            ResultSet _resultSet = iter.getResultSet();
            setResultSet(_resultSet);
            return _resultSet;
            }
        }


    /**
     * Seven-column iterator for statement 8, all Strings except an Integer in column 5.
     */
    static class Iterator8 extends ResultSetIterImpl implements PositionedIterator
        {
        private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        /**
         * Seven columns expected by ResultSetIterImpl, one for each getter.
         */
        public Iterator8(RQWBAS_Package rqwbasPackage, RTResultSet resultSet) throws SQLException
            {
            super(resultSet, 7);
            this.rqwbasPackage = rqwbasPackage;
            }

        public java.lang.String getCol1() throws SQLException
            {
            return resultSet.getString(1);
            }

        public java.lang.String getCol2() throws SQLException
            {
            return resultSet.getString(2);
            }

        public java.lang.String getCol3() throws SQLException
            {
            return resultSet.getString(3);
            }

        public java.lang.String getCol4() throws SQLException
            {
            return resultSet.getString(4);
            }

        /**
         * Integer column 5, read through the wrapper getter.
         */
        public java.lang.Integer getCol5() throws SQLException
            {
            return resultSet.getIntWrapper(5);
            }

        public java.lang.String getCol6() throws SQLException
            {
            return resultSet.getString(6);
            }

        public java.lang.String getCol7() throws SQLException
            {
            return resultSet.getString(7);
            }

        private final RQWBAS_Package rqwbasPackage;
        }


    /**
     * Statement 8: a query with seven host values, an Integer in slot 1 and Strings elsewhere,
     * returning seven columns through Iterator8.
     */
    private class Statement8 extends SQLJStatement
        {
        private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement8()
            {
            }

        Statement8(Connection conn, ConnectedProfile profile) throws SQLException
            {
            // Seven slots, 0 to 6.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
            }

        /**
         * Creates a connected Statement8.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
            {
            return new Statement8(conn, profile);
            }

        /**
         * Reads seven host values, runs statement 8 under the execution context's lock, and
         * returns Iterator8's ResultSet.
         */
        public ResultSet executeQuery() throws SQLException
            {
            RQWBAS_Conn_ContextEx ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            java.lang.String x1 = (java.lang.String)getParameter(0);
            // Slot 1 holds the Integer, which is bound at position 2 with setIntWrapper.
            java.lang.Integer x2 = (java.lang.Integer)getParameter(1);
            java.lang.String x3 = (java.lang.String)getParameter(2);
            java.lang.String x4 = (java.lang.String)getParameter(3);
            java.lang.String x5 = (java.lang.String)getParameter(4);
            java.lang.String x6 = (java.lang.String)getParameter(5);
            java.lang.String x7 = (java.lang.String)getParameter(6);
            // Context checks happen before locking, so a null context never reaches
            // registerStatement.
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
                // Index 8 picks statement 8 under profile key 0.
                RTStatement __stmt = execCtx.registerStatement(ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 8);
                try
                    {
                    // Positions 1 to 7 follow slot order; only position 2 is an Integer.
                    __stmt.setString(1, x1);
                    __stmt.setIntWrapper(2, x2);
                    __stmt.setString(3, x3);
                    __stmt.setString(4, x4);
                    __stmt.setString(5, x5);
                    __stmt.setString(6, x6);
                    __stmt.setString(7, x7);
                    // Runs statement 8 and builds Iterator8 inside the try.
                    RTResultSet _resultSet = execCtx.executeQuery();
                    iter = new Iterator8(RQWBAS_Package.this, _resultSet);
                    }
                finally
                    {
                    // The finally block ends the registration on every path.
                    execCtx.releaseStatement();
                    }
                }
            // Publishing happens after release and touches only this statement.
            setIterator(iter);
            ResultSet _resultSet = iter.getResultSet();
            setResultSet(_resultSet);
            return _resultSet;
            }
        }


    /**
     * Seven-column iterator for statement 7, all Strings except an Integer in column 5.
     */
    static class Iterator7 extends ResultSetIterImpl implements PositionedIterator
        {
        private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        /**
         * The count 7 matches getCol1 to getCol7.
         */
        public Iterator7(RQWBAS_Package rqwbasPackage, RTResultSet resultSet) throws SQLException
            {
            super(resultSet, 7);
            this.rqwbasPackage = rqwbasPackage;
            }

        public java.lang.String getCol1() throws SQLException
            {
            return resultSet.getString(1);
            }

        public java.lang.String getCol2() throws SQLException
            {
            return resultSet.getString(2);
            }

        public java.lang.String getCol3() throws SQLException
            {
            return resultSet.getString(3);
            }

        public java.lang.String getCol4() throws SQLException
            {
            return resultSet.getString(4);
            }

        /**
         * Integer column 5.
         */
        public java.lang.Integer getCol5() throws SQLException
            {
            return resultSet.getIntWrapper(5);
            }

        public java.lang.String getCol6() throws SQLException
            {
            return resultSet.getString(6);
            }

        public java.lang.String getCol7() throws SQLException
            {
            return resultSet.getString(7);
            }

        private final RQWBAS_Package rqwbasPackage;
        }


    /**
     * Statement 7: a query with six String host values that returns seven columns through
     * Iterator7.
     */
    private class Statement7 extends SQLJStatement
        {
        private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement7()
            {
            }

        Statement7(Connection conn, ConnectedProfile profile) throws SQLException
            {
            // Six slots.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
            }

        /**
         * Factory for a connected Statement7.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
            {
            return new Statement7(conn, profile);
            }

        /**
         * Reads six Strings, registers statement 7, binds them, queries, releases and publishes.
         */
        public ResultSet executeQuery() throws SQLException
            {
            RQWBAS_Conn_ContextEx ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            // Slots 0 to 5 bind to positions 1 to 6.
            java.lang.String x1 = (java.lang.String)getParameter(0);
            java.lang.String x2 = (java.lang.String)getParameter(1);
            java.lang.String x3 = (java.lang.String)getParameter(2);
            java.lang.String x4 = (java.lang.String)getParameter(3);
            java.lang.String x5 = (java.lang.String)getParameter(4);
            java.lang.String x6 = (java.lang.String)getParameter(5);
            // The connection context is checked before locking.
            if (ctx == null)
                {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
            // The execution context is checked before it serves as the monitor.
            if (execCtx == null)
                {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
            ResultSetIterImpl iter;
            synchronized (execCtx)
                {
                // Index 7 selects this statement within the profile for key 0.
                RTStatement __stmt = execCtx.registerStatement(ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 7);
                try
                    {
                    // Six String bindings in position order.
                    __stmt.setString(1, x1);
                    __stmt.setString(2, x2);
                    __stmt.setString(3, x3);
                    __stmt.setString(4, x4);
                    __stmt.setString(5, x5);
                    __stmt.setString(6, x6);
                    // Runs statement 7; Iterator7 wraps the runtime rows.
                    RTResultSet _resultSet = execCtx.executeQuery();
                    iter = new Iterator7(RQWBAS_Package.this, _resultSet);
                    }
                finally
                    {
                    // The release is unconditional.
                    execCtx.releaseStatement();
                    }
                }
            // Stores the iterator and ResultSet on this statement before returning the ResultSet.
            setIterator(iter);
            ResultSet _resultSet = iter.getResultSet();
            setResultSet(_resultSet);
            return _resultSet;
            }
        }


    /**
     * Seven-column iterator for statement 6, with an Integer in column 5 and Strings elsewhere.
     */
    static class Iterator6 extends ResultSetIterImpl implements PositionedIterator
        {
        private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        /**
         * Seven columns, one for each getter.
         */
        public Iterator6(RQWBAS_Package rqwbasPackage, RTResultSet resultSet) throws SQLException
            {
            super(resultSet, 7);
            this.rqwbasPackage = rqwbasPackage;
            }

        public java.lang.String getCol1() throws SQLException
            {
            return resultSet.getString(1);
            }

        public java.lang.String getCol2() throws SQLException
            {
            return resultSet.getString(2);
            }

        public java.lang.String getCol3() throws SQLException
            {
            return resultSet.getString(3);
            }

        public java.lang.String getCol4() throws SQLException
            {
            return resultSet.getString(4);
            }

        /**
         * Integer column 5.
         */
        public java.lang.Integer getCol5() throws SQLException
            {
            return resultSet.getIntWrapper(5);
            }

        public java.lang.String getCol6() throws SQLException
            {
            return resultSet.getString(6);
            }

        public java.lang.String getCol7() throws SQLException
            {
            return resultSet.getString(7);
            }

        private final RQWBAS_Package rqwbasPackage;
        }


    /**
     * Statement 6: a query with seven host values, an Integer in slot 1, returning seven columns
     * through Iterator6. Its parameter types match statement 8.
     */
    private class Statement6 extends SQLJStatement
        {
        private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        private Statement6()
            {
            }

        Statement6(Connection conn, ConnectedProfile profile) throws SQLException
            {
            // Seven slots, 0 to 6.
            super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
            }

        /**
         * Factory for a connected Statement6.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
            {
            return new Statement6(conn, profile);
            }

        /**
         * Same sequence as statement 8, but it registers number 6 and wraps the rows in Iterator6.
         */
        public ResultSet executeQuery() throws SQLException
            {
            RQWBAS_Conn_ContextEx ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
            ExecutionContext execCtx = getExecutionContext();
            java.lang.String x1 = (java.lang.String)getParameter(0);
            // Slot 1 is the Integer and binds to position 2.
            java.lang.Integer x2 = (java.lang.Integer)getParameter(1);
            java.lang.String x3 = (java.lang.String)getParameter(2);
            java.lang.String x4 = (java.lang.String)getParameter(3);
            java.lang.String x5 = (java.lang.String)getParameter(4);
            java.lang.String x6 = (java.lang.String)getParameter(5);
            java.lang.String x7 = (java.lang.String)getParameter(6);
            // A null connection context is reported before the lock.
            if (ctx == null)
                {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
            // The execution context is checked before it is used as the monitor.
            if (execCtx == null)
                {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
            ResultSetIterImpl iter;
            synchronized (execCtx)
                {
                // Index 6 selects statement 6 under profile key 0.
                RTStatement __stmt = execCtx.registerStatement(ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 6);
                try
                    {
                    // Positions 1 to 7 follow slot order; position 2 uses setIntWrapper.
                    __stmt.setString(1, x1);
                    __stmt.setIntWrapper(2, x2);
                    __stmt.setString(3, x3);
                    __stmt.setString(4, x4);
                    __stmt.setString(5, x5);
                    __stmt.setString(6, x6);
                    __stmt.setString(7, x7);
                    // Executes and wraps in Iterator6 while holding the lock.
                    RTResultSet _resultSet = execCtx.executeQuery();
                    iter = new Iterator6(RQWBAS_Package.this, _resultSet);
                    }
                finally
                    {
                    // Ends the registration on every path.
                    execCtx.releaseStatement();
                    }
                }
            // Publishes the iterator and ResultSet after release.
            setIterator(iter);
            ResultSet _resultSet = iter.getResultSet();
            setResultSet(_resultSet);
            return _resultSet;
            }
        }


    /**
     * Seven-column iterator built by Statement5, all Strings except an Integer in column 5.
     */
    static class Iterator5 extends ResultSetIterImpl implements PositionedIterator
        {
        private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

        /**
         * The 7 passed to ResultSetIterImpl is the column count.
         */
        public Iterator5(RQWBAS_Package rqwbasPackage, RTResultSet resultSet) throws SQLException
            {
            super(resultSet, 7);
            this.rqwbasPackage = rqwbasPackage;
            }

        public java.lang.String getCol1() throws SQLException
            {
            return resultSet.getString(1);
            }

        public java.lang.String getCol2() throws SQLException
            {
            return resultSet.getString(2);
            }

        public java.lang.String getCol3() throws SQLException
            {
            return resultSet.getString(3);
            }

        public java.lang.String getCol4() throws SQLException
            {
            return resultSet.getString(4);
            }

        /**
         * Integer column 5.
         */
        public java.lang.Integer getCol5() throws SQLException
            {
            return resultSet.getIntWrapper(5);
            }

        public java.lang.String getCol6() throws SQLException
            {
            return resultSet.getString(6);
            }

        public java.lang.String getCol7() throws SQLException
            {
            return resultSet.getString(7);
            }

        private final RQWBAS_Package rqwbasPackage;
        }

    /**
     * Two-column String iterator for statement 16. Its field and constructor come after the
     * getters, but it behaves like the other iterators.
     */
    static class Iterator16 extends ResultSetIterImpl implements
                                                            PositionedIterator
    {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        public String getCol1() throws java.sql.SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws java.sql.SQLException
        {
            return super.resultSet.getString(2);
        }
        private final RQWBAS_Package rqwbasPackage;
        /**
         * The 2 given to ResultSetIterImpl matches the two getters above.
         */
        public Iterator16(RQWBAS_Package rqwbasPackage, RTResultSet rtRes) throws java.sql.SQLException
        {
            super(rtRes, 2);
            this.rqwbasPackage = rqwbasPackage;
        }
    }
    /**
     * Statement 16: a query with seven host values, an Integer in slot 1, that returns two String
     * columns through Iterator16.
     */
    private class Statement16 extends SQLJStatement
    {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        private Statement16()
        {
        }
        Statement16(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
        // Seven slots, 0 to 6.
        super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }
        /**
         * Factory for a connected Statement16.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
            return new Statement16(conn, profile);
        }
        /**
         * Reads seven values into final locals and copies them. It then registers statement 16,
         * binds, queries and releases under the execution context's lock.
         */
        public ResultSet executeQuery() throws java.sql.SQLException
        {
            final RQWBAS_Conn_ContextEx cc = (RQWBAS_Conn_ContextEx) getConnectionContext();
            final ExecutionContext ec = getExecutionContext();
            final String x1 = (String) getParameter(0);
            // Slot 1 holds the Integer, bound at position 2.
            final Integer x2 = (Integer) getParameter(1);
            final String x3 = (String) getParameter(2);
            final String x4 = (String) getParameter(3);
            final String x5 = (String) getParameter(4);
            final String x6 = (String) getParameter(5);
            final String x7 = (String) getParameter(6);

            RQWBAS_Conn_ContextEx connectionCtx = cc;
            // The connection context is checked before anything is registered.
            if (connectionCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            // A null execution context could not serve as the lock below.
            if (execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl resultSetIterImpl;
            // The dollar-suffixed copies hold the same references, and they are the ones bound.
            final String x1$ = x1;
            final Integer x2$ = x2;
            final String x3$ = x3;
            final String x4$ = x4;
            final String x5$ = x5;
            final String x6$ = x6;
            final String x7$ = x7;
            synchronized (execCtx)
            {
                // Index 16 selects this statement within the profile for key 0.
                RTStatement rtStmt = execCtx.registerStatement(connectionCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 16);
                try
                {
                    // Seven bindings in position order; only position 2 is an Integer.
                    rtStmt.setString(1, x1$);
                    rtStmt.setIntWrapper(2, x2$);
                    rtStmt.setString(3, x3$);
                    rtStmt.setString(4, x4$);
                    rtStmt.setString(5, x5$);
                    rtStmt.setString(6, x6$);
                    rtStmt.setString(7, x7$);
                    // Runs statement 16 and wraps its rows in Iterator16.
                    RTResultSet rtRes = execCtx.executeQuery();
                    resultSetIterImpl = new Iterator16(RQWBAS_Package.this, rtRes);
                }
                finally
                {
                    // Release in finally keeps registration and release paired.
                    execCtx.releaseStatement();
                }
            }
            // Stores the iterator and ResultSet on this statement after release.
            setIterator(resultSetIterImpl);
            ResultSet rs = resultSetIterImpl.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }
    /**
     * Two-column String iterator for statement 15.
     */
    static class Iterator15 extends ResultSetIterImpl implements
                                                            PositionedIterator
    {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        public String getCol1() throws java.sql.SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws java.sql.SQLException
        {
            return super.resultSet.getString(2);
        }
        private final RQWBAS_Package rqwbasPackage;
        /**
         * Column count 2 for ResultSetIterImpl.
         */
        public Iterator15(RQWBAS_Package rqwbasPackage, RTResultSet rtRes) throws java.sql.SQLException
        {
            super(rtRes, 2);
            this.rqwbasPackage = rqwbasPackage;
        }
    }
    /**
     * Statement 15: a query with six String host values returning two String columns through
     * Iterator15.
     */
    private class Statement15 extends SQLJStatement
    {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        private Statement15()
        {
        }
        Statement15(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
        // Six slots.
        super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }
        /**
         * Factory for a connected Statement15.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
            return new Statement15(conn, profile);
        }
        /**
         * Reads six Strings, registers statement 15, binds, runs, releases and publishes
         * Iterator15's ResultSet.
         */
        public ResultSet executeQuery() throws java.sql.SQLException
        {
            final RQWBAS_Conn_ContextEx cc = (RQWBAS_Conn_ContextEx) getConnectionContext();
            final ExecutionContext ec = getExecutionContext();
            // Slots 0 to 5 bind to positions 1 to 6.
            final String x1 = (String) getParameter(0);
            final String x2 = (String) getParameter(1);
            final String x3 = (String) getParameter(2);
            final String x4 = (String) getParameter(3);
            final String x5 = (String) getParameter(4);
            final String x6 = (String) getParameter(5);

            RQWBAS_Conn_ContextEx connectionCtx = cc;
            // The null check runs before the lock so that a missing connection context is reported
            // first.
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
                // Index 15 picks this statement's entry under profile key 0.
                RTStatement rtStmt = execCtx.registerStatement(connectionCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 15);
                try
                {
                    // Six String bindings.
                    rtStmt.setString(1, x1$);
                    rtStmt.setString(2, x2$);
                    rtStmt.setString(3, x3$);
                    rtStmt.setString(4, x4$);
                    rtStmt.setString(5, x5$);
                    rtStmt.setString(6, x6$);
                    // Executes and wraps the rows in Iterator15.
                    RTResultSet rtRes = execCtx.executeQuery();
                    resultSetIterImpl = new Iterator15(RQWBAS_Package.this, rtRes);
                }
                finally
                {
                    // Unconditional release.
                    execCtx.releaseStatement();
                }
            }
            // Publishes after release.
            setIterator(resultSetIterImpl);
            ResultSet rs = resultSetIterImpl.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }
    /**
     * Two-column String iterator for statement 14.
     */
    static class Iterator14 extends ResultSetIterImpl implements
                                                            PositionedIterator
    {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        public String getCol1() throws java.sql.SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws java.sql.SQLException
        {
            return super.resultSet.getString(2);
        }
        private final RQWBAS_Package rqwbasPackage;
        /**
         * Count 2 passed to ResultSetIterImpl.
         */
        public Iterator14(RQWBAS_Package rqwbasPackage, RTResultSet rtRes) throws java.sql.SQLException
        {
            super(rtRes, 2);
            this.rqwbasPackage = rqwbasPackage;
        }
    }
    /**
     * Statement 14: a query with seven host values, an Integer in slot 1, returning two Strings
     * through Iterator14. Its parameter types match statement 16.
     */
    private class Statement14 extends SQLJStatement
    {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        private Statement14()
        {
        }
        Statement14(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
        // Seven slots.
        super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }
        /**
         * Factory for a connected Statement14.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
            return new Statement14(conn, profile);
        }
        /**
         * Same flow as statement 16, but it registers 14.
         */
        public ResultSet executeQuery() throws java.sql.SQLException
        {
            final RQWBAS_Conn_ContextEx cc = (RQWBAS_Conn_ContextEx) getConnectionContext();
            final ExecutionContext ec = getExecutionContext();
            final String x1 = (String) getParameter(0);
            // The Integer is in slot 1 and is bound at position 2.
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
            // Copies of the seven host values, bound inside the lock.
            final String x1$ = x1;
            final Integer x2$ = x2;
            final String x3$ = x3;
            final String x4$ = x4;
            final String x5$ = x5;
            final String x6$ = x6;
            final String x7$ = x7;
            synchronized (execCtx)
            {
                // Index 14 selects statement 14 under profile key 0.
                RTStatement rtStmt = execCtx.registerStatement(connectionCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 14);
                try
                {
                    rtStmt.setString(1, x1$);
                    // Position 2 takes the Integer through setIntWrapper.
                    rtStmt.setIntWrapper(2, x2$);
                    rtStmt.setString(3, x3$);
                    rtStmt.setString(4, x4$);
                    rtStmt.setString(5, x5$);
                    rtStmt.setString(6, x6$);
                    rtStmt.setString(7, x7$);
                    // Runs statement 14 and builds Iterator14.
                    RTResultSet rtRes = execCtx.executeQuery();
                    resultSetIterImpl = new Iterator14(RQWBAS_Package.this, rtRes);
                }
                finally
                {
                    // Always releases the registration.
                    execCtx.releaseStatement();
                }
            }
            // Publishes the iterator and its ResultSet after release.
            setIterator(resultSetIterImpl);
            ResultSet rs = resultSetIterImpl.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }
    /**
     * Two-column String iterator for statement 13.
     */
    static class Iterator13 extends ResultSetIterImpl implements
                                                            PositionedIterator
    {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        public String getCol1() throws java.sql.SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws java.sql.SQLException
        {
            return super.resultSet.getString(2);
        }
        private final RQWBAS_Package rqwbasPackage;
        /**
         * Column count 2, matching the two getters.
         */
        public Iterator13(RQWBAS_Package rqwbasPackage, RTResultSet rtRes) throws java.sql.SQLException
        {
            super(rtRes, 2);
            this.rqwbasPackage = rqwbasPackage;
        }
    }
    /**
     * Statement 13: a query with six String host values returning two String columns through
     * Iterator13. Its parameter list matches statement 15.
     */
    private class Statement13 extends SQLJStatement
    {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        private Statement13()
        {
        }
        Statement13(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
        // Six slots.
        super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }
        /**
         * Factory for a connected Statement13.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
            return new Statement13(conn, profile);
        }
        /**
         * Reads six Strings, registers 13, binds, queries, releases and publishes.
         */
        public ResultSet executeQuery() throws java.sql.SQLException
        {
            final RQWBAS_Conn_ContextEx cc = (RQWBAS_Conn_ContextEx) getConnectionContext();
            final ExecutionContext ec = getExecutionContext();
            // Slots 0 to 5 bind to positions 1 to 6.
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
                // Index 13 selects this statement within the profile for key 0.
                RTStatement rtStmt = execCtx.registerStatement(connectionCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 13);
                try
                {
                    // Six String bindings in order.
                    rtStmt.setString(1, x1$);
                    rtStmt.setString(2, x2$);
                    rtStmt.setString(3, x3$);
                    rtStmt.setString(4, x4$);
                    rtStmt.setString(5, x5$);
                    rtStmt.setString(6, x6$);
                    // Executes and wraps the rows in Iterator13.
                    RTResultSet rtRes = execCtx.executeQuery();
                    resultSetIterImpl = new Iterator13(RQWBAS_Package.this, rtRes);
                }
                finally
                {
                    // Release in finally.
                    execCtx.releaseStatement();
                }
            }
            // Publishes after the lock is gone.
            setIterator(resultSetIterImpl);
            ResultSet rs = resultSetIterImpl.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }
    /**
     * Two-column String iterator for statement 12.
     */
    static class Iterator12 extends ResultSetIterImpl implements
                                                            PositionedIterator
    {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        public String getCol1() throws java.sql.SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws java.sql.SQLException
        {
            return super.resultSet.getString(2);
        }
        private final RQWBAS_Package rqwbasPackage;
        /**
         * Two columns, matching getCol1 and getCol2.
         */
        public Iterator12(RQWBAS_Package rqwbasPackage, RTResultSet rtRes) throws java.sql.SQLException
        {
            super(rtRes, 2);
            this.rqwbasPackage = rqwbasPackage;
        }
    }
    /**
     * Statement 12: a query whose first host value is an Integer, followed by six Strings,
     * returning two Strings through Iterator12.
     */
    private class Statement12 extends SQLJStatement
    {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        private Statement12()
        {
        }
        Statement12(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
        // Seven slots, 0 to 6.
        super(new RQWBAS_Conn_ContextEx(conn, profile), 7);
        }
        /**
         * Factory for a connected Statement12.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
            return new Statement12(conn, profile);
        }
        /**
         * Same flow as the neighbouring queries, with the Integer bound first and statement 12
         * registered.
         */
        public ResultSet executeQuery() throws java.sql.SQLException
        {
            final RQWBAS_Conn_ContextEx cc = (RQWBAS_Conn_ContextEx) getConnectionContext();
            final ExecutionContext ec = getExecutionContext();
            // Slot 0 is the Integer and binds to position 1.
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
            // Copies of all seven values, taken before the lock.
            final Integer x1$ = x1;
            final String x2$ = x2;
            final String x3$ = x3;
            final String x4$ = x4;
            final String x5$ = x5;
            final String x6$ = x6;
            final String x7$ = x7;
            synchronized (execCtx)
            {
                // Index 12 selects statement 12 under profile key 0.
                RTStatement rtStmt = execCtx.registerStatement(connectionCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 12);
                try
                {
                    // Position 1 takes the Integer; positions 2 to 7 take Strings.
                    rtStmt.setIntWrapper(1, x1$);
                    rtStmt.setString(2, x2$);
                    rtStmt.setString(3, x3$);
                    rtStmt.setString(4, x4$);
                    rtStmt.setString(5, x5$);
                    rtStmt.setString(6, x6$);
                    rtStmt.setString(7, x7$);
                    // Runs statement 12 and builds Iterator12.
                    RTResultSet rtRes = execCtx.executeQuery();
                    resultSetIterImpl = new Iterator12(RQWBAS_Package.this, rtRes);
                }
                finally
                {
                    // Always releases.
                    execCtx.releaseStatement();
                }
            }
            // Publishes after release.
            setIterator(resultSetIterImpl);
            ResultSet rs = resultSetIterImpl.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }
    /**
     * Two-column String iterator for statement 11.
     */
    static class Iterator11 extends ResultSetIterImpl implements
                                                            PositionedIterator
    {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        public String getCol1() throws java.sql.SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws java.sql.SQLException
        {
            return super.resultSet.getString(2);
        }
        private final RQWBAS_Package rqwbasPackage;
        /**
         * Count 2 for ResultSetIterImpl.
         */
        public Iterator11(RQWBAS_Package rqwbasPackage, RTResultSet rtRes) throws java.sql.SQLException
        {
            super(rtRes, 2);
            this.rqwbasPackage = rqwbasPackage;
        }
    }
    /**
     * Statement 11: a query with six String host values returning two Strings through Iterator11.
     */
    private class Statement11 extends SQLJStatement
    {
        private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings\n5625-DB2\n5724-E86\n(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
        private Statement11()
        {
        }
        Statement11(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
        // Six slots.
        super(new RQWBAS_Conn_ContextEx(conn, profile), 6);
        }
        /**
         * Factory for a connected Statement11.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile) throws java.sql.SQLException
        {
            return new Statement11(conn, profile);
        }
        /**
         * Reads six Strings, registers 11, binds, queries, releases and publishes.
         */
        public ResultSet executeQuery() throws java.sql.SQLException
        {
            final RQWBAS_Conn_ContextEx cc = (RQWBAS_Conn_ContextEx) getConnectionContext();
            final ExecutionContext ec = getExecutionContext();
            // Slots 0 to 5 bind to positions 1 to 6.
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
            // The copies bound below, taken before the lock.
            final String x1$ = x1;
            final String x2$ = x2;
            final String x3$ = x3;
            final String x4$ = x4;
            final String x5$ = x5;
            final String x6$ = x6;
            synchronized (execCtx)
            {
                // Index 11 selects this statement within the profile found by key 0.
                RTStatement rtStmt = execCtx.registerStatement(connectionCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 11);
                try
                {
                    // Six String bindings in position order.
                    rtStmt.setString(1, x1$);
                    rtStmt.setString(2, x2$);
                    rtStmt.setString(3, x3$);
                    rtStmt.setString(4, x4$);
                    rtStmt.setString(5, x5$);
                    rtStmt.setString(6, x6$);
                    // Executes statement 11 and wraps its rows.
                    RTResultSet rtRes = execCtx.executeQuery();
                    resultSetIterImpl = new Iterator11(RQWBAS_Package.this, rtRes);
                }
                finally
                {
                    // Release in finally.
                    execCtx.releaseStatement();
                }
            }
            // Publishes the iterator and ResultSet on this statement.
            setIterator(resultSetIterImpl);
            ResultSet rs = resultSetIterImpl.getResultSet();
            setResultSet(rs);
            return rs;
        }
    }

/**
 * SQLJ package whose nested statement classes run queries and whose
 * result iterators expose typed column getters.
 */
    static class Iterator17 extends ResultSetIterImpl implements PositionedIterator {
    /**
     * Owning package, stored as outer; it is passed explicitly because the class is static.
     */
    private final RQWBAS_Package outer;
        public Iterator17(RQWBAS_Package out, RTResultSet result) throws SQLException   {
            // Two columns: a Short in column 1 and a byte array in column 2.
            super(result, 2);
            outer = out;
        }
        /**
         * Column 1 is read as a Short object with the wrapper getter.
         */
        public Short getCol1() throws SQLException  {
            return super.resultSet.getShortWrapper(1);
        }
        /**
         * Column 2 is read as a byte array through the runtime result set.
         */
        public byte[] getCol2() throws SQLException {
            return super.resultSet.getBytes(2);
        }
    }
    /**
     * Statement 17: a query with two String host values whose rows hold a Short and a byte array,
     * read through Iterator17.
     */
    private class Statement17 extends SQLJStatement {
        private Statement17() {}
        Statement17(Connection conn, ConnectedProfile p) throws SQLException    {
            // Two slots, 0 and 1.
            super(new RQWBAS_Conn_ContextEx(conn, p), 2);
        }
        /**
         * Factory for a connected Statement17.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile p)
        throws SQLException {
            return new Statement17(conn, p);
        }
        /**
         * Reads two Strings, then registers statement 17, binds, runs and releases under the lock,
         * and finally publishes Iterator17's ResultSet.
         */
        public ResultSet executeQuery() throws SQLException
        {
            RQWBAS_Conn_ContextEx c = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext ec = getExecutionContext();
            // Slot 0 binds at position 1 and slot 1 at position 2.
            String in1 = (String) getParameter(0);
            String in2 = (String) getParameter(1);
            RQWBAS_Conn_ContextEx connCtx = c;
            // A null connection context is reported before the lock.
            if(connCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if(execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            // Copies of both values, taken before locking.
            String in1v = in1;
            String in2v = in2;
            // Starts as null and is assigned inside the try. If that block throws, the method
            // exits before the null value is used.
            ResultSetIterImpl resultSetImpl = null;
            synchronized(execCtx)
            {
                // Index 17 selects statement 17 under profile key 0.
                RTStatement rtps = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 17);
                try
                {
                    // Both positions are Strings.
                    rtps.setString(1, in1v);
                    rtps.setString(2, in2v);
                    // Runs the registered statement and wraps its rows in Iterator17.
                    RTResultSet result = execCtx.executeQuery();
                    Iterator17 profIt = new Iterator17(RQWBAS_Package.this,result);
                    resultSetImpl = profIt;
                }
                finally
                {
                    // Release in finally.
                    execCtx.releaseStatement();
                }
            }
            // Publishes after release.
            setIterator(resultSetImpl);
            ResultSet result = resultSetImpl.getResultSet();
            setResultSet(result);
            return result;
        }
    }
    /**
     * Two-column iterator for statement 18, with a Short in column 1 and a String in column 2.
     */
    static class Iterator18 extends ResultSetIterImpl implements PositionedIterator {
    private final RQWBAS_Package outer;
        public Iterator18(RQWBAS_Package out, RTResultSet result) throws SQLException   {
            // Column count 2.
            super(result, 2);
            outer = out;
        }
        /**
         * Short object from the wrapper getter.
         */
        public Short getCol1() throws SQLException  {
            return super.resultSet.getShortWrapper(1);
        }
        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
    }
    /**
     * Statement 18: a query with an Integer and two Strings as host values, returning a Short and
     * a String per row through Iterator18.
     */
    private class Statement18 extends SQLJStatement {
        private Statement18() {}
        Statement18(Connection conn, ConnectedProfile p) throws SQLException    {
            // Three slots, 0 to 2.
            super(new RQWBAS_Conn_ContextEx(conn, p), 3);
        }
        /**
         * Factory for a connected Statement18.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile p)
        throws SQLException {
            return new Statement18(conn, p);
        }
        /**
         * Reads three values, registers 18, binds, queries, releases and publishes.
         */
        public ResultSet executeQuery() throws SQLException
        {
            RQWBAS_Conn_ContextEx c = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext ec = getExecutionContext();
            // Slot 0 is the Integer at position 1; slots 1 and 2 are Strings at positions 2 and 3.
            Integer in1 = (Integer) getParameter(0);
            String in2 = (String) getParameter(1);
            String in3 = (String) getParameter(2);
            RQWBAS_Conn_ContextEx connCtx = c;
            if(connCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if(execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            // Copies bound inside the lock.
            Integer in1v = in1;
            String in2v = in2;
            String in3v = in3;
            ResultSetIterImpl resultSetImpl = null;
            synchronized(execCtx)
            {
                // Index 18 selects this statement within the profile for key 0.
                RTStatement rtps = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 18);
                try
                {
                    // The Integer goes through setIntWrapper at position 1.
                    rtps.setIntWrapper(1, in1v);
                    rtps.setString(2, in2v);
                    rtps.setString(3, in3v);
                    // Runs statement 18 and builds Iterator18.
                    RTResultSet result = execCtx.executeQuery();
                    Iterator18 profIt = new Iterator18(RQWBAS_Package.this,result);
                    resultSetImpl = profIt;
                }
                finally
                {
                    // Always releases.
                    execCtx.releaseStatement();
                }
            }
            // Publishes after release.
            setIterator(resultSetImpl);
            ResultSet result = resultSetImpl.getResultSet();
            setResultSet(result);
            return result;
        }
    }
    /**
     * Five-column iterator for statement 19: Strings in columns 1, 2, 4 and 5 and an Integer in
     * column 3.
     */
    static class Iterator19 extends ResultSetIterImpl implements PositionedIterator {
    private final RQWBAS_Package outer;
        public Iterator19(RQWBAS_Package out, RTResultSet result) throws SQLException   {
            // Count 5 matches the five getters.
            super(result, 5);
            outer = out;
        }
        public String getCol1() throws SQLException  {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
        /**
         * Column 3 is the only Integer of the five.
         */
        public Integer getCol3() throws SQLException{
            return super.resultSet.getIntWrapper(3);
        }
        public String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }
        public String getCol5() throws SQLException {
            return super.resultSet.getString(5);
        }
    }
    /**
     * Statement 19: a query with two String host values returning five columns through Iterator19.
     */
    private class Statement19 extends SQLJStatement {
        private Statement19() {}
        Statement19(Connection conn, ConnectedProfile p) throws SQLException    {
            // Two slots.
            super(new RQWBAS_Conn_ContextEx(conn, p), 2);
        }
        /**
         * Factory for a connected Statement19.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile p)
        throws SQLException {
            return new Statement19(conn, p);
        }
        /**
         * Reads two Strings, registers 19, binds, queries, releases and publishes.
         */
        public ResultSet executeQuery() throws SQLException
        {
            RQWBAS_Conn_ContextEx c = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext ec = getExecutionContext();
            // Slot 0 goes to position 1 and slot 1 to position 2.
            String in1 = (String) getParameter(0);
            String in2 = (String) getParameter(1);
            RQWBAS_Conn_ContextEx connCtx = c;
            if(connCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if(execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String in1v = in1;
            String in2v = in2;
            ResultSetIterImpl resultSetImpl = null;
            synchronized(execCtx)
            {
                // Index 19 selects statement 19 under profile key 0.
                RTStatement rtps = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 19);
                try
                {
                    // Two String bindings.
                    rtps.setString(1, in1v);
                    rtps.setString(2, in2v);
                    // Executes and wraps the rows in Iterator19.
                    RTResultSet result = execCtx.executeQuery();
                    Iterator19 profIt = new Iterator19(RQWBAS_Package.this,result);
                    resultSetImpl = profIt;
                }
                finally
                {
                    // Release in finally.
                    execCtx.releaseStatement();
                }
            }
            // Publishes after the lock.
            setIterator(resultSetImpl);
            ResultSet result = resultSetImpl.getResultSet();
            setResultSet(result);
            return result;
        }
    }
    /**
     * Five-column iterator for statement 20, laid out like Iterator19 with the Integer in column
     * 3.
     */
    static class Iterator20 extends ResultSetIterImpl implements PositionedIterator {
    private final RQWBAS_Package outer;
        public Iterator20(RQWBAS_Package out, RTResultSet result) throws SQLException   {
            // Column count 5.
            super(result, 5);
            outer = out;
        }
        public String getCol1() throws SQLException  {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
        /**
         * Integer column 3.
         */
        public Integer getCol3() throws SQLException{
            return super.resultSet.getIntWrapper(3);
        }
        public String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }
        public String getCol5() throws SQLException {
            return super.resultSet.getString(5);
        }
    }
    /**
     * Statement 20: a query with two String host values returning five columns through Iterator20.
     * Its parameter types and row shape match statement 19.
     */
    private class Statement20 extends SQLJStatement {
        private Statement20() {}
        Statement20(Connection conn, ConnectedProfile p) throws SQLException    {
            // Two slots.
            super(new RQWBAS_Conn_ContextEx(conn, p), 2);
        }
        /**
         * Factory for a connected Statement20.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile p)
        throws SQLException {
            return new Statement20(conn, p);
        }
        /**
         * Same flow as statement 19, but it registers number 20.
         */
        public ResultSet executeQuery() throws SQLException
        {
            RQWBAS_Conn_ContextEx c = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext ec = getExecutionContext();
            // Slots 0 and 1 bind to positions 1 and 2.
            String in1 = (String) getParameter(0);
            String in2 = (String) getParameter(1);
            RQWBAS_Conn_ContextEx connCtx = c;
            if(connCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if(execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String in1v = in1;
            String in2v = in2;
            ResultSetIterImpl resultSetImpl = null;
            synchronized(execCtx)
            {
                // Index 20 selects this statement within the profile for key 0.
                RTStatement rtps = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 20);
                try
                {
                    // Two String bindings.
                    rtps.setString(1, in1v);
                    rtps.setString(2, in2v);
                    // Runs statement 20 and builds Iterator20.
                    RTResultSet result = execCtx.executeQuery();
                    Iterator20 profIt = new Iterator20(RQWBAS_Package.this,result);
                    resultSetImpl = profIt;
                }
                finally
                {
                    // Always releases.
                    execCtx.releaseStatement();
                }
            }
            // Publishes after release.
            setIterator(resultSetImpl);
            ResultSet result = resultSetImpl.getResultSet();
            setResultSet(result);
            return result;
        }
    }
    /**
     * Five-column iterator for statement 21, with the Integer in column 3 like Iterators 19 and
     * 20.
     */
    static class Iterator21 extends ResultSetIterImpl implements PositionedIterator {
    private final RQWBAS_Package outer;
        public Iterator21(RQWBAS_Package out, RTResultSet result) throws SQLException   {
            // Column count 5.
            super(result, 5);
            outer = out;
        }
        public String getCol1() throws SQLException  {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
        /**
         * Integer column 3.
         */
        public Integer getCol3() throws SQLException{
            return super.resultSet.getIntWrapper(3);
        }
        public String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }
        public String getCol5() throws SQLException {
            return super.resultSet.getString(5);
        }
    }
    /**
     * Statement 21: a query with an Integer and two Strings as host values, the same parameter
     * types as statement 18, returning five columns through Iterator21.
     */
    private class Statement21 extends SQLJStatement {
        private Statement21() {}
        Statement21(Connection conn, ConnectedProfile p) throws SQLException    {
            // Three slots.
            super(new RQWBAS_Conn_ContextEx(conn, p), 3);
        }
        /**
         * Factory for a connected Statement21.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile p)
        throws SQLException {
            return new Statement21(conn, p);
        }
        /**
         * Reads three values, registers 21, binds, queries, releases and publishes.
         */
        public ResultSet executeQuery() throws SQLException
        {
            RQWBAS_Conn_ContextEx c = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext ec = getExecutionContext();
            // Slot 0 holds the Integer, bound at position 1.
            Integer in1 = (Integer) getParameter(0);
            String in2 = (String) getParameter(1);
            String in3 = (String) getParameter(2);
            RQWBAS_Conn_ContextEx connCtx = c;
            if(connCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if(execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            // Copies taken before the lock.
            Integer in1v = in1;
            String in2v = in2;
            String in3v = in3;
            ResultSetIterImpl resultSetImpl = null;
            synchronized(execCtx)
            {
                // Index 21 selects statement 21 under profile key 0.
                RTStatement rtps = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 21);
                try
                {
                    // Position 1 uses setIntWrapper; positions 2 and 3 use setString.
                    rtps.setIntWrapper(1, in1v);
                    rtps.setString(2, in2v);
                    rtps.setString(3, in3v);
                    // Executes and wraps the rows in Iterator21.
                    RTResultSet result = execCtx.executeQuery();
                    Iterator21 profIt = new Iterator21(RQWBAS_Package.this,result);
                    resultSetImpl = profIt;
                }
                finally
                {
                    // Release in finally.
                    execCtx.releaseStatement();
                }
            }
            // Publishes after the lock.
            setIterator(resultSetImpl);
            ResultSet result = resultSetImpl.getResultSet();
            setResultSet(result);
            return result;
        }
    }
    /**
     * Twenty-four-column iterator for statement 22. Columns 1 to 3 are Integers, followed by three
     * groups of seven, each Date, Time, String, String, byte array, String, String, starting at
     * columns 4, 11 and 18. That gives 3 + 3 × 7 = 24.
     */
    static class Iterator22 extends ResultSetIterImpl implements PositionedIterator {
    private final RQWBAS_Package outer;
        public Iterator22(RQWBAS_Package out, RTResultSet result) throws SQLException   {
            // The 24 matches the getters from getCol1 to getCol24.
            super(result, 24);
            outer = out;
        }
        /**
         * First of the three leading Integer columns.
         */
        public Integer getCol1() throws SQLException  {
            return super.resultSet.getIntWrapper(1);
        }
        public Integer getCol2() throws SQLException{
            return super.resultSet.getIntWrapper(2);
        }
        public Integer getCol3() throws SQLException{
            return super.resultSet.getIntWrapper(3);
        }
        /**
         * Date column opening the first seven-column group.
         */
        public Date getCol4() throws SQLException {
            return super.resultSet.getDate(4);
        }
        /**
         * Time column following the date in the first group.
         */
        public Time getCol5() throws SQLException {
            return super.resultSet.getTime(5);
        }
        public String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }
        public String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }
        /**
         * Byte array in the middle of the first group, column 8.
         */
        public byte[] getCol8() throws SQLException {
            return super.resultSet.getBytes(8);
        }
        public String getCol9() throws SQLException {
            return super.resultSet.getString(9);
        }
        public String getCol10() throws SQLException {
            return super.resultSet.getString(10);
        }
        /**
         * Date opening the second group at column 11, seven columns after column 4.
         */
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
        /**
         * Byte array of the second group, column 15.
         */
        public byte[] getCol15() throws SQLException {
            return super.resultSet.getBytes(15);
        }
        public String getCol16() throws SQLException {
            return super.resultSet.getString(16);
        }
        public String getCol17() throws SQLException {
            return super.resultSet.getString(17);
        }
        /**
         * Date opening the third group at column 18.
         */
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
        /**
         * Byte array of the third group, column 22; two String columns follow to reach 24.
         */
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
     * Statement 22: a query with two String host values that returns twenty-four columns through
     * Iterator22.
     */
    private class Statement22 extends SQLJStatement {
        private Statement22() {}
        Statement22(Connection conn, ConnectedProfile p) throws SQLException    {
            // Two slots.
            super(new RQWBAS_Conn_ContextEx(conn, p), 2);
        }
        /**
         * Factory for a connected Statement22.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile p)
        throws SQLException {
            return new Statement22(conn, p);
        }
        /**
         * Reads two Strings, registers 22, binds, queries, releases and publishes Iterator22's
         * ResultSet.
         */
        public ResultSet executeQuery() throws SQLException
        {
            RQWBAS_Conn_ContextEx c = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext ec = getExecutionContext();
            // Slots 0 and 1 bind to positions 1 and 2.
            String in1 = (String) getParameter(0);
            String in2 = (String) getParameter(1);
            RQWBAS_Conn_ContextEx connCtx = c;
            if(connCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if(execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String in1v = in1;
            String in2v = in2;
            ResultSetIterImpl resultSetImpl = null;
            synchronized(execCtx)
            {
                // Index 22 selects this statement within the profile for key 0.
                RTStatement rtps = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 22);
                try
                {
                    // Two String bindings.
                    rtps.setString(1, in1v);
                    rtps.setString(2, in2v);
                    // Runs statement 22 and builds the twenty-four-column iterator.
                    RTResultSet result = execCtx.executeQuery();
                    Iterator22 profIt = new Iterator22(RQWBAS_Package.this,result);
                    resultSetImpl = profIt;
                }
                finally
                {
                    // Release in finally.
                    execCtx.releaseStatement();
                }
            }
            // Publishes after release.
            setIterator(resultSetImpl);
            ResultSet result = resultSetImpl.getResultSet();
            setResultSet(result);
            return result;
        }
    }

    /**
     * Statement 29: an update with six host values (an Integer, three Strings, a Short and a byte
     * array) that returns the update count.
     */
    private class Statement29 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        /**
         * Template constructor for registerStatements, with no connection context.
         */
        private Statement29() {}

        Statement29(Connection conn, ConnectedProfile prof) throws SQLException {
            // Six slots, 0 to 5.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 6);
        }

        /**
         * Factory for a connected Statement29.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement29(conn, prof);
        }

        /**
         * Binds six values, runs statement 29 as an update under the execution context's lock, and
         * returns the execution context's update count. No iterator or ResultSet is set.
         */
        public int executeUpdate() throws SQLException {
            RQWBAS_Conn_ContextEx conn = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
            ExecutionContext exec = this.getExecutionContext();
            // Slot 0 is the Integer; slots 1 to 3 are Strings.
            Integer intArg = (Integer) this.getParameter(0);
            String strArg1 = (String) this.getParameter(1);
            String strArg2 = (String) this.getParameter(2);
            String strArg3 = (String) this.getParameter(3);
            // Slot 4 is a Short and binds at position 5 through setShortWrapper.
            Short shortArg = (Short) this.getParameter(4);
            // Slot 5 is a byte array and binds at position 6 through setBytes.
            byte[] bytesArg = (byte[]) this.getParameter(5);
            // The null checks run before the lock, so a null context never reaches
            // registerStatement.
            RQWBAS_Conn_ContextEx i_conn = conn;
            if (i_conn == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext i_exec = exec;
            if (i_exec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();

            // Copies of the six values, taken before the lock.
            Integer i_intArg = intArg;
            String i_strArg1 = strArg1;
            String i_strArg2 = strArg2;
            String i_strArg3 = strArg3;
            Short i_shortArg = shortArg;
            byte[] i_bytesArg = bytesArg;
            {
                // Holds the execution context's monitor across register, bind, update and release.
                synchronized(i_exec) 
                {
                    // Index 29 selects statement 29 under profile key 0.
                    RTStatement rtps = i_exec.registerStatement(i_conn, RQWBAS_Package_SJProfileKeys.getKey(0), 29);

                    try
                    {

                        // Host expressions:
                        // 1:i_intArg
                        rtps.setIntWrapper(1, i_intArg);
                        // 2:i_strArg1
                        rtps.setString(2, i_strArg1);
                        // 3:i_strArg2
                        rtps.setString(3, i_strArg2);
                        // 4:i_strArg3
                        rtps.setString(4, i_strArg3);
                        // 5:i_shortArg
                        rtps.setShortWrapper(5, i_shortArg);
                        // 6:i_bytesArg
                        rtps.setBytes(6, i_bytesArg);

                        // The update runs the statement registered above on this execution
                        // context; no result set is produced.
                        i_exec.executeUpdate();
                    } finally {
                    // CLEANUP
                    
                    i_exec.releaseStatement();
                }
                }
            }

            // Reads the count from exec, which is the same ExecutionContext as i_exec. If the
            // update threw, this line is never reached.
            return exec.getUpdateCount();
        }
    }

    /**
     * Statement 28: an update with five host values (three Strings, a Short and a byte array), the
     * same as statement 29's list without its leading Integer.
     */
    private class Statement28 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private Statement28() {}

        Statement28(Connection conn, ConnectedProfile prof) throws SQLException {
            // Five slots, 0 to 4.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 5);
        }

        /**
         * Factory for a connected Statement28.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement28(conn, prof);
        }

        /**
         * Binds five values, runs statement 28 as an update, releases it, and returns the update
         * count.
         */
        public int executeUpdate() throws SQLException {
            RQWBAS_Conn_ContextEx conn = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
            ExecutionContext exec = this.getExecutionContext();
            // Slots 0 to 2 are Strings at positions 1 to 3.
            String strArg1 = (String) this.getParameter(0);
            String strArg2 = (String) this.getParameter(1);
            String strArg3 = (String) this.getParameter(2);
            // The Short in slot 3 binds at position 4 and the byte array in slot 4 at position 5.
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
                    // Index 28 selects this statement within the profile for key 0.
                    RTStatement rtps = i_exec.registerStatement(i_conn, RQWBAS_Package_SJProfileKeys.getKey(0), 28);

                    try
                    {

                        // Host expressions:
                        // 1:i_strArg1
                        rtps.setString(1, i_strArg1);
                        // 2:i_strArg2
                        rtps.setString(2, i_strArg2);
                        // 3:i_strArg3
                        rtps.setString(3, i_strArg3);
                        // 4:i_shortArg
                        rtps.setShortWrapper(4, i_shortArg);
                        // 5:i_bytesArg
                        rtps.setBytes(5, i_bytesArg);

                        // Runs the registered update while the lock is still held.
                        i_exec.executeUpdate();
                    } finally {
                    // CLEANUP
                    
                    i_exec.releaseStatement();
                }
                }
            }

            // The count comes from the same execution context used for the update.
            return exec.getUpdateCount();
        }
    }

    /**
     * Single-column iterator for statement 27, an Integer in column 1.
     */
    static class Iterator27 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        /**
         * Owning package, passed in because the class is static.
         */
        private final RQWBAS_Package owner;

        public Iterator27(RQWBAS_Package parent, RTResultSet rtrs) throws SQLException {
            // Column count 1.
            super(rtrs, 1);
            owner = parent;
        }

        /**
         * Integer column 1 from the wrapper getter.
         */
        public Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }
    }

    /**
     * Statement 27: a query with one Integer host value returning one Integer column through
     * Iterator27.
     */
    private class Statement27 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private Statement27() {}

        Statement27(Connection conn, ConnectedProfile prof) throws SQLException {
            // One slot.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 1);
        }

        /**
         * Factory for a connected Statement27.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement27(conn, prof);
        }

        /**
         * Reads one Integer, registers 27, binds it, queries, releases and publishes.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
            ExecutionContext exec = this.getExecutionContext();
            // Slot 0 binds at position 1.
            Integer intArg = (Integer) this.getParameter(0);
            RQWBAS_Conn_ContextEx i_conn = conn;
            if (i_conn == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext i_exec = exec;
            if (i_exec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();

            Integer i_intArg = intArg;
            // Assigned only inside the try; a failure there propagates before it is used.
            ResultSetIterImpl iter;
            {
                synchronized(i_exec) 
                {
                    // Index 27 selects statement 27 under profile key 0.
                    RTStatement rtps = i_exec.registerStatement(i_conn, RQWBAS_Package_SJProfileKeys.getKey(0), 27);

                    try
                    {

                        // Host expressions:
                        // 1:i_intArg
                        rtps.setIntWrapper(1, i_intArg);

                        // Runs the query and wraps its rows in Iterator27 while holding the lock.
                        RTResultSet rtrs = i_exec.executeQuery();
                        iter = new Iterator27(RQWBAS_Package.this, rtrs);
                    } finally {
                    // CLEANUP
                    
                    i_exec.releaseStatement();
                }
                }
            }

            // Stores the iterator and ResultSet on this statement after release.
            this.setIterator(iter);
            ResultSet rs = iter.getResultSet();
            this.setResultSet(rs);

            return rs;
        }
    }

    /**
     * Single Integer column iterator for statement 26.
     */
    static class Iterator26 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private final RQWBAS_Package owner;

        public Iterator26(RQWBAS_Package parent, RTResultSet rtrs) throws SQLException {
            // Column count 1.
            super(rtrs, 1);
            owner = parent;
        }

        public Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }
    }

    /**
     * Statement 26: a query with no host values returning one Integer column through Iterator26.
     */
    private class Statement26 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private Statement26() {}

        Statement26(Connection conn, ConnectedProfile prof) throws SQLException {
            // The 0 matches the absence of getParameter calls in executeQuery.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 0);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement26(conn, prof);
        }

        /**
         * Registers 26, queries, releases and publishes, with nothing to bind.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
            ExecutionContext exec = this.getExecutionContext();
            // Even without parameters, both contexts are checked before the lock.
            RQWBAS_Conn_ContextEx i_conn = conn;
            if (i_conn == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext i_exec = exec;
            if (i_exec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();

            ResultSetIterImpl iter;
            {
                // The lock covers registration, execution and release together.
                synchronized(i_exec) 
                {
                    // no host expressions to bind
                    i_exec.registerStatement(i_conn, RQWBAS_Package_SJProfileKeys.getKey(0), 26);

                    try
                    {
                        // Runs the statement registered just above and wraps its rows.
                        RTResultSet rtrs = i_exec.executeQuery();
                        iter = new Iterator26(RQWBAS_Package.this, rtrs);
                    } finally {
                    // CLEANUP
                    
                    i_exec.releaseStatement();
                }
                }
            }

            // Publishes after release.
            this.setIterator(iter);
            ResultSet rs = iter.getResultSet();
            this.setResultSet(rs);

            return rs;
        }
    }

    /**
     * Single Integer column iterator for statement 25.
     */
    static class Iterator25 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private final RQWBAS_Package owner;

        public Iterator25(RQWBAS_Package parent, RTResultSet rtrs) throws SQLException {
            // Column count 1.
            super(rtrs, 1);
            owner = parent;
        }

        public Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }
    }

    /**
     * Statement 25: a query with an Integer and a String as host values returning one Integer
     * column through Iterator25.
     */
    private class Statement25 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private Statement25() {}

        Statement25(Connection conn, ConnectedProfile prof) throws SQLException {
            // Two slots.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 2);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement25(conn, prof);
        }

        /**
         * Reads two values, registers 25, binds, queries, releases and publishes.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
            ExecutionContext exec = this.getExecutionContext();
            // The Integer in slot 0 binds at position 1 and the String in slot 1 at position 2.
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
                    // Index 25 selects statement 25 within the profile for key 0.
                    RTStatement rtps = i_exec.registerStatement(i_conn, RQWBAS_Package_SJProfileKeys.getKey(0), 25);

                    try
                    {

                        // Host expressions:
                        // 1:i_intArg
                        rtps.setIntWrapper(1, i_intArg);
                        // 2:i_strArg
                        rtps.setString(2, i_strArg);

                        // Executes and builds Iterator25.
                        RTResultSet rtrs = i_exec.executeQuery();
                        iter = new Iterator25(RQWBAS_Package.this, rtrs);
                    } finally {
                    // CLEANUP
                    
                    i_exec.releaseStatement();
                }
                }
            }

            // Publishes after release.
            this.setIterator(iter);
            ResultSet rs = iter.getResultSet();
            this.setResultSet(rs);

            return rs;
        }
    }

    /**
     * Single Integer column iterator for statement 24.
     */
    static class Iterator24 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private final RQWBAS_Package owner;

        public Iterator24(RQWBAS_Package parent, RTResultSet rtrs) throws SQLException {
            // Column count 1.
            super(rtrs, 1);
            owner = parent;
        }

        public Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }
    }

    /**
     * Statement 24: a query with one String host value returning one Integer column through
     * Iterator24.
     */
    private class Statement24 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private Statement24() {}

        Statement24(Connection conn, ConnectedProfile prof) throws SQLException {
            // One slot.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 1);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement24(conn, prof);
        }

        /**
         * Reads one String, registers 24, binds, queries, releases and publishes.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
            ExecutionContext exec = this.getExecutionContext();
            // Slot 0 binds at position 1.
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
                    // Index 24 selects this statement under profile key 0.
                    RTStatement rtps = i_exec.registerStatement(i_conn, RQWBAS_Package_SJProfileKeys.getKey(0), 24);

                    try
                    {

                        // Host expressions:
                        // 1:i_strArg
                        rtps.setString(1, i_strArg);

                        // Runs statement 24 and builds Iterator24.
                        RTResultSet rtrs = i_exec.executeQuery();
                        iter = new Iterator24(RQWBAS_Package.this, rtrs);
                    } finally {
                    // CLEANUP
                    
                    i_exec.releaseStatement();
                }
                }
            }

            // Publishes after release.
            this.setIterator(iter);
            ResultSet rs = iter.getResultSet();
            this.setResultSet(rs);

            return rs;
        }
    }

    /**
     * Twenty-four-column iterator for statement 23 with the same layout as Iterator22: three
     * Integers, then three groups of Date, Time, String, String, byte array, String, String.
     */
    static class Iterator23 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private final RQWBAS_Package owner;

        public Iterator23(RQWBAS_Package parent, RTResultSet rtrs) throws SQLException {
            // Count 24, one for each getter.
            super(rtrs, 24);
            owner = parent;
        }

        public Integer getCol1() throws SQLException {
            return super.resultSet.getIntWrapper(1);
        }

        public Integer getCol2() throws SQLException {
            return super.resultSet.getIntWrapper(2);
        }

        public Integer getCol3() throws SQLException {
            return super.resultSet.getIntWrapper(3);
        }

        /**
         * Date opening the first seven-column group at column 4.
         */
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

        /**
         * Byte array at column 8 in the first group.
         */
        public byte[] getCol8() throws SQLException {
            return super.resultSet.getBytes(8);
        }

        public String getCol9() throws SQLException {
            return super.resultSet.getString(9);
        }

        public String getCol10() throws SQLException {
            return super.resultSet.getString(10);
        }

        /**
         * Date opening the second group at column 11.
         */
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

        /**
         * Date opening the third group at column 18.
         */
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
     * Statement 23: a query with an Integer and two Strings as host values, returning twenty-four
     * columns through Iterator23.
     */
    private class Statement23 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exampleco\n5625-DB2\n5724-E86\n(c) Copyright Exampleco 1999, 2004  All Rights Reserved.\n(c) Copyright Samplevendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Exampleco.";

        private Statement23() {}

        Statement23(Connection conn, ConnectedProfile prof) throws SQLException {
            // Three slots.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 3);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement23(conn, prof);
        }

        /**
         * Reads three values, registers 23, binds, queries, releases and publishes.
         */
        public ResultSet executeQuery() throws SQLException {
            RQWBAS_Conn_ContextEx conn = (RQWBAS_Conn_ContextEx)this.getConnectionContext();
            ExecutionContext exec = this.getExecutionContext();
            // Slot 0 is the Integer at position 1; slots 1 and 2 are Strings at positions 2 and 3.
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
                    // Index 23 selects statement 23 within the profile for key 0.
                    RTStatement rtps = i_exec.registerStatement(i_conn, RQWBAS_Package_SJProfileKeys.getKey(0), 23);

                    try
                    {

                        // Host expressions:
                        // 1:i_intArg
                        rtps.setIntWrapper(1, i_intArg);
                        // 2:i_strArg1
                        rtps.setString(2, i_strArg1);
                        // 3:i_strArg2
                        rtps.setString(3, i_strArg2);

                        // Runs statement 23 and builds the twenty-four-column iterator.
                        RTResultSet rtrs = i_exec.executeQuery();
                        iter = new Iterator23(RQWBAS_Package.this, rtrs);
                    } finally {
                    // CLEANUP
                    
                    i_exec.releaseStatement();
                }
                }
            }

            // Publishes after release.
            this.setIterator(iter);
            ResultSet rs = iter.getResultSet();
            this.setResultSet(rs);

            return rs;
        }
    }

	/**
	 * Statement 39: an update with an Integer and two Strings as host values, returning the update
	 * count.
	 */
	private class Statement39 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement39() {
		}

		Statement39(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// Three slots.
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 3);
		}

		/**
		 * Factory for a connected Statement39.
		 */
		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement39(connection, connectedprofile);
		}

		/**
		 * Binds three values, runs statement 39 as an update under the execution context's lock,
		 * and returns the count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			// The Integer in slot 0 binds at position 1; the Strings in slots 1 and 2 bind at
			// positions 2 and 3.
			Integer param1 = (Integer) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Copies taken before the lock.
			Integer value1 = param1;
			String value2 = param2;
			String value3 = param3;
			// The lock keeps registration, binding, update and release together.
			synchronized (execCtx) {
				// Index 39 selects statement 39 under profile key 0.
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 39);
				try {
					// Position 1 uses setIntWrapper for the Integer.
					rtstatement.setIntWrapper(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setString(3, value3);
					// Runs the registered update.
					execCtx.executeUpdate();
				} finally {
					// Release in finally.
					execCtx.releaseStatement();
				}
			}
			// The count is read from executionContext, the same object as execCtx.
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Statement 38: an update with two String host values.
	 */
	private class Statement38 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement38() {
		}

		Statement38(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// Two slots.
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 2);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement38(connection, connectedprofile);
		}

		/**
		 * Binds two Strings, runs statement 38, releases it and returns the update count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			// Slots 0 and 1 bind to positions 1 and 2.
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			// The monitor covers the whole register-to-release sequence.
			synchronized (execCtx) {
				// Index 38 selects this statement within the profile for key 0.
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 38);
				try {
					// Two String bindings.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					// Runs the update while still locked.
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			// Returns the count held by the execution context after the update.
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Statement 37: an update with an Integer and two Strings as host values, the same parameter
	 * types as statement 39.
	 */
	private class Statement37 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement37() {
		}

		Statement37(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// Three slots.
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 3);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement37(connection, connectedprofile);
		}

		/**
		 * Binds three values, runs statement 37, releases it and returns the update count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			// The Integer in slot 0 goes to position 1.
			Integer param1 = (Integer) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Integer value1 = param1;
			String value2 = param2;
			String value3 = param3;
			// Locks the execution context for the register, bind, update and release steps.
			synchronized (execCtx) {
				// Index 37 selects statement 37 under profile key 0.
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 37);
				try {
					// Integer at position 1, then two Strings.
					rtstatement.setIntWrapper(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setString(3, value3);
					// Runs the registered update.
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			// The count comes from the execution context after release.
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Statement 36: an update with two String host values.
	 */
	private class Statement36 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement36() {
		}

		Statement36(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// Two slots.
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 2);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement36(connection, connectedprofile);
		}

		/**
		 * Binds two Strings, runs statement 36 and returns the update count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			// Slots 0 and 1 bind to positions 1 and 2.
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			// Lock held across the whole sequence.
			synchronized (execCtx) {
				// Index 36 selects this statement within the profile for key 0.
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 36);
				try {
					// Two String bindings.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					// Runs the update.
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			// Update count from the same execution context.
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Statement 35: an update with an Integer and two Strings as host values.
	 */
	private class Statement35 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement35() {
		}

		Statement35(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// Three slots.
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 3);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement35(connection, connectedprofile);
		}

		/**
		 * Binds three values, runs statement 35 and returns the update count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			// The Integer is in slot 0 and binds at position 1.
			Integer param1 = (Integer) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Integer value1 = param1;
			String value2 = param2;
			String value3 = param3;
			// The lock covers registration through release.
			synchronized (execCtx) {
				// Index 35 selects statement 35 under profile key 0.
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 35);
				try {
					// Integer first through setIntWrapper.
					rtstatement.setIntWrapper(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setString(3, value3);
					// Runs the registered update.
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			// Returns the execution context's update count.
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Statement 34: an update with two String host values.
	 */
	private class Statement34 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement34() {
		}

		Statement34(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// Two slots.
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 2);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement34(connection, connectedprofile);
		}

		/**
		 * Binds two Strings, runs statement 34 and returns the update count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			// Slots 0 and 1 go to positions 1 and 2.
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			// Register, bind, update and release all happen under the monitor.
			synchronized (execCtx) {
				// Index 34 selects this statement within the profile for key 0.
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 34);
				try {
					// Two String bindings.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					// Runs the update.
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			// Count from the same execution context.
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Statement 33: an update with an Integer followed by four Strings as host values.
	 */
	private class Statement33 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement33() {
		}

		Statement33(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// Five slots, 0 to 4.
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 5);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement33(connection, connectedprofile);
		}

		/**
		 * Binds five values, runs statement 33 and returns the update count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			// The Integer in slot 0 binds at position 1; the Strings in slots 1 to 4 bind at
			// positions 2 to 5.
			Integer param1 = (Integer) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			String param4 = (String) getParameter(3);
			String param5 = (String) getParameter(4);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			Integer value1 = param1;
			String value2 = param2;
			String value3 = param3;
			String value4 = param4;
			String value5 = param5;
			// The lock keeps the sequence together.
			synchronized (execCtx) {
				// Index 33 selects statement 33 under profile key 0.
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 33);
				try {
					// Integer at position 1 through setIntWrapper.
					rtstatement.setIntWrapper(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setString(3, value3);
					rtstatement.setString(4, value4);
					rtstatement.setString(5, value5);
					// Runs the registered update with all five values bound.
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			// Returns the update count.
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Statement 32: an update with four String host values, the same as statement 33's list
	 * without the leading Integer.
	 */
	private class Statement32 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement32() {
		}

		Statement32(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// Four slots.
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 4);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement32(connection, connectedprofile);
		}

		/**
		 * Binds four Strings, runs statement 32 and returns the update count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			// Slots 0 to 3 bind to positions 1 to 4.
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			String param4 = (String) getParameter(3);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			String value3 = param3;
			String value4 = param4;
			// The monitor covers register through release.
			synchronized (execCtx) {
				// Index 32 selects this statement within the profile for key 0.
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 32);
				try {
					// Four String bindings in order.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setString(3, value3);
					rtstatement.setString(4, value4);
					// Runs the update.
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			// Count from the execution context.
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Statement 31: an update with four Strings followed by an Integer as host values.
	 */
	private class Statement31 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement31() {
		}

		Statement31(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// Five slots.
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 5);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement31(connection, connectedprofile);
		}

		/**
		 * Binds five values, runs statement 31 and returns the update count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			String param4 = (String) getParameter(3);
			// Here the Integer is last: slot 4 binds at position 5 through setIntWrapper.
			Integer param5 = (Integer) getParameter(4);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			String value3 = param3;
			String value4 = param4;
			Integer value5 = param5;
			// The lock holds across the sequence.
			synchronized (execCtx) {
				// Index 31 selects statement 31 under profile key 0.
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 31);
				try {
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setString(3, value3);
					rtstatement.setString(4, value4);
					// The last position takes the Integer.
					rtstatement.setIntWrapper(5, value5);
					// Runs the registered update.
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			// Returns the update count.
			return executionContext.getUpdateCount();
		}
	}

	/**
	 * Statement 30: an update with four String host values, the same parameter types as statement
	 * 32.
	 */
	private class Statement30 extends SQLJStatement {
		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

		private Statement30() {
		}

		Statement30(Connection connection, ConnectedProfile connectedprofile)
				throws SQLException {
			// Four slots.
			super(new RQWBAS_Conn_ContextEx(connection, connectedprofile), 4);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile connectedprofile) throws SQLException {
			return new Statement30(connection, connectedprofile);
		}

		/**
		 * Binds four Strings, runs statement 30 and returns the update count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx connectionContext = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext executionContext = getExecutionContext();
			// Slots 0 to 3 bind to positions 1 to 4.
			String param1 = (String) getParameter(0);
			String param2 = (String) getParameter(1);
			String param3 = (String) getParameter(2);
			String param4 = (String) getParameter(3);
			RQWBAS_Conn_ContextEx connCtx = connectionContext;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = executionContext;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value1 = param1;
			String value2 = param2;
			String value3 = param3;
			String value4 = param4;
			// Locks the execution context for the whole sequence.
			synchronized (execCtx) {
				// Index 30 selects this statement within the profile for key 0.
				RTStatement rtstatement = execCtx
						.registerStatement(connCtx,
								RQWBAS_Package_SJProfileKeys.getKey(0), 30);
				try {
					// Four String bindings.
					rtstatement.setString(1, value1);
					rtstatement.setString(2, value2);
					rtstatement.setString(3, value3);
					rtstatement.setString(4, value4);
					// Runs the update.
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			// Count from the same execution context.
			return executionContext.getUpdateCount();
		}
	}

  /**
   * Statement 47: a query with host values Integer, String, Integer, String, returning five
   * columns through Iterator47, which is declared later in the class.
   */
  private  class Statement47
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement47() {
    }
    Statement47(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      // Four slots.
      super(new RQWBAS_Conn_ContextEx(conn, prof), 4);
    }
    /**
     * Factory for a connected Statement47.
     */
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement47(conn, prof);
    }
    /**
     * Reads four values, registers 47, binds, queries, releases and publishes Iterator47's
     * ResultSet.
     */
    public  ResultSet executeQuery()
      throws SQLException
    {
      // Declared first and assigned only inside the try; a failure there propagates before the
      // variable is read.
      ResultSetIterImpl ri_impl;
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();

      ExecutionContext gen_ec = getExecutionContext();
      // Slots 0 and 2 are Integers at positions 1 and 3; slots 1 and 3 are Strings at positions 2
      // and 4.
      Integer para1 = (Integer)getParameter(0);
      String para2 = (String)getParameter(1);
      Integer para3 = (Integer)getParameter(2);
      String para4 = (String)getParameter(3);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      // Final copies of the four values, bound inside the lock.
      final Integer as0 = para1;
      final String as1 = para2;
      final Integer as2 = para3;
      final String as3 = para4;
      // The lock covers register, bind, query and release.
      synchronized(_ec) {
        // Index 47 selects statement 47 under profile key 0.
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 47);
        try {
          // Integers go through setIntWrapper at positions 1 and 3; Strings through setString at 2
          // and 4.
          rts.setIntWrapper(1, as0);
          rts.setString(2, as1);
          rts.setIntWrapper(3, as2);
          rts.setString(4, as3);
          // Runs the registered query.
          RTResultSet _rs = _ec.executeQuery();
          // Wraps the runtime rows in Iterator47 while still holding the lock.
          ri_impl = new Iterator47(RQWBAS_Package.this, _rs);
        } finally {
          // Release in finally.
          _ec.releaseStatement();
        }
      }
      // Publishes the iterator and ResultSet after release.
      setIterator(ri_impl);
      ResultSet result_set = ri_impl.getResultSet();
      setResultSet(result_set);
      return result_set;
    }
  }
  
  /**
   * Five-column iterator for statement 46, with Strings in columns 1, 2, 4 and 5 and an Integer in
   * column 3.
   */
  static class Iterator46
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    /**
     * Owning package, passed in because the class is static.
     */
    private final RQWBAS_Package owner;
    public Iterator46(RQWBAS_Package outer, RTResultSet rtrs)
      throws SQLException
    {
      // Count 5 matches the five getters.
      super(rtrs, 5);
      owner = outer;
    }
    public   String getCol1()
      throws SQLException
    {
      return resultSet.getString(1);
    }

    public   String getCol2()
      throws SQLException
    {
      return resultSet.getString(2);
    }

    /**
     * The only Integer column.
     */
    public   Integer getCol3()
      throws SQLException
    {
      return resultSet.getIntWrapper(3);
    }

    public   String getCol4()
      throws SQLException
    {
      return resultSet.getString(4);
    }

    public   String getCol5()
      throws SQLException
    {
      return resultSet.getString(5);
    }

  }
  
  /**
   * Statement 46: a query with two String host values returning five columns through Iterator46.
   */
  private  class Statement46
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement46() {
    }
    Statement46(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      // Two slots.
      super(new RQWBAS_Conn_ContextEx(conn, prof), 2);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement46(conn, prof);
    }
    /**
     * Reads two Strings, registers 46, binds, queries, releases and publishes.
     */
    public  ResultSet executeQuery()
      throws SQLException
    {
      ResultSetIterImpl ri_impl;
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext gen_ec = getExecutionContext();
      // Slots 0 and 1 bind to positions 1 and 2.
      String para1 = (String)getParameter(0);
      String para2 = (String)getParameter(1);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final String as0 = para1;
      final String as1 = para2;
      // Lock held across the sequence.
      synchronized(_ec) {
         // Index 46 selects this statement within the profile for key 0.
         RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 46);
         try {
           rts.setString(1, as0);
           rts.setString(2, as1);
           // Executes and wraps the rows in Iterator46.
           RTResultSet _rs = _ec.executeQuery();
           ri_impl = new Iterator46(RQWBAS_Package.this, _rs);
         } finally {
           // Release in finally.
           _ec.releaseStatement();
         }
      }
      // Publishes after release.
      setIterator(ri_impl);
      ResultSet result_set = ri_impl.getResultSet();
      setResultSet(result_set);
      return result_set;
    }
  }
  
  /**
   * Six-column iterator for statement 45, with Strings in columns 1, 2, 5 and 6 and Integers in
   * columns 3 and 4.
   */
  static class Iterator45
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private final RQWBAS_Package owner;
    public Iterator45(RQWBAS_Package outer, RTResultSet rtrs)
      throws SQLException
    {
      // Count 6, one for each getter.
      super(rtrs, 6);
      owner = outer;
    }
    public  String getCol1()
      throws SQLException
    {
      return resultSet.getString(1);
    }

    public  String getCol2()
      throws SQLException
    {
      return resultSet.getString(2);
    }

    /**
     * First of the two Integer columns.
     */
    public  Integer getCol3()
      throws SQLException
    {
      return resultSet.getIntWrapper(3);
    }

    /**
     * Second Integer column.
     */
    public  Integer getCol4()
      throws SQLException
    {
      return resultSet.getIntWrapper(4);
    }

    public  String getCol5()
      throws SQLException
    {
      return resultSet.getString(5);
    }

    public  String getCol6()
      throws SQLException
    {
      return resultSet.getString(6);
    }

  }
  
  /**
   * Statement 45: a query with the same host value types as statement 47 (Integer, String,
   * Integer, String), returning six columns through Iterator45.
   */
  private  class Statement45
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement45() {
    }
    Statement45(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      // Four slots.
      super(new RQWBAS_Conn_ContextEx(conn, prof), 4);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement45(conn, prof);
    }
    /**
     * Reads four values, registers 45, binds, queries, releases and publishes.
     */
    public  ResultSet executeQuery()
      throws SQLException
    {
      ResultSetIterImpl ri_impl;
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext gen_ec = getExecutionContext();
      // The Integers in slots 0 and 2 bind at positions 1 and 3.
      Integer para1 = (Integer)getParameter(0);
      String para2 = (String)getParameter(1);
      Integer para3 = (Integer)getParameter(2);
      String para4 = (String)getParameter(3);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final Integer as0 = para1;
      final String as1 = para2;
      final Integer as2 = para3;
      final String as3 = para4;
      // The lock keeps the steps together.
      synchronized(_ec) {
        // Index 45 selects statement 45 under profile key 0.
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 45);
        try {
          // Alternating Integer and String bindings, in position order.
          rts.setIntWrapper(1, as0);
          rts.setString(2, as1);
          rts.setIntWrapper(3, as2);
          rts.setString(4, as3);
          // Runs the query and builds Iterator45.
          RTResultSet _rs = _ec.executeQuery();
          ri_impl = new Iterator45(RQWBAS_Package.this, _rs);
        } finally {
          // Release in finally.
          _ec.releaseStatement();
        }
      }
      // Publishes after release.
      setIterator(ri_impl);
      ResultSet result_set = ri_impl.getResultSet();
      setResultSet(result_set);
      return result_set;
    }
  }
  
  /**
   * Six-column iterator for statement 44 with the same layout as Iterator45.
   */
  static class Iterator44
    extends ResultSetIterImpl
    implements PositionedIterator
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private final RQWBAS_Package owner;
    public Iterator44(RQWBAS_Package outer, RTResultSet rtrs)
      throws SQLException
    {
      // Column count 6.
      super(rtrs, 6);
      owner = outer;
    }
    public  String getCol1()
      throws SQLException
    {
      return resultSet.getString(1);
    }

    public  String getCol2()
      throws SQLException
    {
      return resultSet.getString(2);
    }

    public  Integer getCol3()
      throws SQLException
    {
      return resultSet.getIntWrapper(3);
    }

    public  Integer getCol4()
      throws SQLException
    {
      return resultSet.getIntWrapper(4);
    }

    public  String getCol5()
      throws SQLException
    {
      return resultSet.getString(5);
    }

    public  String getCol6()
      throws SQLException
    {
      return resultSet.getString(6);
    }

  }
  
  /**
   * Statement 44: a query with two String host values returning six columns through Iterator44.
   */
  private  class Statement44
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement44() {
    }
    Statement44(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      // Two slots.
      super(new RQWBAS_Conn_ContextEx(conn, prof), 2);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement44(conn, prof);
    }
    /**
     * Reads two Strings, registers 44, binds, queries, releases and publishes.
     */
    public  ResultSet executeQuery()
      throws SQLException
    {
      ResultSetIterImpl ri_impl;
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext gen_ec = getExecutionContext();
      // Slots 0 and 1 bind to positions 1 and 2.
      String para1 = (String)getParameter(0);
      String para2 = (String)getParameter(1);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final String as0 = para1;
      final String as1 = para2;
      // Register-to-release is done under the monitor.
      synchronized(_ec) {
        // Index 44 selects this statement within the profile for key 0.
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 44);
        try {
           rts.setString(1, as0);
           rts.setString(2, as1);
           // Executes and wraps the rows in Iterator44.
           RTResultSet _rs = _ec.executeQuery();
           ri_impl = new Iterator44(RQWBAS_Package.this, _rs);
        } finally {
           // Release in finally.
           _ec.releaseStatement();
        }
      }
      // Publishes after release.
      setIterator(ri_impl);
      ResultSet result_set = ri_impl.getResultSet();
      setResultSet(result_set);
      return result_set;
    }
  }
  
  /**
   * Statement 43: an update with an Integer and two Strings as host values.
   */
  private  class Statement43
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement43() {
    }
    Statement43(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      // Three slots.
      super(new RQWBAS_Conn_ContextEx(conn, prof), 3);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement43(conn, prof);
    }
    /**
     * Binds three values, runs statement 43 and returns the update count.
     */
    public  int executeUpdate()
      throws SQLException
    {
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext gen_ec = getExecutionContext();
      // The Integer in slot 0 goes to position 1.
      Integer para1 = (Integer)getParameter(0);
      String para2 = (String)getParameter(1);
      String para3 = (String)getParameter(2);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final Integer as0 = para1;
      final String as1 = para2;
      final String as2 = para3;
      // The lock holds across the sequence.
      synchronized(_ec) {
        // Index 43 selects statement 43 under profile key 0.
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 43);
        try {
           // Integer first, then two Strings.
           rts.setIntWrapper(1, as0);
           rts.setString(2, as1);
           rts.setString(3, as2);
           // Runs the registered update.
           _ec.executeUpdate();
        } finally {
           // Release in finally.
           _ec.releaseStatement();
        }
      }
      // The count is read from gen_ec, the same object as _ec.
      return gen_ec.getUpdateCount();
    }
  }
  
  /**
   * Statement 42: an update with two String host values.
   */
  private  class Statement42
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement42() {
    }
    Statement42(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      // Two slots.
      super(new RQWBAS_Conn_ContextEx(conn, prof), 2);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement42(conn, prof);
    }
    /**
     * Binds two Strings, runs statement 42 and returns the update count.
     */
    public  int executeUpdate()
      throws SQLException
    {
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext gen_ec = getExecutionContext();
      // Slots 0 and 1 bind to positions 1 and 2.
      String para1 = (String)getParameter(0);
      String para2 = (String)getParameter(1);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final String as0 = para1;
      final String as1 = para2;
      synchronized(_ec) {
        // Index 42 selects this statement within the profile for key 0.
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 42);
        try {
           rts.setString(1, as0);
           rts.setString(2, as1);
           // Runs the update.
           _ec.executeUpdate();
      } finally {
           // Always releases.
           _ec.releaseStatement();
      }
      }
      // Update count from the same execution context.
      return gen_ec.getUpdateCount();
    }
  }
  
  /**
   * Statement 41: an update with an Integer and two Strings as host values, the same parameter
   * types as statement 43.
   */
  private  class Statement41
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement41() {
    }
    Statement41(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      // Three slots.
      super(new RQWBAS_Conn_ContextEx(conn, prof), 3);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement41(conn, prof);
    }
    /**
     * Binds three values, runs statement 41 and returns the update count.
     */
    public  int executeUpdate()
      throws SQLException
    {
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext gen_ec = getExecutionContext();
      // The Integer is in slot 0, bound at position 1.
      Integer para1 = (Integer)getParameter(0);
      String para2 = (String)getParameter(1);
      String para3 = (String)getParameter(2);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final Integer as0 = para1;
      final String as1 = para2;
      final String as2 = para3;
      synchronized(_ec) {
        // Index 41 selects statement 41 under profile key 0.
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 41);
        try {
           // Integer through setIntWrapper, then two Strings.
           rts.setIntWrapper(1, as0);
           rts.setString(2, as1);
           rts.setString(3, as2);
           // Runs the update.
           _ec.executeUpdate();
        } finally {
           // Always releases.
           _ec.releaseStatement();
       }
      }
      // Returns the update count.
      return gen_ec.getUpdateCount();
    }
  }
  
  /**
   * Statement 40: an update with two String host values.
   */
  private  class Statement40
    extends SQLJStatement
  {
    private  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Holdings 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    private  Statement40() {
    }
    Statement40(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      // Two slots.
      super(new RQWBAS_Conn_ContextEx(conn, prof), 2);
    }
    public  SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
      throws SQLException
    {
      return new Statement40(conn, prof);
    }
    /**
     * Binds two Strings, runs statement 40 and returns the update count.
     */
    public  int executeUpdate()
      throws SQLException
    {
      RQWBAS_Conn_ContextEx gen_ctx = (RQWBAS_Conn_ContextEx)getConnectionContext();
      ExecutionContext gen_ec = getExecutionContext();
      // Slots 0 and 1 bind to positions 1 and 2.
      String para1 = (String)getParameter(0);
      String para2 = (String)getParameter(1);
      RQWBAS_Conn_ContextEx conn_ctx = gen_ctx;
      if (conn_ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext _ec = gen_ec;
      if (_ec == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
      final String as0 = para1;
      final String as1 = para2;
      synchronized(_ec) {
        // Index 40 selects this statement within the profile for key 0.
        RTStatement rts = _ec.registerStatement(conn_ctx, RQWBAS_Package_SJProfileKeys.getKey(0), 40);
        try {
           rts.setString(1, as0);
           rts.setString(2, as1);
           // Runs the update.
           _ec.executeUpdate();
        } finally {
           // Always releases.
           _ec.releaseStatement();
        }
      }
      // Count from the execution context.
      return gen_ec.getUpdateCount();
    }
  }

	/**
	 * Statement 50: an update with seven host values: String, Integer, String, String, Date, Time,
	 * Integer.
	 */
	private class Statement50 extends SQLJStatement {
	    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	    private Statement50() {}

	    Statement50(java.sql.Connection connection, ConnectedProfile profile)
	    		throws java.sql.SQLException {
				// Seven slots, 0 to 6.
				super(new RQWBAS_Conn_ContextEx(connection, profile), 7);
		}
	
	    /**
	     * The qualified name still creates an inner instance bound to this package object.
	     */
	    public SQLJStatement getInstance( java.sql.Connection connection, ConnectedProfile profile )
				throws java.sql.SQLException {
			return new RQWBAS_Package.Statement50(connection, profile);
		}
	
	    /**
	     * Binds seven values, runs statement 50 as an update, releases it and returns the update
	     * count.
	     */
	    public int executeUpdate() throws java.sql.SQLException {
			RQWBAS_Conn_ContextEx _connCtx = 
					(RQWBAS_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext _execCtx = getExecutionContext();
			// Slot 0 is a String at position 1 and slot 1 an Integer at position 2.
			java.lang.String _x11 = (java.lang.String)getParameter( 0 );
			java.lang.Integer _x12 = (java.lang.Integer)getParameter( 1 );
			java.lang.String _x13 = (java.lang.String)getParameter( 2 );
			java.lang.String _x14 = (java.lang.String)getParameter( 3 );
			// Slot 4 holds a java.sql.Date, bound at position 5 with setDate.
			java.sql.Date _x15 = (java.sql.Date)getParameter( 4 );
			// Slot 5 holds a java.sql.Time, bound at position 6 with setTime.
			java.sql.Time _x16 = (java.sql.Time)getParameter( 5 );
			// Slot 6 is the trailing Integer at position 7.
			java.lang.Integer _x17 = (java.lang.Integer)getParameter( 6 );
	
			// The context checks run before the lock.
			if (_connCtx == null) {
		    	sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			if (_execCtx == null) {
		    	sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
	
			// The execution context's monitor covers register, bind, update and release.
			synchronized(_execCtx) {
    			// Index 50 selects statement 50 under profile key 0.
    			sqlj.runtime.profile.RTStatement _stmt = 
    					_execCtx.registerStatement(_connCtx, 
    											RQWBAS_Package_SJProfileKeys.getKey(0), 
    											50);
    			try {
    		   		// Bindings follow positions 1 to 7, with each setter matching its value's
    		   		// type.
    		   		_stmt.setString(1, _x11);
    		   		_stmt.setIntWrapper(2, _x12);
    		   		_stmt.setString(3, _x13);
    		   		_stmt.setString(4, _x14);
    		   		// The date and time bindings sit at positions 5 and 6.
    		   		_stmt.setDate(5, _x15);
    		   		_stmt.setTime(6, _x16);
    		   		_stmt.setIntWrapper(7, _x17);
    		   		// Runs the registered update.
    		   		_execCtx.executeUpdate();
    	    	}
    			finally {
    				// Release in finally.
    				_execCtx.releaseStatement();
    			}
			}
			// Returns the update count from the same execution context.
			return _execCtx.getUpdateCount();
		}
	}
	
	/**
	 * Statement 51: an update with eight host values: String, Integer, Integer, String, String,
	 * Date, Time, Integer. It is statement 50's list with an extra Integer in slot 2.
	 */
	private class Statement51 extends SQLJStatement {
	    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	    private Statement51() {}

	    Statement51(java.sql.Connection connection, ConnectedProfile profile)
	    		throws java.sql.SQLException {
				// Eight slots, 0 to 7.
				super(new RQWBAS_Conn_ContextEx(connection, profile), 8);
		}
	
	    public SQLJStatement getInstance( java.sql.Connection connection, ConnectedProfile profile )
				throws java.sql.SQLException {
			return new RQWBAS_Package.Statement51(connection, profile);
		}
	
	    /**
	     * Binds eight values, runs statement 51 as an update and returns the count.
	     */
	    public int executeUpdate() throws java.sql.SQLException {
			RQWBAS_Conn_ContextEx _connCtx = 
					(RQWBAS_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext _execCtx = getExecutionContext();
			// Slot 0 is a String at position 1.
			java.lang.String _x21 = (java.lang.String)getParameter( 0 );
			java.lang.Integer _x22 = (java.lang.Integer)getParameter( 1 );
			// Slots 1 and 2 are Integers at positions 2 and 3.
			java.lang.Integer _x23 = (java.lang.Integer)getParameter( 2 );
			java.lang.String _x24 = (java.lang.String)getParameter( 3 );
			java.lang.String _x25 = (java.lang.String)getParameter( 4 );
			// The Date in slot 5 binds at position 6 and the Time in slot 6 at position 7.
			java.sql.Date _x26 = (java.sql.Date)getParameter( 5 );
			java.sql.Time _x27 = (java.sql.Time)getParameter( 6 );
			java.lang.Integer _x28 = (java.lang.Integer)getParameter( 7 );
	
			if (_connCtx == null) {
		    	sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			if (_execCtx == null) {
		    	sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			
			// The lock holds for the whole sequence.
			synchronized(_execCtx) {
    			// Index 51 selects this statement within the profile for key 0.
    			sqlj.runtime.profile.RTStatement _stmt = 
    				_execCtx.registerStatement(_connCtx, 
    										RQWBAS_Package_SJProfileKeys.getKey(0), 
    										51);
    			try {
    				// Eight bindings in position order, each with the setter for its type.
    				_stmt.setString(1, _x21);
		   			_stmt.setIntWrapper(2, _x22);
		   			_stmt.setIntWrapper(3, _x23);
		   			_stmt.setString(4, _x24);
		   			_stmt.setString(5, _x25);
		   			// Date at position 6, followed by Time at 7 and Integer at 8.
		   			_stmt.setDate(6, _x26);
   				    _stmt.setTime(7, _x27);
   				    _stmt.setIntWrapper(8, _x28);
    				// Runs the registered update.
    				_execCtx.executeUpdate();
    	    	}
    			finally {
    				// Release in finally.
    				_execCtx.releaseStatement();
    			}
			}
			// Returns the update count.
			return _execCtx.getUpdateCount();
		}
	}
	
	/**
	 * Statement 52: a query with two String host values returning three Timestamp columns through
	 * Iterator52.
	 */
	private class Statement52 extends SQLJStatement {
	    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	    private Statement52() {}

	    Statement52(java.sql.Connection connection, ConnectedProfile profile)
	    		throws java.sql.SQLException {
				// Two slots.
				super(new RQWBAS_Conn_ContextEx(connection, profile), 2);
		}
	
		public SQLJStatement getInstance( java.sql.Connection connection, ConnectedProfile profile )
				throws java.sql.SQLException {
			return new RQWBAS_Package.Statement52(connection, profile);
		}
	
		/**
		 * Reads two Strings, registers 52, binds, queries, releases and publishes Iterator52's
		 * ResultSet.
		 */
		public java.sql.ResultSet executeQuery() throws java.sql.SQLException {
			RQWBAS_Conn_ContextEx _connCtx = 
					(RQWBAS_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext _execCtx = getExecutionContext();
			// Assigned inside the try; if the try throws, the method exits before it is read.
			ResultSetIterImpl _iter;
			// Holds the JDBC view returned at the end.
			java.sql.ResultSet _rs;
	
			// Slots 0 and 1 bind to positions 1 and 2.
			java.lang.String _x31 = (java.lang.String)getParameter( 0 );
	        java.lang.String _x32 = (java.lang.String)getParameter( 1 );
	
			if (_connCtx == null) {
	    		sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			if (_execCtx == null) {
	    		sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
	
			// The lock covers register, bind, query and release.
			synchronized(_execCtx) {
	    		// Index 52 selects statement 52 under profile key 0.
	    		sqlj.runtime.profile.RTStatement _stmt = 
	    				_execCtx.registerStatement(_connCtx, 
									    			RQWBAS_Package_SJProfileKeys.getKey(0), 
									    			52);
            		try {
    		       		// Two String bindings.
    		       		_stmt.setString(1, _x31);
    		       		_stmt.setString(2, _x32);
                        	
                    	// Runs the registered query.
                    	sqlj.runtime.profile.RTResultSet _rtrs = _execCtx.executeQuery();
                    	// Wraps the rows in Iterator52 while the lock is held.
                    	_iter = new RQWBAS_Package.Iterator52(RQWBAS_Package.this, _rtrs);
                    	} 
                	finally {
                		// Release in finally.
                		_execCtx.releaseStatement();
                    	}
			}
			// Publishes the iterator and its ResultSet after release.
			setIterator(_iter);
			_rs = _iter.getResultSet();
			setResultSet( _rs );
			return _rs;
		}
	}
	    	
	/**
	 * Three-column iterator for statement 52; every column is a java.sql.Timestamp.
	 */
	static class Iterator52 extends sqlj.runtime.ref.ResultSetIterImpl
				implements sqlj.runtime.PositionedIterator {
	    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	    public Iterator52(RQWBAS_Package owner, sqlj.runtime.profile.RTResultSet _resultSet)
	    	throws java.sql.SQLException {
				// Count 3 matches the three getters; the owning package goes into the final field
				// outer.
				super(_resultSet, 3);
				outer = owner;
		}
	
		/**
		 * Column 1 is read as a Timestamp.
		 */
		public java.sql.Timestamp getCol1 (  )
		    throws java.sql.SQLException
		{
			return super.resultSet.getTimestamp( 1 );
		}
		public java.sql.Timestamp getCol2 (  )
		    throws java.sql.SQLException
		{
			return super.resultSet.getTimestamp( 2 );
		}
		public java.sql.Timestamp getCol3 (  )
		    throws java.sql.SQLException
		{
			return super.resultSet.getTimestamp( 3 );
		}
		/**
		 * Owning package, set once in the constructor.
		 */
		private final RQWBAS_Package outer;
	}
	
	/**
	 * Statement 53: a query with an Integer and two Strings as host values, returning three
	 * Timestamp columns through Iterator53.
	 */
	private class Statement53 extends SQLJStatement {
	    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	    private Statement53() {}

	    Statement53(java.sql.Connection connection, ConnectedProfile profile)
	    			throws java.sql.SQLException {
				// Three slots.
				super(new RQWBAS_Conn_ContextEx(connection, profile), 3);
		}
	
		public SQLJStatement getInstance( java.sql.Connection connection, ConnectedProfile profile )
				throws java.sql.SQLException {
			return new RQWBAS_Package.Statement53(connection, profile);
		}
	
		/**
		 * Reads three values, registers 53, binds, queries, releases and publishes.
		 */
		public java.sql.ResultSet executeQuery() throws java.sql.SQLException {
			RQWBAS_Conn_ContextEx _connCtx = 
					(RQWBAS_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext _execCtx = getExecutionContext();
			ResultSetIterImpl _iter;
			java.sql.ResultSet _rs;
	
			// The Integer in slot 0 binds at position 1; the Strings in slots 1 and 2 at positions
			// 2 and 3.
			java.lang.Integer _x41 = (java.lang.Integer)getParameter( 0 );
	        java.lang.String _x42 = (java.lang.String)getParameter( 1 );
	        java.lang.String _x43 = (java.lang.String)getParameter( 2 );
	
			if (_connCtx == null) {
	    		sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			if (_execCtx == null) {
	    		sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
	
			// The monitor spans the sequence.
			synchronized(_execCtx) {
    		// Index 53 selects this statement within the profile for key 0.
    		sqlj.runtime.profile.RTStatement _stmt = 
    				_execCtx.registerStatement(_connCtx, 
										    	RQWBAS_Package_SJProfileKeys.getKey(0), 
										    	53);
    			try {
			       	// Integer first through setIntWrapper.
			       	_stmt.setIntWrapper(1, _x41);
			       	_stmt.setString(2, _x42);
			       	_stmt.setString(3, _x43);
	
    		    	// Runs the query and wraps the rows in Iterator53.
    		    	sqlj.runtime.profile.RTResultSet _rtrs = _execCtx.executeQuery();
    		    	_iter = new RQWBAS_Package.Iterator53(RQWBAS_Package.this, _rtrs);
	            	} 
            	finally {
            		// Release in finally.
            		_execCtx.releaseStatement();
                }
			}
			// Publishes after release.
			setIterator(_iter);
			_rs = _iter.getResultSet();
			setResultSet( _rs );
			return _rs;
		}
	}
	
	/**
	 * Three-column Timestamp iterator for statement 53, the same shape as Iterator52.
	 */
	static class Iterator53 extends sqlj.runtime.ref.ResultSetIterImpl
			implements sqlj.runtime.PositionedIterator {
	    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	    public Iterator53(RQWBAS_Package owner, sqlj.runtime.profile.RTResultSet _resultSet)
	    		throws java.sql.SQLException {
				// Column count 3.
				super(_resultSet, 3);
				outer = owner;
		}
	
		public java.sql.Timestamp getCol1 (  )
		    throws java.sql.SQLException
		{
			return super.resultSet.getTimestamp( 1 );
		}
		public java.sql.Timestamp getCol2 (  )
		    throws java.sql.SQLException
		{
			return super.resultSet.getTimestamp( 2 );
		}
		public java.sql.Timestamp getCol3 (  )
		    throws java.sql.SQLException
		{
			return super.resultSet.getTimestamp( 3 );
		}
		private final RQWBAS_Package outer;
	}
	
	/**
	 * Five-column iterator built by Statement47: Strings in columns 1, 2, 4 and 5 and an Integer
	 * in column 3.
	 */
	static class Iterator47 extends sqlj.runtime.ref.ResultSetIterImpl
        	implements sqlj.runtime.PositionedIterator {
	    	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	    	public Iterator47(RQWBAS_Package owner, sqlj.runtime.profile.RTResultSet _resultSet)
	    			throws java.sql.SQLException {
        		    // Count 5 matches the five getters.
        		    super(_resultSet, 5);
            		outer = owner;
	    	}

    	public java.lang.String getCol1 (  )
		    throws java.sql.SQLException
	    {
    		    return super.resultSet.getString( 1 );
	    }
    	public java.lang.String getCol2 (  )
		    throws java.sql.SQLException
	    {
    		    return super.resultSet.getString( 2 );
	    }
    	/**
    	 * The only Integer column.
    	 */
    	public java.lang.Integer getCol3 (  )
		    throws java.sql.SQLException
	    {
    		    return super.resultSet.getIntWrapper( 3 );
	    }
    	public java.lang.String getCol4 (  )
		    throws java.sql.SQLException
	    {
    		    return super.resultSet.getString( 4 );
	    }
    	public java.lang.String getCol5 (  )
		    throws java.sql.SQLException
	    {
    		    return super.resultSet.getString( 5 );
	    }
    	private final RQWBAS_Package outer;	
	}

	/**
	 * Statement 48: an update with seventeen host values of String, Date, Time and Integer types
	 * that returns the update count.
	 */
	private class Statement48 extends SQLJStatement {
		private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

		private Statement48() {}

		Statement48(java.sql.Connection connection, ConnectedProfile profile)
			throws java.sql.SQLException {
				// Seventeen slots, 0 to 16.
				super(new RQWBAS_Conn_ContextEx(connection, profile), 17);
		}
		
		/**
		 * Factory for a connected Statement48.
		 */
		public SQLJStatement getInstance(java.sql.Connection connection, ConnectedProfile profile)
			throws java.sql.SQLException {
				return new Statement48(connection, profile);
		}
		
		/**
		 * Binds seventeen values in order, runs statement 48 as an update under the execution
		 * context's lock, and returns the count.
		 */
		public int executeUpdate() throws java.sql.SQLException {
			RQWBAS_Conn_ContextEx _connCtx = (RQWBAS_Conn_ContextEx)getConnectionContext();
			ExecutionContext _execCtx = getExecutionContext();
			// Slots 0 to 2 are Strings at positions 1 to 3.
			java.lang.String _x151 = (java.lang.String)getParameter( 0 );
			java.lang.String _x152 = (java.lang.String)getParameter( 1 );
			java.lang.String _x153 = (java.lang.String)getParameter( 2 );
			// A Date in slot 3 and a Time in slot 4 bind at positions 4 and 5.
			java.sql.Date _x154 = (java.sql.Date)getParameter( 3 );
			java.sql.Time _x155 = (java.sql.Time)getParameter( 4 );
			java.lang.String _x156 = (java.lang.String)getParameter( 5 );
			java.lang.String _x157 = (java.lang.String)getParameter( 6 );
			java.lang.String _x158 = (java.lang.String)getParameter( 7 );
			java.lang.String _x159 = (java.lang.String)getParameter( 8 );
			// Slots 9 and 10 are Integers at positions 10 and 11. For example, _x160 from slot 9
			// goes to setIntWrapper(10).
			java.lang.Integer _x160 = (java.lang.Integer)getParameter( 9 );
			java.lang.Integer _x161 = (java.lang.Integer)getParameter( 10 );
			java.lang.String _x162 = (java.lang.String)getParameter( 11 );
			java.sql.Time _x163 = (java.sql.Time)getParameter( 12 );
			java.lang.Integer _x164 = (java.lang.Integer)getParameter( 13 );
			java.lang.Integer _x165 = (java.lang.Integer)getParameter( 14 );
			java.lang.String _x166 = (java.lang.String)getParameter( 15 );
			java.lang.Integer _x167 = (java.lang.Integer)getParameter( 16 );
			
			// Both contexts are checked before the lock.
			if (_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			if (_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			
			// The lock is held across registration, seventeen bindings, update and release.
			synchronized (_execCtx) {
				// Index 48 selects statement 48 under profile key 0.
				RTStatement _stmt = _execCtx.registerStatement
				( _connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 48 );
			try {
				// Each position uses the setter that matches its slot's cast type; changing a
				// slot's type needs both the cast and the setter changed.
				_stmt.setString( 1, _x151 );
				_stmt.setString( 2, _x152 );
				_stmt.setString( 3, _x153 );
				_stmt.setDate( 4, _x154 );
				_stmt.setTime( 5, _x155 );
				_stmt.setString( 6, _x156 );
				_stmt.setString( 7, _x157 );
				_stmt.setString( 8, _x158 );
				_stmt.setString( 9, _x159 );
				// The first Integer pair, at positions 10 and 11.
				_stmt.setIntWrapper( 10, _x160 );
				_stmt.setIntWrapper( 11, _x161 );
				_stmt.setString( 12, _x162 );
				_stmt.setTime( 13, _x163 );
				_stmt.setIntWrapper( 14, _x164 );
				_stmt.setIntWrapper( 15, _x165 );
				_stmt.setString( 16, _x166 );
				_stmt.setIntWrapper( 17, _x167 );
				// Runs the update after the last binding.
				_execCtx.executeUpdate(); }
			finally {
				// Release in finally.
				_execCtx.releaseStatement();
			}
			}
			// Returns the update count from the same execution context.
			return _execCtx.getUpdateCount();
			}
	}

	/**
	 * Statement 49: an update with eighteen host values, an Integer followed by the same seventeen
	 * types statement 48 binds.
	 */
	private class Statement49 extends SQLJStatement {
		private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

		private Statement49() {}

		Statement49(java.sql.Connection connection, ConnectedProfile profile)
			throws java.sql.SQLException {
				// Eighteen slots, 0 to 17.
				super(new RQWBAS_Conn_ContextEx(connection, profile), 18);
		}
		
		/**
		 * Factory for a connected Statement49.
		 */
		public SQLJStatement getInstance(java.sql.Connection connection, ConnectedProfile profile)
			throws java.sql.SQLException {
				return new Statement49(connection, profile);
		}
		
		/**
		 * Binds eighteen values, runs statement 49 as an update and returns the count.
		 */
		public int executeUpdate() throws java.sql.SQLException {
			RQWBAS_Conn_ContextEx _connCtx = (RQWBAS_Conn_ContextEx)getConnectionContext();
			ExecutionContext _execCtx = getExecutionContext();
			// The extra leading Integer shifts every later value up by one position compared with
			// statement 48. For example, the Date in slot 4 binds at position 5 here.
			java.lang.Integer _x131 = (java.lang.Integer)getParameter( 0 );
			java.lang.String _x132 = (java.lang.String)getParameter( 1 );
			java.lang.String _x133 = (java.lang.String)getParameter( 2 );
			java.lang.String _x134 = (java.lang.String)getParameter( 3 );
			java.sql.Date _x135 = (java.sql.Date)getParameter( 4 );
			java.sql.Time _x136 = (java.sql.Time)getParameter( 5 );
			java.lang.String _x137 = (java.lang.String)getParameter( 6 );
			java.lang.String _x138 = (java.lang.String)getParameter( 7 );
			java.lang.String _x139 = (java.lang.String)getParameter( 8 );
			java.lang.String _x140 = (java.lang.String)getParameter( 9 );
			java.lang.Integer _x141 = (java.lang.Integer)getParameter( 10 );
			java.lang.Integer _x142 = (java.lang.Integer)getParameter( 11 );
			java.lang.String _x143 = (java.lang.String)getParameter( 12 );
			java.sql.Time _x144 = (java.sql.Time)getParameter( 13 );
			java.lang.Integer _x145 = (java.lang.Integer)getParameter( 14 );
			java.lang.Integer _x146 = (java.lang.Integer)getParameter( 15 );
			java.lang.String _x147 = (java.lang.String)getParameter( 16 );
			// The last slot, 17, is an Integer bound at position 18.
			java.lang.Integer _x148 = (java.lang.Integer)getParameter( 17 );
			
			if (_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			if (_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			
			// The monitor covers the whole sequence.
			synchronized (_execCtx) {
				// Index 49 selects this statement within the profile for key 0.
				RTStatement _stmt = _execCtx.registerStatement
				( _connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 49 );
			try {
				// Integer at position 1, then the seventeen values in statement 48's order.
				_stmt.setIntWrapper( 1, _x131 );
				_stmt.setString( 2, _x132 );
				_stmt.setString( 3, _x133 );
				_stmt.setString( 4, _x134 );
				_stmt.setDate( 5, _x135 );
				_stmt.setTime( 6, _x136 );
				_stmt.setString( 7, _x137 );
				_stmt.setString( 8, _x138 );
				_stmt.setString( 9, _x139 );
				_stmt.setString( 10, _x140 );
				// The Integer pair here sits at positions 11 and 12, one higher than in statement
				// 48.
				_stmt.setIntWrapper( 11, _x141 );
				_stmt.setIntWrapper( 12, _x142 );
				_stmt.setString( 13, _x143 );
				_stmt.setTime( 14, _x144 );
				_stmt.setIntWrapper( 15, _x145 );
				_stmt.setIntWrapper( 16, _x146 );
				_stmt.setString( 17, _x147 );
				_stmt.setIntWrapper( 18, _x148 );
				// Runs the registered update.
				_execCtx.executeUpdate(); }
			finally {
				// Release in finally.
				_execCtx.releaseStatement();
			}
			}
			// Returns the update count.
			return _execCtx.getUpdateCount();
			}
	}

// Nested statement classes that each run an update with a fixed list of bound parameters.
    private class Statement60 extends SQLJStatement {

        // CONSTRUCTORS

        private Statement60() {
            // Template constructor; super() leaves the base without a connection context.
            super();
        }

        // Called by getInstance.
        Statement60(Connection conn, ConnectedProfile prof) throws SQLException {
            // The 27 matches the parameter slots 0 to 26 read in executeUpdate.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 27);
        }

        //      getInstance
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            // Returns a connected Statement60 for the given Connection and profile.
            return new Statement60(conn, prof);
        }

        //      executeUpdate
        public int executeUpdate() throws SQLException {
            // GET CONNECTION CONTEXT
            RQWBAS_Conn_ContextEx thisConn = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
            // GET EXECUTION CONTEXT
            ExecutionContext thisExec = this.getExecutionContext();
            //      GET PARAMETER VALUES
            Date param1 = (Date) getParameter(0);
            // The slots form three groups of seven (Date, Time, String, String, byte array,
            // String, String) starting at slots 0, 7 and 14, followed by three Integers and three
            // Strings. That gives 3 × 7 + 3 + 3 = 27.
            Time param2 = (Time) getParameter(1);
            String param3 = (String) getParameter(2);
            String param4 = (String) getParameter(3);
            // The byte array in each group is at slot 4, 11 or 18 and is bound with setBytes.
            byte param5[] = (byte[]) getParameter(4);
            String param6 = (String) getParameter(5);
            String param7 = (String) getParameter(6);
            Date param8 = (Date) getParameter(7);
            Time param9 = (Time) getParameter(8);
            String param10 = (String) getParameter(9);
            String param11 = (String) getParameter(10);
            byte param12[] = (byte[]) getParameter(11);
            String param13 = (String) getParameter(12);
            String param14 = (String) getParameter(13);
            Date param15 = (Date) getParameter(14);
            Time param16 = (Time) getParameter(15);
            String param17 = (String) getParameter(16);
            String param18 = (String) getParameter(17);
            byte param19[] = (byte[]) getParameter(18);
            String param20 = (String) getParameter(19);
            String param21 = (String) getParameter(20);
            // The Integers are in slots 21 to 23 and bind at positions 22 to 24.
            Integer param22 = (Integer) getParameter(21);
            Integer param23 = (Integer) getParameter(22);
            Integer param24 = (Integer) getParameter(23);
            String param25 = (String) getParameter(24);
            String param26 = (String) getParameter(25);
            String param27 = (String) getParameter(26);
            //      VALIDITY CHECKS 
            if(thisConn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            // A null execution context would otherwise fail at the synchronized block below.
            if(thisExec == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            //      SYNCHRONIZATION INITIALIZATION
            RQWBAS_Conn_ContextEx conn = thisConn;
            // Local copies of both contexts used inside the lock.
            ExecutionContext exec = thisExec;
            // Reference copies of all twenty-seven values, taken before locking.
            Date bound1 = param1;
            Time bound2 = param2;
            String bound3 = param3;
            String bound4 = param4;
            byte bound5[] = param5;
            String bound6 = param6;
            String bound7 = param7;
            Date bound8 = param8;
            Time bound9 = param9;
            String bound10 = param10;
            String bound11 = param11;
            byte bound12[] = param12;
            String bound13 = param13;
            String bound14 = param14;
            Date bound15 = param15;
            Time bound16 = param16;
            String bound17 = param17;
            String bound18 = param18;
            byte bound19[] = param19;
            String bound20 = param20;
            String bound21 = param21;
            Integer bound22 = param22;
            Integer bound23 = param23;
            Integer bound24 = param24;
            String bound25 = param25;
            String bound26 = param26;
            String bound27 = param27;
            //      EXECUTE BLOCK: Queries and updates
            synchronized(exec) {
                // Index 60 selects statement 60 under profile key 0.
                RTStatement rt = exec.registerStatement(conn, RQWBAS_Package_SJProfileKeys.getKey(0), 60);
                try {
                    // Bindings run from position 1 to 27, each slot's value at slot + 1 with the
                    // setter for its type.
                    rt.setDate(1, bound1);
                    rt.setTime(2, bound2);
                    rt.setString(3, bound3);
                    rt.setString(4, bound4);
                    // The first group's byte array at position 5.
                    rt.setBytes(5, bound5);
                    rt.setString(6, bound6);
                    rt.setString(7, bound7);
                    rt.setDate(8, bound8);
                    rt.setTime(9, bound9);
                    rt.setString(10, bound10);
                    rt.setString(11, bound11);
                    rt.setBytes(12, bound12);
                    rt.setString(13, bound13);
                    rt.setString(14, bound14);
                    rt.setDate(15, bound15);
                    rt.setTime(16, bound16);
                    rt.setString(17, bound17);
                    rt.setString(18, bound18);
                    rt.setBytes(19, bound19);
                    rt.setString(20, bound20);
                    rt.setString(21, bound21);
                    // The three Integer positions, 22 to 24.
                    rt.setIntWrapper(22, bound22);
                    rt.setIntWrapper(23, bound23);
                    rt.setIntWrapper(24, bound24);
                    rt.setString(25, bound25);
                    rt.setString(26, bound26);
                    rt.setString(27, bound27);
                    // Runs the update after all twenty-seven bindings.
                    exec.executeUpdate();
                }
                finally {
                    // Release in finally.
                    exec.releaseStatement();
                }
            }
            // Reads the count from thisExec, the same object as exec.
            return thisExec.getUpdateCount();
        }

        private static final String COPYRIGHT_NOTICE =
               "Licensed Materials - Property of Acme Systems\n"
               + "5625-DB2\n"
               + "5724-E86\n"
               + "(c) Copyright Acme Systems Ltd. 1999, 2004  All Rights Reserved.\n"
               + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
               + "US Government Users Restricted Rights - Use, duplication or \n"
               + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems Ltd.";
    }


    private class Statement59 extends SQLJStatement {

        // CONSTRUCTORS

        private Statement59() {
            // Template constructor with no connection context.
            super();
        }

        // Called by getInstance.
        Statement59(Connection conn, ConnectedProfile prof) throws SQLException {
            // Ten slots, 0 to 9.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 10);
        }

        //      getInstance
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            // Factory for a connected Statement59.
            return new Statement59(conn, prof);
        }

        //      executeUpdate
        public int executeUpdate() throws SQLException {
            // GET CONNECTION CONTEXT
            RQWBAS_Conn_ContextEx thisConn = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
            // GET EXECUTION CONTEXT
            ExecutionContext thisExec = this.getExecutionContext();
            //      GET PARAMETER VALUES
            Integer param1 = (Integer) getParameter(0);
            // The slots hold Integer, four Strings, Integer, String and three Timestamps; the
            // Integers are slots 0 and 5.
            String param2 = (String) getParameter(1);
            String param3 = (String) getParameter(2);
            String param4 = (String) getParameter(3);
            String param5 = (String) getParameter(4);
            Integer param6 = (Integer) getParameter(5);
            String param7 = (String) getParameter(6);
            // The Timestamps occupy slots 7 to 9 and bind at positions 8 to 10 with setTimestamp.
            Timestamp param8 = (Timestamp) getParameter(7);
            Timestamp param9 = (Timestamp) getParameter(8);
            Timestamp param10 = (Timestamp) getParameter(9);
            //      VALIDITY CHECKS 
            if(thisConn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            // The execution context is checked before it serves as the lock.
            if(thisExec == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            //      SYNCHRONIZATION INITIALIZATION
            RQWBAS_Conn_ContextEx conn = thisConn;
            // Copies of all ten values.
            ExecutionContext exec = thisExec;
            Integer bound1 = param1;
            String bound2 = param2;
            String bound3 = param3;
            String bound4 = param4;
            String bound5 = param5;
            Integer bound6 = param6;
            String bound7 = param7;
            Timestamp bound8 = param8;
            Timestamp bound9 = param9;
            Timestamp bound10 = param10;
            //      EXECUTE BLOCK: Queries and updates
            synchronized(exec) {
                // Index 59 selects this statement within the profile for key 0.
                RTStatement rt = exec.registerStatement(conn, RQWBAS_Package_SJProfileKeys.getKey(0), 59);
                try {
                    // Ten bindings in position order; positions 1 and 6 are Integers.
                    rt.setIntWrapper(1, bound1);
                    rt.setString(2, bound2);
                    rt.setString(3, bound3);
                    rt.setString(4, bound4);
                    rt.setString(5, bound5);
                    rt.setIntWrapper(6, bound6);
                    rt.setString(7, bound7);
                    // Three Timestamp bindings at positions 8 to 10.
                    rt.setTimestamp(8, bound8);
                    rt.setTimestamp(9, bound9);
                    rt.setTimestamp(10, bound10);
                    // Runs the update.
                    exec.executeUpdate();
                }
                finally {
                    // Release in finally.
                    exec.releaseStatement();
                }
            }
            // Returns the update count.
            return thisExec.getUpdateCount();
        }

        private static final String COPYRIGHT_NOTICE =
               "Licensed Materials - Property of Acme Systems\n"
               + "5625-DB2\n"
               + "5724-E86\n"
               + "(c) Copyright Acme Systems Ltd. 1999, 2004  All Rights Reserved.\n"
               + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
               + "US Government Users Restricted Rights - Use, duplication or \n"
               + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems Ltd.";
    }


    private class Statement58 extends SQLJStatement {

        // CONSTRUCTORS

        private Statement58() {
            // Template constructor with no connection context.
            super();
        }

        // Called by getInstance.
        Statement58(Connection conn, ConnectedProfile prof) throws SQLException {
            // Nine slots, 0 to 8.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 9);
        }

        //      getInstance
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            // Factory for a connected Statement58.
            return new Statement58(conn, prof);
        }

        //      executeUpdate
        public int executeUpdate() throws SQLException {
            // GET CONNECTION CONTEXT
            RQWBAS_Conn_ContextEx thisConn = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
            // GET EXECUTION CONTEXT
            ExecutionContext thisExec = this.getExecutionContext();
            //      GET PARAMETER VALUES
            String param1 = (String) getParameter(0);
            // Four Strings, then an Integer in slot 4, a String, and three Timestamps; it is
            // statement 59's list without its leading Integer.
            String param2 = (String) getParameter(1);
            String param3 = (String) getParameter(2);
            String param4 = (String) getParameter(3);
            Integer param5 = (Integer) getParameter(4);
            String param6 = (String) getParameter(5);
            // Timestamps in slots 6 to 8 bind at positions 7 to 9.
            Timestamp param7 = (Timestamp) getParameter(6);
            Timestamp param8 = (Timestamp) getParameter(7);
            Timestamp param9 = (Timestamp) getParameter(8);
            //      VALIDITY CHECKS 
            if(thisConn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            // The execution context is checked before locking.
            if(thisExec == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            //      SYNCHRONIZATION INITIALIZATION
            RQWBAS_Conn_ContextEx conn = thisConn;
            ExecutionContext exec = thisExec;
            String bound1 = param1;
            String bound2 = param2;
            String bound3 = param3;
            String bound4 = param4;
            Integer bound5 = param5;
            String bound6 = param6;
            Timestamp bound7 = param7;
            Timestamp bound8 = param8;
            Timestamp bound9 = param9;
            //      EXECUTE BLOCK: Queries and updates
            synchronized(exec) {
                // Index 58 selects statement 58 under profile key 0.
                RTStatement rt = exec.registerStatement(conn, RQWBAS_Package_SJProfileKeys.getKey(0), 58);
                try {
                    // Nine bindings in order; position 5 is the Integer.
                    rt.setString(1, bound1);
                    rt.setString(2, bound2);
                    rt.setString(3, bound3);
                    rt.setString(4, bound4);
                    rt.setIntWrapper(5, bound5);
                    rt.setString(6, bound6);
                    // The Timestamp bindings at positions 7 to 9.
                    rt.setTimestamp(7, bound7);
                    rt.setTimestamp(8, bound8);
                    rt.setTimestamp(9, bound9);
                    // Runs the update.
                    exec.executeUpdate();
                }
                finally {
                    // Release in finally.
                    exec.releaseStatement();
                }
            }
            // Returns the update count.
            return thisExec.getUpdateCount();
        }

        private static final String COPYRIGHT_NOTICE =
               "Licensed Materials - Property of Acme Systems\n"
               + "5625-DB2\n"
               + "5724-E86\n"
               + "(c) Copyright Acme Systems Ltd. 1999, 2004  All Rights Reserved.\n"
               + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
               + "US Government Users Restricted Rights - Use, duplication or \n"
               + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems Ltd.";
    }


    private class Statement57 extends SQLJStatement {

        // CONSTRUCTORS

        private Statement57() {
            // Template constructor with no connection context.
            super();
        }

        // Called by getInstance.
        Statement57(Connection conn, ConnectedProfile prof) throws SQLException {
            // Six slots.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 6);
        }

        //      getInstance
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            // Factory for a connected Statement57.
            return new Statement57(conn, prof);
        }

        //      executeUpdate
        public int executeUpdate() throws SQLException {
            // GET CONNECTION CONTEXT
            RQWBAS_Conn_ContextEx thisConn = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
            // GET EXECUTION CONTEXT
            ExecutionContext thisExec = this.getExecutionContext();
            //      GET PARAMETER VALUES
            Timestamp param1 = (Timestamp) getParameter(0);
            // Three Timestamps in slots 0 to 2 come first, then two Strings and an Integer.
            Timestamp param2 = (Timestamp) getParameter(1);
            Timestamp param3 = (Timestamp) getParameter(2);
            String param4 = (String) getParameter(3);
            String param5 = (String) getParameter(4);
            // The Integer in slot 5 binds at position 6.
            Integer param6 = (Integer) getParameter(5);
            //      VALIDITY CHECKS 
            if(thisConn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            // The execution context is checked before locking.
            if(thisExec == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            //      SYNCHRONIZATION INITIALIZATION
            RQWBAS_Conn_ContextEx conn = thisConn;
            ExecutionContext exec = thisExec;
            Timestamp bound1 = param1;
            Timestamp bound2 = param2;
            Timestamp bound3 = param3;
            String bound4 = param4;
            String bound5 = param5;
            Integer bound6 = param6;
            //      EXECUTE BLOCK: Queries and updates
            synchronized(exec) {
                // Index 57 selects this statement within the profile for key 0.
                RTStatement rt = exec.registerStatement(conn, RQWBAS_Package_SJProfileKeys.getKey(0), 57);
                try {
                    // Timestamps at positions 1 to 3.
                    rt.setTimestamp(1, bound1);
                    rt.setTimestamp(2, bound2);
                    rt.setTimestamp(3, bound3);
                    rt.setString(4, bound4);
                    rt.setString(5, bound5);
                    // The trailing Integer through setIntWrapper.
                    rt.setIntWrapper(6, bound6);
                    // Runs the update.
                    exec.executeUpdate();
                }
                finally {
                    // Release in finally.
                    exec.releaseStatement();
                }
            }
            // Returns the update count.
            return thisExec.getUpdateCount();
        }

        private static final String COPYRIGHT_NOTICE =
               "Licensed Materials - Property of Acme Systems\n"
               + "5625-DB2\n"
               + "5724-E86\n"
               + "(c) Copyright Acme Systems Ltd. 1999, 2004  All Rights Reserved.\n"
               + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
               + "US Government Users Restricted Rights - Use, duplication or \n"
               + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems Ltd.";
    }


    private class Statement56 extends SQLJStatement {

        // CONSTRUCTORS

        private Statement56() {
            // Template constructor with no connection context.
            super();
        }

        // Called by getInstance.
        Statement56(Connection conn, ConnectedProfile prof) throws SQLException {
            // Five slots.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 5);
        }

        //      getInstance
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            // Factory for a connected Statement56.
            return new Statement56(conn, prof);
        }

        //      executeUpdate
        public int executeUpdate() throws SQLException {
            // GET CONNECTION CONTEXT
            RQWBAS_Conn_ContextEx thisConn = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
            // GET EXECUTION CONTEXT
            ExecutionContext thisExec = this.getExecutionContext();
            //      GET PARAMETER VALUES
            Timestamp param1 = (Timestamp) getParameter(0);
            // Three Timestamps and two Strings; this is statement 57's list without the final
            // Integer.
            Timestamp param2 = (Timestamp) getParameter(1);
            Timestamp param3 = (Timestamp) getParameter(2);
            String param4 = (String) getParameter(3);
            String param5 = (String) getParameter(4);
            //      VALIDITY CHECKS 
            if(thisConn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            // The execution context is checked before locking.
            if(thisExec == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            //      SYNCHRONIZATION INITIALIZATION
            RQWBAS_Conn_ContextEx conn = thisConn;
            ExecutionContext exec = thisExec;
            Timestamp bound1 = param1;
            Timestamp bound2 = param2;
            Timestamp bound3 = param3;
            String bound4 = param4;
            String bound5 = param5;
            //      EXECUTE BLOCK: Queries and updates
            synchronized(exec) {
                // Index 56 selects statement 56 under profile key 0.
                RTStatement rt = exec.registerStatement(conn, RQWBAS_Package_SJProfileKeys.getKey(0), 56);
                try {
                    // Timestamps at positions 1 to 3, Strings at 4 and 5.
                    rt.setTimestamp(1, bound1);
                    rt.setTimestamp(2, bound2);
                    rt.setTimestamp(3, bound3);
                    rt.setString(4, bound4);
                    rt.setString(5, bound5);
                    // Runs the update.
                    exec.executeUpdate();
                }
                finally {
                    // Release in finally.
                    exec.releaseStatement();
                }
            }
            // Returns the update count.
            return thisExec.getUpdateCount();
        }

        private static final String COPYRIGHT_NOTICE =
               "Licensed Materials - Property of Acme Systems\n"
               + "5625-DB2\n"
               + "5724-E86\n"
               + "(c) Copyright Acme Systems Ltd. 1999, 2004  All Rights Reserved.\n"
               + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
               + "US Government Users Restricted Rights - Use, duplication or \n"
               + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems Ltd.";
    }


    private class Statement55 extends SQLJStatement {

        // CONSTRUCTORS

        private Statement55() {
            // Template constructor with no connection context.
            super();
        }

        // Called by getInstance.
        Statement55(Connection conn, ConnectedProfile prof) throws SQLException {
            // Ten slots.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 10);
        }

        //      getInstance
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            // Factory for a connected Statement55.
            return new Statement55(conn, prof);
        }

        //      executeUpdate
        public int executeUpdate() throws SQLException {
            // GET CONNECTION CONTEXT
            RQWBAS_Conn_ContextEx thisConn = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
            // GET EXECUTION CONTEXT
            ExecutionContext thisExec = this.getExecutionContext();
            //      GET PARAMETER VALUES
            String param1 = (String) getParameter(0);
            // The slots hold two Strings, an Integer, a String, three Timestamps, two Strings and
            // an Integer.
            String param2 = (String) getParameter(1);
            // The Integer in slot 2 binds at position 3.
            Integer param3 = (Integer) getParameter(2);
            String param4 = (String) getParameter(3);
            Timestamp param5 = (Timestamp) getParameter(4);
            Timestamp param6 = (Timestamp) getParameter(5);
            Timestamp param7 = (Timestamp) getParameter(6);
            String param8 = (String) getParameter(7);
            String param9 = (String) getParameter(8);
            // The second Integer is last: slot 9 goes to position 10.
            Integer param10 = (Integer) getParameter(9);
            //      VALIDITY CHECKS 
            if(thisConn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            // The execution context is checked before locking.
            if(thisExec == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            //      SYNCHRONIZATION INITIALIZATION
            RQWBAS_Conn_ContextEx conn = thisConn;
            ExecutionContext exec = thisExec;
            String bound1 = param1;
            String bound2 = param2;
            Integer bound3 = param3;
            String bound4 = param4;
            Timestamp bound5 = param5;
            Timestamp bound6 = param6;
            Timestamp bound7 = param7;
            String bound8 = param8;
            String bound9 = param9;
            Integer bound10 = param10;
            //      EXECUTE BLOCK: Queries and updates
            synchronized(exec) {
                // Index 55 selects this statement within the profile for key 0.
                RTStatement rt = exec.registerStatement(conn, RQWBAS_Package_SJProfileKeys.getKey(0), 55);
                try {
                    // Ten bindings in slot order, with Timestamps at positions 5 to 7.
                    rt.setString(1, bound1);
                    rt.setString(2, bound2);
                    rt.setIntWrapper(3, bound3);
                    rt.setString(4, bound4);
                    rt.setTimestamp(5, bound5);
                    rt.setTimestamp(6, bound6);
                    rt.setTimestamp(7, bound7);
                    rt.setString(8, bound8);
                    rt.setString(9, bound9);
                    // Final Integer binding.
                    rt.setIntWrapper(10, bound10);
                    // Runs the update.
                    exec.executeUpdate();
                }
                finally {
                    // Release in finally.
                    exec.releaseStatement();
                }
            }
            // Returns the update count.
            return thisExec.getUpdateCount();
        }

        private static final String COPYRIGHT_NOTICE =
               "Licensed Materials - Property of Acme Systems\n"
               + "5625-DB2\n"
               + "5724-E86\n"
               + "(c) Copyright Acme Systems Ltd. 1999, 2004  All Rights Reserved.\n"
               + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
               + "US Government Users Restricted Rights - Use, duplication or \n"
               + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems Ltd.";
    }


    private class Statement54 extends SQLJStatement {

        // CONSTRUCTORS

        private Statement54() {
            // Template constructor with no connection context.
            super();
        }

        // Called by getInstance.
        Statement54(Connection conn, ConnectedProfile prof) throws SQLException {
            // Nine slots.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 9);
        }

        //      getInstance
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            // Factory for a connected Statement54.
            return new Statement54(conn, prof);
        }

        //      executeUpdate
        public int executeUpdate() throws SQLException {
            // GET CONNECTION CONTEXT
            RQWBAS_Conn_ContextEx thisConn = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
            // GET EXECUTION CONTEXT
            ExecutionContext thisExec = this.getExecutionContext();
            //      GET PARAMETER VALUES
            String param1 = (String) getParameter(0);
            // Same types as statement 55's first nine slots, without the trailing Integer.
            String param2 = (String) getParameter(1);
            Integer param3 = (Integer) getParameter(2);
            String param4 = (String) getParameter(3);
            Timestamp param5 = (Timestamp) getParameter(4);
            Timestamp param6 = (Timestamp) getParameter(5);
            Timestamp param7 = (Timestamp) getParameter(6);
            String param8 = (String) getParameter(7);
            String param9 = (String) getParameter(8);
            //      VALIDITY CHECKS 
            if(thisConn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            // The execution context is checked before locking.
            if(thisExec == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            //      SYNCHRONIZATION INITIALIZATION
            RQWBAS_Conn_ContextEx conn = thisConn;
            ExecutionContext exec = thisExec;
            String bound1 = param1;
            String bound2 = param2;
            Integer bound3 = param3;
            String bound4 = param4;
            Timestamp bound5 = param5;
            Timestamp bound6 = param6;
            Timestamp bound7 = param7;
            String bound8 = param8;
            String bound9 = param9;
            //      EXECUTE BLOCK: Queries and updates
            synchronized(exec) {
                // Index 54 selects statement 54 under profile key 0.
                RTStatement rt = exec.registerStatement(conn, RQWBAS_Package_SJProfileKeys.getKey(0), 54);
                try {
                    // Nine bindings in order; position 3 is the Integer and positions 5 to 7 are
                    // Timestamps.
                    rt.setString(1, bound1);
                    rt.setString(2, bound2);
                    rt.setIntWrapper(3, bound3);
                    rt.setString(4, bound4);
                    rt.setTimestamp(5, bound5);
                    rt.setTimestamp(6, bound6);
                    rt.setTimestamp(7, bound7);
                    rt.setString(8, bound8);
                    rt.setString(9, bound9);
                    // Runs the update.
                    exec.executeUpdate();
                }
                finally {
                    // Release in finally.
                    exec.releaseStatement();
                }
            }
            // Returns the update count.
            return thisExec.getUpdateCount();
        }

        private static final String COPYRIGHT_NOTICE =
               "Licensed Materials - Property of Acme Systems\n"
               + "5625-DB2\n"
               + "5724-E86\n"
               + "(c) Copyright Acme Systems Ltd. 1999, 2004  All Rights Reserved.\n"
               + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
               + "US Government Users Restricted Rights - Use, duplication or \n"
               + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems Ltd.";
    }

	/**
	 * Statement 66: an update with two String host values.
	 */
	private class Statement66 extends SQLJStatement {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd.\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Widget Works LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private Statement66() {}
		/**
		 * Connected constructor with two slots.
		 */
		Statement66(Connection conn, ConnectedProfile prof)
				throws SQLException {
			super(new RQWBAS_Conn_ContextEx(conn, prof), 2);
		}
		/**
		 * Factory for a connected Statement66.
		 */
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
				throws SQLException {
			return new RQWBAS_Package.Statement66(conn, prof);
		}
		/**
		 * Binds two Strings, runs statement 66 as an update under the execution context's lock,
		 * and returns the count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx _conn_ = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext _ectx_ = getExecutionContext();
			// Slots 0 and 1 bind to positions 1 and 2.
			String _host_reg_0_ = (String) getParameter(0);
			String _host_reg_1_ = (String) getParameter(1);
			// The context checks happen before the lock.
			RQWBAS_Conn_ContextEx _ctx_ = _conn_;
			if (_ctx_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext _execCtx = _ectx_;
			if (_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Copies bound inside the lock.
			String _hostExpr0_ = _host_reg_0_;
			String _hostExpr1_ = _host_reg_1_;
			// The lock covers register, bind, update and release.
			synchronized (_execCtx) {
				// Index 66 selects this statement within the profile for key 0.
				RTStatement _prepStmt_ = _execCtx
						.registerStatement(
								_ctx_,
								RQWBAS_Package_SJProfileKeys.getKey(0), 66);
				try {
					// Two String bindings.
					_prepStmt_.setString(1, _hostExpr0_);
					_prepStmt_.setString(2, _hostExpr1_);
					// Runs the update.
					_execCtx.executeUpdate();
				} finally {
					// Release in finally.
					_execCtx.releaseStatement();
				}
			}
			// The count is read from _ectx_, the same object as _execCtx.
			return _ectx_.getUpdateCount();
		}
	}
	/**
	 * Statement 65: an update with an Integer and two Strings as host values.
	 */
	private class Statement65 extends SQLJStatement {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd.\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Widget Works LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private Statement65() {}
		/**
		 * Three slots.
		 */
		Statement65(Connection conn, ConnectedProfile prof)
				throws SQLException {
			super(new RQWBAS_Conn_ContextEx(conn, prof), 3);
		}
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
				throws SQLException {
			return new RQWBAS_Package.Statement65(conn, prof);
		}
		/**
		 * Binds three values, runs statement 65 and returns the update count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx _conn_ = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext _ectx_ = getExecutionContext();
			// The Integer in slot 0 binds at position 1.
			Integer _host_reg_0_ = (Integer) getParameter(0);
			String _host_reg_1_ = (String) getParameter(1);
			String _host_reg_2_ = (String) getParameter(2);
			RQWBAS_Conn_ContextEx _ctx_ = _conn_;
			if (_ctx_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext _execCtx = _ectx_;
			if (_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Copies taken before the lock.
			Integer _hostExpr0_ = _host_reg_0_;
			String _hostExpr1_ = _host_reg_1_;
			String _hostExpr2_ = _host_reg_2_;
			// The monitor spans the sequence.
			synchronized (_execCtx) {
				// Index 65 selects statement 65 under profile key 0.
				RTStatement _prepStmt_ = _execCtx
						.registerStatement(
								_ctx_,
								RQWBAS_Package_SJProfileKeys.getKey(0), 65);
				try {
					// Integer first, then two Strings.
					_prepStmt_.setIntWrapper(1, _hostExpr0_);
					_prepStmt_.setString(2, _hostExpr1_);
					_prepStmt_.setString(3, _hostExpr2_);
					// Runs the update.
					_execCtx.executeUpdate();
				} finally {
					// Release in finally.
					_execCtx.releaseStatement();
				}
			}
			// Returns the update count.
			return _ectx_.getUpdateCount();
		}
	}
	/**
	 * Statement 64: an update with two String host values.
	 */
	private class Statement64 extends SQLJStatement {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd.\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Widget Works LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private Statement64() {}
		/**
		 * Two slots.
		 */
		Statement64(Connection conn, ConnectedProfile prof)
				throws SQLException {
			super(new RQWBAS_Conn_ContextEx(conn, prof), 2);
		}
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
				throws SQLException {
			return new RQWBAS_Package.Statement64(conn, prof);
		}
		/**
		 * Binds two Strings, runs statement 64 and returns the update count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx _conn_ = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext _ectx_ = getExecutionContext();
			// Slots 0 and 1 bind to positions 1 and 2.
			String _host_reg_0_ = (String) getParameter(0);
			String _host_reg_1_ = (String) getParameter(1);
			RQWBAS_Conn_ContextEx _ctx_ = _conn_;
			if (_ctx_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext _execCtx = _ectx_;
			if (_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Copies bound inside the lock.
			String _hostExpr0_ = _host_reg_0_;
			String _hostExpr1_ = _host_reg_1_;
			// The lock covers the whole sequence.
			synchronized (_execCtx) {
				// Index 64 selects this statement within the profile for key 0.
				RTStatement _prepStmt_ = _execCtx
						.registerStatement(
								_ctx_,
								RQWBAS_Package_SJProfileKeys.getKey(0), 64);
				try {
					// Two String bindings.
					_prepStmt_.setString(1, _hostExpr0_);
					_prepStmt_.setString(2, _hostExpr1_);
					// Runs the update.
					_execCtx.executeUpdate();
				} finally {
					// Release in finally.
					_execCtx.releaseStatement();
				}
			}
			// Returns the update count.
			return _ectx_.getUpdateCount();
		}
	}
	/**
	 * Statement 63: an update with twenty-eight host values, an Integer followed by the
	 * twenty-seven types statement 62 binds.
	 */
	private class Statement63 extends SQLJStatement {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd.\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Widget Works LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private Statement63() {}
		/**
		 * Twenty-eight slots, 0 to 27.
		 */
		Statement63(Connection conn, ConnectedProfile prof)
				throws SQLException {
			super(new RQWBAS_Conn_ContextEx(conn, prof), 28);
		}
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
				throws SQLException {
			return new RQWBAS_Package.Statement63(conn, prof);
		}
		/**
		 * Binds twenty-eight values, runs statement 63 as an update and returns the count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx _conn_ = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext _ectx_ = getExecutionContext();
			// The leading Integer is slot 0 at position 1, so each later slot binds one position
			// higher than in statement 62.
			Integer _host_reg_0_ = (Integer) getParameter(0);
			// The first Date/Time pair is in slots 1 and 2, at positions 2 and 3.
			Date _host_reg_1_ = (Date) getParameter(1);
			Time _host_reg_2_ = (Time) getParameter(2);
			String _host_reg_3_ = (String) getParameter(3);
			String _host_reg_4_ = (String) getParameter(4);
			// Byte arrays are in slots 5, 12 and 19, at positions 6, 13 and 20.
			byte[] _host_reg_5_ = (byte[]) getParameter(5);
			String _host_reg_6_ = (String) getParameter(6);
			String _host_reg_7_ = (String) getParameter(7);
			Date _host_reg_8_ = (Date) getParameter(8);
			Time _host_reg_9_ = (Time) getParameter(9);
			String _host_reg_10_ = (String) getParameter(10);
			String _host_reg_11_ = (String) getParameter(11);
			byte[] _host_reg_12_ = (byte[]) getParameter(12);
			String _host_reg_13_ = (String) getParameter(13);
			String _host_reg_14_ = (String) getParameter(14);
			Date _host_reg_15_ = (Date) getParameter(15);
			Time _host_reg_16_ = (Time) getParameter(16);
			String _host_reg_17_ = (String) getParameter(17);
			String _host_reg_18_ = (String) getParameter(18);
			byte[] _host_reg_19_ = (byte[]) getParameter(19);
			String _host_reg_20_ = (String) getParameter(20);
			String _host_reg_21_ = (String) getParameter(21);
			// The Integers in slots 22 to 24 bind at positions 23 to 25.
			Integer _host_reg_22_ = (Integer) getParameter(22);
			Integer _host_reg_23_ = (Integer) getParameter(23);
			Integer _host_reg_24_ = (Integer) getParameter(24);
			String _host_reg_25_ = (String) getParameter(25);
			String _host_reg_26_ = (String) getParameter(26);
			String _host_reg_27_ = (String) getParameter(27);
			RQWBAS_Conn_ContextEx _ctx_ = _conn_;
			if (_ctx_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext _execCtx = _ectx_;
			if (_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Copies of all twenty-eight values.
			Integer _hostExpr0_ = _host_reg_0_;
			Date _hostExpr1_ = _host_reg_1_;
			Time _hostExpr2_ = _host_reg_2_;
			String _hostExpr3_ = _host_reg_3_;
			String _hostExpr4_ = _host_reg_4_;
			byte[] _hostExpr5_ = _host_reg_5_;
			String _hostExpr6_ = _host_reg_6_;
			String _hostExpr7_ = _host_reg_7_;
			Date _hostExpr8_ = _host_reg_8_;
			Time _hostExpr9_ = _host_reg_9_;
			String _hostExpr10_ = _host_reg_10_;
			String _hostExpr11_ = _host_reg_11_;
			byte[] _hostExpr12_ = _host_reg_12_;
			String _hostExpr13_ = _host_reg_13_;
			String _hostExpr14_ = _host_reg_14_;
			Date _hostExpr15_ = _host_reg_15_;
			Time _hostExpr16_ = _host_reg_16_;
			String _hostExpr17_ = _host_reg_17_;
			String _hostExpr18_ = _host_reg_18_;
			byte[] _hostExpr19_ = _host_reg_19_;
			String _hostExpr20_ = _host_reg_20_;
			String _hostExpr21_ = _host_reg_21_;
			Integer _hostExpr22_ = _host_reg_22_;
			Integer _hostExpr23_ = _host_reg_23_;
			Integer _hostExpr24_ = _host_reg_24_;
			String _hostExpr25_ = _host_reg_25_;
			String _hostExpr26_ = _host_reg_26_;
			String _hostExpr27_ = _host_reg_27_;
			// The lock holds across all bindings and the update.
			synchronized (_execCtx) {
				// Index 63 selects statement 63 under profile key 0.
				RTStatement _prepStmt_ = _execCtx
						.registerStatement(
								_ctx_,
								RQWBAS_Package_SJProfileKeys.getKey(0), 63);
				try {
					// Bindings run in position order, each with the setter for its slot's type.
					_prepStmt_.setIntWrapper(1, _hostExpr0_);
					_prepStmt_.setDate(2, _hostExpr1_);
					_prepStmt_.setTime(3, _hostExpr2_);
					_prepStmt_.setString(4, _hostExpr3_);
					_prepStmt_.setString(5, _hostExpr4_);
					// First byte array at position 6.
					_prepStmt_.setBytes(6, _hostExpr5_);
					_prepStmt_.setString(7, _hostExpr6_);
					_prepStmt_.setString(8, _hostExpr7_);
					_prepStmt_.setDate(9, _hostExpr8_);
					_prepStmt_.setTime(10, _hostExpr9_);
					_prepStmt_.setString(11, _hostExpr10_);
					_prepStmt_.setString(12, _hostExpr11_);
					_prepStmt_.setBytes(13, _hostExpr12_);
					_prepStmt_.setString(14, _hostExpr13_);
					_prepStmt_.setString(15, _hostExpr14_);
					_prepStmt_.setDate(16, _hostExpr15_);
					_prepStmt_.setTime(17, _hostExpr16_);
					_prepStmt_.setString(18, _hostExpr17_);
					_prepStmt_.setString(19, _hostExpr18_);
					_prepStmt_.setBytes(20, _hostExpr19_);
					_prepStmt_.setString(21, _hostExpr20_);
					_prepStmt_.setString(22, _hostExpr21_);
					// The three Integer positions, 23 to 25.
					_prepStmt_.setIntWrapper(23, _hostExpr22_);
					_prepStmt_.setIntWrapper(24, _hostExpr23_);
					_prepStmt_.setIntWrapper(25, _hostExpr24_);
					_prepStmt_.setString(26, _hostExpr25_);
					_prepStmt_.setString(27, _hostExpr26_);
					_prepStmt_.setString(28, _hostExpr27_);
					// Runs the update.
					_execCtx.executeUpdate();
				} finally {
					// Release in finally.
					_execCtx.releaseStatement();
				}
			}
			// Returns the update count.
			return _ectx_.getUpdateCount();
		}
	}
	/**
	 * Statement 62: an update with twenty-seven host values of the same types and order as
	 * statement 60.
	 */
	private class Statement62 extends SQLJStatement {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd.\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Widget Works LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private Statement62() {}
		/**
		 * Twenty-seven slots.
		 */
		Statement62(Connection conn, ConnectedProfile prof)
				throws SQLException {
			super(new RQWBAS_Conn_ContextEx(conn, prof), 27);
		}
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
				throws SQLException {
			return new RQWBAS_Package.Statement62(conn, prof);
		}
		/**
		 * Binds twenty-seven values, runs statement 62 and returns the update count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx _conn_ = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext _ectx_ = getExecutionContext();
			// Three groups of Date, Time, String, String, byte array, String, String start at
			// slots 0, 7 and 14.
			Date _host_reg_0_ = (Date) getParameter(0);
			Time _host_reg_1_ = (Time) getParameter(1);
			String _host_reg_2_ = (String) getParameter(2);
			String _host_reg_3_ = (String) getParameter(3);
			byte[] _host_reg_4_ = (byte[]) getParameter(4);
			String _host_reg_5_ = (String) getParameter(5);
			String _host_reg_6_ = (String) getParameter(6);
			Date _host_reg_7_ = (Date) getParameter(7);
			Time _host_reg_8_ = (Time) getParameter(8);
			String _host_reg_9_ = (String) getParameter(9);
			String _host_reg_10_ = (String) getParameter(10);
			byte[] _host_reg_11_ = (byte[]) getParameter(11);
			String _host_reg_12_ = (String) getParameter(12);
			String _host_reg_13_ = (String) getParameter(13);
			Date _host_reg_14_ = (Date) getParameter(14);
			Time _host_reg_15_ = (Time) getParameter(15);
			String _host_reg_16_ = (String) getParameter(16);
			String _host_reg_17_ = (String) getParameter(17);
			byte[] _host_reg_18_ = (byte[]) getParameter(18);
			String _host_reg_19_ = (String) getParameter(19);
			String _host_reg_20_ = (String) getParameter(20);
			// Integers in slots 21 to 23 bind at positions 22 to 24; three Strings follow.
			Integer _host_reg_21_ = (Integer) getParameter(21);
			Integer _host_reg_22_ = (Integer) getParameter(22);
			Integer _host_reg_23_ = (Integer) getParameter(23);
			String _host_reg_24_ = (String) getParameter(24);
			String _host_reg_25_ = (String) getParameter(25);
			String _host_reg_26_ = (String) getParameter(26);
			RQWBAS_Conn_ContextEx _ctx_ = _conn_;
			if (_ctx_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext _execCtx = _ectx_;
			if (_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Copies taken before the lock.
			Date _hostExpr0_ = _host_reg_0_;
			Time _hostExpr1_ = _host_reg_1_;
			String _hostExpr2_ = _host_reg_2_;
			String _hostExpr3_ = _host_reg_3_;
			byte[] _hostExpr4_ = _host_reg_4_;
			String _hostExpr5_ = _host_reg_5_;
			String _hostExpr6_ = _host_reg_6_;
			Date _hostExpr7_ = _host_reg_7_;
			Time _hostExpr8_ = _host_reg_8_;
			String _hostExpr9_ = _host_reg_9_;
			String _hostExpr10_ = _host_reg_10_;
			byte[] _hostExpr11_ = _host_reg_11_;
			String _hostExpr12_ = _host_reg_12_;
			String _hostExpr13_ = _host_reg_13_;
			Date _hostExpr14_ = _host_reg_14_;
			Time _hostExpr15_ = _host_reg_15_;
			String _hostExpr16_ = _host_reg_16_;
			String _hostExpr17_ = _host_reg_17_;
			byte[] _hostExpr18_ = _host_reg_18_;
			String _hostExpr19_ = _host_reg_19_;
			String _hostExpr20_ = _host_reg_20_;
			Integer _hostExpr21_ = _host_reg_21_;
			Integer _hostExpr22_ = _host_reg_22_;
			Integer _hostExpr23_ = _host_reg_23_;
			String _hostExpr24_ = _host_reg_24_;
			String _hostExpr25_ = _host_reg_25_;
			String _hostExpr26_ = _host_reg_26_;
			// The monitor spans registration through release.
			synchronized (_execCtx) {
				// Index 62 selects this statement within the profile for key 0.
				RTStatement _prepStmt_ = _execCtx
						.registerStatement(
								_ctx_,
								RQWBAS_Package_SJProfileKeys.getKey(0), 62);
				try {
					// Each slot's value binds at slot + 1; for example, the byte array in slot 4
					// binds at position 5.
					_prepStmt_.setDate(1, _hostExpr0_);
					_prepStmt_.setTime(2, _hostExpr1_);
					_prepStmt_.setString(3, _hostExpr2_);
					_prepStmt_.setString(4, _hostExpr3_);
					_prepStmt_.setBytes(5, _hostExpr4_);
					_prepStmt_.setString(6, _hostExpr5_);
					_prepStmt_.setString(7, _hostExpr6_);
					_prepStmt_.setDate(8, _hostExpr7_);
					_prepStmt_.setTime(9, _hostExpr8_);
					_prepStmt_.setString(10, _hostExpr9_);
					_prepStmt_.setString(11, _hostExpr10_);
					_prepStmt_.setBytes(12, _hostExpr11_);
					_prepStmt_.setString(13, _hostExpr12_);
					_prepStmt_.setString(14, _hostExpr13_);
					_prepStmt_.setDate(15, _hostExpr14_);
					_prepStmt_.setTime(16, _hostExpr15_);
					_prepStmt_.setString(17, _hostExpr16_);
					_prepStmt_.setString(18, _hostExpr17_);
					_prepStmt_.setBytes(19, _hostExpr18_);
					_prepStmt_.setString(20, _hostExpr19_);
					_prepStmt_.setString(21, _hostExpr20_);
					// The Integer bindings at positions 22 to 24.
					_prepStmt_.setIntWrapper(22, _hostExpr21_);
					_prepStmt_.setIntWrapper(23, _hostExpr22_);
					_prepStmt_.setIntWrapper(24, _hostExpr23_);
					_prepStmt_.setString(25, _hostExpr24_);
					_prepStmt_.setString(26, _hostExpr25_);
					_prepStmt_.setString(27, _hostExpr26_);
					// Runs the update.
					_execCtx.executeUpdate();
				} finally {
					// Release in finally.
					_execCtx.releaseStatement();
				}
			}
			// Returns the update count.
			return _ectx_.getUpdateCount();
		}
	}
	/**
	 * Statement 61: an update with twenty-eight host values, statement 62's twenty-seven followed
	 * by a trailing Integer.
	 */
	private class Statement61 extends SQLJStatement {
		private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd.\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Widget Works LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
		private Statement61() {}
		/**
		 * Twenty-eight slots.
		 */
		Statement61(Connection conn, ConnectedProfile prof)
				throws SQLException {
			super(new RQWBAS_Conn_ContextEx(conn, prof), 28);
		}
		public SQLJStatement getInstance(Connection conn, ConnectedProfile prof)
				throws SQLException {
			return new RQWBAS_Package.Statement61(conn, prof);
		}
		/**
		 * Binds twenty-eight values, runs statement 61 and returns the update count.
		 */
		public int executeUpdate() throws SQLException {
			RQWBAS_Conn_ContextEx _conn_ = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext _ectx_ = getExecutionContext();
			// Slots 0 to 26 match statement 62, so every position up to 27 is the same as there.
			Date _host_reg_0_ = (Date) getParameter(0);
			Time _host_reg_1_ = (Time) getParameter(1);
			String _host_reg_2_ = (String) getParameter(2);
			String _host_reg_3_ = (String) getParameter(3);
			byte[] _host_reg_4_ = (byte[]) getParameter(4);
			String _host_reg_5_ = (String) getParameter(5);
			String _host_reg_6_ = (String) getParameter(6);
			Date _host_reg_7_ = (Date) getParameter(7);
			Time _host_reg_8_ = (Time) getParameter(8);
			String _host_reg_9_ = (String) getParameter(9);
			String _host_reg_10_ = (String) getParameter(10);
			byte[] _host_reg_11_ = (byte[]) getParameter(11);
			String _host_reg_12_ = (String) getParameter(12);
			String _host_reg_13_ = (String) getParameter(13);
			Date _host_reg_14_ = (Date) getParameter(14);
			Time _host_reg_15_ = (Time) getParameter(15);
			String _host_reg_16_ = (String) getParameter(16);
			String _host_reg_17_ = (String) getParameter(17);
			byte[] _host_reg_18_ = (byte[]) getParameter(18);
			String _host_reg_19_ = (String) getParameter(19);
			String _host_reg_20_ = (String) getParameter(20);
			Integer _host_reg_21_ = (Integer) getParameter(21);
			Integer _host_reg_22_ = (Integer) getParameter(22);
			Integer _host_reg_23_ = (Integer) getParameter(23);
			String _host_reg_24_ = (String) getParameter(24);
			String _host_reg_25_ = (String) getParameter(25);
			String _host_reg_26_ = (String) getParameter(26);
			// The trailing Integer in slot 27 binds at position 28.
			Integer _host_reg_27_ = (Integer) getParameter(27);
			RQWBAS_Conn_ContextEx _ctx_ = _conn_;
			if (_ctx_ == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext _execCtx = _ectx_;
			if (_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Copies taken before locking.
			Date _hostExpr0_ = _host_reg_0_;
			Time _hostExpr1_ = _host_reg_1_;
			String _hostExpr2_ = _host_reg_2_;
			String _hostExpr3_ = _host_reg_3_;
			byte[] _hostExpr4_ = _host_reg_4_;
			String _hostExpr5_ = _host_reg_5_;
			String _hostExpr6_ = _host_reg_6_;
			Date _hostExpr7_ = _host_reg_7_;
			Time _hostExpr8_ = _host_reg_8_;
			String _hostExpr9_ = _host_reg_9_;
			String _hostExpr10_ = _host_reg_10_;
			byte[] _hostExpr11_ = _host_reg_11_;
			String _hostExpr12_ = _host_reg_12_;
			String _hostExpr13_ = _host_reg_13_;
			Date _hostExpr14_ = _host_reg_14_;
			Time _hostExpr15_ = _host_reg_15_;
			String _hostExpr16_ = _host_reg_16_;
			String _hostExpr17_ = _host_reg_17_;
			byte[] _hostExpr18_ = _host_reg_18_;
			String _hostExpr19_ = _host_reg_19_;
			String _hostExpr20_ = _host_reg_20_;
			Integer _hostExpr21_ = _host_reg_21_;
			Integer _hostExpr22_ = _host_reg_22_;
			Integer _hostExpr23_ = _host_reg_23_;
			String _hostExpr24_ = _host_reg_24_;
			String _hostExpr25_ = _host_reg_25_;
			String _hostExpr26_ = _host_reg_26_;
			Integer _hostExpr27_ = _host_reg_27_;
			// The lock covers the whole sequence.
			synchronized (_execCtx) {
				// Index 61 selects statement 61 under profile key 0.
				RTStatement _prepStmt_ = _execCtx
						.registerStatement(
								_ctx_,
								RQWBAS_Package_SJProfileKeys.getKey(0), 61);
				try {
					// Bindings in position order, with each setter matching its slot's type.
					_prepStmt_.setDate(1, _hostExpr0_);
					_prepStmt_.setTime(2, _hostExpr1_);
					_prepStmt_.setString(3, _hostExpr2_);
					_prepStmt_.setString(4, _hostExpr3_);
					_prepStmt_.setBytes(5, _hostExpr4_);
					_prepStmt_.setString(6, _hostExpr5_);
					_prepStmt_.setString(7, _hostExpr6_);
					_prepStmt_.setDate(8, _hostExpr7_);
					_prepStmt_.setTime(9, _hostExpr8_);
					_prepStmt_.setString(10, _hostExpr9_);
					_prepStmt_.setString(11, _hostExpr10_);
					_prepStmt_.setBytes(12, _hostExpr11_);
					_prepStmt_.setString(13, _hostExpr12_);
					_prepStmt_.setString(14, _hostExpr13_);
					_prepStmt_.setDate(15, _hostExpr14_);
					_prepStmt_.setTime(16, _hostExpr15_);
					_prepStmt_.setString(17, _hostExpr16_);
					_prepStmt_.setString(18, _hostExpr17_);
					_prepStmt_.setBytes(19, _hostExpr18_);
					_prepStmt_.setString(20, _hostExpr19_);
					_prepStmt_.setString(21, _hostExpr20_);
					_prepStmt_.setIntWrapper(22, _hostExpr21_);
					_prepStmt_.setIntWrapper(23, _hostExpr22_);
					_prepStmt_.setIntWrapper(24, _hostExpr23_);
					_prepStmt_.setString(25, _hostExpr24_);
					_prepStmt_.setString(26, _hostExpr25_);
					_prepStmt_.setString(27, _hostExpr26_);
					// The final Integer binding is the one that sets this statement apart from
					// statement 62.
					_prepStmt_.setIntWrapper(28, _hostExpr27_);
					// Runs the update.
					_execCtx.executeUpdate();
				} finally {
					// Release in finally.
					_execCtx.releaseStatement();
				}
			}
			// Returns the update count.
			return _ectx_.getUpdateCount();
		}
	}

// --------------------------------------------------------------------------

private class Statement74 extends SQLJStatement 
{ 
    private static final String COPYRIGHT_NOTICE
    = "Licensed Materials - Property of Acme Ltd.\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Globex Labs 1999 - 2004  "
            + "All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Template constructor with no connection context.
     */
    private Statement74()
    {
        super();
    }
    
    Statement74( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
        // Four slots, matching the four getParameter calls.
        super( new RQWBAS_Conn_ContextEx( conn_, prep_profile_ ), 
               4 
               );
    }
    
    /**
     * Factory for a connected Statement74.
     */
    public SQLJStatement getInstance( final Connection conn_, 
                                      final ConnectedProfile prep_profile_ )
        throws SQLException
    { 
        return new Statement74( conn_, prep_profile_ ); 
    } 

    /**
     * Reads four Strings, registers 74, binds, queries, releases and publishes Iterator74's
     * ResultSet.
     */
    public ResultSet executeQuery()
        throws SQLException
    {
        // The context fields are final locals, used directly without second copies.
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

        // Slots 0 to 3 bind to positions 1 to 4.
        final String p0 = (String)getParameter(0);
        final String p1 = (String)getParameter(1);
        final String p2 = (String)getParameter(2);
        final String p3 = (String)getParameter(3);

        // Typed as Iterator74 and assigned only inside the try.
        Iterator74 iter;
        // A null connection context is reported before the lock.
        if (connCtx == null)
        {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        // A null execution context could not be used as the monitor.
        if (execCtx == null)
        {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }

        // The lock covers register, bind, query and release.
        synchronized (execCtx)
        {
            // Index 74 selects this statement within the profile for key 0.
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    74
                );
            try
            {
                // Four String bindings in position order.
                rts.setString( 1, p0 );
                rts.setString( 2, p1 );
                rts.setString( 3, p2 );
                rts.setString( 4, p3 );
                // Runs the registered query.
                RTResultSet rs = execCtx.executeQuery();
                // Wraps the rows in Iterator74 while still locked.
                iter = new Iterator74( RQWBAS_Package.this, rs );
            }
            finally
            {
                // Release in finally.
                execCtx.releaseStatement();
            }
        }
        // Publishes the iterator and its ResultSet after release.
        setIterator( iter );
        ResultSet resultSet = iter.getResultSet();
        setResultSet( resultSet );

        return resultSet;
    } // executeQuery
} // Statement74

// --------------------------------------------------------------------------

static class  Iterator74
    extends ResultSetIterImpl
    implements PositionedIterator
{

    private static final String COPYRIGHT_NOTICE
    = "Licensed Materials - Property of Acme Ltd.\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Globex Labs 1999 - 2004  "
            + "All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Built by Statement74 with the owning package and the runtime rows.
     */
    public Iterator74(  
        RQWBAS_Package parent_, RTResultSet resultSet_
    ) throws SQLException 
    {
        // Three columns: an Integer in column 1 and Strings in columns 2 and 3.
        super( resultSet_, 3 );
        this.parent = parent_;
    } 

    /**
     * Integer column 1 from the wrapper getter.
     */
    public Integer getCol1()
        throws SQLException
    {
        return super.resultSet.getIntWrapper(1);
    }

    public String getCol2()
        throws SQLException
    {
        return super.resultSet.getString(2); 
    }

    public String getCol3()
        throws SQLException
    {
        return super.resultSet.getString(3); 
    }

    /**
     * Owning package, set once in the constructor.
     */
    private final RQWBAS_Package parent;

} // Iterator74

// --------------------------------------------------------------------------

private class Statement73 extends SQLJStatement 
{ 
    private static final String COPYRIGHT_NOTICE
    = "Licensed Materials - Property of Acme Ltd.\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Globex Labs 1999 - 2004  "
            + "All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Template constructor with no connection context.
     */
    private Statement73()
    {
        super();
    }
    
    Statement73( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
        // Eight slots.
        super( new RQWBAS_Conn_ContextEx( conn_, prep_profile_ ), 
               8 
               );
    }
    
    /**
     * Factory for a connected Statement73.
     */
    public SQLJStatement getInstance( final Connection conn_, 
                                      final ConnectedProfile prep_profile_ )
        throws SQLException
    { 
        return new Statement73( conn_, prep_profile_ ); 
    } 

    /**
     * Binds eight values, runs statement 73 as an update and returns the count.
     */
    public int executeUpdate()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

        // Three Integers in slots 0 to 2, then two Strings, a Date, a Time and an Integer. This is
        // statement 72's list with one more leading Integer.
        final Integer p0 = (Integer)getParameter(0);
        final Integer p1 = (Integer)getParameter(1);
        final Integer p2 = (Integer)getParameter(2);
        final String  p3 = (String)getParameter(3);
        final String  p4 = (String)getParameter(4);
        // The Date in slot 5 binds at position 6 and the Time in slot 6 at position 7.
        final Date    p5 = (Date)getParameter(5);
        final Time    p6 = (Time)getParameter(6);
        // The trailing Integer in slot 7 binds at position 8.
        final Integer p7 = (Integer)getParameter(7);

        // The context checks run before the lock.
        if (connCtx == null)
        {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        if (execCtx == null)
        {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }

        // The lock keeps the sequence together.
        synchronized (execCtx)
        {
            // Index 73 selects statement 73 under profile key 0.
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    73
                );
            try
            {
                // Integers at positions 1 to 3.
                rts.setIntWrapper( 1, p0 );
                rts.setIntWrapper( 2, p1 );
                rts.setIntWrapper( 3, p2 );
                rts.setString( 4, p3 );
                rts.setString( 5, p4 );
                // Date and time bindings at positions 6 and 7.
                rts.setDate( 6, p5 );
                rts.setTime( 7, p6 );
                rts.setIntWrapper( 8, p7 );
                // Runs the update.
                execCtx.executeUpdate();
            }
            finally
            {
                // Release in finally.
                execCtx.releaseStatement();
            }
        }
        // Returns the update count.
        return execCtx.getUpdateCount();
    } // executeUpdate
} // Statement73

// --------------------------------------------------------------------------

private class Statement72 extends SQLJStatement 
{ 
    private static final String COPYRIGHT_NOTICE
    = "Licensed Materials - Property of Acme Ltd.\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Globex Labs 1999 - 2004  "
            + "All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Template constructor with no connection context.
     */
    private Statement72()
    {
        super();
    }
    
    Statement72( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
        // Seven slots.
        super( new RQWBAS_Conn_ContextEx( conn_, prep_profile_ ), 
               7 
               );
    }
    
    public SQLJStatement getInstance( final Connection conn_, 
                                      final ConnectedProfile prep_profile_ )
        throws SQLException
    { 
        return new Statement72( conn_, prep_profile_ ); 
    } 

    /**
     * Binds seven values, runs statement 72 and returns the update count.
     */
    public int executeUpdate()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

        // Two Integers, two Strings, a Date, a Time and an Integer; slot i binds at position i +
        // 1.
        final Integer p0 = (Integer)getParameter(0);
        final Integer p1 = (Integer)getParameter(1);
        final String  p2 = (String)getParameter(2);
        final String  p3 = (String)getParameter(3);
        final Date    p4 = (Date)getParameter(4);
        final Time    p5 = (Time)getParameter(5);
        final Integer p6 = (Integer)getParameter(6);

        if (connCtx == null)
        {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        if (execCtx == null)
        {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }

        // The monitor spans the sequence.
        synchronized (execCtx)
        {
            // Index 72 selects this statement within the profile for key 0.
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    72
                );
            try
            {
                // Bindings in position order, with the Date at 5 and the Time at 6.
                rts.setIntWrapper( 1, p0 );
                rts.setIntWrapper( 2, p1 );
                rts.setString( 3, p2 );
                rts.setString( 4, p3 );
                rts.setDate( 5, p4 );
                rts.setTime( 6, p5 );
                rts.setIntWrapper( 7, p6 );
                // Runs the update.
                execCtx.executeUpdate();
            }
            finally
            {
                // Release in finally.
                execCtx.releaseStatement();
            }
        }
        // Returns the update count.
        return execCtx.getUpdateCount();
    } // executeUpdate
} // Statement72

// --------------------------------------------------------------------------

private class Statement71 extends SQLJStatement 
{ 
    private static final String COPYRIGHT_NOTICE
    = "Licensed Materials - Property of Acme Ltd.\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Globex Labs 1999 - 2004  "
            + "All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Template constructor with no connection context.
     */
    private Statement71()
    {
        super();
    }
    
    Statement71( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
        // Seven slots.
        super( new RQWBAS_Conn_ContextEx( conn_, prep_profile_ ), 
               7 
               );
    }
    
    public SQLJStatement getInstance( final Connection conn_, 
                                      final ConnectedProfile prep_profile_ )
        throws SQLException
    { 
        return new Statement71( conn_, prep_profile_ ); 
    } 

    /**
     * Binds seven values of the same types as statement 72, runs statement 71 and returns the
     * update count.
     */
    public int executeUpdate()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

        // Integers in slots 0, 1 and 6; Date and Time in slots 4 and 5.
        final Integer p0 = (Integer)getParameter(0);
        final Integer p1 = (Integer)getParameter(1);
        final String  p2 = (String)getParameter(2);
        final String  p3 = (String)getParameter(3);
        final Date    p4 = (Date)getParameter(4);
        final Time    p5 = (Time)getParameter(5);
        final Integer p6 = (Integer)getParameter(6);

        if (connCtx == null)
        {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        if (execCtx == null)
        {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }

        // The lock covers the whole sequence.
        synchronized (execCtx)
        {
            // Index 71 selects statement 71 under profile key 0.
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    71
                );
            try
            {
                // Bindings in position order.
                rts.setIntWrapper( 1, p0 );
                rts.setIntWrapper( 2, p1 );
                rts.setString( 3, p2 );
                rts.setString( 4, p3 );
                rts.setDate( 5, p4 );
                rts.setTime( 6, p5 );
                rts.setIntWrapper( 7, p6 );
                // Runs the update.
                execCtx.executeUpdate();
            }
            finally
            {
                // Release in finally.
                execCtx.releaseStatement();
            }
        }
        // Returns the update count.
        return execCtx.getUpdateCount();
    } // executeUpdate
} // Statement71

// --------------------------------------------------------------------------

private class Statement70 extends SQLJStatement 
{ 
    private static final String COPYRIGHT_NOTICE
    = "Licensed Materials - Property of Acme Ltd.\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Globex Labs 1999 - 2004  "
            + "All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Template constructor with no connection context.
     */
    private Statement70()
    {
        super();
    }
    
    Statement70( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
        // Six slots.
        super( new RQWBAS_Conn_ContextEx( conn_, prep_profile_ ), 
               6 
               );
    }
    
    public SQLJStatement getInstance( final Connection conn_, 
                                      final ConnectedProfile prep_profile_ )
        throws SQLException
    { 
        return new Statement70( conn_, prep_profile_ ); 
    } 

    /**
     * Binds six values, runs statement 70 and returns the update count.
     */
    public int executeUpdate()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

        // An Integer, two Strings, a Date, a Time and an Integer; the Date in slot 3 binds at
        // position 4.
        final Integer p0 = (Integer)getParameter(0);
        final String  p1 = (String)getParameter(1);
        final String  p2 = (String)getParameter(2);
        final Date    p3 = (Date)getParameter(3);
        final Time    p4 = (Time)getParameter(4);
        final Integer p5 = (Integer)getParameter(5);

        if (connCtx == null)
        {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        if (execCtx == null)
        {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }

        // The monitor spans the sequence.
        synchronized (execCtx)
        {
            // Index 70 selects this statement within the profile for key 0.
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    70
                );
            try
            {
                // Bindings in position order.
                rts.setIntWrapper( 1, p0 );
                rts.setString( 2, p1 );
                rts.setString( 3, p2 );
                rts.setDate( 4, p3 );
                rts.setTime( 5, p4 );
                rts.setIntWrapper( 6, p5 );
                // Runs the update.
                execCtx.executeUpdate();
            }
            finally
            {
                // Release in finally.
                execCtx.releaseStatement();
            }
        }
        // Returns the update count.
        return execCtx.getUpdateCount();
    } // executeUpdate
} // Statement70

// --------------------------------------------------------------------------

private class Statement69 extends SQLJStatement 
{ 
    private static final String COPYRIGHT_NOTICE
    = "Licensed Materials - Property of Acme Ltd.\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Globex Labs 1999 - 2004  "
            + "All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Template constructor with no connection context.
     */
    private Statement69()
    {
        super();
    }
    
    Statement69( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
        // Seven slots.
        super( new RQWBAS_Conn_ContextEx( conn_, prep_profile_ ), 
               7 
               );
    }
    
    public SQLJStatement getInstance( final Connection conn_, 
                                      final ConnectedProfile prep_profile_ )
        throws SQLException
    { 
        return new Statement69( conn_, prep_profile_ ); 
    } 

    /**
     * Binds seven values with the same types as statement 72, runs statement 69 and returns the
     * update count.
     */
    public int executeUpdate()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

        // Integers in slots 0, 1 and 6 bind at positions 1, 2 and 7.
        final Integer p0 = (Integer)getParameter(0);
        final Integer p1 = (Integer)getParameter(1);
        final String  p2 = (String)getParameter(2);
        final String  p3 = (String)getParameter(3);
        final Date    p4 = (Date)getParameter(4);
        final Time    p5 = (Time)getParameter(5);
        final Integer p6 = (Integer)getParameter(6);

        if (connCtx == null)
        {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        if (execCtx == null)
        {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }

        // The lock covers the sequence.
        synchronized (execCtx)
        {
            // Index 69 selects statement 69 under profile key 0.
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    69
                );
            try
            {
                // Bindings in position order.
                rts.setIntWrapper( 1, p0 );
                rts.setIntWrapper( 2, p1 );
                rts.setString( 3, p2 );
                rts.setString( 4, p3 );
                rts.setDate( 5, p4 );
                rts.setTime( 6, p5 );
                rts.setIntWrapper( 7, p6 );
                // Runs the update.
                execCtx.executeUpdate();
            }
            finally
            {
                // Release in finally.
                execCtx.releaseStatement();
            }
        }
        // Returns the update count.
        return execCtx.getUpdateCount();
    } // executeUpdate
} // Statement69

// --------------------------------------------------------------------------

private class Statement68 extends SQLJStatement 
{ 
    private static final String COPYRIGHT_NOTICE
    = "Licensed Materials - Property of Acme Ltd.\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Globex Labs 1999 - 2004  "
            + "All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Template constructor with no connection context.
     */
    private Statement68()
    {
        super();
    }
    
    Statement68( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
        // Six slots.
        super( new RQWBAS_Conn_ContextEx( conn_, prep_profile_ ), 
               6 
               );
    }
    
    public SQLJStatement getInstance( final Connection conn_, 
                                      final ConnectedProfile prep_profile_ )
        throws SQLException
    { 
        return new Statement68( conn_, prep_profile_ ); 
    } 

    /**
     * Binds six values with the same types as statement 70, runs statement 68 and returns the
     * update count.
     */
    public int executeUpdate()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

        // The Integers in slots 0 and 5 bind at positions 1 and 6.
        final Integer p0 = (Integer)getParameter(0);
        final String  p1 = (String)getParameter(1);
        final String  p2 = (String)getParameter(2);
        final Date    p3 = (Date)getParameter(3);
        final Time    p4 = (Time)getParameter(4);
        final Integer p5 = (Integer)getParameter(5);

        if (connCtx == null)
        {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        if (execCtx == null)
        {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }

        // The monitor spans the sequence.
        synchronized (execCtx)
        {
            // Index 68 selects this statement within the profile for key 0.
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    68
                );
            try
            {
                // Bindings in position order.
                rts.setIntWrapper( 1, p0 );
                rts.setString( 2, p1 );
                rts.setString( 3, p2 );
                rts.setDate( 4, p3 );
                rts.setTime( 5, p4 );
                rts.setIntWrapper( 6, p5 );
                // Runs the update.
                execCtx.executeUpdate();
            }
            finally
            {
                // Release in finally.
                execCtx.releaseStatement();
            }
        }
        // Returns the update count.
        return execCtx.getUpdateCount();
    } // executeUpdate
} // Statement68

// --------------------------------------------------------------------------

private class Statement67 extends SQLJStatement 
{ 
    private static final String COPYRIGHT_NOTICE
    = "Licensed Materials - Property of Acme Ltd.\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Globex Labs 1999 - 2004  "
            + "All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Template constructor with no connection context.
     */
    private Statement67()
    {
        super();
    }
    
    Statement67( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
        // Three slots.
        super( new RQWBAS_Conn_ContextEx( conn_, prep_profile_ ), 
               3 
               );
    }
    
    public SQLJStatement getInstance( final Connection conn_, 
                                      final ConnectedProfile prep_profile_ )
        throws SQLException
    { 
        return new Statement67( conn_, prep_profile_ ); 
    } 

    /**
     * Binds an Integer and two Strings, runs statement 67 and returns the update count.
     */
    public int executeUpdate()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

        // The Integer in slot 0 binds at position 1.
        final Integer p0 = (Integer)getParameter(0);
        final String  p1 = (String)getParameter(1);
        final String  p2 = (String)getParameter(2);

        if (connCtx == null)
        {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        if (execCtx == null)
        {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }

        // The lock covers the sequence.
        synchronized (execCtx)
        {
            // Index 67 selects statement 67 under profile key 0.
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    67
                );
            try
            {
                // Integer first, then two Strings.
                rts.setIntWrapper( 1, p0 );
                rts.setString( 2, p1 );
                rts.setString( 3, p2 );
                // Runs the update.
                execCtx.executeUpdate();
            }
            finally
            {
                // Release in finally.
                execCtx.releaseStatement();
            }
        }
        // Returns the update count.
        return execCtx.getUpdateCount();
    } // executeUpdate
} // Statement67

	/**
	 * Two-column String iterator for statement 79.
	 */
	static class Iterator79 extends ResultSetIterImpl implements
			PositionedIterator {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
		/**
		 * Owning package, passed in because the class is static.
		 */
		private final RQWBAS_Package owner;

		public Iterator79(RQWBAS_Package owner, RTResultSet results)
				throws SQLException {
			// Column count 2.
			super(results, 2);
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
	 * Statement 79: a query with host values Integer, String, String, Integer, String, returning
	 * two String columns through Iterator79.
	 */
	private class Statement79 extends SQLJStatement {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";

		private Statement79() {
		}

		Statement79(Connection connection, ConnectedProfile profile)
				throws SQLException {
			// Five slots.
			super(new RQWBAS_Conn_ContextEx(connection, profile), 5);
		}

		/**
		 * Factory for a connected Statement79.
		 */
		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile profile) throws SQLException {
			return new Statement79(connection, profile);
		}

		/**
		 * Reads five values, registers 79, binds, queries, releases and publishes.
		 */
		public ResultSet executeQuery() throws SQLException {
			RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext exec_ctx = getExecutionContext();
			// The Integer in slot 0 binds at position 1.
			Integer in0 = (Integer) getParameter(0);
			String in1 = (String) getParameter(1);
			String in2 = (String) getParameter(2);
			// The second Integer is in slot 3 and binds at position 4.
			Integer in3 = (Integer) getParameter(3);
			String in4 = (String) getParameter(4);
			RQWBAS_Conn_ContextEx connCtx = conn_ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = exec_ctx;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Copies taken before the lock.
			Integer value0 = in0;
			String value1 = in1;
			String value2 = in2;
			Integer value3 = in3;
			String value4 = in4;
			// Assigned only inside the try.
			ResultSetIterImpl executeResult;
			// The lock covers register, bind, query and release.
			synchronized (execCtx) {
				// Index 79 selects this statement within the profile for key 0.
				RTStatement rtStatement = execCtx.registerStatement(connCtx,
						RQWBAS_Package_SJProfileKeys.getKey(0), 79);
				try {
					// Positions 1 and 4 use setIntWrapper; the rest use setString.
					rtStatement.setIntWrapper(1, value0);
					rtStatement.setString(2, value1);
					rtStatement.setString(3, value2);
					// The second Integer binding.
					rtStatement.setIntWrapper(4, value3);
					rtStatement.setString(5, value4);
					// Runs the query and wraps the rows in Iterator79.
					RTResultSet rs = execCtx.executeQuery();
					executeResult = new Iterator79(RQWBAS_Package.this, rs);
				} finally {
					// Release in finally.
					execCtx.releaseStatement();
				}
			}
			// Publishes after release.
			setIterator(executeResult);
			ResultSet executeRS = executeResult.getResultSet();
			setResultSet(executeRS);
			return executeRS;
		}
	}

	/**
	 * Two-column String iterator for statement 78.
	 */
	static class Iterator78 extends ResultSetIterImpl implements
			PositionedIterator {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
		private final RQWBAS_Package owner;

		public Iterator78(RQWBAS_Package owner, RTResultSet results)
				throws SQLException {
			// Column count 2.
			super(results, 2);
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
	 * Statement 78: a query with three String host values returning two Strings through
	 * Iterator78.
	 */
	private class Statement78 extends SQLJStatement {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";

		private Statement78() {
		}

		Statement78(Connection connection, ConnectedProfile profile)
				throws SQLException {
			// Three slots.
			super(new RQWBAS_Conn_ContextEx(connection, profile), 3);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile profile) throws SQLException {
			return new Statement78(connection, profile);
		}

		/**
		 * Reads three Strings, registers 78, binds, queries, releases and publishes.
		 */
		public ResultSet executeQuery() throws SQLException {
			RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext exec_ctx = getExecutionContext();
			// Slots 0 to 2 bind to positions 1 to 3.
			String in0 = (String) getParameter(0);
			String in1 = (String) getParameter(1);
			String in2 = (String) getParameter(2);
			RQWBAS_Conn_ContextEx connCtx = conn_ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = exec_ctx;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			String value0 = in0;
			String value1 = in1;
			String value2 = in2;
			ResultSetIterImpl executeResult;
			// The monitor spans the sequence.
			synchronized (execCtx) {
				// Index 78 selects statement 78 under profile key 0.
				RTStatement rtStatement = execCtx.registerStatement(connCtx,
						RQWBAS_Package_SJProfileKeys.getKey(0), 78);
				try {
					// Three String bindings.
					rtStatement.setString(1, value0);
					rtStatement.setString(2, value1);
					rtStatement.setString(3, value2);
					// Runs the query and builds Iterator78.
					RTResultSet rs = execCtx.executeQuery();
					executeResult = new Iterator78(RQWBAS_Package.this, rs);
				} finally {
					// Release in finally.
					execCtx.releaseStatement();
				}
			}
			// Publishes after release.
			setIterator(executeResult);
			ResultSet executeRS = executeResult.getResultSet();
			setResultSet(executeRS);
			return executeRS;
		}
	}

	/**
	 * Four-column iterator for statement 77: a String, an Integer, a String and a Timestamp.
	 */
	static class Iterator77 extends ResultSetIterImpl implements
			PositionedIterator {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
		private final RQWBAS_Package owner;

		public Iterator77(RQWBAS_Package owner, RTResultSet results)
				throws SQLException {
			// Count 4 matches the four getters.
			super(results, 4);
			this.owner = owner;
		}

		public String getCol1() throws SQLException {
			return super.resultSet.getString(1);
		}

		/**
		 * Integer column 2 from the wrapper getter.
		 */
		public Integer getCol2() throws SQLException {
			return super.resultSet.getIntWrapper(2);
		}

		public String getCol3() throws SQLException {
			return super.resultSet.getString(3);
		}

		/**
		 * Column 4 is read as a java.sql.Timestamp.
		 */
		public Timestamp getCol4() throws SQLException {
			return super.resultSet.getTimestamp(4);
		}
	}

	/**
	 * Statement 77: a query with an Integer and seven Strings as host values, returning four
	 * columns through Iterator77.
	 */
	private class Statement77 extends SQLJStatement {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";

		private Statement77() {
		}

		Statement77(Connection connection, ConnectedProfile profile)
				throws SQLException {
			// Eight slots.
			super(new RQWBAS_Conn_ContextEx(connection, profile), 8);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile profile) throws SQLException {
			return new Statement77(connection, profile);
		}

		/**
		 * Reads eight values, registers 77, binds, queries, releases and publishes.
		 */
		public ResultSet executeQuery() throws SQLException {
			RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext exec_ctx = getExecutionContext();
			// The Integer in slot 0 binds at position 1; the Strings in slots 1 to 7 bind at
			// positions 2 to 8.
			Integer in0 = (Integer) getParameter(0);
			String in1 = (String) getParameter(1);
			String in2 = (String) getParameter(2);
			String in3 = (String) getParameter(3);
			String in4 = (String) getParameter(4);
			String in5 = (String) getParameter(5);
			String in6 = (String) getParameter(6);
			String in7 = (String) getParameter(7);
			RQWBAS_Conn_ContextEx connCtx = conn_ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = exec_ctx;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Copies taken before the lock.
			Integer value0 = in0;
			String value1 = in1;
			String value2 = in2;
			String value3 = in3;
			String value4 = in4;
			String value5 = in5;
			String value6 = in6;
			String value7 = in7;
			ResultSetIterImpl executeResult;
			// The lock covers the sequence.
			synchronized (execCtx) {
				// Index 77 selects this statement within the profile for key 0.
				RTStatement rtStatement = execCtx.registerStatement(connCtx,
						RQWBAS_Package_SJProfileKeys.getKey(0), 77);
				try {
					// Integer first, then seven Strings.
					rtStatement.setIntWrapper(1, value0);
					rtStatement.setString(2, value1);
					rtStatement.setString(3, value2);
					rtStatement.setString(4, value3);
					rtStatement.setString(5, value4);
					rtStatement.setString(6, value5);
					rtStatement.setString(7, value6);
					rtStatement.setString(8, value7);
					// Runs the query and builds Iterator77.
					RTResultSet rs = execCtx.executeQuery();
					executeResult = new Iterator77(RQWBAS_Package.this, rs);
				} finally {
					// Release in finally.
					execCtx.releaseStatement();
				}
			}
			// Publishes after release.
			setIterator(executeResult);
			ResultSet executeRS = executeResult.getResultSet();
			setResultSet(executeRS);
			return executeRS;
		}
	}

	/**
	 * Four-column iterator for statement 76 with the same layout as Iterator77.
	 */
	static class Iterator76 extends ResultSetIterImpl implements
			PositionedIterator {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
		private final RQWBAS_Package owner;

		public Iterator76(RQWBAS_Package owner, RTResultSet results)
				throws SQLException {
			// Column count 4.
			super(results, 4);
			this.owner = owner;
		}

		public String getCol1() throws SQLException {
			return super.resultSet.getString(1);
		}

		/**
		 * Integer column 2.
		 */
		public Integer getCol2() throws SQLException {
			return super.resultSet.getIntWrapper(2);
		}

		public String getCol3() throws SQLException {
			return super.resultSet.getString(3);
		}

		/**
		 * Timestamp column 4.
		 */
		public Timestamp getCol4() throws SQLException {
			return super.resultSet.getTimestamp(4);
		}
	}

	/**
	 * Statement 76: a query with seven String host values, statement 77's list without the leading
	 * Integer, returning four columns through Iterator76.
	 */
	private class Statement76 extends SQLJStatement {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";

		private Statement76() {
		}

		Statement76(Connection connection, ConnectedProfile profile)
				throws SQLException {
			// Seven slots.
			super(new RQWBAS_Conn_ContextEx(connection, profile), 7);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile profile) throws SQLException {
			return new Statement76(connection, profile);
		}

		/**
		 * Reads seven Strings, registers 76, binds, queries, releases and publishes.
		 */
		public ResultSet executeQuery() throws SQLException {
			RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext exec_ctx = getExecutionContext();
			// Slots 0 to 6 bind to positions 1 to 7.
			String in0 = (String) getParameter(0);
			String in1 = (String) getParameter(1);
			String in2 = (String) getParameter(2);
			String in3 = (String) getParameter(3);
			String in4 = (String) getParameter(4);
			String in5 = (String) getParameter(5);
			String in6 = (String) getParameter(6);
			RQWBAS_Conn_ContextEx connCtx = conn_ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = exec_ctx;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Copies taken before the lock.
			String value0 = in0;
			String value1 = in1;
			String value2 = in2;
			String value3 = in3;
			String value4 = in4;
			String value5 = in5;
			String value6 = in6;
			ResultSetIterImpl executeResult;
			// The monitor spans the sequence.
			synchronized (execCtx) {
				// Index 76 selects statement 76 under profile key 0.
				RTStatement rtStatement = execCtx.registerStatement(connCtx,
						RQWBAS_Package_SJProfileKeys.getKey(0), 76);
				try {
					// Seven String bindings.
					rtStatement.setString(1, value0);
					rtStatement.setString(2, value1);
					rtStatement.setString(3, value2);
					rtStatement.setString(4, value3);
					rtStatement.setString(5, value4);
					rtStatement.setString(6, value5);
					rtStatement.setString(7, value6);
					// Runs the query and builds Iterator76.
					RTResultSet rs = execCtx.executeQuery();
					executeResult = new Iterator76(RQWBAS_Package.this, rs);
				} finally {
					// Release in finally.
					execCtx.releaseStatement();
				}
			}
			// Publishes after release.
			setIterator(executeResult);
			ResultSet executeRS = executeResult.getResultSet();
			setResultSet(executeRS);
			return executeRS;
		}
	}

	/**
	 * Three-column iterator for statement 75: an Integer in column 1 and Strings in columns 2 and
	 * 3.
	 */
	static class Iterator75 extends ResultSetIterImpl implements
			PositionedIterator {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
		private final RQWBAS_Package owner;

		public Iterator75(RQWBAS_Package owner, RTResultSet results)
				throws SQLException {
			// Column count 3.
			super(results, 3);
			this.owner = owner;
		}

		/**
		 * Integer column 1 from the wrapper getter.
		 */
		public Integer getCol1() throws SQLException {
			return super.resultSet.getIntWrapper(1);
		}

		public String getCol2() throws SQLException {
			return super.resultSet.getString(2);
		}

		public String getCol3() throws SQLException {
			return super.resultSet.getString(3);
		}
	}

	/**
	 * Statement 75: a query with host values Integer, String, String, Integer, String, String,
	 * returning three columns through Iterator75.
	 */
	private class Statement75 extends SQLJStatement {

		private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplecorp\n5625-DB2\n5724-E86\n(c) Copyright Examplecorp 1999, 2004  All Rights Reserved.\n(c) Copyright Sampleworks 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplecorp.";

		private Statement75() {
		}

		Statement75(Connection connection, ConnectedProfile profile)
				throws SQLException {
			// Six slots.
			super(new RQWBAS_Conn_ContextEx(connection, profile), 6);
		}

		public SQLJStatement getInstance(Connection connection,
				ConnectedProfile profile) throws SQLException {
			return new Statement75(connection, profile);
		}

		/**
		 * Reads six values, registers 75, binds, queries, releases and publishes.
		 */
		public ResultSet executeQuery() throws SQLException {
			RQWBAS_Conn_ContextEx conn_ctx = (RQWBAS_Conn_ContextEx) getConnectionContext();
			ExecutionContext exec_ctx = getExecutionContext();
			// The Integer in slot 0 binds at position 1.
			Integer in0 = (Integer) getParameter(0);
			String in1 = (String) getParameter(1);
			String in2 = (String) getParameter(2);
			// The second Integer is in slot 3, bound at position 4.
			Integer in3 = (Integer) getParameter(3);
			String in4 = (String) getParameter(4);
			String in5 = (String) getParameter(5);
			RQWBAS_Conn_ContextEx connCtx = conn_ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = exec_ctx;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Copies taken before the lock.
			Integer value0 = in0;
			String value1 = in1;
			String value2 = in2;
			Integer value3 = in3;
			String value4 = in4;
			String value5 = in5;
			ResultSetIterImpl executeResult;
			// The lock covers register, bind, query and release.
			synchronized (execCtx) {
				// Index 75 selects this statement within the profile for key 0.
				RTStatement rtStatement = execCtx.registerStatement(connCtx,
						RQWBAS_Package_SJProfileKeys.getKey(0), 75);
				try {
					// Positions 1 and 4 take Integers; the others take Strings.
					rtStatement.setIntWrapper(1, value0);
					rtStatement.setString(2, value1);
					rtStatement.setString(3, value2);
					// The second Integer binding.
					rtStatement.setIntWrapper(4, value3);
					rtStatement.setString(5, value4);
					rtStatement.setString(6, value5);
					// Runs the query and wraps the rows in Iterator75.
					RTResultSet rs = execCtx.executeQuery();
					executeResult = new Iterator75(RQWBAS_Package.this, rs);
				} finally {
					// Release in finally.
					execCtx.releaseStatement();
				}
			}
			// Publishes the iterator and its ResultSet after release.
			setIterator(executeResult);
			ResultSet executeRS = executeResult.getResultSet();
			setResultSet(executeRS);
			return executeRS;
		}
	}
}
