/*
 * Declares no methods of its own beyond the notice string, so it only gives across detailers a
 * separate type under QMFFormColumnDetailer.
 */
package com.ibm.qmf.qmflib;

interface QMFFormColumnAcrossDetailer extends QMFFormColumnDetailer
{
   static final String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Examplesoft\n" +
      "5625-DB2\n" +
      "5724-E86\n" +
      "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n" +
      "(c) Copyright Samplecraft 1999 - 2004  All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
}
