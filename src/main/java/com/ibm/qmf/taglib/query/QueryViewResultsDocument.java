/*
 * Tracks the results view of one result set of a run query. It holds the grid generator that
 * renders that result set, and initState copies the generator's progress, taken under the
 * generator's lock, into cached fields (state, paged flag, open flag, fetched count).
 * getContextGroups, getHelp and the view tag read those fields later. When a completed run is seen
 * with onInit true, initState starts at most one follow-up step, in this order: a commit/rollback
 * confirmation, dropping the view when there are no result sets, a layout-variable prompt, then a
 * one-shot on-ready operation. Errors go through processException, which records them and, when
 * interactive, clears the run and may drop the generator. The explorer structure tree is built
 * lazily and cached until invalidated.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.qmflib.XMLImportedObject;
import com.ibm.qmf.qmflib.asynch.AsynchronousFetcher;
import com.ibm.qmf.qmflib.asynch.AsynchronousGenerator;
import com.ibm.qmf.qmflib.asynch.AsynchronousGridGenerator;
import com.ibm.qmf.qmflib.asynch.AsynchronousInfo;
import com.ibm.qmf.qmflib.asynch.AsynchronousQueryBasedGenerator;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.ui.UITree;
import com.ibm.qmf.qmflib.ui.UITreeException;
import com.ibm.qmf.taglib.ConfirmDocument;
import com.ibm.qmf.taglib.VariablesPromptDocument;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.ContextOperation;
import com.ibm.qmf.taglib.generators.DocumentWithGenerator;
import com.ibm.qmf.taglib.generators.GridGenerator;
import com.ibm.qmf.taglib.generators.PagedGenerator;

/**
 *	class QueryViewResultsDocument<br>
 * 
 *  <p>
 *  The QueryViewResultsDocument document shows the results
 *  of a run query.
 *  It has a generator associated.
 *
 *  The query results may contain one or more
 *  result sets; each document shows one of them.
 *  </p>
 */

public class QueryViewResultsDocument implements DocumentWithGenerator {
    private static final String TYPE = "queryviewresults";

    /**
     * Context menu used while the query is executing: a single cancel operation, shared by all
     * instances.
     */
    private static final ContextOperation[] m_ctxtRunning = new ContextOperation[] 
                                        {new ContextOperation("&IDS_QueryDocument_Operation_Cancel", new WebSessionContext.OpCode(
                        31))};

    /**
     * Commit and rollback use the same op code and differ only in the Boolean argument; initState
     * wires them as OK and Cancel of the update confirmation.
     */
    private static final WebSessionContext.OpCode m_opCommit = new WebSessionContext.OpCode(
            32, Boolean.TRUE);
    
    private static final WebSessionContext.OpCode m_opRollback = new WebSessionContext.OpCode(
            32, Boolean.FALSE);

    /**
     * initState casts this to AsynchronousQueryBasedGenerator and AsynchronousGridGenerator, so
     * any generator set here must implement both or a ClassCastException follows; it is null until
     * setGenerator runs and again after an update-only or failed interactive run drops it.
     */
    private GridGenerator m_generator;
    /**
     * Snapshot of generator progress taken by initState; null before the first initState or when
     * it returned early, and getContextGroups then returns no menu.
     */
    private AsynchronousInfo m_state;

    /** TRUE if any of the generated output is paged. */
    private boolean m_bAnyPaged = false;
    /** TRUE if resultset should be considered open,
     * i.e. if fetching may be continued.
     */
    private boolean m_bResultSetOpen = false;
    /** Number of rows already fetched from the resultset.
     * Zero if the RS is not fetched yet.
     */
    private int m_iNumFetched = 0;

    /**
     * Both flags are fixed at construction from the base document's query, not its run query, and
     * both stay false when that query is null.
     */
    private final boolean m_bOlap;
    private final boolean m_bImported;

    private QueryDocument m_base;

    /**
     * Non-null while a fetch of more rows is running; getContextGroups then disables the fetch
     * entry.
     */
    private AsynchronousFetcher m_fetcher = null;

    /**
     * Zero-based index of the shown result set; titles display it plus one.
     */
    private final int m_iDSIndex;

    /**
     * Set by initState only when a completed run has at least one result set.
     */
    private boolean m_bCanShowExplorerTree = false;
    /** UI tree for showing structure of the query in the explorer */
    private UITree m_treeStructure = null;
    /** previously built tree describing valid query structure. */
    private UITree m_treeLastValidStructure = null;

    /**
     * One-shot continuation; getOnReady hands it out once and clears it.
     */
    private WebSessionContext.OpCode m_opOnReady = null;

    /** context operation recreating generator */
    private static final WebSessionContext.OpCode m_opRecreateGenerator = new WebSessionContext.OpCode(
            39, Boolean.FALSE);

    /**
     * Shows the first result set, index 0.
     */
    protected QueryViewResultsDocument(QueryDocument base) {
        this(base, 0);
    }

    protected QueryViewResultsDocument(QueryDocument base, int iDSIndex) {
        m_base = base;
        // determine the type of query
        Query query = base.getQuery();
        // With no query, the menus later take the non-OLAP, non-imported branch.
        if (query != null) {
            m_bOlap = (query instanceof OlapQuery);
            m_bImported = ((Object) query instanceof XMLImportedObject);
        } else {
            m_bOlap = false;
            m_bImported = false;
        }
        m_iDSIndex = iDSIndex;
    }

    public String getType() {
        return TYPE;
    }

    /**
     * Reads the run query, not the edited one, so before any run it falls back to the generic
     * title. For example, with several result sets and m_iDSIndex 1 that is not a parameters set,
     * the result is the result-set title key with 2 appended.
     */
    public String getDisplayName() {
        Query query = m_base.getRunQuery();
        if (query != null) {
            QueryResultsBase qrd = query.getQueryResults();
            if (qrd != null && qrd.getResultSetCount() > 0) {
                if (qrd.isSingleResultOnly()) {
                    // query, not a resultset, title is constant
                    return "&IDS_QueryViewResultsDocument_Title";
                } else {
                    if (qrd.isParameters(m_iDSIndex)) {
                        // this results set is just parameters usage, name is
                        // constant
                        return "&IDS_ViewParametersDocument_Title";
                    } else {
                        // normal paged result set
                        return new StringBuffer().append(
                                                "&IDS_ViewResultSetDocument_Title;").append(
                                                m_iDSIndex + 1).toString();
                    }
                }
            }
        }
        return "&IDS_QueryViewResultsDocument_Title";
    }

    /**
     * Same decision path as getDisplayName but with the short resource keys; the two should change
     * together.
     */
    public String getShortName() {
        Query query = m_base.getRunQuery();
        if (query != null) {
            QueryResultsBase qrd = query.getQueryResults();
            if (qrd != null && qrd.getResultSetCount() > 0) {
                if (qrd.isSingleResultOnly()) {
                    // query, not a resultset, shortname is constant
                    return "&IDS_QueryViewResultsDocument_Title_Short";
                } else {
                    if (qrd.isParameters(m_iDSIndex)) {
                        // this results set is just parameters usage, name is
                        // constant
                        return "&IDS_ViewParametersDocument_Title_Short";
                    } else {
                        // normal paged result set
                        return new StringBuffer().append(
                                                "&IDS_ViewResultSetDocument_Title_Short;")
                                                .append(m_iDSIndex + 1)
                                                .toString();
                    }
                }
            }
        }
        return "&IDS_QueryViewResultsDocument_Title_Short";
    }

    public boolean isModal() {
        return false;
    }

    public String getIcon() {
        return "viewres";
    }

    /**
     * Before initState has set m_bAnyPaged this always returns the plain help key; the other key
     * is returned only when paged output has its index page requested.
     */
    public final String getHelp(WebSessionContext.Info info) {
        if (m_generator != null && m_bAnyPaged) {
            PagedGenerator pg = (PagedGenerator) m_generator;
            if (pg.isIndexRequested()) {
                return "tarsltsw";
            }
        }
        return "tarslt";
    }

    /**
     * A single-view query counts as enabled even before it has been run.
     */
    public boolean isEnabled() {
        return m_base.isRun() || m_base.isSingleViewQuery();
	}

	public boolean initState() {
		return initState(true);
	}

	public boolean initState(boolean onInit) {
        // Resets every cached field first, so that any early return below leaves no values from an
        // earlier run.
        m_state = null;
        m_bAnyPaged = false;
        m_bResultSetOpen = false;
        m_iNumFetched = 0;
        m_bCanShowExplorerTree = false;
        // a single-view query shows its results view before its first run, and keeps its
        // generator when a failed run was reset (processException): nothing to show, no error
        if (m_base.getRunQuery() == null && m_base.isSingleViewQuery())
            return false;
        // With no generator or no run, an error with code 10 is reported; onInit decides whether
        // processException also resets the run and the generator.
        if (m_generator == null || m_base.getRunQuery() == null) {
        	QMFException exc = new QMFException(10, "");
            return processException(exc, onInit);
        }
        
        Query query = m_base.getRunQuery();
        QueryResultsBase qrd = query.getQueryResults();
        WebSessionContext context = WebSessionContext.getContext(query);
        // Makes the base query document the session's current object before progress is read.
        context.setCurrentObject(m_base);

        // Locking the generator makes progress, the paged flag and the result-set figures one
        // consistent snapshot while generation may still be under way.
        synchronized (m_generator) {
            AsynchronousQueryBasedGenerator qbg = (AsynchronousQueryBasedGenerator) m_generator;
            m_state = qbg.getProgress();
            // Result-set figures are read only once generation has started; before that the result
            // set counts as open, so fetching stays available.
            if (m_state.isGenerating() || m_state.isCompleted()) {
                m_bAnyPaged = ((PagedGenerator) m_generator).isAnyPaged();
                if (qrd != null && qrd.getResultSetCount() > 0) {
                    m_bResultSetOpen = qrd.isSourceOpen(m_iDSIndex);
                    m_iNumFetched = qrd.getNumFetchedRows(m_iDSIndex);
                }
            } else
                m_bResultSetOpen = true;
        }
        // Each follow-up step below runs only when onInit is true, and only one of them runs per
        // call, each ending with return true.
        if (m_state.isCompleted()) {
            if (qrd.getResultSetCount() > 0)
                m_bCanShowExplorerTree = true;			
            if(onInit) {			
	            // autocommit processor
	            if (qrd.needCommit()) {
					// A negative update count is clamped before it goes into the message, e.g. -1
					// becomes 0.
					int updated = Math.max(qrd.getUpdatedCount(), 0);
					WebSessionContext ctx = WebSessionContext.getContext(query);
					ConfirmDocument doc = new ConfirmDocument(ConfirmDocument.MODE_OK_CANCEL, 
						new StringBuffer()
							.append("&IDS_QueryViewResultsDocument_Updated;").append(updated)
							.toString());
					doc.setOkOp(m_opCommit);
					doc.setCancelOp(m_opRollback);
					ctx.getOperations().showConfirm(doc);
					// Returning here puts the commit prompt ahead of the zero-result-set check, so
					// update-only runs are confirmed first.
					return true;
	            }
	            // remove if only update requests
	            if (qrd.getResultSetCount() == 0) {
	            	// drop the generator
					setGenerator(null);
					m_base.setRun(null);
					WebSessionContext wcontext = m_base.getWebSessionContext();
					int updated = Math.max(qrd.getUpdatedCount(), 0);
					wcontext.addInformation(new StringBuffer().append("&IDS_QueryViewResultsDocument_Updated;").append(
							updated).toString());
					QueryDocument qdoc = (QueryDocument) wcontext.getActiveDocument(QueryDocument.class);
					qdoc.getDocumentList().blurActiveDocument();
	            	return true;
	            }				
	            // GVAR processor
	            VarText varText = ((AsynchronousGridGenerator)m_generator).getLayoutVariables();
	            if (varText != null) {
	            	// prompt user here
					VariablesPromptDocument doc = WebSessionContext.getContext(query).getOperations().showAskVariables(
							varText, m_opRecreateGenerator);
					doc.setResetOnCancel(true);
					doc.setCancelOp(m_opRecreateGenerator);
					((AsynchronousGridGenerator)m_generator).clearLayoutVariables();
					return true;						
	            }
	            // CALLBACK on Ready processor
	            WebSessionContext.OpCode opOnReady = getOnReady();
	            if(opOnReady != null) {
					WebSessionContext ctx = WebSessionContext.getContext(query);
					try {
						ctx.getOperations().perform(opOnReady);
					} catch (Exception e) {
						ctx.addException(e);
					}
	            	return true;
	            }
            	return false;
            }
        } else if (m_state.isError()) {
        	// process exception
        	Throwable exc = m_state.getError();
            return processException(exc, onInit);
        }

        // Executing states, and completed states seen with onInit false, need no action here.
        return false;
    }

	/**
	 * processes generator exception
	 * @return true if time for exception document has come 
	 */
	private boolean processException(Throwable exc, boolean interactive) {
		// Every call records the exception in the session. Only interactive calls change anything
		// else: they clear the run on the active query document, then either mark a single-view
		// query initialized and keep its generator, or drop the generator and blur the active
		// document. A single-view query always returns false; any other query returns true.
		WebSessionContext wcontext = m_base.getWebSessionContext();
		wcontext.addException(exc);
		
		QueryDocument qdoc = (QueryDocument) wcontext.getActiveDocument(QueryDocument.class);
		//  reset run only if interactive
		if(interactive)
			qdoc.setRun(null);
		if (m_base.isSingleViewQuery()) {
			if(interactive)
				m_base.setInitialized(true);
			return false;
		}
		if(interactive) {
			// drop the generator
			setGenerator(null);
			qdoc.getDocumentList().blurActiveDocument();
		}
		return true;
	}

    /**
     * Both arrays are reused across calls and overwritten each time, so a caller must not keep a
     * returned array after the next call.
     */
    private final ContextGroup[] contextGroups1 = new ContextGroup[1];
    private final ContextGroup[] contextGroups2 = new ContextGroup[2];

    public ContextGroup[] getContextGroups() {
        if (m_state == null)
            return null;
        if (m_state.isExecuting()) {
            contextGroups1[0] = new ContextGroup("&IDS_QueryDocument_Operations_Title",
                                                    m_ctxtRunning);
            return contextGroups1;
        }
        if (m_state.isCompleted()) {
            ContextGroup p_group;
            ContextGroup t_group;
            // Fetching is offered only while the result set is open and no fetcher is running.
            boolean canFetch = m_bResultSetOpen && m_fetcher == null;
            boolean canProcess = m_bAnyPaged;
            // The OLAP and non-OLAP branches differ in the numeric menu masks they pass, and the
            // OLAP branch never offers fetching.
            if (m_bOlap) {
                p_group = QueryDocumentContextOperations.makeQueryMenu(
													15, 
													m_base.getSession());
                t_group = QueryDocumentContextOperations.makeResultsMenu(
													48, 
													false, canProcess);
            } else {
                if (m_bImported)
                    p_group = QueryDocumentContextOperations.makeQueryMenu(
													12, 
													m_base.getSession());
                else
                    p_group = QueryDocumentContextOperations.makeQueryMenu(
													15, 
													m_base.getSession());
                t_group = QueryDocumentContextOperations.makeResultsMenu(
													63, 
													canFetch, canProcess);
            }
            // The results group comes first, then the query group.
            contextGroups2[0] = t_group;
            contextGroups2[1] = p_group;
            return contextGroups2;
        }
        // Any state that is neither executing nor completed, such as an error, gets no context
        // menu.
        return null;
    }

    /**
     * All three getters return the same generator object, typed differently for different callers.
     */
    public AsynchronousGenerator getGenerator() {
        return m_generator;
    }

    public GridGenerator getGridGenerator() {
        return m_generator;
    }

    public PagedGenerator getPagedGenerator() {
        return m_generator;
    }

    /** set an external generator. */
    public void setGenerator(GridGenerator generator) {
        m_generator = generator;
    }

    public AsynchronousInfo getState() {
        return m_state;
    }

    public boolean isResultSetOpen() {
        return m_bResultSetOpen;
    }

    public boolean isOlap() {
        return m_bOlap;
    }

    public int getNumFetched() {
        return m_iNumFetched;
    }

    /** set an external fetcher. */
    public void setFetcher(AsynchronousFetcher fetcher) {
        m_fetcher = fetcher;
    }

    public AsynchronousFetcher getFetcher() {
        return m_fetcher;
    }

    protected final boolean canShowExplorerTree() {
        // an OLAP query's tree comes from its cube: it is where the query is built before a run
        return m_bCanShowExplorerTree || m_bOlap;
    }

    public String getDescription() {
        return null;
    }

    /** @return index of the resultset. */
    public final int getResultIndex() {
        return m_iDSIndex;
    }

	/** builds UI tree describing structure of the query */
	public synchronized UITree getQueryStructrureTree()
		throws QMFException, QMFDbioException, UITreeException {
		if (m_treeStructure == null) {
			// an OLAP query's own tree, which it has before its first run too
			Query query = m_bOlap ? m_base.getQuery() : m_base.getRunQuery();
			m_treeStructure = query.buildQueryStructrureTree(m_iDSIndex,
															m_treeLastValidStructure);
			if (m_treeStructure != null)
				m_treeLastValidStructure = m_treeStructure;
		}
		return m_treeStructure;
	}

	/**
	 * Saves the current tree as the last valid one before clearing it, so the next build still
	 * gets a reference tree; the view tag calls this after a grid command changes the structure.
	 */
	public synchronized void invalidateQueryStructureTree() {
		if (m_treeStructure != null)
			m_treeLastValidStructure = m_treeStructure;
		m_treeStructure = null;
	}

    /**
     * Always false, so the view tag shows results only when the state reports completion.
     */
    public boolean isPageReady() {
        return false;
    }

    /** @return continuation operation for asynchronous generators, clearing it */
    private final WebSessionContext.OpCode getOnReady() {
        WebSessionContext.OpCode op = m_opOnReady;
        m_opOnReady = null;
        return op;
    }

    /**
     * The stored operation is performed by the next initState(true) that finds the run completed
     * with no earlier follow-up step pending.
     */
    public final void setOnReady(WebSessionContext.OpCode onReady) {
        m_opOnReady = onReady;
    }
}
