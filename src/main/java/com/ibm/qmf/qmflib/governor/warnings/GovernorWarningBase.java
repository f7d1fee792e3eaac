package com.ibm.qmf.qmflib.governor.warnings;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.CoreWarning;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.sql.SQLException;

/**
 * Base for governor warnings. Each subclass says whether a user must answer the warning and how to
 * cancel the action that raised it.
 */
public abstract class GovernorWarningBase extends CoreWarning
{
    public GovernorWarningBase(int reason, UnlocalizedMessage msg)
    {
        super(reason, msg);
    } // GovernorWarningBase()

    public abstract boolean isUserInteractionNeeded();

    protected abstract void cancelActionImpl() throws QMFException, SQLException, QMFDbioException;

    /**
     *   Cancels the action which caused this warning, unless the warning is
     * disabled. The warning is disabled afterwards. Exception may be thrown
     * if cancelling is unsuccessful.
     *
     * @throws QMFException
     * @throws SQLException
     * @throws QMFDbioException
     */
    public void cancelOutOfLimitsAction() throws QMFException, SQLException, QMFDbioException
    {
        // Cancelling runs at most once. A second call, or a call after disableWarning or
        // disableRepeat, does nothing.
        if (m_bDisabled)
            return;
        // The flag is set before cancelActionImpl runs, so the warning stays disabled even if
        // cancelling throws.
        m_bDisabled = true;

        cancelActionImpl();
    } // cancelOutOfLimitsAction()

    public void disableWarning()  { m_bDisabled = true; }
    public void enableWarning()  { m_bDisabled = false; }
    public boolean isDisabled()  { return m_bDisabled; }

    private boolean m_bDisabled = false;

    /**
     * Also disables the warning, so cancelOutOfLimitsAction becomes a no-op as well as the
     * stop-repeat flag being set.
     */
    public void disableRepeat() { disableWarning(); m_bStopRepeat = true; }
    public boolean isStopRepeat() { return m_bStopRepeat; }

    private boolean m_bStopRepeat = false;
} // GovernorWarningBase
