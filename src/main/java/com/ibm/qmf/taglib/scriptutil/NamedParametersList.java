/*
 * Stores string key/value pairs and converts them to and from one delimited text, by default
 * key=value pairs joined by ";". toString escapes each key and value by doubling the key/value
 * delimiter and then the pair delimiter. loadFromString reverses this by splitting on the pair
 * delimiter and then on the key/value delimiter, each split turning a doubled delimiter back into
 * one. Both delimiters can be changed through setters and must be the same for the code that
 * writes a string and the code that reads it.
 */
package com.ibm.qmf.taglib.scriptutil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class NamedParametersList {

    static private final String LICENSE_NOTICE = "Licensed Materials - Property of Example Labs\n" + "5625-DB2\n"
            + "5724-E86\n" + "(c) Copyright Example Labs 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Labs.";

    /**
     * Hashtable allows neither null keys nor null values, so put(key, null) and get(null) throw
     * NullPointerException.
     */
    private Hashtable m_htNamedParameters;

    public static final String DEFAULT_KEY_VALUE_DELIMITER = "=";
    public static final String DEFAULT_KEY_VALUE_PAIR_DELIMITER = ";";

    private String m_strKeyValueDelimiter = NamedParametersList.DEFAULT_KEY_VALUE_DELIMITER;
    private String m_strKeyValuePairDelimiter = NamedParametersList.DEFAULT_KEY_VALUE_PAIR_DELIMITER;

    public NamedParametersList() {
        m_htNamedParameters = new Hashtable();
    }

    public void setKeyValueDelimiter(String delimiter) {
        m_strKeyValueDelimiter = delimiter;
    }

    public String getKeyValuerDelimiter() {
        return m_strKeyValueDelimiter;
    }

    public void setKeyValuePairDelimiter(String delimiter) {
        m_strKeyValuePairDelimiter = delimiter;
    }

    public String getKeyValuePairDelimiter() {
        return m_strKeyValuePairDelimiter;
    }

    public void clear() {
        m_htNamedParameters.clear();
    }

    /**
     * A null key is ignored; an existing key gets the new value.
     */
    public void put(String key, String value) {
        if (key != null) {
            m_htNamedParameters.put(key, value);
        }
    }

    public String get(String key) {
        return (String) m_htNamedParameters.get(key);
    }

    public void remove(String key) {
        if (key != null) {
            m_htNamedParameters.remove(key);
        }
    }

    /**
     * Example with ";": in "a;;b;c" the first ";" is where the doubled one starts, so "a;" is
     * carried and scanning resumes at index 3. The single ";" at index 4 closes "a;b", and the
     * rest gives "c". Input without the delimiter yields one element, and a trailing delimiter
     * yields a final empty element.
     */
    private String[] splitStringByDelimiter(String str, String delimiter) {
        Vector vect = new Vector();
        int nPos1 = 0;
        int nPos2 = str.indexOf(delimiter);

        // a doubled delimiter stands for a literal delimiter
        int nDelimiterLength = delimiter.length();
        String strDoubleDelimiter = new StringBuffer().append(delimiter).append(delimiter).toString();
        int nPos2DoubleDel = str.indexOf(strDoubleDelimiter);
        String strOneDelimiter = "";

        while (nPos2 != -1) {
            // two consecutive delimiters mean a single delimiter in data
            if (nPos2 == nPos2DoubleDel) {
                strOneDelimiter += str.substring(nPos1, nPos2 + nDelimiterLength);
                nPos1 = nPos2 + (2 * nDelimiterLength);
                nPos2DoubleDel = str.indexOf(strDoubleDelimiter, nPos1);
            } else {
                vect.addElement(strOneDelimiter + str.substring(nPos1, nPos2));
                strOneDelimiter = "";
                nPos1 = nPos2 + nDelimiterLength;
            }
            nPos2 = str.indexOf(delimiter, nPos1);
        }
        vect.addElement(strOneDelimiter + str.substring(nPos1));

        String[] result = new String[vect.size()];
        vect.copyInto(result);
        return result;
    }

    /**
     * Earlier entries are dropped first. Empty segments are skipped, and a segment that does not
     * split into exactly two parts, such as "x" or "x=1=2", is dropped. Example: "a=1;b==c=2"
     * stores a→1 and b=c→2, and "a=" stores an empty value.
     */
    public void loadFromString(String strInput) {
        clear();
        String[] listKVP = splitStringByDelimiter(strInput, m_strKeyValuePairDelimiter);

        for (int index = 0; index < listKVP.length; index++) {
            String strKVP = listKVP[index];

            if ((strKVP == null) || (strKVP.length() <= 0)) {
                continue;
            }

            String[] listKV = splitStringByDelimiter(strKVP, m_strKeyValueDelimiter);

            if (listKV.length == 2) {
                put(listKV[0], listKV[1]);
            }
        }

        return;
    }

    /**
     * Pairs follow the Hashtable's enumeration order, which need not match insertion order. They
     * are joined with no trailing delimiter, and an empty list gives an empty string.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer(256);
        boolean first = true;

        for (Enumeration enKeys = m_htNamedParameters.keys(); enKeys.hasMoreElements();) {
            String strKey = (String) enKeys.nextElement();
            String strValue = (String) m_htNamedParameters.get(strKey);

            // The key/value delimiter is doubled first and the pair delimiter second, the reverse
            // of the order in which loadFromString undoes them.
            String strEncKey = this.enquoteDelimiter(this.enquoteDelimiter(strKey, m_strKeyValueDelimiter),
                    m_strKeyValuePairDelimiter);
            String strEncValue = this.enquoteDelimiter(this.enquoteDelimiter(strValue, m_strKeyValueDelimiter),
                    m_strKeyValuePairDelimiter);

            if (!first) {
                buf.append(m_strKeyValuePairDelimiter);
            } else {
                first = false;
            }

            buf.append(strEncKey);
            buf.append(m_strKeyValueDelimiter);
            buf.append(strEncValue);
        }

        return buf.toString();
    }

    // Doubles every occurrence of the delimiter
    private String enquoteDelimiter(String str, String delimiter) {
        // Example with "=": "a=b" copies "a=", adds another "=", then appends "b", giving "a==b".
        // Input without the delimiter is returned unchanged.
        int index = str.indexOf(delimiter);

        if (index < 0)
            return str;

        int start = 0;
        int lenDelimiter = delimiter.length();
        StringBuffer buf = new StringBuffer(str.length() * 2);

        do {
            int pos = index + lenDelimiter;

            buf.append(str.substring(start, pos));
            buf.append(delimiter);

            start = pos;
            index = str.indexOf(delimiter, start);
        } while (index >= 0);

        buf.append(str.substring(start));

        return buf.toString();
    }

}
