package com.ibm.qmf.taglib.query;

import com.ibm.qmf.dbio.ColumnDescriptor;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.asynch.AsynchronousQueryBasedGenerator;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.ui.UITree;
import com.ibm.qmf.taglib.ExplorerTabDescription;
import com.ibm.qmf.taglib.ExpressionParser;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.chart.ChartSource;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.document.DocumentListContainer;
import com.ibm.qmf.taglib.document.DocumentWithExplorer;
import com.ibm.qmf.taglib.document.DocumentWithLogonInfo;
import com.ibm.qmf.taglib.document.DocumentWithQMFObject;
import com.ibm.qmf.taglib.generators.GridGenerator;
import com.ibm.qmf.taglib.proc.ProcedureDocument;
import com.ibm.qmf.taglib.proc.ProcedureReportGenerationListener;
import com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderColumnsListProvider;
import com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderFunctionsTreeProvider;
import com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderState;
import com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderStateKeeper;
import com.ibm.qmf.taglib.report.ReportDocument;

import java.util.ArrayList;

/**
 * Ancestor of documents that encapsulate a query. 
 */
public abstract class QueryDocument implements DocumentWithLogonInfo, DocumentWithQMFObject, DocumentListContainer, ChartSource, ExpressionBuilderStateKeeper, ExpressionBuilderColumnsListProvider, ExpressionBuilderFunctionsTreeProvider, DocumentWithExplorer
{
	protected final static String TYPE = "query";

	private final Query m_query;
	private boolean m_bRun = false;
	private long m_lRunTimestamp = -1;
	private int m_iUniqueID;
	private boolean m_bSingleViewQuery;
	private boolean m_bInitialized=false;

	private DocumentList m_documents;

	private int m_iResultsCount;

	private QueryViewResultsDocument m_docResActive;
	private static final String CONTEXT_TITLE = "&IDS_QueryDocument_Operations_Title"; 
	private final ArrayList m_lstReports;
	private ProcedureDocument m_prcParent;

	private static final String EXPLORER_TAB = "results";

	private Query m_runQuery;

	private boolean m_bCreated;
	private ExpressionBuilderState m_objExpressionBuilderState;
	

	/**
	 * Constructor.
	 */
	protected QueryDocument(Query query)
	{
		m_iResultsCount = 1;
		m_lstReports = new ArrayList();
		m_prcParent = null;
		m_runQuery = null;
		m_bCreated = false;

		m_query = query;
		WebSessionContext ctx = WebSessionContext.getContext(query);
		m_iUniqueID = ctx.getNextUniqueID();

		m_documents = new DocumentList(this);
		initDocumentList();
		// This must follow initDocumentList: a query counts as single-view when the subclass added
		// exactly one subdocument.
		m_bSingleViewQuery = (m_documents.getDocumentsCount() == 1) ? true : false; 

		// get active resultsset document
		m_docResActive = (QueryViewResultsDocument)m_documents.getDocument(resultsDocumentClass == null ? resultsDocumentClass = classForName("com.ibm.qmf.taglib.query.QueryViewResultsDocument") : resultsDocumentClass);
		
		// Set last so that onActive calls made while the list is built are ignored.
		m_bCreated = true;
	}

	protected abstract void initDocumentList();
	

	/**
	 * Return class of document in string set. 
	 * @return "query"
	 */
	public final String getType()
	{
		return TYPE;
	}

	/**
	 * Return document's query.
	 */
	public final Query getQuery()
	{
		return m_query;
	}

	/**
	 * Return source object.
	 */
	public final QMFObject getQMFObject()
	{
		return m_query;
	}

	/**
	 * Return run query.
	 */
	public final Query getRunQuery()
	{
		return m_runQuery;
	}

	/**
	 * Return query to run.
	 */
	public Query getQueryToRun()
	{
		return m_query;
	}

	/**
	 * Return session for document's query
	 */
	public final QMFSession getSession()
	{
		return m_query.getSession();
	}

	/**
	 * Return logon info for document's query
	 */
	public final QMFLogonInfoEx getLogonInfo()
	{
		return m_query.getSession().getQMFConnection().getLogonInfo();
	}

	/**
	 * Return caption for document.
	 */
	public final String getDisplayName()
	{
		QMFSession qmfsession = m_query.getSession();

		StringBuffer temp = new StringBuffer();
		temp.append("&IDS_QueryDocument_Title;"); //NOI18N
		String s = m_query.getFullNameNonquoted();

		s = ExpressionParser.enquote(s);
		temp.append(s);
		temp.append(';');

		s = ExpressionParser.enquote(qmfsession.getQMFConnection().getLogonInfo().getServerName());
		temp.append(s);

		return temp.toString();
	}

	/**
	 * This is for document caption.
	 */
	public final String getShortName()
	{
		StringBuffer temp = new StringBuffer();
		temp.append("&IDS_QueryDocument_Title_Short;");  //NOI18N
		String s = m_query.getName();
		s = ExpressionParser.enquote(s);
		temp.append(s);
		return temp.toString();
	}

	public final boolean isModal()
	{
		return false;
	}








	
	/**
	 * Return help for document (including help context).
	 */
	public String getHelp(WebSessionContext.Info ctx)
	{
		return getDocumentList().getActiveDocument().getHelp(ctx);
	}

	public final ContextGroup[] getContextGroups()
	{
		return m_documents.getActiveDocument().getContextGroups();
	}

	/**
	 * Initialize document's state.
	 */
	public final boolean initState()
	{
		Document activeDocument = m_documents.getActiveDocument();
		// A results document that is not active but is enabled still gets its state set up, with
		// false as the argument.
		if(!(activeDocument instanceof QueryViewResultsDocument)){
			QueryViewResultsDocument resDoc = getResultsDocument();
			if(resDoc.isEnabled()) {
				resDoc.initState(false);
			}
		}
		boolean result = activeDocument.initState();
		// When the active document reports false, a results document is added for each extra
		// result set.
		if(!result && m_query != null) {
			ensureResultDocuments();
		}
		return result;
	}
	
	/**
	 * Add result documents for all result sets of the query.
	 */
	public final synchronized void ensureResultDocuments()
	{
		int nmax;
		QueryResultsBase results;
		results = m_query.getQueryResults();
		if(results != null) {
			// Counts below one are raised to one, since document 0 already exists. Example: with 3
			// result sets and m_iResultsCount of 1, documents 1 and 2 are added and the count
			// becomes 3.
			nmax = Math.max(1, results.getResultSetCount());
			for(int i = m_iResultsCount; i < nmax; i++) {
				addEmptyResultDocument(i);
			}
			m_iResultsCount = nmax;
		}
	}

	/**
	 * Reset count of result documents.
	 */
	public final void resetResults()
	{
		// Only the counter is reset; results documents already in the list stay there.
		m_iResultsCount = 1;
	}

	/**
	 * Add new resultsset document to document list.
	 * @param iResult result index.
	 */
	private void addEmptyResultDocument(int iResult)
	{
		QueryViewResultsDocument doc = new QueryViewResultsDocument(this, iResult);
		// A null generator makes onActive start a grid the first time this document is activated.
		doc.setGenerator(null);
		m_documents.addDocument(doc);
	}

	/**
	 * Create and start grid generator for active resultsset document.
	 */
	private void runNewGrid()
	{
		QueryViewResultsDocument doc = m_docResActive;
		int resIndex = doc.getResultIndex();
		GridGenerator generator = new GridGenerator(m_query.getSession(), m_query, null, resIndex);
		AsynchronousQueryBasedGenerator agen = (AsynchronousQueryBasedGenerator)generator;
		// The grid is started in the background, and the wait below is limited to 5000 ms; the
		// generator may still be running when it is stored.
		agen.setGenerationType(1, 2);
		agen.start();
		//Wait up to 5 seconds for the generator
		generator.join(5000);
		doc.setGenerator(generator);
	}

	/**
	 * Return list of sub-documents of this document.
	 */
	public final DocumentList getDocumentList()
	{
		return m_documents;
	}


	/**
	 * Make activated resultsset document the current one and start its grid if needed. 
	 */
	public void onActive(Document activeDocument)
	{
		// Activations that happen while the constructor is still running are ignored.
		if(!m_bCreated) {
			return;
		}
		if(activeDocument instanceof QueryViewResultsDocument) {
			m_docResActive = (QueryViewResultsDocument)activeDocument;
			if(m_docResActive.getGenerator() == null) {
				runNewGrid();
			}
			WebSessionContext ctx = WebSessionContext.getContext(m_query);
			ctx.setCurrentObject(this);
		}
	}



	private static Class resultsDocumentClass;

	/**
	 * Assign running copy of query; query counts as run when it is not null.
	 */
	public final void setRun(Query query)
	{
		m_runQuery = query;
		// The run flag always follows the run copy: setting null marks the query as not run.
		m_bRun = (m_runQuery != null);
	}
	/**
	 * Set run timestamp.
	 */
	public final void setRunTimestamp()
	{
		m_lRunTimestamp = System.currentTimeMillis();
	}
	/**
	 * Return time of last run.
	 */
	public long getRunTimestamp()
	{
		return m_lRunTimestamp;
	}
	/**
	 * Return true if query has already been run.
	 */
	public final boolean isRun()
	{
		return m_bRun;
	}

	/**
	 * Return id unique in session
	 */
	public final int getUniqueID()
	{
		return m_iUniqueID;
	}

	/**
	 * Return true if query has a single view.
	 */
	public final boolean isSingleViewQuery()
	{
		return m_bSingleViewQuery;
	}

	/**
	 * Return true if report is associated with this document.
	 */
	public synchronized boolean isReportAttached(ReportDocument reportDoc)
	{
		return (m_lstReports.indexOf(reportDoc) >= 0);
	}

	/**
	 * Associate report with document.
	 */
	public synchronized void attachReport(ReportDocument reportDoc)
	{
		// A report is attached at most once, so there are no duplicate entries.
		if(!isReportAttached(reportDoc)) {
			m_lstReports.add(reportDoc);
		}
	}

	/**
	 * Disassociate report with document.
	 */
	public synchronized void detachReport(ReportDocument reportDoc)
	{
		if(isReportAttached(reportDoc)) {
			m_lstReports.remove(reportDoc);
		}
	}

	/**
	 * Return count of attached reports. 
	 */
	public synchronized int getAttachedReportsCount()
	{
		return m_lstReports.size();
	}

	/**
	 * Return reference to attached (with concrete index) report document.
	 * @param iIndex index of report to return.
	 */
	public synchronized ReportDocument getAttachedReportAt(int iIndex)
	{
		return (ReportDocument)m_lstReports.get(iIndex);
	}

	/**
	 * Return web session context.
	 */
	public WebSessionContext getWebSessionContext()
	{
		return WebSessionContext.getContext(m_query);
	}

	/**
	 * Set document's initialized state.
	 */
	public void setInitialized(boolean bState)
	{
		m_bInitialized = bState;
	}

	/**
	 * return document's initialized state.
	 */
	public boolean isInitialized()
	{
		return m_bInitialized;
	}

	/**
	 * If query is single view, is not run and is initialized
	 * then run it.
	 */
	public void checkReRun()
	{
		// Auto-run happens only for a single-view query that is initialized and not yet run;
		// failures are added to the session context, not thrown.
		if(m_bSingleViewQuery && !m_bRun && m_bInitialized)
		{
			WebSessionContext ctx = getWebSessionContext(); 
			try
			{
				ctx.getOperations().runQuery();
			}
			catch(Exception e)
			{
				ctx.addException(e);
			}
		}
	}

	/**
	 * Associate with parent procedure.
	 */
	public final void setParentProcedure(ProcedureDocument parentProcedure)
	{
		m_prcParent = parentProcedure;
	}
	
	/**
	 * Return parent procedure.
	 */
	public final ProcedureDocument getParentProcedure()
	{
		return m_prcParent;
	}

	/**
	 * Return opcode for closing this document.
	 */
	public final WebSessionContext.OpCode getOpCloseDocument()
	{
		// Opcode 33 carries this document and Boolean.FALSE.
		return new WebSessionContext.OpCode(33, this, Boolean.FALSE);
	}

	/**
	 * Return current active resultsset document.
	 */
	public final QueryViewResultsDocument getResultsDocument()
	{
		return m_docResActive;
	}

	/**
	 * Return resultsset document whith specified resultset number.
	 * @param iResultSet number of resultset document to return.
	 */
	public final QueryViewResultsDocument getResultsDocument(int iResultSet)
	{	
		QueryViewResultsDocument doc, result;
		Document _doc;
		DocumentList docList;
		int documentsCount, i;
		result = null;
		docList = m_documents;
		// Returns the first results document whose index matches, or null if there is none.
		for(documentsCount = docList.getDocumentsCount(),i = 0; i < documentsCount; i++)
		{
			_doc = docList.getDocumentAt(i);
			if(!(_doc instanceof QueryViewResultsDocument))
				continue;
			doc = (QueryViewResultsDocument)_doc;
			if(doc.getResultIndex() == iResultSet)
			{
				result = doc;
				break;
			}
		}
		return result;
	}

	/**
	 * Return true if connection may be changed: query is not run or its result set is closed.
	 */
	public final boolean allowChangeConnection()
	{
		// getResultsDocument() is only called when the query has been run and is not null.
		return !m_bRun || getQuery() == null || !getResultsDocument().isResultSetOpen();
	}

	/**
	 * Store expression builder state.
	 */
	public void setExpressionBuilderState(ExpressionBuilderState objState)
	{
		m_objExpressionBuilderState = objState;
	}

	/**
	 * Return stored expression builder state.
	 */
	public ExpressionBuilderState getExpressionBuilderState()
	{
		return m_objExpressionBuilderState;
	}

	/**
	 * Parse query text and return descriptions of its columns.
	 */
	public ColumnDescription[] getColumnsList() throws QMFException
	{
		ColumnDescription columns[] = null;
		QMFSession querySession = null;
		String sQuery = getQuery().getText();
		try
		{
			// Parsing runs on a cloned session, which is always released in finally, even if the
			// parse fails.
			querySession = getSession().getClone();
			com.ibm.qmf.qmflib.expr_builder.ExpressionBuilder eb = new com.ibm.qmf.qmflib.expr_builder.ExpressionBuilder(sQuery,querySession);
			
			eb.parse(); //Parse SQL query
		
			int columnsCount = eb.getColumnsCount();
			columns = new ColumnDescription[columnsCount];
			
			for (int i=0; i<columnsCount; i++)
			{
				ColumnDescriptor columnDescription = eb.getColumnDescription(i);
				String table = columnDescription.getTableName();
				String tableSchema = columnDescription.getTableSchema();
				
				ColumnDescription columnDesc = new ColumnDescription();
				
				GenericServerInfo si = querySession.getUserServerInfo();
				
				// Names are quoted by the server's rules so the expression builder can insert them
				// into SQL unchanged.
				columnDesc.setTableName(si.enquoteTableName(tableSchema,table));
				columnDesc.setTableAlias(si.enquoteIdentifier(eb.getColumnTableCorrelationName(i)));
				columnDesc.setName(si.enquoteIdentifier(columnDescription.getColumnName()));
				columnDesc.setType(columnDescription.getSQLTypeName());
				columns[i] = columnDesc;
			}		
		} 
		finally 
        {
            if (querySession != null) 
            	querySession.release();
        }	
		return columns;
	}

	/**
	 * Return tree of functions for expression builder.
	 */
	public UITree getFunctionsTree() throws QMFException
	{
		UITree tree = null;
		com.ibm.qmf.qmflib.expr_builder.ExpressionBuilder eb = new com.ibm.qmf.qmflib.expr_builder.ExpressionBuilder(getSession());
		tree = eb.buildFunctionsTree();

		return tree;
	}

	
	/**
	 * Return explorer tab description for the topmost non-modal results document, or null.
	 */
	public synchronized ExplorerTabDescription getExplorerTab()
	{
		QueryViewResultsDocument doc = null;
		Document _doc = null;
		DocumentList docList;
		int documentsCount, i;
		docList = m_documents;
		for(documentsCount = docList.getDocumentsCount(),i = 0; i < documentsCount; i++)
		{
			// The loop walks z-order and stops at the first non-modal document; if that document
			// is not a results view, there is no tab.
			_doc = docList.getDocumentByZIndex(i);
			if(!_doc.isModal())
			{
				if(!(_doc instanceof QueryViewResultsDocument)){
					return null;
				} 
				doc = (QueryViewResultsDocument)_doc;
				break;
			}
		}

		return (doc == null || !doc.isEnabled() || !doc.canShowExplorerTree()) ? null : new ExplorerTabDescription(EXPLORER_TAB, "&IDS_QueryDocument_Operations_Title", getIcon(), "taobjexp");
	}
	
	/**
	 * Return document description
	 */
	public String getDescription(){
		if(m_query != null){
			String[] description = m_query.getDescription();
			StringBuffer txt = new StringBuffer();
			// Description lines are joined with "\n", with no separator after the last. For
			// example, {"a","b"} gives "a\nb".
			for(int i=0;i<description.length;i++){
				if(i>0){
					txt.append("\n");
				}
				txt.append(description[i]);
			}
			return txt.toString();
		}
		return null;
	}

	/**
	 * @return null
	 */
	public final ProcedureReportGenerationListener getProcedureReportListener() {
		return null;
	}

	/**
	 * @return null
	 */
	public final FilesBundle getProcedureResultsBundle() {
		return null;
	}


	public abstract boolean isEnabled();
	public abstract String getIcon();

    // Loads a class by name, turning a missing class into NoClassDefFoundError
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
