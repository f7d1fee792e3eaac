/*
 * Tag for the outer chart page, rendered through the ChartUI JSP, that tells the page whether the
 * chart is enabled and handles the close button.
 */
package com.ibm.qmf.taglib.chart;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebSessionContext;

import java.io.IOException;

import javax.servlet.ServletException;

public class ChartTag extends BaseTag implements UI, NameSpace, FormProcessor
{
	/**
	 * Restores the default name after the base cleanup, matching what the constructor sets.
	 */
	protected void doClean()
	{
		super.doClean();
		setName("chart");
	}

	public ChartTag()
	{
		setName("chart");
	}

	public String getJspName()
	{
		return "ChartUI";
	}

	/**
	 * $enabled is true exactly when the active document inside the active ChartDocument is not
	 * modal; it lives only until doAfterJspIncluded removes it.
	 */
	public int doStartTagDisplay() throws ServletException, IOException
	{
		setRequestAttribute("$enabled", !((ChartDocument) getActiveDocument(com.ibm.qmf.taglib.chart.ChartDocument.class)).getDocumentList().getActiveDocument().isModal() ? true : false);
		return EVAL_BODY_INCLUDE;
	}

	public void doAfterJspIncluded()
	{
		removeRequestAttribute("$enabled");
	}

	/**
	 * A press of $close hands the active ChartDocument to the session operations to be closed; any
	 * other input is ignored.
	 */
	public void doFormProcess() throws ServletException, IOException
	{
		WebSessionContext.Operations operations = getWebSessionContext().getOperations();
		if (isButtonPressed("$close"))
			operations.closeChart((ChartDocument) getActiveDocument(com.ibm.qmf.taglib.chart.ChartDocument.class));
	}

	private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Acme 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Example Vendor 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Acme.";
	private static final String DEFAULT_NAME = "chart";
	private static final String ENABLED_ATTR = "$enabled";

}
