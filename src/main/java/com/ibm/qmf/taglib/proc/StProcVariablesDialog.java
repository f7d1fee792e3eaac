/*
 * Stored procedure parameter dialog shown through the user agent: it resets the choice to 0, posts
 * itself, suspends until resumed, withdraws the request and returns the choice.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.qmflib.user_agent.UAStProcParamsDialog;

final class StProcVariablesDialog extends UAStProcParamsDialog
{
	private final BaseUserAgent m_ua;

	StProcVariablesDialog( BaseUserAgent ua )
	{
		m_ua = ua;
	}

	public int execute()
	{
		m_ua.setUserChoice( 0 );
		m_ua.requestStProcDialog( this );
		m_ua.suspend();
		m_ua.requestStProcDialog( null );
		return m_ua.getUserChoice();
	}
}
