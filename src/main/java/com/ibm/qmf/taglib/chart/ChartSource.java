/*
 * Describes a document that can feed a chart: its unique ID, when it was last run and whether it
 * has run, plus the QMF object that ChartDocument uses to reach the session context.
 */
package com.ibm.qmf.taglib.chart;

import com.ibm.qmf.taglib.document.DocumentWithQMFObject;

public interface ChartSource extends DocumentWithQMFObject
{

	public abstract int getUniqueID();

	public abstract long getRunTimestamp();

	public abstract boolean isRun();

	static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Acme 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Example Vendor 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Acme.";

}
