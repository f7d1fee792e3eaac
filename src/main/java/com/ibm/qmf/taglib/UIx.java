/*
 * Adds doAfterJspXIncluded to the UI contract; implementers must supply it together with
 * getJspName and doAfterJspIncluded.
 */
package com.ibm.qmf.taglib;

public interface UIx extends UI
{

    public abstract void doAfterJspXIncluded();

    public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Bluefield Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
}
