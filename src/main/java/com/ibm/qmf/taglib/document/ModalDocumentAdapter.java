/*
 * Base class for modal documents that gives fixed answers for most of Document. Subclasses need
 * only supply the display name, type and help text.
 */
package com.ibm.qmf.taglib.document;

import com.ibm.qmf.taglib.WebSessionContext;

public abstract class ModalDocumentAdapter implements Document {

	private static final String LICENSE = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5625-DB2\n" //$NON-NLS-1$
			+ "5724-E86\n" //$NON-NLS-1$
			+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
			+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Fixed at true, so DocumentList keeps these documents in front of modeless ones and
	 * DocumentContextTag publishes modal as true.
	 */
	public boolean isModal() {

		return true;
	}

	/**
	 * Null here means DocumentContextTag publishes a null icon attribute.
	 */
	public String getIcon() {
		return null;
	}

	public boolean isEnabled() {
		return true;
	}

	public String getShortName() {
		return null;
	}
	
	/**
	 * Returning false ends DocumentContextTag's initialization loop after one call when this
	 * document is in front.
	 */
	public boolean initState() {
		return false;
	}

	public ContextGroup[] getContextGroups() {
		return null;
	}
	
	public String getDescription() {
		return null;
	}
	
	public abstract String getDisplayName();
	public abstract String getType();
	public abstract String getHelp(WebSessionContext.Info ctx);
}
