import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The help search applet as a help page runs it: the help topics' search database (made by the
 * help library's indexer) lies next to the applet's code base, the page starts a search and
 * then shows a found topic in its target frame.
 */
public class SearchAppletTest
{
    /**
     * Each test gets a fresh folder that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    private Frame m_frame;

    /** The browser side of the applet: parameters, the code base, the documents it shows. */
    static class Browser implements AppletStub, AppletContext
    {
        /**
         * Parameters the applet asks for but the test never put return null.
         */
        final Map m_params = new HashMap();
        final URL m_base;
        /**
         * Stays null until the applet shows a document; the test polls it.
         */
        URL m_shown;
        String m_target;

        Browser(URL base)
        {
            m_base = base;
        }

        public boolean isActive() { return true; }
        public URL getDocumentBase() { return m_base; }
        /**
         * The code base and document base are the same directory, where the search database is
         * written.
         */
        public URL getCodeBase() { return m_base; }
        public String getParameter(String name) { return (String) m_params.get(name); }
        /**
         * Returning this makes the stub double as the context, so showDocument calls are recorded
         * here.
         */
        public AppletContext getAppletContext() { return this; }
        public void appletResize(int width, int height) { }
        public AudioClip getAudioClip(URL url) { return null; }
        public Image getImage(URL url) { return null; }
        public Applet getApplet(String name) { return null; }
        public Enumeration getApplets() { return Collections.enumeration(Collections.EMPTY_LIST); }
        public void showDocument(URL url) { showDocument(url, null); }
        /**
         * Keeps only the last request; the test checks both the URL and the frame name.
         */
        public synchronized void showDocument(URL url, String target) { m_shown = url; m_target = target; }
        public void showStatus(String status) { }
        public void setStream(String key, InputStream stream) { }
        public InputStream getStream(String key) { return null; }
        public Iterator getStreamKeys() { return Collections.EMPTY_LIST.iterator(); }
    }

    @Before
    public void needDisplay()
    {
        // Skips rather than fails without a display, since the applet is placed in an AWT Frame.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
    }

    @After
    public void closeFrame()
    {
        // Null when the test was skipped before creating the frame.
        if (m_frame != null)
            m_frame.dispose();
    }

    private File topic(File dir, String name, String title, String text) throws Exception
    {
        File file = new File(dir, name);
        // The title and body text become what the indexer reads and the search matches.
        Files.write(file.toPath(), ("<html><head><title>" + title + "</title></head><body>" + text
            + "</body></html>").getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void searchFindsTheTopicAndShowsItInTheTargetFrame() throws Exception
    {
        // the topics one level above the applet's code base, their database next to the applet
        File help = m_folder.newFolder("help");
        File applet = new File(help, "applet");
        applet.mkdir();
        File a = topic(help, "report.html", "Reports", "The report shows the rows of a query.");
        File b = topic(help, "chart.html", "Charts", "A chart draws the columns as bars.");
        File config = m_folder.newFile("index.cfg");
        // IndexRemove takes the help directory path plus separator off each indexed file name.
        Files.write(config.toPath(), ("IndexRemove " + help.getPath() + File.separator + "\n")
            .getBytes(StandardCharsets.UTF_8));
        // The database is written as JavaHelpSearch inside the applet directory, next to the code
        // base.
        com.sun.java.help.search.Indexer.main(new String[] { "-c", config.getPath(), "-db",
            new File(applet, "JavaHelpSearch").getPath(), a.getPath(), b.getPath() });

        Browser browser = new Browser(applet.toURI().toURL());
        browser.m_params.put("goback", "1");
        // The last assertion expects this frame name as the target of showDocument.
        browser.m_params.put("target_framename", "topic");
        // in the page, as a browser holds it
        Search search = new Search();
        m_frame = new Frame();
        // Adding the applet to a Frame gives it a parent container, as a page would.
        m_frame.add(search);
        search.setStub(browser);
        search.init();

        search.startSearch("chart");
        // the page shows a result row once the search has run, and its click shows the topic
        for (int i = 0; i < 100 && browser.m_shown == null; i++)
        {
            // At most 100 waits of 50 ms, about 5 seconds, before the assertions run.
            Thread.sleep(50);
            // Retried because no result row may exist until the search has finished.
            search.displayTopic(0);
        }
        // String.valueOf turns a null m_shown into "null", so a timeout fails the comparison
        // instead of throwing.
        assertEquals(new File(help, "chart.html").toURI().toURL().toString(), String.valueOf(browser.m_shown));
        assertEquals("topic", browser.m_target);
    }
}
