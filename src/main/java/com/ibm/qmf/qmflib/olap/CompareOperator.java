/*
 * Maps comparison operator text such as "<=" to int codes equal to each operator's index in
 * arrValues, with Min and Max bounding the valid codes.
 */
package com.ibm.qmf.qmflib.olap;

public class CompareOperator
{
    public static final int Unknown = 0;
    public static final int Min = 1;

    public static final int EQ = 1;
    public static final int LT = 2;
    public static final int GT = 3;
    public static final int LTGT = 4;
    public static final int LTEQ = 5;
    public static final int GTEQ = 6;
    public static final int Max = 6;

    public static final String arrValues[] = { "", "=", "<", ">", "<>", "<=", ">=" };

    /**
     * Returns the first matching index, so "<>" gives 4 (LTGT). Unmatched text and the empty
     * string at index 0 both give Unknown, and a null argument throws NullPointerException.
     */
    public static int getIntValue(String sAttrValue)
    {
        int result = Unknown;
        int i = 0;
        for (i = 0; i < CompareOperator.arrValues.length; ++i)
        {
            if (sAttrValue.equals(CompareOperator.arrValues[i]))
            {
                result = i;
                break;
            }
        }
        return result;
    }
}
