/*
 * Presents one statement's handling as a single object by forwarding each call to one of three
 * parts. The connection consumer handles closing, detaching and controller binding. The fetch
 * controller handles fetching and cancelling. The result set list gives access to sets, metadata,
 * row counts and the update count. No state is kept beyond these three references, so all
 * behaviour comes from the objects given to the constructor.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;

import java.sql.SQLException;

public class StmtController implements IConnectionConsumer, IFetchController, IQRSList
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Exemplar\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Nimbus Labs Ltd. 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group.";
	
	private IConnectionConsumer m_connConsumer;

	private IFetchController m_FetchController;

	private IQRSList m_qrsList;
	
	public StmtController(IConnectionConsumer connConsumer, IFetchController fetchController, IQRSList qrsList)
	{
		m_connConsumer = connConsumer;
		m_FetchController = fetchController;
		m_qrsList = qrsList;
	}
	
    public boolean isStorProc()
	{
		// A stored procedure call is recognised only by the type of the consumer passed in.
		return (m_connConsumer instanceof StProcConnectionConsumer);
	}

	//
	//from IConnectionConsumer
	public void close() throws QMFDbioException, SQLException
	{
		// With a stored procedure consumer, close closes the buffered sets while detach only
		// closes their sources; both then release the statement.
		m_connConsumer.close();
	}

	public void detach() throws QMFDbioException, SQLException
	{
		m_connConsumer.detach();
	}

	public void setController(ConnectionController connController)
	{
		m_connConsumer.setController(connController);
	}
    
	public boolean isDetached()
	{
		return m_connConsumer.isDetached();
	}

	//
	//from IFetchController
	public void cancelFetchAll()
	{
		m_FetchController.cancelFetchAll();
	}
    
	public boolean fetchIfNotYet(int index) throws QMFDbioException
	{
		// With the stored procedure controller, this fetches forward until the index exists and
		// returns false once the results run out.
		return m_FetchController.fetchIfNotYet(index);
	}

	public void onFetchAll() throws QMFDbioException
	{
		m_FetchController.onFetchAll();
	}

	//from IQRSList

	public QMFResultSet getResultSet(int i) throws QMFDbioException
	{
		// The result set list calls below are passed on unchanged, so index meaning and range come
		// from the list given to the constructor.
		return m_qrsList.getResultSet(i);
	}

	public int getResultSetCount()
	{
		return m_qrsList.getResultSetCount();
	}

	public QMFResultSetMetaData getResultSetMetaData(int i) throws QMFDbioException
	{
		return m_qrsList.getResultSetMetaData(i);
	}

	public void releaseResultSet(QMFResultSet rs, int i)
	{
		m_qrsList.releaseResultSet(rs, i);
	}

	public boolean isSourceOpen(int i)
	{
		return m_qrsList.isSourceOpen(i);
	}

	public boolean isStProcParams(int i)
	{
		return m_qrsList.isStProcParams(i);
	}

	public int getNumFetchedRows(int i)
	{
		return m_qrsList.getNumFetchedRows(i);
	}

	public int getUpdatedCount()
	{
		return m_qrsList.getUpdatedCount();
	} 
	
}
