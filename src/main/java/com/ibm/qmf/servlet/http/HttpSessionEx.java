/*
 * Declares a session's operations: its id, its creation and last-access times, invalidation, and a
 * store of objects kept by name, with put, get, remove and list of names.
 */
package com.ibm.qmf.servlet.http;

public abstract interface HttpSessionEx
{
  public static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Group\n5625-DB2\n5724-E86\n(c) Copyright Example Group 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Group.";
  
  public abstract String getId();
  
  public abstract long getCreationTime();
  
  public abstract long getLastAccessedTime();
  
  public abstract void invalidate();
  
  public abstract void putValue(String name, Object value);
  
  public abstract Object getValue(String name);
  
  public abstract void removeValue(String name);
  
  public abstract String[] getValueNames();
}
