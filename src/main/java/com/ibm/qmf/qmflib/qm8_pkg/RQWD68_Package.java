/*
 * Defines thirteen parameterized queries for the SQLJ runtime and turns their rows into typed
 * iterators. registerStatements adds one instance of each StatementN to the SQLJPackage base.
 * getInstance returns a copy of a statement that is bound to a connection and profile. On that
 * copy, executeQuery reads the caller's parameters and checks that a connection context and an
 * execution context both exist. Holding the execution context's lock, it registers profile entry
 * N, binds the parameters, runs the query and wraps the rows in the matching IteratorN, whose
 * getColK methods read column K with a fixed Java type.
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
 * Each StatementN is an inner class, so executeQuery can pass RQWD68_Package.this to its iterator.
 * Each IteratorN is a static nested class and gets that same package reference as a constructor
 * argument. Iterators are created only by the statement with the same number. Iterator1 to
 * Iterator4 share one seven-column shape, Iterator5 to Iterator8 share one two-column shape, and
 * Iterator9 and Iterator10 share one sixteen-column shape.
 */
public
class RQWD68_Package extends SQLJPackage
{
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Example Company" + "\n" +
        "5625-DB2" + "\n" +
        "5724-E86" + "\n" +
        "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
        "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
        "US Government Users Restricted Rights - Use, duplication or " + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

    /**
     * Gives the package name to the SQLJPackage base. This constructor adds no statements;
     * registerStatements does that.
     */
    public
    RQWD68_Package ()
    {
        super ("RQWD68");
    }

    /**
     * Adds the statements in ascending order, 0 through 12, so the Kth addStatement call adds
     * StatementK. That class in turn registers profile entry K in its executeQuery. Each instance
     * here comes from the private no-argument constructor and is not bound to a connection;
     * getInstance returns the bound form. A new statement should keep the same rule as the
     * existing ones: its class number, its position here and the entry index it registers all
     * agree.
     */
    public void
    registerStatements ()
    {
        addStatement (new Statement0 ());
        addStatement (new Statement1 ());
        addStatement (new Statement2 ());
        addStatement (new Statement3 ());
        addStatement (new Statement4 ());
        addStatement (new Statement5 ());
        addStatement (new Statement6 ());
        addStatement (new Statement7 ());
        addStatement (new Statement8 ());
        addStatement (new Statement9 ());
        addStatement (new Statement10 ());
        addStatement (new Statement11 ());
        addStatement (new Statement12 ());
    }


    /**
     * Typed row reader for Statement12, whose result has one text column.
     */
    static
    class Iterator12 extends ResultSetIterImpl
                      implements PositionedIterator
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        private final RQWD68_Package outer;

        /**
         * Form without a fetch size or row limit. Statement12 uses the four-argument form below
         * instead.
         */
        public
        Iterator12 (RQWD68_Package rqwdp, RTResultSet rtResultSet)
            throws SQLException
        {
            // The 1 is the column count this iterator expects. It matches the single getCol1
            // accessor declared here.
            super (rtResultSet, 1);
            outer = rqwdp;
        }

        /**
         * Built by Statement12.executeQuery, which passes the fetch size and maximum row count
         * that its execution context holds at that moment.
         */
        public
        Iterator12 (RQWD68_Package rqwdp, RTResultSet rtResultSet, int fetchSize, int maxRows)
            throws SQLException
        {
            super (rtResultSet, fetchSize, maxRows, 1);
            outer = rqwdp;
        }




        public String
        getCol1 ()
            throws SQLException
        {
            // Reads column 1 of the current row as text, giving null for SQL NULL. As with any
            // JDBC result set, the iterator must first be moved onto a row.
            return super.resultSet.getString (1);
        }
    }


    /**
     * Runs profile entry 12 with two text parameters and returns its rows through Iterator12.
     */
    private class Statement12 extends SQLJStatement
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        /**
         * Builds the instance that registerStatements hands to addStatement. Because the
         * constructor is private, that is the only place that creates this form.
         */
        private Statement12 ()
        {
            super ();
        }

        /**
         * Wraps the given connection and profile in a new RQWD68_Conn_ContextEx. The 2 is the
         * parameter count, matching the two getParameter calls in executeQuery.
         */
        Statement12 (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super (new RQWD68_Conn_ContextEx (connection, profile), 2);
        }





        /**
         * Returns a new bound Statement12 built from the connection and profile. The instance this
         * is called on is not changed, so one unbound instance can yield many bound copies.
         */
        public SQLJStatement
        getInstance (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement12 (connection, profile);
        }


        /**
         * Gets its result as follows: it reads two String parameters and checks both contexts.
         * Under the execution context's lock it registers entry 12, binds the parameters at
         * positions 1 and 2, executes, and wraps the rows in Iterator12. It then records the
         * iterator and result set on this statement and returns that result set.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            // The cast works because the bound constructor always supplies an
            // RQWD68_Conn_ContextEx.
            final RQWD68_Conn_ContextEx conn = (RQWD68_Conn_ContextEx) getConnectionContext ();
            final ExecutionContext execCtx = getExecutionContext ();

            // Parameters are read by zero-based index and cast to String. A value of another type
            // fails here with ClassCastException, before any database work. A null value passes
            // the cast.
            String sqlj_1 = (String)
                getParameter (0);

            String sqlj_2 = (String)
                getParameter (1);

            // Both contexts are checked before the synchronized block, because locking on a null
            // execCtx would throw NullPointerException.
            if (conn == null)
            {
                RuntimeRefErrors.raise_NULL_CONN_CTX ();
            }
            if (execCtx == null)
            {
                RuntimeRefErrors.raise_NULL_EXEC_CTX ();
            }

            // Declared outside the lock so the iterator is still in scope after the lock ends. The
            // try block always assigns it, or else the method leaves by an exception.
            ResultSetIterImpl mrsjIter_1_;
            // The lock makes register, bind, execute and release one unit on this execution
            // context. Another thread using the same context cannot slip its own statement in
            // between these steps.
            synchronized( execCtx )
            {
                // Registers entry 12 of the profile named by key 0. Bind positions on the returned
                // statement start at 1, so parameter 0 goes to position 1 and parameter 1 to
                // position 2.
                RTStatement rtStatement = execCtx.registerStatement( conn, RQWD68_Package_SJProfileKeys.getKey (0), 12 );
                try
                {
                   rtStatement.setString (1, sqlj_1);
                   rtStatement.setString (2, sqlj_2);
                   RTResultSet rtResultSet = execCtx.executeQuery();
                   // The fetch size and row limit are read from the context inside the lock, so
                   // they are the values in force for this execution.
                   mrsjIter_1_ = new Iterator12 (RQWD68_Package.this, rtResultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally
                {
                  // In a finally block so that the context is released even when binding,
                  // execution or iterator construction throws.
                  execCtx.releaseStatement();
                }
            }
            // The base class is given the iterator and its result set, and the same ResultSet
            // object is returned to the caller.
            setIterator( mrsjIter_1_);
            ResultSet mrsjRset_1_ = mrsjIter_1_.getResultSet();
            setResultSet( mrsjRset_1_);
            return mrsjRset_1_;

        }


    }

    /**
     * Typed row reader for Statement11, with seven columns in this order: text, integer, integer,
     * small integer, text, integer, small integer.
     */
    static
    class Iterator11 extends ResultSetIterImpl
                      implements PositionedIterator
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        private final RQWD68_Package outer;

        /**
         * Form without a fetch size or row limit. Statement11 builds its iterator with the
         * four-argument form.
         */
        public
        Iterator11 (RQWD68_Package rqwdp, RTResultSet rtResultSet)
            throws SQLException
        {
            // The 7 is the expected column count, equal to the seven accessors getCol1 to getCol7
            // below.
            super (rtResultSet, 7);
            outer = rqwdp;
        }

        /**
         * Built by Statement11.executeQuery with the fetch size and maximum rows taken from the
         * execution context in use.
         */
        public
        Iterator11 (RQWD68_Package rqwdp, RTResultSet rtResultSet, int fetchSize, int maxRows)
            throws SQLException
        {
            super (rtResultSet, fetchSize, maxRows, 7);
            outer = rqwdp;
        }




        public String
        getCol1 ()
            throws SQLException
        {
            // Column 1 as text; SQL NULL gives null.
            return super.resultSet.getString (1);
        }

        public Integer
        getCol2 ()
            throws SQLException
        {
            // The wrapper getter returns an Integer, so SQL NULL in column 2 comes back as null
            // instead of 0.
            return super.resultSet.getIntWrapper (2);
        }

        public Integer
        getCol3 ()
            throws SQLException
        {
            // Column 3 is read as a nullable Integer, like column 2.
            return super.resultSet.getIntWrapper (3);
        }

        public Short
        getCol4 ()
            throws SQLException
        {
            // Column 4 is read as a nullable Short. It is a small-integer column, unlike the
            // integer columns 2, 3 and 6.
            return super.resultSet.getShortWrapper (4);
        }

        public String
        getCol5 ()
            throws SQLException
        {
            // Column 5 as text.
            return super.resultSet.getString (5);
        }

        public Integer
        getCol6 ()
            throws SQLException
        {
            // Column 6 is read as a nullable Integer.
            return super.resultSet.getIntWrapper (6);
        }

        public Short
        getCol7 ()
            throws SQLException
        {
            // Column 7 is read as a nullable Short, like column 4.
            return super.resultSet.getShortWrapper (7);
        }
    }


    /**
     * Runs profile entry 11 with two text parameters and returns its seven-column rows through
     * Iterator11.
     */
    private class Statement11 extends SQLJStatement
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        /**
         * Creates the unbound instance that only registerStatements uses.
         */
        private Statement11 ()
        {
            super ();
        }

        /**
         * The 2 is the parameter count, matching the two getParameter reads in executeQuery. A new
         * RQWD68_Conn_ContextEx is created for each bound copy.
         */
        Statement11 (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super (new RQWD68_Conn_ContextEx (connection, profile), 2);
        }





        /**
         * Returns a fresh connection-bound Statement11 and leaves this instance as it was.
         */
        public SQLJStatement
        getInstance (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement11 (connection, profile);
        }


        /**
         * Follows the same sequence as Statement12.executeQuery, but registers entry 11 and wraps
         * the rows in Iterator11. Whatever executeQuery returns is also stored through
         * setResultSet.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            final RQWD68_Conn_ContextEx conn = (RQWD68_Conn_ContextEx) getConnectionContext ();
            final ExecutionContext execCtx = getExecutionContext ();

            // A non-String value here throws ClassCastException before any database work. A null
            // value is passed on to setString.
            String sqlj_1 = (String)
                getParameter (0);

            String sqlj_2 = (String)
                getParameter (1);

            // Checked before the lock, because synchronizing on a null context would throw
            // NullPointerException rather than the runtime's own error.
            if (conn == null)
            {
                RuntimeRefErrors.raise_NULL_CONN_CTX ();
            }
            if (execCtx == null)
            {
                RuntimeRefErrors.raise_NULL_EXEC_CTX ();
            }

            ResultSetIterImpl mrsjIter_1_;
            // Holds the execution context from registration until release, so another thread
            // cannot use it in between.
            synchronized( execCtx )
            {
                // Index 11 selects this statement's entry in the profile named by key 0. Bind
                // positions start at 1.
                RTStatement rtStatement = execCtx.registerStatement( conn, RQWD68_Package_SJProfileKeys.getKey (0), 11 );
                try
                {
                   rtStatement.setString (1, sqlj_1);
                   rtStatement.setString (2, sqlj_2);
                   RTResultSet rtResultSet = execCtx.executeQuery();
                   mrsjIter_1_ = new Iterator11 (RQWD68_Package.this, rtResultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally
                {
                  // Releases the registered statement on both the normal path and the exception
                  // path.
                  execCtx.releaseStatement();
                }
            }
            // Records the iterator and the result set it wraps before returning that same result
            // set.
            setIterator( mrsjIter_1_);
            ResultSet mrsjRset_1_ = mrsjIter_1_.getResultSet();
            setResultSet( mrsjRset_1_);
            return mrsjRset_1_;

        }


    }

    /**
     * Typed row reader for Statement10, with sixteen columns. Columns 3 and 4 are small integers,
     * columns 8 and 15 are timestamps, and every other column is text.
     */
    static
    class Iterator10 extends ResultSetIterImpl
                      implements PositionedIterator
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        private final RQWD68_Package outer;

        /**
         * Form without a fetch size or row limit. Statement10 uses the four-argument form.
         */
        public
        Iterator10 (RQWD68_Package rqwdp, RTResultSet rtResultSet)
            throws SQLException
        {
            // The 16 is the expected column count, one for each accessor getCol1 to getCol16.
            super (rtResultSet, 16);
            outer = rqwdp;
        }

        /**
         * Built by Statement10.executeQuery, with the fetch size and maximum rows read from the
         * execution context.
         */
        public
        Iterator10 (RQWD68_Package rqwdp, RTResultSet rtResultSet, int fetchSize, int maxRows)
            throws SQLException
        {
            super (rtResultSet, fetchSize, maxRows, 16);
            outer = rqwdp;
        }




        public String
        getCol1 ()
            throws SQLException
        {
            // Column 1 as text.
            return super.resultSet.getString (1);
        }

        public String
        getCol2 ()
            throws SQLException
        {
            // Column 2 as text.
            return super.resultSet.getString (2);
        }

        public Short
        getCol3 ()
            throws SQLException
        {
            // Column 3 as a nullable Short; SQL NULL gives null rather than 0.
            return super.resultSet.getShortWrapper (3);
        }

        public Short
        getCol4 ()
            throws SQLException
        {
            // Column 4 as a nullable Short.
            return super.resultSet.getShortWrapper (4);
        }

        public String
        getCol5 ()
            throws SQLException
        {
            // Column 5 as text.
            return super.resultSet.getString (5);
        }

        public String
        getCol6 ()
            throws SQLException
        {
            // Column 6 as text.
            return super.resultSet.getString (6);
        }

        public String
        getCol7 ()
            throws SQLException
        {
            // Column 7 as text.
            return super.resultSet.getString (7);
        }


        /**
         * Column 8 is the first of two timestamp columns in this row shape. SQL NULL gives a null
         * Timestamp.
         */
        public Timestamp
        getCol8 ()
            throws SQLException
        {
            return super.resultSet.getTimestamp (8);
        }

        public String
        getCol9 ()
            throws SQLException
        {
            // Column 9 as text. Columns 9 to 14 are all read the same way.
            return super.resultSet.getString (9);
        }

        public String
        getCol10 ()
            throws SQLException
        {
            // Column 10 as text.
            return super.resultSet.getString (10);
        }

        public String
        getCol11 ()
            throws SQLException
        {
            // Column 11 as text.
            return super.resultSet.getString (11);
        }

        public String
        getCol12 ()
            throws SQLException
        {
            // Column 12 as text.
            return super.resultSet.getString (12);
        }

        public String
        getCol13 ()
            throws SQLException
        {
            // Column 13 as text.
            return super.resultSet.getString (13);
        }

        public String
        getCol14 ()
            throws SQLException
        {
            // Column 14 as text.
            return super.resultSet.getString (14);
        }

        /**
         * Column 15 is the second timestamp column, read the same way as column 8.
         */
        public Timestamp
        getCol15 ()
            throws SQLException
        {
            return super.resultSet.getTimestamp (15);
        }

        public String
        getCol16 ()
            throws SQLException
        {
            // Column 16 as text, the last of the sixteen columns.
            return super.resultSet.getString (16);
        }


    }


    /**
     * Runs profile entry 10 with four parameters, two texts followed by two small integers, and
     * returns rows through Iterator10.
     */
    private class Statement10 extends SQLJStatement
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        /**
         * Creates the unbound instance used by registerStatements.
         */
        private Statement10 ()
        {
            super ();
        }

        /**
         * The 4 matches the four getParameter reads in executeQuery, unlike the statements that
         * take two parameters.
         */
        Statement10 (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super (new RQWD68_Conn_ContextEx (connection, profile), 4);
        }





        /**
         * Returns a new connection-bound Statement10.
         */
        public SQLJStatement
        getInstance (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement10 (connection, profile);
        }


        /**
         * Reads two String and two Short parameters, checks both contexts, then under the lock
         * registers entry 10, binds four positions, executes and wraps the rows in Iterator10.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            final RQWD68_Conn_ContextEx conn = (RQWD68_Conn_ContextEx) getConnectionContext ();
            final ExecutionContext execCtx = getExecutionContext ();

            // Parameters 0 and 1 must be Strings; a wrong type throws ClassCastException here.
            String sqlj_1 = (String)
                getParameter (0);

            String sqlj_2 = (String)
                getParameter (1);

            // Parameters 2 and 3 must be Short objects, so a caller passing an Integer fails the
            // cast even when the value fits in a short.
            Short sqlj_3 = (Short)
                getParameter (2);

            Short sqlj_4 = (Short)
                getParameter (3);

            // Checked first, because the synchronized block below would fail on a null execCtx.
            if (conn == null)
            {
                RuntimeRefErrors.raise_NULL_CONN_CTX ();
            }
            if (execCtx == null)
            {
                RuntimeRefErrors.raise_NULL_EXEC_CTX ();
            }

            ResultSetIterImpl mrsjIter_1_;
            // The lock covers registration, all four binds, execution and release as one unit.
            synchronized( execCtx )
            {
                // Index 10 selects this statement's profile entry. Bind positions 1 to 4
                // correspond to parameter indexes 0 to 3.
                RTStatement rtStatement = execCtx.registerStatement( conn, RQWD68_Package_SJProfileKeys.getKey (0), 10 );
                try
                {
                   rtStatement.setString (1, sqlj_1);
                   rtStatement.setString (2, sqlj_2);
                   // The wrapper setter accepts a null Short, so SQL NULL can be sent for
                   // positions 3 and 4.
                   rtStatement.setShortWrapper (3, sqlj_3);
                   rtStatement.setShortWrapper (4, sqlj_4);
                   RTResultSet rtResultSet = execCtx.executeQuery();
                   mrsjIter_1_ = new Iterator10 (RQWD68_Package.this, rtResultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally
                {
                  // Runs even if a bind or the execution throws, so the context never stays
                  // registered to this statement.
                  execCtx.releaseStatement();
                }
            }
            // The result set returned to the caller is the same one recorded on the base class
            // through setResultSet.
            setIterator( mrsjIter_1_);
            ResultSet mrsjRset_1_ = mrsjIter_1_.getResultSet();
            setResultSet( mrsjRset_1_);
            return mrsjRset_1_;

        }


    }

    /**
     * Typed row reader for Statement9, with the same sixteen-column shape as Iterator10: columns 3
     * and 4 are small integers, columns 8 and 15 timestamps, the rest text.
     */
    static
    class Iterator9 extends ResultSetIterImpl
                      implements PositionedIterator
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        private final RQWD68_Package outer;

        /**
         * Form without a fetch size or row limit; Statement9 does not use it.
         */
        public
        Iterator9 (RQWD68_Package rqwdp, RTResultSet rtResultSet)
            throws SQLException
        {
            // The 16 equals the number of accessors getCol1 to getCol16 in this class.
            super (rtResultSet, 16);
            outer = rqwdp;
        }

        /**
         * Built by Statement9.executeQuery with the fetch size and maximum rows from its execution
         * context.
         */
        public
        Iterator9 (RQWD68_Package rqwdp, RTResultSet rtResultSet, int fetchSize, int maxRows)
            throws SQLException
        {
            super (rtResultSet, fetchSize, maxRows, 16);
            outer = rqwdp;
        }




        public String
        getCol1 ()
            throws SQLException
        {
            // Column 1 as text.
            return super.resultSet.getString (1);
        }

        public String
        getCol2 ()
            throws SQLException
        {
            // Column 2 as text.
            return super.resultSet.getString (2);
        }

        public Short
        getCol3 ()
            throws SQLException
        {
            // Column 3 as a nullable Short.
            return super.resultSet.getShortWrapper (3);
        }

        public Short
        getCol4 ()
            throws SQLException
        {
            // Column 4 as a nullable Short.
            return super.resultSet.getShortWrapper (4);
        }

        public String
        getCol5 ()
            throws SQLException
        {
            // Column 5 as text.
            return super.resultSet.getString (5);
        }

        public String
        getCol6 ()
            throws SQLException
        {
            // Column 6 as text.
            return super.resultSet.getString (6);
        }

        public String
        getCol7 ()
            throws SQLException
        {
            // Column 7 as text.
            return super.resultSet.getString (7);
        }


        /**
         * Column 8 as a Timestamp; null when the column is SQL NULL.
         */
        public Timestamp
        getCol8 ()
            throws SQLException
        {
            return super.resultSet.getTimestamp (8);
        }

        public String
        getCol9 ()
            throws SQLException
        {
            // Column 9 as text.
            return super.resultSet.getString (9);
        }

        public String
        getCol10 ()
            throws SQLException
        {
            // Column 10 as text.
            return super.resultSet.getString (10);
        }

        public String
        getCol11 ()
            throws SQLException
        {
            // Column 11 as text.
            return super.resultSet.getString (11);
        }

        public String
        getCol12 ()
            throws SQLException
        {
            // Column 12 as text.
            return super.resultSet.getString (12);
        }

        public String
        getCol13 ()
            throws SQLException
        {
            // Column 13 as text.
            return super.resultSet.getString (13);
        }

        public String
        getCol14 ()
            throws SQLException
        {
            // Column 14 as text.
            return super.resultSet.getString (14);
        }

        public Timestamp
        getCol15 ()
            throws SQLException
        {
            // Column 15 as a Timestamp, read like column 8.
            return super.resultSet.getTimestamp (15);
        }

        public String
        getCol16 ()
            throws SQLException
        {
            // Column 16 as text.
            return super.resultSet.getString (16);
        }


    }


    /**
     * Runs profile entry 9 with two text and two small-integer parameters and returns rows through
     * Iterator9. Apart from that entry index and iterator class, it matches Statement10.
     */
    private class Statement9 extends SQLJStatement
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        /**
         * Creates the unbound instance used by registerStatements.
         */
        private Statement9 ()
        {
            super ();
        }

        /**
         * The 4 matches the four parameters that executeQuery reads.
         */
        Statement9 (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super (new RQWD68_Conn_ContextEx (connection, profile), 4);
        }





        /**
         * Returns a new Statement9 bound to the given connection and profile.
         */
        public SQLJStatement
        getInstance (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement9 (connection, profile);
        }


        /**
         * Follows the same steps as Statement10.executeQuery, with entry 9 and Iterator9.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            final RQWD68_Conn_ContextEx conn = (RQWD68_Conn_ContextEx) getConnectionContext ();
            final ExecutionContext execCtx = getExecutionContext ();

            // The two text parameters come first; a non-String value throws ClassCastException.
            String sqlj_1 = (String)
                getParameter (0);

            String sqlj_2 = (String)
                getParameter (1);

            // The two small-integer parameters must be Short or null.
            Short sqlj_3 = (Short)
                getParameter (2);

            Short sqlj_4 = (Short)
                getParameter (3);

            // Rejects a missing context before the lock is taken on execCtx.
            if (conn == null)
            {
                RuntimeRefErrors.raise_NULL_CONN_CTX ();
            }
            if (execCtx == null)
            {
                RuntimeRefErrors.raise_NULL_EXEC_CTX ();
            }

            ResultSetIterImpl mrsjIter_1_;
            // Keeps registration, four binds, execution and release on this context together.
            synchronized( execCtx )
            {
                // Index 9 selects this statement's profile entry.
                RTStatement rtStatement = execCtx.registerStatement( conn, RQWD68_Package_SJProfileKeys.getKey (0), 9 );
                try
                {
                   rtStatement.setString (1, sqlj_1);
                   rtStatement.setString (2, sqlj_2);
                   // setShortWrapper lets a null Short be bound at positions 3 and 4.
                   rtStatement.setShortWrapper (3, sqlj_3);
                   rtStatement.setShortWrapper (4, sqlj_4);
                   RTResultSet rtResultSet = execCtx.executeQuery();
                   mrsjIter_1_ = new Iterator9 (RQWD68_Package.this, rtResultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally
                {
                  // Releases the statement whether or not the query succeeded.
                  execCtx.releaseStatement();
                }
            }
            // The iterator and its result set are stored on the statement, and that result set is
            // returned.
            setIterator( mrsjIter_1_);
            ResultSet mrsjRset_1_ = mrsjIter_1_.getResultSet();
            setResultSet( mrsjRset_1_);
            return mrsjRset_1_;

        }


    }

    /**
     * Typed row reader for Statement8, whose result has two text columns.
     */
    static
    class Iterator8 extends ResultSetIterImpl
                      implements PositionedIterator
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        private final RQWD68_Package outer;

        /**
         * Form without a fetch size or row limit.
         */
        public
        Iterator8 (RQWD68_Package rqwdp, RTResultSet rtResultSet)
            throws SQLException
        {
            // The 2 is the expected column count, matching getCol1 and getCol2.
            super (rtResultSet, 2);
            outer = rqwdp;
        }

        /**
         * Built by Statement8.executeQuery with the execution context's fetch size and maximum
         * rows.
         */
        public
        Iterator8 (RQWD68_Package rqwdp, RTResultSet rtResultSet, int fetchSize, int maxRows)
            throws SQLException
        {
            super (rtResultSet, fetchSize, maxRows, 2);
            outer = rqwdp;
        }




        public String
        getCol1 ()
            throws SQLException
        {
            // Column 1 as text.
            return super.resultSet.getString (1);
        }

        public String
        getCol2 ()
            throws SQLException
        {
            // Column 2 as text.
            return super.resultSet.getString (2);
        }
    }


    /**
     * Runs profile entry 8 with two text parameters and returns its two-column rows through
     * Iterator8.
     */
    private class Statement8 extends SQLJStatement
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        /**
         * Creates the unbound instance used by registerStatements.
         */
        private Statement8 ()
        {
            super ();
        }

        /**
         * The 2 is the parameter count read in executeQuery.
         */
        Statement8 (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super (new RQWD68_Conn_ContextEx (connection, profile), 2);
        }





        /**
         * Returns a new connection-bound Statement8.
         */
        public SQLJStatement
        getInstance (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement8 (connection, profile);
        }


        /**
         * Reads two String parameters, checks both contexts, then under the lock registers entry
         * 8, binds positions 1 and 2, executes and wraps the rows in Iterator8.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            final RQWD68_Conn_ContextEx conn = (RQWD68_Conn_ContextEx) getConnectionContext ();
            final ExecutionContext execCtx = getExecutionContext ();

            // A non-String parameter fails the cast here, before any database call.
            String sqlj_1 = (String)
                getParameter (0);

            String sqlj_2 = (String)
                getParameter (1);

            // Checked before synchronizing, because a null lock object would throw
            // NullPointerException.
            if (conn == null)
            {
                RuntimeRefErrors.raise_NULL_CONN_CTX ();
            }
            if (execCtx == null)
            {
                RuntimeRefErrors.raise_NULL_EXEC_CTX ();
            }

            ResultSetIterImpl mrsjIter_1_;
            // Serializes use of this execution context from registration through release.
            synchronized( execCtx )
            {
                // Index 8 selects this statement's entry in the profile named by key 0.
                RTStatement rtStatement = execCtx.registerStatement( conn, RQWD68_Package_SJProfileKeys.getKey (0), 8 );
                try
                {
                   rtStatement.setString (1, sqlj_1);
                   rtStatement.setString (2, sqlj_2);
                   RTResultSet rtResultSet = execCtx.executeQuery();
                   mrsjIter_1_ = new Iterator8 (RQWD68_Package.this, rtResultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally
                {
                  // Releases the context even when an exception leaves the try block.
                  execCtx.releaseStatement();
                }
            }
            // Records the iterator and result set, then returns that result set.
            setIterator( mrsjIter_1_);
            ResultSet mrsjRset_1_ = mrsjIter_1_.getResultSet();
            setResultSet( mrsjRset_1_);
            return mrsjRset_1_;

        }


    }

    /**
     * Typed row reader for Statement7, with two text columns.
     */
    static
    class Iterator7 extends ResultSetIterImpl
                      implements PositionedIterator
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        private final RQWD68_Package outer;

        /**
         * Form without a fetch size or row limit.
         */
        public
        Iterator7 (RQWD68_Package rqwdp, RTResultSet rtResultSet)
            throws SQLException
        {
            // The 2 matches the two accessors below.
            super (rtResultSet, 2);
            outer = rqwdp;
        }

        /**
         * Built by Statement7.executeQuery with the execution context's limits.
         */
        public
        Iterator7 (RQWD68_Package rqwdp, RTResultSet rtResultSet, int fetchSize, int maxRows)
            throws SQLException
        {
            super (rtResultSet, fetchSize, maxRows, 2);
            outer = rqwdp;
        }




        public String
        getCol1 ()
            throws SQLException
        {
            // Column 1 as text.
            return super.resultSet.getString (1);
        }

        public String
        getCol2 ()
            throws SQLException
        {
            // Column 2 as text.
            return super.resultSet.getString (2);
        }
    }


    /**
     * Runs profile entry 7 with two text parameters and returns rows through Iterator7.
     */
    private class Statement7 extends SQLJStatement
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        /**
         * Creates the unbound instance used by registerStatements.
         */
        private Statement7 ()
        {
            super ();
        }

        /**
         * The 2 matches the two parameters read in executeQuery.
         */
        Statement7 (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super (new RQWD68_Conn_ContextEx (connection, profile), 2);
        }





        /**
         * Returns a new connection-bound Statement7.
         */
        public SQLJStatement
        getInstance (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement7 (connection, profile);
        }


        /**
         * Same sequence as Statement8.executeQuery, registering entry 7 and wrapping the rows in
         * Iterator7.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            final RQWD68_Conn_ContextEx conn = (RQWD68_Conn_ContextEx) getConnectionContext ();
            final ExecutionContext execCtx = getExecutionContext ();

            // Both parameters must be Strings or null.
            String sqlj_1 = (String)
                getParameter (0);

            String sqlj_2 = (String)
                getParameter (1);

            // Rejects a null context before it is used as a lock.
            if (conn == null)
            {
                RuntimeRefErrors.raise_NULL_CONN_CTX ();
            }
            if (execCtx == null)
            {
                RuntimeRefErrors.raise_NULL_EXEC_CTX ();
            }

            ResultSetIterImpl mrsjIter_1_;
            // Registration, binding, execution and release happen under one lock on the context.
            synchronized( execCtx )
            {
                // Index 7 selects this statement's profile entry.
                RTStatement rtStatement = execCtx.registerStatement( conn, RQWD68_Package_SJProfileKeys.getKey (0), 7 );
                try
                {
                   rtStatement.setString (1, sqlj_1);
                   rtStatement.setString (2, sqlj_2);
                   RTResultSet rtResultSet = execCtx.executeQuery();
                   mrsjIter_1_ = new Iterator7 (RQWD68_Package.this, rtResultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally
                {
                  // Always releases the registered statement.
                  execCtx.releaseStatement();
                }
            }
            // Stores the iterator and result set and returns the result set.
            setIterator( mrsjIter_1_);
            ResultSet mrsjRset_1_ = mrsjIter_1_.getResultSet();
            setResultSet( mrsjRset_1_);
            return mrsjRset_1_;

        }


    }

    /**
     * Typed row reader for Statement6, with two text columns.
     */
    static
    class Iterator6 extends ResultSetIterImpl
                      implements PositionedIterator
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        private final RQWD68_Package outer;

        /**
         * Form without a fetch size or row limit.
         */
        public
        Iterator6 (RQWD68_Package rqwdp, RTResultSet rtResultSet)
            throws SQLException
        {
            // The 2 equals the number of column accessors declared here.
            super (rtResultSet, 2);
            outer = rqwdp;
        }

        /**
         * Built by Statement6.executeQuery with the execution context's fetch size and maximum
         * rows.
         */
        public
        Iterator6 (RQWD68_Package rqwdp, RTResultSet rtResultSet, int fetchSize, int maxRows)
            throws SQLException
        {
            super (rtResultSet, fetchSize, maxRows, 2);
            outer = rqwdp;
        }




        public String
        getCol1 ()
            throws SQLException
        {
            // Column 1 as text.
            return super.resultSet.getString (1);
        }

        public String
        getCol2 ()
            throws SQLException
        {
            // Column 2 as text.
            return super.resultSet.getString (2);
        }
    }


    /**
     * Runs profile entry 6 with two text parameters and returns rows through Iterator6.
     */
    private class Statement6 extends SQLJStatement
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        /**
         * Creates the unbound instance used by registerStatements.
         */
        private Statement6 ()
        {
            super ();
        }

        /**
         * The 2 matches the two getParameter reads below.
         */
        Statement6 (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super (new RQWD68_Conn_ContextEx (connection, profile), 2);
        }





        /**
         * Returns a new connection-bound Statement6.
         */
        public SQLJStatement
        getInstance (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement6 (connection, profile);
        }


        /**
         * Same sequence as the other two-parameter statements, with entry 6 and Iterator6.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            final RQWD68_Conn_ContextEx conn = (RQWD68_Conn_ContextEx) getConnectionContext ();
            final ExecutionContext execCtx = getExecutionContext ();

            // A non-String value throws ClassCastException here.
            String sqlj_1 = (String)
                getParameter (0);

            String sqlj_2 = (String)
                getParameter (1);

            // Rejects a missing context before the lock.
            if (conn == null)
            {
                RuntimeRefErrors.raise_NULL_CONN_CTX ();
            }
            if (execCtx == null)
            {
                RuntimeRefErrors.raise_NULL_EXEC_CTX ();
            }

            ResultSetIterImpl mrsjIter_1_;
            // Keeps all use of the context between registration and release under one lock.
            synchronized( execCtx )
            {
                // Index 6 selects this statement's profile entry.
                RTStatement rtStatement = execCtx.registerStatement( conn, RQWD68_Package_SJProfileKeys.getKey (0), 6 );
                try
                {
                   rtStatement.setString (1, sqlj_1);
                   rtStatement.setString (2, sqlj_2);
                   RTResultSet rtResultSet = execCtx.executeQuery();
                   mrsjIter_1_ = new Iterator6 (RQWD68_Package.this, rtResultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally
                {
                  // Releases on both the normal and the exception path.
                  execCtx.releaseStatement();
                }
            }
            // Stores the iterator and result set and returns the result set.
            setIterator( mrsjIter_1_);
            ResultSet mrsjRset_1_ = mrsjIter_1_.getResultSet();
            setResultSet( mrsjRset_1_);
            return mrsjRset_1_;

        }


    }

    /**
     * Typed row reader for Statement5, with two text columns.
     */
    static
    class Iterator5 extends ResultSetIterImpl
                      implements PositionedIterator
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        private final RQWD68_Package outer;

        /**
         * Form without a fetch size or row limit.
         */
        public
        Iterator5 (RQWD68_Package rqwdp, RTResultSet rtResultSet)
            throws SQLException
        {
            // The 2 matches getCol1 and getCol2.
            super (rtResultSet, 2);
            outer = rqwdp;
        }

        /**
         * Built by Statement5.executeQuery with the execution context's limits.
         */
        public
        Iterator5 (RQWD68_Package rqwdp, RTResultSet rtResultSet, int fetchSize, int maxRows)
            throws SQLException
        {
            super (rtResultSet, fetchSize, maxRows, 2);
            outer = rqwdp;
        }




        public String
        getCol1 ()
            throws SQLException
        {
            // Column 1 as text.
            return super.resultSet.getString (1);
        }

        public String
        getCol2 ()
            throws SQLException
        {
            // Column 2 as text.
            return super.resultSet.getString (2);
        }
    }


    /**
     * Runs profile entry 5 with two text parameters and returns rows through Iterator5.
     */
    private class Statement5 extends SQLJStatement
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        /**
         * Creates the unbound instance used by registerStatements.
         */
        private Statement5 ()
        {
            super ();
        }

        /**
         * The 2 matches the parameter count read in executeQuery.
         */
        Statement5 (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super (new RQWD68_Conn_ContextEx (connection, profile), 2);
        }





        /**
         * Returns a new connection-bound Statement5.
         */
        public SQLJStatement
        getInstance (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement5 (connection, profile);
        }


        /**
         * Same sequence as the other two-parameter statements, with entry 5 and Iterator5.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            final RQWD68_Conn_ContextEx conn = (RQWD68_Conn_ContextEx) getConnectionContext ();
            final ExecutionContext execCtx = getExecutionContext ();

            // Both parameters must be Strings or null.
            String sqlj_1 = (String)
                getParameter (0);

            String sqlj_2 = (String)
                getParameter (1);

            // Checked before the lock, which would otherwise fail on null.
            if (conn == null)
            {
                RuntimeRefErrors.raise_NULL_CONN_CTX ();
            }
            if (execCtx == null)
            {
                RuntimeRefErrors.raise_NULL_EXEC_CTX ();
            }

            ResultSetIterImpl mrsjIter_1_;
            // Serializes this context's register, bind, execute and release steps.
            synchronized( execCtx )
            {
                // Index 5 selects this statement's profile entry.
                RTStatement rtStatement = execCtx.registerStatement( conn, RQWD68_Package_SJProfileKeys.getKey (0), 5 );
                try
                {
                   rtStatement.setString (1, sqlj_1);
                   rtStatement.setString (2, sqlj_2);
                   RTResultSet rtResultSet = execCtx.executeQuery();
                   mrsjIter_1_ = new Iterator5 (RQWD68_Package.this, rtResultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally
                {
                  // Always releases the registered statement.
                  execCtx.releaseStatement();
                }
            }
            // Stores the iterator and result set and returns the result set.
            setIterator( mrsjIter_1_);
            ResultSet mrsjRset_1_ = mrsjIter_1_.getResultSet();
            setResultSet( mrsjRset_1_);
            return mrsjRset_1_;

        }


    }

    /**
     * Typed row reader for Statement4, with seven columns: four text columns, an integer in column
     * 5, then two more text columns.
     */
    static
    class Iterator4 extends ResultSetIterImpl
                      implements PositionedIterator
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        private final RQWD68_Package outer;

        /**
         * Form without a fetch size or row limit.
         */
        public
        Iterator4 (RQWD68_Package rqwdp, RTResultSet rtResultSet)
            throws SQLException
        {
            // The 7 matches the seven accessors getCol1 to getCol7.
            super (rtResultSet, 7);
            outer = rqwdp;
        }

        /**
         * Built by Statement4.executeQuery with the execution context's fetch size and maximum
         * rows.
         */
        public
        Iterator4 (RQWD68_Package rqwdp, RTResultSet rtResultSet, int fetchSize, int maxRows)
            throws SQLException
        {
            super (rtResultSet, fetchSize, maxRows, 7);
            outer = rqwdp;
        }




        public String
        getCol1 ()
            throws SQLException
        {
            // Column 1 as text.
            return super.resultSet.getString (1);
        }

        public String
        getCol2 ()
            throws SQLException
        {
            // Column 2 as text.
            return super.resultSet.getString (2);
        }

        public String
        getCol3 ()
            throws SQLException
        {
            // Column 3 as text.
            return super.resultSet.getString (3);
        }

        public String
        getCol4 ()
            throws SQLException
        {
            // Column 4 as text.
            return super.resultSet.getString (4);
        }

        public Integer
        getCol5 ()
            throws SQLException
        {
            // Column 5, the only numeric column, is read as a nullable Integer, so SQL NULL gives
            // null rather than 0.
            return super.resultSet.getIntWrapper (5);
        }

        public String
        getCol6 ()
            throws SQLException
        {
            // Column 6 as text.
            return super.resultSet.getString (6);
        }

        public String
        getCol7 ()
            throws SQLException
        {
            // Column 7 as text.
            return super.resultSet.getString (7);
        }
    }


    /**
     * Runs profile entry 4 with two text parameters and returns its seven-column rows through
     * Iterator4.
     */
    private class Statement4 extends SQLJStatement
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        /**
         * Creates the unbound instance used by registerStatements.
         */
        private Statement4 ()
        {
            super ();
        }

        /**
         * The 2 matches the two parameters read in executeQuery.
         */
        Statement4 (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super (new RQWD68_Conn_ContextEx (connection, profile), 2);
        }





        /**
         * Returns a new connection-bound Statement4.
         */
        public SQLJStatement
        getInstance (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement4 (connection, profile);
        }


        /**
         * Reads two String parameters, checks both contexts, then under the lock registers entry
         * 4, binds them, executes and wraps the rows in Iterator4.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            final RQWD68_Conn_ContextEx conn = (RQWD68_Conn_ContextEx) getConnectionContext ();
            final ExecutionContext execCtx = getExecutionContext ();

            // A non-String value throws ClassCastException here.
            String sqlj_1 = (String)
                getParameter (0);

            String sqlj_2 = (String)
                getParameter (1);

            // Checked before synchronizing on execCtx.
            if (conn == null)
            {
                RuntimeRefErrors.raise_NULL_CONN_CTX ();
            }
            if (execCtx == null)
            {
                RuntimeRefErrors.raise_NULL_EXEC_CTX ();
            }

            ResultSetIterImpl mrsjIter_1_;
            // One lock covers the whole use of the execution context.
            synchronized( execCtx )
            {
                // Index 4 selects this statement's profile entry.
                RTStatement rtStatement = execCtx.registerStatement( conn, RQWD68_Package_SJProfileKeys.getKey (0), 4 );
                try
                {
                   rtStatement.setString (1, sqlj_1);
                   rtStatement.setString (2, sqlj_2);
                   RTResultSet rtResultSet = execCtx.executeQuery();
                   mrsjIter_1_ = new Iterator4 (RQWD68_Package.this, rtResultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally
                {
                  // Releases the context even after a failed bind or execution.
                  execCtx.releaseStatement();
                }
            }
            // Stores the iterator and result set and returns the result set.
            setIterator( mrsjIter_1_);
            ResultSet mrsjRset_1_ = mrsjIter_1_.getResultSet();
            setResultSet( mrsjRset_1_);
            return mrsjRset_1_;

        }


    }

    /**
     * Typed row reader for Statement3, with the same seven-column shape as Iterator4: text in
     * columns 1 to 4, 6 and 7, and an integer in column 5.
     */
    static
    class Iterator3 extends ResultSetIterImpl
                      implements PositionedIterator
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        private final RQWD68_Package outer;

        /**
         * Form without a fetch size or row limit.
         */
        public
        Iterator3 (RQWD68_Package rqwdp, RTResultSet rtResultSet)
            throws SQLException
        {
            // The 7 equals the number of accessors in this class.
            super (rtResultSet, 7);
            outer = rqwdp;
        }

        /**
         * Built by Statement3.executeQuery with the execution context's limits.
         */
        public
        Iterator3 (RQWD68_Package rqwdp, RTResultSet rtResultSet, int fetchSize, int maxRows)
            throws SQLException
        {
            super (rtResultSet, fetchSize, maxRows, 7);
            outer = rqwdp;
        }




        public String
        getCol1 ()
            throws SQLException
        {
            // Column 1 as text.
            return super.resultSet.getString (1);
        }

        public String
        getCol2 ()
            throws SQLException
        {
            // Column 2 as text.
            return super.resultSet.getString (2);
        }

        public String
        getCol3 ()
            throws SQLException
        {
            // Column 3 as text.
            return super.resultSet.getString (3);
        }

        public String
        getCol4 ()
            throws SQLException
        {
            // Column 4 as text.
            return super.resultSet.getString (4);
        }

        public Integer
        getCol5 ()
            throws SQLException
        {
            // Column 5 as a nullable Integer.
            return super.resultSet.getIntWrapper (5);
        }

        public String
        getCol6 ()
            throws SQLException
        {
            // Column 6 as text.
            return super.resultSet.getString (6);
        }

        public String
        getCol7 ()
            throws SQLException
        {
            // Column 7 as text.
            return super.resultSet.getString (7);
        }
    }


    /**
     * Runs profile entry 3 with two text parameters and returns rows through Iterator3.
     */
    private class Statement3 extends SQLJStatement
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        /**
         * Creates the unbound instance used by registerStatements.
         */
        private Statement3 ()
        {
            super ();
        }

        /**
         * The 2 matches the parameter count used in executeQuery.
         */
        Statement3 (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super (new RQWD68_Conn_ContextEx (connection, profile), 2);
        }





        /**
         * Returns a new connection-bound Statement3.
         */
        public SQLJStatement
        getInstance (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement3 (connection, profile);
        }


        /**
         * Same sequence as Statement4.executeQuery, with entry 3 and Iterator3.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            final RQWD68_Conn_ContextEx conn = (RQWD68_Conn_ContextEx) getConnectionContext ();
            final ExecutionContext execCtx = getExecutionContext ();

            // Both parameters must be Strings or null.
            String sqlj_1 = (String)
                getParameter (0);

            String sqlj_2 = (String)
                getParameter (1);

            // Rejects a missing context before the lock.
            if (conn == null)
            {
                RuntimeRefErrors.raise_NULL_CONN_CTX ();
            }
            if (execCtx == null)
            {
                RuntimeRefErrors.raise_NULL_EXEC_CTX ();
            }

            ResultSetIterImpl mrsjIter_1_;
            // Holds the context from registration through release.
            synchronized( execCtx )
            {
                // Index 3 selects this statement's profile entry.
                RTStatement rtStatement = execCtx.registerStatement( conn, RQWD68_Package_SJProfileKeys.getKey (0), 3 );
                try
                {
                   rtStatement.setString (1, sqlj_1);
                   rtStatement.setString (2, sqlj_2);
                   RTResultSet rtResultSet = execCtx.executeQuery();
                   mrsjIter_1_ = new Iterator3 (RQWD68_Package.this, rtResultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally
                {
                  // Always releases the registered statement.
                  execCtx.releaseStatement();
                }
            }
            // Stores the iterator and result set and returns the result set.
            setIterator( mrsjIter_1_);
            ResultSet mrsjRset_1_ = mrsjIter_1_.getResultSet();
            setResultSet( mrsjRset_1_);
            return mrsjRset_1_;

        }


    }

    /**
     * Typed row reader for Statement2, with the same seven-column shape: text except for an
     * integer in column 5.
     */
    static
    class Iterator2 extends ResultSetIterImpl
                      implements PositionedIterator
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        private final RQWD68_Package outer;

        /**
         * Form without a fetch size or row limit.
         */
        public
        Iterator2 (RQWD68_Package rqwdp, RTResultSet rtResultSet)
            throws SQLException
        {
            // The 7 matches getCol1 to getCol7.
            super (rtResultSet, 7);
            outer = rqwdp;
        }

        /**
         * Built by Statement2.executeQuery with the execution context's fetch size and maximum
         * rows.
         */
        public
        Iterator2 (RQWD68_Package rqwdp, RTResultSet rtResultSet, int fetchSize, int maxRows)
            throws SQLException
        {
            super (rtResultSet, fetchSize, maxRows, 7);
            outer = rqwdp;
        }




        public String
        getCol1 ()
            throws SQLException
        {
            // Column 1 as text.
            return super.resultSet.getString (1);
        }

        public String
        getCol2 ()
            throws SQLException
        {
            // Column 2 as text.
            return super.resultSet.getString (2);
        }

        public String
        getCol3 ()
            throws SQLException
        {
            // Column 3 as text.
            return super.resultSet.getString (3);
        }

        public String
        getCol4 ()
            throws SQLException
        {
            // Column 4 as text.
            return super.resultSet.getString (4);
        }

        public Integer
        getCol5 ()
            throws SQLException
        {
            // Column 5 as a nullable Integer.
            return super.resultSet.getIntWrapper (5);
        }

        public String
        getCol6 ()
            throws SQLException
        {
            // Column 6 as text.
            return super.resultSet.getString (6);
        }

        public String
        getCol7 ()
            throws SQLException
        {
            // Column 7 as text.
            return super.resultSet.getString (7);
        }
    }


    /**
     * Runs profile entry 2 with two text parameters and returns rows through Iterator2.
     */
    private class Statement2 extends SQLJStatement
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        /**
         * Creates the unbound instance used by registerStatements.
         */
        private Statement2 ()
        {
            super ();
        }

        /**
         * The 2 matches the two parameters read in executeQuery.
         */
        Statement2 (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super (new RQWD68_Conn_ContextEx (connection, profile), 2);
        }





        /**
         * Returns a new connection-bound Statement2.
         */
        public SQLJStatement
        getInstance (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement2 (connection, profile);
        }


        /**
         * Same sequence as the other two-parameter statements, with entry 2 and Iterator2.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            final RQWD68_Conn_ContextEx conn = (RQWD68_Conn_ContextEx) getConnectionContext ();
            final ExecutionContext execCtx = getExecutionContext ();

            // A non-String parameter fails the cast before any database call.
            String sqlj_1 = (String)
                getParameter (0);

            String sqlj_2 = (String)
                getParameter (1);

            // Checked before the lock is taken on execCtx.
            if (conn == null)
            {
                RuntimeRefErrors.raise_NULL_CONN_CTX ();
            }
            if (execCtx == null)
            {
                RuntimeRefErrors.raise_NULL_EXEC_CTX ();
            }

            ResultSetIterImpl mrsjIter_1_;
            // Serializes use of the execution context.
            synchronized( execCtx )
            {
                // Index 2 selects this statement's profile entry.
                RTStatement rtStatement = execCtx.registerStatement( conn, RQWD68_Package_SJProfileKeys.getKey (0), 2 );
                try
                {
                   rtStatement.setString (1, sqlj_1);
                   rtStatement.setString (2, sqlj_2);
                   RTResultSet rtResultSet = execCtx.executeQuery();
                   mrsjIter_1_ = new Iterator2 (RQWD68_Package.this, rtResultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally
                {
                  // Releases on every path out of the try block.
                  execCtx.releaseStatement();
                }
            }
            // Stores the iterator and result set and returns the result set.
            setIterator( mrsjIter_1_);
            ResultSet mrsjRset_1_ = mrsjIter_1_.getResultSet();
            setResultSet( mrsjRset_1_);
            return mrsjRset_1_;

        }


    }

    /**
     * Typed row reader for Statement1, with the seven-column shape: text except for an integer in
     * column 5.
     */
    static
    class Iterator1 extends ResultSetIterImpl
                      implements PositionedIterator
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        private final RQWD68_Package outer;

        /**
         * Form without a fetch size or row limit.
         */
        public
        Iterator1 (RQWD68_Package rqwdp, RTResultSet rtResultSet)
            throws SQLException
        {
            // The 7 equals the number of column accessors here.
            super (rtResultSet, 7);
            outer = rqwdp;
        }

        /**
         * Built by Statement1.executeQuery with the execution context's limits.
         */
        public
        Iterator1 (RQWD68_Package rqwdp, RTResultSet rtResultSet, int fetchSize, int maxRows)
            throws SQLException
        {
            super (rtResultSet, fetchSize, maxRows, 7);
            outer = rqwdp;
        }




        public String
        getCol1 ()
            throws SQLException
        {
            // Column 1 as text.
            return super.resultSet.getString (1);
        }

        public String
        getCol2 ()
            throws SQLException
        {
            // Column 2 as text.
            return super.resultSet.getString (2);
        }

        public String
        getCol3 ()
            throws SQLException
        {
            // Column 3 as text.
            return super.resultSet.getString (3);
        }

        public String
        getCol4 ()
            throws SQLException
        {
            // Column 4 as text.
            return super.resultSet.getString (4);
        }

        public Integer
        getCol5 ()
            throws SQLException
        {
            // Column 5 as a nullable Integer.
            return super.resultSet.getIntWrapper (5);
        }

        public String
        getCol6 ()
            throws SQLException
        {
            // Column 6 as text.
            return super.resultSet.getString (6);
        }

        public String
        getCol7 ()
            throws SQLException
        {
            // Column 7 as text.
            return super.resultSet.getString (7);
        }
    }


    /**
     * Runs profile entry 1 with two text parameters and returns rows through Iterator1.
     */
    private class Statement1 extends SQLJStatement
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        /**
         * Creates the unbound instance used by registerStatements.
         */
        private Statement1 ()
        {
            super ();
        }

        /**
         * The 2 matches the parameter count read in executeQuery.
         */
        Statement1 (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super (new RQWD68_Conn_ContextEx (connection, profile), 2);
        }





        /**
         * Returns a new connection-bound Statement1.
         */
        public SQLJStatement
        getInstance (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement1 (connection, profile);
        }


        /**
         * Same sequence as the other two-parameter statements, with entry 1 and Iterator1.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            final RQWD68_Conn_ContextEx conn = (RQWD68_Conn_ContextEx) getConnectionContext ();
            final ExecutionContext execCtx = getExecutionContext ();

            // Both parameters must be Strings or null.
            String sqlj_1 = (String)
                getParameter (0);

            String sqlj_2 = (String)
                getParameter (1);

            // Rejects a missing context before it is used as a lock.
            if (conn == null)
            {
                RuntimeRefErrors.raise_NULL_CONN_CTX ();
            }
            if (execCtx == null)
            {
                RuntimeRefErrors.raise_NULL_EXEC_CTX ();
            }

            ResultSetIterImpl mrsjIter_1_;
            // Keeps registration through release together on this context.
            synchronized( execCtx )
            {
                // Index 1 selects this statement's profile entry.
                RTStatement rtStatement = execCtx.registerStatement( conn, RQWD68_Package_SJProfileKeys.getKey (0), 1 );
                try
                {
                   rtStatement.setString (1, sqlj_1);
                   rtStatement.setString (2, sqlj_2);
                   RTResultSet rtResultSet = execCtx.executeQuery();
                   mrsjIter_1_ = new Iterator1 (RQWD68_Package.this, rtResultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally
                {
                  // Always releases the registered statement.
                  execCtx.releaseStatement();
                }
            }
            // Stores the iterator and result set and returns the result set.
            setIterator( mrsjIter_1_);
            ResultSet mrsjRset_1_ = mrsjIter_1_.getResultSet();
            setResultSet( mrsjRset_1_);
            return mrsjRset_1_;

        }


    }

    /**
     * Typed row reader for Statement0, whose result has a single integer column.
     */
    static
    class Iterator0 extends ResultSetIterImpl
                      implements PositionedIterator
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        private final RQWD68_Package outer;

        /**
         * Form without a fetch size or row limit.
         */
        public
        Iterator0 (RQWD68_Package rqwdp, RTResultSet rtResultSet)
            throws SQLException
        {
            // The 1 matches the single getCol1 accessor.
            super (rtResultSet, 1);
            outer = rqwdp;
        }

        /**
         * Built by Statement0.executeQuery with the execution context's fetch size and maximum
         * rows.
         */
        public
        Iterator0 (RQWD68_Package rqwdp, RTResultSet rtResultSet, int fetchSize, int maxRows)
            throws SQLException
        {
            super (rtResultSet, fetchSize, maxRows, 1);
            outer = rqwdp;
        }




        public Integer
        getCol1 ()
            throws SQLException
        {
            // Column 1 as a nullable Integer, so SQL NULL gives null rather than 0.
            return super.resultSet.getIntWrapper (1);
        }
    }


    /**
     * Runs profile entry 0, the only statement here that takes no parameters, and returns rows
     * through Iterator0.
     */
    private class Statement0 extends SQLJStatement
    {
        private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Company" + "\n" +
            "5625-DB2" + "\n" +
            "5724-E86" + "\n" +
            "(c) Copyright Example Company 1999, 2004  All Rights Reserved." + "\n" +
            "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

        /**
         * Creates the unbound instance used by registerStatements.
         */
        private Statement0 ()
        {
            super ();
        }

        /**
         * The 0 is the parameter count; executeQuery reads no parameters.
         */
        Statement0 (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            super (new RQWD68_Conn_ContextEx (connection, profile), 0);
        }





        /**
         * Returns a new connection-bound Statement0.
         */
        public SQLJStatement
        getInstance (Connection connection, ConnectedProfile profile)
            throws SQLException
        {
            return new Statement0 (connection, profile);
        }


        /**
         * Checks both contexts, then under the lock registers entry 0, executes it with nothing to
         * bind and wraps the rows in Iterator0.
         */
        public ResultSet executeQuery()
            throws SQLException
        {
            final RQWD68_Conn_ContextEx conn = (RQWD68_Conn_ContextEx) getConnectionContext ();
            final ExecutionContext execCtx = getExecutionContext ();

            // With no parameters to read, the context checks are the first work done.
            if (conn == null)
            {
                RuntimeRefErrors.raise_NULL_CONN_CTX ();
            }
            if (execCtx == null)
            {
                RuntimeRefErrors.raise_NULL_EXEC_CTX ();
            }

            ResultSetIterImpl mrsjIter_1_;
            // The lock still covers registration, execution and release, so another thread cannot
            // use the context in between.
            synchronized( execCtx )
            {
                // The returned statement is not kept because there is nothing to bind. Index 0
                // selects this statement's profile entry.
                execCtx.registerStatement( conn, RQWD68_Package_SJProfileKeys.getKey (0), 0 );
                try
                {
                   RTResultSet rtResultSet = execCtx.executeQuery();
                   mrsjIter_1_ = new Iterator0 (RQWD68_Package.this, rtResultSet, execCtx.getFetchSize(), execCtx.getMaxRows());
                }
                finally
                {
                  // Releases the context even if execution or iterator construction throws.
                  execCtx.releaseStatement();
                }
            }
            // Stores the iterator and result set and returns the result set.
            setIterator( mrsjIter_1_);
            ResultSet mrsjRset_1_ = mrsjIter_1_.getResultSet();
            setResultSet( mrsjRset_1_);
            return mrsjRset_1_;

        }


    }

}
