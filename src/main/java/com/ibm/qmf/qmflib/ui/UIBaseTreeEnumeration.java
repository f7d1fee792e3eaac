/*
 * Adapts an enumeration of Nodes into an enumeration of the UITreeElement each Node holds as
 * content. hasMoreElements passes straight through. nextElement unwraps each node and maps a null
 * node to null.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.util.tree.Node;

import java.util.Enumeration;

class UIBaseTreeEnumeration implements Enumeration {
  private Enumeration m_wrapped;

  UIBaseTreeEnumeration(Enumeration e) {
    m_wrapped = e;
  }

  public Object nextElement() {
    Node n = (Node) m_wrapped.nextElement();
    return (n == null) ? null : (UITreeElement) n.getContent();
  }

  public boolean hasMoreElements() {
    return m_wrapped.hasMoreElements();
  }

  private static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme Holdings" + "\n"
      + "5625-DB2" + "\n" + "5724-E86" + "\n"
      + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved." + "\n"
      + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. " + "\n"
      + "US Government Users Restricted Rights - Use, duplication or " + "\n"
      + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
}
