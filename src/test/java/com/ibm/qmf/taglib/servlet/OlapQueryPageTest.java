package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.olap.SalesCube;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The OLAP query behind the licence check, as a browser uses its views: LOCALDB holds a star
 * schema and the metadata of its cube APP.SALES, served by the cube metadata procedure stand-in.
 */
public class OlapQueryPageTest extends LicensedPageTest
{
    private static final String WIZARD = "active.newolap";
    private static final String TAB = "explorer.resultstab";
    private static final String TREE = TAB + ".tree";

    @BeforeClass
    public static void createSalesCube() throws Exception
    {
        Connection conn = DriverManager.getConnection(s_strDataUrl, "APP", "APP");
        SalesCube.create(conn);
        conn.close();
    }

    /**
     * Chooses the node on the results tab (a click on its caption), then moves it onto the last
     * node with that caption in the Move to list, as its Move button posts it (treeDrop).
     */
    private static String move(PageClient client, String caption, String target) throws Exception
    {
        Matcher node = node(client.getPage(), caption);
        assertTrue(caption + " in " + client.getPage(), node.find());
        String id = node.group(3);
        String page = click(client, caption);
        Matcher m = Pattern.compile("<option value=\"(\\w+)\">" + Pattern.quote(target) + "</option>").matcher(page);
        String drop = null;
        while (m.find())
            drop = m.group(1);
        assertTrue(target + " in " + page, drop != null);
        Map values = new LinkedHashMap();
        values.put(TREE + ".dragnode", id);
        values.put(TREE + ".dropnode", drop);
        values.put(TREE + ".submitted", "dragdrop");
        values.put(TAB + ".activeop", "");
        return client.press(TAB, null, values);
    }

    @Test
    public void newOlapQueryListsTheCubeAndItsRunShowsTheSums() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        client.get(MAIN);

        // Actions: New OLAP query; the filter step, then the cube list from the procedure
        String page = choose(client, "newolap");
        assertField(page, WIZARD + ".cubesfilter.server");
        assertField(page, WIZARD + ".cubesfilter.sort");
        page = client.press(WIZARD, WIZARD + ".wnext", null);
        assertTrue(page, page.indexOf(">SALESMODEL</a>") >= 0);
        page = click(client, "Sales");
        // Finish opens the OLAP query over the cube chosen in place of the wizard
        page = client.press(WIZARD, WIZARD + ".wnext", null);
        assertTrue(page, page.indexOf("<div class=\"document-header\">Query New query (LOCALDB)</div>") >= 0);

        // the query's tree on the results tab: a node chosen, then moved onto the node that
        // takes it; each move runs the query (the first, a dimension without a measure, fails
        // in the grid and the window is shown on)
        client.press("explorer", "explorer.2", null);
        move(client, "STORE", "Top dimensions");
        move(client, "Amount", "Measures");
        page = move(client, "PRODUCT", "Side dimensions");

        // Run (Actions): the grid shows the sums of the amount by region and product line
        Matcher run = Pattern.compile("<option value=\"(\\w+)\">Run</option>").matcher(page);
        assertTrue(page, run.find());
        page = choose(client, run.group(1));
        Matcher frame = Pattern.compile("<iframe class=\"generated\" src=\"([^\"]*)\"").matcher(page);
        assertTrue(page, frame.find());
        String grid = client.get(frame.group(1).replace("&amp;", "&"));
        for (String text : new String[] { "EAST", "WEST", "BIKES", "SKIS", "15", "27", "30", "40", "42", "70", "45", "67", "112" })
            assertTrue(text + " in " + grid, Pattern.compile(">\\s*" + text + "\\s*<").matcher(grid).find());
    }
}
