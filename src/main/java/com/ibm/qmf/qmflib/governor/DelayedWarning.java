/*
 * Schedules a governor warning on the session's shared Timer and, once the delay has elapsed,
 * processes it: if no user interaction is needed it cancels the over-limit action, and it then
 * adds the warning to the WarningsHolder. The factory methods build the message and start the
 * countdown. Calling resubmit() while a task is pending only moves m_lRunTime forward, and awake
 * reschedules for the time that remains until that deadline is really reached. cancel sets a flag
 * that awake checks. Repeating warnings reschedule after each processing until the warning reports
 * isStopRepeat.
 */
package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.WarningsHolder;
import com.ibm.qmf.qmflib.governor.warnings.GovernorWarningBase;
import com.ibm.qmf.qmflib.governor.warnings.IdleQueryTimeoutWrn;
import com.ibm.qmf.qmflib.governor.warnings.ServerResponceTimeoutUserWrn;
import com.ibm.qmf.util.ResourceManager;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.sql.SQLException;
import java.util.Timer;
import java.util.TimerTask;

/**
* Class DelayedWarning
* This class represents a warning produced by the Governor that is
* processed by a timed action, after a specified delay has passed.
*/
public class DelayedWarning {

	private GovernorWarningBase m_wrn;
	private WarningsHolder m_warningCollector;
	private Timer m_timer;
	/**
	 * Full delay in milliseconds, used for the first countdown and for every repeat.
	 */
	private final long m_lDelay;
	private final boolean m_bRepeat;
	/**
	 * Absolute deadline in currentTimeMillis terms; resubmit() can push it later without touching
	 * the pending task.
	 */
	private long m_lRunTime;
	private boolean m_bCancelled;
	/**
	 * True while a timer task is pending; awake clears it and resubmit(long) sets it.
	 */
	private boolean m_bTaskScheduled;
	/**
	 * Most recently scheduled task; each resubmit(long) replaces it with a new instance.
	 */
	DelayedWarningTask m_timerTask; 
	/**
	 * Timer callback that only forwards run to awake on the owning warning.
	 */
	private static class DelayedWarningTask extends TimerTask
	{
		private final DelayedWarning delayedWarning;
		private DelayedWarningTask(DelayedWarning delayedWarning)
		{
			this.delayedWarning = delayedWarning;
		}

        public void run() {
            delayedWarning.awake();
        }
		
	}
	
	/**
	 * Returns null when lTimeout is 0, meaning no limit. The message tokens are owner.name and the
	 * timeout in whole seconds, so 30000 ms gives "30". The warning repeats every lTimeout.
	 */
	public static DelayedWarning createSeverResponceLimitWarning(Query query, long lTimeout)
	{
		if (lTimeout == 0)
			return null;
		QMFSessionContext session = query.getSession().getSessionContext();
		Timer timer = session.getApplicationContext().getGovernorWarningTimer();
		ResourceManager resourceManager = PortedResourceManager.getResourceManager();
		UnlocalizedMessage message =
			new UnlocalizedMessage(
				resourceManager,
				"IDS_QUERY_SERVER_TIMEOUT",
				query.getOwner() + "." + query.getName(),
				Long.toString(lTimeout / 1000));

		ServerResponceTimeoutUserWrn wrn = new ServerResponceTimeoutUserWrn(message, query);
		DelayedWarning dw= new DelayedWarning(timer, lTimeout, true, wrn, session);
		// Nothing is scheduled yet, so this starts the countdown directly with the full timeout.
		dw.resubmit(lTimeout);
		return dw;
	}

	/**
	 * Returns null for a zero timeout. Interactive mode builds a repeating prompt that carries the
	 * seconds token. Otherwise it builds a one-shot "exceeded" message with no tokens.
	 */
	public static DelayedWarning createIdleQueryTimeoutWarning(
			QueryResultsBase queryResults,
			QMFSessionContext session,
			long lTimeout,
			boolean interactive)
	{
		DelayedWarning delayedWarning;
		if (lTimeout == 0)
			return null;
		Timer timer = session.getApplicationContext().getGovernorWarningTimer();
		ResourceManager resourceManager = PortedResourceManager.getResourceManager();
		if (interactive)
		{
			UnlocalizedMessage message =
				new UnlocalizedMessage(
					resourceManager,
					"IDS_QUERY_IDLE_PROMPT",
					Long.toString(lTimeout / 1000));
			IdleQueryTimeoutWrn wrn = new IdleQueryTimeoutWrn(message, interactive, queryResults);
			delayedWarning = new DelayedWarning(timer, lTimeout, true, wrn, session);
			delayedWarning.resubmit();
		}else
		{
			UnlocalizedMessage message =
				new UnlocalizedMessage(
					resourceManager,
					"IDS_QUERY_EXCEEDED_IDLE_TIMEOUT");
			IdleQueryTimeoutWrn wrn = new IdleQueryTimeoutWrn(message, interactive, queryResults);
			delayedWarning =  new DelayedWarning(timer, lTimeout, false, wrn, session);
			delayedWarning.resubmit();
		}
		return delayedWarning;
	}

	/**
	 * Constructor of the DelayedWarning.
	 * @param timer is an Timer that shedules the DelayedWarning
	 * @param lDelay is the delay in milliseconds before the warning is processed.
	 * @param bRepeat tells whether the warning is a repeating one.
	 * @param warning is an GovernorWarningBase, that will be passed to 
	 * the WarningsHolder
	 * @param warningCollector is an WarningsHolder, that collects warning
	 * and process them.
	 */
	DelayedWarning(Timer timer, long lDelay, boolean bRepeat, GovernorWarningBase warning, WarningsHolder warningCollector) {
		m_warningCollector = warningCollector;
		m_wrn = warning;
		m_timer = timer;
		m_lDelay = lDelay;
		m_bRepeat = bRepeat;
		m_bCancelled = false;
		m_bTaskScheduled = false;
	}

	/**
	 * Only sets the flag: a pending task still fires, and awake then returns early. resubmit
	 * clears the flag again.
	 */
	public void cancel() {
		m_bCancelled = true;
	}

	/**
	 * When a task is already pending, only the deadline moves. Example: delay 60000, called 20 s
	 * after scheduling; the task fires at 60 s, finds 20 s left, and reschedules for 20000.
	 */
	public synchronized void resubmit() {
		m_bCancelled = false;
		if (m_bTaskScheduled)
			m_lRunTime = System.currentTimeMillis() + m_lDelay;
		else
			resubmit(m_lDelay);
	}

	private synchronized void awake() {
		// Cleared first, so any later resubmit() call schedules a fresh task instead of just
		// moving the deadline.
		m_bTaskScheduled = false;
		if (m_bCancelled)
			return;

		long lTime = System.currentTimeMillis();
		long lDelay = m_lRunTime - lTime;
		// A positive remainder means resubmit() pushed the deadline later, so the warning is not
		// processed yet.
		if (lDelay > 0) {
			resubmit(lDelay);
		} else {
			// An exception escaping run would end the shared Timer's thread. Swallowing it here
			// also skips the repeat rescheduling.
			try {
				processWarning();
				if (m_bRepeat && !m_wrn.isStopRepeat())
					resubmit(m_lDelay);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Disabled or stopped warnings are dropped. Otherwise the out-of-limits action is cancelled
	 * when no user interaction is needed, with its failures ignored, and the warning is added to
	 * the collector in either case.
	 */
	private void processWarning() {
		if(m_wrn.isDisabled() || m_wrn.isStopRepeat())
			return;
		if(!m_wrn.isUserInteractionNeeded()) // if canceling doesn't need user interaction 
		{
			try {
				m_wrn.cancelOutOfLimitsAction();
			} catch (QMFException ex) {
			} catch (SQLException ex) {				
			} catch (QMFDbioException ex) {
			}
		}
	
			m_warningCollector.addWarning(m_wrn);
	}

	/**
	 * A disabled warning is never scheduled, and its flags are left unchanged. Otherwise the
	 * deadline is stamped and a new task is queued.
	 */
	private void resubmit(long lDelay) 
	{
		if(m_wrn.isDisabled())
			return;
		m_bCancelled = false;
		m_bTaskScheduled = true;
		m_lRunTime = System.currentTimeMillis() + lDelay;
		m_timerTask = new DelayedWarningTask(this); 

		m_timer.schedule( m_timerTask , lDelay);
	}
	
	boolean isCancelled()
	{
		return m_bCancelled ;
	}
	boolean isTaskScheduled() 
	{
		return m_bTaskScheduled ;
	}
}
