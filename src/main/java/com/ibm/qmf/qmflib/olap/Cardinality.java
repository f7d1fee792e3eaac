/*
 * Maps cardinality attribute text such as "1:n" to int codes equal to each string's index in
 * arrValues, with Min and Max as the first and last known codes.
 */
package com.ibm.qmf.qmflib.olap;

public class Cardinality
{
    public static final int Unknown = 0;
    public static final int Min = 1;
    public static final int e1to1 = 1;
    public static final int e1toN = 2;
    public static final int eNto1 = 3;
    public static final int eNtoM = 4;
    public static final int Max = 4;

    public static final String arrValues[] = { "", "1:1", "1:n", "n:1", "n:m" };

    /**
     * For example, "n:1" matches index 3, which is eNto1. Text that matches nothing, including the
     * empty string at index 0, keeps Unknown.
     */
    public static int getIntValue(String sAttrValue)
    {
        int result = Unknown;

        for (int i = 0; i < Cardinality.arrValues.length; ++i)
        {
            if (sAttrValue.equals(Cardinality.arrValues[i]))
            {
                result = i;
                break;
            }
        }

        return result;
    }
}
