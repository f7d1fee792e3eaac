/*
 * Defines a fixed, ordered set of log levels as singleton instances, from NONE (-1) up to ALL (8),
 * where a higher number means more detail. Each constructor call registers its level in a shared
 * lookup map under every prefix of its name and under its number, and byName reads that map.
 */
package com.ibm.qmf.util.logger;

import java.util.HashMap;

/**
 * Log level, implemented as fake enumeration
 */
public final class LogLevel {

    private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
            + "(c) Copyright Sample Soft, Inc. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Must stay declared above the level constants: static fields initialize in textual order and
     * the constructor writes into this map.
     */
    private static HashMap hsNamesToLevels = new HashMap();

    /**
     * Logging disabled
     */
    public static final LogLevel NONE = new LogLevel(-1, "none"); //$NON-NLS-1$

    public static final LogLevel EMERGENCY = new LogLevel(0, "emergency"); //$NON-NLS-1$
    public static final LogLevel ALERT = new LogLevel(1, "alert"); //$NON-NLS-1$
    public static final LogLevel CRITICAL = new LogLevel(2, "critical"); //$NON-NLS-1$
    public static final LogLevel ERROR = new LogLevel(3, "error"); //$NON-NLS-1$
    public static final LogLevel WARNING = new LogLevel(4, "warning"); //$NON-NLS-1$
    public static final LogLevel NOTICE = new LogLevel(5, "notice"); //$NON-NLS-1$
    public static final LogLevel INFO = new LogLevel(6, "info"); //$NON-NLS-1$
    public static final LogLevel DEBUG = new LogLevel(7, "debug"); //$NON-NLS-1$
    public static final LogLevel ALL = new LogLevel(8, "all"); //$NON-NLS-1$

    private final int m_iValue;
    private final String m_strName;

    private LogLevel(int value, String strName) {
        m_iValue = value;
        m_strName = strName;
        // register every prefix of the name and the numeric value for lookup
        String lcName = strName.toLowerCase();
        // Later constants overwrite shared prefixes, so "e" ends up as ERROR rather than
        // EMERGENCY, "a" and "al" as ALL, and "n" and "no" as NOTICE.
        for (int i = lcName.length(); i > 0; --i)
            hsNamesToLevels.put(lcName.substring(0, i), this);

        hsNamesToLevels.put(String.valueOf(m_iValue), this);
    }

    public final int value() {
        return m_iValue;
    }

    /**
     * Matches any registered prefix or number regardless of case, e.g. "WARN" or "4" gives
     * WARNING; an unknown name gives null.
     */
    public static LogLevel byName(String name) {
        name = name.toLowerCase();
        return (LogLevel) hsNamesToLevels.get(name);
    }

    /**
     * True when this level is at least as detailed as the requested one, e.g. INFO (6) assumes
     * WARNING (4) but not DEBUG (7).
     */
    public boolean assumes(LogLevel requestedLevel) {
        return this.value() >= requestedLevel.value();
    }

    /**
     * Picks the higher value; on a tie l1 is returned.
     */
    public static final LogLevel getMoreDetailed(LogLevel l1, LogLevel l2) {
        if (l1.value() >= l2.value())
            return l1;
        else
            return l2;
    }
}
