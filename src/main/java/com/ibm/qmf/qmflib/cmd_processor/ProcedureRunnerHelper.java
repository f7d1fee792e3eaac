/*
 * Runs a procedure on its own CommandsProcessor, either in a child session or sharing the caller's
 * execution context. It records that processor as active while it runs, so another thread can stop
 * it through onThreadStoppedByEnforcement. Each run first clears any processor left from an
 * earlier run.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;

class ProcedureRunnerHelper
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Acme Systems\n" +
        "5625-DB2\n" + 
        "5724-E86\n" + 
        "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +        
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
    
    /**
     * Processor that is running now; in this class it is read and written only inside synchronized
     * methods, so a stop request from another thread sees the current value.
     */
    private CommandsProcessor m_activeProcessor = null;
    private boolean m_bRunInSeparateThread = false;

    
    public ProcedureRunnerHelper()
    {
    }

    /**
     * Stops any processor left registered by an earlier run and forgets it.
     */
    public void reset()
    {
        onThreadStoppedByEnforcement();
    }

    
    public void runProcedure(
        CommandsProcessor cmdProc, Procedure procedure, boolean needToOpenNextSession)
        throws CommandExecuteException
    {
        reset();

        CommandsProcessor procProcessor = null;
        QMFSession childSession = null;

        try
        {
            // A child session gets a new processor and is released in the finally block; otherwise
            // the processor shares the caller's execution context.
            if (needToOpenNextSession)
            {
                childSession = cmdProc.getQMFSession().getChild();
                procProcessor = new CommandsProcessor(childSession);
            }
            else
            {
                // in this case we will use currently opened session and context
                procProcessor = new CommandsProcessor(cmdProc.getExecutionContext(), false);
            }

            procedure.prepareCommandsProcessor(procProcessor);
            
            // when command is going to execute a procedure and it fails
            // we shall not convert execution exception to command execution exception
            procProcessor.setWrapExceptions(false);

            setActiveProcessor(procProcessor);
            
            procProcessor.execute(needToOpenNextSession);
            
            // Reached only when execute returns normally; after an exception the processor stays
            // registered until reset or onThreadStoppedByEnforcement clears it.
            setActiveProcessor(null);
        }
        catch(QMFException e)
        {
            // Execution errors pass through unchanged, and any other QMFException is wrapped.
            if (e instanceof CommandExecuteException)
                throw (CommandExecuteException) e;

            throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e); 
        }
        finally
        {
            if (childSession != null)
                childSession.release();
        }
    }
    
    
    private final synchronized void setActiveProcessor(CommandsProcessor processor)
    {
        m_activeProcessor = processor;
    }
    
    public final synchronized void onThreadStoppedByEnforcement()
    {
        if (m_activeProcessor != null)
        {
            // When the flag is set, stopWithWait runs before enforceThreadStop. The processor is
            // then cleared, so a second call does nothing.
            if (m_bRunInSeparateThread)
            {
                m_activeProcessor.stopWithWait();
            }
            m_activeProcessor.enforceThreadStop();
            
            setActiveProcessor(null); // don't need this one anymore
        }
    }
}
