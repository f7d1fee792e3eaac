/*
 * Models a favorites tree in which each node is either a folder with ordered children or a leaf
 * holding one QMFObject and a caption. save flattens the tree into AdvancedProperties under keys
 * built from a title prefix plus child indexes, and load rebuilds it from the same keys, resolving
 * each leaf's stored id through the session context. deleteAll removes every leaf for a given
 * object anywhere under a folder and reports whether anything was removed.
 */
package com.ibm.qmf.qmflib.ui.dbe;

import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.ui.UIRes;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.struct.AdvancedProperties;

import java.util.ArrayList;
import java.util.Iterator;

public final class Favorite
{
	private final static String COPYRIGHT_NOTICE =
		"Licensed Materials - Property of Acme Systems\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Contoso Ltd. 1999 - 2004  All Rights Reserved. \n" + 
                "US Government Users Restricted Rights - Use, duplication or \n" + 
                "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

	private static final String PROPERTIES_FOLDER = "folder";
	private static final String PROPERTIES_CAPTION = "caption";
	private static final String PROPERTIES_DATA = "data";
	private static final String PROPERTIES_CHILDRENS_COUNT = "count";

	/**
	 * add does not set this field on the child, so callers that move a node must call setParent
	 * themselves to keep the links consistent.
	 */
	private Favorite m_parent;
	private final boolean m_bFolder;
	private String m_strCaption;
	private final QMFObject m_object;
	/**
	 * Holds children only for folders; leaves keep it empty.
	 */
	private final ArrayList m_childrens = new ArrayList();

	public Favorite( Favorite parent, String caption )
	{
		m_parent = parent;
		m_bFolder = true;
		m_object = null;
		m_strCaption = caption;
	}

	/**
	Set null caption to use default caption
	*/
	public Favorite( Favorite parent, QMFObject object, String caption, NLSLocalizator localizator )
	{
		m_parent = parent;
		m_bFolder = false;
		m_object = object;
		if ( caption != null ){
			m_strCaption = caption;
		}else{
			// The default caption combines the object's unquoted full name with its server name
			// through a localized resource string.
			m_strCaption = UIRes.getResourceString(
				localizator,
				"IDS_DBE_RecentObjectName",
				object.getFullNameNonquoted(),
				object.getSession().getServerName()
			);

		}
	}

	public boolean isFolder()
	{
		return m_bFolder;
	}

	public String getCaption()
	{
		return m_strCaption;
	}

	public void setCaption( String caption )
	{
		m_strCaption = caption;
	}

	public void add( Favorite child )
	{
		m_childrens.add( child );
	}

	public void add( Favorite child, int i )
	{
		m_childrens.add( i, child );
	}

	public Favorite getChildAt( int i )
	{
		return (Favorite)m_childrens.get( i );
	}

	public int getChildrensCount(){
		return m_childrens.size();
	}

	public Favorite getParent()
	{
		return m_parent;
	}

	protected void setParent( Favorite parent ){
		m_parent = parent;
	}

	public void save( AdvancedProperties props, String title )
	{
		// The title is a key prefix, and each node writes its keys right after it; the buffer is
		// shared down the recursion and trimmed back after each key.
		StringBuffer buffer = new StringBuffer( title.length() + 64 );
		buffer.append( title );
		save( props, buffer );
	}

	private void save( AdvancedProperties props, StringBuffer buffer )
	{
		final int originalLength = buffer.length();

		buffer.append( PROPERTIES_FOLDER );
		props.put( buffer.toString(), m_bFolder, "Is folder" );
		buffer.setLength( originalLength );

		buffer.append( PROPERTIES_CAPTION );
		props.put( buffer.toString(), m_strCaption, "Caption" );
		buffer.setLength( originalLength );

		if ( m_bFolder ){
			final int childrensCount = getChildrensCount();
			buffer.append( PROPERTIES_CHILDRENS_COUNT );
			props.put( buffer.toString(), childrensCount, "Number of childrens" );
			buffer.setLength( originalLength );

			for ( int i = 0; i < childrensCount; i++ ){
				// Child keys add the index and a dot; with title "fav.", child 0's caption goes
				// under "fav.0.caption", and its own children under "fav.0.0." and so on.
				buffer.append( i );
				buffer.append( '.' );

				getChildAt( i ).save( props, buffer );

				buffer.setLength( originalLength );
			}
		}else{
			buffer.append( PROPERTIES_DATA );
			// A leaf stores only its object's id, so load depends on the id resolving again later.
			props.put( buffer.toString(), m_object.saveId(), "QMFObject ID" );
			buffer.setLength( originalLength );
		}
	}

	public static Favorite load( AdvancedProperties props, String title, QMFSessionContext sessionContext )
	{
		StringBuffer buffer = new StringBuffer( title.length() + 64 );
		buffer.append( title );
		return load( null, props, buffer, sessionContext );
	}

	private static Favorite load( Favorite parent, AdvancedProperties props, StringBuffer buffer, QMFSessionContext sessionContext )
	{
		final int originalLength = buffer.length();

		buffer.append( PROPERTIES_FOLDER );
		// The root is always read as a folder, whatever was stored for it; missing keys default to
		// a leaf, an empty caption and zero children.
		boolean bFolder = ( parent == null ) ? true : props.get( buffer.toString(), false );	//root is folder
		buffer.setLength( originalLength );

		buffer.append( PROPERTIES_CAPTION );
		String strCaption = props.get( buffer.toString(), "" );
		buffer.setLength( originalLength );

		if ( bFolder ){
			Favorite folder = new Favorite( parent, strCaption );

			buffer.append( PROPERTIES_CHILDRENS_COUNT );
			final int childrensCount = props.get( buffer.toString(), 0 );
			buffer.setLength( originalLength );

			for ( int i = 0; i < childrensCount; i++ ){
				buffer.append( i );
				buffer.append( '.' );

				Favorite child = load( folder, props, buffer, sessionContext );
				// A child that comes back null, a leaf whose id did not resolve, is skipped, so a
				// loaded folder can hold fewer children than its stored count.
				if ( child != null ){
					folder.add( child );
				}

				buffer.setLength( originalLength );
			}

			return folder;
		}
		buffer.append( PROPERTIES_DATA );
		QMFObject obj = QMFObject.loadId( props.get( buffer.toString(), "" ), sessionContext );
		buffer.setLength( originalLength );
		if ( obj == null ){
			return null;
		}
		// The stored caption, empty if none was saved, is passed on, so the default caption path
		// is not taken and the null localizator is never used.
		return new Favorite( parent, obj, strCaption, null );
	}

	public QMFObject getObject()
	{
		return m_object;
	}

	public int indexOf( Favorite obj )
	{
		return m_childrens.indexOf( obj );
	}

	public void remove( Favorite obj )
	{
		m_childrens.remove( obj );
	}

	public void remove( int pos )
	{
		m_childrens.remove( pos );
	}

	public boolean isPredecessorOf( Favorite fav )
	{
		// Walks up from fav through its parents, so a node counts as its own predecessor.
		for ( ; fav != null; fav = fav.getParent() ){
			if ( fav == this ) return true;
		}
		return false;
	}

	public final boolean deleteAll( QMFObject object )
	{
		boolean rc = false;
		for ( Iterator it = m_childrens.iterator(); it.hasNext(); ){
			Favorite child = (Favorite)it.next();
			if ( child.m_bFolder ){
				// The recursive call is made before the OR, so every subfolder is pruned even
				// after an earlier match; folders themselves are never removed, even when they end
				// up empty.
				boolean rc2 = child.deleteAll( object );
				rc = rc || rc2;
			}else{
				if ( object.equalsById( child.m_object ) ){
					it.remove();
					rc = true;
				}
			}
		}
		return rc;
	}
}
