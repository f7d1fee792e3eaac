/*
 * Drives the help-installation page. It shows whether the active InstallNLVHelpDocument uses a
 * local file, and which one. On submit it closes the document, stacks a file chooser over it, or
 * installs the archive. A successful install removes the document, while a failure leaves it
 * active and passes the exception to processException.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;

import javax.servlet.ServletException;

public class InstallNLVHelpTag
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


    private static final String DEFAULT_NAME = "installnlvhelp";
    private static final String IS_LOCAL_ATTR = "$";
    private static final String FILENAME_ATTR = "$filename";
    private static final String UPLOAD_ATTR  = "$upload";
    private static final String BROWSE_ATTR = "$browse";


    // ***  Constructor  *****************************************************


    public InstallNLVHelpTag ()
    {
        setName (DEFAULT_NAME);
    }

    // ***  Logic  ************************************************************


    protected void doClean ()
    {
        super.doClean ();
        // The default name is reapplied after the base clean-up, so a reused instance carries the
        // same name as a newly constructed one.
        setName (DEFAULT_NAME);
    }

    protected boolean isSecure ()
    {
        return true;
    }

    public int doStartTagDisplay ()
                throws ServletException, IOException {
        InstallNLVHelpDocument document =
            (InstallNLVHelpDocument) getActiveDocument (InstallNLVHelpDocument.class);
        boolean bLocal = document.isLocalFile ();
        // The local flag is published under the bare "$" attribute, and the file name is set only
        // for a local source.
        setRequestAttribute (IS_LOCAL_ATTR,
                             bLocal);
        if (bLocal)
            setRequestAttribute (FILENAME_ATTR,
                                 document.getLocalFilePath ());
        return EVAL_BODY_INCLUDE;
    }

    public String getJspName ()
    {
        return "InstallNLVHelpUI";
    }

    public void doAfterJspIncluded ()
    {
    }

    public void doFormProcess ()
                throws ServletException,
                       IOException
    {

        DocumentList list = getDocumentList (InstallNLVHelpDocument.class);
        InstallNLVHelpDocument document =
            (InstallNLVHelpDocument) list.getActiveDocument ();
        if (isButtonPressed("$cancel")
            || isButtonPressed("$close")) {
            // Both cancel and close discard the document without installing anything.
            removeSessionAttribute("$cancel");
            list.removeActiveDocument ();
        }
        else {
            boolean bBrowse = isButtonPressed(BROWSE_ATTR);
            removeSessionAttribute(BROWSE_ATTR);
            removeSessionAttribute("$ok");
            // Any other submission first stores the submitted "$filename", falling back to the
            // current path, and this also switches the document to a local-file source.
            document.setLocalFilePath (findAttribute (FILENAME_ATTR,
                                                      document.getLocalFilePath ()));
            if (bBrowse) {
                // Browse stacks a FileOpenSaveDocument over this document, passing the document as
                // its dialog-data holder, and returns without installing.
                list.addActiveDocument (new FileOpenSaveDocument (false,
                                                                  document,
                                                                  ";jar,&IDS_FileOpenSaveDocument_Filter_Jar;;*,&IDS_FileOpenSaveDocument_Filter_All;"));
                return;
            }
            else
                try {
                    // Any submission that is not cancel, close or browse runs the install, and the
                    // document is removed only if install returns normally.
                    document.install (getWebSessionContext ());
                    list.removeActiveDocument ();
                }
                catch (Exception e) {
                    processException (e);
                }
        }
    }
}
