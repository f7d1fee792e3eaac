package com.ibm.qmf.dbio;

import java.io.File;
import java.io.IOException;

/**
 * File manager is provided for manage file system objects
 * needed by the DB I/O operations, such as temporary files.
 *
 */
	
public abstract interface DBIOFileManager
{

	String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Each call may throw IOException when the file cannot be provided.
	 */
	public abstract File getTemporaryFile() throws IOException;
}
