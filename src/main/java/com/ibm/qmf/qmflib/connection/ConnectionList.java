package com.ibm.qmf.qmflib.connection;

import com.ibm.qmf.qmflib.governor.GovernorHashKey;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Name        : ConnectionList
 * Description : Structure for storing list of conections, managed by pooler of 
 *               database connectons.
 *               Structure use 2 internal repositories – stack of free connections
 *               and hash table for active connections. Stack of free connection 
 *               implemented as pure array that allows increasing and reducing
 *               size. Active connections list implemented as hash table with
 *               VirtualConnectionInfo (virtual connection description) as key
 *               because it is natural object that operated by other parts 
 *               of pooler
 */
public class ConnectionList {
    /**
     * Free connections occupy the slots from m_iStackBottom up to m_iStackTop - 1. Entries are
     * pushed and popped at the top, and the bottom moves up when the bottom entry is removed.
     */
    private int m_iStackTop = 0;
    private int m_iStackBottom = 0;
    private int m_iStackIncreaseVal = 20;
    private VirtualConnectionInfo  []m_connInfoFreeArrStack = null;
    
    private Hashtable m_hsActiveConn = null;
    
    // ServerKey of connections list
    private GovernorHashKey m_serverKey;
    
    public ConnectionList(GovernorHashKey serverKey) {
        m_hsActiveConn = new Hashtable();
        m_connInfoFreeArrStack = new VirtualConnectionInfo[m_iStackIncreaseVal];  
        m_serverKey = serverKey;
    }
    
    public void addActiveConnection(VirtualConnectionInfo connInfo) {
        m_hsActiveConn.put(connInfo,"");
    }
    
    public void removeActiveConnection(VirtualConnectionInfo connInfo) {
        m_hsActiveConn.remove(connInfo);
    }
    
    public boolean hasFreeConnections() {
        return (m_iStackTop > m_iStackBottom);
    }
    
    /**
     * When the array is full it grows by 20 slots. The copy covers only the first m_iStackTop
     * slots, which include any stale slots below the bottom.
     */
    public void addFreeConnection(VirtualConnectionInfo connInfo) {
        if ( m_iStackTop >= m_connInfoFreeArrStack.length )  {
            // no room in stack, re-allocate arr.
            VirtualConnectionInfo [] connInfoArr 
                = new VirtualConnectionInfo[m_connInfoFreeArrStack.length+
                                            m_iStackIncreaseVal];
            System.arraycopy(m_connInfoFreeArrStack,0,connInfoArr,0,m_iStackTop);
            m_connInfoFreeArrStack = connInfoArr;
        }
        m_connInfoFreeArrStack[m_iStackTop] = connInfo;
        m_iStackTop++;
    }
    
    /**
     * If connInfo is not found, index 0 is used, which removes the bottom entry only when the
     * bottom is at 0.
     */
    public void removeFreeConnection(VirtualConnectionInfo connInfo) {
        int iIndex = 0;
        for(int i=0; i<m_iStackTop; i++){
            if (m_connInfoFreeArrStack[i] == connInfo) {
                iIndex = i;
                break;
            }
        }
        removeFreeConnection(iIndex);
    }
    
    /**
     * Removing the top entry or the bottom entry is O(1). Removing a middle entry shifts the tail
     * down by one. For example, with bottom 0 and top 5, removing index 2 copies slots 3 and up
     * down to slot 2, leaving top at 4.
     */
    public void removeFreeConnection(int iIndex) {
        if ( m_iStackTop > m_iStackBottom) {
           if ( iIndex == m_iStackTop-1){
               m_iStackTop--;
           } 
           else {
               if ( iIndex == m_iStackBottom) {
                   m_iStackBottom++;
               }
               else {
                   System.arraycopy(m_connInfoFreeArrStack,iIndex+1,
                           m_connInfoFreeArrStack,iIndex,
                           m_connInfoFreeArrStack.length-iIndex-1);
                   m_iStackTop--;
               }
           }
           normalizeStack();
        }
    }
    
    // Caution: this function works with stack starting from ITS BOTTOM !!!
    // That is any numbers from 0 up to size-1 can be used as iIndex 
    public VirtualConnectionInfo  peekFreeConnectionAt(int iIndex) {
        int iConAmount = getFreeConnectionsAmount();
        if ( iIndex < 0 || iIndex >= iConAmount) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return m_connInfoFreeArrStack[m_iStackBottom+iIndex];
    }
    
    /**
     * Compacts the array once more than 20 dead slots have built up below the bottom. For example,
     * bottom 25 and top 30 become bottom 0 and top 5.
     */
    private void normalizeStack() {
        if ( m_iStackBottom > m_iStackIncreaseVal) {
            int iRoomUsed = m_iStackTop - m_iStackBottom;
            System.arraycopy(m_connInfoFreeArrStack,m_iStackBottom,
                             m_connInfoFreeArrStack,0,
                             iRoomUsed);
            m_iStackTop = iRoomUsed;
            m_iStackBottom = 0;
        }
    }
    
    /**
     * LIFO: returns the most recently freed connection, or null when there is none.
     */
    public VirtualConnectionInfo getAndRemoveFreeConnection() {
        VirtualConnectionInfo con = null;
        if ( hasFreeConnections() ) {
            con = m_connInfoFreeArrStack[m_iStackTop-1];
            removeFreeConnection(m_iStackTop-1);
        }
        return con;
    }
    
    public Enumeration getActiveConnectionEnum() {
        return m_hsActiveConn.keys();
    }
    
    public int getActiveConnectionsAmount() {
        return m_hsActiveConn.size();
    }
    
    public int getFreeConnectionsAmount() {
        return (m_iStackTop - m_iStackBottom);
    }
    
    public GovernorHashKey getServerKey() {
        return m_serverKey;
    }
}
