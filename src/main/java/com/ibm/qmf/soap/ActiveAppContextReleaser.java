/*
 * Background thread that calls RemoteApiAppContext.doCleanUp right after starting and then every
 * five minutes until stopped.
 */
package com.ibm.qmf.soap;

class ActiveAppContextReleaser extends Thread
{
	private final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Systems\n" +
	                                         "5625-DB2\n" + 
	                                         "5724-E86\n" + 
	                                         "(c) Copyright Acme Systems 1999, 2004 " +
	                                         " All Rights Reserved.\n" +
	                                         "(c) Copyright Northwind Labs 1999 - 2004 " +
	                                         " All Rights Reserved. \n" + 
	                                         "US Government Users Restricted Rights - Use, duplication or \n" +
	                                         "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
	private static final long SLEEP_TIME = 300000; /*5 min*/

	private boolean m_bStopThread = false;

	/**
	 * As a daemon it does not keep the JVM alive, and it runs at the lowest priority.
	 */
	ActiveAppContextReleaser()
	{
		setDaemon(true);

		setPriority(MIN_PRIORITY);
	}

	void stopReleaser()
	{
		m_bStopThread = true;
	}

	/**
	 * The stop flag is tested only at the loop top, so after stopReleaser the thread ends once the
	 * current sleep finishes or is interrupted; a RuntimeException from doCleanUp also ends it.
	 */
	public void run()
	{
		while (!m_bStopThread)
		{
			try
			{
				RemoteApiAppContext.doCleanUp();

				sleep(SLEEP_TIME);
			}
			catch (InterruptedException e)
			{
			}
		}
	}
}
