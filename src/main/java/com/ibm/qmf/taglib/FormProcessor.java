/*
 * Contract for an object that handles a submitted form, adding doFormProcess to what NameSpace and
 * Targetable require; servlet and I/O failures propagate to the caller.
 */
package com.ibm.qmf.taglib;

import java.io.IOException;

import javax.servlet.ServletException;

public interface FormProcessor extends NameSpace, Targetable {

    /** Do submitted form processing.
     * @throws ServletException
     * @throws IOException
     */
    void doFormProcess() throws ServletException, IOException;

    /**
     * Interface fields are implicitly public, static and final.
     */
    String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
            + "5625-DB2\n" + "5724-E86\n"
            + "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

}
