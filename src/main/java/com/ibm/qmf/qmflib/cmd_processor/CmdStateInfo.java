/*
 * Holds a snapshot of a command's progress: the command, one of four state codes and, for
 * failures, the Throwable that caused them. The Throwable constructor chains to the state
 * constructor with STATE_INFO_ERROR and then stores the error. getStateDescription turns the state
 * into localized text through a resource key lookup.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.util.NLSLocalizator;

public class CmdStateInfo {
    private static final String COPYRIGHT = "Licensed Materials - Property of Contoso\n" + "5625-DB2\n" + "5724-E86\n" +"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
    private static final String INVALID_STATE_MSG = "Attempt to create CmdStateInfo with invalid state";
	/**
	 * One of the STATE_INFO_* codes below, fixed at construction.
	 */
	private int m_state;
	public static final int STATE_INFO_NOT_STARTED = 0;
	public static final int STATE_INFO_RUNNING = 1;
	public static final int STATE_INFO_COMPLETED = 2;
	public static final int STATE_INFO_ERROR = 3;
	private Throwable m_exception;
	private Command m_command;
	private int m_iPercentageTotal;
	private int m_iPercentageCommandSpecific;
	private String m_strStateDetails;


	/**
	 * Zeroes both percentage counters before storing the state and its command.
	 */
	public CmdStateInfo(Command command, int state)
	{
		m_iPercentageTotal = 0;
		m_iPercentageCommandSpecific = 0;
		switch (m_state)
		{
		case STATE_INFO_NOT_STARTED:
		case STATE_INFO_RUNNING:
		case STATE_INFO_COMPLETED:
		case STATE_INFO_ERROR:
			m_state = state;
			m_command = command;
			return;
		}
		throw new IllegalArgumentException(INVALID_STATE_MSG);
	}

	/**
	 * Shortcut for an error state; getError later returns the given Throwable.
	 */
	public CmdStateInfo(Command command, Throwable error)
	{
		this(command, STATE_INFO_ERROR);
		m_exception = error;
	}

	public int getState()
	{
		return m_state;
	}

	public boolean isNotStarted()
	{
		return m_state == STATE_INFO_NOT_STARTED;
	}

	public boolean isRunning()
	{
		return m_state == STATE_INFO_RUNNING;
	}

	public boolean isCompleted()
	{
		return m_state == STATE_INFO_COMPLETED;
	}

	public boolean isError()
	{
		return m_state == STATE_INFO_ERROR;
	}

	/**
	 * Maps the state to a resource key and asks QMF.getResourceString to resolve it with the given
	 * localizator, so the text follows that localizator's language. For example,
	 * STATE_INFO_RUNNING looks up IDS_CmdStateInfo_Running.
	 */
	public String getStateDescription(NLSLocalizator local)
	{
		String s = "";
		switch (m_state)
		{
		case STATE_INFO_NOT_STARTED:
			s = "IDS_CmdStateInfo_NotStarted";
			break;

		case STATE_INFO_RUNNING:
			s = "IDS_CmdStateInfo_Running";
			break;

		case STATE_INFO_COMPLETED:
			s = "IDS_CmdStateInfo_Completed";
			break;

		case STATE_INFO_ERROR:
			s = "IDS_CmdStateInfo_Error";
			break;

		default:
			break;
		}

		return QMF.getResourceString(local, s);
	}

	public String getStateDetails()
	{
		return m_strStateDetails;
	}

	public Throwable getError()
	{
		return m_exception;
	}

	public Command getCommand()
	{
		return m_command;
	}


}
