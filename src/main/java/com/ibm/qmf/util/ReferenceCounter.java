/*
 * Counts references for each object in a hashtable keyed by that object, matched through equals
 * and hashCode. An entry is created on the first increase and removed when the count drops to
 * zero. Each method is synchronized on the instance, so concurrent increases and decreases do not
 * lose updates.
 */
package com.ibm.qmf.util;

import java.util.Hashtable;

public class ReferenceCounter
{
	private static final String COPYRIGHT_NOTICE = 
	  "Licensed Materials - Property of ExampleCo\n" +
	  "5625-DB2\n" +
	  "5724-E86\n" +
	  "(c) Copyright ExampleCo 1999, 2004  All Rights Reserved.\n" +
	  "(c) Copyright Sample Vendor 1999 - 2004  All Rights Reserved. \n" +
	  "US Government Users Restricted Rights - Use, duplication or \n" + 
	  "disclosure restricted by GSA ADP Schedule Contract with ExampleCo.";
	
    private Hashtable m_htReferenceHolder = null;
    
    public ReferenceCounter()
	{
		m_htReferenceHolder = new Hashtable();
	}
	
	/**
	 * Returns the new count: an object not yet tracked goes to 1, then 2, and so on. A null object
	 * returns -1 and stores nothing.
	 */
	public synchronized int increaseReferenceCounter(Object ob)
	{
		int iReferenceCount = 0;
		
		if (null != ob)
		{
			Integer iObjectCount = null;
		
			if (m_htReferenceHolder.containsKey(ob))
			{
				iObjectCount = (Integer)m_htReferenceHolder.get(ob);
				iReferenceCount = iObjectCount.intValue();
			}
			
			iReferenceCount++;
			
			iObjectCount = new Integer(iReferenceCount);
			m_htReferenceHolder.put(ob, iObjectCount);	
		}	
		else
		{
			iReferenceCount = -1;
		}
		
		return iReferenceCount;		
	}
	
	/**
	 * Returns the remaining count: an object at 1 is removed and 0 is returned. A null or
	 * untracked object returns -1.
	 */
	public synchronized int decreaseReferenceCounter(Object ob)
	{
		int iReferenceCount = 0;
		Integer iObjectCount = null;
		
		if ((null != ob) && m_htReferenceHolder.containsKey(ob))
		{				
			iObjectCount = (Integer)m_htReferenceHolder.get(ob);
			iReferenceCount = iObjectCount.intValue();
	
			if (--iReferenceCount > 0)
			{
				iObjectCount = new Integer(iReferenceCount);
				m_htReferenceHolder.put(ob, iObjectCount);
			}
			else
			{
				m_htReferenceHolder.remove(ob);			
			}
		}
		else
		{			
			iReferenceCount = -1;
		}
		
		return iReferenceCount;		
	}

	/**
	 * An untracked object returns 0 here, not -1 as decreaseReferenceCounter returns.
	 */
	public synchronized int getReferenceCounter(Object ob)
	{
		Integer iObjectCount = null;		
		int iReferenceCount = 0;
		
		if (m_htReferenceHolder.containsKey(ob))
		{	
			iObjectCount = (Integer)m_htReferenceHolder.get(ob);
			iReferenceCount = iObjectCount.intValue();	
		}		
		
		return iReferenceCount;
	}
}
