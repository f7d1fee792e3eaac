/*
 * Abstract unit of batch work that WorkerThread pulls from a shared queue and executes through
 * run(). Each one carries the report options, an empty-variable flag, and a name that the worker
 * uses to label its progress and failure log messages.
 */
package com.ibm.qmf.batch;

import com.ibm.qmf.api.QMFException;
import com.ibm.qmf.api.ReportOptions;

//-----------------------------------------------------------------------------
// Report base
//-----------------------------------------------------------------------------
abstract public class ReportBase {
 
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Globex\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Globex Ltd. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Globex Ltd.";

		ReportBase (ReportOptions options, boolean bProxibitEmptyVars, String name) {
			m_options = options;
			m_bProxibitEmptyVars = bProxibitEmptyVars;
			m_strName = name;
		}

		public boolean getProxibitEmptyVars() {
	 		return m_bProxibitEmptyVars;
	 	}
		
        /**
         * Subclasses do the actual work here. A thrown QMFException is examined by WorkerThread,
         * which may requeue the report when the error is the governor's connection-limit error.
         */
        abstract void run() throws QMFException;
		String getObjectName () {return m_strName;}

		ReportOptions m_options;
		boolean m_bProxibitEmptyVars;
		String m_strName;
}
