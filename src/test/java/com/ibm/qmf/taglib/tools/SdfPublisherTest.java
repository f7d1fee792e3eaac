package com.ibm.qmf.taglib.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.taglib.servlet.EmbeddedServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.apache.catalina.startup.Tomcat;
import org.junit.Test;

/**
 * The administrator publishes a server definition file with the SDF publisher protocol (role
 * qmfadmin) and makes the application re-read its configuration.
 */
public class SdfPublisherTest
{
    /**
     * Posts the body, or sends a GET when body is null, and returns the status code, a line break
     * and the response text, so lines[0] is always the status.
     */
    private static String post(String url, String auth, String body) throws Exception
    {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (auth != null)
            c.setRequestProperty("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString(auth.getBytes(StandardCharsets.UTF_8)));
        if (body != null)
        {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = c.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
        }
        // An error status has its text in the error stream, which can be null; the loop then reads
        // nothing.
        InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        for (int b; in != null && (b = in.read()) >= 0;)
            buf.write(b);
        return c.getResponseCode() + "\n" + new String(buf.toByteArray(), "UTF-8");
    }

    @Test
    public void publishedServerFileIsUsedAfterReinit() throws Exception
    {
        File root = WebRootCopy.create("sdfpub");
        Tomcat tomcat = EmbeddedServer.start(0, root);
        // The qmfadmin role is what the publisher asks for; the request without credentials below
        // gets 401.
        tomcat.addUser("admin", "secret");
        tomcat.addRole("admin", "qmfadmin");
        try
        {
            String base = "http://localhost:" + EmbeddedServer.getPort(tomcat);
            assertTrue(post(base + "/Util/SdfPublisher", null, null).startsWith("401\n"));

            // step 0: the default directory of server definition files
            String[] lines = post(base + "/Util/SdfPublisher", "admin:secret", "step=0").split("\\r?\\n");
            assertEquals("200", lines[0]);
            // Answer lines: status, *PUBLISHER*, the step's result code, then the step's data.
            assertEquals("*PUBLISHER*", lines[1]);
            assertEquals("0", lines[2]);
            File dir = new File(root, "WEB-INF/Config/SDF").getCanonicalFile();
            // The directory is compared in canonical form and ends with the separator.
            assertEquals(dir.getPath() + File.separator, lines[3]);

            // step 1: write the file (hex data) and use it; under WEB-INF it has no URL
            byte[] sdf = "[NEWDB]\nDRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\nURL=jdbc:derby:memory:x\n"
                    .getBytes(StandardCharsets.UTF_8);
            StringBuffer hex = new StringBuffer();
            // Each byte as two lower-case hex digits, e.g. '[' (0x5b) gives "5b".
            for (int i = 0; i < sdf.length; i++)
                hex.append(String.format("%02x", sdf[i]));
            lines = post(base + "/Util/SdfPublisher", "admin:secret",
                    "step=1&path=my.ini&encoding=UTF-8&use=true&data=" + hex).split("\\r?\\n");
            assertEquals("*PUBLISHER*", lines[1]);
            assertEquals("1", lines[2]);
            // Only the length is compared, not the content.
            assertTrue(Files.readAllBytes(new File(dir, "my.ini").toPath()).length == sdf.length);
            String props = new String(Files.readAllBytes(new File(root, "WEB-INF/Config/servlet.properties").toPath()), "UTF-8");
            // Greater than 0 because the property key always comes before the file name.
            assertTrue(props, props.indexOf("my.ini") > 0);

            // the application re-reads the configuration with the published file
            lines = post(base + "/Tools/ReInit?format=text", null, null).split("\\r?\\n");
            assertEquals("*REINIT*", lines[1]);
            assertEquals("0", lines[2]);

            // a path that leaves the directory is refused
            lines = post(base + "/Util/SdfPublisher", "admin:secret",
                    "step=1&path=../../x.ini&encoding=UTF-8&data=00").split("\\r?\\n");
            assertEquals("2", lines[2]);
        }
        finally
        {
            // In finally so the server stops even when an assertion fails.
            tomcat.stop();
            tomcat.destroy();
        }
    }
}
