/*
 * A base dimension value holding one string. ANY_VALUE and NO_VALUE are shared markers that
 * DimensionPointID tests by reference, while makeValue builds DimPntStringValue instances that
 * compare by content.
 */
package com.ibm.qmf.qmflib.olap;

public class DimensionPointIDValue
{
    public static final DimensionPointIDValue ANY_VALUE = new DimensionPointIDValue("*");
    public static final DimensionPointIDValue NO_VALUE = new DimensionPointIDValue("-");

    protected String m_strValue;

    static DimensionPointIDValue makeValue(String sNewValue)
    {
        return new DimPntStringValue(sNewValue);
    }

    protected DimensionPointIDValue(String sNewValue)
    {
        m_strValue = sNewValue;
    }

    protected String getValue()
    {
        return m_strValue;
    }

    /**
     * A null string prints as "null" rather than throwing.
     */
    public String toString()
    {
        return String.valueOf(m_strValue);
    }

}
