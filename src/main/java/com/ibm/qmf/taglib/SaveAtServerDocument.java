/*
 * Modal document that holds a QMF object to be saved at the server, together with a list that
 * SaveAtServerTag passes on to the save operation. When a prompted query is saved as SQL, the tag
 * adds the original query to this list before saving. Its type is 'saveatserver', and its help
 * topic is 'tasvsrv'.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

import java.util.List;

final class SaveAtServerDocument extends ModalDocumentAdapter {
	protected SaveAtServerDocument(QMFObject object, List list) {
		m_obj = object;
		m_lstNotify = list;
	}

	public String getType() {
		return TYPE;
	}

	public String getDisplayName() {
		return "&IDS_SaveAtServerDocument_Title";
	}

	public String getHelp(WebSessionContext.Info info) {
		return "tasvsrv";
	}

	protected final QMFObject getObject() {
		return m_obj;
	}

	protected final List getNotifyList() {
		return m_lstNotify;
	}

	private final QMFObject m_obj;
	private final List m_lstNotify;
	protected static final String TYPE = "saveatserver";

	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp" + "\n" + "5625-DB2" + "\n" + "5724-E86" + "\n" + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved." + "\n"
			+ "(c) Copyright Placeholder Labs, Inc. 1999 - 2004  All Rights Reserved. " + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or " + "\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
