package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.olap.SalesCube;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The OLAP query behind the licence check, as a browser uses its views: LOCALDB holds a star
 * schema and the metadata of its cubes APP.SALES and APP.SALES2 (stores by region then city),
 * served by the cube metadata procedure stand-in.
 * Jobs: a new OLAP query over the cube listed by the wizard, built on the results tab and run,
 * shows the sums; its filter leaves a region out; one region expanded shows its cities' sums.
 */
public class OlapQueryPageTest extends LicensedPageTest
{
    /**
     * Field names of the controls the tests post to; RESULTS is the grid view whose cell actions
     * the expand test posts.
     */
    private static final String WIZARD = "active.newolap";
    private static final String TAB = "explorer.resultstab";
    private static final String TREE = TAB + ".tree";
    private static final String FILTER = "active.query.active.olapfilter";
    private static final String RESULTS = "active.query.viewresults";

    @BeforeClass
    public static void createSalesCube() throws Exception
    {
        // Runs once before any test of the class, so every test finds APP.SALES and APP.SALES2
        // already in LOCALDB.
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
        // The node's id is read from the page as it stands before the click, since the click
        // replaces the page.
        Matcher node = node(client.getPage(), caption);
        assertTrue(caption + " in " + client.getPage(), node.find());
        String id = node.group(3);
        String page = click(client, caption);
        Matcher m = Pattern.compile("<option value=\"(\\w+)\">" + Pattern.quote(target) + "</option>").matcher(page);
        String drop = null;
        // The last match wins: the Move to list can hold several options with the target's
        // caption, and the drop goes onto the last one.
        while (m.find())
            drop = m.group(1);
        assertTrue(target + " in " + page, drop != null);
        // Insertion order is kept, so these fields are posted in this order after the page's own.
        Map values = new LinkedHashMap();
        values.put(TREE + ".dragnode", id);
        values.put(TREE + ".dropnode", drop);
        values.put(TREE + ".submitted", "dragdrop");
        values.put(TAB + ".activeop", "");
        // No button: the tree posts the form itself, as its script does for a drag and drop.
        return client.press(TAB, null, values);
    }

    /** The grid page the results view shows in its frame. */
    private static String grid(PageClient client, String page) throws Exception
    {
        Matcher frame = Pattern.compile("<iframe class=\"generated\" src=\"([^\"]*)\"").matcher(page);
        assertTrue(page, frame.find());
        // The src is read from HTML, where & is written &amp;; it is turned back so the query
        // string reaches the server as a browser sends it.
        return client.get(frame.group(1).replace("&amp;", "&"));
    }

    /** Run (Actions) on the page; returns the grid it shows. */
    private static String run(PageClient client, String page) throws Exception
    {
        Matcher run = Pattern.compile("<option value=\"(\\w+)\">Run</option>").matcher(page);
        assertTrue(page, run.find());
        return grid(client, choose(client, run.group(1)));
    }

    /** The grid shows the cell texts. */
    private static void assertCells(String grid, String[] texts)
    {
        for (int i = 0; i < texts.length; i++)
            assertTrue(texts[i] + " in " + grid, Pattern.compile(">\\s*" + texts[i] + "\\s*<").matcher(grid).find());
    }

    /**
     * Actions: New OLAP query; the filter step, the cube list from the procedure, the cube
     * (caption) chosen; Finish opens its query. On the results tab the store dimension (caption)
     * is put on top, the amount among the measures, the product dimension at the side; returns
     * the last page.
     */
    private static String salesQuery(PageClient client, String cube, String store) throws Exception
    {
        logOn(client);
        client.get(MAIN);
        String page = choose(client, "newolap");
        assertField(page, WIZARD + ".cubesfilter.server");
        assertField(page, WIZARD + ".cubesfilter.sort");
        page = client.press(WIZARD, WIZARD + ".wnext", null);
        // The second wizard step lists the cubes the procedure returns, under the model
        // SALESMODEL.
        assertTrue(page, page.indexOf(">SALESMODEL</a>") >= 0);
        click(client, cube);
        page = client.press(WIZARD, WIZARD + ".wnext", null);
        assertTrue(page, page.indexOf("<div class=\"document-header\">Query New query (LOCALDB)</div>") >= 0);

        // each move runs the query; the first, a dimension without a measure, shows no error and
        // its grid (empty: the generator shows nothing without measures)
        client.press("explorer", "explorer.2", null);
        page = move(client, store, "Top dimensions");
        assertFalse(page, page.indexOf("msg-error") >= 0);
        assertTrue(page, page.indexOf("<iframe class=\"generated\"") >= 0);
        move(client, "Amount", "Measures");
        // The order matters: the store dimension is placed first, then the measure, then the side
        // dimension; the page after the last move is the one run() reads its Actions from.
        return move(client, "PRODUCT", "Side dimensions");
    }

    @Test
    public void newOlapQueryListsTheCubeAndItsRunShowsTheSums() throws Exception
    {
        PageClient client = new PageClient(s_base);
        // Run (Actions): the grid shows the sums of the amount by region and product line
        assertCells(run(client, salesQuery(client, "Sales", "STORE")), new String[] { "EAST", "WEST",
            "BIKES", "SKIS", "15", "27", "30", "40", "42", "70", "45", "67", "112" });
    }

    @Test
    public void olapFilterLeavesARegionOut() throws Exception
    {
        PageClient client = new PageClient(s_base);
        salesQuery(client, "Sales", "STORE");

        // the store dimension's filter (results tab), its region's values listed, EAST unchecked
        click(client, "STORE");
        // The filter operation is chosen through activeop with Go, as the tab's operation list
        // posts it.
        client.press(TAB, TAB + ".go", Collections.singletonMap(TAB + ".activeop", "filter"));
        String page = click(client, "REGION");
        Matcher east = Pattern.compile("value=\"(\\w+)\" checked> EAST<").matcher(page);
        Matcher west = Pattern.compile("value=\"(\\w+)\" checked> WEST<").matcher(page);
        // Both regions start out checked; the ids captured here are the node ids posted back
        // below.
        assertTrue(page, east.find() && west.find());
        // OK with the checks in the tree's state as treeChecks puts them: the query runs again
        Matcher state = Pattern.compile("name=\"" + FILTER + ".tree.state\" value=\"([^&\"]*)").matcher(page);
        assertTrue(page, state.find());
        // Only WEST goes in checked_nodes, so EAST counts as unchecked once OK is pressed.
        page = client.press(FILTER, FILTER + ".ok",
            Collections.singletonMap(FILTER + ".tree.state", state.group(1) + "&checked_nodes=" + west.group(1) + ";"));
        String grid = grid(client, page);
        // With EAST left out, only WEST's 30, 40 and its total 70 remain.
        assertCells(grid, new String[] { "WEST", "30", "40", "70" });
        assertFalse(grid, Pattern.compile(">\\s*EAST\\s*<").matcher(grid).find());
    }

    /**
     * The [+] of EAST on top (aexpand, posted by changeGrid as cell action ae) fetches EAST's
     * cities and merges them into the rows: ALBANY, BOSTON, Total EAST, WEST, Grand total.
     */
    @Test
    public void expandingOneMemberMergesItsRows() throws Exception
    {
        PageClient client = new PageClient(s_base);
        String grid = run(client, salesQuery(client, "Sales by city", "STORES"));
        // The two aexpand arguments are the cell ids the grid posts as cellid0 and cellid1.
        Matcher east = Pattern.compile("aexpand\\((\\d+),'([^']*)'\\)\">\\+</a></td></tr></table>&nbsp;EAST<").matcher(grid);
        assertTrue(grid, east.find());
        Map values = new LinkedHashMap();
        values.put(RESULTS + ".cellaction", "ae");
        values.put(RESULTS + ".cellid0", east.group(1));
        values.put(RESULTS + ".cellid1", east.group(2));
        client.get(MAIN);   // the grid's frame posts to the page that holds it
        grid = grid(client, client.press(RESULTS, null, values));
        // the rows of the grid, cells by |, tags left out
        StringBuffer rows = new StringBuffer();
        // Only rows whose first cell has an S2 class are read; their cells are joined with |
        // below.
        Matcher row = Pattern.compile("<tr>\\s*<td colspan=1 class=S2\\w* >(.*?)</tr>", Pattern.DOTALL).matcher(grid);
        while (row.find())
            rows.append(row.group(1).replaceAll("</td>\\s*<td[^>]*>", "|").replaceAll("<[^>]*>|\\s", "")).append(", ");
        // Each row reads product, EAST's two cities, EAST's total, WEST, grand total: for bikes 5
        // + 10 = 15, and 15 + 30 = 45.
        assertEquals(grid, "BIKES|5|10|15|30|45, SKIS|7|20|27|40|67, Grandtotal|12|30|42|70|112, ", rows.toString());
    }
}
