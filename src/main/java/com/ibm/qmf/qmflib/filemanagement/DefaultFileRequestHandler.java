/*
 * Imports a file by wrapping the given path as the primary and only file of a fresh import bundle
 * obtained from the FileManager.
 */
package com.ibm.qmf.qmflib.filemanagement;

import java.io.File;
import java.io.IOException;

class DefaultFileRequestHandler implements ImportFileRequestHandler
{

	private static final String LICENSE_TEXT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
		
	public FilesBundle importFile(FileManager fm, String strFileName) throws IOException
	{
		ImportFilesBundle bundle = fm.getImportBundle(null);
		// Creating the File object does not touch the disk, so a missing path is not detected
		// here.
		File file = new File(strFileName);
		bundle.addFile(strFileName, file, false);
		bundle.setPrimaryFile(file);
		return bundle;
	}
}
