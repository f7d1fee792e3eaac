/*
 * Collects CSS-style property name/value pairs in a map and renders them either as a named rule
 * block or as a bare declaration list for an inline attribute. Callers fill it with setStyle, may
 * merge another instance's pairs with copyFrom, then call makeStyleString or makeAttributeString.
 * Both renderers share one loop that writes each pair as "key:value; ". A running length estimate
 * is kept beside the map only to presize the output buffer.
 */
package com.ibm.qmf.util.html;

import com.ibm.qmf.util.struct.ColorDescription;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Helpers for HTML styles.
 */
public class HTMLStyle {
    private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
            + "(c) Copyright Sample Soft, Inc. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    private static final char SPACE = ' ';
    private static final char OPEN_CURVE = '{';
    private static final char CLOSE_CURVE = '}';
    private static final char COLON = ':';
    private static final char SEMICOLON = ';';

    public HTMLStyle() {
        m_hsStyles = new HashMap();
        m_iStyleStringLength = 0;
    }

    public HTMLStyle(int capacity) {
        m_hsStyles = new HashMap(capacity);
        m_iStyleStringLength = 0;
    }

    public void setName(String name) {
        m_strName = name;
    }

    public String getName() {
        return m_strName;
    }

    public void clear() {
        m_hsStyles.clear();
        m_iStyleStringLength = 0;
    }

    /**
     * Pairs from another overwrite same-named pairs here, and its length estimate is added as is,
     * so the estimate can exceed the real output; that only changes the buffer's starting size.
     */
    public void copyFrom(HTMLStyle another) {
        m_hsStyles.putAll(another.m_hsStyles);
        m_iStyleStringLength += another.m_iStyleStringLength;
    }

    public void setStyle(String name, ColorDescription color) {
        setStyle(name, color.toHexString());
    }

    /**
     * A null value removes the property instead of storing it, so setStyle(name, null) is how a
     * property is unset; a null name throws before the map is touched.
     */
    public void setStyle(String name, String value) {
        if (name == null)
            throw new NullPointerException();

        if (value != null) {
            m_hsStyles.put(name, value);
            m_iStyleStringLength += name.length() + value.length() + 5;
        } else {
            m_hsStyles.remove(name);
        }
    }

    public String getStyle(String name) {
        if (name == null)
            throw new NullPointerException();
        return (String) m_hsStyles.get(name);
    }

    /**
     * Uses the name given to setName; if none was set, StringBuffer writes the text "null" in its
     * place.
     */
    public String makeStyleString() {
        return makeStyleString(getName());
    }

    /**
     * For name "p" and one pair color=red the result is "p {color:red; }\n"; pairs come out in
     * HashMap iteration order, not insertion order.
     */
    public String makeStyleString(String anotherName) {
        final StringBuffer builder = new StringBuffer(m_iStyleStringLength + 20);
        builder.append(anotherName);
        builder.append(SPACE);
        builder.append(OPEN_CURVE);

        makeStyleAttributeStringImpl(builder);

        builder.append(CLOSE_CURVE);
        builder.append('\n');

        return builder.toString();
    }

    /**
     * Same declarations with no name or braces, for use inside an inline style attribute.
     */
    public String makeAttributeString() {
        final StringBuffer builder = new StringBuffer(m_iStyleStringLength);
        makeStyleAttributeStringImpl(builder);
        return builder.toString();
    }

    private void makeStyleAttributeStringImpl(StringBuffer builder) {
        for (final Iterator iter = m_hsStyles.entrySet().iterator(); iter.hasNext();) {
            final Map.Entry entry = (Map.Entry) iter.next();
            builder.append(entry.getKey());
            builder.append(COLON);
            builder.append(entry.getValue());
            builder.append(SEMICOLON);
            builder.append(SPACE);
        }

    }

    private String m_strName;
    private HashMap m_hsStyles;
    private int m_iStyleStringLength;
}
