package com.ibm.qmf.qmflib.connection;

import com.ibm.qmf.qmflib.governor.GovernorHashKey;
import com.ibm.qmf.util.struct.LongHolder;

import java.util.Hashtable;

/**
 * This class holds timeouts for each virtual connection
 */
public class Timeouts
{
    /**
     * Constructor. Creates new Timeouts.
     */
public Timeouts()
{
    // Keys are GovernorHashKey instances, so lookups depend on that class's equals and hashCode;
    // Hashtable rejects null keys and values.
    m_hsSdfName_Timeout = new Hashtable();
}

    /**
     * Retrieve the stored timeout for the specified virtual connection
     *
     * @return the stored timeout, or 30000 if none is stored
     */
public long getTimeout( GovernorHashKey sdfName_key )
{
    LongHolder timeout = (LongHolder)m_hsSdfName_Timeout.get(sdfName_key);
    // A connection with no stored entry reports 30000 rather than failing; callers cannot tell a
    // stored 30000 from the default.
    if (timeout == null)
        return 30000;
    else
        return timeout.value();
}

    /**
     * Update timeout for the specified virtual connection. The old value
     * is replaced.
     */
public void updateTimeouts(GovernorHashKey sdfName_key, long timeout)
{
    LongHolder timeoutHolder = (LongHolder)m_hsSdfName_Timeout.get(sdfName_key);
    // The existing holder is mutated in place, so anyone holding it sees the new value without a
    // second put.
    if (timeoutHolder != null)
        timeoutHolder.setValue(timeout);
    else
    {
        timeoutHolder = new LongHolder(timeout);
        m_hsSdfName_Timeout.put(sdfName_key, timeoutHolder);
    }
}

    /**
     * Update timeout for the specified virtual connection. If the
     * specified virtual connection already has timeout, it is not updated.
     */
public boolean updateTimeoutsIfNull(GovernorHashKey sdfName_key, long timeout)
{
    LongHolder timeoutHolder = (LongHolder)m_hsSdfName_Timeout.get(sdfName_key);
    // Only the first value for a key is kept; returns true when this call stored it, false when a
    // value already existed.
    if (timeoutHolder == null)
    {
        timeoutHolder = new LongHolder(timeout);
        m_hsSdfName_Timeout.put(sdfName_key, timeoutHolder);
        return true;
    }

    return false;
}


    private Hashtable m_hsSdfName_Timeout;

}
