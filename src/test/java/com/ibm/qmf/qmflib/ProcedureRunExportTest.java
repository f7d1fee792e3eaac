package com.ibm.qmf.qmflib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.cmd_processor.CommandExecuteException;
import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.user_agent.DefaultUserAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A procedure runs the current query and exports its data, on embedded Derby.
 */
public class ProcedureRunExportTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    /** Keeps the export bundles the procedure hands to the user agent. */
    static class ExportCollector extends DefaultUserAgent
    {
        final List m_bundles = new ArrayList();

        public void registerExportBundle(FilesBundle exportBundle)
        {
            m_bundles.add(exportBundle);
        }
    }

    /**
     * Runs the procedure with the query as current query; returns the error it ended with, or
     * null.
     */
    private Throwable runProcedure(QMFSession session, String sql, String text)
        throws Exception
    {
        Query query = new Query(session);
        query.setText(sql);
        CommandsProcessor processor = new CommandsProcessor(session);
        processor.getExecutionContext().setCurrentQuery(query);
        processor.parseQMFProcedure(text);
        try
        {
            processor.execute(false);
        }
        catch (CommandExecuteException e)
        {
            return e;
        }
        return processor.getLastException();
    }

    private static List readLines(File f) throws Exception
    {
        List lines = new ArrayList();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
        for (String line = reader.readLine(); line != null; line = reader.readLine())
        {
            if (line.trim().length() > 0)
                lines.add(line);
        }
        reader.close();
        return lines;
    }

    @Test
    public void runQueryThenExportDataWritesTheRowsAsCsv() throws Exception
    {
        String url = PassedLicenceSession.createStaffDatabase(4);
        ExportCollector ua = new ExportCollector();
        QMFSession session = PassedLicenceSession.open(url, m_folder.newFolder("files"));
        session.setUserAgent(ua);

        File target = new File(m_folder.getRoot(), "staff.csv");
        Throwable error = runProcedure(session,
                "SELECT ID, NAME FROM STAFF WHERE DEPT = 20 ORDER BY ID",
                "RUN QUERY\nEXPORT DATA TO " + target.getPath() + " (DATAFORMAT=CSV");

        assertNull(String.valueOf(error), error);
        assertEquals(1, ua.m_bundles.size());
        List lines = readLines(target);
        // heading line plus the rows of department 20: ids 1 and 4
        assertEquals(3, lines.size());
        assertTrue((String) lines.get(1), ((String) lines.get(1)).indexOf("NAME1") >= 0);
        assertTrue((String) lines.get(2), ((String) lines.get(2)).indexOf("NAME4") >= 0);
    }

    @Test(timeout = 20000)
    public void textExportWithAnEmptyDelimiterWritesTheHeadingsBare() throws Exception
    {
        String url = PassedLicenceSession.createStaffDatabase(2);
        ExportCollector ua = new ExportCollector();
        QMFSession session = PassedLicenceSession.open(url, m_folder.newFolder("files"));
        session.setUserAgent(ua);
        session.getOptions().setDelimiter("");
        session.getOptions().setDelimitOptions(2);
        session.getOptions().setDelimitColumnHeadings(true);

        File target = new File(m_folder.getRoot(), "staff.txt");
        Throwable error = runProcedure(session, "SELECT ID, NAME FROM STAFF ORDER BY ID",
                "RUN QUERY\nEXPORT DATA TO " + target.getPath() + " (DATAFORMAT=TEXT");

        assertNull(String.valueOf(error), error);
        List lines = readLines(target);
        assertEquals(3, lines.size());
        assertTrue((String) lines.get(0), ((String) lines.get(0)).indexOf("NAME") >= 0);
        assertTrue((String) lines.get(2), ((String) lines.get(2)).indexOf("NAME2") >= 0);
    }

    @Test
    public void runQueryTakesADoubleQuotedValueWithAnApostrophe() throws Exception
    {
        String url = PassedLicenceSession.createStaffDatabase(4);
        ExportCollector ua = new ExportCollector();
        QMFSession session = PassedLicenceSession.open(url, m_folder.newFolder("files"));
        session.setUserAgent(ua);

        File target = new File(m_folder.getRoot(), "quoted.csv");
        Throwable error = runProcedure(session,
                "SELECT ID, NAME AS &T FROM STAFF WHERE DEPT = &D ORDER BY ID",
                "RUN QUERY (&T=\"it's\", &D=20\nEXPORT DATA TO " + target.getPath()
                + " (DATAFORMAT=CSV");

        assertNull(String.valueOf(error), error);
        List lines = readLines(target);
        assertEquals(3, lines.size());
        // the quoted value names the column, and &D still selects department 20
        assertTrue((String) lines.get(0), ((String) lines.get(0)).indexOf("it's") >= 0);
        assertTrue((String) lines.get(2), ((String) lines.get(2)).indexOf("NAME4") >= 0);
    }

    @Test
    public void runQueryWithConfirmNoKeepsTheChangeUnasked() throws Exception
    {
        String url = PassedLicenceSession.createStaffDatabase(4);
        // a user who is asked to confirm the change cancels it
        ExportCollector ua = new ExportCollector()
        {
            public int messageBox(String str, int type, int defaultResult)
            {
                return type == 1 ? 1 : defaultResult;
            }
        };
        // a governor that has updates confirmed, so the change is not committed unasked
        File governor = m_folder.newFile();
        java.nio.file.Files.write(governor.toPath(), "options.confirmUpdates=true\n".getBytes("UTF-8"));
        QMFSession session = PassedLicenceSession.open(url, m_folder.newFolder("files"));
        session.getQMFConnection().setGovernor(com.ibm.qmf.qmflib.governor.Governor.getFileInstance(null, governor));
        session.setUserAgent(ua);

        Throwable error = runProcedure(session, "UPDATE STAFF SET DEPT = 99 WHERE ID = 1",
                "RUN QUERY (CONFIRM=NO");

        assertNull(String.valueOf(error), error);
        java.sql.Connection conn = java.sql.DriverManager.getConnection(url);
        java.sql.ResultSet rs = conn.createStatement().executeQuery("SELECT DEPT FROM STAFF WHERE ID = 1");
        assertTrue(rs.next());
        assertEquals(99, rs.getInt(1));
        conn.close();
    }

    @Test
    public void compoundQueryGridsTakeTheirOwnColumnsWhenALaterResultIsReadFirst() throws Exception
    {
        String url = PassedLicenceSession.createStaffDatabase(2);
        QMFSession session = PassedLicenceSession.open(url, m_folder.newFolder("files"));
        Query query = new Query(session);
        query.setText("SELECT ID FROM STAFF;\nSELECT NAME FROM STAFF");
        query.initRunData();
        query.run();

        // the second result set is read before the first
        query.getQueryResults().getResultSet(1);
        assertEquals("ID", query.getQueryLayout().getGridLayout(0).getColumn(0).getName().trim());
        assertEquals("NAME", query.getQueryLayout().getGridLayout(1).getColumn(0).getName().trim());
        session.release();
    }

    @Test
    public void importQueryTakesTheActionValuesReplaceAndAppend() throws Exception
    {
        String url = PassedLicenceSession.createStaffDatabase(4);
        ExportCollector ua = new ExportCollector();
        QMFSession session = PassedLicenceSession.open(url, m_folder.newFolder("files"));
        session.setUserAgent(ua);
        File query = new File(m_folder.getRoot(), "dept20.qry");
        java.nio.file.Files.write(query.toPath(),
                "SELECT ID, NAME FROM STAFF WHERE DEPT = 20 ORDER BY ID".getBytes("UTF-8"));

        String[] actions = { "REPLACE", "APPEND" };
        for (int i = 0; i < actions.length; i++)
        {
            File target = new File(m_folder.getRoot(), actions[i] + ".csv");
            CommandsProcessor processor = new CommandsProcessor(session);
            processor.parseQMFProcedure("IMPORT QUERY FROM " + query.getPath() + " (ACTION="
                    + actions[i] + "\nRUN QUERY\nEXPORT DATA TO " + target.getPath()
                    + " (DATAFORMAT=CSV");
            processor.execute(false);

            assertNull(actions[i], processor.getLastException());
            // the imported query ran: heading line plus the rows of department 20, ids 1 and 4
            List lines = readLines(target);
            assertEquals(3, lines.size());
            assertTrue((String) lines.get(2), ((String) lines.get(2)).indexOf("NAME4") >= 0);
        }
    }

    @Test
    public void exportDataWithoutResultsFails() throws Exception
    {
        String url = PassedLicenceSession.createStaffDatabase(2);
        ExportCollector ua = new ExportCollector();
        QMFSession session = PassedLicenceSession.open(url, m_folder.newFolder("files"));
        session.setUserAgent(ua);

        File target = new File(m_folder.getRoot(), "none.csv");
        Throwable error = runProcedure(session, "SELECT ID FROM STAFF",
                "EXPORT DATA TO " + target.getPath() + " (DATAFORMAT=CSV");

        assertTrue(String.valueOf(error), error instanceof CommandExecuteException);
        assertEquals(0, ua.m_bundles.size());
        assertFalse(target.exists());
    }

    /**
     * Exports the query's rows in System/370 IXF (character mode 0) and returns the error it
     * ended with, or null; the file is target.
     */
    private Throwable exportIxf370(String sql, File target) throws Exception
    {
        String url = PassedLicenceSession.createStaffDatabase(1);
        QMFSession session = PassedLicenceSession.open(url, m_folder.newFolder());
        session.setUserAgent(new ExportCollector());
        session.getGlobalVariables().setVariable("DSQQW_EXP_OUT_MDE", "0");
        return runProcedure(session, sql,
                "RUN QUERY\nEXPORT DATA TO " + target.getPath() + " (DATAFORMAT=IXF");
    }

    @Test
    public void ixf370ExportWritesABigintBeyondTheIntRangeOrRefusesOneTooWide() throws Exception
    {
        File target = new File(m_folder.getRoot(), "big.ixf");
        Throwable error = exportIxf370("SELECT CAST(3000000000 AS BIGINT) AS B FROM STAFF", target);

        assertNull(String.valueOf(error), error);
        List lines = readLines(target);
        // the D record: indicator, sign and the 10 digits of the field
        assertEquals("D      3000000000", lines.get(lines.size() - 1));

        // 11 digits do not fit the field: the export fails rather than write a cut value
        error = exportIxf370("SELECT CAST(30000000000 AS BIGINT) AS B FROM STAFF",
                new File(m_folder.getRoot(), "wide.ixf"));
        assertTrue(String.valueOf(error), error instanceof CommandExecuteException);
        assertTrue(error.getMessage(), error.getMessage().indexOf("B (maximum 10)") >= 0);
    }

    @Test
    public void ixf370ExportWritesADoubleInDoublePrecision() throws Exception
    {
        File target = new File(m_folder.getRoot(), "double.ixf");
        Throwable error = exportIxf370("SELECT CAST(123456789.123 AS DOUBLE) AS D,"
                + " CAST(2.5E50 AS DOUBLE) AS L FROM STAFF", target);

        assertNull(String.valueOf(error), error);
        List lines = readLines(target);
        // the D record: each DOUBLE as indicator, sign, 18-character mantissa and exponent
        String data = (String) lines.get(lines.size() - 1);
        assertTrue(data, data.startsWith("D      1,2345678912300000E+08"));
        assertTrue(data, data.endsWith("  2,5000000000000000E+50"));
    }
}
