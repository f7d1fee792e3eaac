/*
 * Shows the stdout and stderr captured in the active InstallLogDocument on the InstallLogUI page,
 * and closes that document on any submission. When the logged run succeeded, closing the log calls
 * the session operations' showGrant, so a successful install leads straight into the grant step.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;

import javax.servlet.ServletException;

public class InstallLogTag
    extends BaseTag
    implements UI, FormProcessor
{
        private static final String LICENSE_NOTICE =
          "Licensed Materials - Property of Acme\n"
        + "5625-DB2\n"
        + "5724-E86\n"
        + "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Northwind Labs, Ltd. 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";


    // ***  Constants  ********************************************************

    private static final String STDOUT_ATTR = "$stdout";
    private static final String STDERR_ATTR = "$stderr";

    //  ***  Constructor  *****************************************************
    public InstallLogTag()
    {
    }

    //  ***  Logic  ***********************************************************
    protected void doClean()
    {
        super.doClean();
    }

    protected boolean isSecure()
    {
        return true;
    }

    public int doStartTagDisplay() throws ServletException, IOException
    {
        InstallLogDocument document = (InstallLogDocument)
            getActiveDocument(InstallLogDocument.class);
        // Both texts are passed on as the document stores them, under "$stdout" and "$stderr".
        setRequestAttribute(STDOUT_ATTR, document.getOut());
        setRequestAttribute(STDERR_ATTR, document.getErr());
        return EVAL_BODY_INCLUDE;
    }

    public String getJspName()
    {
        return "InstallLogUI";
    }

    public void doAfterJspIncluded()
    {
    }

    public void doFormProcess()
                throws ServletException, IOException
    {
        // No button is checked here, so every form submission dismisses the log.
        DocumentList list = getDocumentList(InstallLogDocument.class);
        InstallLogDocument document =  (InstallLogDocument)
                list.getActiveDocument();
        // The document reference is taken before removal, so its success flag can still be read
        // after it leaves the list.
        list.removeActiveDocument();
        if(document.wasSuccess())
        {
            // A failed run only closes the log and does not open the grant step.
            getWebSessionContext ().getOperations ().showGrant ();
        }
    }
}
