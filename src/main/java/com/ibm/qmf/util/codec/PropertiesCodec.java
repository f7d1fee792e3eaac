package com.ibm.qmf.util.codec;

import com.ibm.qmf.util.StringUtils;

public class PropertiesCodec
{
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Acme\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Widgetworks, Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    public static final String encode(String str, boolean escapeLeadingCharacters)
    {
        if (str == null || str.length() == 0)
            return str;
        final int length = str.length();
        char[] source = str.toCharArray();
        StringBuffer value = new StringBuffer(length * 2);
        // Brace state is a flag, not a depth: a '{' sets it and the first '}' clears it, so digits
        // and '~' inside braces are left as they are.
        int nCurlyBraceNestedLevel = 0;
        for(int i = 0; i < length; ++i)
        {
            char ch = source[i];
            if(escapeLeadingCharacters && nCurlyBraceNestedLevel == 0 && ch == '~')
            {
                // A '~' followed by a digit emits that digit unescaped and skips it, so "~5"
                // becomes "5"; a '~' at the end or before a non-digit is kept.
                if (i < length - 1 && StringUtils.isDigit(source[i + 1]))
                {//the tilde is dropped and the following digit is kept unescaped
                    value.append(source[i + 1]);
                    ++i;
                }
                else
                    value.append(ch);
            }
            else if(StringUtils.isLatinAlpha(ch))
            {//alpha
                value.append(ch);
            }
            else if (StringUtils.isDigit(ch))
            {
                if(escapeLeadingCharacters && nCurlyBraceNestedLevel == 0)
                {
                    // digit is shifted to the Arabic-Indic digit range and escaped
                    String hexString = Integer.toHexString((char)(1584 + ch)).toUpperCase();
                    value.append("\\u");
                    value.append(
                        StringUtils.duplicateCharacter('0',4- hexString.length()));
                    value.append(hexString);
                }
                else
                    value.append(ch);
            }
            else if (StringUtils.isSpecialCharacter(ch))
            {
                value.append(ch);

                if(ch == '{')
                    nCurlyBraceNestedLevel = 1;
                else if(ch == '}')
                    nCurlyBraceNestedLevel = 0;
            }
            else
            {
                String hexString = Integer.toHexString(ch).toUpperCase();
                value.append("\\u");
                value.append(StringUtils.duplicateCharacter('0',4- hexString.length()));
                value.append(hexString);
            }
        }
        return value.toString();
    }




    public static final String encode(String str)
    {
        return encode(str, false);
    }



    public static final String decode(String s)
    {
        // A null argument throws here, outside the try block.
        int length = s.length();
        StringBuffer buffer = new StringBuffer(length);

        try
        {
            for(int i = 0; i < length; i++)
            {
                char ch1 = s.charAt(i);
                if(ch1 != '\\')
                {
                    buffer.append(ch1);
                    continue;
                }
                if(++i >= length)
                {
                    buffer.append(ch1);
                    break;
                }
                char ch2 = s.charAt(i);
                if(ch2 == 'u' || ch2 == 'U')
                {
                    i++;
                    String s2 = s.substring(i, i + 4);
                    i += 3;
                    char ch3 = (char)Integer.parseInt(s2, 16);
                    // A decoded newline is written back as the two characters backslash and n
                    // rather than as a line break.
                    if(ch3 != '\n')
                        buffer.append(ch3);
                    else
                        buffer.append("\\n");
                } else
                {
                    buffer.append('\\');
                    // The backslash is kept and i is stepped back, so the following character is
                    // handled normally in the next pass.
                    i--;
                }
            }

        }
        catch(Exception e) {}
        return buffer.toString();
    }

}
