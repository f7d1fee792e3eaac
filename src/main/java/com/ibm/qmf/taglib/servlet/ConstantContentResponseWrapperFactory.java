/*
 * Picks the wrapper class by servlet level: ConstantContentResponse23 when ServletVersion.is23()
 * reports true, otherwise ConstantContentResponse22. The constructor is found by reflection on the
 * first call and cached in a static field. Each call then builds a new wrapper around the given
 * response. Failures print their stack trace to the given writer and are thrown as
 * AbstractMethodError.
 */
package com.ibm.qmf.taglib.servlet;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

public class ConstantContentResponseWrapperFactory {

    static private final String LICENSE_NOTICE = "Licensed Materials - Property of Example Labs\n" + "5625-DB2\n"
            + "5724-E86\n" + "(c) Copyright Example Labs 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Labs.";

    /**
     * Null until a createWrapper call resolves it; after that the version check is not repeated.
     */
    private static java.lang.reflect.Constructor m_Constructor = null;

    // Wrapper factory: ignores the setContentType() requests
    public static HttpServletResponse createWrapper(HttpServletResponse res, PrintWriter pw)
            throws AbstractMethodError {
        // If the lookup throws, the field stays null and the next call tries again.
        if (null == m_Constructor)
            try {
                if (ServletVersion.is23())
                    m_Constructor = get23();
                else
                    m_Constructor = get22();
            } catch (Exception ex) {
                ex.printStackTrace(pw);
                throw new AbstractMethodError(ex.getMessage());
            }

        try {
            // Any failure to instantiate, including an exception thrown by the constructor, is
            // printed and thrown again as AbstractMethodError carrying the cause's message.
            return (HttpServletResponse) m_Constructor.newInstance(new Object[] { res });
        } catch (Exception ex) {
            ex.printStackTrace(pw);
            throw new AbstractMethodError(ex.getMessage());
        }
    }

    private static /* RESPONSE LAYER */ java.lang.reflect.Constructor get22()

            throws Exception {
        return getConstructor("com.ibm.qmf.taglib.servlet.ConstantContentResponse22");
    }

    private static /* RESPONSE WRAPPER LAYER */ java.lang.reflect.Constructor get23()

            throws Exception {
        return getConstructor("com.ibm.qmf.taglib.servlet.ConstantContentResponse23");
    }

    /**
     * Cached Class of HttpServletResponse, filled the first time getConstructor needs it.
     */
    static Class httpServletResponseClass;

    // looks up the wrapper's constructor taking an HttpServletResponse
    private static java.lang.reflect.Constructor getConstructor(

    String wrapperClassName

    ) throws Exception {
        // Finds the public constructor whose only parameter is HttpServletResponse. A missing
        // class or constructor throws an exception that createWrapper catches.
        return Class
                .forName(wrapperClassName)
                .getConstructor(
                        new Class[] {
                                (null == ConstantContentResponseWrapperFactory.httpServletResponseClass)
                                        ? (ConstantContentResponseWrapperFactory.httpServletResponseClass = loadClass("javax.servlet.http.HttpServletResponse"))
                                        : ConstantContentResponseWrapperFactory.httpServletResponseClass
                        });
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Becomes NoClassDefFoundError, an Error, so createWrapper's catch of Exception does
            // not handle it.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
