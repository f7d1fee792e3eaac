/*
 * Lets a class accept next, frmencoding and target string values through setters, so callers can
 * configure any implementer without knowing its concrete type.
 */
package com.ibm.qmf.taglib;

public interface Targetable
{

    public abstract void setNext(String s);

    public abstract void setFrmencoding(String s);

    public abstract void setTarget(String s);

    public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Bluefield Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
}
