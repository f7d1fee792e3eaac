/*
 * Keeps the idle-query warning and cancel timers in step with activity on query results. start
 * converts the governor's limits from seconds to milliseconds and creates up to two DelayedWarning
 * timers. onIdleStateEnd records an object as busy and cancels both timers. onIdleStateStart
 * removes the object and resubmits the timers once no object is busy. onClose cancels and drops
 * the timers and forgets all busy objects, so later events reach no timer; start must have run
 * earlier for any timer to be managed.
 */
package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.qresults.IIdleStateListener;
import com.ibm.qmf.util.IOnCloseListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracks objects working with query results and runs the idle query
 * timeout warning and cancel timers while none of them is active.
 */
public class QueryIdleStateController 
	implements IIdleStateListener, IOnCloseListener {

    private static final String LICENSE = 
    "Licensed Materials - Property of IBM\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" + 
    "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" + 
    "US Government Users Restricted Rights - Use, duplication or \n" + 
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	// Data members.
	// -------------------------------------------------------------------------	
	private final long MAX_SECONDS = Long.MAX_VALUE / 1000;
	
	/**
	 * Holds the objects currently busy with results. Because it is a set, repeated onIdleStateEnd
	 * calls from one object count once.
	 */
	private final Set/*<Object>*/ m_stNonIdleObjects = new HashSet/*<Object>*/();
	
	private DelayedWarning m_idleQueryTimeoutWarning;
	private DelayedWarning m_idleQueryTimeoutCancel;	

	public QueryIdleStateController() {
		super();
	}
	
	public void start( SummarizedLimits summarizedLimits, QMFSession ssn, 
		QueryResultsBase qbase ) {
			
		long lwarnSeconds = summarizedLimits.getIdleQueryTimeoutWarningLimit();
		long lcancelSeconds = summarizedLimits.getIdleQueryTimeoutCancelLimit();

		long lwarnMillis;
		// A negative or oversized limit becomes 0, which means no timer. For example, 90 seconds
		// gives 90000 ms, while -1 gives 0.
		if ( (lwarnSeconds<0) || (lwarnSeconds > MAX_SECONDS ) ) {
			lwarnMillis = 0;
		} else {
			lwarnMillis = lwarnSeconds * 1000L;
		}

		long lcancelMillis;		
		if ( (lcancelSeconds<0) || (lcancelSeconds > MAX_SECONDS ) ) {
			lcancelMillis = 0;
		} else {
			lcancelMillis = lcancelSeconds * 1000L;
		}				
		
		/*
		Note:
		    The idle warning is not registered in QMF Batch mode.
		*/
		{
			QMFSessionContext ssnctx = ssn.getSessionContext();
			
			// The warning timer is skipped in batch mode, but the cancel timer below is created in
			// either mode.
			if ( lwarnMillis != 0 && ssn.getBatchMode() == false ) {
				m_idleQueryTimeoutWarning = 
					DelayedWarning.createIdleQueryTimeoutWarning( 
						qbase, ssnctx, 
						lwarnMillis, 
						true 
						);
			}
			
			if ( lcancelMillis != 0 ) {
				m_idleQueryTimeoutCancel = 
					DelayedWarning.createIdleQueryTimeoutWarning( 
						qbase, ssnctx, 
						lcancelMillis, 
						false
						);
			}
		}
	}
	
	/*
	 * @see com.ibm.qmf.qmflib.qresults.IIdleStateListener#onIdleStateEnd(Object)
	 */
	public synchronized void onIdleStateEnd( Object obj ) {
		m_stNonIdleObjects.add( obj );		
		// Any single busy object stops both timers.
		cancelTimeouts();		
	}

	/*
	 * @see com.ibm.qmf.qmflib.qresults.IIdleStateListener#onIdleStateStart(Object)
	 */
	public synchronized void onIdleStateStart( Object obj ) {	
		m_stNonIdleObjects.remove( obj );
		
		// Timers restart only when the last busy object turns idle. For example, with two adapters
		// fetching, the timers stay stopped until both have reported idle.
		if ( m_stNonIdleObjects.size() == 0 ) {
			if ( m_idleQueryTimeoutWarning != null ) {
				m_idleQueryTimeoutWarning.resubmit();
			}
			if ( m_idleQueryTimeoutCancel != null ) {
				m_idleQueryTimeoutCancel.resubmit();
			}
		}
	}

	/*
	 * @see com.ibm.qmf.util.IOnCloseListener#onClose(Object)
	 */
	public synchronized void onClose( Object sender ) {
		cancelTimeouts();
		
		// The fields are nulled so that later idle events neither cancel nor resubmit the old
		// timers.
		m_idleQueryTimeoutWarning = null;
		m_idleQueryTimeoutCancel = null;
		
		m_stNonIdleObjects.clear();
	}

	private void cancelTimeouts() {
		if ( m_idleQueryTimeoutWarning != null ) {
			m_idleQueryTimeoutWarning.cancel();
		}
		if ( m_idleQueryTimeoutCancel != null ) {
			m_idleQueryTimeoutCancel.cancel();
		}		
	}

}
