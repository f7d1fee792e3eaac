package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.connection.ConnectionRequest;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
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
}
