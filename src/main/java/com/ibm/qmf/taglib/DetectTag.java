/*
 * Emits hidden form fields and a page-load script that fill them with browser, Java and screen
 * details, so the next form submission carries them. Three flags choose which details are
 * collected. Tag attributes set them and doClean resets them to browser on, Java "false" and
 * screen off. A DetectTagInfo found under DETECT_TAG_INFO switches off any detection it reports as
 * already done, and nothing is printed when every detection is off.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFSessionContext;

import java.io.IOException;

import javax.servlet.ServletException;

public class DetectTag extends BaseTag
{
	protected void doClean()
	{
		super.doClean();
		m_bDetectBrowser = true;
		m_strDetectJava = "false";
		m_bDetectScreenSettings = false;
	}

	public void setBrowser(String strFlag)
	{
		m_bDetectBrowser = parseExpr(strFlag, false);
	}

	public void setScreen(String strFlag)
	{
		m_bDetectScreenSettings = parseExpr(strFlag, false);
	}

	/**
	 * Unlike the other two settings, Java detection keeps a string, because it is inserted
	 * verbatim as a JavaScript if() condition in the generated script.
	 */
	public void setJava(String strFlag)
	{
		m_strDetectJava = parseExpr(strFlag, "false");
	}

	public int doStartTagDisplay() throws ServletException, IOException
	{
		DetectTagInfo info = (DetectTagInfo)findAttribute(DETECT_TAG_INFO);
		// Java detection is on unless the expression is "false" in any letter case; "FALSE"
		// therefore disables it.
		boolean bJavaEnabled = !m_strDetectJava.equalsIgnoreCase("false");
		if(info != null)
		{
			// These flag fields are overwritten here, so a tag instance keeps the reduced flags
			// until doClean restores the defaults.
			m_bDetectBrowser = m_bDetectBrowser && !info.isBrowserDetected();
			bJavaEnabled = bJavaEnabled && !info.isJavaDetected();
			m_bDetectScreenSettings = m_bDetectScreenSettings && !info.isScreenSettingsDetected();
		}
		if(m_bDetectBrowser || bJavaEnabled || m_bDetectScreenSettings)
		{
			StringBuffer script = new StringBuffer(256);
			// Detect HTML form UI
			if(m_bDetectBrowser)
			{
				script.append("<input type=\"hidden\" name=\"");
				script.append(getFullName(BROWSER));
				script.append("\" value=\"\">\n");
			}
			if(bJavaEnabled)
			{
				script.append("<input type=\"hidden\" name=\"");
				script.append(getFullName(JAVA));
				script.append("\" value=\"\">\n");
				// This hidden div receives the applet written by printDetectApplet when the script
				// condition holds at page load.
				String strJavaDivName = getFullName(JAVA_DIV);
				script.append("<div id=\"");
				script.append(strJavaDivName);
				script.append("\" style=\"visibility:hidden;\"></div>\n");
				script.append("<script language=\"JavaScript1.2\" type=\"text/javascript\">\n");
				script.append("if(");
				script.append(m_strDetectJava);
				script.append(")\n{\n");
				script.append("printDetectApplet('");
				script.append(strJavaDivName);
				script.append("','");
				// The same full applet id is later passed to getJavaInfo, so the script reads from
				// the applet it created.
				script.append(getFullName(DETECT_APPLET_ID));
				script.append("','");
				script.append("com/ibm/qmf/applet/DetectJavaApplet.class");
				script.append("','");
				// The applet codebase requires the session context to be a QMFSessionContext; any
				// other context type fails this cast.
				script.append(((QMFSessionContext)getWebSessionContext()).getAppletCodebase());
				script.append("','");
				script.append("applets.jar");
				script.append("');\n}\n");
				script.append("</script>\n");
			}
			if(m_bDetectScreenSettings)
			{
				script.append("<input type=\"hidden\" name=\"");
				script.append(getFullName(SCREEN));
				script.append("\" value=\"\">\n");
			}
			// Script that fills the hidden fields when the page is loaded
			script.append("<script language=\"JavaScript1.2\" type=\"text/javascript\">");
			script.append("\nfunction collectBrowserInfo()\n{");
			if(m_bDetectBrowser)
			{
				script.append("\nvar browserInput=findObj(\"");
				script.append(getFullName(BROWSER));
				script.append("\");");
				script.append("\nbrowserInput.value = getBrowserInfo();");
			}
			if(bJavaEnabled)
			{
				// The Java condition is tested again in the load function, so getJavaInfo runs
				// only when the applet was also printed.
				script.append("\nif(");
				script.append(m_strDetectJava);
				script.append(")\n{\n");
				script.append("\nvar javaInput=findObj(\"");
				script.append(getFullName(JAVA));
				script.append("\");");
				script.append("\njavaInput.value = getJavaInfo(\"");
				script.append(getFullName(DETECT_APPLET_ID));
				script.append("\");");
				script.append("\n}\n");
			}
			if(m_bDetectScreenSettings)
			{
				script.append("\nvar screenInput=findObj(\"");
				script.append(getFullName(SCREEN));
				script.append("\");");
				script.append("\nscreenInput.value = getScreenSettings();");
			}
			script.append("\n};");
			// The function is registered to run after the page loads, so the hidden inputs above
			// already exist when findObj looks them up.
			script.append("\next_document.addLoadFunction(\"collectBrowserInfo();\");\n</script>");
			print(script);

		}

		return EVAL_BODY_INCLUDE;
	}

	private static final String BROWSER = "browser";
	public static final String ARG_BROWSER = "$browser";
	private static final String JAVA = "java";
	private static final String JAVA_DIV = "java.div";
	public static final String ARG_JAVA = "$java";
	private static final String SCREEN = "screen";
	public static final String ARG_SCREEN = "$screen";

	private boolean m_bDetectBrowser = true;
	private String m_strDetectJava = "false";
	private boolean m_bDetectScreenSettings = false;

	private static final String DETECT_APPLET_ID = "DetectTag_AppletID";
	private static final String DELIMITER = ",";

	/**
	 * Key under which findAttribute looks up the record of detections already done.
	 */
	public static final String DETECT_TAG_INFO = "$_DetectTagInfo";

	private static final String DEFAULT_NAME = "detect_tag";
}
