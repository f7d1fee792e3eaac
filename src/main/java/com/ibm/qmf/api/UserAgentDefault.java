package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.user_agent.UAConstants;

import java.io.File;
import java.util.Properties;

/**
 * User agent without a user: every message gets its default result, variables and logon
 * data stay as given, reports are not displayed.
 */
public class UserAgentDefault implements UserAgent
{
	public UserAgentDefault()
	{
	}

	public int displayMessage(String strMessage, int iType, int iDefault)
	{
		// The result is always the caller's default, whatever set of buttons is asked for.
		return iDefault;
	}

	public int getSubstitutionVariables(Properties nameToValue)
	{
		// The properties are not touched, so every variable keeps the value it was given.
		return UAConstants.ID_DEFAULT;
	}

	public int getUserInformation(Properties info)
	{
		return UAConstants.ID_DEFAULT;
	}

	public void displayReportObject(File[] files, Query query)
	{
	}
}
