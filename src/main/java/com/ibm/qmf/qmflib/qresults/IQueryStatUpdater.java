/*
 * Callback that receives the final row count and byte count of a query's result after fetching
 * completes, so run statistics can be recorded. QryConnectionConsumer calls it and rewraps its
 * SQLException or QMFException as a QMFDbioException.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.qmflib.QMFException;

import java.sql.SQLException;

public interface IQueryStatUpdater
{
    final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of IBM" + "\n" +
        "5625-DB2" + "\n" +
        "5724-E86" + "\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved." + "\n" +
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. " + "\n" +
        "US Government Users Restricted Rights - Use, duplication or " + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Called when all data is fetched
     */
    public void updateStatistic(int rowCounts, int numBytes) throws SQLException, QMFException;
}
