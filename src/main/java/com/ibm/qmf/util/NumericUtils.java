/*
 * Static helpers for converting numbers. They turn little-endian bytes into ints and back, parse
 * strings into numbers with a fallback value, and clamp ints to a range.
 */
package com.ibm.qmf.util;

public final class NumericUtils {
    public static final int convertByte(byte b) {
        // Addition binds tighter than &, so this is (b + 256) & 0xff, which maps a signed byte to
        // 0..255; for example -1 gives 255.
        return (int)b + 256 & 0xff;
    }

    /**
     * b1 is the low byte and b2 the high byte: b1=0x34 and b2=0x12 give 0x1234.
     */
    public static final int bytesToInt(byte b1, byte b2) {
        int i = (int)b2 + 256 & 0xff;
        i <<= 8;
        return i | (int)b1 + 256 & 0xff;
    }

    public static final int bytesToInt(byte[] binary) {
        return bytesToInt(binary, 0, binary.length);
    }

    /**
     * Reads at most four bytes in little-endian order, starting from the last byte and working
     * back to offset. For example {0x01,0x02} gives 0x0201.
     */
    public static final int bytesToInt(byte[] binary, int offset, int len) {
        int iRet = 0;
        if (len > 4)
            len = 4;

        for (int i = offset + len - 1; i >= offset; i--)
            iRet = (iRet << 8) | 0xff & binary[i];

        return iRet;
    }

    public static final byte[] intToBytes(int value) {
        byte[] aByte = new byte[4];
        intToBytes(value, aByte, 0);
        return aByte;
    }

    /**
     * Writes the low byte first and stops at the end of the array, so an array shorter than
     * offset+4 receives only the low-order bytes.
     */
    public static final void intToBytes(int value, byte[] aByte, int offset) {
        int len = offset + 4;
        if (len > aByte.length)
            len = aByte.length;

        for (int i = offset; i < len; i++) {
            aByte[i] = (byte)(0xff & value);
            value >>= 8;
        }

    }

    /**
     * A null or unparsable string returns defaultValue; the double and long versions below work
     * the same way.
     */
    public static final int stringToInt(String s, int defaultValue) {
        if (s == null)
            return defaultValue;

        int result;
        try {
            result = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            result = defaultValue;
        }

        return result;
    }

    public static final double stringToDouble(String s,
            double defaultValue) {
        if (s == null)
            return defaultValue;

        double result;
        try {
            result = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            result = defaultValue;
        }

        return result;
    }

    public static final long stringToLong(String s, long defaultValue) {
        if (s == null)
            return defaultValue;

        long result;
        try {
            result = Long.parseLong(s);
        } catch (NumberFormatException e) {
            result = defaultValue;
        }

        return result;
    }

    /**
     * Clamps value to [min, max]; if min is greater than max, the result is always min.
     */
    public static final int rangeCheck(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
