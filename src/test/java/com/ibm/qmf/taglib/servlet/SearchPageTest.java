package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The catalog search page in the embedded container, pressed as a browser does: it shows the
 * search criteria form and the server list; a search of the entire catalog needs a session of the
 * server, so it goes on to the log-on form of the chosen server, and its Cancel leads back to the
 * search with the criteria kept.
 */
public class SearchPageTest extends ContainerPageTest
{
    private static final String SEARCH = "/Pages/SearchMain.jsp";
    private static final String SERVER = "LOCALDB";

    @Test
    public void searchShowsTheCriteriaAndServersAndAsksForTheLogOnOfTheServer() throws Exception
    {
        PageClient client = new PageClient(s_base);
        String page = client.get(SEARCH);
        // The form is posted to SearchProcessor.jsp through this hidden field, so the presses
        // below go to the search processor.
        assertTrue(page, page.indexOf("name=\"processor_page\" value=\"SearchProcessor.jsp\"") >= 0);
        // the fields the search tag and the server list tag read
        assertField(page, "search.search_criteria");
        assertField(page, "search.search_btn");
        assertField(page, "search.type_of_search");
        assertField(page, "search.exploring_element");
        assertField(page, "search_server_list.active_server");
        assertTrue(page, page.indexOf("<option value=\"" + SERVER + "\"") >= 0);

        // the type of search is posted as the page checked it: the entire catalog
        Map values = new LinkedHashMap();
        values.put("search_server_list.active_server", SERVER);
        values.put("search.search_criteria", "staff");
        page = client.press("search", "search.search_btn", values);
        // The criteria field is gone only when the search page was replaced by the log-on form.
        assertFalse(page, page.indexOf("search.search_criteria") >= 0);
        assertField(page, "active.login.user");
        assertField(page, "active.login.password");
        assertTrue(page, page.indexOf("<b>" + SERVER + "</b>") >= 0);

        // Cancel posts no fields, so the criteria "staff" and the chosen server must come back
        // from the session, not from this request.
        page = client.press("active.login", "active.login.cancel", null);
        assertFalse(page, page.indexOf("active.login.user") >= 0);
        assertTrue(page, page.indexOf("name=\"search.search_criteria\"") >= 0);
        assertTrue(page, page.indexOf("value=\"staff\"") >= 0);
        assertTrue(page, page.indexOf("<option value=\"" + SERVER + "\" selected>") >= 0);
    }
}
