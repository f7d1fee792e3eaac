package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Starts the web application in the embedded container on a free localhost port and asks it for
 * the welcome page and a plain-servlet utility.
 */
public class EmbeddedServerTest extends ContainerPageTest
{
    private static HttpURLConnection open(String path) throws Exception
    {
        HttpURLConnection c = (HttpURLConnection) new URL(s_base + path).openConnection();
        c.setInstanceFollowRedirects(false);
        return c;
    }

    private static String body(HttpURLConnection c) throws Exception
    {
        InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null)
        {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0;)
                out.write(buf, 0, n);
            in.close();
        }
        return new String(out.toByteArray(), "UTF-8");
    }

    @Test
    public void welcomePageLeadsToTheMainPageWithItsForm() throws Exception
    {
        HttpURLConnection root = open("/");
        assertEquals(302, root.getResponseCode());
        String location = root.getHeaderField("Location");
        assertTrue(location, location.endsWith("/Pages/QMFWebSphereMain.jsp"));

        HttpURLConnection main = open("/Pages/QMFWebSphereMain.jsp");
        String page = body(main);
        assertEquals(page, 200, main.getResponseCode());
        assertTrue(page, page.indexOf("Query Manager") >= 0);
        assertTrue(page, page.indexOf("action=\"Processor.nls") >= 0);
        assertTrue(page, page.indexOf("name=\"processor_page\" value=\"Processor.jsp\"") >= 0);
    }

    @Test
    public void connectionTestServletAnswers() throws Exception
    {
        HttpURLConnection c = open("/Tools/TestConnection?driver=no.such.Driver&url=jdbc:none");
        String answer = body(c);
        assertEquals(answer, 200, c.getResponseCode());
        // protocol header, then 1: the driver class could not be loaded
        assertTrue(answer, answer.startsWith("*VALIDATOR*"));
        assertEquals("1", answer.split("\\r?\\n")[1].trim());
    }

    @Test
    public void connectionTestServletTakesOnlyJdbcDrivers() throws Exception
    {
        // a class that is no JDBC driver is refused as one that could not be loaded
        String answer = body(open("/Tools/TestConnection?driver=java.lang.Object&url=jdbc:none"));
        assertEquals(answer, "1", answer.split("\\r?\\n")[1].trim());
        // a JDBC driver still connects
        answer = body(open("/Tools/TestConnection?driver=org.apache.derby.iapi.jdbc.AutoloadedDriver"
            + "&url=jdbc:derby:memory:testconnection;create=true"));
        assertEquals(answer, "0", answer.split("\\r?\\n")[1].trim());
    }

    @Test
    public void downloadPageAnswersNoContentForAKeyItDoesNotHold() throws Exception
    {
        assertEquals(204, open("/Pages/Download?key=none&mode=download").getResponseCode());
    }

    @Test
    public void logOnThroughThePageEndsInTheLicenceRefusal() throws Exception
    {
        PageClient client = new PageClient(s_base);
        client.get("/Pages/QMFWebSphereMain.jsp");
        String page = client.press("status", "status.changeserver",
            Collections.singletonMap("status.server", "LOCALDB"));
        Map logon = new HashMap();
        logon.put("active.login.user", "APP");
        logon.put("active.login.password", "APP");
        page = client.press("active.login", "active.login.ok", logon);
        // no licence is installed: the log-on form stays, with the refusal for the catalog server
        assertTrue(page, page.indexOf("No valid licence was found for the server LOCALCAT.") >= 0);
        assertTrue(page, page.indexOf("name=\"active.login.user\"") >= 0);
    }
}
