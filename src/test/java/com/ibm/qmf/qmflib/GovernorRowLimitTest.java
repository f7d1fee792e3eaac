package com.ibm.qmf.qmflib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.qmf.dbio.QMFResultSet;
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
import java.io.StringReader;
import java.io.Writer;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Governor limits on the rows a query on embedded Derby fetches.
 */
public class GovernorRowLimitTest
{
    /**
     * The session of PassedLicenceSession on embedded Derby with the given governor in place of
     * the default one, interactive, so that governor warnings reach the session context.
     */
    static QMFSession open(String url, File fileRoot, Governor governor, UserAgent ua)
        throws Exception
    {
        QMFSession session = PassedLicenceSession.open(url, fileRoot);
        session.getQMFConnection().setGovernor(governor);
        session.getQMFConnection().setGovernorSys(governor);
        session.setBatchMode(false);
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

    /**
     * Runs SELECT ID, NAME FROM STAFF (25 rows) on the session and fetches its rows: the governor
     * cancels the run at its row limit of 10 (reason 53); returns its exception.
     */
    private static GovernorException runCancelledAtTen(QMFSession session) throws Exception
    {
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
        }
        catch (Exception e)
        {
            GovernorException ge = findGovernorException(e);
            assertTrue(String.valueOf(e), ge != null);
            assertEquals(53, ge.getReasonCode());
            return ge;
        }
        fail("25 rows fetched with a cancel limit of 10");
        return null;
    }

    @Test
    public void queryFetchingMoreRowsThanTheCancelLimitIsStopped() throws Exception
    {
        String url = PassedLicenceSession.createStaffDatabase(25);
        QMFSession session = open(url, m_folder.newFolder("files"),
                governorFromFile("limits.maxRowsToFetch.cancel=10\n"), new DefaultUserAgent());

        runCancelledAtTen(session);
    }

    @Test
    public void aGroupsRowLimitSetInTheCatalogStopsTheRunOfItsUser() throws Exception
    {
        QMFApplicationContext app = new QMFApplicationContext("test");
        app.setGlobalVariables(new GlobalVariables(app.getDefaultLocalizator()));
        QMFSessionContext context = app.getSessionContext("ENU");
        DefaultFileManager fm = new DefaultApiFileManager(context, m_folder.newFolder("files").getPath());
        fm.setLocalFileSystemUsageMode(2);
        fm.setIgnoreBundleHomes(true);
        context.setFileManager(fm);
        String build = context.getLocalizator().getShuttleLocalizedBuildName();

        // the catalog: user APP in group LIMIT10, whose schedule 1 (all week, all day, active) has
        // the row cancel limit 0000000A at column 70 of its first buffer
        String catalog = "jdbc:derby:memory:govcat" + System.nanoTime() + ";create=true";
        Connection conn = DriverManager.getConnection(catalog);
        PassedLicenceSession.createCatalog(conn);
        PreparedStatement ps = conn.prepareStatement("INSERT INTO RDBI.PROFILE_VIEW VALUES ('APP', ?, NULL, 'LIMIT10', '')");
        ps.setString(1, build);
        ps.executeUpdate();
        conn.createStatement().execute("INSERT INTO RDBI.RESOURCE_VIEW VALUES ('LIMIT10', 'SHUTTLE_MAIN', 1, 'rows'),"
            + " ('LIMIT10', 'SHUTTLE_SCHED1', 1, 'Y000000780000038400096017100000'"
            + " || '12C0000000000000000000A00000000000DFFFD0000000AXX')");
        conn.close();

        app.addServers(new StringReader("[STAFFDB]\nDRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\nURL="
            + PassedLicenceSession.createStaffDatabase(25) + "\nCATALOG_SERVER=QMCAT\n[QMCAT]\n"
            + "DRIVER=db2dialect.DB2DialectDriver\nURL=jdbc:db2dialect:" + catalog.substring("jdbc:".length())
            + "\nEXECUTION_MODE=DYNAMIC\n"));
        ServerDescription server = app.getServer("STAFFDB");
        QMFLogonInfo logon = new QMFLogonInfo("APP", "APP");
        logon.setCatalogueLoginInfo("APP", "APP");
        QMFSession session = PassedLicenceSession.open(context, server, logon);
        // the governor as the log-on after the licence check gets it: the user's group from the
        // catalog
        Governor governor = app.getGovernorRepository().getGovernor(new ConnectionRequest(server.getDriverName(),
            server.getUrl(), "APP", "APP", server.getName(), "APP", build), session.getQMFConnection(),
            server.getDefaultGovernorScheduleDef());
        session.getQMFConnection().setGovernor(governor);
        session.getQMFConnection().setGovernorSys(governor);

        assertEquals("The query was cancelled: more than 10 rows fetched.",
            runCancelledAtTen(session).getLocalizedMessage());
    }

    @Test
    public void aLogOnRetriedAfterTheGroupWasMissingReadsTheGroupAgain() throws Exception
    {
        QMFApplicationContext app = new QMFApplicationContext("test");
        app.setGlobalVariables(new GlobalVariables(app.getDefaultLocalizator()));
        QMFSessionContext context = app.getSessionContext("ENU");
        DefaultFileManager fm = new DefaultApiFileManager(context, m_folder.newFolder("files").getPath());
        fm.setLocalFileSystemUsageMode(2);
        fm.setIgnoreBundleHomes(true);
        context.setFileManager(fm);
        String build = context.getLocalizator().getShuttleLocalizedBuildName();

        // the catalog has group LIMIT10 (row cancel limit 10) but no profile for APP or SYSTEM yet
        String catalog = "jdbc:derby:memory:govretry" + System.nanoTime() + ";create=true";
        Connection conn = DriverManager.getConnection(catalog);
        PassedLicenceSession.createCatalog(conn);
        conn.createStatement().execute("INSERT INTO RDBI.RESOURCE_VIEW VALUES ('LIMIT10', 'SHUTTLE_MAIN', 1, 'rows'),"
            + " ('LIMIT10', 'SHUTTLE_SCHED1', 1, 'Y000000780000038400096017100000'"
            + " || '12C0000000000000000000A00000000000DFFFD0000000AXX')");

        app.addServers(new StringReader("[STAFFDB]\nDRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\nURL="
            + PassedLicenceSession.createStaffDatabase(25) + "\nCATALOG_SERVER=QMCAT\n[QMCAT]\n"
            + "DRIVER=db2dialect.DB2DialectDriver\nURL=jdbc:db2dialect:" + catalog.substring("jdbc:".length())
            + "\nEXECUTION_MODE=DYNAMIC\n"));
        ServerDescription server = app.getServer("STAFFDB");
        QMFLogonInfo logon = new QMFLogonInfo("APP", "APP");
        logon.setCatalogueLoginInfo("APP", "APP");
        QMFSession session = PassedLicenceSession.open(context, server, logon);
        ConnectionRequest request = new ConnectionRequest(server.getDriverName(), server.getUrl(), "APP", "APP",
            server.getName(), "APP", build);
        try
        {
            app.getGovernorRepository().getGovernor(request, session.getQMFConnection(),
                server.getDefaultGovernorScheduleDef());
            fail("no resource group for APP");
        }
        catch (GovernorException e)
        {
            // 58: no resource group for the user or SYSTEM
            assertEquals(58, e.getReasonCode());
        }

        // the administrator puts APP in the group; the next log-on reads it
        PreparedStatement ps = conn.prepareStatement("INSERT INTO RDBI.PROFILE_VIEW VALUES ('APP', ?, NULL, 'LIMIT10', '')");
        ps.setString(1, build);
        ps.executeUpdate();
        conn.close();
        Governor governor = app.getGovernorRepository().getGovernor(request, session.getQMFConnection(),
            server.getDefaultGovernorScheduleDef());
        session.getQMFConnection().setGovernor(governor);
        session.getQMFConnection().setGovernorSys(governor);

        runCancelledAtTen(session);
    }

    @Test
    public void rowsUpToTheCancelLimitAreFetched() throws Exception
    {
        String url = PassedLicenceSession.createStaffDatabase(10);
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
        String url = PassedLicenceSession.createStaffDatabase(8);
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
