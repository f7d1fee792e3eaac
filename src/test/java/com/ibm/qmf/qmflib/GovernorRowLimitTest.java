package com.ibm.qmf.qmflib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.qmf.dbio.QMFResultSet;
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

    @Test
    public void queryFetchingMoreRowsThanTheCancelLimitIsStopped() throws Exception
    {
        String url = PassedLicenceSession.createStaffDatabase(25);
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
