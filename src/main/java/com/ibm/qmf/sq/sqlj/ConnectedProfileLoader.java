/*
 * Declares the single lookup that resolves a package name plus a JDBC connection to an SQLJ
 * connected profile. It lets a caching pool and its source be chained behind one type.
 */
package com.ibm.qmf.sq.sqlj;

import com.ibm.qmf.sq.StaticQueryException;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

public interface ConnectedProfileLoader
{
   public final static String COPYRIGHT
         = "Licensed Materials - Property of Example Vendor\n" + "5625-DB2\n"
                + "5724-E86\n" + "(c) Copyright Example Vendor 1999, 2004  "
                + "All Rights Reserved.\n"
                + "(c) Copyright Sample Partner 1999 - 2004  "
                + "All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

   /**
    * SQLJPackage treats a null result as "no profile for this package" and raises
    * canNotLoadPackageData. ConnectedProfilePool also returns null without caching it.
    */
   public ConnectedProfile getConnectedProfile(String packageName,
         Connection conn) throws SQLException, StaticQueryException;
}
