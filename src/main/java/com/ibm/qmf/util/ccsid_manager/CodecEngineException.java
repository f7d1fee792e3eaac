/*
 * Signals a failure in codec lookup or creation and carries one integer reason code taken from the
 * ERR_ constants. The constructor is protected, so instances are created within this package or by
 * subclasses, as CodecFactoryBase does when a CCSID, name or codec class cannot be resolved.
 * getLocalizedMessage returns an empty string for every reason, so callers must read getReason to
 * tell failures apart.
 */
package com.ibm.qmf.util.ccsid_manager;

import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.NLSLocalizator;

public class CodecEngineException extends LocalizedExceptionAdapter implements LocalizedException {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
            + "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

    private int m_iReason;

    public int getReason() {
        return m_iReason;
    }

    protected CodecEngineException(int iReason) {
        m_iReason = iReason;
    }

    /**
     * Reason codes: 0 for errors not otherwise classified, such as an illegal-access failure; 1
     * when no data matches; 2 for bad arguments; 3 when no codec class exists; 4 when the codec
     * cannot be instantiated.
     */
    public static final int ERR_UNEXPECTED = 0;

    public static final int ERR_NO_DATA_FOUND = 1;

    public static final int ERR_ILLEGAL_ARGUMENT = 2;

    public static final int ERR_NO_CODEC_FOUND = 3;

    public static final int ERR_CODEC_CONSTRUCTOR_FAILED = 4;

    public String getLocalizedMessage(NLSLocalizator localizator) {
        return ""; //$NON-NLS-1$
    }
}
