/*
 * This tag handles the Open from Server dialog. doStartTagDisplay prefills owner and name from the
 * last-used values in the user options and exposes the run-immediately option. doFormProcess saves
 * the entered values back to the options when list or OK is pressed. It then lists objects, opens
 * the named object, or simply closes the dialog.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Tag that represents "Open from Server" UI.
 */

public class OpenFromServerTag extends BaseTag implements FormProcessor, UI, NameSpace {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor";

    private static final String DEFAULT_NAME = "openfromserver";

    private static final String OWNER_ATTR = "$owner";
    private static final String NAME_ATTR = "$name";
    private static final String RUN_IMMEDIATELY = "$run";

    protected void doClean()
    {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    public OpenFromServerTag() {
        setName(DEFAULT_NAME);
    }

    public String getJspName() {
        return "OpenFromServerUI";
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        WebUserOptions options = getOptions();

        // Last-used values are applied only when the attribute lookup finds nothing, so a value
        // already present takes precedence.
        if (findAttribute(OWNER_ATTR) == null)
            setRequestAttribute(OWNER_ATTR, options.getLastUsedOwner());

        if (findAttribute(NAME_ATTR) == null)
            setRequestAttribute(NAME_ATTR, options.getLastUsedName());

        setRequestAttribute(RUN_IMMEDIATELY, options.isRunImmediately());

        return EVAL_BODY_INCLUDE;
    }

    public void doAfterJspIncluded() {
    }

    public void doFormProcess() throws ServletException, IOException {
        boolean okPressed = isButtonPressed("$ok");

        boolean listPressed = isButtonPressed("$list");

        String server = findAttribute("$server", "");
        String owner = findAttribute(OWNER_ATTR, "");
        String name = findAttribute(NAME_ATTR, "");
        boolean runNow = findAttribute(RUN_IMMEDIATELY, false);

        DocumentList dl = getDocumentList(OpenFromServerDocument.class);
        Document doc = dl.getActiveDocument();
        WebSessionContext.Operations operations = getWebSessionContext().getOperations();

        // Owner and name are saved even when OK then fails the empty check below; the run flag is
        // saved only on OK.
        if (listPressed || okPressed) {
        	WebUserOptions options = getOptions();

        	options.setLastUsedOwner(owner);
        	options.setLastUsedName(name);

        	if (okPressed)
        	    options.setRunImmediately(runNow);

        }

        try {
            if (listPressed) {
                dl.removeDocument(doc);
                operations.listObjects(server, owner, name);
            }
            else if (okPressed) {
                // An empty owner or name raises an error before the document is removed, so the
                // dialog stays open.
                if (checkDummy(name) || checkDummy(owner))
                    throw new RuntimeException(getResourceString("IDS_OpenFromServerTag_DummyName"));

                dl.removeDocument(doc);
                operations.openFromServer(server, owner, name, runNow);
            }
            else {
                // Any other submission closes the dialog without listing or opening.
                dl.removeDocument(doc);
            }
        } catch (Exception ex) {
            processException(ex);
        }
    }

    /**
     * Only a zero-length string counts as empty; a string of blanks passes.
     */
    private static boolean checkDummy(String s) {
    	return s.length() == 0;
    }
}
