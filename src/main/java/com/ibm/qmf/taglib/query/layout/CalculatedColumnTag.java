/*
 * JSP tag that drives the calculated-column dialog through the active CalculatedColumnDocument. On
 * display it copies the document's name and expression into request attributes for the page. On
 * save it reads the same attributes back into the document. When the form is processed, cancel or
 * close drops the document. OK applies the document and, if the layout changed, refreshes the
 * results view and restarts preview generation.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.qmflib.asynch.AsynchronousGridGenerator;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.query.QueryDocument;
import com.ibm.qmf.taglib.query.QueryViewResultsDocument;

import java.io.IOException;

import javax.servlet.ServletException;

public final class CalculatedColumnTag extends BaseTag implements UI, PersistientFormProcessor {

    private final static String DEFAULT_NAME = "calccol";

    /**
     * The same attribute keys are used for display and save, so the page's fields round-trip under
     * these names.
     */
    private final static String COLUMN_NAME_ATTR = "$colname";

    private final static String COLUMN_EXPR_ATTR = "$colexpr";

    public CalculatedColumnTag() {
        setName(DEFAULT_NAME);
    }

    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        CalculatedColumnDocument doc = (CalculatedColumnDocument) getActiveDocument(CalculatedColumnDocument.class);

        setRequestAttribute(COLUMN_NAME_ATTR, doc.getName());
        setRequestAttribute(COLUMN_EXPR_ATTR, doc.getExpression());

        return EVAL_BODY_INCLUDE;
    }

    public String getJspName() {
        return "CalculatedColumnUI";
    }

    public void doAfterJspIncluded() {
    }

    public void doFormSave() throws ServletException, IOException {
        CalculatedColumnDocument doc = (CalculatedColumnDocument) getActiveDocument(CalculatedColumnDocument.class);

        doc.setName(findAttribute(COLUMN_NAME_ATTR, ""));
        doc.setExpression(findAttribute(COLUMN_EXPR_ATTR, ""));
    }

    public void doFormProcess() throws ServletException, IOException {
        DocumentList dlist = getDocumentList(CalculatedColumnDocument.class);
        CalculatedColumnDocument doc = (CalculatedColumnDocument) dlist
                .getActiveDocument();

        // Cancel or close removes the document without applying anything.
        if (isButtonPressed("$cancel") || isButtonPressed("$close"))
            dlist.removeActiveDocument();

        if (isButtonPressed("$ok"))
            try {
                // When apply() reports a change, the dialog closes, the results document's query
                // structure tree is invalidated and preview generation restarts; when nothing
                // changed the dialog only closes. An exception, such as a missing expression, goes
                // to processException, and the document is not removed on that path.
                if (doc.apply()) {
                    dlist.removeActiveDocument();

                    QueryViewResultsDocument resultsDoc = ((QueryDocument) getActiveDocument(QueryDocument.class))
                            .getResultsDocument();

                    resultsDoc.invalidateQueryStructureTree();

                    AsynchronousGridGenerator grid = resultsDoc.getGridGenerator();
                    // The grid generator can be null, so the layout-variable request is made only
                    // when one exists.
                    if (grid != null)
                        grid.setAskLayoutVariables();

                    getWebSessionContext().getOperations()
                            .restartPreviewGenerator(false);
                } else
                    dlist.removeActiveDocument();
            } catch (Exception exc) {
                processException(exc);
            }
    }
}
