/*
 * Immutable key that pairs a non-null string with a language id, so that equality and hashing
 * depend on both values.
 */
package com.ibm.qmf.qmflib;

/**
 * mapping of labels with language settings
 */
class StringLangId {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of ExampleCo\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright ExampleCo Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Ltd.";
    private String m_strString;
    private int m_iLangId;

    StringLangId(final String strString, final int iLangId) {
        // Rejecting null here lets hashCode and equals use m_strString without checks.
        if (strString == null) {
            throw new NullPointerException();
        }
        m_strString = strString;
        m_iLangId = iLangId;
    }

    public int hashCode() {
        // Sums the string hash and the id; collisions such as ("A",1) and ("B",0), both 66, are
        // told apart by equals.
        return m_strString.hashCode() + m_iLangId;
    }

    public boolean equals(final Object obj) {
        if (obj == null || !(obj instanceof StringLangId)) {
            return false;
        }
        final StringLangId strLid = (StringLangId) obj;
        return m_strString.equals(strLid.m_strString) && m_iLangId == strLid.m_iLangId;
    }
}
