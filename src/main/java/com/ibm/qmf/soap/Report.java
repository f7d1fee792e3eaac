package com.ibm.qmf.soap;

import java.io.Serializable;

/**
 * Serializable bean carrying one generated report: its type plus parallel arrays of file URLs,
 * names and encodings. Nothing here checks that the three arrays have equal length.
 */
public class Report implements Serializable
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

    private ReportTypes reportType;
    private String[] fileURLs;
    private String[] fileNames;
    private String[] fileEncodings;

    public Report()
    {
        super();
    }

    /**
     * @return Returns the fileNames.
     */
    public String[] getFileNames()
    {
        // Returns the stored array itself, so changes made by the caller show through this object.
        return fileNames;
    }

    /**
     * @return Returns the fileURLs.
     */
    public String[] getFileURLs()
    {
        return fileURLs;
    }
    /**
     * @return Returns the reportType.
     */
    public ReportTypes getReportType()
    {
        return reportType;
    }

    /**
     * @param strings The fileNames to set.
     */
    public void setFileNames(String[] strings)
    {
        // Stores the caller's array without copying; null is accepted and later returned as is.
        fileNames = strings;

    }

    /**
     * @param strings The fileURLs to set.
     */
    public void setFileURLs(String[] strings)
    {
        fileURLs = strings;
    }

    /**
     * @param reportType0 The reportType to set.
     */
    public void setReportType(ReportTypes reportType0)
    {
        reportType = reportType0;
    }

    /**
     * Returns the fileEncodings.
     * @return String[] Returns the fileEncodings.
     */
    public String[] getFileEncodings()
    {
        return fileEncodings;
    }

    /**
     * Sets the fileEncodings.
     * @param encodings The fileEncodings to set.
     */
    public void setFileEncodings(String[] encodings)
    {
        fileEncodings = encodings;
    }

}
