/*
 * Connects a commands processor to a web session by turning its requests for user input into
 * session documents and by showing QMF objects and their results. When input is needed (a message
 * box, substitution variables, logon, global variables, stored procedure parameters or a file to
 * import), a method records the dialog and its REQUESTED_ code under m_Monitor and calls suspend
 * on the processor. A later page render calls displayDialog, which builds the matching document
 * with the resume op codes the subclass supplies. setUserChoice then stores the button code, and
 * the suspended method reads it once suspend returns. Objects map to documents in the session's
 * first document list, and these are created on demand. Exported bundles are remembered by file
 * name so that a later import of the same name reuses them.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFReportGenerationListener;
import com.ibm.qmf.qmflib.QMFReportObject;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;
import com.ibm.qmf.qmflib.filemanagement.FileManager;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.filemanagement.ImportFilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;
import com.ibm.qmf.qmflib.user_agent.UAGlobalVariablesDialog;
import com.ibm.qmf.qmflib.user_agent.UALogonDialog;
import com.ibm.qmf.qmflib.user_agent.UAStProcParamsDialog;
import com.ibm.qmf.qmflib.user_agent.UAVariablesDialog;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.taglib.ConfirmDocument;
import com.ibm.qmf.taglib.ExpressionParser;
import com.ibm.qmf.taglib.LoginDocument;
import com.ibm.qmf.taglib.OpenFromFileDocument;
import com.ibm.qmf.taglib.StProcVariablesDocument;
import com.ibm.qmf.taglib.VariablesPromptDocument;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.chart.ChartDocument;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.document.DocumentWithQMFObject;
import com.ibm.qmf.taglib.generators.GridGenerator;
import com.ibm.qmf.taglib.generators.VReportGenerator;
import com.ibm.qmf.taglib.gv.GlobalVariablesDocument;
import com.ibm.qmf.taglib.query.QueryDocument;
import com.ibm.qmf.taglib.query.QueryViewPromptedDocument;
import com.ibm.qmf.taglib.query.QueryViewResultsDocument;
import com.ibm.qmf.taglib.query.QueryViewSqlDocument;
import com.ibm.qmf.taglib.report.QMFFormDocument;
import com.ibm.qmf.taglib.report.QMFFormViewReportDocument;
import com.ibm.qmf.taglib.report.ReportDocument;
import com.ibm.qmf.taglib.report.ReportResultsDocument;
import com.ibm.qmf.taglib.report.VReportViewResultsDocument;
import com.ibm.qmf.util.RuntimeLocalizedExceptionWrapper;
import com.ibm.qmf.util.struct.BooleanHolder;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;

public abstract class BaseUserAgent implements UserAgent
{

	protected WebSessionContext m_context;
	
	/**
	 * Used only by suspend, so setCommandsProcessor must be called before any method that
	 * suspends, and release sets it back to null.
	 */
	private CommandsProcessor m_cmdp;
	
	/**
	 * These codes are held in m_iRequestedInteraction, and displayDialog switches on them to pick
	 * the document to build.
	 */
	public static final int REQUESTED_NONE = 0;
	
	public static final int REQUESTED_VARIABLES_DIALOG = 1;
	
	public static final int REQUESTED_MESSAGE_BOX = 2;
	
	public static final int REQUESTED_LOGIN_DIALOG = 3;

	public static final int REQUESTED_GLOBAL_VARIABLES_DIALOG = 4;

	public static final int REQUESTED_STPROC_DIALOG = 5;

	public static final int REQUESTED_FILE_IMPORT_DIALOG = 6;

	/**
	 * Every write to this field is made under m_Monitor, and each request method sets it together
	 * with its dialog field.
	 */
	private int m_iRequestedInteraction = REQUESTED_NONE;
	private VariablesDialog m_dlgVars;
	private UserInfoDialog m_dlgLogin;
	private ShowGlobalDialog m_dlgGlobalVars;
	private StProcVariablesDialog m_dlgStProc;
	private FileImportDialog m_dlgFileImport;
	
	/**
	 * Non-null only while messageBox is waiting, and displayDialog passes it to showConfirm.
	 */
	private ConfirmDocument m_cnfMessageBoxRequested;
	/**
	 * messageBox first stores the caller's default here, and setUserChoice overwrites it with the
	 * user's button, so the default is returned if no choice arrives; importFile also reads it and
	 * treats any value other than 0 as a refusal.
	 */
	private int m_iButtonSelected;
	
	private final Object m_Monitor = new Object();
	
	/**
	 * Maps a primary file name to its bundle; Hashtable rejects null keys, which is why
	 * registerExportBundle checks the name first.
	 */
	private final Hashtable m_hshFileNamesToBundles = new Hashtable();


	public BaseUserAgent(WebSessionContext ctx)
	{
		m_context = ctx;
	}
	
	
	/**
	 * Subclasses supply the op codes that the generated documents attach to their OK, Cancel, Yes
	 * and No actions.
	 */
	protected abstract WebSessionContext.OpCode getResumeOk();
	protected abstract WebSessionContext.OpCode getResumeCancel();
	protected abstract WebSessionContext.OpCode getResumeYes();
	protected abstract WebSessionContext.OpCode getResumeNo();
	
	
	//##########################################################################################
	public void setCommandsProcessor(CommandsProcessor cp)
	{
		m_cmdp = cp;
	}
	
	public CommandsProcessor getCommandsProcessor()
	{
		return m_cmdp;
	}
	//##########################################################################################
	
	public final WebSessionContext getContext()
	{
		return m_context;
	}


	/**
	 * Drops the processor and context, so this must be the last call: getContext and suspend would
	 * afterwards work on null references.
	 */
	public synchronized void release()
	{
		m_cmdp = null;
		m_context = null;
	}


	/**
	 * Returns the document already open for the object, or null, in which case getObjectInternal
	 * may create one.
	 */
	protected abstract ProcedureResult findDocument(QMFObject qmfObject);


	/**
	 * MB_OK, like any style not listed, returns buttonSelected at once without suspending. The
	 * other styles build a confirm document and suspend, then return whatever m_iButtonSelected
	 * holds at that point.
	 */
	public final int messageBox(String message, int style, int buttonSelected)
	{
		ConfirmDocument confirm = null;
		synchronized(m_Monitor)
		{
			switch (style)
			{
				case MB_OK:
					getContext().addInformation(ExpressionParser.enquote(message));
					break;

				case MB_OKCANCEL:
					confirm = new ConfirmDocument(ConfirmDocument.MODE_OK_CANCEL, ExpressionParser.enquote(message));
					confirm.setOkOp(getResumeOk());
					confirm.setCancelOp(getResumeCancel());
					break;
					
				case MB_YESNO:
					confirm = new ConfirmDocument(ConfirmDocument.MODE_YES_NO, ExpressionParser.enquote(message));
					confirm.setYesOp(getResumeYes());
					confirm.setNoOp(getResumeNo());
					break;
					
				case MB_YESNOCANCEL:
					confirm = new ConfirmDocument(ConfirmDocument.MODE_YES_NO_CANCEL, ExpressionParser.enquote(message));
					confirm.setYesOp(getResumeYes());
					confirm.setNoOp(getResumeNo());
					confirm.setCancelOp(getResumeCancel());
					break;
			}
			
			if (confirm == null)
			{
				return buttonSelected;
			}
			// Recorded before suspending so that displayDialog sees REQUESTED_MESSAGE_BOX and
			// shows this confirm document.
			m_cnfMessageBoxRequested = confirm;
			m_iButtonSelected = buttonSelected;
			m_iRequestedInteraction = REQUESTED_MESSAGE_BOX;
		}
		// Called outside the monitor, so displayDialog, getRequestedIntreraction and setUserChoice
		// are not blocked by this method's lock during the suspend.
		suspend();
		synchronized(m_Monitor)
		{
			m_iRequestedInteraction = REQUESTED_NONE;
			m_cnfMessageBoxRequested = null;
			return m_iButtonSelected;
		}
	}


	/**
	 * Opens and activates the object's document. For a query it also switches to the view named by
	 * kind, but only when that view exists and is enabled; otherwise the query's current view is
	 * kept.
	 */
	public synchronized void displayObject(QMFObject qmfObject, int kind)
	{
		Document doc = displayObjectInternal(qmfObject);
		
		if (doc instanceof QueryDocument)
		{
			QueryDocument query = (QueryDocument) doc;
			DocumentList docList = query.getDocumentList();
			QueryViewResultsDocument qvr;
			QueryViewSqlDocument qvs;
			QueryViewPromptedDocument qvp;
			
			switch (kind)
			{
				case OBJECT_VIEW_TYPE_SQL:
					qvs = (QueryViewSqlDocument) docList.getDocument(QueryViewSqlDocument.class);
					if (qvs != null && qvs.isEnabled())
						docList.setActiveDocument(qvs);
					break;
					
				case OBJECT_VIEW_TYPE_PROMPTED:
					qvp = (QueryViewPromptedDocument) docList.getDocument(QueryViewPromptedDocument.class);
					if (qvp != null && qvp.isEnabled())
						docList.setActiveDocument(qvp);
					break;
					
				case OBJECT_VIEW_TYPE_RESULTS:
					qvr = (QueryViewResultsDocument) docList.getDocument(QueryViewResultsDocument.class);
					if (qvr != null && qvr.isEnabled())
						docList.setActiveDocument(qvr);
					break;
			}
		}
	}


	/**
	 * A hook of sorts to allow derived classes
	 * to register new document.
	 */
	protected void registerDocument(QMFObject qo, ProcedureResult doc) throws QMFException
	{
	}


	private Document displayObjectInternal(QMFObject qmfObject)
	{
		return getObjectInternal(qmfObject, true);
	}


	/**
	 * With create false, an object that has no document yields null and an existing document is
	 * returned without being activated. With create true, a missing document is created, added to
	 * list 0 and passed to registerDocument, then activated and made the current object. Checked
	 * QMF and SQL exceptions are wrapped as runtime exceptions, so callers that declare no
	 * exceptions, such as displayObject, can use it.
	 */
	private synchronized Document getObjectInternal(QMFObject qmfObject, boolean create)
	{
		ProcedureResult theDoc = findDocument(qmfObject);
		DocumentList docList = getContext().getDocumentList(0);
		if (theDoc == null)
		{
			if (!create)
				return null;
			try
			{
				theDoc = getContext().getOperations().createDocumentForObject(qmfObject, new BooleanHolder(false));
				docList.addDocument(theDoc);
				registerDocument(qmfObject, theDoc);
			}
			catch (QMFException qmfExc)
			{
				throw new RuntimeLocalizedExceptionWrapper(qmfExc);
			}
			catch (SQLException sqlExc)
			{
				throw new RuntimeLocalizedExceptionWrapper(sqlExc);
			}
		}

		if (create)
		{
			docList.setActiveDocument(theDoc);
			if (theDoc instanceof DocumentWithQMFObject)
				getContext().setCurrentObject((DocumentWithQMFObject) theDoc);
		}
		return theDoc;
	}


	public void displayGrid(Query query, Reporter reporter) throws QMFException
	{
		QueryDocument iQuery = (QueryDocument) displayObjectInternal(query);
		DocumentList docList = iQuery.getDocumentList();
		int rsNumber = reporter.getResultSetIndex();
		// Makes sure the results documents exist before the results document for the reporter's
		// result set index is looked up.
		iQuery.ensureResultDocuments();
		QueryViewResultsDocument	qvr = iQuery.getResultsDocument(rsNumber);

		// The grid is prepared before reporter.run, and the generator that qvr will show is
		// created only after the run.
		GridGenerator.prepareGrid(reporter);

		reporter.run();

		GridGenerator freshGenerator = new GridGenerator(query, reporter);

		qvr.setGenerator(freshGenerator);
		iQuery.setRun(query);
		iQuery.setRunTimestamp();
		iQuery.setInitialized(true);
		qvr.invalidateQueryStructureTree();

		docList.setActiveDocument(qvr);
		
	}

	
	/**
	 * Searches the query's list for the results view with the given index. For example, asking for
	 * index 2 when only views 0 and 1 exist returns false and leaves the active document
	 * unchanged.
	 */
	public boolean showGrid(Query query, int rsNumber) throws QMFException
	{
		QueryDocument iQuery = (QueryDocument) displayObjectInternal(query);
		DocumentList docList = iQuery.getDocumentList();

		for (int i = 0, count = docList.getDocumentsCount(); i < count; i++)
		{
			Document doc = docList.getDocumentAt(i);
			if (doc instanceof QueryViewResultsDocument)
			{
				QueryViewResultsDocument qvr = (QueryViewResultsDocument) doc;
				if (qvr.getResultIndex() == rsNumber)
				{
					docList.setActiveDocument(qvr);
					return true;
				}
			}
		}
		return false;
	}

	
	public void beforeRun(Query query)
	{
		// Uses create false, so a query with no open document is neither created nor shown here.
		QueryDocument iQuery = (QueryDocument) getObjectInternal(query, false);
		if (iQuery != null)
		{
			QueryViewResultsDocument qvr = iQuery.getResultsDocument();
			getContext().getOperations().resetQuery(iQuery);
			DocumentList docList = iQuery.getDocumentList();
			// A multi-view query whose results view is active has that view blurred, so the
			// results being reset do not stay in front.
			if (!iQuery.isSingleViewQuery() && docList.getActiveDocument() == qvr) 
			{
				docList.blurActiveDocument();
			}
		}
	}


	/**
	 * Only GENERATION_REPORT is handled: it opens the form document and hooks a new listener to
	 * its report view. Any other kind returns null.
	 */
	public QMFReportGenerationListener getReportGenerationListener(QMFObject qmfObject, int kind)
	{
		QMFReportGenerationListener result;
		switch (kind)
		{
			case GENERATION_REPORT:
				QMFFormDocument qmFormDocument = (QMFFormDocument) displayObjectInternal(qmfObject);
				result = new ProcedureReportGenerationListener();
				QMFFormViewReportDocument qmFormViewReportDocument = (QMFFormViewReportDocument) qmFormDocument.getResultsDocument();
				qmFormViewReportDocument.setProcListener((ProcedureReportGenerationListener) result);
				break;
			default:
				return null;
		}
		return result;
	}

	
	public void updateOptions(QMFOptions options, int appdest)
	{
		// The title is cleared for every destination. For charts, the body onload script loads the
		// chart state from the parent window into the CHARTS applet, but only if the parent has
		// getChartState.
		options.setTitle("");
		switch (appdest)
		{
			case GENERATION_CHART :
				final String body =
					" onload=\"var pt = window.parent; if(pt && pt.getChartState) " +
					"{document.applets['CHARTS'].loadFromString(pt.getChartState());}\"";
				options.setBodyTag(body);
				break;
		}
	}
	

	/**
	 * Links the form to the query's document and fills the form's report view from the ready-made
	 * bundle at index 0; nothing is run here.
	 */
	public void displayReportObject(Query query, QMFForm qmFormObject, FilesBundle results)
	{
		QueryDocument queryDocument = (QueryDocument) displayObjectInternal(query);
		QMFFormDocument qmFormDocument = (QMFFormDocument) displayObjectInternal(qmFormObject);
		qmFormDocument.changeQuery(queryDocument);
		DocumentList docList = qmFormDocument.getDocumentList();
		QMFFormViewReportDocument qmFormViewReportDocument = (QMFFormViewReportDocument)qmFormDocument.getResultsDocument();
		qmFormViewReportDocument.setResultsFromProc(results, 0);
		
		qmFormDocument.setRun(true);
		qmFormDocument.setRunTimestamp();
		qmFormDocument.setInitialized(true);

		docList.setActiveDocument(qmFormViewReportDocument);
	}

	/**
	 * Unlike the form overload, this runs the reporter itself and wraps it in a VReportGenerator.
	 * The cast requires the report's results document to be a VReportViewResultsDocument.
	 */
	public void displayReportObject(Query query, QMFReportObject reportObject, Reporter reporter) throws QMFException
	{
		QueryDocument queryDocument = (QueryDocument) displayObjectInternal(query);
		ReportDocument reportDocument = (ReportDocument) displayObjectInternal(reportObject);
		reportDocument.changeQuery(queryDocument);
		ReportResultsDocument resultsDocument = reportDocument.getResultsDocument();
		DocumentList docList = reportDocument.getDocumentList();
		
		reporter.run();
		VReportGenerator vg = new VReportGenerator(query, reporter);

		((VReportViewResultsDocument)resultsDocument).setGenerator(vg);

		reportDocument.setRun(true);
		reportDocument.setRunTimestamp();
		reportDocument.setInitialized(true);

		docList.setActiveDocument(resultsDocument);
	}

	/**
	 * Chart bundles become a ChartDocument in the session; every other bundle type is only queued
	 * for download.
	 */
	public final void displayOutputBundle(FilesBundle outputBundle)
	{
		switch (outputBundle.getType())
		{
			case FileManager.BUNDLE_CHART:
				displayChart(outputBundle);
				break;
			default :
				getContext().addBundleToDownload(outputBundle);
				break;
		}
	}
	

	protected void displayChart(FilesBundle outputBundle)
	{
		ChartDocument document = new ChartDocument(getContext(), outputBundle);
		WebSessionContext context = getContext();
		DocumentList documentList = context.getDocumentList(0);
		documentList.addActiveDocument(document);

		try
		{
			// Registered with a null object because a chart document is built from a bundle rather
			// than from a QMFObject.
			registerDocument(null, document);
		}
		catch (QMFException e)
		{
			throw new RuntimeLocalizedExceptionWrapper(e);
		}
	}


	public boolean needsObject(Object obj)
	{
		return true;
	}
	public void onObjectDetached(Object qmfObject)
	{
	}


	//##########################################################################################

	public final UAVariablesDialog getSubstitutionVariablesDialog()
	{
		return new VariablesDialog(this);
	}
	
	public final UAStProcParamsDialog getStProcParamsDialog()
	{
		return new StProcVariablesDialog(this);
	}
	
	public final UAGlobalVariablesDialog getGlobalVariablesDialog()
	{
		return new ShowGlobalDialog(this);
	}
	
	public final UALogonDialog getLogonDialog()
	{
		return new UserInfoDialog(this);
	}
	
	
	public final Object getMonitor()
	{
		return m_Monitor;
	}
	
	public final int getRequestedIntreraction()
	{
		synchronized(m_Monitor)
		{
			return m_iRequestedInteraction;
		}
		
	}
	
	private final VariablesDialog getRequestedVarDialog()
	{
		return m_dlgVars;
	}

	/**
	 * The five request methods share one rule: a null dialog resets the request to REQUESTED_NONE,
	 * and a non-null one sets that dialog's code.
	 */
	protected final void requestVarDialog(VariablesDialog dlg)
	{
		synchronized(m_Monitor)
		{
			m_dlgVars = dlg;
			if (m_dlgVars == null)
				m_iRequestedInteraction = REQUESTED_NONE;
			else
				m_iRequestedInteraction = REQUESTED_VARIABLES_DIALOG;
		}
	}

	protected final void requestStProcDialog(StProcVariablesDialog dlg)
	{
		synchronized(m_Monitor)
		{
			m_dlgStProc = dlg;
			if (m_dlgStProc == null)
				m_iRequestedInteraction = REQUESTED_NONE;
			else
				m_iRequestedInteraction = REQUESTED_STPROC_DIALOG;
		}
	}

	private final StProcVariablesDialog getRequestedStProcDialog()
	{
		return m_dlgStProc;
	}

	private final UserInfoDialog getRequestedLoginDialog()
	{
		return m_dlgLogin;
	}
	
	protected final void requestLoginDialog(UserInfoDialog dlg)
	{
		synchronized(m_Monitor)
		{
			m_dlgLogin = dlg;
			if (m_dlgLogin == null)
				m_iRequestedInteraction = REQUESTED_NONE;
			else
				m_iRequestedInteraction = REQUESTED_LOGIN_DIALOG;
		}
	}


	private final ShowGlobalDialog getRequestedGlobalVariablesDialog()
	{
		return m_dlgGlobalVars;
	}
	
	protected final void requestGlobalVariablesDialog(ShowGlobalDialog dlg)
	{
		synchronized(m_Monitor)
		{
			m_dlgGlobalVars = dlg;
			if (m_dlgGlobalVars == null)
				m_iRequestedInteraction = REQUESTED_NONE;
			else
				m_iRequestedInteraction = REQUESTED_GLOBAL_VARIABLES_DIALOG;
		}
	}

	protected final void requestFileImportDialog(FileImportDialog dlg)
	{
		synchronized(m_Monitor)
		{
			m_dlgFileImport = dlg;
			if (m_dlgFileImport == null)
				m_iRequestedInteraction = REQUESTED_NONE;
			else
				m_iRequestedInteraction = REQUESTED_FILE_IMPORT_DIALOG;
		}
	}

	private final FileImportDialog getRequestedFileImportDialog()
	{
		return m_dlgFileImport;
	}


	protected final void suspend()
	{
		m_cmdp.suspend();
	}

	public final ConfirmDocument getMessageBoxRequested()
	{
		return m_cnfMessageBoxRequested;
	}
	
	/**
	 * Unlike getUserChoice, this write is made under the monitor.
	 */
	public final void setUserChoice(int code)
	{
		synchronized(m_Monitor)
		{
			m_iButtonSelected = code;
			// The choice answers the pending request, so a page drawn before the resumed run
			// clears it does not show its dialog again.
			m_iRequestedInteraction = REQUESTED_NONE;
		}
	}
	
	public final int getUserChoice()
	{
		return m_iButtonSelected;
	}

	/**
	 * The bundle is always queued for download. It is also remembered by its primary file name
	 * when that name is not null, so that a later importFile with the same name returns it without
	 * prompting.
	 */
	public void registerExportBundle(FilesBundle bundle)
	{
		String fileName = bundle.getPrimaryFileNameAttribute();
		if (fileName != null)
			m_hshFileNamesToBundles.put(fileName, bundle);
		getContext().addBundleToDownload(bundle);
	}

	/**
	 * If the name was exported or imported earlier, the stored bundle is returned at once.
	 * Otherwise a new import bundle is requested through a dialog and the method suspends. A
	 * choice other than 0 then returns null. A choice of 0 with a file caches the bundle and marks
	 * it for cleaning. A choice of 0 without a file cleans the bundle and returns null.
	 */
	public final FilesBundle importFile(FileManager filesManager, String fileName) throws IOException 
	{
		FilesBundle importBundle;
		FileImportDialog dialog;
		synchronized (m_Monitor)
		{
			importBundle = (FilesBundle) m_hshFileNamesToBundles.get(fileName);
			if (importBundle != null)
				return importBundle; // just reuse it.

			importBundle = filesManager.getImportBundle(null);

			dialog = new FileImportDialog((ImportFilesBundle) importBundle, fileName);
			
			requestFileImportDialog(dialog);
		}
		
		suspend();
		
		// The request is withdrawn once suspend returns, so displayDialog no longer offers the
		// import page.
		requestFileImportDialog(null);

		if (getUserChoice() != 0)
		{
			return null;
		}
		else
		{
			File file = dialog.getResult();
			if (file != null)
			{
				importBundle.setPrimaryFile(file);
				m_hshFileNamesToBundles.put(fileName, importBundle);
				getContext().addBundleToClean(importBundle);
				return importBundle;
			}
			else
			{
				importBundle.clean();
				return null;
			}
		}

	}


	/**
	 * Turns the pending request into a document and returns true; REQUESTED_NONE or an unknown
	 * code returns false. The request is not cleared here, because setUserChoice and the
	 * requesting method clear it. A message box is shown through showConfirm, while every other
	 * dialog is added as the active document of docList.
	 */
	public final boolean displayDialog(DocumentList docList)
	{
		synchronized(m_Monitor)
		{
			ConfirmDocument confirmDocument;
			
			switch (m_iRequestedInteraction)
			{
				case REQUESTED_VARIABLES_DIALOG:
					VariablesPromptDocument vpd = new VariablesPromptDocument(getRequestedVarDialog());
					
					vpd.setNextOp(getResumeOk());
					vpd.setCancelOp(getResumeCancel());
					
					docList.addActiveDocument(vpd);
					return true;
					
				case REQUESTED_MESSAGE_BOX:
					confirmDocument = getMessageBoxRequested();
					getContext().getOperations().showConfirm(confirmDocument);
					return true;
					
				case REQUESTED_LOGIN_DIALOG:
					LoginDocument ld = new LoginDocument(getRequestedLoginDialog());
					
					ld.setNextOp(getResumeOk());
					ld.setCancelOp(getResumeCancel());

					docList.addActiveDocument(ld);
					return true;

					
				case REQUESTED_GLOBAL_VARIABLES_DIALOG:
					GlobalVariablesDocument gvd = new GlobalVariablesDocument(((UAGlobalVariablesDialog) getRequestedGlobalVariablesDialog()).getGlobalVariables());
					
					gvd.setNextOp(getResumeOk());
					gvd.setCancelOp(getResumeCancel());

					docList.addActiveDocument(gvd);
					return true;
					
				case REQUESTED_STPROC_DIALOG:
					// This document takes its op codes through the constructor instead of setters.
					docList.addActiveDocument(new StProcVariablesDocument(((UAStProcParamsDialog) getRequestedStProcDialog()).getParams(), getResumeOk(), getResumeCancel()));
					return true;
					
				case REQUESTED_FILE_IMPORT_DIALOG:
					docList.addActiveDocument(new OpenFromFileDocument(getRequestedFileImportDialog(), getResumeOk(),  getResumeCancel()));
					return true;
					
			}
			return false;
		}
	}


	public boolean needIntermediateResults(QMFObject qmfObject)
	{
		return true;
	}
}
