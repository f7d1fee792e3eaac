/*
 * Holds one usage code's short name, numeric id, flags and the resource ID of its full name.
 * getFullName resolves that resource ID through QMF.getResourceString with the localizator the
 * caller passes, so the text follows that localizator's language.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.NLSLocalizator;

class UsageCodeInfo implements QMFFormUsageCodeConstants
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Co. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Co.";

    private String   m_strFullNameResourceID = null;
    String m_strName = null;
    /**
     * The default of 99 is overwritten by the constructor, the only one declared.
     */
    int m_iUsageCodeId = 99;
    int m_iFlags = 0;

    UsageCodeInfo(String name, int usageCodeId, String fullNameResourceID, int flags) {
        m_strFullNameResourceID = fullNameResourceID;
        m_strName = name;
        m_iUsageCodeId = usageCodeId;
        m_iFlags = flags;
    }

    String getFullName(NLSLocalizator nlsLoc) {
        return QMF.getResourceString(nlsLoc, m_strFullNameResourceID);
    }

};
