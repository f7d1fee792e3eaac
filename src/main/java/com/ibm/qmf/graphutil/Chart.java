package com.ibm.qmf.graphutil;

import com.ibm.qmf.qmflib.QMFChartGeneratorConstants;
import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.NLSLocalizator;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;

/**
 * The chart applet of the chart report page. It reads the chart data (XML) named by the
 * parameter "ChartData" through QMFChartUrlXmlLoader, builds the graph for its ChartSettings
 * (from the parameters GraphType, categoriesOnXAxis, horizGrid, vertGrid, showLegend) and
 * draws it on its panel. A right click or double click on the chart opens the settings dialog
 * (not when the parameter FixedType is true); the borders can be dragged to resize the applet.
 */
public class Chart extends Applet implements QMFChartGeneratorConstants
{
    private static final String GRAPH_TYPE_PARAM = "GraphType";
    private static final String CATEGORIES_ON_X_PARAM = "categoriesOnXAxis";
    private static final String HORIZ_GRID_PARAM = "horizGrid";
    private static final String VERT_GRID_PARAM = "vertGrid";
    private static final String SHOW_LEGEND_PARAM = "showLegend";
    private static final String FIXED_TYPE_PARAM = "FixedType";
    private static final String NUMBERS_LOCALE_PARAM = "NumbersLocale";
    private static final String LANG_PARAM = "Lang";

    private static final int START_COORDINATE_GRAPH_FONT = 12;
    private static final int MINIMAL_COORDINATE_GRAPH_FONT = 8;

    /**
     * Indexed by the cursor mode passed to setCursor, so the order here must match the zone
     * numbers listed there.
     */
    private static final int[] CURSORS = {
        Cursor.DEFAULT_CURSOR,
        Cursor.E_RESIZE_CURSOR,
        Cursor.SE_RESIZE_CURSOR,
        Cursor.S_RESIZE_CURSOR,
        Cursor.SW_RESIZE_CURSOR,
        Cursor.W_RESIZE_CURSOR
    };

    /** The "no point" origin used to hide all pop-up labels. */
    public final java.awt.Point Zero = new java.awt.Point(0, 0);

    /** The graph drawn now; built from the chart settings. */
    Graph graph;

    private ChartSettings m_settings = new ChartSettings();
    /**
     * Copy of the settings the current graph was built from; updateGraph compares it with
     * m_settings to decide whether to build a new graph.
     */
    private ChartSettings m_settingsOfGraph;
    private Data m_data;
    /**
     * When set, drawChart shows this message instead of any chart.
     */
    private String m_strLoadError;

    private NLSLocalizator m_localizator;
    private NumberFormat m_numberFormat;
    private NumberFormat m_numberFormatTemp;
    private NumberFormat m_percentFormat;

    private String m_strAppletName;
    private boolean m_bRtlMode;
    private boolean m_bFixedType;

    /**
     * Index into CURSORS; 0 is the default cursor.
     */
    private int m_iCursorMode = 0;
    /**
     * Starts as the size the applet had in init, until the setters change it.
     */
    private int m_iRequestedAppletWidth;
    private int m_iRequestedAppletHeight;

    private AppletPanel m_panel;
    private HandlesMouseEvents m_mouseHandler;
    private PopFrame m_popFrame;

    /**
     * The panel the graph is drawn on; the drawing is kept in an image until the data,
     * settings, size or pop-up labels change.
     */
    public class AppletPanel extends Panel
    {
        private Image m_image;
        private Dimension m_dimImage;

        void clearImage()
        {
            m_image = null;
        }

        /**
         * Skips the default background clear, since paint covers the whole panel with the image
         * anyway; clearing first would flicker.
         */
        public void update(Graphics g)
        {
            paint(g);
        }

        public void paint(Graphics g)
        {
            Dimension dim = getSize();
            // A panel with no area yet has nothing to draw; the image is made on a later paint.
            if (dim.width <= 0 || dim.height <= 0)
            {
                return;
            }
            // The chart is drawn again only after clearImage or a size change; otherwise the
            // cached image is copied as it is.
            if (m_image == null || m_dimImage == null || !m_dimImage.equals(dim))
            {
                m_image = createImage(dim.width, dim.height);
                // Recorded before the null check; m_image stays null then, so the next paint tries
                // again.
                m_dimImage = dim;
                // createImage gives null while the panel is not yet displayable.
                if (m_image == null)
                {
                    return;
                }
                Graphics ig = m_image.getGraphics();
                try
                {
                    // Filled first so the areas the graph leaves undrawn match the panel.
                    ig.setColor(getBackground());
                    ig.fillRect(0, 0, dim.width, dim.height);
                    ig.setFont(getFont());
                    drawChart(ig, dim);
                }
                finally
                {
                    // Released in finally so a failing draw does not keep the image's graphics.
                    ig.dispose();
                }
            }
            g.drawImage(m_image, 0, 0, this);
        }
    }

    public void init()
    {
        m_strAppletName = getParameter(APPLETNAME);
        // A missing DIRECTION parameter gives null, which does not match, so the default is left
        // to right.
        m_bRtlMode = RTL.equalsIgnoreCase(getParameter(DIRECTION));
        m_bFixedType = parseBoolean(getParameter(FIXED_TYPE_PARAM), false);

        String strLang = getParameter(LANG_PARAM);
        m_localizator = strLang != null ? NLSLocalizator.getLocalizator(strLang) : null;
        // An absent or unknown language falls back to the default localizator.
        if (m_localizator == null)
        {
            m_localizator = NLSLocalizator.getDefaultLocalizator();
        }
        NLSLocalizator numbersLocalizator = null;
        String strNumbersLocale = getParameter(NUMBERS_LOCALE_PARAM);
        if (strNumbersLocale != null)
        {
            numbersLocalizator = NLSLocalizator.getLocalizator(strNumbersLocale);
        }
        // Numbers follow NumbersLocale when it names a known locale, and the UI language
        // otherwise.
        if (numbersLocalizator == null)
        {
            numbersLocalizator = m_localizator;
        }
        m_numberFormat = numbersLocalizator.getNumberFormat();
        m_numberFormatTemp = numbersLocalizator.getNumberFormat();
        m_percentFormat = numbersLocalizator.getPercentFormat();

        String strBackground = getParameter(BACKGROUND);
        if (strBackground != null)
        {
            try
            {
                // The value is hex RGB without a prefix, e.g. "FF0000" gives red; "#FF0000" fails
                // to parse and keeps the page background.
                setBackground(new Color(Integer.parseInt(strBackground.trim(), 16)));
            }
            catch (NumberFormatException e)
            {
                // keep the page's background
            }
        }

        loadSettings();

        Dimension dim = getSize();
        m_iRequestedAppletWidth = dim.width;
        m_iRequestedAppletHeight = dim.height;
        // The settings carry the size too, and equals compares it, so a changed size counts as
        // changed settings.
        m_settings.setSize(dim);

        try
        {
            // A load failure is kept as a message, not thrown, so the applet still starts and
            // shows the text.
            m_data = QMFChartUrlXmlLoader.getDataFromAppletParams(this);
            if (m_data == null)
            {
                m_strLoadError = CHARTRES.getResourceString(m_localizator, "IDS_DEFAULT_ERROR");
            }
        }
        catch (Exception e)
        {
            m_strLoadError = LocalizedExceptionAdapter.getLocalizedMessage(e, m_localizator);
        }

        setLayout(new BorderLayout());
        m_panel = new AppletPanel();
        // Copies the background set above, so it must come after the BACKGROUND handling.
        m_panel.setBackground(getBackground());
        add(m_panel, BorderLayout.CENTER);
        if (m_bRtlMode)
        {
            new ComponentRTL().setOrientation(this, true);
        }

        m_mouseHandler = new HandlesMouseEvents(this, m_panel);
        m_mouseHandler.setResizable(true);
        m_panel.addMouseListener(m_mouseHandler);
        m_panel.addMouseMotionListener(m_mouseHandler);
        // The pop-up trigger is tested on both press and release because platforms report it on
        // different ones; a double click opens the dialog on release.
        m_panel.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
                if (e.isPopupTrigger() || e.getClickCount() == 2)
                {
                    showSettingsDialog();
                }
            }

            public void mousePressed(MouseEvent e)
            {
                if (e.isPopupTrigger())
                {
                    showSettingsDialog();
                }
            }
        });
    }

    // chart settings from the applet parameters
    private void loadSettings()
    {
        String strGraphType = getParameter(GRAPH_TYPE_PARAM);
        if (strGraphType != null)
        {
            for (int i = 0; i < GRAPH_TYPES.length; i++)
            {
                // Matched ignoring case and surrounding spaces; the index is the composite type.
                // An unknown name keeps the line chart.
                if (GRAPH_TYPES[i].equalsIgnoreCase(strGraphType.trim()))
                {
                    m_settings.setChartTypeEx(i);
                    break;
                }
            }
        }
        // categoriesOnXAxis defaults to true, so the chart is not inverted; any value other than
        // "true" inverts it.
        m_settings.setInverted(!parseBoolean(getParameter(CATEGORIES_ON_X_PARAM), true));
        // A missing grid or legend parameter keeps the ChartSettings default.
        m_settings.setShowHorCoordLines(parseBoolean(getParameter(HORIZ_GRID_PARAM), m_settings.isShowHorCoordLines()));
        m_settings.setShowVertCoordLines(parseBoolean(getParameter(VERT_GRID_PARAM), m_settings.isShowVertCoordLines()));
        m_settings.setShowLegend(parseBoolean(getParameter(SHOW_LEGEND_PARAM), m_settings.isShowLegend()));
    }

    /**
     * Null gives the default; otherwise only "true" in any case is true, so "yes" or "1" give
     * false.
     */
    private static boolean parseBoolean(String s, boolean bDefault)
    {
        if (s == null)
        {
            return bDefault;
        }
        return "true".equalsIgnoreCase(s.trim());
    }

    private void showSettingsDialog()
    {
        // With FixedType or without data no dialog opens at all.
        if (m_bFixedType || m_data == null)
        {
            return;
        }
        // The frame is made once and reused; its title comes from the data at the first opening,
        // or from the graph type label when the title is empty.
        if (m_popFrame == null)
        {
            String strTitle = m_data.getGraphTitle();
            if (strTitle == null || strTitle.length() == 0)
            {
                strTitle = CHARTRES.getResourceString(m_localizator, "IDS_Graph_Type");
            }
            m_popFrame = new PopFrame(strTitle, this, m_data, m_localizator);
        }
        // Reloaded on every opening so the dialog shows the current settings, not those of its
        // last use.
        m_popFrame.loadSettingsFromApplet();
        m_popFrame.setVisible(true);
    }

    // builds the graph again when the settings have changed since it was built
    private void updateGraph()
    {
        // equals skips the legend flag, so a legend change alone does not build a new graph.
        if (graph == null || m_settingsOfGraph == null || !m_settingsOfGraph.equals(m_settings))
        {
            graph = m_settings.createGraph(this, m_localizator);
            // A copy, so later changes to m_settings show up as a difference.
            m_settingsOfGraph = (ChartSettings) m_settings.clone();
        }
    }

    void drawChart(Graphics g, Dimension dim)
    {
        if (m_strLoadError != null)
        {
            drawMessage(g, m_strLoadError);
            return;
        }
        updateGraph();
        // createGraph gives null for an unknown type or data representation.
        if (graph == null)
        {
            drawMessage(g, CHARTRES.getResourceString(m_localizator, "IDS_DEFAULT_ERROR"));
            return;
        }
        ChartsGraphics dc = m_bRtlMode
            ? (ChartsGraphics) new RTLGraphics(g, dim.width, dim.height)
            : new ChartsGraphicsAdapter(g);
        // Set on every drawing since the panel size can change between paints.
        graph.setChartsGraphics(dc);
        graph.setDimension(dim);
        try
        {
            graph.checkData();
            graph.draw();
        }
        catch (WrongDataException e)
        {
            // Clears whatever draw left half drawn before the message.
            g.setColor(getBackground());
            g.fillRect(0, 0, dim.width, dim.height);
            drawMessage(g, e.getLocalizedMessage(m_localizator));
        }
    }

    private void drawMessage(Graphics g, String strMessage)
    {
        g.setColor(Color.black);
        int iHeight = g.getFontMetrics().getHeight();
        // Baseline one font height below y 10 so the text starts inside the margin; a null message
        // prints nothing.
        g.drawString(strMessage == null ? "" : strMessage, 10, 10 + iHeight);
    }

    // ------------------------------------------------------------------ used by the graphs

    public Data getData()
    {
        return m_data;
    }

    public ChartSettings getChartSettings()
    {
        return m_settings;
    }

    public NLSLocalizator getNLSLocalizator()
    {
        return m_localizator;
    }

    public NumberFormat getNumberFormat()
    {
        return m_numberFormat;
    }

    /** A second number format that callers may change (fraction digits) for a while. */
    public NumberFormat getNumberFormatTemp()
    {
        return m_numberFormatTemp;
    }

    public NumberFormat getPercentFormat()
    {
        return m_percentFormat;
    }

    public java.awt.Point getPointClicked()
    {
        return m_mouseHandler == null ? null : m_mouseHandler.getPointClicked();
    }

    public boolean isPressed()
    {
        return m_mouseHandler != null && m_mouseHandler.isPressed();
    }

    public int getStartCoordinateGraphFont()
    {
        return START_COORDINATE_GRAPH_FONT;
    }

    public int getMinimalCoordinateGraphFont()
    {
        return MINIMAL_COORDINATE_GRAPH_FONT;
    }

    /** Category labels that do not fit may be left out. */
    public boolean getAllowToSkipCategories()
    {
        return true;
    }

    public boolean getRtlMode()
    {
        return m_bRtlMode;
    }

    public String getAppletName()
    {
        return m_strAppletName;
    }

    /** Draws the chart again (building the graph again when the settings changed). */
    public void repaintComponents()
    {
        if (m_panel != null)
        {
            // Only the image is dropped; updateGraph builds a new graph only when the settings
            // differ.
            m_panel.clearImage();
            m_panel.repaint();
        }
    }

    /** Drops the drawing and the graph, so both are made again on the next paint. */
    public void clearImageCache()
    {
        // Does not repaint; the next paint builds both.
        graph = null;
        clearCurrentImageCache();
    }

    /** Drops the drawing of the current graph (e.g. when pop-up labels change). */
    public void clearCurrentImageCache()
    {
        if (m_panel != null)
        {
            m_panel.clearImage();
        }
    }

    /**
     * Turns a point in applet coordinates into a point in the coordinates the graph draws in
     * (relative to the panel, mirrored in right-to-left mode).
     */
    public void translatePoint(java.awt.Point p)
    {
        if (m_panel != null)
        {
            java.awt.Point loc = m_panel.getLocation();
            p.translate(-loc.x, -loc.y);
            if (m_bRtlMode)
            {
                // Mirrors x inside the panel: with width 400, x 30 becomes 370.
                p.x = m_panel.getSize().width - p.x;
            }
        }
    }

    public int getCursorMode()
    {
        return m_iCursorMode;
    }

    /**
     * Cursor for a border zone: 0 default, 1 right side, 2 bottom right corner, 3 bottom side,
     * 4 bottom left corner, 5 left side.
     */
    public void setCursor(int iMode)
    {
        // An out-of-range mode falls back to the default cursor.
        if (iMode < 0 || iMode >= CURSORS.length)
        {
            iMode = 0;
        }
        m_iCursorMode = iMode;
        setCursor(Cursor.getPredefinedCursor(CURSORS[iMode]));
    }

    /**
     * True when the applet is not a named element of a page (no AppletName parameter), so the
     * page cannot be asked to resize it.
     */
    public boolean IsAppletLoader()
    {
        return m_strAppletName == null;
    }

    /** True when the browser that runs the applet is Internet Explorer. */
    public boolean IsIE()
    {
        try
        {
            // The sandbox may refuse the property read; that counts as not Internet Explorer.
            String strVendor = System.getProperty("browser.vendor");
            return strVendor != null && strVendor.toLowerCase().indexOf("microsoft") >= 0;
        }
        catch (SecurityException e)
        {
            return false;
        }
    }

    public void setRequestedAppletWidth(int iWidth)
    {
        m_iRequestedAppletWidth = iWidth;
    }

    public void setRequestedAppletHeight(int iHeight)
    {
        m_iRequestedAppletHeight = iHeight;
    }

    /** Called by the page script to size the applet element after a drag. */
    public int getRequestedAppletWidth()
    {
        return m_iRequestedAppletWidth;
    }

    /** Called by the page script to size the applet element after a drag. */
    public int getRequestedAppletHeight()
    {
        return m_iRequestedAppletHeight;
    }
}
