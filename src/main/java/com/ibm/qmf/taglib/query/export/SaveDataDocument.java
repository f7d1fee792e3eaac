package com.ibm.qmf.taglib.query.export;

import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.document.DocumentListContainer;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
* Complex document which combines SaveDataGeneralDocument and SaveDataOptionsDocument
*/
public final class SaveDataDocument extends ModalDocumentAdapter implements DocumentListContainer
{
	private static final String LICENSE_NOTICE = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" + 
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 

	/**
	* Default constructor
	*/
	public SaveDataDocument()
	{
		// The list must exist before initDocumentList adds the pages to it.
		m_list = new DocumentList( this );
		initDocumentList();
	}
	/**
	* Creates and adds to m_list SaveDataGeneralDocument and SaveDataOptionsDocument
	* instances
	*/
	protected void initDocumentList()
	{
		// The general page is added first, ahead of the options page.
		m_list.addDocument( new SaveDataGeneralDocument( this ) );
		m_list.addDocument( new SaveDataOptionsDocument( this ) );
	}
	public String getType(){ return TYPE; }
	public String getDisplayName(){ return "&IDS_SaveDataDocument_Title"; }
	public final String getHelp( WebSessionContext.Info p_info ){ return "tasvdat"; }
	public DocumentList getDocumentList(){ return m_list; }
	/**
	* Not used
	*/
	public void onActive( Document p_doc ){}
	public boolean initState()
	{
		// Delegates to whichever page is active; there must be an active document in the list.
		return m_list.getActiveDocument().initState();
	}
	/**
	* Sets the server on which output tables will be created
	* @param p_str is server name
	*/
	public void setServer( String p_str ){ m_strServer = p_str; }
	/**
	* Returns server name on which output tables will be created
	* @return server name
	*/
	public String getServer(){ return m_strServer; }
	/**
	* Sets the owner of output tables
	* @param p_str is owner name
	*/
	public void setOwner( String p_str ){ m_strOwner = p_str; }
	/**
	* Returns owner of output tables
	* @return owner name
	*/
	public String getOwner(){ return m_strOwner; }
	/**
	* Sets output table name or prefix
	* @param p_str is name or prefix
	*/
	public void setName( String p_str ){ m_strName = p_str; }
	/**
	* Returns output table name or prefix
	* @return name or prefix
	*/
	public String getName(){ return m_strName; }
	/**
	* Sets user comments to be saved in QMF catalog
	* @param p_str is user comments
	*/
	public void setComment( String p_str )
	{
        // An empty comment is stored as null, so callers see null rather than "" when there is no
        // comment.
        if (p_str != null && p_str.length() == 0)
            p_str = null;
		m_strComment = p_str;
	}
	/**
	* Returns user comments to be saved in QMF catalog
	* @return user comments
	*/
	public String getComment(){ return m_strComment; }
	/**
	* Sets tablespace name for output table
	* @param p_str is tablespace name
	*/
	public void setTableSpace( String p_str )
	{
		// Null is stored as "", so getTableSpace never returns null.
		if ( p_str == null )
			m_strTableSpace = "";
		else
			m_strTableSpace = p_str;
	}
	/**
	* Returns tablespace name for output table
	* @return tablespace name
	*/
	public String getTableSpace(){ return m_strTableSpace; }
	/**
	* Sets fast-save flag
	* @param p_b is true for fast save mode
	*/
	public void setFastSave( boolean p_b ){ m_bFast = p_b; }
	/**
	* Returns fast save flag
	* @return true if fast save should be performed
	*/
	public boolean isFastSave(){ return m_bFast && isFastSaveAllowed(); }
	/**
	* Returns true if fast-save is possible, else false
	* @return is above flag
	*/
	public boolean isFastSaveAllowed(){ return m_bFastSavePossible && isOnQueryServer() && isQueryOnDB2(); }
	/**
	* Sets replace flag
	* @param p_b is replace flag; true if output should replace old table
	*/
	public void setReplace( boolean p_b ){ m_bReplace = p_b; }
	/**
	* Returns replace flag
	* @return is true if old table should be replaced
	*/
	public boolean isReplace(){ return m_bReplace; }
	/**
	* Sets commit scope
	* @param p_iCommitScope is commit scope for new data
	*/
	public void setCommitScope( int p_iCommitScope ){ m_iCommitScope = p_iCommitScope; }
	/**
	* Returns commit scope for new data.
	* @return is commit scope
	*/
	public int getCommitScope(){ return m_iCommitScope; }
	/**
	* Sets the server the query runs on
	* @param p_strServer is server name
	*/
	public void setQueryServer( String p_strServer )
	{
		m_strQueryServer = p_strServer;
	}
	/**
	* Returns true if output tables are saved to the server the query runs on,
	* otherwise false.
	*/
	public boolean isOnQueryServer(){ return m_strServer.equals( m_strQueryServer ); }
	/**
	* Sets whether query executes on DB2 server
	* @param p_b is true if query executes on DB2 server
	*/
	public void setQueryServer( boolean p_b )
	{
		m_bQueryOnDB2 = p_b;
	}
	/**
	* Returns true if query executes on DB2 server,
	* otherwise false.
	*/
	public boolean isQueryOnDB2(){ return m_bQueryOnDB2; }
	/**
	* Initializes internal fields using given query
	* @param p_query is query whose results are saved
	*/
	public void fillFromQuery( Query p_query )
	{
		QMFSession session = p_query.getSession();
		String strServerName = session.getServerName();
		setServer( strServerName );
		setQueryServer( strServerName );
		setOwner( p_query.getOwner() );
		setQueryServer( session.getUserServerInfo().isDB2() );
		// A query that returns more than one result set disables fast save.
		m_bFastSavePossible = p_query.getQueryResults().isSingleResultOnly();
	}
	/**
	* Internal document list
	*/
	private final DocumentList m_list;
	private String m_strServer;
	private String m_strOwner = "";
	private String m_strName = "";
	private String m_strComment = "";
	private String m_strTableSpace = "";
	private boolean m_bFast = false;
	/**
	 * Output replaces an existing table unless the user turns this off.
	 */
	private boolean m_bReplace = true;
    /**
     * -1 is the initial commit scope, in place until setCommitScope is called.
     */
    private int m_iCommitScope = -1;
	private boolean m_bFastSavePossible = true;
	/**
	* True when query executes on DB2 server
	*/
	private boolean m_bQueryOnDB2 = false;
	/**
	* Server the query runs on
	*/
	private String m_strQueryServer;
	public static final String TYPE = "savedata";
}
