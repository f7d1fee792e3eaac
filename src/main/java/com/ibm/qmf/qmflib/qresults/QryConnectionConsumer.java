/*
 * Owns a JDBC statement and its buffered result set for a connection controller, and listens to
 * that buffer for fetch events. When the buffer reports all data fetched, the consumer first tells
 * its controller, which may release the connection, and then hands row and byte counts to the
 * statistics updater. detach closes the database side but keeps the buffer, while close discards
 * both. setController must be called before data-complete events arrive, because onAllDataFetched
 * calls the controller without a null check.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.BufferedRSListener;
import com.ibm.qmf.dbio.BufferedResultset;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;

import java.sql.SQLException;
import java.sql.Statement;

public class QryConnectionConsumer implements IConnectionConsumer, BufferedRSListener
{
    private final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of IBM" + "\n" +
        "5625-DB2" + "\n" +
        "5724-E86" + "\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved." + "\n" +
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. " + "\n" +
        "US Government Users Restricted Rights - Use, duplication or " + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private Statement m_stmt;
    private BufferedResultset m_brs;
    private IQueryStatUpdater m_statUpdater;

    private ConnectionController m_connController;

    public QryConnectionConsumer( Statement stmt, BufferedResultset brs, IQueryStatUpdater statUpdater )
    {
        m_stmt = stmt; 
        m_brs = brs;
        m_statUpdater = statUpdater;
         
        if( brs != null ) brs.setListner( this );
    }

    public synchronized void detach() throws QMFDbioException, SQLException
    {
        // Without a buffer nothing is closed, even if a statement was given.
        if( m_brs == null ) return;

        // Only the source side is closed and m_brs is kept, so rows already buffered can still be
        // read.
        m_brs.closeSource();

        if( m_stmt == null ) return;

        m_stmt.close();
        // Clearing the statement is what makes isDetached return true afterwards.
        m_stmt = null;
    }

    public synchronized void close() throws QMFDbioException, SQLException
    {
        if( m_brs == null ) return;

        m_brs.close();
        // Clearing the field makes a second close return at once.
        m_brs = null;

        if( m_stmt == null ) return;
        m_stmt.close();
        m_stmt = null;
    }

    public boolean isDetached()
    {
        // Detached means the statement is closed and cleared. A consumer built without a statement
        // counts as detached from the start.
        return( m_stmt == null );
    }

    public void setController( ConnectionController controller )
    {
        m_connController = controller;
    }

    // BRSListener implementation

    // Means all rows fetched, but data might for some reason be not
    public void onAllRowsFetched( BufferedResultset brs ) throws QMFDbioException
    {
        // Closes the underlying source as soon as every row is read, which frees it while the
        // buffered rows stay available.
        brs.closeSource();
    }
    
    // Notifies the controller and updates the query statistics
    public void onAllDataFetched( BufferedResultset brs ) throws QMFDbioException
    {
        try
        {
            // The controller is notified first, so if it throws, the statistics update is skipped.
            // Its exception is rewrapped with code 6.
            m_connController.onAllDataFetched( this );
        }
        catch( QMFException exc )
        {
            throw new QMFDbioException( 6, exc );
        }

        try
        {
            // The counts come from the buffer passed in, not from m_brs.
            m_statUpdater.updateStatistic( brs.getRowCount(), brs.getBytesCount() );
        }
        catch( SQLException exc )
        {
            throw new QMFDbioException( 6, exc );
        }
        catch( QMFException exc )
        {
            throw new QMFDbioException( 6, exc );
        }
    }
}
