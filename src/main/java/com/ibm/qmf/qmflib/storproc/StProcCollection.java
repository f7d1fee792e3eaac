/*
 * Caches stored-procedure descriptors in a three-level index, from server name to schema to a key
 * of procedure name and parameter count, and answers lookups from it. refresh fills the cache: it
 * reads the procedure list either with a DB2 catalog query or through JDBC DatabaseMetaData,
 * optionally asks each StProc for its parameter types while the connection is still held, and then
 * resetDescriptors stores the list in the base class and rebuilds the index for the current
 * server. Lookups return an empty enumeration, a marker array or null when a server or schema has
 * no entry.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.DB2ServerInfo;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFConnectionHandle;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.sq.StaticQuery;
import com.ibm.qmf.util.StringUtils;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class StProcCollection extends StProcCollectionBase
{
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Acme\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Northwind Labs, LLC 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * Shared empty vector; elements() yields a new, already exhausted enumeration on each call, so
	 * callers get no null for unknown servers or schemas.
	 */
	private static final Vector vEmpty = new Vector( 0 );
	/**
	 * Inner schema tables use the owner as key, with a null owner stored as the empty string; the
	 * innermost tables use DescrKey objects, which getDescriptor builds from procedure name and
	 * parameter count.
	 */
	private Hashtable m_hsServers = new Hashtable (); // server -> Hashtable [owner] of descr

	public Enumeration getSchemas( String strServer ) {
		Hashtable htSchemas = (Hashtable)m_hsServers.get( strServer );
		if( htSchemas == null )
			return vEmpty.elements();

		return htSchemas.keys();
	} // getSchemas

	/**
	 * Returns a sorted copy of the schema names; toArray with the empty template allocates a new
	 * array of the right size, and Arrays.sort with a null comparator falls back to natural String
	 * order.
	 */
	public String[] getSchemas( String strServer, Comparator comp ) {
		Hashtable htSchemas = (Hashtable)m_hsServers.get( strServer );
		if( htSchemas == null )
			return StringUtils.EMPTY_STRING_ARRAY;

		String[] arrNames = (String[])htSchemas.keySet().toArray( StringUtils.EMPTY_STRING_ARRAY );
		Arrays.sort( arrNames, comp );
		return arrNames;
	} // getSchemas

	/**
	 * Reports true both when the server was never loaded and when its last refresh found no
	 * procedures, because resetDescriptors clears the server's table but keeps it.
	 */
	public boolean isEmpty( String strServer ) {
		Hashtable htSchemas = (Hashtable)m_hsServers.get( strServer );
		if( htSchemas == null )
			return true;

		return htSchemas.size() == 0;
	} // isEmpty

	public Enumeration getDescriptors( String strServer, String strSchema ) {
		// A null schema is looked up as the empty string, matching how addDescriptor files
		// descriptors whose owner is null.
		if( strSchema == null )
			strSchema = "";

		Hashtable htSchemas = (Hashtable)m_hsServers.get( strServer );
		if( htSchemas == null )
			return vEmpty.elements();

        Hashtable htDescrs = (Hashtable)htSchemas.get( strSchema );
		if( htDescrs == null )
			return vEmpty.elements();
			
        return htDescrs.elements();
	} // getDescriptors

	/**
	 * A missing server or schema returns StProc.MARKER itself, the same array passed as the
	 * toArray template, rather than a new array; otherwise the values are copied into an array and
	 * sorted with comp.
	 */
	public StProc[] getDescriptors( String strServer, String strSchema, Comparator comp ) {
		Hashtable htSchemas = (Hashtable)m_hsServers.get( strServer );
		if( htSchemas == null )
			return StProc.MARKER;

        Hashtable htDescrs = (Hashtable)htSchemas.get( strSchema );
		if( htDescrs == null )
			return StProc.MARKER;

		StProc[] arrDescrs = (StProc [])( htDescrs.values().toArray( StProc.MARKER ) );
		Arrays.sort( arrDescrs, comp );
		return arrDescrs;
	} // getDescriptors

    /**
     * Looks up by owner, name and parameter count, so procedures that share a name but differ in
     * parameter count stay apart; e.g. owner null, name P and 2 parameters are looked up under
     * schema "" with the key built from P and 2.
     */
    StProc getDescriptor( String strServer, StProcQueryParser parser  ) {
        String strSchema = parser.getOwner();
        DescrKey key = new DescrKey( parser.getName(), parser.getParamCount() );

		if( strSchema == null )
			strSchema = "";

		Hashtable htSchemas = (Hashtable)m_hsServers.get( strServer );
		if( htSchemas == null )
			return null;

        Hashtable htDescrs = (Hashtable)htSchemas.get( strSchema );
		if( htDescrs == null )
			return null;
			
        // A missing key leaves descr null, and null is returned, as when the server or schema
        // is absent.
        StProc descr = (StProc)htDescrs.get( key );
        if( descr == null )
            return null;
        
        // returns clone!
        return ( StProc )descr.clone( );
    } // getDescriptor

	/**
	 * Public entry point that always requests parameter types; the protected overload lets
	 * subclasses skip that step.
	 */
	public void refresh( QMFSession qmfSession, String schemaPattern, String namePattern ) throws QMFException, SQLException
	{
        refresh( qmfSession, schemaPattern, namePattern, true );
	}
    /**
     * Reloads the procedure descriptors of the current server, using the DB2
     * catalog query when available and JDBC metadata otherwise.
     */
	protected synchronized void refresh( QMFSession qmfSession, String schemaPattern, String namePattern, boolean isNeedQueryParamTypes ) throws QMFException, SQLException
	{
        QMFConnection qmfConn = qmfSession.getQMFConnection();
        GenericServerInfo gsi = qmfConn.getUserServerInfo();
        Vector vDescrs;

		// The DB2 path is taken only when the server reports a nonzero stored-procedure metadata
		// type and its info object is a DB2ServerInfo, which refreshProceduresDB2 casts to; e.g.
		// type 0 on a DB2 server still goes through JDBC.
		if ( gsi.getStProcMetadataType() != 0 && gsi instanceof DB2ServerInfo)
            vDescrs = refreshProceduresDB2( qmfSession, qmfConn, schemaPattern, namePattern, isNeedQueryParamTypes );
        else
            vDescrs = refreshProceduresJDBC( qmfSession, qmfConn, schemaPattern, namePattern, isNeedQueryParamTypes );

        // The index is rebuilt only after the whole list has been read, so a failing query leaves
        // the previous cache in place.
        resetDescriptors( vDescrs, qmfConn.getQMFServerName() );
	}
    
    protected void resetDescriptors( Vector vDescriptors, String strSystemName ) {
        // The base class keeps this same Vector object, so later changes to it are visible through
        // getDescriptors.
        setDescriptors( vDescriptors );

		int siz = vDescriptors.size();

		Hashtable htSchemas = (Hashtable)m_hsServers.get(strSystemName);
		if( htSchemas == null ) {
			htSchemas = new Hashtable();
			m_hsServers.put( strSystemName, htSchemas );
		} // if
		else {
			// Clearing drops procedures that no longer exist while keeping the server's table
			// object.
			htSchemas.clear();
		}

		for( int i=0; i<siz; i++ )
		{
			StProc stDescriptor2 = (StProc)vDescriptors.elementAt( i );

			// Each descriptor is filed under its own server name, not strSystemName, and a later
			// descriptor whose key equals an earlier one replaces it.
			addDescriptor( stDescriptor2 );
            
		}

		return;
    }
    
    /**
     * addDescriptor
     * @param stDescriptor2
     */
    void addDescriptor( StProc stDescriptor2 ) {
        String strSystemName = stDescriptor2.getServerName();
        String strSchema = stDescriptor2.getOwner();
        DescrKey key = new DescrKey( stDescriptor2 );

        // Null owners go under the empty string, because Hashtable rejects null keys and
        // getDescriptors and getDescriptor map null the same way.
        if( strSchema == null )
            strSchema = "";

        Hashtable htSchemas = (Hashtable)m_hsServers.get(strSystemName);
        if( htSchemas == null ) {
            htSchemas = new Hashtable();
            m_hsServers.put( strSystemName, htSchemas );
        } // if
        Hashtable htDescrs =(Hashtable)htSchemas.get( strSchema );
        if ( htDescrs == null ) {
            htDescrs = new Hashtable();
            htSchemas.put( strSchema, htDescrs );
        } // if
        htDescrs.put( key,  stDescriptor2 );
    }

    /**
     * Lists procedures through DatabaseMetaData.getProcedures on the user connection; the inner
     * try commits after a full read and keeps the handle allocated for the parameter-type queries,
     * while a failure rolls back and releases the handle at once.
     */
    private Vector refreshProceduresJDBC( QMFSession qmfSession, QMFConnection qmfConn, String schemaPattern, String namePattern, boolean isNeedQueryParamTypes )
		throws QMFException, SQLException
	{
        Vector vDescrs = new Vector();
        
        QMFConnectionHandle qmfHandle = null;
        
        try {
            ResultSet rs = null;
            boolean commit = false;
            try {
                qmfHandle = qmfConn.allocateUserConnection();

                String catalog = null;

                DatabaseMetaData md = qmfConn.getUserConnection().getMetaData();
                rs = md.getProcedures( catalog, schemaPattern, namePattern );

                while ( rs.next() ) {
                    // Columns follow the JDBC getProcedures layout: 2 is the schema, 3 the name, 7
                    // the remarks and 8 the procedure type.
                    String strSchema = rs.getString( 2 );
                    String strName   = rs.getString( 3 );
                    String strRemarks   = rs.getString( 7 );
                    int    nType     = rs.getInt( 8 );

                    StProc descr = new StProc( qmfSession, strSchema, strName );
                    descr.m_strTraceHint = "";
                    descr.setOwner( strSchema );
                    descr.setName( strName );
                    descr.setRemarks( strRemarks );
                    // Only procedureNoResult yields 0 result sets; procedureResultUnknown and
                    // procedureReturnsResult both become -1.
                    if( nType == DatabaseMetaData.procedureNoResult )
                        descr.setResultSets( 0 );
                    else
                        descr.setResultSets( -1 );
                    vDescrs.addElement( descr );
                } // while

                commit = true;
            } finally {
                qmfConn.closeResultsetNoEx( rs );

                if ( commit ) {
                    qmfConn.commitUserTransactionNoEx();
                } else {
                    qmfConn.rollbackUserTransactionNoEx();
                    qmfConn.deallocateUserConnectionNoEx( qmfHandle );
                    // Nulling the handle after releasing it makes the outer finally pass null
                    // instead of releasing the same handle twice.
                    qmfHandle = null;
                } // if
            }

            if ( isNeedQueryParamTypes ) {
                int nsize = vDescrs.size();
                for( int n=0; n<nsize; n++ )
                {
                    StProc stDescrNew = (StProc)vDescrs.elementAt( n );
                    stDescrNew.queryParamTypesJDBC( qmfConn );
                } // for n
            }

            return vDescrs;
        } finally {
            qmfConn.deallocateUserConnectionNoEx( qmfHandle );
        }
	}

    /**
     * Reads the procedure list with a named catalog query: on a single-server connection the
     * prepared statement comes from the QMF system connection, otherwise the SQL text comes from
     * the server-specific package and is prepared on the user connection; rows become descriptors
     * through addData.
     */
    private Vector refreshProceduresDB2( QMFSession qmfSession, QMFConnection qmfConn, String schemaPattern, String namePattern, boolean isNeedQueryParamTypes ) throws QMFException, SQLException {
        SQPreparedStatement pstmt = null;
        ResultSet rs = null;

        String strSystemName = qmfConn.getQMFServerName();
		DB2ServerInfo ddsi = (DB2ServerInfo)qmfConn.getUserServerInfo();

        Vector vDescrs = null;

        QMFConnectionHandle qmfHandle = null;
        
        try {
            boolean commit = false;
            try {
                vDescrs = new Vector();
                StaticQuery query = null;

                String strQueryName = getProcedureListQueryName();

                // isConnectedToSingleServer is asked again in both finally blocks, so it must give
                // the same answer throughout or the commit and the release would go to the other
                // connection kind.
                if ( qmfConn.isConnectedToSingleServer() ) {
                    qmfHandle = qmfConn.allocateQMFSystemConnection();
                    pstmt = qmfConn.getStatementAtQMFSystemConnection( strQueryName );
                    query = qmfConn.getQuery( strQueryName );
                } else {
                    qmfHandle = qmfConn.allocateUserConnection();

                    String packageName = ddsi.getServerSpecificPackage();
                    query = QMFConnection.getQMFLibQueryKeeper().getQueryByName( packageName, strQueryName );

                    Connection conn = qmfConn.getUserConnection();
                    pstmt = new com.ibm.qmf.sq.JDBCPreparedStatement( conn.prepareStatement( query.getSqlText() ) );
                } // if

                setOwnerNameTemplates( schemaPattern, namePattern, pstmt, ddsi );
                    
                rs = pstmt.executeQuery();
                while ( rs.next() )
                    addData( vDescrs, qmfSession, query, rs, ddsi, strSystemName );

                commit = true;
            } finally {
                qmfConn.closeResultsetNoEx( rs );
                qmfConn.closeStatementNoEx( pstmt );

                if ( qmfConn.isConnectedToSingleServer() ) {
                    if ( commit ) qmfConn.commitQMFSystemTransactionNoEx();
                    else {
                        qmfConn.rollbackQMFSystemTransactionNoEx();
                        qmfConn.deallocateQMFSystemConnectionNoEx( qmfHandle );
                        qmfHandle = null;
                    } // if
                } else {
                    if ( commit ) qmfConn.commitUserTransactionNoEx();
                    else {
                        qmfConn.rollbackUserTransactionNoEx();
                        qmfConn.deallocateUserConnectionNoEx( qmfHandle );
                        qmfHandle = null;
                    } // if
                } // if
            }
            // Parameter types are queried after the commit but while the handle is still held; the
            // outer finally releases it.
            if ( isNeedQueryParamTypes ) {
                int nsize = vDescrs.size();
                for( int n=0; n<nsize; n++ )
                {
                    StProc stDescrNew = (StProc)vDescrs.elementAt( n );
                    stDescrNew.queryParamTypesDB2( qmfConn );
                } // for n
            }
            return vDescrs;
        } finally {
            if ( qmfConn.isConnectedToSingleServer() )
                qmfConn.deallocateQMFSystemConnectionNoEx( qmfHandle );
            else
                qmfConn.deallocateUserConnectionNoEx( qmfHandle );
        }
    } // refreshProceduresDB2

    /**
     * Binds the schema and name patterns of the procedure list query,
     * depending on the metadata type of the server.
     */
    protected void setOwnerNameTemplates( String schemaPattern, String namePattern, SQPreparedStatement pstmt, GenericServerInfo gsi ) throws SQLException {
        int stProcMetadataType = gsi.getStProcMetadataType();
        // Parameters are numbered from 1 and i moves past each one bound; e.g. type 1 binds only
        // the name at 1, type 4 binds the name at 1 and -1 at 2 and 3, and any other type binds
        // the schema at 1, the name at 2 and -1 at 3 and 4.
        int i = 1;
        
        if ( stProcMetadataType != 4
            && stProcMetadataType != 1 ) {            
            gsi.setStringToStatement( pstmt, i++, schemaPattern, 0 );
        }
        gsi.setStringToStatement( pstmt, i++, namePattern, 0 );
        if ( stProcMetadataType != 1 ) {
            pstmt.setShort( i++, ( short )-1 );
            pstmt.setShort( i++, ( short )-1 );
        }
    }
	
    /**
     * getProcedureListQueryName - returns the query name, which specific for
     * each product type
     * @return
     */
	protected String getProcedureListQueryName() {
        // Same name as StProcConstants.PROCEDURE_LIST_QUERY; refreshProceduresDB2 uses it to get
        // both the statement and the StaticQuery.
        return "STORPROC_LK_CSR";
    }
    
    /**
     * addData
     * @param vData - StProc vector
     */
    protected void addData( Vector vData, QMFSession qs, StaticQuery query, ResultSet rs, GenericServerInfo gsi, String strSystemName ) throws SQLException  {
         // Called once per row while rs is positioned on that row; the StProc constructor reads
         // it, so the cursor must not be advanced here.
         vData.addElement( new StProc( qs, query, rs, gsi, strSystemName ) );
    }
}
