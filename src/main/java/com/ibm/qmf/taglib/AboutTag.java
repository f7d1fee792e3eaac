/*
 * Backs the about page: on display it chooses a licence-dependent product ID string and exposes it
 * as request attribute "$pid", and on form save it merges posted "$browser", "$java" and "$screen"
 * details into session-held DetectTagInfo.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.util.HostTypes;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 *      About Document Tag.
 */
public class AboutTag extends BaseTag implements PersistientFormProcessor,
	UI
{
	// ------------------------------------------------------
	// Attributes:
	private static final String PID_ATTR = "$pid";
	// ------------------------------------------------------
	/** resets tag to initial state and frees allocated
	 *   resources */
	protected void doClean()
	{
		super.doClean();
	}

	// ------------------------------------------------------
	public int doStartTagDisplay() throws ServletException, IOException
	{
		// Compute Product IDs : zOS | MP
		String szProductsIDs = "";
		QMFApplicationContext context = (getWebSessionContext().
			getWebAppContext());
		// With no security needed the ID stays empty; otherwise a zOS licence selects IDS_PID_ZOS
		// and every other case falls back to IDS_PID_MP.
		if(context.noSecurityNeeded())
			szProductsIDs = "";
		else
		if(context.hasLicence(HostTypes.HOST_zOS))
			szProductsIDs = WER.getResourceString(getOptions().
				getLocalizator(), "IDS_PID_ZOS");
		else
			szProductsIDs = WER.getResourceString(getOptions().
				getLocalizator(), "IDS_PID_MP");

		setRequestAttribute(PID_ATTR,szProductsIDs);

		// The body is rendered with "$pid" already set.
		return EVAL_BODY_INCLUDE;
	}

	// ------------------------------------------------------
	public void doAfterJspIncluded()
	{
	}

	// ------------------------------------------------------
	/**
	 *   Returns name of JSP-page, representing tag.
	 */
	public String getJspName()
	{
		return "AboutUI";
	}

	// ------------------------------------------------------
	public void doFormProcess() throws ServletException, IOException
	{
	}

	// ------------------------------------------------------
	public void doFormSave() throws ServletException, IOException
	{
		// Reuses detection info saved by an earlier request, or starts fresh when none exists.
		DetectTagInfo dInfo = (DetectTagInfo)findAttribute("$_DetectTagInfo");

		if(dInfo == null)
			dInfo = new DetectTagInfo();

		String sStrBrowser = findAttribute("$browser", "");
		// Each part loads only when not yet detected and the posted string is non-empty, so
		// earlier results are kept.
		if(!dInfo.isBrowserDetected() && sStrBrowser.length() > 0)
			dInfo.loadBrowserInfoFromString(sStrBrowser);

		String sStrinfoJava = findAttribute("$java", "");
		if(!dInfo.isJavaDetected() && sStrinfoJava.length() > 0)
			dInfo.loadJavaInfoFromString(sStrinfoJava);

		String sStrScreen = findAttribute("$screen", "");
		if(!dInfo.isScreenSettingsDetected() && sStrScreen.length() > 0)
			dInfo.loadScreenSettingsFromString(sStrScreen);

		// Stored back so later requests see the merged results.
		setSessionAttribute("$_DetectTagInfo",dInfo);
	}

	// ------------------------------------------------------
}
