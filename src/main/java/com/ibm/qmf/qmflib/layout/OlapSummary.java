/*
 * Holds a mutable pair of integers, a column count and a drill level; neither the constructors nor
 * the setters check the values, and the one-argument constructor fills in a drill level of 1.
 */
package com.ibm.qmf.qmflib.layout;

/**
 * Used to represent perspective Totals 
 */
class OlapSummary {
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Northwind Group\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Fabrikam Partners 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Group";

    private int m_iColumnsNumber;
    private int m_iDrillLevel;

    OlapSummary(int columnsNumber, int drillLevel){
         m_iColumnsNumber = columnsNumber;
         m_iDrillLevel = drillLevel;
        }

    OlapSummary(int columnsNumber){
        // Delegates to the two-argument constructor, so new OlapSummary(4) has 4 columns and drill
        // level 1.
        this(columnsNumber, 1);
    }

    public int getColumnsNumber(){
        return m_iColumnsNumber;
    }

    public int getDrillLevel(){
        return m_iDrillLevel;
    }

    public void setColumnsNumber(int columnsNumber){
        m_iColumnsNumber = columnsNumber;
    }

    public void setDrillLevel(int drillLevel){
        m_iDrillLevel = drillLevel;
    }
}
