/*
 * Holds a stored procedure's buffered result sets in arrival order and fetches forward until a
 * requested set index exists. Reading the last set to its end lets its listener append the next
 * result set, so the list grows as it is fetched. A read that appends nothing marks the end.
 * Cancel, close-source and close requests are sticky flags, applied to every set already present
 * and to each one added later.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.BufferedResultset;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.governor.QMFGovernedAdapterException;

import java.util.Vector;

public class StProcFetchController  implements IFetchController
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Exemplar\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Nimbus Labs Ltd. 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group.";
	private Vector m_vctBRS;
	private boolean m_bCancelFetchAll;
	private boolean m_bCloseSource;
	private boolean m_bClose;
	private boolean m_bNoMoreResults;

	public StProcFetchController(Vector vctBRS)
	{
		m_vctBRS = vctBRS;
		m_bCancelFetchAll = false;
		m_bCloseSource = false;
		m_bClose = false;
	    m_bNoMoreResults = false;
	}	

	//
	//from IFetchController
	public boolean fetchIfNotYet(int index) throws QMFDbioException
	{
		int s = m_vctBRS.size();
		if (s==0)
			return false;
		if (index<s)
			return true;
		if (m_bNoMoreResults)
		{
			return false;
		}
		int closest = s-1;
		// For example, with two sets and index 3, closest starts at 1 and rises with each fetch
		// that appends a set, until it reaches 3 or a fetch appends nothing.
		for(; closest<index; ) 
		{
			if (m_bNoMoreResults)
				return false;
			fetchActiveRS();
			closest = m_vctBRS.size()-1;
		}
		return true;
	}
	
	public void onFetchAll() throws QMFDbioException
	{
		// Integer.MAX_VALUE as the index keeps fetching until no result remains.
		fetchIfNotYet(Integer.MAX_VALUE);
	}	  

	public void cancelFetchAll()
	{
		m_bCancelFetchAll = true;
		setFlagsAll();
	}

	void closeSourceAll() throws QMFDbioException
	{
		m_bCloseSource = true;
		setFlagsAll();
	}

	void closeAll() throws QMFDbioException
	{
		m_bClose = true;
		setFlagsAll();
	}

	void addResultSet(BufferedResultset brs) throws QMFDbioException
	{
		m_vctBRS.add(brs);
		setFlags(brs);
	}

	// fetches the last result set to its end; no new result set means no more results
	public void fetchActiveRS() throws QMFDbioException 
	{
		int s = m_vctBRS.size();
		if (s==0)
			return;
		BufferedResultset brs = (BufferedResultset) m_vctBRS.get(s-1);
        try
		{
			// A governor exception ends the read here, but the set is still rewound and the end
			// check still runs.
			brs.afterLast();
		}
		catch (QMFGovernedAdapterException ge)
		{
		}

		brs.beforeFirst();

		// An unchanged size means reaching the end of the last set appended no further set.
		if (s==m_vctBRS.size())
			m_bNoMoreResults = true;
	}

	private void setFlags(BufferedResultset brs) throws QMFDbioException 
	{
		if (m_bCancelFetchAll)
			brs.setCancelFetchFlag();
		if (m_bCloseSource)
			brs.closeSource();
		if (m_bClose)
			brs.close();
	}

	private void setFlagsAll()
	{
		for (int i=0; i<m_vctBRS.size(); ++i)
		{
			BufferedResultset brs = (BufferedResultset) m_vctBRS.get(i);
			try
			{
				// A set that fails is skipped, so the remaining sets still receive the flags.
				setFlags(brs);
			} catch (QMFDbioException e)
			{
			}
		}
	}

	int getChildCount()
	{
		return m_vctBRS.size();
	}

}
