/*
 * Cursor over the outcome of running a query, holding at most one result set at index 0. The first
 * three constructors hand the statement and connection to the base class, wrap a raw JDBC result
 * set or take an already wrapped one, and call updateLayout(0) once the set is in place. The
 * fourth constructor serves statements with no rows: it keeps no result set and records only the
 * updated row count. As a buffered-result-set listener, it commits when data has been fetched
 * under auto-commit, and records row and byte statistics when all rows are read.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.BufferedRSListener;
import com.ibm.qmf.dbio.BufferedResultset;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetParameters;
import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.util.struct.IntHolder;

import java.sql.ResultSet;
import java.sql.Statement;

/**
 * QueryResults is a cursor to the data selected when a Query is reported.
 */
public final class QueryResults extends QueryResultsBaseImpl
    implements BufferedRSListener
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n5625-DB2\n5724-E86\n(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.";


    private final QMFResultSet m_rs;
    /**
     * Lock counter for the single result set, starting at zero and returned only for index 0.
     */
    private final IntHolder m_lock = new IntHolder( 0 );

    public QueryResults( Query srcQuery, QMFConnection connection, Statement stmt, ResultSet rset,
                         QMFConnectionHandle connectionHandle, int property,
                         GenericServerInfo serverInfo )
        throws QMFDbioException, GovernorException
    {
        super( true, srcQuery, connection, stmt, connectionHandle, property, serverInfo, true );
        // The 0 and null passed to wrap fill the result-set index and the absent parameters; the
        // next constructor passes its own parameters instead.
        m_rs = wrap( rset, serverInfo, srcQuery, property, 0, null );
        updateLayout( 0 );
    }

    public QueryResults( Query srcQuery, QMFConnection connection, Statement stmt, ResultSet rset,
                         QMFConnectionHandle connectionHandle, int property,
                         GenericServerInfo serverInfo, QMFResultSetParameters rsProperties )
        throws QMFDbioException, GovernorException
    {
        super( true, srcQuery, connection, stmt, connectionHandle, property, serverInfo, true );
        m_rs = wrap( rset, serverInfo, srcQuery, property, 0, rsProperties );
        updateLayout( 0 );
    }

    public QueryResults( Query srcQuery, QMFConnection connection, Statement stmt, QMFResultSet rs,
                         QMFConnectionHandle connectionHandle, int property,
                         GenericServerInfo serverInfo )
        throws QMFDbioException
    {
        super( true, srcQuery, connection, stmt, connectionHandle, property, serverInfo, true );
        m_rs = rs;
        updateLayout( 0 );
    }

    private void setRS( QMFResultSet rs )
        throws QMFDbioException
    {
    }


    /**
     * No result set is kept here, so getResultSetCount returns 0 and needCommit can hold true,
     * unlike the constructors above.
     */
    public QueryResults( QMFConnection connection, Statement stmt, int updatedCount,
            QMFConnectionHandle connectionHandle )
    {
        super( true, null, connection, stmt, connectionHandle, 2, null, false );
        m_rs = null;
        addUpdatedCount( updatedCount );
    }

    public int getResultSetCount()
    {
        // An update-only result yields 0, so callers see no result sets to read.
        return (m_rs != null) ? 1 : 0;
    }

    protected final QMFResultSet getResultSetInternal( int rsIndex )
    {
        // Index 0 still returns null for an update-only result; any other index throws, since only
        // one set can exist.
        if ( rsIndex == 0 )
            return m_rs;
        else
            throw new ArrayIndexOutOfBoundsException( rsIndex );
    }


    protected final IntHolder getLockCounter( int rsIndex )
    {
        if ( rsIndex == 0 )
            return m_lock;
        else
            throw new ArrayIndexOutOfBoundsException( rsIndex );
    }

    protected final void closeInternal( boolean autoCommit )
        throws QMFDbioException
    {
        // Close any value associated with this Query:
        if ( m_rs != null ) {
            try {
                // A failure while closing is swallowed so that the commit below still runs.
                m_rs.close();
            }
            catch (QMFDbioException dbioException) {
                // Ignore!
            }
        }
        commit( autoCommit );
    }

    protected boolean afterClosingDatabaseCursor( int rsIndex )
    {
        QMFResultSet rs = m_rs;
        if ( rs instanceof BufferedResultset ) {
            BufferedResultset brs = ((BufferedResultset)rs);
            if ( brs.isClosedOnError() ) {
                // A buffered set that closed because of an error forces a rollback before the
                // cursor is treated as closed; both paths return true.
                forceRollback();
                return true;
            }
        }
        return true;
    }

    public boolean needCommit()
    {
        // True only when there is no result set and the base class also reports that a commit is
        // needed.
        return m_rs == null && super.needCommit();
    }

    public boolean isParameters( int rsIndex )
    {
        return false;
    }

    public boolean isSourceOpen( int rsIndex )
    {
        // Any index other than 0 throws from getResultSetInternal before the source state is
        // checked.
        return getResultSetInternal( rsIndex ) != null && m_rs.isSourceResultSetOpen();
    }


    public void onFetchAll()
        throws QMFDbioException
    {
        // The cast fails if the result set is not buffered.
        BufferedResultset rs = (BufferedResultset)m_rs;

        // Moving past the last row and back before the first leaves the cursor at the start.
        rs.afterLast();
        rs.beforeFirst();
    }

    public void cancelFetchAll()
    {
        ((BufferedResultset)m_rs).setCancelFetchFlag();
    }

    public boolean fetchIfNotYet( int rsIndex )
    {
        if ( rsIndex != 0 )
            return false;
        // Nothing is fetched here; the answer is only whether index 0 has a result set.
        return m_rs != null;
    }


    public void onAllDataFetched( BufferedResultset rs )
        throws QMFDbioException
    {
        if ( isAutoCommit() )
            commit( true );
    }


    public void onAllRowsFetched( BufferedResultset rs )
        throws QMFDbioException
    {
        // The source is closed first, then the buffered row and byte counts are added to the
        // statistics.
        rs.closeSource();
        updateStatistic( rs.getRowCount(), rs.getBytesCount() );
    }
}
