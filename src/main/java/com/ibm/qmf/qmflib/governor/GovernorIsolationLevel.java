/*
 * Lists the isolation levels used by the Governor API as plain integer constants, with no
 * behaviour of their own.
 */
package com.ibm.qmf.qmflib.governor;

/**
 * Isolation levels for Governor API
 */
public interface GovernorIsolationLevel
{
    static public final String LICENSE_TEXT = "Licensed Materials - Property of Example Vendor" + (char)10 + "5625-DB2" 
                                              + (char)10 + "5724-E86" + (char)10 + "(c) Copyright Example Vendor 1999, 2004  "
                                              + "All Rights Reserved." + (char)10 
                                              + "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. " 
                                              + (char)10
                                              + "US Government Users Restricted Rights - Use, duplication or " + (char)10
                                              + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

    /**
     * The values run from 0 to 5 with no gaps. IL_DefaultIsolationLevel takes 5, after the five
     * named levels, so reordering or renumbering them changes what each stored integer means.
     */
    static public final int IL_All                    = 0;
    static public final int IL_Change                 = 1;
    static public final int IL_CursorStability        = 2;
    static public final int IL_NoCommit               = 3;
    static public final int IL_RepeatableRead         = 4;
    static public final int IL_DefaultIsolationLevel  = 5;
}
