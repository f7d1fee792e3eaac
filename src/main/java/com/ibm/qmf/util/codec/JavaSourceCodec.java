package com.ibm.qmf.util.codec;

import com.ibm.qmf.util.StringUtils;

/**
 * Escapes a text into the body of a Java (or JavaScript) string literal and back:
 * backslash, both quotes, line feed, carriage return, tab, backspace and form feed get a
 * backslash escape, other characters outside printable ASCII become \\uXXXX.
 */
public final class JavaSourceCodec
{
    private JavaSourceCodec()
    {
    }

    public static String encode(String strSource)
    {
        if (strSource == null)
        {
            return null;
        }
        // The 16 extra chars leave room for a few escapes before the buffer must grow.
        StringBuffer sb = new StringBuffer(strSource.length() + 16);
        for (int i = 0; i < strSource.length(); i++)
        {
            char ch = strSource.charAt(i);
            switch (ch)
            {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                default:
                    if (ch < 0x20 || ch > 0x7E)
                    {
                        sb.append("\\u");
                        StringUtils.byteToHex((byte) (ch >> 8), sb);
                        StringUtils.byteToHex((byte) ch, sb);
                    }
                    else
                    {
                        sb.append(ch);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * Reverse of encode; also reads octal escapes (\\0 .. \\377). A backslash before any other
     * character, or at the end, or a \\u without four hex digits, is kept as written.
     */
    public static String decode(String strSource)
    {
        // Input with no backslash is returned as the same string.
        if (strSource == null || strSource.indexOf('\\') < 0)
        {
            return strSource;
        }
        int iLength = strSource.length();
        StringBuffer sb = new StringBuffer(iLength);
        for (int i = 0; i < iLength; i++)
        {
            char ch = strSource.charAt(i);
            // A backslash that is the last char is copied as is.
            if (ch != '\\' || i + 1 >= iLength)
            {
                sb.append(ch);
                continue;
            }
            char chNext = strSource.charAt(i + 1);
            switch (chNext)
            {
                case '\\':
                case '"':
                case '\'':
                    sb.append(chNext);
                    i++;
                    break;
                case 'n':
                    sb.append('\n');
                    i++;
                    break;
                case 'r':
                    sb.append('\r');
                    i++;
                    break;
                case 't':
                    sb.append('\t');
                    i++;
                    break;
                case 'b':
                    sb.append('\b');
                    i++;
                    break;
                case 'f':
                    sb.append('\f');
                    i++;
                    break;
                case 'u':
                    if (isHex(strSource, i + 2, 4))
                    {
                        sb.append((char) Integer.parseInt(strSource.substring(i + 2, i + 6), 16));
                        // Together with the loop step this skips six chars: the backslash, the u
                        // and four hex digits.
                        i += 5;
                    }
                    else
                    {
                        // Only the backslash is copied here. The u and what follows are read again
                        // as plain text.
                        sb.append(ch);
                    }
                    break;
                default:
                    if (chNext >= '0' && chNext <= '7')
                    {
                        int iEnd = i + 1;
                        // A first digit 0..3 allows three digits and 4..7 allows only two, so the
                        // value never exceeds 0377 (255). For example, \477 reads 47 (39, a single
                        // quote) and leaves the final 7 as text.
                        int iMaxDigits = chNext <= '3' ? 3 : 2;
                        while (iEnd < iLength && iEnd - i - 1 < iMaxDigits
                            && strSource.charAt(iEnd) >= '0' && strSource.charAt(iEnd) <= '7')
                        {
                            iEnd++;
                        }
                        sb.append((char) Integer.parseInt(strSource.substring(i + 1, iEnd), 8));
                        // i ends on the last octal digit, so the loop step moves past it.
                        i = iEnd - 1;
                    }
                    else
                    {
                        sb.append(ch);
                    }
            }
        }
        return sb.toString();
    }

    private static boolean isHex(String s, int iStart, int iCount)
    {
        if (iStart + iCount > s.length())
        {
            return false;
        }
        for (int i = iStart; i < iStart + iCount; i++)
        {
            if (Character.digit(s.charAt(i), 16) < 0)
            {
                return false;
            }
        }
        return true;
    }
}
