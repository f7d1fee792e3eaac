/*
 * A string-backed dimension point value that compares by string content rather than by reference,
 * and treats two null strings as equal.
 */
package com.ibm.qmf.qmflib.olap;

class DimPntStringValue extends DimensionPointIDValue
{
    DimPntStringValue(String sNewValue)
    {
        super(sNewValue);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Only another DimPntStringValue can be equal, so the ANY_VALUE and NO_VALUE markers never
        // match one.
        if (!(obj instanceof DimPntStringValue))
            return false;

        DimPntStringValue other = (DimPntStringValue) obj;
        if (m_strValue == null)
        {
            return other.m_strValue == null;
        }

        return m_strValue.equals(other.m_strValue);
    }

    @Override
    public int hashCode()
    {
        // A null string hashes to 0, which keeps hashCode consistent with equals.
        if (m_strValue != null)
            return m_strValue.hashCode();
        else
            return 0;
    }
}
