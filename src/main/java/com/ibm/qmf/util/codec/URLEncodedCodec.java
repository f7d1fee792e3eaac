package com.ibm.qmf.util.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.StringUtils;

/**
 * URL (percent) encoding of a text in a given encoding; a blank becomes "%20", so the result
 * serves in paths and query strings alike.
 */
public final class URLEncodedCodec
{
    private URLEncodedCodec()
    {
    }

    public static String encode(String strValue, NLSEncodingData encoding)
    {
        try
        {
            // URLEncoder turns a blank into "+", and only form decoding reads that back as a
            // blank. A literal "+" is already encoded as "%2B", so this swap changes blanks only.
            return StringUtils.replaceSubString(
                URLEncoder.encode(strValue, encoding.getJavaEncodingName()), "+", "%20");
        }
        catch (UnsupportedEncodingException e)
        {
            // NLSEncodingData entries are built only for encodings the JVM supports
            throw new IllegalArgumentException(e.getMessage());
        }
    }
}
