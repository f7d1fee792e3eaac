package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.connection.ServerDescription;

/**
 * A server of the server definition file.
 * @see QMF#getServers()
 */
public class Server
{
	private final String m_strName;

	Server(ServerDescription server, QMFApplicationContext appContext)
	{
		// Only the name is read from the description. The stored name never changes.
		m_strName = server.getName();
	}

	/** The server's name (its section in the server definition file). */
	public String getName()
	{
		return m_strName;
	}
}
