/*
 * Contract for the outcome of running a query: a number of result sets, each reached by index,
 * plus an updated-row count for statements that return no rows. Callers read sets and metadata by
 * index, may fetch all rows or cancel that fetch, and finish with commit or close. In QueryResults
 * the only valid index is 0 and the count is 0 or 1.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.util.UnlocalizedMessage;

public interface QueryResultsBase
{
    public static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n5625-DB2\n5724-E86\n(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.";


    public int getResultSetCount();
    public QMFResultSet getResultSet( int rsIndex )
        throws QMFDbioException;
    /**
     * Hands back a set obtained from getResultSet, given with the same index.
     */
    public void releaseResultSet( QMFResultSet rs, int rsIndex );

    public QMFResultSetMetaData getResultSetMetaData( int rsIndex )
        throws QMFDbioException;

    public int getUpdatedCount();

    /**
     * In QueryResults this fetches nothing and reports whether index 0 has a result set.
     */
    public boolean fetchIfNotYet( int rsIndex )
        throws QMFDbioException;


    public void commit( boolean callerOnlyNeedCommit )
        throws QMFDbioException;


    public void close( boolean callerOnlyNeedCommit )
        throws QMFDbioException;


    public boolean isParameters( int rsIndex );

    public Boolean getFetchAll();

    public void onFetchAll()
        throws QMFDbioException;

    public void cancelFetchAll();

    public int getNumFetchedRows( int rsIndex );

    public int getRunType();
    public boolean isSingleResultOnly();

    /**
     * In QueryResults an index other than 0 throws rather than returning false.
     */
    public boolean isSourceOpen( int rsIndex );

    public boolean needCommit();
    public boolean isAutoCommit();

    public UnlocalizedMessage[] getWarnings();
}
