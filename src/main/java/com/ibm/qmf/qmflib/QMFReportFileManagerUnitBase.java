/*
 * Reference-counted holder for report data kept in a file, and base class for the units that hold
 * raw data. The constructor starts the count at 1 or 0, and registerConsumer and
 * unregisterConsumer move it. Each unregister calls deleteFileIfNotNeeded, which removes the file
 * once the count is at or below zero and the type is TYPE_FILE. It deletes through the files
 * bundle passed to setFile, or through DelayedFileCleaner when there is none.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.util.DelayedFileCleaner;

import java.io.File;

public class QMFReportFileManagerUnitBase
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n"
                                                 + "5625-DB2\n"
                                                 +"5724-E86\n"
                                                 + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                                                 + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
                                                 + "US Government Users Restricted Rights - Use, duplication or \n"
                                                 + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    public static final int TYPE_RAW_DATA = 1;
    public static final int TYPE_FILE     = 2;

    private int m_iUsagecount = 0;
    /**
     * A new base unit starts as raw data, which the base isNull treats as null until setFile is
     * called.
     */
    protected int m_iType = TYPE_RAW_DATA;

    protected File m_fFile = null;
    private FilesBundle m_filesBundle = null;

    public QMFReportFileManagerUnitBase(boolean incrementUsageCount)
    {
        if ( incrementUsageCount )
            m_iUsagecount = 1;
        else
            m_iUsagecount = 0;
    }

    public File getFile()
    {
        return m_fFile;
    }

    public synchronized void clearFile()
    {
        m_fFile = null;
    }

    public synchronized void setFile(File file , FilesBundle filesBundle )
    {
        m_fFile = file;
        m_filesBundle =filesBundle;
        m_iType = TYPE_FILE;
    }

    public int getType()
    {
        return m_iType;
    }

    public void setNull()
    {
        // Leaves a file type with no file, so isNull is true and deleteFileIfNotNeeded has nothing
        // to delete.
        m_iType = TYPE_FILE;
        m_fFile = null;
        m_filesBundle = null;
    }

    public boolean isNull()
    {
        switch( m_iType )
        {
            case TYPE_FILE:
            {
                return m_fFile == null;
            }
            default:
            {
                // The base class holds no raw data, so this case is null here; subclasses answer
                // it from their own field.
                return true;
            }
        }
    }

    public synchronized void registerConsumer()
    {
        m_iUsagecount++;
    }

    public synchronized void unregisterConsumer()
    {
        // Example: a unit built with true starts at 1, and after one registerConsumer it is at 2.
        // Only the second unregister, which reaches 0, deletes the file. The count is not clamped,
        // so further calls go negative and each one runs the deletion again.
        m_iUsagecount--;
        deleteFileIfNotNeeded();
    }

    public synchronized void clearUsageCounts()
    {
        // Zeroes the count without deleting anything; the next unregister drops it to -1 and
        // deletes.
        m_iUsagecount = 0;
    }

    public void deleteFileIfNotNeeded()
    {
        if ( m_iUsagecount <= 0 )
        {
            if ( ! isNull() )
            {
                if ( m_iType == TYPE_FILE )
                {
                    if ( m_fFile != null )
                    {
                        if ( m_filesBundle != null )
                        {
                            m_filesBundle.deleteFile( m_fFile );
                        }
                        else
                        {
                             DelayedFileCleaner.delete( m_fFile );
                        }
                    }
                }
            }
        }
    }
}
