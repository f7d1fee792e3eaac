/*
 * Secure tag that shows the AdminServerListUI view. On form save it makes the server named by the
 * $server attribute the session's active server; its form processing does nothing.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

public class AdminServerListTag extends BaseTag implements PersistientFormProcessor, UI, NameSpace
{
	private final static String  COPYRIGHT =
        "Licensed Materials - Property of Example Corp\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	protected boolean isSecure()
	{
		return true;
	}

	public int doStartTagDisplay() throws ServletException, IOException
	{
		// The tag body is always evaluated, and the tag writes no output of its own here.
		return EVAL_BODY_INCLUDE;
	}

	public void doAfterJspIncluded()
	{
	}

	public String getJspName()
	{
		return "AdminServerListUI";
	}

	public void doFormSave() throws ServletException, IOException
	{
		// Because the default is null, a missing $server selection passes null to setActiveServer.
		getWebSessionContext().setActiveServer(findAttribute("$server", null));
	}

	public void doFormProcess() throws ServletException, IOException
	{
	}
}
