/*
 * Holds one column value as a String, with null standing for SQL NULL. The numeric getters parse
 * that string with the boxed type's valueOf and fall back to 0 when the value is null or does not
 * parse. getBigDecimal does not catch parse errors, and getBytes encodes the string as UTF-8.
 */
package com.ibm.qmf.dbio;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

class StringDataValue extends DataValue {
    private String m_strValue;

    void setSTRValue(String p_strValue) {
        m_strValue = p_strValue;
    }

    void setNull() {
        m_strValue = null;
    }

    boolean isNull() {
        return m_strValue == null;
    }

    boolean getBoolean() {
        if (isNull()) return false;
        // Boolean.valueOf yields true only for "true" in any letter case; every other text, such
        // as "1" or "yes", gives false.
        return Boolean.valueOf(m_strValue).booleanValue();
    }

    byte getByte() {
        if (isNull()) return 0;
        try {
            // Out-of-range or padded text fails to parse and gives 0; for example "128" exceeds
            // the byte range, and " 5" is not trimmed.
            return Byte.valueOf(m_strValue).byteValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    short getShort() {
        if (isNull()) return 0;
        try {
            return Short.valueOf(m_strValue).shortValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    int getInt() {
        if (isNull()) return 0;
        try {
            return Integer.valueOf(m_strValue).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    long getLong() {
        if (isNull()) return 0;
        try {
            return Long.valueOf(m_strValue).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    float getFloat() {
        if (isNull()) return 0;
        try {
            return Float.valueOf(m_strValue).floatValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    double getDouble() {
        if (isNull()) return 0;
        try {
            return Double.valueOf(m_strValue).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    BigDecimal getBigDecimal() {
        // Unlike the numeric getters, text that does not parse (for example "abc") is not caught
        // and propagates a NumberFormatException.
        return m_strValue == null ? null : new BigDecimal(m_strValue);
    }

    String getString() {
        return m_strValue;
    }

    Object getObject() {
        return m_strValue;
    }

    byte[] getBytes() throws UnsupportedEncodingException {
        return m_strValue == null ? null : m_strValue.getBytes("UTF-8");
    }

    void copyTo(DataValue p_value) {
        // The cast requires the target to be a StringDataValue; any other DataValue subtype raises
        // ClassCastException after the superclass part has already been copied.
        super.copyTo(p_value);
        ((StringDataValue) p_value).m_strValue = m_strValue;
    }
}
