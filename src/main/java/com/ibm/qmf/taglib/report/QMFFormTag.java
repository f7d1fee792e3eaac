/*
 * Renders the form page and acts on what it submits. While its JSP body is included, the tag
 * publishes "$enabled" and "$queryname" and stores itself under "$_qmfform.tag.current". Nested
 * tags can then reach it through findQMFForm and write page-split flags under a prefix built from
 * its full name. doAfterJspIncluded removes those attributes again. doFormProcess handles a
 * pending switch to the query and then the close button.
 */
package com.ibm.qmf.taglib.report;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.query.QueryDocument;

import java.io.IOException;

import javax.servlet.ServletException;

public final class QMFFormTag extends BaseTag implements UI, NameSpace, FormProcessor {
    protected void doClean() {
        super.doClean();
        setName("qmfform");
        m_strCurrentNamePrefix = null;
    }

    public QMFFormTag() {
        m_strCurrentNamePrefix = null;
        setName("qmfform");
    }

    public String getJspName() {
        return "QMFFormUI";
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        QMFFormDocument qmfformdocument = (QMFFormDocument)getActiveDocument(QMFFormDocument.class);
        // The page is enabled only when the active document in the form's own list is not modal.
        setRequestAttribute("$enabled", !qmfformdocument.getDocumentList().getActiveDocument().isModal());
        QueryDocument querydocument = qmfformdocument.getQueryDocument();
        // With no query document, the page gets an empty query name instead of null.
        if(querydocument == null)
            setRequestAttribute("$queryname", "");
        else
            setRequestAttribute("$queryname", parseExpr(querydocument.getDisplayName(), ""));
        // The prefix is set before register so that nested tags reading it get this request's
        // value. For example, a full name of f1 gives "$_f1.".
        m_strCurrentNamePrefix = (new StringBuffer("$_")).append(getFullName()).append('.').toString();
        register();
        return EVAL_BODY_INCLUDE;
    }

    /**
     * This undoes doStartTagDisplay, so later tags in the request cannot find this tag or its two
     * display attributes; the prefix field itself stays set until doClean.
     */
    public void doAfterJspIncluded() {
        removeRequestAttribute("$enabled");
        removeRequestAttribute("$queryname");
        deregister();
    }

    public void doFormProcess() throws ServletException, IOException {
        WebSessionContext.Operations operations = getWebSessionContext().getOperations();
        // A non-empty "$switchtoquery" is removed from the session before the switch, so it acts
        // once. A single submit can both switch and close, and the switch comes first.
        if(findAttribute("$switchtoquery", "").length() > 0) {
            removeSessionAttribute("$switchtoquery");
            operations.switchToQuery();
        }
        if(isButtonPressed("$close"))
            try {
                operations.closeQMFForm((QMFFormDocument)getActiveDocument(QMFFormDocument.class));
            }
            catch(Exception exception) {
                processException(exception);
            }
    }

    private final void register() {
        setRequestAttribute("$_qmfform.tag.current", this);
    }

    private final void deregister() {
        removeRequestAttribute("$_qmfform.tag.current");
    }

    /**
     * This finds a tag only between that tag's doStartTagDisplay and doAfterJspIncluded calls.
     */
    protected static final QMFFormTag findQMFForm(BaseTag basetag) {
        return (QMFFormTag)basetag.findAttribute("$_qmfform.tag.current");
    }

    /**
     * Must be called while a QMFFormTag is registered. It writes five attributes under that tag's
     * prefix. For example, with "$_f1." it sets "$_f1.splitany" true when either split flag is
     * true, plus the two flags and the two page numbers.
     */
    protected static void setPageParameters(BaseTag basetag, boolean splitVertical, boolean splitHorizontal, int vertNo, int horizNo) {
        String prefix = findQMFForm(basetag).m_strCurrentNamePrefix;
        boolean splitAny = splitVertical || splitHorizontal;
        basetag.setRequestAttribute((new StringBuffer(String.valueOf(prefix))).append("splitany").toString(), splitAny);
        basetag.setRequestAttribute((new StringBuffer(String.valueOf(prefix))).append("splitvert").toString(), splitVertical);
        basetag.setRequestAttribute((new StringBuffer(String.valueOf(prefix))).append("splithoriz").toString(), splitHorizontal);
        basetag.setRequestAttribute((new StringBuffer(String.valueOf(prefix))).append("vertno").toString(), vertNo);
        basetag.setRequestAttribute((new StringBuffer(String.valueOf(prefix))).append("horizno").toString(), horizNo);
    }

    private static final String DEFAULT_NAME = "qmfform";
    private static final String ENABLED_ATTR = "$enabled";
    private static final String QUERY_NAME_ATTR = "$queryname";
    private static final String CURRENT_FORM_ATTR = "$_qmfform.tag.current";
    private static final String VERTNO_ATTR_NAME = "vertno";
    private static final String HORIZNO_ATTR_NAME = "horizno";
    private static final String SPLIT_VERTICAL_ATTR_NAME = "splitvert";
    private static final String SPLIT_HORIZONTAL_ATTR_NAME = "splithoriz";
    private static final String SPLIT_ANY_ATTR_NAME = "splitany";
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Northwind\n5625-DB2\n5724-E86\n(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Systems Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
    /**
     * Per-request prefix, reset to null by the constructor and doClean, and rebuilt on each
     * display.
     */
    private transient String m_strCurrentNamePrefix;

}
