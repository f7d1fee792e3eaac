/*
 * A named node in a tree of logging categories, each holding its own log level and an optional
 * parent. The effective level comes from walking up the parents and keeping the most detailed
 * level met on the way, so enabling a parent also enables everything below it. Each instance is
 * registered by lowercased full name in one static map used by byName and resetLogLevels.
 */
package com.ibm.qmf.util.logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class LoggerCategory {

    private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
            + "(c) Copyright Sample Soft, Inc. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    private static final HashMap m_hsKnownCategories = new HashMap();

    public LoggerCategory(String strName) {
        this(strName, null);
    }

    /**
     * Full names are compared case-insensitively, so creating "Log" after "log" throws
     * IllegalStateException carrying the new name.
     */
    public LoggerCategory(String strName, LoggerCategory parent) {
        m_parent = parent;
        if (parent != null) {
            m_strName = parent.getName() + '.' + strName;
        } else
            m_strName = strName;
        String lcName = m_strName.toLowerCase();
        Object prevCategory = m_hsKnownCategories.put(lcName, this);
        if (prevCategory != null)
            throw new IllegalStateException(m_strName);
    }

    public static LoggerCategory byName(String name) {
        name = name.toLowerCase();
        return (LoggerCategory) m_hsKnownCategories.get(name);
    }

    /**
     * Clears each registered category's own level to NONE; getLogLevel of a category whose whole
     * parent chain was reset then returns NONE.
     */
    public static void resetLogLevels() {
        for (Iterator iter = m_hsKnownCategories.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            ((LoggerCategory) entry.getValue()).setLogLevel(LogLevel.NONE);
        }
    }

    public String getName() {
        return m_strName;
    }

    public void setLogLevel(LogLevel level) {
        m_logLevel = level;
    }

    /**
     * If "log" is INFO (6) and "log.database" is NONE (-1), the database category reports INFO; a
     * child can add detail but never go below its parent.
     */
    public LogLevel getLogLevel() {
        if (m_parent != null)
            return LogLevel.getMoreDetailed(m_parent.getLogLevel(), m_logLevel);
        else
            return m_logLevel;
    }

    /**
     * Identity comparison works because LogLevel's private constructor makes each level a single
     * instance.
     */
    public boolean isEnabled() {
        return (getLogLevel() != LogLevel.NONE);
    }

    private final String m_strName;
    private LogLevel m_logLevel = LogLevel.NONE;
    private final LoggerCategory m_parent;
}
