/*
 * Pools database connections: createConnection finds or creates a SubPool keyed by the request's
 * ConnectionIdent and takes a connection from it, and closeConnection hands a connection back to
 * its SubPool instead of closing it. Every SubPool is built with the same heap of free
 * VirtualConnectionInfo entries, the same Connection-to-ConnectionInfo map and the same Timeouts.
 * A daemon ConnectionReleaser thread repeatedly calls releaseUnusedConnections, which takes each
 * heap entry whose release time has passed and asks it to release. The thread then waits until the
 * next release time, or until an earlier entry wakes it. updateReleaserState starts the thread
 * while the connection map has entries and stops it once the map is empty.
 */
package com.ibm.qmf.qmflib.connection;

import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.governor.GovernorHashKey;
import com.ibm.qmf.sq.IConnectionAttributesHolder;
import com.ibm.qmf.util.struct.Heap;
import com.ibm.qmf.util.struct.HeapElement;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import javax.naming.NamingException;

/**
 * This class is used to create and close connections to a database.
 * <p>
 * Connections are being pooled to rise efficiency of interoperation.
 */
public class ConnectionPool implements IConnectionAttributesHolder {
    // it is a thread locker for operations for ConnectionReleaser
    private Object m_releaserOpLocker = new Object();
    // using for tracing operations.
    private final int TRACE_OP_CREATE = 0;
    /**
     * Trace codes passed to doTrace, one per pool operation.
     */
    private final int TRACE_OP_CLOSE = 1;
    private final int TRACE_OP_RELEASER_START = 2;
    private final int TRACE_OP_RELEASER_STOP = 3;
    private final int TRACE_OP_RELEASER_WORK = 4;

    /**
     * The code treats the top of this heap as the free entry released soonest, and both
     * getReleasible and getNextReleaseTime read only that top.
     */
    private ReleaserHeap m_hpFreeConnections = null; // pool of connections

    // sub pools keyed by connection identification
    private Hashtable m_hsLogInfo_subPools = null;
    // this hashtable contains correlation between connection object
    // and connection info object
    private Hashtable m_hsConn_connInfos = null;
    /**
     * Maps each Connection to its ConnectionInfo; its size alone decides whether the releaser
     * thread should run.
     */
    private com.ibm.qmf.qmflib.QMFApplicationContext m_appContext = null;
    /**
     * Null while no releaser runs; read and replaced only while holding m_releaserOpLocker.
     */
    private ConnectionReleaser m_threadConnReleaser = null;
    private Timeouts m_timeouts;
    /**
     * Keeps sweeps one at a time, so the releaser thread and an outside caller never run
     * releaseUnusedConnections together.
     */
    private Object m_releaseUnusedConectionsSynkObject;

    /**
     * Starts no thread; the releaser is created lazily, after the first connection exists or the
     * first early heap entry arrives.
     */
    public ConnectionPool(QMFApplicationContext appCntxt) {
        m_hpFreeConnections = new ReleaserHeap(-1);
        m_hsLogInfo_subPools = new Hashtable();
        m_hsConn_connInfos = new Hashtable();
        m_appContext = appCntxt;
        m_threadConnReleaser = null;
        m_timeouts = new Timeouts();
        m_releaseUnusedConectionsSynkObject = new Object();
    }

    /**
     * Returns null when the connection is unknown to the pool or has no value for the key.
     */
    public Object getConnectionAttribute(Connection con, Object key) {
        Object res = null;
        ConnectionInfo cinfo = (ConnectionInfo) m_hsConn_connInfos.get(con);
        if (cinfo != null) {
            res = cinfo.getAttributes().get(key);
        }

        return res;
    }

    /**
     * A null value removes the key; a connection unknown to the pool is ignored.
     */
    public void setConnectionAttribute(Connection con, Object key, Object value) {
        ConnectionInfo cinfo = (ConnectionInfo) m_hsConn_connInfos.get(con);
        if (cinfo != null) {
            Hashtable attributes = cinfo.getAttributes();

            if (value != null) {
                attributes.put(key, value);
            } else {
                attributes.remove(key);
            }
        }
    }

    public Connection createConnection(ConnectionRequest request)
            throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException,
            NamingException {
        Connection conn = null;
        // The GovernorHashKey chooses which pooled connection inside the sub pool is handed out.
        conn = getSubPool(request).getPooledConnection(request.getGovernorHashKey()).getConnection();
        doTrace(TRACE_OP_CREATE);
        // Runs after the connection is obtained, so the releaser starts if the shared connection
        // map now holds any entry.
        updateReleaserState();
        return conn;
    }

    /**
     * Synchronized so that two concurrent requests with the same ConnectionIdent cannot each build
     * a SubPool, one overwriting the other.
     */
    synchronized SubPool getSubPool(ConnectionRequest request) {
        ConnectionIdent conIdent = request.getConIdent();
        SubPool sp = (SubPool) m_hsLogInfo_subPools.get(conIdent);
        if (sp == null) {
            sp = new SubPool(m_appContext, conIdent, request.getDriverName(), m_hpFreeConnections,
                    m_hsConn_connInfos, m_timeouts);
            m_hsLogInfo_subPools.put(conIdent, sp);
        }
        return sp;
    }

    synchronized SubPool findSubPool(ConnectionIdent conIdent) {
        return (SubPool) m_hsLogInfo_subPools.get(conIdent);
    }

    /**
     * Connections the pool does not know, or whose sub pool has already been dropped, are ignored
     * without error; otherwise the last-used time is stamped before the connection goes back to
     * its sub pool.
     */
    public void closeConnection(Connection con) throws SQLException {
        ConnectionInfo cinfo = (ConnectionInfo) m_hsConn_connInfos.get(con);
        if (cinfo == null) {
            return;
        }

        ConnectionIdent conIdent = cinfo.getConnectionIdent();
        cinfo.updateLastUsedTime();
        SubPool sp = findSubPool(conIdent);
        if (sp == null) {
            return;
        }
        sp.poolConnection(cinfo);
        doTrace(TRACE_OP_CLOSE);
    }

    private void updateReleaserState() {
        synchronized (m_releaserOpLocker) {
            // Whether free or in use, any connection in the map keeps the releaser running.
            boolean bIsReleaserNeeded = (getAllExistingConnectionsAmount() > 0);
            if (bIsReleaserNeeded && m_threadConnReleaser == null) {
                doTrace(TRACE_OP_RELEASER_START);
                m_threadConnReleaser = new ConnectionReleaser(this);
                m_threadConnReleaser.start();
            }
            if (!bIsReleaserNeeded && m_threadConnReleaser != null) {
                doTrace(TRACE_OP_RELEASER_STOP);
                m_threadConnReleaser.stopReleaser();
                m_threadConnReleaser = null;
            }
        }
    }

    /**
     * Used when a new heap entry is due before the old top, so a sleeping releaser recomputes its
     * wait; if no releaser exists, one is started instead.
     */
    private void awakeReleaser() {
        synchronized (m_releaserOpLocker) {
            doTrace(TRACE_OP_RELEASER_START);
            if (m_threadConnReleaser != null) {
                m_threadConnReleaser.awake();
            } else {
                m_threadConnReleaser = new ConnectionReleaser(this);
                m_threadConnReleaser.start();
            }
        }
    }

    /**
     * The time is read once, so entries that fall due during the loop wait for the next pass. The
     * loop ends at the first entry not yet due, because every later entry is due no sooner.
     */
    public void releaseUnusedConnections() throws SQLException {
        synchronized (m_releaseUnusedConectionsSynkObject) {
            long now = System.currentTimeMillis();
            while (m_hpFreeConnections.getHeapSize() > 0) {
                // we need VirtualConnectionInfo.tryToRelease method atomic
                // with getting element from heap. so this VirtualConnectionInfo
                // object can't be removed from heap during
                // VirtualConnectionInfo.tryToRelease method
                // so the following is correct:
                VirtualConnectionInfo vci = m_hpFreeConnections.getReleasible(now);
                if (vci == null)
                    break;
                vci.tryToRelease();
            }
            // If the releases emptied the map, this stops the releaser; when called from the
            // releaser thread itself, its run loop ends after this pass.
            updateReleaserState();
        }
    }

    /**
     * Each entry is removed from the map before it is closed. With noThrowException false, the
     * first failing close is rethrown at once, so later entries stay in the map and the heap is
     * not cleared.
     */
    public synchronized void releaseAllConnections(boolean noThrowException) throws SQLException {
        ConnectionInfo cinfo;
        ConnectionIdent conIdent;
        synchronized (m_hsConn_connInfos) {
            for (Iterator i = m_hsConn_connInfos.values().iterator(); i.hasNext();) {
                cinfo = (ConnectionInfo) i.next();
                i.remove();
                // closing deeper object
                try {
                    cinfo.close(m_appContext);
                } catch (SQLException ex) {
                    if (!noThrowException) {
                        throw ex;
                    }
                }

                conIdent = cinfo.getConnectionIdent();
                // Several connections may share one ident, so this is repeated; removing an absent
                // key does nothing.
                m_hsLogInfo_subPools.remove(conIdent);
            }
            m_hpFreeConnections.removeAllElements();
        }
        // The map is now empty, so this stops the releaser thread. Called outside the map's lock:
        // the releaser holds its own lock while it reads the map's size.
        updateReleaserState();
    }

    public void closeConnectionPool(boolean noThrowException) throws SQLException {
        releaseAllConnections(noThrowException);
    }

    protected void finalize() {
        try {
            closeConnectionPool(true);
        } catch (SQLException ex) {
        }
    }

    public int getAllExistingConnectionsAmount() {
        return m_hsConn_connInfos.size();
    }

    /**
     * Zero when no sub pool exists for the ident.
     */
    public int getFreeConnectionsAmount(ConnectionIdent conIdent) {
        SubPool sp = (SubPool) m_hsLogInfo_subPools.get(conIdent);
        return (sp == null) ? 0 : sp.getFreeConnectionsCount();
    }

    /**
     * Counts every entry in the shared heap, across all sub pools.
     */
    public int getFreeVirtualConnectionsAmount() {
        return m_hpFreeConnections.getHeapSize();
    }

    /**
     * @param ci
     *            - connectionIdent
     * @param k
     *            - key
     * @return amount of free persistent connection with specified key.
     */
    public int getFreeVirtualConnectionsAmmount(ConnectionIdent ci, GovernorHashKey k) {
        SubPool sp = (SubPool) m_hsLogInfo_subPools.get(ci);
        return (sp == null) ? 0 : sp.getFreeVirtualConnectionsAtServer(k);
    }

    /**
     * Unlike updateTimeouts, this touches only the request's own sub pool, and only when it
     * already exists.
     */
    public synchronized void updateTimeoutsIfNull(ConnectionRequest createRequest, long globalLifeTime, boolean force) {
        ConnectionIdent conIdent = createRequest.getConIdent();
        GovernorHashKey k = createRequest.getGovernorHashKey();
        SubPool sp = (SubPool) m_hsLogInfo_subPools.get(conIdent);
        if (m_timeouts.updateTimeoutsIfNull(k, globalLifeTime) && sp != null) { // if values
            // have't
            // been
            // specified
            sp.updateTimeouts(k, globalLifeTime, force);
        }
    }

    /**
     * Stored in the shared Timeouts first, so sub pools created later are built with the new
     * values; each existing sub pool is updated directly.
     */
    public synchronized void updateTimeouts(GovernorHashKey k, long globalLifeTime, boolean force) {
        m_timeouts.updateTimeouts(k, globalLifeTime);
        for (Iterator it = m_hsLogInfo_subPools.values().iterator(); it.hasNext();) {
            SubPool sp = (SubPool) it.next();
            sp.updateTimeouts(k, globalLifeTime, force);
        }
    }

    /**
     * Long.MAX_VALUE when the heap is empty.
     */
    private long getNextReleaseTime() {
        return m_hpFreeConnections.getNextReleaseTime();
    }

    private void doTrace(int type) {
    }

    class ReleaserHeap extends Heap {
        ReleaserHeap(int size) {
            super(size);
        }

        /**
         * Taking the top and checking its time happen under one lock, so two threads cannot both
         * take the same entry. Example: top due at 1000, time 999 gives null; time 1000 removes
         * and returns it.
         */
        synchronized VirtualConnectionInfo getReleasible(long time) {
            if (!isEmpty()) {
                VirtualConnectionInfo vci = (VirtualConnectionInfo) getTopElement();
                if (time >= vci.getReleaseTime()) {
                    removeTopElement();
                    return vci;
                }
            }
            return null;
        }

        synchronized long getNextReleaseTime() {
            if (!isEmpty()) {
                VirtualConnectionInfo vci = (VirtualConnectionInfo) getTopElement();
                return vci.getReleaseTime();
            }
            return Long.MAX_VALUE;
        }

        /**
         * Not synchronized itself: addAndCheckTime releases the heap lock before awakeReleaser
         * takes m_releaserOpLocker.
         */
        @Override
        public void addElement(HeapElement v) {
            boolean newTopRes = addAndCheckTime(v);
            if (newTopRes) {
                awakeReleaser();
            }
        }

        /**
         * Repositions an entry by removing and reinserting it; entries not in the heap are left
         * untouched. The reinsert goes through addElement, so an earlier new time wakes the
         * releaser.
         */
        public synchronized void updateReleaseTime(VirtualConnectionInfo vci, long newReleaseTime) {
            if (removeElement(vci)) {
                vci.setReleaseTime(newReleaseTime);
                addElement(vci);
            }
        }

        // returns true if top should be recalculated.
        private synchronized boolean addAndCheckTime(HeapElement v) {
            // The old top time is read before inserting. Example: top due at 5000, new entry at
            // 3000 gives true. An empty heap reports Long.MAX_VALUE, so its first entry returns
            // true unless that entry is also due at Long.MAX_VALUE.
            long prevNextReleaseTime = getNextReleaseTime();
            super.addElement(v);
            if (((VirtualConnectionInfo) v).getReleaseTime() < prevNextReleaseTime) {
                return true;
            }
            return false;
        }
    }

    /**
     * A daemon thread, so it never keeps the JVM alive; all of its waits and wake-ups use the
     * owner's m_releaserOpLocker.
     */
    public static class ConnectionReleaser extends Thread {
        private boolean m_bStopThread;
        /**
         * Set by awake and stopReleaser, so a wake-up that arrives during a sweep skips the next
         * wait instead of being lost.
         */
        private boolean m_bAwake;
        private final ConnectionPool owner;

        ConnectionReleaser(ConnectionPool owner) {
            super(POOL_THREAD_NAME);
            this.owner = owner;
            m_bStopThread = false;
            m_bAwake = false;
            setDaemon(true);
        }

        /**
         * Also clears the stop flag, so a releaser told to stop keeps running if it is woken
         * before its loop checks that flag.
         */
        void awake() {
            synchronized (owner.m_releaserOpLocker) {
                m_bAwake = true;
                m_bStopThread = false;
                owner.m_releaserOpLocker.notifyAll();
            }
        }

        void stopReleaser() {
            synchronized (owner.m_releaserOpLocker) {
                m_bAwake = true;
                m_bStopThread = true;
                owner.m_releaserOpLocker.notifyAll();
            }
        }

        /**
         * SQLException and InterruptedException are swallowed, and the loop goes on. Example: next
         * release 30000 ms away gives a wait of up to 30 s. An empty heap gives Long.MAX_VALUE
         * minus now, so the thread waits until woken. A zero or negative wait starts the next
         * sweep at once.
         */
        public void run() {
            while (!m_bStopThread) {
                try {
                    owner.doTrace(owner.TRACE_OP_RELEASER_WORK);
                    // Cleared before the sweep rather than after it, so a wake-up during the sweep
                    // still counts.
                    m_bAwake = false;

                    owner.releaseUnusedConnections();

                    long timeToSleep = owner.getNextReleaseTime() - System.currentTimeMillis();

                    if (timeToSleep > 0) {
                        synchronized (owner.m_releaserOpLocker) {
                            // Checked under the lock that awake and stopReleaser use, so their
                            // notify cannot slip in between this check and the wait.
                            if (!m_bAwake) {
                                owner.m_releaserOpLocker.wait(timeToSleep);
                            }
                        }
                    }
                } catch (SQLException ex) {
                } catch (InterruptedException ex) {
                }
            }
        }
    }

    private static final String POOL_THREAD_NAME = "projlib.connection.pool";
    private static final int DEFAULT_CONNECTION_TTL = 5 * 60 * 1000; // 5
    // minutes
}
