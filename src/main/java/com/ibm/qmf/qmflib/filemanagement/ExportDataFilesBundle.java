/*
 * Creates and registers the files written during a data export; each file is described by an
 * export-data FileDescriptor and added to the bundle in write mode.
 */
package com.ibm.qmf.qmflib.filemanagement;

import java.io.File;
import java.io.IOException;

public class ExportDataFilesBundle extends FormProcessorFilesBundle
{

	private static final String LICENSE_TEXT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";  //$NON-NLS-1$

	private static final String DEF_FILE_NAME = "e"; //$NON-NLS-1$

	public ExportDataFilesBundle(FileManager manager, String strPrimary) throws IOException
	{
		super(manager, strPrimary);
	}
	
    public File getExportDataFile(String strFileName, String strExtension, String strEncoding) throws IOException
    {
        if (strFileName == null)
        {
        	// With no name given, the default pattern is filled with an empty-string argument, and
        	// getValidFileName turns it into a name.
        	strFileName = getValidFileName(DEF_FILE_NAME, new Object[] {""});  //$NON-NLS-1$
        }
        FileDescriptor desc = new FileDescriptor(FileDescriptor.FILETYPE_EXPORT_DATA);
        desc.setNativeFileName(getPrimaryFileNameAttribute());
        // The name and extension are joined with a dot, e.g. sales and csv give sales.csv; a null
        // or empty extension leaves the name unchanged.
        desc.setFileName(FileNameParser.combineNameAndExtension(strFileName, strExtension));
        // A null encoding means the file is written as binary, which clears any encoding data on
        // the descriptor.
        if (strEncoding != null)
        {
            desc.setEncodingName(strEncoding);
        }
        else
        {
            desc.setBinaryMode();
        }
        return addFile(desc, FileManager.IO_MODE_WRITE);
    }
    
	public int getType()
	{
		return FileManager.BUNDLE_EXPORT;
	}
}
