/*
 * Maps the deployment attribute text "standard" or "recursive" to codes 1 and 2, which are the
 * indices of those strings in arrValues.
 */
package com.ibm.qmf.qmflib.olap;

public class DeploymentType
{
    public static final int Unknown = 0;
    public static final int Min = 1;
    public static final int Standard = 1;
    public static final int Recursive = 2;
    public static final int Max = 2;

    public static final String arrValues[] = { "", "standard", "recursive" };

    /**
     * The match is exact and case-sensitive, so any other text, including the empty string at
     * index 0, yields Unknown.
     */
    public static int getIntValue(String sAttrValue)
    {
        int result = Unknown;

        for (int i = 0; i < DeploymentType.arrValues.length; ++i)
        {
            if (sAttrValue.equals(DeploymentType.arrValues[i]))
            {
                result = i;
                break;
            }
        }

        return result;
    }

}
