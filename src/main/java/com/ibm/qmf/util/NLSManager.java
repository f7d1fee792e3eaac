package com.ibm.qmf.util;

import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Registry of the encodings the application knows. An encoding is found by its name, any of
 * its aliases (IANA name, CCSID, other spellings), its Java name or its HTTP name, case
 * insensitively. An encoding that is not in the table but that the JVM supports gets an entry
 * of its own on first lookup.
 */
public final class NLSManager
{
    public static final String UTF_8 = "UTF-8";
    public static final String UNICODE_BIG = "UnicodeBig";
    public static final String UNICODE_BIG_UNMARKED = "UnicodeBigUnmarked";
    public static final String UNICODE_LITTLE = "UnicodeLittle";
    private static final String UNICODE_LITTLE_UNMARKED = "UnicodeLittleUnmarked";

    /**
     * Each entry: name | aliases (comma separated) | Java name | HTTP name | EBCDIC variant |
     * language IDs | description.
     * The localized description ID is "IDS_NLSManager_" + name.
     */
    private static final String[] ENCODINGS =
        {
            "UTF8|UTF-8,utf8,1208,1209|UTF8|UTF-8|UTF8||Unicode (UTF-8)",
            "UnicodeBig|UTF-16,1200,13488|UnicodeBig|UTF-16|UnicodeBig||Unicode (UTF-16 big endian)",
            "UnicodeLittle||UnicodeLittle|UTF-16LE|UnicodeBig||Unicode (UTF-16 little endian)",
            "ISO8859_1|ISO-8859-1,8859_1,ISO_8859_1,latin1,819|ISO8859_1|ISO-8859-1|Cp037|ENU,DAN,DES,DEU,ESN,FRA,FRB,FRC,FRS,ITA,ITS,PTB,PTG,SVE|Western European (ISO 8859-1)",
            "ASCII|US-ASCII,ASCII,367|ASCII|US-ASCII|Cp037|ENU|US ASCII",
            "Cp1252|windows-1252,1252,5348|Cp1252|windows-1252|Cp037|ENU,DAN,DES,DEU,ESN,FRA,FRB,FRC,FRS,ITA,ITS,PTB,PTG,SVE|Western European (Windows)",
            "ISO8859_15|ISO-8859-15,8859_15,923|ISO8859_15|ISO-8859-15|Cp1140||Western European (ISO 8859-15)",
            "ISO8859_2|ISO-8859-2,8859_2,912|ISO8859_2|ISO-8859-2|Cp870||Central European (ISO 8859-2)",
            "Cp1250|windows-1250,1250|Cp1250|windows-1250|Cp870||Central European (Windows)",
            "ISO8859_5|ISO-8859-5,8859_5,915|ISO8859_5|ISO-8859-5|Cp1025|RUS|Cyrillic (ISO 8859-5)",
            "Cp1251|windows-1251,1251|Cp1251|windows-1251|Cp1025|RUS|Cyrillic (Windows)",
            "KOI8_R|KOI8-R,878|KOI8_R|KOI8-R|Cp1025|RUS|Cyrillic (KOI8-R)",
            "ISO8859_7|ISO-8859-7,8859_7,813|ISO8859_7|ISO-8859-7|Cp875||Greek (ISO 8859-7)",
            "Cp1253|windows-1253,1253|Cp1253|windows-1253|Cp875||Greek (Windows)",
            "ISO8859_9|ISO-8859-9,8859_9,920|ISO8859_9|ISO-8859-9|Cp1026||Turkish (ISO 8859-9)",
            "Cp1254|windows-1254,1254|Cp1254|windows-1254|Cp1026||Turkish (Windows)",
            "ISO8859_8|ISO-8859-8,8859_8,916|ISO8859_8|ISO-8859-8|Cp424|HEB|Hebrew (ISO 8859-8)",
            "Cp1255|windows-1255,1255|Cp1255|windows-1255|Cp424|HEB|Hebrew (Windows)",
            "ISO8859_6|ISO-8859-6,8859_6,1089|ISO8859_6|ISO-8859-6|Cp420|ARE|Arabic (ISO 8859-6)",
            "Cp1256|windows-1256,1256|Cp1256|windows-1256|Cp420|ARE|Arabic (Windows)",
            "Cp1257|windows-1257,1257|Cp1257|windows-1257|Cp1112||Baltic (Windows)",
            "SJIS|Shift_JIS,MS932,windows-31j,943,932|SJIS|Shift_JIS|Cp930|JPN|Japanese (Shift-JIS)",
            "EUC_JP|EUC-JP,954,5050|EUC_JP|EUC-JP|Cp930|JPN|Japanese (EUC)",
            "EUC_CN|GB2312,EUC-CN,1383|EUC_CN|GB2312|Cp935|CHS|Simplified Chinese (GB2312)",
            "GBK|MS936,CP936,1386|GBK|GBK|Cp935|CHS|Simplified Chinese (GBK)",
            "MS950|Big5,BIG5,950,1370|MS950|Big5|Cp937|CHT|Traditional Chinese (Big5)",
            "EUC_KR|EUC-KR,970|EUC_KR|EUC-KR|Cp933|KOR|Korean (EUC)",
            "MS949|windows-949,949,1363|MS949|EUC-KR|Cp933|KOR|Korean (Windows)",
            "TIS620|TIS-620,874|TIS620|TIS-620|Cp838||Thai (TIS-620)",
            "Cp037|IBM037,IBM-037,37,CP37|Cp037|IBM037|Cp037||EBCDIC US/Canada",
            "Cp500|IBM500,IBM-500,500|Cp500|IBM500|Cp500||EBCDIC International",
            "Cp1047|IBM1047,IBM-1047,1047|Cp1047|IBM1047|Cp1047||EBCDIC Latin 1 (open systems)",
            "Cp1140|IBM01140,1140|Cp1140|IBM01140|Cp1140||EBCDIC US/Canada with euro",
            "Cp273|IBM273,273|Cp273|IBM273|Cp273||EBCDIC Germany",
            "Cp297|IBM297,297|Cp297|IBM297|Cp297||EBCDIC France",
        };

    // upper-cased name or alias -> NLSEncodingData
    private static final Hashtable m_mapEncodings = new Hashtable();
    private static final Vector m_vecEncodings = new Vector();

    public static final NLSEncodingData UTF8;
    private static final NLSEncodingData m_encDefaultHttp;
    private static final NLSEncodingData m_encSystemJVM;

    static
    {
        for (int i = 0; i < ENCODINGS.length; i++)
        {
            String[] astrFields = StringUtils.splitStringByDelimiter(ENCODINGS[i], '|');
            try
            {
                // Splitting keeps empty parts, so an entry with no aliases or language IDs still
                // has seven fields at fixed indexes.
                NLSEncodingData data = new NLSEncodingData(
                    astrFields[0], astrFields[1], astrFields[2], astrFields[3], astrFields[4],
                    astrFields[5], astrFields[6], "IDS_NLSManager_" + astrFields[0]);
                register(data);
            }
            catch (UnsupportedEncodingException e)
            {
                // the JVM lacks this encoding: it is not offered
            }
        }
        // These lookups run after the loop so that the table entries exist.
        UTF8 = getEncodingData("UTF8");
        m_encDefaultHttp = getEncodingData("ISO8859_1");

        String strJvmEncoding = new InputStreamReader(System.in).getEncoding();
        // This is tested before getEncodingData, because getEncodingData registers the name it is
        // given. Afterwards the lookup would always succeed.
        boolean bKnownName = findEncodingData(strJvmEncoding) != null;
        NLSEncodingData system = getEncodingData(strJvmEncoding);
        // An encoding the JVM cannot name or support falls back to UTF8.
        if (system == null)
        {
            system = UTF8;
        }
        else if (!bKnownName && !system.getName().equalsIgnoreCase(strJvmEncoding))
        {
            // A spelling found only through Charset is recorded on the entry as the JVM default
            // alias. A name that is already in the table, or that equals the entry name, adds
            // nothing.
            system.addJvmDefaultAlias(strJvmEncoding);
        }
        m_encSystemJVM = system;
    }

    /**
     * This must stay below the static block. Static initialisers run in textual order, and
     * m_encSystemJVM is still null before the block has run.
     */
    public static final String SYSTEM_ENCODING_NAME = getSystemEncodingName();

    private NLSManager()
    {
    }

    private static void register(NLSEncodingData data)
    {
        m_vecEncodings.addElement(data);
        registerName(data.getName(), data);
        registerName(data.getJavaEncodingName(), data);
        registerName(data.getHttpEncodingName(), data);
        StringTokenizer tokenizer = new StringTokenizer(data.getAliases(), ",");
        while (tokenizer.hasMoreTokens())
        {
            registerName(tokenizer.nextToken().trim(), data);
        }
    }

    private static void registerName(String strName, NLSEncodingData data)
    {
        if (strName != null && strName.length() > 0)
        {
            String strKey = strName.toUpperCase();
            // The first entry to claim a name keeps it. "EUC-KR" is the HTTP name of both EUC_KR
            // and MS949, and it finds EUC_KR because that entry comes first in ENCODINGS.
            if (!m_mapEncodings.containsKey(strKey))
            {
                m_mapEncodings.put(strKey, data);
            }
        }
    }

    private static NLSEncodingData findEncodingData(String strName)
    {
        return (NLSEncodingData) m_mapEncodings.get(strName.trim().toUpperCase());
    }

    /**
     * Entry of the encoding with this name, alias, Java or HTTP name; null when the name is null
     * or the JVM does not know the encoding.
     */
    public static synchronized NLSEncodingData getEncodingData(String strName)
    {
        if (strName == null || strName.trim().length() == 0)
        {
            return null;
        }
        NLSEncodingData data = findEncodingData(strName);
        if (data != null)
        {
            return data;
        }
        // the same charset under another spelling
        Charset charset;
        try
        {
            // Charset.forName throws IllegalCharsetNameException or UnsupportedCharsetException,
            // both runtime exceptions, for a name it cannot use.
            charset = Charset.forName(strName.trim());
        }
        catch (RuntimeException e)
        {
            return null;
        }
        // The canonical charset name, such as "windows-1252", is often registered already as an
        // alias.
        data = findEncodingData(charset.name());
        if (data == null)
        {
            // Charset objects are compared so that any other spelling the JVM maps to the same
            // charset finds the table entry. The scan follows table order.
            for (int i = 0; i < m_vecEncodings.size() && data == null; i++)
            {
                NLSEncodingData candidate = (NLSEncodingData) m_vecEncodings.elementAt(i);
                if (Charset.forName(candidate.getJavaEncodingName()).equals(charset))
                {
                    data = candidate;
                }
            }
        }
        if (data == null)
        {
            String strJavaName = strName.trim();
            try
            {
                // The name as given serves as the name, the Java name and the EBCDIC variant, and
                // the charset's canonical name serves as the HTTP name. The entry has no aliases,
                // no language IDs and no description ID.
                data = new NLSEncodingData(strJavaName, "", strJavaName, charset.name(), strJavaName, "",
                    charset.displayName(), null);
            }
            catch (UnsupportedEncodingException e)
            {
                return null;
            }
            register(data);
        }
        // The spelling is cached, so the next lookup of it is a plain hash hit.
        registerName(strName.trim(), data);
        return data;
    }

    /**
     * Java name of the encoding, or null when the encoding is unknown.
     */
    public static String getJavaEncodingNameForEncoding(String strName)
    {
        NLSEncodingData data = getEncodingData(strName);
        return data == null ? null : data.getJavaEncodingName();
    }

    /**
     * Java name of the encoding; an unknown name is returned as is.
     */
    public static String getCanonicalJavaEncodingName(String strName)
    {
        // For example, "windows-1252" gives "Cp1252", and a name the JVM does not know comes back
        // unchanged.
        String strJavaName = getJavaEncodingNameForEncoding(strName);
        return strJavaName == null ? strName : strJavaName;
    }

    /**
     * The encoding web pages are sent in when nothing else is asked for (ISO 8859-1).
     */
    public static NLSEncodingData getDefaultHttpEncoding()
    {
        return m_encDefaultHttp;
    }

    /**
     * Entry of the JVM's default encoding.
     */
    public static NLSEncodingData getSystemJVMEncoding()
    {
        return m_encSystemJVM;
    }

    /**
     * Java name of the JVM's default encoding.
     */
    public static String getSystemEncodingName()
    {
        return m_encSystemJVM.getJavaEncodingName();
    }

    public static boolean isEncodingSupported(String strName)
    {
        // String.getBytes(null) would throw a NullPointerException, which the catch below does not
        // handle.
        if (strName == null)
        {
            return false;
        }
        try
        {
            checkEncodingSupported(strName);
            return true;
        }
        catch (UnsupportedEncodingException e)
        {
            return false;
        }
    }

    /**
     * Encoding an empty string makes String.getBytes reject an unknown encoding name with
     * UnsupportedEncodingException.
     */
    public static void checkEncodingSupported(String strName) throws UnsupportedEncodingException
    {
        "".getBytes(strName);
    }

    /**
     * The Unicode encoding of the same byte order without a byte-order mark: "UnicodeBig" gives
     * "UnicodeBigUnmarked", "UnicodeLittle" gives "UnicodeLittleUnmarked"; an unmarked name is
     * returned as is.
     */
    public static String getUnmarkedUnicodeEncoding(String strName) throws UnsupportedEncodingException
    {
        String strResult;
        if (UNICODE_BIG.equalsIgnoreCase(strName) || UNICODE_BIG_UNMARKED.equalsIgnoreCase(strName))
        {
            strResult = UNICODE_BIG_UNMARKED;
        }
        else if (UNICODE_LITTLE.equalsIgnoreCase(strName) || UNICODE_LITTLE_UNMARKED.equalsIgnoreCase(strName))
        {
            strResult = UNICODE_LITTLE_UNMARKED;
        }
        else
        {
            throw new UnsupportedEncodingException(strName);
        }
        // The unmarked name is returned only if the JVM supports it. Any name other than the four
        // Unicode ones, "UTF-16" among them, throws.
        checkEncodingSupported(strResult);
        return strResult;
    }
}
