package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The object list, procedure and command line windows of the main page, behind the licence check,
 * through their views in the embedded container as a browser uses them. The catalog holds the
 * query APP.STAFFQ (the names of a department given by a variable), the procedure APP.STAFFP, the
 * form APP.STAFFF (of the names) and the queries APP.STAFFCALL and APP.ECHOCALL, calls of the
 * Derby Java procedures APP.STAFF_OF(dept) and APP.ECHO_OF(x) of LOCALDB.
 */
public class ListProcPagesTest extends LicensedPageTest
{
    private static final String LIST = "active.objectlist";
    private static final String PROC = "active.procedure";
    private static final String PROC_TEXT = PROC + ".viewtext";
    private static final String CMD = "commandline";
    private static final String SP = "active.stprocvars";

    @BeforeClass
    public static void saveObjects() throws Exception
    {
        PageClient client = new PageClient(s_base);
        QMFSession session = passedSession(logOn(client));
        saveQuery(session, "STAFFQ", "SELECT NAME FROM STAFF WHERE DEPT = &DEPT");
        Procedure proc = new Procedure(session);
        proc.setText("SET GLOBAL (DEPT=30\nRUN QUERY APP.STAFFQ");
        proc.setOwner("APP");
        proc.setName("STAFFP");
        proc.save(true);
        saveQuery(session, "STAFFCALL", "CALL APP.STAFF_OF(?)");
        saveQuery(session, "ECHOCALL", "CALL APP.ECHO_OF(?)");
        Query names = new Query(session);
        names.setText("SELECT NAME FROM STAFF");
        names.initRunData();
        names.run();
        QMFForm form = new QMFForm(session, names.getQueryResults().getResultSetMetaData(0));
        form.setOwner("APP");
        form.setName("STAFFF");
        form.save(true);
        session.release();
        Connection conn = DriverManager.getConnection(s_strDataUrl, "APP", "APP");
        conn.createStatement().execute("CREATE PROCEDURE APP.STAFF_OF(IN DEPT INTEGER) LANGUAGE JAVA"
            + " PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1 EXTERNAL NAME '"
            + ListProcPagesTest.class.getName() + ".staffOf'");
        conn.createStatement().execute("CREATE PROCEDURE APP.ECHO_OF(IN X DOUBLE) LANGUAGE JAVA"
            + " PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1 EXTERNAL NAME '"
            + ListProcPagesTest.class.getName() + ".echoOf'");
        conn.close();
    }

    /** The stored procedure APP.ECHO_OF: one row with the value it was given, as text. */
    public static void echoOf(double x, ResultSet[] value) throws SQLException
    {
        PreparedStatement ps = DriverManager.getConnection("jdbc:default:connection")
            .prepareStatement("VALUES CAST(? AS VARCHAR(40))");
        ps.setString(1, "ECHO" + x);
        value[0] = ps.executeQuery();
    }

    /** The stored procedure APP.STAFF_OF: the names of the department's staff. */
    public static void staffOf(int dept, ResultSet[] names) throws SQLException
    {
        PreparedStatement ps = DriverManager.getConnection("jdbc:default:connection")
            .prepareStatement("SELECT NAME FROM STAFF WHERE DEPT = ?");
        ps.setInt(1, dept);
        names[0] = ps.executeQuery();
    }

    /** Shows the main page until the running procedure or command has ended (at most 30 s). */
    private static String waitForEnd(PageClient client) throws Exception
    {
        String page = client.get(MAIN);
        // the progress view shows the run until it has ended; the page that sees the end shows
        // it finished and moves the procedure's windows on for the next page
        for (int i = 0; i < 300 && page.indexOf("procprogress.class") >= 0; i++)
        {
            Thread.sleep(100);
            page = client.get(MAIN);
        }
        assertFalse(page, page.indexOf("procprogress.class") >= 0);
        return page;
    }

    /** Shows the main page until it writes the form field (at most 30 s). */
    private static String waitForField(PageClient client, String name) throws Exception
    {
        String page = client.get(MAIN);
        for (int i = 0; i < 300 && page.indexOf("name=\"" + name + "\"") < 0; i++)
        {
            Thread.sleep(100);
            page = client.get(MAIN);
        }
        assertField(page, name);
        return page;
    }

    /** The page's results frame lists the staff of department 20 (ID 1, 4, ...) only. */
    private static void assertResults(PageClient client, String page) throws Exception
    {
        Matcher frame = Pattern.compile("<iframe class=\"generated\" src=\"([^\"]*)\"").matcher(page);
        assertTrue(page, frame.find());
        String results = client.get(frame.group(1));
        assertTrue(results, Pattern.compile("NAME4\\b").matcher(results).find());
        assertFalse(results, Pattern.compile("NAME3\\b").matcher(results).find());
    }

    @Test
    public void listShowsTheObjectsAndOpensOne() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        String page = choose(client, "newlist");
        assertField(page, LIST + ".owner");
        assertField(page, LIST + ".name");
        assertField(page, LIST + ".inctables");
        assertTrue(page, page.indexOf("Object List 1 (LOCALDB)") >= 0);

        // Refresh lists the objects of the patterns: the saved query and procedure, the table
        Map values = fields(LIST + ".owner", "APP");
        values.put(LIST + ".incqueries", "true");
        values.put(LIST + ".incprocs", "true");
        values.put(LIST + ".inctables", "true");
        page = client.press(LIST, LIST + ".refresh", values);
        assertTrue(page, page.indexOf("<td>APP.STAFFQ</td>") >= 0);
        assertTrue(page, page.indexOf("<td>APP.STAFF</td>") >= 0);
        Matcher row = Pattern.compile("name=\"" + Pattern.quote(LIST + ".list.selectedRows")
            + "\" value=\"(\\d+)\"[^>]*>\\s*</td>\\s*<td>APP.STAFFP</td>").matcher(page);
        assertTrue(page, row.find());

        // Open on the selected row opens the procedure in a window of its own (a session of its own)
        logOn(client);
        values = fields(LIST + ".list.selectedRows", row.group(1));
        values.put(LIST + ".list", "APP.STAFFP");
        page = client.press(LIST, LIST + ".display", values);
        assertField(page, PROC_TEXT + ".text");
        assertTrue(page, page.indexOf("RUN QUERY APP.STAFFQ\n</textarea>") >= 0);
        assertTrue(page, page.indexOf("Procedure APP.STAFFP (LOCALDB)") >= 0);
    }

    @Test
    public void procedureRunsAndShowsItsOutput() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        String page = choose(client, "newproc");
        assertField(page, PROC_TEXT + ".text");
        assertField(page, PROC + ".close");

        page = client.press(PROC_TEXT, PROC_TEXT + ".run",
            fields(PROC_TEXT + ".text", "SET GLOBAL (DEPT=20\nRUN QUERY APP.STAFFQ"));
        page = waitForEnd(client);
        // the query the procedure ran comes to the front (the procedure no longer modal behind it)
        assertTrue(page, page.indexOf("<div class=\"document-header\">Query APP.STAFFQ (LOCALDB)</div>") >= 0);
        assertResults(client, page);
    }

    @Test
    public void procedureAsksForTheVariablesOfTheQueryItRuns() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        choose(client, "newproc");
        client.press(PROC_TEXT, PROC_TEXT + ".run", fields(PROC_TEXT + ".text", "RUN QUERY APP.STAFFQ"));
        // &DEPT has no value: the procedure window shows the variables prompt of its run
        String vars = PROC + ".active.variables";
        waitForField(client, vars + ".0.value");
        client.press(vars, vars + ".ok", fields(vars + ".0.value", "20"));
        String page = waitForEnd(client);
        assertTrue(page, page.indexOf("<div class=\"document-header\">Query APP.STAFFQ (LOCALDB)</div>") >= 0);
        assertResults(client, page);
    }

    @Test
    public void storedProcedureParametersAreAskedFor() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        choose(client, "showcmd");
        client.press(CMD, CMD + ".run", fields(CMD + ".text", "RUN QUERY APP.STAFFCALL"));
        // the run asks for the parameter of CALL APP.STAFF_OF(?) (an INTEGER) before it calls it
        String page = waitForField(client, SP + ".0.pvalue");
        assertTrue(page, page.indexOf("name=\"" + SP + ".0.ptype\" value=\"INTEGER\"") >= 0);
        Map values = fields(SP + ".0.pvalue", "20");
        values.put(SP + ".0.ptype", "INTEGER");
        values.put(SP + ".0.pmode", "0");
        client.press(SP, SP + ".ok", values);
        page = waitForEnd(client);
        assertTrue(page, page.indexOf("<div class=\"document-header\">Query APP.STAFFCALL (LOCALDB)</div>") >= 0);
        assertResults(client, page);
    }

    @Test
    public void floatParameterReachesTheProcedureInDoublePrecision() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        choose(client, "showcmd");
        client.press(CMD, CMD + ".run", fields(CMD + ".text", "RUN QUERY APP.ECHOCALL"));
        waitForField(client, SP + ".0.pvalue");
        Map values = fields(SP + ".0.pvalue", "0.1");
        values.put(SP + ".0.ptype", "FLOAT");
        values.put(SP + ".0.pmode", "0");
        client.press(SP, SP + ".ok", values);
        String page = waitForEnd(client);
        Matcher frame = Pattern.compile("<iframe class=\"generated\" src=\"([^\"]*)\"").matcher(page);
        assertTrue(page, frame.find());
        String results = client.get(frame.group(1));
        // FLOAT is double precision: 0.1 arrives as 0.1, not as the single precision 0.100000001...
        assertTrue(results, Pattern.compile("ECHO0\\.1\\b").matcher(results).find());
    }

    @Test
    public void failedCommandShowsItsErrorOnThePageThatEndsIt() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        choose(client, "showcmd");
        String page = client.press(CMD, CMD + ".run", fields(CMD + ".text", "RUN QUERY APP.NOSUCHQ"));
        // the page that sees the run end (the one Run returns if it has ended by then) shows its error
        if (page.indexOf("procprogress.class") >= 0)
            page = waitForEnd(client);
        assertTrue(page, page.indexOf("Object APP.NOSUCHQ does not exist") >= 0);
    }

    @Test
    public void commandTypedOnTheCommandLineRuns() throws Exception
    {
        PageClient client = new PageClient(s_base);
        client.get(MAIN);
        String page = choose(client, "showcmd");
        assertField(page, CMD + ".text");

        logOn(client);
        page = client.press(CMD, CMD + ".run", fields(CMD + ".text", "SET GLOBAL (CMDVAR=42"));
        page = waitForEnd(client);
        assertFalse(page, page.indexOf("msg-error") >= 0);

        // the variable the command set is listed by the global variables window
        page = choose(client, "managevar");
        assertTrue(page, Pattern.compile("<td>CMDVAR</td>\\s*<td><input[^>]*value=\"42\"").matcher(page).find());

        page = choose(client, "hidecmd");
        assertFalse(page, page.indexOf("name=\"" + CMD + ".text\"") >= 0);
    }

    @Test
    public void reportOfAProcedureShowsTheRowsOfItsQueryRunAgain() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        choose(client, "newproc");
        client.press(PROC_TEXT, PROC_TEXT + ".run",
            fields(PROC_TEXT + ".text", "SET GLOBAL (DEPT=30\nRUN QUERY APP.STAFFQ (FORM=APP.STAFFF"));
        waitForEnd(client);
        // the query the procedure opened, brought to the front, runs in its window for department 20
        client.press("windows", "windows.0.1", null);
        client.press("active.query.taskbar", "active.query.taskbar.0.0", null);
        client.press("active.query.viewsql", "active.query.viewsql.run",
            fields("active.query.viewsql.text", "SELECT NAME FROM STAFF WHERE DEPT = 20"));
        // the procedure's form, brought back, reports the rows of that run once generated
        String page = client.press("windows", "windows.0.2", null);
        for (int i = 0; i < 300 && page.indexOf("<iframe") < 0; i++)
        {
            Thread.sleep(100);
            page = client.get(MAIN);
        }
        assertTrue(page, page.indexOf("document-header\">Form APP.STAFFF (LOCALDB)") >= 0);
        assertResults(client, page);
    }
}
