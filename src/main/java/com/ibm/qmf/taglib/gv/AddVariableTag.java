/*
 * Runs the add-variable dialog. Before its JSP is included it seeds blank name and value request
 * attributes and removes them afterwards. On submit it validates the name and adds the pair to the
 * active GlobalVariablesDocument. A successful $ok, or a submit without $ok, closes the dialog; a
 * rejected name leaves it open with the error passed to processException.
 */
package com.ibm.qmf.taglib.gv;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.tagext.Tag;

public class AddVariableTag extends BaseTag implements FormProcessor, UI, NameSpace {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Examplesoft\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Samplecode Ltd 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    private static final String DEFAULT_NAME = "gvadd";

    private static final String GVNAME_ATTR = "$gvname";

    private static final String GVVALUE_ATTRS = "$gvvalue";

    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    public AddVariableTag() {
        setName(DEFAULT_NAME);
    }

    public String getJspName() {
        return "GlobalVariablesAddUI";
    }

    /**
     * Blank values make the form open with empty fields, and doAfterJspIncluded removes them once
     * the page is done.
     */
    public int doStartTagDisplay() throws ServletException, IOException {
        setRequestAttribute(GVNAME_ATTR, "");
        setRequestAttribute(GVVALUE_ATTRS, "");
        return Tag.EVAL_BODY_INCLUDE;
    }

    public void doAfterJspIncluded() {
        removeRequestAttribute(GVNAME_ATTR);
        removeRequestAttribute(GVVALUE_ATTRS);
    }

    public void doFormProcess() throws ServletException, IOException {
        GlobalVariablesDocument doc;

        try {
            doc =
                (GlobalVariablesDocument) getActiveDocument(GlobalVariablesDocument.class);

            if (isButtonPressed("$ok")) {
                removeSessionAttribute("$ok");

                // The name is upper-cased and then trimmed, so " abc " becomes "ABC"; the value is
                // kept as typed.
                String gvname = findAttribute(GVNAME_ATTR, "").toUpperCase().trim();
                String gvvalue = findAttribute(GVVALUE_ATTRS, "");

                // An empty name or one with an inner space, such as "MY VAR", is rejected.
                // Throwing skips both addVariable and removeActiveDocument, so the dialog stays
                // open.
                if (gvname.length() <= 0 || gvname.indexOf(' ') >= 0) {
                    String msg =
                        WER.getResourceString(
                            ((QMFOptions) getOptions()).getLocalizator(),
                            "IDS_GlovalVariablesAddTag_InvalidName",
                            gvname);

                    throw new Exception(msg);
                }
                doc.addVariable(gvname, gvvalue);
            }
            // Reached after a valid add or when the form was submitted without $ok, so in both
            // cases the dialog leaves the nested list.
            doc.getDocumentList().removeActiveDocument();
        } catch (Exception e) {
            processException(e);
        }
    }
}
