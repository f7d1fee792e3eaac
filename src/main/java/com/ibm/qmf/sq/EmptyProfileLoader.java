/*
 * An IProfileLoader that never finds a profile: getProfileSource always returns null for any name
 * and connection, and closeProfileSource does nothing, so callers see every profile as absent.
 */
package com.ibm.qmf.sq;

import java.io.InputStream;
import java.sql.Connection;

public class EmptyProfileLoader implements IProfileLoader
{
    public InputStream getProfileSource( final String profileName, final Connection connection )
    {
        return null;
    }

    public void closeProfileSource( final InputStream in )
    {
    }

    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n5625-DB2\n" + "5724-E86\n" + "(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

}
