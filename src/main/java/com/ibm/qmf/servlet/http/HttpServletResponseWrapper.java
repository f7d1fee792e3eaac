/*
 * Passes every HttpServletResponse call through to the response held in m_res, and adds nothing of
 * its own. The older core methods call m_res directly. The later ones look up a public method by
 * name and exact parameter types on the runtime class of m_res and invoke it. If that lookup or
 * access fails, void methods do nothing and getters return 0, false or null. Unchecked exceptions
 * and errors from the target are rethrown unchanged, while other checked exceptions are dropped,
 * except IOException in flushBuffer. encodeURL and encodeRedirectURL are final and route through
 * encodeUrl and encodeRedirectUrl, so subclasses override those instead.
 */
package com.ibm.qmf.servlet.http;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

public class HttpServletResponseWrapper
  implements HttpServletResponseEx
{
  private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Group\n5625-DB2\n5724-E86\n(c) Copyright Example Group 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Group.";
  /**
   * The response that every method forwards to; it is set only by the constructor, and a null here
   * makes the first forwarded call throw NullPointerException.
   */
  protected HttpServletResponse m_res = null;
  
  public HttpServletResponseWrapper(HttpServletResponse resp)
  {
    this.m_res = resp;
  }
  
  public void addCookie(Cookie cook)
  {
    this.m_res.addCookie(cook);
  }
  
  public boolean containsHeader(String name)
  {
    return this.m_res.containsHeader(name);
  }
  
  public void setStatus(int sc)
  {
    this.m_res.setStatus(sc);
  }
  
  public void setHeader(String name, String value)
  {
    this.m_res.setHeader(name, value);
  }
  
  public void setIntHeader(String name, int value)
  {
    this.m_res.setIntHeader(name, value);
  }
  
  public void setDateHeader(String name, long date)
  {
    this.m_res.setDateHeader(name, date);
  }
  
  public void sendError(int sc, String msg)
    throws IOException
  {
    this.m_res.sendError(sc, msg);
  }
  
  public void sendError(int sc)
    throws IOException
  {
    this.m_res.sendError(sc);
  }
  
  public void sendRedirect(String location)
    throws IOException
  {
    this.m_res.sendRedirect(location);
  }
  
  public void setContentLength(int len)
  {
    this.m_res.setContentLength(len);
  }
  
  public void setContentType(String type)
  {
    this.m_res.setContentType(type);
  }
  
  public ServletOutputStream getOutputStream()
    throws IOException
  {
    return this.m_res.getOutputStream();
  }
  
  public PrintWriter getWriter()
    throws IOException
  {
    return this.m_res.getWriter();
  }
  
  public String getCharacterEncoding()
  {
    return this.m_res.getCharacterEncoding();
  }
  
  /**
   * Because this is final, a subclass that overrides encodeUrl changes the result of both
   * spellings.
   */
  public final String encodeURL(String url)
  {
    return encodeUrl(url);
  }
  
  public String encodeUrl(String url)
  {
    return this.m_res.encodeURL(url);
  }
  
  /**
   * Final for the same reason as encodeURL: encodeRedirectUrl is the single point to override.
   */
  public final String encodeRedirectURL(String url)
  {
    return encodeRedirectUrl(url);
  }
  
  public String encodeRedirectUrl(String url)
  {
    return this.m_res.encodeRedirectURL(url);
  }
  
  // The following methods are called reflectively so that they are silently skipped
  // when the wrapped response does not provide them.
  public void setBufferSize(int value)
  {
    try
    {
      // Integer.TYPE matches the primitive int parameter; Integer.class would not find
      // setBufferSize(int), and the call would silently do nothing.
      Class[] paramTypes = { Integer.TYPE };
      Object[] args = new Object[1];
      args[0] = new Integer(value);
      // getClass() gives the runtime class, so the container's method is found even when the
      // compiled interface lacks it; if that class is not public, invoke can throw
      // IllegalAccessException, and the call is then skipped.
      this.m_res.getClass().getMethod("setBufferSize", paramTypes).invoke(this.m_res, args);
    }
    catch (ClassCastException cce) {}catch (InvocationTargetException ite)
    {
      // Only unchecked failures from the target can leave here, because the method declares no
      // checked exception; a checked one is dropped and the method returns normally.
      Throwable eTh = ite.getTargetException();
      if ((eTh instanceof RuntimeException)) {
        throw ((RuntimeException)eTh);
      }
      if ((eTh instanceof Error)) {
        throw ((Error)eTh);
      }
    }
    catch (NoSuchMethodException unfe) {}catch (IllegalAccessException iae) {}
  }
  
  public int getBufferSize()
  {
    try
    {
      Class[] paramTypes = new Class[0];
      Object[] args = new Object[0];
      // A return value that is not an Integer raises ClassCastException, which is caught and ends
      // in the fallback 0 below.
      Integer size = (Integer)this.m_res.getClass().getMethod("getBufferSize", paramTypes).invoke(this.m_res, args);
      if (size == null) {
        return 0;
      }
      return size.intValue();
    }
    catch (ClassCastException cce) {}catch (InvocationTargetException ite)
    {
      Throwable eTh = ite.getTargetException();
      if ((eTh instanceof RuntimeException)) {
        throw ((RuntimeException)eTh);
      }
      if ((eTh instanceof Error)) {
        throw ((Error)eTh);
      }
    }
    catch (NoSuchMethodException unfe) {}catch (IllegalAccessException iae) {}
    // Reached when the method is missing or inaccessible, returned a non-Integer, or threw a
    // checked exception.
    return 0;
  }
  
  public void flushBuffer()
    throws IOException
  {
    try
    {
      Class[] paramTypes = new Class[0];
      Object[] args = new Object[0];
      this.m_res.getClass().getMethod("flushBuffer", paramTypes).invoke(this.m_res, args);
    }
    catch (ClassCastException cce) {}catch (InvocationTargetException ite)
    {
      Throwable eTh = ite.getTargetException();
      // IOException is rethrown only here because flushBuffer is the one reflective method that
      // declares it.
      if ((eTh instanceof IOException)) {
        throw ((IOException)eTh);
      }
      if ((eTh instanceof RuntimeException)) {
        throw ((RuntimeException)eTh);
      }
      if ((eTh instanceof Error)) {
        throw ((Error)eTh);
      }
    }
    catch (NoSuchMethodException unfe) {}catch (IllegalAccessException iae) {}
  }
  
  public void resetBuffer()
  {
    try
    {
      Class[] paramTypes = new Class[0];
      Object[] args = new Object[0];
      this.m_res.getClass().getMethod("resetBuffer", paramTypes).invoke(this.m_res, args);
    }
    catch (ClassCastException cce) {}catch (InvocationTargetException ite)
    {
      Throwable eTh = ite.getTargetException();
      if ((eTh instanceof RuntimeException)) {
        throw ((RuntimeException)eTh);
      }
      if ((eTh instanceof Error)) {
        throw ((Error)eTh);
      }
    }
    catch (NoSuchMethodException unfe) {}catch (IllegalAccessException iae) {}
  }
  
  public boolean isCommitted()
  {
    try
    {
      Class[] paramTypes = new Class[0];
      Object[] args = new Object[0];
      // Same pattern as getBufferSize, with false as the fallback for null, a non-Boolean, or a
      // lookup failure.
      Boolean out = (Boolean)this.m_res.getClass().getMethod("isCommitted", paramTypes).invoke(this.m_res, args);
      if (out == null) {
        return false;
      }
      return out.booleanValue();
    }
    catch (ClassCastException cce) {}catch (InvocationTargetException ite)
    {
      Throwable eTh = ite.getTargetException();
      if ((eTh instanceof RuntimeException)) {
        throw ((RuntimeException)eTh);
      }
      if ((eTh instanceof Error)) {
        throw ((Error)eTh);
      }
    }
    catch (NoSuchMethodException unfe) {}catch (IllegalAccessException iae) {}
    return false;
  }
  
  public void reset()
  {
    try
    {
      Class[] paramTypes = new Class[0];
      Object[] args = new Object[0];
      this.m_res.getClass().getMethod("reset", paramTypes).invoke(this.m_res, args);
    }
    catch (ClassCastException cce) {}catch (InvocationTargetException ite)
    {
      Throwable eTh = ite.getTargetException();
      if ((eTh instanceof RuntimeException)) {
        throw ((RuntimeException)eTh);
      }
      if ((eTh instanceof Error)) {
        throw ((Error)eTh);
      }
    }
    catch (NoSuchMethodException unfe) {}catch (IllegalAccessException iae) {}
  }
  
  public void setLocale(Locale loc)
  {
    try
    {
      Class[] paramTypes = { Locale.class };
      Object[] args = new Object[1];
      // loc is passed unchanged, so a null locale reaches the target as null.
      args[0] = loc;
      this.m_res.getClass().getMethod("setLocale", paramTypes).invoke(this.m_res, args);
    }
    catch (ClassCastException cce) {}catch (InvocationTargetException ite)
    {
      Throwable eTh = ite.getTargetException();
      if ((eTh instanceof RuntimeException)) {
        throw ((RuntimeException)eTh);
      }
      if ((eTh instanceof Error)) {
        throw ((Error)eTh);
      }
    }
    catch (NoSuchMethodException unfe) {}catch (IllegalAccessException iae) {}
  }
  
  public Locale getLocale()
  {
    try
    {
      Class[] paramTypes = new Class[0];
      Object[] args = new Object[0];
      return (Locale)this.m_res.getClass().getMethod("getLocale", paramTypes).invoke(this.m_res, args);
    }
    catch (ClassCastException cce) {}catch (InvocationTargetException ite)
    {
      Throwable eTh = ite.getTargetException();
      if ((eTh instanceof RuntimeException)) {
        throw ((RuntimeException)eTh);
      }
      if ((eTh instanceof Error)) {
        throw ((Error)eTh);
      }
    }
    catch (NoSuchMethodException unfe) {}catch (IllegalAccessException iae) {}
    // Callers must accept null here, because every failure path ends on this line.
    return null;
  }
  
  public void addDateHeader(String name, long date)
  {
    try
    {
      // Long.TYPE matches the primitive long in addDateHeader(String, long).
      Class[] paramTypes = { String.class, Long.TYPE };
      Object[] args = new Object[2];
      args[0] = name;
      args[1] = new Long(date);
      this.m_res.getClass().getMethod("addDateHeader", paramTypes).invoke(this.m_res, args);
    }
    catch (ClassCastException cce) {}catch (InvocationTargetException ite)
    {
      Throwable eTh = ite.getTargetException();
      if ((eTh instanceof RuntimeException)) {
        throw ((RuntimeException)eTh);
      }
      if ((eTh instanceof Error)) {
        throw ((Error)eTh);
      }
    }
    catch (NoSuchMethodException unfe) {}catch (IllegalAccessException iae) {}
  }
  
  public void addHeader(String name, String value)
  {
    try
    {
      // Unlike setHeader, which goes straight to m_res, this appending variant is reached only by
      // reflection.
      Class[] paramTypes = { String.class, String.class };
      Object[] args = new Object[2];
      args[0] = name;
      args[1] = value;
      this.m_res.getClass().getMethod("addHeader", paramTypes).invoke(this.m_res, args);
    }
    catch (ClassCastException cce) {}catch (InvocationTargetException ite)
    {
      Throwable eTh = ite.getTargetException();
      if ((eTh instanceof RuntimeException)) {
        throw ((RuntimeException)eTh);
      }
      if ((eTh instanceof Error)) {
        throw ((Error)eTh);
      }
    }
    catch (NoSuchMethodException unfe) {}catch (IllegalAccessException iae) {}
  }
  
  public void addIntHeader(String name, int value)
  {
    try
    {
      // Integer.TYPE is needed for the int parameter; invoke unboxes args[1] back to int.
      Class[] paramTypes = { String.class, Integer.TYPE };
      Object[] args = new Object[2];
      args[0] = name;
      args[1] = new Integer(value);
      this.m_res.getClass().getMethod("addIntHeader", paramTypes).invoke(this.m_res, args);
    }
    catch (ClassCastException cce) {}catch (InvocationTargetException ite)
    {
      Throwable eTh = ite.getTargetException();
      if ((eTh instanceof RuntimeException)) {
        throw ((RuntimeException)eTh);
      }
      if ((eTh instanceof Error)) {
        throw ((Error)eTh);
      }
    }
    catch (NoSuchMethodException unfe) {}catch (IllegalAccessException iae) {}
  }
}
