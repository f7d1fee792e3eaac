/*
 * Contract for objects that fill themselves from lines of text, given a start range, a column
 * delimiter and a version code.
 */
package com.ibm.qmf.qmflib;

interface QMFLoadable {
	String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n" +
							  "5625-DB2\n" +
							  "5724-E86\n" +
							  "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
							  "(c) Copyright Example Partner 1999 - 2004  All Rights Reserved. \n" +
							  "US Government Users Restricted Rights - Use, duplication or \n" +
							  "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Returns a boolean success result and may throw QMFFormException if the input cannot be
     * loaded.
     */
    boolean loadFromQMFString( String[] lines, int[] startRange, char colsDelimiter, int versionCode ) throws QMFFormException;
}
