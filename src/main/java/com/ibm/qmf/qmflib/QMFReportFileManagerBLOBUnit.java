/*
 * Report file-manager unit whose data can be a database BLOB locator instead of a file. setBlob
 * switches the inherited type to raw data, and isNull then answers from the locator. For the file
 * type it defers to the base class, which also keeps the usage count and deletes the file.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.BlobLocator;

public class QMFReportFileManagerBLOBUnit extends QMFReportFileManagerUnitBase
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n"
                                                 + "5625-DB2\n"
                                                 +"5724-E86\n"
                                                 + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                                                 + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
                                                 + "US Government Users Restricted Rights - Use, duplication or \n"
                                                 + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    protected BlobLocator m_blobLocator = null;

    public QMFReportFileManagerBLOBUnit(boolean incrementUsageCount)
    {
        super(incrementUsageCount);
    }

    public BlobLocator getBlob()
    {
        return m_blobLocator;
    }

    public synchronized void clearBlob()
    {
        // Only the locator is dropped and the type stays raw data, so isNull reports true
        // afterwards.
        m_blobLocator = null;
    }

    public synchronized void setBlob(BlobLocator blobLocator)
    {
        m_blobLocator = blobLocator;
        // After this the unit counts as raw data even if setFile was called before, so isNull and
        // file deletion stop looking at the file.
        m_iType = TYPE_RAW_DATA;
    }

    public boolean isNull()
    {
        switch( m_iType )
        {
            case TYPE_RAW_DATA:
            {
                return m_blobLocator == null;
            }
            default:
            {
               return super.isNull();
            }
        }
    }
}
