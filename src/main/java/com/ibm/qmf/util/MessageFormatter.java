/*
 * Formats message text in two separate ways. format hands a pattern to java.text.MessageFormat
 * after doubling each lone apostrophe, so a single quote prints literally and does not start
 * quoted text. Compiled formats are cached in a shared timing map keyed by the raw pattern, and
 * each use locks the format object, because MessageFormat is not synchronized. formatPattern is a
 * hand-written state machine that replaces named {name} placeholders with values from a map. In
 * formatPattern, apostrophes escape braces and quotes, and a malformed pattern raises
 * MessageFormatterException with a reason code. The overloads with fixed argument counts only pack
 * their arguments into an array.
 */
package com.ibm.qmf.util;

import com.ibm.qmf.util.struct.TimingHashMap;

import java.text.Format;
import java.text.MessageFormat;
import java.util.Map;
import java.util.StringTokenizer;

public final class MessageFormatter 
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Samplecraft, Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    private static final String STR_NULL = "null";
    private static final String STR_TWO_SINGLE_QUOTES = "''";
    /**
     * Delimiters for the formatPattern tokenizer: apostrophe, open brace and close brace, each
     * returned as its own one-char token.
     */
    private static final String STR_DELIMETERS_SET = "'{}";
    private static final String STR_SINGLE_QUOTE = "'";
    private static final String STR_OPEN_BRACE = "{";
    private static final String STR_CLOSE_BRACE = "}";
    private static final char C_SINGLE_QUOTE = '\'';
    
    private static final TimingHashMap FORMATS_CACHE;
    /**
     * Cache settings; the 1000 size argument and the 1000 * 60 * 5 = 300000 timeout are
     * interpreted by TimingHashMap.
     */
    static
    {
        TimingHashMap.Strategy strategy = new TimingHashMap.Strategy();
        strategy.setKeysType(0);
        strategy.setPersistentValueTimeout(1000 * 60 * 5);
        
        FORMATS_CACHE = new TimingHashMap(1000, strategy);
    }
    
    /**
     * formatPattern parser states: NORMAL copies text, APOSTROPHE_READ follows one apostrophe,
     * PROTECTED_CHAR follows an escaped brace and waits for its closing apostrophe, and PARAMETER
     * collects a name inside braces.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_APOSTROPHE_READ = 1;
    private static final int MODE_PROTECTED_CHAR = 2;
    private static final int MODE_PARAMETER = 3;

    private MessageFormatter()
    {
    }

    /**
     * Writes "null" into the caller's own array for each null argument, so the array passed in is
     * changed.
     */
    public static String format(String strPattern, Object[] args)
    {
        // replace null arguments with the text "null"
        for (int iParamIndex = args.length - 1; iParamIndex >= 0; --iParamIndex)
        {
            if (args[iParamIndex] == null)
            {
                args[iParamIndex] = STR_NULL;
            }
        }

        // Cache of compiled formats keyed by pattern
        Format mfFormat = (MessageFormat)FORMATS_CACHE.get(strPattern);
        // On a cache miss the pattern is rewritten; for example "Don't show {0}" becomes "Don''t
        // show {0}", which MessageFormat prints as "Don't show x".
        if (mfFormat == null)
        {
            int iPatternLength = strPattern.length();
            // double every single quote that is not already part of a pair
            StringBuffer sbFormatBuffer = new StringBuffer(iPatternLength);
            char[] accPatternChars = strPattern.toCharArray();
    
            for (int i = 0; i < iPatternLength; i++)
            {
                char currentChar = accPatternChars[i];
                // A quote counts as lone only if neither neighbour is a quote, so an existing "''"
                // pair, or a longer run of quotes, is copied unchanged; the index checks guard the
                // first and last characters.
                if (currentChar == C_SINGLE_QUOTE && 
                        (i >= iPatternLength - 1 || accPatternChars[i + 1] != C_SINGLE_QUOTE) && 
                        (i == 0 || accPatternChars[i - 1] != C_SINGLE_QUOTE))
                {
                    sbFormatBuffer.append(STR_TWO_SINGLE_QUOTES);
                }
                else
                {        
                    sbFormatBuffer.append(currentChar);
                }
            }
        
            // This code is thread-unsafe but correct:
            // if thread is overtaken when other thread creates MessageFormat format, 
            // both MessageFormats are equal and second put will replace first.     
            mfFormat = new MessageFormat(sbFormatBuffer.toString());
        
            // Keyed by the original pattern rather than the rewritten one, so the next lookup with
            // the same text hits.
            FORMATS_CACHE.put(strPattern, mfFormat);
        }

        // MessageFormat is not synchronized and one cached instance may be shared by many threads,
        // so each format call holds its lock.
        synchronized (mfFormat)
        {
            return mfFormat.format(args);
        }
    }

    /**
     * The fixed-count overloads only build the argument array for format(String, Object[]).
     */
    public static String format(String strPattern, Object arg0)
    {
        return format(strPattern, new Object[] {arg0});
    }

    public static String format(String strPattern, Object arg0, Object arg1)
    {
        return format(strPattern, new Object[] {arg0, arg1});
    }

    public static String format(String strPattern, Object arg0, Object arg1, Object arg2)
    {
        return format(strPattern, new Object[] {arg0, arg1, arg2});
    }

    public static String format(String strPattern, Object arg0, Object arg1, Object arg2, Object arg3)
    {
        return format(strPattern, new Object[] {arg0, arg1, arg2, arg3});
    }

    public static String format(String strPattern, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4)
    {
        return format(strPattern, new Object[] {arg0, arg1, arg2, arg3, arg4});
    }

    public static String format(String strPattern, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5)
    {
        return format(strPattern, new Object[] {arg0, arg1, arg2, arg3, arg4, arg5});
    }

    public static String format(String strPattern, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6)
    {
        return format(strPattern, new Object[] {arg0, arg1, arg2, arg3, arg4, arg5, arg6});
    }

    public static String format(String strPattern, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7)
    {
        return format(strPattern, new Object[] {arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7});
    }

    public static String format(String strPattern, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8)
    {
        return format(strPattern, new Object[] {arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8});
    }

    public static String format(String pattern, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9)
    {
        return format(pattern, new Object[] {arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9});
    }
    
    /**
     * Null or empty patterns come back unchanged. Worked trace with n mapped to 5: "a '{' {n}
     * it's" becomes "a { 5 it's". The escaped brace is output, {n} is replaced, and the lone
     * apostrophe before "s" is kept.
     */
    public static String formatPattern(String strPattern, Map mapData) 
    throws MessageFormatterException
    {
        if (strPattern == null || strPattern.length() == 0)
        {
            return strPattern;
        }
        
        StringBuffer sbFormattedString = new StringBuffer(strPattern.length() * 2);
        // returnDelims is true, so each delimiter comes back as its own token, while a run of
        // plain characters arrives as one token.
        StringTokenizer stTokenizer = new StringTokenizer(strPattern, STR_DELIMETERS_SET, true);
        String strPrevToken = "";
        int iCurrentMode = MODE_NORMAL;
        String strParamName = "";
        
        while(stTokenizer.hasMoreTokens())
        {
            String token = stTokenizer.nextToken();
            if (token.equals(STR_SINGLE_QUOTE))
            {
                switch(iCurrentMode)
                {
                    case MODE_NORMAL:
                    {
                        // Possible start of protected sequence
                        iCurrentMode = MODE_APOSTROPHE_READ;
                        // Do not add apostrophe to output string
                        break;
                    }
                    // Two apostrophes in a row produce one literal apostrophe and return to normal
                    // text.
                    case MODE_APOSTROPHE_READ:
                    {
                        // '''' <-, ''' <-, ''{ <-, '''} <-
                        sbFormattedString.append(STR_SINGLE_QUOTE);
                        iCurrentMode = MODE_NORMAL;
                        break;
                    }
                    // The apostrophe that closes an escaped brace is consumed without output.
                    case MODE_PROTECTED_CHAR:
                    {
                        // '{'{ <-, '}'{ <-
                        iCurrentMode = MODE_NORMAL;
                        break;
                    }
                    case MODE_PARAMETER:
                    {
                        // {par' <-
                        throw new MessageFormatterException(MessageFormatterException.parNameMustNotContainApostrophe);
                    }
                }
            }
            else
            {
                if (token.equals(STR_OPEN_BRACE))
                {
                    switch(iCurrentMode)
                    {
                        case MODE_NORMAL:
                        {
                            // possible open parameter sequence;
                            iCurrentMode = MODE_PARAMETER;
                            strParamName = "";
                            break;
                        }
                        // An apostrophe followed by a brace escapes that brace, so it is written
                        // literally and the closing apostrophe is awaited.
                        case MODE_APOSTROPHE_READ:
                        {
                            // '{' <-
                            sbFormattedString.append(STR_OPEN_BRACE);
                            iCurrentMode = MODE_PROTECTED_CHAR;
                            break;
                        }
                        // Only one brace may sit between the apostrophes; a second brace is an
                        // error.
                        case MODE_PROTECTED_CHAR:
                        {
                            // }'{' <-, '{'{ <-
                            throw new MessageFormatterException(MessageFormatterException.onlySingleCurBracketsCanBeProtectedByApostrophes);
                        }
                        case MODE_PARAMETER:
                        {
                            // {{ <-
                            throw new MessageFormatterException(MessageFormatterException.parNameMustNotContainCurBracket);
                        }
                    }
                }
                else
                {
                    if (token.equals(STR_CLOSE_BRACE))
                    {
                        switch(iCurrentMode) 
                        {
                            case MODE_NORMAL:
                            {
                                // } <-
                                throw new MessageFormatterException(MessageFormatterException.unexpectedClosingCurBracket);
                            }
                            case MODE_APOSTROPHE_READ:
                            {
                                // '}' <-
                                sbFormattedString.append(STR_CLOSE_BRACE);
                                iCurrentMode = MODE_PROTECTED_CHAR;
                                break;
                            }
                            case MODE_PROTECTED_CHAR:
                            {
                                // {'}' <-, }'}' <-
                                throw new MessageFormatterException(MessageFormatterException.onlySingleCurBracketsCanBeProtectedByApostrophes);
                            }
                            // The name is looked up exactly as collected, spaces included. A
                            // missing key or a null value writes nothing, and "{}" looks up the
                            // empty name.
                            case MODE_PARAMETER:
                            {
                                // {param}
                                Object arg = mapData.get(strParamName);
                                if (arg != null)
                                {
                                    sbFormattedString.append(arg.toString());
                                }
                                // else do nothing, silently pass sequence if key is not present
                                strParamName = ""; 
                                iCurrentMode = MODE_NORMAL;
                                break;
                            }
                        }
                    }
                    else
                    {
                        switch (iCurrentMode)
                        {
                            case MODE_NORMAL:
                            {
                                sbFormattedString.append(token);
                                break;
                            }
                            // A lone apostrophe before text is kept as a literal apostrophe.
                            case MODE_APOSTROPHE_READ:
                            {
                                // '''text'''
                                sbFormattedString.append(STR_SINGLE_QUOTE);
                                sbFormattedString.append(token);
                                iCurrentMode = MODE_NORMAL;
                                break;
                            }
                            case MODE_PROTECTED_CHAR:
                            {
                                // '{'text <-
                                throw new MessageFormatterException(MessageFormatterException.onlySingleCurBracketsCanBeProtectedByApostrophes);
                            }
                            case MODE_PARAMETER:
                            {
                                // { <-
                                strParamName +=  token;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // At the end of the pattern, a pending lone apostrophe is written out, while an open
        // escape or an open parameter is an error.
        switch(iCurrentMode)
        {
            case MODE_APOSTROPHE_READ:
            {
                // opened apostrophe without close - 'text' <- 
                sbFormattedString.append(STR_SINGLE_QUOTE);
                break;
            }
            case MODE_PROTECTED_CHAR:
            {
                // protected char is not closed properly: {' <-
                throw new MessageFormatterException(MessageFormatterException.unexpectedEndPattern);
            }
            case MODE_PARAMETER:
            {
                // parameter is not closed properly: {param <-
                throw new MessageFormatterException(MessageFormatterException.unexpectedEndPattern);
            }
        }
        
        return sbFormattedString.toString();
    }
}
