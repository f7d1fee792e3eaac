/*
 * Static facade whose methods each forward to one shared LoggingEngine held in the engine field.
 * reinit swaps that engine for one built from new properties, and since every call reads the field
 * afresh, later calls reach the new engine.
 */
package com.ibm.qmf.util.logger;

import java.util.Properties;

public class Logger {

    private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
            + "(c) Copyright Sample Soft, Inc. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    private static LoggerCategory ref = LoggerCategories.ALL;
    /**
     * Package-private and non-final so that reinit can replace it; classes in this package can
     * also reach it directly.
     */
    static LoggingEngine engine = new LoggingEngine();

    public static final void println(LoggerCategory category, LogLevel level, String message) {
        engine.println(category, level, message);
    }

    public static final void println(LoggerCategory category, LogLevel level, String message, Object[] args) {
        engine.println(category, level, message, args);
    }

    public static final void println(LoggerCategory category, LogLevel level, Throwable throwable) {
        engine.println(category, level, throwable);
    }

    public static final boolean isLoggingEnabled(LoggerCategory category, LogLevel level) {
        return engine.isLoggingEnabled(category, level);
    }

    public static final void enable() {
        engine.enable();
    }

    public static final void disable() {
        engine.disable();
    }

    public static final boolean isEnabled() {
        return engine.isEnabled();
    }

    public static final boolean reinit(Properties properties) {
        // The switch is read from the engine being replaced, not from the new properties, so once
        // the running engine has logger.disable_reinit set to true, every reinit returns false and
        // keeps that engine.
        String disableReinit = engine.getProperty("logger.disable_reinit"); //$NON-NLS-1$
        if (disableReinit != null && Boolean.valueOf(disableReinit).booleanValue()) {
            return false;
        }
        engine.stop();
        engine = new LoggingEngine(properties);
        return true;
    }

}
