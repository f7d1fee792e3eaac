/*
 * Contract for controlling how rows of a statement's result sets are fetched. fetchIfNotYet takes
 * a result set index and answers a boolean. onFetchAll asks that every row be fetched, and
 * cancelFetchAll asks that fetching stop.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.QMFDbioException;

public interface IFetchController
{
    final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of IBM" + "\n" +
        "5625-DB2" + "\n" +
        "5724-E86" + "\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved." + "\n" +
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. " + "\n" +
        "US Government Users Restricted Rights - Use, duplication or " + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public boolean fetchIfNotYet( int rsIndex ) throws QMFDbioException;
    public void onFetchAll() throws QMFDbioException;
    public void cancelFetchAll();
}
