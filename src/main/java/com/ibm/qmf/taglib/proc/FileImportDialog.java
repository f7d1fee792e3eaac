/*
 * Carries one file import between BaseUserAgent.importFile and the page that asks for the file:
 * the bundle and requested path are fixed at construction, and the chosen file is set later and
 * read back after the suspend.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.qmflib.filemanagement.ImportFilesBundle;

import java.io.File;

public final class FileImportDialog
{

	private final ImportFilesBundle m_bundle;
	private final String m_strPath;
	private File m_result;

	protected FileImportDialog(ImportFilesBundle bundle, String path)
	{
		m_bundle = bundle;
		m_strPath = path;
	}

	public final ImportFilesBundle getBundle()
	{
		return m_bundle;
	}

	public final String getPath()
	{
		return m_strPath;
	}

	public void setResult(File file)
	{
		m_result = file;
	}

	protected File getResult()
	{
		return m_result;
	}

}
