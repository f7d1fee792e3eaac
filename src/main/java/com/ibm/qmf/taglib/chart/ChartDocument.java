/*
 * Models one chart as a top-level document that owns a DocumentList holding a single
 * ChartViewChartDocument child, which does the actual viewing. A chart is built either from a
 * ChartSource being run, where it starts unfinished and so modal, or from a FilesBundle of
 * procedure results, where it is marked finished at once. Context groups and state initialization
 * are handed to the active child, and the child calls back through setFinished once its generator
 * completes. It also carries an optional parent procedure and serves the child's results bundle as
 * a procedure result.
 */
package com.ibm.qmf.taglib.chart;

import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.document.DocumentListContainer;
import com.ibm.qmf.taglib.proc.ProcedureDocument;
import com.ibm.qmf.taglib.proc.ProcedureReportGenerationListener;
import com.ibm.qmf.taglib.proc.ProcedureResult;

// Referenced classes of package com.ibm.qmf.taglib.chart:
//            ChartViewChartDocument

public class ChartDocument implements Document, DocumentListContainer, ProcedureResult
{

    /**
     * Takes the session context from the source's QMF object, so chartsource must not be null; no
     * results bundle is passed, so the child tracks a generator instead.
     */
    public ChartDocument(ChartSource chartsource)
    {
        this(chartsource, com.ibm.qmf.taglib.WebSessionContext.getContext(chartsource.getQMFObject()), null);
    }

    /**
     * Used for results already produced as files; setFinished(true) runs after the shared
     * constructor, so the document is not modal from the start.
     */
    public ChartDocument(WebSessionContext websessioncontext, FilesBundle filesbundle)
    {
        this(null, websessioncontext, filesbundle);
        setFinished(true);
    }

    private ChartDocument(ChartSource chartsource, WebSessionContext websessioncontext, FilesBundle filesbundle)
    {
        m_bFinished = false;
        m_prcParent = null;
        m_source = chartsource;
        m_iUniqueID = websessioncontext.getNextUniqueID();
        // The session context must also be a QMFSessionContext, because the number shown in the
        // display names comes from its object namer.
        m_strNum = ((QMFSessionContext)websessioncontext).getObjectNamer().getNextObjectName(this);
        m_documents = new DocumentList(this);
        // The child gets the same bundle; a null bundle is what makes it follow a generator rather
        // than procedure results.
        m_documents.addDocument(new ChartViewChartDocument(this, filesbundle));
    }

    public ChartSource getChartSource()
    {
        return m_source;
    }

    public final String getType()
    {
        return "chart";
    }

    public final String getDisplayName()
    {
        return (new StringBuffer()).append("&IDS_ChartDocument_Title;").append(m_strNum).toString();
    }

    public final String getShortName()
    {
        return (new StringBuffer()).append("&IDS_ChartDocument_Title_Short;").append(m_strNum).toString();
    }

    /**
     * Stays modal until finished, which for source-based charts happens when the child sees its
     * generator complete.
     */
    public final boolean isModal()
    {
        return !m_bFinished;
    }

    public final String getIcon()
    {
        return "chart";
    }

    public final String getHelp(WebSessionContext.Info info)
    {
        return "tachrt";
    }

    public ContextGroup[] getContextGroups()
    {
        return m_documents.getActiveDocument().getContextGroups();
    }

    public final boolean initState()
    {
        return m_documents.getActiveDocument().initState();
    }

    public final DocumentList getDocumentList()
    {
        return m_documents;
    }

    public void onActive(Document document)
    {
    }

    public final void setFinished(boolean flag)
    {
        m_bFinished = flag;
    }

    public final boolean isFinished()
    {
        return m_bFinished;
    }

    public int getUniqueID()
    {
        return m_iUniqueID;
    }

    public boolean isEnabled()
    {
        return true;
    }

    public String getDescription()
    {
        return null;
    }

    public WebSessionContext.OpCode getOpCloseDocument()
    {
        return new WebSessionContext.OpCode(72, this);
    }

    public ProcedureReportGenerationListener getProcedureReportListener()
    {
        return null;
    }

    /**
     * Looks the child up by class; for a source-based chart this returns null, since no bundle was
     * given.
     */
    public FilesBundle getProcedureResultsBundle()
    {
        return ((ChartViewChartDocument)m_documents.getDocument(ChartViewChartDocument.class)).getResultsFromProc();
    }

    public void setParentProcedure(ProcedureDocument procedureDocument)
    {
        m_prcParent = procedureDocument;
    }

    public ProcedureDocument getParentProcedure()
    {
        return m_prcParent;
    }

    private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Acme 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Example Vendor 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Acme.";
    protected static final String TYPE = "chart";
    private final ChartSource m_source;
    private boolean m_bFinished;
    private final int m_iUniqueID;
    private final String m_strNum;
    private final DocumentList m_documents;
    private ProcedureDocument m_prcParent;


}
