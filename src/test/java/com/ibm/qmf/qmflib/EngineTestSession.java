package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.connection.ConnectionCounter;
import com.ibm.qmf.qmflib.connection.ConnectionRequest;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.governor.Governor;
import com.ibm.qmf.qmflib.user_agent.UserAgent;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

/**
 * Opens a session on an embedded Derby database the way QMFApplicationContext.getQMFConnection
 * goes on once the licence check has passed: the user connection without a catalog, its
 * connection counter and its governor, then the session of the session context.
 */
public final class EngineTestSession
{
    private static int s_iDb = 0;

    private EngineTestSession()
    {
    }

    /**
     * A new in-memory database holding table STAFF(ID, NAME, DEPT) with nRows rows.
     */
    public static String createDatabase(int nRows) throws Exception
    {
        String url = "jdbc:derby:memory:engine" + (s_iDb++) + ";create=true";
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

    public static QMFSession open(String url, File fileRoot, Governor governor, UserAgent ua)
        throws Exception
    {
        QMFApplicationContext app = new QMFApplicationContext("test");
        app.setFileManagerRoot(fileRoot.getPath());
        QMFSessionContext context = app.getSessionContext("ENU");

        ServerDescription server = new ServerDescription("DERBY");
        server.setDriverName("org.apache.derby.jdbc.EmbeddedDriver");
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
}
