/*
 * Tracks whether any subordinate connection consumer still needs the shared connection, and
 * releases the connection automatically once none does. Subordinates are registered through
 * onAddSubordinate only during init mode. setWorkMode ends init mode and turns automatic release
 * on or off. After that, the detached count grows through onAllDataFetched or jumps to the full
 * size through detachSubordinate and closeSubordinate. The connection counts as in use while that
 * count differs from the size of the subordinate list passed at construction.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFConnectionHandle;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.IOnCloseListener;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

public class ConnectionControllerImpl extends ConnectionController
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
     * Set to false only by setWorkMode, and never set back. Until then m_bReleaseAutomatically is
     * still false, so no automatic release can happen during registration.
     */
    private boolean m_bInitMode = true;
    // if state is non-init and both booleans are true - then connection must be
    // released immediately

    private final List    m_lsSubordinates;
    /**
     * Number of subordinates counted as done with the connection. Example: three subordinates, one
     * already detached when registered, then two onAllDataFetched calls gives 3, which equals the
     * list size, so the connection is no longer in use.
     */
    private int    m_iDetachedCount;

    private boolean m_bReleaseAutomatically = false;

    public ConnectionControllerImpl( QMFConnection connection,
                                     QMFConnectionHandle handle,
                                     IOnCloseListener listener,
                                     List subordinates )
    {
        super( connection, handle, listener );

        m_lsSubordinates = subordinates;
        m_iDetachedCount = 0;
    }

    /**
     * Releases at once when every subordinate is already done, for instance when all of them were
     * detached at registration. In that case no later onAllDataFetched call would come to trigger
     * the release.
     */
    public void setWorkMode( boolean bTransactionOpened, boolean bReleaseAutomatically ) throws QMFException
    {
        m_bInitMode = false;
        setTransationOpened( bTransactionOpened );
        m_bReleaseAutomatically = bReleaseAutomatically;

        if( !isConnectionInUse() && m_bReleaseAutomatically )
            releaseConnection( true );
    }

    public void onAddSubordinate( IConnectionConsumer subordinate )
    {
        // Registration after work mode starts is rejected with IllegalStateException.
        if( !m_bInitMode ) throw new IllegalStateException();
        
        // A subordinate that is already detached counts as done from the start.
        if( subordinate.isDetached() ) m_iDetachedCount++;
        subordinate.setController( this );
    }

    public void detachSubordinate() throws QMFDbioException, SQLException
    {
        for( Iterator it = m_lsSubordinates.iterator(); it.hasNext(); )
            ((IConnectionConsumer)it.next()).detach();

        // Assigns the list size rather than incrementing, so the count cannot pass the size
        // however many were counted before.
        m_iDetachedCount = m_lsSubordinates.size();
    }

    public void closeSubordinate() throws QMFDbioException, SQLException
    {
        for( Iterator it = m_lsSubordinates.iterator(); it.hasNext(); )
            ((IConnectionConsumer)it.next()).close();

        m_iDetachedCount = m_lsSubordinates.size();
    }

    // For the instance of this interface this means that child
    // cannot fetch further
    // Conclusion: if we reach the state where all children
    // have fetched the data - we cam release the connection
    public void onAllDataFetched( Object child ) throws QMFException
    {
        // The child argument is not checked, so two calls from the same child count twice.
        m_iDetachedCount++;

        if( !isConnectionInUse() && m_bReleaseAutomatically )
            releaseConnection( true );
    }

    public boolean isConnectionInUse()
    {
        // An empty list with a count of zero means not in use.
        return( m_iDetachedCount != m_lsSubordinates.size() );
    }

    public boolean getReleaseAutomatically()
    {
        return( m_bReleaseAutomatically );
    }
}
