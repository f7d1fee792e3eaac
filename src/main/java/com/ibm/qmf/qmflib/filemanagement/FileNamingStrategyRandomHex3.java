package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.util.NLSLocalizator;

/**
 * Inserts a hexadecimal counter of up to three digits between prefix and suffix, e.g. report.html,
 * then report1.html, reportff.html, reportfff.html.
 */
class FileNamingStrategyRandomHex3 extends FileNamingStrategy
{
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
        "5625-DB2\n" + //$NON-NLS-1$
        "5724-E86\n" + //$NON-NLS-1$
        "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
        "(c) Copyright Example Partner 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    private static final Object m_counterSyncObj = new Object();
    private static int m_iCounter = 0;

    /**
     * @param strNamePrefix      File name prefix (path+name)
     * @param strNameSuffix      File name suffix (ext)
     * @param overwrite          true when existing files may be overwritten
     * @param localizator        localizator used for error messages
     */
    FileNamingStrategyRandomHex3(String strNamePrefix, String strNameSuffix,
                                 boolean overwrite, NLSLocalizator localizator)
    {
        super(strNamePrefix, strNameSuffix, overwrite, localizator);
    }

    String generateUniqueInsertion(int iter)
    {
        // First attempt uses the bare name without an insertion.
        if (iter == 0)
        {
            return ""; //$NON-NLS-1$
        }

        // The counter is static, so all instances and threads share one sequence and rarely try
        // the same name twice.
        int iCounter;
        synchronized(m_counterSyncObj)
        {
            // shared counter: several threads may create files with the same names
            // in the same directory
            ++m_iCounter;
            // Wraps after 4095 (fff) to 0, keeping the insertion within three hex digits; after a
            // wrap, names already tried may come up again.
            if (m_iCounter > 4095)
            {
                m_iCounter = 0;
            }
            iCounter = m_iCounter;
        }

        return Integer.toHexString(iCounter);
    }
}
