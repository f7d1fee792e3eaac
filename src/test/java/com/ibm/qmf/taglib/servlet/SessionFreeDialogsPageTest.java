package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The three jobs of the main page's Actions list that need no database log-on to show their
 * dialogs (global variables, open from server, open from file), pressed through their views in
 * the embedded container as a browser does. Opening an object needs a session of the server, so
 * the open dialogs go on to the log-on form of the chosen server.
 */
public class SessionFreeDialogsPageTest extends ContainerPageTest
{
    private static final String MAIN = "/Pages/QMFWebSphereMain.jsp";
    private static final String SERVER = "SALES";

    /** Chooses the action in the main page's Actions list. */
    private static String chooseOnMain(PageClient client, String action) throws Exception
    {
        // The main page is loaded first so that choose works on its Actions list, not on the page
        // of the previous press.
        client.get(MAIN);
        return choose(client, action);
    }

    /** The variables list shows the variable with its value. */
    private static boolean listShows(String page, String name, String value)
    {
        // Matches the name cell followed by the next cell's input with that value; \s* allows line
        // breaks between the cells. Both parts are quoted, so characters with a regex meaning
        // match literally.
        return Pattern.compile("<td>" + Pattern.quote(name) + "</td>\\s*<td><input[^>]*value=\""
            + Pattern.quote(value) + "\"").matcher(page).find();
    }

    /** The log-on form of the server is shown. */
    private static void assertLogOnForm(String page, String server)
    {
        assertField(page, "active.login.user");
        assertField(page, "active.login.password");
        assertTrue(page, page.indexOf("<b>" + server + "</b>") >= 0);
    }

    @Test
    public void globalVariablesAddAVariableThatOkKeeps() throws Exception
    {
        PageClient client = new PageClient(s_base);
        String page = chooseOnMain(client, "managevar");
        assertField(page, "active.gv.gvlist.selectedRows");
        assertField(page, "active.gv.ok");

        page = client.press("active.gv.gvlist", "active.gv.gvlist.add", null);
        assertField(page, "active.gv.gvadd.gvname");
        assertField(page, "active.gv.gvadd.gvvalue");

        // the name is stored upper-cased and trimmed, the value as typed
        String name = "PAGETEST" + System.nanoTime() % 100000;
        // The blanks and lower case are posted on purpose: listShows matches only the trimmed,
        // upper-cased name.
        Map values = fields("active.gv.gvadd.gvname", " " + name.toLowerCase() + " ");
        values.put("active.gv.gvadd.gvvalue", "a value");
        page = client.press("active.gv.gvadd", "active.gv.gvadd.ok", values);
        assertFalse(page, page.indexOf("active.gv.gvadd.gvname") >= 0);
        assertTrue(page, listShows(page, name, "a value"));

        // the list posts each row's value: the new one is changed there, then OK applies the
        // changes and closes the window; opened again, it lists the variable with that value
        Matcher row = Pattern.compile("name=\"active.gv.gvlist.selectedRows\" value=\"(\\d+)\"[^>]*>"
            + "</td>\\s*<td>" + Pattern.quote(name) + "</td>").matcher(page);
        assertTrue(page, row.find());
        assertField(page, "active.gv.gvlist." + row.group(1) + ".varvalue");
        page = client.press("active.gv", "active.gv.ok",
            fields("active.gv.gvlist." + row.group(1) + ".varvalue", "another value"));
        // No gvlist field left on the page means the window closed.
        assertFalse(page, page.indexOf("active.gv.gvlist") >= 0);
        // Reopening reads the list again, so the new value proves it was kept, not only posted
        // back.
        page = chooseOnMain(client, "managevar");
        assertTrue(page, listShows(page, name, "another value"));
    }

    @Test
    public void openFromServerAsksForTheLogOnOfTheServer() throws Exception
    {
        PageClient client = new PageClient(s_base);
        String page = chooseOnMain(client, "openfromserver");
        assertField(page, "active.openfromserver.server");
        assertField(page, "active.openfromserver.owner");
        assertField(page, "active.openfromserver.name");

        Map values = fields("active.openfromserver.server", SERVER);
        values.put("active.openfromserver.owner", "Q");
        values.put("active.openfromserver.name", "STAFF");
        page = client.press("active.openfromserver", "active.openfromserver.ok", values);
        // The open dialog's fields are gone because the log-on form replaced it.
        assertFalse(page, page.indexOf("active.openfromserver.owner") >= 0);
        assertLogOnForm(page, SERVER);
    }

    @Test
    public void openFromFileUploadsTheFileAndAsksForTheLogOnOfTheServer() throws Exception
    {
        PageClient client = new PageClient(s_base);
        String page = chooseOnMain(client, "openfromfile");
        assertField(page, "active.openfromfile.encoding");
        assertField(page, "active.openfromfile.server");
        assertField(page, "active.openfromfile.frmenc");

        page = client.pressWithFile("active.openfromfile", "active.openfromfile.ok",
            fields("active.openfromfile.server", SERVER), "staff.qry",
            "SELECT * FROM Q.STAFF\n".getBytes("UTF-8"));
        // The upload error text is checked separately so that a failed upload is told apart from a
        // missing log-on form.
        assertFalse(page, page.indexOf("The file was not uploaded") >= 0);
        assertFalse(page, page.indexOf("active.openfromfile.encoding") >= 0);
        assertLogOnForm(page, SERVER);
    }
}
