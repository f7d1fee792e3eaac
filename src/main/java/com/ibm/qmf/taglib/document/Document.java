/*
 * Declares what the display layer reads from an open document: its names, type, icon, modality,
 * localized help, enabled flag, description and context groups, plus an initialization hook.
 */
package com.ibm.qmf.taglib.document;

import com.ibm.qmf.taglib.WebSessionContext;

public interface Document {

	String LICENSE = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5625-DB2\n" //$NON-NLS-1$
			+ "5724-E86\n" //$NON-NLS-1$
			+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
			+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	String getType();

	String getDisplayName();

	String getShortName();

	/**
	 * DocumentList.setZIndex reads this to keep modal documents in front of modeless ones in the
	 * z-order.
	 */
	boolean isModal();

	String getIcon();

	String getHelp(WebSessionContext.Info ctx);

	boolean isEnabled();

	String getDescription();

	ContextGroup[] getContextGroups();
	
	/**
	 * DocumentContextTag calls this only at level 0. True makes it fetch the active document again
	 * and call it again, and false or a null document ends that loop.
	 */
	boolean initState();

}
