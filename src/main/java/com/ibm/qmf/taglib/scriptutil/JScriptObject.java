/*
 * Holds one mutable name string for a script object, set through either constructor or the setter
 * and read back by getObjectName or toString.
 */
package com.ibm.qmf.taglib.scriptutil;

public class JScriptObject {

    static private final String LICENSE_NOTICE = "Licensed Materials - Property of Example Labs\n" + "5625-DB2\n"
            + "5724-E86\n" + "(c) Copyright Example Labs 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Labs.";

    private String m_strObjectName;

    public JScriptObject() {
    }

    public JScriptObject(String objectName) {
        setObjectName(objectName);
    }

    public void setObjectName(String objectName) {
        m_strObjectName = objectName;
    }

    public String getObjectName() {
        return m_strObjectName;
    }

    /**
     * Returns null when no name has been set, otherwise a new String with the same characters as
     * the stored name.
     */
    public String toString() {
        return (m_strObjectName == null) ? null : new String(m_strObjectName);
    }

}
