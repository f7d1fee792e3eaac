/*
 * Describes one character encoding: its name, a comma-separated alias list, the names used for
 * Java conversion and for HTTP, an EBCDIC counterpart, language IDs and descriptions. The
 * constructor fills a missing Java or HTTP name from the encoding name. It then tests once whether
 * the Java encoding writes a sample of ASCII text byte for byte as ASCII, and stores the answer.
 * Every field but the alias list is final. The alias list can only grow, through
 * addJvmDefaultAlias, and getNames and toString call length() on it, so it must not be null.
 */
package com.ibm.qmf.util;

import java.io.UnsupportedEncodingException;

public final class NLSEncodingData
{
    private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of Example Company\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

    private final String m_strEncodingName;
    /**
     * Not final because addJvmDefaultAlias replaces it with a longer string. Callers of the
     * constructor must pass a non-null value, since getNames and toString read its length.
     */
    private String m_strEncodingAliases;
    private final String m_strJavaName;
    private final String m_strHttpName;
    private final String m_strEBCDICVariant;
    private final String m_strLangIDs;
    private final String m_strDescription;
    private final String m_strLocalizedDescriptionID;
    private final boolean m_bSupersetOfASCII;

    /**
     * Sample text that the constructor encodes to decide m_bSupersetOfASCII. Every character in it
     * is plain 7-bit ASCII, so casting one to byte gives its ASCII code.
     */
    private static String m_strASCIICharactersToTest = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuv -:;,.";

    public NLSEncodingData(
        String strEncodingName,
        String strEncodingAliases,
        String strJavaName,
        String strHttpName,
        String strEBCDICVariant,
        String strLanguageIDs,
        String strDescription,
        String strLocalizedDescriptionID) throws UnsupportedEncodingException
    {
        // A null Java or HTTP name falls back to the encoding name, and a null localized ID
        // becomes empty, so later code gets those values instead of null.
        if (strJavaName == null)
        {
            strJavaName = strEncodingName;
        }

        if (strHttpName == null)
        {
            strHttpName = strEncodingName;
        }

        if (strLocalizedDescriptionID == null)
        {
            strLocalizedDescriptionID = "";
        }

        m_strEncodingName = strEncodingName;
        m_strEncodingAliases = strEncodingAliases;
        m_strJavaName = strJavaName;
        m_strHttpName = strHttpName;
        m_strEBCDICVariant = strEBCDICVariant;
        m_strLangIDs = strLanguageIDs;
        m_strDescription = strDescription;
        m_strLocalizedDescriptionID = strLocalizedDescriptionID;

        // getBytes throws UnsupportedEncodingException when the JVM has no converter for the Java
        // name, and construction then fails.
        byte[] aASCIIBytes =
            m_strASCIICharactersToTest.getBytes(m_strJavaName);

        // The encoding counts as an ASCII superset only if each sample character becomes exactly
        // one byte equal to its ASCII code. A multi-byte form such as UTF-16 already fails this
        // length test, and an EBCDIC code page fails the byte comparison because 'A' is given
        // another byte.
        boolean bSupersetOfASCII =
            aASCIIBytes.length == m_strASCIICharactersToTest.length();

        // Walks from the last byte to the first and stops at the first mismatch, because the loop
        // condition also tests bSupersetOfASCII.
        for (int i = aASCIIBytes.length - 1; i >= 0 && bSupersetOfASCII; i--)
        {
            bSupersetOfASCII =
                (byte) m_strASCIICharactersToTest.charAt(i) == aASCIIBytes[i];
        }

        m_bSupersetOfASCII = bSupersetOfASCII;
    }

    public String getName()
    {
        return m_strEncodingName;
    }

    public String getAliases()
    {
        return m_strEncodingAliases;
    }

    /**
     * Appends one more alias after a comma. For example, aliases "latin1" and name "Cp1252" give
     * "latin1,Cp1252", while empty aliases give ",Cp1252".
     */
    protected void addJvmDefaultAlias(String strJvmDefaultEncodingName)
    {
        StringBuffer buf = new StringBuffer(
            m_strEncodingAliases.length() + 1 + strJvmDefaultEncodingName.length());

        buf.append(m_strEncodingAliases);
        buf.append(",");
        buf.append(strJvmDefaultEncodingName);
        m_strEncodingAliases = buf.toString();
    }

    /**
     * Returns comma separated list of encoding names and aliases.
     */
    public String getNames()
    {
        // With no aliases, only the primary name is returned, so no trailing comma appears.
        if (m_strEncodingAliases.length() > 0)
        {
            return new StringBuffer()
                .append(m_strEncodingName)
                .append(',')
                .append(m_strEncodingAliases)
                .toString();
        }
        else
        {
            return m_strEncodingName;
        }
    }

    public String getJavaEncodingName()
    {
        return m_strJavaName;
    }

    public String getHttpEncodingName()
    {
        return m_strHttpName;
    }

    public String getDescription()
    {
        return m_strDescription;
    }

    public String getLocalizedDescription(NLSLocalizator localizator)
    {
        // An empty ID, which the constructor also makes of a null one, means there is no resource
        // key, so the plain description is used instead.
        if (m_strLocalizedDescriptionID != null &&
            m_strLocalizedDescriptionID.length() > 0)
        {
            return UTIL.getResourceString(
                localizator,
                m_strLocalizedDescriptionID);
        }
        else
        {
            return getDescription();
        }
    }

    public String getLangIDs()
    {
        return m_strLangIDs;
    }

    public String getEBCDICVariant()
    {
        return m_strEBCDICVariant;
    }

    public boolean isSupersetOfASCII()
    {
        return m_bSupersetOfASCII;
    }

    public String toString()
    {
        // Joins the name and aliases the same way getNames does, then appends every attribute with
        // an English label. The description part is looked up by the localized ID through the
        // English localizator.
        String strEncodingName = m_strEncodingName;

        if (m_strEncodingAliases.length() > 0)
        {
            strEncodingName = new StringBuffer()
                .append(strEncodingName)
                .append(",")
                .append(m_strEncodingAliases)
                .toString();
        }

        return new StringBuffer()
            .append("Encoding: ")
            .append(
                UTIL.getResourceString(
                    NLSLocalizator.getEnglishLocalizator(),
                    m_strLocalizedDescriptionID))
            .append(" Aliases: ")
            .append(strEncodingName)
            .append(" Java name: ")
            .append(m_strJavaName)
            .append(" HTTP name: ")
            .append(m_strHttpName)
            .append(" EBCDIC analogue: ")
            .append(m_strEBCDICVariant)
            .append(" Is superset of ASCII: ")
            .append(m_bSupersetOfASCII)
            .toString();
    }
}
