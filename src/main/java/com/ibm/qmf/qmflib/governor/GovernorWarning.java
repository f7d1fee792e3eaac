package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.qmflib.governor.warnings.GovernorWarningBase;
import com.ibm.qmf.util.UnlocalizedMessage;

/**
 * A warning about a fetch limit of a result set. The caller supplies the reason code. With a
 * governed result set the user must respond, and cancelling hands control to that result set;
 * without one (the limit already ended the report) the warning only informs.
 */
public class GovernorWarning extends GovernorWarningBase
{
    /**
     * Null means the warning only informs; cancelActionImpl and isUserInteractionNeeded both
     * depend on this field.
     */
    private final QMFGovernedResultSetAdapter m_grs;

    public GovernorWarning(int reasonCode, UnlocalizedMessage msg)
    {
        // Leaves the result set null, so cancelling does nothing and no response is asked for.
        this(reasonCode, msg, null);
    } // GovernorWarning()

    public GovernorWarning(int reasonCode, UnlocalizedMessage msg,
            QMFGovernedResultSetAdapter grs)
    {
        super(reasonCode, msg);
        m_grs = grs;
    } // GovernorWarning()

    /**
     * Cancelling hands control to the governed result set through onLimitsExceed.
     */
    protected void cancelActionImpl()
    {
        if (m_grs != null)
            m_grs.onLimitsExceed();
    } // cancelActionImpl()

    /**
     * A response is asked for only when cancelling has a result set to notify.
     */
    public boolean isUserInteractionNeeded()
    {
        return m_grs != null;
    } // isUserInteractionNeeded()
} // GovernorWarning
