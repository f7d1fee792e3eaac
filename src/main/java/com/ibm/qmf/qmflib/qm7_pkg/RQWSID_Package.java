/*
 * Bundles five SQLJ statements for one profile, plus the typed iterators that read their rows.
 * registerStatements adds one unbound prototype of each statement class, and getInstance on a
 * prototype builds a copy bound to a connection and profile through a new RQWSID_Conn_ContextEx.
 * Four of the statements run queries: each registers its own index against profile key 0 on the
 * execution context, runs the query, wraps the runtime result set in its matching iterator and
 * releases the statement. Statement3 instead binds one string parameter, runs an update and
 * returns the update count. The iterators read result columns by position through typed getters.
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
 * Statement indexes 0 to 4 passed to registerStatement select entries in the profile behind key 0;
 * each statement class hard-codes its own index, so the class and the profile entry must stay
 * aligned.
 */
public class RQWSID_Package
    extends SQLJPackage
{
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Contoso\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Contoso 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Fabrikam 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Contoso.";

    public RQWSID_Package()
    {
        super("RQWSID");
    }

    /**
     * Adds the prototypes in the same order as their profile indexes; they are built with the
     * no-argument constructors, so they carry no connection, and bound copies come from
     * getInstance.
     */
    public void registerStatements()
    {
        addStatement(new Statement0());
        addStatement(new Statement1());
        addStatement(new Statement2());
        addStatement(new Statement3());
        addStatement(new Statement4());
    }

    private class Statement0
        extends SQLJStatement
    {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of Contoso\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Contoso 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Fabrikam 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Contoso.";

        /**
         * Called only by registerStatements, to build the unbound prototype.
         */
        private Statement0()
        {
        }

        /**
         * Each bound instance gets its own connection context wrapping the given connection and
         * profile; the second argument is 0 here, as in every query statement, while Statement3
         * passes 1.
         */
        Statement0(Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super(new RQWSID_Conn_ContextEx(connection, profile), 0);
        }

        /**
         * Produces a copy of this statement bound to the given connection, while the prototype it
         * is called on stays unbound.
         */
        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement0(connection, profile);
        }

        /**
         * Runs profile statement 0 and returns its rows as a JDBC result set, backed by an
         * Iterator0 with one integer column.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWSID_Conn_ContextEx connectionContext = (RQWSID_Conn_ContextEx)getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            RQWSID_Conn_ContextEx ex = connectionContext;
            // Stops through the SQLJ runtime error helper rather than continuing with no
            // connection context; the execution context is checked the same way next.
            if(ex == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext context = executionContext;
            if(context == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl impl;
            // Register, execute and release form one unit on the shared execution context; holding
            // its lock keeps another thread on the same context from slipping its own statement in
            // between these calls.
            synchronized(context)
            {
                // Picks statement 0 within the profile identified by key 0; this index is what
                // ties the class to one particular SQL statement.
                context.registerStatement(ex, RQWSID_Package_SJProfileKeys.getKey(0), 0);
                try
                {
                    RTResultSet set = context.executeQuery();
                    // The iterator is built inside the try, so the result set is wrapped before
                    // the finally block releases the registration.
                    impl = new Iterator0(RQWSID_Package.this, set);
                }
                finally
                {
                    // Runs even when the query or the iterator constructor throws, so a failed
                    // query does not leave the statement registered on the context.
                    context.releaseStatement();
                }
            }
            // Stores the iterator and its JDBC result set on this statement so they can be reached
            // after the call; the same ResultSet object is what the caller receives.
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }

    }

    private class Statement1
        extends SQLJStatement
    {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of Contoso\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Contoso 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Fabrikam 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Contoso.";

        private Statement1()
        {
        }

        Statement1(Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super(new RQWSID_Conn_ContextEx(connection, profile), 0);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement1(connection, profile);
        }

        /**
         * Same flow as Statement0, but registers index 1 and wraps the rows in Iterator1, which
         * reads a date, a time, a timestamp and two strings.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWSID_Conn_ContextEx connectionContext = (RQWSID_Conn_ContextEx)getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            RQWSID_Conn_ContextEx ex = connectionContext;
            if(ex == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext context = executionContext;
            if(context == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl impl;
            synchronized(context)
            {
                context.registerStatement(ex, RQWSID_Package_SJProfileKeys.getKey(0), 1);
                try
                {
                    RTResultSet set = context.executeQuery();
                    impl = new Iterator1(RQWSID_Package.this, set);
                }
                finally
                {
                    context.releaseStatement();
                }
            }
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }

    }

    private class Statement2
        extends SQLJStatement
    {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of Contoso\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Contoso 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Fabrikam 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Contoso.";

        private Statement2()
        {
        }

        Statement2(Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super(new RQWSID_Conn_ContextEx(connection, profile), 0);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement2(connection, profile);
        }

        /**
         * Same flow again with index 2; the rows come back through Iterator2 as two strings and a
         * nullable integer.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWSID_Conn_ContextEx connectionContext = (RQWSID_Conn_ContextEx)getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            RQWSID_Conn_ContextEx ex = connectionContext;
            if(ex == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext context = executionContext;
            if(context == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl impl;
            synchronized(context)
            {
                context.registerStatement(ex, RQWSID_Package_SJProfileKeys.getKey(0), 2);
                try
                {
                    RTResultSet set = context.executeQuery();
                    impl = new Iterator2(RQWSID_Package.this, set);
                }
                finally
                {
                    context.releaseStatement();
                }
            }
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }

    }

    private class Statement3
        extends SQLJStatement
    {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of Contoso\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Contoso 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Fabrikam 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Contoso.";

        private Statement3()
        {
        }

        Statement3(Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            // The second argument is 1 here, where every query statement passes 0.
            super(new RQWSID_Conn_ContextEx(connection, profile), 1);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement3(connection, profile);
        }

        /**
         * Runs profile statement 3 as an update with one bound string and returns the number of
         * rows affected, as the execution context reports it.
         */
        public int executeUpdate()
            throws SQLException
        {
            RQWSID_Conn_ContextEx connectionContext = (RQWSID_Conn_ContextEx)getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            // The parameter is read before the context checks; the cast makes a non-String value
            // at position 0 fail here with a ClassCastException.
            String parameter = (String)getParameter(0);
            RQWSID_Conn_ContextEx ex = connectionContext;
            if(ex == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext context = executionContext;
            if(context == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String s = parameter;
            synchronized(context)
            {
                RTStatement statement = context.registerStatement(ex, RQWSID_Package_SJProfileKeys.getKey(0), 3);
                try
                {
                    // JDBC markers are 1-based, so this statement's parameter slot 0 binds to
                    // marker 1.
                    statement.setString(1, s);
                    context.executeUpdate();
                }
                finally
                {
                    context.releaseStatement();
                }
            }
            // Returns the update count the execution context recorded for the executeUpdate call
            // above.
            return executionContext.getUpdateCount();
        }

    }

    private class Statement4
        extends SQLJStatement
    {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of Contoso\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Contoso 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Fabrikam 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Contoso.";

        private Statement4()
        {
        }

        Statement4(Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super(new RQWSID_Conn_ContextEx(connection, profile), 0);
        }

        public SQLJStatement getInstance(Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement4(connection, profile);
        }

        /**
         * Registers index 4 and returns the rows through Iterator4 as a string and a nullable
         * integer; index 3 belongs to the update in Statement3, which produces no rows.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWSID_Conn_ContextEx connectionContext = (RQWSID_Conn_ContextEx)getConnectionContext();
            ExecutionContext executionContext = getExecutionContext();
            RQWSID_Conn_ContextEx ex = connectionContext;
            if(ex == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext context = executionContext;
            if(context == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            ResultSetIterImpl impl;
            synchronized(context)
            {
                context.registerStatement(ex, RQWSID_Package_SJProfileKeys.getKey(0), 4);
                try
                {
                    RTResultSet set = context.executeQuery();
                    impl = new Iterator4(RQWSID_Package.this, set);
                }
                finally
                {
                    context.releaseStatement();
                }
            }
            setIterator(impl);
            ResultSet resultSet = impl.getResultSet();
            setResultSet(resultSet);
            return resultSet;
        }

    }

    /**
     * Positional iterator over the single integer column returned by Statement0; the 1 passed to
     * super equals the number of column getters.
     */
    static class Iterator0
        extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of Contoso\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Contoso 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Fabrikam 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Contoso.";

        /**
         * Enclosing package instance, handed in by the statement that built this iterator.
         */
        private final RQWSID_Package outer;

        /**
         * As a static nested class it has no implicit enclosing instance, so the creating
         * statement passes RQWSID_Package.this explicitly.
         */
        public Iterator0(RQWSID_Package rqwsid, RTResultSet set)
            throws SQLException
        {
            super(set, 1);
            outer = rqwsid;
        }

        /**
         * Returns column 1 as an Integer, so a SQL NULL can come back as null instead of 0.
         */
        public Integer getCol1()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(1);
        }

    }

    /**
     * Iterator for Statement1 rows with five columns, in the order date, time, timestamp, string,
     * string; the 5 passed to super is that column count.
     */
    static class Iterator1
        extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of Contoso\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Contoso 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Fabrikam 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Contoso.";

        private final RQWSID_Package outer;

        public Iterator1(RQWSID_Package rqwsid, RTResultSet set)
            throws SQLException
        {
            super(set, 5);
            outer = rqwsid;
        }

        /**
         * Column indexes are 1-based and fixed by position, so reordering the query's select list
         * would change what each getter returns.
         */
        public Date getCol1()
            throws SQLException
        {
            return super.resultSet.getDate(1);
        }

        public Time getCol2()
            throws SQLException
        {
            return super.resultSet.getTime(2);
        }

        public Timestamp getCol3()
            throws SQLException
        {
            return super.resultSet.getTimestamp(3);
        }

        public String getCol4()
            throws SQLException
        {
            return super.resultSet.getString(4);
        }

        public String getCol5()
            throws SQLException
        {
            return super.resultSet.getString(5);
        }

    }

    /**
     * Iterator for Statement2 rows: two strings followed by a nullable integer, three columns in
     * all, matching the 3 given to super.
     */
    static class Iterator2
        extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of Contoso\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Contoso 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Fabrikam 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Contoso.";

        private final RQWSID_Package outer;

        public Iterator2(RQWSID_Package rqwsid, RTResultSet set)
            throws SQLException
        {
            super(set, 3);
            outer = rqwsid;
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

        /**
         * The Integer wrapper keeps a SQL NULL distinct from zero.
         */
        public Integer getCol3()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(3);
        }

    }

    /**
     * Iterator for Statement4 rows: a string and then a nullable integer, two columns as passed to
     * super. There is no Iterator3, because Statement3 is an update and returns no rows.
     */
    static class Iterator4
        extends ResultSetIterImpl
        implements PositionedIterator
    {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of Contoso\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Contoso 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Fabrikam 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Contoso.";

        private final RQWSID_Package outer;

        public Iterator4(RQWSID_Package rqwsid, RTResultSet set)
            throws SQLException
        {
            super(set, 2);
            outer = rqwsid;
        }

        public String getCol1()
            throws SQLException
        {
            return super.resultSet.getString(1);
        }

        public Integer getCol2()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(2);
        }

    }

}
