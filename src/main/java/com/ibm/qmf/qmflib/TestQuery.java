/*
 * Fixed query object whose constructor fills in the owner, name, comment and SQL text, so it is
 * ready to use without retrieval.
 */
package com.ibm.qmf.qmflib;

/** 
 * A query which could be used for QMFLib testing
 */

public class TestQuery extends Query {
    private static final String COPYRIGHT = "Licensed Materials - Property of ExampleCo\n" + "5625-DB2\n" +
        "5724-E86\n" + "(c) Copyright ExampleCo Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Ltd.";

    public TestQuery(QMFSession session) {
        super(session);
        setOwner("QMFGUEST");
        setName("TESTER");
        setComment("QUERY FOR TESTING");
        // The query reads the Q.STAFF table, sorted by department and then by job.
        setText("SELECT * FROM Q.STAFF ORDER BY DEPT, JOB");
    }
}
