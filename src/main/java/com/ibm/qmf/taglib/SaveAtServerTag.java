/*
 * Drives the save-at-server dialog for the object in the active SaveAtServerDocument.
 * doStartTagDisplay prefills the owner, name, comment and share flag as request attributes for the
 * 'SaveAtServerUI' page, plus a query-type choice for prompted queries. doAfterJspIncluded removes
 * the first four of these afterwards. doFormProcess closes the dialog first, then, on OK, saves
 * the object, optionally converted to SQL, under the submitted owner and name.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.ObjectWithQMFSession;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFObjectBase;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;

public class SaveAtServerTag extends BaseTag implements FormProcessor, UI, NameSpace {
	protected void doClean() {
		super.doClean();
		setName("saveatserver");
	}

	public SaveAtServerTag() {
		setName("saveatserver");
	}

	public String getJspName() {
		return "SaveAtServerUI";
	}

	public int doStartTagDisplay() throws ServletException, IOException {
		SaveAtServerDocument saveatserverdocument = (SaveAtServerDocument) getActiveDocument(saveAtServerDocumentClass == null ? (saveAtServerDocumentClass = classForName("com.ibm.qmf.taglib.SaveAtServerDocument")) : saveAtServerDocumentClass);
		QMFObject qmfobject = saveatserverdocument.getObject();
		QMFSession qmfsession = ((ObjectWithQMFSession) qmfobject).getSession();
		GenericServerInfo genericserverinfo = qmfsession.getPrimaryServerInfo();
		String owner = ((QMFObjectBase) qmfobject).getOwner();
		// With no stored owner, the default comes from the connection's logon: the user login, or
		// the catalogue login if that is null, upper-cased. For example, login 'jsmith' gives
		// owner 'JSMITH' before quoting.
		if (owner == null || owner.length() == 0) {
			QMFLogonInfo qmflogoninfo = qmfsession.getQMFConnection().getLogonInfo();
			String login = qmflogoninfo.getUserLogin();
			if (login == null)
				login = qmflogoninfo.getCatalogueLogin();
			owner = login.toUpperCase();
		}
		setRequestAttribute("$owner", genericserverinfo.enquoteIdentifier(owner));
		// A new object has no name yet, so the field starts empty instead of quoting a missing
		// name.
		if (((QMFObjectBase) qmfobject).isNew())
			setRequestAttribute("$name", "");
		else
			setRequestAttribute("$name", genericserverinfo.enquoteIdentifier(((QMFObjectBase) qmfobject).getName()));
		setRequestAttribute("$comment", ((QMFObjectBase) qmfobject).getComment());
		setRequestAttribute("$share", ((QMFObjectBase) qmfobject).isShared());
		// Only a prompted query offers a choice of save type. The choice starts at TYPE_PQ (0),
		// which keeps it a prompted query.
		if (qmfobject instanceof PromptedQuery) {
			setRequestAttribute("$showtypeselection", true);
			setRequestAttribute("$type", TYPE_PQ);
		} else
			setRequestAttribute("$showtypeselection", false);
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * Clears the prefill attributes once the page has been included; '$showtypeselection' and
	 * '$type' are not cleared here.
	 */
	public void doAfterJspIncluded() {
		removeRequestAttribute("$owner");
		removeRequestAttribute("$name");
		removeRequestAttribute("$comment");
		removeRequestAttribute("$share");
	}

	public void doFormProcess() throws ServletException, IOException {
		boolean okPressed = isButtonPressed("$ok");
		DocumentList documentlist = getDocumentList(saveAtServerDocumentClass == null ? (saveAtServerDocumentClass = classForName("com.ibm.qmf.taglib.SaveAtServerDocument")) : saveAtServerDocumentClass);
		SaveAtServerDocument saveatserverdocument = (SaveAtServerDocument) documentlist.getActiveDocument();
		// The document is removed before any other work, so cancelling closes the dialog, and so
		// does a save that throws.
		documentlist.removeActiveDocument();
		WebSessionContext.Operations operations = getWebSessionContext().getOperations();
		try {
			if (okPressed) {
				String owner = findAttribute("$owner", "");
				String name = findAttribute("$name", "");
				String comment = findAttribute("$comment", "");
				boolean share = findAttribute("$share", false);
				List list = saveatserverdocument.getNotifyList();
				QMFObject qmfobject = saveatserverdocument.getObject();
				// Type TYPE_SQL (1) saves the SQL converted from the prompted query, after first
				// adding the original query to the notify list. Any other value, such as the
				// default 0, saves the object unchanged.
				if (qmfobject instanceof PromptedQuery) {
					int type = findAttribute("$type", TYPE_PQ);
					if (type == TYPE_SQL) {
						list.add(qmfobject);
						qmfobject = ((PromptedQuery) qmfobject).convertToSql();
					}
				}
				operations.saveAtServer(qmfobject, owner, name, comment, share, list);
			}
		} catch (Exception exception) {
			processException(exception);
		}
	}

	private static final String DEFAULT_NAME = "saveatserver";
	private static final String OWNER_ATTR = "$owner";
	private static final String NAME_ATTR = "$name";
	private static final String COMMENT_ATTR = "$comment";
	private static final String SHARE_ATTR = "$share";
	private static final String SHOW_TYPE_SELECTION_ATTR = "$showtypeselection";
	private static final String TYPE_ATTR = "$type";
	/**
	 * Values for '$type'; both the display prefill and the processing default use TYPE_PQ.
	 */
	private static final int TYPE_SQL = 1;
	private static final int TYPE_PQ = 0;
	/**
	 * Lazily cached Class object for SaveAtServerDocument, filled on first use by either method.
	 */
	static Class saveAtServerDocumentClass;

	/**
	 * Wraps Class.forName and rethrows a missing class as NoClassDefFoundError, so callers need no
	 * checked-exception handling.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp" + "\n" + "5625-DB2" + "\n" + "5724-E86" + "\n" + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved." + "\n"
			+ "(c) Copyright Placeholder Labs, Inc. 1999 - 2004  All Rights Reserved. " + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or " + "\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
