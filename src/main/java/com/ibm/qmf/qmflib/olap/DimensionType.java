/*
 * Maps the dimension type text "regular" or "time" to codes 1 and 2, their indices in arrValues,
 * with Min and Max bounding that range.
 */
package com.ibm.qmf.qmflib.olap;

public class DimensionType
{
    public static final int Unknown = 0;
    public static final int Min = 1;
    public static final int Regular = 1;
    public static final int Time = 2;

    public static final int Max = 2;

    public static final String arrValues[] = { "", "regular", "time" };

    /**
     * Unmatched text returns Unknown, and a null argument throws NullPointerException.
     */
    public static int getIntValue(String sAttrValue)
    {
        int result = Unknown;

        for (int i = 0; i < DimensionType.arrValues.length; ++i)
        {
            if (sAttrValue.equals(DimensionType.arrValues[i]))
            {
                result = i;
                break;
            }
        }

        return result;
    }
}
