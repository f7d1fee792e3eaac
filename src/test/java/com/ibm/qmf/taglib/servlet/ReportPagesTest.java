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
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The windows of a query's results behind the licence check, driven through their views in the
 * embedded container as a browser does: a form and a visual report made by the report wizard, a
 * chart (its applet's jar at the applet code base), an export to CSV and its download, the data
 * saved to a new table, the query saved at the server and renamed from the database explorer.
 */
public class ReportPagesTest extends LicensedPageTest
{
    private static final String SQL = "active.query.viewsql";

    /** A new query from the Actions list with the SQL text, Run pressed; a new session first. */
    private static String runNewQuery(PageClient client, String sql) throws Exception
    {
        logOn(client);
        client.get(MAIN);
        String page = choose(client, "newquery");
        assertField(page, SQL + ".text");
        return client.press(SQL, SQL + ".run", fields(SQL + ".text", sql));
    }

    /** The control of the tag class (relative to the tag library's package) on the last page. */
    private static String ctrl(PageClient client, String strClass)
    {
        // Each control has a field named "<name>.class" whose value is its tag class; the name
        // before ".class" is the control's prefix.
        Matcher m = Pattern.compile("name=\"([^\"]*)\\.class\" value=\"" + Pattern.quote(strClass) + "\"")
            .matcher(client.getPage());
        assertTrue(strClass + " in " + client.getPage(), m.find());
        return m.group(1);
    }

    /** The report wizard of the results: the kind of new report, Next, the new report, Finish. */
    private static String newReport(PageClient client, String strNewType) throws Exception
    {
        chooseOperation(client, "Display Report");
        String wizard = ctrl(client, "query.reportwizard.ReportWizardTag");
        // Type "0" of the type step starts a new report; "1", as in
        // visualReportOnOtherColumnsAsksTheirMapping, opens one saved at the server.
        client.press(wizard, wizard + ".wnext",
            fields(ctrl(client, "query.reportwizard.ReportWizardTypeTag") + ".type", "0"));
        // strNewType "2" makes a form (report.QMFFormTag) and "0" makes a visual report
        // (report.VReportTag), as the tests that call this show.
        return client.press(wizard, wizard + ".wnext",
            fields(ctrl(client, "query.reportwizard.ReportWizardNewTag") + ".type", strNewType));
    }

    /** The page shows the text as the text of a cell or line. */
    private static boolean shows(String page, String text)
    {
        // The text must have a tag or white space on both sides, so "NAME1" does not match inside
        // "NAME10" and "ID" does not match inside a longer word.
        return Pattern.compile("[>\\s]" + Pattern.quote(text) + "[<\\s]").matcher(page).find();
    }

    @Test
    public void reportWizardMakesAFormWhoseReportShowsTheRowsUnderEveryHeading() throws Exception
    {
        PageClient client = new PageClient(s_base);
        runNewQuery(client, "SELECT ID, NAME, DEPT FROM STAFF ORDER BY ID");
        newReport(client, "2");
        ctrl(client, "report.QMFFormTag");
        String report = client.get(frame(client));
        assertTrue(report, shows(report, "NAME1") && shows(report, "NAME2"));
        // the HTML heading row, longer than the report's text width, names every column
        assertTrue(report, shows(report, "ID") && shows(report, "NAME") && shows(report, "DEPT"));
    }

    @Test
    public void reportWizardMakesAVisualReportOfTheRows() throws Exception
    {
        PageClient client = new PageClient(s_base);
        runNewQuery(client, "SELECT ID, NAME FROM STAFF ORDER BY ID");
        newReport(client, "0");
        ctrl(client, "report.VReportTag");
        String report = client.get(frame(client));
        assertTrue(report, shows(report, "NAME1") && shows(report, "NAME2"));
    }

    @Test
    public void reportOptionsOkShowsTheReportInTheOptionsChosen() throws Exception
    {
        PageClient client = new PageClient(s_base);
        String page = formOperation(client, "Report Options");
        // the formats the form window shows: Plain text, HTML, Table, no Chart
        assertTrue(page, page.indexOf(">Table</option>") >= 0 && page.indexOf(">Chart</option>") < 0);
        String options = "active.options", report = options + ".report";
        Map values = fields(report + ".reportformat", "0");
        values.put(report + ".inclpage", "true");
        client.press(options, options + ".ok", values);
        // the report generated again: plain text with its page number, no HTML table
        page = client.get(frame(client));
        // NAME30 on the page with no <table> means plain text; "Page 1" comes from the page number
        // option.
        assertTrue(page, shows(page, "NAME30") && page.indexOf("<table") < 0 && page.indexOf("Page 1") >= 0);
    }

    @Test
    public void reportOptionsSplitIntoPagesInPlainTextShowsTheFirstPage() throws Exception
    {
        PageClient client = new PageClient(s_base);
        formOperation(client, "Report Options");
        String options = "active.options", report = options + ".report";
        Map values = fields(report + ".reportformat", "0");
        values.put(report + ".splittopages", "true");
        values.put(report + ".vertical", "20");
        values.put(report + ".inclpage", "true");
        client.press(options, options + ".ok", values);
        // a new form's fixed columns are NONE: the first page shows its rows and page number
        String page = client.get(frame(client));
        assertTrue(page, shows(page, "NAME1") && page.indexOf("Page 1") >= 0);
    }

    @Test
    public void visualReportOptionsOkShowsTheReportInTheOptionsChosen() throws Exception
    {
        PageClient client = new PageClient(s_base);
        runNewQuery(client, "SELECT A.ID * 100 + B.ID AS N FROM STAFF A, STAFF B ORDER BY 1");
        newReport(client, "0");
        String page = client.get(frame(client));
        // The cross join gives A.ID * 100 + B.ID: 101 for IDs 1 and 1, up to 3030 for 30 and 30 as
        // the last row. The first page of the new visual report shows 101 but not yet 3030.
        assertTrue(page, shows(page, "101") && !shows(page, "3030"));
        frame(client);
        chooseOperation(client, "Report Options");
        // split into pages off: the report generated again shows all its rows on one page
        String options = "active.options";
        client.press(options, options + ".ok", fields(options + ".vreport.splittopages", "false"));
        page = client.get(frame(client));
        assertTrue(page, shows(page, "101") && shows(page, "3030"));
    }

    @Test
    public void changeQueryPutsTheReportOnAQuerySavedAtTheServer() throws Exception
    {
        PageClient client = new PageClient(s_base);
        formOperation(client, "Change Query");
        // the query saved at the server is opened on a session of its own
        saveQuery(passedSession(logOn(client)), "DEPT20Q", "SELECT ID, NAME FROM STAFF WHERE DEPT = 20");
        String dialog = "active.selectdatasource";
        assertField(client.getPage(), dialog + ".dmode");
        assertField(client.getPage(), dialog + ".dserver");
        assertField(client.getPage(), dialog + ".dname");
        Map values = fields(dialog + ".dmode", "0");
        values.put(dialog + ".dserver", SERVER);
        values.put(dialog + ".downer", "APP");
        values.put(dialog + ".dname", "DEPT20Q");
        // The dialog is sent with an empty file name and no file bytes, as when no file is chosen.
        String page = client.pressWithFile(dialog, dialog + ".ok", values, "", new byte[0]);
        assertTrue(page, page.indexOf("Query: <b>Query APP.DEPT20Q (LOCALDB)</b>") >= 0
            && page.indexOf("The report is shown when its query has run.") >= 0);

        // the form's Switch to Query: that query's window, whose Run shows its rows
        page = client.press("active.qmfform", "active.qmfform.switchtoquery", null);
        assertTrue(page, page.indexOf("document-header\">Query APP.DEPT20Q (LOCALDB)") >= 0);
        client.press(SQL, SQL + ".run", null);
        String results = client.get(frame(client));
        // Department 20 holds NAME1 and NAME4 but not NAME2, so these rows come from DEPT20Q and
        // not from the form's first query.
        assertTrue(results, shows(results, "NAME1") && shows(results, "NAME4") && !shows(results, "NAME2"));
        // the main page's task bar of the open windows brings the form back to the front
        page = client.get(MAIN);
        assertTrue(page, page.indexOf("title=\"Form New form (LOCALDB)\"") >= 0);
        page = client.press("windows", "windows.0.1", null);
        assertTrue(page, page.indexOf("document-header\">Form New form (LOCALDB)") >= 0);
        String report = client.get(frame(client));
        assertTrue(report, shows(report, "NAME1") && shows(report, "NAME4") && !shows(report, "NAME2"));

        // put back on the first open query, which has run: its rows as the dialog closes
        client.get(MAIN);
        chooseOperation(client, "Change Query");
        // This is the value of the first option in the list of open queries. dmode "2" picks an
        // open query, where "0" named one at the server.
        Matcher first = Pattern.compile("dexist\"[^>]*>\\s*<option value=\"([^\"]*)\"").matcher(client.getPage());
        assertTrue(client.getPage(), first.find());
        values = fields(dialog + ".dmode", "2");
        values.put(dialog + ".dexist", first.group(1));
        client.pressWithFile(dialog, dialog + ".ok", values, "", new byte[0]);
        report = client.get(frame(client));
        // NAME2 is back, so the report is on the first query again, which read all of STAFF.
        assertTrue(report, shows(report, "NAME2"));
    }

    @Test
    public void exportToCsvIsDownloaded() throws Exception
    {
        PageClient client = new PageClient(s_base);
        runNewQuery(client, "SELECT ID, NAME FROM STAFF WHERE DEPT = 30 ORDER BY ID");
        chooseOperation(client, "Export Data");
        String format = ctrl(client, "query.export.ExportFormatTag");
        client.press(format, format + ".ok", fields(format + ".format", "1"));
        Pattern download = Pattern.compile("initPopup\\('([^']*)'");
        Matcher m = download.matcher(client.getPage());
        // Up to 100 tries 100 ms apart, about 10 s, for the popup naming the download. If none
        // appears, m.group throws IllegalStateException and the test fails.
        for (int i = 0; i < 100 && !m.find(); i++)
        {
            Thread.sleep(100);
            m = download.matcher(client.get(MAIN));
        }
        // The link is HTML-escaped in the page and relative to /Pages/.
        String csv = client.get("/Pages/" + m.group(1).replace("&amp;", "&"));
        // "NAME1," matches only NAME1 as a whole CSV field; rows outside department 30 must be
        // absent.
        assertTrue(csv, csv.indexOf("NAME2") >= 0 && csv.indexOf("NAME5") >= 0 && csv.indexOf("NAME1,") < 0);
    }

    @Test
    public void resultsSavedToANewTable() throws Exception
    {
        PageClient client = new PageClient(s_base);
        runNewQuery(client, "SELECT ID, NAME FROM STAFF WHERE DEPT = 20");
        chooseOperation(client, "Save Data");
        String save = ctrl(client, "query.export.SaveDataTag");
        // the table is written on a session of its own
        logOn(client);
        String general = ctrl(client, "query.export.SaveDataGeneralTag");
        Map values = fields(general + ".tableowner", "APP");
        values.put(general + ".tablename", "STAFF20");
        client.press(save, save + ".ok", values);
        // Up to about 10 s for the save's message, with the main page drawn again every 100 ms.
        for (int i = 0; i < 100 && client.getPage().indexOf("The data was saved.") < 0; i++)
        {
            Thread.sleep(100);
            client.get(MAIN);
        }
        assertTrue(client.getPage(), client.getPage().indexOf("The data was saved.") >= 0);
        Connection conn = DriverManager.getConnection(s_strDataUrl);
        ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM APP.STAFF20");
        rs.next();
        // The ten rows of department 20 in STAFF, copied to the new table.
        assertEquals(10, rs.getInt(1));
        conn.close();
    }

    /** Chooses the active window's operation of that label in the Actions list. */
    private static String chooseOperation(PageClient client, String label) throws Exception
    {
        Matcher m = Pattern.compile("<option value=\"(ctxop[^\"]*)\">" + Pattern.quote(label) + "</option>")
            .matcher(client.getPage());
        assertTrue(label + " in " + client.getPage(), m.find());
        return choose(client, m.group(1));
    }

    /** A new form of STAFF's rows, shown; its operation of that label chosen in the Actions list. */
    private static String formOperation(PageClient client, String label) throws Exception
    {
        runNewQuery(client, "SELECT ID, NAME FROM STAFF ORDER BY ID");
        newReport(client, "2");
        frame(client);
        return chooseOperation(client, label);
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
        // No frame was found after 100 tries, about 10 s.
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
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buf)) > 0;)
            out.write(buf, 0, n);
        // The stream is closed only when the loop ends without an exception.
        in.close();
        return out.toByteArray();
    }

    /** The jar at the address holds the class, and every class its classes use (jdeps). */
    private static void assertJarHolds(String url, String strClass) throws Exception
    {
        // JarFile and jdeps read a file, so the jar is first written to a temporary one. It is
        // deleted only if every assertion passes.
        File jar = File.createTempFile("applet", ".jar");
        Files.write(jar.toPath(), fetch(url));
        JarFile jf = new JarFile(jar);
        assertTrue(url, jf.getEntry(strClass) != null);
        jf.close();
        Process jdeps = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/jdeps").getPath(),
            "-verbose:class", "-filter:none", jar.getPath()).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so a full pipe cannot hold up the process.
        String out = new String(read(jdeps.getInputStream()), "UTF-8");
        assertEquals(out, 0, jdeps.waitFor());
        // com.ibm.qmf in the output shows the jar's classes were analysed. "not found" marks a
        // class that is used but found neither in the jar nor in the JDK.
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
        // The code base in the applet tag is relative to the server's base address.
        String codeBase = s_base + applet.group(1);
        assertJarHolds(codeBase + "charts.jar", "com/ibm/qmf/graphutil/Chart.class");
        // the text editors' and Java detection applets come from the same code base
        assertJarHolds(codeBase + "applets.jar", "com/ibm/qmf/applet/AWTTextareaApplet.class");
        assertJarHolds(codeBase + "applets.jar", "com/ibm/qmf/applet/DetectJavaApplet.class");
    }

    @Test
    public void formsDisplayChartDrawsTheChartOfThatForm() throws Exception
    {
        PageClient client = new PageClient(s_base);
        runNewQuery(client, "SELECT DEPT, ID FROM STAFF ORDER BY ID");
        newReport(client, "2");
        frame(client);
        String page = chooseOperation(client, "Display Chart");
        assertField(page, "active.chart.close");
        String chart = client.get(frame(client));
        assertTrue(chart, chart.indexOf("CODE=\"com.ibm.qmf.graphutil.Chart.class\"") >= 0);
    }

    /** OWNER.NAME of the catalog's objects named STAFFQ... (other tests save their own). */
    private static String catalog() throws Exception
    {
        Connection conn = DriverManager.getConnection(s_strCatalogUrl);
        ResultSet rs = conn.createStatement().executeQuery(
            "SELECT OWNER, NAME FROM Q.OBJECT_DIRECTORY WHERE NAME LIKE 'STAFFQ%' ORDER BY NAME");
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
        // Exactly one object named STAFFQ... may be in the catalog: the one just saved.
        assertEquals("APP.STAFFQ ", catalog());

        // the explorer: the server (its name filter first), its Queries folder (listed on a
        // session made as after a passed check) and the owner's folder; the query clicked opens
        // (on a session of its own) and stays selected, and its actions offer Rename
        client.get(MAIN);
        client.press("explorer", "explorer.1", null);
        click(client, SERVER);
        client.press("active.dbeservernamefilter", "active.dbeservernamefilter.ok", null);
        putQueryTree(client);
        click(client, "Queries");
        click(client, "APP");
        logOn(client);
        click(client, "STAFFQ");
        String dbe = "explorer.dbexplorer", rename = "active.renameobject";
        page = client.press(dbe, dbe + ".go", fields(dbe + ".activeop", "rename"));
        assertField(page, rename + ".newname");
        page = client.press(rename, rename + ".ok", fields(rename + ".newname", "STAFFQ2"));
        assertFalse(page, page.indexOf(rename + ".newname") >= 0);
        // The LIKE pattern also matches STAFFQ2, so the old name must be gone and the new one must
        // be the only entry.
        assertEquals("APP.STAFFQ2 ", catalog());
    }

    @Test
    public void visualReportOnOtherColumnsAsksTheirMapping() throws Exception
    {
        PageClient client = new PageClient(s_base);
        runNewQuery(client, "SELECT ID AS ITEM, NAME AS AMOUNT FROM STAFF");
        newReport(client, "0");
        frame(client);
        chooseOperation(client, "Save at Server");
        client.press("active.saveatserver", "active.saveatserver.ok", fields("active.saveatserver.name", "ITEMVR"));

        // the saved visual report, opened by the report wizard on a query of other column names
        runNewQuery(client, "SELECT ID, NAME FROM STAFF WHERE DEPT = 20");
        chooseOperation(client, "Display Report");
        String wizard = ctrl(client, "query.reportwizard.ReportWizardTag");
        client.press(wizard, wizard + ".wnext",
            fields(ctrl(client, "query.reportwizard.ReportWizardTypeTag") + ".type", "1"));
        String server = ctrl(client, "query.reportwizard.ReportWizardServerTag");
        Map values = fields(server + ".server", SERVER);
        values.put(server + ".oowner", "APP");
        values.put(server + ".oname", "ITEMVR");
        // the report is read on a session of its own; its columns are not found by name
        logOn(client);
        String mapping = "active.columnmapping";
        // The mapping dialog appears because the saved report's columns, ITEM and AMOUNT, are not
        // among the query's ID and NAME.
        assertField(client.press(wizard, wizard + ".wnext", values), mapping + ".1.map");
        // Each of the report's columns, 0 and 1, is given a query column by its number.
        values = fields(mapping + ".0.map", "1");
        values.put(mapping + ".1.map", "2");
        client.press(mapping, mapping + ".ok", values);
        String report = client.get(frame(client));
        // Only department 20's rows show: NAME4 is there, NAME2 is not.
        assertTrue(report, shows(report, "NAME4") && !shows(report, "NAME2"));
    }
}
