/*
 * Holds a single process-wide switch for whether empty values are prohibited. The field is static,
 * so a value set anywhere is seen by every later reader of this class.
 */
package com.ibm.qmf.batch;

public class RunQuerySettings {
    private static final String COPYRIGHT =
            "Licensed Materials - Property of Globex\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Globex Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Globex Ltd.";

    /**
     * Defaults to false until setProxibitEmptyValues is called.
     */
    private static boolean m_bProxibitEmptyValues = false;
    public static void setProxibitEmptyValues (boolean bProxibitEmptyValues){
        m_bProxibitEmptyValues = bProxibitEmptyValues;
    }

    private static boolean getProxibitEmptyValues (){
        return m_bProxibitEmptyValues;
    }
}
