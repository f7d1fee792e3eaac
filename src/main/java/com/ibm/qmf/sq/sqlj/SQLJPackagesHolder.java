/*
 * Resolves package names to SQLJPackage objects. It uses a name-to-class-name table filled by
 * setPackageImplementationsMap. The first request for a name loads and instantiates the class by
 * reflection and keeps the object, so later requests return that same instance.
 */
package com.ibm.qmf.sq.sqlj;

import com.ibm.qmf.sq.StaticQueryException;

import java.util.Enumeration;
import java.util.Hashtable;

public class SQLJPackagesHolder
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
    * Package name to fully qualified implementation class name.
    */
   private Hashtable m_hsNamesToClassNames = new Hashtable();

   /**
    * Package name to the instance created for it. Filled lazily by getPackage.
    */
   private Hashtable m_hsNamesToClasses = new Hashtable();

   public SQLJPackage getPackage(String packageName)
         throws StaticQueryException
   {
      SQLJPackage pack = (SQLJPackage) m_hsNamesToClasses
            .get(packageName);
      if (pack == null)
      {
         String className = (String) m_hsNamesToClassNames
               .get(packageName);
         // the package is unknown or its implementation cannot be created
         if (className == null)
            throw new StaticQueryException(StaticQueryException.packageClassIsNotAvailable, packageName);
         try
         {
            // The class needs an accessible no-argument constructor. Any failure, including a
            // class that is not an SQLJPackage, is reported as packageClassIsNotAvailable, and
            // nothing is cached.
            pack = (SQLJPackage) Class.forName(className).newInstance();
         }
         catch(Exception e)
         {
            throw new StaticQueryException(StaticQueryException.packageClassIsNotAvailable, packageName);
         }

         m_hsNamesToClasses.put(packageName, pack);
      }
      return pack;
   }

   /**
    * Merges into the existing table rather than replacing it. An entry for an existing name
    * overwrites that name's class, but an instance already created for that name stays cached.
    */
   public void setPackageImplementationsMap(Hashtable map)
   {
      Enumeration keysEnum = map.keys();
      while (keysEnum.hasMoreElements())
      {
         Object key = keysEnum.nextElement();
         m_hsNamesToClassNames.put(key, map.get(key));
      }

   }
}
