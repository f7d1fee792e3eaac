/*
 * Exposes the side holders, data holders and cell-collapse indexes of tabular report data; VRCalc
 * hands this type out through getTabularData.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;

interface TabularData
{
    final static String LICENSE = 
         "Licensed Materials - Property of IBM\n" + 
   "5625-DB2\n" + 
   "5724-E86\n" + 
   "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" + 
   "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" + 
   "US Government Users Restricted Rights - Use, duplication or \n" + 
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    QMFFormColumnDataHolder[] getSideHolders();
    QMFFormColumnDataHolder[] getDataHolders();
    public QMFCombiningResultSetIndex[] getCellCollapseIds();
}
