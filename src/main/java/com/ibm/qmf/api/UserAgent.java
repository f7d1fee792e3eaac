package com.ibm.qmf.api;

import java.io.File;
import java.util.Properties;

/**
 * Callbacks through which the application talks to its user: messages, prompts for
 * substitution variables and logon data, and display of generated reports.
 * Results are the dialog codes of com.ibm.qmf.qmflib.user_agent.UAConstants (ID_OK ... ID_DEFAULT).
 * @see QMF#setUserAgent(UserAgent)
 */
public interface UserAgent
{
	/**
	 * Shows a message.
	 * @param strMessage message text
	 * @param iType set of buttons (MB_ constants)
	 * @param iDefault default result
	 * @return the button chosen
	 */
	int displayMessage(String strMessage, int iType, int iDefault);

	/**
	 * Asks for the values of substitution variables; the values are set in place.
	 * @param nameToValue variable names with their current values
	 * @return dialog result
	 */
	int getSubstitutionVariables(Properties nameToValue);

	/**
	 * Asks for logon data under the keys SERVER_NAME, USER_ID and PASSWORD, set in place.
	 * @param info logon data
	 * @return dialog result
	 */
	int getUserInformation(Properties info);

	/**
	 * Shows the files of a generated report.
	 * @param files report files
	 * @param query query the report was made from
	 */
	void displayReportObject(File[] files, Query query);
}
