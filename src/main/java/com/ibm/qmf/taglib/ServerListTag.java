/*
 * Tag for the server list UI that only forwards its size attribute to the JSP and removes it once
 * the JSP is included. Form processing does nothing.
 */
package com.ibm.qmf.taglib;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Server list UI.
 */
public class ServerListTag extends BaseTag
	implements FormProcessor, UI, NameSpace
{
	// static constants
	protected static final String SIZE_ATTR = "$size";
	private static final String DEFAULT_NAME = "server-list";
	
	protected void doClean()
	{
		super.doClean();
		setName(DEFAULT_NAME);
		m_strSize = null;
		m_strSelectedServer = null;
	}

	public ServerListTag()
	{
		setName(DEFAULT_NAME);
	}

	public void setSize(String strSize)
	{
		m_strSize = strSize;
	}
	
	public void setSelected(String strSelected)
	{
		m_strSelectedServer = parseExpr(strSelected, "");
	}

	public String getJspName()
	{
		return "ServerListUI";
	}	
	
	public int doStartTagDisplay() throws ServletException, IOException
	{
		// The size is passed exactly as written in the tag, without parseExpr, unlike the selected
		// server.
		setRequestAttribute(SIZE_ATTR, m_strSize);
		return EVAL_BODY_INCLUDE;
	}
	
	public void doAfterJspIncluded()
	{
		removeRequestAttribute(SIZE_ATTR);
	}
	
	public void doFormProcess() throws ServletException, IOException
	{
	}

	private String m_strSize;
	private String m_strSelectedServer;
}
