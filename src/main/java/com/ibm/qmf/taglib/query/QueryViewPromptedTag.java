/*
 * JSP tag for the prompted query page, rendered through "QueryViewPromptedUI". On display it gets
 * the active RelationalQueryDocument, converts its prompted query to strings and publishes
 * "$notdistinct"; doAfterJspIncluded removes that attribute. On form save it reads the flag back,
 * sets distinct on the prompted query and regenerates the query text. On form process it runs the
 * query when "$run" was pressed.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

public class QueryViewPromptedTag extends	BaseTag implements UI, NameSpace, 
PersistientFormProcessor 
{
	private static final String LICENSE_NOTICE = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	private static final String DEFAULT_NAME    = "pqquery";
	/**
	 * Holds the negation of the distinct setting, so true means duplicate rows are kept.
	 */
	private static final String IS_NOT_DISTINCT  = "$notdistinct";
	
	// ------------------------------------------------------------------------
	protected void doClean()
	{   
		super.doClean();
		setName(DEFAULT_NAME);
	}
	
	
	// ------------------------------------------------------------------------
	public QueryViewPromptedTag()
	{
		setName(DEFAULT_NAME);
	}
	
	// ------------------------------------------------------------------------
	public String getJspName()
	{
		return "QueryViewPromptedUI";
	}
	
	// ------------------------------------------------------------------------
	public int doStartTagDisplay() 
		throws ServletException, IOException
	{
		RelationalQueryDocument query = (RelationalQueryDocument)getActiveDocument(
			relationalQueryDocumentClass != null ? relationalQueryDocumentClass :
			(relationalQueryDocumentClass=classForName("com.ibm.qmf.taglib.query.RelationalQueryDocument")));
		
		PromptedQuery promptedQuery = query.getPromptedQuery();
		// Without a prompted query, no attribute is set but the body is still included.
		if (promptedQuery != null)
		{
			// Called before the attribute is set and before the body renders.
			promptedQuery.convertToStrings();
			setRequestAttribute(IS_NOT_DISTINCT, !promptedQuery.getDistinct());
		}
		
		return EVAL_BODY_INCLUDE;
	}
	
	// ------------------------------------------------------------------------
	public void doAfterJspIncluded()
	{
		removeRequestAttribute(IS_NOT_DISTINCT);
	}

	// ------------------------------------------------------------------------
	public void doFormSave()
		throws ServletException, IOException
	{
		RelationalQueryDocument query = (RelationalQueryDocument)getActiveDocument(
			relationalQueryDocumentClass != null ? relationalQueryDocumentClass :
			(relationalQueryDocumentClass=classForName("com.ibm.qmf.taglib.query.RelationalQueryDocument")));
		
		// findAttribute defaults to false, so if "$notdistinct" is absent, bDistinct becomes true.
		boolean bDistinct = !findAttribute(IS_NOT_DISTINCT, false);
		// Unlike display, this does not check for null, so a prompted query must be present when
		// the form is saved.
		query.getPromptedQuery().setDistinct(bDistinct);
		
		// Comes after setDistinct so the regenerated text reflects the new flag.
		query.updateQueryText();
	}
	
	// ------------------------------------------------------------------------
	public void doFormProcess()
		throws ServletException, IOException
	{
		try
		{
			if (isButtonPressed("$run"))
			{
				// runQuery takes no document argument, and any exception it throws goes to
				// processException.
				getWebSessionContext().getOperations().runQuery();
			}
		}
		catch (Exception e)
		{
			processException(e);
		}
	}
	
	// ------------------------------------------------------------------------
	static private Class relationalQueryDocumentClass;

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
