/*
 * Remote service contract: files are fetched by URL as text, as raw bytes or as a GetFileResponse,
 * and procedures run either with node strings or with Variable arguments that yield an
 * ExecProcedureResponse.
 */
package com.ibm.qmf.soap;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Extending Remote makes RMI require RemoteException on every method, which carries communication
 * or server failures back to the caller.
 */
public interface QMFService extends Remote
{
	String getTextFile(String fileURL) throws RemoteException;
	 
	byte[] getBinaryFile(String fileURL) throws RemoteException;

	ExecProcedureResponse executeProcedureEx(String procedureName, Variable[] variables)throws RemoteException;

	GetFileResponse getFile(String fileURL) throws RemoteException;

  String[] executeProcedure(String procedureName, String nodes[]) throws RemoteException;
 
 
	String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Systems\n" +
	                                         "5625-DB2\n" + 
	                                         "5724-E86\n" + 
	                                         "(c) Copyright Acme Systems 1999, 2004 " +
	                                         " All Rights Reserved.\n" +
	                                         "(c) Copyright Northwind Labs 1999 - 2004 " +
	                                         " All Rights Reserved. \n" + 
	                                         "US Government Users Restricted Rights - Use, duplication or \n" +
	                                         "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
}
