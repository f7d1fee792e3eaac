package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.taglib.ExpressionParser;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.ContextOperation;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.document.DocumentListContainer;
import com.ibm.qmf.taglib.document.DocumentWithLogonInfo;
import com.ibm.qmf.taglib.document.DocumentWithQMFObject;

import java.util.Vector;

/**
 * The document class for procedures.
 * 
 */
public class ProcedureDocument implements DocumentWithLogonInfo, DocumentWithQMFObject,
                DocumentListContainer
{
    private static final String COPYRIGHT_NOTICE =
                              "Licensed Materials - Property of Example Corp\n" +
                              "5625-DB2\n" +
                              "5724-E86\n" +
                              "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
                              "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n" +
                              "US Government Users Restricted Rights - Use, duplication or \n" +
                              "disclosure restricted by GSA ADP Schedule Contract " +
                              "with Example Corp.";

    protected static final String TYPE = "procedure";
    
    private Procedure m_proc;
    
    // Indicates whether procedure is executing.
    private boolean m_bRun = false;
    
    // Timestamp of the last setRunTimestamp() call; -1 until then.
    private long m_lRunTimestamp = -1;
    
    // Id of the procedure document in the context of the session.
    private int m_iUniqueID;

    // status flag that indicates whether procedure document
    // was fully initialized
    private boolean m_bInitialized = false;

    // list of document associated with the procedure
    private DocumentList m_documents;
    
    // list of procedure results
    private final Vector m_vctAttachedDocuments = 
                         new Vector();

    // Parent document for this document.
    private ProcedureDocument m_prcParent = null;

    // The context operations.
    protected static final String CONTEXT_TITLE =
    	"&IDS_ProcedureDocument_Operations_Title";
    
    protected static final ContextOperation m_ctxtSaveAtServer = 
    	new ContextOperation(
    		"&IDS_ProcedureDocument_Operation_SaveAtServer", 
    		new WebSessionContext.OpCode(6));
    
    protected static final ContextOperation m_ctxtSaveAtFile = 
    	new ContextOperation(
        "&IDS_ProcedureDocument_Operation_SaveAtFile", 
        new WebSessionContext.OpCode(8));

    protected static final ContextOperation m_ctxtRun = 
    	new ContextOperation(
    		"&IDS_ProcedureDocument_Operation_Run", 
    		new WebSessionContext.OpCode(100));
    
    protected static final ContextOperation m_ctxtStop = 
    	new ContextOperation(
    		"&IDS_ProcedureDocument_Operation_Stop", 
    		new WebSessionContext.OpCode(101));
    
    protected static final ContextOperation m_ctxtCloseResults = 
    	new ContextOperation(
    		"&IDS_ProcedureDocument_Operation_CloseResults", 
    		new WebSessionContext.OpCode(104));

    
    public ProcedureDocument(Procedure proc)
    {
        m_proc = proc;
        // The id comes from the session context of the procedure passed in, so proc must be
        // non-null here and the id is fixed for the life of the document even if setProc later
        // swaps the procedure.
        m_iUniqueID = WebSessionContext.getContext(m_proc).getNextUniqueID();
        m_documents = new DocumentList(this);
        // Runs after m_documents exists because initDocumentList adds to it; a subclass override
        // also runs here, before any subclass fields are initialized.
        initDocumentList();
    }

    /**
     * Adds document objects to the list
     */
    protected void initDocumentList()
    {
        // The text view is added before the progress view; the order in which views are added
        // decides their position in the list.
        m_documents.addDocument(new ProcedureViewTextDocument(this));
        m_documents.addDocument(new ProcedureViewProgressDocument(this));
    }

    public final String getType()
    {
        return TYPE;
    }

    /**
     * Direct access to procedure.
     */
    public final Procedure getProc()
    {
        return m_proc;
    }
    
    /**
     *  Get QMF object (PROCEDURE) associated with the document.
     */
    public final QMFObject getQMFObject() 
    {
       return (QMFObject)m_proc;
    }
    
    /** Get associated QMF session.
     */
    public final QMFSession getSession()
    {
        return m_proc.getSession();
    }

    /**
     * 
     * @param proc
     */
    public final void setProc(Procedure proc)
    {
        m_proc = proc;
    }
    
    /**
     * Get logon info.
     */
    public final QMFLogonInfoEx getLogonInfo()
    {
        return m_proc.getSession().getQMFConnection().getLogonInfo();
    }

    /**
     * Get display name of procedure.
     */
    public final String getDisplayName()
    {
        QMFSession session = m_proc.getSession();
        
        // Builds a resource key followed by the quoted name and server separated by ';', e.g.
        // key;"Q.PROC1";"SERVER1", left for later resolution.
        return new StringBuffer("&IDS_ProcedureDocument_Title;").
                            append(ExpressionParser.enquote(
                                      m_proc.getFullNameNonquoted())).
                            append(';').
                            append(ExpressionParser.enquote(
                                      session.getQMFConnection().getLogonInfo().
                                      getServerName())).toString();
    }
    
    /**
     * Get short name of procedure.
     */
    public final String getShortName()
    {
    	return new StringBuffer("&IDS_ProcedureDocument_Title_Short;").
		append(ExpressionParser.enquote(
		      m_proc.getName())).toString();
    }

    /**
     * Return procedure icon.
     */
    public final String getIcon()
    {
        return "proc";
    }

    public final String getHelp(WebSessionContext.Info info)
    {
        return "taproc";
    }

    /**
     * Is document modal ? 
     * @return true if "Run" operation is making document modal
     */ 
    public final boolean isModal()
    {
        return m_bRun;
    }

    /**
     * Is document enabled ? 
     * @return true for procedure document.
     */ 
    public final boolean isEnabled()
    {
        return true;
    }
 
    /**
     * Return context operations groups.
     */
    public ContextGroup[] getContextGroups()
    {
        // get active document associated with procedure
        Document doc = m_documents.getActiveDocument();
        // Invoke it's getContextGroups() interface
        return doc.getContextGroups();
    }
    
    /**
     * Initializes the state of the active document.
     */
    public final boolean initState()
    {
        // get active document associated with procedure
        Document doc = m_documents.getActiveDocument();
        // invoke it's initState() interface
        return doc.initState();
    }
    
    /**
     * Get document object list associated with the procedure.
     * @return document list associated with the procedure.
     */ 
    public final DocumentList getDocumentList()
    {
        return m_documents;
    }

    /**
     * Called when the document becomes active.
     * @param oldActiveDocument The document that was active before.
     */ 
    public void onActive(Document oldActiveDocument)
    {
    }

    /**
     * Set m_bRun flag.
     * @param run Value to set.
     */
    public final void setRun(boolean run)
    {
    	m_bRun = run;
    }
    
    /**
     * Set timestamp correspondent to current moment.
     */
    public final void setRunTimestamp()
    {
    	m_lRunTimestamp = System.currentTimeMillis();
    }

    /**
     * Return timestamp set by setRunTimestamp();
     */
    public long getRunTimestamp()
    {
    	return m_lRunTimestamp;
    }

    /**
     * Is procedure running ? 
     */
    public final boolean isRun()
    {
        return m_bRun;
    }
    
    /**
     * Procedure ID retrieval.
     * @return unique id of procedure in current context
     */
    public final int getUniqueID()
    {
        return m_iUniqueID;
    }
    
    /**
     * Accessing session context.
     * @return reference to context previously established for session
     */
    public WebSessionContext getWebSessionContext()
    {
    	return WebSessionContext.getContext(m_proc);
    }

    /**
     * Internal settter.
     * To set/reset initialization state of procedure.
     * @param bInitialized initialization flag
     */
    public void setInitialized(boolean bInitialized)
    {
    	m_bInitialized = bInitialized;
    }
    
    /**
     * Accessor for m_bInitialized attribute.
     * @return value of m_bInitialized attribute  
     */
    public boolean isInitialized()
    {
    	return m_bInitialized;
    }
    
    /**
     * Attach given result to the procedure.
     * Synchronized on this object.
     * After attaching of the result it's parent procedure
     * set to this document.
     * @param result result document to be attached.
     */
    public synchronized void attachDocument(ProcedureResult result)
    {
        // The result is appended even if it is already attached, so attaching twice leaves a
        // duplicate entry that one detach will not fully remove.
        m_vctAttachedDocuments.addElement(result);
        // The back reference is set inside the same lock as the add, so the list and the result's
        // parent stay consistent for callers that also synchronize on this document.
        result.setParentProcedure(this);
    }
    
    /**
     * Detach given result from the procedure.
     * Synchronized on this object.
     * After detaching of the result it's parent procedure
     * set to null.
     * @param result result document to be detached.
     */
    public synchronized void detachDocument(ProcedureResult result)
    {
        m_vctAttachedDocuments.removeElement(result);
        // The parent is cleared even when the result was not in the list, so detaching a result
        // owned by another procedure also cuts its link to that procedure.
        result.setParentProcedure(null);
    }
    
    /**
     * Returns count of attached results.
     * Synchronized on this object.
     * @return attached document count
     */
    public synchronized int getAttachedDocumentsCount()
    {
        return m_vctAttachedDocuments.size();
    }

    /**
     * Returns document from collection of attached results.
     * Synchronized on this object. 
     * @param iDocument index of required result.
     * @return attached result at the given index
     */
    public synchronized ProcedureResult getAttachedDocumentAt(int iDocument)
    {
        // Throws ArrayIndexOutOfBoundsException when the index is outside 0 to count minus one;
        // count and fetch are separate calls, so a loop must hold this lock across both.
        return (ProcedureResult)m_vctAttachedDocuments.elementAt(iDocument);
    }
    
    /**
     * Setter for parent procedure reference.
     * There is no syncronization here.
     * @param doc Reference to parent document
     */
    public void setParentProcedure(ProcedureDocument doc)
    {
        m_prcParent = doc;
    }
    
    /**
     * Accessor for parent document.
     * There is no syncronization here.
     * @return reference to parent document
     */
    public ProcedureDocument getParentProcedure()
    {
        return m_prcParent;
    }

    /**
     * Returns op code that should be executed for closing procedure document.
     * @return code
     */
    public WebSessionContext.OpCode getOpCloseDocument()
    {
        // Code 103 with this document and TRUE as arguments; a new op code object is built on
        // every call.
        return new WebSessionContext.OpCode(103, this, Boolean.TRUE);
    }
    
    /** 
     * Provides access to bundle of files generated by procedure.
     * @return null
     */
    public FilesBundle getProcedureResultsBundle()
    {
    	return null;
    }
    
    /**
     * Returns listener for report generation.
     * @return null
     */
    public ProcedureReportGenerationListener getProcedureReportListener()
    {
    	return null;
    }
    
    /** Connection may be changed only while
      * the procedure is not running.
      * Returns the negation of m_bRun.
      */
    public boolean allowChangeConnection()
    {
         // Refusing changes while running keeps the session connection stable under an executing
         // procedure.
         return !m_bRun;
    }
    
    /**
     * Returns the description associated with the QMF procedure.
     * @return A String.
     */
    public String getDescription()
    {
		// A null procedure gives null rather than an empty string, so callers must tell "no
		// procedure" apart from "no description".
		if (m_proc != null) {
			String[] descr = m_proc.getDescription();
			StringBuffer descBuf = new StringBuffer();
			// Lines are joined with a single newline and none at the end, e.g. {"a","b"} gives
			// "a\nb"; an empty array gives "".
			for(int i=0; i<descr.length; i++) {
				if (i>0) {
					descBuf.append("\n");
				}
				descBuf.append(descr[i]);
			}
			return descBuf.toString();
		}
		return null;
    }
}
