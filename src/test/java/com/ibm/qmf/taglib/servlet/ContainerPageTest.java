package com.ibm.qmf.taglib.servlet;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Test base: the web application of the checkout in the embedded container on a free localhost
 * port, for the test class's methods; s_base is its root URL.
 */
public abstract class ContainerPageTest
{
    protected static Tomcat s_tomcat;
    protected static String s_base;

    @BeforeClass
    public static void startContainer() throws Exception
    {
        start(PageClient.findWebRoot());
    }

    /** Starts the container on the web root. */
    protected static void start(File webRoot) throws Exception
    {
        // Port 0 lets the container pick a free port, so getPort reads back the one actually bound
        // and s_base is built from it.
        s_tomcat = EmbeddedServer.start(0, webRoot);
        s_base = "http://localhost:" + EmbeddedServer.getPort(s_tomcat);
    }

    @AfterClass
    public static void stopContainer() throws Exception
    {
        // The container is stopped only if start got that far. Resetting it to null lets the next
        // test class start its own.
        if (s_tomcat != null)
        {
            s_tomcat.stop();
            s_tomcat.destroy();
            s_tomcat = null;
        }
    }

    /** A node's caption as TreeUI writes it: treePost(control, tree, node, submitted, state). */
    private static final String NODE_POST =
        "treePost\\('([^']*)','([^']*)','([^']*)','([^']*)','([^']*)'\\)\">";

    /** The caption of a tree node that posts when clicked. */
    protected static Matcher node(String page, String caption)
    {
        // The caption is quoted so that dots, parentheses or brackets in it match literally. It
        // must end right at </a>, so "SALES" does not match a longer caption.
        return Pattern.compile(NODE_POST + Pattern.quote(caption) + "</a>").matcher(page);
    }

    /**
     * Clicks the node's caption as scripts/forms.js treePost does: the tree's fields (active node,
     * submit flag, state) set as the caption says, posted to the control that owns the tree.
     */
    protected static String click(PageClient client, String caption) throws Exception
    {
        String page = client.getPage();
        Matcher m = node(page, caption);
        assertTrue(caption + " in " + page, m.find());
        String ctrl = m.group(1), tree = m.group(2);
        assertField(page, tree + ".activenode");
        assertField(page, tree + ".submitted");
        assertField(page, tree + ".state");
        // A LinkedHashMap keeps the fields in the order they are put, which is also the order they
        // are posted.
        Map values = new LinkedHashMap();
        values.put(tree + ".activenode", m.group(3));
        values.put(tree + ".submitted", m.group(4));
        // The state is written HTML-escaped into the page, so &amp; is turned back into & to post
        // the value the script would post.
        values.put(tree + ".state", m.group(5).replace("&amp;", "&"));
        // An empty activeop means no action is chosen, so the post carries only the node the click
        // selected.
        values.put(ctrl + ".activeop", "");
        return client.press(ctrl, ctrl + ".go", values);
    }

    /** Field values to post: the one given. */
    protected static Map fields(String name, String value)
    {
        Map map = new LinkedHashMap();
        map.put(name, value);
        return map;
    }

    /** The page writes a form field of that name. */
    protected static void assertField(String page, String name)
    {
        assertTrue(name + " in " + page, page.indexOf("name=\"" + name + "\"") >= 0);
    }

    /** Chooses the action in the Actions list of the client's last page and presses Go. */
    protected static String choose(PageClient client, String action) throws Exception
    {
        // The Actions list belongs to the operations control, and the chosen action goes in as its
        // selected value.
        return client.press("operations", "operations.go",
            Collections.singletonMap("operations.selected", action));
    }
}
