/*
 * JSP tag for the query document screen, rendered through the "QueryUI" page. On display it looks
 * up the active QueryDocument and publishes two request attributes for the included page: whether
 * the page is enabled and whether the query is single-view. doAfterJspIncluded removes both
 * attributes, so the two methods work as a pair. On form submission the tag closes the active
 * query when "$close" was pressed. Profiler marks bracket the display.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.util.Profiler;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;

public class QueryTag extends	BaseTag implements UI, NameSpace, 
FormProcessor 
{
	private static final String LICENSE_NOTICE = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	/**
	 * The constructor and doClean both set this name, so a reused tag instance starts again as
	 * "query".
	 */
	private static final String DEFAULT_NAME          = "query";
	private static final String ENABLED_ATTR          = "$enabled";
	private static final String SINGLE_VIEW_QUERY_ATTR= "$singleview";
	
	// ------------------------------------------------------------------------
	protected void doClean()
	{   
		super.doClean();
		// Runs after the base clean so the default name holds once cleaning ends.
		setName(DEFAULT_NAME);
	}
	
	
	// ------------------------------------------------------------------------
	public QueryTag()
	{
		setName(DEFAULT_NAME);
	}
	
	// ------------------------------------------------------------------------
	public String getJspName()
	{
		return "QueryUI";
	}
	
	// ------------------------------------------------------------------------
	public int doStartTagDisplay() 
		throws ServletException, IOException
	{
		// Pairs with the QUERY_DISPLAY_END mark in doEndTagDisplay.
		Profiler.measure("QUERY_DISPLAY_BEGIN");
		
		// The class object is resolved once and cached in queryDocumentClass; later calls reuse
		// it.
		QueryDocument query = (QueryDocument)getActiveDocument(
			queryDocumentClass != null ? queryDocumentClass :
			(queryDocumentClass=classForName("com.ibm.qmf.taglib.query.QueryDocument")));
		
		// Enabled is the inverse of the modality of the document list's active document, so an
		// open modal document disables this page.
		setRequestAttribute(ENABLED_ATTR, !query.getDocumentList().getActiveDocument().isModal());
		setRequestAttribute(SINGLE_VIEW_QUERY_ATTR, query.isSingleViewQuery());
		return EVAL_BODY_INCLUDE;
	}
	
	// ------------------------------------------------------------------------
	public void doAfterJspIncluded()
	{
		// Removing the attributes keeps them from reaching anything rendered later in the same
		// request.
		removeRequestAttribute(ENABLED_ATTR);
		removeRequestAttribute(SINGLE_VIEW_QUERY_ATTR);
	}
	
	// ------------------------------------------------------------------------
	public void doFormProcess()
		throws ServletException, IOException
	{
		if (isButtonPressed("$close"))
		{
			try
			{
				QueryDocument query = (QueryDocument)getActiveDocument(
					queryDocumentClass != null ? queryDocumentClass :
					(queryDocumentClass=classForName("com.ibm.qmf.taglib.query.QueryDocument")));
				
				// Any failure, in the lookup or in closing, goes to processException instead of
				// propagating.
				getWebSessionContext().getOperations().closeQuery(query);
			}
			catch (Exception e)
			{
				processException(e);
			}
		}
	}
	
	// ------------------------------------------------------------------------
	public int doEndTagDisplay() 
		throws JspException, ServletException, IOException
	{
		Profiler.measure("QUERY_DISPLAY_END");
		return EVAL_PAGE;
	}   
	
	// ------------------------------------------------------------------------
	static private Class queryDocumentClass;

	// ------------------------------------------------------------------------
	static Class classForName(String className) 
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}	
};
