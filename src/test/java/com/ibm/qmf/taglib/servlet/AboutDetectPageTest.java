package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The About window posts the browser detection (the detect tag in the about tag, its field filled
 * by getBrowserInfo of scripts/forms.js); the session's detection then lets the SQL view of a new
 * query show the expression builder, whose Columns list has the query's columns and whose insert
 * of a column makes a query that runs.
 */
public class AboutDetectPageTest extends LicensedPageTest
{
    private static final String SQL = "active.query.viewsql";
    private static final String EB = SQL + ".ExpressionBuilderID";
    /** What getBrowserInfo gives in a browser (not Internet Explorer) whose text fields tell their selection. */
    private static final String BROWSER = "isIE=false;isIE4up=false;isIE5up=false;isIE55up=false;isIE6up=false;"
        + "isDOM1Core=true;isDOM2Core=true;isDOM2StyleSheet=true;isDOM2CanComputeStyle=true;isDOM2CSS=true;"
        + "isDOM2CSS2=true;isDOM2Events=true;isDOM2UIEvents=true;isDOM2MouseEvents=true;"
        + "isDOM2MutationEvents=true;isDOM2HTMLEvents=true;isDOM2KeyEvents=true;isDOM2Range=true;"
        + "isDOM2Traversal=true;isSelectionTraversable=true";

    @Test
    public void aboutPostsTheDetectionAndTheSqlViewBuildsAnExpression() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        String page = client.get("/Pages/About.jsp");
        assertField(page, "about.browser");
        Map fields = new LinkedHashMap();
        fields.put("about.browser", BROWSER);
        client.press("about", "about.ok", fields);

        page = choose(client, "newquery");
        // The builder is written into the SQL view only after the posted detection.
        assertTrue(page, page.indexOf("new jsExpressionBuilder(") >= 0);
        assertField(page, EB + ".state");

        // the Columns button: the builder's control posts its state with the list to open
        String text = "SELECT NAME,  FROM STAFF WHERE ID = 7";
        // selection_start=13 is the caret just after "SELECT NAME, " (13 characters), between the
        // two spaces before FROM.
        String state = "x=100;y=100;visibility=true;selection_start=13;selection_size=0;textarea_id="
            + SQL + ".text";
        fields = new LinkedHashMap();
        fields.put(SQL + ".text", text);
        fields.put(EB + ".state", state + ";subwindow_id=ColumnsSubwindowId;subwindow_x=-1;subwindow_y=-1");
        page = client.press(EB, null, fields);
        assertTrue(page, page.indexOf(">APP.STAFF.ID (INTEGER)</option>") >= 0
            && page.indexOf(">APP.STAFF.NAME (VARCHAR)</option>") >= 0
            && page.indexOf(">APP.STAFF.DEPT (INTEGER)</option>") >= 0);

        // DEPT inserted at the caret as the script's insertColumn does, then Run
        Matcher dept = Pattern.compile("\"expr\":\"([^\"]*\\.DEPT)\"").matcher(page);
        assertTrue(page, dept.find());
        // For example, with expr "APP.STAFF.DEPT" the text becomes "SELECT NAME, APP.STAFF.DEPT
        // FROM STAFF WHERE ID = 7".
        text = text.substring(0, 13) + dept.group(1) + text.substring(13);
        fields = new LinkedHashMap();
        fields.put(SQL + ".text", text);
        fields.put(EB + ".state", state + ";subwindow_x=-1;subwindow_y=-1");
        page = client.press(SQL, SQL + ".run", fields);
        Matcher frame = Pattern.compile("<iframe class=\"generated\" src=\"([^\"]*)\"").matcher(page);
        assertTrue(page, frame.find());
        // The src attribute is HTML-escaped; the request needs plain ampersands.
        String grid = client.get(frame.group(1).replace("&amp;", "&"));
        // DEPT is 10 * (1 + ID % 3)
        assertTrue(grid, shows(grid, "NAME7") && shows(grid, "20") && shows(grid, "DEPT"));
    }

    private static boolean shows(String grid, String text)
    {
        // The text must fill a whole element between tags, with only whitespace around it, so "20"
        // does not match inside "120".
        return Pattern.compile(">\\s*" + Pattern.quote(text) + "\\s*<").matcher(grid).find();
    }
}
