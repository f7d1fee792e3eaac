/*
 * Extends DocumentWithConnection with access to extended logon information, so such a document
 * offers a session, the connection-change flag and logon details.
 */
package com.ibm.qmf.taglib.document;

import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;

public interface DocumentWithLogonInfo extends DocumentWithConnection {
	
	String LICENSE = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5625-DB2\n" //$NON-NLS-1$
			+ "5724-E86\n" //$NON-NLS-1$
			+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
			+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Returns the QMFLogonInfoEx object from the implementation.
	 */
	public QMFLogonInfoEx getLogonInfo();
}
