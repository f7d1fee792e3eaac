package com.ibm.qmf.taglib.htmlext.grid;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.servlet.ServletVersion;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;

/**
 * Table cell of a grid; the tag name, th or td, comes from the enclosing section.
 */
public class GridCellTag extends BaseTag implements BodyTag {
	private final static String LICENSE_NOTICE =
		"Licensed Materials - Property of Acme Holdings\n"
			+ "5625-DB2\n"
			+ "5724-E86\n"
			+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Nimbus Labs 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings";

	/** The attribute of the html cell tag. */
	private String m_strAttr;

	/** Whether to print a non-breaking space if the body is blank */
	private boolean m_bEnsureCellNonEmpty = false;

	/**
	 * Sets the <code><b>m_strAttr</b></code> attribute.
	 */
	public void setAttr(String attr) {
		m_strAttr = parseExpr(attr, "");
	}

	/**
	 * Sets the <code><b>m_bEnsureCellNonEmpty</b></code> attribute.
	 */
	public void setEnsureCellNonEmpty(String ensureCellNonEmpty) {
		m_bEnsureCellNonEmpty = parseExpr(ensureCellNonEmpty, false);
	}

	/**
	 * Reinitializes the class internal reference to its default values
	 */
	protected void doClean() {
		super.doClean();

		m_strAttr = null;
		m_bEnsureCellNonEmpty = false;
		m_body = null;
	}

	/**
	 * Prints the opening cell tag of the current grid section.
	 */
	public int doStartTagDisplay()
		throws ServletException, IOException {
		GridSection section = GridTag.getSection(this);

		print('<');
		print(section.getCellTag());
		print(" nowrap");
		if (m_strAttr != null) {
			print(' ');
			print(m_strAttr);
		}
		print(" class=\"GRID_CELL\">");

		// When buffering, the body goes into m_body and is written only in doEndTagDisplay.
		return isBufferRequired() ? EVAL_BODY_BUFFERED : EVAL_BODY_INCLUDE;
	}

	/**
	 * Whether the body has to be buffered and printed in doEndTagDisplay.
	 */
	private final boolean isBufferRequired() {
		// Buffering is also forced when the servlet version check fails, so output is printed
		// explicitly instead of relying on EVAL_BODY_INCLUDE.
		return m_bEnsureCellNonEmpty || !ServletVersion.is23(); 
	}
		
	/**
	 * Prints the buffered body, if any, and the closing cell tag.
	 */
	public int doEndTagDisplay()
		throws ServletException, IOException {
		// process body
		if (isBufferRequired()) {
			// m_body stays null when the container never set a body, for example with an empty tag
			// body; this is treated as blank content.
			String content = m_body == null ? "" : m_body.getString();
			// Content made only of whitespace is dropped even when m_bEnsureCellNonEmpty is false.
			if (content.trim().length() == 0) {
				if (m_bEnsureCellNonEmpty) {
					print("&nbsp;");
				}
			} else {
				print(content);
			}
		}

		print("</");
		// The section is looked up again so the closing tag matches the opening one; this depends
		// on the section still being registered here.
		print(GridTag.getSection(this).getCellTag());
		print('>');

		return EVAL_PAGE;
	}

	// -------------------------------------------------------------------------
	// BodyTag methods
	// -------------------------------------------------------------------------

	/** The <code>BodyContent</code> instance passed by the PageContext object. */
	private BodyContent m_body = null;

	public void doInitBody() throws JspException {
		// Nothing to do
	}

	public void setBodyContent(BodyContent bodyContent) {
		this.m_body = bodyContent;
	}
	
	public int doAfterBody() throws JspException {
		// A single pass is enough, so the buffered body is never evaluated twice.
		return SKIP_BODY;
	}

}
