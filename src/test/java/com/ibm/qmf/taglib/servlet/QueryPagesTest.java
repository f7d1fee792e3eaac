package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.WebUserOptions;

import java.io.File;
import java.nio.file.Files;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The query window behind the licence check, driven through its views in the embedded container
 * as a browser does: a new SQL query run with its results paged, a query with a variable, a new
 * prompted query, an SQL edit of a prompted query, a layout change of the results.
 */
public class QueryPagesTest extends LicensedPageTest
{
    private static final String SQL = "active.query.viewsql";
    private static final String PROGRESS = "active.query.viewresults.progress";
    private static final String TAB = "explorer.resultstab";
    private static final String PQ = "active.query.pqquery.";

    /** The grid page the results view shows in its frame; the main page is shown again after it. */
    private static String grid(PageClient client, String page) throws Exception
    {
        Matcher frame = Pattern.compile("<iframe class=\"generated\" src=\"([^\"]*)\"").matcher(page);
        assertTrue(page, frame.find());
        String grid = client.get(frame.group(1).replace("&amp;", "&"));
        // The grid replaces the last page, and the next press needs a form, so the main page is
        // loaded again.
        client.get(MAIN);
        return grid;
    }

    /** The grid shows the cell text. */
    private static boolean shows(String grid, String text)
    {
        // The text is quoted and must fill the whole cell, so "NAME1" does not match a cell
        // holding "NAME12".
        return Pattern.compile(">\\s*" + Pattern.quote(text) + "\\s*<").matcher(grid).find();
    }

    /**
     * Chooses the node of the control's tree that the pattern (what follows its id in the page)
     * finds, as a click on its caption posts it (submitted: the node has an action).
     */
    private static String chooseNode(PageClient client, String page, String ctrl, String node,
        boolean submitted) throws Exception
    {
        // The node part is appended unquoted, so callers pass a regular expression for what
        // follows the id.
        Matcher id = Pattern.compile("id=\"" + Pattern.quote(ctrl) + "\\.tree\\.(\\w+)\"" + node).matcher(page);
        assertTrue(page, id.find());
        // Only the state's text before its first & is kept, and the chosen node is added after it
        // as selected_node.
        Matcher state = Pattern.compile("name=\"" + Pattern.quote(ctrl) + "\\.tree\\.state\" value=\"([^&\"]*)")
            .matcher(page);
        assertTrue(page, state.find());
        Map tree = fields(ctrl + ".tree.activenode", id.group(1));
        tree.put(ctrl + ".tree.state", state.group(1) + "&selected_node=" + id.group(1));
        tree.put(ctrl + ".tree.submitted", submitted ? "submit" : "");
        // No button: the tree posts the form, as a click on a node's caption does.
        return client.press(ctrl, null, tree);
    }

    /** A new prompted query: a prompted query file opened from the browser's disk. */
    private static String newPromptedQuery(PageClient client, WebSessionContext context) throws Exception
    {
        // A prompted query is saved with the session of the last logon to SERVER; that file is
        // what gets uploaded below as new.pq.
        QMFSession session = context.getSession(context.getLastLogonInfo(SERVER));
        File file = File.createTempFile("new", ".pq");
        new PromptedQuery(session).saveToFile(file, "UTF-8");
        context.putToLazyLogin(session);
        client.get(MAIN);
        choose(client, "openfromfile");
        String page = client.pressWithFile("active.openfromfile", "active.openfromfile.ok",
            fields("active.openfromfile.server", SERVER), "new.pq", Files.readAllBytes(file.toPath()));
        // The temporary file is deleted once its bytes have been posted.
        file.delete();
        return page;
    }

    /** Adds the table to the prompted query by its name. */
    private static String addTable(PageClient client, String table) throws Exception
    {
        client.press(PQ + "PQViewTables", PQ + "PQViewTables.add", null);
        // The owner is always APP. Callers pass "staff" or "STAFF", and the page shows APP.STAFF
        // for either.
        Map fields = fields("active.table_name_prompt.tableOwner", "APP");
        fields.put("active.table_name_prompt.tableName", table);
        return client.press("active.table_name_prompt", "active.table_name_prompt.add", fields);
    }

    /** Adds the column (an expression) to the prompted query. */
    private static String addColumn(PageClient client, String expression) throws Exception
    {
        String column = "active.edit_pq_column_list";
        client.press(PQ + "PQViewColumns", PQ + "PQViewColumns.add", null);
        client.press(column, column + ".add_change", fields(column + ".expression", expression));
        // Closing the column dialog returns the query page the callers check.
        return client.press(column, column + ".cancel_close", null);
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
    public void runOnAMissingTableShowsTheErrorOnThePageRunReturns() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        String page = runNewQuery(client, "SELECT PNAME FROM PARTZ");
        // The error is on the page the run's post returns, with no frame fetched.
        assertTrue(page, page.indexOf("Table/View 'PARTZ' does not exist.") >= 0);
    }

    @Test
    public void queryWithAVariableRunsWithTheValueGiven() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        // The &ID variable makes Run ask for a value first, on the variables dialog.
        String page = runNewQuery(client, "SELECT NAME FROM STAFF WHERE ID = &ID");
        assertField(page, "active.variables.0.value");
        page = client.press("active.variables", "active.variables.ok",
            fields("active.variables.0.value", "7"));
        String grid = grid(client, page);
        assertTrue(grid, shows(grid, "NAME7"));
        assertFalse(grid, shows(grid, "NAME1"));
    }

    @Test
    public void newPromptedQueryWithATableAColumnAndARowCondition() throws Exception
    {
        PageClient client = new PageClient(s_base);
        WebSessionContext context = logOn(client);
        String page = newPromptedQuery(client, context);
        String pq = PQ;
        assertField(page, pq + "notdistinct");

        page = addTable(client, "staff");
        assertTrue(page, page.indexOf("<td>APP.STAFF</td>") >= 0);
        page = addColumn(client, "NAME");
        assertTrue(page, page.indexOf("<td>A.NAME</td>") >= 0);

        page = client.press(pq + "PQViewRowConditions", pq + "PQViewRowConditions.add", null);
        String row = "active.edit_pq_row_conditions.";
        Map condition = fields(row + "text_p0", "DEPT");
        condition.put(row + "operator", "3");
        condition.put(row + "text_p1", "25");
        page = client.press("active.edit_pq_row_conditions", row + "add_change", condition);
        page = client.press("active.edit_pq_row_conditions", row + "cancel_close", null);

        page = client.press("active.query.pqquery", pq + "run", null);
        String grid = grid(client, page);
        // DEPT is 10 * (1 + ID % 3): above 25 for the IDs 2, 5, 8, ...
        assertTrue(grid, shows(grid, "NAME2") && shows(grid, "NAME5"));
        // With that rule ID 1 gives 20 and ID 3 gives 10, both not above 25, while ID 2 gives 30
        // and ID 5 gives 60.
        assertFalse(grid, shows(grid, "NAME1") || shows(grid, "NAME3"));
    }

    @Test
    public void layoutChangeRedrawsTheGrid() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        String page = runNewQuery(client, "SELECT ID, NAME, DEPT FROM STAFF ORDER BY ID");
        // The layout tree of the results tab is read from the page explorer.2 returns.
        page = client.press("explorer", "explorer.2", null);
        // a column removed from the layout (its node's action)
        page = chooseNode(client, page, TAB, " title=\"\\s*Heading: DEPT", false);
        page = client.press(TAB, TAB + ".go", fields(TAB + ".activeop", "remove"));
        String grid = grid(client, page);
        assertTrue(grid, shows(grid, "NAME7"));
        assertFalse(grid, shows(grid, "DEPT"));

        // a new heading: the column's format, its node in the layout tree, the general pane
        page = chooseNode(client, client.getPage(), TAB, " title=\"\\s*Heading: NAME", false);
        page = client.press(TAB, TAB + ".go", fields(TAB + ".activeop", "format"));
        String layout = "active.query.layoutformat";
        // In the format dialog's tree the column node has an action, so it is posted as submitted.
        page = chooseNode(client, page, layout, "[^>]*>NAME<", true);
        assertField(page, layout + ".general.heading");
        page = client.press(layout, layout + ".ok", fields(layout + ".general.heading", "STAFF NAME"));
        // The heading field gone means the format dialog has closed.
        assertFalse(page, page.indexOf(layout + ".general.heading") >= 0);
        grid = grid(client, page);
        assertTrue(grid, shows(grid, "STAFF NAME") && shows(grid, "NAME7"));
        // DEPT is still absent after the redraw, so the earlier removal holds.
        assertFalse(grid, shows(grid, "DEPT"));
    }

    @Test
    public void promptedQueryJoinAndSort() throws Exception
    {
        PageClient client = new PageClient(s_base);
        newPromptedQuery(client, logOn(client));
        addTable(client, "STAFF");
        // a second table: which one to join and how, then the join columns
        String page = addTable(client, "STAFF");
        String join = "active.PQSelectTableToJoin";
        Matcher row = Pattern.compile("name=\"" + join + ".tables\" value=\"(\\d+)\"").matcher(page);
        assertTrue(page, row.find());
        Map fields = fields(join + ".tables", row.group(1));
        fields.put(join + ".jointype", "inner");
        page = client.press(join, join + ".continue", fields);
        String columns = "active.editjoincolumns";
        // B is the table added second, A the first.
        Matcher joining = Pattern.compile("<option value=\"([^\"]*)\">B.ID<").matcher(page);
        Matcher other = Pattern.compile("<option value=\"([^\"]*)\">A.ID<").matcher(page);
        assertTrue(page, joining.find() && other.find());
        fields = fields(columns + ".joining_table_columns", joining.group(1));
        fields.put(columns + ".avaliable_to_join_columns", other.group(1));
        client.press(columns, columns + ".add_change", fields);
        page = client.press(columns, columns + ".cancel_close", null);
        // The page writes the join condition with &nbsp; around the equals sign.
        assertTrue(page, page.indexOf("B.ID&nbsp;=&nbsp;A.ID") >= 0);

        addColumn(client, "B.NAME");
        client.press(PQ + "PQViewSortConditions", PQ + "PQViewSortConditions.add", null);
        String sort = "active.edit_pq_sort_conditions";
        fields = fields(sort + ".expression", "A.ID");
        fields.put(sort + ".sort_order", "descending");
        client.press(sort, sort + ".add_change", fields);
        page = client.press(sort, sort + ".cancel_close", null);
        page = client.press("active.query.pqquery", PQ + "run", null);
        String grid = grid(client, page);
        // Descending by A.ID puts NAME30 before NAME29.
        assertTrue(grid, grid.indexOf(">NAME30<") >= 0 && grid.indexOf(">NAME30<") < grid.indexOf(">NAME29<"));
    }

    @Test
    public void downMovesAJoinConditionBelowTheNext() throws Exception
    {
        PageClient client = new PageClient(s_base);
        newPromptedQuery(client, logOn(client));
        addTable(client, "STAFF");
        String page = addTable(client, "STAFF");
        String join = "active.PQSelectTableToJoin";
        Matcher row = Pattern.compile("name=\"" + join + ".tables\" value=\"(\\d+)\"").matcher(page);
        assertTrue(page, row.find());
        Map fields = fields(join + ".tables", row.group(1));
        fields.put(join + ".jointype", "inner");
        page = client.press(join, join + ".continue", fields);
        String columns = "active.editjoincolumns";
        // The conditions are added in order, ID then DEPT, each from the page the previous one
        // returned.
        for (String column : new String[] { "ID", "DEPT" })
        {
            Matcher joining = Pattern.compile("<option value=\"([^\"]*)\">B." + column + "<").matcher(page);
            Matcher other = Pattern.compile("<option value=\"([^\"]*)\">A." + column + "<").matcher(page);
            assertTrue(page, joining.find() && other.find());
            fields = fields(columns + ".joining_table_columns", joining.group(1));
            fields.put(columns + ".avaliable_to_join_columns", other.group(1));
            page = client.press(columns, columns + ".add_change", fields);
        }
        client.press(columns, columns + ".cancel_close", null);
        // the rows are the tables A and B, then the conditions on ID and on DEPT
        String joins = PQ + "PQViewJoinConditions";
        // Counted from 0, rows 0 and 1 are the tables, so row 2 is the condition on ID that Down
        // moves below DEPT's.
        page = client.press(joins, joins + ".down", fields(joins + ".grid.selectedRows", "2"));
        int dept = page.indexOf("B.DEPT&nbsp;=&nbsp;A.DEPT");
        assertTrue(page, dept >= 0 && dept < page.indexOf("B.ID&nbsp;=&nbsp;A.ID"));
    }

    @Test
    public void descendingSortConditionShowsItsColumn() throws Exception
    {
        PageClient client = new PageClient(s_base);
        newPromptedQuery(client, logOn(client));
        addTable(client, "STAFF");
        client.press(PQ + "PQViewSortConditions", PQ + "PQViewSortConditions.add", null);
        String sort = "active.edit_pq_sort_conditions";
        Map fields = fields(sort + ".expression", "A.DEPT");
        fields.put(sort + ".sort_order", "descending");
        client.press(sort, sort + ".add_change", fields);
        String page = client.press(sort, sort + ".cancel_close", null);
        assertTrue(page, page.indexOf("<td>Descending by A.DEPT</td>") >= 0);
    }

    @Test
    public void resultColumnChosenAfterARepeatedOneBecomesTheSortCondition() throws Exception
    {
        PageClient client = new PageClient(s_base);
        newPromptedQuery(client, logOn(client));
        addTable(client, "STAFF");
        addColumn(client, "NAME");
        // NAME is added twice before ID, so the A.ID option comes after a repeated column in the
        // result column list.
        addColumn(client, "NAME");
        addColumn(client, "ID");
        String page = client.press(PQ + "PQViewSortConditions", PQ + "PQViewSortConditions.add", null);
        String sort = "active.edit_pq_sort_conditions";
        Matcher id = Pattern.compile("<option value=\"([^\"]*)\">A.ID<").matcher(page);
        assertTrue(page, id.find());
        client.press(sort, sort + ".add_change", fields(sort + ".resultset_columns", id.group(1)));
        page = client.press(sort, sort + ".cancel_close", null);
        assertTrue(page, page.indexOf("<td>Ascending by A.ID</td>") >= 0);
    }

    @Test
    public void promptedTabAfterAnSqlEditAsksToGoBackToThePromptedQuery() throws Exception
    {
        PageClient client = new PageClient(s_base);
        newPromptedQuery(client, logOn(client));
        addTable(client, "STAFF");
        addColumn(client, "NAME");
        client.press("active.query.taskbar", "active.query.taskbar.0.0", null);
        String sql = "SELECT A.NAME FROM APP.STAFF A UNION SELECT NAME FROM STAFF WHERE ID = 1";
        // The edited SQL text is posted with the press of the other task bar button, so the edit
        // is there when the confirmation asks.
        String page = client.press("active.query.taskbar", "active.query.taskbar.0.1", fields(SQL + ".text", sql));
        // Yes goes back to the prompted query; No keeps the edited SQL text
        assertTrue(page, page.indexOf("Go back to the prompted query and lose the changes to the SQL text?") >= 0);
        page = client.press("active.confirm", "active.confirm.no", null);
        // The SQL holds no character the page would escape, so it is found in the textarea exactly
        // as posted.
        assertTrue(page, page.indexOf("class=\"TAR\">" + sql + "</textarea>") >= 0);
    }

    @Test
    public void printOfTheResultsRunsItsScriptFunction() throws Exception
    {
        PageClient client = new PageClient(s_base);
        logOn(client);
        String page = runNewQuery(client, "SELECT ID, NAME FROM STAFF");
        // The Print option names its script function in data-method, and the list's onchange runs
        // it.
        assertTrue(page, page.indexOf("onchange=\"runOperationScript(this)\"") >= 0 && Pattern
            .compile("<option value=\"ctxop\\d+\" data-method=\"printQRes\">Print<").matcher(page).find());
        Matcher script = Pattern.compile("src=\"([^\"]*forms\\.js)\"").matcher(page);
        assertTrue(page, script.find());
        // The script's src may be absolute, so the base is cut off to give get() a path from the
        // root.
        String forms = client.get(script.group(1).replace(s_base, ""));
        assertTrue(forms, forms.indexOf("function runOperationScript(") >= 0
            && forms.indexOf("function printQRes(") >= 0);
    }
}
