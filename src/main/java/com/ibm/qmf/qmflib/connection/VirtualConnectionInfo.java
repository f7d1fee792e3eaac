/*
 * Holds one virtual connection of a sub-pool, its optional link to a physical ConnectionInfo, and
 * its release time, which is the key for ordering it as a heap element. associate and setIdle keep
 * the link set on both objects together. An instance with no linked ConnectionInfo counts as idle.
 * isReleasible also requires that setReleased has not yet been called.
 */
package com.ibm.qmf.qmflib.connection;

import com.ibm.qmf.util.struct.HeapElement;

import java.sql.SQLException;
import java.util.Comparator;

class VirtualConnectionInfo implements HeapElement 
{

public static Comparator getComparator() {
    return m_cmp;
}

VirtualConnectionInfo(SubPool subPool, ConnectionList list) {
    m_subPool = subPool;
    m_list = list;
}

public boolean isIdle(){
    return m_connInfo == null;
}

/**
 * Needs a current association: if m_connInfo is null, the first line throws NullPointerException.
 * The back-link on the ConnectionInfo is cleared before the reference is dropped, and the given
 * time then records when the connection went idle.
 */
void setIdle(long lReleaseTime){
    m_connInfo.setVirtualConnection(null);
    m_connInfo = null;
    m_lReleaseTime = lReleaseTime;
}

void associate(ConnectionInfo connInfo){
    m_connInfo = connInfo;
    connInfo.setVirtualConnection(this);
}

void setReleaseTime(long lTime){
    m_lReleaseTime = lTime;
}

public long getReleaseTime(){
    return m_lReleaseTime;
}

public ConnectionInfo getConnectionInfo(){
    return m_connInfo;
}

public ConnectionList getList(){
    return m_list;
}

public SubPool getSubPool(){
    return m_subPool;
}

/* ************************* HeapElement implementation */
public int compareTo(HeapElement heapElement)
{
    VirtualConnectionInfo obj1 = this;
    VirtualConnectionInfo obj2 = (VirtualConnectionInfo)heapElement;
    // Uses the shared comparator, so the element with the smaller release time sorts first.
    return getComparator().compare(obj1, obj2);
}

public boolean isReleasible(){
    return !m_bAlreadyReleased && isIdle();
}

public void setReleased(){
    m_bAlreadyReleased = true;
}

public void tryToRelease() throws SQLException 
{
    // Release is handed to the owning sub-pool, which receives this instance.
    m_subPool.tryToRelease(this);
}

/* Orders virtual connections by release time, earliest first */
static class ComparatorImpl implements Comparator
    {

	public int compare(Object obj1, Object obj2)
	{
	    long release_time_i = ((VirtualConnectionInfo)obj1).m_lReleaseTime;
	    long release_time_j = ((VirtualConnectionInfo)obj2).m_lReleaseTime;

	    if ((release_time_i < release_time_j)) return -1;
	    if ((release_time_i == release_time_j)) return 0;
	    return 1;
	}

    }

private static final Comparator m_cmp = new ComparatorImpl();

private ConnectionInfo m_connInfo;
private SubPool m_subPool;
private ConnectionList m_list;
private long m_lReleaseTime;
private boolean m_bAlreadyReleased = false;

}
