/*
 * Carries a query result set together with the indexes of its sorting columns. Both fields are
 * package-private with no setters or constructor, so only code in this package can fill them;
 * until then both getters return null.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.dbio.QMFResultSet;

public class OlapQueryFetchOnDemandResult {
   private final static String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Example Corp\n"+
      "5625-DB2\n"+
      "5724-E86\n"+
      "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
      "(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \n"+
      "US Government Users Restricted Rights - Use, duplication or \n"+
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

   QMFResultSet m_rs;
   int[] m_aiSortingColumns;

   public int[] getSortingColumns() {
      return m_aiSortingColumns;
   }

   public QMFResultSet getRs() {
      return m_rs;
   }

}
