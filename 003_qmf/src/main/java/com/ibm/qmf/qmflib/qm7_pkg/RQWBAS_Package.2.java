package com.ibm.qmf.qmflib.qm7_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.PositionedIterator;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ResultSetIterImpl;

// --------------------------------------------------------------------------

public class  RQWBAS_Package
    extends SQLJPackage
{

/**
 * This class runs profile statement 74 as a query with four String parameters. The rows it returns
 * are read through Iterator74.
 */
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
     * This no-argument constructor builds an instance with no connection context. Running a
     * statement on such an instance reaches the null-context error below.
     */
    private Statement74()
    {
        super();
    }
    
    Statement74( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
        // The second argument is the number of parameters. It must equal the number of
        // getParameter calls in executeQuery, which is four, indexed 0 to 3.
        super( new RQWBAS_Conn_ContextEx( conn_, prep_profile_ ), 
               4 
               );
    }
    
    public SQLJStatement getInstance( final Connection conn_, 
                                      final ConnectedProfile prep_profile_ )
        throws SQLException
    { 
        // Each connection and profile pair gets its own new instance, so parameter state is never
        // shared between two connections.
        return new Statement74( conn_, prep_profile_ ); 
    } 

    public ResultSet executeQuery()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

        final String p0 = (String)getParameter(0);
        final String p1 = (String)getParameter(1);
        final String p2 = (String)getParameter(2);
        final String p3 = (String)getParameter(3);

        Iterator74 iter;
        // If the connection context is null, this check raises the runtime's error before any
        // statement is registered, so the code below never sees a null context.
        if (connCtx == null)
        {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        // This check has to come before the synchronized block, because synchronizing on a null
        // ExecutionContext would throw a NullPointerException in place of the runtime's own error.
        if (execCtx == null)
        {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }

        // Statement registration, parameter binding, execution and release all go through the one
        // ExecutionContext, so the whole sequence is locked on it. Without the lock, two threads
        // sharing the context could interleave and one could bind its values into the other's
        // registered statement or read the other's update count.
        synchronized (execCtx)
        {
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    74
                );
            try
            {
                // JDBC parameter positions count from 1, while getParameter counts from 0, so
                // parameter 0 is bound to position 1, and so on. The four bindings must keep the
                // same order as the placeholders in the profiled SQL.
                rts.setString( 1, p0 );
                rts.setString( 2, p1 );
                rts.setString( 3, p2 );
                rts.setString( 4, p3 );
                RTResultSet rs = execCtx.executeQuery();
                // The iterator takes over the open result set. Its column count of 3 must agree
                // with the select list of statement 74, or the getters below will read the wrong
                // columns.
                iter = new Iterator74( RQWBAS_Package.this, rs );
            }
            finally
            {
                // releaseStatement runs in finally so that the context is freed even when a setter
                // or the execution throws. The result set made above stays with the iterator and
                // is still used after this release.
                execCtx.releaseStatement();
            }
        }
        // The iterator is stored before the ResultSet is taken from it, so that both are kept on
        // this object for the caller and for any later cleanup.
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

    public Iterator74(  
        RQWBAS_Package parent_, RTResultSet resultSet_
    ) throws SQLException 
    {
        // The value 3 is the expected column count. It has to change together with the select list
        // of statement 74.
        super( resultSet_, 3 );
        this.parent = parent_;
    } 

    public Integer getCol1()
        throws SQLException
    {
        // getIntWrapper returns an Integer rather than an int, so that an SQL NULL can come back
        // as null instead of 0.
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

    private Statement73()
    {
        super();
    }
    
    Statement73( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
        // The value 8 is the number of parameters, which must match the reads of getParameter(0)
        // through getParameter(7).
        super( new RQWBAS_Conn_ContextEx( conn_, prep_profile_ ), 
               8 
               );
    }
    
    public SQLJStatement getInstance( final Connection conn_, 
                                      final ConnectedProfile prep_profile_ )
        throws SQLException
    { 
        return new Statement73( conn_, prep_profile_ ); 
    } 

    public int executeUpdate()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

        // Each cast has to match the Java type that the caller stored at that index. A mismatch
        // throws a ClassCastException before any database work is done.
        final Integer p0 = (Integer)getParameter(0);
        final Integer p1 = (Integer)getParameter(1);
        final Integer p2 = (Integer)getParameter(2);
        final String  p3 = (String)getParameter(3);
        final String  p4 = (String)getParameter(4);
        final Date    p5 = (Date)getParameter(5);
        final Time    p6 = (Time)getParameter(6);
        final Integer p7 = (Integer)getParameter(7);

        if (connCtx == null)
        {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        if (execCtx == null)
        {
            RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }

        synchronized (execCtx)
        {
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    73
                );
            try
            {
                // The Integer values are bound through setIntWrapper, so a null Integer becomes an
                // SQL NULL rather than being unboxed.
                rts.setIntWrapper( 1, p0 );
                rts.setIntWrapper( 2, p1 );
                rts.setIntWrapper( 3, p2 );
                rts.setString( 4, p3 );
                rts.setString( 5, p4 );
                rts.setDate( 6, p5 );
                rts.setTime( 7, p6 );
                rts.setIntWrapper( 8, p7 );
                execCtx.executeUpdate();
            }
            finally
            {
                execCtx.releaseStatement();
            }
        }
        // The update count is read after the synchronized block has ended, so if another thread
        // runs a statement on the same ExecutionContext in between, this can return that thread's
        // count rather than the one from this statement.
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

    private Statement72()
    {
        super();
    }
    
    Statement72( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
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

    public int executeUpdate()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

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

        synchronized (execCtx)
        {
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    72
                );
            try
            {
                rts.setIntWrapper( 1, p0 );
                rts.setIntWrapper( 2, p1 );
                rts.setString( 3, p2 );
                rts.setString( 4, p3 );
                rts.setDate( 5, p4 );
                rts.setTime( 6, p5 );
                rts.setIntWrapper( 7, p6 );
                execCtx.executeUpdate();
            }
            finally
            {
                execCtx.releaseStatement();
            }
        }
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

    private Statement71()
    {
        super();
    }
    
    Statement71( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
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

    public int executeUpdate()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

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

        synchronized (execCtx)
        {
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    71
                );
            try
            {
                rts.setIntWrapper( 1, p0 );
                rts.setIntWrapper( 2, p1 );
                rts.setString( 3, p2 );
                rts.setString( 4, p3 );
                rts.setDate( 5, p4 );
                rts.setTime( 6, p5 );
                rts.setIntWrapper( 7, p6 );
                execCtx.executeUpdate();
            }
            finally
            {
                execCtx.releaseStatement();
            }
        }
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

    private Statement70()
    {
        super();
    }
    
    Statement70( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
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

    public int executeUpdate()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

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

        synchronized (execCtx)
        {
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    70
                );
            try
            {
                rts.setIntWrapper( 1, p0 );
                rts.setString( 2, p1 );
                rts.setString( 3, p2 );
                rts.setDate( 4, p3 );
                rts.setTime( 5, p4 );
                rts.setIntWrapper( 6, p5 );
                execCtx.executeUpdate();
            }
            finally
            {
                execCtx.releaseStatement();
            }
        }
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

    private Statement69()
    {
        super();
    }
    
    Statement69( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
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

    public int executeUpdate()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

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

        synchronized (execCtx)
        {
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    69
                );
            try
            {
                rts.setIntWrapper( 1, p0 );
                rts.setIntWrapper( 2, p1 );
                rts.setString( 3, p2 );
                rts.setString( 4, p3 );
                rts.setDate( 5, p4 );
                rts.setTime( 6, p5 );
                rts.setIntWrapper( 7, p6 );
                execCtx.executeUpdate();
            }
            finally
            {
                execCtx.releaseStatement();
            }
        }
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

    private Statement68()
    {
        super();
    }
    
    Statement68( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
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

    public int executeUpdate()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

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

        synchronized (execCtx)
        {
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    68
                );
            try
            {
                rts.setIntWrapper( 1, p0 );
                rts.setString( 2, p1 );
                rts.setString( 3, p2 );
                rts.setDate( 4, p3 );
                rts.setTime( 5, p4 );
                rts.setIntWrapper( 6, p5 );
                execCtx.executeUpdate();
            }
            finally
            {
                execCtx.releaseStatement();
            }
        }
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

    private Statement67()
    {
        super();
    }
    
    Statement67( final Connection conn_, final ConnectedProfile prep_profile_ ) 
        throws SQLException 
    {
        // The value 3 is the parameter count, matching getParameter(0) through getParameter(2) and
        // bind positions 1 through 3.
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

    public int executeUpdate()
        throws SQLException
    {
        final RQWBAS_Conn_ContextEx connCtx = 
                          (RQWBAS_Conn_ContextEx)getConnectionContext();
        final ExecutionContext execCtx = getExecutionContext();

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

        synchronized (execCtx)
        {
            RTStatement rts = 
                execCtx.registerStatement( 
                    connCtx,
                    RQWBAS_Package_SJProfileKeys.getKey( 0 ), 
                    67
                );
            try
            {
                rts.setIntWrapper( 1, p0 );
                rts.setString( 2, p1 );
                rts.setString( 3, p2 );
                execCtx.executeUpdate();
            }
            finally
            {
                execCtx.releaseStatement();
            }
        }
        return execCtx.getUpdateCount();
    } // executeUpdate
} // Statement67

} // RQWBAS_Package
