package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.QMFOptions;

/**
 * Parameters of saving query results to a file (text, CSV or IXF).
 * @see QueryResults#saveToFile(SaveResultsToFileOptions, int, String)
 */
public class SaveResultsToFileOptions
{
	/**
	 * Constructs SaveResultsToFileOptions within specified session
	 * @param session session to work with
	 */
	public SaveResultsToFileOptions(Session session)
	{
		// The options object is taken once, at construction. If the session is later given another
		// options object, this one still refers to the earlier one.
		m_options = session.getSession().getOptions();
	}

	QMFOptions getOptions()
	{
		return m_options;
	}

	public String getFileName() { return m_strFileName; }
	public void setFileName(String strFileName) { m_strFileName = strFileName; }

	/** true: LOB values are written to files of their own */
	public boolean areLOBsPlacedSeparately() { return m_bLOBsSeparately; }
	public void placeLOBsSeparately(boolean bSeparately) { m_bLOBsSeparately = bSeparately; }

	public String getLOBDirectory() { return m_strLOBDirectory; }
	public void setLOBDirectory(String strDir) { m_strLOBDirectory = strDir; }

	public String getLOBFileNameFormat() { return m_strLOBFileNameFormat; }
	public void setLOBFileNameFormat(String strFormat) { m_strLOBFileNameFormat = strFormat; }

	// options object of the session
	private QMFOptions m_options;
	/**
	 * The file name and LOB settings start null, with LOBs kept inline.
	 */
	private String  m_strFileName;
	private boolean m_bLOBsSeparately = false;
	private String  m_strLOBDirectory;
	private String  m_strLOBFileNameFormat;
}
