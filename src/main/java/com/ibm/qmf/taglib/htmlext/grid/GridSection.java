package com.ibm.qmf.taglib.htmlext.grid;

import com.ibm.qmf.taglib.BaseIterator;

/**
 * Base for the head and body sections; row and cell tags ask the current section for their
 * attributes, row CSS class and cell tag name.
 */
abstract class GridSection extends BaseIterator {
	private final static String LICENSE_NOTICE =
		"Licensed Materials - Property of Acme Holdings\n"
			+ "5625-DB2\n"
			+ "5724-E86\n"
			+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Nimbus Labs 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings";

	/**
	 * Returns the extra attributes of a row in this section, or null.
	 */
	protected abstract String getRowAttrs(String rowValue, String rowUserAction);

	/**
	 * Returns the CSS class of a row in this section.
	 */
	protected abstract String getRowClass();

	/**
	 * Returns the HTML tag name of a cell in this section.
	 */
	protected abstract String getCellTag();

}
