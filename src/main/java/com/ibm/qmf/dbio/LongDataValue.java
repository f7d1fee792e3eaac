/*
 * Holds a long-typed column value with a separate null flag and converts it to other Java types on
 * request. The setters for long, int and byte widen the value into m_lValue and clear the flag.
 * setNull zeroes the value, so the numeric getters and getString give 0 for a null value, while
 * getBoolean gives false and getBigDecimal gives null.
 */
package com.ibm.qmf.dbio;

import java.math.BigDecimal;

class LongDataValue extends DataValue {
    private long m_lValue;

    private boolean  m_bIsNull;

    void setLValue(long lValue)
    {
        m_lValue = lValue;
        m_bIsNull = false;
    }

    boolean isNull()
    {
        return m_bIsNull;
    }

    void setNull()
    {
        m_lValue = 0;
        m_bIsNull= true;
    }

    void setIValue(int iValue)
    {
        m_lValue = iValue;
        m_bIsNull = false;
    }

    void setBTValue(byte btValue)
    {
        m_lValue = btValue;
        m_bIsNull = false;
    }

    boolean getBoolean()
    {
        if (m_bIsNull)
            return false;

        return (m_lValue != 0);
    }

    /**
     * Narrowing casts keep only the low bits, so 300 becomes 44 as a byte, and values outside the
     * int range wrap in getInt and getShort.
     */
    byte getByte()
    {
        return (byte)m_lValue;
    }

    short getShort()
    {
        return (short)m_lValue;
    }

    int getInt()
    {
        return (int)m_lValue;
    }

    long getLong()
    {
        return m_lValue;
    }

    float getFloat()
    {
        return (float)m_lValue;
    }

    double getDouble()
    {
        return (double)m_lValue;
    }

    BigDecimal getBigDecimal()
    {
        if (m_bIsNull)
            return null;
        return BigDecimal.valueOf(m_lValue);
    }

    String getString()
    {
        return Long.toString(m_lValue);
    }

    Object getObject()
    {
        Object obj = null;

        // The data type code from the superclass picks Integer, Long or Boolean, and any other
        // code yields null. The null flag is not checked here.
        switch(getDataType().value())
        {
        case 9:
            obj = new Integer((int)m_lValue);
            break;
        case 7:
            obj = new Long(m_lValue);
            break;
         case 20:
             obj = new Boolean(m_lValue != 0);
             break;
        }
        return obj;
    }

    /**
     * The target must be a LongDataValue or the cast fails; the superclass copies its own state
     * first.
     */
    void copyTo(DataValue dvDiffTypeValue)
    {
        super.copyTo(dvDiffTypeValue);

        ((LongDataValue)dvDiffTypeValue).m_lValue = m_lValue;
        ((LongDataValue)dvDiffTypeValue).m_bIsNull = m_bIsNull;
    }
}
