/*
 * Document entry for the prompted view of a relational query. It holds the base
 * RelationalQueryDocument and is enabled only while that base has a prompted query. Its context
 * menu is the full query menu, built from the base's session. Type, titles, icon and help topic
 * are fixed strings.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

public final class QueryViewPromptedDocument implements Document
{
	private static final String LICENSE_NOTICE = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    
	private static final String TYPE = "queryviewprompted";
	private final RelationalQueryDocument m_base;
	/**
	 * One-slot array that is reused; each getContextGroups call rebuilds the menu into slot 0 and
	 * returns this same array instance.
	 */
	private final ContextGroup[] contextGroup = new ContextGroup[1];
	
	protected QueryViewPromptedDocument(RelationalQueryDocument base)
	{
		m_base = base;
	}

	public String getType()
	{
		return TYPE;
	}
	
	public String getDisplayName()
	{
		return "&IDS_QueryViewPromptedDocument_Title";
	}
	
	public String getShortName()
	{
		return "&IDS_QueryViewPromptedDocument_Title_Short";
	}
	
	public boolean isModal()
	{
		return false;
	}
	
	public String getIcon()
	{
		return "viewpquery";
	}
	
	public final String getHelp(WebSessionContext.Info info)
	{
		return "tapqry";
	}
  
	public boolean isEnabled()
	{
		return m_base.getPromptedQuery() != null;
	}

	public ContextGroup[] getContextGroups()
	{
		// Rebuilt on every call, so the session's catalog availability and grid mode are read
		// fresh each time.
		contextGroup[0] = QueryDocumentContextOperations.makeQueryMenu(
			QueryDocumentContextOperations.QUERY_OPERATIONS, m_base.getSession());
		return contextGroup;
	}	
	
	public boolean initState()
	{
		return false;
	}
	
	public String getDescription()
	{
		return null;
	}
}
