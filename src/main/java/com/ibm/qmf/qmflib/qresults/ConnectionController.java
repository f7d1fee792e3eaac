package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFConnectionHandle;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.IOnCloseListener;

import java.sql.SQLException;

/**
 * Abstract base for the connection controllers
 */
public abstract class ConnectionController {

    /**
     * connection
     */
    private QMFConnection m_connection;

    /** User connection handler */
    private QMFConnectionHandle m_userConnectionHandle;

    /** Transaction opened flag */
    private boolean m_bTransactionOpened;

    /** Close listner */
    private final IOnCloseListener m_connectionCloseLisrtener;

    /**
     * Constructs object
     * 
     * @param conn
     *            user connection
     * @param conHandle
     *            handle of the user connection
     * @param conCloseListener
     *            closeListener
     */
    public ConnectionController(QMFConnection conn, QMFConnectionHandle conHandle, IOnCloseListener conCloseListener) {
        m_connection = conn;
        m_userConnectionHandle = conHandle;
        m_connectionCloseLisrtener = conCloseListener;
        // A new controller owns the open transaction until setTransationOpened(false) or
        // releaseConnection ends it.
        m_bTransactionOpened = true;
    }

    /**
     * Detach subordinate and release it. Should be called on commit
     * 
     * @throws QMFException
     *             InnerError
     * @throws QMFDbioException
     *             error occured while releasing sub
     */
    public abstract void detachSubordinate() throws QMFException, QMFDbioException, SQLException;

    /**
     * Close subordinate and it's connection. Should be called when close whole compound result
     * 
     * @throws QMFException
     *             InnerError
     * @throws QMFDbioException
     *             error occured while releasing sub
     */
    public abstract void closeSubordinate() throws QMFException, QMFDbioException, SQLException;

    /**
     * Notifies that all data is fetched
     * 
     * @param sender
     *            sender of the message
     * @throws QMFException
     *             on errors
     */
    public abstract void onAllDataFetched(Object sender) throws QMFException;

    /**
     * Indicates whether connection is still in use. I.e. there is possibility to wake up the query
     * 
     * @return true if connection is in use
     */
    public abstract boolean isConnectionInUse();

    /**
     * Indicates that the transaction is opened or not
     * 
     * @param bOpened
     *            true if this connection controller may commit or rollback transaction
     */
    void setTransationOpened(boolean bOpened) {
        m_bTransactionOpened = bOpened;
    }

    /**
     * Indicates whether this connection controller is in charge of open transaction.
     * 
     * @return true if this object is able to commit or rollback transaction
     */
    boolean getTransationOpened() {
        return m_bTransactionOpened;
    }

    /**
     * Closes subordinate and releases the connection
     * 
     * @param commit
     *            true for commiting transaction
     * @throws QMFException
     *             InnerError
     * @throws QMFDbioException
     *             DBIO error
     */
    public void close(boolean commit) throws QMFException, QMFDbioException, SQLException {
        // Subordinates are closed before the connection is released so their statements do not
        // outlive it; if closing throws, the connection is not released here.
        closeSubordinate();
        releaseConnection(commit);
    }

    /**
     * Commits subordinate and close it by the commit
     * 
     * @param commit
     *            true for commiting transaction
     * @throws QMFException
     *             InnerError
     * @throws QMFDbioException
     *             DBIO error
     */
    public void commit(boolean commit) throws QMFException, QMFDbioException, SQLException {
        // Unlike close, commit only detaches the subordinate so its buffered data can stay
        // readable after the connection is released.
        detachSubordinate();
        releaseConnection(commit);
    }

    /**
     * Indicates whether the connection is opened or not
     * 
     * @return true if connection is opened
     */
    public boolean isConnectionOpened() {
        return m_connection != null;
    }

    /**
     * Performs query commit or rollback, deallocates user connection
     * 
     * @param changesCommited
     *            true if changed commited
     * @throws QMFException
     *             inner error
     */
    protected void releaseConnection(boolean changesCommited) throws QMFException {
        // Safe to call repeatedly; after the first release the connection is null and later calls
        // do nothing.
        if (!isConnectionOpened()) {
            return;
        }

        try {
            // The listener sees the connection before commit or rollback; a listener exception
            // still lets the finally block end the transaction and deallocate.
            if (m_connectionCloseLisrtener != null) {
                m_connectionCloseLisrtener.onClose(m_connection);
            }
        } finally {
            try {
                // Commit or rollback is done only if this controller still owns the transaction,
                // and at most once.
                if (m_bTransactionOpened) {
                    if (changesCommited) {
                        m_connection.commitUserTransactionNoEx();
                    } else {
                        m_connection.rollbackUserTransactionNoEx();
                    }
                    m_bTransactionOpened = false;
                }
                m_connection.deallocateUserConnection(m_userConnectionHandle);
            } finally {
                // References are cleared even if deallocation throws, so the controller always
                // ends up reporting the connection as closed.
                m_connection = null;
                m_userConnectionHandle = null;
            }
        }
    }

}
