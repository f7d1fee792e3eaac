package com.ibm.qmf.graphutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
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
 * The chart applet as a browser runs it: parameters from the applet tag, the chart data XML
 * (in the form the chart generator writes) loaded by URL, the chart drawn on paint.
 */
public class ChartAppletTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    private Frame m_frame;

    /** The browser side of an applet: parameters from a map, code/document base a folder. */
    static class Browser implements AppletStub, AppletContext
    {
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
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
    }

    @After
    public void closeFrame()
    {
        if (m_frame != null)
            m_frame.dispose();
    }

    /** Writes the chart data file the way the chart generator lays it out. */
    private File writeChartXml(String strVersion) throws Exception
    {
        File file = m_folder.newFile("chart.xml");
        Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF8");
        w.write("<CHART>\n<CHART_HEADER>\n<VERSION>" + strVersion + "</VERSION>\n<YCOUNT>3</YCOUNT>\n"
            + "<VALUE_AXIS_LABEL>Amount</VALUE_AXIS_LABEL>\n<CAT_AXIS_LABEL>Dept</CAT_AXIS_LABEL>\n"
            + "<TITLE>Staff</TITLE>\n</CHART_HEADER>\n<COLUMNS>\n"
            + "<COLUMN>\n<NUMBER>1</NUMBER>\n<TYPE>X</TYPE>\n<HEADER>\nDEPT\n</HEADER>\n</COLUMN>\n"
            + "<COLUMN>\n<NUMBER>2</NUMBER>\n<TYPE>Y</TYPE>\n<HEADER>\nSALARY<BR/>\nSUM\n</HEADER>\n</COLUMN>\n"
            + "<COLUMN>\n<NUMBER>3</NUMBER>\n<TYPE>Y</TYPE>\n<HEADER>\nCOMM\n</HEADER>\n</COLUMN>\n"
            + "</COLUMNS>\n<DATA>\n"
            + "<R>\n10<C/>\n120.5<C/>\n30</R>\n"
            + "<R>\n20<C/>\n80<C/>\nnull</R>\n"
            + "<R>\n30<C/>\n150<C/>\n45</R>\n"
            + "</DATA>\n</CHART>\n");
        w.close();
        return file;
    }

    /** Loads the applet into a frame the way a browser does: sized, stub set, init, start, shown. */
    private Chart startApplet(File data) throws Exception
    {
        return startApplet(data, "CCOLUMN");
    }

    private Chart startApplet(File data, String strGraphType) throws Exception
    {
        Browser browser = new Browser(m_folder.getRoot().toURI().toURL());
        browser.m_params.put("AppletName", "CHARTS");
        browser.m_params.put("ChartData", data.toURI().toURL().toString());
        browser.m_params.put("ChartDataEncoding", "UTF8");
        browser.m_params.put("Background", "ffffff");
        browser.m_params.put("categoriesOnXAxis", "true");
        browser.m_params.put("horizGrid", "true");
        browser.m_params.put("GraphType", strGraphType);
        browser.m_params.put("showLegend", "true");

        final Chart chart = new Chart();
        m_frame = new Frame();
        m_frame.setLayout(null);
        m_frame.setSize(500, 400);
        m_frame.add(chart);
        chart.setBounds(0, 0, 400, 300);
        chart.setStub(browser);
        chart.init();
        chart.start();
        m_frame.setVisible(true);
        EventQueue.invokeAndWait(new Runnable()
        {
            public void run()
            {
                chart.validate();
            }
        });
        return chart;
    }

    /** Paints the applet's drawing panel into an image, on the event thread as AWT paints. */
    private static BufferedImage paint(Chart chart) throws Exception
    {
        final Component panel = chart.getComponent(0);
        Dimension dim = panel.getSize();
        final BufferedImage image = new BufferedImage(dim.width, dim.height, BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(new Runnable()
        {
            public void run()
            {
                Graphics g = image.getGraphics();
                panel.paint(g);
                g.dispose();
            }
        });
        return image;
    }

    /** Counts the pixels that are neither white, black nor grey, i.e. drawn in a series colour. */
    private static int colouredPixels(BufferedImage image)
    {
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
            {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                if (r != g || g != b)
                    n++;
            }
        return n;
    }

    private static int nonWhitePixels(BufferedImage image)
    {
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if ((image.getRGB(x, y) & 0xffffff) != 0xffffff)
                    n++;
        return n;
    }

    @Test
    public void loadsGeneratedXmlAndDrawsChart() throws Exception
    {
        Chart chart = startApplet(writeChartXml("1.2"));

        Data data = chart.getData();
        assertNotNull(data);
        assertEquals("Staff", data.getGraphTitle());
        assertEquals(3, data.getCategoryLabelCount());
        assertEquals("10", data.getCategoryLabel(0));
        assertEquals("30", data.getCategoryLabel(2));
        assertEquals(2, data.getSeriesCount());
        assertEquals(3, data.getSeriesDataCount());
        assertEquals("COMM", data.getSeriesName(1));
        assertEquals(120.5, data.getSeriesData(0, 1, -1), 0);
        assertNull(data.getSeriesData(1, 2));
        assertEquals(45, data.getSeriesData(1, 3, -1), 0);

        BufferedImage image = paint(chart);
        assertEquals(400, image.getWidth());
        assertTrue(nonWhitePixels(image) > 0);
        assertTrue("no bar drawn in a series colour", colouredPixels(image) > 100);
    }

    @Test
    public void seriesEndingInAnUnparsableValueKeepsItsValues() throws Exception
    {
        File file = m_folder.newFile("unparsable.xml");
        Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF8");
        w.write("<CHART>\n<CHART_HEADER>\n<VERSION>1.2</VERSION>\n<YCOUNT>3</YCOUNT>\n<TITLE>Staff</TITLE>\n"
            + "</CHART_HEADER>\n<COLUMNS>\n"
            + "<COLUMN>\n<NUMBER>1</NUMBER>\n<TYPE>X</TYPE>\n<HEADER>\nDEPT\n</HEADER>\n</COLUMN>\n"
            + "<COLUMN>\n<NUMBER>2</NUMBER>\n<TYPE>Y</TYPE>\n<HEADER>\nSALARY\n</HEADER>\n</COLUMN>\n"
            + "<COLUMN>\n<NUMBER>3</NUMBER>\n<TYPE>Y</TYPE>\n<HEADER>\nCOMM\n</HEADER>\n</COLUMN>\n"
            + "</COLUMNS>\n<DATA>\n"
            + "<R>\n10<C/>\n120.5<C/>\n30</R>\n"
            + "<R>\n20<C/>\n80<C/>\nn/a</R>\n"
            + "</DATA>\n</CHART>\n");
        w.close();
        Data data = startApplet(file).getData();

        // COMM holds 30 before its unparsable last value, so it stays a series
        assertEquals(2, data.getSeriesCount());
        assertEquals("COMM", data.getSeriesName(1));
        assertEquals(30, data.getSeriesData(1, 1, -1), 0);
        assertNull(data.getSeriesData(1, 2));
    }

    @Test
    public void scatterChartOfMoreSeriesThanColoursIsDrawn() throws Exception
    {
        // nine Y columns, one more than the chart has colours
        File file = m_folder.newFile("scatter.xml");
        Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF8");
        w.write("<CHART>\n<CHART_HEADER>\n<VERSION>1.2</VERSION>\n<YCOUNT>10</YCOUNT>\n<TITLE>Staff</TITLE>\n"
            + "</CHART_HEADER>\n<COLUMNS>\n<COLUMN>\n<NUMBER>1</NUMBER>\n<TYPE>X</TYPE>\n<HEADER>\nDEPT\n</HEADER>\n</COLUMN>\n");
        for (int i = 2; i <= 10; i++)
            w.write("<COLUMN>\n<NUMBER>" + i + "</NUMBER>\n<TYPE>Y</TYPE>\n<HEADER>\nY" + i + "\n</HEADER>\n</COLUMN>\n");
        w.write("</COLUMNS>\n<DATA>\n");
        for (int r = 1; r <= 2; r++)
        {
            w.write("<R>\n" + (r * 10));
            for (int i = 2; i <= 10; i++)
                w.write("<C/>\n" + (r * i));
            w.write("</R>\n");
        }
        w.write("</DATA>\n</CHART>\n");
        w.close();
        Chart chart = startApplet(file, "SCATTERED");
        assertEquals(9, chart.getData().getSeriesCount());

        assertTrue("no point drawn in a series colour", colouredPixels(paint(chart)) > 0);
    }

    @Test
    public void settingsDialogOkKeepsTheStackedLines() throws Exception
    {
        final Chart chart = startApplet(writeChartXml("1.2"), "STACKED");
        assertEquals(1, chart.getChartSettings().getDataReprType());
        paint(chart);

        // a double click on the chart opens the modal settings dialog; its OK is pressed unchanged
        final Component panel = chart.getComponent(0);
        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED,
                    System.currentTimeMillis(), 0, 20, 20, 2, false));
            }
        });
        Dialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++)
        {
            Thread.sleep(50);
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++)
                if (windows[j] instanceof PopFrame && windows[j].isVisible())
                    dialog = (Dialog) windows[j];
        }
        assertNotNull("no settings dialog", dialog);
        final Button ok = findButton(dialog, "OK");
        EventQueue.invokeAndWait(new Runnable()
        {
            public void run()
            {
                ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, ok.getLabel()));
            }
        });

        assertEquals(1, chart.getChartSettings().getDataReprType());
    }

    private static Button findButton(Container container, String strLabel)
    {
        Component[] components = container.getComponents();
        for (int i = 0; i < components.length; i++)
        {
            if (components[i] instanceof Button && strLabel.equals(((Button) components[i]).getLabel()))
                return (Button) components[i];
            if (components[i] instanceof Container)
            {
                Button button = findButton((Container) components[i], strLabel);
                if (button != null)
                    return button;
            }
        }
        return null;
    }

    @Test
    public void newerFormatIsRefusedAndOnlyAMessageIsDrawn() throws Exception
    {
        Chart chart = startApplet(writeChartXml("2.0"));

        assertNull(chart.getData());
        BufferedImage image = paint(chart);
        assertTrue("message drawn", nonWhitePixels(image) > 0);
        assertEquals(0, colouredPixels(image));
    }
}
