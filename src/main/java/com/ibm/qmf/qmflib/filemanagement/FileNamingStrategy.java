/*
 * Creates a new file whose name is a fixed prefix, a generated insertion and a fixed suffix, and
 * retries with a fresh insertion while that name is taken. generateUniqueInsertion supplies the
 * insertion for each attempt number, starting at 0. The overwrite rules decide whether an existing
 * file may be reused instead; by default they are this object's own flag. If an attempt repeats
 * the previous name, the insertion is not varying, so the search stops with an exception.
 */
package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.util.NLSLocalizator;

import java.io.File;
import java.io.IOException;

class FileNamingStrategy implements OverwriteRules
{
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
        "5625-DB2\n" + //$NON-NLS-1$
        "5724-E86\n" + //$NON-NLS-1$
        "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
        "(c) Copyright Example Partner 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    private StringBuffer m_strResName;
    private String m_strNamePrefix;
    private String m_strNameSuffix;
    private boolean m_bOverwrite;
    NLSLocalizator m_Localizator;
    private OverwriteRules m_overwriteRules;

    /**
     * Prefix and suffix must not be null, since their lengths size the reused name buffer.
     */
    FileNamingStrategy(String strNamePrefix, String strNameSuffix, boolean overwrite,
                       NLSLocalizator localizator)
    {
        m_strResName = new StringBuffer(128 + strNamePrefix.length() + strNameSuffix.length());
        m_strNamePrefix = strNamePrefix;
        m_strNameSuffix = strNameSuffix;
        m_bOverwrite = overwrite;
        m_Localizator = localizator;
        // The object uses its own allowOverwrite until resetOverwriteRules swaps in other rules.
        m_overwriteRules = this;
    }

    FileNamingStrategy(String strNamePrefix, boolean overwrite, NLSLocalizator localizator)
    {
        this(strNamePrefix, "", overwrite, localizator);   //$NON-NLS-1$
    }

    /**
     * Returns the empty insertion for every attempt, so without an override the second attempt
     * repeats the first name and throws.
     */
    String generateUniqueInsertion(int iter)
    {
        return ""; //$NON-NLS-1$
    }

    File createUniqueFile() throws IOException, FileManagementException
    {
        String oldName = null;
        String insertion = generateUniqueInsertion(0);
        // Makes at most 9999 attempts; if every name is taken and refused, the method returns
        // null.
        for (int i = 1; i != 10000; ++i)
        {
            m_strResName.setLength(0);
            m_strResName.append(m_strNamePrefix);
            m_strResName.append(insertion);
            m_strResName.append(m_strNameSuffix);
            String currentName = m_strResName.toString();

            File file = new File(currentName);
            if (file.createNewFile())
            {
                return file;
            }
            else 
            {
                // An existing file is returned unchanged when the rules allow overwriting it.
                if (m_overwriteRules.allowOverwrite(file, m_bOverwrite))
                {
                    return file;
                }
            }
            
            if (currentName.equals(oldName))
            {
                throw new FileManagementException(FileManagementException.REASON_OVERWRITING_PROHIBITED,
                        QMF.getResourceString(m_Localizator, "IDS_DefaultFileManager_FileAlreadyExist", //$NON-NLS-1$
                            currentName));
            }

            oldName = currentName;
            insertion = generateUniqueInsertion(i);
        }
        return null;
    }
    
    public void resetOverwriteRules(OverwriteRules overwriteRules)
    {
        m_overwriteRules = overwriteRules;
    }
    
    // default overwrite rule: follows the overwrite flag
    public boolean allowOverwrite(File file, boolean overwrite)
    {
        return overwrite;
    }
}
