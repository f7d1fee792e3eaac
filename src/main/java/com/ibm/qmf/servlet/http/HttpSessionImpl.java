/*
 * Keeps an in-memory session: an ID, creation and last-access times, an inactivity limit and a
 * Hashtable of named values, tied to an HttpSessionContextEx that supplies the default limit and
 * drops the session on invalidate. The ID, time and value methods and invalidate first call
 * checkState, so after invalidation they throw IllegalStateException. Reading, storing, listing
 * and removing values refresh the last-access time. Values implementing HttpSessionBindingListener
 * are told when bound or unbound, always with a null event.
 */
package com.ibm.qmf.servlet.http;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpSessionBindingListener;

final class HttpSessionImpl implements HttpSessionEx
{
	private final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Systems\n" +
	                                         "5625-DB2\n" + 
	                                         "5724-E86\n" + 
	                                         "(c) Copyright Acme Systems 1999, 2004 " +
	                                         " All Rights Reserved.\n" +
	                                         "(c) Copyright Northwind Labs 1999 - 2004 " +
	                                         " All Rights Reserved. \n" + 
	                                         "US Government Users Restricted Rights - Use, duplication or \n" +
	                                         "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

  private String m_strID;
	private Date m_dCreation;
	private Date m_dLastAccess;
	/**
	 * Key-to-value store; unboundAll sets it to null, and afterwards checkState or the null test
	 * in unboundAll keeps other code off it.
	 */
	private Hashtable m_hshData;
  private HttpSessionContextEx m_hsc;
  private int m_iMaxInactiveInterval;
  private boolean m_bIsValid;

  HttpSessionImpl(String strID, HttpSessionContextEx hsc)
  {
    m_strID = strID;
    m_dCreation = new Date();
    m_dLastAccess = new Date();
    m_hshData = new Hashtable();
    m_hsc = hsc;
    m_bIsValid = true;
    // The limit starts from the context's default, so hsc must be non-null here.
    m_iMaxInactiveInterval = hsc.getDefaultSessionMaxInactiveInterval();
  }

  HttpSessionImpl(String strID)
  {
    this(strID, HttpSessionContextEx.getDefaultContext());
  }

  void detachFromContext()
  {
    m_hsc = null;
  }

  public String getId()
  {
    checkState();

    return m_strID;
  }

  protected HttpSessionContextEx getSessionContext()
  {
    checkState();

    return m_hsc;
  }

  public long getCreationTime()
  {
    checkState();

    return m_dCreation.getTime();
  }

  public long getLastAccessedTime()
  {
    checkState();

    return m_dLastAccess.getTime();
  }

  /**
   * Order matters: the state check makes a second call throw, listeners are notified before the
   * flag clears, and the flag change and context removal happen together under the context's lock.
   */
  public void invalidate()
  {
    checkState();

    updateLastAcessTime();

    unboundAll();

    synchronized (m_hsc)
    {
      m_bIsValid = false;

      m_hsc.removeSession(m_strID);
    }
  }

  /**
   * Empties the table, sending valueUnbound to each listener value; a RuntimeException from one
   * listener is swallowed so the rest are still told. A table already set to null makes this
   * return at once.
   */
  private void unboundAll()
  {
    if (m_hshData == null)
      return;

    Enumeration e = m_hshData.keys();
    Object objKey = null;
    String strKey = null;

    Object objValue = null;

    while (e.hasMoreElements())
    {
      objKey = e.nextElement();
      strKey = (String) objKey;
      objValue = m_hshData.get(objKey);

      m_hshData.remove(objKey);

      if (objValue instanceof HttpSessionBindingListener)
      {
        try
        {
          ((HttpSessionBindingListener)objValue).valueUnbound(null);
        }
        catch (RuntimeException ex)
        {
        }
      }

    }

    m_hshData = null;
  }

  /**
   * Storing the same object again only updates the access time. Otherwise the new value is stored,
   * the old listener is unbound, then the new one is bound. Example: k holds A, putValue(k, B)
   * leaves B under k, then calls A.valueUnbound and B.valueBound.
   */
  public synchronized void putValue(String strSessionKey, Object value)
  {
    checkState();

    Object oldObj = m_hshData.get(strSessionKey);
  
    if (oldObj != value) {
      m_hshData.put(strSessionKey, value);

      if (oldObj != null && oldObj instanceof HttpSessionBindingListener
          && oldObj != value) {
        ((HttpSessionBindingListener)oldObj).valueUnbound(null);
      }

      if (value instanceof HttpSessionBindingListener) {
        ((HttpSessionBindingListener)value).valueBound(null);
      }
    }

    updateLastAcessTime();
  }

  public Object getValue(String strSessionKey)
  {
    checkState();

    updateLastAcessTime();

    return m_hshData.get(strSessionKey);
  }

  /**
   * The value is fetched before removal so a listener can be sent valueUnbound; an absent key
   * notifies no one.
   */
  public void removeValue(String strSessionKey)
  {
    checkState();

    Object objRemoved = null;

    Object objValue = m_hshData.get(strSessionKey);

    if (strSessionKey != null)
    {
      m_hshData.remove(strSessionKey);

      if (objValue instanceof HttpSessionBindingListener)
      {
        ((HttpSessionBindingListener)objValue).valueUnbound(null);
      }
    }

    updateLastAcessTime();
  }

  public String[] getValueNames()
  {
    checkState();

    updateLastAcessTime();

    String[] astrNames = new String[m_hshData.size()];
    Enumeration e = m_hshData.keys();

    for (int i=0; i<m_hshData.size(); i++)
    {
      astrNames[i] = (String) e.nextElement();
    }

    return astrNames;
  }


  void updateLastAcessTime()
  {
    m_dLastAccess.setTime(System.currentTimeMillis());
  }

  private void checkState() throws IllegalStateException
  {
    if (!m_bIsValid)
      throw new IllegalStateException(m_strID);
  }

  protected void finalize() throws Throwable
  {
    unboundAll();

    super.finalize();
  }

  public int getMaxInactiveInterval()
  {
    synchronized (this)
    {
      return m_iMaxInactiveInterval;
    }
  }

  public void setMaxInactiveInterval(int iInterval)
  {
    synchronized (this)
    {
      m_iMaxInactiveInterval = iInterval;
    }
  }

  public boolean isValid()
  {
    synchronized (m_hsc)
    {
      return m_bIsValid;
    }
  }
}
