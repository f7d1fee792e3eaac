package com.ibm.qmf.util;

import java.util.Locale;

/**
 * An immutable string (for example a message or its resource ID) paired with
 * an immutable locale. Equality and hash code take both parts into account.
 *
 */
final class StringWithLocale {
    /**
     * Never null after construction; a null string is stored as "".
     */
    private String m_str;

    private Locale m_loc = Locale.getDefault();

    StringWithLocale(String str, Locale loc) {
        if (str == null)
            m_str = "";
        else
            m_str = str;

        // A null locale falls back to the JVM default locale at construction time, so equals and
        // hashCode never see null.
        if (loc == null)
            m_loc = Locale.getDefault();
        else
            m_loc = loc;
    }

    public int hashCode() {
        // Equal objects share both parts, so the summed hashes match as equals requires.
        return m_str.hashCode() + m_loc.hashCode();
    }

    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof StringWithLocale))
            return false;

        StringWithLocale other = (StringWithLocale) obj;

        if (!m_str.equals(other.m_str))
            return false;
        if (!m_loc.equals(other.m_loc))
            return false;

        return true;
    }
}
