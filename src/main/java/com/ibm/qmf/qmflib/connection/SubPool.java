package com.ibm.qmf.qmflib.connection;

import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.governor.GovernorHashKey;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import javax.naming.NamingException;

/**
 * The physical connections of one ConnectionIdent (URL, login, password).
 * <p>
 * Each connection handed out is a virtual connection of a governor key, bound to one of the
 * physical connections while it is in use. A returned virtual connection stays free until its
 * release time (now + the key's timeout) and sits meanwhile on the pool's shared heap; a free
 * virtual connection taken again is not released. When the releaser reaches a free virtual
 * connection, one idle physical connection is closed. So the sub pool keeps as many physical
 * connections as it has active and free virtual connections.
 */
class SubPool
{
    private final QMFApplicationContext m_appContext;
    private final ConnectionIdent m_connIdent;
    private final String m_strDriverName;
    /**
     * Heap of the free virtual connections of all sub pools, read by the releaser.
     */
    private final ConnectionPool.ReleaserHeap m_freeHeap;
    /** Connection -> ConnectionInfo, shared by all sub pools of the pool */
    private final Hashtable m_hsConnInfos;
    private final Timeouts m_timeouts;
    /** ConnectionInfo of the physical connections of this sub pool */
    private final Vector m_vConnInfos = new Vector();
    /** GovernorHashKey -> ConnectionList */
    private final Hashtable m_hsLists = new Hashtable();

    SubPool(QMFApplicationContext appContext, ConnectionIdent connIdent, String strDriverName,
            ConnectionPool.ReleaserHeap freeHeap, Hashtable hsConnInfos, Timeouts timeouts)
    {
        m_appContext = appContext;
        m_connIdent = connIdent;
        m_strDriverName = strDriverName;
        m_freeHeap = freeHeap;
        m_hsConnInfos = hsConnInfos;
        m_timeouts = timeouts;
    }

    private ConnectionList getList(GovernorHashKey key)
    {
        ConnectionList list = (ConnectionList)m_hsLists.get(key);
        if (list == null)
        {
            list = new ConnectionList(key);
            m_hsLists.put(key, list);
        }
        return list;
    }

    /**
     * Idle physical connections found closed (as by the database) leave the sub pool on the way.
     * @return the last idle physical connection that is open, or null
     */
    private ConnectionInfo findIdleConnection() throws SQLException
    {
        // Searches from the end, so the most recently added idle connection is reused first. Dead
        // ones are dropped from both this sub pool and the shared table, and isClosed may throw
        // SQLException.
        for (int i = m_vConnInfos.size() - 1; i >= 0; i--)
        {
            ConnectionInfo info = (ConnectionInfo)m_vConnInfos.elementAt(i);
            if (info.isIdle())
            {
                if (!info.getConnection().isClosed())
                    return info;
                m_vConnInfos.removeElementAt(i);
                m_hsConnInfos.remove(info.getConnection());
            }
        }
        return null;
    }

    /**
     * Hands out a connection for the governor key: a free virtual connection of the key is taken
     * again if there is one, bound to an idle physical connection, or to a new one.
     */
    synchronized ConnectionInfo getPooledConnection(GovernorHashKey key)
            throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException,
            NamingException
    {
        ConnectionList list = getList(key);

        // A new physical connection is opened only when no open idle one exists.
        ConnectionInfo info = findIdleConnection();
        if (info == null)
        {
            Connection conn = m_appContext.createConnectionInternal(m_strDriverName, m_connIdent.getUrl(),
                    m_connIdent.getLogin(), m_connIdent.getPassword());
            info = new ConnectionInfo(m_connIdent, conn);
            m_vConnInfos.addElement(info);
            // Every physical connection of the sub pool must be in the shared table, and it must
            // leave the table whenever it leaves m_vConnInfos.
            m_hsConnInfos.put(conn, info);
        }
        else
        {
            // Only a reused physical connection loses its new mark; a freshly created one keeps
            // it.
            info.unsetNew();
        }

        // Reusing a free virtual connection of the key means no release is due for it, so no
        // physical connection gets closed on its account.
        VirtualConnectionInfo vci = list.getAndRemoveFreeConnection();
        if (vci != null)
        {
            // if the releaser has taken it already, it finds it in use and leaves it
            m_freeHeap.removeElement(vci);
        }
        else
        {
            vci = new VirtualConnectionInfo(this, list);
        }
        // The virtual connection may be bound to a different physical connection than before.
        vci.associate(info);
        list.addActiveConnection(vci);
        info.updateLastUsedTime();
        return info;
    }

    /**
     * Takes back a connection handed out by getPooledConnection; the physical connection stays open.
     */
    void poolConnection(ConnectionInfo info)
    {
        VirtualConnectionInfo vci;
        synchronized (this)
        {
            vci = info.getVirtualConnection();
            if (vci == null)
                return;
            ConnectionList list = vci.getList();
            list.removeActiveConnection(vci);
            // The release time is now plus the key's timeout; e.g. returned at t with a 60000 ms
            // timeout, it may be released at t + 60000.
            vci.setIdle(System.currentTimeMillis() + m_timeouts.getTimeout(list.getServerKey()));
            list.addFreeConnection(vci);
        }
        // The heap is filled only after the sub pool lock is released.
        m_freeHeap.addElement(vci);
    }

    /**
     * Releases a free virtual connection whose time has come: one idle physical connection is closed.
     */
    synchronized void tryToRelease(VirtualConnectionInfo vci) throws SQLException
    {
        // A virtual connection that was taken again, or is not yet due, is left alone.
        if (!vci.isReleasible())
            return;
        vci.getList().removeFreeConnection(vci);
        vci.setReleased();

        // The closed physical connection need not be the one this virtual connection used. With
        // none idle, none is closed.
        ConnectionInfo info = findIdleConnection();
        if (info != null)
        {
            m_vConnInfos.removeElement(info);
            m_hsConnInfos.remove(info.getConnection());
            info.close(m_appContext);
        }
    }

    /**
     * @return the number of physical connections not in use
     */
    synchronized int getFreeConnectionsCount()
    {
        int iCount = 0;
        for (int i = 0; i < m_vConnInfos.size(); i++)
        {
            if (((ConnectionInfo)m_vConnInfos.elementAt(i)).isIdle())
                iCount++;
        }
        return iCount;
    }

    /**
     * @return the number of free virtual connections of the governor key
     */
    synchronized int getFreeVirtualConnectionsAtServer(GovernorHashKey key)
    {
        ConnectionList list = (ConnectionList)m_hsLists.get(key);
        // An unknown key counts as 0 and creates no list, unlike getList.
        return list == null ? 0 : list.getFreeConnectionsAmount();
    }

    /**
     * Applies a new life time to the free virtual connections of the key: their release time
     * becomes now + life time, if that is earlier, or always when forced.
     */
    void updateTimeouts(GovernorHashKey key, long lLifeTime, boolean bForce)
    {
        // The free connections are copied under the lock; the heap is updated outside it.
        VirtualConnectionInfo[] arrFree;
        synchronized (this)
        {
            ConnectionList list = (ConnectionList)m_hsLists.get(key);
            if (list == null)
                return;
            arrFree = new VirtualConnectionInfo[list.getFreeConnectionsAmount()];
            for (int i = 0; i < arrFree.length; i++)
                arrFree[i] = list.peekFreeConnectionAt(i);
        }
        long lNewReleaseTime = System.currentTimeMillis() + lLifeTime;
        for (int i = 0; i < arrFree.length; i++)
        {
            // Example with a life time of 30000 ms: a release due in 60000 ms moves to 30000 ms,
            // while one due in 10000 ms stays unless forced.
            if (bForce || lNewReleaseTime < arrFree[i].getReleaseTime())
                m_freeHeap.updateReleaseTime(arrFree[i], lNewReleaseTime);
        }
    }
}
