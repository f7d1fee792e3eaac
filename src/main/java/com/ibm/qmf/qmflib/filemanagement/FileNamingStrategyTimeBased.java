package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.util.NLSLocalizator;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Inserts the current time, formatted with the given pattern, between prefix and suffix, on every
 * attempt including the first.
 */
class FileNamingStrategyTimeBased extends FileNamingStrategy
{
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
        "5625-DB2\n" + //$NON-NLS-1$
        "5724-E86\n" + //$NON-NLS-1$
        "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
        "(c) Copyright Example Partner 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    /**
     * SimpleDateFormat is not thread-safe, so one instance should not be used from several threads
     * at once.
     */
    SimpleDateFormat m_sdf;

    /**
     * @param strNamePrefix      File name prefix (path+name)
     * @param strNameSuffix      File name suffix (ext)
     * @param datePattern        SimpleDateFormat pattern for the inserted time stamp
     */
    FileNamingStrategyTimeBased(String strNamePrefix, String strNameSuffix, String datePattern,
                                boolean overwrite, NLSLocalizator localizator)
    {
        super(strNamePrefix, strNameSuffix, overwrite, localizator);
        m_sdf = new SimpleDateFormat(datePattern);
    }

    /**
     * If the pattern does not change within the retry interval, two equal names in a row make
     * createUniqueFile fail with "file already exists".
     */
    String generateUniqueInsertion(int iter)
    {
        Date date = new Date();
        return m_sdf.format(date);
    }
}
