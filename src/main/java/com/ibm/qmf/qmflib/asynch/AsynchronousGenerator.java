/*
 * Base class for long operations that run either on a new thread through start or on the caller's
 * thread through execute; both paths go through doProcess. doProcess stamps the start time and
 * calls onBeforeProcess, then process. It calls onClean when those throw, and in every case it
 * calls onFinally and then notifies waiters on m_objLock. On the thread path, run stores a failure
 * in m_exception instead of throwing, and it clears m_bRunning so start can be called again. stop
 * kills the thread, waits for that notification, cancels the query and destroys.
 */
package com.ibm.qmf.qmflib.asynch;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;

/*-----------------------------------------------------------------------
 *
 *		Asynchronous operation handler
 *
 *-----------------------------------------------------------------------*/

abstract public class AsynchronousGenerator implements Runnable
{

	private Thread m_thread;
	protected Throwable m_exception = null;
	private Date m_time;
	private Object m_objLock = new Object();
	protected FilesBundle m_bundle = null;
	/**
	 * start sets this flag and run clears it, both under this object's monitor, so a second start
	 * while a run is active throws IllegalStateException.
	 */
	private boolean m_bRunning = false;
	
	private String m_arrstrResultDescription[];

	//-----------------------------------------------------------------------

	private static final String ALREADY_RUNNING_MSG = "Already running";

	//-----------------------------------------------------------------------

	public final synchronized void start () {
		if( m_bRunning )
			throw new IllegalStateException( ALREADY_RUNNING_MSG);
		m_bRunning = true;
		// Each start creates a new thread that runs this object's run().
		m_thread = new Thread (this, "projlib.generator");
		m_thread.start();
	}

	//-----------------------------------------------------------------------

	public final void stop () {
		if (m_thread != null && m_thread.isAlive()) {
			try {
				// Thread.stop raises ThreadDeath in the worker, and doProcess's finally block
				// still runs and notifies m_objLock. The catch only records exceptions thrown by
				// the stop call itself.
				m_thread.stop();
			} catch (Exception e) {
				m_exception = e;
			}
			synchronized (m_objLock) {
				try {
					// Waits at most 5000 ms for doProcess's notify. A notify sent before this wait
					// begins is not seen, and the wait then runs the full time.
					m_objLock.wait( 5000);
				} catch (InterruptedException e) {
				}
			}
			try {
				cancelQuery();
			} catch (Exception e) {} // it's normal in cancel scenario
			// destroy runs onClean and then onDestroy.
			destroy();
		}
	}

	//-----------------------------------------------------------------------

	protected void onDestroy()
	{
		m_thread = null;
		m_time = null;
	}

	//-----------------------------------------------------------------------

	public final void destroy()
	{
		// Exceptions from onClean and RuntimeExceptions from onDestroy are swallowed, so destroy
		// does not pass them on.
		onCleanNoEx();
		try {
			onDestroy();
		} catch (RuntimeException e) {
		}
	}

	//-----------------------------------------------------------------------

	protected final Date getStartTime () {
		// Created on first use if unset. doProcess sets it when it begins, and after onDestroy
		// clears it the next call returns the current time.
		if (m_time == null)
			m_time = new Date();
		return m_time;
	}

	//-----------------------------------------------------------------------

	protected void setStartTime( Date time) {
		m_time = time;
	}

	//-----------------------------------------------------------------------

	private void doProcess() throws SQLException, QMFException, IOException, QMFDbioException
	{
		// bOk becomes true only if process returns normally; onFinally receives it.
		boolean bOk = false;
		try {
			setStartTime( new Date());
			onBeforeProcess();
			process();
			bOk = true;
		} catch (RuntimeException e) {
			onCleanNoEx();
			throw e;
		} catch (QMFException e) {
			onCleanNoEx();
			throw e;
		} catch (IOException e) {
			onCleanNoEx();
			throw e;
		} catch (SQLException e) {
			onCleanNoEx();
			throw e;
		} finally {
			try {
				onFinally( bOk );
			} catch (Exception e) {}
			synchronized ( m_objLock ) {
				m_objLock.notifyAll();
			}
		}
	}

	//-----------------------------------------------------------------------

	abstract protected void process() throws SQLException, QMFException, IOException, QMFDbioException;

	//-----------------------------------------------------------------------

	public final void run () {
		try {
			doProcess();
		} catch (Throwable e) {
			// ThreadDeath is rethrown so that stop can end the thread. Every other Throwable is
			// kept in m_exception for subclasses and callers.
			if (e instanceof ThreadDeath)
				throw (ThreadDeath)e;
			m_exception = e;
		}
		finally {
			synchronized( this ) {
				m_bRunning = false;
			}
		}
	}

	//-----------------------------------------------------------------------

	protected void onBeforeProcess() throws SQLException, QMFException, IOException
	{}

	//-----------------------------------------------------------------------

	protected void onFinally( boolean bOk )
	{}

	//-----------------------------------------------------------------------

	protected void onClean()
	{}

	//-----------------------------------------------------------------------

	private void onCleanNoEx() {
		try {
			onClean();
		} catch (Exception e) {} // ignore by-design
	}

	//-----------------------------------------------------------------------

	abstract public AsynchronousInfo getProgress ();

	//-----------------------------------------------------------------------

	public void join (long millis) {
		// Does nothing if the thread was never started or has been destroyed. Interrupts are
		// ignored, and as with Thread.join, millis of 0 waits until the thread ends.
		if (m_thread != null)
			try {
				if (m_thread.isAlive())
					m_thread.join( millis );
			} catch (Exception e) {}
	}

	//-----------------------------------------------------------------------

	public void setPriority (int priority) {
		if (m_thread != null)
			try {
				if (m_thread.isAlive())
					m_thread.setPriority(priority);
			} catch (Exception e) {}
	}

	//-----------------------------------------------------------------------

	public void execute () throws SQLException, QMFException, IOException, QMFDbioException
	{
		// Runs on the caller's thread: exceptions reach the caller, and neither m_bRunning nor
		// m_exception is touched.
		doProcess();
	}

	//-----------------------------------------------------------------------

	protected void cancelQuery () {}

	//-----------------------------------------------------------------------

	public FilesBundle getOutputBundle ()
	{
		return m_bundle;
	}

	//-----------------------------------------------------------------------

    protected void setOutputBundle(FilesBundle fb)
    {
        m_bundle = fb;
    }

    //-----------------------------------------------------------------------

	public String[] getResultDescription() {
		return m_arrstrResultDescription;
	}

	//-----------------------------------------------------------------------

	public void setResultDescription (String arrStrStatuses[]) {
		m_arrstrResultDescription = arrStrStatuses;
	}

	//-----------------------------------------------------------------------

}
