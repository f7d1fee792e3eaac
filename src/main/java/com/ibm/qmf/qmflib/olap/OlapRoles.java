/*
 * Integer codes for attribute roles and their text names, with arrValues indexed by code, so the
 * constants and the array must stay in the same order.
 */
package com.ibm.qmf.qmflib.olap;

public class OlapRoles {
   private final static String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Example Corp\n"+
      "5625-DB2\n"+
      "5724-E86\n"+
      "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
      "(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \n"+
      "US Government Users Restricted Rights - Use, duplication or \n"+
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

   public static final int Unknown = 0;
   /**
    * Min and Max bound the valid codes 1..5, Min sharing 1 with Level and Max sharing 5 with
    * DimAttr.
    */
   public static final int Min = 1;
   public static final int Level = 1;
   public static final int Description = 2;
   public static final int Key = 3;
   public static final int DimKey = 4;
   public static final int DimAttr = 5;
   public static final int Max = 5;
   
   public static final String[] arrValues = { "",
      "level", "description", "key", "dimkey", "dimattr"
   };
   
   /**
    * Linear, case-sensitive search: "key" returns 3, while an unknown or empty string returns 0
    * (Unknown), and null throws NullPointerException.
    */
   public static int getIntValue(String val){
      int out = 0;
      for (int i = 0; i < arrValues.length; ++i)
         if (val.equals(arrValues[i])) {
            out = i;
            break;
         }
      return out;
   }
}
