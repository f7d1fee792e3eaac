/*
 * Holds a titled group of context operations. The constructor keeps the title and the array
 * reference exactly as passed, without copying, and both getters return those same references, so
 * later changes to the array are seen through getOperations.
 */
package com.ibm.qmf.taglib.document;

public final class ContextGroup {

	private static final String LICENSE = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5625-DB2\n" //$NON-NLS-1$
			+ "5724-E86\n" //$NON-NLS-1$
			+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
			+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Neither argument is checked, so a null title or null array is stored and later returned as
	 * it is.
	 */
	public ContextGroup(String strTitle, ContextOperation[] operations) {
		m_strTitle = strTitle;
		m_operations = operations;
	}

	public String getTitle() {
		return m_strTitle;
	}

	public ContextOperation[] getOperations() {
		return m_operations;
	}

	private String			m_strTitle;
	private ContextOperation[]	m_operations;

}
