package com.ibm.qmf.util.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ibm.qmf.util.ccsid_manager.CodecFactory;
import com.ibm.qmf.util.ccsid_manager.DBCPToUnicodeCodec;
import com.ibm.qmf.util.ccsid_manager.MixedHostToUnicodeCodec;
import com.ibm.qmf.util.ccsid_manager.UTF8ToUnicodeCodec;
import com.ibm.qmf.util.ccsid_manager.UnicodeBeToUnicodeCodec;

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
        // Bytes including 0xFF survive the round trip; '*' is not a Base64 character.
        assertArrayEquals(new byte[] { 1, 2, (byte) 0xFF }, Base64Codec.decode(Base64Codec.encode(new byte[] { 1, 2, (byte) 0xFF })));
        Base64Codec.decode("AB*C");
    }

    @Test
    public void utf8EncodesEveryCharThatFits() throws Exception
    {
        UTF8ToUnicodeCodec codec = new UTF8ToUnicodeCodec(1208);
        byte[] dest = new byte[6];
        // The é takes two bytes, so five chars fill all six; getProcessedSource counts chars, not
        // bytes.
        codec.StrToBytes("h\u00E9llo", 0, 5, dest, 0, 6);
        assertArrayEquals("h\u00E9llo".getBytes("UTF-8"), dest);
        assertEquals(5, codec.getProcessedSource());
    }

    @Test
    public void mixedHostShiftBytesTakeNoCharSlot()
    {
        int[] toIndex = new int[256];
        // Lead byte 0x42 selects the second 256-entry part of toTable, so the pair 0x42 0x41 gives
        // toTable[256 + 0x41].
        toIndex[0x42] = 256;
        char[] toTable = new char[512];
        toTable[0xC1] = 'A';
        toTable[0xC2] = 'B';
        toTable[256 + 0x41] = '\u3042';
        MixedHostToUnicodeCodec codec = new MixedHostToUnicodeCodec(930, null, null, toIndex, toTable);
        // 0x0E and 0x0F switch to and from double-byte mode and give no char.
        assertEquals("A\u3042B", codec.BytesToStr(new byte[] { (byte) 0xC1, 0x0E, 0x42, 0x41, 0x0F, (byte) 0xC2 }, 0, 6));
    }

    @Test
    public void doubleByteEncodersReadFromTheSourceOffset()
    {
        char[] fromTable = new char[256];
        // High byte first: 0x42, then 0xC1.
        fromTable['A'] = 0x42C1;
        byte[] dest = new byte[2];
        // Offset 1 of "xA", so 'A' is encoded, not 'x'.
        new DBCPToUnicodeCodec(300, new int[256], fromTable, null, null).encode_chars("xA".toCharArray(), 1, 1, dest, 0, 2);
        assertArrayEquals(new byte[] { 0x42, (byte) 0xC1 }, dest);
        new UnicodeBeToUnicodeCodec(1200).encode_chars("xA".toCharArray(), 1, 1, dest, 0, 2);
        // Big-endian: 0x00, then 0x41.
        assertArrayEquals(new byte[] { 0, 'A' }, dest);
    }

    @Test
    public void appleLatin2DecodesWithItsOwnCharset() throws Exception
    {
        String javaName = CodecFactory.getActiveInstance().getCCSData(1282).getJavaName();
        assertEquals("\u0104", new String(new byte[] { (byte) 0x84 }, javaName));
    }
}
