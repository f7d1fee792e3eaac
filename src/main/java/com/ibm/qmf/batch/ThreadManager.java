/*
 * Starts a bounded set of WorkerThread instances that drain one shared report queue, spacing their
 * starts by a fixed delay, and then waits for them to finish. Workers report back through the
 * synchronized active-thread counter and through setConnectionLimitReached, which stops any
 * further threads from starting. Callers invoke run() and then joinAllThreads().
 */
package com.ibm.qmf.batch;

import com.ibm.qmf.api.ReportOptions;
import com.ibm.qmf.util.struct.SynchronizedQueue;

//-------------------------------------------------------------------------------
public class ThreadManager 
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
     * These are synchronized because every worker reads and changes the counter concurrently.
     * WorkerThread.mySleep compares the count with an earlier reading to notice when another
     * worker has finished.
     */
    synchronized int getActiveThreads () {return m_iActiveThereads;}	
    synchronized void incrementActiveThreads() {m_iActiveThereads++;}	
    synchronized void decrementActiveThreads() {m_iActiveThereads--;}
      
    public ThreadManager (int iMaxThreads, int iInitialDelay, SynchronizedQueue queue, ReportOptions options){
        m_options = options;
        m_iStartDelay = iInitialDelay;
        m_rcQueryQueue = queue;
        m_iActiveThereads = 0;
        m_bConnectionLimitReached = false;				
        //--- Allocate worker thread slots ----------------------------------------------------
        int iThreads = Math.min(iMaxThreads, m_rcQueryQueue.size());
        m_arrWorkerThreads = new WorkerThread[iThreads];
    }
	
    /**
     * The start delay also serves as the pause that workers sleep between checks while waiting for
     * a connection to free up.
     */
    public long getConnectionRetryDelay() {return m_iStartDelay;}
	
    public void run() {
        // The flag is rechecked before each start. Once a worker hits the connection limit, the
        // remaining slots stay null.
        for (int iThread = 0, iLastThread = m_arrWorkerThreads.length; iThread < iLastThread && !m_bConnectionLimitReached; iThread++) {
            m_arrWorkerThreads[iThread] = new WorkerThread(this, m_rcQueryQueue, iThread);
            m_arrWorkerThreads[iThread].start();
            if (m_iStartDelay > 0) {
                try {
                    Thread.sleep(m_iStartDelay);
                } 
                catch (InterruptedException e) {
                    // An interrupt stops further starts, and the unfilled slots stay null, which
                    // joinAllThreads relies on.
                    return;
                }
            }
        }
    }
	
    public void joinAllThreads() {
        for (int iThread = 0; iThread < m_arrWorkerThreads.length; iThread++) {
            if (m_arrWorkerThreads[iThread] != null) {
                try {
                    m_arrWorkerThreads[iThread].join();
                } 
                catch (InterruptedException e) {}
            }
            else
                //if m_arrWorkerThreads[iThread] == null then all next threads are null too.
                break;
        }
    }
	
    void setConnectionLimitReached() {m_bConnectionLimitReached = true;}
	
    //Private data -------------------------------------------------------
    private WorkerThread[] m_arrWorkerThreads;
    private int m_iStartDelay;
    private int m_iActiveThereads;
    private SynchronizedQueue m_rcQueryQueue;
    private ReportOptions m_options;
    private boolean m_bConnectionLimitReached;
}
