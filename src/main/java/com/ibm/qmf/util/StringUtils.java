package com.ibm.qmf.util;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

/**
 * String helpers shared by all parts of the application.
 */
public final class StringUtils
{
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * Filler put after a wide character in report text so that the text length equals the
     * number of columns it takes; it is removed when the report line is written.
     */
    private static final char WIDE_CHARACTER_FILLER = '\3';

    /** Line break of a column heading. */
    private static final char HEADING_LINE_BREAK = '_';

    /**
     * A backslash is not in the set, so isSpecialCharacter('\\') is false.
     */
    private static final String SPECIAL_CHARACTERS = " !\"#$%&'()*+,-./:;<=>?@[]^_`{|}~";

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private StringUtils()
    {
    }

    // ------------------------------------------------------------------ comparing

    public static boolean equals(String s1, String s2)
    {
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    public static boolean equalsIgnoreCase(String s1, String s2)
    {
        return s1 == null ? s2 == null : s1.equalsIgnoreCase(s2);
    }

    // ------------------------------------------------------------------ characters

    public static boolean isDigit(char ch)
    {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isLatinAlpha(char ch)
    {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    /**
     * Printable ASCII punctuation (and the blank) that can stand in a properties file as is.
     */
    public static boolean isSpecialCharacter(char ch)
    {
        return SPECIAL_CHARACTERS.indexOf(ch) >= 0;
    }

    public static boolean isQuote(char ch)
    {
        return ch == '\'' || ch == '"';
    }

    public static boolean isHighSurrogate(char ch)
    {
        return ch >= '\uD800' && ch <= '\uDBFF';
    }

    public static boolean isLowSurrogate(char ch)
    {
        return ch >= '\uDC00' && ch <= '\uDFFF';
    }

    /**
     * True for characters that take two columns in a fixed-pitch report (CJK, Hangul, full-width
     * forms).
     */
    public static boolean isWideCharacter(char ch)
    {
        // Only single chars are tested. Surrogate halves fall in no range, so each half counts one
        // column.
        return (ch >= '\u1100' && ch <= '\u115F')
            || (ch >= '\u2E80' && ch <= '\u303E')
            || (ch >= '\u3041' && ch <= '\u33FF')
            || (ch >= '\u3400' && ch <= '\u4DBF')
            || (ch >= '\u4E00' && ch <= '\u9FFF')
            || (ch >= '\uA000' && ch <= '\uA4CF')
            || (ch >= '\uAC00' && ch <= '\uD7A3')
            || (ch >= '\uF900' && ch <= '\uFAFF')
            || (ch >= '\uFE30' && ch <= '\uFE4F')
            || (ch >= '\uFF00' && ch <= '\uFF60')
            || (ch >= '\uFFE0' && ch <= '\uFFE6');
    }

    /**
     * Number of report columns the character takes: 2 for a wide character, 1 otherwise.
     */
    public static int getCharacterWidth(char ch)
    {
        return isWideCharacter(ch) ? 2 : 1;
    }

    /**
     * A character a line must not end with: a wide character, whose second column (the filler)
     * would go to the next line.
     */
    public static boolean isNobr(char ch)
    {
        return isWideCharacter(ch);
    }

    /**
     * A character a line must not start with: the filler that holds the second column of a wide
     * character.
     */
    public static boolean isNostart(char ch)
    {
        return ch == WIDE_CHARACTER_FILLER;
    }

    /**
     * Puts the filler after every wide character, so that each column of a fixed-pitch report
     * holds one character of the text.
     */
    public static String enquoteWideCharacters(String s)
    {
        if (s == null)
        {
            return null;
        }
        StringBuffer sb = null;
        int iLength = s.length();
        for (int i = 0; i < iLength; i++)
        {
            char ch = s.charAt(i);
            // A wide character that already has its filler is skipped, so running this on its own
            // output adds nothing.
            if (isWideCharacter(ch) && (i + 1 >= iLength || s.charAt(i + 1) != WIDE_CHARACTER_FILLER))
            {
                // The buffer is made only at the first change, so unchanged input is returned as
                // the same object.
                if (sb == null)
                {
                    sb = new StringBuffer(iLength + 16);
                    sb.append(s.substring(0, i));
                }
                sb.append(ch).append(WIDE_CHARACTER_FILLER);
            }
            else if (sb != null)
            {
                sb.append(ch);
            }
        }
        return sb == null ? s : sb.toString();
    }

    public static int countOccurences(String s, char ch)
    {
        int iCount = 0;
        if (s != null)
        {
            for (int i = s.indexOf(ch); i >= 0; i = s.indexOf(ch, i + 1))
            {
                iCount++;
            }
        }
        return iCount;
    }

    /**
     * Appends the byte as two upper-case hex digits.
     */
    public static void byteToHex(byte b, StringBuffer sb)
    {
        // The mask undoes sign extension of the signed byte: (byte) 0xAF gives "AF" and -1 gives
        // "FF".
        sb.append(HEX_DIGITS[(b >> 4) & 0x0F]);
        sb.append(HEX_DIGITS[b & 0x0F]);
    }

    /**
     * Turns Arabic-Indic digits (U+0660..U+0669) into ASCII digits.
     */
    public static String convertArabicNumbers(String s)
    {
        if (s == null)
        {
            return null;
        }
        char[] chars = s.toCharArray();
        boolean bChanged = false;
        for (int i = 0; i < chars.length; i++)
        {
            if (chars[i] >= '\u0660' && chars[i] <= '\u0669')
            {
                // For example, U+0663 becomes '3'. Only these ten code points are changed.
                chars[i] = (char) ('0' + (chars[i] - '\u0660'));
                bChanged = true;
            }
        }
        return bChanged ? new String(chars) : s;
    }

    // ------------------------------------------------------------------ building

    public static String duplicateCharacter(char ch, int iCount)
    {
        if (iCount <= 0)
        {
            return "";
        }
        char[] chars = new char[iCount];
        for (int i = 0; i < iCount; i++)
        {
            chars[i] = ch;
        }
        return new String(chars);
    }

    public static String duplicateString(String s, int iCount)
    {
        StringBuffer sb = new StringBuffer();
        // A count of 0 or less gives "". A null s is appended as the text "null".
        for (int i = 0; i < iCount; i++)
        {
            sb.append(s);
        }
        return sb.toString();
    }

    public static String fillSpaces(int iCount)
    {
        return duplicateCharacter(' ', iCount);
    }

    /**
     * Appends the fill character up to the width; a longer string is returned as is.
     */
    public static String alignStringToLeft(String s, char chFill, int iWidth)
    {
        if (s == null)
        {
            s = "";
        }
        if (s.length() >= iWidth)
        {
            return s;
        }
        return s + duplicateCharacter(chFill, iWidth - s.length());
    }

    /**
     * Puts the fill character before the string up to the width; of a longer string the last
     * iWidth characters are kept (a year 2004 in two places is "04").
     */
    public static String alignStringToRight(String s, char chFill, int iWidth)
    {
        if (s == null)
        {
            s = "";
        }
        if (s.length() >= iWidth)
        {
            // A width of 0 or less gives "". "2004" in width 2 gives "04".
            return s.substring(s.length() - Math.max(iWidth, 0));
        }
        return duplicateCharacter(chFill, iWidth - s.length()) + s;
    }

    /**
     * Centres the string in the width (an odd spare column goes to the right side); a longer
     * string is returned as is.
     */
    public static String alignStringToCenter(String s, char chFill, int iWidth)
    {
        if (s == null)
        {
            s = "";
        }
        if (s.length() >= iWidth)
        {
            return s;
        }
        int iSpare = iWidth - s.length();
        // "ab" centred in width 5 has 3 spare columns, 1 on the left and 2 on the right, giving "
        // ab  ".
        int iLeft = iSpare / 2;
        return duplicateCharacter(chFill, iLeft) + s + duplicateCharacter(chFill, iSpare - iLeft);
    }

    /**
     * Cuts or fills the string to exactly the width; iAlignment -1 left, 0 centre, 1 right.
     */
    public static String alignString(String s, char chFill, int iWidth, int iAlignment)
    {
        if (s == null)
        {
            s = "";
        }
        if (s.length() > iWidth)
        {
            // The cut here keeps the start, so alignString of "2004" to width 2, aligned right,
            // gives "20", unlike alignStringToRight.
            s = s.substring(0, Math.max(iWidth, 0));
        }
        if (iAlignment < 0)
        {
            return alignStringToLeft(s, chFill, iWidth);
        }
        else if (iAlignment == 0)
        {
            return alignStringToCenter(s, chFill, iWidth);
        }
        return alignStringToRight(s, chFill, iWidth);
    }

    /**
     * Fills with the fill character so that the result is at least iLength long; a longer
     * string is kept whole.
     */
    public static String ensureStringLength(String s, char chFill, int iLength)
    {
        if (s == null)
        {
            s = "";
        }
        return alignStringToLeft(s, chFill, iLength);
    }

    /**
     * Across heading with separators: the value centred between arrows, "&lt;--- value ---&gt;",
     * iWidth long. When there is no room for the arrows the value is just centred.
     */
    public static String arrowsAround(String s, int iWidth)
    {
        if (s == null)
        {
            s = "";
        }
        // The 4 covers the two arrows and the two blanks around the value. "AB" in width 10 has 4
        // dashes and gives "<-- AB -->". An odd dash goes to the right.
        int iDashes = iWidth - s.length() - 4;
        if (iDashes < 0)
        {
            return alignStringToCenter(s, ' ', iWidth);
        }
        int iLeft = iDashes / 2;
        return new StringBuffer(iWidth)
            .append('<')
            .append(duplicateCharacter('-', iLeft))
            .append(' ')
            .append(s)
            .append(' ')
            .append(duplicateCharacter('-', iDashes - iLeft))
            .append('>')
            .toString();
    }

    public static String assureTrailingSeparator(String strPath, String strSeparator)
    {
        if (strPath == null)
        {
            // A null path gives just the separator.
            return strSeparator;
        }
        return strPath.endsWith(strSeparator) ? strPath : strPath + strSeparator;
    }

    /**
     * Replaces every occurrence of strWhat by strWith (case-sensitive).
     */
    public static String replaceSubString(String s, String strWhat, String strWith)
    {
        return replaceSubString(s, strWhat, strWith, false);
    }

    /**
     * Replaces every occurrence of strWhat by strWith; bIgnoreCase makes the search
     * case-insensitive.
     */
    public static String replaceSubString(String s, String strWhat, String strWith, boolean bIgnoreCase)
    {
        // An empty strWhat returns s unchanged. indexOf("") matches at every position, so the loop
        // would never advance.
        if (s == null || strWhat == null || strWhat.length() == 0)
        {
            return s;
        }
        if (strWith == null)
        {
            strWith = "";
        }
        // Positions found in the upper-cased copy are applied to s. This relies on toUpperCase
        // keeping the length, which fails for a character that upper-cases to two, such as the
        // German sharp s becoming "SS".
        String strSearchIn = bIgnoreCase ? s.toUpperCase() : s;
        String strSearchFor = bIgnoreCase ? strWhat.toUpperCase() : strWhat;
        int iPos = strSearchIn.indexOf(strSearchFor);
        if (iPos < 0)
        {
            return s;
        }
        StringBuffer sb = new StringBuffer(s.length() + 16);
        int iStart = 0;
        while (iPos >= 0)
        {
            sb.append(s.substring(iStart, iPos)).append(strWith);
            // The search resumes after the replaced text, so text from strWith is never replaced
            // again. Replacing "aa" by "a" in "aaaa" gives "aa".
            iStart = iPos + strWhat.length();
            iPos = strSearchIn.indexOf(strSearchFor, iStart);
        }
        sb.append(s.substring(iStart));
        return sb.toString();
    }

    public static String spacesToNbsp(String s)
    {
        return replaceSubString(s, " ", "&nbsp;");
    }

    /**
     * Normalises line ends to "\n".
     */
    public static String fromCRLF(String s)
    {
        if (s == null)
        {
            return null;
        }
        // CRLF must be handled first, otherwise "\r\n" would become "\n\n".
        return replaceSubString(replaceSubString(s, "\r\n", "\n"), "\r", "\n");
    }

    /**
     * Removes markup tags from a line; with bDecodeEntities the common entities are decoded too.
     */
    public static String excludeTags(String s, boolean bDecodeEntities)
    {
        if (s == null)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer(s.length());
        boolean bInTag = false;
        for (int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            // Tags do not nest, a '>' outside a tag is kept, and an unclosed '<' drops the rest of
            // the text.
            if (bInTag)
            {
                if (ch == '>')
                {
                    bInTag = false;
                }
            }
            else if (ch == '<')
            {
                bInTag = true;
            }
            else
            {
                sb.append(ch);
            }
        }
        String strResult = sb.toString();
        if (bDecodeEntities)
        {
            strResult = replaceSubString(strResult, "&nbsp;", " ");
            strResult = replaceSubString(strResult, "&lt;", "<");
            strResult = replaceSubString(strResult, "&gt;", ">");
            strResult = replaceSubString(strResult, "&quot;", "\"");
            // "&amp;" is decoded last so that "&amp;lt;" gives "&lt;" rather than "<".
            strResult = replaceSubString(strResult, "&amp;", "&");
        }
        return strResult;
    }

    // ------------------------------------------------------------------ trimming

    public static String trimRight(String s)
    {
        if (s == null)
        {
            return null;
        }
        int iEnd = s.length();
        // Character.isWhitespace is used, not String.trim, so control characters such as the '\3'
        // filler are kept at the end.
        while (iEnd > 0 && Character.isWhitespace(s.charAt(iEnd - 1)))
        {
            iEnd--;
        }
        return iEnd == s.length() ? s : s.substring(0, iEnd);
    }

    public static String rtrim(String s)
    {
        return trimRight(s);
    }

    public static String trimLeft(String s)
    {
        if (s == null)
        {
            return null;
        }
        int iStart = 0;
        while (iStart < s.length() && Character.isWhitespace(s.charAt(iStart)))
        {
            iStart++;
        }
        return iStart == 0 ? s : s.substring(iStart);
    }

    /**
     * Null for a null or blank string, else the trimmed string.
     */
    public static String spacesToNull(String s)
    {
        if (s == null)
        {
            return null;
        }
        s = s.trim();
        return s.length() == 0 ? null : s;
    }

    /**
     * Substring from iStart of (at most) iLength characters; parts outside the string are left
     * out, so a short string gives a short (or empty) result.
     */
    public static String substringEx(String s, int iStart, int iLength)
    {
        if (s == null)
        {
            return "";
        }
        // Both the start and the length count from iStart. substringEx("abcdef", -2, 4) gives
        // "ab", and a start past the end gives "".
        int iBegin = Math.max(0, Math.min(iStart, s.length()));
        int iEnd = Math.max(iBegin, Math.min(iStart + iLength, s.length()));
        return s.substring(iBegin, iEnd);
    }

    /**
     * substring(iBegin, iEnd) with both ends clamped to the string; null gives "".
     */
    public static String substringSafe(String s, int iBegin, int iEnd)
    {
        if (s == null)
        {
            return "";
        }
        iBegin = Math.max(0, Math.min(iBegin, s.length()));
        // For example, substringSafe("abc", 1, 10) gives "bc", and an iEnd below iBegin gives "".
        iEnd = Math.max(iBegin, Math.min(iEnd, s.length()));
        return s.substring(iBegin, iEnd);
    }

    /**
     * Returns the first index from iPos whose character is not in strSet.
     */
    public static int skipCharacters(char[] chars, int iPos, String strSet)
    {
        while (iPos < chars.length && strSet.indexOf(chars[iPos]) >= 0)
        {
            iPos++;
        }
        return iPos;
    }

    public static int skipCharacters(String s, int iPos, String strSet)
    {
        while (iPos < s.length() && strSet.indexOf(s.charAt(iPos)) >= 0)
        {
            iPos++;
        }
        return iPos;
    }

    // ------------------------------------------------------------------ quoting

    /**
     * If the string is enclosed in strQuote, the quotes are taken away and doubled quotes inside
     * are made single; otherwise the string is returned as is.
     */
    public static String dequoteString(String s, String strQuote)
    {
        if (s == null || strQuote == null || strQuote.length() == 0)
        {
            return s;
        }
        int iQ = strQuote.length();
        // At least two quote lengths are required, so a lone quote is not taken as both ends.
        // "'it''s'" with "'" gives "it's".
        if (s.length() >= 2 * iQ && s.startsWith(strQuote) && s.endsWith(strQuote))
        {
            return replaceSubString(s.substring(iQ, s.length() - iQ), strQuote + strQuote, strQuote);
        }
        return s;
    }

    /**
     * Upper-cases the parts of the identifier that are not enclosed in the delimiter.
     */
    public static String upperCaseIdentifier(String strIdentifier, String strDelimiter)
    {
        if (strIdentifier == null)
        {
            return null;
        }
        if (strDelimiter == null || strDelimiter.length() == 0)
        {
            return strIdentifier.toUpperCase();
        }
        StringBuffer sb = new StringBuffer(strIdentifier.length());
        boolean bQuoted = false;
        int i = 0;
        while (i < strIdentifier.length())
        {
            // Each delimiter toggles quoting, and an unclosed delimiter leaves the rest as
            // written. "a.\"b\"" with "\"" gives "A.\"b\"".
            if (strIdentifier.startsWith(strDelimiter, i))
            {
                bQuoted = !bQuoted;
                sb.append(strDelimiter);
                i += strDelimiter.length();
            }
            else
            {
                char ch = strIdentifier.charAt(i++);
                sb.append(bQuoted ? ch : Character.toUpperCase(ch));
            }
        }
        return sb.toString();
    }

    /**
     * Splits the text into unquoted and quoted parts. A quoted part keeps its quotes (a doubled
     * quote inside it is part of it), so joining the parts gives the text back.
     */
    public static String[] splitByQuotes(String s)
    {
        Vector parts = new Vector();
        StringBuffer sb = new StringBuffer();
        char chQuote = 0;
        // s must not be null. For example, ab'c''d'e gives "ab", "'c''d'" and "e". An unclosed
        // quote makes the rest the last part.
        for (int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            if (chQuote == 0)
            {
                if (isQuote(ch))
                {
                    if (sb.length() > 0)
                    {
                        parts.addElement(sb.toString());
                        sb.setLength(0);
                    }
                    chQuote = ch;
                }
                sb.append(ch);
            }
            else
            {
                sb.append(ch);
                if (ch == chQuote)
                {
                    if (i + 1 < s.length() && s.charAt(i + 1) == chQuote)
                    {
                        sb.append(chQuote);
                        i++;
                    }
                    else
                    {
                        parts.addElement(sb.toString());
                        sb.setLength(0);
                        chQuote = 0;
                    }
                }
            }
        }
        if (sb.length() > 0)
        {
            parts.addElement(sb.toString());
        }
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    // ------------------------------------------------------------------ splitting and joining

    public static String[] splitStringByDelimiter(String s, char chDelimiter)
    {
        return splitStringByLongDelimeter(s, String.valueOf(chDelimiter));
    }

    /**
     * Splits on every occurrence of the delimiter; empty parts are kept ("a||b" by "|" gives
     * "a", "", "b"); null or "" gives an empty array.
     */
    public static String[] splitStringByLongDelimeter(String s, String strDelimiter)
    {
        // strDelimiter must not be empty, otherwise indexOf always matches at iStart and the loop
        // never ends.
        if (s == null || s.length() == 0)
        {
            return EMPTY_STRING_ARRAY;
        }
        Vector parts = new Vector();
        int iStart = 0;
        int iPos;
        while ((iPos = s.indexOf(strDelimiter, iStart)) >= 0)
        {
            parts.addElement(s.substring(iStart, iPos));
            iStart = iPos + strDelimiter.length();
        }
        // A trailing delimiter gives a trailing empty part: "a|" gives "a" and "".
        parts.addElement(s.substring(iStart));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /**
     * Splits a fixed-width data record ("R" line of an exported object without its "R ")
     * into fields: field i is aiWidths[i] characters long and fields are separated by one blank.
     * Fields past the end of a short record are empty strings; every field is trimmed on the
     * right.
     */
    public static String[] splitDataString(String s, int[] aiWidths)
    {
        String[] result = new String[aiWidths.length];
        int iPos = 0;
        for (int i = 0; i < aiWidths.length; i++)
        {
            result[i] = trimRight(substringEx(s, iPos, aiWidths[i]));
            // The +1 skips the blank between fields. Widths {3, 2} on "abc de" give "abc" and
            // "de".
            iPos += aiWidths[i] + 1;
        }
        return result;
    }

    /**
     * Inverse of splitDataString: each field is filled or cut to its width and the fields are
     * joined with one blank. Without bPadding the trailing blanks of the record are dropped.
     */
    public static String combineString(String[] astrData, int[] aiWidths, boolean bPadding)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < aiWidths.length; i++)
        {
            if (i > 0)
            {
                sb.append(' ');
            }
            String strField = (astrData != null && i < astrData.length) ? astrData[i] : null;
            // Missing fields become blanks, and long fields are cut to their width.
            sb.append(alignString(strField, ' ', aiWidths[i], -1));
        }
        return bPadding ? sb.toString() : trimRight(sb.toString());
    }

    /**
     * Lines of a column heading: the heading is split at '_' and every line is aligned
     * (-1 left, 0 centre, 1 right) to the width of the longest line.
     */
    public static String[] splitAndAlignString(String s, int iAlignment)
    {
        return splitAndAlignString(s, 0, iAlignment);
    }

    /**
     * Lines of a column heading: the heading is split at '_', a line wider than iWidth is
     * wrapped at blanks (or cut when a word is too long), and every line is aligned
     * (-1 left, 0 centre, 1 right) to iWidth or to the longest line, whichever is more.
     */
    public static String[] splitAndAlignString(String s, int iWidth, int iAlignment)
    {
        if (s == null)
        {
            s = "";
        }
        String[] astrLines = splitStringByDelimiter(s, HEADING_LINE_BREAK);
        if (astrLines.length == 0)
        {
            // Even an empty heading yields one line.
            astrLines = new String[] { "" };
        }
        Vector lines = new Vector();
        for (int i = 0; i < astrLines.length; i++)
        {
            String strLine = astrLines[i].trim();
            // A width of 0 or less turns wrapping off.
            if (iWidth <= 0 || strLine.length() <= iWidth)
            {
                lines.addElement(strLine);
                continue;
            }
            String[] astrWrapped = wrapLine(strLine, iWidth);
            for (int j = 0; j < astrWrapped.length; j++)
            {
                lines.addElement(astrWrapped[j]);
            }
        }
        // Lines are never narrower than iWidth. With iWidth 0 they align to the longest line.
        int iMax = iWidth;
        for (int i = 0; i < lines.size(); i++)
        {
            iMax = Math.max(iMax, ((String) lines.elementAt(i)).length());
        }
        String[] result = new String[lines.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = alignString((String) lines.elementAt(i), ' ', iMax, iAlignment);
        }
        return result;
    }

    public static String[] splitAndCenterString(String s)
    {
        return splitAndAlignString(s, 0);
    }

    /**
     * Width of the underline of a column heading: the length of its longest line.
     */
    public static int calcUnderlineWidth(String strHeading)
    {
        if (strHeading == null)
        {
            return 0;
        }
        String[] astrLines = splitStringByDelimiter(strHeading, HEADING_LINE_BREAK);
        int iMax = 0;
        for (int i = 0; i < astrLines.length; i++)
        {
            iMax = Math.max(iMax, astrLines[i].trim().length());
        }
        return iMax;
    }

    // word-wraps one line (no line breaks in it) to lines of at most iWidth characters
    private static String[] wrapLine(String strLine, int iWidth)
    {
        Vector lines = new Vector();
        String strRest = strLine.trim();
        while (strRest.length() > iWidth)
        {
            // lastIndexOf(' ', iWidth) may find the blank right after iWidth characters, since the
            // blank itself is dropped. "AB CDE" in width 4 gives "AB" and "CDE". With no usable
            // blank the line is cut at iWidth.
            int iBreak = strRest.lastIndexOf(' ', iWidth);
            if (iBreak <= 0)
            {
                iBreak = iWidth;
            }
            lines.addElement(strRest.substring(0, iBreak).trim());
            strRest = strRest.substring(iBreak).trim();
        }
        // Empty input still gives one empty line.
        if (strRest.length() > 0 || lines.size() == 0)
        {
            lines.addElement(strRest);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /**
     * Description text of an object: the text word-wrapped into lines of at most iLineLength
     * characters, at most iMaxLines lines (the rest is left out).
     */
    public static String[] formatDescriptionString(String strText, int iLineLength, int iMaxLines)
    {
        if (strText == null)
        {
            return EMPTY_STRING_ARRAY;
        }
        Vector lines = new Vector();
        String[] astrParagraphs = splitStringByDelimiter(fromCRLF(strText), '\n');
        // Blank paragraphs are skipped, and the line limit is checked in both loops.
        for (int i = 0; i < astrParagraphs.length && lines.size() < iMaxLines; i++)
        {
            if (astrParagraphs[i].trim().length() == 0)
            {
                continue;
            }
            String[] astrWrapped = wrapLine(astrParagraphs[i], iLineLength);
            for (int j = 0; j < astrWrapped.length && lines.size() < iMaxLines; j++)
            {
                lines.addElement(astrWrapped[j]);
            }
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    // ------------------------------------------------------------------ parsing

    public static int parseInt(String s, int iDefault)
    {
        if (s == null)
        {
            return iDefault;
        }
        try
        {
            // Surrounding blanks are allowed. Overflow or bad text gives the default.
            return Integer.parseInt(s.trim());
        }
        catch (NumberFormatException e)
        {
            return iDefault;
        }
    }

    public static long parseLong(String s, long lDefault)
    {
        if (s == null)
        {
            return lDefault;
        }
        try
        {
            return Long.parseLong(s.trim());
        }
        catch (NumberFormatException e)
        {
            return lDefault;
        }
    }

    /**
     * "true"/"false" in any case; anything else gives the default.
     */
    public static boolean parseBoolean(String s, boolean bDefault)
    {
        if (s == null)
        {
            return bDefault;
        }
        s = s.trim();
        if (s.equalsIgnoreCase("true"))
        {
            return true;
        }
        if (s.equalsIgnoreCase("false"))
        {
            return false;
        }
        return bDefault;
    }

    /**
     * Parses a number text; throws NumberFormatException when it is not a number.
     */
    public static Double decodeDouble(String s)
    {
        if (s == null)
        {
            throw new NumberFormatException("null");
        }
        return Double.valueOf(s.trim());
    }

    /**
     * Formats the BigDecimal without going through double, so no digits are lost.
     */
    public static String formatBigDecimal(BigDecimal value, NumberFormat format)
    {
        // DecimalFormat formats a BigDecimal exactly. Other formats go through double and may lose
        // digits.
        if (format instanceof DecimalFormat)
        {
            return format.format(value);
        }
        return format.format(value.doubleValue());
    }

    // ------------------------------------------------------------------ bytes

    /**
     * Encodes the string; with iMaxBytes &gt; 0 the result is at most iMaxBytes long and no
     * character is split (whole characters are dropped from the end). With bPad a short result
     * is filled up to iMaxBytes with the encoded blank.
     */
    public static byte[] getBytes(String s, String strEncoding, int iMaxBytes, boolean bPad)
        throws UnsupportedEncodingException
    {
        byte[] bytes = s.getBytes(strEncoding);
        if (iMaxBytes <= 0)
        {
            return bytes;
        }
        if (bytes.length > iMaxBytes)
        {
            int iChars = s.length();
            // One character is dropped per step and the rest re-encoded. A surrogate pair is
            // dropped whole, so half a pair is never encoded. In UTF-8, "aé" with 2 bytes gives
            // "a".
            while (bytes.length > iMaxBytes && iChars > 0)
            {
                iChars--;
                if (iChars > 0 && isLowSurrogate(s.charAt(iChars)) && isHighSurrogate(s.charAt(iChars - 1)))
                {
                    iChars--;
                }
                bytes = s.substring(0, iChars).getBytes(strEncoding);
            }
        }
        if (bPad && bytes.length < iMaxBytes)
        {
            byte[] blank = " ".getBytes(strEncoding);
            byte[] padded = new byte[iMaxBytes];
            System.arraycopy(bytes, 0, padded, 0, bytes.length);
            for (int i = bytes.length; i < iMaxBytes; i++)
            {
                // A multi-byte blank is repeated byte by byte, so the padding can end inside a
                // blank when the gap is not a multiple of its length.
                padded[i] = blank[blank.length == 1 ? 0 : (i - bytes.length) % blank.length];
            }
            bytes = padded;
        }
        return bytes;
    }

    // ------------------------------------------------------------------ classes

    /**
     * Class name without its package.
     */
    public static String getClassName(Class cls)
    {
        String strName = cls.getName();
        // For the default package lastIndexOf gives -1, so the whole name is kept. A nested class
        // keeps its "Outer$Inner" form.
        return strName.substring(strName.lastIndexOf('.') + 1);
    }

    /**
     * Package name of the class ("" for the default package).
     */
    public static String getClassPackageName(Class cls)
    {
        String strName = cls.getName();
        int iDot = strName.lastIndexOf('.');
        return iDot < 0 ? "" : strName.substring(0, iDot);
    }
}
