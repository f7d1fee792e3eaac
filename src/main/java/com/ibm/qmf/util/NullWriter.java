/*
 * A Writer that discards everything written to it. One shared instance, and one PrintWriter over
 * it, serve code that needs an output target but not the text.
 */
package com.ibm.qmf.util;

import java.io.PrintWriter;
import java.io.Writer;

public final class NullWriter extends Writer
{
    private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of Example Company\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Company.";
            
    public static final NullWriter instance = new NullWriter();
    public static final PrintWriter pw = new PrintWriter(instance);

    /**
     * Writer routes its other write methods through this one, so ignoring this call discards all
     * output.
     */
    public void write(char[] buf, int offset, int length)
    {
    }
   
    public void flush()
    {
    }

    public void close()
    {
    }
    
    /**
     * Private, so the shared instance is the only one.
     */
    private NullWriter()
    {
    }
    
    public static final NullWriter getInstance()
    {
        return instance;
    }

    public static final PrintWriter getPrintWriter()
    {
        return pw;
    }
}
