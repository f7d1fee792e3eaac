/*
 * Publishes the application's configured servers as indexed request attributes for a JSP select
 * element. For each index i, "$i" holds the full server name and "$i.name" a display name that may
 * be truncated, while "$to" holds the count. It also sets the preselected server, size, enabled
 * flag and style; the setters parse tag attribute expressions and doClean restores the field
 * defaults.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFApplicationContext;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

/**
 * Server list element UI.
 */
public class ServerListElemTag extends BaseTag
	implements UI, NameSpace
{
	// static constants
	private static final String LIST_COUNT_ATTR = "$to";
	/**
	 * MessageFormat patterns where {0} is the index; the index is passed as a String so large
	 * values are not rendered with digit grouping, e.g. index 3 gives "$3" and "$3.name".
	 */
	private static final String LIST_VALUES_ATTRS = "${0}";
	private static final String DISPLAY_NAMES_ATTRS = "${0}.name";
	private static final String SIZE_ATTR = "$size";
	private static final String ENABLED_ATTR = "$enabled";
	private static final String STYLE_ATTR = "$style";
	
	private int m_iSize = 1;
	private int m_iMaxLength = 0;
	private String m_strValue;
	private boolean m_bEnabled = true;
	private String m_strStyle = null;
	
	protected void doClean()
	{
		super.doClean();
		m_bEnabled = true;
		m_iMaxLength = 0;
		m_iSize = 1;
		m_strValue = null;
		m_strStyle = null;
	}
	
	public void setValue(String strValue)
	{
		m_strValue = parseExpr(strValue, "");
	}
	
	public void setSize(String strSize)
	{
		m_iSize = parseExpr(strSize, 1);
	}
	
	public void setMaxlength(String strMaxlength)
	{
		m_iMaxLength = parseExpr(strMaxlength, 0);
	}
	
	/**
	 * The parseExpr fallback here is false, while the field's own default is true.
	 */
	public void setEnabled(String strEnabled)
	{
		m_bEnabled = parseExpr(strEnabled, false);
	}
	
	public void setStyle(String strStyle)
	{
		m_strStyle = parseExpr(strStyle, "");
	}
	
	public String getJspName()
	{
		return "ServerListElemUI";
	}
	
	public int doStartTagDisplay() throws ServletException, IOException
	{
		// fill-in sizes constants first
		QMFApplicationContext appContext = getJsp().getWebAppContext();
		int iCount = appContext.getServersCount();
		setRequestAttribute(LIST_COUNT_ATTR, iCount);
		for (int i = 0; i < iCount; ++i)
		{
			String strServer = appContext.getServerAt(i).getName();
			String strShortServer;
			Object[] values = new Object[] { String.valueOf(i) };
			setRequestAttribute(MessageFormat.format(LIST_VALUES_ATTRS, values), strServer);
			
			// truncate long objects name
			int iLength = strServer.length();
			// Truncation applies only when the limit exceeds 4; with limit 10 a 13-character name
			// such as "PRODUCTION_DB" becomes its first 7 characters plus "...", giving
			// "PRODUCT..." of length 10.
			if (m_iMaxLength > 4 && iLength > m_iMaxLength)
				strShortServer = strServer.substring(0,m_iMaxLength - 3) +
					"...";
			else
				strShortServer = strServer;
			setRequestAttribute(MessageFormat.format(DISPLAY_NAMES_ATTRS, values), strShortServer);
		}
		// set selected server, defaults to active server
		String strActiveServer = 
			(m_strValue != null ? m_strValue : getWebSessionContext().getActiveServer());
		setRequestAttribute("$", strActiveServer);
		setRequestAttribute(SIZE_ATTR, m_iSize);
		setRequestAttribute(ENABLED_ATTR, m_bEnabled);
		setRequestAttribute(STYLE_ATTR, m_strStyle);
		return EVAL_BODY_INCLUDE;
	}
	
	public void doAfterJspIncluded()
	{
		removeRequestAttribute(LIST_COUNT_ATTR);
		removeRequestAttribute(SIZE_ATTR);
		removeRequestAttribute(ENABLED_ATTR);
	}	
}
