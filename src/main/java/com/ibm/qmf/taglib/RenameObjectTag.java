/*
 * Drives the rename dialog for the QMF object held in the active RenameObjectDocument.
 * doStartTagDisplay fills request attributes with the quoted current owner and name and with
 * whether the owner may be edited, for the 'RenameObjectUI' page to show. doFormProcess runs on
 * submit. On OK it reads the new owner and name, normalizes them with the server's identifier
 * rules and asks the web session's operations to do the rename; on any submit it then drops the
 * active document, which closes the dialog. Both methods need the object's server info, taken
 * either from the live connection or from a session opened with the last logon for that server.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.ObjectWithQMFSession;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFObjectBase;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.Table;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;

public final class RenameObjectTag extends BaseTag implements UI, FormProcessor {
	public RenameObjectTag() {
		setName("renameobject");
	}

	/**
	 * Puts the default name back after the base cleanup, so a cleaned instance has the same name
	 * as a newly built one.
	 */
	protected void doClean() {
		super.doClean();
		setName("renameobject");
	}

	public int doStartTagDisplay() throws ServletException, IOException {
		RenameObjectDocument renameobjectdocument = (RenameObjectDocument) getActiveDocument(renameObjectDocumentClass == null ? (renameObjectDocumentClass = classForName("com.ibm.qmf.taglib.RenameObjectDocument")) : renameObjectDocumentClass);
		QMFObject qmfobject = renameobjectdocument.getObject();
		WebSessionContext websessioncontext = getWebSessionContext();
		QMFSession qmfsession = null;
		// Quoting identifiers needs server info. A connected session provides it directly;
		// otherwise a session is obtained from the web session context using the last logon for
		// the object's server, and that session is handed to putToLazyLogin after use.
		QMFConnection qmfconnection = ((ObjectWithQMFSession) qmfobject).getSession().getQMFConnection();
		try {
			GenericServerInfo genericserverinfo;
			if (qmfconnection.isConnected())
				genericserverinfo = qmfconnection.getPrimaryServerInfo();
			else {
				qmfsession = websessioncontext.getSession(((QMFSessionContext) websessioncontext).getLastLogonInfo(((ObjectWithQMFSession) qmfobject).getSession().getServerName()));
				genericserverinfo = qmfsession.getPrimaryServerInfo();
			}
			setRequestAttribute("$oldowner", genericserverinfo.enquoteIdentifier(((QMFObjectBase) qmfobject).getOwner()));
			setRequestAttribute("$oldname", genericserverinfo.enquoteIdentifier(((QMFObjectBase) qmfobject).getName()));
			// Tables get a read-only owner field, and every other object type lets the user change
			// the owner.
			setRequestAttribute("$owner.editable", !(qmfobject instanceof Table));
			if (qmfsession != null)
				websessioncontext.putToLazyLogin(qmfsession);
			return EVAL_BODY_INCLUDE;
		} catch (QMFException qmfexception) {
			processException(qmfexception);
		} catch (SQLException sqlexception) {
			processException(sqlexception);
		}
		return SKIP_BODY;
	}

	public String getJspName() {
		return "RenameObjectUI";
	}

	public void doAfterJspIncluded() {
	}

	public void doFormProcess() throws ServletException, IOException {
		// The document list is fetched here so that its active document can be removed at the end.
		DocumentList documentlist = getDocumentList(renameObjectDocumentClass == null ? (renameObjectDocumentClass = classForName("com.ibm.qmf.taglib.RenameObjectDocument")) : renameObjectDocumentClass);
		RenameObjectDocument renameobjectdocument = (RenameObjectDocument) documentlist.getActiveDocument();
		if (isButtonPressed("$ok")) {
			WebSessionContext websessioncontext = getWebSessionContext();
			try {
				QMFObject qmfobject = renameobjectdocument.getObject();
				QMFSession qmfsession = null;
				QMFConnection qmfconnection = ((ObjectWithQMFSession) qmfobject).getSession().getQMFConnection();
				GenericServerInfo genericserverinfo;
				if (qmfconnection.isConnected())
					genericserverinfo = qmfconnection.getPrimaryServerInfo();
				else {
					qmfsession = websessioncontext.getSession(((QMFSessionContext) websessioncontext).getLastLogonInfo(((ObjectWithQMFSession) qmfobject).getSession().getServerName()));
					genericserverinfo = qmfsession.getPrimaryServerInfo();
				}
				// Empty text is used when a field is absent. The value is upper-cased by the
				// server's rules before quotes are stripped, so the result depends on how
				// upperCaseIdentifier treats quoted text.
				String newOwner = genericserverinfo.dequoteIdentifier(genericserverinfo.upperCaseIdentifier(findAttribute("$newowner", "")));
				String newName = genericserverinfo.dequoteIdentifier(genericserverinfo.upperCaseIdentifier(findAttribute("$newname", "")));
				if (qmfsession != null)
					websessioncontext.putToLazyLogin(qmfsession);
				WebSessionContext.Operations operations = websessioncontext.getOperations();
				operations.renameObject(qmfobject, newOwner, newName);
			} catch (Exception exception) {
				processException(exception);
			}
		}
		// Runs after the try, so cancelling or a failed rename still closes the dialog.
		documentlist.removeActiveDocument();
	}

	private static final String DEFAULT_NAME = "renameobject";
	private static final String OLD_OWNER_ATTR = "$oldowner";
	private static final String OLD_NAME_ATTR = "$oldname";
	private static final String NEW_OWNER_ATTR = "$newowner";
	private static final String NEW_NAME_ATTR = "$newname";
	private static final String BTN_OK_ATTR = "$ok";
	private static final String OWNER_EDITABLE_ATTR = "$owner.editable";
	/**
	 * Lazily cached Class object for RenameObjectDocument, shared by both lookups above.
	 */
	static Class renameObjectDocumentClass;

	/**
	 * Wraps Class.forName and turns ClassNotFoundException into NoClassDefFoundError, so the lazy
	 * lookups need no checked-exception handling.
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
