/*
 * Null-safe equality helper for objects.
 */
package com.ibm.qmf.util;

public final class ObjectUtils
{
    private static final String LICENSE_NOTICE =    
    "Licensed Materials - Property of Example Company\n"
    + "5625-DB2\n"
    + "5724-E86\n"
    + "(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n"
    + "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
    + "US Government Users Restricted Rights - Use, duplication or \n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Company.";


    /**
     * Two nulls are equal, and null never equals a non-null value. Otherwise a's own equals
     * decides, so the result follows a.equals(b) even where b.equals(a) would differ.
     */
    public final static boolean equals(Object a, Object b)
    {
        if (a == null)
        {
            return (b == null);
        }

        return a.equals(b);
    }
}
