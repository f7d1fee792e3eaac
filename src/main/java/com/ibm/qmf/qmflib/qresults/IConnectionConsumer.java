/*
 * Contract for an object that holds database resources on a connection owned by a
 * ConnectionController. The controller hands itself over through setController. isDetached tells
 * the controller whether this consumer still needs the connection. detach and close let the owner
 * free those resources.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.QMFDbioException;

import java.sql.SQLException;

public interface IConnectionConsumer
{
    final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of IBM" + "\n" +
        "5625-DB2" + "\n" +
        "5724-E86" + "\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved." + "\n" +
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. " + "\n" +
        "US Government Users Restricted Rights - Use, duplication or " + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public boolean isDetached();
    public void detach() throws QMFDbioException, SQLException;
    public void close() throws QMFDbioException, SQLException;

    void setController( ConnectionController controller );
}
