package com.ibm.qmf.soap;

import com.ibm.qmf.qmflib.QMFSessionContext;

import java.io.IOException;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * Represents session data and object that should not be accessed by the
 * application side Bean immediately.<P>
 * This class also implements HttpSessionBindingListener interface
 * to initiate calling of its {@link #killAll} method from the
 * {@link #valueUnbound} method.
 */
public final class RemoteApiSessionContext extends QMFSessionContext implements HttpSessionBindingListener {

    private static final String LICENSE_NOTICE =
     "Licensed Materials - Property of Example\n"+
     "5625-DB2\n"+
     "5724-E86\n"+
     "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
     "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"+
     "US Government Users Restricted Rights - Use, duplication or \n"+
     "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

     /**
     * Holds the URL root of this instance.
     */
    private String m_strHttpRootUrl = "";

    /**
     * Creates the instance. Package level access.
     */
    RemoteApiSessionContext(RemoteApiAppContext appContext) throws IOException {
         // The empty string is passed to the superclass constructor along with the application
         // context.
         super(appContext, "");

    }

    protected void init() throws IOException {
        super.init();

        // The codebase is prefixed through getUpdatedUrl(), so it follows the same absolute-URL
        // rule as the file manager URL.
        setAppletCodebase(getUpdatedUrl(getApplicationContext().getAppletCodebase()));
    }

    /**
     * Updates URL by adding HttpRootUrl as prefix if
     * that parameter is set and if URL contains
     * no scheme. If URL contains no schemes and HttpRootUrl is not set
     * KEEPS URL INTACT!!!
     */
    public String getUpdatedUrl(String strFileUrl) {

        if (strFileUrl != null) {

          // Any colon counts as a scheme marker. m_strHttpRootUrl is always "" here, so the URL
          // comes back unchanged. For example, "/a/b" stays "/a/b".
          if (strFileUrl.indexOf(':') < 0) {

            strFileUrl = m_strHttpRootUrl + strFileUrl;
          }
        }

        return strFileUrl;
     }


    /**
     * This method will be called from the
     * javax.servlet.http.HttpSessionBindingListener to notify the services
     * that this context is bound to a servlet-based session.
     * @param evt HttpSessionBindingEvent descriptor of the event. That parameter may be ignored in session context implementation.
     */
    public void valueBound(HttpSessionBindingEvent evt) {


    }

    /**
     * This method will be called from the
     * javax.servlet.http.HttpSessionBindingListener to notify the services
     * that appropriate servlet-based session is unbound.
     * @param evt HttpSessionBindingEvent descriptor of the event initiated removing of its data. That parameter may be ignored in session context implementation.
     */
    public void valueUnbound(HttpSessionBindingEvent evt) {
        // Container unbinding and finalize() both route cleanup through killAll(), so release
        // logic needs to be added in only one place.
        killAll();

    }

    /**
     * Releases the session resources; currently there is nothing to release.
     */
    private void killAll() {

    }

    /**
     * Finalizer is called after the session context gets unreferenced
     * (by the garbage collector) and calls {@link #killAll}.
     */
    protected void finalize() throws Throwable {

        try {

        super.finalize();

        }
        finally {

            // Exceptions from killAll() are swallowed so they cannot escape the finalizer.
            try {

            killAll();

            }
            catch (Exception e) {

            }
        }
    }

}
