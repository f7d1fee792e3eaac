/*
 * Indexed view of the result sets produced by one statement run, with valid indexes from 0 to
 * getResultSetCount() minus one. For each index a caller can get and later release a result set,
 * read its metadata, and ask whether its source is open, whether it holds stored procedure
 * parameters, and how many rows were fetched.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;

public interface IQRSList
{
    final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of IBM" + "\n" +
        "5625-DB2" + "\n" +
        "5724-E86" + "\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved." + "\n" +
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. " + "\n" +
        "US Government Users Restricted Rights - Use, duplication or " + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public int getResultSetCount();
    public QMFResultSet getResultSet( int i ) throws QMFDbioException;
    public void releaseResultSet(QMFResultSet rs, int i );
    public QMFResultSetMetaData getResultSetMetaData( int i ) throws QMFDbioException;
    public boolean isSourceOpen(  int i );
    public boolean isStProcParams( int i );
    public int getNumFetchedRows( int i );
    /**
     * The implementations in this package return -1 when no update count was recorded.
     */
    public int getUpdatedCount();
}
