package com.ibm.qmf.qmflib.filemanagement;

import java.io.IOException;

/**
 * Handler for requests of import files
 */
public interface ImportFileRequestHandler
{
	/**
	 * Request a file object for import. 
	 */
	public FilesBundle importFile(FileManager fileManager,
		String strExtension) throws IOException;
}
