/*
 * A modal document for the Open from Server dialog that supplies its type key, the resource key of
 * its title and its help id. OpenFromServerTag finds it by class in the document list and removes
 * it when the dialog closes.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
 * Document that represents "Open from server" dialog
 */

final class OpenFromServerDocument extends ModalDocumentAdapter {
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor";

	protected static final String TYPE = "openfromserver";
	
    public String getType() {
        return TYPE;
    }

    public String getDisplayName() {
        return "&IDS_OpenFromServerDocument_Title";
    }

    public final String getHelp(final WebSessionContext.Info ai) {
        return "taopnsrv";
    }
}
