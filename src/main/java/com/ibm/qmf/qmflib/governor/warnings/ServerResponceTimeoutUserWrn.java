/*
 * Server response timeout warning tied to a query. It passes reason code 2, always reports that
 * user interaction is needed, and its cancel calls cancelCurrentQuery on that query.
 */
package com.ibm.qmf.qmflib.governor.warnings;

import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.util.UnlocalizedMessage;

public class ServerResponceTimeoutUserWrn extends GovernorWarningBase
{
    private final Query m_qry;

    public ServerResponceTimeoutUserWrn(UnlocalizedMessage msg, Query qry)
    {
        super(2, msg);
        m_qry = qry;
    } // ServerResponceTimeoutUserWrn()

    protected void cancelActionImpl()
    {
        m_qry.cancelCurrentQuery();
    } // cancelActionImpl()

    public boolean isUserInteractionNeeded()
    {
        return true;
    } // isUserInteractionNeeded()
} // ServerResponceTimeoutUserWrn
