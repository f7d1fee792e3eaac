package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.util.UnlocalizedMessage;

/**
 * Carries a governor limit hit while a result set was read through the DB I/O layer,
 * whose methods can throw only QMFDbioException. The message is the governor's message.
 */
public class QMFGovernedAdapterException extends QMFDbioException
{
    private final GovernorException m_governorException;

    public QMFGovernedAdapterException(GovernorException ge)
    {
        // internalError is only the base code; getMessageInternal replaces the message with the
        // governor's.
        super(internalError, ge);
        m_governorException = ge;
    }

    /**
     * Returns the governor exception given to the constructor.
     */
    public GovernorException getWrappedGovernorException()
    {
        return m_governorException;
    }

    protected UnlocalizedMessage getMessageInternal()
    {
        return m_governorException.getUnlocalizedMessage();
    }
}
