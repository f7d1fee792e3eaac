package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.connection.ConnectionRequest;
import com.ibm.qmf.qmflib.connection.ConnectionCounter;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.filemanagement.DefaultApiFileManager;
import com.ibm.qmf.qmflib.filemanagement.DefaultFileManager;
import com.ibm.qmf.qmflib.governor.Governor;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

/**
 * Test helper: a batch-mode session on embedded Derby, connected the way
 * QMFApplicationContext.getQMFConnection and QMFSessionContext.createQMFSession go on once the
 * licence check has passed (user connection without a catalog, its connection counter and
 * governor, the session attached to its context).
 */
public final class PassedLicenceSession
{
    /**
     * Raised on each call, so each database gets its own name: staff0, staff1, …
     */
    private static int s_iDb = 0;

    /**
     * Makes the application's catalog tables on conn from the DDL shipped with the main code.
     */
    public static void createCatalog(Connection conn) throws Exception
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
            PassedLicenceSession.class.getResourceAsStream("/com/ibm/qmf/sq/catalog-derby.sql"), "UTF-8"));
        Statement st = conn.createStatement();
        StringBuffer sb = new StringBuffer();
        for (String line = reader.readLine(); line != null; line = reader.readLine())
        {
            // Only lines whose trimmed text starts with "--" are skipped; a comment after SQL on
            // the same line stays in the statement.
            if (line.trim().startsWith("--"))
                continue;
            sb.append(line).append('\n');
            // A statement may span several lines. It ends at a line whose trimmed text ends with
            // ';'.
            if (line.trim().endsWith(";"))
            {
                String sql = sb.toString().trim();
                // Only the text before the final ';' is executed.
                st.execute(sql.substring(0, sql.length() - 1));
                sb.setLength(0);
            }
        }
        st.close();
        reader.close();
    }

    /**
     * A new in-memory database holding table STAFF(ID, NAME, DEPT) with nRows rows.
     */
    public static String createStaffDatabase(int nRows) throws Exception
    {
        // ";create=true" makes the memory database on first connect. An in-memory Derby database
        // outlives close() until the JVM ends, so the URL stays usable.
        String url = "jdbc:derby:memory:staff" + (s_iDb++) + ";create=true";
        Connection conn = DriverManager.getConnection(url);
        conn.createStatement().execute(
                "CREATE TABLE STAFF (ID INTEGER NOT NULL, NAME VARCHAR(20), DEPT INTEGER)");
        PreparedStatement ps = conn.prepareStatement("INSERT INTO STAFF VALUES (?, ?, ?)");
        for (int i = 1; i <= nRows; i++)
        {
            ps.setInt(1, i);
            ps.setString(2, "NAME" + i);
            // DEPT cycles 20, 30, 10 for ids 1, 2, 3, so department 20 holds ids 1, 4, 7, …
            ps.setInt(3, 10 * (1 + i % 3));
            ps.executeUpdate();
        }
        conn.close();
        return url;
    }

    /**
     * The batch-mode session of open(context, url) in a new application and session context
     * whose file manager keeps its files under fileRoot.
     */
    public static QMFSession open(String url, File fileRoot) throws Exception
    {
        QMFApplicationContext app = new QMFApplicationContext("test");
        app.setGlobalVariables(new GlobalVariables(app.getDefaultLocalizator()));
        QMFSessionContext context = app.getSessionContext("ENU");
        DefaultFileManager fm = new DefaultApiFileManager(context, fileRoot.getPath());
        fm.setLocalFileSystemUsageMode(2);
        fm.setIgnoreBundleHomes(true);
        context.setFileManager(fm);
        return open(context, url);
    }

    public static QMFSession open(QMFSessionContext context, String url) throws Exception
    {
        ServerDescription server = new ServerDescription("DERBY");
        server.setDriverName("org.apache.derby.iapi.jdbc.AutoloadedDriver");
        server.setUrl(url);
        // Empty user and password. The connection counter below is keyed by the same empty user.
        QMFLogonInfo logon = new QMFLogonInfo("", "");
        ConnectionRequest request = new ConnectionRequest(server.getDriverName(), server.getUrl(),
                "", "", server.getName(), "", context.getLocalizator().getShuttleLocalizedBuildName());
        // No catalog server and no catalog request: a user connection only.
        QMFConnection connection = new QMFConnection(context.getApplicationContext(), logon, server,
                null, request, null);

        // what follows a passed licence check
        connection.setUserConnectionCounter(context.getConnectionCounter(new UserLogon(server.getName(), "")));
        connection.setGovernor(Governor.getDefaultInstance());
        connection.setGovernorSys(Governor.getDefaultInstance());
        // This batch open passes false; the interactive open below passes true.
        connection.getGovernor().checkAccessMode(false);

        QMFSession session = new QMFSession(context, connection, context.getQMFOptions(),
                context.getGlobalVariables());
        context.attachSession(session);
        session.setBatchMode(true);
        return session;
    }

    /**
     * An interactive session on the server and its catalog server, made as
     * QMFApplicationContext.getQMFConnection and QMFSessionContext.createQMFSession go on once the
     * licence check has passed (counters, governor, the logon recorded, the session attached).
     */
    public static QMFSession open(QMFSessionContext context, ServerDescription server,
            QMFLogonInfo logon) throws Exception
    {
        ServerDescription catalog = server.getCatalogServer();
        String build = context.getLocalizator().getShuttleLocalizedBuildName();
        ConnectionRequest request = new ConnectionRequest(server.getDriverName(), server.getUrl(),
                logon.getUserLogin(), logon.getUserPassword(), server.getName(),
                logon.getCatalogueLogin(), build);
        // Without a catalog server there is no catalog request either.
        ConnectionRequest requestCatalog = catalog == null ? null : new ConnectionRequest(
                catalog.getDriverName(), catalog.getUrl(), logon.getCatalogueLogin(),
                logon.getCataloguePassword(), catalog.getName(), logon.getCatalogueLogin(), build);
        QMFConnection connection = new QMFConnection(context.getApplicationContext(), logon, server,
                catalog, request, requestCatalog);

        // what follows a passed licence check
        ConnectionCounter counter = context.getConnectionCounter(
                new UserLogon(server.getName(), logon.getUserLogin()));
        connection.setUserConnectionCounter(counter);
        // A single server shares the user counter as system counter. With a separate catalog, a
        // second counter is keyed by the catalog name and catalogue login. Otherwise no system
        // counter is set.
        if (connection.isConnectedToSingleServer())
            connection.setSystemConnectionCounter(counter);
        else if (connection.isCatalogAvailable())
            connection.setSystemConnectionCounter(context.getConnectionCounter(
                    new UserLogon(catalog.getName(), logon.getCatalogueLogin())));
        connection.setGovernor(Governor.getDefaultInstance());
        connection.setGovernorSys(Governor.getDefaultInstance());

        // The logon is recorded under the server name before the session is made.
        context.setLastLogonInfo(server.getName(), new QMFLogonInfoEx(logon, server.getName()));
        connection.getGovernor().checkAccessMode(true);
        QMFSession session = new QMFSession(context, connection, context.getQMFOptions(),
                context.getGlobalVariables());
        context.attachSession(session);
        session.setBatchMode(false);
        return session;
    }
}
