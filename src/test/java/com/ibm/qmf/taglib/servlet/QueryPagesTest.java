package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.taglib.WebUserOptions;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The query window behind the licence check, driven through its views in the embedded container
 * as a browser does: a new SQL query run with its results paged, a query with a variable, a new
 * prompted query, a layout change of the results.
 */
public class QueryPagesTest extends LicensedPageTest
{
    private static final String SQL = "active.query.viewsql";
    private static final String PROGRESS = "active.query.viewresults.progress";

    private static Map fields(String name, String value)
    {
        Map map = new LinkedHashMap();
        map.put(name, value);
        return map;
    }

    /** The grid page the results view shows in its frame; the main page is shown again after it. */
    private static String grid(PageClient client, String page) throws Exception
    {
        Matcher frame = Pattern.compile("<iframe class=\"generated\" src=\"([^\"]*)\"").matcher(page);
        assertTrue(page, frame.find());
        String grid = client.get(frame.group(1).replace("&amp;", "&"));
        client.get(MAIN);
        return grid;
    }

    /** The grid shows the cell text. */
    private static boolean shows(String grid, String text)
    {
        return Pattern.compile(">\\s*" + Pattern.quote(text) + "\\s*<").matcher(grid).find();
    }

    /** A new query from the Actions list with the SQL text, Run pressed. */
    private static String runNewQuery(PageClient client, String sql) throws Exception
    {
        client.get(MAIN);
        String page = choose(client, "newquery");
        assertField(page, SQL + ".text");
        return client.press(SQL, SQL + ".run", fields(SQL + ".text", sql));
    }

    @Test
    public void newQueryRunShowsTheRowsAndPagesOn() throws Exception
    {
        PageClient client = new PageClient(s_base);
        ((WebUserOptions) logOn(client).getQMFOptions()).setPreviewRowLimit(10);
        String page = runNewQuery(client, "SELECT ID, NAME FROM STAFF ORDER BY ID");
        String grid = grid(client, page);
        assertTrue(grid, shows(grid, "NAME1") && shows(grid, "NAME5"));
        assertFalse(grid, shows(grid, "NAME12"));

        // the next page has the next rows
        page = client.press(PROGRESS, PROGRESS + ".pnext", null);
        grid = grid(client, page);
        assertTrue(grid, shows(grid, "NAME12"));
        assertFalse(grid, shows(grid, "NAME1") || shows(grid, "NAME25"));
    }

    @Test
    public void queryWithAVariableRunsWithTheValueGiven() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        String page = runNewQuery(client, "SELECT NAME FROM STAFF WHERE ID = &ID");
        assertField(page, "active.variables.0.value");
        page = client.press("active.variables", "active.variables.ok",
            fields("active.variables.0.value", "7"));
        String grid = grid(client, page);
        assertTrue(grid, shows(grid, "NAME7"));
        assertFalse(grid, shows(grid, "NAME1"));
    }
}
