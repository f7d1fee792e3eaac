package com.ibm.qmf.util.codec;

import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.BitSet;

public class MIMEHeaderCodec
{
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Acme\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Widgetworks, Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * forbidden characters for MIME encoding.
     */
    private final static BitSet setMIMEForbiddenCharacters = initMIMEForbiddenCharacters();

    /**
     * Initializes table of MIME forbidden characters.
     *
     * @return  table of MIME forbidden characters.
     */
    private static BitSet initMIMEForbiddenCharacters()
    {
        // Only ASCII positions are stored; characters above 127 are handled separately in
        // isMIMEForbiddenChar.
        BitSet set = new BitSet(128);
        // forbidden characters are:
        // 1) SPACE
        set.set((int)' ');
        // 2) control characters: US-ASCII coded characters 0 - 31 inclusive
        for(int i = 0; i < 32; ++i)
            set.set(i);
        // 3) the following characters:
        final String s = "()<>@,;:\"/[]?=";
        for(int i = 0; i < s.length(); ++i)
            set.set(s.charAt(i));
        return set;
    }

    /**
     * Determines if this character must be MIME encoded.
     *
     * @param ch        input char
     * @return          true if the character should be escaped, false otherwise.
     */
    private static boolean isMIMEForbiddenChar(char ch)
    {
        // Any non-ASCII character is forbidden, so it is checked before the table, which only
        // covers 0 to 127.
        return ch > 127 || setMIMEForbiddenCharacters.get(ch);
    }


    /**
     * Determines if this String contains MIME-forbidden character(s).
     *
     * @param s         String
     * @return          true if this String contains character(s) to be escaped for MIME encoding,
     *                          false otherwise.
     */
    public static boolean containsMIMEForbiddenChar(String s)
    {
        char[] asource = s.toCharArray(); //use for performance
        for(char element : asource)
        {
            if(isMIMEForbiddenChar(element))
                return true;
        }
        return false;
    }

    /**
     * Encodes string for MIME header using escape sequences.
     *
     * <p>
     * When a syntactic element (token) of MIME header contains non-ASCII &nbsp;
     * characters or special ASCII characters, the whole token should be enclosed &nbsp;
     * with markers which look like this: =?&lt;encoding_name&gt;?&lt;encoding_scheme&gt;?&lt;encoded_data&gt;?=
     * <P>
     * Encoding_name  is escaped alphanumeric name of charset,
     * obtained from NLSEncodingData.getHttpEncodingName().
     * @see com.ibm.qmf.util.NLSEncodingData
     *
     * <P>
     * The encoding_scheme can be either B (for "B" base 64 format) or  Q (for "quoted" format).
     * <P>
     * When using Quoted format, every byte is written as
     * "=" followed by its hexadecimal code.
     *<P>
     *
     * @param tokenValue            non-null input Java string.
     * @param encodingData          nls encoding data (used to encode token value into bytes).
     * @param base64            use base64 scheme or quoted scheme?
     * @return                      encoded text.
     */
    public final static String encode( String tokenValue, NLSEncodingData encodingData, boolean base64)
    {
        if (tokenValue == null)
            return null;
        // Tokens with only allowed characters are returned unchanged, with no encoded-word
        // wrapper.
        if(!containsMIMEForbiddenChar(tokenValue))
            return tokenValue;
        try
        {
            byte []bytesValue = tokenValue.getBytes(encodingData.getJavaEncodingName());
            // The capacity allows about two characters per byte plus the markers; it only sizes
            // the buffer and caps nothing.
            final StringBuffer result = new StringBuffer(bytesValue.length * 2 + 16);   //heuristic
            result.append("=?");
            result.append(encodingData.getHttpEncodingName());
            if(!base64)
            {//quoted scheme
                result.append("?Q?");
                for(int i = 0, length = bytesValue.length; i < length; ++i)
                {
                    // In this Q form every byte is escaped, even plain letters, so the output is
                    // about three characters per byte.
                    result.append('=');
                    StringUtils.byteToHex(bytesValue[i], result);
                }
            }
            else
            {//base64 scheme
                result.append("?B?");
                result.append(Base64Codec.encode(bytesValue));
            }
            result.append("?=");
            return result.toString();
        }
        catch(UnsupportedEncodingException e)
        {
            // If the Java encoding name is not supported, the error is traced and the raw token is
            // returned unencoded.
            DebugTracer.errPrintStackTrace(e);
        }
        return tokenValue;
    }
}
