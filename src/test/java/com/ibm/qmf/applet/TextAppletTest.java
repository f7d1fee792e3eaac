package com.ibm.qmf.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ibm.qmf.util.codec.JavaSourceCodec;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.TextArea;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * The text area applet of the query editor page as a browser runs it: the text comes in the
 * "text" parameter encoded the way the text area tag writes it, and page script reads and edits
 * it through the TextComponentController methods.
 */
public class TextAppletTest
{
    private Frame m_frame;

    /** The browser side of an applet: parameters from a map, code/document base a folder. */
    static class Browser implements AppletStub, AppletContext
    {
        /**
         * Parameters the test does not set come back as null from getParameter.
         */
        final Map m_params = new HashMap();
        final URL m_base;

        Browser(URL base)
        {
            m_base = base;
        }

        public boolean isActive() { return true; }
        public URL getDocumentBase() { return m_base; }
        public URL getCodeBase() { return m_base; }
        public String getParameter(String name) { return (String) m_params.get(name); }
        public AppletContext getAppletContext() { return this; }
        public void appletResize(int width, int height) { }
        public AudioClip getAudioClip(URL url) { return null; }
        public Image getImage(URL url) { return null; }
        public Applet getApplet(String name) { return null; }
        public Enumeration getApplets() { return Collections.enumeration(Collections.EMPTY_LIST); }
        public void showDocument(URL url) { }
        public void showDocument(URL url, String target) { }
        public void showStatus(String status) { }
        public void setStream(String key, InputStream stream) { }
        public InputStream getStream(String key) { return null; }
        public Iterator getStreamKeys() { return Collections.EMPTY_LIST.iterator(); }
    }

    @Before
    public void needDisplay()
    {
        // Skips the tests rather than failing them where no display is available.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
    }

    @After
    public void closeFrame()
    {
        // The frame exists only if a test got as far as starting the applet; dispose frees its
        // native peer.
        if (m_frame != null)
            m_frame.dispose();
    }

    private AWTTextareaApplet startApplet(String strEncodedText, String strReadOnly) throws Exception
    {
        // Any existing folder serves as code and document base.
        Browser browser = new Browser(new File(System.getProperty("java.io.tmpdir")).toURI().toURL());
        // All values are strings, as an applet tag gives them.
        browser.m_params.put("rows", "5");
        browser.m_params.put("columns", "40");
        browser.m_params.put("readonly", strReadOnly);
        browser.m_params.put("text", strEncodedText);
        browser.m_params.put("isTextBounded", "false");

        final AWTTextareaApplet applet = new AWTTextareaApplet();
        m_frame = new Frame();
        m_frame.setLayout(null);
        m_frame.setSize(400, 200);
        // no focus: the page's script calls are the test's own
        m_frame.setFocusableWindowState(false);
        m_frame.add(applet);
        applet.setBounds(0, 0, 300, 150);
        applet.setStub(browser);
        applet.init();
        applet.start();
        m_frame.setVisible(true);
        // Lays the applet out on the event thread so the text area is sized before the script
        // runs.
        EventQueue.invokeAndWait(new Runnable()
        {
            public void run()
            {
                applet.validate();
            }
        });
        return applet;
    }

    /**
     * Runs the page script's calls on the event thread: the X11 text area peer repaints from the
     * calling thread while the event thread may be laying it out, and then fails now and again.
     */
    private static void onEventThread(Runnable script) throws Throwable
    {
        try
        {
            EventQueue.invokeAndWait(script);
        }
        catch (InvocationTargetException e)
        {
            // Rethrows the assertion failure itself, so JUnit reports it rather than the wrapper.
            throw e.getCause();
        }
    }

    @Test
    public void pageScriptReadsAndEditsTheDecodedText() throws Throwable
    {
        // A newline, quotes, a tab, a non-ASCII letter and a trailing backslash must each survive
        // the encoding into the parameter and back.
        final String strQuery = "SELECT *\n  FROM \"Q\".STAFF\t-- caf\u00e9 'x'\\";
        final AWTTextareaApplet applet = startApplet(JavaSourceCodec.encode(strQuery), "false");
        onEventThread(new Runnable()
        {
            public void run()
            {
                runPageScript(applet, strQuery);
            }
        });
    }

    private static void runPageScript(AWTTextareaApplet applet, String strQuery)
    {
        assertEquals(strQuery, applet.getText());

        // the expression builder replaces the selection: the inserted text stays selected
        applet.setSelectionRange(7, 8);
        assertEquals("*", applet.getSelectionText());
        applet.insertText("NAME, DEPT");
        // 24 characters: "SELECT " (7) + "NAME, DEPT" (10) + newline (1) + "  FROM" (6).
        assertEquals("SELECT NAME, DEPT\n  FROM", applet.getText().substring(0, 24));
        // The selection starts where "*" stood (7) and spans the 10 inserted characters.
        assertEquals(7, applet.getSelectionStart());
        assertEquals(10, applet.getSelectionSize());
        assertEquals("NAME, DEPT", applet.getSelectionText());

        // with no selection the text goes in at the caret, which then stands after it
        applet.setCaretPosition(6);
        applet.insertText(" DISTINCT");
        // 6 + 9 characters of " DISTINCT" = 15.
        assertEquals(15, applet.getCaretPosition());
        assertEquals(0, applet.getSelectionSize());
        // 27 characters: "SELECT DISTINCT " (16) + "NAME, DEPT" (10) + the newline.
        assertEquals("SELECT DISTINCT NAME, DEPT\n", applet.getText().substring(0, 27));

        // on submit the page saves the text it reads back; a new text replaces it all
        applet.setText("SELECT 1");
        assertEquals("SELECT 1", applet.getText());
    }

    @Test
    public void readOnlyParameterMakesTheTextAreaNotEditable() throws Exception
    {
        // The escaped "\n" in the parameter must reach the text area as a real newline.
        AWTTextareaApplet applet = startApplet("a\\nb", "true");

        assertEquals("a\nb", applet.getText());
        // The TextArea is the applet's first child.
        assertFalse(((TextArea) applet.getComponent(0)).isEditable());
    }
}
