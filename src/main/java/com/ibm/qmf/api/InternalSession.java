package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.QMFSession;

/**
 * QMF internal class.
 * Use {@link #getSession(Session)} method to get session object contained
 * within instance of {@link Session} 
 */
public final class InternalSession
{
	/**
	 * Returns the QMFSession held by the given Session without wrapping it.
	 */
	public static QMFSession getSession(Session session)
	{
		return session.getSession();
	}
	
}
