package com.ibm.qmf.qmflib.governor.warnings;

import com.ibm.qmf.qmflib.governor.QMFGovernedResultSetAdapter;
import com.ibm.qmf.util.UnlocalizedMessage;

/**
 * The caller supplies the reason code. Every instance reports that the user must respond.
 */
public class ResultSetFetchLimitWrn extends GovernorWarningBase
{
    private final QMFGovernedResultSetAdapter m_grs;

    public ResultSetFetchLimitWrn(int reasonCode, UnlocalizedMessage msg,
            QMFGovernedResultSetAdapter grs)
    {
        super(reasonCode, msg);
        m_grs = grs;
    } // ResultSetFetchLimitWrn()

    /**
     * Cancelling hands control to the governed result set through onLimitsExceed.
     */
    protected void cancelActionImpl()
    {
        m_grs.onLimitsExceed();
    } // cancelActionImpl()

    public boolean isUserInteractionNeeded()
    {
        return true;
    } // isUserInteractionNeeded()
} // ResultSetFetchLimitWrn
