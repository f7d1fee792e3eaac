/*
 * Serves as the form's view-report results document. It picks the report and form menus from the
 * current state: whether a report generator exists, whether results came from a procedure, whether
 * a query is attached, whether the page is ready, and whether the connection has a catalog.
 * Results come from one of two sources. setGenerator installs a query-based generator, and
 * setResultsFromProc stores a procedure's file bundle. Each source sets the result index, and
 * installing a non-null generator drops any procedure bundle.
 */
package com.ibm.qmf.taglib.report;

import com.ibm.qmf.qmflib.asynch.AsynchronousQueryBasedGenerator;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.ContextOperation;
import com.ibm.qmf.taglib.generators.ReportGenerator;
import com.ibm.qmf.taglib.proc.ProcedureReportGenerationListener;

/**
 * Interface between &lt;qmf:viewreport&gt; tag and user.
 *
 */
public final class QMFFormViewReportDocument extends ReportResultsDocument {

    private static final String LICENSE
        = "Licensed Materials - Property of Example\n"
        + "5625-DB2\n"
        + "5724-E86\n"
        + "(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Sample Works, Inc. 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Example Co.";

	/**
	 * View Report document type.
	 */
	private static final String TYPE = "viewreport";

    private static final String REPORT_CONTEXT_TITLE = "&IDS_QMFFormDocument_Operations_Report_Title";
    private static final String FORM_CONTEXT_TITLE = "&IDS_QMFFormDocument_Operations_Form_Title";

	private static final ContextOperation m_opSelectQuery
        = new ContextOperation("&IDS_QMFFormDocument_Operation_ChangeQuery", new WebSessionContext.OpCode(63));

	private static final ContextOperation m_opDisplayChart
        = new ContextOperation("&IDS_QMFFormDocument_Operation_DisplayChart", new WebSessionContext.OpCode(70));

	private static final ContextOperation m_opExportReport
        = new ContextOperation("&IDS_QMFFormDocument_Operation_ExportReport", new WebSessionContext.OpCode(67));

	private static final ContextOperation m_opReportOptions
        = new ContextOperation("&IDS_QMFFormDocument_Operation_ReportOptions", new WebSessionContext.OpCode(65));

    /**
     * Report operations for three states: all four when a report can be shown, only changing the
     * query when none is attached, and changing the query plus report options after an error.
     */
    private static final ContextOperation[] m_ctxtOk = {m_opExportReport, m_opDisplayChart, m_opSelectQuery, m_opReportOptions};
    private static final ContextOperation[] m_ctxtNoQuery = {m_opSelectQuery};
    private static final ContextOperation[] m_ctxtReportError = {m_opSelectQuery, m_opReportOptions};

    /**
     * Form menu offering both saves; used only when the connection reports an available catalog.
     */
    private static final ContextGroup m_cgpForm = new ContextGroup(
        FORM_CONTEXT_TITLE, new ContextOperation[] {
            QMFFormDocument.m_opSaveAtServer,
            QMFFormDocument.m_opSaveAtFile,
        });

    /**
     * Form menu without the server save, used when the connection reports no catalog.
     */
    private static final ContextGroup m_cgpFormNS = new ContextGroup(
        FORM_CONTEXT_TITLE, new ContextOperation[] {
            QMFFormDocument.m_opSaveAtFile,
        });

    /**
     * Each state has a pair of group arrays: this set with server save, and the NS set below
     * without it; getContextGroups picks one per call.
     */
    private static final ContextGroup[] m_grpOk = 
        new ContextGroup[] {
            new ContextGroup(REPORT_CONTEXT_TITLE, m_ctxtOk),
            m_cgpForm
       };
    private static final ContextGroup[] m_grpNoQuery =
        new ContextGroup[] {
            new ContextGroup(REPORT_CONTEXT_TITLE, m_ctxtNoQuery),
            m_cgpForm
       };
    private static final ContextGroup[] m_grpReportError = 
        new ContextGroup[] {
            new ContextGroup(REPORT_CONTEXT_TITLE, m_ctxtReportError),
            m_cgpForm
       };

    private static final ContextGroup[] m_grpOkNS =
        new ContextGroup[] {
            new ContextGroup(REPORT_CONTEXT_TITLE, m_ctxtOk),
            m_cgpFormNS
       };
    private static final ContextGroup[] m_grpNoQueryNS =
        new ContextGroup[] {
            new ContextGroup(REPORT_CONTEXT_TITLE, m_ctxtNoQuery),
            m_cgpFormNS
       };
    private static final ContextGroup[] m_grpReportErrorNS = 
        new ContextGroup[] {
            new ContextGroup(REPORT_CONTEXT_TITLE, m_ctxtReportError),
            m_cgpFormNS
       };

    /**
     * Non-null means the shown results came from a procedure; reset to null when a non-null
     * generator is installed.
     */
    private FilesBundle m_bundleProc = null;
    /**
     * Only stored and handed back; nothing in this class calls it.
     */
    private ProcedureReportGenerationListener m_plistener = null;

    /**
     * Constructs a new QMF Form View Report document.
     *
     * @param document
     *            owner document.
     */
    protected QMFFormViewReportDocument(final QMFFormDocument document) {
        super(document, 0);
    }

    /**
     * {@inheritDoc}
     */
    public String getType() {
        return TYPE;
    }

    /**
     * {@inheritDoc}
     */
    public String getDisplayName() {
        return "&IDS_QMFFromViewReportDocument_Title";
    }

    /**
     * {@inheritDoc}
     */
    public String getShortName() {
        return "&IDS_QMFFromViewReportDocument_Title_Short";
    }

    /**
     * {@inheritDoc}
     */
    public String getIcon() {
    	return "form";
    }


    /**
     * {@inheritDoc}
     */
    public final String getHelp(WebSessionContext.Info info) {
        // The same help id is returned whatever session info is passed.
        return "taselfrm";
    }
    
    /**
     * {@inheritDoc}
     */
    public ContextGroup[] getContextGroups() {
        // With no generator, a procedure bundle wins over the query check. For example, no
        // generator, no bundle, a query attached and no catalog gives m_grpReportErrorNS.
        final boolean bSave = m_base.getSession().getQMFConnection().isCatalogAvailable();
        if (getGenerator() == null) {
            if (isResultsFromProc()) {
                return (bSave ? m_grpOk : m_grpOkNS);
            } else if (m_base.getQuery() == null) {
                return (bSave ? m_grpNoQuery : m_grpNoQueryNS);
            } else {
                return (bSave ? m_grpReportError : m_grpReportErrorNS);
            }
        }

        // Once a generator exists, the procedure and query checks are skipped and only page
        // readiness matters.
        if (isPageReady()) {
            return (bSave ? m_grpOk : m_grpOkNS);
        }
        // A generator whose page is not ready yet gets no menus at all.
        return null;
    }

    /**
     * Returns report builder associated with this document.
     *
     * @return generator of report (builder).
     */
    public ReportGenerator getReportGenerator() {
        return (ReportGenerator) getGeneratorInternal();
    }

    /**
     * Sets report builder associated with this document.
     *
     * @param generator
     *            generator of report (builder).
     */
    public final void setGenerator(final ReportGenerator generator) {
        // Re-setting the same instance is a no-op, so the result index and procedure bundle stay
        // as they are.
        if (generator != getGeneratorInternal()) {
            setGeneratorInternal(generator);
            if (generator != null) {
                // A report generated from the query replaces the file a procedure made.
                m_bundleProc = null;
                // The cast requires every non-null generator passed here to also be an
                // AsynchronousQueryBasedGenerator, otherwise a ClassCastException is thrown after
                // the generator is already stored.
                setResultIndex(((AsynchronousQueryBasedGenerator) generator).getResultIndex());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setResultsFromProc(FilesBundle bundle, int resNo) {
        // Any existing generator is left in place, and while one is set getContextGroups ignores
        // this bundle.
        m_bundleProc = bundle;
        // The procedure's result number becomes the result index, just as a generator's index does
        // in setGenerator.
        setResultIndex(resNo);
    }

    /**
     * {@inheritDoc}
     */
    public FilesBundle getResultsFromProc() {
        return m_bundleProc;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isResultsFromProc() {
        return (m_bundleProc != null);
    }

    /**
     * {@inheritDoc}
     */
    public ProcedureReportGenerationListener getProcListener() {
        return m_plistener;
    }

    /**
     * {@inheritDoc}
     */
    public void setProcListener(ProcedureReportGenerationListener listener) {
        m_plistener = listener;
    }
}
