package com.ibm.qmf.taglib.report;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.ObjectWithQMFSession;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFReportObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.layout.FormLayout;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.WebUserOptions;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.document.DocumentListContainer;
import com.ibm.qmf.taglib.document.DocumentWithLogonInfo;
import com.ibm.qmf.taglib.document.DocumentWithQMFObject;
import com.ibm.qmf.taglib.proc.ProcedureDocument;
import com.ibm.qmf.taglib.proc.ProcedureReportGenerationListener;
import com.ibm.qmf.taglib.query.QueryDocument;

import java.sql.SQLException;

/**
 * Interface between &lt;qmf:viewreport&gt; or &lt;qmf:viewchart&gt; tag and user.
 *
 */
public abstract class ReportDocument implements DocumentWithQMFObject, DocumentWithLogonInfo, DocumentListContainer {
    private static final String LICENSE
        = "Licensed Materials - Property of Example\n"
        + "5625-DB2\n"
        + "5724-E86\n"
        + "(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Sample Works, Inc. 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Example Co.";

	/**
	 * Holds the child UIs; the active one supplies the context groups and initial state.
	 */
	private final DocumentList m_documents;

    /**
     * Report options.
     */
    private final WebUserOptions m_options;

    /**
     * Report object.
     */
    protected final QMFReportObject m_report;

    /**
     * Query document this UI is attached to.
     */
    private QueryDocument m_docQuery;

	/** Parent procedure tag */
    private ProcedureDocument m_prcParent = null;

    /**
     * Set to <b>true</b>, if report operation has successfully started.
     */
    private boolean m_bRun = false;

    /**
     * Run timestamp if report has been run.
     */
    private long m_lRunTimestamp;

    /**
     * <code>true</code> if initializing of document has been done.
     */
    private boolean m_bInitialized = false;

    /**
     * Unique identifier of this document.
     */
    private final int m_iUniqueID;

    /**
     * Constructs a new report UI.
     *
     * @param report
     *            report to view.
     * @param queryDoc
     *            query document this report is attached to.
     */
    public ReportDocument(final QMFReportObject report, final QueryDocument queryDoc) {
        super();

		m_documents = new DocumentList(this);

        m_report = report;

        // clone session options
        m_options = (WebUserOptions) m_report.getSession().getOptions().clone();
        // choose layout options
        if (m_report.getLayout() != null && m_report.getLayout() instanceof FormLayout) {
            FormLayout layout = (FormLayout) m_report.getLayout();
            m_options.setIncludeDateTime(layout.getIncludeDateTime());
            m_options.setIncludePageNumber(layout.getIncludePageNumbers());
        }
        // The title is cleared for every report, whatever the session or layout says.
        m_options.setTitle("");

    	m_iUniqueID = WebSessionContext.getContext(m_report).getNextUniqueID();

		// This runs after the options and unique ID are set, so subclasses that fill the list can
		// use them.
		initDocumentList(m_documents);

        // changeQuery runs last because it cancels the report, which relies on the document list
        // and the rest of the state.
        changeQuery(queryDoc);
    }

    /**
     * Changes query document associated with this report.
     * @param queryDoc new query to present data in
     */
    public final void changeQuery(final QueryDocument queryDoc) {
    	// Passing the same query document again does nothing and does not cancel the report.
    	if (m_docQuery == queryDoc)
    		return;

    	// The report is detached from the old query before attaching to the new one, so it is
    	// never attached to both.
    	if (m_docQuery != null)
    		m_docQuery.detachReport(this);

    	m_docQuery = queryDoc;

    	if (m_docQuery != null)
    		m_docQuery.attachReport(this);

    	// Any change of query, including to null, cancels the current report.
    	cancelReport(WebSessionContext.getContext(m_report).getOperations());
	}

	/**
	 * Overwritten or reimplemented in subclass to initialize the list of
 	 * UIs implementing visual linkages.
	 *
	 * @param documents document list to add documents to
	 */
	protected abstract void initDocumentList(final DocumentList documents);
	
    /**
	 * {@inheritDoc}
	 */
	public final QMFObject getQMFObject() {
		return m_report;
	}
	
    /**
	 * Get report object associated with this document.
	 * @return QMF report object
	 */
	public final QMFReportObject getReportObject(){
		return m_report;
	}

    /**
	 * {@inheritDoc}
	 */
    protected final Query getQuery() {
    	return (m_docQuery == null) ? null : m_docQuery.getQuery();
    }

    /**
	 * {@inheritDoc}
	 */
    public final QMFSession getSession() {
    	return m_report.getSession();
    }

    /**
	 * {@inheritDoc}
	 */
    public final QMFLogonInfoEx getLogonInfo() {
    	return m_report.getSession().getQMFConnection().getLogonInfo();
    }

	/**
	 * {@inheritDoc}
	 */
	public final QueryDocument getQueryDocument() {
		return m_docQuery;
	}
    
    /**
	 * {@inheritDoc}
	 */
	public final DocumentList getDocumentList() {
		return m_documents;
	}

	/**
	 * {@inheritDoc}
	 */
	public final ContextGroup[] getContextGroups() {
		return m_documents.getActiveDocument().getContextGroups();
	}

	/**
	 * {@inheritDoc}
	 */
	public final boolean initState() {
		return m_documents.getActiveDocument().initState();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final boolean isEnabled() {
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final boolean isModal() {
		return false;
	}

    /**
     * {@inheritDoc}
     */
    public final WebUserOptions getReportOptions() {
        return m_options;
    }
    
    /**
	 * {@inheritDoc}
	 */
	public final void setRun(final boolean bRun) {
		m_bRun = bRun;
	}

    /**
	 * {@inheritDoc}
	 */
    public final boolean isRun() {
    	return m_bRun;
    }

    /**
     * {@inheritDoc}
     */
    public final int getUniqueID() {
    	return m_iUniqueID;
    }
    
    /**
     * {@inheritDoc}
     */
    public final void setRunTimestamp() {
        m_lRunTimestamp = System.currentTimeMillis();
    }
    
    /**
     * {@inheritDoc}
     */
    public final long getRunTimestamp() {
        return m_lRunTimestamp;
    }
    
    /**
     * {@inheritDoc}
     */
    public final void setInitialized(final boolean bInitialized) {
        m_bInitialized = bInitialized;
    }

    /**
     * {@inheritDoc}
     */
    public final void setParentProcedure(final ProcedureDocument parent) {
        m_prcParent = parent;
    }

    /**
     * {@inheritDoc}
     */
    public final ProcedureDocument getParentProcedure() {
        return m_prcParent;
    }

    /**
	 * {@inheritDoc}
     */
    public final void checkReRun() {
        // Nothing is rerun until the document is initialized and attached to a query.
        if (m_bInitialized && m_docQuery != null) {
            WebSessionContext context = WebSessionContext.getContext(m_report);

            if (isRun()) {
                // A report that has already run is rerun if the query ran later, or if the query
                // now shows a different result set than this report.
                if (getRunTimestamp() < m_docQuery.getRunTimestamp() || m_docQuery.getResultsDocument().getResultIndex() != getResultsDocument().getResultIndex()) {
                    try {
                        // Failures are recorded on the session context instead of being thrown, so
                        // the page still renders.
                        startReport(context.getOperations());
                    } catch (Exception e) {
                        context.addException(e);
                    }
                }
            } else {
                // A report that has never run starts as soon as its query has run.
                if (m_docQuery.isRun()) {
                    try {
                        startReport(context.getOperations());
                    } catch (Exception e) {
                        context.addException(e);
                    }
                }
            }
        }
    }

    /**
     * Gets the results document of this report.
     * @return results document
     */
    public final ReportResultsDocument getResultsDocument() {
        return (ReportResultsDocument) m_documents.getDocument(ReportResultsDocument.class);
    }

    /**
	 * Start report builder.
     *
	 * @param operations
	 *            ready for use operations table.
     *
	 * @throws QMFException
	 *             general exception for any QMF operation.
	 * @throws SQLException
     */
    public abstract void startReport(WebSessionContext.Operations operations) throws QMFException, SQLException, QMFDbioException;

    /**
	 * Cancels the report.
     *
	 * @param operations
	 *            ready for use operations table.
     */
    public abstract void cancelReport(WebSessionContext.Operations operations);

    /**
     * Gets type of report options group.
     * @return options type
     */
    public abstract int getOptionsType();

    /**
     * Gets type of opened report options tab.
     * @return options type
     */
    public abstract String getOptionsTab();

    /**
	 * {@inheritDoc}
     */
    public abstract ProcedureReportGenerationListener getProcedureReportListener();

    /**
	 * {@inheritDoc}
     */
    public abstract FilesBundle getProcedureResultsBundle();

	/**
	 * Get operation for closing document.
	 * @return operation code for closing document
	 */
	public abstract WebSessionContext.OpCode getOpCloseDocument();

	/**
	 * {@inheritDoc}
	 */
    public abstract String getDescription();
    
    /**
	 * {@inheritDoc}
     */
	public abstract String getHelp(WebSessionContext.Info info);
    
    /**
     * {@inheritDoc}
     */
	public abstract String getIcon();

    /**
     * {@inheritDoc}
     */
	public abstract String getShortName();

    /**
     * {@inheritDoc}
     */
	public abstract String getDisplayName();

    /**
     * {@inheritDoc}
     */
	public abstract String getType();

    /**
	 * {@inheritDoc}
     */
    public abstract boolean allowChangeConnection();

    /**
     * {@inheritDoc}
     */
    public abstract void onActive(Document activeChild);
}
