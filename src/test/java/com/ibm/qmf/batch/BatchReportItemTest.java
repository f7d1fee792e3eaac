package com.ibm.qmf.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.api.BatchApiSession;
import com.ibm.qmf.api.InternalSession;
import com.ibm.qmf.api.Procedure;
import com.ibm.qmf.api.Query;
import com.ibm.qmf.api.ReportOptions;
import com.ibm.qmf.api.Session;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Test;

/**
 * The work item QMFBatch queues for Query.N (a Report with its own copy of the options),
 * run on a session behind the licence check, on embedded Derby.
 */
public class BatchReportItemTest
{
    @Test
    public void queryItemWritesItsTextReport() throws Exception
    {
        // Each test uses its own in-memory database name, so tests in one JVM share no data.
        String url = "jdbc:derby:memory:h7report;create=true";
        Connection conn = DriverManager.getConnection(url);
        Statement st = conn.createStatement();
        st.execute("CREATE TABLE STAFF (ID INTEGER NOT NULL, NAME VARCHAR(20))");
        // Rows go in out of ID order, so the report order shows that ORDER BY ran.
        st.execute("INSERT INTO STAFF VALUES (1, 'ANNA'), (3, 'CARL'), (2, 'BERT')");
        st.close();
        conn.close();

        File dir = Files.createTempDirectory("h7report").toFile();
        // The session writes its reports into dir.
        Session session = BatchApiSession.open(url, dir);

        // as QMFBatch.initReportOptions: text format, headings
        ReportOptions options = new ReportOptions(session);
        options.setDrawBorderAroundEmptyCells(true);
        options.setReportFormat(0);
        options.setPageTextSeparator("");
        options.setIncludeColumnHeadings(true);
        options.setHtmlTagParameters("");
        options.setTableTagParameters("");

        // as QMFBatch.fillExecutionQueue for Query.1
        Query query = new Query(session);
        query.setText("SELECT ID, NAME FROM STAFF ORDER BY ID");
        // Each item gets its own clone, so its file name does not reach the shared options, as the
        // last assertion checks.
        ReportOptions itemOptions = (ReportOptions) options.clone();
        itemOptions.setFileName("APP_STAFF.txt");
        new Report(itemOptions, false, query, "APP.STAFF").run();

        File report = new File(dir, "APP_STAFF.txt");
        assertTrue(report.getPath(), report.isFile());
        String text = new String(Files.readAllBytes(report.toPath()), "UTF-8");
        assertTrue(text, text.indexOf("NAME") >= 0);
        assertTrue(text, text.indexOf("ANNA") >= 0);
        // ANNA, BERT and CARL have IDs 1, 2 and 3, so this order is the sorted one.
        assertTrue(text, text.indexOf("ANNA") < text.indexOf("BERT") && text.indexOf("BERT") < text.indexOf("CARL"));
        // the shared options keep no file name of the item
        assertTrue(options.getFileName() == null);
    }

    @Test
    public void procedureItemRunsItsCommands() throws Exception
    {
        String url = "jdbc:derby:memory:h7proc;create=true";
        // Opening and closing a connection creates the empty database the session then opens.
        DriverManager.getConnection(url).close();
        File dir = Files.createTempDirectory("h7proc").toFile();
        Session session = BatchApiSession.open(url, dir);
        ReportOptions options = new ReportOptions(session);

        // as QMFBatch.fillExecutionQueue for Procedure.N (the text instead of openFromServer)
        Procedure procedure = new Procedure(session);
        // The only command sets a global variable, so its value shows the procedure ran.
        procedure.setText("SET GLOBAL (H7DONE=YES");
        new ProcedureWrapper(options, false, procedure, "APP.PROC").run();

        assertEquals("YES", InternalSession.getSession(session).getGlobalVariables().getVariable("H7DONE"));
    }
}
