package com.ibm.qmf.util.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CodecsTest
{
    /** The applet's "text" parameter: what the tags encode the applet decodes unchanged. */
    @Test
    public void javaSourceTextSurvivesEncodeAndDecode()
    {
        String text = "SELECT * FROM \"Q\".'STAFF'\r\n\tWHERE NAME = 'M\u00FCller' \\ \u20AC";
        String encoded = JavaSourceCodec.encode(text);
        assertEquals("SELECT * FROM \\\"Q\\\".\\'STAFF\\'\\r\\n\\tWHERE NAME = \\'M\\u00FCller\\' \\\\ \\u20AC", encoded);
        assertEquals(text, JavaSourceCodec.decode(encoded));
    }

    @Test(expected = Base64Codec.Base64InvalidStringException.class)
    public void invalidBase64IsRejected() throws Exception
    {
        assertArrayEquals(new byte[] { 1, 2, (byte) 0xFF }, Base64Codec.decode(Base64Codec.encode(new byte[] { 1, 2, (byte) 0xFF })));
        Base64Codec.decode("AB*C");
    }
}
