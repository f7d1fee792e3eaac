/*
 * Holds what identifies one LOB value: its column, row, owning LobStorage and type, plus the
 * indexes that say where its content is kept. A locator counts as cached once it gets a
 * non-negative file index or once content retrieval is disabled. Neither path clears the flag
 * again.
 */
package com.ibm.qmf.dbio;

public class LobLocator
       {
    private static final String copyrightNotice =
             "Licensed Materials - Property of Acme Company\n" +
             "5625-DB2\n" +
             "5724-E86\n" +
             "(c) Copyright Acme Company 1999, 2004  All Rights Reserved.\n" +
             "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
             "US Government Users Restricted Rights - Use, duplication or \n" +
             "disclosure restricted by GSA ADP Schedule Contract with Acme Company.";
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_BLOB = 1;
    public static final int TYPE_CLOB = 2;

    protected int          m_iLobType = TYPE_UNKNOWN;
    protected int          m_iRowId = 0;
    protected int          m_iColId = 0;
    protected LobStorage   m_lobStorage = null; 
    private   boolean      m_bHasContent = true;
    // Set once the LOB has a file index or its content retrieval is disabled
    private   boolean      m_bIsCached = false;
    /**
     * -1 means no file or LOB index has been assigned yet.
     */
    protected int          m_iFileIdx = -1;
    protected int          m_iLobIdx  = -1;


    /**
     * Takes the column before the row, the same order in which LOBHelper passes them to
     * createClobLocator and createBlobLocator.
     */
    protected LobLocator( int iCol, int iRow, LobStorage lbs ) 
    {
        m_iRowId       = iRow;
        m_iColId       = iCol;
        m_lobStorage   = lbs;
    }


    public int getType() { return m_iLobType; }
    public int getRow() { return m_iRowId; }
    public int getCol() { return m_iColId; }

    protected int getLobFileIdx() { return m_iFileIdx; };
    protected void setLobFileIdx( int lobFileIdx )
    { 
        m_iFileIdx = lobFileIdx;
        // A negative index leaves m_bIsCached unchanged, so an already cached locator stays
        // cached.
        if ( m_iFileIdx >= 0 ) m_bIsCached = true;
    };

    protected boolean isCached()            { return m_bIsCached; }

    protected int  getThisLobIdx()             { return m_iLobIdx; }
    protected void setThisLobIdx(int lobIdx) { m_iLobIdx = lobIdx; }
    public    boolean hasContent()           { return m_bHasContent; }

    /*
     * Marks the LOB as having no retrievable content
     */
    protected void disableContentRetrieval() 
    { m_bHasContent = false; m_bIsCached = true; }
}
