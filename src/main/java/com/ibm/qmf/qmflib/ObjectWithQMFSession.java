/*
 * Holds a QMFSession that is never null: the constructor and setSession reject null, and
 * setSession asks onQMFSessionChanges before replacing it. release passes straight to the held
 * session.
 */
package com.ibm.qmf.qmflib;

abstract public class ObjectWithQMFSession
{
    public ObjectWithQMFSession(QMFSession session)
    {
        if (session == null)
            throw new NullPointerException();
        m_session = session;
    }

    public final QMFSession getSession()
    {
        return m_session;
    }

    public void setSession(QMFSession session)
    {
        if (session == null)
            throw new NullPointerException();

        if (session != m_session)
        {
            // If the hook returns false, the session stays unchanged and the error message is
            // localized through the new session; passing the same instance skips the hook.
            if (!onQMFSessionChanges(session))
                throw new IllegalStateException(
                    QMF.getResourceString(
                        session.getLocalizator(),
                        "IDT_QMFException_SessionCannotBeChanged"));

            m_session = session;
        }
    }

    //  to be overridden
    boolean onQMFSessionChanges(QMFSession session)
    {
	return true;
    }
    
    public void release()
    {
        m_session.release();
    }

    protected QMFSession m_session;
}
