/*
 * Holds one keyword in several languages, English at index 0, and upper-cases every value on
 * construction, writing into the caller's array. English matching allows abbreviation: a candidate
 * matches if it starts with the first m_iEnglishLength characters of the English word and is
 * itself a prefix of that word. Other languages need an exact match, which equalsToAny checks
 * against a set of all non-English values. Every input string is upper-cased before comparison.
 */
package com.ibm.qmf.util;

import java.util.HashSet;

public class MultiLanguageString
    implements Cloneable
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Samplecraft, Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    /**
     * first is english
     */
    private String[] m_astrValues;
    /**
     * Minimum abbreviation length for English; it starts at the full word length, so only the
     * whole word matches until setEnglishLength is called.
     */
    private int m_iEnglishLength;
    private String m_strMinimalEnglishWord;
    private HashSet m_hshAllValues;

    public MultiLanguageString(String[] astrValues)
    {
        m_astrValues = astrValues;
        for (int i = 0; i < m_astrValues.length; i++)
        {
            m_astrValues[i] = m_astrValues[i].toUpperCase();
        }
        // An empty array passes the loop above and is rejected here.
        if (m_astrValues.length < 1)
        {
            throw new IllegalArgumentException();
        }
        m_strMinimalEnglishWord = astrValues[0];
        m_iEnglishLength = m_strMinimalEnglishWord.length();
        initHash();
    }
    
    /**
     * Starts at index 1 because English is matched by prefix rather than by set lookup.
     */
    private void initHash()
    {
        m_hshAllValues = new HashSet();
        for (int i = 1; i < getValuesAmount(); i++)
        {
            m_hshAllValues.add(getValue(i));
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public synchronized MultiLanguageString setEnglishLength(int iLength)
    {
        m_iEnglishLength = iLength;
        m_strMinimalEnglishWord = 
            StringUtils.substringSafe(getValue(0), 0, iLength);
        return this;
    }

    public int getEnglishLength()
    {
        return m_iEnglishLength;
    }

    public int getValuesAmount()
    {
        return m_astrValues.length;
    }

    public String getValue(int index)
    {
        return m_astrValues[index];
    }

    public boolean equalsToAny(String str)
    {
        return equalsToEnglish(str) || m_hshAllValues.contains(str.toUpperCase());
    }

    public boolean equalsToAny(String str, int iEnglishLength)
    {
        return equalsToEnglish(str, iEnglishLength) || m_hshAllValues.contains(str.toUpperCase());
    }

    public boolean equalsToEnglish(String str)
    {
        str = str.toUpperCase();
        return equalsInternal(str, 0, m_iEnglishLength);
    }
    
    public boolean equalsToEnglish(String str, int iEnglishLength)
    {
        str = str.toUpperCase();
        return equalsInternal(str, 0, iEnglishLength);
    }
    
    public boolean equalsToSpecifiedOrEnglish(String str, int iLanguageID) 
    {
        str = str.toUpperCase();
        // The full English length is used, so with that length the two prefix tests together
        // require the whole English word.
        int iEnNameLength = getValue(0).length();
        return equalsInternal(str, iLanguageID, iEnNameLength) || 
            (iLanguageID != 0 ? equalsInternal(str, 0, iEnNameLength) : false);
    }

    public boolean equalsToSpecifiedOrEnglish(String str, int iLanguageID, int iEnglishLength) 
    {
        str = str.toUpperCase();
        return equalsInternal(str, iLanguageID, iEnglishLength) || 
            (iLanguageID != 0 ? equalsInternal(str, 0, iEnglishLength) : false);
    }

    /**
     * English example: with "SELECT" and length 3, "SEL" and "SELE" match, "SE" fails the first
     * test and "SELECTX" fails the second.
     */
    private boolean equalsInternal(String str, int iLanguageID, int iEnNameLength) 
    {
        String strCurrentName = getValue(iLanguageID);
        if (iLanguageID == 0)
        {
            return str != null 
                && str.startsWith(
                    StringUtils.substringSafe(
                        strCurrentName, 
                        0, 
                        iEnNameLength)) 
                && strCurrentName.startsWith(str);
        }
        else 
        {
            return ( strCurrentName.equals(str) );
        }
    }
}
