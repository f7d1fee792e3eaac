/*
 * Adapts the logging facade to java.io.Writer so text written to it is logged under one fixed
 * category and level. Each write call that passes the enabled check becomes a separate
 * Logger.println, so text split across several writes yields several messages; close and flush
 * have nothing to do because nothing is buffered here.
 */
package com.ibm.qmf.util.logger;

import java.io.IOException;
import java.io.Writer;

public class LogWriter extends Writer {

    private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
            + "(c) Copyright Sample Soft, Inc. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    private final LoggerCategory m_category;
    private final LogLevel m_level;

    public LogWriter(LoggerCategory category, LogLevel level) {
        m_category = category;
        m_level = level;
    }

    public void close() throws IOException {}

    public void flush() throws IOException {}

    public void write(char[] cbuf, int off, int len) throws IOException {
        if (Logger.isLoggingEnabled(m_category, m_level)) {
            String msg = new String(cbuf, off, len);
            Logger.println(m_category, m_level, msg);
        }
    }

}
