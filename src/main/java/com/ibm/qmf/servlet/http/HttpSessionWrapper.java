/*
 * Adapts a container HttpSession to HttpSessionEx by forwarding each call, mapping the value-style
 * names onto the servlet attribute methods.
 */
package com.ibm.qmf.servlet.http;

import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.http.HttpSession;

class HttpSessionWrapper implements HttpSessionEx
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
  /**
   * Every method reads or changes this session directly, so its state, including invalidation,
   * lives in the container.
   */
  private HttpSession m_session;

  HttpSessionWrapper(HttpSession httpsession)
  {
    m_session = httpsession;
  }

  public String getId()
  {
    return m_session.getId();
  }

  public long getCreationTime()
  {
    return m_session.getCreationTime();
  }

  public long getLastAccessedTime()
  {
    return m_session.getLastAccessedTime();
  }

  public void invalidate()
  {
    m_session.invalidate();
  }

  /**
   * Under the servlet API, setAttribute with a null value acts like removeAttribute.
   */
  public void putValue(String strKey, Object value)
  {
    m_session.setAttribute(strKey, value);
  }

  public Object getValue(String strKey)
  {
    return m_session.getAttribute(strKey);
  }

  public void removeValue(String strKey)
  {
    m_session.removeAttribute(strKey);
  }

  /**
   * Names go into a Vector first because the count is unknown until the enumeration is walked,
   * then into an array of that exact size; an empty session yields an empty array.
   */
  public String[] getValueNames()
  {
    Enumeration e = m_session.getAttributeNames();
    Vector v = new Vector();

    while (e.hasMoreElements())
    {
      v.addElement(e.nextElement());
    }

    String[] names = new String[v.size()];

    v.copyInto(names);

    return names;
  }

}
