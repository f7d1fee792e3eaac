package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.connection.ServerDescription;

/**
 * A server of the server definition file.
 * @see QMF#getServers()
 */
public class Server
{
	Server(ServerDescription server, QMFApplicationContext appContext)
	{
	}
}
