/*
 * Static front end to a single ResourceManager that loads the "UIResources" bundle relative to
 * this class. Each getResourceString overload passes the localizator, key and its tokens (none, an
 * array, or one to three separate objects) straight to the matching manager method.
 * UITreeException uses getResourceManager to build its messages.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

public final class UIRes {
  public static final ResourceManager getResourceManager() {
    return m_manager;
  }

  public static String getResourceString(NLSLocalizator loc, String key) {
    return m_manager.getResourceString(loc, key);
  }

  public static String getResourceString(NLSLocalizator loc, String key, Object[] tokens) {
    return m_manager.getResourceString(loc, key, tokens);
  }

  public static String getResourceString(NLSLocalizator loc, String key, Object token) {
    return m_manager.getResourceString(loc, key, token);
  }

  public static String getResourceString(NLSLocalizator loc, String key, Object token1,
      Object token2) {
    return m_manager.getResourceString(loc, key, token1, token2);
  }

  public static String getResourceString(NLSLocalizator loc, String key, Object token1,
      Object token2, Object token3) {
    return m_manager.getResourceString(loc, key, token1, token2, token3);
  }

  /**
   * Created when the class initializes, which happens before any of the static methods above can
   * run.
   */
  private static final ResourceManager m_manager = new ResourceManager(UIRes.class,
      "UIResources");

  private static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme Holdings" + "\n"
      + "5625-DB2" + "\n" + "5724-E86" + "\n"
      + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved." + "\n"
      + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. " + "\n"
      + "US Government Users Restricted Rights - Use, duplication or " + "\n"
      + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
}
