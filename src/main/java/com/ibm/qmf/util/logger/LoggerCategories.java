/*
 * Declares the fixed tree of logging categories rooted at ALL ("log"); each child's full name is
 * its parent's name, a dot and its own part, e.g. JDBC_DRIVER becomes "log.database.driver".
 * Creating each constant also registers it in LoggerCategory's registry, so byName finds these
 * names only after this class has been initialized.
 */
package com.ibm.qmf.util.logger;

public final class LoggerCategories {

    private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
            + "(c) Copyright Sample Soft, Inc. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    public static final LoggerCategory ALL = new LoggerCategory("log"); //$NON-NLS-1$

    /**
     * Each parent has to be declared above its children, since the child constructor reads the
     * parent's name; a second category with the same full name in any letter case makes class
     * initialization fail with IllegalStateException.
     */
    public static final LoggerCategory DATABASE_ACCESS = new LoggerCategory("database", ALL); //$NON-NLS-1$
    public static final LoggerCategory JDBC_DRIVER = new LoggerCategory("driver", DATABASE_ACCESS); //$NON-NLS-1$
    public static final LoggerCategory CONNECTIONS = new LoggerCategory("connections", DATABASE_ACCESS); //$NON-NLS-1$
    public static final LoggerCategory JDBC_QUERY_EXEC = new LoggerCategory("jdbc", DATABASE_ACCESS); //$NON-NLS-1$
    public static final LoggerCategory SQLJ_QUERY_EXEC = new LoggerCategory("sqlj", DATABASE_ACCESS); //$NON-NLS-1$

    public static final LoggerCategory INSTALLATION = new LoggerCategory("install", ALL); //$NON-NLS-1$
    public static final LoggerCategory CUSTOMIZER = new LoggerCategory("customizer", INSTALLATION); //$NON-NLS-1$

    public static final LoggerCategory EXCEPTIONS = new LoggerCategory("exception", ALL); //$NON-NLS-1$
    public static final LoggerCategory ENVIRONMENT = new LoggerCategory("environment", ALL); //$NON-NLS-1$
    public static final LoggerCategory CONFIG = new LoggerCategory("config", ALL); //$NON-NLS-1$

}
