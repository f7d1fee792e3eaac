package com.ibm.qmf.qmflib.filemanagement;

import java.io.File;

/**
 * Decides whether an existing file may be overwritten, for import or export.
 */
public interface OverwriteRules
{
	/**
	 * Determines should we allow overwriting of file
	 */
	public boolean allowOverwrite(File file, boolean bImport);

}
