/*
 * Maps multi-language keywords to values, upper-casing keys both when storing and when looking up.
 * Table 0 stores each English prefix from full length down to the minimum, so an abbreviation
 * resolves by plain hash lookup. Table i stores the exact translation for language i, and
 * m_hshCommon merges every non-English translation. getValue(key) tries English, then the merged
 * table; getValue(key, lang) tries that language's table first and then the same fallback.
 */
package com.ibm.qmf.util;

import java.util.Hashtable;
import java.util.Vector;

public final class MultiLanguageStringHashTable
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Samplecraft, Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    private Vector m_ahshLangHashes = new Vector();
    private Hashtable m_hshCommon = new Hashtable();

    public MultiLanguageStringHashTable()
    {
        // nothing
    }

    public MultiLanguageStringHashTable(int iNumOfLanguages)
    {
        this();
        addLangIds(iNumOfLanguages);
    }

    public void addValue(MultiLanguageString mlsKey, Object obValue)
    {
        addValue(mlsKey, mlsKey.getEnglishLength(), obValue);
    }
    
    public void addValue(MultiLanguageString mlsKey, int iEnNameMinimalLength, Object obValue)
    {
        // Grows the list of per-language tables so that getHash has a table for every index of
        // this key.
        addLangIds(mlsKey.getValuesAmount());
        
        String strCurrent = mlsKey.getValue(0).toUpperCase();
        // register every English prefix down to the minimal length
        int iLength = strCurrent.length();
        // For "SELECT" with minimum 3 this stores SELECT, SELEC, SELE and SEL. A later key sharing
        // a prefix overwrites it, and a minimum of 0 also stores the empty string.
        while (iLength >= iEnNameMinimalLength)
        {
            getHash(0).put(strCurrent.substring(0, iLength), obValue);
            iLength--;
        }

        for (int iLangIndex = 1; iLangIndex < mlsKey.getValuesAmount(); iLangIndex++)
        {
            strCurrent = mlsKey.getValue(iLangIndex).toUpperCase();
            getHash(iLangIndex).put(strCurrent, obValue);
            
            // Reports when the same translation already maps to a different object, compared by
            // identity; the newer value still replaces it.
            if (m_hshCommon.get(strCurrent) != null)
            {
                if (m_hshCommon.get(strCurrent) != obValue)
                {
                    DebugTracer.errPrintln("Collision of symbol " + mlsKey);
                    DebugTracer.errPrintln(" between " + m_hshCommon.get(strCurrent) + " and " + obValue);
                }
            }
            m_hshCommon.put(strCurrent, obValue);
        }
    }
    
    /**
     * Synchronized so that concurrent callers do not append duplicate tables while the list is
     * growing.
     */
    private synchronized void addLangIds(int iNumOfLanguages)
    {
        int size = m_ahshLangHashes.size();
        for (int i = size; i < iNumOfLanguages; ++i)
        {
            m_ahshLangHashes.addElement(new Hashtable());
        }
    }

    private Hashtable getHash(int iLangIndex)
    {
        return (Hashtable)m_ahshLangHashes.elementAt(iLangIndex);
    }
    
    public Object getValue(String strKey)
    {
        strKey = strKey.toUpperCase();
        Object obValue  = getHash(0).get(strKey);
        if (obValue != null)
        {
            return obValue;
        }
        else
        {
            return m_hshCommon.get(strKey);
        }
    } 

    /**
     * Vector.elementAt throws for a language index with no table; a miss in an existing table
     * falls back to the English and merged lookup.
     */
    public Object getValue(String strKey, int iLangIndex)
    {
        strKey = strKey.toUpperCase();
        Object obValue = getHash(iLangIndex).get(strKey);
        if (obValue != null)
        {
            return obValue;
        }
        else
        {
            return getValue(strKey);
        }
    } 
}
