package com.ibm.qmf.qmflib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.cmd_processor.CommandExecuteException;
import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;
import com.ibm.qmf.qmflib.connection.ConnectionCounter;
import com.ibm.qmf.qmflib.connection.ConnectionRequest;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.filemanagement.DefaultApiFileManager;
import com.ibm.qmf.qmflib.filemanagement.DefaultFileManager;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.governor.Governor;
import com.ibm.qmf.qmflib.user_agent.DefaultUserAgent;
import com.ibm.qmf.qmflib.user_agent.UserAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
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
    private static final String DB_PREFIX = "procedure";

    private static int s_iDb = 0;

    /**
     * A new in-memory database holding table STAFF(ID, NAME, DEPT) with nRows rows.
     */
    static String createDatabase(int nRows) throws Exception
    {
        String url = "jdbc:derby:memory:" + DB_PREFIX + (s_iDb++) + ";create=true";
        Connection conn = DriverManager.getConnection(url);
        Statement st = conn.createStatement();
        st.execute("CREATE TABLE STAFF (ID INTEGER NOT NULL, NAME VARCHAR(20), DEPT INTEGER)");
        st.close();
        PreparedStatement ps = conn.prepareStatement("INSERT INTO STAFF VALUES (?, ?, ?)");
        for (int i = 1; i <= nRows; i++)
        {
            ps.setInt(1, i);
            ps.setString(2, "NAME" + i);
            ps.setInt(3, 10 * (1 + i % 3));
            ps.executeUpdate();
        }
        ps.close();
        conn.close();
        return url;
    }

    /**
     * Opens a session on embedded Derby the way QMFApplicationContext.getQMFConnection goes on
     * once the licence check has passed: the user connection without a catalog, its connection
     * counter and its governor, then the session of the session context (the counter setters
     * are package-private, hence the test's package).
     */
    static QMFSession open(String url, File fileRoot, Governor governor, UserAgent ua)
        throws Exception
    {
        QMFApplicationContext app = new QMFApplicationContext("test");
        app.setGlobalVariables(new GlobalVariables(app.getDefaultLocalizator()));
        QMFSessionContext context = app.getSessionContext("ENU");
        DefaultFileManager fm = new DefaultApiFileManager(context, fileRoot.getPath());
        fm.setLocalFileSystemUsageMode(2);
        fm.setIgnoreBundleHomes(true);
        context.setFileManager(fm);

        ServerDescription server = new ServerDescription("DERBY");
        server.setDriverName("org.apache.derby.iapi.jdbc.AutoloadedDriver");
        server.setUrl(url);
        QMFLogonInfo logon = new QMFLogonInfo("", "");
        ConnectionRequest request = new ConnectionRequest(server.getDriverName(), server.getUrl(),
                "", "", server.getName(), "", context.getLocalizator().getShuttleLocalizedBuildName());
        QMFConnection connection = new QMFConnection(app, logon, server, null, request, null);

        // what follows a passed licence check
        ConnectionCounter counter = context.getConnectionCounter(new UserLogon(server.getName(), ""));
        connection.setUserConnectionCounter(counter);
        connection.setGovernor(governor);
        connection.setGovernorSys(governor);

        QMFSession session = new QMFSession(context, connection, context.getQMFOptions(),
                context.getGlobalVariables());
        session.setUserAgent(ua);
        return session;
    }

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
        String url = createDatabase(4);
        ExportCollector ua = new ExportCollector();
        QMFSession session = open(url, m_folder.newFolder("files"),
                Governor.getDefaultInstance(), ua);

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
        String url = createDatabase(2);
        ExportCollector ua = new ExportCollector();
        QMFSession session = open(url, m_folder.newFolder("files"),
                Governor.getDefaultInstance(), ua);

        File target = new File(m_folder.getRoot(), "none.csv");
        Throwable error = runProcedure(session, "SELECT ID FROM STAFF",
                "EXPORT DATA TO " + target.getPath() + " (DATAFORMAT=CSV");

        assertTrue(String.valueOf(error), error instanceof CommandExecuteException);
        assertEquals(0, ua.m_bundles.size());
        assertFalse(target.exists());
    }
}
