package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The windows of a query's results behind the licence check, driven through their views in the
 * embedded container as a browser does: a chart (its applet's jar at the applet code base), the
 * query saved at the server and renamed.
 */
public class ReportPagesTest extends LicensedPageTest
{
    private static final String SQL = "active.query.viewsql";

    private static Map fields(String name, String value)
    {
        Map map = new LinkedHashMap();
        map.put(name, value);
        return map;
    }

    /** A new query from the Actions list with the SQL text, Run pressed; a new session first. */
    private static String runNewQuery(PageClient client, String sql) throws Exception
    {
        logOn(client);
        client.get(MAIN);
        String page = choose(client, "newquery");
        Map values = fields(SQL + ".text", sql);
        if (page.indexOf("name=\"" + SQL + ".class\"") < 0)
        {
            values.put(SQL + ".class", "query.QueryViewSqlTag");
            values.put(SQL + ".frmnext", "QMFWebSphereMain.jsp");
            values.put("processor.persistient", SQL);
        }
        return client.press(SQL, SQL + ".run", values);
    }

    /** Chooses the active window's operation of that label in the Actions list. */
    private static String chooseOperation(PageClient client, String label) throws Exception
    {
        Matcher m = Pattern.compile("<option value=\"(ctxop[^\"]*)\">" + Pattern.quote(label) + "</option>")
            .matcher(client.getPage());
        assertTrue(label + " in " + client.getPage(), m.find());
        return choose(client, m.group(1));
    }

    /** The main page, shown again until the page in its frame is ready; that page's address. */
    private static String frame(PageClient client) throws Exception
    {
        Pattern frame = Pattern.compile("<iframe class=\"[a-z]*\" src=\"([^\"]*)\"");
        for (int i = 0; i < 100; i++)
        {
            Matcher m = frame.matcher(client.get(MAIN));
            if (m.find())
                return m.group(1).replace("&amp;", "&");
            Thread.sleep(100);
        }
        throw new AssertionError("no frame in " + client.getPage());
    }

    private static byte[] fetch(String url) throws Exception
    {
        return read(new URL(url).openStream());
    }

    private static byte[] read(InputStream in) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0;)
            out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    /** The jar at the address holds the class, and every class its classes use (jdeps). */
    private static void assertJarHolds(String url, String strClass) throws Exception
    {
        File jar = File.createTempFile("applet", ".jar");
        Files.write(jar.toPath(), fetch(url));
        JarFile jf = new JarFile(jar);
        assertTrue(url, jf.getEntry(strClass) != null);
        jf.close();
        Process jdeps = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/jdeps").getPath(),
            "-verbose:class", "-filter:none", jar.getPath()).redirectErrorStream(true).start();
        String out = new String(read(jdeps.getInputStream()), "UTF-8");
        assertEquals(out, 0, jdeps.waitFor());
        assertTrue(out, out.indexOf("com.ibm.qmf") >= 0 && out.indexOf("not found") < 0);
        jar.delete();
    }

    @Test
    public void chartPageNamesChartsJarAtACodeBaseThatServesIt() throws Exception
    {
        PageClient client = new PageClient(s_base);
        runNewQuery(client, "SELECT DEPT, ID FROM STAFF ORDER BY ID");
        String page = chooseOperation(client, "Display Chart");
        assertField(page, "active.chart.close");

        String chart = client.get(frame(client));
        Matcher applet = Pattern.compile("CODE=\"com.ibm.qmf.graphutil.Chart.class\"[^>]*CODEBASE=\"([^\"]*)\""
            + "\\s*ARCHIVE=\"charts.jar\"").matcher(chart);
        assertTrue(chart, applet.find());
        String codeBase = s_base + applet.group(1);
        assertJarHolds(codeBase + "charts.jar", "com/ibm/qmf/graphutil/Chart.class");
        // the text editors' and Java detection applets come from the same code base
        assertJarHolds(codeBase + "applets.jar", "com/ibm/qmf/applet/AWTTextareaApplet.class");
        assertJarHolds(codeBase + "applets.jar", "com/ibm/qmf/applet/DetectJavaApplet.class");
    }

    /** OWNER.NAME of the catalog's objects. */
    private static String catalog() throws Exception
    {
        Connection conn = DriverManager.getConnection(s_strCatalogUrl);
        ResultSet rs = conn.createStatement().executeQuery(
            "SELECT OWNER, NAME FROM Q.OBJECT_DIRECTORY ORDER BY NAME");
        StringBuffer sb = new StringBuffer();
        while (rs.next())
            sb.append(rs.getString(1).trim()).append('.').append(rs.getString(2).trim()).append(' ');
        conn.close();
        return sb.toString();
    }

    @Test
    public void querySavedAtServerAndRenamed() throws Exception
    {
        PageClient client = new PageClient(s_base);
        runNewQuery(client, "SELECT NAME FROM STAFF");
        String page = chooseOperation(client, "Save at Server");
        String save = "active.saveatserver";
        assertField(page, save + ".owner");
        page = client.press(save, save + ".ok", fields(save + ".name", "STAFFQ"));
        assertFalse(page, page.indexOf(save + ".name") >= 0);
        assertEquals("APP.STAFFQ ", catalog());
    }
}
