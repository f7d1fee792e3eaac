package com.ibm.qmf.qmflib.asynch;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.Profiler;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;

/**
 *  Base class for all asynchronous generators base of executing a query.
 */
public abstract class AsynchronousQueryBasedGenerator
extends AsynchronousGenerator {

    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Examplesoft\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Samplecode Group 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    /**
     *  Current session
     */
    protected QMFSession m_session;

    /**
     *  Current query
     */
    protected Query m_query;

    /**
     *  Returned results
     */
    protected QueryResultsBase m_results;

    /**
     *  Return state of generator
     *  @see AsynchronousInfo
     */
    protected int m_state = AsynchronousInfo.AS_NOT_STARTED;

    /**
     *  Number of rows updated by CreateReport query
     */
    protected int m_updated = -1;

    /**
     *  Flags determine whether save or not options in vizualiser.
     */
    protected boolean m_bSaveOptions=false;
    
    /**Specify that query need to run. */
    static public final int GT_RUN_QUERY = 0;
	
    /**Specify that query need not run,
     * but anyway fresh state of involved query-related
     * objects need to be restored. */
    static public final int GT_CREATE_GENERATOR = 1;

    /**Specify that generator was involved,
     * but stopped, and need to be resumed. */
    static public final int GT_RESUME = 2;
    
    /**Specify that generator was involved,
     * but reseted, and need to be restarted. */
    static public final int GT_RESTART_GENERATOR = 3;
    
    /**Specify that generator finished his work with current
     * resultset. But for future progress as soon as for
     * optimization needs to be instructed to clear state. */
    static public final int GT_FINISH = 4;
    
	/**Current generation type. */
    protected int m_iGenerationType = GT_RUN_QUERY;
    
    protected QMFResultSet m_rs;
    
    /**Is query OLAP? */
    protected boolean m_bOlapQuery;
    
    /**Is generation process resumable? */
    private boolean m_bResumable = false;
    
    /**Indicates index of resultset. */
    private int m_iDSIndex;
    
    /**
     *  Constructs a generator object.
     *
     *  @param session current session
     *  @param query current query
     */
    public AsynchronousQueryBasedGenerator(QMFSession session, Query query, int iDSIndex) {
        m_session = session;
        m_query = query;
        m_bOlapQuery = query instanceof OlapQuery; 
        m_iDSIndex = iDSIndex;
    }

    protected final void setStartTime(Date time)
    {
        super.setStartTime(time);
        // Moves the state forward only from not-started, so a later start time cannot roll back a
        // state already reached.
        if (m_state == AsynchronousInfo.AS_NOT_STARTED)
            m_state = AsynchronousInfo.AS_PREPARING;
    }
    
    protected void process()
       throws QMFDbioException, QMFException, IOException, SQLException {
        if (!m_bOlapQuery) {
        	
        	// Only GT_RUN_QUERY executes the query; every other generation type reuses results the
        	// query already holds.
        	if(m_iGenerationType == GT_RUN_QUERY)
        	{
        		
        	 m_state = AsynchronousInfo.AS_RUNNING;
        	 // The query is locked while it runs and its results are captured, so another thread
        	 // using the same query cannot run it in between.
        	 synchronized(m_query)
	           {
	              Profiler.measure("RUN_QUERY_BEGIN");
	              m_query.run();
	              m_results = m_query.getQueryResults(); //we capture results
	              Profiler.measure("RUN_QUERY_END");
	           }
        	 
        	}
        	else
        	{
        	  m_state = AsynchronousInfo.AS_WAITING;
        	  m_results = m_query.getQueryResults();
        	}

            // Set back to preparing after run or wait so progress does not show running while the
            // result set is being set up.
            m_state = AsynchronousInfo.AS_PREPARING;

            // A query with no results cannot go on; code 33 is raised as a QMFException and
            // reported through getProgress().
            if ( m_results == null )
                throw new QMFException(QMFException.queryIsStopped);

            if(m_results.getResultSetCount() > 0) {
            	
				//if the generator is resumable, the already obtained resultset is reused
            	if(!m_bResumable || m_rs == null) 
            		m_rs = m_results.getResultSet(getResultIndex());
				
            	// Resuming across calls needs a thread-safe result set; any other kind is rejected
            	// with IllegalStateException.
            	if(m_bResumable && !m_rs.isImplemented("com.ibm.qmf.dbio.ThreadSafeResultSet"))
            		throw new IllegalStateException();
            	
            	try
            	{
            		processResultSet();
            		
					if(m_query != null)
	                {
	                	if( m_bundle != null )
	                	{
                            File f = m_bundle.getPrimaryFile();
		                    if( f != null )
		                    {
	                            // Example: with query name "Q1" and primary file "out.ixf", the
	                            // attribute becomes "Q1.out", assuming parseFileName returns the
	                            // base name first.
	                            m_bundle.setPrimaryFileNameAttribute(onGetDefaultBundleName() + '.' 
                                        + FileUtils.parseFileName(f.getName())[0]);
	                    	}
	                	}
	                }  
            	}
            	finally
            	{
            		Profiler.measure("REPORT_GENERATED");
            	}
            }
            else
            	m_updated = Math.max(m_results.getUpdatedCount(), 0);

        } else {
            // OLAP queries skip running here, and processResultSet() is expected to get its own
            // data.
            m_state = AsynchronousInfo.AS_PREPARING;
            processResultSet();
        }

        // Reached only when nothing threw; an exception leaves the state as it was.
        m_state = AsynchronousInfo.AS_COMPLETED;
    }

    /**
     *  Returns default name of output bundle
     */
    protected String onGetDefaultBundleName() {
        return m_query.getName();
    }

    /**
     *  Returns current progress of asynchronous operation
     */
    public AsynchronousInfo getProgress() {
        // check for error(s)
        if(m_exception != null) {
            String strError =
                LocalizedExceptionAdapter.getLocalizedMessage(
                    m_exception, m_query.getLocalizator());
            // Falls back to the exception class name so the error message is never built from
            // null.
            if (strError == null)
                strError = m_exception.getClass().getName();
            strError =
                QMF.getResourceString(m_query.getLocalizator(),
                    "IDS_AsynchronousInfo_Error", strError);
            // If the resource lookup gives null, the raw localized message is used, which may
            // itself be null.
            if (strError == null)
                strError =
                    LocalizedExceptionAdapter.getLocalizedMessage(
                        m_exception, m_query.getLocalizator());
            return new AsynchronousInfo(m_exception, strError, getStartTime());
        }

        // formulate generation state
        String szGenerationState;
        switch(m_state) {
            case AsynchronousInfo.AS_NOT_STARTED:
                szGenerationState =
                    QMF.getResourceString(m_session.getLocalizator(),
                        "IDS_AsynchronousInfo_NotStarted");
                break;

            case AsynchronousInfo.AS_PREPARING:
                szGenerationState =
                    QMF.getResourceString(m_session.getLocalizator(),
                        "IDS_AsynchronousInfo_BeforeProcess");
                break;

            case AsynchronousInfo.AS_RUNNING:
                szGenerationState =
                    QMF.getResourceString(m_session.getLocalizator(),
                        "IDS_AsynchronousInfo_StillRunning");
                break;

            case AsynchronousInfo.AS_WAITING:
                szGenerationState =
                    QMF.getResourceString(m_session.getLocalizator(),
                        "IDS_AsynchronousInfo_Waiting");
                break;

            case AsynchronousInfo.AS_GENERATING:
                szGenerationState =
                    //the default behavior is to return empty message
                    onGetGenerationState();
                break;

            case AsynchronousInfo.AS_COMPLETED:
                // A count of 0 or more means an update statement finished; -1 means a result set
                // was processed and the plain completed message is used.
                if (m_updated >= 0) {
                    String strUpdated;
                    if (m_updated == 0 )
                        strUpdated =
                            QMF.getResourceString(m_session.getLocalizator(),
                                "IDS_AsynchronousInfo_ExecutedSuccessfullyNoCount");
                    else
                        strUpdated =
                            QMF.getResourceString(m_session.getLocalizator(),
                                "IDS_AsynchronousInfo_ExecutedSuccessfullyCount", //$NON-NLS-1$
                             String.valueOf(m_updated));
                    return new AsynchronousInfo(strUpdated, m_updated,
                        getStartTime());
                } else
                    szGenerationState =
                        QMF.getResourceString(m_session.getLocalizator(),
                            "IDS_AsynchronousInfo_Completed");
                            
                break;

            default:
                szGenerationState = ""; //$NON-NLS-1$
                break;
        }

        // Every non-error, non-count state ends here, carrying the subclass's partial-report
        // notification if it has one.
        return new AsynchronousInfo(m_state, szGenerationState, getStartTime(), onGetPartialGeneratedReportNotification());
    }

    /**
     *  Returns desription of generation state
     */
    protected String onGetGenerationState() {
        //the default behavior is to return empty message
        return ""; //$NON-NLS-1$
    }

    /**
     *  Process result set (from query or job)
     */
    protected abstract void processResultSet()
              throws SQLException, QMFException, IOException, QMFDbioException;

    /**Returns notification to partial report or null if partia report
     * for used generator not supported. */
    protected PartialReportGeneratedNotification onGetPartialGeneratedReportNotification()
    {
    	return null;
    }
    
    public void setSaveOptions(boolean bSave)
	{
		m_bSaveOptions=bSave;
	}
	
	public boolean isSaveOptons()
	{
		return m_bSaveOptions;
	}
    
    private boolean hasResultSet()
    {
    	return m_rs != null && m_results != null;
    }
    
	protected void onFinally(boolean bStopOnly)
	{
		 //A resumable generator keeps its resultset, so it is released
		 //here only for non-resumable generators.
		if(!m_bResumable && hasResultSet())
		 m_results.releaseResultSet(m_rs, getResultIndex());
		
		// close query results only while the query is still running
		if (m_state == AsynchronousInfo.AS_RUNNING)
			try
      {
          // Close failures are ignored so that super.onFinally() still runs.
          closeQueryResults(bStopOnly);
      }
      catch(QMFDbioException e)
      {
          // Exception happened, can't do anything about this
      }
			
		super.onFinally(bStopOnly);
	}

	protected void onDestroy() {
		m_rs = null;
        super.onDestroy();
    }   
    /**
     *  Call query's closeQueryResult() method. 
     *  
     *  @throws QMFDbioException
     */
    public void closeQueryResults(boolean bStopOnly) throws QMFDbioException {
        try {
            m_query.closeQueryResults(new Boolean(bStopOnly));
        } finally {
            // Results are cleared even when closing throws, so hasResultSet() is false afterwards.
            m_results = null;
        }
    }

    /**
     *  Cancels executing query if this generator runs the query.
     */
    protected void cancelQuery() {
      // Only a generator that ran the query itself cancels it; reusing generators leave the query
      // alone.
      if (m_iGenerationType == GT_RUN_QUERY)
        try {
            m_query.cancelCurrentQuery();  
        } catch (Exception ex) {
            // no matter
        }
    }
    
    /**
     *  Return number of rows updated by CreateReport query
     */  
    public int getUpdatedCount()
    { return m_updated; }
    
    protected void setResumable( boolean bResumable )
    {
    	m_bResumable = bResumable;
    }
    
    /**Sets generation type .
     * Non-resumable generators reject {@link #GT_RESUME},
     * {@link #GT_RESTART_GENERATOR} and {@link #GT_FINISH}.
     * @param iGenerationType the generation type to use.
     * @param iResultIndex not used
     */
    public void setGenerationType(int iGenerationType, int iResultIndex)
    {
    	// Resume, restart and finish need a kept result set, so only resumable generators accept
    	// them.
    	if(!m_bResumable)
    		switch(iGenerationType)
    		{
    		case GT_RESUME:
    		case GT_RESTART_GENERATOR:
    		case GT_FINISH:
    			throw new IllegalArgumentException(String.valueOf(iGenerationType));
    		case GT_RUN_QUERY:
    		case GT_CREATE_GENERATOR:
    		default:
    		}
    	
    	// The second argument is ignored; the result index is fixed at construction.
    	m_iGenerationType = iGenerationType;
    }
    
    protected boolean reuseGenerator()
    {
    	// True for the types that continue from existing generator state rather than starting
    	// fresh.
    	switch(m_iGenerationType)
    	{
        case GT_RESUME:
        case GT_RESTART_GENERATOR:
        case GT_FINISH:
            return true;
    	default:
    		return false;
    	}
    }
    /**Returns index of used result set. */
    public final int getResultIndex()
    {
    	return m_iDSIndex;
    }
}
