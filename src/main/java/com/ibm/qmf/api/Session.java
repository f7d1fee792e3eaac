package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFSession;

/**
 * Session represents a connection to the database server, opened by
 * {@link QMF#createSession}. All objects of the API work within a session.
 * @see QMF
 */
public class Session
{
	/**
	 * Wraps a library session.
	 * @param session the underlying library session
	 */
	Session(QMFSession session)
	{
		m_session = session;
	}

	/**
	 * Returns the underlying library session.
	 */
	QMFSession getSession()
	{
		return m_session;
	}

	/**
	 * Creates a new session on a copy of this session's connection.
	 * @return the clone of this session
	 * @exception QMFException QMF exception occured while cloning the connection
	 */
	public Session getClone() throws QMFException
	{
		try
		{
			// Each call gives a new Session around a new library session. This object is left as
			// it is.
			return new Session(m_session.getClone());
		}
		catch (com.ibm.qmf.qmflib.QMFException e)
		{
			// The library's QMFException is wrapped in the API's QMFException of the same simple
			// name.
			throw new QMFException(e);
		}
	}

	/**
	 * Makes the options held by the given preview or report options the options of the session.
	 */
	static void resetQMFOptions(QMFSession session, PreviewOptions options)
	{
		// Uses the options object held by the preview or report options, not a copy of it.
		resetQMFOptions(session, options.getOptions());
	}

	/**
	 * Makes the given options object the options of the session.
	 */
	static void resetQMFOptions(QMFSession session, QMFOptions options)
	{
		// The check compares references. Passing the session's current options object again does
		// nothing, while an equal but distinct object is still set.
		if (session.getOptions() != options)
			session.setOptions(options);
	}

	// wrapped library session
	private QMFSession m_session;
}
