/*
 * Wraps one boolean that can be passed by reference and changed in place; setValue and set both
 * overwrite the same field, and toString gives "true" or "false".
 */
package com.ibm.qmf.util.struct;

/**
 * Mutable boolean type
 */
public class BooleanHolder
{
    private boolean m_bValue;

    public BooleanHolder(boolean value)
    {
        m_bValue = value;
    }

    public boolean value()
    {
        return m_bValue;
    }

    public void setValue(boolean val)
    {
        m_bValue = val;
    }

    public void set(boolean val)
    {
        m_bValue = val;
    }

    @Override
    public String toString()
    {
        return String.valueOf(m_bValue);
    }
}
