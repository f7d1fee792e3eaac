/*
 * Global variables dialog that hands itself to the base user agent and blocks in suspend until
 * resumed, then withdraws the request and returns the recorded choice, which is 0 if none was set.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.qmflib.user_agent.UAGlobalVariablesDialog;

public class ShowGlobalDialog extends UAGlobalVariablesDialog
{
	private BaseUserAgent m_ua;

	public ShowGlobalDialog( BaseUserAgent ua ) 
	{ 
		m_ua = ua; 
	}

	public int execute()
	{
		m_ua.setUserChoice( 0 );
		m_ua.requestGlobalVariablesDialog( this );
		m_ua.suspend();
		m_ua.requestGlobalVariablesDialog( null );
		return m_ua.getUserChoice(); 
	}
}
