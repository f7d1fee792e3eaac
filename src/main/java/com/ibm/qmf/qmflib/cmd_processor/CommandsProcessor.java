/*
 * Turns procedure text into an ordered list of commands and runs them, either on the calling
 * thread or on a worker thread. parseQMFProcedure (or addCommand) fills the list, and execute then
 * runs it through executeInternal. executeInternal pushes this processor onto the shared
 * ExecutionContext call stack, checks the nesting depth and recursive calls, executes each command
 * and pops the stack again. In separate-thread mode, ThreadStarter runs executeInternal and uses
 * two Semaphor flags as monitors, so other threads can wait for the run to finish, join it, resume
 * it or stop it. destroy releases the context only when this processor owns it.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.NationalLanguagesConstants;
import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObjectBase;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

public class CommandsProcessor {

	/**
	 * Marks a continuation line, and is also put in front of the whole batch by parseQMFProcedure
	 * so that the first line simply opens the first command.
	 */
	private static final String SINGLE_PLUS = "+";
	private static final String EOL_CHARACTERS = "\r\n";
	private static final String CARRIAGE_RETURN = "\r";
	private static final String NEWLINE = "\n";
	private static final String NOT_SUPPORTED_IN_SEPARATE_THREAD_MODE = "Operation is not supported in separate thread mode";
	private static final String NOT_SUPPORTED_IN_SINGLE_THREAD_MODE = "Operation is not supported in single thread mode";
	private static final String CAN_NOT_JOIN_ITSELF = "CommandProcessor cannot join itself";
	private static final String CAN_NOT_SUSPEND_FROM_EXTERNAL_THREAD = "Cannot suspend CommandProcessor from external thread";
	private static final String CAN_NOT_RESUME_ITSELF = "CommandProcessor cannot resume itself";
	private static final String ALREADY_STARTED_IN_SEPARATE_THREAD = "Execution in separate thread is already started";

	/**
	 * Commands in execution order. parseQMFProcedure appends to this list and never clears it.
	 */
	private ArrayList m_vCommands;
	/**
	 * Holds one of the STATE_ constants. execute sets IDLE, and executeInternal sets RUNNING and
	 * then FINISHED.
	 */
	private int m_iState;
	private ExecutionContext m_executionContext;
	private Procedure m_sourceProcedure;
	/**
	 * When true, executeInternal wraps every error except Execute_ErrorWhileRunningProcedure.
	 */
	private boolean m_bWrapExceptions;
	/**
	 * Whether destroy releases the context. It is true for the constructors that create their own
	 * context.
	 */
	private boolean m_bReleaseContext;
	private Date m_time;
	
	/**
	 * A flag that is also used as the monitor guarding it. Waiters test it under the lock before
	 * waiting, and run clears it under the same lock before notifyAll, so a wake-up cannot be
	 * missed.
	 */
	private class Semaphor {
		boolean m_bEnabled = false;
		void enable(){
			m_bEnabled = true;
		}
		void disable(){
			m_bEnabled = false;
		}		
		boolean isEnabled(){
			return m_bEnabled;
		}
	};
	
	
	private static class ThreadStarter extends Thread {
		private CommandsProcessor m_cp;
	
		private Semaphor m_objThreadFinishedLock;
		private Semaphor m_objJoinsLock;
	
		/**
		 * Receives an exception thrown by stop() in stopWithWait.
		 */
		Exception m_exception;
	
		private ThreadStarter(CommandsProcessor cp) {
			m_cp = cp;
			m_objThreadFinishedLock = m_cp.new Semaphor();
			m_objJoinsLock =  m_cp.new Semaphor();
			// Enabled already here, so that a joinEx call made between start() and run() still
			// blocks instead of returning at once.
			m_objThreadFinishedLock.enable();
			m_objJoinsLock.enable();
			m_exception = null;		
		}
	
		public void run() {
			try {
				m_objThreadFinishedLock.enable();
				m_objJoinsLock.enable();
				m_cp.m_LastException = null;
				m_cp.executeInternal();
			} catch (ThreadDeath td) {
				// ThreadDeath from stop() is rethrown so the thread dies. The finally block still
				// clears both flags and m_thread.
				throw td;
			} catch (Exception e) {
				// There is no caller on this thread, so the error is stored for getLastException
				// instead of being propagated.
				m_cp.m_LastException = e;
				return;
			} finally {
				synchronized (m_objJoinsLock) {
					m_objJoinsLock.disable();
					m_objJoinsLock.notifyAll();
				}
				synchronized (m_objThreadFinishedLock) {
					m_objThreadFinishedLock.disable();
					m_objThreadFinishedLock.notifyAll();
				}
				// Clearing this lets execute(true) start a new worker.
				m_cp.m_thread = null;
			}
		}
	
		/**
		 * Stops the worker with Thread.stop and waits up to 5 seconds for run's finally block to
		 * clear the finished flag. It then lets the current command react, ignoring any error it
		 * throws.
		 */
		public synchronized void stopWithWait() {
			if (isAlive()) {
				try {
					this.stop();
				} catch (Exception e) {
					m_exception = e;
				}
				synchronized (m_objThreadFinishedLock) {
					if (m_objThreadFinishedLock.isEnabled()) {
						try {
							m_objThreadFinishedLock.wait(5000);
						} catch (InterruptedException ex) {
						}
					}
				}
				try{
					m_cp.onThreadStoppedByEnforcement();
				}catch(Exception ex){
					
				}
			}
		}
	
		/**
		 * Returns at once if the thread is not alive. Otherwise it waits until run clears the flag
		 * or the timeout passes; as with Object.wait, a timeout of 0 waits without limit.
		 */
		public void waitForFinish(long timeout) {
			if (isAlive()) {
				synchronized (m_objThreadFinishedLock) {
					if (m_objThreadFinishedLock.isEnabled()) {
						try {
							m_objThreadFinishedLock.wait(timeout);
						} catch (InterruptedException e) {
						}
					}
				}
			}
		}
	
		/**
		 * Waits on the joins monitor, which suspendEx and resumeEx also notify, so a joiner also
		 * returns when the worker pauses.
		 */
		public void joinEx(long timeout) {
			if (Thread.currentThread() == this) {
				throw new IllegalStateException(CAN_NOT_JOIN_ITSELF);
			}
			
			// STATE_FINISHED is set in executeInternal's finally block, which runs before run's
			// finally block clears the flag.
			if( m_cp.m_iState == STATE_FINISHED ){
				//thread already finished
				return;
			}
	
			synchronized (m_objJoinsLock) {
				if (m_objJoinsLock.isEnabled()) {
					try {
						m_objJoinsLock.wait(timeout);
					} catch (InterruptedException e) {
					}
				}
			}
		}
	
		/**
		 * Must run on the worker itself. It wakes the joiners, then blocks on the same monitor
		 * until resumeEx notifies it.
		 */
		public void suspendEx() {
			if (Thread.currentThread() != this) {
				throw new IllegalStateException(CAN_NOT_SUSPEND_FROM_EXTERNAL_THREAD);
			}
	
			synchronized (m_objJoinsLock) {
				m_objJoinsLock.notifyAll();
	
				try {
					if (m_objJoinsLock.isEnabled()) {
						m_objJoinsLock.wait();
					}
				} catch (InterruptedException e) {
				}
			}
		}
	
		/**
		 * Must be called from another thread. The notifyAll also wakes threads blocked in joinEx.
		 */
		public void resumeEx() {
			if (Thread.currentThread() == this) {
				throw new IllegalStateException(CAN_NOT_RESUME_ITSELF);
			}
	
			synchronized (m_objJoinsLock) {
				m_objJoinsLock.notifyAll();
			}
		}
	
	}
	/**
	 * Set by each execute call. The wait, join, suspend, resume and stop methods require it to be
	 * true, and enforceThreadStop requires it to be false.
	 */
	private boolean m_bSeparateThreadMode;
	/**
	 * The current worker, or null when none is running.
	 */
	private ThreadStarter m_thread;
	/**
	 * The command currently executing, which onThreadStoppedByEnforcement notifies.
	 */
	private Command m_command;
	/**
	 * Creates and owns a new context for the session, so destroy will release it.
	 */
	public CommandsProcessor(QMFSession session) {
		m_vCommands = new ArrayList();
		m_iState = STATE_IDLE;
		m_executionContext = null;
		m_thread = null;
		m_command = null;

		m_bReleaseContext = true;
		m_bSeparateThreadMode = false;

		m_executionContext = new ExecutionContext(session);

		m_iState = STATE_IDLE;
	}

	public CommandsProcessor(QMFSessionContext session) {
		m_vCommands = new ArrayList();
		m_iState = STATE_IDLE;
		m_executionContext = null;
		m_thread = null;
		m_command = null;

		m_bReleaseContext = true;
		m_bSeparateThreadMode = false;

		m_executionContext = new ExecutionContext(session);

		m_iState = STATE_IDLE;
	}

	/**
	 * Uses the caller's context. bReleaseContext decides whether destroy releases it.
	 */
	public CommandsProcessor(ExecutionContext executionContext,
			boolean bReleaseContext) {
		m_vCommands = new ArrayList();
		m_iState = STATE_IDLE;
		m_executionContext = null;
		m_thread = null;
		m_command = null;

		m_bReleaseContext = false;
		m_bSeparateThreadMode = false;

		m_executionContext = executionContext;
		m_bReleaseContext = bReleaseContext;

		m_iState = STATE_IDLE;
	}

	public final QMFSession getQMFSession() {
		return m_executionContext.getQMFSession();
	}

	/**
	 * Counts this processor as well, because executeInternal calls it after the push; a top-level
	 * run gives 1.
	 */
	int getProcessorNestingLevel() {
		return getExecutionContext().getCallStackLength();
	}

	public int getState() {
		return m_iState;
	}

	public void removeAllCommands() {
		m_vCommands.clear();
	}

	public void addCommand(Command cmd) {
		m_vCommands.add(cmd);
	}

	public int getCommandsAmount() {
		return m_vCommands.size();
	}

	public Command getCommandAt(int index) {
		return (Command) m_vCommands.get(index);
	}

	public ExecutionContext getExecutionContext() {
		return m_executionContext;
	}

	/**
	 * Returns 0 when DSQEC_NLFCMD_LANG starts with '1'. Otherwise it returns the index of the
	 * first character of DSQAO_NLF_LANG in QMF_LANGUAGE_IDS, or 0 if that character is not found.
	 * The appended space makes charAt(0) valid for an empty value.
	 */
	public int getLangId() {
		int langId = 0;
		GlobalVariables globalVariables = getExecutionContext().getQMFSession().getGlobalVariables();

		String nlfCmdLang = globalVariables.getVariable("DSQEC_NLFCMD_LANG");
		char chr;
		if ((chr = new StringBuffer().append(
				StringUtils.substringSafe(nlfCmdLang, 0, 1)).append(" ").toString().charAt(
				0)) == '1') {
			langId = 0;
			return langId;
		}
		
		String nlfLang = globalVariables.getVariable("DSQAO_NLF_LANG",
				new StringBuffer().append("").append(NationalLanguagesConstants.QMF_LANGUAGE_IDS[0]).toString());
		chr = new StringBuffer().append(StringUtils.substringSafe(nlfLang, 0, 1)).append(" ").toString().charAt(0);					
		int n = 0;
		
		if( (n = ArrayUtils.indexOf(NationalLanguagesConstants.QMF_LANGUAGE_IDS, chr)) != -1 )
			langId = n;
					
		return langId;
	}

	public final void parseQMFProcedure(String strBatch) throws QMFException {
		long st = System.currentTimeMillis();
		int curLine = 1;
		int startLine = 1;
		int commandNumber = 0;
		String text = (new StringBuffer(CommandsProcessor.SINGLE_PLUS)).append(
				strBatch).toString();
		
		StringTokenizer tokenizer = new StringTokenizer(text,
				CommandsProcessor.EOL_CHARACTERS, true);
		StringBuffer commandStatement = new StringBuffer(text.length());
		try {
		while ( tokenizer.hasMoreTokens() ) {
			String token = tokenizer.nextToken();
			// Carriage returns are skipped, so CRLF and LF each count as one line.
			if (token.equals(CommandsProcessor.CARRIAGE_RETURN))
				continue; 
			
			if (token.equals(CommandsProcessor.NEWLINE )) {
				curLine++;
				continue;
			}
 			
			// a line not starting with '+' begins a new command; '+' continues the previous one
			if (!token.startsWith(CommandsProcessor.SINGLE_PLUS)) {
				if (commandStatement.length() > 0) {
					commandNumber++;
					final CommandImpl command = CommandImpl.getInstance(
							this, commandStatement.toString() );
					command.setCommandNumber(commandNumber);
					command.setLinesRange(startLine, curLine);
					this.addCommand(command);
				}
				commandStatement.setLength(0);
				startLine = curLine;
			} else {
				token = token.substring(SINGLE_PLUS.length());
			}
			
			if (commandStatement.length() > 0) {
				commandStatement.append(' ');
			}
			commandStatement.append(token);
		}

		if (commandStatement.length() > 0) {
			commandNumber++;
			final CommandImpl command = CommandImpl.getInstance(
					this, commandStatement.toString() );
			command.setCommandNumber(commandNumber);
			command.setLinesRange(startLine, curLine);
			this.addCommand(command);
		}
		} catch (CommandParseException e) {
			// Reports the start line, current line and command number of the failing command as
			// strings.
			throw new CommandParseException(CommandParseException.Parse_ProcedureParseError, 
					new StringBuffer().append("").append(startLine).toString(), 
					new StringBuffer().append("").append(curLine).toString(), 
					new StringBuffer().append("").append(commandNumber).toString(), e);
		} finally {
			// The parse time is printed even when parsing fails.
			long fi = System.currentTimeMillis();
			float fl = (fi - st) / 1000f;
			DebugTracer.errPrintln("[Profiler]Procedure parse time is: " + fl + " seconds (not included into run time)");
		}

	}

	/**
	 * Resets the state. In single-thread mode the run happens on the caller and exceptions
	 * propagate to it. In separate-thread mode the method returns after start, and errors are read
	 * from getLastException.
	 */
	public synchronized void execute(boolean separateThreadMode)
			throws CommandExecuteException {
		m_iState = STATE_IDLE;
		m_bSeparateThreadMode = separateThreadMode;
		if (!separateThreadMode) {
			executeInternal();
		} else {
			// m_thread is cleared only at the end of run, so a second start while a run is active
			// throws.
			if (m_thread != null) {
				throw new IllegalStateException( ALREADY_STARTED_IN_SEPARATE_THREAD );
			} else {
				m_thread = new ThreadStarter(this);
				m_thread.start();
			}
		}
	}

	public void waitForFinish(long timeout) {
		if (!m_bSeparateThreadMode)
			throw new IllegalStateException(NOT_SUPPORTED_IN_SINGLE_THREAD_MODE);

		// Copied to a local because run may set m_thread to null at the same time.
		ThreadStarter thread = m_thread;
		if (thread != null) {
			thread.waitForFinish(timeout);
		}
	}

	public void join(long timeout) {
		if (!m_bSeparateThreadMode)
			throw new IllegalStateException(NOT_SUPPORTED_IN_SINGLE_THREAD_MODE);

		ThreadStarter thread = m_thread;
		if (thread != null)
			thread.joinEx(timeout);
	}

	public void suspend() {
		if (!m_bSeparateThreadMode)
			throw new IllegalStateException(NOT_SUPPORTED_IN_SINGLE_THREAD_MODE);

		ThreadStarter thread = m_thread;
		if (thread != null)
			thread.suspendEx();
	}

	public void resume() {
		if (!m_bSeparateThreadMode) {
			throw new IllegalStateException(NOT_SUPPORTED_IN_SINGLE_THREAD_MODE);
		}

		ThreadStarter thread = m_thread;
		if (thread != null) {
			thread.resumeEx();
		}
	}

	public void stopWithWait() {
		if (!m_bSeparateThreadMode) {
			throw new IllegalStateException(NOT_SUPPORTED_IN_SINGLE_THREAD_MODE);
		}

		ThreadStarter thread = m_thread;
		if (thread != null) {
			thread.stopWithWait();
		}
	}

	/**
	 * Written only by the worker thread and reset to null at the start of each separate-thread
	 * run.
	 */
	private Throwable m_LastException = null;

	public Throwable getLastException() {
		return m_LastException;
	}
	
	private synchronized void executeInternal()
			throws CommandExecuteException {
		long st = System.currentTimeMillis();
		m_iState = STATE_RUNNING;
		setStartTime(new Date());

		// Pushed before the checks, so the pop in the finally block matches this push even when a
		// check throws.
		m_executionContext.pushProcessorToCallStack(this);
		try {
			// The depth includes this processor, so with a limit of 50 the 50th nested processor
			// fails.
			if (getProcessorNestingLevel() >= MAX_NESTING_LEVEL)
				throw new CommandExecuteException(CommandExecuteException.Execute_MaxProcedureNestingLevelExceeded);

			if (m_sourceProcedure != null) {
				// Starts at length minus 2 to skip this processor at the top of the stack. Any
				// enclosing processor whose source procedure has the same name and owner makes the
				// run fail.
				for (int i = getExecutionContext().getCallStackLength() - 2; i >= 0; i--) {
					CommandsProcessor prevProc = getExecutionContext()
							.getCallStackElementAt(i);
					QMFObjectBase prevProcSourceProc = prevProc
							.getSourceProcedure();

					if (prevProcSourceProc != null
							&& prevProcSourceProc.getName().equals(
									m_sourceProcedure.getName())
							&& prevProcSourceProc.getOwner().equals(
									m_sourceProcedure.getOwner())) {
						throw new CommandExecuteException(CommandExecuteException.Execute_CanNotRecursivelyCallProcedure);
					}
				}
			}

			for (int i = 0; i < getCommandsAmount(); i++) {
				// After the loop, m_command still refers to the last command executed.
				m_command = getCommandAt(i);
				m_command.setCommandsProcessor(this);
				m_command.execute();
			}
		} catch (CommandExecuteException exp) {
			// The type check keeps an error already wrapped by a nested processor from being
			// wrapped again.
			if ((m_bWrapExceptions)
					&& (exp.getErrorType() != CommandExecuteException.Execute_ErrorWhileRunningProcedure)) {
				throw new CommandExecuteException(CommandExecuteException.Execute_ErrorWhileRunningProcedure, exp);
			}
			throw exp;
		} finally {
			// The state becomes FINISHED even on error, and joinEx relies on this.
			m_executionContext.removeProcessorFromCallStackTop();
			m_iState = STATE_FINISHED;
			long fi = System.currentTimeMillis();
			float fl = (fi - st) / 1000f;
			DebugTracer.errPrintln("[Profiler]Procedure run time is: " + fl + " seconds");
		}
	}

	/**
	 * Only notifies the current command; the calling thread itself is not stopped.
	 */
	public void enforceThreadStop(){
		if(m_bSeparateThreadMode){
			throw new IllegalStateException(NOT_SUPPORTED_IN_SEPARATE_THREAD_MODE);
		}
		onThreadStoppedByEnforcement();
	}
	/**
	 * Serialises the notifications that come from stopWithWait and from enforceThreadStop.
	 */
	private final Object m_threadStoppedByEnforcementLocker = new Object();
	private void onThreadStoppedByEnforcement(){
		synchronized(m_threadStoppedByEnforcementLocker){
			if(m_command != null){
				m_command.onThreadStoppedByEnforcement();
			}
		}
	}
	/**
	 * If the processor has never run, this stores the current time; executeInternal sets a fresh
	 * time on each run.
	 */
	public final Date getStartTime() {
		if (m_time == null) {
			m_time = new Date();
		}

		return m_time;
	}

	protected void setStartTime(Date vl) {
		m_time = vl;
	}

	public void setSourceProcedure(Procedure proc) {
		m_sourceProcedure = proc;
	}

	public Procedure getSourceProcedure() {
		return m_sourceProcedure;
	}

	public void setWrapExceptions(boolean vl) {
		m_bWrapExceptions = vl;
	}

	public boolean getWrapExceptions() {
		return m_bWrapExceptions;
	}

	/**
	 * Stops the worker first in separate-thread mode. Because the context is set to null after
	 * release, a second call does not release it again.
	 */
	public void destroy(){
		if(m_bSeparateThreadMode){
 			stopWithWait();
 		}
 		
 		if( (m_executionContext != null) && (m_bReleaseContext) )
 		{
 			m_executionContext.release();
 			m_executionContext = null;
 		}
		m_sourceProcedure = null;
		m_vCommands.clear();
	}
	
	protected void finalize() throws Throwable {
		destroy(); 
		
		super.finalize();
	}

	/**
	 * Values for m_iState, returned by getState.
	 */
	public static final int STATE_IDLE = 0;
	public static final int STATE_RUNNING = 1;
	public static final int STATE_PAUSED = 2;
	public static final int STATE_UA_WAITING = 3;
	public static final int STATE_FINISHED = 4;

	/**
	 * The limit checked against getProcessorNestingLevel in executeInternal.
	 */
	public static final int MAX_NESTING_LEVEL = 50;
}
