package com.ibm.qmf.soap;

import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.filemanagement.DefaultFileManager;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * File manager for web mode.
 * This manager stores files in the application server's deploy
 * directory. To associate files with their URLs the baseURL 
 * parameter of the constructor is used.
 * 
 */
public class ServletModeQMFFileManager extends DefaultFileManager
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n"
            + //$NON-NLS-1$
            "5625-DB2\n"
            + //$NON-NLS-1$
            "5724-E86\n"
            + //$NON-NLS-1$
            "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
            + //$NON-NLS-1$
            "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"//$NON-NLS-1$ 
            + "US Government Users Restricted Rights - " //$NON-NLS-1$
            + "Use, duplication or \ndisclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
            + "Contract with Example Corp."; //$NON-NLS-1$

    private static final String SINGLE_SLASH = "/";
    private static final String SINGLE_MINUS = "-";

    private static final String DEFAULT_BUNDLE_NAME_PREFIX = "rpt";

    private static final String REPORT_NAME_TIMESTAMP_FORMAT = "yyyyMMddHHmmssSSS";
    private static final String HTML_INDEX_FILE_NAME = "index.html";

    private static final String LISTING_DENIED_MESSAGE = "<html><body><h1>The directory list is unavailable</h1></body></html>";

    private static final String DEFAULT_INDEX_BACKGROUND = "#006699";
    private static final String DEFAULT_INDEX_FOREGROUND = "#FFFFFF";

    protected String m_strBaseURL;
    protected QMFSessionContext m_sessionContext = null;
    protected String m_strBundleNamePrefix = DEFAULT_BUNDLE_NAME_PREFIX;

    /**
     * A null or empty bundleNamePrefix falls back to "rpt".
     */
    public ServletModeQMFFileManager(QMFSessionContext QMFSession,
            File rootDirectory, String baseURL, String bundleNamePrefix)
            throws IOException
    {

        super(QMFSession, rootDirectory);
        // baseURL must not be null, or setBaseURL throws NullPointerException.
        setBaseURL(baseURL);
        m_sessionContext = QMFSession;
        m_strBundleNamePrefix = bundleNamePrefix;
        if ((m_strBundleNamePrefix == null)
                || (m_strBundleNamePrefix.length() == 0))
            m_strBundleNamePrefix = DEFAULT_BUNDLE_NAME_PREFIX;
    }

    /**
     * Changes base URL for the file manager. 
     * A trailing slash is appended if missing. The base URL is
     * prepended to each bundle home by getBundleHomeURL().
     * @param baseURL The base URL to change.
     */
    void setBaseURL(String baseURL)
    {
        m_strBaseURL = baseURL;
        if (!m_strBaseURL.endsWith(SINGLE_SLASH))
        {
            m_strBaseURL = m_strBaseURL + SINGLE_SLASH;
        }
    }

    /**
     * Returns URL for a directory where files of the specified bundle are 
     * placed.
     * @return The URL of directory.
     */
    public String getBundleHomeURL(FilesBundle bundle)
    {
        // When bundle homes are ignored, every bundle shares the base URL.
        if (m_bIgnoreBundleHomes)
        {
            return m_strBaseURL;
        }

        String homeName = bundle.getBundleHome();
        homeName = homeName.substring(0, homeName.length() - 1); // kill last '/' char.

        return m_strBaseURL + homeName + SINGLE_SLASH;
    }

    public String getIndexBackgroundColor()
    {

        return DEFAULT_INDEX_BACKGROUND;

    }

    public String getIndexForegroundColor()
    {

        return DEFAULT_INDEX_FOREGROUND;

    }

    //	  bundle name is built from the prefix, a timestamp and the serial number
    protected String getBundleName(int serialNumber, String strExtension,
            int defaultNameLength)
    {

        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat formatter = new SimpleDateFormat(
                REPORT_NAME_TIMESTAMP_FORMAT);
        String strTimestamp = formatter.format(new Date());

        String strSerial = String.valueOf(serialNumber);

        return m_strBundleNamePrefix + SINGLE_MINUS + strTimestamp
                + SINGLE_MINUS + strSerial + strExtension;

    }

    //  default temporary file name with the extension appended
    protected String getTempFileName(int defaultNameLength, String strExtension)
    {

        String defaultName = super.getTempFileName(defaultNameLength,
                strExtension);

        return defaultName + strExtension;

    }

    /**
     * Writes an index.html that replaces the directory listing, so web clients cannot browse the
     * generated files.
     */
    public static void hideDirectory(String path)
    {
        hideDirectory(new File(path));
    }

    /**
     * Synchronized so two callers do not create the same index file at once. Does nothing if the
     * directory is missing, or if an index.html file already exists.
     */
    public static synchronized void hideDirectory(File directory)
    {
        if (!directory.exists() || !directory.isDirectory())
            return;

        File indexFile = new File(directory, HTML_INDEX_FILE_NAME);
        if (!indexFile.exists() || !indexFile.isFile())
        {

            try
            {

                // If the write fails, the error is dropped and the writer is not closed.
                Writer writer = new FileWriter(indexFile);
                writer.write(LISTING_DENIED_MESSAGE);
                writer.close();

            }
            catch (IOException ignored)
            {

            }

        }
    }

}
