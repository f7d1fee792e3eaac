package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The database explorer of the main page and the report centre page, through their views in the
 * embedded container as a browser uses them: the tree lists the servers of the sample server
 * definition file; opening a server needs a session of it, so after its name filter the program
 * asks for the log-on of that server.
 */
public class ExplorerPagesTest extends ContainerPageTest
{
    private static final String MAIN = "/Pages/QMFWebSphereMain.jsp";
    private static final String RC = "/Pages/RcMain.jsp";
    private static final String EXPLORER = "explorer";
    private static final String DBE = EXPLORER + ".dbexplorer";
    private static final String TREE = DBE + ".tree";
    private static final String NAME_FILTER = "active.dbeservernamefilter";
    private static final String ALL_SERVERS_FILTER = "active.allserversfilter";
    private static final String SERVER = "LOCALDB";

    /** The log-on form of the server is shown, with the tree disabled behind it. */
    private static void assertLogOnForm(String page, String server)
    {
        assertField(page, "active.login.user");
        assertField(page, "active.login.password");
        assertTrue(page, page.indexOf("<b>" + server + "</b>") >= 0);
        // While the dialog is open the tree is disabled, so its node no longer writes a posting
        // caption.
        assertFalse(page, node(page, server).find());
    }

    /** The main page's explorer, on its database explorer tab. */
    private static String mainExplorer(PageClient client) throws Exception
    {
        String page = client.get(MAIN);
        assertField(page, EXPLORER + ".to");
        assertField(page, EXPLORER + ".1");
        // Pressing explorer.1 switches to the database explorer tab. A null map posts no further
        // fields.
        return client.press(EXPLORER, EXPLORER + ".1", null);
    }

    @Test
    public void mainExplorerListsTheServersAndOpeningOneAsksForItsLogOn() throws Exception
    {
        PageClient client = new PageClient(s_base);
        String page = mainExplorer(client);
        assertTrue(page, node(page, SERVER).find());
        assertTrue(page, node(page, "SALES").find());

        // a server asks for its name filter first (the tree is disabled behind the dialog)
        page = click(client, SERVER);
        assertField(page, NAME_FILTER + ".ownerpattern");
        assertField(page, NAME_FILTER + ".namepattern");
        assertFalse(page, node(page, SERVER).find());

        // OK keeps the filter and goes on to open the server: its log-on is asked for
        page = client.press(NAME_FILTER, NAME_FILTER + ".ok", fields(NAME_FILTER + ".ownerpattern", "APP"));
        assertFalse(page, page.indexOf(NAME_FILTER + ".ownerpattern") >= 0);
        assertLogOnForm(page, SERVER);
        assertTrue(page, page.indexOf("Owner: APP") >= 0);
    }

    @Test
    public void allServersFilterHidesAServerFromTheTree() throws Exception
    {
        PageClient client = new PageClient(s_base);
        mainExplorer(client);

        // selecting the node offers its actions, applied to it by Go
        String page = click(client, "All servers");
        assertTrue(page, page.indexOf("<option value=\"allserversfilter\">") >= 0);
        page = client.press(DBE, DBE + ".go", fields(DBE + ".activeop", "allserversfilter"));

        // The row index is the position of SALES in the dialog, so it is found from its checked
        // include box rather than fixed.
        Matcher row = Pattern.compile("name=\"" + Pattern.quote(ALL_SERVERS_FILTER)
            + "\\.(\\d+)\\.include\"[^>]*checked[^>]*> SALES<").matcher(page);
        assertTrue(page, row.find());
        page = client.press(ALL_SERVERS_FILTER, ALL_SERVERS_FILTER + ".ok",
            fields(ALL_SERVERS_FILTER + "." + row.group(1) + ".include", "false"));
        // After OK, none of the dialog's fields are written any more.
        assertFalse(page, page.indexOf(ALL_SERVERS_FILTER) >= 0);
        assertFalse(page, node(page, "SALES").find());
        assertTrue(page, node(page, SERVER).find());
    }

    @Test
    public void reportCentreShowsItsTreeAndTheLogOnOfAServer() throws Exception
    {
        PageClient client = new PageClient(s_base);
        String page = client.get(RC);
        assertTrue(page, page.indexOf("value=\"RcProcessor.jsp\"") >= 0);
        assertField(page, "status.server");
        assertField(page, DBE + ".class");
        assertTrue(page, node(page, SERVER).find());

        page = click(client, SERVER);
        assertField(page, NAME_FILTER + ".ownerpattern");
        // With no fields posted, OK keeps the filter's default patterns.
        page = client.press(NAME_FILTER, NAME_FILTER + ".ok", null);
        assertLogOnForm(page, SERVER);
        assertTrue(page, page.indexOf("value=\"RcProcessor.jsp\"") >= 0);

        // the report centre keeps its own session: the main page shows no log-on
        page = client.get(MAIN);
        assertFalse(page, page.indexOf("active.login.user") >= 0);

        page = client.get("/Pages/RcLogout.jsp");
        assertTrue(page, page.indexOf("RcMain.jsp") >= 0);
    }

    @Test
    public void movedExplorerSplitterKeepsItsPositionOnTheNextPage() throws Exception
    {
        PageClient client = new PageClient(s_base);
        String page = client.get(MAIN);
        String ctrl = "base_splitter_control";
        assertField(page, ctrl + ".class");
        assertField(page, ctrl + ".SPL.value");
        assertTrue(page, page.indexOf("id=\"explorer_area\" style=\"width:250px\"") >= 0);

        // the splitter dragged and released: its field takes the explorer's width, the control posts
        page = client.press(ctrl, null, fields(ctrl + ".SPL.value", "317"));
        assertTrue(page, page.indexOf("id=\"explorer_area\" style=\"width:317px\"") >= 0);
        // A fresh GET still shows 317, so the width is kept in the session, not only in the post's
        // answer.
        page = client.get(MAIN);
        assertTrue(page, page.indexOf("id=\"explorer_area\" style=\"width:317px\"") >= 0);
        assertField(page, EXPLORER + ".class");
    }
}
