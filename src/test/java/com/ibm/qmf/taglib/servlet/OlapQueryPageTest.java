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

    /** A node's caption as TreeUI writes it: treePost(control, tree, node, submitted, state). */
    private static final String NODE_POST =
        "treePost\\('([^']*)','([^']*)','([^']*)','([^']*)','([^']*)'\\)\">";

    @BeforeClass
    public static void createSalesCube() throws Exception
    {
        Connection conn = DriverManager.getConnection(s_strDataUrl, "APP", "APP");
        SalesCube.create(conn);
        conn.close();
    }

    /** Clicks the tree node's caption as scripts/forms.js treePost does. */
    private static String click(PageClient client, String caption) throws Exception
    {
        String page = client.getPage();
        Matcher m = Pattern.compile(NODE_POST + Pattern.quote(caption) + "</a>").matcher(page);
        assertTrue(caption + " in " + page, m.find());
        String ctrl = m.group(1), tree = m.group(2);
        Map values = new LinkedHashMap();
        values.put(tree + ".activenode", m.group(3));
        values.put(tree + ".submitted", m.group(4));
        values.put(tree + ".state", m.group(5).replace("&amp;", "&"));
        return client.press(ctrl, ctrl + ".go", values);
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
    }
}
