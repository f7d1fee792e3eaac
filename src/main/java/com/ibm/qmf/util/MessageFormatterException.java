/*
 * Checked exception with a numeric reason code and an optional argument array, thrown by
 * MessageFormatter.formatPattern for malformed patterns. Its text is built by mapping the code to
 * a resource key and fetching that string through UTIL, with the arguments when there are any.
 * getMessage uses the English localizator and getLocalizedMessage the default one; both go through
 * the overridable getLocalizedMessageInternal. The printStackTrace overloads also print the stack
 * trace of each argument that is a Throwable, labelled with its index.
 */
package com.ibm.qmf.util;

import java.io.PrintStream;
import java.io.PrintWriter;

public class MessageFormatterException extends Exception
    implements LocalizedException
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Samplecraft, Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    private static final String THROWABLE_PARAM = "param #{0} is an instance of Throwable:";

    /**
     * Code 0 and any unknown code fall to the undefined message key.
     */
    public static final int undefinedError = 0;

    /**
     * Codes 1 to 5 are the parse errors raised by formatPattern.
     */
    public static final int parNameMustNotContainApostrophe = 1;
    public static final int parNameMustNotContainCurBracket = 2;
    public static final int onlySingleCurBracketsCanBeProtectedByApostrophes = 3;
    public static final int unexpectedClosingCurBracket = 4;
    public static final int unexpectedEndPattern = 5;
    
    /**
     * Next number after the codes defined here; protected, so subclasses can see it.
     */
    protected static final int FIRST_FREE_TYPE = 6;

    /**
     * Stays -1 only with the protected no-argument constructor, which then gets the undefined key.
     */
    protected int m_iReason = -1;
    /**
     * Null when no arguments were given; this chooses the getResourceString overload that takes no
     * arguments.
     */
    protected Object[] m_arrobTokens;

    protected MessageFormatterException()
    {
        super();
    }

    public MessageFormatterException(int iType)
    {
        this();
        m_iReason = iType;
    }

    public MessageFormatterException(int iType, Object [] arrobToken)
    {
        this();
        m_iReason = iType;
        m_arrobTokens = arrobToken;
    }

    public MessageFormatterException(int iType, Object obPar1)
    {
        this();
        m_iReason = iType;
        m_arrobTokens = new Object[1];
        m_arrobTokens[0] = obPar1;
    }

    public MessageFormatterException(int iType, Object obPar1, Object obPar2)
    {
        this();
        m_iReason = iType;
        m_arrobTokens = new Object[2];
        m_arrobTokens[0] = obPar1;
        m_arrobTokens[1] = obPar2;
    }
    
    public MessageFormatterException(
        int iType, 
        Object obPar1, 
        Object obPar2, 
        Object obPar3)
    {
        this();
        m_iReason = iType;
        m_arrobTokens = new Object[3];
        m_arrobTokens[0] = obPar1;
        m_arrobTokens[1] = obPar2;
        m_arrobTokens[2] = obPar3;
    }

    public MessageFormatterException(
        int iType, 
        Object obPar1, 
        Object obPar2, 
        Object obPar3, 
        Object obPar4)
    {
        this();
        m_iReason = iType;
        m_arrobTokens = new Object[4];
        m_arrobTokens[0] = obPar1;
        m_arrobTokens[1] = obPar2;
        m_arrobTokens[2] = obPar3;
        m_arrobTokens[3] = obPar4;
    }

    public int getErrorType()
    {
        return m_iReason;
    }

    public String getMessage()
    {
        return getLocalizedMessage(NLSLocalizator.getEnglishLocalizator());
    }

    public String getLocalizedMessage()
    {
        return getLocalizedMessage(NLSLocalizator.getDefaultLocalizator());
    }
    
    public final String getLocalizedMessage(NLSLocalizator robLocalizator)
    {
        return getLocalizedMessageInternal(robLocalizator);
    }
    
    /**
     * Maps the reason code to a resource key and resolves it with the given localizator;
     * subclasses can override this to add codes of their own.
     */
    protected String getLocalizedMessageInternal(NLSLocalizator robLocalizator)
    {
        String strKey;

        switch (m_iReason)
        {
            case parNameMustNotContainApostrophe:
                strKey = "IDS_MessageFormatterException_parNameMustNotContainsApostrophe"; 
                break;
            case parNameMustNotContainCurBracket:
                strKey = "IDS_MessageFormatterException_parNameMustNotContainCurBracket"; 
                break;
            case onlySingleCurBracketsCanBeProtectedByApostrophes: 
                strKey = "IDS_MessageFormatterException_onlySingleCurBracketsCanBeProtectedByApostrophes"; 
                break;
            case unexpectedClosingCurBracket:
                strKey = "IDS_MessageFormatterException_unexpectedClosingCurBracket"; 
                break;
            case unexpectedEndPattern:
                strKey = "IDS_MessageFormatterException_unexpectedEndPattern"; 
                break;
            default:
                strKey = "IDS_MessageFormatterException_undefined"; 
                break;
        }

        if (m_arrobTokens == null)
        {
            return UTIL.getResourceString(robLocalizator, strKey);
        }
        else
        {
            return UTIL.getResourceString(robLocalizator, strKey, m_arrobTokens);
        }
    }

    /**
     * Sends output through the PrintStream overload, so the nested Throwable arguments are printed
     * as well.
     */
    public void printStackTrace()
    {
        printStackTrace(System.err);
    }

    /**
     * The index is passed as a String, so MessageFormat applies no number formatting; index 2
     * prints "param #2 is an instance of Throwable:" followed by that argument's own stack trace.
     */
    public void printStackTrace(final PrintStream out)
    {
        super.printStackTrace(out);
        if (m_arrobTokens != null)
        {
            for (int iIndex = 0; iIndex < m_arrobTokens.length; iIndex++)
            {
                Object obToken = m_arrobTokens[iIndex];
                if (obToken instanceof Throwable)
                {
                    Throwable thrToken = (Throwable)obToken;
                                        
                    out.println(
                        MessageFormatter.format(
                            THROWABLE_PARAM, 
                            "" + iIndex));
                    
                    thrToken.printStackTrace(out);
                }
            }
        }
    }

    /**
     * Same output as the PrintStream overload, written to a PrintWriter.
     */
    public void printStackTrace(final PrintWriter out)
    {
        super.printStackTrace(out);                
        if (m_arrobTokens != null)
        {
            for (int iIndex = 0; iIndex < m_arrobTokens.length; iIndex++)
            {
                Object obToken = m_arrobTokens[iIndex];
                if (obToken instanceof Throwable)
                {
                    Throwable thrToken = (Throwable)obToken;
                    out.println(
                        MessageFormatter.format(
                            THROWABLE_PARAM, 
                            "" + iIndex));
                    
                    thrToken.printStackTrace(out);
                }
            }
        }
    }
}
