/*
 * Passes warnings to the session context in interactive sessions and drops them in batch mode. The
 * mode is fixed once, at construction, by keeping or nulling the context reference.
 */
package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.qmflib.CoreWarning;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.QMFSessionContext;

/**
 * WarningCollector implementation that stores warnings into given sessionContext.  
 */
public class SsnContextWarningCollector implements IWarningCollector {

    private static final String LICENSE = 
    "Licensed Materials - Property of IBM\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" + 
    "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" + 
    "US Government Users Restricted Rights - Use, duplication or \n" + 
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	final private QMFSessionContext m_ssnCtx;
	
	public SsnContextWarningCollector( QMFSession session ) {
		// In batch mode, the null context makes addWarning discard every warning.
		if ( session.getBatchMode() ) {
			m_ssnCtx = null;
		} else {
			m_ssnCtx = session.getSessionContext();
		}		
	}
			
	public void addWarning( CoreWarning w ) {	
		if ( m_ssnCtx != null ) {
			m_ssnCtx.addWarning( w );
		}
	}

}
