package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.NLSLocalizator;

/**
* Exception for the case when result is only partially got
*/

public final class PartialReportGeneratedNotification extends LocalizedExceptionAdapter 
{
    private int     m_iReason;

    // Reasons of exception
    public static final int PRGN_RowsLimitExceed = 0;
    public static final int PRGN_GovernorRowsLimitExceed = 1;
    public static final int PRGN_GovernorBytesLimitExceed = 2;
    public static final int PRGN_GovernorPagesLimitExceed = 3;

    // fetched amount and the limit value
    private long m_lRealyFetched;
    private long m_lLimit;

    private String m_strMessage;

    /**
    * Constructor
    * @param iReason Reason of exception raise
    * @param lRealyFetched number of really received rows
    * @param lLimit limit defined for the query
    */
    public PartialReportGeneratedNotification(int iReason, long lRealyFetched, long lLimit)
    {
        m_iReason = iReason;
        m_lRealyFetched = lRealyFetched;
        m_lLimit = lLimit;
    }

    /**
    * returns reason of the exception
    */
    public int getReason() {return m_iReason;}

    /**
    * Number of really fetched rows
    */
    public long getRealyFetched() {return m_lRealyFetched;}

    /**
    * limit value defined for the query
    */
    public long getLimit() {return m_lLimit;}

    public String getLocalizedMessage(NLSLocalizator lz)
    {
        // The text is built once on first request and cached, so later calls with another
        // localizator return the first language.
        if(m_strMessage == null)
        {
            PartialReportGeneratedTextDescriptor descr = 
                new DefaultPartialReportGeneratedTextDescriptor();
            m_strMessage = descr.getPartialDescription(this, lz);
        }
        return m_strMessage;
    }
}
