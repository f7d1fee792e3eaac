/*
 * Contract for a tag with its own page: getJspName names the page, for instance "TaskBarUI", and
 * doAfterJspIncluded is the hook the tags here use to remove the request attributes they
 * published.
 */
package com.ibm.qmf.taglib;

public interface UI
{

    public abstract String getJspName();

    public abstract void doAfterJspIncluded();

    public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Bluefield Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
}
