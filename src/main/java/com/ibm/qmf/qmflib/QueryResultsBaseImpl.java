/*
 * Holds the shared state and life cycle for one query run's results: the statement, the
 * connection, the user connection handle, a run type, an updated-row count and running row/byte
 * totals. Subclasses supply the result sets, per-index lock counters and the close logic. For run
 * types other than 2, getResultSet and releaseResultSet must be called in pairs around any use of
 * a result set, because getResultSetMetaData only works while the counter is positive. For run
 * type 2, each result set is handed out as a new thread-safe wrapper and is closed on release.
 * commit ends the user transaction once and then drops the connection, which makes needCommit
 * false.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.BufferedRSListener;
import com.ibm.qmf.dbio.BufferedResultset;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.dbio.QMFResultSetParameters;
import com.ibm.qmf.dbio.ThreadSafeResultSet;
import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.qmflib.governor.QMFGovernedAdapterException;
import com.ibm.qmf.qmflib.governor.QMFGovernedResultSetAdapter;
import com.ibm.qmf.qmflib.governor.SummarizedLimits;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.UnlocalizedMessage;
import com.ibm.qmf.util.struct.IntHolder;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public abstract class QueryResultsBaseImpl implements QueryResultsBase
{
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Acme Group\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Group 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Birchwood Labs 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Group";

    /**
     * -1 marks that no count has been added yet; addUpdatedCount replaces it on the first call
     * instead of adding to it.
     */
    private int                     m_iUpdatedCount = -1;

    private Statement               m_stmt;

    private final boolean           m_bSingleResultOnly;

    private QMFConnection           m_connection = null;
    private QMFConnectionHandle     m_userConnectionHandle = null;

    private final GenericServerInfo m_gsi;
    /**
     * Run type; the value 2 switches result set access from lock counting to thread-safe wrappers
     * throughout this class.
     */
    private final int               m_rt;

    /**
     * Running totals across all updateStatistic calls; the query always receives these totals,
     * never the per-call deltas.
     */
    private int                     m_iTotalRowsCount = 0;
    private int                     m_iTotalBytesCount = 0;
    private final Query             m_query;
    /**
     * Once set by forceRollback, makes commit roll back even when saveAll is true; no code here
     * resets it.
     */
    private transient boolean       m_bForceRollback = false;
    /**
     * True only while closeInternal runs inside close, and reset in finally even if closeInternal
     * throws.
     */
    private transient boolean       m_bClosingAll = false;

    private final boolean           m_bAutoCommit;

    private Boolean                 m_bFetchAll;

    protected QueryResultsBaseImpl(final boolean bSingleResultOnly,
        final Query query, final QMFConnection connection, final Statement stmt,
        final QMFConnectionHandle userConnectionHandle,
        final int rt, final GenericServerInfo gsi, final boolean bAutoCommit)
    {
        m_query = query;
        m_bSingleResultOnly = bSingleResultOnly;
        m_connection = connection;
        m_stmt = stmt;
        m_userConnectionHandle = userConnectionHandle;
        m_rt = rt;
        m_gsi =  gsi;
        m_bAutoCommit = bAutoCommit;
    }


    public abstract boolean isParameters( int iRsIndex );

    public final QMFResultSet getResultSet( int index ) throws QMFDbioException
    {
        // For run type 2 the cast below requires getResultSetInternal to return a
        // BufferedResultset, such as the one built by wrap.
        QMFResultSet rs = getResultSetInternal( index );
        if( m_rt != 2 )
        {
            // Each call adds one lock, so the caller must later pass the result set to
            // releaseResultSet with the same index.
            final IntHolder lc = getLockCounter( index );
            lc.add( 1 );
            return rs;
        }
        /*
         *  run type 2: wrap the resultset for thread-safe access
         */
        return ThreadSafeResultSet.create( (BufferedResultset)rs );
    }

    public final QMFResultSetMetaData getResultSetMetaData( int index ) throws QMFDbioException
    {
        // Outside run type 2, metadata is only served while the result set is locked; otherwise
        // error 8 is thrown.
        if( m_rt != 2 )
            if( !isLocked( index ) )
                throw new QMFDbioException( 8 );
        return getResultSetInternal( index ).getMetaData();
    }

    public final int getUpdatedCount()
    {
        return m_iUpdatedCount;
    }



    public final synchronized void close( boolean saveAll )
    throws QMFDbioException
    {
        // Setting the rollback flag first means any commit that follows, including one made while
        // closing, rolls back instead of committing.
        if( !saveAll )
            forceRollback();
        m_bClosingAll = true;
        try
        {
            closeInternal( saveAll );
        }
        finally
        {
            m_bClosingAll = false;
        }
    }


    abstract protected void closeInternal( boolean saveAll ) throws QMFDbioException;


    public final synchronized void commit( boolean saveAll )
        throws QMFDbioException
    {
        // A null connection means commit already ran, so repeated calls do nothing.
        if ( m_connection != null )
        {
            if ( m_stmt != null )
            {
                // The statement is closed before the transaction ends and is cleared so
                // getStatement returns null afterwards.
                m_connection.closeStatementNoEx( m_stmt );
                m_stmt = null;
                // Example: close(false) earlier set the flag, so a later commit(true) still takes
                // this rollback branch.
                if ( !saveAll || m_bForceRollback )
                {
                    DebugTracer.outPrintln( "Rollbacking User Query Run Transaction" );
                    m_connection.rollbackUserTransactionNoEx();
                }
                else
                {
                    DebugTracer.outPrintln( "Commiting User Query Run Transaction" );
                    try
                    {
                        m_connection.commitUserTransaction();
                    }
                    catch( SQLException sqlException )
                    {
                        // A failed commit is rolled back before the error is rethrown as code 6,
                        // so the transaction is not left open.
                        m_connection.rollbackUserTransactionNoEx();
                        throw new QMFDbioException( 6, sqlException );
                    }
                    catch( QMFException qmfException )
                    {
                        m_connection.rollbackUserTransactionNoEx();
                        throw new QMFDbioException( 6, qmfException );
                    }
                }
            }
            if ( m_userConnectionHandle != null )
                m_connection.deallocateUserConnectionNoEx( m_userConnectionHandle );
            // Clearing the connection makes needCommit return false.
            m_connection = null;
        }
    }


    public final synchronized void updateStatistic( int rows, int bytes )
    throws QMFDbioException
    {
        m_iTotalRowsCount += rows;
        m_iTotalBytesCount += bytes;
        try{
            // Statistics failures are only traced, so updating them never breaks fetching.
            m_query.updateStatisticsForDetailsEx( m_iTotalBytesCount, m_iTotalRowsCount, true );
        }
        catch( Exception ex )
        {
            DebugTracer.errPrintStackTrace( ex );
        }
    }


    abstract protected boolean afterClosingDatabaseCursor( int resultSetCount )
        throws QMFDbioException;


    public final synchronized void releaseResultSet( QMFResultSet rs, int index )
    {
        if ( rs == null )
            return;
        // With run type 2 each getResultSet call returned a new wrapper, so release closes it and
        // ignores close errors; lock counters are not used.
        if ( m_rt == 2 )
        {
            try
            {
                rs.close();
            }
            catch( Exception e )
            {}
            return;
        }
        // Undoes the increment made by getResultSet for the same index.
        getLockCounter( index ).add( -1 );
    }

    public final synchronized boolean isLocked( int index )
    {
        if( m_rt == 2 )
            return false;
        // Locked means at least one getResultSet call is still unmatched by releaseResultSet.
        return getLockCounter( index ).value() > 0;
    }

    public final int getRunType()
    {
        return m_rt;
    }

    public final int getNumFetchedRows( int index )
    {
        return getResultSetInternal( index ).getRowCount();
    }


    public final boolean isSingleResultOnly()
    {
        return m_bSingleResultOnly;
    }


    /**
     * @param rsCount resultSet index
     * @throws QMFDbioException
     */
    public abstract boolean fetchIfNotYet( int rsCount )
    throws QMFDbioException;


    /**
     * @param rsCount resultSet index
     */
    abstract protected QMFResultSet getResultSetInternal( int rsCount );


    protected final Query getQuery()
    {
        return m_query;
    }


    /**
     * @param rsCount resultset index
     */
    abstract protected IntHolder getLockCounter( int rsCount );


    protected final  Statement getStatement()
    {
        return m_stmt;
    }


    protected final void forceRollback()
    {
        m_bForceRollback = true;
    }


    public boolean needCommit()
    {
        return m_connection != null;
    }


    protected final GenericServerInfo getServerInfo()
    {
        return m_gsi;
    }


    public final boolean isAutoCommit()
    {
        return m_bAutoCommit;
    }

    public final QMFResultSet wrap(final ResultSet rs, final GenericServerInfo gsi,
                                  final Query query, final int index, int iFetchSize,
                                  final QMFResultSetParameters params )
        throws QMFDbioException
    {
        final QMFSession session = query.getSession();
        // A missing params object is replaced by a fresh one, and a missing file manager is filled
        // in from the session.
        final QMFResultSetParameters newParams =
                            params == null ? new QMFResultSetParameters() : params;

        try
        {
            if( newParams.getFileManager() == null )
                newParams.setFileManager( session.getFileManager() );


            final SummarizedLimits limits = new SummarizedLimits( session );
            // Chain: raw JDBC result set, then a governed adapter that applies the session's
            // summarized limits, then a buffered result set that uses the session's file manager.
            final QMFGovernedResultSetAdapter rsa =
                new QMFGovernedResultSetAdapter( rs, gsi, limits, newParams );

            final BufferedResultset rsb = new BufferedResultset( rsa, session.getFileManager() );

            // A subclass that implements BufferedRSListener is registered so it receives the
            // buffer's callbacks.
            if ( this instanceof BufferedRSListener )
                rsb.setListner( (BufferedRSListener) this );

            return rsb;
        }
        catch( SQLException sqle )
        {
            // SQL errors become code 6, and governor limit errors are wrapped in their own
            // exception type.
            throw new QMFDbioException( 6, sqle );
        }
        catch( GovernorException ge )
        {
            throw new QMFGovernedAdapterException( ge );
        }
    }

    /**
     * @param rsCount
     * @throws QMFDbioException
     */
    protected final void updateLayout( final int rsCount ) throws QMFDbioException
    {

        final IntHolder lc;
        // Takes a temporary lock so getResultSetMetaData does not throw error 8; for run type 2 no
        // lock is needed.
        if( m_rt != 2 )
        {
            lc = getLockCounter( rsCount );
            lc.add( 1 );
        }
        else
            lc = null;

        QMFResultSetMetaData md = getResultSetMetaData( rsCount );
        final QueryLayout qlayout = (QueryLayout) getQuery().getLayout();
        qlayout.updateGridByRs( md, rsCount );
        // The temporary lock is released only after the grid has been updated from the metadata.
        if( lc != null )
            lc.add( -1 );
    }

    public abstract int getResultSetCount();

    public final synchronized void addUpdatedCount(int i)
    {
        // Example: starting from -1, adding 3 gives 3, then adding 2 gives 5.
        if( m_iUpdatedCount < 0 )
            m_iUpdatedCount = i;
        else
            m_iUpdatedCount += i;
    }


    public Boolean getFetchAll()
    {
        return m_bFetchAll;
    }


    public void onFetchAll() throws QMFDbioException
    {
    }

    public void cancelFetchAll()
    {
        // do nothing by default
    }

    public final UnlocalizedMessage[] getWarnings()
    {
        // Always returns an empty array.
        return new UnlocalizedMessage[]{};
    }
}
