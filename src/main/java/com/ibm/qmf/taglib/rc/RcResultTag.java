/*
 * A tag that shows an Rc result: doStartTagDisplay picks one file from the active RcResultDocument
 * and publishes its absolute URL as $url for the RcResultUI page. If the document's report
 * listener says the report is split into pages, the listener's requested page is used; otherwise
 * the bundle's primary file is used. doFormProcess handles only the $close button, turning it into
 * the close operation.
 */
package com.ibm.qmf.taglib.rc;

import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.proc.ProcedureReportGenerationListener;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;

public class RcResultTag extends BaseTag implements NameSpace, UI, FormProcessor {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final static String DEFAULT_NAME = "rcresult";
    private static final String URL_ATTR = "$url";

    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    public RcResultTag() {
        setName(DEFAULT_NAME);
    }

    //////////////////////////////////////////////////////////////////////////
    // UI interface
    //////////////////////////////////////////////////////////////////////////
    public String getJspName() {
        return "RcResultUI";
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        // No null check, so an active RcResultDocument is a precondition; unlike RcProgressTag,
        // this tag never skips the body.
        RcResultDocument doc = (RcResultDocument) getActiveDocument(RcResultDocument.class);
        FilesBundle fb = doc.getBundle();
        ProcedureReportGenerationListener plistener = doc.getProcedureReportListener();
        File fileToDisplay = null;

        // A missing listener or an unsplit report both lead to the primary file.
        if (plistener != null && plistener.isSplittedToPages()) {
            fileToDisplay = plistener.getRequestedPage();
        } else {
            fileToDisplay = fb.getPrimaryFile();
        }

        setRequestAttribute(URL_ATTR, fb.getAbsoluteURL(fileToDisplay));

        return EVAL_BODY_INCLUDE;
    }

    /**
     * Nothing is removed after the include, so $url stays on the request.
     */
    public void doAfterJspIncluded() {
    }

    public void doFormProcess() {
        try {
            // The $close session attribute is cleared before closing, and any exception goes to
            // processException.
            if (isButtonPressed("$close")) {
                removeSessionAttribute("$close");
                getWebSessionContext().getOperations().rcClose();
                return;
            }
        } catch (Exception ex) {
            processException(ex);
        }
    }
}
