/*
 * Wraps one double value, set at construction and zero when none is given.
 */
package com.ibm.qmf.qmflib.generators;

final class LinearPoint
{
    private double m_dblValue;
    

    public LinearPoint()
    {
        this(0);
    }

    public LinearPoint(double dblValue)
    {
        m_dblValue = dblValue;
    }
}
