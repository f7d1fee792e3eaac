package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.PassedLicenceSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.taglib.document.Document;

import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

/**
 * A log-on through the web session's Operations, with the LOCALDB server of the sample server
 * definition file, goes through the engine's connection path and ends in the licence refusal
 * (no licence is installed).
 */
public class WebLoginLicenceTest {

    private static Object proxy(Class type, final String strSessionId) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type},
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] args) {
                    if (m.getName().equals("getSession"))
                        return proxy(HttpSession.class, strSessionId);
                    if (m.getName().equals("getId"))
                        return strSessionId;
                    Class r = m.getReturnType();
                    return r == boolean.class ? (Object) Boolean.FALSE
                        : r == int.class ? (Object) new Integer(0)
                        : r == long.class ? (Object) new Long(0) : null;
                }
            });
    }

    /** The application's catalog tables in a new in-memory database. */
    private static String createCatalog() throws Exception {
        String url = "jdbc:derby:memory:weblogin;create=true";
        Connection conn = DriverManager.getConnection(url);
        PassedLicenceSession.createCatalog(conn);
        conn.close();
        return url;
    }

    @Test
    public void logOnEndsInLicenceRefusal() throws Exception {
        WebAppContext app = new WebAppContext();
        app.addServers(new InputStreamReader(WebLoginLicenceTest.class.getResourceAsStream(
            "/com/ibm/qmf/qmflib/connection/servers-sample.ini"), "UTF-8"));
        ServerDescription server = app.getServer("LOCALDB");
        // the sample's databases live in the working directory; the test uses its own
        String url = createCatalog();
        server.setUrl(url);
        app.getServer("LOCALCAT").setUrl("jdbc:db2dialect:" + url.substring("jdbc:".length()));

        WebSessionContext context = app.getSessionContext(
            (HttpServletRequest) proxy(HttpServletRequest.class, "s1"));
        context.setQMFOptions(new WebUserOptions(context));
        context.setActiveServer("LOCALDB");

        // a new query needs a log-on first: the log-on dialog comes in front
        context.getOperations().createQuery();
        Document login = context.getDocumentList(0).getActiveDocument();
        assertTrue(login instanceof LoginDocument);
        assertEquals("LOCALDB", ((LoginDocument) login).getServer().getName());

        try {
            context.getOperations().login(server, "APP", "APP", "", "", true);
            fail("log-on without a licence");
        } catch (QMFException e) {
            assertEquals(e.getLocalizedMessage(), 39, e.getErrorType());
        }
        // refused: no logon is recorded, so nothing runs as this user
        assertNull(context.getLastLogonInfo("LOCALDB"));
        assertNull(context.getActiveUser());
    }
}
