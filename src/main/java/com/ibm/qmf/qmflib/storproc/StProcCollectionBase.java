/*
 * Holds the most recently loaded list of stored-procedure descriptors and declares the steps a
 * concrete collection supplies to load it: the name of the list query, the binding of its pattern
 * parameters, the building of a descriptor from each result row, and the replacing of the cached
 * list.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.sq.StaticQuery;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Package-private, so only classes in this package can extend it.
 */
abstract class StProcCollectionBase {
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Acme\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Northwind Labs, LLC 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * Null until the first setDescriptors call.
	 */
	private Vector m_vDescriptors;
    
	/* access methods */

    public Vector getDescriptors() {
        // Returns the stored Vector itself, not a copy, so callers share it with the collection.
        return m_vDescriptors;
    }

    /**
     * setDescriptors
     * @param descriptors
     */
    protected void setDescriptors( Vector descriptors ) {
        // Stores the reference as given; StProcCollection.resetDescriptors calls this before it
        // rebuilds its index.
        m_vDescriptors = descriptors;
    }

    /**
     * setOwnerNameTemplates
     * @param schemaPattern
     * @param namePattern
     * @param pstmt
     * @param gsi
     */
    protected abstract void setOwnerNameTemplates( String schemaPattern, String namePattern, SQPreparedStatement pstmt, GenericServerInfo gsi )
        throws SQLException;

    /**
     * getProcedureListQueryName
     * @return
     */
    protected abstract String getProcedureListQueryName(); 

    /**
     * addData
     * @param vDescrs
     * @param qs
     * @param query
     * @param rs
     * @param gsi
     * @param strSystemName
     */
    protected abstract void addData( Vector vDescrs, QMFSession qs, StaticQuery query, ResultSet rs, GenericServerInfo gsi, String strSystemName )
    	throws SQLException;

    /**
     * resetDescriptors
     * @param reloadedDescriptors
     * @param strSystemName
     */
    protected abstract void resetDescriptors( Vector reloadedDescriptors, String strSystemName );

}
