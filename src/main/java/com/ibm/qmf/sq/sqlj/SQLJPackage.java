/*
 * Base for a package of SQLJ statements. A subclass lists its statements by overriding
 * registerStatements and calling addStatement. The constructor freezes that list into an array.
 * getSQLJStatement later uses an entry of that array as a prototype and asks it to produce an
 * instance bound to a given connection and, optionally, a connected profile.
 */
package com.ibm.qmf.sq.sqlj;

import com.ibm.qmf.sq.StaticQueryException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import sqlj.runtime.profile.ConnectedProfile;

public class SQLJPackage
{
   private final static String COPYRIGHT
         = "Licensed Materials - Property of Example Vendor\n" + "5625-DB2\n"
                + "5724-E86\n" + "(c) Copyright Example Vendor 1999, 2004  "
                + "All Rights Reserved.\n"
                + "(c) Copyright Sample Partner 1999 - 2004  "
                + "All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

   private SQLJStatement[] m_arrStatements = null;

   private Vector m_vStatements = null;

   private String m_strPackageName;

   public SQLJPackage(String strPackageName)
   {
      m_vStatements = new Vector();
      // registerStatements runs from inside this constructor. Subclass field initializers have not
      // run yet at that point, and the package name is assigned only afterwards.
      registerStatements();
      m_arrStatements = new SQLJStatement[m_vStatements.size()];
      // The array is a snapshot. Statements added after construction land only in the Vector and
      // are never served.
      m_vStatements.copyInto(m_arrStatements);
      m_strPackageName = strPackageName;
   }

   /**
    * Registers nothing by default, so a package that does not override it has no statements.
    */
   public void registerStatements()
   {
   }

   protected void addStatement(SQLJStatement stmt)
   {
      m_vStatements.addElement(stmt);
   }

   public SQLJStatement getSQLJStatement(int index, Connection conn,
         ConnectedProfileLoader connProfileLoader) throws SQLException
   {

      ConnectedProfile profile = null;
      // With no loader, the statement instance is created with a null profile.
      if (connProfileLoader != null)
      {
         profile = connProfileLoader.getConnectedProfile(
               getPackageName(), conn);
         // no connected profile could be loaded for this package
         if (profile == null)
            throw new StaticQueryException(StaticQueryException.canNotLoadPackageData, getPackageName());

      }

      // Index is zero-based into the registration order. An index outside the array raises
      // ArrayIndexOutOfBoundsException.
      return m_arrStatements[index].getInstance(conn, profile);
   }

   public String getPackageName()
   {
      return m_strPackageName;
   }

}
