/*
 * Builds a StmtController for an executed SQL statement by wiring three parts around one buffered
 * result set. These are a connection consumer that owns the statement and the buffer, a fetch
 * controller that drives fetching, and a list with at most one result set. A statement that yields
 * only an update count gets the same three parts with no buffer, so nothing is fetched or listed.
 * isAutoCommit then reads a finished controller to decide whether a commit may follow
 * automatically.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.BufferedResultset;
import com.ibm.qmf.dbio.QMFDbioException;

import java.sql.ResultSet;
import java.sql.Statement;

public class QResUtils
{
    private final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of IBM" + "\n" +
        "5625-DB2" + "\n" +
        "5724-E86" + "\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved." + "\n" +
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. " + "\n" +
        "US Government Users Restricted Rights - Use, duplication or " + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public static StmtController createSqlStmtController(
        Statement stmt, ResultSet rs, String[] idTypes, BufferedRSFactory factory, 
        IQueryStatUpdater statUpdater ) throws QMFDbioException
    {
        // The factory wraps the raw JDBC result set, and idTypes is passed along; the work
        // continues in the BufferedResultset overload.
        return( createSqlStmtController( stmt , factory.wrap( rs, idTypes ), statUpdater ) );
    }

    /**
     * Prepares statement controller for given SQL statement's result
     * 
     * @param stmt execting Statement, will be closed after releasing connection 
     * @param brs buffered wrapper of result of statement execution
     * @param statUpdater updates statistics of query execution
     */
    public static StmtController createSqlStmtController(
        Statement stmt, BufferedResultset brs, IQueryStatUpdater statUpdater ) throws QMFDbioException
    {
        // The consumer's constructor registers it as the listener of brs, so fetch-complete events
        // reach it. All three parts share the same brs.
        QryConnectionConsumer connectionConsumer = new QryConnectionConsumer( stmt, brs, statUpdater );
        QueryFetchController fetchController = new QueryFetchController( brs );
        QueryQRSList rsList = new QueryQRSList( brs );

        return( new StmtController(
            connectionConsumer, fetchController, rsList ) );
    }

    public static StmtController createSqlStmtController(
        int updatedCount
    ) throws QMFDbioException {
        // With null arguments the consumer has no statement, so it reports itself detached and
        // registers no listener. The list reports zero result sets and returns the given count, so
        // updatedCount 5 gives getUpdatedCount 5.
        QryConnectionConsumer connectionConsumer = new QryConnectionConsumer( null, null, null );
        QueryFetchController fetchController = new QueryFetchController( null );
        QueryQRSList rsList = new QueryQRSList( updatedCount );

        return( new StmtController(
            connectionConsumer, fetchController, rsList ) );
    }

    public static boolean isAutoCommit( StmtController controller )
    {
        if( controller.isStorProc() ) 
            // Stored procedures should be commited**explicitly**
            return( false );

        // A plain statement auto-commits only when it returned at least one result set. An
        // update-only statement has a count of 0 and so returns false.
        return( controller.getResultSetCount() != 0 );
    }
}
