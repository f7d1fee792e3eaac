package com.ibm.qmf.qmflib.asynch;

import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;

import java.util.Date;

/**
 *  <p>
 *  Reports to a user about progress of asynchronous operation result.
 *  </p>
 *  @see AsynchronousGenerator#getProgress
 */
public class AsynchronousInfo {
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Examplesoft\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Samplecode Group 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    /**
     *  State of operation
     */
    private int  m_state;

    /**
     *  Describes new state has not been started
     */
    static public final int AS_NOT_STARTED = 0;

    /**
     *  Describes operation is in preprocesses
     */
    static public final int AS_PREPARING   = 1;

    /**
     *  Describes operation is executing at server
     */
    static public final int AS_RUNNING     = 2;

    /**
     *  Describes operation is only waiting server
     */
    static public final int AS_WAITING     = 3;

    /**
     *  Describes operation is generating output
     */
    static public final int AS_GENERATING  = 4;

    /**
     *  Describes operation has been completed successfully
     */
    static public final int AS_COMPLETED   = 5;

    /**
     *  Describes operation has been completed with error
     */
    static public final int AS_ERROR       = -1;

    /**
     *  Progress message
     */
    private String m_text;

    /**
     *  Error occured during operation
     */
    private Throwable m_exception;

    /**
     *  Generation time
     */
    private Date m_time;

    /**
     *  Number of rows updated by CreateReport query
     */
    private int m_updated = -1;

    /**Link to notificator which can notify when partial report'll be back
     * or null if partial result is not ready yet, or generation mode is
     * not asynchronous or operation completed. */
    private PartialReportGeneratedNotification m_prgNotify;

    /**
     *  Consructs progress information if operation still in progress
     */
    public AsynchronousInfo(int nState, String szText, Date time,
    		PartialReportGeneratedNotification prgNotify)
    {
        // The state is stored as given and not checked against the AS_ constants; an unknown value
        // makes every isXxx() test except isExecuting() see it as none of the listed states.
        m_state = nState;
        m_text = szText;
        m_time = time;
        // A non-null value here is the only thing that makes wasPartialReportGenerated() return
        // true.
        m_prgNotify = prgNotify;
    }

    /**
     *  Consructs progress information if operation completed by error
     */
    public AsynchronousInfo(Throwable ex, String szText, Date time)
    {
        // The error state carries no partial-report notification, so wasPartialReportGenerated()
        // always returns false for it.
        this(AS_ERROR, szText, time, null);
        // Set after the delegating call because this(...) must come first; only this constructor
        // sets an exception, so getError() is null in every other state.
        m_exception = ex;
    }

    /**
     *  Consructs progress information if operation successfully completed
     */
    public AsynchronousInfo(String szText, int updated, Date time)
    {
        // The completed state also gets a null notification, matching the rule that none is
        // offered once the operation has finished.
        this(AS_COMPLETED, szText, time, null);
        // Only this constructor overrides the default of -1, so getUpdatedCount() stays -1 unless
        // the operation finished through this path.
        m_updated = updated;
    }

    /**
     *  Returns current state of asynchronous operation.
     *
     *  @see #isNotStarted
     *  @see #isPreparing
     *  @see #isRunning
     *  @see #isGenerating
     *  @see #isWaiting
     *  @see #isCompleted
     *  @see #isError
     *  @see #isExecuting
     */
    public int getState()
    {
        return m_state;
    }

    /**
     *  Returns true if asynchronous operation has not been started for current target.
     *  @see #getState
     */
    public boolean isNotStarted()
    {
        return m_state == AS_NOT_STARTED;
    }

    /**
     *  Returns true if asynchronous operation execute preprocesses for current target.
     *  @see #getState
     */
    public boolean isPreparing()
    {
        return m_state == AS_PREPARING;
    }

    /**
     *  Returns true if asynchronous operation generates output for current target.
     *  @see #getState
     */
    public boolean isGenerating()
    {
        return m_state == AS_GENERATING;
    }

    /**
     *  Returns true if asynchronous operation has been finished successfully for current target.
     *  @see #getState
     *  @see #getUpdatedCount
     */
    public boolean isCompleted()
    {
        return m_state == AS_COMPLETED;
    }

    /**
     *  Returns true if asynchronous operation has failed for current target.
     *  @see #getState
     *  @see #getError
     */
    public boolean isError()
    {
        return m_state == AS_ERROR;
    }

    /**
     *  Returns true if asynchronous operation executes query on server for current
     *  target.
     *  @see #getState
     */
    public boolean isRunning()
    {
        return m_state == AS_RUNNING;
    }

    /**
     *  Returns true if asynchronous operation has been submited to server for current
     *  target but is waiting complition request from user.
     *  @see #getState
     */
    public boolean isWaiting()
    {
        return m_state == AS_WAITING;
    }

    /**
     *  Returns true if asynchronous operation is in progress for current target.
     *  @see #getState
     *  @see #isRunning
     *  @see #isGenerating
     */
    public boolean isExecuting()
    {
        // Covers every in-progress state (preparing, running, waiting, generating); not-started,
        // completed and error all return false.
        return m_state == AS_RUNNING ||
               m_state == AS_GENERATING || m_state == AS_WAITING || m_state == AS_PREPARING;
    }

    /**
     *  Returns progress message text.
     */
    public String getDescription()
    {
        return m_text;
    }

    /**
     *  Returns error occured during asyncronous operation.
     */
    public Throwable getError()
    {
        return m_exception;
    }

    /**
     *  Returns number of rows updated by CreateReport operation.
     */
    public int getUpdatedCount()
    {
        return m_updated;
    }

    /**
     *  Returns time instance the operation has been started.
     */
    public Date getTimeStart()
    {
        // This is the time passed to the constructor; for the error and completed constructors it
        // is whatever the caller supplied.
        return m_time;
    }
    
    /**Returns link to notificator which can notify when partial report'll be back
     * or null if partial result is not ready yet, or generation mode is
     * not asynchronous or operation completed. */
    public PartialReportGeneratedNotification getPartialReportGeneratedNotification()
    {
    	return m_prgNotify;
    }
    
    /**Returns if partial report was generated. */
    public boolean wasPartialReportGenerated()
    {
    	// Depends only on whether a notification was passed in, not on the state value.
    	return m_prgNotify != null;
    }
};
