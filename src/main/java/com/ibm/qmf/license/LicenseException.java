/*
 * Carries a license-management failure as a reason code plus message arguments. When the message
 * is requested, the reason code is looked up as a localized resource string and the arguments are
 * filled into it. The first argument that is a Throwable is exposed as the wrapped cause. The
 * shorter constructors all pass an array of zero to three elements to the array-taking
 * constructor.
 */
package com.ibm.qmf.license;

import com.ibm.qmf.util.ExceptionWrapper;
import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSLocalizator;

/**
    Used to specify errors detected by license management code.
*/

public class LicenseException extends LocalizedExceptionAdapter
    implements LocalizedException, ExceptionWrapper
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Labs, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    // format of the date in license file is wrong
    public static final LicenseException.Reason ERR_DATE_FORMAT =
        new LicenseException.Reason("IDS_ERR_DATE_FORMAT");
    
    // field missed in license file
    public static final LicenseException.Reason ERR_REQUIRED_FIELD_MISSED =
        new LicenseException.Reason("IDS_ERR_REQUIRED_FIELD_MISSED");
    
    // field contains invalid value
    public static final LicenseException.Reason ERR_INVALID_FIELD_VALUE =
        new LicenseException.Reason("IDS_ERR_INVALID_FIELD_VALUE");

    // file with licence does not exist
    public static final LicenseException.Reason ERR_FILE_DOES_NOT_EXIST =
        new LicenseException.Reason("IDS_ERR_FILE_DOES_NOT_EXIST");

    // unable to read licence file
    public static final LicenseException.Reason ERR_UNEXPECTED_FILE_ERROR =
        new LicenseException.Reason("IDS_ERR_UNEXPECTED_FILE_ERROR");

    // unexpected error                                      
    public static final LicenseException.Reason ERR_UNEXPECTED_ERROR = 
        new LicenseException.Reason("IDS_ERR_UNEXPECTED_ERROR");

    // signature verification failed                                        
    public static final LicenseException.Reason ERR_VERIFICATION_FAILED =
        new LicenseException.Reason("IDS_ERR_VERIFICATION_FAILED");


    /**
     * Shared empty array, so the no-argument constructor yields a zero-length m_args, which
     * getLocalizedMessage treats as needing no formatting.
     */
    private static final Object[] NO_ARGS = new Object[0];

    /**
     * Identifies which error this is; its code string is the resource key used for the message
     * text.
     */
    private Reason m_reason;
    /**
     * Message arguments in the order the message pattern expects them; any of them may also be a
     * Throwable cause.
     */
    private Object[] m_args;

    public LicenseException(Reason reason, Object[] args)
    {
        m_reason = reason;
        m_args = args;
    }
    
    public LicenseException(Reason reason)
    {
        this(reason, NO_ARGS);
    }
    
    public LicenseException(Reason reason, Object arg1)
    {
        this(reason, new Object[] {arg1});
    }
    
    public LicenseException(Reason reason, Object arg1, Object arg2)
    {
        this(reason, new Object[] {arg1, arg2});
    }
    
    public LicenseException(Reason reason, Object arg1, Object arg2, Object arg3)
    {
        this(reason, new Object[] {arg1, arg2, arg3});
    }
    
    /**
     * Fetches the text keyed by the reason code through LicRsMgr and runs it through
     * MessageFormatter only when arguments exist, so a message with no arguments comes back
     * exactly as stored.
     */
    public String getLocalizedMessage(NLSLocalizator localizator)
    {
        String rawMessage = LicRsMgr.getResourceString(localizator, 
                                                       m_reason.getReasonCode()); 
        if (m_args.length != 0)
            return MessageFormatter.format(rawMessage, m_args);
        else
            return rawMessage;
    }

    /**
     * Scans the arguments in order and returns the first Throwable, or null if there is none; for
     * example the date-format error built from (propName, strDate, exp) returns exp, its third
     * argument.
     */
    public Throwable getWrappedException()
    {
        for (int i = 0; i < m_args.length; i++)
            if (m_args[i] instanceof Throwable)
                return (Throwable)m_args[i];
        return null;
    }

    /**
     * Reason's constructor is package-private, so reason codes can only be created inside this
     * package; each code string doubles as the resource key that getLocalizedMessage looks up.
     */
    static class Reason
    {
        private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Labs, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        private final String m_strReasonCode;

        Reason(String strReasonCode)
        {
            m_strReasonCode = strReasonCode;
        }

        String getReasonCode()
        {
            return m_strReasonCode;
        }
    }

}
