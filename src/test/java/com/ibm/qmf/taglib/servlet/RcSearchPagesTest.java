package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.QMFSession;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The report centre and catalog search pages behind the licence check, through their views in
 * the embedded container as a browser uses them: an object run from the report centre page
 * shows its progress and then its result page, an object found by a search too; and the About
 * page. The catalog holds the
 * query APP.STAFFQ (the names of department 30).
 */
public class RcSearchPagesTest extends LicensedPageTest
{
    private static final String RC = "/Pages/RcMain.jsp";
    private static final String SEARCH = "/Pages/SearchMain.jsp";
    private static final String RC_SESSION = "projlib.context.session.rc";

    @BeforeClass
    public static void saveQuery() throws Exception
    {
        QMFSession session = passedSession(logOn(new PageClient(s_base)));
        saveQuery(session, "STAFFQ", "SELECT NAME FROM STAFF WHERE DEPT = 30");
        // Released once the query is saved; each test logs on through a client of its own.
        session.release();
    }

    /**
     * Shows the page until the run has ended into its result (at most 30 s): a page drawn as the
     * run ends still shows its progress ("Finished."), the next one the result.
     */
    private static String waitForResult(PageClient client, String path) throws Exception
    {
        String page = client.get(path);
        // At most 300 tries 100 ms apart, about 30 s. A page that still shows progress after that
        // is returned as it is, and assertReport then fails on it.
        for (int i = 0; i < 300 && page.indexOf("active.rcprogress") >= 0; i++)
        {
            Thread.sleep(100);
            page = client.get(path);
        }
        return page;
    }

    /** The result page shows the report, whose file (under the web documents) holds the names. */
    private static void assertReport(PageClient client, String page, String control) throws Exception
    {
        assertFalse(page, page.indexOf("msg-error") >= 0);
        assertField(page, control + ".close");
        Matcher frame = Pattern.compile("<iframe class=\"report\" src=\"([^\"]*)\"").matcher(page);
        assertTrue(page, frame.find());
        assertTrue(frame.group(1), frame.group(1).startsWith("/QMFWebDir/Reports/"));
        String report = client.get(frame.group(1));
        // "NAME1<" matches only a cell ending in NAME1, so NAME10 and up do not trip it. The query
        // keeps department 30's rows only: NAME2 is among them, NAME1 is not.
        assertTrue(report, report.indexOf("NAME2") >= 0 && report.indexOf("NAME1<") < 0);
    }

    @Test
    public void reportCentreObjectRunsIntoItsResultPage() throws Exception
    {
        PageClient client = new PageClient(s_base);
        client.get(RC);
        logOn(client, RC_SESSION);
        client.get(RC);
        // the server, its name filter, the Queries folder (its tree put as the explorer would
        // read it), the owner folder and the query: a click on it runs it
        click(client, SERVER);
        client.press("active.dbeservernamefilter", "active.dbeservernamefilter.ok", null);
        putQueryTree(client, RC_SESSION);
        click(client, "Queries");
        click(client, "APP");
        click(client, "STAFFQ");
        String page = waitForResult(client, RC);
        assertReport(client, page, "active.rcresult");
        client.get(RC);
        page = client.press("active.rcresult", "active.rcresult.close", null);
        // After Close the result control is gone, while the tree still shows the query's node.
        assertFalse(page, page.indexOf("active.rcresult") >= 0);
        assertTrue(page, node(page, "STAFFQ").find());
    }

    @Test
    public void catalogSearchResultOpens() throws Exception
    {
        PageClient client = new PageClient(s_base);
        client.get(SEARCH);
        logOn(client, "projlib.context.session.search");
        client.get(SEARCH);
        Map values = fields("search_server_list.active_server", SERVER);
        // The criteria are in lower case while the saved name is in upper case, so the search must
        // find names whatever their case.
        values.put("search.search_criteria", "staffq");
        String page = client.press("search", "search.search_btn", values);
        // Group 1 is the node number the link passes to explore(); group 2 is the link text
        // holding the object's name.
        Matcher found = Pattern.compile("explore\\('(\\d+)'\\)\">([^<]*STAFFQ[^<]*)</a>").matcher(page);
        assertTrue(page, found.find());

        // the result's link posts its node as the element to explore: the object runs
        page = client.press("search", "search.explore", fields("search.exploring_element", found.group(1)));
        page = waitForResult(client, SEARCH);
        assertReport(client, page, "active.rcresult");
    }

    @Test
    public void aboutShowsTheNameAndVersion() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        String page = client.get("/Pages/About.jsp");
        assertTrue(page, page.indexOf("<b>Query Manager</b>") >= 0);
        assertTrue(page, page.indexOf("<td>8.1</td>") >= 0);
    }
}
