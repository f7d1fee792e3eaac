package com.ibm.qmf.taglib.htmlext.grid;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Header section of a grid; rows get no event attributes and cells are rendered as th.
 */
public class GridHeadTag extends GridSection {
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

	/**
	 * Reinitializes the class internal reference to its default values
	 */
	protected void doClean() {
		super.doClean();
		
		m_strAttr = null;
	}

	/**
	 * Sets the <code><b>m_strAttr</b></code> attribute.
	 */
	public void setAttr(String attr) {
		m_strAttr = parseExpr(attr, "");
	}

	/**
	 * Override the parent's method. It is called before the tag body
	 * start from the current tag context.
	 * The method prints the open THEAD tag with all its attributes.
	 */
	public int doStartTagDisplay()
		throws ServletException, IOException {
		print("<thead");
		if (m_strAttr != null) {
			print(' ');
			print(m_strAttr);
		}
		print('>');
		
		// Registering must happen before the body is evaluated, so nested rows and cells resolve
		// this section.
		GridTag.registerSection(this);

		return EVAL_BODY_INCLUDE;
	}

	/**
	 * Override the parent's method. It is called after the tag last
	 * iteration finished. The method prints the end THEAD tag.
	 */
	public int doEndTagDisplay()
		throws ServletException, IOException {
			
	    // This unregisters before the closing tag, unlike the body section; both orders work
	    // because nothing is looked up afterward.
	    GridTag.unregisterSection(this);
	    
		print("</thead>");

		return EVAL_PAGE;
	}

	protected final String getRowAttrs(String rowValue, String rowUserAction) {
		// A null return makes the row tag print no extra attributes, and header rows are never
		// collected as values.
		return null;
	}

	protected final String getRowClass() {
		return "GRID_HR";
	}

	protected final String getCellTag() {
		return "th";
	}
}
