/*
 * Runs a query after asking, through the user agent, for any stored-procedure input parameters. It
 * records the running query so another thread can close its results. The record is guarded by this
 * object's lock. runQuery sets it just before the run and clears it after.
 * onThreadStoppedByEnforcement, which reset also calls at the start of each run, closes the
 * results and clears the record.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.qresults.AtomicQuery;
import com.ibm.qmf.qmflib.storproc.StProcParamDescriptor;
import com.ibm.qmf.qmflib.user_agent.UAConstants;
import com.ibm.qmf.qmflib.user_agent.UAStProcParamsDialog;
import com.ibm.qmf.qmflib.user_agent.UserAgent;

import java.sql.SQLException;

class QueryRunnerHelper
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Example Vendor\n" + 
        "5625-DB2\n" + 
        "5724-E86\n" + 
        "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Sample Partner Co. 1999 - 2004  All Rights Reserved. \n" + 
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
		/**
		 * The running query, or null; in this class it is written only through the synchronized
		 * setter. It stays set when the run throws, until the next reset or enforcement call.
		 */
		protected Query m_activeQuery = null;
	
	public QueryRunnerHelper()
	{
	}
	
	public void reset()
	{
		onThreadStoppedByEnforcement();
	}

	public void runQuery(Query query, UserAgent ua) throws CommandExecuteException
	{
		reset();
		
		try
		{		
			AtomicQuery[] atomics = query.initRunData();
			// Each atomic part with input parameters gets its own dialog. Only a cancel result
			// stops the run; any other return code goes on.
			for(int i = 0; i < atomics.length; i++)
			{
				StProcParamDescriptor[] params = atomics[i].getInParams();
				if(params != null && params.length > 0)
				{
					UAStProcParamsDialog param_dialog = ua.getStProcParamsDialog();
					param_dialog.setParams(params);
					int ret_code = param_dialog.execute();
					switch(ret_code)
					{
					// dialog cancelled
					case UAConstants.ID_CANCEL:
						throw new CommandExecuteException(CommandExecuteException.Execute_OperationCancelled);
					}
				}			
			}
	
			setActiveQuery(query);
			ua.beforeRun(query);
			// OLAP queries are not run here; they only get the beforeRun call.
			if(!(query instanceof OlapQuery)) query.run();
			setActiveQuery(null);
		}
		catch(QMFException e)
		{
			throw new CommandExecuteException(CommandExecuteException.Execute_CanNotRunQuery, e);
		}
		catch(QMFDbioException ex)
		{
			throw new CommandExecuteException(CommandExecuteException.Execute_CanNotRunQuery, ex);
		}
		catch(SQLException ex)
		{
			throw new CommandExecuteException(CommandExecuteException.Execute_CanNotRunQuery, ex);
		}
	}

	private synchronized final void setActiveQuery(Query query)
	{
		m_activeQuery = query;
	}

	public synchronized final void onThreadStoppedByEnforcement()
	{
		if(m_activeQuery != null)
		{
			try
			{
				// A QMFDbioException while closing is ignored, so the record is still cleared.
				m_activeQuery.closeQueryResults(null);
			}
			catch(QMFDbioException ex)
			{
			}			
			setActiveQuery(null);
		}
	}
}
