/*
 * Displays and processes the form that grants or revokes rights for the users typed into a list.
 * doStartTagDisplay gives the GrantUI page the active GrantDocument's user list as the "$list"
 * request attribute. doFormProcess reads the submitted "$list" back and acts on the button
 * pressed: close or cancel drops the document and closes the installer connection, while grant and
 * revoke pass the list to the session's operations with true or false.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Tag that grants or revokes rights for a list of users.
 */

public final class GrantTag extends BaseTag implements UI, FormProcessor {
        private static final String LICENSE_NOTICE =
          "Licensed Materials - Property of Acme\n"
        + "5625-DB2\n"
        + "5724-E86\n"
        + "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Northwind Labs, Ltd. 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";


    // ***  Constants  ********************************************************

    private static final String USER_LIST_ATTR     = "$list";
    /**
     * Grant and revoke button attributes are also removed from the session once their action has
     * been handled.
     */
    private static final String GRANT_BUTTON_ATTR  = "$grant";
    private static final String REVOKE_BUTTON_ATTR = "$revoke";
    private static final String CANCEL_BUTTON_ATTR = "$cancel";

    // ***  Logic  ************************************************************

    protected void doClean() {
        super.doClean();
    }

    protected boolean isSecure() {
        return true;
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        GrantDocument document =
            (GrantDocument) getActiveDocument(GrantDocument.class);
        setRequestAttribute(USER_LIST_ATTR, document.getUserList());
        return EVAL_BODY_INCLUDE;
    }

    public String getJspName() {
        return "GrantUI";
    }

    public void doAfterJspIncluded() {
    }

    public void doFormProcess()
                throws ServletException, IOException {
        DocumentList docList = getDocumentList(GrantDocument.class);
        GrantDocument document = (GrantDocument) docList.getActiveDocument();

        // The second argument is the fallback used when no list attribute is found.
        String strUserList = findAttribute(USER_LIST_ATTR, "");
        // The document's list is reset on every submission, before any button is examined.
        document.resetUserList();

        if (isButtonPressed("$close")
                || isButtonPressed(CANCEL_BUTTON_ATTR)) {
            // The document is removed before the installer connection is closed; grant and revoke
            // do not run in this branch.
            docList.removeActiveDocument();
            getWebSessionContext ().getOperations ().closeInstallerConnection ();
        } else if (isButtonPressed(GRANT_BUTTON_ATTR)) {
            removeSessionAttribute(GRANT_BUTTON_ATTR);
            getWebSessionContext ().getOperations ().grant (strUserList, true);
        }
        else if (isButtonPressed(REVOKE_BUTTON_ATTR)) {
            removeSessionAttribute(REVOKE_BUTTON_ATTR);
            getWebSessionContext ().getOperations ().grant (strUserList, false);
        }
    }
}
