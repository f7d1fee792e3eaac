/*
 * Subclass of DefaultInitializer that overrides registerAdditionalCodecs with an empty body, so
 * this package adds no codecs beyond whatever the inherited initialization registers.
 */
package com.ibm.qmf.util.ccsid_manager.codecs;

import com.ibm.qmf.util.ccsid_manager.DefaultInitializer;

class Initializer extends DefaultInitializer
{

    void registerAdditionalCodecs()
    {
    }

    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Acme\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Widgetworks, Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

}
