package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.connection.ConnectionRequest;
import com.ibm.qmf.qmflib.connection.ConnectionCounter;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.governor.Governor;

/**
 * Test helper: a batch-mode session on embedded Derby, connected the way
 * QMFApplicationContext.getQMFConnection and QMFSessionContext.createQMFSession go on once the
 * licence check has passed (user connection without a catalog, its connection counter and
 * governor, the session attached to its context).
 */
public final class PassedLicenceSession
{
    public static QMFSession open(QMFSessionContext context, String url) throws Exception
    {
        ServerDescription server = new ServerDescription("DERBY");
        server.setDriverName("org.apache.derby.iapi.jdbc.AutoloadedDriver");
        server.setUrl(url);
        QMFLogonInfo logon = new QMFLogonInfo("", "");
        ConnectionRequest request = new ConnectionRequest(server.getDriverName(), server.getUrl(),
                "", "", server.getName(), "", context.getLocalizator().getShuttleLocalizedBuildName());
        QMFConnection connection = new QMFConnection(context.getApplicationContext(), logon, server,
                null, request, null);

        // what follows a passed licence check
        connection.setUserConnectionCounter(context.getConnectionCounter(new UserLogon(server.getName(), "")));
        connection.setGovernor(Governor.getDefaultInstance());
        connection.setGovernorSys(Governor.getDefaultInstance());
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
        ConnectionRequest requestCatalog = catalog == null ? null : new ConnectionRequest(
                catalog.getDriverName(), catalog.getUrl(), logon.getCatalogueLogin(),
                logon.getCataloguePassword(), catalog.getName(), logon.getCatalogueLogin(), build);
        QMFConnection connection = new QMFConnection(context.getApplicationContext(), logon, server,
                catalog, request, requestCatalog);

        // what follows a passed licence check
        ConnectionCounter counter = context.getConnectionCounter(
                new UserLogon(server.getName(), logon.getUserLogin()));
        connection.setUserConnectionCounter(counter);
        if (connection.isConnectedToSingleServer())
            connection.setSystemConnectionCounter(counter);
        else if (connection.isCatalogAvailable())
            connection.setSystemConnectionCounter(context.getConnectionCounter(
                    new UserLogon(catalog.getName(), logon.getCatalogueLogin())));
        connection.setGovernor(Governor.getDefaultInstance());
        connection.setGovernorSys(Governor.getDefaultInstance());

        context.setLastLogonInfo(server.getName(), new QMFLogonInfoEx(logon, server.getName()));
        connection.getGovernor().checkAccessMode(true);
        QMFSession session = new QMFSession(context, connection, context.getQMFOptions(),
                context.getGlobalVariables());
        context.attachSession(session);
        session.setBatchMode(false);
        return session;
    }
}
