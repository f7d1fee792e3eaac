/*
 * Wraps a query for the web UI and keeps a prompted query in step with its SQL text. The base
 * class gets the SQL form, converted when a prompted query is passed, and m_pq keeps the prompted
 * original. Edits that change the SQL text set m_bPQInvalid. While the flag is clear, the prompted
 * query is what gets saved and run. Opening the prompted view either rebuilds the SQL from m_pq
 * or, if the flag is set, asks for confirmation with op codes 300 and 301. discardPq and restorePq
 * settle that choice.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.taglib.ConfirmDocument;

public final class RelationalQueryDocument extends QueryDocument implements com.ibm.qmf.taglib.document.DocumentWithObjectToSave
{

    public RelationalQueryDocument(Query query)
    {
        this(query, false);
    }

    public RelationalQueryDocument(Query query, boolean bSqlView)
    {
        // The base class only ever holds SQL text, so a prompted query is converted here while
        // m_pq keeps the original.
        super(query instanceof PromptedQuery ? ((PromptedQuery)query).convertToSql() : query);
        m_bPQInvalid = false;
        // A prompted query opens in the prompted view unless bSqlView asks for the SQL view.
        boolean bPromptedView;
        if(query instanceof PromptedQuery)
        {
            m_pq = (PromptedQuery)query;
            bPromptedView = !bSqlView;
        } else
        {
            m_pq = null;
            bPromptedView = false;
        }
        com.ibm.qmf.taglib.document.DocumentList doclist = getDocumentList();
        com.ibm.qmf.taglib.document.Document document;
        if(bPromptedView)
            document = doclist.getDocument(queryViewPromptedDocumentClass == null ? (queryViewPromptedDocumentClass = loadClass("com.ibm.qmf.taglib.query.QueryViewPromptedDocument")) : queryViewPromptedDocumentClass);
        else
            document = doclist.getDocument(queryViewSqlDocumentClass == null ? (queryViewSqlDocumentClass = loadClass("com.ibm.qmf.taglib.query.QueryViewSqlDocument")) : queryViewSqlDocumentClass);
        // Opens the prompted view only for a prompted query when SQL view was not asked for; every
        // other case opens the SQL view.
        doclist.setActiveDocument(document);
    }

    protected void initDocumentList()
    {
        com.ibm.qmf.taglib.document.DocumentList doclist = getDocumentList();
        doclist.addDocument(new QueryViewSqlDocument(this));
        doclist.addDocument(new QueryViewPromptedDocument(this));
        doclist.addDocument(new QueryViewResultsDocument(this));
    }

    
    public java.lang.String getIcon()
    {
        // The icon tracks m_pq, so it becomes the SQL icon once discardPq has dropped the prompted
        // query.
        return m_pq == null ? "sqlquery" : "pquery";
    }

    
    public boolean isEnabled()
    {
        return true;
    }

    
    public QMFObject getObjectToSave()
    {
        // Save and run both prefer the prompted query while it is still valid, and otherwise fall
        // back to the SQL text.
        if(m_pq != null && !m_bPQInvalid)
            return m_pq;
        else
            return getQMFObject();
    }

    public PromptedQuery getPromptedQuery()
    {
        return m_pq;
    }

    public Query getQueryToRun()
    {
        if(m_pq != null && !m_bPQInvalid)
            return m_pq;
        else
            return super.getQueryToRun();
    }

    public void setQueryText(String s)
    {
        Query query = getQuery();
        // Requires non-null s when m_pq is set. The texts are compared after trimming, so "SELECT
        // * FROM T" against "SELECT * FROM T \n" leaves the flag clear, while "SELECT A FROM T"
        // sets it. Once set, the flag is cleared only by restorePq.
        if(m_pq != null && !m_pq.getText().trim().equals(s.trim()))
            m_bPQInvalid = true;
        query.setText(s);
    }

    public void updateQueryText()
    {
        // Needs m_pq to be non-null; it rebuilds the SQL from the prompted query and overwrites
        // the base query's text.
        m_pq.convertToStrings();
        getQuery().setText(m_pq.getText());
    }

    public void discardPq()
    {
        // Drops the prompted query only after an edit invalidated it, but leaves the flag set, so
        // save and run use the SQL from then on.
        if(m_bPQInvalid)
            m_pq = null;
    }

    public void restorePq()
    {
        // Clears the flag so the prompted query is used again, and the next opening of the
        // prompted view rebuilds the SQL from it.
        if(m_bPQInvalid)
            m_bPQInvalid = false;
    }

    
    public void onActive(com.ibm.qmf.taglib.document.Document document)
    {
        super.onActive(document);
        if(document instanceof QueryViewPromptedDocument)
            if(m_bPQInvalid)
            {
                // The prompted view is blurred before the confirmation is shown, so it does not
                // stay active while the user chooses.
                getDocumentList().blurActiveDocument();
                ConfirmDocument confirmdocument = new ConfirmDocument(ConfirmDocument.MODE_YES_NO_CANCEL, "&IDS_PQError_CannotParse");
                confirmdocument.setYesOp(new com.ibm.qmf.taglib.WebSessionContext.OpCode(300));
                confirmdocument.setNoOp(new com.ibm.qmf.taglib.WebSessionContext.OpCode(301));
                com.ibm.qmf.taglib.WebSessionContext.getContext(getQuery()).getOperations().showConfirm(confirmdocument);
            } else
            {
                updateQueryText();
            }
    }

    private PromptedQuery m_pq;
    private boolean m_bPQInvalid;
    static Class queryViewPromptedDocumentClass;
    static Class queryViewSqlDocumentClass;
    private static final String copyright = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    // Resolves a class by name for the cached class fields above.
    static final Class loadClass(String classname)
    {
        try
        {
            return Class.forName(classname);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
