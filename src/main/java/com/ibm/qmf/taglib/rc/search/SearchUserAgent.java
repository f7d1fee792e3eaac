/*
 * Exposes a fixed operation code for each of the OK, Cancel, Yes and No answers through four
 * protected final getters. All four codes share operation number 1001 and differ only in the boxed
 * answer constant, which is reached through RcUserAgent.
 */
package com.ibm.qmf.taglib.rc.search;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.rc.RcUserAgent;

public class SearchUserAgent extends RcUserAgent
{
	public SearchUserAgent(WebSessionContext context)
	{
		super(context);
	}

	/**
	 * Each getter returns a static code, so every agent instance hands out the same four OpCode
	 * objects.
	 */
	protected final WebSessionContext.OpCode getResumeOk()
		{ return m_opResumeOk; }

	protected final WebSessionContext.OpCode getResumeCancel()
		{ return m_opResumeCancel; }

	protected final WebSessionContext.OpCode getResumeYes()
		{ return m_opResumeYes; }

	protected final WebSessionContext.OpCode getResumeNo()
		{ return m_opResumeNo; }

	// Operation 1001 resumes processing after the user answered; the argument is the chosen answer.
	private final static WebSessionContext.OpCode m_opResumeOk = 
		new WebSessionContext.OpCode(
			1001,
			new Integer(ID_OK));
	/**
	 * The operation number matches the OK code, so the argument alone tells cancel apart from the
	 * other answers.
	 */
	private final static WebSessionContext.OpCode m_opResumeCancel = 
		new WebSessionContext.OpCode(
			1001,
			new Integer(ID_CANCEL));
	private final static WebSessionContext.OpCode m_opResumeYes = 
		new WebSessionContext.OpCode(
			1001,
			new Integer(ID_YES));
	private final static WebSessionContext.OpCode m_opResumeNo = 
		new WebSessionContext.OpCode(
			1001,
			new Integer(ID_NO));

	private static final String COPYRIGHT_NOTICE = 
"Licensed Materials - Property of Northwind\n"+
"5625-DB2\n"+
"5724-E86\n"+
"(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n"+
"(c) Copyright Contoso Systems Ltd. 1999 - 2004  All Rights Reserved. \n"+
"US Government Users Restricted Rights - Use, duplication or \n"+
"disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

}
