/*
 * Immutable pair of strings, a metadata text and a response text, created only from within this
 * package and read back through two getters.
 */
package com.ibm.qmf.qmflib.olap;

public class OlapApiMgrData
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Northwind\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Bluefield Systems Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
        
    public String getMetadata()
    {
        return m_strMetadata;
    }

    public String getResponse()
    {
        return m_strResponse;
    }

    /**
     * Package-private, so only classes in this package can build one; these are the only writes to
     * either field, so both values stay fixed after construction.
     */
    OlapApiMgrData(String strMetadata, String strResponse)
    {
        m_strMetadata = strMetadata;
        m_strResponse = strResponse;
    }

    private String  m_strMetadata;
    private String  m_strResponse;
}
