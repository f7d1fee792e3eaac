/*
 * Holds the state behind a database explorer session: recent objects, recent servers, favorites
 * and per-server masks read from the session's QMF options, plus a cache of object trees keyed by
 * tree type and server name. Changes to recent objects, recent servers, favorites and masks are
 * written back to the options through their setters. An object tree is built on first request with
 * its own new QMF session, filtered by the server's mask and by a single included object type, and
 * its session is released by removeObjectTree, removeAllObjectTrees or destroy. deleteAll removes
 * one object from the cached tree, the recent list and the favorites together.
 */
package com.ibm.qmf.qmflib.ui.dbe;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.ObjectList;
import com.ibm.qmf.qmflib.ObjectTree;
import com.ibm.qmf.qmflib.ObjectWithQMFSession;
import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFRcObject;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.Table;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.olap.OlapCubeObject;
import com.ibm.qmf.util.DebugTracer;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;

final class Data
{
	private static final String COPYRIGHT_NOTICE =
		"Licensed Materials - Property of Acme Systems\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Contoso Ltd. 1999 - 2004  All Rights Reserved. \n" + 
                "US Government Users Restricted Rights - Use, duplication or \n" + 
                "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

	private final QMFSessionContext 				m_context;
	private final QMFOptions 	m_options;
	/**
	 * Ordered most recent first; addRecentObject puts each added object at index 0 and keeps the
	 * length at or below the options' maximum.
	 */
	private QMFObject[]                             m_recentObjects;
	private String[] 								m_recentServers;
	private final Favorite 							m_favorites;
	private final String[] 							m_servers;
	/**
	 * Maps a server name to its ServerMask; the constructor fills in an entry for every configured
	 * server that lacks one.
	 */
	private Hashtable								m_hsMasks;
	/**
	 * Stored as given by the constructor and only read back through isFullDbe.
	 */
	private final boolean							m_bFullDbe;

	//												tree key, ObjectTree
	private final Hashtable 						m_hsObjectTrees = new Hashtable();

	/**
	 * These values double as indexes into TEMPLATES_MAP, and TREE_COUNT is the loop bound used to
	 * drop every tree of a server.
	 */
	public static final int TREE_PUBLIC_FAVORITES	= 0;
	public static final int TREE_QUERIES			= 1;
	public static final int TREE_VISUAL_REPORTS		= 2;
	public static final int TREE_FORMS				= 3;
	public static final int TREE_PROCEDURES			= 4;
	public static final int TREE_TABLES				= 5;
	public static final int TREE_STORED_PROCEDURES 	= 6;
	public static final int TREE_OLAP_CUBES 		= 7;
	public static final int TREE_COUNT				= 8;
	private static final String PUBLIC_FAVORITES_TREE 		= "RC:{0}";
	private static final String QUERIES_TREE 				= "QUERY:{0}";
	private static final String FORMS_TREE 					= "FORM:{0}";
	private static final String PROCEDURES_TREE 			= "PROC:{0}";
	private static final String TABLES_TREE 				= "TABLE:{0}";
	private static final String STORED_PROCEDURES_TREE		= "STPROCS:{0}";
	private static final String OLAP_CUBES_TREE				= "OLAPCUBES:{0}";
	private static final String VISUAL_REPORTS_TREE			= "VISUALREPORTS:{0}";

	/**
	 * Indexed by the TREE_ constants, so the order here must match their values; visual reports
	 * sit at index 2, ahead of forms.
	 */
	private static final String[] TEMPLATES_MAP =  					    {
		PUBLIC_FAVORITES_TREE, QUERIES_TREE, VISUAL_REPORTS_TREE, FORMS_TREE, PROCEDURES_TREE, TABLES_TREE, STORED_PROCEDURES_TREE, OLAP_CUBES_TREE };


	Data( QMFSessionContext context, boolean bFullDbe )
	{
		m_context = context;
		m_bFullDbe = bFullDbe;

		m_options = m_context.getQMFOptions();
		m_recentObjects = m_options.getDbeRecentObjects();
		m_recentServers = m_options.getDbeRecentServers();

		m_hsMasks = m_options.getDbeServerMasks();
		m_favorites = m_options.getDbeFavorites();

		QMFApplicationContext appContext = m_context.getApplicationContext();
		int serverCount = appContext.getServersCount();
		m_servers = new String[ serverCount ];
		for ( int i = 0; i < serverCount; i++ ){
			ServerDescription serverDescription = appContext.getServerAt( i );
			m_servers[i] = serverDescription.getName();
		}

		// Must run after m_servers is filled, because it walks that array to create any missing
		// masks.
		ensureMasks();
	}

	protected QMFObject[] getRecentObjects()
	{
		return m_recentObjects;
	}

	protected String[] getRecentServers()
	{
		return m_recentServers;
	}

	/**
	 * Keeps the given array itself and persists it; edits made in place afterwards reach the
	 * options only through notifyRecentObjectsChange.
	 */
	protected void setRecentObjects( QMFObject[] objectIDs )
	{
		m_recentObjects = objectIDs;
		m_options.setDbeRecentObjects( objectIDs );
	}

	protected void setRecentServers( String[] serverNames )
	{
		m_recentServers = serverNames;
		m_options.setDbeRecentServers( serverNames );
	}

	protected Favorite getFavorites()
	{
		return m_favorites;
	}

	protected void notifyFavoritesChange()
	{
		m_options.setDbeFavorites( m_favorites );
	}

	protected void notifyRecentObjectsChange()
	{
		m_options.setDbeRecentObjects( m_recentObjects );
	}

	protected void deleteAll( QMFObject object )
		throws QMFException, SQLException
	{
		// The tree step runs first and can throw, in which case the recent list and favorites are
		// left unchanged.
		deleteFromObjectTree( object );
		deleteFromRecentObjects( object );
		deleteFromFavorites( object );
	}

	private void deleteFromFavorites( QMFObject object )
	{
		// deleteAll reports whether any leaf was removed, so the options are rewritten only when
		// something changed.
		if ( getFavorites().deleteAll( object ) ){
			notifyFavoritesChange();
		}
	}

	/**
	 * Compares by id through equalsById and returns the first matching index, or -1; the argument
	 * must not be null because the comparison is called on it.
	 */
	private final int getRecentObjectPos( QMFObject object )
	{
		final QMFObject[] removeFrom = m_recentObjects;
		final int length = removeFrom.length;
		for ( int i = 0; i < length; i++ ){
			if ( object.equalsById( removeFrom[ i ] ) ){
				return i;
			}
		}
		return -1;
	}

	private void deleteFromRecentObjects( QMFObject object )
	{
		final int pos = getRecentObjectPos( object );
		if ( pos < 0 ) return;

		final int length = m_recentObjects.length;
		// Builds a copy one shorter that skips pos; for example, length 4 and pos 1 copies entry
		// 0, then entries 2 and 3 into slots 1 and 2.
		QMFObject[] newObjIDs = new QMFObject[length - 1];
		System.arraycopy( m_recentObjects, 0, newObjIDs, 0, pos );
		System.arraycopy( m_recentObjects, pos + 1, newObjIDs, pos, length - ( pos + 1 ) );
		m_recentObjects = newObjIDs;
		m_options.setDbeRecentObjects( m_recentObjects );
	}

	private void deleteFromObjectTree( QMFObject object )
		throws QMFException, SQLException
	{
		String serverName = object.getSession().getServerName();
		int treeType = getTreeType( object );
		// Passes false so that deleting never opens a new session or runs a refresh just to build
		// a tree that is not cached.
		ObjectList tree = getObjectTree( serverName, treeType, false );
		if( tree != null ){
			tree.removeObjectFromList( object );
		}
	}

	/**
	@return the previous position of the object, the index of the dropped
	entry when the list was full, or -1 if the list grew.
	*/
	protected int addRecentObject( QMFObject object )
	{
		int pos = getRecentObjectPos( object );
		QMFObject[] source = m_recentObjects;
		int length = source.length;
		int maxRecent = m_options.getDbeMaxRecentObjects();
		switch( pos ){
		case -1:
			// When the object is new and there is room, the array grows by one with the object in
			// front; for example, two entries and a maximum of three gives [new, A, B].
			if ( length < maxRecent ){
				QMFObject[] newArray = new QMFObject[ length + 1 ];
				System.arraycopy( source, 0, newArray, 1, length );
				newArray[ 0 ] = object;
				setRecentObjects( newArray );
				pos = -1;
			}else{
				// When the list is full, everything shifts right in place, so the last entry falls
				// off; with [A, B, C] the result is [new, A, B] and the returned index is 2.
				System.arraycopy( source, 0, source, 1, length - 1 );
				source[ 0 ] = object;
				pos = length - 1;
				m_options.setDbeRecentObjects( source );
			}
			break;
		case 0:
			// An object already in front is replaced by the passed instance, which matches it by
			// id.
			source[ 0 ] = object;
			setRecentObjects( source );
			break;
		default:
			// Moves the entries ahead of pos down one slot, overwriting the old position; for
			// example, [A, B, C, D] with C at 2 becomes [A, A, B, D] and then [C, A, B, D].
			System.arraycopy( source, 0, source, 1, pos );
			source[ 0 ] = object;
			setRecentObjects( source );
			break;
		}
		return pos;
	}

	private static int getTreeType( QMFObject object )
	{
		// The instanceof tests run in order and the first match wins, so the order decides the
		// result for a class that passes more than one; stored procedures never map here.
		if ( object == null ) throw new NullPointerException();

		if ( object instanceof QMFRcObject ){
			return TREE_PUBLIC_FAVORITES;
		}
		if ( object instanceof Table ){
			return TREE_TABLES;
		}
		if ( object instanceof Query ){
			return TREE_QUERIES;
		}
		if ( object instanceof QMFForm ){
			return TREE_FORMS;
		}
		if ( object instanceof VisualReport ) {
			return TREE_VISUAL_REPORTS;
		}
		if ( object instanceof Procedure ){
			return TREE_PROCEDURES;
		}
		if ( object instanceof OlapCubeObject ) {
			return TREE_OLAP_CUBES;
		}
		throw new IllegalArgumentException( object.getClass().getName() );
	}

	protected ServerMask getServerMask( String serverName )
	{
		// Creates a mask on first use from the server's catalog availability and keeps it, so
		// later calls return the same instance.
		ServerMask mask = (ServerMask)m_hsMasks.get( serverName );
		if ( mask != null ) return mask;
		mask = new ServerMask( serverName, isCatalogAvailable( serverName ) );
		m_hsMasks.put( serverName, mask );
		return mask;
	}

	protected static final boolean isCatalogAvailable( String serverName, QMFApplicationContext context )
	{
		ServerDescription server = context.getServer( serverName );
		// A server name the application context does not know counts as having no catalog.
		if ( server == null ){
			return false;
		}
		return server.isCatalogAvailable();
	}

	protected final boolean isCatalogAvailable( String serverName )
	{
		return isCatalogAvailable( serverName, getApplicationContext() );
	}

	protected final QMFApplicationContext getApplicationContext()
	{
		return m_context.getApplicationContext();
	}

	private final void ensureMasks()
	{
		for ( int i = 0, length = m_servers.length; i < length; i++ ){
			getServerMask( m_servers[ i ] );
		}
	}

	protected ServerMask setServerMask( ServerMask mask )
	{
		// The new mask always replaces the stored one, but the options are rewritten only when the
		// server had no mask or the new one differs. The return value is the previous mask when
		// the two are equal, otherwise the new mask.
		ServerMask rc = (ServerMask)m_hsMasks.get( mask.getServerName() );
		m_hsMasks.put( mask.getServerName(), mask );

		if ( rc == null || ! mask.equals( rc ) ){
			m_options.setDbeServerMasks( m_hsMasks );
			rc = mask;
		}
		return rc;
	}

	protected final String[] getServers()
	{
		return m_servers;
	}

	private String getObjectTreeKey( String serverName, int treeType )
	{
		// For example, server DB2A with TREE_TABLES gives the key "TABLE:DB2A", so each server
		// holds at most one tree per type.
		return MessageFormat.format( TEMPLATES_MAP[ treeType ], new String[]{ serverName } );
	}

	protected ObjectTree getObjectTree( String serverName, int treeType )
		throws QMFException, SQLException
	{
		return getObjectTree( serverName, treeType, true );
	}

	private ObjectTree getObjectTree( String serverName, int treeType, boolean bCreateIfMissing )
		throws QMFException, SQLException
	{
		String key = getObjectTreeKey( serverName, treeType );

		ObjectTree tree = (ObjectTree)m_hsObjectTrees.get( key );
		// With bCreateIfMissing false, a missing tree gives null, and nothing is created.
		if ( tree == null ){
			if ( bCreateIfMissing ){
				tree = new ObjectTree(
					m_context.createQMFSession(
						m_context.getLastLogonInfo( serverName ),
						false
					)
				);
				// The tree goes into the cache only after the mask, includes and refresh all
				// succeed; if any of them throws, the finally block releases the new session so it
				// is not left open.
				boolean bCached = false;
				try{
					copyMaskToTree( tree, getServerMask( serverName ) );
					setIncludes( tree, treeType );
					tree.refresh( false, 3 );
					m_hsObjectTrees.put( key, tree );
					bCached = true;
				}finally{
					if ( !bCached ) tree.getSession().release();
				}
			}
		}
		return tree;
	}

	protected void removeObjectTree( String serverName, int treeType )
	{
		String key = getObjectTreeKey( serverName, treeType );
		// Removing an uncached key does nothing; a cached tree has its session released as it
		// leaves the cache.
		ObjectWithQMFSession tree = (ObjectTree)m_hsObjectTrees.remove( key );
		if ( tree != null ) tree.getSession().release();
	}

	protected void removeAllObjectTrees( String serverName )
	{
		for ( int treeType = 0; treeType < TREE_COUNT; treeType++ ){
			removeObjectTree( serverName, treeType );
		}
	}

	protected void removeAllObjectTrees()
	{
		Enumeration e = m_hsObjectTrees.elements();
		while ( e.hasMoreElements() ){
			Object tree = e.nextElement();
			// A failure to release one tree is only traced, so the remaining trees are still
			// released and the cache is always cleared.
			if ( tree instanceof ObjectList ){
				try{
					( (ObjectList)tree ).release();
				}catch( Exception e2 ){
					DebugTracer.errPrintStackTrace( e2 );
				}
			}
		}
		m_hsObjectTrees.clear();
	}

	private void setIncludes( ObjectTree tree, int treeType )
	{
		// Clearing first leaves exactly one object type included per tree; an unknown tree type
		// leaves none included.
		tree.resetIncludes();
		switch ( treeType ){
			case TREE_PUBLIC_FAVORITES:
				tree.setIncludeRcObjects( true );
				break;
			case TREE_QUERIES:
				tree.setIncludeQueries( true );
				break;
			case TREE_VISUAL_REPORTS:
				tree.setIncludeVisualReports( true );
				break;
			case TREE_FORMS:
				tree.setIncludeForms( true );
				break;
			case TREE_PROCEDURES:
				tree.setIncludeProcs( true );
				break;
			case TREE_TABLES:
				tree.setIncludeTables( true );
				break;
			case TREE_STORED_PROCEDURES:
				tree.setIncludeStoredProcedures( true );
				break;
			case TREE_OLAP_CUBES:
				tree.setIncludeOlapCubes( true );
				break;
			default:
		}
	}

	private void copyMaskToTree( ObjectTree tree, ServerMask mask )
	{
		// Each pattern is upper-cased and then dequoted by the tree's own server rules before it
		// is applied to the tree.
		GenericServerInfo serverInfo = tree.getSession().getPrimaryServerInfo();
		String owner = serverInfo.dequoteIdentifier(
			serverInfo.upperCaseIdentifier( mask.getOwnerPattern() )
		);
		tree.setOwnerPattern( owner );

		String name = serverInfo.dequoteIdentifier(
			serverInfo.upperCaseIdentifier( mask.getNamePattern() )
		);
		tree.setNamePattern( name );
	}

	protected final boolean matchMask( ServerMask mask, int treeType )
	{
		// Delegates to the mask's test for the given type; an unknown tree type never matches.
		switch( treeType ){
		case TREE_PUBLIC_FAVORITES:
			return mask.matchPublicFavorites( this );
		case TREE_QUERIES:
			return mask.matchQueries( this );
		case TREE_VISUAL_REPORTS:
			return mask.matchVisualReports( this );
		case TREE_FORMS:
			return mask.matchForms( this );
		case TREE_PROCEDURES:
			return mask.matchProcs( this );
		case TREE_TABLES:
			return mask.matchTables( this );
		case TREE_STORED_PROCEDURES:
			return mask.matchStoredProcedures( this );
		case TREE_OLAP_CUBES:
			return mask.matchOlapCubes( this );
		default:
			return false;
		}
	}

	protected final void destroy()
	{
		removeAllObjectTrees();
	}

	protected final boolean isFullDbe(){
		return m_bFullDbe;
	}
}
