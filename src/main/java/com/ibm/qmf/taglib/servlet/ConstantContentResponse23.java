/*
 * Wraps a response through HttpServletResponseWrapper, which forwards every call to it, and
 * overrides only setContentType.
 */
package com.ibm.qmf.taglib.servlet;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

final class ConstantContentResponse23 extends HttpServletResponseWrapper {

    static private final String LICENSE_NOTICE = "Licensed Materials - Property of Example Labs\n" + "5625-DB2\n"
            + "5724-E86\n" + "(c) Copyright Example Labs 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Labs.";

    public ConstantContentResponse23(HttpServletResponse response) {
        super(response);
    }

    /**
     * Does nothing, so the wrapped response keeps its content type. setCharacterEncoding is not
     * overridden and still reaches the wrapped response.
     */
    public void setContentType(String type) {
    } // void

}
