/*
 * Renders and edits the grid of global variables held by the active GlobalVariablesDocument.
 * Display publishes one numbered set of request attributes per variable, plus a count. doFormSave
 * copies edited values back into the document's working copy and records the selected row's name.
 * doFormProcess then removes that name or opens the add dialog. Rows are matched to variables only
 * by position in names(null), so that enumeration must list names in the same order on display and
 * on save.
 */
package com.ibm.qmf.taglib.gv;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.htmlext.grid.GridTag;
import com.ibm.qmf.util.struct.AdvancedProperties;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.jsp.tagext.Tag;

public final class GlobalVariablesViewListTag extends BaseTag implements UI, NameSpace, PersistientFormProcessor {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Examplesoft\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Samplecode Ltd 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    private static final String DEFAULT_NAME = "gvlist";
    private static final String COUNT_ATTR = "$to";
    private static final String IDS_ATTRS = "${0}";
    private static final String NAMES_ATTRS = "${0}.varname";
    private static final String VALUES_ATTRS = "${0}.varvalue";
    private static final String COMMENTS_ATTRS = "${0}.varcomment";

    /**
     * Name of the grid's selected row, set by doFormSave and cleared by doClean; it stays null
     * when no row index matched.
     */
    private transient String m_strSelectedVariableName = null;

    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
        m_strSelectedVariableName = null;
    }

    public GlobalVariablesViewListTag() {
        setName(DEFAULT_NAME);
    }

    public String getJspName() {
        return "GlobalVariablesListUI";
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        GlobalVariablesDocument doc =
            (GlobalVariablesDocument) getActiveDocument(GlobalVariablesDocument.class);

        AdvancedProperties varsAll = doc.getGlobalVariables();

        int i = 0;
        for (Enumeration en = varsAll.names(null); en.hasMoreElements(); i++) {
            String name = (String) en.nextElement();
            // The row index as text fills the {0} patterns: for i = 3 the keys are "$3",
            // "$3.varname", "$3.varvalue" and "$3.varcomment".
            Object[] row = { String.valueOf(i)};

            String value = varsAll.get(name, "");
            String comment = varsAll.getComment(name);

            setRequestAttribute(MessageFormat.format(IDS_ATTRS, row), i);
            setRequestAttribute(MessageFormat.format(NAMES_ATTRS, row), name);
            setRequestAttribute(MessageFormat.format(VALUES_ATTRS, row), value);
            setRequestAttribute(MessageFormat.format(COMMENTS_ATTRS, row), comment);
        }

        // After the loop, i equals the number of variables, so $to is 0 for an empty set.
        setRequestAttribute(COUNT_ATTR, i);

        return Tag.EVAL_BODY_INCLUDE;
    }

    public void doAfterJspIncluded() {
        removeRequestAttribute(COUNT_ATTR);
    }

    public void doFormSave() throws ServletException, IOException {
        GlobalVariablesDocument doc =
            (GlobalVariablesDocument) getActiveDocument(GlobalVariablesDocument.class);
        AdvancedProperties varsAll = doc.getGlobalVariables();

        int i = 0;
        int itemSelected = GridTag.getSelectedIndex("", this);
        for (Enumeration en = varsAll.names(null); en.hasMoreElements(); i++) {
            Object[] row = { String.valueOf(i)};

            String name = (String) en.nextElement();
            String value = findAttribute(MessageFormat.format(VALUES_ATTRS, row), "");

            try {
                // Only changed values are written, after the read-only check, into the map
                // returned by getGlobalVariables, which is the document's working copy; nothing is
                // stored until applyChanges. A failure is handled per row, so later rows are still
                // saved.
                if (!value.equals(varsAll.get(name, ""))) {
                    doc.checkReadonlyGlobalVariable(name);
                    varsAll.put(name, value, "");
                }
            } catch (Exception e) {
                processException(e);
            }

            // For example, if the grid reports index 2, the third name enumerated is remembered
            // for a later $remove.
            if (itemSelected == i) {
                m_strSelectedVariableName = name;
            }
        }
    }

    public void doFormProcess() throws ServletException, IOException {
        GlobalVariablesDocument doc =
            (GlobalVariablesDocument) getActiveDocument(GlobalVariablesDocument.class);

        try {
            if (isButtonPressed("$remove")) {
                removeSessionAttribute("$remove");

                // Uses the name doFormSave recorded; a null name makes removeVariable do nothing.
                doc.removeVariable(m_strSelectedVariableName);
            } else if (isButtonPressed("$add")) {
                removeSessionAttribute("$add");

                DocumentList list = doc.getDocumentList();
                // Pushes the add dialog as the active nested document, which AddVariableTag
                // handles.
                list.addActiveDocument(new AddVariableDocument());
            }
        } catch (Exception e) {
            processException(e);
        }
    }
}
