/*
 * Three fixed instances stand for true, false and unset, and the private constructor keeps them
 * the only ones, so the is-methods test identity. parseNumberString maps "1" to TRUE, "0" to FALSE
 * and anything else, null included, to NONE.
 */
package com.ibm.qmf.util.struct;

/*
 * Three-state boolean value.
 */
public class BooleanEx
{
    public static final BooleanEx TRUE = new BooleanEx();
    public static final BooleanEx FALSE = new BooleanEx();
    public static final BooleanEx NONE = new BooleanEx();

    private BooleanEx()
    {
    }

    public boolean isTrue()
    {
        return this == TRUE;
    }

    public boolean isFalse()
    {
        return this == FALSE;
    }

    public boolean isNone()
    {
        return this == NONE;
    }

    public boolean isSet()
    {
        return ! isNone();
    }
    
    public static BooleanEx parseNumberString(String strNumber) 
    {
        if (strNumber == null)
            return NONE;

        if (strNumber.equals("1"))
            return TRUE;

        if (strNumber.equals("0"))
            return FALSE;

        return NONE;
    }
}
