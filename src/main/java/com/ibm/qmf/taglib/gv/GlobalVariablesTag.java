/*
 * Drives the outer global-variables form, which wraps the nested list and dialog documents. Before
 * display it tells the JSP whether controls are enabled. On submit it closes, applies, or does
 * both, using the GlobalVariablesDocument's stored OpCodes to choose what runs after the screen
 * goes away.
 */
package com.ibm.qmf.taglib.gv;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.tagext.Tag;

public final class GlobalVariablesTag
    extends BaseTag
    implements UI, NameSpace, FormProcessor {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Examplesoft\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Samplecode Ltd 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    private static final String DEFAULT_NAME = "gv";
    private static final String ENABLED_ATTR = "$enabled";

    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    public GlobalVariablesTag() {
        setName(DEFAULT_NAME);
    }

    public String getJspName() {
        return "GlobalVariablesUI";
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        GlobalVariablesDocument gvdoc =
            (GlobalVariablesDocument) getActiveDocument(GlobalVariablesDocument.class);
        DocumentList dlist = gvdoc.getDocumentList();
        // $enabled is true only when the nested active document is not modal, as with the view
        // list, whose isModal returns false.
        boolean modal = dlist.getActiveDocument().isModal();

        setRequestAttribute(ENABLED_ATTR, !modal);

        return Tag.EVAL_BODY_INCLUDE;
    }

    public void doAfterJspIncluded() {
        removeRequestAttribute(ENABLED_ATTR);
    }

    public void doFormProcess() throws ServletException, IOException {
        DocumentList list = getDocumentList(GlobalVariablesDocument.class);

        // Both flags are read, and their session attributes cleared, before the try, so they are
        // reset even when close or cancel wins below.
        boolean isOkBtnPressed = isButtonPressed("$ok");
        boolean isApplyBtnPressed = isButtonPressed("$apply");

        removeSessionAttribute("$ok");
        removeSessionAttribute("$apply");

        // Taken before removal so its OpCodes can still be read after it leaves the list.
        GlobalVariablesDocument gvdoc = (GlobalVariablesDocument) list.getActiveDocument();
        try {
            // Close or cancel takes precedence: nothing is applied, the document is removed and
            // its cancel op runs.
            if (isButtonPressed("$close") || isButtonPressed("$cancel")) {
                removeSessionAttribute("$close");
                removeSessionAttribute("$cancel");

                list.removeActiveDocument();

                getWebSessionContext()
                    .getOperations()
                    .perform(gvdoc.getCancelOp());
            } else if (isOkBtnPressed || isApplyBtnPressed) {
                // If applyChanges throws, the document stays open and no next op or message
                // follows.
                gvdoc.applyChanges();

                // OK closes the screen and performs the next op; Apply keeps it open and shows an
                // information message.
                if (isOkBtnPressed) {
                    list.removeActiveDocument();

                    getWebSessionContext()
                        .getOperations()
                        .perform(gvdoc.getNextOp());
                } else {
                    getWebSessionContext().addInformation("&IDS_GlobalVariablesTag_Applied");
                }
            }
        } catch (Exception e) {
            processException(e);
        }
    }
}
