package com.ibm.qmf.util.codec;

import java.io.IOException;

/**
 * Base64 (RFC 2045 alphabet, with padding, no line breaks) encoding of byte arrays.
 */
public final class Base64Codec
{
    /**
     * Thrown when a text is not valid Base64.
     */
    public static class Base64InvalidStringException extends IOException
    {
        public Base64InvalidStringException(String strMessage)
        {
            super(strMessage);
        }
    }

    private Base64Codec()
    {
    }

    public static String encode(byte[] data)
    {
        // The basic encoder never inserts line breaks, so the result is a single line of padded
        // Base64.
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    /**
     * Decodes Base64 text; line breaks and other white space in it are ignored.
     */
    public static byte[] decode(String strData) throws Base64InvalidStringException
    {
        try
        {
            // The basic decoder rejects any character outside the alphabet, line breaks included,
            // so white space is stripped first.
            return java.util.Base64.getDecoder().decode(removeWhitespace(strData));
        }
        catch (IllegalArgumentException e)
        {
            // The library's unchecked exception becomes the checked IOException subtype that
            // callers declare.
            throw new Base64InvalidStringException(e.getMessage());
        }
    }

    private static String removeWhitespace(String strData)
    {
        StringBuffer sb = new StringBuffer(strData.length());
        for (int i = 0; i < strData.length(); i++)
        {
            char ch = strData.charAt(i);
            if (!Character.isWhitespace(ch))
            {
                sb.append(ch);
            }
        }
        return sb.toString();
    }
}
