/*
 * Wraps each report result in an RcResultDocument and adds it as the active document of the web
 * session's first document list. Results can come from a form and file bundle, from a Reporter
 * (for a report object or a grid), or from a chart bundle. getReportGenerationListener creates a
 * ProcedureReportGenerationListener for usages 0 and 1 and records it under the query or procedure
 * object. Later display calls look up that listener by the object they receive and attach it to
 * the document, so it must be requested first for a document to carry one. The interactive hooks
 * here do nothing or return false.
 */
package com.ibm.qmf.taglib.rc;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFReportGenerationListener;
import com.ibm.qmf.qmflib.QMFReportObject;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.proc.BaseUserAgent;
import com.ibm.qmf.taglib.proc.ProcedureReportGenerationListener;
import com.ibm.qmf.taglib.proc.ProcedureResult;

import java.util.Hashtable;

public class RcUserAgent extends BaseUserAgent {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * All four resume op codes share operation number 1001 and differ only in the button
     * identifier they carry, so the button is what tells one resume request from another.
     */
    private final static WebSessionContext.OpCode m_opResumeOk = new WebSessionContext.OpCode(
            1001, new Integer(ID_OK));
    private final static WebSessionContext.OpCode m_opResumeCancel = new WebSessionContext.OpCode(
            1001, new Integer(ID_CANCEL));
    private final static WebSessionContext.OpCode m_opResumeYes = new WebSessionContext.OpCode(
            1001, new Integer(ID_YES));
    private final static WebSessionContext.OpCode m_opResumeNo = new WebSessionContext.OpCode(
            1001, new Integer(ID_NO));

    /**
     * Maps each object passed to getReportGenerationListener to its listener; this class adds
     * entries but never removes them. As a Hashtable, it throws NullPointerException on a null key
     * in put or get.
     */
    private final Hashtable m_hsListeners = new Hashtable();

    public RcUserAgent(WebSessionContext ctx) {
        super(ctx);
    }

    protected WebSessionContext.OpCode getResumeOk() {
        return m_opResumeOk;
    }

    protected WebSessionContext.OpCode getResumeCancel() {
        return m_opResumeCancel;
    }

    protected WebSessionContext.OpCode getResumeYes() {
        return m_opResumeYes;
    }

    protected WebSessionContext.OpCode getResumeNo() {
        return m_opResumeNo;
    }

    /**
     * Always null, so no existing result document is offered for any query or procedure.
     */
    protected ProcedureResult findDocument(QMFObject queryOrProc) {
        return null;
    }

    public final void displayObject(QMFObject qmfObject, int iType) {
    }

    public final void displayReportObject(Query query, QMFForm qmfForm, FilesBundle fb) {
        RcResultDocument rdoc = new RcResultDocument(qmfForm, fb);
        // The form, not the query, is the lookup key here; if no listener was recorded for this
        // exact form object, the document gets a null listener.
        rdoc.setProcedureReportListener((ProcedureReportGenerationListener) m_hsListeners.get(qmfForm));
        getContext().getDocumentList(0).addActiveDocument(rdoc);
    }

    public final void displayReportObject(Query query, QMFReportObject qmfRpt, Reporter reporter) throws QMFException {
        displayReporter(qmfRpt, reporter);
    }

    public final void displayGrid(Query query, Reporter reporter) throws QMFException {
        displayReporter(query, reporter);
    }

    private final void displayReporter(QMFObject obj, Reporter reporter) throws QMFException {
        // The reporter is finished before its output bundle is read, so the bundle holds the
        // completed pages.
        reporter.finish();
        ReportFilesBundle fb = reporter.getOutputBundle();
        // Page 1 becomes the primary file, so the document opens on the first page of the output.
        fb.setPrimaryFile(fb.getExistingPageFile(1));
        RcResultDocument rdoc = new RcResultDocument(obj, fb);
        rdoc.setProcedureReportListener((ProcedureReportGenerationListener) m_hsListeners.get(obj));
        getContext().getDocumentList(0).addActiveDocument(rdoc);
        // Internal structures are released only after the document has been built from the bundle;
        // the document still refers to that bundle afterwards.
        reporter.destroyStructures();
    }

    public final boolean showGrid(Query query, int mode) {
        return false;
    }

    protected void displayChart(FilesBundle fbChart) {
        WebSessionContext ctx = getContext();
        RcResultDocument pr = new RcResultDocument(
                "&IDS_ChartDocument_Title_Short;" + ctx.getObjectNamer().getNextObjectName(fbChart), fbChart);
        ctx.getDocumentList(0).addActiveDocument(pr);
    }

    public final void beforeRun(Query query) {
    }

    public final boolean needsObject(Object obj) {
        return false;
    }

    public final QMFReportGenerationListener getReportGenerationListener(QMFObject queryOrProc, int usage) {
        switch (usage) {
        case 0:
        case 1:
            ProcedureReportGenerationListener listener = new ProcedureReportGenerationListener();
            // Only usages 0 and 1 create a listener, and each call replaces any listener stored
            // earlier for the same object.
            m_hsListeners.put(queryOrProc, listener);
            return listener;
        default:
            return null;
        }
    }

    /**
     * Page splitting is turned off for preview and report generation, and VR page splitting for
     * VReport generation; other usages leave the options unchanged.
     */
    public final void updateOptions(QMFOptions qmfOptions, int usage) {
        switch (usage) {
        case GENERATION_PREVIEW:
        case GENERATION_REPORT:
            qmfOptions.setSplitToPages(false);
            break;
        case GENERATION_VREPORT:
            qmfOptions.setVrSplitToPages(false);
            break;
        }
    }

    public final boolean needIntermediateResults(QMFObject qmfObject) {
        return false;
    }
}
