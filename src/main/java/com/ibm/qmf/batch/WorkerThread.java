/*
 * Worker loop that takes reports from the shared queue one at a time and runs them until the queue
 * yields null, logging the start of each report and any failure. A governor connection-limit error
 * puts the report back in the queue and makes this worker wait until another worker finishes,
 * coordinated through ThreadManager's active-thread counter. Any other failure is logged and ends
 * this worker.
 */
package com.ibm.qmf.batch;

import com.ibm.qmf.api.QMFException;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.util.ResourceManager;
import com.ibm.qmf.util.UnlocalizedMessage;
import com.ibm.qmf.util.struct.Queue;

//--------------------------------------------------------------------------------
public class WorkerThread extends Thread               
{
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Globex\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Globex Ltd. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Globex Ltd.";

    /**
     * The retry delay is copied once from the manager's start delay.
     */
    WorkerThread (ThreadManager threadManager, Queue queue, int iHint) {
        m_objectQueue = queue;
        m_lConnectionRetryDelay = threadManager.getConnectionRetryDelay();
        m_manager = threadManager;
        m_iTraceHint = iHint;
    }

    /**
     * Returns true once another worker has finished, and false if it gave up or no other worker is
     * active. With 3 active, iSaved is 3 and this thread removes itself to leave 2. The loop then
     * sleeps while the count stays at 2 or more and reports remain, and exits when another worker
     * ends.
     */
    private boolean mySleep () throws InterruptedException {
        int iSaved = m_manager.getActiveThreads();
        if (iSaved - 1 > 0) {
            int iAttempts = 0;
            m_manager.decrementActiveThreads();
            for (; m_manager.getActiveThreads() >= iSaved-1 && m_objectQueue.size() > 0; iAttempts++) {
                // After 1000 sleeps the wait is abandoned and the count restored, so the caller
                // rethrows the original error.
                if (iAttempts == 1000) {
                    m_manager.incrementActiveThreads();
                    return false;
                }
                Thread.sleep(m_lConnectionRetryDelay);
            }
            m_manager.incrementActiveThreads();                    
            return true;
        }
        else
            return false;
    }

    public void run () {
        // This thread is counted for its whole run. Every exit path below decrements the count
        // exactly once, keeping the manager's count accurate for the other workers' waits.
        m_manager.incrementActiveThreads();
        ReportBase report = (ReportBase) m_objectQueue.extract();    
        ResourceManager rm = QMF.getResourceManager();
        UnlocalizedMessage message = new UnlocalizedMessage(rm, "IDS_AsynchronousInfo_StillRunning");				
        // A null from extract ends the loop. The same message object is logged for each report
        // under that report's name.
        while (report != null) {                                                                               
            QMFBatch.out.logMessage( report.getObjectName(), message );
            try {
                runReport (report);
            }  
            catch (QMFException e) {
                // A failed report stops this worker, and the remaining reports are left for the
                // other workers.
                m_manager.decrementActiveThreads();
                QMFBatch.out.logEvent("IDS_OBJECT_RUN_FAILED", report.getObjectName(), e.getMessage());
                return;
            }                                                    
            catch (InterruptedException e) {
                m_manager.decrementActiveThreads();
                QMFBatch.out.logEvent("IDS_OBJECT_RUN_FAILED", report.getObjectName(), e.getMessage());
                return;
            }                                                        
            report = (ReportBase) m_objectQueue.extract();                    
        }
        m_manager.decrementActiveThreads();
	}
	
    private void runReport (ReportBase report) throws QMFException, InterruptedException {
        try {
			report.run();
        }
        catch(QMFException e) {
            Throwable rootException = e.getRootException();
            if(rootException instanceof Exception) {
                // A recovered report returns normally, so run() moves on to extract the next
                // report, which may be the requeued one itself.
                if(recoveryRecommended((Exception)rootException, report)) {	
                    return;
				}
				else
					throw e;
            }
            else		
				throw e;
        }
    }

    private boolean recoveryRecommended( Exception rootException, ReportBase report) throws InterruptedException {
        boolean bRecovered = false;
        boolean bRestartRecomended = false;
        if( rootException instanceof GovernorException ) {
            GovernorException govEx = (GovernorException)rootException;
            // 66: connection limit reached
            if( govEx.getErrorType() == 66 )
                bRestartRecomended = true;
        }
        if( bRestartRecomended == true ) {
            if(m_manager.getActiveThreads() != 1) {
                //If count is equal to 1, this "insert" causes an infinite loop. The sequence of actions is as follows:
                //extract -> insert -> extract -> insert ...    	
                m_manager.setConnectionLimitReached();
                m_objectQueue.insert(report);
            }
            // With a single active thread the report is not requeued, and mySleep returns false at
            // once, so the error propagates.
            bRecovered =  mySleep();                    
        }
        return bRecovered;
    }
        		
    private Queue m_objectQueue;
    private long m_lConnectionRetryDelay;
    private ThreadManager m_manager;
    private int m_iTraceHint;
}
