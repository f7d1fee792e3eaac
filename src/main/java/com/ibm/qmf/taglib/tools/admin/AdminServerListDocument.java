/*
 * Document for the admin server list: it is non-modal and always enabled, has no context groups or
 * description, and its title carries the quoted absolute path of the application's SDF file when
 * one is set.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.ExpressionParser;
import com.ibm.qmf.taglib.WebAppContext;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

import java.io.File;

public class AdminServerListDocument implements Document
{
	private final static String  COPYRIGHT =
        "Licensed Materials - Property of Example Corp\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	private final static String TYPE = "adminserverlist";

	/**
	 * The application context is read on every getDisplayName call, so the title reflects the SDF
	 * file at that moment.
	 */
	private WebAppContext m_app;

	protected AdminServerListDocument(WebAppContext app)
	{
		m_app = app;
	} 
	
	public String getType()
	{
		return TYPE;
	}

	public String getDisplayName()
	{
		File sdf = m_app.getSdf();
		// Without an SDF file the title resource expression is followed by a single space.
		// Otherwise the enquoted absolute path follows it directly, for example the title plus the
		// quoted form of a path like /srv/app/servers.
		if (sdf == null)
		{
			return "&IDS_AdminServerListDocument_Title; ";
		}
		
		return "&IDS_AdminServerListDocument_Title;" + ExpressionParser.enquote(sdf.getAbsolutePath());
	}

	public String getShortName()
	{
		// The short name is the full display name, path included.
		return getDisplayName();
	}

	public boolean isModal()
	{
		return false;
	}
	public String getIcon()
	{
		return "admin";
	}

	public String getHelp(WebSessionContext.Info info)
	{
		return "ovqwebadm";
	}

	public ContextGroup[] getContextGroups()
	{
		return null;
	}

	public boolean initState()
	{
		return false;
	}

	public String getDescription()
	{
		return null;
	}

	public boolean isEnabled()
	{
		return true;
	}
}
