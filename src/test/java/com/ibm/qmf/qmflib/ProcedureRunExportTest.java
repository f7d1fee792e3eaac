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
}
