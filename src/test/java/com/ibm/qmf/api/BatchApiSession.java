package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.PassedLicenceSession;
import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.filemanagement.DefaultApiFileManager;

import java.io.File;

/**
 * Test helper: an API session set up as QMF does it (context, default user agent, file manager
 * rooted at the report directory), whose connection is the one made after a passed licence check.
 */
public final class BatchApiSession
{
    /**
     * Builds a new application context on every call.
     */
    public static Session open(String url, File reportDir) throws Exception
    {
        QMFApplicationContext app = new QMFApplicationContext("BatchTestAppContext");
        app.setGlobalVariables(new GlobalVariables(app.getDefaultLocalizator()));
        QMFSessionContext ctx = app.getSessionContext("UserSessionContext");
        ctx.setUserAgent(new UserAgentInternal(new UserAgentDefault()));
        // Registered with the context only after its usage mode and bundle setting are in place.
        DefaultApiFileManager fm = new DefaultApiFileManager(ctx, ".");
        fm.setLocalFileSystemUsageMode(2);
        fm.setIgnoreBundleHomes(true);
        ctx.setFileManager(fm);
        fm.setFileRootPath(reportDir);
        // url is the database created by PassedLicenceSession.createStaffDatabase in these tests.
        return new Session(PassedLicenceSession.open(ctx, url));
    }
}
