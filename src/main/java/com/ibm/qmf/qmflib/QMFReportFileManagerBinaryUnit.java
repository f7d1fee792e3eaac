/*
 * Report file-manager unit whose data can be held in memory as a byte array. setBytes marks the
 * unit as raw data, and isNull then checks the array. A file type is handed to the base class,
 * which keeps usage counts and deletes files.
 */
package com.ibm.qmf.qmflib;

public class QMFReportFileManagerBinaryUnit extends QMFReportFileManagerUnitBase
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n"
                                                 + "5625-DB2\n"
                                                 +"5724-E86\n"
                                                 + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                                                 + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
                                                 + "US Government Users Restricted Rights - Use, duplication or \n"
                                                 + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    protected byte[] m_barrBytes = null;

    public QMFReportFileManagerBinaryUnit(boolean incrementUsageCount)
    {
        super(incrementUsageCount);
    }

    public byte[] getBytes()
    {
        return m_barrBytes;
    }

    public synchronized void clearBytes()
    {
        // The type is left as raw data, so a cleared unit reports isNull true.
        m_barrBytes = null;
    }

    public synchronized void setBytes(byte[] barrBytes)
    {
        m_barrBytes = barrBytes;
        // Switching to raw data means a file set earlier is no longer deleted by
        // deleteFileIfNotNeeded, which acts only on TYPE_FILE.
        m_iType = TYPE_RAW_DATA;
    }

    public boolean isNull()
    {
        switch( m_iType )
        {
            case TYPE_RAW_DATA:
            {
                return m_barrBytes == null;
            }
            default:
            {
               return super.isNull();
            }
        }
    }
}
