package com.ibm.qmf.qmflib.governor.warnings;

import com.ibm.qmf.util.UnlocalizedMessage;

import java.sql.SQLException;
import java.sql.Statement;

/**
 * Reason code 2, the same code as ServerResponceTimeoutUserWrn. This one cancels through the JDBC
 * statement, not the query.
 */
public class ServerResponceTimeoutSystemWrn extends GovernorWarningBase
{
    private final Statement m_stmt;

    /**
     *   Creates the warning for a statement being executed.
     *
     * @param msg          Message with warning
     * @param stmt         Statement being executed
     */
    public ServerResponceTimeoutSystemWrn(UnlocalizedMessage msg, Statement stmt)
    {
        super(2, msg);
        m_stmt = stmt;
    } // ServerResponceTimeoutSystemWrn

    /**
     * Statement.cancel may throw SQLException. The warning is already disabled by then, so
     * cancelling is not retried.
     */
    protected void cancelActionImpl() throws SQLException
    {
       m_stmt.cancel();
    } // cancelActionImpl()

    public boolean isUserInteractionNeeded()
    {
        return true;
    } // isUserInteractionNeeded()
} // ServerResponceTimeoutSystemWrn
