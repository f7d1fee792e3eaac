/*
 * Work item for one leaf of a resource catalog object, queued by fillExecutionQueue after a
 * catalog object is expanded. The leaf's name is given to ReportBase as the item's configuration
 * string, and running the item delegates entirely to the catalog object using the base flag and
 * the options that all such items share.
 */
package com.ibm.qmf.batch;

import com.ibm.qmf.api.QMFException;
import com.ibm.qmf.api.RCObject;
import com.ibm.qmf.api.ReportOptions;

public class RCWrapper extends ReportBase
{
    private static final String LICENSE_NOTICE =
     "Licensed Materials - Property of Acme\n" +
     "5625-DB2\n" +
     "5724-E86\n" +
     "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
     "(c) Copyright Globex Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
     "US Government Users Restricted Rights - Use, duplication or \n" +
     "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Leaf object supplied by the catalog expansion; it is not opened here.
     */
    private RCObject m_rco;

    /** Constructor */
    RCWrapper(ReportOptions options, boolean proxibitEmptyVars, RCObject rco)
    {
        super(options, proxibitEmptyVars, rco.getName());
        m_rco = rco;
    }

//------------------------------------------------------------------------------------------

    void run() throws QMFException
    {
        // Passes the base class's empty-values flag, the literal true and the shared options.
        m_rco.run(getProxibitEmptyVars(), true, m_options);
    }

} // end of class RCWrapper
