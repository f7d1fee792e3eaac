/*
 * Report file-manager unit whose data can be a database CLOB locator. setClob makes it raw data,
 * so isNull tests the locator. With the file type, null checks and file cleanup come from the base
 * class, which keeps the shared usage count.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.ClobLocator;

public class QMFReportFileManagerCLOBUnit extends QMFReportFileManagerUnitBase
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n"
                                                 + "5625-DB2\n"
                                                 +"5724-E86\n"
                                                 + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                                                 + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
                                                 + "US Government Users Restricted Rights - Use, duplication or \n"
                                                 + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    ClobLocator m_clobLocator = null;

    public QMFReportFileManagerCLOBUnit(boolean incrementUsageCount)
    {
        super(incrementUsageCount);
    }

    public ClobLocator getClob()
    {
        return m_clobLocator;
    }

    public synchronized void clearClob()
    {
        // Leaves the type at raw data, so isNull answers true until a new locator or file is set.
        m_clobLocator = null;
    }

    public synchronized void setClob(ClobLocator clobLocator)
    {
        m_clobLocator = clobLocator;
        // A locator set after setFile takes over: the type becomes raw data and
        // deleteFileIfNotNeeded no longer removes that file.
        m_iType = TYPE_RAW_DATA;
    }
    
    public boolean isNull()
    {
        switch( m_iType )
        {
            case TYPE_RAW_DATA:
            {
                return m_clobLocator == null;
            }
            default:
            {
               return super.isNull();
            }
        }
    }
}
