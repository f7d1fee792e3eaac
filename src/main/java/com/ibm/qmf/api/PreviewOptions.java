package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.QMFOptions;

import java.util.Locale;

public class PreviewOptions
{
	/**
	 * Constructs PreviewOptions within specified session
	 * @param session session to work with
	 */
	public PreviewOptions(Session session)
	{
		// The other setters delegate to the options object returned by the session, not to a
		// private copy.
		this(session.getSession().getOptions());
	}

	PreviewOptions(QMFOptions opts)
	{
		m_options = opts;
	}

	QMFOptions getOptions()
	{
		return m_options;
	}

	/**
	 * get value of locale
	 *      
	 * @return value of locale
	 */
	public Locale getLocale()
	{
		return m_options.getLocale();
	}

	/**
	 * set value of locale
	 *
	 * @param locale  new value of locale
	 */
	public void setLocale(Locale locale)
	{
		m_options.setLocale(locale);
	}


//  report display nulls

	/**
	 * get value of report_display_nulls
	 *      
	 * @return value of report_display_nulls
	 */
	public String getDisplayNulls()
	{
		return m_options.getReportNulls();
	}

	/**
	 * set value of report_display_nulls
	 *
	 * @param ds  new value of report_display_nulls
	 */
	public void setDisplayNulls(String ds)
	{
		m_options.setReportNulls(ds);
	}

	/**
	 * Stored as the vertical page size, which getRowsPerPage reads back.
	 */
	public void setNumRowsPerPage(int nNumRowsPerPage)
	{
		m_options.setVerticalPageSize(nNumRowsPerPage);
	}

	public int getRowsPerPage()
	{
		return m_options.getVerticalPageSize();
	}

	public boolean isSplitToPages()
	{
		return m_options.isSplitToPages();
	}

	public void setSplitToPages(boolean bValue)
	{
		m_options.setSplitToPages(bValue);
	}

	/**
	 * Sets the same flag that areLobImagesEmbeddedInHtmlTable reads.
	 */
	public void embedLobImagesInHtmlTable(boolean bValue)
	{
		m_options.setDrawLobImagesInHtmlTable(bValue);
	}

	public boolean areLobImagesEmbeddedInHtmlTable()
	{
		return m_options.isDrawLobImagesInHtmlTable();
	}

	public int getMaxPages()
	{
		return m_options.getMaxPages();
	}

	public void setMaxPages(int nMaxPages)
	{
		m_options.setMaxPages(nMaxPages);
	}


	/**
	 * get value of report_target_file_name
	 *      
	 * @return value of report_target_file_name
	 */
	public String getFileName()
	{
		// File name, directory and format live only in this object, not in the session options.
		// Preview generation reads them from here.
		return m_strFileName;
	}

	/**
	 * get value of report_target_directory
	 *      
	 * @return value of report_target_directory
	 */
	public String getDirectory()
	{
		return m_strDirectory;
	}

	/**
	 * get value of file name format
	 *      
	 * @return value of file name format
	 */
	public String getFileNameFormat()
	{
		return m_strFilePattern;
	}


	/**
	 * set value of report_target_file_name
	 *
	 * @param name  new value of report_target_file_name
	 */
	public void setFileName(String name)
	{
		// A null name leaves the report bundle's primary file name unchanged during preview.
		m_strFileName = name;
	}

	/**
	 * set value of report_target_directory
	 *
	 * @param dir  new value of report_target_directory
	 */
	public void setDirectory(String dir)
	{
		m_strDirectory = dir;
	}

	/**
	 * set value of file name format
	 *
	 * @param pattern  new value of file name format
	 */
	public void setFileNameFormat(String pattern)
	{
		m_strFilePattern = pattern;
	}


	/**
	 * Combines the directory and file name format into the first page file pattern. A null result
	 * leaves the bundle's pattern unchanged.
	 */
	String getPageFilePattern1()
	{
		return ReportOptions.getPageFilePattern1(getDirectory(), getFileNameFormat());
	}

	/**
	 * Second page file pattern built from the same directory and format.
	 */
	String getPageFilePattern2()
	{
		return ReportOptions.getPageFilePattern2(getDirectory(), getFileNameFormat());
	}

	// options object of the session
	private QMFOptions  m_options;
	private String	   m_strFileName;
	private String		m_strDirectory;

	//default page file name pattern
	private String		m_strFilePattern = "page{0}_{1}";

}
