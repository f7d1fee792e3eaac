package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.PassedLicenceSession;
import com.ibm.qmf.sq.DataBaseProfileStorer;
import com.ibm.qmf.taglib.tools.WebRootCopy;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The admin's grant window and page fix tool in the embedded container, on a copy of the web
 * root with the admin user of the settings: the grant window takes the users and runs the grant
 * on the catalog of the chosen server (with the administrator's log-on); the page fix tool
 * applies its fix to the copied pages and removes it again.
 */
public class AdminToolsPagesTest extends ContainerPageTest
{
    private static final String USER = "admin";
    private static final String PASSWORD = "admin-tools-test";
    private static final String FIX = "was6_jsp_fix";
    private static File s_root;
    private static String s_strCatalogUrl;

    @BeforeClass
    public static void startContainer() throws Exception
    {
        s_root = WebRootCopy.create("admintools", true);
        // A time-based name gives this class its own in-memory database.
        String db = "jdbc:derby:memory:admintools" + System.nanoTime();
        s_strCatalogUrl = db + ";create=true";
        Connection conn = DriverManager.getConnection(s_strCatalogUrl, "APP", "APP");
        PassedLicenceSession.createCatalog(conn);
        // the profiles table, as the package install leaves it: the catalog table of the grants
        new DataBaseProfileStorer(conn, 3500).prepareStorage();
        // Derby takes a GRANT only with SQL authorization, in force from the database's next boot
        conn.createStatement().execute("CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY("
            + "'derby.database.sqlAuthorization', 'true')");
        conn.close();
        try
        {
            // Shutting down makes the next connection boot the database again, which puts the SQL
            // authorization property in force. Derby reports even a successful shutdown as an
            // SQLException.
            DriverManager.getConnection(db + ";shutdown=true", "APP", "APP");
        }
        catch (SQLException e)
        {
            // the shut-down database reports that it is shut down
        }
        // This URL keeps the path and options:
        // "jdbc:db2dialect:derby:memory:admintools...;create=true".
        Files.write(new File(s_root, "servers.ini").toPath(), ("[LOCALDB]\n"
            + "DRIVER=db2dialect.DB2DialectDriver\nURL=jdbc:db2dialect:" + s_strCatalogUrl.substring("jdbc:".length())
            + "\nEXECUTION_MODE=DYNAMIC\nCOLLECTION_ID=QMCOLL\n").getBytes(StandardCharsets.UTF_8));
        // The admin credentials are set only around the start and are cleared even if it fails.
        System.setProperty("web.admin.user", USER);
        System.setProperty("web.admin.password", PASSWORD);
        try
        {
            start(s_root);
        }
        finally
        {
            System.clearProperty("web.admin.user");
            System.clearProperty("web.admin.password");
        }
    }

    private static PageClient admin() throws Exception
    {
        PageClient client = new PageClient(s_base);
        client.setBasicAuthorization(USER, PASSWORD);
        return client;
    }

    @Test
    public void grantWindowGrantsAUser() throws Exception
    {
        PageClient client = admin();
        client.get("/Util/AdminMain.jsp");
        // the administrator's log-on of the chosen server, then the grant window
        String page = client.press("operations", "operations.go", fields("operations.selected", "admin_setuser"));
        Map values = fields("active.login.user", "APP");
        values.put("active.login.password", "APP");
        page = client.press("active.login", "active.login.ok", values);
        page = client.press("operations", "operations.go", fields("operations.selected", "admin_grant"));
        assertField(page, "active.grant.list");
        assertTrue(page, page.indexOf("value=\"PUBLIC\"") >= 0);

        // the grant runs on the catalog server: the grants of the application's packages (nothing
        // to act on through the DB2 dialect stand-in on Derby), then SELECT on the catalog tables
        page = client.press("active.grant", "active.grant.grant", fields("active.grant.list", "CLERK"));
        assertTrue(page, page.indexOf("Access was granted.") >= 0);
        assertField(page, "active.grant.list");
        Connection conn = DriverManager.getConnection(s_strCatalogUrl, "APP", "APP");
        PreparedStatement ps = conn.prepareStatement("SELECT S.SCHEMANAME || '.' || T.TABLENAME FROM SYS.SYSTABLEPERMS P"
            + " JOIN SYS.SYSTABLES T ON T.TABLEID = P.TABLEID JOIN SYS.SYSSCHEMAS S ON S.SCHEMAID = T.SCHEMAID"
            + " WHERE P.GRANTEE = ? AND P.SELECTPRIV = 'y'");
        ps.setString(1, "CLERK");
        ResultSet rs = ps.executeQuery();
        // CLERK must hold SELECT on exactly one table, the profiles table made in the set-up.
        assertTrue(rs.next());
        assertEquals("Q.RAA_SQLJ_PROFILES", rs.getString(1));
        assertFalse(rs.next());
        conn.close();
        // Revoking undoes the grant, so the catalog ends as it started.
        page = client.press("active.grant", "active.grant.revoke", fields("active.grant.list", "CLERK"));
        assertTrue(page, page.indexOf("Access was revoked.") >= 0);
        page = client.press("active.grant", "active.grant.cancel", null);
        // Cancel closes the grant window, so its list is gone from the page.
        assertFalse(page, page.indexOf("active.grant.list") >= 0);
    }

    @Test
    public void pageFixToolAppliesAndRemovesTheFix() throws Exception
    {
        File about = new File(s_root, "Pages/About.jsp");
        String original = new String(Files.readAllBytes(about.toPath()), StandardCharsets.UTF_8);
        // The About page must use the shared include before the fix, or the fix would have nothing
        // to replace.
        assertTrue(original, original.indexOf("<%@ include file=\"/TagsUI/base.jspf\" %>") >= 0);

        PageClient client = admin();
        String page = client.get("/Util/WAS6JspFixPage.jsp");
        assertField(page, FIX + ".confirm");
        assertTrue(page, page.indexOf("WAS6JspFixImpl") >= 0);

        // the fix puts the text of the shared include into the pages, keeping them in a backup
        page = client.press(FIX, FIX + ".confirm", null);
        assertTrue(page, page.indexOf("The fix is applied") >= 0);
        String fixed = new String(Files.readAllBytes(about.toPath()), StandardCharsets.UTF_8);
        assertFalse(fixed, fixed.indexOf("<%@ include file=\"/TagsUI/base.jspf\" %>") >= 0);
        assertTrue(fixed, fixed.indexOf("static String esc(String s)") >= 0);
        // The backup directory keeps the original pages for the rollback.
        assertTrue(new File(s_root, "WEB-INF/Backup.pages").isDirectory());
        // the fixed pages still work
        page = client.get("/Pages/About.jsp");
        assertTrue(page, page.indexOf("<b>Query Manager</b>") >= 0);

        page = client.get("/Util/WAS6JspFixPage.jsp");
        page = client.press(FIX, FIX + ".rollback", null);
        assertTrue(page, page.indexOf("The fix is not applied") >= 0);
        // The rollback must restore the page byte for byte and remove the backup.
        assertTrue(original.equals(new String(Files.readAllBytes(about.toPath()), StandardCharsets.UTF_8)));
        assertFalse(new File(s_root, "WEB-INF/Backup.pages").exists());
        // Close goes to the main page
        page = client.press(FIX, FIX + ".close", null);
        assertField(page, "operations.selected");
    }
}
