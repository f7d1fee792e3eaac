/*
 * Holds one form usage code, an int id plus an optional int parameter (-1 when absent), and
 * converts between it and text such as SUM, CALC2 or BREAK3X. A static block fills three shared
 * lookup tables, one each for full names, every accepted abbreviation and ids, each mapped to a
 * UsageCodeInfo. parsePartialName and parseFullName split the text into a letter word and a
 * trailing number, look up the word and then apply the suffix rules. getName rebuilds the text
 * from an id. Id 118 has no table entry of its own: it is stored as an id but printed as BREAK
 * with an X suffix.
 */
package com.ibm.qmf.qmflib;

import java.util.Hashtable;

public class QMFFormUsageCode implements QMFFormUsageCodeConstants
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$  
                                                   "5625-DB2\n" + //$NON-NLS-1$  
                                                   "5724-E86\n" + //$NON-NLS-1$  
                                                   "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$  
                                                   "(c) Copyright Samplecode Ltd. 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
                                                   "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
                                                   "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

    /**
     * Defaults match the empty usage code: id 100, registered with the empty name, and no
     * parameter.
     */
    private int m_iUsageCode = 100;
    private int m_iUsageCodeData = -1;
    /**
     * Every accepted abbreviation of each name; it is filled only by registerCode from the static
     * block and only read afterward.
     */
    private static Hashtable m_NamesToCodesHash = new Hashtable(40);
    /**
     * Exact names only, used by parseFullName.
     */
    private static Hashtable m_FullNamesToCodesHash = new Hashtable(40);
    /**
     * Ids mapped to entries, used by validateFlags and getName.
     */
    private static Hashtable m_UCIdsToCodesHash = new Hashtable(40);

    static {

        // The second argument is the minimal abbreviation length. With 0 the empty string maps to
        // id 100; ACROSSc and ACROSSx need all 7 letters, so only their full names become keys.
        registerCode(new UsageCodeInfo("", 100, "IDS_QMFForm_UC_NONE", 0), 0); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("ACROSSc", 121, "IDS_QMFForm_UC_ACROSS", 0), 7); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("ACROSSx", 122, "IDS_QMFForm_UC_ACROSS", 0), 7); //$NON-NLS-1$ //$NON-NLS-2$
        // Later puts would overwrite earlier keys, but the prefixes registered here do not
        // collide. For example, OMIT with length 1 takes O, OM, OMI and OMIT, while OLAP with
        // length 2 takes OL, OLA and OLAP.
        registerCode(new UsageCodeInfo("ACROSS", 119, "IDS_QMFForm_UC_ACROSS", 0), 2); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("AVERAGE", 101, "IDS_QMFForm_UC_AVERAGE", 0), 2); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("BREAK", 117, "IDS_QMFForm_UC_BREAK", 0), 1); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("CALC", 102, "IDS_QMFForm_UC_CALC", 0), 2); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("COUNT", 103, "IDS_QMFForm_UC_COUNT", 0), 2); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("CPCT", 104, "IDS_QMFForm_UC_CPCT", 0), 2); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("CSUM", 105, "IDS_QMFForm_UC_CSUM", 0), 2); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("FIRST", 106, "IDS_QMFForm_UC_FIRST", 0), 1); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("GROUP", 107, "IDS_QMFForm_UC_GROUP", 0), 1); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("LAST", 108, "IDS_QMFForm_UC_LAST", 0), 1); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("MAXIMUM", 109, "IDS_QMFForm_UC_MAXIMUM", 0), 2); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("MINIMUM", 110, "IDS_QMFForm_UC_MINIMUM", 0), 2); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("OMIT", 111, "IDS_QMFForm_UC_OMIT", 0), 1); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("PCT", 112, "IDS_QMFForm_UC_PCT", 0), 1); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("STDEV", 113, "IDS_QMFForm_UC_STDEV", 0), 2); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("SUM", 114, "IDS_QMFForm_UC_SUM", 0), 2); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("TCPCT", 115, "IDS_QMFForm_UC_TCPCT", 0), 2); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("TPCT", 116, "IDS_QMFForm_UC_TPCT", 0), 2); //$NON-NLS-1$ //$NON-NLS-2$
        registerCode(new UsageCodeInfo("OLAP", 123, "", 0), 2); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Constructs an empty usage code.
     */
    public QMFFormUsageCode()
    {
        setUsageCode(100);
    }

    /**
     * @param iUsageCode constructed usage code value.
     */
    public QMFFormUsageCode(int iUsageCode)
    {
        setUsageCode(iUsageCode);
    }

    /**
     * @param iUsageCode constructed usage code value.
     * @param iUsageCodeData - usage code parameter.
     */
    public QMFFormUsageCode(int iUsageCode, int iUsageCodeData)
    {
        setUsageCode(iUsageCode, iUsageCodeData);
    }

    public final int getUsageCode()
    {
        return m_iUsageCode;
    }

    /**
     * -1, if usage code does not suppose parameter.
     */
    public final int getUsageCodeData()
    {
        return m_iUsageCodeData;
    }
    
    /**
     * Returns 1 for ids that take a parameter by default and -1 otherwise. Ids below 100 or above
     * 123 throw IllegalArgumentException, so setUsageCode(int) and the one-argument constructor
     * reject them.
     */
    public static final int getDefaultUsageCodeData(int iUsageCode) {
    	if (iUsageCode < 100 || iUsageCode > 123) {
            throw new IllegalArgumentException("" + iUsageCode); //$NON-NLS-1$
        }
    	
    	// CALC, BREAK, BREAKX and the ACROSS variants take a parameter defaulting to 1
    	switch (iUsageCode) {
    		case 102:
    		case 117:
    		case 118:
    		case 119:
    		case 121:
    		case 122:
    			return 1;
    	}
    	
    	return -1;
    }

    /**
     * Sets the usage code id with its default parameter.
     */
    public final void setUsageCode(int iUsageCode)
    {
    	setUsageCode(iUsageCode, getDefaultUsageCodeData(iUsageCode));
    }

    /**
     * Sets the usage code id and its parameter.
     */
    public final void setUsageCode(int iUsageCode, int iUsageCodeData)
    {
        // No range check here: any id and parameter are stored as given.
        m_iUsageCode = iUsageCode;
        m_iUsageCodeData = iUsageCodeData;
    }

    /**
     * Returns true when the code's entry shares no bit with iFlags, and false for unknown ids; id
     * 118 is checked as 117. Every entry in the static block has flags 0, so any registered id
     * passes.
     */
    public static final boolean validateFlags(int iUsageCode, int iFlags)
    {
        if (iUsageCode == 118)
            iUsageCode = 117;

        UsageCodeInfo uci = (UsageCodeInfo) m_UCIdsToCodesHash.get(new Integer(iUsageCode));
        if (uci == null)
            return false;

        return (uci.m_iFlags & iFlags) == 0;
    }

    /**
     * Stores the Integer id under the full name and under each prefix of at least iMinimalLetters
     * letters.
     */
    private static void registerCode(String strName, int iCode, int iMinimalLetters)
    {
        Integer integer = new Integer(iCode);

        m_FullNamesToCodesHash.put(strName, integer);

        int endIndex = iMinimalLetters;
        while (endIndex <= strName.length())
            m_NamesToCodesHash.put(strName.substring(0, endIndex++), integer);
    }

    /**
     * Example: BREAK with a minimum of 1 is stored under B, BR, BRE, BREA and BREAK, as well as
     * under its id.
     */
    private static void registerCode(UsageCodeInfo uci, int iMinimalLetters)
    {
        String strName = uci.m_strName;

        m_FullNamesToCodesHash.put(strName, uci);

        // every prefix with at least iMinimalLetters letters identifies the code
        int endIndex = iMinimalLetters;
        while (endIndex <= strName.length())
            m_NamesToCodesHash.put(strName.substring(0, endIndex++), uci);

        m_UCIdsToCodesHash.put(new Integer(uci.m_iUsageCodeId), uci);
    }

    /**
     * Accepts abbreviations from the table; for example, CA2 parses as CALC with parameter 2.
     */
    public boolean parsePartialName(String strName)
    {
        return parse(strName, m_NamesToCodesHash);
    }

    /**
     * Accepts only exact names, so CALC2 parses but CA2 does not.
     */
    public boolean parseFullName(String strName)
    {
        return parse(strName, m_FullNamesToCodesHash);
    }

    /**
     * Resets to id 100 with no parameter first; on a false return the id may already hold the
     * looked-up value. strName must not be null.
     */
    private boolean parse(String strName, Hashtable hash)
    {
        m_iUsageCode = 100;
        m_iUsageCodeData = -1;

        // The appended '0' stops the letter scan at the latest just before it, and the substring
        // below drops it again. Example: break2x becomes BREAK2X0, giving the word BREAK and the
        // number text 2X.
        strName = strName.trim().toUpperCase() + '0';

        int letter = 0;
        for (; letter < strName.length() && Character.isLetter(strName.charAt(letter)); ++letter); // count letters

        String strWord = strName.substring(0, letter);
        String strNumber = strName.substring(letter, strName.length() - 1);

        // The word must match a key exactly after upper-casing.
        UsageCodeInfo uci = (UsageCodeInfo) hash.get(strWord);
        if (uci == null)
            return false;

        m_iUsageCode = uci.m_iUsageCodeId;

        // Continuing the example, 2X turns id 117 into 118 and leaves the number text 2.
        if (strNumber.endsWith("X")) //$NON-NLS-1$
        { // only BREAK accepts the X suffix
            if (m_iUsageCode != 117)
                return false;
            m_iUsageCode = 118;

            strNumber = strNumber.substring(0, strNumber.length() - 1);
        }
        try
        {
            // Empty or non-numeric text leaves -1, and an explicit -1 is treated the same as no
            // number.
            m_iUsageCodeData = Integer.parseInt(strNumber);
        }
        catch (NumberFormatException nfe)
        {
            m_iUsageCodeData = -1;
        }

        // Only the break ids get level 1 when no number is given; other ids keep -1. A number on
        // SUM, as in SUM3, makes the parse return false.
        if (m_iUsageCodeData == -1)
        {
            if (m_iUsageCode == 117 || m_iUsageCode == 118)
                m_iUsageCodeData = 1; // default break level
        }
        // Usage codes except for BREAKx and CALCx cannot have extension
        else if (!(m_iUsageCode == 117 || m_iUsageCode == 118 || m_iUsageCode == 102))
            return false;
        return true;
    }

    /**
     * Uses the same splitting and suffix rules as parse, but resolves the word through
     * QMFFormIntToStringConvertor.getNumber instead of the tables. A conversion exception returns
     * false with the id still 100.
     */
    public boolean parseFullNameForLoading(String strName)
    {
        m_iUsageCode = 100;
        m_iUsageCodeData = -1;

        strName = strName.trim().toUpperCase() + '0';

        int letter = 0;
        for (; letter < strName.length() && Character.isLetter(strName.charAt(letter)); ++letter); // count letters

        String strWord = strName.substring(0, letter);
        String strNumber = strName.substring(letter, strName.length() - 1);

        try
        {
            m_iUsageCode = QMFFormIntToStringConvertor.getNumber(strWord);
        }
        catch (QMFFormIntToStringConvertorException ex)
        {
            return false;
        }

        if (strNumber.endsWith("X")) //$NON-NLS-1$
        { // only BREAK accepts the X suffix
            if (m_iUsageCode != 117)
                return false;
            m_iUsageCode = 118;

            strNumber = strNumber.substring(0, strNumber.length() - 1);
        }
        try
        {
            m_iUsageCodeData = Integer.parseInt(strNumber);
        }
        catch (NumberFormatException nfe)
        {
            m_iUsageCodeData = -1;
        }

        if (m_iUsageCodeData == -1)
        {
            if (m_iUsageCode == 117 || m_iUsageCode == 118)
                m_iUsageCodeData = 1; // default break level
        }
        // Usage codes except for BREAKx and CALCx cannot have extension
        else if (!(m_iUsageCode == 117 || m_iUsageCode == 118 || m_iUsageCode == 102))
            return false;
        return true;
    }

    /**
     * Rebuilds text from an id: the name, then the parameter unless it is -1, then X for id 118.
     * Example: getName(118, 2) gives BREAK2X and getName(114, -1) gives SUM; unknown ids give
     * null.
     */
    public static String getName(int iUsageCode, int iUCData)
    {
        boolean bWithX = false;
        if (iUsageCode == 118)
        {
            bWithX = true;
            iUsageCode = 117;
        }

        UsageCodeInfo uci = (UsageCodeInfo) m_UCIdsToCodesHash.get(new Integer(iUsageCode));
        if (uci == null)
            return null;

        String strName = uci.m_strName;
        if (iUCData != -1)
            strName += String.valueOf(iUCData);

        if (bWithX)
            strName += "X"; //$NON-NLS-1$

        return strName;
    }

    public boolean isAcross()
    {
        return isAcross(m_iUsageCode);
    }

    /**
     * True for the three ACROSS ids 119, 121 and 122.
     */
    public static boolean isAcross(int iUC)
    {
        switch (iUC)
        {
        case 119:
        case 121:
        case 122:
            return true;
        default:
            return false;
        }
    }

    public boolean isBreak()
    {
        return isBreak(m_iUsageCode);
    }

    /**
     * True for 117 and 118, which is BREAK with or without the X suffix.
     */
    public static boolean isBreak(int iUC)
    {
        switch (iUC)
        {
        case 117:
        case 118:
            return true;
        default:
            return false;
        }
    }

    public boolean isGroup()
    {
        return isGroup(m_iUsageCode);
    }

    public static boolean isGroup(int iUC)
    {
        return iUC == 107;
    }
}
