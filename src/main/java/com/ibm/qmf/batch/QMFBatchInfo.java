/*
 * Prints the product name, version and build date on one line to standard output, all taken from
 * the default localizer. Command-line arguments and any configuration have no effect on what it
 * prints, and nothing is logged.
 */
package com.ibm.qmf.batch;

import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.util.NLSLocalizator;

import java.io.PrintStream;

public class QMFBatchInfo
{
    private static final String LICENSE_NOTICE =
     "Licensed Materials - Property of Acme\n" +
     "5625-DB2\n" +
     "5724-E86\n" +
     "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
     "(c) Copyright Globex Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
     "US Government Users Restricted Rights - Use, duplication or \n" +
     "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    public static void main(String[] args)
    {
        new OrderedConfiguration();
        PrintStream out = System.out;

        //Set default start-up locale
        NLSLocalizator def = NLSLocalizator.getDefaultLocalizator();

        // Print greetings
        out.println(WER.getResourceString(def, "IDS_ProductName")        + " " +
                    WER.getResourceString(def, "IDS_ProductVersion")     + " " +
                    WER.getResourceString(def, "IDS_ProductBuildDate")    );

    }

}
