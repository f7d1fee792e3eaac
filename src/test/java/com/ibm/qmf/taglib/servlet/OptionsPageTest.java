package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The user options job through the embedded container: Options is chosen on the main page, a
 * value of a pane is changed and OK pressed, and the options shown next time hold the new value.
 */
public class OptionsPageTest extends ContainerPageTest
{
    /**
     * The main page of the web application, loaded first so choose() has its form to post.
     */
    private static final String MAIN = "/Pages/QMFWebSphereMain.jsp";
    private static final String OPTIONS = "active.options";
    private static final String QRES = OPTIONS + ".qres";
    private static final String APPEARANCE = OPTIONS + ".appearance";
    private static final String TABS = OPTIONS + ".taskbar";

    /** The value the page gives the input field of that name, or null without one. */
    private static String fieldValue(String page, String name)
    {
        // The name is quoted because field names contain dots; the first input with exactly that
        // name counts.
        Matcher m = Pattern.compile("<input[^>]*\\sname=\"" + Pattern.quote(name) + "\"[^>]*>").matcher(page);
        if (!m.find())
            return null;
        Matcher v = Pattern.compile("\\svalue=\"([^\"]*)\"").matcher(m.group());
        // An input without a value attribute gives "", so null means only that no such field
        // exists.
        return v.find() ? v.group(1) : "";
    }

    /** Presses the dialog's tab (a task bar button) that shows the label. */
    private static String pressTab(PageClient client, String label) throws Exception
    {
        String page = client.getPage();
        // The tab's link carries the task bar button's name in the script call before the task
        // bar's own name; that name is what gets pressed.
        Matcher m = Pattern.compile("'([^']*)','" + Pattern.quote(TABS) + "', event\\);\">"
            + Pattern.quote(label) + "</a>").matcher(page);
        assertTrue(label + " in " + page, m.find());
        return client.press(TABS, m.group(1), null);
    }

    private static void assertShowsDialog(String page)
    {
        assertTrue(page, page.indexOf("name=\"" + OPTIONS + ".class\" value=\"options.OptionsTag\"") >= 0);
        assertTrue(page, page.indexOf("name=\"" + OPTIONS + ".ok\"") >= 0);
        assertTrue(page, page.indexOf("name=\"" + OPTIONS + ".cancel\"") >= 0);
        assertTrue(page, page.indexOf("IDS_") < 0);
    }

    @Test
    public void changedOptionIsShownWhenOptionsOpenAgain() throws Exception
    {
        PageClient client = new PageClient(s_base);
        client.get(MAIN);

        // Options... opens the dialog on its first pane, the appearance options
        String page = choose(client, "customize");
        assertShowsDialog(page);
        assertTrue(page, page.indexOf("name=\"" + APPEARANCE + ".class\" value=\"options.AppearanceOptionsTag\"") >= 0);
        assertTrue(page, page.indexOf("name=\"" + APPEARANCE + ".localization\"") >= 0);
        assertTrue(page, page.indexOf("name=\"" + APPEARANCE + ".encoding\"") >= 0);
        assertTrue(page, page.indexOf("name=\"" + APPEARANCE + ".repdir\"") >= 0);
        // The font name starts out empty, so the later "Serif" can only have come from the OK
        // below.
        assertEquals(page, "", fieldValue(page, APPEARANCE + ".fontname"));

        // OK saves the pane's fields and closes the dialog
        Map fields = new HashMap();
        fields.put(APPEARANCE + ".fontname", "Serif");
        page = client.press(OPTIONS, OPTIONS + ".ok", fields);
        // No class field for the dialog means it has closed.
        assertTrue(page, page.indexOf(OPTIONS + ".class") < 0);
        assertTrue(page, page.indexOf("msg-error") < 0);

        // opened again, its Query Results tab shows that pane, with the values the options hold
        choose(client, "customize");
        page = pressTab(client, "Query Results");
        assertShowsDialog(page);
        assertTrue(page, page.indexOf("name=\"" + QRES + ".class\" value=\"options.QueryResultsOptionsTag\"") >= 0);
        String rows = fieldValue(page, QRES + ".rows");
        assertTrue(page, rows != null && rows.matches("\\d+"));
        assertTrue(page, fieldValue(page, QRES + ".cols") != null);
        assertTrue(page, fieldValue(page, QRES + ".nulls") != null);
        // The row count must not already be 123, or the check after the save would pass without
        // it.
        assertTrue(page, !"123".equals(rows));

        fields = new HashMap();
        fields.put(QRES + ".rows", "123");
        page = client.press(OPTIONS, OPTIONS + ".ok", fields);
        assertTrue(page, page.indexOf(OPTIONS + ".class") < 0);

        // Options... opens again on the pane last applied, showing the new value
        page = choose(client, "customize");
        assertShowsDialog(page);
        assertEquals(page, "123", fieldValue(page, QRES + ".rows"));

        // Cancel closes it; the appearance pane still shows the font name applied before
        page = client.press(OPTIONS, OPTIONS + ".cancel", null);
        assertTrue(page, page.indexOf(OPTIONS + ".class") < 0);
        choose(client, "customize");
        page = pressTab(client, "Appearance");
        // The font name saved by the first OK is still there after a second OK on another pane and
        // a Cancel.
        assertEquals(page, "Serif", fieldValue(page, APPEARANCE + ".fontname"));
    }
}
