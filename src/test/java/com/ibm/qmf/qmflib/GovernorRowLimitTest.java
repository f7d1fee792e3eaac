package com.ibm.qmf.qmflib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.connection.ConnectionCounter;
import com.ibm.qmf.qmflib.connection.ConnectionRequest;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.filemanagement.DefaultApiFileManager;
import com.ibm.qmf.qmflib.filemanagement.DefaultFileManager;
import com.ibm.qmf.qmflib.governor.Governor;
import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.qmflib.governor.GovernorWarning;
import com.ibm.qmf.qmflib.governor.QMFGovernedAdapterException;
import com.ibm.qmf.qmflib.user_agent.DefaultUserAgent;
import com.ibm.qmf.qmflib.user_agent.UserAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Governor limits on the rows a query on embedded Derby fetches.
 */
public class GovernorRowLimitTest
{
    private static final String DB_PREFIX = "rowlimit";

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

    private Governor governorFromFile(String text) throws Exception
    {
        File f = m_folder.newFile();
        Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        w.write(text);
        w.close();
        return Governor.getFileInstance(null, f);
    }

    private static GovernorException findGovernorException(Throwable t)
    {
        for (; t != null; t = t.getCause())
        {
            if (t instanceof GovernorException)
                return (GovernorException) t;
            if (t instanceof QMFGovernedAdapterException)
                return ((QMFGovernedAdapterException) t).getWrappedGovernorException();
        }
        return null;
    }

    @Test
    public void queryFetchingMoreRowsThanTheCancelLimitIsStopped() throws Exception
    {
        String url = createDatabase(25);
        QMFSession session = open(url, m_folder.newFolder("files"),
                governorFromFile("limits.maxRowsToFetch.cancel=10\n"), new DefaultUserAgent());

        Query query = new Query(session);
        query.setText("SELECT ID, NAME FROM STAFF");
        query.initRunData();
        try
        {
            query.run();
            QMFResultSet rs = query.getQueryResults().getResultSet(0);
            while (rs.next())
            {
            }
            fail("25 rows fetched with a cancel limit of 10");
        }
        catch (Exception e)
        {
            GovernorException ge = findGovernorException(e);
            assertTrue(String.valueOf(e), ge != null);
            assertEquals(53, ge.getReasonCode());
        }
    }

    @Test
    public void rowsUpToTheCancelLimitAreFetched() throws Exception
    {
        String url = createDatabase(10);
        QMFSession session = open(url, m_folder.newFolder("files"),
                governorFromFile("limits.maxRowsToFetch.cancel=10\n"), new DefaultUserAgent());

        Query query = new Query(session);
        query.setText("SELECT ID FROM STAFF");
        query.initRunData();
        query.run();
        QMFResultSet rs = query.getQueryResults().getResultSet(0);
        int n = 0;
        while (rs.next())
            n++;
        assertEquals(10, n);
        query.closeQueryResults(Boolean.TRUE);
    }

    @Test
    public void reachingTheWarningLimitAddsOneWarning() throws Exception
    {
        String url = createDatabase(8);
        QMFSession session = open(url, m_folder.newFolder("files"),
                governorFromFile("limits.maxRowsToFetch.warning=5\n"), new DefaultUserAgent());

        Query query = new Query(session);
        query.setText("SELECT ID FROM STAFF");
        query.initRunData();
        query.run();
        QMFResultSet rs = query.getQueryResults().getResultSet(0);
        while (rs.next())
        {
        }
        query.closeQueryResults(Boolean.TRUE);

        List warnings = session.getSessionContext().getWarnings();
        assertEquals(1, warnings.size());
        CoreWarning w = (CoreWarning) warnings.get(0);
        assertTrue(w instanceof GovernorWarning);
        assertEquals("IDS_Governor_MaxRowsFetchedWarning", w.getMessage().getResourceID());
        assertTrue(w.isUserInteractionNeeded());
    }
}
