package com.ibm.qmf.util.codec;

import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Various helper functions for XML handling
 */
public class XMLUtils {
    private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
            + "(c) Copyright Sample Soft, Inc. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Disabling the constructor of this class.
     */
    private XMLUtils() {
    }

    private static final String XML_INFO_PREFIX = "<?xml"; //$NON-NLS-1$
    private static final String XML_INFO_ATTR_ENCODING = "encoding"; //$NON-NLS-1$
    private static final String XML_INFO_WHITESPACES = " \t\r\n"; //$NON-NLS-1$
    private static final char XML_INFO_EQ_CHAR = '=';
    private static final char XML_INFO_QUOTE_CHAR = '\"';

    /**
     * The default XML file encoding
     */
    public static final NLSEncodingData DEFAULT_XML_FILE_ENCODING = NLSManager.UTF8;

    /**
     * Detect encoding name from XML info line
     * @param xmlInfoLine XML info line
     * @return encoding name or <code>null</code> if encoding is not detected
     */
    private static String detectEncoding(String xmlInfoLine) {
        // Only a line that starts exactly with "<?xml" is examined; a leading byte order mark or
        // blank line gives null.
        if ((xmlInfoLine == null) || !xmlInfoLine.startsWith(XML_INFO_PREFIX)) {
            return null;
        }
        // The search starts after "<?xml", so the first "encoding" after the prefix is taken, even
        // inside another attribute name or value.
        int pos = xmlInfoLine.indexOf(XML_INFO_ATTR_ENCODING, XML_INFO_PREFIX.length());
        if (pos < 0) {
            return null;
        }
        pos += XML_INFO_ATTR_ENCODING.length();
        char[] chars = xmlInfoLine.toCharArray();
        int end = chars.length;

        // skipCharacters returns an index that is at most chars.length, which the bounds check
        // below relies on.
        pos = StringUtils.skipCharacters(chars, pos, XML_INFO_WHITESPACES);
        if ((pos == chars.length) || (chars[pos] != XML_INFO_EQ_CHAR)) {
            return null;
        }

        pos++;
        pos = StringUtils.skipCharacters(chars, pos, XML_INFO_WHITESPACES);
        // An unquoted value ends at the first whitespace; a quoted value ends only at the closing
        // double quote. Single quotes are not treated as quote characters.
        String delimChars = XML_INFO_WHITESPACES;
        if ((pos < chars.length) && (chars[pos] == XML_INFO_QUOTE_CHAR)) {
            pos++;
            delimChars = String.valueOf(XML_INFO_QUOTE_CHAR);
        }

        int start = pos;
        while ((pos < end) && (delimChars.indexOf(chars[pos]) < 0)) {
            pos++;
        }

        // With no closing delimiter the rest of the line is the value, so a value cut off by the
        // end of the line is returned as it stands.
        if (pos < end) {
            return xmlInfoLine.substring(start, pos);
        } else {
            return xmlInfoLine.substring(start);
        }
    }

    /**
     * Detects encoding of XML first, then creates an
     * <tt>InputStreamReader</tt> object over <tt>InputStream</tt> in
     * appropriate encoding.
     *
     * @param stream source <tt>InputStream</tt>
     * @return reader object over <tt>InputStream</tt>
     * @throws IOException on I/O error
     */
    public static Reader createReader(InputStream stream) throws IOException {
        BufferedInputStream in = new BufferedInputStream(stream);
        Reader reader = null;
        String encoding = null;
        if (in.markSupported()) {
            // The mark limit of 10000 bytes bounds how far readLine may read through the buffered
            // stream before reset; a longer first line makes reset throw IOException.
            in.mark(10000);
            // The first line is decoded in the default HTTP encoding only to find the declaration;
            // this assumes the declaration bytes read the same in that encoding as in the declared
            // one.
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(in,
                NLSManager.getDefaultHttpEncoding().getJavaEncodingName()));
            String xmlInfoLine = bufReader.readLine();
            encoding = detectEncoding(xmlInfoLine);

            if (encoding != null) {
                // An encoding name with no Java mapping is passed through unchanged, so an unknown
                // name makes the InputStreamReader constructor throw UnsupportedEncodingException.
                String javaEnc = NLSManager.getJavaEncodingNameForEncoding(encoding);
                if (javaEnc != null) {
                    encoding = javaEnc;
                }
            }

            // Reset rewinds to the mark so the returned reader sees the whole document, including
            // the declaration line.
            in.reset();

            if (encoding != null) {
                reader = new InputStreamReader(in, encoding);
            }
        }

        // Without mark support or a declared encoding, the stream is read as UTF-8.
        if (reader == null) {
            reader = new InputStreamReader(in, DEFAULT_XML_FILE_ENCODING.getJavaEncodingName());
        }

        return reader;
    }

    /**
     * Detects the encoding declared in XML data
     * @param xmlData XML data
     * @throws IOException if unable to read XML data
     * @return encoding name, or the default XML file encoding if none is declared
     */
    public static String detectEncoding(byte[] xmlData) throws IOException {
        // Unlike createReader, this always returns a Java encoding name and never null; a missing
        // declaration gives the default encoding.
        String encoding;
        InputStream in = new ByteArrayInputStream(xmlData);
        BufferedReader bufReader = new BufferedReader(new InputStreamReader(in,
            NLSManager.getDefaultHttpEncoding().getJavaEncodingName()));
        String xmlInfoLine = bufReader.readLine();
        encoding = detectEncoding(xmlInfoLine);

        if (encoding != null) {
            String javaEnc = NLSManager.getJavaEncodingNameForEncoding(encoding);
            if (javaEnc != null) {
                encoding = javaEnc;
            }
        } else {
            encoding = DEFAULT_XML_FILE_ENCODING.getJavaEncodingName();
        }
        return encoding;
    }

    private static final String[] XML_PARSER_CLASSES_TO_TEST = new String[] {
        "javax.xml.parsers.DocumentBuilder", //$NON-NLS-1$
        "javax.xml.parsers.DocumentBuilderFactory", //$NON-NLS-1$
        "javax.xml.parsers.SAXParser", //$NON-NLS-1$
        "javax.xml.parsers.SAXParserFactory" //$NON-NLS-1$
    };

    /**
     * The result is cached after the first check. Access is unsynchronized, so concurrent first
     * calls may each run the check, with the same outcome.
     */
    private static Boolean bXMLParserApiPresent = null;

    /**
     * Check JAXP API presence
     * @return true if JAXP API is present, false otherwise
     */
    public static boolean isXMLParserApiPresent() {
        if (bXMLParserApiPresent == null) {
            try {
                for (int i = 0; i < XML_PARSER_CLASSES_TO_TEST.length; i++) {
                    Class.forName(XML_PARSER_CLASSES_TO_TEST[i]);
                }
                // All four classes must load; one missing class makes the whole API count as
                // absent.
                bXMLParserApiPresent = new Boolean(true);
            } catch (ClassNotFoundException e) {
                bXMLParserApiPresent = new Boolean(false);
            }
        }
        return bXMLParserApiPresent.booleanValue();
    }

    private static final String[] XML_TRANSFORM_CLASSES_TO_TEST = new String[] {
        "javax.xml.transform.Result", //$NON-NLS-1$
        "javax.xml.transform.Source", //$NON-NLS-1$
        "javax.xml.transform.Transformer", //$NON-NLS-1$
        "javax.xml.transform.TransformerFactory" //$NON-NLS-1$
    };

    /**
     * Cached the same way as the parser check.
     */
    private static Boolean bXMLTransformApiPresent = null;

    /**
     * Check transformation API presence
     * @return true if transformation API is present, false otherwise
     */
    public static boolean isXMLTransformApiPresent() {
        if (bXMLTransformApiPresent == null) {
            try {
                for (int i = 0; i < XML_TRANSFORM_CLASSES_TO_TEST.length; i++) {
                    Class.forName(XML_TRANSFORM_CLASSES_TO_TEST[i]);
                }
                bXMLTransformApiPresent = new Boolean(true);
            } catch (ClassNotFoundException e) {
                bXMLTransformApiPresent = new Boolean(false);
            }
        }
        return bXMLTransformApiPresent.booleanValue();
    }
}
