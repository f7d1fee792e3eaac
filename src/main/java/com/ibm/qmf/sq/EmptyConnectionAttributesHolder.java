/*
 * Supplies a shared, stateless IConnectionAttributesHolder that keeps nothing: every lookup
 * returns null and every store is discarded, whatever the connection or key. getInstance hands out
 * the one instance created when the class loads.
 */
package com.ibm.qmf.sq;

import java.sql.Connection;

class EmptyConnectionAttributesHolder implements IConnectionAttributesHolder
{
    public Object getConnectionAttribute( final Connection connection,  final Object key )
    {
        return null;
    }

    public void setConnectionAttribute( final Connection connection, final Object key, final Object value )
    {
    }

    public static IConnectionAttributesHolder getInstance()
    {
        return m_instance;
    }

    private static final EmptyConnectionAttributesHolder m_instance = new EmptyConnectionAttributesHolder();

    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n5625-DB2\n" + "5724-E86\n" + "(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

}
