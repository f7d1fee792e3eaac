/*
 * Gives classes that hold an object list one interface for reading it and replacing it.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.ObjectList;

/**
 * Used by tags which contain objects list
 */
public interface ObjectListContainer {
    ObjectList getObjectList();
    /**
     * Replaces the held list with the given one.
     */
    void setObjectList(ObjectList list); 
    
    String COPYRIGHT =
            "Licensed Materials - Property of Example Co.\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Acme Widgets Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Co.";

}
