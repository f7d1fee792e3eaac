package com.ibm.qmf.taglib.htmlext.grid;

import com.ibm.qmf.taglib.BaseTag;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * One grid row; it asks the current section for its attributes and class, and ends with an extra
 * empty cell of class LAST_CELL.
 */
public class GridRowTag extends BaseTag {
	private final static String LICENSE_NOTICE =
		"Licensed Materials - Property of Acme Holdings\n"
			+ "5625-DB2\n"
			+ "5724-E86\n"
			+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Nimbus Labs 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings";
	
	/** The tag attribute. */
	private String m_strAttr;

	/** The tag value. */
	private String m_strValue;

	/** The attribute for user grid action. */
	private String m_strUserAction;

	/**
	 * Reinitializes the class internal reference to its default values
	 */
	protected void doClean() {
		super.doClean();
		
		m_strAttr = null;
		m_strValue = null;
		m_strUserAction = null;
	}

	/**
	 * Sets the <code><b>attr</b></code> attribute. The
	 * <code><b>attr</b></code> attribute is the string of any additional
	 * attributes which need to be within HTML <code><b>TR</b></code> tag.
	 * Examples of such attributes are: <code><b>id</b></code>,
	 * <code><b>class</b></code>, <code><b>onclick</b></code> and so on.
	 */
	public void setAttr(String attr) {
		m_strAttr = parseExpr(attr, "");
	}

	public void setValue(String value) {
		m_strValue = parseExpr(value, "");
	}

	public void setUserAction(String userAction) {
		m_strUserAction = parseExpr(userAction, "");
	}

	public int doStartTagDisplay()
		throws ServletException, IOException {
		
		GridSection section = GridTag.getSection(this);
		if (m_strValue == null) {
			// Without a value attribute, the row value defaults to the current "$" expression,
			// which is what the body section compares with the grid value.
			m_strValue = parseExpr("$", "");
		}

		print("<tr");
		
		// This must be called exactly once per row, because in a body section it also records the
		// value and action and advances the row index.
		String rowAttrs = section.getRowAttrs(m_strValue, m_strUserAction);
		if (rowAttrs != null) {
			print(' ');
			print(rowAttrs);
		}
		
		String rowClass = section.getRowClass();
		if (rowClass != null) {
			print(" class=\"");
			print(rowClass);
			print('\"');
		}
		
		// The user's attr is printed after the generated attributes, so the generated onclick, id
		// and class come first.
		if (m_strAttr != null) {
			print(' ');
			print(m_strAttr);
		}
		print('>');

		return EVAL_BODY_INCLUDE;
	}

	/**
	 * Prints an empty last cell and the closing TR tag.
	 */
	public int doEndTagDisplay()
		throws ServletException, IOException {
			
		GridSection section = GridTag.getSection(this);			

		print('<');
		print(section.getCellTag());
		print(" class=\"LAST_CELL\"></");
		print(section.getCellTag());
		print('>');

		print("</tr>");

		return EVAL_PAGE;
	}
}
