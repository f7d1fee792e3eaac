/*
 * Returns the same localized string, looked up by the stored resource key, for any file and
 * bundle, and reports that string's length as the maximal description length.
 */
package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.util.NLSLocalizator;

import java.io.File;

/**
 * file description formatter that returns a fixed resource string.
 */
public class SimpleFileDescriptionFormatter implements FileDescriptionFormatter
{
	protected String m_strResourceID = null;

	/**
	* initialization constructor
	*/
	public SimpleFileDescriptionFormatter(final String strResourceKey)
	{
		super();

		m_strResourceID = strResourceKey;
	}


	public String formatFileDescription(
			final NLSLocalizator localizator,
			final FilesBundle filesBundle,
			final File file)
	{
		return QMF.getResourceString(
			localizator,
			m_strResourceID);
	}

	/**
	 * The length is exact because the text never depends on the file or the bundle.
	 */
	public int getResultMaximalLength(NLSLocalizator localizator, FilesBundle bundle)
	{
		return QMF.getResourceString(localizator, m_strResourceID).length();
	}
}
