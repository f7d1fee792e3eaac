/*
 * Result set list for a plain query. It holds exactly one buffered result set at index 0, or none
 * when built from an update count. Every indexed method first calls validateIndex, so any index
 * other than 0, or any index at all when there is no buffer, throws ArrayIndexOutOfBoundsException
 * with the index as its message.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.BufferedResultset;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.dbio.ThreadSafeResultSet;

// No synchronization
public class QueryQRSList implements IQRSList
{
    private final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of IBM" + "\n" +
        "5625-DB2" + "\n" +
        "5724-E86" + "\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved." + "\n" +
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. " + "\n" +
        "US Government Users Restricted Rights - Use, duplication or " + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private BufferedResultset m_qrs;
    private int m_iUpdatedCount;

    public QueryQRSList( BufferedResultset qrs )
    {
        m_qrs = qrs;
        // -1 marks a statement that produced rows rather than an update count.
        m_iUpdatedCount = -1;
    }

    // For update counts only query; no result set
    public QueryQRSList( int updatedCount )
    {
        m_qrs = null;
        // Leaving the buffer null makes getResultSetCount return 0 and every indexed method throw.
        m_iUpdatedCount = updatedCount;
    }

    public int getResultSetCount()
    {
        if( m_qrs != null )
            return( 1 );

        return( 0 );
    }

    public QMFResultSet getResultSet( int i ) throws QMFDbioException
    {
        validateIndex( i );

        // Each call asks ThreadSafeResultSet.create for a wrapper over the shared buffer; the
        // caller hands it back through releaseResultSet.
        return( ThreadSafeResultSet.create( m_qrs ) ); 
    }

    public void releaseResultSet( QMFResultSet rs, int i)
    {
        // rs must be a ThreadSafeResultSet, as returned by getResultSet; any other type fails the
        // cast with ClassCastException.
        validateIndex( i );

        ((ThreadSafeResultSet)rs).close();
    }

    public QMFResultSetMetaData getResultSetMetaData( int i ) throws QMFDbioException
    {
        validateIndex( i );

        // Not thread safe if brs active
        return( m_qrs.getMetaData() );
    }

    public boolean isSourceOpen( int i )
    {
        validateIndex( i );

        // Not thread safe if brs active
        return( m_qrs.isSourceResultSetOpen() );
    }

    public boolean isStProcParams( int i )
    {
        validateIndex( i );

        // A plain query never carries stored procedure output parameters.
        return( false );
    }

    public int getNumFetchedRows( int i )
    {
        validateIndex( i );

        // Not thread safe if brs active
        return( m_qrs.getRowCount() );
    }
    
    public int getUpdatedCount()
    {
        return( m_iUpdatedCount );
    }

    private void validateIndex( int i )
    {
        // Example: with a buffer, i = 0 passes and i = 1 throws with message "1". Without one,
        // even i = 0 throws.
        if( ( m_qrs != null )&&( i == 0 ) ) return;

        throw( new ArrayIndexOutOfBoundsException( Integer.toString( i ) ) );
    }
}
