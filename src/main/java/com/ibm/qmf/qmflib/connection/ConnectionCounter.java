package com.ibm.qmf.qmflib.connection;

/**
 * Counter of database connections distributed for all connection
 * in governor module of Qmf for Java system
 */
public class ConnectionCounter {
    
    /**
     * Never goes below zero, because extra releases are ignored.
     */
    private int m_iConnectionCount;
    
    public synchronized int onAddConnection() {
        m_iConnectionCount += 1;
        return m_iConnectionCount;
    }
    
    /**
     * Returns the count after the release. When the count is already zero it stays at zero.
     */
    public synchronized int onReleaseConnection() {
        if ( m_iConnectionCount > 0) {
            m_iConnectionCount -= 1;
        }
        return m_iConnectionCount;
    }
    
    public synchronized int getSystemConnectionCount() {
        return m_iConnectionCount;
    }
}
