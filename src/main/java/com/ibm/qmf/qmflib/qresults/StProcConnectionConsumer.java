/*
 * Walks the results a stored procedure call leaves on its statement, wrapping each JDBC result set
 * as a buffered set that joins the fetch controller with this object as its listener. When a
 * buffered set has read all its rows, the statement is moved to the next result. Update counts met
 * on the way go to the list descriptor. After the last result, the output parameters become one
 * more set and the statement is closed. Once every set has finished, the connection controller is
 * told and query statistics are updated; a null statement marks the consumer as detached.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.BufferedRSListener;
import com.ibm.qmf.dbio.BufferedResultset;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.storproc.StProcHandler;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class StProcConnectionConsumer  implements IConnectionConsumer, BufferedRSListener

{
	private static final String COPYRIGHT = "Licensed Materials - Property of Exemplar\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Nimbus Labs Ltd. 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group.";
	 
	private ConnectionController m_connController;

	private Statement m_stmt;

	private IQueryStatUpdater m_statUpdater;

	private StProcHandler m_stProcParamData;

	private BufferedRSFactory m_brsFactory;

	private StProcBRSList m_rsListDescriptor;

	private StProcFetchController m_fetchController;

	/**
	 * Number of sets whose data has been fully read; onAllDataFetched compares it with the
	 * controller's set count to spot the final one.
	 */
	private int m_iCompletedResultSets;	

	// stored procedures
	public StProcConnectionConsumer(Statement stmt, StProcFetchController fetchController, StProcBRSList rsListDescriptor,
									 IQueryStatUpdater statUpdater, StProcHandler stProcParamData, BufferedRSFactory brsFactory)
	{
		m_stmt			 = stmt;
		m_fetchController = fetchController;
		m_rsListDescriptor   = rsListDescriptor;
		m_statUpdater	 = statUpdater;
		m_stProcParamData = stProcParamData;
		m_brsFactory	 = brsFactory;
		m_iCompletedResultSets = 0;
	}

	public void addResultSet(BufferedResultset rs) throws QMFDbioException
	{
		// The listener is attached before the set joins the controller, so its end-of-rows and
		// end-of-data events come back to this object.
		rs.setListner(this);
		m_fetchController.addResultSet(rs);
	}
	
	public boolean isDetached()
	{
		return (m_stmt==null);
	}

    /**
     * Sets already present and any added later get their sources closed but stay readable, because
     * the controller keeps the flag; close() below closes the sets themselves.
     */
    public synchronized void detach() throws QMFDbioException, SQLException
	{
		m_fetchController.closeSourceAll();
		if (m_stmt==null)
			return;
		m_stmt.close();
		m_stmt=null;
	}

    public synchronized void close() throws QMFDbioException, SQLException
	{
		m_fetchController.closeAll();
		if (m_stmt==null)
			return;
		m_stmt.close();
		m_stmt=null;
	}

    public void setController(ConnectionController connController)
	{
		m_connController = connController;
	}

	//
	//from BufferedRSListener
	public void onAllRowsFetched(BufferedResultset brs) throws QMFDbioException
	{
		try
		{
			// The statement is advanced first because, under JDBC, getMoreResults closes the
			// current result set, and only then is the buffered set told of that implicit close.
			findNextResultSet(true);
			brs.onImplicitClose();
		} 
		catch (QMFException e)
		{
			throw new QMFDbioException(6, e); 
		}
	}

	public void onAllDataFetched(BufferedResultset brs) throws QMFDbioException
	{
		// Only the last set to finish gets past this check. For example, with two sets the first
		// call leaves the count at 1 and returns, and the second reaches 2 and goes on.
		// setController must have been called by then.
		m_iCompletedResultSets += 1;
		if (m_iCompletedResultSets < m_fetchController.getChildCount())
		{
			return;
		}

		try
		{
			m_connController.onAllDataFetched(this);
		} 
		catch (QMFException e)
		{
			throw new QMFDbioException(6, e); 
		}

		try
		{
			// The row and byte counts passed are those of the set whose completion triggered this
			// call.
			m_statUpdater.updateStatistic(brs.getRowCount(), brs.getBytesCount());
		} catch (SQLException se) {
			throw new QMFDbioException(6, se); 
		} 
		catch (QMFException e)
		{
			throw new QMFDbioException(6, e); 
		}
	}
	
	public boolean findNextResultSet(boolean is_main_stor_proc_connection) throws QMFDbioException, QMFException
	{
		// The statement is expected to be a CallableStatement; null means the last result was
		// already met and the statement closed, so the end is reported at once.
		CallableStatement cstmt = (CallableStatement) m_stmt;
		if (cstmt == null)			// We could be already not connected, when found last result while executing
			return true;
		try
		{
			boolean isEOR = false;
			// Under JDBC, true from getMoreResults means a result set, and false with an update
			// count of -1 means no results remain. For example, an update count of 5 followed by a
			// result set: the first pass records 5, and the second adds the set and returns false.
			for (;;)
			{
				if (cstmt.getMoreResults())
				{
					// On a connection that is not the main one, the statement still advances but
					// the result set is not wrapped or added.
					if (is_main_stor_proc_connection)
					{
						ResultSet rs = cstmt.getResultSet();
						BufferedResultset brs = m_brsFactory.wrap(rs);
						addResultSet(brs);
					}
					isEOR = false;
					break;
				}
				int iRowCount = cstmt.getUpdateCount();
				if (iRowCount==-1)
				{
					isEOR = true;
					break;
				}
				else
				{
					m_rsListDescriptor.addUpdatedCount(iRowCount);
				}
			} 

			if (isEOR)
			{
				onLastResult();
			}

			return isEOR;
		} 
		catch (SQLException se) 
		{
			throw new QMFDbioException(6, se); 
		}
	}

	public void onLastResult() throws QMFException, QMFDbioException, SQLException
	{
		// A null return means there are no output parameters, so no extra set is added.
		QMFResultSet rs = m_stProcParamData.createOutParametersResultSet();
		if (rs != null)
		{
			BufferedResultset brs = m_brsFactory.wrap(rs);
			// Moving past the last row and back reads the whole set in. The listener is attached
			// only afterwards, in addResultSet, so this set's completion is counted by hand below.
			brs.afterLast();
			brs.beforeFirst();
			addResultSet(brs);
			m_iCompletedResultSets += 1;
			// The output parameter set is the one just appended, so its index is the set count
			// minus one.
			int iOutParamRS = m_fetchController.getChildCount() - 1;
			m_rsListDescriptor.setOutParamRSIndex(iOutParamRS);
		}
		try
		{
			// The finally clears the statement even if close fails, so the consumer reads as
			// detached either way and later calls to findNextResultSet return true at once.
			m_stmt.close();
		} finally
		{
			m_stmt=null;	
		}

	}

}
