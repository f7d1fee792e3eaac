/*
 * Result set list for a stored procedure call, backed by a Vector of buffered result sets. It also
 * keeps an accumulated update count and the index of the set holding output parameters. Both start
 * at -1 until a caller sets them through addUpdatedCount, setUpdatedCount and setOutParamRSIndex.
 * Only releaseResultSet and isStProcParams call validateIndex; the other indexed methods rely on
 * Vector.get, which throws ArrayIndexOutOfBoundsException for a bad index.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.BufferedResultset;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.dbio.ThreadSafeResultSet;

import java.util.Vector;

// No synchronization
public class StProcBRSList implements IQRSList
{
    private final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of IBM" + "\n" +
        "5625-DB2" + "\n" +
        "5724-E86" + "\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved." + "\n" +
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. " + "\n" +
        "US Government Users Restricted Rights - Use, duplication or " + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Every element is cast to BufferedResultset, so the vector must hold only those.
     */
    private Vector m_vctBRS;
    private int m_iUpdatedCount;
    /**
     * With the starting value of -1, isStProcParams is false for every valid index.
     */
    private int m_iOutParamRSIndex;

    public StProcBRSList( Vector vctBRS )
    {
        m_vctBRS = vctBRS;    
        m_iUpdatedCount = -1;
        m_iOutParamRSIndex = -1;
    }

    public int getResultSetCount()
    {
        return( m_vctBRS.size() );
    }

    public QMFResultSet getResultSet( int i ) throws QMFDbioException
    {
        return( ThreadSafeResultSet.create( (BufferedResultset)m_vctBRS.get(i) ) ); 
    }

    public void releaseResultSet( QMFResultSet rs, int i)
    {
        validateIndex( i );

        ((ThreadSafeResultSet)rs).close();
    }

    public QMFResultSetMetaData getResultSetMetaData( int i ) throws QMFDbioException
    {
        return( ((BufferedResultset)m_vctBRS.get(i)).getMetaData() );
    }

    public boolean isSourceOpen( int i )
    {
        // Not thread safe if brs active
        return( ((BufferedResultset)m_vctBRS.get(i)).isSourceResultSetOpen() );
    }

    public boolean isStProcParams( int i )
    {
        validateIndex( i );

        // Matches only the one index given to setOutParamRSIndex.
        return( i == m_iOutParamRSIndex );
    }

    public int getNumFetchedRows( int i )
    {
        // Not thread safe if brs active
        return( ((BufferedResultset)m_vctBRS.get(i)).getRowCount() );
    }
    
    public int getUpdatedCount()
    {
        return( m_iUpdatedCount );
    }

    public void addUpdatedCount( int updatedCount )
    {
        // -1 means no count was reported and is ignored, so it never lowers the sum.
        if( updatedCount == -1 ) return;

        // The first real count replaces the -1 marker and later ones are added. Example: starting
        // at -1, adding 3, then -1, then 2 gives 3, then stays 3, then 5.
        if( m_iUpdatedCount == -1 ) 
            m_iUpdatedCount = updatedCount;
        else
            m_iUpdatedCount +=updatedCount;
    }

    public void setUpdatedCount( int updatedCount )
    {
        // Overwrites any sum gathered so far, and may set it back to -1.
        m_iUpdatedCount = updatedCount;
    }

    public void setOutParamRSIndex( int outParamRSIndex )
    {
       m_iOutParamRSIndex = outParamRSIndex; 
    }

    private void validateIndex( int i )
    {
        // Valid indexes run from 0 to size minus one. With two result sets, i = 2 or i = -1 throws
        // with the index as its message.
        if( ( m_vctBRS != null )&&( i >= 0 )&&( i < m_vctBRS.size() ) ) return;

        throw( new ArrayIndexOutOfBoundsException( Integer.toString( i ) ) );
    }
}
