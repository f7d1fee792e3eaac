/*
 * Modal document that carries the QMF object a rename dialog works on; RenameObjectTag reads the
 * object back through getObject. Its type is 'renameobject', its title is a '&'-prefixed resource
 * key, and it offers no help topic.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

public final class RenameObjectDocument extends ModalDocumentAdapter {
	public RenameObjectDocument(QMFObject object) {
		m_object = object;
	}

	public String getType() {
		return TYPE;
	}

	public String getDisplayName() {
		return "&IDS_RenameObjectDocument_Title";
	}

	public String getHelp(WebSessionContext.Info info) {
		return null;
	}

	protected QMFObject getObject() {
		return m_object;
	}

	/**
	 * Set once in the constructor; the document has no setter.
	 */
	private final QMFObject m_object;
	private static final String TYPE = "renameobject";

	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp" + "\n" + "5625-DB2" + "\n" + "5724-E86" + "\n" + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved." + "\n"
			+ "(c) Copyright Placeholder Labs, Inc. 1999 - 2004  All Rights Reserved. " + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or " + "\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
