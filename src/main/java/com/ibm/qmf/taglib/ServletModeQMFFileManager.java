/*
 * File manager that writes report bundles locally and maps them to URLs under a base URL. Bundle
 * names combine a prefix, a millisecond timestamp and a counter, and bundle home URLs are built
 * from the bundle home under that base. Whenever a temporary bundle is created, its directory gets
 * an index.html carrying a fixed message, and an existing index file is left untouched.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.filemanagement.DefaultFileManager;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * File manager that writes files locally and works with servlet engine
 * to show it to user.
 */
public class ServletModeQMFFileManager extends DefaultFileManager
{
	/**
	 * Creates File manager.
	 */
	public ServletModeQMFFileManager(WebSessionContext va, File tmpDir, String strBaseURL, String strBundleNamePrefix)
		throws IOException
	{
		super(va, tmpDir);
		setBaseURL(strBaseURL);
		m_sessionContext = va;
		m_strBundleNamePrefix = strBundleNamePrefix;
		// A null or empty prefix falls back to "rpt".
		if (m_strBundleNamePrefix == null || m_strBundleNamePrefix.length() == 0)
			m_strBundleNamePrefix = DEFAULT_BUNDLE_NAME_PREFIX;
	}
	
	/**
	 * Sets report web base URL, appending a trailing slash if missing.
	 * @param str base URL.
	 */
	void setBaseURL(String str)
	{
		m_strBaseURL = str;
		if (!m_strBaseURL.endsWith(SINGLE_SLASH))
			m_strBaseURL += SINGLE_SLASH;
	}
	
	public String getBundleHomeURL(FilesBundle bundle)
	{
		// When this flag is set, every bundle shares the base URL.
		if (m_bIgnoreBundleHomes)
			return m_strBaseURL;

		String strBundleHome = bundle.getBundleHome();
		String strBundle = strBundleHome.substring(0, strBundleHome.length() - 1);
		return m_strBaseURL + strBundle + SINGLE_SLASH;
	}
	
	public String getIndexBackgroundColor()
	{
		return DEFAULT_INDEX_BACKGROUND;
	}
	
	public String getIndexForegroundColor()
	{
		return DEFAULT_INDEX_FOREGROUND;
	}
	
	protected String getBundleName(int bundleCounter, String strFileNameExt, int nHashCode)
	{	
		// A new formatter is created on each call; a name looks like "rpt-" plus a 17-digit
		// timestamp, then "-5.html" for counter 5 and extension ".html".
		SimpleDateFormat df = new SimpleDateFormat(REPORT_NAME_TIMESTAMP_FORMAT);
		String strFormattedDate = df.format(new Date());
		return m_strBundleNamePrefix + '-' + strFormattedDate + '-' + String.valueOf(bundleCounter) + strFileNameExt;
	}

	protected String getTempFileName(int bundleCounter, String ext)
	{
		// Appends the extension to whatever name the base class builds.
		String tmpFileName = super.getTempFileName(bundleCounter, ext);
		return tmpFileName + ext;
	}

	// hides directory contents by placing an index file into it
	public static void hideDirectory(String dirName)
	{
		hideDirectory(new File(dirName));
	}
	
	/**
	 * Creates index.html for the directory dirFile.
	 * @param dirFile directory to create file in.
	 */
	public static synchronized void hideDirectory(File dirFile)
	{
		// Synchronized on the class so concurrent callers cannot both create the same index file;
		// missing directories are ignored and write errors are swallowed.
		if (dirFile.exists() && dirFile.isDirectory())
		{
			File fIndexFile = new File(dirFile, HTML_INDEX_FILE_NAME);
			if (fIndexFile.exists() && fIndexFile.isFile())
				return;
			try
			{
				FileWriter data = new FileWriter(fIndexFile);
				data.write(LISTING_DENIED_MESSAGE);
				data.close();
			}
			catch (IOException e)
			{
				;
			}
		}
	}

	protected void onTempBundleCreated(FilesBundle bundle)
	{
		hideDirectory(bundle.getBundleHomeDir());
	}

	protected String m_strBaseURL;
	protected WebSessionContext m_sessionContext;
	
	protected String m_strBundleNamePrefix = DEFAULT_BUNDLE_NAME_PREFIX;
	
	private static final String SINGLE_SLASH = "/";
	private static final String SINGLE_MINUS = "-";
	private static final String DEFAULT_BUNDLE_NAME_PREFIX = "rpt";
	private static final String REPORT_NAME_TIMESTAMP_FORMAT = "yyyyMMddHHmmssSSS";

	private static final String HTML_INDEX_FILE_NAME = "index.html";
	private static final String LISTING_DENIED_MESSAGE = "" +
			"<html><body>" +
			"<h1>The directory list is unavailable</h1>" +
			"</body></html>";
	
	private static final String DEFAULT_INDEX_BACKGROUND = "#006699";
	private static final String DEFAULT_INDEX_FOREGROUND = "#FFFFFF";

}
