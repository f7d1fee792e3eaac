/*
 * Declares a JSP tag whose name can be set; LoginTag and ObjectListElemTag implement it, and
 * LoginTag and MessageTag set their default names through setName.
 */
package com.ibm.qmf.taglib;

public interface NameSpace extends javax.servlet.jsp.tagext.Tag {
    public void setName(String name) throws ClassCastException;
    
    String COPYRIGHT =
            "Licensed Materials - Property of Example Co.\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Acme Widgets Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Co.";
}
