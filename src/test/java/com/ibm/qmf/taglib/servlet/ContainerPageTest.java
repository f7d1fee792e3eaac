package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Test base: the web application of the checkout in the embedded container on a free localhost
 * port, for the test class's methods; s_base is its root URL.
 */
public abstract class ContainerPageTest
{
    protected static Tomcat s_tomcat;
    protected static String s_base;

    @BeforeClass
    public static void startContainer() throws Exception
    {
        start(PageClient.findWebRoot());
    }

    /** Starts the container on the web root. */
    protected static void start(File webRoot) throws Exception
    {
        s_tomcat = EmbeddedServer.start(0, webRoot);
        s_base = "http://localhost:" + EmbeddedServer.getPort(s_tomcat);
    }

    @AfterClass
    public static void stopContainer() throws Exception
    {
        if (s_tomcat != null)
        {
            s_tomcat.stop();
            s_tomcat.destroy();
            s_tomcat = null;
        }
    }

    /** The page writes a form field of that name. */
    protected static void assertField(String page, String name)
    {
        assertTrue(name + " in " + page, page.indexOf("name=\"" + name + "\"") >= 0);
    }

    /** Chooses the action in the Actions list of the client's last page and presses Go. */
    protected static String choose(PageClient client, String action) throws Exception
    {
        return client.press("operations", "operations.go",
            Collections.singletonMap("operations.selected", action));
    }
}
