package com.ibm.qmf.qmflib.connection;

import com.ibm.qmf.qmflib.QMFApplicationContext;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Name        : ConnectionInfo
 * Description : Wrapper of database connection connection with additional
 *               information about this connection used for managing
 *               of system database connection
 *               Wrapper is used to distinguish and control release of 
 *               database connection that are no longer reference with 
 *               any object & been left in pool of database connection.
 *               Wrappers from pool provides intermediate data structure for 
 *               finding of unreferenced connections. 
 * Notes       : Attaching of virtual connection to wrapper connection 
 *               prevents releasing connection from pool.
 */
public class ConnectionInfo {
    /**
     * Wraps one physical connection. While a virtual connection is attached, the wrapper counts as
     * in use and must not be released from the pool.
     */
    private ConnectionIdent m_connId                = null;
    private long            m_lLastUsedTime         = 0;
    private Connection      m_conn                  = null;
    private Hashtable       m_hsConnAttr            = null;
    private VirtualConnectionInfo m_virtual;
    private boolean        m_bNew;
    private boolean        m_bNotClosedYet;

    public ConnectionInfo( ConnectionIdent connId,
                           long lLastUsedtime,
                           Connection  conn ) {
        m_connId        = connId;
        m_lLastUsedTime = lLastUsedtime;
        m_conn          = conn;
        m_hsConnAttr    = new Hashtable();
        // virtual conn is set to null (means it is free)
        m_virtual = null;
        // mark that connection as fresh out of wrapper construcor call,
        // and thus been not re-used yet
        m_bNew = true;
        // mark that this connection has not been closed yet
        m_bNotClosedYet = true;
    }
    
    public ConnectionInfo( ConnectionIdent connId,
                           Connection  conn ) {
        this(connId, System.currentTimeMillis(), conn);
    }

    public void setConnectionIdent(ConnectionIdent connId) {
        m_connId = connId;
    }

    public ConnectionIdent getConnectionIdent() {
        return m_connId;
    }

    public void updateLastUsedTime() {
        m_lLastUsedTime =  System.currentTimeMillis();
    }

    public void setLastUsedTime( long lLastUsedTime ) {
        m_lLastUsedTime = lLastUsedTime;
    }

    public long getLastUsedTime() {
        return m_lLastUsedTime;
    }

    public void setConnection( Connection conn ) {
        m_conn = conn;
    }

    public Connection getConnection() {
        return m_conn;
    }

    public void setAttributes( Hashtable hsConnAttr ) {
        m_hsConnAttr = hsConnAttr;
    }

    public Hashtable getAttributes() {
        return m_hsConnAttr;
    }
    
    VirtualConnectionInfo getVirtualConnection() {
        return m_virtual;
    }
    
    void setVirtualConnection(VirtualConnectionInfo vci) {
        m_virtual = vci;
    }

    /**
     * Idle means no virtual connection is attached.
     */
    public boolean isIdle() {
        return m_virtual == null;
    }
    
    /**
     * True until unsetNew is called, which marks that the connection has been handed out again.
     */
    boolean isNew() {
        return m_bNew;
    }
    
    void unsetNew() {
        // mark that this connection has been already reused 
        m_bNew = false;
    }
    
    /**
     * Idempotent: the physical connection is closed through the context at most once. The flag is
     * cleared before closing, so if the close throws, later calls will not retry.
     */
    synchronized void close(QMFApplicationContext appctxt) throws SQLException {
        // close connection
        if (m_bNotClosedYet) {
            m_bNotClosedYet = false;
            appctxt.closeConnectionInternal(m_conn);
        }
    }
}
