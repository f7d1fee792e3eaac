/*
 * Callback interface for being notified of a change from one localizator to another. The method
 * receives the old localizator first and the new one second.
 */
package com.ibm.qmf.util;

public interface NLSLocalizatorListener
{
    static final String LICENSE_NOTICE =    
    "Licensed Materials - Property of Example Company\n"
    + "5625-DB2\n"
    + "5724-E86\n"
    + "(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n"
    + "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
    + "US Government Users Restricted Rights - Use, duplication or \n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

    public void onLocalizatorChanged(NLSLocalizator pOldLocalizator, NLSLocalizator pNewLocalizator);
}
