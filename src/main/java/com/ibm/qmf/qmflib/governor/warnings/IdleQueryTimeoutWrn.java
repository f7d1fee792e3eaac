/*
 * Governor warning for an idle query. The base class's cancelOutOfLimitsAction cancels it by
 * calling commit(false) on the stored query results, and the reason code passed up records whether
 * a user must be asked first.
 */
package com.ibm.qmf.qmflib.governor.warnings;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.util.UnlocalizedMessage;

public class IdleQueryTimeoutWrn extends GovernorWarningBase
{
    private final QueryResultsBase m_qres;
    private final boolean          m_bUserInteractionNeeded;

    /**
     * A true flag gives reason code 0 and false gives 1, so the reason alone tells the two cases
     * apart.
     */
    private static int getReasonCode(boolean bUserInteractionNeeded)
    {
        if (bUserInteractionNeeded)
            return 0;
        else
            return 1;
    } // getReasonCode()

    public IdleQueryTimeoutWrn(UnlocalizedMessage msg, boolean bUserInteractionNeeded,
            QueryResultsBase qres)
    {
        super(getReasonCode(bUserInteractionNeeded), msg);
        m_qres = qres;
        m_bUserInteractionNeeded = bUserInteractionNeeded;
    } // IdleQueryTimeoutWrn()

    /**
     * The base class sets the disabled flag before calling this, so a failing commit still leaves
     * the warning disabled.
     */
    public void cancelActionImpl() throws QMFDbioException
    {
        m_qres.commit(false);
    } // cancelActionImpl()

    public boolean isUserInteractionNeeded()
    {
        return m_bUserInteractionNeeded;
    } // isUserInteractionNeeded()
} // IdleQueryTimeoutWrn
