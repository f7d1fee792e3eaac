/*
 * Fetch controller for a plain query that has at most one buffered result set. Without a buffer,
 * as for update-only statements, onFetchAll and cancelFetchAll do nothing and fetchIfNotYet
 * answers false.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.BufferedResultset;
import com.ibm.qmf.dbio.QMFDbioException;

public class QueryFetchController implements IFetchController
{
    private final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of IBM" + "\n" +
        "5625-DB2" + "\n" +
        "5724-E86" + "\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved." + "\n" +
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. " + "\n" +
        "US Government Users Restricted Rights - Use, duplication or " + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private BufferedResultset m_brs;

    public QueryFetchController( BufferedResultset brs )
    {
        m_brs = brs;
    }
    
    public boolean fetchIfNotYet( int rsIndex ) throws QMFDbioException
    {
        // Does no fetching itself. It answers true only for index 0 when a buffer exists; index 1,
        // or a null buffer, gives false.
        return( ( m_brs != null )&&( rsIndex == 0 ) );
    }

    // Moving past the last row forces all rows to be fetched
    public void onFetchAll() throws QMFDbioException
    {
        if( m_brs == null ) return;

        m_brs.afterLast();
        // Moving back before the first row leaves the cursor at the start for later readers.
        m_brs.beforeFirst();
    }

    public void cancelFetchAll()
    {
        if( m_brs == null ) return;

        // Only raises the buffer's cancel flag; without a buffer the call does nothing.
        m_brs.setCancelFetchFlag();
    }
}
