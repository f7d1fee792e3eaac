/*
 * Runs thirteen fixed queries through the SQLJ reference runtime, each as a nested statement class
 * paired with a positioned iterator over its result columns. registerStatements hands an
 * unconnected prototype of every statement to the SQLJPackage base, and getInstance turns a
 * prototype into a copy bound to a Connection and ConnectedProfile. Each executeQuery reads its
 * host values with getParameter, locks the shared ExecutionContext, registers statement N under
 * profile key 0, binds, executes, wraps the rows in IteratorN and releases the statement. It then
 * stores the iterator and its ResultSet before returning that ResultSet. Statement classes and
 * iterators are numbered in step, 0 to 12.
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
 * Every statement is an inner class, so it can hand the enclosing package object to its iterator
 * as RQWIS_Package.this; the iterators are static nested classes and receive that object as a
 * constructor argument instead.
 */
public class RQWIS_Package extends SQLJPackage {
  
    /**
     * Adds one prototype of each statement class, 0 through 12, each built with its private
     * no-argument constructor and so bound to no connection; a usable statement comes from calling
     * getInstance on a prototype. A statement class left out of this list is never handed to the
     * base.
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

    /**
     * Passes the package name RQWIS to the base; the same prefix names the connection context
     * class and the profile-key holder that every statement uses.
     */
    public RQWIS_Package() {
        super("RQWIS");
    }

    /**
     * Iterator over Statement0's result: a single column, read as an Integer.
     */
    static class Iterator0 extends ResultSetIterImpl implements PositionedIterator {

        /**
         * Refers to the enclosing class's notice text; every nested class declares the same field
         * the same way.
         */
        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        /**
         * Holds the package object passed to the constructor; being final, it is fixed for the
         * iterator's lifetime.
         */
        private final RQWIS_Package outer;

        /**
         * The trailing 1 matches the one column accessor below; Statement0 itself uses the
         * four-argument form.
         */
        public Iterator0(RQWIS_Package rqwisp, RTResultSet rtresultset) throws SQLException {
            super(rtresultset, 1);
            outer = rqwisp;
        }

        /**
         * Statement0 passes its execution context's fetch size as i and its max-rows value as j,
         * both read while it still holds that context's lock.
         */
        public Iterator0(RQWIS_Package rqwisp, RTResultSet rtresultset, int i,
                int j) throws SQLException {
            super(rtresultset, i, j, 1);
            outer = rqwisp;
        }

        /**
         * Reads column 1 of the row the inherited resultSet is on, through the wrapper getter, so
         * the value comes back as an Integer object rather than a primitive int.
         */
        public Integer getCol1() throws SQLException {
            return resultSet.getIntWrapper(1);
        }
    }

    /**
     * The only statement without host values: it reads no parameters and binds nothing before
     * executing.
     */
    private class Statement0 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        /**
         * Used only by registerStatements to make the unconnected prototype.
         */
        private Statement0() {}

        /**
         * Builds a new Statement0 for the given connection rather than reusing this one, so each
         * call gets its own context wrapper around the Connection and ConnectedProfile.
         */
        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement0(connection, connectedprofile);
        }

        /**
         * The 0 matches the number of getParameter calls in executeQuery; the other statements
         * pass their own counts the same way, 4 or 2.
         */
        Statement0(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            super(new RQWIS_Conn_ContextEx(connection, connectedprofile), 0);
        }

        /**
         * Runs profile statement 0 and returns its rows as a ResultSet. The steps keep a fixed
         * order: both contexts are checked for null, the execution context is locked, the
         * statement is registered and executed, the iterator is built, the statement is released,
         * and only then are the iterator and result set stored on this object.
         */
        public ResultSet executeQuery() throws SQLException {
            RTResultSet _tmp_rtresultset = null;
            ExecutionContext _tmp_excontext = null;
            RQWIS_Conn_ContextEx ctx = null;
            // The cast throws ClassCastException if the base holds a connection context of another
            // type; this class's constructor supplies an RQWIS_Conn_ContextEx.
            RQWIS_Conn_ContextEx _local_ctx_ = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext _exec_ctx_ = getExecutionContext();
            ctx = _local_ctx_;
            // Handed to the runtime's error helper before anything is registered, since the
            // runtime would have no connection to run the statement against.
            if (ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            _tmp_excontext = _exec_ctx_;
            // Checked before the synchronized block, because synchronizing on a null reference
            // would throw NullPointerException instead of the runtime's own error.
            if (_tmp_excontext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            ResultSetIterImpl iterator;
            // Holding the execution context's monitor keeps registration, execution and release
            // together, so another thread sharing this ExecutionContext cannot register its own
            // statement in between.
            synchronized (_tmp_excontext) {
                // Profile key 0 is shared by all thirteen statements; the third argument picks the
                // statement within that profile and equals the class number. With nothing to bind,
                // the returned RTStatement is not kept.
                _tmp_excontext.registerStatement(ctx,
                        RQWIS_Package_SJProfileKeys.getKey(0), 0);
                try {
                    _tmp_rtresultset = _tmp_excontext.executeQuery();
                    // Built inside the try, so if construction throws the finally block still
                    // releases the statement; fetch size and max rows come from the same locked
                    // context that ran the query.
                    iterator = new Iterator0(RQWIS_Package.this,
                            _tmp_rtresultset, _tmp_excontext.getFetchSize(),
                            _tmp_excontext.getMaxRows());
                } finally {
                    // Runs whether the query succeeds or throws, so the execution context does not
                    // stay tied to this statement after the call.
                    _tmp_excontext.releaseStatement();
                }
            }
            // Done after the lock is released; the iterator and its ResultSet are kept on this
            // statement through the base's setters.
            setIterator(iterator);
            // The ResultSet comes from the iterator, so the object stored with setResultSet and
            // the object returned are the same.
            ResultSet resultset = iterator.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

    }

    /**
     * Seven-column iterator for Statement1: columns 1 to 4, 6 and 7 are strings and column 5 is an
     * Integer. Iterators 2, 3 and 4 repeat this exact layout.
     */
    static class Iterator1 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private final RQWIS_Package outer;

        /**
         * The 7 matches the seven accessors getCol1 to getCol7.
         */
        public Iterator1(RQWIS_Package rqwisp, RTResultSet rtresultset) throws SQLException {
            super(rtresultset, 7);
            outer = rqwisp;
        }

        /**
         * Statement1 fills i and j with the fetch size and max rows of its execution context.
         */
        public Iterator1(RQWIS_Package rqwisp, RTResultSet rtresultset, int i,
                int j) throws SQLException {
            super(rtresultset, i, j, 7);
            outer = rqwisp;
        }

        /**
         * Each accessor number is the column position itself, counted from 1 as JDBC does.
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
         * Column 5 is the only non-string column here; the wrapper getter returns it as an
         * Integer.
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
    }

    /**
     * Takes four string host values, Selid, Apname, Usrid and Apmsgtxt, binds them to positions 1
     * to 4 and runs profile statement 1.
     */
    private class Statement1 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        /**
         * Prototype constructor, called only from registerStatements.
         */
        private Statement1() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement1(connection, connectedprofile);
        }

        /**
         * The 4 matches the four parameters read in executeQuery.
         */
        Statement1(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            super(new RQWIS_Conn_ContextEx(connection, connectedprofile), 4);
        }

        /**
         * Reads parameters 0 to 3, binds them to positions 1 to 4 and runs profile statement 1;
         * the rows are wrapped in Iterator1 and returned as a ResultSet.
         */
        public ResultSet executeQuery() throws SQLException {
            RTResultSet _tmp_rtresultset = null;
            ExecutionContext _tmp_excontext = null;
            RTStatement _tmp_stmt = null;
            RQWIS_Conn_ContextEx ctx = null;
            RQWIS_Conn_ContextEx _local_ctx_ = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext _exec_ctx_ = getExecutionContext();
            // Each cast throws ClassCastException if the stored parameter is not a String; a null
            // parameter passes the cast and reaches setString as null.
            String Selid = (String) getParameter(0);
            String Apname = (String) getParameter(1);
            String Usrid = (String) getParameter(2);
            String Apmsgtxt = (String) getParameter(3);
            // The values are copied into locals twice before the lock is taken and only the last
            // copies are bound, so the lock covers registration, binding and execution but not
            // parameter lookup.
            String _local_pval_Selid = Selid;
            String _local_pval_Apname = Apname;
            String _local_pval_Usrid = Usrid;
            String _local_pval_Apmsgtxt = Apmsgtxt;
            ctx = _local_ctx_;
            if (ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            _tmp_excontext = _exec_ctx_;
            if (_tmp_excontext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _tmp_Selid = _local_pval_Selid;
            String _tmp_Apname = _local_pval_Apname;
            String _tmp_Usrid = _local_pval_Usrid;
            String _tmp_Apmsgtxt = _local_pval_Apmsgtxt;
            ResultSetIterImpl iterator;
            synchronized (_tmp_excontext) {
                // Unlike Statement0, the returned RTStatement is kept: the host values are bound
                // on it after registration and before the context executes it.
                _tmp_stmt = _tmp_excontext.registerStatement(ctx,
                        RQWIS_Package_SJProfileKeys.getKey(0), 1);
                try {
                    // Bind positions start at 1 while getParameter indices start at 0, so
                    // parameter k goes to position k + 1; Selid, read as parameter 0, lands at
                    // position 1.
                    _tmp_stmt.setString(1, _tmp_Selid);
                    _tmp_stmt.setString(2, _tmp_Apname);
                    _tmp_stmt.setString(3, _tmp_Usrid);
                    _tmp_stmt.setString(4, _tmp_Apmsgtxt);
                    // Executes through the context, not the RTStatement, and so runs the statement
                    // registered just above with the four values bound.
                    _tmp_rtresultset = _tmp_excontext.executeQuery();
                    iterator = new Iterator1(RQWIS_Package.this,
                            _tmp_rtresultset, _tmp_excontext.getFetchSize(),
                            _tmp_excontext.getMaxRows());
                } finally {
                    // Releases the registration even when a bind or the query throws.
                    _tmp_excontext.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet resultset = iterator.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

    }

    /**
     * Same seven columns and types as Iterator1; it serves Statement2.
     */
    static class Iterator2 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private final RQWIS_Package outer;

        public Iterator2(RQWIS_Package rqwisp, RTResultSet rtresultset) throws SQLException {
            // Seven, one per accessor.
            super(rtresultset, 7);
            outer = rqwisp;
        }

        public Iterator2(RQWIS_Package rqwisp, RTResultSet rtresultset, int i,
                int j) throws SQLException {
            super(rtresultset, i, j, 7);
            outer = rqwisp;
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
         * Column 5 is read with the wrapper getter, giving an Integer.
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
    }

    /**
     * Same four host values as Statement1, in the same order, but it registers profile statement 2
     * and wraps the rows in Iterator2.
     */
    private class Statement2 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private Statement2() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement2(connection, connectedprofile);
        }

        Statement2(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Four host values, matching the getParameter calls in executeQuery.
            super(new RQWIS_Conn_ContextEx(connection, connectedprofile), 4);
        }

        /**
         * Reads Selid, Apname, Usrid and Apmsgtxt from parameters 0 to 3 and runs profile
         * statement 2 with them.
         */
        public ResultSet executeQuery() throws SQLException {
            RTResultSet _tmp_rtresultset = null;
            ExecutionContext _tmp_excontext = null;
            RTStatement _tmp_stmt = null;
            RQWIS_Conn_ContextEx ctx = null;
            RQWIS_Conn_ContextEx _local_ctx_ = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext _exec_ctx_ = getExecutionContext();
            String Selid = (String) getParameter(0);
            String Apname = (String) getParameter(1);
            String Usrid = (String) getParameter(2);
            String Apmsgtxt = (String) getParameter(3);
            String _local_pval_Selid = Selid;
            String _local_pval_Apname = Apname;
            String _local_pval_Usrid = Usrid;
            String _local_pval_Apmsgtxt = Apmsgtxt;
            ctx = _local_ctx_;
            if (ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            _tmp_excontext = _exec_ctx_;
            if (_tmp_excontext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _tmp_Selid = _local_pval_Selid;
            String _tmp_Apname = _local_pval_Apname;
            String _tmp_Usrid = _local_pval_Usrid;
            String _tmp_Apmsgtxt = _local_pval_Apmsgtxt;
            ResultSetIterImpl iterator;
            // The lock on the execution context spans registration through release; a second
            // thread using the same context waits here until this query has been released.
            synchronized (_tmp_excontext) {
                // Statement index 2 selects this query inside profile key 0.
                _tmp_stmt = _tmp_excontext.registerStatement(ctx,
                        RQWIS_Package_SJProfileKeys.getKey(0), 2);
                try {
                    _tmp_stmt.setString(1, _tmp_Selid);
                    _tmp_stmt.setString(2, _tmp_Apname);
                    _tmp_stmt.setString(3, _tmp_Usrid);
                    _tmp_stmt.setString(4, _tmp_Apmsgtxt);
                    _tmp_rtresultset = _tmp_excontext.executeQuery();
                    // The iterator reads the fetch size and max rows while the lock is still held.
                    iterator = new Iterator2(RQWIS_Package.this,
                            _tmp_rtresultset, _tmp_excontext.getFetchSize(),
                            _tmp_excontext.getMaxRows());
                } finally {
                    // Frees the context even if binding or execution fails.
                    _tmp_excontext.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet resultset = iterator.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

    }

    /**
     * Iterator for Statement3, laid out like Iterator1 and Iterator2: six string columns and an
     * Integer in column 5.
     */
    static class Iterator3 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private final RQWIS_Package outer;

        public Iterator3(RQWIS_Package rqwisp, RTResultSet rtresultset) throws SQLException {
            super(rtresultset, 7);
            outer = rqwisp;
        }

        public Iterator3(RQWIS_Package rqwisp, RTResultSet rtresultset, int i,
                int j) throws SQLException {
            super(rtresultset, i, j, 7);
            outer = rqwisp;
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
         * Column 5, read as an Integer.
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
    }

    /**
     * Takes the same four string values as Statements 1 and 2 and runs profile statement 3.
     */
    private class Statement3 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private Statement3() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement3(connection, connectedprofile);
        }

        Statement3(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Four host values are read below.
            super(new RQWIS_Conn_ContextEx(connection, connectedprofile), 4);
        }

        /**
         * Binds Selid, Apname, Usrid and Apmsgtxt to positions 1 to 4 and executes profile
         * statement 3.
         */
        public ResultSet executeQuery() throws SQLException {
            RTResultSet _tmp_rtresultset = null;
            ExecutionContext _tmp_excontext = null;
            RTStatement _tmp_stmt = null;
            RQWIS_Conn_ContextEx ctx = null;
            RQWIS_Conn_ContextEx _local_ctx_ = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext _exec_ctx_ = getExecutionContext();
            // A parameter that is not a String fails here with ClassCastException, before either
            // context is checked or locked.
            String Selid = (String) getParameter(0);
            String Apname = (String) getParameter(1);
            String Usrid = (String) getParameter(2);
            String Apmsgtxt = (String) getParameter(3);
            String _local_pval_Selid = Selid;
            String _local_pval_Apname = Apname;
            String _local_pval_Usrid = Usrid;
            String _local_pval_Apmsgtxt = Apmsgtxt;
            ctx = _local_ctx_;
            if (ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            _tmp_excontext = _exec_ctx_;
            if (_tmp_excontext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _tmp_Selid = _local_pval_Selid;
            String _tmp_Apname = _local_pval_Apname;
            String _tmp_Usrid = _local_pval_Usrid;
            String _tmp_Apmsgtxt = _local_pval_Apmsgtxt;
            ResultSetIterImpl iterator;
            synchronized (_tmp_excontext) {
                // Index 3 of profile key 0.
                _tmp_stmt = _tmp_excontext.registerStatement(ctx,
                        RQWIS_Package_SJProfileKeys.getKey(0), 3);
                try {
                    _tmp_stmt.setString(1, _tmp_Selid);
                    _tmp_stmt.setString(2, _tmp_Apname);
                    _tmp_stmt.setString(3, _tmp_Usrid);
                    _tmp_stmt.setString(4, _tmp_Apmsgtxt);
                    // The query runs on the context only after all four binds.
                    _tmp_rtresultset = _tmp_excontext.executeQuery();
                    iterator = new Iterator3(RQWIS_Package.this,
                            _tmp_rtresultset, _tmp_excontext.getFetchSize(),
                            _tmp_excontext.getMaxRows());
                } finally {
                    // Release in finally keeps the context usable after an exception.
                    _tmp_excontext.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet resultset = iterator.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

    }

    /**
     * Statement4's iterator, with the same seven-column layout as Iterators 1 to 3.
     */
    static class Iterator4 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private final RQWIS_Package outer;

        public Iterator4(RQWIS_Package rqwisp, RTResultSet rtresultset) throws SQLException {
            super(rtresultset, 7);
            outer = rqwisp;
        }

        public Iterator4(RQWIS_Package rqwisp, RTResultSet rtresultset, int i,
                int j) throws SQLException {
            super(rtresultset, i, j, 7);
            outer = rqwisp;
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
         * Integer column 5.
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
    }

    /**
     * The fourth statement with the Selid, Apname, Usrid and Apmsgtxt inputs; it runs profile
     * statement 4.
     */
    private class Statement4 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private Statement4() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement4(connection, connectedprofile);
        }

        Statement4(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            super(new RQWIS_Conn_ContextEx(connection, connectedprofile), 4);
        }

        /**
         * Same steps as Statement3, with statement index 4 and Iterator4 as the wrapper.
         */
        public ResultSet executeQuery() throws SQLException {
            RTResultSet _tmp_rtresultset = null;
            ExecutionContext _tmp_excontext = null;
            RTStatement _tmp_stmt = null;
            RQWIS_Conn_ContextEx ctx = null;
            RQWIS_Conn_ContextEx _local_ctx_ = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext _exec_ctx_ = getExecutionContext();
            String Selid = (String) getParameter(0);
            String Apname = (String) getParameter(1);
            String Usrid = (String) getParameter(2);
            String Apmsgtxt = (String) getParameter(3);
            String _local_pval_Selid = Selid;
            String _local_pval_Apname = Apname;
            String _local_pval_Usrid = Usrid;
            String _local_pval_Apmsgtxt = Apmsgtxt;
            ctx = _local_ctx_;
            if (ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            _tmp_excontext = _exec_ctx_;
            if (_tmp_excontext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _tmp_Selid = _local_pval_Selid;
            String _tmp_Apname = _local_pval_Apname;
            String _tmp_Usrid = _local_pval_Usrid;
            String _tmp_Apmsgtxt = _local_pval_Apmsgtxt;
            ResultSetIterImpl iterator;
            synchronized (_tmp_excontext) {
                // Registers index 4; the four binds below must come after this call and before
                // executeQuery.
                _tmp_stmt = _tmp_excontext.registerStatement(ctx,
                        RQWIS_Package_SJProfileKeys.getKey(0), 4);
                try {
                    _tmp_stmt.setString(1, _tmp_Selid);
                    _tmp_stmt.setString(2, _tmp_Apname);
                    _tmp_stmt.setString(3, _tmp_Usrid);
                    _tmp_stmt.setString(4, _tmp_Apmsgtxt);
                    _tmp_rtresultset = _tmp_excontext.executeQuery();
                    iterator = new Iterator4(RQWIS_Package.this,
                            _tmp_rtresultset, _tmp_excontext.getFetchSize(),
                            _tmp_excontext.getMaxRows());
                } finally {
                    // Released on every exit path from the try.
                    _tmp_excontext.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet resultset = iterator.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

    }

    /**
     * Thirteen-column iterator for Statement5: strings in columns 1, 2, 5 to 8 and 10 to 13, Short
     * values in 3 and 4, and a Timestamp in 9. Iterator6 has the same layout.
     */
    static class Iterator5 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private final RQWIS_Package outer;

        public Iterator5(RQWIS_Package rqwisp, RTResultSet rtresultset) throws SQLException {
            // 13, one per accessor from getCol1 to getCol13.
            super(rtresultset, 13);
            outer = rqwisp;
        }

        public Iterator5(RQWIS_Package rqwisp, RTResultSet rtresultset, int i,
                int j) throws SQLException {
            super(rtresultset, i, j, 13);
            outer = rqwisp;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        /**
         * Columns 3 and 4 use the Short wrapper getter and return Short objects.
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

        public String getCol8() throws SQLException {
            return resultSet.getString(8);
        }

        /**
         * Column 9 is read as a java.sql.Timestamp, the only date-time column in this layout.
         */
        public Timestamp getCol9() throws SQLException {
            return resultSet.getTimestamp(9);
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
    }

    /**
     * Binds two strings and two Short values, Usrid, Apname, Nbrrows and Nbrsel in that order,
     * then runs profile statement 5.
     */
    private class Statement5 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private Statement5() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement5(connection, connectedprofile);
        }

        Statement5(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Four host values, two of them Short.
            super(new RQWIS_Conn_ContextEx(connection, connectedprofile), 4);
        }

        /**
         * Reads parameters 0 and 1 as String and 2 and 3 as Short, binds them to positions 1 to 4
         * and runs profile statement 5.
         */
        public ResultSet executeQuery() throws SQLException {
            RTResultSet _tmp_rtresultset = null;
            ExecutionContext _tmp_excontext = null;
            RTStatement _tmp_stmt = null;
            RQWIS_Conn_ContextEx ctx = null;
            RQWIS_Conn_ContextEx _local_ctx_ = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext _exec_ctx_ = getExecutionContext();
            String Usrid = (String) getParameter(0);
            String Apname = (String) getParameter(1);
            // Parameters 2 and 3 must be stored as Short objects; an Integer in either slot fails
            // this cast with ClassCastException.
            Short Nbrrows = (Short) getParameter(2);
            Short Nbrsel = (Short) getParameter(3);
            String _local_pval_Usrid = Usrid;
            String _local_pval_Apname = Apname;
            Short _local_pval_Nbrrows = Nbrrows;
            Short _local_pval_Nbrsel = Nbrsel;
            ctx = _local_ctx_;
            if (ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            _tmp_excontext = _exec_ctx_;
            if (_tmp_excontext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _tmp_Usrid = _local_pval_Usrid;
            String _tmp_Apname = _local_pval_Apname;
            Short _tmp_Nbrrows = _local_pval_Nbrrows;
            Short _tmp_Nbrsel = _local_pval_Nbrsel;
            ResultSetIterImpl iterator;
            synchronized (_tmp_excontext) {
                _tmp_stmt = _tmp_excontext.registerStatement(ctx,
                        RQWIS_Package_SJProfileKeys.getKey(0), 5);
                try {
                    _tmp_stmt.setString(1, _tmp_Usrid);
                    _tmp_stmt.setString(2, _tmp_Apname);
                    // Short values are bound through setShortWrapper, which takes the wrapper
                    // object rather than a primitive short.
                    _tmp_stmt.setShortWrapper(3, _tmp_Nbrrows);
                    _tmp_stmt.setShortWrapper(4, _tmp_Nbrsel);
                    _tmp_rtresultset = _tmp_excontext.executeQuery();
                    // Iterator5 gives typed access to the thirteen result columns.
                    iterator = new Iterator5(RQWIS_Package.this,
                            _tmp_rtresultset, _tmp_excontext.getFetchSize(),
                            _tmp_excontext.getMaxRows());
                } finally {
                    _tmp_excontext.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet resultset = iterator.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

    }

    static class Iterator6 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private final RQWIS_Package outer;

        public Iterator6(RQWIS_Package rqwisp, RTResultSet rtresultset) throws SQLException {
            super(rtresultset, 13);
            outer = rqwisp;
        }

        public Iterator6(RQWIS_Package rqwisp, RTResultSet rtresultset, int i,
                int j) throws SQLException {
            super(rtresultset, i, j, 13);
            outer = rqwisp;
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

        public String getCol8() throws SQLException {
            return resultSet.getString(8);
        }

        public Timestamp getCol9() throws SQLException {
            return resultSet.getTimestamp(9);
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
    }

    /**
     * Binds Apname, Usrid, Nbrrows and Nbrskipped and runs profile statement 6. The two strings
     * come in the opposite order from Statement5, so parameter 0 here is the Apname value, not
     * Usrid.
     */
    private class Statement6 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private Statement6() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement6(connection, connectedprofile);
        }

        Statement6(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Four host values.
            super(new RQWIS_Conn_ContextEx(connection, connectedprofile), 4);
        }

        /**
         * Same shape as Statement5's executeQuery, but with statement index 6, the swapped string
         * order and Nbrskipped in place of Nbrsel.
         */
        public ResultSet executeQuery() throws SQLException {
            RTResultSet _tmp_rtresultset = null;
            ExecutionContext _tmp_excontext = null;
            RTStatement _tmp_stmt = null;
            RQWIS_Conn_ContextEx ctx = null;
            RQWIS_Conn_ContextEx _local_ctx_ = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext _exec_ctx_ = getExecutionContext();
            String Apname = (String) getParameter(0);
            String Usrid = (String) getParameter(1);
            // Parameters 2 and 3 must be Short objects for these casts to succeed.
            Short Nbrrows = (Short) getParameter(2);
            Short Nbrskipped = (Short) getParameter(3);
            String _local_pval_Apname = Apname;
            String _local_pval_Usrid = Usrid;
            Short _local_pval_Nbrrows = Nbrrows;
            Short _local_pval_Nbrskipped = Nbrskipped;
            ctx = _local_ctx_;
            if (ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            _tmp_excontext = _exec_ctx_;
            if (_tmp_excontext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _tmp_Apname = _local_pval_Apname;
            String _tmp_Usrid = _local_pval_Usrid;
            Short _tmp_Nbrrows = _local_pval_Nbrrows;
            Short _tmp_Nbrskipped = _local_pval_Nbrskipped;
            ResultSetIterImpl iterator;
            synchronized (_tmp_excontext) {
                // Index 6 in profile key 0.
                _tmp_stmt = _tmp_excontext.registerStatement(ctx,
                        RQWIS_Package_SJProfileKeys.getKey(0), 6);
                try {
                    // Position 1 takes Apname and position 2 takes Usrid; swapping these binds
                    // would put each value in the other's position.
                    _tmp_stmt.setString(1, _tmp_Apname);
                    _tmp_stmt.setString(2, _tmp_Usrid);
                    // Nbrrows and Nbrskipped go to positions 3 and 4 as Short wrappers.
                    _tmp_stmt.setShortWrapper(3, _tmp_Nbrrows);
                    _tmp_stmt.setShortWrapper(4, _tmp_Nbrskipped);
                    _tmp_rtresultset = _tmp_excontext.executeQuery();
                    iterator = new Iterator6(RQWIS_Package.this,
                            _tmp_rtresultset, _tmp_excontext.getFetchSize(),
                            _tmp_excontext.getMaxRows());
                } finally {
                    // Released whether or not the query succeeded.
                    _tmp_excontext.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet resultset = iterator.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

    }

    /**
     * One string column, for Statement7.
     */
    static class Iterator7 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private final RQWIS_Package outer;

        public Iterator7(RQWIS_Package rqwisp, RTResultSet rtresultset) throws SQLException {
            // The single accessor matches the 1.
            super(rtresultset, 1);
            outer = rqwisp;
        }

        public Iterator7(RQWIS_Package rqwisp, RTResultSet rtresultset, int i,
                int j) throws SQLException {
            super(rtresultset, i, j, 1);
            outer = rqwisp;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }
    }

    /**
     * Two string inputs, Usrid and Selectid, and a one-column result.
     */
    private class Statement7 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private Statement7() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement7(connection, connectedprofile);
        }

        Statement7(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // The 2 matches the two getParameter calls.
            super(new RQWIS_Conn_ContextEx(connection, connectedprofile), 2);
        }

        /**
         * Reads Usrid and Selectid from parameters 0 and 1, binds them to positions 1 and 2 and
         * runs profile statement 7.
         */
        public ResultSet executeQuery() throws SQLException {
            RTResultSet _tmp_rtresultset = null;
            ExecutionContext _tmp_excontext = null;
            RTStatement _tmp_stmt = null;
            RQWIS_Conn_ContextEx ctx = null;
            RQWIS_Conn_ContextEx _local_ctx_ = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext _exec_ctx_ = getExecutionContext();
            String Usrid = (String) getParameter(0);
            String Selectid = (String) getParameter(1);
            String _local_pval_Usrid = Usrid;
            String _local_pval_Selectid = Selectid;
            ctx = _local_ctx_;
            if (ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            _tmp_excontext = _exec_ctx_;
            if (_tmp_excontext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _tmp_Usrid = _local_pval_Usrid;
            String _tmp_Selectid = _local_pval_Selectid;
            ResultSetIterImpl iterator;
            synchronized (_tmp_excontext) {
                // Index 7; only two binds follow.
                _tmp_stmt = _tmp_excontext.registerStatement(ctx,
                        RQWIS_Package_SJProfileKeys.getKey(0), 7);
                try {
                    _tmp_stmt.setString(1, _tmp_Usrid);
                    _tmp_stmt.setString(2, _tmp_Selectid);
                    _tmp_rtresultset = _tmp_excontext.executeQuery();
                    iterator = new Iterator7(RQWIS_Package.this,
                            _tmp_rtresultset, _tmp_excontext.getFetchSize(),
                            _tmp_excontext.getMaxRows());
                } finally {
                    // Frees the context on success and on failure alike.
                    _tmp_excontext.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet resultset = iterator.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

    }

    /**
     * Eight columns for Statement8: strings in 1, 2 and 6, and Integers in 3 to 5, 7 and 8.
     */
    static class Iterator8 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private final RQWIS_Package outer;

        public Iterator8(RQWIS_Package rqwisp, RTResultSet rtresultset) throws SQLException {
            // 8, one per accessor.
            super(rtresultset, 8);
            outer = rqwisp;
        }

        public Iterator8(RQWIS_Package rqwisp, RTResultSet rtresultset, int i,
                int j) throws SQLException {
            super(rtresultset, i, j, 8);
            outer = rqwisp;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }

        /**
         * Columns 3, 4, 5, 7 and 8 come back as Integer objects through the wrapper getter.
         */
        public Integer getCol3() throws SQLException {
            return resultSet.getIntWrapper(3);
        }

        public Integer getCol4() throws SQLException {
            return resultSet.getIntWrapper(4);
        }

        public Integer getCol5() throws SQLException {
            return resultSet.getIntWrapper(5);
        }

        public String getCol6() throws SQLException {
            return resultSet.getString(6);
        }

        public Integer getCol7() throws SQLException {
            return resultSet.getIntWrapper(7);
        }

        public Integer getCol8() throws SQLException {
            return resultSet.getIntWrapper(8);
        }
    }

    /**
     * Binds Usrid and Apname, runs profile statement 8 and returns an eight-column result.
     */
    private class Statement8 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private Statement8() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement8(connection, connectedprofile);
        }

        Statement8(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Two host values, matching executeQuery.
            super(new RQWIS_Conn_ContextEx(connection, connectedprofile), 2);
        }

        /**
         * Same two-value pattern as Statement7, but parameter 1 is Apname and the rows are wrapped
         * in Iterator8.
         */
        public ResultSet executeQuery() throws SQLException {
            RTResultSet _tmp_rtresultset = null;
            ExecutionContext _tmp_excontext = null;
            RTStatement _tmp_stmt = null;
            RQWIS_Conn_ContextEx ctx = null;
            RQWIS_Conn_ContextEx _local_ctx_ = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext _exec_ctx_ = getExecutionContext();
            String Usrid = (String) getParameter(0);
            String Apname = (String) getParameter(1);
            String _local_pval_Usrid = Usrid;
            String _local_pval_Apname = Apname;
            ctx = _local_ctx_;
            if (ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            _tmp_excontext = _exec_ctx_;
            if (_tmp_excontext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _tmp_Usrid = _local_pval_Usrid;
            String _tmp_Apname = _local_pval_Apname;
            ResultSetIterImpl iterator;
            synchronized (_tmp_excontext) {
                // Index 8 of profile key 0.
                _tmp_stmt = _tmp_excontext.registerStatement(ctx,
                        RQWIS_Package_SJProfileKeys.getKey(0), 8);
                try {
                    _tmp_stmt.setString(1, _tmp_Usrid);
                    _tmp_stmt.setString(2, _tmp_Apname);
                    _tmp_rtresultset = _tmp_excontext.executeQuery();
                    // Iterator8 is built inside the try, before the release in finally.
                    iterator = new Iterator8(RQWIS_Package.this,
                            _tmp_rtresultset, _tmp_excontext.getFetchSize(),
                            _tmp_excontext.getMaxRows());
                } finally {
                    _tmp_excontext.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet resultset = iterator.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

    }

    /**
     * Two string columns; Iterators 10, 11 and 12 share this layout.
     */
    static class Iterator9 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private final RQWIS_Package outer;

        public Iterator9(RQWIS_Package rqwisp, RTResultSet rtresultset) throws SQLException {
            // 2, one per accessor.
            super(rtresultset, 2);
            outer = rqwisp;
        }

        public Iterator9(RQWIS_Package rqwisp, RTResultSet rtresultset, int i,
                int j) throws SQLException {
            super(rtresultset, i, j, 2);
            outer = rqwisp;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }
    }

    /**
     * First of four statements, 9 to 12, that take Usrid, Apname, Cmptapica and Recover as strings
     * and return two string columns; they differ only in the statement index they register and the
     * iterator class they build.
     */
    private class Statement9 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private Statement9() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement9(connection, connectedprofile);
        }

        Statement9(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Four host values.
            super(new RQWIS_Conn_ContextEx(connection, connectedprofile), 4);
        }

        /**
         * Binds the four string values to positions 1 to 4 and runs profile statement 9.
         */
        public ResultSet executeQuery() throws SQLException {
            RTResultSet _tmp_rtresultset = null;
            ExecutionContext _tmp_excontext = null;
            RTStatement _tmp_stmt = null;
            RQWIS_Conn_ContextEx ctx = null;
            RQWIS_Conn_ContextEx _local_ctx_ = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext _exec_ctx_ = getExecutionContext();
            String Usrid = (String) getParameter(0);
            String Apname = (String) getParameter(1);
            String Cmptapica = (String) getParameter(2);
            String Recover = (String) getParameter(3);
            String _local_pval_Usrid = Usrid;
            String _local_pval_Apname = Apname;
            String _local_pval_Cmptapica = Cmptapica;
            String _local_pval_Recover = Recover;
            ctx = _local_ctx_;
            if (ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            _tmp_excontext = _exec_ctx_;
            if (_tmp_excontext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _tmp_Usrid = _local_pval_Usrid;
            String _tmp_Apname = _local_pval_Apname;
            String _tmp_Cmptapica = _local_pval_Cmptapica;
            String _tmp_Recover = _local_pval_Recover;
            ResultSetIterImpl iterator;
            synchronized (_tmp_excontext) {
                // Index 9; the index is what sets Statements 9 to 12 apart, since their bodies are
                // otherwise alike.
                _tmp_stmt = _tmp_excontext.registerStatement(ctx,
                        RQWIS_Package_SJProfileKeys.getKey(0), 9);
                try {
                    // Order follows getParameter 0 to 3: Usrid, Apname, Cmptapica, Recover.
                    _tmp_stmt.setString(1, _tmp_Usrid);
                    _tmp_stmt.setString(2, _tmp_Apname);
                    _tmp_stmt.setString(3, _tmp_Cmptapica);
                    _tmp_stmt.setString(4, _tmp_Recover);
                    _tmp_rtresultset = _tmp_excontext.executeQuery();
                    iterator = new Iterator9(RQWIS_Package.this,
                            _tmp_rtresultset, _tmp_excontext.getFetchSize(),
                            _tmp_excontext.getMaxRows());
                } finally {
                    // Released in finally so a failed bind or query leaves the context free.
                    _tmp_excontext.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet resultset = iterator.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

    }

    /**
     * Iterator for Statement10: two string columns.
     */
    static class Iterator10 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private final RQWIS_Package outer;

        public Iterator10(RQWIS_Package rqwisp, RTResultSet rtresultset) throws SQLException {
            super(rtresultset, 2);
            outer = rqwisp;
        }

        public Iterator10(RQWIS_Package rqwisp, RTResultSet rtresultset, int i,
                int j) throws SQLException {
            super(rtresultset, i, j, 2);
            outer = rqwisp;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }
    }

    /**
     * Same inputs as Statement9; registers profile statement 10.
     */
    private class Statement10 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private Statement10() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement10(connection, connectedprofile);
        }

        Statement10(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            // Four host values, as for Statement9.
            super(new RQWIS_Conn_ContextEx(connection, connectedprofile), 4);
        }

        /**
         * Reads the four strings, locks the context, binds, executes statement 10 and wraps the
         * rows in Iterator10.
         */
        public ResultSet executeQuery() throws SQLException {
            RTResultSet _tmp_rtresultset = null;
            ExecutionContext _tmp_excontext = null;
            RTStatement _tmp_stmt = null;
            RQWIS_Conn_ContextEx ctx = null;
            RQWIS_Conn_ContextEx _local_ctx_ = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext _exec_ctx_ = getExecutionContext();
            String Usrid = (String) getParameter(0);
            String Apname = (String) getParameter(1);
            String Cmptapica = (String) getParameter(2);
            String Recover = (String) getParameter(3);
            String _local_pval_Usrid = Usrid;
            String _local_pval_Apname = Apname;
            String _local_pval_Cmptapica = Cmptapica;
            String _local_pval_Recover = Recover;
            ctx = _local_ctx_;
            if (ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            _tmp_excontext = _exec_ctx_;
            if (_tmp_excontext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _tmp_Usrid = _local_pval_Usrid;
            String _tmp_Apname = _local_pval_Apname;
            String _tmp_Cmptapica = _local_pval_Cmptapica;
            String _tmp_Recover = _local_pval_Recover;
            ResultSetIterImpl iterator;
            synchronized (_tmp_excontext) {
                // Statement index 10 within profile key 0.
                _tmp_stmt = _tmp_excontext.registerStatement(ctx,
                        RQWIS_Package_SJProfileKeys.getKey(0), 10);
                try {
                    _tmp_stmt.setString(1, _tmp_Usrid);
                    _tmp_stmt.setString(2, _tmp_Apname);
                    _tmp_stmt.setString(3, _tmp_Cmptapica);
                    _tmp_stmt.setString(4, _tmp_Recover);
                    _tmp_rtresultset = _tmp_excontext.executeQuery();
                    iterator = new Iterator10(RQWIS_Package.this,
                            _tmp_rtresultset, _tmp_excontext.getFetchSize(),
                            _tmp_excontext.getMaxRows());
                } finally {
                    // The registration is released on every path out of the try.
                    _tmp_excontext.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet resultset = iterator.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

    }

    /**
     * Iterator for Statement11: two string columns.
     */
    static class Iterator11 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private final RQWIS_Package outer;

        public Iterator11(RQWIS_Package rqwisp, RTResultSet rtresultset) throws SQLException {
            super(rtresultset, 2);
            outer = rqwisp;
        }

        public Iterator11(RQWIS_Package rqwisp, RTResultSet rtresultset, int i,
                int j) throws SQLException {
            super(rtresultset, i, j, 2);
            outer = rqwisp;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }
    }

    /**
     * Same inputs as Statements 9 and 10; registers profile statement 11.
     */
    private class Statement11 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private Statement11() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement11(connection, connectedprofile);
        }

        Statement11(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            super(new RQWIS_Conn_ContextEx(connection, connectedprofile), 4);
        }

        /**
         * Binds Usrid, Apname, Cmptapica and Recover to positions 1 to 4, executes statement 11
         * and returns the rows through Iterator11.
         */
        public ResultSet executeQuery() throws SQLException {
            RTResultSet _tmp_rtresultset = null;
            ExecutionContext _tmp_excontext = null;
            RTStatement _tmp_stmt = null;
            RQWIS_Conn_ContextEx ctx = null;
            RQWIS_Conn_ContextEx _local_ctx_ = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext _exec_ctx_ = getExecutionContext();
            String Usrid = (String) getParameter(0);
            String Apname = (String) getParameter(1);
            String Cmptapica = (String) getParameter(2);
            String Recover = (String) getParameter(3);
            String _local_pval_Usrid = Usrid;
            String _local_pval_Apname = Apname;
            String _local_pval_Cmptapica = Cmptapica;
            String _local_pval_Recover = Recover;
            ctx = _local_ctx_;
            if (ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            _tmp_excontext = _exec_ctx_;
            if (_tmp_excontext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _tmp_Usrid = _local_pval_Usrid;
            String _tmp_Apname = _local_pval_Apname;
            String _tmp_Cmptapica = _local_pval_Cmptapica;
            String _tmp_Recover = _local_pval_Recover;
            ResultSetIterImpl iterator;
            synchronized (_tmp_excontext) {
                // Statement index 11 within profile key 0.
                _tmp_stmt = _tmp_excontext.registerStatement(ctx,
                        RQWIS_Package_SJProfileKeys.getKey(0), 11);
                try {
                    _tmp_stmt.setString(1, _tmp_Usrid);
                    _tmp_stmt.setString(2, _tmp_Apname);
                    _tmp_stmt.setString(3, _tmp_Cmptapica);
                    _tmp_stmt.setString(4, _tmp_Recover);
                    _tmp_rtresultset = _tmp_excontext.executeQuery();
                    iterator = new Iterator11(RQWIS_Package.this,
                            _tmp_rtresultset, _tmp_excontext.getFetchSize(),
                            _tmp_excontext.getMaxRows());
                } finally {
                    // Frees the execution context even when an exception leaves the try.
                    _tmp_excontext.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet resultset = iterator.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

    }

    /**
     * Iterator for Statement12: two string columns.
     */
    static class Iterator12 extends ResultSetIterImpl implements PositionedIterator {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private final RQWIS_Package outer;

        public Iterator12(RQWIS_Package rqwisp, RTResultSet rtresultset) throws SQLException {
            super(rtresultset, 2);
            outer = rqwisp;
        }

        public Iterator12(RQWIS_Package rqwisp, RTResultSet rtresultset, int i,
                int j) throws SQLException {
            super(rtresultset, i, j, 2);
            outer = rqwisp;
        }

        public String getCol1() throws SQLException {
            return resultSet.getString(1);
        }

        public String getCol2() throws SQLException {
            return resultSet.getString(2);
        }
    }

    /**
     * Last of the four-string statements; registers profile statement 12.
     */
    private class Statement12 extends SQLJStatement {

        private static final String COPYRIGHT_NOTICE = RQWIS_Package.COPYRIGHT_NOTICE;

        private Statement12() {}

        public SQLJStatement getInstance(Connection connection,
                ConnectedProfile connectedprofile) throws SQLException {
            return new Statement12(connection, connectedprofile);
        }

        Statement12(Connection connection, ConnectedProfile connectedprofile)
                throws SQLException {
            super(new RQWIS_Conn_ContextEx(connection, connectedprofile), 4);
        }

        /**
         * Same steps as Statements 9 to 11, with index 12 and Iterator12 as the wrapper.
         */
        public ResultSet executeQuery() throws SQLException {
            RTResultSet _tmp_rtresultset = null;
            ExecutionContext _tmp_excontext = null;
            RTStatement _tmp_stmt = null;
            RQWIS_Conn_ContextEx ctx = null;
            RQWIS_Conn_ContextEx _local_ctx_ = (RQWIS_Conn_ContextEx) getConnectionContext();
            ExecutionContext _exec_ctx_ = getExecutionContext();
            String Usrid = (String) getParameter(0);
            String Apname = (String) getParameter(1);
            String Cmptapica = (String) getParameter(2);
            String Recover = (String) getParameter(3);
            String _local_pval_Usrid = Usrid;
            String _local_pval_Apname = Apname;
            String _local_pval_Cmptapica = Cmptapica;
            String _local_pval_Recover = Recover;
            ctx = _local_ctx_;
            if (ctx == null) {
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            }
            _tmp_excontext = _exec_ctx_;
            if (_tmp_excontext == null) {
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            }
            String _tmp_Usrid = _local_pval_Usrid;
            String _tmp_Apname = _local_pval_Apname;
            String _tmp_Cmptapica = _local_pval_Cmptapica;
            String _tmp_Recover = _local_pval_Recover;
            ResultSetIterImpl iterator;
            synchronized (_tmp_excontext) {
                // Statement index 12 within profile key 0.
                _tmp_stmt = _tmp_excontext.registerStatement(ctx,
                        RQWIS_Package_SJProfileKeys.getKey(0), 12);
                try {
                    _tmp_stmt.setString(1, _tmp_Usrid);
                    _tmp_stmt.setString(2, _tmp_Apname);
                    _tmp_stmt.setString(3, _tmp_Cmptapica);
                    _tmp_stmt.setString(4, _tmp_Recover);
                    _tmp_rtresultset = _tmp_excontext.executeQuery();
                    iterator = new Iterator12(RQWIS_Package.this,
                            _tmp_rtresultset, _tmp_excontext.getFetchSize(),
                            _tmp_excontext.getMaxRows());
                } finally {
                    // Released in finally, as in every statement here.
                    _tmp_excontext.releaseStatement();
                }
            }
            setIterator(iterator);
            ResultSet resultset = iterator.getResultSet();
            setResultSet(resultset);
            return resultset;
        }

    }

	/**
	 * Built only from string literals, so it is a compile-time constant; the nested classes'
	 * same-named fields therefore hold this same text even though they are declared before it.
	 */
	private static final String COPYRIGHT_NOTICE =
	"Licensed Materials - Property of Example\n"+
	"5625-DB2\n" +
	"5724-E86\n"+
	"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
	"(c) Copyright Acme Tools, Inc. 1999 - 2004  All Rights Reserved. \n"+
	"US Government Users Restricted Rights - Use, duplication or \n"+
	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
