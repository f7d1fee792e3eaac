/*
 * Logon dialog holding server name, user name and password as plain strings that callers set and
 * read back.
 */
package com.ibm.qmf.qmflib.user_agent;

public class UALogonDialog extends UADialog 
{
	private String m_strServerName;
	private String m_strUserName;
	private String m_strPassword;

	/**
	 * All three start as empty strings, so getters return non-null until a setter is passed null.
	 */
	public UALogonDialog()
	{
		m_strServerName = "";	
		m_strUserName = "";		
		m_strPassword = ""; 
	}

	public void setServerName(String serverName)
	{
		m_strServerName = serverName;
	}

	public void setUserName(String userName)
	{
		m_strUserName = userName;
	}

	public void setPassword(String password)
	{
		m_strPassword = password;
	}

	public String getServerName()
	{
		return m_strServerName;
	}

	public String getUserName()
	{
		return m_strUserName;
	}

	public String getPassword()
	{
		return m_strPassword;
	}
}
