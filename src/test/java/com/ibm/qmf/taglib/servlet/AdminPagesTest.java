package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.qmf.taglib.tools.WebRootCopy;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The admin pages under /Util/ in the embedded container, on a copy of the web root with the
 * admin user of the settings: closed to a request without that user; the admin sees the server
 * list, uploads an edited server definition file through the upload dialog and saves it over the
 * configured file through the save dialog, and the page then lists the added server; the
 * configuration edited in its dialog is saved over the configuration file.
 */
public class AdminPagesTest
{
    private static final String USER = "admin";
    private static final String PASSWORD = "admin-pages-test";

    private static Tomcat s_tomcat;
    private static String s_base;
    private static File s_root;

    @BeforeClass
    public static void start() throws Exception
    {
        s_root = WebRootCopy.create("adminpages", true);
        // The admin credentials are set only around the start. The finally block clears them even
        // if the start fails, so they do not reach other classes in this JVM.
        System.setProperty("web.admin.user", USER);
        System.setProperty("web.admin.password", PASSWORD);
        try
        {
            // Port 0 lets the system pick a free port; getPort reads back the one bound.
            s_tomcat = EmbeddedServer.start(0, s_root);
        }
        finally
        {
            System.clearProperty("web.admin.user");
            System.clearProperty("web.admin.password");
        }
        s_base = "http://localhost:" + EmbeddedServer.getPort(s_tomcat);
    }

    @AfterClass
    public static void stop() throws Exception
    {
        // s_tomcat is null when the start failed, and there is nothing to stop.
        if (s_tomcat != null)
        {
            s_tomcat.stop();
            s_tomcat.destroy();
        }
    }

    @Test
    public void adminPagesAskForTheAdmin() throws Exception
    {
        // Both no credentials and a wrong password must get 401.
        assertStatus(401, new PageClient(s_base));
        PageClient wrong = new PageClient(s_base);
        wrong.setBasicAuthorization(USER, "wrong");
        assertStatus(401, wrong);
    }

    private static void assertStatus(int status, PageClient client) throws Exception
    {
        try
        {
            // A page that loads without asking for credentials fails the test.
            client.get("/Util/AdminMain.jsp");
            fail("no credentials asked: " + client.getPage());
        }
        catch (IllegalStateException e)
        {
            // PageClient reports a failed status as IllegalStateException whose message starts
            // with the code, e.g. "401 ".
            assertTrue(e.getMessage(), e.getMessage().startsWith(status + " "));
        }
    }

    @Test
    public void editedServerFileIsSavedOverTheConfiguredOne() throws Exception
    {
        File sdf = new File(s_root, "servers.ini");
        // The edit appends a server NEWDB to the current file, so the saved file must differ from
        // the configured one.
        String edited = new String(Files.readAllBytes(sdf.toPath()), "UTF-8")
            + "[NEWDB]\nDRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\nURL=jdbc:derby:memory:adminpagesnew\n";

        PageClient client = new PageClient(s_base);
        client.setBasicAuthorization(USER, PASSWORD);
        String page = client.get("/Util/AdminMain.jsp");
        assertTrue(page, page.indexOf("name=\"processor_page\" value=\"AdminProcessor.jsp\"") >= 0);
        assertTrue(page, page.indexOf("name=\"active.adminserverlist.server\"") >= 0);
        // LOCALDB is listed before any edit; NEWDB must appear only after the save.
        assertTrue(page, page.indexOf("<option value=\"LOCALDB\">") >= 0);

        page = client.press("operations", "operations.go",
            Collections.singletonMap("operations.selected", "admin_sdfopenfromfile"));
        assertTrue(page, page.indexOf("name=\"active.sdfupload.file\"") >= 0);

        // the file goes as a browser sends the page's form with a file: multipart/form-data
        page = client.pressWithFile("active.sdfupload", "active.sdfupload.ok", null, "servers.ini",
            edited.getBytes("UTF-8"));
        assertTrue(page, page.indexOf("name=\"active.fileopensave.filename\"") >= 0);

        // the save dialog proposes the uploaded file's name; the admin names the configured file
        page = client.press("active.fileopensave", "active.fileopensave.ok",
            Collections.singletonMap("active.fileopensave.filename", sdf.getCanonicalPath()));
        // The saved file must match the upload byte for byte.
        assertEquals(edited, new String(Files.readAllBytes(sdf.toPath()), "UTF-8"));
        assertTrue(page, page.indexOf("<option value=\"NEWDB\">") >= 0);
    }

    @Test
    public void uploadedFileWithALongLastLineIsSavedAsSent() throws Exception
    {
        // the last line, with no line end, is 8191 bytes: the CRLF after it spans two 8 KB reads
        StringBuilder edited = new StringBuilder(new String(Files.readAllBytes(new File(s_root,
            "servers.ini").toPath()), "UTF-8") + "[LONGDB]\nDRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\nURL=jdbc:derby:memory:adminpageslong\n"
            + "REMARKS=");
        // "REMARKS=" is 8 bytes and the loop adds 8183 'x', so the last line is 8191 bytes.
        for (int i = 8; i < 8191; i++)
            edited.append('x');
        // It is saved under a new name, so servers.ini is left as the other tests read it.
        File saved = new File(s_root, "long.ini");

        PageClient client = new PageClient(s_base);
        client.setBasicAuthorization(USER, PASSWORD);
        client.get("/Util/AdminMain.jsp");
        client.press("operations", "operations.go",
            Collections.singletonMap("operations.selected", "admin_sdfopenfromfile"));
        String page = client.pressWithFile("active.sdfupload", "active.sdfupload.ok", null, "long.ini",
            edited.toString().getBytes("UTF-8"));
        assertTrue(page, page.indexOf("name=\"active.fileopensave.filename\"") >= 0);
        page = client.press("active.fileopensave", "active.fileopensave.ok",
            Collections.singletonMap("active.fileopensave.filename", saved.getCanonicalPath()));
        // No line end may be added or lost where the multipart boundary is split across reads.
        assertEquals(edited.toString(), new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        assertTrue(page, page.indexOf("<option value=\"LONGDB\">") >= 0);
    }

    @Test
    public void configurationBackupIsDownloadedAsAZip() throws Exception
    {
        PageClient client = new PageClient(s_base);
        client.setBasicAuthorization(USER, PASSWORD);
        client.get("/Util/AdminMain.jsp");
        String page = client.press("operations", "operations.go",
            Collections.singletonMap("operations.selected", "admin_backupconfig"));
        // the page has the browser fetch the prepared file from the admin download page
        Matcher download = Pattern.compile("initPopup\\('([^']*)'").matcher(page);
        assertTrue(page, download.find());
        // The ";jsessionid=..." path parameter is removed up to the query string before the
        // download is fetched.
        String zip = client.get("/Util/" + download.group(1).replaceAll(";jsessionid=[^?]*", ""));
        // A zip file starts with the bytes "PK".
        assertTrue(zip, zip.startsWith("PK"));
    }

    @Test
    public void editedConfigurationIsSaved() throws Exception
    {
        File cfg = new File(s_root, "WEB-INF/Config/servlet.properties");
        String text = new String(Files.readAllBytes(cfg.toPath()), "UTF-8");
        PageClient client = new PageClient(s_base);
        client.setBasicAuthorization(USER, PASSWORD);
        client.get("/Util/AdminMain.jsp");
        String page = client.press("operations", "operations.go",
            Collections.singletonMap("operations.selected", "admin_editregistry"));
        // the dialog shows the configuration file's text; OK saves the edited text over it
        assertTrue(page, page.indexOf("DBMS.sdf.path=") >= 0);
        // The appended property shows the dialog saved the edited text, not the file's old text.
        String edited = text + "Grid.engine.enable_xml=false\n";
        client.press("active.editregistry", "active.editregistry.ok",
            Collections.singletonMap("active.editregistry.text", edited));
        assertEquals(edited, new String(Files.readAllBytes(cfg.toPath()), "UTF-8"));
    }
}
