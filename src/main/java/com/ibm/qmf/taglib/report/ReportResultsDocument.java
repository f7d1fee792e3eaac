package com.ibm.qmf.taglib.report;

import com.ibm.qmf.qmflib.asynch.AsynchronousGenerator;
import com.ibm.qmf.qmflib.asynch.AsynchronousInfo;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.generators.DocumentWithGenerator;
import com.ibm.qmf.taglib.generators.PagedGenerator;
import com.ibm.qmf.util.DebugTracer;

/**
 * Common document for all documents that represents generation of 
 * a query or procedure report
 */
public abstract class ReportResultsDocument implements DocumentWithGenerator {
    private final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Contoso\n5625-DB2\n5724-E86\n" + //$NON-NLS-1$
            "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved." + //$NON-NLS-1$
            "\n(c) Copyright Fabrikam Ltd. 1999 - 2004  All Rights Reserved. " + //$NON-NLS-1$
            "\nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Contoso Ltd."; //$NON-NLS-1$

	/**
	* Protected copy of the main report document.
	*/
    protected final ReportDocument m_base;

    /**
    * Index of the DataSet in the proceudre results .
    * Index of the Odd-Page in the VReport results.
    */
    private int m_iDSIndex;

    /**
    * Generator of the main report.
    */
    private PagedGenerator m_generator;

    /**
    * State of the report generation lates time it was taken.
    */
    private AsynchronousInfo m_state;

    /**
    * True when page is ready.
    */
    private boolean m_bPageReady = false;

    /**
     * nIndex is the data set index for procedure results or the odd-page index for visual report
     * results.
     */
    public ReportResultsDocument(ReportDocument baseDocument, int nIndex) {
        m_base = baseDocument;
        m_iDSIndex = nIndex;
    }

    public final String getDescription() {
	    return m_base.getDescription();
    }

    /**
    * Gets index within the tabstrip of results
    * 
    * @return index OF THE DATASET OR ODD-PAGE
    */
    public final int getResultIndex() {
        return m_iDSIndex;
    }

    /**
    * Sets index within vector of queries
    * 
    * @param nIndex index of the query result in the visualreport or procedure results.
    */
    protected final void setResultIndex(int nIndex) {
        m_iDSIndex = nIndex;
    }

    /**
    * Result documents are never modal.
    */
    public final boolean isModal() {
        return false;
    }

    public final boolean isEnabled() {
        return m_base.isRun();
    }

    /**
     * Refreshes m_state from the generator and sets page readiness from it; the result is always
     * false. With no generator, the state is left null and the page stays as it was.
     */
    public final boolean initState() {
        m_state = null;
        if (m_generator == null) {
            return false;
        }
        // Locks the generator so the progress read and the reaction to it see one consistent state
        // while generation runs.
        synchronized(m_generator) {
            m_state = m_generator.getProgress();
            if (m_state.isError()) {
                // A failed generation is reported to the session, the generator is dropped and the
                // base report is marked not run, so isEnabled turns false until the report is run
                // again.
                WebSessionContext context = WebSessionContext.getContext(m_base.getQMFObject());
                context.addException(m_state.getError());
                m_bPageReady = false;
                setGeneratorInternal(null);
                m_base.setRun(false);
            } else if (m_state.isCompleted()) {
                m_bPageReady = true;
            } else if (m_state.isWaiting() || m_state.isPreparing()){
                m_bPageReady = false;
            } else {
                // Unexpected state: report it and fall back to the generator's page readiness.
                DebugTracer.errPrintln("[QMF-2803]"+"VReport Generation State is: " + m_state.getState()); //$NON-NLS-1$ //$NON-NLS-2$
                // Neither error, completed, waiting nor preparing, so readiness comes from the
                // generator itself.
                m_bPageReady = m_generator.isRequestedPageReady();
            }
        }
        return false;
    }

    public final AsynchronousInfo getState() {
        return m_state;
    }

    public final boolean isPageReady() {
        return m_bPageReady;
    }

    /**
     * Replacing the generator also clears the cached state, so getState never returns progress
     * from an earlier generator.
     */
    protected final void setGeneratorInternal(PagedGenerator generator) {
        m_generator = generator;
        m_state = null;
    }

    protected final PagedGenerator getGeneratorInternal() {
        return m_generator;
    }

    public final AsynchronousGenerator getGenerator() {
        // Callers rely on the paged generator also being an AsynchronousGenerator; any other
        // generator fails here with a ClassCastException.
        return (AsynchronousGenerator)m_generator;
    }

    public abstract String getType();

    public abstract String getDisplayName();

    public abstract String getShortName();

    public abstract String getIcon();

    public abstract String getHelp(WebSessionContext.Info info);

    public abstract ContextGroup[] getContextGroups();
}
