/*
 * Caches connected profiles in front of another loader. Each request is keyed by the pair (package
 * name, connection). A hit returns the stored profile. A miss asks the parent loader and stores
 * any non-null answer. Entries are never removed, so the table holds every connection it has seen
 * for as long as the pool lives. The synchronized Hashtable serializes single get and put calls,
 * but a lookup followed by a store is not one atomic step.
 */
package com.ibm.qmf.sq.sqlj;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

import sqlj.runtime.profile.ConnectedProfile;

public class ConnectedProfilePool implements ConnectedProfileLoader
{

   private final static String COPYRIGHT
         = "Licensed Materials - Property of Example Vendor\n" + "5625-DB2\n"
                + "5724-E86\n" + "(c) Copyright Example Vendor 1999, 2004  "
                + "All Rights Reserved.\n"
                + "(c) Copyright Sample Partner 1999 - 2004  "
                + "All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

   /**
    * Maps a ConnectedProfileKey to the ConnectedProfile that the parent loader returned for it.
    */
   private Hashtable m_hsConnectedProfiles = null;

   private ConnectedProfileLoader m_parentLoader = null;

   public ConnectedProfilePool(ConnectedProfileLoader parentLoader)
   {
      this(parentLoader, 0);
   }

   public ConnectedProfilePool(ConnectedProfileLoader parentLoader,
         int initCapacity)
   {
      m_parentLoader = parentLoader;
      // A capacity of zero or less falls back to the Hashtable default instead of being passed to
      // the constructor.
      if (initCapacity > 0)
         m_hsConnectedProfiles = new Hashtable(initCapacity);
      else
         m_hsConnectedProfiles = new Hashtable();
   }

   /**
    * Both packageName and conn must be non-null. The key's hashCode and equals dereference them,
    * so a null fails with a NullPointerException during the lookup.
    */
   public ConnectedProfile getConnectedProfile(String packageName,
         Connection conn) throws SQLException
   {

      ConnectedProfile profile = null;
      ConnectedProfileKey key = new ConnectedProfileKey(packageName,
            conn);
      profile = (ConnectedProfile) m_hsConnectedProfiles.get(key);

      if (profile == null)
      {
         profile = m_parentLoader.getConnectedProfile(packageName,
               conn);

         // A null result is not cached, so a package with no profile is asked of the parent again
         // on every call.
         if (profile != null)
         {
            m_hsConnectedProfiles.put(key, profile);
         }
      }

      return profile;
   }

   /**
    * Used as a hash key: two keys match only when the connections are equal and the package names
    * are equal.
    */
   class ConnectedProfileKey
   {
      private final static String COPYRIGHT
            = "Licensed Materials - Property of Example Vendor\n" + "5625-DB2\n"
                   + "5724-E86\n"
                   + "(c) Copyright Example Vendor 1999, 2004  "
                   + "All Rights Reserved.\n"
                   + "(c) Copyright Sample Partner 1999 - 2004  "
                   + "All Rights Reserved. \n"
                   + "US Government Users Restricted Rights - Use, duplication or \n"
                   + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

      Connection m_conn;

      String m_strPackageName;

      ConnectedProfileKey(String strPackageName, Connection conn)
      {
         m_conn = conn;
         m_strPackageName = strPackageName;
      }

      public boolean equals(Object obj)
      {
         if (obj == null || !(obj instanceof ConnectedProfileKey))
         {
            return false;
         }
         ConnectedProfileKey key = (ConnectedProfileKey) obj;
         return m_conn.equals(key.m_conn)
               && m_strPackageName.equals(key.m_strPackageName);
      }

      /**
       * Halving each hash before adding keeps the sum in int range. For example, hashes 10 and 7
       * give 5 + 3 = 8. Equal keys still produce equal hashes.
       */
      public int hashCode()
      {
         return (m_strPackageName.hashCode() / 2)
               + (m_conn.hashCode() / 2);
      }

   }
}
