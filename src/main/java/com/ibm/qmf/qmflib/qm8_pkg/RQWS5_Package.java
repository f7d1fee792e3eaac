/*
 * Runs thirteen SQLJ queries, numbered 0 to 12, through the SQLJ reference runtime and returns
 * each query's rows as a JDBC ResultSet. The package object registers one unbound prototype per
 * query. Calling getInstance on a prototype yields a copy bound to a Connection and
 * ConnectedProfile through a new RQWS5_Conn_ContextEx. A bound statement's executeQuery reads any
 * parameters and locks its ExecutionContext. Under the lock it registers the numbered statement
 * under profile key 0, binds the parameters, runs the query, wraps the rows in the matching typed
 * iterator, and releases the statement. The iterator and its result set are then stored on the
 * statement, and the result set is returned.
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
 * Every statement class below reads profile key 0. The classes differ only in the statement number
 * they register, the parameters they bind and the iterator class they build.
 */
public class RQWS5_Package extends SQLJPackage
{
    /**
     * Builds the package under the name "RQWS5". Statements are added later by registerStatements,
     * not here.
     */
    public RQWS5_Package()
    {
        super("RQWS5");
    }

    /**
     * Adds one prototype per statement, Statement0 through Statement12. The order here lines up
     * with the number each class passes to registerStatement, so the thirteenth entry is statement
     * 12. Each prototype comes from the private no-argument constructor and carries no connection
     * context. A connection-bound instance comes from its getInstance.
     */
    public void registerStatements()
    {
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
     * Positional iterator for statement 0's rows: a single column, read as an Integer.
     */
    static class Iterator0 extends ResultSetIterImpl implements PositionedIterator
    {
        /**
         * Enclosing package, handed in by the building statement as RQWS5_Package.this.
         */
        private final RQWS5_Package owner;

        /**
         * The 1 is the column count this iterator declares, one per getColN accessor. No statement
         * in this package uses this form; each goes through the fetch-size constructor below.
         */
        public Iterator0(RQWS5_Package owner, RTResultSet resultset)
            throws SQLException
        {
            super(resultset, 1);
            this.owner = owner;
        }

        /**
         * Same column count as above, plus the fetch size and row limit that Statement0 copies
         * from its ExecutionContext at query time.
         */
        public Iterator0(RQWS5_Package owner, RTResultSet resultset, int fetchSize, int maxRows)
            throws SQLException
        {
            super(resultset, fetchSize, maxRows, 1);
            this.owner = owner;
        }

        /**
         * Reads column 1 of the current row. The wrapper getter gives null for SQL NULL, where a
         * primitive int could not.
         */
        public Integer getCol1()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(1);
        }
    }

    /**
     * Statement 0 is the only statement here that reads no parameters, so its executeQuery binds
     * nothing before running.
     */
    private class Statement0 extends SQLJStatement
    {
        /**
         * Prototype constructor, reached only from registerStatements. No connection context is
         * set here.
         */
        private Statement0()
        {
        }

        /**
         * Binds the statement to one connection by wrapping conn and profile in a fresh
         * RQWS5_Conn_ContextEx. The 0 matches the number of getParameter calls in executeQuery
         * below, which is none.
         */
        Statement0(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            super(new RQWS5_Conn_ContextEx(conn, profile), 0);
        }

        /**
         * Turns the registered prototype into a connection-bound instance. Each call makes a new
         * statement with its own new context, so two connections never share one instance.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement0(conn, profile);
        }

        /**
         * Runs statement 0 and returns its rows. If registration, execution or iterator
         * construction throws an SQLException, it propagates and neither setIterator nor
         * setResultSet is reached.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWS5_Conn_ContextEx conn = (RQWS5_Conn_ContextEx) getConnectionContext();
            ExecutionContext execution_context = getExecutionContext();
            RQWS5_Conn_ContextEx conn__ = conn;
            // The SQLJ runtime helper throws an SQLException for a null context, so the
            // synchronized block below never tries to lock on null.
            if(conn__ == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execution_context__ = execution_context;
            // Same guard for the ExecutionContext. It is the lock object and also supplies the
            // fetch size and row limit read later.
            if(execution_context__ == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl rsIter;
            // registerStatement, executeQuery and releaseStatement all act through state held on
            // the ExecutionContext. The lock keeps threads that share one context from
            // interleaving those three steps.
            synchronized(execution_context__)
            {
                // Registers statement number 0 under profile key 0. The returned RTStatement is
                // not kept, because there is nothing to bind.
                execution_context__.registerStatement(conn__, RQWS5_Package_SJProfileKeys.getKey(0), 0);
                try
                {
                    RTResultSet resultset = execution_context__.executeQuery();
                    // Fetch size and row limit are passed as plain ints read now, so later changes
                    // to the context do not reach this iterator.
                    rsIter = new Iterator0(RQWS5_Package.this, resultset, execution_context__.getFetchSize(), execution_context__.getMaxRows());
                }
                finally
                {
                    // Runs whether or not the query or the iterator constructor threw, so the
                    // context is released on every path out of the lock.
                    execution_context__.releaseStatement();
                }
            }
            // Done outside the lock. The result set returned to the caller is the one the iterator
            // wraps, not a second query.
            setIterator(rsIter);
            ResultSet resultSet = rsIter.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Iterator for statement 1: seven columns. Columns 1 to 4, 6 and 7 are String; column 5 is
     * Integer.
     */
    static class Iterator1 extends ResultSetIterImpl implements PositionedIterator
    {
        /**
         * Enclosing package passed in by Statement1.
         */
        private final RQWS5_Package owner;

        public Iterator1(RQWS5_Package owner, RTResultSet resultset)
            throws SQLException
        {
            // The 7 equals the number of getColN accessors below, getCol1 through getCol7.
            super(resultset, 7);
            this.owner = owner;
        }

        public Iterator1(RQWS5_Package owner, RTResultSet resultset, int fetchSize, int maxRows)
            throws SQLException
        {
            // Form used by Statement1, with fetch size and row limit taken from its
            // ExecutionContext.
            super(resultset, fetchSize, maxRows, 7);
            this.owner = owner;
        }

        public String getCol1()
            throws SQLException
        {
            // JDBC getString returns null when the column holds SQL NULL, so callers must allow
            // for null in every String column.
            return super.resultSet.getString(1);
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

        public String getCol4()
            throws SQLException
        {
            return super.resultSet.getString(4);
        }

        public Integer getCol5()
            throws SQLException
        {
            // Column 5 is the only non-String column in this iterator. getIntWrapper keeps SQL
            // NULL as null instead of a zero.
            return super.resultSet.getIntWrapper(5);
        }

        public String getCol6()
            throws SQLException
        {
            return super.resultSet.getString(6);
        }

        public String getCol7()
            throws SQLException
        {
            return super.resultSet.getString(7);
        }
    }

    /**
     * Statement 1 binds two String parameters and returns its rows through Iterator1.
     */
    private class Statement1 extends SQLJStatement
    {
        private Statement1()
        {
        }

        /**
         * The 2 equals the two parameters read in executeQuery, at indexes 0 and 1.
         */
        Statement1(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            super(new RQWS5_Conn_ContextEx(conn, profile), 2);
        }

        /**
         * Each call yields a separate Statement1 holding its own context for the given connection.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement1(conn, profile);
        }

        /**
         * Same flow as Statement0, except that two parameters are read first and then bound on the
         * registered statement.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWS5_Conn_ContextEx conn = (RQWS5_Conn_ContextEx) getConnectionContext();
            ExecutionContext execution_context = getExecutionContext();
            // The cast throws ClassCastException if parameter 0 holds anything but a String,
            // before any lock is taken or database call made. A null passes the cast and is bound
            // as it is.
            String parameter1 = (String) getParameter(0);
            String parameter2 = (String) getParameter(1);
            RQWS5_Conn_ContextEx conn__ = conn;
            if(conn__ == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execution_context__ = execution_context;
            if(execution_context__ == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String parameter1__ = parameter1;
            String parameter2__ = parameter2;
            ResultSetIterImpl rsIter;
            // Binding and execution share the lock, so another thread using the same context
            // cannot rebind the parameters between setString and executeQuery.
            synchronized(execution_context__)
            {
                // Unlike Statement0, the returned RTStatement is kept here because the parameters
                // are bound on it.
                RTStatement stmt = execution_context__.registerStatement(conn__, RQWS5_Package_SJProfileKeys.getKey(0), 1);
                try
                {
                    // Parameters count from 0 and placeholders from 1. Parameter 0 goes to
                    // placeholder 1, and parameter 1 to placeholder 2.
                    stmt.setString(1, parameter1__);
                    stmt.setString(2, parameter2__);
                    // Executed through the context, which runs the statement registered just above
                    // with the values bound on it.
                    RTResultSet resultset = execution_context__.executeQuery();
                    rsIter = new Iterator1(RQWS5_Package.this, resultset, execution_context__.getFetchSize(), execution_context__.getMaxRows());
                }
                finally
                {
                    // Releases the registered statement even when binding or execution fails.
                    execution_context__.releaseStatement();
                }
            }
            // Stores the iterator first, then the JDBC view of the same rows, and returns that
            // view.
            setIterator(rsIter);
            ResultSet resultSet = rsIter.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Iterator for statement 2. Its column layout matches Iterator1: String columns 1 to 4,
     * Integer column 5, String columns 6 and 7.
     */
    static class Iterator2 extends ResultSetIterImpl implements PositionedIterator
    {
        private final RQWS5_Package owner;

        public Iterator2(RQWS5_Package owner, RTResultSet resultset)
            throws SQLException
        {
            // Column count 7, one per accessor.
            super(resultset, 7);
            this.owner = owner;
        }

        public Iterator2(RQWS5_Package owner, RTResultSet resultset, int fetchSize, int maxRows)
            throws SQLException
        {
            // Fetch-size form, the only one Statement2 calls.
            super(resultset, fetchSize, maxRows, 7);
            this.owner = owner;
        }

        public String getCol1()
            throws SQLException
        {
            return super.resultSet.getString(1);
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

        public String getCol4()
            throws SQLException
        {
            return super.resultSet.getString(4);
        }

        public Integer getCol5()
            throws SQLException
        {
            // Integer wrapper so a SQL NULL in column 5 reaches the caller as null.
            return super.resultSet.getIntWrapper(5);
        }

        public String getCol6()
            throws SQLException
        {
            return super.resultSet.getString(6);
        }

        public String getCol7()
            throws SQLException
        {
            return super.resultSet.getString(7);
        }
    }

    /**
     * Statement 2 binds two String parameters, registers as number 2 and builds Iterator2.
     */
    private class Statement2 extends SQLJStatement
    {
        private Statement2()
        {
        }

        Statement2(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Two parameters, matching the getParameter(0) and getParameter(1) calls below.
            super(new RQWS5_Conn_ContextEx(conn, profile), 2);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement2(conn, profile);
        }

        /**
         * Differs from Statement1's query only in the statement number registered and the iterator
         * class built.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWS5_Conn_ContextEx conn = (RQWS5_Conn_ContextEx) getConnectionContext();
            ExecutionContext execution_context = getExecutionContext();
            // A non-String value at index 0 or 1 fails its cast here with ClassCastException.
            String parameter1 = (String) getParameter(0);
            String parameter2 = (String) getParameter(1);
            RQWS5_Conn_ContextEx conn__ = conn;
            if(conn__ == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execution_context__ = execution_context;
            if(execution_context__ == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String parameter1__ = parameter1;
            String parameter2__ = parameter2;
            ResultSetIterImpl rsIter;
            // Lock on the shared context around register, bind, execute and release.
            synchronized(execution_context__)
            {
                // Statement number 2 under the same profile key 0 used throughout the package.
                RTStatement stmt = execution_context__.registerStatement(conn__, RQWS5_Package_SJProfileKeys.getKey(0), 2);
                try
                {
                    stmt.setString(1, parameter1__);
                    stmt.setString(2, parameter2__);
                    RTResultSet resultset = execution_context__.executeQuery();
                    // The iterator is built while the statement is still registered, before the
                    // finally block releases it.
                    rsIter = new Iterator2(RQWS5_Package.this, resultset, execution_context__.getFetchSize(), execution_context__.getMaxRows());
                }
                finally
                {
                    execution_context__.releaseStatement();
                }
            }
            // Result set and iterator are recorded on this statement before the result set is
            // returned.
            setIterator(rsIter);
            ResultSet resultSet = rsIter.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Iterator for statement 3, with the same seven-column layout as Iterator1 and Iterator2.
     */
    static class Iterator3 extends ResultSetIterImpl implements PositionedIterator
    {
        private final RQWS5_Package owner;

        public Iterator3(RQWS5_Package owner, RTResultSet resultset)
            throws SQLException
        {
            // Seven declared columns.
            super(resultset, 7);
            this.owner = owner;
        }

        public Iterator3(RQWS5_Package owner, RTResultSet resultset, int fetchSize, int maxRows)
            throws SQLException
        {
            super(resultset, fetchSize, maxRows, 7);
            this.owner = owner;
        }

        public String getCol1()
            throws SQLException
        {
            return super.resultSet.getString(1);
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

        public String getCol4()
            throws SQLException
        {
            return super.resultSet.getString(4);
        }

        public Integer getCol5()
            throws SQLException
        {
            // SQL NULL in column 5 comes back as null, not 0.
            return super.resultSet.getIntWrapper(5);
        }

        public String getCol6()
            throws SQLException
        {
            return super.resultSet.getString(6);
        }

        public String getCol7()
            throws SQLException
        {
            return super.resultSet.getString(7);
        }
    }

    /**
     * Statement 3 reads two String parameters and builds Iterator3.
     */
    private class Statement3 extends SQLJStatement
    {
        private Statement3()
        {
        }

        Statement3(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Parameter count 2, equal to the getParameter calls in executeQuery.
            super(new RQWS5_Conn_ContextEx(conn, profile), 2);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement3(conn, profile);
        }

        /**
         * Reads the parameters, checks both contexts, and then runs statement 3 under the context
         * lock.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWS5_Conn_ContextEx conn = (RQWS5_Conn_ContextEx) getConnectionContext();
            ExecutionContext execution_context = getExecutionContext();
            // Parameter values are read before the null checks, so a bad cast fails ahead of a
            // missing context.
            String parameter1 = (String) getParameter(0);
            String parameter2 = (String) getParameter(1);
            RQWS5_Conn_ContextEx conn__ = conn;
            if(conn__ == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execution_context__ = execution_context;
            if(execution_context__ == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String parameter1__ = parameter1;
            String parameter2__ = parameter2;
            ResultSetIterImpl rsIter;
            synchronized(execution_context__)
            {
                // Registers statement number 3. The returned RTStatement receives both bindings.
                RTStatement stmt = execution_context__.registerStatement(conn__, RQWS5_Package_SJProfileKeys.getKey(0), 3);
                try
                {
                    // First String to placeholder 1, second to placeholder 2.
                    stmt.setString(1, parameter1__);
                    stmt.setString(2, parameter2__);
                    RTResultSet resultset = execution_context__.executeQuery();
                    rsIter = new Iterator3(RQWS5_Package.this, resultset, execution_context__.getFetchSize(), execution_context__.getMaxRows());
                }
                finally
                {
                    // Release on every exit from the try block.
                    execution_context__.releaseStatement();
                }
            }
            // The caller receives the ResultSet; the iterator stays reachable through this
            // statement.
            setIterator(rsIter);
            ResultSet resultSet = rsIter.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Iterator for statement 4, with the same seven-column layout as Iterator1: four Strings, an
     * Integer in column 5, then two Strings.
     */
    static class Iterator4 extends ResultSetIterImpl implements PositionedIterator
    {
        private final RQWS5_Package owner;

        public Iterator4(RQWS5_Package owner, RTResultSet resultset)
            throws SQLException
        {
            // Column count 7.
            super(resultset, 7);
            this.owner = owner;
        }

        public Iterator4(RQWS5_Package owner, RTResultSet resultset, int fetchSize, int maxRows)
            throws SQLException
        {
            super(resultset, fetchSize, maxRows, 7);
            this.owner = owner;
        }

        public String getCol1()
            throws SQLException
        {
            return super.resultSet.getString(1);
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

        public String getCol4()
            throws SQLException
        {
            return super.resultSet.getString(4);
        }

        public Integer getCol5()
            throws SQLException
        {
            // Wrapper getter keeps SQL NULL distinct from zero.
            return super.resultSet.getIntWrapper(5);
        }

        public String getCol6()
            throws SQLException
        {
            return super.resultSet.getString(6);
        }

        public String getCol7()
            throws SQLException
        {
            return super.resultSet.getString(7);
        }
    }

    /**
     * Statement 4 binds two String parameters and builds Iterator4.
     */
    private class Statement4 extends SQLJStatement
    {
        private Statement4()
        {
        }

        Statement4(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // The 2 matches the two parameters read below.
            super(new RQWS5_Conn_ContextEx(conn, profile), 2);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement4(conn, profile);
        }

        /**
         * Statement-4 version of the two-parameter flow.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWS5_Conn_ContextEx conn = (RQWS5_Conn_ContextEx) getConnectionContext();
            ExecutionContext execution_context = getExecutionContext();
            String parameter1 = (String) getParameter(0);
            String parameter2 = (String) getParameter(1);
            RQWS5_Conn_ContextEx conn__ = conn;
            if(conn__ == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execution_context__ = execution_context;
            if(execution_context__ == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String parameter1__ = parameter1;
            String parameter2__ = parameter2;
            ResultSetIterImpl rsIter;
            synchronized(execution_context__)
            {
                // Statement number 4 under profile key 0.
                RTStatement stmt = execution_context__.registerStatement(conn__, RQWS5_Package_SJProfileKeys.getKey(0), 4);
                try
                {
                    // Placeholders 1 and 2 take parameters 0 and 1.
                    stmt.setString(1, parameter1__);
                    stmt.setString(2, parameter2__);
                    RTResultSet resultset = execution_context__.executeQuery();
                    // Fetch size and row limit are captured from the context at this point.
                    rsIter = new Iterator4(RQWS5_Package.this, resultset, execution_context__.getFetchSize(), execution_context__.getMaxRows());
                }
                finally
                {
                    // Released even if the query throws.
                    execution_context__.releaseStatement();
                }
            }
            setIterator(rsIter);
            ResultSet resultSet = rsIter.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Iterator for statement 5: two String columns.
     */
    static class Iterator5 extends ResultSetIterImpl implements PositionedIterator
    {
        private final RQWS5_Package owner;

        public Iterator5(RQWS5_Package owner, RTResultSet resultset)
            throws SQLException
        {
            // The 2 is the column count, matching getCol1 and getCol2.
            super(resultset, 2);
            this.owner = owner;
        }

        public Iterator5(RQWS5_Package owner, RTResultSet resultset, int fetchSize, int maxRows)
            throws SQLException
        {
            // Fetch-size form, used by Statement5.
            super(resultset, fetchSize, maxRows, 2);
            this.owner = owner;
        }

        public String getCol1()
            throws SQLException
        {
            // Either column may be null when the database value is SQL NULL.
            return super.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return super.resultSet.getString(2);
        }
    }

    /**
     * Statement 5 binds two String parameters and returns two-column rows through Iterator5.
     */
    private class Statement5 extends SQLJStatement
    {
        private Statement5()
        {
        }

        Statement5(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Two parameters. This 2 counts parameters, while the 2 in Iterator5 counts result
            // columns.
            super(new RQWS5_Conn_ContextEx(conn, profile), 2);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement5(conn, profile);
        }

        /**
         * Same steps as Statement1, registering number 5 and building Iterator5.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWS5_Conn_ContextEx conn = (RQWS5_Conn_ContextEx) getConnectionContext();
            ExecutionContext execution_context = getExecutionContext();
            // Cast to String; a non-String value throws ClassCastException.
            String parameter1 = (String) getParameter(0);
            String parameter2 = (String) getParameter(1);
            RQWS5_Conn_ContextEx conn__ = conn;
            if(conn__ == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execution_context__ = execution_context;
            if(execution_context__ == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String parameter1__ = parameter1;
            String parameter2__ = parameter2;
            ResultSetIterImpl rsIter;
            // The context lock covers binding as well as execution.
            synchronized(execution_context__)
            {
                // Statement number 5.
                RTStatement stmt = execution_context__.registerStatement(conn__, RQWS5_Package_SJProfileKeys.getKey(0), 5);
                try
                {
                    stmt.setString(1, parameter1__);
                    stmt.setString(2, parameter2__);
                    RTResultSet resultset = execution_context__.executeQuery();
                    // Iterator5 takes its fetch size and row limit from this context.
                    rsIter = new Iterator5(RQWS5_Package.this, resultset, execution_context__.getFetchSize(), execution_context__.getMaxRows());
                }
                finally
                {
                    // Released in finally.
                    execution_context__.releaseStatement();
                }
            }
            setIterator(rsIter);
            ResultSet resultSet = rsIter.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Iterator for statement 6: two String columns.
     */
    static class Iterator6 extends ResultSetIterImpl implements PositionedIterator
    {
        private final RQWS5_Package owner;

        public Iterator6(RQWS5_Package owner, RTResultSet resultset)
            throws SQLException
        {
            // Declares two columns.
            super(resultset, 2);
            this.owner = owner;
        }

        public Iterator6(RQWS5_Package owner, RTResultSet resultset, int fetchSize, int maxRows)
            throws SQLException
        {
            super(resultset, fetchSize, maxRows, 2);
            this.owner = owner;
        }

        public String getCol1()
            throws SQLException
        {
            return super.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return super.resultSet.getString(2);
        }
    }

    /**
     * Statement 6 binds two String parameters and builds the two-column Iterator6.
     */
    private class Statement6 extends SQLJStatement
    {
        private Statement6()
        {
        }

        Statement6(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Parameter count 2.
            super(new RQWS5_Conn_ContextEx(conn, profile), 2);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement6(conn, profile);
        }

        /**
         * Runs statement 6 through the shared lock-register-bind-execute-release sequence.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWS5_Conn_ContextEx conn = (RQWS5_Conn_ContextEx) getConnectionContext();
            ExecutionContext execution_context = getExecutionContext();
            String parameter1 = (String) getParameter(0);
            String parameter2 = (String) getParameter(1);
            RQWS5_Conn_ContextEx conn__ = conn;
            if(conn__ == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execution_context__ = execution_context;
            if(execution_context__ == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String parameter1__ = parameter1;
            String parameter2__ = parameter2;
            ResultSetIterImpl rsIter;
            synchronized(execution_context__)
            {
                // Statement number 6 under profile key 0.
                RTStatement stmt = execution_context__.registerStatement(conn__, RQWS5_Package_SJProfileKeys.getKey(0), 6);
                try
                {
                    // Index 0 to placeholder 1, index 1 to placeholder 2.
                    stmt.setString(1, parameter1__);
                    stmt.setString(2, parameter2__);
                    RTResultSet resultset = execution_context__.executeQuery();
                    rsIter = new Iterator6(RQWS5_Package.this, resultset, execution_context__.getFetchSize(), execution_context__.getMaxRows());
                }
                finally
                {
                    // Released whether or not execution succeeded.
                    execution_context__.releaseStatement();
                }
            }
            setIterator(rsIter);
            ResultSet resultSet = rsIter.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Iterator for statement 7: two String columns.
     */
    static class Iterator7 extends ResultSetIterImpl implements PositionedIterator
    {
        private final RQWS5_Package owner;

        public Iterator7(RQWS5_Package owner, RTResultSet resultset)
            throws SQLException
        {
            // Column count 2.
            super(resultset, 2);
            this.owner = owner;
        }

        public Iterator7(RQWS5_Package owner, RTResultSet resultset, int fetchSize, int maxRows)
            throws SQLException
        {
            super(resultset, fetchSize, maxRows, 2);
            this.owner = owner;
        }

        public String getCol1()
            throws SQLException
        {
            return super.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return super.resultSet.getString(2);
        }
    }

    /**
     * Statement 7 binds two String parameters and builds Iterator7.
     */
    private class Statement7 extends SQLJStatement
    {
        private Statement7()
        {
        }

        Statement7(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Two parameters read in executeQuery.
            super(new RQWS5_Conn_ContextEx(conn, profile), 2);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement7(conn, profile);
        }

        /**
         * Two-parameter query flow for statement 7.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWS5_Conn_ContextEx conn = (RQWS5_Conn_ContextEx) getConnectionContext();
            ExecutionContext execution_context = getExecutionContext();
            String parameter1 = (String) getParameter(0);
            String parameter2 = (String) getParameter(1);
            RQWS5_Conn_ContextEx conn__ = conn;
            if(conn__ == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execution_context__ = execution_context;
            if(execution_context__ == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String parameter1__ = parameter1;
            String parameter2__ = parameter2;
            ResultSetIterImpl rsIter;
            synchronized(execution_context__)
            {
                // Statement number 7.
                RTStatement stmt = execution_context__.registerStatement(conn__, RQWS5_Package_SJProfileKeys.getKey(0), 7);
                try
                {
                    stmt.setString(1, parameter1__);
                    stmt.setString(2, parameter2__);
                    RTResultSet resultset = execution_context__.executeQuery();
                    // The iterator is created under the lock, while statement 7 is still
                    // registered.
                    rsIter = new Iterator7(RQWS5_Package.this, resultset, execution_context__.getFetchSize(), execution_context__.getMaxRows());
                }
                finally
                {
                    // Release on every path.
                    execution_context__.releaseStatement();
                }
            }
            setIterator(rsIter);
            ResultSet resultSet = rsIter.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Iterator for statement 8: two String columns.
     */
    static class Iterator8 extends ResultSetIterImpl implements PositionedIterator
    {
        private final RQWS5_Package owner;

        public Iterator8(RQWS5_Package owner, RTResultSet resultset)
            throws SQLException
        {
            // Column count 2.
            super(resultset, 2);
            this.owner = owner;
        }

        public Iterator8(RQWS5_Package owner, RTResultSet resultset, int fetchSize, int maxRows)
            throws SQLException
        {
            super(resultset, fetchSize, maxRows, 2);
            this.owner = owner;
        }

        public String getCol1()
            throws SQLException
        {
            return super.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return super.resultSet.getString(2);
        }
    }

    /**
     * Statement 8 binds two String parameters and builds Iterator8.
     */
    private class Statement8 extends SQLJStatement
    {
        private Statement8()
        {
        }

        Statement8(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Parameter count 2.
            super(new RQWS5_Conn_ContextEx(conn, profile), 2);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement8(conn, profile);
        }

        /**
         * Two-parameter query flow for statement 8.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWS5_Conn_ContextEx conn = (RQWS5_Conn_ContextEx) getConnectionContext();
            ExecutionContext execution_context = getExecutionContext();
            String parameter1 = (String) getParameter(0);
            String parameter2 = (String) getParameter(1);
            RQWS5_Conn_ContextEx conn__ = conn;
            if(conn__ == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execution_context__ = execution_context;
            if(execution_context__ == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String parameter1__ = parameter1;
            String parameter2__ = parameter2;
            ResultSetIterImpl rsIter;
            synchronized(execution_context__)
            {
                // Statement number 8.
                RTStatement stmt = execution_context__.registerStatement(conn__, RQWS5_Package_SJProfileKeys.getKey(0), 8);
                try
                {
                    stmt.setString(1, parameter1__);
                    stmt.setString(2, parameter2__);
                    RTResultSet resultset = execution_context__.executeQuery();
                    rsIter = new Iterator8(RQWS5_Package.this, resultset, execution_context__.getFetchSize(), execution_context__.getMaxRows());
                }
                finally
                {
                    // Release in finally.
                    execution_context__.releaseStatement();
                }
            }
            setIterator(rsIter);
            ResultSet resultSet = rsIter.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Iterator for statement 9: thirteen columns. Columns 1 and 2 are String, 3 and 4 are Short, 5
     * to 7 are String, 8 is Timestamp, and 9 to 13 are String.
     */
    static class Iterator9 extends ResultSetIterImpl implements PositionedIterator
    {
        private final RQWS5_Package owner;

        public Iterator9(RQWS5_Package owner, RTResultSet resultset)
            throws SQLException
        {
            // The 13 equals getCol1 through getCol13.
            super(resultset, 13);
            this.owner = owner;
        }

        public Iterator9(RQWS5_Package owner, RTResultSet resultset, int fetchSize, int maxRows)
            throws SQLException
        {
            // Fetch-size form called by Statement9.
            super(resultset, fetchSize, maxRows, 13);
            this.owner = owner;
        }

        public String getCol1()
            throws SQLException
        {
            return super.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return super.resultSet.getString(2);
        }

        public Short getCol3()
            throws SQLException
        {
            // Short wrapper, so SQL NULL in column 3 is returned as null.
            return super.resultSet.getShortWrapper(3);
        }

        public Short getCol4()
            throws SQLException
        {
            return super.resultSet.getShortWrapper(4);
        }

        public String getCol5()
            throws SQLException
        {
            return super.resultSet.getString(5);
        }

        public String getCol6()
            throws SQLException
        {
            return super.resultSet.getString(6);
        }

        public String getCol7()
            throws SQLException
        {
            return super.resultSet.getString(7);
        }

        public Timestamp getCol8()
            throws SQLException
        {
            // The only Timestamp column. JDBC returns null for SQL NULL here.
            return super.resultSet.getTimestamp(8);
        }

        public String getCol9()
            throws SQLException
        {
            return super.resultSet.getString(9);
        }

        public String getCol10()
            throws SQLException
        {
            return super.resultSet.getString(10);
        }

        public String getCol11()
            throws SQLException
        {
            return super.resultSet.getString(11);
        }

        public String getCol12()
            throws SQLException
        {
            return super.resultSet.getString(12);
        }

        public String getCol13()
            throws SQLException
        {
            return super.resultSet.getString(13);
        }
    }

    /**
     * Statement 9 reads four parameters, two String followed by two Short, and returns
     * thirteen-column rows through Iterator9.
     */
    private class Statement9 extends SQLJStatement
    {
        private Statement9()
        {
        }

        Statement9(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // The 4 equals the four getParameter calls below, at indexes 0 to 3.
            super(new RQWS5_Conn_ContextEx(conn, profile), 4);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement9(conn, profile);
        }

        /**
         * Same flow as the two-parameter statements, with two extra Short bindings before
         * execution.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWS5_Conn_ContextEx conn = (RQWS5_Conn_ContextEx) getConnectionContext();
            ExecutionContext execution_context = getExecutionContext();
            String parameter1 = (String) getParameter(0);
            String parameter2 = (String) getParameter(1);
            // Parameters 2 and 3 must be Short or null. For example, Integer.valueOf(5) fails this
            // cast with ClassCastException even though 5 fits in a short.
            Short parameter3 = (Short) getParameter(2);
            Short parameter4 = (Short) getParameter(3);
            RQWS5_Conn_ContextEx conn__ = conn;
            if(conn__ == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execution_context__ = execution_context;
            if(execution_context__ == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String parameter1__ = parameter1;
            String parameter2__ = parameter2;
            Short parameter3__ = parameter3;
            Short parameter4__ = parameter4;
            ResultSetIterImpl rsIter;
            synchronized(execution_context__)
            {
                // Statement number 9.
                RTStatement stmt = execution_context__.registerStatement(conn__, RQWS5_Package_SJProfileKeys.getKey(0), 9);
                try
                {
                    // Four placeholders: parameters 0 and 1 as Strings on 1 and 2, parameters 2
                    // and 3 as Shorts on 3 and 4.
                    stmt.setString(1, parameter1__);
                    stmt.setString(2, parameter2__);
                    // The wrapper setter takes the Short object itself, so a null parameter can be
                    // bound without unboxing it.
                    stmt.setShortWrapper(3, parameter3__);
                    stmt.setShortWrapper(4, parameter4__);
                    RTResultSet resultset = execution_context__.executeQuery();
                    rsIter = new Iterator9(RQWS5_Package.this, resultset, execution_context__.getFetchSize(), execution_context__.getMaxRows());
                }
                finally
                {
                    // Released even if binding or execution fails.
                    execution_context__.releaseStatement();
                }
            }
            setIterator(rsIter);
            ResultSet resultSet = rsIter.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Iterator for statement 10, with the same thirteen-column layout as Iterator9: Shorts in 3
     * and 4, a Timestamp in 8, Strings elsewhere.
     */
    static class Iterator10 extends ResultSetIterImpl implements PositionedIterator
    {
        private final RQWS5_Package owner;

        public Iterator10(RQWS5_Package owner, RTResultSet resultset)
            throws SQLException
        {
            // Column count 13.
            super(resultset, 13);
            this.owner = owner;
        }

        public Iterator10(RQWS5_Package owner, RTResultSet resultset, int fetchSize, int maxRows)
            throws SQLException
        {
            super(resultset, fetchSize, maxRows, 13);
            this.owner = owner;
        }

        public String getCol1()
            throws SQLException
        {
            return super.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return super.resultSet.getString(2);
        }

        public Short getCol3()
            throws SQLException
        {
            // Null-preserving Short read of column 3.
            return super.resultSet.getShortWrapper(3);
        }

        public Short getCol4()
            throws SQLException
        {
            return super.resultSet.getShortWrapper(4);
        }

        public String getCol5()
            throws SQLException
        {
            return super.resultSet.getString(5);
        }

        public String getCol6()
            throws SQLException
        {
            return super.resultSet.getString(6);
        }

        public String getCol7()
            throws SQLException
        {
            return super.resultSet.getString(7);
        }

        public Timestamp getCol8()
            throws SQLException
        {
            // Timestamp column; null on SQL NULL.
            return super.resultSet.getTimestamp(8);
        }

        public String getCol9()
            throws SQLException
        {
            return super.resultSet.getString(9);
        }

        public String getCol10()
            throws SQLException
        {
            return super.resultSet.getString(10);
        }

        public String getCol11()
            throws SQLException
        {
            return super.resultSet.getString(11);
        }

        public String getCol12()
            throws SQLException
        {
            return super.resultSet.getString(12);
        }

        public String getCol13()
            throws SQLException
        {
            return super.resultSet.getString(13);
        }
    }

    /**
     * Statement 10 takes the same four parameter types as Statement9 and builds Iterator10.
     */
    private class Statement10 extends SQLJStatement
    {
        private Statement10()
        {
        }

        Statement10(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Four parameters.
            super(new RQWS5_Conn_ContextEx(conn, profile), 4);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement10(conn, profile);
        }

        /**
         * Statement-10 version of the four-parameter flow.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWS5_Conn_ContextEx conn = (RQWS5_Conn_ContextEx) getConnectionContext();
            ExecutionContext execution_context = getExecutionContext();
            String parameter1 = (String) getParameter(0);
            String parameter2 = (String) getParameter(1);
            // Short casts. An Integer or Long value here throws ClassCastException.
            Short parameter3 = (Short) getParameter(2);
            Short parameter4 = (Short) getParameter(3);
            RQWS5_Conn_ContextEx conn__ = conn;
            if(conn__ == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execution_context__ = execution_context;
            if(execution_context__ == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String parameter1__ = parameter1;
            String parameter2__ = parameter2;
            Short parameter3__ = parameter3;
            Short parameter4__ = parameter4;
            ResultSetIterImpl rsIter;
            synchronized(execution_context__)
            {
                // Statement number 10.
                RTStatement stmt = execution_context__.registerStatement(conn__, RQWS5_Package_SJProfileKeys.getKey(0), 10);
                try
                {
                    stmt.setString(1, parameter1__);
                    stmt.setString(2, parameter2__);
                    // Short parameters go through the wrapper setter on placeholders 3 and 4.
                    stmt.setShortWrapper(3, parameter3__);
                    stmt.setShortWrapper(4, parameter4__);
                    RTResultSet resultset = execution_context__.executeQuery();
                    rsIter = new Iterator10(RQWS5_Package.this, resultset, execution_context__.getFetchSize(), execution_context__.getMaxRows());
                }
                finally
                {
                    // Release in finally.
                    execution_context__.releaseStatement();
                }
            }
            setIterator(rsIter);
            ResultSet resultSet = rsIter.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Iterator for statement 11: seven columns. Columns 1 and 2 are String, 3 is Integer, 4 is
     * Short, 5 is String, and 6 and 7 are Short.
     */
    static class Iterator11 extends ResultSetIterImpl implements PositionedIterator
    {
        private final RQWS5_Package owner;

        public Iterator11(RQWS5_Package owner, RTResultSet resultset)
            throws SQLException
        {
            // Column count 7, matching the seven accessors.
            super(resultset, 7);
            this.owner = owner;
        }

        public Iterator11(RQWS5_Package owner, RTResultSet resultset, int fetchSize, int maxRows)
            throws SQLException
        {
            super(resultset, fetchSize, maxRows, 7);
            this.owner = owner;
        }

        public String getCol1()
            throws SQLException
        {
            return super.resultSet.getString(1);
        }

        public String getCol2()
            throws SQLException
        {
            return super.resultSet.getString(2);
        }

        public Integer getCol3()
            throws SQLException
        {
            // The only Integer column in this iterator.
            return super.resultSet.getIntWrapper(3);
        }

        public Short getCol4()
            throws SQLException
        {
            // Columns 4, 6 and 7 use the Short wrapper, so SQL NULL comes back as null.
            return super.resultSet.getShortWrapper(4);
        }

        public String getCol5()
            throws SQLException
        {
            return super.resultSet.getString(5);
        }

        public Short getCol6()
            throws SQLException
        {
            return super.resultSet.getShortWrapper(6);
        }

        public Short getCol7()
            throws SQLException
        {
            return super.resultSet.getShortWrapper(7);
        }
    }

    /**
     * Statement 11 binds two String parameters and builds the mixed-type Iterator11.
     */
    private class Statement11 extends SQLJStatement
    {
        private Statement11()
        {
        }

        Statement11(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Parameter count 2.
            super(new RQWS5_Conn_ContextEx(conn, profile), 2);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement11(conn, profile);
        }

        /**
         * Two-parameter flow for statement 11.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWS5_Conn_ContextEx conn = (RQWS5_Conn_ContextEx) getConnectionContext();
            ExecutionContext execution_context = getExecutionContext();
            String parameter1 = (String) getParameter(0);
            String parameter2 = (String) getParameter(1);
            RQWS5_Conn_ContextEx conn__ = conn;
            if(conn__ == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execution_context__ = execution_context;
            if(execution_context__ == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String parameter1__ = parameter1;
            String parameter2__ = parameter2;
            ResultSetIterImpl rsIter;
            synchronized(execution_context__)
            {
                // Statement number 11.
                RTStatement stmt = execution_context__.registerStatement(conn__, RQWS5_Package_SJProfileKeys.getKey(0), 11);
                try
                {
                    stmt.setString(1, parameter1__);
                    stmt.setString(2, parameter2__);
                    RTResultSet resultset = execution_context__.executeQuery();
                    // Iterator11 is built under the lock with the context's current fetch size and
                    // row limit.
                    rsIter = new Iterator11(RQWS5_Package.this, resultset, execution_context__.getFetchSize(), execution_context__.getMaxRows());
                }
                finally
                {
                    // Release on every exit.
                    execution_context__.releaseStatement();
                }
            }
            setIterator(rsIter);
            ResultSet resultSet = rsIter.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }

    /**
     * Iterator for statement 12: a single String column.
     */
    static class Iterator12 extends ResultSetIterImpl implements PositionedIterator
    {
        private final RQWS5_Package owner;

        public Iterator12(RQWS5_Package owner, RTResultSet resultset)
            throws SQLException
        {
            // Column count 1.
            super(resultset, 1);
            this.owner = owner;
        }

        public Iterator12(RQWS5_Package owner, RTResultSet resultset, int fetchSize, int maxRows)
            throws SQLException
        {
            super(resultset, fetchSize, maxRows, 1);
            this.owner = owner;
        }

        public String getCol1()
            throws SQLException
        {
            // Returns null when the single column is SQL NULL.
            return super.resultSet.getString(1);
        }
    }

    /**
     * Statement 12, the last one registered, binds two String parameters and builds Iterator12.
     */
    private class Statement12 extends SQLJStatement
    {
        private Statement12()
        {
        }

        Statement12(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            // Two parameters, while Iterator12 declares one result column.
            super(new RQWS5_Conn_ContextEx(conn, profile), 2);
        }

        public SQLJStatement getInstance(Connection conn, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement12(conn, profile);
        }

        /**
         * Two-parameter flow for statement 12.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWS5_Conn_ContextEx conn = (RQWS5_Conn_ContextEx) getConnectionContext();
            ExecutionContext execution_context = getExecutionContext();
            String parameter1 = (String) getParameter(0);
            String parameter2 = (String) getParameter(1);
            RQWS5_Conn_ContextEx conn__ = conn;
            if(conn__ == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execution_context__ = execution_context;
            if(execution_context__ == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String parameter1__ = parameter1;
            String parameter2__ = parameter2;
            ResultSetIterImpl rsIter;
            synchronized(execution_context__)
            {
                // Statement number 12, the highest number registered by registerStatements.
                RTStatement stmt = execution_context__.registerStatement(conn__, RQWS5_Package_SJProfileKeys.getKey(0), 12);
                try
                {
                    // Parameter 0 to placeholder 1, parameter 1 to placeholder 2.
                    stmt.setString(1, parameter1__);
                    stmt.setString(2, parameter2__);
                    RTResultSet resultset = execution_context__.executeQuery();
                    rsIter = new Iterator12(RQWS5_Package.this, resultset, execution_context__.getFetchSize(), execution_context__.getMaxRows());
                }
                finally
                {
                    // Release in finally.
                    execution_context__.releaseStatement();
                }
            }
            // Stores the iterator and result set, then returns the one-column result set.
            setIterator(rsIter);
            ResultSet resultSet = rsIter.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }
    }
}
