/*
 * Describes the SQL-text view of a relational query as a document with fixed title keys, an icon
 * name and a help topic. It keeps the owning RelationalQueryDocument, which builds it in
 * initDocumentList, so that its context menu can be built from that owner's session.
 */
package com.ibm.qmf.taglib.query;

public final class QueryViewSqlDocument implements com.ibm.qmf.taglib.document.Document
{
    
    public java.lang.String getType()
    {
        return TYPE;
    }

    
    public java.lang.String getDisplayName()
    {
        return "&IDS_QueryViewSqlDocument_Title";
    }

    
    public java.lang.String getShortName()
    {
        return "&IDS_QueryViewSqlDocument_Title_Short";
    }

    
    public String getDescription()
    {
        return null;
    }

    
    public boolean isModal()
    {
        return false;
    }

    
    public java.lang.String getIcon()
    {
        return "viewsqlquery";
    }

    
    public java.lang.String getHelp(com.ibm.qmf.taglib.WebSessionContext.Info info)
    {
        return "tasqry";
    }

    
    public boolean isEnabled()
    {
        return true;
    }

    
    public com.ibm.qmf.taglib.document.ContextGroup[] getContextGroups()
    {
    	// The one-slot array is reused: each call replaces slot 0 with a menu built fresh from the
    	// owner's session, passing 15 unchanged, and every caller gets the same array instance.
    	contextGroup[0] = QueryDocumentContextOperations.makeQueryMenu(15, m_base.getSession());
        return contextGroup;
    }

    
    public boolean initState()
    {
        return false;
    }

    protected QueryViewSqlDocument(RelationalQueryDocument base)
    {
        m_base = base;
    }

    private static final String TYPE = "queryviewsql";

    private final RelationalQueryDocument m_base;
    /**
     * Made once per view and returned by every getContextGroups call, so later calls overwrite
     * what earlier callers hold.
     */
    private final com.ibm.qmf.taglib.document.ContextGroup contextGroup[] = new com.ibm.qmf.taglib.document.ContextGroup[1];
    
	private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of IBM\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" + 
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
}
