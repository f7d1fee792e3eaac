/*
 * Carries a warning reason code together with its unlocalized message; the constants are the
 * reason codes that callers pass to the constructor.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.UnlocalizedMessage;

public class CoreWarning {
    public CoreWarning(int reason, UnlocalizedMessage message) {
        m_iReason = reason;
        m_message = message;
    }

    public UnlocalizedMessage getMessage() {
        return m_message;
    }

    /**
     * Always false here, but the class is not final, so a subclass can report that the warning
     * needs a user response.
     */
    public boolean isUserInteractionNeeded() {
        return false;
    }

    /**
     * These values are stored in m_iReason.
     */
    public static final int IDLE_QUERY_TIMEOUT = 0;
    public static final int IDLE_QUERY_TIMEOUT_CANCEL = 1;
    public static final int SERVER_RESPONSE_TIMEOUT = 2;

    public static final int MAX_ROWS_FETCHED = 3;
    public static final int MAX_BYTES_FETCHED = 4;

    public static final int MAX_ROWS_FETCHED_CANCEL = 5;
    public static final int MAX_BYTES_FETCHED_CANCEL = 6;
    public static final int MAX_USER_ROWS_LIMIT_CANCEL = 7;
    public static final int MAX_PAGES_LIMIT_CANCEL = 8;

    public static final int IXF_STRING_TRUNCATED = 9;


    protected int m_iReason;
    protected UnlocalizedMessage m_message;
}
