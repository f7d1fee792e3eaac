/*
 * Logon dialog using the same reset, request, suspend and withdraw sequence on the user agent,
 * returning the choice recorded while it was suspended.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.qmflib.user_agent.UALogonDialog;

public class UserInfoDialog extends UALogonDialog
{
	private BaseUserAgent m_ua;

	public UserInfoDialog( BaseUserAgent ua ) 
	{ 
		m_ua = ua; 
	}

	public int execute()
	{
		m_ua.setUserChoice( 0 );
		m_ua.requestLoginDialog( this );
		m_ua.suspend();
		m_ua.requestLoginDialog( null );
		return m_ua.getUserChoice(); 
	}
}
