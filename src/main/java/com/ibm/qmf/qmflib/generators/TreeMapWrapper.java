/*
 * Stores int values under long keys in a TreeMap, with every method synchronized on the wrapper.
 * getKeys returns the map's live key set in ascending key order, so iterating that set happens
 * outside the wrapper's lock.
 */
package com.ibm.qmf.qmflib.generators;

import java.util.Set;
import java.util.TreeMap;

public class TreeMapWrapper
{
    private final static String LICENSE = 
         "Licensed Materials - Property of IBM\n" + 
   "5625-DB2\n" + 
   "5724-E86\n" + 
   "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" + 
   "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" + 
   "US Government Users Restricted Rights - Use, duplication or \n" + 
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    private TreeMap m_map = new TreeMap();
    
    public synchronized void setValue(long key, int value)
    {
        m_map.put(new Long(key), new Integer(value));
    }
    
    public synchronized void clear()
    {
        m_map.clear();
    }
    
    public synchronized int getValue(long key)
    {
        Integer i = (Integer) m_map.get(new Long(key));
        
        // A missing key reads as 0, so a stored 0 and an absent key give the same result.
        return (i == null) ? 0 : i.intValue();
    }
    
    public synchronized Set getKeys()
    {
        return m_map.keySet();
    }
}
